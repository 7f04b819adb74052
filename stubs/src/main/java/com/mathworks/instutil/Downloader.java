/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): downloads a URL to a file through the proxy the configuration names.
 */
package com.mathworks.instutil;

import com.mathworks.webproxy.ProxyConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Downloader {
    public void download(final ProxyConfiguration proxyConfiguration, final URL url, final File destination)
            throws IOException {
        try (InputStream in = url.openConnection(proxyConfiguration.findProxyForURL(url)).getInputStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
