/*
 * Stand-in for the web service client library: a service's answer to a call that succeeded.
 */
package com.mathworks.webservices.client.core;

public class MathWorksServiceResponse {
}
