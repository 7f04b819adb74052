/*
 * Tests UrlManager's command-line report and its lookup API. getUrlInfo takes flags for release,
 * environment, service id, output format, proxy host, proxy port and probing, and returns the
 * rendered text, while main prints it. UrlManagerFactory builds managers from a release and
 * environment, from Properties, or from a ReleaseEnv whose search path names override files. A
 * LocalServer that answers 200 only to the login probe path acts as both service and proxy, and
 * WS_ENV is cleared after each test.
 */
package com.mathworks.webservices.urlmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.testsupport.LocalServer;
import com.mathworks.testsupport.SystemOut;
import com.mathworks.webservices.urlmanager.UrlManager.Service;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UrlManagerTest {

    /**
     * The production login URL from the bundle, compared against in several tests.
     */
    private static final String LOGIN_URL = "https://services.vendor.example/login/ws";

    /** Answers 200 only to the login service's probe URL. */
    private final LocalServer server = new LocalServer(uri -> uri.endsWith("/login/ws/ping"));

    /**
     * JUnit supplies a fresh temporary directory for each test.
     */
    @TempDir
    Path tempDir;

    /**
     * Each test instance gets its own server, so closing it here frees its port; WS_ENV is cleared
     * because it would override the environment in later tests.
     */
    @AfterEach
    void stop() {
        System.clearProperty("WS_ENV");
        server.close();
    }

    /**
     * Writes the lines as an override file and returns a ReleaseEnv whose search path lists a
     * missing file first, so lookup has to skip the absent file and still reach the override.
     */
    private ReleaseEnv releaseEnvWithOverride(final String environment, final String... lines) throws Exception {
        final Path file = tempDir.resolve("override.properties");
        Files.write(file, Arrays.asList(lines));
        return new ReleaseEnv() {
            public String getMatlabRelease() {
                return "R2017b";
            }

            public String getReleaseEnvironment() {
                return environment;
            }

            public List<String> getSearchPath() {
                return Arrays.asList(tempDir.resolve("absent.properties").toString(), file.toString());
            }
        };
    }

    @Test
    void printsEveryServiceAsTextTable() {
        // Without -f, the output is a boxed text table that opens with "+---" and has one "| NAME
        // " row per service.
        final String table = UrlManager.getUrlInfo("-r", "R2017b", "-e", "production");
        for (Service service : Service.values()) {
            assertTrue(table.contains("| " + service.name() + " "), service.name());
        }
        // The padding fixes the column widths, so changing a column width breaks this match.
        assertTrue(table.contains("| LOGIN_SERVICE                  | loginws              | " + LOGIN_URL + " "));
        assertTrue(table.startsWith("+---"));
    }

    @Test
    void printsOneServiceInEachFormat() {
        // -i selects one service by id, and -f takes the format that run appends.
        final String[] query = {"-r", "R2017b", "-e", "production", "-i", "loginws", "-f"};
        assertEquals("\"LOGIN_SERVICE\",\"loginws\",\"" + LOGIN_URL + "\"", run(query, "csv").trim());
        // Pretty printing puts each element on its own line, indented two spaces per depth; run
        // replaces the line separators with "\n" so these strings match on any platform.
        assertTrue(run(query, "xml").contains("<row>\n    <ServiceName>LOGIN_SERVICE</ServiceName>\n"
                + "    <ServiceId>loginws</ServiceId>\n    <Url>" + LOGIN_URL + "</Url>\n  </row>"));
        assertTrue(run(query, "json").contains("\"Service Id\": \"loginws\",\n    \"Url\": \"" + LOGIN_URL + "\""));
        assertTrue(run(query, "html").contains("<td>LOGIN_SERVICE</td>\n    <td>loginws</td>\n    <td>" + LOGIN_URL));
        // With -i, only the requested service is printed.
        assertFalse(run(query, "csv").contains("DOWNLOADS_SERVICE"));
    }

    private static String run(final String[] query, final String format) {
        // Copies the query one slot longer and puts the format in that last slot, right after -f.
        final String[] args = Arrays.copyOf(query, query.length + 1);
        args[query.length] = format;
        return UrlManager.getUrlInfo(args).replace(System.lineSeparator(), "\n");
    }

    @Test
    void integJoinsTheThreeIntegUrls() {
        // In integ, the service value is the three integ URLs joined by commas into one CSV cell.
        final String csv = UrlManager.getUrlInfo("-r", "R2017b", "-e", "integ", "-i", "dws", "-f", "csv");
        assertTrue(csv.contains("\"https://services-integ1.vendor.example/downloads/ws,"
                + "https://services-integ2.vendor.example/downloads/ws,https://services-integ3.vendor.example/downloads/ws\""));
    }

    @Test
    void noArgumentsRunsTheSampleQueryAndMissingReleaseUnknownIdBadPortOrHelpPrintUsage() throws Exception {
        // With no arguments, main runs a built-in sample query that prints XML using the integ
        // login URLs.
        final String sample = SystemOut.capture(() -> UrlManager.main(new String[0]));
        assertTrue(sample.startsWith("<?xml"));
        assertTrue(sample.contains("<Url>https://services-integ1.vendor.example/login/ws,"));

        final String missing = SystemOut.capture(() -> UrlManager.main(new String[] {"-e", "production"}));
        // A missing -r prints "release required" followed by the usage text.
        assertTrue(missing.startsWith("release required"));
        assertTrue(missing.contains("usage: -r <release family> -e <environment>"));

        // getUrlInfo returns "" when it prints usage instead of a result.
        final String help = SystemOut.capture(() -> assertEquals("", UrlManager.getUrlInfo("-h")));
        assertTrue(help.contains("usage:"));

        final String unknown = SystemOut.capture(() -> assertEquals("",
                UrlManager.getUrlInfo("-r", "R2017b", "-e", "production", "-i", "nosuchservice")));
        assertTrue(unknown.startsWith("unknown id nosuchservice"));
        // A non-numeric -pp value is rejected by printing the usage text.
        final String badPort = SystemOut.capture(() -> assertEquals("",
                UrlManager.getUrlInfo("-r", "R2017b", "-e", "production", "-ph", "localhost", "-pp", "abc")));
        assertTrue(badPort.contains("usage:"));
    }

    @Test
    void testFlagProbesValidateUrlThroughTheProxyAndOnlyOkIsAlive() throws Exception {
        final int port = server.port();
        // -t probes each service's validate URL through the proxy at localhost:port and adds a
        // status column.
        final String csv = UrlManager.getUrlInfo("-r", "R2017b", "-e", "production", "-t", "-f", "csv", "-ph",
                "localhost", "-pp", String.valueOf(port));

        assertTrue(csv.contains("\"LOGIN_SERVICE\",\"loginws\",\"" + LOGIN_URL + "\",\"Alive\""));
        assertTrue(csv.contains("\"DOWNLOADS_SERVICE\",\"dws\",\"https://services.vendor.example/downloads/ws\",\"Dead\""));
        // The probe is a HEAD request sent through the proxy, so the URI is absolute; the login
        // validate URL is plain http.
        assertTrue(server.requests.contains("HEAD http://services.vendor.example/login/ws/ping "));
        // One CSV line per service, with no header line.
        assertEquals(Service.values().length, csv.split("\n").length);
        // Only the login ping path gets 200, so exactly one service shows Alive; the split count
        // minus one gives the number of occurrences.
        assertEquals(1, csv.split("Alive").length - 1);
    }

    @Test
    void factoriesLookUpBundledUrls() {
        // integ lists three URLs for each service.
        final UrlManager integ = UrlManagerFactory.createUrlManager("R2017b", ReleaseEnv.INTEG);
        assertEquals(3, integ.getUrlList(UrlManager.AUTH).size());
        // Passing false returns only the first URL.
        assertEquals(Collections.singletonList("https://services-integ1.vendor.example/authentication/ws"),
                integ.getUrlList(Service.AUTH, false));
        assertEquals("https://services-integ1.vendor.example/authentication/ws", integ.getUrl(UrlManager.AUTH, false));
        // Without the flag, getUrl joins the whole list with commas.
        assertEquals(String.join(",", integ.getUrlList(UrlManager.AUTH)), integ.getUrl(Service.AUTH));

        // The no-argument factory yields the production login URL here.
        assertEquals(LOGIN_URL, UrlManagerFactory.createUrlManager().getUrl(UrlManager.LOGIN_SERVICE));

        final Properties props = new Properties();
        // The releasefamily and urlenv keys choose the release and the environment.
        props.setProperty("releasefamily", "R2017b");
        props.setProperty("urlenv", ReleaseEnv.STAGE);
        assertEquals("https://services-stage.vendor.example/login/ws",
                UrlManagerFactory.createUrlManager(props).getUrl(UrlManager.LOGIN_SERVICE));
    }

    @Test
    void wsEnvOverridesTheEnvironment() {
        // WS_ENV, set as a system property, takes precedence over the environment passed to the
        // factory.
        System.setProperty("WS_ENV", ReleaseEnv.INTEG2);
        assertEquals("https://services-integ2.vendor.example/login/ws",
                UrlManagerFactory.createUrlManager("R2017b", ReleaseEnv.PRODUCTION).getUrl(UrlManager.LOGIN_SERVICE));
    }

    @Test
    void overrideFileWinsAndMissingIdThrows() throws Exception {
        final UrlManager manager = UrlManagerFactory.createUrlManager(
                releaseEnvWithOverride(ReleaseEnv.INTEG, "auth=http://auth.override.vendor.example/ws"));
        // The override file's auth entry replaces the bundle value, while keys it lacks, such as
        // login, still come from the integ bundle with three URLs.
        assertEquals("http://auth.override.vendor.example/ws", manager.getUrl(UrlManager.AUTH));
        assertEquals(3, manager.getUrlList(UrlManager.LOGIN_SERVICE).size());

        // An unknown id throws MissingUrlKeyException, and its message names the id.
        final MissingUrlKeyException missing = assertThrows(MissingUrlKeyException.class,
                () -> manager.getUrl("nosuchservice"));
        assertTrue(missing.getMessage().contains("nosuchservice"));
    }

    @Test
    void servicesRespondingProbesTheValidateUrl() throws Exception {
        final int port = server.port();
        // The validate URLs are overridden to point at the local server, so the probes return real
        // status codes and only the login ping path is accepted.
        final UrlManager manager = UrlManagerFactory.createUrlManager(releaseEnvWithOverride(ReleaseEnv.PRODUCTION,
                "loginws.validate=http://localhost:" + port + "/login/ws/ping",
                "dws.validate=http://localhost:" + port + "/downloads/ws/ping"));

        // serviceResponding returns the HTTP status code of the probe.
        assertEquals(200, manager.serviceResponding(UrlManager.LOGIN_SERVICE));
        final Map<Service, Integer> results = manager.servicesResponding(Service.LOGIN_SERVICE, Service.DOWNLOADS_SERVICE);
        assertEquals(200, results.get(Service.LOGIN_SERVICE));
        // The downloads ping path is not accepted, so its probe gets 404.
        assertEquals(404, results.get(Service.DOWNLOADS_SERVICE));
        // This overload gives the same 404 for downloads.
        assertEquals(404, manager.servicesResponding(UrlManager.DOWNLOADS_SERVICE).get(UrlManager.DOWNLOADS_SERVICE));
    }
}
