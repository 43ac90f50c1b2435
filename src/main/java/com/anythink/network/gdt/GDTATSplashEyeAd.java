/*
 * The splash eye of the GDT splash: its ad zoomed out into a small view at the bottom end of the
 * screen, where it plays on. show moves the splash's ad view there and tells the SDK that the
 * zoom-out is done (SdkBridgeUtils.zoomOutFinish); the SDK then reports the zoomed-out ad's clicks
 * and its close to GDTATSplashAdapter.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.qq.e.ads.splash.SplashAD;

public class GDTATSplashEyeAd extends CustomSplashEyeAd {
    /**
     * Size of the zoomed-out ad, in dp: width, height.
     */
    private static final int[] ZOOM_OUT_SIZE_DP = {100, 178};

    final SplashAD splashAD;

    GDTATSplashEyeAd(SplashAD splashAD) {
        this.splashAD = splashAD;
    }

    @Override
    public void show(Context context) {
        if (mSplashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
            float density = context.getResources().getDisplayMetrics().density;
            ((Activity) context).addContentView(mSplashView, new FrameLayout.LayoutParams(Math.round(ZOOM_OUT_SIZE_DP[0] * density),
                    Math.round(ZOOM_OUT_SIZE_DP[1] * density), Gravity.END | Gravity.BOTTOM));
        }
        SdkBridgeUtils.zoomOutFinish(splashAD);
    }
}
