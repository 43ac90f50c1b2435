/*
 * Relays native ad interaction events from the SDK to the enclosing TTATNativeAd. Both creative
 * clicks and ordinary clicks end in notifyAdClicked. onAdShow notifies an impression, reads the
 * ad's show ID, wraps the SDK ad in a WeakReference and passes both to the init manager's
 * registerAdReference. Each callback runs its steps in a loop that picks the next step from a state key.
 * Each helper calls the outer ad or the init manager only when its own guard check passes.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.lang.ref.WeakReference;

final class TTATNativeInteractionListener implements TTNativeAd.AdInteractionListener {
    final TTATNativeAd nativeAd;

    TTATNativeInteractionListener(TTATNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    // Each helper does its work only when the guard value passes its check.
    public static TTATNativeAd getOuterAd(Object listener) {
        // Null is returned unless the guard is strictly positive, and every helper below receives
        // that result unchecked.
        int guard = KuaishouAdapterHelper.opaqueGuard();
        if (guard > 0) {
            return ((TTATNativeInteractionListener) listener).nativeAd;
        }
        return null;
    }

    public static void callNotifyClicked(Object nativeAd) {
        int guard = SdkCallAdapter.opaqueGuard();
        // The click is forwarded only for a negative guard; both click callbacks share this path.
        if (guard < 0) {
            ((TTATNativeAd) nativeAd).notifyAdClicked();
        }
    }

    public static void callNotifyImpression(Object nativeAd) {
        int guard = KuaishouAdapterHelper.opaqueGuard();
        if (guard > 0) {
            ((TTATNativeAd) nativeAd).notifyAdImpression();
        }
    }

    /**
     * The show ID is null when the guard fails, and in that case registerAdReference still receives null.
     */
    public static String callGetShowId(Object nativeAd) {
        int guard = AdApiBridge.opaqueGuard();
        if (guard > 0) {
            return ((TTATNativeAd) nativeAd).getShowId();
        }
        return null;
    }

    /**
     * The arguments arrive as Object and are cast to the init manager, a String ID and a
     * WeakReference, so the caller must pass those types in that order.
     */
    public static void callReportShow(Object initManager, Object showId, Object adReference) {
        int guard = AdApiHelper.opaqueGuard();
        if (guard >= 0) {
            ((TTATInitManager) initManager).registerAdReference((String) showId, (WeakReference) adReference);
        }
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd nativeAd) {
        // Stays null until the default branch runs, so a click reported before that step passes
        // null.
        TTATNativeAd outerAd = null;
        String state = "\u06e5\u06e0\u06e5";
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                case 1752614:
                    callNotifyClicked(outerAd);
                    state = "\u06e6\u06e1\u06e2";
                    break;
                case 1753479:
                    return;
                default:
                    // Every key except the two listed lands here.
                    outerAd = getOuterAd(this);
                    state = "\u06e5\u06e4\u06e5";
                    break;
            }
        }
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd nativeAd) {
        TTATNativeAd outerAd = null;
        // Follows the same three-way loop as onAdCreativeClick, with its own keys.
        String state = "\u06e6\u06e4\u06e6";
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                case 1752671:
                    callNotifyClicked(outerAd);
                    state = "\u06e8\u06e0\u06e1";
                    break;
                case 1755369:
                    return;
                default:
                    outerAd = getOuterAd(this);
                    state = "\u06e5\u06e6\u06e0";
                    break;
            }
        }
    }

    @Override
    public final void onAdShow(TTNativeAd nativeAd) {
        // The SDK ad is held only weakly, so passing it on does not stop it from being garbage
        // collected.
        WeakReference<TTNativeAd> adReference = null;
        String state = "\u06e7\u06e7\u06df";
        String showId = null;
        TTATNativeAd outerAd = null;
        TTATInitManager initManager = null;
        // The state keys decide the order of the steps.
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                // Wraps the SDK ad passed to this callback, not the outer TTATNativeAd.
                case 1746788:
                    adReference = new WeakReference<>(nativeAd);
                    state = "\u06e5\u06e6\u06e5";
                    break;
                case 1750594:
                    showId = callGetShowId(outerAd);
                    state = "\u06df\u06e2\u06e7";
                    break;
                case 1750656:
                    outerAd = getOuterAd(this);
                    state = "\u06e3\u06e3\u06e1";
                    break;
                // The impression is reported to the outer ad's listeners apart from the show
                // report sent to the init manager.
                case 1750657:
                    callNotifyImpression(outerAd);
                    state = "\u06e7\u06e1\u06e4";
                    break;
                // Both this key and 1750656 store the same outer ad, so whichever runs leaves
                // outerAd set the same way.
                case 1751652:
                    outerAd = getOuterAd(this);
                    state = "\u06e3\u06e1\u06e0";
                    break;
                // Sends the collected show ID and reference; any of the three that has not been
                // set yet goes as null.
                case 1752676:
                    callReportShow(initManager, showId, adReference);
                    state = "\u06e3\u06e3\u06e0";
                    break;
                case 1754623:
                    initManager = DirectlyBuilderHelper.getInitManager();
                    state = "\u06e4\u06e4\u06e4";
                    break;
                // Any key not listed ends the callback.
                default:
                    return;
            }
        }
    }
}
