/*
 * Stores the English interface strings for the chat channel screen in the application scope, under
 * keys built once by initKeys. Each call switches cfoutput-only mode on with a pooled cfsetting
 * tag, writes blank lines, stores one ConstantsDouble value and five strings, then switches the
 * mode off with a second cfsetting tag. The constructor must build keys first because call reads
 * them by position. No functions or threads are declared, so those hooks do nothing.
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

public final class f_main_msgsector_cfm$cf extends PageImpl{
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	
	public f_main_msgsector_cfm$cf( PageSource source ) {
		
		// keys must exist before call indexes it; udfs, inherited from PageImpl, is empty because
		// no functions are declared.
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
		
	}
	
	/**
	 * These getters return fixed constants; nothing recomputes them from the source.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584230064997L;}
	public final long getSourceLength(){ return 468L;}
	public final long getCompileTime(){ return 1586422119476L;}
	public final int getHash(){return 1903903089;}
	
	public final Object call(PageContext pageContext) throws Throwable{
		Setting _keyword_;
		
		// _bool_ never changes, so the assignment block always runs.
		boolean _bool_ = true;

		//Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_main_msgsector.cfm:1");
		// The tag is borrowed via use and handed back by reuse in finally, even when an Abort
		// leaves early.
		try {
			_keyword_.hasBody(false);
			_keyword_.setEnablecfoutputonly("yes");
			_keyword_.doStartTag();
			// SKIP_PAGE ends the page by throwing a page-scoped Abort, so nothing after this runs.
			if(_keyword_.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			
		}finally {
			((PageContextImpl) pageContext).reuse(_keyword_);
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");
		if(_bool_){
			// Values pair with keys by index: keys[3], EN_F_MAIN_MSGSECTOR_NEWMESSAGE, gets "Post
			// New Message". Application scope is shared across requests, so every request rewrites
			// these same entries.
			pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			pageContext.applicationScope().set(keys[1],"COMMUNICATION CHANNEL - CHAT");
			pageContext.applicationScope().set(keys[2],"Back");
			pageContext.applicationScope().set(keys[3],"Post New Message");
			pageContext.applicationScope().set(keys[4],"Refresh");
			pageContext.applicationScope().set(keys[5],"No communication message detected");
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");


		///Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_main_msgsector.cfm:12");
		try {
			_keyword_.hasBody(false);
			// The second cfsetting turns cfoutput-only mode off, with the same borrow-and-return
			// handling.
			_keyword_.setEnablecfoutputonly("no");
			_keyword_.doStartTag();
			if(_keyword_.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			
		}finally {
			((PageContextImpl) pageContext).reuse(_keyword_);
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");

		return null;
	}
	
	public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {return null;}
	
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
	
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		// Six keys, indexes 0 to 5; adding a text in call needs a key appended here at the same
		// index.
		keys=new Collection.Key[] {
			KeyImpl.intern("EN_F_MAIN_MSGSECTOR"),
	KeyImpl.intern("EN_F_MAIN_MSGSECTOR_TITLE"),
	KeyImpl.intern("EN_F_MAIN_MSGSECTOR_BACK"),
	KeyImpl.intern("EN_F_MAIN_MSGSECTOR_NEWMESSAGE"),
	KeyImpl.intern("EN_F_MAIN_MSGSECTOR_REFRESH"),
	KeyImpl.intern("EN_F_MAIN_MSGSECTOR_NOMESSAGES")
};
	}
	
	
}
