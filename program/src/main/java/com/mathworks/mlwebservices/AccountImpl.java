/*
 * Holds one account's state in memory: name, email, user name, password, security token, verified
 * flag and a set of entitlements keyed by id. One entitlement id is marked as selected, and the
 * activation key getter and setter act on that entitlement when it exists, otherwise on the
 * account's own key. Permission checks read the permission strings of the entitlement whose id is
 * passed in. An account counts as logged in once a non-empty security token has been set.
 */
package com.mathworks.mlwebservices;

import com.mathworks.internal.activationws.client.ArrayOfString;
import com.mathworks.internal.activationws.client.MWAEntitlement;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.text.MaskFormatter;

class AccountImpl implements Account {
    private String firstName = "";
    private String lastName = "";
    private String emailAddress = "";
    private String userName = "";
    private String password;
    /**
     * Starts empty and is not checked against the map, so lookups by it return null until an
     * entitlement with that id is added.
     */
    private String selectedEntitlementId = "";
    /**
     * LinkedHashMap keeps insertion order, so getEntitlements lists entitlements in the order
     * first added; re-adding an id replaces the value but keeps its position.
     */
    private Map<String, MWAEntitlement> entitlementMap;
    private String securityToken;
    private boolean verified;
    private String activationKey;
 
    // "Constructor"
    AccountImpl() {
        entitlementMap = new LinkedHashMap<String, MWAEntitlement>();
    }
    public void initialize(String emailaddress, String firstname, String lastname, String activationkey) {
        this.emailAddress = emailaddress;
        this.firstName = firstname;
        this.lastName = lastname;
        this.activationKey = activationkey;
    }

    public boolean isLoggedIn() {
        // An empty token counts the same as no token.
        return securityToken != null && securityToken.length()!=0;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String fname) {
        this.firstName = fname;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lname) {
        this.lastName = lname;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public MWAEntitlement getSelectedEntitlement() {
        return entitlementMap.get(selectedEntitlementId);
    }

    /**
     * Only records the id; the entitlement may be added later or never, in which case
     * getSelectedEntitlement returns null.
     */
    public void setSelectedEntitlement(String selectedEntitlement) {
        this.selectedEntitlementId = selectedEntitlement;
    }
    
    public void setSelectedEntitlement(MWAEntitlement ent) {
        // Adding first makes sure the selected id resolves to this entitlement.
        addEntitlement(ent);
        this.selectedEntitlementId = ent.getId();
    }

    public void addEntitlement(MWAEntitlement ent) {
        String id = ent.getId();
        // A second entitlement with the same id overwrites the first.
        this.entitlementMap.put(id, ent);
    }

    public String getSecurityToken() {
        return this.securityToken;
    }

    public void setSecurityToken(String st) {
        this.securityToken = st;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setEmailAddress(String emailaddress) {
        this.emailAddress = emailaddress;
    }

    public List<MWAEntitlement> getEntitlements() {
        Collection<MWAEntitlement> entitlements = this.entitlementMap.values();
        // Copies the values, so changes to the returned list leave the map untouched.
        return new ArrayList<MWAEntitlement>(entitlements);
    }
    
    /**
     * Returns the activation key of the selected entitlement, or the account's own
     * key if there is none, formatted with the activation key mask.
     */
    public String getActivationKey() {
        MWAEntitlement ent = this.entitlementMap.get(this.selectedEntitlementId);
        // Uses the selected entitlement's key only when it is non-null and non-empty; e.g. a
        // selected entitlement with key "" falls back to the account's own key.
        String aak = ent==null ? this.activationKey :
            ent==null||ent.getActivationKey()==null ||
            "".equalsIgnoreCase(ent.getActivationKey())? 
                    this.activationKey : ent.getActivationKey();
        String activationKey = "";
        if (aak != null) {
            final String mask = AccountFactoryImpl.getActivationKeyMask();
            try {
                MaskFormatter mf = new MaskFormatter(mask);
                // stringToValue rejects a key that does not fit the mask with ParseException,
                // handled below; a null key skips formatting and yields "".
                activationKey = (String) mf.stringToValue(aak);
             }
            catch (ParseException e) {
                // fall back to the unformatted key
                activationKey = aak;
            }
        } 
        return activationKey;
    }

    public void setActivationKey(String activationKey) {
        // Mirrors getActivationKey: writes to the selected entitlement if the id resolves,
        // otherwise to the account field.
        MWAEntitlement ent = this.entitlementMap.get(this.selectedEntitlementId);
        if (ent == null) {
            this.activationKey = activationKey;
            return;
        }
        ent.setActivationKey(activationKey);
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        // Trimming means a null argument throws NullPointerException.
        this.userName = userName.trim();
    }

    public boolean isAdmin(String selectedEntitlementId) {
        return null != selectedEntitlementId &&
            containsPermission(selectedEntitlementId, "ActivateForOthers"); 
    }
    
    
    public boolean a2ak(String selectedEntitlementId) {
        // True when the entitlement grants "ActivationKeyAvailable" or satisfies isAdmin.
        return null != selectedEntitlementId &&
            (containsPermission(selectedEntitlementId, "ActivationKeyAvailable") || 
             isAdmin(selectedEntitlementId));
    }
    
    /**
     * Returns false for a null id, an unknown id, or a missing permission array; the match is
     * exact and case-sensitive.
     */
    private boolean containsPermission(String selectedEntitlement, String permission) {
        boolean hasPermission = false;
        if (null != selectedEntitlement) {
            MWAEntitlement ent =
                entitlementMap.get(selectedEntitlement);
            if (ent == null) {
                return hasPermission;
            }
            ArrayOfString as = ent.getPermissions();
            if (as != null ) {
                String[] ps = as.getItem();
                if (ps != null) {
                    List<String> permissions = new ArrayList<String>();
                    permissions.addAll(Arrays.asList(ps));
                    hasPermission = permissions.contains(permission);
                }
            }
        }
        return hasPermission;
    }

    public void clearEntitlements() {
        entitlementMap = new LinkedHashMap<String, MWAEntitlement>();
        // Resetting the selection makes getSelectedEntitlement return null and getActivationKey
        // fall back to the account key.
        this.selectedEntitlementId = "";
        
    }

    public String getActivationKeyByEntitlementId(String id) {
        MWAEntitlement entitlement = this.entitlementMap.get(id);
        if (entitlement==null) {
            return "";
        }
        // Unlike getActivationKey, returns the entitlement's key unformatted and possibly null.
        return entitlement.getActivationKey();
    }
    public void setVerified(boolean isVerified) {
        this.verified = isVerified;  
    }
    public boolean isVerified() {
        return this.verified;
    }

}
