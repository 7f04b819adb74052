/*
 * Stand-in for the download web service client: a response.
 */
package com.mathworks.webservices.dws.client.rest.model;

import com.mathworks.webservices.client.core.MathWorksServiceResponse;

public class LanguageCodesForProfileResponse extends MathWorksServiceResponse {
}
