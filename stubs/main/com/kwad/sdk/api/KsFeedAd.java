/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a feed ad that draws its
 * own view. getFeedView gives a placeholder view as wide as the request asks, reports the show,
 * and a click on the view reports a click. The sound switch is only kept.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class KsFeedAd extends KsAd {

    private AdInteractionListener interactionListener;
    private boolean videoSoundEnable = true;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    KsFeedAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public View getFeedView(Context context) {
        View view = placeholder(context, "feed ad", Color.rgb(0, 120, 200));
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
            }
        });
        return view;
    }
}
