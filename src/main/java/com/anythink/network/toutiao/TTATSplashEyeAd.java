/*
 * The splash eye: the small view a splash leaves on screen after it closes. It shows in the
 * splash's container (or the activity's content); a click on it reports the click and its close
 * through TTATSplashAdapter$3.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class TTATSplashEyeAd extends CustomSplashEyeAd {

    final CSJSplashAd splashAd;

    TTATSplashEyeAd(TTATSplashAdapter adapter, CSJSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void show(Context context) {
        ViewGroup container = null;
        if (mSplashView != null && mSplashView.getParent() instanceof ViewGroup) {
            container = (ViewGroup) mSplashView.getParent();
        } else if (context instanceof Activity) {
            container = ((Activity) context).findViewById(android.R.id.content);
        }
        if (splashAd != null && container != null) {
            splashAd.showSplashClickEyeView(container);
        }
    }
}
