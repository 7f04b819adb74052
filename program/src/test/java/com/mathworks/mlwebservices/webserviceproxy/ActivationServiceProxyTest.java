/*
 * Tests the activation service proxy. configureProxies must point the Axis2 stub at the bundle's
 * mwaws endpoint with a 20-second timeout, and it must set a proxy only when the proxy
 * configuration names one. ping echoes its argument, while every entitlement and activation call
 * fails with AxisFault. The controlling product list changes with the product properties.
 * configuredOptions reads the private stub field by reflection to inspect the client options that
 * configureProxies leaves behind.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mathworks.mlwebservices.ControllingProductProvider;
import com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation;
import com.mathworks.mlwebservices.webproxy.ProxyOptionsConfigurator;
import com.mathworks.webproxy.PropertiesProxyConfiguration;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webproxy.SystemProxyConfiguration;

import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.Stub;
import org.apache.axis2.kernel.http.HTTPConstants;
import org.apache.axis2.transport.http.HttpTransportProperties.ProxyProperties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ActivationServiceProxyTest {

    /**
     * Calls configureProxies first, because the options read here are the ones that call sets; the
     * name "stub" must match the private field, or getDeclaredField throws NoSuchFieldException.
     */
    private static Options configuredOptions(final ActivationServiceProxy proxy) throws Exception {
        proxy.configureProxies();
        final Field stub = ActivationServiceProxy.class.getDeclaredField("stub");
        stub.setAccessible(true);
        return ((Stub) stub.get(proxy))._getServiceClient().getOptions();
    }

    @Test
    void configureProxiesSetsEndpointTimeoutAndTheConfiguredProxy() throws Exception {
        RES_mlwebservices_notranslation.base = "http://activation.vendor.example";
        // A properties configuration with host and port and a null user and password, so the
        // resulting ProxyProperties is checked only for host and port.
        final ProxyConfiguration proxied = new PropertiesProxyConfiguration("proxy.vendor.example", 3128, null, null);

        final Options options = configuredOptions(new ActivationServiceProxy(proxied, new Properties()));

        // The bundle resolves key mwaws to base + "/mwaws", which shows that the endpoint comes
        // from the bundle.
        assertEquals("http://activation.vendor.example/mwaws", options.getTo().getAddress());
        // 20000 ms is the 20-second timeout.
        assertEquals(20000L, options.getTimeOutInMilliSeconds());
        final ProxyProperties proxy = (ProxyProperties) options.getProperty(HTTPConstants.PROXY);
        assertEquals("proxy.vendor.example", proxy.getProxyHostName());
        assertEquals(3128, proxy.getProxyPort());

        // With the system configuration and no proxy found, no PROXY property is set at all.
        assertNull(configuredOptions(new ActivationServiceProxy(new SystemProxyConfiguration(), new Properties()))
                .getProperty(HTTPConstants.PROXY));
    }

    @Test
    void malformedEndpointLeavesTheOptionsProxy() {
        final Options options = new Options();
        final ProxyProperties earlier = new ProxyProperties();
        options.setProperty(HTTPConstants.PROXY, earlier);

        // "not a url" cannot be parsed as an endpoint, so configureOptions leaves the existing
        // PROXY property in place.
        new ProxyOptionsConfigurator(new SystemProxyConfiguration(), "not a url").configureOptions(options);

        // assertSame requires the very same object, not merely an equal one.
        assertSame(earlier, options.getProperty(HTTPConstants.PROXY));
    }

    @Test
    void pingAnswersAndEveryEntitlementAndActivationCallIsRefused() throws Exception {
        final ActivationServiceProxy proxy = new ActivationServiceProxy(new SystemProxyConfiguration(), new Properties());
        proxy.configureProxies();

        // ping returns its argument unchanged.
        assertEquals("hello", proxy.ping("hello"));
        // Each lambda covers one remote method; the arguments are one-letter placeholders because
        // only the AxisFault matters.
        for (Executable call : new Executable[] {
                () -> proxy.getAllEntitlementsByControllingProduct("t", "c", "l", "r"),
                () -> proxy.getAllEntitlementByControllingProductAndActivationKey("t", "k", "c", "l", "r"),
                () -> proxy.canActivate("t", "e", "c", "l", "r"),
                () -> proxy.getPeople("t", 1, "c", "l"),
                () -> proxy.activateSelf("t", "e", "r", "p", null, "c", "l", "v", "x", "h"),
                () -> proxy.createProfileForOther("t", "m", "f", "n", "c", "l", "r"),
                () -> proxy.activateOther("t", "e", "u", "r", "p", null, "c", "l", "x", "v", "h", "y"),
                () -> proxy.getDefaultProductList("t", "e", "c", "l", "r"),
                () -> proxy.getEntitlementById("t", "e", "c", "l", "r"),
                () -> proxy.generateEntitlement("t", "n", "r", new String[] {"p"}, "c", "l")}) {
            // A call that returns normally instead of throwing fails the test.
            assertThrows(AxisFault.class, call);
        }
    }

    @Test
    void controllingProductsDependOnTheProductProperties() {
        final ControllingProductProvider provider = new ControllingProductProvider();
        // Empty properties give ML, DW and PR; assertArrayEquals also checks their order.
        assertArrayEquals(new String[] {"ML", "DW", "PR"}, provider.getControllingProducts(new Properties()).getItem());

        final Properties polyspace = new Properties();
        // Only the presence of the key matters here: with an empty value, it switches the list to
        // four other codes.
        polyspace.setProperty("polyspace", "");
        assertArrayEquals(new String[] {"PF", "PB", "PC", "PA"}, provider.getControllingProducts(polyspace).getItem());
    }
}
