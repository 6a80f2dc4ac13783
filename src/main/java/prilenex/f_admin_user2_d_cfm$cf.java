/*
 * Renders an admin detail page for one user account. It first runs two gate checks, on a run flag
 * and on the session admin level, and then either hands the whole request to another include or
 * loads the account and its related rows through a chain of named queries and writes them as
 * nested HTML tables. All of the work happens in call, and its steps share state through unscoped
 * variables: the results u, i, g, r1, r2, s, project, m, p and su, the row counter RC, and derived
 * values such as TBLNAME and the introducer fields. Order matters. TBLNAME is set before the
 * queries that append it to table names, and the optional ship insert runs before su, so su
 * already holds the new row. Each list section loops its query only under the same condition that
 * created it. attrEsc encodes URL values placed into unquoted link attributes.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A single compiled page. The constructor builds the keys array, and call reads that array by
 * index throughout. udfs is set to an empty array, so the page declares no functions and the
 * function and thread hooks at the bottom do nothing.
 */
public final class f_admin_user2_d_cfm$cf extends PageImpl {

	/**
	 * The import list, set to an empty array in the constructor. getImportDefintions returns its
	 * own new empty array instead of this field, so both report no imports.
	 */
	private final ImportDefintion[] imports;

	/**
	 * Interned scope keys, filled once by initKeys. Each keys[n] in call depends on the position
	 * of its name in that array, so inserting or reordering an entry there changes the meaning of
	 * every later index.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	/**
	 * Builds the key table first, then the empty imports and functions, and finally binds the page
	 * source that the runtime passes in.
	 */
	public f_admin_user2_d_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		this.setPageSource(ps);
	}

	/**
	 * Fixed metadata constants returned to the runtime. None of the getters that follow computes
	 * anything from the page; each returns a literal.
	 */
	@Override
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Builds a fresh array on each call, so a caller that writes into the result cannot change
	 * what later calls return.
	 */
	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified() {
		return 1584326081044L;
	}

	@Override
	public final long getSourceLength() {
		return 19243L;
	}

	@Override
	public final long getCompileTime() {
		return 1586426640150L;
	}

	@Override
	public final int getHash() {
		return 1057268334;
	}

	/**
	 * Runs the whole page for one request and returns null at its only return. Output goes to the
	 * page context writer, and every abort leaves by throwing the runtime's page-scope Abort
	 * rather than by returning.
	 */
	@Override
	public final Object call(PageContext pc) throws Throwable {
		// ParameterExists yields a boolean, and CFML treats the string NO as false. This branch
		// therefore runs when no variable named IHASRUNFLAG can be found from this page: it writes
		// the message and then aborts.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// A pooled cfabort tag is borrowed with use and handed back in finally with reuse, so
			// the pool gets it back even when the abort throws. A SKIP_PAGE result from doEndTag
			// becomes a page-scope Abort, which ends the page after the message above.
			Abort _tag = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:1");
			try {
				_tag.doStartTag();
				if (_tag.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(_tag);
			}
		}
		// The second gate is a session ADMINFLAG below 2, which aborts with no message. For
		// example, 1 stops here, while 2 or 3 continue to the rest of the page.
		if (Operator.compare(pc.sessionScope().get(keys[0]), 2.0) < 0) {
			Abort _tag = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:1");
			try {
				_tag.doStartTag();
				if (_tag.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(_tag);
			}
		}
		pc.write("\r\n\r\n");
		// CHECKNO and CHECKCHAR are set right before s_check.cfm is included, and nothing else on
		// this page reads them. They serve as inputs for that include, which runs against this
		// page's variables.
		pc.us().set(keys[1], "url.uid,url.id");
		pc.write("\r\n");
		pc.us().set(keys[2], "");
		pc.write("\r\n");
		// The false second argument means the include is not limited to a single run per request.
		pc.doInclude("s_check.cfm", false);
		pc.write("\r\n\r\n");
		// CFML string comparison ignores case. A GAME of uc2 in any letter case sends the request
		// to the other include, and none of the queries or tables below run. For the same reason,
		// the later tests against UC and uc are one and the same test.
		if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
			pc.write("\r\n\t");
			pc.doInclude("f_admin_user2_duc2.cfm", false);
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			// cfparam url.nic, default ""
			Object nic = VariableInterpreter.getVariableEL(pc, "url.nic", NullSupportHelper.NULL(pc));
			// When url.nic is absent, the default empty string is used and isNew is set, so
			// subparam stores the value in the URL scope. An existing value is passed through
			// unchanged.
			boolean isNew = false;
			if (NullSupportHelper.NULL(pc) == nic) {
				nic = "";
				isNew = true;
			}
			((PageContextImpl) pc).subparam("any", "url.nic", nic, Double.NaN, Double.NaN, null, -1, isNew);
			pc.write("\r\n\t");
			// RC numbers the table rows for the NLcso highlight script
			pc.us().set(keys[4], ConstantsDouble._0);
			pc.write("\r\n\r\n\t");
			pc.outputStart();
			try {
				// Every cfquery here has the same shape. It borrows a pooled Query tag, sets the
				// datasource from DS and the result name, and writes the SQL as body output
				// between initBody and popBody. doEndTag then runs the statement and stores the
				// result under that name. Here u holds the account row for url.uid.
				Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:13");
				try {
					_tag.hasBody(true);
					// DS is never set in this page, so it has to resolve through the unscoped
					// lookup chain. If no DS is found, this line fails before any SQL runs.
					_tag.setDatasource(pc.us().get(keys[5]));
					_tag.setName("u");
					int doStartTag = _tag.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(_tag, doStartTag);
						try {
							do {
								pc.write("select * from `user` where id=");
								// The SQL is the body output, not a Java string, and writePSQ
								// emits url.uid into that text. Example: a url.uid of 42 yields
								// select * from `user` where id=42.
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
							} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							// Any failure while the body is built is handed to the tag's doCatch,
							// and doFinally runs afterward in either case.
							_tag.doCatch(t);
						} finally {
							// initBody pushed a body buffer only when doStartTag asked for
							// buffered output. The buffer is popped under the same condition,
							// which keeps the writer stack balanced.
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag.doFinally();
						}
					}
					// doEndTag is where the statement actually runs and the named result is
					// stored. A SKIP_PAGE result ends the page the same way cfabort does.
					if (_tag.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(_tag);
				}
			} finally { pc.outputEnd(); }
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<b>");
				// The header line shows u.nic, then GAME and u.id in parentheses. Outside a query
				// loop, u.nic reads the current row, which is the first one.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[7])));
				pc.write(" (");
				pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
				pc.write("-");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
				pc.write(")</b> &nbsp; <a href=i.cfm?");
				// URL values go through attrEsc because the href is unquoted. url.ranurl is
				// written directly ahead of f=, so any separator it needs must already be part of
				// that value.
				pc.write(attrEsc(pc.urlScope().get(keys[8])));
				pc.write("f=admin_user2&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
				pc.write("&uid=");
				pc.write(attrEsc(pc.urlScope().get(keys[6])));
				pc.write(">Back</a> . <a href=i.cfm?");
				pc.write(attrEsc(pc.urlScope().get(keys[8])));
				pc.write("f=");
				pc.write(attrEsc(pc.urlScope().get(KeyConstants._F)));
				pc.write("&uid=");
				pc.write(attrEsc(pc.urlScope().get(keys[6])));
				pc.write("&nic=");
				// Refresh rebuilds the current request from url.f, url.uid and url.nic without
				// shipnewflag, so following it never repeats a ship insert.
				pc.write(attrEsc(pc.urlScope().get(keys[7])));
				pc.write(">Refresh</a><br><br>");
			} finally { pc.outputEnd(); }
			pc.write("\r\n\t");
			// The introducer lookup runs only when u.p_introducer is non-empty and contains no
			// single quote. Example: a value of 17 runs query i, while an empty value or one
			// holding ' skips it and leaves INTRODUCERNIC undefined.
			if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[9]), "") != 0
					&& Operator.nct(pc.get(pc.us().getCollection(KeyConstants._U), keys[9]), "'")) {
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:16");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						_tag.setName("i");
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									pc.write("select id,nic from `user` where id=");
									// i selects the introducer's id and nic, matching on the id
									// stored in p_introducer.
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[9])));
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t\t");
				// If i found no row, i.nic reads as an empty string and nothing is set.
				// INTRODUCERNIC then stays undefined, and the Introduced row further down is left
				// out.
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._I), keys[7]), "") != 0) {
					pc.write("\r\n\t\t\t");
					// INTRODUCERNIC and INTRODUCERID are only ever set together. A ParameterExists
					// test on the first therefore also ensures that the second exists for the
					// link.
					pc.us().set(keys[10], pc.get(pc.us().getCollection(KeyConstants._I), keys[7]));
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[11], pc.get(pc.us().getCollection(KeyConstants._I), KeyConstants._ID));
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			// TBLNAME is a suffix appended to table names in the m, p, insert and su queries, so
			// it must be set before any of them. For UC it joins the last character of url.uid
			// with u.server. Example: uid 1234 and server 7 give 47, so the tables read are col47
			// and ship_user47.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "UC") == 0) {
				pc.write("\r\n\t\t");
				pc.us().set(keys[12], Right.call(pc, Caster.toString(pc.urlScope().get(keys[6])), 1.0)
						.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[13]))));
				pc.write("\r\n\t");
			}
			else {
				pc.write("\r\n\t\t");
				// Any other game uses an empty suffix, so the same SQL reads the plain col and
				// ship_user tables.
				pc.us().set(keys[12], "");
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			pc.outputStart();
			try {
				// g holds the six columns g1 to g6 from user_good for this user. The Minerals
				// table reads them without a loop, so only g's first row is shown.
				Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:29");
				try {
					_tag.hasBody(true);
					_tag.setDatasource(pc.us().get(keys[5]));
					_tag.setName("g");
					int doStartTag = _tag.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(_tag, doStartTag);
						try {
							do {
								pc.write("select g1,g2,g3,g4,g5,g6 from user_good where id=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
							} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							_tag.doCatch(t);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag.doFinally();
						}
					}
					if (_tag.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(_tag);
				}
			} finally { pc.outputEnd(); }
			pc.write("\r\n\r\n\t");
			// Each list column of u, such as r_research, becomes the contents of an IN list. A
			// value of 3,8,12 gives in (3,8,12), while an empty value would leave IN () in the
			// SQL, so the query is skipped instead.
			if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[14]), "") != 0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:32");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						_tag.setName("r1");
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									pc.write("select name from restree where id in (");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[14])));
									pc.write(")");
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			// r_researched is handled the same way, into r2. The Already Researched table later
			// repeats this exact condition before it loops r2.
			if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[15]), "") != 0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:35");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						_tag.setName("r2");
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									pc.write("select name from restree where id in (");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[15])));
									pc.write(")");
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			// r_ship is handled the same way, looking up names in ship_type into s for the Ship
			// List table.
			if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[16]), "") != 0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:38");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						_tag.setName("s");
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									pc.write("select name from ship_type where id in (");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[16])));
									pc.write(")");
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			// project has a two-part guard. ParameterExists first checks that u has an r_project
			// column at all, and only then is the value compared. Because && short-circuits, a u
			// without that column skips the query instead of failing.
			if (ParameterExists.call(pc, "U.R_PROJECT")
					&& Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[17]), "") != 0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:41");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						_tag.setName("project");
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									pc.write("select name from project where id in (");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[17])));
									pc.write(")");
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t\r\n\r\n\t");
			pc.outputStart();
			try {
				// m lists the user's staff, each with the planet type name of the colony it sits
				// on, looked up through col plus TBLNAME. A staff row whose colony has no match
				// gets a null typename from the subquery.
				Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:46");
				try {
					_tag.hasBody(true);
					_tag.setDatasource(pc.us().get(keys[5]));
					_tag.setName("m");
					int doStartTag = _tag.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(_tag, doStartTag);
						try {
							do {
								pc.write("select id,(select name from planet_type where planet_type.id=(select type from col");
								pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
								pc.write(" c where c.id=staff.colid)) as typename,colid,name,lvl from staff where userid=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
							} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							_tag.doCatch(t);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag.doFinally();
						}
					}
					if (_tag.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(_tag);
				}
			} finally { pc.outputEnd(); }
			pc.write("\r\n\t\r\n\r\n\t");
			pc.outputStart();
			try {
				Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:49");
				try {
					_tag.hasBody(true);
					_tag.setDatasource(pc.us().get(keys[5]));
					_tag.setName("p");
					int doStartTag = _tag.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(_tag, doStartTag);
						try {
							do {
								// p is assembled from fragments. The lvl subquery is added only
								// for UC, so lvl exists as a column only then, and the planet loop
								// tests ParameterExists for LVL before showing it.
								pc.write("\r\n\t\tSELECT *, id, ");
								if (Operator.compare(pc.sessionScope().get(keys[3]), "UC") == 0) {
									pc.write("\r\n\t\t\t\t\t\t\t \t(SELECT lvl\r\n\t\t\t\t\t\t\t\t FROM planet_type\r\n\t\t\t\t\t\t\t\t WHERE planet_type.id=c.type) AS lvl,");
								}
								pc.write("\r\n\t\t\t\t\t\t\t\t(SELECT name\r\n\t\t\t\t\t\t\t\t FROM planet_type\r\n\t\t\t\t\t\t\t\t WHERE planet_type.id=c.type) AS typename\r\n\t\tFROM col");
								pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
								pc.write(" c\r\n\t\tWHERE userid=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
								pc.write(" ");
								// For gc the colonies sort by datetime, newest first, with id
								// descending to break ties. Every other game sorts by id
								// descending only.
								if (Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0) {
									pc.write("\r\n\t\tORDER BY datetime desc, id DESC");
								}
								else {
									pc.write("\r\n\t\tORDER BY id DESC");
								}
								pc.write("\r\n\t");
							} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							_tag.doCatch(t);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag.doFinally();
						}
					}
					if (_tag.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(_tag);
				}
			} finally { pc.outputEnd(); }
			pc.write("\r\n\r\n\t");
			// The insert runs only when the request carries shipnewflag, which the Add new link
			// further down sets. It runs before su is queried, so su already contains the new
			// stack in this response. Each request that carries the flag inserts another stack.
			if (ParameterExists.call(pc, "url.SHIPNEWFLAG")) {
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:64");
					try {
						_tag.hasBody(true);
						_tag.setDatasource(pc.us().get(keys[5]));
						int doStartTag = _tag.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(_tag, doStartTag);
							try {
								do {
									// The insert tag has no name, so no result is kept. type,
									// amount and power are each written as 1.
									pc.write("insert into ship_user");
									pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
									pc.write(" (userid,");
									// For UC the col column is added and filled with p.id. Outside
									// a loop that is p's first row, which is the colony with the
									// highest id under the UC ordering.
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
										pc.write("col,");
									}
									pc.write("type,amount, power) values (");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
									pc.write(",");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
										pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P), KeyConstants._ID)));
										pc.write(",");
									}
									pc.write("1,1,1)");
								} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								_tag.doCatch(t);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_tag.doFinally();
							}
						}
						if (_tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(_tag);
					}
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					pc.write("<b>New ship stack added !</b><br><br>");
				} finally { pc.outputEnd(); }
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			pc.outputStart();
			try {
				Query _tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d.cfm:68");
				try {
					_tag.hasBody(true);
					_tag.setDatasource(pc.us().get(keys[5]));
					_tag.setName("su");
					int doStartTag = _tag.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(_tag, doStartTag);
						try {
							do {
								pc.write("\r\n\t");
								// a non-numeric uid or one containing a space falls back to 0
								if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[6])), "NO") == 0
										|| Operator.ct(pc.urlScope().get(keys[6]), " ")) {
									// Writing 0 into the URL scope lasts for the rest of the
									// request, so su and every later link that reads url.uid use 0
									// whenever this check fires. Examples: abc or 12 3 both become
									// 0. The check sits inside the query body, so it runs just
									// before su's SQL text is produced.
									pc.urlScope().set(keys[6], ConstantsDouble._0);
								}
								pc.write("\r\n\t");
								// For UC, su unions the user's stacks in ship_user plus TBLNAME
								// with outpost stacks in ship_usero plus u.server. Outpost rows
								// get col 0 and the typename Outpost. Sorting col descending puts
								// them after stacks on positive colony ids, with power descending
								// inside each group.
								if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
									pc.write("select id,(select name from planet_type where planet_type.id=(select type from col");
									pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
									pc.write(" c where c.id=s.col)) as typename,col,(select name from ship_type where id=type) as name,amount,power,amount*(select upkeep from ship_type where id=type) as upkeep from ship_user");
									pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
									pc.write(" s where userid=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
									// In both branches upkeep is amount times the ship type's
									// upkeep. Example: amount 5 with upkeep 3 gives 15.
									pc.write(" union all select id,'Outpost', 0, (select name from ship_type where id=type) as name,amount,power,amount*(select upkeep from ship_type where id=type) as upkeep from ship_usero");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[13])));
									pc.write(" where userid=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
									pc.write(" order by col desc, power desc\r\n\t");
								}
								else {
									// Other games list only ship_user rows, with no col or
									// typename column. The Ships table checks SU.COL and COL to
									// decide whether the System column exists.
									pc.write("select id,(select name from ship_type where id=type) as name,amount,power,amount*(select upkeep from ship_type where id=type) as upkeep from ship_user");
									pc.writePSQ(Caster.toString(pc.us().get(keys[12])));
									pc.write(" where userid=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
									pc.write(" order by power desc\r\n\t");
								}
								pc.write("\r\n\t");
							} while (_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							_tag.doCatch(t);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag.doFinally();
						}
					}
					if (_tag.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(_tag);
				}
			} finally { pc.outputEnd(); }
			pc.write("\r\n\r\n\t");
			pc.outputStart();
			try {
				// Everything below is a single outputStart block that writes the nested layout
				// tables. Each row follows the same pattern: add 1 to RC, then write RC three
				// times, once in the row id after n_20 and once each as the argument to NLcso and
				// NLcso2.
				pc.write("\r\n\r\n\t<table><tr valign=top align=center><td height=1>\r\n\r\n\t<b>Resources</b>\r\n\t");
				// RC starts at 0, so the Empire Name row gets the id n_201, Credit gets n_202, and
				// so on. Because each row increments before it prints, no two rows share an id.
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=180><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Empire Name&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[7])));
				pc.write(" ");
				// For UC the empire name is followed, in gray, by the empire level and the race
				// name.
				if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
					pc.write("<font color=gray class=smallfont>(Lvl ");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[18])));
					pc.write(" ");
					// The race name is found by building a variable name and evaluating it.
					// Example: race 3 reads application.s_getvalue_race_3_name. A race with no
					// such application variable makes Evaluate fail.
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_race_"
							.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[19])))
							.concat("_name")})));
					pc.write(")</font>");
				}
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Credit&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				// The twelve-underscore mask prints thousands separators and pads unused places
				// with spaces. These resource cells do not trim that padding; the browser
				// collapses it.
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[20]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Food&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[21]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Good&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[22]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Raw Material&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[23]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Ore&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[24]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Food&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[21]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				// Here the row's opening markup is written before RC is incremented, but the
				// increment still comes before RC is printed. The id sequence therefore continues
				// exactly as in the rows above.
				pc.write("&nbsp;</td></tr>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Pr&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[25]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont nowrap align=right>&nbsp;Planets&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[26]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t<b>Minerals</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=180><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Terran Metal&nbsp;</td><td>&nbsp;");
				// The mineral cells read g, not u, so they show the user_good row found for
				// url.uid.
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[27]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Red Crystal&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[28]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;White Crystal&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[29]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Rutile&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[30]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Composite&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[31]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Strafez Organism&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._G), keys[32]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				// This cell closes the left column and opens Infra Research beside it, with a 20
				// pixel spacer image between the two.
				pc.write("&nbsp;</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t&nbsp;\r\n\r\n\t</td><td><img src=i/w/sp_.gif width=20></td><td>\r\n\r\n\t<b>Infra Research</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=120><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Housing&nbsp;</td><td>&nbsp;");
				// Infra Research shows u.r_1 to u.r_5, in that order, as Housing, Commercial,
				// Industry, Agriculture and Mining.
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[33]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Commercial&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[34]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Industry&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[35]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Agriculture&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[36]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td>&nbsp;Mining&nbsp;</td><td>&nbsp;");
				pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[37]), "_,_,_,_,_,_,_,_,_,_,_,_"));
				pc.write("&nbsp;</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t<b>Account Details</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=120><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>&nbsp;Turn Counter&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				// Turn Counter prints the date and time of u.tick, or a dash when it is empty. The
				// DP Counter row below treats u.protection the same way, except that it leaves the
				// cell blank when empty.
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[38]), "") != 0) {
					pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[38]), "yyyy-mm-dd"));
					pc.write("<br><font color=gray>&nbsp;");
					pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[38]), "hh:mm tt"));
				}
				else {
					pc.write("-");
				}
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>&nbsp;DP Counter&nbsp;</td><td class=smallfont nowrap>&nbsp;");
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[39]), "") != 0) {
					pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[39]), "yyyy-mm-dd"));
					pc.write("&nbsp;<br><font color=gray>&nbsp;");
					pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[39]), "hh:mm tt"));
				}
				pc.write("&nbsp;</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>&nbsp;Date Join&nbsp;</td><td class=smallfont>&nbsp;");
				// Date Join and Last Restart are printed with no empty check, so they depend on
				// p_signup and p_startempire holding values that DateFormat accepts.
				pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[40]), "yyyy-mm-dd"));
				pc.write("&nbsp;<br><font color=gray>&nbsp;");
				pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[40]), "hh:mm tt"));
				pc.write("</td></tr>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>&nbsp;Last Restart&nbsp;</td><td class=smallfont>&nbsp;");
				pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[41]), "yyyy-mm-dd"));
				pc.write("&nbsp;<br><font color=gray>&nbsp;");
				pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[41]), "hh:mm tt"));
				pc.write("</td></tr>\r\n\t");
				// From is shown only when p_referralnic has at least one character. When its
				// length is 0 the row is left out, and RC is not advanced for it.
				if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[42])), 0.0) > 0) {
					pc.write("\r\n\t");
					pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
					pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\"><td class=smallfont>&nbsp;From&nbsp;</td><td class=smallfont>&nbsp;");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[42])));
					pc.write("&nbsp;</td></tr>\r\n\t");
				}
				pc.write("\r\n\t");
				// Introduced is shown only when the introducer lookup above set INTRODUCERNIC. Its
				// link names the introducer through INTRODUCERID and always passes game=uc,
				// whatever GAME holds.
				if (ParameterExists.call(pc, "INTRODUCERNIC")) {
					pc.write("\r\n\t");
					pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
					pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\"><td class=smallfont>&nbsp;Introduced&nbsp;</td><td class=smallfont>&nbsp;<a href=i.cfm?");
					// The links from here on pass url.ranurl through
					// f_admin_restree_cfm$cf.urlPart instead of attrEsc.
					pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[8]))));
					pc.write("f=admin_user2&game=uc&uid=");
					pc.write(Caster.toString(pc.us().get(keys[11])));
					pc.write(">");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("</a>&nbsp;</td></tr>\r\n\t");
				}
				pc.write("\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont><font color=gray>&nbsp;Language&nbsp;</td><td class=smallfont><font color=gray>&nbsp;");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[43])));
				pc.write("&nbsp;</td></tr>\r\n\t</table></td></table>\r\n\t&nbsp;\r\n\r\n\t</td><td><img src=i/w/sp_.gif width=20></td><td rowspan=99>\r\n\r\n\t<b>Research List</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=150><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>");
				// Each list section repeats the condition under which its query ran. getQuery
				// finds the result by name, so looping r1 when r1 was never queried would fail.
				// Keeping the two tests identical keeps them in step.
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[14]), "") != 0) {
					// This is the standard query loop. It saves the current row, pushes the query
					// so that unscoped names such as NAME read its columns, and walks rows 1
					// through recordcount. In finally it restores the row, pops the query and
					// releases the pooled iterator. An empty result skips the loop entirely.
					lucee.runtime.type.Query r1Query = pc.getQuery("r1");
					int r1Pid = pc.getId();
					int r1CurrentRow = r1Query.getCurrentrow(r1Pid);
					if (r1Query.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, r1Query.getRecordcount());
						pc.us().addQuery(r1Query);
						int row = startRow - 1;
						try {
							// go moves the query cursor to the iterator's row. If it returns
							// false, the loop stops early.
							while (iterator.isValid(row + 1) && r1Query.go(iterator.current(), r1Pid)) {
								row = iterator.current();
								pc.write("&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;<br>");
							}
						} finally {
							// Restoring the saved row means that any later unlooped read of r1
							// columns sees the same row as before the loop.
							r1Query.go(r1CurrentRow, r1Pid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
				}
				pc.write("</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t<b>Already Researched</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=150><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>");
				// Same loop for r2, guarded by the same r_researched test that ran the query.
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[15]), "") != 0) {
					lucee.runtime.type.Query r2Query = pc.getQuery("r2");
					int r2Pid = pc.getId();
					int r2CurrentRow = r2Query.getCurrentrow(r2Pid);
					if (r2Query.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, r2Query.getRecordcount());
						pc.us().addQuery(r2Query);
						int row = startRow - 1;
						try {
							while (iterator.isValid(row + 1) && r2Query.go(iterator.current(), r2Pid)) {
								row = iterator.current();
								pc.write("&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;<br>");
							}
						} finally {
							r2Query.go(r2CurrentRow, r2Pid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
				}
				pc.write("</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t\r\n\t<b>Ship List</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=150><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>");
				// Same loop for s, guarded by the r_ship test used when s was queried.
				if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[16]), "") != 0) {
					lucee.runtime.type.Query sQuery = pc.getQuery("s");
					int sPid = pc.getId();
					int sCurrentRow = sQuery.getCurrentrow(sPid);
					if (sQuery.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, sQuery.getRecordcount());
						pc.us().addQuery(sQuery);
						int row = startRow - 1;
						try {
							while (iterator.isValid(row + 1) && sQuery.go(iterator.current(), sPid)) {
								row = iterator.current();
								pc.write("&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;<br>");
							}
						} finally {
							sQuery.go(sCurrentRow, sPid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
				}
				pc.write("</td></tr>\r\n\t</table></td></table>\r\n\t<tr valign=top align=center><td colspan=4>\r\n\t\r\n\t\r\n\t<b>Planets/Systems</b><br>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=250><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row0 align=center id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>Type</td><td class=smallfont>Planet</td>");
				// P.LAND exists only if p has a land column, which depends on the col table it
				// read. The header and each row test for it the same way, so the cell counts
				// match.
				if (ParameterExists.call(pc, "P.LAND")) {
					pc.write("<td class=smallfont>Land</td>");
				}
				pc.write("<td class=smallfont>Pop</td><td class=smallfont>Loy</td><td class=smallfont>Ho</td><td class=smallfont>Co</td><td class=smallfont>In</td><td class=smallfont>Ag</td><td class=smallfont>Mi</td></tr>\r\n\t\r\n\t");
				// p is looped without a guard because it is always queried on this branch.
				lucee.runtime.type.Query pQuery = pc.getQuery("p");
				int pPid = pc.getId();
				int pCurrentRow = pQuery.getCurrentrow(pPid);
				if (pQuery.getRecordcount() > 0) {
					int startRow = 1;
					NumberIterator iterator = NumberIterator.load(startRow, pQuery.getRecordcount());
					pc.us().addQuery(pQuery);
					int row = startRow - 1;
					try {
						while (iterator.isValid(row + 1) && pQuery.go(iterator.current(), pPid)) {
							row = iterator.current();
							pc.write("\r\n\t");
							pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
							pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(keys[4])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(keys[4])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(keys[4])));
							pc.write("');\"><td class=smallfont nowrap>&nbsp;<a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[8]))));
							pc.write("f=admin_user2_d_col&id=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write("&uid=");
							// UID is looked up unscoped inside the loop, so a column of that name
							// in p would win over url.uid. The other links read url.uid directly.
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("&se=");
							pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[13])));
							pc.write(">");
							pc.write(Caster.toString(pc.us().get(keys[44])));
							pc.write(" ");
							// The colony label is the type name plus the last two base-36 digits
							// of the colony id, in upper case. Example: id 1000 is rs in base 36
							// and is shown as RS; id 50 is 1e and is shown as 1E.
							pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36.0)), 2.0));
							pc.write(" ");
							// LVL resolves here only when p has the lvl column, which is added for
							// UC alone.
							if (ParameterExists.call(pc, "LVL")) {
								pc.write("<font color=gray class=smallfont>Lvl ");
								pc.write(Caster.toString(pc.us().get(keys[45])));
								pc.write("</font>");
							}
							pc.write("</a>&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							// These cells use a ten-underscore mask and Trim, which strips the
							// padding spaces the mask adds.
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[46]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td>");
							if (ParameterExists.call(pc, "LAND")) {
								pc.write("<td class=smallfont nowrap>&nbsp;");
								pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[47]), "_,_,_,_,_,_,_,_,_,_")));
								pc.write("&nbsp;</td>");
							}
							pc.write("<td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[48]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[49]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[50]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[51]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[52]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[53]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[54]), "_,_,_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td></tr>\r\n\t");
						}
					} finally {
						pQuery.go(pCurrentRow, pPid);
						pc.us().removeQuery();
						NumberIterator.release(iterator);
					}
				}
				pc.write("\r\n\t</table></td></table>\r\n\t<font color=gray class=gray>*May not in correct order in GC</font><br>\r\n\t<br>\r\n\t<b>Project List</b>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=250><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100%>\r\n\t<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\"><td class=smallfont>");
				// Same two-part guard that decided whether project was queried, so getQuery for
				// project only runs when the result exists.
				if (ParameterExists.call(pc, "U.R_PROJECT")
						&& Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[17]), "") != 0) {
					lucee.runtime.type.Query projectQuery = pc.getQuery("project");
					int projectPid = pc.getId();
					int projectCurrentRow = projectQuery.getCurrentrow(projectPid);
					if (projectQuery.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, projectQuery.getRecordcount());
						pc.us().addQuery(projectQuery);
						int row = startRow - 1;
						try {
							while (iterator.isValid(row + 1) && projectQuery.go(iterator.current(), projectPid)) {
								row = iterator.current();
								pc.write("&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;<br>");
							}
						} finally {
							projectQuery.go(projectCurrentRow, projectPid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
				}
				// Add new reloads this page with shipnewflag=1, which triggers the insert block
				// above. The uid written here is url.uid after the numeric check, so it can be 0.
				pc.write("</td></tr>\r\n\t</table></td></table>\r\n\t<br>\r\n\t<b>Ships</b> &nbsp; &nbsp; <font class=smallfont><a href=i.cfm?");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[8]))));
				pc.write("f=");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&uid=");
				pc.write(Caster.toString(pc.urlScope().get(keys[6])));
				pc.write("&nic=");
				pc.write(Caster.toString(pc.urlScope().get(keys[7])));
				pc.write("&shipnewflag=1>Add new</a></font>\r\n\t");
				pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
				pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=250><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100%>\r\n\t<tr class=table_row0 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[4])));
				pc.write("');\">");
				// SU.COL is true only for the UC union, the one su shape that has a col column. It
				// adds the System header, and the footer widens to match.
				if (ParameterExists.call(pc, "SU.COL")) {
					pc.write("<td>System</td>");
				}
				pc.write("<td>Ship</td><td>Unit(s)</td><td>Pr</td><td>Upkeep</td></tr>\r\n\t");
				// su's recordcount decides between a single No ships row spanning the table and
				// the full listing with totals.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[55])), 0.0) == 0) {
					pc.write("\r\n\t");
					pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
					pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\"><td colspan=99 align=center><font color=gray>No ships</td></tr>\r\n\t");
				}
				else {
					pc.write("\r\n\t");
					// TOTALUPKEEP and TOTALPOWER start at 0, and each su row adds its own upkeep
					// and power to them.
					pc.us().set(keys[56], ConstantsDouble._0);
					pc.us().set(keys[57], ConstantsDouble._0);
					pc.write("\r\n\t");
					lucee.runtime.type.Query suQuery = pc.getQuery("su");
					int suPid = pc.getId();
					int suCurrentRow = suQuery.getCurrentrow(suPid);
					if (suQuery.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, suQuery.getRecordcount());
						pc.us().addQuery(suQuery);
						int row = startRow - 1;
						try {
							while (iterator.isValid(row + 1) && suQuery.go(iterator.current(), suPid)) {
								row = iterator.current();
								pc.write("\r\n\t");
								pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
								pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("\" onmouseover=\"NLcso('n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("');\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("');\">");
								if (ParameterExists.call(pc, "COL")) {
									pc.write("<td class=smallfont nowrap>&nbsp;");
									// Within the union, col 0 marks an outpost row, so the System
									// cell says Outpost. Other rows show the colony label built
									// the same way as in the planets table.
									if (Operator.compare(pc.us().get(keys[58]), 0.0) == 0) {
										pc.write("Outpost");
									}
									else if (ParameterExists.call(pc, "TYPENAME")) {
										pc.write(Caster.toString(pc.us().get(keys[44])));
										pc.write(" ");
										pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[58])), 36.0)), 2.0));
									}
								}
								else if (ParameterExists.call(pc, "TYPENAME")) {
									pc.write(Caster.toString(pc.us().get(keys[44])));
									pc.write(" ");
									pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[58])), 36.0)), 2.0));
									pc.write("&nbsp;</td>");
								}
								pc.write("<td class=smallfont nowrap>&nbsp;<a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[8]))));
								pc.write("&f=admin_user2_d_shipuser&id=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write("&uid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[6])));
								pc.write("&se=");
								pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[13])));
								pc.write("&op=");
								// op=o marks outpost rows in the ship link. Every other row sends
								// an empty op.
								if (ParameterExists.call(pc, "COL") && Operator.compare(pc.us().get(keys[58]), 0.0) == 0) {
									pc.write("o");
								}
								pc.write(">");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("</a>&nbsp;</td><td class=smallfont nowrap>&nbsp;");
								pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[59]), "_,_,_,_,_,_,_,_,_,_")));
								pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
								pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_,_,_,_,_")));
								pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
								pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[60]), "_,_,_,_,_,_,_,_,_,_")));
								pc.write("&nbsp;</td></tr>\r\n\t");
								// Example: a row with power 10 and upkeep 4 followed by one with
								// power 5 and upkeep 2 leaves TOTALPOWER at 15 and TOTALUPKEEP at
								// 6 for the footer.
								pc.us().set(keys[56], Operator.plusRef(pc.us().get(keys[56]), pc.us().get(keys[60])));
								pc.us().set(keys[57], Operator.plusRef(pc.us().get(keys[57]), pc.us().get(keys[25])));
								pc.write("\r\n\t");
							}
						} finally {
							suQuery.go(suCurrentRow, suPid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
					pc.write("\r\n\t");
					pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
					pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					// The footer's blank cell spans System, Ship and Unit(s) when System exists,
					// or Ship and Unit(s) otherwise. The totals therefore line up under Pr and
					// Upkeep, with power written first to match the header.
					pc.write("');\"><td colspan=");
					if (ParameterExists.call(pc, "SU.COL")) {
						pc.write("3");
					}
					else {
						pc.write("2");
					}
					pc.write("></td><td class=smallfont nowrap>&nbsp;");
					pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[57]), "_,_,_,_,_,_,_,_,_,_")));
					pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
					pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[56]), "_,_,_,_,_,_,_,_,_,_")));
					pc.write("&nbsp;</td></tr>\r\n\t");
				}
				pc.write("\r\n\t</table></td></table>\r\n\t\r\n\t");
				// The Minister table is written only when m has at least one row. Its rows link to
				// admin_user2_d_staff with each staff id.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._M)), 0.0) > 0) {
					pc.write("\r\n\t<br>\r\n\t<b>Minister</b>\r\n\t");
					pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
					pc.write("\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=200><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t<tr class=table_row0 align=center id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("');\"><td>&nbsp;Name&nbsp;</td><td>&nbsp;Level&nbsp;</td><td>&nbsp;Location&nbsp;</td></tr>\r\n\t");
					lucee.runtime.type.Query mQuery = pc.getQuery("m");
					int mPid = pc.getId();
					int mCurrentRow = mQuery.getCurrentrow(mPid);
					if (mQuery.getRecordcount() > 0) {
						int startRow = 1;
						NumberIterator iterator = NumberIterator.load(startRow, mQuery.getRecordcount());
						pc.us().addQuery(mQuery);
						int row = startRow - 1;
						try {
							while (iterator.isValid(row + 1) && mQuery.go(iterator.current(), mPid)) {
								row = iterator.current();
								pc.write("\r\n\t");
								pc.us().set(keys[4], Operator.plusRef(pc.us().get(keys[4]), ConstantsDouble._1));
								pc.write("\r\n\t<tr class=table_row1 id=\"n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("\" onmouseover=\"NLcso('n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("');\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(keys[4])));
								pc.write("');\"><td>&nbsp;<a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[8]))));
								pc.write("f=admin_user2_d_staff&id=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write("&uid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[6])));
								pc.write(">");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("</a>&nbsp;</td><td align=right>&nbsp;");
								// Level uses an eight-place mask and is not trimmed.
								pc.write(NumberFormat.call(pc, pc.us().get(keys[45]), "_,_,_,_,_,_,_,_"));
								pc.write("&nbsp;</td><td>&nbsp;");
								// no colony id means the minister sits at headquarters
								if (Operator.compare(pc.us().get(keys[61]), 0.0) == 0
										|| Operator.compare(Len.call(pc, pc.us().get(keys[61])), 0.0) == 0) {
									pc.write("<font color=gray>HQ");
								}
								else {
									pc.write(Caster.toString(pc.us().get(keys[44])));
									pc.write(" ");
									// The location label is built like the colony labels above,
									// from TYPENAME and the last two base-36 digits of COLID.
									pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[61])), 36.0)), 2.0));
									pc.write("&nbsp;");
								}
								pc.write("</td></tr>\r\n\t");
							}
						} finally {
							mQuery.go(mCurrentRow, mPid);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
					pc.write("\r\n\t</table></td></tr></table>\r\n\t");
				}
				pc.write("\r\n\t\r\n\t</td></tr></table>\r\n\r\n\t");
			} finally { pc.outputEnd(); }
			pc.write("\r\n");
		}
		pc.write("\r\n");

		// The page's result is what it wrote. The return value is always null.
		return null;
	}

	/**
	 * udfs is empty, so no function index can refer to anything, and this dispatcher only returns
	 * null.
	 */
	@Override
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * The page declares no thread bodies, so this hook does nothing.
	 */
	@Override
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

	/**
	 * Encodes a value for an unquoted HTML attribute. Each listed character and any whitespace
	 * becomes a decimal character reference, and every other character passes through. Example: a
	 * b&c becomes a&#32;b&#38;c.
	 */
	private static String attrEsc(Object o) throws PageException {
		String s = Caster.toString(o);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			// Whitespace, > and = could end or split an unquoted attribute value. Quotes and the
			// backtick are encoded as well, so none of these characters appear literally in the
			// output.
			if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c == '`' || c == '=' || Character.isWhitespace(c)) {
				sb.append("&#").append((int) c).append(';');
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the given default unchanged. With no functions on this page there are no argument
	 * defaults to compute.
	 */
	@Override
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * KeyImpl.intern returns shared key instances for these names. Their order is the index
	 * contract for keys[n] in call: ADMINFLAG is 0, GAME 3, RC 4, DS 5, UID 6, NIC 7, TBLNAME 12,
	 * SU 55 and COLID 61.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"),
				KeyImpl.intern("GAME"), KeyImpl.intern("RC"), KeyImpl.intern("DS"), KeyImpl.intern("UID"),
				KeyImpl.intern("NIC"), KeyImpl.intern("RANURL"), KeyImpl.intern("P_INTRODUCER"),
				KeyImpl.intern("INTRODUCERNIC"), KeyImpl.intern("INTRODUCERID"), KeyImpl.intern("TBLNAME"),
				KeyImpl.intern("SERVER"), KeyImpl.intern("R_RESEARCH"), KeyImpl.intern("R_RESEARCHED"),
				KeyImpl.intern("R_SHIP"), KeyImpl.intern("R_PROJECT"), KeyImpl.intern("EMPIRELVL"),
				KeyImpl.intern("RACE"), KeyImpl.intern("CREDIT"), KeyImpl.intern("FOOD"), KeyImpl.intern("GOOD"),
				KeyImpl.intern("RAWMATERIAL"), KeyImpl.intern("ORE"), KeyImpl.intern("POWER"),
				KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"),
				KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), KeyImpl.intern("R_1"),
				KeyImpl.intern("R_2"), KeyImpl.intern("R_3"), KeyImpl.intern("R_4"), KeyImpl.intern("R_5"),
				KeyImpl.intern("TICK"), KeyImpl.intern("PROTECTION"), KeyImpl.intern("P_SIGNUP"),
				KeyImpl.intern("P_STARTEMPIRE"), KeyImpl.intern("P_REFERRALNIC"), KeyImpl.intern("P_LANG"),
				KeyImpl.intern("TYPENAME"), KeyImpl.intern("LVL"), KeyImpl.intern("PLANET"), KeyImpl.intern("LAND"),
				KeyImpl.intern("POP"), KeyImpl.intern("LOYALTY"), KeyImpl.intern("HOUSING"),
				KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("INDUSTRY"), KeyImpl.intern("AGRICULTURE"),
				KeyImpl.intern("MINING"), KeyImpl.intern("SU"), KeyImpl.intern("TOTALUPKEEP"),
				KeyImpl.intern("TOTALPOWER"), KeyImpl.intern("COL"), KeyImpl.intern("AMOUNT"), KeyImpl.intern("UPKEEP"),
				KeyImpl.intern("COLID")};
	}
}
