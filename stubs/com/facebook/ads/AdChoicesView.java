/*
 * Stand-in for the ad service (there is no ad network here): see README, "stubs/".
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of a native ad: an empty view. */
public class AdChoicesView extends View {
    /**
     * nativeAd and expandable are ignored here.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
