/*
 * Renders an admin statistics page for one user, picked by url.uid, showing usage minutes and
 * private-message counts for the last 7, 30 and 14 days. call first stops the request unless a
 * variable named IHASRUNFLAG exists and session ADMINFLAG is at least 4, then sets two check
 * variables and includes s_check.cfm. It then runs the queries get, get2 and pm, whose SQL is the
 * text each tag body writes, and prints their results inside cf_nicetable tables. get2 and pm are
 * each queried twice, so the 30-day tables must be printed before the 14-day queries replace those
 * results. A variables-scope counter RC numbers the table rows across every table.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class f_admin_user2_stat_cfm$cf extends PageImpl {
	/**
	 * Interned scope keys filled by initKeys; call reads them only by index (0 is ADMINFLAG, 5 is
	 * UID, 7 is RC, 8 is TOTAL and so on), so reordering the initKeys list changes which variable
	 * each lookup reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
    private final ImportDefintion[] imports;

	/**
	 * initKeys must run here, before call can run, because every scope lookup in call indexes
	 * keys; the page declares no imports and no UDFs, so both arrays start empty.
	 */
	public f_admin_user2_stat_cfm$cf(PageSource ps){
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];

setPageSource(ps);
}
	/**
	 * Fixed constants handed to the Lucee runtime through PageImpl; none of them affect what call
	 * prints.
	 */
	public long getVersion(){ return -3667992527742311643L; }

	/**
	 * Returns a fresh empty array on each call rather than the imports field, which also holds an
	 * empty array.
	 */
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){ return 1584228647429L; }
	public long getSourceLength(){ return 7648L; }
	public long getCompileTime(){ return 1587913215488L; }
	public int getHash(){ return -371630749; }
	/**
	 * Runs top to bottom once per request; an abort is thrown as lucee.runtime.exp.Abort and
	 * leaves the method early, and the method always returns null otherwise.
	 */
	public Object call(PageContext pc ) throws Throwable{
		{
// page may only be run from within the admin frame
if(Operator.compare(ParameterExists.call(pc ,"IHASRUNFLAG"),"NO") ==0){
// Each outputStart is paired with outputEnd in a finally block, so the output state is restored
// even when a write or tag throws.
pc.outputStart();
try{
pc.write("Direct access violation");
}
finally{
pc.outputEnd();
}
// use() takes an Abort tag instance from the page context's pool and reuse() in the finally block
// returns it, which has to happen on every path including the thrown abort.
Abort ct=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:1");
try	{
ct.doStartTag();
// When the tag's end reports SKIP_PAGE, throwing a page-scope Abort is what actually stops the
// rest of call from running.
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{((PageContextImpl) pc).reuse(ct);
}
}
// Sessions whose ADMINFLAG compares below 4, for example 3, are stopped here with no message,
// unlike the missing-flag case above.
if(Operator.compare(pc.sessionScope().get(keys[0]),4D)<0){
Abort ct=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:1");
try	{
ct.doStartTag();
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{((PageContextImpl) pc).reuse(ct);
}
}
pc.write("\r\n\r\n");
// CHECKNO gets the literal text url.uid, not the value of that URL variable, and CHECKCHAR gets an
// empty string; both are set before s_check.cfm is included so the included page can read them
// from the shared variables scope.
pc.us().set( keys[1], "url.uid");
pc.write("\r\n");
pc.us().set( keys[2], "");
pc.write("\r\n");
pc.doInclude("s_check.cfm",false);
pc.write("\r\n\r\n");
pc.outputStart();
try{
pc.write("<b>USER STATISTICS - ");
// url.nic is uppercased and then HTML-escaped before it goes into the heading. A missing value
// becomes an empty string, and "a<b" prints as "A&LT;B".
pc.write(escapeHtml(UCase.call(pc ,Caster.toString(pc.urlScope().get(keys[3])))));
pc.write("</b><br><br>");
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try{
// First query, named get, holds the user's usage total for the last 7 days; its result is read
// later through the GET collection.
Query ct=(Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:9");
try	{
ct.hasBody(true);
// The datasource name is session GAME with c_log appended, so a GAME of abc gives the datasource
// abcc_log.
ct.setDatasource(Caster.toString(pc.sessionScope().get(keys[4])).concat("c_log"));
ct.setName("get");
// With a body, the SQL sent by the Query tag is whatever the body writes, so the writes inside the
// do loop build the statement text.
int startResult=ct.doStartTag();
// SKIP_BODY means the tag wants no body, so the SQL-building block is skipped entirely.
if(startResult!=Tag.SKIP_BODY){
// initBody redirects pc.write into the tag's body buffer unless startResult is EVAL_BODY_INCLUDE,
// which is why popBody in the finally block is conditional on the same test.
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n");
// a non-numeric uid or one containing a space falls back to 0
if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
pc.urlScope().set( keys[5],0D);
}
// Each row adds 5 to its duration before summing, so three rows with durations 10, 0 and 20 give a
// total of 45.
pc.write("\r\nselect sum(duration+5) as total from stat_usage where userid=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and usefrom > ");
// The cutoff is now minus 7 days, formatted as an ODBC datetime and written straight into the SQL;
// Now is called separately in every query, so each window ends at its own call time.
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-7D,Now.call(pc)))));
pc.write("\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
// Any throwable from the body goes to the tag's doCatch, and doFinally runs afterwards whether or
// not one occurred.
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
// A query tag can also end the page; the same SKIP_PAGE check as the abort tags applies to every
// tag below.
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try{
// Second query, named get2, computes the same sum over 30 days; the 30-day tables read it before
// it is overwritten further down.
Query ct=(Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:14");
try	{
ct.hasBody(true);
ct.setDatasource(Caster.toString(pc.sessionScope().get(keys[4])).concat("c_log"));
ct.setName("get2");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n");
// Repeats the uid check inside this query body; after the first pass url.uid is already numeric or
// 0, so the value it writes into the SQL stays the same.
if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
pc.urlScope().set( keys[5],0D);
}
pc.write("\r\nselect sum(duration+5) as total from stat_usage where userid=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and usefrom > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-30D,Now.call(pc)))));
pc.write("\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try{
// Query pm reads from the datasource held in variable DS, not from the c_log name the usage
// queries build.
Query ct=(Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:19");
try	{
ct.hasBody(true);
ct.setDatasource(pc.us().get(keys[6]));
ct.setName("pm");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n");
if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
pc.urlScope().set( keys[5],0D);
}
// One statement returns one row with three counts for messages to the user in the last 30 days:
// pmreply for replyflag=1, pmnew for newflag=1 and pmtotal for all of them.
pc.write("\r\nselect (select count(id) from user_pm where replyflag=1 and userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-30D,Now.call(pc)))));
pc.write(") as pmreply, (select count(id) from user_pm where newflag=1 and userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-30D,Now.call(pc)))));
pc.write(") as pmnew, count(id) as pmtotal from user_pm where userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-30D,Now.call(pc)))));
pc.write("\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try{
pc.write("\r\n\r\n");
// Renders the cf_nicetable custom tag (the name comes from setAppendix) with width 200; the rows
// written in its body become the table content.
CFTag ct=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:26");
try	{
ct.setAppendix("nicetable");
ct.hasBody(true);
ct.setDynamicAttribute(null,KeyConstants._width,"200");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n");
// RC is reset to 0 only here, and every later table keeps counting from where the previous one
// stopped, so row ids stay distinct across all five tables when each body runs once.
pc.us().set( keys[7],0D);
pc.write("\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
// Row ids are n_20 followed by RC, and the same id is passed to the NLcso and NLcso2 mouse
// handlers; with RC at 1 the id is n_201.
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=center colspan=2>Last Week's Usage</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Total hours/minutes&nbsp;</td><td>&nbsp;");
// GET is the 7-day query get; a SUM over no matching rows comes back as an empty value, which
// compares equal to an empty string, so 0 is printed instead of formatting it.
if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),"")==0){
pc.write("0");
}
else{
// Hours are the total divided by 60 and truncated toward zero by Fix, so a total of 125 minutes
// prints 2 hour(s).
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),60D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),"")==0){
pc.write("0");
}
else{
// The minutes line formats the whole total rather than the remainder, so a total of 125 prints 125
// minute(s) under the 2 hour(s) line.
pc.write(NumberFormat.call(pc ,((pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Average daily&nbsp;</td><td>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),"")==0){
pc.write("0");
}
else{
// Average daily hours divide by 60 and then by the 7-day window before truncating; a total of 910
// gives 910/60/7 = 2.17 and prints 2.
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),60D),7D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),"")==0){
pc.write("0");
}
else{
// Average daily minutes divide only by 7, so a total of 910 prints 130.
pc.write(NumberFormat.call(pc ,(Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]),7D))))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
pc.write("\r\n<br>\r\n<b>Last 30 days Stats</b>\r\n");
// A second pooled CFTag instance is held in ct1 because ct is still in scope in this block; each
// instance is returned with its own reuse call.
CFTag ct1=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:37");
try	{
ct1.setAppendix("nicetable");
ct1.hasBody(true);
ct1.setDynamicAttribute(null,KeyConstants._width,"200");
int startResult=ct1.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct1,startResult);
try	{
do{
pc.write("\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=center colspan=2>Usage</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Total hours/minutes&nbsp;</td><td>&nbsp;");
// GET2 here still holds the 30-day result from the get2 query above, since the 14-day get2 query
// has not run yet.
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),60D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,((pc.get(pc.us().getCollection(keys[9]),keys[8]))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Average daily&nbsp;</td><td>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
// Same arithmetic as the 7-day table but with 30 days as divisor; a total of 1800 gives 1800/60/30
// = 1 hour and 1800/30 = 60 minutes.
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),60D),30D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,(Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),30D))))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
}
while(ct1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct1.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct1.doFinally();
}
}
if(ct1.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct1);
}
pc.write("\r\n<br>\r\n");
// The third table prints the 30-day pm counts, one row each for pmtotal, pmreply and pmnew.
CFTag ct2=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:46");
try	{
ct2.setAppendix("nicetable");
ct2.hasBody(true);
ct2.setDynamicAttribute(null,KeyConstants._width,"200");
int startResult=ct2.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct2,startResult);
try	{
do{
pc.write("\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr align=center id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td width=1%></td><td width=49%>Ave daily</td><td width=49%>Total</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right nowrap>&nbsp;PM - All&nbsp;</td><td>&nbsp;");
// Average daily values are the 30-day count divided by 30 and truncated, so a pmtotal of 45 prints
// 1 in the average column and 45 in the total column.
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[11]),30D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
// The counts are not checked for empty values here; COUNT returns 0 when no rows match, so the row
// always has a number.
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[11])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=righ nowrapt>&nbsp;PM Replied&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[12]),30D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[12])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right nowrap>&nbsp;PM Unread&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[13]),30D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[13])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
}
while(ct2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct2.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct2.doFinally();
}
}
if(ct2.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct2);
}
pc.write("\r\n");
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n\r\n");
// This check runs outside any query body before the 14-day queries; it leaves url.uid unchanged
// once the earlier checks have set it.
if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
pc.urlScope().set( keys[5],0D);
}
pc.write("\r\n");
pc.outputStart();
try{
// Reuses the name get2 for a 14-day window, which replaces the 30-day result; any 30-day output
// must stay above this point.
Query ct=(Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:60");
try	{
ct.hasBody(true);
ct.setDatasource(Caster.toString(pc.sessionScope().get(keys[4])).concat("c_log"));
ct.setName("get2");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n\r\nselect sum(duration+5) as total from stat_usage where userid=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and usefrom > ");
// Only the day offset differs from the earlier get2 SQL: now minus 14 days.
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-14D,Now.call(pc)))));
pc.write("\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
if(Operator.compare(IsNumeric.call(pc ,pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
pc.urlScope().set( keys[5],0D);
}
pc.write("\r\n");
pc.outputStart();
try{
// Reuses the name pm for the same three counts over 14 days, replacing the 30-day row that the
// table above printed.
Query ct=(Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:66");
try	{
ct.hasBody(true);
ct.setDatasource(pc.us().get(keys[6]));
ct.setName("pm");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\nselect (select count(id) from user_pm where replyflag=1 and userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-14D,Now.call(pc)))));
pc.write(") as pmreply, (select count(id) from user_pm where newflag=1 and userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-14D,Now.call(pc)))));
pc.write(") as pmnew, count(id) as pmtotal from user_pm where userto=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
pc.write(" and datetime > ");
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d",-14D,Now.call(pc)))));
pc.write("\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
}
finally{
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try{
// The 14-day tables repeat the 30-day layout but read the refreshed get2 and pm and divide by 14.
pc.write("\r\n<br>\r\n<b>Last 14 days Stats</b>\r\n");
CFTag ct=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:73");
try	{
ct.setAppendix("nicetable");
ct.hasBody(true);
ct.setDynamicAttribute(null,KeyConstants._width,"200");
int startResult=ct.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct,startResult);
try	{
do{
pc.write("\r\n");
// RC continues from the previous tables without a reset, so with one pass per body this first row
// gets id n_2011.
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=center colspan=2>Usage</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Total hours/minutes&nbsp;</td><td>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),60D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,((pc.get(pc.us().getCollection(keys[9]),keys[8]))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right>&nbsp;Average daily&nbsp;</td><td>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
// A total of 1400 gives 1400/60/14 = 1.67, printed as 1 hour, and 1400/14 = 100 minutes.
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),60D),14D)))),"_,_,_,_,_,_,_,_"));
}
pc.write(" hour(s)&nbsp;<br><font color=gray>&nbsp;");
if(Operator.compare(pc.get(pc.us().getCollection(keys[9]),keys[8]),"")==0){
pc.write("0");
}
else{
pc.write(NumberFormat.call(pc ,(Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[9]),keys[8]),14D))))),"_,_,_,_,_,_,_,_"));
}
pc.write(" minute(s)&nbsp;</td></tr>\r\n");
}
while(ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct.doFinally();
}
}
if(ct.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct);
}
pc.write("\r\n<br>\r\n");
CFTag ct1=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_user2_stat.cfm:82");
try	{
ct1.setAppendix("nicetable");
ct1.hasBody(true);
ct1.setDynamicAttribute(null,KeyConstants._width,"200");
int startResult=ct1.doStartTag();
if(startResult!=Tag.SKIP_BODY){
pc.initBody(ct1,startResult);
try	{
do{
pc.write("\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr align=center id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td width=1%></td><td width=49%>Ave daily</td><td width=49%>Total</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right nowrap>&nbsp;PM - All&nbsp;</td><td>&nbsp;");
// A 14-day pmtotal of 30 prints 30/14 = 2.14 truncated to 2 as the daily average and 30 as the
// total.
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[11]),14D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[11])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=righ nowrapt>&nbsp;PM Replied&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[12]),14D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[12])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
pc.us().set( keys[7],Operator.plusRef(pc.us().get(keys[7]),1D));
pc.write("\r\n<tr id=\"n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("\" onmouseover=\"NLcso('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\" onmouseout=\"NLcso2('n_20");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("');\"><td align=right nowrap>&nbsp;PM Unread&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(keys[10]),keys[13]),14D)))),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(NumberFormat.call(pc ,(pc.get(pc.us().getCollection(keys[10]),keys[13])),"_,_,_,_,_,_,_,_"));
pc.write("&nbsp;</td></tr>\r\n");
}
while(ct1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}
catch(Throwable t){
ct1.doCatch(t);
}
finally{
if(startResult!=Tag.EVAL_BODY_INCLUDE)
pc.popBody();
ct1.doFinally();
}
}
if(ct1.doEndTag()==Tag.SKIP_PAGE){
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}
}
finally{
((PageContextImpl) pc).reuse(ct1);
}
pc.write("\r\n");
}
finally{
pc.outputEnd();
}
pc.write("\r\n");
return null;
}
}
	/**
	 * No UDFs are declared, so this always returns null.
	 */
	public Object udfCall(PageContext pageContext,UDF udf, int udfIndex ) throws Throwable{
		return null;
	}
	/**
	 * Replaces the five HTML-special characters with entities and copies everything else
	 * unchanged. For example, 'x"y' becomes "x&quot;y".
	 */
	private static String escapeHtml(String s){
		// A null input yields an empty string instead of throwing, so callers can pass the result
		// straight to pc.write.
		if(s==null) return "";
		// The builder is sized to the input, which is exact when nothing needs escaping and grows
		// as entities are added.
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
	public void threadCall(PageContext pageContext,int threadIndex ) throws Throwable{
	}
	/**
	 * Returns the caller's default unchanged because there are no UDF arguments to supply defaults
	 * for.
	 */
	public Object udfDefaultValue(PageContext pageContext,int udfIndex, int argIndex,Object defaultValue) {
		return defaultValue;
	}
private void initKeys(){
// The order of this list fixes the index every keys[n] lookup in call depends on.
keys=new Collection.Key[]{
 KeyImpl.intern("ADMINFLAG"),
 KeyImpl.intern("CHECKNO"),
 KeyImpl.intern("CHECKCHAR"),
 KeyImpl.intern("NIC"),
 KeyImpl.intern("GAME"),
 KeyImpl.intern("UID"),
 KeyImpl.intern("DS"),
 KeyImpl.intern("RC"),
 KeyImpl.intern("TOTAL"),
 KeyImpl.intern("GET2"),
 KeyImpl.intern("PM"),
 KeyImpl.intern("PMTOTAL"),
 KeyImpl.intern("PMREPLY"),
 KeyImpl.intern("PMNEW")
};
}
}
