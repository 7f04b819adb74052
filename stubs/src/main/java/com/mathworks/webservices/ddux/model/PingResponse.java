/*
 * Stand-in for the installer usage-data settings (DDUX) web service client: a response.
 */
package com.mathworks.webservices.ddux.model;

import com.mathworks.webservices.client.core.MathWorksServiceResponse;

public class PingResponse extends MathWorksServiceResponse {
}
