/*
 * Robolectric tests for the GDT adapters: native (unified, patch and express), banner,
 * interstitial, rewarded video and splash. Each load, bid or show gets serverExtras built from
 * GDTATRequestInfo plus extra keys, then ten seconds of main-looper time, while Recorder logs each
 * listener call in order along with the ads and bid it is given. Bidding tests check price,
 * currency and that win and loss notices reach the SDK object, read back through Recorder.field
 * from fields such as winNotice and lossNotice. Keys the adapters keep in encoded tables are
 * computed at run time through the same decoders, never written as literals.
 */
package com.anythink.network.gdt;

import static com.anythink.network.Recorder.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {

    /**
     * Shared by every listener a test makes, so calls holds all of them in one order; tests that
     * load twice clear calls or ads in between.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /** serverExtras as the mediation SDK makes them: the network's request info, then the other keys. */
    private static Map<String, Object> serverOf(String appId, String slotId, Object... more) {
        // The request info's param map is copied into a mutable HashMap, then more is read as key,
        // value pairs, a later key replacing an earlier one; serverOf("1", "s", "unit_type", 4)
        // adds unit_type=4. An odd count of extras throws ArrayIndexOutOfBoundsException at more[i
        // + 1].
        Map<String, Object> server = new HashMap<>(new GDTATRequestInfo(appId, slotId).getRequestParamMap());
        for (int i = 0; i < more.length; i += 2) {
            server.put((String) more[i], more[i + 1]);
        }
        return server;
    }

    private static Map<String, Object> server(String slotId, Object... more) {
        // Every test load uses the same app id, so only the slot and the extras vary.
        return serverOf("1200000001", slotId, more);
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server) {
        load(adapter, server, new HashMap<>());
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server, Map<String, Object> local) {
        // The load is followed by runToEnd, so all its callbacks are recorded before the caller
        // asserts.
        adapter.internalLoad(activity, server, local, recorder.of(ATCustomLoadListener.class));
        runToEnd();
    }

    private void bid(ATBaseAdAdapter adapter, Map<String, Object> server) {
        // internalBid must return true at once; the bid result arrives later, during runToEnd, and
        // Recorder keeps it in bid.
        assertTrue(adapter.internalBid(activity, server, new HashMap<>(), recorder.of(ATBiddingListener.class)));
        runToEnd();
    }

    private static void runToEnd() {
        run(10);
    }

    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Prepares a loaded native ad into a view on screen as the host does, and clicks that view. */
    private View prepareAndClick(CustomNativeAd ad) {
        FrameLayout view = new FrameLayout(activity);
        content.addView(view);
        // Not every native ad has a media view; it is added only when present.
        View media = ad.getAdMediaView(view);
        if (media != null) {
            view.addView(media);
        }
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        // The host container is the only click view, so view.performClick() below is the click the
        // ad receives.
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        // Running the looper before the click lets impression and video events fire first, which
        // is why they come before onAdClicked in the asserted lists.
        runToEnd();
        view.performClick();
        return view;
    }

    @Test
    public void unifiedNativeVideoAdReportsImpressionVideoClickAndItsDownloadConfirm() {
        // max_video_duration 15 leaves at least one video ad in the answer; the first ad handed to
        // the listener is taken.
        load(new GDTATAdapter(), server("native-slot", "max_video_duration", 15));
        GDTATNativeAd ad = (GDTATNativeAd) recorder.ads.get(0);
        assertFalse(ad instanceof GDTATNativePatchAd);
        View view = prepareAndClick(ad);
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked",
                "onDownloadConfirm"), recorder.calls);
        // the confirm comes with the clicked view and the SDK's request
        Object[] confirm = recorder.last.get("onDownloadConfirm");
        // onDownloadConfirm gets the clicked view as its second argument and the download info as
        // its third.
        assertSame(view, confirm[1]);
        assertEquals("app-info/native-slot", ((GDTDownloadFirmInfo) confirm[2]).appInfoUrl);
        // the version and privacy link the mediation SDK reads of the ad's app
        assertEquals(Arrays.asList("1.0", "https://app.example/native-slot/privacy"),
                Arrays.asList(ad.getAdAppInfo().getAppVersion(), ad.getAdAppInfo().getAppPrivacyUrl()));
    }

    @Test
    public void aNativeLoadWithoutAdsFails() {
        // no video ad of the stand-in is as short as asked for: the SDK answers with no ads
        load(new GDTATAdapter(), server("native-slot", "max_video_duration", 5));
        // Exactly one call, onAdLoadError, whose code is AdApiHelper.getTag(); no ad reaches the
        // listener.
        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.calls.get(0), recorder.calls.get(0).startsWith("onAdLoadError " + AdApiHelper.getTag() + " "));
        assertTrue(recorder.ads.isEmpty());
    }

    @Test
    public void patchAndExpressUnitsGiveTheirOwnAdsAndTheAdapterReleasesItsExpressAds() {
        // unit_type 4 gives a patch ad; unit_type 1 below gives an express ad.
        load(new GDTATAdapter(), server("patch-slot", "unit_type", 4));
        assertTrue(recorder.ads.get(0) instanceof GDTATNativePatchAd);
        recorder.calls.clear();
        GDTATAdapter adapter = new GDTATAdapter();
        load(adapter, server("express-slot", "unit_type", 1, "max_video_duration", 30));
        // Index 1, since calls were cleared but ads still holds the patch ad from the first load.
        GDTATNativeExpressAd express = (GDTATNativeExpressAd) recorder.ads.get(1);
        ViewGroup hostView = (ViewGroup) prepareAndClick(express);
        ((ViewGroup) hostView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked",
                "onDownloadConfirm"), recorder.calls);
        // The video lasts 15 seconds although up to 30 were allowed; the delta of 0 requires an
        // exact match.
        assertEquals(15, express.getVideoDuration(), 0);
        // destory, spelled as the adapter names it, releases the express ads, emptying the express
        // view.
        adapter.destory();
        assertEquals(0, express.expressADView.getChildCount());
    }

    @Test
    public void bannerShowsRefreshesAndIsClickedAndClosed() {
        GDTATBannerAdapter adapter = new GDTATBannerAdapter();
        Map<String, Object> local = new HashMap<>();
        // The download confirm listener goes in the local extras; its recorded call carries the
        // app info url as a String argument.
        local.put("download_confirm_listener", recorder.of(DownloadConfirmListener.class));
        load(adapter, server("banner-slot", "refresh_time", 4), local);
        ViewGroup banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        content.addView(banner);
        // With refresh_time 4, five seconds cover one refresh, which gives the second
        // onAdCacheLoaded and onBannerAdShow pair.
        run(5);
        // the app's own confirm listener is asked when the ad is clicked
        banner.getChildAt(0).performClick();
        // The second child closes the banner and yields onBannerAdClose.
        banner.getChildAt(1).performClick();
        runToEnd();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onBannerAdShow", "onAdCacheLoaded", "onBannerAdShow",
                "onBannerAdClicked", "onDownloadConfirm app-info/banner-slot", "onBannerAdClose"), recorder.calls);
        // without a refresh interval the banner stays; destory releases it
        recorder.calls.clear();
        adapter = new GDTATBannerAdapter();
        load(adapter, server("banner-slot"));
        banner = (ViewGroup) adapter.internalShow(recorder.of(CustomBannerEventListener.class));
        content.addView(banner);
        runToEnd();
        adapter.destory();
        // Without refresh_time, ten seconds bring only the first load and show.
        assertEquals(Arrays.asList("onAdCacheLoaded", "onBannerAdShow"), recorder.calls);
        // After destory the banner view has no children left.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnTheActivityWithItsVideoOptionAndIsTappedThere() throws Exception {
        GDTATInterstitialAdapter adapter = new GDTATInterstitialAdapter();
        // detail_page_muted 1 sets detailPageMuted in the interstitial's video option; reloading
        // without the key below yields false, so the option is rebuilt on each load.
        load(adapter, server("interstitial-slot", "detail_page_muted", 1));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
        runToEnd();
        assertFalse(adapter.isAdReady());
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked",
                "onDownloadConfirm", "onInterstitialAdClose"), recorder.calls);
        assertEquals("app-info/interstitial-slot", ((GDTDownloadFirmInfo) recorder.last.get("onDownloadConfirm")[1]).appInfoUrl);
        // Recorder.field reads private fields, also from superclasses, so the option is checked
        // where the SDK object keeps it.
        assertEquals(true, field(field(adapter.interstitialAD, "videoOption"), "detailPageMuted"));
        load(adapter, server("interstitial-slot"));
        assertEquals(false, field(field(adapter.interstitialAD, "videoOption"), "detailPageMuted"));
    }

    @Test
    public void rewardedVideoPlaysIsTappedAndRewardsOnBothLoadPathsAndPassesTheUserDataAndItsInfo() throws Exception {
        // Each pair is a unit_type and a click-confirm switch; unit_type 0 and 1 pick the two load
        // paths, and each runs with the switch off and on.
        for (Object[] unit : new Object[][]{{0, 0}, {0, 1}, {1, 0}, {1, 1}}) {
            recorder.calls.clear();
            GDTATRewardedVideoAdapter adapter = new GDTATRewardedVideoAdapter();
            adapter.mUserId = "user-7";
            adapter.mUserData = "gold";
            load(adapter, server("reward-slot", "unit_type", unit[0], KuaishouAdapterHelper.getAdClickConfirmKey(), unit[1]));
            assertTrue(adapter.isAdReady());
            adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
            runToEnd();
            // the tap in the SDK's screen asks to confirm the download only with the click-confirm switch at 1
            List<String> events = new ArrayList<>(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                    "onRewardedVideoAdPlayClicked", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"));
            if (unit[1].equals(1)) {
                // Index 4 puts the confirm after onRewardedVideoAdPlayClicked (index 3) and before
                // onRewardedVideoAdPlayEnd.
                events.add(4, "onDownloadConfirm");
            }
            assertEquals("unit type " + unit[0] + ", click confirm " + unit[1], events, recorder.calls);
            // the network info holds the ad's info and the reward's entry (its key taken from the adapter's own table)
            assertEquals("reward-slot", adapter.getNetworkInfoMap().get("pos_id"));
            // The entry's key is decoded from GDTATRewardVideoListener's table for unit_type 0 and
            // from the rewarded-interstitial listener's table otherwise.
            assertNotNull(adapter.getNetworkInfoMap().get(unit[0].equals(0)
                    ? AdApiBridge.decodeKey(GDTATRewardVideoListener.getEncodedShorts(), 7, 12, 1188)
                    : AdApiHelper.decode(GDTATRewardedInterstitialRewardListener.encodedStrings(), 7, 12, 2013)));
            // ad is null on the path that loads interstitialAd, as sdkAdOf also assumes, so server
            // verification is checked only when ad is set.
            if (adapter.ad != null) {
                // the reward is verified on the network's server for this user and data
                Object options = field(adapter.ad, "verificationOptions");
                // The mUserId and mUserData set on the adapter before the load must reach the
                // verification options as userId and customData.
                assertEquals("user-7", field(options, "userId"));
                assertEquals("gold", field(options, "customData"));
            }
        }
    }

    @Test
    public void splashIsClickedWhileItShowsThenZoomsOutIntoItsEyeOnlyWithTheZoomOutSwitch() {
        GDTATSplashAdapter adapter = new GDTATSplashAdapter();
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        // without the switch the splash is dismissed and leaves no eye
        load(adapter, server("splash-slot"));
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        runToEnd();
        // Without the switch there is no eye ad, and the dismissed splash has left the container.
        assertNull(adapter.getSplashEyeAd());
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdShow", "onSplashAdDismiss"), recorder.calls);

        recorder.calls.clear();
        // The same adapter is loaded again with the zoom-out key at 1, and must be ready
        // afterwards.
        load(adapter, server("splash-slot", KsAdHelper.getZoomOutAdKey(), 1));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        // idle only adds the splash view, so the click lands while it is still showing, before any
        // timed dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        runToEnd();
        CustomSplashEyeAd eye = adapter.getSplashEyeAd();
        eye.internalShow(activity, recorder.of(ATSplashEyeAdListener.class));
        // the zoomed-out ad left the container for a small view of its own, which is clicked
        assertEquals(0, container.getChildCount());
        // The eye's view is the last child added to content.
        content.getChildAt(content.getChildCount() - 1).performClick();
        runToEnd();
        // The second onSplashAdClicked and onDownloadConfirm come from the click on the eye's
        // view, and onAdDismiss from the eye listener.
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked", "onDownloadConfirm",
                "onSplashAdDismiss", "onSplashAdClicked", "onDownloadConfirm", "onAdDismiss "), recorder.calls);
    }

    @Test
    public void mixedFormatZeroServesANativeAdInTheSplashAndInterstitialSlots() {
        // Type 0 makes each adapter hand a GDTATNativeAd to the listener; the format's own ad is
        // kept in the adapter and not handed over.
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new GDTATSplashAdapter(), new GDTATInterstitialAdapter()}) {
            recorder.ads.clear();
            recorder.calls.clear();
            adapter.setMixedFormatAdType(0);
            load(adapter, server("mixed-slot"));
            assertTrue(adapter.getClass().getSimpleName(), recorder.ads.get(0) instanceof GDTATNativeAd);
            // any other type loads the format's own ad
            recorder.ads.clear();
            adapter.setMixedFormatAdType(1);
            load(adapter, server("mixed-slot"));
            assertTrue(recorder.ads.isEmpty());
            // Both loads of this pass, mixed and own format, must reach onAdCacheLoaded.
            assertEquals(2, recorder.calls.stream().filter("onAdCacheLoaded"::equals).count());
        }
    }

    @Test
    public void theDefaultRequestOfASplashLoadsTheAdapterItNames() throws Exception {
        GDTATRequestInfo requestInfo = new GDTATRequestInfo("1200000001", "splash-slot");
        // the splash format, taken from the request info's own table
        requestInfo.setFormat(KuaishouAdapterHelper.slice(GDTATRequestInfo.getShortArray(), 13, 1, 2149));
        // getClassName names the adapter class for the set format; it is built by reflection with
        // its no-argument constructor.
        ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(requestInfo.getClassName()).getDeclaredConstructor().newInstance();
        // Only the request info's param map is passed, and that alone must load the splash.
        load(adapter, new HashMap<>(requestInfo.getRequestParamMap()));
        assertEquals(Arrays.asList("onAdCacheLoaded"), recorder.calls);
        // The placement id comes from the slot id in the param map.
        assertEquals("splash-slot", adapter.getNetworkPlacementId());
    }

    @Test
    public void anEmptySlotIdOrAppIdFailsTheLoadWithTheSdksError() {
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new GDTATAdapter(), new GDTATBannerAdapter(),
                new GDTATInterstitialAdapter(), new GDTATRewardedVideoAdapter(), new GDTATSplashAdapter()}) {
            recorder.calls.clear();
            // Both loads add to the same calls list, so the slot-id error comes first and the
            // app-id error second.
            load(adapter, server(""));
            load(adapter, serverOf("", "slot"));
            assertEquals(adapter.getClass().getSimpleName(), Arrays.asList("onAdLoadError 4001 position id is empty",
                    "onAdLoadError 4002 app id is empty"), recorder.calls);
        }
    }

    @Test
    public void theServerSideBidRequestCarriesTheIdsOfTheRequestInfo() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Success adds the request JSON and failure adds the message, so answers holds them in the
        // order of the two calls below.
        ATBidRequestInfoListener listener = new ATBidRequestInfoListener() {
            @Override
            public void onSuccess(ATBidRequestInfo info) {
                answers.add(info.toRequestJSONObject());
            }

            @Override
            public void onFailed(String msg) {
                answers.add(msg);
            }
        };
        for (ATBaseAdAdapter adapter : new ATBaseAdAdapter[]{new GDTATAdapter(), new GDTATBannerAdapter(),
                new GDTATInterstitialAdapter(), new GDTATRewardedVideoAdapter(), new GDTATSplashAdapter()}) {
            answers.clear();
            adapter.getBidRequestInfo(activity, serverOf("1200000009", "bid-slot"), new HashMap<>(), listener);
            JSONObject request = (JSONObject) answers.get(0);
            // The request has exactly four entries, two of them the app and placement ids under
            // the request info's own keys.
            assertEquals(4, request.length());
            assertEquals("1200000009", request.get(GDTATRequestInfo.getAppIdKey()));
            assertEquals("bid-slot", request.get(GDTATRequestInfo.getPlacementIdKey()));
            // without an app id the SDK gives no buyer id, and the request is not valid
            adapter.getBidRequestInfo(activity, serverOf("", "bid-slot"), new HashMap<>(), listener);
            assertEquals("bid request info is not valid", answers.get(1));
        }
    }

    @Test
    public void bidsComeBackInRmbCentsAndTakeTheirWinAndLossNotices() throws Exception {
        // Each case pairs an adapter with a unit_type; GDTATAdapter runs with 0, 4 and 1, the
        // native, patch and express units, and rewarded video runs on both load paths.
        Object[][] cases = {{new GDTATAdapter(), 0}, {new GDTATAdapter(), 4}, {new GDTATAdapter(), 1},
                {new GDTATBannerAdapter(), 0}, {new GDTATInterstitialAdapter(), 0}, {new GDTATRewardedVideoAdapter(), 0},
                {new GDTATRewardedVideoAdapter(), 1}, {new GDTATSplashAdapter(), 0}};
        for (Object[] unit : cases) {
            ATBaseAdAdapter adapter = (ATBaseAdAdapter) unit[0];
            // bid and ads are reset so each case asserts only its own result.
            recorder.bid = null;
            recorder.ads.clear();
            bid(adapter, server("bid-slot", "unit_type", unit[1]));
            String name = adapter.getClass().getSimpleName() + " unit type " + unit[1];
            assertTrue(name, recorder.bid.isSuccess);
            // Every case must bid 100.0 exactly, in RMB cents as the next line checks.
            assertEquals(name, 100.0, recorder.bid.price, 0);
            assertEquals(name, ATAdConst.CURRENCY.RMB_CENT, recorder.bid.biddingNotice.getNoticePriceCurrency());
            // only the native ad comes with the bid; the other formats keep their ad in the adapter
            assertEquals(name, adapter instanceof GDTATAdapter ? 1 : 0, recorder.ads.size());
            Object sdkAd = sdkAdOf(adapter);
            // The win is reported at the bid's own price; winNotice must then hold at least two
            // entries.
            recorder.bid.biddingNotice.notifyBidWin(recorder.bid.price);
            assertTrue(name, ((Map<?, ?>) field(sdkAd, "winNotice")).size() >= 2);
            // A loss to network "2" at 120.0 must fill lossNotice with at least two entries.
            recorder.bid.biddingNotice.notifyBidLoss("2", 120.0, new HashMap<>());
            assertTrue(name, ((Map<?, ?>) field(sdkAd, "lossNotice")).size() >= 2);
        }
    }

    @Test
    public void aLossTellsTheSdkWhyByTheWinnersNetwork() throws Exception {
        GDTATSplashAdapter adapter = new GDTATSplashAdapter();
        bid(adapter, server("bid-slot"));
        // the reason's key and the winners' network ids, taken from the notice's own table
        short[] table = GDTATBiddingNotice.getEncodedShorts();
        // The reason key and three winner network ids are decoded from the notice's table through
        // different helpers' decoders; "8" is given as written and expects 10001.
        String reasonKey = KsAdHelper.decodeString(table, 21, 10, 2636);
        Map<String, Integer> reasons = new HashMap<>();
        reasons.put(AdApiHelper.decodeString(table, 12, 1, 862), 2);
        reasons.put(ToutiaoHelper.decodeString(table, 9, 3, 1669), 1);
        reasons.put(SdkCallAdapter.decodeString(table, 6, 3, 2853), 1);
        reasons.put("8", 10001);
        for (Map.Entry<String, Integer> winner : reasons.entrySet()) {
            recorder.bid.biddingNotice.notifyBidLoss(winner.getKey(), 120.0, new HashMap<>());
            // The same splash ad takes each loss, and after each one its lossNotice must hold the
            // expected reason under the reason key.
            assertEquals(winner.getKey(), winner.getValue(), ((Map<?, ?>) field(adapter.splashAD, "lossNotice")).get(reasonKey));
        }
    }

    /** The SDK ad behind an adapter's bid. */
    private Object sdkAdOf(ATBaseAdAdapter adapter) {
        // The express check comes first: a GDTATAdapter bid may give an express ad, whose SDK
        // object is its expressADView, not nativeAdData.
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
            // The rewarded SDK object is ad when set, else interstitialAd, matching the adapter's
            // two load paths.
            return reward.ad != null ? reward.ad : reward.interstitialAd;
        }
        // Any adapter left is taken to be the splash one; another type would throw
        // ClassCastException here.
        return ((GDTATSplashAdapter) adapter).splashAD;
    }
}
