/*
 * Static helper of the adapters: one gate, getFlag(), which every flag name below stands for and
 * which is positive, as all its callers need; decoders joined to gdt.AdApiHelper.decodeShorts;
 * pass-throughs into the toutiao, GDT and Kuaishou SDKs and a few JDK and Android calls, each made
 * when the gate passes.
 */
package com.anythink.network.directly;

import android.util.DisplayMetrics;

import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.List;
import java.util.Map;

/**
 * Wraps SDK, JDK and Android calls behind Object-typed parameters, each guarded by the value of
 * getFlag. getFlag returns 1, so every guarded method takes its call branch. If the check failed,
 * a method would return a neutral value instead: null for builders, maps and boxed values, 0 or
 * false for primitives, and no call at all for loadSplashAd. The flag names and the decoder names
 * give other entry points to getFlag and to the gdt decoder. The last group forwards to the
 * methods above or to other helpers.
 */
public class DirectlyHelper {

    // The gate
    public static int getFlag() {
        // Each guarded method tests this value with > 0, so returning 1 makes every guarded call
        // run.
        return 1;
    }

    // Flag names of the gate
    public static int callbackFlag() { return getFlag(); }
    /**
     * Every name in this group returns getFlag's value, 1, unchanged.
     */
    public static int checkValue() { return getFlag(); }
    public static int control6() { return getFlag(); }
    public static int currentState() { return getFlag(); }
    public static int directlyGuard() { return getFlag(); }
    public static int endSeed() { return getFlag(); }
    public static int flag() { return getFlag(); }
    public static int flagB() { return getFlag(); }
    public static int getFlagE() { return getFlag(); }
    public static int getGate() { return getFlag(); }
    public static int getGuardValue() { return getFlag(); }
    public static int getSeed() { return getFlag(); }
    public static int getState() { return getFlag(); }
    public static int getStatusValue() { return getFlag(); }
    public static int guardValue() { return getFlag(); }
    public static int initCode() { return getFlag(); }
    public static int level() { return getFlag(); }
    public static int nextSeed() { return getFlag(); }
    public static int opaqueGuard() { return getFlag(); }
    public static int probe() { return getFlag(); }
    public static int readFlag() { return getFlag(); }
    public static int seed() { return getFlag(); }

    // Decoder names of the project's decoder
    public static String buildKey(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    /**
     * Gives the same string as buildKey for the same four arguments.
     */
    public static String decode(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }

    /**
     * Sets the toutiao slot's code id, which must be a String, and returns the builder for
     * chaining.
     */
    public static AdSlot.Builder bindSlot(Object builder, Object codeId) {
        return getFlag() > 0 ? ((AdSlot.Builder) builder).setCodeId((String) codeId) : null;
    }

    /**
     * An index outside 0..length-1 throws StringIndexOutOfBoundsException, and when the gate fails
     * the result is char 0.
     */
    public static char charAt(Object text, int index) {
        return getFlag() > 0 ? ((String) text).charAt(index) : 0;
    }

    /**
     * Returns the media extra map of a toutiao full-screen video ad.
     */
    public static Map extractMap(Object ad) {
        return getFlag() > 0 ? ((TTFullScreenVideoAd) ad).getMediaExtraInfo() : null;
    }

    /**
     * Reads DisplayMetrics.heightPixels, the display height in pixels.
     */
    public static int getHeight(Object metrics) {
        return getFlag() > 0 ? ((DisplayMetrics) metrics).heightPixels : 0;
    }

    /**
     * Returns GDT's int ECPM, and getPriceFromRewardADResponse below widens it to double, for
     * example 120 becomes 120.0.
     */
    public static int getPrice(Object ad) {
        return getFlag() > 0 ? ((RewardVideoAD) ad).getECPM() : 0;
    }

    public static float getRating(Object ad) {
        return getFlag() > 0 ? ((KsNativeAd) ad).getAppScore() : 0;
    }

    /**
     * The part must be a CharSequence, and a null part throws NullPointerException inside
     * String.contains.
     */
    public static boolean hasKey(Object text, Object part) {
        return getFlag() > 0 ? ((String) text).contains((CharSequence) part) : false;
    }

    /**
     * The timeout is passed to the toutiao SDK unchanged, and the outcome arrives through the
     * splash listener.
     */
    public static void loadSplashAd(Object adNative, Object slot, Object listener, int timeout) {
        if (getFlag() > 0) {
            ((TTAdNative) adNative).loadSplashAd((AdSlot) slot, (TTAdNative.CSJSplashAdListener) listener, timeout);
        }
    }

    /**
     * Non-numeric text throws NumberFormatException, for example "42" gives 42L while "4.2"
     * throws.
     */
    public static long parseLong(Object text) {
        return getFlag() > 0 ? Long.parseLong((String) text) : 0L;
    }

    /**
     * Sets the toutiao load type on the slot builder and returns the builder for chaining.
     */
    public static AdSlot.Builder setLoadType(Object builder, Object loadType) {
        return getFlag() > 0 ? ((AdSlot.Builder) builder).setAdLoadType((TTAdLoadType) loadType) : null;
    }

    public static int size(Object list) {
        return getFlag() > 0 ? ((List) list).size() : 0;
    }

    /**
     * Widens a boxed Float to a Double, for example 1.5f becomes 1.5, and a null value throws
     * NullPointerException on unboxing.
     */
    public static Double toDouble(Object value) {
        return getFlag() > 0 ? Double.valueOf(((Float) value).doubleValue()) : null;
    }

    // Same calls as above or as existing wrappers of other helpers
    public static void append(Object builder, Object value) { OnlineApiHelper.append(builder, value); }
    /**
     * appendCode and appendInt pass an int to the same online API append that append uses.
     */
    public static void appendCode(Object builder, int value) { OnlineApiHelper.append(builder, value); }
    public static void appendInt(Object builder, int value) { OnlineApiHelper.append(builder, value); }
    public static char charAtIndex(Object text, int index) { return charAt(text, index); }
    public static int getScreenHeight(Object metrics) { return getHeight(metrics); }
    public static double getPriceFromRewardADResponse(Object ad) { return getPrice(ad); }
    /**
     * Compares through the Kuaishou adapter's string-equality helper.
     */
    public static boolean isEqual(Object text, Object other) { return SdkCallAdapter.stringEquals(text, other); }
    public static String resolveName(Object type) { return DirectlyBuilderHelper.classNameOf(type); }
}
