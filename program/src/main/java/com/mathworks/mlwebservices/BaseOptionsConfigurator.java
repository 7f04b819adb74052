/*
 * Stores one endpoint and one timeout and writes both into every Axis2 Options passed to
 * configureOptions, so one configurator can set up many clients.
 */
package com.mathworks.mlwebservices;

import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;

/**
 * Points Axis2 client options at an endpoint, with a timeout in milliseconds.
 */
public class BaseOptionsConfigurator {

    private final String endpoint;
    private final long timeoutMilliseconds;

    public BaseOptionsConfigurator(String endpoint, long timeoutMilliseconds) {
        this.endpoint = endpoint;
        this.timeoutMilliseconds = timeoutMilliseconds;
    }

    public void configureOptions(Options options) {
        // Replaces any target address the options already held.
        options.setTo(new EndpointReference(endpoint));
        options.setTimeOutInMilliSeconds(timeoutMilliseconds);
    }
}
