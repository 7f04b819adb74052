/*
 * Builds authentication web service clients for a URL that is either set through setEndpoint or,
 * while none is set, looked up by a URL manager from release and environment settings.
 */
package com.mathworks.mlwebservices;

import com.mathworks.webservices.authenticationws.client.rest.AuthenticationWSClient;
import com.mathworks.webservices.authenticationws.client.rest.AuthenticationWSClientFactory;
import com.mathworks.webservices.urlmanager.UrlManager;
import com.mathworks.webservices.urlmanager.UrlManagerFactory;

public class AuthenticationServiceClientFactory {

    private static String authEndpoint = null;

    public static AuthenticationWSClient createClient() {
        return AuthenticationWSClientFactory.createClient(getEndpoint());
    }

    public static String getEndpoint() {
        // While unset, each call builds a new URL manager, which reads the properties resource
        // again.
        return (AuthenticationServiceClientFactory.authEndpoint == null) ? UrlManagerFactory.createUrlManager(new ReleaseEnvPropertiesFile()).getUrl(UrlManager.AUTH) :authEndpoint;
    }

    public static void setEndpoint(String url) {
        authEndpoint = url;
    }

}
