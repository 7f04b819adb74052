/*
 * Stand-in for the installer usage-data settings (DDUX) web service client: a request's values.
 */
package com.mathworks.webservices.ddux.client.installer;

import com.mathworks.webservices.client.core.MathWorksServiceRequest;

public class InstallerDDUXSettingsRequest extends MathWorksServiceRequest {
}
