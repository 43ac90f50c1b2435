/*
 * Receives the result of mediation SDK initialisation for an interstitial adapter and either
 * starts the ad load or reports a load failure. On success the captured adapter, context and two
 * maps are passed to TTATInterstitialAdapter.startLoad; any Throwable from that call becomes a
 * load failure carrying the exception's message. On failure a small string-state loop fetches an
 * error code and the adapter, then reports the init message as a load failure. All field reads and
 * outgoing calls go through static helpers that act only when a guard value passes its test.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;

import java.util.Map;

final class TTATInterstitialAdapterInitCallback implements MediationInitCallback {

    final TTATInterstitialAdapter adapter;

    final Context context;

    final Map extras;

    final Map settings;

    TTATInterstitialAdapterInitCallback(TTATInterstitialAdapter adapter, Context context, Map extras, Map settings) {
        this.adapter = adapter;
        this.context = context;
        this.extras = extras;
        this.settings = settings;
    }

    @Override
    public final void onFail(String msg) {
        String errorCode = null;
        // Starting state; the loop stops when nextStep maps the state to 1748673.
        String state = "\u06e8\u06e4\u06e2";
        TTATInterstitialAdapter owner = null;

        // each state string is mapped to its case number by ToutiaoHelper.nextStep
        while (true) {
            switch (ToutiaoHelper.nextStep(state)) {
                case 1748673:
                    return;
                case 1748711:
                    state = "\u06e1\u06e1\u06e1";
                    // Needs both the error code from the default case and the adapter from case
                    // 1755494; the message passed is the one given to onFail.
                    notifyLoadFail(owner, errorCode, msg);
                    break;
                case 1755494:
                    state = "\u06e4\u06e0\u06e4";
                    owner = getAdapter(this);
                    break;
                default:
                    state = "\u06e1\u06e2\u06e8";
                    errorCode = AdApiHelper.getErrorCode();
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Each getter is evaluated before startLoad runs, so a guard that fails there passes null
        // into the load.
        try {
            startLoad(getAdapter(this), getContext(this), getExtras(this),
                    getSettings(this));
            return;
        } catch (Throwable e) {
            // Converts anything thrown during the load into the adapter's normal failure callback,
            // using the same error code source as onFail.
            TTATInterstitialAdapter owner = getAdapter(this);
            String message = OnlineApiHelper.getErrorMessage(e);
            notifyLoadFail(owner, AdApiHelper.getErrorCode(), message);
        }
    }

    // the helpers below only act when the helper's guard value allows it
    public static Map getExtras(Object o) {
        int guard = AdApiBridge.guardValue();
        if (guard >= 0) {
            return ((TTATInterstitialAdapterInitCallback) o).extras;
        }
        return null;
    }


    public static void startLoad(Object o, Object context, Object extras, Object settings) {
        // Forwards only when the guard is negative; otherwise nothing is loaded and no failure is
        // reported either.
        int guard = SdkCallAdapter.guardValue();
        if (guard < 0) {
            TTATInterstitialAdapter.startLoad((TTATInterstitialAdapter) o, (Context) context, (Map) extras, (Map) settings);
        }
    }

    public static void notifyLoadFail(Object o, Object errorCode, Object errorMessage) {
        int guard = AdApiBridge.guardValue();
        if (guard >= 0) {
            ((TTATInterstitialAdapter) o).notifyATLoadFail((String) errorCode, (String) errorMessage);
        }
    }

    public static TTATInterstitialAdapter getAdapter(Object o) {
        int guard = AdSlotBuilderUtil.guardValue();
        if (guard >= 0) {
            return ((TTATInterstitialAdapterInitCallback) o).adapter;
        }
        return null;
    }


    public static Map getSettings(Object o) {
        // Settings need a negative guard while getContext needs a positive one, each from its own
        // helper's guard value.
        int guard = SdkCallAdapter.guardValue();
        if (guard < 0) {
            return ((TTATInterstitialAdapterInitCallback) o).settings;
        }
        return null;
    }

    public static Context getContext(Object o) {
        int guard = AdSlotBuilderUtil.guardValue();
        if (guard > 0) {
            return ((TTATInterstitialAdapterInitCallback) o).context;
        }
        return null;
    }
}
