/*
 * Receives a drawable once an asynchronous load has produced it.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

	public abstract void onDrawableReady(Drawable drawable);
}
