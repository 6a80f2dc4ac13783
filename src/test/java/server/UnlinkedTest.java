package server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pages that a URL reaches and no menu links to. */
class UnlinkedTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** The error notice prints this.pageoutput, which a request gives as a url or form field (Lucee reads a dotted name as a struct). */
	@Test
	void errorNotice() throws Exception {
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		String page = beta.get("i.cfm?f=com_error&this.pageoutput=Lost+in+space");
		assertTrue(page.contains("yellowfont\">Error") && page.contains("<td style=\"text-align: left;\">Lost in space</td>"), page);
	}
}
