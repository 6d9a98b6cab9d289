// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    /**
     * A plain grey View as wide as its holder and as high as the type.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        // Ignores nativeBannerAd in this stub; the real method renders that ad's content into the
        // view.
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }

    public enum Type {
        HEIGHT_100(100);

        /** In dp. */
        final int height;

        Type(int height) {
            this.height = height;
        }
    }
}
