/*
 * Static helper of the adapters: no gate (its callers test none, so its calls are made as they
 * come); decoders joined to gdt.AdApiHelper.decodeShorts; pass-throughs into the toutiao, GDT and
 * Kuaishou SDKs and a few JDK calls; the toutiao init manager.
 */
package com.anythink.network.directly;

import android.content.Context;
import android.view.View;

import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Lets adapters make toutiao, Kuaishou, GDT, collection and stream calls through Object-typed
 * parameters. Each method casts its arguments to the type that call needs and forwards the call,
 * so a wrong argument type fails with a ClassCastException at the cast. Nothing is stored and
 * nothing is checked first, so the methods can be called in any order. The last group reuses the
 * methods above or helpers of the kuaishou, gdt and onlineapi packages.
 */
public class DirectlyBuilderHelper {

    // Decoder names of the project's decoder
    public static String decode(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    /**
     * Forwards the same four arguments unchanged, so for equal input it returns the same string as
     * decode and the two methods below.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String readTableString(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }

    /**
     * Returns the shared toutiao init manager, the same object that getTTInitManager returns.
     */
    public static TTATInitManager getInitManager() {
        return TTATInitManager.getInstance();
    }

    /**
     * Expects a Class object, so passing an instance of the class throws ClassCastException, and a
     * null argument throws NullPointerException at getName.
     */
    public static String classNameOf(Object type) {
        return ((Class) type).getName();
    }

    public static String errorMessage(Object error) {
        return ((CSJAdError) error).getMsg();
    }

    /**
     * Returns the toutiao interaction ad's media extra map as a raw Map.
     */
    public static Map extrasOf(Object ad) {
        return ((TTInteractionAd) ad).getMediaExtraInfo();
    }

    /**
     * Delegates to List.get, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public static Object get(Object list, int index) {
        return ((List) list).get(index);
    }

    public static int getMaterialType(Object ad) {
        return ((KsNativeAd) ad).getMaterialType();
    }

    /**
     * getVideoLength below casts this duration to long, which drops the fraction toward zero, for
     * example 15.9 becomes 15.
     */
    public static double getVideoDuration(Object ad) {
        return ((KsNativeAd) ad).getVideoDuration();
    }

    public static View getVideoView(Object ad, Object context, Object config) {
        return ((KsNativeAd) ad).getVideoView((Context) context, (KsAdVideoPlayConfig) config);
    }

    /**
     * Loads through the native-ad call of the toutiao SDK, and the ads or the error arrive through
     * the listener rather than as a return value.
     */
    public static void loadFeedAd(Object adNative, Object slot, Object listener) {
        ((TTAdNative) adNative).loadNativeAd((AdSlot) slot, (TTAdNative.NativeAdListener) listener);
    }

    /**
     * Reads a Kuaishou feed ad's ECPM and returns it as a double.
     */
    public static double priceOf(Object ad) {
        return ((KsFeedAd) ad).getECPM();
    }

    // A native ad's price (priceOf reads a feed ad's)
    public static double nativePriceOf(Object ad) {
        return ((KsNativeAd) ad).getECPM();
    }

    /**
     * Sends the GDT banner's win notification with the given map as its parameters.
     */
    public static void reportBanner(Object bannerView, Object params) {
        ((UnifiedBannerView) bannerView).sendWinNotification((Map) params);
    }

    /**
     * Returns the builder that adNum gives back, so further scene settings can be chained onto it.
     */
    public static KsScene.Builder setCount(Object builder, int count) {
        return ((KsScene.Builder) builder).adNum(count);
    }

    public static SdkConfig.Builder setCustomController(Object builder, Object controller) {
        return ((SdkConfig.Builder) builder).customController((KsCustomController) controller);
    }

    /**
     * The user id must be a String, or the cast throws ClassCastException.
     */
    public static AdSlot.Builder setUserData(Object builder, Object userId) {
        return ((AdSlot.Builder) builder).setUserID((String) userId);
    }

    /**
     * Returns a new array holding every byte written to the stream so far.
     */
    public static byte[] toByteArray(Object stream) {
        return ((ByteArrayOutputStream) stream).toByteArray();
    }

    /**
     * Integer.valueOf may hand back a cached instance for small values, so compare results with
     * equals rather than ==.
     */
    public static Integer toInteger(int value) {
        return Integer.valueOf(value);
    }

    // Same calls as above or as existing wrappers of other helpers
    public static TTATInitManager getTTInitManager() { return getInitManager(); }
    public static String nameOf(Object type) { return classNameOf(type); }
    public static Object getItem(Object list, int index) { return get(list, index); }
    public static long getVideoLength(Object ad) { return (long) getVideoDuration(ad); }
    public static byte[] toBytes(Object stream) { return toByteArray(stream); }
    public static Integer createValue(int value) { return toInteger(value); }
    /**
     * buildViewKey, createParam and toAdSlotValue all return the same Kuaishou helper result for
     * the same argument.
     */
    public static String buildViewKey(Object view) { return KuaishouAdapterHelper.toStringOrNull(view); }
    public static String createParam(Object value) { return KuaishouAdapterHelper.toStringOrNull(value); }
    public static String toAdSlotValue(Object value) { return KuaishouAdapterHelper.toStringOrNull(value); }
    /**
     * Takes the context from the gdt helper, which is passed the view.
     */
    public static Context getContext(Object view) { return AdApiHelper.getContext(view); }
    /**
     * Forwards the express load to the online API helper unchanged.
     */
    public static void loadExpressAd(Object adNative, Object slot, Object listener) { OnlineApiHelper.loadAd(adNative, slot, listener); }
}
