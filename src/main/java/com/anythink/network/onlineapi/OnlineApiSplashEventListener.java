/*
 * Passes splash ad events from interface a on to the CustomSplashEventListener held by the
 * enclosing OnlineApiATSplashAdapter. Each callback reaches the adapter through the adapter field,
 * reads the listener from it afresh and skips notifying when the listener is null. A listener set
 * or cleared on the adapter therefore takes effect at the next event. The static helpers do only
 * casts and forwarding, so every event follows the same path: fetch the adapter, fetch the
 * listener, then call it.
 */
package com.anythink.network.onlineapi;

import com.anythink.basead.e.a;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.e.e;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

final class OnlineApiSplashEventListener implements a {
    // Encoded string data, decoded at runtime
    private static final short[] encodedShorts = {1538, 1542, 1542, 1536};
    /**
     * Set once by the constructor and never changed; every callback reaches the listener through
     * it.
     */
    final OnlineApiATSplashAdapter adapter;

    OnlineApiSplashEventListener(OnlineApiATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Casts all three arguments to String before calling ErrorCode.getErrorCode, so a non-String
     * argument throws ClassCastException.
     */
    public static AdError buildError(Object code, Object platformCode, Object platformMsg) {
        return ErrorCode.getErrorCode((String) code, (String) platformCode, (String) platformMsg);
    }

    /**
     * The result can be null, and onAdClick checks for that before using it.
     */
    public static e getAdapterTrackingInfo(Object adapter) {
        return ((OnlineApiATSplashAdapter) adapter).getTrackingInfo();
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what every
     * later decode reads.
     */
    public static short[] getEncodedShorts() {
        return OnlineApiSplashEventListener.encodedShorts;
    }

    /**
     * Reads one of the two strings that onShowFailed passes as the second and third arguments of
     * buildError.
     */
    public static String getErrorCodeStr(Object ex) {
        return ((com.anythink.basead.c.e) ex).a();
    }

    public static String getErrorMsgStr(Object ex) {
        return ((com.anythink.basead.c.e) ex).b();
    }

    public static OnlineApiATSplashAdapter getOuterAdapter(Object callback) {
        return ((OnlineApiSplashEventListener) callback).adapter;
    }

    /**
     * This and getSplashListener2 through getSplashListener10 share one body, so any of them
     * yields the same listener; callers use one for the null check and another for the call.
     */
    public static CustomSplashEventListener getSplashListener(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener10(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener2(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener3(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener4(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener5(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener6(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener7(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener8(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    public static CustomSplashEventListener getSplashListener9(Object adapter) {
        return OnlineApiATSplashAdapter.impressionListenerOf((OnlineApiATSplashAdapter) adapter);
    }

    /**
     * Each notify helper casts its argument and forwards the event; passing anything other than a
     * CustomSplashEventListener throws ClassCastException.
     */
    public static void notifyAdShow(Object listener) {
        ((CustomSplashEventListener) listener).onSplashAdShow();
    }

    public static void notifyClick(Object listener) {
        ((CustomSplashEventListener) listener).onSplashAdClicked();
    }

    public static void notifyDeeplink(Object listener, boolean success) {
        ((CustomSplashEventListener) listener).onDeeplinkCallback(success);
    }

    public static void notifyDismiss(Object listener) {
        ((CustomSplashEventListener) listener).onSplashAdDismiss();
    }

    public static void notifyShowFailed(Object listener, Object adError) {
        ((CustomSplashEventListener) listener).onSplashAdShowFail((AdError) adError);
    }

    /**
     * Forwards the click's int value unchanged to x on the e object.
     */
    public static void trackClick(Object trackingInfo, int clickArea) {
        ((e) trackingInfo).x(clickArea);
    }

    @Override
    public final void onAdClick(int clickArea) {
        // The click is passed to the e object before the listener check, so it is recorded even
        // when no listener is set.
        e adapterTrackingInfo = getAdapterTrackingInfo(getOuterAdapter(this));
        if (adapterTrackingInfo != null) {
            trackClick(adapterTrackingInfo, clickArea);
        }
        if (getSplashListener10(getOuterAdapter(this)) != null) {
            notifyClick(getSplashListener8(getOuterAdapter(this)));
        }
    }

    @Override
    public final void onAdClosed() {
        // With no listener the close event is dropped; nothing is queued for later.
        if (getSplashListener2(getOuterAdapter(this)) != null) {
            notifyDismiss(getSplashListener7(getOuterAdapter(this)));
        }
    }

    @Override
    public final void onAdShow() {
        if (getSplashListener9(getOuterAdapter(this)) != null) {
            notifyAdShow(getSplashListener4(getOuterAdapter(this)));
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean success) {
        // The boolean from the ad reaches the listener unchanged.
        if (getSplashListener3(getOuterAdapter(this)) != null) {
            notifyDeeplink(getSplashListener5(getOuterAdapter(this)), success);
        }
    }

    @Override
    public final void onShowFailed(com.anythink.basead.c.e ex) {
        // Both error strings are read only when a listener exists, so a failure with no listener
        // does no work.
        if (getSplashListener(getOuterAdapter(this)) != null) {
            CustomSplashEventListener listener = getSplashListener6(getOuterAdapter(this));
            String errorCode = getErrorCodeStr(ex);
            String errorMsg = getErrorMsgStr(ex);
            // Arguments 0 and 4 cover the whole four-element array. The decoded string becomes the
            // first argument of the error, followed by the code and message read from ex.
            notifyShowFailed(listener, buildError(DirectlyBuilderHelper.decodeShorts(getEncodedShorts(), 0, 4, 1590), errorCode, errorMsg));
        }
    }
}
