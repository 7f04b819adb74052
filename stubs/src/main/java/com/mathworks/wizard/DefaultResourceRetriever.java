/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the installer's own texts, no images.
 */
package com.mathworks.wizard;

import java.net.URL;

public class DefaultResourceRetriever implements ResourceRetriever {
    @Override
    public String getString(final String key) {
        return TITLE.equals(key) ? "Installer" : key;
    }

    @Override
    public URL getImage(final String key) {
        return null;
    }
}
