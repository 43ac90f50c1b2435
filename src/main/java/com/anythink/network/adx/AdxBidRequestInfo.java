/*
 * The bid request data of an adx ad: the format and the format's data, which the fill methods put
 * into the JSON the host sends.
 */
package com.anythink.network.adx;

import com.anythink.core.api.ATBidRequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AdxBidRequestInfo extends ATBidRequestInfo {

    JSONObject requestJson = new JSONObject();

    public void fillBannerData(Map<String, Object> data) {
        fill("banner", data);
    }

    public void fillInterstitial(Map<String, Object> data) {
        fill("interstitial", data);
    }

    public void fillSplashData() {
        fill("splash", null);
    }

    private void fill(String format, Map<String, Object> data) {
        try {
            requestJson.put("format", format);
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    requestJson.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public JSONObject toRequestJSONObject() {
        return requestJson;
    }
}
