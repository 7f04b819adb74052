/*
 * Stand-in for the activation web service client (a licence server, which can't be had): the locking types an entitlement offers.
 */
package com.mathworks.internal.activationws.client;

public class LockingTypes {
    private LockingType[] lockingType;

    public LockingType[] getLockingType() {
        return lockingType;
    }

    public void setLockingType(final LockingType[] lockingType) {
        this.lockingType = lockingType;
    }
}
