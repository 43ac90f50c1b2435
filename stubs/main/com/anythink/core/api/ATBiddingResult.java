/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the outcome of a bid, a price
 * with its token and notice, or a failure.
 */
package com.anythink.core.api;

public class ATBiddingResult {

    public final boolean isSuccess;
    public final double price;
    public final String token;
    public final ATBiddingNotice biddingNotice;
    public final ATAdConst.CURRENCY currency;
    public final String errorMsg;

    private ATBiddingResult(boolean isSuccess, double price, String token, ATBiddingNotice biddingNotice, ATAdConst.CURRENCY currency, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.biddingNotice = biddingNotice;
        this.currency = currency;
        this.errorMsg = errorMsg;
    }

    public static ATBiddingResult success(double price, String token, ATBiddingNotice biddingNotice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token, biddingNotice, currency, null);
    }

    public static ATBiddingResult fail(String code, String msg) {
        return new ATBiddingResult(false, 0, null, null, null, code + ": " + msg);
    }

    @Override
    public String toString() {
        return isSuccess ? "price=" + price + " " + currency + ", token=" + token : "failed: " + errorMsg;
    }
}
