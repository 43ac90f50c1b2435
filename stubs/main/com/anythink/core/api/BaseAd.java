/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): an ad object an adapter hands
 * back with its load or bid.
 */
package com.anythink.core.api;

public class BaseAd {
}
