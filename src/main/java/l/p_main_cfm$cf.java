/*
 * Stores the English texts of the main page in the application scope: a welcome block, plus column
 * headings for the empire ranking and active-user tables. call places fourteen assignments between
 * two pooled cfsetting tags, the first setting cfoutputonly to yes and the second to no, and
 * itself writes only line breaks. initKeys interns the keys once in the constructor, and call
 * reads them by position, so the order of names in initKeys must match the indices used in call.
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

public final class p_main_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor. getImportDefintions returns its own new empty
	 * array rather than this field.
	 */
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public p_main_cfm$cf(PageSource ps) {
		// Runs first, so keys is ready before any request reaches call.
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
		return 1584230051429L;
	}
	public long getSourceLength(){
		return 1654;
	}
	public long getCompileTime(){
		return 1586422119459L;
	}
	public int getHash(){
		return 971610880;
	}
	
	
	public java.lang.Object call(PageContext pageContext) throws Throwable {
		// The cast requires the engine's PageContextImpl, which supplies the tag pool used below;
		// any other PageContext type fails here with a ClassCastException.
		PageContextImpl pci=(PageContextImpl) pageContext;
		 // ----- cfsetting ----
		Setting cfSetting1=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/p_main.cfm:1");
    	try{ 
    		cfSetting1.hasBody(false);
    		cfSetting1.setEnablecfoutputonly("yes");
    		cfSetting1.doStartTag();
    		// If doEndTag returns SKIP_PAGE, a page-scoped Abort is thrown and none of the string
    		// assignments below run.
    		if(cfSetting1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		} 
		finally{
	    pci.reuse(cfSetting1);
		 }
		// Next, keys[0], which is EN_P_MAIN, receives the ConstantsDouble._1 value rather than a
		// string.
		pageContext.write("\r\n\r\n");
		
		// language strings stored in the application scope
		pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			 
		pageContext.applicationScope().set(keys[1],"WELCOME TO SPACE FEDERATION - GALACTIC CONQUEST");
		
		// The value is one HTML fragment with embedded CRLF pairs and links, stored as a single
		// string under EN_P_MAIN_WHATISGC.
		pageContext.applicationScope().set(keys[2],"\r\n<font class=table_row0>What is Space Federation ?</font><br>\r\n&nbsp;<Br>\r\nSpace Federation is a free web based online game.<br>\r\nThousands play together at the same time !<br>\r\nWe have 30,000 players with tons of players online at any given time !<br>\r\nTry us out and we gurantee you will have fun.<br>\r\n<br>&nbsp;<Br>\r\n<a href=http://game.example/gc/i.cfm?p=aboutgc> Learn more about GC</a><Br>\r\n&nbsp;<Br>&nbsp;<Br>\r\n<font class=table_row0>What makes us different ?</font><br>\r\n1. Single & multi-player missions<Br>\r\n2. Turn based or real-time option<br>\r\n3. Great graphics <bR>\r\n4. Various servers specially tailored to match your needs\r\n\r\n<Br>&nbsp;<Br>\r\n<a href='i.cfm?p=signup'>Sign up for free !</a> - it takes 15 seconds !\r\n");
		pageContext.applicationScope().set(keys[3],"Most powerful empires in the Universe");
		pageContext.applicationScope().set(keys[4],"Rank");
		pageContext.applicationScope().set(keys[5],"Empire");
		
		// Index 6 is EN_P_MAIN_SERVER, the seventh name in initKeys. The ranking table headings
		// continue through keys[8], EN_P_MAIN_POWERRATING.
		pageContext.applicationScope().set(keys[6],"Server");
		pageContext.applicationScope().set(keys[7],"Planets");
		pageContext.applicationScope().set(keys[8],"Power<br>rating");
		pageContext.applicationScope().set(keys[9],"Do you have what it takes to make it to this list ?");
		pageContext.applicationScope().set(keys[10],"Most active users*");
		pageContext.applicationScope().set(keys[5],"Empire");
		pageContext.applicationScope().set(keys[11],"Time Online<br>(Minutes)");
		pageContext.applicationScope().set(keys[12],"Not Available");
		pageContext.applicationScope().set(keys[13],"*Last week's");
		
		pageContext.write("\r\n\r\n\r\n");
		
		// ----- cfsetting ----
		Setting cfSetting2=(Setting) pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/p_main.cfm:41");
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
		return null;

	} 
    /**
     * Fourteen names at indices 0 to 13, and call writes every index at least once.
     */
    private  void initKeys() {
       this.keys = new Collection.Key[]{
			KeyImpl.intern("EN_P_MAIN"),
			KeyImpl.intern("EN_P_MAIN_WELCOME"),
			KeyImpl.intern("EN_P_MAIN_WHATISGC"),
			KeyImpl.intern("EN_P_MAIN_MOSTPOWERFULEMPIRE"),
			KeyImpl.intern("EN_P_MAIN_RANK"),
			KeyImpl.intern("EN_P_MAIN_EMPIRE"),
			
			KeyImpl.intern("EN_P_MAIN_SERVER"),
			KeyImpl.intern("EN_P_MAIN_PLANETS"),
			KeyImpl.intern("EN_P_MAIN_POWERRATING"),
			KeyImpl.intern("EN_P_MAIN_CANYOUMAKEIT"),
			KeyImpl.intern("EN_P_MAIN_MOSTACTIVEUSERS"),
			KeyImpl.intern("EN_P_MAIN_TIMEONLINE"),
			KeyImpl.intern("EN_P_MAIN_NA"),
			KeyImpl.intern("EN_P_MAIN_LASTWEEK")
       };
    }
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
		
	}
	
	public java.lang.Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        
	return null;}

	/**
	 * Hands back the supplied default unchanged, since no function arguments exist to resolve.
	 */
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
