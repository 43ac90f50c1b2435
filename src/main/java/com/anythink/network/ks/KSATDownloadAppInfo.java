/*
 * The details of the app a native ad downloads, as the SDK ad gives them.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdAppInfo;
import com.kwad.sdk.api.KsNativeAd;

public class KSATDownloadAppInfo extends ATAdAppInfo {
    public String appName;
    public String appVersion;
    public String apppermissionLink;
    public String publisher;
    public String appDownloadCount;
    public String appPackageName;

    public KSATDownloadAppInfo(KsNativeAd ad) {
        appName = ad.getAppName();
        appVersion = ad.getAppVersion();
        apppermissionLink = ad.getAppPermissionInfoUrl();
        publisher = ad.getCorporationName();
        appDownloadCount = ad.getAppDownloadCount();
        appPackageName = ad.getAppPackageName();
    }
}
