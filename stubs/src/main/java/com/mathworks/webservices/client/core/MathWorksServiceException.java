/*
 * Stand-in for the web service client library: the service answered with an error status.
 */
package com.mathworks.webservices.client.core;

public class MathWorksServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public MathWorksServiceException(final String message) {
        super(message);
    }
}
