// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {
    }

    /**
     * A plain grey View; the app sets its size.
     */
    public static View render(Context context, NativeAd nativeAd) {
        // Ignores nativeAd in this stub; the real method renders its content.
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
