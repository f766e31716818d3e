package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Stand-in for the Cocos service SDK wrapper. No Cocos service SDK is configured in this project,
 * so there is nothing for the lifecycle calls to forward to.
 */
public class SDKWrapper {

    private static final SDKWrapper INSTANCE = new SDKWrapper();

    public static SDKWrapper shared() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }
}
