/*
 * Wraps the download web service REST client so that its endpoint can be set through the
 * WebServiceClientProxy interface. The constructor gives the parent a fresh default configuration,
 * and configureProxies then points the client at the download endpoint through
 * UdcMathWorksWebServiceClientConfigurator. The expected order is construction, then
 * configureProxies, then requests. Every request method hands its arguments to DWSRestClientImpl
 * unchanged.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import com.mathworks.mlwebservices.WSEndPoints;
import com.mathworks.mlwebservices.ws_client_core.UdcMathWorksWebServiceClientConfigurator;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksServiceResponse;
import com.mathworks.webservices.dws.client.rest.DWSRestClientImpl;
import com.mathworks.webservices.dws.client.rest.model.ComponentDataRequest;
import com.mathworks.webservices.dws.client.rest.model.ComponentDataResponse;
import com.mathworks.webservices.dws.client.rest.model.InstallerDataRequest;
import com.mathworks.webservices.dws.client.rest.model.InstallerDataResponse;
import com.mathworks.webservices.dws.client.rest.model.LanguageCodesForProfileResponse;
import com.mathworks.webservices.dws.client.rest.model.ReleaseDataRequest;
import com.mathworks.webservices.dws.client.rest.model.ReleaseDataResponse;
import com.mathworks.webservices.dws.client.rest.model.UpdateReleaseDataResponse;

/**
 * This client gets its endpoint from WSEndPoints.getDownloadWSEndPoint, but only when
 * configureProxies runs.
 */
public class DWSRestClientProxy extends DWSRestClientImpl implements WebServiceClientProxy {

    public DWSRestClientProxy() {
        // Each instance gets its own new default ClientConfiguration, which configureProxies later
        // adjusts.
        super(new ClientConfiguration());
    }

    @Override
    public void configureProxies() {
        // Each call builds a new configurator, so calling it again reapplies whatever endpoint
        // WSEndPoints returns at that moment.
        new UdcMathWorksWebServiceClientConfigurator(WSEndPoints.getDownloadWSEndPoint()).configureClient(this);
    }

    /**
     * The overrides below only delegate to DWSRestClientImpl. configureProxies has to be called
     * separately for them to use the WSEndPoints endpoint.
     */
    @Override
    public MathWorksServiceResponse ping(final String locale, final String clientString) {
        // Unlike the data calls below, ping takes no proxy URI.
        return super.ping(locale, clientString);
    }

    @Override
    public ReleaseDataResponse getReleaseData(final String locale, final String proxyUri, final String clientString, final ReleaseDataRequest releaseDataRequest) {
        // Locale, proxy URI, client string and request are forwarded in the same order with no
        // null checks here, so any null handling is left to the parent.
        return super.getReleaseData(locale, proxyUri, clientString, releaseDataRequest);
    }

    @Override
    public InstallerDataResponse getInstallers(final String locale, final String proxyUri, final String clientString, final InstallerDataRequest installerDataRequest) {
        return super.getInstallers(locale, proxyUri, clientString, installerDataRequest);
    }

    @Override
    public ComponentDataResponse getComponents(final String locale, final String proxyUri, final String clientString, final ComponentDataRequest componentDataRequest) {
        return super.getComponents(locale, proxyUri, clientString, componentDataRequest);
    }

    @Override
    public UpdateReleaseDataResponse getAvailableUpdates(final String locale, final String proxyUri, final String clientString) {
        // This call and getLanguageCodesForProfile carry no request object. Only the locale, proxy
        // URI and client string reach the parent.
        return super.getAvailableUpdates(locale, proxyUri, clientString);
    }

    @Override
    public LanguageCodesForProfileResponse getLanguageCodesForProfile(final String locale, final String proxyUri, final String clientString) {
        return super.getLanguageCodesForProfile(locale, proxyUri, clientString);
    }
}
