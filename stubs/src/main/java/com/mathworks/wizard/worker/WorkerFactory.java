/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): runs a task while the wizard shows its progress.
 */
package com.mathworks.wizard.worker;

import com.mathworks.wizard.ui.WizardUI;

import java.util.concurrent.Callable;

public class WorkerFactory {
    public <T> T runWithProgress(final WizardUI ui, final String title, final String message, final Callable<T> task)
            throws Exception {
        ui.showProgress(title, message);
        return task.call();
    }
}
