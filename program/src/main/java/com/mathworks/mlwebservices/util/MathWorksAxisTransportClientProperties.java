/*
 * Supplies Axis with HTTP proxy settings taken from the JVM's http.proxy* system properties,
 * giving an empty string for any that are unset. setTransportClientPropertiesImpl registers this
 * class by name as Axis's implementation, and both web service classes call it from their static
 * initializers.
 */
package com.mathworks.mlwebservices.util;

import org.apache.axis.components.net.TransportClientProperties;

public class MathWorksAxisTransportClientProperties implements TransportClientProperties {

	private final static String emptyString = "";

	public static void setTransportClientPropertiesImpl() {
		System.setProperty("org.apache.axis.components.net.TransportClientProperties",
				"com.mathworks.mlwebservices.util.MathWorksAxisTransportClientProperties");
	}

	public String getProxyHost() {
		return nonNullValue(System.getProperty("http.proxyHost"));
	}

	public String getNonProxyHosts() {
		return nonNullValue(System.getProperty("http.nonProxyHosts"));
	}

	public String getProxyPort() {
		return nonNullValue(System.getProperty("http.proxyPort"));
	}

	public String getProxyUser() {
		return nonNullValue(System.getProperty("http.proxyUser"));
	}

	public String getProxyPassword() {
		return nonNullValue(System.getProperty("http.proxyPassword"));
	}

	/**
	 * Maps null to the empty string so no getter returns null.
	 */
	private String nonNullValue(String value) {
		if (value == null) {
			value = emptyString;
		}
		return value;
	}
}
