package com.cocos.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos engine's helper. The stand-in's game thread is the main looper: a task
 * runs after the current work, as it does on the engine's thread.
 */
public class CocosHelper {

    static Activity activity;

    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void openURL(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
