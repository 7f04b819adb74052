/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the install wizard's models and its install task. The task puts each product's components into the installation folder (an archive '<component>_<version>.zip' from the installer's local archives, else downloaded from the URL provider's URL into the download folder), runs the bound install configuration's post-install commands and, where the options ask and the configuration agrees, its shortcut commands, then records the installation in the registry.
 */
package com.mathworks.installwizard.model;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.mathworks.install.InstallOption;
import com.mathworks.install.Installer;
import com.mathworks.install.InstallerBuilder;
import com.mathworks.install.InstallerRequirements;
import com.mathworks.install.Product;
import com.mathworks.install.ValidatedFik;
import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.install.command.Command;
import com.mathworks.install.command.CommandFactory;
import com.mathworks.install.input.ComponentURLProvider;
import com.mathworks.install.service.ServiceFactory;
import com.mathworks.install_task.BackgroundTask;
import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;
import com.mathworks.instutil.Downloader;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.Platform;
import com.mathworks.instutil.Registry;
import com.mathworks.instutil.logging.AppLogger;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.wizard.SourcePathProvider;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.model.ModelImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

public class InstallModelFactory {
    private final AbstractMathworksInstallConfiguration configuration;
    private final CommandFactory commandFactory;
    private final IO io;
    private final Downloader downloader;
    private final ProxyConfiguration proxyConfiguration;
    private final Platform platform;
    private final String arch;
    private final Properties properties;
    private final SourcePathProvider sourcePathProvider;
    private final Registry registry;
    private final AppLogger logger;
    private final InstallerBuilder installerBuilder;
    private final ValidatedFik fik;
    private final ArchiveInputStreamExtractor extractor;

    @Inject
    public InstallModelFactory(final AbstractMathworksInstallConfiguration configuration,
            final CommandFactory commandFactory, final IO io, final Downloader downloader,
            final ProxyConfiguration proxyConfiguration, final Platform platform, @Named("archString") final String arch,
            final Properties properties, final SourcePathProvider sourcePathProvider, final Registry registry,
            final AppLogger logger, final InstallerBuilder installerBuilder, final ValidatedFik fik,
            @Named("NoDecodeStream") final ArchiveInputStreamExtractor extractor) {
        this.configuration = configuration;
        this.commandFactory = commandFactory;
        this.io = io;
        this.downloader = downloader;
        this.proxyConfiguration = proxyConfiguration;
        this.platform = platform;
        this.arch = arch;
        this.properties = properties;
        this.sourcePathProvider = sourcePathProvider;
        this.registry = registry;
        this.logger = logger;
        this.installerBuilder = installerBuilder;
        this.fik = fik;
        this.extractor = extractor;
    }

    public Model<Boolean> createAgreeToLicenseSwitch() {
        return new ModelImpl<>(false);
    }

    /**
     * When the archives folder exists: the installer of the release data in installerFile, with
     * those local archives. Otherwise a model holding null.
     */
    public Model<Installer> createInstallerModel(final File installerFile, final File archivesFolder) {
        if (!archivesFolder.isDirectory()) {
            return new ModelImpl<>(null);
        }
        final InstallerBuilder localBuilder = new InstallerBuilder(fik);
        try {
            localBuilder.addReleaseData(installerFile, new ComponentURLProvider() {
                @Override
                public String getURL(final String key, final String version) {
                    return null;
                }

                @Override
                public void add(final String key, final String version) {
                }
            });
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ModelImpl<>(localBuilder.build(archivesFolder));
    }

    /** The installer of the release data downloaded so far. */
    public Installer createInstaller() {
        return installerBuilder.build(null);
    }

    public BackgroundTask createInstallTask(final Installer installer, final File folder, final File downloadFolder) {
        return () -> install(installer, folder, downloadFolder);
    }

    private void install(final Installer installer, final File folder, final File downloadFolder) throws Exception {
        final Product[] products = installer.getProducts();
        for (final Product product : products) {
            for (final Map.Entry<String, String> component : product.getComponents().entrySet()) {
                final String archiveName = component.getKey() + "_" + component.getValue() + ".zip";
                final File archivesFolder = installer.getArchivesFolder();
                File archive = (archivesFolder == null) ? null : new File(archivesFolder, archiveName);
                if (archive == null || !archive.isFile()) {
                    final String url = product.getComponentURLProvider().getURL(component.getKey(), component.getValue());
                    if (url == null) {
                        throw new IOException("No archive and no URL for " + archiveName);
                    }
                    archive = new File(downloadFolder, archiveName);
                    downloadFolder.mkdirs();
                    downloader.download(proxyConfiguration, new URL(url), archive);
                }
                logger.log("Installing " + archiveName);
                try (InputStream in = new FileInputStream(archive)) {
                    extractor.extract(in, folder, name -> true);
                }
            }
        }
        final Properties installerFiles = new Properties();
        installerFiles.putAll(properties);
        installerFiles.setProperty("root", sourcePathProvider.getSourcePath());
        execute(configuration.getAdditionalPostInstallCommands(arch, products, commandFactory, new ServiceFactory(), io,
                installerFiles));
        if (configuration.shouldAddCommandsForOptions(products)) {
            if (installer.isOptionSelected(InstallOption.DESKTOP_SHORTCUT)) {
                execute(configuration.createDesktopShortcutCommands(arch, commandFactory, new InstallerRequirements()));
            }
            if (installer.isOptionSelected(InstallOption.START_MENU_SHORTCUT)) {
                execute(configuration.createStartMenuShortcutCommands(commandFactory, new InstallerRequirements(), platform));
            }
        }
        registry.register(folder, products);
    }

    private void execute(final Command[] commands) throws Exception {
        for (final Command command : commands) {
            logger.log(command.toString());
            command.execute();
        }
    }
}
