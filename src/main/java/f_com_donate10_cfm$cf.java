import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * f_com_donate10.cfm: pay an order of the shop with PayPal (f_com_user includes it once the unpaid order is written;
 * what it writes is kept in session.buy_pre). PayPal's button (its script, as i_f.cfm loads it for the store) places a
 * PayPal order for the amount with the order number (session.buy_ref) as invoice, and once it is paid posts the PayPal
 * order id as ReqID to f_com_cart_finalize.cfm, as the store's checkout does; that page credits the order.
 */
public final class f_com_donate10_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public f_com_donate10_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1584228849875L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1586648559655L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try {
			pc.write("\r\n<script src=\"https://www.paypal.com/sdk/js?client-id=");
			pc.write(Caster.toString(pc.applicationScope().get(keys[2])));
			pc.write("&disable-funding=credit\"></script>\r\n<table cellspacing=0 cellpadding=8 class=bodybox width=400><tr><td class=fs>\r\nOrder number: <b>");
			pc.write(Caster.toString(pc.sessionScope().get(keys[0])));
			pc.write("</b> &nbsp; Amount: <b>USD ");
			pc.write(Caster.toString(pc.us().get(keys[1])));
			pc.write("</b><br>&nbsp;<br>\r\n<p id=\"Wait\"></p><p id=\"FinalResult\"></p>\r\n<div id=\"paypal-button-container\"></div>\r\n</td></tr></table>\r\n<script>\r\n  paypal.Buttons({\r\n    createOrder: function(data, actions) {\r\n      return actions.order.create({ purchase_units: [{ invoice_id: \"");
			pc.write(Caster.toString(pc.sessionScope().get(keys[0])));
			pc.write("\", description: \"Order ");
			pc.write(Caster.toString(pc.sessionScope().get(keys[0])));
			pc.write("\", amount: { currency_code: \"USD\", value: \"");
			pc.write(Caster.toString(pc.us().get(keys[1])));
			pc.write("\" } }] });\r\n    },\r\n    onApprove: function(data, actions) {\r\n      $('#paypal-button-container').hide(500);\r\n      $(\"#Wait\").html('Please Wait...');\r\n      return actions.order.capture().then(function(details) {\r\n        $.ajax({ method: \"POST\", url: \"f_com_cart_finalize.cfm\", data: { ReqID: details.id },\r\n          success: function(result) { $(\"#Wait\").hide(500); $(\"#FinalResult\").html(result); } });\r\n      });\r\n    }\r\n  }).render('#paypal-button-container');\r\n</script>\r\n");
		} finally {
			pc.outputEnd();
		}
		return null;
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
		this.keys=new Key[]{KeyImpl.intern("BUY_REF"),KeyImpl.intern("CARTTOTALAMOUNT"),KeyImpl.intern("PAYPAL_CLIENTID")};
	}
}
