/*
 * Renders a project heading, then a form with two selects for choosing goods, and handles the post
 * of that form. A page variable holding the language suffix (XW) drives every localized text:
 * application keys such as langd1204_ are built from it and then evaluated. On a post carrying
 * ART1, the checks run in order: empty ART1, empty ART2, then both the same. The first check that
 * matches stores its message in ERRORMSG. If none matches, the page shows both goods, removes the
 * url id from the session project list, runs a delete/update query and sets THEDISPLAYFLAG to 0.
 * The two later blocks read ERRORMSG and THEDISPLAYFLAG to decide whether to show the message box
 * and the form.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _64_cfm$cf extends PageImpl{
	/**
	 * Always an empty array, and getImportDefintions hands out a fresh empty array instead of this
	 * field.
	 */
	private final ImportDefintion[] imports=new ImportDefintion[0];
	/**
	 * Filled by initKeys in the constructor; call reads it only by position, so the order in
	 * initKeys is part of the contract.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first because call depends on keys, and the empty udfs array means the page
	 * declares no functions.
	 */
	public _64_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{
		};
		setPageSource(source);
	}
	
	/**
	 * This method and the next four return fixed values that describe the source this page was
	 * built from; they hold no logic.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}
	
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	
	public final long getSourceLastModified(){
		return 1584230454956L;
	}
	
	public final long getSourceLength(){
		return 3063L;
	}
	
	public final long getCompileTime(){
		return 1587333707246L;
	}
	
	public final int getHash(){
		return -198363441;
	}
	
	/**
	 * Writes in one pass with no early return, so every block below runs on each request.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		pageContext.outputStart();
		try{
			pageContext.write("<div align=center><b>");
			// looked up directly so request values are never evaluated as expressions
			pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))));
			pageContext.write("</b></div><br>");
			// The expression is text joined with the XW value; if XW holds 2, the call evaluates
			// application.langd1204_2.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1204_"+Caster.toString(pageContext.us().get(keys[0]))})));
			pageContext.write("<br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// Defaults: form visible (1) and no message (empty string); the branches below may change
		// both before they are read.
		pageContext.us().set(keys[1], ConstantsDouble._1);
		pageContext.write("\r\n");
		pageContext.us().set(keys[2], "");
		pageContext.write("\r\n");
		// Only a request whose form scope has ART1, i.e. a post of the form written below, enters
		// validation.
		if(ParameterExists.call(pageContext, "form.ART1")) {
			pageContext.write("\r\n	");
			// Order matters: an empty ART1 is reported before an empty ART2, and only two
			// non-empty values reach the equality check.
			if(Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[3])),0)==0){
				pageContext.write("\r\n		");
				pageContext.us().set(keys[2], Evaluate.call(pageContext,new Object[]{"application.langd1205_"+Caster.toString(pageContext.us().get(keys[0]))}));
				pageContext.write("\r\n		\r\n	");
			}
			else if(Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[4])),0)==0){
				pageContext.write("\r\n		");
				pageContext.us().set(keys[2], Evaluate.call(pageContext,new Object[]{"application.langd1206_"+Caster.toString(pageContext.us().get(keys[0]))}));
				pageContext.write("\r\n		\r\n	");
			}
			else if(Operator.compare(pageContext.formScope().get(keys[3]),pageContext.formScope().get(keys[4]))==0){
				pageContext.write("\r\n		");
				pageContext.us().set(keys[2], Evaluate.call(pageContext,new Object[]{"application.langd1207_"+Caster.toString(pageContext.us().get(keys[0]))}));
				pageContext.write("\r\n		\r\n	");
			}
			else{
				pageContext.write("\r\n		");
				pageContext.outputStart();
				try{
					pageContext.write("\r\n		<font class=co>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2285_"+Caster.toString(pageContext.us().get(keys[0]))})));
					pageContext.write("</font><br><font class=fs>");
					// Reads the map text of the good chosen in ART1 from application key
					// s_getvalue_good_<ART1>_map, with every " &nbsp; &nbsp; " turned into "<br>";
					// "a &nbsp; &nbsp; b" becomes "a<br>b".
					pageContext.write(Replace.call(pageContext,Caster.toString(pageContext.applicationScope().get(KeyImpl.init("s_getvalue_good_"+Caster.toString(pageContext.formScope().get(keys[3]))+"_map"))), " &nbsp; &nbsp; ", "<br>", "ALL"));
					pageContext.write("</font><br>\r\n		<font class=co>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2286_"+Caster.toString(pageContext.us().get(keys[0]))})));
					pageContext.write("</font><br><font class=fs>");
					pageContext.write(Replace.call(pageContext,Caster.toString(pageContext.applicationScope().get(KeyImpl.init("s_getvalue_good_"+Caster.toString(pageContext.formScope().get(keys[4]))+"_map"))), " &nbsp; &nbsp; ", "<br>", "ALL"));
					pageContext.write("</font><br><br>\r\n		");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n		");
				// Setting the flag to 0 makes the form block at the end skip its output.
				pageContext.us().set(keys[1], ConstantsDouble._0);
				pageContext.write("\r\n		");
				// remove the current project id from the session's project list
				pageContext.sessionScope().set(keys[5], ListDeleteAt.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[5])), ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[5])), Caster.toString(pageContext.urlScope().get(KeyConstants._ID)),","),","));
				pageContext.write("\r\n		");
				pageContext.outputStart();
				try{
					// The query tag comes from the page context's tag pool, and the finally below
					// always returns it through reuse.
					Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/64.cfm:22");
					try{
						query.hasBody(true);
						// The datasource is whatever the page variable DS holds when this branch
						// runs.
						query.setDatasource(pageContext.us().get(keys[6]));
						// The body, which writes the SQL text, runs only when doStartTag does not
						// return SKIP_BODY.
						int $res=query.doStartTag();
						if($res!=Tag.SKIP_BODY){
							pageContext.initBody(query,$res);
							try{
								do{
									pageContext.write("delete from project_user where userid=");
									// The session and url values are written with writePSQ rather
									// than write, so their single quotes follow the page context's
									// quote-preserving setting.
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[7])));
									pageContext.write(" and project=");
									pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
									pageContext.write(";  \r\n		update `user` set r_project='");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
									pageContext.write("' where id=");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[7])));
									pageContext.write(" ");
								} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								// Any failure in the body goes to the tag's own doCatch instead of
								// escaping directly.
								query.doCatch(t);
							}
							finally{
								// A body buffer exists only when the start tag did not ask for
								// direct inclusion, so only then is it popped.
								if($res!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
								query.doFinally();
							}
						}
						// An end tag that returns SKIP_PAGE stops the page with a page-scoped
						// abort, so nothing below it is written.
						if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					} finally{
						((PageContextImpl)pageContext).reuse(query);
					}
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n	");
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		// The ternary inverts the comparison: the message box appears only when ERRORMSG has a
		// non-zero length.
		if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[2])),0)==0?false:true) {
			pageContext.write("\r\n	");
			pageContext.outputStart();
			try{
				pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
				pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		// The form shows on a first visit and after a failed check, and is hidden only after the
		// query branch set the flag to 0.
		if(Operator.compare(pageContext.us().get(keys[1]),1d)==0?true:false) {
			pageContext.write("\r\n");
			pageContext.outputStart();
			try{
				pageContext.write("\r\n<form action=\"");
				// Each part of the action URL is HTML-escaped on its own; FRF is followed by "?",
				// then RANURL, then the f and id values from the url.
				pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.us().get(keys[8]))));
				pageContext.write("?");
				pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[9]))));
				pageContext.write("f=");
				pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
				pageContext.write("&amp;id=");
				pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(KeyConstants._ID))));
				pageContext.write("\" method=post>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2285_"+Caster.toString(pageContext.us().get(keys[0]))})));
				pageContext.write(" : <select name=art1 class=pic><option value=\"\">-- ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2287_"+Caster.toString(pageContext.us().get(keys[0]))})));
				pageContext.write(" --</option><option value=\"\"></option>");
				{
				// The goods list is split on commas with empty items dropped, so "4,,7" yields two
				// entries, 4 and 7.
				Array goodIds=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(keys[10])),",");
				int len1=goodIds.size();
				VariableReference loopRef1=VariableInterpreter.getVariableReference(pageContext,"i");
				for(int i1=1;i1<=len1;i1++){
					// Each element is written into variable i, which the body below reads back
					// through the key I.
					loopRef1.set(pageContext,goodIds.getE(i1));
				
					pageContext.write("<option value=\"");
					pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
					pageContext.write("\">");
					// The option text is the good's name and value, each read by evaluating an
					// application key built from the current id.
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_good_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_name"})));
					pageContext.write("  (");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_good_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_value"})));
					pageContext.write(")</option>\r\n");
				}
				}
				pageContext.write("</select>\r\n<br><br>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2285_"+Caster.toString(pageContext.us().get(keys[0]))})));
				pageContext.write(" : <select name=art2 class=pic><option value=\"\">-- ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2287_"+Caster.toString(pageContext.us().get(keys[0]))})));
				pageContext.write(" --</option><option value=\"\"></option>");
				{
				// Same list and loop as the first select, so art2 offers the same choices as art1.
				Array goodIds=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(keys[10])),",");
				int len1=goodIds.size();
				VariableReference loopRef1=VariableInterpreter.getVariableReference(pageContext,"i");
				for(int i1=1;i1<=len1;i1++){
					loopRef1.set(pageContext,goodIds.getE(i1));
				
					pageContext.write("<option value=\"");
					pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
					pageContext.write("\">");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_good_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_name"})));
					pageContext.write("  (");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_good_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_value"})));
					pageContext.write(")</option>\r\n");
				}
				}
				pageContext.write("</select>\r\n<br><br>\r\n<input type=submit value=\" ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2288_"+Caster.toString(pageContext.us().get(keys[0]))})));
				pageContext.write("\"></form>\r\n");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		return null;
	}
	
	/**
	 * No functions are declared, so any index yields null.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * The page starts no threads, so this method does nothing.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}

	/**
	 * No function argument has a default here, so the value passed in is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	* init all keys
	*/
	private final void initKeys(){
		// Positions here match the indexes used in call; for example keys[5] is R_PROJECT, read
		// and written in the session scope.
		keys=new Collection.Key[]{
			KeyImpl.intern("XW"),
			KeyImpl.intern("THEDISPLAYFLAG"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("ART1"),
			KeyImpl.intern("ART2"),
			KeyImpl.intern("R_PROJECT"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("S_GETVALUE_GOOD_LIST")
		};
	}

}
