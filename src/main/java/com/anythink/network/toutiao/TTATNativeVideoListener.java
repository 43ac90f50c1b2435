/*
 * Forwards video playback events from the feed ad SDK to the enclosing TTATNativeAd. Each callback
 * reaches the outer ad through getOuterAd and then hands it to a static helper that calls the
 * matching notify method. onProgressUpdate turns millisecond positions into seconds, fills in the
 * duration once while it is still zero, stores the position in the outer ad's videoProgress field
 * and reports it as whole seconds. onVideoError turns both error codes into strings before
 * reporting a play failure. Pause, resume and load events are ignored.
 */
package com.anythink.network.toutiao;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTFeedAd;

final class TTATNativeVideoListener implements TTFeedAd.VideoAdListener {
    /**
     * Outer ad captured at construction; every callback reaches it only through getOuterAd.
     */
    final TTATNativeAd nativeAd;

    TTATNativeVideoListener(TTATNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    // Each helper does its work only when the guard value passes its check.
    public static TTATNativeAd getOuterAd(Object listener) {
        // The outer ad is returned only when the guard is zero or negative; otherwise null is
        // passed on to the next helper.
        int guard = SdkCallAdapter.opaqueGuard();
        if (guard <= 0) {
            return ((TTATNativeVideoListener) listener).nativeAd;
        }
        return null;
    }

    /**
     * The notify call fires only for a strictly negative guard, a stricter test than getOuterAd's.
     */
    public static void callNotifyVideoEnd(Object nativeAd) {
        int guard = SdkCallAdapter.opaqueGuard();
        if (guard < 0) {
            ((TTATNativeAd) nativeAd).notifyAdVideoEnd();
        }
    }

    /**
     * Returns the stored position in seconds, or 0.0 when the guard fails, which onProgressUpdate
     * then reports as progress 0.
     */
    public static double readCurrentProgress(Object nativeAd) {
        int guard = DirectlyHelper.opaqueGuard();
        if (guard >= 0) {
            return ((TTATNativeAd) nativeAd).videoProgress;
        }
        return 0.0d;
    }

    /**
     * The duration is expected in seconds and is written only for a strictly positive guard.
     */
    public static void callSetVideoDuration(Object nativeAd, double duration) {
        int guard = KsAdHelper.opaqueGuard();
        if (guard > 0) {
            ((TTATNativeAd) nativeAd).setVideoDuration(duration);
        }
    }

    /**
     * A return of 0.0 means either that no duration is stored yet or that the guard failed;
     * onProgressUpdate treats both cases as unset.
     */
    public static double readVideoDuration(Object nativeAd) {
        int guard = AdApiHelper.opaqueGuard();
        if (guard >= 0) {
            return ((TTATNativeAd) nativeAd).getVideoDuration();
        }
        return 0.0d;
    }

    public static void callNotifyVideoStart(Object nativeAd) {
        int guard = AdApiHelper.opaqueGuard();
        if (guard >= 0) {
            ((TTATNativeAd) nativeAd).notifyAdVideoStart();
        }
    }

    /**
     * Both codes arrive as Object and are cast to String, so callers must pass the text forms
     * produced in onVideoError.
     */
    public static void callNotifyVideoPlayFail(Object nativeAd, Object errorCode, Object extraCode) {
        int guard = AdSlotBuilderUtil.opaqueGuard();
        if (guard >= 0) {
            ((TTATNativeAd) nativeAd).notifyAdVideoVideoPlayFail((String) errorCode, (String) extraCode);
        }
    }

    /**
     * Progress is whole seconds, already truncated by the caller.
     */
    public static void callNotifyVideoPlayProgress(Object nativeAd, int progress) {
        int guard = SdkBridgeUtils.opaqueGuard();
        if (guard > 0) {
            ((TTATNativeAd) nativeAd).notifyAdVideoPlayProgress(progress);
        }
    }

    @Override
    public final void onVideoAdComplete(TTFeedAd feedAd) {
        callNotifyVideoEnd(getOuterAd(this));
    }

    @Override
    public final void onVideoAdContinuePlay(TTFeedAd feedAd) {
    }

    @Override
    public final void onVideoAdPaused(TTFeedAd feedAd) {
    }

    @Override
    public final void onVideoAdStartPlay(TTFeedAd feedAd) {
        callNotifyVideoStart(getOuterAd(this));
    }

    @Override
    public final void onVideoError(int errorCode, int extraCode) {
        // All three locals start as null; any step that runs before the one that sets its value
        // passes null to the failure report.
        String extraCodeText = null;
        String state = "\u06e0\u06e1\u06e5";
        String errorCodeText = null;
        TTATNativeAd nativeAd = null;
        // The state keys decide the order of the steps.
        while (true) {
            switch (ToutiaoHelper.decodeState(state)) {
                case 1746820:
                    // Reports the failure with whatever code strings and outer ad have been set by
                    // the steps run so far.
                    callNotifyVideoPlayFail(nativeAd, errorCodeText, extraCodeText);
                    state = "\u06e8\u06e3";
                    break;
                case 1751526:
                    errorCodeText = SdkCallAdapter.intToString(errorCode);
                    state = "\u06e2\u06e0\u06e8";
                    break;
                // This key ends the callback; every other branch assigns a new key and loops
                // again.
                case 56571:
                    return;
                case 1747716:
                    nativeAd = getOuterAd(this);
                    state = "\u06e4\u06e0\u06e2";
                    break;
                default:
                    // Any key not listed falls here and converts extraCode.
                    extraCodeText = SdkCallAdapter.intToString(extraCode);
                    state = "\u06df\u06e3\u06e8";
                    break;
            }
        }
    }

    @Override
    public final void onVideoLoad(TTFeedAd feedAd) {
    }

    @Override
    public final void onProgressUpdate(long current, long duration) {
        // A duration of 0.0 marks it as unknown. For example, a 15000 ms SDK duration is stored as
        // 15.0 s on the first update, and later updates skip this branch.
        double videoDuration = readVideoDuration(getOuterAd(this));
        if (videoDuration == 0.0d) {
            callSetVideoDuration(getOuterAd(this), duration / 1000.0d);
        }
        TTATNativeAd outerAd = getOuterAd(this);
        // Writes the field directly on the returned object, so this line relies on getOuterAd
        // having returned the outer ad rather than null.
        outerAd.videoProgress = current / 1000.0d;
        // For example, current = 7500 ms gives videoProgress 7.5, and the int cast reports 7.
        callNotifyVideoPlayProgress(outerAd, (int) readCurrentProgress(outerAd));
    }
}
