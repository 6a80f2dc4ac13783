/*
 * Renders the project error notice. If the including page did not set IHASRUNFLAG, it prints a
 * direct-access message and aborts. Otherwise it picks the message text from session and
 * application state and prints it in a small table. ERRORMSG starts as the caller's errormsg or a
 * default, is replaced by a vacation or level message when one applies, and is printed only when
 * non-empty.
 */
package modules.projects;

import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class error_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	/**
	 * Interned keys read by index in call: 0 ERRORMSG, 1 tick, 2 empirelvl. initKeys fills them,
	 * so the constructor must run it before call.
	 */
	private Key[] keys;
	private CIPage[] subs;

	public error_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}
	
	@Override
	public long getSourceLastModified(){return 1584802148090L;}
	
 	@Override
	public long getSourceLength(){return 1204L;}


	
	@Override
	public long getCompileTime(){return 1586431571690L;}
	
	@Override
	public int getHash(){return -139698301;}
	

	@Override
	public Object call(PageContext pc) throws Throwable {
		// the including page sets IHASRUNFLAG; without it this page was requested directly
		if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0){
			// ParameterExists returns a boolean, and a false boolean compares equal to the string
			// NO, so this branch runs only when the flag is missing.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			//	cfabort - start
				Abort abort=(Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/modules/projects/Error.cfm:1");
				// If cfabort ends with SKIP_PAGE, a page-scoped Abort is thrown and the rest of
				// the page is skipped; reuse in finally still returns the tag while that exception
				// leaves.
				try{
					abort.doStartTag();
					
					{	int endResult=abort.doEndTag();
						if(endResult==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
					}
					}
					finally{
						((PageContextImpl) pc).reuse(abort);
					}
	// cfabort - end
		}
			pc.write("\r\n");
			
			//	cfsetting - start
				Setting setting=(Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/modules/projects/Error.cfm:2");
				try{
					setting.hasBody(false);
					// Turns cfoutput-only mode off, so text written outside output blocks still
					// reaches the response.
					setting.setEnablecfoutputonly("0");
					setting.doStartTag();
					 
					{	int endResult=setting.doEndTag();
						if(endResult==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
					}
					}
					finally{
						((PageContextImpl) pc).reuse(setting);
					}
	// cfsetting - end
			pc.write("\r\n");
		// cfparam errormsg, default "Page Expired !"
		Object errormsg=pc.variablesScope().get(keys[0],NullSupportHelper.NULL(pc));
		boolean usedDefault=false;
		// NULL(pc) is a sentinel returned for an absent errormsg; the identity test picks the
		// default and tells subparam a default was used.
		if(NullSupportHelper.NULL(pc)==errormsg){
			errormsg="Page Expired !";
			usedDefault=true;
		}
		((PageContextImpl) pc).subparam("any","errormsg",errormsg,Double.NaN,Double.NaN,null,-1,usedDefault);
		pc.write("\r\n\r\n");
		// ERRORMSG is chosen in order. While session tick is later than now, it becomes the
		// vacation text. Else, if session empirelvl is at least application
		// project_<url.id>_reqlevel (a missing value counts as 0), the current ERRORMSG is kept.
		// Else it becomes a level message. Example: with url id 7, project_7_reqlevel 5, empirelvl
		// 3 and a past tick, it becomes 'This project requires empire level 5<br>Your empire level
		// is currently: 3' after a line break and indent.
		pc.us().set(keys[0],Operator.compare(pc.sessionScope().get(keys[1]),(java.util.Date) Now.call(pc))>0?"Projects cannot be used in vacation mode !":Operator.compare(pc.sessionScope().get(keys[2]),pc.applicationScope().get(KeyImpl.init("project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_reqlevel")),0))>=0?pc.us().get(keys[0]):"\r\n                      This project requires empire level ".concat(Caster.toString(pc.applicationScope().get(KeyImpl.init("project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_reqlevel"))))).concat("<br>Your empire level is currently: ").concat(Caster.toString(pc.sessionScope().get(keys[2]))));
		pc.write("\r\n\r\n\r\n");
		if(Operator.compare(1D,2D)==0){
			pc.write("\r\n  ");
			pc.outputStart();
			try {
				pc.write("Debug<br>Project ID: ");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._id)));
				pc.write("<br>Empire Lvl:- ");
				pc.write(Caster.toString(pc.sessionScope().get(keys[2])));
				pc.write("<br>Req Lvl:- ");
				pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_reqlevel")))));
				pc.write("<br>Tick Time:- ");
				pc.write(Caster.toString(pc.sessionScope().get(keys[1])));
				pc.write("\r\n  ");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// Only a non-empty ERRORMSG gets the table; an empty one leaves just the trailing line
		// break.
		if(Operator.compare(Len.call(pc,pc.us().get(keys[0])),0d)>0){
			pc.write("\r\n  <table width=250 class=trane>\r\n    <tr class=tranbox2>\r\n      <td align=center>\r\n        <table border=0><tr><td class=cw>");
			pc.outputStart();
			try {
				pc.write(Caster.toString(pc.us().get(keys[0])));
			} finally {
				pc.outputEnd();
			}
			pc.write("</td></tr></table>\r\n      </td>\r\n    </tr>\r\n  </table>\r\n\r\n  <br><br><br>\r\n");
		}
		pc.write(" \r\n");
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		// The udfs array is empty, so no function index exists to dispatch and null is returned.
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	
	private final void initKeys(){
		this.keys=new Key[]{KeyImpl.intern("ERRORMSG"),KeyImpl.intern("tick"),KeyImpl.intern("empirelvl")};
	}



}
