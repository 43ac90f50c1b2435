/*
 * The app details of a native ad that downloads an app, as the SDK ad gives them.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATAdAppInfo;
import com.bytedance.sdk.openadsdk.ComplianceInfo;

public class TTATDownloadAppInfo extends ATAdAppInfo {

    public String appName;
    public String appVersion;
    public long appSize;
    public String appPrivacyLink;

    TTATDownloadAppInfo(ComplianceInfo info) {
        appVersion = info.getAppVersion();
    }
}
