package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The market of server 1 (trade_good_user): overview, selling and buying good 1 (Terran Metal, max price 999), my offers. */
class MarketTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@AfterEach
	void logout() throws Exception {
		Player.logout();
	}

	@BeforeEach
	void emptyMarket() throws Exception {
		Game.execute("delete from ucc.trade_good_user; update ucc.user_good set g1=10000 where id in (1,2);"
				+ "update ucc.user set credit=100000000, p_type=null, p_expire=null where id in (1,2)");
	}

	/** Posts the buy/sell form of good 1 with the one-shot token that the page hands to its form script. */
	private static String trade(Game.Browser player, String... fields) throws Exception {
		Matcher m = Pattern.compile("purchaseprocess\\('(?:[^;']*;){23}([0-9]+);").matcher(player.get("i.cfm?f=ec_market2&gid=1"));
		assertTrue(m.find(), player.body);
		// the form sf always sends amount (buy), amount2 and price (sell)
		java.util.Map<String, String> form = new java.util.LinkedHashMap<>(java.util.Map.of("amount", "", "amount2", "", "price", "", "buttoncheck", m.group(1)));
		for (int i = 0; i < fields.length; i += 2)
			form.put(fields[i], fields[i + 1]);
		return player.post("i.cfm?f=ec_market2&gid=1", form.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
	}

	@Test
	void overview() throws Exception {
		String page = Player.login(1, "Alpha", "alpha123").get("i.cfm?f=ec_market");
		assertTrue(page.contains("input3='2;21;") && page.contains("market('2;1'"), page);
	}

	@Test
	void sell() throws Exception {
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(trade(alpha, "sellflag", "1", "price", "1000", "amount2", "5000").contains("purchaseprocess('1;maxprice;999;"), alpha.body);
		assertTrue(trade(alpha, "sellflag", "1", "price", "500", "amount2", "50.5").contains("purchaseprocess('1;expired;"), alpha.body);
		assertNull(Game.value("select id from ucc.trade_good_user"));
		assertTrue(trade(alpha, "sellflag", "1", "price", "500", "amount2", "5000").contains("postgoods"), alpha.body);
		assertEquals("1 1 5000 500", Game.value("select concat(userid,' ',goodid,' ',amount,' ',price) from ucc.trade_good_user"));
		assertEquals("5000", Game.value("select g1 from ucc.user_good where id=1"));
	}

	@Test
	void buy() throws Exception {
		Game.execute("insert into ucc.trade_good_user (server, userid, type, goodid, amount, price, expire) values (1, 2, 1, 1, 50, 400, now()+interval 1 day)");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(trade(alpha, "buyflag", "1", "amount", "20", "buyprice", "400", "buyprice2", "300").contains("pricepurchase"), alpha.body);
		assertEquals("50", Game.value("select amount from ucc.trade_good_user"));
		assertTrue(trade(alpha, "buyflag", "1", "amount", "20", "buyprice", "400", "buyprice2", "400").contains("fromm;totolc3;8000;"), alpha.body);
		assertEquals("30", Game.value("select amount from ucc.trade_good_user"));
		assertEquals("10020", Game.value("select g1 from ucc.user_good where id=1"));
		assertEquals("100008000", Game.value("select credit from ucc.user where id=2"));
		assertEquals("1", Game.value("select count(*) from ucc.events21 where name like '%<u>Alpha</u> bought 20 units%'"));
	}

	@Test
	void myOffersAndWithdraw() throws Exception {
		Game.execute("insert into ucc.trade_good_user (id, server, userid, type, goodid, amount, price, expire) values (7, 1, 1, 1, 1, 300, 500, now()+interval 2 day)");
		assertTrue(Player.login(1, "Alpha", "alpha123").get("i.cfm?f=ec_market_w&wi=7").contains("d85"), "premium only");
		assertEquals("300", Game.value("select amount from ucc.trade_good_user where id=7"));
		Game.execute("update ucc.user set p_type=1, p_expire=now()+interval 1 day where id=1");
		Game.Browser alpha = Player.login(1, "Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=ec_market_w").contains("f=ec_market_w&wi=7"), alpha.body);
		alpha.get("i.cfm?f=ec_market_w&wi=7");
		assertNull(Game.value("select id from ucc.trade_good_user where id=7"));
		assertEquals("10300", Game.value("select g1 from ucc.user_good where id=1"));
		assertEquals("1", Game.value("select count(*) from ucc.events11 where name like '300 units of <u>Terran Metal</u> withdrawn%'"));
	}

	@Test
	void goodNameScript() throws Exception {
		String page = Player.login(1, "Alpha", "alpha123").get("i.cfm?f=gen_getgood");
		assertTrue(page.contains("getgood_name7='Artifact 7';") && page.contains("getgood_name9='Planet Core';"), page);
	}
}
