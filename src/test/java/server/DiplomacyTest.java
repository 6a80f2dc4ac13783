package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.Game.user;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Tribute, lord and vassal screens, empire summary, deactivated notice and restart, played by copies of Alpha (ids 81x). */
class DiplomacyTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** A fresh copy of Alpha (Game.empire) in no federation, no lord, not premium, with its turns waiting. */
	static void empire(int id, String nic) throws Exception {
		Game.empire(id, nic, ", fedid=null, fedtag=0, annex=null, annexhelp=0, honor=0, giveflag=0, c_credit=0, c_food=0, credit=100000000, food=100000000,"
				+ " p_type=null, p_expire=null, activeflag=1, colonycount=1, planetcount=10000, tick=now()-interval 2 day, lastaccess=now()");
	}

	@Test
	void tributeInCreditsAndFood() throws Exception {
		empire(811, "Ann8");
		empire(812, "Bob8");
		Game.Browser ann = Player.login(811, "Ann8", "alpha123");
		// an empire that doesn't exist: the form with no name, and on sending the page's own answer; nothing is sent
		assertTrue(ann.get("i.cfm?f=di_give&uid=99999").contains("f=di_give&uid=99999 method=post"), ann.body);
		assertTrue(ann.post("i.cfm?f=di_give&uid=99999", "amount", "1000", "type", "1").contains("c1064"), ann.body);
		assertEquals("100000000 0", user("concat(credit,' ',giveflag)", 811));
		assertTrue(ann.post("i.cfm?f=di_give&uid=812", "amount", "1000", "type", "1").contains("c2618 500 credits"), ann.body);
		assertTrue(ann.post("i.cfm?f=di_give&uid=812", "amount", "3000", "type", "2").contains("c2618 1,500 food"), ann.body);
		assertTrue(ann.post("i.cfm?f=di_give&uid=812", "amount", "1,000", "type", "1").contains("c346"), ann.body);
		assertEquals("500", user("c_credit", 812));
		assertEquals("1500", user("c_food", 812));
		assertEquals("99999000", user("credit", 811));
		assertEquals("2", user("giveflag", 811));
		assertEquals("2", Game.value("select count(*) from ucc.events21 where userid=812 and name like '<u>Ann8</u> sends %'"));
	}

	@Test
	void lordOffersAcceptDeclineAndIndependence() throws Exception {
		empire(813, "Lord8");
		empire(814, "Vas8");
		Game.execute("insert into ucc.log_annex(userfrom,userto,datetime) values (813,814,now())");
		String poor = Game.value("select max(id) from ucc.log_annex where userto=814");
		Game.Browser vassal = Player.login(814, "Vas8", "alpha123");
		assertTrue(vassal.get("i.cfm?f=di_lord").contains("f=di_lord&ac=" + poor + "&eid=813"), vassal.body);
		// the lord lacks the honor (planetcount x 10): the offer is dropped
		assertTrue(vassal.get("i.cfm?f=di_lord&ac=" + poor + "&eid=813").contains("d103"), vassal.body);
		assertNull(Game.value("select id from ucc.log_annex where id=" + poor));

		Game.execute("update ucc.user set honor=300000 where id=813; insert into ucc.log_annex(userfrom,userto,datetime) values (813,814,now()),(813,814,now())");
		String declined = Game.value("select min(id) from ucc.log_annex where userto=814"), accepted = Game.value("select max(id) from ucc.log_annex where userto=814");
		vassal.get("i.cfm?f=di_lord&del=" + declined);
		assertNull(Game.value("select id from ucc.log_annex where id=" + declined));
		assertTrue(vassal.get("i.cfm?f=di_lord&ac=" + accepted + "&eid=813").contains("d104 50,000 c289"), vassal.body);
		assertEquals("813", user("annex", 814));
		assertEquals("50000", user("honor", 814));
		assertEquals("200000", user("honor", 813));
		assertEquals("1", Game.value("select count(*) from ucc.events31 where userid=813 and name='You have vassalized <u>Vas8</u>'"));

		assertTrue(vassal.get("i.cfm?f=di_lord&de=1").contains("c286"), vassal.body);
		Game.execute("update ucc.user set honor=150000 where id=814");
		assertTrue(vassal.get("i.cfm?f=di_lord&de=1").contains("c288"), vassal.body);
		assertNull(user("annex", 814));
		assertEquals("50000", user("honor", 814));
		assertEquals("1", Game.value("select count(*) from ucc.events31 where userid=813 and name='<u>Vas8</u> declares independance'"));
	}

	@Test
	void vassalListFreeAndHelp() throws Exception {
		empire(815, "Lord9");
		empire(816, "Vas9");
		Game.execute("update ucc.user set annex=815 where id=816");
		Game.Browser vassal = Player.login(816, "Vas9", "alpha123");
		assertTrue(vassal.get("i.cfm?f=di_vassal&vh=1").contains("d117"), vassal.body);
		assertEquals("1", user("annexhelp", 816));
		// a player frees only his own vassals
		vassal.get("i.cfm?f=di_vassal&co=1&uv=815");
		Game.Browser lord = Player.login(815, "Lord9", "alpha123");
		assertTrue(lord.get("i.cfm?f=di_vassal&co=1").contains("f=di_vassal&co=1&uv=816"), lord.body);
		assertTrue(lord.get("i.cfm?f=di_vassal&co=1&nx=1").contains("f=di_vassal&co=1&uv=816"), lord.body);
		assertTrue(lord.get("i.cfm?f=di_vassal&co=1&uv=816").contains("Vas9 d121"), lord.body);
		assertNull(user("annex", 816));
		assertEquals("1", Game.value("select count(*) from ucc.events61 where userid=816 and name like '<u>Lord9</u> grants you freedom%'"));
	}

	@Test
	void resetBattleStatsWithThePassword() throws Exception {
		empire(817, "Sum8");
		Game.execute("update ucc.user set s_battlewin=5, s_battlelose=3, s_planetwin=2, s_planetlose=1, s_planetfind=4, s_planetdes=6 where id=817");
		Game.Browser player = Player.login(817, "Sum8", "alpha123");
		assertTrue(player.get("i.cfm?f=di_summary").contains("intelsum(") && player.body.contains("Sum8"), player.body);
		assertTrue(player.post("i.cfm?f=di_summary&reset=1", "password", "wrong").contains("resetsummary('1;2')"), player.body);
		assertEquals("5", user("s_battlewin", 817));
		assertTrue(player.post("i.cfm?f=di_summary&reset=1", "password", "alpha123").contains("resetsummary('1;1')"), player.body);
		assertEquals("0", Game.value("select s_battlewin+s_battlelose+s_planetwin+s_planetlose+s_planetfind+s_planetdes from ucc.user where id=817"));
	}

	@Test
	void deactivatedEmpireSeesOnlyTheNotice() throws Exception {
		empire(818, "Off8");
		Game.execute("update ucc.user set activeflag=0 where id=818");
		Game.Browser player = Player.login(818, "Off8", "alpha123");
		assertTrue(player.body.contains("d18"), player.body);
		assertTrue(player.get("i.cfm?f=di_give&uid=1").contains("d18") && player.body.contains("hef.cfm?f=he&ch=0"), player.body);
		assertFalse(player.get("i.cfm?f=pm").contains("d18"), player.body);
	}

	@Test
	void deadEmpireRestarts() throws Exception {
		empire(819, "Dead8");
		Game.execute("delete from ucc.col91 where userid=819; delete from ucc.ship_user91 where userid=819;"
				+ "update ucc.user set colonycount=0, r_1=5, r_2=5, r_3=5, r_4=5, r_5=5, reslevel=12 where id=819");
		Game.Browser player = Player.login(819, "Dead8", "alpha123");
		assertTrue(player.get("i.cfm?f=di_give&uid=1").contains("d888") && player.body.contains("f=special_dead&restart=1"), player.body);
		assertTrue(player.get("i.cfm?f=special_dead&restart=1").contains("d886"), player.body);
		assertEquals("1", Game.value("select count(*) from ucc.col91 where userid=819"));
		assertEquals("1", user("colonycount", 819));
		assertEquals("5 5 2 0 0", user("concat_ws(' ',r_1,r_2,r_3,r_4,r_5)", 819)); // trimmed to reslevel 12, from r_5 down
		assertEquals("1", Game.value("select count(*) from ucc.events91 where userid=819 and type=6"));
		// a living empire is sent to the race screen instead
		player = Player.login(819, "Dead8", "alpha123");
		assertTrue(player.get("i.cfm?f=special_dead&restart=1").contains("d884"), player.body);
	}
}
