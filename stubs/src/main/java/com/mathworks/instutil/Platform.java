/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the platform the installer runs on.
 */
package com.mathworks.instutil;

public interface Platform {
    boolean isWindows();

    String getNativeLibraryPath(String sourcePath);
}
