/*
 * Runs the Kuaishou SDK initialization for a KSATInitManager once and reports the outcome to a
 * MediationInitCallback. Under the manager's init lock it first checks whether initialization
 * already happened and, if so, just reports success. Otherwise it builds an SdkConfig from the app
 * id and, when the manager has a custom controller, its privacy and controller settings. It then
 * initializes the SDK, runs the manager's post-init step and reports success or failure. Every
 * field read and callback goes through a static helper that acts only when a helper's guard value
 * has the required sign, and otherwise returns null or false or does nothing.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

final class KSATInitTask implements Runnable {
    /**
     * Twenty encoded values, read only through getEncodedChars and turned into the failure message
     * by KsAdHelper.decodeString.
     */
    private static final short[] encodedChars = { 883, 845, 857, 849, 843, 848, 855, 845, 792, 849, 854, 849, 844, 792, 862, 857, 849, 852, 861, 860 };
    final KSATInitManager manager;
    final MediationInitCallback callback;
    final String appId;
    final Context context;

    KSATInitTask(KSATInitManager manager, MediationInitCallback callback, String appId, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.appId = appId;
        this.context = context;
    }

    @Override
    public final void run() {
        // Holding the manager's lock makes the check and the init one step, so two runs cannot
        // both reach SdkConfig init; a null from getLock makes this synchronized statement throw
        // NullPointerException.
        synchronized (getLock(getManager(this))) {
            if (isInitialized(getManager(this))) {
                // Already initialized: success is reported without calling the SDK again, and a
                // null callback is skipped.
                MediationInitCallback callback = getCallback(this);
                if (callback != null) {
                    callOnSuccess(getCallback(this));
                    return;
                }
                return;
            }
            SdkConfig.Builder builder = new SdkConfig.Builder();
            SdkCallAdapter.setAppName(builder, getAppId(this));
            KSATCustomController controller = getController(getManager(this));
            // With no controller the builder keeps its defaults for the personal-ad, location and
            // line-49 settings.
            if (controller != null) {
                AdApiBridge.setPersonalAdConfig(builder, SdkCallAdapter.getPersonalAdValue(getController(getManager(this))));
                AdApiBridge.setLocationConfig(builder, AdSlotBuilderUtil.getLocationFlag(getController(getManager(this))));
                SdkCallAdapter.setDebugMode(builder, OnlineApiHelper.readSceneInfo(getController(getManager(this))));
                KsCustomController controllerDelegate = KuaishouAdapterHelper.getKsCustomController(getController(getManager(this)));
                // Only a non-null delegate is passed to the builder, so a controller without one
                // leaves the custom controller unset.
                if (controllerDelegate != null) {
                    DirectlyBuilderHelper.setCustomController(builder, KuaishouAdapterHelper.getKsCustomController(getController(getManager(this))));
                }
            }
            boolean result = SdkCallAdapter.init(getContext(this), KsAdHelper.toInitConfig(builder));
            // This post-init step runs on both the success and failure paths, before either
            // outcome is reported.
            initSdk(getManager(this));
            if (result) {
                // Its boolean result is not used here.
                checkInitialized(getManager(this));
                MediationInitCallback callback2 = getCallback(this);
                if (callback2 != null) {
                    callOnSuccess(getCallback(this));
                    return;
                }
                return;
            }
            MediationInitCallback callback3 = getCallback(this);
            if (callback3 != null) {
                // The whole 20-element array is decoded from index 0 with key 824 to form the
                // message passed to onFail.
                callOnFail(getCallback(this), KsAdHelper.decodeString(getEncodedChars(), 0, 20, 824));
            }
        }
    }

    /**
     * Forwards to onFail only while AdSlotBuilderUtil.guardValue() is strictly positive; otherwise
     * the callback never hears of the failure.
     */
    public static void callOnFail(Object obj, Object message) {
        if (AdSlotBuilderUtil.guardValue() > 0) {
            ((MediationInitCallback) obj).onFail((String) message);
        }
    }

    public static void callOnSuccess(Object obj) {
        if (KsAdHelper.guardValue() > 0) {
            ((MediationInitCallback) obj).onSuccess();
        }
    }

    /**
     * Unlike the other accessors, the manager is returned only when the guard is negative; a zero
     * or positive guard yields null.
     */
    public static KSATInitManager getManager(Object obj) {
        if (SdkCallAdapter.guardValue() < 0) {
            return ((KSATInitTask) obj).manager;
        }
        return null;
    }

    public static MediationInitCallback getCallback(Object obj) {
        if (AdApiHelper.guardValue() >= 0) {
            return ((KSATInitTask) obj).callback;
        }
        return null;
    }

    public static Context getContext(Object obj) {
        if (OnlineApiHelper.guardValue() >= 0) {
            return ((KSATInitTask) obj).context;
        }
        return null;
    }

    public static String getAppId(Object obj) {
        if (AdSlotBuilderUtil.guardValue() >= 0) {
            return ((KSATInitTask) obj).appId;
        }
        return null;
    }

    /**
     * Reads the controller from the manager, not from this runnable, so a null manager argument is
     * passed through to KSATInitManager.getCustomController.
     */
    public static KSATCustomController getController(Object obj) {
        if (DirectlyHelper.guardValue() >= 0) {
            return KSATInitManager.getCustomController((KSATInitManager) obj);
        }
        return null;
    }

    /**
     * Requires a strictly positive guard, so a guard of zero gives null and the synchronized block
     * in run cannot be entered.
     */
    public static Object getLock(Object obj) {
        if (DirectlyHelper.guardValue() > 0) {
            return KSATInitManager.getInitLock((KSATInitManager) obj);
        }
        return null;
    }

    public static boolean checkInitialized(Object obj) {
        if (OnlineApiHelper.guardValue() >= 0) {
            return KSATInitManager.markInitialized((KSATInitManager) obj);
        }
        return false;
    }

    public static boolean isInitialized(Object obj) {
        if (AdApiHelper.guardValue() >= 0) {
            return KSATInitManager.isInitialized((KSATInitManager) obj);
        }
        return false;
    }

    /**
     * Runs the manager's afterInit only under the same negative-guard condition that getManager
     * needs.
     */
    public static void initSdk(Object obj) {
        if (SdkCallAdapter.guardValue() < 0) {
            KSATInitManager.afterInit((KSATInitManager) obj);
        }
    }

    public static short[] getEncodedChars() {
        if (OnlineApiHelper.guardValue() > 0) {
            return KSATInitTask.encodedChars;
        }
        return null;
    }
}
