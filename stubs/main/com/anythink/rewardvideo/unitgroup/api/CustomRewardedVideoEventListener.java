/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how a rewarded-video adapter
 * reports its ad's events to the host (the "Again" calls are for a second play of the same ad).
 */
package com.anythink.rewardvideo.unitgroup.api;

import android.content.Context;

import com.anythink.core.api.ATNetworkConfirmInfo;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String code, String msg);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdPlayClicked();

    void onReward();

    void onRewardedVideoAdAgainPlayStart();

    void onRewardedVideoAdAgainPlayEnd();

    void onRewardedVideoAdAgainPlayFailed(String code, String msg);

    void onRewardedVideoAdAgainPlayClicked();

    void onAgainReward();

    void onDownloadConfirm(Context context, ATNetworkConfirmInfo confirmInfo);
}
