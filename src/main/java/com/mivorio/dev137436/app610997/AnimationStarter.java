/*
 * Deferred Runnable that starts an Animation on a weakly held View.
 */
package com.mivorio.dev137436.app610997;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(final View view, final Animation anim){
        super();
        viewRef = new WeakReference<View>(view);
        animation = anim;
    }

    @Override
    public final void run()
    {
        final View view = viewRef.get();

        // Skips when the view was collected, no animation was given, or the view is GONE; an
        // INVISIBLE view still gets the animation.
        if(view != null && animation != null && view.getVisibility() != View.GONE){
            view.startAnimation(animation);
        }
    }
}
