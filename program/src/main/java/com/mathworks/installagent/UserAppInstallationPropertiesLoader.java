/*
 * Opens the bundle as a zip, loads its manifest entry into Properties and wraps the bundle, the
 * entries and a validity flag; the flag is set only after loadFromXML returns.
 */
package com.mathworks.installagent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a user app bundle: a zip holding ApplicationInstallerManifest.xml in java.util.Properties XML
 * form.
 */
final class UserAppInstallationPropertiesLoader
{
    static final String MANIFEST = "ApplicationInstallerManifest.xml";

    private UserAppInstallationPropertiesLoader()
    {
    }

    static UserAppInstallationProperties loadUserAppInstallationProperties(File bundle)
    {
        final Properties manifest = new Properties();
        boolean valid = false;
        try(ZipFile zip = new ZipFile(bundle))
        {
            final ZipEntry entry = zip.getEntry(MANIFEST);
            // A bundle without the manifest entry is not an error here; it just stays invalid.
            if(entry != null)
            {
                try(InputStream in = zip.getInputStream(entry))
                {
                    // Malformed XML throws InvalidPropertiesFormatException, an IOException, so it
                    // is caught below.
                    manifest.loadFromXML(in);
                    valid = true;
                }
            }
        }
        catch(IOException e)
        {
            // a missing or unreadable bundle is not valid
        }
        return new UserAppInstallationProperties(bundle, manifest, valid);
    }
}
