package com.mathworks.mlwebservices.ws_client_core;

import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

/**
 * Installs one kind of setting on a MathWorks Web Service Client.
 */
public interface MathWorksWebServiceClientConfigurator {

    void configureClient(MathWorksWebServiceClient client);
}
