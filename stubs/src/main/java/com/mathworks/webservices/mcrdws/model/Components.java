/*
 * Stand-in for the runtime download web service client (the service can't be had): the components of one query.
 */
package com.mathworks.webservices.mcrdws.model;

import java.util.ArrayList;
import java.util.List;

public class Components {
    private String releaseFamily;
    private final List<Component> component = new ArrayList<>();

    public String getReleaseFamily() {
        return releaseFamily;
    }

    public void setReleaseFamily(final String releaseFamily) {
        this.releaseFamily = releaseFamily;
    }

    public List<Component> getComponent() {
        return component;
    }
}
