/*
 * Stand-in for the SSL library: the system trust store is the JDK's cacerts file.
 */
package com.mathworks.net.ssl;

import java.io.File;
import java.security.KeyStore;

public final class TrustStores {
    private TrustStores() {
    }

    public static KeyStore.Builder getSystemTrustStoreBuilder() {
        final File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        return KeyStore.Builder.newInstance(KeyStore.getDefaultType(), null, cacerts, new KeyStore.PasswordProtection(null));
    }
}
