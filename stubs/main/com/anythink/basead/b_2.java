/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a(ad) gives
 * the network info of an engine ad (its offer id and request type) for the host.
 */
package com.anythink.basead;

import com.anythink.core.common.e.i;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    public static Map<String, Object> a(com.anythink.basead.d.b_2 ad) {
        i offer = ad.d();
        Map<String, Object> info = new HashMap<>();
        info.put("offerId", offer.offerId);
        info.put("requestType", offer.requestType);
        return info;
    }
}
