package com.mathworks.webservices.urlmanager;

import java.util.Arrays;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Implementation of the ReleaseEnv interface. Exists so these details can be registered as a named resource and
 * passed into the UrlManagerFactory method.
 */
class ReleaseEnvImpl implements ReleaseEnv {
	/** The matlab release for which the urls will be used. */
	private static final String RELEASE_PROPERTY = "releasefamily";
	/** The environment for where the urls should refer as a default if not set by the environment variable. */
	private static final String ENVIRONMENT_PROPERTY = "urlenv";
	/** The environment for where the urls should refer as an override. */
	private static final String ENVIRONMENT_OVERRIDE_PROPERTY = "WS_ENV";

	private final String matlabRelease;
	private final String environment;

	/**
	 * The environment is taken from the WS_ENV environment variable, then the WS_ENV system
	 * property, then releaseEnv. Only null falls through, so an empty WS_ENV still wins. The
	 * release is checked first, so a missing release is reported even when the environment is
	 * missing too.
	 */
	ReleaseEnvImpl(final String releaseName, final String releaseEnv) {
		super();

		matlabRelease = releaseName;

		if (null == matlabRelease) {
			throw new MissingResourceException("Properties file must contain property " + RELEASE_PROPERTY,
					ReleaseEnvImpl.class.getSimpleName(), RELEASE_PROPERTY);
		}

		String env = System.getenv(ENVIRONMENT_OVERRIDE_PROPERTY);
		if (null == env) {
			env = System.getProperty(ENVIRONMENT_OVERRIDE_PROPERTY);
		}
		if (null == env) {
			env = releaseEnv;
		}

		environment = env;

		if (null == environment) {
			throw new MissingResourceException("Environment must be set", ReleaseEnvImpl.class.getSimpleName(),
					ENVIRONMENT_PROPERTY);
		}
	}

	/**
	 * Same rules as the other constructor, with the "urlenv" property as the last fallback.
	 * "releasefamily" must be present or MissingResourceException is thrown.
	 */
	ReleaseEnvImpl(final Properties props) throws MissingResourceException {
		super();

		matlabRelease = props.getProperty(RELEASE_PROPERTY);

		if (null == matlabRelease) {
			throw new MissingResourceException("Properties file must contain property " + RELEASE_PROPERTY,
					ReleaseEnvImpl.class.getSimpleName(), RELEASE_PROPERTY);
		}

		String env = System.getenv(ENVIRONMENT_OVERRIDE_PROPERTY);
		if (null == env) {
			env = System.getProperty(ENVIRONMENT_OVERRIDE_PROPERTY);
		}
		if (null == env) {
			env = props.getProperty(ENVIRONMENT_PROPERTY);
		}

		environment = env;

		if (null == environment) {
			throw new MissingResourceException("Environment must be set", ReleaseEnvImpl.class.getSimpleName(),
					ENVIRONMENT_PROPERTY);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMatlabRelease() {
		return matlabRelease;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getReleaseEnvironment() {
		return environment;
	}

	/**
	 * Get the search path for property resource files relative to the location of this specific properties
	 * file
	 * 
	 * @return the search path, always empty
	 */
	@Override
	public List<String> getSearchPath() {
		// Arrays.asList() gives a fixed-size empty list, so adding to it throws
		// UnsupportedOperationException.
		return Arrays.asList();
	}
}
