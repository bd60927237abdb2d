// Stand-in for the app's ad overlay layer, which is not rebuilt here: the base type of an overlay
// that may be placed into a screen's content layout. Only the members NoOpHandler overrides.
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseOverlay {

    protected abstract int getPriority();

    protected abstract boolean isVisible();

    protected abstract boolean canShow(Activity activity, View view);

    public abstract boolean canShowIn(Activity activity, ViewGroup viewGroup, ContentLayoutMode mode);
}
