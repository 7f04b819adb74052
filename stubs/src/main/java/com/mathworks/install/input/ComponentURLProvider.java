/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): where a component's archive can be downloaded.
 */
package com.mathworks.install.input;

public interface ComponentURLProvider {
    /** The URL of the component's archive, or null. */
    String getURL(String key, String version);

    /** Asks for the component's URL. */
    void add(String key, String version);
}
