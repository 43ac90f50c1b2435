/*
 * Receives feed-ad load results from TTAdNative and wraps each TTFeedAd in a TTATNativePatchAd
 * built from the captured flag, bitmap and index. The raw list and the wrapped array then go
 * together to the owning adapter's fillAds2Bidding. A null or empty result, or an SDK error, is
 * reported through notifyATLoadFail instead.
 */
package com.anythink.network.toutiao;

import android.graphics.Bitmap;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TTATPatchLoadListener
implements TTAdNative.FeedAdListener {

    // Encoded error message, decoded at runtime
    private static final short[] encodedStrings = {2226, 2199, 2259, 2207, 2202, 2176, 2183, 2259, 2202, 2176, 2259,
            2198, 2206, 2179, 2183, 2186, 2269};

    /**
     * Supplies the context and the adapter that receives every outcome.
     */
    final TTATNativeLoadTask owner;

    /**
     * The flag, bitmap and index are passed unchanged into every wrapped ad.
     */
    final boolean flag;

    final Bitmap bitmap;

    final int index;

    TTATPatchLoadListener(TTATNativeLoadTask owner, boolean flag, Bitmap bitmap, int index) {
        this.owner = owner;
        this.flag = flag;
        this.bitmap = bitmap;
        this.index = index;
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> list) {
        // A null list and an empty list both fall through to the failure report.
        if (list != null && !list.isEmpty()) {
            List<CustomNativeAd> nativeAds = new ArrayList<CustomNativeAd>();
            TTFeedAd feedAd;
            for (Iterator<TTFeedAd> iterator = list.iterator(); iterator.hasNext(); ) {
                feedAd = iterator.next();
                // Wrappers keep the SDK's order, so three feed ads give a three-element array.
                nativeAds.add(new TTATNativePatchAd(owner.context, owner.adapter.placementId, feedAd, flag, bitmap, index));
            }
            owner.adapter.fillAds2Bidding(list, nativeAds.toArray(new CustomNativeAd[nativeAds.size()]));
            // Returning here stops a successful load from also reporting failure.
            return;
        }
        owner.adapter.notifyATLoadFail(AdApiHelper.errorCode(), KuaishouAdapterHelper.decode(encodedStrings, 0, 17, 2291));
    }

    @Override
    public final void onError(int code, String message) {
        TTATAdapter adapter = owner.adapter;
        // The SDK's int code is turned into a string, and its message is forwarded unchanged.
        adapter.notifyATLoadFail(String.valueOf(code), message);
    }
}
