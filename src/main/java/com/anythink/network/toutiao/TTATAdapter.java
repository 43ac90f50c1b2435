/*
 * Native adapter. loadCustomNetworkAd reads the request from serverExtras (the slot id under the key TTATRequestInfo writes it, the unit
 * type "unit_type": 0 feed, 1 draw, 2 native, 3 native of two ads, 4 patch; the layout type 0 for
 * ads the SDK renders itself, with unit type 0 or 1, and the size type, a size preset 1-5, under
 * the keys TTATBannerLoadTask reads them; "native_type"
 * the slot's native ad type; "payload"), starts the SDK and then runs TTATNativeLoadTask, which picks
 * the load. The loaded ads come back wrapped (TTATNativeAd, TTATNativeExpressAd after rendering)
 * and go to the load listener, or to the bidding listener when startBiddingRequest started the
 * load. destory releases the ads it loaded.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;

public class TTATAdapter extends CustomNativeAdapter {

    String placementId;
    /** "0" when the SDK renders the ads (express). */
    String slotId;
    /** The unit type, "0" to "4". */
    String sessionId;
    /** A size preset (1-5) used when localExtras give no size. */
    int timeout;
    String adm;
    boolean isBidding;
    CustomNativeAd[] loadedAds;

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        placementId = ATInitMediation.getStringFromMap(serverExtra, TTATRequestInfo.slotIdKey());
        sessionId = ATInitMediation.getStringFromMap(serverExtra, "unit_type");
        slotId = ATInitMediation.getStringFromMap(serverExtra, SdkCallAdapter.decode(TTATBannerLoadTask.getEncodedStrings(), 4, 11, 2480));
        timeout = ATInitMediation.getIntFromMap(serverExtra, AdApiHelper.decode(TTATBannerLoadTask.getEncodedStrings(), 15, 10, 1690), 0);
        adm = ATInitMediation.getStringFromMap(serverExtra, "payload");
        final int nativeType = ATInitMediation.getIntFromMap(serverExtra, "native_type", 0);
        TTATInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                new TTATNativeLoadTask(TTATAdapter.this, context, localExtra, serverExtra, nativeType).run();
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail(AdApiHelper.getErrorCode(), msg);
            }
        });
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    /** Hands the wrapped ads to the load listener, or bids with the first one. */
    void fillAds2Bidding(List list, CustomNativeAd[] ads) {
        loadedAds = ads;
        if (!isBidding) {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded(ads);
            }
            return;
        }
        Object ad = list.get(0);
        Map extras = ad instanceof TTNativeExpressAd ? AdApiHelper.getMediaExtra(ad) : AdApiBridge.mediaExtraInfo(ad);
        TTATInitManager.getInstance().handleBidding(extras, (TTClientBidding) ad, mBiddingListener, ads[0]);
    }

    /** Renders the express ads; TTATExpressRenderCallback wraps the rendered ones. */
    static void renderExpressAds(TTATAdapter adapter, Context context, List<TTNativeExpressAd> ads, boolean flag, boolean isDraw) {
        KsAdHelper.startRender(new TTATNativeExpressHandler(ads), new TTATExpressRenderCallback(adapter, context, flag, isDraw));
    }

    static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static String getAdm(TTATAdapter adapter) {
        return adapter.adm;
    }

    @Override
    public void destory() {
        if (loadedAds != null) {
            for (CustomNativeAd ad : loadedAds) {
                ad.destroy();
            }
            loadedAds = null;
        }
    }

    @Override
    public String getNetworkName() {
        return TTATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return TTATInitManager.getInstance().getNetworkVersion();
    }
}
