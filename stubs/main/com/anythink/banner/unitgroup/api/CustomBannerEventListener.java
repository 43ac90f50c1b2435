/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how a banner adapter reports
 * its ad's events to the host.
 */
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();

    void onDeeplinkCallback(boolean success);
}
