/*
 * Rewarded-video adapter of the KS network. loadCustomNetworkAd reads the slot from serverExtras
 * (under KSATRequestInfo's key) and starts the SDK through KSATInitManager with
 * KSATRewardedVideoAdapterInitCallback, which then calls loadAfterInit to load the video; the request
 * carries the user id and the user data (mUserId, mUserData) that are given as the reward
 * callback's extra data, and none when neither is.
 * show plays it on the activity: the listener below forwards the first play's events,
 * KSATRewardVideoAgainListener those of a play again. getBidRequestInfo hands the server-side bid
 * request over to KSATInitManager.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds at most one loaded ad. startLoad stores the first ad of the SDK's list in rewardVideoAd,
 * isAdReady and show read it, and destory clears it. slotId must be set by loadCustomNetworkAd
 * before startLoad runs, because the scene is built from it.
 */
public class KSATRewardedVideoAdapter extends CustomRewardVideoAdapter {
    /**
     * Stays null until a load returns a non-empty list, and becomes null again after destory; show
     * does nothing while it is null.
     */
    KsRewardVideoAd rewardVideoAd;
    String slotId;
    /**
     * Set by the first page dismiss, so the close is reported once.
     */
    boolean closed;

    /**
     * Returns the impression listener as it stands, which may be null, so callers check it the way
     * the listener in show does.
     */
    static CustomRewardedVideoEventListener getListener(KSATRewardedVideoAdapter adapter) {
        return adapter.mImpressListener;
    }

    /**
     * Called when a play again is skipped to its end; KSATRewardVideoAgainListener discards the value
     * and nothing is counted.
     */
    static int getPlayCount(KSATRewardedVideoAdapter adapter) {
        return 0;
    }

    /**
     * Starts the load once the SDK runs.
     */
    static void loadAfterInit(KSATRewardedVideoAdapter adapter) {
        adapter.startLoad();
    }

    private void startLoad() {
        // The position id is derived from slotId through KSATInitManager.posIdOf, so a load before
        // loadCustomNetworkAd has set slotId has no slot to use.
        KsScene.Builder builder = new KsScene.Builder(KSATInitManager.posIdOf(slotId));
        // Each entry is added only for a non-empty value; when both are empty the map stays empty
        // and the builder gets no reward extra data.
        HashMap<String, String> extraData = new HashMap<>();
        if (!KsAdHelper.isTextEmpty(mUserId)) {
            AdSlotBuilderUtil.putValue(extraData, KsAdHelper.getThirdUserIdKey(), mUserId);
        }
        if (!KsAdHelper.isTextEmpty(mUserData)) {
            AdSlotBuilderUtil.putValue(extraData, AdApiHelper.getExtraDataKey(), mUserData);
        }
        if (!KsAdHelper.isEmpty(extraData)) {
            AdApiHelper.setRewardExtraData(builder, extraData);
        }
        // onRewardVideoResult only signals that data arrived; the cache-loaded signal comes from
        // onRewardVideoAdLoad once an ad is stored.
        KuaishouAdapterHelper.loadRewardVideo(KuaishouAdapterHelper.getKsLoadManager(), OnlineApiHelper.buildScene(builder), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK's numeric code becomes the failure code as a string, for example 40003
                // becomes "40003", with the SDK's text as the message.
                notifyATLoadFail(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // mLoadListener may be null, so every load-listener call here is guarded.
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // Only the first ad is kept: a list of three ads keeps index 0, while a null or
                // empty list leaves rewardVideoAd null.
                rewardVideoAd = list != null && list.size() > 0 ? list.get(0) : null;
                if (rewardVideoAd == null) {
                    // An empty result is reported as a load failure with the helper's error code,
                    // and no cache-loaded signal follows.
                    notifyATLoadFail(AdApiHelper.getErrorCode(), AdApiHelper.decodeString(KSATDrawLoadListener.getEncodedShorts(), 0, 16, 2164));
                    return;
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        });
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Read before init so that the load started from the init callback, and
        // getNetworkPlacementId, both see the slot.
        slotId = ATInitMediation.getStringFromMap(serverExtra, KSATRequestInfo.slotIdKey());
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATRewardedVideoAdapterInitCallback(this));
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
        KSATInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean isAdReady() {
        // Requires both a stored ad and the SDK reporting that ad as still enabled.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideoAd == null) {
            return;
        }
        // The interaction listener is set on every show, before the ad is displayed, so this
        // play's events reach mImpressListener.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                // Once closed is set, later dismisses report nothing for this adapter instance.
                if (!closed) {
                    closed = true;
                    if (mImpressListener != null) {
                        mImpressListener.onRewardedVideoAdClosed();
                    }
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (mImpressListener != null) {
                    mImpressListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (mImpressListener != null) {
                    mImpressListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                if (mImpressListener != null) {
                    // The error code and the extra integer are both passed as strings, code first.
                    mImpressListener.onRewardedVideoAdPlayFailed(String.valueOf(code), String.valueOf(extra));
                }
            }

            // Skipping to the end forwards nothing on the first play.
            @Override
            public void onVideoSkipToEnd(long playDuration) {
            }

            @Override
            public void onRewardVerify() {
                // Only onRewardVerify grants the reward; the step and extra-reward callbacks below
                // forward nothing.
                if (mImpressListener != null) {
                    mImpressListener.onReward();
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }
        });
        // The play-again listener is attached separately through AdApiHelper, before the ad is
        // shown.
        AdApiHelper.setRewardPlayAgainListener(rewardVideoAd, new KSATRewardVideoAgainListener(this));
        // Shown on the given activity with a play config built from a fresh default builder.
        rewardVideoAd.showRewardVideoAd(activity, SdkCallAdapter.buildVideoPlayConfig(new KsVideoPlayConfig.Builder()));
    }

    @Override
    public void destory() {
        // Only the ad reference is dropped; slotId and closed keep their values.
        rewardVideoAd = null;
    }

    @Override
    public String getNetworkName() {
        return KSATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        // Returns the slot id read in loadCustomNetworkAd, which is null before that call.
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KSATInitManager.getInstance().getNetworkVersion();
    }
}
