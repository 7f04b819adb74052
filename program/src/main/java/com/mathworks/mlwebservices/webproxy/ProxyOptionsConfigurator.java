/*
 * Looks up, on each configureOptions call rather than at construction, the proxy the configuration
 * picks for one fixed endpoint URL. It then writes that proxy's host and port into the Axis2 HTTP
 * proxy property of the given options. A malformed endpoint returns before the options are
 * touched.
 */
package com.mathworks.mlwebservices.webproxy;

import com.mathworks.webproxy.ProxyConfiguration;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

import org.apache.axis2.client.Options;
import org.apache.axis2.kernel.http.HTTPConstants;
import org.apache.axis2.transport.http.HttpTransportProperties;

/**
 * Gives Axis2 client options the proxy that the proxy configuration names for the endpoint; a
 * direct connection sets none.
 */
public class ProxyOptionsConfigurator {

    private final ProxyConfiguration proxyConfiguration;
    private final String endpoint;

    public ProxyOptionsConfigurator(ProxyConfiguration proxyConfiguration, String endpoint) {
        this.proxyConfiguration = proxyConfiguration;
        this.endpoint = endpoint;
    }

    public void configureOptions(Options options) {
        final Proxy proxy;
        try {
            proxy = proxyConfiguration.findProxyForURL(new URL(endpoint));
        }
        catch (MalformedURLException e) {
            // an invalid endpoint leaves the options untouched
            return;
        }
        // Stays null for Proxy.NO_PROXY, so the property is still written, as null, rather than
        // skipped.
        HttpTransportProperties.ProxyProperties proxyProperties = null;
        if (!Proxy.NO_PROXY.equals(proxy)) {
            // The host name and port come from the proxy's socket address, which is cast to
            // InetSocketAddress to read them.
            final InetSocketAddress address = (InetSocketAddress) proxy.address();
            proxyProperties = new HttpTransportProperties.ProxyProperties();
            proxyProperties.setProxyName(address.getHostName());
            proxyProperties.setProxyPort(address.getPort());
        }
        options.setProperty(HTTPConstants.PROXY, proxyProperties);
    }
}
