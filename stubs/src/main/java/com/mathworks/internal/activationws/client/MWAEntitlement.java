/*
 * Stand-in for the activation web service client (a licence server, which can't be had): an entitlement.
 */
package com.mathworks.internal.activationws.client;

public class MWAEntitlement {
    private String id;
    private String activationKey;
    private String licenseNumber;
    private String licenseOption;
    private String expirationDate;
    private String userDefinedLabel;
    private String displayLabel;
    private String entitlementTypeId;
    private ArrayOfString permissions;
    private ArrayOfKeyPair derivedProperties;
    private LockingTypes lockingTypes;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getActivationKey() {
        return activationKey;
    }

    public void setActivationKey(final String activationKey) {
        this.activationKey = activationKey;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(final String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getLicenseOption() {
        return licenseOption;
    }

    public void setLicenseOption(final String licenseOption) {
        this.licenseOption = licenseOption;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(final String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getUserDefinedLabel() {
        return userDefinedLabel;
    }

    public void setUserDefinedLabel(final String userDefinedLabel) {
        this.userDefinedLabel = userDefinedLabel;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getEntitlementTypeId() {
        return entitlementTypeId;
    }

    public void setEntitlementTypeId(final String entitlementTypeId) {
        this.entitlementTypeId = entitlementTypeId;
    }

    public ArrayOfString getPermissions() {
        return permissions;
    }

    public void setPermissions(final ArrayOfString permissions) {
        this.permissions = permissions;
    }

    public ArrayOfKeyPair getDerivedProperties() {
        return derivedProperties;
    }

    public void setDerivedProperties(final ArrayOfKeyPair derivedProperties) {
        this.derivedProperties = derivedProperties;
    }

    public LockingTypes getLockingTypes() {
        return lockingTypes;
    }

    public void setLockingTypes(final LockingTypes lockingTypes) {
        this.lockingTypes = lockingTypes;
    }
}
