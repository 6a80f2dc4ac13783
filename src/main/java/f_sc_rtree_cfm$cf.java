/*
 * Serves one entry of a research tree for the current user, picked by url.ID: it checks the
 * request, may cancel or advance the research, and writes the HTML describing it. call first
 * refuses direct access and defers to f_lock.cfm when a client lock exists. It then loads the
 * running research id and turns already spent, from the session or from the user table, and
 * handles either a cancel request (url.CA) or a posted form that spends turns. Spending turns may
 * finish the research and unlock follow-up researches, ship types and projects, after which
 * s_endturn.cfm runs. Data moves between the page's variables scope, the session scope and
 * application-scope entries whose names are built from the ID and read with Evaluate. keys holds
 * the interned variable names and must be filled by initKeys before call runs; escUrl
 * percent-encodes every value written into a URL or the form's button check.
 */
import java.nio.charset.StandardCharsets;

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
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page whose whole behaviour sits in call; the UDF and thread hooks below do nothing because the
 * page declares no functions or threads.
 */
public final class f_sc_rtree_cfm$cf extends PageImpl {

	/**
	 * Interned scope keys, used only by position, such as keys[5] for GETUSER_RESTREETURN. Index 0
	 * (XW) is appended to every application.lang… name, so it picks which set of texts is shown.
	 */
	private Collection.Key[] keys;

	/**
	 * Always empty; returned unchanged by getImportDefintions.
	 */
	private final ImportDefintion[] imports;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before anything can call call; udfs is set to an
	 * empty array to match udfCall, which runs no function.
	 */
	public f_sc_rtree_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];

		this.setPageSource(ps);
	}

	/**
	 * These getters return fixed constants that describe the page source to the runtime; nothing
	 * in this class reads them.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return imports;
	}
	public final long getSourceLastModified(){
		return 1588174705673L;
	}
	public final long getSourceLength(){
		return 16371L;
	}
	public final long getCompileTime(){
		return 1588174745445L;
	}
	public final int getHash(){
		return -1030198184;
	}
	/**
	 * Runs the page top to bottom, writing HTML to pc and updating the session and the user row.
	 * It returns null when it finishes, and it stops early by throwing the page-scope Abort.
	 */
	public final Object call(PageContext pc) throws Throwable{
		// the page may only run when included by the main page
		if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO")==0) {
			// The try/finally pairs outputEnd with outputStart even if the write throws.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// The abort tag is borrowed with use and handed back with reuse in the finally. When
			// doEndTag answers SKIP_PAGE, the thrown Abort ends call, so a direct request gets
			// only the message.
			Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_rtree.cfm:1");
			try {
				abort.doStartTag();
				if(abort.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl) pc).reuse(abort);
			}
		}
		pc.write("\r\n");
		// When a client LOCK value exists, f_lock.cfm handles the request and none of the research
		// logic below runs.
		if(ParameterExists.call(pc, "client.LOCK")) {
			pc.doInclude("f_lock.cfm", false);
		}
		else {
			pc.write("\r\n\r\n");
			// Without url.ID there is nothing to show: an error text and a button back to
			// sc_research are written, and then the page aborts.
			if(Operator.compare(ParameterExists.call(pc, "url.ID"), "NO")==0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<br><br>");
					// Evaluate reads a variable whose name is built at run time; if XW held 2,
					// this would read application.langc1720_2.
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1720_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write(" \"  onclick=\"");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("document.location='");
					pc.write(Caster.toString(pc.us().get(keys[2])));
					pc.write("?");
					// The encoded url.RANURL sits directly between "?" and "f=sc_research", with
					// no separator added here.
					pc.write(escUrl(pc.urlScope().get(keys[3])));
					pc.write("f=sc_research';\">");
				}
				finally {
					pc.outputEnd();
				}
				// Only this missing-ID branch aborts; the two error branches below end the page
				// simply by not being the final else that does the real work.
				Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_rtree.cfm:5");
				try {
					abort.doStartTag();
					if(abort.doEndTag()==Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				}
				finally {
					((PageContextImpl) pc).reuse(abort);
				}
				pc.write("\r\n");
			}
			else if(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO")==0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<br><br>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1720_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write(" \"  onclick=\"");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("document.location='");
					pc.write(Caster.toString(pc.us().get(keys[2])));
					pc.write("?");
					pc.write(escUrl(pc.urlScope().get(keys[3])));
					pc.write("f=sc_research';\">");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			else if(Operator.compare(IsDefined.call(pc, "application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))), "NO")==0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<br><br>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1720_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write(" \"  onclick=\"");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("document.location='");
					pc.write(Caster.toString(pc.us().get(keys[2])));
					pc.write("?");
					pc.write(escUrl(pc.urlScope().get(keys[3])));
					pc.write("f=sc_research';\">");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			else {
				// Valid ID: every branch from here down works on application.restree_<ID>.
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<font class=ft>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc143_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("</font><br><br>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
				// The ID is copied into the variables scope, and the finish path later appends
				// that copy to R_RESEARCHED.
				pc.us().set(KeyConstants._ID, pc.urlScope().get(KeyConstants._ID));
				pc.write("\r\n");
				// research state is cached in the session, otherwise loaded from the user record
				if(IsDefined.call(pc, Scope.SCOPE_SESSION, keys[4])) {
					pc.write("\r\n\t");
					if(1 != 0) {
						// The cached session values are copied into the same GETUSER_ names that
						// the query branch sets, so the code below reads one set of names
						// whichever way they were loaded.
						pc.us().set(keys[5], pc.sessionScope().get(keys[6]));
						pc.us().set(keys[7], pc.sessionScope().get(keys[8]));
					}
					pc.write("\r\n");
				}
				else {
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						// Tag protocol for cfquery: the body writes the SQL and is replayed while
						// doAfterBody asks for EVAL_BODY_AGAIN. A thrown error goes to doCatch.
						// popBody undoes initBody unless the body was included directly. A
						// SKIP_PAGE result from doEndTag aborts the page. The tag goes back to the
						// pool in the outer finally. The other query and module tags below follow
						// the same steps.
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_rtree.cfm:20");
						try {
							query.hasBody(true);
							// The datasource is whatever value the DS variable holds.
							query.setDatasource(pc.us().get(keys[9]));
							query.setName("getuser");
							int doStartTag = query.doStartTag();
							if(doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("select restreeturn,restreeid,r_project from `user` where id=");
										// The row is chosen by the session USERID, written into
										// the SQL through writePSQ.
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[10])));
									} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable e) {
									query.doCatch(e);
								}
								finally {
									if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						finally {
							((PageContextImpl) pc).reuse(query);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					if(1 != 0) {
						// Project list of the user row, taken from the getuser result and kept in
						// the session so the query below is not needed again.
						pc.sessionScope().set(keys[11], pc.get(pc.us().getCollection(keys[12]), keys[11]));
						// With RESTREEID empty the needle is ",,". If R_RESEARCHED is empty, the
						// haystack ",," contains it and the id stays empty. If R_RESEARCHED is
						// "3,5", the haystack ",3,5," does not contain it, so the id becomes
						// url.ID. The turn count is 0 in both cases.
						if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[8]), "")==0) {
							if(Operator.ct(",".concat(Caster.toString(pc.sessionScope().get(keys[13]))).concat(","),
									",".concat(Caster.toString(pc.get(pc.us().getCollection(keys[12]), keys[8]))).concat(","))) {
								pc.us().set(keys[5], ConstantsDouble._0);
								pc.us().set(keys[7], "");
							}
							else {
								pc.us().set(keys[5], ConstantsDouble._0);
								pc.us().set(keys[7], pc.urlScope().get(KeyConstants._ID));
							}
						}
						else {
							// A stored id with no turn value counts as 0 turns spent, so the
							// REQTURN subtraction below gets a number.
							if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[6]), "")==0) {
								pc.us().set(keys[5], ConstantsDouble._0);
							}
							else {
								pc.us().set(keys[5], pc.get(pc.us().getCollection(keys[12]), keys[6]));
							}
							pc.us().set(keys[7], pc.get(pc.us().getCollection(keys[12]), keys[8]));
						}
						// Caching both values in the session makes the next request take the
						// session branch above and skip this query.
						pc.sessionScope().set(keys[6], pc.us().get(keys[5]));
						pc.sessionScope().set(keys[8], pc.us().get(keys[7]));
					}
					pc.write("\r\n");
				}
				pc.write("\r\n");
				// R_PROJECT is set in the query branch, so this fallback only runs when the values
				// came from the session cache and the project list was never loaded.
				if(Operator.compare(ParameterExists.call(pc, "session.R_PROJECT"), "NO")==0) {
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_rtree.cfm:47");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[9]));
							query.setName("p");
							int doStartTag = query.doStartTag();
							if(doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("select r_project from `user` where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[10])));
									} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable e) {
									query.doCatch(e);
								}
								finally {
									if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						finally {
							((PageContextImpl) pc).reuse(query);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					// Reads r_project from the query named p just above.
					pc.sessionScope().set(keys[11], pc.get(pc.us().getCollection(KeyConstants._P), keys[11]));
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// cancel the running research
				if(ParameterExists.call(pc, "url.CA")) {
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_rtree.cfm:52");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[9]));
							int doStartTag = query.doStartTag();
							if(doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										// The user row's research is cleared: turns back to 0 and
										// no research id.
										pc.write("update `user` set restreeturn=0,restreeid=null where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[10])));
									} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable e) {
									query.doCatch(e);
								}
								finally {
									if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						finally {
							((PageContextImpl) pc).reuse(query);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					if(1 != 0) {
						// Dropping the cached keys forces the next request to reload from the user
						// row, which has just been cleared.
						StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeturn");
						StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeid");
						// 999999999 puts the final section into its done/cancelled display, which
						// shows MSG instead of the turn form.
						pc.us().set(keys[5], Caster.toDouble(999999999d));
						pc.us().set(keys[7], pc.urlScope().get(KeyConstants._ID));
						// MSG is the langc152 text plus a button back to sc_research; it is
						// written out only in the done/cancelled display further down.
						pc.us().set(keys[14],
								Caster.toString(Evaluate.call(pc, new Object[]{"application.langc152_".concat(Caster.toString(pc.us().get(keys[0])))}))
								.concat("<br><br><input type=button value=' ")
								.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})))
								.concat(" '  onclick=").concat(Caster.toString(pc.us().get(keys[1])))
								.concat("document.location='").concat(Caster.toString(pc.us().get(keys[2])))
								.concat("?").concat(escUrl(pc.urlScope().get(keys[3])))
								.concat("f=sc_research';><br><br>"));
					}
					pc.write("\r\n");
				}
				else if(ParameterExists.call(pc, "form.BUTTONCHECK") && ParameterExists.call(pc, "form.TURNS")) {
					pc.write("\r\n\t");
					// Trimming first lets a value like " 5 " pass the numeric and comma checks
					// below.
					pc.formScope().set(keys[15], Trim.call(pc, Caster.toString(pc.formScope().get(keys[15]))));
					pc.write("\r\n\r\n\t");
					// the posted button check must match the one stored when the form was rendered
					if(!(Operator.compare(pc.formScope().get(keys[16]), pc.sessionScope().get(keys[16]))==0
							&& Operator.compare(Len.call(pc, pc.sessionScope().get(keys[16])), 0.0)!=0)) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd97_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write("</td></tr></table></td></tr></table><br><br><br>");
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					// the number of turns must be a positive whole number
					else if(!(Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[15])), "NO")!=0
							&& !Operator.ct(pc.formScope().get(keys[15]), ".")
							&& !Operator.ct(pc.formScope().get(keys[15]), ",")
							&& Operator.compare(pc.formScope().get(keys[15]), 0.0)>0)) {
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						// Turns still needed, i.e. the research's total minus the turns already
						// spent: 50 required and 20 spent gives 30.
						pc.us().set(keys[17], Operator.minusRef(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_reqturn")}),
								pc.us().get(keys[5])));
						pc.write("\r\n\t\t");
						// Caps the request at what is needed: posting 99 with 30 remaining leaves
						// TURNS at 30. A negative remainder leaves TURNS unchanged.
						if(Operator.compare(pc.formScope().get(keys[15]), pc.us().get(keys[17]))>0
								&& Operator.compare(pc.us().get(keys[17]), 0.0)>=0) {
							pc.write("\r\n\t\t\t");
							pc.formScope().set(keys[15], pc.us().get(keys[17]));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// Nothing is left and the ID is already listed as researched, so only the
						// done message is prepared and the cached research keys are dropped.
						if(Operator.compare(pc.us().get(keys[17]), 0.0)<=0
								&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])).concat(","),
										Caster.toString(pc.urlScope().get(KeyConstants._ID)), ","), 0.0)!=0) {
							pc.write("\r\n\t\t\t");
							if(1 != 0) {
								pc.us().set(keys[14],
										Caster.toString(Evaluate.call(pc, new Object[]{"application.langc152_".concat(Caster.toString(pc.us().get(keys[0])))}))
										.concat("<br><br><input type=button value=' ")
										.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})))
										.concat(" ' onclick=")
										.concat(Caster.toString(pc.us().get(keys[1])))
										.concat("document.location='")
										.concat(Caster.toString(pc.us().get(keys[2]))).concat("?")
										.concat(escUrl(pc.urlScope().get(keys[3])))
										.concat("f=sc_research';><br><br>"));
								pc.us().set(keys[5], Caster.toDouble(999999999d));
								pc.us().set(keys[7], pc.urlScope().get(KeyConstants._ID));
								StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeturn");
								StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeid");
							}
							pc.write("\r\n\t\t");
						}
						else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])).concat(","),
										Caster.toString(pc.urlScope().get(KeyConstants._ID)), ","), 0.0)==0
								&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[18])).concat(","),
										Caster.toString(pc.urlScope().get(KeyConstants._ID)), ","), 0.0)!=0) {
							pc.write("\r\n");
							if(1 != 0) {
								// available turns from the seconds elapsed since the last tick
								pc.us().set(keys[21], pc.sessionScope().get(keys[22]));
								// Available turns are the whole number of seconds since the
								// session TICK divided by GETTURNMIN: 600 seconds at 60 gives 10,
								// and 650 seconds also gives 10 because Fix drops the fraction.
								pc.us().set(keys[19],
										Caster.toRef(Fix.call(pc,
												Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc, "s",
														Caster.toDate(pc.sessionScope().get(keys[22]), pc.getTimeZone()), Now.call(pc))),
														pc.sessionScope().get(keys[23]))))));
								// The result is clamped to 0..GETTURNMAX, so a TICK in the future
								// yields 0 and a long absence cannot exceed the maximum.
								if(Operator.compare(pc.us().get(keys[19]), 0.0)<0) {
									pc.us().set(keys[19], ConstantsDouble._0);
								}
								if(Operator.compare(pc.us().get(keys[19]), pc.sessionScope().get(keys[24]))>0) {
									pc.us().set(keys[19], pc.sessionScope().get(keys[24]));
								}
								// The capped turn count is also written into the url scope under
								// TURN82736.
								pc.urlScope().set(keys[20], pc.us().get(keys[19]));
							}
							pc.write("\r\n\t\t\t");
							// Second cap, by available turns: posting 30 with 10 available spends
							// 10.
							if(Operator.compare(pc.formScope().get(keys[15]), pc.us().get(keys[19]))>0
									&& Operator.compare(pc.us().get(keys[17]), 0.0)>=0) {
								pc.formScope().set(keys[15], pc.us().get(keys[19]));
							}
							pc.write("\r\n\t\t\t");
							// With no turns available only the langd63 text is written. Nothing is
							// stored and s_endturn.cfm is not run, because the module call sits in
							// the else branch.
							if(Operator.compare(pc.us().get(keys[19]), 0.0)<=0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd63_".concat(Caster.toString(pc.us().get(keys[0])))})));
									pc.write("<br><br>");
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t");
							}
							else {
								pc.write("\r\n\t\t\t\t");
								// EXTQUERY collects extra column assignments, each starting with a
								// comma. It is handed to s_endturn.cfm as extquery, and stays
								// empty when neither branch below fills it.
								pc.us().set(keys[25], "");
								pc.write("\r\n\t\t\t\t");
								// Remainder after this spend: 30 needed minus 10 spent leaves 20
								// (still running), while spending all 30 leaves 0 (finished).
								pc.us().set(keys[17], Operator.minusRef(pc.us().get(keys[17]), pc.formScope().get(keys[15])));
								pc.write("\r\n\t\t\t\t");
								// research finished
								if(Operator.compare(pc.us().get(keys[17]), 0.0)<=0) {
									pc.write("\r\n\t\t\t\t\t");
									if(1 != 0) {
										pc.us().set(keys[25], ",restreeid=null,restreeturn=null");
										pc.us().set(keys[5], Caster.toDouble(999999999d));
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeturn");
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "restreeid");
										// Appends the variables-scope ID copied from url.ID
										// earlier, so the finished research now counts as a met
										// requirement.
										pc.sessionScope().set(keys[13], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
												Caster.toString(pc.us().get(KeyConstants._ID)), ","));
										// Full research list for the session's RACE, read from
										// application.restree_r<RACE>_list.
										pc.us().set(keys[26], Evaluate.call(pc, new Object[]{"application.restree_r"
												.concat(Caster.toString(pc.sessionScope().get(keys[27]))).concat("_list")}));
									}
									pc.write("\r\n\t\t\t");
									// rebuild the list of researches whose requirements are now met
									if(Operator.compare(ListLen.call(pc, Caster.toString(pc.sessionScope().get(keys[13]))),
											ListLen.call(pc, Caster.toString(pc.us().get(keys[26]))))>=0) {
										pc.write("\r\n\t\t\t\t");
										// The loop variable i is written through a variable
										// reference and read back from the variables scope as I.
										// Empty list items are dropped before the loop starts.
										Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[13])), ',');
										int size = array.size();
										VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
										for(int i = 1; i <= size; i++) {
											variableReference.set(pc, array.getE(i));
											pc.write("\r\n\t\t\t\t");
											if(1 != 0 && Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(keys[26])),
													Caster.toString(pc.us().get(KeyConstants._I)), ","), 0.0)!=0) {
												// Deletes the item at the position ListFind found.
												// An id that appears twice in the list loses only
												// its first copy.
												pc.us().set(keys[26], ListDeleteAt.call(pc, Caster.toString(pc.us().get(keys[26])),
														ListFind.call(pc, Caster.toString(pc.us().get(keys[26])),
																Caster.toString(pc.us().get(KeyConstants._I)), ","), ","));
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\r\n\t\t\t\t");
										// Emptied first so the list holds only what the loop below
										// appends.
										pc.sessionScope().set(keys[18], "");
										pc.write("\r\n\t\t\t\t");
										Array array1 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[26])), ',');
										int size1 = array1.size();
										VariableReference variableReference1 = VariableInterpreter.getVariableReference(pc, "i");
										for(int i = 1; i <= size1; i++) {
											variableReference1.set(pc, array1.getE(i));
											pc.write("\r\n\t\t\t\t");
											if(1 != 0) {
												pc.us().set(keys[28], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req1")}));
												pc.us().set(keys[29], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req2")}));
												pc.us().set(keys[30], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req3")}));
												// The four tests work as a ladder: no requirements;
												// only req1, and it is met; req1 and req2 met with
												// req3 empty; all three met. A research whose req1
												// is empty but whose req2 is set matches none of
												// them and is never added.
												if(Operator.compare(pc.us().get(keys[28]), "")==0
														&& Operator.compare(pc.us().get(keys[29]), "")==0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(pc.us().get(keys[29]), "")==0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[29])), ","), 0.0)!=0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[29])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[30])), ","), 0.0)!=0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t");
									}
									else {
										pc.write("\r\n\t\t\t\t");
										pc.sessionScope().set(keys[18], "");
										pc.write("\r\n\t\t\t\t");
										// Walks the race list directly, testing only ids that are
										// not already researched.
										Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[26])), ',');
										int size = array.size();
										VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
										for(int i = 1; i <= size; i++) {
											variableReference.set(pc, array.getE(i));
											pc.write("\r\n\t\t\t\t");
											// The requirement ladder here is the same as in the
											// branch above.
											if(1 != 0 && Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
													Caster.toString(pc.us().get(KeyConstants._I)), ","), 0.0)==0) {
												pc.us().set(keys[28], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req1")}));
												pc.us().set(keys[29], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req2")}));
												pc.us().set(keys[30], Evaluate.call(pc, new Object[]{"application.restree_"
														.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_req3")}));
												if(Operator.compare(pc.us().get(keys[28]), "")==0
														&& Operator.compare(pc.us().get(keys[29]), "")==0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(pc.us().get(keys[29]), "")==0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[29])), ","), 0.0)!=0
														&& Operator.compare(pc.us().get(keys[30]), "")==0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
												else if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[28])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[29])), ","), 0.0)!=0
														&& Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[13])),
																Caster.toString(pc.us().get(keys[30])), ","), 0.0)!=0) {
													pc.sessionScope().set(keys[18], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[18])),
															Caster.toString(pc.us().get(KeyConstants._I)), ","));
												}
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\t\t\t");
									// add the ship types unlocked by this research, kept in ship type order
									if(IsDefined.call(pc, "application.s_getvalue_ship_treeid_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))))) {
										pc.write("\r\n\t\t\t\t");
										// Starts from the user's current ship list in the session.
										pc.us().set(keys[31], pc.sessionScope().get(keys[31]));
										pc.write("\r\n\r\n\t\t\t\t");
										Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,
												new Object[]{"application.s_getvalue_ship_treeid_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))})), ",");
										int size = array.size();
										VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
										for(int i = 1; i <= size; i++) {
											variableReference.set(pc, array.getE(i));
											pc.write("\r\n\t\t\t\t\t");
											// Only ship ids not already present are appended, so
											// repeating this path adds no duplicates.
											if(Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(keys[31])),
													Caster.toString(pc.us().get(KeyConstants._I)), ","), 0.0)==0) {
												pc.us().set(keys[31], ListAppend.call(pc, Caster.toString(pc.us().get(keys[31])),
														Caster.toString(pc.us().get(KeyConstants._I)), ","));
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\r\n\t\t\t\t");
										pc.us().set(keys[32], "");
										pc.write("\r\n\t\t\t\t");
										// Rebuilding by walking SHIPTYPE_LIST keeps the
										// application's order and drops ids that are not in it:
										// R_SHIP "7,2" plus "4", with SHIPTYPE_LIST "2,4,7",
										// becomes "2,4,7".
										Array array1 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[33])), ",");
										int size1 = array1.size();
										VariableReference variableReference1 = VariableInterpreter.getVariableReference(pc, "i");
										for(int i = 1; i <= size1; i++) {
											variableReference1.set(pc, array1.getE(i));
											pc.write("\r\n\t\t\t\t\t");
											if(Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(keys[31])),
													Caster.toString(pc.us().get(KeyConstants._I)), ","), 0.0)!=0) {
												pc.us().set(keys[32], ListAppend.call(pc, Caster.toString(pc.us().get(keys[32])),
														Caster.toString(pc.us().get(KeyConstants._I)), ","));
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[31], pc.us().get(keys[32]));
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\t\t\t\r\n\r\n\t\t\t");
									if(1 != 0) {
										// This replaces the EXTQUERY set a few steps earlier. The
										// row gets turn 0 and no research id, plus the new
										// available and researched lists, each wrapped in single
										// quotes.
										pc.us().set(keys[25], ",restreeid=null,restreeturn=0,r_research='"
												.concat(Caster.toString(pc.sessionScope().get(keys[18])))
												.concat("',r_researched='")
												.concat(Caster.toString(pc.sessionScope().get(keys[13])))
												.concat("'"));
										// R_SHIP is a variables-scope name, so it is defined when
										// the ship branch above ran. The updated list then goes
										// into the session and into EXTQUERY.
										if(IsDefined.call(pc, Scope.SCOPE_UNDEFINED, keys[34])) {
											pc.sessionScope().set(keys[31], pc.us().get(keys[31]));
											pc.us().set(keys[25], Caster.toString(pc.us().get(keys[25]))
													.concat(",r_ship='".concat(Caster.toString(pc.sessionScope().get(keys[31]))).concat("'")));
										}
										// MSG is the langc179 text plus the back button, shown in
										// the done display because REQTURN handling set the
										// 999999999 marker above.
										pc.us().set(keys[14],
												Caster.toString(Evaluate.call(pc, new Object[]{"application.langc179_".concat(Caster.toString(pc.us().get(keys[0])))}))
												.concat("<br><br><input type=button value=' ")
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd59_".concat(Caster.toString(pc.us().get(keys[0])))})))
												.concat(" ' onclick=")
												.concat(Caster.toString(pc.us().get(keys[1])))
												.concat("document.location='")
												.concat(Caster.toString(pc.us().get(keys[2]))).concat("?")
												.concat(escUrl(pc.urlScope().get(keys[3])))
												.concat("f=sc_research';><br><br>"));
										// add the unlocked project and re-sort the project list by its order value
										if(IsDefined.call(pc, "application.project_res_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))))) {
											// Id of the project this research unlocks. It is only
											// added when the session project list does not already
											// contain it.
											pc.us().set(keys[35], Evaluate.call(pc, new Object[]{"application.project_res_"
													.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))}));
											if(Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[11])),
													Caster.toString(pc.us().get(keys[35])), ","), 0.0)==0) {
												pc.sessionScope().set(keys[11], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[11])),
														Caster.toString(pc.us().get(keys[35])), ","));
												pc.us().set(keys[25], Caster.toString(pc.us().get(keys[25]))
														.concat(",r_project='".concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat("'")));
												// TEMPPROJECT maps each project id to its
												// application.project_<id>_orderby value. IX walks
												// PRO_L from position 1 through its last element.
												pc.us().set(keys[36], StructNew.call(pc));
												pc.us().set(keys[37], ListToArray.call(pc, Caster.toString(pc.sessionScope().get(keys[11]))));
												pc.us().set(keys[38], ConstantsDouble._1);
												while(Operator.compare(pc.us().get(keys[38]),
														ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[37]))))<=0) {
													pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[37]),
															KeyImpl.init(Caster.toString(pc.us().get(keys[38])))));
													StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[36])),
															Caster.toString(pc.us().get(KeyConstants._I)),
															Evaluate.call(pc, new Object[]{"application.project_"
																	.concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_orderby")}), true);
													pc.us().set(keys[38], Operator.plusRef(pc.us().get(keys[38]), ConstantsDouble._1));
												}
												// StructSort returns the keys ordered by their
												// numeric values, which ArrayToList joins: projects
												// 5 and 9 with order values 20 and 10 become "9,5".
												// Duplicate ids collapse because struct keys are
												// unique.
												pc.sessionScope().set(keys[11], ArrayToList.call(pc,
														StructSort.call(pc, Caster.toStruct(pc.us().get(keys[36])), "numeric", "asc")));
											}
										}
									}
									pc.write("\r\n\r\n\t\t\t\t");
								}
								// research still running: store progress
								else if(!(Operator.compare(pc.us().get(keys[7]), pc.urlScope().get(KeyConstants._ID))!=0
										&& Operator.compare(pc.us().get(keys[7]), 0.0)!=0
										&& Operator.compare(pc.us().get(keys[7]), "")!=0)) {
									pc.write("\r\n\t\t\t\t\t");
									if(1 != 0) {
										// Adds the spent turns to the stored total, e.g. 20
										// already spent plus 10 now gives 30.
										pc.us().set(keys[5], Operator.plusRef(pc.us().get(keys[5]), pc.formScope().get(keys[15])));
										pc.us().set(keys[7], pc.urlScope().get(KeyConstants._ID));
										// For id 12 and 30 turns this yields
										// ",restreeid=12,restreeturn=30".
										pc.us().set(keys[25], ",restreeid=".concat(Caster.toString(pc.us().get(keys[7])))
												.concat(",restreeturn=")
												.concat(Caster.toString(pc.us().get(keys[5]))));
										// Updating the session cache lets the next request take
										// the session branch and see the new total without
										// querying.
										pc.sessionScope().set(keys[6], pc.us().get(keys[5]));
										pc.sessionScope().set(keys[8], pc.urlScope().get(KeyConstants._ID));
										// The remainder shown to the user is clamped at 0, so it
										// cannot show a negative number.
										pc.us().set(keys[39], pc.us().get(keys[17]));
										if(Operator.compare(pc.us().get(keys[39]), 0.0)<0) {
											pc.us().set(keys[39], ConstantsDouble._0);
										}
										WriteOutput.call(pc, "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
												.concat(Caster.toString(pc.us().get(keys[39]))).concat(" ")
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd56_".concat(Caster.toString(pc.us().get(keys[0])))})))
												.concat(" </td></tr></table></td></tr></table>&nbsp;<br>"));
									}
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
								// Runs s_endturn.cfm with the turns spent and the collected
								// EXTQUERY. This happens on both the finished and the running
								// path, after the session has been updated.
								Module module = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_sc_rtree.cfm:207");
								try {
									module.hasBody(false);
									module.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
									module.setDynamicAttribute(null, keys[40], pc.formScope().get(keys[15]));
									module.setDynamicAttribute(null, keys[41], pc.us().get(keys[25]));
									module.doStartTag();
									if(module.doEndTag()==Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								}
								finally {
									((PageContextImpl) pc).reuse(module);
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// Display section, written after any processing above so that it reflects the
				// updated values.
				pc.outputStart();
				try {
					pc.write("\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=270><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc144_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("</td><td>&nbsp;");
					// The value of application.restree_<ID> serves as the research's name, here
					// and as the heading of the detail box.
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))})));
					pc.write("</td></tr>\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc145_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("</td><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_typename")})));
					pc.write("</td></tr>\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc146_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write("</td><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_reqturn")})));
					pc.write("</td></tr>\r\n");
					// Requirements are nested: req2 is shown only when req1 is set, and req3 only
					// when req2 is set. Each id is turned into its name by a second Evaluate on
					// application.restree_<reqid>.
					if(Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req1")}), "")!=0) {
						pc.write("\r\n<tr class=tb1><td>&nbsp;");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc147_".concat(Caster.toString(pc.us().get(keys[0])))})));
						pc.write("</td><td>");
						if(Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req1")}), "")!=0) {
							pc.write("&nbsp;");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
									.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
											.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req1")})))})));
							if(Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req2")}), "")!=0) {
								pc.write("<br>&nbsp;");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
										.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
												.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req2")})))})));
								if(Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req3")}), "")!=0) {
									pc.write("<br>&nbsp;");
									pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
											.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_"
													.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_req3")})))})));
								}
							}
						}
					}
					pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
					// The detail box appears only for a non-empty _detail value; the IDIR value
					// serves as the prefix for the spacer image path.
					if(Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_detail")}), "")!=0) {
						pc.write("\r\n<img src=");
						pc.write(Caster.toString(pc.us().get(keys[42])));
						pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=270><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1><td class=fs><font class=tb0>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))})));
						pc.write("<bR></font>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_detail")})));
						pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
					}
					pc.write("\r\n<br>\r\n");
					// 999999999 marks a research that is already done or was cancelled
					if(Operator.compare(pc.us().get(keys[5]), 999999999d)==0) {
						pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=240><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t<tr class=tb1><td align=center>");
						// MSG exists only when a cancel, finish or already-done path above set it.
						// Otherwise blank lines keep the box's height.
						if(ParameterExists.call(pc, "MSG")) {
							pc.write("&nbsp;<br>");
							pc.write(Caster.toString(pc.us().get(keys[14])));
						}
						else {
							pc.write("<br><br><br><br>");
						}
						pc.write("</td></tr>\r\n\t</table></td></tr></table>\r\n");
					}
					else {
						pc.write("\r\n");
						if(1 != 0) {
							// Two texts for one button: the initial label, and a second one padded
							// with two spaces on each side that replaces it after the click.
							pc.us().set(keys[43], Evaluate.call(pc, new Object[]{"application.langc150_".concat(Caster.toString(pc.us().get(keys[0])))}));
							pc.us().set(keys[44], "  ".concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc151_".concat(Caster.toString(pc.us().get(keys[0])))}))).concat("  "));
							pc.us().set(keys[45], Caster.toRef(RandRange.call(pc, 1d, 99999999d)));
							// random names for the submit function and button
							pc.us().set(keys[46], "x".concat(FormatBaseN.call(pc, RandRange.call(pc, 10000d, 99999999d), 36d)));
							pc.us().set(keys[47], "y".concat(FormatBaseN.call(pc, RandRange.call(pc, 10000d, 99999999d), 36d)));
						}
						pc.write("\r\n<script language=\"javascript\"> function ");
						pc.write(Caster.toString(pc.us().get(keys[46])));
						// The first click finds the initial label, submits, and swaps in the
						// second label, so a repeated click no longer matches and does not submit
						// again.
						pc.write("(obj) { if(obj.value == \"");
						pc.write(Caster.toString(pc.us().get(keys[43])));
						pc.write("\") obj.form.submit(); obj.value = \"");
						pc.write(Caster.toString(pc.us().get(keys[44])));
						// Confirming reloads this page with ca=1, which takes the cancel branch on
						// the next request.
						pc.write("\"; } function confirmflag() { if (confirm(\"");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd58_".concat(Caster.toString(pc.us().get(keys[0])))})));
						pc.write("\"))\tdocument.location='");
						pc.write(Caster.toString(pc.us().get(keys[2])));
						pc.write("?");
						pc.write(escUrl(pc.urlScope().get(keys[3])));
						pc.write("f=sc_rtree&id=");
						pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
						pc.write("&ca=1'; else return false; } </Script>\r\n\r\n\r\n\t");
						// TEMP1 is the number of turns still needed, shown in the form with a
						// digit mask and trimmed.
						pc.us().set(keys[48], Operator.minusRef(Evaluate.call(pc, new Object[]{"application.restree_"
								.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_reqturn")}), pc.us().get(keys[5])));
						pc.write("\r\n\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=200><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t");
						// The turn form appears when the stored id equals url.ID, the stored turn
						// count is 0, or the stored id is empty. Otherwise the page names the
						// research in progress and offers only the cancel button.
						if(!(Operator.compare(pc.us().get(keys[7]), pc.urlScope().get(KeyConstants._ID))!=0
								&& Operator.compare(pc.us().get(keys[5]), 0.0)!=0
								&& Operator.compare(pc.us().get(keys[7]), "")!=0)) {
							pc.write("\r\n\t\t<tr class=tb1><form action=");
							pc.write(Caster.toString(pc.us().get(keys[2])));
							pc.write("?");
							pc.write(escUrl(pc.urlScope().get(keys[3])));
							pc.write("f=sc_rtree&id=");
							pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
							pc.write(" method=post><td align=right>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc148_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write("&nbsp;</td><td>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[48]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("</td></tr>\r\n\t\t<tr class=tb1><td align=right>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc149_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write("&nbsp;</td><td>&nbsp;<input type=text name=turns size=4 ");
							// A session PREMIUMFLAG of 1 allows up to four digits in the turns
							// field; otherwise only one digit can be typed.
							if(Operator.compare(pc.sessionScope().get(keys[49]), 1d)==0) {
								pc.write("maxlength=4 value=99");
							}
							else {
								pc.write("maxlength=1 value=99");
							}
							pc.write("></td></tr>\r\n\r\n");
							pc.us().set(keys[50], Caster.toDouble(99999999999d));
							if(Operator.compare(pc.us().get(keys[50]), 1000d)==0) {
								pc.write("\r\n\t\t<tr class=tb1><td colspan=2 onclick=\"document.location='");
								pc.write(Caster.toString(pc.us().get(keys[2])));
								pc.write("?");
								pc.write(escUrl(pc.urlScope().get(keys[3])));
								pc.write("f=lock';\" class=fs align=center>&nbsp;<br><font class=cy>");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc138_".concat(Caster.toString(pc.us().get(keys[0])))})));
								pc.write("</font><br>");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc139_".concat(Caster.toString(pc.us().get(keys[0])))})));
								pc.write("<br>&nbsp;</td></tr>");
							}
							pc.write("\r\n\r\n\t\t<tr class=tb1><td align=center colspan=2><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5><br> &nbsp; ");
							if(Operator.compare(pc.us().get(keys[50]), 122222d)==0) {
								pc.write("<a href=.></a>");
							}
							else if(Operator.compare(pc.us().get(keys[50]), 299999d)==0) {
								pc.write("<a href=.></a><a href=.></a>");
							}
							pc.write("<input type=button value=\"");
							pc.write(Caster.toString(pc.us().get(keys[43])));
							pc.write("\" name=");
							pc.write(Caster.toString(pc.us().get(keys[47])));
							pc.write(" onclick=\"");
							pc.write(Caster.toString(pc.us().get(keys[46])));
							pc.write("(");
							pc.write(Caster.toString(pc.us().get(keys[47])));
							pc.write(");\"> &nbsp; <br><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5></td></tr>\r\n\t\t");
							// Stores the same escUrl(url.RANURL) value that the hidden field
							// carries, so the check on the next post matches only if the form was
							// drawn during this session.
							pc.sessionScope().set(keys[16], escUrl(pc.urlScope().get(keys[3])));
							pc.write("\r\n\t\t<input type=hidden name=buttoncheck value=\"");
							pc.write(escUrl(pc.urlScope().get(keys[3])));
							pc.write("\">\r\n\t\t</table></td></form></tr></table>\r\n\t\t<br><input type=button value=\" ");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd57_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write(" \" onclick=\"confirmflag();\" class=pic>");
							if(Operator.compare(pc.us().get(keys[50]), 1999999d)==0) {
								pc.write("<a href=.></a>");
							}
							else if(Operator.compare(pc.us().get(keys[50]), 222222d)==0) {
								pc.write("<a href=.></a><a href=.></a>");
							}
							pc.write("\r\n\t");
						}
						else {
							pc.write("\r\n\t\t<tr class=tb1><td align=center><br>&nbsp; ");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1774_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write(" ");
							// Names the running research from its stored id via
							// application.restree_<id>.
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_".concat(Caster.toString(pc.us().get(keys[7])))})));
							pc.write(" &nbsp;<br><br><input type=button value=\"");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd57_".concat(Caster.toString(pc.us().get(keys[0])))})));
							pc.write(" \"  onclick=\"confirmflag();\"><br><br></td></tr>\r\n\t\t</table></td></form></tr></table>\r\n\t");
						}
						pc.write("\r\n");
					}
					pc.write("\r\n");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * No functions are declared, so there is nothing to dispatch and null is returned.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * No threads are declared, so this does nothing.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * Returns the supplied default unchanged for any function index and argument index.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Percent-encodes the string form of value as UTF-8. Letters, digits and -_.~%&=+,:/ pass
	 * through, so a query string such as a=1&b=2 or an existing %20 stays as it is. Any other byte
	 * becomes %XX with uppercase hex: a space gives %20, a double quote %22, and "é" gives %C3%A9.
	 */
	private static String escUrl(Object value) throws PageException {
		byte[] bytes = Caster.toString(value).getBytes(StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		for(byte b : bytes) {
			// Masking turns the signed byte into 0..255. Without it, byte 0xC3 (-61) would give a
			// negative c >> 4 and charAt would throw.
			int c = b & 0xFF;
			if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~%&=+,:/".indexOf(c) >= 0) {
				sb.append((char) c);
			}
			else {
				sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0xF));
			}
		}
		return sb.toString();
	}

	/**
	 * Fills keys with 51 interned names in fixed positions. Every keys[n] in call depends on these
	 * positions, so inserting or reordering an entry changes which variable each use reads or
	 * writes.
	 */
	private void initKeys() {
		keys=new Collection.Key[51];
		keys[0]=KeyImpl.intern("XW");
		keys[1]=KeyImpl.intern("FRJ1");
		keys[2]=KeyImpl.intern("FRF");
		keys[3]=KeyImpl.intern("RANURL");
		keys[4]=KeyImpl.intern("restreeid");
		keys[5]=KeyImpl.intern("GETUSER_RESTREETURN");
		keys[6]=KeyImpl.intern("RESTREETURN");
		keys[7]=KeyImpl.intern("GETUSER_RESTREEID");
		keys[8]=KeyImpl.intern("RESTREEID");
		keys[9]=KeyImpl.intern("DS");
		keys[10]=KeyImpl.intern("USERID");
		keys[11]=KeyImpl.intern("R_PROJECT");
		keys[12]=KeyImpl.intern("GETUSER");
		keys[13]=KeyImpl.intern("R_RESEARCHED");
		keys[14]=KeyImpl.intern("MSG");
		keys[15]=KeyImpl.intern("TURNS");
		keys[16]=KeyImpl.intern("BUTTONCHECK");
		keys[17]=KeyImpl.intern("REQTURN");
		keys[18]=KeyImpl.intern("R_RESEARCH");
		keys[19]=KeyImpl.intern("TURN");
		keys[20]=KeyImpl.intern("TURN82736");
		keys[21]=KeyImpl.intern("TEMPTICK");
		keys[22]=KeyImpl.intern("TICK");
		keys[23]=KeyImpl.intern("GETTURNMIN");
		keys[24]=KeyImpl.intern("GETTURNMAX");
		keys[25]=KeyImpl.intern("EXTQUERY");
		keys[26]=KeyImpl.intern("R_RESEARCH_LIST");
		keys[27]=KeyImpl.intern("RACE");
		keys[28]=KeyImpl.intern("REQ1");
		keys[29]=KeyImpl.intern("REQ2");
		keys[30]=KeyImpl.intern("REQ3");
		keys[31]=KeyImpl.intern("R_SHIP");
		keys[32]=KeyImpl.intern("R_SHIP2");
		keys[33]=KeyImpl.intern("SHIPTYPE_LIST");
		keys[34]=KeyImpl.intern("r_ship");
		keys[35]=KeyImpl.intern("TEMPPROJECTID");
		keys[36]=KeyImpl.intern("TEMPPROJECT");
		keys[37]=KeyImpl.intern("PRO_L");
		keys[38]=KeyImpl.intern("IX");
		keys[39]=KeyImpl.intern("TEMPLEFT");
		keys[40]=KeyImpl.intern("endturn");
		keys[41]=KeyImpl.intern("extquery");
		keys[42]=KeyImpl.intern("IDIR");
		keys[43]=KeyImpl.intern("BUTTONTEXT1");
		keys[44]=KeyImpl.intern("BUTTONTEXT2");
		keys[45]=KeyImpl.intern("SAFEID");
		keys[46]=KeyImpl.intern("BUTTONNAME1");
		keys[47]=KeyImpl.intern("BUTTONNAME2");
		keys[48]=KeyImpl.intern("TEMP1");
		keys[49]=KeyImpl.intern("PREMIUMFLAG");
		keys[50]=KeyImpl.intern("ANTISCRIPTFLAG");
	}
}
