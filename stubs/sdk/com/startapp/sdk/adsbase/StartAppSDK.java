// Stand-in for the StartApp SDK, which no registry here serves: see README.md.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    /** The application that init ran in; an app starts with the SDK uninitialised. */
    private static Context initialisedIn;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        // returnAdsEnabled is ignored; the real SDK shows return ads when it is true.
        if (appId != null && !appId.trim().isEmpty()) {
            initialisedIn = context.getApplicationContext();
        }
    }

    static boolean isInitialised(Context context) {
        return context.getApplicationContext() == initialisedIn;
    }

    /**
     * The stand-in serves no real ads, so test ads change nothing.
     */
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
