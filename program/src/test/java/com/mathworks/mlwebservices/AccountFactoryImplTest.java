/*
 * Exercises the Account made by AccountFactoryImpl through MWAEntitlement objects built by
 * entitlement(). It covers ordering and replacement by id, the source of the activation key,
 * permission checks by entitlement id, clearing entitlements, and the static key format check.
 */
package com.mathworks.mlwebservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.internal.activationws.client.ArrayOfString;
import com.mathworks.internal.activationws.client.MWAEntitlement;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AccountFactoryImplTest {

    /**
     * Permissions are varargs, so a call without them stores an empty array.
     */
    private static MWAEntitlement entitlement(final String id, final String key, final String... permissions) {
        final MWAEntitlement entitlement = new MWAEntitlement();
        entitlement.setId(id);
        entitlement.setActivationKey(key);
        final ArrayOfString array = new ArrayOfString();
        array.setItem(permissions);
        entitlement.setPermissions(array);
        return entitlement;
    }

    /**
     * An entitlement with an existing id takes the old one's position instead of being appended,
     * giving [replacement, second].
     */
    @Test
    void accountKeepsEntitlementsInOrderAndReplacesById() {
        final Account account = new AccountFactoryImpl().createAccount();
        final MWAEntitlement first = entitlement("1", null);
        final MWAEntitlement second = entitlement("2", null);
        final MWAEntitlement replacement = entitlement("1", null);
        account.addEntitlement(first);
        account.addEntitlement(second);
        account.addEntitlement(replacement);

        assertEquals(Arrays.asList(replacement, second), account.getEntitlements());
    }

    /**
     * The key comes from the selected entitlement when it has a non-empty one, otherwise from the
     * account.
     */
    @Test
    void activationKeyComesFromTheSelectedEntitlementElseTheAccount() {
        final Account account = new AccountFactoryImpl().createAccount();
        account.initialize("user@vendor.example", "First", "Last", "AAAAA-BBBBB-CCCCC-DDDDD-EEEEE");
        assertEquals("AAAAA-BBBBB-CCCCC-DDDDD-EEEEE", account.getActivationKey());

        account.setSelectedEntitlement(entitlement("1", "12345-67890-12345-67890-12345"));
        assertEquals("12345-67890-12345-67890-12345", account.getActivationKey());

        // An empty entitlement key falls back to the account key.
        account.setSelectedEntitlement(entitlement("2", ""));
        assertEquals("AAAAA-BBBBB-CCCCC-DDDDD-EEEEE", account.getActivationKey());

        // The selected key is returned without any format check, even "short".
        account.setSelectedEntitlement(entitlement("3", "short"));
        assertEquals("short", account.getActivationKey());
    }

    /**
     * ActivateForOthers makes an id admin, and admin ids also count as a2ak.
     * ActivationKeyAvailable gives a2ak only, and a null id gives false.
     */
    @Test
    void permissionsAndClearingEntitlements() {
        final Account account = new AccountFactoryImpl().createAccount();
        account.addEntitlement(entitlement("admin", null, "ActivateForOthers"));
        account.addEntitlement(entitlement("a2ak", null, "ActivationKeyAvailable"));
        account.setSelectedEntitlement("admin");

        assertTrue(account.isAdmin("admin"));
        assertTrue(account.a2ak("admin"));
        assertFalse(account.isAdmin("a2ak"));
        assertTrue(account.a2ak("a2ak"));
        assertFalse(account.a2ak(null));
        // Selecting by id selects the stored entitlement object itself.
        assertSame(account.getEntitlements().get(0), account.getSelectedEntitlement());

        // Clearing drops the selection too, and re-adding the same id does not restore it.
        account.clearEntitlements();
        account.addEntitlement(entitlement("admin", null));
        assertNull(account.getSelectedEntitlement());
        assertEquals(1, account.getEntitlements().size());
    }

    /**
     * A key is valid only if 25 characters remain after removing dashes and spaces. The
     * 29-character dashed form gives 25; the 28- and 30-character forms give 24 and 26. Null
     * returns false rather than throwing.
     */
    @Test
    void validActivationKeyHasTwentyFiveCharactersWithoutDashesAndSpaces() {
        assertTrue(AccountFactoryImpl.validateActivationKey("ABCDE-12345-ABCDE-12345-ABCDE"));
        assertTrue(AccountFactoryImpl.validateActivationKey("ABCDE 12345 ABCDE 12345 ABCDE"));
        assertFalse(AccountFactoryImpl.validateActivationKey("ABCDE-12345-ABCDE-12345-ABCD"));
        assertFalse(AccountFactoryImpl.validateActivationKey("ABCDE-12345-ABCDE-12345-ABCDEF"));
        assertFalse(AccountFactoryImpl.validateActivationKey(null));
    }
}
