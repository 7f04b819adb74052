/*
 * Stand-in for the usage data collection (UDC) web service client: a request's values.
 */
package com.mathworks.webservices.udc.model;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class Events extends MathWorksServiceRequest {
}
