/*
 * Stand-in for the web proxy settings library: the proxy that the JVM's ProxySelector chooses.
 */
package com.mathworks.webproxy;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

public class SystemProxyConfiguration implements ProxyConfiguration {

    @Override
    public Proxy findProxyForURL(final URL url) {
        try {
            final List<Proxy> proxies = ProxySelector.getDefault().select(url.toURI());
            return proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
        }
        catch (final URISyntaxException | IllegalArgumentException e) {
            // no proxy for a URL that the selector can't take, such as a file: URL
            return Proxy.NO_PROXY;
        }
    }

    @Override
    public void accept(final ProxyConfigurationVisitor visitor) {
        visitor.visit(this);
    }
}
