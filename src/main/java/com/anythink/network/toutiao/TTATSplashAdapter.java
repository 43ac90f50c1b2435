/*
 * Splash adapter. loadCustomNetworkAd reads the slot id (under the key TTATRequestInfo writes it) and the load timeout in ms
 * ("timeout"), starts the SDK and then loads the splash through TTATSplashLoadTask (or, in a
 * mixed-format slot, a native ad through TTATAdapter). show puts the splash in the container;
 * its show, click and close come to the listener here, app downloads to
 * TTATSplashDownloadListener and the splash eye (the small view left after the splash closes)
 * through TTATSplashClickEyeListener, which makes the TTATSplashEyeAd.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATInitMediation;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

/**
 * Loads a CSJ splash ad for the mediation layer and shows it in a given container.
 * loadCustomNetworkAd stores the slot id and a load timeout, which is 5000 when the server map has
 * no "timeout", and then starts SDK initialization with a SplashInitCallback. startLoad builds a
 * slot from the slot id and both maps and runs a TTATSplashLoadTask. TTATSplashLoadListener fills
 * splashAd and extras once a render succeeds, and the static accessors let the listener classes
 * reach this adapter's fields. show wires the ad's listeners, records its view and then displays
 * it.
 */
public class TTATSplashAdapter extends CustomSplashAdapter {

    String slotId;
    int timeout;
    CSJSplashAd splashAd;
    View splashView;
    /**
     * Set by the click-eye ready callback; a click-eye close is forwarded only when this flag is
     * set and splashEyeAd is non-null.
     */
    boolean clickEyeReady;
    TTATSplashEyeAd splashEyeAd;
    /**
     * TTATSplashLoadListener fills this from the rendered ad's extra info, creating a HashMap when
     * it is null, and passes it to handleBidding.
     */
    Map extras;
    /** Set when the load answers a bid. */
    boolean ready;
    boolean downloadStarted;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, TTATRequestInfo.slotIdKey());
        timeout = ATInitMediation.getIntFromMap(serverExtra, "timeout", 5000);
        TTATInitManager.getInstance().initSDK(context, serverExtra, new SplashInitCallback(this, context, serverExtra, localExtra));
    }

    void startLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        TTATCustomAdSlotBuilder builder = new TTATCustomAdSlotBuilder(slotId, serverExtra, localExtra);
        new TTATSplashLoadTask(this, builder, SdkCallAdapter.createAdNative(KsAdHelper.getAdManager(), context)).run();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Only the flag is stored here; after a render succeeds, TTATSplashLoadListener reads it
        // and sends the ad to TTATInitManager.handleBidding with mBiddingListener instead of
        // reporting a cache load.
        ready = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public boolean isAdReady() {
        // splashAd is written only by onSplashRenderSuccess and cleared by destory, so an ad that
        // has loaded but not yet rendered does not count as ready.
        return splashAd != null;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAd == null) {
            return;
        }
        KuaishouAdapterHelper.setSplashAdListener(splashAd, new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShow();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // The splash eye is offered as the splash closes.
                KuaishouAdapterHelper.startClickEye(ad);
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }
        });
        SdkBridgeUtils.setSplashDownloadListener(splashAd, new TTATSplashDownloadListener(this));
        splashAd.setSplashClickEyeListener(new TTATSplashClickEyeListener(this));
        // Kept for TTATSplashClickEyeListener, which hands it to the eye ad; TTATSplashEyeAd then
        // places the eye in this view's parent when it has one.
        splashView = splashAd.getSplashView();
        splashAd.showSplashView(container);
    }

    @Override
    public CustomSplashEyeAd getSplashEyeAd() {
        // This stays null until the click-eye ready callback creates the eye ad.
        return splashEyeAd;
    }

    static int getTimeout(TTATSplashAdapter adapter) {
        return adapter.timeout;
    }

    static ATCustomLoadListener loadListenerOf(TTATSplashAdapter adapter) {
        return adapter.mLoadListener;
    }

    static Map extraMapOf(TTATSplashAdapter adapter) {
        return adapter.extras;
    }

    static CustomSplashEventListener getEventListener(TTATSplashAdapter adapter) {
        return adapter.mImpressListener;
    }

    static ATEventInterface getDownloadListener(TTATSplashAdapter adapter) {
        return adapter.mDownloadListener;
    }

    static boolean isDownloadStarted(TTATSplashAdapter adapter) {
        return adapter.downloadStarted;
    }

    static boolean markDownloadStarted(TTATSplashAdapter adapter) {
        // This always returns true, the value just stored.
        return adapter.downloadStarted = true;
    }

    @Override
    public void destory() {
        // Clearing these fields makes isAdReady false and getSplashEyeAd return null.
        splashAd = null;
        splashView = null;
        splashEyeAd = null;
    }

    @Override
    public String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return TTATInitManager.getInstance().getNetworkVersion();
    }
}
