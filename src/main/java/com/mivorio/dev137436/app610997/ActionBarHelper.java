/*
 * Gathers the action bar steps every screen shares: read the navigation mode, attach one
 * NavigationList as both adapter and listener, then apply the mode and select the screen's own
 * entry. Building the menu and handling its items also pass through here, so the About item
 * behaves the same on every screen.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.Context;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * The screens' shared action bar set-up: list navigation between the screens, and the common menu
 * with its About item.
 */
public final class ActionBarHelper {

	private ActionBarHelper() {
	}

	public static int getNavigationMode(final Context context) {
		// The mode is read from resources on every call, so a configuration-specific value is
		// picked up.
		return context.getResources().getInteger(R.integer.navigation_mode);
	}

	public static void setupActionBar(final ActionBar actionBar, final boolean showTitle,
			final ActionBarListFactory.NavigationList list) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		// One object serves as both SpinnerAdapter and OnNavigationListener, so a row position and
		// a selected index always refer to the same pair of arrays.
		actionBar.setListNavigationCallbacks(list, list);
	}

	/**
	 * In list mode the entry of the activity's own class is selected.
	 */
	public static void applyNavigation(final Activity activity, final ActionBar actionBar,
			final int mode) {
		actionBar.setNavigationMode(mode);
		if (mode == ActionBar.NAVIGATION_MODE_LIST) {
			final String[] classNames = activity.getResources().getStringArray(R.array.list_activities);
			// The match is on the simple class name, so the order of list_activities sets the
			// index. For example, if the activity's name is the fourth entry, index 3 is selected.
			// A name that is not in the array gives -1 and leaves the selection as it was.
			final int index = Arrays.asList(classNames).indexOf(activity.getClass().getSimpleName());
			if (index >= 0) {
				actionBar.setSelectedNavigationItem(index);
			}
		}
	}

	public static void updateActionBar(final ActionBar actionBar, final int mode) {
		// A null action bar is skipped rather than dereferenced.
		if (actionBar != null) {
			actionBar.setNavigationMode(mode);
		}
	}

	public static void addMenuItems(final MenuInflater inflater, final Menu menu) {
		inflater.inflate(R.menu.common_options_menu, menu);
	}

	/**
	 * The About item shows dialog 0; every other item is left to the caller.
	 */
	public static boolean handleMenuItem(final Activity activity, final MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		// Returning false lets the caller handle the item itself.
		return false;
	}
}
