// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

/**
 * The callbacks that interstitial and native ads share. Each is delivered later on the main looper.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
