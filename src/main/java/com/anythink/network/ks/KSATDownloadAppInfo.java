/*
 * The details of the app a native ad downloads, as the SDK ad gives them, which the mediation SDK
 * reads through the getters.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsNativeAd;

public class KSATDownloadAppInfo extends ATAdAppInfo {
    /**
     * Public and not final, so besides the constructor any caller holding this object can
     * overwrite them.
     */
    public String appName;
    public String appVersion;
    public String apppermissionLink;
    public String publisher;
    public String appDownloadCount;
    public String appPackageName;
    public String appPrivacyLink;

    /**
     * Reads each detail from the SDK ad once, some straight from the ad and some through helper
     * classes, so the fields hold the values given at construction rather than following later
     * changes to the ad.
     */
    public KSATDownloadAppInfo(KsNativeAd ad) {
        appName = OnlineApiHelper.getTitle(ad);
        appVersion = ad.getAppVersion();
        apppermissionLink = ad.getAppPermissionInfoUrl();
        publisher = AdApiHelper.getCorporationName(ad);
        appDownloadCount = ad.getAppDownloadCount();
        appPackageName = SdkCallAdapter.getAppPackageName(ad);
        appPrivacyLink = KsAdHelper.getAppPrivacyUrl(ad);
    }

    /**
     * Six of the seven getters pass this object to a helper class and return whatever that helper
     * gives back.
     */
    public String getAppName() {
        return AdApiBridge.appName(this);
    }

    public String getAppVersion() {
        return AdApiHelper.getAppVersion(this);
    }

    public String getAppPermissionUrl() {
        return SdkBridgeUtils.getKsPermissionLink(this);
    }

    public String getPublisher() {
        return SdkBridgeUtils.getPublisher(this);
    }

    public String getAppDownloadCount() {
        return KsAdHelper.getAppDownloadCount(this);
    }

    public String getAppPackageName() {
        return KsAdHelper.getAppPackageName(this);
    }

    /**
     * Unlike the other getters, this reads its field directly, so it returns the constructor's
     * value or any later assignment to appPrivacyLink.
     */
    public String getAppPrivacyUrl() {
        return appPrivacyLink;
    }
}
