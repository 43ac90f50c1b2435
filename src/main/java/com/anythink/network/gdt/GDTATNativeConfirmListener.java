/*
 * Passes the GDT SDK's download-confirm request for a native ad on to the owning GDTATNativeAd.
 * When the SDK calls onDownloadConfirm, the listener takes the view stored in the ad's clickView,
 * clears that field, packs the scenes, URL and callback into a GDTDownloadFirmInfo, and hands
 * everything to notifyDownloadConfirm. clickView is set by the click listener in GDTATNativeEventListener,
 * so the view is only present if a click came first. Each read of the outer ad and each forwarded
 * call goes through a static helper that acts only when a helper's getSeed check passes.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

final class GDTATNativeConfirmListener implements DownloadConfirmListener {
    // Encoded string data
    private static final short[] encodedShorts = {1849, 1850, 1834, 1855, 1834, 1840, 1823, 1802, 1815, 1800, 1819, 1855, 1818,
            2150, 2151, 2125, 2150, 2174, 2151, 2149, 2150, 2152, 2157, 2122, 2150, 2151, 2159, 2144, 2171, 2148, 2087,
            2087, 2087, 2087};
    /**
     * The ad whose clickView is read and cleared, and which receives the confirm event.
     */
    final GDTATNativeAd outerAd;

    GDTATNativeConfirmListener(GDTATNativeAd ad) {
        this.outerAd = ad;
    }

    // Each accessor only acts when its guard value allows it
    public static GDTATNativeAd getOuterAd(Object listener) {
        GDTATNativeAd ad;
        // Gives the outer ad only when AdApiHelper.getSeed() is positive; any other value yields
        // null.
        if (AdApiHelper.getSeed() > 0) {
            ad = ((GDTATNativeConfirmListener) listener).outerAd;
        } else {
            ad = null;
        }
        return ad;
    }

    public static void notifyConfirm(Object nativeAd, Object context, Object view, Object confirmInfo) {
        // When DirectlyHelper.getSeed() is negative the confirm is dropped, so the SDK callback is
        // never passed on.
        if (DirectlyHelper.getSeed() < 0) {
            return;
        }
        ((GDTATNativeAd) nativeAd).notifyDownloadConfirm((Context) context, (View) view, (ATNetworkConfirmInfo) confirmInfo);
    }

    public static short[] getEncodedShorts() {
        // The shared array is returned only when ToutiaoHelper.getSeed() is negative; zero or
        // positive gives null.
        if (ToutiaoHelper.getSeed() < 0) {
            return encodedShorts;
        }
        return null;
    }

    public static View getAdView(Object nativeAd) {
        View view;
        // Reads clickView only when OnlineApiHelper.getSeed() is positive, else null.
        if (OnlineApiHelper.getSeed() > 0) {
            view = ((GDTATNativeAd) nativeAd).clickView;
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public final void onDownloadConfirm(Activity activity, int scenes, String appInfoUrl,
            DownloadConfirmCallBack confirmCallBack) {
        short[] encoded = getEncodedShorts();
        // The two ranges cover the whole array: 13 entries from index 0, then 21 from index 13 (13
        // + 21 = 34, the array's length).
        AdApiHelper.decodeRange(encoded, 0, 13, 1918);
        encoded = getEncodedShorts();
        KuaishouAdapterHelper.decodeRange(encoded, 13, 21, 2057);
        GDTATNativeAd ad = getOuterAd(this);
        // The view comes from the most recent click and is read before the field is cleared.
        View view = getAdView(ad);
        ad = getOuterAd(this);
        // Clearing means a later confirm with no new click gets a null view.
        ad.clickView = null;
        // Bundles the SDK arguments so the ad can later answer through confirmCallBack.
        GDTDownloadFirmInfo gDTDownloadFirmInfo = new GDTDownloadFirmInfo();
        gDTDownloadFirmInfo.appInfoUrl = appInfoUrl;
        gDTDownloadFirmInfo.scenes = scenes;
        gDTDownloadFirmInfo.confirmCallBack = confirmCallBack;
        ad = getOuterAd(this);
        notifyConfirm(ad, activity, view, gDTDownloadFirmInfo);
    }
}
