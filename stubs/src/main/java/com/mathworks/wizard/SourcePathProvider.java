/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): where the installer's own files are.
 */
package com.mathworks.wizard;

public interface SourcePathProvider {
    String getSourcePath();
}
