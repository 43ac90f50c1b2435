/*
 * Splash adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the splash ad
 * from the unit config in serverExtra and loads it, reporting the load to the load listener
 * itself; show gives the ad OnlineApiSplashEventListener for its events and shows it in the
 * container.
 */
package com.anythink.network.onlineapi;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.g;
import com.anythink.basead.e.a;
import com.anythink.basead.e.c;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.j;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.Map;

public class OnlineApiATSplashAdapter extends CustomSplashAdapter {

    String placementId;
    g splashAd;

    public static CustomSplashEventListener impressionListenerOf(OnlineApiATSplashAdapter adapter) {
        return adapter.mImpressListener;
    }

    /** The table of OnlineApiSplashEventListener's show-failure code, for AdxATSplashAdapter. */
    public static short[] getEncodedShorts() {
        return OnlineApiSplashEventListener.getEncodedShorts();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the same key as OnlineApiATAdapter's.
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        splashAd = new g(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = splashAd.d().offerId;
        splashAd.a(new c() {
            @Override
            public void onAdDataLoaded() {
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onAdCacheLoaded() {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(new BaseAd[0]);
                }
            }

            @Override
            public void onAdLoadFailed(com.anythink.basead.c.e error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(error.a(), error.b());
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && splashAd.c();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAd != null) {
            splashAd.a(new OnlineApiSplashEventListener(this));
            splashAd.a(container);
        }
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
        return AdApiHelper.getSdkVersion();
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
