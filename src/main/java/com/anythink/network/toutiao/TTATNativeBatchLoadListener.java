/*
 * Receives the result of a native ad request and passes it on to the owning TTATAdapter. An error
 * is reported through notifyATLoadFail, and loaded ads are wrapped as TTATNativeAd objects and
 * handed to TTATAdapter.fillAds2Bidding together with the raw list. Every field read and outgoing call
 * goes through a static helper that first checks the sign of a guardValue() result and reads or
 * calls only when that check passes. When it fails, the helper returns null, false or 0, or does
 * nothing.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance is built for one request, and all wrapped ads share its express flag, bitmap and
 * index.
 */
final class TTATNativeBatchLoadListener implements TTAdNative.NativeAdListener {

    final int index;
    final Bitmap bitmap;
    final boolean express;
    /**
     * Outer listener whose context and adapter fields are read through getParent, getContext and
     * getAdapter.
     */
    final TTATNativeLoadTask task;

    TTATNativeBatchLoadListener(TTATNativeLoadTask outer, boolean express, Bitmap bitmap, int index) {
        this.task = outer;
        this.express = express;
        this.bitmap = bitmap;
        this.index = index;
    }

    @Override
    public final void onError(int code, String message) {
        String errorCode = null;
        // Steps are dispatched through hashed state keys.
        String step = "\u06e4\u06e2";
        TTATAdapter adapter = null;
        TTATNativeLoadTask parent = null;
        // Runs until a case returns; each other case stores a value and sets the next step string,
        // and ToutiaoHelper.stateOf decides which case that string selects.
        while (true) {
            switch (ToutiaoHelper.stateOf(step)) {
                case 56446:
                    parent = getParent(this);
                    step = "\u06e2\u06e5\u06e6";
                    continue;
                case 1749763:
                    adapter = getAdapter(parent);
                    step = "\u06e8\u06e2\u06e6";
                    continue;
                case 1752678:
                    return;
                case 1755436:
                    // The numeric error code is turned into a String by SdkCallAdapter.valueOf; it
                    // becomes the first argument of the failure report and message the second.
                    errorCode = SdkCallAdapter.valueOf(code);
                    step = "\u06e4\u06e4\u06df";
                    continue;
                default:
                    // Any step not matched above lands here and reports the failure with whatever
                    // adapter and errorCode hold, which are null if their cases have not run yet.
                    notifyLoadFail(adapter, errorCode, message);
                    step = "\u06e5\u06e6\u06e7";
                    continue;
            }
        }
    }

    @Override
    public final void onNativeAdLoad(List<TTNativeAd> list) {
        // Collects one wrapper per loaded ad, so an empty list yields an empty array that is still
        // passed on.
        ArrayList nativeAds = new ArrayList<>();
        Iterator it = KuaishouAdapterHelper.iterator(list);
        while (OnlineApiHelper.hasNext(it)) {
            TTNativeAd ad = (TTNativeAd) KsAdHelper.next(it);
            // Every wrapper gets the outer context, the adapter's placementId and this listener's
            // express flag, bitmap and index.
            AdSlotBuilderUtil.add(nativeAds, new TTATNativeAd(getContext(getParent(this)), getPlacementId(getAdapter(getParent(this))), ad, isExpress(this), getBitmap(this), getIndex(this)));
        }
        // The array is sized to the list, so toArray fills it rather than allocating another.
        CustomNativeAd[] ads = (CustomNativeAd[]) SdkCallAdapter.toArray(nativeAds, new CustomNativeAd[DirectlyHelper.size(nativeAds)]);
        // Receives both the original SDK list and the wrapped array, in the same order.
        bidAds(getAdapter(getParent(this)), list, ads);
    }

    /**
     * Returns the context when guardValue() is zero or positive; the accessors below need a
     * strictly positive value.
     */
    public static Context getContext(Object outer) {
        int key = AdApiBridge.guardValue();
        if (key >= 0) {
            return ((TTATNativeLoadTask) outer).context;
        }
        return null;
    }

    public static TTATNativeLoadTask getParent(Object listener) {
        int key = AdApiBridge.guardValue();
        if (key > 0) {
            return ((TTATNativeBatchLoadListener) listener).task;
        }
        return null;
    }

    public static boolean isExpress(Object listener) {
        int key = OnlineApiHelper.guardValue();
        if (key > 0) {
            return ((TTATNativeBatchLoadListener) listener).express;
        }
        return false;
    }

    /**
     * The condition is inverted here, so the bitmap is returned only when guardValue() is zero or
     * negative.
     */
    public static Bitmap getBitmap(Object listener) {
        int key = ToutiaoHelper.guardValue();
        if (key <= 0) {
            return ((TTATNativeBatchLoadListener) listener).bitmap;
        }
        return null;
    }

    public static int getIndex(Object listener) {
        int key = AdApiHelper.guardValue();
        if (key > 0) {
            return ((TTATNativeBatchLoadListener) listener).index;
        }
        return 0;
    }

    public static TTATAdapter getAdapter(Object outer) {
        int key = AdApiBridge.guardValue();
        if (key > 0) {
            return ((TTATNativeLoadTask) outer).adapter;
        }
        return null;
    }

    public static String getPlacementId(Object adapter) {
        int key = DirectlyHelper.guardValue();
        if (key > 0) {
            return ((TTATAdapter) adapter).placementId;
        }
        return null;
    }

    /**
     * The cast arguments are forwarded to notifyATLoadFail only when guardValue() is zero or
     * negative, otherwise nothing happens.
     */
    public static void notifyLoadFail(Object adapter, Object errorCode, Object errorMessage) {
        int key = SdkCallAdapter.guardValue();
        if (key <= 0) {
            ((TTATAdapter) adapter).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    /**
     * Forwards to fillAds2Bidding only when guardValue() is positive, otherwise the loaded ads go
     * nowhere.
     */
    public static void bidAds(Object adapter, Object list, Object nativeAds) {
        int key = AdSlotBuilderUtil.guardValue();
        if (key > 0) {
            ((TTATAdapter) adapter).fillAds2Bidding((List) list, (CustomNativeAd[]) nativeAds);
        }
    }
}
