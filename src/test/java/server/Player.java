package server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A seeded player logged in afresh for one test: full turns, its session read anew from the rows the test set. */
final class Player {

	private static final Pattern RANURL = Pattern.compile("&[a-z0-9]{1,4}&");
	private static final Pattern BUTTONCHECK = Pattern.compile("name=buttoncheck value=\"([^\"]*&[^\"]*)\"");
	private static final java.util.List<Game.Browser> ONLINE = new java.util.ArrayList<>();

	static Game.Browser login(int id, String nic, String password) throws Exception {
		Game.execute("update ucc.user set tick=now()-interval 2 day where id=" + id);
		Game.Browser player = Game.login(nic, password);
		ONLINE.add(player);
		return player;
	}

	/** Logs out whoever a test logged in, so the next login of that player (in any class) is not refused. */
	static void logout() throws Exception {
		for (Game.Browser player : ONLINE)
			player.get("i.cfm?p=logout");
		ONLINE.clear();
	}

	/** Opens a turn form and posts it with the one-shot token (the page's ranurl) that the form carries as buttoncheck. */
	static String submit(Game.Browser player, String path, String... fields) throws Exception {
		Matcher m = RANURL.matcher(player.get(path));
		if (!m.find())
			throw new AssertionError("no form token: " + player.body);
		String[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
		all[fields.length] = "buttoncheck";
		all[fields.length + 1] = m.group();
		return player.post(path, all);
	}

	/** The one-shot token that a page's form carries in its field buttoncheck (which some pages write HTML-escaped), passing over the numbered decoy forms that the project pages put in front of it now and then. */
	static String buttoncheck(String page) {
		Matcher m = BUTTONCHECK.matcher(page);
		if (!m.find())
			throw new AssertionError("no form token: " + page);
		return m.group(1).replace("&amp;", "&");
	}
}
