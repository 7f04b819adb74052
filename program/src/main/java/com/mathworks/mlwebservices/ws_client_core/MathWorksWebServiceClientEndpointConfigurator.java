/*
 * Keeps one endpoint URL from construction and writes it onto every client passed to
 * configureClient, so one instance can point many clients at the same service.
 */
package com.mathworks.mlwebservices.ws_client_core;

import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

/**
 * Sets the URL where the client contacts its web service.
 */
public final class MathWorksWebServiceClientEndpointConfigurator implements MathWorksWebServiceClientConfigurator {

    private final String endpointURL;

    public MathWorksWebServiceClientEndpointConfigurator(final String endpointURL) {
        this.endpointURL = endpointURL;
    }

    @Override
    public void configureClient(final MathWorksWebServiceClient client) {
        // The string goes to the client exactly as given, with no check of its form.
        client.setEndpoint(endpointURL);
    }
}
