package server;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * What the tests share: the game started once as the README starts it (schema and seed loaded, server.Start),
 * the local SMTP stand-in of Lucee's mail settings, a browser-like client that keeps its cookies and sends
 * Host ucc.localhost, and reads of the databases.
 */
public final class Game {

	public static final String PORT = Start.setting("port");
	public static final GreenMail MAIL = new GreenMail(new ServerSetup(Integer.parseInt(Start.setting("smtp.port")), "127.0.0.1", "smtp"));
	private static boolean started;

	/** Each test class starts from the schema and seed; the game itself is started once. */
	public static synchronized void start() throws Exception {
		Start.loadDatabases();
		if (started) return;
		MAIL.start();
		Start.start();
		started = true;
		Browser warm = new Browser();
		for (int i = 0; i < 30 && !warm.get("i.cfm").contains("login"); i++)
			Thread.sleep(1000);
	}

	/** A visitor: keeps the cookies the game sets, as a browser does. */
	public static final class Browser {
		private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
		private final Map<String, String> cookies = new LinkedHashMap<>();
		public String body;

		public String get(String path) throws Exception {
			return send(HttpRequest.newBuilder(uri(path)).GET());
		}

		public String post(String path, String... fields) throws Exception {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2)
				form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
			return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form.toString())));
		}

		private static URI uri(String path) {
			return URI.create("http://127.0.0.1:" + PORT + "/" + path);
		}

		String send(HttpRequest.Builder request) throws Exception {
			request.header("Host", "ucc.localhost").header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64; rv:115.0) Gecko/20100101 Firefox/115.0")
					.timeout(Duration.ofSeconds(120));
			if (!cookies.isEmpty())
				request.header("Cookie", cookies.entrySet().stream().map(c -> c.getKey() + "=" + c.getValue()).collect(Collectors.joining("; ")));
			HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
			for (String cookie : response.headers().allValues("Set-Cookie")) {
				String pair = cookie.split(";", 2)[0];
				cookies.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
			return body = response.body();
		}
	}

	/** A seeded player (server 1) logged in through the classic form, as the landing page's "Enter the Game" does. */
	public static Browser login(String nic, String password) throws Exception {
		execute("delete from ucc.user_online where nic='" + nic + "'"); // the login form refuses a player seen online in the last minutes
		Browser player = new Browser();
		player.get("i.cfm");
		player.post("i.cfm?p=login", "nic", nic, "password", password, "server", "1");
		return player;
	}

	/**
	 * A fresh copy of Alpha (password alpha123) under a new id and nic, on another PC (lastip and lastcookies = id): its row with the
	 * ", column=value" pairs of set, its goods, its colony 1 as colony id and its fleets there, in the tables of the id's last digit.
	 */
	public static void empire(int id, String nic, String set) throws Exception {
		int d = id % 10;
		execute("delete from ucc.user where id=" + id + "; delete from ucc.user_good where id=" + id + "; delete from ucc.col" + d + "1 where userid=" + id
				+ "; delete from ucc.ship_user" + d + "1 where userid=" + id + "; delete from ucc.user_online where id=" + id
				+ "; create temporary table ucc.t select * from ucc.user where id=1; update ucc.t set id=" + id + ", nic='" + nic + "', email='" + nic
				+ "@example.org', password='alpha123', lastip=" + id + ", lastcookie=" + id + ", lastcookie2=" + id + set
				+ "; insert into ucc.user select * from ucc.t; drop temporary table ucc.t"
				+ "; create temporary table ucc.t select * from ucc.user_good where id=1; update ucc.t set id=" + id
				+ "; insert into ucc.user_good select * from ucc.t; drop temporary table ucc.t"
				+ "; create temporary table ucc.t select * from ucc.col11 where id=1; update ucc.t set id=" + id + ", userid=" + id
				+ "; insert into ucc.col" + d + "1 select * from ucc.t; drop temporary table ucc.t"
				+ "; create temporary table ucc.t select * from ucc.ship_user11 where userid=1; update ucc.t set id=id+" + id * 100 + ", userid=" + id + ", col=" + id
				+ "; insert into ucc.ship_user" + d + "1 select * from ucc.t; drop temporary table ucc.t");
	}

	/** A column (or expression) of a player's row. */
	public static String user(String column, int id) throws Exception {
		return value("select " + column + " from ucc.user where id=" + id);
	}

	/** Runs statements (several allowed) on the server of the settings, e.g. to put a row into the state a test needs. */
	public static void execute(String sql) throws Exception {
		try (Connection con = Start.connect(); Statement st = con.createStatement()) {
			st.execute(sql);
		}
	}


	/** The first column of the first row of a query on the server of the settings (null without a row). */
	public static String value(String sql) throws Exception {
		try (Connection con = Start.connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
