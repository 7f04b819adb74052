/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a flag handed to a command; the console host's commands leave it as it is.
 */
package com.mathworks.install;

public class BooleanHolder {
    private final boolean value;

    public BooleanHolder(final boolean value) {
        this.value = value;
    }
}
