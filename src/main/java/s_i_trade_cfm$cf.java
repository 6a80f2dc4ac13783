import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Entry by a player's referral link (i.cfm?tft=<userid> or i.cfm?in=<userid>): keeps the referrer in
 * client.TRADEREF, which p_signup.cfm reads when the visitor signs up, and shows the landing page.
 */
public final class s_i_trade_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public s_i_trade_cfm$cf(PageSource ps) {
		initKeys();
		udfs = new UDFProperties[] {};
		this.setPageSource(ps);
	}
	public long getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 0L;}
	public long getSourceLength(){return 0L;}
	public long getCompileTime(){return 0L;}
	public int getHash(){return 0;}

	public Object call(PageContext pc) throws Throwable {
		// <cfif parameterexists(url.tft)><cfset client.traderef=url.tft><cfelse><cfset client.traderef=url.in></cfif>
		if (ParameterExists.call(pc, "url.TFT")) {
			pc.clientScope().set(keys[0], pc.urlScope().get(keys[1]));
		}
		else {
			pc.clientScope().set(keys[0], pc.urlScope().get(keys[2]));
		}
		// <cfset url.p="main"><cfinclude template="i_p.cfm">
		pc.urlScope().set(KeyConstants._P, "main");
		pc.doInclude("i_p.cfm", false);
		return null;
	}
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	private final void initKeys(){
		keys = new Collection.Key[] { KeyImpl.intern("TRADEREF"), KeyImpl.intern("TFT"), KeyImpl.intern("IN") };
	}
}
