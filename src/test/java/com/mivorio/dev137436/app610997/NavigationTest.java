/*
 * Exercises the navigation list and the menu on real screens opened through ScreensTest.open. Each
 * screen must list all eight entries with its own selected, and choosing an entry must go through
 * IntentLauncher. Row icons must arrive asynchronously from IconLoader and respect the row's tag,
 * and About must open the dialog. The helpers, also used by other tests, find the list spinner,
 * sample a bitmap's centre pixel and poll for an icon. The poll idles the main looper between
 * checks, because deliveries come from the loader thread through that looper.
 */
package com.mivorio.dev137436.app610997;

import static com.mivorio.dev137436.app610997.ScreensTest.SCREENS;
import static com.mivorio.dev137436.app610997.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The navigation list, its icons, the About item and IntentLauncher. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static Spinner navigationSpinner(Activity activity) {
        // The id is resolved from the android package at run time, and the spinner is found in the
        // decor view. AppStart reuses this to read the adapter and the selection.
        int id = Resources.getSystem().getIdentifier("action_bar_spinner", "id", "android");
        return (Spinner) activity.getWindow().getDecorView().findViewById(id);
    }

    private static int centre(Drawable drawable) {
        // Only a BitmapDrawable can be sampled. For example, the 1x1 cached delivery has width 1,
        // so its centre is pixel (0,0).
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Drawable awaitIcon(ImageView view) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds in all. Each round idles the main
        // looper so a posted delivery can reach the view.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void actionBarListsTheScreensWithTheOwnOneSelected() {
        for (int i = 0; i < SCREENS.length; i++) {
            SherlockActivity activity = (SherlockActivity) open(SCREENS[i], null);
            ActionBar actionBar = activity.getSupportActionBar();
            assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
            // Eight entries, and screen i must select entry i, so SCREENS has to follow the order
            // of the class-name array.
            assertEquals(8, actionBar.getNavigationItemCount());
            assertEquals(i, actionBar.getSelectedNavigationIndex());
            Spinner spinner = navigationSpinner(activity);
            View row = spinner.getAdapter().getView(i, null, spinner);
            TextView label = (TextView) row.findViewById(R.id.label);
            // Labels run from "Page 1" to "Page 8", one above the index.
            assertEquals("Page " + (i + 1), label.getText());
            // Readable on the dark bar: the label takes the action bar theme's text colour.
            assertEquals(new TextView(actionBar.getThemedContext()).getCurrentTextColor(), label.getCurrentTextColor());
        }
    }

    @Test
    public void choosingAnotherEntryStartsThatScreenAndTheOwnOneNothing() {
        Activity activity = open(Website383485.class, null);
        Spinner spinner = navigationSpinner(activity);

        // The spinner's listener forwards to onNavigationItemSelected. Position 5 is the opened
        // screen's own entry, so nothing may start.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 5, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 2 maps to the third class name, Website383482.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website383482.class.getName(), started.getComponent().getClassName());
        // Only the CLEAR_TOP bit is masked, so any other flags IntentLauncher sets do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void rowsGetTheirScreensIconsAndAReusedRowKeepsItsNewerOne() throws Exception {
        Activity activity = open(Website383480.class, null);
        Spinner spinner = navigationSpinner(activity);

        // A fresh row at index 3 must receive the fourth screen's icon.
        View row = spinner.getAdapter().getView(3, null, spinner);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        assertEquals(centre(activity.getDrawable(R.drawable.website383483_icon)), centre(awaitIcon(icon)));

        // Clearing the drawable makes awaitIcon wait for a new delivery instead of returning the
        // old icon at once.
        icon.setImageDrawable(null);
        // The same row is rebound to index 4 and then, before that icon can land, to index 6. The
        // tag now holds 6, so a late delivery for 4 is dropped and the row must end with
        // website383486_icon.
        spinner.getAdapter().getView(6, spinner.getAdapter().getView(4, row, spinner), spinner);
        assertEquals(centre(activity.getDrawable(R.drawable.website383486_icon)), centre(awaitIcon(icon)));
    }

    @Test
    public void iconLoaderServesTheCacheFirstAndDropsWhatItCannotDeliver() {
        Activity activity = open(Website383480.class, null);
        // A separate cache and loader rather than the list's, so this queue can be filled and
        // drained by hand on the test thread.
        LruDrawableCache cache = new LruDrawableCache(activity);
        IconLoader loader = new IconLoader(cache, activity);
        final List<Drawable> delivered = new ArrayList<>();
        DrawableCallback callback = new DrawableCallback() {
            @Override
            public void onDrawableReady(Drawable drawable) {
                delivered.add(drawable);
            }
        };
        cache.putDrawable(2, new ColorDrawable(Color.RED));
        loader.iconsRef = null;
        // The order matters: the first delivery checked is index 2 and the second is index 1,
        // matching the queue order. 8 and -1 must produce nothing.
        for (int index : new int[] {2, 1, 8, -1}) {
            IconRequest request = new IconRequest(loader, (byte) 0);
            request.iconIndex = index;
            request.callback = callback;
            loader.queue.add(request);
        }
        // Calling run() directly drains the queue synchronously on the test thread, without
        // starting loaderThread.
        loader.loaderTask.run();
        // Deliveries are posted to the main looper, so they appear in the list only after idling
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 comes from the cache (a colour drawn at 1x1), index 1 from the array, reloaded
        // after it was dropped; 8 lies past the array and -1 before it.
        assertEquals(2, delivered.size());
        assertEquals(1, ((BitmapDrawable) delivered.get(0)).getBitmap().getWidth());
        assertEquals(Color.RED, centre(delivered.get(0)));
        assertEquals(centre(activity.getDrawable(R.drawable.website383481_icon)), centre(delivered.get(1)));
        // A freshly loaded icon is also stored, so a later request for 1 can be served from the
        // cache.
        assertTrue(cache.hasDrawable(1));

        // A delivery for an index the view no longer waits for is dropped.
        ImageView view = new ImageView(activity);
        // The view waits for 5 while the target was made for 4, the same situation as a rebound
        // row.
        view.setTag(Integer.valueOf(5));
        new ImageViewTarget(view, 4).onDrawableReady(delivered.get(1));
        assertNull(view.getDrawable());
    }

    @Test
    public void aboutItemShowsTheAboutDialog() {
        // Website383480 uses the lettered handlers and Website383484 its own set, so both kinds of
        // screen must route About the same way.
        for (Class<? extends Activity> screen : Arrays.asList(Website383480.class, Website383484.class)) {
            Activity activity = open(screen, null);
            // True means the item was consumed, as handleMenuItem reports for the about id.
            assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The title comes from app_name, which these resources set to "Websites".
            assertEquals("Websites", shadowOf(dialog).getTitle());
            assertEquals(activity.getString(R.string.about_text), shadowOf(dialog).getMessage());
            // android.R.string.ok resolves to "OK" under the test's default locale.
            assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        }
    }

    @Test
    public void intentLauncherStartsActivitiesAndRunsEveryRunIntentByClassName() {
        Activity activity = open(Website383480.class, null);

        // A simple class name is enough: the started component carries the full class name in the
        // app package.
        IntentLauncher.launch(activity, "Website383487", "Page 8");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website383487.class.getName(), started.getComponent().getClassName());

        // calls is static, so it is cleared first to drop entries left by earlier tests.
        RunIntentProbe.calls.clear();
        IntentLauncher.launch(activity, "RunIntentProbe", "Probe");
        // Exactly two recorded calls, tagged "activity" and "context", so each of the probe's
        // entry points ran once.
        assertEquals(2, RunIntentProbe.calls.size());
        assertTrue(RunIntentProbe.calls.containsAll(Arrays.asList("activity", "context")));

        // An unknown name starts nothing and throws nothing out of launch.
        IntentLauncher.launch(activity, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
