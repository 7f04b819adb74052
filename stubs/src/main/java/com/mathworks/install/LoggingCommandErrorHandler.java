/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): logs a command's failure and lets the installation go on.
 */
package com.mathworks.install;

import com.mathworks.install.command.Command;

public class LoggingCommandErrorHandler {
    public void handleError(final Command command, final String warning, final Exception error) {
        System.out.println("Warning: " + warning + " (" + command + ": " + error.getMessage() + ")");
    }
}
