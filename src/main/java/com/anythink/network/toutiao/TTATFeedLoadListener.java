/*
 * Listener for feed ad loads that wraps each TTFeedAd from the SDK in a TTATNativeAd and passes
 * the results to the owning TTATAdapter. The constructor captures the enclosing TTATNativeLoadTask, an
 * express flag, an icon bitmap and an int index. onFeedAdLoad joins these with the context and
 * placement id reached through the enclosing object, builds one wrapper per ad, then hands the raw
 * list and a CustomNativeAd array to TTATAdapter.fillAds2Bidding. onError reports failures through
 * notifyATLoadFail. Every field read and call goes through a static helper gated by a getState()
 * value from another class, which returns a default when that test fails.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TTATFeedLoadListener implements TTAdNative.FeedAdListener {
    /**
     * Enclosing TTATNativeLoadTask, read via getOuter; it is the source of the adapter and context used
     * for every ad.
     */
    final TTATNativeLoadTask task;
    /**
     * Express flag copied into every TTATNativeAd built in onFeedAdLoad.
     */
    final boolean express;
    /**
     * One bitmap instance shared by every wrapper built from a load, not one per ad.
     */
    final Bitmap iconBitmap;
    /**
     * Stored from the constructor parameter named offer and copied unchanged into each
     * TTATNativeAd, so all wrappers from one load carry the same index.
     */
    final int index;

    TTATFeedLoadListener(final TTATNativeLoadTask outer, final boolean express, final Bitmap iconBitmap, final int offer) {
        task = outer;
        this.express = express;
        this.iconBitmap = iconBitmap;
        index = offer;
    }

    // Each accessor below only does its work when its state check passes; otherwise it yields the default value.
    public static void invokeBidAds(final Object adapter, final Object list, final Object ads) {
        // Calls TTATAdapter.fillAds2Bidding with the adapter, the raw list and the array cast to
        // CustomNativeAd[], only when KuaishouAdapterHelper.getState() is zero or more. Otherwise
        // the built wrappers are discarded and no success or failure call follows. Trace: 1616 ^
        // 1633 = 49 selects the state test, and 1709 ^ 1633 = 204 selects the call.
        int value = KuaishouAdapterHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return;
                }
                case 49: {
                    if (value >= 0)
                        s = 1709;
                    else
                        return;
                    break;
                }
                case 204: {
                    ((TTATAdapter) adapter).fillAds2Bidding((List)list, (CustomNativeAd[])ads);
                    return;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return;
                        }
                    }
                }
            }
        }
    }

    public static Bitmap getBitmap(final Object object) {
        // Returns iconBitmap only for a positive KsAdHelper state, while getExpress tests the
        // same state for zero or more. At state 0 each wrapper gets the express flag but a null
        // bitmap.
        Bitmap result = null;
        int value = KsAdHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATFeedLoadListener)object).iconBitmap;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static TTATAdapter getAdapter(final Object object) {
        // Reads adapter from a TTATNativeLoadTask when AdApiHelper.getState() is positive, else returns
        // null. Callers pass it getOuter's result, so a null outer with a passing test throws
        // NullPointerException on the field read.
        TTATAdapter result = null;
        int value = AdApiHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATNativeLoadTask)object).adapter;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static Context getContext(final Object object) {
        // Reads context from the enclosing object only for a positive AdApiBridge state. When
        // the test fails, a null context goes into each TTATNativeAd constructor.
        Context result = null;
        int value = AdApiBridge.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATNativeLoadTask)object).context;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static boolean getExpress(final Object object) {
        boolean result = false;
        int value = KsAdHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value >= 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATFeedLoadListener)object).express;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static int getIndex(final Object object) {
        // Uses a zero-or-more test on AdApiBridge, while getContext needs a positive one. At state
        // 0 a wrapper gets the real index but a null context.
        int result = 0;
        int value = AdApiBridge.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value >= 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATFeedLoadListener)object).index;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static String getPlacementId(final Object object) {
        // Reads placementId directly from a TTATAdapter, not from a listener, so it must be given
        // getAdapter's result. It requires a positive AdSlotBuilderUtil state and returns null
        // otherwise.
        String result = null;
        int value = AdSlotBuilderUtil.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value > 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATAdapter)object).placementId;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static TTATNativeLoadTask getOuter(final Object object) {
        // Passes only for a negative ToutiaoHelper state, unlike the positive tests that
        // getAdapter and getContext apply to other classes. When it yields null, those two either
        // return null or throw as described above.
        TTATNativeLoadTask result = null;
        int value = ToutiaoHelper.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return result;
                }
                case 49: {
                    if (value < 0)
                        s = 1709;
                    else
                        return result;
                    break;
                }
                case 204: {
                    result = ((TTATFeedLoadListener)object).task;
                    return result;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return result;
                        }
                    }
                }
            }
        }
    }

    public static void invokeNotifyLoadFail(final Object adapter, final Object errorCode, final Object errorMessage) {
        // Gated on SdkCallAdapter.getState() being zero or less, unlike the sibling in
        // TTATDrawExpressLoadListener, which tests SdkBridgeUtils. Both values are cast to String, so a
        // non-String argument throws ClassCastException.
        int value = SdkCallAdapter.getState();
        short s = 1616;
        while(true) {
            int value2 = s ^ 1633;
            switch (value2) {
                case 14: {
                    return;
                }
                case 49: {
                    if (value <= 0)
                        s = 1709;
                    else
                        return;
                    break;
                }
                case 204: {
                    ((TTATAdapter)adapter).notifyATLoadFail((String)errorCode, (String)errorMessage);
                    return;
                }
                case 239: {
                    s = 1740;
                    while (true) {
                        int value3 = s ^ 1757;
                        switch (value3) {
                            case 17: {
                                s = 1771;
                                break;
                            }
                            case 54:
                                return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(final int code, final String message) {
        // The adapter is resolved through the enclosing object. code, converted by
        // SdkCallAdapter.toErrorMessage, goes in as the code and message as the message.
        final TTATAdapter adapter = getAdapter(getOuter(this));
        invokeNotifyLoadFail(adapter, SdkCallAdapter.toErrorMessage(code), message);
    }

    @Override
    public final void onFeedAdLoad(final List<TTFeedAd> list) {
        // Collects one TTATNativeAd per feed ad, in the order the iterator yields them. It starts
        // empty, so an empty input list leaves it empty.
        final ArrayList nativeAds = new ArrayList();
        final Iterator iterator = KuaishouAdapterHelper.iterator(list);
        while(OnlineApiHelper.hasNext(iterator)) {
            // Each element is cast to TTFeedAd, so a list holding anything else throws
            // ClassCastException.
            final TTFeedAd ttFeedAd = (TTFeedAd)KsAdHelper.next(iterator);
            // Context and adapter are looked up again on every pass rather than once before the
            // loop; each time they come from the same enclosing object.
            final Context context = getContext(getOuter(this));
            final TTATAdapter adapter = getAdapter(getOuter(this));
            // Each wrapper gets the adapter's placement id plus this listener's express flag,
            // bitmap and index, so wrappers from one load differ only in the TTFeedAd they hold.
            AdSlotBuilderUtil.add(nativeAds, new TTATNativeAd(context, getPlacementId(adapter), ttFeedAd, getExpress(this), getBitmap(this), getIndex(this)));
        }
        // A new CustomNativeAd array, sized by DirectlyHelper.size(nativeAds), goes with nativeAds to
        // SdkCallAdapter.toArray, and the result is cast to CustomNativeAd[]. The original SDK
        // list is passed alongside it.
        invokeBidAds(getAdapter(getOuter(this)), list, (CustomNativeAd[])SdkCallAdapter.toArray(nativeAds, new CustomNativeAd[DirectlyHelper.size(nativeAds)]));
    }

}
