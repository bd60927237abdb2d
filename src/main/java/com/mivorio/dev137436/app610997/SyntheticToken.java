/*
 * Empty marker type, created within the package via the byte constructor.
 */
package com.mivorio.dev137436.app610997;

public final class SyntheticToken {
    private SyntheticToken() { }

    SyntheticToken(byte unused) {
        this();
    }
}
