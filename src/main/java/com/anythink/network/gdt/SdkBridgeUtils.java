/*
 * Forwards calls to ad SDK objects from the com.qq.e, com.bytedance and com.kwad packages, and to
 * a few JDK, Android and org.json types. Each static method takes untyped Object arguments, casts
 * them to the SDK type and calls one member. Before that, it reads an integer from some helper's
 * getGate method or from getBaseGate. It goes ahead only when that value lies on one side of zero;
 * otherwise it returns null, 0, 0L or false, or does nothing. decodeString turns a string of
 * character pairs into text, using an alphabet and a key built from AdApiHelper chunks;
 * decodeChars and encodedChars supply the short strings it starts from.
 */
package com.anythink.network.gdt;

import android.os.Handler;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KSATDownloadAppInfo;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATCustomAdSlotBuilder;
import com.anythink.network.toutiao.TTATDownloadAppInfo;
import com.anythink.network.toutiao.TTATNativeExpressHandler;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridgeUtils {

    /**
     * Two shorts that decodeString reads one at a time through getEncodedShorts and decodeChars,
     * each XORed with its own key to give a one-character string.
     */
    private static final short[] encodedChars = {2538, 1552};

    public static boolean enabled;

    /**
     * The casts sit inside the gated branch, so a target of the wrong runtime type throws
     * ClassCastException only when the gate lets the call through; otherwise the mismatch passes
     * silently.
     */
    public static void sendSplashLoss(Object target, Object arg1) {
        if (getBaseGate() >= 0) {
            ((SplashAD) target).sendLossNotification((Map) arg1);
        }
    }

    public static NativeUnifiedADAppMiitInfo getAppMiitInfo(Object target) {
        // The direction and strictness of the gate test differ from method to method. Here a gate
        // of exactly 0 also returns null, so any edit must keep each comparison exactly as
        // written.
        if (AdApiHelper.getGate() <= 0) {
            return null;
        }
        return ((NativeUnifiedADData) target).getAppMiitInfo();
    }

    /**
     * A false result cannot tell a call skipped by the gate from a Handler.post that failed to
     * enqueue the Runnable.
     */
    public static boolean postRunnable(Object target, Object arg1) {
        if (ToutiaoHelper.getGate() >= 0) {
            return false;
        }
        return ((Handler) target).post((Runnable) arg1);
    }

    public static void showInterstitial(Object target) {
        if (OnlineApiHelper.getGate() >= 0) {
            ((UnifiedInterstitialAD) target).show();
        }
    }

    /**
     * Once getBaseGate is positive, org.json throws JSONException when the key is absent or its
     * value is not an array; at zero or below this returns null without touching the object.
     */
    public static JSONArray getJsonArray(Object target, Object arg1) throws JSONException {
        if (getBaseGate() <= 0) {
            return null;
        }
        return ((JSONObject) target).getJSONArray((String) arg1);
    }

    public static void setInterstitialRewardListener(Object target, Object arg1) {
        if (KuaishouAdapterHelper.getGate() > 0) {
            ((UnifiedInterstitialAD) target).setRewardListener((ADRewardListener) arg1);
        }
    }

    public static void loadExpressAd(Object target, int arg1, Object arg2) {
        if (OnlineApiHelper.getGate() > 0) {
            ((NativeExpressAD) target).loadAD(arg1, (LoadAdParams) arg2);
        }
    }

    public static boolean isInterstitialValid(Object target) {
        if (ToutiaoHelper.getGate() >= 0) {
            return false;
        }
        return ((UnifiedInterstitialAD) target).isValid();
    }

    public static void reportVideoStartError(Object target, int arg1, int arg2) {
        if (getBaseGate() >= 0) {
            ((TTFeedAd.CustomizeVideo) target).reportVideoStartError(arg1, arg2);
        }
    }

    /**
     * The null result is ambiguous: the gate skipped the call, the key had no previous mapping, or
     * it was previously mapped to null.
     */
    public static Object putMapValue(Object target, Object arg1, Object arg2) {
        if (getBaseGate() < 0) {
            return null;
        }
        return ((Map) target).put(arg1, arg2);
    }

    /**
     * Only a strictly positive getBaseGate lets the bid value through; at zero nothing is set,
     * although several other methods here do run at zero.
     */
    public static void setDrawBidEcpm(Object target, int arg1) {
        if (getBaseGate() > 0) {
            ((KsDrawAd) target).setBidEcpm(arg1);
        }
    }

    public static String getDesc(Object target) {
        if (SdkCallAdapter.getGate() >= 0) {
            return null;
        }
        return ((NativeUnifiedADData) target).getDesc();
    }

    public static void reportExposureFailed(Object target, int arg1, Object arg2) {
        if (DirectlyHelper.getGate() >= 0) {
            ((KsNativeAd) target).reportAdExposureFailed(arg1, (AdExposureFailedReason) arg2);
        }
    }

    /**
     * A gated call returns 0, which callers cannot distinguish from an image whose real height is
     * 0.
     */
    public static int getImageHeight(Object target) {
        if (AdSlotBuilderUtil.getGate() <= 0) {
            return 0;
        }
        return ((KsImage) target).getHeight();
    }

    /**
     * Recomputed on every call by XORing a fixed constant with ToutiaoHelper.hashOf of a fixed
     * string, so the sign tested by the forwarders that use it depends entirely on that hash.
     */
    public static int getBaseGate() {
        return 0x1ac234 ^ ToutiaoHelper.hashOf("\u06e6\u06e7\u06df");
    }

    /**
     * arg1 must be a Double or null, and arg2 and arg3 Strings; a primitive double passed in is
     * boxed on the way in.
     */
    public static void lossBidding(Object target, Object arg1, Object arg2, Object arg3) {
        if (KsAdHelper.getGate() >= 0) {
            ((TTClientBidding) target).loss((Double) arg1, (String) arg2, (String) arg3);
        }
    }

    public static TTAdConfig buildAdConfig(Object target) {
        if (AdApiHelper.getGate() <= 0) {
            return null;
        }
        return ((TTAdConfig.Builder) target).build();
    }

    // Hex-decodes the input and XORs its leading bytes with a generated key.
    public static String decodeString(String input) {
        // chunk0 becomes the digit alphabet: the next AdApiHelper chunk followed by the 15
        // characters AdApiBridge.getCharFor yields for i from 0 to 14.
        String chunk0 = AdApiHelper.readNextChunk();
        String chunk1 = AdApiHelper.readNextChunk();
        for (int i = 0; i < 15; i++) {
            chunk0 = KsAdHelper.toText(KuaishouAdapterHelper.append(KuaishouAdapterHelper.append(new StringBuffer(),
                    chunk0), AdApiBridge.getCharFor(i)));
            // chunk1 becomes the XOR key: the next chunk followed by the decimal text of
            // (int)(getScale() * 10) ^ i for each i; a scale of 1.25 gives 12, and i = 3 appends
            // "15" because 12 ^ 3 = 15.
            chunk1 = KsAdHelper.toText(AdApiBridge.appendInt(KuaishouAdapterHelper.append(new StringBuffer(),
                    chunk1), (int) (AdApiHelper.getScale() * 10) ^ i));
        }
        // Each pair of input characters makes one byte, so the buffer is sized to half the input
        // length.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(AdApiHelper.lengthOf(input) / 2);
        for (int i = 0; i < AdApiHelper.lengthOf(input); i += 2) {
            // The first character's position in chunk0 becomes the high nibble and the second's
            // the low nibble, so positions 3 and 10 give 0x3A; the input is read two characters at
            // a time and is taken to have even length.
            KuaishouAdapterHelper.writeByte(bos,
                    OnlineApiHelper.findIndex(chunk0, DirectlyHelper.charAt(input, i)) << 4
                    | OnlineApiHelper.findIndex(chunk0, DirectlyHelper.charAt(input, i + 1)));
        }
        byte[] bytes = DirectlyBuilderHelper.toByteArray(bos);
        String token = ToutiaoHelper.decodeChars(getEncodedShorts(), 0, 1, 2443);
        while (AdApiHelper.lengthOf(token) > 0) {
            token = AdApiHelper.readNextChunk();
            if (AdApiHelper.lengthOf(token) == 0) {
                token = decodeChars(getEncodedShorts(), 1, 1, 1649);
            }
        }
        int tokenLen = AdApiHelper.lengthOf(token);
        int keyLen = AdApiHelper.lengthOf(chunk1);
        // Only the first tokenLen bytes are XORed, each with the chunk1 character at i % keyLen,
        // so the key repeats; this needs keyLen above zero and tokenLen no larger than
        // bytes.length.
        for (int i = 0; i < tokenLen; i++) {
            bytes[i] = (byte) (bytes[i] ^ DirectlyHelper.charAt(chunk1, i % keyLen));
        }
        int offset = 0;
        while (offset < bytes.length) {
            offset = AdApiHelper.lengthOf(AdApiHelper.readNextChunk()) + 1;
        }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    /**
     * Returns the builder for chaining only when the AdApiBridge gate is positive, so a chained
     * call on the result must handle null.
     */
    public static AdSlot.Builder setOrientation(Object target, int arg1) {
        if (AdApiBridge.getGate() <= 0) {
            return null;
        }
        return ((AdSlot.Builder) target).setOrientation(arg1);
    }

    public static String getKsPermissionLink(Object target) {
        if (OnlineApiHelper.getGate() < 0) {
            return null;
        }
        return ((KSATDownloadAppInfo) target).apppermissionLink;
    }

    public static void sendNativeWin(Object target, Object arg1) {
        if (getBaseGate() >= 0) {
            ((NativeUnifiedADData) target).sendWinNotification((Map) arg1);
        }
    }

    /**
     * Hands back the shared array itself, not a copy, so writing into it changes what later
     * decodeString calls read. When the AdSlotBuilderUtil gate is zero or below, it returns null
     * instead.
     */
    public static short[] getEncodedShorts() {
        if (AdSlotBuilderUtil.getGate() <= 0) {
            return null;
        }
        return encodedChars;
    }

    public static void zoomOutFinish(Object target) {
        if (AdApiBridge.getGate() > 0) {
            ((SplashAD) target).zoomOutAnimationFinish();
        }
    }

    public static String getAppName(Object target) {
        if (AdApiHelper.getGate() < 0) {
            return null;
        }
        return ((TTATDownloadAppInfo) target).appName;
    }

    public static void loadNativeAd(Object target, Object arg1, Object arg2) {
        if (KsAdHelper.getGate() > 0) {
            ((KsLoadManager) target).loadNativeAd((KsScene) arg1, (KsLoadManager.NativeAdListener) arg2);
        }
    }

    /**
     * A gated call returns 0L, which is indistinguishable from an app size of zero.
     */
    public static long getAppSize(Object target) {
        if (AdApiBridge.getGate() <= 0) {
            return 0L;
        }
        return ((TTATDownloadAppInfo) target).appSize;
    }

    public static AdSlot.Builder setPrimeRit(Object target, Object arg1) {
        if (AdSlotBuilderUtil.getGate() < 0) {
            return null;
        }
        return ((TTATCustomAdSlotBuilder) target).setPrimeRit((String) arg1);
    }

    public static String getAppPrivacyLink(Object target) {
        if (ToutiaoHelper.getGate() >= 0) {
            return null;
        }
        return ((TTATDownloadAppInfo) target).appPrivacyLink;
    }

    /**
     * This fires when the ToutiaoHelper gate is zero or below, while sendSplashLoss uses
     * getBaseGate, so win and loss reports for the same SplashAD depend on different gates.
     */
    public static void sendSplashWin(Object target, Object arg1) {
        if (ToutiaoHelper.getGate() <= 0) {
            ((SplashAD) target).sendWinNotification((Map) arg1);
        }
    }

    public static String getPublisher(Object target) {
        if (KsAdHelper.getGate() <= 0) {
            return null;
        }
        return ((KSATDownloadAppInfo) target).publisher;
    }

    public static void loadBannerAd(Object target, Object arg1, Object arg2) {
        if (KuaishouAdapterHelper.getGate() > 0) {
            ((TTAdNative) target).loadBannerExpressAd((AdSlot) arg1, (TTAdNative.NativeExpressAdListener) arg2);
        }
    }

    public static void setSplashDownloadListener(Object target, Object arg1) {
        if (AdSlotBuilderUtil.getGate() > 0) {
            ((CSJSplashAd) target).setDownloadListener((TTAppDownloadListener) arg1);
        }
    }

    public static VideoOption buildVideoOption(Object target) {
        if (KsAdHelper.getGate() < 0) {
            return null;
        }
        return ((VideoOption.Builder) target).build();
    }

    /**
     * Runs when the ToutiaoHelper gate is zero or below, the opposite sense from setDrawBidEcpm,
     * which needs getBaseGate above zero.
     */
    public static void setFullScreenBidEcpm(Object target, int arg1) {
        if (ToutiaoHelper.getGate() <= 0) {
            ((KsFullScreenVideoAd) target).setBidEcpm(arg1);
        }
    }

    public static void setAdInteractionListener(Object target, Object arg1) {
        if (DirectlyHelper.getGate() >= 0) {
            ((KsDrawAd) target).setAdInteractionListener((KsDrawAd.AdInteractionListener) arg1);
        }
    }

    /**
     * Returns the map's own entry view, so changes to the map show through it; a gated call
     * returns null rather than an empty set.
     */
    public static Set getMapEntries(Object target) {
        if (AdApiBridge.getGate() <= 0) {
            return null;
        }
        return ((Map) target).entrySet();
    }

    public static int getAppCommentNum(Object target) {
        if (ToutiaoHelper.getGate() >= 0) {
            return 0;
        }
        return ((TTNativeAd) target).getAppCommentNum();
    }

    public static void onRenderFail(Object target, Object arg1, int arg2) {
        if (KuaishouAdapterHelper.getGate() > 0) {
            ((TTATNativeExpressHandler.RenderCallback) target).onRenderFail((String) arg1, arg2);
        }
    }

    /**
     * Only a strictly negative SdkCallAdapter gate installs the listener.
     */
    public static void setKsDownloadListener(Object target, Object arg1) {
        if (SdkCallAdapter.getGate() < 0) {
            ((KsNativeAd) target).setDownloadListener((KsAppDownloadListener) arg1);
        }
    }

    /**
     * Takes no target and calls the static GlobalSetting method, so it affects the SDK setting
     * itself rather than one ad object.
     */
    public static void setAgreePrivacy(boolean arg1) {
        if (getBaseGate() >= 0) {
            GlobalSetting.setAgreePrivacyStrategy(arg1);
        }
    }

    public static void loadNativeData(Object target, int arg1, Object arg2) {
        if (DirectlyHelper.getGate() > 0) {
            ((NativeUnifiedAD) target).loadData(arg1, (LoadAdParams) arg2);
        }
    }

    public static KsScene.Builder setBidResponse(Object target, Object arg1) {
        if (KsAdHelper.getGate() <= 0) {
            return null;
        }
        return ((KsScene.Builder) target).setBidResponseV2((String) arg1);
    }

    public static String getMiitAppName(Object target) {
        if (SdkCallAdapter.getGate() >= 0) {
            return null;
        }
        return ((NativeUnifiedADAppMiitInfo) target).getAppName();
    }

    /**
     * XORs each short in src from offset to offset + _len - 1 with key and keeps the low 16 bits
     * as a char; for example 0x0043 ^ 0x0002 gives 0x0041, 'A'. A negative short is sign-extended
     * before the XOR, but the cast drops the extra bits. offset + _len must not exceed src.length.
     */
    public static String decodeChars(short[] src, int offset, int _len, int key) {
        char[] data = new char[_len];
        for (int j = 0; j < _len; j++) {
            data[j] = (char) (src[offset + j] ^ key);
        }
        return new String(data);
    }

    public static String getNetworkVersion(Object target) {
        if (DirectlyHelper.getGate() < 0) {
            return null;
        }
        return ((GDTATInitManager) target).getNetworkVersion();
    }

    /**
     * Returns 0 when gated, which callers cannot tell apart from a genuine interaction type of 0.
     */
    public static int getInteractionType(Object target) {
        if (DirectlyHelper.getGate() <= 0) {
            return 0;
        }
        return ((TTNativeExpressAd) target).getInteractionType();
    }

    public static String getNativeDescription(Object target) {
        if (KuaishouAdapterHelper.getGate() < 0) {
            return null;
        }
        return ((TTNativeAd) target).getDescription();
    }

    /**
     * Returns the builder only when the ToutiaoHelper gate is zero or below; a positive gate
     * yields null, so the result must be checked before chaining.
     */
    public static KsVideoPlayConfig.Builder videoSoundEnable(Object target, boolean arg1) {
        if (ToutiaoHelper.getGate() > 0) {
            return null;
        }
        return ((KsVideoPlayConfig.Builder) target).videoSoundEnable(arg1);
    }

    public static TTAdConfig.Builder setTitleBarTheme(Object target, int arg1) {
        if (KuaishouAdapterHelper.getGate() < 0) {
            return null;
        }
        return ((TTAdConfig.Builder) target).titleBarTheme(arg1);
    }

    /**
     * Reads the appName field directly, with no getter; a gated call returns null, the same as an
     * unset name.
     */
    public static String getAppNameGdt(Object target) {
        if (getBaseGate() <= 0) {
            return null;
        }
        return ((GDTATDownloadAppInfo) target).appName;
    }

    public static void reportAutoStart(Object target) {
        if (DirectlyHelper.getGate() > 0) {
            ((TTFeedAd.CustomizeVideo) target).reportVideoAutoStart();
        }
    }

    /**
     * arg1 must be a KsScene; the token comes from the load manager only when the AdApiHelper gate
     * is zero or above.
     */
    public static String getBidToken(Object target, Object arg1) {
        if (AdApiHelper.getGate() < 0) {
            return null;
        }
        return ((KsLoadManager) target).getBidRequestTokenV2((KsScene) arg1);
    }

    /**
     * The refresh value goes to the banner only when the AdApiHelper gate is strictly positive;
     * otherwise the banner keeps its current refresh setting.
     */
    public static void setBannerRefresh(Object target, int arg1) {
        if (AdApiHelper.getGate() > 0) {
            ((UnifiedBannerView) target).setRefresh(arg1);
        }
    }

    // Other names of getBaseGate(), the gate of this class
    public static int adapterFlag() { return getBaseGate(); }
    public static int checkValue() { return getBaseGate(); }
    public static int control10() { return getBaseGate(); }
    public static int currentState() { return getBaseGate(); }
    public static int flag() { return getBaseGate(); }
    public static int flagG() { return getBaseGate(); }
    public static int getBridgeFlag() { return getBaseGate(); }
    public static int getFlag() { return getBaseGate(); }
    public static int getFlagI() { return getBaseGate(); }
    public static int getFlagValue() { return getBaseGate(); }
    public static int getGuardValue() { return getBaseGate(); }
    public static int getSeed() { return getBaseGate(); }
    public static int getSeedF() { return getBaseGate(); }
    public static int getState() { return getBaseGate(); }
    public static int guardValue() { return getBaseGate(); }
    public static int initLevel() { return getBaseGate(); }
    public static int level() { return getBaseGate(); }
    public static int nextSeed() { return getBaseGate(); }
    public static int opaqueGuard() { return getBaseGate(); }
    public static int readFlag() { return getBaseGate(); }
    public static int readSeed() { return getBaseGate(); }
    public static int sdkGuard() { return getBaseGate(); }
    public static int seed() { return getBaseGate(); }

    // Other names of decodeChars; this decodeString stands beside the one-argument decodeString
    public static String decode(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String decodeString(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String readString(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String readTableString(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }

    // Other names of the wrappers above
    public static AdSlot.Builder applyString(Object a, Object b) { return setPrimeRit(a, b); }
    public static String buildRequestId(Object a, Object b) { return getBidToken(a, b); }
    public static void loadBannerExpressAd(Object target, Object arg1, Object arg2) { loadBannerAd(target, arg1, arg2); }
    public static Object putValue(Object target, Object arg1, Object arg2) { return putMapValue(target, arg1, arg2); }
    public static void reportNativeUnifiedWin(Object a, Object b) { sendNativeWin(a, b); }
    public static void reportSplashLoss(Object a, Object b) { sendSplashLoss(a, b); }
    public static void reportSplashWin(Object a, Object b) { sendSplashWin(a, b); }
    public static AdSlot.Builder setIntOption(Object a, int b) { return setOrientation(a, b); }
    public static AdSlot.Builder setSlotIndex(Object a, int b) { return setOrientation(a, b); }

    public static void setAdCallback(Object target, Object arg1) {
        if (getBaseGate() > 0) {
            ((KsNativeAd) target).setDislikeInfoCallback((KsNativeAd.DislikeInfoCallback) arg1);
        }
    }
}
