/*
 * Receives the ad SDK's unified native load results and hands them to the owning GDTATAdapter.
 * onADLoaded wraps each returned NativeUnifiedADData in a GDTATNativePatchAd when the adapter's unitType
 * field is 4, or in a GDTATNativeAd otherwise, passing along the adapter's videoMuted, detailPageMuted and maxVideoDuration values. If
 * the adapter's i flag is set, the last wrapped ad is reported as a client-side bidding result
 * priced in RMB cents; otherwise the whole array goes to the custom load listener as cached ads.
 * An empty load and onNoAD both end in notifyATLoadFail.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class UnifiedNativeListener implements NativeADUnifiedListener {
    /**
     * Holds the message for an empty load; it is read only through getEncodedChars and passed to
     * KsAdHelper.decodeChars with arguments 0, 16 and 1124, where 16 equals the array length.
     */
    private static final short[] encodedChars = {1061, 1024, 1092, 1032, 1037, 1047, 1040, 1092, 1037, 1047, 1092, 1025, 1033, 1044, 1040, 1053};
    /**
     * Set once in the constructor and read through getAdapter, which every load path uses to reach
     * the adapter's fields and listeners.
     */
    final GDTATAdapter adapter;
    final Context context;

    UnifiedNativeListener(GDTATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    // The accessors below only act while their guard value holds; otherwise they return a default.

    public static int getRetryCount(Object o) {
        // Returns the adapter's maxVideoDuration, the last constructor argument of each wrapped ad, or 0 when
        // DirectlyHelper.level() is negative.
        int guard = DirectlyHelper.level();
        if (guard >= 0) {
            return ((GDTATAdapter) o).maxVideoDuration;
        }
        return 0;
    }

    public static int getTimeout(Object o) {
        int guard = AdSlotBuilderUtil.salt();
        if (guard >= 0) {
            return ((GDTATAdapter) o).videoMuted;
        }
        return 0;
    }

    public static boolean isLoading(Object o) {
        int guard = AdApiHelper.flag();
        // Unlike most guards here, this one requires a strictly positive value, so a zero guard
        // makes onADLoaded take the cache path rather than the bidding path.
        if (guard > 0) {
            return ((GDTATAdapter) o).ready;
        }
        return false;
    }

    public static int getPriority(Object o) {
        int guard = ToutiaoHelper.key();
        // This guard is inverted: detailPageMuted is returned only when ToutiaoHelper.key() is zero or negative,
        // and 0 otherwise.
        if (guard <= 0) {
            return ((GDTATAdapter) o).detailPageMuted;
        }
        return 0;
    }

    public static Context getContext(Object o) {
        int guard = AdApiHelper.getKeyMask();
        if (guard >= 0) {
            return ((UnifiedNativeListener) o).context;
        }
        return null;
    }

    public static NativeUnifiedADData getAdData(Object o) {
        int guard = AdApiHelper.getKeyMask();
        if (guard >= 0) {
            return ((GDTATNativeAd) o).nativeAdData;
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListener(Object o) {
        int guard = KsAdHelper.mode();
        if (guard > 0) {
            return GDTATAdapter.getCustomLoadListener((GDTATAdapter) o);
        }
        return null;
    }

    public static ATAdConst.CURRENCY getCurrency() {
        int guard = DirectlyHelper.level();
        if (guard >= 0) {
            return ATAdConst.CURRENCY.RMB_CENT;
        }
        return null;
    }

    public static ATBiddingResult createBiddingResult(double price, Object o, Object notice, Object currency) {
        int guard = KuaishouAdapterHelper.seed();
        if (guard >= 0) {
            return ATBiddingResult.success(price, (String) o, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
        }
        return null;
    }

    public static void notifyLoadFail(Object o, Object code, Object message) {
        int guard = ToutiaoHelper.key();
        // Failures reach the adapter only when ToutiaoHelper.key() is negative; otherwise the call
        // does nothing.
        if (guard < 0) {
            ((GDTATAdapter) o).notifyATLoadFail((String) code, (String) message);
        }
    }

    public static ATBiddingListener getBiddingListener(Object o) {
        int guard = DirectlyHelper.level();
        if (guard >= 0) {
            return ((GDTATAdapter) o).mBiddingListener;
        }
        return null;
    }

    public static void notifyCacheLoaded(Object o, Object ads) {
        int guard = AdSlotBuilderUtil.salt();
        if (guard >= 0) {
            ((ATCustomLoadListener) o).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static GDTATAdapter getAdapter(Object o) {
        int guard = AdApiHelper.getKeyMask();
        if (guard >= 0) {
            return ((UnifiedNativeListener) o).adapter;
        }
        return null;
    }

    public static void notifyBiddingResult(Object o, Object biddingResult, Object baseAd) {
        int guard = AdApiHelper.getKeyMask();
        if (guard > 0) {
            ((ATBiddingListener) o).onC2SBiddingResultWithCache((ATBiddingResult) biddingResult, (BaseAd) baseAd);
        }
    }

    public static int getState(Object o) {
        int guard = SdkCallAdapter.marker();
        // Returns unitType only when SdkCallAdapter.marker() is negative; the default 0 never equals 4,
        // so every ad is then wrapped as a GDTATNativeAd.
        if (guard < 0) {
            return ((GDTATAdapter) o).unitType;
        }
        return 0;
    }

    public static short[] getEncodedChars() {
        int guard = ToutiaoHelper.key();
        // Uses the same negative-key condition as notifyLoadFail, so the message text is present
        // whenever a failure is actually delivered.
        if (guard < 0) {
            return encodedChars;
        }
        return null;
    }

    public static NativeUnifiedADData getPatchAdData(Object o) {
        int guard = AdApiHelper.flag();
        if (guard >= 0) {
            return ((GDTATNativePatchAd) o).nativeAdData;
        }
        return null;
    }

    public static ATCustomLoadListener getLoadListenerForCache(Object o) {
        int guard = AdApiHelper.flag();
        if (guard > 0) {
            return GDTATAdapter.getCustomLoadListener((GDTATAdapter) o);
        }
        return null;
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        ArrayList wrappedAds = new ArrayList();
        // A null or empty list skips everything below and reports the failure at the end of the
        // method.
        if (list != null && DirectlyHelper.size(list) > 0) {
            Iterator nextIterator = KuaishouAdapterHelper.iterator(list);
            // Each variable is overwritten on every iteration, so after the loop it holds only the
            // last ad of its kind; bidding reports that single ad.
            GDTATNativePatchAd patchAd = null;
            GDTATNativeAd nativeAd = null;
            while (OnlineApiHelper.hasNext(nextIterator)) {
                NativeUnifiedADData nextInterface = (NativeUnifiedADData) KsAdHelper.nextElement(nextIterator);
                // The state is read again for every element, so one list can mix both wrapper
                // kinds if unitType changes during the loop.
                int state = getState(getAdapter(this));
                if (state == 4) {
                    patchAd = new GDTATNativePatchAd(getContext(this), nextInterface, getTimeout(getAdapter(this)), getPriority(getAdapter(this)), getRetryCount(getAdapter(this)));
                    AdSlotBuilderUtil.add(wrappedAds, patchAd);
                } else {
                    nativeAd = new GDTATNativeAd(getContext(this), nextInterface, getTimeout(getAdapter(this)), getPriority(getAdapter(this)), getRetryCount(getAdapter(this)));
                    AdSlotBuilderUtil.add(wrappedAds, nativeAd);
                }
            }
            // The array is sized to the list, so it holds every wrapped ad in the SDK's order.
            CustomNativeAd[] nativeAds = (CustomNativeAd[]) SdkCallAdapter.toArray(wrappedAds, new CustomNativeAd[DirectlyHelper.size(wrappedAds)]);
            if (isLoading(getAdapter(this))) {
                ATBiddingListener biddingListener = getBiddingListener(getAdapter(this));
                // Without a bidding listener nothing is reported, not even through the cache path
                // below.
                if (biddingListener == null) {
                    return;
                }
                int state = getState(getAdapter(this));
                if (state == 4 && patchAd != null) {
                    // The SDK's ecpm becomes the bid price unchanged; with RMB_CENT as the
                    // currency, an ecpm of 150 is reported as 150 cents.
                    double ecpm = OnlineApiHelper.getEcpm(getPatchAdData(patchAd));
                    GDTATBiddingNotice biddingNotice = new GDTATBiddingNotice(patchAd);
                    ATBiddingListener listener = getBiddingListener(getAdapter(this));
                    StringBuilder sb = new StringBuilder();
                    // The bidding token string from KuaishouAdapterHelper.biddingToken() becomes
                    // the token argument of ATBiddingResult.success.
                    OnlineApiHelper.append(sb, KuaishouAdapterHelper.biddingToken());
                    notifyBiddingResult(listener, createBiddingResult(ecpm, OnlineApiHelper.toStr(sb), biddingNotice, getCurrency()), patchAd);
                    return;
                }
                // This path is taken when the state is not 4, or when it is 4 but no patch ad was
                // built; the plain ad is priced from its own ad data.
                if (nativeAd != null) {
                    double ecpm = OnlineApiHelper.getEcpm(getAdData(nativeAd));
                    GDTATBiddingNotice biddingNotice = new GDTATBiddingNotice(nativeAd);
                    ATBiddingListener listener = getBiddingListener(getAdapter(this));
                    StringBuilder sb = new StringBuilder();
                    OnlineApiHelper.append(sb, KuaishouAdapterHelper.biddingToken());
                    notifyBiddingResult(listener, createBiddingResult(ecpm, OnlineApiHelper.toStr(sb), biddingNotice, getCurrency()), nativeAd);
                }
                return;
            }
            // This lookup only checks that a listener exists. The one delivered to comes from
            // getLoadListenerForCache, whose guard is AdApiHelper.flag rather than KsAdHelper.mode.
            ATCustomLoadListener loadListener = getLoadListener(getAdapter(this));
            if (loadListener != null) {
                notifyCacheLoaded(getLoadListenerForCache(getAdapter(this)), nativeAds);
            }
            return;
        }
        // The adapter tag is passed as the error code and the decoded 16-character text as the
        // message.
        notifyLoadFail(getAdapter(this), AdApiHelper.getTag(), KsAdHelper.decodeChars(getEncodedChars(), 0, 16, 1124));
    }

    @Override
    public final void onNoAD(AdError adError) {
        GDTATAdapter adapter = getAdapter(this);
        StringBuilder sb = new StringBuilder();
        // The SDK's numeric error code is turned into a string through a StringBuilder. For
        // example, code 5004 is passed as "5004", and the SDK's description is passed as the
        // message.
        int errorCode = SdkCallAdapter.errorCode(adError);
        DirectlyHelper.appendInt(sb, errorCode);
        String code = OnlineApiHelper.toStr(sb);
        String describe = OnlineApiHelper.errorMessage(adError);
        notifyLoadFail(adapter, code, describe);
    }
}
