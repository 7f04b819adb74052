/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a list of strings.
 */
package com.mathworks.internal.activationws.client;

import java.util.Arrays;

public class ArrayOfString {
    private String[] item;

    public String[] getItem() {
        return item;
    }

    public void setItem(final String[] item) {
        this.item = item;
    }

    public void addItem(final String value) {
        item = (item == null) ? new String[] {value} : Arrays.copyOf(item, item.length + 1);
        item[item.length - 1] = value;
    }
}
