/*
 * Stand-in for the mediation SDK's (an ad service, not rebuilt here) extra data of a splash
 * dismissal.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
