/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the install wizard's steps. The answers a person gives come from the installer properties: agreeToLicense=yes, and each option's key set to true.
 */
package com.mathworks.installwizard.command;

import com.google.inject.Inject;
import com.mathworks.install.InstallOption;
import com.mathworks.install.Installer;
import com.mathworks.install_task.BackgroundTask;
import com.mathworks.instutil.logging.AppLogger;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.ui.WizardUI;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;

import java.io.File;
import java.util.Properties;

public class InstallCommandStepFactory {
    private final Properties properties;
    private final WizardUI ui;
    private final AppLogger logger;

    @Inject
    public InstallCommandStepFactory(final Properties properties, final WizardUI ui, final AppLogger logger) {
        this.properties = properties;
        this.ui = ui;
        this.logger = logger;
    }

    /** Refuses unless the installer properties agree to the licence. */
    public Step createLicenseAgreementStep(final PanelStepBuilder builder, final Model<Boolean> agreeToLicense) {
        return () -> {
            agreeToLicense.set("yes".equalsIgnoreCase(properties.getProperty("agreeToLicense")));
            if (agreeToLicense.get()) {
                System.out.println("License agreement accepted.");
            } else {
                ui.showErrorMessage("License Agreement", "The license agreement was not accepted (agreeToLicense)");
            }
            return agreeToLicense.get();
        };
    }

    public Step createApplyInstallationOptionSelection(final Installer installer, final InstallOption[] options) {
        return () -> {
            for (final InstallOption option : options) {
                final boolean selected = Boolean.parseBoolean(properties.getProperty(option.getKey()));
                installer.setOptionSelected(option, selected);
                System.out.println("Option " + option.getKey() + ": " + selected);
            }
            return true;
        };
    }

    public Step createLoadFileListDataStep(final File installationFolder) {
        return () -> {
            logger.log("Installing into " + installationFolder.getAbsolutePath());
            return true;
        };
    }

    /** Shows the status panel and runs the task; a failing task ends the run. */
    public Step createRunTaskStep(final Step statusStep, final BackgroundTask task) {
        return () -> {
            statusStep.forward();
            try {
                task.run();
                return true;
            } catch (final Exception e) {
                ui.showErrorMessage("Installation failed", e.toString());
                return false;
            }
        };
    }

    public Step createCloseUIStep() {
        return () -> {
            System.out.println("Closing the installer.");
            return true;
        };
    }
}
