/*
 * Passes a full-screen UnifiedInterstitialAD's download-confirm request on to the adapter's event
 * listener.
 */
package com.anythink.network.gdt;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Attached by GDTATRewardedInterstitialListener.onADReceive only when the interstitial ad exists
 * and isCached is true; each request's activity, scene code, app info URL and callback go
 * unchanged to GDTATRewardedVideoAdapter.notifyDownloadConfirm with the outer listener's adapter
 * field, read directly rather than through the guarded getAdapter.
 */
final class GDTATRewardedInterstitialConfirmListener implements DownloadConfirmListener {
    final GDTATRewardedInterstitialListener outer;

    GDTATRewardedInterstitialConfirmListener(GDTATRewardedInterstitialListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
        GDTATRewardedVideoAdapter.notifyDownloadConfirm(outer.adapter, activity, scenes, appInfoUrl, confirmCallBack);
    }
}
