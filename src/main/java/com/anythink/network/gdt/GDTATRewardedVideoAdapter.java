/*
 * Rewarded-video adapter of the GDT network, with two ways to load: a RewardVideoAD, whose events
 * GDTATRewardVideoListener forwards, or (unit type 1) a full-screen UnifiedInterstitialAD, with
 * GDTATRewardedInterstitialListener for its events and GDTATRewardedInterstitialMediaListener for its video. loadCustomNetworkAd reads the
 * slot (under the key of GDTATRequestInfo), the unit type and the download-confirm switch from
 * serverExtras and starts the SDK through GDTATInitManager first; a RewardVideoAD gets the user id
 * and user data (mUserId, mUserData) for the server-side verification of its reward. show plays
 * the loaded ad on the activity. startBiddingRequest loads the same way with the bidding flag set;
 * getBidRequestInfo gives the server-side bid request. extras collects the ad's info and its
 * reward, which getNetworkInfoMap gives the SDK.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.Map;

public class GDTATRewardedVideoAdapter extends CustomRewardVideoAdapter {
    /**
     * Unit type of a full-screen video loaded as an interstitial.
     */
    private static final int UNIT_TYPE_FULL_SCREEN = 1;

    RewardVideoAD ad;
    UnifiedInterstitialAD interstitialAd;
    Map extras;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBiddingRequest;
    /**
     * From serverExtras: ask the event listener to confirm app downloads.
     */
    boolean downloadConfirm;
    int unitType;
    String slotId;

    static Map getExtras(GDTATRewardedVideoAdapter adapter) {
        return adapter.extras;
    }

    static ATCustomLoadListener getLoadListener(GDTATRewardedVideoAdapter adapter) {
        return adapter.mLoadListener;
    }

    static CustomRewardedVideoEventListener getImpressListener(GDTATRewardedVideoAdapter adapter) {
        return adapter.mImpressListener;
    }

    /**
     * The bidding flag.
     */
    static boolean isVideoCached(GDTATRewardedVideoAdapter adapter) {
        return adapter.isBiddingRequest;
    }

    /**
     * The download-confirm switch.
     */
    static boolean isLoaded(GDTATRewardedVideoAdapter adapter) {
        return adapter.downloadConfirm;
    }

    /**
     * Asks the event listener to confirm an app download (GDTATRewardVideoConfirmListener and GDTATRewardedInterstitialConfirmListener).
     */
    static void notifyDownloadConfirm(GDTATRewardedVideoAdapter adapter, Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
        CustomRewardedVideoEventListener listener = adapter.mImpressListener;
        if (listener != null) {
            GDTDownloadFirmInfo info = new GDTDownloadFirmInfo();
            info.appInfoUrl = appInfoUrl;
            info.scenes = scenes;
            info.confirmCallBack = confirmCallBack;
            listener.onDownloadConfirm(activity, info);
        }
    }

    private void startLoad(Context context) {
        if (unitType == UNIT_TYPE_FULL_SCREEN) {
            interstitialAd = new UnifiedInterstitialAD((Activity) context, slotId, new GDTATRewardedInterstitialListener(this));
            SdkCallAdapter.setMediaListener(interstitialAd, new GDTATRewardedInterstitialMediaListener(this));
            AdApiBridge.loadAd(interstitialAd);
            return;
        }
        ad = new RewardVideoAD(context, slotId, new GDTATRewardVideoListener(this));
        ServerSideVerificationOptions.Builder options = KuaishouAdapterHelper.setUserId(new ServerSideVerificationOptions.Builder(), mUserId);
        SdkCallAdapter.setServerSideVerificationOptions(ad, options.setCustomData(mUserData).build());
        KuaishouAdapterHelper.loadRewardAd(ad);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, GDTATRequestInfo.getPlacementIdKey());
        unitType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 0);
        downloadConfirm = ATInitMediation.getIntFromMap(serverExtra, KuaishouAdapterHelper.getAdClickConfirmKey(), 0) == 1;
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoad(context);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail(AdApiHelper.getDefaultCode(), msg);
            }
        });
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
        if (ad != null) {
            return AdApiBridge.isValid(ad);
        }
        return interstitialAd != null && SdkBridgeUtils.isInterstitialValid(interstitialAd);
    }

    @Override
    public void show(Activity activity) {
        if (ad != null) {
            ad.showAD(activity);
        } else if (interstitialAd != null) {
            KuaishouAdapterHelper.showFullScreenAd(interstitialAd, activity);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return extras;
    }

    @Override
    public void destory() {
        ad = null;
        interstitialAd = null;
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
