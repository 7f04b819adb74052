/*
 * Builds an InstallAgentInstallConfiguration for a sample app whose manifest names the app, its
 * shortcut script and a DLL path. It then checks the command lists that configuration produces for
 * each architecture and platform, compared by the text of each command. Each check takes a fresh
 * configuration from configuration(). postInstallCommands() turns the command array into strings,
 * and assertStarts compares them by prefix, in order. Other checks cover shortcut counts, the
 * activation calls that are not supported, and the product number range the agent accepts.
 */
package com.mathworks.installagent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.install.InstallConfigurationPersistence;
import com.mathworks.install.InstallerRequirements;
import com.mathworks.install.Product;
import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.install.command.Command;
import com.mathworks.install.command.CommandFactory;
import com.mathworks.install.service.ServiceFactory;
import com.mathworks.installagent.command.UserAppInstallationCommandFactoryImpl;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.Platform;
import com.mathworks.instutil.logging.AppLogger;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class InstallAgentInstallConfigurationTest {

    /**
     * Absolute forms of the sample folders, in the running OS's separators, because the expected
     * command strings embed them.
     */
    private static final String APP = new File("/apps/SampleApp").getAbsolutePath();
    private static final String ROOT = new File("/installer").getAbsolutePath();
    /**
     * Two product numbers inside the range the agent accepts, per the last check. With them, the
     * win64 run expects the system path, assembly and COM DLL commands first.
     */
    private static final Product[] RUNTIME_PRODUCTS = {new Product(35000, "Base", Collections.emptyMap(), null),
            new Product(35010, "NET", Collections.emptyMap(), null)};
    private final CommandFactory commandFactory = new CommandFactory(new AppLogger());

    /**
     * An anonymous Platform that answers only isWindows and returns native library paths
     * unchanged, so expected paths need no translation.
     */
    private static Platform platform(final boolean windows) {
        return new Platform() {
            public boolean isWindows() {
                return windows;
            }

            public String getNativeLibraryPath(final String sourcePath) {
                return sourcePath;
            }
        };
    }

    /**
     * An empty registerDllPath leaves out the final register-DLLs command. A value such as
     * "bin/app.dll" adds it, registered in APP.
     */
    private static InstallAgentInstallConfiguration configuration(final boolean windows, final String registerDllPath) {
        final Properties manifest = new Properties();
        manifest.setProperty("applicationName", "SampleApp");
        manifest.setProperty("shortcutPath", "bin/sampleapp.sh");
        manifest.setProperty("registerDllPath", registerDllPath);
        final UserAppInstallationProperties properties = new UserAppInstallationProperties(new File("bundle.zip"), manifest, true);
        // Install location APP is the target of the deploy, copy and uninstaller commands.
        properties.getUserAppInstallLocationModel().set(new File(APP));

        final InstallAgentInstallConfiguration configuration = new InstallAgentInstallConfiguration();
        configuration.setUserAppInstallProperties(properties);
        // The only post-install command is the deploy. It comes first on glnxa64 and after the
        // three runtime steps on win64.
        configuration.setPostInstallCommandList(Collections.singletonList(new UserAppInstallationCommandFactoryImpl()
                .createDeployUserApplicationCommand(properties.getBundle(), properties.getUserAppInstallLocationModel(),
                        new ArchiveInputStreamExtractor(), UserAppInstallationPropertiesLoader.MANIFEST,
                        properties.getFilesUsedbyInstallAgent())));
        configuration.setInstallConfigurationPersistence(new InstallConfigurationPersistence());
        // The "write install configuration" command depends on this platform's answer, not on the
        // arch string.
        configuration.setPlatform(platform(windows));
        return configuration;
    }

    /**
     * The installer "root" property is the source folder that bin/<arch>,
     * utils/uninstall/bin/<arch>, java and sys are copied from.
     */
    private List<String> postInstallCommands(final InstallAgentInstallConfiguration configuration, final String arch) {
        final Properties installerFiles = new Properties();
        installerFiles.setProperty("root", ROOT);
        return Arrays.stream(configuration.getAdditionalPostInstallCommands(arch, RUNTIME_PRODUCTS, commandFactory,
                new ServiceFactory(), new IO(), installerFiles)).map(Command::toString).collect(Collectors.toList());
    }

    /**
     * Counts must match exactly before prefixes are checked index by index, so an added, dropped
     * or reordered command fails.
     */
    private static void assertStarts(final List<String> commands, final String... prefixes) {
        assertEquals(prefixes.length, commands.size(), commands.toString());
        for (int i = 0; i < prefixes.length; i++) {
            assertTrue(commands.get(i).startsWith(prefixes[i]), commands.get(i) + " should start with " + prefixes[i]);
        }
    }

    /**
     * Joins with File.separator: path(ROOT, "bin", "glnxa64") gives ROOT, bin and glnxa64
     * separated by it. With no further parts the result would end in a separator.
     */
    private static String path(final String first, final String... more) {
        return String.join(File.separator, first, String.join(File.separator, more));
    }

    /**
     * Non-Windows platform and empty DLL path give seven commands: deploy, four folder copies, the
     * bundle saved as installbundle.zip, and uninstaller registration. There is no configuration
     * write and no DLL registration.
     */
    @Test
    void nonWindowsArchGetsTheAppAndUninstallerCommandsInOrder() {
        assertStarts(postInstallCommands(configuration(false, ""), "glnxa64"),
                "deploy bundle.zip to " + APP,
                "copy files " + path(ROOT, "bin", "glnxa64") + " to " + path(APP, "uninstall", "bin", "glnxa64"),
                "copy files " + path(ROOT, "utils", "uninstall", "bin", "glnxa64") + " to " + path(APP, "uninstall", "bin", "glnxa64"),
                "copy files " + path(ROOT, "java") + " to " + path(APP, "uninstall", "java"),
                "copy files " + path(ROOT, "sys") + " to " + path(APP, "sys"),
                "copy file bundle.zip to " + path(APP, "uninstall", "installbundle.zip"),
                "register uninstaller " + path(APP, "uninstall", "bin", "glnxa64", "uninstall.exe"));
    }

    /**
     * The win64 arch with a Windows platform puts three runtime steps ahead of the app steps. It
     * inserts the configuration write before the bundle copy and ends with the manifest DLL,
     * twelve commands in all.
     */
    @Test
    void windowsArchWithRuntimeProductsRegistersFirstAndWindowsPlatformWritesTheConfiguration() {
        final List<String> commands = postInstallCommands(configuration(true, "bin/app.dll"), "win64");
        assertStarts(commands, "add to system path " + path("runtime", "win64"),
                "assembly framework [install assemblies [MWArray.dll, WebFiguresService.dll]",
                "register DLLs [mwcomutil.dll, mwcommgr.dll] in " + path("bin", "win64"), "deploy ", "copy files ",
                "copy files ", "copy files ", "copy files ",
                "write install configuration UserAppUninstallInstallConfiguration to " + APP, "copy file ",
                "register uninstaller ", "register DLLs [bin/app.dll] in " + APP);
        // The assembly command carries the .NET builder runtime warning text at its end.
        assertTrue(commands.get(1).endsWith("warning: " + InstallAgentResourceKeys.DOT_NET_BUILDER_MCR_WARNING.getString()));

        // The same win64 arch on a non-Windows platform writes no install configuration.
        assertFalse(postInstallCommands(configuration(false, ""), "win64").stream()
                .anyMatch(command -> command.startsWith("write install configuration")));
    }

    /**
     * One desktop shortcut, and start menu shortcuts only on a Windows platform. Options commands
     * are added. Activation and deactivation both throw UnsupportedOperationException.
     */
    @Test
    void desktopShortcutEverywhereStartMenuOnlyOnWindowsAndNoActivation() {
        final InstallAgentInstallConfiguration configuration = configuration(false, "");
        final InstallerRequirements requirements = new InstallerRequirements();
        assertEquals(1, configuration.createDesktopShortcutCommands("glnxa64", commandFactory, requirements).length);
        assertEquals(0, configuration.createStartMenuShortcutCommands(commandFactory, requirements, platform(false)).length);
        assertEquals(1, configuration.createStartMenuShortcutCommands(commandFactory, requirements, platform(true)).length);
        assertTrue(configuration.shouldAddCommandsForOptions(RUNTIME_PRODUCTS));

        assertThrows(UnsupportedOperationException.class, () -> configuration.activateInstallation(new String[0]));
        assertThrows(UnsupportedOperationException.class,
                () -> configuration.deactivateInstallation("glnxa64", RUNTIME_PRODUCTS, new String[0]));
    }

    /**
     * Bounds are inclusive: 35000 and 36000 pass, while 34999 and 36001, one outside each end, are
     * refused.
     */
    @Test
    void installAgentMayInstallOnlyProducts35000To36000() {
        final ValidatedFikInstallAgent fik = new ValidatedFikInstallAgent();
        for (int number : new int[] {35000, 35500, 36000}) {
            assertTrue(fik.canInstall(new Product(number, "p", Collections.emptyMap(), null), 0), "" + number);
        }
        for (int number : new int[] {34999, 36001}) {
            assertFalse(fik.canInstall(new Product(number, "p", Collections.emptyMap(), null), 0), "" + number);
        }
    }
}
