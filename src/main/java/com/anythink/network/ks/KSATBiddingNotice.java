/*
 * Tells the SDK ad behind a client-side bid how the auction ended: a won bid sets the winning price
 * on the ad, a lost one reports the ad as not shown. The price is in RMB cents.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public class KSATBiddingNotice implements ATBiddingNotice {
    /**
     * The status a lost ad is reported with.
     */
    private static final int STATUS_LOST = 2;

    /**
     * The SDK ad whose price was bid: a KsNativeAd, KsFeedAd, KsDrawAd, KsInterstitialAd,
     * KsFullScreenVideoAd or KsSplashScreenAd.
     */
    Object ad;

    KSATBiddingNotice(Object ad) {
        this.ad = ad;
    }

    @Override
    public void notifyBidWin(double price) {
        int ecpm = (int) price;
        if (ad instanceof KsNativeAd) {
            KuaishouAdapterHelper.setBidEcpm(ad, ecpm);
        } else if (ad instanceof KsDrawAd) {
            SdkBridgeUtils.setDrawBidEcpm(ad, ecpm);
        } else if (ad instanceof KsFullScreenVideoAd) {
            SdkBridgeUtils.setFullScreenBidEcpm(ad, ecpm);
        } else if (ad instanceof KsFeedAd) {
            ((KsFeedAd) ad).setBidEcpm(ecpm);
        } else if (ad instanceof KsInterstitialAd) {
            ((KsInterstitialAd) ad).setBidEcpm(ecpm);
        } else if (ad instanceof KsSplashScreenAd) {
            ((KsSplashScreenAd) ad).setBidEcpm(ecpm);
        }
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra) {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        if (ad instanceof KsNativeAd) {
            SdkBridgeUtils.reportExposureFailed(ad, STATUS_LOST, reason);
        } else if (ad instanceof KsDrawAd) {
            ((KsDrawAd) ad).reportAdExposureFailed(STATUS_LOST, reason);
        } else if (ad instanceof KsFullScreenVideoAd) {
            ((KsFullScreenVideoAd) ad).reportAdExposureFailed(STATUS_LOST, reason);
        } else if (ad instanceof KsFeedAd) {
            ((KsFeedAd) ad).reportAdExposureFailed(STATUS_LOST, reason);
        } else if (ad instanceof KsInterstitialAd) {
            ((KsInterstitialAd) ad).reportAdExposureFailed(STATUS_LOST, reason);
        } else if (ad instanceof KsSplashScreenAd) {
            ((KsSplashScreenAd) ad).reportAdExposureFailed(STATUS_LOST, reason);
        }
    }

    @Override
    public void notifyBidDisplay(boolean isWinner, double displayPrice) {
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }
}
