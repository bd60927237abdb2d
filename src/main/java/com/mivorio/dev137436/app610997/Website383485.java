/*
 * Shows a single WebView page in an ActionBarSherlock activity. onCreate resolves the navigation
 * mode, builds the action bar, and configures the WebView with its own chrome, page and download
 * handlers. It then loads an asset page named by the intent, else restores saved history, else
 * loads a default URL resource. The refresh item reloads the page and can hold a progress spinner
 * toggled by showProgress and hideProgress. Lifecycle callbacks report to ActivityLifecycleHelper
 * and pause or resume the WebView and cookie syncing.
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
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website383485 extends SherlockActivity 
{
    //------------------------------------------------------------------------------------------------------------
	// Global Variables
	//------------------------------------------------------------------------------------------------------------
    private static ActionBarListFactory navigationHelper = new ActionBarListFactory();
    /**
     * Null until onCreate assigns it, hence the null checks in invokeWebViewMethod and the refresh
     * handler.
     */
    WebView webView;
    /**
     * Assigned in onCreateOptionsMenu only; before that, or when the menu has no refresh item, the
     * progress methods are no-ops.
     */
    private MenuItem refreshMenuItem;
    
    //------------------------------------------------------------------------------------------------------------
    // App Settings	
	//------------------------------------------------------------------------------------------------------------
    int navigationMode = -1;
    private int stateCode = -1;    
    boolean loadingFlag = false;
    /**
     * If true, the spinner appears as soon as the menu is created. Package-private access lets
     * other classes in the package set it.
     */
    boolean showProgressOnMenu = false;    
    /**
     * Checked once during onCreate; later changes do not reach the already configured WebView.
     */
    boolean geolocationEnabled = false;    
    /**
     * Controls four settings at once, so false also disables overview mode and the wide viewport,
     * not just zoom.
     */
    private boolean zoomControlsEnabled = true;  
	
	//------------------------------------------------------------------------------------------------------------
	// Utility Methods
	//------------------------------------------------------------------------------------------------------------	
	
	// Calls a no-argument WebView method by reflection; failures are ignored
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				// Only public methods are found. A WebView lacking the named method raises
				// NoSuchMethodException, which is ignored, so nothing happens.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
				
			}
		}
	}
    
    //------------------------------------------------------------------------------------------------------------
	// Activity Methods	
	//------------------------------------------------------------------------------------------------------------
    
    protected final void showProgress() {
    	if (refreshMenuItem != null) {
			// Replaces the refresh icon with the progress layout; passing null in hideProgress
			// restores the icon.
			refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }
	
	protected final void hideProgress() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The helper runs first because the default super.onBackPressed finishes the activity.
		ActivityLifecycleHelper.onActivityBackPressed(this); 
	    super.onBackPressed();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById lookups for webView1 and contentLayout, or those return
        // null.
        setContentView(R.layout.website383485);
        
		// -1 means the mode is not yet resolved; any other starting value skips the lookup.
		if (navigationMode == -1) {
        	navigationMode = ActionBarHelper.getNavigationMode(this);
        }
		
		ActionBar actionBar = getSupportActionBar();
    	// With no action bar, setup is skipped, though onStart still hands getSupportActionBar's
    	// result to updateActionBar.
    	if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, navigationHelper.create(this, "list"));
    		ActionBarHelper.applyNavigation(this, actionBar, navigationMode);
    	}
        
        // Set up web view 
    	CookieSyncManager.createInstance(this);
        // CookieSyncManager.createInstance must have run before onPause and onResume call
        // getInstance(), which throws otherwise.
        webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website383485ChromeClient(this, (byte) 0));
        
        if (geolocationEnabled){
        	webView.getSettings().setGeolocationEnabled(true);
        }   
        
        webView.setWebViewClient(new Website383485WebViewClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);            
        // Derived from the package name, e.g. "a.b" gives "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // Allow plugins on API level 8 and above 
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        //Enable zoom controls
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        // These share the flag with setBuiltInZoomControls, so the four settings never diverge.
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
        
        // And the download listener
        webView.setDownloadListener(new Website383485DownloadListener(this));
                
        // Are we showing a specific page?
		String id = "";
        // Preference order: non-empty page extra, then saved state, then default URL.
        Intent intent = getIntent();
        if (intent != null)
        	id = intent.getStringExtra("com.mivorio.dev137436.app610997.NAVIGATION_PAGE");
        if (id != null && !id.equals("")){ 
            String page = "file:///android_asset/Website383485" + id;
            webView.loadUrl(page);
        }
        else if (savedInstanceState != null){
        	// Skipped whenever a page extra exists. On recreation with that extra, the asset page
        	// reloads and history is not restored.
        	webView.restoreState(savedInstanceState);
        }
        else{
        	webView.loadUrl(getString(R.string.Website383485_webview_content));
        }
        
		// Called once the WebView is configured and the first load is under way.
		ActivityLifecycleHelper.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), ContentLayoutMode.NONE);
		
		StartupHelper.init(this);
    }
    
    //------------------------------------------------------------------------------------------------------------
	// Dialog Methods
	//------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Dialog onCreateDialog(int dialogId) {		
		final Dialog dialog;
		switch (dialogId) {		
			case 0:
				// Id 0 is the only dialog built here; any other id falls to super, which returns
				// null by default.
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(dialogId);
		}

		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int dialogId, Dialog dialog) {
		// Delegates only, so a reused dialog is not changed before showing.
		super.onPrepareDialog(dialogId, dialog);
	}

	//------------------------------------------------------------------------------------------------------------
	// Menu Methods
	//------------------------------------------------------------------------------------------------------------
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		// Own items are inflated first, helper items second, and refresh is looked up last,
		// against the complete menu.
		inflater.inflate(R.menu.webview_options_menu, menu);		
		ActionBarHelper.addMenuItems(inflater, menu);
		refreshMenuItem = menu.findItem(R.id.refresh);
		
		if (showProgressOnMenu) {
			showProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean res;
		switch (item.getItemId()) {
			case R.id.refresh:
				if(webView != null){
					// Reloads the current page, whatever its source.
					webView.reload(); 
				}
				res = true;
				break;
			default:
				// Other items go to the helper first, and super handles them only if the helper
				// declines by returning false.
				res = ActionBarHelper.handleMenuItem(this, item);
				if (!res) {
					res = super.onOptionsItemSelected(item);
				}
		}
		
		return res;
	}
    
	//------------------------------------------------------------------------------------------------------------
	// Activity Methods
	//------------------------------------------------------------------------------------------------------------
	
    @Override
    protected void onDestroy() 
    {
    	// The helper is notified before the platform destroys the activity.
    	ActivityLifecycleHelper.onActivityDestroy(this);
    	super.onDestroy();
    }   
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		boolean handled;
        // Back steps through WebView history while any exists; at the first page the default key
        // handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                handled = true;
        }
        else {
        	handled = super.onKeyDown(keyCode, event);
        }
        
        return handled;
    }
    
    @Override
    protected void onPause()
    {
    	// Order: the helper is told first, then the WebView and cookie sync pause. onResume runs
    	// the reverse.
    	ActivityLifecycleHelper.onActivityPause(this);
    	super.onPause();
    	
        invokeWebViewMethod("onPause");
    	CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	
        invokeWebViewMethod("onResume");
    	// Depends on the instance created in onCreate.
    	CookieSyncManager.getInstance().startSync();
    	ActivityLifecycleHelper.onActivityResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
    	super.onSaveInstanceState(outState);
    	// Stores the WebView history in the same bundle onCreate later gives to restoreState.
    	webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();   
    	
        ActivityLifecycleHelper.onActivityStart(this);
        // Reapplies the navigation mode chosen in onCreate on every start.
        ActionBarHelper.updateActionBar(getSupportActionBar(), navigationMode);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	
		// The helper is told after super.onStop, whereas onPause and onDestroy tell it before
		// super.
		ActivityLifecycleHelper.onActivityStop(this);
    }   
    
}
