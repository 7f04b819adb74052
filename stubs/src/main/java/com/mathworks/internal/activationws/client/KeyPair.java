/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a name and value pair.
 */
package com.mathworks.internal.activationws.client;

public class KeyPair {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
