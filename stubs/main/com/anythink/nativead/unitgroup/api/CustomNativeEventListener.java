/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how a native ad reports its
 * events (its notify* calls) to the host.
 */
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface CustomNativeEventListener {
    void onAdImpressed();

    void onAdClicked();

    void onAdDislikeButtonClick();

    void onAdVideoStart();

    void onAdVideoEnd();

    void onAdVideoProgress(int progress);

    void onAdVideoError(AdError adError);

    void onDownloadConfirm(Context context, View clickView, ATNetworkConfirmInfo confirmInfo);
}
