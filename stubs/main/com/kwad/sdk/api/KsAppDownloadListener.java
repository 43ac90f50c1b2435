/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): progress of the app
 * download that a clicked download ad starts (see KsNativeAd), in the order the SDK runs it.
 */
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onDownloadStarted(long totalBytes, String fileName, String appName);

    void onProgressUpdate(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
