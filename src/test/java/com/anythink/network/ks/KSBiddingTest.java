/*
 * Checks the client-side bidding, bid request and init paths of the KS adapters on a Robolectric
 * activity. One test bids with each adapter and unit type, then follows the result's notice
 * through a win and a loss, reading the SDK ad's private fields by reflection. Another builds bid
 * requests and inspects the token, and the last checks that init consults the app's custom
 * controller and that a failed init fails the load. Tests that depend on init reset the SDK
 * through KSAdaptersTest.restartSdk first, and all listeners feed one Recorder whose calls list
 * keeps arrival order.
 */
package com.anythink.network.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.network.Recorder;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.kwad.sdk.api.KsCustomController;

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
public class KSBiddingTest {

    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void clientBidsCarryTheFirstAdsPriceInCentsAndANoticeThatTellsTheSdkAd() throws Exception {
        List<ATBaseAdAdapter> adapters = Arrays.asList(new KSATAdapter(), new KSATAdapter(), new KSATAdapter(),
                new KSATInterstitialAdapter(), new KSATInterstitialAdapter(), new KSATSplashAdapter());
        int[] unitTypes = {0, 1, 2, 0, 1, 0};
        // The ad handed over with the bid result: the native formats pass their ad object,
        // interstitial and splash pass null.
        List<Class<?>> cached = Arrays.asList(KSATNativeAd.class, KSATFeedAd.class, KSATDrawAd.class, null, null, null);
        for (int i = 0; i < unitTypes.length; i++) {
            recorder.calls.clear();
            assertTrue(adapters.get(i).internalBid(activity, KSAdaptersTest.server("1001", "60001", unitTypes[i]),
                    new HashMap<>(), recorder.of(ATBiddingListener.class)));
            runToEnd();
            Object[] bid = recorder.last.get("onC2SBiddingResultWithCache");
            ATBiddingResult result = (ATBiddingResult) bid[0];
            String name = adapters.get(i).getClass().getSimpleName() + " " + unitTypes[i];
            assertEquals(name, Collections.singletonList("onC2SBiddingResultWithCache"), recorder.calls);
            assertTrue(name, result.isSuccess);
            // Slot 60001 bids 100 in RMB cents for every format.
            assertEquals(name, 100.0, result.price, 0);
            assertEquals(name, ATAdConst.CURRENCY.RMB_CENT, result.currency);
            assertTrue(name, result.token.length() > 0);
            assertEquals(name, cached.get(i), bid[1] == null ? null : bid[1].getClass());
            assertEquals(ATAdConst.CURRENCY.RMB_CENT, result.biddingNotice.getNoticePriceCurrency());
            // A won bid sets the price on the SDK ad; a lost one reports the ad as not shown.
            Object sdkAd = ((KSATBiddingNotice) result.biddingNotice).ad;
            result.biddingNotice.notifyBidWin(result.price);
            // Winning at 100.0 stores the price on the SDK ad as the int 100.
            assertEquals(name, 100, Recorder.field(sdkAd, "bidEcpm"));
            result.biddingNotice.notifyBidLoss("2", 120.0, new HashMap<>());
            // A loss with reason "2" at 120.0 leaves the reason code as the ad's exposure-failed
            // status.
            assertEquals(name, 2, Recorder.field(sdkAd, "exposureFailedStatus"));
        }
    }

    @Test
    public void theBidRequestCarriesThePositionAndTheBidTokenOfTheSdkStartedWithTheAppId() throws Exception {
        KSAdaptersTest.restartSdk();
        Map<String, Object> local = new HashMap<>();
        // The same asked width as in the feed test; it ends up as width=640 inside the token.
        local.put(AdApiHelper.decodeString(KSBidRequestInfo.getShorts(), 10, 9, 631), 640);
        // App id 1002 after the reset, so the SDK starts with that id and it appears in the token.
        new KSATSplashAdapter().getBidRequestInfo(activity, KSAdaptersTest.server("1002", "70001", 0), local,
                recorder.of(ATBidRequestInfoListener.class));
        // onSuccess receives the KSBidRequestInfo; its JSON holds the slot id and the token under
        // keys that class keeps.
        JSONObject request = ((KSBidRequestInfo) recorder.last.get("onSuccess")[0]).toRequestJSONObject();
        assertEquals("70001", request.getString(DirectlyHelper.decodeString(KSBidRequestInfo.getShorts(), 116, 7, 2730)));
        String token = request.getString(SdkCallAdapter.decodeString(KSBidRequestInfo.getShorts(), 123, 9, 1148));
        assertTrue(token, token.startsWith("appId=1002&posId=70001&") && token.contains("&width=640&"));

        // No position id: no bid token, so no request; no app id: the SDK does not start.
        new KSATAdapter().getBidRequestInfo(activity, KSAdaptersTest.server("1002", "", 0), new HashMap<>(),
                recorder.of(ATBidRequestInfoListener.class));
        KSAdaptersTest.restartSdk();
        new KSATRewardedVideoAdapter().getBidRequestInfo(activity, KSAdaptersTest.server("", "70001", 0), new HashMap<>(),
                recorder.of(ATBidRequestInfoListener.class));
        // Three calls: the success above and the two failures below.
        assertEquals(3, recorder.calls.size());
        // For the empty slot only the failure kind is checked, not its message.
        assertTrue(recorder.calls.get(1).startsWith("onFailed "));
        assertEquals("onFailed " + ToutiaoHelper.decode(KSATBidRequestInitCallback.getShortValues(), 0, 19, 404), recorder.calls.get(2));
    }

    @Test
    public void initAsksTheAppsControllerAndAFailedSdkInitFailsTheLoad() throws Exception {
        KSAdaptersTest.restartSdk();
        List<String> asked = new ArrayList<>();
        // Each override records that it was asked and denies access; it is set after the reset so
        // the new init reads it.
        KSATInitManager.getInstance().setCustomController(new KSATCustomController() {
            @Override
            public boolean getCanReadICCID() {
                asked.add("ICCID");
                return false;
            }

            @Override
            public boolean getCanReadMacAddress() {
                asked.add("MacAddress");
                return false;
            }

            @Override
            public boolean getCanReadNearbyWifiList() {
                asked.add("NearbyWifiList");
                return false;
            }

            @Override
            public KsCustomController getKsCustomeController() {
                asked.add("KsCustomController");
                return new KsCustomController();
            }
        });
        Map<String, Object> server = KSAdaptersTest.server("1001", "20001", 0);
        // The two loads are expected in order: the one with a null context reports the init
        // failure, the one with the activity caches an ad.
        new KSATAdapter().internalLoad(null, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        new KSATAdapter().internalLoad(activity, server, new HashMap<>(), recorder.of(ATCustomLoadListener.class));
        runToEnd();
        assertEquals(Arrays.asList("onAdLoadError " + AdApiHelper.getErrorCode() + " "
                + KsAdHelper.decodeString(KSATInitTask.getEncodedChars(), 0, 20, 824), "onAdCacheLoaded"), recorder.calls);
        // containsAll ignores order and repeats, so init may ask a question more than once.
        assertTrue(asked.containsAll(Arrays.asList("ICCID", "MacAddress", "NearbyWifiList", "KsCustomController")));
    }
}
