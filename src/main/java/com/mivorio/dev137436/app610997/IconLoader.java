/*
 * Holds the shared state for asynchronous icon loading: the request queue, the drawable cache, a
 * Handler for delivering results, and weak references to the context and the icon TypedArray,
 * which IconLoadRunnable reads and rebuilds.
 */
package com.mivorio.dev137436.app610997;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {

	/**
	 * Created with no Looper argument, so it is bound to the constructing thread's Looper, and
	 * deliveries run there.
	 */
	final Handler handler = new Handler();
	final IconLoadRunnable loaderTask = new IconLoadRunnable(this, (byte) 0);
    
    final DrawableCache cache;
    final ArrayList<IconRequest> queue;
    
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    private int iconsResId = 0;
    
    Thread loaderThread = new Thread(loaderTask);
    
    IconLoader(final DrawableCache iconCache, final Context context) {
        super();
        cache = iconCache;
        queue = new ArrayList<IconRequest>();
        iconsResId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        final Resources resources = context.getResources();
        if(resources != null){
            iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    public final void recycleIcons()
    {
        if(iconsRef != null){
            TypedArray icons = iconsRef.get();
            if(icons != null){
                icons.recycle();
            }
        }
    }

    public final void reloadIcons(final Resources appResources)
    {
        // The old array is recycled before a new one is obtained from the same array resource.
        recycleIcons();
        if(appResources != null){
            iconsRef = new WeakReference<TypedArray>(appResources.obtainTypedArray(iconsResId));
        }
    }
}
