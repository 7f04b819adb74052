/*
 * Declares a mutable account: the identity fields, the password and security token, a verified
 * flag and a list of entitlements with one selected.
 */
package com.mathworks.mlwebservices;

import com.mathworks.internal.activationws.client.MWAEntitlement;

import java.util.List;

/**
 * A signed-in user's account details and the entitlements found for it, one of them selected.
 */
public interface Account {
    void initialize(String emailaddress, String firstname, String lastname, String activationkey);

    boolean isLoggedIn();

    String getFirstName();

    void setFirstName(String fname);

    String getLastName();

    void setLastName(String lname);

    String getPassword();

    void setPassword(String password);

    MWAEntitlement getSelectedEntitlement();

    /**
     * Selects from a string; the overload below takes the entitlement itself.
     */
    void setSelectedEntitlement(String selectedEntitlement);

    void setSelectedEntitlement(MWAEntitlement ent);

    void addEntitlement(MWAEntitlement ent);

    String getSecurityToken();

    void setSecurityToken(String st);

    String getEmailAddress();

    void setEmailAddress(String emailaddress);

    List<MWAEntitlement> getEntitlements();

    String getActivationKey();

    void setActivationKey(String activationKey);

    String getUserName();

    void setUserName(String userName);

    /**
     * Takes an entitlement id instead of using the selected entitlement.
     */
    boolean isAdmin(String selectedEntitlementId);

    boolean a2ak(String selectedEntitlementId);

    void clearEntitlements();

    /**
     * Looks an activation key up by entitlement id, separately from the account's own activation
     * key.
     */
    String getActivationKeyByEntitlementId(String id);

    void setVerified(boolean isVerified);

    boolean isVerified();
}
