/*
 * Renders an admin log page that stops the request unless IHASRUNFLAG exists and the session
 * ADMINFLAG is at least 5 outside a beta GAME, then writes Login and History links. The url CO
 * value picks a branch. Login lists the 20 newest stat_loginadmin rows. History lists 20
 * user_pm_abuse rows, filtered by url ADMINID or USERID and paged by NID. Each branch runs a query
 * tag into the variable l, then loops over its rows with that query pushed onto the lookup scope
 * so column names resolve, numbering rows through the RC counter. htmlAttr escapes the RANURL
 * prefix in each i.cfm link.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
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

public final class f_admin_log_cfm$cf extends PageImpl {
	
	/**
	 * Set to an empty array by the constructor, since the page declares no imports.
	 */
	private final lucee.runtime.component.ImportDefintion[] imports;
	/**
	 * Interned variable names read by position, e.g. keys[5] is RC and keys[16] is LASTID, so the
	 * order in initKeys must match every index used in call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public f_admin_log_cfm$cf(PageSource ps) {
		// Runs first so keys is filled before call can read it.
		initKeys();
		this.imports=new ImportDefintion[]{
		};
		// Empty, so udfCall and udfDefaultValue never have a declared function to serve.
		udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	}

	
	public long getVersion() {
		return -3667992527742311643L;
	}
	
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	
	public long getSourceLastModified()	{
		return 1584228707310L;
	}
	
	public long getSourceLength() {
		return 3580;
	}
	
	public long getCompileTime() {
		return 1586913176895L;
	}
	
	public int getHash() {
		return 1040117222;
	}

	
public Object call(PageContext pc) throws Throwable{
	// page may only be run through the including admin page
	if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0) {
	// ParameterExists yields a boolean that compares equal to "NO" when IHASRUNFLAG is not
	// defined, so only then is the message written.
	pc.outputStart();
try{
			pc.write("Direct access violation");
		}
finally {
		pc.outputEnd();
		}
	// The pooled abort tag ends the page: SKIP_PAGE from doEndTag becomes a page-scope Abort
	// exception, and reuse in finally returns the tag to the pool even when it is thrown.
	Abort abort=(lucee.runtime.tag.Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_log.cfm:1");
try{
abort.doStartTag();
if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
finally {
((PageContextImpl)pc).reuse(abort);
			}
	}
	// admin level below 5 or a beta game: stop here
	if(Operator.compare(pc.sessionScope().get(keys[0]),5D)<0||Operator.ct(pc.sessionScope().get(keys[1]),"beta")) {
	// Unlike the guard above, this abort writes no message first.
	Abort abort=(lucee.runtime.tag.Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_log.cfm:1");
try{
abort.doStartTag();
if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
finally {
((PageContextImpl)pc).reuse(abort);
			}
	}
	// write
	pc.write("\r\n\r\n");
	// Output
	pc.outputStart();
try{
			// RANURL goes directly before f=. htmlAttr keeps = ? and % but writes & as a character
			// reference, e.g. "a&b" becomes "a&#38;b".
			pc.write("<b>ADMIN LOGS</b> - <a href=i.cfm?");
			pc.write(htmlAttr(pc.urlScope().get(keys[2])));
			pc.write("f=admin_log&co=login>Login</a> | <a href=i.cfm?");
			pc.write(htmlAttr(pc.urlScope().get(keys[2])));
			pc.write("f=admin_log&co=history>History</a><Br><Br>");
		}
finally {
		pc.outputEnd();
		}
	// write
	pc.write("\r\n\r\n");
	// Without url CO only the two links are shown.
	if(ParameterExists.call(pc,"url.CO")) {
	// write
	pc.write("\r\n\t");
	if(Operator.compare(pc.urlScope().get(keys[3]),"login")==0) {
	// write
	pc.write("\r\n\t\t");
	// Output
	pc.outputStart();
try{
	// <cfquery>
			Query query=(lucee.runtime.tag.Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_log.cfm:7");
try{
query.hasBody(true);
			// The login branch reads its datasource from the DS_GC variable, the history branch
			// from DS.
			query.setDatasource(pc.us().get(keys[4]));
			query.setName("l");
int startResult=query.doStartTag();
			// Body
			if(startResult!=Tag.SKIP_BODY){
					// Body output from here on is buffered and becomes the SQL statement.
					pc.initBody(query,startResult);
try{
do {
	// write
	pc.write("select * from stat_loginadmin order by id desc limit 0,20");
}
while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			}
catch(Throwable t){
query.doCatch(t);
			}
finally {
// A body was pushed only when the start result asked for buffering, so only then is it popped.
if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
query.doFinally();
			}
			}
if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
finally {
((PageContextImpl)pc).reuse(query);
			}
		}
finally {
		pc.outputEnd();
		}
	// write
	pc.write("\r\n\t\t");
	// Output
	pc.outputStart();
try{
	// write
	pc.write("\r\n\t\t");
	// <cfset>
			pc.us().set(keys[5],ConstantsDouble._0);
			pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=280 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_Row0 align=center><td width=1% nowrap>&nbsp;Date & Time&nbsp;</td><td>&nbsp;Admin&nbsp;</td><td>&nbsp;IP&nbsp;</td></tr>\r\n");
	// <cfoutput>
			lucee.runtime.type.Query logQuery = pc.getQuery("l");
			int logPid=pc.getId();
			// The current row is saved and put back in finally, so the cursor of l ends where it
			// started.
			int logCurrentRow=logQuery.getCurrentrow(logPid);
			if(logQuery.getRecordcount()>0) {
				int startrow=1;
				NumberIterator it = NumberIterator.load(startrow,logQuery.getRecordcount());
				// Pushing l lets the unqualified DATETIME, ADMIN and IP below resolve to the
				// current row's columns.
				pc.us().addQuery(logQuery);
				int row=startrow-1;
				try {
				// Walks rows 1 through recordcount, with go moving the cursor of l to each one.
				while(it.isValid(row+1)&&logQuery.go(it.current(),logPid)) {
						row=it.current();
						pc.write("\r\n");
						pc.us().set(keys[5],Operator.plusRef(pc.us().get(keys[5]),ConstantsDouble._1));
						pc.write("\r\n<tr class=table_Row1 id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("');\"><td class=smallfont nowrap>&nbsp;");
						// DATETIME is written twice: as a yyyy-mm-dd date, then in gray as a
						// 12-hour hh:mm time with AM/PM.
						pc.write(DateFormat.call(pc,pc.us().get(keys[6]),"yyyy-mm-dd"));
						pc.write("<font color=gray> ");
						pc.write(TimeFormat.call(pc,pc.us().get(keys[6]),"hh:mm tt"));
						pc.write("&nbsp;</td><td>&nbsp;");
						pc.write(Caster.toString(pc.us().get(keys[7])));
						pc.write("&nbsp;</td><td>&nbsp;");
						pc.write(Caster.toString(pc.us().get(keys[8])));
						pc.write("&nbsp;</td></tr>\r\n");
				}
				}
				finally {
  					// Restores row, scope and iterator even if writing a row throws.
  					logQuery.go(logCurrentRow,logPid);
					pc.us().removeQuery();
					NumberIterator.release(it);
				}
			}
			pc.write("\r\n</table></td></tr></table>\r\n\t\t");
		}
finally {
		pc.outputEnd();
		}
	// write
	pc.write("\r\n\t");
	}
	else if(Operator.compare(pc.urlScope().get(keys[3]),"history")==0) {
	// write
	pc.write("\r\n\r\n \t");
	// Output
	pc.outputStart();
try{
	// <cfquery>
			Query query=(lucee.runtime.tag.Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_log.cfm:20");
try{
query.hasBody(true);
			query.setDatasource(pc.us().get(keys[9]));
			query.setName("l");
int startResult=query.doStartTag();
			// Body
			if(startResult!=Tag.SKIP_BODY){
					pc.initBody(query,startResult);
try{
do {
	// write
	pc.write("select (select nic from `user` where id=userfrom) as nic, rowid, name2, userfrom, admin, datetime from user_pm_abuse where rowid>0");
	// ADMINID takes precedence over USERID, so at most one of the two filters is added.
	if(ParameterExists.call(pc,"url.ADMINID")) {
	// a value with a quote or a space is discarded
	if(Operator.ct(pc.urlScope().get(keys[10]),"'")||Operator.ct(pc.urlScope().get(keys[10])," ")) {
				// A quote or space empties the value, so the clause becomes admin=''.
				pc.urlScope().set(keys[10],"");
	}
	// write
	pc.write(" and admin='");
	// The value is written into the SQL text between the quotes written around it.
	pc.writePSQ(Caster.toString(pc.urlScope().get(keys[10])));
	pc.write("' ");
	}
	else if(ParameterExists.call(pc,"url.USERID")) {
	// non-numeric values or values with a space fall back to 0
	if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[11])),"NO")==0||Operator.ct(pc.urlScope().get(keys[11])," ")) {
				// E.g. userid=12a or a value with a space becomes 0, giving "and userfrom=0".
				pc.urlScope().set(keys[11],ConstantsDouble._0);
	}
	// write
	pc.write(" and userfrom=");
	pc.writePSQ(Caster.toString(pc.urlScope().get(keys[11])));
	pc.write(" ");
	}
	// NID applies alongside either filter; with rows in descending rowid order, rowid<NID selects
	// the next older page. nid=0 together with rowid>0 yields no rows.
	if(ParameterExists.call(pc,"url.NID")) {
	// non-numeric values or values with a space fall back to 0
	if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[12])),"NO")==0||Operator.ct(pc.urlScope().get(keys[12])," ")) {
				pc.urlScope().set(keys[12],ConstantsDouble._0);
	}
	// write
	pc.write(" and rowid<");
	pc.writePSQ(Caster.toString(pc.urlScope().get(keys[12])));
	pc.write(" ");
	}
	pc.write(" order by rowid desc limit 0,20");
}
while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			}
catch(Throwable t){
query.doCatch(t);
			}
finally {
if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
query.doFinally();
			}
			}
if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
finally {
((PageContextImpl)pc).reuse(query);
			}
		}
finally {
		pc.outputEnd();
		}
	// write
	pc.write("\r\n\t\t");
	// Output
	pc.outputStart();
try{
	// write
	pc.write("\r\n\t\t");
	// <cfset>
			pc.us().set(keys[5],ConstantsDouble._0);
			pc.write("\r\n<table><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=280 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_Row0 align=center><td width=1%>&nbsp;Date & Time&nbsp;</td><td>&nbsp;Player&nbsp;</td><td>&nbsp;User Record&nbsp;</td><td>&nbsp;Admin&nbsp;</td></tr>\r\n");
	// if
	if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._L)),0D)==0) {
	// write
	pc.write("\r\n\t");
	// The counter still advances once, so the Empty row gets id n_201.
	pc.us().set(keys[5],Operator.plusRef(pc.us().get(keys[5]),ConstantsDouble._1));
	pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
	pc.write(Caster.toString(pc.us().get(keys[5])));
	pc.write("\" onmouseover=\"NLcso('n_20");
	pc.write(Caster.toString(pc.us().get(keys[5])));
	pc.write("');\" onmouseout=\"NLcso2('n_20");
	pc.write(Caster.toString(pc.us().get(keys[5])));
	pc.write("');\"><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n\t</table></td></tr></table>\r\n");
	}
	else {
	// write
	pc.write("\r\n\t");
	// <cfoutput>
			lucee.runtime.type.Query logQuery = pc.getQuery("l");
			int logPid=pc.getId();
			int logCurrentRow=logQuery.getCurrentrow(logPid);
			if(logQuery.getRecordcount()>0) {
				int startrow=1;
				NumberIterator it = NumberIterator.load(startrow,logQuery.getRecordcount());
				pc.us().addQuery(logQuery);
				int row=startrow-1;
				try {
				while(it.isValid(row+1)&&logQuery.go(it.current(),logPid)) {
						row=it.current();
						// write
						pc.write("\r\n\t");
						pc.us().set(keys[5],Operator.plusRef(pc.us().get(keys[5]),ConstantsDouble._1));
						pc.write("\r\n\t<tr class=table_Row1 id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("');\"><td class=smallfont nowrap>&nbsp;");
						pc.write(DateFormat.call(pc,pc.us().get(keys[6]),"yyyy-mm-dd"));
						pc.write("<font color=gray> ");
						pc.write(TimeFormat.call(pc,pc.us().get(keys[6]),"hh:mm tt"));
						// Unlike the other links, this one puts & between RANURL and f=.
						pc.write("&nbsp;</td><Td class=smallfont nowrap>&nbsp;<a href=i.cfm?");
						pc.write(htmlAttr(pc.urlScope().get(keys[2])));
						pc.write("&f=admin_user2&uid=");
						pc.write(Caster.toString(pc.us().get(keys[13])));
						pc.write("><img src=i/letter_v.gif></a> &nbsp; <a href=i.cfm?");
						pc.write(htmlAttr(pc.urlScope().get(keys[2])));
						pc.write("f=admin_log&co=history&userid=");
						pc.write(Caster.toString(pc.us().get(keys[13])));
						pc.write(">");
						pc.write(Caster.toString(pc.us().get(keys[14])));
						pc.write("</a>&nbsp;</td><td class=smallfont nowrap>&nbsp;");
						pc.write(Caster.toString(pc.us().get(keys[15])));
						pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;<a href=i.cfm?");
						pc.write(htmlAttr(pc.urlScope().get(keys[2])));
						pc.write("f=admin_log&co=history&adminid=");
						// ADMIN is URL-encoded inside the href but written unencoded as the link
						// text.
						pc.write(URLEncodedFormat.call(pc,Caster.toString(pc.us().get(keys[7]))));
						pc.write(">");
						pc.write(Caster.toString(pc.us().get(keys[7])));
						pc.write("</a>&nbsp;</td></tr>\r\n\t");
						// remember the paging position for the "Next" link
						pc.us().set(keys[16],pc.us().get(keys[17]));
						pc.write("\r\n\t");
				}
				}
				finally {
  					logQuery.go(logCurrentRow,logPid);
					pc.us().removeQuery();
					NumberIterator.release(it);
				}
			}
	// write
	pc.write("\r\n\t</table></td></tr></table>\r\n<a href=javascript:history.go(-1);>Previous</a> | <a href=i.cfm?");
	pc.write(htmlAttr(pc.urlScope().get(keys[2])));
	pc.write("f=admin_log&co=history&nid=");
	// LASTID holds the ROWID of the last row written, the smallest on the page. E.g. rows 95 down
	// to 76 give nid=76, and the next page shows rowid<76.
	pc.write(Caster.toString(pc.us().get(keys[16])));
	// Uses the same precedence as the query, so the next page keeps the same filter.
	if(ParameterExists.call(pc,"url.ADMINID")) {
	// write
	pc.write("&adminid=");
	pc.write(URLEncodedFormat.call(pc,Caster.toString(pc.urlScope().get(keys[10]))));
	}
	else if(ParameterExists.call(pc,"url.USERID")) {
	// write
	pc.write("&userid=");
	pc.write(URLEncodedFormat.call(pc,Caster.toString(pc.urlScope().get(keys[11]))));
	}
	pc.write("> Next</a> &nbsp;\r\n");
	}
	// write
	pc.write("\r\n</td></tr></table>\r\n\t\t");
		}
finally {
		pc.outputEnd();
		}
	// write
	pc.write("\r\n\t");
	}
	// write
	pc.write("\r\n");
	}
	// write
	pc.write("\r\n");
	// The page writes its output directly and returns no value.
	return null;
}



	
	/**
	 * No functions are declared, so there is nothing to dispatch and null is returned.
	 */
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}
	
	
	/**
	 * No threads are declared, so this does nothing.
	 */
	public void threadCall(PageContext pc, int threadIndex) throws Throwable { 
	}
	

	/**
	 * Passes the caller's default through unchanged.
	 */
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Converts the value to a string and keeps letters, digits and the listed punctuation. Every
	 * other code point becomes a decimal character reference, e.g. a space becomes "&#32;" and a
	 * double quote becomes "&#34;".
	 */
	private static String htmlAttr(Object value) throws PageException {
		String s=Caster.toString(value);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();) {
			// Reads whole code points, and charCount advances by 2 for a surrogate pair, so a
			// character outside the basic plane becomes one reference rather than two.
			int c=s.codePointAt(i);
			if(Character.isLetterOrDigit(c)||"-_.=%/?:,+*@$~!()".indexOf(c)>=0) sb.appendCodePoint(c);
			else sb.append("&#").append(c).append(';');
			i+=Character.charCount(c);
		}
		return sb.toString();
	}

	/**
	 * Index order here fixes every keys[n] lookup in call: 0 ADMINFLAG, 2 RANURL, 5 RC, 10
	 * ADMINID, 12 NID, 17 ROWID.
	 */
	private void initKeys() {
		this.keys=new Collection.Key[]{
		KeyImpl.intern("ADMINFLAG"),
		KeyImpl.intern("GAME"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("CO"),
		KeyImpl.intern("DS_GC"),
		KeyImpl.intern("RC"),
		KeyImpl.intern("DATETIME"),
		KeyImpl.intern("ADMIN"),
		KeyImpl.intern("IP"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("ADMINID"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("NID"),
		KeyImpl.intern("USERFROM"),
		KeyImpl.intern("NIC"),
		KeyImpl.intern("NAME2"),
		KeyImpl.intern("LASTID"),
		KeyImpl.intern("ROWID")
		};
	}
}
