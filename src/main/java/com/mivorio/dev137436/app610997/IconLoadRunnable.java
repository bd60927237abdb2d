/*
 * Drains the loader's request queue, serving each index from the cache or the icon TypedArray and
 * posting delivery tasks to the loader's Handler, so callbacks run on that Handler's thread.
 * Misses are stored in the cache before delivery.
 */
package com.mivorio.dev137436.app610997;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadRunnable implements Runnable {

    final IconLoader owner;
    
    private IconLoadRunnable(IconLoader iconLoader){
        super();
        owner = iconLoader;
    }

    IconLoadRunnable(IconLoader iconLoader, byte unused){
        this(iconLoader);
    }

    @Override
    public final void run()
    {
        // Locking on this runnable lets only one run drain the queue at a time.
        synchronized(this){
            while(owner.queue.size() > 0){
                IconRequest iconRequest = owner.queue.remove(0);
                if(iconRequest != null){
                    // Both checks are needed because a cache can report a bitmap yet return null
                    // when it cannot build a drawable from it.
                    if(owner.cache.hasDrawable(iconRequest.iconIndex) && owner.cache.getDrawable(iconRequest.iconIndex) != null){
                        owner.handler.post(new CachedDeliveryTask(this, iconRequest));
                    } else {
                        final Context context = owner.contextRef != null ? owner.contextRef.get() : null;
                        TypedArray icons = owner.iconsRef != null ? owner.iconsRef.get() : null;
                        // The weakly held array may have been collected, so it is rebuilt from the
                        // context's resources.
                        if(icons == null && context != null){
                            owner.reloadIcons(context.getResources());
                            icons = owner.iconsRef != null ? owner.iconsRef.get() : null;
                        }
                        // Requests are dropped without a callback if the context is gone or the
                        // index is negative, at least 0xffffff, or past the end; index 7 in a
                        // 5-entry array is skipped.
                        if(context != null && icons != null && iconRequest != null && iconRequest.iconIndex >= 0 && iconRequest.iconIndex < 0xffffff && iconRequest.iconIndex < icons.length()){
                            try {
                                final Drawable drawable = icons.getDrawable(iconRequest.iconIndex);
                                if (drawable != null) {
                                    owner.cache.putDrawable(iconRequest.iconIndex, drawable);
                                    owner.handler.post(new DrawableDeliveryTask(this, iconRequest, drawable));
                                }
                            } catch (Resources.NotFoundException e) {}
                        }
                    }
                }
            }
        }
    }
}
