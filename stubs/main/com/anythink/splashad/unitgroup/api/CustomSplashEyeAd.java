/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the small "eye" ad a splash
 * leaves on screen after it closes. The host shows it through internalShow; the ad reports its
 * dismissal to getSplashEyeAdListener().
 */
package com.anythink.splashad.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.splashad.api.ATSplashEyeAdListener;

public abstract class CustomSplashEyeAd {

    private ATSplashEyeAdListener splashEyeAdListener;
    protected View mSplashView;

    public abstract void show(Context context);

    public void setSplashView(View splashView) {
        mSplashView = splashView;
    }

    public ATSplashEyeAdListener getSplashEyeAdListener() {
        return splashEyeAdListener;
    }

    /** Host entry: sets the listener and shows the eye ad. */
    public final void internalShow(Context context, ATSplashEyeAdListener listener) {
        splashEyeAdListener = listener;
        show(context);
    }
}
