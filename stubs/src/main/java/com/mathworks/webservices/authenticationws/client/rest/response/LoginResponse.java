/*
 * Stand-in for the authentication (sign-in) web service client: a response.
 */
package com.mathworks.webservices.authenticationws.client.rest.response;

import com.mathworks.webservices.client.core.MathWorksServiceResponse;

public class LoginResponse extends MathWorksServiceResponse {
}
