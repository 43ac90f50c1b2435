/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) splash ad. A load answers on
 * the main looper (an empty placement id reports no ad); the ad is ready until it is shown. A show
 * puts a plain placeholder into the container and reports the show, then the dismissal after
 * AD_DURATION_MS.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {

    static final long AD_DURATION_MS = 5000;
    static final long LOAD_MS = 500;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void loadAd() {
        mainHandler.postDelayed(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNoAdError(new AdError("4001", "placement id is empty", "", ""));
                return;
            }
            ready = true;
            listener.onAdLoaded(false);
        }, LOAD_MS);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("Splash ad");
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(() -> listener.onAdShow(new ATAdInfo()));
        mainHandler.postDelayed(() -> listener.onAdDismiss(new ATAdInfo(), new ATSplashAdExtraInfo()), AD_DURATION_MS);
    }
}
