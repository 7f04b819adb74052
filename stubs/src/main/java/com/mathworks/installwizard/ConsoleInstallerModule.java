/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the host's Guice bindings. The installer properties file, with key=value arguments overriding its entries, gives the answers; its folder is the installer's source path, which holds the local release data (releasedata.txt), the uninstaller files and, by default, the local archives. The arch is the arch property, else this JVM's.
 */
package com.mathworks.installwizard;

import com.google.inject.AbstractModule;
import com.google.inject.name.Names;
import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webproxy.WebproxyFactory;
import com.mathworks.wizard.SourcePathProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConsoleInstallerModule extends AbstractModule {
    private final Properties properties = new Properties();
    private final String sourcePath;

    public ConsoleInstallerModule(final File propertiesFile, final String... overrides) throws IOException {
        try (InputStream in = new FileInputStream(propertiesFile)) {
            properties.load(in);
        }
        for (final String override : overrides) {
            final String[] entry = override.split("=", 2);
            properties.setProperty(entry[0], entry.length > 1 ? entry[1] : "");
        }
        sourcePath = propertiesFile.getAbsoluteFile().getParent();
    }

    @Override
    protected void configure() {
        bind(Properties.class).toInstance(properties);
        bind(SourcePathProvider.class).toInstance(() -> sourcePath);
        bind(File.class).toInstance(new File(sourcePath, "releasedata.txt"));
        bind(String.class).annotatedWith(Names.named("archString")).toInstance(properties.getProperty("arch", arch()));
        bind(ProxyConfiguration.class).toInstance(
                WebproxyFactory.createDefaultProxyConfiguration(WebproxyFactory.createSystemProxySettings()));
        bind(ArchiveInputStreamExtractor.class).annotatedWith(Names.named("NoDecodeStream"))
                .to(ArchiveInputStreamExtractor.class);
    }

    private static String arch() {
        final String os = System.getProperty("os.name");
        return os.startsWith("Windows") ? "win64" : os.startsWith("Mac") ? "maci64" : "glnxa64";
    }
}
