/*
 * Relays download callbacks from the Toutiao SDK to the interstitial adapter's download listener,
 * turning each SDK event into the matching CustomAdapterDownloadListener call. The started flag
 * lives on the adapter and is read and set through its static helpers. It therefore persists
 * across callbacks and decides whether progress is reported as a start or an update. The listener
 * is fetched anew on every callback, so one that is set or replaced later still receives events.
 */
package com.anythink.network.toutiao;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATEventInterface;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Forwards the app download events of a Toutiao interstitial ad to the adapter's download listener.
 */
final class AppDownloadListener implements TTAppDownloadListener {
    /**
     * Adapter whose started flag and download listener every callback reads; fixed at
     * construction.
     */
    final TTATInterstitialAdapter adapter;

    AppDownloadListener(TTATInterstitialAdapter interstitialAdapter) {
        adapter = interstitialAdapter;
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The flag is never cleared here, so after the first progress report every later active
        // callback goes out as an update, including one that follows a pause or failure.
        if (!TTATInterstitialAdapter.isDownloadStarted(adapter)) {
            // The first progress callback is reported as the start of the download.
            TTATInterstitialAdapter.markDownloadStarted(adapter);
            ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
            // A null listener, or one of any other ATEventInterface type, gets no event at all.
            if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
                ((CustomAdapterDownloadListener) eventListener).onDownloadStart(totalBytes, currBytes, fileName, appName);
            }
        } else {
            ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
            if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
                ((CustomAdapterDownloadListener) eventListener).onDownloadUpdate(totalBytes, currBytes, fileName, appName);
            }
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Fail, finish, pause and install pass their arguments through unchanged and do not touch
        // the started flag.
        ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
        if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
            ((CustomAdapterDownloadListener) eventListener).onDownloadFail(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
        if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
            ((CustomAdapterDownloadListener) eventListener).onDownloadFinish(totalBytes, fileName, appName);
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
        if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
            ((CustomAdapterDownloadListener) eventListener).onDownloadPause(totalBytes, currBytes, fileName, appName);
        }
    }

    /**
     * The idle state is not forwarded to the listener.
     */
    @Override
    public final void onIdle() {
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        ATEventInterface eventListener = TTATInterstitialAdapter.getDownloadListener(adapter);
        if (eventListener != null && eventListener instanceof CustomAdapterDownloadListener) {
            ((CustomAdapterDownloadListener) eventListener).onInstalled(fileName, appName);
        }
    }
}
