/*
 * Stand-in for the runtime download web service client (the service can't be had): the releases of a release family and arch.
 */
package com.mathworks.webservices.mcrdws.model;

import java.util.ArrayList;
import java.util.List;

public class ReleaseData {
    private final List<ReleaseUrl> releaseUrl = new ArrayList<>();

    public List<ReleaseUrl> getReleaseUrl() {
        return releaseUrl;
    }
}
