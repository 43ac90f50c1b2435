/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): an image of a native ad.
 * The stand-in serves no images, so its url is empty; the height is the one asked for.
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final int height;
    private final String imageUrl;

    TTImage(int height, String imageUrl) {
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
