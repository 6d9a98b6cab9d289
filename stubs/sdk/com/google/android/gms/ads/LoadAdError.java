// Stand-in for Google Mobile Ads, which no registry here serves: see README.md.
package com.google.android.gms.ads;

/**
 * Why a load failed.
 */
public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /**
     * The real toString gives JSON.
     */
    @Override
    public String toString() {
        return message;
    }
}
