/*
 * Registers the custom transport client properties with the Axis factory and checks that the
 * instance handed out for "http" reads the standard http proxy system properties. The properties
 * are set only after the instance exists, and they are cleared after each test so no proxy leaks
 * into later tests in the same JVM.
 */
package com.mathworks.mlwebservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.apache.axis.components.net.TransportClientProperties;
import org.apache.axis.components.net.TransportClientPropertiesFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MathWorksAxisTransportClientPropertiesTest {

    /**
     * Each proxy key this test may set; clear() removes all of them after every test.
     */
    private static final String[] KEYS = {"http.proxyHost", "http.proxyPort", "http.proxyUser", "http.proxyPassword",
            "http.nonProxyHosts"};

    @AfterEach
    void clear() {
        for (String key : KEYS) {
            System.clearProperty(key);
        }
    }

    @Test
    void axisHandsOutThisClassWhichReadsTheHttpProperties() {
        // Registration comes before create so that the factory can hand out this class, which the
        // next assertion checks.
        MathWorksAxisTransportClientProperties.setTransportClientPropertiesImpl();
        final TransportClientProperties properties = TransportClientPropertiesFactory.create("http");
        assertInstanceOf(MathWorksAxisTransportClientProperties.class, properties);

        // These are set after create, so the getters must look the properties up on each call
        // rather than at construction.
        System.setProperty("http.proxyHost", "proxy.vendor.example");
        System.setProperty("http.proxyPort", "3128");
        System.setProperty("http.proxyUser", "user");
        System.setProperty("http.nonProxyHosts", "localhost");

        assertEquals("proxy.vendor.example", properties.getProxyHost());
        assertEquals("3128", properties.getProxyPort());
        assertEquals("user", properties.getProxyUser());
        assertEquals("localhost", properties.getNonProxyHosts());
        // No password property is set, and the getter gives an empty string rather than null.
        assertEquals("", properties.getProxyPassword());
    }
}
