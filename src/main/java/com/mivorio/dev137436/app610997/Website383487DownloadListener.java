/*
 * Turns any download a page starts into a VIEW intent on its URL, launched through IntentLauncher
 * from the owning screen. Agent, disposition, type and length are ignored.
 */
package com.mivorio.dev137436.app610997;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that a page in Website383487 starts to a viewer for its URL.
 */
final class Website383487DownloadListener implements DownloadListener {
    final Website383487 activity;

    Website383487DownloadListener(Website383487 website){
        super();
        activity = website;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength)
    {
        // Uri.parse does no validation, so any URL string is passed on.
        IntentLauncher.launch(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
