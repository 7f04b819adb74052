/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a native library failed.
 */
package com.mathworks.instutil;

public class JNIException extends Exception {
    private static final long serialVersionUID = 1L;

    public JNIException(final String message) {
        super(message);
    }
}
