/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): what every ad object of
 * this stand-in shares. It answers on the main looper, records the bidding result it is told,
 * gives its price in its media extra info and makes the plain placeholder views that stand for ad
 * creatives. Every ad promotes an app (named after the ad's code id): the first click on the ad
 * downloads it, telling the download listener it was given, on the main looper, the download's
 * start and progress (onDownloadActive), its finish and the install.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class StandInAd implements TTClientBidding {

    /** How long a shown full-screen or splash ad stays up before it reports its close. */
    static final long AD_DURATION_MS = 5000;
    /** The stand-in has no auction: every ad bids this fixed plain price. */
    static final double DEFAULT_PRICE = 100.0;
    static final String PRICE_KEY = "price";
    /** Plain media values: a large-image creative, a video creative, a landing page in the browser. */
    static final int IMAGE_MODE_LARGE = 3;
    static final int IMAGE_MODE_VIDEO = 5;
    static final int INTERACTION_TYPE_DOWNLOAD = 4;
    /** Size of the app an ad downloads, in bytes. */
    static final long APP_SIZE = 8 * 1024 * 1024;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final AdSlot slot;
    TTAppDownloadListener downloadListener;
    private boolean downloaded;
    Double winPrice;
    Double lossPrice;
    String lossReason;
    String winBidder;

    StandInAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put(PRICE_KEY, DEFAULT_PRICE);
        return info;
    }

    @Override
    public void win(Double price) {
        this.winPrice = price;
    }

    @Override
    public void loss(Double price, String reason, String bidder) {
        this.lossPrice = price;
        this.lossReason = reason;
        this.winBidder = bidder;
    }

    /** The name of the app the ad promotes. */
    String appName() {
        return "App " + slot.codeId;
    }

    /** A click on the ad: its app downloads once, reported to the download listener as it goes. */
    void download() {
        if (downloaded) {
            return;
        }
        downloaded = true;
        final String fileName = slot.codeId + ".apk";
        mainHandler.post(() -> {
            if (downloadListener != null) {
                downloadListener.onDownloadActive(APP_SIZE, 0, fileName, appName());
                downloadListener.onDownloadActive(APP_SIZE, APP_SIZE / 2, fileName, appName());
                downloadListener.onDownloadFinished(APP_SIZE, fileName, appName());
                downloadListener.onInstalled(fileName, appName());
            }
        });
    }

    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Converts a size in dp to pixels; a size of 0 or less means "fill the parent". */
    static int toPx(Context context, float dp) {
        if (dp <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
