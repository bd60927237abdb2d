/*
 * Answers every location prompt at once, for any origin, from the screen's geolocationEnabled
 * field, without asking the user.
 */
package com.mivorio.dev137436.app610997;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's location prompt with Website383483's geolocation setting.
 */
final class WebChromeHandlerD extends WebChromeClient {
	private final Website383483 activity;

	WebChromeHandlerD(final Website383483 website) {
		super();
		activity = website;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// Passing false for retain keeps the answer from being stored, so each prompt is answered
		// afresh.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
