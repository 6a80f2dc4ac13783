/*
 * Handles a colony's sector-building step on a turn-based page and applies any sector purchase
 * posted with it, all within one call per request. It first writes the client script tags and
 * clears the variables-scope fields it later joins into messages. On a form submit it works out
 * the session's usable turns, checks funds and free land, and adds each requested amount to the
 * per-colony sector counts in the session, charging credit (server type UC) or ore (GC). The
 * result goes to the browser as a semicolon list for errormessage(), and a purchase also runs two
 * cfmodule templates with an update statement. Last, it collects menu-level and planet-type limits
 * into a second semicolon list for assignplanet().
 */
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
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

public final class s_ec_col_1_cfm$cf extends PageImpl {

	/**
	 * Always empty: the constructor assigns a zero-length array and nothing else writes it.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys that call reads by fixed index, so reordering the array in initKeys
	 * changes which variable every keys[n] reference reads or writes.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first because call looks up every scope key through the keys array; no
	 * functions or imports are registered for this page.
	 */
	public s_ec_col_1_cfm$cf(PageSource ps) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];
		this.setPageSource(ps);
	}

	/**
	 * @see lucee.runtime.Page#getVersion()
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * @see lucee.runtime.Page#getImportDefintions()
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	/**
	 * @see lucee.runtime.Page#getSourceLastModified()
	 */
	public final long getSourceLastModified() {
		return 1584297038894L;
	}

	/**
	 * @see lucee.runtime.Page#getSourceLength()
	 */
	public final long getSourceLength() {
		return 15841L;
	}

	/**
	 * @see lucee.runtime.Page#getCompileTime()
	 */
	public final long getCompileTime() {
		return 1586424782459L;
	}

	/**
	 * @see lucee.runtime.Page#getHash()
	 */
	public final int getHash() {
		return 1854356445;
	}

	/**
	 * @see lucee.runtime.Page#call(lucee.runtime.PageContext)
	 */
	public final Object call(PageContext pc) throws Throwable {
		// outputStart and outputEnd bracket each output block, and the finally clause keeps them
		// paired even when a write throws.
		pc.outputStart();
		try {
			pc.write("<script src=\"");
			// FDIR from the variables scope is used as a path prefix for both script URLs, so it
			// must end in a separator for the concatenated URL to be valid.
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_gen_var.js?5\"></script><script src=\"");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_ec_col_1.js\"></script>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		// Clears CO1JSMSG through SCERRORMSG (keys 1 to 24) so the message builders below start
		// from empty strings and any flag not set later shows up as an empty field.
		pc.us().set(keys[1], "");
		pc.us().set(keys[2], "");
		pc.us().set(keys[3], "");
		pc.us().set(keys[4], "");
		pc.us().set(keys[5], "");
		pc.us().set(keys[6], "");
		pc.us().set(keys[7], "");
		pc.us().set(keys[8], "");
		pc.us().set(keys[9], "");
		pc.us().set(keys[10], "");
		pc.us().set(keys[11], "");
		pc.us().set(keys[12], "");
		pc.us().set(keys[13], "");
		pc.us().set(keys[14], "");
		pc.us().set(keys[15], "");
		pc.us().set(keys[16], "");
		pc.us().set(keys[17], "");
		pc.us().set(keys[18], "");
		pc.us().set(keys[19], "");
		pc.us().set(keys[20], "");
		pc.us().set(keys[21], "");
		pc.us().set(keys[22], "");
		pc.us().set(keys[23], "");
		pc.us().set(keys[24], "");
		pc.write("\r\n\t\t\t");
		if (1 != 0) {
			// SHOWMENU is set to 1 here and not touched again, which is what lets the block at the
			// end build the assignplanet list.
			pc.us().set(keys[25], ConstantsDouble._1);
			// Purchases are processed only when the request carries form.SUBMIT; otherwise
			// ERRORMSG stays empty and only the display lists are built.
			if (ParameterExists.call(pc, "form.SUBMIT")) {
				pc.us().set(keys[23], "");
				pc.us().set(keys[26], "");
				if (true) {
					// TEMPTICK keeps a copy of the session tick that the turn calculation below
					// reads.
					pc.us().set(keys[29], pc.sessionScope().get(keys[30]));
					// turns available: seconds since the session tick divided by the turn interval
					pc.us().set(keys[27],
							Caster.toRef(Fix.call(pc,
									Caster.toDoubleValue(Operator.divRef(
											Caster.toRef(DateDiff.call(pc, "s",
													Caster.toDate(pc.sessionScope().get(keys[30]), pc.getTimeZone()),
													Now.call(pc))),
											pc.sessionScope().get(keys[31]))))));
					// The turn count is clamped to the range 0 to session.GETTURNMAX; for example,
					// 500 seconds with GETTURNMIN 60 gives fix(8.33) = 8, and with GETTURNMAX 5 it
					// becomes 5.
					if (Operator.compare(pc.us().get(keys[27]), 0.0) < 0) {
						pc.us().set(keys[27], ConstantsDouble._0);
					}
					if (Operator.compare(pc.us().get(keys[27]), pc.sessionScope().get(keys[32])) > 0) {
						pc.us().set(keys[27], pc.sessionScope().get(keys[32]));
					}
					// A numeric url.TURN82736 can lower the turn count but never raise it: with 5
					// computed, a value of 2 gives 2 and a value of 9 leaves 5.
					if (ParameterExists.call(pc, "url.TURN82736") && IsNumeric.call(pc, pc.urlScope().get(keys[28]))
							&& Operator.compare(pc.urlScope().get(keys[28]), pc.us().get(keys[27])) < 0) {
						pc.us().set(keys[27], pc.urlScope().get(keys[28]));
					}
					// The clamped value is written back into the url scope, so later reads of
					// url.TURN82736 see the checked number rather than the raw request value.
					pc.urlScope().set(keys[28], pc.us().get(keys[27]));
				}
				// Error codes are checked in a fixed order: too little credit on UC (below 100),
				// no ore on GC, no free land, then no turns ("inturn"); only the first matching
				// one is reported.
				if (Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0
						&& Operator.compare(pc.sessionScope().get(keys[34]), 100.0) < 0) {
					pc.us().set(keys[23], "infun");
				} else if (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0
						&& Operator.compare(pc.sessionScope().get(keys[35]), 1.0) < 0) {
					pc.us().set(keys[23], "inore");
				} else if (Operator.compare(pc.us().get(keys[36]), 0.0) <= 0) {
					if (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0) {
						pc.us().set(keys[23], "noland");
					} else {
						pc.us().set(keys[23], "nofplanet");
					}
				} else if (Operator.compare(pc.us().get(keys[27]), 0.0) > 0) {
					// T1 to T5 name the five sectors in the order the loop indexes them, and
					// Evaluate("t" & i) turns the loop counter into the sector name.
					pc.us().set(keys[37], "housing");
					pc.us().set(keys[38], "commercial");
					pc.us().set(keys[39], "industry");
					pc.us().set(keys[40], "agriculture");
					pc.us().set(keys[41], "mining");
					pc.us().set(KeyConstants._I, ConstantsDouble._1);
					// Walks form fields b1 to b5; housing (i = 1) is always allowed, while the
					// other sectors count only when the planet type of colony url.CI has a
					// positive application.planettype_<type>_<sector> value.
					while (Operator.compare(pc.us().get(KeyConstants._I), 5.0) <= 0) {
						if (IsDefined.call(pc, "form.b".concat(Caster.toString(pc.us().get(KeyConstants._I))))
								&& (Operator.compare(pc.us().get(KeyConstants._I), 1.0) == 0
										|| Operator.compare(Evaluate.call(pc,
												new Object[] {"application.planettype_"
														.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_type")))))
														.concat("_")
														.concat(Caster.toString(Evaluate.call(pc,
																new Object[] {"t".concat(Caster.toString(pc.us().get(KeyConstants._I)))})))}),
												0.0) > 0)) {
							// The trimmed value is stored back into the form field before it is
							// read, so surrounding spaces do not make a number fail the checks
							// below.
							pc.setVariable("form.b".concat(Caster.toString(pc.us().get(KeyConstants._I))),
									Trim.call(pc, Caster.toString(Evaluate.call(pc,
											new Object[] {"form.b".concat(Caster.toString(pc.us().get(KeyConstants._I)))}))));
							pc.us().set(keys[43], Evaluate.call(pc,
									new Object[] {"form.b".concat(Caster.toString(pc.us().get(KeyConstants._I)))}));
							// The resource checks are repeated per field because earlier sectors
							// in the same loop may already have used up free land, credit or ore.
							if (Operator.compare(pc.us().get(keys[43]), "") != 0
									&& Operator.compare(pc.us().get(keys[36]), 0.0) > 0
									&& ((Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0
											&& Operator.compare(pc.sessionScope().get(keys[34]), 100.0) >= 0)
											|| (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0
													&& Operator.compare(pc.sessionScope().get(keys[35]), 1.0) >= 0))) {
								// A value containing a comma or a period, or one IsNumeric
								// rejects, is skipped by setting only DUMMY; zero or negative
								// numbers are skipped too, as they fail the next test.
								if (Operator.ct(pc.us().get(keys[43]), ",") || Operator.ct(pc.us().get(keys[43]), ".")
										|| Operator.compare(IsNumeric.call(pc, pc.us().get(keys[43])), "NO") == 0) {
									pc.us().set(keys[44], ConstantsDouble._0);
								} else if (Operator.compare(pc.us().get(keys[43]), 0.0) > 0) {
									// The amount is first capped at the remaining free land; with
									// FREEPLANET 10, b1 = 6 and b2 = 8, housing gets 6, free land
									// drops to 4, and commercial is capped at 4.
									if (Operator.compare(pc.us().get(keys[43]), pc.us().get(keys[36])) > 0) {
										pc.us().set(keys[43], pc.us().get(keys[36]));
									}
									if (Operator.compare(pc.us().get(keys[43]), 0.0) > 0) {
										// Each unit costs 100 credit; TEMPCOST holds that cost for
										// the UC comparison, while GC caps the amount directly at
										// the session's ore.
										pc.us().set(keys[45],
												Operator.multiplyRef(pc.us().get(keys[43]), ConstantsDouble._100));
										if (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0) {
											if (Operator.compare(pc.us().get(keys[43]), pc.sessionScope().get(keys[35])) > 0) {
												pc.us().set(keys[43], pc.sessionScope().get(keys[35]));
											}
										} else if (Operator.compare(pc.us().get(keys[45]), pc.sessionScope().get(keys[34])) > 0) {
											// cap the amount at what the credit can pay for
											pc.us().set(keys[43],
													Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
															Operator.divRef(pc.sessionScope().get(keys[34]), ConstantsDouble._100)))));
											// Recomputed so TEMPCOST matches the capped amount;
											// with credit 750 and a request of 10, the cost 1000
											// is too high, the amount becomes fix(7.5) = 7 and the
											// cost 700.
											pc.us().set(keys[45],
													Operator.multiplyRef(pc.us().get(keys[43]), ConstantsDouble._100));
										}
										// Checked again because the credit cap can reduce the
										// amount to zero, e.g. with credit 50 fix(0.5) = 0, in
										// which case nothing is charged or added.
										if (Operator.compare(pc.us().get(keys[43]), 0.0) > 0) {
											if (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0) {
												pc.sessionScope().set(keys[35],
														Operator.minusRef(pc.sessionScope().get(keys[35]), pc.us().get(keys[43])));
											} else {
												pc.sessionScope().set(keys[34],
														Operator.minusRef(pc.sessionScope().get(keys[34]),
																Operator.multiplyRef(pc.us().get(keys[43]), ConstantsDouble._100)));
											}
											// Free land is reduced on every purchase so later
											// sectors in the loop see what is left.
											pc.us().set(keys[36],
													Operator.minusRef(pc.us().get(keys[36]), pc.us().get(keys[43])));
											// DONEFLAG marks that at least one purchase went
											// through; the code after the loop tests for it to
											// choose the success message and to request the
											// database update.
											pc.us().set(keys[46], ConstantsDouble._1);
											// The loop index picks which session field
											// col_<CI>_<sector> grows by the purchased amount; the
											// five branches differ only in the sector suffix.
											if (Operator.compare(pc.us().get(KeyConstants._I), 1.0) == 0) {
												pc.setVariable("session.col_"
														.concat(Caster.toString(pc.urlScope().get(keys[42])))
														.concat("_housing"),
														Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_housing"))), pc.us().get(keys[43])));
											} else if (Operator.compare(pc.us().get(KeyConstants._I), 2.0) == 0) {
												pc.setVariable("session.col_"
														.concat(Caster.toString(pc.urlScope().get(keys[42])))
														.concat("_commercial"),
														Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_commercial"))), pc.us().get(keys[43])));
											} else if (Operator.compare(pc.us().get(KeyConstants._I), 3.0) == 0) {
												pc.setVariable("session.col_"
														.concat(Caster.toString(pc.urlScope().get(keys[42])))
														.concat("_industry"),
														Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_industry"))), pc.us().get(keys[43])));
											} else if (Operator.compare(pc.us().get(KeyConstants._I), 4.0) == 0) {
												pc.setVariable("session.col_"
														.concat(Caster.toString(pc.urlScope().get(keys[42])))
														.concat("_agriculture"),
														Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_agriculture"))), pc.us().get(keys[43])));
											} else if (Operator.compare(pc.us().get(KeyConstants._I), 5.0) == 0) {
												pc.setVariable("session.col_"
														.concat(Caster.toString(pc.urlScope().get(keys[42])))
														.concat("_mining"),
														Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_"
																.concat(Caster.toString(pc.urlScope().get(keys[42])))
																.concat("_mining"))), pc.us().get(keys[43])));
											}
										}
									}
								}
							}
						}
						// The counter is bumped at the end of every pass, whether or not the field
						// was used, so the loop always ends after b5.
						pc.us().set(KeyConstants._I,
								Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
					}
					// Success path: GC reports "infcon" and passes the new ore total as an extra
					// SQL fragment, UC reports "assplanet"; either way COLRUNQUERYFLAG asks for
					// the update modules below.
					if (ParameterExists.call(pc, "DONEFLAG")) {
						if (Operator.compare(pc.applicationScope().get(keys[33]), "GC") == 0) {
							pc.us().set(keys[23], "infcon");
							pc.us().set(keys[26],
									",ore=".concat(Caster.toString(pc.sessionScope().get(keys[35]))));
						} else {
							pc.us().set(keys[23], "assplanet");
						}
						pc.us().set(keys[47], ConstantsDouble._1);
						// A non-empty FRB1 from the variables scope sets SCERRORMSG, the third
						// field of the errormessage list.
						if (Operator.compare(pc.us().get(keys[48]), "") != 0) {
							pc.us().set(keys[24], ConstantsDouble._1);
						}
					}
				} else {
					pc.us().set(keys[23], "inturn");
				}
			}
		}
		pc.write("\r\n\t\t\t");
		// CO1JSMSG2 was cleared above, so this yields "CI;ERRORMSG;SCERRORMSG", for example
		// "3;inturn;" when colony 3 had no turns left.
		pc.us().set(keys[22],
				Caster.toString(pc.us().get(keys[22])).concat(Caster.toString(pc.urlScope().get(keys[42])))
						.concat(";").concat(Caster.toString(pc.us().get(keys[23]))).concat(";")
						.concat(Caster.toString(pc.us().get(keys[24]))));
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			pc.write("<script>errormessage('");
			pc.write(Caster.toString(pc.us().get(keys[22])));
			pc.write("');\t</script>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n\t\t\r\n\r\n\t\t\t");
		// Runs only after a successful purchase, since COLRUNQUERYFLAG is set nowhere else in this
		// page.
		if (ParameterExists.call(pc, "COLRUNQUERYFLAG")) {
			pc.write("\r\n\t\t\t\t");
			// The tag instance comes from the page context's pool, and reuse in the finally clause
			// returns it even when the module throws or aborts.
			Module module = (Module) ((PageContextImpl) pc).use(
					"lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_1.cfm:174");
			try {
				module.hasBody(false);
				module.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
				module.setDynamicAttribute(null, keys[49], pc.us().get(keys[26]));
				// The table name joins "col", the last character of session.USERID and
				// session.SERVER (USERID ending in 7 with SERVER 2 gives col72), and the row id is
				// url.CI cast to a long.
				module.setDynamicAttribute(null, keys[50],
						"update col"
								.concat(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[51])), 1.0))
								.concat(Caster.toString(pc.sessionScope().get(keys[52])))
								.concat(" set housing=")
								.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
										.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat("_housing")))))
								.concat(", commercial=")
								.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
										.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat("_commercial")))))
								.concat(", industry=")
								.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
										.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat("_industry")))))
								.concat(", agriculture=")
								.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
										.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat("_agriculture")))))
								.concat(", mining=")
								.concat(Caster.toString(pc.sessionScope().get(KeyImpl.init("col_"
										.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat("_mining")))))
								.concat(" where id=")
								.concat(String.valueOf(Caster.toLongValue(pc.urlScope().get(keys[42]))))
								.concat(";\t"));
				module.doStartTag();
				// A SKIP_PAGE result from the module ends processing of this page by throwing a
				// page-scope Abort.
				if (module.doEndTag() == Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(module);
			}
			pc.write("\r\n\t\t\t\t");
			// A second module receives the colony id as ci; it runs after the update module, so it
			// sees the session totals this request just changed.
			Module ucModule = (Module) ((PageContextImpl) pc).use(
					"lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_1.cfm:175");
			try {
				ucModule.hasBody(false);
				ucModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col3.cfm");
				ucModule.setDynamicAttribute(null, keys[53], pc.urlScope().get(keys[42]));
				ucModule.doStartTag();
				if (ucModule.doEndTag() == Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(ucModule);
			}
			pc.write("\r\n\t\t\t");
		}
		pc.write("\r\n\r\n\t\t\t");
		// Builds the assignplanet list; each flag below left unset stays at the empty string from
		// the reset and becomes an empty field.
		if (Operator.compare(pc.us().get(keys[25]), 0.0) != 0) {
			pc.write("\r\n\t\t\t\t");
			pc.us().set(keys[3], ConstantsDouble._1);
			pc.write("\r\n\t\t\t\t");
			// Premium sessions get an input length limit of 6 characters, others 4.
			if (Operator.compare(pc.sessionScope().get(keys[54]), 1.0) == 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[55], ConstantsDouble._6);
				pc.write("\r\n\t\t\t\t");
			} else {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[55], ConstantsDouble._4);
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\r\n\t\t\t\t");
			if (Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[2], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t");
			} else {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[2], ConstantsDouble._2);
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\r\n\t\t\t\t");
			// The population and industry entries show only at menu level 6 or higher, or for any
			// race other than 1; agriculture needs level 5, and mining needs level 9 whatever the
			// race.
			if (Operator.compare(pc.sessionScope().get(keys[56]), 6.0) >= 0
					|| Operator.compare(pc.sessionScope().get(keys[57]), 1.0) != 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[4], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t\t");
				// Planet-type values are shown relative to 100 and truncated toward zero, so 130
				// becomes 30 and 80 becomes -20; the type comes from TYPE in the variables scope,
				// not from the session's colony type.
				pc.us().set(keys[7],
						Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
								Evaluate.call(pc, new Object[] {"application.planettype_"
										.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_pop")}),
								ConstantsDouble._100)))));
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			// Commercial has no menu-level gate; it appears whenever the planet type's commercial
			// value is positive.
			if (Operator.compare(Evaluate.call(pc, new Object[] {"application.planettype_"
					.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_commercial")}), 0.0) > 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[12], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[8],
						Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
								Evaluate.call(pc, new Object[] {"application.planettype_"
										.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_commercial")}),
								ConstantsDouble._100)))));
				pc.write("\r\n\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			if (Operator.compare(pc.sessionScope().get(keys[56]), 6.0) >= 0
					|| Operator.compare(pc.sessionScope().get(keys[57]), 1.0) != 0) {
				pc.write("\r\n\t\t\t\t\t");
				if (Operator.compare(Evaluate.call(pc, new Object[] {"application.planettype_"
						.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_industry")}), 0.0) > 0) {
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[16], ConstantsDouble._1);
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[9],
							Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
									Evaluate.call(pc, new Object[] {"application.planettype_"
											.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_industry")}),
									ConstantsDouble._100)))));
					pc.write("\r\n\t\t\t\t\t");
				}
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			if (Operator.compare(pc.sessionScope().get(keys[56]), 5.0) >= 0
					|| Operator.compare(pc.sessionScope().get(keys[57]), 1.0) != 0) {
				pc.write("\r\n\t\t\t\t\t");
				if (Operator.compare(Evaluate.call(pc, new Object[] {"application.planettype_"
						.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_agriculture")}), 0.0) > 0) {
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[17], ConstantsDouble._1);
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[10],
							Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
									Evaluate.call(pc, new Object[] {"application.planettype_"
											.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_agriculture")}),
									ConstantsDouble._100)))));
					pc.write("\r\n\t\t\t\t\t");
				}
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			if (Operator.compare(pc.sessionScope().get(keys[56]), 9.0) >= 0) {
				pc.write("\r\n\t\t\t\t\t");
				if (Operator.compare(Evaluate.call(pc, new Object[] {"application.planettype_"
						.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_mining")}), 0.0) > 0) {
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[18], ConstantsDouble._1);
					pc.write("\r\n\t\t\t\t\t\t");
					pc.us().set(keys[11],
							Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
									Evaluate.call(pc, new Object[] {"application.planettype_"
											.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_mining")}),
									ConstantsDouble._100)))));
					pc.write("\r\n\r\n\t\t\t\t\t");
				}
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			// CO1SERVER, CO1SERTYPE and CO1SERTYPE2 all carry the same code: 1 on UC servers, 2 on
			// any other server type.
			if (Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[19], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t");
			} else {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[19], ConstantsDouble._2);
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			if (Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[20], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t");
			} else {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[20], ConstantsDouble._2);
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\t\t\t\t");
			if (Operator.compare(pc.applicationScope().get(keys[33]), "UC") == 0) {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[21], ConstantsDouble._1);
				pc.write("\r\n\t\t\t\t");
			} else {
				pc.write("\r\n\t\t\t\t\t");
				pc.us().set(keys[21], ConstantsDouble._2);
				pc.write("\r\n\t\t\t\t");
			}
			pc.write("\r\n\r\n\t\t\t");
			// semicolon separated values handed to assignplanet() on the client
			pc.us().set(keys[1],
					Caster.toString(pc.us().get(keys[1])).concat(Caster.toString(pc.us().get(keys[3])))
							.concat(";").concat(Caster.toString(pc.us().get(keys[2]))).concat(";")
							.concat(Caster.toString(pc.urlScope().get(keys[42]))).concat(";")
							.concat(Caster.toString(pc.urlScope().get(keys[58]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[4]))).concat(";")
							.concat(Caster.toString(pc.sessionScope().get(keys[54]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[7]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[8]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[9]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[10]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[11]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[12]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[16]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[17]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[19]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[20]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[21]))).concat(";")
							.concat(Caster.toString(pc.us().get(keys[55]))).concat(";")
							.concat(Trim.call(pc,
									NumberFormat.call(pc, pc.sessionScope().get(keys[35]), "_,_,_,_,_,_,_,_,_,_")))
							.concat(";").concat(Caster.toString(pc.us().get(keys[18]))));
			pc.write("\r\n\r\n");
			// CO1SHOWM is 1 and the separators are always present, so the list is never empty once
			// built and the script call is always written.
			if (Operator.compare(Len.call(pc, pc.us().get(keys[1])), 0.0) > 0) {
				pc.write("\r\n");
				pc.outputStart();
				try {
					pc.write("<script>assignplanet('");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("');\t</script>");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t\t\r\n");
			}
			pc.write("\r\n\t\t\t");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * The page registers no functions, so there is nothing to run and null is returned for any
	 * index.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * No function arguments exist, so the caller's default comes back unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Index order here defines keys[0] to keys[58] used in call; several names, such as extquery
	 * and ci, appear in lower case as attribute names for the cfmodule calls.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] { KeyImpl.intern("FDIR"),
		KeyImpl.intern("CO1JSMSG"), KeyImpl.intern("CO1SERVERUC"),
		KeyImpl.intern("CO1SHOWM"), KeyImpl.intern("CO1MLVL6"), KeyImpl
				.intern("CO1PREFLAG"), KeyImpl.intern("CO1PREFLAG2"),
		KeyImpl.intern("CO1PLANETCOM1"), KeyImpl.intern("CO1PLANETCOM2"),
		KeyImpl.intern("CO1PLANETCOM3"), KeyImpl.intern("CO1PLANETCOM4"),
		KeyImpl.intern("CO1PLANETCOM5"), KeyImpl.intern("CO1PLACOM"),
		KeyImpl.intern("CO1PREFLAG3"), KeyImpl.intern("CO1PREFLAG4"),
		KeyImpl.intern("CO1PREFLAG5"), KeyImpl.intern("CO1MLVLRACE6"),
		KeyImpl.intern("CO1MLVLRACE5"), KeyImpl.intern("CO1MLVL9"),
		KeyImpl.intern("CO1SERVER"), KeyImpl.intern("CO1SERTYPE"),
		KeyImpl.intern("CO1SERTYPE2"), KeyImpl.intern("CO1JSMSG2"),
		KeyImpl.intern("ERRORMSG"), KeyImpl.intern("SCERRORMSG"),
		KeyImpl.intern("SHOWMENU"), KeyImpl.intern("EXTQUERY"),
		KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl
				.intern("TEMPTICK"), KeyImpl.intern("TICK"), KeyImpl
				.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"), KeyImpl
				.intern("SERVER_TYPE"), KeyImpl.intern("CREDIT"), KeyImpl
				.intern("ORE"), KeyImpl.intern("FREEPLANET"), KeyImpl
				.intern("T1"), KeyImpl.intern("T2"), KeyImpl.intern("T3"),
		KeyImpl.intern("T4"), KeyImpl.intern("T5"), KeyImpl.intern("CI"),
		KeyImpl.intern("TEMP1"), KeyImpl.intern("DUMMY"), KeyImpl
				.intern("TEMPCOST"), KeyImpl.intern("DONEFLAG"), KeyImpl
				.intern("COLRUNQUERYFLAG"), KeyImpl.intern("FRB1"),
		KeyImpl.intern("extquery"), KeyImpl.intern("extraquery"), KeyImpl
				.intern("USERID"), KeyImpl.intern("SERVER"), KeyImpl
				.intern("ci"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl
				.intern("INPUTMAXLENGTH"), KeyImpl.intern("MENULVL"), KeyImpl
				.intern("RACE"), KeyImpl.intern("CO") };
	}
}
