/*
 * Relays app-download events from a TTAppDownloadListener to the download listener of a
 * TTATNativeExpressAd, and only when that listener is a CustomAdapterDownloadListener. Each
 * callback looks the listener up again through TTATNativeExpressAd.getDownloadListener instead of
 * caching it, so it uses whichever listener the ad holds at that moment. The only state is the
 * ad's downloadStarted flag, which onDownloadActive uses to split the first active event from
 * later ones. The other events are passed straight through, in whatever order the SDK delivers
 * them.
 */
package com.anythink.network.toutiao;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATEventInterface;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

final class TTATNativeExpressDownloadListener implements TTAppDownloadListener {
    /**
     * The owning ad, whose downloadStarted flag and download listener every callback reads.
     */
    final TTATNativeExpressAd nativeExpressAd;

    TTATNativeExpressDownloadListener(TTATNativeExpressAd nativeExpressAd) {
        this.nativeExpressAd = nativeExpressAd;
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The first active callback reports the start, later ones report progress.
        if (!this.nativeExpressAd.downloadStarted) {
            TTATNativeExpressAd ad = this.nativeExpressAd;
            // The flag is set before the listener is checked, so if no listener is attached at the
            // first event, a listener attached later never receives onDownloadStart and only gets
            // updates.
            ad.downloadStarted = true;
            ATEventInterface listener = TTATNativeExpressAd.getDownloadListener(ad);
            // Listeners of any other ATEventInterface type get no download events; the instanceof
            // test also rejects null.
            if (listener != null && TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener) {
                ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                        .onDownloadStart(totalBytes, currBytes, fileName, appName);
            }
            // Returning here means the first active event produces one start call and no update.
            return;
        }
        ATEventInterface listener = TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd);
        if (listener != null && TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener) {
            ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                    .onDownloadUpdate(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Same guard as the other callbacks: with no listener or a non-custom one, the event is
        // dropped.
        if (TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) == null
                || !(TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener)) {
            return;
        }
        ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                .onDownloadFail(totalBytes, currBytes, fileName, appName);
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) == null
                || !(TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener)) {
            return;
        }
        ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                .onDownloadFinish(totalBytes, fileName, appName);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) == null
                || !(TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener)) {
            return;
        }
        ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                .onDownloadPause(totalBytes, currBytes, fileName, appName);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        if (TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) == null
                || !(TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd) instanceof CustomAdapterDownloadListener)) {
            return;
        }
        ((CustomAdapterDownloadListener) TTATNativeExpressAd.getDownloadListener(this.nativeExpressAd))
                .onInstalled(fileName, appName);
    }
}
