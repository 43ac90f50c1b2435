/*
 * Forwards ad load events to the rewarded-video adapter's custom load listener. Each callback
 * reads the adapter given at construction, looks up its listener through a static accessor, and
 * calls the listener only when that lookup is non-null. On the cache-loaded path, a map built from
 * the adapter's rewardedVideoAd field is first written into its networkInfo field. Every accessor reads an int from
 * another class and returns null or skips its call unless that value passes a sign test. An event
 * therefore reaches the listener only when both the lookup guard and the notify guard pass.
 */
package com.anythink.network.adx;

import com.anythink.basead.c.e;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.f;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

final class AdxLoadCallback implements c {

    /**
     * Set once in the constructor. It is the only state this callback holds: its rewardedVideoAd field is read,
     * its networkInfo field is written and its listener is looked up.
     */
    final AdxATRewardedVideoAdapter adapter;

    AdxLoadCallback(AdxATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdCacheLoaded() {
        AdxATRewardedVideoAdapter owner = getAdapter(this);
        // The map is stored before the listener is notified, so networkInfo is already set when
        // onAdCacheLoaded reaches the listener.
        owner.networkInfo = toExtraMap(getAdInfo(owner));
        if (getCacheCheckListener(getAdapter(this)) != null) {
            // An empty BaseAd array is passed, so no ad objects go to the listener with this
            // event.
            notifyCacheLoaded(getCacheListener(getAdapter(this)), new BaseAd[0]);
        }
    }

    @Override
    public final void onAdDataLoaded() {
        if (getDataCheckListener(getAdapter(this)) != null) {
            notifyDataLoaded(getDataListener(getAdapter(this)));
        }
    }

    @Override
    public final void onAdLoadFailed(e error) {
        if (getFailCheckListener(getAdapter(this)) != null) {
            // The code and message come from a() and b() on the error object. Each is null when
            // its accessor's guard fails.
            notifyLoadError(getFailListener(getAdapter(this)), getErrorCode(error), getErrorMessage(error));
        }
    }

    // Each accessor below only does its work when the guard value passes its check;
    // otherwise it returns null (or does nothing).

    public static AdxATRewardedVideoAdapter getAdapter(Object callback) {
        // The guard passes on any non-negative value: 0 returns the adapter, and -1 returns null.
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard >= 0) return ((AdxLoadCallback) callback).adapter;
        return null;
    }

    public static f getAdInfo(Object target) {
        int guard = KuaishouAdapterHelper.computeFlag();
        if (guard >= 0) return ((AdxATRewardedVideoAdapter) target).rewardedVideoAd;
        return null;
    }

    public static Map toExtraMap(Object target) {
        int guard = DirectlyHelper.getFlag();
        // Builds the map by passing the adapter's rewardedVideoAd value, cast to b_2, to a static a method.
        if (guard >= 0) return com.anythink.basead.b_2.a((b_2) target);
        return null;
    }

    public static ATCustomLoadListener getDataCheckListener(Object target) {
        int guard = AdApiBridge.keyOffset();
        if (guard >= 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static ATCustomLoadListener getDataListener(Object target) {
        int guard = AdApiBridge.keyOffset();
        if (guard >= 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static ATCustomLoadListener getCacheCheckListener(Object target) {
        int guard = AdApiBridge.keyOffset();
        // This check is stricter than the others: only a positive value passes, so a guard of 0
        // makes onAdCacheLoaded skip the listener.
        if (guard > 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static ATCustomLoadListener getCacheListener(Object target) {
        int guard = DirectlyHelper.getFlag();
        if (guard > 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static ATCustomLoadListener getFailCheckListener(Object target) {
        int guard = KsAdHelper.getSdkFlag();
        if (guard >= 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static ATCustomLoadListener getFailListener(Object target) {
        int guard = SdkCallAdapter.getSeed();
        // Unlike the other lookups, this one returns the listener only when the guard value is
        // negative.
        if (guard < 0) return AdxATRewardedVideoAdapter.loadListenerOf((AdxATRewardedVideoAdapter) target);
        return null;
    }

    public static String getErrorCode(Object error) {
        int guard = DirectlyHelper.getFlag();
        if (guard >= 0) return ((e) error).a();
        return null;
    }

    public static String getErrorMessage(Object error) {
        int guard = DirectlyHelper.getFlag();
        if (guard > 0) return ((e) error).b();
        return null;
    }

    public static void notifyLoadError(Object listener, Object code, Object message) {
        int guard = DirectlyHelper.getFlag();
        if (guard >= 0) {
            ((ATCustomLoadListener) listener).onAdLoadError((String) code, (String) message);
        }
    }

    public static void notifyCacheLoaded(Object listener, Object ads) {
        int guard = KsAdHelper.getSdkFlag();
        // The listener receives onAdCacheLoaded only when this guard is strictly positive.
        if (guard > 0) {
            ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static void notifyDataLoaded(Object listener) {
        int guard = ToutiaoHelper.getFlag();
        // This one passes on zero or negative values, the reverse of the other notify methods.
        if (guard <= 0) {
            ((ATCustomLoadListener) listener).onAdDataLoaded();
        }
    }
}
