// Stand-in for the IronSource mediation SDK, which no registry here serves: see README.md.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * Keeps no width, unlike real ISBannerSize.
     */
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(250);

    /** In dp. */
    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
