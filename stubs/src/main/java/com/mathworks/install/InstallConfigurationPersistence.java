/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): writes which install configuration an installation uses, for its uninstaller.
 */
package com.mathworks.install;

import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class InstallConfigurationPersistence {
    private static final String FILE_NAME = "installconfiguration.txt";

    public void save(final AbstractMathworksInstallConfiguration configuration, final File folder) throws IOException {
        Files.createDirectories(folder.toPath());
        Files.write(new File(folder, FILE_NAME).toPath(), Collections.singletonList(configuration.getClass().getName()));
    }
}
