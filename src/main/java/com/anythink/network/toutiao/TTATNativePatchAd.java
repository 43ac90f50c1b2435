/*
 * A patch ad: a feed ad placed before or within the app's own video; it is laid out and reported
 * like any TTATNativeAd.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class TTATNativePatchAd extends TTATNativeAd {

    public TTATNativePatchAd(Context context, String placementId, TTFeedAd ad, boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        super(context, placementId, ad, canInterruptVideoPlay, pauseIcon, pauseIconSize);
    }
}
