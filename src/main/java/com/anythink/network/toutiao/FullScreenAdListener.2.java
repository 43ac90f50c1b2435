/*
 * Receives the full-screen video callbacks from the Bytedance SDK and passes each one on to the
 * interstitial event listener that belongs to the TTATInterstitialAdapter given at construction.
 * Every callback fetches the adapter through getAdapter and looks up its listener. When that
 * listener is non-null, the callback calls the matching notify helper with a listener fetched a
 * second time. On show, the ad is first registered with TTATInitManager under the tracking
 * identifier, and only then are show and video start reported, in that order. A skip is handed
 * straight to the adapter without any listener check.
 */
package com.anythink.network.toutiao;

import com.anythink.core.common.e.e;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.adx._u6dfu6e7u6e2u6e1;
import com.anythink.network.directly._u6dfu6e5u6e3u6e5u6e8;
import com.anythink.network.directly._u6dfu6e7u6e0u6e3u6e2;
import com.anythink.network.gdt._u6dfu6e5u6e1u6e3u6e2;
import com.anythink.network.gdt._u6e0u6e4u6e1u6e8;
import com.anythink.network.gdt._u6e7u6e6u6e2u6e4;
import com.anythink.network.kuaishou._u6e0u6e2u6e5u6e8;
import com.anythink.network.kuaishou._u6e1u6e6u6e3u6df;
import com.anythink.network.onlineapi._u6e7u6e3u6e5u6e5;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

// Each static helper below only does its work when its guard value passes the check;
// otherwise it returns the default value (null or 0).
final class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Set once in the constructor and never reassigned; every callback reads the listener, the
     * video ad and the tracking info through this adapter.
     */
    final TTATInterstitialAdapter adapter;

    FullScreenAdListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShow() {
        try {
            // Builds the registration arguments in a chain: adapter, then tracking info of type e,
            // then its l() string. The video ad is wrapped in a WeakReference, so this
            // registration alone does not keep the ad reachable. An exception at any step is
            // swallowed by the catch below, including a null from a guarded helper that is then
            // cast and dereferenced.
            registerAdShow(_u6dfu6e7u6e0u6e3u6e2._۟ۧۢۥ(), getTrackingId(getTrackingInfo(getAdapter(this))),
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

    /**
     * Casts its argument back to FullScreenAdListener, so it must be given this listener. When the
     * guard fails, it returns null and the following helpers receive a null adapter.
     */
    public static TTATInterstitialAdapter getAdapter(Object object){
        TTATInterstitialAdapter adapter = null;

        if (_u6e7u6e6u6e2u6e4._۟ۢۨۨۨ() >0){
            adapter =  ((FullScreenAdListener) object).adapter;
        }
        return adapter;
    }
    public static CustomInterstitialEventListener getListenerForBarClick(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6e0u6e4u6e1u6e8._ۣ۟ۦۨۨ() >=0){
            // Every listener getter reads the same static accessor on TTATInterstitialAdapter; the
            // getters differ only in the guard they test.
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForClick(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6e7u6e3u6e5u6e5.ۦۣ۠ۤ() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static void notifyAdClicked(Object obj){
        // Casts and calls the listener directly, so it relies on a non-null argument. Callers meet
        // this by checking an earlier lookup first.
        if (_u6e0u6e4u6e1u6e8._ۣ۟ۦۨۨ() >=0){
            ( (CustomInterstitialEventListener) obj).onInterstitialAdClicked();
        }
    }
    public static CustomInterstitialEventListener getListenerForCloseNotify(Object obj){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() >0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) obj);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForClose(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6dfu6e5u6e1u6e3u6e2._۟ۢۨۤ۠() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyAdClose(Object object){
        if (_u6dfu6e5u6e3u6e5u6e8._ۣ۟ۧۦۣ() >=0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdClose();
        }
    }
    public static void notifyAdShow(Object object){
        // Unlike the neighbouring helpers, this guard passes only on a negative value.
        if (_u6e0u6e2u6e5u6e8._ۣ۟ۨ۟() <0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdShow();
        }
    }
    public static CustomInterstitialEventListener getListenerForShow(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6e7u6e6u6e2u6e4._۟ۢۨۨۨ() >0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyVideoStart(Object object){
        if (_u6e1u6e6u6e3u6df._ۢ۟ۦۤ() >0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdVideoStart();
        }
    }
    public static CustomInterstitialEventListener getListenerForVideoStart(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6dfu6e7u6e2u6e1.ۦۥۧ() >0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static void notifyVideoEnd(Object object){
        // Passes on zero as well as negative values, whereas notifyAdShow passes only on negative
        // ones.
        if (_u6e0u6e2u6e5u6e8._ۣ۟ۨ۟() <=0){
            ( (CustomInterstitialEventListener) object).onInterstitialAdVideoEnd();
        }
    }
    public static CustomInterstitialEventListener getListenerForVideoEnd(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6dfu6e5u6e3u6e5u6e8._ۣ۟ۧۦۣ()>=0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForVideoComplete(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6dfu6e5u6e1u6e3u6e2._۟ۢۨۤ۠()>=0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static CustomInterstitialEventListener getListenerForAdShow(Object object){
        CustomInterstitialEventListener customInterstitialEventListener = null;


        if (_u6e7u6e6u6e2u6e4._۟ۢۨۨۨ() >=0){
            customInterstitialEventListener = TTATInterstitialAdapter._ۣ۟ۦۣۧ((TTATInterstitialAdapter) object);
        }
        return customInterstitialEventListener;
    }
    public static TTFullScreenVideoAd getFullScreenAd(Object object){
        TTFullScreenVideoAd fullScreenVideoAd = null;

        if (_u6e7u6e6u6e2u6e4._۟ۢۨۨۨ() >0){
            // Returns the adapter's video ad. onAdShow wraps this value in a WeakReference before
            // registering it.
            fullScreenVideoAd = TTATInterstitialAdapter._ۡ۠ۥۦ((TTATInterstitialAdapter) object);
        }
        return fullScreenVideoAd;
    }
    public static e getTrackingInfo(Object object){
        e trackingInfo=null;

        if (_u6dfu6e7u6e2u6e1.ۦۥۧ()>=0 ) {
            // Uses the adapter's instance getter rather than a static accessor; the result feeds
            // getTrackingId.
            trackingInfo = ((TTATInterstitialAdapter) object).getTrackingInfo();
        }

        return trackingInfo;
    }
    public static String getTrackingId(Object object){
        String  trackId =null;

        if (_u6e0u6e2u6e5u6e8._ۣ۟ۨ۟() <=0 ) {
            // The string from l() becomes the first argument to the registration call in
            // registerAdShow.
            trackId = ((e) object).l();
        }

        return trackId;
    }
    public static void registerAdShow(Object object,Object userAdShow,Object accessInfo){
        // Expects three arguments: a TTATInitManager, a String and a WeakReference, in that order.
        // It calls a(...) only when the guard value is strictly positive.
        if (_u6dfu6e5u6e3u6e5u6e8._ۣ۟ۧۦۣ() >0){
            ((TTATInitManager) object).a((String) userAdShow,(WeakReference) accessInfo);
        }
    }
    public static int handleSkippedVideo(Object object){

        int handle = 0;
        if (_u6dfu6e7u6e2u6e1.ۦۥۧ() > 0) {
            // Returns the adapter accessor's int unchanged, or 0 when the guard is not positive.
            handle = TTATInterstitialAdapter.access$21500(((TTATInterstitialAdapter) object));
        }
        return handle;
    }
}
