/*
 * Mutable request pairing an icon index with the callback to receive it; both are set after
 * construction.
 */
package com.mivorio.dev137436.app610997;

final class IconRequest {
    public DrawableCallback callback;
    public int iconIndex;
    final IconLoader owner;
    
    private IconRequest(IconLoader iconLoader){
        super();
        owner = iconLoader;
    }

    IconRequest(IconLoader iconLoader, byte unused){
        this(iconLoader);
    }
}
