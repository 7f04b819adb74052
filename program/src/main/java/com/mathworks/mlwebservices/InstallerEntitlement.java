package com.mathworks.mlwebservices;

import com.mathworks.internal.activationws.client.ArrayOfKeyPair;
import com.mathworks.internal.activationws.client.ArrayOfString;
import com.mathworks.internal.activationws.client.KeyPair;
import com.mathworks.internal.activationws.client.LockingType;
import com.mathworks.internal.activationws.client.LockingTypes;
import com.mathworks.internal.activationws.client.MWAEntitlement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps an MWAEntitlement and keeps one selected locking type, which drives the locking-type and
 * property checks below.
 */
public class InstallerEntitlement {

	private MWAEntitlement mwaEntitlement;
	private LockingType selectedLockingType;

	/**
	 * Selects the only offered locking type when there is exactly one. With none, a null list or
	 * several, it selects a placeholder named UNSPECIFIED with empty properties until
	 * setSelectedLockingType picks one.
	 */
	InstallerEntitlement(MWAEntitlement mwaEntitlement) {

		this.mwaEntitlement = mwaEntitlement;

		LockingTypes lockingTypes = this.mwaEntitlement.getLockingTypes();

		if (lockingTypes == null || lockingTypes.getLockingType() == null) {
			selectedLockingType = createEmptyLockingTypeObject();
		} else {
			LockingType lockingType[] = lockingTypes.getLockingType();
			if (lockingType.length != 1) {
				selectedLockingType = createEmptyLockingTypeObject();
			} else {
				selectedLockingType = lockingType[0];
			}
		}
	}

	
	/**
	 * COMPUTER_BASED is checked before USER_BASED. Any other name, including the placeholder's,
	 * yields UNSPECIFIED.
	 */
	public LockingTypeConstants getSelectedLockingType() {
		if (isLockingType(LockingTypeConstants.COMPUTER_BASED)) {
			return LockingTypeConstants.COMPUTER_BASED;
		} else if (isLockingType(LockingTypeConstants.USER_BASED)) {
			return LockingTypeConstants.USER_BASED;
		}
		return LockingTypeConstants.UNSPECIFIED;
	}

	/**
	 * Allows user to select one of the locking types offered by the entitlement
	 **/
	public void setSelectedLockingType(LockingTypeConstants type) {
		// Matches by exact name, and the first match wins. A type that is not offered leaves the
		// current selection unchanged.
		for (LockingType lockingType : this.mwaEntitlement.getLockingTypes().getLockingType()) {
			if (lockingType.getName().equals(type.getString())) {
				this.selectedLockingType = lockingType;
				return;
			}
		}
	}

	

	
	public String getId() {
		return this.mwaEntitlement.getId();
	}
	
	

	/**
	 * Uses the selected locking type's label, not the entitlement's own display label.
	 */
	public String getConfirmationPanelText() {
		return selectedLockingType.getDisplayLabel();
	}

	
	public String getActivationKey() {
		return this.mwaEntitlement.getActivationKey();
	}

	
	private ArrayOfString getPermissions() {
		return this.mwaEntitlement.getPermissions();
	}

	
	public ArrayOfKeyPair getDerivedProperties() {
		return this.mwaEntitlement.getDerivedProperties();
	}

	
	public String getLicenseNumber() {
		return this.mwaEntitlement.getLicenseNumber();
	}

	
	public String getExpirationDate() {
		return this.mwaEntitlement.getExpirationDate();
	}

	
	public String getUserDefinedLabel() {
		return this.mwaEntitlement.getUserDefinedLabel();
	}

	
	public String getDisplayLabelForEntitlement() {
		return this.mwaEntitlement.getDisplayLabel();
	}

	/**
	 * Returns if the entitlement is of TSUR type
	 */
	public boolean isTSUREntitlement() {
		// Compares the type id as a string, ignoring case. A null id gives false.
		return "288".equalsIgnoreCase(this.mwaEntitlement.getEntitlementTypeId());
	}

	/**
	 * Returns if the entitlement has a named user license associated with it
	 **/
	public boolean isNamedUserLicense() {
		return isLockingType(LockingTypeConstants.USER_BASED);
	}

	/**
	 * Returns if the entitlement has a computer based license
	 **/
	public boolean isComputerBasedLicense() {
		return isLockingType(LockingTypeConstants.COMPUTER_BASED);
	}

	/**
	 * Checks to see if the selected locking type has FileBased property
	 */
	public boolean isFileBasedLicensing() {
		return containsPermissionInLockingType(LicenseManagementType.FILE_BASED.getString());
	}

	/**
	 * Checks to see if the selected locking type has both FileBased and
	 * OnlineBased property
	 */
	public boolean isOnlineActivatableLicense() {
		// Needs both ONLINE_BASED and FILE_BASED on the selected type. isOnlineOnly needs
		// ONLINE_BASED without FILE_BASED, so the two are never both true.
		return (containsPermissionInLockingType(LicenseManagementType.ONLINE_BASED.getString()) && containsPermissionInLockingType(LicenseManagementType.FILE_BASED.getString()));
	}

	/**
	 * Checks if the entitlement is an online only entitlement
	 */
	public boolean isOnlineOnly() {
		return (containsPermissionInLockingType(LicenseManagementType.ONLINE_BASED.getString()) && !containsPermissionInLockingType(LicenseManagementType.FILE_BASED.getString()));
	}

	/**
	 * Returns a boolean to see if the entitlement is to be PC unspecified or
	 * not. The caller can use this to do special handling for this type of
	 * entitlement
	 **/
	public boolean isUNSETEntitlement() {
		// True while the constructor's placeholder is selected, and also when an offered type is
		// itself named UNSPECIFIED.
		return this.selectedLockingType.getName().equals(LockingTypeConstants.UNSPECIFIED.getString());
	}

	public void setActivationKey(String activationKey) {
		this.mwaEntitlement.setActivationKey(activationKey);
	}

	public void setId(String id) {
		this.mwaEntitlement.setId(id);

	}

	public void setLicenseNumber(String licenseNumber) {
		this.mwaEntitlement.setLicenseNumber(licenseNumber);
	}

	public void setUserDefinedLabel(String userDefinedLabel) {
		this.mwaEntitlement.setUserDefinedLabel(userDefinedLabel);
	}

	public void setLicenseOption(String licenseOption) {
		this.mwaEntitlement.setLicenseOption(licenseOption);
	}

	/**
	 * Reads the selected locking type's properties. The checks below read entitlement-level
	 * permissions instead.
	 */
	public boolean checkIfUsernameRequired() {
		return containsPermissionInLockingType("username");
	}

	public boolean isAdmin() {
		return containsPermission("ActivateForOthers");
	}

	public boolean isA2AK() {
		return containsPermission("ActivationKeyAvailable");
	}

	public boolean isGuiltScreenRequired() {
		return containsPermission("DisplayStudentReminder");
	}

	public boolean isNetworkPropertyPresent() {
		return containsDerivedPermission(DerivedProperty.IS_NETWORK.getKey());
	}

	/**
	 * Function to check if the selected locking type is same as given one
	 **/
	private boolean isLockingType(LockingTypeConstants lockingType) {
		return this.selectedLockingType.getName().equals(lockingType.getString());
	}

	/**
	 * Returns Empty Locking Type Object
	 **/
	private LockingType createEmptyLockingTypeObject() {
		LockingType emptyLockingType = new LockingType();
		emptyLockingType.setName(LockingTypeConstants.UNSPECIFIED.getString());

		ArrayOfString emptyProperties = new ArrayOfString();
		emptyLockingType.setProperties(emptyProperties);

		return emptyLockingType;
	}

	/**
	 * Function to check if the entitlement contains a specific property under
	 * derived properties
	 **/
	private boolean containsDerivedPermission(String permissionToLookingFor) {
		boolean containsActionType = false;
		ArrayOfKeyPair derivedProperties = getDerivedProperties();
		if (derivedProperties != null) {
			KeyPair[] keyPairArray = derivedProperties.getItem();
			if (keyPairArray != null) {
				for (KeyPair keyPairObj : keyPairArray) {
					if (keyPairObj.getKey().equalsIgnoreCase(permissionToLookingFor)) {
						if (Boolean.valueOf(keyPairObj.getValue())) {
							containsActionType = true;
						}
					}
				}
			}
		}
		return containsActionType;
	}

	/**
	 * Function to check if the entitlement contains a specific property
	 **/
	private boolean containsPermission(String permissionToLookingFor) {
		boolean containsActionType = false;
		ArrayOfString arrayOfActionTypes = getPermissions();
		if (arrayOfActionTypes != null) {
			String actionTypeArray[] = arrayOfActionTypes.getItem();
			if (actionTypeArray != null) {
				List<String> allActionTypes = new ArrayList<String>();
				allActionTypes.addAll(Arrays.asList(actionTypeArray));
				if (allActionTypes.contains(permissionToLookingFor)) {
					containsActionType = true;
				}
			}
		}
		return containsActionType;
	}

	/**
	 * Function to check if the entitlement contains a specific property under
	 * locking properties for selected locking type
	 **/
	private boolean containsPermissionInLockingType(String permissionToLookingFor) {

		// Reads properties from the entitlement's own list, so the placeholder's empty properties
		// are never consulted.
		for (LockingType lockingType : mwaEntitlement.getLockingTypes().getLockingType()) {
			if (lockingType.getName().equals(selectedLockingType.getName())) {
				ArrayOfString arrayOfActionTypes = lockingType.getProperties();
				if (arrayOfActionTypes != null) {
					String actionTypeArray[] = arrayOfActionTypes.getItem();
					if (arrayOfActionTypes != null && actionTypeArray != null) {
						for (String permission : actionTypeArray) {
							if (permission.equals(permissionToLookingFor)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	
}
