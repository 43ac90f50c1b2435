/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the app's privacy
 * controller handed to SdkConfig.Builder.customController. The project only passes it on, so it
 * has no members here.
 */
package com.kwad.sdk.api;

public class KsCustomController {
}
