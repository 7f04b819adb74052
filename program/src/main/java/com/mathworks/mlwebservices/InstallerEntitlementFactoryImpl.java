package com.mathworks.mlwebservices;

import com.mathworks.internal.activationws.client.MWAEntitlement;

public final class InstallerEntitlementFactoryImpl {

    /**
     * Create an empty instance of InstallerEntitlement
     *
     * @return the newly-created InstallerEntitlement instance
     */
    public static InstallerEntitlement createInstallerEntitlement() {
        return createInstallerEntitlement(new MWAEntitlement());
    }

    /**
     * Create an InstallerEntitlement that wraps the given MWAEntitlement
     *
     * @param entitlement   the MWAEntitlement to wrap
     * @return              the newly-created InstallerEntitlement instance
     */
    public static InstallerEntitlement createInstallerEntitlement(MWAEntitlement entitlement) {
        // Each call makes a new wrapper. Wrappers over the same MWAEntitlement share its fields
        // and setters, but each keeps its own selected locking type.
        return new InstallerEntitlement(entitlement);
    }
}
