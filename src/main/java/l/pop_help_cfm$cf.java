/*
 * Puts the three English button texts of a help pop-up, together with a ConstantsDouble value,
 * into the application scope. The values sit between two cfsetting tags taken from the context
 * pool: the first turns cfoutputonly on and the second turns it off again. The page writes nothing
 * but line breaks.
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

public final class pop_help_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Four interned keys from initKeys. keys[3] is EN_POP_HELP_CLOSETHISWINDOW, matched by
	 * position to the last set call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public pop_help_cfm$cf(PageSource ps) {
		initKeys();
		this.imports=new ImportDefintion[0];
		// There are no user-defined functions, so udfCall and udfDefaultValue below have nothing
		// to look up.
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
		return 1584230060061L;
	}
	public long getSourceLength(){
		return 282;
	}
	public long getCompileTime(){
		return 1586422119460L;
	}
	public int getHash(){
		return -436649842;
	}
	
	
	public java.lang.Object call(PageContext pageContext) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pageContext;
		 // ----- cfsetting ----
		Setting cfSetting1=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/pop_help.cfm:1");
    	try{ 
    		cfSetting1.hasBody(false);
    		cfSetting1.setEnablecfoutputonly("yes");
    		cfSetting1.doStartTag();
    		if(cfSetting1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    // Returned to the pool in finally, so a failing doEndTag or a thrown Abort does not keep
	    // the pooled instance.
	    pci.reuse(cfSetting1);
		 }
		pageContext.write("\r\n\r\n");
		
		// language strings stored in the application scope
		pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			 
		// Each request that runs this page rewrites these shared application values. Concurrent
		// runs store identical strings, so the order in which they land does not change the
		// result.
		pageContext.applicationScope().set(keys[1],"Back");
		
		pageContext.applicationScope().set(keys[2],"Close");
		pageContext.applicationScope().set(keys[3],"Close this window");
		
		pageContext.write("\r\n\r\n");
		
		// ----- cfsetting ----
		Setting cfSetting2=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/pop_help.cfm:11");
    	try{ 
    		cfSetting2.hasBody(false);
    		cfSetting2.setEnablecfoutputonly("no");
    		cfSetting2.doStartTag();
    		if(cfSetting2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting2);
		 }
		pageContext.write("\r\n");
		// Returns null. The page's effect reaches callers through the application scope, not
		// through the return value.
		return null;

	} 
    private  void initKeys() {
       this.keys = new Collection.Key[]{
			KeyImpl.intern("EN_POP_HELP"),
			KeyImpl.intern("EN_POP_HELP_BACK"),
			KeyImpl.intern("EN_POP_HELP_CLOSE"),
			KeyImpl.intern("EN_POP_HELP_CLOSETHISWINDOW")
       };
    }
    /**
     * This page starts no threads, so the thread entry point is empty.
     */
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}
	
	public java.lang.Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        
	return null;}

	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
