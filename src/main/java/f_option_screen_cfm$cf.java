/*
 * Renders a screen-resolution step. If IHASRUNFLAG is undefined, it prints a violation message and
 * aborts. Otherwise it writes two application-scope texts chosen by XW and a browser script. The
 * script opens a small popup reporting the screen width, then sends the window back to the options
 * page after 1500 ms. call() does all the work using the single key built by initKeys.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_option_screen_cfm$cf extends PageImpl {

	private CIPage[] subs;
	private final ImportDefintion[] imp;
	/**
	 * Holds only XW, read as keys[0] to pick the language suffix.
	 */
	private Collection.Key[] keys;

	public final static long versionHash = -3667992527742311643L;





	/**
	 * constructor of the class
	 * @param source
	 */
	public f_option_screen_cfm$cf(PageSource source) {
		this.initKeys();
		this.imp=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(source);
	}
	public long getVersion(){return versionHash;}
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){
		return 1584228943448L;
	}
	public long getSourceLength(){
		return 735L;
	}
	public long getCompileTime(){
		return 1587450580578L;
	}
	public int getHash(){
		return 201760800;
	}

	/**
	 * call the page
	 * @param pc
	 * @return null
	 */
	public Object call(PageContext pc ) throws Throwable {

// block direct access when the run flag is missing
if ( Operator.compare( ( ParameterExists.call(pc,"IHASRUNFLAG")),"NO" )==0 )
// report the violation
{ 
// The branch runs only when IHASRUNFLAG is undefined, because false compares equal to "NO"; the
// pooled Abort tag then ends the request before any text below.
pc.outputStart();
try{
pc.write("Direct access violation");
}finally{
pc.outputEnd();
}
// stop processing the page
Abort __abort=null;

__abort= (Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_option_screen.cfm:1");
try{
__abort.doStartTag();
if(__abort.doEndTag()==Tag.SKIP_PAGE)
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}finally{
((PageContextImpl) pc).reuse(__abort);
}
}

pc.outputStart();
try{
pc.write("\r\n<div align=center><font class=tb0>");
// Reads the application scope directly with a key built at call time rather than through Evaluate;
// XW "en" reads langc1695_en.
pc.write(Caster.toString(( pc.applicationScope().get(KeyImpl.init("langc1695_" + Caster.toString( pc.us().get( keys[0]) ))))));
pc.write("</font></div>&nbsp;<br>\r\n\r\n");
pc.write(Caster.toString(( pc.applicationScope().get(KeyImpl.init("langc1696_" + Caster.toString( pc.us().get( keys[0]) ))))));
// The popup URL carries a random number and res set to screen.width, for example
// i.cfm?r123&res=1280; after 1500 ms the window loads i.cfm with f=option.
pc.write("\r\n<script language=\"JavaScript\">\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;\r\nwindow.open(\'i.cfm?r\' + Math.round(Math.random() * 1000000) + \'&res=\'+EXw,\'Blank\',\'width=320,height=230\',toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0);\r\n\r\nsetTimeout(function(){document.location=\'i.cfm?r\' + Math.round(Math.random() * 1000000) + \'&f=option\';},1500);\r\n</script>\r\n");
return null;
}finally{
pc.outputEnd();
}

}
public Object udfCall(PageContext pageContext,UDF udf, int udfIndex) throws Throwable {return null;}
public void threadCall(PageContext pc, int threadIndex) throws Throwable {}
public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue) {return defaultValue;}


	private final void initKeys() {
		this.keys= new Collection.Key[] {
			KeyImpl.intern("XW")

			};



	}

}
