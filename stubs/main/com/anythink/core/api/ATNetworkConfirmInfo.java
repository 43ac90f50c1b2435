/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): what a network asks the host
 * to confirm before a download starts.
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
