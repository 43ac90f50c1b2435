/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the base of
 * its ads (a_2 banner, d interstitial, f rewarded video, g splash). a(c) loads on the main looper:
 * a config without an offer id fails, any other gives a plain placeholder view (a coloured
 * TextView with a short word); a click on it reports onAdClick, then opens the config's deeplink,
 * where it has one, with a view intent and reports onDeeplinkCallback with whether an activity of
 * the device took it. A show reports show (video start, one tap on the full-screen ad in the
 * engine's own screen while its video plays, video end and reward, where the ad has them), then
 * close after AD_DURATION_MS.
 */
package com.anythink.basead.d;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.common.e.i;
import com.anythink.core.common.e.j;

public abstract class b_2 {

    public enum a {
        ONLINE_API_OFFER_REQUEST_TYPE
    }

    static final long AD_DURATION_MS = 5000;
    static final int CLICK_AREA = 1;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    final i offer;
    final j config;
    private final String word;
    private final int colour;
    com.anythink.basead.e.a eventListener;
    View view;
    boolean ready;

    b_2(Context context, a requestType, j config, String word, int colour) {
        this.context = context;
        this.config = config;
        this.offer = new i(config == null ? null : config.offerId, String.valueOf(requestType));
        this.word = word;
        this.colour = colour;
    }

    /** The error a load of this config answers with, or null when it can be served. */
    static com.anythink.basead.c.e checkConfig(j config) {
        if (config == null || config.offerId == null || config.offerId.isEmpty()) {
            return new com.anythink.basead.c.e("4001", "offer id is empty");
        }
        return null;
    }

    static TextView placeholder(Context context, String word, int colour, View.OnClickListener onClick) {
        TextView textView = new TextView(context);
        textView.setText(word);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(colour);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(onClick);
        return textView;
    }

    /** Loads the ad; the listener hears of it on the main looper. */
    public void a(com.anythink.basead.e.c loadListener) {
        MAIN.post(() -> {
            com.anythink.basead.c.e error = checkConfig(config);
            if (error != null) {
                loadListener.onAdLoadFailed(error);
                return;
            }
            loadListener.onAdDataLoaded();
            view = build(placeholder(context, word, colour, v -> {
                if (eventListener != null) {
                    eventListener.onAdClick(CLICK_AREA);
                }
                if (eventListener != null && config.deeplink != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.deeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    boolean opened = intent.resolveActivity(context.getPackageManager()) != null;
                    if (opened) {
                        context.startActivity(intent);
                    }
                    eventListener.onDeeplinkCallback(opened);
                }
            }));
            ready = true;
            loadListener.onAdCacheLoaded();
        });
    }

    /** The view this ad shows; the placeholder itself unless an ad wraps it. */
    View build(TextView placeholder) {
        return placeholder;
    }

    public void a(com.anythink.basead.e.a listener) {
        eventListener = listener;
    }

    public boolean c() {
        return ready;
    }

    public void b() {
        ready = false;
        eventListener = null;
        view = null;
    }

    public i d() {
        return offer;
    }

    /** Puts the ad into the container and reports the show, then the close after AD_DURATION_MS. */
    void show(ViewGroup container, boolean rewarded) {
        com.anythink.basead.e.a listener = eventListener;
        if (!ready) {
            listener.onShowFailed(new com.anythink.basead.c.e("4002", "ad is not ready"));
            return;
        }
        ready = false;
        View shown = view;
        container.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(() -> {
            listener.onAdShow();
            if (listener instanceof com.anythink.basead.e.g) {
                ((com.anythink.basead.e.g) listener).onVideoAdPlayStart();
                shown.performClick();
                ((com.anythink.basead.e.g) listener).onVideoAdPlayEnd();
                if (rewarded) {
                    ((com.anythink.basead.e.g) listener).onRewarded();
                }
            }
        });
        MAIN.postDelayed(() -> {
            container.removeView(shown);
            listener.onAdClosed();
        }, AD_DURATION_MS);
    }
}
