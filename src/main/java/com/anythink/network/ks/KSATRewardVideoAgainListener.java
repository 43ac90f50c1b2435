/*
 * Forwards Kuaishou rewarded-video interaction callbacks to the adapter's
 * CustomRewardedVideoEventListener, reporting each one as an again-play event. Each callback reads
 * the owning adapter through getAdapter and tests a listener from one gated getter for null. It
 * then hands a listener from a second getter to a gated notifier that fires the event. Every gate
 * compares a nextSeed() value from another helper class with zero; when a gate fails, getters
 * return null, false or 0 and notifiers do nothing. The only shared state is the adapter reference
 * and its closed flag, which onPageDismiss sets before it reports a close.
 */
package com.anythink.network.ks;

import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * reward ad interact listener
 * Each static helper only does its work when its guard value passes; otherwise it returns the default value.
 */
final class KSATRewardVideoAgainListener implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Holds 29 values that onVideoPlayError passes whole, covering indexes 0 to 29, together with
     * 1307 to DirectlyHelper.decode to build the failure message.
     */
    private static final short[] encodedShorts = {1370, 1404, 1402, 1394, 1397, 1339, 1370, 1375, 1335, 1339, 1368, 1402, 1399, 1399, 1401, 1402, 1400, 1392, 1339, 1357, 1394, 1407, 1406, 1396, 1374, 1385, 1385, 1396, 1385
    };
    /**
     * Owning adapter, set once by the constructor; callbacks reach it only through getAdapter,
     * which reads it when its gate passes.
     */
    final KSATRewardedVideoAdapter adapter;

    KSATRewardVideoAgainListener(KSATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the adapter's listener when KuaishouAdapterHelper.nextSeed() is zero or more, else
     * null; most getters below follow this shape and differ only in the helper class and the
     * comparison.
     */
    public static CustomRewardedVideoEventListener getAgainPlayClickedListener(Object adapter) {
        if (KuaishouAdapterHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyClosed(Object listener) {
        if (KsAdHelper.nextSeed() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdClosed();
        }
    }

    public static CustomRewardedVideoEventListener getPageDismissListener(Object adapter) {
        if (KuaishouAdapterHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static CustomRewardedVideoEventListener getRewardVerifyListener(Object adapter) {
        if (AdApiHelper.nextSeed() > 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    /**
     * Calls through only on a negative ToutiaoHelper seed, the reverse of most gates: a seed of 5
     * returns 0 without touching the adapter.
     */
    public static int getPlayCount(Object adapter) {
        if (ToutiaoHelper.nextSeed() < 0) {
            return KSATRewardedVideoAdapter.getPlayCount((KSATRewardedVideoAdapter) adapter);
        }
        return 0;
    }

    /**
     * Every callback starts here; an AdApiBridge seed of zero or less yields null instead of the
     * adapter.
     */
    public static KSATRewardedVideoAdapter getAdapter(Object interactionListener) {
        if (AdApiBridge.nextSeed() > 0) {
            return ((KSATRewardVideoAgainListener) interactionListener).adapter;
        }
        return null;
    }

    public static void againPlayStart(Object listener) {
        if (AdApiBridge.nextSeed() > 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdAgainPlayStart();
        }
    }

    public static CustomRewardedVideoEventListener getPlayEndListener(Object adapter) {
        if (KuaishouAdapterHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static CustomRewardedVideoEventListener getAgainPlayStartListener(Object adapter) {
        if (DirectlyHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static short[] getEncodedShorts() {
        if (AdApiHelper.nextSeed() > 0) {
            return encodedShorts;
        }
        return null;
    }

    public static void againReward(Object listener) {
        if (SdkBridgeUtils.nextSeed() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onAgainReward();
        }
    }

    public static CustomRewardedVideoEventListener getAgainRewardListener(Object adapter) {
        if (AdApiBridge.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    /**
     * Both Objects are cast to String; onVideoPlayError passes the SdkCallAdapter error code and
     * the decoded message.
     */
    public static void againPlayFailed(Object listener, Object errorCode, Object msg) {
        if (OnlineApiHelper.nextSeed() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdAgainPlayFailed((String) errorCode, (String) msg);
        }
    }

    public static CustomRewardedVideoEventListener getAgainPlayEndListener(Object adapter) {
        // Passes on a seed of zero or less, so a seed of 0 returns the listener and a seed of 1
        // returns null.
        if (ToutiaoHelper.nextSeed() <= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void againPlayEnd(Object listener) {
        if (DirectlyHelper.nextSeed() >= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdAgainPlayEnd();
        }
    }

    /**
     * A failed gate reports false, which onPageDismiss reads as not yet closed.
     */
    public static boolean isClosed(Object adapter) {
        if (KuaishouAdapterHelper.nextSeed() >= 0) {
            return ((KSATRewardedVideoAdapter) adapter).closed;
        }
        return false;
    }

    public static CustomRewardedVideoEventListener getPlayStartListener(Object adapter) {
        if (DirectlyHelper.nextSeed() > 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void againPlayClicked(Object listener) {
        // Fires only when SdkCallAdapter.nextSeed() is zero or less, the same test that
        // getAdClickListener applies.
        if (SdkCallAdapter.nextSeed() <= 0) {
            ((CustomRewardedVideoEventListener) listener).onRewardedVideoAdAgainPlayClicked();
        }
    }


    public static CustomRewardedVideoEventListener getPlayErrorListener(Object adapter) {
        if (AdApiHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }


    public static CustomRewardedVideoEventListener getPlayErrorCheckListener(Object adapter) {
        if (KsAdHelper.nextSeed() >= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }


    public static CustomRewardedVideoEventListener getCloseListener(Object adapter) {
        if (KuaishouAdapterHelper.nextSeed() > 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }


    public static CustomRewardedVideoEventListener getAdClickListener(Object adapter) {
        if (SdkCallAdapter.nextSeed() <= 0) {
            return KSATRewardedVideoAdapter.getListener((KSATRewardedVideoAdapter) adapter);
        }
        return null;
    }


    @Override
    public final void onAdClicked() {
        // A plain click is reported as onRewardedVideoAdAgainPlayClicked; the first getter only
        // guards, and the second supplies the listener that is notified.
        if (getAdClickListener(getAdapter(this)) != null) {
            againPlayClicked(getAgainPlayClickedListener(getAdapter(this)));
        }
    }

    @Override
    public final void onPageDismiss() {
        // The closed flag keeps repeated dismiss callbacks from reporting more than one close,
        // provided the gate in isClosed passes.
        if (!isClosed(getAdapter(this))) {
            KSATRewardedVideoAdapter adapter = getAdapter(this);
            // Set before the listener lookup, so the flag is recorded even when no listener is
            // found and no close is sent.
            adapter.closed = true;
            final CustomRewardedVideoEventListener listener = getPageDismissListener(adapter);
            if (listener != null) {
                // The listener tested above only guards; the close goes to the one from
                // getCloseListener, which needs a strictly positive seed.
                notifyClosed(getCloseListener(getAdapter(this)));
            }
        }
    }

    @Override
    public final void onExtraRewardVerify(int rewardCount) {
        //no-op
    }

    @Override
    public final void onRewardVerify() {
        // Reward verification is forwarded as onAgainReward, again split between a guarding getter
        // and a notifying one.
        if (getRewardVerifyListener(getAdapter(this)) != null) {
            againReward(getAgainRewardListener(getAdapter(this)));
        }
    }

    @Override
    public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
        //no-op
    }

    @Override
    public final void onVideoPlayEnd() {
        if (getPlayEndListener(getAdapter(this)) != null) {
            againPlayEnd(getAgainPlayEndListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        if (getPlayErrorCheckListener(getAdapter(this)) != null) {
            // Maps the SDK code with SdkCallAdapter.toErrorCode; the extra value is not forwarded.
            againPlayFailed(getPlayErrorListener(getAdapter(this)), SdkCallAdapter.toErrorCode(code), DirectlyHelper.decode(getEncodedShorts(), 0, 29, 1307));
        }
    }

    @Override
    public final void onVideoPlayStart() {
        if (getPlayStartListener(getAdapter(this)) != null) {
            againPlayStart(getAgainPlayStartListener(getAdapter(this)));
        }
    }

    @Override
    public final void onVideoSkipToEnd(long duration) {
        // Fires no listener event; only the play count is read, and only on a negative
        // ToutiaoHelper seed.
        getPlayCount(getAdapter(this));
    }
}
