/*
 * Builds a plain alert with the app name as title and the about text as message. Its OK button has
 * a null listener, so pressing it only dismisses the dialog.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the screens' dialog 0, the About dialog.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog createDialog(final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
