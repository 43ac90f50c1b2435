/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the bidding result an app
 * reports back to an ad (won at a price, or lost to another bidder). Every ad of this stand-in
 * records what it is told.
 */
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String bidder);
}
