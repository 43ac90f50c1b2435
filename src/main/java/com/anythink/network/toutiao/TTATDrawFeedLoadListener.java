/*
 * Receives the result of a draw-feed ad request. On success it wraps each returned ad in a
 * TTATNativeAd and passes the source list plus the wrapped array to the adapter. Each wrapper is
 * built from the owner's context, the adapter's placement id, and the flag, bitmap and index
 * captured at construction. On error it turns the numeric code into text and reports a load
 * failure. Every field read and adapter call goes through a static helper that runs a small
 * integer state machine and acts only when a guard value from another helper passes that helper's
 * sign test; otherwise it returns a default or does nothing.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance ties a single load request to its TTATNativeLoadTask owner. Results arrive through the
 * two overrides at the end, and all four fields are final, so the callbacks share no mutable
 * state.
 */
final class TTATDrawFeedLoadListener implements TTAdNative.DrawFeedAdListener {
    /**
     * These three values are copied unchanged into every TTATNativeAd built in onDrawFeedAdLoad,
     * so all ads of one batch share them.
     */
    final boolean flag;
    final Bitmap bitmap;
    final int index;
    /**
     * The outer object, whose context and adapter fields supply the rest of each wrapper's
     * arguments and the adapter that receives results.
     */
    final TTATNativeLoadTask owner;

    TTATDrawFeedLoadListener(
        final TTATNativeLoadTask owner,
        final boolean flag,
        final Bitmap bitmap,
        final int index
    ) {
        this.owner = owner;
        this.flag = flag;
        this.bitmap = bitmap;
        this.index = index;
    }

    // Returns the field only when the guard check passes, otherwise null.
    public static TTATAdapter getAdapter(final Object obj) {
        TTATAdapter adapter = null;
        int guard = SdkBridgeUtils.getSeed();
        // Trace: 1616 ^ 1633 = 49, the guard test. A positive guard sets 1709, and 1709 ^ 1633 =
        // 204 reads the field. Otherwise 1678 ^ 1633 = 239 enters the inner loop, where 1740 ^
        // 1757 = 17 sets 1771, and 1771 ^ 1757 = 54 returns the still-null local.
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    // The cast throws ClassCastException if obj is not a TTATNativeLoadTask, and a null
                    // obj throws NullPointerException here.
                    adapter = ((TTATNativeLoadTask)obj).adapter;
                    return adapter;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            // Reached only when the guard test fails; this loop always ends in the default return
            // below.
            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return adapter;
                    default:
                        continue;
                }
            }
        }
    }

    public static Context getContext(final Object obj) {
        Context context = null;
        int guard = SdkBridgeUtils.getSeed();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // Unlike getAdapter, a guard of zero also passes here; only a negative guard
                    // yields null.
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    context = ((TTATNativeLoadTask)obj).context;
                    return context;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return context;
                    default:
                        continue;
                }
            }
        }
    }

    public static int getIndex(final Object obj) {
        int index = 0;
        int guard = SdkCallAdapter.getMask();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // Only a negative guard reads the field. Any other guard returns 0, which
                    // cannot be told apart from a stored index of 0.
                    if (guard < 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    index = ((TTATDrawFeedLoadListener)obj).index;
                    return index;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return index;
                    default:
                        continue;
                }
            }
        }
    }

    public static TTATNativeLoadTask getOwner(final Object obj) {
        TTATNativeLoadTask owner = null;
        int guard = SdkBridgeUtils.getSeed();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // A zero or positive guard returns owner. A negative guard yields null, and
                    // getContext or getAdapter then throw NullPointerException when their own
                    // guard passes.
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    owner = ((TTATDrawFeedLoadListener)obj).owner;
                    return owner;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return owner;
                    default:
                        continue;
                }
            }
        }
    }

    // Forwards the failure to the adapter only when the guard check passes.
    public static void notifyLoadFail(final Object obj, final Object errorCode, final Object errorMessage) {
        int guard = KuaishouAdapterHelper.getToken();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                // Both values are cast to String, so non-String arguments throw
                // ClassCastException, while null passes the cast unchanged.
                case 204:
                    ((TTATAdapter)obj).notifyATLoadFail((String)errorCode, (String)errorMessage);
                    return;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    public static boolean getFlag(final Object obj) {
        boolean flag = false;
        int guard = ToutiaoHelper.getSeed();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // The test is inverted here: only a zero or negative guard reads the field,
                    // and a positive guard returns false.
                    if (guard <= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    flag = ((TTATDrawFeedLoadListener)obj).flag;
                    return flag;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return flag;
                    default:
                        continue;
                }
            }
        }
    }

    public static Bitmap getBitmap(final Object obj) {
        Bitmap bitmap = null;
        int guard = AdApiBridge.getCode();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // A positive guard returns the stored bitmap. Otherwise the result is null,
                    // the same as when no bitmap was captured.
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    bitmap = ((TTATDrawFeedLoadListener)obj).bitmap;
                    return bitmap;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return bitmap;
                    default:
                        continue;
                }
            }
        }
    }

    public static void bidAds(final Object obj, final Object ads, final Object nativeAds) {
        int guard = SdkBridgeUtils.getSeed();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // With a zero or positive guard, the list and array reach
                    // TTATAdapter.fillAds2Bidding at state 204. A negative guard skips the call, so
                    // the batch is not delivered and no failure is reported.
                    if (guard >= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    // The list is cast to a raw List and the array to CustomNativeAd[]; other
                    // types throw ClassCastException.
                    ((TTATAdapter) obj).fillAds2Bidding((List)ads, (CustomNativeAd[])nativeAds);
                    return;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    public static String getPlacementId(final Object obj) {
        String placementId = null;
        int guard = AdApiHelper.getSeed();
        int state = 1616;

        while(true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // Only a positive guard reads placementId; zero or negative returns null,
                    // which is then passed to every wrapper.
                    if (guard > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    placementId = ((TTATAdapter)obj).placementId;
                    return placementId;
                case 239:
                    state = 1740;
                    break;
                default:
                    continue;
            }

            while(true) {
                state ^= 1757;
                switch (state) {
                    case 17:
                        state = 1771;
                        break;
                    case 54:
                        return placementId;
                    default:
                        continue;
                }
            }
        }
    }

    @Override
    public final void onDrawFeedAdLoad(final List<TTDrawFeedAd> list) {
        // One wrapper is added per element taken from the iterator, in iteration order, before
        // anything is handed to the adapter.
        final ArrayList array = new ArrayList();
        final Iterator<TTDrawFeedAd> iterator = KuaishouAdapterHelper.iterator(list);

        // Wraps every loaded ad, then hands the whole batch to the adapter.
        nextAd:
        while (true) {
            // Each pass re-reads hasNext and resets the state to 1616, so 1616 ^ 1633 = 49 always
            // tests hasNext first.
            boolean hasNext = OnlineApiHelper.hasNext(iterator);
            int state = 1616;
            TTATNativeAd nativeAd = null;

            while (true) {
                state ^= 1633;
                switch (state) {
                    case 14:
                        break;
                    case 49:
                        // With an element left, 1709 ^ 1633 = 204 builds a wrapper. When the
                        // iterator is exhausted, the switch exits and the state is set to 1678
                        // below.
                        if (hasNext) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 204: {
                        // The element is cast to TTFeedAd, and owner and adapter are looked up
                        // again for every ad. A getter whose guard fails passes its default (null,
                        // false or 0) into the constructor.
                        nativeAd = new TTATNativeAd(getContext(getOwner(this)), getPlacementId(
                                getAdapter(getOwner(this))), (TTFeedAd) KsAdHelper.next(iterator), getFlag(this), getBitmap(
                                this), getIndex(this));
                        AdSlotBuilderUtil.addAd(array, nativeAd);
                        // 1740 ^ 1757 = 17 sets 1771, and 1771 ^ 1757 = 54 jumps back to the
                        // labelled loop to fetch the next element.
                        int innerState = 1740;
                        while (true) {
                            innerState ^= 1757;
                            switch (innerState) {
                                case 17:
                                    innerState = 1771;
                                    continue;
                                case 54:
                                    continue nextAd;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 239:
                        // Runs once, after the last element. An empty result still reaches bidAds,
                        // with the array built from an empty collection.
                        bidAds(getAdapter(getOwner(this)), list, (CustomNativeAd[]) SdkCallAdapter.toArray(array, new CustomNativeAd[
                            DirectlyHelper.size(array)]));
                        return;
                    default:
                        continue;
                }
                // This is the shared exit of cases 14 and 49; on the next pass 1678 ^ 1633 = 239
                // delivers the batch.
                state = 1678;
            }
        }
    }

    @Override
    public final void onError(final int code, final String message) {
        // The locals start null and are filled as the string keys advance. ToutiaoHelper.stateOf
        // maps each key to one of the case numbers below.
        String errorMessage = null;
        String state = "\u06df\u06e8\u06e5";
        TTATAdapter adapter = null;
        TTATNativeLoadTask owner = null;

        // String-keyed state machine: resolve owner, adapter and error text, then report the failure.
        while (true) {
            // Each case stores the next key. The order in which the steps actually run is fixed by
            // what stateOf returns for those keys, not by the order written here.
            switch (ToutiaoHelper.stateOf(state)) {
                case 1746972:
                    owner = getOwner(this);
                    state = "\u06e5\u06e4\u06e3";
                    continue;
                case 1751651:
                    return;
                case 1752612:
                    // The owner resolved in the earlier step is the object whose adapter field is
                    // read. A null owner only throws if getAdapter's positive-guard test passes.
                    adapter = getAdapter(owner);
                    state = "\u06e6\u06df\u06e6";
                    continue;
                case 1753421:
                    // The numeric code becomes text through SdkCallAdapter.toErrorMessage. That
                    // text goes first to notifyLoadFail and the SDK's own message second.
                    errorMessage = SdkCallAdapter.toErrorMessage(code);
                    state = "\u06e5\u06e2\u06e6";
                    continue;
                default:
                    // Any key that matches none of the listed cases reports the failure and then
                    // moves to another key. The loop ends only in the case that returns.
                    notifyLoadFail(adapter, errorMessage, message);
                    state = "\u06e4\u06e4\u06e3";
                    continue;
            }
        }
    }
}
