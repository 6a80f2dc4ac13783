/*
 * Renders an admin page for a game's missions, with two modes chosen by whether url.id is present:
 * a filtered list of up to 100 missions, or an edit form for one mission that can also save a
 * posted form. Before either mode, the page stops unless the caller has defined IHASRUNFLAG and
 * the session admin level is at least 3. It then loads mission_req and mission_reward into the
 * queries gm and gmr and turns each row into id-keyed lookup variables. Those variables and
 * queries feed the option lists and labels in the form, and feed the reqvar column on save.
 * Finally it shows either a preview of the stored mission text or a hint, depending on url.pr.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;

/**
 * Compiled page f_admin_mission.cfm: lists missions and edits a single mission.
 */
public final class f_admin_mission_cfm$cf extends PageImpl {

	/**
	 * Always empty here; the constructor fills it, and no shown code reads it.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys, indexed by position throughout call(); initKeys() must run before any
	 * lookup.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Keys are built first because every scope read in call() indexes the keys array.
	 */
	public f_admin_mission_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	@Override
	public final ImportDefintion[] getImportDefintions() {
		// Builds a new empty array on each call instead of returning the imports field.
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified() {
		return 1584228703598L;
	}

	public final long getSourceLength() {
		return 12386L;
	}

	public final long getCompileTime() {
		return 1587761095153L;
	}

	public final int getHash() {
		return 1349125635;
	}

	/**
	 * Runs the page top to bottom, writing HTML and running queries, and always returns null. Each
	 * cfoutput section is wrapped in outputStart/outputEnd with the end in a finally block, so the
	 * pair stays balanced even when a query throws.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// ParameterExists returns a boolean, and CFML treats "NO" as false, so this branch runs
		// when IHASRUNFLAG is not defined in any visible scope. A request that opens this page
		// directly without defining it gets only the message and then stops.
		if(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"),"NO")==0) {
		
		
		pageContext.outputStart();
		try {
		pageContext.write("Direct access violation");
		}
		finally {
		pageContext.outputEnd();
		}
		
		
		Abort abort=null;
		// The abort tag instance is taken from the page context's tag pool and handed back in
		// finally. When doEndTag reports SKIP_PAGE, the thrown page-scope Abort ends processing,
		// so nothing after it is written.
		abort=(Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:1");
		try {
		abort.doStartTag();
		if(abort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(abort);
		}
		}
		pageContext.write("\r\n");
		// Requires session ADMINFLAG of 3 or more. A lower level aborts without printing a
		// message; for example, ADMINFLAG 2 stops here, and 3 goes on.
		if(!(Operator.compare(pageContext.sessionScope().get(keys[0]),3.0)>=0)) {
		
		
		Abort abort=null;
		abort=(Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:2");
		try {
		abort.doStartTag();
		if(abort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(abort);
		}
		}
		pageContext.write("\r\n\r\n");
		// Sets CHECKNO and CHECKCHAR as comma-separated field lists just before s_check.cfm is
		// included. The include shares this page's variables scope, so the ordering lets it read
		// them.
		pageContext.us().set(keys[1],"url.id,form.act,form.race,form.lvl,form.req1,form.req2,form.req3,form.reward1,form.reward2,form.reward2b,form.reward3,form.reward4,form.reward4b,form.lastmission,form.optionflag,form.musicfile,form.musicfile2.url.ra,url.last");
		pageContext.write("\r\n");
		pageContext.us().set(keys[2],"form.name,form.missionjs,form.missionreq,form.missionfinish,url.lastadmin");
		pageContext.write("\r\n");
		// The second argument false passes this page's runtime-only flag as false, and execution
		// resumes here once the include returns.
		pageContext.doInclude("s_check.cfm",false);
		pageContext.write("\r\n\r\n\r\n\r\n\r\n");
		
		
		pageContext.outputStart();
		try {
		Query query=null;
		// Standard cfquery sequence: take a pooled Query tag, set its datasource and result name,
		// then write the SQL into the tag's body buffer. The body loop repeats only while
		// doAfterBody asks for another pass. Errors go to doCatch, and the tag returns to the pool
		// in finally. The result is stored as the page variable gm.
		query=(Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:15");
		try {
		query.hasBody(true);
		// The datasource name comes from the variables-scope DS value, which this page never sets
		// itself.
		query.setDatasource(pageContext.us().get(keys[3]));
		query.setName("gm");
		int doStartTagReturnValue = query.doStartTag();
		if(doStartTagReturnValue!=Tag.SKIP_BODY) {
		pageContext.initBody(query,doStartTagReturnValue);
		try {
		do {
		pageContext.write("select * from mission_req order by type, name");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){
		query.doCatch(t);
		}
		finally {
		// A body buffer is pushed only when the start tag asked for buffering, so it is popped
		// only in that case, which keeps the body stack balanced.
		if (doStartTagReturnValue!=Tag.EVAL_BODY_INCLUDE) {
		pageContext.popBody();
		}
		query.doFinally();
		}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(query);
		}
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// lookup variables mtype_<id>, mreq_<id> and mreqvar_<id> for every requirement
		lucee.runtime.type.Query gm=pageContext.getQuery("gm");
		int oldIndex=pageContext.getId();
		int oldRow=gm.getCurrentrow(oldIndex);
		if(gm.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,gm.getRecordcount());
		pageContext.us().addQuery(gm);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&gm.go(iterator.current(),oldIndex)){
		currentRow=iterator.current();
		pageContext.write("\r\n\t");
		// Builds variable names from the row id: for example, a row with ID 7, TYPE "Tech" and
		// NAME "Laser" yields mtype_7 = "Tech" and mreq_7 = "Laser". A duplicate id overwrites the
		// earlier row's value.
		pageContext.setVariable("mtype_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(KeyConstants._TYPE));
		pageContext.write("\r\n\t");
		pageContext.setVariable("mreq_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(KeyConstants._NAME));
		pageContext.write("\r\n\t");
		// The REQVAR column for the same row goes into mreqvar_<id>. The save step later copies
		// this value into the mission's reqvar column.
		pageContext.setVariable("mreqvar_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(keys[4]));
		pageContext.write("\r\n");
		
		}
		}
		finally {
		gm.go(oldRow,oldIndex);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("\r\n");
		
		
		pageContext.outputStart();
		try {
		Query query=null;
		// Same query sequence as for gm, this time reading every reward row ordered by type and
		// name into the page variable gmr.
		query=(Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:21");
		try {
		query.hasBody(true);
		query.setDatasource(pageContext.us().get(keys[3]));
		query.setName("gmr");
		int doStartTagReturnValue = query.doStartTag();
		if(doStartTagReturnValue!=Tag.SKIP_BODY) {
		pageContext.initBody(query,doStartTagReturnValue);
		try {
		do {
		pageContext.write("select * from mission_reward order by type, name");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){
		query.doCatch(t);
		}
		finally {
		if (doStartTagReturnValue!=Tag.EVAL_BODY_INCLUDE) {
		pageContext.popBody();
		}
		query.doFinally();
		}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(query);
		}
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// lookup variables mrtype_<id> and mreward_<id> for every reward
		lucee.runtime.type.Query gmr=pageContext.getQuery("gmr");
		int oldIndex1=pageContext.getId();
		int oldRow1=gmr.getCurrentrow(oldIndex1);
		if(gmr.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,gmr.getRecordcount());
		pageContext.us().addQuery(gmr);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&gmr.go(iterator.current(),oldIndex1)){
		currentRow=iterator.current();
		pageContext.setVariable("mrtype_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(KeyConstants._TYPE));
		pageContext.setVariable("mreward_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(KeyConstants._NAME));
		
		}
		}
		finally {
		gmr.go(oldRow1,oldIndex1);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("\r\n\r\n");
		
		
		pageContext.outputStart();
		try {
		// The game value is read from the session and written as it stands, while the URL values
		// that follow pass through attrValue first.
		pageContext.write("<b>ADMIN - MISSION</b> &nbsp; - &nbsp; <a href=i.cfm?f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		if(ParameterExists.call(pageContext,"url.RA")) {
		
		
		pageContext.write("&ra=");
		// url.ra is echoed into an unquoted href, so attrValue percent-encodes any character that
		// would end the attribute or the tag.
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		}
		pageContext.write(">List</a>");
		// The Refresh link points back to the same mission id, and it keeps the race filter when
		// one is present in the URL.
		if(ParameterExists.call(pageContext,"url.ID")) {
		
		
		pageContext.write(" / <a href=i.cfm?f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		if(ParameterExists.call(pageContext,"url.RA")) {
		
		
		pageContext.write("&ra=");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		}
		pageContext.write("&id=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._ID)));
		pageContext.write(">Refresh</a>");
		}
		pageContext.write("<Br>&nbsp;<br>&nbsp;<br>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// A present url.id selects edit mode; without it, the page takes the list branch further
		// down.
		if(ParameterExists.call(pageContext,"url.ID")) {
		
		
		pageContext.write("\r\n\t");
		// A posted form with ADMINFLAG below 5 gets only the message, and nothing is written to
		// the database.
		if(ParameterExists.call(pageContext,"form.ACT")&&!(Operator.compare(pageContext.sessionScope().get(keys[0]),5.0)>=0)) {
		
		
		pageContext.write("\r\n\t\t");
		
		
		pageContext.outputStart();
		try {
		pageContext.write("<b>Not enough access to save missions just yet</b><br><br>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t");
		}
		else if(ParameterExists.call(pageContext,"form.ACT")){
		
		
		pageContext.write("\r\n\t\t");
		// && binds tighter than ||, so this blocks saving when the game is "UC" with ADMINFLAG
		// under 6, or when the game is "GC" with ADMINFLAG under 9. For example, level 7 can save
		// in UC but not in GC, and level 5 with any other game name reaches the update.
		if(!(Operator.compare(pageContext.sessionScope().get(keys[0]),6.0)>=0)&&(Operator.compare(pageContext.sessionScope().get(keys[5]),"UC")==0)||!(Operator.compare(pageContext.sessionScope().get(keys[0]),9.0)>=0)&&(Operator.compare(pageContext.sessionScope().get(keys[5]),"GC")==0)) {
		
		
		pageContext.write("\r\n\t\t\t");
		
		
		pageContext.outputStart();
		try {
		pageContext.write("<b>Not enough access to save missions just yet</b><br><br>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\t\t");
		}
		else {
		
		
		pageContext.write("\r\n\t\t");
		// The condition is the literal true, so the normalisation block below always runs before
		// the update.
		if(true) {
		
		
		// Name, act and lvl are trimmed in place in the form scope, so the update reads the
		// trimmed values.
		pageContext.formScope().set(KeyConstants._NAME,Trim.call(pageContext,Caster.toString(pageContext.formScope().get(KeyConstants._NAME))));
		pageContext.formScope().set(keys[7],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[7]))));
		pageContext.formScope().set(keys[8],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[8]))));
		// Single quotes in the mission script are replaced with backticks, so "it's" is stored as
		// "it`s".
		pageContext.formScope().set(keys[9],Replace.call(pageContext,Caster.toString(pageContext.formScope().get(keys[9])),"'","`","ALL"));
		// Line breaks become <br> for storage. The form later turns <br> back into CRLF when
		// filling the textareas, and the preview prints the stored <br> form as HTML.
		pageContext.formScope().set(keys[10],Replace.call(pageContext,Caster.toString(pageContext.formScope().get(keys[10])),"\r\n","<br>","ALL"));
		pageContext.formScope().set(keys[11],Replace.call(pageContext,Caster.toString(pageContext.formScope().get(keys[11])),"\r\n","<br>","ALL"));
		pageContext.us().set(keys[12],pageContext.formScope().get(keys[12]));
		pageContext.us().set(keys[13],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[13]))));
		pageContext.us().set(keys[14],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[14]))));
		pageContext.us().set(keys[15],pageContext.formScope().get(keys[15]));
		pageContext.us().set(keys[16],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[16]))));
		// A musicfile that is not numeric, such as "abc" or an empty string, is replaced by the
		// text "null". Because that column is written into the SQL without quotes, the value
		// becomes SQL NULL.
		if(Operator.compare(IsNumeric.call(pageContext,pageContext.formScope().get(keys[17])),"NO")==0) {
		
		
		pageContext.formScope().set(keys[17],"null");
		}
		if(Operator.compare(IsNumeric.call(pageContext,pageContext.formScope().get(keys[18])),"NO")==0) {
		
		
		pageContext.formScope().set(keys[18],"null");
		}
		// Each empty field that is written without quotes in the update becomes the literal null,
		// so an empty race produces "race=null" rather than "race=" and the statement stays valid.
		if(Operator.compare(pageContext.formScope().get(keys[19]),"")==0) {
		
		
		pageContext.formScope().set(keys[19],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[7]),"")==0) {
		
		
		pageContext.formScope().set(keys[7],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[8]),"")==0) {
		
		
		pageContext.formScope().set(keys[8],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[12]),"")==0) {
		
		
		pageContext.formScope().set(keys[12],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[13]),"")==0) {
		
		
		pageContext.formScope().set(keys[13],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[14]),"")==0) {
		
		
		pageContext.formScope().set(keys[14],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[15]),"")==0) {
		
		
		pageContext.formScope().set(keys[15],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[16]),"")==0) {
		
		
		pageContext.formScope().set(keys[16],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[20]),"")==0) {
		
		
		pageContext.formScope().set(keys[20],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[21]),"")==0) {
		
		
		pageContext.formScope().set(keys[21],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[22]),"")==0) {
		
		
		pageContext.formScope().set(keys[22],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[23]),"")==0) {
		
		
		pageContext.formScope().set(keys[23],"null");
		}
		// Repeats the empty check for both music files. Values that pass IsNumeric have already
		// been left as they were, so this only matters for an empty string that the earlier step
		// did not catch.
		if(Operator.compare(pageContext.formScope().get(keys[17]),"")==0) {
		
		
		pageContext.formScope().set(keys[17],"null");
		}
		if(Operator.compare(pageContext.formScope().get(keys[18]),"")==0) {
		
		
		pageContext.formScope().set(keys[18],"null");
		}
		
		}
		pageContext.write("\r\n\t\t");
		
		
		pageContext.outputStart();
		try {
		Query query=null;
		query=(Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:67");
		try {
		query.hasBody(true);
		// The body below builds one UPDATE. Each writePSQ call writes a value with its single
		// quotes escaped, and the page supplies the surrounding quotes only for the text columns.
		query.setDatasource(pageContext.us().get(keys[3]));
		int doStartTagReturnValue = query.doStartTag();
		if(doStartTagReturnValue!=Tag.SKIP_BODY) {
		pageContext.initBody(query,doStartTagReturnValue);
		try {
		do {
		pageContext.write("update mission set lastdatetime=");
		// Stamps lastdatetime with the current time, which the list mode later sorts on when
		// url.last is given.
		pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
		pageContext.write(",lastadmin='");
		// Records at most the first 20 characters of the session USERNAME;
		// "abcdefghijklmnopqrstuvwxyz", for example, is stored as "abcdefghijklmnopqrst".
		pageContext.writePSQ(Left.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[24])),20.0));
		pageContext.write("',race=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[19])));
		pageContext.write(",name='");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._NAME)));
		pageContext.write("',act=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[7])));
		pageContext.write(", lvl=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[8])));
		pageContext.write(",missionjs='");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[9])));
		pageContext.write("', missionreq='");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[10])));
		pageContext.write("', missionfinish='");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[11])));
		pageContext.write("',req1=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[12])));
		pageContext.write(",req2=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[13])));
		pageContext.write(",req3=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[14])));
		pageContext.write(",reqvar='");
		// Once an empty req1 has been turned into "null", reqvar is saved as an empty string.
		// Otherwise it takes the requirement row's REQVAR, captured earlier in mreqvar_<req1>.
		if(!(Operator.compare(pageContext.formScope().get(keys[12]),"null")==0)) {
		
		
		// plain variable lookup; the submitted id is never evaluated as an expression
		pageContext.writePSQ(Caster.toString(pageContext.getVariable("mreqvar_"+Caster.toString(pageContext.formScope().get(keys[12])))));
		}
		pageContext.write("',reward1=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[15])));
		pageContext.write(",reward2=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[16])));
		pageContext.write(",reward2b=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[20])));
		pageContext.write(",reward3=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[21])));
		pageContext.write(",reward4=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[22])));
		pageContext.write(",reward4b=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[23])));
		pageContext.write(",lastmission=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[25])));
		pageContext.write(",optionflag=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[26])));
		pageContext.write(",musicfile=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[17])));
		pageContext.write(",musicfile2=");
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[18])));
		pageContext.write(" where id=");
		// url.id is cast to a long before it is written, so "12" yields "where id=12". A value
		// that is not numeric makes the cast throw before the statement runs.
		pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(KeyConstants._ID))));
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){
		query.doCatch(t);
		}
		finally {
		if (doStartTagReturnValue!=Tag.EVAL_BODY_INCLUDE) {
		pageContext.popBody();
		}
		query.doFinally();
		}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(query);
		}
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\t");
		
		
		pageContext.outputStart();
		try {
		// The confirmation is printed after doEndTag returns. A query error raised by the tag
		// therefore stops the page before this line is written.
		pageContext.write("<b>Mission Saved !</b><br><Br>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\t");
		
		
		// The mission is loaded again after any save, so the form below shows the values just
		// written. The id goes through the same long cast as in the update.
		pageContext.outputStart();
		try {
		Query query=null;
		query=(Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:71");
		try {
		query.hasBody(true);
		query.setDatasource(pageContext.us().get(keys[3]));
		query.setName("m");
		int doStartTagReturnValue = query.doStartTag();
		if(doStartTagReturnValue!=Tag.SKIP_BODY) {
		pageContext.initBody(query,doStartTagReturnValue);
		try {
		do {
		pageContext.write("select * from mission where id=");
		pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(KeyConstants._ID))));
		pageContext.write(" limit 50");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){
		query.doCatch(t);
		}
		finally {
		if (doStartTagReturnValue!=Tag.EVAL_BODY_INCLUDE) {
		pageContext.popBody();
		}
		query.doFinally();
		}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(query);
		}
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\r\n\t");
		
		
		pageContext.outputStart();
		try {
		// The form posts back to this same page with the same f, game, ra and id values, so a
		// submit takes the edit branch again with form.act set.
		pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<form action=i.cfm?");
		// url.ranurl is placed directly in front of "f=". Each URL value is passed through
		// attrValue, because the action attribute has no quotes.
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._F)));
		pageContext.write("&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		pageContext.write("&id=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._ID)));
		pageContext.write(" method=post>\r\n<tr class=table_row1><td align=right>&nbsp;Act&nbsp;</td><td><input type=text name=act size=4 maxlength=4 value=\"");
		// Form values come from query m at its current row. With the single-id query, that is the
		// mission being edited.
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[7])));
		pageContext.write("\" class=pic></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Mission No&nbsp;</td><td><input type=text name=lvl size=4 maxlength=4 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[8])));
		// The "No" option has the value null, so choosing it stores NULL in optionflag. A stored 1
		// marks "Yes" as selected.
		pageContext.write("\" class=pic> \r\n\r\n&nbsp; &nbsp; Optional <select name=optionflag class=pic><option value=null>No</option><option value=1 ");
		if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[26]),1.0)==0) {
		
		
		pageContext.write("selected");
		}
		pageContext.write(">Yes</option></select>\r\n\r\n&nbsp; &nbsp; Last Mission in Act <select name=lastmission class=pic><option value=0>No</option><option value=1 ");
		if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[25]),1.0)==0) {
		
		
		pageContext.write("selected");
		}
		pageContext.write(">Yes</option></select></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Race&nbsp;</td><td><select name=race class=pic>\r\n");
		// When the mission already has a race, that race is listed first so it is the default
		// choice. Its label comes from the application variable race_<race>, and a blank option
		// follows it.
		if(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[19]),"")==0)) {
		
		
		pageContext.write("<option value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[19])));
		pageContext.write("\">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.race_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[19]))})));
		pageContext.write("</option><option value=></option>");
		}
		else {
		
		
		pageContext.write("<option value=></option>");
		}
		pageContext.write("\r\n");
		// application.RACE is split on commas with empty items dropped, so "1,,2" gives two
		// options. Each item is assigned to the variable i, whose value is then written as the
		// option's value and used to look up its label.
		Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(keys[19])),",");
		int raceCount = array.size();
		VariableReference ref=VariableInterpreter.getVariableReference(pageContext, "i");
		for(int raceIndex=1;raceIndex<=raceCount;raceIndex++){
		ref.set(pageContext,array.getE(raceIndex));
		pageContext.write("<option value=\"");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
		pageContext.write("\">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.race_"+Caster.toString(pageContext.us().get(KeyConstants._I))})));
		pageContext.write("</option>");
		}
		
		pageContext.write("</select></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Mission Title&nbsp;</td><td><input type=text name=name size=60 maxlength=100 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), KeyConstants._NAME)));
		pageContext.write("\" class=pic></td></tr>\r\n\r\n");
		// The script textarea is written only when query m has a MISSIONJS column. Without that
		// row, no missionjs field is posted.
		if(ParameterExists.call(pageContext,"M.MISSIONJS")) {
		
		
		pageContext.write("<tr class=table_row1 valign=top><td align=right>&nbsp;Mission JS&nbsp;</td><td><textarea name=missionjs class=pic cols=60 rows=10>");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[9])));
		pageContext.write("</textarea></td></tr>");
		}
		pageContext.write("\r\n\r\n<tr class=table_row1 valign=top><td align=right>&nbsp;Mission Start Text&nbsp;<br>&nbsp;<a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._F)));
		pageContext.write("&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		pageContext.write("&id=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._ID)));
		pageContext.write("&pr=1>Preview</a>&nbsp;</td><td><textarea name=missionreq class=pic cols=60 rows=10>");
		// Converts stored <br> back to CRLF for editing, the reverse of the save step: "a<br>b" is
		// shown as two lines.
		pageContext.write(Replace.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[10])),"<br>","\r\n","ALL"));
		pageContext.write("</textarea></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Mission Requirements&nbsp;</td><td><input type=text name=req2 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[13])));
		pageContext.write("\" size=8 maxlength=12 class=pic> <font class=smallfont color=gray>Unit(s) of [xxx]</font><br><input type=text name=req3 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[14])));
		pageContext.write("\" size=8 maxlength=12 class=pic> <font class=smallfont color=gray>ID found in list of [xxx] &nbsp; &nbsp; &nbsp; <- use this for technology / ship list</font><br>\r\n<select name=req1 class=pic>\r\n");
		// The current requirement is listed first only if it is non-empty and its mtype_ variable
		// exists. An id that is missing from mission_req is left out, and the blank option becomes
		// the first choice.
		if(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[12]),"")==0)) {
		
		
		if(IsDefined.call(pageContext,"mtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[12])))) {
		
		
		pageContext.write("<option value=");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[12])));
		pageContext.write(">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[12]))})));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mreq_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[12]))})));
		pageContext.write("</option>");
		}
		pageContext.write("<option value=></option>");
		}
		else {
		
		
		pageContext.write("<option value=></option>");
		}
		pageContext.write("\r\n");
		// Loops over the full requirement list again, writing one option per row as "type : name"
		// with the row id as its value.
		lucee.runtime.type.Query gm2=pageContext.getQuery("gm");
		int oldIndex2=pageContext.getId();
		int oldRow2=gm2.getCurrentrow(oldIndex2);
		if(gm2.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,gm2.getRecordcount());
		pageContext.us().addQuery(gm2);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&gm2.go(iterator.current(),oldIndex2)){
		currentRow=iterator.current();
		pageContext.write("\r\n<option value=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write(">");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._TYPE)));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
		pageContext.write("</option>\r\n");
		
		}
		}
		finally {
		gm2.go(oldRow2,oldIndex2);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("</select></td></tr>\r\n<tr class=table_row1 valign=top><td align=right>&nbsp;Mission End Text&nbsp;<br>&nbsp;<a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._F)));
		pageContext.write("&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		pageContext.write("&id=");
		pageContext.write(attrValue(pageContext.urlScope().get(KeyConstants._ID)));
		pageContext.write("&pr=2>Preview</a>&nbsp;</td><td><textarea name=missionfinish class=pic cols=60 rows=10>");
		pageContext.write(Replace.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[11])),"<br>","\r\n","ALL"));
		pageContext.write("</textarea></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Mission Reward 1&nbsp;</td><td><select name=reward1 class=pic>\r\n");
		// Reward 1 follows the same pattern as the requirement select, using the mrtype_ and
		// mreward_ variables built from gmr.
		if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15]),"")==0) {
		
		
		pageContext.write("<option value=></option>");
		}
		else if(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15]),"")==0)&&IsDefined.call(pageContext,"mrtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15])))) {
		
		
		pageContext.write("<option value=");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15])));
		pageContext.write(">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mrtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15]))})));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mreward_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[15]))})));
		pageContext.write("</option>");
		}
		pageContext.write("<option value=></option>\r\n");
		// Each reward select runs its own pass over gmr, restoring the previous row afterwards, so
		// the two selects list the same options.
		lucee.runtime.type.Query gmr2=pageContext.getQuery("gmr");
		int oldIndex3=pageContext.getId();
		int oldRow3=gmr2.getCurrentrow(oldIndex3);
		if(gmr2.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,gmr2.getRecordcount());
		pageContext.us().addQuery(gmr2);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&gmr2.go(iterator.current(),oldIndex3)){
		currentRow=iterator.current();
		pageContext.write("\r\n<option value=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write(">");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._TYPE)));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
		pageContext.write("</option>\r\n");
		
		}
		}
		finally {
		gmr2.go(oldRow3,oldIndex3);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("</select><br><font class=smallfont color=gray>Reward type/amount</font> <input type=text name=reward2 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[16])));
		pageContext.write("\" size=6 maxlength=12 class=pic> &nbsp; &nbsp; &nbsp; <font class=smallfont color=gray>Amount</font> <input type=text name=reward2b value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[20])));
		pageContext.write("\" size=6 maxlength=12 class=pic></td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Mission Reward 2&nbsp;</td><td><select name=reward3 class=pic>\r\n");
		// Same default-option logic as reward 1, applied to reward3.
		if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21]),"")==0) {
		
		
		pageContext.write("<option value=></option>");
		}
		else if(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21]),"")==0)&&IsDefined.call(pageContext,"mrtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21])))) {
		
		
		pageContext.write("<option value=");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21])));
		pageContext.write(">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mrtype_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21]))})));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"mreward_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[21]))})));
		pageContext.write("</option>");
		}
		pageContext.write("<option value=></option>\r\n");
		lucee.runtime.type.Query gmr3=pageContext.getQuery("gmr");
		int oldIndex4=pageContext.getId();
		int oldRow4=gmr3.getCurrentrow(oldIndex4);
		if(gmr3.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,gmr3.getRecordcount());
		pageContext.us().addQuery(gmr3);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&gmr3.go(iterator.current(),oldIndex4)){
		currentRow=iterator.current();
		pageContext.write("\r\n<option value=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write(">");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._TYPE)));
		pageContext.write(" : ");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
		pageContext.write("</option>\r\n");
		
		}
		}
		finally {
		gmr3.go(oldRow4,oldIndex4);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("</select><br><font class=smallfont color=gray>Reward type/amount</font> <input type=text name=reward4 value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[22])));
		pageContext.write("\" size=6 maxlength=12 class=pic> &nbsp; &nbsp; &nbsp; <font class=smallfont color=gray>Amount</font> <input type=text name=reward4b value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[23])));
		pageContext.write("\" size=6 maxlength=12 class=pic></td></tr>\r\n\r\n<tr class=table_row1><td align=right>&nbsp;Sound/Music&nbsp;</td><Td>&nbsp;Start <input type=text name=musicfile size=4 maxlength=4 class=pic value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[17])));
		pageContext.write("\"><Br>&nbsp;End&nbsp;&nbsp; <input type=text name=musicfile2 size=4 maxlength=4 class=pic value=\"");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[18])));
		pageContext.write("\"><br><font color=gray class=smallfont>&nbsp;Please check music/sound list first</font></td></tr>\r\n</table></td></tr></table>\r\n\r\n");
		// The "last updated" note appears only when lastdatetime is non-empty, so a mission that
		// has never been saved through this page shows none.
		if(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[28]),"")==0)) {
		
		
		pageContext.write("<font class=smallfont>Last updated by ");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[29])));
		pageContext.write(" at ");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[28])));
		pageContext.write("</font>");
		}
		pageContext.write("\r\n<br><br><input type=submit value=\" Save \" class=titlefont></form>\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		}
		else {
		
		
		pageContext.write("\r\n\r\n\t");
		
		
		pageContext.outputStart();
		try {
		Query query=null;
		// List mode: url.ra is checked first, then url.lastadmin, then url.last. Only the first
		// one present sets the WHERE clause, and the limit of 100 is added after any of the four
		// forms.
		query=(Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_mission.cfm:118");
		try {
		query.hasBody(true);
		query.setDatasource(pageContext.us().get(keys[3]));
		query.setName("m");
		int doStartTagReturnValue = query.doStartTag();
		if(doStartTagReturnValue!=Tag.SKIP_BODY) {
		pageContext.initBody(query,doStartTagReturnValue);
		try {
		do {
		pageContext.write("select id,name,act,lvl,race,lastdatetime,lastadmin,optionflag,musicfile,musicfile2 from mission \r\n\t");
		if(ParameterExists.call(pageContext,"url.RA")) {
		
		
		pageContext.write("where race=");
		// The race filter is cast to a long before it is written, so "3" gives "where race=3" and
		// a value that is not numeric throws.
		pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(keys[6]))));
		pageContext.write(" order by act, lvl\r\n\t");
		}
		else if(ParameterExists.call(pageContext,"url.LASTADMIN")) {
		
		
		pageContext.write("where lastadmin='");
		// lastadmin is a text match inside quotes, using the value from the "Updated By" links,
		// which are URL-encoded further down.
		pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[29])));
		pageContext.write("' order by act, lvl\r\n\t");
		}
		else if(ParameterExists.call(pageContext,"url.LAST")) {
		
		
		// This variant orders by most recent save and skips missions whose lastdatetime is null.
		pageContext.write("where lastdatetime is not null order by lastdatetime desc\r\n\t");
		}
		else {
		
		
		pageContext.write("order by act, lvl\r\n\t");
		}
		pageContext.write(" limit 100\r\n\t");
		} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){
		query.doCatch(t);
		}
		finally {
		if (doStartTagReturnValue!=Tag.EVAL_BODY_INCLUDE) {
		pageContext.popBody();
		}
		query.doFinally();
		}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
		((PageContextImpl) pageContext).reuse(query);
		}
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n\t");
		
		
		pageContext.outputStart();
		try {
		pageContext.write("\r\n\t");
		// RC counts table rows in order to build the row ids for the hover handlers. It starts at
		// 0 here.
		pageContext.us().set(keys[30],ConstantsDouble._0);
		pageContext.write("\r\n<a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&last=1 class=smallfont>Last Updated</a> | <a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=0 class=smallfont>Neutral</a> ");
		// one filter link per race 1..8
		double from=1.0;
		double to=8.0;
		double step=1.0;
		boolean asc=step>0.0;
		if(step!=0.0) {
		VariableReference ref=VariableInterpreter.getVariableReference(pageContext, "i");
		ref.set(from);
		double raceIndex=from;
		while(asc?!(raceIndex>to):raceIndex>=to){
		
		
		pageContext.write("| <a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
		pageContext.write(" class=smallfont>");
		// The link label comes from the application variable s_getvalue_race_<i>_name. For i = 3,
		// for example, it reads application.s_getvalue_race_3_name.
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_name"})));
		pageContext.write("</a> ");
		
		ref.set(raceIndex+=step);
		}
		}
		pageContext.write("<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
		// The header row takes RC = 1, so its id is "n_201". Data rows then continue at "n_202",
		// "n_203" and so on.
		pageContext.us().set(keys[30],Operator.plusRef(pageContext.us().get(keys[30]),ConstantsDouble._1));
		pageContext.write("\r\n<tr class=table_row0 valign=center align=center id=\"n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("\" onmouseover=\"NLcso('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("');\" onmouseout=\"NLcso2('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("');\"><td>&nbsp;Race&nbsp;</td><td>&nbsp;Act&nbsp;</td><td>&nbsp;Lvl&nbsp;</td><td>&nbsp;Mission&nbsp;</td><td class=smallfont>&nbsp;Last&nbsp;<br>&nbsp;Updated&nbsp;</td><td class=smallfont>&nbsp;Updated&nbsp;<br>&nbsp;By&nbsp;</td></tr>\r\n");
		// Each row of m resolves unqualified names such as RACE, ACT and NAME to the current row
		// while the query is on the stack. The previous row is restored afterwards.
		lucee.runtime.type.Query m=pageContext.getQuery("m");
		int oldIndex5=pageContext.getId();
		int oldRow5=m.getCurrentrow(oldIndex5);
		if(m.getRecordcount()>0){
		NumberIterator iterator=NumberIterator.load(1,m.getRecordcount());
		pageContext.us().addQuery(m);
		int currentRow=0;
		try {
		while(iterator.isValid(currentRow+1)&&m.go(iterator.current(),oldIndex5)){
		currentRow=iterator.current();
		pageContext.write("\r\n");
		pageContext.us().set(keys[30],Operator.plusRef(pageContext.us().get(keys[30]),ConstantsDouble._1));
		pageContext.write("\r\n<tr class=table_row1 id=\"n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("\" onmouseover=\"NLcso('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("');\" onmouseout=\"NLcso2('n_20");
		pageContext.write(Caster.toString(pageContext.us().get(keys[30])));
		pageContext.write("');\"><td class=smallfont>&nbsp;");
		// The race label is skipped for an empty race, so the cell stays blank instead of looking
		// up a name built from an empty value.
		if(!(Operator.compare(pageContext.us().get(keys[19]),"")==0)) {
		
		
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_"+Caster.toString(pageContext.us().get(keys[19]))+"_name"})));
		}
		pageContext.write("&nbsp;</td><td>&nbsp;");
		pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
		pageContext.write("&nbsp;</td><td>&nbsp;");
		pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
		pageContext.write("&nbsp;</td><td class=smallfont>&nbsp;<a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
		pageContext.write("&id=");
		// Each mission link carries the row's race and id, so opening it enters edit mode with the
		// race filter kept.
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write(">");
		// Badges show whether the start music, the end music and the optional flag are set. They
		// match the legend printed after the table.
		if(!(Operator.compare(pageContext.us().get(keys[17]),"")==0)) {
		
		
		pageContext.write("<font color=#80ff00>Ms.</font>");
		}
		if(!(Operator.compare(pageContext.us().get(keys[18]),"")==0)) {
		
		
		pageContext.write("<font color=#9d009d>Me.</font>");
		}
		if(Operator.compare(pageContext.us().get(keys[26]),1.0)==0) {
		
		
		pageContext.write("<font color=red>Op.</font>");
		}
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
		pageContext.write("</a>&nbsp;</td><td class=smallfont align=center>&nbsp;");
		// Shows only the date part of lastdatetime, for example "2020-03-14".
		pageContext.write(DateFormat.call(pageContext,pageContext.us().get(keys[28]),"yyyy-mm-dd"));
		pageContext.write("&nbsp;</td><td class=smallfont align=center>");
		if(!(Operator.compare(pageContext.us().get(keys[29]),"")==0)) {
		
		
		pageContext.write("<a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&lastadmin=");
		// The admin name is URL-encoded for the filter link, and the link text shows it as stored.
		pageContext.write(URLEncodedFormat.call(pageContext,Caster.toString(pageContext.us().get(keys[29]))));
		pageContext.write("><img src=i/mag.gif> ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[29])));
		pageContext.write("</a>");
		}
		pageContext.write("</td></tr>\r\n");
		
		}
		}
		finally {
		m.go(oldRow5,oldIndex5);
		pageContext.us().removeQuery();
		NumberIterator.release(iterator);
		}
		}
		pageContext.write("\r\n</table></td></tr></table>\r\n\r\n\r\n<br><br> \r\n<font color=#80ff00>Ms.</font> = Start Sound/Music enabled<br>\r\n<font color=#9d009d>Me.</font> = End Sound/Music enabled\r\n<br><font color=red>Op.</font> = Optional<br>\r\n<br>\r\n");
		// The dump link appears only for a positive url.ra. Race 0 (Neutral) and the unfiltered
		// list get no link.
		if(ParameterExists.call(pageContext,"url.RA")&&!(Operator.compare(pageContext.urlScope().get(keys[6]),0.0)<=0)) {
		
		
		pageContext.write(" <a href=i.cfm?");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[27])));
		pageContext.write("f=admin_mission_d&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[5])));
		pageContext.write("&ra=");
		pageContext.write(attrValue(pageContext.urlScope().get(keys[6])));
		pageContext.write(" target=_blank class=smallfont>Dump All Missions to text file (use with caution, very big file!)</a>");
		}
		pageContext.write("<br><br>\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		}
		pageContext.write("\r\n\r\n\r\n");
		// Preview is shown in both modes when url.pr exists. A value of 1 prints missionreq and 2
		// prints missionfinish, both from query m; any other value leaves the box empty.
		if(ParameterExists.call(pageContext,"url.PR")) {
		
		
		pageContext.write("\r\n\t");
		
		
		pageContext.outputStart();
		try {
		pageContext.write("\r\n<br><br>\r\n<table height=350 width=75% class=pic cellspacing=0 cellpadding=0><Tr><Td align=center>\r\n<div align=left>");
		if(Operator.compare(pageContext.urlScope().get(keys[31]),1.0)==0) {
		
		
		// Prints the stored HTML as it stands, with <br> kept, so the text appears as it was saved
		// rather than as the form edits it.
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[10])));
		}
		else if(Operator.compare(pageContext.urlScope().get(keys[31]),2.0)==0) {
		
		
		pageContext.write("<font class=titlefont>Congratulations !<br>You have finished this mission !<br><br><br></font>");
		pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[11])));
		}
		pageContext.write("</div>\r\n</td></tr></table>\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		}
		else {
		
		
		pageContext.write("\r\n\t");
		
		
		pageContext.outputStart();
		try {
		pageContext.write("\r\n\t<br><br>*To use preview, save first\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		}
		return null;
	}

	/**
	 * The page declares no functions, so this never has a function body to run and returns null.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {  return null;  }

	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}

	/**
	 * With no functions, there are no argument defaults to compute, and the given default is
	 * returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext,int udfIndex, int argIndex, Object defaultValue) {return defaultValue;}

	// percent-encodes characters that would end or break an unquoted href/action value
	private static String attrValue(Object value) throws PageException {
		// Anything that Caster can turn into a string is accepted. A value that cannot be cast
		// throws PageException before any output is written.
		String s=Caster.toString(value);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			// Each character caught by this test is at or below 0x60, so "%%%02X" always gives
			// exactly two hex digits: a space becomes "%20", "<" becomes "%3C" and "\"" becomes
			// "%22". All other characters are copied as they are.
			if(c<=' '||c=='"'||c=='\''||c=='<'||c=='>'||c=='`') sb.append(String.format("%%%02X",(int)c));
			else sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Positions are fixed: for example, index 0 is ADMINFLAG, 3 is DS, 5 is GAME, 19 is RACE and
	 * 30 is RC. call() reads keys by index, so new keys must be added at the end, since inserting
	 * or reordering would shift every later lookup.
	 */
	private final void initKeys() {
	this.keys=new Collection.Key[] {
	KeyImpl.intern("ADMINFLAG"),KeyImpl.intern("CHECKNO"),KeyImpl.intern("CHECKCHAR")
	,KeyImpl.intern("DS"),KeyImpl.intern("REQVAR"),KeyImpl.intern("GAME"),KeyImpl.intern("RA")
	,KeyImpl.intern("ACT"),KeyImpl.intern("LVL"),KeyImpl.intern("MISSIONJS"),KeyImpl.intern("MISSIONREQ")
	,KeyImpl.intern("MISSIONFINISH"),KeyImpl.intern("REQ1"),KeyImpl.intern("REQ2"),KeyImpl.intern("REQ3")
	,KeyImpl.intern("REWARD1"),KeyImpl.intern("REWARD2"),KeyImpl.intern("MUSICFILE"),KeyImpl.intern("MUSICFILE2")
	,KeyImpl.intern("RACE"),KeyImpl.intern("REWARD2B"),KeyImpl.intern("REWARD3"),KeyImpl.intern("REWARD4")
	,KeyImpl.intern("REWARD4B"),KeyImpl.intern("USERNAME"),KeyImpl.intern("LASTMISSION")
	,KeyImpl.intern("OPTIONFLAG"),KeyImpl.intern("RANURL"),KeyImpl.intern("LASTDATETIME")
	,KeyImpl.intern("LASTADMIN"),KeyImpl.intern("RC"),KeyImpl.intern("PR")};
	}
}
