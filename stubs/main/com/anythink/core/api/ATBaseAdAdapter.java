/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the base of every network
 * adapter. The host loads an adapter by class name and drives it through internalLoad /
 * internalBid, and asks for its server-side bid request through getBidRequestInfo; the adapter
 * answers through mLoadListener / mBiddingListener.
 */
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.entity.TrackingInfo;

import java.util.Map;

public abstract class ATBaseAdAdapter {

    public ATCustomLoadListener mLoadListener;
    public ATBiddingListener mBiddingListener;
    public ATEventInterface mDownloadListener;
    private int mixedFormatAdType = -1;
    private TrackingInfo trackingInfo;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    /** Overridden by adapters that bid; answers false when the adapter does not bid. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    /** Overridden by adapters whose network takes bid requests from the server; others do not answer. */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener listener) {
    }

    /** Host entry: load with the given listener. */
    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    /** Host entry: ask for a bid; false when the adapter does not bid. */
    public final boolean internalBid(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        mBiddingListener = listener;
        return startBiddingRequest(context, serverExtra, localExtra, listener);
    }

    /** Host entry: 0 asks a splash/interstitial adapter to serve a native ad in its place. */
    public final void setMixedFormatAdType(int type) {
        mixedFormatAdType = type;
    }

    public int getMixedFormatAdType() {
        return mixedFormatAdType;
    }

    /**
     * Loads another adapter in this one's place, through its bidding entry when this one bids; its
     * results go to this adapter's listeners.
     */
    public void thirdPartyLoad(ATBaseAdAdapter adapter, Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        if (mBiddingListener != null) {
            adapter.internalBid(context, serverExtra, localExtra, mBiddingListener);
        } else {
            adapter.internalLoad(context, serverExtra, localExtra, mLoadListener);
        }
    }

    public void notifyATLoadFail(String code, String msg) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(code, msg);
        }
        if (mBiddingListener != null) {
            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(code, msg), null);
        }
    }

    public TrackingInfo getTrackingInfo() {
        if (trackingInfo == null) {
            trackingInfo = new TrackingInfo(getNetworkPlacementId());
        }
        return trackingInfo;
    }
}
