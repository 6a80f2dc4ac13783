/*
 * Renders an admin page that lists coupon records for a user and game, with a search form and a
 * next-page form. call first refuses to run unless IHASRUNFLAG is defined, then copies posted
 * userid and game into the URL scope, defaults url.game from the session, and normalises both
 * before echoing them into the search form. When url.game exists it runs a query named get against
 * the datasource held in DS_GC, filtered by userid, game and the posted next value. It then writes
 * one table row per record, numbering rows with the RC counter and keeping the userid of the row
 * just written in LASTID for the hidden next form.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * This class is generated and is used to execute a CFML file on runtime.
 */
public final class f_admin_ecoupon_user_cfm$cf extends PageImpl {

/**
 * Always empty; getImportDefintions returns its own new empty array instead of this field.
 */
private final ImportDefintion[] imports;

private CIPage[] subs;
private Collection.Key[] keys;
/**
 * initKeys must run first because call reads keys by index from its first use onward.
 */
public f_admin_ecoupon_user_cfm$cf(PageSource ps) {
	initKeys();

	this.imports=new ImportDefintion[0];

	this.udfs=new UDFProperties[0];
setPageSource(ps);
}
/**
 * Fixed page metadata for the runtime; the values are constants and are not computed from the
 * source here.
 */
public final long getVersion(){
return -3667992527742311643l;
}


public final ImportDefintion[] getImportDefintions() {
return new ImportDefintion[0];
}
public final long getSourceLastModified() {
return 1584228722178l;
}
public final long getSourceLength() {
return 4002l;
}
public final long getCompileTime() {
return 1587140915003l;
}
	public final int getHash() {
		return -239029653;
	}
	/**
	 * Runs the whole page top to bottom and returns null; all output goes through
	 * pageContext.write.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
	// ParameterExists yields a boolean, and comparing it with "NO" gives 0 when it is false, so
	// the guard fires only when IHASRUNFLAG is undefined.
	if(Operator.compare(ParameterExists.call(pageContext,"IHASRUNFLAG"),"NO")==0?true:false){	
		{
			pageContext.outputStart();
			try {
				pageContext.write("Direct access violation");
			} finally {
				pageContext.outputEnd();;
			}
			// The Abort tag is taken from the runtime's tag pool and must be handed back with
			// reuse in the finally block, even when it ends the page.
			Abort abort=(Abort) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_ecoupon_user.cfm:1");
			try{
				abort.doStartTag();
				// A SKIP_PAGE result is turned into a page-scope Abort exception, so nothing after
				// this point is written.
				if(abort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pageContext).reuse(abort);
			}
		}
	}
	pageContext.write("\r\n\r\n");
	{
		pageContext.outputStart();
		try {
			pageContext.write("<b>Ecoupon</b> - <a href=\"i.cfm?");
			// Every dynamic value in the markup goes through htmlAttr, which HTML-escapes it
			// first.
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[0])));
			pageContext.write("game=");
			pageContext.write(htmlAttr(pageContext,pageContext.sessionScope().get(keys[1])));
			pageContext.write("\"> Back</a><Br>&nbsp;<br>&nbsp;<br>");
		} finally {
			pageContext.outputEnd();;
		}
	}
	pageContext.write("\r\n\r\n");
	// RC numbers the id attributes of the table rows; it is reset again before the table is
	// written.
	pageContext.us().set(keys[2],ConstantsDouble._0);
	pageContext.write("\r\n\r\n");
	// Lets a posted search or next form drive the page the same way URL parameters do, since
	// everything below reads the URL scope.
	if(ParameterExists.call(pageContext,"form.USERID")){
		pageContext.urlScope().set(keys[3],pageContext.formScope().get(keys[3]));}
	pageContext.write("\r\n");
		if(ParameterExists.call(pageContext,"form.GAME")){
		pageContext.urlScope().set(keys[1],pageContext.formScope().get(keys[1]));// set form values to URL scope
		}
		pageContext.write("\r\n");
	// url.game defaults to the session's game
	Object urlGame=VariableInterpreter.getVariableEL(pageContext,"url.game",NullSupportHelper.NULL(pageContext));
	boolean usedDefault=false;
	// The lookup returns the runtime's null marker when url.game is missing; only then is the
	// session game used, and with neither an ExpressionException ends the request.
	if(NullSupportHelper.NULL(pageContext)==urlGame){
		Object sessionGame=pageContext.sessionScope().get(keys[1]);
		if(sessionGame==null)throw new ExpressionException("The required parameter [url.game] was not provided.");
		urlGame=sessionGame;
		usedDefault=true;
	}
	((PageContextImpl)pageContext).subparam("any","url.game",urlGame,Double.NaN,Double.NaN,null,-1,usedDefault);
	pageContext.write("\r\n\r\n");
	{
		pageContext.outputStart();
		try {
			pageContext.write("\r\n<b>List Coupon Info</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 >\r\n<tr class=table_row1><form action=\"i.cfm?");
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[0])));
			pageContext.write("f=");
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(KeyConstants._F)));
			pageContext.write("&game=");
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[1])));
			pageContext.write("&userid=");
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[3])));
			pageContext.write("\" method=post><td align=right>&nbsp;UserID&nbsp;</td><td>&nbsp;<input type=text name=userid size=15 ");
			if(ParameterExists.call(pageContext,"url.USERID")){
				// A userid that is not numeric or contains a space is replaced by 0 before it is
				// shown, e.g. "abc" or "12 3" both become 0.
				if ((Operator.compare(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[3])),"NO")==0?true:false) || Operator.ct(pageContext.urlScope().get(keys[3])," ")) {
					pageContext.urlScope().set(keys[3],ConstantsDouble._0);
				}
				pageContext.write("value=\"");
				pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[3])));
				pageContext.write("\"");}
			pageContext.write(">&nbsp;</td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Game&nbsp;</td><td><input type=text name=game ");
			// A game containing "[" or "," is blanked, so the form shows it empty and the query
			// below applies no game filter.
			if(Operator.ct(pageContext.urlScope().get(keys[1]),"[") || Operator.ct(pageContext.urlScope().get(keys[1]),",")){
				pageContext.urlScope().set(keys[1],"");
			}
			pageContext.write("value=\"");
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[1])));
			pageContext.write("\" size=5 class=pic></td></tr>\r\n\t\t<tr class=table_row1><td align=right></td><td><input type=submit value=\"Search\"></td></tr>\r\n\t\t</table></td></tr></form></table><br><br>\r\n");
		} finally {
			pageContext.outputEnd();;
		}
	}
	pageContext.write("\r\n\r\n");
	// Without url.game the query is skipped, and the listing below then depends on a get variable
	// already existing.
	if(ParameterExists.call(pageContext,"url.GAME")){
	pageContext.write("\r\n\r\n\r\n\t\t\t");
	{
		pageContext.outputStart();
		try {
			// The cfquery tag follows the same pool rule as the Abort tag: it is obtained with use
			// and returned with reuse in finally.
			Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_ecoupon_user.cfm:23");
			try{
				query.hasBody(true);
				// The datasource name comes from the DS_GC variable; the result is stored under
				// the name get, which the listing reads.
				query.setDatasource(pageContext.us().get(keys[4]));
				query.setName("get");
				int doStartTag=query.doStartTag();
				if(doStartTag!=Tag.SKIP_BODY){
						pageContext.initBody(query,doStartTag);
						try{
						// The loop body writes the SQL text into the tag's buffered body; it
						// repeats only while doAfterBody asks for another pass.
						do{
							pageContext.write("select number,type,duration,dateuse,dateexpire,notes,accountid,userid from ecoupon where userid>0\r\n\t\t\t\t");
							// The userid filter is added only for a non-empty numeric value; the
							// earlier reset means a userid of 0 yields "and userid=0", which
							// together with "userid>0" matches no rows.
							if((Operator.compare(pageContext.urlScope().get(keys[3]),"")==0?false:true) && IsNumeric.call(pageContext,pageContext.urlScope().get(keys[3])) ){
							pageContext.write("and userid=");
							pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[3])));
							}
							pageContext.write("\r\n\t\t\t\t");
							if((Operator.compare(pageContext.urlScope().get(keys[1]),"")==0?false:true)){
							pageContext.write("and game='");
							pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[1])));
							pageContext.write("'");
							}
							pageContext.write("\r\n\t\t\t\t   ");
							// The next value from the hidden form acts as a cursor: only rows with
							// a smaller userid are selected.
							if(ParameterExists.call(pageContext,"form.NEXT") && IsNumeric.call(pageContext,pageContext.formScope().get(keys[5]))){
							pageContext.write("and userid<");
							pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[5])));
							}
							// Rows are newest dateuse first, capped at 1000 by the limit clause.
							pageContext.write(" order by dateuse desc limit 0,1000\r\n\t\t\t\t");
						}
						while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}catch(Throwable t){
						query.doCatch(t);
					}
					finally{
					// popBody is needed only when the start tag asked for a buffered body, not for
					// EVAL_BODY_INCLUDE.
					if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					query.doFinally();}
				}
				if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pageContext).reuse(query);
			}
		} finally {
			pageContext.outputEnd();;
		}
	}
	pageContext.write("\r\n\r\n");
	}
	pageContext.write("\r\n\r\n");
	{
		pageContext.outputStart();
		try {
			pageContext.write("\r\n");
	// The counter restarts at 0 and the header takes 1, so the header id is n_201 and the first
	// body row is n_202.
	pageContext.us().set(keys[2],ConstantsDouble._0);
	pageContext.write("\r\n");
	pageContext.us().set(keys[2],Operator.plusRef(pageContext.us().get(keys[2]),ConstantsDouble._1));
	pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 >\r\n<tr class=table_row0 align=center id=\"n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("\" onmouseover=\"NLcso('n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("');\" onmouseout=\"NLcso2('n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("');\"><td width=1%>Ref No</td><td width=1%>Type</td><td width=1%>&nbsp;Duration&nbsp;</td><td nowrap width=1%>&nbsp;Date Use&nbsp;</td><td width=1%>&nbsp;Date Expire&nbsp;</td><td width=1%>&nbsp;Notes&nbsp;</td><td width=1%>Accountid</td></tr>\r\n");
	// Zero records from get produce a single Empty row, and that branch closes the tables itself.
	if( (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._GET)),0.0) == 0 ? true : false) ) {
		pageContext.write("\r\n\t");
		pageContext.us().set(keys[2],Operator.plusRef(pageContext.us().get(keys[2]),ConstantsDouble._1));
		pageContext.write("\r\n<tr class=table_row1 id=\"n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
		pageContext.write("\" onmouseover=\"NLcso('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
		pageContext.write("');\" onmouseout=\"NLcso2('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
		pageContext.write("');\"><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\t</table></td></tr></table> </td></tr></table>\r\n");
	}
	else {
		pageContext.write("\r\n");
	 // The query's current row is saved and put back in finally, so the loop leaves its cursor
	 // unchanged.
	 lucee.runtime.type.Query couponQuery = pageContext.getQuery("get");
	final int couponPid = pageContext.getId();
	final int couponCurrentRow = couponQuery.getCurrentrow(couponPid);
	int startRow=1;
	if( couponQuery.getRecordcount()>0){
		NumberIterator rows=NumberIterator.load(startRow,couponQuery.getRecordcount());
	 // While the query is added to the scope, unqualified names such as NUMBER, TYPE and DATEUSE
	 // resolve to columns of the current row.
	 pageContext.us().addQuery(couponQuery);
		int row = startRow-1;
	try {
		// Visits rows 1 to recordcount in order; go moves the query cursor for this page context.
		while(rows.isValid(row+1) && couponQuery.go(rows.current(),couponPid)) {
			row=rows.current();
			pageContext.write("\r\n");
	pageContext.us().set(keys[2],Operator.plusRef(pageContext.us().get(keys[2]),ConstantsDouble._1));
	pageContext.write("\r\n<tr class=table_row1 id=\"n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("\" onmouseover=\"NLcso('n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("');\" onmouseout=\"NLcso2('n_20");
	pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
	pageContext.write("');\"><td class=smallfont>&nbsp;");
	pageContext.write(htmlAttr(pageContext,pageContext.us().get(keys[6])));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
	pageContext.write(htmlAttr(pageContext,pageContext.us().get(KeyConstants._TYPE)));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
	pageContext.write(htmlAttr(pageContext,pageContext.us().get(keys[7])));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
	// Date columns are written through DateFormat and TimeFormat, so they skip htmlAttr; the
	// result reads like 2020-01-31 09:05 AM.
	pageContext.write(DateFormat.call(pageContext,pageContext.us().get(keys[8]),"yyyy-mm-dd"));
	pageContext.write(" ");
	pageContext.write(TimeFormat.call(pageContext,pageContext.us().get(keys[8]),"hh:mm tt"));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
	pageContext.write(DateFormat.call(pageContext,pageContext.us().get(keys[9]),"yyyy-mm-dd"));
	pageContext.write(" ");
	pageContext.write(TimeFormat.call(pageContext,pageContext.us().get(keys[9]),"hh:mm tt"));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
	pageContext.write(htmlAttr(pageContext,pageContext.us().get(keys[10])));
	pageContext.write("&nbsp;</td><td class=smallfont nowrap><a href=\"i.cfm?");
	pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[0])));
	pageContext.write("f=admin_ecoupon&co=ccl&game=");
	// The link takes its game from the session rather than the URL, so it can differ from the game
	// being searched.
	pageContext.write(htmlAttr(pageContext,pageContext.sessionScope().get(keys[1])));
	pageContext.write("&userid=");
	pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[3])));
	pageContext.write("\">&nbsp;");
	pageContext.write(htmlAttr(pageContext,pageContext.us().get(keys[11])));
	pageContext.write("&nbsp;</a></td></tr>\r\n ");
	// Overwritten on every row, so after the loop LASTID holds the userid of the last row listed;
	// the rows are sorted by dateuse, not by userid.
	pageContext.us().set(keys[12],pageContext.us().get(keys[3]));
	pageContext.write("\r\n");
		}
	}
		finally {
			// Restoring the row, removing the query from the scope and releasing the iterator must
			// happen even if writing a row throws.
			couponQuery.go(couponCurrentRow,couponPid);
			pageContext.us().removeQuery();
			NumberIterator.release(rows);
		}
}
}
		pageContext.write("</table></td></tr></table>\r\n<a href=javascript:history.go(-1); class=smallfont>Previous</a> | ");
	// The anchor that submits the sfnext form opens only when LASTID exists; otherwise the closing
	// tags follow plain text.
	if(ParameterExists.call(pageContext,"LASTID")){
		pageContext.write("<a href=javascript:document.forms.sfnext.submit(); class=smallfont><i>");
	}
	pageContext.write("Next</i></a> &nbsp;\r\n\t");
	if(ParameterExists.call(pageContext,"LASTID")){
		pageContext.write("\r\n\t<form action=\"i.cfm?");
		pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[0])));
		pageContext.write("f=admin_ecoupon_user&game=");
		pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[1])));
		pageContext.write("\" method=post name=sfnext>\r\n\t<input type=hidden name=userid value=\"");
		if(ParameterExists.call(pageContext,"url.USERID")){
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[3])));}
		pageContext.write("\">\r\n\t<input type=hidden name=game value=\"");
		if(ParameterExists.call(pageContext,"url.GAME")){
			pageContext.write(htmlAttr(pageContext,pageContext.urlScope().get(keys[1])));}
		pageContext.write("\">\r\n\t<input type=hidden name=next value=\"");
		if(ParameterExists.call(pageContext,"LASTID")){
			pageContext.write(htmlAttr(pageContext,pageContext.us().get(keys[12])));}
		pageContext.write("\">\r\n\t</form>\r\n\t");
	}
	pageContext.write("\r\n\r\n\r\n");
		} finally {
			pageContext.outputEnd();;
		}
	}
	pageContext.write("\r\n");
return null;
}
/**
 * Converts any value to a string and HTML-escapes it before it goes into markup.
 */
private static String htmlAttr(PageContext pageContext,Object value) throws PageException {
	return HTMLEditFormat.call(pageContext,Caster.toString(value));
}
/**
 * The page defines no functions or threads, so these hooks return null or the given default.
 */
public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable{return null;}
public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;}
/**
 * Index order matters to call: 0 RANURL, 1 GAME, 2 RC, 3 USERID, 4 DS_GC, 5 NEXT, 6 NUMBER, 7
 * DURATION, 8 DATEUSE, 9 DATEEXPIRE, 10 NOTES, 11 ACCOUNTID, 12 LASTID.
 */
private final  void initKeys(){
	this.keys=new Collection.Key[] {KeyImpl.intern("RANURL"),KeyImpl.intern("GAME"),KeyImpl.intern("RC"),KeyImpl.intern("USERID"),KeyImpl.intern("DS_GC"),KeyImpl.intern("NEXT"),KeyImpl.intern("NUMBER"),KeyImpl.intern("DURATION"),KeyImpl.intern("DATEUSE"),KeyImpl.intern("DATEEXPIRE"),KeyImpl.intern("NOTES"),KeyImpl.intern("ACCOUNTID"),KeyImpl.intern("LASTID")};}
}
