/*
 * Stand-in for the runtime download web service client (the service can't be had): a component asked for, and the URL of its archive.
 */
package com.mathworks.webservices.mcrdws.model;

public class Component {
    private String releaseId;
    private String componentName;
    private String version;
    private String componentUrl;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(final String releaseId) {
        this.releaseId = releaseId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(final String componentName) {
        this.componentName = componentName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public String getComponentUrl() {
        return componentUrl;
    }

    public void setComponentUrl(final String componentUrl) {
        this.componentUrl = componentUrl;
    }
}
