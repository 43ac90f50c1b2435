/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): what every ad object of the
 * stand-in shares. The stand-in has no auction, so every ad's price is ECPM; bid reports
 * (setBidEcpm, reportAdExposureFailed) are kept in fields; isAdEnable is true until the ad is
 * shown. Events go through the main looper; a show's end comes SHOW_TIME_MS later.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

abstract class KsAd {

    /** Price in cents of every ad. */
    static final int ECPM = 100;
    static final long SHOW_TIME_MS = 5000;

    final KsScene scene;
    final int index;
    int bidEcpm;
    int exposureFailedStatus;
    AdExposureFailedReason exposureFailedReason;
    boolean shown;

    KsAd(KsScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public int getECPM() {
        return ECPM;
    }

    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        this.exposureFailedStatus = status;
        this.exposureFailedReason = reason;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    /** Plain url of one of this ad's assets, built from the request. */
    String url(String asset) {
        return "http://127.0.0.1/ad/" + scene.posId + "/" + index + "/" + asset;
    }

    int width() {
        return scene.width > 0 ? scene.width : 1280;
    }

    int height() {
        return width() * 9 / 16;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static void postLater(Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, SHOW_TIME_MS);
    }

    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }
}
