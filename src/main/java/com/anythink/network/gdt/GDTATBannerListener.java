/*
 * Receives banner callbacks from a UnifiedBannerView and forwards them to the owning
 * GDTATBannerAdapter's listeners. Each callback first resolves the adapter through adapterOf, then
 * reads its state (adLoaded, adExposed, bannerView, mBiddingListener) through the static accessors
 * before calling the event, load or bidding listener. On receipt, the adapter's flags choose
 * between reporting a bidding price, reporting a load failure, or signalling a cache load. On no
 * ad, the adapter's bannerView is cleared before the failure is reported. The static helpers take
 * Object parameters and cast them, so a wrong argument type fails with ClassCastException at call
 * time.
 */
package com.anythink.network.gdt;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.e;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

/**
 * Inner listener for {@link UnifiedBannerView}.
 */
final class GDTATBannerListener implements UnifiedBannerADListener {
    // Encoded error message, decoded at runtime.
    private static final short[] encodedShorts = {914, 913, 897, 1007, 1013, 922, 947, 947, 944, 935, 1013, 957, 948, 945,
            1013, 951, 944, 944, 955, 1013, 945, 944, 934, 929, 935, 954, 940, 1019};
    /**
     * Owning adapter, fixed at construction; every callback reads listeners and state through this
     * reference.
     */
    final GDTATBannerAdapter adapter;

    /**
     * A null adapter makes field reads such as adLoaded or bannerView throw NullPointerException
     * in the callbacks.
     */
    GDTATBannerListener(GDTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Used only in onADExposure, to derive the key under which the banner view is registered.
     */
    public static e callTrackingInfoOf(Object adapter) {
        return ((GDTATBannerAdapter) adapter).getTrackingInfo();
    }

    /**
     * Like the click, exposure, show and banner accessors below, this returns
     * GDTATBannerAdapter.bannerListener for the adapter, so a null check through one covers the
     * later call through another.
     */
    public static CustomBannerEventListener callCloseListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    public static ATCustomLoadListener callLoadListenerOf(Object adapter) {
        return GDTATBannerAdapter.loadListener((GDTATBannerAdapter) adapter);
    }

    public static CustomBannerEventListener callExposureListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    /**
     * The cast and call throw NullPointerException on a null listener, so every caller checks for
     * null first.
     */
    public static void callNotifyBannerClose(Object listener) {
        ((CustomBannerEventListener) listener).onBannerAdClose();
    }

    /**
     * A null result makes onADReceive skip both the price report and the failure report.
     */
    public static ATBiddingListener biddingListenerOf(Object adapter) {
        return ((GDTATBannerAdapter) adapter).mBiddingListener;
    }

    /**
     * onADReceive passes this array to ToutiaoHelper.decodeShorts together with 0, 28 and 981; the
     * array holds exactly 28 entries.
     */
    public static short[] callEncodedShortsOf() {
        return GDTATBannerListener.encodedShorts;
    }

    public static CustomBannerEventListener callClickListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    public static String trackingKeyOf(Object trackingInfo) {
        return ((e) trackingInfo).l();
    }

    /**
     * The token must be a String and the currency an ATAdConst.CURRENCY, or the casts throw.
     */
    public static ATBiddingResult callBiddingResultOf(double price, Object token, Object notice, Object currency) {
        return ATBiddingResult.success(price, (String) token, (ATBiddingNotice) notice, (ATAdConst.CURRENCY) currency);
    }

    /**
     * Every callback routes through this accessor instead of reading the field directly.
     */
    public static GDTATBannerAdapter adapterOf(Object listener) {
        return ((GDTATBannerListener) listener).adapter;
    }

    /**
     * Stores a WeakReference, so the manager's entry does not keep the banner view from being
     * garbage-collected.
     */
    public static void putRefFor(Object manager, Object key, Object ref) {
        ((GDTATInitManager) manager).registerAd((String) key, (WeakReference) ref);
    }

    /**
     * onADReceive passes null as the BaseAd, so the bidding result carries no ad object.
     */
    public static void callNotifyBiddingResult(Object listener, Object result, Object baseAd) {
        ((ATBiddingListener) listener).onC2SBiddingResultWithCache((ATBiddingResult) result, (BaseAd) baseAd);
    }

    public static CustomBannerEventListener bannerListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    /**
     * onADReceive binds this listener to the banner view once the ad is flagged as loaded.
     */
    public static DownloadConfirmListener downloadConfirmOf(Object adapter) {
        return ((GDTATBannerAdapter) adapter).downloadConfirmListener;
    }

    /**
     * Both code and message must be Strings; onNoAD and the no-view bidding branch both end here.
     */
    public static void callNotifyLoadFail(Object adapter, Object code, Object message) {
        ((GDTATBannerAdapter) adapter).notifyATLoadFail((String) code, (String) message);
    }

    public static boolean adLoaded(Object adapter) {
        return ((GDTATBannerAdapter) adapter).adLoaded;
    }

    public static CustomBannerEventListener showListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    public static UnifiedBannerView bannerViewOf(Object adapter) {
        return ((GDTATBannerAdapter) adapter).bannerView;
    }

    /**
     * Prices from AdApiBridge.getEcpm are passed on unchanged and always labelled RMB_CENT.
     */
    public static ATAdConst.CURRENCY callDefaultCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    public static ATCustomLoadListener callLoadListenerOfAdapter(Object adapter) {
        return GDTATBannerAdapter.loadListener((GDTATBannerAdapter) adapter);
    }

    public static void callNotifyBannerClicked(Object listener) {
        ((CustomBannerEventListener) listener).onBannerAdClicked();
    }

    public static CustomBannerEventListener callClickCheckListenerOf(Object adapter) {
        return GDTATBannerAdapter.bannerListener((GDTATBannerAdapter) adapter);
    }

    /**
     * When true, onADReceive takes the bidding branch and never reaches the load listener.
     */
    public static boolean adExposed(Object adapter) {
        return ((GDTATBannerAdapter) adapter).adExposed;
    }

    public static void callNotifyBannerShown(Object listener) {
        ((CustomBannerEventListener) listener).onBannerAdShow();
    }

    /**
     * onADReceive passes an empty BaseAd array, so the load is signalled with no ad objects
     * attached.
     */
    public static void callNotifyCacheLoaded(Object listener, Object ads) {
        ((ATCustomLoadListener) listener).onAdCacheLoaded((BaseAd[]) ads);
    }

    @Override
    public final void onADClicked() {
        // The listener is read again for the call below; both reads return the same
        // bannerListener, so this null check guards that call.
        CustomBannerEventListener listener = callClickCheckListenerOf(adapterOf(GDTATBannerListener.this));
        if (listener != null) {
            callNotifyBannerClicked(callClickListenerOf(adapterOf(GDTATBannerListener.this)));
        }
    }

    @Override
    public final void onADClosed() {
        CustomBannerEventListener listener = callCloseListenerOf(adapterOf(GDTATBannerListener.this));
        if (listener != null) {
            callNotifyBannerClose(bannerListenerOf(adapterOf(GDTATBannerListener.this)));
        }
    }

    @Override
    public final void onADExposure() {
        // Registration is best effort: any Throwable, such as a NullPointerException from missing
        // tracking info, is swallowed so the show event below still fires.
        try {
            putRefFor(OnlineApiHelper.initManager(), trackingKeyOf(callTrackingInfoOf(adapterOf(GDTATBannerListener.this))),
                    new WeakReference<>(bannerViewOf(adapterOf(GDTATBannerListener.this))));
        } catch (Throwable ignored) {
        }
        CustomBannerEventListener listener = showListenerOf(adapterOf(GDTATBannerListener.this));
        if (listener != null) {
            callNotifyBannerShown(callExposureListenerOf(adapterOf(GDTATBannerListener.this)));
        }
    }

    /**
     * Leaving the application is not forwarded to any listener.
     */
    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADReceive() {
        // The download-confirm listener is bound only when the adapter is already flagged as
        // loaded and still holds a view.
        if (adLoaded(adapterOf(GDTATBannerListener.this))) {
            UnifiedBannerView bannerView = bannerViewOf(adapterOf(GDTATBannerListener.this));
            if (bannerView != null) {
                AdSlotBuilderUtil.bindDownloadConfirm(bannerViewOf(adapterOf(GDTATBannerListener.this)),
                        downloadConfirmOf(adapterOf(GDTATBannerListener.this)));
            }
        }

        // This block always returns, so the cache-loaded signal below is sent only when adExposed
        // is false.
        if (adExposed(adapterOf(GDTATBannerListener.this))) {
            // Bidding path: report the price to the bidding listener instead of the load listener
            ATBiddingListener biddingL = biddingListenerOf(adapterOf(GDTATBannerListener.this));
            if (biddingL != null) {
                UnifiedBannerView bannerView = bannerViewOf(adapterOf(GDTATBannerListener.this));
                if (bannerView != null) {
                    // For example, a view reporting 150.0 yields ATBiddingResult.success(150.0,
                    // token, notice, RMB_CENT).
                    double price = AdApiBridge.getEcpm(bannerViewOf(adapterOf(GDTATBannerListener.this)));
                    GDTATBiddingNotice notice = new GDTATBiddingNotice(bannerViewOf(adapterOf(GDTATBannerListener.this)));
                    ATBiddingListener biddingListener = biddingListenerOf(adapterOf(GDTATBannerListener.this));
                    // The token is KuaishouAdapterHelper.kuaishouTag() appended to an empty
                    // builder.
                    StringBuilder builder = new StringBuilder();
                    OnlineApiHelper.append(builder, KuaishouAdapterHelper.kuaishouTag());
                    callNotifyBiddingResult(biddingListener,
                            callBiddingResultOf(price, OnlineApiHelper.builderToString(builder), notice, callDefaultCurrency()),
                            null);
                    return;
                }
                // Reached only when a bidding listener exists but the view is null; the code comes
                // from AdApiHelper.getErrorCode() and the message from the shorts array.
                callNotifyLoadFail(adapterOf(GDTATBannerListener.this), AdApiHelper.getErrorCode(),
                        ToutiaoHelper.decodeShorts(callEncodedShortsOf(), 0, 28, 981));
            }
            return;
        }

        // Without a load listener, the received ad is not reported anywhere.
        ATCustomLoadListener loadListener = callLoadListenerOfAdapter(adapterOf(GDTATBannerListener.this));
        if (loadListener != null) {
            callNotifyCacheLoaded(callLoadListenerOf(adapterOf(GDTATBannerListener.this)), new BaseAd[0]);
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        GDTATBannerAdapter adapter = adapterOf(GDTATBannerListener.this);
        // Because bannerView is cleared here, a later onADReceive on the bidding branch finds no
        // view and reports failure instead of a price.
        adapter.bannerView = null;
        // The numeric SDK code is turned into a name because notifyATLoadFail takes only String
        // code and message.
        int code = SdkCallAdapter.errorCodeOf(error);
        String codeName = SdkCallAdapter.errorCodeName(code);
        String message = OnlineApiHelper.errorMessageOf(error);
        callNotifyLoadFail(adapter, codeName, message);
    }
}
