/*
 * Asks the download service for release data matching the current release, architecture, locale
 * and client token, and stores the outcome in the status model that GetLatestMCRComponentsCallable
 * reads when given the same model. Any exception is caught inside doCall and recorded as a down
 * status with empty release data, so call() in the base class still returns true and reports no
 * connection error from here.
 */
package com.mathworks.installagent.command;

import com.mathworks.install_task.ExceptionHandler;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.webservices.mcrdws.MCRDWSclient;
import com.mathworks.webservices.mcrdws.model.ReleaseData;
import com.mathworks.wizard.model.Model;

/**
 * This command calls getReleaseData from the mcr-dws.
 */
final class CheckForLatestMCRComponentsCallable extends
		AbstractMCRDWSCallable<WebServiceStatus> {
	private final String arch;
	private final Model<WebServiceStatus> webServiceStatusModel;
	private final MCRDWSclient mcrdwsClient;

	CheckForLatestMCRComponentsCallable(final MCRDWSclient mcrdwsClient,
			final ExceptionHandler exceptionHandler, final String clientString,
			final String arch, final Model<WebServiceStatus> webServiceStatusModel) {
		super(exceptionHandler, arch, clientString);
		this.mcrdwsClient = mcrdwsClient;
		this.arch = arch;
		this.webServiceStatusModel = webServiceStatusModel;
	}

	@Override
	protected WebServiceStatus doCall(String localeString, String clientString,
			String releaseString) {
		try {
			ReleaseData releaseData = mcrdwsClient.getReleaseData(
					releaseString, arch, localeString, clientString);
			return new WebServiceStatus(true, releaseData);
		}
		catch (Exception e) {
			// The empty ReleaseData keeps getReleaseUrl() reachable for readers of the model,
			// while the false flag makes the download step skip its loop.
			return new WebServiceStatus(false, new ReleaseData());
		}
	}

	@Override
	protected void apply(WebServiceStatus webServiceStatus) {
		webServiceStatusModel.set(webServiceStatus);
	}
}
