/*
 * Stand-in for the web proxy settings library: the system's proxy settings are the JVM's
 * http.proxyHost, http.proxyPort, http.proxyUser and http.proxyPassword properties.
 */
package com.mathworks.webproxy;

import java.util.Properties;

public final class WebproxyFactory {
    private static final String[] KEYS = {"http.proxyHost", "http.proxyPort", "http.proxyUser", "http.proxyPassword"};

    private WebproxyFactory() {
    }

    public static Properties createSystemProxySettings() {
        final Properties settings = new Properties();
        for (final String key : KEYS) {
            if (System.getProperty(key) != null) {
                settings.setProperty(key, System.getProperty(key));
            }
        }
        return settings;
    }

    /** A set proxy host gives that proxy; otherwise the JVM's ProxySelector decides. */
    public static ProxyConfiguration createDefaultProxyConfiguration(final Properties settings) {
        final String host = settings.getProperty(KEYS[0]);
        if (host == null) {
            return new SystemProxyConfiguration();
        }
        return new PropertiesProxyConfiguration(host, Integer.parseInt(settings.getProperty(KEYS[1], "80")),
                settings.getProperty(KEYS[2]), settings.getProperty(KEYS[3]));
    }
}
