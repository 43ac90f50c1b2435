/*
 * A draw (full-screen feed) video ad of the SDK as a native ad: the SDK draws it, so its view is
 * the ad's media view, and its click, show and video events reach the inherited notify methods.
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.kwad.sdk.api.KsDrawAd;

public class KSATDrawAd extends CustomNativeAd {
    KsDrawAd drawAd;
    Context context;
    /**
     * The SDK's view, made on the first getAdMediaView.
     */
    View drawView;

    public KSATDrawAd(Context context, KsDrawAd drawAd) {
        this.context = context;
        this.drawAd = drawAd;
        SdkBridgeUtils.setAdInteractionListener(drawAd, new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdShow() {
                notifyAdImpression();
            }

            @Override
            public void onVideoPlayStart() {
                notifyAdVideoStart();
            }

            @Override
            public void onVideoPlayEnd() {
                notifyAdVideoEnd();
            }
        });
    }

    @Override
    public View getAdMediaView(Object... objects) {
        if (drawView == null && drawAd != null) {
            drawView = KsAdHelper.getDrawView(drawAd, context);
        }
        return drawView;
    }

    @Override
    public void destroy() {
        drawAd = null;
        drawView = null;
        context = null;
    }
}
