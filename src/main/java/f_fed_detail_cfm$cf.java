/*
 * Renders the federation detail screen and carries out the federation changes it offers, choosing
 * one path from the session's FED and the url and form fields present. With no session federation
 * and no url.ID it shows a notice and the federation list; url.AP opens the leadership panel,
 * url.EF opens the edit panel, and any other request shows the read-only view with an optional
 * join request. Each action validates its input, runs SQL through pooled cfquery tags against the
 * datasource named in DS, and either writes a message at once or leaves one in ERRORMSG for a
 * shared message box. Query results such as f, l, g, gf and flist are stored in the variables
 * scope, so a later step reads what an earlier one loaded. After its updates the leadership panel
 * queries f again and the edit panel refreshes its F_ copies, so the forms that follow show
 * current data.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.FileTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * One page class: fixed descriptors of its source, the interned key table that the request code
 * indexes by position, and call, which renders the page. The UDF and thread hooks have nothing to
 * dispatch because the page declares no functions.
 */
public final class f_fed_detail_cfm$cf extends PageImpl {
	/**
	 * Set once to an empty array in the constructor; getImportDefintions builds a separate empty
	 * array on each call instead of returning this one.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys as the constructor's first step; every scope lookup in call reads it by
	 * fixed position, so the array must exist before the first request.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Runs initKeys before anything else so the key table is ready. The page has no imports and no
	 * UDFs, so both arrays start empty and nothing in this class fills them later.
	 */
	public f_fed_detail_cfm$cf(PageSource pageSource) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];
		this.setPageSource(pageSource);
	}

	/**
	 * Returns a fixed constant held in the class; nothing here computes or changes it.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * A new zero-length array on each call, consistent with the empty imports field.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	/**
	 * Returns a constant stored with the class; no file is read to produce it.
	 */
	public final long getSourceLastModified() {
		return 1588107645468L;
	}

	/**
	 * Returns a constant stored with the class; the source is not measured at run time.
	 */
	public final long getSourceLength() {
		return 43811L;
	}

	/**
	 * Returns a constant stored with the class rather than a value taken at run time.
	 */
	public final long getCompileTime() {
		return 1588107655615L;
	}

	/**
	 * Returns a constant hash stored with the class; it is not computed from the current source.
	 */
	public final int getHash() {
		return 1016331067;
	}

	/**
	 * Renders the whole page for one request and returns null; the output goes to the page
	 * context. After the run-flag guard it takes exactly one branch chosen from session FED,
	 * url.ID, url.AP, url.EF, url.EX and url.JO, and each branch that does not abort ends with the
	 * fixed help box. Any exception from a query or include propagates out of this method.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// the page only runs when included by a page that set the run flag
		if ((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") != 0 ? false : true)) {
			// ParameterExists returns a boolean that is compared with the string NO, so a missing
			// IHASRUNFLAG compares equal and lands here. The message is written inside its own
			// output block, and the abort that follows ends the page before any query runs.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// The abort tag instance comes from the page context's tag pool and goes back to it in
			// finally. If doEndTag reports SKIP_PAGE, a page-scope Abort exception stops
			// everything after this point.
			Abort __abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_fed_detail.cfm:1");
			try {
				__abort.doStartTag();
				if (__abort.doEndTag() == Tag.SKIP_PAGE)
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(__abort);
			}
		}
		pc.write("\r\n\r\n");
		// The variable name is built from the session's SERVER, so SERVER 3 checks
		// application.server3_tournament_start. DMFLAG becomes 1 when that variable exists and 0
		// otherwise. MAXMEMBER is 20 in both branches; later it caps joins and decides whether ads
		// show on the members' section.
		if (IsDefined.call(pc,
				(new StringBuffer("application.server").append(Caster.toString(pc.sessionScope().get(keys[0])))).append("_tournament_start").toString())) {
			pc.write("\r\n\t");
			pc.us().set(keys[1], ConstantsDouble._20);
			pc.write("\r\n\t");
			pc.us().set(keys[2], ConstantsDouble._1);
			pc.write("\r\n");
		} else {
			pc.write("\r\n\t");
			pc.us().set(keys[1], ConstantsDouble._20);
			pc.write("\r\n\t");
			pc.us().set(keys[2], ConstantsDouble._0);
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// ERRORMSG starts empty on every request. The edit actions fill it, and the message box in
		// the edit panel shows it only when it is non-empty, so a request with no action shows no
		// box.
		pc.us().set(keys[3], "");
		pc.write("\r\n\r\n");
		// Output for the breadcrumb script and the heading is enabled only between outputStart and
		// outputEnd. The finally block closes the output block even if an Evaluate call throws.
		pc.outputStart();
		try {
			pc.write("\r\n");
			// When FRB1 is empty no script is written. Otherwise the script replaces the inner
			// HTML of navbar2 in the top document with links. Each link is built from FRF, the
			// urlPart output for the url's RANURL, a page name and FRB1's value.
			if ((Operator.compare(pc.us().get(keys[4]), "") == 0 ? false : true)) {
				pc.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("?");
				pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
				pc.write("f=fed_detail ");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("><u>");
				// Link texts come from application variables whose names are a fixed prefix
				// followed by XW's value. Evaluate resolves each name at run time, so a prefix and
				// XW pair that the application does not define raises an error instead of printing
				// a blank.
				pc.write(Caster.toString(Evaluate.call(pc,
						new Object[] { (new StringBuffer("application.langc432_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
				pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("?");
				pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
				pc.write("f=fed_list ");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write(">");
				pc.write(Caster.toString(Evaluate.call(pc,
						new Object[] { (new StringBuffer("application.langc1495_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
				pc.write("</u></a>");
				// The fed_new link is added only when the session's MENULVL is 10 or more, because
				// compare is negative below 10 and that selects false. For example, MENULVL 9
				// leaves only the detail and list links.
				if ((Operator.compare(pc.sessionScope().get(keys[8]), 10.0D) < 0 ? false : true)) {
					pc.write(" &nbsp;.&nbsp; <a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("f=fed_new ");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write(">");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc1496_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</u></a>");
					// The forum and leave links need a non-empty session FED as well. They are
					// nested inside the MENULVL test, so a member below level 10 gets neither of
					// them.
					if ((Operator.compare(pc.sessionScope().get(keys[9]), "") == 0 ? false : true)) {
						pc.write(" &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_forum ");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc451_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</u></a> &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_leave ");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc452_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</u></a>");
					}
				}
				// Closes the string literal and the script tag opened above. The quote must match
				// the one that opened the innerHTML assignment, or the script breaks.
				pc.write("';</script>");
			}
			// The heading is written on every path that passes the guard, before the branch
			// choice, so the list, the panels and the view all share it.
			pc.write("\r\n\r\n\r\n\r\n<br><font class=ft>");
			pc.write(Caster.toString(Evaluate.call(pc,
					new Object[] { (new StringBuffer("application.langc390_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
			pc.write("</font><br><br>\r\n");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// The no-federation path needs both an empty session FED and an absent url.ID. Any request
		// with url.ID, even from a user without a federation, goes to the other branch and shows
		// the federation with that id.
		if (((((Operator.compare(pc.sessionScope().get(keys[9]), "") != 0 ? false : true)) && (Operator.compare(ParameterExists.call(pc, "url.ID"), "NO") != 0 ? false : true)) ? true : false)) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				// The notice text comes from an application variable selected by XW; the spacer
				// image path is prefixed with IDIR, as are the other images on this page.
				pc.write("\r\n<br>\r\n<font class=ft><font class=cy>");
				pc.write(Caster.toString(Evaluate.call(pc,
						new Object[] { (new StringBuffer("application.langd125_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
				pc.write("</font></font><br><img src=");
				pc.write(Caster.toString(pc.us().get(keys[10])));
				pc.write("sp_.gif height=5><br>\r\n");
				// A session PREMIUMFLAG equal to 1 adds a clickable box that leads to fed_new; any
				// other value goes straight to the list include.
				if ((Operator.compare(pc.sessionScope().get(keys[11]), 1.0D) != 0 ? false : true)) {
					pc.write(
							"\r\n<table cellspacing=0 cellpadding=0 border=0 width=80%><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb><Tr class=tb1 id=\"n_301\" onmouseover=\"NLcso('n_301');\" onmouseout=\"NLcso2('n_301');\" onclick=\"location.href='");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// The row's onclick and the inner anchor both lead to fed_new, so a click
					// anywhere in the box or on the text goes to the same place.
					pc.write("f=fed_new';\"><td>\r\n<table bgcolor=black cellspacing=0 cellpadding=5 width=100%><tr><td><a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("f=fed_new>\r\n<font style=\"font-size: 15px;\" color=yellow>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc391_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</font><br>\r\n<font style=\"font-size: 13px;\" color=silver>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd126_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("<br>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd127_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"\r\n</td></tr></table>\r\n</td></tr></table></td></tr></table>\r\n<img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("sp_.gif height=10><br>\r\n");
				}
				pc.write("\r\n");
				// f_fed_list.cfm runs inside this request, so it shares this page's variables
				// scope and writes into the same output block opened above.
				pc.doInclude("f_fed_list.cfm", false);
				pc.write("\r\n\t");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		} else {
			pc.write("\r\n\t");
			// url.AP selects the leadership panel. Every query in this panel is keyed on session
			// FED and never on url.ID, so the panel only works on the user's own federation.
			if (ParameterExists.call(pc, "url.AP")) {
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// Each query tag follows the same sequence. A pooled instance gets DS as its
					// datasource and a result name, and doStartTag runs. initBody then pushes a
					// buffer that receives the SQL text written in the loop. doEndTag runs the
					// statement and stores the result under that name in the variables scope.
					// Finally the buffer is popped and the instance is returned in finally. Here f
					// receives the three leader ids and their nics.
					Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_detail.cfm:38");
					try {
						_query.hasBody(true);
						_query.setDatasource(pc.us().get(keys[12]));
						_query.setName("f");
						int _doStartTagReturnValue = _query.doStartTag();
						if (_doStartTagReturnValue != Tag.SKIP_BODY) {
							pc.initBody(_query, _doStartTagReturnValue);
							try {
								do {
									pc.write(
											"select id,name,leader,leader2,leader3 , (select nic from `user` where id=leader) as leadernic, (select nic from `user` where id=leader2) as leadernic2, (select nic from `user` where id=leader3) as leadernic3 from fed where id=");
									// writePSQ, not write, puts values into the SQL text inside a
									// query body, so the tag can apply its quote handling to
									// interpolated values; the statement text around it uses plain
									// write.
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
								} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable __t) {
								// doCatch receives anything thrown while the body is written, and
								// the tag decides whether to rethrow it. doFinally runs on both
								// outcomes.
								_query.doCatch(__t);
							} finally {
								// The body buffer was pushed only when the start tag asked for
								// buffered evaluation, so it is popped only in that case; popping
								// in the other case would unbalance the output stack.
								if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
									pc.popBody();
								_query.doFinally();
							}
						}
						// doEndTag is where the query runs, so a database error surfaces here. A
						// SKIP_PAGE result becomes a page-scope Abort, and the instance is still
						// returned to the pool in finally.
						if (_query.doEndTag() == Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl) pc).reuse(_query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t\t");
				// When the session USERID matches none of f.LEADER, f.LEADER2 and f.LEADER3, this
				// branch writes only whitespace. A user who holds no post sees neither the change
				// handling nor the form below.
				if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]), pc.sessionScope().get(keys[14])) == 0 ? false : true)
						&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[15]), pc.sessionScope().get(keys[14])) == 0 ? false : true)
						&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[16]), pc.sessionScope().get(keys[14])) == 0 ? false : true)) {
					pc.write("\r\n\t\t");
				} else {
					pc.write("\r\n\t\t\t");
					// form.LEADER exists only after the panel's own form is posted, because that
					// form always sends all three text fields; a bare url.AP request skips
					// straight to the re-display.
					if (ParameterExists.call(pc, "form.LEADER")) {
						pc.write("\r\n\t\t\t\t");
						if (1 != 0) {
							// Each field is trimmed in place, so later length checks and
							// comparisons see no padding. A field of only spaces becomes empty and
							// then counts as unchanged.
							pc.formScope().set(keys[13], Trim.call(pc, Caster.toString(pc.formScope().get(keys[13]))));
							pc.formScope().set(keys[15], Trim.call(pc, Caster.toString(pc.formScope().get(keys[15]))));
							pc.formScope().set(keys[16], Trim.call(pc, Caster.toString(pc.formScope().get(keys[16]))));
						}
						pc.write("\r\n\t\t\t\t");
						// A leader change is handled only when the field is non-empty and differs
						// from f.LEADER. An empty field leaves the leader as it is, and the two
						// lieutenant blocks below still run.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]), pc.formScope().get(keys[13])) == 0 ? false : true)
								&& (Operator.compare(pc.formScope().get(keys[13]), "") == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							// A value of 3 characters or fewer is refused, because compare is
							// positive only above 3. For example, Bob (3) shows langc392 with the
							// value, while Bobby (5) goes on to the next check.
							if ((Operator.compare(Len.call(pc, pc.formScope().get(keys[13])), 3.0D) > 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									pc.write("<b>");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc392_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(" (");
									pc.write(Caster.toString(pc.formScope().get(keys[13])));
									pc.write(") !</b><br><br>");
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							} else if ((Operator.compare(pc.formScope().get(keys[13]), "*sack*") != 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									pc.write("<b>");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc393_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(" !</b><br><br>");
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							} else {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									// l is looked up by nic on the session's server. A subquery
									// keyed on f.LEADER adds the current leader's lastaccess to
									// the same row, so both the target user and the leader's
									// activity come back in one query.
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:50");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										// The result name l is reused by the lieutenant lookups
										// further down; each of them runs its own query before
										// reading l, so no lookup sees an older result.
										_query.setName("l");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													pc.write("select id,fedid,(select lastaccess from `user` where id=");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13])));
													pc.write(") as lastaccess from `user` where nic='");
													// The nic from the form is placed between single
													// quotes in the SQL text, and SERVER confines the
													// match to the session's server.
													pc.writePSQ(Caster.toString(pc.formScope().get(keys[13])));
													pc.write("' and server=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// A found user whose FEDID differs from session FED is refused
								// with the nic and langd128; only members of this federation can
								// become leader.
								if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._L), keys[17]),
										pc.sessionScope().get(keys[9])) == 0 ? false : true)) {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(pc.formScope().get(keys[13])));
										pc.write(" ");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langd128_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]),
										pc.sessionScope().get(keys[14])) == 0 ? false : true)
										&& (Operator.compare(DateDiff.call(pc, "d",
												Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._L), keys[18]), pc.getTimeZone()),
												Now.call(pc)), 7.0D) >= 0 ? false : true)) {
									// A user who is not the leader may take over only when the
									// leader's lastaccess is at least 7 whole days old; DateDiff
									// counts days from lastaccess to Now. Lastaccess 8 days ago
									// gives 8, which is not below 7, so the change proceeds; 3
									// days gives langc394. The current leader can hand over at any
									// time.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langc394_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										// This query has no name because it returns nothing to
										// read. One body carries three statements separated by
										// semicolons: the leader update and two event inserts.
										Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
												"/var/www/html/ucc/f_fed_detail.cfm:56");
										try {
											_query.hasBody(true);
											_query.setDatasource(pc.us().get(keys[12]));
											int _doStartTagReturnValue = _query.doStartTag();
											if (_doStartTagReturnValue != Tag.SKIP_BODY) {
												pc.initBody(_query, _doStartTagReturnValue);
												try {
													do {
														// The fed row gets l.ID, the id of the user found by
														// nic; session FED selects which federation changes.
														pc.write("update fed set leader=");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
														pc.write(" where id=");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
														pc.write(";\r\n\t\t\t\t\t\t\tinsert into events");
														// Each event table name is events followed by the
														// last character of a user id and then SERVER. With
														// old leader id 1234 on SERVER 3 the row goes to
														// events43; with new leader id 578 it goes to
														// events83. The two inserts list their columns in
														// different orders, and each values list follows its
														// own column order.
														pc.writePSQ(Right.call(pc,
																Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13])), 1.0D));
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
														pc.write(" (userid, datetime, name, type)\r\n\t\t\t\t\t\t\t\tvalues (");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13])));
														pc.write(", ");
														// Both inserts stamp Now through CreateODBCDateTime,
														// and both use event type 7. The event text names
														// the acting USERNAME, the old leader nic from f,
														// and the new nic from the form.
														pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
														pc.write(",'<u>");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
														pc.write("</u> : Leader change from <u>");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[20])));
														pc.write("</u> to <u>");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[13])));
														pc.write("</u>', 7);\r\n                  insert into events");
														pc.writePSQ(Right.call(pc,
																Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)), 1.0D));
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
														pc.write(" (userid, datetime, type, name)\r\n\t\t\t\t\t\t\t\t\t\tvalues (");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
														pc.write(", ");
														pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
														pc.write(",7,'<u>");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
														pc.write("</u> changes federation leadership from <u>");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[20])));
														pc.write("</u> to <u>");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[13])));
														pc.write("</u>')");
													} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable __t) {
													_query.doCatch(__t);
												} finally {
													if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
														pc.popBody();
													_query.doFinally();
												}
											}
											if (_query.doEndTag() == Tag.SKIP_PAGE)
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										} finally {
											((PageContextImpl) pc).reuse(_query);
										}
									} finally {
										pc.outputEnd();
									}
									// The confirmation is written after the update with the nic
									// from the form and langc395; a failed query has already
									// thrown by this point, so the text is not reached.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(pc.formScope().get(keys[13])));
										pc.write(" ");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langc395_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t\t");
									// If the new leader held the first lieutenant slot, that slot
									// is cleared. The match is by nic against f.LEADERNIC2, loaded
									// before any change, so the same person does not appear as
									// both leader and lieutenant.
									if ((Operator.compare(pc.formScope().get(keys[13]),
											pc.get(pc.us().getCollection(KeyConstants._F), keys[21])) != 0 ? false : true)) {
										pc.outputStart();
										try {
											Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
													"/var/www/html/ucc/f_fed_detail.cfm:62");
											try {
												_query.hasBody(true);
												_query.setDatasource(pc.us().get(keys[12]));
												int _doStartTagReturnValue = _query.doStartTag();
												if (_doStartTagReturnValue != Tag.SKIP_BODY) {
													pc.initBody(_query, _doStartTagReturnValue);
													try {
														do {
															pc.write("update fed set leader2=null where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
															pc.write(";");
														} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable __t) {
														_query.doCatch(__t);
													} finally {
														if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
															pc.popBody();
														_query.doFinally();
													}
												}
												if (_query.doEndTag() == Tag.SKIP_PAGE)
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											} finally {
												((PageContextImpl) pc).reuse(_query);
											}
										} finally {
											pc.outputEnd();
										}
									}
									pc.write("\r\n\t\t\t\t\t\t\t");
									// The same clearing happens for the second lieutenant slot,
									// matched against f.LEADERNIC3. At most one of the two can
									// match, because the two slots are kept from holding the same
									// nic.
									if ((Operator.compare(pc.formScope().get(keys[13]),
											pc.get(pc.us().getCollection(KeyConstants._F), keys[22])) != 0 ? false : true)) {
										pc.outputStart();
										try {
											Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
													"/var/www/html/ucc/f_fed_detail.cfm:63");
											try {
												_query.hasBody(true);
												_query.setDatasource(pc.us().get(keys[12]));
												int _doStartTagReturnValue = _query.doStartTag();
												if (_doStartTagReturnValue != Tag.SKIP_BODY) {
													pc.initBody(_query, _doStartTagReturnValue);
													try {
														do {
															pc.write("update fed set leader3=null where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
															pc.write(";");
														} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable __t) {
														_query.doCatch(__t);
													} finally {
														if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
															pc.popBody();
														_query.doFinally();
													}
												}
												if (_query.doEndTag() == Tag.SKIP_PAGE)
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											} finally {
												((PageContextImpl) pc).reuse(_query);
											}
										} finally {
											pc.outputEnd();
										}
									}
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// The first lieutenant slot uses the same trigger: a non-empty field that
						// differs from f.LEADER2. *sack* with a filled slot dismisses the holder.
						// *sack* on an empty slot matches neither branch, so it does nothing and
						// shows no message.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[15]), pc.formScope().get(keys[15])) == 0 ? false : true)
								&& (Operator.compare(pc.formScope().get(keys[15]), "") == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							// The *sack* test needs f.LEADER2 to be non-empty, so there is a
							// holder whose id can name the event table and receive the event row.
							if ((Operator.compare(pc.formScope().get(keys[15]), "*sack*") != 0 ? false : true)
									&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[15]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:69");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// Clears LEADER2 and logs one event to the table
													// named from the dismissed holder's id, its last
													// character, and SERVER. The text uses f.LEADERNIC2,
													// which still holds the pre-change value because f
													// is queried again only after all three slots.
													pc.write("update fed set leader2=null where id=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
													pc.write(";\r\n                        insert into events");
													pc.writePSQ(Right.call(pc,
															Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[15])), 1.0D));
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
													pc.write(" (userid, datetime, type, name) values (");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[15])));
													pc.write(", ");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",7,'<u>");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
													pc.write("</u> sacks <u>");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[21])));
													pc.write("</u> from Federation Lieutenant')");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									pc.write("<b>");
									// The dismissal message names the removed lieutenant from f
									// and uses langc396.
									pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[21])));
									pc.write(" ");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc396_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(" !</b><br><br>");
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							} else if ((Operator.compare(pc.formScope().get(keys[15]), "*sack*") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								// Name checks run in order and the first hit wins: 3 characters or
								// fewer, the leader's own nic (langd129), a nic already in either
								// lieutenant slot (langd130), and then a lookup in l.
								if ((Operator.compare(Len.call(pc, pc.formScope().get(keys[15])), 3.0D) > 0 ? false : true)) {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langc396_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" (");
										pc.write(Caster.toString(pc.formScope().get(keys[15])));
										pc.write(") !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else if ((Operator.compare(pc.formScope().get(keys[15]),
										pc.get(pc.us().getCollection(KeyConstants._F), keys[20])) != 0 ? false : true)) {
									// Naming the current leader as lieutenant is refused with
									// langd129, because one user cannot hold both posts.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langd129_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else if ((Operator.compare(pc.formScope().get(keys[15]),
										pc.get(pc.us().getCollection(KeyConstants._F), keys[22])) != 0 ? false : true)
										|| (Operator.compare(pc.formScope().get(keys[15]),
												pc.get(pc.us().getCollection(KeyConstants._F), keys[21])) != 0 ? false : true)) {
									// Either lieutenant nic matching shows langd130; this also
									// covers re-entering the nic that already sits in this slot.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langd130_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write("!</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										// l is looked up again by nic and server only; the
										// lastaccess subquery used for the leader change is not
										// needed here.
										Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
												"/var/www/html/ucc/f_fed_detail.cfm:80");
										try {
											_query.hasBody(true);
											_query.setDatasource(pc.us().get(keys[12]));
											_query.setName("l");
											int _doStartTagReturnValue = _query.doStartTag();
											if (_doStartTagReturnValue != Tag.SKIP_BODY) {
												pc.initBody(_query, _doStartTagReturnValue);
												try {
													do {
														pc.write("select id,fedid from `user` where nic='");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
														pc.write("' and server=");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
													} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable __t) {
													_query.doCatch(__t);
												} finally {
													if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
														pc.popBody();
													_query.doFinally();
												}
											}
											if (_query.doEndTag() == Tag.SKIP_PAGE)
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										} finally {
											((PageContextImpl) pc).reuse(_query);
										}
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t\t");
									// No matching user on this server gives langc398 with the
									// typed nic. The recordcount test comes first, so the next
									// test only meets a found row.
									if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._L)), 0.0D) != 0 ? false : true)) {
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											pc.write("<b>");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langc398_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" ");
											pc.write(Caster.toString(pc.formScope().get(keys[15])));
											pc.write(" !</b><br><br>");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._L), keys[17]),
											pc.sessionScope().get(keys[9])) == 0 ? false : true)
											&& (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._L)), 0.0D) == 0 ? false : true)) {
										// A found user from another federation gets the nic and
										// langd128; nothing changes.
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											pc.write("<b>");
											pc.write(Caster.toString(pc.formScope().get(keys[15])));
											pc.write(" ");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langd128_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" !</b><br><br>");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									} else {
										// All checks passed. The update below sets the slot, and
										// the event rows record either a change from the old
										// holder or a new appointment.
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
													"/var/www/html/ucc/f_fed_detail.cfm:86");
											try {
												_query.hasBody(true);
												_query.setDatasource(pc.us().get(keys[12]));
												int _doStartTagReturnValue = _query.doStartTag();
												if (_doStartTagReturnValue != Tag.SKIP_BODY) {
													pc.initBody(_query, _doStartTagReturnValue);
													try {
														do {
															// Sets LEADER2 to the found id. A filled slot
															// (f.LEADER2 non-empty) logs two change events, one
															// in the old holder's table and one in the new
															// holder's. An empty slot logs a single appoint
															// event that names the federation from f.NAME.
															pc.write("\r\n\t\t\t\t\t\t\t\tupdate fed set leader2=");
															pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
															pc.write(" where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
															pc.write("; ");
															// This test runs while the SQL text is written, so
															// it chooses which statements go into the body
															// before the query runs; the database itself never
															// sees the condition.
															if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[15]), "") == 0 ? false : true)) {
																pc.write("\r\n\t\t\t\t\t\t\t\tinsert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[15])), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name) values (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[15])));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> changes federation leadership from <u>");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[21])));
																pc.write("</u> to <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
																pc.write("</u>');\r\n\t\t\t\t\t\t\t\tinsert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name)\r\n\t\t\t\t\t\t\t\tvalues (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> changes federation leadership from <u>");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[21])));
																pc.write("</u> to <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
																pc.write("</u>');\r\n\t\t\t\t\t\t\t\t");
															} else {
																// With no previous holder only the new lieutenant's
																// event table gets a row; the table name comes from
																// the last character of l.ID and SERVER.
																pc.write("insert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name)\r\n\t\t\t\t\t\t\t values (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> appoints <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
																pc.write("</u> as Lieutenant of ");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME)));
																pc.write("')");
															}
															// The trailing semicolon ends the last statement in
															// both cases, so the body text always closes with a
															// separator.
															pc.write(";");
														} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable __t) {
														_query.doCatch(__t);
													} finally {
														if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
															pc.popBody();
														_query.doFinally();
													}
												}
												if (_query.doEndTag() == Tag.SKIP_PAGE)
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											} finally {
												((PageContextImpl) pc).reuse(_query);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											// The confirmation names the new lieutenant and uses
											// the same text as the leader change.
											pc.write("\r\n\t\t\t\t\t\t\t\t\t<b>");
											pc.write(Caster.toString(pc.formScope().get(keys[15])));
											pc.write(" ");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langc395_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" !</b><br><br>\r\n\t\t\t\t\t\t\t\t");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// The second lieutenant slot follows the first one step for step: same
						// trigger, same *sack* handling and same order of name checks, with
						// LEADER3 and LEADERNIC3 in place of the first slot's values.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[16]), pc.formScope().get(keys[16])) == 0 ? false : true)
								&& (Operator.compare(pc.formScope().get(keys[16]), "") == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							// *sack* dismisses the holder only when f.LEADER3 is non-empty; on an
							// empty slot it matches no branch and does nothing.
							if ((Operator.compare(pc.formScope().get(keys[16]), "*sack*") != 0 ? false : true)
									&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[16]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:102");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// Clears LEADER3 and logs one event in the table
													// chosen by the dismissed id's last character and
													// SERVER.
													pc.write("update fed set leader3=null where id=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
													pc.write(";\r\n\t\t\t\t\t\tinsert into events");
													pc.writePSQ(Right.call(pc,
															Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[16])), 1.0D));
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
													pc.write(" (userid, datetime, type, name) values (");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[16])));
													pc.write(", ");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",7,'<u>");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
													pc.write("</u> sacks <u>");
													// The event text names f.LEADERNIC3 as the dismissed
													// lieutenant, read before f is queried again.
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
													pc.write("</u> from federation as Lieutenant !');");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									pc.write("\r\n\t\t\t\t\t\t\t<b>");
									pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
									pc.write(" ");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc396_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(" !</b><br><br>\r\n\t\t\t\t\t\t");
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							} else if ((Operator.compare(pc.formScope().get(keys[16]), "*sack*") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								// A name of 3 characters or fewer is refused with langc397 and the
								// value.
								if ((Operator.compare(Len.call(pc, pc.formScope().get(keys[16])), 3.0D) > 0 ? false : true)) {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langc397_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" (");
										pc.write(Caster.toString(pc.formScope().get(keys[16])));
										pc.write(") !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else if ((Operator.compare(pc.formScope().get(keys[16]),
										pc.get(pc.us().getCollection(KeyConstants._F), keys[20])) != 0 ? false : true)) {
									// The leader's own nic is refused with langd129, as for the
									// first slot.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langd129_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write(" !</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else if ((Operator.compare(pc.formScope().get(keys[16]),
										pc.get(pc.us().getCollection(KeyConstants._F), keys[22])) != 0 ? false : true)
										|| (Operator.compare(pc.formScope().get(keys[16]),
												pc.get(pc.us().getCollection(KeyConstants._F), keys[21])) != 0 ? false : true)) {
									// A nic already in either lieutenant slot is refused with
									// langd130.
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<b>");
										pc.write(Caster.toString(Evaluate.call(pc,
												new Object[] { (new StringBuffer("application.langd130_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
										pc.write("!</b><br><br>");
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t");
								} else {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.outputStart();
									try {
										// l is refilled by nic and server; the tests below read
										// recordcount and FEDID from this result.
										Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
												"/var/www/html/ucc/f_fed_detail.cfm:115");
										try {
											_query.hasBody(true);
											_query.setDatasource(pc.us().get(keys[12]));
											_query.setName("l");
											int _doStartTagReturnValue = _query.doStartTag();
											if (_doStartTagReturnValue != Tag.SKIP_BODY) {
												pc.initBody(_query, _doStartTagReturnValue);
												try {
													do {
														pc.write("select id,fedid from `user` where nic='");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
														pc.write("' and server=");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
													} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable __t) {
													_query.doCatch(__t);
												} finally {
													if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
														pc.popBody();
													_query.doFinally();
												}
											}
											if (_query.doEndTag() == Tag.SKIP_PAGE)
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										} finally {
											((PageContextImpl) pc).reuse(_query);
										}
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t\t\t");
									// No matching user gives langc398 with the nic; the next test
									// only runs when a row was found.
									if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._L)), 0.0D) != 0 ? false : true)) {
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											pc.write("<b>");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langc398_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" ");
											pc.write(Caster.toString(pc.formScope().get(keys[16])));
											pc.write(" !</b><br><br>");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._L), keys[17]),
											pc.sessionScope().get(keys[9])) == 0 ? false : true)
											&& (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._L)), 0.0D) == 0 ? false : true)) {
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											pc.write("<b>");
											pc.write(Caster.toString(pc.formScope().get(keys[16])));
											pc.write(" ");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langd128_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" !</b><br><br>");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									} else {
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
													"/var/www/html/ucc/f_fed_detail.cfm:121");
											try {
												_query.hasBody(true);
												_query.setDatasource(pc.us().get(keys[12]));
												int _doStartTagReturnValue = _query.doStartTag();
												if (_doStartTagReturnValue != Tag.SKIP_BODY) {
													pc.initBody(_query, _doStartTagReturnValue);
													try {
														do {
															// Sets LEADER3 to the found id. Each following
															// insert starts with its own semicolon, so it
															// becomes a separate statement after the UPDATE. A
															// filled slot logs a change to both users' event
															// tables; an empty slot logs a single appoint event.
															pc.write("update fed set leader3=");
															pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
															pc.write(" where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
															pc.write(" ");
															// The old holder decides between logging a change
															// and logging an appointment, as with the first
															// slot.
															if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[16]), "") == 0 ? false : true)) {
																pc.write(";insert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[16])), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name) values (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[16])));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> changes federation leadership from <u>");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
																pc.write("</u> to <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
																pc.write("</u>'); insert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name) values (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> changes federation leadership from <u>");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
																pc.write("</u> to <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
																pc.write("</u> !');");
															} else {
																// The appoint event goes to the new lieutenant's
																// table only and names the federation from f.NAME.
																pc.write(";insert into events");
																pc.writePSQ(Right.call(pc,
																		Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)), 1.0D));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
																pc.write(" (userid, datetime, type, name) values (");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
																pc.write(", ");
																pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
																pc.write(",7,'<u>");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
																pc.write("</u> appoints <u>");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
																pc.write("</u> as Lieutenant of ");
																pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME)));
																pc.write("!')");
															}
														} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable __t) {
														_query.doCatch(__t);
													} finally {
														if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
															pc.popBody();
														_query.doFinally();
													}
												}
												if (_query.doEndTag() == Tag.SKIP_PAGE)
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											} finally {
												((PageContextImpl) pc).reuse(_query);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t\t");
										pc.outputStart();
										try {
											pc.write("<b>");
											pc.write(Caster.toString(pc.formScope().get(keys[16])));
											pc.write(" ");
											pc.write(Caster.toString(Evaluate.call(pc,
													new Object[] { (new StringBuffer("application.langc395_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
											pc.write(" !</b><br><br>");
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try {
							// f is queried again after all three slots have been handled, so the
							// form below shows the new nics. When form.LEADER is absent this step
							// is skipped and f still holds the first query, which is already
							// current.
							Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/f_fed_detail.cfm:127");
							try {
								_query.hasBody(true);
								_query.setDatasource(pc.us().get(keys[12]));
								_query.setName("f");
								int _doStartTagReturnValue = _query.doStartTag();
								if (_doStartTagReturnValue != Tag.SKIP_BODY) {
									pc.initBody(_query, _doStartTagReturnValue);
									try {
										do {
											pc.write(
													"select id,name,leader,leader2,leader3 , (select nic from `user` where id=leader) as leadernic, (select nic from `user` where id=leader2) as leadernic2, (select nic from `user` where id=leader3) as leadernic3 from fed where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
										} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable __t) {
										_query.doCatch(__t);
									} finally {
										if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
										_query.doFinally();
									}
								}
								if (_query.doEndTag() == Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(_query);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						// The form posts back with ap=1 into this same panel. Its inputs, leader,
						// leader2 and leader3, match the fields read above, and blank inputs leave
						// their slot unchanged.
						pc.write("\r\n<form action=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						// Column headings come from langc399 and langc400; the first row shows the
						// leader nic from f with the langc401 label.
						pc.write("f=fed_detail&ap=1 method=post>\r\n<table cellspacing=0 cellpadding=0 border=0 width=40%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1 align=center><td>&nbsp;");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc399_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("&nbsp;</td><td width=1%>&nbsp;");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc400_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
						pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[20])));
						pc.write(" <font class=fsg>(");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc401_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(")</font>&nbsp;</td><td><input type=text name=leader size=12></td></tr>\r\n<tr class=tb1><td>&nbsp;");
						// An empty first lieutenant nic shows langc402; otherwise the nic is shown
						// with the literal label Lieutenant.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[21]), "") != 0 ? false : true)) {
							pc.write("<font class=fsg>");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[] { (new StringBuffer("application.langc402_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
							pc.write("</font>");
						} else {
							pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[21])));
							pc.write(" <font class=fsg>(Lieutenant)</font>");
						}
						pc.write(" &nbsp;</td><td><input type=text name=leader2 size=12></td></tr>\r\n<tr class=tb1><td>&nbsp;");
						// An empty second lieutenant nic shows the literal Empty; otherwise the
						// nic is shown with langc403.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[22]), "") != 0 ? false : true)) {
							pc.write("<font class=fsg>Empty</font>");
						} else {
							pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
							pc.write(" <font class=fsg>(");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[] { (new StringBuffer("application.langc403_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
							pc.write(")</font>");
						}
						pc.write(" &nbsp;</td><td><input type=text name=leader3 size=12></td></tr>\r\n</table></td></tr></table>\r\n<br>\r\n<input type=button value=\" ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd133_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						// This button does not submit. It navigates to fed_detail without ap,
						// which shows the read-only view.
						pc.write(" \" class=pic onclick=document.location='");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_detail';> <input type=submit value=\" ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd132_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						// The help box below the form shows two headed paragraphs from langc404,
						// langd134, langc405 and langd135.
						pc.write(" \">\r\n</form>\r\n<br><br>\r\n<table class=pic width=60%><tr><td class=fs>\r\n<font class=cy>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc404_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</font><br>\r\n");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd134_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("<br>\r\n<br>\r\n<font class=cy>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc405_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</font><br>\r\n");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd135_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("\r\n\r\n</td></tr></table>\r\n\t\t\t");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			} else if (ParameterExists.call(pc, "url.EF")) {
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// url.EF opens the edit panel. Here f carries the text fields, the logo flag,
					// the ally and war lists and the web page of the session's federation.
					Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_detail.cfm:157");
					try {
						_query.hasBody(true);
						_query.setDatasource(pc.us().get(keys[12]));
						_query.setName("f");
						int _doStartTagReturnValue = _query.doStartTag();
						if (_doStartTagReturnValue != Tag.SKIP_BODY) {
							pc.initBody(_query, _doStartTagReturnValue);
							try {
								do {
									// This select lists the leader ids but not their nics; the
									// permission check below only compares ids.
									pc.write(
											"select id,name,fedtag,shortdetail,detail,detail2,leader,leader2,leader3,ally,war,webpage from fed where id=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
								} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable __t) {
								_query.doCatch(__t);
							} finally {
								if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
									pc.popBody();
								_query.doFinally();
							}
						}
						if (_query.doEndTag() == Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl) pc).reuse(_query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
				if (1 != 0) {
					// The stored values are copied into F_ variables. The action branches below
					// overwrite the copies they change, so the form at the end shows saved data
					// without a second query.
					pc.us().set(keys[23], pc.get(pc.us().getCollection(KeyConstants._F), keys[24]));
					pc.us().set(keys[25], pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._DETAIL));
					pc.us().set(keys[26], pc.get(pc.us().getCollection(KeyConstants._F), keys[27]));
					pc.us().set(keys[28], pc.get(pc.us().getCollection(KeyConstants._F), keys[29]));
					pc.us().set(keys[30], pc.get(pc.us().getCollection(KeyConstants._F), keys[31]));
					pc.us().set(keys[32], pc.get(pc.us().getCollection(KeyConstants._F), keys[33]));
					pc.us().set(keys[34], pc.get(pc.us().getCollection(KeyConstants._F), keys[35]));
				}
				pc.write("\r\n\t\t");
				// only the leader and the two lieutenants may edit the federation
				if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]), pc.sessionScope().get(keys[14])) == 0 ? false : true)
						&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[15]), pc.sessionScope().get(keys[14])) == 0 ? false : true)
						&& (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[16]), pc.sessionScope().get(keys[14])) == 0 ? false : true)) {
					// The abort writes nothing more and ends the page before any action or form in
					// this panel is reached.
					Abort __abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0,
							"/var/www/html/ucc/f_fed_detail.cfm:159");
					try {
						__abort.doStartTag();
						if (__abort.doEndTag() == Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl) pc).reuse(__abort);
					}
				}
				pc.write("\r\n\t\t");
				// Only one action runs per request. The branches test form.DETAIL, form.FEDTAG,
				// form.WEBPAGE together with form.TYPE, url.FA, form.NAME and url.RCS in that
				// order, and a post carrying several of these fields is handled by the first
				// match.
				if (ParameterExists.call(pc, "form.DETAIL")) {
					pc.write("\r\n\t\t\t");
					// s_forum_checktext.cfm reads and rewrites CHECKTEXT. Each value is therefore
					// passed in through that variable, the include runs, and the result is read
					// back into the form field. The order set, include, read back has to stay
					// intact.
					pc.us().set(keys[36], pc.formScope().get(keys[24]));
					pc.doInclude("s_forum_checktext.cfm", false);
					pc.formScope().set(keys[24], pc.us().get(keys[36]));
					pc.write("\r\n\t\t\t");
					// DETAIL2 only has its line breaks turned into <br>; it is not passed through
					// the checktext include. Only CRLF pairs are replaced, so a lone LF stays as
					// it is.
					pc.formScope().set(keys[27],
							Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "\r\n", "<br>", "ALL"));
					pc.write("\r\n\t\t\t");
					// DETAIL goes through the checktext include first and then through the CRLF
					// replacement, in that order.
					pc.us().set(keys[36], pc.formScope().get(KeyConstants._DETAIL));
					pc.doInclude("s_forum_checktext.cfm", false);
					pc.formScope().set(KeyConstants._DETAIL, pc.us().get(keys[36]));
					pc.write("\r\n\t\t\t");
					pc.formScope().set(KeyConstants._DETAIL,
							Replace.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL)), "\r\n", "<br>", "ALL"));
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/f_fed_detail.cfm:167");
						try {
							_query.hasBody(true);
							_query.setDatasource(pc.us().get(keys[12]));
							int _doStartTagReturnValue = _query.doStartTag();
							if (_doStartTagReturnValue != Tag.SKIP_BODY) {
								pc.initBody(_query, _doStartTagReturnValue);
								try {
									do {
										pc.write("update fed set shortdetail='");
										// Left caps each value at 50, 2000 and 4000 characters.
										// The <br> replacement happens before the cap, so each
										// <br> counts as 4 characters. For example, 60 characters
										// of short detail are stored as the first 50.
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(keys[24])), 50.0D));
										pc.write("',detail='");
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL)), 2000.0D));
										pc.write("', detail2='");
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(keys[27])), 4000.0D));
										pc.write("' where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
									} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable __t) {
									_query.doCatch(__t);
								} finally {
									if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_query.doFinally();
								}
							}
							if (_query.doEndTag() == Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pc).reuse(_query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					if (1 != 0) {
						// The F_ copies get the same capped values that were saved, so the form
						// shows exactly what the row now holds.
						pc.us().set(keys[23], Left.call(pc, Caster.toString(pc.formScope().get(keys[24])), 50.0D));
						pc.us().set(keys[25],
								Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL)), 2000.0D));
						pc.us().set(keys[26], Left.call(pc, Caster.toString(pc.formScope().get(keys[27])), 4000.0D));
					}
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						// The fixed Saved box is written here; ERRORMSG stays empty, so the shared
						// message box is not shown as well.
						pc.write(
								"<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>Saved !</td></tr></table></td></tr></table><br><br><br>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				} else if (ParameterExists.call(pc, "form.FEDTAG")) {
					pc.write("\r\n\t\t\t\r\n\t\t\t");
					// An empty file field sets langc406; nothing is uploaded and no flag changes.
					if ((Operator.compare(pc.formScope().get(keys[29]), "") != 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[3],
								Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc406_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					} else {
						// FILENAME is the web-root directory of the FRF page plus ftag/<f.ID>.gif.
						// The first occurrence of FRF's text in the real path of /FRF is replaced
						// by nothing, which leaves the directory. For example, FRF i.cfm with a
						// real path ending in /site/i.cfm gives /site/ftag/12.gif for federation
						// 12.
						pc.write("\r\n\t\t\t\t");
						// the pages run from the archive: the frame page's path in the web root stands for cgi.CF_TEMPLATE_PATH
						pc.us().set(KeyConstants._FILENAME,
								Replace.call(pc, pc.getServletContext().getRealPath("/".concat(Caster.toString(pc.us().get(keys[5])))), pc.us().get(keys[5]), "").concat("ftag/")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._ID))).concat(".gif"));
						pc.write("\r\n\t\t\t\t");
						// The upload writes the posted fedtag file to FILENAME with mode 777 and
						// overwrites an earlier logo with the same id. The outcome is placed in
						// the cffile struct read below.
						FileTag __filetag = (FileTag) ((PageContextImpl) pc).use("lucee.runtime.tag.FileTag", "cffile", 0,
								"/var/www/html/ucc/f_fed_detail.cfm:177");
						try {
							__filetag.hasBody(false);
							__filetag.setAction("Upload");
							__filetag.setFilefield("Form.fedtag");
							__filetag.setDestination(Caster.toString(pc.us().get(KeyConstants._FILENAME)));
							__filetag.setNameconflict("Overwrite");
							__filetag.setMode("777");
							__filetag.doStartTag();
							if (__filetag.doEndTag() == Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pc).reuse(__filetag);
						}
						pc.write("\r\n\t\t\t\t\t");
						pc.outputStart();
						try {
							pc.write("\r\n\t\t\t\t\t  ");
							// Four fields of the cffile result are printed next to fixed labels:
							// whether the file existed, the attempted server file, the server
							// directory and the server file name.
							pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[38]), keys[39])));
							pc.write(" &nbsp; FileExists <br>\r\n\t\t\t\t\t\t");
							pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[38]), keys[40])));
							pc.write(" &nbsp; Attempted Server File <br>\r\n\t\t\t\t\t\t");
							pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[38]), keys[41])));
							pc.write(" &nbsp; Server Directory  <br>\r\n\t\t\t\t\t\t");
							pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[38]), keys[42])));
							pc.write(" &nbsp; Server Name\r\n\t\t\t\t\t");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						// A file over 200000 bytes is refused after the upload: langc407 is set
						// and the stored file is deleted again. For example, 250000 compares
						// positive and takes this path, while exactly 200000 is accepted.
						if ((Operator.compare(pc.get(pc.us().getCollection(keys[38]), keys[43]), 200000.0D) <= 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc407_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
							// The delete targets the same FILENAME the upload wrote, so only this
							// federation's logo file is removed.
							FileTag __deletetag = (FileTag) ((PageContextImpl) pc).use("lucee.runtime.tag.FileTag", "cffile", 0,
									"/var/www/html/ucc/f_fed_detail.cfm:187");
							try {
								__deletetag.hasBody(false);
								__deletetag.setAction("delete");
								__deletetag.setFile(Caster.toString(pc.us().get(KeyConstants._FILENAME)));
								__deletetag.doStartTag();
								if (__deletetag.doEndTag() == Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(__deletetag);
							}
							pc.write("\r\n\t\t\t\t\t");
							// Only when F_FEDTAG was 1 is the flag reset to 0, in the variable and
							// in the fed row and every member's user row. The view then stops
							// linking the image whose file was just deleted.
							if ((Operator.compare(pc.us().get(keys[28]), 1.0D) != 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[28], ConstantsDouble._0);
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:190");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// Both statements run in one body, so the federation
													// and all users with this fedid get the new flag
													// value together.
													pc.write("update fed set fedtag=0 where id=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
													pc.write(";\r\n\t\t\t\t\t\tupdate `user` set fedtag=0 where fedid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						} else {
							pc.write("\r\n\t\t\t\t\t");
							// An accepted file sets langc408; the upload itself has already
							// replaced any earlier logo.
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc408_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
							// The flag is turned on only when it was 0; replacing a logo while the
							// flag is already 1 needs no database write.
							if ((Operator.compare(pc.us().get(keys[28]), 0.0D) != 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[28], ConstantsDouble._1);
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:198");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// Same two-statement pattern as the reset, with
													// fedtag set to 1 for the federation and its
													// members.
													pc.write("update fed set fedtag=1 where id=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
													pc.write(";\r\n\t\t\t\t\t\tupdate `user` set fedtag=1 where fedid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				} else if (((ParameterExists.call(pc, "form.WEBPAGE") && ParameterExists.call(pc, "form.TYPE")) ? true : false)) {
					pc.write("\r\n\t\t\t");
					// With TYPE 1, line breaks become <br>, and <script and </script are rewritten
					// to [script and [/script; the replacements match case exactly as written. Any
					// other TYPE value stores the text as posted.
					if ((Operator.compare(pc.formScope().get(KeyConstants._TYPE), 1.0D) != 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						pc.formScope().set(keys[35],
								Replace.call(pc, Caster.toString(pc.formScope().get(keys[35])), "\r\n", "<br>", "ALL"));
						pc.write("\r\n\t\t\t\t");
						// The opening-tag rewrite runs before the closing-tag one; the two
						// patterns do not overlap, so either order gives the same text.
						pc.formScope().set(keys[35],
								Replace.call(pc, Caster.toString(pc.formScope().get(keys[35])), "<script", "[script", "ALL"));
						pc.write("\r\n\t\t\t\t");
						pc.formScope().set(keys[35],
								Replace.call(pc, Caster.toString(pc.formScope().get(keys[35])), "</script", "[/script", "ALL"));
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/f_fed_detail.cfm:210");
						try {
							_query.hasBody(true);
							_query.setDatasource(pc.us().get(keys[12]));
							int _doStartTagReturnValue = _query.doStartTag();
							if (_doStartTagReturnValue != Tag.SKIP_BODY) {
								pc.initBody(_query, _doStartTagReturnValue);
								try {
									do {
										pc.write("update fed set webpage='");
										// The web page is capped at 4000 characters, after any
										// <br> replacement has made the text longer.
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(keys[35])), 4000.0D));
										pc.write("' where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
									} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable __t) {
									_query.doCatch(__t);
								} finally {
									if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_query.doFinally();
								}
							}
							if (_query.doEndTag() == Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pc).reuse(_query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					// F_WEBPAGE takes the same capped value, so the textarea below shows what was
					// stored.
					pc.us().set(keys[34], Left.call(pc, Caster.toString(pc.formScope().get(keys[35])), 4000.0D));
					pc.write("\r\n\t\t");
				} else if (ParameterExists.call(pc, "url.FA")) {
					pc.write("\r\n\t\t\t");
					// url.FA carries the ally and war actions. The add forms post fa=0 together
					// with f_ally or f_war, while the remove links pass the id of the federation
					// to drop.
					if (ParameterExists.call(pc, "form.F_ALLY")) {
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try {
							Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/f_fed_detail.cfm:214");
							try {
								_query.hasBody(true);
								_query.setDatasource(pc.us().get(keys[12]));
								_query.setName("gf");
								int _doStartTagReturnValue = _query.doStartTag();
								if (_doStartTagReturnValue != Tag.SKIP_BODY) {
									pc.initBody(_query, _doStartTagReturnValue);
									try {
										do {
											// gf finds the named federation on the session's
											// server. With no match, langd160 is set and the ally
											// list is left as it is.
											pc.write("select id,name from fed where name='");
											pc.writePSQ(Caster.toString(pc.formScope().get(keys[30])));
											pc.write("' and server=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
										} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable __t) {
										_query.doCatch(__t);
									} finally {
										if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
										_query.doFinally();
									}
								}
								if (_query.doEndTag() == Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(_query);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						// A recordcount of 0 means no federation has that name on this server.
						if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[44])), 0.0D) != 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd160_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						} else {
							pc.write("\r\n\t\t\t\t\t");
							// A non-empty ally list is cleaned through flist first: only ids that
							// still have a fed row are kept, and F_ALLY is rebuilt from flist's id
							// column. For example, a list 3,7 with no row for 7 becomes 3.
							if ((Operator.compare(pc.us().get(keys[30]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:220");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										_query.setName("flist");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// The current list is placed directly inside the IN
													// clause, so it must be a comma-separated list of
													// ids for the statement to run.
													pc.write("select id from fed where id in (");
													pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
													pc.write(")");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// ValueList joins flist's id column with commas; the result
								// follows the query's row order rather than the order of the old
								// list.
								pc.us().set(keys[30], ValueList.call(pc,
										Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[45]), KeyConstants._ID), pc), ","));
								pc.write("\r\n\t\t\t\t\t\t");
								// The list and the new id are both wrapped in commas before the
								// contains test, so id 12 is not found inside 112. For example,
								// list 3,112 with gf.ID 12: ,3,112, lacks ,12, so the list becomes
								// 3,112,12. An id already present is not added twice.
								if (!Operator.ct(
										(new StringBuffer(",")).append(Caster.toString(pc.us().get(keys[30]))).append(",").toString(),
										(new StringBuffer(",")).append(Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)))
												.append(",").toString())) {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.us().set(keys[30], ListAppend.call(pc, Caster.toString(pc.us().get(keys[30])),
											Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)), ","));
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							} else {
								pc.write("\r\n\t\t\t\t\t\t");
								// An empty list simply becomes gf.ID, because ListAppend on an
								// empty string adds no leading comma.
								pc.us().set(keys[30],
										ListAppend.call(pc, Caster.toString(pc.us().get(keys[30])),
												Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)), ","));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:229");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												// The rebuilt list is written back to the ally
												// column of the session's federation as text.
												pc.write("update fed set ally='");
												pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// The result line is gf's name followed by langc457, placed in
							// ERRORMSG for the message box.
							pc.us().set(keys[3],
									Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._NAME)).concat(" ").concat(
											Caster.toString(Evaluate.call(pc, new Object[] {
													(new StringBuffer("application.langc457_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }))));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					} else if (ParameterExists.call(pc, "form.F_WAR")) {
						pc.write("\r\n\t\t\t\t");
						// The war list follows the same steps as the ally list, using F_WAR, the
						// war column and langc456.
						pc.outputStart();
						try {
							Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/f_fed_detail.cfm:234");
							try {
								_query.hasBody(true);
								_query.setDatasource(pc.us().get(keys[12]));
								_query.setName("gf");
								int _doStartTagReturnValue = _query.doStartTag();
								if (_doStartTagReturnValue != Tag.SKIP_BODY) {
									pc.initBody(_query, _doStartTagReturnValue);
									try {
										do {
											pc.write("select id,name from fed where name='");
											pc.writePSQ(Caster.toString(pc.formScope().get(keys[32])));
											pc.write("' and server=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
										} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable __t) {
										_query.doCatch(__t);
									} finally {
										if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
										_query.doFinally();
									}
								}
								if (_query.doEndTag() == Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(_query);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						// An unknown name sets langd160, the same message as for the ally list.
						if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[44])), 0.0D) != 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd160_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						} else {
							pc.write("\r\n\t\t\t\t\t");
							if ((Operator.compare(pc.us().get(keys[32]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:240");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										_query.setName("flist");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													pc.write("select id from fed where id in (");
													pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
													pc.write(")");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// F_WAR is rebuilt from flist, dropping ids that have no fed row,
								// before the new id is appended.
								pc.us().set(keys[32], ValueList.call(pc,
										Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[45]), KeyConstants._ID), pc), ","));
								pc.write("\r\n\t\t\t\t\t\t");
								if (!Operator.ct(
										(new StringBuffer(",")).append(Caster.toString(pc.us().get(keys[32]))).append(",").toString(),
										(new StringBuffer(",")).append(Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)))
												.append(",").toString())) {
									pc.write("\r\n\t\t\t\t\t\t\t");
									pc.us().set(keys[32], ListAppend.call(pc, Caster.toString(pc.us().get(keys[32])),
											Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)), ","));
									pc.write("\r\n\t\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
							} else {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[32],
										ListAppend.call(pc, Caster.toString(pc.us().get(keys[32])),
												Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._ID)), ","));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:249");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												// The final war list is written to the war column of
												// the session's federation.
												pc.write("update fed set war='");
												pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3], Caster.toString(pc.get(pc.us().getCollection(keys[44]), KeyConstants._NAME)).concat(" ")
									.concat(Caster.toString(Evaluate.call(pc, new Object[] {
											(new StringBuffer("application.langc456_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }))));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					} else if ((Operator.compare(pc.urlScope().get(keys[46]), 0.0D) <= 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						// A positive url.FA removes that id. The ally list is checked first and
						// then the war list, so an id in both lists is removed only from the ally
						// list. An id in neither list changes nothing and sets no message.
						if (Operator.ct((new StringBuffer(",")).append(Caster.toString(pc.us().get(keys[30]))).append(",").toString(),
								(new StringBuffer(",")).append(Caster.toString(pc.urlScope().get(keys[46]))).append(",").toString())) {
							pc.write("\r\n\t\t\t\t\t");
							// ListFind gives the 1-based position of the id and ListDeleteAt drops
							// that entry. For example, list 3,12,40 with fa 12 finds position 2
							// and leaves 3,40.
							pc.us().set(keys[30], ListDeleteAt.call(pc, Caster.toString(pc.us().get(keys[30])),
									ListFind.call(pc, Caster.toString(pc.us().get(keys[30])), Caster.toString(pc.urlScope().get(keys[46])), ","),
									","));
							pc.write("\r\n\t\t\t\t\t");
							// When the list is empty after removal, the flist refresh is skipped
							// and the ally column is set to an empty string.
							if ((Operator.compare(pc.us().get(keys[30]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:257");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										_query.setName("flist");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													pc.write("select id from fed where id in (");
													pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
													pc.write(")");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// After a removal the list is rebuilt from flist as well, which
								// also drops ids with no fed row.
								pc.us().set(keys[30], ValueList.call(pc,
										Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[45]), KeyConstants._ID), pc), ","));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:260");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												// The shortened list is saved even when it is now
												// empty.
												pc.write("update fed set ally='");
												pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// Removal from the ally list reports langd131.
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd131_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						} else if (Operator.ct((new StringBuffer(",")).append(Caster.toString(pc.us().get(keys[32]))).append(",").toString(),
								(new StringBuffer(",")).append(Caster.toString(pc.urlScope().get(keys[46]))).append(",").toString())) {
							// The war removal uses the same position lookup and deletion as the
							// ally removal and reports langd159.
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[32], ListDeleteAt.call(pc, Caster.toString(pc.us().get(keys[32])),
									ListFind.call(pc, Caster.toString(pc.us().get(keys[32])), Caster.toString(pc.urlScope().get(keys[46])), ","),
									","));
							pc.write("\r\n\t\t\t\t\t");
							if ((Operator.compare(pc.us().get(keys[32]), "") == 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:266");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										_query.setName("flist");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													pc.write("select id from fed where id in (");
													pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
													pc.write(")");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[32], ValueList.call(pc,
										Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[45]), KeyConstants._ID), pc), ","));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:269");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												pc.write("update fed set war='");
												pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// Removal from the war list reports langd159.
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd159_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				} else if (ParameterExists.call(pc, "form.NAME")) {
					pc.write("\r\n\t\t\t");
					// The name is trimmed and then passed through s_forum_checktext.cfm. The
					// checked text goes to form.NAME2 while form.NAME stays as typed, so the two
					// can be compared.
					pc.formScope().set(KeyConstants._NAME, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
					pc.write("\r\n\t\t\t");
					// CHECKTEXT carries the value into and out of the include, as with the detail
					// texts.
					pc.us().set(keys[36], pc.formScope().get(KeyConstants._NAME));
					pc.doInclude("s_forum_checktext.cfm", false);
					pc.formScope().set(keys[47], pc.us().get(keys[36]));
					pc.write("\r\n\t\t\t");
					// Checks run in order and the first failure wins. They are: under 3 characters
					// (langc409), text changed by checktext (langd136), session CREDIT below
					// 100000000 (langc410), and user not the leader (langd137). A 2-character name
					// stops at the first check.
					if ((Operator.compare(Len.call(pc, pc.formScope().get(KeyConstants._NAME)), 3.0D) >= 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[3],
								Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc409_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					} else if ((Operator.compare(pc.formScope().get(KeyConstants._NAME), pc.formScope().get(keys[47])) == 0 ? false
							: true)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[3],
								Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd136_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					} else if ((Operator.compare(pc.sessionScope().get(keys[48]), 1.0E8D) >= 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[3],
								Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc410_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]),
							pc.sessionScope().get(keys[14])) == 0 ? false : true)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[3],
								Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd137_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					} else {
						pc.write("\r\n\t\t\t\t");
						// Only the leader reaches this query, and only with enough credit and a
						// name that checktext left unchanged.
						pc.outputStart();
						try {
							Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/f_fed_detail.cfm:290");
							try {
								_query.hasBody(true);
								_query.setDatasource(pc.us().get(keys[12]));
								_query.setName("g");
								int _doStartTagReturnValue = _query.doStartTag();
								if (_doStartTagReturnValue != Tag.SKIP_BODY) {
									pc.initBody(_query, _doStartTagReturnValue);
									try {
										do {
											// g returns this federation's lastnamechange and,
											// through a subquery, the id of any federation that
											// already has the new name. A non-empty namecheck
											// means the name is taken.
											pc.write("select lastnamechange, (select id from fed where name='");
											pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._NAME)));
											pc.write("') as namecheck from fed where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
										} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable __t) {
										_query.doCatch(__t);
									} finally {
										if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
										_query.doFinally();
									}
								}
								if (_query.doEndTag() == Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(_query);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\r\n\t\t\t\t");
						// A taken name sets langc411, including when the match is this
						// federation's own current name.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._G), keys[49]), "") == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3],
									Evaluate.call(pc, new Object[] { (new StringBuffer("application.langc411_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._G), keys[50]), "") == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							// Without a name clash, a lastnamechange fewer than 3 whole days ago
							// sets langd138. A change 2 days ago blocks, while one 3 days ago
							// passes. An empty lastnamechange skips this test.
							if ((Operator.compare(DateDiff.call(pc, "d",
									Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._G), keys[50]), pc.getTimeZone()),
									Now.call(pc)), 3.0D) >= 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.us().set(keys[3],
										Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd138_")).append(Caster.toString(pc.us().get(keys[7])))
												.toString() }));
								pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						// The 20-character limit is checked after g and overwrites any message set
						// before it. For example, a 21-character name always leaves this text in
						// ERRORMSG.
						if ((Operator.compare(Len.call(pc, pc.formScope().get(KeyConstants._NAME)), 20.0D) <= 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[3], (new StringBuffer(
									"Federation name is too long, maximum 20 characters")).toString());
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// The rename goes ahead only when no check has set ERRORMSG.
						if ((Operator.compare(pc.us().get(keys[3]), "") != 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							// The session CREDIT is lowered by 100000000 before the query, and
							// that new value is what the user update writes.
							pc.sessionScope().set(keys[48], Operator.minusRef(pc.sessionScope().get(keys[48]), Caster.toDouble(1.0E8D)));
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:305");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												pc.write("\r\n\t\t\t\t\t\tupdate fed set name='");
												pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._NAME)));
												pc.write("',lastnamechange=");
												// lastnamechange gets Now written as text; the 3-day
												// wait above is measured against this stored time.
												pc.writePSQ(Caster.toString(Now.call(pc)));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
												pc.write(";\r\n\t\t\t\t\t\tupdate `user` set credit=");
												// NumberFormat with a mask of 17 underscores writes
												// the credit as plain digits padded with spaces, and
												// Trim removes the padding. For example, 250000000
												// minus 100000000 gives 150000000, written as
												// 150000000.
												pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[48]), "_________________")));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
												pc.write("\r\n\t\t\t\t\t");
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// The success line combines langc412, the new name, a spacer image and
							// langd139.
							pc.us().set(keys[3],
									(new StringBuffer(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc412_")).append(Caster.toString(pc.us().get(keys[7])))
													.toString() })))).append(" ")
															.append(Caster.toString(pc.formScope().get(KeyConstants._NAME))).append(" !<br><img src=")
															.append(Caster.toString(pc.us().get(keys[10]))).append("sp_.gif height=5><br>")
															.append(Caster.toString(Evaluate.call(pc, new Object[] {
																	(new StringBuffer("application.langd139_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })))
															.toString());
							pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				} else if (ParameterExists.call(pc, "url.RCS")) {
					// url.RCS runs only when none of the earlier action fields is present.
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/f_fed_detail.cfm:314");
						try {
							_query.hasBody(true);
							_query.setDatasource(pc.us().get(keys[12]));
							int _doStartTagReturnValue = _query.doStartTag();
							if (_doStartTagReturnValue != Tag.SKIP_BODY) {
								pc.initBody(_query, _doStartTagReturnValue);
								try {
									do {
										// s_outpost2 is reset to 0 for every user whose fedid is
										// this federation.
										pc.write("update `user` set s_outpost2=0 where fedid=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
									} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable __t) {
									_query.doCatch(__t);
								} finally {
									if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_query.doFinally();
								}
							}
							if (_query.doEndTag() == Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pc).reuse(_query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					// The reset reports langd140 through ERRORMSG.
					pc.us().set(keys[3],
							Evaluate.call(pc, new Object[] { (new StringBuffer("application.langd140_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
					pc.write("\r\n\t\t\t\r\n\t\t");
				}
				pc.write("\r\n\r\n\t\t");
				// One message box serves every action above that set ERRORMSG; the detail save
				// writes its own Saved box instead.
				if ((Operator.compare(pc.us().get(keys[3]), "") == 0 ? false : true)) {
					pc.outputStart();
					try {
						pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
						pc.write(Caster.toString(pc.us().get(keys[3])));
						pc.write("</td></tr></table></td></tr></table>");
					} finally {
						pc.outputEnd();
					}
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// The edit form starts with the federation name from f; a rename in this
					// request does not show here, because f is not queried again.
					pc.write("\r\n<table width=70% cellpadding=10><tr><td align=center>\r\n\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME)));
					pc.write(" &nbsp;</font> ");
					// The logo image appears only when F_FEDTAG is 1. It is built from the
					// application's FEDTAGLOC prefix, f.ID and .gif, the same id the upload used
					// for its file name.
					if ((Operator.compare(pc.us().get(keys[28]), 1.0D) != 0 ? false : true)) {
						pc.write("<img src=");
						pc.write(Caster.toString(pc.applicationScope().get(keys[51])));
						pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._ID)));
						pc.write(".gif width=20 height=8 class=fedtag>");
					}
					pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><form action=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// This form posts ef=1 with shortdetail, detail and detail2, so it selects the
					// detail save above.
					pc.write("f=fed_detail&ef=1 method=post><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1 valign=top><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc413_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;</td><td><input type=text name=shortdetail size=45 value=\"");
					// The short detail is written into the value attribute as stored; maxlength 50
					// matches the server-side cap.
					pc.write(Caster.toString(pc.us().get(keys[23])));
					pc.write("\" maxlength=50 class=pic><br><font class=fsg>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd141_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</td></tr>\r\n<tr class=tb1 valign=top><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc414_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;<br>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc415_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;</td><td><textarea name=detail cols=\"50\" rows=10 class=pic>");
					// Stored <br> are turned back into CRLF for editing, the reverse of the save,
					// so repeated saves do not pile up markup.
					pc.write(Replace.call(pc, Caster.toString(pc.us().get(keys[25])), "<br>", "\r\n", "ALL"));
					pc.write("</textarea><br><font class=fsg>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd142_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</td></tr>\r\n<tr class=tb1 valign=top><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc416_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;<br>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc417_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;</td><td><textarea name=detail2 cols=\"50\" rows=10 class=pic>");
					pc.write(Replace.call(pc, Caster.toString(pc.us().get(keys[26])), "<br>", "\r\n", "ALL"));
					pc.write("</textarea><br><font class=fsg>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd143_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</td></tr>\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc418_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("&nbsp;</td><td>&nbsp;<a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("&f=");
					// The reset link repeats url.F through urlPart and adds ef=1&rcs=1, so it
					// returns to this panel and triggers the RCS action.
					pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
					pc.write("&ef=1&rcs=1><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_ar.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc419_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</a>&nbsp;<br><font class=fsg>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd144_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"</td></tr>\r\n</table></td></tr></table>\r\n<font class=fsg>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd145_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</font>\r\n<br><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("sp_.gif height=5><br><a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// ex=1 opens the view branch in a new window with placeholder values instead
					// of the saved federation.
					pc.write("f=fed_detail&ex=1 target=_blank class=fs>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc420_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</a> &nbsp; <input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd155_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" \">\r\n</td></form></tr></table>\r\n<br>\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc421_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" &nbsp;</font>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// This form posts to ef=1&fa=0, which puts url.FA in the request; the f_ally
					// field then selects the ally add.
					pc.write("f=fed_detail&ef=1&fa=0 method=post>\r\n");
					// The ally rows are skipped when F_ALLY is empty, leaving only the add field.
					if ((Operator.compare(pc.us().get(keys[30]), "") == 0 ? false : true)) {
						pc.write("\r\n");
						// Ally ids are split with empty items dropped, and the loop variable id is
						// set for each item; the unscoped ID read below then resolves to it.
						Array _id = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[30])), ",");
						int _idSize = _id.size();
						VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
						for (int _idc = 1; _idc <= _idSize; _idc++) {
							id.set(pc, _id.getE(_idc));
							pc.write("\r\n");
							// An id is listed only while application.s_getvalue_fed_<id> exists,
							// so an id without that entry shows no row and cannot be removed here.
							if (IsDefined.call(pc, (new StringBuffer("application.s_getvalue_fed_"))
									.append(Caster.toString(pc.us().get(KeyConstants._ID))).toString())) {
								pc.write("\r\n<tr class=tb1 valign=top><td class=fs>&nbsp;");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
										(new StringBuffer("application.s_getvalue_fed_")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString() })));
								pc.write("&nbsp;</td><td class=fs align=center>&nbsp;<a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=");
								pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
								// Each remove link passes the id as fa, which the removal branch
								// above looks up in the ally list first.
								pc.write("&ef=1&fa=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write(">");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc455_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write("</a>&nbsp;</td></tr>\r\n");
							}
							pc.write("\r\n");
						}
						pc.write("\r\n");
					}
					// fa=0 makes url.FA exist so the add branch runs; 0 is not positive, so no
					// removal can happen from this form.
					pc.write(
							"\r\n<tr class=tb1 valign=top><td><input type=text name=f_ally value=\"\" class=res size=25></td><Td><input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd156_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" \" class=res></td></tr></form>\r\n</table></td></tr></table>\r\n<br>\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc422_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" &nbsp;</font>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// The war form posts to the same url as the ally form; only the field name
					// f_war tells the two apart.
					pc.write("f=fed_detail&ef=1&fa=0 method=post>\r\n");
					if ((Operator.compare(pc.us().get(keys[32]), "") == 0 ? false : true)) {
						pc.write("\r\n");
						// The war rows use the same split and loop as the ally rows.
						Array _id = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[32])), ",");
						int _idSize = _id.size();
						VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
						for (int _idc = 1; _idc <= _idSize; _idc++) {
							id.set(pc, _id.getE(_idc));
							pc.write("\r\n");
							if (IsDefined.call(pc, (new StringBuffer("application.s_getvalue_fed_"))
									.append(Caster.toString(pc.us().get(KeyConstants._ID))).toString())) {
								pc.write("\r\n<tr class=tb1 valign=top><td class=fs>&nbsp;");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
										(new StringBuffer("application.s_getvalue_fed_")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString() })));
								pc.write("&nbsp;</td><td class=fs align=center>&nbsp;<a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=");
								pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
								pc.write("&ef=1&fa=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write(">");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc455_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write("</a>&nbsp;</td></tr>\r\n");
							}
							pc.write("\r\n");
						}
						pc.write("\r\n");
					}
					// The war add field sits next to a submit button labelled with langd156, the
					// same text as the ally button.
					pc.write("\r\n<tr class=tb1 valign=top><td><input type=text name=f_war value=\"\" class=res size=25></td><td><input type=submit value=\"");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd156_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"\" class=\"res\"></td></tr></form>\r\n</table></td></tr></table>\r\n\r\n<br>\r\n\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc423_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" &nbsp;</font>\r\n\r\n<table class=tranbox width=62% cellpadding=5><tr class=tranbox2><form action=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// Multipart encoding is needed for the file upload, and the post carries
					// fedtag, which selects the logo branch.
					pc.write("f=fed_detail&ef=1 enctype=multipart/form-data method=post><td class=fs>\r\n\r\nEach Federation can upload their own logo. It must be in the size of width 20 pixels, height 8 pixels and in gif format with the maximum filesize of 200k.<br><br>\r\n<input type=\"file\" name=\"fedtag\" size=\"25\" class=\"pic\" accept=\"gif\"> &nbsp; <input type=\"submit\" value=\"Upload\">\r\n</td></form></tr></table>\r\n<br>\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc424_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" &nbsp;</font>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=\"");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					// The web page form posts back with the ef value that opened this panel, so it
					// returns here and selects the web page save.
					pc.write("f=fed_detail&ef=");
					pc.write(Caster.toString(pc.urlScope().get(keys[52])));
					pc.write("\" method=\"post\">\r\n<tr class=tb1><td><textarea name=webpage class=pic rows=6 cols=60>");
					pc.write(Caster.toString(pc.us().get(keys[34])));
					// Radio value 1 asks for the line-break and script rewriting on save; value 0
					// is checked by default.
					pc.write("</textarea></td></tr>\r\n<tr class=tb1><td align=center class=fs><input type=radio name=type class=pic value=1> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc425_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(" &nbsp; &nbsp; &nbsp; &nbsp; <input type=radio name=type class=pic value=0 checked> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc426_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</td></tr>\r\n</table></td></tr></table>\r\n<img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("sp_.gif height=5><br>\r\n<input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd157_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(" \"></form>\r\n<br><br>\r\n<font class=black color=yellow>&nbsp; ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc427_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" &nbsp;</font>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("f=fed_detail&ef=");
					pc.write(Caster.toString(pc.urlScope().get(keys[52])));
					pc.write(" method=post>\r\n<tr class=tb1><td align=right>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc428_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					// maxlength 20 matches the 20-character server-side limit, but the server
					// still checks the length of whatever arrives.
					pc.write("&nbsp;</td><td><input type=text name=name size=20 maxlength=20 class=pic></td><td><input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langd148_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(" \" class=pic></form></td></tr>\r\n</table></td></tr></table>\r\n<font class=black> &nbsp; <font class=fsg> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc429_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							" </font> &nbsp; </font>\r\n<br><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc430_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"</font><br>\r\n<a href=/wiki/?/v/Protection target=_blank><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_arrowright.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc431_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"</a><br>\r\n<a href=/wiki/?/v/Federation target=_blank><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_arrowright.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc432_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"</a>\r\n</td></tr></table>\r\n\t\t");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			} else {
				pc.write("\r\n\t\t");
				// Neither AP nor EF is present, so this is the read-only view, filled from
				// placeholders when url.EX is present and from the database otherwise.
				if (ParameterExists.call(pc, "url.EX")) {
					pc.write("\r\n\t\t\t");
					if (1 != 0) {
						// The preview values are: id 0, 150 members, no logo, no lieutenants,
						// empty ally and war lists, and texts from application variables. No query
						// runs, so f is not defined in this path.
						pc.us().set(keys[53], ConstantsDouble._0);
						pc.us().set(keys[54], Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc434_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.us().set(keys[55], ConstantsDouble._0);
						pc.us().set(keys[56], "");
						pc.us().set(keys[57], "");
						pc.us().set(keys[58], "");
						pc.us().set(keys[59], "");
						pc.us().set(keys[60], Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc433_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.us().set(keys[25], Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd150_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.us().set(keys[26], Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd149_")).append(Caster.toString(pc.us().get(keys[7]))).toString() }));
						pc.us().set(keys[61], Caster.toDouble(150.0D));
						pc.us().set(keys[28], ConstantsDouble._0);
						pc.us().set(keys[30], "");
						pc.us().set(keys[32], "");
					}
					pc.write("\r\n\t\t");
				} else {
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						// f now holds the member count and leader nic for the federation being
						// viewed, chosen below by url.ID or by the session.
						Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/f_fed_detail.cfm:413");
						try {
							_query.hasBody(true);
							_query.setDatasource(pc.us().get(keys[12]));
							_query.setName("f");
							int _doStartTagReturnValue = _query.doStartTag();
							if (_doStartTagReturnValue != Tag.SKIP_BODY) {
								pc.initBody(_query, _doStartTagReturnValue);
								try {
									do {
										// member counts the users with this fedid. detail is
										// selected only when url.ID is present and detail2 only
										// when it is absent, so a view reached through url.ID
										// never loads detail2.
										pc.write(
												"select (select count(id) from `user` where fedid=fed.id) as member, (select nic from `user` where id=leader) as leadernic, id,leader,name,server,fedtag");
										if (ParameterExists.call(pc, "url.ID")) {
											pc.write(",detail");
										}
										if ((Operator.compare(ParameterExists.call(pc, "url.ID"), "NO") != 0 ? false : true)) {
											pc.write(",detail2");
										}
										pc.write(
												", leader2,(select nic from `user` where id=leader2) as leadernic2, leader3,(select nic from `user` where id=leader3) as leadernic3, ally, war, faction from fed where id=");
										if (ParameterExists.call(pc, "url.ID")) {
											// a non-numeric or list-like id falls back to id 0
											if ((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") != 0 ? false : true)
													|| Operator.ct(pc.urlScope().get(KeyConstants._ID), ",")
													|| Operator.ct(pc.urlScope().get(KeyConstants._ID), ".")
													|| Operator.ct(pc.urlScope().get(KeyConstants._ID), " ")) {
												// An id such as 12 is used as given. Values like 1,2
												// or 12.5, an empty value, and anything that fails
												// IsNumeric put 0 into the statement instead.
												pc.write("0");
											} else {
												pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
											}
										} else {
											// Without url.ID the session's own federation is
											// shown.
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
										}
									} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable __t) {
									_query.doCatch(__t);
								} finally {
									if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_query.doFinally();
								}
							}
							if (_query.doEndTag() == Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pc).reuse(_query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					if (1 != 0) {
						// The row is copied into the F_ variables used by the rendering below.
						// F_DETAIL and F_DETAIL2 are copied only when their column was selected,
						// so the other one stays unset and its section is skipped.
						pc.us().set(keys[53], pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._ID));
						pc.us().set(keys[54], pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME));
						// F_MEMBER takes the member count; both the join check and the ad lookup
						// compare it with MAXMEMBER.
						pc.us().set(keys[61], pc.get(pc.us().getCollection(KeyConstants._F), keys[62]));
						pc.us().set(keys[28], pc.get(pc.us().getCollection(KeyConstants._F), keys[29]));
						pc.us().set(keys[55], pc.get(pc.us().getCollection(KeyConstants._F), keys[13]));
						pc.us().set(keys[56], pc.get(pc.us().getCollection(KeyConstants._F), keys[15]));
						pc.us().set(keys[57], pc.get(pc.us().getCollection(KeyConstants._F), keys[16]));
						pc.us().set(keys[60], pc.get(pc.us().getCollection(KeyConstants._F), keys[20]));
						pc.us().set(keys[58], pc.get(pc.us().getCollection(KeyConstants._F), keys[21]));
						pc.us().set(keys[59], pc.get(pc.us().getCollection(KeyConstants._F), keys[22]));
						pc.us().set(keys[30], pc.get(pc.us().getCollection(KeyConstants._F), keys[31]));
						pc.us().set(keys[32], pc.get(pc.us().getCollection(KeyConstants._F), keys[33]));
						pc.us().set(keys[63], pc.get(pc.us().getCollection(KeyConstants._F), keys[64]));
						if (ParameterExists.call(pc, "F.DETAIL")) {
							pc.us().set(keys[25], pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._DETAIL));
						}
						if (ParameterExists.call(pc, "F.DETAIL2")) {
							pc.us().set(keys[26], pc.get(pc.us().getCollection(KeyConstants._F), keys[27]));
						}
					}
					pc.write("\r\n\t\t\t");
					// url.JO is a join request. Checks run in order: another server (langd151),
					// already in some federation (langd152), and the federation full at MAXMEMBER
					// members or more (langc436). Each refusal starts with langc435.
					if (ParameterExists.call(pc, "url.JO")) {
						pc.write("\r\n\t\t\t\t");
						// The server comparison uses the row's SERVER column against the session's
						// SERVER.
						if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[0]),
								pc.sessionScope().get(keys[0])) == 0 ? false : true)) {
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write(
										"<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
								pc.write(Caster.toString(
										Evaluate.call(pc, new Object[] {
												(new StringBuffer("application.langc435_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(" !<br>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langd151_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										"</td></tr></table></td></tr></table><br><img src=");
								pc.write(Caster.toString(pc.us().get(keys[10])));
								pc.write("sp_.gif height=5><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if ((Operator.compare(pc.sessionScope().get(keys[9]), "") == 0 ? false : true)) {
							// Any non-empty session FED blocks the request, including when the
							// user is already in the federation being viewed.
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write(
										"<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
								pc.write(Caster.toString(
										Evaluate.call(pc, new Object[] {
												(new StringBuffer("application.langc435_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(" !<br>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langd152_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										"</td></tr></table></td></tr></table><br><img src=");
								pc.write(Caster.toString(pc.us().get(keys[10])));
								pc.write("sp_.gif height=5><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F), keys[62]), pc.us().get(keys[1])) < 0
								? false
								: true)) {
							// Full means MAXMEMBER or more: with MAXMEMBER 20, a member count of
							// 20 compares 0, which is not negative, so it is refused; 19 passes.
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write(
										"<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
								pc.write(Caster.toString(
										Evaluate.call(pc, new Object[] {
												(new StringBuffer("application.langc435_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write("<br>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc436_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										" !</td></tr></table></td></tr></table><br><img src=");
								pc.write(Caster.toString(pc.us().get(keys[10])));
								pc.write("sp_.gif height=5><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else {
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								// testapply tells whether the user already has an application. If
								// one exists it is moved to this federation with a new time;
								// otherwise a row is inserted. Repeated requests from this page
								// therefore update one row instead of adding more.
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:427");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									_query.setName("testapply");
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												pc.write("select id from fed_apply where userid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:428");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												pc.write("\r\n\t\t\t\t\t\t");
												// The recordcount of testapply is read while the
												// body is written, so the choice between UPDATE and
												// INSERT is made before the query runs.
												if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[65])), 0.0D) == 0
														? false
														: true)) {
													pc.write("\r\n\t\t\t\t\t\t\tupdate fed_apply set fedid=");
													pc.writePSQ(Caster.toString(pc.us().get(keys[53])));
													pc.write(", datetime=");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(" where userid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
													pc.write(";\r\n\t\t\t\t\t\t");
												} else {
													pc.write(
															"\r\n\t\t\t\t\t\t\tinsert into fed_apply (fedid, userid, datetime) values (");
													pc.writePSQ(Caster.toString(pc.us().get(keys[53])));
													pc.write(", ");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
													pc.write(", ");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(");\r\n\t\t\t\t\t\t");
												}
												pc.write("\r\n\t\t\t\t\t");
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// The confirmation box shows langc437 and langd153 after the row has
							// been written.
							pc.outputStart();
							try {
								pc.write(
										"\r\n<table class=tranbox width=300><tr class=tranbox2><td class=fs>\r\n<font class=cy>");
								pc.write(Caster.toString(
										Evaluate.call(pc, new Object[] {
												(new StringBuffer("application.langc437_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										" !</font><br>\r\n");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langd153_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										"\r\n</td></table><br>\r\n\t\t\t\t\t");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\r\n\t\t");
				pc.outputStart();
				try {
					pc.write("\r\n<table width=450><tr><td align=center>\r\n");
					// With url.ID a back link that uses browser history is added above the box.
					if (ParameterExists.call(pc, "url.ID")) {
						pc.write("\r\n<div align=left>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp;<a href=javascript:history.go(-1);><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_al.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc438_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a>&nbsp;</td></tr></table></td></tr></table></div><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=2><br>");
					}
					// The box title is F_NAME followed by langc432.
					pc.write("\r\n<table width=320 cellpadding=6 class=tranbox><tr class=tranbox2><Td>\r\n<font class=cw>");
					pc.write(Caster.toString(pc.us().get(keys[54])));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc432_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(" ");
					// Same logo rule as the edit panel, but keyed on F_ID, so the preview points
					// at id 0.
					if ((Operator.compare(pc.us().get(keys[28]), 1.0D) != 0 ? false : true)) {
						pc.write("<img src=");
						pc.write(Caster.toString(pc.applicationScope().get(keys[51])));
						pc.write(Caster.toString(pc.us().get(keys[53])));
						pc.write(".gif width=20 height=8 class=fedtag>");
					}
					pc.write("</font> <font class=fsg>( #");
					pc.write(Caster.toString(pc.us().get(keys[53])));
					// Each leader name links to a message popup carrying that user's id.
					// Lieutenant entries appear only when their nic is non-empty.
					pc.write(" )<br>\r\n<a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
					pc.write(Caster.toString(pc.us().get(keys[55])));
					pc.write("');>");
					pc.write(Caster.toString(pc.us().get(keys[60])));
					pc.write("</a> <img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_medall1.gif title=\"Leader\">");
					if ((Operator.compare(pc.us().get(keys[58]), "") == 0 ? false : true)) {
						pc.write(" &nbsp; <a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
						pc.write(Caster.toString(pc.us().get(keys[56])));
						pc.write("');>");
						pc.write(Caster.toString(pc.us().get(keys[58])));
						pc.write("</a> <img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_medall2.gif title=\"Lieutenant\">");
					}
					if ((Operator.compare(pc.us().get(keys[59]), "") == 0 ? false : true)) {
						pc.write(" &nbsp; <a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
						pc.write(Caster.toString(pc.us().get(keys[57])));
						pc.write("');>");
						pc.write(Caster.toString(pc.us().get(keys[59])));
						pc.write("</a> <img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_medall2.gif title=\"Lieutenant\">");
					}
					pc.write("<br><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("sp_.gif height=10><br><font color=silver>\r\n");
					// F_FACTION is set only in the database path, so the preview skips this line.
					// The faction name comes from application.en_s_getvalue_race_<faction>, which
					// has no XW suffix.
					if (ParameterExists.call(pc, "F_FACTION")
							&& (Operator.compare(pc.us().get(keys[63]), "") == 0 ? false : true)) {
						pc.write("<font class=co>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc1722_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(": ");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
								(new StringBuffer("application.en_s_getvalue_race_")).append(Caster.toString(pc.us().get(keys[63]))).toString() })));
						pc.write("</font><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br>");
					}
					pc.write("\r\n");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc424_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(" : <font color=#628f9d></font></a><br><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("sp_.gif height=5><br>\r\n\r\n");
					// userwinfed_<id> is shown only when the application defines it for this
					// federation.
					if (IsDefined.call(pc,
							(new StringBuffer("application.userwinfed_")).append(Caster.toString(pc.us().get(keys[53]))).toString())) {
						pc.write("<font color=#7c957b>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc439_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(" : ");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
								(new StringBuffer("application.userwinfed_")).append(Caster.toString(pc.us().get(keys[53]))).toString() })));
						pc.write("</font><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br>");
					}
					pc.write("\r\n\r\n");
					// Allied federation names link to their own detail view. Ids without an
					// application s_getvalue_fed_ entry are skipped, so the label can appear with
					// no names after it.
					if ((Operator.compare(pc.us().get(keys[30]), "") == 0 ? false : true)) {
						pc.write("<font color=#7c957b>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc440_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(" : </font>");
						// The loop variable id is shared by the ally and war loops and the edit
						// panel's loops, and each loop sets it afresh for every item.
						Array _id = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[30])), ",");
						int _idSize = _id.size();
						VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
						for (int _idc = 1; _idc <= _idSize; _idc++) {
							id.set(pc, _id.getE(_idc));
							if (IsDefined.call(pc, (new StringBuffer("application.s_getvalue_fed_"))
									.append(Caster.toString(pc.us().get(KeyConstants._ID))).toString())) {
								pc.write("<a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=fed_detail&id=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write("><font color=#628f9d>");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
										(new StringBuffer("application.s_getvalue_fed_")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString() })));
								pc.write("</font></a> &nbsp;  ");
							}
						}
						pc.write("</font><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br>");
					}
					pc.write("\r\n");
					// The war list shows the same way as the ally list, under langc1723.
					if ((Operator.compare(pc.us().get(keys[32]), "") == 0 ? false : true)) {
						pc.write("<font color=#9581a0>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc1723_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(" : </font>");
						Array _id = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[32])), ",");
						int _idSize = _id.size();
						VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
						for (int _idc = 1; _idc <= _idSize; _idc++) {
							id.set(pc, _id.getE(_idc));
							if (IsDefined.call(pc, (new StringBuffer("application.s_getvalue_fed_"))
									.append(Caster.toString(pc.us().get(KeyConstants._ID))).toString())) {
								pc.write("<a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=fed_detail&id=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write("><font color=#628f9d>");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
										(new StringBuffer("application.s_getvalue_fed_")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString() })));
								pc.write("</font></a> &nbsp;  ");
							}
						}
						pc.write("<br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br>");
					}
					pc.write("\r\n\r\n<a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("f=fed_member&fid=");
					pc.write(Caster.toString(pc.us().get(keys[53])));
					pc.write(" class=fs><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_ar.gif> ");
					// The member link shows F_MEMBER: the count from the member subquery, or 150
					// in the preview.
					pc.write(Caster.toString(pc.us().get(keys[61])));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc441_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write(
							"</a><br>\r\n");
					// The join link appears only when the viewed federation is not the session's
					// own. It carries jo=1 and the id, so the join checks above run on the same
					// federation.
					if ((Operator.compare(pc.us().get(keys[53]),
							pc.sessionScope().get(keys[9])) == 0 ? false : true)) {
						pc.write("<a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_detail&id=");
						pc.write(Caster.toString(pc.us().get(keys[53])));
						pc.write("&jo=1><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc442_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a>");
					}
					pc.write(
							"\r\n</td></tr></table>\r\n");
					// The public description appears when F_DETAIL exists and is not blank after
					// trimming; it is written as stored, with its <br> markup.
					if (ParameterExists.call(pc, "F_DETAIL")
							&& (Operator.compare(Trim.call(pc, Caster.toString(pc.us().get(keys[25]))), "") == 0 ? false : true)) {
						pc.write("\r\n<img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write(
								"sp_.gif height=5><br>\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb>\r\n<tr class=tb0><Td class=fs align=center>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc443_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(
								"</td></tr>\r\n<tr class=tb1><Td class=fs><font color=silver>");
						pc.write(Caster.toString(pc.us().get(keys[25])));
						pc.write(
								"</td></tr>\r\n</table></td></tr></table></td></tr></table>\r\n");
					}
					pc.write("\r\n");
					// The members' section needs F_DETAIL2 to exist and be non-empty, and the
					// viewed federation to be the session's own.
					if (ParameterExists.call(pc, "F_DETAIL2")
							&& (Operator.compare(pc.us().get(keys[26]), "") == 0 ? false : true)
							&& (Operator.compare(pc.us().get(keys[53]), pc.sessionScope().get(keys[9])) != 0 ? false : true)) {
						pc.write("\r\n\t");
						// The forum and ad blocks run only without url.ID, as a further condition
						// inside the members' section.
						if ((Operator.compare(ParameterExists.call(pc, "url.ID"), "NO") != 0 ? false : true)) {
							pc.write("\r\n\t\t");
							pc.outputStart();
							try {
								Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
										"/var/www/html/ucc/f_fed_detail.cfm:474");
								try {
									_query.hasBody(true);
									_query.setDatasource(pc.us().get(keys[12]));
									_query.setName("getforum");
									int _doStartTagReturnValue = _query.doStartTag();
									if (_doStartTagReturnValue != Tag.SKIP_BODY) {
										pc.initBody(_query, _doStartTagReturnValue);
										try {
											do {
												// getforum takes the three newest posts of this
												// federation's forum, ordered by id descending, with
												// each poster's nic from a subquery.
												pc.write(
														"select name, (select nic from `user` where id=userid) as nic from fed_forum where fid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
												pc.write(" order by id desc LIMIT 0,3");
											} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable __t) {
											_query.doCatch(__t);
										} finally {
											if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											_query.doFinally();
										}
									}
									if (_query.doEndTag() == Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(_query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							// The forum box is shown only when getforum returned at least one row.
							if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[66])), 0.0D) <= 0 ? false : true)) {
								pc.write("\r\n<img src=");
								pc.write(Caster.toString(pc.us().get(keys[10])));
								pc.write(
										"sp_.gif height=5><br>\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><Td class=fs align=center>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc444_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										"</td></tr>\r\n");
								lucee.runtime.type.Query qry = pc.getQuery("getforum");
								int qryid = pc.getId();
								// The query loop saves the current row and pushes the query, so
								// unscoped NIC and NAME read its columns. The finally block
								// restores the row, pops the query and releases the iterator, even
								// if output fails.
								int savedRow = qry.getCurrentrow(qryid), recordCount = qry.getRecordcount();
								if ((recordCount <= 0 ? false : true)) {
									int startrow = 1;
									int endrow = qry.getRecordcount();
									NumberIterator qi = NumberIterator.load(startrow, endrow);
									pc.us().addQuery(qry);
									int row = startrow - 1;
									try {
										// The loop walks rows 1 to recordcount in order, and
										// qry.go positions the query on each row before the body
										// reads it.
										while (qi.isValid(row + 1) && qry.go(qi.current(), qryid)) {
											row = qi.current();
											pc.write("\r\n<tr class=tb1><td class=fs><font color=#a4b3b9>");
											pc.write(Caster.toString(pc.us().get(keys[67])));
											pc.write("</font> : ");
											pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
											pc.write("</td></tr>\r\n");
										}
									} finally {
										qry.go(savedRow, qryid);
										pc.us().removeQuery();
										NumberIterator.release(qi);
									}
								}
								pc.write(
										"\r\n</table></td></tr></table>\r\n<font class=black> &nbsp; <a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=fed_forum&new=1 class=fs>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc445_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write("</a> <font class=fsg>|</font> <a href=");
								pc.write(Caster.toString(pc.us().get(keys[5])));
								pc.write("?");
								pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
								pc.write("f=fed_forum class=fs>");
								pc.write(Caster.toString(Evaluate.call(pc,
										new Object[] { (new StringBuffer("application.langc446_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
								pc.write(
										"</a> &nbsp; </font>\r\n</td></tr></table>\r\n\t\t\t");
							}
							pc.write("\r\n\t\t\t");
							// Ads are looked up only while the federation has fewer than MAXMEMBER
							// members. With 19 of 20, the two newest fed_ad rows on this server
							// show; at 20 they are hidden.
							if ((Operator.compare(pc.us().get(keys[61]), pc.us().get(keys[1])) >= 0 ? false : true)) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query _query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
											"/var/www/html/ucc/f_fed_detail.cfm:488");
									try {
										_query.hasBody(true);
										_query.setDatasource(pc.us().get(keys[12]));
										_query.setName("fa");
										int _doStartTagReturnValue = _query.doStartTag();
										if (_doStartTagReturnValue != Tag.SKIP_BODY) {
											pc.initBody(_query, _doStartTagReturnValue);
											try {
												do {
													// The ads are joined to users by userid and filtered
													// by the user's server, so only ads from the
													// session's server appear.
													pc.write(
															"select f.id, f.userid, f.detail, u.nic, u.planetcount from fed_ad f, `user` u where f.userid=u.id and u.server=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
													pc.write(" order by f.id desc LIMIT 0,2");
												} while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable __t) {
												_query.doCatch(__t);
											} finally {
												if (_doStartTagReturnValue != Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												_query.doFinally();
											}
										}
										if (_query.doEndTag() == Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(_query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								// The ad box is shown only when the fa result has rows.
								if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[46])), 0.0D) <= 0 ? false : true)) {
									pc.write("\r\n<img src=");
									pc.write(Caster.toString(pc.us().get(keys[10])));
									pc.write(
											"sp_.gif height=5><br>\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><Td colspan=99 class=fs align=center>");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc447_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(
											"</td></tr>\r\n");
									lucee.runtime.type.Query qry = pc.getQuery("fa");
									int qryid = pc.getId();
									int savedRow = qry.getCurrentrow(qryid), recordCount = qry.getRecordcount();
									if ((recordCount <= 0 ? false : true)) {
										int startrow = 1;
										int endrow = qry.getRecordcount();
										NumberIterator qi = NumberIterator.load(startrow, endrow);
										pc.us().addQuery(qry);
										int row = startrow - 1;
										try {
											while (qi.isValid(row + 1) && qry.go(qi.current(), qryid)) {
												row = qi.current();
												pc.write(
														"\r\n<tr class=tb1><td class=fs nowrap>&nbsp;<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
												// Inside this loop USERID, NIC, PLANETCOUNT and
												// DETAIL resolve to the current ad row's columns
												// while the query is pushed, not to the session or
												// the variables of the same names.
												pc.write(Caster.toString(pc.us().get(keys[14])));
												pc.write("');\">");
												pc.write(Caster.toString(pc.us().get(keys[67])));
												pc.write("</a>&nbsp;</td><td align=right class=fs nowrap>&nbsp;");
												// PLANETCOUNT is formatted through a mask with comma
												// groups, and Trim removes the padding the mask
												// leaves.
												pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[68]), "_,_,_,_,_,_,_,_,_,_")));
												pc.write(
														" <font class=cg>p&nbsp;</td><td width=100% class=fsg>");
												pc.write(Caster.toString(pc.us().get(KeyConstants._DETAIL)));
												pc.write(
														"</td></tr>\r\n");
											}
										} finally {
											qry.go(savedRow, qryid);
											pc.us().removeQuery();
											NumberIterator.release(qi);
										}
									}
									pc.write(
											"\r\n</table></td></tr></table>\r\n<a href=");
									pc.write(Caster.toString(pc.us().get(keys[5])));
									pc.write("?");
									pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
									pc.write("f=fed_ad class=fs>");
									pc.write(Caster.toString(Evaluate.call(pc,
											new Object[] { (new StringBuffer("application.langc446_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
									pc.write(
											"</a> &nbsp;\r\n</td></tr></table>\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						// The detail2 box follows, whether or not the forum and ad blocks ran.
						pc.write("\r\n<img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br>\r\n<font class=cy>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc448_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(
								"</font>\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td align=right>\r\n<table class=tranbox width=100% cellpadding=8><Tr class=tranbox2><td>\r\n<font class=fs color=silver>");
						// F_DETAIL2 is written as stored, with its <br> markup.
						pc.write(Caster.toString(pc.us().get(keys[26])));
						pc.write(
								"\r\n</td></tr></table>\r\n<font class=black> &nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_detail&id=");
						pc.write(Caster.toString(pc.us().get(keys[53])));
						pc.write(" class=fs>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc449_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(
								"</a> &nbsp; </font><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("sp_.gif height=5><br></td></tr></table>\r\n\t");
					}
					pc.write("\r\n<br>\r\n<table class=tranbox cellpadding=5 align=center><tr class=tranbox2><td>\r\n\t");
					// Members of the viewed federation get links to the member list with co=0, the
					// forum, and leaving.
					if ((Operator.compare(pc.us().get(keys[53]),
							pc.sessionScope().get(keys[9])) != 0 ? false : true)) {
						pc.write("\r\n<a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_member&fid=");
						pc.write(Caster.toString(pc.us().get(keys[53])));
						pc.write("&co=0><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc450_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a><br>\r\n<a href=\"");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_forum\"><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc451_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a><br>\r\n<a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_leave><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc452_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a><br>\r\n\t");
					}
					pc.write("\r\n<a href=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
					pc.write("f=fed_list><img src=");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("b_ar.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[] { (new StringBuffer("application.langc453_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
					pc.write("</a><br>\r\n\t");
					// The admin links need any of the three leader ids to equal the session USERID
					// and F_ID to equal session FED, so a leader viewing another federation does
					// not see them.
					if (((((((Operator.compare(pc.us().get(keys[55]),
							pc.sessionScope().get(keys[14])) != 0 ? false : true)) || (Operator
									.compare(pc.us().get(keys[56]), pc.sessionScope().get(keys[14])) != 0 ? false : true)) ? true : false))
							|| (Operator.compare(pc.us().get(keys[57]), pc.sessionScope().get(keys[14])) != 0 ? false
									: true)) && (Operator.compare(pc.us().get(keys[53]),
											pc.sessionScope().get(keys[9])) != 0 ? false : true)) {
						pc.write("\r\n<a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_detail&ef=1><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc454_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write("</a> <font class=fsg>|</font> <a href=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[6])));
						pc.write("f=fed_detail&ap=1> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langc400_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						// The edit link opens the edit panel with ef=1, and the next link opens
						// the leadership panel with ap=1.
						pc.write(
								"</a><br>\r\n<a href=http://www.portal.example/download/guide_uc_federation.rtf target=_blank class=fs><img src=");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("b_ar.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[] { (new StringBuffer("application.langd154_")).append(Caster.toString(pc.us().get(keys[7]))).toString() })));
						pc.write(
								"</a>\r\n\t");
					}
					pc.write("\r\n</td></tr></table>\r\n\r\n</td></tr></table>\r\n\t\t");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// The closing help box is written on every path that was not aborted.
		pc.outputStart();
		try {
			pc.write(
					"<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Federation target=_blank><img src=");
			pc.write(Caster.toString(pc.us().get(keys[10])));
			pc.write("b_arrowright.gif> Federation</a></td></tr></table><br>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		// Returns null; everything the page produces has already been written to the output.
		return null;
	}

	/**
	 * Returns null for every UDF and index, so no call routed here produces a value.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * Does nothing for any thread index.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	/**
	 * Hands back the caller's fallback unchanged, so for every function and argument index the
	 * supplied object becomes the default.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Runs once, from the constructor, and replaces the key table. Each KeyImpl.intern call
	 * returns the key object for that name.
	 */
	private final void initKeys() {
		// Array position is each key's index: 69 entries, so SERVER is keys[0] and PLANETCOUNT is
		// keys[68]; inserting or reordering an entry shifts every index after it.
		this.keys = new Collection.Key[]{
				  KeyImpl.intern("SERVER"),
				  KeyImpl.intern("MAXMEMBER"),
				  KeyImpl.intern("DMFLAG"),
				  KeyImpl.intern("ERRORMSG"),
				  KeyImpl.intern("FRB1"),
				  KeyImpl.intern("FRF"),
				  KeyImpl.intern("RANURL"),
				  KeyImpl.intern("XW"),
				  KeyImpl.intern("MENULVL"),
				  KeyImpl.intern("FED"),
				  KeyImpl.intern("IDIR"),
				  KeyImpl.intern("PREMIUMFLAG"),
				  KeyImpl.intern("DS"),
				  KeyImpl.intern("LEADER"),
				  KeyImpl.intern("USERID"),
				  KeyImpl.intern("LEADER2"),
				  KeyImpl.intern("LEADER3"),
				  KeyImpl.intern("FEDID"),
				  KeyImpl.intern("LASTACCESS"),
				  KeyImpl.intern("USERNAME"),
				  KeyImpl.intern("LEADERNIC"),
				  KeyImpl.intern("LEADERNIC2"),
				  KeyImpl.intern("LEADERNIC3"),
				  KeyImpl.intern("F_SHORTDETAIL"),
				  KeyImpl.intern("SHORTDETAIL"),
				  KeyImpl.intern("F_DETAIL"),
				  KeyImpl.intern("F_DETAIL2"),
				  KeyImpl.intern("DETAIL2"),
				  KeyImpl.intern("F_FEDTAG"),
				  KeyImpl.intern("FEDTAG"),
				  KeyImpl.intern("F_ALLY"),
				  KeyImpl.intern("ALLY"),
				  KeyImpl.intern("F_WAR"),
				  KeyImpl.intern("WAR"),
				  KeyImpl.intern("F_WEBPAGE"),
				  KeyImpl.intern("WEBPAGE"),
				  KeyImpl.intern("CHECKTEXT"),
				  KeyImpl.intern("CF_TEMPLATE_PATH"),
				  KeyImpl.intern("CFFILE"),
				  KeyImpl.intern("FILEEXISTED"),
				  KeyImpl.intern("ATTEMPTEDSERVERFILE"),
				  KeyImpl.intern("SERVERDIRECTORY"),
				  KeyImpl.intern("SERVERFILENAME"),
				  KeyImpl.intern("FILESIZE"),
				  KeyImpl.intern("GF"),
				  KeyImpl.intern("FLIST"),
				  KeyImpl.intern("FA"),
				  KeyImpl.intern("NAME2"),
				  KeyImpl.intern("CREDIT"),
				  KeyImpl.intern("NAMECHECK"),
				  KeyImpl.intern("LASTNAMECHANGE"),
				  KeyImpl.intern("FEDTAGLOC"),
				  KeyImpl.intern("EF"),
				  KeyImpl.intern("F_ID"),
				  KeyImpl.intern("F_NAME"),
				  KeyImpl.intern("F_LEADER"),
				  KeyImpl.intern("F_LEADER2"),
				  KeyImpl.intern("F_LEADER3"),
				  KeyImpl.intern("F_LEADERNIC2"),
				  KeyImpl.intern("F_LEADERNIC3"),
				  KeyImpl.intern("F_LEADERNIC"),
				  KeyImpl.intern("F_MEMBER"),
				  KeyImpl.intern("MEMBER"),
				  KeyImpl.intern("F_FACTION"),
				  KeyImpl.intern("FACTION"),
				  KeyImpl.intern("TESTAPPLY"),
				  KeyImpl.intern("GETFORUM"),
				  KeyImpl.intern("NIC"),
				  KeyImpl.intern("PLANETCOUNT")
		};
	}
}
