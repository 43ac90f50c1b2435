/*
 * Wraps single calls into the Tencent GDT, Bytedance and Kuaishou ad SDKs, and into mediation
 * adapters, behind static methods that take plain Object arguments and cast them before the call.
 * Each wrapper first tests an integer from another helper class, or getKeyMask(). It makes the
 * call only when that test passes; otherwise it does nothing or returns null, false, 0 or 0L. Two
 * string helpers sit beside the wrappers. decodeShorts XORs a short array into text, and
 * decryptHex turns a pair-encoded string into bytes using a lookup alphabet and a repeating XOR
 * key. The only shared state is the constant table reached through getEncodedShorts.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.adx.AdxATInitManager;
import com.anythink.network.adx.AdxBidRequestInfo;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.ks.KSATAdapter;
import com.anythink.network.ks.KSATDownloadAppInfo;
import com.anythink.network.ks.KSBidRequestInfo;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATAdapter;
import com.anythink.network.toutiao.TTATDownloadAppInfo;
import com.anythink.network.toutiao.TTATNativeAd;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATSplashAdapter;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no instance is needed; since each wrapper casts its arguments,
 * passing the wrong type raises ClassCastException here rather than in the SDK.
 */
public class AdApiHelper {
    public static boolean enabled;
    /**
     * Read only through getEncodedShorts; decryptHex decodes element 0 and element 1 from it, each
     * with its own XOR key.
     */
    private static final short[] encodedShorts = {1365, 593};

    /**
     * Checks validity only when getFlagA() is strictly negative; any other value returns false
     * without touching info.
     */
    public static boolean isBidValid(Object info) {
        return SdkCallAdapter.getFlagA() < 0 ? ((KSBidRequestInfo) info).isValid() : false;
    }

    /**
     * Callers must handle null here, returned whenever getFlagB() is negative.
     */
    public static String getEmptyListMessage() {
        return AdApiBridge.getFlagB() >= 0 ? "Ad list is empty." : null;
    }

    /**
     * When getFlagC() is negative no load starts and no error is raised, so a skipped load is
     * silent to the caller.
     */
    public static void loadTtCustomAd(Object adapter, Object context, Object serverExtras, Object localExtras) {
        if (AdSlotBuilderUtil.getFlagC() >= 0) {
            ((TTATAdapter) adapter).loadCustomNetworkAd((Context) context, (Map) serverExtras, (Map) localExtras);
        }
    }

    /**
     * Shares the getFlagD() <= 0 test with loadKsCustomAd and getMutedKey, so these act together
     * or not at all.
     */
    public static void printError(Object throwable) {
        if (ToutiaoHelper.getFlagD() <= 0) {
            ((Throwable) throwable).printStackTrace();
        }
    }

    /**
     * Uses a strict > 0 test, unlike getEmptyListMessage's >= 0, so at a flag of exactly zero this
     * returns null while that one returns its message.
     */
    public static String getExtraDataKey() {
        return AdApiBridge.getFlagB() > 0 ? "extraData" : null;
    }

    /**
     * Null comes back both when the gate fails and when the SDK has no extras, so callers must
     * null-check before reading entries.
     */
    public static Map getMediaExtra(Object ad) {
        return DirectlyHelper.getFlagE() >= 0 ? ((TTNativeExpressAd) ad).getMediaExtraInfo() : null;
    }

    public static void loadKsCustomAd(Object adapter, Object context, Object serverExtras, Object localExtras) {
        if (ToutiaoHelper.getFlagD() <= 0) {
            ((KSATAdapter) adapter).loadCustomNetworkAd((Context) context, (Map) serverExtras, (Map) localExtras);
        }
    }

    /**
     * The test is strict < 0, so at getFlagD() == 0 printError runs but these layout params are
     * not applied.
     */
    public static void setMediaLayoutParams(Object view, Object params) {
        if (ToutiaoHelper.getFlagD() < 0) {
            ((MediaView) view).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    /**
     * Returns 0 when getFlagG() is not positive, which makes every loop in decryptHex bounded by
     * this length run zero times.
     */
    public static int lengthOf(Object text) {
        return KuaishouAdapterHelper.getFlagG() > 0 ? ((String) text).length() : 0;
    }

    public static boolean mapContainsKey(Object map, Object key) {
        return KsAdHelper.getFlagF() > 0 ? ((Map) map).containsKey(key) : false;
    }

    /**
     * When getFlagH() is not positive the AtomicBoolean keeps its previous value.
     */
    public static void setAtomicFlag(Object flag, boolean value) {
        if (OnlineApiHelper.getFlagH() > 0) {
            ((AtomicBoolean) flag).set(value);
        }
    }

    public static void fetchSplashOnly(Object splash) {
        if (KsAdHelper.getFlagF() > 0) {
            ((SplashAD) splash).fetchAdOnly();
        }
    }

    /**
     * Layout params must be FrameLayout.LayoutParams and both view collections must be Lists, or
     * the cast fails before binding.
     */
    public static void bindNativeAd(Object ad, Object context, Object container, Object layoutParams, Object clickViews, Object otherViews) {
        if (AdSlotBuilderUtil.getFlagC() > 0) {
            ((NativeUnifiedADData) ad).bindAdToView((Context) context, (NativeAdContainer) container, (FrameLayout.LayoutParams) layoutParams, (List) clickViews, (List) otherViews);
        }
    }

    /**
     * Recomputed on every call from a fixed constant XORed with ToutiaoHelper.decodeKey's result;
     * setVideoOption and getTtTitle need it >= 0, while setPersonalized and removeKey need it > 0.
     */
    public static int getKeyMask() {
        return 0x1ac8a8 ^ ToutiaoHelper.decodeKey("\u06e8\u06e0\u06df");
    }

    public static void loadExpressAd(Object ad, int count) {
        if (AdApiBridge.getFlagB() >= 0) {
            ((NativeExpressAD) ad).loadAD(count);
        }
    }

    /**
     * Returns the same JSONObject that put returns, or null when gated; JSONException from put,
     * for example on a NaN or infinite value, propagates.
     */
    public static JSONObject putDouble(Object json, Object key, double value) throws JSONException {
        return ToutiaoHelper.getFlagD() < 0 ? ((JSONObject) json).put((String) key, value) : null;
    }

    public static void loadSplashCustomAd(Object adapter, Object context, Object serverExtras, Object localExtras) {
        if (AdApiBridge.getFlagB() > 0) {
            ((TTATSplashAdapter) adapter).loadCustomNetworkAd((Context) context, (Map) serverExtras, (Map) localExtras);
        }
    }

    /**
     * Yields a value in [0, 1) or exactly 0.0; decryptHex scales it by 10 and truncates, giving 0
     * to 9.
     */
    public static double randomValue() {
        return OnlineApiHelper.getFlagH() > 0 ? Math.random() : 0.0;
    }

    /**
     * A gated call returns 0, which cannot be told apart from a real zero ECPM.
     */
    public static int getEcpm(Object ad) {
        return SdkCallAdapter.getFlagA() <= 0 ? ((NativeExpressADView) ad).getECPM() : 0;
    }

    /**
     * Returns length chars, each from shorts[offset + n] XOR key. For example, shorts {64}, offset
     * 0, length 1, key 1 gives 65, that is "A". Length 0 gives an empty string, and offset +
     * length must not pass the array end.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int n = 0; n < length; n++) {
            // The XOR is done in int; the char cast keeps the low 16 bits.
            chars[n] = (char) (shorts[offset + n] ^ key);
        }
        return new String(chars);
    }

    public static boolean isEmptyList(Object list) {
        return KuaishouAdapterHelper.getFlagG() >= 0 ? ((List) list).isEmpty() : false;
    }

    /**
     * Unboxing a null value throws NullPointerException when the gate passes.
     */
    public static int toInt(Object value) {
        return KuaishouAdapterHelper.getFlagG() >= 0 ? ((Integer) value).intValue() : 0;
    }

    public static void setVideoOption(Object ad, Object option) {
        if (getKeyMask() >= 0) {
            ((UnifiedInterstitialAD) ad).setVideoOption((VideoOption) option);
        }
    }

    public static AdxATInitManager getAdxInitManager() {
        return KuaishouAdapterHelper.getFlagG() >= 0 ? AdxATInitManager.getInstance() : null;
    }

    public static TTFeedAd.CustomizeVideo getCustomVideo(Object ad) {
        return OnlineApiHelper.getFlagH() >= 0 ? ((TTDrawFeedAd) ad).getCustomVideo() : null;
    }

    /**
     * Returns the builder from showLandscape so calls can be chained; the null returned when gated
     * breaks such a chain.
     */
    public static KsVideoPlayConfig.Builder showLandscape(Object builder, boolean value) {
        return ToutiaoHelper.getFlagD() <= 0 ? ((KsVideoPlayConfig.Builder) builder).showLandscape(value) : null;
    }

    /**
     * Builds an alphabet keyA and an XOR key keyB, maps each character pair of hex to one byte
     * through keyA, XORs a prefix of those bytes with keyB, and returns them as a String.
     */
    public static String decryptHex(String hex) {
        String keyA = emptyString();
        String keyB = emptyString();
        // Each of the 15 rounds appends one piece to keyA and one to keyB, so both grow in step.
        for (int k = 0; k < 15; k++) {
            keyA = KsAdHelper.toText(KuaishouAdapterHelper.appendText(KuaishouAdapterHelper.appendText(new StringBuffer(), keyA), AdApiBridge.intToText(k)));
            // Each keyB piece comes from (int)(randomValue() * 10) ^ k; for example, a random 0.73
            // gives 7, and with k = 2 the piece is 7 ^ 2 = 5.
            keyB = KsAdHelper.toText(AdApiBridge.appendCode(KuaishouAdapterHelper.appendText(new StringBuffer(), keyB), (int)(randomValue() * 10) ^ k));
        }

        // Two input characters make one byte, so half the length is the expected capacity.
        ByteArrayOutputStream out = new ByteArrayOutputStream(lengthOf(hex) / 2);
        for (int k = 0; k < lengthOf(hex); k += 2) {
            // The first character's position in keyA becomes the high nibble and the second's the
            // low nibble; positions 3 and 10 give 3 << 4 | 10 = 58.
            KuaishouAdapterHelper.writeByte(out, OnlineApiHelper.indexOfChar(keyA, DirectlyHelper.charAt(hex, k)) << 4 | OnlineApiHelper.indexOfChar(keyA, DirectlyHelper.charAt(hex, k + 1)));
        }

        byte[] bytes = DirectlyBuilderHelper.toBytes(out);
        String pad = KsAdHelper.decodeString(getEncodedShorts(), 0, 1, 1332);
        while (lengthOf(pad) > 0) {
            pad = emptyString();
            if (lengthOf(pad) == 0) {
                pad = DirectlyBuilderHelper.decodeString(getEncodedShorts(), 1, 1, 560);
            }
        }

        // The number of bytes XORed equals the length of pad, not bytes.length, so pad must not be
        // longer than the decoded bytes.
        int len = lengthOf(pad);
        int keyLen = lengthOf(keyB);
        for (int n = 0; n < len; n++) {
            // n % keyLen wraps the key; with keyLen 15, byte 16 uses key character 1.
            bytes[n] ^= DirectlyHelper.charAt(keyB, n % keyLen);
        }

        for (int k = 0; k < bytes.length; k = lengthOf(emptyString()) + 1) {
        }

        // The byte-to-String conversion uses the platform default charset.
        return new String(bytes);
    }

    public static Object getMapKey(Object entry) {
        return SdkBridgeUtils.getFlagI() > 0 ? ((Map.Entry) entry).getKey() : null;
    }

    public static String getAppVersion(Object info) {
        return AdApiBridge.getFlagB() >= 0 ? ((KSATDownloadAppInfo) info).appVersion : null;
    }

    public static void registerNativeView(Object ad, Object view, Object clickViews, Object listener) {
        if (AdApiBridge.getFlagB() >= 0) {
            ((KsNativeAd) ad).registerViewForInteraction((ViewGroup) view, (List) clickViews, (KsNativeAd.AdInteractionListener) listener);
        }
    }

    public static KsScene.Builder setScreenOrientation(Object builder, int orientation) {
        return SdkCallAdapter.getFlagA() <= 0 ? ((KsScene.Builder) builder).screenOrientation(orientation) : null;
    }

    public static String getStringTwo() {
        return KsAdHelper.getFlagF() >= 0 ? "2" : null;
    }

    public static void setRewardPlayAgainListener(Object ad, Object listener) {
        if (AdSlotBuilderUtil.getFlagC() > 0) {
            ((KsRewardVideoAd) ad).setRewardPlayAgainInteractionListener((KsRewardVideoAd.RewardAdInteractionListener) listener);
        }
    }

    public static String booleanToString(boolean value) {
        return AdSlotBuilderUtil.getFlagC() >= 0 ? String.valueOf(value) : null;
    }

    /**
     * Exposes GDTATInterstitialAdapter's TAG only when getFlagC() is positive.
     */
    public static String getTag() {
        return AdSlotBuilderUtil.getFlagC() > 0 ? GDTATInterstitialAdapter.TAG : null;
    }

    public static void loadRewardedCustomAd(Object adapter, Object context, Object serverExtras, Object localExtras) {
        if (OnlineApiHelper.getFlagH() >= 0) {
            ((TTATRewardedVideoAdapter) adapter).loadCustomNetworkAd((Context) context, (Map) serverExtras, (Map) localExtras);
        }
    }

    public static void setDownloadConfirm(Object ad, Object listener) {
        if (OnlineApiHelper.getFlagH() >= 0) {
            ((RewardVideoAD) ad).setDownloadConfirmListener((DownloadConfirmListener) listener);
        }
    }

    /**
     * Hands out the field itself, so a caller that writes into the array changes every later
     * decode that reads it.
     */
    public static short[] getEncodedShorts() {
        return OnlineApiHelper.getFlagH() > 0 ? encodedShorts : null;
    }

    public static void showInterstitial(Object ad, Object activity, Object config) {
        if (KsAdHelper.getFlagF() > 0) {
            ((KsInterstitialAd) ad).showInterstitialAd((Activity) activity, (KsVideoPlayConfig) config);
        }
    }

    public static void setClickable(Object view, boolean value) {
        if (KsAdHelper.getFlagF() > 0) {
            ((View) view).setClickable(value);
        }
    }

    /**
     * Applies the personalization state globally in GDT's GlobalSetting, not per ad, and only when
     * getKeyMask() is positive.
     */
    public static void setPersonalized(int state) {
        if (getKeyMask() > 0) {
            GlobalSetting.setPersonalizedState(state);
        }
    }

    /**
     * Null means either the gate failed, the key was absent, or it mapped to null.
     */
    public static Object removeKey(Object map, Object key) {
        return getKeyMask() > 0 ? ((Map) map).remove(key) : null;
    }

    public static Context getAppContext(Object ctx) {
        return ToutiaoHelper.getFlagD() < 0 ? ((Context) ctx).getApplicationContext() : null;
    }

    public static String getMutedKey() {
        return ToutiaoHelper.getFlagD() <= 0 ? "video_muted" : null;
    }

    public static void sendLossNotification(Object banner, Object params) {
        if (OnlineApiHelper.getFlagH() > 0) {
            ((UnifiedBannerView) banner).sendLossNotification((Map) params);
        }
    }

    /**
     * Params are passed unchanged to the GDT manager; the buyer id is null when getFlagH() is
     * negative.
     */
    public static String getBuyerId(Object manager, Object params) {
        return OnlineApiHelper.getFlagH() >= 0 ? ((IGDTAdManager) manager).getBuyerId((Map) params) : null;
    }

    public static String getTtTitle(Object ad) {
        return getKeyMask() >= 0 ? ((TTNativeAd) ad).getTitle() : null;
    }

    public static void setExpressListener(Object ad, Object listener) {
        if (SdkCallAdapter.getFlagA() <= 0) {
            ((TTNativeExpressAd) ad).setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) listener);
        }
    }

    public static void setMediaListener(Object view, Object listener) {
        if (AdSlotBuilderUtil.getFlagC() >= 0) {
            ((NativeExpressADView) view).setMediaListener((NativeExpressMediaListener) listener);
        }
    }

    /**
     * Returns 0L when gated, the same as a reported zero package size.
     */
    public static long getPackageSize(Object info) {
        return KuaishouAdapterHelper.getFlagG() >= 0 ? ((NativeUnifiedADAppMiitInfo) info).getPackageSizeBytes() : 0L;
    }

    public static TTAdConfig.Builder setAppName(Object builder, Object name) {
        return DirectlyHelper.getFlagE() >= 0 ? ((TTAdConfig.Builder) builder).appName((String) name) : null;
    }

    public static void setExpressDownloadConfirm(Object view, Object listener) {
        if (KuaishouAdapterHelper.getFlagG() > 0) {
            ((NativeExpressADView) view).setDownloadConfirmListener((DownloadConfirmListener) listener);
        }
    }

    /**
     * Only a strictly negative getFlagA() sets the reward callback data; otherwise the builder is
     * left unchanged and null is returned.
     */
    public static KsScene.Builder setRewardExtraData(Object builder, Object data) {
        return SdkCallAdapter.getFlagA() < 0 ? ((KsScene.Builder) builder).rewardCallbackExtraData((Map) data) : null;
    }

    public static String getAdDescription(Object ad) {
        return SdkBridgeUtils.getFlagI() > 0 ? ((KsNativeAd) ad).getAdDescription() : null;
    }

    public static void bindMedia(Object data, Object view, Object options, Object listener) {
        if (DirectlyHelper.getFlagE() >= 0) {
            ((NativeUnifiedADData) data).bindMediaView((MediaView) view, (VideoOption) options, (NativeADMediaListener) listener);
        }
    }

    public static String getAdSource(Object ad) {
        return KuaishouAdapterHelper.getFlagG() > 0 ? ((KsNativeAd) ad).getAdSource() : null;
    }

    public static String getGdtTitle(Object data) {
        return DirectlyHelper.getFlagE() >= 0 ? ((NativeUnifiedADData) data).getTitle() : null;
    }

    public static String getTtAppVersion(Object info) {
        return ToutiaoHelper.getFlagD() <= 0 ? ((TTATDownloadAppInfo) info).appVersion : null;
    }

    public static String getTtSource(Object ad) {
        return OnlineApiHelper.getFlagH() > 0 ? ((TTNativeAd) ad).getSource() : null;
    }

    public static void setVideoAdListener(Object feed, Object listener) {
        if (OnlineApiHelper.getFlagH() >= 0) {
            ((TTFeedAd) feed).setVideoAdListener((TTFeedAd.VideoAdListener) listener);
        }
    }

    public static int getImageMode(Object ad) {
        return AdApiBridge.getFlagB() >= 0 ? ((TTNativeAd) ad).getImageMode() : 0;
    }

    /**
     * The boolean, bitmap and int are passed straight to TTATNativeAd.setAdData in that order.
     */
    public static void setAdData(Object ad, boolean value, Object bitmap, int pauseIconSize) {
        if (KuaishouAdapterHelper.getFlagG() >= 0) {
            ((TTATNativeAd) ad).setAdData(value, (Bitmap) bitmap, pauseIconSize);
        }
    }

    public static void fillInterstitial(Object info, Object data) {
        if (AdApiBridge.getFlagB() >= 0) {
            ((AdxBidRequestInfo) info).fillInterstitial((Map) data);
        }
    }

    /**
     * decryptHex seeds both keys and resets pad with this value, so its null return when
     * getFlagG() is negative reaches those steps.
     */
    public static String emptyString() {
        return KuaishouAdapterHelper.getFlagG() >= 0 ? "" : null;
    }

    public static Context getContext(Object view) {
        return AdSlotBuilderUtil.getFlagC() > 0 ? ((View) view).getContext() : null;
    }

    /**
     * A null first argument throws NullPointerException when the gate passes; a null second one
     * also fails inside concat.
     */
    public static String concatStrings(Object a, Object b) {
        return SdkCallAdapter.getFlagA() <= 0 ? ((String) a).concat((String) b) : null;
    }

    public static String getCorporationName(Object ad) {
        return SdkCallAdapter.getFlagA() < 0 ? ((KsNativeAd) ad).getCorporationName() : null;
    }

    /**
     * Tears down the banner only when getFlagD() is not positive; otherwise the view stays alive.
     */
    public static void destroyBanner(Object banner) {
        if (ToutiaoHelper.getFlagD() <= 0) {
            ((UnifiedBannerView) banner).destroy();
        }
    }

    // Other names of getKeyMask(), the gate of this class
    public static int apiGuard() { return getKeyMask(); }
    public static int checkValue() { return getKeyMask(); }
    public static int control9() { return getKeyMask(); }
    public static int flag() { return getKeyMask(); }
    public static int getCheckValue() { return getKeyMask(); }
    public static int getFlag() { return getKeyMask(); }
    public static int getGate() { return getKeyMask(); }
    public static int getOffset() { return getKeyMask(); }
    public static int getSeed() { return getKeyMask(); }
    public static int getSeedC() { return getKeyMask(); }
    public static int getState() { return getKeyMask(); }
    public static int guardValue() { return getKeyMask(); }
    public static int level() { return getKeyMask(); }
    public static int nextSeed() { return getKeyMask(); }
    public static int opaqueGuard() { return getKeyMask(); }
    public static int probe() { return getKeyMask(); }
    public static int readFlag() { return getKeyMask(); }
    public static int utilSeed() { return getKeyMask(); }

    // Other names of decodeShorts
    public static String decode(short[] shorts, int offset, int length, int key) { return decodeShorts(shorts, offset, length, key); }
    public static String decodeRange(short[] shorts, int offset, int length, int key) { return decodeShorts(shorts, offset, length, key); }
    public static String decodeString(short[] shorts, int offset, int length, int key) { return decodeShorts(shorts, offset, length, key); }

    // Names the String decoders use for emptyString, randomValue and lengthOf
    public static String getKeySeed() { return emptyString(); }
    public static String initialString() { return emptyString(); }
    public static String keyString() { return emptyString(); }
    public static String readNextChunk() { return emptyString(); }
    public static String seedString() { return emptyString(); }
    public static double getScale() { return randomValue(); }
    public static double nextRandom() { return randomValue(); }
    public static double random() { return randomValue(); }
    public static double randomDouble() { return randomValue(); }
    public static double randomFactor() { return randomValue(); }
    public static int length(Object a) { return lengthOf(a); }
    public static int stringLength(Object a) { return lengthOf(a); }

    // Other names of the wrappers above
    public static String buildQuery(Object a, Object b) { return getBuyerId(a, b); }
    public static boolean containsKey(Object a, Object b) { return mapContainsKey(a, b); }
    public static boolean hasKey(Object a, Object b) { return mapContainsKey(a, b); }
    public static String getAdFrom(Object a) { return getAdSource(a); }
    public static String getDescription(Object a) { return getAdDescription(a); }
    public static Map getMediaExtraInfo(Object a) { return getMediaExtra(a); }
    public static int getPrice(Object a) { return getEcpm(a); }
    public static void handleError(Object a) { printError(a); }
    public static void logError(Object a) { printError(a); }
    public static void logException(Object a) { printError(a); }
    public static void logThrowable(Object a) { printError(a); }
    public static void printStackTrace(Object a) { printError(a); }
    public static void reportError(Object a) { printError(a); }
    public static boolean isValid(Object a) { return isBidValid(a); }
    public static void registerViewForInteraction(Object ad, Object view, Object clickViews, Object listener) { registerNativeView(ad, view, clickViews, listener); }
    public static void reportBanner(Object a, Object b) { sendLossNotification(a, b); }
    public static Context resolveContext(Object a) { return getAppContext(a); }
    public static Context toApplicationContext(Object a) { return getAppContext(a); }
    public static void setAdListener(Object a, Object b) { setDownloadConfirm(a, b); }
    public static KsScene.Builder setExtras(Object a, Object b) { return setRewardExtraData(a, b); }
    public static KsScene.Builder setType(Object a, int b) { return setScreenOrientation(a, b); }
    public static String toFlagString(boolean a) { return booleanToString(a); }
    public static void putValue(Object a, Object b) { report(a, b); }

    // Empty defaults: a missing placement id or JSON value, the network name and version
    public static String createDefaultString() { return emptyString(); }
    public static String getDefaultText() { return emptyString(); }
    public static String getMapKey() { return emptyString(); }
    public static String getSdkTag() { return emptyString(); }
    public static String getSdkVersion() { return emptyString(); }

    /**
     * The error code the adapters hand to notifyATLoadFail and the like; every other name of
     * that code calls this one.
     */
    public static String getErrorCode() {
        return getKeyMask() > 0 ? "-9999" : null;
    }

    public static String defaultFailCode() { return getErrorCode(); }
    public static String errorCode() { return getErrorCode(); }
    public static String errorMessageText() { return getErrorCode(); }
    public static String getDefaultCode() { return getErrorCode(); }
    public static String getDefaultMessage() { return getErrorCode(); }
    public static String getDefaultValue() { return getErrorCode(); }
    public static String getErrorKey() { return getErrorCode(); }
    public static String getErrorMessage() { return getErrorCode(); }
    public static String getName() { return getErrorCode(); }
    public static String getNoAdCode() { return getErrorCode(); }
    public static String loadErrorCode() { return getErrorCode(); }

    /**
     * Writes one debug log line under the given tag.
     */
    public static void report(Object tag, Object message) {
        if (getKeyMask() > 0) {
            Log.i((String) tag, (String) message);
        }
    }
}
