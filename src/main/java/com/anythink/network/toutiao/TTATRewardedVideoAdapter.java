/*
 * Rewarded video adapter. loadCustomNetworkAd reads the slot id (under the key TTATRequestInfo writes it), starts the SDK and
 * then runs TTATRewardVideoLoadTask, which loads one reward video; the load answer is handled
 * here (rewardVideoAdListener). show attaches TTATRewardVideoInteractionListener for the play events and
 * TTATRewardVideoDownloadListener for app downloads, then shows the ad.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATInitMediation;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

public class TTATRewardedVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * The slot (code) id, which TTATRewardVideoLoadTask loads and puts in the user data in place
     * of the placement token.
     */
    String appId;
    boolean rewarded;
    boolean isBidding;
    TTRewardVideoAd rewardVideoAd;
    TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    boolean downloadStarted;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        appId = ATInitMediation.getStringFromMap(serverExtra, TTATRequestInfo.slotIdKey());
        TTATInitManager.getInstance().initSDK(context, serverExtra, new TTATRewardedVideoAdapterInitCallback(this, context, serverExtra, localExtra));
    }

    /** Starts the load once the SDK is up. */
    static void loadAfterInit(final TTATRewardedVideoAdapter adapter, Context context, Map serverExtra, Map localExtra) {
        adapter.rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                adapter.notifyATLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                adapter.rewardVideoAd = ad;
                if (adapter.mLoadListener != null) {
                    adapter.mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                adapter.rewardVideoAd = ad;
                if (adapter.isBidding) {
                    TTATInitManager.getInstance().handleBidding(ad.getMediaExtraInfo(), ad, adapter.mBiddingListener);
                } else if (adapter.mLoadListener != null) {
                    adapter.mLoadListener.onAdCacheLoaded();
                }
            }
        };
        new TTATRewardVideoLoadTask(adapter, context, serverExtra, localExtra).run();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new TTATRewardVideoInteractionListener(this));
            rewardVideoAd.setDownloadListener(new TTATRewardVideoDownloadListener(this));
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    static CustomRewardedVideoEventListener getListener(TTATRewardedVideoAdapter adapter) {
        return adapter.mImpressListener;
    }

    static ATEventInterface getEventInterface(TTATRewardedVideoAdapter adapter) {
        return adapter.mDownloadListener;
    }

    static TTRewardVideoAd getRewardVideoAd(TTATRewardedVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    /**
     * The user data, which TTATRewardVideoLoadTask rebuilds (the slot id in place of the
     * placement token) and sends with the request.
     */
    static String getPlacementId(TTATRewardedVideoAdapter adapter) {
        return adapter.mUserData;
    }

    /** The user, whom TTATRewardVideoLoadTask sends with the request. */
    static String getUserData(TTATRewardedVideoAdapter adapter) {
        return adapter.mUserId;
    }

    static boolean isDownloadEnabled(TTATRewardedVideoAdapter adapter) {
        return adapter.downloadStarted;
    }

    static boolean markDownloadStarted(TTATRewardedVideoAdapter adapter) {
        return adapter.downloadStarted = true;
    }

    /** Told of a skipped video; nothing is kept of it. */
    static int onSkippedVideo(TTATRewardedVideoAdapter adapter) {
        return 0;
    }

    @Override
    public void destory() {
        rewardVideoAd = null;
        rewardVideoAdListener = null;
    }

    @Override
    public String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return appId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return TTATInitManager.getInstance().getNetworkVersion();
    }
}
