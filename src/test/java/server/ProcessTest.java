package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.Game.value;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The timed processes: each page started as its scheduler starts it (a plain GET, after the root pages have loaded the
 * application, and as the first request of an application), on rows of players 9001.. that each test puts in place.
 */
class ProcessTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	private static String run(String page) throws Exception {
		return new Game.Browser().get(page);
	}

	/**
	 * The page as the first request of an application, as after a start: the application is named by the first label of the
	 * host as sent, so "UCC" is the game's host and datasources in an application that no root page has loaded.
	 */
	private static String first(String label, String page) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + Game.PORT + "/" + page))
				.header("Host", label + ".localhost").build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	/** A fresh player: id (its last digit picks the split tables), server, then more "column=value" pairs. */
	private static void player(int id, int server, String set) throws Exception {
		Game.execute("delete from ucc.user where id=" + id + "; insert into ucc.user set id=" + id + ", nic='P" + id + "', server=" + server
				+ ", race=1, activeflag=1, lastaccess=now()" + (set.isEmpty() ? "" : "; update ucc.user set " + set + " where id=" + id));
	}

	@Test
	void onlineListPurge() throws Exception {
		Game.execute("delete from ucc.user_online where id in (9001,9002); insert into ucc.user_online (id,nic,server,lastaccess,cluster) values"
				+ " (9001,'P9001',2,now()-interval 31 minute,10), (9002,'P9002',2,now()-interval 5 minute,10)");
		assertTrue(run("s_/s_useronline_refresh_main.cfm").contains("Done !"));
		assertEquals("9002", value("select group_concat(id) from ucc.user_online where id in (9001,9002)"));
	}

	@Test
	void hourlyHousekeeping() throws Exception {
		player(9011, 2, "fedid=9011, giveflag=3");
		player(9012, 2, "giveflag=1, power=2000, lastaccess=now()-interval 9 day");
		player(9013, 2, "power=2000, lastaccess=now()-interval 7 day");
		Game.execute("delete from ucc.fed where id=9011; insert into ucc.fed (id,name,server,leader) values (9011,'F9011',2,9011);"
				+ "insert into ucc.fed_log (fedid,userid,datetime) values (9011,9011,now()-interval 8 day), (9011,9013,now()-interval 6 day);"
				+ "insert into ucc.fed_apply (fedid,userid,datetime) values (9011,9012,now()-interval 14 day), (9011,9013,now()-interval 1 day), (9099,9013,now());"
				+ "insert into ucc.log_annex (userfrom,userto,datetime) values (9011,9012,now()-interval 8 day), (9011,9013,now());"
				+ "insert into ucc.fed_ad (userid,datetime) values (9011,now()-interval 1 day), (9011,now()-interval 11 day), (9012,now())");
		assertTrue(run("s_/s_hourly_process.cfm").contains("Hourly Processes done!"));
		assertEquals("9013", value("select group_concat(userid) from ucc.fed_log where fedid=9011"));
		assertEquals("9013", value("select group_concat(userid) from ucc.fed_apply where userid in (9012,9013)"));
		assertEquals("9013", value("select group_concat(userto) from ucc.log_annex where userfrom=9011"));
		assertEquals("0 0 1500,2000", value("select concat(sum(giveflag),' ',min(giveflag),' ',group_concat(power order by id)) from ucc.user where id in (9012,9013)"));
		assertEquals("0", value("select giveflag from ucc.user where id=9011"));
		// the ads of the last 10 days by members of a federation go, older ones and a non-member's stay
		assertEquals("9011 9012", value("select group_concat(userid order by userid separator ' ') from ucc.fed_ad where userid in (9011,9012)"));
	}

	@Test
	void firstRunAfterAStart() throws Exception {
		// application.DS, which the hourly, daily and twice-daily pages read, is set by s_/application.cfm
		player(9121, 1, "giveflag=1");
		assertTrue(first("UCC", "s_/s_hourly_process.cfm").contains("Hourly Processes done!"));
		assertEquals("0", value("select giveflag from ucc.user where id=9121"));
		// the temple and the online list load the names and settings of the root pages themselves
		Game.execute("delete from ucc.events21 where userid=9122; insert into ucc.project_user (userid,project,var1) values (9122,17,2e15)");
		player(9122, 1, "");
		assertTrue(first("Ucc", "s_/s_daily_temple.cfm").contains("Done !"));
		assertTrue(value("select name from ucc.events21 where userid=9122 and type=9").startsWith("Project 17 glows slightly"));
		Game.execute("delete from ucc.user_online where id=9123; insert into ucc.user_online (id,nic,server,lastaccess,cluster) values (9123,'P9123',1,now()-interval 45 minute,10);"
				+ "update ucc.cluster_cache set datetime='2001-01-01' where id=1");
		assertTrue(first("uCc", "s_useronline_refresh.cfm").contains("List Updated !"));
		assertNull(value("select id from ucc.user_online where id=9123"));
	}

	@Test
	void hourlyHonor() throws Exception {
		player(9021, 2, "planetcount=20000, honor=0");
		player(9022, 2, "planetcount=40000, honor=0, p_type=88, p_expire=now()+interval 10 day, lastaccess=now()-interval 1 day");
		player(9023, 2, "planetcount=40000, honor=0, lastaccess=now()-interval 5 day");
		Game.execute("insert into ucc.ship_user13 (userid,col,type,amount) values (9023,0,1,0), (9023,0,1,5);"
				+ "insert into ucc.trade_good_user (server,userid,type,goodid,amount,expire) values (2,9023,1,1,0,now()+interval 1 day)");
		assertTrue(run("s_/s_hourly_honor.cfm").contains("Done !"));
		assertEquals("1000 3000 0", value("select group_concat(honor order by id separator ' ') from ucc.user where id in (9021,9022,9023)"));
		assertEquals("5", value("select group_concat(amount) from ucc.ship_user13 where userid=9023"));
		assertNull(value("select id from ucc.trade_good_user where userid=9023"));
	}

	@Test
	void hourlyEmpireLevel() throws Exception {
		player(9031, 2, "planetcount=20000, pop=0, pop2=0, empirelvl=1");
		player(9032, 2, "planetcount=40000, pop=0, pop2=0, empirelvl=1, annex=9031");
		player(9033, 2, "planetcount=5");
		Game.execute("delete from ucc.col12 where userid=9031; delete from ucc.col22 where userid=9032; delete from ucc.ship_user12 where userid=9031;"
				+ "insert into ucc.col12 (id,userid,type,planet,pop) values (9031,9031,1,100,1000); insert into ucc.col22 (userid,type,planet,pop) values (9032,1,100,1000);"
				+ "insert into ucc.ship_user12 (userid,col,type,amount) values (9031,9031,1,10), (9031,9999,1,10);"
				+ "delete from ucc.col32 where userid=9033; delete from ucc.ship_user32 where userid=9033; insert into ucc.ship_user32 (userid,col,type,amount) values (9033,0,1,10)");
		assertTrue(run("s_/s_hourly_empirelvl.cfm").contains("Done !"));
		// pop = the colonies' pop + planets; pop2 adds the annexed empire's pop
		assertEquals("21000 62000 5", value("select concat(pop,' ',pop2,' ',empirelvl) from ucc.user where id=9031"));
		assertEquals("41000 41000 4", value("select concat(pop,' ',pop2,' ',empirelvl) from ucc.user where id=9032"));
		assertEquals("9031", value("select group_concat(col) from ucc.ship_user12 where userid=9031"));
		assertNull(value("select userid from ucc.ship_user32 where userid=9033")); // ships of an empire on server 2 with no colony left
	}

	@Test
	void dailyAndTwiceDaily() throws Exception {
		player(9041, 2, "giveflag=2");
		Game.execute("delete from ucc.project_user where userid=9041;"
				+ "insert into ucc.project_user (userid,project,var1) values (9041,17,1000), (9041,18,100), (9041,20,1000)");
		assertTrue(run("s_/s_daily_process.cfm").contains("Daily Processes done!"));
		assertEquals("950 100 1000", value("select group_concat(var1 order by project separator ' ') from ucc.project_user where userid=9041"));
		assertTrue(run("s_/s_bi-daily_process.cfm").contains("2x Daily Processes done!"));
		assertEquals("0", value("select giveflag from ucc.user where id=9041"));
	}

	@Test
	void dailyTemple() throws Exception {
		// the top givers of projects 17, 18 and 19 on server 2; one who gave nothing
		for (int id = 9051; id <= 9054; id++)
			player(id, 2, "");
		Game.execute("delete from ucc.events12 where userid=9051; delete from ucc.events22 where userid=9052; delete from ucc.events32 where userid=9053;"
				+ "delete from ucc.events42 where userid=9054; update ucc.cluster_cache set datetime='2001-01-01' where id=21;"
				+ "insert into ucc.project_user (userid,project,var1) values (9051,17,1e15), (9052,18,1e15), (9053,19,1e15), (9054,17,0)");
		assertTrue(run("s_/s_daily_temple.cfm").contains("Done !"));
		assertTrue(value("select name from ucc.events12 where userid=9051 and type=9").startsWith("Project 17 glows slightly"));
		assertTrue(value("select name from ucc.events22 where userid=9052 and type=9").startsWith("Project 18 glows slightly"));
		assertTrue(value("select name from ucc.events32 where userid=9053 and type=9").startsWith("Project 19 glows slightly"));
		assertNull(value("select id from ucc.events42 where userid=9054"));
		assertEquals("1", value("select datetime>now()-interval 1 hour from ucc.cluster_cache where id=21"));
	}

	@Test
	void dailyUserChart() throws Exception {
		player(9061, 2, "planetcount=5000");
		player(9062, 2, "planetcount=1000");
		Game.execute("delete from ucc.user_chart12 where userid=9061; delete from ucc.user_chart22 where userid=9062");
		run("s_/s_daily_userchart.cfm");
		assertEquals("5000 1", value("select concat(planet,' ',datetime=curdate()) from ucc.user_chart12 where userid=9061"));
		assertNull(value("select id from ucc.user_chart22 where userid=9062"));
		// a second run on the same day adds no second snapshot
		run("s_/s_daily_userchart.cfm");
		assertEquals("1", value("select count(*) from ucc.user_chart12 where userid=9061"));
	}

	@Test
	void aiRun() throws Exception {
		player(9070, 2, "power=5, planetcount=5, planetlost=3");
		player(9080, 2, "power=5, planetcount=5");
		Game.execute("delete from ucc.userai where id in (9070,9080); delete from ucc.col02 where userid in (9070,9080); delete from ucc.ship_user02 where userid in (9070,9080);"
				+ "insert into ucc.userai (id,server,power,planetcount,nextupdate) values (9070,2,500000000,50000,now()-interval 1 minute), (9080,2,500000000,50000,now()+interval 1 hour)");
		assertTrue(run("s_/s_cal_ai_run.cfm").contains("[1] records refreshed"));
		// a colony made for the AI empire, six new stacks at it, power and planets re-rolled, next turn 60..90 minutes on
		String col = value("select id from ucc.col02 where userid=9070 and type=909 and loyalty=10000");
		assertNotNull(col);
		assertEquals("6 " + col, value("select concat(count(*),' ',min(col)) from ucc.ship_user02 where userid=9070 and amount>0"));
		assertEquals("1 0", value("select concat(power between 450000000 and 550000000 and planetcount>=20000,' ',planetlost) from ucc.user where id=9070"));
		assertEquals("1", value("select nextupdate between now()+interval 59 minute and now()+interval 91 minute from ucc.userai where id=9070"));
		// the one not yet due is left as it was
		assertEquals("5 0", value("select concat(u.power,' ',(select count(*) from ucc.col02 where userid=9080)) from ucc.user u where id=9080"));
	}

	@Test
	void attackAndMarketRefresh() throws Exception {
		// server 2 (8 planets lost opens a protection of application.server2_dp = 26 hours): one protected long enough, one not
		player(9091, 2, "planetlost=9, protection=now()-interval 30 hour, c_food=0, c_g3=0");
		player(9092, 2, "planetlost=9, protection=now()-interval 1 hour, c_ore=0");
		Game.execute("delete from ucc.user_online where id in (9091,9092); delete from ucc.events12 where userid=9091;"
				+ "insert into ucc.user_online (id,nic,server,lastaccess,tasklog,cluster) values (9091,'P9091',2,now(),'',10), (9092,'P9092',2,now(),'',10);"
				+ "insert into ucc.trade_good_user (server,userid,type,goodid,amount,price,expire) values (2,9091,1,21,5000,1,now()-interval 1 hour),"
				+ " (2,9091,1,3,50,1,now()-interval 1 hour), (2,9092,1,22,700,1,now()-interval 1 hour), (2,9092,1,23,10,1,now()+interval 1 day)");
		String page = run("s_/s_attack_refresh.cfm");
		assertTrue(page.contains("Attack refresh !") && page.contains("Market update done !"), page);
		assertEquals("0 ,8", value("select concat(u.planetlost,' ',o.tasklog) from ucc.user u join ucc.user_online o on o.id=u.id where u.id=9091"));
		assertEquals("9 ", value("select concat(u.planetlost,' ',o.tasklog) from ucc.user u join ucc.user_online o on o.id=u.id where u.id=9092"));
		// the expired offers come back (food and ore into c_food/c_ore, a mineral into c_g3), the other one stays
		assertEquals("5000 50 700", value("select concat(a.c_food,' ',a.c_g3,' ',b.c_ore) from ucc.user a, ucc.user b where a.id=9091 and b.id=9092"));
		assertEquals("23", value("select group_concat(goodid) from ucc.trade_good_user where userid in (9091,9092)"));
		assertEquals("5000unsold Food returned", value("select name from ucc.events12 where userid=9091 and type=1 and name like '%Food%'"));
	}

	@Test
	void onlineRefreshAndOvermindDefeat() throws Exception {
		Game.execute("delete from ucc.user_online where id in (9101,9102); insert into ucc.user_online (id,nic,server,lastaccess,cluster) values"
				+ " (9101,'P9101',1,now()-interval 45 minute,10), (9102,'P9102',1,now(),10); update ucc.cluster set lastupdate1=null where id=10;"
				+ "update ucc.cluster_cache set datetime='2001-01-01' where id=1");
		assertTrue(run("s_useronline_refresh.cfm").contains("List Updated !"));
		assertEquals("9102", value("select group_concat(id) from ucc.user_online where id in (9101,9102)"));
		assertTrue(value("select list1 from ucc.cluster_cache where id=1").contains("Game Server"));
		assertNotNull(value("select lastupdate1 from ucc.cluster where id=10"));

		// the Overmind holder of server 2 (cluster_cache 12, as project 201 leaves it) has lost its power: the crisis ends
		player(9112, 2, "r_project='4,200,201', planetlost=0");
		Game.execute("delete from ucc.col22 where userid in (2,9112); delete from ucc.user_win where userid=9112; delete from ucc.eventp where server=2;"
				+ "update ucc.cluster_cache set list1=concat(curdate(),',9112,0,0,1,2') where id=12;"
				+ "insert into ucc.user_win (userid,nic,server,race,datestart) values (9112,'P9112',2,1,now()-interval 2 day);"
				+ "insert into ucc.col22 (userid,type,planet) values (9112,911,200000), (2,1,500);"
				+ "insert into ucc.project_user (userid,project) values (9112,200), (9112,201);"
				+ "insert into ucc.user_online (id,nic,server,lastaccess,tasklog,cluster) values (9112,'P9112',2,now(),'',10)");
		// as project 201 and the page itself call it (its own call goes to a name that does not resolve and is logged)
		assertTrue(run("s_useronline_refresh.cfm?uwflag=1").contains("Processing UW (Server 2)"));
		assertEquals("", value("select list1 from ucc.cluster_cache where id=12"));
		assertTrue(value("select name from ucc.eventp where server=2").contains("<u>P9112</u> was defeated"));
		assertEquals("1,500", value("select group_concat(type,',',planet) from ucc.col22 where userid=9112"));
		assertEquals("4,203 99 ,13", value("select concat(u.r_project,' ',u.planetlost,' ',o.tasklog) from ucc.user u join ucc.user_online o on o.id=u.id where u.id=9112"));
		assertEquals("1", value("select dateend is not null and rating>=2880 from ucc.user_win where userid=9112"));
		assertNull(value("select id from ucc.project_user where userid=9112"));
	}
}
