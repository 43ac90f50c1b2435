/*
 * Starts the network SDK for the TT adapters and holds what they share: the SDK init (the app id
 * comes from serverExtras under the key TTATRequestInfo writes it, the adapters read the slot id
 * the same way; the app's name and the title bar theme of the SDK's pages go with it), and the
 * client bidding answer built from a loaded ad's media extra info, whose notice reports the win
 * or the loss to the ad.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTClientBidding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

public class TTATInitManager extends ATInitMediation {

    /** The key under which an ad's media extra info gives its bid price. */
    static final String PRICE = "price";

    private static final TTATInitManager INSTANCE = new TTATInitManager();

    /** The title bar of the pages the SDK opens (landing pages, downloads): the dark theme. */
    private static final int TITLE_BAR_THEME_DARK = 1;

    private TTATInitManager() {
    }

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public String getNetworkName() {
        return "TT";
    }

    public String getNetworkVersion() {
        return KsAdHelper.getTtAdManager().getSDKVersion();
    }

    public void initSDK(Context context, Map<String, Object> serverExtra, final MediationInitCallback callback) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(getStringFromMap(serverExtra, TTATRequestInfo.appIdKey()));
        AdApiHelper.setAppName(builder, String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        SdkBridgeUtils.setTitleBarTheme(builder, TITLE_BAR_THEME_DARK);
        KuaishouAdapterHelper.initTtSdk(context.getApplicationContext(), SdkBridgeUtils.buildAdConfig(builder), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                callback.onSuccess();
            }

            @Override
            public void fail(int code, String msg) {
                callback.onFail(code + ", " + msg);
            }
        });
    }

    /** Answers a client bid for a loaded ad whose extras hold its price. */
    public void handleBidding(Map extras, TTClientBidding ad, ATBiddingListener listener) {
        handleBidding(extras, ad, listener, null);
    }

    public void handleBidding(Map extras, final TTClientBidding ad, ATBiddingListener listener, BaseAd baseAd) {
        if (listener == null) {
            return;
        }
        Object price = extras == null ? null : extras.get(PRICE);
        if (!(price instanceof Number)) {
            listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("", "no bid price"), null);
            return;
        }
        ATBiddingNotice notice = new ATBiddingNotice() {
            @Override
            public void notifyBidWin(double winPrice) {
                AdApiBridge.win(ad, winPrice);
            }

            @Override
            public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra) {
                SdkBridgeUtils.lossBidding(ad, winPrice, lossCode, null);
            }

            @Override
            public void notifyBidDisplay(boolean isWinner, double displayPrice) {
            }

            @Override
            public ATAdConst.CURRENCY getNoticePriceCurrency() {
                return ATAdConst.CURRENCY.RMB_CENT;
            }
        };
        listener.onC2SBiddingResultWithCache(ATBiddingResult.success(((Number) price).doubleValue(),
                UUID.randomUUID().toString(), notice, ATAdConst.CURRENCY.RMB_CENT), baseAd);
    }

    /** Told of each shown ad (weakly, under its show key); nothing is kept of it here. */
    public void registerAdReference(String key, WeakReference ad) {
    }
}
