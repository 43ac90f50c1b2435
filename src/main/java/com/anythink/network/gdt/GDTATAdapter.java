/*
 * Native adapter of the GDT network. loadCustomNetworkAd reads the slot (under the key of
 * GDTATRequestInfo) and the kind of ad from serverExtras and starts the SDK through
 * GDTATInitManager with GDTATAdapterInitCallback, which then calls loadAfterInit: an express ad loads through
 * GDTATNativeExpressAd into GDTATAdapterLoadCallback, any other kind through NativeUnifiedAD into
 * UnifiedNativeListener (unit type 4 wraps the ads as patch ads). startBiddingRequest loads the
 * same way with the bidding flag set, so the loaded ad comes back as a bid; getBidRequestInfo
 * gives the server-side bid request. destory releases the express ads it loaded.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.network.ks.KsAdHelper;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GDTATAdapter extends CustomNativeAdapter {
    /**
     * Unit type of an express (ready-drawn) ad; 4 is a patch ad (UnifiedNativeListener).
     */
    private static final int UNIT_TYPE_EXPRESS = 1;

    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean ready;
    /**
     * Unit type from serverExtras.
     */
    int unitType;
    /**
     * Video settings passed to each native ad: muted (1), detail page muted (1), longest video in
     * seconds.
     */
    int videoMuted, detailPageMuted, maxVideoDuration;
    String slotId;
    final List<GDTATNativeExpressAd> expressAds = new ArrayList<>();

    public GDTATAdapter() {
    }

    static ATCustomLoadListener getCustomLoadListener(GDTATAdapter adapter) {
        return adapter.mLoadListener;
    }

    /**
     * Starts the load once the SDK runs.
     */
    static void loadAfterInit(GDTATAdapter adapter, Context context, Map serverExtras) {
        adapter.startLoad(context);
    }

    private void startLoad(Context context) {
        if (unitType == UNIT_TYPE_EXPRESS) {
            GDTATNativeExpressAd.load(context, slotId, maxVideoDuration, expressAds, new GDTATAdapterLoadCallback(this));
            return;
        }
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, slotId, new UnifiedNativeListener(this, context));
        if (maxVideoDuration > 0) {
            KsAdHelper.setMaxVideoDuration(nativeUnifiedAD, maxVideoDuration);
        }
        KsAdHelper.loadNativeData(nativeUnifiedAD, 1);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, GDTATRequestInfo.getPlacementIdKey());
        unitType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 0);
        videoMuted = ATInitMediation.getIntFromMap(serverExtra, AdApiHelper.getMutedKey(), 0);
        detailPageMuted = ATInitMediation.getIntFromMap(serverExtra, "detail_page_muted", 0);
        maxVideoDuration = ATInitMediation.getIntFromMap(serverExtra, "max_video_duration", 0);
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new GDTATAdapterInitCallback(this, context, serverExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        ready = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        GDTATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public void destory() {
        for (GDTATNativeExpressAd ad : expressAds) {
            ad.destroy();
        }
        expressAds.clear();
    }

    @Override
    public String getNetworkName() {
        return GDTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return SdkBridgeUtils.getNetworkVersion(GDTATInitManager.getInstance());
    }
}
