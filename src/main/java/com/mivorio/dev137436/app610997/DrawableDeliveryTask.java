package com.mivorio.dev137436.app610997;

import android.graphics.drawable.Drawable;

/**
 * Runs on the handler's thread. The callback is read at run time, so setting it to null beforehand
 * cancels delivery.
 */
final class DrawableDeliveryTask implements Runnable {

    final IconRequest request;
    final Drawable drawable;
    final IconLoadRunnable loadTask;
    
    DrawableDeliveryTask(final IconLoadRunnable loadrunnable, final IconRequest iconrequest, final Drawable drawable1){
        super();
        loadTask = loadrunnable;
        request = iconrequest;
        drawable = drawable1;
    }

    @Override
    public final void run()
    {
        if(request.callback != null){
            request.callback.onDrawableReady(drawable);
        }
    }
}
