/*
 * Relays playback events from the TTRewardVideoAd SDK to the adapter's
 * CustomRewardedVideoEventListener, so the SDK's callbacks surface as AnyThink rewarded-video
 * events. Each callback first reaches the owning TTATRewardedVideoAdapter through
 * getAdapter(this), then fetches the listener and calls one method on it. The only state it writes
 * is the adapter's rewarded flag, which is checked and set in onRewardArrived. Two strings it
 * sends out are decoded from the short table in the static block.
 */
package com.anythink.network.toutiao;

import android.os.Bundle;

import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.ref.WeakReference;

/**
 * One instance serves one adapter, since the adapter reference is fixed at construction and never
 * reassigned.
 */
final class TTATRewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    // Encoded string table, read back through the decoders with offset, length and key.
    static {
    // The table has 52 entries, and its two reads split it exactly: entries 0 to 32 (offset 0,
    // length 33) build the key used in onRewardArrived, and entries 33 to 51 (offset 33, length
    // 19) give the message used in onVideoError.
    interestingData = new short[] { 575, 574, 514, 565, 551, 561, 546, 564, 529, 546, 546, 569, 550, 565, 564, 632, 633, 636, 624, 546, 565, 551, 561, 546, 564, 518, 565, 546, 569, 566, 553, 618, 624, 3148, 3182, 3171, 3171, 3181, 3182, 3180, 3172, 3119, 3161, 3174, 3179, 3178, 3168, 3146, 3197, 3197, 3168, 3197 };
}
    
    /**
     * Every callback reaches listeners, tracking info and the rewarded flag only through the
     * adapter stored here.
     */
    TTATRewardVideoInteractionListener(final TTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onAdShow() {
        try {
            // The init manager is given the placement id and only a weak reference to the ad, so
            // this registration does not keep the ad object alive. Any exception is swallowed, so
            // a tracking or setup failure cannot stop the play-start notification below.
            notifyShow(DirectlyBuilderHelper.getInitManager(), getTrackingValue(getTrackingInfo(getAdapter(this))), new WeakReference<TTRewardVideoAd>(getRewardVideoAd(getAdapter(this))));
        }
        catch (Exception ex) {}
        // Every listener getter in this class delegates to TTATRewardedVideoAdapter.getListener,
        // so the null check and the later notify both read the adapter's listener at call time.
        final CustomRewardedVideoEventListener showListener = getShowListener(getAdapter(this));
        if (showListener != null) {
            notifyPlayStart(getPlayStartListener(getAdapter(this)));
        }
    }
    
    @Override
    public final void onAdClose() {
        // With no listener set, the close event is dropped.
        final CustomRewardedVideoEventListener adCloseListener = getAdCloseListener(getAdapter(this));
        if (adCloseListener != null) {
            notifyAdClosed(getCloseListener(getAdapter(this)));
        }
    }
    
    @Override
    public final void onVideoComplete() {
        final CustomRewardedVideoEventListener completeListener = getCompleteListener(getAdapter(this));
        if (completeListener != null) {
            notifyPlayEnd(getPlayEndListener(getAdapter(this)));
        }
    }
    
    @Override
    public final void onVideoError() {
        final CustomRewardedVideoEventListener errorListener = getErrorListener(getAdapter(this));
        if (errorListener != null) {
            // Reports a play failure with the error code from AdApiHelper and the message decoded
            // from the second range of the table (key 3087).
            notifyPlayFailed(getFailedListener(getAdapter(this)), AdApiHelper.getErrorCode(), SdkBridgeUtils.readString(getEncodedStrings(), 33, 19, 3087));
        }
    }
    
    @Override
    public final void onRewardVerify(final boolean rewardVerify, final int rewardAmount, final String rewardName, final int errorCode, final String errorMsg) {
    }
    
    @Override
    public final void onSkippedVideo() {
        getAdapterValue(getAdapter(this));
    }
    
    @Override
    public final void onRewardArrived(final boolean isRewardValid, final int rewardType, final Bundle bundle) {
        getUnitId(getAdapter(this));
        // The verify flag is stored on every call, whether or not a reward is granted, under the
        // key decoded from the first 33 entries of the table.
        final String flagString = AdApiHelper.toFlagString(isRewardValid);
        AdApiHelper.putValue(DirectlyHelper.buildKey(getEncodedStrings(), 0, 33, 592), flagString);
        // The reward is reported only once per adapter.
        if (isRewardValid && !hasReward(getAdapter(this))) {
            final CustomRewardedVideoEventListener rewardListener = getRewardListener(getAdapter(this));
            if (rewardListener != null) {
                final TTATRewardedVideoAdapter adapter = getAdapter(this);
                // The flag is set before onReward is called, so a second onRewardArrived arriving
                // during or after the notify finds hasReward true and skips. If the listener was
                // null, the flag stays false and a later call can still grant the reward.
                adapter.rewarded = true;
                notifyReward(getAdapterListener(adapter));
            }
        }
    }
    
    @Override
    public final void onAdVideoBarClick() {
        final CustomRewardedVideoEventListener barClickListener = getBarClickListener(getAdapter(this));
        if (barClickListener != null) {
            notifyPlayClicked(getPlayClickListener(getAdapter(this)));
        }
    }
    
    /**
     * The static helpers take Object and cast it, so passing anything but the matching type throws
     * ClassCastException.
     */
    public static TTATRewardedVideoAdapter getAdapter(final Object o) {
        return ((TTATRewardVideoInteractionListener)o).adapter;
    }
    
    public static short[] getEncodedStrings() {
        return TTATRewardVideoInteractionListener.interestingData;
    }
    
    public static CustomRewardedVideoEventListener getShowListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static CustomRewardedVideoEventListener getCloseListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static CustomRewardedVideoEventListener getAdCloseListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static void notifyPlayClicked(final Object o) {
        ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayClicked();
    }
    
    public static CustomRewardedVideoEventListener getCompleteListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static void notifyAdClosed(final Object o) {
        ((CustomRewardedVideoEventListener)o).onRewardedVideoAdClosed();
    }
    
    public static CustomRewardedVideoEventListener getBarClickListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static CustomRewardedVideoEventListener getFailedListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static CustomRewardedVideoEventListener getPlayClickListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static void notifyPlayEnd(final Object o) {
        ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayEnd();
    }
    
    public static CustomRewardedVideoEventListener getErrorListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static void notifyReward(final Object o) {
        ((CustomRewardedVideoEventListener)o).onReward();
    }
    
    public static boolean hasReward(final Object o) {
        return ((TTATRewardedVideoAdapter)o).rewarded;
    }
    
    public static CustomRewardedVideoEventListener getRewardListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static CustomRewardedVideoEventListener getAdapterListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static String getTrackingValue(final Object o) {
        return ((TrackingInfo)o).getPlacementId();
    }
    
    public static String getUnitId(final Object o) {
        return TTATRewardedVideoAdapter.getPlacementId((TTATRewardedVideoAdapter)o);
    }
    
    public static TTRewardVideoAd getRewardVideoAd(final Object o) {
        return TTATRewardedVideoAdapter.getRewardVideoAd((TTATRewardedVideoAdapter)o);
    }
    
    /**
     * Both the code and the message are cast to String, so AdApiHelper.getErrorCode must return a
     * String here.
     */
    public static void notifyPlayFailed(final Object o, final Object errorCode, final Object errorMessage) {
        ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayFailed((String)errorCode, (String)errorMessage);
    }
    
    public static TrackingInfo getTrackingInfo(final Object o) {
        return ((TTATRewardedVideoAdapter)o).getTrackingInfo();
    }
    
    public static CustomRewardedVideoEventListener getPlayEndListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    public static int getAdapterValue(final Object o) {
        return TTATRewardedVideoAdapter.onSkippedVideo((TTATRewardedVideoAdapter)o);
    }
    
    public static void notifyPlayStart(final Object o) {
        ((CustomRewardedVideoEventListener)o).onRewardedVideoAdPlayStart();
    }
    
    public static CustomRewardedVideoEventListener getPlayStartListener(final Object o) {
        return TTATRewardedVideoAdapter.getListener((TTATRewardedVideoAdapter)o);
    }
    
    /**
     * Expects the init manager, a String placement id and a WeakReference to the ad, in that
     * order, matching the call in onAdShow.
     */
    public static void notifyShow(final Object o, final Object placementId, final Object adRef) {
        ((TTATInitManager)o).registerAdReference((String)placementId, (WeakReference<TTRewardVideoAd>)adRef);
    }
    
    /**
     * Assigned once in the static block and only read afterwards, through getEncodedStrings.
     */
    final private static short[] interestingData;
    /**
     * The outer adapter whose listener and rewarded flag these callbacks use.
     */
    final TTATRewardedVideoAdapter adapter;
}
