/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the ad loader. Every load
 * answers on the main looper: a slot without a code id gets the format's error callback (code
 * 4001), any other gets ads made from the slot (as many as it asks for, of the sizes it asks for).
 * A splash takes SPLASH_LOAD_MS to load and render: one asked for with a shorter timeout fails
 * with a timeout error (code 23) when the timeout is over.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_NO_CODE_ID = 4001;
    private static final String NO_CODE_ID_MESSAGE = "code id is empty";
    private static final int ERROR_TIMEOUT = 23;
    private static final String TIMEOUT_MESSAGE = "splash load timed out";
    /** How long a splash takes to load and render, in ms. */
    private static final int SPLASH_LOAD_MS = 1000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** The error side shared by every load. */
    private interface ErrorCallback {
        void onError(int code, String message);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTFeedAd(slot, i));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /** Loads feed ads like loadFeedAd. */
    public void loadStream(AdSlot slot, FeedAdListener listener) {
        loadFeedAd(slot, listener);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTDrawFeedAd(slot, i));
            }
            listener.onDrawFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTNativeAd(slot, i, StandInAd.IMAGE_MODE_LARGE));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Loads banner ads, which are express ads, like loadNativeExpressAd. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer(slot, listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd(slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    /** The timeout is in ms. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer(slot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)), () -> {
            if (timeout < SPLASH_LOAD_MS) {
                mainHandler.postDelayed(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_TIMEOUT, TIMEOUT_MESSAGE)),
                        Math.max(timeout, 0));
                return;
            }
            mainHandler.postDelayed(() -> {
                CSJSplashAd ad = new CSJSplashAd(context, slot);
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }, SPLASH_LOAD_MS);
        });
    }

    /**
     * Unlike the real SDK, which requests ads from the ad network's servers, this stub sends no
     * request: it checks only the code id and builds the ads itself, so no network or no-fill
     * error ever comes back.
     */
    private void answer(AdSlot slot, ErrorCallback error, Runnable load) {
        mainHandler.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                error.onError(ERROR_NO_CODE_ID, NO_CODE_ID_MESSAGE);
            } else {
                load.run();
            }
        });
    }

    private static int count(AdSlot slot) {
        return Math.max(1, slot.adCount);
    }
}
