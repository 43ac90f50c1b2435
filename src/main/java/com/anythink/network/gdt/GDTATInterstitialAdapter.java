/*
 * Interstitial adapter of the GDT network. loadCustomNetworkAd reads the slot (under the key of
 * GDTATRequestInfo) from serverExtras and starts the SDK through GDTATInitManager with
 * GDTATInterstitialAdapterInitCallback, which either loads a native ad in this slot (mixed format type 0) or
 * calls startLoadAd: a UnifiedInterstitialAD whose events GDTATInterstitialListener forwards, with
 * the video option from serverExtras ("detail_page_muted" 1: the video on the ad's detail page
 * plays muted). show puts it on the activity. startBiddingRequest loads the same way with the
 * bidding flag set; getBidRequestInfo gives the server-side bid request.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class GDTATInterstitialAdapter extends CustomInterstitialAdapter {
    public static String TAG = GDTATInterstitialAdapter.class.getSimpleName();

    UnifiedInterstitialAD interstitialAD;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBiddingRequest;
    String slotId;

    static CustomInterstitialEventListener getEventListener(GDTATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    static void startLoadAd(GDTATInterstitialAdapter adapter, Context context, Map serverExtra, Map localExtra) {
        adapter.startLoad(context, serverExtra);
    }

    private void startLoad(Context context, Map serverExtra) {
        interstitialAD = new UnifiedInterstitialAD((Activity) context, slotId, new GDTATInterstitialListener(this));
        boolean detailPageMuted = ATInitMediation.getIntFromMap(serverExtra, "detail_page_muted", 0) == 1;
        AdApiHelper.setVideoOption(interstitialAD, SdkBridgeUtils.buildVideoOption(KuaishouAdapterHelper.setDetailPageMuted(new VideoOption.Builder(), detailPageMuted)));
        AdApiBridge.loadAd(interstitialAD);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, GDTATRequestInfo.getPlacementIdKey());
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new GDTATInterstitialAdapterInitCallback(this, context, serverExtra, localExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBiddingRequest = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        GDTATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean isAdReady() {
        return interstitialAD != null && SdkBridgeUtils.isInterstitialValid(interstitialAD);
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAD != null) {
            AdApiBridge.show(interstitialAD, activity);
        }
    }

    @Override
    public void destory() {
        interstitialAD = null;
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
