package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.Game.value;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alpha (colony 1) attacks Beta (colony 2) with each attack type; explore, fleet, ships, intel, battle record and turns. */
class MilitaryTest {

	private Game.Browser alpha;

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@AfterEach
	void logout() throws Exception {
		Player.logout();
		empires();
		Game.execute("update ucc.user set race=1, r_ship='1,2,3' where id=1");
	}

	/** Both empires as seeded, Beta at its power after a login and on another PC (the attack rules compare the two). */
	@BeforeEach
	void empires() throws Exception {
		Game.execute("delete from ucc.event_attack1; delete from ucc.log_annex where userfrom=1; delete from ucc.user_serverspeed where userid=1;"
				+ "delete from ucc.col11 where userid=1 or id=1; delete from ucc.col21 where userid=2 or id=2; delete from ucc.ship_user11; delete from ucc.ship_user21;"
				+ "insert into ucc.col11 (id,userid,planet,type,pop,loyalty,housing,commercial,industry,agriculture,mining,goodid,d_block,datetime) values"
				+ " (1,1,10000,1,1000,100,100,100,50,100,50,1,2,now()-interval 30 day);"
				+ "insert into ucc.col21 (id,userid,planet,type,pop,loyalty,housing,commercial,industry,agriculture,mining,goodid,d_block,datetime) values"
				+ " (2,2,10000,3,1000,100,100,100,50,100,50,1,2,now()-interval 30 day);"
				+ "insert into ucc.ship_user11 (id,userid,col,type,amount,power) values (11,1,1,1,100,1000),(12,1,1,2,10,500);"
				+ "insert into ucc.ship_user21 (id,userid,col,type,amount,power) values (21,2,2,1,100,1000),(22,2,2,2,10,500);"
				+ "update ucc.user set power=551500, planetcount=10000, colonycount=1, planetlost=0, protection='2001-01-01', honor=0, annex=null, fedid=null,"
				+ " serverspeed=null, credit=100000000, food=100000000, s_planetfind=0, s_battlewin=0, s_battlelose=0, s_planetwin=0, s_planetlose=0 where id in (1,2);"
				+ "update ucc.user set lastip=167772162, lastcookie=2, lastcookie2=2 where id=2");
	}

	/** Alpha's attack as a player makes it: pick Beta by name, open Beta's colony, post the attack type. */
	private String attack(String type, String offered) throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_attack&ci=1").contains("name=ShipPower"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=mi_attack2&ci=1", "unic", "Beta", "uid", "", "ci", "1", "ShipPower", "1500").contains("f=mi_attack2&ci=1&ci2=2&uid=2"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=mi_attack2&ci=1&ci2=2&uid=2").contains("name=type value=" + offered), alpha.body);
		return alpha.post("i.cfm?f=mi_attack3&ci=1&ci2=2&uid=2", "type", type);
	}

	private static void carriers() throws Exception {
		Game.execute("update ucc.ship_user11 set type=3, amount=20000, power=400000 where id=11");
	}

	@Test
	void invasionTakesPlanetsAndCapturesShips() throws Exception {
		carriers();
		String page = attack("1", "1 checked");
		String won = value("select winplanet from ucc.event_attack1 where source=1 and target=2 and attacktype=1 and winflag=1");
		assertTrue(page.contains("Invasion") && page.contains(String.format(java.util.Locale.ROOT, "%,d c1639", Integer.parseInt(won))), page);
		assertEquals(String.valueOf(10000 + Integer.parseInt(won)), value("select planet from ucc.col11 where id=1"));
		assertEquals(String.valueOf(10000 - Integer.parseInt(won)), value("select planet from ucc.col21 where id=2"));
		assertEquals("0", value("select count(*) from ucc.ship_user21"));
		assertEquals("100,0,10,0", value("select concat(d1shiplost,',',d1shipleft,',',d2shiplost,',',d2shipleft) from ucc.event_attack1"));
		// a captured frigate joins Alpha's colony as a new stack
		assertEquals("1", value("select amount from ucc.ship_user11 where type=1 and col=1"));
		String left = value("select amount from ucc.ship_user11 where id=11");
		assertEquals(left, value("select a1shipleft from ucc.event_attack1"));
		assertTrue(page.contains("</td><td>" + String.format(java.util.Locale.ROOT, "%,d", Integer.parseInt(left)) + "</td>"), page);
		assertEquals(won, value("select s_planetwin from ucc.user where id=1"));
		assertEquals(won, value("select s_planetlose from ucc.user where id=2"));
	}

	@Test
	void fullDefenceRatingOfATargetsOnlyColonyRepelsTheInvasion() throws Exception {
		carriers();
		Game.execute("update ucc.col21 set d_rating=100 where id=2"); // Beta has no further colony whose blocks add to it
		assertTrue(attack("1", "1 checked").contains("Invasion"), alpha.body);
		assertEquals("0,0", value("select concat(winflag,',',winplanet) from ucc.event_attack1"));
		assertEquals("10000", value("select planet from ucc.col21 where id=2"));
		// the attack posted straight after a login reads the colony's defence itself
		empires();
		carriers();
		Game.execute("update ucc.col21 set d_rating=100 where id=2");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=mi_attack3&ci=1&ci2=2&uid=2", "type", "1").contains("Invasion"), alpha.body);
		assertEquals("0,0", value("select concat(winflag,',',winplanet) from ucc.event_attack1"));
		assertEquals("10000", value("select planet from ucc.col21 where id=2"));
	}

	@Test
	void retaliationAnswersBetasAttack() throws Exception {
		carriers();
		Game.execute("insert into ucc.event_attack1 (datetime,source,sourcenic,target,targetnic,attacktype,winflag,attackflag) values (now(),2,'Beta',1,'Alpha',1,1,0)");
		String page = attack("1", "2 checked");
		assertTrue(page.contains("Retaliation"), page);
		assertEquals("1", value("select attackflag from ucc.event_attack1 where source=2"));
		assertEquals("2", value("select attacktype from ucc.event_attack1 where source=1"));
		assertTrue(Integer.parseInt(value("select planet from ucc.col11 where id=1")) > 10000);
	}

	@Test
	void reconShowsTheColony() throws Exception {
		carriers();
		String page = attack("3", "3");
		assertTrue(page.contains("Recon") && page.contains("c1647"), page);
		assertEquals("10000", value("select planet from ucc.col21 where id=2"));
		assertEquals("3", value("select attacktype from ucc.event_attack1 where source=1"));
	}

	@Test
	void raidTakesPopulationAndInfrastructure() throws Exception {
		carriers();
		String page = attack("4", "4");
		assertTrue(page.contains("Alpha gains $ 18,000"), page);
		assertEquals("800,80,80,40,10000", value("select concat(pop,',',housing,',',commercial,',',industry,',',planet) from ucc.col21 where id=2"));
	}

	@Test
	void lostSkirmishCostsShipsAndWaitsBeforeTheNextAttack() throws Exception {
		String page = attack("5", "5");
		assertTrue(page.contains("Skirmish") && page.contains("c1650"), page);
		assertEquals("0", value("select winflag from ucc.event_attack1"));
		String lost = value("select a1shiplost from ucc.event_attack1"), left = value("select a1shipleft from ucc.event_attack1");
		assertTrue(Integer.parseInt(lost) > 0 && page.contains("<Td>" + lost + "</td><td>" + left + "</td>"), page);
		assertEquals(left, value("select amount from ucc.ship_user11 where id=11"));
		assertEquals(value("select d1shipleft from ucc.event_attack1"), value("select amount from ucc.ship_user21 where id=21"));
		assertEquals("1,0", value("select concat(s_battlelose,',',s_planetwin) from ucc.user where id=1"));
		assertTrue(alpha.post("i.cfm?f=mi_attack3&ci=1&ci2=2&uid=2", "type", "5").contains("d1338"), alpha.body);
		assertEquals("1", value("select count(*) from ucc.event_attack1"));
	}

	@Test
	void suicideDestroysPlanets() throws Exception {
		carriers();
		String page = attack("6", "6");
		assertTrue(page.contains("Suicide") && page.contains("c1641"), page);
		String gone = value("select winplanet from ucc.event_attack1");
		assertEquals(String.valueOf(10000 - Integer.parseInt(gone)), value("select planet from ucc.col21 where id=2"));
		assertEquals("10000", value("select planet from ucc.col11 where id=1"));
	}

	@Test
	void attackCountsOnlyTheStacksThatCanAttack() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_attack&ci=1").contains("100.0 %") && alpha.body.contains("name=ShipPower value=1000"), alpha.body);
	}

	@Test
	void weakTargetIsRefused() throws Exception {
		Game.execute("update ucc.user set power=3000 where id=2");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=mi_attack2&ci=1", "unic", "Beta", "uid", "", "ci", "1", "ShipPower", "1500").contains("d1328"), alpha.body);
		assertFalse(alpha.post("i.cfm?f=mi_attack3&ci=1&ci2=2&uid=2", "type", "1").contains("Invasion"), alpha.body);
		assertEquals("0", value("select count(*) from ucc.event_attack1"));
	}

	@Test
	void exploreFindsPlanets() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(Player.submit(alpha, "i.cfm?f=mi_explore&ci=1", "turns", "abc").contains("errormessage2('invTurn"), alpha.body);
		String found = Player.submit(alpha, "i.cfm?f=mi_explore&ci=1", "turns", "3").replaceAll("(?s).*errormessage2\\('newp;(\\d+)'.*", "$1");
		assertTrue(Integer.parseInt(found) > 0, alpha.body);
		assertEquals(String.valueOf(10000 + Integer.parseInt(found)), value("select planet from ucc.col11 where id=1"));
		assertEquals(found + "," + (10000 + Integer.parseInt(found)), value("select concat(s_planetfind,',',planetcount) from ucc.user where id=1"));
	}

	@Test
	void exploreSendsAnEmpireWithANegativeCountToTheLogin() throws Exception {
		Game.execute("update ucc.col11 set planet=-100 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_explore&ci=1").contains("errormessage('relogin;"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=mi_explore&ci=1").contains("i.cfm?p=signup"), alpha.body);
	}

	@Test
	void attackPageErrorSendsToTheLogin() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=mi_attack3&ci=1&ci2=2&uid=2&pageerror=1", "type", "1").contains("c1653"), alpha.body);
		assertTrue(alpha.get("f_mi_attack3.cfm?ihasrunflag=1&xw=1&frf=i.cfm&idir=x&ranurl=a%20b%26").contains("<a href=i.cfm?a%20b&f=mi_attack>"), alpha.body); // URL values go into the links encoded
		assertTrue(alpha.get("i.cfm?f=mi_attack&ci=1").contains("i.cfm?p=signup"), alpha.body);
	}

	@Test
	void fleetDisbandsShips() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_fleet&ci=1").contains("name='dis_11'"), alpha.body);
		assertTrue(alpha.get("f_mi_fleet.cfm?ihasrunflag=1&xw=1&frf=i.cfm&idir=x&ci=999&ranurl=a%20b%26").contains("<a href=i.cfm?a%20b&f=mi_fleet>"), alpha.body); // URL values go into the links encoded
		alpha.post("i.cfm?f=mi_fleet&ci=1", "dis_11", "30", "dis_12", "abc", "submitflag", "1");
		assertEquals("70,700", value("select concat(amount,',',power) from ucc.ship_user11 where id=11"));
		assertEquals("10", value("select amount from ucc.ship_user11 where id=12"));
	}

	@Test
	void fleetListsAHundredStacksAndOneAtANewColony() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		Game.execute("insert into ucc.col11 (id,userid,planet,type,pop,loyalty,housing,commercial,industry,agriculture,mining,goodid,d_block,datetime)"
				+ " values (3,1,5000,1,500,100,50,50,25,50,25,1,2,now()); insert into ucc.ship_user11 (userid,col,type,amount,power)"
				+ " with recursive n(i) as (select 1 union all select i+1 from n where i<100) select 1,1,1,1,10 from n;"
				+ " insert into ucc.ship_user11 (userid,col,type,amount,power) values (1,3,1,1,10)");
		assertTrue(alpha.get("i.cfm?f=mi_fleet&ci=1&adv=1").contains("name='dis_11'"), alpha.body);
	}

	@Test
	void fleetMovesToAnotherColony() throws Exception {
		Game.execute("insert into ucc.col11 (id,userid,planet,type,pop,loyalty,housing,commercial,industry,agriculture,mining,goodid,d_block,datetime)"
				+ " values (3,1,5000,1,500,100,50,50,25,50,25,1,2,now()); update ucc.user set colonycount=2 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_fleet_move&ci=1&ci2=3").contains("name=m_11"), alpha.body);
		String token = Player.buttoncheck(alpha.body).replace("&#38;", "&");
		assertTrue(alpha.post("i.cfm?f=mi_fleet_move&ci=1&ci2=3", "m_11", "40", "m_12", "", "ci", "1", "buttoncheck", token).contains("Moved Frigate"), alpha.body);
		assertEquals("60", value("select amount from ucc.ship_user11 where id=11"));
		// the same form sent again (its token used up) moves nothing
		alpha.post("i.cfm?f=mi_fleet_move&ci=1&ci2=3", "m_11", "40", "m_12", "", "ci", "1", "buttoncheck", token);
		assertEquals("60", value("select amount from ucc.ship_user11 where id=11"));
		assertEquals("40,400", value("select concat(amount,',',power) from ucc.ship_user11 where col=3 and type=1"));
	}

	@Test
	void buildSeveralShipTypes() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_ship&ci=1&adv=1").contains("name=shipid value=3"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=mi_ship&ssl=1", "shipid", "1", "shipid", "3").contains("name='b_3'"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=mi_ship", "colid", "1", "b_1", "5", "b_3", "2", "bsflag", "1").contains("c806 $ 9,000"), alpha.body);
		assertEquals("105", value("select amount from ucc.ship_user11 where id=11"));
		assertEquals("2,40", value("select concat(amount,',',power) from ucc.ship_user11 where type=3"));
	}

	@Test
	void buildOneShipType() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=mi_ship2&ci=1&st=1", "amount", "abc", "build", "x").contains("c928"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=mi_ship2&ci=1&st=1", "amount", "4", "build", "x").contains("c935 $ 4,000"), alpha.body);
		assertEquals("104,1040", value("select concat(amount,',',power) from ucc.ship_user11 where id=11"));
		assertTrue(alpha.get("i.cfm?f=mi_shiplist&ci=1").matches("(?s).*Frigate <font class=gray>\\(Light\\)</font>&nbsp;</td><Td>&nbsp; *104&nbsp;.*"), alpha.body);
	}

	@Test
	void fastBuildRefusedWhenCreditPaysNoShip() throws Exception {
		Game.execute("update ucc.user set credit=3000 where id=1");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=mi_ship2&ci=1&st=1", "amount", "4", "fast", "x", "build", "x").contains("c929"), alpha.body);
		assertEquals("100 3000", value("select concat(s.amount,' ',u.credit) from ucc.ship_user11 s, ucc.user u where s.id=11 and u.id=1"));
	}

	@Test
	void reverseEngineerACruiser() throws Exception {
		Game.execute("update ucc.user set race=5, r_ship='1' where id=1; insert into ucc.ship_user11 (id,userid,col,type,amount,power) values (13,1,1,4,10,400)");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_ship_r&ci=1&si=4&ui=13").contains("Cruiser"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=mi_ship_r&ci=1&si=4&ui=13&co=1").contains("d815"), alpha.body);
		assertEquals("1,4", value("select r_ship from ucc.user where id=1"));
		assertEquals("5,200", value("select concat(amount,',',power) from ucc.ship_user11 where id=13"));
	}

	@Test
	void intelSearchAndVassalageOffer() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_intel&eid=2").contains(";Beta;"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=mi_intel", "nic", "Bet").contains("intel('1;2;','2;"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=mi_intel&eid=2&van=1").contains("intelsum(';inHonor;"), alpha.body);
		Game.execute("update ucc.user set honor=200000 where id=1");
		assertTrue(alpha.get("i.cfm?f=mi_intel&eid=2&van=1").contains("intelsum(';sendIv;"), alpha.body);
		assertEquals("2", value("select userto from ucc.log_annex where userfrom=1"));
	}

	@Test
	void intelClearsADeadEmpireOnItsOwnServer() throws Exception {
		Game.empire(829, "Dead9", ", server=2, planetcount=0, colonycount=0, power=500");
		Game.execute("delete from ucc.col91 where userid=829; delete from ucc.ship_user91 where userid=829; insert into ucc.ship_usero2 (userid,type,amount,power) values (829,1,5,50)");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_intel&eid=829").contains("deadempfound"), alpha.body);
		assertEquals("0", value("select count(*) from ucc.ship_usero2 where userid=829"));
	}

	@Test
	void battleRecordListsAttacks() throws Exception {
		Game.execute("insert into ucc.event_attack1 (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,attacktype,winflag,winplanet)"
				+ " values (now(),1,'Alpha',551500,2,'Beta',551500,1,1,600)");
		alpha = Player.login(1, "Alpha", "alpha123");
		String page = alpha.get("i.cfm?f=mi_record");
		assertTrue(page.contains(";1;Alpha;") && page.contains(";2;;Beta;"), page);
		// the federation's view: Beta's attack on Alpha is on the other side (win message 2, source coloured)
		Game.execute("update ucc.user set fedid=77 where id=1; update ucc.event_attack1 set source=2, sourcenic='Beta', target=1, targetnic='Alpha'");
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=mi_record&ty=2").contains(";2;1;;2;600;"), alpha.body);
	}

	@Test
	void turnSettingChangesOnceIn48Hours() throws Exception {
		alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=turn&ci=1").contains("f=turn&ci2=1"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=turn&ci2=1").contains("You have changed maximum turn settings"), alpha.body);
		assertEquals("1", value("select serverspeed from ucc.user where id=1"));
		assertEquals("1", value("select count(*) from ucc.user_serverspeed where userid=1"));
		assertTrue(alpha.get("i.cfm?f=turn&ci2=2").contains("only once every 48 hours"), alpha.body);
		assertEquals("1", value("select serverspeed from ucc.user where id=1"));
	}
}
