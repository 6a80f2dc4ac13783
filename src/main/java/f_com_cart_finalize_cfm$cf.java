import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.functions.conversion.DeserializeJSON;
import lucee.runtime.functions.conversion.IsJSON;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.list.ListFirst;
import lucee.runtime.functions.list.ListLast;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Val;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.HttpParam;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.Struct;
import lucee.runtime.type.StructImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * f_com_cart_finalize.cfm: the last step of a PayPal payment. The PayPal button of f_com_cart_checkout (and of
 * f_com_donate10) posts the id of the PayPal order as ReqID once the buyer has paid. The page asks PayPal for that order
 * (application.PAYPAL_TOKEN, PAYPAL_ORDER, PAYPAL_CLIENTID, PAYPAL_SECRET) and grants it once, only when it is paid in
 * full: the store's products (sku "SKU-" and the SKU of f_com_cart_checkout's catalogue: UC<n> gives n Universal
 * Credits, P<days>D/P1Y-RT, -TB and -G premium days for RT, turn-based, or one RT and two turn-based accounts), and a
 * shop order of f_com_user (invoice_id = account.id: its products' points as Universal Credits, and the order paid).
 */
public final class f_com_cart_finalize_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public f_com_cart_finalize_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1588126244411L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1588126260017L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// <cfparam name="form.ReqID" default="">
		if (pc.formScope().get(keys[0/*REQID*/], null) == null) pc.formScope().set(keys[0/*REQID*/], "");
		if (pc.sessionScope().get(keys[1/*USERID*/], null) == null) {
			say(pc, "Please log in to the game first: nothing was credited.");
			return null;
		}
		Object userid = pc.sessionScope().get(keys[1/*USERID*/]);
		Struct ds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[2/*DS*/]))});
		Struct dsgc = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3/*DS_GCC*/]))});
		// <cfhttp url="#application.PAYPAL_TOKEN#" method="post" username="#application.PAYPAL_CLIENTID#" password="#application.PAYPAL_SECRET#">
		//   <cfhttpparam type="formfield" name="grant_type" value="client_credentials"></cfhttp>
		Struct token = json(http(pc, Caster.toString(pc.applicationScope().get(keys[4/*PAYPAL_TOKEN*/])), "POST", Caster.toString(pc.applicationScope().get(keys[5/*PAYPAL_CLIENTID*/])),
				Caster.toString(pc.applicationScope().get(keys[6/*PAYPAL_SECRET*/])), "formfield", "grant_type", "client_credentials"), pc);
		// <cfhttp url="#application.PAYPAL_ORDER#/#urlencodedformat(form.ReqID)#"><cfhttpparam type="header" name="Authorization" value="Bearer #token.access_token#"></cfhttp>
		Struct order = json(http(pc, Caster.toString(pc.applicationScope().get(keys[7/*PAYPAL_ORDER*/])).concat("/").concat(URLEncodedFormat.call(pc, Caster.toString(pc.formScope().get(keys[0/*REQID*/])))),
				"GET", null, null, "header", "Authorization", "Bearer ".concat(Caster.toString(token.get(keys[8/*ACCESS_TOKEN*/], "")))), pc);
		// <cfif (order.status ?: "") neq "COMPLETED">
		if (Operator.compare(order.get(KeyConstants._STATUS, ""), "COMPLETED") != 0) {
			say(pc, "This payment has not been completed: nothing was credited.");
			return null;
		}
		String name = "PayPal : ".concat(Caster.toString(order.get(KeyConstants._ID)));
		if (((Query) QueryExecute.call(pc, "select id from user_donate where name=?", LiteralArray.call(pc, new Object[]{name}), ds)).getRecordcount() > 0) {
			say(pc, "This payment has already been credited.");
			return null;
		}
		// the store's catalogue: <cfset form.cart_list="[]"><cfsavecontent variable="dummy"><cfinclude template="f_com_cart_checkout.cfm"></cfsavecontent>
		pc.formScope().set(keys[9/*CART_LIST*/], "[]");
		pc.pushBody();
		try {
			pc.doInclude("f_com_cart_checkout.cfm", false);
		} finally {
			pc.popBody();
		}
		Struct product = Caster.toStruct(pc.us().get(keys[10/*PRODUCT*/], new StructImpl()));
		Struct unit = Caster.toStruct(Caster.toArray(order.get(keys[11/*PURCHASE_UNITS*/])).getE(1));
		double uc = 0, rt = 0, tb = 0, cost = 0;
		// <cfloop array="#unit.items ?: []#" index="item">: each item of the catalogue, by its sku
		Array items = Caster.toArray(unit.get(KeyConstants._ITEMS, new lucee.runtime.type.ArrayImpl()));
		for (int i = 1; i <= items.size(); i++) {
			Struct item = Caster.toStruct(items.getE(i));
			double quantity = Caster.toDoubleValue(item.get(keys[12/*QUANTITY*/], "0"));
			for (int p = 1; p <= product.size(); p++) {
				Struct each = Caster.toStruct(product.get(KeyImpl.init(String.valueOf(p)), new StructImpl()));
				String sku = Caster.toString(each.get(keys[13/*SKU*/], ""));
				if (sku.length() == 0 || Operator.compare("SKU-".concat(sku), item.get(keys[13/*SKU*/], "")) != 0) continue;
				cost += quantity * Caster.toDoubleValue(each.get(keys[14/*PRICE*/])) * Caster.toDoubleValue(each.get(keys[15/*RATIO*/]));
				if (sku.startsWith("UC")) {
					uc += quantity * Val.call(pc, sku.substring(2));
				} else {
					double days = quantity * (Operator.compare(ListFirst.call(pc, sku, "-"), "P1Y") == 0 ? 365 : Val.call(pc, sku.substring(1)));
					String kind = ListLast.call(pc, sku, "-");
					if (kind.equals("TB")) tb += days; else rt += days;
					if (kind.equals("G")) tb += 2 * days;
				}
			}
		}
		// a shop order of f_com_user: <cfquery name="acc" datasource="#application.DS_GCC#">select purchase,amount from account where id=? ...
		Object accountid = unit.get(keys[16/*INVOICE_ID*/], "");
		if (IsNumeric.call(pc, accountid)) {
			Query acc = (Query) QueryExecute.call(pc, "select purchase, amount from account where id=? and userid=? and usergame=? and paid=0",
					LiteralArray.call(pc, new Object[]{accountid, userid, pc.applicationScope().get(keys[17/*SERVER_TYPE*/])}), dsgc);
			if (acc.getRecordcount() == 0) {
				say(pc, "This order is not yours, or it has already been paid: nothing was credited.");
				return null;
			}
			cost += Caster.toDoubleValue(acc.getAt(keys[18/*AMOUNT*/], 1));
			String[] purchase = ListUtil.listToStringArray(Caster.toString(acc.getAt(keys[19/*PURCHASE*/], 1)), ',');
			for (int i = 0; i < purchase.length; i++)
				if (purchase[i].trim().length() > 0) uc += Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("s_sp".concat(purchase[i].trim()).concat("_point")), "0"));
		}
		double paid = Caster.toDoubleValue(Caster.toStruct(unit.get(keys[18/*AMOUNT*/], new StructImpl())).get(KeyConstants._VALUE, "0"));
		if (cost <= 0 || paid < Math.round(cost * 100) / 100.0) {
			say(pc, "The amount paid does not match the order: nothing was credited.");
			return null;
		}
		// the balance goes on from the player's last user_donate row, as f_com_donate_redeem reads it
		Query last = (Query) QueryExecute.call(pc, "select amount2, donate from user_donate where belongto=? order by id desc LIMIT 1", LiteralArray.call(pc, new Object[]{userid}), ds);
		double balance = last.getRecordcount() == 0 ? 0 : Caster.toDoubleValue(Caster.toString(last.getAt(keys[20/*AMOUNT2*/], 1), ""), 0D);
		double donate = last.getRecordcount() == 0 ? 0 : Caster.toDoubleValue(Caster.toString(last.getAt(keys[21/*DONATE*/], 1), ""), 0D);
		QueryExecute.call(pc, "insert into user_donate (belongto,datetime,name,amount1,amount2,donate) values (?,now(),?,?,?,?); update `user` set RT_Paids=RT_Paids+?, TB_Paids=TB_Paids+? where id=?",
				LiteralArray.call(pc, new Object[]{userid, name, uc, balance + uc, donate + uc, rt, tb, userid}), ds);
		if (IsNumeric.call(pc, accountid)) QueryExecute.call(pc, "update account set paid=1 where id=?", LiteralArray.call(pc, new Object[]{accountid}), dsgc);
		say(pc, "Thank you, your payment is complete: " + Caster.toString(uc) + " Universal Credits, " + Caster.toString(rt) + " RT Premium Days and "
				+ Caster.toString(tb) + " TB Premium Days have been credited.");
		return null;
	}

	private static void say(PageContext pc, String text) throws Throwable {
		pc.outputStart();
		try {
			pc.write(text);
		} finally {
			pc.outputEnd();
		}
	}

	/** deserializeJSON(text) when it is JSON, else an empty struct. */
	private static Struct json(String text, PageContext pc) throws Throwable {
		return IsJSON.call(pc, text) ? Caster.toStruct(DeserializeJSON.call(pc, text), new StructImpl()) : new StructImpl();
	}

	/** cfhttp with one cfhttpparam; its cfhttp.filecontent. */
	private String http(PageContext pc, String url, String method, String username, String password, String type, String name, String value) throws Throwable {
		Http http = (Http) ((PageContextImpl) pc).use("lucee.runtime.tag.Http", "cfhttp", 0, "/var/www/html/ucc/f_com_cart_finalize.cfm:1");
		try {
			http.hasBody(true);
			http.setUrl(url);
			http.setMethod(method);
			if (username != null) {
				http.setUsername(username);
				http.setPassword(password);
			}
			int doStartTag = http.doStartTag();
			if (doStartTag != 0) {
				pc.initBody(http, doStartTag);
				try {
					do {
						HttpParam param = (HttpParam) ((PageContextImpl) pc).use("lucee.runtime.tag.HttpParam", "cfhttpparam", 0, "/var/www/html/ucc/f_com_cart_finalize.cfm:1");
						try {
							param.setType(type);
							param.setName(name);
							param.setValue(value);
							param.doStartTag();
							if (param.doEndTag() == 5) throw lucee.runtime.exp.Abort.newInstance(0);
						} finally {
							((PageContextImpl) pc).reuse(param);
						}
					} while (http.doAfterBody() == 2);
				} finally {
					if (doStartTag != 1) pc.popBody();
				}
			}
			if (http.doEndTag() == 5) throw lucee.runtime.exp.Abort.newInstance(0);
		} finally {
			((PageContextImpl) pc).reuse(http);
		}
		return Caster.toString(pc.get(pc.us().getCollection(KeyConstants._CFHTTP), KeyConstants._FILECONTENT), "");
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int defaultValueDiff) throws Throwable{
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int defaultValueDiff) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int id, int defaultValueDiff, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys=new Key[]{KeyImpl.intern("REQID"),KeyImpl.intern("USERID"),KeyImpl.intern("DS"),KeyImpl.intern("DS_GCC"),KeyImpl.intern("PAYPAL_TOKEN"),
				KeyImpl.intern("PAYPAL_CLIENTID"),KeyImpl.intern("PAYPAL_SECRET"),KeyImpl.intern("PAYPAL_ORDER"),KeyImpl.intern("access_token"),KeyImpl.intern("CART_LIST"),
				KeyImpl.intern("PRODUCT"),KeyImpl.intern("purchase_units"),KeyImpl.intern("quantity"),KeyImpl.intern("SKU"),KeyImpl.intern("Price"),KeyImpl.intern("Ratio"),
				KeyImpl.intern("invoice_id"),KeyImpl.intern("SERVER_TYPE"),KeyImpl.intern("AMOUNT"),KeyImpl.intern("PURCHASE"),KeyImpl.intern("AMOUNT2"),KeyImpl.intern("DONATE")};
	}
}
