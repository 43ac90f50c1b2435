/*
 * Works out a banner size, stores it on the owning adapter, then builds a one-ad slot and starts
 * an express banner load that reports to the adapter's listener. run reads a size string and two
 * ints from the captured config map. Request type 1 picks a height from a fixed table, and any
 * other type parses a two-part size string, with zero results falling back to 640x100. Optional
 * pixel sizes in the extra map are divided by the display density to give the accepted view size.
 * The static getters hand out captured fields only when a helper check passes, and return null
 * otherwise.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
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
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.Map;

final class TTATBannerLoadTask implements Runnable {

    /**
     * Every key lookup in run slices this one table by offset, count and key; a non-positive
     * SdkBridgeUtils check makes getEncodedStrings hand the decoders null instead.
     */
    private static final short[] encodedStrings = {3063, 3053, 3070, 3041, 2524, 2513, 2505, 2527, 2501, 2500, 2543, 2500, 2505,
            2496, 2517, 1783, 1791, 1790, 1779, 1787, 1733, 1769, 1779, 1760, 1791, 2920, 1736, 1734, 1754, 1788, 1748,
            1738, 1735, 1751, 1739, 3050, 3044, 3064, 3038, 3049, 3044, 3048, 3046, 3049, 3061};

    final TTATBannerAdapter adapter;

    final Map configMap;

    final Map extraMap;

    final Context context;

    /**
     * Captures the adapter and the three request inputs; run reads them only through the static
     * getters below.
     */
    TTATBannerLoadTask(TTATBannerAdapter adapter, Map configMap, Map extraMap, Context context) {
        this.adapter = adapter;
        this.configMap = configMap;
        this.extraMap = extraMap;
        this.context = context;
    }

    // Each accessor below only reads its value when the helper's check value allows it, else returns the fallback.
    public static int readInt(Object sourceMap, Object key, int defaultValue) {
        // On a failed check this returns 0, not defaultValue, so the request type becomes 0 and
        // run takes the size-string branch.
        if (KsAdHelper.checkValue() >= 0) {
            return ATInitMediation.getIntFromMap((Map) sourceMap, (String) key, defaultValue);
        }
        return 0;
    }

    public static String readString(Object sourceMap, Object key) {
        if (OnlineApiHelper.checkValue() >= 0) {
            return ATInitMediation.getStringFromMap((Map) sourceMap, (String) key);
        }
        return null;
    }

    public static short[] getEncodedStrings() {
        // Unlike most getters here, this check needs a strictly positive value.
        if (SdkBridgeUtils.checkValue() > 0) {
            return TTATBannerLoadTask.encodedStrings;
        }
        return null;
    }

    public static Map getConfigMap(Object task) {
        if (AdApiHelper.checkValue() >= 0) {
            return ((TTATBannerLoadTask) task).configMap;
        }
        return null;
    }

    public static String getSlotKey(Object adapter) {
        if (SdkBridgeUtils.checkValue() > 0) {
            return ((TTATBannerAdapter) adapter).slotKey;
        }
        return null;
    }

    public static Map getExtraMap(Object task) {
        if (AdApiBridge.checkValue() >= 0) {
            return ((TTATBannerLoadTask) task).extraMap;
        }
        return null;
    }

    public static TTAdNative.NativeExpressAdListener getListener(Object adapter) {
        // The test is inverted here: the listener is returned only when the check is zero or
        // negative.
        if (ToutiaoHelper.getFlag() <= 0) {
            return ((TTATBannerAdapter) adapter).listener;
        }
        return null;
    }

    public static Context getContext(Object task) {
        if (AdApiBridge.checkValue() >= 0) {
            return ((TTATBannerLoadTask) task).context;
        }
        return null;
    }

    public static TTATBannerAdapter getAdapter(Object task) {
        if (DirectlyHelper.checkValue() >= 0) {
            return ((TTATBannerLoadTask) task).adapter;
        }
        return null;
    }

    @Override
    public final void run() {
        // These stay 0 unless the extra map supplies a usable value; later code treats 0 as not
        // given.
        int acceptedHeight = 0;
        int acceptedWidth = 0;
        int mBannerHeight;
        // Every table case keeps this width of 600; only the default case zeroes it.
        int mBannerWidth = 600;
        TTAdManager adManager = KsAdHelper.getAdManager();
        String sizeSpec = readString(getConfigMap(this), KsAdHelper.decode(getEncodedStrings(), 0, 4, 2948));
        int requestType = readInt(getConfigMap(this), SdkCallAdapter.decode(getEncodedStrings(), 4, 11, 2480), 1);
        int sizeType = readInt(getConfigMap(this), AdApiHelper.decode(getEncodedStrings(), 15, 10, 1690), 0);
        // Example: sizeType 3 gives 600x250, while an unknown sizeType such as 9 gives 0x0 and
        // later falls back to 640x100.
        if (requestType == 1) {
            switch (sizeType) {
                case 0:
                    mBannerHeight = 90;
                    break;
                case 1:
                    mBannerHeight = 100;
                    break;
                case 2:
                    mBannerHeight = 150;
                    break;
                case 3:
                    mBannerHeight = 250;
                    break;
                case 4:
                    mBannerHeight = 286;
                    break;
                case 5:
                    mBannerHeight = 300;
                    break;
                case 6:
                    mBannerHeight = 388;
                    break;
                case 7:
                    mBannerHeight = 400;
                    break;
                case 8:
                    mBannerHeight = 500;
                    break;
                default:
                    mBannerHeight = 0;
                    mBannerWidth = 0;
                    break;
            }
        } else {
            // A failure in the split or the width parse zeroes both sides here.
            try {
                if (KsAdHelper.isEmpty(sizeSpec)) {
                    mBannerHeight = 0;
                    mBannerWidth = 0;
                } else {
                    String[] sizeParts = AdApiBridge.split(sizeSpec,
                            SdkCallAdapter.decode(getEncodedStrings(), 25, 1, 2832));
                    mBannerWidth = KuaishouAdapterHelper.parseInt(sizeParts[0]);
                    // A string with no separator gives a one-element array, so reading index 1
                    // throws and only the height is zeroed. Example: "728" gives 728x0, which the
                    // fallback then turns into 640x100.
                    try {
                        mBannerHeight = KuaishouAdapterHelper.parseInt(sizeParts[1]);
                    } catch (Exception exception) {
                        SdkCallAdapter.logError(exception);
                        mBannerHeight = 0;
                    }
                }
            } catch (Exception exception) {
                mBannerWidth = 0;
                SdkCallAdapter.logError(exception);
                mBannerHeight = 0;
            }
        }
        // Default size when no usable size was found.
        if (mBannerWidth == 0 || mBannerHeight == 0) {
            // Both sides are replaced even when only one side was zero.
            mBannerWidth = 640;
            mBannerHeight = 100;
        }
        TTATBannerAdapter bannerAdapter = getAdapter(this);
        // The chosen size is stored on the adapter before the load starts.
        bannerAdapter.bannerWidth = mBannerWidth;
        bannerAdapter.bannerHeight = mBannerHeight;
        Map extras = getExtraMap(this);
        if (extras != null) {
            String firstExtraKey = KsAdHelper.decode(getEncodedStrings(), 26, 9, 1699);
            if (AdApiHelper.containsKey(extras, firstExtraKey)) {
                Object value = KsAdHelper.getValue(getExtraMap(this), firstExtraKey);
                try {
                    // Pixels become density-independent units, truncated by the int cast. Example:
                    // 1080 at density 3.0 gives 360.
                    acceptedWidth = (int) (AdSlotBuilderUtil.parseNumber(KuaishouAdapterHelper.toText(value))
                            / KsAdHelper.getDensity(SdkCallAdapter.getDisplayMetrics(KsAdHelper.getResources(getContext(this)))));
                } catch (Throwable e) {
                    AdApiHelper.logError(e);
                    acceptedWidth = 0;
                }
            }
            Map extrasForHeight = getExtraMap(this);
            String secondExtraKey = DirectlyBuilderHelper.decode(getEncodedStrings(), 35, 10, 2945);
            if (AdApiHelper.containsKey(extrasForHeight, secondExtraKey)) {
                Object value = KsAdHelper.getValue(getExtraMap(this), secondExtraKey);
                try {
                    // A failure here leaves acceptedHeight at 0, because the assignment never ran.
                    acceptedHeight = (int) (AdSlotBuilderUtil.parseNumber(KuaishouAdapterHelper.toText(value))
                            / KsAdHelper.getDensity(SdkCallAdapter.getDisplayMetrics(KsAdHelper.getResources(getContext(this)))));
                } catch (Throwable e) {
                    AdApiHelper.logError(e);
                }
            }
        }
        // Uses the ad manager fetched at the top of run, together with the captured context.
        TTAdNative adNative = SdkCallAdapter.createAdNative(adManager, getContext(this));
        TTATCustomAdSlotBuilder slotBuilder = new TTATCustomAdSlotBuilder(getSlotKey(getAdapter(this)),
                getConfigMap(this), getExtraMap(this));
        // Each run requests exactly one ad.
        AdSlotBuilderUtil.setAdCount(slotBuilder, 1);
        float width;
        if (acceptedWidth <= 0) {
            // Without an accepted width, half the banner width is used. The division is on ints,
            // so 601 gives 300.0 and the 640 fallback gives 320.0.
            width = mBannerWidth / 2;
        } else {
            width = acceptedWidth;
        }
        float height = acceptedHeight;
        // A negative accepted height is clamped to 0.
        if (height <= 0.0F) {
            height = 0.0F;
        }
        AdSlotBuilderUtil.setExpressViewAcceptedSize(slotBuilder, width, height);
        // The listener comes through getListener's inverted check, so it may be null.
        SdkBridgeUtils.loadBannerExpressAd(adNative, AdSlotBuilderUtil.build(slotBuilder),
                getListener(getAdapter(this)));
    }

}
