/*
 * Tests ViewVisibilityTracker on a View that fills an activity's content frame. The second
 * argument is the threshold percent, and the listener gets one boolean per check. wait advances
 * the paused main looper's clock with idleFor and runs every check due in that span. Each test
 * compares the booleans collected in updates; the tests show that the listener's return value
 * decides whether checks go on.
 */
package com.startapp.sdk.adsbase.visibility;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tracker reports every 100 ms while its listener returns true.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityTrackerTest {

    private Activity activity;
    private View view;
    private final List<Boolean> updates = new ArrayList<>();

    @Before
    public void showView() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view);
        // Runs layout so the view has its size before any tracker measures it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void reportsWhetherTheViewShowsUntilStopped() {
        // ArrayList.add returns true, so this listener keeps the reports going.
        ViewVisibilityTracker tracker = new ViewVisibilityTracker(view, 50, visible -> updates.add(visible));
        wait(100);
        view.setVisibility(View.INVISIBLE);
        wait(100);
        view.setVisibility(View.VISIBLE);
        wait(100);
        ((FrameLayout) view.getParent()).removeView(view);
        wait(100);
        tracker.stop();
        wait(500);
        // One report per 100 ms step: shown, hidden, shown again, detached. Nothing comes in the
        // 500 ms after stop.
        assertEquals(Arrays.asList(true, false, true, false), updates);
    }

    @Test
    public void listenerReturningFalseEndsTheUpdates() {
        new ViewVisibilityTracker(view, 50, visible -> {
            updates.add(visible);
            return false;
        });
        // 500 ms would allow five reports, but the false return stops them after the first.
        wait(500);
        assertEquals(Arrays.asList(true), updates);
    }

    @Test
    public void aViewCountsAsVisibleWithAtLeastTheGivenPercentOnScreen() {
        // Twice as high as the screen: half of it shows.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2 * ((View) view.getParent()).getHeight()));
        shadowOf(Looper.getMainLooper()).idle();
        // "&& false" makes each listener return false after recording, so each tracker reports
        // once. For the half-visible view, 50 percent passes and 51 fails.
        new ViewVisibilityTracker(view, 50, visible -> updates.add(visible) && false);
        new ViewVisibilityTracker(view, 51, visible -> updates.add(visible) && false);
        wait(100);
        assertEquals(Arrays.asList(true, false), updates);
    }
}
