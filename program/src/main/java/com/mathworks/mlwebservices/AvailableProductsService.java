package com.mathworks.mlwebservices;

import com.mathworks.mlwebservices.productversions.BitVer;
import com.mathworks.mlwebservices.productversions.DownloadServiceServiceLocator;
import com.mathworks.mlwebservices.productversions.DownloadServiceSoapBindingStub;
import com.mathworks.mlwebservices.productversions.Software;
import com.mathworks.mlwebservices.productversions.SoftwareProductInfoResponseContainer;
import com.mathworks.mlwebservices.productversions.WSSecurityContext;
import com.mathworks.mlwebservices.util.MathWorksAxisTransportClientProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

/**
 * AvailableProductsService binds to the download service web service and
 * returns the valid list of products. If the bind is unsuccessful, isConnected
 * will return false.
 */
public final class AvailableProductsService {
	/**
	 * A null value makes the binding thread fill in the locator's default address, so after
	 * binding getServiceToUse reports the address actually used.
	 */
	private String ServiceNameForConnection = null;
	private volatile DownloadServiceSoapBindingStub serviceConnection = null;
	/**
	 * Set only at the end of construct, after serviceConnection is assigned, and stays false while
	 * binding is under way.
	 */
	private volatile boolean bindingFinished = false;
	/**
	 * Set when a waiting bind gives up; a bind that ends later then leaves the connection cleared.
	 */
	private boolean bindingTimedOut = false;

	private static final int TIME_OUT = 10000;

	// Initialize axis client properties.
	static {
		// Runs once at class load, so the Axis transport property is set before any binding stub
		// is created.
		MathWorksAxisTransportClientProperties.setTransportClientPropertiesImpl();
	}

	/**
	 * False before a background bind completes, and after a failed or timed-out bind.
	 */
	public boolean isConnected() {
		return (serviceConnection != null);
	}

	public boolean isFinished() {
		return bindingFinished;
	}

	public String getServiceToUse() {
		return ServiceNameForConnection;
	}

	/**
	 * Special bind operation for this instance. This waits up to the timeout
	 * for the binding to finish before returning. This method should only be
	 * called from outside the EDT.
	 * 
	 * @param urlToUse
	 *            URL of the communication endpoint to use when binding to the
	 *            service.
	 */
	public static AvailableProductsService bindToWebServiceNow(String urlToUse) {
		// Blocks the caller for up to TIME_OUT.
		return new AvailableProductsService(true, urlToUse);
	}

	/**
	 * Create the AvailableProductsService and bind to the web service in a
	 * separated thread. This thread will return immediately and bind in the
	 * background. The result of the bind operation can be found by testing
	 * "isConnected".
	 * 
	 * @param urlToUse
	 *            URL of the communication endpoint to use when binding to the
	 *            service.
	 */
	public static AvailableProductsService bindToWebServiceInBackground(String urlToUse) {
		// Returns at once. Poll isFinished, then check isConnected.
		return new AvailableProductsService(false, urlToUse);
	}

	/**
	 * Access function for determining the latest version of a given product. If
	 * the service request is successful, a list is used to store the valid
	 * products and versions for each MATLAB version that was requested. If the
	 * request is unsuccessful (i.e. communications issue) this method will
	 * return null.
	 * 
	 * @param BitVerlist
	 *            list of MATLAB versions to check for products and valid
	 *            versions.
	 * @return The list of all updated products for the given versions of MATLAB
	 *         provided. Returns null if communications are invalid.
	 */
	public ArrayList<Software> getUpdatedSoftwareFromList(BitVer[] BitVerlist) {
		// A null return, not an empty list, means no call was made or the call failed. An empty
		// array from the service gives an empty list.
		ArrayList<Software> extractedStuff = null;
		if (this.isConnected()) {
			try {
				// The default locale string is sent as the language. A null array from the service
				// throws on length and is also reported as null.
				Software[] swArr = serviceConnection.getUpdatedSoftwareWithinRelease(BitVerlist, Locale.getDefault()
						.toString());
				int len = swArr.length;
				extractedStuff = new ArrayList<Software>(len);
				for (int i = 0; i < len; ++i) {
					extractedStuff.add(swArr[i]);
				}
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				extractedStuff = null;
			}
		}
		return extractedStuff;
	}

	/**
	 * Access function for determining the latest version of a given product. If
	 * the service request is successful, a list is used to store the valid
	 * products and versions for each MATLAB version that was requested. If the
	 * request is unsuccessful (i.e. communications issue) this method will
	 * return null.
	 * 
	 * @param BitVerlist
	 *            list of MATLAB versions to check for products and valid
	 *            versions.
	 * @return The list of all updated products for the given versions of MATLAB
	 *         provided. Returns null if communications are invalid.
	 */
	public ArrayList<Software> getLatestSoftwareFromList(BitVer[] BitVerlist) {
		ArrayList<Software> extractedStuff = null;
		if (this.isConnected()) {
			try {
				// Same handling as getUpdatedSoftwareFromList, but calls getUpdatedSoftware
				// instead of getUpdatedSoftwareWithinRelease.
				Software[] swArr = serviceConnection.getUpdatedSoftware(BitVerlist, Locale.getDefault().toString());
				int len = swArr.length;
				extractedStuff = new ArrayList<Software>(len);
				for (int i = 0; i < len; ++i) {
					extractedStuff.add(swArr[i]);
				}
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				extractedStuff = null;
			}
		}
		return extractedStuff;
	}

	/**
	 * Access function for determining the latest product version of all
	 * products hosted by the service. If the service request is successful, a
	 * list is used to store the valid products and versions for every release
	 * of MATLAB returned. If the request is unsuccessful (i.e. communications
	 * issue) this method will return null.
	 * 
	 * @return The list of all updated products for every version of MATLAB
	 *         returned. Returns null if communications are invalid.
	 */
	public ArrayList<Software> getLatestProductDataFromWeb() {
		ArrayList<Software> extractedStuff = null;
		if (this.isConnected()) {
			try {
				// No versions are passed, so the service's full list is requested in the default
				// locale.
				Software[] swArr = serviceConnection.getAllUpdatedSoftware(Locale.getDefault().toString());
				int len = swArr.length;
				extractedStuff = new ArrayList<Software>(len);
				for (int i = 0; i < len; ++i) {
					extractedStuff.add(swArr[i]);
				}
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				extractedStuff = null;
			}
		}
		return extractedStuff;
	}

	/**
	 * Access function for determining the updated products for the given
	 * versions, with an "Architecture" parameter passed to the service. If the
	 * service request is successful, a list is used to store the valid
	 * products and versions returned. If the request is unsuccessful (i.e.
	 * communications issue) this method will return null.
	 * 
	 * @return The list of updated products returned by the service. Returns
	 *         null if communications are invalid.
	 */
	public ArrayList<Software> getUpdatedSoftwareFromListandArch(BitVer[] BitVerlist, String architecture) {
		ArrayList<Software> extractedStuff = null;
		if (this.isConnected()) {
			try {
				// Unlike the other list calls, no locale is sent with this request.
				Software[] swArr = serviceConnection.getUpdatedSoftwareWithinPasscodeAndArch(BitVerlist, architecture);
				int len = swArr.length;
				extractedStuff = new ArrayList<Software>(len);
				for (int i = 0; i < len; ++i) {
					extractedStuff.add(swArr[i]);
				}
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				extractedStuff = null;
			}
		}
		return extractedStuff;
	}

	/**
	 * Requests the software product info for a license from the service.
	 * 
	 * @return The service's response container. Returns null if not connected
	 *         or if communications are invalid.
	 */
	public SoftwareProductInfoResponseContainer getSoftwareFromLicenseandArch(WSSecurityContext secContext,
			String licenseNumber, String activationKey, String[] EmailAdds, String mainEmail, String emailPref) {
		// A null return covers not connected, a thrown error and a null reply alike, so callers
		// cannot tell these apart.
		SoftwareProductInfoResponseContainer respContainer = null;
		if (this.isConnected()) {
			try {
				respContainer = serviceConnection.getSoftwareProductInfoByLicenseAndArchitectures(secContext,
						licenseNumber, activationKey, EmailAdds, mainEmail, emailPref);
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				respContainer = null;
			}
		}
		return respContainer;
	}

	/**
	 * Requests a security context from the service.
	 * 
	 * @return The security context. Returns null if not connected or if
	 *         communications are invalid.
	 */
	public WSSecurityContext getSecurityContext(String username, String password, String licenseNumber, String imgType) {
		// A null return covers not connected, a thrown error and a null reply alike.
		WSSecurityContext respContainer = null;
		if (this.isConnected()) {
			try {
				respContainer = serviceConnection.getWSSecurityContext(username, password, licenseNumber, imgType);
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				respContainer = null;
			}
		}
		return respContainer;
	}

	/**
	 * A simple ping operation to see if the service is up.
	 */
	public void ping() {
		// Does nothing when not connected, and failures are swallowed, so the caller gets no
		// result either way.
		if (this.isConnected()) {
			try {
				serviceConnection.ping("");
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
			}
		}
	}

	/**
	 * Create the AvailableProductsService and bind to the web service.
	 * 
	 * @param bindingWait
	 *            true if the call should return only after the service is bound
	 *            to. If creating this instance on the EDT, this value must be
	 *            false.
	 * @param urlToUse
	 *            URL of the communication endpoint to use when binding to the
	 *            service.
	 */
	private AvailableProductsService(boolean bindingWait, String urlToUse) {
		ServiceNameForConnection = urlToUse;
		BindingThread bindings = new BindingThread();
		bindings.start();
		if (bindingWait) {
			// construct always returns this, so null here means the bind did not end within
			// TIME_OUT. The connection is then cleared so isConnected reports false.
			Object obj = bindings.getWithTimeout(TIME_OUT);
			if (obj == null) {
				bindings.interrupt();
				synchronized (this) {
					bindingTimedOut = true;
					serviceConnection = null;
				}
			}
		}
	}

	/**
	 * BindingThread creates the service connection on an alternate thread.
	 */
	private final class BindingThread extends WSSwingWorker {
		/**
		 * Runs on the worker thread. Every error is turned into a null connection, so construct
		 * itself never throws.
		 */
		public Object construct() {
			DownloadServiceServiceLocator myServiceLocator = new DownloadServiceServiceLocator();
			DownloadServiceSoapBindingStub serviceConn = null;

			try {
				// If no communications end point was provided to the constructor, use the
				// internal default end point.
				if (ServiceNameForConnection == null)
					ServiceNameForConnection = myServiceLocator.getDownloadServiceAddress();

				// Create the binding stub instance:
				URL endpoint = new URL(ServiceNameForConnection);
				// A failed cast is caught below like any other error and leaves the connection
				// null.
				serviceConn = (DownloadServiceSoapBindingStub) myServiceLocator.getDownloadService(endpoint);
				// Set the timeout.
				serviceConn.setTimeout(TIME_OUT);
			} catch (Throwable e) {
				// Catches all exceptions and errors that the generated
				// classes might throw.
				serviceConn = null;
			}
			synchronized (AvailableProductsService.this) {
				if (!bindingTimedOut) {
					serviceConnection = serviceConn;
				}
			}
			// Set last, so isFinished turns true only after serviceConnection holds the outcome.
			bindingFinished = true;
			return this;
		}
	}
}
