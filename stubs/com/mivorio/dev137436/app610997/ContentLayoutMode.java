// Stand-in for the app's ad overlay layer, which is not rebuilt here: where an overlay goes in a
// screen's content layout. The screens ask for none.
package com.mivorio.dev137436.app610997;

public enum ContentLayoutMode {
    NONE
}
