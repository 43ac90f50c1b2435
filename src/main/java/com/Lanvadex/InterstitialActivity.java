/*
 * Sets up one auto-loading interstitial placement when constructed and shows it on demand.
 * showInterstitialAd records the ad scenario, then shows only if an ad is cached; otherwise it
 * just logs and returns with no explicit load, leaving refills to the auto-load registration from
 * InterstitialInit. While an interstitial is on screen ConstValue.IsAd is true, and it is reset on
 * close.
 */
package com.Lanvadex;

import android.app.Activity;

import com.Common.ConstValue;
import com.Common.LogHelper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

public class InterstitialActivity {

    Activity contex;
    private String interstitialpID = "b637aed1493de4";

    public InterstitialActivity(Activity activity) {
        contex = activity;
        InterstitialInit();
    }

    private void InterstitialInit() {
        //初始化自动加载的插屏广告
        ATInterstitialAutoAd.init(contex, new String[]{interstitialpID}, new ATInterstitialAutoLoadListener() {
            @Override
            public void onInterstitialAutoLoaded(String s) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAutoLoaded");
            }

            @Override
            public void onInterstitialAutoLoadFail(String s, AdError adError) {
                LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAutoLoadFail" + adError.getFullErrorInfo());
            }
        });
    }

    public void showInterstitialAd() {
        // Called before the readiness check, so the scenario entry is recorded even when no ad is
        // ready to show.
        ATInterstitial.entryAdScenario(interstitialpID, "");
        if (ATInterstitialAutoAd.isAdReady(interstitialpID)) {
            ATInterstitialAutoAd.show(contex, interstitialpID, new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdClicked");
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdShow");
                    // RewardVideoActivity sets the same flag, so IsAd only says that some
                    // full-screen ad is up, not which one.
                    ConstValue.IsAd = true;
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdClose");
                    ConstValue.IsAd = false;
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdVideoEnd");
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    LogHelper.getInstance().DebugError(ConstValue.TAG, "onInterstitialAdVideoError---" + adError.getFullErrorInfo());
                }
            });
        } else {
            // This branch neither retries nor notifies the caller; the void return gives no way to
            // tell whether an ad was shown.
            LogHelper.getInstance().DebugError(ConstValue.TAG, "ATInterstitialAutoAd is not ready!");
        }
    }
}
