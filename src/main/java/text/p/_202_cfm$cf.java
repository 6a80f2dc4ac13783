/*
 * Renders the activation page for project 202. It shows how many hours have passed since the
 * player's project activation and lists the effects from mission_uw. When url.OEI names an effect,
 * it applies that effect inside a transaction. Everything runs top to bottom in call: TEMPHOUR is
 * computed first, then the optional activation block collects SQL statements in DOQUERY and sends
 * them in one query, then ERRORMSG and the effect list are written. Unscoped variables carry state
 * between these stages, among them TEMPHOUR, UD_FLAG, SHOWOPTIONFLAG, TEMPEFFECT, MINID, MAXID and
 * DOQUERY. scaledReq and the list loop apply the same server-based scaling to REQ, so both must
 * change together.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Transaction;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class _202_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports=new ImportDefintion[]{};
	/**
	 * Interned variable names filled by initKeys; call and scaledReq index into this array by
	 * position, so the order in initKeys must not change.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	/**
	 * initKeys must run before anything else because call and scaledReq read keys; the page
	 * declares no UDFs, so udfs is an empty array.
	 */
	public _202_cfm$cf(PageSource source) {
	    initKeys();
	    udfs = new UDFProperties[]{};
	    setPageSource(source);
	}

	/**
	 * Fixed values reported to the runtime about this page; nothing else in this class reads them.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[]{};
	}
	public final long getSourceLastModified() {
		return 1586849900796L;
	}
	public final long getSourceLength() {
		return 20738L;
	}
	public final long getCompileTime() {
		return 1586989186364L;
	}
	public final int getHash() { return 1229691751;
	}
	
  /**
   * Runs the whole page on each request and returns null; output goes straight to pageContext, and
   * each later block reads variables set earlier in this same call.
   */
  public final Object call(PageContext pageContext) throws Throwable {

    pageContext.outputStart();try {
// Labels come from application variables whose names end in the value of XW, so
// application.langd1243_ followed by XW must exist for Evaluate to succeed; every later lang
// lookup uses the same pattern.
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langd1243_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write("<a href=javascript:ch('i.cfm?popup=help&type=p_overmind');> ");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2327_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write(" <img src=i/w/help.gif></a><br><br>");
} finally {pageContext.outputEnd();}
pageContext.write("\r\n");
pageContext.write("\r\n");
	// TEMPHOUR is the whole number of hours from P.ACTIVATE to now; a P that already holds a
	// non-empty ACTIVATE is reused, otherwise P is loaded first. Example: an activation 30 hours
	// 40 minutes ago gives 30.
	if(ParameterExists.call(pageContext,"P.ACTIVATE") && Operator.compare(Len.call(pageContext,pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[1])),0.0)>0){
pageContext.write("\r\n\t");
pageContext.us().set(keys[2],Caster.toRef(DateDiff.call(pageContext,"h",Caster.toDate(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[1]),pageContext.getTimeZone()),Now.call(pageContext))));
pageContext.write("\r\n");
}
	else {
pageContext.write("\r\n\t");
	if(true){
// Loads the player's project_user row for project ID, joined with the user's credit; both :UserID
// placeholders take session userid and the result replaces P. The line after this expects a row
// with a date in ACTIVATE.
pageContext.us().set(KeyConstants._P,QueryExecute.call(pageContext,""
+"SELECT p.*, u.credit AS UserCredits\r\n"+
"\t\t\t FROM `user` u\r\n"+
"\t\t\t\t INNER JOIN project_user p\r\n"+
"\t\t\t\t ON p.userid = :UserID and p.project=:Project\r\n"+
"\t\t\t WHERE u.id = :UserID",LiteralStruct.call(pageContext,new Object[]{FunctionValueImpl.newInstance(keys[3],pageContext.sessionScope().get(keys[4])),FunctionValueImpl.newInstance(keys[5],pageContext.us().get(KeyConstants._ID))}),LiteralStruct.call(pageContext,new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE,pageContext.applicationScope().get(keys[6]))}),"P"));
}
pageContext.write("\r\n\t");
// Same hour count as in the first branch, now taken from the freshly loaded row; an activation two
// days and three hours ago gives 51.
pageContext.us().set(keys[2],Caster.toRef(DateDiff.call(pageContext,"h",Caster.toDate(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[1]),pageContext.getTimeZone()),Now.call(pageContext))));
pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n");
pageContext.outputStart();try {
pageContext.write("\r\n"+
"<table cellspacing=0 cellpadding=0 border=0 align=center><tr></form><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n"+
"<tr class=tb1><td align=right>&nbsp;");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2328_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write("&nbsp;</td><td>&nbsp;");
// The list further down greys out every effect whose scaled requirement is above this hour count.
pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
pageContext.write(" <font class=fsg>hour(s)</font>&nbsp;</td></tr>\r\n"+
"</table></td></tr></table><br>\r\n");
} finally {pageContext.outputEnd();}
pageContext.write("\r\n"+
"\r\n"+
"");
// UD_FLAG starts at 0 and becomes 1 only when an effect writes a user_donate row; it then forces
// the disband step and selects the icon in the effect list.
pageContext.us().set(keys[7],ConstantsDouble._0);
pageContext.write("\r\n");
// SHOWOPTIONFLAG stays 1 unless the final activation query in the OEI block runs.
pageContext.us().set(keys[8],ConstantsDouble._1);
pageContext.write("\r\n"+
"\r\n"+
"");
	// All activation work happens only when the URL carries OEI, and the transaction below
	// encloses every query on that path.
	if(ParameterExists.call(pageContext,"url.OEI")){
pageContext.write("\r\n\t");
// The tag instance comes from the page context pool and is returned by reuse in the outer finally;
// a throwable in the body goes to transaction.doCatch, and doFinally runs in every case.
Transaction transaction = (Transaction) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Transaction","cftransaction",0,"/var/www/html/ucc/text/p/202.cfm:30");
try {
	int transactionStartTagEvalBody=transaction.doStartTag();
	if(transactionStartTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(transaction,transactionStartTagEvalBody);
		try {
		do {
pageContext.write("\r\n\t");
	// OEI must be numeric and contain no space, comma or period. Values such as 1.5, 1,2 or a
	// space-padded 7 skip the whole block without a message, while 105 passes.
	if(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[9])) && Operator.nct(pageContext.urlScope().get(keys[9])," ") && Operator.nct(pageContext.urlScope().get(keys[9]),",") && Operator.nct(pageContext.urlScope().get(keys[9]),".")){
pageContext.write("\r\n\t");
pageContext.outputStart();try {
// Loads the chosen mission_uw row as m. The do/while runs the body once unless doAfterBody asks
// for another pass, popBody only undoes a buffered body, and a SKIP_PAGE from doEndTag aborts the
// page. Every cfquery block below has this same shape.
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:32");
try {
query.hasBody(true);
	// The cfquery blocks take DS from the unscoped lookup, while the QueryExecute above reads
	// application.DS directly.
	query.setDatasource(pageContext.us().get(keys[6]));
	query.setName("m");
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
pageContext.write("select * from mission_uw where id=");
// OEI reaches the SQL only after the numeric check above.
pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[9])));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t");
	// An OEI that matches no row leaves ERRORMSG unset and the effect list still shown.
	if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._M)),0.0)>0){
pageContext.write("\r\n\t\t");
	// When more hours are needed, only ERRORMSG is set. The message puts the raw REQ between two
	// language strings, not the scaled value. Example: REQ 24 on server 0 needs 48 hours, so
	// TEMPHOUR 30 fails and the message shows 24.
	if(Operator.compare(scaledReq(pageContext,pageContext.get(pageContext.us().getCollection(KeyConstants._M),keys[10])),pageContext.us().get(keys[2]))>0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[11],(Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langd1244_"+Caster.toString(pageContext.us().get(keys[0])))})))+" "+(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M),keys[10])))+" "+(Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langd1245_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write("\r\n\t\t\t\r\n\t\t");
}
	else {
pageContext.write("\r\n\t\t\t");
// DOQUERY collects every statement of the activation as one string. This first statement stamps
// the current time into the player's project_user row, found by P.ID, and each effect branch below
// appends to it.
pageContext.us().set(keys[12]," update project_user set activate="+(Caster.toString(Now.call(pageContext)))+" where id="+(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),KeyConstants._ID)))+";");
pageContext.write("\r\n\r\n\r\n\r\n\r\n");
// TEMPEFFECT is the raw url.OEI and selects which branch appends statements; the branches for 5, 6
// and 7 append nothing.
pageContext.us().set(keys[13],pageContext.urlScope().get(keys[9]));
pageContext.write("\r\n");
pageContext.outputStart();try {
// mp finds the first event_attack row for this server after the activation time; the table name is
// event_attack followed by session SERVER, so server 2 reads event_attack2.
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:44");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	query.setName("mp");
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
pageContext.write("select min(id) as minid from event_attack");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
pageContext.write(" where datetime>");
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[1])));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n");
// MINID is the lower id bound for the attack filter used by the effects. When no attack happened
// since activation, min() yields nothing and MINID becomes 0, so the filter id>0 puts no lower
// bound on positive ids.
pageContext.us().set(keys[15],pageContext.get(pageContext.us().getCollection(keys[16]),keys[15]));
pageContext.write("\r\n");
	if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[15])),0.0)==0){
pageContext.us().set(keys[15],ConstantsDouble._0);
}
pageContext.write("\r\n");
// MAXID first comes from a per-server application variable, e.g. application.uw2_maxid on server
// 2; only when that value is empty is it rebuilt from the user table.
pageContext.us().set(keys[17],Evaluate.call(pageContext,new Object[]{("application.uw"+Caster.toString(pageContext.sessionScope().get(keys[14])))+"_maxid"}));
pageContext.write("\r\n");
	if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[17])),0.0)==0){
pageContext.write("\r\n\t");
pageContext.outputStart();try {
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:49");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	query.setName("v");
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
// The fallback is the smallest id of a user who signed up in the last three days; DateAdd with -3
// days moves the cutoff back from now.
pageContext.write("select min(id) as id from `user` where p_signup>");
pageContext.writePSQ(Caster.toString(DateAdd.call(pageContext,"d",-3D,Now.call(pageContext))));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t");
	// With no recent signup, v.id is empty and MAXID becomes 2000000000, so source<MAXID excludes
	// almost no sources. Otherwise attackers whose ids are at or above that recent signup id are
	// left out.
	if(Operator.compare(Len.call(pageContext,pageContext.get(pageContext.us().getCollection(KeyConstants._V),KeyConstants._ID)),0.0)==0){
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[17],Caster.toDouble(2000000000D));
pageContext.write("\r\n\t");
}
	else {
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[17],pageContext.get(pageContext.us().getCollection(KeyConstants._V),KeyConstants._ID));
pageContext.write("\r\n\t");
}
pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n\t");
	// Effect 1 appends three credit updates for players on this server. Attackers outside session
	// FED keep 80% of their credits; these are the sources in event_attack with
	// targetpower>targetpower2, source<MAXID and id>MINID. Other players outside the fed keep 76%.
	// Fed members other than the player keep 86%. Example: 1000 credits becomes 800, 760 or 860.
	if(Operator.compare(pageContext.us().get(keys[13]),1.0)==0){
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update `user` set credit=credit*0.8 where credit>0 and (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source);\r\n"+
"\r\n"+
"update `user` set credit=credit*0.76 where credit>0 and (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source);\r\n"+
"\r\n"+
"update `user` set credit=credit*0.86 where credit>0 and id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";\r\n"+
"\t\t");
pageContext.write("\r\n\t\t");
// Appends ',13' to the tasklog of every user_online row on this server. Effects 1, 2, 8 and 9 use
// ',13', effects 3, 4 and 11 use ',3', and effect 10 uses ',1' only for the players it picks.
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',13') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -20% credits');");
pageContext.write("\r\n\t\t");
// ERRORMSG also carries the success text, which is shown after the transaction block.
pageContext.us().set(keys[11],"Effect activated ... everyone loses 20% of their credits");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),2.0)==0){
pageContext.write("\r\n\t\t");
// Effect 2 scales goods g1 through g6 in user_good for the same three groups with the same factors
// as effect 1, selecting rows by ids from the user table and without the credit>0 test.
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update user_good set g1=g1*0.8, g2=g2*0.8, g3=g3*0.8, g4=g4*0.8, g5=g5*0.8, g6=g6*0.8 where id in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update user_good set g1=g1*0.76, g2=g2*0.76, g3=g3*0.76, g4=g4*0.76, g5=g5*0.76, g6=g6*0.76 where id in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update user_good set g1=g1*0.86, g2=g2*0.86, g3=g3*0.86, g4=g4*0.86, g5=g5*0.86, g6=g6*0.86 where id in ( select id from `user` where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" );\r\n"+
"\t\t");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',13') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -20% minerals');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... everyone loses 20% of their minerals");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),3.0)==0){
pageContext.write("\r\n\t\t");
{
	// Effect 3 runs a from 0 to 9 inclusive, so ten tables are updated, each named col plus a plus
	// session SERVER; with a=3 and server 2 the table is col32. Only rows with pop above zero are
	// scaled.
	double from=0D;
	double to=9D;
	double step=1D;
	boolean forwards=step>0;
	if(step!=0){
		VariableReference ref=VariableInterpreter.getVariableReference(pageContext,"a");
		ref.set(from);
		double index=from;
		while(forwards?index<=to:index>=to){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set pop=pop*0.8 where pop>0 and userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set pop=pop*0.76 where pop>0 and userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set pop=pop*0.86 where pop>0 and userid in ( select id from `user` where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" );\r\n"+
"\t\t\t");
pageContext.write("\r\n\t\t");
			// The index is written back through ref on every pass, so the SQL above reads the
			// current value through the unscoped variable A.
			ref.set(index+=step);
		}
	}
}pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',3') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -20% population');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... everyone loses 20% of their population");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),4.0)==0){
pageContext.write("\r\n\t\t");
{
	// Effect 4 repeats the ten-table loop but scales commercial, industry, agriculture and mining,
	// and has no test like pop>0.
	double from=0D;
	double to=9D;
	double step=1D;
	boolean forwards=step>0;
	if(step!=0){
		VariableReference ref=VariableInterpreter.getVariableReference(pageContext,"a");
		ref.set(from);
		double index=from;
		while(forwards?index<=to:index>=to){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set commercial=commercial*0.8, industry=industry*0.8, agriculture=agriculture*0.8, mining=mining*0.8 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set commercial=commercial*0.76, industry=industry*0.76, agriculture=agriculture*0.76, mining=mining*0.76 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set commercial=commercial*0.86, industry=industry*0.86, agriculture=agriculture*0.86, mining=mining*0.86 where userid in ( select id from `user` where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" );\r\n"+
"\t\t\t");
pageContext.write("\r\n\t\t");
			ref.set(index+=step);
		}
	}
}pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',3') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> 20% all planets un-assigned');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... 20% of all planets is un-assigned");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),5.0)==0){
pageContext.write("\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),6.0)==0){
pageContext.write("\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),7.0)==0){
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),8.0)==0){
pageContext.write("\r\n\t\t");
// Effect 8 scales staff lvl, exp, skill and skill1lvl through skill3lvl by 0.9, 0.88 and 0.93 for
// the three groups, while skill4lvl is multiplied by 0.9 in all three statements.
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update staff set lvl=lvl*0.9, exp=exp*0.9, skill=skill*0.9, skill1lvl=skill1lvl*0.9, skill2lvl=skill2lvl*0.9, skill3lvl=skill3lvl*0.9, skill4lvl=skill4lvl*0.9 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update staff set lvl=lvl*0.88, exp=exp*0.88, skill=skill*0.88, skill1lvl=skill1lvl*0.88, skill2lvl=skill2lvl*0.88, skill3lvl=skill3lvl*0.88, skill4lvl=skill4lvl*0.9 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update staff set lvl=lvl*0.93, exp=exp*0.93, skill=skill*0.93, skill1lvl=skill1lvl*0.93, skill2lvl=skill2lvl*0.93, skill3lvl=skill3lvl*0.93, skill4lvl=skill4lvl*0.9 where userid in ( select id from `user` where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" );\r\n"+
"\t\t");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',13') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -10% minister level');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... everyone loses 10% of their minister level");
pageContext.write("\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),9.0)==0){
pageContext.write("\r\n\t\t");
// Effect 9 multiplies r_1 through r_5 by 0.95, 0.94 or 0.965 and floors the result, so a level of
// 10 becomes 9 in every group (9.5, 9.4, 9.65).
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update `user` set r_1=floor(r_1*0.95), r_2=floor(r_2*0.95), r_3=floor(r_3*0.95), r_4=floor(r_4*0.95), r_5=floor(r_5*0.95) where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source);\r\n"+
"\r\n"+
"update `user` set r_1=floor(r_1*0.94), r_2=floor(r_2*0.94), r_3=floor(r_3*0.94), r_4=floor(r_4*0.94), r_5=floor(r_5*0.94) where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source);\r\n"+
"\r\n"+
"update `user` set r_1=floor(r_1*0.965), r_2=floor(r_2*0.965), r_3=floor(r_3*0.965), r_4=floor(r_4*0.965), r_5=floor(r_5*0.965) where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";\r\n"+
"\t\t");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',13') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -5% of infrastructure levels');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... everyone loses 5% of infrastructure levels");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),10.0)==0){
pageContext.write("\r\n\t\t");
// Effect 10 picks the 500 highest-power players on this server who have no annex and whose fedid
// differs from session FED, then sets their annex to session USERID. The tasklog update must come
// first: once annex is set, those rows no longer match annex is null. The selection is wrapped in
// the derived table t because MySQL rejects LIMIT in an IN subquery and rejects reading the table
// being updated. A NULL fedid does not satisfy fedid<>, so those players are not picked.
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',1') where id in (select id from (select id from `user` where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and annex is null and fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" order by power desc LIMIT 0,500) t);\r\n"+
"\t\tupdate `user` set annex="+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" where id in (select id from (select id from `user` where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and annex is null and fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" order by power desc LIMIT 0,500) t);");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> top 500 players enslaved');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... top 500 players is enslaved");
pageContext.write("\r\n\r\n\r\n");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),11.0)==0){
pageContext.write("\r\n\t\t");
{
	// Effect 11 scales every listed column of col0 through col9, planet through loyalty. It is
	// also in the donate list below, so it gets both the penalty and a user_donate row.
	double from=0D;
	double to=9D;
	double step=1D;
	boolean forwards=step>0;
	if(step!=0){
		VariableReference ref=VariableInterpreter.getVariableReference(pageContext,"a");
		ref.set(from);
		double index=from;
		while(forwards?index<=to:index>=to){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set planet=planet*0.8, housing=housing*0.8, commercial=commercial*0.8, agriculture=agriculture*0.8, industry=industry*0.8, mining=mining*0.8, pop=pop*0.8, loyalty=loyalty*0.8 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set planet=planet*0.76, housing=housing*0.76, commercial=commercial*0.76, agriculture=agriculture*0.76, industry=industry*0.76, mining=mining*0.76, pop=pop*0.76, loyalty=loyalty*0.76 where userid in ( select id from `user` where (fedid is null or fedid<>"+(Caster.toString(pageContext.sessionScope().get(keys[18])))+") and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" and id not in (select source from event_attack"+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" where targetpower>targetpower2 and source<"+(Caster.toString(pageContext.us().get(keys[17])))+" and id>"+(Caster.toString(pageContext.us().get(keys[15])))+" group by source) );\r\n"+
"\r\n"+
"update col"+(Caster.toString(pageContext.us().get(KeyConstants._A)))+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" set planet=planet*0.86, housing=housing*0.86, commercial=commercial*0.86, agriculture=agriculture*0.86, industry=industry*0.86, mining=mining*0.86, pop=pop*0.86, loyalty=loyalty*0.86 where userid in ( select id from `user` where id<>"+(Caster.toString(pageContext.sessionScope().get(keys[3])))+" and fedid="+(Caster.toString(pageContext.sessionScope().get(keys[18])))+" and server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+" );\r\n"+
"\t\t\t");
pageContext.write("\r\n\t\t");
			ref.set(index+=step);
		}
	}
}pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update user_online set tasklog=CONCAT(tasklog,',3') where server="+(Caster.toString(pageContext.sessionScope().get(keys[14])))+";");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'<u>Overmind</u> -20% planets');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ... everyone loses 20% of their planets");
pageContext.write("\r\n\r\n\r\n\t");
}
	else if(Operator.ct(",104,105,106,",","+Caster.toString(pageContext.us().get(keys[13]))+",")){
pageContext.write("\r\n\r\n\t\t");
	if(Operator.compare(pageContext.us().get(keys[13]),104.0)==0){
pageContext.write("\r\n\t\t\t");
// GIVEAMOUNT is 20, 50 or 100 for 104, 105 and 106.
pageContext.us().set(keys[19],ConstantsDouble._20);
pageContext.write("\r\n\t\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),105.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[19],ConstantsDouble._50);
pageContext.write("\r\n\t\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),106.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[19],ConstantsDouble._100);
pageContext.write("\r\n\t\t");
}
pageContext.write("\r\n\r\n\t\t");
// TEMPR1 and TEMPR2 track the index and value of the largest of session R_1 through R_5. Each test
// is strictly greater-than, so a tie keeps the lower index: R_1=10, R_2=30, R_3=30 gives index 2
// and value 30.
pageContext.us().set(keys[20],ConstantsDouble._1);
pageContext.us().set(keys[21],pageContext.sessionScope().get(keys[22]));
pageContext.write("\r\n\r\n\t\t");
	if(Operator.compare(pageContext.sessionScope().get(keys[23]),pageContext.us().get(keys[21]))>0){
pageContext.write(" ");
pageContext.us().set(keys[20],ConstantsDouble._2);
pageContext.us().set(keys[21],pageContext.sessionScope().get(keys[23]));
pageContext.write(" ");
}
pageContext.write("\r\n\t\t");
	if(Operator.compare(pageContext.sessionScope().get(keys[24]),pageContext.us().get(keys[21]))>0){
pageContext.write(" ");
pageContext.us().set(keys[20],ConstantsDouble._3);
pageContext.us().set(keys[21],pageContext.sessionScope().get(keys[24]));
pageContext.write(" ");
}
pageContext.write("\r\n\t\t");
	if(Operator.compare(pageContext.sessionScope().get(keys[25]),pageContext.us().get(keys[21]))>0){
pageContext.write(" ");
pageContext.us().set(keys[20],ConstantsDouble._4);
pageContext.us().set(keys[21],pageContext.sessionScope().get(keys[25]));
pageContext.write(" ");
}
pageContext.write("\r\n\t\t");
	if(Operator.compare(pageContext.sessionScope().get(keys[26]),pageContext.us().get(keys[21]))>0){
pageContext.write(" ");
pageContext.us().set(keys[20],ConstantsDouble._5);
pageContext.us().set(keys[21],pageContext.sessionScope().get(keys[26]));
pageContext.write(" ");
}
pageContext.write("\r\n\r\n\t\t");
// The bonus is added to that largest value. With the example above and effect 105, TEMPR2 becomes
// 80.
pageContext.us().set(keys[21],Operator.plusRef(pageContext.us().get(keys[21]),pageContext.us().get(keys[19])));
pageContext.write("\r\n\t\t");
// The new value goes into session.r_ followed by the index, and the next line puts it into the
// user row through DOQUERY, so both stay equal.
pageContext.setVariable("session.r_"+(Caster.toString(pageContext.us().get(keys[20]))),pageContext.us().get(keys[21]));
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" update `user` set r_"+(Caster.toString(pageContext.us().get(keys[20])))+"="+(Caster.toString(pageContext.us().get(keys[21])))+" where id="+(Caster.toString(pageContext.sessionScope().get(keys[3])))+"; ");
pageContext.write("\r\n\t\t");
// the user name ends up inside a quoted SQL literal
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into eventp (server,datetime,name) values ("+(Caster.toString(pageContext.sessionScope().get(keys[14])))+","+(Caster.toString(Now.call(pageContext)))+",'"+(Caster.toString(pageContext.sessionScope().get(keys[27])).replace("'","''"))+" activates <u>Overmind Project Effect</u> ...');");
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[11],"Effect activated ...");
pageContext.write("\r\n\t");
}
pageContext.write("\r\n\r\n\t");
	// Effects 11 and 107 to 109 record a donation. The empty element in this list could match only
	// an empty TEMPEFFECT, which the numeric check rules out.
	if(Operator.ct(",11,,107,108,109,",","+Caster.toString(pageContext.us().get(keys[13]))+",")){
pageContext.write("\r\n\r\n\t\t");
	if(Operator.compare(pageContext.us().get(keys[13]),11.0)==0){
pageContext.write("\r\n\t\t\t");
// GIVEAMOUNT is 200 for 11, 50 for 107, 120 for 108 and 240 for 109.
pageContext.us().set(keys[19],Caster.toDouble(200D));
pageContext.write("\r\n\t\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),107.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[19],ConstantsDouble._50);
pageContext.write("\r\n\t\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),108.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[19],Caster.toDouble(120D));
pageContext.write("\r\n\t\t");
}
	else if(Operator.compare(pageContext.us().get(keys[13]),109.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[19],Caster.toDouble(240D));
pageContext.write("\r\n\t\t");
}
pageContext.write("\r\n\r\n\t\t");
pageContext.outputStart();try {
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:201");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	query.setName("xud2");
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
// xud2 is the player's newest user_donate row, chosen by highest id.
pageContext.write("select * from user_donate where belongto=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
pageContext.write(" order by id desc limit 0,1");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t\t");
	// With no earlier row, TEMPAMOUNT2 is just GIVEAMOUNT, and UD_DONATE is xud2.DONATE (0 if
	// negative) plus GIVEAMOUNT. With a row, TEMPAMOUNT2 adds that row's AMOUNT2 to GIVEAMOUNT and
	// UD_DONATE is GIVEAMOUNT alone. Example: a row with amount2 300 and effect 108 gives amount2
	// 420 and donate 120.
	if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[28])),0.0)==0){
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[29],pageContext.us().get(keys[19]));
pageContext.write("\r\n\t\t\t");
	if(Operator.compare(pageContext.get(pageContext.us().getCollection(keys[28]),keys[30]),0.0)<0){
pageContext.us().set(keys[31],ConstantsDouble._0);
}
	else {
pageContext.us().set(keys[31],pageContext.get(pageContext.us().getCollection(keys[28]),keys[30]));
}
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[31],Operator.plusRef(pageContext.us().get(keys[31]),pageContext.us().get(keys[19])));
pageContext.write("\r\n\t\t");
}
	else {
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[29],Operator.plusRef(pageContext.us().get(keys[19]),pageContext.get(pageContext.us().getCollection(keys[28]),keys[32])));
pageContext.write("\r\n\t\t\t");
pageContext.us().set(keys[31],pageContext.us().get(keys[19]));
pageContext.write("\r\n\t\t");
}
pageContext.write("\r\n\t\t");
// Setting UD_FLAG here makes the disband step below run for effect 11 too, even though 11 is under
// 100.
pageContext.us().set(keys[7],ConstantsDouble._1);
pageContext.write("\r\n\t\t");
// The donation row stores GIVEAMOUNT as amount1, TEMPAMOUNT2 as amount2 and UD_DONATE as donate,
// stamped with the current time.
pageContext.us().set(keys[12],(Caster.toString(pageContext.us().get(keys[12])))+" insert into user_donate (belongto,datetime,name,amount1,amount2,donate) values ("+(Caster.toString(pageContext.sessionScope().get(keys[3])))+","+(Caster.toString(Now.call(pageContext)))+",'Overmind Project',"+(Caster.toString(pageContext.us().get(keys[19])))+","+(Caster.toString(pageContext.us().get(keys[29])))+","+(Caster.toString(pageContext.us().get(keys[31])))+"); ");
pageContext.write("\r\n\t\t\r\n\r\n\t");
}
pageContext.write("\r\n\r\n\r\n\t\r\n\r\n\r\n\t");
	// Effects numbered 100 and up, and any effect that wrote a donation, disband the project: the
	// player's ship_user rows and the project_user row for project 202 are deleted. These deletes
	// run at once in their own query, before DOQUERY is sent.
	if(Operator.compare(pageContext.us().get(keys[13]),100.0)>=0 || Operator.compare(pageContext.us().get(keys[7]),1.0)==0){
pageContext.write("\r\n\t\t");
pageContext.us().set(keys[7],ConstantsDouble._1);
pageContext.write("\r\n\t\t");
pageContext.outputStart();try {
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:233");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
pageContext.write("delete from ship_user");
// The ship_user table name ends in the last character of USERID followed by SERVER, so USERID 4567
// on server 2 gives ship_user72.
pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[3])),1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
pageContext.write(" where userid=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
pageContext.write(";\r\n"+
"\t\tdelete from project_user where project = 202 and userid = ");
// This delete matches on session userid through key 4, while the ship_user delete uses key 3,
// USERID.
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[4])));
pageContext.write(";");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t\t");
	// COL_L lists numbers whose session.ship entries are removed. Empty list items are dropped, so
	// '3,,7' removes session.ship3 and session.ship7 where they exist.
	if(ParameterExists.call(pageContext,"session.COL_L")){
pageContext.write("\r\n\t\t\t");
{
	Array list=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(keys[33])),",");
	int len=list.size();
	VariableReference ref=VariableInterpreter.getVariableReference(pageContext,"i");
	for(int i=1;i<=len;i++){
		ref.set(pageContext,list.getE(i));
pageContext.write("\r\n\t\t\t\t");
	if(IsDefined.call(pageContext,"session.ship"+(Caster.toString(pageContext.us().get(KeyConstants._I))))){
pageContext.write("\r\n\t\t\t\t\t");
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"ship"+(Caster.toString(pageContext.us().get(KeyConstants._I))));
pageContext.write("\r\n\t\t\t\t");
}
pageContext.write("\r\n\t\t\t");
}
}pageContext.write("\r\n\t\t");
}
pageContext.write("\r\n\t\t");
	// When the session has r_project, the entry 202 is removed and 203 appended, so '201,202'
	// becomes '201,203'.
	if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[34],new Object[]{"r_project"}))){
pageContext.write("\r\n\t\t\t");
pageContext.sessionScope().set(keys[35],ListDeleteAt.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[35])),ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[35])),"202",","),","));
pageContext.write("\r\n\t\t\t");
pageContext.sessionScope().set(keys[35],ListAppend.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[35])),"203",","));
pageContext.write("\r\n\t\t");
}
pageContext.write("\r\n\t\t\t");
// Runs s_cal_power.cfm as a bodiless module and passes session USERID under the attribute name
// userid.
Module module = (Module) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/202.cfm:246");
try {
	module.hasBody(false);
	module.setDynamicAttribute(null,KeyConstants._template,"../../s_cal_power.cfm");
	module.setDynamicAttribute(null,keys[4],pageContext.sessionScope().get(keys[3]));
	module.doStartTag();
	if(module.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(module);
}

pageContext.write("\r\n\t\t\t");
Http http = (Http) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Http","cfhttp",0,"/var/www/html/ucc/text/p/202.cfm:247");
try {
	http.hasBody(true);
	
	// code is RandRange(1,9999) times 3, truncated to a whole number, so 1234 gives 3702 and every
	// value is a multiple of 3 from 3 to 29997; uwflag passes url.RANURL through. Nothing later in
	// this page reads the response.
	http.setUrl("https://game.example/s_useronline_refresh.cfm?uwflag="+(Caster.toString(pageContext.urlScope().get(keys[36])))+"&code="+(Caster.toString(Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(Caster.toRef(RandRange.call(pageContext,1D,9999D)),ConstantsDouble._3)))))));
	int httpStartTagEvalBody=http.doStartTag();
	if(httpStartTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(http,httpStartTagEvalBody);
		try {
			while(http.doAfterBody()==IterationTag.EVAL_BODY_AGAIN){}
		} finally {
			if(httpStartTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
		}
	}
	
	if(http.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(http);
}

pageContext.write("\r\n\t");
}
pageContext.write("\r\n\r\n");
	// DOQUERY always holds at least the project_user update set at the start of this branch, so
	// this query runs whenever the requirement was met.
	if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[12])),0.0)>0){
pageContext.write("\r\n\t");
pageContext.outputStart();try {
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:251");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
// One query sends a type 9 insert into the events log followed by the collected DOQUERY text. The
// events table uses the same suffix as ship_user, last USERID character plus SERVER, and m.NAME is
// the mission loaded for OEI.
pageContext.write("insert into events");
pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[3])),1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
pageContext.write(" (userid,datetime,type,name) values (");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
pageContext.write(",");
pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
pageContext.write(",9,'<u>Overmind Project</u> `");
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M),KeyConstants._NAME)));
pageContext.write("` Effect Activated'); ");
// the collected statements are written unescaped
pageContext.write(Caster.toString(pageContext.us().get(keys[12])));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t");
// Clearing SHOWOPTIONFLAG hides the effect list once an activation has been sent.
pageContext.us().set(keys[8],ConstantsDouble._0);
pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n\r\n\r\n\r\n\t\t");
}
pageContext.write("\r\n\t");
}
pageContext.write("\r\n\t");
}
pageContext.write("\r\n\t");
		} while(transaction.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			transaction.doCatch(t);
		} finally {
			if(transactionStartTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			transaction.doFinally();
		}
	}
	
	if(transaction.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(transaction);
}

pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n");
	// The box appears only when ERRORMSG exists and is non-empty. It holds either the requirement
	// message or the chosen effect's result text, written as is.
	if(ParameterExists.call(pageContext,"ERRORMSG") && Operator.compare(Len.call(pageContext,pageContext.us().get(keys[11])),0.0)>0){
pageContext.outputStart();try {
pageContext.write("<div align=center><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
pageContext.write("</td></tr></table></td></tr></table></div><br><br><br>");
} finally {pageContext.outputEnd();}
}
pageContext.write("\r\n\r\n");
	// The effect list is drawn only while SHOWOPTIONFLAG is still 1, that is when no activation
	// query ran on this request.
	if(Operator.compare(pageContext.us().get(keys[8]),1.0)==0){
pageContext.write("\r\n\t");
pageContext.outputStart();try {
Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/202.cfm:267");
try {
query.hasBody(true);
	query.setDatasource(pageContext.us().get(keys[6]));
	query.setName("m");
	int queryTagEvalBody=query.doStartTag();
	if(queryTagEvalBody!=Tag.SKIP_BODY){
		pageContext.initBody(query,queryTagEvalBody);
		try {
		do {
// Replaces m with every mission_uw row that has useflag=1, ordered by req. Inside the loop, the
// unscoped names REQ, DETAIL, NAME and ID resolve to the current row.
pageContext.write(("select * from mission_uw where useflag=1"+" "+"order by req"));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable t) {
			query.doCatch(t);
		} finally {
			if(queryTagEvalBody!=Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
			query.doFinally();
		}
	}
	
	if(query.doEndTag()==Tag.SKIP_PAGE)
		throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally {
	((PageContextImpl) pageContext).reuse(query);
}
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\t");
pageContext.outputStart();try {
pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0 align=center><tr></form><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n"+
"<tr class=tb0 align=center><td width=1 class=fs nowrap>&nbsp;");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2329_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write("&nbsp;</td><td align=center>&nbsp;");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2330_"+Caster.toString(pageContext.us().get(keys[0])))}))));
pageContext.write("&nbsp;</td></tr>\r\n"+
"");
// RC starts at 300 and grows by one per row, giving row ids n_20301, n_20302 and so on, which the
// menu script calls use.
pageContext.us().set(keys[37],Caster.toDouble(300D));
pageContext.write("\r\n"+
"");
{
	lucee.runtime.type.Query query=pageContext.getQuery("m");
	int pcId=pageContext.getId();
	// The row position saved here is restored in the finally below, and removeQuery takes m out of
	// the unscoped lookup so later code no longer sees its columns.
	int oldPos = query.getCurrentrow(pcId);
	if((query.getRecordcount()>0)) {
		int row=1;
		NumberIterator it = NumberIterator.load(row, query.getRecordcount());
pageContext.us().addQuery(query);
		int last=row-1;
try{
	while(it.isValid(last+1)&&query.go(it.current(),pcId)){
		last=it.current();
pageContext.write("\r\n"+
"");
	// TEMPREQ applies the same scaling as scaledReq: REQ 25 becomes 50 on server 0, 37 on server 1
	// after truncating 37.5, and stays 25 on any other server.
	if(Operator.compare(pageContext.sessionScope().get(keys[14]),0.0)==0){
pageContext.write("\r\n\t");
pageContext.us().set(keys[38],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[10]),ConstantsDouble._2)))));
pageContext.write("\r\n"+
"");
}
	else if(Operator.compare(pageContext.sessionScope().get(keys[14]),1.0)==0){
pageContext.write("\r\n\t");
pageContext.us().set(keys[38],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[10]),ConstantsDouble._1_5)))));
pageContext.write("\r\n"+
"");
}
	else {
pageContext.write("\r\n\t");
pageContext.us().set(keys[38],pageContext.us().get(keys[10]));
pageContext.write("\r\n"+
"");
}
pageContext.write("\r\n\r\n"+
"");
pageContext.us().set(keys[37],Operator.plusRef(pageContext.us().get(keys[37]),ConstantsDouble._1));
pageContext.write("\r\n\r\n<tr class=tb1 id=\"n_20");
pageContext.write(Caster.toString(pageContext.us().get(keys[37])));
pageContext.write("\" onmouseover=\"ddm(this, event, '");
pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._DETAIL)));
pageContext.write("<br><img src=i/w/sp_.gif height=5><br>");
	// UD_FLAG picks both the icon and the tooltip text for each row.
	if(Operator.compare(pageContext.us().get(keys[7]),1.0)==0){
pageContext.write("<img src=i/w/ii.gif> ");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2331_"+Caster.toString(pageContext.us().get(keys[0])))}))));
}
	else {
pageContext.write("<img src=i/w/ie.gif> ");
pageContext.write((Caster.toString(Evaluate.call(pageContext,new Object[]{("application.langc2332_"+Caster.toString(pageContext.us().get(keys[0])))}))));
}
pageContext.write("',50);NLcso('n_20");
pageContext.write(Caster.toString(pageContext.us().get(keys[37])));
pageContext.write("');\" onmouseout=\"delayhidemenu();NLcso2('n_20");
pageContext.write(Caster.toString(pageContext.us().get(keys[37])));
pageContext.write("');\"><td class=fs align=center>");
	// Rows needing more hours than TEMPHOUR get the cg font class and no link. Other rows link to
	// FRF with RANURL, the current f and id, and oei set to the row's ID, and the whole href
	// passes through HTMLEditFormat.
	if(Operator.compare(pageContext.us().get(keys[38]),pageContext.us().get(keys[2]))>0){
pageContext.write("<font class=cg>");
}
pageContext.write("&nbsp;");
pageContext.write(Caster.toString(pageContext.us().get(keys[38])));
pageContext.write("&nbsp;</td><td class=fs nowrap>&nbsp;");
	if(Operator.compare(pageContext.us().get(keys[38]),pageContext.us().get(keys[2]))>0)
pageContext.write("<font class=cg>");
	else
pageContext.write("<a href=\""+HTMLEditFormat.call(pageContext,(Caster.toString(pageContext.us().get(keys[39])))+"?"+(Caster.toString(pageContext.urlScope().get(keys[36])))+"f="+(Caster.toString(pageContext.urlScope().get(KeyConstants._F)))+"&id="+(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)))+"&oei="+(Caster.toString(pageContext.us().get(KeyConstants._ID))))+"\">");
	if(Operator.compare(pageContext.us().get(keys[7]),1.0)==0){
pageContext.write("<img src=i/w/ii.gif>");
}
	else {
pageContext.write("<img src=i/w/ie.gif>");
}
pageContext.write(" "+(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+"</a>&nbsp;</td></tr>\r\n"+
"");
}
	}finally{
		query.go(oldPos,pcId);
		pageContext.us().removeQuery();
		NumberIterator.release(it);
	}
}
}pageContext.write("\r\n"+
"\r\n"+
"</table></td></tr></table>\r\n"+
"<table align=center><tr><td class=fsg>Note: * = when activated will disband the Overmind Project</td></tr></table>\r\n"+
"<br><br>\r\n"+
"\t");
} finally {pageContext.outputEnd();}
pageContext.write("\r\n\r\n");
}
pageContext.write("\r\n");
return null;}
/**
 * The page declares no UDFs or threads, so these hooks return null, do nothing, or hand back the
 * given default.
 */
public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable{return null;}
public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex,Object defaultValue){return defaultValue;}

	/**
	 * Scales a mission requirement by session SERVER: server 0 doubles it and server 1 multiplies
	 * it by 1.5, both truncated toward zero; any other server returns it unchanged. Example: REQ 9
	 * gives 18, 13 and 9.
	 */
	private Object scaledReq(PageContext pageContext, Object req) throws PageException {
		if(Operator.compare(pageContext.sessionScope().get(keys[14]),0.0)==0)
			return Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(req,ConstantsDouble._2))));
		if(Operator.compare(pageContext.sessionScope().get(keys[14]),1.0)==0)
			return Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(req,ConstantsDouble._1_5))));
		return req;
	}




	/**
	 * Builds the key table once per instance. Entries 3 and 4 differ only in case and serve
	 * different places: 3 reads session USERID for the SQL text and module value, while 4 reads
	 * session userid for the QueryExecute parameter and the project_user delete, and names the
	 * module attribute.
	 */
	private final void initKeys(){
		this.keys=new Collection.Key[]{
				KeyImpl.intern("XW"),                  // 0
				KeyImpl.intern("ACTIVATE"),                  // 1
				KeyImpl.intern("TEMPHOUR"),                  // 2
				KeyImpl.intern("USERID"),                  // 3
				KeyImpl.intern("userid"),                  // 4
				KeyImpl.intern("PROJECT"),                  // 5
				KeyImpl.intern("DS"),                  // 6
				KeyImpl.intern("UD_FLAG"),                  // 7
				KeyImpl.intern("SHOWOPTIONFLAG"),                  // 8
				KeyImpl.intern("OEI"),                  // 9
				KeyImpl.intern("REQ"),                  // 10
				KeyImpl.intern("ERRORMSG"),                  // 11
				KeyImpl.intern("DOQUERY"),                  // 12
				KeyImpl.intern("TEMPEFFECT"),                  // 13
				KeyImpl.intern("SERVER"),                  // 14
				KeyImpl.intern("MINID"),                  // 15
				KeyImpl.intern("MP"),                  // 16
				KeyImpl.intern("MAXID"),                  // 17
				KeyImpl.intern("FED"),                  // 18
				KeyImpl.intern("GIVEAMOUNT"),                  // 19
				KeyImpl.intern("TEMPR1"),                  // 20
				KeyImpl.intern("TEMPR2"),                  // 21
				KeyImpl.intern("R_1"),                  // 22
				KeyImpl.intern("R_2"),                  // 23
				KeyImpl.intern("R_3"),                  // 24
				KeyImpl.intern("R_4"),                  // 25
				KeyImpl.intern("R_5"),                  // 26
				KeyImpl.intern("USERNAME"),                  // 27
				KeyImpl.intern("XUD2"),                  // 28
				KeyImpl.intern("TEMPAMOUNT2"),                  // 29
				KeyImpl.intern("DONATE"),                  // 30
				KeyImpl.intern("UD_DONATE"),                  // 31
				KeyImpl.intern("AMOUNT2"),                  // 32
				KeyImpl.intern("COL_L"),                  // 33
				KeyImpl.intern("KeyExists"),                  // 34
				KeyImpl.intern("r_project"),                  // 35
				KeyImpl.intern("RANURL"),                  // 36
				KeyImpl.intern("RC"),                  // 37
				KeyImpl.intern("TEMPREQ"),                  // 38
				KeyImpl.intern("FRF")                  // 39
		};
	}
}
