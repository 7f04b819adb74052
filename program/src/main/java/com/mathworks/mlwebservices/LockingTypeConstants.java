package com.mathworks.mlwebservices;

/**
 * Names of the locking types an entitlement can offer. UNSPECIFIED names the placeholder selected
 * while no single type is chosen.
 */
public enum LockingTypeConstants {
	COMPUTER_BASED("COMPUTER_BASED"),
	USER_BASED("USER_BASED"),
	UNSPECIFIED("UNSPECIFIED");

	private final String string;

	LockingTypeConstants(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}
}
