/*
 * Callback that sets a delivered drawable on a softly held ImageView only if the view's tag still
 * matches this target.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {

    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    public ImageViewTarget(final ImageView view, final int idTag){
        super();
        viewRef = new SoftReference<ImageView>(view);
        tagId = idTag;
    }

    @Override
    public final void onDrawableReady(final Drawable drawable)
    {
        final ImageView view = viewRef.get();

        if (view != null){
            final Object tag = view.getTag();
            // Only an Integer tag equal to tagId matches (tag 5, tagId 5); clearing it makes later
            // deliveries for this view no-ops until it is tagged again.
            if (tag != null && tag instanceof Integer && ((Integer)tag).intValue() == tagId){
                view.setTag(null);
                view.setImageDrawable(drawable);
            }
        }
    }
}
