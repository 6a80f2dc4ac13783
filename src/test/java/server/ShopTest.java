package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import paypal.PayPal;

/** The shop: cart and pay types, the PayPal checkout and its finishing step, e-coupons, donation credits, the info pages. */
class ShopTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void cartChecksOutWithEachPayTypeAndPayPalPaysIt() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=com_user&co=0", "pur3", "11", "submitflag", "3", "buttoncheck", Player.buttoncheck(alpha.get("i.cfm?f=com_user")))
				.contains("d568"), alpha.body);
		assertEquals("0", Game.value("select count(*) from ucc.shop_cart where userid=1 and productid=3"));
		String order = null;
		for (String type : new String[] { "3", "4", "5", "11", "10" }) {
			String page = alpha.post("i.cfm?f=com_user&co=0", "pur1", "2", "pur7", "1", "submitflag", type, "buttoncheck", Player.buttoncheck(alpha.get("i.cfm?f=com_user")));
			order = Game.value("select id from gcc.account where userid=1 order by id desc limit 1");
			assertEquals(type + " 0 " + Game.value("select 1+sum(amount) from ucc.shop_cart where userid=1"),
					Game.value("select concat_ws(' ', type, paid, round(amount)) from gcc.account where id=" + order));
			assertTrue(page.contains("Order number: <b>" + order + "</b>") && page.contains(type.equals("10") ? "invoice_id: \"" + order : "f=he_new&ca=10"), page);
		}
		String amount = Game.value("select format(amount, 2) from gcc.account where id=" + order);
		String unpaid = PayPal.order("[{\"invoice_id\":\"" + order + "\",\"amount\":{\"currency_code\":\"USD\",\"value\":\"" + amount + "\"}}]");
		assertTrue(alpha.post("f_com_cart_finalize.cfm", "ReqID", unpaid).contains("not been completed"), alpha.body);
		String underpaid = PayPal.order("[{\"invoice_id\":\"" + order + "\",\"amount\":{\"currency_code\":\"USD\",\"value\":\"1.00\"}}]");
		PayPal.pay(underpaid);
		assertTrue(alpha.post("f_com_cart_finalize.cfm", "ReqID", underpaid).contains("does not match"), alpha.body);
		PayPal.pay(unpaid);
		assertTrue(alpha.post("f_com_cart_finalize.cfm", "ReqID", unpaid).contains("payment is complete"), alpha.body);
		assertEquals("1", Game.value("select paid from gcc.account where id=" + order));
		assertEquals(Game.value("select round(amount) - 1 from gcc.account where id=" + order),
				Game.value("select round(amount1) from ucc.user_donate where name='PayPal : " + unpaid + "' and belongto=1"));
	}

	@Test
	void storeCheckoutIsGrantedOnceWhenPaid() throws Exception {
		Game.Browser beta = Game.login("Beta", "beta123");
		String page = beta.post("i.cfm?f=com_cart_checkout", "cart_list", "[{\"product_id\":\"16\",\"product_quantity\":\"2\"},{\"product_id\":\"10\",\"product_quantity\":\"1\"}]");
		assertTrue(page.contains("Total Cost</td><td>$ 27") && page.contains("sku: \"SKU-UC10\"") && page.contains("sku: \"SKU-P30D-G\""), page);
		String id = PayPal.order("[{\"amount\":{\"currency_code\":\"USD\",\"value\":\"27.00\"},\"items\":[{\"sku\":\"SKU-UC10\",\"quantity\":\"2\"},"
				+ "{\"sku\":\"SKU-P30D-G\",\"quantity\":\"1\"}]}]");
		String before = Game.value("select concat_ws(' ', RT_Paids, TB_Paids) from ucc.user where id=2");
		// a product the shop doesn't have is skipped, and the same product twice is one item of both amounts at its price
		assertTrue(beta.post("i.cfm?f=com_cart_checkout", "cart_list", "[{\"product_id\":\"99\",\"product_quantity\":\"1\"},{\"product_id\":\"16\",\"product_quantity\":\"2\"},"
				+ "{\"product_id\":\"16\",\"product_quantity\":\"1\"}]").contains("Total Cost</td><td>$ 27<") && beta.body.contains("value: \"9\"") && beta.body.contains("quantity: \"3\""), beta.body);
		assertEquals(before, Game.value("select concat_ws(' ', RT_Paids, TB_Paids) from ucc.user where id=2"));
		assertTrue(beta.post("f_com_cart_finalize.cfm", "ReqID", id).contains("not been completed"), beta.body);
		assertEquals(before, Game.value("select concat_ws(' ', RT_Paids, TB_Paids) from ucc.user where id=2"));
		PayPal.pay(id);
		assertTrue(beta.post("f_com_cart_finalize.cfm", "ReqID", id).contains("payment is complete"), beta.body);
		assertEquals("20 30 60", Game.value("select concat_ws(' ', round(d.amount1), round(u.RT_Paids - " + before.split(" ")[0] + "), round(u.TB_Paids - "
				+ before.split(" ")[1] + ")) from ucc.user_donate d join ucc.user u on u.id=d.belongto where d.name='PayPal : " + id + "'"));
		assertTrue(beta.post("f_com_cart_finalize.cfm", "ReqID", id).contains("already been credited"), beta.body);
	}

	@Test
	void eCouponActivatesPremium() throws Exception {
		Game.execute("insert into gcc.ecoupon (number, pin, type, duration) values (4711001, '1234', 1, 1)");
		Game.Browser beta = Game.login("Beta", "beta123");
		assertTrue(beta.post("i.cfm?f=com_donate_activate", "number", "4711001", "pin", "9999").contains("c1129"), beta.body);
		assertEquals(null, Game.value("select dateuse from gcc.ecoupon where number=4711001"));
		assertTrue(beta.post("i.cfm?f=com_donate_activate", "number", "4711001", "pin", "1234").contains("c1131"), beta.body);
		assertEquals("88 4711001 2 1", Game.value("select concat_ws(' ', u.p_type, u.p_referral, e.userid, u.p_expire = e.dateexpire) from ucc.user u, gcc.ecoupon e where u.id=2 and e.number=4711001"));
		assertTrue(beta.post("i.cfm?f=com_donate_activate", "number", "4711001", "pin", "1234").contains("c1130"), beta.body);
	}

	@Test
	void creditsRedeemForArtifactAndProject() throws Exception {
		Game.execute("update ucc.user set r_project='4' where id=2; insert into ucc.user_donate (belongto, datetime, name, amount1, amount2, donate) values (2, now(), 'test', 0, 4, 4)");
		Game.Browser beta = Game.login("Beta", "beta123");
		assertTrue(beta.get("i.cfm?f=com_donate_redeem&ca=2").contains("&cb=2"), beta.body);
		assertTrue(beta.get("i.cfm?f=com_donate_redeem&cb=2").contains("Insufficient Credits"), beta.body);
		Game.execute("insert into ucc.user_donate (belongto, datetime, name, amount1, amount2, donate) values (2, now(), 'test', 16, 20, 20)");
		String g12 = Game.value("select g12 from ucc.user_good where id=2");
		assertTrue(beta.get("i.cfm?f=com_donate_redeem&cb=2").contains("redeemed your Credits for<br><u>Big Time Capsule"), beta.body);
		assertEquals(String.valueOf(Integer.parseInt(g12) + 1), Game.value("select g12 from ucc.user_good where id=2"));
		assertTrue(beta.get("i.cfm?f=com_donate_redeem&cb=1").contains("redeemed your Credits for<br><u>Project 8"), beta.body);
		assertEquals("4,8", Game.value("select r_project from ucc.user where id=2"));
		assertEquals("-10 5", Game.value("select concat_ws(' ', round(amount1), round(amount2)) from ucc.user_donate where belongto=2 order by id desc limit 1"));
	}

	@Test
	void creditsTransferToAPlayer() throws Exception {
		Game.execute("insert into ucc.user_donate (belongto, datetime, name, amount1, amount2, donate) values (1, now(), 'test', 0, 50, 50)");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=com_donate_redeem", "transferdp", "1", "transferid", "2").contains("Minimum transfer is 2.00"), alpha.body);
		assertTrue(alpha.post("i.cfm?f=com_donate_redeem", "transferdp", "5", "transferid", "2").contains("5.00 Universal Credits to Beta"), alpha.body);
		assertEquals("To uc-2 -5 45", Game.value("select concat_ws(' ', name, round(amount1), round(amount2)) from ucc.user_donate where belongto=1 order by id desc limit 1"));
		assertEquals("From uc-1 5", Game.value("select concat_ws(' ', name, round(amount1)) from ucc.user_donate where belongto=2 order by id desc limit 1"));
		assertEquals("Points transfer", Game.value("select name from ucc.user_pm where userto=2 and userfrom=1 order by id desc limit 1"));
	}

	@Test
	void premiumDaysAreGivenFromTheDaysBought() throws Exception {
		Game.execute("update ucc.user set TB_Paids=0 where id=1; update ucc.user set p_expire=null where id=2");
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.post("i.cfm?f=com_donate_redeem", "givepaidid", "2", "givepaidtype", "0").contains("too few Premium Days"), alpha.body);
		assertEquals(null, Game.value("select p_expire from ucc.user where id=2"));
		Game.execute("update ucc.user set TB_Paids=30 where id=1");
		assertTrue(alpha.post("i.cfm?f=com_donate_redeem", "givepaidid", "2", "givepaidtype", "0").contains("7 days `Premium Account` given to Beta"), alpha.body);
		assertEquals("23 88 7", Game.value("select concat_ws(' ', round(a.TB_Paids), b.p_type, datediff(b.p_expire, now())) from ucc.user a, ucc.user b where a.id=1 and b.id=2"));
		assertEquals("Premium Account", Game.value("select name from ucc.user_pm where userto=2 and userfrom=1 order by id desc limit 1"));
	}

	@Test
	void infoPages() throws Exception {
		Game.Browser alpha = Game.login("Alpha", "alpha123");
		assertTrue(alpha.get("i.cfm?f=com_donate_freedp").contains("http://www.playsite.example/?in=1"), alpha.body);
		assertTrue(alpha.get("i.cfm?f=com_user_skotos").contains("SKOTOS.NET"), alpha.body);
	}
}
