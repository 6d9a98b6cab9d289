package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * ViewVisibilityTracker periodically reports whether a {@link View} is considered visible based on provided criteria.
 * Visibility criteria are:
 * <ol>
 * <li>minVisiblePercent - minimum visible percent of the view to be considered visible.</li>
 * </ol>
 * Updates continue every 100 ms for as long as the listener returns {@code true}.
 */
public final class ViewVisibilityTracker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so tracking never keeps the view alive; get() may then yield null.
     */
    private final WeakReference<View> viewRef;
    private final int minVisiblePercent;

    public ViewVisibilityTracker(View view,
                                 int minVisiblePercent,
                                 final VisibilityListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.minVisiblePercent = minVisiblePercent;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener.onUpdate(VisibilityChecker.isViewVisible(viewRef.get(), minVisiblePercent))) {
                    // Only a true return re-posts this runnable, so the first check comes 100 ms
                    // after construction.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public final void stop() {
        // A null token clears every pending post of this private handler, ending the loop.
        handler.removeCallbacksAndMessages(null);
    }

    public interface VisibilityListener {
        boolean onUpdate(boolean visible);
    }
}
