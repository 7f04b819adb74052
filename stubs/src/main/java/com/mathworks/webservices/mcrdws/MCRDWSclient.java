/*
 * Stand-in for the runtime download web service client (the service can't be had): answers from plain files under its endpoint URL (file: or http:). '<release>/<arch>/releases.properties' maps release ids to release data URLs; '<release family>/components.properties' maps '<component>_<version>' to archive URLs. Relative URLs are resolved against the file that names them. A file that can't be read gives the client exception.
 */
package com.mathworks.webservices.mcrdws;

import com.mathworks.webservices.client.core.MathWorksClientException;
import com.mathworks.webservices.mcrdws.model.Component;
import com.mathworks.webservices.mcrdws.model.Components;
import com.mathworks.webservices.mcrdws.model.ReleaseData;
import com.mathworks.webservices.mcrdws.model.ReleaseUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.TreeSet;

public class MCRDWSclient {
    private final String endpoint;

    public MCRDWSclient(final String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    public ReleaseData getReleaseData(final String release, final String arch, final String locale,
            final String clientString) {
        final ReleaseData releaseData = new ReleaseData();
        final URL file = url(null, release + "/" + arch + "/releases.properties");
        final Properties releases = read(file);
        for (final String releaseId : new TreeSet<>(releases.stringPropertyNames())) {
            final ReleaseUrl releaseUrl = new ReleaseUrl();
            releaseUrl.setReleaseId(releaseId);
            releaseUrl.setUrl(url(file, releases.getProperty(releaseId)).toString());
            releaseData.getReleaseUrl().add(releaseUrl);
        }
        return releaseData;
    }

    /** The asked components that the release family has, each with its archive URL. */
    public Components getComponents(final Components request, final String locale, final String clientString) {
        final URL file = url(null, request.getReleaseFamily() + "/components.properties");
        final Properties archives = read(file);
        final Components result = new Components();
        result.setReleaseFamily(request.getReleaseFamily());
        for (final Component asked : request.getComponent()) {
            final String archive = archives.getProperty(asked.getComponentName() + "_" + asked.getVersion());
            if (archive != null) {
                final Component component = new Component();
                component.setReleaseId(asked.getReleaseId());
                component.setComponentName(asked.getComponentName());
                component.setVersion(asked.getVersion());
                component.setComponentUrl(url(file, archive).toString());
                result.getComponent().add(component);
            }
        }
        return result;
    }

    private URL url(final URL context, final String spec) {
        try {
            return new URL(context == null ? new URL(endpoint) : context, spec);
        } catch (final IOException e) {
            throw new MathWorksClientException("Bad download service URL " + spec, e);
        }
    }

    private static Properties read(final URL url) {
        final Properties properties = new Properties();
        try (InputStream in = url.openStream()) {
            properties.load(in);
        } catch (final IOException e) {
            throw new MathWorksClientException("Cannot reach " + url, e);
        }
        return properties;
    }
}
