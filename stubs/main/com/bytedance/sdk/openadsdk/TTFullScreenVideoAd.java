/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a full-screen video ad. It
 * plays in the SDK's own screen, which the app does not reach, and there the user taps its
 * download bar once. Showing it reports, on the main looper, the show (the video starts with it),
 * the bar click (which downloads the ad's app) and the video completed, then the close after
 * AD_DURATION_MS.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends StandInAd {

    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        mainHandler.post(() -> {
            shown.onAdShow();
            shown.onAdVideoBarClick();
            download();
            shown.onVideoComplete();
        });
        mainHandler.postDelayed(shown::onAdClose, AD_DURATION_MS);
    }
}
