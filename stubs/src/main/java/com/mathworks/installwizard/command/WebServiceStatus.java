/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): whether the download service answered, and its release data.
 */
package com.mathworks.installwizard.command;

import com.mathworks.webservices.mcrdws.model.ReleaseData;

public class WebServiceStatus {
    private final boolean webServiceUp;
    private final ReleaseData releaseData;

    public WebServiceStatus(final boolean webServiceUp, final ReleaseData releaseData) {
        this.webServiceUp = webServiceUp;
        this.releaseData = releaseData;
    }

    public boolean isWebServiceUp() {
        return webServiceUp;
    }

    public ReleaseData getReleaseData() {
        return releaseData;
    }
}
