package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's JavaScript bridge. There is no JS engine here: each script the
 * game would run is logged under the tag "CocosJS".
 */
public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("CocosJS", script);
    }
}
