/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an interstitial video ad.
 * showInterstitialAd reports show and video start, then SHOW_TIME_MS later video end, close and
 * page dismiss. No view of the app's is involved, so no click happens.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsAd {

    private AdInteractionListener interactionListener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();
    }

    KsInterstitialAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdShow();
                interactionListener.onVideoPlayStart();
            }
        });
        postLater(() -> {
            if (interactionListener != null) {
                interactionListener.onVideoPlayEnd();
                interactionListener.onAdClosed();
                interactionListener.onPageDismiss();
            }
        });
    }
}
