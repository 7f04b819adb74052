package com.mathworks.webservices.urlmanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the service URLs of the environment from the bundled resources/&lt;environment&gt;.properties
 * (key: service id, or "&lt;id&gt;.validate" for a probe URL; value: URL). The "integ" environment
 * stands for integ1, integ2 and integ3, in that order. Every existing file on the release
 * environment's search path then overrides entries, in the same form.
 */
class UrlManagerImpl extends UrlManager {
	/** Bundled release family and environment, read when none is given. */
	private static final String RELEASE_ENV_RESOURCE = "resources/releaseenv.properties";

	private final Map<String, List<String>> urls = new HashMap<String, List<String>>();

	UrlManagerImpl() {
		this(new ReleaseEnvImpl(load(UrlManagerImpl.class.getResourceAsStream(RELEASE_ENV_RESOURCE))));
	}

	UrlManagerImpl(final ReleaseEnv releaseEnv) {
		final String environment = releaseEnv.getReleaseEnvironment();
		final List<String> environments = ReleaseEnv.INTEG.equals(environment) ? Arrays.asList(ReleaseEnv.INTEG1,
				ReleaseEnv.INTEG2, ReleaseEnv.INTEG3) : Arrays.asList(environment);

		for (final String env : environments) {
			final InputStream stream = UrlManagerImpl.class.getResourceAsStream("resources/" + env + ".properties");
			if (null != stream) {
				final Properties props = load(stream);
				for (final String key : props.stringPropertyNames()) {
					urls.computeIfAbsent(key, k -> new ArrayList<String>()).add(props.getProperty(key));
				}
			}
		}

		for (final String path : releaseEnv.getSearchPath()) {
			final File file = new File(path);
			if (file.isFile()) {
				try {
					final Properties props = load(new FileInputStream(file));
					for (final String key : props.stringPropertyNames()) {
						urls.put(key, Collections.singletonList(props.getProperty(key)));
					}
				}
				catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
	}

	private static Properties load(final InputStream stream) {
		final Properties props = new Properties();
		try (InputStream in = stream) {
			props.load(in);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return props;
	}

	@Override
	public String getUrl(final String serviceID, final boolean flatten) {
		return String.join(",", getUrlList(serviceID, flatten));
	}

	@Override
	public String getUrl(final String serviceID) {
		return getUrl(serviceID, true);
	}

	/**
	 * Without flatten, only the first URL.
	 */
	@Override
	public List<String> getUrlList(final String serviceID, final boolean flatten) {
		final List<String> list = urls.get(serviceID);
		if (null == list) {
			throw new MissingUrlKeyException(serviceID);
		}
		return new ArrayList<String>(flatten ? list : list.subList(0, 1));
	}

	@Override
	public List<String> getUrlList(final String serviceID) {
		return getUrlList(serviceID, true);
	}
}
