/*
 * Checks, for every screen in ScreensTest.SCREENS, the three handlers installed on its web view,
 * calling them directly instead of loading pages. The web view client must turn the refresh item
 * into a progress bar between page start and finish, and keep that state across a menu rebuild.
 * The download listener must start a VIEW intent for the URL. The chrome client must deny location
 * without retaining the answer.
 */
package com.mivorio.dev137436.app610997;

import static com.mivorio.dev137436.app610997.ScreensTest.SCREENS;
import static com.mivorio.dev137436.app610997.ScreensTest.open;
import static com.mivorio.dev137436.app610997.ScreensTest.web;
import static com.mivorio.dev137436.app610997.ScreensTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What each screen's own web handlers do. */
@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    private static boolean refreshShowsProgress(Activity activity) {
        // Loading is detected by the view under the refresh id being a ProgressBar. Any other
        // view, or none, counts as not loading.
        return activity.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar;
    }

    @Test
    public void refreshItemShowsProgressWhileAPageLoads() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen, null);
            WebViewClient client = web(activity).getWebViewClient();
            // Before any start the flag is clear, so a freshly opened screen must not show
            // progress.
            assertFalse(refreshShowsProgress(activity));

            // The handler is called directly with a made-up URL. It only touches the screen's flag
            // and indicator, so no page needs to load.
            client.onPageStarted(webView(activity), "https://example.com/next", null);
            assertTrue(screen.getSimpleName(), refreshShowsProgress(activity));

            // A menu built while the page loads shows the progress at once.
            activity.invalidateOptionsMenu();
            // invalidateOptionsMenu only schedules the rebuild; idling the main looper runs it
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(refreshShowsProgress(activity));

            client.onPageFinished(webView(activity), "https://example.com/next");
            assertFalse(refreshShowsProgress(activity));
            // A rebuild after the finish proves the cleared flag keeps progress off a freshly
            // built menu too.
            activity.invalidateOptionsMenu();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(refreshShowsProgress(activity));
        }
    }

    @Test
    public void downloadIsHandedToAViewer() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen, null);
            web(activity).getDownloadListener().onDownloadStart(
                    "https://example.com/file.pdf", "agent", "attachment", "application/pdf", 10);
            // The intent is read back from the shadow rather than resolved, so no viewer for the
            // type has to exist.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("https://example.com/file.pdf"), started.getData());
        }
    }

    @Test
    public void locationPromptIsRefused() {
        for (Class<? extends Activity> screen : SCREENS) {
            // One slot each for allow and retain. They stay null if the callback is never invoked,
            // which the FALSE assertions reject.
            final Boolean[] answer = new Boolean[2];
            web(open(screen, null)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                    "https://example.com", new GeolocationPermissions.Callback() {
                        @Override
                        public void invoke(String origin, boolean allow, boolean retain) {
                            answer[0] = allow;
                            answer[1] = retain;
                        }
                    });
            // A refusal here means geolocationEnabled is false on every screen when it has just
            // opened.
            assertEquals(Boolean.FALSE, answer[0]);
            assertEquals(Boolean.FALSE, answer[1]);
        }
    }
}
