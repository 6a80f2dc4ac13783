import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.other.GetHTTPRequestData;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Application;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * The web root's Application.cfm: the application of s_/application.cfm (the first label of the request host
 * and "-1.0"), so that the root pages and the timed pages share it, and the datasource names the pages read.
 */
public final class application_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public application_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1584309049372L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1586422200030L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// <cfapplication name="#listfirst(host,'.')#-1.0" clientmanagement sessionmanagement setclientcookies clientstorage="cookie" setdomaincookies>
		Application lody_application=(Application) ((PageContextImpl) pc).use("lucee.runtime.tag.Application","cfapplication",4,"/var/www/html/ucc/application.cfm:1");
		try{
			lody_application.setAction("create");
			lody_application.setName(Caster.toString(pc.get(ListToArray.call(pc,Caster.toString(pc.get(pc.getCollection(GetHTTPRequestData.call(pc),KeyConstants._headers),KeyConstants._host)),"."),KeyConstants._1)).concat("-1.0"));
			lody_application.setClientmanagement(true);
			lody_application.setSessionmanagement(true);
			lody_application.setSetclientcookies(true);
			lody_application.setClientstorage("cookie");
			lody_application.setSetdomaincookies(true);
			lody_application.doStartTag();

			{	int acd=lody_application.doEndTag();
				if(acd==Tag.SKIP_PAGE)throw Abort.newInstance(0);
			}
		}
		finally{
			((PageContextImpl) pc).reuse(lody_application);
		}
		// <cfset shortname=listfirst(host,".")>
		pc.us().set(keys[0],pc.get(ListToArray.call(pc,Caster.toString(pc.get(pc.getCollection(GetHTTPRequestData.call(pc),KeyConstants._headers),KeyConstants._host)),"."),KeyConstants._1));
		// <cfset application.DS=shortname><cfset application.DS_UCC=shortname><cfset application.DS_GCC="g" & mid(shortname,2,9999)>
		pc.applicationScope().set(keys[3],pc.us().get(keys[0]));
		pc.applicationScope().set(keys[2],pc.us().get(keys[0]));
		pc.applicationScope().set(keys[1],"g".concat(Mid.call(pc,Caster.toString(pc.us().get(keys[0])),2D,9999D)));
		// <cfset variables.DS=application.DS>
		pc.us().set(keys[3],pc.applicationScope().get(keys[3]));
		// <cfinclude template="s_/application.cfm"> (the PayPal settings that fr_game1024, f.cfm and i_f.cfm read)
		pc.doInclude("s_/application.cfm", false);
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
		this.keys=new Key[]{KeyImpl.intern("SHORTNAME"),KeyImpl.intern("DS_GCC"),KeyImpl.intern("DS_UCC"),KeyImpl.intern("DS")};
	}
}
