package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Research (infrastructure lines and the research tree), artifacts and the event log. */
class ScienceTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@AfterEach
	void logout() throws Exception {
		Player.logout();
	}

	@Test
	void infrastructureResearch() throws Exception {
		Game.execute("update ucc.user set resid=0, resstart=2, resreq=2, reslevel=0, r_1=0 where id=1");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=sc_research").contains("f=sc_research2&rtype=5"), alpha.body);
		alpha.get("i.cfm?f=sc_research2&rtype=1");
		assertEquals("1", Game.value("select resid from ucc.user where id=1"));
		assertTrue(alpha.post("i.cfm?f=sc_research2&rtype=1", "turns", "1", "buttoncheck", "&stale&").contains("c276"), alpha.body);
		assertTrue(Player.submit(alpha, "i.cfm?f=sc_research2&rtype=1", "turns", "1").contains("1 c278"), alpha.body);
		assertEquals("1", Game.value("select resreq from ucc.user where id=1"));
		assertTrue(Player.submit(alpha, "i.cfm?f=sc_research2&rtype=1", "turns", "5").contains("c280"), alpha.body);
		assertEquals("1 1 3", Game.value("select concat(r_1,' ',reslevel,' ',resstart) from ucc.user where id=1"));
		assertEquals("1", Game.value("select count(*) from ucc.events11 where type=4 and name='Housing Infra.Researched to lvl 1'"));
		alpha.get("i.cfm?f=sc_research2&rtype=2");
		alpha.get("i.cfm?f=sc_research2&rtype=2&del=1");
		assertEquals("0", Game.value("select resid from ucc.user where id=1"));
	}

	@Test
	void researchTree() throws Exception {
		Game.execute("update ucc.user set r_research='1', r_researched=null, r_ship='1,2,3', restreeid=null, restreeturn=null where id=1");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=sc_rtree&id=abc").contains("c1720"), alpha.body);
		assertTrue(Player.submit(alpha, "i.cfm?f=sc_rtree&id=1", "turns", "1").contains("1 turn(s) used"), alpha.body);
		assertEquals("2|1|1,3,4,2", Game.value("select concat(r_research,'|',r_researched,'|',r_ship) from ucc.user where id=1"));
		assertTrue(alpha.get("i.cfm?f=sc_rtreed").contains("Basic Research"), alpha.body);
	}

	@Test
	void researchOverviewSkipsTreeIdsWithoutDefinition() throws Exception {
		Game.execute("update ucc.user set r_research='2,9', r_researched='1', restreeid=1, restreeturn=0 where id=1");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=sc_research").contains("f=sc_rtree&id=2"), alpha.body);
	}

	@Test
	void researchTreeUnlocksAgainstTheResearchedList() throws Exception {
		Game.execute("update ucc.user set r_research='1', r_researched='9', restreeid=null, restreeturn=null where id=1");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		Player.submit(alpha, "i.cfm?f=sc_rtree&id=1", "turns", "1");
		assertEquals("2|9,1", Game.value("select concat(r_research,'|',r_researched) from ucc.user where id=1"));
	}

	@Test
	void useArtifacts() throws Exception {
		Game.execute("update ucc.user_good set g9=2, g12=2 where id=1; update ucc.col11 set planet=10000 where id=1;"
				+ "update ucc.user set lastip=2130706433 where id=2");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=sc_artifact").contains("f=sc_artifact&id=9"), alpha.body);
		String page = alpha.post("i.cfm?f=sc_artifact&id=9", "nic", "");
		assertTrue(page.contains("c650 +"), page);
		assertTrue(Integer.parseInt(Game.value("select planet from ucc.col11 where id=1")) >= 10200);
		assertEquals("1", Game.value("select g9 from ucc.user_good where id=1"));
		assertTrue(alpha.post("i.cfm?f=sc_artifact&id=12", "nic", "Nobody").contains("c634"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=sc_artifact&id=12", "nic", "Beta").contains("d293"), alpha.body);
		assertEquals("2", Game.value("select g12 from ucc.user_good where id=1"));
	}

	@Test
	void infrastructureArtifactsHitTheNewestColony() throws Exception {
		Game.execute("update ucc.user_good set g41=1, g51=1 where id=2; delete from ucc.col21 where userid=2 and id<>2;"
				+ "update ucc.col21 set pop=1000, housing=1000, commercial=1000, industry=600, agriculture=1000, mining=600 where id=2");
		Game.Browser beta = Player.login(2, "Beta", "beta123");
		beta.post("i.cfm?f=sc_artifact&id=51", "nic", "");
		assertEquals("500 500 100 500 100", Game.value("select concat(housing,' ',commercial,' ',industry,' ',agriculture,' ',mining) from ucc.col21 where id=2"));
		beta.post("i.cfm?f=sc_artifact&id=41", "nic", "");
		assertTrue(Integer.parseInt(Game.value("select pop from ucc.col21 where id=2")) <= 900);
		// artifact 61 takes 5000 of each line from the three newest colonies
		Game.execute("update ucc.user_good set g61=1 where id=2; insert into ucc.col21 (id, userid, type, planet, pop, loyalty, goodid, d_block) values"
				+ " (9201, 2, 1, 10000, 0, 100, 1, 2), (9202, 2, 1, 10000, 0, 100, 1, 2);"
				+ " update ucc.col21 set housing=6000, commercial=6000, industry=6000, agriculture=6000, mining=6000 where userid=2");
		beta.post("i.cfm?f=sc_artifact&id=61", "nic", "");
		assertEquals("1000 1000 1000", Game.value("select group_concat(mining order by id separator ' ') from ucc.col21 where userid=2"));
		Game.execute("delete from ucc.col21 where id in (9201, 9202)");
	}

	@Test
	void artifactCensus() throws Exception {
		String page = Player.login(1, "Alpha", "alpha123").get("i.cfm?f=sc_artifact2");
		assertTrue(page.contains("Planet Core") && page.contains("Total Artifacts in the game"), page);
	}

	@Test
	void eventLog() throws Exception {
		Game.execute("insert into ucc.events11 (userid, datetime, type, name) values (1, now(), 2, 'a log line')");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=sc_event").contains("a log line"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=sc_event", "type", "2").contains("a log line"), alpha.body);
		assertTrue(!alpha.post("i.cfm?f=sc_event", "type", "5").contains("a log line"), alpha.body);
	}
}
