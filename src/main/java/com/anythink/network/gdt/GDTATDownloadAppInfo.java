/*
 * The published details of the app a native ad promotes, as the mediation SDK shows them.
 */
package com.anythink.network.gdt;

import com.anythink.core.api.ATAdAppInfo;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;

public class GDTATDownloadAppInfo extends ATAdAppInfo {
    public String appName;
    public String publisher;
    public long appSize;
    public String apppermissionLink;

    public GDTATDownloadAppInfo(NativeUnifiedADAppMiitInfo info) {
        appName = info.getAppName();
        publisher = info.getAuthorName();
        appSize = info.getPackageSizeBytes();
        apppermissionLink = info.getPermissionsUrl();
    }
}
