/*
 * Records each runIntent overload that is called, in the order of the calls, in one static list
 * that all callers share.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A class that IntentLauncher instantiates by name: every runIntent is called, one throws. */
public class RunIntentProbe {

    static final List<String> calls = new ArrayList<>();

    public void runIntent(Activity activity) {
        calls.add("activity");
        // The entry is added before the throw, so a call that fails is still recorded.
        throw new IllegalStateException("thrown inside runIntent");
    }

    public void runIntent(Context context) {
        calls.add("context");
    }
}
