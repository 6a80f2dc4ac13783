/*
 * Stores the English labels for the remaining left-hand navigation menu in the application scope:
 * twelve strings from Language to Related Links, plus the number 1 under the page's own key. Keys
 * are interned once in the constructor, then call writes each value by index, wrapped by a
 * cfsetting tag that turns output-only mode on and one that turns it off. The function and thread
 * hooks do nothing, because the page declares none.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_leftnav_other_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Builds keys before registering the page source, so the array is ready when call runs.
	 */
	public s_leftnav_other_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified() {
		return 1584230038885L;
	}
	public final long getSourceLength() {
		return 856L;
	}
	public final long getCompileTime() {
		return 1586422119495L;
	}
	public final int getHash() {
		return -1981667821;
	}


	/**
	 * Runs in order: enable output-only mode, store the labels, disable the mode, then return
	 * null. A SKIP_PAGE from either tag aborts the page early.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// use supplies a pooled cfsetting handler. The finally block returns it with reuse so it
		// is not lost when doStartTag or doEndTag throws.
		Setting setting=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_other.cfm:1");
		try{
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			if(setting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting);
		}

	pageContext.write("\r\n"+
"\r\n");

	// The condition is constant and true, so the labels are stored on every call.
	if(1!=0){
	// Application scope is shared across requests, so each call overwrites the same values.
	// Indexes must line up with initKeys: index 4 stores Winners under the WINNERLIST name and
	// index 7 stores New Messages under the NEWPOSTINGS name.
	pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
	pageContext.applicationScope().set(keys[1],"Language");
	pageContext.applicationScope().set(keys[2],"Things of interest");
	pageContext.applicationScope().set(keys[3],"Federations");
	pageContext.applicationScope().set(keys[4],"Winners");
	pageContext.applicationScope().set(keys[5],"Surveys");
	pageContext.applicationScope().set(keys[6],"Discussions");
	pageContext.applicationScope().set(keys[7],"New Messages");
	pageContext.applicationScope().set(keys[8],"Whats New");
	pageContext.applicationScope().set(keys[9],"Announcements");
	pageContext.applicationScope().set(keys[10],"Links");
	pageContext.applicationScope().set(keys[11],"Link to us");
	pageContext.applicationScope().set(keys[12],"Related Links");
	}
	pageContext.write("\r\n"+
"\r\n");
		// Disables output-only mode again, so the rest of the request is not affected by the
		// setting from the first tag.
		Setting setting1=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_other.cfm:22");
		try{
			setting1.hasBody(false);
			setting1.setEnablecfoutputonly("no");
			setting1.doStartTag();
			if(setting1.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting1);
		}
	pageContext.write("");
	return null;
	}
	/**
	 * No functions are declared here, so the call yields null.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
	}

	/**
	 * Interned once per page instance. Reordering these names without also changing the indexes in
	 * call would store labels under the wrong keys.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("EN_S_LEFTNAV_OTHER"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_LANGUAGE"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_THINGSOFINTEREST"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_FEDERATIONS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_WINNERLIST"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_SURVEYS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_DISCUSSION"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_NEWPOSTINGS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_WHATSNEW"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_ANNOUNCEMENTS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_LINKS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_LINKTOUS"),
				KeyImpl.intern("EN_S_LEFTNAV_OTHER_RELATEDLINKS")};
	}

}
