/*
 * Holds one shared SyntheticToken, created when this class is initialized.
 */
package com.mivorio.dev137436.app610997;

final class TokenHolder {
    public static final SyntheticToken token = new SyntheticToken((byte) 0);
}
