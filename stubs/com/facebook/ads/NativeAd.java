/*
 * Stand-in for the ad service (there is no ad network here): see README, "stubs/".
 * A load reports at once an ad with no content: empty texts and no call to action.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports loaded at once, unlike the SDK's network fetch.
        listener.onAdLoaded(this);
    }

    public void unregisterView() {
    }

    /** Drops the listener, so a finished activity is no longer held. */
    public void destroy() {
        listener = null;
    }

    /**
     * Ignores all views; the SDK tracks clicks on them.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }
}
