/*
 * Checks the order in which AuthenticationServiceClientFactory picks its endpoint, and that a
 * created client posts to it. The set endpoint, the WS_REL and WS_ENV system properties and the
 * override file are process-wide. reset() clears all of them after each case so later cases see
 * the default again.
 */
package com.mathworks.mlwebservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mathworks.testsupport.LocalServer;
import com.mathworks.webservices.authenticationws.client.rest.request.PingRequest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuthenticationServiceClientFactoryTest {

    /** HOME is the build's test-home folder (see the surefire configuration). */
    private final Path override = Paths.get(System.getenv("HOME"), ".matlab", "R2018a", "stage.properties");

    @AfterEach
    void reset() throws Exception {
        AuthenticationServiceClientFactory.setEndpoint(null);
        System.clearProperty("WS_REL");
        System.clearProperty("WS_ENV");
        Files.deleteIfExists(override);
    }

    /**
     * Each step overrides the one before: the default URL, then the stage URL chosen by WS_REL and
     * WS_ENV, then the "auth" entry in HOME/.matlab/R2018a/stage.properties, then setEndpoint.
     */
    @Test
    void endpointIsTheUrlManagersAuthUrlUnlessOverridden() throws Exception {
        assertEquals("https://services.vendor.example/authentication/ws", AuthenticationServiceClientFactory.getEndpoint());

        System.setProperty("WS_REL", "R2018a");
        System.setProperty("WS_ENV", "stage");
        assertEquals("https://services-stage.vendor.example/authentication/ws",
                AuthenticationServiceClientFactory.getEndpoint());

        Files.createDirectories(override.getParent());
        Files.write(override, Collections.singletonList("auth=http://auth.home.vendor.example/ws"));
        assertEquals("http://auth.home.vendor.example/ws", AuthenticationServiceClientFactory.getEndpoint());

        AuthenticationServiceClientFactory.setEndpoint("http://auth.set.vendor.example/ws");
        assertEquals("http://auth.set.vendor.example/ws", AuthenticationServiceClientFactory.getEndpoint());
    }

    /**
     * The local server records each request as method, path and parameters. A ping becomes a POST
     * to the endpoint plus "/ping", and try-with-resources stops the server afterwards.
     */
    @Test
    void createdClientCallsTheEndpoint() {
        try (LocalServer server = new LocalServer()) {
            AuthenticationServiceClientFactory.setEndpoint(server.url() + "/auth");
            final PingRequest request = new PingRequest();
            request.setClientString("client");

            AuthenticationServiceClientFactory.createClient().ping(request);

            assertEquals(Collections.singletonList("POST /auth/ping clientString=client"), server.requests);
        }
    }
}
