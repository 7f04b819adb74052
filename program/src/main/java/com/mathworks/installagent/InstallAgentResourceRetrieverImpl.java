/*
 * Decorates a base retriever: images and every string key except the title pass through unchanged,
 * and only the title is rebuilt from the agent's own bundle.
 */
package com.mathworks.installagent;

import com.mathworks.wizard.ResourceRetriever;

import java.net.URL;

/**
 * The installer's resources, with the user app's name in the wizard's title when the bundle is
 * valid.
 */
final class InstallAgentResourceRetrieverImpl implements ResourceRetriever
{
    private final ResourceRetriever base;
    private final UserAppInstallationProperties userAppInstallationProperties;

    InstallAgentResourceRetrieverImpl(ResourceRetriever base, UserAppInstallationProperties userAppInstallationProperties)
    {
        this.base = base;
        this.userAppInstallationProperties = userAppInstallationProperties;
    }

    @Override
    public String getString(String key)
    {
        // Without a valid bundle the manifest may hold no name, so the base title is kept.
        if(TITLE.equals(key) && userAppInstallationProperties.validBundle())
        {
            // The application name fills the {0} place of the agent's TITLE text.
            return InstallAgentResourceKeys.TITLE.getString(userAppInstallationProperties.getApplicationName());
        }
        return base.getString(key);
    }

    @Override
    public URL getImage(String key)
    {
        return base.getImage(key);
    }
}
