/*
 * Supplies the release and environment names a URL manager needs. Each is resolved once, at
 * construction, with the same precedence: environment variable first, then JVM system property,
 * then the bundled properties resource. A missing resource or an unresolved value throws
 * MissingResourceException, so a constructed object always holds two non-null values.
 */
package com.mathworks.mlwebservices;

import com.mathworks.webservices.urlmanager.ReleaseEnv;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

class ReleaseEnvPropertiesFile implements ReleaseEnv {
    static final String PROPERTIES_FILE = "com/mathworks/mlwebservices/resources/RES_urlenv_generated_props.properties";

    static final String RELEASE_OVERRIDE_PROPERTY = "WS_REL";
    static final String RELEASE_PROPERTY = "releasefamily";
    static final String ENVIRONMENT_PROPERTY = "urlenv";
    static final String ENVIRONMENT_OVERRIDE_PROPERTY = "WS_ENV";

    private final String matlabRelease;
    private final String environment;

    ReleaseEnvPropertiesFile() {

        final Properties props = new Properties();
        try {
            // getResourceAsStream returns null when the resource is absent; load then fails, and
            // the catch below turns that, like any read error, into MissingResourceException.
            try (final InputStream inputStream = ReleaseEnvPropertiesFile.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE)) {
                props.load(inputStream);
            }
        } catch (Exception e) {
            throw new MissingResourceException("Error reading release environment properties file", ReleaseEnvPropertiesFile.class.getSimpleName(), PROPERTIES_FILE);
        }

        // Example: WS_REL set in the process environment wins even if -DWS_REL is also passed;
        // only when both are absent is releasefamily read from the file.
        String val = System.getenv(RELEASE_OVERRIDE_PROPERTY);
        if (null == val) {
            val = System.getProperty(RELEASE_OVERRIDE_PROPERTY);
        }

        if (null == val) {
            val = props.getProperty(RELEASE_PROPERTY);
        }
        matlabRelease = val;

        if (null == matlabRelease) {
            throw new MissingResourceException("Properties file must contain property " + RELEASE_PROPERTY, ReleaseEnvPropertiesFile.class.getSimpleName(), RELEASE_PROPERTY);
        }

        val = System.getenv(ENVIRONMENT_OVERRIDE_PROPERTY);
        if (null == val) {
            val = System.getProperty(ENVIRONMENT_OVERRIDE_PROPERTY);
        }

        if (null == val) {
            val = props.getProperty(ENVIRONMENT_PROPERTY);
        }
        environment = val;

        if (null == environment) {
            throw new MissingResourceException("Environment must be set", ReleaseEnvPropertiesFile.class.getSimpleName(), ENVIRONMENT_PROPERTY);
        }
    }

    @Override
    public String getMatlabRelease() {
        return matlabRelease;
    }

    @Override
    public String getReleaseEnvironment() {
        return environment;
    }

    @Override
    public List<String> getSearchPath() {
        final String home = System.getenv("HOME");
        // Builds a single path under the user's home; release R and environment E give
        // $HOME/.matlab/R/E.properties. If HOME is unset, MessageFormat writes "null" as the first
        // segment.
        return Arrays.asList(MessageFormat.format("{0}/.matlab/{1}/{2}.properties", home, matlabRelease, environment));
    }
}
