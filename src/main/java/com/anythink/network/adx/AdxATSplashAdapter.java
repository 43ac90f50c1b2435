/*
 * Splash adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad (splashAd)
 * from the unit config in serverExtra and loads it with an AdxSplashLoadCallback, which stores the
 * ad's network info (networkInfo); show passes the ad's show, click (recording its area), close, show
 * failure and deeplink result to the splash event listener, as OnlineApiSplashEventListener does,
 * and shows the ad in the container.
 */
package com.anythink.network.adx;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.g;
import com.anythink.basead.e.a;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.e.j;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.anythink.network.onlineapi.OnlineApiATSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

public class AdxATSplashAdapter extends CustomSplashAdapter {

    String placementId;
    g splashAd;
    /** Network info of the loaded ad; set by AdxSplashLoadCallback. */
    Map<String, Object> networkInfo;

    public static ATCustomLoadListener loadListenerOf(AdxATSplashAdapter adapter) {
        return adapter.mLoadListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the key the own-engine adapters share (see OnlineApiATAdapter).
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        splashAd = new g(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = splashAd.d().offerId;
        splashAd.a(new AdxSplashLoadCallback(this));
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && splashAd.c();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAd == null) {
            return;
        }
        splashAd.a(new a() {
            @Override
            public void onAdShow() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClick(int clickArea) {
                getTrackingInfo().x(clickArea);
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onShowFailed(com.anythink.basead.c.e error) {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShowFail(ErrorCode.getErrorCode(DirectlyBuilderHelper.decodeShorts(OnlineApiATSplashAdapter.getEncodedShorts(), 0, 4, 1590), error.a(), error.b()));
                }
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
                if (mImpressListener != null) {
                    mImpressListener.onDeeplinkCallback(success);
                }
            }
        });
        splashAd.a(container);
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void destory() {
        if (splashAd != null) {
            splashAd.a((a) null);
            splashAd.b();
            splashAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        return AdxATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdApiHelper.getSdkVersion();
    }
}
