/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the app behind a download ad.
 */
package com.anythink.core.api;

public class ATAdAppInfo {
}
