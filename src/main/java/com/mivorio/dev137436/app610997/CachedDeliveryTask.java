/*
 * Posted through the loader's Handler to hand a cached drawable to a request's callback.
 */
package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;

final class CachedDeliveryTask implements Runnable {

    final IconRequest request;
    final IconLoadRunnable loadTask;

    CachedDeliveryTask(final IconLoadRunnable loadRunnable, final IconRequest iconRequest){
        super();
        loadTask = loadRunnable;
        request = iconRequest;
    }

    @Override
    public final void run()
    {
        if (request.callback != null){
            // Fetched when run, not when posted; if it was evicted in between, the callback is not
            // called.
            final Drawable drawable = loadTask.owner.cache.getDrawable(request.iconIndex);
            if (drawable != null){
                request.callback.onDrawableReady(drawable);
            }
        }
    }
}
