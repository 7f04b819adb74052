/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a flag a command can set.
 */
package com.mathworks.install;

public class BooleanHolder {
    private boolean value;

    public BooleanHolder(final boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(final boolean value) {
        this.value = value;
    }
}
