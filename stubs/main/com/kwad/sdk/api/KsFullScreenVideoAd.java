/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a full-screen video ad.
 * showFullScreenVideoAd reports video start (its show), then SHOW_TIME_MS later video end and page
 * dismiss. No view of the app's is involved, so no click happens.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsAd {

    private FullScreenVideoAdInteractionListener interactionListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onPageDismiss();
    }

    KsFullScreenVideoAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        post(() -> {
            if (interactionListener != null) {
                interactionListener.onVideoPlayStart();
            }
        });
        postLater(() -> {
            if (interactionListener != null) {
                interactionListener.onVideoPlayEnd();
                interactionListener.onPageDismiss();
            }
        });
    }
}
