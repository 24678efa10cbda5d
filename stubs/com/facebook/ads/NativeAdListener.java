/*
 * Stand-in for the ad service (there is no ad network here): see README, "stubs/".
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    /**
     * This stub's NativeAd never calls this.
     */
    void onMediaDownloaded(Ad ad);
}
