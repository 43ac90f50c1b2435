/*
 * Robolectric tests that load each Adx adapter (banner, interstitial, rewarded video, splash),
 * show it and compare, in order, the listener calls that Recorder logs. Each load puts a j under a
 * server-extras key decoded at run time from OnlineApiATAdapter's table, then drains the main
 * looper. runToEnd then advances the clock ten seconds so timed show steps finish. Further tests
 * cover the deeplink callback, the error of a second show and the error for an empty offer id.
 */
package com.anythink.network.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.e.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.anythink.network.onlineapi.OnlineApiATSplashAdapter;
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
public class AdxAdaptersTest {

    /**
     * One recorder per test instance, since JUnit builds a new test object for each test; a test
     * that loops over adapters clears its calls by hand.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        // setup drives the activity through create, start and resume; content is the view that
        // banners and splash containers are attached to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /** Loads the adapter with a unit config of the given offer id, under the key the code reads. */
    private void load(ATBaseAdAdapter adapter, String offerId) {
        load(adapter, new j(offerId));
    }

    private void load(ATBaseAdAdapter adapter, j config) {
        Map<String, Object> server = new HashMap<>();
        // The key comes from the same decoder call and table the adapter uses, so the test follows
        // whatever key the adapter reads.
        server.put(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431), config);
        adapter.internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        // idle runs only the main-looper tasks due now, so callbacks the load posted there are
        // recorded before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void runToEnd() {
        // idleFor moves the paused looper's clock ten seconds ahead and runs each task due by
        // then, so delayed show steps complete without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void bannerGivesItsViewAndReportsShowClickAndClose() {
        AdxATBannerAdapter adapter = new AdxATBannerAdapter();
        load(adapter, "banner-offer");
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        content.addView(banner);
        // The first child is the ad, whose click gives onBannerAdClicked; the second child gives
        // onBannerAdClose, as the asserted order shows.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onBannerAdShow", "onBannerAdClicked",
                "onBannerAdClose"), recorder.calls);
        // The offer id passed to the load is read back from the network info map under "offerId".
        assertEquals("banner-offer", adapter.getNetworkInfoMap().get("offerId"));
    }

    @Test
    public void interstitialShowReportsItsEventsAndASecondShowFails() {
        AdxATInterstitialAdapter adapter = new AdxATInterstitialAdapter();
        load(adapter, "interstitial-offer");
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        runToEnd();
        // One show is enough to make the ad not ready, so the show below reports
        // onInterstitialAdVideoError with 4002 instead of showing again.
        assertFalse(adapter.isAdReady());
        adapter.show(activity);
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                "onInterstitialAdVideoStart", "onInterstitialAdClicked", "onInterstitialAdVideoEnd",
                "onInterstitialAdClose", "onInterstitialAdVideoError 4002 ad is not ready"), recorder.calls);
    }

    @Test
    public void aClickOpensTheOffersDeeplinkAndTellsWhetherAnAppOfTheDeviceTookIt() {
        // Registers one activity that handles https VIEW intents, so an https deeplink resolves to
        // an app on the device while the shop scheme resolves to none.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // A new adapter for each deeplink; the recorder is shared, so last keeps only the latest
        // onDeeplinkCallback arguments.
        for (String deeplink : new String[]{"https://shop.example/item/7", "shop://item/7"}) {
            AdxATInterstitialAdapter adapter = new AdxATInterstitialAdapter();
            load(adapter, new j("interstitial-offer", deeplink));
            adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
            runToEnd();
            // The callback's first argument must be true for the https link and false for the shop
            // link; the deeplink itself is the assertion message.
            assertEquals(deeplink, deeplink.startsWith("https"), recorder.last.get("onDeeplinkCallback")[0]);
        }
    }

    @Test
    public void rewardedVideoShowReportsPlayRewardAndClose() {
        AdxATRewardedVideoAdapter adapter = new AdxATRewardedVideoAdapter();
        load(adapter, "reward-offer");
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), recorder.calls);
    }

    @Test
    public void splashReportsShowClickDismissAndASecondShowFailsWithTheCodeOfTheOnlineApiSplash() {
        AdxATSplashAdapter adapter = new AdxATSplashAdapter();
        load(adapter, "splash-offer");
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        // idle lets the show add the splash view to the container before it is clicked while
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        runToEnd();
        // After the dismiss the splash view has been removed, leaving the container empty.
        assertEquals(0, container.getChildCount());
        adapter.show(activity, container);
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked",
                "onSplashAdDismiss", "onSplashAdShowFail"), recorder.calls);
        // the code as OnlineApiSplashEventListener builds it, taken at run time through the same call
        String code = DirectlyBuilderHelper.decodeShorts(OnlineApiATSplashAdapter.getEncodedShorts(), 0, 4, 1590);
        // The AdError of onSplashAdShowFail is compared by its full error info with one built from
        // the decoded code, 4002 and "ad is not ready".
        assertEquals(ErrorCode.getErrorCode(code, "4002", "ad is not ready").getFullErrorInfo(),
                ((AdError) recorder.last.get("onSplashAdShowFail")[0]).getFullErrorInfo());
    }

    @Test
    public void anEmptyOfferIdFailsEveryLoadWithTheEngineError() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new AdxATBannerAdapter(), new AdxATInterstitialAdapter(),
                new AdxATRewardedVideoAdapter(), new AdxATSplashAdapter()}) {
            // Calls are cleared per adapter so each one is checked alone; ads and last still carry
            // earlier entries, which are not asserted.
            recorder.calls.clear();
            load(adapter, "");
            // Each format must end with exactly one call, onAdLoadError with 4001 and "offer id is
            // empty", and no onAdDataLoaded.
            assertEquals(adapter.getClass().getSimpleName(), Arrays.asList("onAdLoadError 4001 offer id is empty"),
                    recorder.calls);
        }
    }
}
