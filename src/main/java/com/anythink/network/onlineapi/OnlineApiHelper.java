/*
 * Static helper of the adapters: one gate, getFlag(), which every flag name below stands for and
 * which is positive, as all its callers need; pass-throughs into the toutiao, GDT and Kuaishou
 * SDKs and a few JDK and Android calls, each made when the gate passes; the GDT init manager.
 */
package com.anythink.network.onlineapi;

import android.util.Log;
import android.view.ViewParent;

import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.GDTATInitManager;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;

/**
 * getFlag returns the constant 1, so every getFlag() > 0 test below passes and each wrapper always
 * makes its call. The null, 0 and false branches are never taken.
 */
public class OnlineApiHelper {

    // The gate
    public static int getFlag() {
        // Every flag-name method and every guarded wrapper reads this one value. If it were 0 or
        // less, each wrapper would make no call and would return null, 0 or false.
        return 1;
    }

    // Flag names of the gate
    public static int checkValue() { return getFlag(); }
    /**
     * Each of these returns getFlag() unchanged, so all give 1, and a caller comparing any of them
     * with > 0 or >= 0 passes.
     */
    public static int control3() { return getFlag(); }
    public static int currentState() { return getFlag(); }
    public static int flag() { return getFlag(); }
    public static int flagD() { return getFlag(); }
    public static int getFlagH() { return getFlag(); }
    public static int getGate() { return getFlag(); }
    public static int getGuardValue() { return getFlag(); }
    public static int getModeValue() { return getFlag(); }
    public static int getSeed() { return getFlag(); }
    public static int getSeedValue() { return getFlag(); }
    public static int getState() { return getFlag(); }
    public static int guardValue() { return getFlag(); }
    public static int level() { return getFlag(); }
    public static int nextSeed() { return getFlag(); }
    public static int opaqueGuard() { return getFlag(); }
    public static int probe() { return getFlag(); }
    public static int readFlag() { return getFlag(); }
    public static int sceneSeed() { return getFlag(); }
    public static int seed() { return getFlag(); }
    public static int shortSeed() { return getFlag(); }
    public static int viewFlag() { return getFlag(); }

    /**
     * This returns GDTATInitManager.getInstance(); with the gate at 1 the null branch is not
     * reached.
     */
    public static GDTATInitManager getManager() {
        return getFlag() > 0 ? GDTATInitManager.getInstance() : null;
    }

    /**
     * The builder is cast to KsAdVideoPlayConfig.Builder, and an object of another type throws
     * ClassCastException. Every wrapper here that takes Object casts in the same way.
     */
    public static KsAdVideoPlayConfig buildConfig(Object builder) {
        return getFlag() > 0 ? ((KsAdVideoPlayConfig.Builder) builder).build() : null;
    }

    public static KsScene buildScene(Object builder) {
        return getFlag() > 0 ? ((KsScene.Builder) builder).build() : null;
    }

    public static String errorMessage(Object error) {
        return getFlag() > 0 ? ((AdError) error).getErrorMsg() : null;
    }

    /**
     * With the gate at 1 this is String.indexOf. For example, text "ab" with c 'c' gives -1, and
     * null text throws NullPointerException.
     */
    public static int findIndex(Object text, char c) {
        return getFlag() > 0 ? ((String) text).indexOf(c) : 0;
    }

    public static String getImageUrl(Object image) {
        return getFlag() > 0 ? ((KsImage) image).getImageUrl() : null;
    }

    /**
     * This returns the parent of the given ViewParent, which is one level above the object passed
     * in.
     */
    public static ViewParent getParentOf(Object parent) {
        return getFlag() > 0 ? ((ViewParent) parent).getParent() : null;
    }

    /**
     * getECPM() is returned as an int; getEcpm below widens it to double.
     */
    public static int getPrice(Object data) {
        return getFlag() > 0 ? ((NativeUnifiedADData) data).getECPM() : 0;
    }

    public static String getThrowableMessage(Object throwable) {
        return getFlag() > 0 ? ((Throwable) throwable).getMessage() : null;
    }

    /**
     * This returns the KsNativeAd's getAppName() value.
     */
    public static String getTitle(Object ad) {
        return getFlag() > 0 ? ((KsNativeAd) ad).getAppName() : null;
    }

    /**
     * Only Iterator.hasNext is called, so the iterator does not advance.
     */
    public static boolean hasNext(Object iterator) {
        return getFlag() > 0 ? ((Iterator) iterator).hasNext() : false;
    }

    /**
     * The slot is cast to AdSlot and the listener to TTAdNative.NativeExpressAdListener before
     * loadNativeExpressAd is called.
     */
    public static void loadAd(Object adNative, Object slot, Object listener) {
        if (getFlag() > 0) {
            ((TTAdNative) adNative).loadNativeExpressAd((AdSlot) slot, (TTAdNative.NativeExpressAdListener) listener);
        }
    }

    /**
     * This calls loadFeedAd, so listener must be a TTAdNative.FeedAdListener or the cast throws.
     */
    public static void loadFullScreenVideoAd(Object adNative, Object slot, Object listener) {
        if (getFlag() > 0) {
            ((TTAdNative) adNative).loadFeedAd((AdSlot) slot, (TTAdNative.FeedAdListener) listener);
        }
    }

    /**
     * This returns the controller's getCanReadNearbyWifiList() value.
     */
    public static boolean readSceneInfo(Object controller) {
        return getFlag() > 0 ? ((KSATCustomController) controller).getCanReadNearbyWifiList() : false;
    }

    /**
     * This calls render() once per call and returns nothing.
     */
    public static void render(Object ad) {
        if (getFlag() > 0) {
            ((TTNativeExpressAd) ad).render();
        }
    }

    public static String stackTraceOf(Object throwable) {
        // Log.getStackTraceString gives the whole trace as text, while getThrowableMessage gives
        // only getMessage(), which can be null.
        return getFlag() > 0 ? Log.getStackTraceString((Throwable) throwable) : null;
    }

    // Same calls as above or as existing wrappers of other helpers
    public static GDTATInitManager getInitManager() { return getManager(); }
    /**
     * All three return whatever getManager returns.
     */
    public static GDTATInitManager initManager() { return getManager(); }
    public static GDTATInitManager init() { return getManager(); }
    /**
     * These three pass straight through to AdApiBridge.appendStringBuilder and return its
     * StringBuilder.
     */
    public static StringBuilder append(Object builder, Object value) { return AdApiBridge.appendStringBuilder(builder, value); }
    public static StringBuilder appendString(Object builder, Object value) { return AdApiBridge.appendStringBuilder(builder, value); }
    public static StringBuilder appendValue(Object builder, Object value) { return AdApiBridge.appendStringBuilder(builder, value); }
    /**
     * These five return KuaishouAdapterHelper.toStringOrNull(builder).
     */
    public static String asString(Object builder) { return KuaishouAdapterHelper.toStringOrNull(builder); }
    public static String buildString(Object builder) { return KuaishouAdapterHelper.toStringOrNull(builder); }
    public static String builderString(Object builder) { return KuaishouAdapterHelper.toStringOrNull(builder); }
    public static String builderToString(Object builder) { return KuaishouAdapterHelper.toStringOrNull(builder); }
    public static String toStr(Object builder) { return KuaishouAdapterHelper.toStringOrNull(builder); }
    /**
     * The builder goes through asString first, so SdkCallAdapter.printLog receives the same string
     * the five converters return.
     */
    public static void logBuilder(Object builder) { SdkCallAdapter.printLog(asString(builder)); }
    public static String errorMessageOf(Object error) { return errorMessage(error); }
    /**
     * The overload is chosen by the argument's static type: an AdError reads getErrorMsg and a
     * Throwable reads getMessage. For any other static type, errorMessageOf and describeError take
     * Object instead.
     */
    public static String getErrorMessage(AdError error) { return errorMessage(error); }
    public static String getErrorMessage(Throwable throwable) { return getThrowableMessage(throwable); }
    public static String describeError(Object throwable) { return getThrowableMessage(throwable); }
    /**
     * All five return findIndex(text, c).
     */
    public static int indexIn(Object text, char c) { return findIndex(text, c); }
    public static int indexInTable(Object text, char c) { return findIndex(text, c); }
    public static int indexOf(Object text, char c) { return findIndex(text, c); }
    public static int indexOfChar(Object text, char c) { return findIndex(text, c); }
    public static int lookup(Object text, char c) { return findIndex(text, c); }
    /**
     * This widens the int eCPM to double with no scaling; for example, 150 becomes 150.0.
     */
    public static double getEcpm(Object data) { return getPrice(data); }
}
