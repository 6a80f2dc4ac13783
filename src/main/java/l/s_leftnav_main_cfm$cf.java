/*
 * Writes the English labels for the main left-hand navigation menu into the application scope each
 * time the page is called: ten strings from Game play to User Account. The constructor interns the
 * key names, and call uses them by index between a cfsetting tag that enables output-only mode and
 * one that disables it. An Abort from either tag stops the page early. No functions or threads are
 * declared.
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

public final class s_leftnav_main_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before call, since every set in call reads the keys array.
	 */
	public s_leftnav_main_cfm$cf(PageSource ps) {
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
		return 1584230040121L;
	}
	public final long getSourceLength() {
		return 773L;
	}
	public final long getCompileTime() {
		return 1586422119494L;
	}
	public final int getHash() {
		return 700359523;
	}


	/**
	 * Produces no return value (null); all of its effect is the application-scope writes and the
	 * tag state.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// The cfsetting handler comes from the page context and goes back through reuse in the
		// finally block, even on failure.
		Setting setting=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_main.cfm:1");
		try{
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			// When the tag asks to skip the page, an Abort with page scope ends it before any
			// label is stored.
			if(setting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting);
		}

	pageContext.write("\r\n"+
"\r\n");

	// The condition is always true, so the block runs on every call.
	if(1!=0){
	pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
	// Indexes 1 to 10 pair with the names at the same positions in initKeys. Values go into the
	// application scope, so every request of the application sees them.
	pageContext.applicationScope().set(keys[1],"Game play");
	pageContext.applicationScope().set(keys[2],"Missions");
	pageContext.applicationScope().set(keys[3],"Restart Empire");
	pageContext.applicationScope().set(keys[4],"Change Race");
	pageContext.applicationScope().set(keys[5],"Maps");
	pageContext.applicationScope().set(keys[6],"Sector Map");
	pageContext.applicationScope().set(keys[7],"Summary");
	pageContext.applicationScope().set(keys[8],"Empires");
	pageContext.applicationScope().set(keys[9],"Colonies");
	pageContext.applicationScope().set(keys[10],"User Account");
	pageContext.applicationScope().set(keys[0],"");
	pageContext.applicationScope().set(keys[0],"");
	}
	pageContext.write("\r\n"+
"\r\n");
		// Closes output-only mode again, keeping the opening tag's effect confined to this page.
		Setting setting1=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_main.cfm:22");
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
	 * udfs is empty, so there is no function to run for any index and null comes back.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
	}

	/**
	 * Eleven interned keys. Index 0 is named after the page itself, and indexes 1 to 10 follow the
	 * order of the label writes in call.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("EN_S_LEFTNAV_MAIN"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_GAMEPLAY"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_MISSIONS"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_RESTARTEMPIRE"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_CHANGERACE"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_MAPS"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_SECTORMAP"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_SUMMARY"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_EMPIRES"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_COLONIES"),
				KeyImpl.intern("EN_S_LEFTNAV_MAIN_USERACCOUNT")};
	}

}
