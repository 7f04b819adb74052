/*
 * Shared base for web service clients: it resolves the endpoint URL, holds the bind timeout, track
 * and protocol, and applies transport and proxy settings to an Axis2 stub. getEndpointURL returns
 * an explicit URL when one is set. Otherwise it looks up the subclass's getDefaultEndpointKey in a
 * resource bundle and rewrites the result with the track and protocol. configureOptions reads that
 * same URL, so setTrack, setProtocol or setEndpointURL must be called before binding to take
 * effect. Loading the class also installs the logging properties.
 */
package com.mathworks.mlwebservices;

import com.mathworks.net.transport.MWTransportClientProperties;

import java.util.ResourceBundle;

import org.apache.axis2.client.Options;
import org.apache.axis2.client.Stub;
import org.apache.axis2.transport.http.HttpTransportProperties;

public abstract class DefaultService implements Service {
    static {
        // Use WS logging properties
        setAxisLoggingProperties();
    }

    private String track;
    private String protocol;
    private int timeOut = 20000;
    private String endpointURL;

    /**
     * Routes Commons Logging to SimpleLog and turns off output for the Axis2 HTTP transport and
     * Commons HttpClient loggers; these are JVM-wide system properties.
     */
    public static void setAxisLoggingProperties() {
        System.setProperty("org.apache.commons.logging.Log",
                "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.axis2.transport.http"    ,"off");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.httpclient", "off");
    }

    @Override
    public int getBindTimeout() {
        return timeOut;
    }

    @Override
    public void setBindTimeout(int timeout) {
        // The timeout starts at 20000 and can only be raised: 30000 is stored, while 20000 or
        // 10000 is ignored.
        if (timeout > 20000) {
            timeOut = timeout;
        }
    }

    @Override
    public void setTrack(String aTrack) {
        track = aTrack;
    }

    @Override
    public void setProtocol(String aProtocol) {
        protocol = aProtocol;
    }

    public String getTrack() {
        return track;
    }

    public String getProtocol() {
        return protocol;
    }

    public abstract String getDefaultEndpointKey();

    @Override
    public String getEndpointURL() {
        String urlString;

        // With no explicit URL the bundle is read on every call, so track and protocol changes
        // apply to the next lookup; a missing key makes ResourceBundle throw
        // MissingResourceException.
        if (endpointURL == null) {
            ResourceBundle webServicesRB = ResourceBundle.getBundle("com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation");
            urlString = setTrackAndProtocolOnURL(webServicesRB.getString(getDefaultEndpointKey()));
        } else {
            urlString = endpointURL;
        }
        return urlString;
    }

    @Override
    public void setEndpointURL(String url) {
        endpointURL = url;
    }

    /**
     * Replaces the host prefix of the url with the current track and the scheme
     * with the current protocol, where these are set.
     * 
     * @param url
     * @return String - the url with the substitutions applied
     */
    private String setTrackAndProtocolOnURL(final String url) {
        String localURL = url;

        // Substitute in the current track
        if (track != null) {
            // Replaces the first host label between the scheme and the fixed domain suffix with
            // the track, so a www label becomes the track value; a URL with any other domain is
            // returned unchanged.
            localURL = localURL.replaceAll("^(\\w+://)[^.]+(.vendor.example/.*)$", "$1" + track + "$2");
        }

        // Substitute in the current protocol
        if (protocol != null) {
            // Replaces only the scheme and keeps "://" and everything after it, so protocol http
            // turns an https URL into an http one; this runs after the track rewrite and also
            // requires the domain suffix to match.
            localURL = localURL.replaceAll("^\\w+(://[^.]+.vendor.example/.*)$", protocol + "$1");
        }

        return localURL;
    }

    protected void configureOptions(final Stub stub, final MWTransportClientProperties props) {
        Options options = stub._getServiceClient().getOptions();
        // Every request is chunked, accepts gzip, uses HTTP/1.0 with a fixed 20000 ms timeout, and
        // is addressed to the current endpoint URL.
        options.setProperty("__CHUNKED__", true);
        options.setProperty("transport.http.acceptGzip", true) ;
        options.setProperty("__HTTP_PROTOCOL_VERSION__", "HTTP/1.0");
        options.getTo().setAddress(getEndpointURL());
        options.setTimeOutInMilliSeconds(20000L);

        String host = props.getProxyHost();
        String port = props.getProxyPort();
        String user = props.getProxyUser();
        String pwd = props.getProxyPassword();
        String domain = null;

        // A proxy user given as DOMAIN\\user is split into domain and user
        if (user != null) {
            // Splits on a single backslash, so CORP\alice gives domain CORP and user alice; a name
            // with no backslash, or with more than one, is kept whole with no domain.
            String[] parts = user.split("\\\\");
            if (parts.length == 2) {
                domain = parts[0];
                user = parts[1];
            } 
        }

        // A proxy is configured only when both host and port are present; a user and password
        // given without them are ignored.
        if ((host != null) && (port != null)) {
            HttpTransportProperties.ProxyProperties proxyProperties = new HttpTransportProperties.ProxyProperties();

            proxyProperties.setProxyName(host);
            try {
                // A non-numeric port is skipped, so no port is set on the proxy properties here.
                proxyProperties.setProxyPort(Integer.parseInt(port));
            } catch (NumberFormatException e) {}
            proxyProperties.setUserName(user);
            proxyProperties.setPassWord(pwd);
            if (domain != null) {
                proxyProperties.setDomain(domain);
            }
            options.setProperty("PROXY", proxyProperties);
        }
    }
}
