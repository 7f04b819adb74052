/*
 * Stand-in for the web proxy settings library: one visit per configuration type.
 */
package com.mathworks.webproxy;

public interface ProxyConfigurationVisitor {
    void visit(PropertiesProxyConfiguration configuration);

    void visit(SystemProxyConfiguration configuration);
}
