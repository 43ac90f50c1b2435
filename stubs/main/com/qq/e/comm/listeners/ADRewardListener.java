/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): told when a shown ad grants
 * its reward, with the reward's details.
 */
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
