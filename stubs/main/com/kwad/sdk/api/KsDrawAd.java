/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a full-screen-feed (draw)
 * video ad that draws its own view. getDrawView gives a placeholder view as wide as the request asks
 * and reports the show and video start, then video end SHOW_TIME_MS later; a click on the view
 * reports a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class KsDrawAd extends KsAd {

    private AdInteractionListener interactionListener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayEnd();
    }

    KsDrawAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public View getDrawView(Context context) {
        View view = placeholder(context, "draw ad", Color.rgb(120, 0, 160));
        view.setLayoutParams(new ViewGroup.LayoutParams(width(), height()));
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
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
            }
        });
        return view;
    }
}
