/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): texts of the installer utilities.
 */
package com.mathworks.instutil;

public enum InstutilResourceKeys {
    RELEASE("R2017b");

    private final String text;

    InstutilResourceKeys(final String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
