/*
 * Stand-in for the download web service client: each call posts its values to
 * <endpoint>/<operation>.
 */
package com.mathworks.webservices.dws.client.rest;

import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksServiceResponse;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;
import com.mathworks.webservices.dws.client.rest.model.ComponentDataRequest;
import com.mathworks.webservices.dws.client.rest.model.ComponentDataResponse;
import com.mathworks.webservices.dws.client.rest.model.InstallerDataRequest;
import com.mathworks.webservices.dws.client.rest.model.InstallerDataResponse;
import com.mathworks.webservices.dws.client.rest.model.LanguageCodesForProfileResponse;
import com.mathworks.webservices.dws.client.rest.model.ReleaseDataRequest;
import com.mathworks.webservices.dws.client.rest.model.ReleaseDataResponse;
import com.mathworks.webservices.dws.client.rest.model.UpdateReleaseDataResponse;

public class DWSRestClientImpl extends MathWorksWebServiceClient {

    public DWSRestClientImpl(final ClientConfiguration configuration) {
        super(configuration);
    }

    public MathWorksServiceResponse ping(final String locale, final String clientString) {
        send("ping", null, "locale", locale, "clientString", clientString);
        return new MathWorksServiceResponse();
    }

    public ReleaseDataResponse getReleaseData(final String locale, final String proxyUri, final String clientString,
            final ReleaseDataRequest request) {
        send("getReleaseData", request, "locale", locale, "proxyUri", proxyUri, "clientString", clientString);
        return new ReleaseDataResponse();
    }

    public InstallerDataResponse getInstallers(final String locale, final String proxyUri, final String clientString,
            final InstallerDataRequest request) {
        send("getInstallers", request, "locale", locale, "proxyUri", proxyUri, "clientString", clientString);
        return new InstallerDataResponse();
    }

    public ComponentDataResponse getComponents(final String locale, final String proxyUri, final String clientString,
            final ComponentDataRequest request) {
        send("getComponents", request, "locale", locale, "proxyUri", proxyUri, "clientString", clientString);
        return new ComponentDataResponse();
    }

    public UpdateReleaseDataResponse getAvailableUpdates(final String locale, final String proxyUri, final String clientString) {
        send("getAvailableUpdates", null, "locale", locale, "proxyUri", proxyUri, "clientString", clientString);
        return new UpdateReleaseDataResponse();
    }

    public LanguageCodesForProfileResponse getLanguageCodesForProfile(final String locale, final String proxyUri,
            final String clientString) {
        send("getLanguageCodesForProfile", null, "locale", locale, "proxyUri", proxyUri, "clientString", clientString);
        return new LanguageCodesForProfileResponse();
    }
}
