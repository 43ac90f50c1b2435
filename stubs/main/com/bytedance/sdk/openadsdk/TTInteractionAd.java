/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an interstitial
 * (interaction) ad. It shows in the SDK's own window, which the app does not reach, and there the
 * user clicks it once. Showing it reports, on the main looper, the show and the click (which
 * downloads the ad's app), then the dismiss after AD_DURATION_MS. This older format is not sold by
 * bidding: its media extra info has no price.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTInteractionAd extends StandInAd {

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();
    }

    TTInteractionAd(AdSlot slot) {
        super(slot);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = super.getMediaExtraInfo();
        info.remove(PRICE_KEY);
        return info;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        final AdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        mainHandler.post(() -> {
            shown.onAdShow();
            shown.onAdClicked();
            download();
        });
        mainHandler.postDelayed(shown::onAdDismiss, AD_DURATION_MS);
    }
}
