/*
 * Contract for storing drawables by integer id, with lookup, insert and an existence check.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;

public interface DrawableCache {

	public abstract Drawable getDrawable(int drawableId);

	public abstract void putDrawable(int drawableId, Drawable drawable);

	public abstract boolean hasDrawable(int drawableId);
}
