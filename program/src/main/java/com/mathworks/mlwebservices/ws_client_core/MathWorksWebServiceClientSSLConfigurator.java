/*
 * Sets a web-service client's SSL context to one built from the system trust store, so the
 * client's HTTPS connections use that store.
 */
package com.mathworks.mlwebservices.ws_client_core;

import com.mathworks.net.ssl.SSLContextFactory;
import com.mathworks.net.ssl.TrustStores;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

import javax.net.ssl.SSLContext;

public final class MathWorksWebServiceClientSSLConfigurator implements MathWorksWebServiceClientConfigurator {

    @Override
    public void configureClient(MathWorksWebServiceClient client) {
        client.setSSLContext(getSSLContext());
    }

    /**
     * A new factory is asked for a context on each configureClient call; this class keeps no
     * cached context.
     */
    private static SSLContext getSSLContext() {
        return SSLContextFactory.getInstance(TrustStores.getSystemTrustStoreBuilder()).getSSLContext();
    }
}
