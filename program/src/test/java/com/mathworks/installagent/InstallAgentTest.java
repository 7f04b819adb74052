/*
 * Drives InstallAgent.run with command-line style arguments and checks the captured console text
 * and the files left on disk. Before each case the static service base URL is reset to the sample
 * folder, and per-case key=value overrides are appended after the default arguments. Cases cover a
 * full install, license refusal, an unreachable or partly answering service, bat runs and bad
 * bundles. Each failing run is checked to leave neither install folder behind.
 */
package com.mathworks.installagent;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.install.Product;
import com.mathworks.instutil.Registry;
import com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation;
import com.mathworks.testsupport.SystemOut;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the install agent as its start does, on the sample under stubs/sample: its installer
 * properties, bundle and download service data (the test copy of the endpoint bundle points the
 * service there), installing into a temporary folder.
 */
class InstallAgentTest {

    /**
     * Resolved against the working directory and normalized, so the sample must sit beside the
     * module folder.
     */
    private static final Path SAMPLE = Paths.get("../stubs/sample").toAbsolutePath().normalize();
    /**
     * Exact text shared by the unreachable-service case and the bat case.
     */
    private static final String CONNECTION_ERROR =
            "Error: Connection Error: The runtime components of release R2017b for glnxa64 could not be downloaded.";

    /**
     * JUnit gives each case a new folder, so app and runtime start out absent.
     */
    @TempDir
    Path tmp;
    private File app;
    private File runtime;

    @BeforeEach
    void useSampleService() {
        // The field is static and the service case changes it, so it is reset here before every
        // case. Dropping the trailing slash keeps later path joins from doubling it.
        RES_mlwebservices_notranslation.base = SAMPLE.toUri().toString().replaceAll("/$", "");
        app = tmp.resolve("app").toFile();
        runtime = tmp.resolve("runtime").toFile();
    }

    /**
     * The result is checked inside the capture, so a run that succeeds or fails unexpectedly fails
     * the case while its output is still returned.
     */
    private String run(final boolean expected, final String... overrides) throws Exception {
        final List<String> args = new ArrayList<>(Arrays.asList(SAMPLE.resolve("installer.properties").toString(),
                "bundle=" + SAMPLE.resolve("installbundle.zip"), "destinationFolder=" + runtime, "appFolder=" + app,
                "arch=glnxa64"));
        args.addAll(Arrays.asList(overrides));
        return SystemOut.capture(() -> assertTrue(expected == InstallAgent.run(args.toArray(new String[0]))));
    }

    /**
     * Each search starts just past the previous match. In "b a b", "a" is found at 2 and "b" then
     * at 4, not at 0.
     */
    private static void assertInOrder(final String text, final String... parts) {
        int from = 0;
        for (String part : parts) {
            final int at = text.indexOf(part, from);
            assertTrue(at >= 0, part + " missing in order in:\n" + text);
            from = at + part.length();
        }
    }

    /**
     * A failed run must not create either destination folder.
     */
    private void assertNothingInstalled() {
        assertFalse(app.exists());
        assertFalse(runtime.exists());
    }

    /**
     * Both runtime archives end up under runtime/glnxa64, and the app gets its script, uninstaller
     * pieces and saved bundle. The manifest XML and splash file are not copied into it.
     */
    @Test
    void fullInstallFromTheDownloadService() throws Exception {
        final String out = run(true);

        assertInOrder(out, "== SampleApp Installer ==", "Checking for the latest runtime components",
                "Getting the latest runtime components", "License agreement accepted.", "Option desktopShortcut: true",
                "Confirmation: SampleApp 1.0 will be installed in " + app + ", and the runtime it needs in " + runtime,
                "Installing runtime_core_9.3.zip", "Installing runtime_dotnet_9.3.zip", "deploy ", "copy file ",
                "register uninstaller", "create desktop shortcut SampleApp",
                "Installation complete. Run bin/sampleapp.sh to start SampleApp.", "Closing the installer.");
        assertTrue(new File(runtime, "runtime/glnxa64/core.txt").isFile());
        assertTrue(new File(runtime, "runtime/glnxa64/dotnet.txt").isFile());
        for (String file : new String[] {"bin/sampleapp.sh", "readme.txt", "uninstall/bin/glnxa64/uninstall",
                "uninstall/java/README.txt", "sys/README.txt", "uninstall/installbundle.zip"}) {
            assertTrue(new File(app, file).isFile(), file);
        }
        assertFalse(new File(app, "ApplicationInstallerManifest.xml").exists());
        assertFalse(new File(app, "splash.txt").exists());
    }

    /**
     * Refusing the license fails the run only while no runtime is registered. After registering
     * the runtime folder with an empty product list, the same refusal still installs the app.
     */
    @Test
    void licenceStepStopsTheRunUnlessARuntimeIsInstalled() throws Exception {
        assertTrue(run(false, "agreeToLicense=no").contains("Error: License Agreement"));
        assertNothingInstalled();

        Files.createDirectories(runtime.toPath());
        new Registry().register(runtime, new Product[0]);
        run(true, "agreeToLicense=no");
        assertTrue(new File(app, "bin/sampleapp.sh").isFile());
    }

    /**
     * Three stages: a base folder that does not exist, one holding only release data, and local
     * archives with the dead base. Only the last succeeds.
     */
    @Test
    void unreachableServiceStopsTheRunUnlessThereAreLocalArchives() throws Exception {
        RES_mlwebservices_notranslation.base = tmp.resolve("no-service").toUri().toString();
        assertTrue(run(false).contains(CONNECTION_ERROR));
        assertNothingInstalled();

        // Release data answers, but the component query fails.
        final Path releases = Files.createDirectories(tmp.resolve("no-components/mcrdws/R2017b/glnxa64"));
        // The release key R2017b_glnxa64 points at the sample release data, which lets the run
        // reach the component query.
        Files.write(releases.resolve("releases.properties"),
                Arrays.asList("R2017b_glnxa64=" + SAMPLE.resolve("releasedata.txt").toUri()));
        RES_mlwebservices_notranslation.base = tmp.resolve("no-components").toUri().toString().replaceAll("/$", "");
        final String out = run(false);
        assertTrue(out.contains("Getting the latest runtime components") && out.contains(CONNECTION_ERROR));
        assertNothingInstalled();

        RES_mlwebservices_notranslation.base = tmp.resolve("no-service").toUri().toString();
        run(true, "archives=" + SAMPLE.resolve("mcrdws/R2017b/components"));
        assertTrue(new File(runtime, "runtime/glnxa64/core.txt").isFile());
        assertTrue(new File(app, "bin/sampleapp.sh").isFile());
    }

    /**
     * With bat=true the service is never asked: there is no "Checking" message, and the run fails
     * without archives but succeeds with them.
     */
    @Test
    void batRunsMakeNoServiceCall() throws Exception {
        final String out = run(false, "bat=true");
        assertTrue(out.contains(CONNECTION_ERROR));
        assertFalse(out.contains("Checking for the latest runtime components"));

        run(true, "bat=true", "archives=" + SAMPLE.resolve("mcrdws/R2017b/components"));
        assertTrue(new File(runtime, "runtime/glnxa64/dotnet.txt").isFile());
    }

    /**
     * Both a text file and a runtime component zip are reported as invalid bundles. A missing
     * bundle path appears in the error, and nothing is installed.
     */
    @Test
    void missingOrUnreadableBundleShowsTheErrorAndInstallsNothing() throws Exception {
        final File notAZip = tmp.resolve("bundle.zip").toFile();
        Files.write(notAZip.toPath(), Arrays.asList("not a zip"));
        assertFalse(UserAppInstallationPropertiesLoader.loadUserAppInstallationProperties(notAZip).validBundle());
        assertFalse(UserAppInstallationPropertiesLoader.loadUserAppInstallationProperties(
                SAMPLE.resolve("mcrdws/R2017b/components/runtime_core_9.3.zip").toFile()).validBundle());

        final String out = run(false, "bundle=" + tmp.resolve("missing.zip"));
        assertTrue(out.contains("Error: Installation Bundle: The installation bundle " + tmp.resolve("missing.zip")));
        assertNothingInstalled();
    }
}
