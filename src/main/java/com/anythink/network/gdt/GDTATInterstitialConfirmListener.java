/*
 * Passes the GDT SDK's download-confirmation request for an interstitial ad on to the adapter's
 * event listener. The SDK calls onDownloadConfirm, which reaches the adapter through the enclosing
 * callback held in outer. If the adapter has an event listener, the scene, app info URL and SDK
 * callback are packed into a GDTDownloadFirmInfo and handed to that listener.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

final class GDTATInterstitialConfirmListener implements DownloadConfirmListener {
    final GDTATInterstitialListener outer;

    GDTATInterstitialConfirmListener(final GDTATInterstitialListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onDownloadConfirm(final Activity activity, final int scenes, final String appInfoUrl, final DownloadConfirmCallBack confirmCallBack) {
        // With no event listener the request is dropped, and the SDK's confirmCallBack is neither
        // called nor stored here.
        if (getListener(getAdapter(getOuter(this))) != null) {
            final GDTDownloadFirmInfo gdtDownloadFirmInfo = new GDTDownloadFirmInfo();
            gdtDownloadFirmInfo.appInfoUrl = appInfoUrl;
            gdtDownloadFirmInfo.scenes = scenes;
            gdtDownloadFirmInfo.confirmCallBack = confirmCallBack;
            // The listener is looked up again here rather than reused from the check above, and
            // the Activity is passed on as its Context.
            notifyDownloadConfirm(getConfirmListener(getAdapter(getOuter(this))), activity, gdtDownloadFirmInfo);
        }
    }

    public static CustomInterstitialEventListener getListener(Object adapter) {
        return GDTATInterstitialAdapter.getEventListener((GDTATInterstitialAdapter)adapter);
    }

    public static GDTATInterstitialAdapter getAdapter(Object outer) {
        return ((GDTATInterstitialListener)outer).adapter;
    }

    public static GDTATInterstitialListener getOuter(Object confirmListener) {
        return ((GDTATInterstitialConfirmListener)confirmListener).outer;
    }

    public static CustomInterstitialEventListener getConfirmListener(Object adapter) {
        return GDTATInterstitialAdapter.getEventListener((GDTATInterstitialAdapter)adapter);
    }

    /**
     * The confirm info must be an ATNetworkConfirmInfo, as GDTDownloadFirmInfo is here, or the
     * cast throws ClassCastException.
     */
    public static void notifyDownloadConfirm(Object listener, Object context, Object confirmInfo) {
        ((CustomInterstitialEventListener)listener).onDownloadConfirm((Context)context, (ATNetworkConfirmInfo)confirmInfo);
    }
}
