/*
 * Stand-in for the authentication (sign-in) web service client: builds a client on the given endpoint.
 */
package com.mathworks.webservices.authenticationws.client.rest;

import com.mathworks.webservices.authenticationws.client.rest.impl.AuthenticationWSClientImpl;
import com.mathworks.webservices.client.core.ClientConfiguration;

public final class AuthenticationWSClientFactory {
    private AuthenticationWSClientFactory() {
    }

    public static AuthenticationWSClient createClient(final String endpoint) {
        final AuthenticationWSClientImpl client = new AuthenticationWSClientImpl(new ClientConfiguration());
        client.setEndpoint(endpoint);
        return client;
    }
}
