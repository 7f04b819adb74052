package com.mathworks.mlwebservices;

/**
 * Keys of an entitlement's derived properties.
 */
public enum DerivedProperty {
	IS_NETWORK("IsNetwork");

	private final String key;

	DerivedProperty(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
