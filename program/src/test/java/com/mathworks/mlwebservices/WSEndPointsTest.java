/*
 * Checks the WSEndPoints getters against the test endpoint bundle, where each key resolves to a
 * settable base plus "/" plus the key. It also checks that the shipped properties bundle lists
 * each endpoint key with an https URL. Getters whose environment variable the build sets return
 * that value instead of the bundle's.
 */
package com.mathworks.mlwebservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation;

import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The surefire configuration sets MW_CLOUD_CONSOLE_SERVICE and MW_LOGIN_SERVICE, and sets
 * MLM_WEB_SERVICE empty. The test copy of the endpoint bundle shadows the shipped one.
 */
class WSEndPointsTest {

    @Test
    void endpointsComeFromTheBundleUnlessTheEnvironmentOverrides() {
        final String base = "http://endpoints.vendor.example";
        // The bundle reads base on every lookup, so setting it here steers each getter that falls
        // back to the bundle; being static, the value stays for later tests.
        RES_mlwebservices_notranslation.base = base;

        assertEquals(base + "/dws", WSEndPoints.getDownloadWSEndPoint());
        assertEquals(base + "/dduxws", WSEndPoints.getInstallerDDUXWSEndPoint());
        assertEquals(base + "/udc", WSEndPoints.getUDCEndPoint());
        assertEquals(base + "/srws", WSEndPoints.getSupportRequestWSEndPoint());
        assertEquals(base + "/mw", WSEndPoints.getMathWorksEndPoint());
        assertEquals(base + "/mllicserver", WSEndPoints.getMWLicServerEndPoint());
        // These two come from the environment variables, so the base never appears in them.
        assertEquals("http://cloudconsole.override.vendor.example", WSEndPoints.getCloudConsoleEndPoint());
        assertEquals("http://login.override.vendor.example", WSEndPoints.getLoginWSEndPoint());
    }

    @Test
    void shippedBundleHoldsEveryEndpointKey() throws Exception {
        final Properties bundle = new Properties();
        // The path is relative to the WSEndPoints package, so it loads the properties file that
        // sits beside that class.
        try (InputStream in = WSEndPoints.class.getResourceAsStream("resources/RES_mlwebservices_notranslation.properties")) {
            bundle.load(in);
        }
        for (String key : new String[] {"cloud_console", "mllicserver", "loginws", "srws", "mw", "mwaws", "dws",
                "dduxws", "udc", "mcrdws"}) {
            // A missing key becomes "" and fails the https check, and the key is passed as the
            // failure message.
            assertTrue(bundle.getProperty(key, "").startsWith("https://"), key);
        }
    }
}
