/*
 * The details of the app a native ad downloads, as the SDK ad gives them.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsNativeAd;

public class KSATDownloadAppInfo extends ATAdAppInfo {
    public String appName;
    public String appVersion;
    public String apppermissionLink;
    public String publisher;
    public String appDownloadCount;
    public String appPackageName;

    public KSATDownloadAppInfo(KsNativeAd ad) {
        appName = OnlineApiHelper.getTitle(ad);
        appVersion = ad.getAppVersion();
        apppermissionLink = ad.getAppPermissionInfoUrl();
        publisher = AdApiHelper.getCorporationName(ad);
        appDownloadCount = ad.getAppDownloadCount();
        appPackageName = SdkCallAdapter.getAppPackageName(ad);
    }
}
