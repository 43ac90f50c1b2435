/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how a splash adapter reports
 * its ad's events to the host.
 */
package com.anythink.splashad.unitgroup.api;

import android.content.Context;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onSplashAdShowFail(AdError adError);

    void onDeeplinkCallback(boolean success);

    void onDownloadConfirm(Context context, ATNetworkConfirmInfo confirmInfo);
}
