/*
 * Renders a dig-turn page for a browser game. When a guarded form post asks for turns, it spends
 * them on random finds or random losses and writes the results to the database. Each request emits
 * script globals and includes, resets its message variables, then checks form.BUTTONCHECK against
 * the session token through takeButtonCheck, so one token admits one post. An accepted post works
 * out how many turns the session may spend, picks a credit loss, a food loss or digging, and for
 * digging rolls each turn against a range and hardness thresholds; found goods have their
 * user_good counters raised by one. The results go to the browser through digprocess and the
 * s_endturn.cfm module, and every request ends by storing url.RANURL as the next session token and
 * passing a semicolon-joined field list to digform.
 */
import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.DayOfWeek;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page whose call method runs once per request; it declares no user functions or threads, so the
 * UDF and thread hooks further down return nothing or the given default.
 */
public final class s_ec_col_7_cfm$cf extends PageImpl {
  /**
   * Empty import table; the page resolves no component imports.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned variable-name keys filled by initKeys; each keys[n] in call means the n-th entry of
   * that list, so entries must keep their order.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys runs first so the key table exists before call reads it; the import and UDF tables
   * are set empty because the page imports nothing and defines no functions.
   */
  public s_ec_col_7_cfm$cf(PageSource ps) {
    this.initKeys();
    this.imports= new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    setPageSource(ps);
  }
  /**
   * Fixed metadata the runtime reads for this page; each getter returns a constant and does not
   * look at the request.
   */
  public final long getVersion(){return -3667992527742311643L;}
  public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
  public final long getSourceLastModified() {return 1587724058262L;}
  public final long getSourceLength() {return 25845L;}
  public final long getCompileTime() {return 1587724061769L;}
  public final int getHash() {return -2011214183;}

  /**
   * Writes the output in request order and returns null; everything it reads or writes lives in
   * the variables, form, url, session and client scopes reached through pc.
   */
  public final Object call(PageContext pc) throws Throwable { 
	pc.outputStart();
	try {
		// Page variables IDIR, FRF, FRJ2 and FRB1 become JavaScript globals, with FRJ2 written
		// twice; url.RANURL goes through JSStringFormat, which escapes quotes and line breaks for
		// the single-quoted literal.
		pc.write("<script>idir='");
		pc.write(Caster.toString(pc.us().get(keys[ 0 ])));
		pc.write("';frf='");
		pc.write(Caster.toString(pc.us().get(keys[ 1 ])));
		pc.write("';frj2='");
		pc.write(Caster.toString(pc.us().get(keys[ 2 ])));
		pc.write("';frb1='");
		pc.write(Caster.toString(pc.us().get(keys[ 3 ])));
		pc.write("';frj2='");
		pc.write(Caster.toString(pc.us().get(keys[ 2 ])));
		pc.write("';ranurl='");
		pc.write(JSStringFormat.call(pc,Caster.toString(pc.urlScope().get(keys[ 4 ]))));
		// Both include URLs are FDIR followed by a fixed file name and a ?1 query suffix.
		pc.write("';</script><script src=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 5 ])));
		pc.write("j_gen_getgood.js?1\"></script><script src=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 5 ])));
		pc.write("j_ec_col_7.js?1\"></script>");
	}
	finally {
		pc.outputEnd();
	}
		// The twelve message and work variables CO7JSMSG through SCMSG start empty, because later
		// steps append to CO7JSMSG2, CO7JSMSG3 and CO7JSMSG5 and send TEMP1, TEMPS_MSG and SCMSG
		// to digprocess even when no branch has set them.
		pc.us().set(keys[ 6 ],"");
		pc.us().set(keys[ 7 ],"");
		pc.us().set(keys[ 8 ],"");
		pc.us().set(keys[ 9 ],"");
		pc.us().set(keys[ 10 ],"");
		pc.us().set(keys[ 11 ],"");
		pc.us().set(keys[ 12 ],"");
		pc.us().set(keys[ 13 ],"");
		pc.us().set(keys[ 14 ],"");
		pc.us().set(keys[ 15 ],"");
		pc.us().set(keys[ 16 ],"");
		pc.us().set(keys[ 17 ],"");
		pc.write("\r\n");
		// Only a post carrying BUTTONCHECK reaches the turn logic; without it the page renders
		// just the shared output that follows this block.
		if(ParameterExists.call(pc,"form.BUTTONCHECK")) {
			pc.write("\r\n\t");
			// ParameterExists gives a boolean, and comparing it with NO yields zero when form.TURN
			// is absent, so such a post only sets client.LOCK to 1 and spends nothing.
			if(Operator.compare(ParameterExists.call(pc,"form.TURN"),"NO") == 0) {
				pc.write("\r\n\t\t");
				pc.clientScope().set(keys[ 18 ],ConstantsDouble._1);
				pc.write("\r\n\t");
			}
			else if(!takeButtonCheck(pc)) {
				pc.write("\r\n\t\t");
	pc.outputStart();
	try {
		pc.write("<script>digpagerefresh();</script>");
	}
	finally {
		pc.outputEnd();
	}
				pc.write("\r\n\t\t\r\n\t");
			}
			else {
				pc.write("\r\n\r\n\t\t");
				if(true) {
					// TEMPTICK keeps a copy of session.TICK for later code in this request.
					pc.us().set(keys[ 22 ],pc.sessionScope().get(keys[ 23 ]));
					// turns available = elapsed seconds since the tick divided by the turn interval, clamped to [0, max]
					pc.us().set(keys[ 20 ],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get(keys[ 23 ]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[ 24 ]))))));
					// Example: 650 seconds after session.TICK with GETTURNMIN 60 gives 10.83, Fix
					// makes it 10, and with GETTURNMAX 8 the upper clamp leaves 8; a TICK lying in
					// the future gives a negative count, which is raised to 0.
					if(Operator.compare(pc.us().get(keys[ 20 ]),0D) < 0) {
						pc.us().set(keys[ 20 ],ConstantsDouble._0);
					}
					if(Operator.compare(pc.us().get(keys[ 20 ]),pc.sessionScope().get(keys[ 25 ])) > 0) {
						pc.us().set(keys[ 20 ],pc.sessionScope().get(keys[ 25 ]));
					}
					// The clamped count is also copied to url.TURN82736, so later code in this
					// request sees the same number.
					pc.urlScope().set(keys[ 21 ],pc.us().get(keys[ 20 ]));
				}
				pc.write("\r\n\t\t");
				// DIGNAME starts empty and is only set in the digging branch.
				pc.us().set(keys[ 26 ],"");
				pc.write("\r\n\t\t");
				// form.TURN is the number asked for and page TURN the number available. An empty
				// or non-numeric request does nothing, zero available reports noturn through
				// TEMPS_MSG, and a positive request goes on.
				if(Operator.compare(pc.formScope().get(keys[ 20 ]),"") == 0 || Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[ 20 ])),"NO") == 0) {
					pc.write("\r\n\t\t");
				}
				else if(Operator.compare(pc.us().get(keys[ 20 ]),0D) == 0) {
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[ 16 ],"noturn");
					pc.write("\r\n\t\t");
				}
				else if(Operator.compare(pc.formScope().get(keys[ 20 ]),0D) > 0) {
					pc.write("\r\n\t\t\t");
					// A request larger than the available count is cut down in the form scope
					// itself, so the dig loop, the s_endturn attribute and the digform fields all
					// use the clamped value; asking for 20 with 8 available runs 8 turns.
					if(Operator.compare(pc.formScope().get(keys[ 20 ]),pc.us().get(keys[ 20 ])) > 0) {
						pc.formScope().set(keys[ 20 ],pc.us().get(keys[ 20 ]));
					}
					pc.write("\r\n\r\n\t\t\t");
					// TEMPS picks one outcome per post, not per turn: 1 costs credit, 2 costs
					// food, and any value from 3 to 100 digs.
					pc.us().set(keys[ 27 ],Caster.toRef(RandRange.call(pc,1D,100D)));
					pc.write("\r\n\t\t\t");
					if(Operator.compare(pc.us().get(keys[ 27 ]),1D) == 0) {
						pc.write("\r\n\t\t\t\t");
						// TEMP1 holds the amount lost and is later sent to digprocess as its
						// second argument.
						pc.us().set(keys[ 12 ],Caster.toRef(RandRange.call(pc,10000D,250000D)));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[ 16 ],"ExCollapeses");
						pc.write("\r\n\t\t\t\r\n\t\t\t\t");
						// The session credit is lowered first and the update below writes that
						// lowered value, so the stored credit matches the session after the loss.
						pc.sessionScope().set(keys[ 28 ],Operator.minusRef(pc.sessionScope().get(keys[ 28 ]),pc.us().get(keys[ 12 ])));
						pc.write("\r\n\t\t\t\t");
	pc.outputStart();
	try {
		// Query tag lifecycle: take a pooled tag, set the datasource from page DS, start the tag,
		// write the SQL text as body (values via writePSQ), repeat while doAfterBody asks, end the
		// tag, and return the tag to the pool in finally; SKIP_PAGE from doEndTag aborts the page.
		final Query __ql = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_ec_col_7.cfm:44");
		try{
			__ql.hasBody(true);
			__ql.setDatasource(pc.us().get(keys[ 29 ]));
			int startResult=__ql.doStartTag();
			if(startResult!=BodyTag.SKIP_BODY) {
				pc.initBody(__ql,startResult);
				try {
					do {
						pc.write("update `user` set credit=");
						// The underscore mask renders the credit as a whole number without group
						// separators, padded with spaces to the mask width; Trim removes that
						// padding before it enters the SQL.
						pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[ 28 ]),"_________________")));
						pc.write(" where id=");
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 30 ])));
					}
					while(__ql.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				} 
				catch(Throwable t) {__ql.doCatch(t);}
				finally {if(startResult!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();__ql.doFinally();}
			}
			if(__ql.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(__ql);}
	}
	finally {
		pc.outputEnd();
	}
						pc.write("\r\n\t\t\t");
					}
					else if(Operator.compare(pc.us().get(keys[ 27 ]),2D) == 0) {
						pc.write("\r\n\t\t\t\t");
						// Food loss: TEMP1 gets a random amount from 1000 to 20000 and the message
						// is Mysterious.
						pc.us().set(keys[ 12 ],Caster.toRef(RandRange.call(pc,1000D,20000D)));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[ 16 ],"Mysterious");
						pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
						// As with credit, session FOOD is lowered first and the update mirrors the
						// new session value into the user row.
						pc.sessionScope().set(keys[ 31 ],Operator.minusRef(pc.sessionScope().get(keys[ 31 ]),pc.us().get(keys[ 12 ])));
						pc.write("\r\n\t\t\t\t");
	pc.outputStart();
	try {
		// Same query lifecycle as the credit update, but it writes the food column.
		final Query __ql = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_ec_col_7.cfm:50");
		try{
			__ql.hasBody(true);
			__ql.setDatasource(pc.us().get(keys[ 29 ]));
			int startResult=__ql.doStartTag();
			if(startResult!=BodyTag.SKIP_BODY) {
				pc.initBody(__ql,startResult);
				try {
					do {
						pc.write("update `user` set food=");
						pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[ 31 ]),"_________________")));
						pc.write(" where id=");
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 30 ])));
					}
					while(__ql.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				} 
				catch(Throwable t) {__ql.doCatch(t);}
				finally {if(startResult!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();__ql.doFinally();}
			}
			if(__ql.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(__ql);}
	}
	finally {
		pc.outputEnd();
	}
						pc.write("\r\n\r\n\t\t\t");
					}
					else {
						pc.write("\r\n\t\t\t\t");
						// GOODTEXT collects distinct good ids as a plain comma list; GOODCHECK
						// stores each id as ,id, so a containment test can tell 5 apart from 15.
						pc.us().set(keys[ 32 ],"");
						pc.us().set(keys[ 33 ],"");
						pc.write("\r\n\r\n\t\t\r\n\t\t\t\t");
						// TEMPD is the upper bound of each turn's roll and starts at 1000 before
						// all the multipliers.
						pc.us().set(keys[ 34 ],Caster.toDouble(1000D));
						pc.write("\r\n\t\t\t\t");
						// Evaluate builds the variable name from page TYPE, so each planet type
						// needs an application.planettype_<TYPE>_digrate value, or Evaluate fails.
						pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),Evaluate.call(pc,new Object[] {"application.planettype_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_digrate")})));
						pc.write("\r\n\t\t\t\t");
						// Sessions with credit below 50000 get a roll range three times wider.
						if(Operator.compare(pc.sessionScope().get(keys[ 28 ]),50000D) < 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._3));
						}
						pc.write("\r\n\t\t\t\t");
						// Race 1 narrows the range by 0.8, race 2 widens it by 1.15 and race 3 by
						// 1.25; any other race leaves it unchanged.
						if(Operator.compare(pc.sessionScope().get(keys[ 35 ]),1D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_8));
							pc.write("\r\n\t\t\t\t");
						}
						else if(Operator.compare(pc.sessionScope().get(keys[ 35 ]),2D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),Caster.toDouble(1.15D)));
							pc.write("\r\n\t\t\t\t");
						}
						else if(Operator.compare(pc.sessionScope().get(keys[ 35 ]),3D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),Caster.toDouble(1.25D)));
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// TEMPTIME is the current hour and minute as HHMM, compared as a number
						// against the window bounds below.
						pc.us().set(keys[ 36 ],TimeFormat.call(pc,Now.call(pc),"HHMM"));
						pc.write("\r\n\t\t\t\t");
						// Defaults before the time windows: range times 1.3 and thresholds 2, 6
						// and 80 for hardness 3, 2 and 1; a matching window below replaces them.
						if(true) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._1_3));
							pc.us().set(keys[ 37 ],ConstantsDouble._2);
							pc.us().set(keys[ 38 ],ConstantsDouble._6);
							pc.us().set(keys[ 39 ],ConstantsDouble._80);
						}
						pc.write("\r\n\t\t\t\t");
						// dig range and hardness thresholds depend on the time of day (HHMM)
						if(Operator.compare(pc.us().get(keys[ 36 ]),2230D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2300D) < 0) {
							// Between 2231 and 2259 the range doubles, but the default thresholds
							// 2, 6 and 80 stay.
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2));
							pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1800D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1830D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1830D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1845D) <= 0) {
							if(true) {
								// With thresholds 200, 203 and 204, rolls up to 200 give hardness
								// 3, 201 to 203 hardness 2, and 204 alone hardness 1.
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],Caster.toDouble(200D));
								pc.us().set(keys[ 38 ],Caster.toDouble(203D));
								pc.us().set(keys[ 39 ],Caster.toDouble(204D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1845D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1930D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1930D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1935D) <= 0) {
							if(true) {
								// With thresholds 1, 53 and 1600 and the range times 0.7, a roll
								// of 1 gives hardness 3, 2 to 53 hardness 2, and 54 to 1600
								// hardness 1.
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2030D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2045D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2045D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2050D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2050D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2100D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2100D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2120D) <= 0) {
							if(true) {
								// With thresholds 1, 501 and 502 and the range times 2.5, a roll
								// of 1 gives hardness 3, 2 to 501 hardness 2, and only 502
								// hardness 1.
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],Caster.toDouble(501D));
								pc.us().set(keys[ 39 ],Caster.toDouble(502D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2120D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2200D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),0D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),30D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),30D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),45D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],Caster.toDouble(200D));
								pc.us().set(keys[ 38 ],Caster.toDouble(203D));
								pc.us().set(keys[ 39 ],Caster.toDouble(204D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),45D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),130D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),130D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),135D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),230D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),245D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),245D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),250D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),250D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),300D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),300D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),320D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],Caster.toDouble(501D));
								pc.us().set(keys[ 39 ],Caster.toDouble(502D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),320D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),400D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),600D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),630D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),630D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),645D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],Caster.toDouble(200D));
								pc.us().set(keys[ 38 ],Caster.toDouble(203D));
								pc.us().set(keys[ 39 ],Caster.toDouble(204D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),645D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),730D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),730D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),735D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),830D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),845D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),845D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),850D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),850D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),900D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),900D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),920D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],Caster.toDouble(501D));
								pc.us().set(keys[ 39 ],Caster.toDouble(502D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),920D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1000D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1200D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1230D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1230D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1245D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],Caster.toDouble(200D));
								pc.us().set(keys[ 38 ],Caster.toDouble(203D));
								pc.us().set(keys[ 39 ],Caster.toDouble(204D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1245D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1330D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1330D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1335D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1430D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1445D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1445D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1450D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_7));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._53);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1450D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1500D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1500D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1520D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._2_5));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],Caster.toDouble(501D));
								pc.us().set(keys[ 39 ],Caster.toDouble(502D));
							}
							pc.write("\r\n\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1520D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1600D) <= 0) {
							if(true) {
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
								pc.us().set(keys[ 37 ],ConstantsDouble._1);
								pc.us().set(keys[ 38 ],ConstantsDouble._3);
								pc.us().set(keys[ 39 ],Caster.toDouble(1600D));
							}
							pc.write("\r\n\r\n\r\n\t\t\t\t\r\n\t\t\t\t\r\n\r\n\t\t\t\t");
						}
						else {
							// Outside every window the range triples and the default thresholds
							// from above apply.
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._3));
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\r\n\t\t\t\t");
						// DayOfWeek counts Sunday as 1 and Saturday as 7, so Sunday narrows the
						// range by 0.8 and Saturday by 0.9.
						if(Operator.compare(DayOfWeek.call(pc,Now.call(pc)),1D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_8));
							pc.write("\r\n\t\t\t\t");
						}
						else if(Operator.compare(DayOfWeek.call(pc,Now.call(pc)),7D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_9));
						}
						pc.write("\r\n\r\n\t\t\t\t");
						// A session whose PREMIUMFLAG equals 1 narrows the range by 0.8.
						if(Operator.compare(pc.sessionScope().get(keys[ 40 ]),1D) == 0) {
							pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_8));
						}
						pc.write("\r\n\t\t\t\t");
						// Each digging post that finds FINDCOLFLAG above zero halves the range and
						// uses up one count, so a flag of 3 covers the next three digging posts.
						if(ParameterExists.call(pc,"session.FINDCOLFLAG")) {
							pc.write("\r\n\t\t\t\t\t");
							if(Operator.compare(pc.sessionScope().get(keys[ 41 ]),0D) > 0) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[ 34 ],Operator.multiplyRef(pc.us().get(keys[ 34 ]),ConstantsDouble._0_5));
								pc.write("\r\n\t\t\t\t\t\t");
								pc.sessionScope().set(keys[ 41 ],Operator.minusRef(pc.sessionScope().get(keys[ 41 ]),ConstantsDouble._1));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\r\n\r\n\t\t\t\t\r\n\r\n");
						pc.us().set(keys[ 26 ],"");
						pc.write("\r\n\r\n\r\n");
						// TEMPTIME is read again here and compared with the same window bounds as
						// in the rate block to choose the displayed dig name.
						pc.us().set(keys[ 36 ],TimeFormat.call(pc,Now.call(pc),"HHMM"));
						pc.write("\r\n\r\n\t\r\n\r\n\t");
						if(true) {
							// Default Dig is the name when no later window sets one.
							pc.us().set(keys[ 26 ],"Default Dig");
						}
						pc.write("\r\n\t");
						// dig name for the same time windows
						if(Operator.compare(pc.us().get(keys[ 36 ]),2230D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2300D) < 0) {
							// This window keeps the Default Dig name set above.
							pc.write("\r\n\r\n\t");
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1800D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1830D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1830D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1845D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Rare Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1845D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1930D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1930D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1935D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2030D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2045D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2045D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2050D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2050D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2100D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2100D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2120D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),2120D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),2200D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\r\n\t\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),0D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),30D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),30D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),45D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Rare Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),45D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),130D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),130D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),135D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),230D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),245D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),245D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),250D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),250D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),300D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),300D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),320D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),320D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),400D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\r\n\t\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),600D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),630D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),630D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),645D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Rare Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),645D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),730D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),730D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),735D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),830D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),845D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),845D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),850D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),850D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),900D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),900D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),920D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),920D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1000D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\r\n\t\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1200D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1230D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1230D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1245D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Rare Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1245D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1330D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1330D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1335D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1430D) >= 0 && Operator.compare(pc.us().get(keys[ 36 ]),1445D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1445D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1450D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Mixed Common/UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1450D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1500D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1500D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1520D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"UnCommon Dig");
							}
							pc.write("\r\n\t");
						}
						else if(Operator.compare(pc.us().get(keys[ 36 ]),1520D) > 0 && Operator.compare(pc.us().get(keys[ 36 ]),1600D) <= 0) {
							if(true) {
								pc.us().set(keys[ 26 ],"Common Dig");
							}
							pc.write("\r\n\r\n\t");
						}
						else {
							// Outside every window the name stays Default Dig.
							pc.write("\r\n\t\t");
							if(true) {
								pc.us().set(keys[ 26 ],"Default Dig");
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n\t\t\r\n\t\t\t\t");
						// loop variable i from 1 to form.TURN
						double from=1D;
						// The bound is read once, after clamping. A fractional value such as 2.5
						// runs turns 1 and 2, and a value below 1 runs none.
						double to=Caster.toDoubleValue(pc.formScope().get(keys[ 20 ]));
						double step=1D;
						boolean ascending=step>0D;
						if(step!=0D) {
							// The reference to variable i is resolved once, and each pass writes
							// the current turn number through it.
							VariableReference index=VariableInterpreter.getVariableReference(pc,"i");
							index.set(from);
							double current=from;
							while(ascending ? !(current>to) : current>=to) {
								pc.write("\r\n\t\t\t\t\t");
								// Example: digrate 1, credit 60000, race 2 and time 0950 give 1000
								// × 1 × 1.15 × 1.3 × 0.9 = 1345.5 on a Monday without premium or
								// FINDCOLFLAG, so each roll lands between 1 and about 1345.
								pc.us().set(keys[ 42 ],Caster.toRef(RandRange.call(pc,1D,Caster.toDoubleValue(pc.us().get(keys[ 34 ])))));
								pc.write("\r\n\t\t\t\t\t");
								// TEMPHARD 0 means this turn finds nothing.
								pc.us().set(keys[ 43 ],ConstantsDouble._0);
								pc.write("\r\n\t\t\t\t\t");
								// Thresholds are tested from the smallest up, so a roll gets the
								// highest hardness whose threshold it does not exceed. With 1, 3
								// and 1600, a roll of 1 is 3, 2 or 3 is 2, 4 to 1600 is 1, and
								// higher finds nothing; in the example above every roll finds
								// something.
								if(Operator.compare(pc.us().get(keys[ 42 ]),pc.us().get(keys[ 37 ])) <= 0) {
									pc.us().set(keys[ 43 ],ConstantsDouble._3);
									pc.write("\r\n\t\t\t\t\t");
								}
								else if(Operator.compare(pc.us().get(keys[ 42 ]),pc.us().get(keys[ 38 ])) <= 0) {
									pc.us().set(keys[ 43 ],ConstantsDouble._2);
									pc.write("\r\n\t\t\t\t\t");
								}
								else if(Operator.compare(pc.us().get(keys[ 42 ]),pc.us().get(keys[ 39 ])) <= 0) {
									pc.us().set(keys[ 43 ],ConstantsDouble._1);
									pc.write("\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\r\n\t\t\t\t\t");
								if(Operator.compare(pc.us().get(keys[ 43 ]),0D) > 0) {
									// rare hit
									pc.write("\r\n\t\t\t\t\t\t");
									// TEMP1 becomes an index from 1 to the application total for
									// this hardness, and GOODID is the application entry stored
									// under that hardness and index.
									pc.us().set(keys[ 12 ],Caster.toRef(RandRange.call(pc,1D,Caster.toDoubleValue(Evaluate.call(pc,new Object[] {"application.s_getvalue_good_hard".concat(Caster.toString(pc.us().get(keys[ 43 ]))).concat("_total")})))));
									pc.write("\r\n\t\t\t\t\t\t");
									pc.us().set(keys[ 44 ],Evaluate.call(pc,new Object[] {"application.s_getvalue_good_hard".concat(Caster.toString(pc.us().get(keys[ 43 ]))).concat("_").concat(Caster.toString(pc.us().get(keys[ 12 ])))}));
									pc.write("\r\n\t\t\t\t\t\t");
									// Example: finds 5, 9 and 5 leave GOODCHECK as ,5,,9, and
									// GOODTEXT as 5,9, so a good found on several turns is counted
									// once per post.
									if(!Operator.ct(pc.us().get(keys[ 33 ]),(",").concat(Caster.toString(pc.us().get(keys[ 44 ]))).concat(","))) {
										// not already in list
										pc.write("\r\n\t\t\t\t\t\t\t");
										pc.us().set(keys[ 33 ],Caster.toString(pc.us().get(keys[ 33 ])).concat((",").concat(Caster.toString(pc.us().get(keys[ 44 ]))).concat(",")));
										pc.write("\r\n\t\t\t\t\t\t\t");
										// The first id goes in without a leading comma, so
										// GOODTEXT never starts or ends with one.
										if(Operator.compare(pc.us().get(keys[ 32 ]),"") == 0) {
											pc.write("\r\n\t\t\t\t\t\t\t\t");
											pc.us().set(keys[ 32 ],Caster.toString(pc.us().get(keys[ 32 ])).concat(Caster.toString(pc.us().get(keys[ 44 ]))));
											pc.write("\r\n\t\t\t\t\t\t\t");
										}
										else {
											pc.write("\r\n\t\t\t\t\t\t\t\t");
											pc.us().set(keys[ 32 ],Caster.toString(pc.us().get(keys[ 32 ])).concat(",").concat(Caster.toString(pc.us().get(keys[ 44 ]))));
											pc.write("\r\n\t\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t\t");
									}
									else {
										pc.write("\r\n\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
								index.set(current+=step);
							}
						}
						pc.write("\r\n\t\t\t\t");
						// An empty GOODTEXT means no turn found anything; the else branch then
						// reports nothingf.
						if(Operator.compare(pc.us().get(keys[ 32 ]),"") != 0) {
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
	pc.outputStart();
	try {
		final Query __ql = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_ec_col_7.cfm:250");
		try{
			// Reads server and the counter column g<id> for each found good from the user's row;
			// the result is named getgood and the update below reads it.
			__ql.setName("getgood");
			__ql.hasBody(true);
			__ql.setDatasource(pc.us().get(keys[ 29 ]));
			int startResult=__ql.doStartTag();
			if(startResult!=BodyTag.SKIP_BODY) {
				pc.initBody(__ql,startResult);
				try {
					do {
						pc.write("select server");
						// Empty list items are dropped before each id is written as part of a
						// column name.
						Array goods=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[ 32 ])),",");
						int __size=goods.size();
						VariableReference loopVar=VariableInterpreter.getVariableReference(pc,"i");
						for(int __pptr=1;__pptr<=__size;__pptr++){
							loopVar.set(pc,goods.getE(__pptr));
							pc.write(",g");
							pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
						}
						pc.write(" from user_good where id=");
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 30 ])));
					}
					while(__ql.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				} 
				catch(Throwable t) {__ql.doCatch(t);}
				finally {if(startResult!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();__ql.doFinally();}
			}
			if(__ql.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(__ql);}
	}
	finally {
		pc.outputEnd();
	}
							pc.write("\r\n\t\t\t\t\t");
	pc.outputStart();
	try {
		// server=server leaves that column unchanged and gives the SET list a first item, so every
		// following g<id> pair can start with a comma.
		final Query __ql = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_ec_col_7.cfm:251");
		try{
			__ql.hasBody(true);
			__ql.setDatasource(pc.us().get(keys[ 29 ]));
			int startResult=__ql.doStartTag();
			if(startResult!=BodyTag.SKIP_BODY) {
				pc.initBody(__ql,startResult);
				try {
					do {
						pc.write("update user_good set server=server");
						Array goods=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[ 32 ])),",");
						int __size=goods.size();
						VariableReference loopVar=VariableInterpreter.getVariableReference(pc,"i");
						for(int __pptr=1;__pptr<=__size;__pptr++){
							loopVar.set(pc,goods.getE(__pptr));
							// Each new counter is the getgood value plus one and is written only
							// while it stays below 9999. Example: g5 at 41 becomes 42, while g9 at
							// 9998 would reach 9999 and its column is left out.
							pc.us().set(keys[ 12 ],Operator.plusRef(Evaluate.call(pc,new Object[] {"getgood.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),ConstantsDouble._1));
							if(Operator.compare(pc.us().get(keys[ 12 ]),9999D) < 0) {
								pc.write(",g");
								pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
								pc.write("=");
								pc.writePSQ(Caster.toString(pc.us().get(keys[ 12 ])));
							}
						}
						pc.write(" where id=");
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 30 ])));
					}
					while(__ql.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				} 
				catch(Throwable t) {__ql.doCatch(t);}
				finally {if(startResult!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();__ql.doFinally();}
			}
			if(__ql.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(__ql);}
	}
	finally {
		pc.outputEnd();
	}
							pc.write("\r\n\r\n\t\t\t\t\t\t");
							// CO7JSMSG2 gets the found ids joined by ~, for example 5~9, and goes
							// to digprocess.
							Array goods=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[ 32 ])),",");
							int __size=goods.size();
							VariableReference loopVar=VariableInterpreter.getVariableReference(pc,"i");
							for(int __pptr=1;__pptr<=__size;__pptr++){
								loopVar.set(pc,goods.getE(__pptr));
								pc.write("\r\n\t\t\t\t\t\t\t");
								// A tilde goes in only when CO7JSMSG2 already holds something, so
								// the first id has none before it.
								if(Operator.compare(Len.call(pc,pc.us().get(keys[ 7 ])),0D) > 0) {
									pc.write("\r\n\t\t\t\t\t\t\t\t");
									pc.us().set(keys[ 7 ],Caster.toString(pc.us().get(keys[ 7 ])).concat("~"));
									pc.write("\r\n\t\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t\t\t");
								pc.us().set(keys[ 7 ],Caster.toString(pc.us().get(keys[ 7 ])).concat(Caster.toString(pc.us().get(KeyConstants._I))));
								pc.write("\r\n\t\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						else {
							pc.write("\r\n\t\t\t\t\t");
							// nothingf is the message when every turn in the post came up empty.
							pc.us().set(keys[ 16 ],"nothingf");
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t");
	pc.outputStart();
	try {
		// Arguments are TEMPS_MSG, TEMP1, SCMSG and CO7JSMSG2. After a loss TEMP1 is the amount
		// lost; after digging it is the last counter computed, or still empty when nothing was
		// found.
		pc.write("<script>digprocess('");
		pc.write(Caster.toString(pc.us().get(keys[ 16 ])));
		pc.write("','");
		pc.write(Caster.toString(pc.us().get(keys[ 12 ])));
		pc.write("','");
		pc.write(Caster.toString(pc.us().get(keys[ 17 ])));
		pc.write("','");
		pc.write(Caster.toString(pc.us().get(keys[ 7 ])));
		pc.write("');</script>");
	}
	finally {
		pc.outputEnd();
	}
					pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
	// s_endturn.cfm runs after digprocess for all three outcomes and gets the clamped form.TURN as
	// its endturn attribute; SKIP_PAGE from it aborts the page.
	final Module __mct = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_7.cfm:337");
	try{
					__mct.hasBody(false);
					__mct.setDynamicAttribute(null,KeyConstants._template,"s_endturn.cfm");
					__mct.setDynamicAttribute(null,keys[ 45 ],pc.formScope().get(keys[ 20 ]));
					__mct.doStartTag();
		if(__mct.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
	}finally{((PageContextImpl)pc).reuse(__mct);}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n");
		// ANTISCRIPTFLAG is set on every request and appended to CO7JSMSG3, and later to the
		// digform fields.
		pc.us().set(keys[ 46 ],Caster.toDouble(1E16));
		pc.write("\r\n");
		pc.us().set(keys[ 8 ],Caster.toString(pc.us().get(keys[ 8 ])).concat(Caster.toString(pc.us().get(keys[ 46 ]))));
		pc.write("\r\n\t");
		// CO7JSMSG3 was reset to empty and then had ANTISCRIPTFLAG appended, so its length is
		// above zero and shortDesc is written on every request.
		if(Operator.compare(Len.call(pc,pc.us().get(keys[ 8 ])),0D) > 0) {
			pc.write("\r\n\t\t");
	pc.outputStart();
	try {
		pc.write("<script>shortDesc('");
		pc.write(Caster.toString(pc.us().get(keys[ 8 ])));
		pc.write("');</script>");
	}
	finally {
		pc.outputEnd();
	}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\t\r\n\t\r\n\t\r\n");
	pc.outputStart();
	try {
		pc.write("\r\n");
		if(true) { 
			// The two button captions come from application language entries chosen by page XW,
			// with fixed spaces and an exclamation mark around them.
			pc.us().set(keys[ 47 ]," ".concat(Caster.toString(Evaluate.call(pc,new Object[] {"application.langc2579_".concat(Caster.toString(pc.us().get(keys[ 48 ])))}))).concat("!  "));
			pc.us().set(keys[ 49 ]," ".concat(Caster.toString(Evaluate.call(pc,new Object[] {"application.langc137_".concat(Caster.toString(pc.us().get(keys[ 48 ])))}))).concat(" "));
			// SAFEID is a random number from 1 to 99999999.
			pc.us().set(keys[ 50 ],Caster.toRef(RandRange.call(pc,1D,9.9999999E7D)));
			// Each name is x or y followed by a random number from 10000 to 99999999 in base 36,
			// which gives 3 to 6 base-36 digits and a fresh name on each request.
			pc.us().set(keys[ 51 ],"x".concat(FormatBaseN.call(pc,RandRange.call(pc,1E4D,9.9999999E7D),36D)));
			pc.us().set(keys[ 52 ],"y".concat(FormatBaseN.call(pc,RandRange.call(pc,1E4D,9.9999999E7D),36D)));
		}
		// The generated function submits the form when the control's value equals BUTTONTEXT1,
		// then sets that value to BUTTONTEXT2.
		pc.write("\r\n<script language=\"javascript\"> function ");
		pc.write(Caster.toString(pc.us().get(keys[ 51 ])));
		pc.write("(obj) { if(obj.value == \"");
		pc.write(Caster.toString(pc.us().get(keys[ 47 ])));
		pc.write("\") obj.form.submit(); obj.value = \"");
		pc.write(Caster.toString(pc.us().get(keys[ 49 ])));
		pc.write("\"; } </Script>\r\n");
	}
	finally {
		pc.outputEnd();
	}
		pc.write("\r\n\r\n");
		// A post with TURN sets PFTURN to 1 and leaves INPUTVALUE empty; otherwise INPUTVALUE is 1
		// for a premium session and 2 for any other.
		if(ParameterExists.call(pc,"form.TURN")) {
			pc.write("\r\n\t");
			pc.us().set(keys[ 15 ],ConstantsDouble._1);
			pc.write("\r\n");
		}
		else if(Operator.compare(pc.sessionScope().get(keys[ 40 ]),1D) == 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[ 14 ],ConstantsDouble._1);
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			pc.us().set(keys[ 14 ],ConstantsDouble._2);
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n");
		// url.RANURL, the same value written into the script as ranurl, becomes the session token
		// that the next post's BUTTONCHECK must match in takeButtonCheck.
		pc.sessionScope().set(keys[ 19 ],pc.urlScope().get(keys[ 4 ]));
		pc.write("\r\n\r\n");
		if(ParameterExists.call(pc,"form.TURN")) {
			pc.write("\r\n\t");
			// Thirteen semicolon-separated fields: a random 1 to 50, url.CI, url.CO, a random 1 to
			// 500, BUTTONTEXT1, BUTTONNAME1, BUTTONNAME2, PFTURN, form.TURN, INPUTVALUE,
			// session.PREMIUMFLAG, url.RANURL and ANTISCRIPTFLAG.
			pc.us().set(keys[ 10 ],Caster.toString(pc.us().get(keys[ 10 ])).concat(Caster.toString(Caster.toRef(RandRange.call(pc,1D,50D)))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 53 ]))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 54 ]))).concat(";").concat(Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D)))).concat(";").concat(Caster.toString(pc.us().get(keys[ 47 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 51 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 52 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 15 ]))).concat(";").concat(Caster.toString(pc.formScope().get(keys[ 20 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 14 ]))).concat(";").concat(Caster.toString(pc.sessionScope().get(keys[ 40 ]))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 4 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 46 ]))));
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			// Same layout without a TURN post, except that fields 8 and 9 are empty strings, so
			// the field positions do not shift.
			pc.us().set(keys[ 10 ],Caster.toString(pc.us().get(keys[ 10 ])).concat(Caster.toString(Caster.toRef(RandRange.call(pc,1D,50D)))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 53 ]))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 54 ]))).concat(";").concat(Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D)))).concat(";").concat(Caster.toString(pc.us().get(keys[ 47 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 51 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 52 ]))).concat(";").concat("").concat(";").concat("").concat(";").concat(Caster.toString(pc.us().get(keys[ 14 ]))).concat(";").concat(Caster.toString(pc.sessionScope().get(keys[ 40 ]))).concat(";").concat(Caster.toString(pc.urlScope().get(keys[ 4 ]))).concat(";").concat(Caster.toString(pc.us().get(keys[ 46 ]))));
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// The separators alone make CO7JSMSG5 non-empty, so digform is written on every request,
		// with JSStringFormat escaping the value for the quoted literal.
		if(Operator.compare(Len.call(pc,pc.us().get(keys[ 10 ])),0D) > 0) {
	pc.outputStart();
	try {
		pc.write("<script>digform('");
		pc.write(JSStringFormat.call(pc,Caster.toString(pc.us().get(keys[ 10 ]))));
		pc.write("');</script>");
	}
	finally {
		pc.outputEnd();
	}
		}
		pc.write("\r\n\t\r\n\t\t\t\t\r\n\t\r\n");
		// The page produces output only; the null result carries nothing.
		return null;
	} 

  /**
   * No user functions exist on this page, so no index leads anywhere and the call returns null.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

  /**
   * Compares form BUTTONCHECK with the session value and, when they match, empties the session
   * value in the same step, so one token admits only one post.
   */
  private boolean takeButtonCheck(PageContext pc) throws PageException {
    // Requests that synchronize on the same session scope object run this compare and clear one at
    // a time.
    Object session = pc.sessionScope();
    synchronized(session) {
      // Returns false when the form value differs from the session value, or when they match but
      // the session value is empty, so an empty form value cannot pass against an already emptied
      // token.
      if(Operator.compare(pc.formScope().get(keys[ 19 ]),pc.sessionScope().get(keys[ 19 ])) != 0 ? true : Operator.compare(Len.call(pc,pc.sessionScope().get(keys[ 19 ])),0D) == 0) return false;
      // The token is emptied before returning true, so a second post with the same value fails the
      // length check above.
      pc.sessionScope().set(keys[ 19 ],"");
      return true;
    }
  }

  /**
   * No parameter has its own default, so the value passed in is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Order matters: the position in this list is the index used in call, for example 19 is
   * BUTTONCHECK, 20 TURN, 34 TEMPD and 45 endturn.
   */
  private final void initKeys() {
    this.keys=new Collection.Key[]{
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("FRJ2"),
		KeyImpl.intern("FRB1"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("FDIR"),
		KeyImpl.intern("CO7JSMSG"),
		KeyImpl.intern("CO7JSMSG2"),
		KeyImpl.intern("CO7JSMSG3"),
		KeyImpl.intern("CO7JSMSG4"),
		KeyImpl.intern("CO7JSMSG5"),
		KeyImpl.intern("CO7PFORMTURN"),
		KeyImpl.intern("TEMP1"),
		KeyImpl.intern("FSP"),
		KeyImpl.intern("INPUTVALUE"),
		KeyImpl.intern("PFTURN"),
		KeyImpl.intern("TEMPS_MSG"),
		KeyImpl.intern("SCMSG"),
		KeyImpl.intern("LOCK"),
		KeyImpl.intern("BUTTONCHECK"),
		KeyImpl.intern("TURN"),
		KeyImpl.intern("TURN82736"),
		KeyImpl.intern("TEMPTICK"),
		KeyImpl.intern("TICK"),
		KeyImpl.intern("GETTURNMIN"),
		KeyImpl.intern("GETTURNMAX"),
		KeyImpl.intern("DIGNAME"),
		KeyImpl.intern("TEMPS"),
		KeyImpl.intern("CREDIT"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("FOOD"),
		KeyImpl.intern("GOODTEXT"),
		KeyImpl.intern("GOODCHECK"),
		KeyImpl.intern("TEMPD"),
		KeyImpl.intern("RACE"),
		KeyImpl.intern("TEMPTIME"),
		KeyImpl.intern("HARDRATIO3"),
		KeyImpl.intern("HARDRATIO2"),
		KeyImpl.intern("HARDRATIO1"),
		KeyImpl.intern("PREMIUMFLAG"),
		KeyImpl.intern("FINDCOLFLAG"),
		KeyImpl.intern("TEMPR"),
		KeyImpl.intern("TEMPHARD"),
		KeyImpl.intern("GOODID"),
		KeyImpl.intern("endturn"),
		KeyImpl.intern("ANTISCRIPTFLAG"),
		KeyImpl.intern("BUTTONTEXT1"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("BUTTONTEXT2"),
		KeyImpl.intern("SAFEID"),
		KeyImpl.intern("BUTTONNAME1"),
		KeyImpl.intern("BUTTONNAME2"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("CO")};
  }
}
