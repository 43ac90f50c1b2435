package com.anythink.network.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {

    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private static Map<String, Object> server(String slotId, Object... more) {
        Map<String, Object> server = new HashMap<>();
        server.put("app_id", "1200000001");
        server.put("slot_id", slotId);
        for (int i = 0; i < more.length; i += 2) {
            server.put((String) more[i], more[i + 1]);
        }
        return server;
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server) {
        adapter.internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        runToEnd();
    }

    private void bid(ATBaseAdAdapter adapter, Map<String, Object> server) {
        assertTrue(adapter.internalBid(activity, server, new HashMap<>(), recorder.of(ATBiddingListener.class)));
        runToEnd();
    }

    private static void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Prepares a loaded native ad into a view on screen as the host does, and clicks that view. */
    private View prepareAndClick(CustomNativeAd ad) {
        FrameLayout view = new FrameLayout(activity);
        content.addView(view);
        View media = ad.getAdMediaView(view);
        if (media != null) {
            view.addView(media);
        }
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        runToEnd();
        view.performClick();
        return view;
    }

    @Test
    public void unifiedNativeVideoAdReportsImpressionVideoAndClick() {
        load(new GDTATAdapter(), server("native-slot", "max_video_duration", 15));
        assertEquals(1, recorder.ads.size());
        GDTATNativeAd ad = (GDTATNativeAd) recorder.ads.get(0);
        assertFalse(ad instanceof GDTATNativePatchAd);
        assertEquals(15.0, ad.getVideoDuration(), 0);
        assertTrue(ad.getAdMediaView() != null);
        View view = prepareAndClick(ad);
        assertEquals(view, ad.clickView);
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked"),
                recorder.calls);
    }

    @Test
    public void patchAndExpressUnitsGiveTheirOwnAds() {
        load(new GDTATAdapter(), server("patch-slot", "unit_type", 4));
        assertTrue(recorder.ads.get(0) instanceof GDTATNativePatchAd);
        recorder.calls.clear();
        load(new GDTATAdapter(), server("express-slot", "unit_type", 1));
        GDTATNativeExpressAd express = (GDTATNativeExpressAd) recorder.ads.get(1);
        assertEquals(express.expressADView, express.getAdMediaView());
        ViewGroup hostView = (ViewGroup) prepareAndClick(express);
        ((ViewGroup) hostView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked"), recorder.calls);
    }

    @Test
    public void bannerGivesItsViewAndReportsShowClickAndClose() {
        GDTATBannerAdapter adapter = new GDTATBannerAdapter();
        load(adapter, server("banner-slot"));
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        content.addView(banner);
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onBannerAdShow", "onBannerAdClicked", "onBannerAdClose"),
                recorder.calls);
        adapter.destory();
        assertNull(adapter.getBannerView());
    }

    @Test
    public void interstitialShowsOnTheActivityAndReportsShowAndClose() {
        GDTATInterstitialAdapter adapter = new GDTATInterstitialAdapter();
        load(adapter, server("interstitial-slot"));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        runToEnd();
        assertFalse(adapter.isAdReady());
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClose"),
                recorder.calls);
    }

    @Test
    public void rewardedVideoPlaysAndRewardsOnBothLoadPaths() {
        List<String> events = Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed");
        for (Object unitType : new Object[]{0, 1}) {
            recorder.calls.clear();
            GDTATRewardedVideoAdapter adapter = new GDTATRewardedVideoAdapter();
            load(adapter, server("reward-slot", "unit_type", unitType));
            assertTrue(adapter.isAdReady());
            adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
            runToEnd();
            assertEquals("unit type " + unitType, events, recorder.calls);
            // the ad's info (position, price) and the reward's value are kept in the extras
            assertEquals(3, adapter.extras.size());
        }
    }

    @Test
    public void splashShowsInTheContainerAndReportsShowClickAndDismiss() {
        GDTATSplashAdapter adapter = new GDTATSplashAdapter();
        load(adapter, server("splash-slot"));
        assertTrue(adapter.isAdReady());
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        container.getChildAt(0).performClick();
        runToEnd();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdClicked", "onSplashAdShow", "onSplashAdDismiss"),
                recorder.calls);
    }

    @Test
    public void downloadConfirmsReachTheEventListeners() throws Exception {
        GDTATAdapter nativeAdapter = new GDTATAdapter();
        load(nativeAdapter, server("native-slot"));
        GDTATNativeAd nativeAd = (GDTATNativeAd) recorder.ads.get(0);
        prepareAndClick(nativeAd);
        confirm(nativeAd.nativeAdData);
        GDTATInterstitialAdapter interstitial = new GDTATInterstitialAdapter();
        load(interstitial, server("interstitial-slot"));
        interstitial.mImpressListener = recorder.of(CustomInterstitialEventListener.class);
        confirm(interstitial.interstitialAD);
        GDTATSplashAdapter splash = new GDTATSplashAdapter();
        load(splash, server("splash-slot"));
        splash.mImpressListener = recorder.of(CustomSplashEventListener.class);
        confirm(splash.splashAD);
        for (Object unitType : new Object[]{0, 1}) {
            GDTATRewardedVideoAdapter reward = new GDTATRewardedVideoAdapter();
            load(reward, server("reward-slot", "unit_type", unitType, "download_confirm", 1));
            reward.mImpressListener = recorder.of(CustomRewardedVideoEventListener.class);
            confirm(unitType.equals(0) ? reward.ad : reward.b);
        }
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked", "onDownloadConfirm",
                "onAdDataLoaded", "onAdCacheLoaded", "onDownloadConfirm", "onAdCacheLoaded", "onDownloadConfirm",
                "onAdDataLoaded", "onAdCacheLoaded", "onDownloadConfirm", "onAdDataLoaded", "onAdCacheLoaded",
                "onDownloadConfirm"), recorder.calls);
        // the banner binds the app's own listener to its view
        GDTATBannerAdapter banner = new GDTATBannerAdapter();
        DownloadConfirmListener appListener = (activity, scenes, url, callBack) -> { };
        Map<String, Object> local = new HashMap<>();
        local.put("download_confirm_listener", appListener);
        banner.internalLoad(activity, server("banner-slot"), local, recorder.of(ATCustomLoadListener.class));
        runToEnd();
        assertEquals(appListener, field(banner.bannerView, "downloadConfirmListener"));
    }

    /** Asks for a download confirm through the listener the adapter gave the SDK ad. */
    private void confirm(Object sdkAd) throws Exception {
        ((DownloadConfirmListener) field(sdkAd, "downloadConfirmListener")).onDownloadConfirm(activity, 1, "app-info", null);
    }

    @Test
    public void mixedFormatZeroServesANativeAdInTheSplashAndInterstitialSlots() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new GDTATSplashAdapter(), new GDTATInterstitialAdapter()}) {
            recorder.ads.clear();
            adapter.setMixedFormatAdType(0);
            load(adapter, server("mixed-slot"));
            assertTrue(adapter.getClass().getSimpleName(), recorder.ads.get(0) instanceof GDTATNativeAd);
        }
    }

    @Test
    public void anEmptySlotIdOrAppIdFailsTheLoad() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new GDTATAdapter(), new GDTATBannerAdapter(),
                new GDTATInterstitialAdapter(), new GDTATRewardedVideoAdapter(), new GDTATSplashAdapter()}) {
            recorder.calls.clear();
            load(adapter, server(""));
            assertEquals(adapter.getClass().getSimpleName(), Arrays.asList("onAdLoadError 4001 position id is empty"),
                    recorder.calls);
            recorder.calls.clear();
            Map<String, Object> noAppId = server("slot");
            noAppId.put("app_id", "");
            load(adapter, noAppId);
            assertEquals(adapter.getClass().getSimpleName(), 1, recorder.calls.size());
            assertTrue(recorder.calls.get(0),
                    recorder.calls.get(0).startsWith("onAdLoadError ")
                    && recorder.calls.get(0).endsWith(" app_id is empty"));
        }
    }

    @Test
    public void bidsComeBackInRmbCentsAndTakeTheirWinAndLossNotices() throws Exception {
        Object[][] cases = {{new GDTATAdapter(), 0}, {new GDTATAdapter(), 4}, {new GDTATAdapter(), 1},
                {new GDTATBannerAdapter(), 0}, {new GDTATInterstitialAdapter(), 0}, {new GDTATRewardedVideoAdapter(), 0},
                {new GDTATRewardedVideoAdapter(), 1}, {new GDTATSplashAdapter(), 0}};
        for (Object[] unit : cases) {
            ATBaseAdAdapter adapter = (ATBaseAdAdapter) unit[0];
            recorder.bid = null;
            recorder.ads.clear();
            bid(adapter, server("bid-slot", "unit_type", unit[1]));
            String name = adapter.getClass().getSimpleName() + " unit type " + unit[1];
            assertTrue(name, recorder.bid.isSuccess);
            assertEquals(name, 100.0, recorder.bid.price, 0);
            assertEquals(name, ATAdConst.CURRENCY.RMB_CENT, recorder.bid.biddingNotice.getNoticePriceCurrency());
            // only the native ad comes with the bid; the other formats keep their ad in the adapter
            assertEquals(name, adapter instanceof GDTATAdapter ? 1 : 0, recorder.ads.size());
            Object sdkAd = sdkAdOf(adapter);
            recorder.bid.biddingNotice.notifyBidWin(recorder.bid.price);
            assertTrue(name, ((Map<?, ?>) field(sdkAd, "winNotice")).size() >= 2);
            recorder.bid.biddingNotice.notifyBidLoss("2", 120.0, new HashMap<>());
            assertTrue(name, ((Map<?, ?>) field(sdkAd, "lossNotice")).size() >= 2);
        }
    }

    /** The SDK ad behind an adapter's bid. */
    private Object sdkAdOf(ATBaseAdAdapter adapter) {
        if (recorder.ads.size() > 0 && recorder.ads.get(0) instanceof GDTATNativeExpressAd) {
            return ((GDTATNativeExpressAd) recorder.ads.get(0)).expressADView;
        } else if (adapter instanceof GDTATAdapter) {
            return ((GDTATNativeAd) recorder.ads.get(0)).nativeAdData;
        } else if (adapter instanceof GDTATBannerAdapter) {
            return ((GDTATBannerAdapter) adapter).bannerView;
        } else if (adapter instanceof GDTATInterstitialAdapter) {
            return ((GDTATInterstitialAdapter) adapter).interstitialAD;
        } else if (adapter instanceof GDTATRewardedVideoAdapter) {
            GDTATRewardedVideoAdapter reward = (GDTATRewardedVideoAdapter) adapter;
            return reward.ad != null ? reward.ad : reward.b;
        }
        return ((GDTATSplashAdapter) adapter).splashAD;
    }

    /** What the stand-in SDK ad keeps in the field of that name (a listener, a bid notice). */
    private static Object field(Object sdkAd, String name) throws Exception {
        Field field = sdkAd.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(sdkAd);
    }

    @Test
    public void bidRequestInfoIsBuiltOnceTheSdkRunsAndRequestInfoNamesTheSplashAdapter() {
        List<Object> answers = new ArrayList<>();
        ATBidRequestInfoListener listener = new ATBidRequestInfoListener() {
            @Override
            public void onSuccess(ATBidRequestInfo info) {
                answers.add(info);
            }

            @Override
            public void onFailed(String msg) {
                answers.add(msg);
            }
        };
        // the request reads two values under keys of its own table
        Map<String, Object> server = server("bid-slot");
        server.put(KsAdHelper.decodeShorts(GDTBidRequestInfo.getShortValues(), 0, 7, 2089), "1200000001");
        server.put(AdApiHelper.decodeShorts(GDTBidRequestInfo.getShortValues(), 7, 6, 1292), "bid-slot");
        GDTATInitManager.getInstance().getBidRequestInfo(activity, server, new HashMap<>(), listener);
        GDTBidRequestInfo info = (GDTBidRequestInfo) answers.get(0);
        assertTrue(info.isValid());
        assertEquals(4, info.toRequestJSONObject().length());
        // without those values the request is not valid; without an app id the SDK does not start
        GDTATInitManager.getInstance().getBidRequestInfo(activity, server("bid-slot"), new HashMap<>(), listener);
        GDTATInitManager.getInstance().getBidRequestInfo(activity, new HashMap<>(), new HashMap<>(), listener);
        assertEquals(Arrays.asList(info, "bid request info is not valid", "app_id is empty"), answers);
        // the app's request info for a splash names the splash adapter (format from the info's own table)
        GDTATRequestInfo requestInfo = new GDTATRequestInfo("1200000001", "splash-slot");
        assertEquals(8, requestInfo.getNetworkFirmId());
        assertEquals(new HashSet<>(Arrays.asList("1200000001", "splash-slot")), new HashSet<>(requestInfo.getRequestParamMap().values()));
        requestInfo.setFormat(KuaishouAdapterHelper.slice(GDTATRequestInfo.getShortArray(), 13, 1, 2149));
        assertEquals(GDTATSplashAdapter.class.getName(), requestInfo.getClassName());
    }
}
