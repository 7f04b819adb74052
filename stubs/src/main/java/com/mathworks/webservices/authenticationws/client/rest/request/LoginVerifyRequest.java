/*
 * Stand-in for the authentication (sign-in) web service client: a request's values.
 */
package com.mathworks.webservices.authenticationws.client.rest.request;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class LoginVerifyRequest extends MathWorksServiceRequest {
    public void setLocale(final String locale) {
        set("locale", locale);
    }

    public void setClientString(final String clientString) {
        set("clientString", clientString);
    }

    public void setSecurityToken(final String securityToken) {
        set("securityToken", securityToken);
    }

    public void setSecurityCode(final String securityCode) {
        set("securityCode", securityCode);
    }
}
