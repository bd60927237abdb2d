/*
 * Overlay whose checks all refuse: it reports priority 0, is not visible, and returns false from
 * both methods asking whether it can be shown.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpHandler extends BaseOverlay {

    @Override
    protected final int getPriority(){
        return 0;
    }
    
    @Override
    protected final boolean isVisible(){
        return false;
    }
    
    @Override
    protected final boolean canShow(final Activity activity, final View view){
        return false;
    }

    @Override
    public final boolean canShowIn(final Activity activity, final ViewGroup viewGroup, final ContentLayoutMode mode){
        return false;
    }
}
