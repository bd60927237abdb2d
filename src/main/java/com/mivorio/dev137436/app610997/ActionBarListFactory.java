/*
 * Turns two parallel string-array resources, found by name at run time, into a navigation list
 * whose rows show an icon and a label and whose selection starts the matching screen. Icons arrive
 * asynchronously. Each bind queues an IconRequest on the list's IconLoader and makes sure a loader
 * thread will drain it. An ImageViewTarget then hands the drawable back to the row, but only if
 * the row still waits for that index. Both arrays must line up entry for entry, because one
 * position indexes the label, the icon and the class name.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Builds the action bar's navigation list over a pair of string arrays: name holds the labels,
 * name + "_activities" the class names of the screens they open.
 */
public final class ActionBarListFactory {

	public NavigationList create(final Activity activity, final String name) {
		final Resources resources = activity.getResources();
		final String packageName = activity.getPackageName();
		// getIdentifier returns 0 for an unknown name, and getStringArray then throws
		// Resources.NotFoundException, so both arrays must exist.
		return new NavigationList(activity,
				resources.getStringArray(resources.getIdentifier(name, "array", packageName)),
				resources.getStringArray(resources.getIdentifier(name + "_activities", "array", packageName)));
	}

	/**
	 * The rows of the list, each an icon and a label, and the listener that opens the chosen
	 * screen.
	 */
	public static final class NavigationList extends BaseAdapter
			implements SpinnerAdapter, ActionBar.OnNavigationListener {

		private final Activity activity;
		private final String[] labels;
		/**
		 * Parallel to labels: entry i names the screen that label i opens. Selecting a position
		 * past its end would throw.
		 */
		private final String[] classNames;
		/**
		 * Created here, on the UI thread, so that its handler delivers the icons there.
		 */
		private final IconLoader iconLoader;

		NavigationList(final Activity owner, final String[] entryLabels, final String[] entryClassNames) {
			super();
			activity = owner;
			labels = entryLabels;
			classNames = entryClassNames;
			// One loader per list, so all rows share its queue, cache and thread.
			iconLoader = new IconLoader(new LruDrawableCache(owner), owner);
		}

		@Override
		public int getCount() {
			// The row count follows labels only. classNames is never checked against it.
			return labels.length;
		}

		@Override
		public Object getItem(final int position) {
			return labels[position];
		}

		@Override
		public long getItemId(final int position) {
			// The position doubles as the id, matching the index the navigation listener receives.
			return position;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			// Inflating with the action bar's themed context gives the label the bar's text
			// colour. The cast requires the owner to be a SherlockActivity.
			final View row = convertView != null ? convertView
					: LayoutInflater.from(((SherlockActivity) activity).getSupportActionBar().getThemedContext())
							.inflate(R.layout.navigation_item, parent, false);
			((TextView) row.findViewById(R.id.label)).setText(labels[position]);
			// Requested on every bind, reused rows included, so a row ends up with the icon of its
			// current position.
			requestIcon((ImageView) row.findViewById(R.id.icon), position);
			return row;
		}

		@Override
		public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
			// Drop-down rows use the same layout and binding as the closed list.
			return getView(position, convertView, parent);
		}

		/**
		 * The tag marks the index the view waits for, so a reused row drops an older delivery.
		 */
		private void requestIcon(final ImageView imageView, final int index) {
			imageView.setTag(Integer.valueOf(index));
			// Index and callback are set before the request enters the queue.
			final IconRequest request = new IconRequest(iconLoader, (byte) 0);
			request.iconIndex = index;
			request.callback = new ImageViewTarget(imageView, index);
			synchronized (iconLoader.loaderTask) {
				iconLoader.queue.add(request);
				// While this lock is held, a thread that is neither new nor waiting for the lock has
				// finished its drain and would miss the request: a new one takes over.
				final Thread.State state = iconLoader.loaderThread.getState();
				// Any state other than NEW or BLOCKED, such as TERMINATED, gets a fresh Thread
				// over the same task.
				if (state != Thread.State.NEW && state != Thread.State.BLOCKED) {
					iconLoader.loaderThread = new Thread(iconLoader.loaderTask);
				}
				// Only a NEW thread is started, because start() on a used thread throws
				// IllegalThreadStateException. A BLOCKED thread will reach the queue once this
				// lock is released.
				if (iconLoader.loaderThread.getState() == Thread.State.NEW) {
					iconLoader.loaderThread.start();
				}
			}
		}

		@Override
		public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
			final String className = classNames[itemPosition];
			// Choosing the entry of the current screen, matched by simple class name, starts
			// nothing.
			if (!className.equals(activity.getClass().getSimpleName())) {
				IntentLauncher.launch(activity, className, labels[itemPosition]);
			}
			// Always true: the selection counts as handled even when nothing was launched.
			return true;
		}
	}
}
