/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): hands out the ad loader
 * (TTAdNative) for a context, and tells the SDK's version (the stand-in's own).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    private static final String SDK_VERSION = "1.0";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
