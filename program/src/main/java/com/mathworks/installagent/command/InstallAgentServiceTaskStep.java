package com.mathworks.installagent.command;

import com.mathworks.install.Installer;
import com.mathworks.instutil.logging.AppLogger;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.ui.WizardUI;
import com.mathworks.wizard.worker.WorkerFactory;

import java.util.concurrent.Callable;

/**
 * Runs a service callable through the worker factory, showing its title and message, unless an
 * installer is already there. It goes forward only when the callable returns true.
 */
final class InstallAgentServiceTaskStep extends InstallAgentCommandStep {
	private final Callable<Boolean> callable;
	private final WorkerFactory workerFactory;
	private final WizardUI wizardUI;
	private final String title;
	private final String message;
	private final Model<Installer> installerModel;
	private final AppLogger logger;

	InstallAgentServiceTaskStep(final Callable<Boolean> callable, final WorkerFactory workerFactory,
			final WizardUI wizardUI, final String title, final String message,
			final Model<Installer> installerModel, final AppLogger logger) {
		this.callable = callable;
		this.workerFactory = workerFactory;
		this.wizardUI = wizardUI;
		this.title = title;
		this.message = message;
		this.installerModel = installerModel;
		this.logger = logger;
	}

	@Override
	boolean forwardVisitStep() {
		if (installerModel.get() != null) {
			return true;
		}
		try {
			return workerFactory.runWithProgress(wizardUI, title, message, callable);
		}
		catch (Exception e) {
			logger.log(title + ": " + e);
			return false;
		}
	}
}
