/*
 * Gives the rest of the adapter static pass-throughs into the com.kwad, com.bytedance and com.qq.e
 * ad SDKs and a few Android and JSON calls. Each wrapper takes its receiver and arguments as
 * Object, casts them to the concrete type and makes exactly one call, but only when a guard value
 * from a helper class passes a sign test. Otherwise it returns null, 0 or false, or does nothing.
 * Guards differ in source and strictness, so one helper value can enable one wrapper and disable
 * another. Separately, decodeShorts and decodeHex turn encoded data into strings, and decodeShorts
 * also builds BuildConfig's string constants.
 */
package com.anythink.network.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.anythink.network.adx.AdxATInitManager;
import com.anythink.network.adx.AdxBidRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.GDTATDownloadAppInfo;
import com.anythink.network.gdt.GDTATInitManager;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATSplashAdapter;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no instance state and is used only through its static methods. The casts inside
 * each wrapper are the only type checks on arguments, and a wrong type raises ClassCastException
 * only when the guard lets the call through.
 */
public class SdkCallAdapter {

    /**
     * Public and mutable, starting at 45; getSeed computes its own value and does not read this
     * field.
     */
    public static int seedValue = 45;

    public static String getPublisher(Object info) {
        // A negative flagA() yields null before any cast, so an argument of the wrong type goes
        // unnoticed in that case.
        return KuaishouAdapterHelper.flagA() >= 0 ? ((GDTATDownloadAppInfo) info).publisher : null;
    }

    public static String getNetworkName(Object manager) {
        // Gated on getSeed(): the call runs when the seed is zero or negative.
        return getSeed() <= 0 ? ((AdxATInitManager) manager).getNetworkName() : null;
    }

    public static String getMessage(Object exception) {
        return OnlineApiHelper.flagD() >= 0 ? ((Exception) exception).getMessage() : null;
    }

    public static Boolean getFalse() {
        // Returns a boxed Boolean, so callers see FALSE or null but never TRUE; unboxing the null
        // result throws NullPointerException.
        return DirectlyHelper.flagB() > 0 ? Boolean.FALSE : null;
    }

    public static KsVideoPlayConfig buildVideoPlayConfig(Object builder) {
        return getSeed() <= 0 ? ((KsVideoPlayConfig.Builder) builder).build() : null;
    }

    public static int getImageMode(Object ad) {
        return DirectlyHelper.flagB() > 0 ? ((TTNativeExpressAd) ad).getImageMode() : 0;
    }

    public static boolean postDelayed(Object handler, Object runnable, long delayMillis) {
        // When flagD() is zero or less, nothing is posted and false is returned.
        // Handler.postDelayed also returns false when it cannot queue the message, so callers
        // cannot tell the two cases apart.
        return OnlineApiHelper.flagD() > 0 ? ((Handler) handler).postDelayed((Runnable) runnable, delayMillis) : false;
    }

    public static void fillBannerData(Object requestInfo, Object data) {
        // Like the other void wrappers, a failed guard skips the call silently; the caller gets no
        // signal that the SDK was never reached.
        if (AdApiHelper.guardValue() >= 0) {
            ((AdxBidRequestInfo) requestInfo).fillBannerData((Map) data);
        }
    }

    public static void reportVideoStart(Object video) {
        if (AdSlotBuilderUtil.flagC() >= 0) {
            ((TTFeedAd.CustomizeVideo) video).reportVideoStart();
        }
    }

    public static int getPictureHeight(Object data) {
        return AdSlotBuilderUtil.flagC() >= 0 ? ((NativeUnifiedADData) data).getPictureHeight() : 0;
    }

    public static void clearReference(Object reference) {
        // After clear(), the WeakReference returns null from get(), so later readers of the same
        // reference lose the target.
        if (KsAdHelper.flagI() >= 0) {
            ((WeakReference) reference).clear();
        }
    }

    public static boolean isAdEnable(Object ad) {
        return DirectlyHelper.flagB() >= 0 ? ((KsSplashScreenAd) ad).isAdEnable() : false;
    }

    public static int getImageWidth(Object image) {
        return KsAdHelper.flagI() > 0 ? ((KsImage) image).getWidth() : 0;
    }

    public static TTImage getIcon(Object ad) {
        return KuaishouAdapterHelper.flagA() >= 0 ? ((TTNativeAd) ad).getIcon() : null;
    }

    public static String getAppIconUrl(Object ad) {
        // The guard is inverted here: the icon URL is read only when flagE() is negative.
        // setMediaListener and stringEquals also accept a flagE() of zero.
        return ToutiaoHelper.flagE() < 0 ? ((KsNativeAd) ad).getAppIconUrl() : null;
    }

    public static void reportAdExposureFailed(Object ad, int status, Object reason) {
        if (KsAdHelper.flagI() >= 0) {
            ((KsRewardVideoAd) ad).reportAdExposureFailed(status, (AdExposureFailedReason) reason);
        }
    }

    public static int getErrorCode(Object error) {
        return AdSlotBuilderUtil.flagC() >= 0 ? ((AdError) error).getErrorCode() : 0;
    }

    public static boolean getCanReadICCID(Object controller) {
        return OnlineApiHelper.flagD() > 0 ? ((KSATCustomController) controller).getCanReadICCID() : false;
    }

    public static String getActionDescription(Object ad) {
        return OnlineApiHelper.flagD() >= 0 ? ((KsNativeAd) ad).getActionDescription() : null;
    }

    public static DisplayMetrics getDisplayMetrics(Object resources) {
        return OnlineApiHelper.flagD() >= 0 ? ((Resources) resources).getDisplayMetrics() : null;
    }

    public static int getInterstitialEcpm(Object ad) {
        return getSeed() <= 0 ? ((KsInterstitialAd) ad).getECPM() : 0;
    }

    public static void sendExpressLossNotification(Object view, Object params) {
        if (getSeed() <= 0) {
            ((NativeExpressADView) view).sendLossNotification((Map) params);
        }
    }

    public static void sendInterstitialWinNotification(Object ad, Object params) {
        if (AdSlotBuilderUtil.flagC() >= 0) {
            ((UnifiedInterstitialAD) ad).sendWinNotification((Map) params);
        }
    }

    public static String getVersionName(Object info) {
        return OnlineApiHelper.flagD() > 0 ? ((NativeUnifiedADAppMiitInfo) info).getVersionName() : null;
    }

    public static void loadBanner(Object bannerView) {
        if (KuaishouAdapterHelper.flagA() >= 0) {
            ((UnifiedBannerView) bannerView).loadAD();
        }
    }

    public static int getVideoDuration(Object data) {
        return AdApiHelper.guardValue() >= 0 ? ((NativeUnifiedADData) data).getVideoDuration() : 0;
    }

    public static String getAppPackageName(Object ad) {
        // Needs getSeed() strictly below zero, while getNetworkName and getImageUrl also accept
        // zero. A seed of exactly 0 makes this method return null while those two still call
        // through.
        return getSeed() < 0 ? ((KsNativeAd) ad).getAppPackageName() : null;
    }

    public static String getIconUrl(Object data) {
        return OnlineApiHelper.flagD() >= 0 ? ((NativeUnifiedADData) data).getIconUrl() : null;
    }

    public static void reportVideoError(Object video, long position, int errorCode, int extraCode) {
        // Requires flagI() > 0, whereas clearReference and reportAdExposureFailed also run when
        // flagI() is zero.
        if (KsAdHelper.flagI() > 0) {
            ((TTFeedAd.CustomizeVideo) video).reportVideoError(position, errorCode, extraCode);
        }
    }

    public static boolean parseBoolean(Object value) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, and false for null
        // or any other text. A flagD() of zero or less also gives false, so a false result does
        // not prove the value was parsed.
        return OnlineApiHelper.flagD() > 0 ? Boolean.parseBoolean((String) value) : false;
    }

    public static int getWidthPixels(Object metrics) {
        return OnlineApiHelper.flagD() > 0 ? ((DisplayMetrics) metrics).widthPixels : 0;
    }

    // Decodes a hex string and XORs the bytes with a generated key
    public static String decodeHex(String input) {
        int index = 0;
        String alphabet = AdApiHelper.initialString();
        String key = AdApiHelper.initialString();
        // Fifteen rounds, 0 to 14, extend both strings. The alphabet gets
        // AdApiBridge.valueOf(round) appended, and the key gets (int)(randomDouble() * 10) ^
        // round. For example, if randomDouble() returns 0.73 in round 5, the key gains 7 ^ 5 = 2.
        for (int round = 0; round < 15; round++) {
            alphabet = KsAdHelper.bufferToString(KuaishouAdapterHelper.append(KuaishouAdapterHelper.append(new StringBuffer(),
                    alphabet), AdApiBridge.valueOf(round)));
            key = KsAdHelper.bufferToString(AdApiBridge.appendInt(KuaishouAdapterHelper.append(new StringBuffer(),
                    key), (int) (AdApiHelper.randomDouble() * 10) ^ round));
        }
        // The capacity is half the input length, one byte per character pair; it is only an
        // initial size, and an odd length rounds down.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(AdApiHelper.length(input) / 2);
        while (AdApiHelper.length(input) > 0) {
            // Each byte comes from two alphabet positions: the first gives the high four bits and
            // the second the low four. Positions 3 and 10 yield (3 << 4) | 10 = 58.
            KuaishouAdapterHelper.write(stream,
                    OnlineApiHelper.indexOf(alphabet, DirectlyHelper.charAt(input, -2)) << 4
                    | OnlineApiHelper.indexOf(alphabet, DirectlyHelper.charAt(input, -1)));
        }
        byte[] bytes = DirectlyBuilderHelper.toByteArray(stream);
        int length = bytes.length;
        int keyLength = AdApiHelper.length(key);
        // The XOR cycles through the key using index % keyLength; with a four-character key, byte
        // 5 is XORed with key character 1.
        for (; index < length; index++) {
            bytes[index] ^= DirectlyHelper.charAt(key, index % keyLength);
        }
        // The String(byte[]) constructor decodes with the platform default charset.
        return new String(bytes);
    }

    public static String stringOf(int value) {
        return KsAdHelper.flagI() >= 0 ? String.valueOf(value) : null;
    }

    public static TTAdNative createAdNative(Object manager, Object context) {
        // Returns null without creating anything when flagA() is negative, so callers must
        // null-check before loading ads.
        return KuaishouAdapterHelper.flagA() >= 0 ? ((TTAdManager) manager).createAdNative((Context) context) : null;
    }

    public static void printLog(Object message) {
        if (SdkBridgeUtils.flagG() > 0) {
            GDTATInitManager.printLog((String) message);
        }
    }

    public static JSONObject putJson(Object json, Object name, Object value) throws JSONException {
        // JSONObject.put returns the same object, so chaining works only when getSeed() < 0. At
        // zero or above, this method returns null and nothing is stored. The declared
        // JSONException comes from put, for a null name or a non-finite number.
        return getSeed() < 0 ? ((JSONObject) json).put((String) name, value) : null;
    }

    public static void resumeVideo(Object data) {
        if (DirectlyHelper.flagB() > 0) {
            ((NativeUnifiedADData) data).resumeVideo();
        }
    }

    public static String getPermissionsUrl(Object info) {
        return SdkBridgeUtils.flagG() > 0 ? ((NativeUnifiedADAppMiitInfo) info).getPermissionsUrl() : null;
    }

    public static String getImageUrl(Object image) {
        return getSeed() <= 0 ? ((TTImage) image).getImageUrl() : null;
    }

    public static SdkConfig.Builder setAppId(Object builder, Object appId) {
        // Requires flagA() > 0, while setCanReadNearbyWifiList accepts zero. With flagA() equal to
        // 0, the wifi setter returns the builder but this method returns null, so a builder chain
        // through it ends at null.
        return KuaishouAdapterHelper.flagA() > 0 ? ((SdkConfig.Builder) builder).appId((String) appId) : null;
    }

    public static SdkConfig.Builder setCanReadNearbyWifiList(Object builder, boolean canRead) {
        return KuaishouAdapterHelper.flagA() >= 0 ? ((SdkConfig.Builder) builder).canReadNearbyWifiList(canRead) : null;
    }

    public static int getPictureWidth(Object data) {
        return AdSlotBuilderUtil.flagC() >= 0 ? ((NativeUnifiedADData) data).getPictureWidth() : 0;
    }

    public static TTAdDislike getDislikeDialog(Object ad, Object activity) {
        return DirectlyHelper.flagB() >= 0 ? ((TTNativeAd) ad).getDislikeDialog((Activity) activity) : null;
    }

    public static int getSeed() {
        // XORs a fixed 32-bit constant with ToutiaoHelper.hashOf of a fixed three-character
        // string. The result is recomputed on every call, not cached, and many wrappers here test
        // its sign.
        return 0xffe54270 ^ ToutiaoHelper.hashOf("\u06e5\u06e0\u06e5");
    }

    public static void loadDrawAd(Object loadManager, Object scene, Object listener) {
        if (KsAdHelper.flagI() > 0) {
            ((KsLoadManager) loadManager).loadDrawAd((KsScene) scene, (KsLoadManager.DrawAdListener) listener);
        }
    }

    public static boolean initSdk(Object context, Object config) {
        // Returns KsAdSDK.init's own result when flagB() is zero or more, and false when init
        // never runs, so false does not always mean the SDK rejected the config.
        return DirectlyHelper.flagB() >= 0 ? KsAdSDK.init((Context) context, (SdkConfig) config) : false;
    }

    public static void setLoadAdParams(Object splashAd, Object params) {
        if (OnlineApiHelper.flagD() >= 0) {
            ((SplashAD) splashAd).setLoadAdParams((LoadAdParams) params);
        }
    }

    public static void loadSplashNetworkAd(Object adapter, Object context, Object serverExtra, Object localExtra) {
        if (OnlineApiHelper.flagD() > 0) {
            ((KSATSplashAdapter) adapter).loadCustomNetworkAd((Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    public static String replace(Object text, Object target, Object replacement) {
        // String.replace swaps every literal occurrence, without regex; a null text throws
        // NullPointerException when flagA() > 0.
        return KuaishouAdapterHelper.flagA() > 0 ? ((String) text).replace((CharSequence) target, (CharSequence) replacement) : null;
    }

    public static void setOnClickListener(Object view, Object listener) {
        if (AdApiBridge.flagF() > 0) {
            ((View) view).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static KsScene.Builder setSceneWidth(Object builder, int width) {
        // Inverted guard like getAppIconUrl: the width is set only when flagE() is negative, and
        // otherwise null replaces the builder.
        return ToutiaoHelper.flagE() < 0 ? ((KsScene.Builder) builder).width(width) : null;
    }

    public static Object[] toArray(Object list, Object array) {
        return AdSlotBuilderUtil.flagC() >= 0 ? ((List) list).toArray((Object[]) array) : null;
    }

    public static void setProgrammaticRecommend(boolean enabled) {
        if (AdApiHelper.guardValue() >= 0) {
            KsAdSDK.setProgrammaticRecommend(enabled);
        }
    }

    public static boolean textEquals(Object first, Object second) {
        // TextUtils.equals treats two nulls as equal and accepts null arguments, unlike
        // stringEquals, which dereferences its first argument.
        return AdApiBridge.flagF() >= 0 ? TextUtils.equals((CharSequence) first, (CharSequence) second) : false;
    }

    public static void setServerSideVerificationOptions(Object rewardVideoAd, Object options) {
        if (AdApiHelper.guardValue() > 0) {
            ((RewardVideoAD) rewardVideoAd).setServerSideVerificationOptions((ServerSideVerificationOptions) options);
        }
    }

    public static void setMediaListener(Object ad, Object listener) {
        if (ToutiaoHelper.flagE() <= 0) {
            ((UnifiedInterstitialAD) ad).setMediaListener((UnifiedInterstitialMediaListener) listener);
        }
    }

    // Decodes a range of the array by XOR-ing every element with the key
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Each char is the element XORed with key and truncated to 16 bits; element 100 with key 7
        // gives 99. The range offset to offset + length - 1 must lie inside data, or
        // ArrayIndexOutOfBoundsException is thrown. A length of 0 returns an empty string without
        // reading data, and a negative length throws NegativeArraySizeException. BuildConfig's
        // three calls read consecutive, non-overlapping ranges of its table.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int getDrawAdEcpm(Object ad) {
        return OnlineApiHelper.flagD() > 0 ? ((KsDrawAd) ad).getECPM() : 0;
    }

    public static int getInteractionType(Object ad) {
        return AdApiBridge.flagF() >= 0 ? ((KsNativeAd) ad).getInteractionType() : 0;
    }

    public static void setVideoPlayListener(Object ad, Object listener) {
        if (OnlineApiHelper.flagD() >= 0) {
            ((KsNativeAd) ad).setVideoPlayListener((KsNativeAd.VideoPlayListener) listener);
        }
    }

    public static void loadSplashScreenAd(Object loadManager, Object scene, Object listener) {
        if (AdApiBridge.flagF() >= 0) {
            ((KsLoadManager) loadManager).loadSplashScreenAd((KsScene) scene, (KsLoadManager.SplashScreenAdListener) listener);
        }
    }

    public static AdSlot.Builder setImageAcceptedSize(Object builder, int width, int height) {
        return AdApiBridge.flagF() >= 0 ? ((AdSlot.Builder) builder).setImageAcceptedSize(width, height) : null;
    }

    public static void printStackTrace(Object exception) {
        // Skipped when flagC() is zero, although every other flagC() wrapper here also runs at
        // zero.
        if (AdSlotBuilderUtil.flagC() > 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static boolean addAll(Object list, Object items) {
        return SdkBridgeUtils.flagG() >= 0 ? ((List) list).addAll((Collection) items) : false;
    }

    public static boolean stringEquals(Object text, Object other) {
        // Gated on flagE() being zero or less, and a null text throws NullPointerException. A null
        // other simply gives false.
        return ToutiaoHelper.flagE() <= 0 ? ((String) text).equals(other) : false;
    }

    public static AdSlot.Builder setSupportDeepLink(Object builder, boolean supported) {
        return AdApiBridge.flagF() > 0 ? ((AdSlot.Builder) builder).setSupportDeepLink(supported) : null;
    }

    // Other names of getSeed(), the gate of this class
    public static int bidSeed() { return getSeed(); }
    public static int callFlag() { return getSeed(); }
    public static int callGuard() { return getSeed(); }
    public static int control5() { return getSeed(); }
    public static int currentState() { return getSeed(); }
    public static int flag() { return getSeed(); }
    public static int getCount() { return getSeed(); }
    public static int getFlag() { return getSeed(); }
    public static int getFlagA() { return getSeed(); }
    public static int getGate() { return getSeed(); }
    public static int getGuardValue() { return getSeed(); }
    public static int getMask() { return getSeed(); }
    public static int getSeedB() { return getSeed(); }
    public static int getState() { return getSeed(); }
    public static int guardValue() { return getSeed(); }
    public static int initToken() { return getSeed(); }
    public static int keyHint() { return getSeed(); }
    public static int level() { return getSeed(); }
    public static int marker() { return getSeed(); }
    public static int nextSeed() { return getSeed(); }
    public static int opaqueGuard() { return getSeed(); }
    public static int probe() { return getSeed(); }
    public static int readFlag() { return getSeed(); }
    public static int seed() { return getSeed(); }
    public static int startSeed() { return getSeed(); }

    // Other names of decodeShorts
    public static String decode(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }

    // Other names of the wrappers above
    public static String codeToMessage(int a) { return stringOf(a); }
    public static String codeToString(int a) { return stringOf(a); }
    public static String describe(int a) { return stringOf(a); }
    public static String describeError(int a) { return stringOf(a); }
    public static String errorCodeName(int a) { return stringOf(a); }
    public static String errorCodeToString(int a) { return stringOf(a); }
    public static String errorMessage(int a) { return stringOf(a); }
    public static String getErrorMessage(int a) { return stringOf(a); }
    public static String intToString(int a) { return stringOf(a); }
    public static String toErrorCode(int a) { return stringOf(a); }
    public static String toErrorMessage(int a) { return stringOf(a); }
    public static String toErrorString(int a) { return stringOf(a); }
    public static String valueOf(int a) { return stringOf(a); }
    public static String getErrorMessage(Object a) { return getMessage(a); }
    public static boolean containsKey(Object a, Object b) { return stringEquals(a, b); }
    public static boolean equalsText(Object a, Object b) { return stringEquals(a, b); }
    public static boolean isEqual(Object a, Object b) { return stringEquals(a, b); }
    public static boolean isSame(Object a, Object b) { return stringEquals(a, b); }
    public static boolean matches(Object a, Object b) { return stringEquals(a, b); }
    public static boolean matchesName(Object a, Object b) { return stringEquals(a, b); }
    public static int errorCode(Object a) { return getErrorCode(a); }
    public static int errorCodeOf(Object a) { return getErrorCode(a); }
    public static String getActionText(Object a) { return getActionDescription(a); }
    public static DisplayMetrics getDisplay(Object a) { return getDisplayMetrics(a); }
    public static DisplayMetrics getSdkInfo(Object a) { return getDisplayMetrics(a); }
    public static int getEcpm(Object a) { return getInterstitialEcpm(a); }
    public static boolean getPersonalAdValue(Object a) { return getCanReadICCID(a); }
    public static int getPrice(Object a) { return getDrawAdEcpm(a); }
    public static int getScreenWidth(Object a) { return getWidthPixels(a); }
    public static int getWidth(Object a) { return getWidthPixels(a); }
    public static int toDp(Object a) { return getWidthPixels(a); }
    public static String buildUserData(Object text, Object target, Object replacement) { return replace(text, target, replacement); }
    public static String getString(Object text, Object target, Object replacement) { return replace(text, target, replacement); }
    public static boolean init(Object a, Object b) { return initSdk(a, b); }
    public static void logError(Object a) { printStackTrace(a); }
    public static JSONObject putField(Object json, Object name, Object value) throws JSONException { return putJson(json, name, value); }
    public static void reportExpress(Object a, Object b) { sendExpressLossNotification(a, b); }
    public static void reportInterstitial(Object a, Object b) { sendInterstitialWinNotification(a, b); }
    public static AdSlot.Builder setBooleanOption(Object a, boolean b) { return setSupportDeepLink(a, b); }
    public static AdSlot.Builder setEnabled(Object a, boolean b) { return setSupportDeepLink(a, b); }
    public static SdkConfig.Builder setDebugMode(Object builder, boolean value) { return setCanReadNearbyWifiList(builder, value); }
    public static AdSlot.Builder setSize(Object builder, int width, int height) { return setImageAcceptedSize(builder, width, height); }
    public static boolean toBoolean(Object a) { return parseBoolean(a); }
    public static KsScene.Builder setPrice(Object builder, int width) { return setSceneWidth(builder, width); }
    public static SdkConfig.Builder setAppName(Object builder, Object appId) { return setAppId(builder, appId); }
}
