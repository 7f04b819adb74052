/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the installer's log, on the console.
 */
package com.mathworks.instutil.logging;

public class AppLogger {
    public void log(final String message) {
        System.out.println("[log] " + message);
    }
}
