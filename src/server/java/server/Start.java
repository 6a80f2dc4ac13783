package server;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lucee.loader.servlet.CFMLServlet;

import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Starts the game: Jetty with Lucee's CFMLServlet, the page archive (target/ucc-*.jar) mapped to "/".
 * Settings are system properties: port, db.host, db.port, db.user, db.password, smtp.host, smtp.port,
 * lucee.dir, pages.jar, paypal.url (the PayPal service the pages call; by default the stand-in of stubs/paypal,
 * mounted here under /stubs/paypal/). With -Ddb.load=true it first (re)loads the schema and seed of src/main/sql.
 */
public final class Start {

	static final Map<String, String> DEFAULTS = Map.of("port", "8888", "db.host", "127.0.0.1", "db.port", "3306",
			"db.user", "root", "db.password", "", "smtp.host", "127.0.0.1", "smtp.port", "3025",
			"lucee.dir", "target/lucee", "pages.jar", "target/ucc-1.0.0.jar");

	static String setting(String name) {
		return System.getProperty(name, DEFAULTS.get(name));
	}

	public static void main(String[] args) throws Exception {
		if (Boolean.getBoolean("db.load")) loadDatabases();
		start().join();
	}

	/** Runs the schema files and the seed of src/main/sql against the MariaDB server of the settings. */
	public static void loadDatabases() throws Exception {
		try (Connection con = connect(); Statement st = con.createStatement()) {
			for (String file : new String[] { "ucc.sql", "gcc.sql", "ucc_log.sql", "seed.sql" })
				st.execute(Files.readString(Paths.get("src/main/sql", file)));
			// the seeded cluster is this server: its URL follows the port setting
			try (java.sql.PreparedStatement cluster = con.prepareStatement("update ucc.cluster set url=?")) {
				cluster.setString(1, "ucc.localhost:" + setting("port") + "/");
				cluster.executeUpdate();
			}
		}
	}

	/** A connection to the MariaDB server of the settings, several statements allowed per call. */
	public static Connection connect() throws java.sql.SQLException {
		return DriverManager.getConnection("jdbc:mariadb://" + setting("db.host") + ":" + setting("db.port") + "/?allowMultiQueries=true",
				setting("db.user"), setting("db.password"));
	}

	public static org.eclipse.jetty.server.Server start() throws Exception {
		Path dir = Paths.get(setting("lucee.dir")).toAbsolutePath(), web = dir.resolve("web"), root = dir.resolve("webroot");
		Files.createDirectories(web);
		Files.createDirectories(root.resolve("ftag"));
		Files.createDirectories(root.resolve("wiki")); // so that /wiki/?/v/<page> finds its welcome page wiki/i.cfm
		Matcher m = Pattern.compile("\\$\\{([a-z.]+)\\}").matcher(Files.readString(Paths.get("src/main/lucee/lucee-web.xml.cfm")));
		StringBuilder config = new StringBuilder();
		while (m.find()) {
			String value = m.group(1).equals("pages.jar") ? Paths.get(setting("pages.jar")).toAbsolutePath().toString() : setting(m.group(1));
			m.appendReplacement(config, Matcher.quoteReplacement(value.replace("&", "&amp;").replace("\"", "&quot;")));
		}
		m.appendTail(config);
		Files.writeString(web.resolve("lucee-web.xml.cfm"), config, StandardCharsets.UTF_8);

		org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(new InetSocketAddress("127.0.0.1", Integer.parseInt(setting("port"))));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(root.toString());
		context.setWelcomeFiles(new String[] { "i.cfm" });
		ServletHolder lucee = new ServletHolder("CFMLServlet", new CFMLServlet());
		lucee.setInitParameter("lucee-server-directory", dir.resolve("server").toString());
		lucee.setInitParameter("lucee-web-directory", web.toString());
		lucee.setInitOrder(1);
		for (String pattern : new String[] { "*.cfm", "*.cfc", "*.htm" })
			context.addServlet(lucee, pattern);
		System.setProperty("paypal.url", System.getProperty("paypal.url", "http://127.0.0.1:" + setting("port") + "/stubs/paypal"));
		context.addServlet(new ServletHolder(new paypal.PayPal()), "/stubs/paypal/*");
		ServletHolder files = new ServletHolder("default", new DefaultServlet());
		files.setInitParameter("welcomeServlets", "true");
		context.addServlet(files, "/");
		server.setHandler(context);
		server.start();
		return server;
	}
}
