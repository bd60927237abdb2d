/*
 * Hosts a WebView in an ActionBarSherlock activity, with action bar navigation built from a shared
 * list factory. onCreate configures the bar and the WebView, then loads one of three things. If
 * the intent carries a navigation page, it loads that asset page; otherwise it restores saved
 * history, or failing that loads the URL in a string resource. ActivityLifecycleHelper hears of
 * each lifecycle step, and pause/resume also suspend the WebView and cookie syncing. The refresh
 * menu item both reloads the page and hosts the progress spinner toggled by showLoadingIndicator
 * and hideLoadingIndicator.
 */
package com.mivorio.dev137436.app610997;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website383481 extends SherlockActivity {
	/**
	 * Static: all instances of this activity share one factory.
	 */
	private static ActionBarListFactory listFactory = new ActionBarListFactory();
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * -1 marks the mode as unresolved; once onCreate fills it in, onStart keeps using it.
	 */
	int navigationMode = -1;

	private int pendingIndex = -1;
	boolean debugFlag = false;
	/**
	 * Checked in onCreateOptionsMenu so a spinner asked for before the menu existed is shown once
	 * it does.
	 */
	boolean showRefreshProgress = false;
	boolean geolocationEnabled = false;
	/**
	 * Governs built-in zoom, zoom support, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by name, ignoring it if unavailable.
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				// Lookup is by public name at run time; if the platform lacks the method, or it
				// throws, the exception is swallowed and nothing happens.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showLoadingIndicator() {
		if (refreshItem != null) {
			// Does nothing until onCreateOptionsMenu has stored refreshItem.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator() {
		if (refreshItem != null) {
			// Clearing the action view restores the normal refresh icon.
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Notifies the helper first, since super may finish the activity.
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below.
		setContentView(R.layout.website383481);
		if (navigationMode == -1) {
			navigationMode = ActionBarHelper.getNavigationMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(
					actionBar,
					false,
					listFactory.create(this, "list"));
			ActionBarHelper.applyNavigation(this, actionBar, navigationMode);

		}

		// Must precede the getInstance calls in onPause and onResume.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeHandlerB(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebViewClientHandlerB(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Gives /data/data/com.mivorio.dev137436.app610997/databases/ for this package.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Only API levels above 7 (ECLAIR_MR1) get plugins turned on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListenerB(this));

		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.mivorio.dev137436.app610997.NAVIGATION_PAGE");
			// A null or empty extra falls back to saved state, then to the default URL. A present
			// extra always reloads the page, even when saved state exists.
			if (navigationPage != null && !navigationPage.equals("")) {
				navigationPage = "file:///android_asset/Website383481" + navigationPage;
				webView.loadUrl(navigationPage);
			}
			else if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website383481_webview_content));
			}
		} else {
			// No intent: restore history if there is any, otherwise load the default.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website383481_webview_content));
			}
		}

		ActivityLifecycleHelper.onActivityCreate(
				this,
				(LinearLayout) findViewById(R.id.contentLayout),
				ContentLayoutMode.NONE);

		StartupHelper.init(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 comes from DialogFactory; other ids use the platform default.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// Saved for the spinner methods; it is null before the menu is created.
		refreshItem = menu.findItem(R.id.refresh);
		if(showRefreshProgress) {
			showLoadingIndicator();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Consumes back while the WebView can go back; otherwise the platform handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			processed = true;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}

		return processed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if(webView != null) {
				// Returns handled even if the WebView is missing.
				webView.reload();
			}
			break;
		default:
			// Delegates to ActionBarHelper, then super; only when both decline is false returned.
			if(!ActionBarHelper.handleMenuItem(this, item)) {
				if(!super.onOptionsItemSelected(item)) {
					handled = false;
				}
			}			
		}
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		// The WebView is paused by reflection after super, then cookie sync stops.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the WebView and cookie sync before notifying the helper, the reverse of onPause.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved history is what onCreate restores when no navigation extra arrives.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		// Uses the navigation mode resolved in onCreate.
		ActionBarHelper.updateActionBar(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}

}
