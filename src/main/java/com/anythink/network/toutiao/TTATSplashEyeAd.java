/*
 * The splash eye: the small view a splash leaves on screen after it closes. It shows at the
 * bottom end of the splash's container (or of the activity's content), at the size the SDK gives
 * for it and without the skip button; a click on it reports the click and its close through
 * TTATSplashClickEyeListener.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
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
            int[] size = KsAdHelper.getSplashClickEyeSize(splashAd);
            FrameLayout eye = new FrameLayout(context);
            container.addView(eye, new FrameLayout.LayoutParams(TTATAdapter.dip2px(context, size[0]),
                    TTATAdapter.dip2px(context, size[1]), Gravity.END | Gravity.BOTTOM));
            KuaishouAdapterHelper.hideSkipButton(splashAd);
            AdApiBridge.showSplashClickEyeView(splashAd, eye);
        }
    }
}
