package com.mathworks.mlwebservices.ws_client_core.webproxy;

import com.mathworks.mlwebservices.ws_client_core.MathWorksWebServiceClientConfigurator;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webproxy.WebproxyFactory;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Clients that need to configure a proxy for MathWorks Web Service Clients will need to use an instance of this class.
 */
public final class UdcMathWorksWebServiceClientProxyConfigurator implements MathWorksWebServiceClientConfigurator {
    
    private final ProxyConfiguration proxyConfiguration;
    private final String endpointURL;
    
    /**
     * Creates a new proxy configurator that uses the default proxy configuration provided by the WebProxy default configuration factory.
     * 
     * @param endpointURL the endpoint the client configured by this class is expected to contact
     * 
     * @see WebproxyFactory
     */
    public UdcMathWorksWebServiceClientProxyConfigurator(final String endpointURL) {
        // The default configuration is created once, here, and reused on every configureClient
        // call.
        this(WebproxyFactory.createDefaultProxyConfiguration(WebproxyFactory.createSystemProxySettings()), endpointURL);
    }
    
    /**
     * Creates a new proxy configurator that uses the given proxy configuration.
     * 
     * @param proxyConfiguration used to determine the proxy being used by the client
     * @param endpointURL the endpoint the client configured by this class will contact
     */
    public UdcMathWorksWebServiceClientProxyConfigurator(final ProxyConfiguration proxyConfiguration, final String endpointURL) {
        this.proxyConfiguration = proxyConfiguration;
        // The endpoint is kept as text and parsed only when a client is configured.
        this.endpointURL = endpointURL;
    }
    
    @Override
    public void configureClient(final MathWorksWebServiceClient client) {
        // A malformed endpoint raises nothing to the caller.
        try {
            // The URL is parsed on every call. accept dispatches to the visit overload matching
            // the configuration's type.
            proxyConfiguration.accept(new UdcClientProxyConfigurationVisitor(client, new URL(endpointURL)));
        }
        catch (final MalformedURLException e) {
            // an invalid endpoint leaves the client's proxy settings untouched
        }
    }
    
}
