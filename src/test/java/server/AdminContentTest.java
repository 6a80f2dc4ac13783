package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The admin panel's content and server pages: public events, missions, projects, research, ship types, races and planet types,
 * server messages, referrals and the marketing report. Each test puts back the reference rows it edits. */
class AdminContentTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void publicEventsAreAddedAndEdited() throws Exception {
		Game.execute("delete from ucc.eventp where name like 'Galaxy festival%'");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_event&id=0", "server", "1", "datetime", "2030-01-01 10:00", "name", "Galaxy festival").contains("Save Done!"), admin.body);
		String id = Game.value("select id from ucc.eventp where name='Galaxy festival'");
		assertTrue(admin.get("prilenex/i.cfm?f=admin_event").contains("Galaxy festival"), admin.body);
		admin.post("prilenex/i.cfm?f=admin_event&id=" + id, "server", "1", "datetime", "2030-01-02 10:00", "name", "Galaxy festival moved");
		assertEquals("Galaxy festival moved 2030-01-02 10:00:00", Game.value("select concat(name,' ',datetime) from ucc.eventp where id=" + id));
		assertEquals("1", Game.value("select count(*) from ucc.eventp_log where belongto=" + id));
		Game.execute("delete from ucc.eventp where id=" + id);
	}

	@Test
	void anEventSavedBackFromItsFormKeepsTheAfternoonTimeAndTheLines() throws Exception {
		Game.execute("delete from ucc.eventp where name like 'Comet parade%'; insert into ucc.eventp (server,datetime,name) values (1,'2030-03-04 15:30:00','Comet parade<br>Fleet review')");
		String id = Game.value("select id from ucc.eventp where name like 'Comet parade%'");
		Game.Browser admin = AdminTest.admin();
		Matcher form = Pattern.compile("value=\"([^\"]*)\" name=\"datetime\".*<textarea name=name[^>]*>([^<]*)</textarea>", Pattern.DOTALL)
				.matcher(admin.get("prilenex/i.cfm?f=admin_event&id=" + id));
		assertTrue(form.find(), admin.body);
		String name = Pattern.compile("&#(\\d+);").matcher(form.group(2)).replaceAll(c -> Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(c.group(1)))));
		assertTrue(admin.post("prilenex/i.cfm?f=admin_event&id=" + id, "server", "1", "datetime", form.group(1), "name", name).contains("Save Done!"), admin.body);
		assertEquals("2030-03-04 15:30:00 Comet parade<br>Fleet review", Game.value("select concat(datetime,' ',name) from ucc.eventp where id=" + id));
		Game.execute("delete from ucc.eventp where id=" + id);
	}

	@Test
	void missionsAreListedAndSaved() throws Exception {
		Game.execute("delete from ucc.mission where id=161; insert into ucc.mission (id,name,race,act,lvl,missionreq,req1,reward1,reward2) values (161,'Test Mission',1,9,1,'Have credits',1,10,1000)");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_mission&game=uc&ra=1").contains("Test Mission"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_mission&game=uc&ra=1&id=161", "act", "9", "lvl", "1", "optionflag", "0", "lastmission", "1", "race", "1",
				"name", "Test Mission Edited", "missionjs", "", "missionreq", "Have credits", "req2", "1", "req3", "", "req1", "1", "missionfinish", "Done",
				"reward1", "10", "reward2", "1000", "reward2b", "0", "reward3", "", "reward4", "", "reward4b", "", "musicfile", "", "musicfile2", "").contains("Mission Saved"), admin.body);
		assertEquals("Test Mission Edited admin", Game.value("select concat(name,' ',lastadmin) from ucc.mission where id=161"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_mission&game=uc&last=1").contains("Test Mission Edited"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_mission&game=uc&ra=1&id=161", "act", "one").contains("Invalid value in form.act"), admin.body);
		Game.execute("delete from ucc.mission where id=161");
	}

	@Test
	void projectsAreEditedAndLogged() throws Exception {
		Game.execute("delete from ucc.project where id=161; insert into ucc.project (id,name,type,reqlevel,credit,turn,orderby,detail) values (161,'Test Project',1,1,1000,1,161,'')");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_project&id=161", "name", "Test Project Two", "type", "1", "reqlevel", "1", "detail", "", "credit", "2000", "turn", "1",
				"reqres", "", "reqproject", "", "activate", "0", "orderby", "161", "exploreflag", "0").contains("Saved!"), admin.body);
		assertEquals("Test Project Two 2000", Game.value("select concat(name,' ',credit) from ucc.project where id=161"));
		assertTrue(Game.value("select notes from ucc.project_log where belongto=161 order by id desc limit 1").contains("Req.Credit from <u>1000</u> to <u>2000</u>"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_project&sort=name").contains("Test Project Two"), admin.body);
		Game.execute("delete from ucc.project where id=161");
	}

	@Test
	void researchTreeIsEditedAndLogged() throws Exception {
		Game.execute("delete from ucc.restree where id=161; insert into ucc.restree (id,name,type,detail,reqturn,req1,r1,r2,r3,r4,r5,r6) values (161,'Test Research',1,'test',1,1,1,1,1,1,1,1)");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_restree&id=161", "type", "1", "detail", "test", "r1", "1", "r2", "1", "r3", "0", "r4", "1", "r5", "1",
				"r6", "1", "shipid", "", "req1", "1", "req2", "", "req3", "", "reqturn", "3").contains("Saved!"), admin.body);
		assertEquals("3 0", Game.value("select concat(reqturn,' ',r3) from ucc.restree where id=161"));
		assertTrue(Game.value("select notes from ucc.restreelog where belongto=161 order by id desc limit 1").contains("Reqturn from <u>1</u> to <u>3</u>"));
		Game.execute("delete from ucc.restree where id=161");
	}

	@Test
	void shipTypesAreEditedWithTheirDescription() throws Exception {
		Game.execute("delete from ucc.ship_type where id=161; insert into ucc.ship_type (id,name,race,class,cost,hull,power,upkeep,detail) values (161,'Test Ship',0,1,1000,100,10,1,'old')");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ship_detail&id=161").contains("name=detail"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_ship_detail&id=161", "name", "Test Ship", "payaccount", "0", "race", "0", "returnfire", "1", "class", "1", "longrange", "0",
				"treeid", "0", "capture", "0", "orderby", "0", "cost", "1500", "range", "1", "hull", "100", "scanner", "1", "power", "10", "upkeep", "1", "reqturn", "1",
				"weapon1", "10", "shield1", "0.1", "weapon2", "10", "shield2", "0", "weapon3", "0", "shield3", "0", "weapon4", "0", "shield4", "0", "weapon", "20",
				"g1", "0", "g2", "0", "g3", "0", "g4", "0", "g5", "0", "g6", "0", "detail", "A heavier ship", "submitship", " Save ").contains("Ship Detail Updated"), admin.body);
		assertEquals("1500 A heavier ship", Game.value("select concat(cost,' ',detail) from ucc.ship_type where id=161"));
		assertTrue(Game.value("select notes from ucc.ship_typelog where belongto=161 order by id desc limit 1").contains("Cost changed"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ship_detail").contains("Test Ship"), admin.body);
		// the hidden order field carries the stored order, so a save keeps it
		Game.execute("update ucc.ship_type set orderby=16 where id=161");
		Matcher order = Pattern.compile("name=\"orderby\" value=\"(\\d*)\"").matcher(admin.get("prilenex/i.cfm?f=admin_ship_detail&id=161"));
		assertTrue(order.find(), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_ship_detail&id=161", "name", "Test Ship", "payaccount", "0", "race", "0", "returnfire", "1", "class", "1", "longrange", "0",
				"treeid", "0", "capture", "0", "orderby", order.group(1), "cost", "1600", "range", "1", "hull", "100", "scanner", "1", "power", "10", "upkeep", "1", "reqturn", "1",
				"weapon1", "10", "shield1", "0.1", "weapon2", "10", "shield2", "0", "weapon3", "0", "shield3", "0", "weapon4", "0", "shield4", "0", "weapon", "20",
				"g1", "0", "g2", "0", "g3", "0", "g4", "0", "g5", "0", "g6", "0", "detail", "A heavier ship", "submitship", " Save ").contains("Ship Detail Updated"), admin.body);
		assertEquals("16 1600", Game.value("select concat(orderby,' ',cost) from ucc.ship_type where id=161"));
		Game.execute("delete from ucc.ship_type where id=161");
	}

	@Test
	void theStarbaseIsSavedAsAStarbase() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ship_detail&id=6").contains("<option value=\"7\">Kal-Zul</option>"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ship_detail&id=2").contains("<option value='20' Selected>Starbase</option>"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_ship_detail&id=2", "name", "Starbase", "payaccount", "0", "race", "0", "returnfire", "1", "class", "20", "longrange", "0",
				"treeid", "0", "capture", "0", "orderby", "2", "cost", "5000", "range", "0", "hull", "1000", "scanner", "1", "power", "50", "upkeep", "5", "reqturn", "1",
				"weapon1", "50", "shield1", "0.2", "weapon2", "50", "shield2", "0", "weapon3", "0", "shield3", "0", "weapon4", "0", "shield4", "0", "weapon", "100",
				"g1", "0", "g2", "0", "g3", "0", "g4", "0", "g5", "0", "g6", "0", "detail", "A starbase", "submitship", " Save ").contains("Ship Detail Updated"), admin.body);
		assertEquals("20 A starbase", Game.value("select concat(class,' ',detail) from ucc.ship_type where id=2"));
		Game.execute("update ucc.ship_type set detail='Starbase' where id=2");
	}

	@Test
	void racesAndPlanetTypesAreListed() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_race").contains("Marauder Race"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_planettype").contains("Desert"), admin.body);
	}

	@Test
	void serverMessagesAreSavedOnBothGamesAndLivePersonToggles() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_refresh", "anngc", "Maintenance tonight", "expgc", "2030-01-01 08:00 AM", "annuc", "Restart soon",
				"expuc", "2030-01-01 08:00 AM").contains("UC Announcement (Preview)"), admin.body);
		assertEquals("Maintenance tonight", Game.value("select list1 from gcc.cluster_cache where id=6"));
		assertEquals("Restart soon", Game.value("select list1 from ucc.cluster_cache where id=6"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_refresh&liveperson=1").contains("Currently : On"), admin.body);
		// an announcement without expiry is saved too
		assertTrue(admin.post("prilenex/i.cfm?f=admin_refresh", "anngc", "No expiry tonight", "expgc", "", "annuc", "Restart soon", "expuc", "2030-01-01 08:00 AM")
				.contains("UC Announcement (Preview)"), admin.body);
		assertEquals("No expiry tonight none", Game.value("select concat(list1,' ',ifnull(datetime,'none')) from gcc.cluster_cache where id=6"));
		Game.execute("update gcc.cluster_cache set list1='', datetime=null where id=6; update ucc.cluster_cache set list1='', datetime=null where id=6; update ucc.cluster_cache set datetime=null where id=31");
	}

	@Test
	void referralsAreListedAndSummed() throws Exception {
		Game.execute("delete from ucc_log.stat_referral where urlfrom like 'http://search.example/%';"
				+ "insert into ucc_log.stat_referral (userid,cftoken,datetime,urlfrom,confirmflag) values (3,3,now(),'http://search.example/?q=a<b',0),(1,1,now(),'http://search.example/?q=space',1),(2,2,now(),'http://search.example/?q=war',0)");
		Game.Browser admin = AdminTest.admin();
		String[] form = { "search", "search.example", "search2", "", "new", "0", "db", "1", "type", "", "datefrom", "2000-01-01", "dateto", "2099-12-31", "submitflag", " List " };
		assertTrue(admin.post("prilenex/i.cfm?f=admin_referdetail", form).contains("q=war"), admin.body);
		assertTrue(admin.body.contains("q=a&lt;b") && !admin.body.contains("q=a<b"), admin.body); // a referrer is shown as text
		form[5] = "2";
		assertTrue(!admin.post("prilenex/i.cfm?f=admin_referdetail", form).contains("q=war") && admin.body.contains("q=space"), admin.body);
		form[5] = "0";
		form[15] = " Summary ";
		assertTrue(admin.post("prilenex/i.cfm?f=admin_referdetail", form).contains("Total"), admin.body);
		form[7] = "2"; // the archive (uc_log_old)
		form[15] = " List ";
		assertTrue(admin.post("prilenex/i.cfm?f=admin_referdetail", form).contains("q=war"), admin.body);
		// an exclude keyword comes back as typed, and the next page keeps it: the oldest row stays out
		form[3] = "q=a<b";
		assertTrue(admin.post("prilenex/i.cfm?f=admin_referdetail", form).contains("name=search2 size=20 value=\"q=a&lt;b\""), admin.body);
		java.util.List<String> next = new java.util.ArrayList<>();
		Matcher m = Pattern.compile("<input type=hidden name=(\\w+) value=\"([^\"]*)\"").matcher(admin.body.substring(admin.body.indexOf("name=sfnext")));
		while (m.find())
			java.util.Collections.addAll(next, m.group(1), m.group(2).replace("&lt;", "<"));
		assertTrue(!admin.post("prilenex/i.cfm?f=admin_referdetail", next.toArray(new String[0])).contains("Message:") && !admin.body.contains("?q=a&lt;b"), admin.body);
	}

	@Test
	void marketingReportListsTheDays() throws Exception {
		Game.execute("delete from gcc.stat_report where signup_uc=61; insert into gcc.stat_report (datetime,signup_uc,hit_uc) values (now(),61,6100)");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_marketing_report", "datetime1", "2000-01-01", "datetime2", "2099-12-31", "report", "report1").contains("6100"), admin.body);
	}
}
