/*
 * Shows a splash ad at startup by swapping the activity's content to a splash layout and loading
 * an ad into its container. Once the load callback reports a cached ad, the ad is shown. A
 * timeout, a no-ad error, a dismissal, or a load without a cached ad all lead to removeSplashView,
 * which puts the caller's FrameLayout back as the content view. A show forwards the First_openad
 * event name to the game side.
 */
package com.Lanvadex;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.Common.ConstValue;
import com.Common.EventEnum;
import com.Common.LogHelper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.hero.icjourney.R;
import com.rrrstr.MainActivity;

public class SplashActivity {

     Activity context;
     FrameLayout parentLayout;
     private ATSplashAd mSplashAd;
     private LinearLayout container;
     //开屏广告位ID
     private String splashPlacementId = "b63c21dbd1ac46";

     public SplashActivity(Activity activity, FrameLayout parentView) {
         context = activity;
         parentLayout = parentView;
         splashAdInit();
     }

     private void splashAdInit() {
         // Replaces the activity's current content; the parentLayout reference kept in the
         // constructor is what removeSplashView restores.
         context.setContentView(R.layout.splash_layout);
         container = (LinearLayout) context.findViewById(R.id.splashlayout);
         mSplashAd = new ATSplashAd(context, splashPlacementId, new ATSplashAdListener() {
             @Override
             public void onAdLoaded(boolean b) {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onAdLoaded：" + b);
                 //加载成功后查询广告缓存是否存在，存在则展示广告。
                 if (mSplashAd.isAdReady()) {
                     // showSplashAd repeats the readiness check and also records the ad scenario
                     // before showing.
                     showSplashAd();
                 } else {
                     removeSplashView();
                 }
             }

             @Override
             public void onAdLoadTimeout() {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onAdLoadTimeout");
                 removeSplashView();
             }

             @Override
             public void onNoAdError(AdError adError) {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onNoAdError：" + adError.getFullErrorInfo());
                 removeSplashView();
             }

             @Override
             public void onAdShow(ATAdInfo atAdInfo) {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onAdShow");
                 MainActivity.sendMessageToUnity(ConstValue.UnityObjName, ConstValue.FirstOpenAdShowMethodName, String.valueOf(EventEnum.First_openad));
             }

             @Override
             public void onAdClick(ATAdInfo atAdInfo) {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onAdClick");
             }

             @Override
             public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                 LogHelper.getInstance().DebugError(ConstValue.TAG, "splashad-----onAdDismiss");
                 removeSplashView();
             }
         });
         mSplashAd.loadAd();
     }

     public void showSplashAd() {
         //记录广告展示场景
         ATSplashAd.entryAdScenario(splashPlacementId, "");
         if (mSplashAd.isAdReady()) {
             if (container != null) {
                 // The ad renders into the LinearLayout found by R.id.splashlayout; if that lookup
                 // returned null, the splash is abandoned instead.
                 mSplashAd.show(context, container);
             } else {
                 removeSplashView();
             }
         } else {
             // A reload leads back to onAdLoaded, which either calls showSplashAd again or removes
             // the splash view.
             mSplashAd.loadAd();
         }
     }

     private void removeSplashView() {
         // Restoring parentLayout returns the game view to the screen, and clearing the container
         // afterwards drops the ad view from the splash layout.
         context.setContentView(parentLayout);
         container.removeAllViews();
     }
}
