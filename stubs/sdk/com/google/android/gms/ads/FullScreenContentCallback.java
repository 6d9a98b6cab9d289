// Stand-in for Google Mobile Ads, which no registry here serves: see README.md.
package com.google.android.gms.ads;

/**
 * Hears of a shown full-screen ad, later on the main looper.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
