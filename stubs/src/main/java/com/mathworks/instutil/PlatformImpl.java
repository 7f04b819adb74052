/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the platform of this JVM.
 */
package com.mathworks.instutil;

import java.io.File;

public class PlatformImpl implements Platform {
    @Override
    public boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }

    @Override
    public String getNativeLibraryPath(final String sourcePath) {
        return new File(sourcePath, "bin").getPath();
    }
}
