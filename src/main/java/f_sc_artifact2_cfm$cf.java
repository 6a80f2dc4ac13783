/*
 * Guards the page with a run-flag check, then writes a bar chart of per-good totals inside a
 * cf_nicecache custom tag body. When URL NICECACHE_DISPLAY equals 1, query get counts user_good
 * rows for the session's server and sums columns g7 to g70. A first pass over the application's
 * S_GETVALUE_GOOD_LIST finds the largest sum (MAXNO), and a second pass writes one row per good
 * with a bar scaled to it and adds up TOTALART. The steps pass values through user-scope variables
 * (i, MAXNO, RC, TEMP1, TEMP2), so the max pass must finish before rows are drawn.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class f_sc_artifact2_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[0];
	/**
	 * Filled once by initKeys in the constructor, and read by position: 0 XW, 1 NICECACHE_DISPLAY,
	 * 2 DS, 3 SERVER, 4 MAXNO, 5 S_GETVALUE_GOOD_LIST, 6 TOTALART, 7 RC, 8 TEMP1, 9 TEMP2, 10
	 * IDIR.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run first, because call and langText index into keys.
	 */
	public f_sc_artifact2_cfm$cf(PageSource pageSource) {
		initKeys();
		udfs = new UDFProperties[0];
		setPageSource(pageSource);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return imports;
	}

	public final long getSourceLastModified() {
		return 1584228960000L;
	}

	public final long getSourceLength() {
		return 1735L;
	}

	public final long getCompileTime() {
		return 1586435635570L;
	}

	public final int getHash() {
		return 1449707869;
	}

	public final Object call(PageContext pc) throws Throwable {
		// ParameterExists gives a boolean, and CFML compares false equal to "NO", so this branch
		// runs when IHASRUNFLAG is not defined.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// The pooled cfabort tag is returned to the context in finally; SKIP_PAGE becomes a
			// page-scope Abort that ends the page.
			Abort at = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_artifact2.cfm:1");
			try {
				at.doStartTag();
				if (at.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(at);
			}
		}
		pc.write("\r\n\r\n");
		// The cache var joins URL f and user XW, e.g. f=5 and XW=en give "i_f_5_commarketuse2_en".
		// The body below runs only if doStartTag does not return SKIP_BODY.
		CFTag cacheTag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_sc_artifact2.cfm:3");
		try {
			cacheTag.setAppendix("nicecache");
			cacheTag.hasBody(true);
			cacheTag.setDynamicAttribute(null, KeyConstants._var, ("i_f_").concat(Caster.toString(pc.urlScope().get(KeyConstants._F))).concat("_commarketuse2_").concat(Caster.toString(pc.us().get(keys[0]))));
			int cacheStart = cacheTag.doStartTag();
			if (cacheStart != Tag.SKIP_BODY) {
				// initBody pushes a body buffer unless the start result is EVAL_BODY_INCLUDE,
				// which is why the finally block pops under the same condition.
				pc.initBody(cacheTag, cacheStart);
				try {
					do {
						// If URL NICECACHE_DISPLAY does not compare equal to 1, the body writes
						// nothing.
						if (Operator.compare(pc.urlScope().get(keys[1]), 1.0D) == 0) {
							pc.write("\r\n\r\n");
							pc.outputStart();
							try {
								pc.write("<font class=ft>");
								pc.write(Caster.toString(langText(pc, "langc666_")));
								pc.write("</font><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\r\n");
							pc.outputStart();
							try {
								// The query is named get, so later Evaluate calls can read columns
								// as get.g<n>s; its datasource comes from user DS.
								Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_artifact2.cfm:7");
								try {

									q.hasBody(true);
									q.setDatasource(pc.us().get(keys[2]));
									q.setName("get");
									int queryStart = q.doStartTag();
									if (queryStart != Tag.SKIP_BODY) {
										pc.initBody(q, queryStart);
										try {
											do {
												// The SQL text is written into the query tag's body,
												// and the tag runs it at doEndTag.
												pc.write("select count(id) as total, sum(g7) as g7s ");

												// one sum column per good, g8 up to g70
												double from = 8D;
												double to = 70D;
												double step = 1D;
												// The loop sets i through a reference on each pass
												// and writes the value read back from the user
												// scope; from 8 to 70 in steps of 1 it appends 63
												// aliases, g8s through g70s.
												boolean ascending = step > 0D;
												if (step != 0D) {
													VariableReference ref = VariableInterpreter.getVariableReference(pc, "i");
													ref.set(from);
													double current = from;
													while (ascending ? current <= to : current >= to) {
														pc.write(",sum(g");
														pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
														pc.write(") as g");
														pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
														pc.write("s");
														ref.set(current += step);
													}
												}
												pc.write(" from user_good where server=");
												// The server filter comes from session SERVER.
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
											} while (q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											// Any failure while building the body goes to the
											// query tag's doCatch instead of escaping here.
											q.doCatch(t);
										} finally {
											if (queryStart != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											q.doFinally();
										}
									}
									if (q.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(q);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\r\n");
							// MAXNO starts at 0, so it stays 0 if no sum is positive.
							pc.us().set(keys[4], ConstantsDouble._0);
							pc.write("\r\n");
							// find the largest total, used to scale the bars
							{
								// Empty list entries are dropped, e.g. "7,9,,12" yields 7, 9 and
								// 12.
								Array t = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[5])), ",");
								Object accessKey;
								int len = t.size();
								VariableReference ref = VariableInterpreter.getVariableReference(pc, "i");
								for (int i = 1; i <= len; i++) {
									accessKey = t.getE(i);
									ref.set(pc, accessKey);
									pc.write("\r\n");

									// get.g<i>s reads that column from the query's first row. The
									// comparison is strict, so a tie keeps the earlier value.
									if (Operator.compare(Evaluate.call(pc, new Object[] { ("get.g").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("s") }), pc.us().get(keys[4])) > 0) {
										pc.write("\r\n\t");
										pc.us().set(keys[4],
												Evaluate.call(pc, new Object[] { ("get.g").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("s") }));
										pc.write("\r\n");
									}
									pc.write("\r\n");
								}
							}
							pc.write("\r\n\r\n");
							pc.outputStart();
							try {
								pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
								// TOTALART adds up every good's sum, and RC numbers the rows.
								pc.us().set(keys[6], ConstantsDouble._0);
								pc.write("\r\n");
								pc.us().set(keys[7], ConstantsDouble._0);
								pc.write("\r\n");
								{
									Array t = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[5])), ",");
									Object elem;
									int len = t.size();
									VariableReference ref = VariableInterpreter.getVariableReference(pc, "i");
									for (int i = 1; i <= len; i++) {
										elem = t.getE(i);
										ref.set(pc, elem);

										// RC counts every listed good, including those with a zero
										// sum, so RC 1 gives row id n_201 and RC 2 gives n_202.
										pc.us().set(keys[7], Operator.plusRef(pc.us().get(keys[7]), ConstantsDouble._1));

										pc.us().set(keys[8], Evaluate.call(pc, new Object[] { ("get.g").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("s") }));

										// TEMP2 is ceil(TEMP1 / MAXNO * 120). With TEMP1 30 and
										// MAXNO 400 that is ceil(9.0) = 9 pixels, and the good
										// holding MAXNO gets 120.
										if (Operator.compare(pc.us().get(keys[8]), 0D) > 0) {
											// bar width relative to the largest total, 120 pixels at most
											pc.us().set(keys[9], Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(
													Operator.multiplyRef(Operator.divRef(pc.us().get(keys[8]), pc.us().get(keys[4])), Caster.toDouble(120D))))));

											if ((Operator.compare(pc.us().get(keys[8]), 0.0D) > 0) && (Operator.compare(pc.us().get(keys[9]), 1.0D) < 0)) {
												pc.us().set(keys[9], ConstantsDouble._1);
											}
										} else {
											// A sum of zero or less gets a zero-width bar.
											pc.us().set(keys[9], ConstantsDouble._0);
										}
										pc.write("<tr class=tb1 id=\"n_20");
										pc.write(Caster.toString(pc.us().get(keys[7])));
										pc.write("\" onmouseover=\"NLcso('n_20");
										pc.write(Caster.toString(pc.us().get(keys[7])));
										pc.write("');\" onmouseout=\"NLcso2('n_20");
										pc.write(Caster.toString(pc.us().get(keys[7])));
										pc.write("');\"><td>");
										// The name and value cells come from application variables
										// s_getvalue_good_<i>_name and s_getvalue_good_<i>_value.
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { ("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_name") })));
										pc.write("</td><td align=center class=fsg>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { ("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_value") })));
										pc.write("</td><td align=right>");
										// The mask inserts thousands separators; Trim removes the
										// padding the mask leaves.
										pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[8]), "_,_,_,_,_,_,_,_,_,_")));
										pc.write("</td><td><img src=");
										pc.write(Caster.toString(pc.us().get(keys[10])));
										pc.write("nicehit.gif height=14 width=");
										pc.write(Caster.toString(pc.us().get(keys[9])));
										pc.write("></td></tr>");

										// This adds every good's TEMP1, whether or not it drew a
										// bar.
										pc.us().set(keys[6], Operator.plusRef(pc.us().get(keys[6]), pc.us().get(keys[8])));
									}
								}
								pc.write("\r\n</table></td></tr></table>\r\n<font class=fs>");
								pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[6]), "_,_,_,_,_,_,_,_,_,_")));
								pc.write(" Total Artifacts in the game</font>\r\n");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\r\n");
						}
					} while (cacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				} catch (Throwable t) {
					cacheTag.doCatch(t);
				} finally {
					if (cacheStart != Tag.EVAL_BODY_INCLUDE) {
						pc.popBody();
					}
					cacheTag.doFinally();
				}
			}
			if (cacheTag.doEndTag() == Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pc).reuse(cacheTag);
		}

		return null;
	}

	/**
	 * No UDFs or threads exist here: udfs is empty, udfCall returns null, and udfDefaultValue
	 * hands back the default it was given.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Looks up an application key made from the prefix plus user XW, e.g. "langc666_" with XW "en"
	 * reads application langc666_en.
	 */
	private final Object langText(PageContext pc, String prefix) throws PageException {
		return pc.applicationScope().get(KeyImpl.init(prefix.concat(Caster.toString(pc.us().get(keys[0])))));
	}

	private final void initKeys() {
		keys = new Collection.Key[] { KeyImpl.intern("XW"), KeyImpl.intern("NICECACHE_DISPLAY"), KeyImpl.intern("DS"), KeyImpl.intern("SERVER"),
				KeyImpl.intern("MAXNO"), KeyImpl.intern("S_GETVALUE_GOOD_LIST"), KeyImpl.intern("TOTALART"), KeyImpl.intern("RC"), KeyImpl.intern("TEMP1"),
				KeyImpl.intern("TEMP2"), KeyImpl.intern("IDIR") };
	}
}
