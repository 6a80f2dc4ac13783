/*
 * Renders one of two views, chosen by whether url.CI exists, after setting BONUS to 4000 and
 * printing an application-scope title. When url.CI is present and found in the session's COL_L
 * list, BONUS is added to that entry's session planet value, fifty times BONUS is added to session
 * POWER, one cfquery writes both to the database, and a confirmation line is printed. When url.CI
 * is present but not in COL_L, only whitespace follows the title. Without url.CI, the page prints
 * a notice and a table with one row per COL_L item, filtered by SELECTSYSTEMTYPE.
 */
package text.p;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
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

/** Compiled File **/
public final class _21_cfm$cf extends PageImpl {

	/**
	 * Filled with an empty array in the constructor; getImportDefintions returns its own new empty
	 * array instead of this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned keys indexed by position; the order set in initKeys is what the keys[n] reads in
	 * call depend on.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is populated before the runtime can invoke call; the page
	 * declares no functions, so udfs is empty.
	 */
	public _21_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * Each of these getters returns a fixed literal; nothing about the page is computed at request
	 * time.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified(){
		return 1584230503197L;
	}

	public final long getSourceLength(){
		return 4312L;
	}

	public final long getCompileTime(){
		return 1586423122261L;
	}

	public final int getHash(){
		return 660311305;
	}

	/**
	 * Reads url, session, application and unscoped variables, and writes HTML through pc.write.
	 * The only write to unscoped state outside the table view is BONUS, which is reset to 4000 on
	 * every request.
	 */
	public final Object call(PageContext pc) throws Throwable{
		Object selectSystemType;
		pc.us().set(keys[0],Caster.toDouble(4000D));
		pc.write("\r\n\r\n");
// Each outputStart is paired with an outputEnd in a finally block, so the output state is restored
// even when a lookup inside the block throws.
pc.outputStart();
try {
		pc.write("<b>");
		// direct scope lookup keeps the url value out of expression evaluation
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
pc.write("</b><br><br>");
}
finally {
pc.outputEnd();}
		pc.write("\r\n\r\n");
if(ParameterExists.call(pc,"url.CI")){
			pc.write("\r\n\t");
// ListFind returns the 1-based position of url.CI in COL_L, or 0 when absent; for example, CI 5 in
// COL_L "3,5,9" gives 2, which is not 0, so the update branch runs.
if(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[1])),Caster.toString(pc.urlScope().get(keys[2]))),0D)!=0){
				pc.write("\r\n\t\t");
if(true){
// The variable name is built at runtime, so it is read with Evaluate and written with setVariable;
// with CI 5 the target is session.col_5_planet, raised by BONUS (4000).
pc.setVariable("session.col_"+Caster.toString(pc.urlScope().get(keys[2]))+"_planet",Operator.plusRef(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(keys[2]))+"_planet"}),pc.us().get(keys[0])));
// POWER grows by 50 times BONUS; with BONUS 4000 that adds 200000, and this new total is what the
// query below stores.
pc.sessionScope().set(keys[3],Operator.plusRef(pc.sessionScope().get(keys[3]),Operator.multiplyRef(ConstantsDouble._50,pc.us().get(keys[0]))));
}
				pc.write("\r\n\t\t");
pc.outputStart();
try {
				// The Query tag instance is borrowed from the page context and handed back by
				// reuse in the finally block, so it must not be kept past this block.
				Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/21.cfm:22");
				try{
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[4]));
					int startResult=query.doStartTag();
					// The body is evaluated only when doStartTag does not skip it; the do-while
					// repeats the body for as long as doAfterBody asks for another pass.
					if(startResult!=Tag.SKIP_BODY){
						pc.initBody(query,startResult);
						try{
							do{
								pc.write("\r\n\t\tupdate");
								pc.write("`user`\r\n\t\tset power=");
								// Dynamic values inside the SQL text go through writePSQ rather
								// than write; the fixed SQL fragments use plain write.
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
								pc.write(",shipupdate=shipupdate+1\r\n\t\twhere id=");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
								pc.write(";\r\n\t\tupdate col");
								// The table name is "col" followed by the last character of USERID
								// and then SERVER; for USERID 123 that starts with col3.
								pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[5])),1D));
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
								pc.write("\r\n\t\tset planet=");
								pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(keys[2]))+"_planet"})));
								pc.write("\r\n\t\twhere id=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
								pc.write("; \r\n\t\tupdate project_user\r\n\t\tset finishflag=0,activate=");
								// DateAdd with "h" adds the hour count stored in
								// application.project_<url.id>_activate to the current time; a
								// stored value of 12 gives now plus 12 hours.
								pc.writePSQ(Caster.toString(DateAdd.call(pc,"h",Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))+"_activate"))),Now.call(pc))));
								pc.write("\r\n\t\twhere id=");
								// The project_user row is selected by P.ID from the unscoped
								// variables, not by url.id.
								pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
								pc.write(";\r\n\t\t");
}
							while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
}
						catch(Throwable __cfcatch){
							query.doCatch(__cfcatch);
}
						finally{
							// popBody undoes the body buffer that initBody pushed; with
							// EVAL_BODY_INCLUDE no buffer was pushed, so nothing is popped.
							if(startResult!=BodyTag.EVAL_BODY_INCLUDE)
								pc.popBody();
							query.doFinally();
}}
					// A SKIP_PAGE result from doEndTag ends the whole page through Abort, so none
					// of the confirmation output follows.
					if(query.doEndTag()==Tag.SKIP_PAGE)
						throw Abort.newInstance(Abort.SCOPE_PAGE);
				}finally{
					((PageContextImpl)pc).reuse(query);
				}}
			finally {
			pc.outputEnd();}
			pc.write("\r\n\t\t");
pc.outputStart();
try {
			pc.write("<br><b>");
			// Two nested lookups: the inner one reads session.col_<CI>_type and the outer one
			// reads application.en_pop_planettype_<that type>_name; CI 5 with type 2 reads
			// application.en_pop_planettype_2_name.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(keys[2]))+"_type"}))+"_name"})));
pc.write(" ");
			// Formats CI in base 36, upper-cases it and keeps the last two characters; CI 1000 is
			// "rs" in base 36, giving "RS".
			pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(keys[2])),36D)),2D));
pc.write(" ");
			// Each displayed label is an application variable named by a prefix followed by the XW
			// value.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1018_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</b> ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1019_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write(" ");
			// The underscore mask can leave padding spaces, which Trim removes; BONUS 4000 prints
			// as 4,000.
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[0]),"_,_,_,_,_,_")));
pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1020_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write(" !</b><bR>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd426_"+Caster.toString(pc.us().get(keys[7]))})));
}
			finally {
			pc.outputEnd();}
			pc.write("\r\n\t");
}
			pc.write("\r\n");
}
		else{
			pc.write("\r\n\t");
pc.outputStart();
try {
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd427_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write(" ");
			pc.write(Caster.toString(pc.us().get(keys[0])));
pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd428_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("<Br><br>");
}
			finally {
			pc.outputEnd();}
			pc.write("\r\n\r\n\r\n\r\n\t");
pc.outputStart();
try {
			// Acts as a param with default: an undefined SelectSystemType becomes "0" and
			// isDefault tells subparam that the default was used.
			selectSystemType=VariableInterpreter.getVariableEL(pc,"SelectSystemType",NullSupportHelper.NULL(pc));
			boolean isDefault=false;
			if(NullSupportHelper.NULL(pc)==selectSystemType){
				String selectSystemTypeDefault=("0");
				if(selectSystemTypeDefault==null)
					throw new ExpressionException(("The required parameter ["+"SelectSystemType"+"] was not provided."));
				selectSystemType=selectSystemTypeDefault;
				isDefault=true;
			}
((PageContextImpl)pc).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isDefault);
			pc.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc181_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1018_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</td><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1021_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</td><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1022_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</td><td width=1%>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1023_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("</td><td width=1%>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1024_"+Caster.toString(pc.us().get(keys[7]))})));
pc.write("&nbsp;</td></tr>\r\n");
			// RC counts every COL_L item, shown or hidden, and gives each row its element id.
			pc.us().set(keys[8],ConstantsDouble._0);
pc.write("\r\n");
{
				// Empty list items are dropped, so "3,,5" yields two iterations and an empty COL_L
				// yields a header-only table.
				Array _cfloop_array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[1])),",");
				int _cfloop_array_size=_cfloop_array.size();
				// Each item is assigned to id through this reference; the row body then reads it
				// back as the unscoped ID.
				VariableReference _cfloop_vr=VariableInterpreter.getVariableReference(pc,"id");
				for(int _cfloop_array_i=1;_cfloop_array_i<=_cfloop_array_size;_cfloop_array_i++){
				_cfloop_vr.set(pc,_cfloop_array.getE(_cfloop_array_i));
// Because RC also counts hidden items, row ids can skip numbers; the first item yields n_201.
pc.us().set(keys[8],Operator.plusRef(pc.us().get(keys[8]),ConstantsDouble._1));
				pc.write("\r\n");
if(Operator.compare(pc.us().get(keys[9]),0D)==0 || (Operator.compare(pc.us().get(keys[9]),1D)==0 && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[2],""))!=0)){
					// The same target URL is written twice: through jsAttr inside the onclick
					// string and through htmlAttr in the href below.
					pc.write("\r\n<tr class=tb1 id=\"n_20"+Caster.toString(pc.us().get(keys[8]))+"\" onmouseover=\"NLcso('n_20"+Caster.toString(pc.us().get(keys[8]))+"');\" onmouseout=\"NLcso2('n_20"+Caster.toString(pc.us().get(keys[8]))+"');\" onclick=\"NLcso3('n_20"+Caster.toString(pc.us().get(keys[8]))+"'); location.href='"+jsAttr(Caster.toString(pc.us().get(keys[10])))+"?"+jsAttr(Caster.toString(pc.urlScope().get(keys[11])))+"f="+jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._F)))+"&id="+jsAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID)))+"&");
					// Type 0 links pass the row item as ci; type 1 links keep url.CI as ci and
					// pass the row item as ci2.
					if(Operator.compare(pc.us().get(keys[9]),0D)==0){
						pc.write("ci="+jsAttr(Caster.toString(pc.us().get(KeyConstants._ID)))+"");
}
					else{
						pc.write("ci="+jsAttr(Caster.toString(pc.urlScope().get(keys[2],"")))+"&ci2="+jsAttr(Caster.toString(pc.us().get(KeyConstants._ID)))+"");
}
					pc.write("';\"><td nowrap>&nbsp;<a href=\""+htmlAttr(Caster.toString(pc.us().get(keys[10])))+"?"+htmlAttr(Caster.toString(pc.urlScope().get(keys[11])))+"f="+htmlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F)))+"&id="+htmlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID)))+"&");
					if(Operator.compare(pc.us().get(keys[9]),0D)==0){
						pc.write("ci="+htmlAttr(Caster.toString(pc.us().get(KeyConstants._ID)))+"");
}
					else{
						pc.write("ci="+htmlAttr(Caster.toString(pc.urlScope().get(keys[2],"")))+"&ci2="+htmlAttr(Caster.toString(pc.us().get(KeyConstants._ID)))+"");
}
					pc.write("\">");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
pc.write(" ");
					pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
					// The ten-underscore mask groups digits with commas, as in the confirmation
					// line.
					pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_planet"}),"_,_,_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td align=right nowrap>&nbsp;");
					pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_pop"}),"_,_,_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
					// Nested lookup: the entry's session goodid selects which application
					// s_getvalue_good_<goodid>_name label is shown.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_goodid"}))+"_name"})));
pc.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_d_block"})));
pc.write(" %&nbsp;</td></tr>\r\n");
}
				pc.write("\r\n");
}}
			pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
}
			finally {
			pc.outputEnd();}
			pc.write("\r\n\r\n\r\n\r\n");
}
		pc.write("\r\n");
		return null;
	}

	/**
	 * Always returns null, since the page defines no functions.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable{
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable{}

	/**
	 * HTML-encodes &, <, >, double quote and single quote so a value cannot end a double-quoted
	 * attribute; a"b becomes a&quot;b. The initial capacity is only a hint, since escaped output
	 * is longer, and a null argument fails at s.length().
	 */
	private static String htmlAttr(String s){
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Escapes for a JavaScript string literal and then HTML-encodes the result, because the value
	 * sits in a quoted JS string inside an onclick attribute. The order matters: O'Neil becomes
	 * O\'Neil and then O\&#39;Neil, which the browser decodes back to O\'Neil before running the
	 * script. The argument must not be null.
	 */
	private static String jsAttr(String s){
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				case '<': sb.append("\\x3C"); break;
				case '>': sb.append("\\x3E"); break;
				default: sb.append(c);
			}
		}
		return htmlAttr(sb.toString());
	}

	/**
	 * Returns the supplied default unchanged for any function or argument index.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
		return defaultValue;
	}

	/**
	 * The array order defines the index constants used in call: 0 BONUS, 1 COL_L, 2 CI, 3 POWER, 4
	 * DS, 5 USERID, 6 SERVER, 7 XW, 8 RC, 9 SELECTSYSTEMTYPE, 10 FRF, 11 RANURL; inserting or
	 * reordering entries shifts every later read.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("BONUS"),
		KeyImpl.intern("COL_L"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("RC"),
		KeyImpl.intern("SELECTSYSTEMTYPE"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL")
		};
	}
}
