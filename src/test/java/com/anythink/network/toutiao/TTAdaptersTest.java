/*
 * Runs each adapter of this network (native, banner, interstitial, rewarded video and splash)
 * through load, bid, show and the clicks a host would make, under Robolectric, and checks the
 * ordered callback names the shared recorder collects. Server extras start from TTATRequestInfo's
 * request parameter map with key/value pairs added, so loads see the extras the request info
 * produces. Every load moves the main looper ten seconds of clock time, so delayed SDK results and
 * timeouts have settled before assertions run. A click that starts an app download appends four
 * download callbacks after the ad's own, and withDownload builds such lists.
 */
package com.anythink.network.toutiao;

import static com.anythink.network.Recorder.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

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
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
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

    /** The keys of the layout type and the size type, taken at run time from TTATBannerLoadTask's own calls. */
    private static final String LAYOUT_TYPE = SdkCallAdapter.decode(TTATBannerLoadTask.getEncodedStrings(), 4, 11, 2480);
    /**
     * In the native tests, LAYOUT_TYPE "0" yields a TTATNativeExpressAd and "1" a TTATNativeAd for
     * unit types 0 and 1, and SIZE_TYPE values 1 to 5 select the preset heights checked below.
     */
    private static final String SIZE_TYPE = AdApiHelper.decode(TTATBannerLoadTask.getEncodedStrings(), 15, 10, 1690);

    /** serverExtras as the SDK makes them from the network's request info, plus the given pairs. */
    private static Map<String, Object> server(String... pairs) {
        // The app and slot ids are fixed; loadsFailWithTheSdkErrors calls ids directly to blank
        // one of them.
        return ids("app", "slot", pairs);
    }

    private static Map<String, Object> ids(String app, String slot, String... pairs) {
        // Copying into a new HashMap lets the pairs be added without touching the map
        // getRequestParamMap returned.
        Map<String, Object> server = new HashMap<>(new TTATRequestInfo(app, slot, true).getRequestParamMap());
        // Pairs are read as key, value, key, value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            server.put(pairs[i], pairs[i + 1]);
        }
        return server;
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server) {
        load(adapter, server, new HashMap<>());
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server, Map<String, Object> local) {
        adapter.internalLoad(activity, server, local, recorder.of(ATCustomLoadListener.class));
        // The whole ten seconds run here rather than a bare idle, so delayed results and splash
        // timeouts are reported before the test asserts.
        runToEnd();
    }

    /** localExtras with a native ad's size, under the keys TTATNativeLoadTask reads them. */
    private static Map<String, Object> size(int width, int height) {
        Map<String, Object> local = new HashMap<>();
        // The width goes under the first key and the height under the second; the size test reads
        // 200 back as the image height.
        local.put(ToutiaoHelper.decodeString(TTATNativeLoadTask.getEncodedTable(), 0, 9, 771), width);
        local.put(AdApiHelper.decodeString(TTATNativeLoadTask.getEncodedTable(), 9, 15, 2482), height);
        return local;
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
        // Buttons are passed over so a control such as a close button is not taken for the ad; the
        // search is depth first, so the first view in child order with a click listener wins.
        if (view.hasOnClickListeners() && !(view instanceof Button)) {
            return view.performClick();
        }
        // The type check sits in the loop condition, so a leaf view without a listener ends the
        // search with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void pickFirstDislikeReason() {
        // The dislike dialog is the newest alert dialog; choosing its first item completes the
        // dislike and leads to the close or dislike callback.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    public void nativeUnitTypesLoadTheirKindOfAd() {
        // Each row is unit type, layout type, expected ad class and expected ad count; unit type
        // "3" with layout "1" is the only row that loads two ads.
        Object[][] units = {{"0", "0", TTATNativeExpressAd.class, 1}, {"1", "0", TTATNativeExpressAd.class, 1},
                {"0", "1", TTATNativeAd.class, 1}, {"1", "1", TTATNativeAd.class, 1}, {"2", "1", TTATNativeAd.class, 1},
                {"3", "1", TTATNativeAd.class, 2}, {"4", "1", TTATNativePatchAd.class, 1}};
        for (Object[] unit : units) {
            // Clearing ads for each row makes size() and get(0) see only this row's load.
            recorder.ads.clear();
            load(new TTATAdapter(), server("unit_type", (String) unit[0], LAYOUT_TYPE, (String) unit[1]));
            assertEquals(Arrays.toString(unit), unit[3], recorder.ads.size());
            assertEquals(Arrays.toString(unit), unit[2], recorder.ads.get(0).getClass());
        }
        recorder.calls.clear();
        // Unit type "9" has no row above and must fail the load with an error whose message is
        // read from the native load task's table.
        load(new TTATAdapter(), server("unit_type", "9", LAYOUT_TYPE, "1"));
        String message = KuaishouAdapterHelper.decodeString(TTATNativeLoadTask.getEncodedTable(), 154, 28, 1247);
        assertTrue(recorder.calls.toString(),
                recorder.calls.get(0).startsWith("onAdLoadError") && recorder.calls.get(0).endsWith(message));
    }

    @Test
    public void nativeAdAsksForThePresetSizeOrTheSizeGiven() {
        // Expected image heights for SIZE_TYPE 1 to 5, indexed by preset minus one; preset 3, for
        // example, expects 720.
        int[] presetHeights = {388, 150, 720, 628, 640};
        for (int preset = 1; preset <= 5; preset++) {
            recorder.ads.clear();
            load(new TTATAdapter(), server("unit_type", "2", SIZE_TYPE, String.valueOf(preset)));
            assertEquals(presetHeights[preset - 1], ((TTATNativeAd) recorder.ads.get(0)).nativeAd.getImageList().get(0).getHeight());
        }
        recorder.ads.clear();
        // A size in local extras wins over the preset: preset 1 alone gives 388, but the given
        // height of 200 comes back.
        load(new TTATAdapter(), server("unit_type", "2", SIZE_TYPE, "1"), size(300, 200));
        assertEquals(200, ((TTATNativeAd) recorder.ads.get(0)).nativeAd.getImageList().get(0).getHeight());
    }

    @Test
    public void expressNativeAdThatFailsToRenderFailsTheLoad() {
        // A zero width makes the express ad fail to render, and that surfaces as load error 4002
        // with no ad recorded.
        load(new TTATAdapter(), server("unit_type", "0", LAYOUT_TYPE, "0"), size(0, 100));
        assertEquals(Collections.singletonList("onAdLoadError 4002 no width to render at"), recorder.calls);
        assertTrue(recorder.ads.isEmpty());
    }

    @Test
    public void expressNativeAdReportsImpressionOnScreenAndClick() {
        load(new TTATAdapter(), server("unit_type", "0", LAYOUT_TYPE, "0"));
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        // The download listener is set before the click, so the download the click starts is
        // recorded after onAdClicked.
        ad.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        ViewGroup media = (ViewGroup) ad.getAdMediaView();
        content.addView(media);
        // Even with an empty prepare info, the impression is reported once the view is on screen
        // and the clock has run, before any click.
        ad.internalPrepare(media, new ATNativePrepareInfo(), recorder.of(CustomNativeEventListener.class));
        runToEnd();
        media.getChildAt(0).performClick();
        runToEnd();
        assertEquals(withDownload("onAdCacheLoaded", "onAdImpressed", "onAdClicked"), recorder.calls);
    }

    @Test
    public void nativeAdapterDestroyReleasesTheAdsItLoaded() {
        TTATAdapter adapter = new TTATAdapter();
        load(adapter, server("unit_type", "0", LAYOUT_TYPE, "0"));
        View media = ((CustomNativeAd) recorder.ads.get(0)).getAdMediaView();
        content.addView(media);
        // Destroying the adapter releases the ads it loaded, which detaches their media view, so
        // its parent becomes null.
        adapter.destory();
        assertEquals(null, media.getParent());
    }

    @Test
    public void feedNativeAdReportsImpressionVideoClickAndDislike() {
        load(new TTATAdapter(), server("unit_type", "0", LAYOUT_TYPE, "1"));
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        ad.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        FrameLayout view = new FrameLayout(activity);
        View close = new View(activity);
        view.addView(close);
        content.addView(view);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        // A click on the close view opens the dislike dialog answered below.
        info.setCloseView(close);
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        runToEnd();
        view.performClick();
        runToEnd();
        close.performClick();
        pickFirstDislikeReason();
        // Video start and end play out during the first runToEnd; the dislike comes after the
        // download callbacks because the download finished during the second.
        List<String> calls = withDownload("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked");
        calls.add("onAdDislikeButtonClick");
        assertEquals(calls, recorder.calls);
    }

    @Test
    public void videoAdMediaViewIsTheAppsPlayerWhoseReportsReachTheAd() {
        load(new TTATAdapter(), server("unit_type", "0", LAYOUT_TYPE, "1"));
        CustomNativeAd ad = (CustomNativeAd) recorder.ads.get(0);
        FrameLayout view = new FrameLayout(activity);
        content.addView(view);
        // For a video feed ad, the media view is a VideoView the ad plays into, so its state can
        // be read directly.
        VideoView player = (VideoView) ad.getAdMediaView(view);
        view.addView(player);
        ad.internalPrepare(view, new ATNativePrepareInfo(), recorder.of(CustomNativeEventListener.class));
        runToEnd();
        assertTrue(player.isPlaying());
        // A click pauses the player and the next resumes it, and the resume reports the second
        // onAdVideoStart.
        player.performClick();
        assertTrue(!player.isPlaying());
        player.performClick();
        // Completion and error are sent through the listeners the player's Robolectric shadow
        // holds, and the ad turns them into onAdVideoEnd and onAdVideoError.
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        shadowOf(player).getOnErrorListener().onError(null, 1, -1004);
        // the SDK plays nothing itself: what the ad reports of its video is what the app's player reported
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdVideoStart", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd",
                "onAdVideoError"), recorder.calls);
    }

    @Test
    public void bannerAsksForTheSizeOfItsSizeTypeOrOfItsSizeText() {
        short[] table = TTATBannerLoadTask.getEncodedStrings();
        // The three keys are decoded from the banner load task's table with the same offsets as
        // LAYOUT_TYPE and SIZE_TYPE.
        String sizeText = KsAdHelper.decode(table, 0, 4, 2948);
        String requestType = SdkCallAdapter.decode(table, 4, 11, 2480);
        String sizeType = AdApiHelper.decode(table, 15, 10, 1690);
        int[] heights = {90, 100, 150, 250, 286, 300, 388, 400, 500};
        // The loop runs one past the last index, so type 9 has no preset and checks the fallback
        // size.
        for (int type = 0; type <= heights.length; type++) {
            TTATBannerAdapter adapter = new TTATBannerAdapter();
            load(adapter, server(sizeType, String.valueOf(type)));
            // an unknown size type falls back to 640x100
            assertEquals(type < heights.length ? 600 : 640, adapter.bannerWidth);
            assertEquals(type < heights.length ? heights[type] : 100, adapter.bannerHeight);
        }
        TTATBannerAdapter adapter = new TTATBannerAdapter();
        // With request type "2" the banner reads its size from the size text, built as width, the
        // table's joining string, then height, so 728 and 90 come back.
        load(adapter, server(requestType, "2", sizeText, "728" + SdkCallAdapter.decode(table, 25, 1, 2832) + "90"));
        assertEquals(728, adapter.bannerWidth);
        assertEquals(90, adapter.bannerHeight);
        assertTrue(adapter.getBannerView() != null);
    }

    @Test
    public void bannerShowsItsViewAndReportsShowClickAndDislikeClose() {
        TTATBannerAdapter adapter = new TTATBannerAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        load(adapter, server());
        // The banner is put in a holder under content and the clock run, so the show is reported
        // once the banner is on screen.
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        FrameLayout holder = new FrameLayout(activity);
        content.addView(holder);
        holder.addView(banner);
        runToEnd();
        banner.getChildAt(0).performClick();
        runToEnd();
        // Child 1 opens the dislike dialog; picking a reason closes the banner.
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
        // With the default interstitial type a full-screen video plays, and the download callbacks
        // fall between the video end and the close.
        List<String> calls = Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                "onInterstitialAdVideoStart", "onInterstitialAdClicked", "onInterstitialAdVideoEnd");
        calls = withDownload(calls.toArray(new String[0]));
        calls.add("onInterstitialAdClose");
        assertEquals(calls, recorder.calls);
        // The calls are cleared so the second kind's list is compared on its own.
        recorder.calls.clear();
        adapter = new TTATInterstitialAdapter();
        adapter.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        // Interstitial type "1" serves an interaction ad, which reports no data-loaded or video
        // callbacks.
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
    public void rewardedVideoRewardsOnce() {
        TTATRewardedVideoAdapter adapter = new TTATRewardedVideoAdapter();
        load(adapter, server());
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        // A second show on the same adapter plays again, but only the first play gives onReward.
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        assertEquals(2, Collections.frequency(recorder.calls, "onRewardedVideoAdPlayEnd"));
        assertEquals(1, Collections.frequency(recorder.calls, "onReward"));
    }

    @Test
    public void rewardedVideoSendsTheUserAndTheUserDataWhoseTokenBecomesTheSlotIdOnBothEntries() throws Exception {
        // The token is read from the rewarded load task's table; when the user data equals it, the
        // adapter replaces mUserData with the slot id.
        String token = SdkBridgeUtils.decodeString(TTATRewardVideoLoadTask.getShortTable(), 59, 22, 2421);
        for (String data : new String[]{token, "{\"level\":3}"}) {
            TTATRewardedVideoAdapter adapter = new TTATRewardedVideoAdapter();
            adapter.mUserId = "user-1";
            adapter.mUserData = data;
            // The token case goes through internalLoad and the plain JSON case through
            // internalBid, so each entry point is run once.
            if (data.equals(token)) {
                adapter.internalLoad(activity, server(), new HashMap<>(), recorder.of(ATCustomLoadListener.class));
            } else {
                assertTrue(adapter.internalBid(activity, server(), new HashMap<>(), recorder.of(ATBiddingListener.class)));
            }
            runToEnd();
            // After loading, mUserData holds the slot id "slot" in the token case and is unchanged
            // otherwise.
            assertEquals(data.equals(token) ? "slot" : data, adapter.mUserData);
            assertTrue(adapter.isAdReady());
            // field reads a member by name; the slot the ad was loaded with carries the user id,
            // and its media extra is whatever mUserData holds after the load.
            Object slot = field(adapter.rewardVideoAd, "slot");
            assertEquals("user-1", field(slot, "userId"));
            assertEquals(adapter.mUserData, field(slot, "mediaExtra"));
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
        // idle attaches the splash view before the click; the click starts the download, and
        // runToEnd lets the splash dismiss.
        clickFirstClickable(container);
        runToEnd();
        // The splash eye is asked for only after the dismiss, and it shows on the activity's
        // window rather than in the container.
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
    public void splashSlowerThanItsTimeoutFailsTheLoad() {
        // A 500 ms timeout is shorter than the splash load and fails with code 23 and no ready ad;
        // 3000 ms lets the load finish.
        for (String timeout : new String[]{"500", "3000"}) {
            recorder.calls.clear();
            TTATSplashAdapter adapter = new TTATSplashAdapter();
            load(adapter, server("timeout", timeout));
            assertEquals(timeout, timeout.equals("500") ? "onAdLoadError 23 splash load timed out" : "onAdCacheLoaded",
                    recorder.calls.get(0));
            assertEquals(!timeout.equals("500"), adapter.isAdReady());
        }
    }

    @Test
    public void splashSlotOfMixedFormatServesANativeAd() {
        TTATSplashAdapter adapter = new TTATSplashAdapter();
        // With mixed format type 0 and unit type "2", the splash adapter reports a TTATNativeAd
        // through onAdCacheLoaded.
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
            // bid and ads are reset for each adapter because the loop shares the recorder.
            recorder.bid = null;
            recorder.ads.clear();
            assertTrue(name, adapter.internalBid(activity, server("unit_type", "2"), new HashMap<>(),
                    recorder.of(ATBiddingListener.class)));
            runToEnd();
            assertTrue(name, recorder.bid.isSuccess);
            assertEquals(name, 100.0, recorder.bid.price, 0);
            // When bidding, only the native adapter puts its ad in ads; the others report none.
            assertEquals(name, adapter instanceof TTATAdapter ? 1 : 0, recorder.ads.size());
            // Notifying the win ends each adapter's bid before the next adapter bids.
            recorder.bid.biddingNotice.notifyBidWin(recorder.bid.price);
        }
    }

    @Test
    public void anAdWithoutAPriceDoesNotBid() {
        TTATInterstitialAdapter adapter = new TTATInterstitialAdapter();
        assertTrue(adapter.internalBid(activity, server("interstitial_type", "1"), new HashMap<>(),
                recorder.of(ATBiddingListener.class)));
        runToEnd();
        // An ad with no price gives a single failed bid result and no load callback.
        assertEquals(1, recorder.calls.size());
        assertTrue(!recorder.bid.isSuccess);
        assertTrue(recorder.bid.errorMsg, recorder.bid.errorMsg.endsWith("no bid price"));
        // the SDK then loads a new adapter of the class, which serves the ad
        adapter = new TTATInterstitialAdapter();
        load(adapter, server("interstitial_type", "1"));
        assertTrue(adapter.isAdReady());
    }

    @Test
    public void loadsFailWithTheSdkErrors() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new TTATAdapter(), new TTATBannerAdapter(),
                new TTATInterstitialAdapter(), new TTATRewardedVideoAdapter(), new TTATSplashAdapter()}) {
            String name = adapter.getClass().getSimpleName();
            recorder.calls.clear();
            // A blank app id must fail every adapter with code 4000, and a blank slot id with
            // 4001, each code inside the error message.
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
    public void theDefaultRequestOfTheRequestInfoLoadsTheSplashAdapterItNames() {
        TTATRequestInfo info = new TTATRequestInfo("app", "slot", true);
        // With the format read from the request info's table, getClassName names the splash
        // adapter, and the request info's map alone is enough to load it.
        info.setFormat(SdkBridgeUtils.readTableString(TTATRequestInfo.getEncodedTable(), 36, 1, 2671));
        assertEquals(TTATSplashAdapter.class.getName(), info.getClassName());
        TTATSplashAdapter adapter = new TTATSplashAdapter();
        load(adapter, new HashMap<>(info.getRequestParamMap()));
        assertEquals(Collections.singletonList("onAdCacheLoaded"), recorder.calls);
        // The placement id the adapter reports is the slot id given to the request info.
        assertEquals("slot", adapter.getNetworkPlacementId());
    }
}
