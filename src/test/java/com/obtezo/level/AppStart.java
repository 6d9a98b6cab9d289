/*
 * Builds MainActivity under Robolectric and idles the main looper. It then prints the view tree
 * under android.R.id.content, depth first, indenting two spaces per level. Each line shows the
 * view's class, its id's entry name and any TextView text. A view whose id ends in _holder prints
 * as one line naming its first child's class, or empty, and its children are not walked.
 */
package com.obtezo.level;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, and prints what the start screen shows. This is the
 * README's start command, not a test: its name is outside surefire's patterns and it asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted ad loads finish, so the holders show their views.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // getResourceEntryName throws for NO_ID, so such views print without a name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (!id.isEmpty()) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Prints holder lines such as "RelativeLayout #banner_holder: com.facebook.ads.AdView".
        // The cast assumes that every _holder id sits on a ViewGroup.
        if (id.endsWith("_holder")) {
            ViewGroup holder = (ViewGroup) view;
            line.append(holder.getChildCount() == 0 ? ": empty" : ": " + holder.getChildAt(0).getClass().getName());
        }
        System.out.println(line);
        // Holders are not walked, so each ad view prints as that one line.
        if (view instanceof ViewGroup && !id.endsWith("_holder")) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
