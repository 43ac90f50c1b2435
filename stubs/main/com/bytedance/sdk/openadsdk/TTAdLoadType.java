/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): whether a request loads an
 * ad to show now or preloads one. A slot keeps it; the stand-in answers both alike.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
