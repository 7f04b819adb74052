/*
 * Event-logging client that reconfigures itself before every request, so it needs no separate
 * setup call and uses the endpoint WSEndPoints reports at that moment.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import com.mathworks.mlwebservices.WSEndPoints;
import com.mathworks.mlwebservices.ws_client_core.UdcMathWorksWebServiceClientConfigurator;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.udc.client.UDCClientImpl;
import com.mathworks.webservices.udc.model.Events;

public class UDCClientProxy extends UDCClientImpl {

    public UDCClientProxy() {
        super(new ClientConfiguration());
    }

    private void configureProxy() {
        new UdcMathWorksWebServiceClientConfigurator(WSEndPoints.getUDCEndPoint()).configureClient(this);
    }

    @Override
    public void logEvents(final Events events) {
        // Runs before the inherited call so the request uses the freshly looked-up endpoint.
        configureProxy();
        super.logEvents(events);
    }

    @Override
    public void ping() {
        configureProxy();
        super.ping();
    }
}
