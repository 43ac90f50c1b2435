package com.anythink.network.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TTAdaptersTest {

    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /** serverExtras as the SDK makes them from the network's request info, plus the given pairs. */
    private static Map<String, Object> server(String... pairs) {
        return ids("app", "slot", pairs);
    }

    private static Map<String, Object> ids(String app, String slot, String... pairs) {
        Map<String, Object> server = new HashMap<>(new TTATRequestInfo(app, slot, true).getRequestParamMap());
        for (int i = 0; i < pairs.length; i += 2) {
            server.put(pairs[i], pairs[i + 1]);
        }
        return server;
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server) {
        adapter.internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        runToEnd();
    }

    private static void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** What the download listener hears of the app download a click on an ad of slot "slot" starts. */
    private static final List<String> DOWNLOAD = Arrays.asList("onDownloadStart slot.apk App slot",
            "onDownloadUpdate slot.apk App slot", "onDownloadFinish slot.apk App slot", "onInstalled slot.apk App slot");

    /** The calls given, then the download's. */
    private static List<String> withDownload(String... calls) {
        List<String> all = new ArrayList<>(Arrays.asList(calls));
        all.addAll(DOWNLOAD);
        return all;
    }

    /** Clicks the first view under the given one that takes clicks and is not a control, as the host does. */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners() && !(view instanceof Button)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void pickFirstDislikeReason() {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    public void nativeUnitTypesLoadTheirKindOfAd() {
        Object[][] units = {{"0", "0", TTATNativeExpressAd.class, 1}, {"1", "0", TTATNativeExpressAd.class, 1},
                {"0", "1", TTATNativeAd.class, 1}, {"1", "1", TTATNativeAd.class, 1}, {"2", "1", TTATNativeAd.class, 1},
                {"3", "1", TTATNativeAd.class, 2}, {"4", "1", TTATNativePatchAd.class, 1}};
        for (Object[] unit : units) {
            recorder.ads.clear();
            load(new TTATAdapter(), server("unit_type", (String) unit[0], "layout_type", (String) unit[1]));
            assertEquals(Arrays.toString(unit), unit[3], recorder.ads.size());
            assertEquals(Arrays.toString(unit), unit[2], recorder.ads.get(0).getClass());
        }
        recorder.calls.clear();
        load(new TTATAdapter(), server("unit_type", "9", "layout_type", "1"));
        String message = KuaishouAdapterHelper.decodeString(TTATAdapter$2.getEncodedTable(), 154, 28, 1247);
        assertTrue(recorder.calls.toString(),
                recorder.calls.get(0).startsWith("onAdLoadError") && recorder.calls.get(0).endsWith(message));
    }

    @Test
    public void expressNativeAdReportsImpressionOnScreenAndClick() {
        load(new TTATAdapter(), server("unit_type", "0", "layout_type", "0"));
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        ad.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        ViewGroup media = (ViewGroup) ad.getAdMediaView();
        content.addView(media);
        ad.internalPrepare(media, new ATNativePrepareInfo(), recorder.of(CustomNativeEventListener.class));
        runToEnd();
        media.getChildAt(0).performClick();
        runToEnd();
        assertEquals(withDownload("onAdCacheLoaded", "onAdImpressed", "onAdClicked"), recorder.calls);
    }

    @Test
    public void feedNativeAdReportsImpressionVideoClickAndDislike() {
        load(new TTATAdapter(), server("unit_type", "0", "layout_type", "1"));
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        ad.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        FrameLayout view = new FrameLayout(activity);
        View close = new View(activity);
        view.addView(close);
        content.addView(view);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        info.setCloseView(close);
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        runToEnd();
        view.performClick();
        runToEnd();
        close.performClick();
        pickFirstDislikeReason();
        List<String> calls = withDownload("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked");
        calls.add("onAdDislikeButtonClick");
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void bannerShowsItsViewAndReportsShowClickAndDislikeClose() {
        TTATBannerAdapter adapter = new TTATBannerAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server());
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        FrameLayout holder = new FrameLayout(activity);
        content.addView(holder);
        holder.addView(banner);
        runToEnd();
        banner.getChildAt(0).performClick();
        runToEnd();
        banner.getChildAt(1).performClick();
        pickFirstDislikeReason();
        List<String> calls = withDownload("onAdCacheLoaded", "onBannerAdShow", "onBannerAdClicked");
        calls.add("onBannerAdClose");
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void interstitialShowsAFullScreenVideoOrAnInteractionAd() {
        TTATInterstitialAdapter adapter = new TTATInterstitialAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server());
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        runToEnd();
        List<String> calls = Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                "onInterstitialAdVideoStart", "onInterstitialAdClicked", "onInterstitialAdVideoEnd");
        calls = withDownload(calls.toArray(new String[0]));
        calls.add("onInterstitialAdClose");
        assertEquals(calls, recorder.calls);
        recorder.calls.clear();
        adapter = new TTATInterstitialAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server("interstitial_type", "1"));
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        runToEnd();
        calls = withDownload("onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked");
        calls.add("onInterstitialAdClose");
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void rewardedVideoReportsPlayClickRewardAndClose() {
        TTATRewardedVideoAdapter adapter = new TTATRewardedVideoAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server());
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        List<String> calls = withDownload("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward");
        calls.add("onRewardedVideoAdClosed");
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void rewardedVideoUserDataThatIsThePlacementTokenBecomesTheSlotId() {
        String token = SdkBridgeUtils.decodeString(TTATRewardedVideoAdapter$3.getShortTable(), 59, 22, 2421);
        for (String data : new String[]{token, "{\"level\":3}"}) {
            TTATRewardedVideoAdapter adapter = new TTATRewardedVideoAdapter();
            Map<String, Object> local = new HashMap<>();
            local.put("user_id", "user-1");
            local.put("user_custom_data", data);
            adapter.internalLoad(activity, server(), local, recorder.of(ATCustomLoadListener.class));
            runToEnd();
            assertEquals(data.equals(token) ? "slot" : data, adapter.mUserData);
            assertTrue(adapter.isAdReady());
        }
    }

    @Test
    public void splashReportsShowClickDismissThenItsSplashEyeOnScreenAndItsClick() {
        TTATSplashAdapter adapter = new TTATSplashAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server());
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        clickFirstClickable(container);
        runToEnd();
        CustomSplashEyeAd eye = adapter.getSplashEyeAd();
        eye.internalShow(activity, recorder.of(ATSplashEyeAdListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        // the eye is the first thing on the screen that takes a click, as the host finds it
        clickFirstClickable(activity.getWindow().getDecorView());
        List<String> calls = withDownload("onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked");
        calls.addAll(Arrays.asList("onSplashAdDismiss", "onSplashAdClicked",
                "onAdDismiss " + com.anythink.network.gdt.AdApiHelper.getDefaultMessage()));
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void splashSlotOfMixedFormatServesANativeAd() {
        TTATSplashAdapter adapter = new TTATSplashAdapter();
        adapter.setMixedFormatAdType(0);
        load(adapter, server("unit_type", "2"));
        assertEquals(Collections.singletonList("onAdCacheLoaded"), recorder.calls);
        assertEquals(TTATNativeAd.class, recorder.ads.get(0).getClass());
    }

    @Test
    public void adaptersBidWithThePriceOfTheLoadedAd() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new TTATAdapter(), new TTATBannerAdapter(),
                new TTATInterstitialAdapter(), new TTATRewardedVideoAdapter(), new TTATSplashAdapter()}) {
            String name = adapter.getClass().getSimpleName();
            recorder.bid = null;
            recorder.ads.clear();
            assertTrue(name, adapter.internalBid(activity, server("unit_type", "2"), new HashMap<>(),
                    recorder.of(ATBiddingListener.class)));
            runToEnd();
            assertTrue(name, recorder.bid.isSuccess);
            assertEquals(name, 100.0, recorder.bid.price, 0);
            assertEquals(name, adapter instanceof TTATAdapter ? 1 : 0, recorder.ads.size());
            recorder.bid.biddingNotice.notifyBidWin(recorder.bid.price);
        }
    }

    @Test
    public void loadsFailWithTheSdkErrors() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new TTATAdapter(), new TTATBannerAdapter(),
                new TTATInterstitialAdapter(), new TTATRewardedVideoAdapter(), new TTATSplashAdapter()}) {
            String name = adapter.getClass().getSimpleName();
            recorder.calls.clear();
            load(adapter, ids("", "slot", "unit_type", "2"));
            assertEquals(name, 1, recorder.calls.size());
            assertTrue(name + recorder.calls,
                    recorder.calls.get(0).startsWith("onAdLoadError")
                    && recorder.calls.get(0).endsWith("4000, app id is empty"));
            recorder.calls.clear();
            load(adapter, ids("app", "", "unit_type", "2"));
            assertEquals(name, 1, recorder.calls.size());
            assertTrue(name + recorder.calls, recorder.calls.get(0).matches("onAdLoadError .*4001.* code id is empty"));
        }
    }

    @Test
    public void requestInfoPicksTheSplashAdapterForTheSplashFormat() {
        TTATRequestInfo info = new TTATRequestInfo("app", "slot", true);
        info.setFormat(SdkBridgeUtils.readTableString(TTATRequestInfo.getEncodedTable(), 36, 1, 2671));
        assertEquals(TTATSplashAdapter.class.getName(), info.getClassName());
        assertTrue(info.getRequestParamMap().values().containsAll(Arrays.asList("app", "slot")));
    }
}
