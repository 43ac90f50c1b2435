/*
 * Interstitial adapter. loadCustomNetworkAd reads the slot id (under the key TTATRequestInfo
 * writes it), the screen orientation (under the key KSBidRequestInfo reads it) and the kind of ad
 * ("interstitial_type": "1" an interaction ad, otherwise a full-screen video), starts the SDK and then loads: a full-screen video through
 * TTATFullScreenLoadTask with a FullScreenAdListener, or an interaction ad with
 * TTATInteractionLoadListener. show attaches the show listener (FullScreenAdListener or
 * TTATInteractionAdListener) and the download listener, then shows the ad.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATInitMediation;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.ks.KSBidRequestInfo;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.util.Map;

public class TTATInterstitialAdapter extends CustomInterstitialAdapter {

    TTInteractionAd interactionAd;
    TTFullScreenVideoAd fullScreenAd;
    /** The loaded ad's media extra info, for bidding. */
    Map adExtras;
    boolean isBidding;
    boolean isInteraction;
    String slotId;
    /** The screen orientation of the full-screen video. */
    int slotIndex;
    TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener;
    boolean downloadStarted;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The slot id must be set before initSDK below, because the init callback's startLoad and
        // getNetworkPlacementId both read it from this field.
        slotId = ATInitMediation.getStringFromMap(serverExtra, TTATRequestInfo.slotIdKey());
        // A missing orientation entry leaves slotIndex at 0.
        slotIndex = ATInitMediation.getIntFromMap(serverExtra, DirectlyHelper.decodeString(KSBidRequestInfo.getShorts(), 64, 11, 960), 0);
        // A missing "interstitial_type" entry also fails this test, so it selects the full-screen
        // video.
        isInteraction = "1".equals(ATInitMediation.getStringFromMap(serverExtra, "interstitial_type"));
        // Loading goes no further here; it resumes in the init callback, which passes the same two
        // maps on to startLoad.
        TTATInitManager.getInstance().initSDK(context, serverExtra, new TTATInterstitialAdapterInitCallback(this, context, serverExtra, localExtra));
    }

    /**
     * This is static and takes the adapter as a parameter, so the init callback can call it.
     * isInteraction and slotId must already be set by loadCustomNetworkAd.
     */
    static void startLoad(TTATInterstitialAdapter adapter, Context context, Map extras, Map settings) {
        if (adapter.isInteraction) {
            TTATCustomAdSlotBuilder builder = new TTATCustomAdSlotBuilder(adapter.slotId, extras, settings);
            // Each interaction request asks the SDK for one ad.
            AdSlotBuilderUtil.setAdCount(builder, 1);
            SdkCallAdapter.createAdNative(KsAdHelper.getAdManager(), context).loadInteractionAd(AdSlotBuilderUtil.build(builder), new TTATInteractionLoadListener(adapter));
            return;
        }
        // The listener is stored on the adapter before run(), so it is in place when the
        // full-screen load starts.
        adapter.fullScreenVideoAdListener = new FullScreenAdListener(adapter);
        new TTATFullScreenLoadTask(adapter, context, extras, settings).run();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The flag is set before loading, so TTATInteractionLoadListener sends the loaded ad to
        // the init manager's bidding path instead of the load listener.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        // This returns at once, before the ad has loaded; the bid result arrives later through the
        // listeners.
        return true;
    }

    @Override
    public boolean isAdReady() {
        // The adapter is ready once either load path has stored its ad; destory clears both, which
        // makes this false again.
        return fullScreenAd != null || interactionAd != null;
    }

    @Override
    public void show(Activity activity) {
        // The full-screen video is checked first, so if both ads were set, only the full-screen
        // video would be shown.
        if (fullScreenAd != null) {
            // Fresh show and download listeners are attached just before each show, so events from
            // this show reach the current adapter.
            KuaishouAdapterHelper.setTtFullScreenListener(fullScreenAd, new FullScreenAdListener(this));
            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenAd.showFullScreenVideoAd(activity);
        } else if (interactionAd != null) {
            interactionAd.setAdInteractionListener(new TTATInteractionAdListener(this));
            KsAdHelper.setInteractionDownloadListener(interactionAd, new AppDownloadListener(this));
            KuaishouAdapterHelper.showInteractionAd(interactionAd, activity);
        }
    }

    /**
     * The static accessors below let the listener classes in this package read and set the
     * adapter's fields and the base class's listeners.
     */
    static TTInteractionAd getInteractionAd(TTATInterstitialAdapter adapter) {
        return adapter.interactionAd;
    }

    static TTFullScreenVideoAd getAd(TTATInterstitialAdapter adapter) {
        return adapter.fullScreenAd;
    }

    static Map getAdExtras(TTATInterstitialAdapter adapter) {
        return adapter.adExtras;
    }

    static ATCustomLoadListener getLoadListener(TTATInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    static CustomInterstitialEventListener getEventListener(TTATInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    static ATEventInterface getDownloadListener(TTATInterstitialAdapter adapter) {
        return adapter.mDownloadListener;
    }

    static boolean isDownloadStarted(TTATInterstitialAdapter adapter) {
        return adapter.downloadStarted;
    }

    static boolean markDownloadStarted(TTATInterstitialAdapter adapter) {
        // The value of the assignment is returned, so this always returns true.
        return adapter.downloadStarted = true;
    }

    /** Told of a skipped video; nothing is kept of it. */
    static int onSkippedVideo(TTATInterstitialAdapter adapter) {
        // The skip is ignored and 0 is always returned.
        return 0;
    }

    @Override
    public void destory() {
        // Only the ads and the full-screen listener are dropped; slotId, adExtras and the flags
        // keep their values.
        fullScreenAd = null;
        interactionAd = null;
        fullScreenVideoAdListener = null;
    }

    @Override
    public String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        // This is null until loadCustomNetworkAd has read the slot id.
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return TTATInitManager.getInstance().getNetworkVersion();
    }
}
