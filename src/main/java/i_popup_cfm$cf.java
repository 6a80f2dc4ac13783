/*
 * Renders a popup page through a Lucee page object whose call method runs against the request's
 * PageContext. It stops with a message when IHASRUNFLAG is not defined. It then checks the url
 * POPUP value: one holding a slash, backslash or ".." includes s_hack.cfm and stops, and one that
 * trims to empty stops silently. Otherwise it sets XW from the client LANGUAGE value or 1, writes
 * an HTML shell whose asset paths are prefixed with IDIR, and includes pop_<POPUP>.cfm inside the
 * body.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class i_popup_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so keys is filled before call indexes into it; imports and udfs are
	 * empty because this page declares no imports or functions.
	 */
	public i_popup_cfm$cf(PageSource source) {
		this.initKeys();
		this.imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		this.setPageSource(source);
	}
	/**
	 * Each metadata getter returns a fixed literal; getImportDefintions builds a new empty array
	 * on every call rather than returning the imports field.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584229946168L;}
	public final long getSourceLength(){return 872L;}
	public final long getCompileTime(){return 1586432059328L;}
	public final int getHash(){return 1442510267;}

	@Override
	public final Object call(PageContext pageContext) throws Throwable {
		// /var/www/html/ucc/i_popup.cfm:1
		if(!(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"),"NO")!=0)) {
			// /var/www/html/ucc/i_popup.cfm:1
			
			pageContext.outputStart();
			try {
				// /var/www/html/ucc/i_popup.cfm:1
				pageContext.write("Direct access violation");
			} finally{
				pageContext.outputEnd();
			}
			{
				// The abort tag is borrowed from the context's tag pool and returned in finally;
				// when doEndTag reports SKIP_PAGE, a page-scope Abort exception ends the rest of
				// call, and the later abort blocks work the same way.
				Abort __cfabort=(Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_popup.cfm:1");
				try{
					__cfabort.doStartTag();
					if(__cfabort.doEndTag()==Tag.SKIP_PAGE){
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pageContext).reuse(__cfabort);
				}
			}
		}
		// reject popup names that contain path separators or parent references
		if(Operator.ct(pageContext.urlScope().get(keys[0]),"/")||Operator.ct(pageContext.urlScope().get(keys[0]),"..")||Operator.ct(pageContext.urlScope().get(keys[0]),"\\")) {
			
			pageContext.write("\r\n\t");
			// The include runs before the abort, so whatever s_hack.cfm writes reaches the
			// response while the popup include below is never reached.
			pageContext.doInclude("s_hack.cfm",false);
			{
				Abort __cfabort=(Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_popup.cfm:2");
				try{
					__cfabort.doStartTag();
					if(__cfabort.doEndTag()==Tag.SKIP_PAGE){
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pageContext).reuse(__cfabort);
				}
			}
			pageContext.write("\r\n");
		}
		else if((Operator.compare(Trim.call(pageContext, Caster.toString(pageContext.urlScope().get(keys[0]))),"")==0)) {
			// /var/www/html/ucc/i_popup.cfm:3
			{
				Abort __cfabort=(Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_popup.cfm:3");
				try{
					__cfabort.doStartTag();
					if(__cfabort.doEndTag()==Tag.SKIP_PAGE){
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pageContext).reuse(__cfabort);
				}
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		if(ParameterExists.call(pageContext, "client.LANGUAGE")) {
			
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[1], pageContext.clientScope().get(keys[2]));
			pageContext.write("\r\n");
		}
		else {
			
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[1],ConstantsDouble._1);
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		
		pageContext.outputStart();
		try {
			pageContext.write("<html><head><title></title><meta http-equiv=\"Cache-Control\" content=\"no-cache\"> <META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\"><link rel=\"stylesheet\" href=\"");
			// IDIR is concatenated directly with the file name, so it must end with its own
			// separator: "css/" gives "css/i_style0.css", while "css" gives "cssi_style0.css".
			pageContext.write(Caster.toString(pageContext.us().get(keys[3])));
			pageContext.write("i_style0.css\"><script src=\"");
			pageContext.write(Caster.toString(pageContext.us().get(keys[3])));
			pageContext.write("i_js.js\"></script></head><body bgcolor=black topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0><div align=center><script language=\"JavaScript\">self.focus();</script>");
			// The page name is built from the already checked POPUP value, so POPUP "news"
			// includes pop_news.cfm.
			pageContext.doInclude("pop_".concat(Caster.toString(pageContext.urlScope().get(keys[0]))).concat(".cfm"),false);
			pageContext.write("</body><html>");
		} finally{
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		return null;
	}
	@Override
	 public final Object udfCall(PageContext pageContext,UDF udf, int udfIndex)throws Throwable {return null;}
	@Override
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue){return defaultValue;}

	/**
	 * Index 0 is the url POPUP name, 1 the XW variable, 2 the client LANGUAGE value and 3 the IDIR
	 * prefix.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] {
			KeyImpl.intern("POPUP")
			,KeyImpl.intern("XW")
			,KeyImpl.intern("LANGUAGE")
			,KeyImpl.intern("IDIR")
		};
	}
}
