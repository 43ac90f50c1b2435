/*
 * Forwards video playback events from the GDT native ad to the wrapped GDTATNativeAd, as start,
 * end and play-failure notifications. The ad is held in a single field set at construction, and
 * every callback reaches it through getNativeAd. Each forwarding helper calls the ad only when its
 * own seed check passes, so a failed check drops the event silently. All other media callbacks are
 * left empty.
 */
package com.anythink.network.gdt;

import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

final class GDTATNativeMediaListener implements NativeADMediaListener {
    /**
     * Ad that receives the forwarded notifications; it is fixed by the constructor.
     */
    final GDTATNativeAd nativeAd;

    GDTATNativeMediaListener(GDTATNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoLoaded(int videoDuration) {
    }

    @Override
    public final void onVideoStart() {
        // Passes the owning ad to the start helper, which may skip the call depending on its seed.
        notifyVideoStart(getNativeAd(this));
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoCompleted() {
        notifyVideoEnd(getNativeAd(this));
    }

    @Override
    public final void onVideoClicked() {
    }

    @Override
    public final void onVideoError(AdError error) {
        // These locals start empty and are filled by the switch steps; the notify step passes
        // them, so it needs the steps producing them to have run.
        String errorMsg = null;
        String state = "\u06e5\u06e2";
        int errorCode = 0;
        StringBuilder stringBuilder = null;
        GDTATNativeAd ad = null;
        String errorCodeText = null;
        // Each pass maps the current state through stateOf, runs one step and sets the next state;
        // the loop ends only at the returning case.
        while (true) {
            switch (ToutiaoHelper.stateOf(state)) {
                case 56477:
                    ad = getNativeAd(this);
                    state = "\u06e3\u06e7\u06e2";
                    continue;
                case 1750782:
                    stringBuilder = new StringBuilder();
                    state = "\u06e5\u06e4\u06e0";
                    continue;
                case 1752546:
                    return;
                case 1752609:
                    errorCode = SdkCallAdapter.errorCode(error);
                    state = "\u06e7\u06e2\u06e6";
                    continue;
                case 1754475:
                    DirectlyHelper.appendInt(stringBuilder, errorCode);
                    state = "\u06e1\u06e6\u06df";
                    continue;
                case 1754625:
                    notifyVideoPlayFail(ad, errorCodeText, errorMsg);
                    state = "\u06e5\u06e2\u06df";
                    continue;
                case 1755560:
                    errorMsg = OnlineApiHelper.errorMessage(error);
                    state = "\u06e7\u06e7\u06e1";
                    continue;
                default:
                    // Any state code with no case of its own builds the error code text from the
                    // builder.
                    errorCodeText = OnlineApiHelper.buildString(stringBuilder);
                    state = "\u06e8\u06e6\u06e6";
                    continue;
            }
        }
    }

    @Override
    public final void onVideoStop() {
    }

    @Override
    public final void onVideoReady() {
    }

    /**
     * Returns the held ad only when adSeed is non-negative, otherwise null, which would then reach
     * the notify helpers.
     */
    public static GDTATNativeAd getNativeAd(Object obj) {
        if (AdApiHelper.getKeyMask() >= 0) {
            return ((GDTATNativeMediaListener) obj).nativeAd;
        }
        return null;
    }

    public static void notifyVideoStart(Object obj) {
        // Unlike the other helpers, this one passes on zero or negative seeds.
        if (SdkCallAdapter.startSeed() <= 0) {
            ((GDTATNativeAd) obj).notifyAdVideoStart();
        }
    }

    public static void notifyVideoPlayFail(Object obj, Object code, Object message) {
        // The casts expect the ad first, then the code text and message as Strings.
        if (KuaishouAdapterHelper.failSeed() > 0) {
            ((GDTATNativeAd) obj).notifyAdVideoVideoPlayFail((String) code, (String) message);
        }
    }

    public static void notifyVideoEnd(Object obj) {
        if (DirectlyHelper.endSeed() > 0) {
            ((GDTATNativeAd) obj).notifyAdVideoEnd();
        }
    }
}
