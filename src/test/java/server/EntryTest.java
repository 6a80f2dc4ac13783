package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Entering the game: the landing page, the classic login form, a game screen with the player's empire. */
class EntryTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void landingLoginAndSummary() throws Exception {
		assertTrue(new Game.Browser().get("i.cfm").contains("p=logingt"));
		assertTrue(new Game.Browser().get("i.cfm?p=main&from=update-news").contains("p=logingt")); // the query-string filter leaves the landing page alone
		Game.login("Alpha", "ALPHA123");
		assertEquals("0", Game.value("select count(*) from ucc.user_online where id=1")); // the password's case counts
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.body.contains("p=login2"), alpha.body);
		assertEquals("1", Game.value("select count(*) from ucc.user_online where id=1"));
		assertTrue(alpha.get("i.cfm?f=di_summary").contains("Alpha"), alpha.body);
	}
}
