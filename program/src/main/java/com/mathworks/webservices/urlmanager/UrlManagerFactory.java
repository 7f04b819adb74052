package com.mathworks.webservices.urlmanager;

import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Factory for creating instances of interface UrlManager.
 */
public class UrlManagerFactory {
	/**
	 * Factory for creating an instance of UrlManager using the default properties bundle.
	 *
	 * @return created instance of the UrlManager interface.
	 */
	public static final UrlManager createUrlManager() {
		return new UrlManagerImpl();
	}

	/**
	 * Factory for creating an instance of UrlManager using the default properties bundle but an alternative
	 * matlab release family.
	 *
	 * @param releaseEnv Release environment interface containing the details to be used
	 * @return created instance of the UrlManager interface.
	 */
	public static final UrlManager createUrlManager(final ReleaseEnv releaseEnv) {
		return new UrlManagerImpl(releaseEnv);
	}

	/**
	 * Factory for creating an instance of UrlManager using a custom properties bundle. This provides boot
	 * strapping services with all needed values.
	 *
	 * @param props Properties file to use instead of the default.
	 * @return created instance of the UrlManager interface.
	 * @throws MissingResourceException -- if the properties file does not define all required values
	 */
	public static final UrlManager createUrlManager(final Properties props) throws MissingResourceException {
		// The properties must hold "releasefamily", and also "urlenv" unless WS_ENV is set;
		// otherwise ReleaseEnvImpl throws MissingResourceException.
		return new UrlManagerImpl(new ReleaseEnvImpl(props));
	}

	/**
	 * Factory for creating an instance of UrlManager using a passed in release family and environment.
	 *
	 * @param releaseName the release family.
	 * @param urlEnv the url environment, e.g. integ or production.
	 * @return created instance of the UrlManager interface.
	 */
	public static final UrlManager createUrlManager(final String releaseName, final String urlEnv) {
		// A null releaseName throws MissingResourceException. urlEnv is used only when WS_ENV is
		// unset as both an environment variable and a system property.
		return new UrlManagerImpl(new ReleaseEnvImpl(releaseName, urlEnv));
	}
}
