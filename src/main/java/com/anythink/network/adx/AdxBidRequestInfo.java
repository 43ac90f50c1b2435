/*
 * The bid request data of an adx ad, as far as the helpers that hand it a format's data
 * (AdApiHelper.fillInterstitial, SdkCallAdapter.fillBannerData,
 * KuaishouAdapterHelper.fillSplashData) name it; no job of the code builds or sends one.
 */
package com.anythink.network.adx;

import java.util.Map;

public class AdxBidRequestInfo {

    public void fillBannerData(Map<String, Object> data) {
    }

    public void fillInterstitial(Map<String, Object> data) {
    }

    public void fillSplashData() {
    }
}
