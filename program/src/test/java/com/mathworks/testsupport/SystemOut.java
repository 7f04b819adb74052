/*
 * Runs an action with System.out redirected into a byte buffer and returns what it printed,
 * restoring the previous stream even if the action throws.
 */
package com.mathworks.testsupport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what an action prints to System.out.
 */
public final class SystemOut {

    public interface Action {
        void run() throws Exception;
    }

    private SystemOut() {
    }

    public static String capture(final Action action) throws Exception {
        final PrintStream original = System.out;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        // Decoded with the platform default charset, the same one the PrintStream used to encode.
        return bytes.toString();
    }
}
