/*
 * Drives each online-API ad adapter through load, show and the clicks a host app would make, under
 * Robolectric, and checks the ordered callback names the shared recorder collects. Each test gets
 * an activity from start. It loads an adapter through load, which passes the server extras from
 * server and then idles the main looper so posted load results arrive. It then shows or prepares
 * the ad. Tests whose show plays a timed sequence call runToEnd to move the looper clock ten
 * seconds. Assertions compare the whole call list, so the load callbacks always lead it.
 */
package com.anythink.network.onlineapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.common.e.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OnlineApiAdaptersTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with empty calls
     * and ads.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so its content view exists
        // for the lookup below.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Containers and ad views are added under content, which puts them in the activity's
        // window.
        content = activity.findViewById(android.R.id.content);
    }

    /** Server extras with a unit config of the given offer id under the keys the adapters read. */
    private static Map<String, Object> server(String offerId) {
        Map<String, Object> server = new HashMap<>();
        server.put(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431), new j(offerId));
        server.put(SdkBridgeUtils.decode(OnlineApiATBannerAdapter.getEncodedStrings(), 71, 13, 731), new j(offerId));
        return server;
    }

    private void load(ATBaseAdAdapter adapter, String offerId, Map<String, Object> local) {
        // The listener comes from the recorder, so load success or failure lands in recorder.calls
        // and a loaded ad in recorder.ads.
        adapter.internalLoad(activity, server(offerId), local, recorder.of(ATCustomLoadListener.class));
        // idle runs only tasks already due, so results posted without a delay are in before load
        // returns; delayed events need runToEnd.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void runToEnd() {
        // Running every task posted within ten seconds of clock time gives the timed show
        // sequences room to reach their close callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void nativeAdTakesItsSizeIsShownByTheHostAndReportsImpressionAndClicks() {
        Map<String, Object> local = new HashMap<>();
        // The value stored under this key is asserted below as the ad view's width, and the value
        // under the next key as its height.
        local.put(ToutiaoHelper.decode(OnlineApiATAdapter.getEncodedTable(), 40, 9, 853), 300);
        local.put(AdSlotBuilderUtil.decode(OnlineApiATAdapter.getEncodedTable(), 49, 10, 1663), 200);
        load(new OnlineApiATAdapter(), "native-offer", local);
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        // With the container given as parent, getAdMediaView returns the view the ad draws in,
        // already sized from the local extras.
        View adView = ad.getAdMediaView(container);
        container.addView(adView);
        ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
        prepareInfo.setClickViewList(Arrays.asList(container));
        // Prepare registers the click views in prepareInfo and reports the impression; the clicks
        // on the registered container and on the ad view each count, giving two onAdClicked.
        ad.internalPrepare(container, prepareInfo, recorder.of(CustomNativeEventListener.class));
        container.performClick();
        adView.performClick();
        assertEquals(300, adView.getLayoutParams().width);
        assertEquals(200, adView.getLayoutParams().height);
        // The native load reports onAdCacheLoaded alone, with no onAdDataLoaded, unlike the other
        // adapters below.
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked", "onAdClicked"), recorder.calls);
    }

    @Test
    public void nativeAdWithoutASizeInLocalExtrasTakesItsWidthFromTheDisplayAndThreeQuartersOfItAsHeight() {
        load(new OnlineApiATAdapter(), "native-offer", new HashMap<>());
        View adView = ((CustomNativeAd) recorder.ads.get(0)).getAdMediaView(content);
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Width is the smaller display side, the same in either orientation; with a 480x800
        // display the view is 480 wide and 480 * 3 / 4 = 360 high, by integer division.
        int width = Math.min(display.widthPixels, display.heightPixels);
        assertEquals(width, adView.getLayoutParams().width);
        assertEquals(width * 3 / 4, adView.getLayoutParams().height);
    }

    @Test
    public void bannerPlaceholderTakesItsHeightFromServerExtras() {
        OnlineApiATBannerAdapter adapter = new OnlineApiATBannerAdapter();
        Map<String, Object> server = server("banner-offer");
        // the key taken at run time through the adapter's own call
        server.put(SdkBridgeUtils.decode(OnlineApiATBannerAdapter.getEncodedStrings(), 49, 12, 2077), "120");
        // The shared load helper is not used here because it builds fresh server extras without
        // the height entry.
        adapter.internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        // internalShow returns the banner root; its first child is the placeholder whose height is
        // checked.
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        assertEquals(120, banner.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void bannerGivesItsViewAndReportsShowClickAndClose() {
        OnlineApiATBannerAdapter adapter = new OnlineApiATBannerAdapter();
        load(adapter, "banner-offer", new HashMap<>());
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        content.addView(banner);
        // Child 0 takes the ad click and child 1 closes the banner, giving onBannerAdClicked and
        // then onBannerAdClose.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onBannerAdShow", "onBannerAdClicked",
                "onBannerAdClose"), recorder.calls);
        // The offer id given at load is exposed again through the network info map.
        assertEquals("banner-offer", adapter.getNetworkInfoMap().get("offerId"));
    }

    @Test
    public void interstitialShowReportsItsEvents() {
        OnlineApiATInterstitialAdapter adapter = new OnlineApiATInterstitialAdapter();
        // Null local extras show that the interstitial, rewarded and splash loads run without
        // them.
        load(adapter, "interstitial-offer", null);
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        // The video end and close callbacks come only after the clock has moved on.
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                "onInterstitialAdVideoStart", "onInterstitialAdClicked", "onInterstitialAdVideoEnd",
                "onInterstitialAdClose"), recorder.calls);
    }

    @Test
    public void rewardedVideoShowReportsPlayRewardAndClose() {
        OnlineApiATRewardedVideoAdapter adapter = new OnlineApiATRewardedVideoAdapter();
        load(adapter, "reward-offer", null);
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), recorder.calls);
    }

    @Test
    public void splashReportsShowClickDismissAndASecondShowFails() {
        OnlineApiATSplashAdapter adapter = new OnlineApiATSplashAdapter();
        load(adapter, "splash-offer", null);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        // idle lets the posted show attach its view to the container before child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        runToEnd();
        // A show after the dismiss reports onSplashAdShowFail and does not show again.
        adapter.show(activity, container);
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked",
                "onSplashAdDismiss", "onSplashAdShowFail"), recorder.calls);
    }

    @Test
    public void anEmptyOfferIdFailsEveryLoadWithTheEngineError() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new OnlineApiATAdapter(), new OnlineApiATBannerAdapter(),
                new OnlineApiATInterstitialAdapter(), new OnlineApiATRewardedVideoAdapter(), new OnlineApiATSplashAdapter()}) {
            // The recorder is shared by every pass of the loop, so calls are cleared for each
            // adapter; the assertion message names the adapter that failed.
            recorder.calls.clear();
            // An empty offer id must fail the load with code 4001 and no ad, for each of the five
            // adapter types.
            load(adapter, "", null);
            assertEquals(adapter.getClass().getSimpleName(), Arrays.asList("onAdLoadError 4001 offer id is empty"),
                    recorder.calls);
        }
    }
}
