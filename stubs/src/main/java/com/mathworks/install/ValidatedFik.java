/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the installer's licence data, which says what may be installed.
 */
package com.mathworks.install;

public interface ValidatedFik {
    String get();

    boolean requiresLicenseFile();

    boolean canInstall(Product product, long apiLevels);
}
