package com.mathworks.webservices.urlmanager;

/**
 * Thrown when no URL is defined for a service id.
 */
public class MissingUrlKeyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MissingUrlKeyException(final String serviceId) {
		super("No URL defined for service id " + serviceId);
	}
}
