package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.Game.value;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Projects: the list (f=sc_project), investing in one (f=sc_project2&id=N) and every project page text/p/N.cfm as a
 * player runs it there, with its checked mistakes and the error notice (modules/projects/Error.cfm).
 */
class ProjectTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@AfterEach
	void logout() throws Exception {
		Player.logout();
	}

	/** A fresh copy of Alpha (Game.empire) with its seeded goods and wealth, owning the given projects, each funded and ready. */
	static void empire(int id, String nic, int... projects) throws Exception {
		StringBuilder owned = new StringBuilder("0");
		for (int p : projects)
			owned.append(',').append(p);
		Game.empire(id, nic, ", r_project='" + owned.substring(Math.min(2, owned.length())) + "', race=1, fedid=null, annex=0, credit=100000000, food=100000000,"
				+ " ore=1000000, rawmaterial=1000000, good=1000000, c_credit=0, planetcount=10000, colonycount=1, planetlost=0, protection='2001-01-01', shipupdate=0,"
				+ " s_planetdes=0, r_1=0, r_2=0, r_3=0, r_4=0, r_5=0, resid=0, resstart=0, resreq=0, reslevel=0, r_ship='1,2,3', empirelvl=1");
		Game.execute("update ucc.user_good set g1=1000, g2=1000, g3=1000, g4=1000, g5=1000, g6=1000, g7=5, g8=5, g13=5, g58=0 where id=" + id
				+ "; delete from ucc.project_user where userid=" + id + "; delete from ucc.staff where userid=" + id
				+ "; insert into ucc.project_user (userid, project, credit, turn, activate, finishflag) select " + id + ", id, credit, turn, now()-interval 1 hour, 1"
				+ " from ucc.project where id in (" + owned + ")");
	}

	/** Logs an empire in as a browser does: the login form, then the screen-width step its script sends (client.screen). */
	static Game.Browser enter(int id, String nic) throws Exception {
		Game.Browser player = Player.login(id, nic, "alpha123");
		player.get("i.cfm?p=login2&res2=1280");
		return player;
	}

	static String run(Game.Browser player, int project, String more, String... form) throws Exception {
		String path = "i.cfm?f=sc_project2&id=" + project + more;
		return form.length == 0 ? player.get(path) : player.post(path, form);
	}

	/** Posts a turn form with the one-shot token its page carries (buttoncheck, which some pages write HTML-escaped). */
	static String spend(Game.Browser player, int project, String turns) throws Exception {
		return run(player, project, "", "turns", turns, "buttoncheck", Player.buttoncheck(run(player, project, "")));
	}

	static boolean owns(int id, int project) throws Exception {
		return !"0".equals(value("select find_in_set(" + project + ", r_project) from ucc.user where id=" + id));
	}

	@Test
	void listMakesTheProgressRowsAndOffersTheOvermind() throws Exception {
		empire(2001, "List2", 4, 45);
		Game.execute("update ucc.col11 set planet=6000000 where id=2001");
		String page = enter(2001, "List2").get("i.cfm?f=sc_project");
		assertTrue(page.contains("f=sc_project2&id=45") && page.contains("Project 4") && page.contains("d350"), page);
		assertTrue(owns(2001, 200));
		assertEquals("1", value("select count(*) from ucc.project_user where userid=2001 and project=4"));
	}

	@Test
	void investTurnsAndCreditsUntilTheProjectOpens() throws Exception {
		empire(2011, "Inv2", 45);
		Game.execute("delete from ucc.project_user where userid=2011");
		Game.Browser player = enter(2011, "Inv2");
		assertTrue(run(player, 45, "").contains("name='pcredit'"), player.body);
		// the progress row made by this first visit is usable from its activation time on: let that second pass
		Game.execute("update ucc.project_user set activate=now()-interval 1 minute where userid=2011");
		assertTrue(run(player, 45, "", "pcredit", "400", "pturn", "0", "Update", "Confirm").contains("You have invested in your research into the Project 45 Project !"), player.body);
		assertEquals("99999600", value("select credit from ucc.user where id=2011"));
		assertTrue(run(player, 45, "", "pcredit", "900", "pturn", "1", "Update", "Confirm").contains("You have completed the Project 45 Project !"), player.body);
		assertTrue(player.body.contains("d1161"), player.body);
		assertEquals("1000 1 1", value("select concat(credit,' ',turn,' ',finishflag) from ucc.project_user where userid=2011 and project=45"));

		empire(2012, "Inv3", 45);
		Game.execute("delete from ucc.project_user where userid=2012; update ucc.user set credit=0 where id=2012");
		player = enter(2012, "Inv3");
		assertTrue(run(player, 45, "", "pcredit", "100", "pturn", "1", "Update", "Confirm").contains("Insufficient Credits"), player.body);
		assertEquals("0", value("select credit from ucc.project_user where userid=2012 and project=45"));
	}

	@Test
	void errorNoticeForAProjectNotOwnedOrInVacation() throws Exception {
		empire(2021, "Err2", 4);
		Game.Browser player = enter(2021, "Err2");
		assertTrue(run(player, 8, "").contains("Page Expired !"), player.body);
		assertTrue(run(player, 25, "").contains("Page Expired !"), player.body); // no such project
		assertEquals("100000000 1", value("select concat(credit,' ',(select count(*) from ucc.project_user where userid=2021)) from ucc.user where id=2021"));
		Game.execute("update ucc.user set tick=now()+interval 1 day where id=2021");
		player = Game.login("Err2", "alpha123");
		assertTrue(run(player, 4, "").contains("Projects cannot be used in vacation mode !"), player.body);
	}

	@Test
	void capsuleLabMakesAGoodFromItsRecipe() throws Exception {
		empire(2031, "Lab2", 3);
		Game.Browser player = enter(2031, "Lab2");
		assertTrue(run(player, 3, "", "g1", "7", "g2", "7", "g3", "0", "g4", "0", "g5", "0").contains("c878"), player.body);
		assertTrue(run(player, 3, "", "g1", "7", "g2", "8", "g3", "0", "g4", "0", "g5", "0").contains("was successfully created !"), player.body);
		assertEquals("4 4 6", value("select concat(g7,' ',g8,' ',g13) from ucc.user_good where id=2031"));
	}

	@Test
	void redistributeInfrastructureKeepsTheTotal() throws Exception {
		empire(2041, "Inf2", 4);
		Game.execute("update ucc.user set r_1=3, r_2=0, r_3=2, r_4=5, r_5=1 where id=2041");
		Game.Browser player = enter(2041, "Inf2");
		assertTrue(run(player, 4, "", "r_1", "4", "r_2", "0", "r_3", "3", "r_4", "2", "r_5", "3").contains("d364"), player.body);
		assertTrue(run(player, 4, "", "r_1", "4", "r_2", "0", "r_3", "3", "r_4", "2", "r_5", "2").contains("d369"), player.body);
		assertEquals("4 0 3 2 2", value("select concat_ws(' ',r_1,r_2,r_3,r_4,r_5) from ucc.user where id=2041"));
		assertTrue(!owns(2041, 4));
		assertEquals("1", value("select count(*) from ucc.events11 where userid=2041 and name='Infrastructure levels has been redistributed !'"));
	}

	@Test
	void ministerOfficesHireAssignAndDismiss() throws Exception {
		empire(2051, "Min2", 5, 57);
		Game.execute("insert into ucc.staff (userid, colid, name, lvl, skill, skill1, skill1lvl) values (2051, 2051, 'Ava Stone', 1, 1, 1, 1)");
		String first = value("select id from ucc.staff where userid=2051");
		Game.Browser player = enter(2051, "Min2");
		run(player, 5, "&co=1&co2=1");
		String hired = value("select max(id) from ucc.staff where userid=2051");
		assertEquals("95000000", value("select credit from ucc.user where id=2051"));
		assertTrue(run(player, 5, "&mo=" + hired + "&ci=2051").contains("c891"), player.body);
		assertEquals("2051", value("select colid from ucc.staff where id=" + hired));
		assertNull(value("select colid from ucc.staff where id=" + first));
		assertTrue(run(player, 5, "&de=999").contains("c182"), player.body);
		for (int n : new int[] { 5, 57 }) // URL values go into the links encoded
			assertTrue(player.get("text/p/" + n + ".cfm?xw=1&ds=ucc&de=999&ranurl=&frf=a%20b").contains("<a href=a%20b?f=sc_project>"), player.body);
		assertTrue(run(player, 5, "&de=" + hired).contains("c890"), player.body);
		assertNull(value("select id from ucc.staff where id=" + hired));
		run(player, 57, "&co=1&co2=1");
		assertEquals("2", value("select count(*) from ucc.staff where userid=2051"));
	}

	@Test
	void aMinisterMovedToAColonyWithoutOneLeavesTheOthersInPlace() throws Exception {
		empire(2056, "Min3", 5);
		Game.execute("insert into ucc.col61 (id, userid, type, planet, pop, loyalty, goodid, d_block) values (2057, 2056, 3, 20000, 1000, 100, 1, 2); update ucc.user set colonycount=2 where id=2056;"
				+ " insert into ucc.staff (id, userid, colid, name, lvl, skill, skill1, skill1lvl) values (2057, 2056, 2056, 'Ava Stone', 1, 1, 1, 1);"
				+ " insert into ucc.staff (userid, name, lvl, skill, skill1, skill1lvl) values (2056, 'Ben Stone', 1, 1, 1, 1)");
		String moved = value("select max(id) from ucc.staff where userid=2056");
		assertTrue(run(enter(2056, "Min3"), 5, "&mo=" + moved + "&ci=2057").contains("c891"));
		assertEquals("2057 2056", value("select concat(m.colid,' ',s.colid) from ucc.staff m, ucc.staff s where m.id=" + moved + " and s.id=2057"));
	}

	@Test
	void upgradePlanetTypeNeedsTheCostInFreePlanets() throws Exception {
		empire(2061, "Up2", 6);
		Game.execute("update ucc.col11 set planet=30000 where id=2061; insert into ucc.col11 (id, userid, type, planet, pop, loyalty, goodid, d_block) values (2062, 2061, 1, 10000, 0, 100, 1, 2);"
				+ " update ucc.user set colonycount=2, planetcount=40000 where id=2061");
		Game.Browser player = enter(2061, "Up2");
		assertTrue(run(player, 6, "&ci=2062&co=1").contains("d380"), player.body);
		assertTrue(run(player, 6, "&ci=2061&co=1").contains("c917"), player.body);
		assertEquals("2 20000", value("select concat(type,' ',planet) from ucc.col11 where id=2061"));
		assertEquals("1 10000", value("select concat(type,' ',planet) from ucc.col11 where id=2062"));
	}

	@Test
	void abandonAColonyButNotTheLast() throws Exception {
		empire(2071, "Aba2", 7);
		Game.execute("insert into ucc.col11 (id, userid, type, planet, pop, loyalty, goodid, d_block) values (2072, 2071, 3, 20000, 1000, 100, 1, 2);"
				+ " insert into ucc.ship_user11 (userid, col, type, amount) values (2071, 2072, 1, 5); update ucc.user set colonycount=2, planetcount=30000 where id=2071");
		Game.Browser player = enter(2071, "Aba2");
		assertTrue(run(player, 7, "&ci=2072&co=1").contains("d397"), player.body);
		assertNull(value("select id from ucc.col11 where id=2072"));
		assertEquals("0", value("select count(*) from ucc.ship_user11 where col=2072"));
		empire(2073, "Aba3", 7);
		player = enter(2073, "Aba3");
		assertTrue(run(player, 7, "&ci=2073&co=1").contains("d398"), player.body);
		assertEquals("10000", value("select planet from ucc.col31 where id=2073"));
	}

	@Test
	void halveTheResearchTime() throws Exception {
		empire(2081, "Res2", 8);
		Game.execute("update ucc.user set resid=1, resstart=100, resreq=200 where id=2081");
		Game.Browser player = enter(2081, "Res2");
		assertTrue(run(player, 8, "&co=1").contains("d401"), player.body);
		assertEquals("50 100", value("select concat(resstart,' ',resreq) from ucc.user where id=2081"));
		assertTrue(!owns(2081, 8));
		assertNull(value("select id from ucc.project_user where userid=2081 and project=8"));
	}

	@Test
	void reconAndTheSabotageForm() throws Exception {
		empire(2091, "Rec2", 9, 10);
		Game.Browser player = enter(2091, "Rec2");
		assertTrue(run(player, 9, "").contains("d403"), player.body);
		assertTrue(run(player, 10, "").contains("f=mi_intel\" method=post>") && player.body.contains("d405"), player.body);
		empire(2092, "Rec3", 10);
		assertTrue(run(enter(2092, "Rec3"), 10, "").contains("d407 Project 9"));
	}

	@Test
	void defenceRatingsRaiseEveryColonyAndRearm() throws Exception {
		empire(2111, "Def2", 11, 12, 13, 14, 15);
		Game.Browser player = enter(2111, "Def2");
		for (int n = 11; n <= 15; n++) {
			run(player, n, "&co=1");
			assertEquals(String.valueOf(n - 10), value("select d_rating from ucc.col11 where id=2111"));
			assertEquals("0", value("select finishflag from ucc.project_user where userid=2111 and project=" + n));
		}
		assertEquals("5", value("select shipupdate from ucc.user where id=2111"));
	}

	@Test
	void ministerTrainingAndLevels() throws Exception {
		empire(2161, "Tra2", 16);
		Game.execute("insert into ucc.staff (userid, colid, name, lvl, exp, skill, skill1, skill1lvl) values (2161, 2161, 'Ava Stone', 1, 1000, 1, 1, 1)");
		String staff = value("select id from ucc.staff where userid=2161");
		Game.Browser player = enter(2161, "Tra2");
		assertTrue(run(player, 16, "&sk=" + staff + "&lvu=1000").contains("c969"), player.body);
		assertEquals("2 0 2", value("select concat_ws(' ',lvl,exp,skill) from ucc.staff where id=" + staff));
		assertTrue(Player.submit(player, "i.cfm?f=sc_project2&id=16&mi=" + staff, "turn", "2", "credit", "").contains("c1004"), player.body);
		assertEquals("80", value("select exp from ucc.staff where id=" + staff));
	}

	@Test
	void oreBuysLevels() throws Exception {
		empire(2171, "Ore2", 17, 18, 19);
		Game.Browser player = enter(2171, "Ore2");
		run(player, 17, "&bu=1");
		run(player, 18, "&bu=2");
		assertTrue(run(player, 19, "&bu=3").contains("c1005"), player.body);
		assertEquals("1 100 0", value("select group_concat(var1 order by project separator ' ') from ucc.project_user where userid=2171"));
		assertEquals("898990", value("select ore from ucc.user where id=2171"));
	}

	@Test
	void addPlanetsToAColonyAndRearm() throws Exception {
		empire(2201, "Add2", 20, 21, 22, 23, 24);
		Game.Browser player = enter(2201, "Add2");
		assertTrue(player.get("text/p/23.cfm?xw=1&ds=ucc&id=23&frf=i.cfm&f=sc_project2&ranurl=a%20b%26").contains("<a href=i.cfm?a%20b&f=sc_project2&id=23"), player.body); // URL values go into the links encoded
		int planets = 10000;
		for (int n = 20; n <= 24; n++) {
			planets += 2000 << (n - 20);
			assertTrue(run(player, n, "&ci=2201&co=1").contains("d426"), player.body);
			assertEquals(String.valueOf(planets), value("select planet from ucc.col11 where id=2201"));
			assertEquals("0", value("select finishflag from ucc.project_user where userid=2201 and project=" + n));
		}
	}

	@Test
	void undoReverseEngineeringDropsForeignShips() throws Exception {
		empire(2271, "Und2", 27);
		Game.execute("update ucc.user set r_ship='1,2,3,99' where id=2271");
		Game.Browser player = enter(2271, "Und2");
		assertTrue(run(player, 27, "&cof=1").contains("d430"), player.body);
		assertEquals("1,2,3", value("select r_ship from ucc.user where id=2271"));
		assertTrue(!owns(2271, 27));
		assertEquals("1", value("select count(*) from ucc.events11 where userid=2271 and name='You have un-Reversed Engineered your ships'"));
	}

	@Test
	void artifactBonusesRearm() throws Exception {
		empire(2281, "Art2", 28, 29);
		Game.Browser player = enter(2281, "Art2");
		run(player, 28, "&co=1");
		run(player, 29, "&co=1");
		assertEquals("15", value("select g58 from ucc.user_good where id=2281"));
		assertEquals("0 0", value("select group_concat(finishflag separator ' ') from ucc.project_user where userid=2281"));
	}

	@Test
	void raceChangeKeepsTheColonies() throws Exception {
		empire(2331, "Rac2", 33);
		Game.Browser player = enter(2331, "Rac2");
		assertTrue(run(player, 33, "&co=1").contains("f=option_race\" method=post name=sfs>") || player.body.contains("f=option_race method=post name=sfs>"), player.body);
		player.post("i.cfm?f=option_race", "restart", "1", "race", "3", "password", "alpha123", "r_1", "0", "r_2", "0", "r_3", "0", "r_4", "0", "r_5", "0");
		assertEquals("3", value("select race from ucc.user where id=2331"));
		assertEquals("10000", value("select planet from ucc.col11 where id=2331"));
		empire(2531, "Rac3", 53, 4);
		player = enter(2531, "Rac3");
		run(player, 53, "&co=1");
		player.post("i.cfm?f=option_race", "restart", "1", "race", "4", "password", "alpha123", "r_1", "0", "r_2", "0", "r_3", "0", "r_4", "0", "r_5", "0");
		assertEquals("4", value("select race from ucc.user where id=2531"));
		assertEquals("10000", value("select planet from ucc.col11 where id=2531"));
		assertTrue(!owns(2531, 53) && owns(2531, 4));
	}

	@Test
	void boostedProductionSpendsTurns() throws Exception {
		empire(2351, "Boo2", 35, 36, 68);
		Game.Browser player = enter(2351, "Boo2");
		for (int n : new int[] {35, 36, 68}) {
			String tick = value("select tick from ucc.user where id=2351");
			assertTrue(spend(player, n, "5").contains("5 turn(s) used"), player.body);
			assertTrue(value("select tick from ucc.user where id=2351").compareTo(tick) > 0);
		}
	}

	@Test
	void starvationCutsTheIncomeOfATurn() throws Exception {
		// a turn of project 35 runs the turn's income: an empire without food for its population gets a fifth of it
		empire(2356, "Ful2", 35);
		empire(2357, "Sta2", 35);
		Game.execute("update ucc.user set food=0 where id=2357");
		Game.Browser fed = enter(2356, "Ful2"), starving = enter(2357, "Sta2");
		assertTrue(Player.submit(fed, "i.cfm?f=sc_project2&id=35", "turns", "1").contains("1 turn(s) used"), fed.body);
		assertTrue(Player.submit(starving, "i.cfm?f=sc_project2&id=35", "turns", "1").contains("Population starves"), starving.body);
		assertEquals("1", value("select a.credit<b.credit from ucc.user a, ucc.user b where a.id=2357 and b.id=2356"));
	}

	@Test
	void destroyPlanets() throws Exception {
		empire(2381, "Des2", 38);
		Game.Browser player = enter(2381, "Des2");
		assertTrue(run(player, 38, "&ci=2381", "planet", "1,000").contains("c2178"), player.body);
		assertTrue(run(player, 38, "&ci=2381", "planet", "500").contains("500 c2181"), player.body);
		// one demolition per three seconds
		assertTrue(run(player, 38, "&ci=2381", "planet", "500").contains("c2179"), player.body);
		assertEquals("9500", value("select planet from ucc.col11 where id=2381"));
		assertEquals("500", value("select s_planetdes from ucc.user where id=2381"));
	}

	@Test
	void massAssignSwapsTheColonies() throws Exception {
		empire(2391, "Mas2", 39);
		Game.execute("insert into ucc.col11 (id, userid, type, planet, pop, loyalty, goodid, d_block) values (2392, 2391, 3, 20000, 10, 100, 5, 2);"
				+ " update ucc.user set colonycount=2, planetcount=30000 where id=2391");
		Game.Browser player = enter(2391, "Mas2");
		Matcher place = Pattern.compile("name=col(239[12]) class=pic size=3 value=(\\d)").matcher(run(player, 39, ""));
		String[] at = new String[2];
		while (place.find())
			at[place.group(1).charAt(3) - '1'] = place.group(2);
		assertTrue(run(player, 39, "", "col2391", "1", "col2392", "1", "p39submitflag", "1").contains("d1137"), player.body);
		assertTrue(run(player, 39, "", "col2391", at[1], "col2392", at[0], "p39submitflag", "1").contains("d1143"), player.body);
		assertEquals("3 20000 5", value("select concat_ws(' ',type,planet,goodid) from ucc.col11 where id=2391"));
		assertEquals("1 10000 1", value("select concat_ws(' ',type,planet,goodid) from ucc.col11 where id=2392"));
		assertTrue(!owns(2391, 39));
	}

	@Test
	void newColoniesOfTheOfferedTypes() throws Exception {
		empire(2401, "New2", 40, 41);
		Game.Browser player = enter(2401, "New2");
		assertTrue(run(player, 41, "&cid=11").contains("d1142"), player.body);
		assertTrue(run(player, 40, "&cid=10").contains("d1145"), player.body);
		assertTrue(run(player, 41, "&cid=300").contains("d1145"), player.body);
		assertEquals("1,10,300", value("select group_concat(type order by type) from ucc.col11 where userid=2401"));
		assertEquals("50000", value("select planet from ucc.col11 where userid=2401 and type=300"));
		assertTrue(!owns(2401, 40) && !owns(2401, 41));
	}

	@Test
	void hundredMinisterLevels() throws Exception {
		empire(2421, "Lvl2", 42);
		Game.execute("insert into ucc.staff (userid, colid, name, lvl, skill, skill1, skill1lvl) values (2421, 2421, 'Ava Stone', 1, 1, 1, 1)");
		String staff = value("select id from ucc.staff where userid=2421");
		assertTrue(run(enter(2421, "Lvl2"), 42, "&mmi=" + staff).contains("c2202"));
		assertEquals("101", value("select lvl from ucc.staff where id=" + staff));
		assertTrue(!owns(2421, 42));
	}

	@Test
	void terraform() throws Exception {
		empire(2431, "Ter2", 43);
		Game.Browser player = enter(2431, "Ter2");
		assertTrue(run(player, 43, "&ci=2431", "changeto", "abc").contains("c2205"), player.body);
		assertTrue(run(player, 43, "&ci=2431", "changeto", "20").contains("c2210"), player.body);
		assertEquals("20", value("select type from ucc.col11 where id=2431"));
		assertTrue(!owns(2431, 43));
	}

	@Test
	void givePlanetsToAnotherPlayer() throws Exception {
		empire(2441, "Giv2", 44);
		empire(2442, "Rec4");
		Game.execute("update ucc.col11 set planet=700000 where id=2441; update ucc.user set planetcount=700000 where id=2441");
		Game.Browser player = enter(2441, "Giv2");
		assertTrue(run(player, 44, "&ci=2441", "nic", "Rec4").contains("name=ci2 value=2442"), player.body);
		assertTrue(run(player, 44, "&ci=2441", "planet", "1000", "uid", "2442", "unic", "Rec4", "ci2", "2442").contains("1,000c2219 Rec4"), player.body);
		assertEquals("699000", value("select planet from ucc.col11 where id=2441"));
		assertEquals("11000", value("select planet from ucc.col21 where id=2442"));
		// a gift that would leave fewer than 500,000 planets is cut down to what is above them
		run(player, 44, "&ci=2441", "planet", "300000", "uid", "2442", "unic", "Rec4", "ci2", "2442");
		assertEquals("500000", value("select planet from ucc.col11 where id=2441"));
		assertEquals("210000", value("select planet from ucc.col21 where id=2442"));
	}

	@Test
	void attackIntelListsTheLastAttacks() throws Exception {
		empire(2451, "Int2", 45);
		Game.execute("insert into ucc.event_attack1 (datetime, source, sourcepower, target, targetpower, winplanet) values (now(), 2, 5000, 2451, 3000, 7777)");
		String page = run(enter(2451, "Int2"), 45, "");
		assertTrue(page.contains("Beta <font class=cg>c2233</font> Int2") && page.contains("7,777"), page);
		Game.execute("delete from ucc.event_attack1 where target=2451");
	}

	@Test
	void goodsForOre() throws Exception {
		empire(2461, "Goo2", 46);
		Game.execute("update ucc.user_good set g3=0 where id=2461");
		Game.Browser player = enter(2461, "Goo2");
		assertTrue(run(player, 46, "", "type", "3", "amount", "1").contains("c2236"), player.body);
		assertTrue(run(player, 46, "", "type", "2", "amount", "1").contains("d1164"), player.body);
		assertEquals("0", value("select g2 from ucc.user_good where id=2461"));
		assertEquals("1000066", value("select ore from ucc.user where id=2461"));
	}

	@Test
	void redistributePlanets() throws Exception {
		empire(2481, "Red2", 48);
		Game.execute("insert into ucc.col11 (id, userid, type, planet, pop, loyalty, goodid, d_block) values (2482, 2481, 3, 20000, 0, 100, 5, 2);"
				+ " update ucc.user set colonycount=2, planetcount=30000 where id=2481");
		Game.Browser player = enter(2481, "Red2");
		assertTrue(run(player, 48, "").contains("name=col2482"), player.body);
		assertTrue(run(player, 48, "", "col2481", "10000", "col2482", "10000", "p48submitflag", "1").contains("d1173"), player.body);
		assertTrue(run(player, 48, "", "col2481", "20000", "col2482", "10000", "p48submitflag", "1").contains("d1174"), player.body);
		assertEquals("20000 10000", value("select group_concat(planet order by id separator ' ') from ucc.col11 where userid=2481"));
		assertTrue(!owns(2481, 48));
	}

	@Test
	void turnBank() throws Exception {
		empire(2561, "Ban2", 56);
		Game.Browser player = enter(2561, "Ban2");
		run(player, 56, "", "to", "10");
		assertEquals("10", value("select var1 from ucc.project_user where userid=2561 and project=56"));
		run(player, 56, "", "from", "400");
		assertEquals("0", value("select var1 from ucc.project_user where userid=2561 and project=56"));
		run(player, 56, "", "to", "7");
		assertEquals("7", value("select var1 from ucc.project_user where userid=2561 and project=56"));
	}

	@Test
	void reskillAMinister() throws Exception {
		empire(2581, "Ski2", 58);
		Game.execute("insert into ucc.staff (userid, colid, name, lvl, skill, skill1, skill1lvl) values (2581, 2581, 'Ava Stone', 101, 101, 1, 1)");
		String staff = value("select id from ucc.staff where userid=2581");
		assertTrue(run(enter(2581, "Ski2"), 58, "&mi=" + staff, "sk2", "3", "sk3", "5", "sk4", "", "submitflag58", "1").contains("d1191"));
		assertEquals("1 3 5", value("select concat_ws(' ',skill1,skill2,skill3) from ucc.staff where id=" + staff));
		assertTrue(!owns(2581, 58));
	}

	@Test
	void planetTypeLevelUp() throws Exception {
		empire(2591, "Pty2", 59);
		Game.Browser player = enter(2591, "Pty2");
		assertTrue(run(player, 59, "").contains("ci=2591"), player.body);
		assertTrue(run(player, 59, "&ci=2591&co=1").contains("c917"), player.body);
		assertEquals("2", value("select type from ucc.col11 where id=2591"));
		assertTrue(!owns(2591, 59));
	}

	@Test
	void rawMaterialIntoFoodAndGoods() throws Exception {
		empire(2611, "Raw2", 61, 62);
		Game.Browser player = enter(2611, "Raw2");
		assertTrue(run(player, 61, "", "amount", "x").contains("c2272"), player.body);
		assertTrue(run(player, 61, "", "amount", "1").contains("d1195"), player.body);
		assertTrue(run(player, 62, "", "amount", "6").contains("d1199"), player.body);
		assertEquals("100000076 993000 1001000", value("select concat_ws(' ',food,rawmaterial,good) from ucc.user where id=2611"));
	}

	@Test
	void artifactMap() throws Exception {
		empire(2641, "Map2", 64);
		assertTrue(run(enter(2641, "Map2"), 64, "", "art1", "13", "art2", "12").contains("1:Artifact 7<br>2:Artifact 8"));
		assertTrue(!owns(2641, 64));
	}

	@Test
	void bulkMarketBuy() throws Exception {
		empire(2651, "Buy2", 65);
		empire(2652, "Sel2");
		Game.execute("insert into ucc.trade_good_user (server, userid, type, goodid, amount, price, expire) values"
				+ " (1, 2652, 1, 2, 100000, 10, now()+interval 1 day), (1, 2652, 1, 2, 100000, 20, now()+interval 1 day)");
		Game.Browser player = enter(2651, "Buy2");
		assertTrue(run(player, 65, "&gid=2", "price", "15", "amount", "100").contains("d1211"), player.body);
		assertTrue(run(player, 65, "&gid=2", "price", "15", "amount", "150000").contains("c2297 100,000"), player.body);
		assertEquals("99000000 101000", value("select concat(u.credit,' ',g.g2) from ucc.user u join ucc.user_good g on g.id=u.id where u.id=2651"));
		assertEquals("1000000", value("select c_credit from ucc.user where id=2652"));
		assertEquals("20", value("select group_concat(price) from ucc.trade_good_user where userid=2652"));
		assertEquals("1", value("select count(*) from ucc.events21 where userid=2652 and name like '<u>Buy2</u> bought 100,000 units%'"));
		Game.execute("delete from ucc.trade_good_user where userid=2652");
	}

	@Test
	void instantInfrastructureLevels() throws Exception {
		empire(2661, "Ins2", 66);
		assertTrue(run(enter(2661, "Ins2"), 66, "&inf=3").contains("d1214"));
		assertEquals("0 0 5 0 0", value("select concat_ws(' ',r_1,r_2,r_3,r_4,r_5) from ucc.user where id=2661"));
		assertTrue(!owns(2661, 66));
		empire(2662, "Ins3", 66);
		Game.execute("update ucc.user set r_3=9997 where id=2662");
		run(enter(2662, "Ins3"), 66, "&inf=3");
		assertEquals("9999", value("select r_3 from ucc.user where id=2662"));
	}

	@Test
	void cloakOnlyAfterAQuietSpell() throws Exception {
		empire(2671, "Clo2", 67);
		Game.execute("insert into ucc.event_attack1 (datetime, source, target) values (now(), 2671, 2)");
		Game.Browser player = enter(2671, "Clo2");
		assertTrue(run(player, 67, "&co=1").contains("You have attacked someone 0 hours ago"), player.body);
		Game.execute("delete from ucc.event_attack1 where source=2671");
		assertTrue(run(player, 67, "&co=1").contains("Your empire has entered damage protection"), player.body);
		assertEquals("99 1", value("select concat(planetlost,' ',protection>now()-interval 1 minute) from ucc.user where id=2671"));
		assertEquals("0", value("select finishflag from ucc.project_user where userid=2671 and project=67"));
	}

	@Test
	void timewarpStoresAndSpendsCharges() throws Exception {
		empire(2691, "Tim2", 69, 70);
		Game.Browser player = enter(2691, "Tim2");
		assertTrue(run(player, 70, "").contains("&id=69>Click here to use Timewarp"), player.body);
		assertTrue(run(player, 69, "&co=2").contains("You have stored timewarp (2 stored)"), player.body);
		Game.execute("update ucc.project_user set activate=now()-interval 1 minute, finishflag=1 where userid=2691 and project=69");
		String tick = value("select tick from ucc.user where id=2691");
		assertTrue(run(player, 69, "&co=3").contains("You c654 400 c655 !"), player.body);
		assertEquals("0", value("select var1 from ucc.project_user where userid=2691 and project=69"));
		assertTrue(value("select tick from ucc.user where id=2691").compareTo(tick) < 0);
	}

	@Test
	void overmindGivesPlanetsUntilItsSecondPartAppears() throws Exception {
		empire(3001, "Ove2", 200);
		empire(3002, "Sma2");
		Game.execute("update ucc.col11 set planet=300000 where id=3001; update ucc.user set planetcount=300000 where id=3001");
		Game.Browser player = enter(3001, "Ove2");
		assertTrue(run(player, 200, "", "nic200", "Nobody", "colid", "3001").contains("d1218"), player.body);
		assertTrue(run(player, 200, "", "nic200", "Sma2", "colid", "3001").contains("d1226 Sma2"), player.body);
		assertEquals("200000", value("select planet from ucc.col11 where id=3001"));
		assertEquals("110000", value("select planet from ucc.col21 where id=3002"));
		assertEquals("100000", value("select var1 from ucc.project_user where userid=3001 and project=200"));
		assertEquals("1", value("select count(*) from ucc.events21 where userid=3002 and name like '%gave you 100,000 planets'"));
		Game.execute("update ucc.project_user set var1=5000000, activate=now()-interval 8 day where userid=3001 and project=200");
		player = enter(3001, "Ove2");
		assertTrue(run(player, 200, "&co=1").contains("d1228"), player.body);
		assertTrue(owns(3001, 201));
		assertEquals("1", value("select finishflag from ucc.project_user where userid=3001 and project=201"));
		assertEquals("1", value("select count(*) from ucc.events11 where userid=3001 and name='Overmind Loktar Project appears'"));
	}

	@Test
	void overmindChargesWithOre() throws Exception {
		empire(3011, "Cha2", 201);
		Game.execute("update ucc.project_user set finishflag=0 where userid=3011;"
				+ " insert into ucc.user_win (userid, nic, server, race, datestart, dateend) values (2, 'Beta', 1, 2, now()-interval 20 day, now()-interval 10 day)");
		Game.Browser player = enter(3011, "Cha2");
		assertTrue(run(player, 201, "").contains("name=\"activate\""), player.body);
		assertTrue(run(player, 201, "", "activate", "  Activate Now  ").contains("d1235"), player.body);
		assertTrue(run(player, 201, "", "amount", "abc").contains("d1234"), player.body);
		assertTrue(run(player, 201, "", "amount", "1000").contains("c2319 1,000"), player.body);
		assertEquals("999000", value("select ore from ucc.user where id=3011"));
		assertEquals("1000", value("select var1 from ucc.project_user where userid=3011 and project=201"));
		Game.execute("delete from ucc.user_win where userid=2");
	}

	@Test
	void overmindEffectWaitsForTheHoursOfItsServer() throws Exception {
		// server 1 needs 1.5 times the hours of the effect: 15 for one of 10, so after 12 hours it is refused
		empire(3031, "Eff2", 202);
		Game.execute("delete from ucc.mission_uw where id=5; insert into ucc.mission_uw (id, name, req, useflag) values (5, 'Quiet spell', 10, 1);"
				+ " update ucc.project_user set activate=now()-interval 12 hour where userid=3031 and project=202");
		assertTrue(run(enter(3031, "Eff2"), 202, "&oei=5").contains("d1244 10 d1245"));
		assertEquals("1", value("select activate<now()-interval 11 hour from ucc.project_user where userid=3031 and project=202"));
		Game.execute("delete from ucc.mission_uw where id=5");
	}

	@Test
	void overmindFusesStrikesAndEnds() throws Exception {
		empire(3023, "Fus2", 201);
		empire(3024, "Vic2");
		Game.execute("update ucc.project_user set var1=2000000000 where userid=3023 and project=201;"
				+ " update ucc.user set p_type=1, p_expire=now()+interval 30 day where id=3023; update ucc.user set annex=null, fedid=902 where id=3024;"
				+ " insert into ucc.user_win (userid, nic, server, race, datestart, dateend) values (2, 'Beta', 1, 2, now()-interval 20 day, now()-interval 10 day)");
		// only a federation may fuse: the empire founds one
		enter(3023, "Fus2").post("i.cfm?f=fed_new", "name", "Fed Fus2", "detail", "Overmind", "submitflag", "1");
		String fed = value("select id from ucc.fed where name='Fed Fus2'");
		Game.Browser player = enter(3023, "Fus2");
		assertTrue(run(player, 201, "&co=1").contains("d1241") && player.body.contains("&id=202"), player.body);
		assertEquals("911 200000", value("select concat(type,' ',planet) from ucc.col31 where userid=3023"));
		assertEquals("250", value("select amount from ucc.ship_user31 where userid=3023 and type=1"));
		assertEquals(fed, value("select fedid from ucc.user_win where userid=3023"));
		assertTrue(value("select list1 from ucc.cluster_cache where id=11").contains(",3023," + fed + ","));
		// the next parts are funded like any project; their progress rows, made on the first visit, count from a second ago
		run(player, 202, "");
		Game.execute("update ucc.project_user set activate=now()-interval 1 minute where userid=3023");
		assertTrue(run(player, 202, "", "pcredit", "1000", "pturn", "1", "Update", "Confirm").contains("Top 500 enslaved"), player.body);
		assertTrue(run(player, 202, "&oei=10").contains("top 500 players is enslaved"), player.body);
		assertEquals("3023", value("select annex from ucc.user where id=3024"));
		// an effect restarts the project's clock; the next one comes a minute later
		Game.execute("update ucc.project_user set activate=now()-interval 1 minute where userid=3023");
		assertTrue(run(player, 202, "&oei=104").contains("Effect activated"), player.body);
		assertEquals("20", value("select r_1 from ucc.user where id=3023"));
		assertEquals("0", value("select count(*) from ucc.ship_user31 where userid=3023"));
		run(player, 203, "");
		Game.execute("update ucc.project_user set activate=now()-interval 1 minute where userid=3023");
		assertTrue(run(player, 203, "", "pcredit", "1000", "pturn", "1", "Update", "Confirm").contains("name=comment"), player.body);
		assertTrue(run(player, 203, "", "comment", "We won 'fair'").contains("d1249"), player.body);
		assertEquals("We won `fair`", value("select comment from ucc.user_win where userid=3023"));
		// the round ends for the rest of the run: no winner, vassal or federation; the game's refresh page clears the round flag
		Game.execute("delete from ucc.user_win where userid in (2, 3023); delete from ucc.fed where id=" + fed + "; delete from ucc.col31 where userid in (1, 0, -11);"
				+ " update ucc.user set annex=null where annex=3023;"
				+ " update ucc.cluster_cache set datetime=null, list1='' where id=11");
		new Game.Browser().get("s_useronline_refresh.cfm?uwflag=1");
	}
}
