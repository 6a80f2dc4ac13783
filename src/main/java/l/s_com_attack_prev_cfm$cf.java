/*
 * Loads the English headings and result labels of the previous-battles log page into the
 * application scope. call wraps ten assignments between a cfsetting tag that sets cfoutputonly to
 * yes and a second one that sets it to no. Each tag is obtained from and returned to the context
 * pool inside its own try and finally. The key names come from initKeys: the first is EN_F_MAIN
 * and receives the ConstantsDouble._1 value, while the rest start with EN_S_MI_ATTACK_PREV.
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

public final class s_com_attack_prev_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Read by index in call. keys[7] and keys[8] hold the two outcome labels.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public s_com_attack_prev_cfm$cf(PageSource ps) {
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
		return 1584230048917L;
	}
	public long getSourceLength(){
		return 745;
	}
	public long getCompileTime(){
		return 1586422119479L;
	}
	public int getHash(){
		return -1736867755;
	}
	
	
	/**
	 * The result is always null. The work is the scope writes and the line breaks written around
	 * them.
	 */
	public java.lang.Object call(PageContext pageContext) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pageContext;
		 // ----- cfsetting ----
		Setting cfSetting1=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_com_attack_prev.cfm:1");
    	try{ 
    		cfSetting1.hasBody(false);
    		cfSetting1.setEnablecfoutputonly("yes");
    		cfSetting1.doStartTag();
    		// A SKIP_PAGE from doEndTag throws a page-scoped Abort, which skips every assignment
    		// below.
    		if(cfSetting1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting1);
		 }
		pageContext.write("\r\n\r\n");
		
		// language strings stored in the application scope
		pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			 
		pageContext.applicationScope().set(keys[1],"PREVIOUS BATTLES LOGS");
		
		pageContext.applicationScope().set(keys[2],"Date & Time");
		
		pageContext.applicationScope().set(keys[3],"Attacker*");
		
		pageContext.applicationScope().set(keys[4],"Defender*");
		
		pageContext.applicationScope().set(keys[5],"Outcome");
		
		
		pageContext.applicationScope().set(keys[6],"No activity found");
		// keys[7] and keys[8] take the two outcome labels, and each value begins with a coloured
		// font tag.
		pageContext.applicationScope().set(keys[7],"<font color=green>Win");
		pageContext.applicationScope().set(keys[8],"<font color=red>Lost");
		// The <br>&nbsp; inside the value splits the note over two lines.
		pageContext.applicationScope().set(keys[9],"*This shows the power rating during the time the<br>&nbsp;battle took place");
		
		pageContext.write("\r\n\r\n");
		
		// ----- cfsetting ----
		Setting cfSetting2=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_com_attack_prev.cfm:17");
    	try{ 
    		cfSetting2.hasBody(false);
    		// Setting the mode back to no ends the output-only section opened by the first tag.
    		cfSetting2.setEnablecfoutputonly("no");
    		cfSetting2.doStartTag();
    		if(cfSetting2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting2);
		 }
		// Writes an empty string, which adds nothing to the response.
		pageContext.write("");
		return null;

	} 
    /**
     * Ten names. Position i here is the key that call writes as keys[i], so reordering this list
     * changes which label goes where.
     */
    private  void initKeys() {
       this.keys = new Collection.Key[]{
			KeyImpl.intern("EN_F_MAIN"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_TITLE"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_DATETIME"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_ATTACKER"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_DEFENDER"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_OUTCOME"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_NOACTIVITY"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_WIN"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_LOST"),
			KeyImpl.intern("EN_S_MI_ATTACK_PREV_DISCLAIMER")
       };
    }
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}
	
	public java.lang.Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        
	return null;}

	/**
	 * No function arguments exist, so the given default is returned as is.
	 */
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
