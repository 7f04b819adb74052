/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a list of name and value pairs.
 */
package com.mathworks.internal.activationws.client;

public class ArrayOfKeyPair {
    private KeyPair[] item;

    public KeyPair[] getItem() {
        return item;
    }

    public void setItem(final KeyPair[] item) {
        this.item = item;
    }
}
