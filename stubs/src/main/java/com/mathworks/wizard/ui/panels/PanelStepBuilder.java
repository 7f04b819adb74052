/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the panels, printed.
 */
package com.mathworks.wizard.ui.panels;

import com.mathworks.install_task.BackgroundTask;
import com.mathworks.wizard.Step;

public class PanelStepBuilder {

    private static Step print(final String text, final boolean forward) {
        return () -> {
            System.out.println(text);
            return forward;
        };
    }

    public Step buildConfirmationStep(final String text, final boolean showDetails) {
        return print("Confirmation: " + text, true);
    }

    public Step buildStatusStep(final BackgroundTask task, final boolean showDetails, final boolean showCancel) {
        return print("Installing...", true);
    }

    public Step buildInstallAgentFinalPanel(final String notes) {
        return print("Installation complete. " + notes, true);
    }

    /** Shows the error and refuses. */
    public Step buildErrorStep(final String title, final String message) {
        return print("Error: " + title + ": " + message, false);
    }
}
