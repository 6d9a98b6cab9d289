/*
 * Robolectric tests of Manager.Ads. configure builds a JSON configuration that routes every ad
 * slot to one network, sets it and runs init. Each test then starts a slot or an interstitial and
 * idles the main looper, so the Facebook classes under stubs deliver their posted callbacks.
 * Holders are judged by the class name of their first child. Started activities are drained one at
 * a time from the application's shadow, so each nextStarted call also consumes its Intent.
 */
package com.obtezo.level;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manager.Ads with a configuration that fixes each slot's network.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String FACEBOOK_AD = "com.facebook.ads.AdView";
    /**
     * Facebook native and native banner ads show as a plain View, the class that
     * NativeAdView.render and NativeBannerAdView.render return.
     */
    private static final String FACEBOOK_NATIVE = "android.view.View";
    private static final String ADMOB_AD = "com.google.android.gms.ads.AdView";
    private static final String IRONSOURCE_AD = "com.ironsource.mediationsdk.IronSourceBannerLayout";

    private Activity activity;
    private Intent page;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new Intent(activity, home1.class);
    }

    /**
     * Gives every slot the one network, every placement and unit the id, and StartApp and
     * IronSource the app id, then runs init as the screens do.
     */
    private void configure(String network, String id, String app) throws JSONException {
        // org.json's lenient parser accepts the single quotes and unquoted keys used here. For
        // network admob and id 'id', list is ['admob'] and every slot under admob maps to 'id'.
        String list = "['" + network + "']";
        String ids = "{banner:'" + id + "',interstitial:'" + id + "',nativebanner:'" + id + "',native:'" + id
                + "',largebanner:'" + id + "',mediumrectangle:'" + id + "'}";
        // networks gives no list for largebanner, although the id maps give it an id.
        Manager.Ads.setData(new JSONObject("{startapp:{app:'" + app + "'},ironsrc:{app:'" + app + "'},networks:{banner:"
                + list + ",interstitial:" + list + ",nativebanner:" + list + ",native:" + list + ",mediumrectangle:" + list
                + "},facebook:" + ids + ",admob:" + ids + "}"));
        // init runs after setData, as MainActivity does.
        Manager.Ads.init(activity);
    }

    @Test
    public void eachSlotFillsItsHolderWithThePickedNetworksView() throws JSONException {
        // LinkedHashMap keeps this order, which must match the expected columns: banner 1, native
        // 2, mediumrectangle 3, nativebanner 4.
        Map<String, Consumer<RelativeLayout>> slots = new LinkedHashMap<>();
        slots.put("banner", Manager.Ads::startBanner);
        slots.put("native", Manager.Ads::startNative);
        slots.put("mediumrectangle", Manager.Ads::startMediumRectangle);
        slots.put("nativebanner", Manager.Ads::startNativeBanner);
        // Per network, what banner, native, mediumrectangle and nativebanner hold; null: empty.
        String[][] expected = {
                {"facebook", FACEBOOK_AD, FACEBOOK_NATIVE, FACEBOOK_AD, FACEBOOK_NATIVE},
                {"admob", ADMOB_AD, ADMOB_AD, ADMOB_AD, ADMOB_AD},
                {"ironsrc", IRONSOURCE_AD, IRONSOURCE_AD, IRONSOURCE_AD, null},
                {"unity", null, null, null, null},
        };
        for (String[] row : expected) {
            // Each row replaces the previous network's configuration before init runs again.
            configure(row[0], "id", "app");
            int column = 1;
            for (Map.Entry<String, Consumer<RelativeLayout>> slot : slots.entrySet()) {
                RelativeLayout holder = new RelativeLayout(activity);
                slot.getValue().accept(holder);
                // Load results are posted to the main looper, so views added on load appear only
                // after idle.
                idle();
                // The first child's class name stands for what filled the slot; no child gives
                // null.
                String held = holder.getChildCount() == 0 ? null : holder.getChildAt(0).getClass().getName();
                // The message names network and slot, for example "ironsrc nativebanner", so a
                // failure points at its cell.
                assertEquals(row[0] + " " + slot.getKey(), row[column++], held);
            }
        }
    }

    @Test
    public void nativeAdsThatFailToLoadLeaveTheHolderEmpty() throws JSONException {
        // A blank id makes LoadableAd report onError, so neither native slot may add a view.
        configure("facebook", "", "app");
        RelativeLayout holder = new RelativeLayout(activity);
        Manager.Ads.startNative(holder);
        // Both slots use the one holder, so a view added by either would show in its count.
        Manager.Ads.startNativeBanner(holder);
        idle();
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void ironSourceBannerIsRemovedWhenTheSdkWasNotInitialised() throws JSONException {
        // A blank app id for IronSource, while the slots still get the id 'id'.
        configure("ironsrc", "id", "");
        RelativeLayout banner = new RelativeLayout(activity);
        RelativeLayout rectangle = new RelativeLayout(activity);
        Manager.Ads.startBanner(banner);
        Manager.Ads.startMediumRectangle(rectangle);
        // The banner views are in place at once, before the looper runs; the test expects them
        // gone only after idle.
        assertEquals(1, banner.getChildCount());
        assertEquals(1, rectangle.getChildCount());
        idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(0, rectangle.getChildCount());
    }

    @Test
    public void interstitialOpensThePageOnceTheAdClosesOrFailsToLoad() throws JSONException {
        // Blank ids fail to load; then each network loads, shows and closes its ad.
        String[][] cases = {{"facebook", ""}, {"admob", ""}, {"facebook", "id"}, {"admob", "id"}, {"ironsrc", "id"}};
        for (String[] each : cases) {
            configure(each[0], each[1], "app");
            Manager.Ads.startInterstitial(activity, page);
            // The latest dialog is the progress dialog that startInterstitial shows while the ad
            // loads.
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Page Loading Please Wait...", shadowOf(dialog).getMessage().toString());
            // No page may start while the ad is pending.
            assertNull(nextStarted());
            // Idling delivers the load failure, or else the load, show and dismissal; after that
            // the dialog must be closed and the page started.
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(each[0] + " " + each[1], page, nextStarted());
            // Exactly one start per case; a second start would show up here.
            assertNull(nextStarted());
        }
        // With unity the page starts at once, without idling the looper.
        configure("unity", "id", "app");
        Manager.Ads.startInterstitial(activity, page);
        assertEquals(page, nextStarted());
    }

    @Test
    public void startappPopUpOpensThePageAfterItsWait() throws JSONException {
        // Without a StartApp app id the ad fails to load, and the page opens all the same.
        for (String app : new String[]{"", "app"}) {
            configure("facebook", "id", app);
            Manager.Ads.loadStartappPopUp(activity, page);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Please wait...", shadowOf(dialog).getTitle().toString());
            // idleFor advances the paused clock. At 2999 ms nothing has started; at 3000 ms the
            // dialog closes and the page starts, so the wait is 3 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
            assertNull(nextStarted());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertFalse(dialog.isShowing());
            assertEquals(page, nextStarted());
            assertNull(nextStarted());
        }
        // A null Intent still waits, but nothing starts.
        Manager.Ads.loadStartappPopUp(activity, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted());
    }

    /**
     * idle runs only tasks already due and does not move the clock, so delayed tasks need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes and returns the oldest started Intent, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
