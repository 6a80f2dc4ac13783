package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMailUtil;

/** Accounts and the public pages: sign-up, e-mail validation, lost password, inactive accounts, e-mail login, frames, log out. */
class AccountsTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	private static String[] signUp(String nic, String name, String email) {
		return new String[] { "nic", nic, "name", name, "email", email, "password", "pass123", "password2", "pass123", "region", "1",
				"country", "1", "timezone", "800", "server", "1", "guide", "1", "signupcheck", "1" };
	}

	@Test
	void signUpThenContinueIntoTheGame() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		assertTrue(visitor.get("i.cfm?p=signup").contains("name=signupcheck"), visitor.body);
		visitor.post("i.cfm?p=signup&se=2", signUp("Newcomer", "Ann", "newcomer@example.org"));
		assertTrue(visitor.body.contains("c58"), visitor.body); // the page's "name too short"
		assertEquals("0", Game.value("select count(*) from ucc.user where nic='Newcomer'"));
		visitor.post("i.cfm?p=signup&se=2", signUp("Newcomer", "Ann Newcomer", "newcomer@example.org"));
		assertTrue(visitor.body.contains("<input type=hidden name=\"nic\" value=\"Newcomer\">"), visitor.body);
		String id = Game.value("select id from ucc.user where nic='Newcomer' and server=1 and confirmflag=0");
		assertEquals("newcomer@example.org", Game.value("select email from ucc.user_validate where userid=" + id));
		visitor.post("i.cfm?p=login", "nic", "Newcomer", "password", "pass123", "server", "1", "quicklogin", "1");
		assertEquals("1", Game.value("select count(*) from ucc.user_online where id=" + id));
		assertTrue(visitor.get("i.cfm?f=di_summary").contains("Newcomer"), visitor.body);
	}

	@Test
	void signUpWithANickOverTwentyLetters() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		visitor.get("i.cfm?p=signup");
		visitor.post("i.cfm?p=signup&se=2", signUp("Wanderingstarcaptains", "Wanda Starr", "wanda@example.org")); // kept as its first 20
		String id = Game.value("select id from ucc.user where nic='Wanderingstarcaptain' and server=1");
		assertEquals("wanda@example.org", Game.value("select email from ucc.user_validate where userid=" + id));
		Game.Browser second = new Game.Browser();
		second.get("i.cfm");
		second.get("i.cfm?p=signup");
		assertTrue(second.post("i.cfm?p=signup&se=2", signUp("Wanderingstarcaptains", "Walt Starr", "walt@example.org")).contains("c53"), second.body); // that nick is taken now
		assertEquals("1", Game.value("select count(*) from ucc.user where nic='Wanderingstarcaptain'"));
	}

	@Test
	void referralLinkMakesTheNewEmpireAnAnnexOfTheReferrer() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm?in=1");
		assertTrue(visitor.get("i.cfm?in=1").contains("p=logingt"), visitor.body);
		visitor.get("i.cfm?p=signup");
		visitor.post("i.cfm?p=signup&se=2", signUp("Referred", "Referred One", "referred@example.org"));
		assertEquals("1", Game.value("select annex from ucc.user where nic='Referred'"));
	}

	@Test
	void validateEmail() throws Exception {
		Game.execute("update ucc.user set confirmflag=0 where id=2; delete from ucc.user_validate where userid=2;"
				+ "insert into ucc.user_validate (userid, email, code, datetime) values (2, 'beta@example.org', '4242', now())");
		Game.Browser visitor = new Game.Browser();
		assertTrue(visitor.get("validateemail.cfm?id=2&code=4343").contains("not correct"), visitor.body);
		assertEquals("0", Game.value("select confirmflag from ucc.user where id=2"));
		assertTrue(visitor.get("validateemail.cfm?id=2&code=4242").contains("successfully validated"), visitor.body);
		assertEquals("1", Game.value("select confirmflag from ucc.user where id=2"));
		assertEquals("1", Game.value("select count(*) from ucc.user_validate where userid=2 and datetime2 is not null"));
	}

	@Test
	void lostPasswordIsMailed() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		visitor.post("i.cfm?p=login_password", "nic", "Beta", "server", "1", "email", "wrong@example.org");
		assertTrue(visitor.body.contains("Email entered not same"), visitor.body);
		visitor.post("i.cfm?p=login_password", "nic", "Beta", "server", "1", "email", "beta@example.org");
		String mail = null;
		for (int i = 0; i < 30 && mail == null; i++) {
			mail = Arrays.stream(Game.MAIL.getReceivedMessages()).map(GreenMailUtil::toString)
					.filter(m -> m.contains("To: beta@example.org") && m.contains("beta123")).findFirst().orElse(null);
			if (mail == null) Thread.sleep(500);
		}
		assertTrue(mail != null && mail.contains("From: lostpassword@games.example"), String.valueOf(mail));
	}

	@Test
	void reactivateInactiveAccount() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		visitor.post("i.cfm?p=login_old", "nic", "Gamma", "password", "wrong", "server", "1", "buttoncheck", Player.buttoncheck(visitor.get("i.cfm?p=login_old")));
		assertTrue(visitor.body.contains("No such account was found"), visitor.body);
		visitor.post("i.cfm?p=login_old", "nic", "Gamma", "password", "gamma123", "server", "1", "buttoncheck", Player.buttoncheck(visitor.get("i.cfm?p=login_old")));
		assertTrue(visitor.body.contains("Account reactivated"), visitor.body);
		assertEquals("Gamma", Game.value("select nic from ucc.user where id=9 and server=1"));
		assertEquals("0", Game.value("select count(*) from ucc.user_old where id=9"));
		assertEquals("1", Game.value("select count(*) from ucc.col91 where userid=9"));
		for (int i = 3; i <= 10; i++) { // tries are counted per address, not per session
			Game.Browser other = new Game.Browser();
			other.get("i.cfm");
			other.post("i.cfm?p=login_old", "nic", "Gamma", "password", "wrong", "server", "1", "buttoncheck", Player.buttoncheck(other.get("i.cfm?p=login_old")));
			assertTrue(other.body.contains("No such account was found"), other.body);
		}
		visitor.post("i.cfm?p=login_old", "nic", "Gamma", "password", "wrong", "server", "1", "buttoncheck", Player.buttoncheck(visitor.get("i.cfm?p=login_old")));
		assertTrue(visitor.body.contains("Too many failed tries"), visitor.body);
	}

	@Test
	void logInWithEmailAndChooseTheEmpire() throws Exception {
		Game.execute("delete from ucc.user_online where id=2; insert into gcc.usergt (id, name, email, password) values (7, 'Beta', 'beta@example.org', 'gtbeta');"
				+ "update ucc.user set gtid=7 where id=2; insert into ucc.staff (id,userid,colid,name,lvl,skill,skill1,skill1lvl) values (2,2,2,'Bo Stone',1,1,1,1)");
		try {
			Game.Browser beta = new Game.Browser();
			beta.get("i.cfm");
			assertTrue(beta.post("i.cfm?p=logingt", "nic", "beta@example.org", "password", "wrong").contains("Incorrect password !"), beta.body);
			assertTrue(beta.post("i.cfm?p=logingt", "nic", "nobody@example.org", "password", "gtbeta").contains("Account not found"), beta.body);
			assertEquals("0", Game.value("select count(*) from ucc.user_online where id=2"));
			assertTrue(beta.post("i.cfm?p=logingt", "nic", "beta@example.org", "password", "gtbeta").contains("Select Server to Login"), beta.body);
			assertTrue(beta.body.contains("Hourly") && beta.body.contains("Beta"), beta.body);
			beta.post("i.cfm?p=logingt&Serv=1", "Serv", "1", "SelectEmp", " Enter Game ");
			assertEquals("1", Game.value("select count(*) from ucc.user_online where id=2"));
			assertTrue(beta.get("i.cfm?f=di_summary").contains("Beta"), beta.body);
			assertTrue(beta.get("i.cfm?f=ec_col&ci=2").contains("Bo Stone"), beta.body); // the empire's ministers come with it
			Game.execute("delete from ucc.user_online where id=2; update ucc.user set nic='be@ta' where id=2");
			Game.login("be@ta", "wrong"); // a linked empire whose name holds an @ still needs its password
			assertEquals("0", Game.value("select count(*) from ucc.user_online where id=2"));
		} finally {
			Game.execute("update ucc.user set gtid=null, nic='Beta' where id=2; delete from gcc.usergt where id=7; delete from ucc.staff where id=2");
		}
	}

	@Test
	void gameMenuAndFrames() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?p=login2&res2=1024").contains("fr.cfm?"), alpha.body);
		assertTrue(alpha.get("fr.cfm?res2=1024&ochat=1").contains("fr_game1024.cfm?"), alpha.body);
		assertTrue(alpha.get("fr_game1024.cfm?ochat=1&b1=quest").contains("fr_game.cfm?"), alpha.body);
		assertTrue(alpha.body.contains("fr_chat.cfm?") && !alpha.body.contains("Lucee"), alpha.body);
		assertTrue(alpha.get("fr_game.cfm").contains("getElementById('resbar')"), alpha.body);
		assertTrue(alpha.get("f.cfm?f=di_summary").contains("Alpha"), alpha.body);
		assertTrue(alpha.get("fr.cfm?res2=0&ochat=1").contains("f=quest"), alpha.body);
	}

	@Test
	void logOutEndsTheSession() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?p=logout").contains("logged out"), alpha.body);
		assertEquals("0", Game.value("select count(*) from ucc.user_online where id=1"));
		assertTrue(alpha.get("i.cfm?f=di_summary").contains("Server refreshes daily"), alpha.body);
	}

	@Test
	void whoIsOnline() throws Exception {
		Game.login("Alpha", "alpha123");
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		assertTrue(visitor.get("i.cfm?p=useronline").contains("Alpha"), visitor.body);
		assertTrue(visitor.post("i.cfm?p=useronline", "nic", "Alp", "cluster", "10").contains("Alpha"), visitor.body);
		assertFalse(visitor.post("i.cfm?p=useronline", "nic", "Zed", "cluster", "10").contains("Alpha"), visitor.body);
		// more players online than a page shows: the next-page link leads on to the rest
		Game.execute("insert into ucc.user_online (id, cluster, nic, server) select 3000+seq, cluster, concat('Roamer', 10+seq), 1 from ucc.user_online, ucc.seq_1_to_16 where id=1");
		try {
			Game.Browser reader = new Game.Browser();
			reader.get("i.cfm");
			String next = reader.get("i.cfm?p=useronline").replaceAll("(?s).*?<a href=(i\\.cfm\\?p=useronline&page=\\d+)>.*", "$1");
			assertTrue(next.startsWith("i.cfm?p=useronline&page=") && !reader.body.contains("Roamer26"), reader.body);
			assertTrue(reader.get(next).contains("Roamer26"), reader.body);
		} finally {
			Game.execute("delete from ucc.user_online where id between 3001 and 3016");
		}
	}

	@Test
	void aboutManualAndUnknownPages() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("i.cfm");
		assertTrue(visitor.get("i.cfm?p=about").replace("\r", "").contains("\nd1\n"), visitor.body);
		assertTrue(visitor.get("i.cfm?p=manual").contains("Game concept"), visitor.body);
		assertTrue(visitor.get("manual/i.cfm?file=com&p=manual").contains("Game concept"), visitor.body); // the manual site, in the game's application
		for (String p : new String[] { "aboutgc", "aboutuc", "review", "nosuchpage", "no-such" })
			assertTrue(visitor.get("i.cfm?p=" + p).contains("Object Moved"), p + ": " + visitor.body);
	}

	@Test
	void wikiPage() throws Exception {
		Game.Browser visitor = new Game.Browser();
		visitor.get("wiki/?/v/Unification_Wars");
		assertTrue(visitor.get("wiki/?/v/Unification_Wars").contains("<title>Unification Wars - Wiki</title>"), visitor.body);
		assertTrue(visitor.get("wiki/?/v/Unification%20Wars").contains("<title>Unification Wars - Wiki</title>"), visitor.body);
	}
}
