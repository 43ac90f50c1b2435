/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): extra parameters of a load.
 * The ads take it; nothing in it changes what the stand-in serves.
 */
package com.qq.e.comm.constants;

public class LoadAdParams {
}
