/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): what an express ad view
 * tells about the ad it shows.
 */
package com.qq.e.comm.pi;

public interface AdData {
    int getVideoDuration();
}
