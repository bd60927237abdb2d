/*
 * Answers every location prompt at once, for any origin, from the screen's geolocationEnabled
 * field.
 */
package com.mivorio.dev137436.app610997;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location prompt with Website383487's geolocation setting.
 */
final class Website383487ChromeClient extends WebChromeClient {
    final Website383487 activity;

    private Website383487ChromeClient(Website383487 website){
        super();
        activity = website;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    Website383487ChromeClient(Website383487 website, byte unused){
        this(website);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
    {
        // False for retain, so the answer is not remembered.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
