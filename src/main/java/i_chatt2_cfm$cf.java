/*
 * Serves a short loading page for a logged-in session and, after one second, sends the browser on
 * to i_chatt.cfm. The redirect URL passes on the fc URL parameter when it is present and ends with
 * a random suffix.
 */
import java.net.URLEncoder;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class i_chatt2_cfm$cf extends PageImpl {

	private final static ImportDefintion[] imports = new ImportDefintion[]{
	};
	private static Collection.Key[] keys;
	private static CIPage[] subs;
	
	static {initKeys();}
	
	public i_chatt2_cfm$cf(PageSource ps) {
		super();
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	
	private static void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("FC")
		};
	}
	
	@Override
	public long getVersion() {return -3667992527742311643l;}
	
	@Override
	public ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
	
	@Override
	public long getSourceLastModified() {
		return 1584229933692l;
	}

	@Override
	public long getSourceLength() {
		return 918l;
	}

	
	@Override
	public long getCompileTime() {return 1586422226796l;}
	
	@Override
	public int getHash() {return -1485006584;}
	
	public Object call(PageContext pageContext) throws Throwable {
		// Without session.USERID the response body stays empty; this page writes no timeout
		// redirect.
		if((ParameterExists.call(pageContext ,"session.USERID"))) {
			pageContext.write("\r\n\r\n");
			pageContext.outputStart();
			try {
				pageContext.write("\r\n<style>\r\nBODY, p, pre, table { color: #9b9b9b; font-family: Arial, Helvetica, sans-serif; font-size: 7pt; }\r\nbody A:link {color:#9edcfe; text-decoration : none;}\r\nbody A:visited {color:9edcfe; text-decoration : none;}\r\nbody A:hover {color:#008a8a; text-decoration : underline;}\r\nbody B {color:#a4a400; text-decoration : bold;}\r\n.pic { border : solid 1px #595959;}\r\n.smallfont {font-size: 6.5pt;}\r\n</style>\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 bgcolor=black>\r\n\r\n<table width=100% width=100%><tr><td align=center>&nbsp;<br>&nbsp;<br><font size=+4><blink>Loading...</blink></font></td></tr></table>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nsetTimeout('location.href=\"i_chatt.cfm?");
				if((ParameterExists.call(pageContext ,"url.FC"))) {
					pageContext.write("&fc=");
					// URLEncoder leaves only letters, digits and . - * _ unescaped, so the value
					// cannot close the single-quoted setTimeout string or the double-quoted URL
					// inside it; a space becomes +.
					pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(keys[0])),"UTF-8"));
					pageContext.write("&");
				}
				// random suffix keeps the browser from serving a cached page
				pageContext.write(Right.call(pageContext ,Caster.toString(Caster.toRef(RandRange.call(pageContext ,1d,100000d))),4d));
				// The suffix is the last four characters of a random number from 1 to 100000, e.g.
				// 73512 gives 3512 and 42 stays 42, so without fc the URL is i_chatt.cfm?3512. The
				// 1000 ms delay lets the Loading text show before the redirect.
				pageContext.write("\"',1000);\r\n</SCRIPT>\r\n\r\n</body>\r\n");
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\r\n");
		}
		return null;
	}
	
	@Override
	public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	
	@Override
	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	
	@Override
	public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	
}
