/*
 * Stand-in for the installer usage-data settings (DDUX) web service client: a response.
 */
package com.mathworks.webservices.ddux.client.installer;

import com.mathworks.webservices.client.core.MathWorksServiceResponse;

public class InstallerDDUXSettingsResponse extends MathWorksServiceResponse {
}
