package wiki;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.ListUtil;

/**
 * The wiki page that wiki/i.cfm includes once it has split the query string ("/v/Page_name") into v0..v7:
 * the left menu that wiki/s_loadsystem.cfm loaded from wiki_left and wiki_left2 (application.WikiLeftList,
 * WikiLeftNotes_<id>, WikiLeft<id>_<language>) and the title of page v1. No page text is written below
 * the title.
 */
public final class i_p_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public i_p_cfm$cf(PageSource ps) {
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
		// <cfif parameterexists(client.LANGUAGE)><cfset xw=client.LANGUAGE><cfelse><cfset xw=1></cfif>
		if (ParameterExists.call(pc, "client.LANGUAGE")) pc.us().set(keys[0], pc.clientScope().get(keys[1]));
		else pc.us().set(keys[0], ConstantsDouble._1);
		// <cfset title=HTMLEditFormat(replace(v1,"_"," ","all"))>
		pc.us().set(keys[2], HTMLEditFormat.call(pc, Replace.call(pc, Caster.toString(pc.us().get(keys[3])), "_", " ", "all")));
		pc.outputStart();
		try {
			pc.write("<html>\r\n<head>\r\n<title>");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write(" - Wiki</title>\r\n</head>\r\n<body>\r\n<table width=100% cellpadding=5><tr valign=top><td width=180>\r\n");
			// <cfloop list="#application.WikiLeftList#" index="i">
			Array ids = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[4])), ",");
			for (int n = 1; n <= ids.size(); n++) {
				String id = Caster.toString(ids.getE(n));
				pc.write("<b>");
				pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("WikiLeftNotes_" + id))));
				pc.write("</b><br>\r\n");
				String left = "WikiLeft" + id + "_" + Caster.toString(pc.us().get(keys[0]));
				if (IsDefined.call(pc, "application." + left)) pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init(left))));
				pc.write("<br>\r\n");
			}
			pc.write("</td><td>\r\n<h3>");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write("</h3>\r\n</td></tr></table>\r\n</body>\r\n</html>\r\n");
		}
		finally {
			pc.outputEnd();
		}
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
		keys = new Collection.Key[] { KeyImpl.intern("XW"), KeyImpl.intern("LANGUAGE"), KeyImpl.intern("TITLE"), KeyImpl.intern("V1"), KeyImpl.intern("WIKILEFTLIST") };
	}
}
