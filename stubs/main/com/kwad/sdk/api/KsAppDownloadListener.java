/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the app-download listener
 * that KsNativeAd.setDownloadListener keeps. No download is run here, so it has no calls.
 */
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
}
