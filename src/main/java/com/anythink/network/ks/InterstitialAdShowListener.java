/*
 * Forwards Kuaishou interstitial ad callbacks to the CustomInterstitialEventListener held by the
 * owning KSATInterstitialAdapter. Each callback first gets the adapter back out of this listener.
 * It then fetches the adapter's listener once to test it for null, fetches it again through a
 * second helper, and invokes the matching event method on that result. Every lookup and
 * notification goes through a static helper that acts only when a guard value from another class
 * passes its comparison; otherwise the helper yields null, 0 or no action. The adapter reference
 * is the only state, set once and shared by all callbacks.
 */
package com.anythink.network.ks;

import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsInterstitialAd;

import java.lang.ref.WeakReference;

final class InterstitialAdShowListener implements KsInterstitialAd.AdInteractionListener {
    /**
     * Set once in the constructor. Every callback reaches the adapter's listener, tracking info
     * and ad object through this field, via getAdapter.
     */
    final KSATInterstitialAdapter adapter;

    InterstitialAdShowListener(KSATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        // The listener is fetched here only to test it for null. The call below fetches it again
        // through clickListener, so the guards of both helpers decide whether the click is
        // reported. For example, if DirectlyHelper.guardValue() returns 0, clickCheckListener
        // yields null and nothing is reported.
        CustomInterstitialEventListener listener = clickCheckListener(getAdapter(this));
        if (listener != null) {
            notifyAdClicked(clickListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdShow() {
        // Errors while registering the shown ad are ignored.
        try {
            // Registers a weak reference to the adapter's KsInterstitialAd under the tracking id,
            // on the object from KsAdHelper.adapterKey() cast to KSATInitManager. The weak
            // reference does not by itself keep the ad object alive. Registration runs before the
            // show event is passed on.
            registerAdapter(KsAdHelper.adapterKey(), trackingIdOf(trackingInfoOf(getAdapter(this))), new WeakReference<>(ksAdOf(getAdapter(this))));
        } catch (Throwable ignored) {
        }

        CustomInterstitialEventListener listener = showCheckListener(getAdapter(this));
        if (listener != null) {
            notifyAdShow(adShowListener(getAdapter(this)));
        }
    }

    /**
     * Intentionally left empty: the close event reaches the listener through onPageDismiss
     * instead.
     */
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onPageDismiss() {
        CustomInterstitialEventListener listener = pageDismissCheckListener(getAdapter(this));
        if (listener != null) {
            notifyAdClose(pageDismissListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoPlayStart() {
        // The null check uses playStartCheckListener, which accepts an AdApiBridge guard of zero.
        // The listener that gets notified comes from videoStartListener, which requires a positive
        // guard from the same source.
        CustomInterstitialEventListener listener = playStartCheckListener(getAdapter(this));
        if (listener != null) {
            notifyVideoStart(videoStartListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        CustomInterstitialEventListener listener = playEndCheckListener(getAdapter(this));
        if (listener != null) {
            notifyVideoEnd(videoEndListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        CustomInterstitialEventListener listener = videoErrorCheckListener(getAdapter(this));
        if (listener != null) {
            // The SDK's integer code and extra are passed through SdkCallAdapter.intToString and
            // handed on as the two String arguments, in that order.
            notifyVideoError(videoErrorListener(getAdapter(this)), SdkCallAdapter.intToString(code), SdkCallAdapter.intToString(extra));
        }
    }

    @Override
    public final void onSkippedAd() {
        // The value from getSkipCount is discarded; the call is made only for what
        // KSATInterstitialAdapter.getSkipCount does with the adapter.
        getSkipCount(getAdapter(this));
    }

    // Each helper below only acts when its guard value passes; otherwise it does nothing and returns null or 0.

    public static int getSkipCount(Object object) {
        // Unlike the other helpers, this one proceeds when the guard is zero or negative, so a
        // guard of 0 still reaches the adapter.
        int guard = SdkCallAdapter.guardValue();
        if (guard <= 0) {
            return KSATInterstitialAdapter.getSkipCount((KSATInterstitialAdapter) object);
        }
        return 0;
    }

    /**
     * Recovers the adapter from a listener passed as Object. If the KsAdHelper guard is negative,
     * this returns null, and every later helper in the callback receives null as its argument.
     */
    public static KSATInterstitialAdapter getAdapter(Object object) {
        int guard = KsAdHelper.guardValue();
        if (guard >= 0) {
            return ((InterstitialAdShowListener) object).adapter;
        }
        return null;
    }

    public static CustomInterstitialEventListener clickCheckListener(Object object) {
        int guard = DirectlyHelper.guardValue();
        // Requires a strictly positive guard, whereas notifyAdClicked accepts zero. A
        // DirectlyHelper guard of 0 therefore stops the click at this check.
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyAdClicked(Object object) {
        int guard = DirectlyHelper.guardValue();
        if (guard >= 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdClicked();
        }
    }

    public static TrackingInfo trackingInfoOf(Object object) {
        int guard = DirectlyHelper.guardValue();
        if (guard > 0) {
            return ((KSATInterstitialAdapter) object).getTrackingInfo();
        }
        return null;
    }

    public static KsInterstitialAd ksAdOf(Object object) {
        int guard = AdApiBridge.guardValue();
        if (guard >= 0) {
            // Reads the adapter's ksAd field directly rather than through an accessor.
            return ((KSATInterstitialAdapter) object).ksAd;
        }
        return null;
    }

    public static String trackingIdOf(Object object) {
        int guard = AdApiHelper.guardValue();
        if (guard >= 0) {
            // Takes the TrackingInfo produced by trackingInfoOf; the id it returns becomes the
            // registration key in onAdShow.
            return ((TrackingInfo) object).getTrackingId();
        }
        return null;
    }

    public static CustomInterstitialEventListener showCheckListener(Object object) {
        int guard = SdkBridgeUtils.guardValue();
        if (guard >= 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyAdShow(Object object) {
        int guard = DirectlyHelper.guardValue();
        if (guard >= 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdShow();
        }
    }

    public static void registerAdapter(Object object, Object trackingId, Object adReference) {
        int guard = AdApiHelper.guardValue();
        // The arguments arrive as Object and are cast to KSATInitManager, String and
        // WeakReference. A mismatched type fails with ClassCastException, which the catch in
        // onAdShow absorbs.
        if (guard >= 0) {
            ((KSATInitManager) object).register((String) trackingId, (WeakReference) adReference);
        }
    }

    public static CustomInterstitialEventListener adShowListener(Object object) {
        int guard = OnlineApiHelper.guardValue();
        if (guard >= 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyVideoStart(Object object) {
        int guard = KuaishouAdapterHelper.guardValue();
        // Requires a strictly positive KuaishouAdapterHelper guard. At 0 the video start is
        // dropped, even after both listener lookups have passed.
        if (guard > 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdVideoStart();
        }
    }

    public static CustomInterstitialEventListener videoStartListener(Object object) {
        int guard = AdApiBridge.guardValue();
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener playStartCheckListener(Object object) {
        int guard = AdApiBridge.guardValue();
        if (guard >= 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyVideoEnd(Object object) {
        int guard = KuaishouAdapterHelper.guardValue();
        // Same strictly positive KuaishouAdapterHelper condition as notifyVideoStart, so video
        // start and end are either both forwarded or both dropped under a given guard value.
        if (guard > 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdVideoEnd();
        }
    }

    public static CustomInterstitialEventListener playEndCheckListener(Object object) {
        int guard = OnlineApiHelper.guardValue();
        if (guard >= 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener videoEndListener(Object object) {
        int guard = OnlineApiHelper.guardValue();
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyVideoError(Object object, Object code, Object extra) {
        int guard = OnlineApiHelper.guardValue();
        // Takes the listener followed by the code and extra strings prepared in onVideoPlayError.
        if (guard >= 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdVideoError((String) code, (String) extra);
        }
    }

    public static CustomInterstitialEventListener videoErrorCheckListener(Object object) {
        int guard = AdApiHelper.guardValue();
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener videoErrorListener(Object object) {
        int guard = OnlineApiHelper.guardValue();
        if (guard >= 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener clickListener(Object object) {
        int guard = AdApiBridge.guardValue();
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener pageDismissCheckListener(Object object) {
        int guard = SdkBridgeUtils.guardValue();
        // Requires a strictly positive SdkBridgeUtils guard, while showCheckListener accepts zero
        // from the same source. A guard of 0 therefore lets the show event through but stops the
        // dismiss.
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static CustomInterstitialEventListener pageDismissListener(Object object) {
        int guard = AdApiHelper.guardValue();
        if (guard > 0) {
            return KSATInterstitialAdapter.getListener((KSATInterstitialAdapter) object);
        }
        return null;
    }

    public static void notifyAdClose(Object object) {
        int guard = DirectlyHelper.guardValue();
        // Reports the close only for a strictly positive DirectlyHelper guard, unlike notifyAdShow
        // and notifyAdClicked, which also accept zero.
        if (guard > 0) {
            ((CustomInterstitialEventListener) object).onInterstitialAdClose();
        }
    }
}
