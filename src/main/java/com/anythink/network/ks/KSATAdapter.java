/*
 * Native adapter of the KS network. loadCustomNetworkAd reads the slot, the kind of ad and the
 * video sound setting from serverExtras and starts the SDK through KSATInitManager with
 * KSATAdapter$1, which then calls startLoad: unit type 1 loads feed ads into KSATFeedLoadListener,
 * unit type 2 draw ads into KSATAdapter$2, any other native ads into KSATAdapter$4.
 * startBiddingRequest loads the same way with the bidding flag set, so the loaded ad comes back as
 * a bid.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

public class KSATAdapter extends CustomNativeAdapter {
    private static final int UNIT_TYPE_FEED = 1;
    private static final int UNIT_TYPE_DRAW = 2;

    /**
     * The context of the load; the ads are made with it.
     */
    Context f;
    /**
     * Video sound on, given to each native and feed ad.
     */
    boolean c;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean g;
    /**
     * Unit type from serverExtras.
     */
    int codeType;
    String slotId;

    public KSATAdapter() {
    }

    static int getCodeType(KSATAdapter adapter) {
        return adapter.codeType;
    }

    static ATCustomLoadListener getLoadListener(KSATAdapter adapter) {
        return adapter.mLoadListener;
    }

    void startLoad(Context context, Map serverExtra, int codeType) {
        KsScene scene = new KsScene.Builder(KSATInitManager.posIdOf(slotId)).build();
        KsLoadManager loadManager = KuaishouAdapterHelper.getKsLoadManager();
        if (codeType == UNIT_TYPE_FEED) {
            KsAdHelper.loadConfigFeedAd(loadManager, scene, new KSATFeedLoadListener(this, context));
        } else if (codeType == UNIT_TYPE_DRAW) {
            SdkCallAdapter.loadDrawAd(loadManager, scene, new KSATAdapter$2(this, context));
        } else {
            SdkBridgeUtils.loadNativeAd(loadManager, scene, new KSATAdapter$4(this, context));
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        f = context;
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        codeType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 0);
        c = ATInitMediation.getIntFromMap(serverExtra, "video_sound", 0) == 1;
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATAdapter$1(this, serverExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        g = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void destory() {
        f = null;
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
