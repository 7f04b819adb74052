/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): keys of the installer properties.
 */
package com.mathworks.wizard;

public enum PropertyKey {
    /** Path of the user application's install bundle. */
    INSTALL_BUNDLE("bundle");

    private final String key;

    PropertyKey(final String key) {
        this.key = key;
    }

    public String get() {
        return key;
    }
}
