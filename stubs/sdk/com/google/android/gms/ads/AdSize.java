// Stand-in for Google Mobile Ads, which no registry here serves: see README.md.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No width kept, unlike real AdSize.
     */
    public static final AdSize LARGE_BANNER = new AdSize(100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);

    /** In dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
