package com.mathworks.installagent;

/**
 * The install configuration written beside a user app for its uninstaller; it adds no commands.
 */
final class UserAppUninstallInstallConfiguration extends MCRInstallConfiguration
{
}
