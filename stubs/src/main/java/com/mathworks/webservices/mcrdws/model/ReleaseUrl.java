/*
 * Stand-in for the runtime download web service client (the service can't be had): where a release's data can be downloaded.
 */
package com.mathworks.webservices.mcrdws.model;

public class ReleaseUrl {
    private String releaseId;
    private String url;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(final String releaseId) {
        this.releaseId = releaseId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
