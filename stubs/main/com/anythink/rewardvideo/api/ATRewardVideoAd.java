/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) reward-video ad. A load
 * answers on the main looper (an empty placement id fails; a load while one runs is not
 * repeated); the ad is ready until it is shown. A show stands for the full-screen ad: it reports
 * play start, reward and play end, then the close after AD_DURATION_MS.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    static final long AD_DURATION_MS = 5000;
    static final long LOAD_MS = 500;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean loading;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        mainHandler.postDelayed(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "placement id is empty", "", ""));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, LOAD_MS);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            listener.onRewardedVideoAdPlayStart(new ATAdInfo());
            listener.onReward(new ATAdInfo());
            listener.onRewardedVideoAdPlayEnd(new ATAdInfo());
        });
        mainHandler.postDelayed(() -> listener.onRewardedVideoAdClosed(new ATAdInfo()), AD_DURATION_MS);
    }
}
