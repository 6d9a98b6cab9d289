// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * The stand-in keeps no SDK state: each ad checks its own placement id.
     */
    public static void initialize(Context context) {
    }
}
