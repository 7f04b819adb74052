/*
 * Stand-in for the web service client library: the base of the REST clients. A call posts its
 * parameters and request values, form encoded, to <endpoint>/<operation>, through the proxy
 * (with Basic credentials when a user is set) and, for https, the SSL context.
 */
package com.mathworks.webservices.client.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public abstract class MathWorksWebServiceClient {
    private String endpoint;
    private Proxy proxy = Proxy.NO_PROXY;
    private String proxyAuthorization;
    private SSLContext sslContext;

    protected MathWorksWebServiceClient(final ClientConfiguration configuration) {
    }

    public void setEndpoint(final String endpoint) {
        this.endpoint = endpoint;
    }

    public void setProxyConfiguration(final String host, final int port) {
        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        proxyAuthorization = null;
    }

    public void setProxyConfiguration(final String host, final int port, final String user, final String password) {
        setProxyConfiguration(host, port);
        proxyAuthorization = "Basic "
                + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public void clearProxySettings() {
        proxy = Proxy.NO_PROXY;
        proxyAuthorization = null;
    }

    public void setSSLContext(final SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    public SSLContext getSSLContext() {
        return sslContext;
    }

    /**
     * Sends the operation; parameters are name, value pairs sent before the request's values.
     *
     * @throws MathWorksClientException when the endpoint can't be reached
     * @throws MathWorksServiceException when the service answers with an error status
     */
    protected void send(final String operation, final MathWorksServiceRequest request, final String... parameters) {
        final Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            values.put(parameters[i], parameters[i + 1]);
        }
        if (request != null) {
            values.putAll(request.getValues());
        }
        final StringJoiner body = new StringJoiner("&");
        values.forEach((name, value) -> body.add(encode(name) + "=" + encode(value)));

        final int status;
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + operation).openConnection(proxy);
            if (connection instanceof HttpsURLConnection && sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            if (proxyAuthorization != null) {
                connection.setRequestProperty("Proxy-Authorization", proxyAuthorization);
            }
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.readAllBytes();
                }
            }
        }
        catch (final IOException e) {
            throw new MathWorksClientException("Cannot reach " + endpoint + "/" + operation, e);
        }
        if (status >= 400) {
            throw new MathWorksServiceException(operation + " failed with HTTP status " + status);
        }
    }

    private static String encode(final String text) {
        return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8);
    }
}
