/*
 * Stand-in for the SSL library: a TLS context whose JDK trust managers trust the given store.
 */
package com.mathworks.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SSLContextFactory {
    private final KeyStore.Builder trustStoreBuilder;

    private SSLContextFactory(final KeyStore.Builder trustStoreBuilder) {
        this.trustStoreBuilder = trustStoreBuilder;
    }

    public static SSLContextFactory getInstance(final KeyStore.Builder trustStoreBuilder) {
        return new SSLContextFactory(trustStoreBuilder);
    }

    public SSLContext getSSLContext() {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(trustStoreBuilder.getKeyStore());
            final SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            return context;
        }
        catch (final GeneralSecurityException e) {
            throw new IllegalStateException("Cannot build the SSL context", e);
        }
    }
}
