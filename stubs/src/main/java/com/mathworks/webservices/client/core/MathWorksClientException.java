/*
 * Stand-in for the web service client library: the service could not be reached.
 */
package com.mathworks.webservices.client.core;

public class MathWorksClientException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public MathWorksClientException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
