/*
 * Stand-in for the authentication (sign-in) web service client: plain; each call posts its request to <endpoint>/<operation>.
 */
package com.mathworks.webservices.authenticationws.client.rest.impl;

import com.mathworks.webservices.authenticationws.client.rest.AuthenticationWSClient;
import com.mathworks.webservices.authenticationws.client.rest.request.LoginRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.LoginVerifyRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.PingRequest;
import com.mathworks.webservices.authenticationws.client.rest.response.LoginResponse;
import com.mathworks.webservices.authenticationws.client.rest.response.Token;
import com.mathworks.webservices.client.core.ClientConfiguration;
import com.mathworks.webservices.client.core.MathWorksServiceResponse;
import com.mathworks.webservices.client.core.MathWorksWebServiceClient;

public class AuthenticationWSClientImpl extends MathWorksWebServiceClient implements AuthenticationWSClient {

    public AuthenticationWSClientImpl(final ClientConfiguration configuration) {
        super(configuration);
    }

    @Override
    public MathWorksServiceResponse ping(final PingRequest request) {
        send("ping", request);
        return new MathWorksServiceResponse();
    }

    @Override
    public LoginResponse login(final LoginRequest request) {
        send("login", request);
        return new LoginResponse();
    }

    @Override
    public Token loginVerify(final LoginVerifyRequest request) {
        send("loginVerify", request);
        return new Token();
    }
}
