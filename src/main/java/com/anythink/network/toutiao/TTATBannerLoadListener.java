/*
 * Handles the outcome of an express banner load request made by a TTATBannerAdapter. When the list
 * holds at least one ad, it stores the first ad on the adapter, sets that ad's slide interval from
 * the adapter's refresh interval, calls the adapter's access method and then renders the ad. When
 * the callback reports an error, or the list is null or empty, it reports a load failure through
 * the adapter instead. Every read or write of adapter state goes through a static accessor that
 * first checks a seed value, so each step acts only when its guard passes.
 */
package com.anythink.network.toutiao;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

final class TTATBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Passed to SdkBridgeUtils.decode with offset 0, length 24 and key 2274 to build the failure
     * message for an empty load, so the table must keep at least 24 entries.
     */
    private static final short[] ENCODED = {2224, 2183, 2198, 2199, 2192, 2188, 2242, 2211, 2182, 2242, 2190, 2187, 2193,
            2198, 2242, 2187, 2193, 2242, 2183, 2191, 2194, 2198, 2203, 2252};
    /**
     * Set once in the constructor and read by every callback and accessor.
     */
    final TTATBannerAdapter adapter;

    TTATBannerLoadListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    // Each static accessor below only acts when its guard value passes; otherwise it yields the default value.
    public static TTNativeExpressAd getNativeAd(Object target) {
        // Passes when the seed is zero or above, while setNativeAd needs a seed above zero, so a
        // seed of 0 lets this read the ad even though nothing was stored.
        int seed = AdSlotBuilderUtil.getSeed();
        if (seed >= 0) {
            return TTATBannerAdapter.getExpressAd((TTATBannerAdapter) target);
        }
        return null;
    }

    public static void notifyLoadFail(Object target, Object code, Object message) {
        int seed = SdkBridgeUtils.getSeed();
        if (seed > 0) {
            ((TTATBannerAdapter) target).notifyATLoadFail((String) code, (String) message);
        }
    }

    public static TTNativeExpressAd setNativeAd(Object target, Object ad) {
        int seed = DirectlyHelper.getSeed();
        if (seed > 0) {
            return ((TTATBannerAdapter) target).nativeAd = (TTNativeExpressAd) ad;
        }
        return null;
    }

    public static void destroyAdapter(Object target) {
        int seed = KsAdHelper.getSeed();
        if (seed > 0) {
            TTATBannerAdapter.setAdListeners((TTATBannerAdapter) target);
        }
    }

    /**
     * The guard is inverted compared with the other accessors: the field is read only for a seed
     * of zero or below, and a positive seed yields 0.
     */
    public static int getRefreshInterval(Object target) {
        int seed = SdkCallAdapter.getSeed();
        if (seed <= 0) {
            return ((TTATBannerAdapter) target).mRefreshInterval;
        }
        return 0;
    }

    public static short[] getShortValues() {
        int seed = KuaishouAdapterHelper.getSeed();
        if (seed > 0) {
            return TTATBannerLoadListener.ENCODED;
        }
        return null;
    }

    public static TTATBannerAdapter getAdapter(Object target) {
        int seed = AdApiBridge.getSeed();
        if (seed > 0) {
            return ((TTATBannerLoadListener) target).adapter;
        }
        return null;
    }

    @Override
    public final void onError(int code, String message) {
        String errorCode = null;
        String state = "\u06e0\u06e2\u06e7";
        TTATBannerAdapter adapter = null;
        // Runs the steps selected by the state key until the handler returns.
        while (true) {
            switch (ToutiaoHelper.stateOf(state)) {
                case 1746966:
                    notifyLoadFail(adapter, errorCode, message);
                    state = "\u06e3\u06e2\u06e4";
                    continue;
                case 1747749:
                    adapter = getAdapter(this);
                    state = "\u06e5\u06e4\u06e2";
                    continue;
                case 1750629:
                    return;
                default:
                    errorCode = SdkCallAdapter.errorCodeToString(code);
                    state = "\u06df\u06e8\u06df";
                    continue;
            }
        }
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null list and an empty list both fall through to the generic failure report below.
        if (list != null) {
            int size = DirectlyHelper.size(list);
            if (size > 0) {
                // Only the first element is kept, and any further ads in the list are ignored.
                setNativeAd(getAdapter(this), (TTNativeExpressAd) DirectlyBuilderHelper.get(list, 0));
                int interval = getRefreshInterval(getAdapter(this));
                // A zero or negative interval, including the 0 returned when the guard fails, sets
                // the slide interval to 0.
                if (interval > 0) {
                    KsAdHelper.setSlideIntervalTime(getNativeAd(getAdapter(this)), getRefreshInterval(getAdapter(this)));
                } else {
                    KsAdHelper.setSlideIntervalTime(getNativeAd(getAdapter(this)), 0);
                }
                // Runs after the ad and its interval are set and before rendering.
                destroyAdapter(getAdapter(this));
                OnlineApiHelper.render(getNativeAd(getAdapter(this)));
                return;
            }
        }
        // The code comes from AdApiHelper and the message is decoded from ENCODED.
        notifyLoadFail(getAdapter(this), AdApiHelper.getErrorCode(),
                SdkBridgeUtils.decode(getShortValues(), 0, 24, 2274));
    }
}
