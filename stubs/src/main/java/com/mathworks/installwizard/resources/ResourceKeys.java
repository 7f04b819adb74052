/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): texts of the install wizard.
 */
package com.mathworks.installwizard.resources;

import java.text.MessageFormat;

public enum ResourceKeys {
    INSTALLAGENT_CLIENT_STRING("installagent_{0}"),
    ERROR_CONNECTION_TITLE("Connection Error"),
    SERVICE_DWS_CHECK_MESSAGE("Checking for the latest runtime components"),
    SERVICE_PREPARING_INSTALLATION_MESSAGE("Getting the latest runtime components");

    private final String text;

    ResourceKeys(final String text) {
        this.text = text;
    }

    public String getString(final Object... arguments) {
        return MessageFormat.format(text, arguments);
    }
}
