/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an interstitial
 * (interaction) ad. Showing it reports the show on the main looper, then the dismiss after
 * AD_DURATION_MS.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd extends StandInAd {

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();
    }

    TTInteractionAd(AdSlot slot) {
        super(slot);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        final AdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        mainHandler.post(shown::onAdShow);
        mainHandler.postDelayed(shown::onAdDismiss, AD_DURATION_MS);
    }
}
