/*
 * Interstitial adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad
 * (b) from the unit config in serverExtra and loads it with OnlineApiInterstitialLoadCallback,
 * which stores the ad's network info (d_3); show gives the ad OnlineApiInterstitialEventListener for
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
    d b;
    /** Network info of the loaded ad; set by OnlineApiInterstitialLoadCallback. */
    Map<String, Object> d_3;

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
        b = new d(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = b.d().offerId;
        b.a(new OnlineApiInterstitialLoadCallback(this));
    }

    @Override
    public boolean isAdReady() {
        return b != null && b.c();
    }

    @Override
    public void show(Activity activity) {
        if (b != null) {
            b.a(new OnlineApiInterstitialEventListener(this));
            b.a(activity);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return d_3;
    }

    @Override
    public void destory() {
        if (b != null) {
            b.a((a) null);
            b.b();
            b = null;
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
