/*
 * Wraps calls into the KsAdSDK, TTAdSdk/CSJ and GDT ad SDKs, and into several adapter classes, as
 * static methods. Each method takes untyped Object arguments and casts them to the real SDK type.
 * Each one first tests an integer from another helper's getFlag or getState, or from getSdkFlag,
 * and runs the SDK call only when that comparison holds. Otherwise it does nothing or returns
 * null, 0, 0.0f or false, so callers must handle those defaults. An argument of the wrong type
 * fails at the cast with ClassCastException. The last two methods rebuild strings from encoded
 * input: decodeChars uses a single-key XOR, and decryptString uses a character-pair lookup
 * followed by a repeating-key XOR.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.GDTATAdapter;
import com.anythink.network.gdt.GDTATConst;
import com.anythink.network.gdt.GDTATInterstitialAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATSplashAdapter;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATNativeExpressHandler;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdHelper {
    public static boolean enabled = true;

    /**
     * Returns the splash click-eye size from CSJSplashAd in dp when the OnlineApiHelper flag is
     * zero or more, and null otherwise, so the caller must null-check before indexing the array.
     */
    public static int[] getSplashClickEyeSize(Object obj) {
        if (OnlineApiHelper.getFlag() >= 0) {
            return ((CSJSplashAd) obj).getSplashClickEyeSizeToDp();
        }
        return null;
    }

    public static boolean isEmptyText(Object obj) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return TextUtils.isEmpty((CharSequence) obj);
        }
        return false;
    }

    /**
     * The gate is inverted here: the call runs only when the ToutiaoHelper flag is zero or
     * negative. The int is passed unchanged to KsNativeAd.getAdSourceLogoUrl.
     */
    public static String getAdSourceLogoUrl(Object obj, int style) {
        if (ToutiaoHelper.getFlag() <= 0) {
            return ((KsNativeAd) obj).getAdSourceLogoUrl(style);
        }
        return null;
    }

    /**
     * Returns the literal "0" only when the KuaishouAdapterHelper flag is strictly positive; a
     * flag of zero already yields null.
     */
    public static String getZeroValue() {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return "0";
        }
        return null;
    }

    /**
     * Forwards the context and the two maps to GDTATAdapter.loadCustomNetworkAd. The call is
     * silently skipped when the gate fails, and no callback or result reports the skip.
     */
    public static void loadGdtCustomAd(Object obj, Object context, Object serverExtra, Object localExtra) {
        if (OnlineApiHelper.getFlag() > 0) {
            ((GDTATAdapter) obj).loadCustomNetworkAd((Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    public static int getInteractionType(Object obj) {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return ((TTNativeAd) obj).getInteractionType();
        }
        return 0;
    }

    public static void loadConfigFeedAd(Object obj, Object scene, Object listener) {
        if (SdkBridgeUtils.getFlag() > 0) {
            ((KsLoadManager) obj).loadConfigFeedAd((KsScene) scene, (KsLoadManager.FeedAdListener) listener);
        }
    }

    /**
     * With a passing gate this is plain Map.get, so both a missing key and a key mapped to null
     * give null, and the caller cannot tell them apart.
     */
    public static Object getMapValue(Object obj, Object key) {
        if (SdkBridgeUtils.getFlag() >= 0) {
            return ((Map) obj).get(key);
        }
        return null;
    }

    public static Looper getMainLooper() {
        if (AdApiBridge.getFlag() >= 0) {
            return Looper.getMainLooper();
        }
        return null;
    }

    public static KsAdVideoPlayConfig.Builder configVideoSoundEnable(Object obj, boolean soundEnabled) {
        if (DirectlyHelper.getState() >= 0) {
            return ((KsAdVideoPlayConfig.Builder) obj).videoSoundEnable(soundEnabled);
        }
        return null;
    }

    /**
     * Uses String.hashCode; for example, "a" gives 97. A gate of zero or less returns 0, which is
     * also the hash of the empty string.
     */
    public static int hashCodeOf(Object obj) {
        if (OnlineApiHelper.getFlag() > 0) {
            return ((String) obj).hashCode();
        }
        return 0;
    }

    public static void setDownloadConfirmListener(Object obj, Object listener) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            ((UnifiedInterstitialAD) obj).setDownloadConfirmListener((DownloadConfirmListener) listener);
        }
    }

    /**
     * The early return runs only for a negative AdApiBridge flag, so destroy is called whenever
     * that flag is zero or more.
     */
    public static void destroyExpressView(Object obj) {
        if (AdApiBridge.getFlag() < 0) {
            return;
        }
        ((NativeExpressADView) obj).destroy();
    }

    public static void setCanInterruptVideoPlay(Object obj, boolean canInterrupt) {
        if (DirectlyHelper.getState() >= 0) {
            ((TTDrawFeedAd) obj).setCanInterruptVideoPlay(canInterrupt);
        }
    }

    public static Map getExpressExtraInfo(Object obj) {
        if (AdApiHelper.getFlag() > 0) {
            return ((NativeExpressADView) obj).getExtraInfo();
        }
        return null;
    }

    public static void setLoadAdParams(Object obj, Object params) {
        if (ToutiaoHelper.getFlag() <= 0) {
            ((UnifiedBannerView) obj).setLoadAdParams((LoadAdParams) params);
        }
    }

    public static void initGdtSdk(Object obj, Object appId) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            GDTAdSdk.init((Context) obj, (String) appId);
        }
    }

    public static List getImageList(Object obj) {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return ((KsNativeAd) obj).getImageList();
        }
        return null;
    }

    public static List getImgList(Object obj) {
        if (DirectlyHelper.getState() > 0) {
            return ((NativeUnifiedADData) obj).getImgList();
        }
        return null;
    }

    /**
     * Reads the AtomicBoolean's current value with get and leaves it unchanged; a negative gate
     * gives false whatever the stored value is.
     */
    public static boolean nextBoolean(Object obj) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((AtomicBoolean) obj).get();
        }
        return false;
    }

    /**
     * Calls Iterator.next, which advances the iterator and throws NoSuchElementException once it
     * is exhausted. A failed gate returns null without advancing, so the iterator position then
     * differs between the two outcomes.
     */
    public static Object nextElement(Object obj) {
        if (DirectlyHelper.getState() >= 0) {
            return ((Iterator) obj).next();
        }
        return null;
    }

    /**
     * Runs the check only when the SdkCallAdapter flag is zero or negative. When the flag is
     * positive, false is returned, which reads the same as an ad that is not enabled.
     */
    public static boolean isAdEnable(Object obj) {
        if (SdkCallAdapter.getFlag() <= 0) {
            return ((KsFullScreenVideoAd) obj).isAdEnable();
        }
        return false;
    }

    /**
     * Returns the ECPM from KsFullScreenVideoAd; a failed gate gives 0, which cannot be told apart
     * from a real ECPM of zero.
     */
    public static int getEcpm(Object obj) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((KsFullScreenVideoAd) obj).getECPM();
        }
        return 0;
    }

    public static String getNetworkVersion() {
        if (SdkBridgeUtils.getFlag() >= 0) {
            return GDTATConst.getNetworkVersion();
        }
        return null;
    }

    public static void setDownloadListener(Object obj, Object listener) {
        if (SdkBridgeUtils.getFlag() >= 0) {
            ((TTNativeAd) obj).setDownloadListener((TTAppDownloadListener) listener);
        }
    }

    /**
     * Gated on this class's own getSdkFlag, which must be strictly positive; zero skips the call.
     */
    public static void setMaxVideoDuration(Object obj, int seconds) {
        if (getSdkFlag() > 0) {
            ((NativeUnifiedAD) obj).setMaxVideoDuration(seconds);
        }
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
        if (OnlineApiHelper.getFlag() > 0) {
            KsAdSDK.setPersonalRecommend(personalRecommend);
        }
    }

    public static void loadInterstitialCustomAd(Object obj, Object context, Object serverExtra, Object localExtra) {
        if (ToutiaoHelper.getFlag() <= 0) {
            ((GDTATInterstitialAdapter) obj).loadCustomNetworkAd((Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    public static SdkConfig buildSdkConfig(Object obj) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            return ((SdkConfig.Builder) obj).build();
        }
        return null;
    }

    public static void setVideoSoundEnable(Object obj, boolean soundEnabled) {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            ((KsFeedAd) obj).setVideoSoundEnable(soundEnabled);
        }
    }

    public static void setSlideIntervalTime(Object obj, int intervalTime) {
        if (getSdkFlag() > 0) {
            ((TTNativeExpressAd) obj).setSlideIntervalTime(intervalTime);
        }
    }

    public static Class getObjectClass(Object obj) {
        if (AdApiHelper.getFlag() >= 0) {
            return obj.getClass();
        }
        return null;
    }

    /**
     * The early return fires when the SdkCallAdapter flag is zero or more, so the full-screen
     * video is shown only when that flag is negative.
     */
    public static void showFullScreenVideo(Object obj, Object activity, Object config) {
        if (SdkCallAdapter.getFlag() >= 0) {
            return;
        }
        ((KsFullScreenVideoAd) obj).showFullScreenVideoAd((Activity) activity, (KsVideoPlayConfig) config);
    }

    public static AdSlot.Builder setMediaExtra(Object obj, Object mediaExtra) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((AdSlot.Builder) obj).setMediaExtra((String) mediaExtra);
        }
        return null;
    }

    public static View getDrawView(Object obj, Object context) {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return ((KsDrawAd) obj).getDrawView((Context) context);
        }
        return null;
    }

    public static String getAuthorName(Object obj) {
        if (DirectlyHelper.getState() > 0) {
            return ((NativeUnifiedADAppMiitInfo) obj).getAuthorName();
        }
        return null;
    }

    public static float getDensity(Object obj) {
        if (getSdkFlag() > 0) {
            return ((DisplayMetrics) obj).density;
        }
        return 0.0f;
    }

    /**
     * Starts rendering on the TTATNativeExpressHandler with the given RenderCallback unless the
     * AdApiBridge flag is negative. When rendering is skipped, the callback is never invoked.
     */
    public static void startRender(Object obj, Object callback) {
        if (AdApiBridge.getFlag() < 0) {
            return;
        }
        ((TTATNativeExpressHandler) obj).startRender((TTATNativeExpressHandler.RenderCallback) callback);
    }

    public static void setMediaBackgroundColor(Object obj, int color) {
        if (AdApiHelper.getFlag() > 0) {
            ((MediaView) obj).setBackgroundColor(color);
        }
    }

    public static String getAppPrivacyUrl(Object obj) {
        // Unlike most wrappers, a getSdkFlag of exactly zero still reaches the SDK call; only a
        // negative value returns null.
        if (getSdkFlag() < 0) {
            return null;
        }
        return ((KsNativeAd) obj).getAppPrivacyUrl();
    }

    public static TTAdManager getTtAdManager() {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return TTAdSdk.getAdManager();
        }
        return null;
    }

    public static boolean isTtInitSuccess() {
        if (AdApiHelper.getFlag() > 0) {
            return TTAdSdk.isInitSuccess();
        }
        return false;
    }

    /**
     * Computed on every call as a fixed constant XORed with the token that
     * ToutiaoHelper.getKeyToken returns for the given string; no value is cached between calls.
     */
    public static int getSdkFlag() {
        return 0x1ac224 ^ ToutiaoHelper.getKeyToken("\u06e6\u06e6\u06df");
    }

    /**
     * The download activity is set only when the SdkCallAdapter flag is negative; otherwise the
     * method returns before touching the ad.
     */
    public static void setActivityForDownloadApp(Object obj, Object activity) {
        if (SdkCallAdapter.getFlag() >= 0) {
            return;
        }
        ((TTNativeAd) obj).setActivityForDownloadApp((Activity) activity);
    }

    public static ComplianceInfo getComplianceInfo(Object obj) {
        if (SdkCallAdapter.getFlag() <= 0) {
            return ((TTNativeAd) obj).getComplianceInfo();
        }
        return null;
    }

    public static AdData getBoundData(Object obj) {
        if (OnlineApiHelper.getFlag() >= 0) {
            return ((NativeExpressADView) obj).getBoundData();
        }
        return null;
    }

    public static void loadSplashCustomAd(Object obj, Object context, Object serverExtra, Object localExtra) {
        if (SdkBridgeUtils.getFlag() >= 0) {
            ((GDTATSplashAdapter) obj).loadCustomNetworkAd((Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    public static void loadRewardedCustomAd(Object obj, Object context, Object serverExtra, Object localExtra) {
        if (DirectlyHelper.getState() > 0) {
            ((GDTATRewardedVideoAdapter) obj).loadCustomNetworkAd((Context) context, (Map) serverExtra, (Map) localExtra);
        }
    }

    public static void loadNativeData(Object obj, int count) {
        if (KuaishouAdapterHelper.getFlag() >= 0) {
            ((NativeUnifiedAD) obj).loadData(count);
        }
    }

    /**
     * The argument must be a HashMap in particular, not just any Map. A non-positive
     * DirectlyHelper state returns false, so an empty map is then reported as non-empty.
     */
    public static boolean isMapEmpty(Object obj) {
        if (DirectlyHelper.getState() > 0) {
            return ((HashMap) obj).isEmpty();
        }
        return false;
    }

    /**
     * Reads the public appDownloadCount field of KSATDownloadAppInfo directly rather than through
     * a getter.
     */
    public static String getAppDownloadCount(Object obj) {
        if (AdApiBridge.getFlag() >= 0) {
            return ((KSATDownloadAppInfo) obj).appDownloadCount;
        }
        return null;
    }

    /**
     * Returns early unless the AdSlotBuilderUtil flag is strictly positive; only then is the
     * listener attached to the TTInteractionAd.
     */
    public static void setInteractionDownloadListener(Object obj, Object listener) {
        if (AdSlotBuilderUtil.getFlag() <= 0) {
            return;
        }
        ((TTInteractionAd) obj).setDownloadListener((TTAppDownloadListener) listener);
    }

    public static String getAppPackageName(Object obj) {
        if (ToutiaoHelper.getFlag() <= 0) {
            return ((KSATDownloadAppInfo) obj).appPackageName;
        }
        return null;
    }

    /**
     * Returns the KSATInitManager singleton when the ToutiaoHelper flag is zero or negative, and
     * null otherwise.
     */
    public static KSATInitManager getKsInitManager() {
        if (ToutiaoHelper.getFlag() <= 0) {
            return KSATInitManager.getInstance();
        }
        return null;
    }

    public static String getAppVersion(Object obj) {
        if (SdkBridgeUtils.getFlag() > 0) {
            return ((ComplianceInfo) obj).getAppVersion();
        }
        return null;
    }

    public static Resources getResources(Object obj) {
        if (getSdkFlag() >= 0) {
            return ((Context) obj).getResources();
        }
        return null;
    }

    /**
     * Like the other key getters below, this returns a fixed map key string only while its gate
     * passes, and null otherwise. Callers that use the result as a map key can end up with a null
     * key.
     */
    public static String getKeyHeight() {
        if (ToutiaoHelper.getFlag() <= 0) {
            return "key_height";
        }
        return null;
    }

    public static String getThirdUserIdKey() {
        if (getSdkFlag() > 0) {
            return "thirdUserId";
        }
        return null;
    }

    public static int getAdPatternType(Object obj) {
        if (AdApiHelper.getFlag() >= 0) {
            return ((NativeUnifiedADData) obj).getAdPatternType();
        }
        return 0;
    }

    public static String getZoomOutAdKey() {
        if (SdkCallAdapter.getFlag() <= 0) {
            return "zoomoutad_sw";
        }
        return null;
    }

    public static void loadDrawFeedAd(Object obj, Object slot, Object listener) {
        if (SdkCallAdapter.getFlag() <= 0) {
            ((TTAdNative) obj).loadDrawFeedAd((AdSlot) slot, (TTAdNative.DrawFeedAdListener) listener);
        }
    }

    /**
     * Converts the StringBuffer with toString; decryptString depends on this to turn each
     * assembled buffer back into a String.
     */
    public static String toStringValue(Object obj) {
        if (AdApiHelper.getFlag() >= 0) {
            return ((StringBuffer) obj).toString();
        }
        return null;
    }

    public static Map getUnifiedExtraInfo(Object obj) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((NativeUnifiedADData) obj).getExtraInfo();
        }
        return null;
    }

    // XORs each element of the given slice with the key and turns the result into characters.
    public static String decodeChars(short[] data, int offset, int length, int key) {
        // The slice runs from offset to offset plus length minus one, so data must hold at least
        // offset plus length elements or an ArrayIndexOutOfBoundsException is thrown.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and narrowed to a char. For example, data {0x41, 0x42,
            // 0x43} with offset 1, length 2 and key 1 gives 0x43 and 0x42, which is "CB".
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Decodes pairs of characters through the first seed's alphabet into bytes, then XORs them with the second seed.
    public static String decryptString(String encrypted) {
        // Both working keys start from the same seed and then grow separately in the loop below.
        String keySeed = AdApiHelper.getKeySeed();
        String keySeed2 = AdApiHelper.getKeySeed();
        // Runs fifteen rounds. keySeed gets AdApiBridge.getKeyPart of the round index appended.
        // keySeed2 gets an int appended, made from the round index XORed with nextRandom scaled by
        // ten and truncated.
        for (int round = 0; round < 15; round++) {
            String stringValue = toStringValue(KuaishouAdapterHelper.append(KuaishouAdapterHelper.append(new StringBuffer(), keySeed), AdApiBridge.getKeyPart(round)));
            keySeed2 = toStringValue(AdApiBridge.appendInt(KuaishouAdapterHelper.append(new StringBuffer(), keySeed2), round ^ ((int) (AdApiHelper.nextRandom() * 10.0d))));
            keySeed = stringValue;
        }
        while (AdApiHelper.lengthOf(keySeed) > 0) {
        }
        // The buffer is sized to half the input length because each output byte is built from two
        // input characters.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(AdApiHelper.lengthOf(encrypted) / 2);
        for (int pos = 0; pos < AdApiHelper.lengthOf(encrypted); pos += 2) {
            // The first character's position in keySeed becomes the high nibble and the second's
            // becomes the low nibble. For example, lookups 3 and 10 give (3 << 4) | 10 = 58. Each
            // step reads index pos + 1, so the input is expected to have an even length.
            KuaishouAdapterHelper.writeByte(byteArrayOutputStream, (OnlineApiHelper.lookup(keySeed, DirectlyHelper.charAt(encrypted, pos)) << 4) | OnlineApiHelper.lookup(keySeed, DirectlyHelper.charAt(encrypted, pos + 1)));
        }
        byte[] bytes = DirectlyBuilderHelper.toByteArray(byteArrayOutputStream);
        int length = bytes.length;
        int lengthOf = AdApiHelper.lengthOf(keySeed2);
        // Applies a repeating-key XOR, where byte i uses keySeed2's character at i modulo its
        // length. With a key of length 4, byte 5 uses character 1.
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ DirectlyHelper.charAt(keySeed2, i % lengthOf));
        }
        // The bytes are turned into a String with the platform default charset, so the text
        // produced depends on that default.
        return new String(bytes);
    }

    // Other names of getSdkFlag(), the gate of this class
    public static int checkValue() { return getSdkFlag(); }
    public static int control8() { return getSdkFlag(); }
    public static int encodedLength() { return getSdkFlag(); }
    public static int fieldHint() { return getSdkFlag(); }
    public static int flag() { return getSdkFlag(); }
    public static int flagI() { return getSdkFlag(); }
    public static int getFlag() { return getSdkFlag(); }
    public static int getFlagF() { return getSdkFlag(); }
    public static int getGate() { return getSdkFlag(); }
    public static int getGuardValue() { return getSdkFlag(); }
    public static int getSeed() { return getSdkFlag(); }
    public static int getSeedD() { return getSdkFlag(); }
    public static int getState() { return getSdkFlag(); }
    public static int guardValue() { return getSdkFlag(); }
    public static int initMode() { return getSdkFlag(); }
    public static int ksFlag() { return getSdkFlag(); }
    public static int ksGuard() { return getSdkFlag(); }
    public static int level() { return getSdkFlag(); }
    public static int mapSeed() { return getSdkFlag(); }
    public static int mode() { return getSdkFlag(); }
    public static int nextSeed() { return getSdkFlag(); }
    public static int opaqueGuard() { return getSdkFlag(); }
    public static int probe() { return getSdkFlag(); }
    public static int readFlag() { return getSdkFlag(); }

    // Other names of decodeChars
    public static String decode(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }
    public static String readTableString(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    // Other names of hashCodeOf (switch selectors over String.hashCode) and of toStringValue
    public static int codeOf(Object a) { return hashCodeOf(a); }
    public static int getCode(Object a) { return hashCodeOf(a); }
    public static int getHash(Object a) { return hashCodeOf(a); }
    public static int hashOf(Object a) { return hashCodeOf(a); }
    public static String bufferToString(Object a) { return toStringValue(a); }
    public static String toText(Object a) { return toStringValue(a); }

    // Other names of the wrappers above
    public static KSATInitManager adapterKey() { return getKsInitManager(); }
    public static Class classOf(Object a) { return getObjectClass(a); }
    public static Object get(Object a, Object b) { return getMapValue(a, b); }
    public static Object getValue(Object a, Object b) { return getMapValue(a, b); }
    public static Object mapGet(Object a, Object b) { return getMapValue(a, b); }
    public static String getAdChoiceIconUrl(Object a, int b) { return getAdSourceLogoUrl(a, b); }
    public static TTAdManager getAdManager() { return getTtAdManager(); }
    public static TTAdManager getManager() { return getTtAdManager(); }
    public static Resources getContext(Object a) { return getResources(a); }
    public static Resources getSdkConfig(Object a) { return getResources(a); }
    public static boolean isEmpty(Object a) { return isEmptyText(a); }
    public static boolean isTextEmpty(Object a) { return isEmptyText(a); }
    public static boolean isValid(Object a) { return isEmptyText(a); }
    public static boolean isValidString(Object a) { return isEmptyText(a); }
    public static boolean isEmpty(Map a) { return isMapEmpty(a); }
    public static Object next(Object a) { return nextElement(a); }
    public static Object nextItem(Object a) { return nextElement(a); }
    public static AdSlot.Builder setPlacementId(Object a, Object b) { return setMediaExtra(a, b); }
    public static KsAdVideoPlayConfig.Builder setSoundEnabled(Object a, boolean b) { return configVideoSoundEnable(a, b); }
    public static SdkConfig toInitConfig(Object a) { return buildSdkConfig(a); }

    public static void loadRewardVideoAd(Object obj, Object slot, Object listener) { loadDrawFeedAd(obj, slot, listener); }
}
