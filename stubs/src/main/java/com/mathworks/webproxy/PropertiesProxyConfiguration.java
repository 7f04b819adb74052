/*
 * Stand-in for the web proxy settings library: one fixed proxy host and port, with an optional
 * user and password, for every URL.
 */
package com.mathworks.webproxy;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

public class PropertiesProxyConfiguration implements ProxyConfiguration {
    private final String host;
    private final int port;
    private final String user;
    private final String password;

    public PropertiesProxyConfiguration(final String host, final int port, final String user, final String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    @Override
    public Proxy findProxyForURL(final URL url) {
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }

    /** The user name is null when no user is set. */
    public PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
    }

    @Override
    public void accept(final ProxyConfigurationVisitor visitor) {
        visitor.visit(this);
    }
}
