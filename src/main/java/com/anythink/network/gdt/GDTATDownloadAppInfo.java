/*
 * The published details of the app a native ad promotes, which the mediation SDK reads through the
 * getters to show them.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;

public class GDTATDownloadAppInfo extends ATAdAppInfo {
    public String appName;
    public String publisher;
    public long appSize;
    public String apppermissionLink;
    public String appVersion;
    public String appPrivacyLink;

    /**
     * Each of the six public fields is filled once here from the info object through its own
     * helper call, and the constructor never reads localExtras or other state.
     */
    public GDTATDownloadAppInfo(NativeUnifiedADAppMiitInfo info) {
        appName = SdkBridgeUtils.getMiitAppName(info);
        publisher = KsAdHelper.getAuthorName(info);
        appSize = AdApiHelper.getPackageSize(info);
        apppermissionLink = SdkCallAdapter.getPermissionsUrl(info);
        appVersion = SdkCallAdapter.getVersionName(info);
        appPrivacyLink = AdApiBridge.getPrivacyAgreement(info);
    }

    /**
     * This getter and the next three pass this instance to a helper instead of reading their field
     * directly.
     */
    public String getAppName() {
        return SdkBridgeUtils.getAppNameGdt(this);
    }

    public String getPublisher() {
        return SdkCallAdapter.getPublisher(this);
    }

    public long getAppSize() {
        return AdApiBridge.appSize(this);
    }

    public String getAppPermissionUrl() {
        return KuaishouAdapterHelper.getApkPermissionLink(this);
    }

    /**
     * Only this getter and getAppPrivacyUrl return their fields directly, so any later write to
     * these public fields shows up here.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPrivacyUrl() {
        return appPrivacyLink;
    }
}
