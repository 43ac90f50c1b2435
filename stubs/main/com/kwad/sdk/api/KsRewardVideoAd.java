/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a rewarded video ad.
 * showRewardVideoAd reports video start (its show), then SHOW_TIME_MS later video end, the reward
 * and page dismiss. The play-again listener is only kept: no second play is asked for here. No view
 * of the app's is involved, so no click happens.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {

    private RewardAdInteractionListener interactionListener;
    private RewardAdInteractionListener playAgainListener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        post(() -> {
            if (interactionListener != null) {
                interactionListener.onVideoPlayStart();
            }
        });
        postLater(() -> {
            if (interactionListener != null) {
                interactionListener.onVideoPlayEnd();
                interactionListener.onRewardVerify();
                interactionListener.onPageDismiss();
            }
        });
    }
}
