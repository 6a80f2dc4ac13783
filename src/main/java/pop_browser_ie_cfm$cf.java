/*
 * Renders a warning for Internet Explorer users about login problems, with a link to cookie
 * instructions and a button that closes the window. Before writing anything, call() checks whether
 * IHASRUNFLAG exists. When it does not, call() writes an access-violation message and aborts the
 * request, so the warning is not sent. The page declares no functions, threads or imports, so
 * those hooks only return defaults.
 */
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class pop_browser_ie_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_browser_ie_cfm$cf(PageSource ps) {
		// initKeys runs first; this page reads no interned keys, so it sets an empty array.
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	@Override
	public long getVersion(){
		return -3667992527742311643l;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified(){
		return 1584230283931l;
	}
	@Override
	public long getSourceLength(){
		return 558l;
	}
	@Override
	public long getCompileTime(){
		return 1586459729707l;
	}
	@Override
	public int getHash(){
		return -1856440571;
	}

	public Object call(PageContext pc ) throws Throwable {
		// ParameterExists yields a boolean, and CFML comparison treats "NO" as false, so this
		// branch is taken when IHASRUNFLAG is undefined.
		if((Operator.compare(ParameterExists.call(pc ,"IHASRUNFLAG"),"NO")==0?true:false)) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
			pc.outputEnd();
			}
			// The abort tag instance comes from the context's tag pool and is handed back in the
			// finally block, even when the abort exception is thrown.
			Abort t=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/pop_browser_ie.cfm:1");
			try{
				// When doEndTag asks to skip the page, a page-scope Abort exception unwinds
				// call(), so the markup below is never written.
				t.doStartTag();if(t.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally { 
				((PageContextImpl) pc).reuse(t);
			}
		}
		pc.write("<font class=ft><font class=cy>Warning for Internet Explorer users!</font></font><br>&nbsp;\r\n\r\n<Table width=50% class=bodybox cellspacing=0 cellpadding=8><tr><td>\r\nIf you are having problems logging in, ensure your IE is in default mode<br>\r\n<A href=\"howto/enablecookie.htm\" target=_blank><img src=#idir#b_ar.gif> How to check / do this</a>\r\n</td></tr></table>\r\n<br><br>\r\n<input type=button onclick=\"self.close();\" value=\"  Close This  \" class=titlefont>\r\n");
		return null;
	}

	/**
	 * The udfs array is empty, so there is no function to dispatch to and null is returned.
	 */
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {
		
	}
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys = new Collection.Key[] {
			
		};
	}
 
	
}
