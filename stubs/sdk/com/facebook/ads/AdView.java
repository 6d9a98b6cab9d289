// Stand-in for Facebook Audience Network, which no registry here serves: see README.md.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner: a plain grey View as wide as its holder and as high as its size.
 */
public class AdView extends View {

    /**
     * placementId is ignored in this stub; the real AdView loads that placement's ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * The app sets no listener on a banner, so a load has nothing to report.
     */
    public void loadAd() {
    }
}
