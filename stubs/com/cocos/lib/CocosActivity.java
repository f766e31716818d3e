package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos engine's activity: there is no engine or renderer here. It only hands the
 * activity to CocosHelper, which starts what the game opens from it.
 */
public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CocosHelper.activity = this;
    }
}
