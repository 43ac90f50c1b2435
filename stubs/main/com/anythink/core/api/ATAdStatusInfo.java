/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) load state of an ad.
 */
package com.anythink.core.api;

public class ATAdStatusInfo {

    private final boolean loading;
    private final boolean ready;

    public ATAdStatusInfo(boolean loading, boolean ready) {
        this.loading = loading;
        this.ready = ready;
    }

    @Override
    public String toString() {
        return "loading=" + loading + ", ready=" + ready;
    }
}
