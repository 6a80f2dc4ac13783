package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Rankings and the ranking around the player, missions, event standings, the anti-bot lock and the plain screens. */
class RankQuestTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void rankingLists() throws Exception {
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		String power = beta.get("i.cfm?f=rank&ty=0");
		assertTrue(power.contains("'Beta',") && power.contains("'Alpha',"), power);
		assertTrue(beta.get("i.cfm?f=rank&ty=4").contains("'Beta',0,'Marauder'"), beta.body);
		assertTrue(beta.get("i.cfm?f=rank&ty=99").contains("'Alpha',"), beta.body);
	}

	@Test
	void rankingAroundThePlayer() throws Exception {
		Game.Browser opt = OptionsTest.copyOfAlpha(1041, "RankDp", ", planetlost=99, protection=now()");
		Game.execute("insert into ucc.event_attack1 (datetime, source, target, attackflag) values (now(), 2, 1041, 0)");
		String around = opt.get("i.cfm?f=rank2");
		assertTrue(around.contains("c742"), around);
		assertTrue(Pattern.compile("ra1\\(\\d+,1041,'RankDp',\\d,'Terran',[\\d.]+,[\\d.]+,'DP \\d+ hours',1,").matcher(around).find(), around);
		assertTrue(around.contains(",2,'Beta',") && around.contains(" Counter',"), around);
		assertTrue(opt.get("i.cfm?f=rank&af=1").contains(",1041,'RankDp',"), opt.body);
		assertFalse(opt.get("i.cfm?f=rank2&ty=2").contains(",1041,'RankDp',"), opt.body);
	}

	@Test
	void ownRankCountsFromOne() throws Exception {
		Game.Browser top = OptionsTest.copyOfAlpha(1071, "RankTop", ", power=999999999");
		String page = top.get("i.cfm?f=rank&ty=0");
		String rank = Game.value("select count(*)+1 from ucc.user where server=1 and power>(select power from ucc.user where id=1071)");
		assertTrue(page.contains("<tr class=tb1><td align=right>" + rank + "</td>"), page);
	}

	@Test
	void missionThroughItsRequirement() throws Exception {
		Game.Browser opt = OptionsTest.copyOfAlpha(1051, "Quest6", ", race=6, m_act=1, m_mission=1, m_finishflag=1, credit=5000");
		try {
			Game.execute("update ucc.mission_req set reqvar='' where id=1");
			assertTrue(opt.get("i.cfm?f=quest&com=next&com2=1").contains("c1833"), opt.body);
			assertEquals("1 5000", Game.value("select concat_ws(' ', m_act, credit) from ucc.user where id=1051"));
		} finally {
			Game.execute("update ucc.mission_req set reqvar='session.credit' where id=1");
		}
		assertTrue(opt.get("i.cfm?f=quest&com=next&com2=1").contains("Well done"), opt.body);
		assertEquals("2 6000", Game.value("select concat_ws(' ', m_act, credit) from ucc.user where id=1051"));
	}

	@Test
	void missionIsRewardedOnce() throws Exception {
		Game.Browser first = OptionsTest.copyOfAlpha(1081, "Quest8", ", race=6, m_act=1, m_mission=1, m_finishflag=1, credit=5000");
		Game.Browser second = Game.login("Quest8", "alpha123"); // a second session of the player: the first one's mission state goes stale
		assertTrue(second.get("i.cfm?f=quest&com=next&com2=1").contains("Well done"), second.body);
		first.get("i.cfm?f=quest&com=next&com2=1");
		assertEquals("2 6000", Game.value("select concat_ws(' ', m_act, credit) from ucc.user where id=1081"));
	}

	@Test
	void missionIntroEndAndSkip() throws Exception {
		Game.Browser opt = OptionsTest.copyOfAlpha(1061, "Quest1", ", m_act=1, m_mission=1, m_finishflag=0, menulvl=3");
		assertTrue(opt.get("i.cfm?f=quest&com=end").contains("Well done"), opt.body);
		opt.get("i.cfm?f=quest&com=intro2");
		assertEquals("1", Game.value("select m_finishflag from ucc.user where id=1061"));
		String skipped = opt.get("i.cfm?f=quest&com=skip");
		assertTrue(skipped.contains("d871") && skipped.contains("Have more credits") && !skipped.contains("Lucee 5.4.6.9 Error"), skipped);
		assertEquals("2 1 0 12", Game.value("select concat_ws(' ', m_act, m_mission, m_finishflag, menulvl) from ucc.user where id=1061"));
	}

	@Test
	void eventStandingsAndProjects() throws Exception {
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		assertTrue(beta.get("i.cfm?f=kalzul").contains("UC:Daily"), beta.body);
		assertTrue(beta.get("i.cfm?f=kalzul_ai").contains("d779"), beta.body);
		assertTrue(beta.get("i.cfm?f=kalzul_staff").contains("Top Ministers"), beta.body);
		// the login already puts 67, 68 and 69 first in the project list
		assertTrue(beta.get("i.cfm?f=kalzul_giveproject").contains("You already have all the new projects"), beta.body);
		assertTrue(Game.value("select r_project from ucc.user where id=2").startsWith("67,68,69"));
	}

	@Test
	void lockAndUnlock() throws Exception {
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		beta.get("i.cfm?f=lock");
		assertTrue(beta.get("f_lock.cfm?xw=1&frf=i.cfm&ranurl=a%20b%26").contains("<a href=i.cfm?a%20b&f=lock&ln=1>"), beta.body); // URL values go into the links encoded
		// while locked, a screen that checks the lock shows the lock page (with a new number)
		Matcher number = Pattern.compile("c1566 (\\d)").matcher(beta.get("i.cfm?f=ec_col&ci=2"));
		assertTrue(number.find(), beta.body);
		int wrong = Integer.parseInt(number.group(1)) % 9 + 1;
		assertFalse(beta.get("i.cfm?f=lock&ln=" + wrong).contains("c1564"), beta.body);
		number = Pattern.compile("c1566 (\\d)").matcher(beta.body);
		assertTrue(number.find(), beta.body);
		assertTrue(beta.get("i.cfm?f=lock&ln=" + number.group(1)).contains("c1564"), beta.body);
		assertFalse(beta.get("i.cfm?f=ec_col&ci=2").contains("c1566"), beta.body);
	}

	@Test
	void plainScreens() throws Exception {
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		assertTrue(beta.get("i.cfm?f=timeout").contains("d1025"), beta.body);
		assertTrue(beta.get("i.cfm?f=manual").contains("Game concept"), beta.body);
		assertTrue(beta.get("i.cfm?f=di_deactivated").contains("d18"), beta.body);
		assertFalse(beta.get("i.cfm?f=debug").contains("Lucee 5.4.6.9 Error"), beta.body);
	}
}
