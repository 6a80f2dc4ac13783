package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The help centre (hef.cfm?f=he…) and the forum (f=hef…): threads, replies, notification, closing and staff moderation. */
class HelpCentreTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** A thread as he_new writes it (no closeflag: open), returning its id. */
	private static String thread(String table, int userid, String nic, int type, String title, int emailflag) throws Exception {
		Game.execute("insert into ucc." + table + " (nshort,nlong,usernic,userid,datetime,lastpost,type,publicflag,paidflag,emailflag) values ('"
				+ title + "','" + title + " text','" + nic + "'," + userid + ",now(),now()," + type + ",1,0," + emailflag + ")");
		return Game.value("select max(id) from ucc." + table);
	}

	/** The help centre's home page, its cache cleared by killcontent in a later second than any earlier test stored it: the clear keeps a cache stored in its own second (dates compare by the second). */
	private static String home(Game.Browser player) throws Exception {
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
		return player.get("hef.cfm?f=he_main&killcontent=1");
	}

	/** Replies through the thread page, with the page's buttoncheck, as the reply form does. */
	private static String reply(Game.Browser player, String page, String text) throws Exception {
		Matcher check = Pattern.compile("name=buttoncheck value=\"(\\d+)\"").matcher(player.get(page));
		assertTrue(check.find(), player.body);
		return player.post(page, "forum2", text, "buttoncheck", check.group(1));
	}

	@Test
	void openThread() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("hef.cfm?f=he_new&ca=1").contains("name=forum1"), alpha.body);
		assertTrue(alpha.post("hef.cfm?f=he_new&ca=1", "forum1", "Shipyard help", "forum2", "How do I build?", "publicflag", "1", "emailflag", "1")
				.contains("Shipyard help"), alpha.body);
		assertEquals("1,1,1,1", Game.value("select concat(userid,',',type,',',publicflag,',',emailflag) from ucc.he where nshort='Shipyard help' and closeflag is null"));
		assertTrue(alpha.post("hef.cfm?f=he_new&ca=1", "forum1", "Too soon", "forum2", "Again", "publicflag", "1", "emailflag", "1").contains("d684"), alpha.body);
		assertEquals("0", Game.value("select count(*) from ucc.he where nshort='Too soon'"));
	}

	@Test
	void browseThreadsAndForum() throws Exception {
		thread("he", 2, "Beta", 1, "Where is the market", 0);
		thread("hef", 2, "Beta", 100, "Trade talk", 0);
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("hef.cfm?f=he&ch=1").contains("Where is the market"), alpha.body);
		assertTrue(alpha.get("hef.cfm?f=hef&ch=100").contains("Trade talk"), alpha.body);
	}

	@Test
	void helpCentreHome() throws Exception {
		String[][] rows = { { "he", "1", "Help" }, { "hef", "100", "Forum" } };
		for (String[] row : rows) {
			String id = thread(row[0], 2, "Beta", Integer.parseInt(row[1]), "Live " + row[2], 0);
			Game.execute("insert into ucc." + row[0] + "2 (belongto,nlong,usernic,userid,datetime) values (" + id + ",'Live reply','Alpha',1,now());"
					+ " insert into ucc." + row[0] + "_old (id,nshort,usernic,userid,datetime,type,closeflag) values (901,'Archived','Beta',2,now()," + row[1] + ",1);"
					+ " insert into ucc." + row[0] + "2_old (belongto,nlong,usernic,userid,datetime) values (901,'Archived reply','Alpha',1,now())");
		}
		String home = home(Game.login("Alpha", "alpha123"));
		assertTrue(home.contains("Help Center") && home.contains("Forum 101"), home);
		for (String[] row : rows) { // a type's threads and replies count the live and the archived ones
			String t = "ucc." + row[0];
			String threads = Game.value("select count(*) from (select type from " + t + " union all select type from " + t + "_old) h where type=" + row[1]);
			String replies = Game.value("select count(*) from (select h.type from " + t + " h join " + t + "2 r on r.belongto=h.id union all select h.type from "
					+ t + "_old h join " + t + "2_old r on r.belongto=h.id) h where type=" + row[1]);
			assertTrue(home.contains("ch=" + row[1] + "';><td>" + row[2] + "</td><td align=center width=60 class=fs>" + threads
					+ "</td><td align=center width=60 class=fs>" + replies + "</td>"), threads + "/" + replies + " " + home);
		}
	}

	@Test
	void helpCentreHomeHeadersCountTheirOwnTables() throws Exception {
		Game.execute("alter table ucc.hef auto_increment=500; alter table ucc.hef2 auto_increment=500"); // forum ids apart from the help centre's
		for (String t : new String[] { "he", "hef" })
			Game.execute("insert into ucc." + t + "2 (belongto,nlong,usernic,userid,datetime) values (" + thread(t, 2, "Beta", t.equals("he") ? 1 : 100, "Newest", 0) + ",'Newest reply','Alpha',1,now())");
		String home = home(Game.login("Alpha", "alpha123"));
		for (String[] s : new String[][] { { "he", "Help Center" }, { "hef", "Forum" } }) // the section's last thread and reply ids
			assertTrue(home.contains("f=" + s[0] + "&ch=1>" + s[1] + "</a></td></td><td width=80 align=center class=fs>" + Game.value("select max(id) from ucc." + s[0])
					+ "</td><td width=70 align=center class=fs>" + Game.value("select max(id) from ucc." + s[0] + "2") + "</td>"), home);
	}

	@Test
	void topHelpersOfTheWeek() throws Exception {
		Game.execute("insert into ucc.he_old (id,nshort,usernic,userid,datetime,type,closeflag,apost,auserid,ausernic) values (900,'Solved','Alpha',1,now(),1,1,1,2,'Beta')");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("hef.cfm?f=he_top").contains("Beta"), alpha.body);
	}

	@Test
	void newPostWatcherBeeps() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertFalse(alpha.get("hef.cfm?f=he_beep&ch=1").contains("c1369"), alpha.body);
		Game.execute("insert into ucc.he (nshort,nlong,usernic,userid,datetime,lastpost,type,publicflag) values ('Urgent','Help','Beta',2,now()+interval 1 minute,now()+interval 1 minute,1,1)");
		assertTrue(alpha.get("hef.cfm?f=he_beep&ch=1").contains("c1369"), alpha.body);
		Game.Browser forum = Game.login("Alpha", "alpha123"); // a session of its own: the watcher keeps one last date for both
		assertFalse(forum.get("hef.cfm?f=hef_beep&ch=100").contains("c1369"), forum.body);
		Game.execute("insert into ucc.hef (nshort,nlong,usernic,userid,datetime,lastpost,type,publicflag) values ('Urgent','Talk','Beta',2,now()+interval 1 minute,now()+interval 1 minute,100,1)");
		assertTrue(forum.get("hef.cfm?f=hef_beep&ch=100").contains("c1369"), forum.body);
	}

	@Test
	void replyMailsTheOwner() throws Exception {
		String optedOut = thread("he", 1, "Alpha", 1, "Opted out", 1);
		String id = thread("he", 1, "Alpha", 1, "Mail me", 1);
		int mails = Game.MAIL.getReceivedMessages().length;
		// the opt-out (gcc.email) that counts is the owner's, not the replier's
		Game.execute("insert into gcc.email (email,removeflag) values ('alpha@example.org',1)");
		reply(Game.login("Beta", "beta123"), "hef.cfm?f=he_detail&hi=" + optedOut + "&ch=1", "Not mailed");
		Game.execute("update gcc.email set email='beta@example.org'");
		Game.Browser beta = Game.login("Beta", "beta123");
		assertTrue(reply(beta, "hef.cfm?f=he_detail&hi=" + id + "&ch=1", "Use the yard").contains("c1376"), beta.body);
		assertEquals("Beta", Game.value("select lastusernic from ucc.he where id=" + id));
		assertEquals("1", Game.value("select count(*) from ucc.he2 where belongto=" + id + " and userid=2 and nlong='Use the yard'"));
		assertTrue(Game.MAIL.waitForIncomingEmail(20000, mails + 1));
		MimeMessage mail = Game.MAIL.getReceivedMessages()[mails];
		assertEquals("alpha@example.org", mail.getAllRecipients()[0].toString());
		assertTrue(((String) mail.getContent()).contains("Use the yard"));
	}

	@Test
	void replyNotificationByMessage() throws Exception {
		String id = thread("hef", 1, "Alpha", 100, "Tell me in game", 1);
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.get("hef.cfm?f=hef_detail&hi=" + id + "&ch=100&emf=0");
		assertEquals("0", Game.value("select emailflag from ucc.hef where id=" + id));
		Game.Browser beta = Game.login("Beta", "beta123");
		reply(beta, "hef.cfm?f=hef_detail&hi=" + id + "&ch=100", "Sure thing");
		assertTrue(Game.value("select detail from ucc.user_pm where userto=1 and name='Help Center Reply' order by id desc limit 1").contains("Tell me in game"));
	}

	@Test
	void closeAndAcceptAnswer() throws Exception {
		String id = thread("he", 1, "Alpha", 1, "Accept one", 0);
		Game.execute("insert into ucc.he2 (belongto,nlong,usernic,userid,datetime) values (" + id + ",'This works','Beta',2,now())");
		String answer = Game.value("select max(id) from ucc.he2");
		Game.login("Beta", "beta123").get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&cl=" + answer);
		assertNull(Game.value("select closeflag from ucc.he where id=" + id));
		assertTrue(Game.login("Alpha", "alpha123").get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&cl=" + answer).contains("d643"));
		assertEquals(answer + ",2,Beta", Game.value("select concat(apost,',',auserid,',',ausernic) from ucc.he_old where id=" + id + " and closeflag=1"));
		assertEquals("1", Game.value("select count(*) from ucc.he2_old where belongto=" + id));
		assertEquals("0", Game.value("select (select count(*) from ucc.he where id=" + id + ")+(select count(*) from ucc.he2 where belongto=" + id + ")"));
	}

	@Test
	void acceptedAnswerRepliesShowTheirAge() throws Exception {
		String id = thread("he", 1, "Alpha", 1, "Answered", 0);
		Game.execute("insert into ucc.he2 (belongto,nlong,usernic,userid,datetime) values (" + id + ",'Try this','Beta',2,now()-interval 5 minute)");
		Game.execute("update ucc.he set apost=(select max(id) from ucc.he2) where id=" + id);
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("hef.cfm?f=he_detail&hi=" + id + "&ch=1").contains("5c2610"), alpha.body);
	}

	@Test
	void wordFilterCatchesALeadingWord() throws Exception {
		Game.login("Beta", "beta123").post("hef.cfm?f=he_new&ca=1", "forum1", "ass help", "forum2", "ass first", "publicflag", "1", "emailflag", "0");
		assertEquals("behind help,behind first", Game.value("select concat(nshort,',',nlong) from ucc.he where nlong like '% first'"));
		String id = thread("he", 2, "Beta", 1, "Filtered", 0);
		reply(Game.login("Beta", "beta123"), "hef.cfm?f=he_detail&hi=" + id + "&ch=1", "ass again");
		assertEquals("behind again", Game.value("select nlong from ucc.he2 where belongto=" + id));
	}

	@Test
	void staffModeration() throws Exception {
		String id = thread("he", 2, "Beta", 1, "Pending - Refund", 0);
		Game.login("Beta", "beta123").get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&sticky=1");
		assertEquals("0", Game.value("select count(*) from ucc.he_s where id=" + id));
		Game.execute("update ucc.user set adminflag=3 where id=1");
		try {
			Game.Browser alpha = Game.login("Alpha", "alpha123");
			assertTrue(alpha.get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&sticky=1").contains("Stick created"), alpha.body);
			assertEquals("Alpha", Game.value("select nic from ucc.he_s where id=" + id));
			assertTrue(alpha.get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&sticky=1").contains("Sticky removed"), alpha.body);
			assertEquals("0", Game.value("select count(*) from ucc.he_s where id=" + id));
			alpha.get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&co=121");
			assertEquals("Verified - Refund", Game.value("select nshort from ucc.he where id=" + id));
			alpha.get("hef.cfm?f=he_detail&hi=" + id + "&ch=1&co=101");
			assertTrue(Game.value("select nlong from ucc.he where id=" + id + " and closeflag=1").contains("Thread closed by Alpha"));
			assertEquals("1", Game.value("select count(*) from ucc.he_old where id=" + id));
		} finally {
			Game.execute("update ucc.user set adminflag=0 where id=1");
		}
	}
}
