/*
 * Turns the outcome of an SDK initialization into a bid-request result for the listener captured
 * at construction. On failure, the listener gets onFailed with a message decoded from this class's
 * short table. On success, a task is handed to KSATInitManager.runTask. That task builds a
 * KSBidRequestInfo from the captured params and extras, then reports it through onSuccess if
 * AdApiHelper.isValid accepts it, or reports a second decoded message otherwise. Every field read
 * and listener call goes through static helpers gated on another helper's getState, so a failed
 * gate yields null or skips the call.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

import java.util.Map;

final class KSATBidRequestInitCallback implements MediationInitCallback {

    /**
     * Captured once by the constructor and only read afterwards, through the gated static
     * accessors below.
     */
    final Map params;
    final Map extras;
    final ATBidRequestInfoListener listener;
    final KSATInitManager manager;

    KSATBidRequestInitCallback(KSATInitManager manager, Map serverExtra, Map localExtra, ATBidRequestInfoListener requestInfoListener)
    {
        this.manager = manager;
        params = serverExtra;
        extras = localExtra;
        listener = requestInfoListener;
    }

    @Override
    public final void onFail(String msg){
        // getListener also returns null when its gate fails, so this check covers both an absent
        // listener and a closed gate.
        ATBidRequestInfoListener currentListener = getListener(this);
        if(currentListener != null){
            // Takes entries 0 to 19 of this class's 19-entry table, which is the whole table, with
            // 404 as the final argument.
            notifyFailed(currentListener, ToutiaoHelper.decode(getShortValues(), 0, 19, 404));
        }
    }

    @Override
    public final void onSuccess(){
        // Declared locally so that each successful initialization builds a fresh task tied to this
        // callback instance.
        class BidRequestTask implements Runnable {

            private static final short[] shortValues = {
                1273, 1234, 1219, 1216, 1240, 1221, 1244, 1175, 1269, 1246, 
                1235, 1251, 1240, 1244, 1234, 1241, 1175, 1240, 1221, 1175, 
                1268, 1218, 1220, 1219, 1240, 1242, 1175, 1237, 1246, 1235, 
                1175, 1246, 1241, 1233, 1240, 1175, 1246, 1220, 1175, 1266, 
                1242, 1223, 1219, 1230, 1177
            };

            final KSATBidRequestInitCallback outer;

            {
                // Runs before any constructor body, so outer is set before run can be called.
                outer = KSATBidRequestInitCallback.this;
            }

            @Override
            public final void run()
            {
                // Inside this class, the unqualified accessor names resolve to the task's own
                // static methods, which use different gates from the enclosing class's methods of
                // the same names.
                KSBidRequestInfo requestInfo = new KSBidRequestInfo(getParams(getOuter(this)), getExtras(getOuter(this)));
                // Only a request info that passes this check reaches onSuccess, and every other
                // case falls through to the failure branch.
                if(AdApiHelper.isValid(requestInfo))
                {
                    if(getListener(getOuter(this)) != null)
                        notifySuccess(getListener(getOuter(this)), requestInfo);
                } else
                if(getListener(getOuter(this)) != null)
                {
                    // Uses the task's own 45-entry table, entries 0 to 45, with 1207 as the final
                    // argument, not the enclosing class's 19-entry table.
                    notifyFailed(getListener(getOuter(this)), SdkBridgeUtils.decode(getShortValues(), 0, 45, 1207));
                }
            }

            // Each accessor runs only when its state check passes; otherwise it yields null or does nothing.
            public static KSATBidRequestInitCallback getOuter(Object obj){
                if(KsAdHelper.getState() > 0){
                    return ((BidRequestTask) obj).outer;
                }
                return null;
            }
            public static Map getParams(Object obj){
                if(AdApiHelper.getState() >= 0){
                    return ((KSATBidRequestInitCallback) obj).params;
                }
                return null;
            }
            public static ATBidRequestInfoListener getListener(Object obj){
                if(SdkBridgeUtils.getState() > 0){
                    return ((KSATBidRequestInitCallback) obj).listener;
                }
                return null;
            }
            public static Map getExtras(Object obj){
                if(OnlineApiHelper.getState() > 0){
                    return ((KSATBidRequestInitCallback) obj).extras;
                }
                return null;
            }
            public static void notifySuccess(Object obj, Object requestInfo){
                if(AdSlotBuilderUtil.getState() >= 0){
                    ((ATBidRequestInfoListener) obj).onSuccess((ATBidRequestInfo)requestInfo);
                }
            }
            public static void notifyFailed(Object obj, Object message){
                if(AdApiHelper.getState() >= 0){
                    ((ATBidRequestInfoListener) obj).onFailed((String)message);
                }
            }
            public static short[] getShortValues(){
                if(AdApiHelper.getState() >= 0){
                    return shortValues;
                }
                return null;
            }
        }
        // If OnlineApiHelper's gate is closed, runInManager drops the task, so the listener
        // receives neither onSuccess nor onFailed.
        runInManager(getManager(this), new BidRequestTask());
    }

    // Each accessor runs only when its state check passes; otherwise it yields null or does nothing.
    public static ATBidRequestInfoListener getListener(Object obj){
        if(OnlineApiHelper.getState() >= 0){
            return ((KSATBidRequestInitCallback) obj).listener;
        }
        return null;
    }

    public static void notifyFailed(Object obj, Object message){
        if(SdkBridgeUtils.getState() > 0){
            ((ATBidRequestInfoListener) obj).onFailed((String)message);
        }
    }

    public static void runInManager(Object obj, Object task){
        if(OnlineApiHelper.getState() > 0){
            KSATInitManager.runTask((KSATInitManager)obj, (Runnable)task);
        }
    }

    public static KSATInitManager getManager(Object obj){
        // This accessor differs from the others because it needs a negative state before it
        // returns the manager.
        if(SdkCallAdapter.getState() < 0){
            return ((KSATBidRequestInitCallback) obj).manager;
        }
        return null;
    }

    public static short[] getShortValues(){
        if(AdApiHelper.getState() >= 0){
            return shortValues;
        }
        return null;
    }

    /**
     * Read by onFail through the enclosing getShortValues, and its length of 19 matches the range
     * passed to decode there.
     */
    private static final short[] shortValues = {
        474, 497, 480, 483, 507, 486, 511, 436, 509, 506, 
        509, 480, 436, 497, 486, 486, 507, 486, 442
    };

}
