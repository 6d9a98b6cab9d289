/*
 * Static-only check, with a private constructor so no instances exist. isViewVisible compares the
 * view's global visible rectangle with its full width times height.
 */
package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

/**
 * Tells whether enough of a view shows on screen.
 */
public final class VisibilityChecker {

    private VisibilityChecker() {
    }

    /**
     * True when the view is attached and shown, and at least minVisiblePercent of its area is
     * inside its global visible rectangle. A null view is not visible.
     */
    public static boolean isViewVisible(View view, int minVisiblePercent) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        // The long products keep width times height, and the later times 100, from overflowing
        // int.
        long area = (long) view.getWidth() * view.getHeight();
        long visibleArea = (long) visible.width() * visible.height();
        // Cross-multiplies instead of dividing. A 100x200 view with 100x100 showing gives
        // 10000*100 = 1000000 >= 20000*50 = 1000000, so 50 passes and 51 fails. A zero-sized view
        // is never visible.
        return area > 0 && visibleArea * 100 >= area * minVisiblePercent;
    }
}
