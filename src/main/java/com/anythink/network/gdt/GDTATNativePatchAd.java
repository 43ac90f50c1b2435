/*
 * A native ad loaded for a patch (a video shown before or around the app's own video). It is a
 * GDTATNativeAd in every other respect; bidding notices tell the two apart.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GDTATNativePatchAd extends GDTATNativeAd {

    public GDTATNativePatchAd(Context context, NativeUnifiedADData data, int videoMuted, int detailPageMuted, int maxVideoDuration) {
        super(context, data, videoMuted, detailPageMuted, maxVideoDuration);
    }
}
