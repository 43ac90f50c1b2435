/*
 * Relays an ad loader's load-progress callbacks to the custom load listener of the owning
 * interstitial adapter. Each callback fetches that listener through guarded static helpers and,
 * when the listener is non-null, forwards an error, a data-loaded or a cache-loaded notice. The
 * cache callback first stores a map built from the adapter's field interstitialAd into its field networkInfo. The
 * presence check and the notify call fetch the listener through different helpers, so two separate
 * guard values are involved in each delivery.
 */
package com.anythink.network.onlineapi;

import com.anythink.basead.c.e;
import com.anythink.basead.d.b_2;
import com.anythink.basead.d.d;
import com.anythink.basead.e.c;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;

import java.util.Map;

final class OnlineApiInterstitialLoadCallback implements c {
    /**
     * The enclosing adapter whose listener and config every callback reads. It is set once in the
     * constructor and is reached through getAdapter.
     */
    final OnlineApiATInterstitialAdapter adapter;

    OnlineApiInterstitialLoadCallback(OnlineApiATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoadFailed(e error) {
        // The listener tested here comes from getListener, which needs a strictly positive guard.
        // The listener actually notified comes from getListener5, whose guard also accepts zero.
        if (getListener(getAdapter(this)) != null) {
            // The error code and message are read from e through their own helpers. Either may
            // reach the listener as null when its guard fails.
            notifyLoadError(getListener5(getAdapter(this)), getErrorCode(error), getErrorMessage(error));
        }
    }

    @Override
    public final void onAdCacheLoaded() {
        OnlineApiATInterstitialAdapter interstitialAdapter = getAdapter(this);
        // networkInfo is assigned before the listener is notified, so it already holds the converted
        // config when onAdCacheLoaded runs.
        interstitialAdapter.networkInfo = toMap(getAdConfig(interstitialAdapter));
        if (getListener4(getAdapter(this)) != null) {
            // An empty BaseAd array is passed, so no ad objects are handed to the listener with
            // this notice.
            notifyCacheLoaded(getListener3(getAdapter(this)), new BaseAd[0]);
        }
    }

    @Override
    public final void onAdDataLoaded() {
        if (getListener2(getAdapter(this)) != null) {
            notifyDataLoaded(getListener6(getAdapter(this)));
        }
    }

    // Each static helper below acts only when its guard value passes the check; otherwise it returns null or does nothing.
    public static ATCustomLoadListener getListener(Object obj) {
        int flag = OnlineApiHelper.getFlag();
        if (flag > 0) {
            // Reads the adapter's listener through its static accessor. getListener2 to
            // getListener6 return the same listener and differ only in their guard source and
            // comparison.
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static ATCustomLoadListener getListener2(Object obj) {
        int flag = AdApiHelper.getKeyMask();
        if (flag > 0) {
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static ATCustomLoadListener getListener3(Object obj) {
        int flag = SdkBridgeUtils.getBaseGate();
        // The comparison here is >= 0, so a zero guard value passes, unlike in getListener.
        if (flag >= 0) {
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static ATCustomLoadListener getListener4(Object obj) {
        int flag = AdSlotBuilderUtil.getFlag();
        if (flag > 0) {
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static ATCustomLoadListener getListener5(Object obj) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static ATCustomLoadListener getListener6(Object obj) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            return OnlineApiATInterstitialAdapter.loadListenerOf((OnlineApiATInterstitialAdapter) obj);
        }
        return null;
    }

    public static void notifyLoadError(Object obj, Object code, Object message) {
        int flag = DirectlyHelper.getFlag();
        // Only a strictly positive guard delivers the error. A zero value skips onAdLoadError
        // entirely.
        if (flag > 0) {
            ((ATCustomLoadListener) obj).onAdLoadError((String) code, (String) message);
        }
    }

    public static void notifyCacheLoaded(Object obj, Object ads) {
        int flag = KsAdHelper.getSdkFlag();
        if (flag >= 0) {
            ((ATCustomLoadListener) obj).onAdCacheLoaded((BaseAd[]) ads);
        }
    }

    public static void notifyDataLoaded(Object obj) {
        int flag = AdApiHelper.getKeyMask();
        if (flag >= 0) {
            ((ATCustomLoadListener) obj).onAdDataLoaded();
        }
    }

    public static String getErrorCode(Object obj) {
        int flag = SdkCallAdapter.getSeed();
        // The comparison is inverted compared with the other helpers. Only a negative guard value
        // returns the code from a(), and zero or positive gives null.
        if (flag < 0) {
            return ((e) obj).a();
        }
        return null;
    }

    public static String getErrorMessage(Object obj) {
        int flag = AdApiHelper.getKeyMask();
        if (flag >= 0) {
            return ((e) obj).b();
        }
        return null;
    }

    public static d getAdConfig(Object obj) {
        int flag = SdkBridgeUtils.getBaseGate();
        if (flag >= 0) {
            // Returns the adapter's field interstitialAd as the config object that toMap converts.
            return ((OnlineApiATInterstitialAdapter) obj).interstitialAd;
        }
        return null;
    }

    public static Map toMap(Object obj) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            // The interstitialAd value is cast to b_2 before conversion, so a config that is not a b_2 throws
            // ClassCastException.
            return com.anythink.basead.b_2.a((b_2) obj);
        }
        return null;
    }

    public static OnlineApiATInterstitialAdapter getAdapter(Object obj) {
        int flag = DirectlyHelper.getFlag();
        if (flag >= 0) {
            // Unwraps the enclosing adapter from this callback instance. Every caller passes this.
            return ((OnlineApiInterstitialLoadCallback) obj).adapter;
        }
        return null;
    }
}
