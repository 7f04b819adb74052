/*
 * Stand-in for the usage data collection (UDC) web service client: each call posts to
 * <endpoint>/<operation>.
 */
package com.mathworks.webservices.udc.client;

import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;
import com.mathworks.webservices.udc.model.Events;

public class UDCClientImpl extends MathWorksWebServiceClient {

    public UDCClientImpl(final ClientConfiguration configuration) {
        super(configuration);
    }

    public void logEvents(final Events events) {
        send("logEvents", events);
    }

    public void ping() {
        send("ping", null);
    }
}
