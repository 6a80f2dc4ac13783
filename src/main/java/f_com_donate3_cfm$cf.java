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
 * f_com_donate3.cfm: how to pay an order of the shop by Western Union (f_com_user includes it, and f_com_donate4, 5 and
 * 11 for the other pay types paid by hand, once the unpaid order is written; what it writes is kept in session.buy_pre).
 * The order (session.buy_ref, amount carttotalamount) is credited by the staff once the payment is seen.
 */
public final class f_com_donate3_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public f_com_donate3_cfm$cf(PageSource source) {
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
			// order number, amount, and where to tell the staff of the payment (help centre, payment issue)
			pc.write("\r\n<table cellspacing=0 cellpadding=8 class=bodybox width=400><tr><td class=fs>\r\nOrder number: <b>");
			pc.write(Caster.toString(pc.sessionScope().get(keys[0])));
			pc.write("</b> &nbsp; Amount: <b>USD ");
			pc.write(Caster.toString(pc.us().get(keys[1])));
			pc.write("</b><br>&nbsp;<br>\r\nPay this amount by the means above, quoting the order number. Then post the order number and the details of the payment at the <a href=");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write("?");
			pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
			pc.write("f=he_new&ca=10>Help Center (payment)</a>: the order is credited once the payment has arrived (1 day or more).\r\n</td></tr></table>\r\n");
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
		this.keys=new Key[]{KeyImpl.intern("BUY_REF"),KeyImpl.intern("CARTTOTALAMOUNT"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL")};
	}
}
