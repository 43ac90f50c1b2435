/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the answer of a network's
 * initialisation.
 */
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String msg);
}
