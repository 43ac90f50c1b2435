/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): a splash ad that draws its
 * own view. getView gives a placeholder view and reports the show start, then the show end
 * SHOW_TIME_MS later; a click on the view reports a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class KsSplashScreenAd extends KsAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();
    }

    KsSplashScreenAd(KsScene scene, int index) {
        super(scene, index);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = placeholder(context, "splash ad", Color.rgb(220, 90, 0));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        shown = true;
        post(() -> {
            if (listener != null) {
                listener.onAdShowStart();
            }
        });
        postLater(() -> {
            if (listener != null) {
                listener.onAdShowEnd();
            }
        });
        return view;
    }
}
