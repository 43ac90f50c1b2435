/*
 * Banner adapter over the mediation SDK's own ad engine. loadCustomNetworkAd builds the banner ad
 * from the unit config in serverExtra and loads it with AdxBannerLoadCallback, which stores the
 * ad's network info (networkInfo) and view (bannerView) and attaches AdxBannerEventListener for the ad's events.
 */
package com.anythink.network.adx;

import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.basead.d.a_2;
import com.anythink.basead.d.b_2;
import com.anythink.basead.e.a;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.onlineapi.OnlineApiATAdapter;

import java.util.Map;

public class AdxATBannerAdapter extends CustomBannerAdapter {

    a_2 bannerAd;
    String placementId;
    /** Network info of the loaded ad; set by AdxBannerLoadCallback. */
    Map<String, Object> networkInfo;
    /** The banner view; set by AdxBannerLoadCallback once the ad is loaded. */
    View bannerView;

    public static View getBannerView(AdxATBannerAdapter adapter) {
        return adapter.bannerView;
    }

    public static a_2 getBannerAd(AdxATBannerAdapter adapter) {
        return adapter.bannerAd;
    }

    public static ATCustomLoadListener getLoadListener(AdxATBannerAdapter adapter) {
        return adapter.mLoadListener;
    }

    public static CustomBannerEventListener getBannerEventListener(AdxATBannerAdapter adapter) {
        return adapter.mImpressionEventListener;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The unit config sits under the key the own-engine adapters share (see OnlineApiATAdapter).
        j config = (j) serverExtra.get(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431));
        bannerAd = new a_2(context, b_2.a.ONLINE_API_OFFER_REQUEST_TYPE, config);
        placementId = bannerAd.d().offerId;
        bannerAd.a(new AdxBannerLoadCallback(this));
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void destory() {
        bannerView = null;
        if (bannerAd != null) {
            bannerAd.a((a) null);
            bannerAd.b();
            bannerAd = null;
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
