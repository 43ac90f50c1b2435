/*
 * Drives the KS adapters of each format (native, feed, draw, interstitial, rewarded video and
 * splash) through the load, prepare, show and click calls the mediation SDK makes, on a
 * Robolectric activity, and checks the listener calls they report, in order. Every listener a test
 * hands out feeds one Recorder, whose calls list grows across loads until a test clears it, so the
 * asserted lists span both load and show. Adapters post work to the main looper, so each step
 * idles it before anything is asserted. restartSdk discards the started init manager, which lets
 * one test see both a rejected request and a failed init.
 */
package com.anythink.network.ks;

import static com.anythink.network.Recorder.field;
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
import android.widget.TextView;

import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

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
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KSAdaptersTest {

    /**
     * Shared by every listener of a test: calls holds the call names in arrival order, and last is
     * read by call name for that call's arguments.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        // A fresh, set-up activity for each test; content is its root content view, where ads and
        // containers are attached so they sit in the window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /** serverExtras as the SDK makes them: the network's own request info, plus the unit type. */
    static Map<String, Object> server(String appId, String slotId, int unitType) {
        // Copied into a new HashMap so the put below lands in the test's own mutable map.
        Map<String, Object> server = new HashMap<>(new KSATRequestInfo(appId, slotId).getRequestParamMap());
        // unit_type picks the sub-format within one adapter class: for KSATAdapter, 1 gives a
        // KSATFeedAd and 2 a KSATDrawAd.
        server.put("unit_type", unitType);
        return server;
    }

    /** Makes the next load start the SDK again. */
    static void restartSdk() throws Exception {
        // Setting the static field to null (the first null is the receiver, ignored for a static
        // field) discards the current manager instance.
        Field instance = KSATInitManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs a load as the mediation SDK does, then drains the main looper so any posted callback
     * has reached the recorder before the caller asserts.
     */
    private void load(ATBaseAdAdapter adapter, Map<String, Object> server, Map<String, Object> local) {
        adapter.internalLoad(activity, server, local, recorder.of(ATCustomLoadListener.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CustomNativeAd loadedAd() {
        // The first ad in the BaseAd array that is the first argument of the recorded
        // onAdCacheLoaded call.
        return (CustomNativeAd) ((BaseAd[]) recorder.last.get("onAdCacheLoaded")[0])[0];
    }

    private static void runToEnd() {
        // idleFor advances the looper's clock ten seconds and runs every task due in that span,
        // not only those due now, so delayed steps such as playback have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Loads a native ad, prepares it into a view as the SDK does and clicks it; gives its media view (none for an image ad). */
    private ViewGroup showNativeAd(Map<String, Object> server) {
        load(new KSATAdapter(), server, new HashMap<>());
        CustomNativeAd ad = loadedAd();
        // Set before prepare so the download events of a clicked download ad are recorded
        // alongside the ad's other events.
        ad.mDownloadListener = recorder.of(CustomAdapterDownloadListener.class);
        FrameLayout view = new FrameLayout(activity);
        content.addView(view);
        // The media view is requested with the parent it will live in, and added only if there is
        // one; an image ad returns null.
        ViewGroup media = (ViewGroup) ad.getAdMediaView(view);
        if (media != null) {
            view.addView(media);
        }
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        // The whole container is the click view, so performClick on it below counts as an ad
        // click.
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        // Lets the impression and any video finish before the click, which is why those events
        // come before onAdClicked in the asserted lists.
        runToEnd();
        view.performClick();
        runToEnd();
        return media;
    }

    @Test
    public void videoAndImageNativeAdsArePreparedIntoAViewAndReportTheirEvents() {
        // Slot 20002 gives a video download ad, whose media view holds one child, the SDK's video
        // view.
        ViewGroup media = showNativeAd(server("1001", "20002", 0));
        assertEquals("Ad 20002-0", loadedAd().getTitle());
        assertEquals(1, media.getChildCount());
        // what the mediation SDK reads of the ad's app
        ATAdAppInfo app = loadedAd().getAdAppInfo();
        assertEquals(Arrays.asList("Ad 20002-0", "Publisher 20002", "ad.app20002", "http://127.0.0.1/ad/20002/0/privacy.html"),
                Arrays.asList(app.getAppName(), app.getPublisher(), app.getAppPackageName(), app.getAppPrivacyUrl()));
        // a download ad: the click downloads its app, told to the ad's download listener
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked",
                "onDownloadStart ad.app20002.apk Ad 20002-0", "onDownloadUpdate ad.app20002.apk Ad 20002-0",
                "onDownloadFinish ad.app20002.apk Ad 20002-0", "onInstalled ad.app20002.apk Ad 20002-0"), recorder.calls);

        // Only the calls are cleared; slot 20001 gives an image ad, with no media view and no
        // video or download events.
        recorder.calls.clear();
        assertNull(showNativeAd(server("1001", "20001", 0)));
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked"), recorder.calls);
    }

    @Test
    public void theSoundSwitchDecidesWhetherTheSdkPlaysTheVideoMuted() {
        // The server key of the sound switch: 1 plays the video with sound and 0 mutes it, which
        // the SDK's video view shows in its text.
        String soundKey = AdSlotBuilderUtil.decodeString(KSATSplashAdapterInitCallback.getShortTable(), 0, 11, 1420);
        for (int sound : new int[]{1, 0}) {
            Map<String, Object> server = server("1001", "20002", 0);
            server.put(soundKey, sound);
            ViewGroup media = showNativeAd(server);
            assertEquals(sound == 1 ? "video" : "video (muted)", ((TextView) media.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void feedAndDrawAdsGiveTheSdkViewOfTheAskedWidthAsMediaView() {
        Map<String, Object> local = new HashMap<>();
        // Local key for the asked width, set to 640; both ad kinds must size their media view to
        // it.
        local.put(AdApiHelper.decodeString(KSBidRequestInfo.getShorts(), 10, 9, 631), 640);
        for (int unitType : new int[]{1, 2}) {
            recorder.calls.clear();
            load(new KSATAdapter(), server("1001", "20002", unitType), local);
            CustomNativeAd ad = loadedAd();
            // Unit type 1 yields a feed ad and 2 a draw ad, from the same adapter class.
            assertTrue(unitType == 1 ? ad instanceof KSATFeedAd : ad instanceof KSATDrawAd);
            // Asked without a parent, unlike in showNativeAd; this view is itself prepared and
            // clicked.
            View media = ad.getAdMediaView();
            assertEquals(640, media.getLayoutParams().width);
            content.addView(media);
            ad.internalPrepare(media, new ATNativePrepareInfo(), recorder.of(CustomNativeEventListener.class));
            runToEnd();
            media.performClick();
            // Only the draw ad plays video, so only its list has the video start and end.
            assertEquals(unitType == 1
                    ? Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked")
                    : Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked"),
                    recorder.calls);
        }
    }

    @Test
    public void interstitialAndFullScreenVideoShowOnTheActivity() {
        // Unit types 0 and 1 go through the same adapter class and must report the same sequence.
        for (int unitType : new int[]{0, 1}) {
            recorder.calls.clear();
            KSATInterstitialAdapter adapter = new KSATInterstitialAdapter();
            load(adapter, server("1001", "30001", unitType), new HashMap<>());
            assertTrue(adapter.isAdReady());
            adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
            runToEnd();
            // A shown ad is used up: isAdReady turns false once it has been shown.
            assertFalse(adapter.isAdReady());
            assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                    "onInterstitialAdVideoStart", "onInterstitialAdVideoEnd", "onInterstitialAdClose"), recorder.calls);
        }
    }

    @Test
    public void rewardedVideoCarriesTheUserDataAndPlaysAgainWhenTheUserPicksIt() throws Exception {
        KSATRewardedVideoAdapter adapter = new KSATRewardedVideoAdapter();
        // Set before the load so the request's reward callback extra data carries them.
        adapter.mUserId = "user-7";
        adapter.mUserData = "gold:5";
        load(adapter, server("1001", "40001", 0), new HashMap<>());
        Map<String, String> extraData = new HashMap<>();
        extraData.put(KsAdHelper.getThirdUserIdKey(), "user-7");
        extraData.put(AdApiHelper.getExtraDataKey(), "gold:5");
        // field reads private fields by reflection; the SDK ad's scene holds the extra data map
        // under the third-user-id key and the extra data key.
        assertEquals(extraData, field(field(adapter.rewardVideoAd, "scene"), "rewardCallbackExtraData"));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        // Six seconds rather than ten, so the play-again control can still be reached before the
        // page closes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Clicking play again starts a second play, reported with the Again callbacks and a second
        // reward.
        find(content, "play again").performClick();
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdAgainPlayStart", "onRewardedVideoAdAgainPlayEnd",
                "onAgainReward", "onRewardedVideoAdClosed"), recorder.calls);

        // Without a user or user data the request carries no extra data; left alone, the end card
        // closes and the video page with it.
        recorder.calls.clear();
        adapter = new KSATRewardedVideoAdapter();
        load(adapter, server("1001", "40002", 0), new HashMap<>());
        assertNull(field(field(adapter.rewardVideoAd, "scene"), "rewardCallbackExtraData"));
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), recorder.calls);
    }

    /**
     * Depth-first search for the first TextView whose text equals text; for a view that is not a
     * group the loop ends at once, and null means nothing matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDefaultSplashRequestLoadsTheAdapterItNamesAndShowsInTheContainer() throws Exception {
        // The request info names the adapter class: after setFormat, getClassName gives a
        // CustomSplashAdapter, built by reflection as the SDK would.
        KSATRequestInfo info = new KSATRequestInfo("1001", "50001");
        info.setFormat(KsAdHelper.decodeString(KSATRequestInfo.getEncodedData(), 17, 1, 624));
        CustomSplashAdapter adapter = (CustomSplashAdapter) Class.forName(info.getClassName()).getDeclaredConstructor().newInstance();
        // The request info's own map is passed unchanged, so no unit_type is set here.
        load(adapter, info.getRequestParamMap(), new HashMap<>());
        assertTrue(adapter.isAdReady());
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        // idle rather than runToEnd, so the splash is still shown when its view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The container's first child is the splash view the adapter added.
        container.getChildAt(0).performClick();
        runToEnd();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked", "onSplashAdDismiss"),
                recorder.calls);
    }

    @Test
    public void splashInMixedFormatLoadsAndBidsWithANativeAdInItsPlace() {
        KSATSplashAdapter adapter = new KSATSplashAdapter();
        adapter.setMixedFormatAdType(0);
        load(adapter, server("1001", "50002", 0), new HashMap<>());
        // With mixed format type 0 the cached ad is a KSATNativeAd and the adapter holds no splash
        // of its own, so isAdReady is false.
        assertTrue(loadedAd() instanceof KSATNativeAd);
        assertFalse(adapter.isAdReady());

        // ads collects ads from bidding callbacks; clearing it makes index 0 this bid's ad.
        recorder.ads.clear();
        // A new adapter for the bid, since the first one has already loaded.
        adapter = new KSATSplashAdapter();
        adapter.setMixedFormatAdType(0);
        assertTrue(adapter.internalBid(activity, server("1001", "50002", 0), new HashMap<>(), recorder.of(ATBiddingListener.class)));
        runToEnd();
        assertTrue(recorder.bid.isSuccess);
        assertTrue(recorder.ads.get(0) instanceof KSATNativeAd);
    }

    @Test
    public void anEmptySlotOrAppIdFailsEveryLoadThroughTheSdk() throws Exception {
        // Three KSATAdapter and two interstitial instances, so each unit type is tried once;
        // unitTypes pairs with adapters by index.
        List<ATBaseAdAdapter> adapters = Arrays.asList(new KSATAdapter(), new KSATAdapter(), new KSATAdapter(),
                new KSATInterstitialAdapter(), new KSATInterstitialAdapter(), new KSATRewardedVideoAdapter(),
                new KSATSplashAdapter());
        int[] unitTypes = {0, 1, 2, 0, 1, 0, 0};
        // The error a failed init reports: the error code the adapters use for it and a fixed
        // message.
        String initFailed = "onAdLoadError " + AdApiHelper.getErrorCode() + " "
                + KsAdHelper.decodeString(KSATInitTask.getEncodedChars(), 0, 20, 824);
        for (int i = 0; i < unitTypes.length; i++) {
            recorder.calls.clear();
            // An empty slot id is rejected with its own code and message, whatever the state of
            // init.
            load(adapters.get(i), server("1001", "", unitTypes[i]), new HashMap<>());
            // The first load has started the SDK, so it is reset; the empty app id then fails init
            // itself.
            restartSdk();
            load(adapters.get(i), server("", "20001", unitTypes[i]), new HashMap<>());
            assertEquals(adapters.get(i).getClass().getSimpleName() + " " + unitTypes[i],
                    Arrays.asList("onAdLoadError 40002 position id is empty", initFailed), recorder.calls);
        }
    }
}
