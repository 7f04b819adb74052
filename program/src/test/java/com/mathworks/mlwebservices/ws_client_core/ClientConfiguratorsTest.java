/*
 * Checks the configurators that prepare a UDC client. The endpoint configurator routes through the
 * http.proxyHost proxy and sends credentials only while a proxy user is set. A proxy configurator
 * given an unparsable endpoint leaves the client's proxy unchanged, and once the properties are
 * cleared the next configuration connects directly. The SSL configurator supplies a TLS context.
 * One client is reused within a test, so each configure call changes what the next ping does.
 */
package com.mathworks.mlwebservices.ws_client_core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mathworks.mlwebservices.ws_client_core.webproxy.UdcMathWorksWebServiceClientProxyConfigurator;
import com.mathworks.testsupport.LocalServer;
import com.mathworks.webproxy.SystemProxyConfiguration;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.udc.client.UDCClientImpl;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The default proxy configuration is a properties one while http.proxyHost is set, else the
 * system one. The local server records proxied requests with their absolute URI.
 */
class ClientConfiguratorsTest {

    /**
     * JUnit creates a new test instance for each method by default, so each test starts with a
     * fresh client.
     */
    private final UDCClientImpl client = new UDCClientImpl(new ClientConfiguration());

    /**
     * Clears the proxy properties so no test leaks a proxy into later ones; the malformed-endpoint
     * test also calls this in the middle.
     */
    @AfterEach
    void clear() {
        for (String key : new String[] {"http.proxyHost", "http.proxyPort", "http.proxyUser", "http.proxyPassword"}) {
            System.clearProperty(key);
        }
    }

    private static void useProxy(final LocalServer proxy) {
        // The LocalServer acts as the proxy, so requests reach it with absolute URIs.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(proxy.port()));
    }

    @Test
    void propertiesProxyGivesHostPortAndCredentialsOnlyWithAUser() {
        try (LocalServer proxy = new LocalServer()) {
            useProxy(proxy);
            System.setProperty("http.proxyUser", "user");
            System.setProperty("http.proxyPassword", "secret");
            // The udc host is never contacted: the proxy receives the request and answers 200.
            new UdcMathWorksWebServiceClientConfigurator("http://udc.vendor.example/udc").configureClient(client);
            client.ping();

            System.clearProperty("http.proxyUser");
            new UdcMathWorksWebServiceClientConfigurator("http://udc.vendor.example/udc").configureClient(client);
            client.ping();

            // Only the first request, made while http.proxyUser was set, carries a
            // Proxy-Authorization header; removing the user drops the credentials even though the
            // password is still set.
            assertEquals(Arrays.asList("POST http://udc.vendor.example/udc/ping  auth=Basic dXNlcjpzZWNyZXQ=",
                    "POST http://udc.vendor.example/udc/ping "), proxy.requests);
        }
    }

    @Test
    void malformedEndpointLeavesTheProxyAndDirectConnectionClearsIt() {
        try (LocalServer server = new LocalServer()) {
            final String endpoint = server.url() + "/udc";
            useProxy(server);
            new UdcMathWorksWebServiceClientConfigurator(endpoint).configureClient(client);
            // The unparsable endpoint makes this configurator keep the proxy set just before, so
            // the next ping still goes through the proxy with an absolute URI.
            new UdcMathWorksWebServiceClientProxyConfigurator(new SystemProxyConfiguration(), "not a url")
                    .configureClient(client);
            client.ping();

            // With the proxy properties gone, the default configuration becomes the system one, so
            // reconfiguring connects directly and the server records a path-only URI.
            clear();
            new UdcMathWorksWebServiceClientConfigurator(endpoint).configureClient(client);
            client.ping();

            // The same server plays proxy first and then target, hence the absolute URI followed
            // by "/udc/ping".
            assertEquals(Arrays.asList("POST " + endpoint + "/ping ", "POST /udc/ping "), server.requests);
        }
    }

    @Test
    void sslConfiguratorGivesAnSslContextFromTheSystemTrustStore() {
        // The context is built from the system trust store.
        new MathWorksWebServiceClientSSLConfigurator().configureClient(client);
        assertNotNull(client.getSSLContext());
        assertEquals("TLS", client.getSSLContext().getProtocol());
        assertNotNull(client.getSSLContext().getSocketFactory());
    }
}
