/*
 * The app details of a native ad that downloads an app, as the SDK ad gives them: the app's name,
 * version, size (bytes) and privacy page, which the mediation SDK reads through the getters.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.bytedance.sdk.openadsdk.ComplianceInfo;

public class TTATDownloadAppInfo extends ATAdAppInfo {

    public String appName;
    public String appVersion;
    public long appSize;
    public String appPrivacyLink;

    TTATDownloadAppInfo(ComplianceInfo info, long appSize) {
        appName = info.getAppName();
        appVersion = KsAdHelper.getAppVersion(info);
        this.appSize = appSize;
        appPrivacyLink = info.getPrivacyUrl();
    }

    public String getAppName() {
        return SdkBridgeUtils.getAppName(this);
    }

    public String getAppVersion() {
        return AdApiHelper.getTtAppVersion(this);
    }

    public long getAppSize() {
        return SdkBridgeUtils.getAppSize(this);
    }

    public String getAppPrivacyUrl() {
        return SdkBridgeUtils.getAppPrivacyLink(this);
    }
}
