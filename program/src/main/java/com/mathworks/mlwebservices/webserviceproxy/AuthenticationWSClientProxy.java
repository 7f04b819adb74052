/*
 * Wraps the authentication REST client so callers pass plain strings: each convenience method
 * fills the matching request object and hands it to the inherited client call. The client starts
 * with a default configuration, and configureProxies points it at the endpoint from
 * AuthenticationServiceClientFactory, so a setEndpoint made before that call decides where
 * requests go.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import com.mathworks.mlwebservices.AuthenticationServiceClientFactory;
import com.mathworks.mlwebservices.ws_client_core.UdcMathWorksWebServiceClientConfigurator;
import com.mathworks.webservices.authenticationws.client.rest.impl.AuthenticationWSClientImpl;
import com.mathworks.webservices.authenticationws.client.rest.request.LoginRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.LoginVerifyRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.PingRequest;
import com.mathworks.webservices.authenticationws.client.rest.response.LoginResponse;
import com.mathworks.webservices.authenticationws.client.rest.response.Token;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksServiceResponse;

/**
 * Proxied class for accessing WS Authentication WS
 *
 */
public class AuthenticationWSClientProxy extends AuthenticationWSClientImpl implements WebServiceClientProxy {

    public AuthenticationWSClientProxy() {
        super(new ClientConfiguration());
    }

    @Override
    public void configureProxies() {
        // A new configurator reads the current endpoint each time this runs, so nothing is cached
        // here.
        new UdcMathWorksWebServiceClientConfigurator(AuthenticationServiceClientFactory.getEndpoint()).configureClient(this);
    }

    public MathWorksServiceResponse ping(final String clientString) {
        final PingRequest pingRequest = new PingRequest();
        pingRequest.setClientString(clientString);

        return super.ping(pingRequest);
    }

    /**
     * The username is sent as the identifier and the password as the credentials.
     */
    public LoginResponse login(final String locale, final String clientString, final String username, final String password, final String release){
        LoginRequest request = new LoginRequest();
        request.setLocale(locale);
        request.setClientString(clientString);
        request.setIdentifier(username);
        request.setCredentials(password);
        request.setRelease(release);

        return super.login(request);
    }

    /**
     * Sends the security token and code with the locale and client string; the result is a Token
     * rather than a LoginResponse.
     */
    public Token loginVerify(final String locale, final String clientString, final String securityToken, final String securityCode){
        LoginVerifyRequest request = new LoginVerifyRequest();
        request.setLocale(locale);
        request.setClientString(clientString);
        request.setSecurityCode(securityCode);
        request.setSecurityToken(securityToken);

        return super.loginVerify(request);
    }
}
