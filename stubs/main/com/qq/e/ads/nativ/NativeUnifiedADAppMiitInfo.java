/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the published details of
 * the app a native ad promotes. The stand-in promotes no real app: the name is made from the
 * position id and the links are empty.
 */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {

    private final String appName;

    NativeUnifiedADAppMiitInfo(String posId) {
        appName = "App " + posId;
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
        return "";
    }
}
