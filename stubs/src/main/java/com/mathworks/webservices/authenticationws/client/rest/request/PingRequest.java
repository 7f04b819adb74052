/*
 * Stand-in for the authentication (sign-in) web service client: a request's values.
 */
package com.mathworks.webservices.authenticationws.client.rest.request;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class PingRequest extends MathWorksServiceRequest {
    public void setClientString(final String clientString) {
        set("clientString", clientString);
    }
}
