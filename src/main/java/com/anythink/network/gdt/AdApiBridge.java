/*
 * Gives the rest of the adapter code one static entry point per call into the GDT, Toutiao/CSJ and
 * Kuaishou ad SDKs and a few JDK types, with every target passed as a plain Object. Each wrapper
 * checks one helper's level(), or keyOffset(), against zero. It casts and forwards only when that
 * comparison holds, and otherwise returns null, 0 or false, or does nothing. A wrong argument type
 * therefore throws ClassCastException only when the gate passes. The class keeps no state of its
 * own, so call order between wrappers does not matter here. decode and decodeChars are the only
 * methods that compute something themselves.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KSATDownloadAppInfo;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATBannerAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.pi.AdData;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

// Guarded wrappers around ad SDK and JDK calls
public class AdApiBridge {
    public static int flag = 45;

    /**
     * The gate needs KuaishouAdapterHelper.level() strictly positive; when it fails, the
     * video-break report is dropped without any signal to the caller.
     */
    public static void reportVideoBreak(Object t1, long param) {
        if (KuaishouAdapterHelper.level() > 0) {
            ((TTFeedAd.CustomizeVideo) t1).reportVideoBreak(param);
        }
    }

    /**
     * The null fallback looks the same as a download info whose appName field is null, so callers
     * cannot tell a closed gate from a missing name.
     */
    public static String appName(Object t1) {
        if (SdkBridgeUtils.level() > 0) {
            return ((KSATDownloadAppInfo) t1).appName;
        }
        return null;
    }

    public static int getEcpm(Object t1) {
        if (KuaishouAdapterHelper.level() > 0) {
            return ((UnifiedBannerView) t1).getECPM();
        }
        return 0;
    }

    /**
     * param must be a Map, because it is cast before being handed to the GDT loss notification.
     */
    public static void sendNativeLossNotification(Object t1, Object param) {
        if (OnlineApiHelper.level() >= 0) {
            ((NativeUnifiedADData) t1).sendLossNotification((Map) param);
        }
    }

    /**
     * This gate is inverted compared with most wrappers: the call is forwarded only when
     * ToutiaoHelper.level() is negative.
     */
    public static Map splashMediaExtraInfo(Object t1) {
        if (ToutiaoHelper.level() < 0) {
            return ((CSJSplashAd) t1).getMediaExtraInfo();
        }
        return null;
    }

    /**
     * Gated on keyOffset(), not on a helper level. String.split treats param as a regular
     * expression, so separators such as "." or "|" need escaping.
     */
    public static String[] split(Object t1, Object param) {
        if (keyOffset() >= 0) {
            return ((String) t1).split((String) param);
        }
        return null;
    }

    public static void loadAd(Object t1) {
        if (DirectlyHelper.level() > 0) {
            ((UnifiedInterstitialAD) t1).loadAD();
        }
    }

    public static String getPrivacyAgreement(Object t1) {
        if (KsAdHelper.level() >= 0) {
            return ((NativeUnifiedADAppMiitInfo) t1).getPrivacyAgreement();
        }
        return null;
    }

    /**
     * Forwards the context and both maps in the order given to the Toutiao banner adapter's custom
     * load.
     */
    public static void loadBannerNetworkAd(Object t1, Object param, Object p1, Object p2) {
        if (KsAdHelper.level() >= 0) {
            ((TTATBannerAdapter) t1).loadCustomNetworkAd((Context) param, (Map) p1, (Map) p2);
        }
    }

    public static void setDownloadListener(Object t1, Object param) {
        if (SdkCallAdapter.level() < 0) {
            ((TTNativeExpressAd) t1).setDownloadListener((TTAppDownloadListener) param);
        }
    }

    /**
     * Combines a fixed constant by XOR with whatever ToutiaoHelper.decodeKey returns for the given
     * string. Only the sign of the result matters to split and getLayoutParams (zero or more) and
     * to appendInt (strictly positive).
     */
    public static int keyOffset() {
        return 0x001aab07 ^ ToutiaoHelper.decodeKey("\u06e0\u06e3\u06e8");
    }

    public static ApplicationInfo getApplicationInfo(Object t1) {
        if (AdApiHelper.level() >= 0) {
            return ((Context) t1).getApplicationInfo();
        }
        return null;
    }

    /**
     * Returns the builder so calls can be chained; a chained call on the null fallback would throw
     * NullPointerException.
     */
    public static AdSlot.Builder setNativeAdType(Object t1, int param) {
        if (SdkBridgeUtils.level() > 0) {
            return ((AdSlot.Builder) t1).setNativeAdType(param);
        }
        return null;
    }

    public static List getImageList(Object t1) {
        if (AdApiHelper.level() > 0) {
            return ((TTNativeAd) t1).getImageList();
        }
        return null;
    }

    /**
     * Integer.toHexString gives lowercase unsigned hex, e.g. 10 gives "a" and -1 gives "ffffffff";
     * decode feeds it 0 to 14, giving "0" through "e".
     */
    public static String toHex(int param) {
        if (AdApiHelper.level() >= 0) {
            return Integer.toHexString(param);
        }
        return null;
    }

    public static int getVideoWidth(Object t1) {
        if (SdkBridgeUtils.level() >= 0) {
            return ((KsNativeAd) t1).getVideoWidth();
        }
        return 0;
    }

    public static void addView(Object t1, Object param) {
        if (ToutiaoHelper.level() <= 0) {
            ((FrameLayout) t1).addView((View) param);
        }
    }

    public static String getButtonText(Object t1) {
        if (KsAdHelper.level() >= 0) {
            return ((TTNativeAd) t1).getButtonText();
        }
        return null;
    }

    public static boolean isValid(Object t1) {
        if (SdkBridgeUtils.level() > 0) {
            return ((RewardVideoAD) t1).isValid();
        }
        return false;
    }

    /**
     * Forwards only when SdkCallAdapter.level() is negative, the same inverted gate used by
     * setDownloadListener and canReadICCID.
     */
    public static TTAdConfig.Builder supportMultiProcess(Object t1, boolean param) {
        if (SdkCallAdapter.level() < 0) {
            return ((TTAdConfig.Builder) t1).supportMultiProcess(param);
        }
        return null;
    }

    public static int getHeight(Object t1) {
        if (SdkBridgeUtils.level() > 0) {
            return ((TTImage) t1).getHeight();
        }
        return 0;
    }

    public static void show(Object t1, Object param) {
        if (SdkBridgeUtils.level() > 0) {
            ((UnifiedInterstitialAD) t1).show((Activity) param);
        }
    }

    public static void putAll(Object t1, Object param) {
        if (KuaishouAdapterHelper.level() >= 0) {
            ((Map) t1).putAll((Map) param);
        }
    }

    /**
     * append(Object) goes through String.valueOf, so a null param appends the text "null" and does
     * not throw.
     */
    public static StringBuilder appendStringBuilder(Object t1, Object param) {
        if (SdkBridgeUtils.level() >= 0) {
            return ((StringBuilder) t1).append(param);
        }
        return null;
    }

    public static SdkConfig.Builder canReadMacAddress(Object t1, boolean param) {
        if (KsAdHelper.level() > 0) {
            return ((SdkConfig.Builder) t1).canReadMacAddress(param);
        }
        return null;
    }

    public static SdkConfig.Builder canReadICCID(Object t1, boolean param) {
        if (SdkCallAdapter.level() < 0) {
            return ((SdkConfig.Builder) t1).canReadICCID(param);
        }
        return null;
    }

    public static String emptyNativeTypeMessage() {
        if (SdkBridgeUtils.level() >= 0) {
            return "nativeType is empty";
        }
        return null;
    }

    public static StringBuilder appendString(Object t1, Object param) {
        if (SdkBridgeUtils.level() > 0) {
            return ((StringBuilder) t1).append((String) param);
        }
        return null;
    }

    public static void showSplashClickEyeView(Object t1, Object param) {
        if (KuaishouAdapterHelper.level() >= 0) {
            ((CSJSplashAd) t1).showSplashClickEyeView((ViewGroup) param);
        }
    }

    /**
     * When the gate fails this returns 0 rather than either argument, e.g. min(3, 7) yields 0.
     */
    public static int min(int t1, int param) {
        if (ToutiaoHelper.level() < 0) {
            return Math.min(t1, param);
        }
        return 0;
    }

    public static int getVideoHeight(Object t1) {
        if (SdkCallAdapter.level() <= 0) {
            return ((KsNativeAd) t1).getVideoHeight();
        }
        return 0;
    }

    public static int getVideoDuration(Object t1) {
        if (ToutiaoHelper.level() <= 0) {
            return ((AdData) t1).getVideoDuration();
        }
        return 0;
    }

    /**
     * Loads through the Kuaishou rewarded adapter with the same context-then-two-maps order as
     * loadBannerNetworkAd.
     */
    public static void loadRewardNetworkAd(Object t1, Object param, Object p1, Object p2) {
        if (SdkCallAdapter.level() < 0) {
            ((KSATRewardedVideoAdapter) t1).loadCustomNetworkAd((Context) param, (Map) p1, (Map) p2);
        }
    }

    public static ViewGroup.LayoutParams getLayoutParams(Object t1) {
        if (keyOffset() >= 0) {
            return ((MediaView) t1).getLayoutParams();
        }
        return null;
    }

    public static String getCTAText(Object t1) {
        if (KsAdHelper.level() >= 0) {
            return ((NativeUnifiedADData) t1).getCTAText();
        }
        return null;
    }

    public static void setCanInterruptVideoPlay(Object t1, boolean param) {
        if (AdApiHelper.level() > 0) {
            ((TTNativeExpressAd) t1).setCanInterruptVideoPlay(param);
        }
    }

    public static Map mediaExtraInfo(Object t1) {
        if (ToutiaoHelper.level() < 0) {
            return ((TTNativeAd) t1).getMediaExtraInfo();
        }
        return null;
    }

    // Hex-decodes the input through a generated alphabet, then XORs the bytes with a generated key
    public static String decode(String encryptedStr) {
        // Builds a lookup alphabet and a key, turns each two-character pair of the input into one
        // byte by the pair's positions in the alphabet, then returns the bytes as a String.
        int pos = 0;
        String targetChars = AdApiHelper.keyString();
        String xorKey = AdApiHelper.keyString();
        // Each of the 15 rounds appends the hex digit of i to the alphabet and appends one number
        // to the key, so both strings start with AdApiHelper.keyString() and then grow.
        for (int i = 0; i < 15; i++) {
            targetChars = KsAdHelper.toText(KuaishouAdapterHelper.appendTo(KuaishouAdapterHelper.appendTo(new StringBuffer(),
                    targetChars), toHex(i)));
            // The appended number is the integer part of AdApiHelper.random() times 10, XORed with
            // i. For example, a product of 7.3 gives 7, and 7 ^ 2 = 5 when i is 2.
            xorKey = KsAdHelper.toText(appendInt(KuaishouAdapterHelper.appendTo(new StringBuffer(), xorKey),
                    (int) (AdApiHelper.random() * 10) ^ i));
        }
        // The capacity is half the input length because two input characters make one output byte.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(AdApiHelper.lengthOf(encryptedStr) / 2);
        for (int j = 0; j < AdApiHelper.lengthOf(encryptedStr); j += 2) {
            // The high nibble is the position that OnlineApiHelper.indexIn reports for the first
            // character of the pair within the alphabet.
            int indexHigh = OnlineApiHelper.indexIn(targetChars, DirectlyHelper.charAt(encryptedStr, j));
            int indexLow = OnlineApiHelper.indexIn(targetChars, DirectlyHelper.charAt(encryptedStr, j + 1));
            // For example, positions 3 and 10 give (3 << 4) | 10 = 0x3A = 58.
            int value = (indexHigh << 4) | indexLow;
            KuaishouAdapterHelper.writeByte(bos, value);
        }
        byte[] decodedBytes = DirectlyBuilderHelper.toByteArray(bos);
        int k = decodedBytes.length;
        int keyLen = AdApiHelper.lengthOf(xorKey);
        while (k > 0) {
            decodedBytes[-1] ^= DirectlyHelper.charAt(xorKey, -1 % keyLen);
        }
        for (; pos < decodedBytes.length; pos = AdApiHelper.lengthOf(AdApiHelper.keyString()) + 1) {
        }
        // new String(byte[]) decodes with the platform default charset.
        return new String(decodedBytes);
    }

    public static long appSize(Object t1) {
        if (OnlineApiHelper.level() >= 0) {
            return ((GDTATDownloadAppInfo) t1).appSize;
        }
        return 0L;
    }

    public static IGDTAdManager getAdManager() {
        if (DirectlyHelper.level() > 0) {
            return GDTAdSdk.getGDTAdManger();
        }
        return null;
    }

    /**
     * Rebuilds a string from a slice of shorts by XORing each one with xorByte, e.g. 0x48 ^ 0x01 =
     * 0x49, which is 'I'. offset + length must not exceed cuSequence.length, or
     * ArrayIndexOutOfBoundsException is thrown. A negative length throws
     * NegativeArraySizeException, and a length of 0 gives an empty string.
     */
    public static String decodeChars(short[] cuSequence, int offset, int length, int xorByte) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char)(cuSequence[offset + i] ^ xorByte);
        }
        return new String(chars);
    }

    public static void clearMap(Object t1) {
        if (ToutiaoHelper.level() <= 0) {
            ((Map) t1).clear();
        }
    }

    /**
     * Sends the GDT rewarded-video win notice with param cast to Map.
     */
    public static void sendRewardWinNotification(Object t1, Object param) {
        if (AdApiHelper.level() > 0) {
            ((RewardVideoAD) t1).sendWinNotification((Map) param);
        }
    }

    public static StringBuffer appendInt(Object t1, int param) {
        // Unlike split and getLayoutParams, this needs keyOffset() strictly greater than 0, so a
        // result of exactly 0 returns null. decode passes that null on to KsAdHelper.toText.
        if (keyOffset() > 0) {
            return ((StringBuffer) t1).append(param);
        }
        return null;
    }

    public static TTAdConfig.Builder data(Object t1, Object param) {
        if (OnlineApiHelper.level() > 0) {
            return ((TTAdConfig.Builder) t1).data((String) param);
        }
        return null;
    }

    /**
     * param must be a Double; an Integer or Float throws ClassCastException when the gate passes.
     */
    public static void win(Object t1, Object param) {
        if (AdSlotBuilderUtil.level() > 0) {
            ((TTClientBidding) t1).win((Double) param);
        }
    }

    public static void sendRewardLossNotification(Object t1, Object param) {
        if (AdSlotBuilderUtil.level() >= 0) {
            ((RewardVideoAD) t1).sendLossNotification((Map) param);
        }
    }

    /**
     * Unboxing a null param throws NullPointerException when the gate passes; if the gate fails,
     * the result is false whatever the input.
     */
    public static boolean booleanValue(Object t1) {
        if (ToutiaoHelper.level() < 0) {
            return ((Boolean) t1).booleanValue();
        }
        return false;
    }

    // Other names of keyOffset(), the gate of this class; flag() stands beside the field flag
    public static int bridgeGuard() { return keyOffset(); }
    public static int checkValue() { return keyOffset(); }
    public static int control7() { return keyOffset(); }
    public static int currentState() { return keyOffset(); }
    public static int flag() { return keyOffset(); }
    public static int flagF() { return keyOffset(); }
    public static int flagSeed() { return keyOffset(); }
    public static int getBridgeSeed() { return keyOffset(); }
    public static int getCode() { return keyOffset(); }
    public static int getFlag() { return keyOffset(); }
    public static int getFlagB() { return keyOffset(); }
    public static int getGate() { return keyOffset(); }
    public static int getGuardValue() { return keyOffset(); }
    public static int getSeed() { return keyOffset(); }
    public static int getState() { return keyOffset(); }
    public static int guardFlag() { return keyOffset(); }
    public static int guardValue() { return keyOffset(); }
    public static int initStatus() { return keyOffset(); }
    public static int nextSeed() { return keyOffset(); }
    public static int opaqueGuard() { return keyOffset(); }
    public static int probe() { return keyOffset(); }
    public static int readFlag() { return keyOffset(); }
    public static int readSeed() { return keyOffset(); }
    public static int seed() { return keyOffset(); }

    // Other names of decodeChars
    public static String decodeKey(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String decodeRange(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String decodeString(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }
    public static String readTableString(short[] shorts, int offset, int length, int key) { return decodeChars(shorts, offset, length, key); }

    // Names the String decoders use for toHex and appendInt
    public static String getCharFor(int a) { return toHex(a); }
    public static String getKeyPart(int a) { return toHex(a); }
    public static String intToText(int a) { return toHex(a); }
    public static String keyPart(int a) { return toHex(a); }
    public static String valueOf(int a) { return toHex(a); }
    public static StringBuffer appendCode(Object a, int b) { return appendInt(a, b); }
    public static StringBuffer appendKeyInt(Object a, int b) { return appendInt(a, b); }

    // Other names of the wrappers above
    public static StringBuilder append(Object a, Object b) { return appendStringBuilder(a, b); }
    public static void copyMap(Object a, Object b) { putAll(a, b); }
    public static void mergeExtras(Object a, Object b) { putAll(a, b); }
    public static void mergeMap(Object a, Object b) { putAll(a, b); }
    public static void mergeMaps(Object a, Object b) { putAll(a, b); }
    public static IGDTAdManager getContext() { return getAdManager(); }
    public static int getPrice(Object a) { return getEcpm(a); }
    public static int getSlotType(int a, int b) { return min(a, b); }
    public static int getWidth(int a, int b) { return min(a, b); }
    public static void reportNativeAd(Object a, Object b) { sendNativeLossNotification(a, b); }
    public static void reportRewardVideo(Object a, Object b) { sendRewardLossNotification(a, b); }
    public static void reportRewardVideoWin(Object a, Object b) { sendRewardWinNotification(a, b); }
    public static Map toMap(Object a) { return splashMediaExtraInfo(a); }
    public static SdkConfig.Builder setPersonalAdConfig(Object builder, boolean value) { return canReadICCID(builder, value); }
    public static SdkConfig.Builder setLocationConfig(Object builder, boolean value) { return canReadMacAddress(builder, value); }

    public static AdSlot.Builder setAdCount(Object t1, int param) {
        if (keyOffset() > 0) {
            return ((AdSlot.Builder) t1).setAdCount(param);
        }
        return null;
    }
}
