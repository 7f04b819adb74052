/*
 * Stand-in for the authentication (sign-in) web service client: the client the factory hands out.
 */
package com.mathworks.webservices.authenticationws.client.rest;

import com.mathworks.webservices.authenticationws.client.rest.request.LoginRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.LoginVerifyRequest;
import com.mathworks.webservices.authenticationws.client.rest.request.PingRequest;
import com.mathworks.webservices.authenticationws.client.rest.response.LoginResponse;
import com.mathworks.webservices.authenticationws.client.rest.response.Token;
import com.mathworks.webservices.client.core.MathWorksServiceResponse;

public interface AuthenticationWSClient {
    MathWorksServiceResponse ping(PingRequest request);

    LoginResponse login(LoginRequest request);

    Token loginVerify(LoginVerifyRequest request);
}
