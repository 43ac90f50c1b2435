/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of rewarded-video
 * adapters. The host loads it (ATBaseAdAdapter.internalLoad), then shows it through internalShow;
 * mUserId and mUserData, the user and the user data for the reward, are taken from localExtras
 * ("user_id", "user_custom_data") at load.
 */
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    public CustomRewardedVideoEventListener mImpressListener;
    public String mUserId;
    public String mUserData;

    @Override
    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATCustomLoadListener listener) {
        if (localExtra != null) {
            mUserId = (String) localExtra.get("user_id");
            mUserData = (String) localExtra.get("user_custom_data");
        }
        super.internalLoad(context, serverExtra, localExtra, listener);
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);

    /** Host entry: sets the event listener and shows the ad. */
    public final void internalShow(Activity activity, CustomRewardedVideoEventListener listener) {
        mImpressListener = listener;
        show(activity);
    }
}
