/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a reward video ad. It plays
 * in the SDK's own screen, which the app does not reach, and there the user taps its download bar
 * once. Showing it reports, on the main looper, the show (the video starts with it), the bar click
 * (which downloads the ad's app), the video completed and the reward (onRewardVerify, then
 * onRewardArrived), then the close after AD_DURATION_MS.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends StandInAd {

    /** The stand-in grants one unit of an unnamed reward, of reward type 0. */
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_NAME = "";
    private static final int REWARD_TYPE = 0;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        mainHandler.post(() -> {
            shown.onAdShow();
            shown.onAdVideoBarClick();
            download();
            shown.onVideoComplete();
            shown.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
            shown.onRewardArrived(true, REWARD_TYPE, new Bundle());
        });
        mainHandler.postDelayed(shown::onAdClose, AD_DURATION_MS);
    }
}
