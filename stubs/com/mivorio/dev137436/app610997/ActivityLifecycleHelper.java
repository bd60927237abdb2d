// Stand-in for the app's ad overlay layer, which is not rebuilt here: the screens' lifecycle hooks
// show nothing, and a screen launch passed to start runs at once.
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.widget.LinearLayout;

public final class ActivityLifecycleHelper {

    private ActivityLifecycleHelper() {
    }

    public static void prepare() {
    }

    public static void start(final Activity activity, final Runnable launch) {
        launch.run();
    }

    public static void onActivityCreate(final Activity activity, final LinearLayout contentLayout,
            final ContentLayoutMode mode) {
    }

    public static void onActivityStart(final Activity activity) {
    }

    public static void onActivityResume(final Activity activity) {
    }

    public static void onActivityPause(final Activity activity) {
    }

    public static void onActivityStop(final Activity activity) {
    }

    public static void onActivityDestroy(final Activity activity) {
    }

    public static void onActivityBackPressed(final Activity activity) {
    }
}
