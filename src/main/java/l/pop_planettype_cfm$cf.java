/*
 * Records the English labels of the planet-type pop-up in the application scope, from the Close
 * button through the planet modifier rows. call sets cfoutputonly to yes with one pooled cfsetting
 * tag, stores nine values by key index, and then sets it back to no with a second tag before
 * writing trailing line breaks. initKeys, called from the constructor, fixes the index of each key
 * name for the life of the instance.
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

public final class pop_planettype_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Nine keys at indices 0 to 8, and call reads each of them exactly once.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	/**
	 * Runs once per instance and prepares everything call needs, so call allocates no keys per
	 * request.
	 */
	public pop_planettype_cfm$cf(PageSource ps) {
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
		return 1584230058829L;
	}
	public long getSourceLength(){
		return 760;
	}
	public long getCompileTime(){
		return 1586422119460L;
	}
	public int getHash(){
		return 146437010;
	}
	
	
	public java.lang.Object call(PageContext pageContext) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pageContext;
		 // ----- cfsetting ----
		Setting cfSetting1=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/pop_planettype.cfm:1");
    	try{ 
    		cfSetting1.hasBody(false);
    		cfSetting1.setEnablecfoutputonly("yes");
    		cfSetting1.doStartTag();
    		// If the tag's end handling returns SKIP_PAGE, a page-scoped Abort is thrown and none
    		// of the labels below are stored.
    		if(cfSetting1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting1);
		 }
		// After this, keys[0], which is EN_POP_PLANETTYPE, receives the ConstantsDouble._1 value
		// instead of a label.
		pageContext.write("\r\n\r\n\r\n");
		
		// language strings stored in the application scope
		pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			 		
		pageContext.applicationScope().set(keys[1],"Close");
		pageContext.applicationScope().set(keys[2],"class planet");
		// Index 3 maps to EN_POP_PLANETTYPE_SURFACEPICTURE, and the value keeps its HTML markup
		// exactly as written.
		pageContext.applicationScope().set(keys[3],"Click here</a> for surface picture.");
		pageContext.applicationScope().set(keys[4],"Planet Modifiers (%)");
		pageContext.applicationScope().set(keys[5],"Pop. growth");
		pageContext.applicationScope().set(keys[6],"Agriculture");
		pageContext.applicationScope().set(keys[7],"No Support");
		// keys[8], EN_POP_PLANETTYPE_MINING, is the last index. Adding a label means appending a
		// name to initKeys and using index 9 here.
		pageContext.applicationScope().set(keys[8],"Mining");
		
		pageContext.write("\r\n\r\n");
		
		// ----- cfsetting ----
		Setting cfSetting2=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/pop_planettype.cfm:18");
    	try{ 
    		cfSetting2.hasBody(false);
    		cfSetting2.setEnablecfoutputonly("no");
    		cfSetting2.doStartTag();
    		if(cfSetting2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    // Runs even when an Abort is thrown, so the pooled tag always goes back.
	    pci.reuse(cfSetting2);
		 }
		pageContext.write("\r\n\r\n\r\n\r\n");
		return null;

	} 
    private  void initKeys() {
       this.keys = new Collection.Key[]{
			KeyImpl.intern("EN_POP_PLANETTYPE"),
			KeyImpl.intern("EN_POP_PLANETTYPE_CLOSE"),
			KeyImpl.intern("EN_POP_PLANETTYPE_CLASSPLANET"),
			KeyImpl.intern("EN_POP_PLANETTYPE_SURFACEPICTURE"),
			KeyImpl.intern("EN_POP_PLANETTYPE_PLANETMODIFIERS"),
			KeyImpl.intern("EN_POP_PLANETTYPE_POPGROWTH"),
			KeyImpl.intern("EN_POP_PLANETTYPE_AGRICULTURE"),
			KeyImpl.intern("EN_POP_PLANETTYPE_NOSUPPORT"),
			KeyImpl.intern("EN_POP_PLANETTYPE_MINING")
       };
    }
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}
	
	/**
	 * No functions are declared, so every index yields null.
	 */
	public java.lang.Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        
	return null;}

	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
