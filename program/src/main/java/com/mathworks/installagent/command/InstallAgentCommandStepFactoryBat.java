package com.mathworks.installagent.command;

import com.mathworks.install.Installer;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.model.Model;

/**
 * For "bat" runs: the service steps make no web service call, so the status stays as it is (down);
 * the online check is the real factory's.
 */
public final class InstallAgentCommandStepFactoryBat implements InstallAgentCommandStepFactory {
	private final InstallAgentCommandStepFactory real;

	public InstallAgentCommandStepFactoryBat(final InstallAgentCommandStepFactory real) {
		this.real = real;
	}

	private static Step noServiceCall() {
		return new InstallAgentCommandStep() {
			@Override
			boolean forwardVisitStep() {
				return true;
			}
		};
	}

	@Override
	public Step createCheckForLatestMCRComponentsStep(final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {
		return noServiceCall();
	}

	@Override
	public Step createGetLatestMCRComponentsStep(final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {
		return noServiceCall();
	}

	@Override
	public Step createCheckIfOnlineAndWebServiceUpStep(final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {
		return real.createCheckIfOnlineAndWebServiceUpStep(webServiceStatusModel, installerModel);
	}
}
