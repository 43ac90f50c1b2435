/*
 * Rewarded-video adapter of the KS network. loadCustomNetworkAd reads the slot from serverExtras
 * and starts the SDK through KSATInitManager with KSATRewardedVideoAdapterInitCallback, which then
 * calls access$6000 to load the video. show plays it on the activity: the listener below forwards
 * the first play's events, KSATRewardedVideoAdapter$2 those of a play again.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

public class KSATRewardedVideoAdapter extends CustomRewardVideoAdapter {
    KsRewardVideoAd rewardVideoAd;
    String slotId;
    /**
     * Set by the first page dismiss, so the close is reported once.
     */
    boolean closed;
    /**
     * How often a play again was skipped to its end.
     */
    int playCount;

    static CustomRewardedVideoEventListener getListener(KSATRewardedVideoAdapter adapter) {
        return adapter.mImpressListener;
    }

    static int getPlayCount(KSATRewardedVideoAdapter adapter) {
        return adapter.playCount++;
    }

    /**
     * Starts the load once the SDK runs.
     */
    static void access$6000(KSATRewardedVideoAdapter adapter) {
        adapter.startLoad();
    }

    private void startLoad() {
        KsScene scene = new KsScene.Builder(KSATInitManager.posIdOf(slotId)).build();
        KuaishouAdapterHelper.loadRewardVideo(KuaishouAdapterHelper.getKsLoadManager(), scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifyATLoadFail(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                rewardVideoAd = list != null && list.size() > 0 ? list.get(0) : null;
                if (rewardVideoAd == null) {
                    notifyATLoadFail("", "no ad");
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
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        KSATInitManager.getInstance().initSDK(context, serverExtra, new KSATRewardedVideoAdapterInitCallback(this));
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onPageDismiss() {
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
                    mImpressListener.onRewardedVideoAdPlayFailed(String.valueOf(code), String.valueOf(extra));
                }
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
            }

            @Override
            public void onRewardVerify() {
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
        AdApiHelper.setRewardPlayAgainListener(rewardVideoAd, new KSATRewardedVideoAdapter$2(this));
        rewardVideoAd.showRewardVideoAd(activity, SdkCallAdapter.buildVideoPlayConfig(new KsVideoPlayConfig.Builder()));
    }

    @Override
    public void destory() {
        rewardVideoAd = null;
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
