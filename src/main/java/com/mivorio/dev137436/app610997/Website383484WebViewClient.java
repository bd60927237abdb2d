/*
 * Ties the screen's refresh item to page loading. A start sets showProgressOnMenu and shows the
 * progress, and a finish clears the flag and hides it, so flag and display never disagree once a
 * callback returns.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website383484's progress on the refresh item from page start until the page has finished.
 */
final class Website383484WebViewClient extends WebViewClient {
    final Website383484 activity;

    private Website383484WebViewClient(Website383484 website){
        super();
        activity = website;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    Website383484WebViewClient(Website383484 website, byte unused){
        this(website);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        // The flag lets a menu built while the page loads show the progress at once.
        activity.showProgressOnMenu = true;
        activity.showProgress();
    }

    @Override
    public final void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);
        // Cleared on every finish rather than counted, so one finish ends the progress even after
        // several starts.
        activity.showProgressOnMenu = false;
        activity.hideProgress();
    }
}
