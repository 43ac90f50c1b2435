/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the app details a native ad
 * carries. The stand-in's ads carry plain placeholder details.
 */
package com.bytedance.sdk.openadsdk;

public class ComplianceInfo {

    private final String appVersion;
    private final String developerName;

    ComplianceInfo(String appVersion, String developerName) {
        this.appVersion = appVersion;
        this.developerName = developerName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }
}
