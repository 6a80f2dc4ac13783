/*
 * Renders the research page for one infrastructure research type named by url.RTYPE and applies
 * the turns a player spends on it. call() first rejects requests that lack IHASRUNFLAG, or whose
 * RTYPE is not a whole number with a defined application name, and sends clients that have
 * client.LOCK set to f_lock.cfm. For RTYPE 1 to 5 it loads the player's research state from the
 * session or from the user table, caching it in the session. It then cancels research, accepts a
 * form post that spends turns and may raise the level through the s_endturn modules, or starts
 * research. Finally it renders either a message or a script call to res2 carrying that state, and
 * stores a fresh submission token in the session that the next form post must echo back.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;

/**
 * Compiled Lucee CFM page: f_sc_research2.cfm
 */
public final class f_sc_research2_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor; getImportDefintions returns its own new empty
	 * array instead of this field.
	 */
	private final ImportDefintion[] importDefintions;

	/**
	 * call() reads and writes interned scope keys by position, for example keys[0] for RTYPE and
	 * keys[2] for ERRORMSG, so every index depends on the order in initKeys; inserting or
	 * reordering an entry shifts all later indexes.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	/**
	 * initKeys runs first so keys is filled before call() can index it; the empty udfs array means
	 * the page registers no functions.
	 */
	public f_sc_research2_cfm$cf(PageSource source) {
		initKeys();
		importDefintions = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		setPageSource(source);
	}



	/**
	 * This getter and the four after it return fixed values recorded for this page, which the
	 * runtime reads through PageImpl.
	 */
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified() {
		return 1587440683984L;
	}

	@Override
	public long getSourceLength() {
		return 13792L;
	}

	@Override
	public long getCompileTime() {
		return 1587441700290L;
	}

	@Override
	public int getHash() {
		return -1563072866;
	}

	@Override
	public Object call(final PageContext context) throws Throwable {
		// Guard chain: each failing check writes the same "Direct access violation" text and skips
		// the rest of the page; comparing against "NO" gives 0 when the tested value is false, as
		// here when variable IHASRUNFLAG does not exist.
		if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
			context.write("\r\n\t");
			context.outputStart();
			try {
				context.write("Direct access violation");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n");
		} else if (Operator.compare(ParameterExists.call(context, "url.RTYPE"), "NO") == 0) {
			context.write("\r\n\t");
			context.outputStart();
			try {
				context.write("Direct access violation");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n");
		} else if (Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[0])), "NO") == 0 || Operator.ct(context.urlScope().get(keys[0]), ".") || Operator.ct(context.urlScope().get(keys[0]), ",")) {
			context.write("\r\n\t");
			context.outputStart();
			try {
				context.write("Direct access violation");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n");
		} else if (Operator.compare(IsDefined.call(context, "application.infrastructure_research_" + Caster.toString(context.urlScope().get(keys[0])) + "_name"), "NO") == 0) {
			context.write("\r\n\t");
			context.outputStart();
			try {
				context.write("Direct access violation");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n");
		} else if (ParameterExists.call(context, "client.LOCK") && Operator.compare(1.0, 1.0) == 0) {
			context.doInclude("f_lock.cfm", false);
		} else {
			context.write("\r\n\r\n");
			// MAXRESEARCH caps the displayed and stored requirement at 750 unless the level is
			// past 100, where 2500 is used instead.
			context.us().set(keys[1], Caster.toDouble(750.0));
			context.write("\r\n");
			// ERRORMSG starts empty; the branches below that fill it decide whether a message box
			// is drawn, and each box writer clears it again after output.
			context.us().set(keys[2], "");
			context.write("\r\n\r\n");
			context.outputStart();
			try {
				context.write("<font class=ft>");
				// Language strings are looked up dynamically as application.langcNNN_ followed by
				// the value of variables.XW, so that suffix must match existing application
				// variables or Evaluate fails.
				context.write(Caster.toString(Evaluate.call(context, new Object[] { "application.langc132_" + Caster.toString(context.us().get(keys[3])) })));
				context.write(" > ");
				context.write(Caster.toString(Evaluate.call(context, new Object[] { "application.infrastructure_research_" + Caster.toString(context.urlScope().get(keys[0])) + "_name" })));
				context.write("</font><br>&nbsp;<Br>");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n\r\n");
			// ERRORFLAG starts at 1 and is cleared only when RTYPE is one of 1 to 5; while it
			// stays 1, nothing but whitespace follows the heading.
			context.us().set(keys[4], ConstantsDouble._1);
			context.write("\r\n");
			if (Operator.compare(ParameterExists.call(context, "url.RTYPE"), "NO") == 0) {
				context.write("\r\n");
			} else if (Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[0])), "NO") == 0) {
				context.write("\r\n");
			} else if (Operator.ct(",1,2,3,4,5,", ("," + Caster.toString(context.urlScope().get(keys[0]))) + ",")) {
				context.us().set(keys[4], ConstantsDouble._0);
				context.write("\r\n");
			}
			context.write("\r\n\r\n");
			if (Operator.compare(context.us().get(keys[4]), 1.0) == 0) {
				context.write("\r\n");
				context.outputStart();
				try {
					context.write("\r\n");
				} finally {
					context.outputEnd();
				}
				context.write("\r\n");
			} else {
				context.write("\r\n\r\n");
				// Research state (RESID, RESSTART, RESREQ and RESLEVEL) is cached in the session
				// once; later requests copy it into the GETUSER_* variables without a query.
				if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[5])) {
					context.write("\r\n\t");
					if (1 != 0) {
						context.us().set(keys[6], context.sessionScope().get(keys[7]));
						context.us().set(keys[8], context.sessionScope().get(keys[9]));
						context.us().set(keys[10], context.sessionScope().get(keys[11]));
						context.us().set(keys[12], context.sessionScope().get(keys[13]));
					}
					context.write("\r\n");
				} else {
					context.write("\r\n\t");
					context.outputStart();
					try {
						// Pooled cfquery tag: use() obtains it, the
						// doStartTag/initBody/doAfterBody loop writes its SQL body, doEndTag
						// finishes it, and the finally block returns it with reuse(); a SKIP_PAGE
						// result from doEndTag aborts the page.
						Query query = (Query) ((PageContextImpl) context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_research2.cfm:39");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[14]));
							query.setName("getuser");
							final int query_doStartTag = query.doStartTag();
							if (query_doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, query_doStartTag);
								try {
									do {
										context.write("select resid, resstart, resreq, reslevel from `user` where id=");
										context.writePSQ(Caster.toString(context.sessionScope().get(keys[15])));
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									query.doCatch(t);
								} finally {
									if (query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\t");
					if (1 != 0) {
						// setName("getuser") put the result in variables.GETUSER; each column goes
						// into the session first and then into the GETUSER_* variables, so both
						// arms of this if/else leave the same four variables set.
						context.sessionScope().set(keys[7], context.get(context.us().getCollection(keys[16]), keys[7]));
						context.sessionScope().set(keys[9], context.get(context.us().getCollection(keys[16]), keys[9]));
						context.sessionScope().set(keys[11], context.get(context.us().getCollection(keys[16]), keys[11]));
						context.sessionScope().set(keys[13], context.get(context.us().getCollection(keys[16]), keys[13]));
						context.us().set(keys[6], context.sessionScope().get(keys[7]));
						context.us().set(keys[8], context.sessionScope().get(keys[9]));
						context.us().set(keys[10], context.sessionScope().get(keys[11]));
						context.us().set(keys[12], context.sessionScope().get(keys[13]));
					}
					context.write("\r\n");
				}
				context.write("\r\n");
				// GETRES_AMOUNT holds the current level for this research type, read from
				// session.r_<RTYPE>; RTYPE 2 reads session.r_2.
				context.us().set(keys[17], Evaluate.call(context, new Object[] { "session.r_" + Caster.toString(context.urlScope().get(keys[0])) }));
				context.write("\r\n\r\n");
				// At most one action runs here: cancelling through url.DEL, refusing once
				// GETUSER_RESLEVEL reaches 9999, spending turns on a form post, or otherwise
				// starting research when none is active.
				if (ParameterExists.call(context, "url.DEL")) {
					context.write("\r\n\t");
					context.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_research2.cfm:54");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[14]));
							query.setName("checkres");
							final int query_doStartTag = query.doStartTag();
							if (query_doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, query_doStartTag);
								try {
									do {
										// Cancelling clears resid in the user row, and the step
										// below clears session.RESID, so a later plain visit can
										// start research again.
										context.write("update `user` set resid=0 where id=");
										context.writePSQ(Caster.toString(context.sessionScope().get(keys[15])));
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									query.doCatch(t);
								} finally {
									if (query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\t");
					context.sessionScope().set(keys[7], ConstantsDouble._0);
					context.write("\r\n\t");
					// The message ends with a link back to the FRF page; the RANURL value is
					// HTML-escaped before it goes into the href.
					context.us().set(keys[2], Caster.toString(Evaluate.call(context, new Object[] { "application.langd94_" + Caster.toString(context.us().get(keys[3])) })).concat("<Br><br><a href=\"").concat(Caster.toString(context.us().get(keys[18]))).concat("?").concat(htmlEscape(Caster.toString(context.urlScope().get(keys[19])))).concat("f=sc_research\">").concat(Caster.toString(Evaluate.call(context, new Object[] { "application.langc275_" + Caster.toString(context.us().get(keys[3])) }))).concat("</a>"));
					context.write("\r\n\t\r\n");
				} else if ((Operator.compare(context.us().get(keys[12]), 9999.0) >= 0)) {
					context.write("\r\n\t");
					context.us().set(keys[2], Evaluate.call(context, new Object[] { "application.langd95_" + Caster.toString(context.us().get(keys[3])) }));
					context.write("\r\n\t\r\n");
				} else if (ParameterExists.call(context, "form.BUTTONCHECK")) {
					context.write("\r\n\t");
					if (Operator.compare(ParameterExists.call(context, "form.TURNS"), "NO") == 0) {
						context.write("\r\n\t\t");
						context.clientScope().set(keys[20], ConstantsDouble._1);
						context.write("\r\n\t");
					} else if (Operator.compare(context.formScope().get(keys[21]), context.sessionScope().get(keys[21])) != 0 || Operator.compare(Len.call(context, context.sessionScope().get(keys[21])), 0.0) == 0) {
						context.write("\r\n\t\t");
						context.us().set(keys[2], Caster.toString(Evaluate.call(context, new Object[] { "application.langc276_" + Caster.toString(context.us().get(keys[3])) })).concat("<br>").concat(Caster.toString(Evaluate.call(context, new Object[] { "application.langc277_" + Caster.toString(context.us().get(keys[3])) }))));
						context.write("\r\n\t\t\r\n\t");
					} else {
						context.write("\r\n\t\t");
						// Clearing the session token makes a resent copy of the same post fail the
						// check above.
						context.sessionScope().set(keys[21], "");
						context.write("\r\n\r\n");
						if (1 != 0) {
							context.us().set(keys[24], context.sessionScope().get(keys[25]));
							// Available turns are the whole seconds since session.TICK divided by
							// session.GETTURNMIN and truncated by Fix; with TICK 600 seconds ago
							// and GETTURNMIN 60 this gives 10, which is then clamped to 0 and to
							// session.GETTURNMAX.
							context.us().set(keys[22], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(keys[25]), context.getTimeZone()), Now.call(context))), context.sessionScope().get(keys[26]))))));
							if (Operator.compare(context.us().get(keys[22]), 0.0) < 0) {
								context.us().set(keys[22], ConstantsDouble._0);
							}
							if (Operator.compare(context.us().get(keys[22]), context.sessionScope().get(keys[27])) > 0) {
								context.us().set(keys[22], context.sessionScope().get(keys[27]));
							}
							// url.TURN82736 can only lower the count, and only when it is numeric;
							// afterwards it is overwritten with the final TURN value.
							if (ParameterExists.call(context, "url.TURN82736") && Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[23])), "NO") != 0 && Operator.compare(context.urlScope().get(keys[23]), context.us().get(keys[22])) < 0) {
								context.us().set(keys[22], context.urlScope().get(keys[23]));
								if (Operator.compare(context.us().get(keys[22]), 0.0) < 0) {
									context.us().set(keys[22], ConstantsDouble._0);
								}
							}
							context.urlScope().set(keys[23], context.us().get(keys[22]));
						}
						context.write("\r\n\r\n\t\t");
						// An empty or non-numeric form.TURNS does nothing, zero available turns
						// sets the langc279 message, only a positive TURNS spends turns, and a
						// zero or negative TURNS falls through with no action.
						if (Operator.compare(context.formScope().get(keys[28]), "") == 0 || Operator.compare(IsNumeric.call(context, context.formScope().get(keys[28])), "no") == 0) {
							context.write("\r\n\t\t");
						} else if (Operator.compare(context.us().get(keys[22]), 0.0) == 0) {
							context.write("\r\n\t\t\t");
							context.us().set(keys[2], Evaluate.call(context, new Object[] { "application.langc279_" + Caster.toString(context.us().get(keys[3])) }));
							context.write("\r\n\t\t\t\r\n\t\t");
						} else if (Operator.compare(context.formScope().get(keys[28]), 0.0) > 0) {
							context.write("\r\n\t\t\t");
							// TURNS is truncated and then capped by the available turns and by the
							// remaining requirement; for example, TURNS 50 with TURN 40 and
							// GETUSER_RESREQ 30 ends at 30 and leaves GETUSER_RESREQ at 0.
							context.formScope().set(keys[28], Caster.toRef(Fix.call(context, Caster.toDoubleValue(context.formScope().get(keys[28])))));
							context.write("\r\n\t\t\t");
							if (1 != 0) {
								if (Operator.compare(context.formScope().get(keys[28]), context.us().get(keys[22])) > 0) {
									context.formScope().set(keys[28], context.us().get(keys[22]));
								}
								if (Operator.compare(context.formScope().get(keys[28]), context.us().get(keys[10])) > 0) {
									context.formScope().set(keys[28], context.us().get(keys[10]));
								}
								context.us().set(keys[10], Operator.minusRef(context.us().get(keys[10]), context.formScope().get(keys[28])));
								context.us().set(keys[29], ConstantsDouble._1);
							}
							context.write("\r\n\r\n\t\t\t\r\n\t\t\t");
							// A remaining requirement below 1 completes the level; otherwise only
							// the reduced requirement is saved.
							if (Operator.compare(context.us().get(keys[10]), 1.0) < 0) {
								context.write("\r\n\t\t\t\t");
								if (1 != 0) {
									context.us().set(keys[30], context.us().get(keys[8]));
									context.us().set(keys[30], Operator.plusRef(context.us().get(keys[30]), ConstantsDouble._1));
									// The new start requirement is the old one scaled by
									// ConstantsDouble._1_2 and truncated, but never less than the
									// old value plus one; if scaling truncates 3 back to 3, the
									// result becomes 4.
									context.us().set(keys[8], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[8]), ConstantsDouble._1_2)))));
									if (Operator.compare(context.us().get(keys[30]), context.us().get(keys[8])) >= 0) {
										context.us().set(keys[8], context.us().get(keys[30]));
									}
									context.us().set(keys[2], Evaluate.call(context, new Object[] { "application.langc280_" + Caster.toString(context.us().get(keys[3])) }));
									context.us().set(keys[12], Operator.plusRef(context.us().get(keys[12]), ConstantsDouble._1));
									// Past level 100 the requirement jumps to 2500; otherwise it
									// is capped at MAXRESEARCH, which is 750.
									if (Operator.compare(context.us().get(keys[12]), 100.0) > 0) {
										context.us().set(keys[8], Caster.toDouble(2500.0));
									} else if (Operator.compare(context.us().get(keys[8]), context.us().get(keys[1])) > 0) {
										context.us().set(keys[8], context.us().get(keys[1]));
									}
									// session.RESSTART and session.RESREQ both get the new
									// requirement, so the next level starts with nothing paid.
									context.sessionScope().set(keys[9], context.us().get(keys[8]));
									context.sessionScope().set(keys[11], context.us().get(keys[8]));
									context.sessionScope().set(keys[13], context.us().get(keys[12]));
									context.us().set(keys[10], context.us().get(keys[8]));
									// GETRES_AMOUNT is re-read from session.r_<RTYPE> and
									// incremented; it is written back to the session only inside
									// the branch below, after the end-turn module has run.
									context.us().set(keys[17], Evaluate.call(context, new Object[] { "session.r_" + Caster.toString(context.urlScope().get(keys[0])) }));
									context.us().set(keys[17], Operator.plusRef(context.us().get(keys[17]), ConstantsDouble._1));
								}
								context.write("\r\n\t\t\t\t");
								// Below 9999 the new level is recorded; EXTQUERY is a string of
								// comma-separated SQL column assignments that s_endturn.cfm
								// receives as extquery, together with the spent TURNS as endturn.
								if (Operator.compare(context.us().get(keys[17]), 9999.0) < 0) {
									context.write("\r\n\t\t\t\t\t");
									context.us().set(keys[31], ",resstart=".concat(Caster.toString(context.us().get(keys[8]))).concat(", resreq=").concat(Caster.toString(context.us().get(keys[8]))).concat(", reslevel=").concat(Caster.toString(context.us().get(keys[12]))).concat(", r_").concat(Caster.toString(context.urlScope().get(keys[0]))).concat("=").concat(Caster.toString(context.us().get(keys[17]))));
									context.write("\r\n\t\t\t\t\t");
									if (Operator.compare(context.us().get(keys[2]), "") != 0) {
										context.outputStart();
										try {
											context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
											context.write(Caster.toString(context.us().get(keys[2])));
											context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
										} finally {
											context.outputEnd();
										}
										context.us().set(keys[2], "");
									}
									context.write("\r\n\t\t\t\t\t");
									final Module module = (Module) ((PageContextImpl) context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_sc_research2.cfm:120");
									try {
										module.hasBody(false);
										module.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
										module.setDynamicAttribute(null, keys[32], context.formScope().get(keys[28]));
										module.setDynamicAttribute(null, keys[33], context.us().get(keys[31]));
										// extraquery is an insert into an events table whose name
										// is "events" plus the last character of session.USERID
										// plus session.SERVER; it records the new level with the
										// current timestamp.
										module.setDynamicAttribute(null, keys[34], "insert into events".concat(Right.call(context, Caster.toString(context.sessionScope().get(keys[15])), 1.0)).concat(Caster.toString(context.sessionScope().get(keys[35]))).concat(" (userid, datetime, type, name) values (").concat(Caster.toString(context.sessionScope().get(keys[15]))).concat(", ").concat(Caster.toString(CreateODBCDateTime.call(context, Now.call(context)))).concat(",4,'").concat(Caster.toString(Evaluate.call(context, new Object[] { "application.infrastructure_research_" + Caster.toString(context.urlScope().get(keys[0])) + "_name" }))).concat(" Infra.Researched to lvl ").concat(Caster.toString(context.us().get(keys[17]))).concat("');"));
										module.doStartTag();
										if (module.doEndTag() == Tag.SKIP_PAGE) {
											throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) context).reuse(module);
									}
									context.write("\r\n\t\t\t\t\t");
									// setVariable stores the new level under the dynamic name
									// session.r_<RTYPE>, the same name that Evaluate reads back
									// above.
									context.setVariable("session.r_" + Caster.toString(context.urlScope().get(keys[0])), context.us().get(keys[17]));
									context.write("\r\n\t\t\t\t\t");
									final Module module2 = (Module) ((PageContextImpl) context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_sc_research2.cfm:122");
									try {
										module2.hasBody(false);
										module2.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col2.cfm");
										module2.setDynamicAttribute(null, keys[36], "ALL");
										module2.doStartTag();
										if (module2.doEndTag() == Tag.SKIP_PAGE) {
											throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) context).reuse(module2);
									}
									context.write("\r\n\t\t\t\t\t");
									// When FRB1 is non-empty, a script reloads frame b1 with the
									// research page if that frame is showing it; RANURL is passed
									// through jsEscape because it lands inside a quoted JavaScript
									// string.
									if (Operator.compare(context.us().get(keys[37]), "") != 0) {
										context.outputStart();
										try {
											context.write("<script>if(top.b1.document.location.href.indexOf('sc_research') >= 0) { top.b1.document.location.href = 'f.cfm?");
											context.write(jsEscape(Caster.toString(context.urlScope().get(keys[19]))));
											context.write("f=sc_research&cise=1'; }</script>");
										} finally {
											context.outputEnd();
										}
									}
									context.write("\r\n\t\t\t\t");
								}
								context.write("\r\n\r\n\r\n\t\t\t");
							} else {
								context.write("\r\n\t\t\t\t");
								// Partial progress: the message shows the remaining requirement,
								// formatted by NumberFormat and trimmed, and session.RESREQ keeps
								// the new remainder.
								context.us().set(keys[2], Trim.call(context, NumberFormat.call(context, context.us().get(keys[10]), "_,_,_,_,_,_,_")).concat(" ").concat(Caster.toString(Evaluate.call(context, new Object[] { "application.langc278_" + Caster.toString(context.us().get(keys[3])) }))));
								context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
								context.sessionScope().set(keys[11], context.us().get(keys[10]));
								context.write("\r\n\t\t\t\t");
								// EXTQUERY here also sets resid to RTYPE, and no extraquery event
								// is passed because no level was gained.
								context.us().set(keys[31], ",resreq=".concat(Caster.toString(context.us().get(keys[10]))).concat(", resid=").concat(Caster.toString(context.urlScope().get(keys[0]))));
								context.write("\r\n\t\t\t\t");
								if (Operator.compare(context.us().get(keys[2]), "") != 0) {
									context.outputStart();
									try {
										context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
										context.write(Caster.toString(context.us().get(keys[2])));
										context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
									} finally {
										context.outputEnd();
									}
									context.us().set(keys[2], "");
								}
								context.write("\r\n\t\t\t\t");
								final Module module3 = (Module) ((PageContextImpl) context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_sc_research2.cfm:133");
								try {
									module3.hasBody(false);
									module3.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
									module3.setDynamicAttribute(null, keys[32], context.formScope().get(keys[28]));
									module3.setDynamicAttribute(null, keys[33], context.us().get(keys[31]));
									module3.doStartTag();
									if (module3.doEndTag() == Tag.SKIP_PAGE) {
										throw Abort.newInstance(Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) context).reuse(module3);
								}
								context.write("\r\n\t\t\t\t");
								if (Operator.compare(context.us().get(keys[37]), "") != 0) {
									context.outputStart();
									try {
										context.write("<script>if(top.b1.document.location.href.indexOf('sc_research') >= 0) { top.b1.document.location.href = 'f.cfm?");
										context.write(jsEscape(Caster.toString(context.urlScope().get(keys[19]))));
										context.write("f=sc_research&cise=1'; }</script>");
									} finally {
										context.outputEnd();
									}
								}
								context.write("\r\n\t\t\t\t");
								context.outputStart();
								try {
									context.write("&nbsp;<br>");
								} finally {
									context.outputEnd();
								}
								context.write("\r\n\t\t\t");
							}
							context.write("\r\n\t\t");
						}
						context.write("\r\n\t");
					}
					context.write("\r\n");
				} else {
					context.write("\r\n\t");
					// Research starts only when none is active (session.RESID is 0) and RTYPE
					// passes these checks again: no space, comma or dot, numeric, and between 1
					// and 5.
					if (Operator.compare(context.sessionScope().get(keys[7]), 0.0) == 0) {
						context.write("\r\n\t\t");
						if (Operator.ct(context.urlScope().get(keys[0]), " ") || Operator.ct(context.urlScope().get(keys[0]), ",") || Operator.ct(context.urlScope().get(keys[0]), ".")) {
							context.write("\r\n\t\t");
						} else if (Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[0])), "NO") == 0) {
							context.write("\r\n\t\t");
						} else if (Operator.compare(context.urlScope().get(keys[0]), 1.0) >= 0 && Operator.compare(context.urlScope().get(keys[0]), 5.0) <= 0) {
							context.write("\r\n\t\t\t");
							// session.RESID and the user row's resid are both set to RTYPE so the
							// cache and the table agree.
							context.sessionScope().set(keys[7], context.urlScope().get(keys[0]));
							context.write("\r\n\t\t\t");
							context.outputStart();
							try {
								final Query query2 = (Query) ((PageContextImpl) context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_research2.cfm:145");
								try {
									query2.hasBody(true);
									query2.setDatasource(context.us().get(keys[14]));
									final int query2_doStartTag = query2.doStartTag();
									if (query2_doStartTag != Tag.SKIP_BODY) {
										context.initBody(query2, query2_doStartTag);
										try {
											do {
												context.write("update `user` set resid=");
												context.writePSQ(Caster.toString(context.urlScope().get(keys[0])));
												context.write(" where id=");
												context.writePSQ(Caster.toString(context.sessionScope().get(keys[15])));
											} while (query2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t2) {
											query2.doCatch(t2);
										} finally {
											if (query2_doStartTag != Tag.EVAL_BODY_INCLUDE) {
												context.popBody();
											}
											query2.doFinally();
										}
									}
									if (query2.doEndTag() == Tag.SKIP_PAGE) {
										throw Abort.newInstance(Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) context).reuse(query2);
								}
							} finally {
								context.outputEnd();
							}
							context.write("\r\n\t\t");
						}
						context.write("\r\n\t");
					}
					context.write("\r\n");
				}
				context.write("\r\n\r\n");
				// After a cancel only the pending message is drawn; otherwise the research form is
				// rendered.
				if (ParameterExists.call(context, "url.DEL")) {
					context.write("\r\n\t");
					if (Operator.compare(context.us().get(keys[2]), "") != 0) {
						context.outputStart();
						try {
							context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
							context.write(Caster.toString(context.us().get(keys[2])));
							context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
						} finally {
							context.outputEnd();
						}
						context.us().set(keys[2], "");
					}
					context.write("\r\n");
				} else {
					context.write("\r\n\t");
					// TEMPREQ is the remaining requirement shown in the form; for example, 900 is
					// displayed as 750 at level 50, while past level 100 it stays 900 and
					// GETUSER_RESSTART becomes 2500.
					context.us().set(keys[38], context.us().get(keys[10]));
					context.write("\r\n\t");
					if (Operator.compare(context.us().get(keys[12]), 100.0) > 0 && Operator.compare(context.us().get(keys[38]), context.us().get(keys[1])) > 0) {
						context.us().set(keys[8], Caster.toDouble(2500.0));
						context.write("\r\n\t");
					} else if (Operator.compare(context.us().get(keys[38]), context.us().get(keys[1])) > 0) {
						context.us().set(keys[38], context.us().get(keys[1]));
					}
					context.write("\r\n");
					if (1 != 0) {
						context.us().set(keys[24], context.sessionScope().get(keys[25]));
						// This repeats the turn calculation from the form branch, because that
						// branch runs only on a post; TURN is passed to the script as the count of
						// available turns.
						context.us().set(keys[22], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(keys[25]), context.getTimeZone()), Now.call(context))), context.sessionScope().get(keys[26]))))));
						if (Operator.compare(context.us().get(keys[22]), 0.0) < 0) {
							context.us().set(keys[22], ConstantsDouble._0);
						}
						if (Operator.compare(context.us().get(keys[22]), context.sessionScope().get(keys[27])) > 0) {
							context.us().set(keys[22], context.sessionScope().get(keys[27]));
						}
						if (ParameterExists.call(context, "url.TURN82736") && Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[23])), "NO") != 0 && Operator.compare(context.urlScope().get(keys[23]), context.us().get(keys[22])) < 0) {
							context.us().set(keys[22], context.urlScope().get(keys[23]));
							if (Operator.compare(context.us().get(keys[22]), 0.0) < 0) {
								context.us().set(keys[22], ConstantsDouble._0);
							}
						}
						context.urlScope().set(keys[23], context.us().get(keys[22]));
					}
					context.write("\r\n\r\n\t");
					// The message box is drawn only when ERRORMSG holds text, since
					// variables.ERRORMSG was already set at the top of this branch.
					if (ParameterExists.call(context, "ERRORMSG") && Operator.compare(context.us().get(keys[2]), "") != 0) {
						context.outputStart();
						try {
							context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
							context.write(Caster.toString(context.us().get(keys[2])));
							context.write("</td></tr></table></td></tr></table><br>");
						} finally {
							context.outputEnd();
						}
					}
					context.write("\r\n\r\n\t");
					// A new token from url.RANURL is stored, and the next post must send it back
					// as form.BUTTONCHECK.
					context.sessionScope().set(keys[21], context.urlScope().get(keys[19]));
					context.write("\r\n\t");
					if (1 != 0) {
						context.us().set(keys[39], Evaluate.call(context, new Object[] { "application.langc136_" + Caster.toString(context.us().get(keys[3])) }));
						context.us().set(keys[40], Evaluate.call(context, new Object[] { "application.langc137_" + Caster.toString(context.us().get(keys[3])) }));
						// These random values are drawn on every render; each button name is "x"
						// or "y" plus a base-36 number, so 46656 formats as "100" and gives
						// "x100".
						context.us().set(keys[41], Caster.toRef(RandRange.call(context, 1.0, 9.9999999E7)));
						context.us().set(keys[42], "x".concat(FormatBaseN.call(context, RandRange.call(context, 10000.0, 9.9999999E7), 36.0)));
						context.us().set(keys[43], "y".concat(FormatBaseN.call(context, RandRange.call(context, 10000.0, 9.9999999E7), 36.0)));
					}
					context.write("  \r\n\r\n\r\n\r\n\r\n");
					context.outputStart();
					try {
						context.write("\r\n<script src=\"");
						context.write(Caster.toString(context.us().get(keys[44])));
						// The generated function, named by BUTTONNAME1, submits the form when the
						// button's value equals BUTTONTEXT1 and then sets its value to
						// BUTTONTEXT2.
						context.write("j_sc_research2.js\"></script>\r\n<script>\r\nfunction ");
						context.write(Caster.toString(context.us().get(keys[42])));
						context.write("(obj) { if(obj.value == \"");
						context.write(Caster.toString(context.us().get(keys[39])));
						context.write("\") obj.form.submit(); obj.value = \"");
						context.write(Caster.toString(context.us().get(keys[40])));
						context.write("\"; } function confirmflag() { if (confirm(\"");
						context.write(Caster.toString(Evaluate.call(context, new Object[] { "application.langd49_" + Caster.toString(context.us().get(keys[3])) })));
						// confirmflag navigates to this page with del=1, built from the script
						// variables frf, ranurl and rtype, only after the user confirms the
						// langd49 text.
						context.write("\"))\tdocument.location=frf+'?'+ranurl+'f=sc_research2&rtype='+rtype+'&del=1'; else return false; } \r\n\r\nres2('");
						// res2 receives one semicolon-separated string: a flag that is 1 with a
						// 1-in-50 chance, then RTYPE, the token, the research name, the current
						// level, TEMPREQ, TURN, both button texts and both button names.
						if (Operator.compare(RandRange.call(context, 1.0, 50.0), 1.0) == 0) {
							context.write("1");
						} else {
							context.write("0");
						}
						context.write(";");
						context.write(Caster.toString(context.urlScope().get(keys[0])));
						context.write(";");
						context.write(jsEscape(Caster.toString(context.sessionScope().get(keys[21]))));
						context.write(";");
						context.write(Caster.toString(Evaluate.call(context, new Object[] { "application.infrastructure_research_" + Caster.toString(context.urlScope().get(keys[0])) + "_name" })));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[17])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[38])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[22])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[39])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[40])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[42])));
						context.write(";");
						context.write(Caster.toString(context.us().get(keys[43])));
						context.write(";');\r\n</script>\r\n\t");
					} finally {
						context.outputEnd();
					}
					context.write("\r\n");
				}
				context.write("\r\n\r\n");
			}
			context.write("\r\n\r\n");
		}
		context.write("\r\n");
		return null;
	}



	@Override
	public Object udfCall(final PageContext context, final UDF udf, final int udfIndex) throws Throwable {
		return null;
	}

	@Override
	public void threadCall(final PageContext context, final int threadIndex) throws Throwable {
	}

	@Override
	public Object udfDefaultValue(final PageContext context, final int udfIndex, final int argumentIndex, final Object defaultValue) {
		return defaultValue;
	}

	private static String jsEscape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '\r' || c == '\n' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Replaces &, <, >, the double quote and the apostrophe with decimal character references, so
	 * '&' becomes &#38; and '<' becomes &#60;; other characters are copied unchanged.
	 */
	private static String htmlEscape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'') {
				sb.append("&#").append((int) c).append(';');
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The order here defines the indexes used by call(); names that differ only in case, such as
	 * resid and RESID or EXTQUERY and extquery, are separate entries at separate indexes.
	 */
	private void initKeys() {
		keys = new Collection.Key[] {
			KeyImpl.intern("RTYPE"),
			KeyImpl.intern("MAXRESEARCH"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("ERRORFLAG"),
			KeyImpl.intern("resid"),
			KeyImpl.intern("GETUSER_RESID"),
			KeyImpl.intern("RESID"),
			KeyImpl.intern("GETUSER_RESSTART"),
			KeyImpl.intern("RESSTART"),
			KeyImpl.intern("GETUSER_RESREQ"),
			KeyImpl.intern("RESREQ"),
			KeyImpl.intern("GETUSER_RESLEVEL"),
			KeyImpl.intern("RESLEVEL"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("GETUSER"),
			KeyImpl.intern("GETRES_AMOUNT"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("LOCK"),
			KeyImpl.intern("BUTTONCHECK"),
			KeyImpl.intern("TURN"),
			KeyImpl.intern("TURN82736"),
			KeyImpl.intern("TEMPTICK"),
			KeyImpl.intern("TICK"),
			KeyImpl.intern("GETTURNMIN"),
			KeyImpl.intern("GETTURNMAX"),
			KeyImpl.intern("TURNS"),
			KeyImpl.intern("MANYTURNFLAG"),
			KeyImpl.intern("TEMPRESSTART_OLD"),
			KeyImpl.intern("EXTQUERY"),
			KeyImpl.intern("endturn"),
			KeyImpl.intern("extquery"),
			KeyImpl.intern("extraquery"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("ci"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("TEMPREQ"),
			KeyImpl.intern("BUTTONTEXT1"),
			KeyImpl.intern("BUTTONTEXT2"),
			KeyImpl.intern("SAFEID"),
			KeyImpl.intern("BUTTONNAME1"),
			KeyImpl.intern("BUTTONNAME2"),
			KeyImpl.intern("FDIR") };
	}
}
