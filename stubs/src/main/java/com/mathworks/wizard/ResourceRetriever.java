/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): texts and images of the wizard.
 */
package com.mathworks.wizard;

public interface ResourceRetriever extends ImageResourceRetriever {
    /** The wizard's title. */
    String TITLE = "title";

    String getString(String key);
}
