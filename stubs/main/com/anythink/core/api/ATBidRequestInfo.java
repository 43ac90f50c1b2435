/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a network's bid request data,
 * sent by the host as JSON.
 */
package com.anythink.core.api;

import org.json.JSONObject;

public abstract class ATBidRequestInfo {

    public abstract JSONObject toRequestJSONObject();
}
