/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the app details a native ad
 * carries: the name of the app it promotes, its version, developer and privacy page. The
 * stand-in's ads carry plain placeholder details.
 */
package com.bytedance.sdk.openadsdk;

public class ComplianceInfo {

    private final String appName;
    private final String appVersion;
    private final String developerName;
    private final String privacyUrl;

    ComplianceInfo(String appName, String appVersion, String developerName, String privacyUrl) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
