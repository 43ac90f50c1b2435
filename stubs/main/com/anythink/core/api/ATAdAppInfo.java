/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the app behind a download ad,
 * which the SDK reads through these getters; each network's app info overrides those it has.
 */
package com.anythink.core.api;

public class ATAdAppInfo {

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public long getAppSize() {
        return 0;
    }

    public String getPublisher() {
        return null;
    }

    public String getAppPackageName() {
        return null;
    }

    public String getAppDownloadCount() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }

    public String getAppPermissionUrl() {
        return null;
    }
}
