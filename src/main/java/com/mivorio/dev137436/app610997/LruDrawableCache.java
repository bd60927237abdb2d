/*
 * DrawableCache backed by a Picasso LruCache of bitmaps keyed by the id's decimal string, turning
 * bitmaps back into drawables with the context's resources on read.
 */
package com.mivorio.dev137436.app610997;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

	private final LruCache lruCache;
	private WeakReference<Context> contextRef = null;
	
	public LruDrawableCache(final Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable getDrawable(final int drawableId) {
		// A new BitmapDrawable is built on each call; null is returned on a miss or once the
		// weakly held context is collected.
		final Bitmap bitmap = lruCache.get(Integer.toString(drawableId));
		Resources resources = null;
		final Context context;
		if (contextRef != null && (context = contextRef.get()) != null) {
			resources = context.getResources();
		}
		return (bitmap != null && resources != null) ? new BitmapDrawable(resources, bitmap) : null;
	}

	@Override
	public final void putDrawable(final int drawableId, final Drawable drawable) {
		final Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// Non-bitmap drawables are drawn into a new ARGB bitmap at their intrinsic size, each
			// side clamped to at least 1; a ColorDrawable reporting -1 becomes 1x1.
			int width = drawable.getIntrinsicWidth();
			if (width <= 0) {
				width = 1;
			}
			int height = drawable.getIntrinsicHeight();
			if (height <= 0) {
				height = 1;
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			// This changes the drawable's own bounds to the bitmap's size.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			lruCache.set(Integer.toString(drawableId), bitmap);
		}
	}

	@Override
	public final boolean hasDrawable(final int drawableId) {
		// Checks only the bitmap, so this can be true while getDrawable returns null.
		return lruCache.get(Integer.toString(drawableId)) != null;
	}
}
