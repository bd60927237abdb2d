/*
 * Robolectric tests that open each of the eight screen activities and check their behaviour
 * through the ShadowWebView of the view with id webView1. The tests cover the launch intent, the
 * page extra, restoring saved state, the refresh menu item, the back key and pause and resume.
 * Most tests go through the screens in the SCREENS order. The helpers build an activity, find its
 * web view and work out the page each screen is expected to load by default.
 */
package com.mivorio.dev137436.app610997;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Each screen's page, state, refresh, back key and pause. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static final String NAVIGATION_PAGE = "com.mivorio.dev137436.app610997.NAVIGATION_PAGE";

    /**
     * Java cannot create an array of the generic type Class<? extends Activity>, so a raw Class
     * array is assigned, which needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] SCREENS = new Class[] {
            Website383480.class, Website383481.class, Website383482.class, Website383483.class,
            Website383484.class, Website383485.class, Website383486.class, Website383487.class };

    static WebView webView(Activity screen) {
        // Every screen is expected to put its web view under this same id; if a screen has no such
        // view, this returns null and the shadowOf call fails.
        return (WebView) screen.findViewById(R.id.webView1);
    }

    static ShadowWebView web(Activity screen) {
        return shadowOf(webView(screen));
    }

    static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in turn, so the first page
        // load has already happened when the shadow is read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String defaultPage(Class<? extends Activity> screen) {
        return "https://example.com/" + screen.getSimpleName().toLowerCase();
    }

    @Test
    public void launcherScreenOpensOnItsDefaultPage() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this checks which screen
        // the app opens at start-up.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Website383480.class.getName(), launch.getComponent().getClassName());
        assertEquals(defaultPage(Website383480.class),
                web(open(Website383480.class, launch)).getLastLoadedUrl());
    }

    @Test
    public void everyScreenOpensOnItsOwnDefaultPage() {
        for (Class<? extends Activity> screen : SCREENS) {
            assertEquals(defaultPage(screen), web(open(screen, null)).getLastLoadedUrl());
        }
    }

    @Test
    public void navigationPageExtraLoadsTheAssetPageAndAnEmptyOneFallsBack() {
        for (Class<? extends Activity> screen : SCREENS) {
            Intent page = new Intent().putExtra(NAVIGATION_PAGE, "/x.html");
            assertEquals("file:///android_asset/" + screen.getSimpleName() + "/x.html",
                    web(open(screen, page)).getLastLoadedUrl());
            Intent empty = new Intent().putExtra(NAVIGATION_PAGE, "");
            assertEquals(defaultPage(screen), web(open(screen, empty)).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedScreenRestoresItsHistoryInsteadOfLoading() {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> first = Robolectric.buildActivity(screen).setup();
            web(first.get()).pushEntryToHistory("https://example.com/visited");
            Bundle state = new Bundle();
            // The history entry pushed into the shadow is expected to end up in the saved bundle.
            first.saveInstanceState(state);
            // The window's own state (its views, action bar and menu panels) is saved beside it.
            assertNotNull(state.getBundle("android:viewHierarchyState"));

            // The saved bundle reaches the new instance through setup(Bundle). The expected last
            // URL is the pushed entry, not the default page, so a recreated screen that reloaded
            // its default page fails this test.
            Activity again = Robolectric.buildActivity(screen).setup(state).get();
            assertEquals("https://example.com/visited", web(again).getLastLoadedUrl());
        }
    }

    @Test
    public void refreshItemReloadsThePage() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen, null);
            // clickMenuItem returns true only when the screen handled the item.
            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            assertEquals(1, web(activity).getReloadInvocations());
        }
    }

    private static void pressBack(Activity activity) {
        // Activity's default back handling acts on the up event only after it has tracked the down
        // event, so both events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backStepsThroughHistoryThenClosesTheScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen, null);
            web(activity).pushEntryToHistory("https://example.com/a");
            web(activity).pushEntryToHistory("https://example.com/b");

            // With history pushed, the first press is expected to go back once and leave the
            // screen open.
            pressBack(activity);
            assertEquals(1, web(activity).getGoBackInvocations());
            assertFalse(activity.isFinishing());

            pressBack(activity);
            // The count stays at 1: the second press finishes the screen instead of asking the web
            // view to go back again.
            assertEquals(1, web(activity).getGoBackInvocations());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen).create().start();
            assertFalse(web(controller.get()).wasOnResumeCalled());
            controller.resume();
            assertTrue(web(controller.get()).wasOnResumeCalled());
            assertFalse(web(controller.get()).wasOnPauseCalled());
            // The pause comes before a fresh resume, so wasOnPauseCalled shows that the screen's
            // pause reached the web view.
            controller.pause().resume();
            assertTrue(web(controller.get()).wasOnPauseCalled());
        }
    }
}
