/*
 * Interstitial adapter of the KS network. loadCustomNetworkAd reads the slot (under
 * KSATRequestInfo's key) and the kind of ad from serverExtras and starts the SDK through
 * KSATInitManager with KSATInterstitialAdapterInitCallback, which then calls loadAfterInit: unit type 1 loads a
 * full-screen video into KSATFullScreenVideoLoadListener, any other an interstitial into
 * KSATInterstitialLoadListener. show plays the loaded ad on the activity; InterstitialAdShowListener
 * forwards the interstitial's events, the listener below those of the full-screen video.
 * startBiddingRequest loads the same way with the bidding flag set; getBidRequestInfo hands the
 * server-side bid request over to KSATInitManager.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.Map;

public class KSATInterstitialAdapter extends CustomInterstitialAdapter {
    private static final int UNIT_TYPE_FULL_SCREEN_VIDEO = 1;

    KsInterstitialAd ksAd;
    KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBiddingRequest;
    /**
     * Unit type from serverExtras.
     */
    int unitType;
    String slotId;

    static ATCustomLoadListener getLoadListener(KSATInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    static CustomInterstitialEventListener getListener(KSATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    /**
     * Called when the shown interstitial is skipped; InterstitialAdShowListener discards the value
     * and nothing is counted.
     */
    static int getSkipCount(KSATInterstitialAdapter adapter) {
        return 0;
    }

    /**
     * Starts the load once the SDK runs.
     */
    static void loadAfterInit(KSATInterstitialAdapter adapter) {
        adapter.startLoad();
    }

    private void startLoad() {
        KsScene scene = OnlineApiHelper.buildScene(new KsScene.Builder(KSATInitManager.posIdOf(slotId)));
        KsLoadManager loadManager = KuaishouAdapterHelper.getKsLoadManager();
        if (unitType == UNIT_TYPE_FULL_SCREEN_VIDEO) {
            loadManager.loadFullScreenVideoAd(scene, new KSATFullScreenVideoLoadListener(this));
        } else {
            loadManager.loadInterstitialAd(scene, new KSATInterstitialLoadListener(this));
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, KSATRequestInfo.slotIdKey());
        unitType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 0);
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATInterstitialAdapterInitCallback(this));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBiddingRequest = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        KSATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean isAdReady() {
        if (ksAd != null) {
            return ksAd.isAdEnable();
        }
        return fullScreenVideoAd != null && KsAdHelper.isAdEnable(fullScreenVideoAd);
    }

    @Override
    public void show(Activity activity) {
        KsVideoPlayConfig config = SdkCallAdapter.buildVideoPlayConfig(new KsVideoPlayConfig.Builder());
        if (ksAd != null) {
            ksAd.setAdInteractionListener(new InterstitialAdShowListener(this));
            AdApiHelper.showInterstitial(ksAd, activity, config);
        } else if (fullScreenVideoAd != null) {
            KuaishouAdapterHelper.setKsFullScreenListener(fullScreenVideoAd, new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdClicked();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdShow();
                        mImpressListener.onInterstitialAdVideoStart();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdVideoEnd();
                    }
                }

                @Override
                public void onPageDismiss() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdClose();
                    }
                }
            });
            KsAdHelper.showFullScreenVideo(fullScreenVideoAd, activity, config);
        }
    }

    @Override
    public void destory() {
        ksAd = null;
        fullScreenVideoAd = null;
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
