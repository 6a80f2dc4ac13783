/*
 * Renders a colony page where a player spends accumulated turns either to grow a colony's
 * population or to remove part of it. Per-colony values are kept in the session under names built
 * from the url CI value. The call method first writes script includes and resets message
 * variables, then derives growth per turn (POP_G) and free room (POP_R) from session and
 * application values. When a turn form is posted with a matching BUTTONCHECK token, it validates
 * the turn count, changes session values, and runs two cfmodule templates to end the turn. It then
 * emits button and confirm JavaScript, stores a new session BUTTONCHECK for the next post, and
 * packs the page state into a semicolon-separated string for popform.
 */
import java.util.TimeZone;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class s_ec_col_5_cfm$cf extends PageImpl {
	/**
	 * Set to an empty array in the constructor; getImportDefintions builds its own new empty array
	 * instead of returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names filled by initKeys. Every access in call uses a fixed index into
	 * this array, so inserting, removing or reordering entries silently changes which variable
	 * each read or write touches.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Builds the key table, sets empty import and UDF tables because this page declares no
	 * functions, and binds the page source.
	 */
	public s_ec_col_5_cfm$cf(PageSource source) {
		this.initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];
		this.setPageSource(source);
	}

	/**
	 * Fixed value reported to the runtime. This constant and those in the next few methods are
	 * returned as they stand and are not derived from anything in this class.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Returns a new empty array on every call rather than the imports field; both are empty.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1584297055846L;
	}

	public final long getSourceLength() {
		return 18933L;
	}

	public final long getCompileTime() {
		return 1586424775757L;
	}

	public final int getHash() {
		return -1827433651;
	}

	/**
	 * Runs the whole page for one request and returns null. If either cfmodule asks to skip the
	 * page, the Abort thrown here ends the request before the button script and popform output are
	 * written.
	 */
	public final Object call(PageContext context) throws Throwable {
		context.outputStart();

		try {
			context.write("<script src=\"");
			// FDIR is joined directly to both script file names, so it has to carry its own
			// trailing path separator.
			context.write(Caster.toString(context.us().get(this.keys[0])));
			context.write("j_gen_var.js?5\"></script><script src=\"");
			context.write(Caster.toString(context.us().get(this.keys[0])));
			context.write("j_ec_col_5.js\"></script>");
		} finally {
			context.outputEnd();
		}

		context.write("\r\n");
		// Clears PFTURN, FORMTY and the CO5JSMSG accumulators so that the string appends further
		// down start from empty text on every request.
		context.us().set(this.keys[1], "");
		context.us().set(this.keys[2], "");
		context.write("\r\n");
		context.us().set(this.keys[3], "");
		context.us().set(this.keys[4], "");
		context.us().set(this.keys[5], "");
		context.us().set(this.keys[6], "");
		context.us().set(this.keys[7], "");
		// Casts url CI to a whole number and stores it back as text. Every session name built
		// below (col_<CI>_pop, _loyalty, _housing, _planet) uses this form, and a CI that cannot
		// be cast makes this line throw before any session value is read or written.
		context.urlScope().set(this.keys[11], Caster.toString(Caster.toLongValue(context.urlScope().get(this.keys[11]))));
		context.us().set(this.keys[6], "");
		context.write("\r\n");
		if(1 != 0) {
			// POP_G is the population moved per turn, truncated to a whole number. When
			// SERVER_TYPE is GC it is 500 × (R_1 × 0.1 + 1) × planettype_<TYPE>_pop / 100; for
			// example R_1 2 and type pop 80 give 500 × 1.2 × 0.8 = 480. Otherwise it is
			// col_<CI>_planet / 5 × type pop / 100; for example planet 50 and pop 80 give 10 × 80
			// / 100 = 8.
			if((Operator.compare(context.applicationScope().get(this.keys[8]), "GC") != 0? 0:1) != 0) {
				context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Caster.toDouble(500.0), Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1)), Operator.divRef(Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"}), ConstantsDouble._100))))));
			} else {
				context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(Operator.divRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_planet"}), ConstantsDouble._5), Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"})), ConstantsDouble._100)))));
			}

			// POPB is the housing multiplier: 20 when session RACE equals 4, otherwise 10.
			if((Operator.compare(context.sessionScope().get(this.keys[12]), 4.0D) != 0? 0:1) != 0) {
				context.us().set(this.keys[13], ConstantsDouble._20);
			} else {
				context.us().set(this.keys[13], ConstantsDouble._10);
			}

			// POP_R is the room left: (R_1 × 0.1 + 1) × col_<CI>_housing × POPB − POP, truncated.
			// For example R_1 0, housing 100, POPB 10 and POP 600 give 1000 − 600 = 400.
			context.us().set(this.keys[14], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.minusRef(Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1), Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_housing"})), context.us().get(this.keys[13])), context.us().get(this.keys[15]))))));
			// The pattern "(compare >= 0 ? 0 : 1) != 0" means "less than", so this floors POP_R at
			// zero; the same idiom with other operators is used throughout.
			if((Operator.compare(context.us().get(this.keys[14]), 0.0D) >= 0? 0:1) != 0) {
				context.us().set(this.keys[14], ConstantsDouble._0);
			}

			// Floors POP_G at 5. As a result, the ceiling divisions by POP_G in both turn branches
			// never divide by zero.
			if((Operator.compare(context.us().get(this.keys[9]), 5.0D) >= 0? 0:1) != 0) {
				context.us().set(this.keys[9], ConstantsDouble._5);
			}
		}

		context.write("\r\n\r\n");
		// A turn is only processed when form TURN, BUTTONCHECK and TY all exist. TY 2 removes
		// population, TY 1 adds it, and any other TY changes nothing.
		if(ParameterExists.call(context, "form.TURN")) {
			context.write("\r\n\t");
			if((ParameterExists.call(context, "form.BUTTONCHECK") && ParameterExists.call(context, "form.TY")? 1:0) != 0) {
				context.write("\r\n\t\t");
				if((Operator.compare(context.formScope().get(this.keys[16]), 2.0D) != 0? 0:1) != 0) {
					context.write("\r\n\t\t\t");
					if(1 != 0) {
						if(1 != 0) {
							context.us().set(this.keys[19], context.sessionScope().get(this.keys[20]));
							// Available turns are the whole number of seconds since session TICK
							// divided by GETTURNMIN, clamped to 0..GETTURNMAX. For example TICK
							// 3600 seconds ago with GETTURNMIN 60 gives 60, and a GETTURNMAX of 50
							// cuts that to 50. TEMPTICK keeps a copy of TICK.
							context.us().set(this.keys[17], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(this.keys[20]), ((TimeZone)context.getTimeZone())), Now.call(context))), context.sessionScope().get(this.keys[21]))))));
							if((Operator.compare(context.us().get(this.keys[17]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[17], ConstantsDouble._0);
							}

							if((Operator.compare(context.us().get(this.keys[17]), context.sessionScope().get(this.keys[22])) <= 0? 0:1) != 0) {
								context.us().set(this.keys[17], context.sessionScope().get(this.keys[22]));
							}

							// A numeric url TURN82736 lower than the computed count replaces it.
							// The result is then written back to url TURN82736, so that url value
							// holds the ceiling actually used.
							if(ParameterExists.call(context, "url.TURN82736") && IsNumeric.call(context, context.urlScope().get(this.keys[18])) && Operator.compare(context.urlScope().get(this.keys[18]), context.us().get(this.keys[17])) < 0) {
								context.us().set(this.keys[17], context.urlScope().get(this.keys[18]));
							}

							context.urlScope().set(this.keys[18], context.us().get(this.keys[17]));
						}
					}

					context.write("\r\n\t\t\t");
					// Caps the requested form TURN at the available count; a smaller request is
					// left as sent.
					if((Operator.compare(context.formScope().get(this.keys[17]), context.us().get(this.keys[17])) <= 0? 0:1) != 0) {
						context.formScope().set(this.keys[17], context.us().get(this.keys[17]));
					}

					context.write("\r\n\t\t\t");
					// Requests are capped at 9 turns when PREMIUMFLAG is 0 and at 99 otherwise. A
					// non-premium request of 9 or fewer falls to the 99 check, which leaves it
					// unchanged.
					if(((Operator.compare(context.sessionScope().get(this.keys[23]), 0.0D) != 0? 0:1) != 0 && (Operator.compare(context.formScope().get(this.keys[17]), 9.0D) <= 0? 0:1) != 0? 1:0) != 0) {
						context.formScope().set(this.keys[17], ConstantsDouble._9);
					} else if((Operator.compare(context.formScope().get(this.keys[17]), 99.0D) <= 0? 0:1) != 0) {
						context.formScope().set(this.keys[17], ConstantsDouble._99);
					}

					context.write("\r\n\r\n\t\t\t\t");
					// Shows popmsgformty2 and skips the turn unless form BUTTONCHECK equals
					// session BUTTONCHECK and the session value is non-empty. The session value
					// was stored from url RANURL when the form was last rendered, so a post
					// without a prior render, or a repost of an older form, stops here.
					if(((Operator.compare(context.formScope().get(this.keys[24]), context.sessionScope().get(this.keys[24])) == 0? 0:1) == 0 && (Operator.compare(Len.call(context, context.sessionScope().get(this.keys[24])), 0.0D) != 0? 0:1) == 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsgformty2();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else if(((((Operator.compare(IsNumeric.call(context, context.formScope().get(this.keys[17])), "NO") != 0? 0:1) == 0 && !Operator.ct(context.formScope().get(this.keys[17]), ".")? 0:1) == 0 && !Operator.ct(context.formScope().get(this.keys[17]), ",")? 0:1) == 0 && (Operator.compare(context.formScope().get(this.keys[17]), 0.0D) > 0? 0:1) == 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t");
					} else if((Operator.compare(context.formScope().get(this.keys[17]), 1.0D) >= 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsg2formty2();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else if((Operator.compare(context.us().get(this.keys[15]), 0.0D) > 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsg3formty2();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else {
						context.write("\r\n\t\t\t\t\t");
						if(1 != 0) {
							// TOTALPOP is POP_G × turns. If that exceeds POP, the turn count is
							// cut to what is needed and TOTALPOP becomes POP. For example POP_G 8
							// and 5 turns give 40; with POP 30, turns become ceil(30/8) = 4 and
							// TOTALPOP becomes 30.
							context.us().set(this.keys[25], Operator.multiplyRef(context.us().get(this.keys[9]), context.formScope().get(this.keys[17])));
							if((Operator.compare(context.us().get(this.keys[25]), context.us().get(this.keys[15])) <= 0? 0:1) != 0) {
								context.formScope().set(this.keys[17], Caster.toRef(Ceiling.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[15]), context.us().get(this.keys[9]))))));
								context.us().set(this.keys[25], context.us().get(this.keys[15]));
							}

							// Loyalty costs 10 per turn, using the turn count after the cap. In
							// the example, loyalty 100 minus 4 × 10 gives 60; both totals are then
							// floored at zero.
							context.us().set(this.keys[26], Operator.minusRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty"}), Operator.multiplyRef(context.formScope().get(this.keys[17]), ConstantsDouble._10)));
							if((Operator.compare(context.us().get(this.keys[25]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[25], ConstantsDouble._0);
							}

							if((Operator.compare(context.us().get(this.keys[26]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[26], ConstantsDouble._0);
							}
						}

						context.write("\r\n\t\t\t\t\t");
						if(1 != 0) {
							// The colony's new population is POP − TOTALPOP, and the same amount
							// is subtracted from session COL_POP. An emptied colony gets loyalty 0
							// instead of TOTALLOYALTY; in the example 30 − 30 = 0, so loyalty
							// becomes 0.
							context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop", Operator.minusRef(context.us().get(this.keys[15]), context.us().get(this.keys[25])));
							context.sessionScope().set(this.keys[27], Operator.minusRef(context.sessionScope().get(this.keys[27]), context.us().get(this.keys[25])));
							if((Operator.compare(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), 0.0D) != 0? 0:1) != 0) {
								context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty", ConstantsDouble._0);
							} else {
								context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty", context.us().get(this.keys[26]));
							}
						}

						context.write("\r\n\r\n\t\t\t\t\t");
						// Appends five fields: TOTALPOP formatted with the comma mask,
						// TOTALLOYALTY, turns × 10, POP as it was before this turn, and CI. The
						// example gives "30;60;40;30;5".
						context.us().set(this.keys[3], Caster.toString(context.us().get(this.keys[3])) + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[25]), "_,_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.us().get(this.keys[26])) + ";" + Trim.call(context, NumberFormat.call(context, Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(context.formScope().get(this.keys[17]), ConstantsDouble._10)))), "_,_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.us().get(this.keys[15])) + ";" + Caster.toString(context.urlScope().get(this.keys[11])));
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popresult('");
							// CO5JSMSG is placed inside a single-quoted argument to popresult.
							context.write(Caster.toString(context.us().get(this.keys[3])));
							context.write("');</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
						Module endTurn;
						// Runs s_endturn.cfm with endturn set to the turns spent and extraquery
						// set to update text. That text names a table from the last character of
						// session USERID followed by session SERVER, and sets pop (all-underscore
						// mask) and loyalty for id CI. A SKIP_PAGE result aborts the page, and
						// reuse in finally returns the tag either way.
						endTurn = (Module)((PageContextImpl)context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_5.cfm:130");

						try {
							endTurn.hasBody(false);
							endTurn.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
							endTurn.setDynamicAttribute(null, this.keys[28], context.formScope().get(this.keys[17]));
							endTurn.setDynamicAttribute(null, this.keys[29], " update col" + Right.call(context, Caster.toString(context.sessionScope().get(this.keys[30])), 1.0D) + Caster.toString(context.sessionScope().get(this.keys[31])) + " set pop=" + Trim.call(context, NumberFormat.call(context, Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), "________________________________")) + ",loyalty=" + Caster.toString(context.us().get(this.keys[26])) + " where id=" + Caster.toString(Caster.toLongValue(context.urlScope().get(this.keys[11]))) + ";");
							endTurn.doStartTag();
							if(endTurn.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl)context).reuse(endTurn);
						}

						context.write("\r\n\t\t\t\t\t");
						Module endTurnCol;
						// Then runs s_endturn_uc_col3.cfm with ci set to url CI, after the update
						// text has been handed to the first module.
						endTurnCol = (Module)((PageContextImpl)context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_5.cfm:131");

						try {
							endTurnCol.hasBody(false);
							endTurnCol.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col3.cfm");
							endTurnCol.setDynamicAttribute(null, this.keys[32], context.urlScope().get(this.keys[11]));
							endTurnCol.doStartTag();
							if(endTurnCol.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl)context).reuse(endTurnCol);
						}

						context.write("\r\n\t\t\t\t\t");
						if(1 != 0) {
							// Recomputes POP, POP_G and POP_R from the updated session values with
							// the same formulas as at the top, keeping POPB. This way the state
							// packed into CO5JSMSG5 reflects the colony after the turn.
							context.us().set(this.keys[15], Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}));
							if((Operator.compare(context.applicationScope().get(this.keys[8]), "GC") != 0? 0:1) != 0) {
								context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Caster.toDouble(500.0), Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1)), Operator.divRef(Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"}), ConstantsDouble._100))))));
							} else {
								context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(Operator.divRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_planet"}), ConstantsDouble._5), Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"})), ConstantsDouble._100)))));
							}

							context.us().set(this.keys[14], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.minusRef(Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1), Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_housing"})), context.us().get(this.keys[13])), context.us().get(this.keys[15]))))));
							if((Operator.compare(context.us().get(this.keys[14]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[14], ConstantsDouble._0);
							}

							if((Operator.compare(context.us().get(this.keys[9]), 5.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[9], ConstantsDouble._5);
							}
						}

						context.write("\r\n\t\t\t\t");
					}

					context.write("\r\n\r\n\t\t\t");
				} else if((Operator.compare(context.formScope().get(this.keys[16]), 1.0D) != 0? 0:1) != 0) {
					context.write("\r\n\t\t\t\t");
					if(1 != 0) {
						if(1 != 0) {
							context.us().set(this.keys[19], context.sessionScope().get(this.keys[20]));
							context.us().set(this.keys[17], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(this.keys[20]), ((TimeZone)context.getTimeZone())), Now.call(context))), context.sessionScope().get(this.keys[21]))))));
							if((Operator.compare(context.us().get(this.keys[17]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[17], ConstantsDouble._0);
							}

							if((Operator.compare(context.us().get(this.keys[17]), context.sessionScope().get(this.keys[22])) <= 0? 0:1) != 0) {
								context.us().set(this.keys[17], context.sessionScope().get(this.keys[22]));
							}

							if(ParameterExists.call(context, "url.TURN82736") && IsNumeric.call(context, context.urlScope().get(this.keys[18])) && Operator.compare(context.urlScope().get(this.keys[18]), context.us().get(this.keys[17])) < 0) {
								context.us().set(this.keys[17], context.urlScope().get(this.keys[18]));
							}

							context.urlScope().set(this.keys[18], context.us().get(this.keys[17]));
						}
					}

					context.write("\r\n\t\t\t\t");
					if((Operator.compare(context.formScope().get(this.keys[17]), context.us().get(this.keys[17])) <= 0? 0:1) != 0) {
						context.formScope().set(this.keys[17], context.us().get(this.keys[17]));
					}

					context.write("\r\n\t\t\t\t");
					if(((Operator.compare(context.sessionScope().get(this.keys[23]), 0.0D) != 0? 0:1) != 0 && (Operator.compare(context.formScope().get(this.keys[17]), 9.0D) <= 0? 0:1) != 0? 1:0) != 0) {
						context.formScope().set(this.keys[17], ConstantsDouble._9);
					} else if((Operator.compare(context.formScope().get(this.keys[17]), 99.0D) <= 0? 0:1) != 0) {
						context.formScope().set(this.keys[17], ConstantsDouble._99);
					}

					context.write("\r\n\r\n\t\t\t\t");
					if(((Operator.compare(context.formScope().get(this.keys[24]), context.sessionScope().get(this.keys[24])) == 0? 0:1) == 0 && (Operator.compare(Len.call(context, context.sessionScope().get(this.keys[24])), 0.0D) != 0? 0:1) == 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsgformty2();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else if(((((Operator.compare(IsNumeric.call(context, context.formScope().get(this.keys[17])), "NO") != 0? 0:1) == 0 && !Operator.ct(context.formScope().get(this.keys[17]), ".")? 0:1) == 0 && !Operator.ct(context.formScope().get(this.keys[17]), ",")? 0:1) == 0 && (Operator.compare(context.formScope().get(this.keys[17]), 0.0D) > 0? 0:1) == 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t");
					} else if((Operator.compare(context.formScope().get(this.keys[17]), 1.0D) >= 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsg2formty2();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else if((Operator.compare(context.us().get(this.keys[14]), 0.0D) > 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsg3formty1();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else if((Operator.compare(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), 9.99999999999999E14D) < 0? 0:1) != 0) {
						context.write("\r\n\t\t\t\t\t");
						context.outputStart();

						try {
							context.write("<script>popmsg4formty1();</script>");
						} finally {
							context.outputEnd();
						}

						context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					} else {
						context.write("\r\n\t\t\t\t\t");
						if(1 != 0) {
							// TOTALPOP is POP_G × turns, capped at POP_R with turns cut to
							// ceil(POP_R / POP_G). For example POP_G 8, 10 turns and POP_R 50 give
							// 80, which becomes 50 with turns ceil(50/8) = 7.
							context.us().set(this.keys[25], Operator.multiplyRef(context.us().get(this.keys[9]), context.formScope().get(this.keys[17])));
							if((Operator.compare(context.us().get(this.keys[25]), context.us().get(this.keys[14])) <= 0? 0:1) != 0) {
								context.us().set(this.keys[25], context.us().get(this.keys[14]));
								context.formScope().set(this.keys[17], Caster.toRef(Ceiling.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[14]), context.us().get(this.keys[9]))))));
							}

							if((Operator.compare(context.us().get(this.keys[25]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[25], ConstantsDouble._0);
							}

							// TEMP1 is the number of turns TOTALPOP needs. If the form count
							// exceeds it, turns drop to 1 and loyalty falls by 1; otherwise
							// loyalty falls by one per turn, not ten as in TY 2. For example
							// loyalty 100 with 7 turns gives 93.
							context.us().set(this.keys[33], Caster.toRef(Ceiling.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[25]), context.us().get(this.keys[9]))))));
							if((Operator.compare(context.formScope().get(this.keys[17]), context.us().get(this.keys[33])) <= 0? 0:1) != 0) {
								context.formScope().set(this.keys[17], ConstantsDouble._1);
								context.us().set(this.keys[26], Operator.minusRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty"}), context.formScope().get(this.keys[17])));
							} else {
								context.us().set(this.keys[26], Operator.minusRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty"}), context.formScope().get(this.keys[17])));
							}

							if((Operator.compare(context.us().get(this.keys[26]), 0.0D) >= 0? 0:1) != 0) {
								context.us().set(this.keys[26], ConstantsDouble._0);
							}

							// Only for a positive turn count: adds TOTALPOP to the colony and to
							// session COL_POP, stores the new loyalty, then clamps the colony
							// population to 0..9.99999999999999E14.
							if((Operator.compare(context.formScope().get(this.keys[17]), 0.0D) <= 0? 0:1) != 0) {
								context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop", Operator.plusRef(context.us().get(this.keys[15]), context.us().get(this.keys[25])));
								context.sessionScope().set(this.keys[27], Operator.plusRef(context.sessionScope().get(this.keys[27]), context.us().get(this.keys[25])));
								context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_loyalty", context.us().get(this.keys[26]));
								if((Operator.compare(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), 9.99999999999999E14D) <= 0? 0:1) != 0) {
									context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop", Caster.toDouble(9.99999999999999E14D));
								}

								if((Operator.compare(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), 0.0D) >= 0? 0:1) != 0) {
									context.setVariable("session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop", ConstantsDouble._0);
								}
							}
						}

						context.write("\r\n\t\t\t\t\t");
						// Results and end-of-turn modules run only when at least one turn was
						// applied.
						if((Operator.compare(context.formScope().get(this.keys[17]), 0.0D) <= 0? 0:1) != 0) {
							context.write("\r\n\t\t\t\t\t\t");
							// Appends five fields to CO5JSMSG3: TOTALPOP, TOTALLOYALTY, turns (not
							// multiplied by 10), POP before the change, and CI.
							context.us().set(this.keys[5], Caster.toString(context.us().get(this.keys[5])) + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[25]), "_,_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.us().get(this.keys[26])) + ";" + Trim.call(context, NumberFormat.call(context, context.formScope().get(this.keys[17]), "_,_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.us().get(this.keys[15])) + ";" + Caster.toString(context.urlScope().get(this.keys[11])));
							context.write("\r\n\t\t\t\t\t");
							context.outputStart();

							try {
								context.write("<script>popresult2('");
								context.write(Caster.toString(context.us().get(this.keys[5])));
								context.write("');</script>");
							} finally {
								context.outputEnd();
							}

							context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\r\n\t\t\t\t\t\t");
							Module endTurn;
							// Same module pair as in TY 2. Here the update text has no trailing
							// semicolon and uses a longer all-underscore mask.
							endTurn = (Module)((PageContextImpl)context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_5.cfm:273");

							try {
								endTurn.hasBody(false);
								endTurn.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
								endTurn.setDynamicAttribute(null, this.keys[28], context.formScope().get(this.keys[17]));
								endTurn.setDynamicAttribute(null, this.keys[29], " update col" + Right.call(context, Caster.toString(context.sessionScope().get(this.keys[30])), 1.0D) + Caster.toString(context.sessionScope().get(this.keys[31])) + " set pop=" + Trim.call(context, NumberFormat.call(context, Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}), "___________________________________")) + ",loyalty=" + Caster.toString(context.us().get(this.keys[26])) + " where id=" + Caster.toString(Caster.toLongValue(context.urlScope().get(this.keys[11]))));
								endTurn.doStartTag();
								if(endTurn.doEndTag() == Tag.SKIP_PAGE) {
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl)context).reuse(endTurn);
							}

							context.write("\r\n\t\t\t\t\t\t");
							Module endTurnCol;
							endTurnCol = (Module)((PageContextImpl)context).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_5.cfm:274");

							try {
								endTurnCol.hasBody(false);
								endTurnCol.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col3.cfm");
								endTurnCol.setDynamicAttribute(null, this.keys[32], context.urlScope().get(this.keys[11]));
								endTurnCol.doStartTag();
								if(endTurnCol.doEndTag() == Tag.SKIP_PAGE) {
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl)context).reuse(endTurnCol);
							}

							context.write("\r\n\t\t\t\t\t\t");
							if(1 != 0) {
								// Recomputes POP, POP_G and POP_R after the modules, the same way
								// as after the TY 2 turn.
								context.us().set(this.keys[15], Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_pop"}));
								if((Operator.compare(context.applicationScope().get(this.keys[8]), "GC") != 0? 0:1) != 0) {
									context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Caster.toDouble(500.0), Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1)), Operator.divRef(Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"}), ConstantsDouble._100))))));
								} else {
									context.us().set(this.keys[9], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(Operator.divRef(Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_planet"}), ConstantsDouble._5), Evaluate.call(context, new Object[]{"application.planettype_" + Caster.toString(context.us().get(KeyConstants._TYPE)) + "_pop"})), ConstantsDouble._100)))));
								}

								context.us().set(this.keys[14], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.minusRef(Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(context.sessionScope().get(this.keys[10]), ConstantsDouble._0_1), ConstantsDouble._1), Evaluate.call(context, new Object[]{"session.col_" + Caster.toString(context.urlScope().get(this.keys[11])) + "_housing"})), context.us().get(this.keys[13])), context.us().get(this.keys[15]))))));
								if((Operator.compare(context.us().get(this.keys[14]), 0.0D) >= 0? 0:1) != 0) {
									context.us().set(this.keys[14], ConstantsDouble._0);
								}

								if((Operator.compare(context.us().get(this.keys[9]), 5.0D) >= 0? 0:1) != 0) {
									context.us().set(this.keys[9], ConstantsDouble._5);
								}
							}

							context.write("\r\n\t\t\t\t\t");
						}

						context.write("\r\n\t\t\t\t");
					}

					context.write("\r\n\t\t");
				}

				context.write("\r\n\t");
			}

			context.write("\r\n");
		}

		context.write("\r\n\r\n");
		context.outputStart();

		try {
			context.write("\r\n\r\n");
			if(1 != 0) {
				// Button labels come from application language strings chosen by the XW suffix.
				// Their different space padding keeps BUTTONTEXT1 and BUTTONTEXT2 distinct even
				// when both strings are equal, which the button script below depends on.
				context.us().set(this.keys[34], " " + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2549_" + Caster.toString(context.us().get(this.keys[35]))})) + " ");
				context.us().set(this.keys[36], "    " + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2550_" + Caster.toString(context.us().get(this.keys[35]))})) + "     ");
				context.us().set(this.keys[37], Caster.toRef(RandRange.call(context, 1.0D, 9.9999999E7D)));
				// Builds random function names: "x" or "y" plus a base-36 number from 10000 to
				// 99999999, so the two names never collide. For example 10000 in base 36 is "7ps",
				// giving "x7ps".
				context.us().set(this.keys[38], "x" + FormatBaseN.call(context, RandRange.call(context, 10000.0D, 9.9999999E7D), 36.0D));
				context.us().set(this.keys[39], "y" + FormatBaseN.call(context, RandRange.call(context, 10000.0D, 9.9999999E7D), 36.0D));
			}

			// The emitted function, named BUTTONNAME1, submits the form only while the clicked
			// button still reads BUTTONTEXT1, then relabels it BUTTONTEXT2, so a second click does
			// not submit again. confirmflag asks with the langd1397 text and, if confirmed,
			// navigates to FRF with RANURL, f=ec_col and ci.
			context.write("\r\n<script language=\"javascript\"> function ");
			context.write(Caster.toString(context.us().get(this.keys[38])));
			context.write("(obj) { if(obj.value == \"");
			context.write(Caster.toString(context.us().get(this.keys[34])));
			context.write("\") obj.form.submit(); obj.value = \"");
			context.write(Caster.toString(context.us().get(this.keys[36])));
			context.write("\"; } function confirmflag() { if (confirm(\"");
			context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd1397_" + Caster.toString(context.us().get(this.keys[35]))})));
			context.write("\")) \tdocument.location='");
			context.write(Caster.toString(context.us().get(this.keys[40])));
			context.write("?");
			// RANURL passes through jsEsc because it lands inside a single-quoted script string.
			context.write(jsEsc(Caster.toString(context.urlScope().get(this.keys[41]))));
			context.write("f=ec_col&ci=");
			context.write(Caster.toString(context.urlScope().get(this.keys[11])));
			context.write("'; else return false; } </Script>\r\n\r\n\t\t\t\t");
			// PFTURN is 1 after a turn post. Otherwise it is 2 when PREMIUMFLAG is 0 and 3 for any
			// other flag.
			if((Operator.compare(context.sessionScope().get(this.keys[23]), 0.0D) != 0? 0:1) != 0) {
				context.write("\r\n\t");
				if(ParameterExists.call(context, "form.TURN")) {
					context.write("\r\n\t\t");
					context.us().set(this.keys[1], ConstantsDouble._1);
					context.write("\r\n\t");
				} else {
					context.write("\r\n\t\t");
					context.us().set(this.keys[1], ConstantsDouble._2);
					context.write("\r\n\t");
				}

				context.write("\r\n");
			} else {
				context.write("\r\n\t");
				if(ParameterExists.call(context, "form.TURN")) {
					context.write("\r\n\t\t");
					context.us().set(this.keys[1], ConstantsDouble._1);
					context.write("\r\n\t");
				} else {
					context.write("\r\n\t\t");
					context.us().set(this.keys[1], ConstantsDouble._3);
					context.write("\r\n\t");
				}

				context.write("\r\n");
			}

			context.write("\r\n");
			// PFORMTY becomes 1 whenever form TY is present. It is not cleared at the top of the
			// page.
			if(ParameterExists.call(context, "form.TY")) {
				context.write("\r\n\t");
				context.us().set(this.keys[42], ConstantsDouble._1);
				context.write("\r\n");
			}

			context.write("\r\n");
			if(ParameterExists.call(context, "form.TY")) {
				context.write("\r\n\t");
				context.us().set(this.keys[42], ConstantsDouble._1);
				context.write("\r\n");
			}

			context.write("\r\n");
			// ANTISCRIPTFLAG is a random whole number from 1 to 9, carried in the packed state.
			context.us().set(this.keys[43], Caster.toRef(RandRange.call(context, 1.0D, 9.0D)));
			// Stores url RANURL as the BUTTONCHECK that the next post must echo. This runs after
			// the token check above, so that check compares against the value from the previous
			// render; moving this line earlier would compare against the current URL.
			context.sessionScope().set(this.keys[24], context.urlScope().get(this.keys[41]));
			context.write("\r\n\r\n");
		} finally {
			context.outputEnd();
		}

		context.write("\r\n\r\n");
		// CO5JSMSG5 packs fourteen semicolon-separated fields in the same positions in both
		// branches. Without a turn post, the turns, PFORMTY and TY fields are left empty. Values
		// are joined as plain text, so a semicolon inside any of them would shift the later
		// fields.
		if(ParameterExists.call(context, "form.TURN")) {
			context.write("\r\n\t");
			context.us().set(this.keys[7], Caster.toString(context.us().get(this.keys[7])) + Caster.toString(context.urlScope().get(this.keys[11])) + ";" + Caster.toString(context.urlScope().get(this.keys[44])) + ";" + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[14]), "_,_,_,_,_,_,_,_,_,_")) + ";" + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[9]), "_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.sessionScope().get(this.keys[23])) + ";" + Caster.toString(context.us().get(this.keys[1])) + ";" + Caster.toString(context.formScope().get(this.keys[17])) + ";" + Caster.toString(context.us().get(this.keys[42])) + ";" + Caster.toString(context.formScope().get(this.keys[16])) + ";" + Caster.toString(context.us().get(this.keys[43])) + ";" + Caster.toString(context.us().get(this.keys[34])) + ";" + Caster.toString(context.us().get(this.keys[39])) + ";" + Caster.toString(context.us().get(this.keys[38])) + ";" + f_fed_forum_cfm$cf.urlPart(context.urlScope().get(this.keys[41])));
			context.write("\r\n");
		} else {
			context.write("\r\n\t");
			context.us().set(this.keys[7], Caster.toString(context.us().get(this.keys[7])) + Caster.toString(context.urlScope().get(this.keys[11])) + ";" + Caster.toString(context.urlScope().get(this.keys[44])) + ";" + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[14]), "_,_,_,_,_,_,_,_,_,_")) + ";" + Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[9]), "_,_,_,_,_,_,_,_,_,_")) + ";" + Caster.toString(context.sessionScope().get(this.keys[23])) + ";" + Caster.toString(context.us().get(this.keys[1])) + ";" + "" + ";" + "" + ";" + "" + ";" + Caster.toString(context.us().get(this.keys[43])) + ";" + Caster.toString(context.us().get(this.keys[34])) + ";" + Caster.toString(context.us().get(this.keys[39])) + ";" + Caster.toString(context.us().get(this.keys[38])) + ";" + f_fed_forum_cfm$cf.urlPart(context.urlScope().get(this.keys[41])));
			context.write("\r\n");
		}

		context.write("\r\n\r\n");
		context.outputStart();

		try {
			context.write("<script>popform('");
			// The packed string is escaped with jsEsc before it is placed inside the single-quoted
			// popform argument.
			context.write(jsEsc(Caster.toString(context.us().get(this.keys[7]))));
			context.write("');</script>");
		} finally {
			context.outputEnd();
		}

		context.write("\r\n\r\n\t\t\r\n\t\r\n");
		return null;
	}

	/**
	 * Returns null because this page has no user-defined functions; its UDF table is empty.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

	/**
	 * Returns the supplied default unchanged, since there are no function arguments to resolve.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	private static String jsEsc(String s) {
		StringBuilder sb = new StringBuilder();
		for(char c : s.toCharArray()) {
			if(c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '\r' || c == '\n') {
				sb.append(String.format("\\u%04x", (int)c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Index order here is relied on throughout call. "CI" (index 11) is read from the url scope,
	 * while "ci" (index 32) is used as the second module's attribute name.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[]{KeyImpl.intern("FDIR"), KeyImpl.intern("PFTURN"), KeyImpl.intern("FORMTY"), KeyImpl.intern("CO5JSMSG"), KeyImpl.intern("CO5JSMSG2"), KeyImpl.intern("CO5JSMSG3"), KeyImpl.intern("CO5JSMSG4"), KeyImpl.intern("CO5JSMSG5"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("POP_G"), KeyImpl.intern("R_1"), KeyImpl.intern("CI"), KeyImpl.intern("RACE"), KeyImpl.intern("POPB"), KeyImpl.intern("POP_R"), KeyImpl.intern("POP"), KeyImpl.intern("TY"), KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("TICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("BUTTONCHECK"), KeyImpl.intern("TOTALPOP"), KeyImpl.intern("TOTALLOYALTY"), KeyImpl.intern("COL_POP"), KeyImpl.intern("endturn"), KeyImpl.intern("extraquery"), KeyImpl.intern("USERID"), KeyImpl.intern("SERVER"), KeyImpl.intern("ci"), KeyImpl.intern("TEMP1"), KeyImpl.intern("BUTTONTEXT1"), KeyImpl.intern("XW"), KeyImpl.intern("BUTTONTEXT2"), KeyImpl.intern("SAFEID"), KeyImpl.intern("BUTTONNAME1"), KeyImpl.intern("BUTTONNAME2"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("PFORMTY"), KeyImpl.intern("ANTISCRIPTFLAG"), KeyImpl.intern("CO")};
	}
}
