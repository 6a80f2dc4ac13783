package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alpha's colonies (col11): list and open, the colony actions co=0..7, digging from its own screen, the income summary. */
class ColonyTest {

	private Game.Browser alpha;

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@AfterEach
	void logout() throws Exception {
		Player.logout();
	}

	@BeforeEach
	void oneColony() throws Exception {
		Game.execute("delete from ucc.col11 where userid=1 and id<>1;"
				+ "update ucc.col11 set planet=10000, pop=1000, loyalty=100, housing=100, commercial=100, industry=50, agriculture=100, mining=50, goodid=1, type=1 where id=1;"
				+ "update ucc.user set colonycount=1, planetcount=10000, power=551500, credit=100000000, food=100000000 where id=1;"
				+ "update ucc.user_good set g1=1000 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
	}

	private static String col(String column) throws Exception {
		return Game.value("select " + column + " from ucc.col11 where id=1");
	}

	@Test
	void listAndOpenColonies() throws Exception {
		Game.execute("insert into ucc.col11 (id, userid, planet, type, pop, loyalty, housing, goodid, d_block) values (5, 1, 2500, 3, 1, 50, 1, 5, 1);"
				+ "update ucc.user set colonycount=2 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
		String list = alpha.get("i.cfm?f=ec_col&fromnav=1");
		assertTrue(list.contains("allplanet('2;1'") && list.contains(";5;;3;3;") && list.contains(";1;;1;1;"), list);
		assertTrue(alpha.get("i.cfm?f=ec_col&ci=5").contains("singlep('3;3;5;"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=ec_col&ci=99").contains("colerrormessage('0;"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=ec_col&selectsystemtype=1").contains("allplanet('2;1'"), alpha.body);
	}

	@Test
	void taxBreakdown() throws Exception {
		String page = alpha.get("i.cfm?f=ec_col&ci=1&co=0");
		assertTrue(page.contains("System Loyalty") && page.contains("+ Minister") && page.contains("d1416"), page);
	}

	@Test
	void build() throws Exception {
		String page = alpha.post("i.cfm?f=ec_col&ci=1&co=1", "b1", "10", "b2", "5", "b3", "", "b4", "", "b5", "", "submit", "1");
		assertTrue(page.contains("errormessage('1;assplanet;"), page);
		assertEquals("110", col("housing"));
		assertEquals("105", col("commercial"));
	}

	@Test
	void demolishKeepsTheHousingThePopulationNeeds() throws Exception {
		assertTrue(alpha.post("i.cfm?f=ec_col&ci=1&co=2", "b1", "5", "submit", "1").contains("errormessage('1;houInuse;"), alpha.body);
		assertEquals("100", col("housing"));
		assertTrue(alpha.post("i.cfm?f=ec_col&ci=1&co=2", "b2", "5", "b5", "1", "submit", "1").contains("errormessage('1;planetfree;"), alpha.body);
		assertEquals("95", col("commercial"));
		assertEquals("49", col("mining"));
	}

	@Test
	void raiseLoyalty() throws Exception {
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=3", "turn", "2").contains("2 turn(s) used"), alpha.body);
		assertEquals("110", col("loyalty"));
		alpha.post("i.cfm?f=ec_col&ci=1&co=3", "turn", "2", "buttoncheck", "&stale&");
		assertEquals("110", col("loyalty"));
	}

	@Test
	void loyaltyCappedAt5000ChargesOnlyTheTurnsUsed() throws Exception {
		Game.execute("update ucc.col11 set loyalty=4990 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=3", "turn", "1").contains("1 turn(s) used"), alpha.body);
		double oneTurn = Double.parseDouble(Game.value("select credit from ucc.user where id=1")) - 100000000;
		// 2 turns asked, the cap at 5000 leaves 1: it is charged as the 1 turn before (its income less pop/3), not as 2
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=3", "turn", "2").contains("1 turn(s) used"), alpha.body);
		assertEquals("5000", col("loyalty"));
		assertEquals(oneTurn, Double.parseDouble(Game.value("select credit from ucc.user where id=1")) - 100000000 - oneTurn, 5);
	}

	@Test
	void turnsInTheUrlAboveTheSessionsAreNotSpent() throws Exception {
		Game.execute("update ucc.user set tick=now() where id=1");
		alpha = Game.login("Alpha", "alpha123"); // no turns yet
		Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=3&turn82736=5", "turn", "2");
		assertEquals("100", col("loyalty"));
	}

	@Test
	void mine() throws Exception {
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=4", "turn", "2").contains("minemessage('1;"), alpha.body);
		assertTrue(Double.parseDouble(Game.value("select g1 from ucc.user_good where id=1")) > 1000);
	}

	@Test
	void evictAndGrowPopulation() throws Exception {
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=5", "turn", "1", "ty", "1").contains("popmsg3formty1()"), alpha.body);
		assertEquals("1000", col("pop"));
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=5", "turn", "1", "ty", "2").contains("popresult('"), alpha.body);
		assertEquals("980", col("pop"));
		assertEquals("90", col("loyalty"));
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=5", "turn", "1", "ty", "1").contains("popresult2('"), alpha.body);
		assertEquals("1000", col("pop"));
	}

	@Test
	void foundColony() throws Exception {
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=6", "planet", "4000", "type", "1").contains("sysmessage('"), alpha.body);
		assertEquals("1", Game.value("select count(*) from ucc.col11 where userid=1"));
		assertTrue(Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=6", "planet", "4500", "type", "3").contains("systemcreated('1')"), alpha.body);
		assertEquals("5500", col("planet"));
		assertEquals("2500 3", Game.value("select concat(planet,' ',type) from ucc.col11 where userid=1 and id<>1"));
		assertEquals("2 8000", Game.value("select concat(colonycount,' ',planetcount) from ucc.user where id=1"));
	}

	@Test
	void dig() throws Exception {
		String page = Player.submit(alpha, "i.cfm?f=ec_col&ci=1&co=7", "turn", "5");
		assertTrue(page.contains("digprocess('") && page.contains("5 turn(s) used"), page);
	}

	@Test
	void digFromItsOwnScreen() throws Exception {
		String form = alpha.get("i.cfm?f=ec_col_find");
		assertTrue(form.contains("f=ec_col_find method=post"), form);
		String token = Player.buttoncheck(form);
		String tick = Game.value("select tick from ucc.user where id=1");
		assertTrue(alpha.post("i.cfm?f=ec_col_find", "turn", "3", "buttoncheck", token).contains("3 turn(s) used"), alpha.body);
		assertTrue(Game.value("select tick from ucc.user where id=1").compareTo(tick) > 0);
		assertTrue(alpha.post("i.cfm?f=ec_col_find", "turn", "3", "buttoncheck", token).contains("Refresh/Reloaded detected"), alpha.body);
	}

	@Test
	void income() throws Exception {
		String page = alpha.get("i.cfm?f=ec_income");
		assertTrue(page.contains("c848") && page.contains("$ 100,000,000"), page);
		Game.execute("update ucc.user set credit=-10000000000 where id=1"); // a debt charge makes the net result negative: one minus sign
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=ec_income").matches("(?s).*<font color=red>\\s*-[0-9].*"), alpha.body);
	}
}
