/*
 * Handles one market request for the good whose id is in url.GID. A form with SELLFLAG posts the
 * player's goods as a sell offer. A form with BUYFLAG buys from the cheapest matching offer, or
 * from the system at a marked-up price when no offer exists. The call method runs top to bottom:
 * it resets the page variables, throttles repeated sell posts with two session values, then picks
 * the quantity and clamps it against stock, credit, offer size and storage caps. Session balances
 * are updated at once, while every SQL statement is appended to the DOQUERY string and run as one
 * batch near the end. Semicolon-separated status strings go to the sellflag and buysellmessage
 * JavaScript calls, and session values such as CREDIT, USERID and SERVER, application values named
 * marketgood<id>, and variables such as DS, ARTFLAG and XW are read as inputs.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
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
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class run by the Lucee runtime: call holds all request logic with jsText as its one helper,
 * and the UDF and thread hooks do nothing because the page registers no functions.
 */
public final class s_ec_market_buysell_cfm$cf extends PageImpl {

  /**
   * Set to an empty array by the constructor; the page imports no components.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned scope keys filled by initKeys; call reaches them only by array index, so inserting or
   * reordering an entry in initKeys shifts the meaning of every keys[n] used in call.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

	/**
	 * Keys are interned before anything else because call indexes into them; the UDF list is set
	 * empty, which is why udfCall and udfDefaultValue have nothing to dispatch to.
	 */
	public s_ec_market_buysell_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * Fixed metadata handed back to the runtime; none of these values is computed from the page
	 * while it runs.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Builds a new empty array on each call; like the imports field, it holds no import
	 * definitions.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1588123828359L;
	}

	public final long getSourceLength() {
		return 20442L;
	}

	public final long getCompileTime() {
		return 1588123926600L;
	}

	public final int getHash() {
		return 424459793;
	}

	/**
	 * Runs the whole request. Each tag (cfsetting, cfquery) is borrowed from the page context with
	 * use and returned with reuse in a finally block, so it goes back even when the tag throws. A
	 * doEndTag result of SKIP_PAGE is turned into a page-scope Abort, which ends the request at
	 * that point.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		/*<cfsetting enablecfoutputonly="Yes">*/
		Setting setting = (Setting) ((PageContextImpl) pageContext)
				.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_ec_market_buysell.cfm:1");
		try {
			// Turning enablecfoutputonly on makes only text written between outputStart and
			// outputEnd reach the response, so the bare whitespace writes in this method are held
			// back.
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			if (setting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(setting);
		}
		// Whitespace left between tags; with cfoutput-only mode on, it is not sent.
		pageContext.write("\r\n");
		pageContext.outputStart();
		try {
			pageContext.write("<script src=\"");
			// FDIR from the variables scope is the path prefix for both script files, and both
			// script tags come before the inline sellflag and buysellmessage calls written later
			// in the page.
			pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
			pageContext.write("j_gen_var.js?5\"></script><script src=\"");
			pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
			pageContext.write("j_ec_market_buysell.js\"></script>\r\n");
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// Sets JSMSGS through TEMPAMOUNT (keys 1 to 23) to empty strings, so each message field
		// and TEMPAMOUNT has a value when they are joined into the status strings, even on paths
		// that never assign them.
		pageContext.us().set(keys[1], "");
		pageContext.us().set(keys[2], "");
		pageContext.us().set(keys[3], "");
		pageContext.us().set(keys[4], "");
		pageContext.us().set(keys[5], "");
		pageContext.us().set(keys[6], "");
		pageContext.us().set(keys[7], "");
		pageContext.us().set(keys[8], "");
		pageContext.us().set(keys[9], "");
		pageContext.us().set(keys[10], "");
		pageContext.us().set(keys[11], "");
		pageContext.us().set(keys[12], "");
		pageContext.us().set(keys[13], "");
		pageContext.us().set(keys[14], "");
		pageContext.us().set(keys[15], "");
		pageContext.us().set(keys[16], "");
		pageContext.us().set(keys[17], "");
		pageContext.us().set(keys[18], "");
		pageContext.us().set(keys[19], "");
		pageContext.us().set(keys[20], "");
		pageContext.us().set(keys[21], "");
		pageContext.us().set(keys[22], "");
		pageContext.us().set(keys[23], "");
		pageContext.write("\r\n");
		// The condition is the constant true, so this block always runs.
		if (true) {
			// throttle repeated sell posts per session
			if (ParameterExists.call(pageContext, "form.SELLFLAG")) {
				// ParameterExists returns a boolean that is compared with 'NO', so this branch
				// runs when the session has no window start yet: it opens a window at the current
				// time with a post count of 0.
				if (Operator.compare(ParameterExists.call(pageContext, "session.MARKETDUP_DATETIME"), "NO") == 0) {
					pageContext.sessionScope().set(keys[24], Now.call(pageContext));
					pageContext.sessionScope().set(keys[25], ConstantsDouble._0);
				} else if (Operator.compare(DateDiff.call(pageContext, "n",
						Caster.toDate(pageContext.sessionScope().get(keys[24]), pageContext.getTimeZone()),
						Now.call(pageContext)), 5.0) > 0) {
					// Reached when more than 5 whole minutes (DateDiff unit 'n') have passed since
					// the window opened; the window restarts at the current time with a count of
					// 0.
					pageContext.sessionScope().set(keys[24], Now.call(pageContext));
					pageContext.sessionScope().set(keys[25], ConstantsDouble._0);
				} else if (Operator.compare(pageContext.sessionScope().get(keys[25]), 15.0) >= 0) {
					// The throttle trips once the count reaches 15. The first post opens the
					// window at 0 and each later allowed post adds 1, so the seventeenth post
					// inside one window is the first refused, and refused posts do not add to the
					// count. DUPFLAG and WRITEOUT become 1.
					pageContext.us().set(keys[26], ConstantsDouble._1);
					// Evaluate computes the text '300-' plus the seconds since the window opened,
					// e.g. a window opened 120 seconds ago gives MARKETDUP 180.
					pageContext.us().set(keys[3],
							Evaluate.call(pageContext, new Object[]{"300-"
									.concat(Caster.toString(Caster.toRef(DateDiff.call(pageContext, "s",
											Caster.toDate(pageContext.sessionScope().get(keys[24]),
													pageContext.getTimeZone()), Now.call(pageContext)))))}));
					pageContext.us().set(keys[2], ConstantsDouble._1);
				} else {
					// An allowed post inside the window only adds 1 to MARKETDUP_AMOUNT.
					pageContext.sessionScope().set(keys[25],
							Operator.plusRef(pageContext.sessionScope().get(keys[25]), ConstantsDouble._1));
				}
			}
			// The unscoped lookup finds the DUPFLAG just set in the variables scope, so only
			// requests that did not trip the throttle get a quantity here.
			if (Operator.compare(ParameterExists.call(pageContext, "DUPFLAG"), "NO") == 0) {
				// DOQUERY starts empty here and collects the SQL text that runs as one batch at
				// the end.
				pageContext.us().set(keys[27], "");
				// TEMPAMOUNT is reset to 0, so a request without valid sell or buy fields has no
				// quantity and skips the trade block below, which needs it above 0.
				pageContext.us().set(keys[23], ConstantsDouble._0);
				// A sell needs AMOUNT2 and PRICE form fields that are numeric and non-empty; a buy
				// needs a numeric, non-empty AMOUNT. Sell is tested first, so a form carrying both
				// flags with valid sell fields is treated as a sell.
				if (ParameterExists.call(pageContext, "form.SELLFLAG")
						&& IsNumeric.call(pageContext, pageContext.formScope().get(keys[28]))
						&& Operator.compare(pageContext.formScope().get(keys[28]), "") != 0
						&& IsNumeric.call(pageContext, pageContext.formScope().get(keys[29]))
						&& Operator.compare(pageContext.formScope().get(keys[29]), "") != 0) {
					// A negative price is replaced by 1 in the form scope itself, so the offer
					// insert and the message later use 1; a price of 0 stays 0.
					if (Operator.compare(pageContext.formScope().get(keys[29]), 0.0) < 0) {
						pageContext.formScope().set(keys[29], ConstantsDouble._1);
					}
					// TEMPAMOUNT is the working quantity for the rest of the request; the checks
					// below can lower it or set it to 0.
					pageContext.us().set(keys[23], pageContext.formScope().get(keys[28]));
				} else if (ParameterExists.call(pageContext, "form.BUYFLAG")
						&& IsNumeric.call(pageContext, pageContext.formScope().get(keys[30]))
						&& Operator.compare(pageContext.formScope().get(keys[30]), "") != 0) {
					// purchase (from market)
					pageContext.us().set(keys[23], pageContext.formScope().get(keys[30]));
				}
			} else {
				// A throttled request gets quantity 0, so the trade block is skipped; DOQUERY is
				// not reset on this path and is read only inside that block.
				pageContext.us().set(keys[23], ConstantsDouble._0);
			}
		}
		pageContext.write("\r\n");
		// JSMSGS becomes WRITEOUT, a semicolon and MARKETDUP, e.g. '1;180' when throttled and ';'
		// when not; sellflag receives the two fields by position.
		pageContext.us().set(keys[1],
				Caster.toString(pageContext.us().get(keys[1]))
				.concat(Caster.toString(pageContext.us().get(keys[2])))
				.concat(";")
				.concat(Caster.toString(pageContext.us().get(keys[3]))));
		pageContext.write("\r\n\t\r\n\t\t\r\n\t\t");
		if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[1])), 0.0) > 0) {
			pageContext.outputStart();
			try {
				/*<script>sellflag('#variables.jsmsgs#');	</script>*/
				pageContext.write("<script>sellflag('");
				pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
				pageContext.write("');\t</script>");
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t\t\t\r\n\t\t");
		}
		pageContext.write("\r\n");
		// the good id is spliced into SQL column names and evaluated expressions
		if (Operator.compare(pageContext.us().get(keys[23]), 0.0) > 0
				&& IsNumeric.call(pageContext, pageContext.urlScope().get(keys[33]))) {
			// Both paths need a positive quantity and a numeric url.GID, which also picks where
			// the good is stored: the user_good table when ARTFLAG is 1, session.g<GID> for small
			// ids, or a session variable named by application.marketgood<GID>.
			pageContext.write("\r\n\r\n\t\r\n\t");
			// Sell path: the amount held goes into GETMARKETGOODUSER_AMOUNT, and the quantity is
			// then cut down to it.
			if (ParameterExists.call(pageContext, "form.SELLFLAG")) {
				pageContext.write("\r\n\r\n\t\t\r\n\t\t");
				// With ARTFLAG equal to 1, the holding is column g<GID> of the user_good row for
				// session.USERID, read into the ug query.
				if (Operator.compare(pageContext.us().get(keys[31]), 1.0) == 0) {
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						// Text written inside the body loop becomes the SQL. Query runs it and
						// stores the result under the name ug at doEndTag; initBody and popBody
						// bracket the captured body, and doCatch and doFinally let the tag handle
						// errors raised while the body is written.
						Query query = (Query) ((PageContextImpl) pageContext)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/s_ec_market_buysell.cfm:67");
						try {
							query.hasBody(true);
							// The DS variable is passed to setDatasource for this query.
							query.setDatasource(pageContext.us().get(keys[32]));
							query.setName("ug");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pageContext.initBody(query, doStartTag);
								try {
									do {
										// Aliasing g<GID> as g gives a fixed column name, so ug.G
										// can be read whatever the good id is.
										pageContext.write("select g");
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[33])));
										pageContext.write(" as g from user_good where id=");
										pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[34])));
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pageContext.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pageContext).reuse(query);
						}
					} finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\t");
					// Takes column G of the ug result as the amount held.
					pageContext.us().set(keys[35], pageContext.get(pageContext.us().getCollection(keys[36]), KeyConstants._G));
					pageContext.write("\r\n\t\t");
				} else if (Operator.compare(pageContext.urlScope().get(keys[33]), 20.0) > 0) {
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[35],
							Evaluate.call(pageContext, new Object[]{"session."
									.concat(Caster.toString(Evaluate.call(pageContext,
											new Object[]{"application.marketgood"
													.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))}));
					pageContext.write("\r\n\t\t");
				} else {
					pageContext.write("\r\n\t\t\t");
					// GID up to 20 without ARTFLAG 1: the amount held is session.g<GID>.
					pageContext.us().set(keys[35],
							Evaluate.call(pageContext,
									new Object[]{"session.g".concat(Caster.toString(pageContext.urlScope().get(keys[33])))}));
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\r\n\t\t");
				// Nothing held (0 or less) sets the quantity to 0 and ERRORMSG to nogoods. Asking
				// for more than is held sells everything held, e.g. 50 asked with 30 held gives
				// 30.
				if (Operator.compare(pageContext.us().get(keys[35]), 0.0) <= 0) {
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[23], ConstantsDouble._0);
					pageContext.us().set(keys[22], "nogoods");
					pageContext.write("\r\n\t\t");
				} else if (Operator.compare(pageContext.us().get(keys[23]), pageContext.us().get(keys[35])) > 0) {
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[23], pageContext.us().get(keys[35]));
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\r\n\r\n\t\r\n\t");
			} else {
				// Buy path: with ARTFLAG 1 the current holding is read first, because the 9999
				// storage cap is checked against it later; the m query then finds the offer to buy
				// from.
				pageContext.write("\r\n\t\t");
				if (Operator.compare(pageContext.us().get(keys[31]), 1.0) == 0) {
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						// Same user_good read as on the sell path, stored as ug.
						Query query = (Query) ((PageContextImpl) pageContext)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/s_ec_market_buysell.cfm:85");
						try {
							query.hasBody(true);
							query.setDatasource(pageContext.us().get(keys[32]));
							query.setName("ug");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pageContext.initBody(query, doStartTag);
								try {
									do {
										pageContext.write("select g");
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[33])));
										pageContext.write(" as g from user_good where id=");
										pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[34])));
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pageContext.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pageContext).reuse(query);
						}
					} finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[35], pageContext.get(pageContext.us().getCollection(keys[36]), KeyConstants._G));
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try {
					// m returns at most one row: the cheapest sell offer (type 1) for this good on
					// session.SERVER, with ties going to the earliest expire.
					Query query = (Query) ((PageContextImpl) pageContext)
							.use("lucee.runtime.tag.Query", "cfquery", 0,
							"/var/www/html/ucc/s_ec_market_buysell.cfm:88");
					try {
						query.hasBody(true);
						query.setDatasource(pageContext.us().get(keys[32]));
						query.setName("m");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pageContext.initBody(query, doStartTag);
							try {
								do {
									pageContext.write("\r\n\t\tselect id, userid, goodid, amount, price from trade_good_user where type=1 and goodid=");
									pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[33])));
									pageContext.write(" and expire<");
									// Only offers whose expire is before now plus 2875 minutes
									// match; CreateODBCDateTime turns that time into a timestamp
									// literal for the SQL.
									pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext,
											DateAdd.call(pageContext, "n", 2875.0, Now.call(pageContext)))));
									pageContext.write(" and server=");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[37])));
									pageContext.write(" order by price asc, expire asc LIMIT 0,1\r\n\t\t");
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pageContext.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pageContext).reuse(query);
					}
				} finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\r\n\t\t");
				if (true) {
					// Zero rows in m means no player offer is open, so the system is the seller.
					if (Operator.compare(VariableUtilImpl.recordcount(pageContext,
							pageContext.us().getCollection(KeyConstants._M)), 0.0) == 0) {
						// no offer on the market: buy from the system at 1.2 times the max price
						pageContext.us().set(keys[38],
								Caster.toRef(Ceiling.call(pageContext,
										Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext,
												new Object[]{"application.marketgood"
														.concat(Caster.toString(pageContext.urlScope().get(keys[33])))
														.concat("_maxprice")}),
												ConstantsDouble._1_2)))));
						// M_AMOUNT, the most that can be bought, comes from
						// application.S_GC_RESOURCECAP. TOTALCOST is price times quantity, e.g. a
						// _maxprice of 41 gives Ceiling(49.2) = 50 as M_PRICE, and 10 units cost
						// 500.
						pageContext.us().set(keys[39], pageContext.applicationScope().get(keys[40]));
						pageContext.us().set(keys[7],
								Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
					} else {
						// A player offer exists, so its PRICE and AMOUNT columns become the unit
						// price and the most that can be bought.
						pageContext.us().set(keys[38], pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[29]));
						pageContext.us().set(keys[39], pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[30]));
						// When the offer's USERID equals session.userid, the buyer is buying their
						// own offer and M_PRICE becomes 0, so it costs nothing.
						if (ParameterExists.call(pageContext, "M.USERID")
								&& Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[34]),
										pageContext.sessionScope().get(keys[41])) == 0) {
							pageContext.us().set(keys[38], ConstantsDouble._0);
						}
						pageContext.us().set(keys[7],
								Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
						// IsNumeric returns a boolean that is compared with 'NO'; a non-numeric
						// price or quantity sets the quantity to 0, so no trade follows.
						if (Operator.compare(IsNumeric.call(pageContext, pageContext.us().get(keys[38])), "NO") == 0
								|| Operator.compare(IsNumeric.call(pageContext, pageContext.us().get(keys[23])), "NO") == 0) {
							pageContext.us().set(keys[23], ConstantsDouble._0);
						}
						// Sets the Ref member of application['Ref' followed by the seller's
						// USERID] to 1; touch gives back that struct and creates it if it is
						// absent.
						if (ParameterExists.call(pageContext, "M.USERID")) {
							pageContext.set(pageContext.touch(pageContext.applicationScope(),
									KeyImpl.init("Ref".concat(Caster.toString(
											pageContext.get(pageContext.us().getCollection(KeyConstants._M), keys[34]))))),
									keys[42], ConstantsDouble._1);
						}
					}
					// Credit check: when session.CREDIT is below the cost, the quantity drops to
					// what the credit buys, e.g. CREDIT 250 at price 60 gives Fix(4.17) = 4 units
					// costing 240. A price of 0 cannot be divided by, so in that case only the
					// cost is set to 0.
					if (Operator.compare(pageContext.sessionScope().get(keys[43]), pageContext.us().get(keys[7])) < 0) {
						if (Operator.compare(pageContext.us().get(keys[38]), 0.0) > 0) {
							pageContext.us().set(keys[23],
									Caster.toRef(Fix.call(pageContext,
											Caster.toDoubleValue(Operator.divRef(pageContext.sessionScope().get(keys[43]),
													pageContext.us().get(keys[38]))))));
							pageContext.us().set(keys[7],
									Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
						} else {
							pageContext.us().set(keys[7], ConstantsDouble._0);
						}
					}
					// The quantity may not exceed what the offer, or the system cap, holds: a
					// larger quantity is cut to M_AMOUNT and the cost is worked out again.
					if (Operator.compare(pageContext.us().get(keys[23]), pageContext.us().get(keys[39])) > 0
							&& Operator.compare(pageContext.us().get(keys[23]), 0.0) > 0) {
						pageContext.us().set(keys[23], pageContext.us().get(keys[39]));
						pageContext.us().set(keys[7],
								Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
					}
					// TOTALCOST is recomputed from the final quantity and price.
					if (Operator.compare(pageContext.us().get(keys[38]), "") != 0) {
						pageContext.us().set(keys[7],
								Operator.multiplyRef(pageContext.us().get(keys[23]), pageContext.us().get(keys[38])));
					}
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\r\n\t\r\n\t");
			// Only a positive quantity leads to a trade; otherwise only the status strings below
			// are built.
			if (Operator.compare(pageContext.us().get(keys[23]), 0.0) > 0) {
				pageContext.write("\r\n\r\n\t\t");
				if (true) {
					// Sell: the quantity leaves the store, then the store update and the new offer
					// are appended to DOQUERY, and the seller's log text is built.
					if (ParameterExists.call(pageContext, "form.SELLFLAG")) {
						// GID 1 to 6: stock lives in session.g<GID> and in column g<GID> of
						// user_good, capped at 2E09.
						if (Operator.compare(pageContext.urlScope().get(keys[33]), 6.0) <= 0) {
							pageContext.us().set(keys[44],
									Operator.minusRef(Evaluate.call(pageContext,
											new Object[]{"session.g".concat(Caster.toString(pageContext.urlScope().get(keys[33])))}),
											pageContext.us().get(keys[23])));
							if (Operator.compare(pageContext.us().get(keys[44]), 2E09) > 0) {
								pageContext.us().set(keys[44], Caster.toDouble(2E09));
							}
							// setVariable changes the session copy immediately; the matching SQL
							// waits in DOQUERY until the batch runs at the end.
							pageContext.setVariable("session.g".concat(Caster.toString(pageContext.urlScope().get(keys[33]))),
									pageContext.us().get(keys[44]));
							pageContext.us().set(keys[27],
									Caster.toString(pageContext.us().get(keys[27]))
									.concat(" update user_good set g")
									.concat(Caster.toString(pageContext.urlScope().get(keys[33])))
									.concat("=")
									.concat(Caster.toString(pageContext.us().get(keys[44])))
									.concat(" where id=")
									.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
									.concat(";"));
						} else if (Operator.compare(pageContext.us().get(keys[31]), 1.0) == 0) {
							// ARTFLAG 1: the ug holding minus the quantity, copied into
							// GETGOODUSER_AMOUNT before the 9999 cap is applied.
							pageContext.us().set(keys[44],
									Operator.minusRef(pageContext.us().get(keys[35]), pageContext.us().get(keys[23])));
							pageContext.us().set(keys[45], pageContext.us().get(keys[44]));
							if (Operator.compare(pageContext.us().get(keys[44]), 9999.0) > 0) {
								pageContext.us().set(keys[44], Caster.toDouble(9999.0));
							}
							pageContext.setVariable("session.g".concat(Caster.toString(pageContext.urlScope().get(keys[33]))),
									pageContext.us().get(keys[44]));
							pageContext.us().set(keys[27],
									Caster.toString(pageContext.us().get(keys[27]))
									.concat("update user_good set g")
									.concat(Caster.toString(pageContext.urlScope().get(keys[33])))
									.concat("=")
									.concat(Caster.toString(pageContext.us().get(keys[44])))
									.concat(" where id=")
									.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
									.concat(";"));
						} else {
							// Other goods: ALLOWMAXG is 2E09 for GID 22 and
							// application.S_GC_RESOURCECAP for any other id. The store is the
							// session variable named by application.marketgood<GID>, and the same
							// name is used as the `user` column.
							if (Operator.compare(pageContext.urlScope().get(keys[33]), 22.0) == 0) {
								pageContext.us().set(keys[46], Caster.toDouble(2E09));
							} else {
								pageContext.us().set(keys[46], pageContext.applicationScope().get(keys[40]));
							}
							pageContext.us().set(keys[44],
									Operator.minusRef(Evaluate.call(pageContext,
											new Object[]{"session."
													.concat(Caster.toString(Evaluate.call(pageContext,
															new Object[]{"application.marketgood"
																	.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))}),
											pageContext.us().get(keys[23])));
							if (Operator.compare(pageContext.us().get(keys[44]), pageContext.us().get(keys[46])) > 0) {
								pageContext.us().set(keys[44], pageContext.us().get(keys[46]));
							}
							pageContext.setVariable("session."
									.concat(Caster.toString(Evaluate.call(pageContext,
											new Object[]{"application.marketgood"
													.concat(Caster.toString(pageContext.urlScope().get(keys[33])))}))),
									pageContext.us().get(keys[44]));
							// NumberFormat with the all-underscore mask writes the value rounded
							// to a whole number, with no grouping commas, padded with spaces that
							// Trim then removes, so the SQL gets a plain integer.
							pageContext.us().set(keys[27],
									Caster.toString(pageContext.us().get(keys[27]))
									.concat(" update `user` set ")
									.concat(Caster.toString(Evaluate.call(pageContext,
											new Object[]{"application.marketgood"
													.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))
									.concat(" = ")
									.concat(Trim.call(pageContext,
											NumberFormat.call(pageContext, pageContext.us().get(keys[44]), "_________________")))
									.concat(" where id=")
									.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
									.concat("; "));
						}
						// New sell offer: type 1, the clamped quantity, the form PRICE, and an
						// expire of TEMPEXPIRE plus a random 1 to 20 minutes from RandRange.
						pageContext.us().set(keys[27],
								Caster.toString(pageContext.us().get(keys[27]))
								.concat(" insert into trade_good_user (server, userid, type, goodid, amount, price, expire) values (")
								.concat(Caster.toString(pageContext.sessionScope().get(keys[37])))
								.concat(", ")
								.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
								.concat(", 1, ")
								.concat(Caster.toString(pageContext.urlScope().get(keys[33])))
								.concat(", ")
								.concat(Trim.call(pageContext,
										NumberFormat.call(pageContext, pageContext.us().get(keys[23]), "_________________")))
								.concat(", ")
								.concat(Caster.toString(pageContext.formScope().get(keys[29])))
								.concat(", ")
								.concat(Caster.toString(DateAdd.call(pageContext, "n", RandRange.call(pageContext, 1.0, 20.0),
										Caster.toDate(pageContext.us().get(keys[47]), pageContext.getTimeZone()))))
								.concat(");"));
						// Quantity text for the message: above 1E10 it is shown in whole billions
						// with the langc2393_ string, above 1E7 in whole millions with langc2394_,
						// otherwise in full with grouping commas. MSGAMOUNTS names the case
						// (tempbil, tempmil or tempamt), e.g. 25,000,000 gives 25 with the
						// millions string.
						if (Operator.compare(pageContext.us().get(keys[23]), 1E10) > 0) {
							pageContext.us().set(keys[9],
									Caster.toRef(Fix.call(pageContext,
											Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
													Caster.toDouble(1E09))))));
							pageContext.us().set(keys[5], "tempbil");
							pageContext.us().set(keys[48],
									Trim.call(pageContext,
											NumberFormat.call(pageContext,
													Caster.toRef(Fix.call(pageContext,
															Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																	Caster.toDouble(1E09))))), "_,_,_,_,_,_,_,_,_,_"))
									.concat(Caster.toString(Evaluate.call(pageContext,
											new Object[]{"application.langc2393_"
													.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
						} else if (Operator.compare(pageContext.us().get(keys[23]), 1E07) > 0) {
							pageContext.us().set(keys[10],
									Caster.toRef(Fix.call(pageContext,
											Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
													Caster.toDouble(1E06))))));
							pageContext.us().set(keys[5], "tempmil");
							pageContext.us().set(keys[48],
									Trim.call(pageContext,
											NumberFormat.call(pageContext,
													Caster.toRef(Fix.call(pageContext,
															Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																	Caster.toDouble(1E06))))), "_,_,_,_,_,_,_,_,_,_"))
									.concat(Caster.toString(Evaluate.call(pageContext,
											new Object[]{"application.langc2394_"
													.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
						} else {
							pageContext.us().set(keys[5], "tempamt");
							pageContext.us().set(keys[48],
									Trim.call(pageContext,
											NumberFormat.call(pageContext, pageContext.us().get(keys[23]), "_,_,_,_,_,_,_,_,_,_")));
						}
						// LOGMSG joins the language strings langc2395_ to langc2397_ (each
						// followed by XW) with the quantity text, the underlined good name and the
						// grouped price; a non-empty LOGMSG later adds an events row.
						pageContext.us().set(keys[21],
								Caster.toString(Evaluate.call(pageContext,
										new Object[]{"application.langc2395_"
												.concat(Caster.toString(pageContext.us().get(keys[49])))}))
								.concat(" ")
								.concat(Caster.toString(pageContext.us().get(keys[48])))
								.concat(" ")
								.concat(Caster.toString(Evaluate.call(pageContext,
										new Object[]{"application.langc2396_"
												.concat(Caster.toString(pageContext.us().get(keys[49])))})))
								.concat(" <u>")
								.concat(Caster.toString(pageContext.us().get(keys[50])))
								.concat("</u> ")
								.concat(Caster.toString(Evaluate.call(pageContext,
										new Object[]{"application.langc2397_"
												.concat(Caster.toString(pageContext.us().get(keys[49])))})))
								.concat(" $ ")
								.concat(Trim.call(pageContext,
										NumberFormat.call(pageContext, pageContext.formScope().get(keys[29]), "_,_,_,_,_,_,_,_,_,_"))));
						pageContext.us().set(keys[22], "postgoods");
					} else if (Operator.compare(ParameterExists.call(pageContext, "form.BUYPRICE2"), "NO") == 0) {
						// Buy: without a BUYPRICE2 field the purchase stops with marketpurchase,
						// and when BUYPRICE and BUYPRICE2 differ it stops with pricepurchase; only
						// equal values go on to the purchase.
						pageContext.us().set(keys[22], "marketpurchase");
					} else if (Operator.compare(pageContext.formScope().get(keys[51]),
							pageContext.formScope().get(keys[52])) != 0) {
						pageContext.us().set(keys[22], "pricepurchase");
					} else {
						// GID 1 to 6: the purchase may not push session.g<GID> past 2E09. If it
						// would, the quantity becomes the room left and the cost is recomputed,
						// e.g. a holding of 1,999,999,990 buying 30 gets 10.
						if (Operator.compare(pageContext.urlScope().get(keys[33]), 6.0) <= 0) {
							pageContext.us().set(keys[44],
									Operator.plusRef(Evaluate.call(pageContext,
											new Object[]{"session.g".concat(Caster.toString(pageContext.urlScope().get(keys[33])))}),
											pageContext.us().get(keys[23])));
							if (Operator.compare(pageContext.us().get(keys[44]), 2E09) > 0) {
								pageContext.us().set(keys[23],
										Operator.minusRef(Caster.toDouble(2E09),
												Evaluate.call(pageContext,
														new Object[]{"session.g"
																.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})));
								pageContext.us().set(keys[7],
										Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
								pageContext.us().set(keys[44], Caster.toDouble(2E09));
							}
						} else if (Operator.compare(pageContext.us().get(keys[31]), 1.0) == 0) {
							// ARTFLAG 1: the same rule with a cap of 9999 on the ug holding, e.g.
							// holding 9990 and buying 20 gets 9.
							pageContext.us().set(keys[44],
									Operator.plusRef(pageContext.us().get(keys[35]), pageContext.us().get(keys[23])));
							pageContext.us().set(keys[45], pageContext.us().get(keys[44]));
							if (Operator.compare(pageContext.us().get(keys[44]), 9999.0) > 0) {
								pageContext.us().set(keys[23],
										Operator.minusRef(Caster.toDouble(9999.0), pageContext.us().get(keys[35])));
								pageContext.us().set(keys[7],
										Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
								pageContext.us().set(keys[44], Caster.toDouble(9999.0));
							}
						} else {
							// Other goods: the same rule against ALLOWMAXG (2E09 for GID 22, else
							// the resource cap), applied to the session variable named by
							// application.marketgood<GID>.
							if (Operator.compare(pageContext.urlScope().get(keys[33]), 22.0) == 0) {
								pageContext.us().set(keys[46], Caster.toDouble(2E09));
							} else {
								pageContext.us().set(keys[46], pageContext.applicationScope().get(keys[40]));
							}
							pageContext.us().set(keys[44],
									Operator.plusRef(Evaluate.call(pageContext,
											new Object[]{"session."
													.concat(Caster.toString(Evaluate.call(pageContext,
															new Object[]{"application.marketgood"
																	.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))}),
											pageContext.us().get(keys[23])));
							if (Operator.compare(pageContext.us().get(keys[44]), pageContext.us().get(keys[46])) > 0) {
								pageContext.us().set(keys[23],
										Operator.minusRef(pageContext.us().get(keys[46]),
												Evaluate.call(pageContext,
														new Object[]{"session."
																.concat(Caster.toString(Evaluate.call(pageContext,
																		new Object[]{"application.marketgood"
																				.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))})));
								pageContext.us().set(keys[7],
										Operator.multiplyRef(pageContext.us().get(keys[38]), pageContext.us().get(keys[23])));
								pageContext.us().set(keys[44], pageContext.us().get(keys[46]));
							}
						}
						// A holding already at or above the cap leaves room of 0 or less, so the
						// purchase ends with maxwarehouse and no SQL is added.
						if (Operator.compare(pageContext.us().get(keys[23]), 0.0) <= 0) {
							pageContext.us().set(keys[22], "maxwarehouse");
						} else {
							// The buyer's session CREDIT drops by the cost now; the `user` credit
							// column is set to this new value in the SQL appended further down.
							pageContext.sessionScope().set(keys[43],
									Operator.minusRef(pageContext.sessionScope().get(keys[43]), pageContext.us().get(keys[7])));
							// m.ID has a length only when a player offer was bought; a system sale
							// skips the offer update and the seller credit.
							if (Operator.compare(Len.call(pageContext,
									pageContext.get(pageContext.us().getCollection(KeyConstants._M), KeyConstants._ID)), 0.0) > 0) {
								// Buying the whole offer deletes it; a partial purchase writes
								// back the rest, e.g. 100 offered and 30 bought leaves 70 in
								// TEMPLEFT.
								if (Operator.compare(pageContext.us().get(keys[39]), pageContext.us().get(keys[23])) == 0) {
									pageContext.us().set(keys[27],
											Caster.toString(pageContext.us().get(keys[27]))
											.concat(" delete from trade_good_user where id=")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), KeyConstants._ID)))
											.concat(";"));
								} else {
									pageContext.us().set(keys[53],
											Operator.minusRef(pageContext.us().get(keys[39]), pageContext.us().get(keys[23])));
									pageContext.us().set(keys[27],
											Caster.toString(pageContext.us().get(keys[27]))
											.concat(" update trade_good_user set amount=")
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext, pageContext.us().get(keys[53]), "_________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), KeyConstants._ID)))
											.concat(";"));
								}
								// Quantity text for the seller's event row, in billions above 1E10
								// and millions above 1E7, using the literal suffixes bil and mil.
								if (Operator.compare(pageContext.us().get(keys[23]), 1E10) > 0) {
									pageContext.us().set(keys[11],
											Caster.toRef(Fix.call(pageContext,
													Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
															Caster.toDouble(1E09))))));
									pageContext.us().set(keys[5], "tempbil2");
									pageContext.us().set(keys[48],
											Trim.call(pageContext,
													NumberFormat.call(pageContext,
															Caster.toRef(Fix.call(pageContext,
																	Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																			Caster.toDouble(1E09))))), "_,_,_,_,_,_,_,_,_,_"))
											.concat(" bil"));
								} else if (Operator.compare(pageContext.us().get(keys[23]), 1E07) > 0) {
									pageContext.us().set(keys[12],
											Caster.toRef(Fix.call(pageContext,
													Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
															Caster.toDouble(1E06))))));
									pageContext.us().set(keys[5], "tempmil2");
									pageContext.us().set(keys[48],
											Trim.call(pageContext,
													NumberFormat.call(pageContext,
															Caster.toRef(Fix.call(pageContext,
																	Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																			Caster.toDouble(1E06))))), "_,_,_,_,_,_,_,_,_,_"))
											.concat(" mil"));
								} else {
									pageContext.us().set(keys[5], "tempamt2");
									pageContext.us().set(keys[48],
											Trim.call(pageContext,
													NumberFormat.call(pageContext, pageContext.us().get(keys[23]),
															"_,_,_,_,_,_,_,_,_,_")));
								}
								// In this branch the shown amounts are halves of TOTALCOST: the
								// limits 2E10 and 2E07 with divisors 2E09 and 2E06 act on half the
								// cost, e.g. a cost of 50,000,000 is above 2E07, so MSGCOST shows
								// Fix(25) = 25 mil.
								if (Operator.compare(pageContext.us().get(keys[31]), 1.0) == 0) {
									// the seller is credited half of the cost
									if (Operator.compare(pageContext.us().get(keys[7]), 2E10) > 0) {
										pageContext.us().set(keys[15],
												Caster.toRef(Fix.call(pageContext,
														Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																Caster.toDouble(2E09))))));
										pageContext.us().set(keys[6], "costbil");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext,
																Caster.toRef(Fix.call(pageContext,
																		Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																				Caster.toDouble(2E09))))), "_,_,_,_,_,_,_,_,_,_"))
												.concat(" bil"));
									} else if (Operator.compare(pageContext.us().get(keys[7]), 2E07) > 0) {
										pageContext.us().set(keys[16],
												Caster.toRef(Fix.call(pageContext,
														Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																Caster.toDouble(2E06))))));
										pageContext.us().set(keys[6], "costmil");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext,
																Caster.toRef(Fix.call(pageContext,
																		Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																				Caster.toDouble(2E06))))), "_,_,_,_,_,_,_,_,_,_"))
												.concat(" mil"));
									} else {
										pageContext.us().set(keys[8],
												Caster.toRef(Fix.call(pageContext,
														Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																ConstantsDouble._2)))));
										pageContext.us().set(keys[6], "totolc");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext,
																Caster.toRef(Fix.call(pageContext,
																		Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																				ConstantsDouble._2)))), "_,_,_,_,_,_,_,_,_,_")));
									}
									// Credits the seller (m.USERID) and logs a 'bought' row in the
									// events table whose name ends with the last character of the
									// seller's id and then session.SERVER; the row text underlines
									// the buyer's session USERNAME.
									pageContext.us().set(keys[27],
											Caster.toString(pageContext.us().get(keys[27]))
											.concat(" update `user` set credit=credit+")
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext,
															Caster.toRef(Fix.call(pageContext,
																	Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																			ConstantsDouble._2)))), "_________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), keys[34])))
											.concat("; insert into events")
											.concat(Right.call(pageContext,
													Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M),
															keys[34])), 1.0))
											.concat(Caster.toString(pageContext.sessionScope().get(keys[37])))
											.concat(" (userid, datetime, type, name) values (")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), keys[34])))
											.concat(", ")
											.concat(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))))
											.concat(", 1, '<u>")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[55])))
											.concat("</u> bought ")
											.concat(Caster.toString(pageContext.us().get(keys[48])))
											.concat(" units of <u>")
											.concat(Caster.toString(pageContext.us().get(keys[50])))
											.concat("</u> for $ ")
											.concat(Caster.toString(pageContext.us().get(keys[54])))
											.concat("'); "));
								} else {
									// Any other ARTFLAG: the seller is credited the full cost, and
									// the cost text uses the langc2393_ and langc2394_ strings
									// instead of literal suffixes.
									if (Operator.compare(pageContext.us().get(keys[7]), 1E10) > 0) {
										pageContext.us().set(keys[17],
												Caster.toRef(Fix.call(pageContext,
														Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																Caster.toDouble(1E09))))));
										pageContext.us().set(keys[6], "costbil2");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext,
																Caster.toRef(Fix.call(pageContext,
																		Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																				Caster.toDouble(1E09))))), "_,_,_,_,_,_,_,_,_,_"))
												.concat(Caster.toString(Evaluate.call(pageContext,
														new Object[]{"application.langc2393_"
																.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
									} else if (Operator.compare(pageContext.us().get(keys[7]), 1E07) > 0) {
										pageContext.us().set(keys[18],
												Caster.toRef(Fix.call(pageContext,
														Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																Caster.toDouble(1E06))))));
										pageContext.us().set(keys[6], "costmil2");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext,
																Caster.toRef(Fix.call(pageContext,
																		Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																				Caster.toDouble(1E06))))), "_,_,_,_,_,_,_,_,_,_"))
												.concat(Caster.toString(Evaluate.call(pageContext,
														new Object[]{"application.langc2394_"
																.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
									} else {
										pageContext.us().set(keys[6], "totolc2");
										pageContext.us().set(keys[54],
												Trim.call(pageContext,
														NumberFormat.call(pageContext, pageContext.us().get(keys[7]),
																"_,_,_,_,_,_,_,_,_,_")));
									}
									// Same credit and events row as above, but with the whole
									// TOTALCOST rounded by the underscore mask.
									pageContext.us().set(keys[27],
											Caster.toString(pageContext.us().get(keys[27]))
											.concat(" update `user` set credit=credit+")
											.concat(Trim.call(pageContext,
													NumberFormat.call(pageContext, pageContext.us().get(keys[7]), "_________________")))
											.concat(" where id=")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), keys[34])))
											.concat("; insert into events")
											.concat(Right.call(pageContext,
													Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._M),
															keys[34])), 1.0))
											.concat(Caster.toString(pageContext.sessionScope().get(keys[37])))
											.concat(" (userid, datetime, type, name) values (")
											.concat(Caster.toString(pageContext.get(pageContext.us()
													.getCollection(KeyConstants._M), keys[34])))
											.concat(", ")
											.concat(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))))
											.concat(", 1, '<u>")
											.concat(Caster.toString(pageContext.sessionScope().get(keys[55])))
											.concat("</u> bought ")
											.concat(Caster.toString(pageContext.us().get(keys[48])))
											.concat(" units of <u>")
											.concat(Caster.toString(pageContext.us().get(keys[50])))
											.concat("</u> for $ ")
											.concat(Caster.toString(pageContext.us().get(keys[54])))
											.concat("'); "));
								}
							}
							// Writes the buyer's new holding: for GID below 20, column g<GID> of
							// user_good is updated in the same batch as the credit; the session
							// copy is set here only when ARTFLAG is 0.
							if (Operator.compare(pageContext.urlScope().get(keys[33]), 20.0) < 0) {
								if (Operator.compare(pageContext.us().get(keys[31]), 0.0) == 0) {
									pageContext.setVariable("session.g"
											.concat(Caster.toString(pageContext.urlScope().get(keys[33]))),
											pageContext.us().get(keys[44]));
								}
								pageContext.us().set(keys[27],
										Caster.toString(pageContext.us().get(keys[27]))
										.concat(" update user_good set g")
										.concat(Caster.toString(pageContext.urlScope().get(keys[33])))
										.concat("=")
										.concat(Caster.toString(pageContext.us().get(keys[44])))
										.concat(" where id=")
										.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
										.concat("; update `user` set credit=")
										.concat(Trim.call(pageContext,
												NumberFormat.call(pageContext, pageContext.sessionScope().get(keys[43]),
														"_________________")))
										.concat(" where id=")
										.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
										.concat(";"));
							} else {
								// GID 20 and above: the session variable named by
								// application.marketgood<GID> is set, and the `user` row gets that
								// column and the credit in one UPDATE.
								pageContext.setVariable("session."
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.marketgood"
														.concat(Caster.toString(pageContext.urlScope().get(keys[33])))}))),
										pageContext.us().get(keys[44]));
								pageContext.us().set(keys[27],
										Caster.toString(pageContext.us().get(keys[27]))
										.concat(" update `user` set credit=")
										.concat(Trim.call(pageContext,
												NumberFormat.call(pageContext, pageContext.sessionScope().get(keys[43]),
														"_________________")))
										.concat(",")
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.marketgood"
														.concat(Caster.toString(pageContext.urlScope().get(keys[33])))})))
										.concat("=")
										.concat(Trim.call(pageContext,
												NumberFormat.call(pageContext, pageContext.us().get(keys[44]), "_________________")))
										.concat(" where id=")
										.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
										.concat(";"));
							}
							// Buyer message texts: the quantity (tempbil3, tempmil3, tempamt3) and
							// the full cost (costbil3, costmil3, totolc3), each shown in billions
							// above 1E10, in millions above 1E7, else in full.
							if (Operator.compare(pageContext.us().get(keys[23]), 1E10) > 0) {
								pageContext.us().set(keys[13],
										Caster.toRef(Fix.call(pageContext,
												Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
														Caster.toDouble(1E09))))));
								pageContext.us().set(keys[5], "tempbil3");
								pageContext.us().set(keys[48],
										Trim.call(pageContext,
												NumberFormat.call(pageContext,
														Caster.toRef(Fix.call(pageContext,
																Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																		Caster.toDouble(1E09))))), "_,_,_,_,_,_,_,_,_,_"))
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2393_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
							} else if (Operator.compare(pageContext.us().get(keys[23]), 1E07) > 0) {
								pageContext.us().set(keys[14],
										Caster.toRef(Fix.call(pageContext,
												Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
														Caster.toDouble(1E06))))));
								pageContext.us().set(keys[5], "tempmil3");
								pageContext.us().set(keys[48],
										Trim.call(pageContext,
												NumberFormat.call(pageContext,
														Caster.toRef(Fix.call(pageContext,
																Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[23]),
																		Caster.toDouble(1E06))))), "_,_,_,_,_,_,_,_,_,_"))
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2394_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
							} else {
								pageContext.us().set(keys[5], "tempamt3");
								pageContext.us().set(keys[48],
										Trim.call(pageContext,
												NumberFormat.call(pageContext, pageContext.us().get(keys[23]), "_,_,_,_,_,_,_,_,_,_")));
							}
							if (Operator.compare(pageContext.us().get(keys[7]), 1E10) > 0) {
								pageContext.us().set(keys[19],
										Caster.toRef(Fix.call(pageContext,
												Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
														Caster.toDouble(1E09))))));
								pageContext.us().set(keys[6], "costbil3");
								pageContext.us().set(keys[54],
										Trim.call(pageContext,
												NumberFormat.call(pageContext,
														Caster.toRef(Fix.call(pageContext,
																Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																		Caster.toDouble(1E09))))), "_,_,_,_,_,_,_,_,_,_"))
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2393_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
							} else if (Operator.compare(pageContext.us().get(keys[7]), 1E07) > 0) {
								pageContext.us().set(keys[20],
										Caster.toRef(Fix.call(pageContext,
												Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
														Caster.toDouble(1E06))))));
								pageContext.us().set(keys[6], "costmil3");
								pageContext.us().set(keys[54],
										Trim.call(pageContext,
												NumberFormat.call(pageContext,
														Caster.toRef(Fix.call(pageContext,
																Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[7]),
																		Caster.toDouble(1E06))))), "_,_,_,_,_,_,_,_,_,_"))
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2394_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))));
							} else {
								pageContext.us().set(keys[6], "totolc3");
								pageContext.us().set(keys[54],
										Trim.call(pageContext,
												NumberFormat.call(pageContext, pageContext.us().get(keys[7]), "_,_,_,_,_,_,_,_,_,_")));
							}
							// The language string after the good name tells a system sale
							// (langc2399_, ERRORMSG frombm) apart from a purchase from a player
							// offer (langc2400_, fromm).
							if (Operator.compare(VariableUtilImpl.recordcount(pageContext,
									pageContext.us().getCollection(KeyConstants._M)), 0.0) == 0) {
								pageContext.us().set(keys[21],
										Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2398_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))
										.concat(" ")
										.concat(Caster.toString(pageContext.us().get(keys[48])))
										.concat(" ")
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2396_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))})))
										.concat(" <u>")
										.concat(Caster.toString(pageContext.us().get(keys[50])))
										.concat("</u> ")
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2399_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))})))
										.concat(" $ ")
										.concat(Caster.toString(pageContext.us().get(keys[54]))));
								pageContext.us().set(keys[22], "frombm");
							} else {
								pageContext.us().set(keys[21],
										Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2398_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))}))
										.concat(" ")
										.concat(Caster.toString(pageContext.us().get(keys[48])))
										.concat(" ")
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2396_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))})))
										.concat(" <u>")
										.concat(Caster.toString(pageContext.us().get(keys[50])))
										.concat("</u> ")
										.concat(Caster.toString(Evaluate.call(pageContext,
												new Object[]{"application.langc2400_"
														.concat(Caster.toString(pageContext.us().get(keys[49])))})))
										.concat(" $ ")
										.concat(Caster.toString(pageContext.us().get(keys[54]))));
								pageContext.us().set(keys[22], "fromm");
							}
							// Q_AMOUNT1 goes down by the quantity bought.
							pageContext.us().set(keys[56],
									Operator.minusRef(pageContext.us().get(keys[56]), pageContext.us().get(keys[23])));
						}
					}
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\r\n\t\t");
			// JSMSGS2 is a record of 20 semicolon-separated fields: MSGAMOUNTS, GID, TEMPAMOUNT,
			// form PRICE, ERRORMSG, MSGCOSTS, TOTALCOST, FTOTAL, then the twelve MSGAMOUNT and
			// FTOTAL split values. Fields a path never sets stay as the empty strings from the
			// reset at the top, and adding or moving a field shifts every later position that
			// buysellmessage receives.
			pageContext.us().set(keys[4],
					Caster.toString(pageContext.us().get(keys[4]))
					.concat(Caster.toString(pageContext.us().get(keys[5])))
					.concat(";").concat(Caster.toString(pageContext.urlScope().get(keys[33])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[23])))
					.concat(";").concat(Caster.toString(pageContext.formScope().get(keys[29])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[22])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[6])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[7])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[8])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[9])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[10])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[11])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[12])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[13])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[14])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[15])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[16])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[17])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[18])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[19])))
					.concat(";").concat(Caster.toString(pageContext.us().get(keys[20]))));
			pageContext.write("\r\n\t\t\r\n\t\t\r\n\t\t\t");
			if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[4])), 0.0) > 0) {
				pageContext.outputStart();
				try {
					/*<script>buysellmessage('#variables.jsmsgs2#');</script>*/
					pageContext.write("<script>buysellmessage('");
					pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
					pageContext.write("');</script>");
				} finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
			}
			pageContext.write("\r\n\r\n\t");
			// LOGMSG is non-empty only after a posted sell or a completed purchase; it can trigger
			// a redirect and adds an events row for the acting user.
			if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[21])), 0.0) > 0) {
				pageContext.write("\r\n\t\t");
				// With FRB1 set, a script runs the FRJ1 text and then sends the browser to FRF
				// with url.RANURL (passed through jsText), f=ec_market, and cise set to the good
				// id.
				if (Operator.compare(pageContext.us().get(keys[57]), "") != 0) {
					pageContext.outputStart();
					try {
						pageContext.write("<script>");
						pageContext.write(Caster.toString(pageContext.us().get(keys[58])));
						pageContext.write("document.location='");
						pageContext.write(Caster.toString(pageContext.us().get(keys[59])));
						pageContext.write("?");
						pageContext.write(jsText(pageContext.urlScope().get(keys[60])));
						pageContext.write("f=ec_market&cise=");
						pageContext.write(Caster.toString(pageContext.urlScope().get(keys[33])));
						pageContext.write("';</script>");
					} finally {
						pageContext.outputEnd();
					}
				}
				pageContext.write("\r\n\t\t");
				// Events row for the acting user, in the table named by the last character of
				// session.USERID followed by session.SERVER, with LOGMSG as the name.
				pageContext.us().set(keys[27],
						Caster.toString(pageContext.us().get(keys[27]))
						.concat(" insert into events")
						.concat(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[34])), 1.0))
						.concat(Caster.toString(pageContext.sessionScope().get(keys[37])))
						.concat(" (userid, datetime, type, name) values (")
						.concat(Caster.toString(pageContext.sessionScope().get(keys[34])))
						.concat(", ")
						.concat(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))))
						.concat(", 1, '")
						.concat(Caster.toString(pageContext.us().get(keys[21])))
						.concat("');"));
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\r\n\t");
			// Every statement appended to DOQUERY runs here as one query text; the session values
			// were already changed above, before this runs.
			if (Operator.compare(pageContext.us().get(keys[27]), "") != 0) {
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try {
					// No result name is set, and no result from this batch is read.
					Query query = (Query) ((PageContextImpl) pageContext)
							.use("lucee.runtime.tag.Query", "cfquery", 0,
							"/var/www/html/ucc/s_ec_market_buysell.cfm:451");
					try {
						query.hasBody(true);
						query.setDatasource(pageContext.us().get(keys[32]));
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pageContext.initBody(query, doStartTag);
							try {
								do {
									pageContext.write(Caster.toString(pageContext.us().get(keys[27])));
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pageContext.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pageContext).reuse(query);
					}
				} finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\r\n");
		}
		pageContext.write("\r\n\r\n");
		/*<cfsetting enablecfoutputonly="No">*/
		Setting setting1 = (Setting) ((PageContextImpl) pageContext)
				.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_ec_market_buysell.cfm:456");
		// Turns cfoutput-only mode back off before the page returns.
		try {
			setting1.hasBody(false);
			setting1.setEnablecfoutputonly("no");
			setting1.doStartTag();
			if (setting1.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pageContext).reuse(setting1);
		}
		pageContext.write("\r\n");
		return null;
	}

	/**
	 * Always null: the page registers no UDFs.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * Empty body; this page starts no threads.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}

	/**
	 * Returns the supplied default unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private static String jsText(Object o) throws PageException {
		String s = Caster.toString(o);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The order of this array fixes what each keys[n] in call refers to; each key is interned
	 * once, when the page object is built.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{KeyImpl.intern("FDIR"), KeyImpl.intern("JSMSGS"), KeyImpl.intern("WRITEOUT"),
				KeyImpl.intern("MARKETDUP"), KeyImpl.intern("JSMSGS2"), KeyImpl.intern("MSGAMOUNTS"),
				KeyImpl.intern("MSGCOSTS"), KeyImpl.intern("TOTALCOST"), KeyImpl.intern("FTOTAL"),
				KeyImpl.intern("MSGAMOUNTBIL"), KeyImpl.intern("MSGAMOUNTMIL"), KeyImpl.intern("MSGAMOUNTBIL2"),
				KeyImpl.intern("MSGAMOUNTMIL2"), KeyImpl.intern("MSGAMOUNTBIL3"), KeyImpl.intern("MSGAMOUNTMIL3"),
				KeyImpl.intern("FTOTALBIL"), KeyImpl.intern("FTOTALMIL"), KeyImpl.intern("FTOTALBIL2"),
				KeyImpl.intern("FTOTALMIL2"), KeyImpl.intern("FTOTALBIL3"), KeyImpl.intern("FTOTALMIL3"),
				KeyImpl.intern("LOGMSG"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("TEMPAMOUNT"),
				KeyImpl.intern("MARKETDUP_DATETIME"), KeyImpl.intern("MARKETDUP_AMOUNT"), KeyImpl.intern("DUPFLAG"),
				KeyImpl.intern("DOQUERY"), KeyImpl.intern("AMOUNT2"), KeyImpl.intern("PRICE"), KeyImpl.intern("AMOUNT"),
				KeyImpl.intern("ARTFLAG"), KeyImpl.intern("DS"), KeyImpl.intern("GID"), KeyImpl.intern("USERID"),
				KeyImpl.intern("GETMARKETGOODUSER_AMOUNT"), KeyImpl.intern("UG"), KeyImpl.intern("SERVER"),
				KeyImpl.intern("M_PRICE"), KeyImpl.intern("M_AMOUNT"), KeyImpl.intern("S_GC_RESOURCECAP"),
				KeyImpl.intern("userid"), KeyImpl.intern("Ref"), KeyImpl.intern("CREDIT"), KeyImpl.intern("TEMPG"),
				KeyImpl.intern("GETGOODUSER_AMOUNT"), KeyImpl.intern("ALLOWMAXG"), KeyImpl.intern("TEMPEXPIRE"),
				KeyImpl.intern("MSGAMOUNT"), KeyImpl.intern("XW"), KeyImpl.intern("GETGOOD_NAME"),
				KeyImpl.intern("BUYPRICE2"), KeyImpl.intern("BUYPRICE"), KeyImpl.intern("TEMPLEFT"),
				KeyImpl.intern("MSGCOST"), KeyImpl.intern("USERNAME"), KeyImpl.intern("Q_AMOUNT1"),
				KeyImpl.intern("FRB1"), KeyImpl.intern("FRJ1"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL")};
	}
}
