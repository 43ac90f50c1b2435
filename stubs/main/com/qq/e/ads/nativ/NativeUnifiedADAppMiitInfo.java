/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the published details of
 * the app a native ad promotes. The stand-in promotes no real app: the name and the privacy link
 * are made from the position id, the permissions link is empty.
 */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {

    private final String appName;
    private final String privacyLink;

    NativeUnifiedADAppMiitInfo(String posId) {
        appName = "App " + posId;
        privacyLink = "https://app.example/" + posId + "/privacy";
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return "Publisher";
    }

    public String getVersionName() {
        return "1.0";
    }

    public long getPackageSizeBytes() {
        return 0L;
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreement() {
        return privacyLink;
    }
}
