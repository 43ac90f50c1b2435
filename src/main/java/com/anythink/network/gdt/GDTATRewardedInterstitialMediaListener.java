/*
 * Receives playback events from a GDT unified interstitial used as a rewarded video and forwards
 * two of them to the adapter's event listener. Video completion becomes a play-end event. A video
 * error becomes a play-failed event that carries the error code as text along with the error
 * message. The remaining media callbacks are empty, so init, loading, page open or close, pause,
 * ready and start send nothing. Each forward first tests one guarded accessor for a listener and
 * then fetches the listener again through a second accessor before notifying it.
 */
package com.anythink.network.gdt;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

final class GDTATRewardedInterstitialMediaListener implements UnifiedInterstitialMediaListener {
    /**
     * The adapter whose event listener receives the forwarded events; it is read only through
     * adapterOf.
     */
    final GDTATRewardedVideoAdapter adapter;

    GDTATRewardedInterstitialMediaListener(GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    // Each accessor below only acts when its guard value passes; otherwise it returns null or does nothing.
    public static CustomRewardedVideoEventListener errorListener(Object adapter) {
        if (DirectlyHelper.flag() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyPlayEnd(Object listener) {
        if (AdSlotBuilderUtil.flag() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdPlayEnd();
        }
    }

    public static CustomRewardedVideoEventListener completeListener(Object adapter) {
        if (KsAdHelper.flag() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static CustomRewardedVideoEventListener checkErrorListener(Object adapter) {
        if (ToutiaoHelper.flag() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static CustomRewardedVideoEventListener checkCompleteListener(Object adapter) {
        if (KuaishouAdapterHelper.flag() >= 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static GDTATRewardedVideoAdapter adapterOf(Object callback) {
        // The guard here is strictly greater than zero, while completeListener accepts zero. When
        // the flag is zero, adapterOf therefore hands null on to the listener accessors.
        if (KsAdHelper.flag() > 0) {
            return ((GDTATRewardedInterstitialMediaListener) callback).adapter;
        }
        return null;
    }

    /**
     * Both values are cast to String, so callers must pass strings or null.
     */
    public static void notifyPlayFailed(Object listener, Object code, Object errorMsg) {
        if (AdApiHelper.flag() > 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdPlayFailed((String) code, (String) errorMsg);
        }
    }

    @Override
    public final void onVideoComplete() {
        // The listener that is tested comes from checkCompleteListener, which has its own flag.
        // The one notified is fetched separately through completeListener.
        CustomRewardedVideoEventListener listener = checkCompleteListener(adapterOf(this));
        if (listener != null) {
            notifyPlayEnd(completeListener(adapterOf(this)));
        }
    }

    @Override
    public final void onVideoError(AdError error) {
        CustomRewardedVideoEventListener listener = checkErrorListener(adapterOf(this));
        if (listener != null) {
            CustomRewardedVideoEventListener failedListener = errorListener(adapterOf(this));
            // The error code is appended to an empty builder and turned into the code text. For
            // example, if errorCode returns 5004, the first argument becomes "5004".
            StringBuilder builder = new StringBuilder();
            DirectlyHelper.append(builder, KuaishouAdapterHelper.errorCode(error));
            notifyPlayFailed(failedListener, OnlineApiHelper.asString(builder), OnlineApiHelper.errorMessage(error));
        }
    }

    /**
     * These callbacks are empty, so only completion and error reach the event listener.
     */
    @Override
    public final void onVideoInit() {}

    @Override
    public final void onVideoLoading() {}

    @Override
    public final void onVideoPageClose() {}

    @Override
    public final void onVideoPageOpen() {}

    @Override
    public final void onVideoPause() {}

    @Override
    public final void onVideoReady(long videoDuration) {}

    @Override
    public final void onVideoStart() {}
}
