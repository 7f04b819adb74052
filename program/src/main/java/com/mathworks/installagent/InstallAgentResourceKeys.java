package com.mathworks.installagent;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Texts of the install agent, from its resource bundle; the arguments fill the text's {n} places.
 */
public enum InstallAgentResourceKeys
{
    TITLE,
    CONFIRMATION_TEXT,
    INVALID_BUNDLE_TITLE,
    INVALID_BUNDLE_MESSAGE,
    ERROR_CONNECTION_MESSAGE,
    DOT_NET_BUILDER_MCR_WARNING;

    private static final String BUNDLE = "com.mathworks.installagent.resources.RES_installagent";

    public String getString(Object... arguments)
    {
        return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(name()), arguments);
    }
}
