/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the reason object passed
 * with reportAdExposureFailed (a lost bid); the ad keeps it.
 */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
}
