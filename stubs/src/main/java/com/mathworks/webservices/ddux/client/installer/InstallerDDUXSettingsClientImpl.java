/*
 * Stand-in for the installer usage-data settings (DDUX) web service client: each call posts to
 * <endpoint>/<operation>.
 */
package com.mathworks.webservices.ddux.client.installer;

import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;
import com.mathworks.webservices.ddux.model.PingResponse;

public class InstallerDDUXSettingsClientImpl extends MathWorksWebServiceClient {

    public InstallerDDUXSettingsClientImpl(final ClientConfiguration configuration) {
        super(configuration);
    }

    public InstallerDDUXSettingsResponse getSettings(final InstallerDDUXSettingsRequest request) {
        send("getSettings", request);
        return new InstallerDDUXSettingsResponse();
    }

    public PingResponse ping() {
        send("ping", null);
        return new PingResponse();
    }
}
