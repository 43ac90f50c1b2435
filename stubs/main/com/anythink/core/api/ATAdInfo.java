/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) description of a shown ad.
 */
package com.anythink.core.api;

public class ATAdInfo {
}
