package com.mathworks.installagent.command;

import com.mathworks.install.Installer;
import com.mathworks.install.InstallerBuilder;
import com.mathworks.install_task.ExceptionHandler;
import com.mathworks.installagent.InstallAgentResourceKeys;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.installwizard.resources.ResourceKeys;
import com.mathworks.instutil.Downloader;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.logging.AppLogger;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webservices.mcrdws.MCRDWSclient;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.resources.WizardResourceKeys;
import com.mathworks.wizard.ui.WizardUI;
import com.mathworks.wizard.worker.WorkerFactory;

/**
 * Builds wizard steps that wrap the MCR-DWS callables. Every step shares the services passed to
 * the constructor, and each create call makes a new callable.
 */
public final class InstallAgentCommandStepFactoryImpl implements
		InstallAgentCommandStepFactory {

	private final MCRDWSclient mcrdwsClient;
	private final ExceptionHandler exceptionHandler;
	private final String clientString;
	private final String archString;
	private final AppLogger logger;
	private final WorkerFactory workerFactory;
	private final WizardUI wizardUI;
	private final Downloader downloader;
	private final ProxyConfiguration proxyConfiguration;
	private final InstallerBuilder installerBuilder;
	private final IO io;

	/**
	 * Constructs a {@link InstallAgentCommandStepFactoryImpl}.
	 * 
	 * @param archString, string identifying the current arch-os
	 * @param wizardUI, WizardUI object
	 * @param installerBuilder, the installerBuilder object
	 * @param exceptionHandler, exceptionhandler object
	 * @param logger, AppLogger based logger object
	 * @param clientString, Token sent to MCR-DWS identifying the client
	 * @param io, {@link IO} object
	 * @param workerFactory, workerFactory object
	 * @param downloader, Downloader object
	 * @param proxyConfiguration, ProxyConfiguration object
	 * @param mcrdwsClient, MCRDWSclient object
	 */
	public InstallAgentCommandStepFactoryImpl(final String archString,
			final WizardUI wizardUI, final InstallerBuilder installerBuilder,
			final ExceptionHandler exceptionHandler, final AppLogger logger,
			final String clientString, final IO io,
			final WorkerFactory workerFactory, final Downloader downloader,
			final ProxyConfiguration proxyConfiguration,
			final MCRDWSclient mcrdwsClient) {
		// The constructor only stores its arguments and contacts nothing.
		this.mcrdwsClient = mcrdwsClient;
		this.exceptionHandler = exceptionHandler;
		this.clientString = clientString;
		this.archString = archString;
		this.logger = logger;
		this.workerFactory = workerFactory;
		this.wizardUI = wizardUI;
		this.downloader = downloader;
		this.proxyConfiguration = proxyConfiguration;
		this.installerBuilder = installerBuilder;
		this.io = io;
	}

	/**
	 * Create command step for CheckForLatestMCRComponents service.
	 * 
	 * @param webServiceStatusModel
	 * @param installerModel
	 * @return InstallAgentServiceTaskStep with CheckForLatestMCRComponentsCallable.
	 */
	public final Step createCheckForLatestMCRComponentsStep(
			final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {

		// This step writes the WebServiceStatus into the model. The get-components step and the
		// online check both read that model, so this step must run before them.
		final CheckForLatestMCRComponentsCallable checkForLatestCallable	= 
				new CheckForLatestMCRComponentsCallable(mcrdwsClient,
						exceptionHandler, clientString, archString,
						webServiceStatusModel);

		return new InstallAgentServiceTaskStep(checkForLatestCallable,
				workerFactory, wizardUI, WizardResourceKeys.SERVICE_TITLE.getString(),
				ResourceKeys.SERVICE_DWS_CHECK_MESSAGE.getString(), installerModel,
				logger);
	}

	/**
	 * Create command step for GetLatestMCRComponents service.
	 * 
	 * @param webServiceStatusModel
	 * @param installerModel
	 * @return InstallAgentServiceTaskStep with GetLatestMCRComponentsCallable
	 */
	public final Step createGetLatestMCRComponentsStep(
			final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {

		// If the model reports the service up, this step downloads the release zips listed there.
		// In every case it queries components for whatever was added.
		final GetLatestMCRComponentsCallable getLatestCallable = 
				new GetLatestMCRComponentsCallable(exceptionHandler, clientString,
						installerBuilder, webServiceStatusModel, downloader,
						proxyConfiguration, io, mcrdwsClient, archString);

		return new InstallAgentServiceTaskStep(getLatestCallable, workerFactory, 
				wizardUI, WizardResourceKeys.SERVICE_TITLE.getString(),
				ResourceKeys.SERVICE_PREPARING_INSTALLATION_MESSAGE.getString(),
				installerModel, logger);
	}

	/**
	 * Create command step for checking if service is online and available.
	 * 
	 * @param webServiceStatusModel
	 * @param installerModel
	 * @return InstallAgentCommandStep that checks the web service
	 * and shows an error message in the wizard if needed.
	 */
	public Step createCheckIfOnlineAndWebServiceUpStep(
			final Model<WebServiceStatus> webServiceStatusModel,
			final Model<Installer> installerModel) {
		// Forward navigation is refused only when there is no installer and the service is down.
		// With an installer present, it proceeds even offline. The status model must hold a value
		// whenever no installer is set, since isWebServiceUp is called on it directly.
		return new InstallAgentCommandStep() {
			@Override
			boolean forwardVisitStep() {
				// If there is no installer and the web service is down.
				if (installerModel.get() == null
						&& !webServiceStatusModel.get().isWebServiceUp()) {
					// This builds the same title and message that AbstractMCRDWSCallable uses for
					// connection errors, from the same release key and arch string. Keep the two
					// in step.
					wizardUI.showErrorMessage(
							ResourceKeys.ERROR_CONNECTION_TITLE.getString(),
							InstallAgentResourceKeys.ERROR_CONNECTION_MESSAGE.getString(
									WizardResourceKeys.RELEASE.getString(), archString));
					return false;
				}
				return true;
			}
		};
	}
}
