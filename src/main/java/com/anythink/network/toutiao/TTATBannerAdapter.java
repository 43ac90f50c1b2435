/*
 * Banner adapter. loadCustomNetworkAd reads the slot id (under the key TTATRequestInfo writes it), starts the SDK and then runs
 * TTATBannerLoadTask, which loads one express banner (TTATBannerLoadListener); the rendered view is
 * the banner view. Show, click and render come through TTATBannerInteractionListener, the dislike dialog
 * through TTATBannerDislikeCallback and app downloads through TTATBannerDownloadListener.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATInitMediation;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

/**
 * Holds the loaded express ad, its rendered view and the flags that the listener classes read and
 * write; the static accessors below give those listeners access to these fields and to the
 * listeners this class does not declare itself.
 */
public class TTATBannerAdapter extends CustomBannerAdapter {

    TTNativeExpressAd nativeAd;
    View bannerView;
    Context context;
    /**
     * Set once the first show is reported and cleared on each successful render, so each render
     * reports at most one show.
     */
    boolean isShown;
    /**
     * Set only by startBiddingRequest and never cleared here; it decides whether a render success
     * goes to bidding or is reported as a cache load.
     */
    boolean isBidding;
    /**
     * Stays null until a render finds media extra info, so readers must allow for null.
     */
    Map extraMap;
    String slotKey;
    TTAdNative.NativeExpressAdListener listener;
    int bannerWidth;
    int bannerHeight;
    /**
     * Never reset in this class, not even by destory, so once a download starts, later progress on
     * this adapter is reported as updates.
     */
    boolean downloadStarted;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        this.context = context;
        // Read before SDK init starts, so getNetworkPlacementId returns the id however init turns
        // out.
        slotKey = ATInitMediation.getStringFromMap(serverExtra, TTATRequestInfo.slotIdKey());
        // Loading goes on in the init callback, which is given this adapter and both maps.
        TTATInitManager.getInstance().initSDK(context, serverExtra, new TTATBannerAdapterInitCallback(this, context, serverExtra, localExtra));
    }

    void startBannerLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Assigned before the task starts; run is called directly on this thread, so the listener
        // is already in place while the task runs.
        listener = new TTATBannerLoadListener(this);
        new TTATBannerLoadTask(this, serverExtra, localExtra, context).run();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Must be set before loading, because the render success path reads it to choose bidding
        // over a cache load.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public View getBannerView() {
        // Null until a render succeeds, and null again after destory.
        return bannerView;
    }

    /** Listens to the loaded ad, before it renders. */
    static void setAdListeners(TTATBannerAdapter adapter) {
        AdApiHelper.setExpressListener(adapter.nativeAd, new TTATBannerInteractionListener(adapter));
        AdApiBridge.setDownloadListener(adapter.nativeAd, new TTATBannerDownloadListener(adapter));
    }

    /** Gives the shown ad its dislike dialog over the activity. */
    static void bindDislike(TTATBannerAdapter adapter, Activity activity, TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTATBannerDislikeCallback(adapter));
    }

    static TTNativeExpressAd getExpressAd(TTATBannerAdapter adapter) {
        return adapter.nativeAd;
    }

    static Map getExtraMap(TTATBannerAdapter adapter) {
        return adapter.extraMap;
    }

    static ATCustomLoadListener getLoadListener(TTATBannerAdapter adapter) {
        return adapter.mLoadListener;
    }

    static CustomBannerEventListener getBannerEventListener(TTATBannerAdapter adapter) {
        return adapter.mImpressionEventListener;
    }

    static ATEventInterface getAdEventInterface(TTATBannerAdapter adapter) {
        return adapter.mDownloadListener;
    }

    static String getLogTag(TTATBannerAdapter adapter) {
        return adapter.getClass().getSimpleName();
    }

    static boolean hasDownloadStarted(TTATBannerAdapter adapter) {
        return adapter.downloadStarted;
    }

    static boolean markDownloadStarted(TTATBannerAdapter adapter) {
        // The assignment expression always yields true.
        return adapter.downloadStarted = true;
    }

    @Override
    public void destory() {
        // The null check lets destory run before any load or a second time without error; clearing
        // both fields drops the adapter's hold on the ad and its view.
        if (nativeAd != null) {
            KuaishouAdapterHelper.destroyExpressAd(nativeAd);
            nativeAd = null;
        }
        bannerView = null;
    }

    @Override
    public String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotKey;
    }

    @Override
    public String getNetworkSDKVersion() {
        return TTATInitManager.getInstance().getNetworkVersion();
    }
}
