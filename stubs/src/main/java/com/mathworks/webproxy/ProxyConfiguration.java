/*
 * Stand-in for the web proxy settings library: a proxy configuration says which proxy serves a URL.
 */
package com.mathworks.webproxy;

import java.net.Proxy;
import java.net.URL;

public interface ProxyConfiguration {
    /** The proxy for the URL, or Proxy.NO_PROXY for a direct connection. */
    Proxy findProxyForURL(URL url);

    void accept(ProxyConfigurationVisitor visitor);
}
