/*
 * Relays click, close, show, deeplink, video and show-failure events from the AdX interstitial
 * base handler to the interstitial listener held by the owning AdxATInterstitialAdapter. Each
 * override reaches the adapter through getAdapter(this) and asks a check lookup for the listener.
 * Only when that lookup is non-null does it fetch the listener a second time and hand it to a
 * notify helper. Every static helper first reads an int from a guard helper and compares it with
 * zero, returning null or doing nothing when the comparison fails. The only state the callbacks
 * share is the adapter reference fixed at construction.
 */
package com.anythink.network.adx;

import com.anythink.basead.e.f;
import com.anythink.core.common.e.e;
import com.anythink.core.common.e.i;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

/**
 * Forwards the AdX interstitial's events to the adapter's listener.
 * Each static helper only does its work when its guard value passes its check.
 */
final class AdxInterstitialEventListener extends f {
    /**
     * Owning adapter, assigned once in the constructor after the base constructor has run;
     * getAdapter is its only reader.
     */
    final AdxATInterstitialAdapter adapter;

    AdxInterstitialEventListener(AdxATInterstitialAdapter interstitialAdapter, i trackingInfo) {
        super(trackingInfo);
        this.adapter = interstitialAdapter;
    }

    /**
     * Returns the adapter's tracking record when sdkGuard() is zero or more; onAdClick skips click
     * tracking when this gives null.
     */
    public static e getTrackingInfo(Object target) {
        int guard = SdkBridgeUtils.sdkGuard();
        if (guard >= 0) {
            return ((AdxATInterstitialAdapter) target).getTrackingInfo();
        }
        return null;
    }

    /**
     * Takes the same adapter lookup as the other listener getters; these helpers differ only in
     * which guard they consult and whether a zero result passes.
     */
    public static CustomInterstitialEventListener getListener(Object target) {
        int guard = KuaishouAdapterHelper.kuaishouGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    /**
     * Reads the failure code through a() only when callGuard() is negative. A zero from callGuard
     * yields null here, although notifyClicked, which tests the same helper with <= 0, would still
     * run.
     */
    public static String getErrorCode(Object target) {
        int guard = SdkCallAdapter.callGuard();
        if (guard < 0) {
            return ((com.anythink.basead.c.e) target).a();
        }
        return null;
    }

    public static CustomInterstitialEventListener getVideoStartCheckListener(Object target) {
        int guard = KsAdHelper.ksGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    /**
     * Reads the message through b() when toutiaoGuard() is zero or less. Code and message
     * therefore depend on different guards: with callGuard and toutiaoGuard both at 0, the code
     * comes back null while the message is read.
     */
    public static String getErrorMessage(Object target) {
        int guard = ToutiaoHelper.toutiaoGuard();
        if (guard <= 0) {
            return ((com.anythink.basead.c.e) target).b();
        }
        return null;
    }

    public static void deeplinkCallback(Object target, boolean isSuccess) {
        int guard = ToutiaoHelper.toutiaoGuard();
        if (guard <= 0) {
            ((CustomInterstitialEventListener) target).onDeeplinkCallback(isSuccess);
        }
    }

    /**
     * Every event callback starts here. With directlyGuard() at zero or below it returns null, and
     * that null becomes the target handed to the listener lookups.
     */
    public static AdxATInterstitialAdapter getAdapter(Object target) {
        int guard = DirectlyHelper.directlyGuard();
        if (guard > 0) {
            return ((AdxInterstitialEventListener) target).adapter;
        }
        return null;
    }

    public static CustomInterstitialEventListener getShowFailedListener(Object target) {
        int guard = SdkBridgeUtils.sdkGuard();
        if (guard > 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    /**
     * Close is forwarded only when ksGuard() is strictly positive. A zero from ksGuard still lets
     * getVideoStartCheckListener return a listener, but it suppresses both this call and
     * trackClick.
     */
    public static void notifyClose(Object target) {
        int guard = KsAdHelper.ksGuard();
        if (guard > 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdClose();
        }
    }

    public static void notifyClicked(Object target) {
        int guard = SdkCallAdapter.callGuard();
        if (guard <= 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdClicked();
        }
    }

    public static void notifyVideoStart(Object target) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard > 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdVideoStart();
        }
    }

    public static CustomInterstitialEventListener getShowFailedCheckListener(Object target) {
        int guard = AdApiHelper.apiGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getVideoStartListener(Object target) {
        int guard = ToutiaoHelper.toutiaoGuard();
        if (guard <= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getClickListener(Object target) {
        int guard = AdApiBridge.bridgeGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    /**
     * Uses AdSlotBuilderUtil.getFlag() with >= 0, while notifyVideoStart and notifyVideoEnd use
     * > 0 on the same helper. A zero therefore returns a listener here but delivers no video
     * event.
     */
    public static CustomInterstitialEventListener getShowListener(Object target) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getCloseCheckListener(Object target) {
        int guard = AdApiHelper.apiGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getVideoEndListener(Object target) {
        int guard = SdkBridgeUtils.sdkGuard();
        if (guard > 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getVideoEndCheckListener(Object target) {
        int guard = AdApiBridge.bridgeGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getShowCheckListener(Object target) {
        int guard = ToutiaoHelper.toutiaoGuard();
        if (guard <= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static void notifyShow(Object target) {
        int guard = AdApiBridge.bridgeGuard();
        if (guard >= 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdShow();
        }
    }

    public static CustomInterstitialEventListener getDeeplinkCheckListener(Object target) {
        int guard = AdApiBridge.bridgeGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getClickCheckListener(Object target) {
        int guard = AdApiHelper.apiGuard();
        if (guard >= 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    public static CustomInterstitialEventListener getCloseListener(Object target) {
        int guard = AdApiHelper.apiGuard();
        if (guard > 0) {
            return AdxATInterstitialAdapter.findListener((AdxATInterstitialAdapter) target);
        }
        return null;
    }

    /**
     * Passes the click value to the tracking record's x(). This runs only when ksGuard() is above
     * zero, separately from the sdkGuard check that produced the record.
     */
    public static void trackClick(Object target, int value) {
        int guard = KsAdHelper.ksGuard();
        if (guard > 0) {
            ((e) target).x(value);
        }
    }

    /**
     * Casts both values to String, so the results of getErrorCode and getErrorMessage, null
     * included, pass straight through to onInterstitialAdVideoError.
     */
    public static void notifyVideoError(Object target, Object errorCode, Object errorMessage) {
        int guard = SdkBridgeUtils.sdkGuard();
        if (guard >= 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdVideoError((String) errorCode, (String) errorMessage);
        }
    }

    public static void notifyVideoEnd(Object target) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard > 0) {
            ((CustomInterstitialEventListener) target).onInterstitialAdVideoEnd();
        }
    }

    @Override
    public final void onAdClick(int clickValue) {
        // Click tracking happens before the listener is told. It is skipped when no tracking
        // record is available, and the listener notification below does not depend on it.
        e trackingInfo = getTrackingInfo(getAdapter(this));
        if (trackingInfo != null) {
            trackClick(trackingInfo, clickValue);
        }
        // This lookup only gates the notification. The listener actually notified comes from a
        // second lookup, getClickListener, which is guarded by bridgeGuard instead of apiGuard, so
        // the two can disagree.
        CustomInterstitialEventListener listener = getClickCheckListener(getAdapter(this));
        if (listener != null) {
            notifyClicked(getClickListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdClosed() {
        // Gates with apiGuard() >= 0 but fetches the delivered listener with apiGuard() > 0; a
        // zero passes the gate and hands null to notifyClose.
        CustomInterstitialEventListener listener = getCloseCheckListener(getAdapter(this));
        if (listener != null) {
            notifyClose(getCloseListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdShow() {
        // Lets the base class handle the show first and then forwards it; this is the only
        // override that calls its super method.
        super.onAdShow();
        CustomInterstitialEventListener listener = getShowCheckListener(getAdapter(this));
        if (listener != null) {
            notifyShow(getShowListener(getAdapter(this)));
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        CustomInterstitialEventListener listener = getDeeplinkCheckListener(getAdapter(this));
        if (listener != null) {
            // Delivers through getListener, which is gated by kuaishouGuard(), while the check
            // above used bridgeGuard(); the success flag is passed on unchanged.
            deeplinkCallback(getListener(getAdapter(this)), isSuccess);
        }
    }

    /**
     * Nothing is forwarded for rewards, so the listener sees no event for this callback.
     */
    @Override
    public final void onRewarded() {
    }

    @Override
    public final void onShowFailed(com.anythink.basead.c.e error) {
        // Show failures reach the listener as a video error. The code and message are pulled from
        // the error object through separately guarded reads.
        CustomInterstitialEventListener listener = getShowFailedCheckListener(getAdapter(this));
        if (listener != null) {
            notifyVideoError(getShowFailedListener(getAdapter(this)), getErrorCode(error), getErrorMessage(error));
        }
    }

    @Override
    public final void onVideoAdPlayEnd() {
        // Video end is gated by bridgeGuard() but delivered only when AdSlotBuilderUtil.getFlag()
        // is strictly positive.
        CustomInterstitialEventListener listener = getVideoEndCheckListener(getAdapter(this));
        if (listener != null) {
            notifyVideoEnd(getVideoEndListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoAdPlayStart() {
        // Three checks apply to video start: ksGuard() >= 0 gates it, toutiaoGuard() <= 0 selects
        // the listener, and AdSlotBuilderUtil.getFlag() > 0 delivers it. All three must pass for
        // the listener to hear the event.
        CustomInterstitialEventListener listener = getVideoStartCheckListener(getAdapter(this));
        if (listener != null) {
            notifyVideoStart(getVideoStartListener(getAdapter(this)));
        }
    }
}
