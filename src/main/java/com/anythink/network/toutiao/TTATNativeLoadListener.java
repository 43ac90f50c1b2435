/*
 * Receives the result of a native ad request from the bytedance open ad SDK and hands it to the
 * owning TTATAdapter. On success, each returned TTNativeAd is wrapped in a TTATNativeAd. The
 * wrapper is built from the enclosing listener's context, the adapter's placement id, and the
 * flag, icon and index captured when this listener was created. The raw list and the wrapped array
 * then go to TTATAdapter.fillAds2Bidding. On failure, the SDK error code is mapped to a message and
 * reported through notifyATLoadFail. All field reads go through the guarded static helpers below.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TTATNativeLoadListener implements TTAdNative.NativeAdListener {
    /**
     * Values fixed at construction and given unchanged to every TTATNativeAd built from one load.
     */
    final int index;
    final Bitmap icon;
    final boolean flag;
    /**
     * Enclosing listener, which supplies both the Context and, through its adapter field, the
     * TTATAdapter that receives results.
     */
    final TTATNativeLoadTask wrapper;

    TTATNativeLoadListener(TTATNativeLoadTask wrapper, boolean flag, Bitmap icon, int index) {
        this.wrapper = wrapper;
        this.flag = flag;
        this.icon = icon;
        this.index = index;
    }

    @Override
    public final void onError(int code, String message) {
        final TTATAdapter adapter = getAdapter(getWrapper(this));
        // The mapped message comes first and the SDK's own text is passed second.
        String errorMsg = SdkCallAdapter.errorMessage(code);
        notifyLoadFail(adapter, errorMsg, message);
    }

    @Override
    public final void onNativeAdLoad(List<TTNativeAd> list) {

        ArrayList<CustomNativeAd> nativeAds = new ArrayList<CustomNativeAd>();
        // Ads are wrapped in list order, so the array keeps the SDK's ordering. An empty list
        // still produces an empty array that is passed on.
        Iterator iterator = KuaishouAdapterHelper.iterator(list);
        while (OnlineApiHelper.hasNext(iterator)) {
            TTNativeAd next = (TTNativeAd) KsAdHelper.next(iterator);
            AdSlotBuilderUtil.add(nativeAds, new TTATNativeAd(
                            getContext(getWrapper(this)),
                            getPlacementId(getAdapter(getWrapper(this))),
                            next,
                            getFlag(this),
                            getIcon(this),
                            getIndex(this)));
        }
        // The array is sized from the list just filled, so it has exactly one slot per returned
        // ad.
        CustomNativeAd[] ads = (CustomNativeAd[]) SdkCallAdapter.toArray(nativeAds, new CustomNativeAd[DirectlyHelper.size(nativeAds)]);
        TTATAdapter adapter = getAdapter(getWrapper(this));
        // Reached only on success, with the raw SDK list sent alongside the wrapped ads.
        callBidAds(adapter, list, ads);
    }

    // Each helper below only acts when its guard value passes; otherwise it does nothing or returns a default.
    public static void callBidAds(Object adapter, Object list, Object ads) {
        int seed = DirectlyHelper.getSeed();
        if (seed > 0) {
            ((TTATAdapter) adapter).fillAds2Bidding((List) list, (CustomNativeAd[]) ads);
        }
    }

    public static Context getContext(Object wrapper) {
        int seed = ToutiaoHelper.getSeed();
        if (seed <= 0) {
            return ((TTATNativeLoadTask) wrapper).context;
        }
        // A null here reaches the TTATNativeAd constructor unchanged.
        return null;
    }

    public static int getIndex(Object listener) {
        int seed = ToutiaoHelper.getSeed();
        if (seed <= 0) {
            return ((TTATNativeLoadListener) listener).index;
        }
        return 0;
    }

    public static Bitmap getIcon(Object listener) {
        int seed = SdkCallAdapter.getSeed();
        if (seed <= 0) {
            return ((TTATNativeLoadListener) listener).icon;
        }
        return null;
    }

    public static String getPlacementId(Object adapter) {
        int seed = AdSlotBuilderUtil.getSeed();
        if (seed > 0) {
            return ((TTATAdapter) adapter).placementId;
        }
        return null;
    }

    /**
     * Zero passes this guard, as it does in notifyLoadFail. getPlacementId and getFlag reject
     * zero, while the wrapper, context, icon and index getters reject any positive value.
     */
    public static TTATAdapter getAdapter(Object wrapper) {
        int seed = DirectlyHelper.getSeed();
        if (seed >= 0) {
            return ((TTATNativeLoadTask) wrapper).adapter;
        }
        return null;
    }

    public static TTATNativeLoadTask getWrapper(Object listener) {
        int seed = SdkCallAdapter.getSeed();
        if (seed <= 0) {
            return ((TTATNativeLoadListener) listener).wrapper;
        }
        return null;
    }

    public static boolean getFlag(Object listener) {
        int seed = DirectlyHelper.getSeed();
        if (seed > 0) {
            return ((TTATNativeLoadListener) listener).flag;
        }
        return false;
    }

    public static void notifyLoadFail(final Object adapter, Object o, Object errorMessage) {
        int seed = AdApiBridge.getSeed();
        if (seed >= 0) {
            ((TTATAdapter) adapter).notifyATLoadFail((String) o, (String) errorMessage);
        }
    }
}
