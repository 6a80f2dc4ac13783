/*
 * Fills the application scope with the English labels for another left-hand navigation menu when
 * the page is called: fourteen strings from Economy to Battle Logs, plus the number 1 under the
 * page's own key. initKeys prepares the interned keys in the constructor, and call writes each
 * value by index between a cfsetting tag that enables output-only mode and one that disables it.
 * The page defines no functions or threads, so the remaining hooks return defaults.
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

public final class s_leftnav_com_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Keys are built before setPageSource, so call can index them as soon as the page is
	 * available.
	 */
	public s_leftnav_com_cfm$cf(PageSource ps) {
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
		return 1584230041361L;
	}
	public final long getSourceLength() {
		return 918L;
	}
	public final long getCompileTime() {
		return 1586422119493L;
	}
	public final int getHash() {
		return -2122486672;
	}


	/**
	 * Returns null after its three steps. A SKIP_PAGE result from either cfsetting tag aborts the
	 * page instead.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// The handler is borrowed from the page context and always handed back through reuse in
		// the finally block.
		Setting setting=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_com.cfm:1");
		try{
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			// A page-scoped Abort stops this page, so the application-scope labels below are left
			// as they were before this call.
			if(setting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting);
		}

	pageContext.write("\r\n"+
"\r\n");

	// The test is always true, so the writes always happen.
	if(1!=0){
	// These values land in the application scope, shared across requests, and are overwritten with
	// the same text on each call. Each index must match its name's position in initKeys.
	pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
	pageContext.applicationScope().set(keys[1],"Economy");
	pageContext.applicationScope().set(keys[2],"Manage Colonies");
	pageContext.applicationScope().set(keys[3],"Projects");
	pageContext.applicationScope().set(keys[4],"Market & Goods");
	pageContext.applicationScope().set(keys[5],"Trade");
	pageContext.applicationScope().set(keys[6],"Science");
	pageContext.applicationScope().set(keys[7],"Explore");
	pageContext.applicationScope().set(keys[8],"Research");
	pageContext.applicationScope().set(keys[9],"Military");
	pageContext.applicationScope().set(keys[10],"Build ships");
	pageContext.applicationScope().set(keys[11],"Disband ships");
	// Indexes 12 and 13 use names with a MI prefix rather than COM. Anything reading these labels
	// must look them up under those names.
	pageContext.applicationScope().set(keys[12],"Intelligence");
	pageContext.applicationScope().set(keys[13],"Attack");
	pageContext.applicationScope().set(keys[14],"Battle Logs");
	}
	pageContext.write("\r\n"+
"\r\n");
		// The matching cfsetting that disables output-only mode, so the mode set at the top does
		// not carry on past this page.
		Setting setting1=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_com.cfm:24");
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
	pageContext.write("\r\n");
	return null;
	}
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	/**
	 * Hands back the supplied default unchanged, because this page has no function arguments to
	 * supply one.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
	}

	/**
	 * One interned key per application variable, in the same order as the set calls. Adding a
	 * label needs a new entry here and a set call with the matching index.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("EN_S_LEFTNAV_COM"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_ECONOMY"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_MANAGECOLONIES"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_PROJECTS"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_MARKETGOODS"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_TRADE"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_SCIENCE"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_EXPLORE"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_RESEARCH"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_MILITARY"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_BUILDSHIPS"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_DISBANDSHIPS"),
				KeyImpl.intern("EN_S_LEFTNAV_MI_INTELLIGENCE"),
				KeyImpl.intern("EN_S_LEFTNAV_MI_ATTACK"),
				KeyImpl.intern("EN_S_LEFTNAV_COM_BATTLELOGS")};
	}

}
