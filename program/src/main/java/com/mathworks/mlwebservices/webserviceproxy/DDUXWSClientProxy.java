/*
 * Installer DDUX settings client that starts from a default configuration and is pointed at the
 * endpoint WSEndPoints reports only when configureProxies runs. getSettings and ping pass straight
 * to the inherited implementation, so configureProxies must come first for the looked-up endpoint
 * to apply.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import com.mathworks.mlwebservices.WSEndPoints;
import com.mathworks.mlwebservices.ws_client_core.UdcMathWorksWebServiceClientConfigurator;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.ddux.client.installer.InstallerDDUXSettingsClientImpl;
import com.mathworks.webservices.ddux.client.installer.InstallerDDUXSettingsRequest;
import com.mathworks.webservices.ddux.client.installer.InstallerDDUXSettingsResponse;
import com.mathworks.webservices.ddux.model.PingResponse;

public class DDUXWSClientProxy extends InstallerDDUXSettingsClientImpl implements WebServiceClientProxy {

    public DDUXWSClientProxy() {
        super(new ClientConfiguration());
    }

    @Override
    public void configureProxies() {
        // The endpoint is looked up each time this runs, not stored in this class.
        new UdcMathWorksWebServiceClientConfigurator(WSEndPoints.getInstallerDDUXWSEndPoint()).configureClient(this);
    }

    @Override
    public InstallerDDUXSettingsResponse getSettings(final InstallerDDUXSettingsRequest settingsRequest) {
        return super.getSettings(settingsRequest);
    }

    @Override
    public PingResponse ping() {
        return super.ping();
    }
}
