/*
 * Handles the dislike dialog callback for a native ad. Picking a reason in either onSelected
 * overload goes from this callback to its parent TTATNativeDislikeClickListener, then through the parent's
 * ad field to the TTATNativeAd, and calls notifyAdDislikeClick there. Refuse, cancel and
 * show are ignored. The position, value and enforce arguments are never read.
 */
package com.anythink.network.toutiao;

import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdDislike;

final class TTATNativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    /**
     * Parent callback object; the TTATNativeAd is reached through its ad field, never stored
     * here.
     */
    final TTATNativeDislikeClickListener parent;

    TTATNativeDislikeCallback(TTATNativeDislikeClickListener parent) {
        this.parent = parent;
    }

    // Each helper does its work only when the guard value passes its check.
    public static TTATNativeDislikeClickListener getParent(Object callback) {
        // The parent is returned for a zero or positive guard, otherwise null.
        int guard = OnlineApiHelper.opaqueGuard();
        if (guard >= 0) {
            return ((TTATNativeDislikeCallback) callback).parent;
        }
        return null;
    }

    public static TTATNativeAd getParentAd(Object parent) {
        // Requires a strictly positive guard, unlike getParent, so a zero guard yields a parent
        // but no ad.
        int guard = DirectlyHelper.opaqueGuard();
        if (guard > 0) {
            return ((TTATNativeDislikeClickListener) parent).ad;
        }
        return null;
    }

    public static void callNotifyDislikeClick(Object nativeAd) {
        int guard = OnlineApiHelper.opaqueGuard();
        if (guard >= 0) {
            ((TTATNativeAd) nativeAd).notifyAdDislikeClick();
        }
    }

    @Deprecated
    public final void onRefuse() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow() {
    }

    @Deprecated
    public final void onSelected(int position, String value) {
        // The parent must be fetched before the ad and the ad before the notification; locals
        // still null at a later step are passed as null.
        TTATNativeAd nativeAd = null;
        String state = "\u06e3\u06e8\u06e5";
        TTATNativeDislikeClickListener parent = null;
        // The state keys decide the order of the steps.
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                case 1746689:
                    callNotifyDislikeClick(nativeAd);
                    state = "\u06e2\u06e1\u06df";
                    break;
                case 1749632:
                    return;
                case 1750816:
                    parent = getParent(this);
                    state = "\u06df\u06e5\u06e3";
                    break;
                // Any key not listed fetches the ad from the parent.
                default:
                    nativeAd = getParentAd(parent);
                    state = "\u06df\u06df\u06e1";
                    break;
            }
        }
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        TTATNativeAd nativeAd = null;
        String state = "\u06e3\u06e8\u06e5";
        TTATNativeDislikeClickListener parent = null;
        // The state keys decide the order of the steps.
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                case 1747716:
                    return;
                case 1747750:
                    nativeAd = getParentAd(parent);
                    state = "\u06e8\u06e6\u06e5";
                    break;
                case 1755559:
                    callNotifyDislikeClick(nativeAd);
                    state = "\u06e0\u06e1\u06e5";
                    break;
                // Any key not listed fetches the parent, the first link of the chain.
                default:
                    parent = getParent(this);
                    state = "\u06e0\u06e2\u06e8";
                    break;
            }
        }
    }
}
