/*
 * Static helper of the adapters: one gate, getFlag(), which every flag name below stands for and
 * which is positive, as all its callers need; decoders joined to gdt.AdApiHelper.decodeShorts;
 * pass-throughs into the toutiao (AdSlot, TTAdNative), GDT and Kuaishou SDKs and a few JDK calls,
 * each made when the gate passes.
 */
package com.anythink.network.adx;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.IGDTAdManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each wrapper takes its targets as Object and casts them to the SDK type it calls, so a wrong
 * argument type fails with ClassCastException at the cast rather than at compile time.
 */
public class AdSlotBuilderUtil {

    // The gate
    public static int getFlag() {
        // This is a constant 1, so every check written as getFlag() > 0 passes and the fallback
        // values after the colon (null, false, 0) are never produced.
        return 1;
    }

    // Flag names of the gate
    public static int adFlag() { return getFlag(); }
    /**
     * Like each sibling down to tableHint, this returns getFlag()'s 1, so changing getFlag changes
     * all of them at once.
     */
    public static int adSeed() { return getFlag(); }
    public static int control() { return getFlag(); }
    public static int currentState() { return getFlag(); }
    public static int flag() { return getFlag(); }
    public static int flagC() { return getFlag(); }
    public static int getCheck() { return getFlag(); }
    public static int getCheckValue() { return getFlag(); }
    public static int getFlagC() { return getFlag(); }
    public static int getGate() { return getFlag(); }
    public static int getGuardValue() { return getFlag(); }
    public static int getSeed() { return getFlag(); }
    public static int getSeedA() { return getFlag(); }
    public static int getState() { return getFlag(); }
    public static int getStateValue() { return getFlag(); }
    public static int guardValue() { return getFlag(); }
    public static int level() { return getFlag(); }
    public static int opaqueGuard() { return getFlag(); }
    public static int probe() { return getFlag(); }
    public static int salt() { return getFlag(); }
    public static int seed() { return getFlag(); }
    public static int tableHint() { return getFlag(); }

    // Decoder names of the project's decoder
    public static String decode(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    /**
     * This makes the same call as decode above, with the arguments passed through in the same
     * order, so the result depends only on AdApiHelper.decodeShorts.
     */
    public static String decodeRange(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }

    public static boolean add(Object list, Object item) {
        // Returns List.add's own result, so a list that refuses the item can report false even
        // though the gate passed.
        return getFlag() > 0 ? ((List) list).add(item) : false;
    }

    public static void bindDownloadConfirm(Object bannerView, Object listener) {
        if (getFlag() > 0) {
            ((UnifiedBannerView) bannerView).setDownloadConfirmListener((DownloadConfirmListener) listener);
        }
    }

    public static AdSlot build(Object builder) {
        // Builds the AdSlot from the builder's settings as they stand when called, so setAdCount,
        // setExpressViewAcceptedSize and the other setters must run first.
        return getFlag() > 0 ? ((AdSlot.Builder) builder).build() : null;
    }

    /**
     * The bid request's field for one placement, from the GDT manager.
     */
    public static String buildParams(Object manager, Object posId) {
        // posId is cast to String, so a key of any other type fails at the cast instead of
        // reaching the manager.
        return getFlag() > 0 ? ((IGDTAdManager) manager).buildParams((String) posId) : null;
    }

    public static int errorCode(Object error) {
        return getFlag() > 0 ? ((CSJAdError) error).getCode() : 0;
    }

    public static String extract(Object json, Object name, Object fallback) {
        // optString gives back fallback when name is absent from the object, and a null json
        // throws NullPointerException before that.
        return getFlag() > 0 ? ((JSONObject) json).optString((String) name, (String) fallback) : null;
    }

    public static Map getAdInfo(Object ad) {
        return getFlag() > 0 ? ((RewardVideoAD) ad).getExtraInfo() : null;
    }

    // The interstitial's extras (getAdInfo reads a rewarded video's)
    public static Map getInterstitialAdInfo(Object ad) {
        return getFlag() > 0 ? ((UnifiedInterstitialAD) ad).getExtraInfo() : null;
    }

    public static View getChildAt(Object group, int index) {
        // ViewGroup.getChildAt returns null for an index outside 0 to child count minus one, so
        // callers must check the result.
        return getFlag() > 0 ? ((ViewGroup) group).getChildAt(index) : null;
    }

    public static double getEcpm(Object ad) {
        // Returns the Kuaishou splash price as a double, while getPrice and getSplashPrice return
        // the GDT ECPM as an int.
        return getFlag() > 0 ? ((KsSplashScreenAd) ad).getECPM() : 0;
    }

    public static boolean getLocationFlag(Object controller) {
        // The returned boolean is the controller's getCanReadMacAddress value, passed on
        // unchanged.
        return getFlag() > 0 ? ((KSATCustomController) controller).getCanReadMacAddress() : false;
    }

    public static int getPrice(Object ad) {
        return getFlag() > 0 ? ((UnifiedInterstitialAD) ad).getECPM() : 0;
    }

    public static int getSplashPrice(Object ad) {
        return getFlag() > 0 ? ((SplashAD) ad).getECPM() : 0;
    }

    public static void loadFullScreenAd(Object adNative, Object slot, Object listener) {
        // The listener must be a TTAdNative.FullScreenVideoAdListener, so a rewarded-video
        // listener passed here fails at the cast.
        if (getFlag() > 0) {
            ((TTAdNative) adNative).loadFullScreenVideoAd((AdSlot) slot, (TTAdNative.FullScreenVideoAdListener) listener);
        }
    }

    public static void loadRewardVideoAd(Object adNative, Object slot, Object listener) {
        if (getFlag() > 0) {
            ((TTAdNative) adNative).loadRewardVideoAd((AdSlot) slot, (TTAdNative.RewardVideoAdListener) listener);
        }
    }

    public static double parseNumber(Object text) {
        // Double.parseDouble throws NumberFormatException for text such as "abc" and
        // NullPointerException for null, while "1.5" gives 1.5.
        return getFlag() > 0 ? Double.parseDouble((String) text) : 0;
    }

    public static void reportExpress(Object view, Object params) {
        // Sends the params map to the express view as a win notification.
        if (getFlag() > 0) {
            ((NativeExpressADView) view).sendWinNotification((Map) params);
        }
    }

    public static void reportInterstitial(Object ad, Object params) {
        // Unlike reportExpress, this sends the params map to the interstitial as a loss
        // notification.
        if (getFlag() > 0) {
            ((UnifiedInterstitialAD) ad).sendLossNotification((Map) params);
        }
    }

    public static AdSlot.Builder setAdCount(Object builder, int count) {
        // Passes on whatever the builder's setAdCount returns, so the result can feed the next
        // wrapper, as in setAdCount(setExpressViewAcceptedSize(b, 320f, 50f), 1).
        return getFlag() > 0 ? ((AdSlot.Builder) builder).setAdCount(count) : null;
    }

    public static AdSlot.Builder setExpressViewAcceptedSize(Object builder, float width, float height) {
        return getFlag() > 0 ? ((AdSlot.Builder) builder).setExpressViewAcceptedSize(width, height) : null;
    }

    // Same calls as existing wrappers of other helpers
    public static void addAd(Object list, Object item) { add(list, item); }
    /**
     * As with addAd, the boolean from add is dropped, so a refused item goes unnoticed by the
     * caller.
     */
    public static void addUrl(Object list, Object item) { add(list, item); }
    public static void addView(Object list, Object item) { add(list, item); }
    public static AdSlot buildAdSlot(Object builder) { return build(builder); }
    public static AdSlot buildSlot(Object builder) { return build(builder); }
    /**
     * Delegates to SdkBridgeUtils.putMapValue with key and value in the same order, and putValue
     * below makes the same call.
     */
    public static void put(Object map, Object key, Object value) { SdkBridgeUtils.putMapValue(map, key, value); }
    public static void putValue(Object map, Object key, Object value) { SdkBridgeUtils.putMapValue(map, key, value); }
    public static AdSlot.Builder setAdType(Object builder, int type) { return AdApiBridge.setNativeAdType(builder, type); }
    public static AdSlot.Builder setSlotType(Object builder, int type) { return AdApiBridge.setNativeAdType(builder, type); }
    /**
     * Forwards count to DirectlyBuilderHelper.setCount and returns its KsScene.Builder, and
     * getFlag is not read on this path.
     */
    public static KsScene.Builder setFlag(Object builder, int count) { return DirectlyBuilderHelper.setCount(builder, count); }
    /**
     * Width and height are ints here, unlike the float sizes taken by setExpressViewAcceptedSize.
     */
    public static AdSlot.Builder setImageSize(Object builder, int width, int height) { return SdkCallAdapter.setImageAcceptedSize(builder, width, height); }
    public static AdSlot.Builder setSize(Object builder, int width, int height) { return SdkCallAdapter.setImageAcceptedSize(builder, width, height); }
    /**
     * The whole parse is left to DirectlyHelper.parseLong, and no gate is checked in this method.
     */
    public static long toLong(Object text) { return DirectlyHelper.parseLong(text); }
    /**
     * This goes through parseNumber, so it throws on the same inputs and returns the same value,
     * for example "2" gives 2.0.
     */
    public static double toNumber(Object text) { return parseNumber(text); }
}
