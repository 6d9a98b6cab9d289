// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad loaded for a placement: the load succeeds when the placement id is not blank, and is
 * reported later on the main looper.
 */
abstract class LoadableAd<L extends AdListener> implements Ad {
    final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        main.post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }
}
