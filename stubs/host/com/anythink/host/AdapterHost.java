/*
 * Stand-in for the mediation SDK's part as the adapters' host (an ad service, not rebuilt here):
 * under Robolectric, with a plain activity as the app's screen, it makes a network adapter by class
 * name as the SDK does, bids first when asked, loads it, then does with the ad what the SDK does
 * for its format (a banner's view goes on the screen; an interstitial or rewarded video is shown on
 * the activity; a splash is shown in a container, with its splash eye where it has one; a native
 * ad is prepared into a view, which gets an impression and a click), printing every call that
 * reaches the mediation listeners, one a line. System properties: adapter (class name), server and
 * local (JSON objects of plain values: serverExtras and localExtras), bid (true: the adapter's
 * bidding entry first), offer (for the adapters over the SDK's own ad engine, adx and onlineapi:
 * the offer id of the unit config the SDK puts into serverExtras; "none" for no config). Run by
 * the README's adapter command; it is not a test.
 */
package com.anythink.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEyeAd;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdapterHost {

    private final List<BaseAd> ads = new ArrayList<>();
    private ATBiddingResult bid;
    private boolean failed;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AdapterHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(System.getProperty("adapter")).getDeclaredConstructor().newInstance();
        Map<String, Object> server = map(System.getProperty("server", "{}"));
        Map<String, Object> local = map(System.getProperty("local", "{}"));
        String offer = System.getProperty("offer", "none");
        if (!offer.equals("none")) {
            // the key is hidden in the adapters' tables: taken at run time from the project's own call
            server.put(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431), new j(offer));
        }
        System.out.println("host: " + adapter.getNetworkName() + " " + adapter.getClass().getSimpleName() + " sdk " + adapter.getNetworkSDKVersion());
        if (Boolean.getBoolean("bid")) {
            System.out.println("host: bidding entry answers " + adapter.internalBid(activity, server, local, listener(ATBiddingListener.class)));
            runLooper();
        }
        if (bid == null || !bid.isSuccess) {
            adapter.internalLoad(activity, server, local, listener(ATCustomLoadListener.class));
            runLooper();
        }
        if (failed || ads.isEmpty() && bid != null && !bid.isSuccess) {
            return;
        }
        if (bid != null) {
            System.out.println("host: notifyBidWin " + bid.price);
            bid.biddingNotice.notifyBidWin(bid.price);
        }
        if (adapter instanceof CustomBannerAdapter) {
            View view = ((CustomBannerAdapter) adapter).internalShow(listener(CustomBannerEventListener.class));
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            runLooper();
            click(view);
        } else if (adapter instanceof CustomInterstitialAdapter) {
            System.out.println("host: isAdReady " + ((CustomInterstitialAdapter) adapter).isAdReady());
            ((CustomInterstitialAdapter) adapter).internalShow(activity, listener(CustomInterstitialEventListener.class));
        } else if (adapter instanceof CustomRewardVideoAdapter) {
            System.out.println("host: isAdReady " + ((CustomRewardVideoAdapter) adapter).isAdReady());
            ((CustomRewardVideoAdapter) adapter).internalShow(activity, listener(CustomRewardedVideoEventListener.class));
        } else if (adapter instanceof CustomSplashAdapter) {
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            System.out.println("host: isAdReady " + ((CustomSplashAdapter) adapter).isAdReady());
            ((CustomSplashAdapter) adapter).internalShow(activity, container, listener(CustomSplashEventListener.class));
            shadowOf(Looper.getMainLooper()).idle();
            click(container);
            CustomSplashEyeAd eye = ((CustomSplashAdapter) adapter).getSplashEyeAd();
            if (eye != null) {
                eye.internalShow(activity, listener(ATSplashEyeAdListener.class));
            }
        } else {
            for (BaseAd ad : ads) {
                CustomNativeAd nativeAd = (CustomNativeAd) ad;
                System.out.println("host: native ad \"" + nativeAd.getTitle() + "\"");
                FrameLayout view = new FrameLayout(activity);
                activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                View media = nativeAd.getAdMediaView(view, 300);
                if (media != null) {
                    view.addView(media);
                }
                ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
                prepareInfo.setClickViewList(new ArrayList<>(Arrays.asList(view)));
                nativeAd.internalPrepare(view, prepareInfo, listener(CustomNativeEventListener.class));
                runLooper();
                click(view);
            }
        }
        runLooper();
        adapter.destory();
    }

    /** A listener that prints every call, and keeps the loaded ads and the bid. */
    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Object[] shown = args == null ? new Object[0] : args;
            if (method.getName().equals("onAdCacheLoaded")) {
                ads.addAll(Arrays.asList((BaseAd[]) args[0]));
                shown = new Object[]{((BaseAd[]) args[0]).length + " ad(s)"};
            } else if (method.getName().equals("onC2SBiddingResultWithCache")) {
                bid = (ATBiddingResult) args[0];
                if (args[1] != null) {
                    ads.add((BaseAd) args[1]);
                }
            } else if (method.getName().equals("onAdLoadError")) {
                failed = true;
            }
            System.out.println(type.getSimpleName() + "." + method.getName() + Arrays.deepToString(shown));
            return null;
        });
    }

    /** Clicks the first view that takes clicks and is not a control (close, skip). */
    private static void click(View view) {
        View target = clickable(view);
        if (target != null) {
            target.performClick();
            runLooper();
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners() && !(view instanceof Button)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> map(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
