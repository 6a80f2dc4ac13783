/*
 * Shows the title and a localized intro for the project in url.id, then runs a query named getprev
 * that selects up to 20 event_attack rows, newest id first, whose attacker belongs to the
 * session's server. The result is rendered as a table with one row per attack: minutes since the
 * attack, escaped attacker and target names, and, when winplanet is above 0, the formatted amount
 * between localized labels. An empty result prints a single localized message row instead.
 * Localized texts are application variables whose names end with the suffix in variables.xw.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The UDF and thread hooks do nothing because the udfs array set in the constructor is empty.
 */
public final class _45_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Keys read by fixed index: 0 XW, 1 DS, 2 SERVER, 3 GETPREV, then the column names DATETIME,
	 * SOURCENIC, TARGETNIC and WINPLANET.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before call, which indexes keys.
	 */
	public _45_cfm$cf(PageSource ps) {
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	public long getVersion() { return -3667992527742311643L; }
	public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }
	public long getSourceLastModified() { return 1584230474812L; }
	public long getSourceLength() { return 1748L; }
	public long getCompileTime() { return 1586423001667L; }
	public int getHash() { return -767159936; }

	public Object call(PageContext pc) throws Throwable {
		pc.outputStart();   try {

		pc.write("<div align=center><b>");

		// The title key is built from url.id, so id 7 reads application.en_project_7.
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));

		pc.write("</b><br><br><table><tr><td>");

		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langd1161_"+Caster.toString(pc.us().get(keys[0])))})));

		pc.write("</td></tr></table><br><br>");

		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n\r\n");
		pc.outputStart();   try {
			// <cfquery>
			Query _query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/45.cfm:3");
			try {
				_query.hasBody(true);
				_query.setDatasource(pc.us().get(keys[1]));
				// Naming the result getprev makes it readable both by the record-count check and
				// by pc.getQuery in the loop below.
				_query.setName("getprev");
				int startResult=_query.doStartTag();
				// tag codes: 0 = skip body, 1 = include body, 2 = evaluate body again, 5 = skip rest of page
				if(startResult!=Tag.SKIP_BODY) {
					// initBody captures the text written in the loop as the query's SQL instead of
					// page output.
					pc.initBody(_query,startResult);
					try {
						do{

							pc.write("\r\nselect datetime, (select nic from `user` where id=source) as sourcenic, sourcepower, (select nic from `user` where id=target) as targetnic, targetpower, winplanet\r\nfrom event_attack");

							pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));

							// Attackers are limited to users whose server equals session.server;
							// ordering by id descending with LIMIT 20 keeps the 20 newest rows.
							pc.write("\r\nwhere source in (select id from `user` where server=");

							pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));

							pc.write(") order by id desc LIMIT 20\r\n");
						}while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){_query.doCatch(t);}
					finally{if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
					_query.doFinally();}
				}
				// A SKIP_PAGE result from the end tag stops the rest of the page with a page-scope
				// Abort.
				if(_query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}finally {((PageContextImpl)pc).reuse(_query);
			}
		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n\r\n");
		pc.outputStart();   try {

		pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><Td align=center width=1% nowrap class=fs>&nbsp;");

		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langd1162_"+Caster.toString(pc.us().get(keys[0])))})));

		pc.write("&nbsp;</td><td class=fs>&nbsp;");

		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2230_"+Caster.toString(pc.us().get(keys[0])))})));

		pc.write("</td></tr>\r\n");

		// Zero records print one message row spanning the table instead of attack rows.
		if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[3])), 0.0) == 0) {

			pc.write("\r\n<tr><Td colspan=4 align=center class=fs>&nbsp;<br>");

			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2231_"+Caster.toString(pc.us().get(keys[0])))})));

			pc.write("<br>&nbsp;<br></td></tr>\r\n");

		}
		else {

			pc.write("\r\n\r\n");

			// <cfloop>
			lucee.runtime.type.Query getPrevQuery = pc.getQuery("getprev");
			int pcId = pc.getId();
			// The query's current row is saved so the finally block can restore it for later
			// readers of getprev.
			int getPrevSavedRow = getPrevQuery.getCurrentrow(pcId);
			if(getPrevQuery.getRecordcount()>0) {
				int getPrevStartRow=1;
				// The iterator covers rows 1 to recordcount and is released in finally.
				NumberIterator getPrevRows = NumberIterator.load(getPrevStartRow,getPrevQuery.getRecordcount());
				// Putting the query on the scope stack lets unqualified names such as datetime and
				// sourcenic resolve to the current row's columns until removeQuery pops it.
				pc.us().addQuery(getPrevQuery);
				int getPrevRow=getPrevStartRow-1;
				// Each pass moves the query cursor with go; the loop ends when the next row number
				// is out of range or go fails.
				try{while(getPrevRows.isValid(getPrevRow+1) && getPrevQuery.go(getPrevRows.current(),pcId)){
					getPrevRow=getPrevRows.current();
					pc.write("\r\n<tr class=tb1><Td align=center class=fs nowrap>");

					// DateDiff with "n" counts whole minutes from the attack time to now, so an
					// attack at 10:00 viewed at 10:45 shows 45.
					pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(keys[4]),pc.getTimeZone()), Now.call(pc)))));

					pc.write("</td>\r\n<Td class=fs nowrap>&nbsp; ");

					// Attacker and target names come from the database and are HTML-escaped before
					// output.
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[5]))));

					pc.write(" <font class=cg>");

					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2233_"+Caster.toString(pc.us().get(keys[0])))})));

					pc.write("</font> ");

					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[6]))));

					pc.write(" ");

					// Only a winplanet above 0 adds the amount; 0 or a negative value writes
					// nothing extra.
					if(Operator.compare(pc.us().get(keys[7]), 0.0) > 0) {

						pc.write("<font class=cg>");

						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2232_"+Caster.toString(pc.us().get(keys[0])))})));

						pc.write("</font> ");

						// The amount is formatted with the mask and then trimmed of surrounding
						// whitespace.
						pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[7]),"_,_,_,_,_,_,_,_,_")));

						pc.write(" <font class=cg>");

						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2234_"+Caster.toString(pc.us().get(keys[0])))})));

						pc.write("</font>");

					}

					pc.write("&nbsp; </td>\r\n</tr>\r\n");

				}
			} finally {
				// Restoring the saved row and popping the query happen even if writing a row
				// throws.
				getPrevQuery.go(getPrevSavedRow,pcId);
				pc.us().removeQuery();
				NumberIterator.release(getPrevRows);
			}}

			pc.write("\r\n");

		}

		pc.write("\r\n</table></td></tr></table><br><br>\r\n");

		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n");
		return null;
	}
    public Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable {
		return null;
    }
    public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}

	public Object udfDefaultValue(PageContext pageContext,int udfIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}
	/**
	 * The order here fixes each keys index read in call.
	 */
	private final void initKeys() {this.keys=new Collection.Key[]{KeyImpl.intern("XW"),KeyImpl.intern("DS"),KeyImpl.intern("SERVER"),KeyImpl.intern("GETPREV"),KeyImpl.intern("DATETIME"),KeyImpl.intern("SOURCENIC"),KeyImpl.intern("TARGETNIC"),KeyImpl.intern("WINPLANET")};
	}
}
