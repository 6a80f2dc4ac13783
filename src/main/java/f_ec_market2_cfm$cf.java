/*
 * Renders the market page for one good. It first checks that the page runs inside the application.
 * It then validates url.GID and picks a fee rate, and either emits an access-denied script call or
 * queries up to six cheapest open offers. From those offers it derives bid bounds and checks any
 * posted buy or sell against them and a session-held token, optionally includes the buy/sell
 * script, and packs the results into two delimited strings for client-side functions. All state
 * lives in the variables, url, form and session scopes, read through the keys array by fixed
 * position, so call() needs initKeys() to have run in the constructor.
 */
import java.math.BigInteger;
import java.security.SecureRandom;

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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A page class whose whole behaviour is in call(); it declares no user functions and no threads,
 * so the remaining overrides return null, do nothing or pass their input back.
 */
public final class f_ec_market2_cfm$cf extends PageImpl {

	/**
	 * One generator shared by every instance and request, used only to mint the per-render button
	 * token.
	 */
	private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys that call() reads by array index, so each index in call() depends on the
	 * position of a name in initKeys().
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Draws a uniformly random integer in the range 0 to 2^128 minus 1 and returns its decimal
	 * form, up to 39 digits, which the page stores in the session and in ERANURL as the one-time
	 * form token.
	 */
	private static String newButtonToken() {
		return new BigInteger(128, TOKEN_RANDOM).toString();
	}

	/**
	 * Builds the key table before anything else, because call() indexes keys directly and would
	 * fail on a null array; no imports and an empty function table are registered.
	 */
	public f_ec_market2_cfm$cf(PageSource ps) { 
		initKeys();
		this.imports = new ImportDefintion[0];
		udfs=new UDFProperties[]{
		};
		this.setPageSource(ps);
	}

	public final long getVersion(){
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[]{
		};
	}

	public final long getSourceLastModified(){
		return 1584228867459L;
	}

	public final long getSourceLength(){
		return 22337L;
	}

	public final long getCompileTime(){
		return 1586423170640L;
	}

	public final int getHash(){
		return 2067382016;
	}

	/**
	 * Writes the page into pageContext and returns null; it reads and writes the shared scopes
	 * throughout, so it is not reentrant for one request context.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// <cfif> page may only be included by the application
		if(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"),"NO")==0){
			// The outputStart/outputEnd pairs around each write are kept in try/finally so output
			// state is restored even when a write throws.
			pageContext.outputStart();
			try{
				pageContext.write("Direct access violation");
			}
			finally {
				pageContext.outputEnd();
			}
			// <cfabort>
			Abort cfabort = (Abort) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_ec_market2.cfm:1");
			// The abort tag is borrowed from the context's tag pool and handed back in finally;
			// when doEndTag asks to skip the page, a page-scope abort exception ends processing
			// here, before any market output.
			try{
				cfabort.doStartTag();
				if(cfabort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pageContext).reuse(cfabort);
			}
		}

		pageContext.write("\r\n");
		pageContext.outputStart();
		try{
			// FDIR is read from the variables scope and used as the path prefix for both client
			// scripts that define accessdenymsg, pagetitle, purchaseprocess and the other
			// functions called later.
			pageContext.write("<script src=\"");
			pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
			pageContext.write("j_gen_var.js?5\"></script><script src=\"");
			pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
			pageContext.write("j_ec_market2.js\"></script>\r\n");
		}
		finally {
			pageContext.outputEnd();
		}
		// The assignments that follow set every working variable to the empty string, so each
		// later concat, Len test and field of the packed output starts from a known empty value,
		// whatever the scope held before.
		pageContext.write("\r\n");
		// <cfset>
		pageContext.us().set(keys[1],"");
		pageContext.us().set(keys[2],"");
		pageContext.us().set(keys[3],"");
		pageContext.us().set(keys[4],"");
		pageContext.us().set(keys[5],"");
		pageContext.us().set(keys[6],"");
		pageContext.us().set(keys[7],"");
		pageContext.us().set(keys[8],"");
		pageContext.us().set(keys[9],"");
		pageContext.us().set(keys[10],"");
		pageContext.us().set(keys[11],"");
		pageContext.us().set(keys[12],"");
		pageContext.us().set(keys[13],"");
		pageContext.us().set(keys[14],"");
		pageContext.us().set(keys[15],"");
		pageContext.us().set(keys[16],"");
		pageContext.us().set(keys[17],"");
		pageContext.us().set(keys[18],"");
		pageContext.us().set(keys[19],"");
		pageContext.us().set(keys[20],"");
		pageContext.us().set(keys[21],"");
		pageContext.us().set(keys[22],"");
		pageContext.us().set(keys[23],"");
		pageContext.us().set(keys[24],"");
		pageContext.us().set(keys[25],"");
		pageContext.us().set(keys[26],"");
		pageContext.us().set(keys[27],"");
		pageContext.us().set(keys[28],"");
		pageContext.us().set(keys[29],"");
		pageContext.us().set(keys[30],"");
		pageContext.write("\r\n");
		// <cfset>
		pageContext.us().set(keys[31],"");
		pageContext.us().set(keys[32],"");
		pageContext.us().set(keys[33],"");
		pageContext.us().set(keys[34],"");
		pageContext.write("\r\n");
		// <cfset>
		pageContext.us().set(keys[35],"");
		pageContext.us().set(keys[36],"");
		pageContext.write("\r\n");
		// This block always runs; it sets ERRORMSG to "bdad" for any GID that is non-numeric,
		// contains a space, comma or dot, is negative, lacks an application.en_marketgood<GID>
		// entry, or falls outside 0–6 and 21–24.
		if(true) {
			// <cfset>
			pageContext.us().set(keys[19],"");
			// <cfif> url.gid must be a plain number naming a marketable good
			if(Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(keys[37])),"NO")==0
					|| Operator.ct(pageContext.urlScope().get(keys[37])," ")
					|| Operator.ct(pageContext.urlScope().get(keys[37]),",")
					|| Operator.ct(pageContext.urlScope().get(keys[37]),".")){
				// Rejecting text containing a dot also rejects a value such as "3.0", so only
				// plain digit strings get through this first test.
				pageContext.us().set(keys[19],"bdad");
			}
			else if(Operator.compare(pageContext.urlScope().get(keys[37]),0.0)<0){
				pageContext.us().set(keys[19],"bdad");
			}
			else if(Operator.compare(IsDefined.call(pageContext, "application.en_marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37])))),"NO")==0){
				// The existence test builds the variable name from the raw URL text, e.g. GID 22
				// checks application.en_marketgood22.
				pageContext.us().set(keys[19],"bdad");
			}
			else {
				// <cfset>
				pageContext.us().set(keys[38],ConstantsDouble._0);
				// <cfif>
				if(Operator.compare(pageContext.urlScope().get(keys[37]),6.0)<=0){
					// For GID up to 6 the name and detail come from application variables named
					// after the GID, e.g. GID 4 evaluates application.s_getvalue_good_4_name and
					// application.s_getvalue_good_4_detail.
					pageContext.us().set(keys[39],Evaluate.call(pageContext, new Object[] {"application.s_getvalue_good_".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_name")}));
					pageContext.us().set(keys[40],Evaluate.call(pageContext, new Object[] {"application.s_getvalue_good_".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_detail")}));
					// <cfif>
					if(Operator.compare(pageContext.urlScope().get(keys[37]),6.0)>0){
						pageContext.us().set(keys[38],ConstantsDouble._1);
					}
				}
				else if(Operator.compare(pageContext.urlScope().get(keys[37]),21.0)==0){
					// GIDs 21 to 24 get fixed names, e.g. GID 22 yields "Ore"; the detail stays
					// unset for them.
					pageContext.us().set(keys[39],"Food");
				}
				else if(Operator.compare(pageContext.urlScope().get(keys[37]),22.0)==0){
					pageContext.us().set(keys[39],"Ore");
				}
				else if(Operator.compare(pageContext.urlScope().get(keys[37]),23.0)==0){
					pageContext.us().set(keys[39],"Raw Material");
				}
				else if(Operator.compare(pageContext.urlScope().get(keys[37]),24.0)==0){
					pageContext.us().set(keys[39],"Consumer Goods");
				}
				else {
					// Any other GID that passed the earlier tests, such as 7 to 20 or 25 and
					// above, is still rejected here.
					pageContext.us().set(keys[19],"bdad");
				}
			}
			// <cfset>
			pageContext.us().set(keys[41],ConstantsDouble._1_5);
			// Two fee multipliers; session.POWER above 1E09 selects 2.5, otherwise 1.5, e.g. POWER
			// 2,000,000,000 gives BLACKMARKETFEE 2.5 and POWER 500 gives 1.5.
			pageContext.us().set(keys[42],ConstantsDouble._2_5);
			// <cfif>
			if(Operator.compare(pageContext.sessionScope().get(keys[43]),1E09)>0){
				pageContext.us().set(keys[44],pageContext.us().get(keys[42]));
			}
			else {
				pageContext.us().set(keys[44],pageContext.us().get(keys[41]));
			}
		}
		// JSMSG is extended with ERRORMSG, so after this JSMSG holds "bdad" exactly when
		// validation failed.
		pageContext.write("\r\n\r\n");
		// <cfset>
		pageContext.us().set(keys[1],Caster.toString(pageContext.us().get(keys[1]))
		.concat(Caster.toString(pageContext.us().get(keys[19]))));
		pageContext.write("\r\n");
		// <cfif>
		if(Operator.compare(pageContext.us().get(keys[19]),"")!=0){
			pageContext.write("\r\n\t");
			// <cfif>
			if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[1])),0.0)>0){
				// JSMSG is written into a single-quoted script argument without escaping; at this
				// point it can only contain the text set in this page.
				pageContext.outputStart();
				try{
					pageContext.write("<script>accessdenymsg('");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("');</script>");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
			}
			pageContext.write("\r\n");
		}
		else {
			pageContext.write("\r\n\t");
			// <cfset>
			pageContext.us().set(keys[45],ConstantsDouble._1);
			// JSMSG4 becomes the GID text appended to its empty start, and is passed to pagetitle
			// as the page title key.
			pageContext.write("\r\n\t");
			// <cfset>
			pageContext.us().set(keys[4],Caster.toString(pageContext.us().get(keys[4]))
			.concat(Caster.toString(pageContext.urlScope().get(keys[37]))));
			pageContext.outputStart();
			try{
				pageContext.write("<script>pagetitle('");
				pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
				pageContext.write("');</script>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\r\n\t\t");
			// <cfif>
			if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[4])),0.0)>0){
				pageContext.write("\r\n\t\t\t\r\n\t\t");
			}
			// When session.TICK lies more than 30 minutes in the future, only vationmoodmsg is
			// emitted and no offers are read; otherwise the next arm runs, since ERRORMSG is
			// already empty on this branch.
			pageContext.write("\r\n\t");
			// <cfif>
			if(Operator.compare(pageContext.sessionScope().get(keys[46]),(Object)DateAdd.call(pageContext, "n", 30.0, Now.call(pageContext)))>0){
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{
					pageContext.write("<script>vationmoodmsg();</script>\r\n\t\t\r\n\t\t\r\n\t\t\t\t\r\n\t\t\t");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
			}
			else if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[19])),0.0)==0){
				pageContext.write("\r\n\t\t");
				// <cfset>
				pageContext.us().set(keys[47],DateAdd.call(pageContext, "h", 48.0, Now.call(pageContext)));
				// TEMPEXPIRE gets now plus 48 hours here, but the row loop further down overwrites
				// it per row with hours remaining.
				pageContext.write("\r\n\t\t");
				// <cfset>
				pageContext.us().set(keys[48],ConstantsDouble._0);
				// Q_AMOUNT1 starts at 0 so that, when the query returns no rows, the buy check and
				// MAXBUYAMOUNT see zero; with rows the copy loop overwrites it with the first
				// row's amount.
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{
					// <cfquery>
					Query cfquery = (Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market2.cfm:114");
					// The query tag runs in three steps: doStartTag opens a body buffer, the body
					// writes SQL text and bound values into it, and doEndTag executes the
					// statement and stores the result as getlist.
					try{
						cfquery.hasBody(true);
						// The datasource name comes from the DS variable, which must be set before
						// this page runs.
						cfquery.setDatasource(pageContext.us().get(keys[49]));
						cfquery.setName("getlist");
						int cfquery_doStartTag = cfquery.doStartTag();
						if(cfquery_doStartTag!=Tag.SKIP_BODY){
							// initBody redirects writes into the tag's buffer, so the SQL text
							// below goes to the query, not the response; popBody in finally
							// restores the response writer.
							pageContext.initBody(cfquery,cfquery_doStartTag);
							try {
								do {
									// Reads sell offers of type 1 for this good on the session's
									// server, cheapest first and soonest-expiring among equal
									// prices, at most six rows.
									pageContext.write("select price, amount, expire from trade_good_user where type=1 and goodid=");
									// writePSQ adds the value as a bound query parameter rather
									// than as SQL text.
									pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[37])));
									pageContext.write(" and server=");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[50])));
									pageContext.write(" and expire<");
									// Only offers expiring before now plus 2875 minutes (47 hours
									// 55 minutes) are listed.
									pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, DateAdd.call(pageContext, "n", 2875.0, Now.call(pageContext)))));
									pageContext.write(" order by price asc, expire asc LIMIT 0,6");
								} while (cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){cfquery.doCatch(t);}
							finally {
								if (cfquery_doStartTag!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
								cfquery.doFinally();
							}
						}
						// A SKIP_PAGE result from doEndTag ends the request with a page abort,
						// just as for the abort tag above.
						if(cfquery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl)pageContext).reuse(cfquery);
					}
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t");
				// <cfloop query="getlist"> copies each row into q_price/q_amount/q_expire + row number
				lucee.runtime.type.Query getlist = pageContext.getQuery("getlist");
				// The query's row pointer is tracked per context id; the row in use before the
				// loop is saved so the finally block can put it back.
				int getlistId = pageContext.getId();
				int getlistCurrRow = getlist.getCurrentrow(getlistId);
				// An empty result skips the copy loop, so no q_price<n> variables are created and
				// Q_PRICE1 stays undefined.
				if(getlist.getRecordcount()>0){
					int getlistStart = 1;
					NumberIterator getlistIt = NumberIterator.load(getlistStart, getlist.getRecordcount());
					// Adding the query to the lookup chain lets unscoped PRICE, AMOUNT and EXPIRE
					// resolve to the current row's columns inside the loop.
					pageContext.us().addQuery(getlist);
					int getlistIndex = getlistStart - 1;
					try {
						// The iterator walks rows 1 to recordcount, stopping early if go() cannot
						// move to a row.
						while (getlistIt.isValid(getlistIndex+1) && getlist.go(getlistIt.current(),getlistId)) {
							getlistIndex = getlistIt.current();
							pageContext.write("\r\n\t\t\t");
							if(true){
								// <cfset>
								pageContext.setVariable("q_price".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW))),pageContext.us().get(keys[51]));
								// Each row n is copied into q_price<n>, q_amount<n> and
								// q_expire<n>, e.g. the second row becomes q_price2, q_amount2 and
								// q_expire2; row 1 overwrites Q_AMOUNT1 set above.
								pageContext.setVariable("q_amount".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW))),pageContext.us().get(keys[52]));
								pageContext.setVariable("q_expire".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW))),pageContext.us().get(keys[53]));
							}
							pageContext.write("\r\n\t\t");
						}
					} finally {
						// Restores the saved row and pops the query from the lookup chain, so
						// later unscoped reads of PRICE find the form or variables value again.
						getlist.go(getlistCurrRow,getlistId);
						pageContext.us().removeQuery();
						NumberIterator.release(getlistIt);
					}
				}
				pageContext.write("\r\n\t\t");
				// With offers present, BIDMAX is the current row's price (row 1 after the restore
				// above) plus application.marketgood<GID>_change, capped at _maxprice; without
				// offers BIDMAX is _maxprice and BIDMIN is 1.
				pageContext.outputStart();
				try{
					pageContext.write("\r\n\t\t");
					// BIDMIN is that price minus the integer part of four times the change,
					// floored at 10 for GID below 20 and at 1 otherwise; e.g. price 100 and change
					// 7 give BIDMAX 107 and BIDMIN 72, while price 30 gives 2, raised to 10 for
					// GID 3.
					if(true){
						// <cfif>
						if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])),0.0)>0){
							// <cfset>
							pageContext.us().set(keys[10],Operator.plusRef(pageContext.get(pageContext.us().getCollection(keys[54]),keys[51]),
							Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_change")})));
							// <cfif>
							if(Operator.compare(pageContext.us().get(keys[10]),Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}))>0){
								// <cfset>
								pageContext.us().set(keys[10],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}));
							}
							// <cfset>
							pageContext.us().set(keys[11],Operator.minusRef(pageContext.get(pageContext.us().getCollection(keys[54]),keys[51]),Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_change")}),ConstantsDouble._4))))));
							// <cfif>
							if(Operator.compare(pageContext.urlScope().get(keys[37]),20.0)<0){
								// <cfif>
								if(Operator.compare(pageContext.us().get(keys[11]),10.0)<0){
									// <cfset>
									pageContext.us().set(keys[11],ConstantsDouble._10);
								}
							}
							else if(Operator.compare(pageContext.us().get(keys[11]),1.0)<0){
								// <cfset>
								pageContext.us().set(keys[11],ConstantsDouble._1);
							}
						}
						else {
							// <cfset>
							pageContext.us().set(keys[11],ConstantsDouble._1);
							// <cfset>
							pageContext.us().set(keys[10],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}));
						}
						// <cfif>
						if((ParameterExists.call(pageContext, "form.BUYFLAG") || ParameterExists.call(pageContext, "form.SELLFLAG")) && ParameterExists.call(pageContext, "session.BUTTONCHECK") && ParameterExists.call(pageContext, "form.BUTTONCHECK")){
							// <cfif>
							if(Operator.ct(pageContext.formScope().get(keys[51]),"\r\n")){
								pageContext.formScope().set(keys[51],Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[51])),",","","ALL"));
							}
							// <cfif>
							if(Operator.ct(pageContext.formScope().get(keys[52]),"\r\n")){
								pageContext.formScope().set(keys[52],Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[52])),",","","ALL"));
							}
							// <cfif>
							if(Operator.ct(pageContext.formScope().get(keys[55]),"\r\n")){
								pageContext.formScope().set(keys[55],Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[55])),",","","ALL"));
							}
							// <cfif>
							if(Operator.ct(pageContext.formScope().get(keys[51]),".")){
								// Validation runs only when a buy or sell flag and both the form
								// and session BUTTONCHECK were posted; a price with a dot marks
								// the request "expired", though a later arm of the chain below can
								// replace that code.
								pageContext.us().set(keys[20],"expired");
							}
							// <cfif> submitted button token must match the one stored in the session
							if(Operator.compare(pageContext.formScope().get(keys[56]),pageContext.sessionScope().get(keys[56]))!=0 || Operator.compare(Len.call(pageContext, pageContext.sessionScope().get(keys[56])),0.0)==0){
								// A posted token that differs from the session copy, or an empty
								// session token, rejects the request; since the token is renewed
								// after this check, a resubmitted old form no longer matches.
								pageContext.us().set(keys[20],"expired");
							}
							else if(ParameterExists.call(pageContext, "form.SELLFLAG")){
								// <cfif>
								if(Operator.ct(pageContext.formScope().get(keys[55]),".")){
									// For a sell, checks run in order and the first failing one
									// sets ERRORMSGS: an AMOUNT2 with a dot, then price above
									// _maxprice, then AMOUNT2 below _minunit, then the bid window.
									pageContext.us().set(keys[20],"expired");
								}
								else if(Operator.compare(pageContext.formScope().get(keys[51]),Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}))>0){
									// <cfset>
									pageContext.us().set(keys[7],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}));
									// MAXPRICE keeps the limit so the client message can show it.
									pageContext.us().set(keys[20],"maxprice");
								}
								else if(Operator.compare(pageContext.formScope().get(keys[55]),Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_minunit")}))<0){
									// <cfset>
									pageContext.us().set(keys[8],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_minunit")}));
									// MINUNIT keeps the minimum sell quantity for the same
									// purpose.
									pageContext.us().set(keys[20],"minpost");
								}
								else if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])),0.0)>0){
									// <cfif>
									if(Operator.compare(pageContext.formScope().get(keys[51]),pageContext.us().get(keys[10]))>0){
										// The bid window applies only when offers exist; e.g. with
										// BIDMAX 107 and BIDMIN 72, a price of 110 gives "maxbid"
										// and 70 gives "minbid".
										pageContext.us().set(keys[20],"maxbid");
									}
									else if(Operator.compare(pageContext.formScope().get(keys[51]),pageContext.us().get(keys[11]))<0){
										pageContext.us().set(keys[20],"minbid");
									}
								}
							}
							else if(ParameterExists.call(pageContext, "form.BUYFLAG")){
								// For a buy, the minimum quantity is loaded first so the
								// comparison below and the packed output can use it.
								pageContext.us().set(keys[9],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_minunit")}));
								// <cfif>
								if(Operator.ct(pageContext.formScope().get(keys[52]),".")){
									pageContext.us().set(keys[20],"expired");
								}
								else if(Operator.compare(pageContext.formScope().get(keys[52]),pageContext.us().get(keys[9]))<0 && Operator.compare(pageContext.us().get(keys[48]),pageContext.us().get(keys[9]))>=0){
									// A buy below the minimum is refused only when the cheapest
									// offer holds at least that minimum; e.g. with minimum 10,
									// buying 5 fails if the first offer has 50 but passes if it
									// has 3.
									pageContext.us().set(keys[20],"minpunit");
								}
							}
							// <cfif>
							if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[20])),0.0)==0){
								// An empty ERRORMSGS after all checks is the only way this page
								// sets RUNBUYSELLSCRIPT.
								pageContext.us().set(keys[57],ConstantsDouble._1);
							}
						}
					}
					pageContext.write("\r\n\t\t");
				}
				finally {
					pageContext.outputEnd();
				}
				// The buy/sell script is included only after validation succeeded, and runs in
				// this page's scopes, so it sees every variable computed so far.
				pageContext.write("\r\n\t\t");
				// <cfif>
				if(ParameterExists.call(pageContext, "RUNBUYSELLSCRIPT")){
					// <cfinclude>
					pageContext.doInclude("s_ec_market_buysell.cfm",false);
				}
				// The rest of the view is built only while no DUPFLAG variable is defined.
				pageContext.write("\r\n\r\n\t\t");
				// <cfif>
				if(Operator.compare(ParameterExists.call(pageContext, "DUPFLAG"),"NO")==0){
					pageContext.write("\r\n\t\t\t");
					// <cfif>
					if(Operator.compare(pageContext.us().get(keys[38]),1.0)==0){
						// When ARTFLAG is 1 the user's stock of this good is read from column
						// g<GID> of user_good for the session USERID.
						pageContext.write("\r\n\t\t\t\t");
						pageContext.outputStart();
						try{
							// <cfquery>
							Query cfquery = (Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market2.cfm:193");
							try{
								cfquery.hasBody(true);
								cfquery.setDatasource(pageContext.us().get(keys[49]));
								cfquery.setName("ug");
								int cfquery_doStartTag = cfquery.doStartTag();
								if(cfquery_doStartTag!=Tag.SKIP_BODY){
									pageContext.initBody(cfquery,cfquery_doStartTag);
									try {
										do {
											pageContext.write("select g");
											// The GID is bound as a parameter here like every
											// other value this page sends to the database.
											pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[37])));
											pageContext.write(" as g from user_good where id=");
											pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[58])));
										} while (cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){cfquery.doCatch(t);}
									finally {
										if (cfquery_doStartTag!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
										cfquery.doFinally();
									}
								}
								if(cfquery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl)pageContext).reuse(cfquery);
							}
						}
						finally {
							pageContext.outputEnd();
						}
						pageContext.write("\r\n\t\t\t\t");
						// <cfset>
						pageContext.us().set(keys[30],pageContext.get(pageContext.us().getCollection(keys[59]),KeyConstants._G));
						// GETGOODUSER_AMOUNT takes column G from the first row of the ug result.
						pageContext.write("\r\n\t\t\t");
					}
					pageContext.write("\r\n\t\t\t");
					// Stock is then read from the session: session.g<GID> for GID up to 6, and
					// FOOD, ORE, RAWMATERIAL or GOOD for 21 to 24; for GID up to 6 this replaces
					// any value just read from the database.
					if(true){
						// <cfif>
						if(Operator.compare(pageContext.urlScope().get(keys[37]),6.0)<=0){
							// <cfset>
							pageContext.us().set(keys[30],Evaluate.call(pageContext, new Object[] {"session.g".concat(Caster.toString(pageContext.urlScope().get(keys[37])))}));
						}
						else if(Operator.compare(pageContext.urlScope().get(keys[37]),21.0)==0){
							pageContext.us().set(keys[30],pageContext.sessionScope().get(keys[60]));
						}
						else if(Operator.compare(pageContext.urlScope().get(keys[37]),22.0)==0){
							pageContext.us().set(keys[30],pageContext.sessionScope().get(keys[61]));
						}
						else if(Operator.compare(pageContext.urlScope().get(keys[37]),23.0)==0){
							pageContext.us().set(keys[30],pageContext.sessionScope().get(keys[62]));
						}
						else if(Operator.compare(pageContext.urlScope().get(keys[37]),24.0)==0){
							pageContext.us().set(keys[30],pageContext.sessionScope().get(keys[63]));
						}
						// <cfif>
						if(Operator.compare(pageContext.us().get(keys[38]),1.0)==0){
							// <cfset>
							pageContext.us().set(keys[34],ConstantsDouble._5);
							// MAXBSLEN is 5 when ARTFLAG is 1, 10 for GID above 20, else 9;
							// MAXSELLAMOUNT is 999999999 in each case.
							pageContext.us().set(keys[35],Caster.toDouble(9.99999999E08));
						}
						else if(Operator.compare(pageContext.urlScope().get(keys[37]),20.0)>0){
							// <cfset>
							pageContext.us().set(keys[34],ConstantsDouble._10);
							pageContext.us().set(keys[35],Caster.toDouble(9.99999999E08));
						}
						else {
							// <cfset>
							pageContext.us().set(keys[34],ConstantsDouble._9);
							pageContext.us().set(keys[35],Caster.toDouble(9.99999999E08));
						}
						// <cfif>
						if(Operator.compare(pageContext.sessionScope().get(keys[64]),1.0)==0 && Operator.compare(pageContext.us().get(keys[38]),0.0)==0){
							// <cfset>
							pageContext.us().set(keys[34],Operator.plusRef(pageContext.us().get(keys[34]),ConstantsDouble._2));
							// Premium sessions with ARTFLAG 0 get MAXBSLEN plus 2, e.g. 12 for GID
							// 22, and two more 9s appended to MAXSELLAMOUNT's text. MAXBUYAMOUNT
							// then takes Q_AMOUNT2 when the first offer's amount is 0 and a second
							// row exists, otherwise Q_AMOUNT1.
							pageContext.us().set(keys[35],Caster.toString(pageContext.us().get(keys[35])).concat("99"));
						}
						// <cfif>
						if(Operator.compare(pageContext.us().get(keys[48]),0.0)==0 && ParameterExists.call(pageContext, "Q_AMOUNT2")){
							// <cfset>
							pageContext.us().set(keys[36],pageContext.us().get(keys[65]));
						}
						else {
							// <cfset>
							pageContext.us().set(keys[36],pageContext.us().get(keys[48]));
						}
					}
					pageContext.write("\r\n\r\n\t\t\t");
					pageContext.outputStart();
					try{
						// formatCurrency strips "$" and commas, treats non-numbers as 0, rounds to
						// cents, keeps the whole part and inserts a comma every three digits with
						// a leading minus for negatives; e.g. 1234567.8 becomes "1,234,567".
						pageContext.write("\r\n\r\n\t\t\t<script>\r\nfunction formatCurrency(num) {\r\nnum = num.toString().replace(/\\$|\\,/g,'');\r\nif(isNaN(num))\r\nnum = \"0\";\r\nsign = (num == (num = Math.abs(num)));\r\nnum = Math.floor(num*100+0.50000000001);\r\nnum = Math.floor(num/100).toString();\r\nfor (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)\r\nnum = num.substring(0,num.length-(4*i+3))+','+\r\nnum.substring(num.length-(4*i+3));\r\nreturn (((sign)?'':'-') + num);\r\n}\r\n");
						// <cfif>
						if(ParameterExists.call(pageContext, "form.PRICE")){
							// repeat() refills the amount, AMOUNT2 and price inputs with the
							// posted values, each passed through JSStringFormat so the text stays
							// inside its single-quoted literal.
							pageContext.write("\r\nfunction repeat()\r\n{\r\n\tdocument.sf.amount.value = '");
							pageContext.write(JSStringFormat.call(pageContext, Caster.toString(pageContext.formScope().get(keys[52]))));
							pageContext.write("';\r\n");
							// <cfif>
							if(ParameterExists.call(pageContext, "form.AMOUNT2")){
								pageContext.write("\tdocument.sf.amount2.value = '");
								pageContext.write(JSStringFormat.call(pageContext, Caster.toString(pageContext.formScope().get(keys[55]))));
								pageContext.write("';");
							}
							pageContext.write("\r\n\tdocument.sf.price.value = '");
							pageContext.write(JSStringFormat.call(pageContext, Caster.toString(pageContext.formScope().get(keys[51]))));
							pageContext.write("';\r\n}\r\n");
						}
						pageContext.write("\r\nfunction mcal()\r\n{\r\n\t");
						// <cfif>
						if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])),0.0)==0){
							// With no offers, the buy total uses ceiling(_maxprice ×
							// BLACKMARKETFEE) as the unit price, e.g. _maxprice 200 and fee 1.5
							// give 300 per unit.
							pageContext.write("\r\n\tif ( document.sf.amount.value =='' )\r\n\t\tdocument.sf.totalsell.value = '';\r\n\telse\r\n\t{\r\n\t\tdocument.sf.totalbuy.value = parseInt(");
							pageContext.write(Caster.toString(Caster.toRef(Ceiling.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}),pageContext.us().get(keys[44])))))));
							pageContext.write(") * parseInt(document.sf.amount.value);\r\n\t\tdocument.sf.totalbuy.value = formatCurrency(document.sf.totalbuy.value);\r\n\t}\r\n\t");
						}
						else {
							// With offers, the buy total multiplies the buyprice field by the
							// amount field.
							pageContext.write("\r\n\tif ( document.sf.amount.value =='' )\r\n\t\tdocument.sf.totalsell.value = '';\r\n\telse\r\n\t{\r\n\t\tdocument.sf.totalbuy.value = parseInt(document.sf.buyprice.value) * parseInt(document.sf.amount.value);\r\n\t\tdocument.sf.totalbuy.value = formatCurrency(document.sf.totalbuy.value);\r\n\t}\r\n\t");
						}
						// The sell total multiplies the price field by AMOUNT2 and formats it the
						// same way.
						pageContext.write("\r\n\tif ( document.sf.amount2.value =='' )\r\n\t\tdocument.sf.totalsell.value = '';\r\n\telse\r\n\t{\r\n\t\tdocument.sf.totalsell.value = parseInt(document.sf.price.value) * parseInt(document.sf.amount2.value);\r\n\t\tdocument.sf.totalsell.value = formatCurrency(document.sf.totalsell.value);\r\n\t}\r\n}\r\n</script>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
					// <cfif>
					if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])),0.0)==0
					&& Operator.compare(pageContext.us().get(keys[38]),0.0)==0){
						// GETLIST_PRICE is the fee-adjusted maximum when there are no offers and
						// ARTFLAG is 0, e.g. 333 × 2.5 = 832.5 rounds up to 833; otherwise it is
						// the current row's price.
						pageContext.write("\r\n\t\t\t");
						// <cfset>
						pageContext.us().set(keys[28],Caster.toRef(Ceiling.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}),pageContext.us().get(keys[44]))))));
						pageContext.write("\r\n\t\t");
					}
					else {
						pageContext.write("\r\n\t\t\t");
						// <cfset>
						pageContext.us().set(keys[28],pageContext.get(pageContext.us().getCollection(keys[54]),keys[51]));
						pageContext.write("\r\n\t\t");
					}
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[12],ConstantsDouble._1);
					// LENMAXPRINCE is the character length of _maxprice, e.g. 5000 gives 4.
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[31],Caster.toRef(Len.call(pageContext, Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}))));
					// MINUNIT2 repeats _minunit for the packed output even when no buy was posted.
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[29],Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_minunit")}));
					// TGETLIST_PRICE applies a mask of digit placeholders with thousands
					// separators and trims the padding, so 12345 becomes "12,345".
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[33],Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[28]),"_,_,_,_,_,_,_,_,_,_")));
					// The token is renewed only here, after the form checks above compared the
					// previous one, so every rendered form carries a new value.
					pageContext.write("\r\n\t\t");
					// <cfset>
					String buttonCheck = newButtonToken();
					// The session copy is what the next post's BUTTONCHECK must equal; ERANURL
					// carries the same value into the packed output.
					pageContext.sessionScope().set(keys[56],buttonCheck);
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[21],buttonCheck);
					// VARFRB1 is set to 1 only when FRB1 is empty.
					pageContext.write("\r\n\r\n\t\t");
					// <cfif>
					if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[67])),0.0)==0){
						pageContext.write("\r\n\t\t\t");
						// <cfset>
						pageContext.us().set(keys[14],ConstantsDouble._1);
						pageContext.write("\r\n\t\t");
					}
					// FAMOUNT is 1 whenever an AMOUNT field was posted, whatever its value.
					pageContext.write("\r\n\t\t");
					// <cfif>
					if(ParameterExists.call(pageContext, "form.AMOUNT")){
						pageContext.write("\r\n\t\t\t");
						// <cfset>
						pageContext.us().set(keys[18],ConstantsDouble._1);
						pageContext.write("\r\n\t\t");
					}
					// The no-offer case sets AFLAG3 and CALBLACKMARKETFEE only when ARTFLAG is 0;
					// with offers a per-row listing is built instead.
					pageContext.write("\r\n\t\t");
					// <cfif>
					if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])),0.0)==0){
						pageContext.write("\r\n\t\t\t");
						// <cfif>
						if(Operator.compare(pageContext.us().get(keys[38]),0.0)==0){
							pageContext.write("\r\n\t\t\t\t");
							// <cfset>
							pageContext.us().set(keys[17],ConstantsDouble._1);
							// CALBLACKMARKETFEE is the same rounded-up fee price as the buy total
							// in mcal, formatted with separators.
							pageContext.write("\r\n\t\t\t\t");
							// <cfset>
							pageContext.us().set(keys[32],Trim.call(pageContext, NumberFormat.call(pageContext, Caster.toRef(Ceiling.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {"application.marketgood".concat(Caster.toString(pageContext.urlScope().get(keys[37]))).concat("_maxprice")}),pageContext.us().get(keys[44]))))),"_,_,_,_,_,_,_,_,_,_")));
							pageContext.write("\r\n\t\t\t");
						}
						pageContext.write("\r\n\t\t");
					}
					else {
						pageContext.write("\r\n\t\t\t");
						// <cfset>
						pageContext.us().set(keys[25],ConstantsDouble._0);
						// The counter is the variable currentrow, so expressions below that read
						// CURRENTROW see 1, 2 and so on up to the record count.
						pageContext.write("\r\n\t\t\t");
						// <cfloop from="1" to="#getlist.recordcount#" index="currentrow">
						double cfloop_from=1.0;
						// The loop bound is the query's record count, at least 1 on this branch.
						double cfloop_to=Caster.toDoubleValue(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54])));
						double cfloop_step=1.0;
						boolean stepPositive=cfloop_step>0.0;
						// The zero-step guard and direction test cover the general loop; with a
						// step of 1 it counts upward inclusively.
						if(cfloop_step!=0.0) {
							VariableReference _loop_counter = VariableInterpreter.getVariableReference(pageContext, "currentrow");
							_loop_counter.set(cfloop_from);
							double _loop_i=cfloop_from;
							while(stepPositive ? !(_loop_i>cfloop_to) : _loop_i>=cfloop_to) {
								pageContext.write("\r\n\t\t\t\t");
								// <cfset>
								pageContext.us().set(keys[25],ConstantsDouble._1);
								// ROWDISPLAYFLAG and LOOPLIST become 1 as soon as any row exists,
								// even if every row is skipped below.
								pageContext.write("\r\n\t\t\t\t");
								// <cfset>
								pageContext.us().set(keys[24],ConstantsDouble._1);
								pageContext.write("\r\n\t\t\t\t");
								// <cfif>
								if(Operator.compare(Evaluate.call(pageContext, new Object[] {"q_amount".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW)))}),0.0)>0){
									// Rows whose stored amount is 0 or less are left out of the
									// listing.
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfif> with an empty body
									if(Operator.compare(pageContext.us().get(KeyConstants._CURRENTROW),1.0)==0){}
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfset>
									pageContext.us().set(keys[22],ConstantsDouble._1);
									// CROW is set to the constant 1 for each listed row, not to
									// the row number.
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfset>
									pageContext.us().set(keys[5],Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] {"q_price".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW)))}),"_,_,_,_,_,_,_,_,_,_")));
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfset>
									pageContext.us().set(keys[6],Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] {"q_amount".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW)))}),"_,_,_,_,_,_,_,_,_,_")));
									// Price and amount come from the per-row copies made in the
									// earlier loop, formatted with thousands separators.
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfset> hours left until the offer expires
									pageContext.us().set(keys[47],Caster.toRef(DateDiff.call(pageContext, "h", Now.call(pageContext), Caster.toDate(Evaluate.call(pageContext, new Object[] {"q_expire".concat(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW)))}),pageContext.getTimeZone()))));
									// TEMPEXPIRE becomes whole hours from now until the row's
									// expiry, converted to a date in the context's time zone.
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfif>
									if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[3])),0.0)>0){
										pageContext.write("\r\n\t\t\t\t\t\t");
										// <cfset>
										pageContext.us().set(keys[3],Caster.toString(pageContext.us().get(keys[3]))
										.concat("~"));
										pageContext.write("\r\n\t\t\t\t\t");
									}
									// A "~" goes before every entry but the first; e.g. two rows
									// give "1;120;30;5~1;125;1,000;20".
									pageContext.write("\r\n\t\t\t\t\t");
									// <cfset>
									pageContext.us().set(keys[3],Caster.toString(pageContext.us().get(keys[3]))
									.concat(Caster.toString(pageContext.us().get(keys[22])))
									.concat(";")
									.concat(Caster.toString(pageContext.us().get(keys[5])))
									.concat(";")
									.concat(Caster.toString(pageContext.us().get(keys[6])))
									.concat(";")
									.concat(Caster.toString(pageContext.us().get(keys[47]))));
									pageContext.write("\r\n\t\t\t\t");
								}
								pageContext.write("\r\n\r\n\t\t\t");
								// The counter variable is updated together with the local index so
								// the next pass reads the new row.
								_loop_counter.set(_loop_i+=cfloop_step);
							}
						}
						pageContext.write("\r\n\r\n\t\t");
					}
					pageContext.write("\r\n\t");
				}
				// Q_PRICE1 exists only when the query returned at least one row. The two branches
				// differ only in the field after AFLAG3: Q_PRICE1 when rows exist, empty otherwise.
				// Both strings have 28 ";"-separated fields read by position. Inserting or
				// reordering a field shifts every later one, so keep both branches in step.
				pageContext.write("\r\n\r\n\t");
				// <cfif>
				if(ParameterExists.call(pageContext, "Q_PRICE1")){
					// The string has 27 values joined by 26 semicolons, starting with the GID,
					// because JSMSG2 is still empty here.
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[2],Caster.toString(pageContext.us().get(keys[2]))
					.concat(Caster.toString(pageContext.urlScope().get(keys[37])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[20])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[7])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[8])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[10])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[11])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[9])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[12])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[28])))
					.concat(";")
					.concat(Caster.toString(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54]))))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[31])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[23])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[34])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[29])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[35])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[36])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[14])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[30])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[18])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[16])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[17])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[68])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[25])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[21])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[24])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[32])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[33]))));
					pageContext.write("\r\n\t");
				}
				else {
					// AFLAG, RRANGE and the other values not assigned in this page keep whatever
					// they hold when the string is built, which is the empty string from the
					// resets unless the included script changed them.
					pageContext.write("\r\n\t\t");
					// <cfset>
					pageContext.us().set(keys[2],Caster.toString(pageContext.us().get(keys[2]))
					.concat(Caster.toString(pageContext.urlScope().get(keys[37])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[20])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[7])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[8])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[10])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[11])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[9])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[12])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[28])))
					.concat(";")
					.concat(Caster.toString(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[54]))))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[31])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[23])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[34])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[29])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[35])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[36])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[14])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[30])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[18])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[16])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[17])))
					.concat(";")
					.concat("")
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[25])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[21])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[24])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[32])))
					.concat(";")
					.concat(Caster.toString(pageContext.us().get(keys[33]))));
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n\r\n");
				pageContext.outputStart();
				try{
					// purchaseprocess receives the packed fields, escaped with JSStringFormat, and
					// the offer listing, written without escaping.
					pageContext.write("<script>purchaseprocess('");
					pageContext.write(JSStringFormat.call(pageContext, Caster.toString(pageContext.us().get(keys[2]))));
					pageContext.write("','");
					pageContext.write(Caster.toString(pageContext.us().get(keys[3])));
					pageContext.write("');</script>");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n");
			}
			pageContext.write("\r\n\r\n\r\n\r\n\r\n\t\r\n");
		}
		pageContext.write("\r\n");
		// The page produces output only and returns nothing to the caller.
		return null;
	}

	// user defined functions
	public final Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable {
		// No user functions are declared, so any call returns null.
		return null;
	}
	/**
	 * No threads are declared, so there is nothing to run.
	 */
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
	}

	// default values
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
		// With no functions there are no declared defaults, so the caller's default is returned.
		return defaultValue;
	}

	/**
	 * The order of names fixes each index call() uses, e.g. keys[37] must stay GID and keys[56]
	 * BUTTONCHECK; inserting or moving a name shifts every later index.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("FDIR"),
			KeyImpl.intern("JSMSG"),
			KeyImpl.intern("JSMSG2"),
			KeyImpl.intern("JSMSG3"),
			KeyImpl.intern("JSMSG4"),
			KeyImpl.intern("Q_PRICE"),
			KeyImpl.intern("Q_AMOUNT"),
			KeyImpl.intern("MAXPRICE"),
			KeyImpl.intern("MINUNIT"),
			KeyImpl.intern("MININUMAMOUNT"),
			KeyImpl.intern("BIDMAX"),
			KeyImpl.intern("BIDMIN"),
			KeyImpl.intern("DISPLAYCONFLAG"),
			KeyImpl.intern("GETLISTRC"),
			KeyImpl.intern("VARFRB1"),
			KeyImpl.intern("VURLGID"),
			KeyImpl.intern("RRANGE"),
			KeyImpl.intern("AFLAG3"),
			KeyImpl.intern("FAMOUNT"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("ERRORMSGS"),
			KeyImpl.intern("ERANURL"),
			KeyImpl.intern("CROW"),
			KeyImpl.intern("AFLAG"),
			KeyImpl.intern("LOOPLIST"),
			KeyImpl.intern("ROWDISPLAYFLAG"),
			KeyImpl.intern("SOUT"),
			KeyImpl.intern("JSMSGS2"),
			KeyImpl.intern("GETLIST_PRICE"),
			KeyImpl.intern("MINUNIT2"),
			KeyImpl.intern("GETGOODUSER_AMOUNT"),
			KeyImpl.intern("LENMAXPRINCE"),
			KeyImpl.intern("CALBLACKMARKETFEE"),
			KeyImpl.intern("TGETLIST_PRICE"),
			KeyImpl.intern("MAXBSLEN"),
			KeyImpl.intern("MAXSELLAMOUNT"),
			KeyImpl.intern("MAXBUYAMOUNT"),
			KeyImpl.intern("GID"),
			KeyImpl.intern("ARTFLAG"),
			KeyImpl.intern("GETGOOD_NAME"),
			KeyImpl.intern("GETGOOD_DETAIL"),
			KeyImpl.intern("BLACKMARKETFEE1"),
			KeyImpl.intern("BLACKMARKETFEE2"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("BLACKMARKETFEE"),
			KeyImpl.intern("PROCESSFLAG"),
			KeyImpl.intern("TICK"),
			KeyImpl.intern("TEMPEXPIRE"),
			KeyImpl.intern("Q_AMOUNT1"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("PRICE"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("EXPIRE"),
			KeyImpl.intern("GETLIST"),
			KeyImpl.intern("AMOUNT2"),
			KeyImpl.intern("BUTTONCHECK"),
			KeyImpl.intern("RUNBUYSELLSCRIPT"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("UG"),
			KeyImpl.intern("FOOD"),
			KeyImpl.intern("ORE"),
			KeyImpl.intern("RAWMATERIAL"),
			KeyImpl.intern("GOOD"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("Q_AMOUNT2"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("Q_PRICE1")
		};
	}
}
