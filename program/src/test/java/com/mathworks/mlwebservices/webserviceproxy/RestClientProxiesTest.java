/*
 * Drives the REST client proxies for authentication, downloads, DDUX and UDC against a LocalServer
 * and compares the recorded "METHOD URI BODY" lines with the expected ones. The authentication
 * proxy takes its endpoint from AuthenticationServiceClientFactory, and the others take it from
 * the test bundle's base. configureProxies runs before the calls, except for the UDC proxy, which
 * resolves its endpoint on each call.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mathworks.mlwebservices.AuthenticationServiceClientFactory;
import com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation;
import com.mathworks.testsupport.LocalServer;
import com.mathworks.webservices.ddux.client.installer.InstallerDDUXSettingsRequest;
import com.mathworks.webservices.dws.client.rest.model.ComponentDataRequest;
import com.mathworks.webservices.dws.client.rest.model.InstallerDataRequest;
import com.mathworks.webservices.dws.client.rest.model.ReleaseDataRequest;
import com.mathworks.webservices.udc.model.Events;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class RestClientProxiesTest {

    @Test
    void authenticationProxySendsItsRequestValuesToTheFactoryEndpoint() {
        try (LocalServer server = new LocalServer()) {
            // The factory endpoint is static, so the finally block resets it to null for later
            // tests.
            AuthenticationServiceClientFactory.setEndpoint(server.url() + "/auth");
            final AuthenticationWSClientProxy proxy = new AuthenticationWSClientProxy();
            // Reads the endpoint set just above, so setEndpoint has to come first.
            proxy.configureProxies();

            proxy.ping("client");
            proxy.login("en_US", "client", "user", "secret", "R2017b");
            proxy.loginVerify("en_US", "client", "token", "123456");

            // Arguments travel as an ampersand-joined key=value body. Note that loginVerify takes
            // the token before the code, yet the body lists securityCode first.
            assertEquals(Arrays.asList("POST /auth/ping clientString=client",
                    "POST /auth/login locale=en_US&clientString=client&identifier=user&credentials=secret&release=R2017b",
                    "POST /auth/loginVerify locale=en_US&clientString=client&securityCode=123456&securityToken=token"),
                    server.requests);
        } finally {
            AuthenticationServiceClientFactory.setEndpoint(null);
        }
    }

    @Test
    void downloadAndDduxProxiesCallTheirEndpoints() {
        try (LocalServer server = new LocalServer()) {
            // The proxies append their bundle keys dws and dduxws to this base, giving the
            // /dws/... and /dduxws/... paths.
            RES_mlwebservices_notranslation.base = server.url();
            final DWSRestClientProxy dws = new DWSRestClientProxy();
            dws.configureProxies();
            final DDUXWSClientProxy ddux = new DDUXWSClientProxy();
            ddux.configureProxies();

            dws.ping("en_US", "client");
            dws.getReleaseData("en_US", "proxy", "client", new ReleaseDataRequest());
            dws.getInstallers("en_US", "proxy", "client", new InstallerDataRequest());
            dws.getComponents("en_US", "proxy", "client", new ComponentDataRequest());
            dws.getAvailableUpdates("en_US", "proxy", "client");
            dws.getLanguageCodesForProfile("en_US", "proxy", "client");
            ddux.getSettings(new InstallerDDUXSettingsRequest());
            ddux.ping();

            // The leading space separates the URI from the body in each recorded line; ping's body
            // has no proxyUri.
            final String query = " locale=en_US&proxyUri=proxy&clientString=client";
            // DDUX requests have empty bodies, so their lines end with the separating space.
            assertEquals(Arrays.asList("POST /dws/ping locale=en_US&clientString=client",
                    "POST /dws/getReleaseData" + query, "POST /dws/getInstallers" + query,
                    "POST /dws/getComponents" + query, "POST /dws/getAvailableUpdates" + query,
                    "POST /dws/getLanguageCodesForProfile" + query, "POST /dduxws/getSettings ", "POST /dduxws/ping "),
                    server.requests);
        }
    }

    @Test
    void udcProxyConfiguresTheEndpointOnEveryCall() {
        try (LocalServer first = new LocalServer(); LocalServer second = new LocalServer()) {
            // No configureProxies call is made here; the endpoint is read from the bundle when
            // each call is made.
            final UDCClientProxy udc = new UDCClientProxy();
            RES_mlwebservices_notranslation.base = first.url();
            udc.ping();
            // Changing the base between calls sends the next request to the second server, which
            // shows the endpoint is resolved per call.
            RES_mlwebservices_notranslation.base = second.url();
            udc.logEvents(new Events());

            assertEquals(Collections.singletonList("POST /udc/ping "), first.requests);
            assertEquals(Collections.singletonList("POST /udc/logEvents "), second.requests);
        }
    }
}
