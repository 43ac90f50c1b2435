/*
 * Receives GDT event callbacks for one NativeUnifiedADData and relays them to the owning
 * GDTATNativeAd. On exposure it registers the data object, held weakly, with the GDTATInitManager
 * under the ad's show id, then reports an impression. On click it stores the view in the ad's
 * clickView, where GDTATNativeConfirmListener picks it up on a download confirm, builds a key for the view,
 * runs the string helpers, and reports a click. Errors and status changes are ignored. Every field
 * read and forwarded call passes through a static helper that acts only when some helper's getSeed
 * check passes.
 */
package com.anythink.network.gdt;

import android.view.View;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

final class GDTATNativeEventListener extends NativeADEventListenerWithClickInfo {
    // Encoded string data
    private static final short[] encodedShorts = {2144, 2145, 2126, 2123, 2124, 2147, 2150, 2156, 2148, 2154, 2155, 2081, 2081,
            2081, 2081, 3000, 3003, 2987, 3006, 2987, 2993, 2974, 2955, 2966, 2953, 2970, 3006, 2971};
    /**
     * The ad that receives impression and click notices and whose clickView is set here.
     */
    final GDTATNativeAd nativeAd;
    /**
     * The SDK data object registered with the manager on exposure.
     */
    final NativeUnifiedADData unifiedAdData;

    GDTATNativeEventListener(GDTATNativeAd ad, NativeUnifiedADData unifiedAdData) {
        this.nativeAd = ad;
        this.unifiedAdData = unifiedAdData;
    }

    // Each accessor only acts when its guard value allows it
    public static short[] getEncodedShorts() {
        // Returns the array only when ToutiaoHelper.getSeed() is negative; otherwise null.
        if (ToutiaoHelper.getSeed() < 0) {
            return encodedShorts;
        }
        return null;
    }

    public static NativeUnifiedADData getUnifiedAdData(Object listener) {
        NativeUnifiedADData data;
        // Yields the data only when AdSlotBuilderUtil.getSeed() is positive, else null.
        if (AdSlotBuilderUtil.getSeed() > 0) {
            data = ((GDTATNativeEventListener) listener).unifiedAdData;
        } else {
            data = null;
        }
        return data;
    }

    public static GDTATNativeAd getNativeAd(Object listener) {
        GDTATNativeAd ad;
        // Yields the ad only when AdApiHelper.getSeed() is positive, else null.
        if (AdApiHelper.getSeed() > 0) {
            ad = ((GDTATNativeEventListener) listener).nativeAd;
        } else {
            ad = null;
        }
        return ad;
    }

    public static String getShowId(Object nativeAd) {
        String showId;
        // Calls getShowId only when KuaishouAdapterHelper.getSeed() is positive; otherwise the
        // show id is null.
        if (KuaishouAdapterHelper.getSeed() > 0) {
            showId = ((GDTATNativeAd) nativeAd).getShowId();
        } else {
            showId = null;
        }
        return showId;
    }

    @Override
    public final void onADExposed() {
        GDTATInitManager manager = OnlineApiHelper.getManager();
        GDTATNativeAd ad = getNativeAd(this);
        String showId = getShowId(ad);
        NativeUnifiedADData data = getUnifiedAdData(this);
        // A WeakReference lets the data be garbage-collected even while it stays registered with
        // the manager.
        WeakReference<NativeUnifiedADData> reference = new WeakReference<>(data);
        // Registration runs before the impression is reported.
        registerCallback(manager, showId, reference);
        ad = getNativeAd(this);
        notifyImpression(ad);
    }

    public static void registerCallback(Object manager, Object showId, Object reference) {
        // Unlike the other guards here, this one also admits a seed of zero.
        if (AdApiHelper.getSeed() >= 0) {
            ((GDTATInitManager) manager).registerAd((String) showId, (WeakReference) reference);
        }
    }

    public static void notifyImpression(Object nativeAd) {
        if (AdApiHelper.getSeed() > 0) {
            ((GDTATNativeAd) nativeAd).notifyAdImpression();
        }
    }

    public static void notifyClicked(Object nativeAd) {
        if (KsAdHelper.getSeed() > 0) {
            ((GDTATNativeAd) nativeAd).notifyAdClicked();
        }
    }

    @Override
    public final void onADClicked(View view) {
        GDTATNativeAd ad = getNativeAd(this);
        // Overwrites any earlier click's view; GDTATNativeConfirmListener reads and clears it on a download
        // confirm.
        ad.clickView = view;
        String viewKey = DirectlyBuilderHelper.buildViewKey(view);
        short[] encoded = getEncodedShorts();
        // The two decodes split the array into 15 entries from index 0 and 13 from index 15 (15 +
        // 13 = 28, the array's length).
        String decoded = KsAdHelper.decodeString(encoded, 0, 15, 2063);
        AdApiHelper.concatStrings(decoded, viewKey);
        encoded = getEncodedShorts();
        KsAdHelper.decodeString(encoded, 15, 13, 3071);
        ad = getNativeAd(this);
        // The click is reported after the view is stored, so a confirm triggered by it can find
        // the view.
        notifyClicked(ad);
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADStatusChanged() {
    }
}
