package com.mathworks.mlwebservices.webserviceproxy;

/**
 * Implementers apply their service endpoint here, separately from construction.
 */
public interface WebServiceClientProxy {

    /**
     * Ensure that endpoint URLs are set dynamically
     */
    void configureProxies();

}
