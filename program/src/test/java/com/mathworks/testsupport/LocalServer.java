package com.mathworks.testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * An HTTP server on this machine for tests. It records each request as "METHOD URI BODY", plus
 * " auth=VALUE" when a Proxy-Authorization header came, and answers 200 to the request URIs the
 * predicate accepts, 404 to the others. Requests sent through it as a proxy have absolute URIs.
 */
public final class LocalServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer(final Predicate<String> ok) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            final String uri = exchange.getRequestURI().toString();
            final String auth = exchange.getRequestHeaders().getFirst("Proxy-Authorization");
            requests.add(exchange.getRequestMethod() + " " + uri + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + (auth == null ? "" : " auth=" + auth));
            exchange.sendResponseHeaders(ok.test(uri) ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
    }

    public LocalServer() {
        this(uri -> true);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
