// Stand-in for the IronSource mediation SDK, which no registry here serves: see README.md.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Loads succeed once init was given a non-blank app key in this app. Every callback comes later on
 * the main looper.
 */
public final class IronSource {
    /** The application that init ran in; an app starts with the SDK uninitialised. */
    private static Context initialisedIn;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        BANNER, INTERSTITIAL
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // adUnits is ignored, unlike the real init, which sets up only the listed units.
        if (appKey != null && !appKey.trim().isEmpty()) {
            initialisedIn = activity.getApplicationContext();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        boolean initialised = banner.getContext().getApplicationContext() == initialisedIn;
        post(() -> {
            if (initialised) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(new IronSourceError("init was not called"));
            }
        });
    }

    /**
     * The SDK keeps a single interstitial listener: each call replaces the one before.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        boolean initialised = initialisedIn != null;
        post(() -> {
            if (initialised) {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("init was not called"));
            }
        });
    }

    /**
     * Reports the ad opened, then closed, as if the person closed it at once.
     */
    public static void showInterstitial() {
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (ready) {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            } else {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No interstitial is loaded"));
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
