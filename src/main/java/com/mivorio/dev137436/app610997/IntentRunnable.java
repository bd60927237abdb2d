/*
 * Holds an activity and an intent until run, so the start happens whenever the holder chooses to
 * run it. Run only calls startActivity on that activity.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.Intent;

/**
 * A screen launch that IntentLauncher hands to ActivityLifecycleHelper.start: starts the intent
 * from the given activity when run.
 */
final class IntentRunnable implements Runnable {

	private final Activity activity;
	private final Intent intent;

	IntentRunnable(final Activity parentActivity, final Intent launchIntent) {
		super();
		activity = parentActivity;
		intent = launchIntent;
	}

	@Override
	public final void run() {
		// Nothing is caught, so an ActivityNotFoundException reaches whoever calls run.
		activity.startActivity(intent);
	}
}
