/*
 * A native ad of the mediation SDK's own ad engine as the host sees it: its title, its view
 * (getAdMediaView), and its impression and clicks (on that view or on the host's click views)
 * reported through the notify methods.
 */
package com.anythink.network.onlineapi;

import android.content.Context;
import android.view.View;

import com.anythink.basead.d.h;
import com.anythink.basead.e.a;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class OnlineApiATNativeAd extends CustomNativeAd {

    final h nativeAd;
    View adView;

    public OnlineApiATNativeAd(Context context, h nativeAd) {
        this.nativeAd = nativeAd;
        setTitle(nativeAd.b());
        nativeAd.a(new a() {
            @Override
            public void onAdShow() {
                notifyAdImpression();
            }

            @Override
            public void onAdClick(int clickArea) {
                notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onShowFailed(com.anythink.basead.c.e error) {
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
            }
        });
    }

    @Override
    public View getAdMediaView(Object... objects) {
        if (adView == null) {
            adView = nativeAd.c();
        }
        return adView;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        // The engine reports the impression when the ad's view is attached; a view the host put on
        // screen before it listened has its impression now.
        if (getAdMediaView().isAttachedToWindow()) {
            notifyAdImpression();
        }
        for (View clickView : prepareInfo.getClickViewList()) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyAdClicked();
                }
            });
        }
    }

    @Override
    public void destroy() {
        nativeAd.a((a) null);
    }
}
