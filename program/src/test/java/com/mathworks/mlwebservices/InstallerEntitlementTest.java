/*
 * Builds MWAEntitlement data with chosen locking types, permissions and derived properties, wraps
 * it with InstallerEntitlementFactoryImpl, and checks the InstallerEntitlement answers. strings(),
 * lockingType() and entitlement() assemble the web-service types. The last two cases show the
 * wrapper keeps reading the entitlement it wraps: later changes to it change the answers, and
 * setters write into it.
 */
package com.mathworks.mlwebservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.internal.activationws.client.ArrayOfKeyPair;
import com.mathworks.internal.activationws.client.ArrayOfString;
import com.mathworks.internal.activationws.client.KeyPair;
import com.mathworks.internal.activationws.client.LockingType;
import com.mathworks.internal.activationws.client.LockingTypes;
import com.mathworks.internal.activationws.client.MWAEntitlement;

import org.junit.jupiter.api.Test;

class InstallerEntitlementTest {

    private static ArrayOfString strings(final String... items) {
        final ArrayOfString array = new ArrayOfString();
        array.setItem(items);
        return array;
    }

    /**
     * The wire name comes from getString(), while the display label is the constant's toString
     * plus " label". For COMPUTER_BASED that gives "COMPUTER_BASED label", which the confirmation
     * text check expects.
     */
    private static LockingType lockingType(final LockingTypeConstants name, final String... properties) {
        final LockingType type = new LockingType();
        type.setName(name.getString());
        type.setDisplayLabel(name + " label");
        type.setProperties(strings(properties));
        return type;
    }

    private static MWAEntitlement entitlement(final LockingType... types) {
        final MWAEntitlement entitlement = new MWAEntitlement();
        final LockingTypes lockingTypes = new LockingTypes();
        lockingTypes.setLockingType(types);
        entitlement.setLockingTypes(lockingTypes);
        return entitlement;
    }

    /**
     * A lone offered type is selected without a call, and its properties decide the answers.
     * FileBased and OnlineBased on computer-based make it file-based and online-activatable.
     * OnlineBased and username on user-based make it online-only and username-requiring, but not
     * online-activatable.
     */
    @Test
    void singleOfferedLockingTypeIsSelectedAndDrivesTheAnswers() {
        final InstallerEntitlement computer = InstallerEntitlementFactoryImpl.createInstallerEntitlement(
                entitlement(lockingType(LockingTypeConstants.COMPUTER_BASED, "FileBased", "OnlineBased")));
        assertEquals(LockingTypeConstants.COMPUTER_BASED, computer.getSelectedLockingType());
        assertEquals("COMPUTER_BASED label", computer.getConfirmationPanelText());
        assertTrue(computer.isComputerBasedLicense());
        assertFalse(computer.isNamedUserLicense());
        assertTrue(computer.isFileBasedLicensing());
        assertTrue(computer.isOnlineActivatableLicense());
        assertFalse(computer.isOnlineOnly());
        assertFalse(computer.isUNSETEntitlement());

        final InstallerEntitlement user = InstallerEntitlementFactoryImpl.createInstallerEntitlement(
                entitlement(lockingType(LockingTypeConstants.USER_BASED, "OnlineBased", "username")));
        assertTrue(user.isNamedUserLicense());
        assertTrue(user.isOnlineOnly());
        assertFalse(user.isOnlineActivatableLicense());
        assertFalse(user.isFileBasedLicensing());
        assertTrue(user.checkIfUsernameRequired());
    }

    /**
     * With several offered types, or none, the selection is UNSPECIFIED until a type is set.
     */
    @Test
    void severalOrNoTypesGiveThePlaceholderUntilAnOfferedTypeIsPicked() {
        final InstallerEntitlement several = InstallerEntitlementFactoryImpl.createInstallerEntitlement(entitlement(
                lockingType(LockingTypeConstants.COMPUTER_BASED), lockingType(LockingTypeConstants.USER_BASED, "FileBased")));
        assertEquals(LockingTypeConstants.UNSPECIFIED, several.getSelectedLockingType());
        assertTrue(several.isUNSETEntitlement());

        several.setSelectedLockingType(LockingTypeConstants.USER_BASED);
        assertEquals(LockingTypeConstants.USER_BASED, several.getSelectedLockingType());
        assertTrue(several.isFileBasedLicensing());

        final InstallerEntitlement single = InstallerEntitlementFactoryImpl.createInstallerEntitlement(
                entitlement(lockingType(LockingTypeConstants.COMPUTER_BASED)));
        // A single-type entitlement keeps its one type when another is requested.
        single.setSelectedLockingType(LockingTypeConstants.USER_BASED);
        assertEquals(LockingTypeConstants.COMPUTER_BASED, single.getSelectedLockingType());

        final InstallerEntitlement none = InstallerEntitlementFactoryImpl.createInstallerEntitlement();
        assertEquals(LockingTypeConstants.UNSPECIFIED, none.getSelectedLockingType());
        assertTrue(none.isUNSETEntitlement());
    }

    /**
     * ActivateForOthers gives admin and DisplayStudentReminder the guilt screen. A derived
     * "isnetwork" of "true" gives the network property, and type id "288" marks TSUR.
     */
    @Test
    void permissionsDerivedPropertiesAndTypeIdAnswerTheRest() {
        final MWAEntitlement entitlement = entitlement(lockingType(LockingTypeConstants.COMPUTER_BASED));
        entitlement.setPermissions(strings("ActivateForOthers", "DisplayStudentReminder"));
        final KeyPair network = new KeyPair();
        network.setKey("isnetwork");
        network.setValue("true");
        final ArrayOfKeyPair derived = new ArrayOfKeyPair();
        derived.setItem(new KeyPair[] {network});
        entitlement.setDerivedProperties(derived);
        entitlement.setEntitlementTypeId("288");
        final InstallerEntitlement installerEntitlement = InstallerEntitlementFactoryImpl.createInstallerEntitlement(entitlement);

        assertTrue(installerEntitlement.isAdmin());
        assertFalse(installerEntitlement.isA2AK());
        assertTrue(installerEntitlement.isGuiltScreenRequired());
        assertTrue(installerEntitlement.isNetworkPropertyPresent());
        assertTrue(installerEntitlement.isTSUREntitlement());

        // The same wrapper is queried again after the entitlement changes, and every answer
        // follows the new data.
        network.setValue("false");
        entitlement.setPermissions(strings("ActivationKeyAvailable"));
        entitlement.setEntitlementTypeId("1");
        assertFalse(installerEntitlement.isNetworkPropertyPresent());
        assertTrue(installerEntitlement.isA2AK());
        assertFalse(installerEntitlement.isAdmin());
        assertFalse(installerEntitlement.isTSUREntitlement());
    }

    /**
     * Each setter's value is read back from the wrapped entitlement, except the id, which is read
     * back through the wrapper.
     */
    @Test
    void settersWriteThroughToTheEntitlement() {
        final MWAEntitlement entitlement = new MWAEntitlement();
        final InstallerEntitlement installerEntitlement = InstallerEntitlementFactoryImpl.createInstallerEntitlement(entitlement);
        installerEntitlement.setActivationKey("key");
        installerEntitlement.setId("id");
        installerEntitlement.setLicenseNumber("number");
        installerEntitlement.setUserDefinedLabel("label");
        installerEntitlement.setLicenseOption("option");

        assertEquals("key", entitlement.getActivationKey());
        assertEquals("id", installerEntitlement.getId());
        assertEquals("number", entitlement.getLicenseNumber());
        assertEquals("label", entitlement.getUserDefinedLabel());
        assertEquals("option", entitlement.getLicenseOption());
    }
}
