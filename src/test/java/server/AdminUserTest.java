package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The admin panel's player pages: search, detail and edit, every action of cf_s_admin_action, the empire's pages, feds, guides, coupons. */
class AdminUserTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** A player of its own (id 61, server 1: tables col11, ship_user11), made afresh for each test, so that the actions touch no seeded player. */
	@BeforeEach
	void delta() throws Exception {
		Game.execute("use ucc; delete from event where userid=61; delete from `user` where id=61; delete from user_good where id=61; delete from col11 where userid=61; delete from ship_user11 where userid=61;"
				+ "delete from staff where id=161; delete from user_donate where belongto=61; delete from user_pm_abuse where userfrom=61;"
				+ "insert into `user` (id,nic,name,password,email,server,race,activeflag,confirmflag,menulvl,tick,lastaccess,power,planetcount,colonycount,credit,food,ore,"
				+ "rawmaterial,good,r_research,r_ship,r_project,p_signup,p_startempire) values (61,'Delta','Delta Player','delta123','delta@example.org',1,1,1,1,12,"
				+ "now()-interval 2 day,now(),3000,10000,1,1000000,1000000,1000,1000,1000,'1','1,2,3','4',now(),now());"
				+ "insert into user_good (id,server,g1,g2,g3,g4,g5,g6,g12) values (61,1,1000,1000,1000,1000,1000,1000,3);"
				+ "insert into col11 (id,userid,planet,type,pop,loyalty,housing,commercial,industry,agriculture,mining,goodid,d_block) values (161,61,10000,1,1000,100,100,100,50,100,50,1,2);"
				+ "insert into ship_user11 (id,userid,col,type,amount,power) values (161,61,161,1,100,1000);"
				+ "insert into staff (id,userid,colid,name,lvl,exp,skill,skill1,skill1lvl) values (161,61,161,'Ava Delta',1,0,1,1,1);"
				+ "delete from gcc.email_ban where email='delta@example.org'");
	}

	private static String act(Game.Browser admin, String... fields) throws Exception {
		String[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
		all[fields.length] = "reason2";
		all[fields.length + 1] = "";
		return admin.post("prilenex/i.cfm?f=admin_user2&game=uc&uid=61", all);
	}

	private static String user(String column) throws Exception {
		return Game.user(column, 61);
	}

	@Test
	void searchFindsPlayers() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user", "nic", "Delt", "type", "2").contains("delta@example.org"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user", "email", "delta@example.org", "type", "1").contains("Delta"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user", "nic", "O'Brien", "type", "1").contains("Invalid value in form.nic"), admin.body);
	}

	@Test
	void detailEditIsSavedAndRecorded() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2&uid=61").contains("Delta Player"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2&game=uc&uid=61", "submitflag", "Update", "menulvl", "12", "nic", "Delta", "name", "Delta Renamed",
				"email", "delta@example.org", "confirmflag", "1", "password", "delta123", "Race", "1", "adminflag", "0", "m_mission", "1", "m_act", "1",
				"m_mission2", "1", "m_act2", "1", "click", "7").contains("Data has been updated"), admin.body);
		assertEquals("Delta Renamed 7", user("concat(name,' ',click)"));
		assertEquals("1", Game.value("select count(*) from ucc.user_pm_abuse where userfrom=61 and name2 like 'Change Name from%'"));
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2&game=uc&uid=61", "submitflag", "Update", "click", "many").contains("Invalid value in form.click"), admin.body);
	}

	@Test
	void aHelpLevelAboveTheAdminsOwnIsKept() throws Exception {
		Game.execute("update ucc.user set adminflag=7 where id=61; update gcc.admin set ucadminflag=5 where nic='admin'");
		Game.Browser admin;
		try {
			admin = AdminTest.admin();
		} finally {
			Game.execute("update gcc.admin set ucadminflag=9 where nic='admin'");
		}
		// the select offers levels up to 5, none is selected, so the form posts its first option, Public User
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2&game=uc&uid=61").contains("<option value=\"0\">Public User</option>") && !admin.body.contains("selected>Lvl"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2&game=uc&uid=61", "submitflag", "Update", "menulvl", "12", "nic", "Delta", "name", "Delta Player",
				"email", "delta@example.org", "confirmflag", "1", "Race", "1", "adminflag", "0", "click", "8").contains("Data has been updated"), admin.body);
		assertEquals("7 8", user("concat(adminflag,' ',click)"));
	}

	@Test
	void moderationActionsChangeTheAccount() throws Exception {
		Game.execute("insert ignore into ucc.user_online (id,server,nic,lastaccess) values (61,1,'Delta',now())");
		Game.Browser admin = AdminTest.admin();
		assertTrue(act(admin, "ac", "0", "reason", "", "reason2", "noted").contains("Delta : Comments"), admin.body);
		assertTrue(act(admin, "ac", "2", "reason", "Spam/Flood").contains("Delta : Silenced"), admin.body);
		assertTrue(act(admin, "ac", "17", "reason", "Spam/Flood").contains("Delta : Kicked"), admin.body);
		assertEquals("0", Game.value("select count(*) from ucc.user_online where id=61"));
		act(admin, "ac", "3", "reason", "Cheating");
		assertEquals("0", user("activeflag"));
		act(admin, "ac", "4", "reason", "Misunderstanding");
		assertEquals("1", user("activeflag"));
		act(admin, "ac", "5", "reason", "Cheating");
		assertEquals("1500", user("power"));
		act(admin, "ac", "11", "ty11", "2", "reason", "Cheating");
		assertEquals("1", user("tick>now()+interval 1 day"));
		act(admin, "ac", "10", "reason", "Vacation");
		assertEquals("1", user("tick>now()+interval 20 day"));
		act(admin, "ac", "1", "reason", "Cheating");
		assertEquals("0", user("activeflag"));
		assertEquals("1", Game.value("select count(*) from gcc.email_ban where email='delta@example.org'"));
		act(admin, "ac", "6", "reason", "Cheating");
		assertEquals("0 0", user("concat(colonycount,' ',(select count(*) from ucc.col11 where userid=61))"));
		assertEquals("Restarted : Cheating", Game.value("select name2 from ucc.user_pm_abuse where userfrom=61 order by rowid desc limit 1"));
		assertTrue(Game.value("select detail from ucc.user_pm where userto=61 order by id desc limit 1").startsWith("Your empire has been restarted"));
	}

	@Test
	void giftActionsGiveWhatTheyName() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(act(admin, "ac", "7", "ty7", "1", "reason", "Gift").contains("Research given : Basic Research"), admin.body);
		assertEquals("2|1|1,2,3,4", user("concat(r_research,'|',r_researched,'|',r_ship)"));
		assertTrue(act(admin, "ac", "7", "ty7", "99", "reason", "Gift").contains("Research 99 does not exist"), admin.body);
		act(admin, "ac", "19", "ty19", "8", "reason", "Gift");
		assertEquals("4,8", user("r_project"));
		act(admin, "ac", "12", "tx12", "2", "ty12", "5", "tzz12", "2", "reason", "Gift");
		assertEquals("5001000", user("ore"));
		assertTrue(act(admin, "ac", "12", "tx12", "1", "ty12", "lots", "tzz12", "1", "reason", "Gift").contains("enter an amount"), admin.body);
		act(admin, "ac", "16", "ty16", "12", "tx16", "2", "reason", "Gift");
		assertEquals("5", Game.value("select g12 from ucc.user_good where id=61"));
		act(admin, "ac", "8", "ty8", "2", "tx8", "3", "tw8", "500", "tv8", "", "reason", "Gift");
		assertEquals("3 11000", user("concat(colonycount,' ',planetcount)"));
		assertEquals("2", Game.value("select count(*) from ucc.col11 where userid=61 and type=3 and planet=500"));
		act(admin, "ac", "18", "ty18", "161", "tx18", "250", "reason", "Gift");
		assertEquals("10250", Game.value("select planet from ucc.col11 where id=161"));
		// a system the player has no colony in gives no planets
		String planets = user("planetcount");
		act(admin, "ac", "18", "ty18", Game.value("select id from ucc.col11 where userid=1 limit 1"), "tx18", "250", "reason", "Gift");
		assertEquals(planets, user("planetcount"));
		act(admin, "ac", "13", "ty13", "10", "reason", "Gift");
		assertEquals("88 1", user("concat(p_type,' ',p_expire>now()+interval 9 day)"));
		act(admin, "ac", "14", "tx14", "uc", "ty14", "2", "reason", "Gift");
		assertEquals("88", Game.value("select p_type from ucc.user where id=2"));
		assertEquals(null, user("p_expire"));
		Game.execute("update ucc.user set r_ship='1,2,3,9' where id=61");
		assertTrue(act(admin, "ac", "20", "ty20", "1", "reason", "Fix").contains("Refreshed Ship/Tech"), admin.body);
		assertEquals("1,2,3,4", user("r_ship"));
		Game.execute("update ucc.user set p_type=null, p_expire=null where id=2");
	}

	@Test
	void turnsAndRemovalTag() throws Exception {
		Game.Browser admin = AdminTest.admin();
		String g12 = Game.value("select g12 from ucc.user_good where id=61");
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2&uid=61&turn=1").contains("Free turns have been given"), admin.body);
		assertEquals(Double.parseDouble(g12) + 1, Double.parseDouble(Game.value("select g12 from ucc.user_good where id=61")));
		assertEquals("1", Game.value("select count(*) from ucc.event where userid=61"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2&uid=61&del=2").contains("tagged for removal"), admin.body);
		assertEquals("2001-01-01 00:00:00", user("lastaccess"));
	}

	@Test
	void empireDetailAndItsEdits() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2_d&uid=61").contains("Ava Delta"), admin.body);
		admin.get("prilenex/i.cfm?f=admin_user2_d&uid=61&nic=&shipnewflag=1");
		assertEquals("2", Game.value("select count(*) from ucc.ship_user11 where userid=61"));
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2_d_col&id=161&uid=61&se=1", "goodid", "2", "pop", "many").contains("Invalid value in form.pop"), admin.body);
		assertEquals("1000 10000", Game.value("select concat(pop,' ',planet) from ucc.col11 where id=161"));
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2_d_col&id=161&uid=61&se=1", "goodid", "2", "pop", "2000", "loyalty", "90", "housing", "100", "commercial", "100",
				"industry", "50", "agriculture", "100", "mining", "50", "type", "1", "planet", "12000", "d_block", "2", "d_rating", "0").contains("Saved!"), admin.body);
		assertEquals("2000 12000", Game.value("select concat(pop,' ',planet) from ucc.col11 where id=161"));
		// the stack form lists every ship type by race, the timed pages' ones too
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2_d_shipuser&id=161&uid=61&se=1").contains(">Kal-Zul  ...  Ship 6<"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2_d_shipuser&id=161&uid=61&se=1", "type", "1", "amount", "150").contains("Save Done!")
				&& !admin.body.contains("Lucee 5.4.6.9 Error"), admin.body);
		assertEquals("150", Game.value("select amount from ucc.ship_user11 where id=161"));
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2_d_staff&id=161&uid=61", "colid", "161", "name", "Ava Prime", "lvl", "3", "exp", "10", "skill", "2",
				"skill1", "1", "skill1lvl", "2", "skill2", "0", "skill2lvl", "0", "skill3", "0", "skill3lvl", "0", "skill4", "0", "skill4lvl", "0").contains("Saved!"), admin.body);
		assertEquals("Ava Prime 3", Game.value("select concat(name,' ',lvl) from ucc.staff where id=161"));
		assertEquals("3", Game.value("select count(*) from ucc.user_pm_abuse where userfrom=61 and (name2 like 'System edited%' or name2 like 'Ship edited%' or name2 like 'Minister edited%')"));
	}

	@Test
	void goodsAndDonationPoints() throws Exception {
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2_da&uid=61").contains("Big Time Capsule"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_user2_dp&game=uc&nic=Delta&uid=61", "n1", "Bonus", "n2", "25", "tflag", "1", "notes", "thanks").contains("25.00"), admin.body);
		admin.post("prilenex/i.cfm?f=admin_user2_dp&game=uc&nic=Delta&uid=61", "n1", "Spend", "n2", "-5", "notes", "");
		assertEquals("25 20", Game.value("select group_concat(amount2 order by id separator ' ') from ucc.user_donate where belongto=61"));
		Game.execute("update ucc.user_donate set amount2=999 where belongto=61");
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2_dp&game=uc&nic=Delta&uid=61&refresh=1").contains("20.00"), admin.body);
		assertEquals("25 20", Game.value("select group_concat(amount2 order by id separator ' ') from ucc.user_donate where belongto=61"));
	}

	@Test
	void usageStatsAndAiPlayers() throws Exception {
		Game.execute("insert ignore into ucc.userai (id,server) values (61,1)");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_user2_stat&uid=61&nic=Delta").contains("USER STATISTICS - DELTA"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ai&se=1").contains("Delta"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ai&se=x").contains("Invalid value in url.se"), admin.body);
		Game.execute("delete from ucc.userai where id=61");
	}

	@Test
	void federationsAreFoundEditedAndReset() throws Exception {
		Game.execute("delete from ucc.fed where id=61; insert into ucc.fed (id,name,server,leader,faction,detail,shortdetail) values (61,'Delta Fed',1,61,1,'old notice','short');"
				+ "update ucc.user set fedid=61 where id=61; delete from ucc.fed_adminlog where belongto=61");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_fed", "id", "61", "name", "Delta").contains("Delta Fed"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_fed&game=uc&fi=61", "name", "Delta Federation", "faction", "2").contains("Update!"), admin.body);
		assertEquals("Delta Federation 2", Game.value("select concat(name,' ',faction) from ucc.fed where id=61"));
		admin.get("prilenex/i.cfm?f=admin_fed&fi=61&reset=1");
		assertEquals("", Game.value("select detail from ucc.fed where id=61"));
		assertEquals("2", Game.value("select count(*) from ucc.fed_adminlog where belongto=61"));
		admin.post("prilenex/i.cfm?f=admin_fed&game=uc&fi=61", "name", "Delta <Fed>", "faction", "2");
		assertTrue(admin.get("prilenex/i.cfm?f=admin_fed&fi=61").contains("<u>Delta &lt;Fed&gt;</u>"), admin.body); // names are shown as text
		assertTrue(admin.post("prilenex/i.cfm?f=admin_fed&fi=61", "leader", "Beta").contains("isnt in the federation"), admin.body);
		Game.execute("update ucc.user set fedid=null where id=61; delete from ucc.fed where id=61");
	}

	@Test
	void guidesAreListedAndRemoved() throws Exception {
		Game.execute("delete from ucc.user_guide where id=61");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_guide&uid=0", "id", "61", "guideflag", "1", "adminflag", "0").contains("Saved"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_guide").contains("Delta"), admin.body);
		assertEquals("1", Game.value("select guideflag from ucc.user_guide where id=61"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_guide&del=61").contains("Account #61 has been removed"), admin.body);
		assertEquals("0", Game.value("select count(*) from ucc.user_guide where id=61"));
	}

	@Test
	void couponsByPlayerAndTheCouponAdmin() throws Exception {
		Game.execute("delete from gcc.account where id=61; delete from gcc.ecoupon where number in (610001,610002,610003);"
				+ "insert into gcc.account (id,datetime,type,purchase,amount,name,username,userid,usergame,paid) values (61,now(),1,'3 month coupon',15,'Delta Player','Delta',61,'uc',1);"
				+ "insert into gcc.ecoupon (number,pin,type,duration,dateuse,game,userid,accountid) values (610001,'1',1,3,now(),'uc',61,61),(610002,'2',1,1,null,'',0,61),(610003,'3',1,3,now(),'gc',61,61)");
		Game.Browser admin = AdminTest.admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ecoupon_user&game=uc&userid=61").contains("610001"), admin.body);
		assertTrue(!admin.post("prilenex/i.cfm?f=admin_ecoupon_user", "game", "gc", "userid", "61").contains("610001") && admin.body.contains("610003"), admin.body); // the game searched for
		assertTrue(admin.post("prilenex/i.cfm?f=admin_ecoupon", "search", "610002").contains("610002"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ecoupon&co=ccl&game=uc&userid=61").contains("3 month coupon"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_ecoupon&co=ccl&aid=61").contains("610001"), admin.body);
		assertTrue(admin.body.contains("610002"), admin.body);
	}
}
