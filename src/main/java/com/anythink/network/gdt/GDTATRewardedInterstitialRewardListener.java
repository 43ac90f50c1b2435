/*
 * Handles the reward callback of a GDT interstitial2 rewarded video. It copies one entry from the
 * SDK's reward map into the adapter's own reward map, then tells the adapter's rewarded-video
 * event listener that a reward was earned. Each step reaches the adapter by going from this
 * callback to its enclosing GDTATRewardedInterstitialListener and then to its adapter, through static helpers that each
 * check an external flag. The adapter's rewardMap is shared state that onReward creates on first
 * use and fills on later calls.
 */
package com.anythink.network.gdt;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.qq.e.ads.interstitial2.ADRewardListener;

import java.util.HashMap;
import java.util.Map;

final class GDTATRewardedInterstitialRewardListener implements ADRewardListener {
    // Encoded string data, decoded at runtime.
    private static final short[] ENCODED_STRINGS = {1185, 1191, 1204, 1211, 1190, 1180, 1201, 1978, 1977, 1961, 1922, 1961, 1967,
            1980, 1971, 1966, 1922, 1972, 1977};
    /**
     * The enclosing GDTATRewardedInterstitialListener, read only through parentOf and used to reach the adapter.
     */
    final GDTATRewardedInterstitialListener parent;

    GDTATRewardedInterstitialRewardListener(GDTATRewardedInterstitialListener parent) {
        this.parent = parent;
    }

    // Each accessor below only acts when its guard value passes; otherwise it returns null or does nothing.
    public static Map getRewardMap(Object adapter) {
        if (AdApiHelper.flag() > 0) {
            return GDTATRewardedVideoAdapter.getExtras((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static void notifyReward(Object listener) {
        if (ToutiaoHelper.flag() <= 0) {
            ((CustomRewardedVideoEventListener) listener).onReward();
        }
    }

    public static CustomRewardedVideoEventListener listenerOf(Object adapter) {
        if (AdApiHelper.flag() > 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static Map setRewardMap(Object adapter, Object rewardMap) {
        if (AdApiHelper.flag() >= 0) {
            // The assignment is itself the return value, so the caller gets back the map it just
            // installed.
            return ((GDTATRewardedVideoAdapter) adapter).extras = (Map) rewardMap;
        }
        return null;
    }

    public static CustomRewardedVideoEventListener currentListener(Object adapter) {
        if (ToutiaoHelper.flag() < 0) {
            return GDTATRewardedVideoAdapter.getImpressListener((GDTATRewardedVideoAdapter) adapter);
        }
        return null;
    }

    public static short[] encodedStrings() {
        if (KuaishouAdapterHelper.flag() >= 0) {
            return ENCODED_STRINGS;
        }
        return null;
    }

    public static GDTATRewardedVideoAdapter adapterOf(Object parent) {
        if (SdkCallAdapter.flag() <= 0) {
            return ((GDTATRewardedInterstitialListener) parent).adapter;
        }
        return null;
    }

    public static GDTATRewardedInterstitialListener parentOf(Object callback) {
        if (AdSlotBuilderUtil.flag() >= 0) {
            return ((GDTATRewardedInterstitialRewardListener) callback).parent;
        }
        return null;
    }

    @Override
    public final void onReward(Map<String, Object> rewardMap) {
        Map currentRewardMap = getRewardMap(adapterOf(parentOf(this)));
        // getRewardMap also returns null when its guard fails, so in that case a fresh HashMap is
        // installed on every call.
        if (currentRewardMap == null) {
            setRewardMap(adapterOf(parentOf(this)), new HashMap<>());
        }
        // Reading the map back again picks up whatever the adapter now holds, either the existing
        // map or the one just created.
        Map adapterRewardMap = getRewardMap(adapterOf(parentOf(this)));
        // Only one entry is copied. The value found under the first decoded key in the SDK's map
        // is stored under the second decoded key in the adapter's map.
        Object value = KsAdHelper.mapGet(rewardMap, SdkCallAdapter.decode(encodedStrings(), 0, 7, 1237));
        SdkBridgeUtils.putMapValue(adapterRewardMap, AdApiHelper.decode(encodedStrings(), 7, 12, 2013), value);
        CustomRewardedVideoEventListener listener = currentListener(adapterOf(parentOf(this)));
        // Three separate flags must all pass before onReward reaches the listener: currentListener
        // for this check, listenerOf for the fetch, and notifyReward's own guard.
        if (listener != null) {
            notifyReward(listenerOf(adapterOf(parentOf(this))));
        }
    }
}
