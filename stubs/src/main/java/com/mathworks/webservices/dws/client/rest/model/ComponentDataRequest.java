/*
 * Stand-in for the download web service client: a request's values.
 */
package com.mathworks.webservices.dws.client.rest.model;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class ComponentDataRequest extends MathWorksServiceRequest {
}
