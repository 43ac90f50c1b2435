/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): the events of
 * a shown engine ad.
 */
package com.anythink.basead.e;

public interface a {
    void onAdShow();

    void onAdClick(int clickArea);

    void onAdClosed();

    void onShowFailed(com.anythink.basead.c.e error);

    void onDeeplinkCallback(boolean success);
}
