/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): the SDK's manager, which
 * gives the buyer id sent with a bid request.
 */
package com.qq.e.comm.managers;

import java.util.Collections;
import java.util.Map;

public interface IGDTAdManager {
    String getBuyerId(Map<String, Object> params);

    /** A placement's part of a bid request: the buyer id built for that placement alone. */
    default String buildParams(String posId) {
        return getBuyerId(Collections.<String, Object>singletonMap("posId", posId));
    }
}
