/*
 * Interstitial adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad
 * (interstitialAd) from the unit config in serverExtra and loads it with an AdxInterstitialLoadListener, which
 * stores the ad's network info (networkInfo); show gives the ad AdxInterstitialEventListener for its events
 * and shows it over the activity.
 */
package com.anythink.network.adx;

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
import com.anythink.network.onlineapi.OnlineApiATAdapter;

import java.util.Map;

public class AdxATInterstitialAdapter extends CustomInterstitialAdapter {

    String placementId;
    d interstitialAd;
    /** Network info of the loaded ad; set by AdxInterstitialLoadListener. */
    Map<String, Object> networkInfo;

    public static ATCustomLoadListener getListenerFrom(AdxATInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    public static CustomInterstitialEventListener findListener(AdxATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the key the own-engine adapters share (see OnlineApiATAdapter).
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        interstitialAd = new d(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = interstitialAd.d().offerId;
        interstitialAd.a(new AdxInterstitialLoadListener(this));
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.c();
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.a(new AdxInterstitialEventListener(this, interstitialAd.d()));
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
