/*
 * Keeps the owning screen's loading state in step with the web view. A page start sets the flag
 * and shows the indicator, and a finish clears both, so the two always change together.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website383480's loading indicator from page start until the page has finished.
 */
final class WebViewClientHandlerA extends WebViewClient {
	private final Website383480 activity;

	WebViewClientHandlerA(final Website383480 website) {
		super();
		activity = website;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Kept in the flag as well, so a menu built while the page loads shows the indicator.
		activity.showRefreshProgress = true;
		activity.showLoadingIndicator();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		// The flag is reset on every finish rather than counted, so one finish ends the indicator
		// even after several starts.
		activity.showRefreshProgress = false;
		activity.hideLoadingIndicator();
	}
}
