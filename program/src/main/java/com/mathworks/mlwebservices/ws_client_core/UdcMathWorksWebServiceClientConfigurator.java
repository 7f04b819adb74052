package com.mathworks.mlwebservices.ws_client_core;

import com.mathworks.mlwebservices.ws_client_core.webproxy.UdcMathWorksWebServiceClientProxyConfigurator;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

/**
 * Clients can use this class to provide a convenient client configurator that installs all the needed settings for a MathWorks Web Service Client.
 */
public final class UdcMathWorksWebServiceClientConfigurator implements MathWorksWebServiceClientConfigurator {
    
    private final MathWorksWebServiceClientConfigurator[] configurators;
    
    /**
     * Creates a new instance that installs all the needed settings for a MathWorks Web Service Client that is expected
     * to contact the specified {@code endpointURL}.
     * 
     * @param endpointURL the URL where the web service client will contact the web service
     */
    public UdcMathWorksWebServiceClientConfigurator(final String endpointURL) {
        // The endpoint configurator is listed before the proxy configurator, so the endpoint is
        // set on the client first. Both receive the same endpointURL.
        this(new MathWorksWebServiceClientEndpointConfigurator(endpointURL), new UdcMathWorksWebServiceClientProxyConfigurator(endpointURL));
    }
    
    UdcMathWorksWebServiceClientConfigurator(final MathWorksWebServiceClientConfigurator...configurators) {
        // The varargs array is cloned, so later changes by the caller to that array do not change
        // which configurators run.
        this.configurators = configurators.clone();
    }
    
    @Override
    public void configureClient(final MathWorksWebServiceClient client) {
        // Configurators run in array order. An empty array leaves the client unchanged.
        for (final MathWorksWebServiceClientConfigurator configurator : this.configurators) {
            configurator.configureClient(client);
        }
    }
    
}
