// Stand-in for the StartApp SDK, which no registry here serves: see README.md.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * A full-screen ad. It loads once StartAppSDK.init was given a non-blank app id in this app.
 */
public class StartAppAd extends Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * The stand-in shows no splash ad.
     */
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        boolean initialised = StartAppSDK.isInitialised(context);
        main.post(() -> {
            loaded = initialised;
            if (initialised) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    /**
     * Reports the ad displayed, then hidden, as if the person closed it at once.
     */
    public void showAd(AdDisplayListener listener) {
        // Returns nothing, whereas the real showAd returns whether the ad will show.
        boolean shown = loaded;
        loaded = false;
        main.post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
    }
}
