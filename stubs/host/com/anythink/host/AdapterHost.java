/*
 * Stand-in for the mediation SDK's part as the adapters' host (an ad service, not rebuilt here):
 * under Robolectric, with a plain activity as the app's screen, it makes a network adapter by class
 * name as the SDK does, asks for its server-side bid request and bids first when asked, loads it,
 * then does with the ad what the SDK does for its format (a banner's view goes on the screen; an
 * interstitial or rewarded video is shown on the activity; a splash is shown in a container and
 * clicked while it shows, with its splash eye shown and clicked where it has one, then shown
 * again; a native ad, or what a splash or interstitial serves in a mixed format, is prepared into
 * a view, which gets an impression and a click, and a media view that is a video player plays to
 * its end), printing every call that reaches the mediation listeners and the download listener it
 * gives the adapter and each native ad, one a line, what the adapter hands the SDK (network info,
 * a native ad's media, video duration and app info, a banner's size), and confirming each
 * download that a network asks to confirm. After a failed bid it loads a new adapter of the
 * class. The device it runs on has a browser for web links. System properties:
 * adapter (class name), server and local (JSON objects of plain values: serverExtras and
 * localExtras), app and slot (the app id and slot id put into serverExtras by the network's own
 * request info, made as the SDK makes its default request; for a splash adapter the class that
 * the request info names is loaded; "none" for no request info), bidrequest (true: the adapter's
 * server-side bid request first), bid (true: the adapter's bidding entry first), offer (for the
 * adapters over the SDK's own ad engine, adx and onlineapi: the offer id of the unit config the
 * SDK puts into serverExtras; "none" for no config), mixed (the mixed format ad type set before
 * the load; -1 for none), again (true: picks "play again" on a rewarded video's end card), user
 * and userdata (handed to a rewarded video, and put into localExtras), deeplink (of the offer),
 * layout, sizetype, sound, width and height (put under the keys that the adapters' code reads).
 * Run by the README's adapter command; it is not a test.
 */
package com.anythink.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.china.api.CustomAdapterDownloadListener;
import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.e.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KSATRequestInfo;
import com.anythink.network.ks.KSBidRequestInfo;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.anythink.network.onlineapi.OnlineApiATBannerAdapter;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.network.toutiao.ToutiaoHelper;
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

import java.lang.reflect.Method;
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
        String adapterName = System.getProperty("adapter");
        Map<String, Object> server = map(System.getProperty("server", "{}"));
        Map<String, Object> local = map(System.getProperty("local", "{}"));
        String offer = System.getProperty("offer", "none");
        if (!offer.equals("none")) {
            // the key is hidden in the adapters' tables: taken at run time from the project's own call
            String deeplink = System.getProperty("deeplink", "none");
            server.put(AdApiHelper.decode(OnlineApiATAdapter.getEncodedTable(), 27, 13, 2431), new j(offer, deeplink.equals("none") ? null : deeplink));
            // the device has a browser, which takes web links; no app of it takes other links
            ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            web.addDataScheme("https");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        }
        String network = Class.forName(adapterName).getPackage().getName().replaceAll(".*\\.", "");
        // the values the user sets go under the keys that the code hides in its tables, taken at run time from its own calls
        if (network.equals("toutiao")) {
            put(server, SdkCallAdapter.decode(table("com.anythink.network.toutiao.TTATBannerLoadTask", "getEncodedStrings"), 4, 11, 2480), "layout");
            put(server, AdApiHelper.decode(table("com.anythink.network.toutiao.TTATBannerLoadTask", "getEncodedStrings"), 15, 10, 1690), "sizetype");
            put(local, ToutiaoHelper.decodeString(table("com.anythink.network.toutiao.TTATNativeLoadTask", "getEncodedTable"), 0, 9, 771), "width");
            put(local, AdApiHelper.decodeString(table("com.anythink.network.toutiao.TTATNativeLoadTask", "getEncodedTable"), 9, 15, 2482), "height");
        } else if (network.equals("ks")) {
            put(server, AdSlotBuilderUtil.decodeString(table("com.anythink.network.ks.KSATSplashAdapterInitCallback", "getShortTable"), 0, 11, 1420), "sound");
            put(local, AdApiHelper.decodeString(KSBidRequestInfo.getShorts(), 10, 9, 631), "width");
        } else if (network.equals("onlineapi")) {
            put(server, SdkBridgeUtils.decode(OnlineApiATBannerAdapter.getEncodedStrings(), 49, 12, 2077), "height");
            put(local, ToutiaoHelper.decode(OnlineApiATAdapter.getEncodedTable(), 40, 9, 853), "width");
            put(local, AdSlotBuilderUtil.decode(OnlineApiATAdapter.getEncodedTable(), 49, 10, 1663), "height");
        }
        put(local, DirectlyHelper.decodeString(KSBidRequestInfo.getShorts(), 57, 7, 2113), "user");
        put(local, ToutiaoHelper.decodeString(KSBidRequestInfo.getShorts(), 19, 16, 2946), "userdata");
        String app = System.getProperty("app", "none");
        String slot = System.getProperty("slot", "none");
        if (!app.equals("none") || !slot.equals("none")) {
            ATMediationRequestInfo requestInfo = network.equals("gdt") ? new GDTATRequestInfo(id(app), id(slot))
                    : network.equals("ks") ? new KSATRequestInfo(id(app), id(slot)) : new TTATRequestInfo(id(app), id(slot), true);
            if (CustomSplashAdapter.class.isAssignableFrom(Class.forName(adapterName))) {
                // the splash format, taken at run time from each request info's own table
                requestInfo.setFormat(network.equals("gdt") ? KuaishouAdapterHelper.slice(GDTATRequestInfo.getShortArray(), 13, 1, 2149)
                        : network.equals("ks") ? KsAdHelper.decodeString(KSATRequestInfo.getEncodedData(), 17, 1, 624)
                        : SdkBridgeUtils.readTableString(TTATRequestInfo.getEncodedTable(), 36, 1, 2671));
                adapterName = requestInfo.getClassName();
            }
            Map<String, Object> extras = new HashMap<>(requestInfo.getRequestParamMap());
            extras.putAll(server);
            server = extras;
        }
        String user = System.getProperty("user", "");
        String userData = System.getProperty("userdata", "");
        ATBaseAdAdapter adapter = make(adapterName, user, userData);
        System.out.println("host: " + adapter.getNetworkName() + " " + adapter.getClass().getSimpleName() + " sdk " + adapter.getNetworkSDKVersion());
        if (Boolean.getBoolean("bidrequest")) {
            System.out.println("host: getBidRequestInfo");
            adapter.getBidRequestInfo(activity, server, local, listener(ATBidRequestInfoListener.class));
            runLooper();
        }
        if (Boolean.getBoolean("bid")) {
            System.out.println("host: bidding entry answers " + adapter.internalBid(activity, server, local, listener(ATBiddingListener.class)));
            runLooper();
        }
        if (bid == null || !bid.isSuccess) {
            if (Boolean.getBoolean("bid")) {
                // after a failed bid, or an adapter that does not bid, the SDK loads a new adapter of the class
                adapter = make(adapterName, user, userData);
                bid = null;
            }
            adapter.internalLoad(activity, server, local, listener(ATCustomLoadListener.class));
            runLooper();
        }
        if (failed) {
            return;
        }
        if (bid != null) {
            System.out.println("host: notifyBidWin " + bid.price);
            bid.biddingNotice.notifyBidWin(bid.price);
        }
        if (ads.stream().anyMatch(CustomNativeAd.class::isInstance)) {
            for (BaseAd ad : ads) {
                CustomNativeAd nativeAd = (CustomNativeAd) ad;
                System.out.println("host: native ad " + nativeAd.getClass().getSimpleName() + " \"" + nativeAd.getTitle() + "\""
                        + (nativeAd.getMainImageUrl() == null ? "" : " image " + nativeAd.getMainImageUrl()));
                nativeAd.mDownloadListener = listener(CustomAdapterDownloadListener.class);
                FrameLayout view = new FrameLayout(activity);
                activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                View media = nativeAd.getAdMediaView(view, 300);
                String size = media == null || media.getLayoutParams() == null ? "" : media.getLayoutParams().width + "x" + media.getLayoutParams().height + " ";
                if (media != null) {
                    view.addView(media);
                }
                ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
                prepareInfo.setClickViewList(new ArrayList<>(Arrays.asList(view)));
                nativeAd.internalPrepare(view, prepareInfo, listener(CustomNativeEventListener.class));
                runLooper();
                if (media != null) {
                    String shows = text(media);
                    System.out.println("host: media view " + size + (shows == null ? media.getClass().getSuperclass().getSimpleName() : "\"" + shows + "\""));
                }
                if (media instanceof VideoView) {
                    // the app's player plays the ad's video to its end
                    System.out.println("host: the player plays the video to its end");
                    shadowOf((VideoView) media).getOnCompletionListener().onCompletion(null);
                    runLooper();
                }
                click(view);
                if (nativeAd.getVideoDuration() > 0) {
                    System.out.println("host: video duration " + nativeAd.getVideoDuration());
                }
                ATAdAppInfo info = nativeAd.getAdAppInfo();
                if (info != null) {
                    System.out.println("host: app info name=" + info.getAppName() + " version=" + info.getAppVersion() + " size=" + info.getAppSize()
                            + " publisher=" + info.getPublisher() + " package=" + info.getAppPackageName() + " downloads=" + info.getAppDownloadCount()
                            + " privacy=" + info.getAppPrivacyUrl() + " permissions=" + info.getAppPermissionUrl());
                }
            }
        } else if (adapter instanceof CustomBannerAdapter) {
            View view = ((CustomBannerAdapter) adapter).internalShow(listener(CustomBannerEventListener.class));
            activity.addContentView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            runLooper();
            System.out.println("host: banner view " + view.getWidth() + "x" + view.getHeight());
            click(view);
        } else if (adapter instanceof CustomInterstitialAdapter) {
            System.out.println("host: isAdReady " + ((CustomInterstitialAdapter) adapter).isAdReady());
            ((CustomInterstitialAdapter) adapter).internalShow(activity, listener(CustomInterstitialEventListener.class));
        } else if (adapter instanceof CustomRewardVideoAdapter) {
            System.out.println("host: isAdReady " + ((CustomRewardVideoAdapter) adapter).isAdReady() + ", user "
                    + ((CustomRewardVideoAdapter) adapter).mUserId + ", user data " + ((CustomRewardVideoAdapter) adapter).mUserData);
            ((CustomRewardVideoAdapter) adapter).internalShow(activity, listener(CustomRewardedVideoEventListener.class));
            // the user picks "play again" on the end card once it shows
            for (int second = 0; Boolean.getBoolean("again") && second < 10 && !pick(activity.getWindow().getDecorView(), "play again"); second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        } else if (adapter instanceof CustomSplashAdapter) {
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            System.out.println("host: isAdReady " + ((CustomSplashAdapter) adapter).isAdReady());
            ((CustomSplashAdapter) adapter).internalShow(activity, container, listener(CustomSplashEventListener.class));
            shadowOf(Looper.getMainLooper()).idle();
            click(container);
            runLooper();
            CustomSplashEyeAd eye = ((CustomSplashAdapter) adapter).getSplashEyeAd();
            if (eye != null) {
                eye.internalShow(activity, listener(ATSplashEyeAdListener.class));
                shadowOf(Looper.getMainLooper()).idle();
                click(activity.getWindow().getDecorView());
                runLooper();
            }
            System.out.println("host: shows the splash again");
            ((CustomSplashAdapter) adapter).internalShow(activity, container, listener(CustomSplashEventListener.class));
        }
        runLooper();
        if (adapter.getNetworkInfoMap() != null) {
            System.out.println("host: network info " + adapter.getNetworkInfoMap());
        }
        adapter.destory();
    }

    /** Makes the adapter as the SDK does: the mixed format, the download listener, and a rewarded video's user and user data. */
    private ATBaseAdAdapter make(String adapterName, String user, String userData) throws Exception {
        ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(adapterName).getDeclaredConstructor().newInstance();
        int mixed = Integer.getInteger("mixed", -1);
        if (mixed >= 0) {
            adapter.setMixedFormatAdType(mixed);
        }
        adapter.mDownloadListener = listener(CustomAdapterDownloadListener.class);
        if (adapter instanceof CustomRewardVideoAdapter) {
            ((CustomRewardVideoAdapter) adapter).mUserId = user.isEmpty() ? null : user;
            ((CustomRewardVideoAdapter) adapter).mUserData = userData.isEmpty() ? null : userData;
        }
        return adapter;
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
            } else if (method.getName().equals("onSuccess") && args[0] instanceof ATBidRequestInfo) {
                shown = new Object[]{((ATBidRequestInfo) args[0]).toRequestJSONObject()};
            } else if (method.getName().equals("onDownloadConfirm") && args[args.length - 1] instanceof GDTDownloadFirmInfo) {
                // the user agrees to the download that the network asks to confirm
                Runnable confirm = ((GDTDownloadFirmInfo) args[args.length - 1]).confirmCallBack::onConfirm;
                new Handler(Looper.getMainLooper()).post(() -> {
                    System.out.println("host: confirms the download");
                    confirm.run();
                });
            } else if (method.getName().equals("onAdLoadError")) {
                failed = true;
            } else if (args != null && args[0] instanceof AdError) {
                shown = new Object[]{((AdError) args[0]).getFullErrorInfo()};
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

    /** Clicks the control that shows the given text; false when there is none. */
    private static boolean pick(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            System.out.println("host: picks " + text);
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text that the view shows: its own, or that of the first view in it that shows one. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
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

    /** The table of a class that the host does not see (package-private), through its own getter. */
    private static short[] table(String className, String getter) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(getter);
        method.setAccessible(true);
        return (short[]) method.invoke(null);
    }

    /** Puts the option's value under the key, when the user gives one. */
    private static void put(Map<String, Object> map, String key, String option) {
        String value = System.getProperty(option, "");
        if (!value.isEmpty()) {
            map.put(key, value);
        }
    }

    /** An id given as "none" is left out of the host's command: an empty id. */
    private static String id(String value) {
        return value.equals("none") ? "" : value;
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
