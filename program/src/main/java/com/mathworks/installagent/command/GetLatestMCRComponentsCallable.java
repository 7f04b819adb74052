/*
 * Downloads the release zips listed in the status model, one temporary file per release URL, and
 * hands each zip together with a shared URL provider to the installer builder. The provider
 * collects component requests through add(), stamping each one with the release id current at that
 * moment. After every release is processed, the provider's doCall sends all collected components
 * in one getComponents request and caches the returned URLs, which getURL then serves. Service
 * errors propagate to call() in the base class, which reports them and returns false.
 */
package com.mathworks.installagent.command;

import com.mathworks.install.InstallerBuilder;
import com.mathworks.install.input.ComponentURLProvider;
import com.mathworks.install_task.ExceptionHandler;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.instutil.Downloader;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.InstutilResourceKeys;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webservices.client.core.MathWorksClientException;
import com.mathworks.webservices.client.core.MathWorksServiceException;
import com.mathworks.webservices.mcrdws.MCRDWSclient;
import com.mathworks.webservices.mcrdws.model.Component;
import com.mathworks.webservices.mcrdws.model.Components;
import com.mathworks.webservices.mcrdws.model.ReleaseUrl;
import com.mathworks.wizard.model.Model;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * This command is used to call getReleases and getComponents from the mcr-dws
 * and download and apply the components to the installer.
 */
final class GetLatestMCRComponentsCallable extends
		AbstractMCRDWSCallable<Components> {
	private final InstallerBuilder installerBuilder;
	private final Model<WebServiceStatus> webServiceStatusModel;
	private final Downloader downloader;
	private final ProxyConfiguration proxyConfiguration;
	private final MCRDWSclient mcrdwsClient;
	private IO io;

	GetLatestMCRComponentsCallable(final ExceptionHandler exceptionHandler,
			final String clientString, final InstallerBuilder installerBuilder,
			final Model<WebServiceStatus> webServiceStatusModel,
			final Downloader downloader,
			final ProxyConfiguration proxyConfiguration, final IO io,
			final MCRDWSclient mcrdwsClient, final String archString) {
		super(exceptionHandler, archString, clientString);
		this.installerBuilder = installerBuilder;
		this.webServiceStatusModel = webServiceStatusModel;
		this.downloader = downloader;
		this.proxyConfiguration = proxyConfiguration;
		this.io = io;
		this.mcrdwsClient = mcrdwsClient;
	}

	@Override
	protected Components doCall(String localeString, String clientString,
			String releaseString) throws InterruptedException, MathWorksClientException,
			MathWorksServiceException, IOException {
		// One provider serves every loop iteration, so components added for all releases go out in
		// a single request.
		final MyComponentURLProvider provider = new MyComponentURLProvider(clientString
				,localeString,mcrdwsClient);
		final WebServiceStatus webServiceStatus = webServiceStatusModel.get();
		// When the check step recorded the service as down, no zip is downloaded, but
		// provider.doCall() below still runs with whatever add() collected.
		if (webServiceStatus.isWebServiceUp()) {
			for (final ReleaseUrl releaseUrl : webServiceStatus.getReleaseData()
					.getReleaseUrl()) {
				// Kept null until createTempFile succeeds, so if that call throws, the finally
				// block passes null to deleteFile.
				File destinationZip = null;
				try {
					destinationZip = File.createTempFile("dwsZipFile", null);
					final URL url = new URL(releaseUrl.getUrl());
					downloader.download(proxyConfiguration, url, destinationZip);

					// This must come before addReleaseData, because add() calls made while this
					// zip is processed read releaseId when they build their Component.
					provider.setReleaseId(releaseUrl.getReleaseId());

					installerBuilder.addReleaseData(destinationZip, provider);
				}
				finally {
					// The temporary zip is removed after each release, whether the download or
					// addReleaseData succeeded or threw.
					io.deleteFile(destinationZip);
				}
			}
		}

		// The returned Components reach apply, which ignores them.
		return provider.doCall();
	}

	protected void apply(Components components) {
		// Components are applied by installerBuilder, no need to do anything here.
	}

	/**
	 * Private class implements the ComponentURLProvider interface.
	 * url-provider is populated with components details when download happens.
	 */
	private static class MyComponentURLProvider implements ComponentURLProvider {
		private final String clientString;
		private final String localeString;
		/**
		 * Accumulates the component requests made through add().
		 */
		private final Components components = new Components();
		/**
		 * Keys come from getKey, so name "mcr" with version "1.0" is stored under "mcr_1.0". A
		 * later result with the same name and version overwrites the earlier URL.
		 */
		private final Map<String, String> componentToURLMap = new HashMap<String, String>();
		private String releaseId;
		private final MCRDWSclient mcrdwsClient;

		MyComponentURLProvider(final String clientString, final String localeString,
				final MCRDWSclient mcrdwsClient) {
			this.clientString = clientString;
			this.localeString = localeString;
			this.mcrdwsClient = mcrdwsClient;
		}

		private Components doCall() throws RemoteException, MathWorksClientException,
				MathWorksServiceException {
			// The release family is set only here, after all add() calls have filled the request.
			components.setReleaseFamily(InstutilResourceKeys.RELEASE.getString());
			final Components results = mcrdwsClient.getComponents(components,
					localeString, clientString);
			// Only components returned by the service get an entry, so getURL returns null for any
			// other name and version pair.
			for (Component c: results.getComponent()) {
				final String name = c.getComponentName();
				final String version = c.getVersion();
				componentToURLMap.put(getKey(name, version), c.getComponentUrl());
			}
			return results;
		}

		@Override
		public String getURL(String key, String version) {
			return componentToURLMap.get(getKey(key, version));
		}

		/**
		 * Plain concatenation, so ("a_b", "c") and ("a", "b_c") both give "a_b_c".
		 */
		private static String getKey(String key, String version) {
			return key + "_" + version;
		}

		@Override
		public void add(String key, String version) {
			final Component component = new Component();
			// Takes the id from the latest setReleaseId call, or null if it has not been called
			// yet.
			component.setReleaseId(releaseId);
			component.setComponentName(key);
			component.setVersion(version);
			components.getComponent().add(component);
		}

		public void setReleaseId(String releaseId) {
			this.releaseId = releaseId;
		}
	}
}
