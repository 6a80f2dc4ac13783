/*
 * Renders a market page that lists the signed-in user's own trade_good_user offers and lets them
 * withdraw one. The page acts only when the session premium flag equals 1; otherwise it prints an
 * information box. A numeric url.WI names an offer to withdraw. Under a class-wide lock that row
 * is read into query get, and if its userid matches the session user the amount is added back to
 * the matching session stock and capped. An update, a delete of the offer and an event log insert
 * then run as one query batch. Afterwards up to ten offers are selected into get again and
 * rendered as a table, paged by id through url.NX and LASTID.
 */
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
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
 * Page class whose call method does all the rendering; it declares no functions or threads, so the
 * UDF and thread hooks at the end are empty stubs.
 */
public final class f_ec_market_w_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys filled by initKeys; every scope lookup in call indexes this array by
	 * position, so its order is part of how call works.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Keys are built first so they exist before any request reaches call; the page has no imports
	 * and no UDFs, hence the empty arrays.
	 */
	public f_ec_market_w_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[]{};
		udfs= new UDFProperties[]{};
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643l;
	}
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	/**
	 * Source timestamp, length, build time and hash are fixed constants returned unchanged; none
	 * of them depends on the request.
	 */
	public final long getSourceLastModified(){  return 1587769132976l; }
	public final long getSourceLength(){return 6982;}
	public final long getCompileTime(){return 1587788662241l;}
	public final int getHash(){return 338993702;}

	/**
	 * Renders the whole response into pageContext and returns null; each output block is bracketed
	 * by outputStart and outputEnd in try/finally, so output state is restored even when a query
	 * throws or aborts.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		pageContext.outputStart();
		try{
			pageContext.write("<b>");
			// Each label is looked up dynamically: the application variable name is a fixed prefix
			// such as application.langc253_ followed by the current XW value, and Evaluate
			// resolves that name.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
				("application.langc253_"+Caster.toString(pageContext.us().get(keys[0])))
			})));
			pageContext.write("</b><br><br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// Everything except the info box in the else branch depends on session PREMIUMFLAG
		// comparing equal to 1.
		if(Operator.compare(pageContext.sessionScope().get(keys[1]), 1.0)==0){
			pageContext.write("\r\n\r\n");
			if(ParameterExists.call(pageContext,"url.WI")){
				pageContext.write("\r\n\t");
				// Withdrawal proceeds only when WI is numeric, is not the empty string and
				// contains no space; WI is then placed into the SQL text of both the lookup and
				// the delete, so these checks decide what reaches those queries.
				if((IsNumeric.call(pageContext,pageContext.urlScope().get(keys[2]))
						&& Operator.compare(pageContext.urlScope().get(keys[2]),"")!=0)
						&& Operator.nct(pageContext.urlScope().get(keys[2])," ")){
					pageContext.write("\r\n\t\t");
					// The lock is on the class object, so within this server process only one
					// request at a time can read, credit and delete an offer. Without it, two
					// concurrent requests for the same WI could both find the row before either
					// deletes it and credit the amount twice.
					synchronized(f_ec_market_w_cfm$cf.class){
//#################Start QUERY#################
					pageContext.outputStart();
					try{
						// The Query tag instance comes from the page context's tag pool and is
						// handed back by reuse in the finally below, whether the query succeeds or
						// throws.
						Query query1 = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market_w.cfm:7");
						try {
							query1.hasBody(true);
							query1.setDatasource(pageContext.us().get(keys[3]));
							// Named get, so the offer's row is reachable as get.userid, get.goodid
							// and get.amount in the checks that follow; the listing query later
							// reuses the same name.
							query1.setName("get");
							int queryEvalTag=query1.doStartTag();
							if(queryEvalTag!=Tag.SKIP_BODY){
								pageContext.initBody(query1,queryEvalTag);
								try{
									// The loop body writes the SQL text into the tag's body
									// buffer, and doAfterBody decides whether the body is
									// evaluated again.
									do{
										pageContext.write("select userid,goodid,amount from trade_good_user where id=");
										// WI is emitted through writePSQ, the call this page uses
										// for every interpolated value inside a query body.
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[2])));
									} while(query1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									query1.doCatch(t);
								}
								finally{
									// The body buffer is pushed only when the start tag asked for
									// buffered evaluation, so it is popped only in that case.
									if(queryEvalTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
									query1.doFinally();
								}
							}
							// A SKIP_PAGE result from the end tag stops the rest of the page by
							// throwing a page-scope Abort.
							if(query1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally{
							((PageContextImpl) pageContext).reuse(query1);
						}
					}
					finally {
						pageContext.outputEnd();
					}
//#################End QUERY#################
					pageContext.write("\r\n\t\t");
					// Ownership check: the userid in get's current row must equal the session
					// USERID; for any other user's offer nothing is credited, deleted or logged.
					if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[4]),
							pageContext.sessionScope().get(keys[4]))==0){
						pageContext.write("\r\n\t\t\t");
						if(true){
							// DOQUERY starts empty, and each goodid branch below appends one
							// UPDATE statement to it.
							pageContext.us().set(keys[5], "");
							// Goodids 21 to 24 are the four base resources stored as columns of
							// user; every other goodid is a per-good counter in user_good, handled
							// by the final else.
							if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),21.0)==0){
								//food
								pageContext.sessionScope().set(
									keys[7],
									Operator.plusRef(pageContext.sessionScope().get(keys[7]),
											pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8])));
								// Food is capped at application S_GC_RESOURCECAP: with session
								// FOOD 900, amount 200 and a cap of 1000, the sum 1100 is cut back
								// to 1000, and the UPDATE stores that absolute total rather than
								// an increment.
								if(Operator.compare(pageContext.sessionScope().get(keys[7]),pageContext.applicationScope().get(keys[9]))>0){
									pageContext.sessionScope().set(keys[7], pageContext.applicationScope().get(keys[9]));
								}
								// NumberFormat with the all-underscore mask renders the value
								// without group separators and pads it, and Trim strips the
								// padding so only the number goes into the SQL.
								pageContext.us().set(
									keys[5],
									Caster.toString(pageContext.us().get(keys[5])).concat(
										"update `user` set food="
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext,
															pageContext.sessionScope().get(keys[7]),
															"_______________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[4])))));
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),22.0)==0){
								//ore
								pageContext.sessionScope().set(
									keys[10],
									Operator.plusRef(pageContext.sessionScope().get(keys[10]),
											pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8])));
								// Ore uses a fixed ceiling of 2,000,000,000 instead of the
								// application cap, and its value enters the SQL through plain
								// string conversion rather than the NumberFormat mask.
								if(Operator.compare(pageContext.sessionScope().get(keys[10]),2.0E9)>0){
									pageContext.sessionScope().set(keys[10], Caster.toDouble(2.0E9));
								}
								pageContext.us().set(
									keys[5],
									Caster.toString(pageContext.us().get(keys[5])).concat(
										"update `user` set ore="
											.concat(Caster.toString(pageContext.sessionScope().get(keys[10])))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[4])))));
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),23.0)==0){
								//raw material
								pageContext.sessionScope().set(
									keys[11],
									Operator.plusRef(pageContext.sessionScope().get(keys[11]),
											pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8])));
								// Raw material follows the food pattern: the session total plus
								// the amount, capped at S_GC_RESOURCECAP, then written as an
								// absolute value.
								if(Operator.compare(pageContext.sessionScope().get(keys[11]),pageContext.applicationScope().get(keys[9]))>0){
									pageContext.sessionScope().set(keys[11], pageContext.applicationScope().get(keys[9]));
								}
								pageContext.us().set(
									keys[5],
									Caster.toString(pageContext.us().get(keys[5])).concat(
										"update `user` set rawmaterial="
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext,
															pageContext.sessionScope().get(keys[11]),
															"_______________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[4])))));
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),24.0)==0){
								//good
								pageContext.sessionScope().set(
									keys[12],
									Operator.plusRef(pageContext.sessionScope().get(keys[12]),
											pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8])));
								// Consumer goods use the same application cap and the same
								// underscore-mask formatting as food and raw material.
								if(Operator.compare(pageContext.sessionScope().get(keys[12]),pageContext.applicationScope().get(keys[9]))>0){
									pageContext.sessionScope().set(keys[12], pageContext.applicationScope().get(keys[9]));
								}
								pageContext.us().set(
									keys[5],
									Caster.toString(pageContext.us().get(keys[5])).concat(
										"update `user` set good="
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext,
															pageContext.sessionScope().get(keys[12]),
															"_______________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[4])))));
							}
							else {
								//user_good
								pageContext.setVariable("session.g"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6])),
									Operator.plusRef(
										Evaluate.call(pageContext,new Object[]{
											"session.g"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]))
										}),
										pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8])));
								// The per-good value is read back through Evaluate each time
								// because its session variable name is known only at run time;
								// like ore, it is capped at a fixed 2,000,000,000.
								if(Operator.compare(
										Evaluate.call(pageContext,new Object[]{
											"session.g"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]))
										}),2.0E9)>0){
									pageContext.setVariable("session.g"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6])),Caster.toDouble(2.0E9));
								}
								// For goodid 5 with amount 30 and session.g5 at 100, session.g5
								// becomes 130 and the text update user_good set g5=130 where id=
								// followed by the session USERID is appended.
								pageContext.us().set(
									keys[5],
									Caster.toString(pageContext.us().get(keys[5])).concat(
										"update user_good set g"
											.concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6])))
											.concat("=")
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext,
															Evaluate.call(pageContext,new Object[]{
																"session.g"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]))
															}),
															"_______________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[4])))));
							}
							// The confirmation text is written as soon as the credit has been
							// computed, before the database batch below runs.
							WriteOutput.call(pageContext,
								"<b>".concat(Caster.toString(Evaluate.call(pageContext,new Object[]{
									("application.langd91_"+Caster.toString(pageContext.us().get(keys[0])))
								}))).concat("</b><br><br>"));

							// GETGOOD_NAME feeds the log text. Goodids not above 6 take their name
							// from application s_getvalue_good_<id>_name, 21 to 24 get fixed
							// English names, and other ids get no assignment here.
							if((Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),6.0)>0)==false){
								pageContext.us().set(
									keys[13],
									Evaluate.call(pageContext,new Object[]{
										("application.s_getvalue_good_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]))).concat("_name")
									}));
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),21.0)==0){
								pageContext.us().set(keys[13], "Food");
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),22.0)==0){
								pageContext.us().set(keys[13], "Ore");
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),23.0)==0){
								pageContext.us().set(keys[13], "Raw Material");
							}
							else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[6]),24.0)==0){
								pageContext.us().set(keys[13], "Consumer Goods");
							}
						}
						pageContext.write("\r\n\t\t\t");
						// The batch runs only when DOQUERY holds text. The UPDATE, the DELETE of
						// the withdrawn offer and the events insert are sent as one
						// semicolon-separated body through a single unnamed query tag.
						if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[5])),0.0)>0){
//#################Start QUERY#################
							pageContext.outputStart();
							try{
								// A second tag from the pool, also returned by reuse; it sets no
								// name because only the statements' effects are needed.
								Query query1 = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market_w.cfm:53");
								try {
									query1.hasBody(true);
									query1.setDatasource(pageContext.us().get(keys[3]));
									int queryEvalTag=query1.doStartTag();
									if(queryEvalTag!=Tag.SKIP_BODY){
										pageContext.initBody(query1,queryEvalTag);
										try{
											do{
												pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[5])));
												pageContext.write(";\r\n\t\t\t");
												//delete id
												pageContext.write("delete from trade_good_user where id=");
												pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[2])));
												pageContext.write(";\r\n\t\t\t");
												//log
												pageContext.write("insert into events");
												// The log table name is events, then the last
												// character of the session USERID, then session
												// SERVER; for example, USERID 1234 gives events4
												// followed by the SERVER value.
												pageContext.writePSQ(Right.call(pageContext,
														Caster.toString(pageContext.sessionScope().get(keys[4])),1.0));
												pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
												pageContext.write(" (userid, datetime, type, name)\r\n\t\t\t\tvalues (");
												pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[4])));
												pageContext.write(", ");
												// The timestamp is the current time converted to an
												// ODBC date-time literal.
												pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext,
														Now.call(pageContext))));
												pageContext.write(", 1, '");
												// The amount is formatted with group separators for
												// the log text, so 12000 becomes 12,000.
												pageContext.writePSQ(Trim.call(pageContext,
														NumberFormat.call(pageContext,
																pageContext.get(pageContext.us().getCollection(KeyConstants._GET),keys[8]),
																"_,_,_,_,_,_,_,_,_,_")));
												pageContext.write(" units of <u>");
												pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[13])));
												pageContext.write("</u> withdrawn from market')\r\n\t\t\t");
											} while(query1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											query1.doCatch(t);
										}
										finally{
											if(queryEvalTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
											query1.doFinally();
										}
									}
									if(query1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									((PageContextImpl) pageContext).reuse(query1);
								}
							}
							finally {
								pageContext.outputEnd();
							}
//#################End QUERY#################
						}
						pageContext.write("\r\n\t\t");
					}
					}
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n");
			}
			// The listing runs whether or not a withdrawal happened; because the DELETE ran first,
			// a withdrawn offer no longer appears.
			pageContext.write("\r\n\r\n");
//#################Start QUERY#################
			pageContext.outputStart();
			try{
				Query query1 = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market_w.cfm:62");
				try {
					query1.hasBody(true);
					query1.setDatasource(pageContext.us().get(keys[3]));
					query1.setName("get");
					int queryEvalTag=query1.doStartTag();
					if(queryEvalTag!=Tag.SKIP_BODY){
						pageContext.initBody(query1,queryEvalTag);
						try{
							do{
								// Reuses the name get, replacing the single-row withdrawal lookup
								// with up to ten of the user's offers.
								pageContext.write("\r\nselect id,goodid,price, amount, expire from trade_good_user\r\nwhere userid=");
								pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[4])));
								pageContext.write(" ");
								// the type is written unquoted into the SQL, so only numeric values are accepted
								if(ParameterExists.call(pageContext,"form.TYPE")
										&& IsNumeric.call(pageContext,pageContext.formScope().get(KeyConstants._TYPE))){
									pageContext.write("\r\nand type=");
									pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._TYPE)));
								}
								pageContext.write(" ");
								// Paging by id: a numeric url.NX without spaces restricts the list
								// to ids above it. With ascending order and LIMIT 0,10, each page
								// starts right after the last id of the previous one.
								if(ParameterExists.call(pageContext,"url.NX")){
									if(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[15]))
											&& Operator.nct(pageContext.urlScope().get(keys[15])," ")){
										pageContext.write("\r\nand id>");
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[15])));
									}
								}
								pageContext.write(" ");
								pageContext.write("order by id asc LIMIT 0,10\r\n");
							} while(query1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){
							query1.doCatch(t);
						}
						finally{
							if(queryEvalTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
							query1.doFinally();
						}
					}
					if(query1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl) pageContext).reuse(query1);
				}
			}
			finally {
				pageContext.outputEnd();
			}
//#################End QUERY#################

			pageContext.write("\r\n\r\n");
			pageContext.outputStart();
			try{
				pageContext.write("\r\n<table width=50%><tr><td align=right class=fs>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n<tr class=tb0 align=center><td>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc254_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("&nbsp;<br>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc255_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("&nbsp;</td><td>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc256_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</td><td>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc257_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</td><td width=1%>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc258_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("&nbsp;<br>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc259_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</td></tr>\r\n\r\n");
				// An empty result prints a single no-offers row instead of running the row loop.
				if(Operator.compare(
						VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._GET)),0.0)==0){
					pageContext.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
						("application.langc260_"+Caster.toString(pageContext.us().get(keys[0])))
					})));
					pageContext.write("<br>&nbsp;</td></tr>\r\n");
				}
				else{
					pageContext.write("\r\n");
					// LASTID is seeded from a numeric url.NX before the loop, and each output row
					// then overwrites it with its own id.
					if((ParameterExists.call(pageContext,"url.NX")==true) &&
							IsNumeric.call(pageContext,pageContext.urlScope().get(keys[15]))){
						pageContext.us().set(keys[16], pageContext.urlScope().get(keys[15]));
					}
					pageContext.write("\r\n");
					//output results
					lucee.runtime.type.Query get= pageContext.getQuery("get");
					// The current row of get is saved here and restored in the finally. addQuery
					// lets columns such as ID, PRICE, AMOUNT, GOODID and EXPIRE resolve as
					// unscoped names inside the loop.
					int queryId=pageContext.getId();
					int savedRow=get.getCurrentrow(queryId);

					if(get.getRecordcount()>0){
						NumberIterator it=NumberIterator.load(1,get.getRecordcount());
						pageContext.us().addQuery(get);
						int row=0;
						try{
							// Iterates rows 1 to recordcount; go moves get's cursor for this
							// request's id, and the loop stops if it fails.
							while(it.isValid(row+1) && get.go(it.current(),queryId)){
								row=it.current();
								pageContext.write("\r\n");
								// hours left until expiry
								pageContext.us().set(
									KeyConstants._LEFT,
									Caster.toRef(Fix.call(pageContext,
										Caster.toDoubleValue(Operator.divRef(
											Caster.toRef(DateDiff.call(pageContext,"n",
												Now.call(pageContext),
												Caster.toDate(pageContext.us().get(keys[17]),pageContext.getTimeZone()))),
											ConstantsDouble._60)))));
								// LEFT holds whole hours until EXPIRE: the minutes from now are
								// divided by 60 and truncated by Fix, so 150 minutes gives 2 and
								// 30 minutes past gives 0. Values below -1, such as -3 for 200
								// minutes past, are clamped to -1.
								if((Operator.compare(pageContext.us().get(KeyConstants._LEFT),-1.0)>=0) == false){
									pageContext.us().set(KeyConstants._LEFT, ConstantsDouble.__1);
								}
								pageContext.write("\r\n<tr class=tb1 align=right><td width=1% nowrap align=center>&nbsp;\r\n\t<a href=\"");
								pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
								pageContext.write("?");
								// RANURL is HTML-escaped into the link. The wi parameter carries
								// this row's ID, so following the link runs the withdrawal branch,
								// and an existing nx is passed on so the same page is listed
								// afterwards.
								pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[19]))));
								pageContext.write("f=ec_market_w&wi=");
								pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
								if(ParameterExists.call(pageContext,"url.NX")){
									pageContext.write("&amp;nx=");
									pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[15]))));
								}
								pageContext.write("\">");
								// The good's label comes from application en_marketgood followed
								// by the row's GOODID.
								pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
									("application.en_marketgood"+Caster.toString(pageContext.us().get(keys[6])))
								})));
								pageContext.write("</a>&nbsp;</td>\r\n\t<td>");
								pageContext.write(Trim.call(pageContext,
										NumberFormat.call(pageContext,
												pageContext.us().get(keys[20]),
												"_,_,_,_,_,_,_,_,_")));
								pageContext.write("&nbsp;</td><td>");
								pageContext.write(Trim.call(pageContext,
										NumberFormat.call(pageContext,
												pageContext.us().get(keys[8]),
												"_,_,_,_,_,_,_,_,_")));
								pageContext.write("&nbsp;</td>\r\n\t<td>");
								// A LEFT of zero or less, which after the clamp means 0 or -1,
								// shows Expired instead of the hours.
								if((Operator.compare(pageContext.us().get(KeyConstants._LEFT),0.0)>0) ==false){
									pageContext.write("<font class=cg>Expired");
								}
								else{
									pageContext.write(Trim.call(pageContext,
											NumberFormat.call(pageContext,
													pageContext.us().get(KeyConstants._LEFT),
													"_,_,_,_,_,_,_,_,_")));
									pageContext.write(" <img src=");
									pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
									pageContext.write("b_arrowright.gif>");
								}
								pageContext.write("&nbsp;</td></tr>\r\n");

								// After the last row, LASTID holds the highest listed id, because
								// rows are ordered by ascending id; the next-page link uses it as
								// nx.
								pageContext.us().set(keys[16], pageContext.us().get(KeyConstants._ID));
								pageContext.write("\r\n");
							}
						}
						finally{
							// Restores the cursor saved before the loop and detaches get from
							// unscoped lookup even if rendering throws, then returns the iterator
							// to its pool.
							get.go(savedRow,queryId);
							pageContext.us().removeQuery();
							NumberIterator.release(it);
						}
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n</table></td></tr></table>\r\n<img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
				pageContext.write("sp_.gif height=2><bR><font color=silver>\r\n");
				// With url.NX present, the previous link steps back in browser history; on the
				// first page the label is written in italics with no link opening.
				if(ParameterExists.call(pageContext,"url.NX")){
					pageContext.write("<a href=\"javascript:history.go(-1);\">");
				}
				else{
					pageContext.write("<i>");
				}
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc261_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</i></a> | ");
				// A next link appears only when the page is full, which the LIMIT makes ten rows,
				// and LASTID exists. For example, ten rows ending at id 40 link to nx=40, so the
				// next query asks for id>40.
				if((Operator.compare(
						VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._GET)),10.0)>=0) &&
						ParameterExists.call(pageContext,"LASTID")){
					pageContext.write("<a href=\"");
					pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
					pageContext.write("?");
					pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[19]))));
					pageContext.write("f=ec_market_w&nx=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[16])));
					pageContext.write("\">");
				}
				else{
					pageContext.write("<i>");
				}
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc262_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</i></a> &nbsp;\r\n</td></tr></table>\r\n<br><br><br>\r\n<table width=40% class=tranbox><tr class=tranbox2><td class=fs>\r\n<font class=cy>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langc263_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</font><br>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd84_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("\r\n</td></tr></table>\r\n");
			}
			finally {
				pageContext.outputEnd();
			}

			pageContext.write("\r\n\r\n");
		}
		else{
			// Users whose PREMIUMFLAG is not 1 see only this box of language texts, with a link to
			// f=com_user and a link that opens the premium help popup.
			pageContext.write("\r\n");
			pageContext.outputStart();
			try{
				pageContext.write("\r\n<table width=50% class=tranbox><tr class=tranbox2><td><font class=fs>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd85_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("<br>\r\n<br>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd86_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("<br></font>\r\n<a href=\"");
				pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
				pageContext.write("?");
				pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[19]))));
				pageContext.write("f=com_user\" ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
				pageContext.write("><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
				pageContext.write("b_arrowright.gif> ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd87_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</a><bR>\r\n<a href=javascript:ch('i.cfm?popup=help&type=premium');><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
				pageContext.write("help.gif> ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd88_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</a>\r\n<br><br><font class=fs><font class=cy>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd89_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("</font><br>\r\n");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
					("application.langd90_"+Caster.toString(pageContext.us().get(keys[0])))
				})));
				pageContext.write("\r\n</td></tr></table>\r\n");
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
	 * The page declares no UDFs or threads, so these hooks return null, do nothing, or pass the
	 * supplied default back.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf,int udfIndex) throws Throwable{		return null;}
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable{}
	public final Object udfDefaultValue(PageContext pageContext,int udfIndex,int argumentIndex, Object defaultValue) {	return defaultValue;}
	/**
	 * Key order fixes the indices used in call; for example, keys[2] is WI and keys[4] is USERID,
	 * so inserting or reordering an entry shifts every lookup after that point.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("XW" ),
		KeyImpl.intern("PREMIUMFLAG" ),
		KeyImpl.intern("WI" ),
		KeyImpl.intern("DS" ),
		KeyImpl.intern("USERID" ),
		KeyImpl.intern("DOQUERY" ),
		KeyImpl.intern("GOODID" ),
		KeyImpl.intern("FOOD" ),
		KeyImpl.intern("AMOUNT" ),
		KeyImpl.intern("S_GC_RESOURCECAP" ),
		KeyImpl.intern("ORE" ),
		KeyImpl.intern("RAWMATERIAL" ),
		KeyImpl.intern("GOOD" ),
		KeyImpl.intern("GETGOOD_NAME" ),
		KeyImpl.intern("SERVER" ),
		KeyImpl.intern("NX" ),
		KeyImpl.intern("LASTID" ),
		KeyImpl.intern("EXPIRE" ),
		KeyImpl.intern("FRF" ),
		KeyImpl.intern("RANURL" ),
		KeyImpl.intern("PRICE" ),
		KeyImpl.intern("IDIR" ),
		KeyImpl.intern("FRB1" )
		};
	}
}
