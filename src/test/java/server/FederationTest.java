package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Federations: browse, create, view and apply, leadership, edit and tag upload, members, leave, forum, ads (empires 82x/83x). */
class FederationTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	/** A federation on server 1 led by the first of the empires, all of them members; returns its id. */
	private static String fed(String name, int... members) throws Exception {
		Game.execute("insert into ucc.fed (name, server, leader, detail) values ('" + name + "', 1, " + members[0] + ", 'About " + name + "')");
		String id = Game.value("select max(id) from ucc.fed where name='" + name + "'");
		for (int member : members)
			Game.execute("update ucc.user set fedid=" + id + " where id=" + member);
		return id;
	}

	private static String fedValue(String column, String id) throws Exception {
		return Game.value("select " + column + " from ucc.fed where id=" + id);
	}

	@Test
	void browse() throws Exception {
		DiplomacyTest.empire(831, "List8");
		fed("Fed8 List", 831);
		// a new page offset (nx) is a new entry of the page's day-long cache
		Game.Browser player = Player.login(831, "List8", "alpha123");
		assertTrue(player.get("i.cfm?f=fed_list&se=1&nx=" + (1000000000 + System.nanoTime() % 1000000)).contains("Fed8&#32;List"), player.body);
		assertEquals("1", Game.value("select t_member from ucc.fed where name='Fed8 List'"));
	}

	@Test
	void averagesHoldTenTimesThePowerPerMember() throws Exception {
		DiplomacyTest.empire(843, "Avg8");
		DiplomacyTest.empire(844, "Look8");
		String id = fed("Fed8 Avg", 843);
		Game.execute("update ucc.user set power=30001 where id=843");
		Player.login(844, "Look8", "alpha123").get("i.cfm?f=fed_list&se=1&nx=" + (1000000000 + System.nanoTime() % 1000000));
		assertEquals("300010", fedValue("a_power", id));
	}

	@Test
	void createNeedsPremiumAndANewName() throws Exception {
		DiplomacyTest.empire(821, "New8");
		DiplomacyTest.empire(822, "Other8");
		assertTrue(Player.login(821, "New8", "alpha123").get("i.cfm?f=fed_new").contains("c1315"));
		Game.execute("update ucc.user set p_type=1, p_expire=now()+interval 30 day where id in (821,822)");
		Game.Browser founder = Player.login(821, "New8", "alpha123");
		assertTrue(founder.post("i.cfm?f=fed_new", "name", "Fed8 New", "detail", "We build", "submitflag", "1").contains("d613"), founder.body);
		String id = Game.value("select id from ucc.fed where name='Fed8 New'");
		assertEquals("821", fedValue("leader", id));
		assertEquals("We build", fedValue("detail", id));
		assertEquals(id, Game.user("fedid", 821));
		Game.Browser other = Player.login(822, "Other8", "alpha123");
		assertTrue(other.post("i.cfm?f=fed_new", "name", "Fed8 New", "detail", "Copy", "submitflag", "1").contains("c1319"), other.body);
		assertNull(Game.user("fedid", 822));
	}

	@Test
	void viewAndApply() throws Exception {
		DiplomacyTest.empire(823, "Head8");
		DiplomacyTest.empire(824, "Join8");
		String id = fed("Fed8 Apply", 823);
		Game.Browser player = Player.login(824, "Join8", "alpha123");
		assertTrue(player.get("i.cfm?f=fed_detail&id=" + id).contains("Fed8 Apply") && player.body.contains("f=fed_detail&id=" + id + "&jo=1"), player.body);
		assertTrue(player.get("i.cfm?f=fed_detail&id=" + id + "&jo=1").contains("c437"), player.body);
		assertEquals(id, Game.value("select fedid from ucc.fed_apply where userid=824"));
		assertTrue(player.get("i.cfm?f=fed_detail&id=999999&jo=1").contains("c435"), player.body);
		assertEquals("1", Game.value("select count(*) from ucc.fed_apply where userid=824"));
	}

	@Test
	void leadersAndLieutenants() throws Exception {
		DiplomacyTest.empire(825, "Boss8");
		DiplomacyTest.empire(826, "Aide8");
		String id = fed("Fed8 Lead", 825, 826);
		Game.Browser boss = Player.login(825, "Boss8", "alpha123");
		assertTrue(boss.post("i.cfm?f=fed_detail&ap=1", "leader", "", "leader2", "", "leader3", "Nobody8").contains("c398 Nobody8"), boss.body);
		assertTrue(boss.post("i.cfm?f=fed_detail&ap=1", "leader", "", "leader2", "", "leader3", "Aide8").contains("Aide8 c395"), boss.body);
		assertEquals("826", fedValue("leader3", id));
		assertEquals("1", Game.value("select count(*) from ucc.events61 where userid=826 and name like '%appoints <u>Aide8</u> as Lieutenant%'"));
		// the lieutenant who becomes leader leaves his old post
		assertTrue(boss.post("i.cfm?f=fed_detail&ap=1", "leader", "Aide8", "leader2", "", "leader3", "").contains("Aide8 c395"), boss.body);
		assertEquals("826", fedValue("leader", id));
		assertNull(fedValue("leader3", id));
	}

	@Test
	void leaderHandsOverWhileSackingALieutenant() throws Exception {
		DiplomacyTest.empire(838, "Old8");
		DiplomacyTest.empire(839, "Heir8");
		DiplomacyTest.empire(841, "Third8");
		String id = fed("Fed8 Hand", 838, 839, 841);
		Game.execute("update ucc.fed set leader3=841 where id=" + id);
		Player.login(838, "Old8", "alpha123").post("i.cfm?f=fed_detail&ap=1", "leader", "Heir8", "leader2", "", "leader3", "*sack*");
		assertEquals("839", fedValue("leader", id));
	}

	@Test
	void editTextsAndUploadTheTag() throws Exception {
		DiplomacyTest.empire(827, "Edit8");
		String id = fed("Fed8 Edit", 827);
		Game.Browser leader = Player.login(827, "Edit8", "alpha123");
		assertTrue(leader.post("i.cfm?f=fed_detail&ef=1", "shortdetail", "Short", "detail", "Long", "detail2", "Inner").contains("Saved !"), leader.body);
		assertEquals("Short;Long;Inner", fedValue("concat_ws(';', shortdetail, detail, detail2)", id));

		Path tag = Paths.get(Start.setting("lucee.dir"), "webroot", "ftag", id + ".gif");
		assertTrue(upload(leader, "i.cfm?f=fed_detail&ef=1", new byte[] { 'G', 'I', 'F', '8', '9', 'a', 20, 0, 8, 0 }).contains("c408"), leader.body);
		assertTrue(Files.exists(tag));
		assertEquals("1", fedValue("fedtag", id));
		assertEquals("1", Game.user("fedtag", 827));
		assertTrue(leader.get("i.cfm?f=fed_detail").contains("<img src=/ftag/" + id + ".gif"), leader.body);
		assertTrue(upload(leader, "i.cfm?f=fed_detail&ef=1", new byte[250000]).contains("c407"), leader.body);
		assertFalse(Files.exists(tag));
		assertEquals("0", fedValue("fedtag", id));
	}

	@Test
	void textsKeepTheirLineBreaksAndALongRenameIsRefused() throws Exception {
		DiplomacyTest.empire(842, "Text8");
		String id = fed("Fed8 Text", 842);
		Game.execute("update ucc.fed set lastnamechange=now()-interval 5 day where id=" + id);
		Game.Browser leader = Player.login(842, "Text8", "alpha123");
		leader.post("i.cfm?f=fed_detail&ef=1", "shortdetail", "Short", "detail", "One\r\nTwo", "detail2", "Three\r\nFour");
		assertEquals("One<br>Two;Three<br>Four", fedValue("concat_ws(';', detail, detail2)", id));
		leader.post("i.cfm?f=fed_detail&ef=1", "webpage", "Five\r\nSix", "type", "1");
		assertEquals("Five<br>Six", fedValue("webpage", id));
		// a fed renamed days ago may rename again, but not to more than 20 characters
		assertTrue(leader.post("i.cfm?f=fed_detail&ef=1", "name", "Fed8 Text Far Too Long").contains("maximum 20 characters"), leader.body);
		assertEquals("Fed8 Text", fedValue("name", id));
	}

	/** Posts a file in the field fedtag as the page's multipart form does. */
	private static String upload(Game.Browser player, String path, byte[] file) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--fed8\r\nContent-Disposition: form-data; name=\"fedtag\"; filename=\"tag.gif\"\r\nContent-Type: image/gif\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		body.write(file);
		body.write("\r\n--fed8--\r\n".getBytes(StandardCharsets.ISO_8859_1));
		return player.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + Game.PORT + "/" + path))
				.header("Content-Type", "multipart/form-data; boundary=fed8").POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())));
	}

	@Test
	void approveRejectAndKickMembers() throws Exception {
		DiplomacyTest.empire(828, "Chief8");
		DiplomacyTest.empire(829, "Cand8");
		// the member screen knows the federations of the start and those made on fed_new
		Game.execute("update ucc.user set p_type=1, p_expire=now()+interval 30 day where id=828");
		Game.Browser chief = Player.login(828, "Chief8", "alpha123");
		chief.post("i.cfm?f=fed_new", "name", "Fed8 Members", "detail", "Join", "submitflag", "1");
		String id = Game.value("select id from ucc.fed where name='Fed8 Members'");
		Game.execute("insert into ucc.fed_apply (fedid, userid, datetime) values (" + id + ", 829, now());"
				+ "insert into ucc.ship_usero1 (userid, type, amount, power, fed) values (829, 1, 10, 5000, null)");
		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id + "&co=0").contains("f=fed_member&fid=" + id + "&co=1&co2=829"), chief.body);
		chief.get("i.cfm?f=fed_member&fid=" + id + "&co=0&co2=829");
		assertEquals("0", Game.value("select count(*) from ucc.fed_apply where userid=829"));
		assertEquals("1", Game.value("select count(*) from ucc.events91 where userid=829 and name like '%have been rejected'"));

		Game.execute("insert into ucc.fed_apply (fedid, userid, datetime) values (" + id + ", 829, now())");
		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id + "&co=1&co2=829").contains("Cand8 c463"), chief.body);
		assertEquals(id, Game.user("fedid", 829));
		assertEquals(id, Game.value("select fed from ucc.ship_usero1 where userid=829"));
		// the outpost strength links to the member's intel
		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id).contains("f=mi_intel&eid=829&enic=Cand8"), chief.body);

		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id + "&to2=829").contains("Kick Cand8 from federation ?"), chief.body);
		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id + "&co2=829").contains("Cand8 c465"), chief.body);
		assertNull(Game.user("fedid", 829));
		assertEquals(id, Game.value("select fedid from ucc.fed_log where userid=829"));
		// a kicked member may not rejoin within 7 days
		Game.execute("insert into ucc.fed_apply (fedid, userid, datetime) values (" + id + ", 829, now())");
		assertTrue(chief.get("i.cfm?f=fed_member&fid=" + id + "&co=1&co2=829").contains("d163 7 c461"), chief.body);
		assertNull(Game.user("fedid", 829));
	}

	@Test
	void leaderLeavesThenTheLastMemberDisbands() throws Exception {
		DiplomacyTest.empire(832, "Quit8");
		DiplomacyTest.empire(833, "Stay8");
		String id = fed("Fed8 Leave", 832, 833);
		Game.execute("insert into ucc.fed_forum (fid, userid, datetime, name) values (" + id + ", 833, now(), 'bye')");
		Game.Browser leader = Player.login(832, "Quit8", "alpha123");
		assertTrue(leader.get("i.cfm?f=fed_leave").contains("d184"), leader.body);
		assertEquals(id, Game.user("fedid", 832));
		assertTrue(leader.get("i.cfm?f=fed_leave&ok=1").contains("Stay8 takes over as the new leader"), leader.body);
		assertNull(Game.user("fedid", 832));
		assertEquals("833", fedValue("leader", id));

		Game.Browser last = Player.login(833, "Stay8", "alpha123");
		assertTrue(last.get("i.cfm?f=fed_leave&ok=1").contains("d201"), last.body);
		assertNull(fedValue("id", id));
		assertEquals("0", Game.value("select count(*) from ucc.fed_forum where fid=" + id));
		assertNull(Game.user("fedid", 833));
	}

	@Test
	void forumPostPageAndDelete() throws Exception {
		DiplomacyTest.empire(834, "Mod8");
		DiplomacyTest.empire(835, "Talk8");
		String id = fed("Fed8 Forum", 834, 835);
		for (int i = 1; i <= 10; i++)
			Game.execute("insert into ucc.fed_forum (fid, userid, datetime, name) values (" + id + ", 834, now(), 'Old post " + i + "')");
		Game.Browser member = Player.login(835, "Talk8", "alpha123");
		assertTrue(member.post("i.cfm?f=fed_forum", "forum2", "Hello fed", "submitflag", "1").contains("d177"), member.body);
		String own = Game.value("select id from ucc.fed_forum where fid=" + id + " and name='Hello fed' and userid=835");
		String first = Game.value("select min(id) from ucc.fed_forum where fid=" + id);
		String page = member.get("i.cfm?f=fed_forum");
		assertTrue(page.contains("Hello fed") && !page.contains("Old post 1<") && page.contains("f=fed_forum&lid="), page);
		assertTrue(member.get("i.cfm?f=fed_forum&lid=" + (Integer.parseInt(first) + 1)).contains("Old post 1"), member.body);
		// only the leader deletes another member's post
		member.get("i.cfm?f=fed_forum&did=" + first);
		assertEquals("1", Game.value("select count(*) from ucc.fed_forum where id=" + first));
		assertTrue(member.get("i.cfm?f=fed_forum&did=" + own).contains("d178"), member.body);
		assertEquals("0", Game.value("select count(*) from ucc.fed_forum where id=" + own));
	}

	@Test
	void recruitmentAds() throws Exception {
		DiplomacyTest.empire(836, "Free8");
		DiplomacyTest.empire(837, "Taken8");
		fed("Fed8 Ads", 837);
		Game.Browser free = Player.login(836, "Free8", "alpha123");
		assertTrue(free.post("i.cfm?f=fed_ad&pa=1", "detail", "").contains("c1297"), free.body);
		free.post("i.cfm?f=fed_ad&pa=1", "detail", "First ad");
		assertTrue(free.post("i.cfm?f=fed_ad&pa=1", "detail", "Strong empire seeks a federation, writes well every day").contains("c1298"), free.body);
		assertEquals("Strong empire seeks a federation, writes well ever", Game.value("select group_concat(detail) from ucc.fed_ad where userid=836"));
		assertTrue(free.get("i.cfm?f=fed_ad").contains("Free8"), free.body);
		assertTrue(Player.login(837, "Taken8", "alpha123").post("i.cfm?f=fed_ad&pa=1", "detail", "Mine").contains("d605"));
		assertTrue(free.get("i.cfm?f=fed_ad&de=1").contains("c1300"), free.body);
		assertEquals("0", Game.value("select count(*) from ucc.fed_ad where userid=836"));
	}
}
