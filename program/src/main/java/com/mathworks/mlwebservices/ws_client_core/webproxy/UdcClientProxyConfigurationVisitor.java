/*
 * Applies the proxy chosen for one endpoint URL to a web service client, acting as the visitor
 * handed to a proxy configuration's accept method. Each visit asks the configuration which proxy
 * serves the stored URL. It then either sets the proxy host and port on the client or, when the
 * answer is a direct connection, clears the client's proxy settings.
 */
package com.mathworks.mlwebservices.ws_client_core.webproxy;

import com.mathworks.webproxy.PropertiesProxyConfiguration;
import com.mathworks.webproxy.ProxyConfigurationVisitor;
import com.mathworks.webproxy.SystemProxyConfiguration;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

final class UdcClientProxyConfigurationVisitor implements ProxyConfigurationVisitor {
    
    private final MathWorksWebServiceClient client;
    private final URL url;
    
    UdcClientProxyConfigurationVisitor(final MathWorksWebServiceClient client, final URL url) {
        this.client = client;
        this.url = url;
    }
    
    @Override
    public void visit(final PropertiesProxyConfiguration configuration) {
        final Proxy proxy = configuration.findProxyForURL(url);
        
        if (isProxy(proxy)) {
            // The cast throws ClassCastException if the proxy's address is not an
            // InetSocketAddress.
            final InetSocketAddress address = (InetSocketAddress)proxy.address();
            final String hostName = address.getHostName();
            final int port = address.getPort();
            
            final PasswordAuthentication passwordAuthentication = configuration.getPasswordAuthentication();
            // A null user name means no credentials, so only host and port are set; otherwise the
            // password char array becomes a String.
            if (passwordAuthentication.getUserName() == null) {
                client.setProxyConfiguration(hostName, port);
            }
            else {
                client.setProxyConfiguration(hostName, port, passwordAuthentication.getUserName(), String.valueOf(passwordAuthentication.getPassword()));
            }
        }
        else {
            client.clearProxySettings();
        }
    }
    
    @Override
    public void visit(final SystemProxyConfiguration configuration) {
        final Proxy proxy = configuration.findProxyForURL(url);
        
        if (isProxy(proxy)) {
            final InetSocketAddress address = (InetSocketAddress)proxy.address();
            final String hostName = address.getHostName();
            final int port = address.getPort();
            // This branch never passes credentials, unlike the properties-based visit.
            client.setProxyConfiguration(hostName, port);
        }
        else {
            client.clearProxySettings();
        }
    }
    
    /**
     * Any proxy unequal to Proxy.NO_PROXY counts, whatever its type.
     */
    private static boolean isProxy(final Proxy proxy) {
        return !proxy.equals(Proxy.NO_PROXY);
    }
    
}
