/*
 * Fills the application scope with the English texts of the logout page, and writes only blank
 * lines to the response. Each call turns cfoutputonly on with a pooled cfsetting tag, stores six
 * values under keys built once in the constructor, and then turns the setting off with a second
 * tag. The keys array is indexed in the order in which initKeys lists the names, so keys[2] is
 * EN_P_LOGOUT_LOGOUTMESSAGE.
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

public final class p_logout_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys before any call. Each position is tied to one set call in call, so
	 * inserting a name shifts every later index.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public p_logout_cfm$cf(PageSource ps) {
		// Must run before call, because call reads keys by index and would throw a
		// NullPointerException on a null array.
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}
	
	public long getVersion() {
		return -3667992527742311643L;
	}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified() {
		return 1584230052657L;
	}
	public long getSourceLength(){
		return 611;
	}
	public long getCompileTime(){
		return 1586422119457L;
	}
	public int getHash(){
		return -1333041886;
	}
	
	
	/**
	 * Returns null. Its work is the application scope writes and the whitespace output.
	 */
	public java.lang.Object call(PageContext pageContext) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pageContext;
		 // ----- cfsetting ----
		Setting cfSetting1=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/p_logout.cfm:1");
    	try{ 
    		cfSetting1.hasBody(false);
    		cfSetting1.setEnablecfoutputonly("yes");
    		cfSetting1.doStartTag();
    		// A SKIP_PAGE result ends the page by throwing a page-scoped Abort, and the finally
    		// below still runs.
    		if(cfSetting1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    // Hands the tag back to the context pool whether doEndTag completed or threw.
	    pci.reuse(cfSetting1);
		 }
		pageContext.write("\r\n\r\n");
		
		// language strings stored in the application scope
		pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			 
		// Every request of the application shares the application scope, so each run rewrites
		// these same values for all of them.
		pageContext.applicationScope().set(keys[1],"LOGOUT");
		
		pageContext.applicationScope().set(keys[2],"You have successfully logged out !<Br>&nbsp;<a href=i.cfm>Click here</a> to refresh");
		pageContext.applicationScope().set(keys[3],"<b>More players = more fun for you</b><Br>&nbsp;<br>Help us get more players by voting for us.");
		pageContext.applicationScope().set(keys[4],"1 Click vote (takes 2 seconds)<br>Note: Vote for Galactic Conquest");
		pageContext.applicationScope().set(keys[5],"Requires signup");
		
		pageContext.write("\r\n\r\n");
		
		// ----- cfsetting ----
		Setting cfSetting2=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/p_logout.cfm:13");
    	try{ 
    		cfSetting2.hasBody(false);
    		// Turns the mode set by the first tag back off, so output after this page is not left
    		// in cfoutputonly mode.
    		cfSetting2.setEnablecfoutputonly("no");
    		cfSetting2.doStartTag();
    		if(cfSetting2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting2);
		 }
		pageContext.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
		return null;

	} 
    private  void initKeys() {
       this.keys = new Collection.Key[]{
			KeyImpl.intern("EN_P_LOGOUT"),
			KeyImpl.intern("EN_P_LOGOUT_TITLE"),
			KeyImpl.intern("EN_P_LOGOUT_LOGOUTMESSAGE"),
			KeyImpl.intern("EN_P_LOGOUT_VOTETITLE"),
			KeyImpl.intern("EN_P_LOGOUT_VOTE1"),
			KeyImpl.intern("EN_P_LOGOUT_VOTE2")
       };
    }
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}
	
	/**
	 * The page defines no functions, so there is nothing to dispatch and null is returned.
	 */
	public java.lang.Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        
	return null;}

	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
