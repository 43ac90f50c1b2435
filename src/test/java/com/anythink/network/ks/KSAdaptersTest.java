package com.anythink.network.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.Recorder;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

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
public class KSAdaptersTest {

    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    static Map<String, Object> server(String appId, String slotId, int unitType) {
        Map<String, Object> server = new HashMap<>();
        server.put("app_id", appId);
        server.put("slot_id", slotId);
        server.put("unit_type", unitType);
        return server;
    }

    private void load(ATBaseAdAdapter adapter, Map<String, Object> server) {
        adapter.internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CustomNativeAd loadedAd() {
        return (CustomNativeAd) ((BaseAd[]) recorder.last.get("onAdCacheLoaded")[0])[0];
    }

    private static void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void nativeAdIsPreparedIntoAViewAndReportsImpressionVideoAndClick() {
        KSATAdapter adapter = new KSATAdapter();
        load(adapter, server("1001", "20001", 0));
        KSATNativeAd ad = (KSATNativeAd) loadedAd();
        assertEquals("Ad 20001-0", ad.getTitle());
        FrameLayout view = new FrameLayout(activity);
        content.addView(view);
        ViewGroup media = (ViewGroup) ad.getAdMediaView(view);
        view.addView(media);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(new ArrayList<>(Collections.singletonList(view)));
        ad.internalPrepare(view, info, recorder.of(CustomNativeEventListener.class));
        runToEnd();
        view.performClick();
        assertEquals(1, media.getChildCount());
        assertEquals(Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked"),
                recorder.calls);
    }

    @Test
    public void feedAndDrawAdsGiveTheSdkViewAsMediaView() {
        for (int unitType : new int[]{1, 2}) {
            recorder.calls.clear();
            load(new KSATAdapter(), server("1001", "20002", unitType));
            CustomNativeAd ad = loadedAd();
            assertTrue(unitType == 1 ? ad instanceof KSATFeedAd : ad instanceof KSATDrawAd);
            View media = ad.getAdMediaView();
            content.addView(media);
            ad.internalPrepare(media, new ATNativePrepareInfo(), recorder.of(CustomNativeEventListener.class));
            runToEnd();
            media.performClick();
            assertEquals(unitType == 1
                    ? Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked")
                    : Arrays.asList("onAdCacheLoaded", "onAdImpressed", "onAdVideoStart", "onAdVideoEnd", "onAdClicked"),
                    recorder.calls);
        }
    }

    @Test
    public void interstitialAndFullScreenVideoShowOnTheActivity() {
        for (int unitType : new int[]{0, 1}) {
            recorder.calls.clear();
            KSATInterstitialAdapter adapter = new KSATInterstitialAdapter();
            load(adapter, server("1001", "30001", unitType));
            assertTrue(adapter.isAdReady());
            adapter.internalShow(activity, recorder.of(CustomInterstitialEventListener.class));
            runToEnd();
            assertFalse(adapter.isAdReady());
            assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onInterstitialAdShow",
                    "onInterstitialAdVideoStart", "onInterstitialAdVideoEnd", "onInterstitialAdClose"), recorder.calls);
        }
    }

    @Test
    public void rewardedVideoReportsPlayRewardAndOneCloseAndPlayAgainEvents() {
        KSATRewardedVideoAdapter adapter = new KSATRewardedVideoAdapter();
        load(adapter, server("1001", "40001", 0));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, recorder.of(CustomRewardedVideoEventListener.class));
        runToEnd();
        assertEquals(Arrays.asList("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), recorder.calls);

        // The stand-in plays no second time, so the play-again listener the show set is driven here.
        recorder.calls.clear();
        KSATRewardedVideoAdapter$2 again = new KSATRewardedVideoAdapter$2(adapter);
        again.onVideoPlayStart();
        again.onAdClicked();
        again.onVideoPlayEnd();
        again.onRewardVerify();
        again.onVideoPlayError(7, 8);
        again.onPageDismiss();
        String message = DirectlyHelper.decode(KSATRewardedVideoAdapter$2.getEncodedShorts(), 0, 29, 1307);
        assertEquals(Arrays.asList("onRewardedVideoAdAgainPlayStart", "onRewardedVideoAdAgainPlayClicked",
                "onRewardedVideoAdAgainPlayEnd", "onAgainReward", "onRewardedVideoAdAgainPlayFailed 7 " + message),
                recorder.calls);
    }

    @Test
    public void splashShowsInTheContainerAndReportsShowClickAndDismiss() {
        KSATSplashAdapter adapter = new KSATSplashAdapter();
        load(adapter, server("1001", "50001", 0));
        assertTrue(adapter.isAdReady());
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.internalShow(activity, container, recorder.of(CustomSplashEventListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        runToEnd();
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdShow", "onSplashAdClicked", "onSplashAdDismiss"),
                recorder.calls);
    }

    @Test
    public void splashInMixedFormatLoadsANativeAdInItsPlace() {
        KSATSplashAdapter adapter = new KSATSplashAdapter();
        adapter.setMixedFormatAdType(0);
        load(adapter, server("1001", "50002", 0));
        assertTrue(loadedAd() instanceof KSATNativeAd);
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void anEmptySlotOrAppIdFailsEveryLoad() {
        List<ATBaseAdAdapter> adapters = Arrays.asList(new KSATAdapter(), new KSATAdapter(), new KSATAdapter(),
                new KSATInterstitialAdapter(), new KSATInterstitialAdapter(), new KSATRewardedVideoAdapter(),
                new KSATSplashAdapter());
        int[] unitTypes = {0, 1, 2, 0, 1, 0, 0};
        for (int i = 0; i < unitTypes.length; i++) {
            recorder.calls.clear();
            load(adapters.get(i), server("1001", "", unitTypes[i]));
            load(adapters.get(i), server("", "20001", unitTypes[i]));
            assertEquals(adapters.get(i).getClass().getSimpleName() + " " + unitTypes[i],
                    Arrays.asList("onAdLoadError 40002 position id is empty",
                            "onAdLoadError " + AdApiHelper.getErrorCode() + " app_id is empty"), recorder.calls);
        }
    }
}
