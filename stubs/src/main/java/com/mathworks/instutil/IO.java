/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): file operations.
 */
package com.mathworks.instutil;

import java.io.File;

public class IO {
    /** Deletes the file if there is one; null is ignored. */
    public void deleteFile(final File file) {
        if (file != null) {
            file.delete();
        }
    }
}
