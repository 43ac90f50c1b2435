/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): what every ad object of
 * this stand-in shares. It answers on the main looper, keeps the download listener it is given,
 * records the bidding result it is told, gives its price in its media extra info and makes the
 * plain placeholder views that stand for ad creatives.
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
    static final int INTERACTION_TYPE_BROWSER = 2;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final AdSlot slot;
    TTAppDownloadListener downloadListener;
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
