/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) interstitial entry points.
 */
package com.anythink.interstitial.api;

public class ATInterstitial {

    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
