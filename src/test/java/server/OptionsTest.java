package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The options menu and its pages: account details, the older password page, client settings, screen size, race restart. */
class OptionsTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** A copy of Alpha (Game.empire) logged in, for the jobs that change or restart an empire; ids ending in 1 keep the split tables of Alpha. */
	static Game.Browser copyOfAlpha(int id, String nic, String set) throws Exception {
		Game.empire(id, nic, set);
		return Game.login(nic, "alpha123");
	}

	@Test
	void menuAndScreenSize() throws Exception {
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		String menu = alpha.get("i.cfm?f=option");
		for (String page : new String[] { "f=option_account", "f=option_client", "f=option_race", "f=option_vacation" })
			assertTrue(menu.contains(page), page + ": " + menu);
		assertTrue(alpha.get("i.cfm?f=option_screen").contains("&res='+EXw"), alpha.body);
	}

	@Test
	void accountDetailsAndValidationCode() throws Exception {
		Game.Browser opt = copyOfAlpha(1011, "OptAcc", ", confirmflag=0");
		assertTrue(opt.post("i.cfm?f=option_account", "password", "newpass1", "email", "OptAcc@example.org", "region", "1", "country", "1",
				"timezone", "900", "verify", "wrong").contains("d228"), opt.body);
		assertEquals("alpha123", Game.value("select password from ucc.user where id=1011"));
		Game.execute("insert into ucc.user_validate (userid, email, code, datetime) values (1011, 'OptAcc@example.org', 4711, now())");
		assertTrue(opt.post("i.cfm?f=option_account", "password", "newpass1", "email", "OptAcc@example.org", "region", "1", "country", "1",
				"timezone", "900", "verify", "alpha123", "validate", "4711").contains("d221"), opt.body);
		assertEquals("newpass1 1 900", Game.value("select concat_ws(' ', password, confirmflag, p_timezone) from ucc.user where id=1011"));
		assertTrue(Game.value("select datetime2 from ucc.user_validate where userid=1011") != null);
		opt.get("i.cfm?f=option_account");
		opt.post("i.cfm?f=option_account", "email", "optacc.example.org", "region", "1", "country", "1", "timezone", "900", "verify", "newpass1");
		assertEquals("0", Game.value("select count(*) from ucc.user_validate where email='optacc.example.org'")); // no at-sign
	}

	@Test
	void olderPageChangesEmailAndMailsTheCode() throws Exception {
		Game.Browser opt = copyOfAlpha(1021, "OptPw", "");
		opt.get("i.cfm?f=option_password");
		assertTrue(opt.post("i.cfm?f=option_password", "email", "abc", "password", "alpha123", "region", "1", "country", "1", "timezone", "800")
				.contains("d822"), opt.body);
		assertEquals("OptPw@example.org", Game.value("select email from ucc.user where id=1021"));
		assertTrue(opt.post("i.cfm?f=option_password", "email", "optpw2@example.org", "password", "pw2", "region", "1", "country", "1",
				"timezone", "800").contains("d823"), opt.body);
		assertEquals("optpw2@example.org 0 pw2", Game.value("select concat_ws(' ', email, confirmflag, password) from ucc.user where id=1021"));
		String code = Game.value("select code from ucc.user_validate where userid=1021 and email='optpw2@example.org'");
		MimeMessage mail = null;
		for (int i = 0; i < 40 && mail == null; i++, Thread.sleep(500))
			for (MimeMessage m : Game.MAIL.getReceivedMessages())
				if (m.getAllRecipients()[0].toString().equals("optpw2@example.org"))
					mail = m;
		assertTrue(mail != null && mail.getContent().toString().contains(code), "no mail with the code " + code);
		assertTrue(opt.post("i.cfm?f=option_password", "email", "optpw2@example.org", "password", "pw2", "region", "1", "country", "1",
				"timezone", "800", "validate", code).contains("c1708"), opt.body);
		assertEquals("1", Game.value("select confirmflag from ucc.user where id=1021"));
	}

	@Test
	void timeZoneAheadOfTheServer() throws Exception {
		Game.Browser opt = copyOfAlpha(1071, "OptZone", "");
		Game.execute("insert into ucc.event_attack1 (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,attacktype,winflag,winplanet)"
				+ " values ('2026-01-01 10:00:00',1071,'OptZone',1,2,'Beta',1,1,1,600)");
		opt.get("i.cfm?f=option_password");
		opt.post("i.cfm?f=option_password", "email", "OptZone@example.org", "password", "alpha123", "region", "1", "country", "1", "timezone", "900");
		assertTrue(opt.get("i.cfm?f=mi_record").contains("01/01/26;11:00 AM;"), opt.body); // one hour ahead of the server's 800
		opt = Game.login("OptZone", "alpha123"); // the login sets the offset afresh from the stored zone
		assertTrue(opt.get("i.cfm?f=mi_record").contains("01/01/26;11:00 AM;"), opt.body);
	}

	@Test
	void clientImagesAndMusic() throws Exception {
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=option_client&cl=1").contains("c1724"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=option_client", "musicflag", "2").contains("c549"), alpha.body);
		assertEquals("2", Game.value("select musicflag from ucc.user where id=1"));
		alpha.post("i.cfm?f=option_client", "musicflag", "x");
		assertEquals("0", Game.value("select musicflag from ucc.user where id=1"));
	}

	@Test
	void restartWithAnotherRace() throws Exception {
		Game.Browser opt = copyOfAlpha(1031, "OptRace", "");
		String[] form = { "restart", "1", "race", "2", "password", "wrong", "r_1", "0", "r_2", "0", "r_3", "0", "r_4", "0", "r_5", "0" };
		assertTrue(opt.post("i.cfm?f=option_race", form).contains("c579"), opt.body);
		assertEquals("1", Game.value("select race from ucc.user where id=1031"));
		form[5] = "alpha123";
		assertTrue(opt.post("i.cfm?f=option_race", form).contains("c581"), opt.body);
		assertEquals("2 1", Game.value("select concat_ws(' ', race, colonycount) from ucc.user where id=1031"));
		assertEquals("0", Game.value("select count(*) from ucc.col11 where id=1031"));
		assertEquals("0", Game.value("select count(*) from ucc.user_online where id=1031"));
	}
}
