/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): texts of the wizard.
 */
package com.mathworks.wizard.resources;

import java.text.MessageFormat;

public enum WizardResourceKeys {
    RELEASE("R2017b"),
    SERVICE_TITLE("Connecting to the download service");

    private final String text;

    WizardResourceKeys(final String text) {
        this.text = text;
    }

    public String getString(final Object... arguments) {
        return MessageFormat.format(text, arguments);
    }
}
