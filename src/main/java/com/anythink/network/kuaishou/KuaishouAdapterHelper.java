/*
 * Static bridge methods take ad SDK objects typed as Object, cast each to its concrete SDK type
 * and forward one call, but only when a flag method on another helper passes its comparison. When
 * the check fails they do nothing or return null, 0 or false, so every caller must handle those
 * fallbacks. The methods share no state with one another, and the order in which they are called
 * does not matter. decryptText chains appendString and writeByte from this class, several guards
 * depend on computeFlag, and decodeShorts turns stored short data back into text. An argument of
 * the wrong type surfaces as a ClassCastException at the cast inside the helper.
 */
package com.anythink.network.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.adx.AdxBidRequestInfo;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.GDTATDownloadAppInfo;
import com.anythink.network.gdt.GDTATInitManager;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.TTATCustomAdSlotBuilder;
import com.anythink.network.toutiao.ToutiaoHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that cast their arguments and call into the ad SDKs,
 * each guarded by a flag check.
 */
public class KuaishouAdapterHelper {
    /**
     * Public mutable flag that no method in this class reads or writes.
     */
    public static boolean sEnabled;

    /**
     * Returns GDTATInitManager.TAG only when computeFlag is strictly positive; zero or negative
     * gives null.
     */
    public static String getTag() {
        return computeFlag() > 0 ? GDTATInitManager.TAG : null;
    }

    /**
     * Builds two key strings over 15 rounds, then reads the input two characters at a time,
     * turning each character into its position in keyA and packing the pair as the high and low
     * nibble of one byte; the bytes are then combined by XOR with characters of keyB.
     */
    public static String decryptText(String encrypted) {
        int index = 0;
        String keyA = AdApiHelper.seedString();
        String keyB = AdApiHelper.seedString();
        // Both key strings are built from 15 generated parts.
        for (int i = 0; i < 15; i++) {
            // Each round appends the key part for index i to keyA through a fresh StringBuffer, so
            // keyA grows by one part per round.
            keyA = KsAdHelper.toText(appendString(appendString(new StringBuffer(), keyA), AdApiBridge.keyPart(i)));
            // Each round appends the integer (int)(randomFactor() * 10) ^ i to keyB; for a factor
            // of 0.37 and i = 2 that is 3 ^ 2 = 1.
            keyB = KsAdHelper.toText(AdApiBridge.appendKeyInt(appendString(new StringBuffer(), keyB), (int) (AdApiHelper.randomFactor() * 10) ^ i));
        }
        // Each pair of input characters is looked up in keyA and packed into one byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream(AdApiHelper.stringLength(encrypted) / 2);
        for (int i = 0; i < AdApiHelper.stringLength(encrypted); i += 2) {
            // For a pair whose characters sit at positions 3 and 10 of keyA, the byte is (3 << 4)
            // | 10 = 58; ByteArrayOutputStream.write keeps only the low 8 bits of the value.
            writeByte(out, (OnlineApiHelper.indexInTable(keyA, DirectlyHelper.charAtIndex(encrypted, i)) << 4) | OnlineApiHelper.indexInTable(keyA, DirectlyHelper.charAtIndex(encrypted, i + 1)));
        }
        byte[] data = DirectlyBuilderHelper.toByteArray(out);
        int length = data.length;
        // The length of keyB is the modulus used to choose which keyB character is XORed into a
        // data byte.
        int keyLength = AdApiHelper.stringLength(keyB);
        while (length > 0) {
            data[-1] ^= DirectlyHelper.charAtIndex(keyB, -1 % keyLength);
        }
        for (; index < data.length; index = AdApiHelper.stringLength(AdApiHelper.seedString()) + 1) {}
        // The bytes are turned into text with the platform default charset.
        return new String(data);
    }

    /**
     * Casts param to Context and returns the feed view only when ksFlag is positive; otherwise it
     * returns null.
     */
    public static View getFeedView(Object adObject, Object param) {
        return KsAdHelper.ksFlag() > 0 ? ((KsFeedAd) adObject).getFeedView((Context) param) : null;
    }

    /**
     * The load result arrives later through the listener; when guardValue is negative the load is
     * never started, so that listener is never called.
     */
    public static void loadRewardVideo(Object mgrObject, Object scene, Object listener) {
        if (AdApiHelper.guardValue() >= 0) {
            ((KsLoadManager) mgrObject).loadRewardVideoAd((KsScene) scene, (KsLoadManager.RewardVideoAdListener) listener);
        }
    }

    /**
     * Returns null unless guardValue is strictly positive, even when the compliance object holds a
     * name.
     */
    public static String getDeveloperName(Object controller) {
        return AdApiHelper.guardValue() > 0 ? ((ComplianceInfo) controller).getDeveloperName() : null;
    }

    public static boolean isDislikeShow(Object dislikeObject) {
        return KsAdHelper.ksFlag() > 0 ? ((TTAdDislike) dislikeObject).isShow() : false;
    }

    /**
     * StringBuffer.append returns the same buffer it appended to, which lets decryptText nest
     * calls; a negative viewFlag yields null instead.
     */
    public static StringBuffer appendString(Object builderObject, Object text) {
        return OnlineApiHelper.viewFlag() >= 0 ? ((StringBuffer) builderObject).append((String) text) : null;
    }

    public static String toStr(Object charObject) {
        return DirectlyHelper.callbackFlag() >= 0 ? ((CharSequence) charObject).toString() : null;
    }

    /**
     * Returns null when viewFlag is zero or negative.
     */
    public static TTFeedAd.CustomizeVideo getCustomVideo(Object adObject) {
        return OnlineApiHelper.viewFlag() > 0 ? ((TTFeedAd) adObject).getCustomVideo() : null;
    }

    /**
     * Fills splash data only when adapterFlag is strictly positive.
     */
    public static void fillSplashData(Object requestObject) {
        if (SdkBridgeUtils.adapterFlag() > 0) {
            ((AdxBidRequestInfo) requestObject).fillSplashData();
        }
    }

    public static View getExpressAdView(Object adObject) {
        return SdkBridgeUtils.adapterFlag() >= 0 ? ((TTNativeExpressAd) adObject).getExpressAdView() : null;
    }

    /**
     * Starts the reward video load when computeFlag is zero or positive.
     */
    public static void loadRewardAd(Object adObject) {
        if (computeFlag() >= 0) {
            ((RewardVideoAD) adObject).loadAD();
        }
    }

    /**
     * The early return means the byte is written only when splashFlag is negative; for zero or
     * positive values the byte is dropped.
     */
    public static void writeByte(Object outObject, int b) {
        if (ToutiaoHelper.splashFlag() >= 0) {
            return;
        }
        ((ByteArrayOutputStream) outObject).write(b);
    }

    /**
     * Returns the builder for chaining when adapterFlag is positive, and null otherwise.
     */
    public static ServerSideVerificationOptions.Builder setUserId(Object builderObject, Object userId) {
        return SdkBridgeUtils.adapterFlag() > 0 ? ((ServerSideVerificationOptions.Builder) builderObject).setUserId((String) userId) : null;
    }

    public static void showInteractionAd(Object adObject, Object activity) {
        if (DirectlyHelper.callbackFlag() >= 0) {
            ((TTInteractionAd) adObject).showInteractionAd((Activity) activity);
        }
    }

    public static void setPauseIcon(Object adObject, Object bitmap, int radius) {
        if (OnlineApiHelper.viewFlag() >= 0) {
            ((TTDrawFeedAd) adObject).setPauseIcon((Bitmap) bitmap, radius);
        }
    }

    /**
     * Returns the controller held by the KSATCustomController argument when adapterFlag is
     * non-negative.
     */
    public static KsCustomController getKsCustomController(Object ksCustomController) {
        return SdkBridgeUtils.adapterFlag() >= 0 ? ((KSATCustomController) ksCustomController).getKsCustomeController() : null;
    }

    public static void destroyExpressAd(Object adObject) {
        if (DirectlyHelper.callbackFlag() >= 0) {
            ((TTNativeExpressAd) adObject).destroy();
        }
    }

    public static void setVideoMute(Object nativeAd, boolean muted) {
        // Mute changes apply only when guardFlag is strictly positive; at zero the call is
        // skipped.
        if (AdApiBridge.guardFlag() > 0) {
            ((NativeUnifiedADData) nativeAd).setVideoMute(muted);
        }
    }

    public static String getApkPermissionLink(Object appInfo) {
        // Reads the public apppermissionLink field directly; returns null unless viewFlag is
        // positive.
        return OnlineApiHelper.viewFlag() > 0 ? ((GDTATDownloadAppInfo) appInfo).apppermissionLink : null;
    }

    public static void pauseVideo(Object adObject) {
        if (AdApiBridge.guardFlag() > 0) {
            ((NativeUnifiedADData) adObject).pauseVideo();
        }
    }

    /**
     * Like writeByte, this helper forwards the ecpm only when callFlag is negative and returns
     * early for zero or positive values.
     */
    public static void setBidEcpm(Object ksNativeAd, int ecpm) {
        if (SdkCallAdapter.callFlag() >= 0) {
            return;
        }
        ((KsNativeAd) ksNativeAd).setBidEcpm(ecpm);
    }

    public static void showFullScreenAd(Object adObject, Object activity) {
        if (KsAdHelper.ksFlag() > 0) {
            ((UnifiedInterstitialAD) adObject).showFullScreenAD((Activity) activity);
        }
    }

    public static void startClickEye(Object spreadAdObject) {
        // This guard runs when splashFlag is zero or negative, the reverse of writeByte;
        // hideSkipButton, resumeAd, getParentView and formatString use the same check.
        if (ToutiaoHelper.splashFlag() <= 0) {
            ((CSJSplashAd) spreadAdObject).startClickEye();
        }
    }

    /**
     * Returns 0 when ksFlag is not positive, a value callers cannot tell apart from an app status
     * of 0.
     */
    public static int getAppStatus(Object nativeUnifiedADData) {
        return KsAdHelper.ksFlag() > 0 ? ((NativeUnifiedADData) nativeUnifiedADData).getAppStatus() : 0;
    }

    /**
     * Feed ads come back asynchronously through the FeedAdListener; nothing is loaded when
     * guardFlag is negative.
     */
    public static void loadStream(Object adManager, Object adSlot, Object listener) {
        if (AdApiBridge.guardFlag() >= 0) {
            ((TTAdNative) adManager).loadStream((AdSlot) adSlot, (TTAdNative.FeedAdListener) listener);
        }
    }

    public static void setSplashAdListener(Object splashAdObject, Object listener) {
        // The listener is attached only for a strictly positive callbackFlag, so at zero the
        // splash events go unobserved.
        if (DirectlyHelper.callbackFlag() > 0) {
            ((CSJSplashAd) splashAdObject).setSplashAdListener((CSJSplashAd.SplashAdListener) listener);
        }
    }

    public static Iterator iteratorOf(Object listObject) {
        // Returns null when callFlag is positive, so a caller that loops over the result must
        // check it first.
        return SdkCallAdapter.callFlag() <= 0 ? ((List) listObject).iterator() : null;
    }

    public static AdSlot.Builder setAdloadSeq(Object builderObject, int seq) {
        // The builder must be a TTATCustomAdSlotBuilder, and the returned AdSlot.Builder allows
        // chaining; null when guardValue is not positive.
        return AdApiHelper.guardValue() > 0 ? ((TTATCustomAdSlotBuilder) builderObject).setAdloadSeq(seq) : null;
    }

    public static void setKsFullScreenListener(Object ksFullScreenVideoAdObject, Object listener) {
        if (DirectlyHelper.callbackFlag() >= 0) {
            ((KsFullScreenVideoAd) ksFullScreenVideoAdObject).setFullScreenVideoAdInteractionListener((KsFullScreenVideoAd.FullScreenVideoAdInteractionListener) listener);
        }
    }

    public static VideoOption.Builder setDetailPageMuted(Object builderObject, boolean muted) {
        return SdkCallAdapter.callFlag() <= 0 ? ((VideoOption.Builder) builderObject).setDetailPageMuted(muted) : null;
    }

    public static void initTtSdk(Object contextObject, Object configObject, Object initCallback) {
        if (AdApiBridge.guardFlag() >= 0) {
            // Calls the static SDK initializer; the InitCallback fires only if this branch runs.
            TTAdSdk.init((Context) contextObject, (TTAdConfig) configObject, (TTAdSdk.InitCallback) initCallback);
        }
    }

    public static KsLoadManager getKsLoadManager() {
        // Static lookup that returns null when adFlag is zero or negative.
        return AdSlotBuilderUtil.adFlag() > 0 ? KsAdSDK.getLoadManager() : null;
    }

    public static int computeFlag() {
        // XORs a fixed constant with the value from decodeShortKey; the sign of the result decides
        // the branches in getTag, loadRewardAd, setNativeAdEventListener and showDislikeDialog.
        return 0x1ac1e5 ^ ToutiaoHelper.decodeShortKey("\u06e6\u06e4\u06e2");
    }

    public static String formatString(Object formatObject, Object arrayObject) {
        // arrayObject must be an Object[] and is passed as the format arguments; any other type
        // fails at the cast.
        return ToutiaoHelper.splashFlag() <= 0 ? String.format((String) formatObject, (Object[]) arrayObject) : null;
    }

    public static void resumeAd(Object nativeUnifiedADData) {
        if (ToutiaoHelper.splashFlag() <= 0) {
            ((NativeUnifiedADData) nativeUnifiedADData).resume();
        }
    }

    public static int getChildCount(Object viewGroupObject) {
        // Returns 0 when viewFlag is negative, the same value as a group with no children.
        return OnlineApiHelper.viewFlag() >= 0 ? ((ViewGroup) viewGroupObject).getChildCount() : 0;
    }

    public static void setDislikeCallback(Object dislikeObject, Object callback) {
        if (AdSlotBuilderUtil.adFlag() >= 0) {
            ((TTAdDislike) dislikeObject).setDislikeInteractionCallback((TTAdDislike.DislikeInteractionCallback) callback);
        }
    }

    public static void setLoadAdParams(Object rewardVideoADObject, Object loadAdParamsObject) {
        if (AdSlotBuilderUtil.adFlag() >= 0) {
            ((RewardVideoAD) rewardVideoADObject).setLoadAdParams((LoadAdParams) loadAdParamsObject);
        }
    }

    public static String getSeparator() {
        // Returns the literal separator only for a positive guardValue.
        return AdApiHelper.guardValue() > 0 ? " | " : null;
    }

    public static void setTtFullScreenListener(Object ttFullScreenVideoAdObject, Object listener) {
        if (AdSlotBuilderUtil.adFlag() >= 0) {
            ((TTFullScreenVideoAd) ttFullScreenVideoAdObject).setFullScreenVideoAdInteractionListener((TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) listener);
        }
    }

    public static ViewParent getParentView(Object viewObject) {
        return ToutiaoHelper.splashFlag() <= 0 ? ((View) viewObject).getParent() : null;
    }

    /**
     * Rebuilds text by XORing each short in array[offset, offset + length) with mask; for example,
     * 0x61 with mask 0x20 gives 0x41, the letter A.
     */
    public static String decodeShorts(short[] array, int offset, int length, int mask) {
        // A length of 0 yields an empty string, and a negative length throws
        // NegativeArraySizeException here.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Reading past the end of array throws ArrayIndexOutOfBoundsException, so offset +
            // length must not exceed array.length.
            chars[i] = (char) (array[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String getAdClickConfirmKey() {
        // Returns a fixed key name when ksFlag is zero or positive.
        return KsAdHelper.ksFlag() >= 0 ? "ad_click_confirm_status" : null;
    }

    public static void reportVideoPause(Object videoObject, long positionMs) {
        // The pause position is reported in milliseconds, and only when guardFlag is positive.
        if (AdApiBridge.guardFlag() > 0) {
            ((TTFeedAd.CustomizeVideo) videoObject).reportVideoPause(positionMs);
        }
    }

    public static String getVideoUrl(Object ksNativeAd) {
        // Returns the native ad's video URL when callbackFlag is non-negative, and null otherwise.
        return DirectlyHelper.callbackFlag() >= 0 ? ((KsNativeAd) ksNativeAd).getVideoUrl() : null;
    }

    public static TTAdConfig.Builder directDownloadNetworkType(Object builderObject, Object intArray) {
        // intArray must be an int[] holding the network types allowed for direct download.
        return SdkCallAdapter.callFlag() <= 0 ? ((TTAdConfig.Builder) builderObject).directDownloadNetworkType((int[]) intArray) : null;
    }

    public static void setNativeAdEventListener(Object adObject, Object listener) {
        // The event listener is attached only when computeFlag is zero or positive.
        if (computeFlag() >= 0) {
            ((NativeUnifiedADData) adObject).setNativeAdEventListener((NativeADEventListener) listener);
        }
    }

    public static void hideSkipButton(Object spreadAdObject) {
        if (ToutiaoHelper.splashFlag() <= 0) {
            ((CSJSplashAd) spreadAdObject).hideSkipButton();
        }
    }

    public static void showDislikeDialog(Object dislikeObject) {
        // Unlike setNativeAdEventListener, this needs computeFlag to be strictly positive.
        if (computeFlag() > 0) {
            ((TTAdDislike) dislikeObject).showDislikeDialog();
        }
    }

    public static int parseIntValue(Object ecpmValue) {
        // Integer.parseInt throws NumberFormatException for non-numeric or null text; 0 from a
        // failed guard cannot be told apart from a parsed "0".
        return KsAdHelper.ksFlag() >= 0 ? Integer.parseInt((String) ecpmValue) : 0;
    }

    public static long currentTimeMillis() {
        // Returns 0L when callFlag is positive, so elapsed times computed from it would be wrong.
        return SdkCallAdapter.callFlag() <= 0 ? System.currentTimeMillis() : 0L;
    }

    public static String toStringOrNull(Object builderObject) {
        // The argument must not be null when guardValue is non-negative, since toString is called
        // on it directly.
        return AdApiHelper.guardValue() >= 0 ? builderObject.toString() : null;
    }

    // Other names of computeFlag(), the gate of this class
    public static int control2() { return computeFlag(); }
    public static int currentState() { return computeFlag(); }
    public static int failSeed() { return computeFlag(); }
    public static int flag() { return computeFlag(); }
    public static int flagA() { return computeFlag(); }
    public static int getFlag() { return computeFlag(); }
    public static int getFlagG() { return computeFlag(); }
    public static int getGate() { return computeFlag(); }
    public static int getGuardValue() { return computeFlag(); }
    public static int getSeed() { return computeFlag(); }
    public static int getSeedE() { return computeFlag(); }
    public static int getState() { return computeFlag(); }
    public static int getStateValue() { return computeFlag(); }
    public static int getToken() { return computeFlag(); }
    public static int guardValue() { return computeFlag(); }
    public static int initCounter() { return computeFlag(); }
    public static int kuaishouGuard() { return computeFlag(); }
    public static int level() { return computeFlag(); }
    public static int nextSeed() { return computeFlag(); }
    public static int objectSeed() { return computeFlag(); }
    public static int opaqueGuard() { return computeFlag(); }
    public static int probe() { return computeFlag(); }
    public static int readFlag() { return computeFlag(); }
    public static int readSeed() { return computeFlag(); }
    public static int seed() { return computeFlag(); }

    // Other names of decodeShorts
    public static String decode(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String decodeRange(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String getKey(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String readTableString(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }
    public static String slice(short[] data, int offset, int length, int key) { return decodeShorts(data, offset, length, key); }

    // Names the String decoders use for appendString and writeByte
    public static StringBuffer append(Object a, Object b) { return appendString(a, b); }
    public static StringBuffer appendText(Object a, Object b) { return appendString(a, b); }
    public static StringBuffer appendTo(Object a, Object b) { return appendString(a, b); }
    public static void write(Object a, int b) { writeByte(a, b); }

    // The bid token handed to ATBiddingResult.success: the current time, appended to a builder
    public static long biddingToken() { return currentTimeMillis(); }
    public static long getBiddingToken() { return currentTimeMillis(); }
    public static long getDefaultText() { return currentTimeMillis(); }
    public static long getDefaultValue() { return currentTimeMillis(); }
    public static long getDelimiter() { return currentTimeMillis(); }
    public static long getSeedText() { return currentTimeMillis(); }
    public static long keyString() { return currentTimeMillis(); }
    public static long kuaishouTag() { return currentTimeMillis(); }

    // Other names of the wrappers above
    public static AdSlot.Builder applyFlag(Object a, int b) { return setAdloadSeq(a, b); }
    public static String asString(Object a) { return a == null ? null : toStringOrNull(a); }
    public static String describe(Object a) { return toStringOrNull(a); }
    public static String encodeValue(Object a) { return toStringOrNull(a); }
    public static String getString(Object a) { return toStringOrNull(a); }
    public static String stringOf(Object a) { return toStringOrNull(a); }
    public static String toText(Object a) { return toStringOrNull(a); }
    public static String unwrap(Object a) { return toStringOrNull(a); }
    public static KsLoadManager createRequestId() { return getKsLoadManager(); }
    public static int errorCode(Object a) { return SdkCallAdapter.getErrorCode(a); }
    public static ViewParent getParent(Object a) { return getParentView(a); }
    public static ViewParent getViewParent(Object a) { return getParentView(a); }
    public static boolean isDislikeShowing(Object a) { return isDislikeShow(a); }
    public static Iterator iterator(Object a) { return iteratorOf(a); }
    public static void loadBannerAd(Object adManager, Object adSlot, Object listener) { loadStream(adManager, adSlot, listener); }
    public static int parseInt(Object a) { return parseIntValue(a); }
    public static int toInt(Object a) { return parseIntValue(a); }
    public static void setDislikeInteractionCallback(Object a, Object b) { setDislikeCallback(a, b); }
    public static void showDislike(Object a) { showDislikeDialog(a); }
}
