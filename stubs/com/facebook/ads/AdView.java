/*
 * Stand-in for the ad service (there is no ad network here): see README, "stubs/".
 * A banner: an empty view of the size's height, reported loaded at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final int height;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        height = (int) (adSize.height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports loaded at once, on this thread; the SDK loads over the network and reports
        // later.
        listener.onAdLoaded(this);
    }

    /** Drops the listener, so a finished activity is no longer held. */
    public void destroy() {
        listener = null;
    }
}
