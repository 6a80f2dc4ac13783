/*
 * Stores the English interface strings for the empire intelligence screen in the application
 * scope, using keys built once by initKeys. Each call turns cfoutput-only mode on with a pooled
 * cfsetting tag, writes blank lines, stores one ConstantsDouble value and twenty-five strings,
 * turns the mode off with a second cfsetting tag, and writes more blank lines. Call reads keys by
 * position, so the constructor must build them first and the two lists must stay in step. No
 * functions or threads are declared, so those hooks are empty.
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

public final class f_mi_intel_cfm$cf extends PageImpl{
	/**
	 * imports gets an empty array in the constructor; getImportDefintions builds its own empty
	 * array instead of returning this field.
	 */
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	
	public f_mi_intel_cfm$cf( PageSource source ) {
		
		// initKeys comes first so keys is set before call can run; udfs, inherited from PageImpl,
		// is empty since this page declares no functions.
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
		
	}
	
	/**
	 * Fixed metadata constants; none is derived from the source at run time.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584230063761L;}
	public final long getSourceLength(){ return 1477L;}
	public final long getCompileTime(){ return 1586422119466L;}
	public final int getHash(){return -979170686;}
	
	public final Object call(PageContext pageContext) throws Throwable{
		Setting _keyword_;
		
		// Always true, so the strings below are always stored.
		boolean _bool_ = true;

		//Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_mi_intel.cfm:1");
		// The cfsetting tag is taken from the page context pool by use; the finally block returns
		// it through reuse on every exit, including the Abort thrown below.
		try {
			_keyword_.hasBody(false);
			_keyword_.setEnablecfoutputonly("yes");
			_keyword_.doStartTag();
			// When doEndTag reports SKIP_PAGE, a page-scoped Abort stops the page before any
			// string is stored.
			if(_keyword_.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			
		}finally {
			((PageContextImpl) pageContext).reuse(_keyword_);
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");
		if(_bool_){
			// Index i in this block matches index i in initKeys, which is how each text finds its
			// key name.
			pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			pageContext.applicationScope().set(keys[1],"EMPIRE INTELLIGENCE");
			pageContext.applicationScope().set(keys[2],"Empire Name");
			pageContext.applicationScope().set(keys[3],"Empire");
			pageContext.applicationScope().set(keys[4],"Protection");
			pageContext.applicationScope().set(keys[5],"Damage Protection");
			pageContext.applicationScope().set(keys[6],"Expires in");
			pageContext.applicationScope().set(keys[7],"hours");
			pageContext.applicationScope().set(keys[8],"minute(s)");
			pageContext.applicationScope().set(keys[9],"Expired - Pending refresh");
			pageContext.applicationScope().set(keys[10],"Below 5,000");
			pageContext.applicationScope().set(keys[11],"Not protected");
			pageContext.applicationScope().set(keys[12],"Race");
			pageContext.applicationScope().set(keys[13],"Sector");
			pageContext.applicationScope().set(keys[14],"Planets");
			pageContext.applicationScope().set(keys[15],"Rank");
			pageContext.applicationScope().set(keys[16],"Power Rating");
			pageContext.applicationScope().set(keys[17],"N/A");
			pageContext.applicationScope().set(keys[18],"Federation");
			pageContext.applicationScope().set(keys[19],"More info");
			// Pairing is positional, not by name: keys[20] is EN_F_MI_INTEL_TRADEPARTNER and
			// receives "Slave Empire of".
			pageContext.applicationScope().set(keys[20],"Slave Empire of");
			pageContext.applicationScope().set(keys[21],"Send Message to this Empire");
			pageContext.applicationScope().set(keys[22],"Back");
			pageContext.applicationScope().set(keys[23],"View Empire");
			pageContext.applicationScope().set(keys[24],"Search");
			// keys has 26 entries, so index 25 is the last; application scope is shared, so each
			// request overwrites the same values.
			pageContext.applicationScope().set(keys[25],"No empire found. Try again.");
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");


		///Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_mi_intel.cfm:33");
		try {
			_keyword_.hasBody(false);
			// The second cfsetting turns cfoutput-only mode back off, pooled and returned the same
			// way.
			_keyword_.setEnablecfoutputonly("no");
			_keyword_.doStartTag();
			if(_keyword_.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			
		}finally {
			((PageContextImpl) pageContext).reuse(_keyword_);
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"\r\n"+
			"");

		return null;
	}
	
	/**
	 * With no functions, udfCall returns null, threadCall does nothing and udfDefaultValue passes
	 * the given default straight back.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {return null;}
	
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
	
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		// Keys are interned once per instance rather than per request; append new ones at the end
		// so existing indexes in call stay valid.
		keys=new Collection.Key[] {
			KeyImpl.intern("EN_F_MI_INTEL"),
	KeyImpl.intern("EN_F_MI_INTEL_TITLE"),
	KeyImpl.intern("EN_F_MI_INTEL_EMPIRENAME"),
	KeyImpl.intern("EN_F_MI_INTEL_EMPIRE"),
	KeyImpl.intern("EN_F_MI_INTEL_PROTECTION"),
	KeyImpl.intern("EN_F_MI_INTEL_DAMAGEPROTECTION"),
	KeyImpl.intern("EN_F_MI_INTEL_EXPIRESIN"),
	KeyImpl.intern("EN_F_MI_INTEL_HOURS"),
	KeyImpl.intern("EN_F_MI_INTEL_MINUTES"),
	KeyImpl.intern("EN_F_MI_INTEL_EXPIRED"),
	KeyImpl.intern("EN_F_MI_INTEL_BELOW5000"),
	KeyImpl.intern("EN_F_MI_INTEL_NOTPROTECTED"),
	KeyImpl.intern("EN_F_MI_INTEL_RACE"),
	KeyImpl.intern("EN_F_MI_INTEL_SECTOR"),
	KeyImpl.intern("EN_F_MI_INTEL_PLANETS"),
	KeyImpl.intern("EN_F_MI_INTEL_RANK"),
	KeyImpl.intern("EN_F_MI_INTEL_POWERRATING"),
	KeyImpl.intern("EN_F_MI_INTEL_NA"),
	KeyImpl.intern("EN_F_MI_INTEL_FEDERATION"),
	KeyImpl.intern("EN_F_MI_INTEL_MOREINFO"),
	KeyImpl.intern("EN_F_MI_INTEL_TRADEPARTNER"),
	KeyImpl.intern("EN_F_MI_INTEL_SENDMESSAGE"),
	KeyImpl.intern("EN_F_MI_INTEL_BACK"),
	KeyImpl.intern("EN_F_MI_INTEL_VIEWEMPIRE"),
	KeyImpl.intern("EN_F_MI_INTEL_SEARCH"),
	KeyImpl.intern("EN_F_MI_INTEL_NOEMPIREFOUND")
};
	}
	
	
}
