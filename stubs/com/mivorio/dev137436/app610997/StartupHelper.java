// Stand-in for the app's ad overlay layer, which is not rebuilt here: its start-up hook, which
// starts nothing.
package com.mivorio.dev137436.app610997;

import android.app.Activity;

public final class StartupHelper {

    private StartupHelper() {
    }

    public static void init(final Activity activity) {
    }
}
