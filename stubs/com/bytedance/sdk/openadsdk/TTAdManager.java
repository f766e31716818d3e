package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the TTAdSdk ad manager: it makes ad loaders. */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
