package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The admin panel (prilenex/): login and shell, the admin accounts and logs, chat, message and cheat moderation, the board. */
class AdminTest {

	private static final Pattern CHECKSUM = Pattern.compile("value=\"(\\d+)\" name=checksum");

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** The seeded admin logged in through the form, with the checksum the form carries. */
	static Game.Browser admin() throws Exception {
		Game.Browser admin = new Game.Browser();
		for (int i = 0; i < 10 && !admin.get("prilenex/i.cfm").contains("name=checksum"); i++)
			Thread.sleep(500);
		Matcher m = CHECKSUM.matcher(admin.body);
		assertTrue(m.find(), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?p=login", "nic", "admin", "password", "admin123", "checksum", m.group(1)).contains("You have logged in"), admin.body);
		return admin;
	}

	@Test
	void loginChecksTheFormThenOpensTheMenu() throws Exception {
		Game.Browser admin = new Game.Browser();
		admin.get("prilenex/i.cfm");
		admin.get("prilenex/i.cfm");
		assertFalse(admin.post("prilenex/i.cfm?p=login", "nic", "admin", "password", "admin123", "checksum", "0").contains("You have logged in"));
		Matcher m = CHECKSUM.matcher(admin.body);
		assertTrue(m.find(), admin.body);
		assertFalse(admin.post("prilenex/i.cfm?p=login", "nic", "admin", "password", "wrong", "checksum", m.group(1)).contains("You have logged in"));
		m = CHECKSUM.matcher(admin.body);
		assertTrue(m.find(), admin.body);
		assertFalse(admin.post("prilenex/i.cfm?p=login", "nic", "admin", "password", "ADMIN123", "checksum", m.group(1)).contains("You have logged in")); // the password's case counts
		String logins = Game.value("select count(*) from gcc.stat_loginadmin");
		admin = admin();
		assertEquals(Integer.parseInt(logins) + 1, Integer.parseInt(Game.value("select count(*) from gcc.stat_loginadmin")));
		assertTrue(admin.get("prilenex/i.cfm?f=admin").contains("ADMINISTRATOR OPTIONS"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?p=refresher").contains("p=refresher"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?game=gc").contains("Current Game"), admin.body);
		assertTrue(admin.body.contains("GC &nbsp;"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?killcontent=1").contains("SERVER BEING REFRESHED"), admin.body);
		admin.get("prilenex/i.cfm?p=logout");
		assertTrue(admin.get("prilenex/i.cfm?f=admin").contains("name=checksum"), admin.body);
	}

	@Test
	void adminAccountsAreEditedLoggedAndGivenNewPasswords() throws Exception {
		Game.execute("delete from gcc.admin where nic='mod'; insert into gcc.admin (nic,password,name,email,activeflag,gcadminflag,ucadminflag) values ('mod','mod123','Moderator','mod@example.org',1,1,1)");
		String id = Game.value("select id from gcc.admin where nic='mod'");
		Game.Browser admin = admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_admin").contains("Moderator"), admin.body);
		Game.execute("update gcc.admin set password='mod\"123' where id=" + id);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_admin&eid=" + id).contains("value=\"mod&quot;123\""), admin.body); // the form gives back the whole password
		Game.execute("update gcc.admin set password='mod123' where id=" + id);
		String[] form = { "updateflag", "1", "nic", "mod", "name", "Moderator Two", "email", "mod@example.org", "Password", "mod123", "PartnerID", "0",
				"PublisherCode", "", "activeflag", "1", "gcadminflag", "2", "ucadminflag", "1", "uc2adminflag", "-1", "doadminflag", "-1" };
		assertTrue(admin.post("prilenex/i.cfm?f=admin_admin&eid=" + id, form).contains("Content Saved"), admin.body);
		assertEquals("Moderator Two 2", Game.value("select concat(name,' ',gcadminflag) from gcc.admin where id=" + id));
		assertTrue(Game.value("select notes from gcc.admin_log where belongto=" + id + " order by id desc limit 1").contains("GC Access from 1 to 2"));
		// a level as high as the editor's own is refused
		form[17] = "9";
		admin.post("prilenex/i.cfm?f=admin_admin&eid=" + id, form);
		assertEquals("2", Game.value("select gcadminflag from gcc.admin where id=" + id));
		// an admin already at the editor's own level keeps it, the select offering that level, and the rest is saved; a cleared partner id is removed
		Game.execute("update gcc.admin set gcadminflag=9, partnerid=7 where id=" + id);
		form[5] = "Moderator Three";
		form[11] = "7";
		assertTrue(admin.post("prilenex/i.cfm?f=admin_admin&eid=" + id, form).contains("Content Saved"), admin.body);
		assertEquals("Moderator Three 9", Game.value("select concat(name,' ',gcadminflag) from gcc.admin where id=" + id));
		form[11] = "";
		admin.post("prilenex/i.cfm?f=admin_admin&eid=" + id, form);
		assertEquals(null, Game.value("select partnerid from gcc.admin where id=" + id));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_admin&eid=" + id + "&rpw=1").contains("Password Generated"), admin.body);
		assertFalse("mod123".equals(Game.value("select password from gcc.admin where id=" + id)));
		assertTrue(Game.value("select password from gcc.admin where id=" + id).length() >= 16); // all five random pieces, not the last five characters
		assertTrue(admin.get("prilenex/i.cfm?f=admin_admin&eid=x").contains("Invalid value in url.eid"), admin.body);
	}

	@Test
	void adminLogsListLoginsAndModeration() throws Exception {
		Game.execute("insert into ucc.user_pm_abuse (datetime,aflag,name2,admin,userfrom) values (now(),1,'Comments : log check','admin',2)");
		Game.Browser admin = admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_log&co=login").contains("127.0.0.1"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_log&co=history").contains("Comments : log check"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_log&co=history&userid=2").contains("Beta"), admin.body);
	}

	@Test
	void chatComplaintsAreAnsweredWarnedAndSilenced() throws Exception {
		DiplomacyTest.empire(72, "Loud"); // a player of its own, as the mute lasts in the server scope
		Game.Browser loud = Player.login(72, "Loud", "alpha123");
		Game.execute("delete from gcc.chat_abuse; insert into gcc.chat_abuse (id,chan,name,game,server,post,complain,userid,usergame,datetime,readflag) values "
				+ "(1,1,'Loud','uc',1,'first post','offensive',1,'uc',now(),0),(2,1,'Loud','uc',1,'second post','offensive',1,'uc',now(),0),"
				+ "(3,1,'Loud','uc',1,'third post','spam',1,'uc',now(),0)");
		Game.Browser admin = admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin").contains("3</font> Chat Complains"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_chat&id=1").contains("first post"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_chat&id2=1&ac=1").contains("(Chat not offensive)"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_chat&id2=2&ac=2").contains("(Send Warning)"), admin.body);
		loud.post("fr_chatb.cfm", "chat", "before the silence");
		assertEquals("1", Game.value("select count(*) from gcc.chat where post='before the silence'"));
		// the silence posts to o_silence.cfm on the player's cluster, this server
		assertTrue(admin.get("prilenex/i.cfm?f=admin_chat&id2=3&ac=3").contains("(Silenced)"), admin.body);
		loud.post("fr_chatb.cfm", "chat", "after the silence");
		assertEquals("0", Game.value("select count(*) from gcc.chat where post='after the silence'"));
		assertEquals("1,2,3", Game.value("select group_concat(readflag order by id) from gcc.chat_abuse"));
		assertEquals("1", Game.value("select count(*) from ucc.user_pm_abuse where name2='Silenced ref:3'"));
		assertTrue(Game.value("select detail from ucc.user_pm where userto=72 order by id desc limit 1").startsWith("Silenced!"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_chat&id2=x&ac=1").contains("Invalid value in url.id2"), admin.body);
		Player.logout();
	}

	@Test
	void chatLogListsTheChat() throws Exception {
		Game.execute("insert into gcc.chat (chan,name,game,server,post) values (1,'Beta','uc',1,'chatlogline')");
		assertTrue(admin().get("prilenex/i.cfm?f=admin_chat_new").contains("chatlogline"));
	}

	@Test
	void messageComplaintsFreezeBlacklistOrDismiss() throws Exception {
		Game.execute("delete from ucc.user_pm_abuse where id in (900,901,902); delete from gcc.email_ban where email='beta@example.org';"
				+ "update ucc.user set activeflag=1, tick=now() where id=2;"
				+ "insert into ucc.user_pm (id,userfrom,userto,datetime,name,detail) values (900,2,1,now(),'a','rude one'),(901,2,1,now(),'b','rude two'),(902,2,1,now(),'c','fine') on duplicate key update detail=values(detail);"
				+ "insert into ucc.user_pm_abuse (id,userfrom,userto,datetime,name) values (900,1,2,now(),'Offensive'),(901,1,2,now(),'Offensive'),(902,1,2,now(),'Spam')");
		Game.Browser admin = admin();
		assertTrue(admin.get("prilenex/i.cfm?f=admin_pm&id=900").contains("rude one"), admin.body);
		assertTrue(admin.get("prilenex/i.cfm?f=admin_pm&id2=900&ac=3").contains("(3 Days Freeze)"), admin.body);
		assertEquals("1", Game.value("select tick>now()+interval 2 day from ucc.user where id=2"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_pm&id2=901&ac=5").contains("Beta : Blacklisted"), admin.body);
		assertEquals("0", Game.value("select activeflag from ucc.user where id=2"));
		assertEquals("1", Game.value("select count(*) from gcc.email_ban where email='beta@example.org'"));
		assertTrue(admin.get("prilenex/i.cfm?f=admin_pm&id2=902&ac=1").contains("(PM not offensive)"), admin.body);
		assertEquals("3 Days Freeze,Blacklisted,PM not offensive", Game.value("select group_concat(name2 order by id) from ucc.user_pm_abuse where id in (900,901,902) and aflag=1"));
		Game.execute("update ucc.user set activeflag=1, tick=now()-interval 2 day where id=2; delete from gcc.email_ban where email='beta@example.org'");
	}

	@Test
	void cheatCheckComparesAccountsAndActsOnThem() throws Exception {
		Player.login(1, "Alpha", "alpha123");
		Player.logout();
		Game.Browser admin = admin();
		assertTrue(admin.post("prilenex/i.cfm?f=admin_cheat_multi&game=uc", "uid", "", "nic", "Alpha", "server", "1", "cookie", "", "ip", "").contains("127.0.0.1"), admin.body);
		assertTrue(admin.post("prilenex/i.cfm?f=admin_cheat_multi&game=uc", "checkmulti", "1", "checkid", "1,2").contains("beta@example.org"), admin.body);
		assertTrue(admin.body.contains("No inter-attacks found"), admin.body);
		assertTrue(admin.get("prilenex/f_admin_cheat_multi.cfm?ihasrunflag=1&game=uc&ds=ucc&ranurl=a%20b%26").contains("action=i.cfm?a%20b&f=admin_cheat_multi"), admin.body); // URL values go into the links encoded
		String g12 = Game.value("select sum(g12) from ucc.user_good where id in (1,2)");
		assertTrue(admin.post("prilenex/i.cfm?f=admin_cheat_multi&game=uc", "suspendid", "1,2", "ac", "109", "ty109", "2", "reason", "Multiple Accounts", "reason2", "")
				.contains("Beta : Given 2 x Big Time Capsule"), admin.body);
		assertEquals(Double.parseDouble(g12) + 4, Double.parseDouble(Game.value("select sum(g12) from ucc.user_good where id in (1,2)")));
		assertEquals("1", Game.value("select count(*) from ucc.user_pm_abuse where userfrom=2 and name2='Given 2 x Big Time Capsule : Multiple Accounts>ref: 1,2'"));
	}

	@Test
	void adminBoardTakesTopicsAndReplies() throws Exception {
		assertTrue(new Game.Browser().get("prilenex/forum/i.cfm").contains("You have to login first"));
		Game.Browser admin = admin();
		assertTrue(admin.post("prilenex/forum/i.cfm?p=cat", "name", "Multis on server 1", "detail", "Alpha and Beta share an address").contains("Message posted"), admin.body);
		String topic = Game.value("select id from gcc.forum_admin where name='Multis on server 1'");
		assertTrue(admin.post("prilenex/forum/i.cfm?p=cat&fid=" + topic, "detail", "Checked: siblings").contains("Checked: siblings"), admin.body);
		assertEquals("1", Game.value("select count(*) from gcc.forum_admin where belongto=" + topic));
		assertTrue(admin.post("prilenex/forum/i.cfm?p=cat", "name", "", "detail", "").contains("Please enter a title and a message"), admin.body);
		assertTrue(admin.get("prilenex/forum/i.cfm?p=rule").contains("Rules & Regulations"), admin.body);
	}
}
