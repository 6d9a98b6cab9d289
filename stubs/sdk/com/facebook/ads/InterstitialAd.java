// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    /**
     * context is ignored in this stub; the real InterstitialAd uses it to show the ad.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports the ad displayed, then dismissed, as if the person closed it at once.
     */
    public void show() {
        loaded = false;
        main.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
