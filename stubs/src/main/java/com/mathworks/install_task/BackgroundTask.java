/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): work the wizard runs while it shows a status panel.
 */
package com.mathworks.install_task;

public interface BackgroundTask {
    void run() throws Exception;
}
