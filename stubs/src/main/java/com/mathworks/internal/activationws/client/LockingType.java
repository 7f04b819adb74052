/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a way an entitlement can be locked, with its properties.
 */
package com.mathworks.internal.activationws.client;

public class LockingType {
    private String name;
    private String displayLabel;
    private ArrayOfString properties;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public ArrayOfString getProperties() {
        return properties;
    }

    public void setProperties(final ArrayOfString properties) {
        this.properties = properties;
    }
}
