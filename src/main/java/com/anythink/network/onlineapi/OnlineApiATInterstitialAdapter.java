/*
 * Interstitial adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad
 * (interstitialAd) from the unit config in serverExtra and loads it with OnlineApiInterstitialLoadCallback,
 * which stores the ad's network info (networkInfo); show gives the ad OnlineApiInterstitialEventListener for
 * its events and shows it over the activity.
 */
package com.anythink.network.onlineapi;

import android.app.Activity;
import android.content.Context;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.d;
import com.anythink.basead.e.a;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.gdt.AdApiHelper;

import java.util.Map;

public class OnlineApiATInterstitialAdapter extends CustomInterstitialAdapter {

    String placementId;
    d interstitialAd;
    /** Network info of the loaded ad; set by OnlineApiInterstitialLoadCallback. */
    Map<String, Object> networkInfo;

    public static CustomInterstitialEventListener getListener(OnlineApiATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static ATCustomLoadListener loadListenerOf(OnlineApiATInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the same key as OnlineApiATAdapter's.
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        interstitialAd = new d(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = interstitialAd.d().offerId;
        interstitialAd.a(new OnlineApiInterstitialLoadCallback(this));
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.c();
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.a(new OnlineApiInterstitialEventListener(this));
            interstitialAd.a(activity);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void destory() {
        if (interstitialAd != null) {
            interstitialAd.a((a) null);
            interstitialAd.b();
            interstitialAd = null;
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
