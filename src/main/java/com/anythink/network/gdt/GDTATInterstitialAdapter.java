/*
 * Interstitial adapter of the GDT network. loadCustomNetworkAd reads the slot from serverExtras and
 * starts the SDK through GDTATInitManager with GDTATInterstitialAdapter$2, which either loads a
 * native ad in this slot (mixed format type 0) or calls startLoadAd: a UnifiedInterstitialAD whose
 * events GDTATInterstitialAdapter$1 forwards. show puts it on the activity. startBiddingRequest
 * loads the same way with the bidding flag set.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class GDTATInterstitialAdapter extends CustomInterstitialAdapter {
    public static String TAG = GDTATInterstitialAdapter.class.getSimpleName();

    UnifiedInterstitialAD interstitialAD;
    /**
     * Set by the bidding entry: the loaded ad is reported as a bid.
     */
    boolean isBiddingRequest;
    String slotId;

    static CustomInterstitialEventListener getEventListener(GDTATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    static void startLoadAd(GDTATInterstitialAdapter adapter, Context context, Map serverExtra, Map localExtra) {
        adapter.startLoad(context);
    }

    private void startLoad(Context context) {
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "context is not an Activity");
            return;
        }
        interstitialAD = new UnifiedInterstitialAD((Activity) context, slotId, new GDTATInterstitialAdapter$1(this));
        interstitialAD.loadAD();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        GDTATInitManager.getInstance().initSDK(context, serverExtra, new GDTATInterstitialAdapter$2(this, context, serverExtra, localExtra));
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBiddingRequest = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public boolean isAdReady() {
        return interstitialAD != null && interstitialAD.isValid();
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAD != null) {
            interstitialAD.show(activity);
        }
    }

    @Override
    public void destory() {
        interstitialAD = null;
    }

    @Override
    public String getNetworkName() {
        return GDTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return GDTATInitManager.getInstance().getNetworkVersion();
    }
}
