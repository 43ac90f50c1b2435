/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the load manager. Each load
 * answers its listener on the main looper: with as many ads as the scene asks for (adNum, at least
 * one; a splash is one ad), or with onError when the SDK is not initialised or the scene has no
 * position id. getBidRequestTokenV2 gives a plain token built from the SDK's app id and the scene.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load posts to the main looper. It answers with an error code when the stub's init has not
 * run or the scene's position id is not positive. Otherwise it builds Math.max(adNum, 1) ads
 * locally, so adNum 0 still gives one ad, and a splash load always gives exactly one. Unlike the
 * real SDK, which fetches ads from its servers, this stub makes no network request, so a load
 * never comes back empty for lack of ads.
 */
public class KsLoadManager {

    static final int ERROR_NOT_INITIALIZED = 40001;
    static final int ERROR_NO_POSITION_ID = 40002;

    KsLoadManager() {
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private interface ErrorCallback {
        void onError(int code, String msg);
    }

    private interface AdFactory<T> {
        T create(KsScene scene, int index);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                listener.onNativeAdLoad(ads(scene, KsNativeAd::new));
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
            }
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                listener.onDrawAdLoad(ads(scene, KsDrawAd::new));
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd::new);
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                List<KsFullScreenVideoAd> ads = ads(scene, KsFullScreenVideoAd::new);
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsAd.post(() -> {
            if (!refused(scene, listener::onError)) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene, 0));
            }
        });
    }

    public String getBidRequestTokenV2(KsScene scene) {
        return "appId=" + KsAdSDK.appId() + "&posId=" + scene.posId + "&adNum=" + scene.adNum
                + "&width=" + scene.width + "&orientation=" + scene.screenOrientation
                + "&extra=" + scene.rewardCallbackExtraData;
    }

    private static boolean refused(KsScene scene, ErrorCallback callback) {
        if (!KsAdSDK.isInitialized()) {
            callback.onError(ERROR_NOT_INITIALIZED, "sdk not initialized");
            return true;
        }
        if (scene == null || scene.posId <= 0) {
            callback.onError(ERROR_NO_POSITION_ID, "position id is empty");
            return true;
        }
        return false;
    }

    private static <T> List<T> ads(KsScene scene, AdFactory<T> factory) {
        List<T> ads = new ArrayList<>();
        int count = Math.max(scene.adNum, 1);
        for (int i = 0; i < count; i++) {
            ads.add(factory.create(scene, i));
        }
        return ads;
    }
}
