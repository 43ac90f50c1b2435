/*
 * A native ad the SDK has rendered itself (express feed or draw). Its view is the SDK's express
 * view; show and click come through TTATNativeExpressInteractionListener and app downloads through
 * TTATNativeExpressDownloadListener.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATEventInterface;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTATNativeExpressAd extends CustomNativeAd {

    /**
     * The SDK's express ad that this adapter wraps; getAdMediaView and destroy both pass it to
     * KuaishouAdapterHelper.
     */
    TTNativeExpressAd nativeAd;
    /**
     * TTATNativeExpressDownloadListener sets this on the first active download event, so later
     * active events are reported as updates rather than starts.
     */
    boolean downloadStarted;

    public TTATNativeExpressAd(Context context, String placementId, TTNativeExpressAd ad, boolean canInterruptVideoPlay, boolean isDraw) {
        this.nativeAd = ad;
        // The canInterruptVideoPlay setting is applied only to draw ads; for feed ads the argument
        // is ignored.
        if (isDraw) {
            AdApiBridge.setCanInterruptVideoPlay(ad, canInterruptVideoPlay);
        }
        // Both listeners hold this wrapper, so SDK show, click and download events are forwarded
        // to it from construction on.
        AdApiHelper.setExpressListener(ad, new TTATNativeExpressInteractionListener(this));
        AdApiBridge.setDownloadListener(ad, new TTATNativeExpressDownloadListener(this));
    }

    /**
     * Returns the inherited download listener, which may be null or not a custom download
     * listener; callers check both cases.
     */
    static ATEventInterface getDownloadListener(TTATNativeExpressAd ad) {
        return ad.mDownloadListener;
    }

    static String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public View getAdMediaView(Object... objects) {
        return KuaishouAdapterHelper.getExpressAdView(nativeAd);
    }

    @Override
    public void destroy() {
        KuaishouAdapterHelper.destroyExpressAd(nativeAd);
    }
}
