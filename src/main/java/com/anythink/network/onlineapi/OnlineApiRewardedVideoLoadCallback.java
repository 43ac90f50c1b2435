/*
 * Relays the three load events of a rewarded video ad (data loaded, load failed and cache loaded)
 * from interface c to the ATCustomLoadListener held by the enclosing adapter. Each callback
 * reaches the adapter through getAdapter and gets its listener from a static accessor on the
 * adapter. It notifies only when that listener is non-null. The listener is fetched again through
 * a second helper for the actual call. On a cache load the adapter's field networkInfo is refreshed from its
 * field rewardedVideoAd before the listener is told. Every lookup goes through a guarded helper that may yield
 * null.
 */
package com.anythink.network.onlineapi;

import com.anythink.basead.c.e;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.f;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

// Each static helper only acts when its guard value has the expected sign;
// otherwise it returns null or does nothing.
final class OnlineApiRewardedVideoLoadCallback implements c {
    /**
     * The enclosing adapter; callbacks read it only through getAdapter, never directly.
     */
    final OnlineApiATRewardedVideoAdapter adapter;

    OnlineApiRewardedVideoLoadCallback(OnlineApiATRewardedVideoAdapter outer) {
        this.adapter = outer;
    }

    @Override
    public final void onAdDataLoaded() {
        ATCustomLoadListener listener = getDataListener(getAdapter(this));

        if (listener != null) {
            notifyDataLoaded(
                    getDataCallbackListener(getAdapter(this))
            );
        }
    }

    /**
     * Passes the error's a() as the code and b() as the message, in that order, to onAdLoadError.
     */
    @Override
    public final void onAdLoadFailed(e adLoadError) {
        ATCustomLoadListener listener = getLoadFailListener(getAdapter(this));

        if (listener != null) {
            notifyLoadError(
                    getErrorListener(getAdapter(this)),
                    getErrorCode(adLoadError),
                    getErrorMessage(adLoadError)
            );
        }
    }

    @Override
    public final void onAdCacheLoaded() {
        OnlineApiATRewardedVideoAdapter rewardedVideoAdapter = getAdapter(this);
        // Runs on every cache-load event and overwrites any earlier networkInfo, so networkInfo is set before the
        // listener's onAdCacheLoaded runs.
        rewardedVideoAdapter.networkInfo = toMap(getConfig(rewardedVideoAdapter));

        ATCustomLoadListener listener = getCacheListener(getAdapter(this));

        // The listener receives an empty BaseAd array, so no ad objects are handed over with the
        // event.
        if (listener != null) {
            notifyCacheLoaded(
                    getCacheCallbackListener(getAdapter(this)),
                    new BaseAd[0]);
        }
    }

    /**
     * Casts its argument to the adapter, so passing anything else throws ClassCastException when
     * the guard passes.
     */
    public static ATCustomLoadListener getDataListener(Object o) {
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard >= 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }

    public static ATCustomLoadListener getDataCallbackListener(Object o) {
        int guard = AdApiHelper.getKeyMask();
        if (guard > 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }

    /**
     * Both text arguments are cast to String and forwarded unchanged to onAdLoadError.
     */
    public static void notifyLoadError(Object listener, Object code, Object message) {
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard >= 0) {
            ((ATCustomLoadListener) listener).onAdLoadError((String) code, (String) message);
        }
    }

    /**
     * Passes only on a negative guard value, unlike most helpers here.
     */
    public static ATCustomLoadListener getCacheListener(Object o) {
        int guard = ToutiaoHelper.getFlag();
        if (guard < 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }

    public static ATCustomLoadListener getLoadFailListener(Object o) {
        int guard = SdkCallAdapter.getSeed();
        if (guard <= 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }

    /**
     * Casts its argument to ATCustomLoadListener before calling it, so the argument must be
     * non-null when the guard passes.
     */
    public static void notifyDataLoaded(Object listener) {
        int guard = KsAdHelper.getSdkFlag();
        if (guard > 0) {
            ((ATCustomLoadListener) listener).onAdDataLoaded();
        }
    }

    /**
     * Casts the value to b_2 and hands it to the static a of com.anythink.basead.b_2, which builds
     * the map stored in d.
     */
    public static Map toMap(Object rewardedVideoAd) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard >= 0) {
            return com.anythink.basead.b_2.a((b_2) rewardedVideoAd);
        }
        return null;
    }

    /**
     * Reads the adapter's field rewardedVideoAd, the source that toMap turns into a map.
     */
    public static f getConfig(Object o) {
        int guard = AdApiBridge.keyOffset();
        if (guard >= 0) {
            return ((OnlineApiATRewardedVideoAdapter) o).rewardedVideoAd;
        }
        return null;
    }

    public static String getErrorMessage(Object adLoadError) {
        int guard = AdApiHelper.getKeyMask();
        if (guard >= 0) {
            return ((e) adLoadError).b();
        }
        return null;
    }

    /**
     * The array argument is cast to BaseAd[] before it reaches onAdCacheLoaded.
     */
    public static void notifyCacheLoaded(Object listener, Object ads) {
        int guard = SdkBridgeUtils.getBaseGate();
        if (guard > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    /**
     * Unwraps this callback object to its outer adapter; a null return here would make the
     * callers' listener lookups fail.
     */
    public static OnlineApiATRewardedVideoAdapter getAdapter(Object callback) {
        int guard = ToutiaoHelper.getFlag();
        if (guard <= 0) {
            return ((OnlineApiRewardedVideoLoadCallback) callback).adapter;
        }
        return null;
    }

    public static ATCustomLoadListener getErrorListener(Object o) {
        int guard = AdApiHelper.getKeyMask();
        if (guard > 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }

    /**
     * Returns the error's a() value, used as the code in onAdLoadFailed.
     */
    public static String getErrorCode(Object adLoadError) {
        int guard = KsAdHelper.getSdkFlag();
        if (guard >= 0) {
            return ((e) adLoadError).a();
        }
        return null;
    }

    /**
     * Used for the actual cache notification after getCacheListener has passed the null check.
     */
    public static ATCustomLoadListener getCacheCallbackListener(Object o) {
        int guard = AdSlotBuilderUtil.getFlag();
        if (guard >= 0) {
            return OnlineApiATRewardedVideoAdapter.loadListenerOf((OnlineApiATRewardedVideoAdapter) o);
        }
        return null;
    }
}
