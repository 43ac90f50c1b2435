/*
 * Loads a Toutiao full-screen video ad for an interstitial adapter on whatever thread runs this
 * Runnable. run() is a loop over string states; each case does one step and sets the next state,
 * until the terminating case returns. The steps follow the data: the adapter's slot id and index
 * plus the captured extras and settings make a custom slot builder, the builder makes an AdSlot,
 * an ad manager plus the context make a TTAdNative, and the final call sends the slot and the
 * adapter's listener to that TTAdNative. Every field read goes through a static accessor that
 * returns the value only when a helper's guard value passes its test, and null or 0 otherwise.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.ks.KsAdHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.Map;

/**
 * Holds what the load needs from the call that created it: the owning adapter, a context and two
 * maps that go into the slot builder.
 */
final class TTATFullScreenLoadTask implements Runnable {

    final TTATInterstitialAdapter adapter;
    final Context context;
    final Map extras;
    final Map settings;

    TTATFullScreenLoadTask(TTATInterstitialAdapter adapter, Context context, Map extras, Map settings) {
        this.adapter = adapter;
        this.context = context;
        this.extras = extras;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Starting state; the loop ends only when nextStep maps the current state to 1753697.
        String state = "\u06e0\u06e3\u06e5";
        int slotIndex = 0;
        TTATCustomAdSlotBuilder builder = null;
        TTAdNative.FullScreenVideoAdListener listener = null;
        TTAdManager manager = null;
        TTATInterstitialAdapter ownerAdapter = null;
        Map settingsMap = null;
        AdSlot slot = null;
        TTAdNative adNative = null;
        Map extrasMap = null;
        String slotId = null;
        Context appContext = null;

        // each state string is mapped to its case number by ToutiaoHelper.nextStep
        while (true) {
            switch (ToutiaoHelper.nextStep(state)) {
                case 1746721:
                    // Settings become the third builder argument, so this step must run before the
                    // default case builds the builder.
                    settingsMap = getSettings(this);
                    state = "\u06e6\u06df\u06e1";
                    break;
                case 1747778:
                    state = "\u06e0\u06e4\u06e5";
                    manager = KsAdHelper.getAdManager();
                    break;
                case 1747809:
                    state = "\u06e2\u06e8\u06e6";
                    appContext = getContext(this);
                    break;
                case 1749702:
                    state = "\u06e6\u06e8\u06e3";
                    // Issues the load with values produced by three other cases (the TTAdNative,
                    // the built slot and the adapter's listener), so it comes after all of them;
                    // results reach the listener, not this method.
                    AdSlotBuilderUtil.loadFullScreenAd(adNative, slot, listener);
                    break;
                case 1749856:
                    state = "\u06e5\u06e1\u06e2";
                    // The TTAdNative comes from the manager fetched in case 1747778 and the
                    // context from case 1747809.
                    adNative = SdkCallAdapter.createAdNative(manager, appContext);
                    break;
                case 1750694:
                    state = "\u06e7\u06e0\u06e1";
                    // Copies the adapter's index, read in case 1755368, onto the builder before
                    // the slot is built from it.
                    SdkBridgeUtils.setSlotIndex(builder, slotIndex);
                    break;
                case 1752518:
                    state = "\u06e7\u06e1\u06e8";
                    // These three cases all fetch the owning adapter but move to different next
                    // states, so the same fetch serves several later steps.
                    ownerAdapter = getAdapter(this);
                    break;
                case 1752548:
                    state = "\u06e8\u06e0\u06e0";
                    ownerAdapter = getAdapter(this);
                    break;
                case 1752612:
                    state = "\u06e6\u06e4\u06e3";
                    ownerAdapter = getAdapter(this);
                    break;
                case 1753415:
                    state = "\u06df\u06e0\u06e2";
                    extrasMap = getExtras(this);
                    break;
                case 1753538:
                    state = "\u06e5\u06e2\u06e1";
                    // Marks the builder with slot type 1 before buildSlot turns it into an AdSlot.
                    AdSlotBuilderUtil.setSlotType(builder, 1);
                    break;
                case 1753573:
                    state = "\u06e2\u06e3\u06e7";
                    listener = getListener(ownerAdapter);
                    break;
                case 1753697:
                    // Only exit from the loop; no value is returned and failures inside the steps
                    // propagate as exceptions.
                    return;
                case 1754408:
                    state = "\u06e5\u06e4\u06e3";
                    slot = AdSlotBuilderUtil.buildSlot(builder);
                    break;
                case 1754446:
                    state = "\u06e6\u06df\u06e0";
                    // Slot id comes from the owning adapter, so ownerAdapter must already be set;
                    // a null adapter would make the cast in getAdapterKey throw.
                    slotId = getAdapterKey(ownerAdapter);
                    break;
                case 1755368:
                    state = "\u06e3\u06e4\u06e7";
                    slotIndex = getAdapterIndex(ownerAdapter);
                    break;
                default:
                    // Any state without its own case lands here, so the default is the step that
                    // creates the builder from slotId, extrasMap and settingsMap.
                    state = "\u06e6\u06e3\u06df";
                    builder = new TTATCustomAdSlotBuilder(slotId, extrasMap, settingsMap);
            }
        }
    }

    // the accessors below only read the field when the helper's guard value allows it
    public static int getAdapterIndex(Object o) {
        // Returns the adapter's slotIndex when the guard is positive and 0 otherwise, so a guard
        // of 0 or less makes the builder receive index 0.
        int guard = OnlineApiHelper.guardValue();
        if (guard > 0) {
            return ((TTATInterstitialAdapter) o).slotIndex;
        }
        return 0;
    }


    public static TTATInterstitialAdapter getAdapter(Object o) {
        int guard = KuaishouAdapterHelper.guardValue();
        if (guard > 0) {
            return ((TTATFullScreenLoadTask) o).adapter;
        }
        return null;
    }


    public static Map getExtras(Object o) {
        int guard = SdkBridgeUtils.guardValue();
        if (guard > 0) {
            return ((TTATFullScreenLoadTask) o).extras;
        }
        return null;
    }


    public static Map getSettings(Object o) {
        int guard = DirectlyHelper.guardValue();
        if (guard > 0) {
            return ((TTATFullScreenLoadTask) o).settings;
        }
        return null;
    }


    public static TTAdNative.FullScreenVideoAdListener getListener(Object o) {
        // Unlike most accessors here, a guard of exactly 0 still returns the listener.
        int guard = DirectlyHelper.guardValue();
        if (guard >= 0) {
            return ((TTATInterstitialAdapter) o).fullScreenVideoAdListener;
        }
        return null;
    }


    public static Context getContext(Object o) {
        // The test is reversed: the context is returned only when the guard is 0 or negative.
        int guard = ToutiaoHelper.guardValue();
        if (guard <= 0) {
            return ((TTATFullScreenLoadTask) o).context;
        }
        return null;
    }


    public static String getAdapterKey(Object o) {
        int guard = AdApiBridge.guardValue();
        if (guard > 0) {
            return ((TTATInterstitialAdapter) o).slotId;
        }
        return null;
    }
}
