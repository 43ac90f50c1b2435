/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of rewarded-video
 * adapters. The host sets mUserId and mUserData, the user and the user data for the reward, before
 * it bids or loads (ATBaseAdAdapter.internalBid / internalLoad), then shows it through internalShow.
 */
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    public CustomRewardedVideoEventListener mImpressListener;
    public String mUserId;
    public String mUserData;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);

    /** Host entry: sets the event listener and shows the ad. */
    public final void internalShow(Activity activity, CustomRewardedVideoEventListener listener) {
        mImpressListener = listener;
        show(activity);
    }
}
