/*
 * Receives the full-screen video ad callbacks from the Pangle (`TTAdNative`) SDK and passes each
 * outcome to a `TTATInterstitialAdapter`. Every read or write of adapter state goes through a
 * static accessor that first gets a probe value from a helper class and acts only if that value
 * meets its own sign test. A load error becomes a load failure, and a loaded ad becomes a
 * data-loaded notice. A cached ad is stored on the adapter and its extra map is merged into the
 * adapter's local map. The ad then goes either to bidding through the init manager or to a
 * cache-loaded notice on the load listener.
 *
 * The same class also receives the shown ad's callbacks (show, bar click, close, video complete,
 * skip) and passes each one on to the interstitial event listener that belongs to the adapter.
 * On show, the ad is first registered with TTATInitManager under the tracking identifier, and only
 * then are show and video start reported, in that order. A skip is handed straight to the adapter
 * without any listener check.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.e;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * The adapter that receives every callback; it is set once in the constructor and read through
     * `getAdapter`.
     */
    final TTATInterstitialAdapter adapter;


    FullScreenAdListener(TTATInterstitialAdapter interstitialAdapter) {
        adapter = interstitialAdapter;
    }

    // Each accessor below only acts when its probe value passes the check; otherwise it returns the default.
    public static Map setLocalMap(Object instance, Object value) {
        // The result of the assignment is returned, so the caller gets back the map it passed in.
        // Unlike most accessors here, this one acts only when the probe is strictly negative.
        int probe = SdkCallAdapter.probe();
        if (probe < 0) {
            return ((TTATInterstitialAdapter) instance).adExtras = (Map) value;
        }
        return null;
    }

    public static void notifyLoadFail(Object instance, Object arg1, Object arg2) {
        // The probe must be strictly positive for the failure to reach the adapter; otherwise the
        // callback is dropped.
        int probe = KuaishouAdapterHelper.probe();
        if (probe > 0) {
            ((TTATInterstitialAdapter) instance).notifyATLoadFail((String) arg1, (String) arg2);
        }
    }

    public static ATCustomLoadListener getCacheListener(Object instance) {
        // This one accepts a zero probe, but `getLoadListener` needs a strictly positive one,
        // although both return the same listener.
        int probe = DirectlyHelper.probe();
        if (probe >= 0) {
            return TTATInterstitialAdapter.getLoadListener((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static TTATInterstitialAdapter getAdapter(Object instance) {
        int probe = KuaishouAdapterHelper.probe();
        if (probe >= 0) {
            return ((FullScreenAdListener) instance).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object instance) {
        int probe = DirectlyHelper.probe();
        if (probe > 0) {
            return TTATInterstitialAdapter.getLoadListener((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static ATCustomLoadListener getCacheLoadListener(Object instance) {
        int probe = DirectlyHelper.probe();
        if (probe >= 0) {
            return TTATInterstitialAdapter.getLoadListener((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static TTFullScreenVideoAd getFullScreenAd(Object instance) {
        // If the probe is zero or negative this returns null, and `onFullScreenVideoCached` then
        // hands null to `extractMap` and to bidding.
        int probe = KsAdHelper.probe();
        if (probe > 0) {
            return TTATInterstitialAdapter.getAd((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static void notifyAdDataLoaded(Object instance) {
        int probe = AdApiHelper.probe();
        if (probe > 0) {
            ((ATCustomLoadListener) instance).onAdDataLoaded();
        }
    }

    public static Map getLocalMap(Object instance) {
        int probe = AdApiBridge.probe();
        if (probe >= 0) {
            return TTATInterstitialAdapter.getAdExtras((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static ATBiddingListener getBiddingListener(Object instance) {
        int probe = AdSlotBuilderUtil.probe();
        if (probe > 0) {
            return ((TTATInterstitialAdapter) instance).mBiddingListener;
        }
        return null;
    }

    /**
     * Forwards the local map, the ad and the bidding listener unchanged to
     * `TTATInitManager.handleBidding`.
     */
    public static void startBidding(Object instance, Object arg1, Object arg2, Object arg3) {
        int probe = AdApiHelper.probe();
        if (probe > 0) {
            ((TTATInitManager) instance).handleBidding((Map) arg1, (TTClientBidding) arg2, (ATBiddingListener) arg3);
        }
    }

    public static ATCustomLoadListener getLoadListenerOf(Object instance) {
        int probe = AdSlotBuilderUtil.probe();
        if (probe >= 0) {
            return TTATInterstitialAdapter.getLoadListener((TTATInterstitialAdapter) instance);
        }
        return null;
    }

    public static void notifyCacheLoaded(Object instance, Object arg1) {
        int probe = SdkCallAdapter.probe();
        // This acts only when the probe is zero or negative, the reverse of the neighbouring
        // accessors.
        if (probe <= 0) {
            ((ATCustomLoadListener) instance).onAdCacheLoaded((BaseAd[]) arg1);
        }
    }

    public static boolean hasFlag(Object instance) {
        int probe = DirectlyHelper.probe();
        if (probe > 0) {
            return ((TTATInterstitialAdapter) instance).isBidding;
        }
        return false;
    }

    public static TTFullScreenVideoAd setFullScreenAd(Object instance, Object value) {
        int probe = OnlineApiHelper.probe();
        if (probe >= 0) {
            return ((TTATInterstitialAdapter) instance).fullScreenAd = (TTFullScreenVideoAd) value;
        }
        return null;
    }


    @Override
    public final void onError(int code, String message) {
        TTATInterstitialAdapter interstitialAdapter = getAdapter(this);
        // The integer SDK code is turned into a string so it fits the adapter's two-string failure
        // signature.
        String errorMsg = SdkCallAdapter.codeToString(code);
        notifyLoadFail(interstitialAdapter, errorMsg, message);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        try {
            // The listener is looked up twice through two accessors with different probe tests, so
            // both tests must pass before `onAdDataLoaded` fires.
            if (getLoadListener(getAdapter(this)) != null) {
                notifyAdDataLoaded(getLoadListenerOf(getAdapter(this)));

            }
        } catch (Throwable e) {
        }
    }

    /**
     * The overload without the ad does nothing; all cache handling happens in the overload that
     * receives the ad.
     */
    @Override
    public final void onFullScreenVideoCached() {

    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // The ad is stored first because every step below reads it back from the adapter rather
        // than using the parameter.
        setFullScreenAd(getAdapter(this), ad);

        try {
            Map extMap = DirectlyHelper.extractMap(getFullScreenAd(getAdapter(this)));
            if (extMap != null) {
                Map localMap = getLocalMap(getAdapter(this));
                // The map is created lazily with a small initial size, and the getter is called
                // again afterwards so the merge targets whatever the adapter now holds.
                if (localMap == null) {
                    setLocalMap(getAdapter(this), new HashMap(3));
                }
                AdApiBridge.mergeMap(getLocalMap(getAdapter(this)), extMap);
            }
        } catch (Throwable e) {
        }


        // The adapter flag picks the path: if set, the ad goes to bidding and no cache-loaded
        // notice is sent.
        boolean bidding = hasFlag(getAdapter(this));
        if (bidding) {
            try {
                startBidding(DirectlyBuilderHelper.getInitManager(), getLocalMap(getAdapter(this)), getFullScreenAd(getAdapter(this)), getBiddingListener(getAdapter(this)));
            } catch (Throwable e) {
            }
            // Returning here keeps a bidding load from also reporting a plain cache load.
            return;
        }
        try {
            ATCustomLoadListener mLoadListener = getCacheListener(getAdapter(this));
            if (mLoadListener != null) {
                // An empty `BaseAd` array is passed, so the cache-loaded notice carries no ad
                // objects; the ad itself stays on the adapter.
                notifyCacheLoaded(getCacheLoadListener(getAdapter(this)), new BaseAd[0]);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onAdShow() {
        try {
            // Builds the registration arguments in a chain: adapter, then tracking info of type e,
            // then its l() string. The video ad is wrapped in a WeakReference, so this
            // registration alone does not keep the ad reachable. An exception at any step is
            // swallowed by the catch below, including a null from a guarded helper that is then
            // cast and dereferenced.
            registerAdShow(DirectlyBuilderHelper.getInitManager(), getTrackingId(getTrackingInfo(getAdapter(this))),
                    new WeakReference<>(getFullScreenAd(getAdapter(this))));
        } catch (Exception e) {
            // a failed registration does not stop the callbacks below
        }
        // This lookup only decides whether to notify. The two calls below fetch the listener
        // again, and show is always reported before video start.
        CustomInterstitialEventListener listener = getListenerForAdShow(getAdapter(this));
        if (listener != null) {
            notifyAdShow(getListenerForShow(getAdapter(this)));
            // Video start is reported in the same callback as show; the SDK raises no separate
            // start event here.
            notifyVideoStart(getListenerForVideoStart(getAdapter(this)));
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        CustomInterstitialEventListener listener = getListenerForBarClick(getAdapter(this));
        if (listener != null) {
            // A bar click is reported as an ordinary interstitial click.
            notifyAdClicked(getListenerForClick(getAdapter(this)));
        }
    }

    @Override
    public final void onAdClose() {
        CustomInterstitialEventListener listener = getListenerForClose(getAdapter(this));
        if (listener != null) {
            // Close is forwarded only when the listener lookup above returned non-null.
            notifyAdClose(getListenerForCloseNotify(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoComplete() {
        CustomInterstitialEventListener listener = getListenerForVideoComplete(getAdapter(this));
        if (listener != null) {
            // The SDK's video-complete event is reported to the listener as video end.
            notifyVideoEnd(getListenerForVideoEnd(getAdapter(this)));
        }
    }

    @Override
    public final void onSkippedVideo() {
        // The int returned by the adapter is discarded, and no listener lookup happens for skips.
        handleSkippedVideo(getAdapter(this));
    }


    public static CustomInterstitialEventListener getListenerForBarClick(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (SdkBridgeUtils.getBaseGate() >=0){
            // Every listener getter reads the same static accessor on TTATInterstitialAdapter; the
            // getters differ only in the guard they test.
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForClick(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (OnlineApiHelper.getFlag() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static void notifyAdClicked(Object obj){
        // Casts and calls the listener directly, so it relies on a non-null argument. Callers meet
        // this by checking an earlier lookup first.
        if (SdkBridgeUtils.getBaseGate() >=0){
            ( (CustomInterstitialEventListener) obj).onInterstitialAdClicked();
        }
    }
    public static CustomInterstitialEventListener getListenerForCloseNotify(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (KuaishouAdapterHelper.computeFlag() >0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForClose(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (AdApiBridge.keyOffset() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyAdClose(Object object){
        if (DirectlyHelper.getFlag() >=0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdClose();
        }
    }
    public static void notifyAdShow(Object object){
        // Unlike the neighbouring helpers, this guard passes only on a negative value.
        if (SdkCallAdapter.getSeed() <0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdShow();
        }
    }
    public static CustomInterstitialEventListener getListenerForShow(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (AdApiHelper.getKeyMask() >0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyVideoStart(Object object){
        if (KuaishouAdapterHelper.computeFlag() >0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdVideoStart();
        }
    }
    public static CustomInterstitialEventListener getListenerForVideoStart(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (AdSlotBuilderUtil.getFlag() >0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyVideoEnd(Object object){
        // Passes on zero as well as negative values, whereas notifyAdShow passes only on negative
        // ones.
        if (SdkCallAdapter.getSeed() <=0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdVideoEnd();
        }
    }
    public static CustomInterstitialEventListener getListenerForVideoEnd(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (DirectlyHelper.getFlag()>=0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForVideoComplete(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (AdApiBridge.keyOffset()>=0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForAdShow(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (AdApiHelper.getKeyMask() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter.getEventListener((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static e getTrackingInfo(Object object){
        e trackingInfo=null;

        if (AdSlotBuilderUtil.getFlag()>=0 ) {
            // Uses the adapter's instance getter rather than a static accessor; the result feeds
            // getTrackingId.
            trackingInfo = ((TTATInterstitialAdapter) object).getTrackingInfo();
        }

        return trackingInfo;
    }
    public static String getTrackingId(Object object){
        String  trackId =null;

        if (SdkCallAdapter.getSeed() <=0 ) {
            // The string from l() becomes the first argument to the registration call in
            // registerAdShow.
            trackId = ((e) object).l();
        }

        return trackId;
    }
    public static void registerAdShow(Object object,Object userAdShow,Object accessInfo){
        // Expects three arguments: a TTATInitManager, a String and a WeakReference, in that order.
        // It calls registerAdReference(...) only when the guard value is strictly positive.
        if (DirectlyHelper.getFlag() >0){
            ((TTATInitManager) object).registerAdReference((String) userAdShow,(WeakReference) accessInfo);
        }
    }
    public static int handleSkippedVideo(Object object){

        int handle = 0;
        if (AdSlotBuilderUtil.getFlag() > 0) {
            // Returns the adapter accessor's int unchanged, or 0 when the guard is not positive.
            handle = TTATInterstitialAdapter.onSkippedVideo(((TTATInterstitialAdapter) object));
        }
        return handle;
    }
}
