/*
 * Adapts an ad unit built from online-API offers to the banner adapter contract.
 * loadCustomNetworkAd reads a placement id, an integer, an offer key and a config object from
 * serverExtras, then creates the a_2 ad, gives it a request built through the c_2.a builder, and
 * registers listeners that forward its callbacks to the inherited load and impression listeners.
 * Map keys and some defaults come from consecutive slices of encodedStrings. getBannerView must
 * run after loading: it fetches the view only once the ad reports ready, and caches the network
 * info map. destory detaches the listener and releases the ad.
 */
package com.anythink.network.onlineapi;

import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.basead.d.a_2;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.c_2;
import com.anythink.basead.e.a;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.e.j;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

public class OnlineApiATBannerAdapter extends CustomBannerAdapter {
    /**
     * Holds the value read from serverExtras, or the SDK tag when that key is absent or null.
     * Returned by getNetworkPlacementId.
     */
    String placementId;
    /**
     * Stays null until getBannerView finds the ad ready. destory clears it.
     */
    View bannerView;
    /**
     * Cast from a serverExtras entry during loading. A non-null value of another type throws
     * ClassCastException.
     */
    j networkConfig;

    /**
     * Null until getBannerView first fills it from the ad, so getNetworkInfoMap returns null
     * before that call.
     */
    Map<String, Object> networkInfo;

    private a_2 bannerAd;

    /**
     * Does the same setup as loadCustomNetworkAd, with its own table slices and decode keys, but
     * registers no request listener.
     */
    private void startLoad(Context context, Map<String, Object> serverExtras) {

        // Stays 0 when the integer entry is missing or null.
        int heightValue = 0;

        // The decode calls read the table in order: (0,7), (7,12), (19,4), (23,6), (29,13). Each
        // slice starts where the one before it ends.
        String placementIdKey = ToutiaoHelper.decode(getEncodedStrings(), 0, 7, 338);
        Object dataObject = KsAdHelper.getValue(serverExtras, placementIdKey);

        if (dataObject != null)
            placementId = KuaishouAdapterHelper.stringOf(KsAdHelper.getValue(serverExtras, placementIdKey));
        else
            placementId = AdApiHelper.getSdkTag();

        String heightKey = SdkCallAdapter.decode(getEncodedStrings(), 7, 12, 2093);
        if (AdApiHelper.containsKey(serverExtras, heightKey)) {
            Object height = KsAdHelper.getValue(serverExtras, heightKey);

            if (height != null)
                heightValue = KuaishouAdapterHelper.parseInt(KuaishouAdapterHelper.stringOf(height));
        }

        String offerKeyName = DirectlyHelper.decode(getEncodedStrings(), 19, 4, 3096);
        Object offerKeyObject = null;
        if (AdApiHelper.containsKey(serverExtras, offerKeyName))
            offerKeyObject = KsAdHelper.getValue(serverExtras, offerKeyName);

        String offerKey;
        if (offerKeyObject != null)
            offerKey = KuaishouAdapterHelper.stringOf(offerKeyObject);
        else
            offerKey = ToutiaoHelper.decode(getEncodedStrings(), 23, 6, 1301);


        networkConfig = (j) KsAdHelper.getValue(serverExtras, KsAdHelper.decode(getEncodedStrings(), 29, 13, 357));

        // The request type may be null here, since getRequestType returns one only when its flag
        // is positive.
        bannerAd = new a_2(context, getRequestType(), networkConfigOf(this));

        // Builds the request by passing the value from one call into the next. With an entry of
        // "3", heightValue is 3 and the builder gets c(3), then b(offerKey), then a() to produce the c_2.
        setAdRequest(bannerAdOf(this), buildOffer(withKey(withIndex(new c_2.a(), heightValue), offerKey)));


        // Show, click and close events go to the impression listener through the forwarder.
        setAdListener(bannerAdOf(this), new OnlineApiBannerEventForwarder(this));

    }

    // Each accessor below only acts when its helper flag allows it; otherwise it does nothing or returns the default.
    public static View bannerViewOf(Object obj) {
        if (KuaishouAdapterHelper.getFlag() >= 0) {
            return ((OnlineApiATBannerAdapter) obj).bannerView;
        }
        return null;
    }

    /**
     * Returns the ad only when its helper flag is strictly positive. destory and getBannerView
     * depend on this to find the ad.
     */
    public static a_2 bannerAdOf(Object obj) {
        if (KsAdHelper.getFlag() > 0) {
            return ((OnlineApiATBannerAdapter) obj).bannerAd;
        }
        return null;

    }

    /**
     * Returns the a_2's view through a(). getBannerView calls it only after c() has reported the
     * ad ready.
     */
    public static View adViewOf(Object obj) {
        if (AdApiBridge.getFlag() >= 0) {
            return ((a_2) obj).a();
        }
        return null;
    }
    public static boolean isAdReady(Object obj) {
        if (KsAdHelper.getFlag() > 0) {
            return ((a_2) obj).c();
        }
        return false;
    }
    public static void destroyAd(Object obj) {
        if (AdApiBridge.getFlag() > 0) {
            ((a_2) obj).b();
        }
    }
    public static String placementIdOf(Object obj) {
        // Unlike most accessors here, this returns the field only when its flag is negative.
        if (ToutiaoHelper.getFlag() < 0) {
            return ((OnlineApiATBannerAdapter) obj).placementId;
        }
        return null;
    }

    public static j networkConfigOf(Object obj) {
        if (KsAdHelper.getFlag() > 0) {
            return ((OnlineApiATBannerAdapter) obj).networkConfig;
        }
        return null;
    }
    public static void setAdListener(Object obj, Object value) {
        if (DirectlyHelper.getFlag() >= 0) {
            ((a_2) obj).a((a) value);
        }
    }

    public static void setAdRequest(Object obj, Object value) {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            ((a_2) obj).a((c_2) value);
        }

    }
    public static void setAdRequestListener(Object obj, Object value) {
        // This setter acts only when its flag is zero or negative.
        if (ToutiaoHelper.getFlag() <= 0) {
            ((a_2) obj).a((c) value);
        }
    }
    /**
     * Supplies the request type to the a_2 constructor and falls back to null otherwise.
     */
    public static b_2.a getRequestType() {
        b_2.a result = null;
        if (DirectlyHelper.getFlag() > 0) {
            result = b_2.a.ONLINE_API_OFFER_REQUEST_TYPE;
        }
        return result;
    }
    public static Map networkInfoOf(Object obj)
    {
        if (AdSlotBuilderUtil.getFlag() >= 0) {
            return ((OnlineApiATBannerAdapter) obj).networkInfo;
        }
        return null;
    }

    /**
     * Casts the ad to b_2 and asks the b_2 helper for its map. getBannerView stores the result as
     * networkInfo.
     */
    public static Map requestMapOf(Object obj)
    {
        if (OnlineApiHelper.getFlag() > 0) {
            return com.anythink.basead.b_2.a((b_2) obj);
        }
        return null;
    }


    /**
     * Calls c(index) on the builder, the first link of the chain that ends in buildOffer.
     */
    public static c_2.a withIndex(Object obj, int index)
    {
        if (DirectlyHelper.getFlag() > 0) {
            return ((c_2.a) obj).c(index);
        }
        return null;
    }
    public static c_2.a withKey(Object obj, Object key)
    {
        if (KuaishouAdapterHelper.getFlag() > 0) {
            return ((c_2.a) obj).b((String) key);
        }
        return null;
    }
    public static c_2 buildOffer(Object obj)
    {
        if (KsAdHelper.getFlag() > 0) {
            return ((c_2.a) obj).a();
        }
        return null;
    }

    /**
     * Gives the inherited impression listener, which can be null. The forwarding callbacks check
     * for that.
     */
    public static CustomBannerEventListener impressionListenerOf(Object obj)
    {
        if (SdkCallAdapter.getFlag() <= 0) {
            return ((OnlineApiATBannerAdapter) obj).mImpressionEventListener;
        }
        return null;
    }
    /**
     * Gives the inherited load listener, which can be null. The callbacks check for that.
     */
    public static ATCustomLoadListener loadListenerOf(Object obj)
    {
        if (AdSlotBuilderUtil.getFlag() > 0) {
            return ((OnlineApiATBannerAdapter) obj).mLoadListener;
        }
        return null;
    }

    // The names OnlineApiBannerLoadCallback and OnlineApiBannerEventForwarder call for the
    // accessors above.
    public static a_2 getBannerAd(OnlineApiATBannerAdapter adapter) {
        return bannerAdOf(adapter);
    }

    public static View getBannerView(OnlineApiATBannerAdapter adapter) {
        return bannerViewOf(adapter);
    }

    public static ATCustomLoadListener getLoadListener(OnlineApiATBannerAdapter adapter) {
        return loadListenerOf(adapter);
    }

    /**
     * Clears the view before any check, so a later getBannerView has to fetch it again.
     */
    @Override
    public void destory() {
        bannerView = null;
        a_2 bannerAd = bannerAdOf(this);
        if (bannerAd != null){
            // Detaches the listener before destroying the ad so that its later callbacks no longer
            // reach this adapter. Then it drops the reference.
            setAdListener(bannerAd, null);
            destroyAd(bannerAdOf(this));
            this.bannerAd = null;
        }
    }

    @Override
    public View getBannerView() {
        // Fetches the view only once. While the ad is not ready, every call tries again and
        // returns null.
        if (bannerViewOf(this) == null) {
            a_2 bannerAd = bannerAdOf(this);
            if (bannerAd != null && isAdReady(bannerAd)) {
                bannerView = adViewOf(bannerAdOf(this));
            }
        }
        Map<String, Object> networkInfo = networkInfoOf(this);
        // Fills the info map on the first call and keeps it afterwards, even when the view is
        // still null.
        if (networkInfo == null) {
            this.networkInfo = requestMapOf(bannerAdOf(this));
        }
        // Reads the view through the gated accessor, so the result also depends on that flag.
        return bannerViewOf(this);
    }


    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoOf(this);
    }

    @Override
    public String getNetworkName() {
        // Gives the same SDK tag that getNetworkSDKVersion returns and that stands in for a
        // missing placement id.
        return AdApiHelper.getSdkTag();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementIdOf(this);
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdApiHelper.getSdkTag();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // The slices continue the table from (42,7) through (49,12), (61,4), (65,6) and (71,13),
        // which ends the table.
        String placementIdKey = SdkCallAdapter.decode(getEncodedStrings(), 42, 7, 2978);
        Object dataObject = KsAdHelper.getValue(serverExtras, placementIdKey);


        if (dataObject != null)
            placementId = KuaishouAdapterHelper.stringOf(KsAdHelper.getValue(serverExtras, placementIdKey));
        else
            placementId = AdApiHelper.getSdkTag();

        String heightKey = SdkBridgeUtils.decode(getEncodedStrings(), 49, 12, 2077);

        // Left at 0 when the key is absent or its value is null. Otherwise it is parsed from the
        // value's string form and passed to withIndex.
        int heightValue =0;
        if (AdApiHelper.containsKey(serverExtras, heightKey)) {
            Object height = KsAdHelper.getValue(serverExtras, heightKey);

            if (height != null)
                heightValue = KuaishouAdapterHelper.parseInt(KuaishouAdapterHelper.stringOf(height));
        }

        String offerKeyName = AdSlotBuilderUtil.decode(getEncodedStrings(), 61, 4, 1925);
        Object offerKeyObject = null;
        if (AdApiHelper.containsKey(serverExtras, offerKeyName))
            offerKeyObject = KsAdHelper.getValue(serverExtras, offerKeyName);

        String offerKey;
        if (offerKeyObject != null)
            offerKey = KuaishouAdapterHelper.stringOf(offerKeyObject);
        else
            offerKey = SdkBridgeUtils.decode(getEncodedStrings(), 65, 6, 2166);


        // The config must be set before the ad is built, because the constructor reads it through
        // networkConfigOf.
        networkConfig = (j) KsAdHelper.getValue(serverExtras, SdkBridgeUtils.decode(getEncodedStrings(), 71, 13, 731));

        // Each load replaces any earlier ad without destroying it. Call destory first if you reuse
        // the adapter.
        bannerAd = new a_2(context, getRequestType(), networkConfigOf(this));

        // Sets the request before any listener is attached, so the ad is fully set up before
        // callbacks are wired.
        setAdRequest(bannerAdOf(this), buildOffer(withKey(withIndex(new c_2.a(), heightValue), offerKey)));

        setAdListener(bannerAdOf(this), new OnlineApiBannerEventForwarder(this));

        // Load results go to the load listener through OnlineApiBannerLoadCallback.
        setAdRequestListener(bannerAdOf(this), new OnlineApiBannerLoadCallback(this));
    }

    // Encoded key table; slices of it are decoded by the helper classes' decode methods.
    private static final short[] encodedStrings = {
            295, 316, 315, 294, 269, 315, 310, 2126, 2113, 2114, 2142, 2120, 2162, 2127, 2136, 2137, 2137, 2114, 2115, 3179, 3185, 3170, 3197, 1318, 1319, 1317, 1389, 1312, 1317, 263, 260, 278, 256, 260, 257, 314, 277, 260, 279, 260, 264, 278, 3031, 3020, 3019, 3030, 3069, 3019, 3014, 2174, 2161, 2162, 2158, 2168, 2114, 2175, 2152, 2153, 2153, 2162, 2163, 2038, 2028, 2047, 2016, 2117, 2116, 2118, 2062, 2115, 2118, 697, 698, 680, 702, 698, 703, 644, 683, 698, 681, 698, 694, 680
    };
    /**
     * Every decode call gets the table through this getter. When its flag is not positive, they
     * receive null.
     */
    public static short[] getEncodedStrings() {
        if (KsAdHelper.getFlag() > 0) {
            return encodedStrings;
        }
        return null;
    }
}
