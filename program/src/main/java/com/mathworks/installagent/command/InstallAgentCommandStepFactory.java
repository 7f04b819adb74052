/*
 * Each method wraps one service call in a step working on the two models it is given, which the
 * workflow shares between all three steps and its next workflow.
 */
package com.mathworks.installagent.command;

import com.mathworks.install.Installer;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.model.Model;

/**
 * Builds the wizard steps that reach the runtime download service.
 */
public interface InstallAgentCommandStepFactory {

	Step createCheckForLatestMCRComponentsStep(Model<WebServiceStatus> webServiceStatusModel,
			Model<Installer> installerModel);

	Step createGetLatestMCRComponentsStep(Model<WebServiceStatus> webServiceStatusModel,
			Model<Installer> installerModel);

	Step createCheckIfOnlineAndWebServiceUpStep(Model<WebServiceStatus> webServiceStatusModel,
			Model<Installer> installerModel);
}
