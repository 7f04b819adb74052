/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): shows a failure to the person installing.
 */
package com.mathworks.install_task;

import com.google.inject.Inject;
import com.mathworks.wizard.ui.WizardUI;

public class ExceptionHandler {
    private final WizardUI ui;

    @Inject
    public ExceptionHandler(final WizardUI ui) {
        this.ui = ui;
    }

    public void handleException(final Exception exception, final String title, final String message) {
        ui.showErrorMessage(title, message + " (" + exception + ")");
    }
}
