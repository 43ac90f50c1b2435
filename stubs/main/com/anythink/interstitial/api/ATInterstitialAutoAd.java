/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) auto-loading interstitial.
 * Each placement given to init starts anew and loads on the main looper (an empty id fails); it is
 * ready until it is shown. A show stands for the full-screen ad: it reports show, video start and
 * video end, then the close after AD_DURATION_MS, and loads the placement again.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {

    static final long AD_DURATION_MS = 5000;
    static final long LOAD_MS = 500;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) {
            READY.remove(placementId);
            load(placementId);
        }
    }

    private static void load(String placementId) {
        MAIN.postDelayed(() -> {
            if (placementId == null || placementId.isEmpty()) {
                loadListener.onInterstitialAutoLoadFail(placementId, new AdError("4001", "placement id is empty", "", ""));
                return;
            }
            READY.add(placementId);
            loadListener.onInterstitialAutoLoaded(placementId);
        }, LOAD_MS);
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!READY.remove(placementId)) {
            return;
        }
        MAIN.post(() -> {
            listener.onInterstitialAdShow(new ATAdInfo());
            listener.onInterstitialAdVideoStart(new ATAdInfo());
            listener.onInterstitialAdVideoEnd(new ATAdInfo());
        });
        MAIN.postDelayed(() -> {
            listener.onInterstitialAdClose(new ATAdInfo());
            load(placementId);
        }, AD_DURATION_MS);
    }
}
