package com.mathworks.mlwebservices.mcr_dws;

import com.mathworks.mlwebservices.WSEndPoints;
import com.mathworks.webservices.mcrdws.MCRDWSclient;
import com.mathworks.webservices.urlmanager.UrlManager;

/**
 * Creates runtime download service clients on the endpoint that WSEndPoints names for the service.
 */
public final class MCRDWSClientFactory {

    private MCRDWSClientFactory() {
    }

    public static MCRDWSclient createClient() {
        return new MCRDWSclient(WSEndPoints.getEndPointByKey(UrlManager.MCR_SERVICE));
    }
}
