/*
 * Walks the screens with the shipped data.json. Each test starts MainActivity first. show starts a
 * screen directly, idles the main looper, and requires every ad holder present to hold exactly one
 * view, with at least one holder on the page. assertOpens clicks a view and checks the class of
 * the next started Intent. nextStarted idles first so interstitial callbacks can run, and it fails
 * when nothing started.
 */
package com.obtezo.level;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens, as a new user reaches them from the start screen with the shipped configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Activity start;

    @Before
    public void startApp() {
        // Starting MainActivity is what loads data.json into Manager. Dashboard's onCreate only
        // calls Manager.Ads.init, so screens started directly by show depend on the data set here.
        start = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startScreenShowsTheMainSectionAndOpensHome1() {
        // The expected strings come from the main section of data.json.
        assertEquals("Level", ((TextView) start.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) start.findViewById(R.id.article)).getText().toString().startsWith("A short guide"));
        assertEquals("Start", ((TextView) start.findViewById(R.id.button)).getText().toString());
        assertOpens(start, R.id.button, home1.class);
    }

    @Test
    public void eachHomePageFillsItsSlotsAndOpensTheNext() {
        // home1 to home6 each open the next, and home6 opens the dashboard. Each page is built
        // fresh by show, not reached by the click.
        assertOpens(show(home1.class), R.id.tohome2, home2.class);
        assertOpens(show(home2.class), R.id.tohome3, home3.class);
        assertOpens(show(home3.class), R.id.tohome4, home4.class);
        assertOpens(show(home4.class), R.id.tohome5, home5.class);
        assertOpens(show(home5.class), R.id.tohome6, home6.class);
        assertOpens(show(home6.class), R.id.todash, Dashboard.class);
    }

    @Test
    public void dashboardOpensVideosInfoAndSettings() {
        Activity dashboard = show(Dashboard.class);
        assertOpens(dashboard, R.id.tovideos, Videoss.class);
        assertOpens(dashboard, R.id.toinfo, info.class);
        assertOpens(dashboard, R.id.tosettings, Settings.class);
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        ListView list = show(Settings.class).findViewById(R.id.listview);
        Class<?>[] pages = {aboutUs.class, privacyPolicy.class, contactUs.class};
        String[] names = {"About Us", "Privacy Policy", "Contact Us"};
        assertEquals(3, list.getAdapter().getCount());
        for (int row = 0; row < 3; row++) {
            // getView with no convertView returns a new row, which this adapter makes a TextView.
            TextView view = (TextView) list.getAdapter().getView(row, null, list);
            assertEquals(names[row], view.getText().toString());
            // The shadow's performItemClick fires the list's item click listener for that row,
            // which must start the matching page.
            shadowOf(list).performItemClick(row);
            assertEquals(pages[row].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pagesFillTheirSlots() {
        // A raw Class array, so the loop variable takes it by unchecked conversion.
        for (Class<? extends Activity> page : new Class[]{aboutUs.class, privacyPolicy.class, contactUs.class, info.class, Videoss.class}) {
            show(page);
        }
    }

    /**
     * Starts the page and checks that each of its ad holders got a view once the ads loaded.
     */
    private static Activity show(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int holders = 0;
        // Pages that lack a holder are skipped, but each page needs at least one.
        for (int id : new int[]{R.id.native_holder, R.id.banner_holder, R.id.medium_rectangle_holder}) {
            ViewGroup holder = activity.findViewById(id);
            if (holder != null) {
                holders++;
                // The message reads like "home1 banner_holder".
                assertEquals(page.getSimpleName() + " " + activity.getResources().getResourceEntryName(id), 1, holder.getChildCount());
            }
        }
        assertTrue(holders > 0);
        return activity;
    }

    private static void assertOpens(Activity from, int button, Class<?> page) {
        from.findViewById(button).performClick();
        assertEquals(page.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // Idling first lets an interstitial's posted callbacks run, since the page starts only
        // after the ad closes or fails.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A click that started nothing fails here, not with a null pointer in the caller.
        assertNotNull(intent);
        return intent;
    }
}
