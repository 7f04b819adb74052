/*
 * Forwards activation, entitlement, profile and people requests to a remote activation service
 * connection. Each call adds the release, OS version, controlling products or default locale that
 * the remote method needs. The connection is null until the inner binding worker from
 * getBindingThread builds a stub for the endpoint URL, configures it, pings it successfully and
 * finishes without being cancelled. isConnected reports whether that has happened, and disconnect
 * drops the connection. The request methods dereference the connection directly, so they expect a
 * successful bind first.
 */
package com.mathworks.mlwebservices;

import com.mathworks.internal.mwaws.client.v5.ActivationServiceStub;
import com.mathworks.internal.mwaws.client.v5.ArrayOfString;
import com.mathworks.internal.mwaws.client.v5.MWAActivateResponse;
import com.mathworks.internal.mwaws.client.v5.MWAActivationPropertiesResponse;
import com.mathworks.internal.mwaws.client.v5.MWACanActivateResponse;
import com.mathworks.internal.mwaws.client.v5.MWACreateProfileResponse;
import com.mathworks.internal.mwaws.client.v5.MWAEntitlement;
import com.mathworks.internal.mwaws.client.v5.MWAGetEntitlementsResponse;
import com.mathworks.internal.mwaws.client.v5.MWAGetPeopleResponse;
import com.mathworks.internal.mwaws.client.v5.MWAMachineAttribute;
import com.mathworks.internal.mwaws.client.v5.MWAProfileResponse;
import com.mathworks.net.transport.MWTransportClientProperties;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Properties;

public class DefaultActivationService extends DefaultService implements
		ActivationService {
	/**
	 * Set only by a binding run that finishes and was not cancelled, and cleared by disconnect;
	 * null means not connected.
	 */
	private com.mathworks.internal.mwaws.client.v5.ActivationService fServiceConnection;
	private final String fRelease;
	private final String fOsVer;
	/**
	 * Derived once in the constructor from the supplied properties and sent with both entitlement
	 * lookups.
	 */
	private ArrayOfString controllingProducts;

	/**
	 * release and osver are stored as given; props is read only here, to derive the controlling
	 * products.
	 */
	public DefaultActivationService(String release, String osver,
			Properties props) {
		fOsVer = osver;
		fRelease = release;
		ControllingProductProvider cpp = new ControllingProductProvider();
		controllingProducts = cpp.getControllingProducts(props);
	}

	@Override
	public boolean isConnected() {
		return (fServiceConnection != null);
	}

	@Override
	public void disconnect() {
		fServiceConnection = null;
	}

	@Override
	public WSSwingWorker<?, ?> getBindingThread(String windowTitle,
			MWTransportClientProperties props) {
		// The window title becomes the client string that the binding worker passes to ping.
		return new BindingThread(windowTitle, props);
	}

	@Override
	public MWAGetEntitlementsResponse getEntitlements(String token,
			String clientVersion) throws RemoteException {
		String locale = getLocaleString();
		// Entitlements are looked up by controlling product and this release, not by a particular
		// key.
		return fServiceConnection.getEntitlementsByControllingProduct(token,
				controllingProducts, fRelease, locale, clientVersion);
	}

	@Override
	public MWAGetEntitlementsResponse getEntitlementByActivationKey(
			String token, String activationKey, String clientVersion)
			throws RemoteException {
		String locale = getLocaleString();
		return fServiceConnection
				.getEntitlementByControllingProductAndActivationKey(token,
						controllingProducts, activationKey, fRelease, locale,
						clientVersion);
	}

	@Override
	public MWAActivateResponse activateAnonymous(MWAMachineAttribute[] maas,
			String activationKey, String client, String[] secondaryAKs,
			String clientVersion) throws RemoteException {
		String locale = getLocaleString();
		return fServiceConnection.activateAnon(activationKey, maas, client,
				fRelease, fOsVer, secondaryAKs, locale, clientVersion);
	}
	@Override
	public MWAActivateResponse activateAnonymous(MWAMachineAttribute[] maas,
			Account account, String client, String[] secondaryAKs,
			String clientVersion) throws RemoteException {
		// Delegates to the key-based overload with only the account's activation key; the
		// account's security token is not sent.
		return activateAnonymous(maas, account.getActivationKey(),
				client, secondaryAKs, clientVersion);
	}
	
	@Override
	public MWACanActivateResponse canActivate(Account account,
			String clientString) throws RemoteException {
		String token = account.getSecurityToken();
		// The account's activation key is what the remote call receives as the entitlement id.
		String entitlementId = account.getActivationKey();
		String locale = getLocaleString();

		return fServiceConnection.canActivate(token, entitlementId,
				fRelease, locale, clientString);
	}

	@Override
	public MWAActivateResponse activateOther(MWAMachineAttribute[] maas,
			Account account, Account selectedAccount, String client,
			String[] secondaryAKs, String clientVersion)
			throws RemoteException {
		// Serial number and activation type come from the first account's selected entitlement,
		// while the user name and second token come from selectedAccount. The activation type id
		// must be a decimal integer string, or Integer.parseInt throws NumberFormatException
		// before any remote call is made.
		MWAEntitlement entitlement = account.getSelectedEntitlement();
		String serialNumber = entitlement.getActivationKey();
		int activationType = Integer.parseInt(entitlement
				.getActivationTypeId());
		String locale = getLocaleString();
		String username = selectedAccount.getUserName();
		String adminToken = account.getSecurityToken();
		String selectedUserToken = selectedAccount.getSecurityToken();

		return fServiceConnection.activateOther(adminToken, selectedUserToken,
				username, serialNumber, activationType, maas, client, fRelease,
				fOsVer, secondaryAKs, locale, clientVersion);
	}

	@Override
	public MWAActivateResponse activateSelf(MWAMachineAttribute[] maas,
			String token, Account account, String client,
			String[] secondaryAKs, String clientVersion)
			throws RemoteException {
		// Same entitlement handling as activateOther, but the caller supplies the token and the
		// user name comes from the same account.
		MWAEntitlement entitlement = account.getSelectedEntitlement();
		String serialNumber = entitlement.getActivationKey();
		int activationType = Integer.parseInt(entitlement
				.getActivationTypeId());
		String locale = getLocaleString();
		String username = account.getUserName();

		return fServiceConnection.activateSelf(token, username, serialNumber,
				activationType, maas, client, fRelease, fOsVer, secondaryAKs,
				locale, clientVersion);
	}

	@Override
	public MWACreateProfileResponse createProfileForSelf(String userName,
			String firstName, String password, String lastName,
			String email, String clientString) throws RemoteException {
		String locale = getLocaleString();

		return fServiceConnection.createProfile(userName, firstName, password,
				lastName, email, locale, clientString);
	}

	@Override
	public MWAProfileResponse createProfileForOther(String userId,
			String firstName, String password, String lastName,
			String email, String clientString) throws RemoteException {
		String locale = getLocaleString();
		return fServiceConnection.createProfileForOther(userId, firstName,
				password, lastName, email, locale, clientString);
	}

	@Override
	public MWAActivationPropertiesResponse getRequiredProperties(
			String serialID, String activationType, String product,
			String clientVersion) throws RemoteException {
		String locale = getLocaleString();
		// activationType must be a decimal integer string such as "1", or NumberFormatException is
		// thrown before the remote call.
		int actType = Integer.parseInt(activationType);

		return fServiceConnection.getRequiredActivationProperties(serialID,
				actType, product, locale, clientVersion);
	}

	@Override
	public MWAGetPeopleResponse getPeople(Account account,
			String clientString) throws RemoteException {
		String locale = getLocaleString();
		String token = account.getSecurityToken();

		// The selected entitlement's id is parsed to an int, which also throws
		// NumberFormatException if it is not numeric; the two literal 1 arguments are passed
		// through as they are.
		int entitlementID = Integer.parseInt(account.getSelectedEntitlement()
				.getId());

		return fServiceConnection.getPeopleByEntitlementId(token,
				entitlementID, 1, 1, locale, clientString);
	}

	/**
	 * Renders the JVM default locale with Locale.toString, so language en with country US gives
	 * en_US; it is read on each call, so a changed default applies to the next request.
	 */
	private static String getLocaleString() {
		Locale locale = Locale.getDefault();
		return locale.toString();
	}

	@Override
	public String getDefaultEndpointKey() {
		// Resource bundle key that DefaultService.getEndpointURL looks up when no explicit URL has
		// been set.
		return "mwaws";
	}

	/**
	 * Background binder that tries to create and verify a stub, then publishes the result only if
	 * the worker was not cancelled.
	 */
	private final class BindingThread extends WSSwingWorker<Object, Object> {
		private final String clientString;
		private final MWTransportClientProperties props;

		BindingThread(String clientString, MWTransportClientProperties props) {
			this.clientString = clientString;
			this.props = props;
		}

		@Override
		public void run() {
			ActivationServiceStub reqHistNoAWP = null;
			try {
				// Any Throwable while building, configuring or pinging leaves the stub null, so a
				// failed bind makes isConnected return false instead of propagating an error.
				reqHistNoAWP = new ActivationServiceStub(getEndpointURL());
				configureOptions(reqHistNoAWP, props);
				reqHistNoAWP
						.ping(clientString);
			} catch (Throwable e) {
				reqHistNoAWP = null;
			}

			// A cancelled worker leaves the connection field untouched, whatever it held before.
			if (!isCancelled()) {
				fServiceConnection = reqHistNoAWP;
			}
		}
	}
}
