/*
 * Initialization callback for an interstitial adapter. On failure, it calls notifyATLoadFail on
 * the adapter with the code from AdApiHelper.getErrorCode() and the SDK's message. On success, it
 * passes the adapter to KSATInterstitialAdapter.loadAfterInit. Every adapter read and call goes
 * through a static helper gated on another helper's getState.
 */
package com.anythink.network.ks;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.directly.DirectlyHelper;
import com.anythink.network.gdt.AdApiHelper;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.toutiao.ToutiaoHelper;

final class KSATInterstitialAdapterInitCallback implements MediationInitCallback {

    final KSATInterstitialAdapter adapter;

    KSATInterstitialAdapterInitCallback(KSATInterstitialAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onFail(String msg){
        KSATInterstitialAdapter adapter = getAdapter(this);
        // The code comes from AdApiHelper and the text from the SDK's own message, so the two are
        // paired in notifyATLoadFail's argument order.
        String msgs = AdApiHelper.getErrorCode();
        notifyLoadFail(adapter, msgs, msg);
    }

    @Override
    public final void onSuccess(){
        handleInitSuccess(getAdapter(this));
    }

    // Each helper runs only when its state check passes; otherwise it yields null or does nothing.
    public static void notifyLoadFail(Object obj, Object errorCode, Object errorMessage){
        if(DirectlyHelper.getState() > 0){
            ((KSATInterstitialAdapter)obj).notifyATLoadFail((String)errorCode, (String)errorMessage);
        }
    }

    public static KSATInterstitialAdapter getAdapter(Object obj){
        if(KuaishouAdapterHelper.getState() > 0){
            return ((KSATInterstitialAdapterInitCallback) obj).adapter;
        }
        return null;
    }

    public static void handleInitSuccess(Object obj){
        // This gate needs a negative state, unlike the positive-state checks in the other helpers
        // here.
        if(ToutiaoHelper.getState() < 0){
            KSATInterstitialAdapter.loadAfterInit((KSATInterstitialAdapter)obj);
        }
    }

}
