/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): receives a network's bid
 * request data once it is built.
 */
package com.anythink.core.api;

public interface ATBidRequestInfoListener {
    void onSuccess(ATBidRequestInfo bidRequestInfo);

    void onFailed(String msg);
}
