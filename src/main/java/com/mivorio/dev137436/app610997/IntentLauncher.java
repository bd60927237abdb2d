/*
 * Starts an activity named relative to the caller's package, or runs a helper class by that name,
 * routing activity starts through ActivityLifecycleHelper.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntentLauncher {

	public static void launch(Activity parentActivity, String activityClass,
			String label) {
		// Try loading specified activity class in current package
		final String fullName = parentActivity.getPackageName() + "."
				+ activityClass;
		try {
			// For package "pkg" and name "Settings", this loads "pkg.Settings".
			Class<?> targetClass = Class.forName(fullName);
			if (Activity.class.isAssignableFrom(targetClass)) {
				// Found a real activity class
				final Intent intent = new Intent(parentActivity, targetClass);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// prepare() is called before start() in both overloads.
				ActivityLifecycleHelper.prepare();
				ActivityLifecycleHelper.start(parentActivity,
						new IntentRunnable(parentActivity, intent));
			} else {
				// A non-activity class needs an accessible no-argument constructor; otherwise the
				// exceptions caught below end the launch silently.
				final Object helper = targetClass.newInstance();

				// Invoke every declared "runIntent" method on the helper object
				final Method[] methods = targetClass.getDeclaredMethods();
				// getDeclaredMethods excludes inherited methods, and exceptions thrown inside a
				// runIntent are swallowed so the remaining ones still run.
				for (Method method : methods) {
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(helper, parentActivity);
						} catch (InvocationTargetException e) {
						}
					}
				}
			}
		} catch (ClassNotFoundException e) {
			final String message = "Unknown class '" + fullName + "' for '" + label
					+ "' activity.";
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
	}

	public static void launch(Activity parentActivity, Intent intent) {
		ActivityLifecycleHelper.prepare();
		ActivityLifecycleHelper.start(parentActivity, new IntentRunnable(
				parentActivity, intent));
	}
}
