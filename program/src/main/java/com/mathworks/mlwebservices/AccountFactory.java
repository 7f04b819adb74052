package com.mathworks.mlwebservices;

/**
 * Creates empty accounts.
 */
public interface AccountFactory {
    Account createAccount();
}
