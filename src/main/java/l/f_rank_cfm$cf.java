/*
 * Stores the English interface strings for the server ranking screen in the application scope,
 * under keys built once by initKeys. Each call turns cfoutput-only mode on through a pooled
 * cfsetting tag, writes blank lines, stores one ConstantsDouble value and eighteen strings, then
 * turns the mode off with a second cfsetting tag and writes blank lines again. Call reads keys by
 * index, so both lists must stay in the same order. No functions or threads are declared.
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

public final class f_rank_cfm$cf extends PageImpl{
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	
	public f_rank_cfm$cf( PageSource source ) {
		
		// Building keys first is required, since call indexes the array; udfs is empty as no
		// functions exist.
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
		
	}
	
	/**
	 * Fixed constants returned as they are, never refreshed from the source.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584230062529L;}
	public final long getSourceLength(){ return 1070L;}
	public final long getCompileTime(){ return 1586422119477L;}
	public final int getHash(){return 558106414;}
	
	public final Object call(PageContext pageContext) throws Throwable{
		Setting _keyword_;
		
		// Never set to false, so the assignments always run.
		boolean _bool_ = true;

		//Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_rank.cfm:1");
		// use borrows the tag from the page context; reuse in finally returns it whether the block
		// finishes or throws.
		try {
			_keyword_.hasBody(false);
			_keyword_.setEnablecfoutputonly("yes");
			_keyword_.doStartTag();
			// A SKIP_PAGE result throws a page-scoped Abort, ending the page with none of the
			// strings stored.
			if(_keyword_.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			
		}finally {
			((PageContextImpl) pageContext).reuse(_keyword_);
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");
		if(_bool_){
			pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
			// TITLE1 and TITLE2 hold "RANKING FOR" and "SERVER" as separate entries; nothing here
			// joins them.
			pageContext.applicationScope().set(keys[1],"RANKING FOR");
			pageContext.applicationScope().set(keys[2],"SERVER");
			pageContext.applicationScope().set(keys[3],"Top 20 Ranking");
			pageContext.applicationScope().set(keys[4],"Ranking Near Me");
			pageContext.applicationScope().set(keys[5],"Empire");
			pageContext.applicationScope().set(keys[6],"Race");
			pageContext.applicationScope().set(keys[7],"Planets");
			pageContext.applicationScope().set(keys[8],"Sector");
			pageContext.applicationScope().set(keys[9],"Rank");
			pageContext.applicationScope().set(keys[10],"Power rating");
			pageContext.applicationScope().set(keys[11],"Next Page ...");
			pageContext.applicationScope().set(keys[12],"Your ranking");
			pageContext.applicationScope().set(keys[13],"Done");
			pageContext.applicationScope().set(keys[14],"Player under damage protection");
			pageContext.applicationScope().set(keys[15],"Active player (player is currently online)");
			pageContext.applicationScope().set(keys[16],"View empire details & when damage protection expires");
			// The note is split into two fragments, keys[17] and keys[18]; whatever goes between
			// them is not supplied by this page.
			pageContext.applicationScope().set(keys[17],"**This page takes");
			pageContext.applicationScope().set(keys[18],"minute to refresh");
		}
		pageContext.write("\r\n"+
			"\r\n"+
			"");


		///Setting
		_keyword_=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/f_rank.cfm:25");
		try {
			_keyword_.hasBody(false);
			// The second cfsetting switches cfoutput-only mode off again, with the same pooling.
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
	 * No functions: udfCall returns null, threadCall is empty, and udfDefaultValue hands back its
	 * default.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {return null;}
	
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
	
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		// Nineteen keys, indexes 0 to 18; each position must match the value set at the same index
		// in call, and an index past 18 would throw ArrayIndexOutOfBoundsException.
		keys=new Collection.Key[] {
			KeyImpl.intern("EN_F_RANK"),
	KeyImpl.intern("EN_F_RANK_TITLE1"),
	KeyImpl.intern("EN_F_RANK_TITLE2"),
	KeyImpl.intern("EN_F_RANK_TOP20"),
	KeyImpl.intern("EN_F_RANK_NEARME"),
	KeyImpl.intern("EN_F_RANK_EMPIRE"),
	KeyImpl.intern("EN_F_RANK_RACE"),
	KeyImpl.intern("EN_F_RANK_PLANETS"),
	KeyImpl.intern("EN_F_RANK_SECTOR"),
	KeyImpl.intern("EN_F_RANK_RANK"),
	KeyImpl.intern("EN_F_RANK_POWERRATING"),
	KeyImpl.intern("EN_F_RANK_MORE"),
	KeyImpl.intern("EN_F_RANK_YOURRANKING"),
	KeyImpl.intern("EN_F_RANK_DONE"),
	KeyImpl.intern("EN_F_RANK_DAMAGEPROTECTION"),
	KeyImpl.intern("EN_F_RANK_ACTIVE"),
	KeyImpl.intern("EN_F_RANK_VIEWDETAIL"),
	KeyImpl.intern("EN_F_RANK_NOTE1"),
	KeyImpl.intern("EN_F_RANK_NOTE2")
};
	}
	
	
}
