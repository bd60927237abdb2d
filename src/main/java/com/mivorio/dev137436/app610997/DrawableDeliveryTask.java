/*
 * Posted through the loader's Handler to pass a freshly loaded drawable to the request's callback.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryTask implements Runnable {

    final IconRequest request;
    final Drawable drawable;
    final IconLoadRunnable loadTask;
    
    DrawableDeliveryTask(final IconLoadRunnable loadRunnable, final IconRequest iconRequest, final Drawable loadedDrawable){
        super();
        loadTask = loadRunnable;
        request = iconRequest;
        drawable = loadedDrawable;
    }

    @Override
    public final void run()
    {
        if(request.callback != null){
            // Delivers the instance loaded from resources directly, unlike the cached path, which
            // reads the cache again.
            request.callback.onDrawableReady(drawable);
        }
    }
}
