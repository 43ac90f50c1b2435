/*
 * Builds and sends a rewarded-video load request as a Runnable. run makes a TTAdNative from the ad
 * manager and the captured context, and fills a TTATCustomAdSlotBuilder from the adapter's app id
 * and the two extras maps. It then applies optional settings taken from those maps and the
 * adapter, and loads with the adapter's reward-video listener. Every captured value is read
 * through a static accessor, which returns it only when a helper's getSeed result passes that
 * accessor's comparison and otherwise returns null or 0. Errors while reading the optional
 * settings are caught, so the request is still sent.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.Map;

final class TTATRewardVideoLoadTask implements Runnable {
    /**
     * The slices read in run cover the table end to end with no gaps: 0+21, 21+1, 22+23, 45+14 and
     * 59+22, which reach exactly 81 entries. Each slice is decoded with its own key to give a map
     * key or a comparison token.
     */
    private static final short[] shortTable = {1439, 1418, 1437, 1436, 1408, 1409, 1422, 1411, 1414, 1429, 1418, 1419, 1456, 1435, 1418, 1410, 1439, 1411, 1422, 1435, 1418, 2834, 3176, 3181, 3158, 3168, 3194, 3158, 3194, 3196, 3193, 3193, 3174, 3195, 3197, 3158, 3181, 3180, 3180, 3193, 3158, 3173, 3168, 3175, 3170, 2146, 2151, 2140, 2156, 2161, 2154, 2150, 2157, 2167, 2146, 2167, 2154, 2156, 2157, 2318, 2331, 2320, 2305, 2306, 2330, 2311, 2334, 2346, 2309, 2329, 2324, 2326, 2320, 2328, 2320, 2331, 2305, 2346, 2332, 2321, 2312};

    /**
     * These four values are stored at construction and read only through the static accessors
     * below.
     */
    final TTATRewardedVideoAdapter adapter;

    final Context context;

    final Map localExtras;

    final Map serverExtras;

    TTATRewardVideoLoadTask(TTATRewardedVideoAdapter adapter, Context context, Map localExtras, Map serverExtras) {
        this.adapter = adapter;
        this.context = context;
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    @Override
    public final void run() {
        TTAdNative adNative = SdkCallAdapter.createAdNative(KsAdHelper.getAdManager(), getContext(this));
        // The builder starts with the adapter's app id and both extras maps; later steps only add
        // to it.
        TTATCustomAdSlotBuilder builder = new TTATCustomAdSlotBuilder(appId(getAdapter(this)), getLocalExtras(this), getServerExtras(this));
        // Width and height both come from the display metrics of the captured context's resources.
        int screenWidth = SdkCallAdapter.getScreenWidth(SdkCallAdapter.getDisplayMetrics(KsAdHelper.getResources(getContext(this))));
        int screenHeight = DirectlyHelper.getScreenHeight(SdkCallAdapter.getDisplayMetrics(KsAdHelper.getResources(getContext(this))));
        try {
            // The local extra is looked up under the first decoded key. Any failure here is caught
            // below, so a bad value skips only the image size.
            String value = KuaishouAdapterHelper.asString(KsAdHelper.getMapValue(getLocalExtras(this), AdApiHelper.decodeString(getShortTable(), 0, 21, 1519)));
            if (!KsAdHelper.isEmpty(value)) {
                // The image size is set to the full screen, converted by toPx, only when the value
                // equals the one-entry token. Otherwise the builder keeps its default size.
                if (SdkCallAdapter.equalsText(SdkBridgeUtils.decodeString(getShortTable(), 21, 1, 2851), value)) {
                    AdSlotBuilderUtil.setImageSize(builder, toPx(getContext(this), screenWidth), toPx(getContext(this), screenHeight));
                }
            }
        } catch (Throwable e) {
            AdApiHelper.printStackTrace(e);
        }
        // If serverExtras is null, both server-side settings are skipped.
        Map serverExtraMap = getServerExtras(this);
        if (serverExtraMap != null) {
            try {
                // A value that is not a Boolean makes the cast throw, and the catch leaves the
                // option unset.
                SdkCallAdapter.setBooleanOption(builder, AdApiBridge.booleanValue((Boolean) KsAdHelper.getMapValue(serverExtraMap, AdApiBridge.decodeString(getShortTable(), 22, 23, 3081))));
            } catch (Exception e) {
                // missing or malformed option: leave the builder default
            }
            try {
                // The mode is read as a string and parsed, and only 1 and 2 are passed on. For
                // example "2" calls setIntOption(builder, 2), while "3" or text that cannot be
                // parsed leaves the default.
                int mode = KuaishouAdapterHelper.parseInt(KuaishouAdapterHelper.asString(KsAdHelper.getMapValue(getServerExtras(this), ToutiaoHelper.decodeString(getShortTable(), 45, 14, 2051))));
                if (mode == 1) {
                    SdkBridgeUtils.setIntOption(builder, 1);
                } else if (mode == 2) {
                    SdkBridgeUtils.setIntOption(builder, 2);
                }
            } catch (Exception e) {
                // missing or malformed option: leave the builder default
            }
        }
        // The check and the value both come from getUserData (the user), so the user is set only
        // when it is non-empty.
        if (!KsAdHelper.isEmpty(userDataSecond(getAdapter(this)))) {
            DirectlyBuilderHelper.setUserData(builder, userDataFirst(getAdapter(this)));
        }
        if (!KsAdHelper.isEmpty(placementIdSecond(getAdapter(this)))) {
            String placementId = slotKey(getAdapter(this));
            String token = SdkBridgeUtils.decodeString(getShortTable(), 59, 22, 2421);
            // getPlacementId gives the user data: when it equals the decoded token, mUserData is
            // rebuilt with the slot id (the appId field) in the token's place, and the builder
            // takes the rebuilt value below.
            if (DirectlyHelper.isEqual(placementId, token)) {
                TTATRewardedVideoAdapter rewardedAdapter = getAdapter(this);
                setUserData(rewardedAdapter, SdkCallAdapter.buildUserData(placementIdThird(rewardedAdapter), token, appId(getAdapter(this))));
            }
            KsAdHelper.setPlacementId(builder, placementIdFirst(getAdapter(this)));
        }
        // Each request asks for exactly one ad.
        AdSlotBuilderUtil.setAdCount(builder, 1);
        // The built slot is loaded with the adapter's rewardVideoAdListener, which is the only
        // place this request hands over its result.
        AdSlotBuilderUtil.loadRewardVideoAd(adNative, AdSlotBuilderUtil.build(builder), getAdListener(getAdapter(this)));
    }

    // Each accessor hands out its value only while the guard value passes its check; otherwise it yields a default.
    public static Context getContext(Object object) {
        // The context is returned only while the seed is zero or negative.
        if (SdkCallAdapter.getSeed() <= 0) {
            return ((TTATRewardVideoLoadTask) object).context;
        }
        return null;
    }

    /**
     * Casts the first argument to Context and delegates to TTATAdapter.dip2px. It returns 0 unless the
     * seed is negative.
     */
    public static int toPx(Object object, float dp) {
        if (SdkCallAdapter.getSeed() < 0) {
            return TTATAdapter.dip2px((Context) object, dp);
        }
        return 0;
    }

    public static String placementIdFirst(Object object) {
        if (SdkBridgeUtils.getSeed() >= 0) {
            return TTATRewardedVideoAdapter.getPlacementId((TTATRewardedVideoAdapter) object);
        }
        return null;
    }

    public static short[] getShortTable() {
        // The table is returned only when the seed is negative; otherwise every decode call gets
        // null.
        if (SdkCallAdapter.getSeed() < 0) {
            return shortTable;
        }
        return null;
    }

    public static String appId(Object object) {
        // The adapter's appId field is read directly, and null is returned when the seed is
        // positive.
        if (SdkCallAdapter.getSeed() <= 0) {
            return ((TTATRewardedVideoAdapter) object).appId;
        }
        return null;
    }

    public static String placementIdSecond(Object object) {
        if (OnlineApiHelper.getSeed() >= 0) {
            return TTATRewardedVideoAdapter.getPlacementId((TTATRewardedVideoAdapter) object);
        }
        return null;
    }

    public static Map getLocalExtras(Object object) {
        // The stored local extras are returned only when the seed is positive.
        if (KuaishouAdapterHelper.getSeed() > 0) {
            return ((TTATRewardVideoLoadTask) object).localExtras;
        }
        return null;
    }

    public static Map getServerExtras(Object object) {
        if (AdApiHelper.getSeed() > 0) {
            return ((TTATRewardVideoLoadTask) object).serverExtras;
        }
        return null;
    }

    public static TTATRewardedVideoAdapter getAdapter(Object object) {
        if (DirectlyHelper.getSeed() > 0) {
            return ((TTATRewardVideoLoadTask) object).adapter;
        }
        return null;
    }

    public static TTAdNative.RewardVideoAdListener getAdListener(Object object) {
        // Returns the adapter's rewardVideoAdListener while the seed is not negative.
        if (KuaishouAdapterHelper.getSeed() >= 0) {
            return ((TTATRewardedVideoAdapter) object).rewardVideoAdListener;
        }
        return null;
    }

    public static String userDataFirst(Object object) {
        if (AdApiHelper.getSeed() >= 0) {
            return TTATRewardedVideoAdapter.getUserData((TTATRewardedVideoAdapter) object);
        }
        return null;
    }

    public static String placementIdThird(Object object) {
        // Reads the same getPlacementId as the other placement accessors, but under a different
        // seed and comparison.
        if (ToutiaoHelper.getSeed() <= 0) {
            return TTATRewardedVideoAdapter.getPlacementId((TTATRewardedVideoAdapter) object);
        }
        return null;
    }

    public static String slotKey(Object object) {
        if (AdApiBridge.getSeed() > 0) {
            return TTATRewardedVideoAdapter.getPlacementId((TTATRewardedVideoAdapter) object);
        }
        return null;
    }

    public static String setUserData(Object object, Object obj) {
        if (KuaishouAdapterHelper.getSeed() > 0) {
            // Writes mUserData on the adapter and returns the string it assigned, or returns null
            // without writing when the seed is not positive.
            return ((TTATRewardedVideoAdapter) object).mUserData = (String) obj;
        }
        return null;
    }

    public static String userDataSecond(Object object) {
        if (AdSlotBuilderUtil.getSeed() >= 0) {
            return TTATRewardedVideoAdapter.getUserData((TTATRewardedVideoAdapter) object);
        }
        return null;
    }
}
