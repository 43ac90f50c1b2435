/*
 * Native adapter of the KS network. loadCustomNetworkAd reads the slot (under KSATRequestInfo's
 * key), the kind of ad and the video sound switch (under the key KSATSplashAdapterInitCallback sets) from
 * serverExtras, and the width of feed and draw ads from localExtras (under the key KSBidRequestInfo
 * reads it by), and starts the SDK through KSATInitManager with KSATAdapterInitCallback, which then calls
 * startLoad: unit type 1 loads feed ads into KSATFeedLoadListener, unit type 2 draw ads into
 * KSATDrawLoadListener, any other native ads into KSATNativeLoadListener. startBiddingRequest loads the same way
 * with the bidding flag set, so the loaded ad comes back as a bid; getBidRequestInfo hands the
 * server-side bid request over to KSATInitManager.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

public class KSATAdapter extends CustomNativeAdapter {
    private static final int UNIT_TYPE_FEED = 1;
    private static final int UNIT_TYPE_DRAW = 2;

    /**
     * The context of the load; the ads are made with it.
     */
    Context adContext;
    /**
     * Video sound on, given to each native and feed ad.
     */
    boolean videoSoundEnable;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBidding;
    /**
     * Unit type from serverExtras.
     */
    int codeType;
    String slotId;
    /**
     * Width of feed and draw ads from localExtras; 0 leaves the SDK's own.
     */
    int width;

    public KSATAdapter() {
    }

    static int getCodeType(KSATAdapter adapter) {
        return adapter.codeType;
    }

    static ATCustomLoadListener getLoadListener(KSATAdapter adapter) {
        return adapter.mLoadListener;
    }

    void startLoad(Context context, Map serverExtra, int codeType) {
        KsScene.Builder builder = new KsScene.Builder(KSATInitManager.posIdOf(slotId));
        if ((codeType == UNIT_TYPE_FEED || codeType == UNIT_TYPE_DRAW) && width > 0) {
            SdkCallAdapter.setSceneWidth(builder, width);
        }
        KsScene scene = OnlineApiHelper.buildScene(builder);
        KsLoadManager loadManager = KuaishouAdapterHelper.getKsLoadManager();
        if (codeType == UNIT_TYPE_FEED) {
            KsAdHelper.loadConfigFeedAd(loadManager, scene, new KSATFeedLoadListener(this, context));
        } else if (codeType == UNIT_TYPE_DRAW) {
            SdkCallAdapter.loadDrawAd(loadManager, scene, new KSATDrawLoadListener(this, context));
        } else {
            SdkBridgeUtils.loadNativeAd(loadManager, scene, new KSATNativeLoadListener(this, context));
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        adContext = context;
        slotId = ATInitMediation.getStringFromMap(serverExtra, KSATRequestInfo.slotIdKey());
        codeType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 0);
        videoSoundEnable = ATInitMediation.getIntFromMap(serverExtra, AdSlotBuilderUtil.decodeString(KSATSplashAdapterInitCallback.getShortTable(), 0, 11, 1420), 0) == 1;
        width = ATInitMediation.getIntFromMap(localExtra, AdApiHelper.decodeString(KSBidRequestInfo.getShorts(), 10, 9, 631), 0);
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATAdapterInitCallback(this, serverExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBidding = true;
        AdApiHelper.loadKsCustomAd(this, context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        KSATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public void destory() {
        adContext = null;
    }

    @Override
    public String getNetworkName() {
        return KSATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KSATInitManager.getInstance().getNetworkVersion();
    }
}
