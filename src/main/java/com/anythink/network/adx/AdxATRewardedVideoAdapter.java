/*
 * Rewarded-video adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the ad
 * (rewardedVideoAd) from the unit config in serverExtra and loads it with an AdxLoadCallback, which stores the
 * ad's network info (networkInfo); show gives the ad the rewarded-video show listener of
 * OnlineApiATRewardedVideoAdapter and shows it over the activity.
 */
package com.anythink.network.adx;

import android.app.Activity;
import android.content.Context;

import com.anythink.basead.d.b_2;
import com.anythink.basead.d.f;
import com.anythink.basead.e.a;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.anythink.network.onlineapi.OnlineApiATRewardedVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

public class AdxATRewardedVideoAdapter extends CustomRewardVideoAdapter {

    String placementId;
    f rewardedVideoAd;
    /** Network info of the loaded ad; set by AdxLoadCallback. */
    Map<String, Object> networkInfo;

    public static ATCustomLoadListener loadListenerOf(AdxATRewardedVideoAdapter adapter) {
        return adapter.mLoadListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the key the own-engine adapters share (see OnlineApiATAdapter).
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        rewardedVideoAd = new f(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = rewardedVideoAd.d().offerId;
        rewardedVideoAd.a(new AdxLoadCallback(this));
    }

    @Override
    public boolean isAdReady() {
        return rewardedVideoAd != null && rewardedVideoAd.c();
    }

    @Override
    public void show(Activity activity) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.a(OnlineApiATRewardedVideoAdapter.showListener(this));
            rewardedVideoAd.a(activity);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void destory() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.a((a) null);
            rewardedVideoAd.b();
            rewardedVideoAd = null;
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
