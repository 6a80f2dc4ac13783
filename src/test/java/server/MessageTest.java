package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Private messages, the galaxy chat log and its reports, polls and invites, as the seeded players use them. */
class MessageTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	private static String pm(int from, int to, String name) throws Exception {
		Game.execute("insert into ucc.user_pm (userfrom,userto,datetime,name,detail,newflag) values (" + from + "," + to + ",now(),'" + name + "','" + name + " text',1)");
		return Game.value("select max(id) from ucc.user_pm");
	}

	@Test
	void sendToOtherPlayer() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=pm_p&type=", "nic", "Beta", "server", "1", "forum2", "Meet at the gate").contains("c1795"), alpha.body);
		assertEquals("1", Game.value("select count(*) from ucc.user_pm where userfrom=1 and userto=2 and detail='Meet at the gate'"));
		assertTrue(alpha.post("i.cfm?f=pm_p&type=", "nic", "Nobody", "server", "1", "forum2", "lost").contains("d859"), alpha.body);
		assertEquals("0", Game.value("select count(*) from ucc.user_pm where detail='lost'"));
	}

	@Test
	void inboxAndSentBox() throws Exception {
		pm(2, 1, "Inbox letter");
		pm(1, 2, "Sent letter");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		String inbox = alpha.get("i.cfm?f=pm&box=0");
		assertTrue(inbox.contains("Inbox letter") && !inbox.contains("Sent letter"), inbox);
		String sent = alpha.get("i.cfm?f=pm&box=9");
		assertTrue(sent.contains("Sent letter") && !sent.contains("Inbox letter"), sent);
	}

	@Test
	void readOneMarksItRead() throws Exception {
		String id = pm(2, 1, "Unread letter");
		String other = pm(2, 9, "Not for Alpha");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=pm_d&box=0&id=" + id + "&nf=x").contains("Unread letter text"), alpha.body);
		assertEquals("0", Game.value("select newflag from ucc.user_pm where id=" + id));
		assertFalse(alpha.get("i.cfm?f=pm_d&box=0&id=" + other + "&nf=x").contains("Not for Alpha text"), alpha.body);
		assertEquals("1", Game.value("select newflag from ucc.user_pm where id=" + other));
	}

	@Test
	void deleteCheckedMessages() throws Exception {
		String a = pm(2, 1, "Old one"), b = pm(2, 1, "Old two"), c = pm(2, 1, "Old three"), beta = pm(1, 2, "Beta keeps");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=pm&del=x&box=0", "del", a + "," + b + "," + beta).contains("c1742"), alpha.body);
		alpha.get("i.cfm?f=pm&del=x&box=0&id=" + c);
		assertEquals("0", Game.value("select count(*) from ucc.user_pm where id in (" + a + "," + b + "," + c + ")"));
		assertEquals("1", Game.value("select count(*) from ucc.user_pm where id=" + beta));
	}

	@Test
	void replyQuotesTheOriginal() throws Exception {
		String id = pm(1, 2, "Question");
		Game.Browser beta = Game.login("Beta", "beta123");
		beta.post("i.cfm?f=pm_p&box=0&id=" + id + "&type=reply", "forum2", "Answer");
		assertEquals("Answer<n>Alpha</n> : Question text", Game.value("select detail from ucc.user_pm where userfrom=2 and userto=1 and name='Answer'"));
		assertEquals("0", Game.value("select count(*) from ucc.user_pm where id=" + id));
	}

	@Test
	void forwardToOtherPlayer() throws Exception {
		Game.execute("delete from ucc.user_pm");
		pm(2, 1, "Older");
		String id = pm(2, 1, "Orders"); // the message forwarded is the one asked for, not the first one
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=pm_p&box=0&id=" + id + "&type=forward").contains("Orders text"), alpha.body);
		alpha.post("i.cfm?f=pm_p&box=0&id=" + id + "&type=forward", "nic", "Beta", "server", "1", "forum2", "See this");
		assertEquals("See this<br><br><i>c1794</i><n>Beta</n> : Orders text", Game.value("select detail from ucc.user_pm where userfrom=1 and userto=2"));
	}

	@Test
	void addressBook() throws Exception {
		Game.Browser beta = Game.login("Beta", "beta123");
		assertTrue(beta.post("i.cfm?f=pm_add", "nic", "Alpha", "server", "1").contains("c1763"), beta.body);
		assertEquals("1", Game.value("select pm_add from ucc.user where id=2"));
		assertTrue(beta.post("i.cfm?f=pm_add", "nic", "Alpha", "server", "1").contains("d851"), beta.body);
		assertTrue(beta.post("i.cfm?f=pm_add", "nic", "Nobody", "server", "1").contains("d852"), beta.body);
		assertTrue(beta.get("i.cfm?f=pm_add&add=").contains("d852"), beta.body);
		beta.get("i.cfm?f=pm_add&del=1");
		assertEquals("", Game.value("select pm_add from ucc.user where id=2"));
	}

	@Test
	void ignoreListStopsMessages() throws Exception {
		Game.Browser beta = Game.login("Beta", "beta123");
		beta.get("i.cfm?f=pm_ban&add=1");
		assertEquals("1", Game.value("select pm_ban from ucc.user where id=2"));
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.post("i.cfm?f=pm_p&type=", "nic", "Beta", "server", "1", "forum2", "Ignored words");
		assertEquals("0", Game.value("select count(*) from ucc.user_pm where detail='Ignored words'"));
		beta.get("i.cfm?f=pm_ban&del=1");
		assertEquals("", Game.value("select pm_ban from ucc.user where id=2"));
	}

	@Test
	void galaxyChatLog() throws Exception {
		Game.execute("insert into gcc.chat (chan,name,game,server,post) values (0,'Beta','uc',1,'Anyone trading ore?')");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=com_msgsector", "refresh", "60").contains("f=com_msgsector\"',60000"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=com_msgsector2").contains("Anyone trading ore?"), alpha.body);
	}

	@Test
	void chatLogPagesOnToTheNextOlderLine() throws Exception {
		Game.execute("insert into gcc.chat (chan,name,game,server,post) select 0,'Beta','uc',1,concat('line ',seq) from gcc.seq_1_to_45 order by seq");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		String top = Game.value("select max(id)+21 from gcc.chat");
		assertTrue(alpha.get("f_com_msgsector.cfm?ihasrunflag=1&xw=1&frf=i.cfm&frb1=&idir=x&ranurl=&np=" + top + "&f=a%20b").contains("f=a%20b&np="), alpha.body); // URL values go into the links encoded
		for (String page : new String[] { "com_msgsector2", "com_msgsector&np=" + top }) {
			String np = alpha.get("i.cfm?f=" + page).replaceAll("(?s).*?&np=(\\d+).*", "$1");
			assertTrue(!alpha.body.contains("line 25") && alpha.get("i.cfm?f=" + page.split("&")[0] + "&np=" + np).contains("line 25"), alpha.body);
		}
	}

	@Test
	void reportChatAbuseAndChatOff() throws Exception {
		Game.execute("insert into gcc.chat (chan,name,game,server,post) values (0,'Beta','uc',1,'rude words')");
		String id = Game.value("select max(id) from gcc.chat");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=com_msgsector2&id=" + id, "complain", "insults").contains("d556"), alpha.body);
		assertEquals("1", Game.value("select count(*) from gcc.chat_abuse where post='rude words' and userid=1 and name='Beta'"));
		// the page's duplicate check for the last 5 minutes: the same line, in other words
		assertTrue(alpha.post("i.cfm?f=com_msgsector2&id=" + id, "complain", "again").contains("d555"), alpha.body);
		assertEquals("1", Game.value("select count(*) from gcc.chat_abuse where post='rude words'"));
		alpha.get("i.cfm?f=com_msgsector2&ochat=0");
		assertTrue(alpha.get("i.cfm?f=pm").contains("Chat is Off"), alpha.body);
		alpha.get("i.cfm?f=com_msgsector2&ochat=1");
		assertFalse(alpha.get("i.cfm?f=pm").contains("Chat is Off"), alpha.body);
	}

	@Test
	void voteInPollAndSeeResults() throws Exception {
		Game.Browser beta = Game.login("Beta", "beta123");
		assertTrue(beta.post("i.cfm?f=com_poll&poll=1", "vote", "2", "notes", "small").contains("You need 200,000 planets"), beta.body);
		Game.execute("update ucc.col21 set planet=300000; update ucc.user set planetcount=300000 where id=2");
		try {
			beta = Game.login("Beta", "beta123");
			assertTrue(beta.post("i.cfm?f=com_poll&poll=1", "vote", "2", "notes", "Keep it").contains("You voted for : No"), beta.body);
			assertEquals("1", Game.value("select a2 from ucc.poll1 where id=1"));
			assertEquals("1", Game.value("select count(*) from ucc.poll2 where pollid=1 and userid=2 and vote=2 and notes='Keep it'"));
			assertTrue(beta.post("i.cfm?f=com_poll&poll=1", "vote", "1", "notes", "twice").contains("You have already voted"), beta.body);
			assertTrue(beta.get("i.cfm?f=com_poll&result=1").contains("Beta : `No`"), beta.body);
		} finally {
			Game.execute("update ucc.col21 set planet=10000; update ucc.user set planetcount=10000 where id=2");
		}
	}

	@Test
	void inviteShowsTopReferrers() throws Exception {
		Game.execute("update ucc.user set click=7 where id=2");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		String page = alpha.get("i.cfm?f=invite");
		assertTrue(page.contains(">Beta</a></a>&nbsp;</td><td align=right class=fs>&nbsp;<font color=#f5bb0a>7"), page);
		assertTrue(page.indexOf("msguser&uid=2") < page.indexOf("msguser&uid=1"), page);
	}
}
