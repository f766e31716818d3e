package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TTAdSdk ad service; no ad network is reached. start succeeds when init was given
 * a config with an app id.
 */
public class TTAdSdk {

    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Calls back before returning, whereas the SDK's start initialises asynchronously.
     */
    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "init had no app id");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
