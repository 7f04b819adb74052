/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): images of the wizard.
 */
package com.mathworks.wizard;

import java.net.URL;

public interface ImageResourceRetriever {
    String MAIN_IMAGE = "main_image";

    /** Where the image is, or null; the console shows none. */
    URL getImage(String key);
}
