package com.mathworks.mlwebservices;

/**
 * Properties of a locking type that say how its licence is managed.
 */
public enum LicenseManagementType {
	FILE_BASED("FileBased"),
	ONLINE_BASED("OnlineBased");

	private final String string;

	LicenseManagementType(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}
}
