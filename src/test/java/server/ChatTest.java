package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Chat, sector and private messages, the mute rule, the popups and the help centre. */
class ChatTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void chatWindowPostAndRead() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i_chat.cfm?fc=x&ws=1024&wx=768").contains("Online Chat Client"), alpha.body);
		alpha.post("i_chatb.cfm", "chat", "hello from the chat window");
		assertEquals("Alpha", Game.value("select name from gcc.chat where post='hello from the chat window'"));
		Game.Browser beta = Game.login("Beta", "beta123");
		beta.get("i_chat.cfm?fc=x&ws=1024&wx=768");
		assertTrue(beta.get("i_chatr.cfm").contains("hello from the chat window"), beta.body);
		assertTrue(beta.get("i_chatt.cfm").contains("hello from the chat window"), beta.body); // the history
	}

	@Test
	void inGameChatPostAndRead() throws Exception {
		Game.execute("alter table gcc.chat auto_increment=1000"); // ids ahead of the server's post counter, as in a live chat table (the counter outlives the reloads)
		Game.Browser beta = Game.login("Beta", "beta123");
		beta.get("fr_chat.cfm");
		beta.get("fr_chatt.cfm");
		beta.get("fr_chatr.cfm?in=1");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.get("fr_chat.cfm");
		alpha.post("fr_chatb.cfm", "chat", "hello from the game frame");
		assertEquals("Alpha", Game.value("select name from gcc.chat where post='hello from the game frame'"));
		Thread.sleep(7000); // the poll reads at most every six seconds
		assertTrue(beta.get("fr_chatr.cfm?1").contains("hello\\u0020from\\u0020the\\u0020game\\u0020frame"), beta.body); // the new line, pushed
		assertTrue(beta.get("fr_chatt.cfm").contains("hello from the game frame"), beta.body);
	}

	@Test
	void chatShowsALongerNameWithTheUsersInsideAsAnotherPlayer() throws Exception {
		Game.execute("insert into gcc.chat (chan,name,game,server,post) values (0,'Alphaville','uc',1,'greetings from the valley')");
		try {
			Game.Browser alpha = Game.login("Alpha", "alpha123"); // Alphaville's lines are not Alpha's own: they keep the click-to-address link
			alpha.get("i_chat.cfm?fc=x&ws=1024&wx=768");
			assertTrue(alpha.get("i_chatr.cfm").contains("greetings") && alpha.body.contains("<font class=g1>Alphaville"), alpha.body);
			assertTrue(alpha.get("i_chatt.cfm").contains("greetings") && !alpha.body.contains("class=co>Alphaville"), alpha.body);
			Game.Browser frame = Game.login("Alpha", "alpha123");
			frame.get("fr_chat.cfm");
			assertTrue(frame.get("fr_chatr.cfm").contains("greetings") && !frame.body.contains("class=co>Alphaville"), frame.body);
			assertTrue(frame.get("fr_chatt.cfm").contains("greetings") && !frame.body.contains("class=co>Alphaville"), frame.body);
		} finally {
			Game.execute("delete from gcc.chat where name='Alphaville'");
		}
	}

	@Test
	void inGameChatKeepsTheRestOfALongWord() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.get("fr_chat.cfm");
		alpha.post("fr_chatb.cfm", "chat", "see ABCDEFGHIJKLMNOPQRSTUVWXY"); // a word of 25: cut after 20
		assertEquals("1", Game.value("select count(*) from gcc.chat where post='see ABCDEFGHIJKLMNOPQRST UVWXY'"));
	}

	@Test
	void chatWindowAndPrivateMessageFilterALeadingWord() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.get("i_chat.cfm?fc=x&ws=1024&wx=768");
		alpha.post("i_chatb.cfm", "chat", "ass first");
		assertEquals("1", Game.value("select count(*) from gcc.chat where post='behind first'"));
		alpha.post("i.cfm?popup=msguser&uid=2", "forum2", "ass again"); // s_forum_checktext
		assertEquals("1", Game.value("select count(*) from ucc.user_pm where userfrom=1 and detail='behind again'"));
	}

	@Test
	void chatWindowAndSectorKeepTheRestOfALongWord() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.get("i_chat.cfm?fc=x&ws=1024&wx=768");
		alpha.post("i_chatb.cfm", "chat", "long ABCDEFGHIJKLMNOPQRSTUVWXY"); // a word of 25: cut after 20
		alpha.post("i.cfm?popup=msgsector", "chat", "wide ABCDEFGHIJKLMNOPQRSTUVWXY");
		assertEquals("2", Game.value("select count(*) from gcc.chat where post in ('long ABCDEFGHIJKLMNOPQRST UVWXY','wide ABCDEFGHIJKLMNOPQRST UVWXY')"));
	}

	@Test
	void sectorMessage() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?popup=msgsector").contains("name=chat"), alpha.body);
		assertTrue(alpha.post("i.cfm?popup=msgsector", "chat", "hello sector").contains("popup=close"), alpha.body);
		assertEquals("1", Game.value("select count(*) from gcc.chat where name='Alpha' and post='hello sector'"));
	}

	@Test
	void privateMessageAndItsChatView() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		alpha.post("i.cfm?popup=msguser&uid=2", "forum2", " ");
		assertTrue(alpha.body.contains("Send PM"), alpha.body);
		assertTrue(alpha.post("i.cfm?popup=msguser&uid=2", "forum2", "Meet me at the gate").contains("Message sent"), alpha.body);
		assertEquals("1", Game.value("select count(*) from ucc.user_pm where userfrom=1 and userto=2 and detail='Meet me at the gate'"));
		assertTrue(alpha.get("i.cfm?popup=msguser&uid=2&ty=2").contains("Meet me at the gate"), alpha.body);
		Game.Browser beta = Game.login("Beta", "beta123");
		alpha.post("i.cfm?popup=msguser", "nic", "Beta", "server", "1", "forum2", "Bring the fleet", "pmchatselect", "2"); // chat mode: the form's message
		alpha.post("i.cfm?popup=msguser&ty=2&uid=2", "forum2", "At dawn"); // and the chat view's next line
		assertTrue(alpha.body.contains("Bring the fleet") && alpha.body.contains("At dawn") && alpha.body.contains("name=forum2"), alpha.body);
		assertEquals(",6,6", Game.value("select tasklog from ucc.user_online where id=2"));
		assertTrue(beta.get("i.cfm?f=pm").contains("Bring the fleet") && beta.body.contains("At dawn"), beta.body);
		assertTrue(alpha.get("i.cfm?popup=msguser&uid=2&ty=1").contains("Send PM"), alpha.body);
	}

	@Test
	void mutedPlayerCanNotPost() throws Exception {
		Game.empire(108, "Muted", ""); // a player of its own, as the mute lasts in the server scope
		Game.Browser muted = Game.login("Muted", "alpha123");
		Game.execute("update ucc.user_online set tasklog=',5' where id=108"); // the mute task, run at the player's next session check
		muted.post("i.cfm?popup=msguser&uid=108", "forum2", "a note to myself"); // a message asks for that check
		Thread.sleep(6000);
		assertTrue(muted.get("i.cfm?f=di_summary").contains("Muted"), muted.body);
		muted.get("i_chat.cfm?fc=x&ws=1024&wx=768");
		assertTrue(muted.post("i_chatb.cfm", "chat", "can anyone hear me").contains("You have been muted"), muted.body);
		assertTrue(muted.post("i.cfm?popup=msguser&uid=2", "forum2", "can you hear me").contains("You have been muted"), muted.body);
		assertEquals("0", Game.value("select count(*) from gcc.chat where name='Muted'"));
		assertEquals("0", Game.value("select count(*) from ucc.user_pm where userfrom=108 and userto=2"));
	}

	@Test
	void popupsAndHelpCentre() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?popup=msg&msg=Fleet%20returned").contains("Fleet returned"), alpha.body);
		assertTrue(alpha.get("i.cfm?popup=mission&m1=1&m2=1").contains("First Mission"), alpha.body);
		assertTrue(alpha.get("i.cfm?popup=browser_ie").contains("Internet Explorer"), alpha.body);
		assertTrue(alpha.get("i.cfm?popup=close").contains("self.close()"), alpha.body);
		assertTrue(alpha.get("i.cfm?popup=help&type=email").contains("PROBLEM VALIDATING EMAIL"), alpha.body);
		assertTrue(alpha.get("hef.cfm").contains("hef.cfm?f="), alpha.body);
	}
}
