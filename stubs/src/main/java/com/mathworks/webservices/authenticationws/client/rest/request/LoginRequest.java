/*
 * Stand-in for the authentication (sign-in) web service client: a request's values.
 */
package com.mathworks.webservices.authenticationws.client.rest.request;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class LoginRequest extends MathWorksServiceRequest {
    public void setLocale(final String locale) {
        set("locale", locale);
    }

    public void setClientString(final String clientString) {
        set("clientString", clientString);
    }

    public void setIdentifier(final String identifier) {
        set("identifier", identifier);
    }

    public void setCredentials(final String credentials) {
        set("credentials", credentials);
    }

    public void setRelease(final String release) {
        set("release", release);
    }
}
