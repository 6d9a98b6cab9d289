// Stand-in for Google Mobile Ads, which no registry here serves: see README.md.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * The stand-in keeps no SDK state: each ad checks its own unit id.
     */
    public static void initialize(Context context) {
    }
}
