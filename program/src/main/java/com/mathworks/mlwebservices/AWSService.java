package com.mathworks.mlwebservices;

import com.mathworks.mlwebservices.aws.ProfessionalLicenseFileResponseObject;
import com.mathworks.mlwebservices.aws.ProfessionalLicenseFileServiceServiceLocator;
import com.mathworks.mlwebservices.aws.ProfessionalLicenseFileServiceSoapBindingStub;
import com.mathworks.mlwebservices.util.MathWorksAxisTransportClientProperties;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Locale;

/**
 * AWSService binds to the professional license file service web service and
 * returns the license file from the service's response object.
 */
public class AWSService {
	private ProfessionalLicenseFileServiceSoapBindingStub fServiceConnection;
	private String fServiceNameForConnection;

	/**
	 * The same value bounds the binding wait in the constructor and is set as the stub's call
	 * timeout.
	 */
	private static final int TIME_OUT = 10000;

	// Initialize axis client properties.
	static {
		// Runs once at class load, so the Axis transport property is set before any binding stub
		// is created.
		MathWorksAxisTransportClientProperties.setTransportClientPropertiesImpl();
	}
	
	private static final String CLIENT_STRING = "Installer 7.5";
	
	/**
	 * Binds and waits up to the timeout for the binding to finish, so this
	 * should be called from outside the EDT.
	 */
	public static AWSService bindToWebServiceNow(String urlToUse) {
		return new AWSService(true, urlToUse);
	}

	/**
	 * Create the AWSService and bind to the web service.
	 * 
	 * @param bindingWait
	 *            true if the call should return only after the service is bound
	 *            to. If creating this instance on the EDT, this value must be
	 *            false.
	 * @param urlToUse
	 *            URL of the communication endpoint to use when binding to the
	 *            service.
	 */
	public AWSService(boolean bindingWait, String urlToUse) {
		// Store the URL for retrieval and post-connection testing.
		fServiceNameForConnection = urlToUse;
		BindingThread bindings = new BindingThread();
		bindings.start();
		if (bindingWait) {
			// construct always returns this, so a null result means the binding did not finish
			// within TIME_OUT. The connection is then cleared so isConnected reports false.
			Object obj = bindings.getWithTimeout(TIME_OUT);
			if (obj == null) {
				bindings.interrupt();
				fServiceConnection = null;
			}
		}
	}

	private final class BindingThread extends WSSwingWorker {
		public Object construct() {
			ProfessionalLicenseFileServiceServiceLocator myServiceLocator = new ProfessionalLicenseFileServiceServiceLocator();
			ProfessionalLicenseFileServiceSoapBindingStub serviceConn = null;

			try {
				// If no communications end point was provided to the constructor, use the
				// internal default end point.
				if (fServiceNameForConnection == null)
					fServiceNameForConnection = myServiceLocator.getProfessionalLicenseFileServiceAddress();

				// Create the binding stub instance:
				URL endpoint = new URL(fServiceNameForConnection);
				serviceConn = (ProfessionalLicenseFileServiceSoapBindingStub) myServiceLocator
						.getProfessionalLicenseFileService(endpoint);
				// Set the timeout
				serviceConn.setTimeout(TIME_OUT);
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				serviceConn = null;
			}
			// Left null after any failure, including a malformed URL, and isConnected relies on
			// that.
			fServiceConnection = serviceConn;
			return this;
		}
	}

	/**
	 * If the return from this call is false, no connection to the service was
	 * established.
	 */
	public boolean isConnected() {
		return (fServiceConnection != null);
	}

	public String getServiceToUse() {
		return fServiceNameForConnection;
	}

	/**
	 * The default locale is sent as the language. A RemoteException is not passed on: the method
	 * returns the license file of a newly constructed response object.
	 */
	public String getLicenseString(String fileKey, int[] ids, String username, String password) {
		String lang = Locale.getDefault().toString();
		ProfessionalLicenseFileResponseObject respObj;

		try {
			respObj = fServiceConnection.getLicenseFile(fileKey, ids, username, password, lang, CLIENT_STRING);
		} catch (RemoteException e) {
			respObj = new ProfessionalLicenseFileResponseObject();
		}
		return respObj.getLicenseFile();
	}
}
