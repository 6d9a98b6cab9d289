// Stand-in for the IronSource mediation SDK, which no registry here serves: see README.md.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * A banner: a plain grey View as wide as its holder and as high as its size.
 */
public class IronSourceBannerLayout extends View {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * activity.getResources().getDisplayMetrics().density)));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
