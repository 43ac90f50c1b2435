/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): hands out the ad loader
 * (TTAdNative) for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
