package com.mathworks.webservices.urlmanager;

import com.mathworks.apache.commons.cli.BasicParser;
import com.mathworks.apache.commons.cli.CommandLine;
import com.mathworks.apache.commons.cli.CommandLineParser;
import com.mathworks.apache.commons.cli.HelpFormatter;
import com.mathworks.apache.commons.cli.Options;
import com.mathworks.apache.commons.cli.ParseException;
import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.AlignType;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;
import com.mathworks.brsanthu.dataexporter.model.json.JsonExportOptions;
import com.mathworks.brsanthu.dataexporter.model.json.JsonExporter;
import com.mathworks.brsanthu.dataexporter.output.csv.CsvExportOptions;
import com.mathworks.brsanthu.dataexporter.output.csv.CsvExporter;
import com.mathworks.brsanthu.dataexporter.output.html.HtmlExportOptions;
import com.mathworks.brsanthu.dataexporter.output.html.HtmlExporter;
import com.mathworks.brsanthu.dataexporter.output.texttable.TextTableExportOptions;
import com.mathworks.brsanthu.dataexporter.output.texttable.TextTableExportStyle;
import com.mathworks.brsanthu.dataexporter.output.texttable.TextTableExporter;
import com.mathworks.brsanthu.dataexporter.output.xml.XmlExportOptions;
import com.mathworks.brsanthu.dataexporter.output.xml.XmlExporter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides urls for services used by ML desktop. Handles the labeling of urls for different testing
 * environments in the event there is expected to be some production and some testing around a given service.
 *
 * Note: you can instruct the url manager to use different environments by setting the WS_ENV environment variable.
 * The following values are applicable: integ1, integ2, integ3, integ, production.
 */
public abstract class UrlManager {

	/**
	 * Enum to collect in one place between Java and C++
	 */
	public static enum Service {
		/**
		 * Each id is the key used for URL lookups and must be unique; for a repeated id,
		 * id2Service keeps only the last constant.
		 */
		CLOUD_CENTER_SERVICE("ccs"),
		CLOUD_CENTER("cloudcenter"),
		CONTENT_SERVICE("cws"),
		DOWNLOADS_SERVICE("dws"),
		MCR_SERVICE("mcrdws"),
		LOGIN_SERVICE("loginws"),
		LICENSE_SERVICE("mllicserver"),
		ACTIVATION_SERVICE("mwaws"),
		STUDENT_ACTIVATION_SERVICE("svact"),
		SEGV_SERVICE("segv"),
		SERVICE_REQUEST_SERVICE("srws"),
		MATHWORKS_DOT_COM("mw"),
		USAGE_DATA_SERVICE("usagedataws"),
		GDS("gds"),
		GDS_JOBS("gdsjobs"),
		UDC("udc"),
		UDCPING("udcping"),
		SSID("ssidws"),
		APS_BROKER_WEBSOCKET("apsbrokerwebsocket"),
		EMBEDDED_LOGIN("embedded_login"),
		ADD_ONS("add_ons"),
		HELP("help"),
		EXAMPLES("examples"),
		LCMPC("lcmpc"),
		AUTH("auth"),
		APS_AUTH("apsauth"),
		APS_AUTHNZ("apsauthnz"),
		DDUXWS("dduxws"),
		CONNECTIVITY("ccdiag"),
		MCI("mci"),
		APS_NOTIFICATIONS("apsnotifications"),
		DAWS("daws");

		private String serviceId;

		Service(String id) {
			serviceId = id;
		}

		public String getServiceId() {
			return serviceId;
		}

		/**
		 * Filled in the static block below from values(). The enum constants are created before
		 * that block runs, so every id is present.
		 */
		private static final Map<String, Service> idToService = new HashMap<String, Service>();

		static {
			for (final Service service : values()) {
				idToService.put(service.getServiceId(), service);
			}
		}

		/**
		 * Exact, case-sensitive lookup; returns null for an id that no constant carries.
		 */
		public static Service id2Service(final String id) {
			return idToService.get(id);
		}
	}

	/** The service ids. */
	public static final String CLOUD_CENTER_SERVICE = Service.CLOUD_CENTER_SERVICE.getServiceId();
	/**
	 * String forms of the enum ids, equal to Service.getServiceId(), so the string and enum
	 * overloads reach the same keys.
	 */
	public static final String CLOUD_CENTER = Service.CLOUD_CENTER.getServiceId();
	public static final String CONTENT_SERVICE = Service.CONTENT_SERVICE.getServiceId();
	public static final String DOWNLOADS_SERVICE = Service.DOWNLOADS_SERVICE.getServiceId();
	public static final String MCR_SERVICE = Service.MCR_SERVICE.getServiceId();
	public static final String LOGIN_SERVICE = Service.LOGIN_SERVICE.getServiceId();
	public static final String LICENSE_SERVICE = Service.LICENSE_SERVICE.getServiceId();
	public static final String ACTIVATION_SERVICE = Service.ACTIVATION_SERVICE.getServiceId();
	public static final String STUDENT_ACTIVATION_SERVICE = Service.STUDENT_ACTIVATION_SERVICE.getServiceId();
	public static final String SEGV_SERVICE = Service.SEGV_SERVICE.getServiceId();
	public static final String SERVICE_REQUEST_SERVICE = Service.SERVICE_REQUEST_SERVICE.getServiceId();
	public static final String MATHWORKS_DOT_COM = Service.MATHWORKS_DOT_COM.getServiceId();
	public static final String USAGE_DATA_SERVICE = Service.USAGE_DATA_SERVICE.getServiceId();
	public static final String GDS = Service.GDS.getServiceId();
	public static final String GDS_JOBS = Service.GDS_JOBS.getServiceId();
	public static final String UDC = Service.UDC.getServiceId();
	public static final String UDCPING = Service.UDCPING.getServiceId();
	public static final String SSID = Service.SSID.getServiceId();
	public static final String APS_BROKER_WEBSOCKET = Service.APS_BROKER_WEBSOCKET.getServiceId();
	public static final String EMBEDDED_LOGIN = Service.EMBEDDED_LOGIN.getServiceId();
	public static final String ADD_ONS = Service.ADD_ONS.getServiceId();
	public static final String HELP = Service.HELP.getServiceId();
	public static final String EXAMPLES = Service.EXAMPLES.getServiceId();
	public static final String LCMPC = Service.LCMPC.getServiceId();
	public static final String AUTH = Service.AUTH.getServiceId();
	public static final String APS_AUTH = Service.APS_AUTH.getServiceId();
	public static final String APS_AUTHNZ = Service.APS_AUTHNZ.getServiceId();
	public static final String DDUXWS = Service.DDUXWS.getServiceId();
	public static final String CONNECTIVITY = Service.CONNECTIVITY.getServiceId();
	public static final String MCI = Service.MCI.getServiceId();
	public static final String APS_NOTIFICATIONS = Service.APS_NOTIFICATIONS.getServiceId();
	public static final String DAWS = Service.DAWS.getServiceId();

	/**
	 * Get the URL for the requested service. By default all "integration testing" environments are
	 * concatenated into a comma separated list. The consuming class should parse this list looking for
	 * connections that are listening.
	 *
	 * @param serviceID the service id from KEYS
	 * @param flatten whether to concatenate for testing or recovery
	 * @return csv list of service urls
	 */
	public abstract String getUrl(final String serviceID, boolean flatten);

	/**
	 * Get the URL for the requested service. By default all "integration testing" environments are
	 * concatenated into a comma separated list. The consuming class should parse this list looking for
	 * connections that are listening.
	 *
	 * @param serviceID the service id from KEYS
	 * @return csv list of service urls
	 */
	public abstract String getUrl(final String serviceID);

	/**
	 * The enum overloads only unwrap the id; a null Service throws NullPointerException.
	 */
	public String getUrl(Service serviceID, boolean flatten) {
		return getUrl(serviceID.getServiceId(), flatten);
	}

	public String getUrl(Service serviceID) {
		return getUrl(serviceID.getServiceId());
	}

	/**
	 * Get all the urls for the requested service.
	 *
	 * @param serviceID the service id from KEYS
	 * @param falseIfPresent in case this key is already present with data flag to return existing key-value
	 * @return list of service url information
	 * @throws MissingUrlKeyException -- key could not be found.
	 */
	public abstract List<String> getUrlList(final String serviceID, final boolean falseIfPresent);

	/**
	 * Get all the urls for the requested service.
	 *
	 * @param serviceID the service id from KEYS
	 * @return list of service url information
	 * @throws MissingUrlKeyException -- key could not be found.
	 */
	public abstract List<String> getUrlList(final String serviceID);

	public List<String> getUrlList(Service serviceID, boolean flatten) {
		return getUrlList(serviceID.getServiceId(), flatten);
	}

	public List<String> getUrlList(Service serviceID) {
		return getUrlList(serviceID.getServiceId());
	}

	/**
	 * Connect to a service to see if it is responding.
	 *
	 * @param serviceName service to test
	 * @return HttpURLConnection.HTTP_OK on success, reason code on failure.
	 */
	public int serviceResponding(final String serviceName) {
		// Probes without an explicit proxy. connect tries "<id>.validate" first and reports every
		// failure as 404.
		return this.connect(serviceName, null);
	}

	/**
	 * Connect to a service to see if it is responding.
	 *
	 * @param serviceName service to test
	 * @return HttpURLConnection.HTTP_OK on success, reason code on failure.
	 */
	public int serviceResponding(final Service serviceName) {
		return this.serviceResponding(serviceName.getServiceId());
	}

	/**
	 * Test the connectivity of the given services.
	 *
	 * @param services the services to test
	 * @return a map of the results where the key is the service and the value the HttpURLConnection value
	 */
	public Map<String, Integer> servicesResponding(final String... services) {
		// Services are probed one after another, so the total time is the sum of all probes. A
		// service named twice keeps a single entry holding the last result.
		final Map<String, Integer> rval = new HashMap<String, Integer>();
		for (String service : services) {
			rval.put(service, this.serviceResponding(service));
		}
		return rval;
	}

	/**
	 * Test the connectivity of the given services.
	 *
	 * @param services the services to test
	 * @return a map of the results where the key is the service and the value the HttpURLConnection value
	 */
	public Map<Service, Integer> servicesResponding(final Service... services) {
		final Map<Service, Integer> rval = new HashMap<Service, Integer>();
		for (Service service : services) {
			rval.put(service, this.serviceResponding(service));
		}
		return rval;
	}

	/**
	 * Test the connectivity of all services
	 *
	 * @return a map of the results where the key is the service and the value the HttpURLConnection value
	 */
	public Map<Service, Integer> servicesResponding() {
		// Probes every constant in declaration order, one at a time.
		return this.servicesResponding(Service.values());
	}



	/**
	 * With no arguments, runs a fixed sample query for the login service in the integ environment
	 * as XML. The stream is null, so the exporter keeps its own default output.
	 */
	public static void main(String[] args) {
		if (0 == args.length) {
			run(null, "-i", "loginws", "-e", "integ", "-r", "R2017b", "-f", "xml");
		}
		else {
			run(null, args);
		}
	}

	/**
	 * Run the command line utility returning the value in a string.
	 *
	 * @param args the user arguments
	 * @return the generated output
	 */
	public static String getUrlInfo(final String... args) {
		// Help and usage messages go to System.out, not to this stream, so after a help or
		// missing-option path the returned string is empty. toString decodes with the platform
		// default charset.
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();

		run(stream, args);

		return stream.toString();
	}


	/**
	 * Work horse of the command line program.
	 *
	 * @param stream the output stream
	 * @param args the user arguments
	 */
	static void run(final OutputStream stream, final String... args) {
		// None of these options is marked required; -r and -e are checked by hand below so that a
		// help message can be shown.
		final Options options = new Options()
			.addOption("r", "release", true, "matlab release family e.g. R2017b (required)")
			.addOption("e", "environment", true, "environment, either integ or production (required)")
			.addOption("f", "format", true, "output format, one of: csv, table, xml, json")
			.addOption("t", "test", false, "check each endpoint and make sure it responds")
			.addOption("i", "id", true, "one particular endpoint to generate the xml for. Useful for testing.")
			.addOption("ph", "proxy_host", true, "proxy host")
			.addOption("pp", "proxy_port", true, "proxy port")
			.addOption("pu", "proxy_username", true, "proxy username")
			.addOption("pw", "proxy_password", true, "proxy password")
			.addOption("h", "help", false, "show help.");

		DataExporter exporter = null;
		UrlManager manager = null;
		CommandLineParser parser = new BasicParser();
		boolean test_connectivity = false;
		String serviceId = null;
		Proxy proxy = null;

		// A ParseException or a non-numeric proxy port shows the help. Failures from the factory or the
		// exporter leave run uncaught.
		try {
			// show help information on no parameters passed in. This is kinder than throwing an argument
			// parsing exception which is hard to interpret
			if ((null == args) || (0 == args.length)) {
				help(options);
				return;
			}

			CommandLine cmd = parser.parse(options, args);

			if (cmd.hasOption("h")) {
				help(options);
				return;
			}

			String release = cmd.getOptionValue("r");
			String environment = cmd.getOptionValue("e");
			// A missing -f gives the text table; createExporter also maps any unknown value to the
			// table.
			String format = cmd.hasOption("f") ? cmd.getOptionValue("f") : "table";

			if (null == release) {
				help("release required", options);
				return;
			}

			if (null == environment) {
				help("environment required", options);
				return;
			}

			test_connectivity = cmd.hasOption("t");

			// Installs a JVM-wide default Authenticator. It stays in place after run returns and
			// answers every later authentication request in the process. Both -pu and -pw are
			// needed; one alone is ignored.
			if (cmd.hasOption("pu") && cmd.hasOption("pw")) {
				final String username = cmd.getOptionValue("pu");
				final String password = cmd.getOptionValue("pw");
				final Authenticator authenticator = new Authenticator() {
					@Override
					public PasswordAuthentication getPasswordAuthentication() {
						return (new PasswordAuthentication(username, password.toCharArray()));
					}
				};

				Authenticator.setDefault(authenticator);
			}

			// A proxy is built only when both host and port are given. The port is parsed with new
			// Integer, so a non-numeric value throws NumberFormatException, which shows the help.
			if (cmd.hasOption("ph") && cmd.hasOption("pp")) {
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(cmd.getOptionValue("ph"), new Integer(
						cmd.getOptionValue("pp"))));
			}

			if (cmd.hasOption("i")) {
				serviceId = cmd.getOptionValue("i");
			}

			// WS_ENV, as an environment variable or system property, overrides the -e value inside
			// ReleaseEnvImpl.
			manager = UrlManagerFactory.createUrlManager(release, environment);
			exporter = createExporter(format, stream);
		} catch (ParseException | NumberFormatException ex) {
			help(options);
			return;
		}

		// Without -i every Service gets a row; with -i only the matching one does.
		if (null == serviceId) {
			manager.setupData(exporter, proxy, test_connectivity);
		}
		else {
			final Service service = Service.id2Service(serviceId);
			if (null == service) {
				help("unknown id " + serviceId, options);
				return;
			}
			manager.setupData(service, exporter, proxy, test_connectivity);
		}

		// Called once, after the columns and all rows have been added.
		exporter.finishExporting();
	}

	/**
	 * Connect to the given url and return the HTTP status. All error handling is compacted into a single
	 * 404. A "<id>.validate" url is preferred when one is defined.
	 *
	 * @param serviceId service to test
	 * @param proxy proxy to connect through, or null for a direct connection
	 * @return the HTTP status code
	 */
	private int connect(final String serviceId, final Proxy proxy) {
		// A "<id>.validate" key is preferred when it exists. If the plain id is also missing, that
		// MissingUrlKeyException leaves this method, because it is outside the try below.
		String urlString = null;
		try {
			urlString = this.getUrl(serviceId + ".validate");
		}
		catch (MissingUrlKeyException ignore) {
			urlString = this.getUrl(serviceId);
		}
		// Any failure, from a malformed URL to an I/O error, is reported as 404, so callers cannot
		// tell a real 404 from an unreachable host. No timeouts are set, so the HttpURLConnection
		// defaults apply.
		int rval = HttpURLConnection.HTTP_NOT_FOUND;
		try {
			final URL url = new URL(urlString);
			final HttpURLConnection connection = (HttpURLConnection)((null != proxy) ? url.openConnection(proxy)
					: url.openConnection());
			// HEAD requests the status line and headers without the body.
			connection.setRequestMethod("HEAD");
			rval = connection.getResponseCode();
		}
		catch (Exception ignore) {
		}
		return rval;
	}

	/**
	 * Construct a row for the given service.
	 *
	 * @param serviceName
	 * @param serviceId
	 * @param exporter
	 * @param proxy
	 * @param test_connectivity
	 */
	private void setupDataForService(final String serviceName, final String serviceId,
			final DataExporter exporter, final Proxy proxy, final boolean test_connectivity) {
		if (test_connectivity) {
			// Only an exact 200 counts as Alive; redirects and other 2xx codes show as Dead. The
			// Url column shows the plain id's URL even when the probe used the ".validate" one.
			final String connectivity = (HttpURLConnection.HTTP_OK == this.connect(serviceId, proxy)) ? "Alive"
					: "Dead";
			exporter.addRow(serviceName, serviceId, this.getUrl(serviceId), connectivity);
		}
		else {
			exporter.addRow(serviceName, serviceId, getUrl(serviceId));
		}
	}

	/**
	 * Construct rows for all services.
	 *
	 * @param exporter
	 * @param proxy
	 * @param test_connectivity
	 */
	private void setupDataForServices(final DataExporter exporter, final Proxy proxy,
			final boolean test_connectivity) {
		for (Service service : Service.values()) {
			this.setupDataForService(service.name(), service.getServiceId(), exporter, proxy, test_connectivity);
		}
	}

	/**
	 * Set the columns for the given exporter.
	 *
	 * @param exporter
	 * @param test_connectivity
	 */
	private void setupExporter(final DataExporter exporter, final boolean test_connectivity) {
		// Each row's cell count must match these columns: three cells, or four when connectivity
		// is tested, as setupDataForService adds them.
		exporter.addColumns(new StringColumn("Service Name", 30, AlignType.MIDDLE_LEFT),
				new StringColumn("Service Id", 20, AlignType.MIDDLE_LEFT), new StringColumn("Url", 100,
						AlignType.MIDDLE_LEFT));
		if (test_connectivity) {
			exporter.addColumns(new StringColumn("Online", 10, AlignType.MIDDLE_CENTER));
		}
	}

	/**
	 * Setup the structure of the data which depends on the passed in flags. Invoke this to setup the data
	 * present when no ID is invoked.
	 *
	 * @param exporter -- the exporter setup object
	 * @param test_connectivity -- test for connectivity flag
	 */
	private void setupData(final DataExporter exporter, final Proxy proxy, final boolean test_connectivity) {
		// Columns must be defined before any row is added.
		setupExporter(exporter, test_connectivity);
		setupDataForServices(exporter, proxy, test_connectivity);
	}

	/**
	 * Setup the structure of the data which depends on the passed in flags. Invoked to setup the data present
	 * when an ID flag is used.
	 *
	 * @param service -- service to get data for
	 * @param exporter -- exporter setup object
	 * @param test_connectivity
	 */
	private void setupData(final Service service, final DataExporter exporter, final Proxy proxy,
			final boolean test_connectivity) {
		final String serviceName = service.name();
		final String serviceId = service.getServiceId();
		setupExporter(exporter, test_connectivity);
		setupDataForService(serviceName, serviceId, exporter, proxy, test_connectivity);
	}

	private static DataExporter createExporter(final String format, final OutputStream stream) {
		final DataExporter rval;

		// Accepts "html" as well as the formats listed in the -f help; anything else falls through
		// to the table.
		switch (format) {
			case "csv":
				final CsvExportOptions coptions = new CsvExportOptions();
				// CSV is written without a header row.
				coptions.setStrictQuoting(true);
				coptions.setPrintHeaders(false);
				rval = new CsvExporter(coptions);
				break;
			case "xml":
				final XmlExportOptions xoptions = new XmlExportOptions();
				xoptions.setPrettyPrint(true);
				rval = new XmlExporter(xoptions);
				break;
			case "json":
				final JsonExportOptions joptions = new JsonExportOptions();
				joptions.setPrettyPrint(true);
				rval = new JsonExporter(joptions);
				break;
			case "html":
				final HtmlExportOptions hoptions = new HtmlExportOptions();
				hoptions.setPrettyPrint(true);
				rval = new HtmlExporter(hoptions);
				break;
			case "table":
			default:
				final TextTableExportOptions toptions = new TextTableExportOptions();
				toptions.setStyle(TextTableExportStyle.CLASSIC_SIMPLE);
				rval = new TextTableExporter(toptions);
				break;
		}

		// A null stream leaves the exporter's default output in place. The PrintWriter wraps the
		// caller's stream, and nothing here closes it.
		if (null != stream) {
			final PrintWriter writer = new PrintWriter(stream);
			rval.setOutputStream(writer);
		}

		return (rval);
	}

	/**
	 * Prints to System.out regardless of the stream passed to run.
	 */
	private static void help(final String msg, final Options options) {
		System.out.println(msg);
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("-r <release family> -e <environment> <other args>", options);
	}

	private static void help(final Options options) {
		// Passing "" prints an empty line before the usage text.
		help("", options);
	}
}
