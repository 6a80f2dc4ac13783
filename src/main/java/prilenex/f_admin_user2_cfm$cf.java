/*
 * Serves the admin screen for one player account, chosen by url.uid, and applies any change the
 * request asks for before showing that account. call first rejects requests that lack IHASRUNFLAG
 * or a session ADMINFLAG of at least 1. It then runs whichever handlers the request triggers: an
 * unlink, a moderation action in form.AC, a free-turn grant, a delete mark, or an edited account
 * in form.SUBMITFLAG. Only after those does it read the account back and write the edit form, the
 * action form and the admin log, so the page shows the state after this request's updates. Steps
 * share values by name through the keys array, which initKeys fills in the constructor, so every
 * keys[n] in call depends on that order.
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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFirst;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Holds no per-request state. call never writes an instance field, and everything a request needs
 * comes from the PageContext passed in. The fields are set once in the constructor, so one
 * instance can answer repeated calls.
 */
public final class f_admin_user2_cfm$cf extends PageImpl {

	/**
	 * Assigned an empty array in the constructor and never filled. getImportDefintions builds its
	 * own empty array rather than returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled once by initKeys. call reads entries only by fixed position, so the order written in
	 * initKeys is what each keys[n] means throughout call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before any call because every scope read and write in call indexes keys.
	 * udfs is an inherited field set to an empty array here, which fits udfCall and
	 * udfDefaultValue ignoring their indices.
	 */
	public f_admin_user2_cfm$cf(PageSource source) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		this.setPageSource(source);
	}

	/**
	 * This getter and the four after it return literals only. Nothing in call reads them, so
	 * changing one does not alter what call does.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Returns a new empty array on each call rather than the imports field. A caller that changes
	 * the returned array therefore cannot reach the field.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1588123843935L;
	}

	public final long getSourceLength() {
		return 51428L;
	}

	public final long getCompileTime() {
		return 1588124469649L;
	}

	public final int getHash() {
		return -882156055;
	}

	// Escapes a value so it can sit inside a quoted MySQL string literal
	private static String escapeSqlValue(Object value) throws PageException {
		// Backslashes are doubled first, then single quotes. Neither replacement adds the other's
		// character, so the order does not change the result. Example: O'Neil\x becomes
		// O''Neil\\x. Callers wrap the result in single quotes when appending a SET item, so the
		// posted name O'Neil ends up in DOQUERY as ,nic='O''Neil'.
		return Caster.toString(value).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Runs once per request and always returns null; everything it produces is written to pc. The
	 * order is fixed: the two guards, CHECKNO and CHECKCHAR followed by the s_check.cfm include,
	 * the url.game default, GTFLAG, uid cleanup, then the gtid and server lookup. The handlers for
	 * sul, AC or TURN, DEL and SUBMITFLAG come next, then the account reads and the HTML. The
	 * outputStart before the header links is closed by the outputEnd in the final finally.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// Reject requests that did not come through the main page
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			// Output is opened just long enough for the refusal text. The abort that follows ends
			// the request, so none of the handlers or queries below run for such a request.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// The Abort tag is borrowed with use and given back with reuse in the finally, even
			// when the throw fires. Leaving call depends on the throw of a page-scoped Abort,
			// which happens only when doEndTag answers SKIP_PAGE.
			Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(abort);
			}
		}
		// Second guard: a session ADMINFLAG below 1 ends the page with no message. Example: level
		// 0 stops here and level 1 continues. Every later permission test in call compares this
		// same session value against a threshold of 1 or higher.
		if (Operator.compare(pc.sessionScope().get(keys[0]), 1.0) < 0) {
			Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(abort);
			}
		}
		pc.write("\r\n\r\n");
		// CHECKNO names url and form fields such as uid, sul, adminflag and menulvl, and CHECKCHAR
		// names text fields such as nic, name, email and the reasons. Both are assigned before
		// s_check.cfm is included on the next statements, so they are in place when that include
		// runs.
		pc.us().set(keys[1], "url.uid,url.sul,form.adminflag,form.menulvl,form.click,form.m_mission,form.m_act,form.m_mission2,form.m_act2,form.confirmflag");
		pc.write("\r\n");
		pc.us().set(keys[2], "url.TblName,form.nic,form.name,form.email,form.password,form.reason,form.reason2");
		pc.write("\r\n");
		// Included with its output going into this response. It runs before any of this page's
		// queries and before uid is cleaned up below.
		pc.doInclude("s_check.cfm", false);
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			// Header links use the session GAME and the url uid as they arrived. uid is not yet
			// cleaned up at this point, so the Refresh link repeats whatever uid value the request
			// carried.
			pc.write("<b>USER MANAGEMENT</b> - <a href=i.cfm?f=admin_user&game=");
			pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
			pc.write(">Search</a> / <a href=i.cfm?f=admin_user2&game=");
			pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
			pc.write("&uid=");
			pc.write(Caster.toString(pc.urlScope().get(keys[4])));
			pc.write(">Refresh</a><Br>&nbsp;<br>\r\n");
			// The UR_* values hold an account's stored fields for comparison during an edit. The
			// U_* values hold what the form shows, and GADMINFLAG holds the old level for the log.
			// All start as empty strings, so later reads find them defined even on paths that
			// never assign them. For example, UR_CONFIRMFLAG is still empty when a name check
			// fails and the confirmflag comparison runs anyway.
			pc.us().set(keys[5], "");
			pc.write("\r\n");
			pc.us().set(keys[6], "");
			pc.write("\r\n");
			pc.us().set(keys[7], "");
			pc.write("\r\n");
			pc.us().set(keys[8], "");
			pc.write("\r\n");
			pc.us().set(keys[9], "");
			pc.write("\r\n");
			pc.us().set(keys[10], "");
			pc.write("\r\n");
			pc.us().set(keys[11], "");
			pc.write("\r\n");
			pc.us().set(keys[12], "");
			pc.write("\r\n");
			pc.us().set(keys[13], "");
			pc.write("\r\n");
			pc.us().set(keys[14], "");
			pc.write("\r\n");
			pc.us().set(keys[15], "");
			pc.write("\r\n\r\n");
			// url.game defaults to the game stored in the session
			Object gameParam = VariableInterpreter.getVariableEL(pc, "url.game", NullSupportHelper.NULL(pc));
			boolean fromSession = false;
			// The sentinel that getVariableEL returns for a missing url.game is compared by
			// identity. Only then is the session GAME used. When the session has no GAME either,
			// ExpressionException is raised before any query runs.
			if (NullSupportHelper.NULL(pc) == gameParam) {
				Object sessionGame;
				if ((sessionGame = pc.sessionScope().get(keys[3])) == null) {
					throw new ExpressionException("The required parameter [url.game] was not provided.");
				}
				gameParam = sessionGame;
				fromSession = true;
			}
			((PageContextImpl) pc).subparam("any", "url.game", gameParam, Double.NaN, Double.NaN, null, -1, fromSession);
			pc.write("\r\n\r\n");
			// GTFLAG is set to 1 or 0 here from the session game tested against a comma-framed
			// list. The gtid lookup below can still raise it to 1. GTFLAG later decides where
			// adminflag is read from and written to, and which columns the read for the edit
			// includes.
			if (Operator.ct(",ucc,uccd,do,", ",".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat(","))) {
				pc.write("\r\n\t");
				pc.us().set(keys[16], ConstantsDouble._1);
				pc.write("\r\n");
			} else {
				pc.write("\r\n\t");
				pc.us().set(keys[16], ConstantsDouble._0);
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// A uid that IsNumeric rejects, or that the second test against a space matches, is
			// replaced by 0 before any query uses it. The two tests are joined by OR. Example: uid
			// abc becomes 0 and every query then filters on id=0; uid 42 stays 42.
			if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[4])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[4]), " ")) {
				pc.urlScope().set(keys[4], ConstantsDouble._0);
			}
			pc.write("\r\n\r\n");
			// U_GTID starts empty. Its length later decides whether name, email, password and
			// confirmflag are read from and written to usergt or kept in the account row.
			pc.us().set(keys[17], "");
			pc.write("\r\n");
			if (Operator.compare(1.0, 1.0) == 0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					// Every query in call follows this pattern. The tag is borrowed with use and
					// given the DS datasource and, when its rows are read later, a result name.
					// The body loop writes the SQL text, and doCatch receives failures from the
					// body. popBody runs only when initBody pushed a body, that is for any start
					// value other than EVAL_BODY_INCLUDE. doFinally always runs, and reuse returns
					// the tag even when a page abort is thrown. This one reads gtid and server for
					// uid into the result named u.
					Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:32");
					try {
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[18]));
						query.setName("u");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("select gtid,server from `user` where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
				// TBLNAME is the suffix of the per-server colony table. For uc2 it is the server
				// alone; for other games it is the last character of uid followed by the server.
				// Example: uid 12345 on server 2 gives 5 then 2, so TBLNAME is 52, and later the
				// colony list for non-uc2 games reads col52.
				if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
					pc.write("\r\n\t\t");
					pc.us().set(keys[19], pc.get(pc.us().getCollection(KeyConstants._U), keys[20]));
					pc.write("\r\n\t");
				} else {
					pc.write("\r\n\t\t");
					pc.us().set(keys[19], Right.call(pc, Caster.toString(pc.urlScope().get(keys[4])), 1.0).concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[20]))));
					pc.write("\r\n\t");
				}
				pc.write("\r\n\t");
				// A non-empty gtid marks an account linked to usergt. U_GTID keeps that id and
				// GTFLAG becomes 1 whatever the game test gave. Example: game uc with gtid 77 ends
				// with U_GTID 77 and GTFLAG 1. The edit handler then reads name, password, email
				// and confirmflag from usergt and updates them there.
				if (ParameterExists.call(pc, "U.GTID") && Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[21])), 0.0) > 0) {
					pc.write("\r\n\t\t");
					pc.us().set(keys[17], pc.get(pc.us().getCollection(KeyConstants._U), keys[21]));
					pc.write("\r\n\t\t");
					pc.us().set(keys[16], ConstantsDouble._1);
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			} else {
				pc.write("\r\n\t");
				pc.us().set(keys[19], "");
				pc.write("\r\n");
			}
			pc.write("\r\n");
			// Copies the computed suffix into url.TBLNAME, a name CHECKCHAR also lists. From here
			// on that URL value is the one derived from uid and server, not one sent with the
			// request.
			pc.urlScope().set(keys[19], pc.us().get(keys[19]));
			pc.write("\r\n\r\n\r\n");
			// url.sul comes from the Unlink link in the Acc. Type row. getuser is read first, and
			// the unlink action runs only when the account type is 1 or the stored password starts
			// with the seven-character prefix tested here. The main read further down reuses the
			// name getuser and replaces this result.
			if (ParameterExists.call(pc, "url.SUL")) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:49");
					try {
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[18]));
						query.setName("getuser");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("\r\n\tselect nic, server, name, password, email, p_type as type from `user` where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									pc.write("\r\n\t");
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
				if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), 1.0) == 0 || Operator.compare(Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[23])), 7.0), "Skotos-") == 0) {
					pc.write("\r\n\t\t");
					// Calls the s_admin_action custom tag with the unlink action, a fixed reason
					// text, id set to uid and msg set to yes. The tag is borrowed and returned
					// like the queries, and only its doEndTag answer is checked here.
					CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:53");
					try {
						tag.setAppendix("s_admin_action");
						tag.hasBody(false);
						tag.setDynamicAttribute(null, KeyConstants._action, "skotos");
						tag.setDynamicAttribute(null, keys[24], "Unlink from Skotos");
						tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
						tag.setDynamicAttribute(null, keys[25], "yes");
						tag.doStartTag();
						if (tag.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(tag);
					}
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// A posted AC selects a moderation action. url.TURN is tested only in the else of this
			// test, so it is ignored whenever AC was posted. url.DEL is tested separately
			// afterwards. Both reason fields are trimmed before use.
			if (ParameterExists.call(pc, "form.AC")) {
				pc.write("\r\n\t");
				pc.formScope().set(keys[26], Trim.call(pc, Caster.toString(pc.formScope().get(keys[26]))));
				pc.write("\r\n\t");
				pc.formScope().set(keys[27], Trim.call(pc, Caster.toString(pc.formScope().get(keys[27]))));
				pc.write("\r\n\t");
				// When the Reason select gave nothing, the typed reason takes its place. Example:
				// REASON empty and REASON2 spam after trimming makes REASON spam. When both are
				// empty, REASON stays empty and the test below skips every action, silence
				// included.
				if (Operator.compare(pc.formScope().get(keys[27]), "") == 0) {
					pc.formScope().set(keys[27], pc.formScope().get(keys[26]));
				}
				pc.write("\r\n\t");
				if (Operator.compare(pc.formScope().get(keys[27]), "") != 0) {
					pc.write("\r\n\t\t");
					// Silence is decided apart from the chain further down. On the
					// admin_cheat_multi page it needs AC 2 with level 5, or level 9. On any other
					// page it needs AC 2 and level 9. The chain below is evaluated either way.
					if (Operator.compare(pc.urlScope().get(KeyConstants._F), "admin_cheat_multi") == 0) {
						pc.write("\r\n\t\t\t");
						if ((Operator.compare(pc.formScope().get(keys[28]), 2.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) || Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
							CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:63");
							try {
								tag.setAppendix("s_admin_action");
								tag.hasBody(false);
								// Attributes shared by every action call. The lower-case reason
								// key, taken from keys, carries the value of form REASON, id
								// carries the url uid and msg is always yes. The lower-case and
								// upper-case reason names are separate entries in keys.
								tag.setDynamicAttribute(null, KeyConstants._action, "silence");
								tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
								tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
								tag.setDynamicAttribute(null, keys[25], "yes");
								tag.doStartTag();
								if (tag.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(tag);
							}
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 2.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
						pc.write("\r\n\t\t\t");
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:66");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "silence");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// At most one branch of this chain runs. Each branch needs its AC value and a
					// session level: ban 1, suspend 3, unsuspend 4, freeze 5, kick 17, give
					// planets 18 and refresh 20 need level 3. Restart 6, research 7, give colony
					// 8, vacation 10, turn off 11, resources 12 and project 19 need level 4.
					// Artifacts 16 needs 5, and coupon actions 13 and 14 need 9. Comments 0 has no
					// level test. AC 2 or any unlisted value matches nothing here.
					if (Operator.compare(pc.formScope().get(keys[28]), 1.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:68");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ban");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 3.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:69");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "suspend");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 4.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:70");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "unsuspend");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 5.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:71");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "freeze");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 6.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:72");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "restart");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 7.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0 && Operator.compare(pc.formScope().get(keys[29]), "") != 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:73");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "giveresearch");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[29]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 8.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:74");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ty8");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[31]));
							tag.setDynamicAttribute(null, keys[32], pc.formScope().get(keys[33]));
							tag.setDynamicAttribute(null, keys[34], pc.formScope().get(keys[35]));
							tag.setDynamicAttribute(null, keys[36], pc.formScope().get(keys[37]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 0.0) == 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:75");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "others");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 10.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:76");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "vac");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 11.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:77");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "turnoff");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[38]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 12.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:78");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "credit");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[39]));
							tag.setDynamicAttribute(null, keys[32], pc.formScope().get(keys[40]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 13.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:79");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac13");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[41]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 14.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:80");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac14");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[42]));
							tag.setDynamicAttribute(null, keys[32], pc.formScope().get(keys[43]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 16.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:81");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac16");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[44]));
							tag.setDynamicAttribute(null, keys[32], pc.formScope().get(keys[45]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 17.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:82");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac17");
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 18.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:83");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac18");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[46]));
							tag.setDynamicAttribute(null, keys[32], pc.formScope().get(keys[47]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 19.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:84");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac19");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[48]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					} else if (Operator.compare(pc.formScope().get(keys[28]), 20.0) == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0 && (Operator.compare(pc.formScope().get(keys[49]), 2.0) != 0 || Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0)) {
						CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:85");
						try {
							tag.setAppendix("s_admin_action");
							tag.hasBody(false);
							tag.setDynamicAttribute(null, KeyConstants._action, "ac20");
							tag.setDynamicAttribute(null, keys[30], pc.formScope().get(keys[49]));
							tag.setDynamicAttribute(null, keys[24], pc.formScope().get(keys[27]));
							tag.setDynamicAttribute(null, KeyConstants._id, pc.urlScope().get(keys[4]));
							tag.setDynamicAttribute(null, keys[25], "yes");
							tag.doStartTag();
							if (tag.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(tag);
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			} else if (ParameterExists.call(pc, "url.TURN") && Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) {
				pc.write("\r\n \t");
				pc.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:89");
					try {
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[18]));
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("\r\n\t\tupdate user_good set g12=g12+1 where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									pc.write(";\r\n\t\tinsert into event (userid, datetime, name) values (");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									pc.write(", ");
									pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
									pc.write(", 'System: You have gained one unit of <b>Big Time Capsule</b>')\r\n\t");
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t<b>100x Free turns have been given to user !</b><br>&nbsp;<br>\r\n");
			}
			pc.write("\r\n\r\n");
			// Marking for removal is a two-step flow. The Delete button sends del=1, which only
			// turns that button into Confirm Delete. The confirm button sends del=2, which runs
			// the update below. The update only sets lastaccess to a fixed past date; it deletes
			// nothing itself.
			if (ParameterExists.call(pc, "url.DEL") && Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
				pc.write("\r\n\t");
				if (Operator.compare(pc.urlScope().get(keys[50]), 2.0) == 0) {
					pc.write("\r\n\t\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:98");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[18]));
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("update `user` set lastaccess='2001-01-01' where id=");
										pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t<b>User has been tagged for removal request !!!</b><br>Removal will occur at 7.00 to 8.00 AM (Server time)<br>&nbsp;<br>\r\n\t");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// Edit handler. FORMFLAG records a failed name check and ERRORMSG a duplicate name.
			// DOQUERY collects SET items for the account row and DOQUERYGT collects those for
			// usergt. Each item is appended with a leading comma, and the first comma is cut off
			// just before the update runs.
			if (ParameterExists.call(pc, "form.SUBMITFLAG")) {
				pc.write("\r\n\r\n\t");
				pc.us().set(keys[51], ConstantsDouble._0);
				pc.us().set(keys[52], "");
				pc.us().set(keys[53], "");
				pc.us().set(keys[54], "");
				pc.write("\r\n\r\n\t");
				// Name checks need a posted nic and level 3, the level at which the form shows an
				// editable nic field. Without either, the else branch further down reads only
				// enough to compare confirmflag, and the other field comparisons are skipped.
				if (ParameterExists.call(pc, "form.NIC") && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
					pc.write("\r\n\r\n\t\t\r\n\t\t");
					// A name matched by any entry of this fixed word list sets FORMFLAG to 1 and
					// prints a warning. The character test after it still runs, so both warnings
					// can appear for one name.
					if (Operator.ct(pc.formScope().get(keys[55]), "fuck")
							|| Operator.ct(pc.formScope().get(keys[55]), "asshole")
							|| Operator.ct(pc.formScope().get(keys[55]), "mother")
							|| Operator.ct(pc.formScope().get(keys[55]), "father")
							|| Operator.ct(pc.formScope().get(keys[55]), "mother")
							|| Operator.ct(pc.formScope().get(keys[55]), "jesus")
							|| Operator.ct(pc.formScope().get(keys[55]), "prophet")
							|| Operator.ct(pc.formScope().get(keys[55]), "bin laden")
							|| Operator.ct(pc.formScope().get(keys[55]), "taliban")
							|| Operator.ct(pc.formScope().get(keys[55]), "terrorist")
							|| Operator.ct(pc.formScope().get(keys[55]), "fanatic")
							|| Operator.ct(pc.formScope().get(keys[55]), "muslim")
							|| Operator.ct(pc.formScope().get(keys[55]), "islam")
							|| Operator.ct(pc.formScope().get(keys[55]), "christian")
							|| Operator.ct(pc.formScope().get(keys[55]), "buddha")
							|| Operator.ct(pc.formScope().get(keys[55]), "devil")
							|| Operator.ct(pc.formScope().get(keys[55]), "shit")
							|| Operator.ct(pc.formScope().get(keys[55]), "hitler")
							|| Operator.ct(pc.formScope().get(keys[55]), "bitch")) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[51], ConstantsDouble._1);
						pc.write("<font color=red><b>Sensitive Empire Name detected. Please Choose another Empire Name.</b></font><br>\r\n\t\t");
					}
					pc.write("\r\n\r\n\t\t\r\n\t\t");
					// A name matched by any of these characters also sets FORMFLAG to 1; the list
					// includes punctuation, a space, a tab and a CR LF pair. With FORMFLAG at 1
					// all field comparisons are skipped, and only the confirmflag step after them
					// still runs.
					if (Operator.ct(pc.formScope().get(keys[55]), " ")
							|| Operator.ct(pc.formScope().get(keys[55]), "!")
							|| Operator.ct(pc.formScope().get(keys[55]), "~")
							|| Operator.ct(pc.formScope().get(keys[55]), "`")
							|| Operator.ct(pc.formScope().get(keys[55]), "@")
							|| Operator.ct(pc.formScope().get(keys[55]), "#")
							|| Operator.ct(pc.formScope().get(keys[55]), "$")
							|| Operator.ct(pc.formScope().get(keys[55]), "%")
							|| Operator.ct(pc.formScope().get(keys[55]), "^")
							|| Operator.ct(pc.formScope().get(keys[55]), "&")
							|| Operator.ct(pc.formScope().get(keys[55]), "*")
							|| Operator.ct(pc.formScope().get(keys[55]), "(")
							|| Operator.ct(pc.formScope().get(keys[55]), "\"")
							|| Operator.ct(pc.formScope().get(keys[55]), ")")
							|| Operator.ct(pc.formScope().get(keys[55]), "'")
							|| Operator.ct(pc.formScope().get(keys[55]), "-")
							|| Operator.ct(pc.formScope().get(keys[55]), "?")
							|| Operator.ct(pc.formScope().get(keys[55]), "_")
							|| Operator.ct(pc.formScope().get(keys[55]), "/")
							|| Operator.ct(pc.formScope().get(keys[55]), "+")
							|| Operator.ct(pc.formScope().get(keys[55]), "<")
							|| Operator.ct(pc.formScope().get(keys[55]), "=")
							|| Operator.ct(pc.formScope().get(keys[55]), ">")
							|| Operator.ct(pc.formScope().get(keys[55]), "[")
							|| Operator.ct(pc.formScope().get(keys[55]), ",")
							|| Operator.ct(pc.formScope().get(keys[55]), "]")
							|| Operator.ct(pc.formScope().get(keys[55]), ".")
							|| Operator.ct(pc.formScope().get(keys[55]), "\r\n")
							|| Operator.ct(pc.formScope().get(keys[55]), "\t")
							|| Operator.ct(pc.formScope().get(keys[55]), "\\")
							|| Operator.ct(pc.formScope().get(keys[55]), "|")
							|| Operator.ct(pc.formScope().get(keys[55]), ";")
							|| Operator.ct(pc.formScope().get(keys[55]), ":")
							|| Operator.ct(pc.formScope().get(keys[55]), "`")) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[51], ConstantsDouble._1);
						pc.write("<font color=red><b>Empire Name can't contain special characters and spaces (~!@#$%^&*).</b></font><br>\r\n\t\t");
					}
					pc.write("\r\n\r\n\t\t");
					// All field comparisons need FORMFLAG still at 0. The get query's column list
					// depends on GTFLAG. gtid is added when it is 1. adminflag comes from the
					// account row when GTFLAG is 0 and from user_adminflag otherwise, under the
					// same alias, so later code reads GET.ADMINFLAG either way.
					if (Operator.compare(pc.us().get(keys[51]), 0.0) == 0) {
						pc.write("\r\n\t\t\t");
						pc.outputStart();
						try {
							Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:137");
							try {
								query.hasBody(true);
								query.setDatasource(pc.us().get(keys[18]));
								query.setName("get");
								int doStartTag = query.doStartTag();
								if (doStartTag != Tag.SKIP_BODY) {
									pc.initBody(query, doStartTag);
									try {
										do {
											pc.write("select nic,");
											if (Operator.compare(pc.us().get(keys[16]), 1.0) == 0) {
												pc.write("gtid,");
											}
											pc.write("name,email,confirmflag,password,race,");
											if (Operator.compare(pc.us().get(keys[16]), 0.0) == 0) {
												pc.write("adminflag");
											} else {
												pc.write("(select adminflag from user_adminflag where user_adminflag.id=`user`.id) as adminflag");
											}
											pc.write(",server,menulvl,click,m_mission,m_act,m_mission2,m_act2 from `user` where id=");
											pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
										} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable e) {
										query.doCatch(e);
									} finally {
										if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
											pc.popBody();
										}
										query.doFinally();
									}
								}
								if (query.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(query);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
						// For a linked account, meaning GTFLAG 1 and a non-empty GET.GTID, name,
						// password, email and confirmflag are read from usergt on DS_GC into
						// UR_NAME, UR_PSW, UR_EMAIL and UR_CONFIRMFLAG. UR_RACE always comes from
						// GET. Otherwise all five come from GET. These UR_* values are the stored
						// side of the comparisons below.
						if (Operator.compare(pc.us().get(keys[16]), 1.0) == 0 && Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), keys[21])), 0.0) > 0) {
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:138");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[56]));
									query.setName("getname");
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("select name,password,email,confirmflag from usergt where id=");
												pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[21])));
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[5], pc.get(pc.us().getCollection(keys[57]), KeyConstants._NAME));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[6], pc.get(pc.us().getCollection(keys[57]), keys[23]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[58], pc.get(pc.us().getCollection(KeyConstants._GET), keys[59]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[7], pc.get(pc.us().getCollection(keys[57]), keys[60]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[8], pc.get(pc.us().getCollection(keys[57]), keys[61]));
							pc.write("\r\n\t\t\t");
						} else {
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[5], pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[6], pc.get(pc.us().getCollection(KeyConstants._GET), keys[23]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[58], pc.get(pc.us().getCollection(KeyConstants._GET), keys[59]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[7], pc.get(pc.us().getCollection(KeyConstants._GET), keys[60]));
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[8], pc.get(pc.us().getCollection(KeyConstants._GET), keys[61]));
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\r\n\t\t");
						// Name change. The check query looks for an account on the same server
						// already using the posted name. With zero rows the change is logged and
						// appended to DOQUERY. With any row ERRORMSG is set, and that later blocks
						// the whole update, not only the name.
						if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[55]), pc.formScope().get(keys[55])) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:153");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									query.setName("check");
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("select id from `user` where server=");
												pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[20])));
												pc.write(" and nic='");
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[55])));
												pc.write("'");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[62])), 0.0) == 0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:155");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[18]));
										int doStartTag = query.doStartTag();
										if (doStartTag != Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag);
											try {
												do {
													// Audit row layout, repeated by every edit log
													// below: aflag 1, a description cut to 100
													// characters by Left, the admin's USERNAME cut to
													// 20, and userfrom set to uid. Example: a rename
													// from Foo to Bar stores Change Nic from <u>Foo</u>
													// to <u>Bar</u>. The Admin Log at the end of this
													// page lists these rows for the same uid.
													pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",1,'");
													pc.writePSQ(Left.call(pc, "Change Nic from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[55]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(keys[55]))).concat("</u>"), 100.0));
													pc.write("','");
													pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
													pc.write("', ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													pc.write(")");
												} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable e) {
												query.doCatch(e);
											} finally {
												if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												query.doFinally();
											}
										}
										if (query.doEndTag() == Tag.SKIP_PAGE) {
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								// Appends the new name as a quoted SET item after escapeSqlValue.
								// Example: an empty DOQUERY becomes ,nic='Bar'.
								pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",nic='".concat(escapeSqlValue(pc.formScope().get(keys[55]))).concat("'")));
								pc.write("\r\n\t\t\t");
							} else {
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[52], "Empire name exists !");
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\r\n\t\t");
						// Race change compares GET.RACE with the posted race. The log names both
						// races through application variables of the form
						// s_getvalue_race_<n>_name: the old one through Evaluate and the new one
						// by a direct key lookup. Example: race 3 to 5 reads
						// s_getvalue_race_3_name and s_getvalue_race_5_name.
						if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[59]), pc.formScope().get(keys[59])) != 0) {
							pc.write("\r\n\t\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:163");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'Change race from <u>");
												pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_race_".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[59]))).concat("_name")})));
												pc.write("</u> to <u>");
												pc.writePSQ(Caster.toString(pc.applicationScope().get(KeyImpl.init("s_getvalue_race_".concat(Caster.toString(pc.formScope().get(keys[59]))).concat("_name")))));
												pc.write("</u>','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",race='".concat(escapeSqlValue(pc.formScope().get(keys[59]))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\r\n\t\t");
						// Name, email and password are compared with the UR_* values, so with
						// usergt data for linked accounts, and their SET items go to DOQUERYGT.
						// nic, race, menulvl, click and the mission fields go to DOQUERY, and so
						// does adminflag in one case below.
						if (Operator.compare(pc.us().get(keys[5]), pc.formScope().get(KeyConstants._NAME)) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:168");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'");
												pc.writePSQ(Left.call(pc, "Change Name from <u>".concat(Caster.toString(pc.us().get(keys[5]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(KeyConstants._NAME))).concat("</u>"), 100.0));
												pc.write("','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[54], Caster.toString(pc.us().get(keys[54])).concat(",name='".concat(escapeSqlValue(pc.formScope().get(KeyConstants._NAME))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						if (Operator.compare(pc.us().get(keys[7]), pc.formScope().get(keys[60])) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:172");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'");
												pc.writePSQ(Left.call(pc, "Change Email from <u>".concat(Caster.toString(pc.us().get(keys[7]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(keys[60]))).concat("</u>"), 100.0));
												pc.write("','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[54], Caster.toString(pc.us().get(keys[54])).concat(",email='".concat(escapeSqlValue(pc.formScope().get(keys[60]))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// Level change runs only when the form sent a level that differs from
						// GET.ADMINFLAG. The request is first capped at the admin's own level,
						// then forced back to the current value when the account already outranks
						// the admin. Example: admin 5, account 3, request 7 gives 5. Admin 5,
						// account 6, request 2 gives 6, so the test after the caps finds no
						// change.
						if (ParameterExists.call(pc, "form.ADMINFLAG") && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]), pc.formScope().get(keys[0])) != 0) {
							pc.write("\r\n\t\t\t");
							// an admin cannot grant a level above their own
							if (Operator.compare(pc.formScope().get(keys[0]), pc.sessionScope().get(keys[0])) > 0) {
								pc.write("\r\n\t\t\t\t");
								pc.formScope().set(keys[0], pc.sessionScope().get(keys[0]));
								pc.write("\r\n\t\t\t");
							}
							// nor change the level of an admin above their own
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]), pc.sessionScope().get(keys[0])) > 0) {
								pc.formScope().set(keys[0], pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]));
							}
							pc.write("\r\n\r\n\t\t\t");
							// Tested again after the caps. A request reduced to the current level
							// stops here, with no log row and no write.
							if (ParameterExists.call(pc, "form.ADMINFLAG") && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]), pc.formScope().get(keys[0])) != 0) {
								pc.write("\r\n\t\t\t\t");
								// GADMINFLAG keeps the old level for the log text, and any old
								// value not above 0 is logged as 0.
								if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]), 0.0) > 0) {
									pc.us().set(keys[15], pc.get(pc.us().getCollection(KeyConstants._GET), keys[0]));
								} else {
									pc.us().set(keys[15], ConstantsDouble._0);
								}
								pc.write("\r\n\t\t\t\t");
								// No log row is written when the old level is empty and the new
								// one is 0. Every other change is logged as Change Help Lvl from
								// the old to the new level.
								if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), keys[0])), 0.0) == 0 && Operator.compare(pc.formScope().get(keys[0]), 0.0) == 0) {
									pc.write("\r\n\t\t\t\t");
								} else {
									pc.write("\r\n\t\t\t\t\t");
									pc.outputStart();
									try {
										Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:184");
										try {
											query.hasBody(true);
											query.setDatasource(pc.us().get(keys[18]));
											int doStartTag = query.doStartTag();
											if (doStartTag != Tag.SKIP_BODY) {
												pc.initBody(query, doStartTag);
												try {
													do {
														pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
														pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
														pc.write(",1,'");
														pc.writePSQ(Left.call(pc, "Change Help Lvl from <u>".concat(Caster.toString(pc.us().get(keys[15]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(keys[0]))).concat("</u>"), 100.0));
														pc.write("','");
														pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
														pc.write("', ");
														pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
														pc.write(")");
													} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable e) {
													query.doCatch(e);
												} finally {
													if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
														pc.popBody();
													}
													query.doFinally();
												}
											}
											if (query.doEndTag() == Tag.SKIP_PAGE) {
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
										} finally {
											((PageContextImpl) pc).reuse(query);
										}
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
								// Where the level is stored. For uc2 and do it always lives in
								// user_adminflag: the row is updated when it exists and differs,
								// and inserted when missing. Other games use the same table when
								// GTFLAG is above 0. Only with GTFLAG 0 does the level become a
								// SET item in DOQUERY for the account row.
								if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "do") == 0) {
									pc.write("\r\n\t\t\t\t\t");
									pc.outputStart();
									try {
										Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:187");
										try {
											query.hasBody(true);
											query.setDatasource(pc.us().get(keys[18]));
											query.setName("a");
											int doStartTag = query.doStartTag();
											if (doStartTag != Tag.SKIP_BODY) {
												pc.initBody(query, doStartTag);
												try {
													do {
														pc.write("select * from user_adminflag where id=");
														pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable e) {
													query.doCatch(e);
												} finally {
													if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
														pc.popBody();
													}
													query.doFinally();
												}
											}
											if (query.doEndTag() == Tag.SKIP_PAGE) {
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
										} finally {
											((PageContextImpl) pc).reuse(query);
										}
									} finally {
										pc.outputEnd();
									}
									pc.write("\r\n\t\t\t\t\t");
									// A user_adminflag row exists for uid, so it is updated only
									// when its level differs from the requested one.
									if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._A)), 0.0) > 0) {
										pc.write("\r\n\t\t\t\t\t\t");
										if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._A), keys[0]), pc.formScope().get(keys[0])) != 0) {
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.outputStart();
											try {
												Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:190");
												try {
													query.hasBody(true);
													query.setDatasource(pc.us().get(keys[18]));
													int doStartTag = query.doStartTag();
													if (doStartTag != Tag.SKIP_BODY) {
														pc.initBody(query, doStartTag);
														try {
															do {
																pc.write("update user_adminflag set adminflag=");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));
																pc.write(" where id=");
																pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
															} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
														} catch (Throwable e) {
															query.doCatch(e);
														} finally {
															if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
																pc.popBody();
															}
															query.doFinally();
														}
													}
													if (query.doEndTag() == Tag.SKIP_PAGE) {
														throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
													}
												} finally {
													((PageContextImpl) pc).reuse(query);
												}
											} finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t");
									} else {
										// No user_adminflag row exists for uid yet, so one is
										// inserted with the requested level.
										pc.write("\r\n\t\t\t\t\t\t");
										pc.outputStart();
										try {
											Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:193");
											try {
												query.hasBody(true);
												query.setDatasource(pc.us().get(keys[18]));
												int doStartTag = query.doStartTag();
												if (doStartTag != Tag.SKIP_BODY) {
													pc.initBody(query, doStartTag);
													try {
														do {
															pc.write("insert into user_adminflag (id,adminflag) values (");
															pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
															pc.write(",");
															pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));
															pc.write(")");
														} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable e) {
														query.doCatch(e);
													} finally {
														if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														query.doFinally();
													}
												}
												if (query.doEndTag() == Tag.SKIP_PAGE) {
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(query);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t");
								} else {
									pc.write("\r\n\t\t\t\t\t");
									// Same select, update-or-insert sequence as for uc2 and do,
									// here for other games whose account has GTFLAG above 0.
									if (Operator.compare(pc.us().get(keys[16]), 0.0) > 0) {
										pc.write("\r\n\t\t\t\t\t\t");
										pc.outputStart();
										try {
											Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:197");
											try {
												query.hasBody(true);
												query.setDatasource(pc.us().get(keys[18]));
												query.setName("a");
												int doStartTag = query.doStartTag();
												if (doStartTag != Tag.SKIP_BODY) {
													pc.initBody(query, doStartTag);
													try {
														do {
															pc.write("select * from user_adminflag where id=");
															pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
														} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable e) {
														query.doCatch(e);
													} finally {
														if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														query.doFinally();
													}
												}
												if (query.doEndTag() == Tag.SKIP_PAGE) {
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(query);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t\t\t");
										if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._A)), 0.0) > 0) {
											pc.write("\r\n\t\t\t\t\t\t\t");
											if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._A), keys[0]), pc.formScope().get(keys[0])) != 0) {
												pc.write("\r\n\t\t\t\t\t\t\t\t");
												pc.outputStart();
												try {
													Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:200");
													try {
														query.hasBody(true);
														query.setDatasource(pc.us().get(keys[18]));
														int doStartTag = query.doStartTag();
														if (doStartTag != Tag.SKIP_BODY) {
															pc.initBody(query, doStartTag);
															try {
																do {
																	pc.write("update user_adminflag set adminflag=");
																	pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));
																	pc.write(" where id=");
																	pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
																} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
															} catch (Throwable e) {
																query.doCatch(e);
															} finally {
																if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
																	pc.popBody();
																}
																query.doFinally();
															}
														}
														if (query.doEndTag() == Tag.SKIP_PAGE) {
															throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
														}
													} finally {
														((PageContextImpl) pc).reuse(query);
													}
												} finally {
													pc.outputEnd();
												}
												pc.write("\r\n\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t");
										} else {
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.outputStart();
											try {
												Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:203");
												try {
													query.hasBody(true);
													query.setDatasource(pc.us().get(keys[18]));
													int doStartTag = query.doStartTag();
													if (doStartTag != Tag.SKIP_BODY) {
														pc.initBody(query, doStartTag);
														try {
															do {
																pc.write("insert into user_adminflag (id,adminflag) values (");
																pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
																pc.write(",");
																pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));
																pc.write(")");
															} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
														} catch (Throwable e) {
															query.doCatch(e);
														} finally {
															if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
																pc.popBody();
															}
															query.doFinally();
														}
													}
													if (query.doEndTag() == Tag.SKIP_PAGE) {
														throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
													}
												} finally {
													((PageContextImpl) pc).reuse(query);
												}
											} finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t");
									} else {
										pc.write("\r\n\t\t\t\t\t\t");
										// GTFLAG 0 on other games: adminflag is a column of the
										// account row and joins the other DOQUERY items.
										pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",adminflag='".concat(escapeSqlValue(pc.formScope().get(keys[0]))).concat("'")));
										pc.write("\r\n\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// Password is logged as Change password without either value, then
						// appended to DOQUERYGT. The form includes a password field only for level
						// 9.
						if (ParameterExists.call(pc, "form.PASSWORD") && Operator.compare(pc.us().get(keys[6]), pc.formScope().get(keys[23])) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:212");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'Change password','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[54], Caster.toString(pc.us().get(keys[54])).concat(",password='".concat(escapeSqlValue(pc.formScope().get(keys[23]))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// Menu level and clicks are compared with GET. Each difference logs the
						// old and new values and appends to DOQUERY. The form writes these inputs
						// only when the matching columns exist and the level allows.
						if (ParameterExists.call(pc, "form.MENULVL") && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[64]), pc.formScope().get(keys[64])) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:216");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'Menulvl Changed from ");
												pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[64])));
												pc.write(" to ");
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[64])));
												pc.write("','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",menulvl='".concat(escapeSqlValue(pc.formScope().get(keys[64]))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						if (ParameterExists.call(pc, "form.CLICK") && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[65]), pc.formScope().get(keys[65])) != 0) {
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:220");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(",1,'Clicks Changed from ");
												pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[65])));
												pc.write(" to ");
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[65])));
												pc.write("','");
												pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
												pc.write("', ");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
												pc.write(")");
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",click='".concat(escapeSqlValue(pc.formScope().get(keys[65]))).concat("'")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\r\n\t\t");
						// The four mission fields are posted together, so one presence test covers
						// them all. Each one that differs is logged and appended on its own.
						if (ParameterExists.call(pc, "form.M_MISSION")) {
							pc.write("\r\n\t\t\t");
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[66]), pc.formScope().get(keys[66])) != 0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:226");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[18]));
										int doStartTag = query.doStartTag();
										if (doStartTag != Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag);
											try {
												do {
													pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",1,'Mission Changed from ");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[66])));
													pc.write(" to ");
													pc.writePSQ(Caster.toString(pc.formScope().get(keys[66])));
													pc.write("','");
													pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
													pc.write("', ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													pc.write(")");
												} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable e) {
												query.doCatch(e);
											} finally {
												if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												query.doFinally();
											}
										}
										if (query.doEndTag() == Tag.SKIP_PAGE) {
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",m_mission='".concat(escapeSqlValue(pc.formScope().get(keys[66]))).concat("'")));
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t\t");
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[67]), pc.formScope().get(keys[67])) != 0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:230");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[18]));
										int doStartTag = query.doStartTag();
										if (doStartTag != Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag);
											try {
												do {
													pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",1,'Act Changed from ");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[67])));
													pc.write(" to ");
													pc.writePSQ(Caster.toString(pc.formScope().get(keys[67])));
													pc.write("','");
													pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
													pc.write("', ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													pc.write(")");
												} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable e) {
												query.doCatch(e);
											} finally {
												if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												query.doFinally();
											}
										}
										if (query.doEndTag() == Tag.SKIP_PAGE) {
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",m_act='".concat(escapeSqlValue(pc.formScope().get(keys[67]))).concat("'")));
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t\t");
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[68]), pc.formScope().get(keys[68])) != 0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:234");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[18]));
										int doStartTag = query.doStartTag();
										if (doStartTag != Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag);
											try {
												do {
													pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",1,'Mission 2 Changed from ");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[68])));
													pc.write(" to ");
													pc.writePSQ(Caster.toString(pc.formScope().get(keys[68])));
													pc.write("','");
													pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
													pc.write("', ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													pc.write(")");
												} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable e) {
												query.doCatch(e);
											} finally {
												if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												query.doFinally();
											}
										}
										if (query.doEndTag() == Tag.SKIP_PAGE) {
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",m_mission2='".concat(escapeSqlValue(pc.formScope().get(keys[68]))).concat("'")));
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t\t");
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[69]), pc.formScope().get(keys[69])) != 0) {
								pc.write("\r\n\t\t\t\t");
								pc.outputStart();
								try {
									Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:238");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(keys[18]));
										int doStartTag = query.doStartTag();
										if (doStartTag != Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag);
											try {
												do {
													pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(",1,'Act 2 Changed from ");
													pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), keys[69])));
													pc.write(" to ");
													pc.writePSQ(Caster.toString(pc.formScope().get(keys[69])));
													pc.write("','");
													pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
													pc.write("', ");
													pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
													pc.write(")");
												} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable e) {
												query.doCatch(e);
											} finally {
												if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												query.doFinally();
											}
										}
										if (query.doEndTag() == Tag.SKIP_PAGE) {
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(query);
									}
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(",m_act2='".concat(escapeSqlValue(pc.formScope().get(keys[69]))).concat("'")));
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n");
				} else {
					// No nic was posted or the admin is below level 3. A single-row read is enough
					// here, since only its confirmflag is used, and it becomes UR_CONFIRMFLAG.
					pc.write("\r\n\r\n\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:246");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[18]));
							query.setName("get");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("select nic,name,email,confirmflag,password,");
										if (Operator.compare(pc.us().get(keys[16]), 0.0) == 0) {
											pc.write("adminflag");
										} else {
											pc.write("(select adminflag from user_adminflag where user_adminflag.id=`user`.id) as adminflag");
										}
										pc.write(",server from `user` where id=");
										pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
										pc.write(" limit 0,1");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					pc.us().set(keys[8], pc.get(pc.us().getCollection(KeyConstants._GET), keys[61]));
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// The validation flag runs on every edit path. When it differs from UR_CONFIRMFLAG
				// it is appended to DOQUERYGT and logged as Email Validated, with Un- inserted
				// when the new value is 0. On the failed-name path UR_CONFIRMFLAG is still the
				// empty string set at the start of the page.
				if (Operator.compare(pc.us().get(keys[8]), pc.formScope().get(keys[61])) != 0) {
					pc.write("\r\n\t");
					pc.us().set(keys[54], Caster.toString(pc.us().get(keys[54])).concat(",confirmflag='".concat(escapeSqlValue(pc.formScope().get(keys[61]))).concat("'")));
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:252");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[18]));
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values  (");
										pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
										pc.write(",1,'Email ");
										if (Operator.compare(pc.formScope().get(keys[61]), 0.0) == 0) {
											pc.write("Un-");
										}
										pc.write("Validated','");
										pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[63])), 20.0));
										pc.write("', ");
										pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
										pc.write(")");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(query);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// Updates run only when ERRORMSG is empty. Otherwise the message is printed and
				// nothing is written except audit rows already inserted above, such as a race or
				// email change logged before the duplicate name was found.
				if (Operator.compare(pc.us().get(keys[52]), "") == 0) {
					pc.write("\r\n\r\n");
					// accounts linked to a global login keep name, email and password in usergt
					if (Operator.compare(Len.call(pc, pc.us().get(keys[17])), 0.0) > 0) {
						pc.write("\r\n\t");
						// Mid from position 2 with length 9999 drops the leading comma. Example:
						// ,name='A',email='b' becomes name='A',email='b'.
						if (Operator.compare(Len.call(pc, pc.us().get(keys[54])), 0.0) > 0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[54], Mid.call(pc, Caster.toString(pc.us().get(keys[54])), 2.0, 9999.0));
							pc.write("\r\n\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:260");
								try {
									query.hasBody(true);
									// A linked account gets two updates: usergt on DS_GC by
									// U_GTID, and the account row on DS by uid. Each update is
									// skipped when its own list is empty.
									query.setDatasource(pc.us().get(keys[56]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("update usergt set ");
												pc.write(Caster.toString(pc.us().get(keys[54])));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.us().get(keys[17])));
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n\t");
						if (Operator.compare(Len.call(pc, pc.us().get(keys[53])), 0.0) > 0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[53], Mid.call(pc, Caster.toString(pc.us().get(keys[53])), 2.0, 9999.0));
							pc.write("\r\n\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:264");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("update `user` set ");
												pc.write(Caster.toString(pc.us().get(keys[53])));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n");
					} else {
						// An unlinked account keeps everything in its own row, so DOQUERYGT is
						// appended to DOQUERY and one update runs. Example: DOQUERY ,nic='A' and
						// DOQUERYGT ,email='b' give nic='A',email='b' once the leading comma is
						// cut.
						pc.write("\r\n\t");
						if (Operator.compare(Len.call(pc, pc.us().get(keys[54])), 0.0) > 0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[53], Caster.toString(pc.us().get(keys[53])).concat(Caster.toString(pc.us().get(keys[54]))));
							pc.write("\r\n\t");
						}
						pc.write("\r\n\t");
						if (Operator.compare(Len.call(pc, pc.us().get(keys[53])), 0.0) > 0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[53], Mid.call(pc, Caster.toString(pc.us().get(keys[53])), 2.0, 9999.0));
							pc.write("\r\n\t\t");
							pc.outputStart();
							try {
								Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:272");
								try {
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[18]));
									int doStartTag = query.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(query, doStartTag);
										try {
											do {
												pc.write("update `user` set ");
												pc.write(Caster.toString(pc.us().get(keys[53])));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
											} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											query.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query.doFinally();
										}
									}
									if (query.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n");
					}
					// This confirmation prints whenever ERRORMSG is empty, even when both lists
					// were empty and no update ran.
					pc.write("\r\n\r\n<b>Data has been updated !</b><Br>&nbsp;<Br>\r\n");
				} else {
					pc.write("\r\n<b>");
					pc.write(Caster.toString(pc.us().get(keys[52])));
					pc.write("</b> !<br>&nbsp;<br>\r\n");
				}
				pc.write("\r\n\r\n");
			}
			pc.write("\r\n\r\n\r\n");
			// extra columns for the user query, depending on the game
			pc.us().set(keys[70], "");
			pc.write("\r\n\r\n");
			// gc and uc each get their own long column list. Every other game leaves GETQUERY1
			// empty until the tests below add to it.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[70], Caster.toString(pc.us().get(keys[70])).concat(",`user`.tick,`user`.power ,`user`.planetcount,`user`.m_mission,`user`.m_act,`user`.m_mission2,`user`.m_act2,`user`.email, `user`.password, `user`.activeflag, `user`.adminflag, `user`.confirmflag,`user`.name,`user`.empirelvl, `user`.menulvl, `user`.p_signup as signup, `user`.p_introducer as introducer, `user`.p_country as country, `user`.p_referral as referral"));
				pc.write("\r\n");
			} else if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[70], Caster.toString(pc.us().get(keys[70])).concat(",`user`.tick,`user`.power ,`user`.planetcount,`user`.m_mission,`user`.m_act,`user`.m_mission2,`user`.m_act2,`user`.empirelvl, `user`.menulvl, p_signup as signup, p_introducer as introducer, p_referral as referral,`user`.email, `user`.password, `user`.activeflag,`user`.confirmflag,`user`.name,`user`.p_signup as signup"));
				pc.write("\r\n");
			}
			pc.write("\r\n");
			// race, fedname and credit are added for gc and for every game whose first two letters
			// are uc, such as uc, uc2, ucc and uccd.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0 || Operator.compare(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), 2.0), "uc") == 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[70], Caster.toString(pc.us().get(keys[70])).concat(",`user`.race,(select name from fed where id=`user`.fedid) as fedname,`user`.credit"));
				pc.write("\r\n");
			}
			pc.write("\r\n");
			// For do, uc2 and uc with GTFLAG above 0, adminflag comes from user_adminflag through
			// a subselect built with uid. For uc with GTFLAG 0 it is the account column. Example:
			// uid 42 adds ,(select adminflag from user_adminflag where id=42) as adminflag.
			if ((Operator.compare(pc.sessionScope().get(keys[3]), "do") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) && Operator.compare(pc.us().get(keys[16]), 0.0) > 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[70], Caster.toString(pc.us().get(keys[70])).concat(",(select adminflag from user_adminflag where id=".concat(Caster.toString(pc.urlScope().get(keys[4]))).concat(") as adminflag")));
				pc.write("\r\n");
			}
			pc.write("\r\n");
			if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0 && Operator.compare(pc.us().get(keys[16]), 0.0) == 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[70], Caster.toString(pc.us().get(keys[70])).concat(",`user`.adminflag"));
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				// Main read. It runs after the handlers, so it shows this request's updates, and
				// it replaces any getuser result from the unlink branch. donatepoint is the newest
				// user_donate amount2 and useronline the user_online lastaccess. click is left out
				// for do, and GETQUERY1 is appended to the column list.
				Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:301");
				try {
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[18]));
					query.setName("getuser");
					int doStartTag = query.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(query, doStartTag);
						try {
							do {
								pc.write("\r\nselect (select amount2 from user_donate where user_donate.belongto = `user`.id order by id desc limit 0,1) as donatepoint, (select lastaccess from user_online where id=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write(") as useronline, ");
								if (Operator.compare(pc.sessionScope().get(keys[3]), "do") != 0) {
									pc.write("`user`.click,");
								}
								pc.write(" `user`.id, `user`.nic, `user`.server as playerserv, `user`.lastaccess, p_startempire as startempire, p_type as type, p_expire as expire ");
								pc.writePSQ(Caster.toString(pc.us().get(keys[70])));
								pc.write(" from `user` where `user`.id=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write("\r\n");
							} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable e) {
							query.doCatch(e);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							query.doFinally();
						}
					}
					if (query.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(query);
				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			// The values shown in the form come from usergt, in the gt result, for a linked
			// account and from getuser otherwise. NAME and EMAIL exist in getuser only when
			// GETQUERY1 added them, hence the presence test and the empty fallback. Signup comes
			// from P_SIGNUP in usergt but from SIGNUP in getuser.
			if (Operator.compare(Len.call(pc, pc.us().get(keys[17])), 0.0) > 0) {
				pc.write("\r\n\r\n\t");
				pc.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:307");
					try {
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[56]));
						query.setName("gt");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("select name, email, password, activeflag, confirmflag, p_signup, p_country as country from usergt where id=");
									pc.writePSQ(Caster.toString(pc.us().get(keys[17])));
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
				// U_NAME, U_EMAIL, U_PASSWORD and U_CONFIRMFLAG feed the form inputs. U_ACTIVEFLAG
				// feeds the Status row and U_SIGNUP the Signup row.
				pc.us().set(keys[9], pc.get(pc.us().getCollection(keys[71]), KeyConstants._NAME));
				pc.write("\r\n\t");
				pc.us().set(keys[10], pc.get(pc.us().getCollection(keys[71]), keys[60]));
				pc.write("\r\n\t");
				pc.us().set(keys[11], pc.get(pc.us().getCollection(keys[71]), keys[23]));
				pc.write("\r\n\t");
				pc.us().set(keys[12], pc.get(pc.us().getCollection(keys[71]), keys[61]));
				pc.write("\r\n\t");
				pc.us().set(keys[13], pc.get(pc.us().getCollection(keys[71]), keys[72]));
				pc.write("\r\n\t");
				pc.us().set(keys[14], pc.get(pc.us().getCollection(keys[71]), keys[73]));
				pc.write("\r\n");
			} else {
				pc.write("\r\n\t");
				if (ParameterExists.call(pc, "GETUSER.NAME")) {
					pc.write("\r\n\t\t");
					pc.us().set(keys[9], pc.get(pc.us().getCollection(keys[22]), KeyConstants._NAME));
					pc.write("\r\n\t\t");
					pc.us().set(keys[10], pc.get(pc.us().getCollection(keys[22]), keys[60]));
					pc.write("\r\n\t");
				} else {
					pc.write("\r\n\t\t");
					pc.us().set(keys[9], "");
					pc.write("\r\n\t\t");
					pc.us().set(keys[10], "");
					pc.write("\r\n\t");
				}
				pc.write("\r\n\r\n\t");
				pc.us().set(keys[11], pc.get(pc.us().getCollection(keys[22]), keys[23]));
				pc.write("\r\n\t");
				pc.us().set(keys[12], pc.get(pc.us().getCollection(keys[22]), keys[61]));
				pc.write("\r\n\t");
				pc.us().set(keys[13], pc.get(pc.us().getCollection(keys[22]), keys[72]));
				pc.write("\r\n\t");
				pc.us().set(keys[14], pc.get(pc.us().getCollection(keys[22]), keys[74]));
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// fedid is read for every game but do. Its result, named cc, supplies the id in the
			// federation link when FEDNAME is among the columns.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "do") != 0) {
				pc.write("\r\n");
				pc.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:330");
					try {
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[18]));
						query.setName("cc");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("\r\nselect fedid from `user` where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									pc.write("\r\n");
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// Loop over the getuser rows. The current row is saved first, and the query is pushed
			// with addQuery, so names read below such as NIC, TICK or RACE come from its current
			// row. The finally restores the row, pops the query and releases the iterator even
			// when writing fails.
			lucee.runtime.type.Query query = pc.getQuery("getuser");
			int queryId = pc.getId();
			int currentrow = query.getCurrentrow(queryId);
			if (query.getRecordcount() > 0) {
				int startRow = 1;
				NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
				pc.us().addQuery(query);
				int lastRow = startRow - 1;
				try {
					while (iterator.isValid(lastRow + 1) && query.go(iterator.current(), queryId)) {
						lastRow = iterator.current();
						// Three hidden forms, sfu1 to sfu3, each post one of NIC, U_NAME or
						// U_EMAIL to the admin_user search with type 1. The Find buttons beside
						// the fields submit them by form name.
						pc.write("\r\n\r\n<form action=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("f=admin_user method=post name=sfu1>\r\n<input type=hidden name=id value=\"\">\r\n<input type=hidden name=nic value=\"");
						pc.write(Caster.toString(pc.us().get(keys[55])));
						pc.write("\">\r\n<input type=hidden name=name value=\"\">\r\n<input type=hidden name=email value=\"\">\r\n<input type=hidden name=type value=\"1\">\r\n</form>\r\n<form action=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("f=admin_user method=post name=sfu2>\r\n<input type=hidden name=id value=\"\">\r\n<input type=hidden name=nic value=\"\">\r\n<input type=hidden name=name value=\"");
						pc.write(Caster.toString(pc.us().get(keys[9])));
						pc.write("\">\r\n<input type=hidden name=email value=\"\">\r\n<input type=hidden name=type value=\"1\">\r\n</form>\r\n<form action=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("f=admin_user method=post name=sfu3>\r\n<input type=hidden name=id value=\"\">\r\n<input type=hidden name=nic value=\"\">\r\n<input type=hidden name=name value=\"\">\r\n<input type=hidden name=email value=\"");
						pc.write(Caster.toString(pc.us().get(keys[10])));
						pc.write("\">\r\n<input type=hidden name=type value=\"1\">\r\n</form>\r\n\r\n\r\n");
						// TEMPTICK is TICK minus 5 minutes. It is computed only when TICK is a
						// column and has a value. Example: a TICK of 10:00 gives 09:55, and the VM
						// line further down appears while that is later than now.
						if (ParameterExists.call(pc, "TICK") && Operator.compare(Len.call(pc, pc.us().get(keys[76])), 0.0) > 0) {
							pc.us().set(keys[77], DateAdd.call(pc, "n", -5.0, Caster.toDate(pc.us().get(keys[76]), pc.getTimeZone())));
						}
						pc.write("\r\n<table class=trb>\r\n");
						// RC stays 0, so every tooltip row that builds its id from RC gets n_200.
						pc.us().set(keys[78], ConstantsDouble._0);
						pc.write("\r\n<tr align=center><td colspan=2>User details</td></tr>\r\n<tr valign=top ><form action=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("f=admin_user2&game=");
						pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
						pc.write("&uid=");
						pc.write(Caster.toString(pc.urlScope().get(keys[4])));
						pc.write(" method=post><td align=right>Empire ID&nbsp;</td><td>&nbsp;<input type=text value=\"");
						pc.write(Caster.toString(pc.urlScope().get(keys[4])));
						pc.write("\" size=4 style=\"background-color:black;border:0;\">\r\n\r\n");
						// Shows server and race when RACE is a column. The server label is an
						// application variable named from the session game and PLAYERSERV.
						// Example: game uc on server 2 reads application.uc_server_2.
						if (ParameterExists.call(pc, "RACE")) {
							pc.write("<font color=gray class=smallfont> &nbsp; &nbsp; ( ");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_server_").concat(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[79])))})));
							pc.write(" ");
							if (ParameterExists.call(pc, "EMPIRELVL")) {
								pc.write("Lvl ");
								pc.write(Caster.toString(pc.us().get(keys[80])));
							}
							pc.write(" ");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_race_".concat(Caster.toString(pc.us().get(keys[59]))).concat("_name")})));
							pc.write(" )</font>");
						}
						pc.write("\r\n\r\n");
						if (Operator.compare(Len.call(pc, pc.us().get(keys[17])), 0.0) > 0) {
							pc.write("<font color=gray class=smallfont> &nbsp; &nbsp; <a href=?f=admin_usergt2&gtid=");
							pc.write(Caster.toString(pc.us().get(keys[17])));
							pc.write("> <img src=i/gt.png height=10> ");
							pc.write(Caster.toString(pc.us().get(keys[17])));
							pc.write("</a>\r\n");
						}
						pc.write("\r\n\r\n");
						// Menu level select, offered from level 3 when MENULVL is a column. The
						// loop sets variable i through a VariableReference, reads it back by key,
						// and moves current on by step each pass, so it writes options 1 to 12 and
						// marks the current MENULVL as selected.
						if (ParameterExists.call(pc, "GETUSER.MENULVL") && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
							pc.write(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; Menu Lvl: <select name=menulvl class=pic>");
							double from = 1.0;
							double to = 12.0;
							double step = 1.0;
							boolean ascending = step > 0.0;
							if (step != 0.0) {
								VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
								index.set(from);
								double current = from;
								while (ascending ? !(current > to) : current >= to) {
									pc.write("<option value=\"");
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									pc.write("\" ");
									if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), keys[64]), pc.us().get(KeyConstants._I)) == 0) {
										pc.write("selected");
									}
									pc.write(">");
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									pc.write("</option>");
									index.set(current += step);
								}
							}
							pc.write("</select>");
						}
						pc.write("\r\n\r\n");
						// Online line, shown when USERONLINE is not empty. Up to 2 whole minutes
						// since then prints seconds, otherwise minutes. Example: 150 seconds ago
						// counts as 2 minutes, so it prints 150 second(s) ago; 200 seconds counts
						// as 3 and prints 3 minute(s) ago.
						if (Operator.compare(pc.us().get(keys[81]), "") != 0) {
							pc.write("<br><font color=yellow class=smallfont>&nbsp;User is online!</font> <font class=smallfont color=gray>Last activity ");
							if (Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(keys[81]), pc.getTimeZone()), Now.call(pc)), 2.0) <= 0) {
								pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.us().get(keys[81]), pc.getTimeZone()), Now.call(pc)))));
								pc.write(" second(s) ago");
							} else {
								pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(keys[81]), pc.getTimeZone()), Now.call(pc)))));
								pc.write(" minute(s) ago</font>");
							}
						}
						pc.write("\r\n\r\n");
						// VM line, shown while TEMPTICK is in the future. Under 120 minutes the
						// remaining time is printed in minutes, and under 48 hours in hours; the
						// date and time always follow. Example: 90 minutes ahead prints 90
						// minutes, 30 hours ahead prints 30 hours, and three days ahead prints
						// only the date and time.
						if (ParameterExists.call(pc, "TICK") && (Operator.compare(Len.call(pc, pc.us().get(keys[76])), 0.0) > 0 && Operator.compare(pc.us().get(keys[77]), (Object) Now.call(pc)) > 0)) {
							pc.write("<br>&nbsp;<font color=yellow class=smallfont>User is in VM !</font><font class=smallfont color=gray> Expires in ");
							if (Operator.compare(DateDiff.call(pc, "h", Now.call(pc), Caster.toDate(pc.us().get(keys[77]), pc.getTimeZone())), 48.0) < 0) {
								if (Operator.compare(DateDiff.call(pc, "n", Now.call(pc), Caster.toDate(pc.us().get(keys[77]), pc.getTimeZone())), 120.0) < 0) {
									pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "n", Now.call(pc), Caster.toDate(pc.us().get(keys[77]), pc.getTimeZone())))));
									pc.write(" minutes");
								} else {
									pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "h", Now.call(pc), Caster.toDate(pc.us().get(keys[77]), pc.getTimeZone())))));
									pc.write(" hours");
								}
							}
							pc.write(" . ");
							pc.write(DateFormat.call(pc, pc.us().get(keys[77]), "yyyy-mm-dd"));
							pc.write(" ");
							pc.write(TimeFormat.call(pc, pc.us().get(keys[77]), "hh:mm tt"));
							pc.write("</font>");
						}
						pc.write("\r\n</td></tr>\r\n\r\n\r\n<tr><td align=right>Login Name");
						// Read-only named lock with a 20 second timeout, keyed by application name
						// and account ID, around the read of this ID's SessionTracker datetime in
						// application scope. The icon appears when that datetime is at most 30
						// minutes old.
						Lock lock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:379");
						try {
							lock.setName(Caster.toString(pc.applicationScope().get(keys[82])).concat("_useronline_").concat(Caster.toString(pc.us().get(KeyConstants._ID))));
							lock.setType("ReadOnly");
							lock.setTimeout("20");
							lock.setId("27633");
							int doStartTag = lock.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(lock, doStartTag);
								try {
									do {
										if (IsDefined.call(pc, "application.SessionTracker_user_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_datetime")) && Operator.compare(DateDiff.call(pc, "n", Caster.toDate(Evaluate.call(pc, new Object[]{"application.SessionTracker_user_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_datetime")}), pc.getTimeZone()), Now.call(pc)), 30.0) <= 0) {
											pc.write("<img src=i/letter_a.gif>");
										}
									} while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									lock.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									lock.doFinally();
								}
							}
							if (lock.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(lock);
						}
						pc.write("&nbsp;</td><td>&nbsp;");
						// Level 3 gets an editable nic field; lower levels see plain text and post
						// no nic. For them the edit handler skips the name checks and the field
						// comparisons.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
							pc.write("<input type=text name=nic size=20 value=\"");
							pc.write(Caster.toString(pc.us().get(keys[55])));
							pc.write("\" maxlength=20 class=pic>");
						} else {
							pc.write(Caster.toString(pc.us().get(keys[55])));
						}
						pc.write(" &nbsp;  <input type=button value=\" Find \" onclick=\"document.sfu1.submit();\" class=pic> &nbsp; <a href=\"javascript:cmsgu('http://");
						// Host prefix for the PM link: a DS of uc becomes uc3, and any other DS is
						// used unchanged.
						if (Operator.compare(pc.us().get(keys[18]), "uc") == 0) {
							pc.write("uc3");
						} else {
							pc.write(Caster.toString(pc.us().get(keys[18])));
						}
						pc.write(".gamesite.example/i.cfm?popup=msguser&uid=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						pc.write("');\" class=smallfont>Send PM</a> </td></tr>\r\n\r\n<tr><td align=right>Real Name&nbsp;</td><td>&nbsp;");
						if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
							pc.write("<input type=text name=name size=20 value=\"");
							pc.write(Caster.toString(pc.us().get(keys[9])));
							pc.write("\" class=pic>");
						} else {
							pc.write(Caster.toString(pc.us().get(keys[9])));
						}
						pc.write(" &nbsp;  <input type=button value=\" Find \" onclick=\"document.sfu2.submit();\" class=pic></td></tr>\r\n\r\n<tr><td align=right>Email&nbsp;</td><td>&nbsp;");
						if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
							pc.write("\r\n\t<input type=text name=email size=30 value=\"");
							pc.write(Caster.toString(pc.us().get(keys[10])));
							pc.write("\" maxlength=50 class=pic>");
						} else {
							pc.write(Caster.toString(pc.us().get(keys[10])));
						}
						pc.write("  &nbsp;  <input type=button value=\" Find \" onclick=\"document.sfu3.submit();\" class=pic> <br><font class=smallfont>&nbsp;<input type=radio name=confirmflag value=1 ");
						// The Validated pair posts confirmflag 1 or 0. When U_CONFIRMFLAG is
						// neither, no radio is checked, and the form sends no confirmflag unless
						// one is chosen.
						if (Operator.compare(pc.us().get(keys[12]), 1.0) == 0) {
							pc.write("checked");
						}
						pc.write(" class=smallfont> Validated <input type=radio name=confirmflag value=0 ");
						if (Operator.compare(pc.us().get(keys[12]), 0.0) == 0) {
							pc.write("checked");
						}
						pc.write(" class=smallfont> Not Validated</font><br><a href=\"http://");
						// The link host is the session game, with 3 appended for uc. nic and email
						// are trimmed and URL-encoded; PLAYERSERV is written as read.
						pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
						if (Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
							pc.write("3");
						}
						pc.write(".gamesite.example/i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("p=login_password&nic=");
						pc.write(URLEncodedFormat.call(pc, Trim.call(pc, Caster.toString(pc.us().get(keys[55])))));
						pc.write("&email=");
						pc.write(URLEncodedFormat.call(pc, Trim.call(pc, Caster.toString(pc.us().get(keys[10])))));
						pc.write("&se=");
						pc.write(Caster.toString(pc.us().get(keys[79])));
						pc.write("\" class=smallfont>&nbsp;Email password to player</a></td></tr>\r\n\r\n");
						// Password field only for level 9, prefilled with U_PASSWORD. It is the
						// only way form.PASSWORD reaches the edit handler from this form.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
							pc.write("\r\n<tr><td align=right>Password&nbsp;</td><td>&nbsp;<input type=password name=password size=20 value=\"");
							pc.write(Caster.toString(pc.us().get(keys[11])));
							pc.write("\" maxlength=20 class=pic>&nbsp;</td></tr>\r\n");
						}
						// The current race is repeated as the first option. Submitting without
						// touching the select posts the same value, so the race comparison finds
						// no change.
						pc.write("\r\n<tr><td align=right>Race&nbsp;</td><td>&nbsp;\r\n\t\t<select name=\"Race\">\r\n\t\t\t<option value=\"");
						pc.write(Caster.toString(pc.us().get(keys[59])));
						pc.write("\">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_race_".concat(Caster.toString(pc.us().get(keys[59]))).concat("_name")})));
						pc.write("</option>\r\n\t\t\t<option value=\"1\">Terran</option>\r\n\t\t\t<option value=\"2\">Marauder</option>\r\n\t\t\t<option value=\"3\">Guardian</option>\r\n\t\t\t<option value=\"4\">Collective</option>\r\n\t\t\t<option value=\"5\">Viral</option>\r\n\t\t\t<option value=\"6\">A.Miner</option>\r\n\t\t\t<option value=\"7\">Kal-Zul</option>\r\n\t\t\t<option value=\"8\">Dark Marauder</option>\r\n\t\t</select>\r\n</tr>\r\n<tr><td align=right>&nbsp;Help Level&nbsp;</td><td>&nbsp;");
						// Below level 3 the level is shown as text and no adminflag is posted, so
						// the edit handler skips its level step. Example for an admin at level 4:
						// Public User, then Lvl 1 to Lvl 4, with the account's ADMINFLAG selected.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) < 0) {
							pc.write("Lvl ");
							pc.write(Caster.toString(pc.us().get(keys[0])));
						} else {
							pc.write("<select name=adminflag class=pic>\r\n<option value=\"0\">Public User</option>\r\n");
							// offer levels up to the admin's own level
							double from = 1.0;
							double to = Caster.toDoubleValue(pc.sessionScope().get(keys[0]));
							double step = 1.0;
							boolean ascending = step > 0.0;
							if (step != 0.0) {
								VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
								index.set(from);
								double current = from;
								while (ascending ? !(current > to) : current >= to) {
									pc.write("\r\n<option value=\"");
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									pc.write("\" ");
									if (Operator.compare(pc.us().get(keys[0]), pc.us().get(KeyConstants._I)) == 0) {
										pc.write("selected");
									}
									pc.write(">Lvl ");
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									pc.write("</option>\r\n");
									index.set(current += step);
								}
							}
							pc.write("\r\n</select>");
						}
						pc.write(" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; <font color=gray class=smallfont>Donation Points: ");
						// Donation points show N/A when DONATEPOINT is empty, otherwise a number
						// formatted with two decimals.
						if (Operator.compare(Len.call(pc, pc.us().get(keys[83])), 0.0) == 0) {
							pc.write("N/A");
						} else {
							pc.write(NumberFormat.call(pc, pc.us().get(keys[83]), "_,_,_,_,_.00"));
							pc.write("</font>");
						}
						pc.write(" &nbsp;</td></tr>\r\n<tr><td align=right>");
						// A U_ACTIVEFLAG of 1 greys the row and shows Active; any other value,
						// empty included, shows Suspended.
						if (Operator.compare(pc.us().get(keys[13]), 1.0) == 0) {
							pc.write("<font color=gray class=smallfont>");
						}
						pc.write("Status&nbsp;</td><td>");
						if (Operator.compare(pc.us().get(keys[13]), 1.0) == 0) {
							pc.write("<font color=gray class=smallfont>&nbsp;Active");
						} else {
							pc.write("&nbsp;<b><font color=red>Suspended</font></b>");
						}
						pc.write("</td></tr>\r\n\r\n");
						// Federation row, shown when FEDNAME is a column. An empty FEDNAME shows
						// No fed; otherwise the link takes its id from cc.FEDID.
						if (ParameterExists.call(pc, "FEDNAME")) {
							pc.write("\r\n<tr><td align=right>");
							if (Operator.compare(Len.call(pc, pc.us().get(keys[84])), 0.0) == 0) {
								pc.write("<font color=gray class=smallfont>");
							}
							pc.write("&nbsp;Federation&nbsp;</td><td ");
							if (Operator.compare(Len.call(pc, pc.us().get(keys[84])), 0.0) == 0) {
								pc.write("class=smallfont");
							}
							pc.write(">&nbsp;\r\n");
							if (Operator.compare(Len.call(pc, pc.us().get(keys[84])), 0.0) == 0) {
								pc.write("<img src=i/sp_.gif height=3 width=1><font color=gray>No fed</font>");
							} else {
								pc.write("<a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
								pc.write("f=admin_fed&fi=");
								pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[85]), keys[86])));
								pc.write(">");
								pc.write(Caster.toString(pc.us().get(keys[84])));
							}
							pc.write("</a>\r\n");
							// When the mission columns exist, their inputs and the clicks input
							// appear here, and their posted values drive the mission and click
							// steps of the edit handler.
							if (ParameterExists.call(pc, "M_MISSION")) {
								pc.write("\r\n</td></tr><tr><td align=right>&nbsp;Mission/Act&nbsp;</td><td>&nbsp;Current: <input type=text name=m_mission value=\"");
								pc.write(Caster.toString(pc.us().get(keys[66])));
								pc.write("\" size=1 class=pic> / <input type=text name=m_act value=\"");
								pc.write(Caster.toString(pc.us().get(keys[67])));
								pc.write("\" size=1 class=pic> &nbsp; Highest: <input type=text name=m_mission2 value=\"");
								pc.write(Caster.toString(pc.us().get(keys[68])));
								pc.write("\" size=1 class=pic> / <input type=text name=m_act2 value=\"");
								pc.write(Caster.toString(pc.us().get(keys[69])));
								pc.write("\" size=1 class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Clicks&nbsp;</td><td>&nbsp;<input type=text name=click value=\"");
								pc.write(Caster.toString(pc.us().get(keys[65])));
								pc.write("\" size=10 class=pic> &nbsp;<input type=button value=\" List Vassals \" onclick=\"document.sfu1.submit();\" class=pic> &nbsp; <a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
								pc.write("f=admin_user2_intro&game=uc&uid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write(" target=_blank class=smallfont>Check Introduced</a></td></tr>\r\n");
							} else {
								pc.write("\r\n &nbsp; &nbsp; &nbsp; <a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
								pc.write("f=admin_user2_intro&game=uc&uid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write(" target=_blank class=smallfont>Check Introduced</a></td></tr>\r\n");
							}
							pc.write("\r\n");
						}
						pc.write("\r\n\r\n</table>\r\n\r\n<img src=i/sp_.gif height=5 width=1><br>\r\n<input type=button onclick=\"history.go(-");
						// Back goes two history steps after an edit post that included nic, and
						// one step otherwise.
						if (ParameterExists.call(pc, "form.NIC")) {
							pc.write("2");
						} else {
							pc.write("1");
						}
						pc.write(");\" value=\"Back\"> ");
						// Delete button for level 9. The first click sends del=1. Once url.DEL is
						// present the button reads Confirm Delete and sends del=2, which the DEL
						// handler acts on.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
							pc.write("&nbsp; <input type=button onclick=\"document.location='i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("&del=");
							if (ParameterExists.call(pc, "url.DEL")) {
								pc.write("2");
							} else {
								pc.write("1");
							}
							pc.write("';\" value=\"");
							if (ParameterExists.call(pc, "url.DEL")) {
								pc.write("Confirm ");
							}
							pc.write("Delete\">");
						}
						// Update posts submitflag together with the fields above, back to this
						// page with the same game and uid.
						pc.write(" &nbsp; <input type=submit name=submitflag value=\"Update\"><br>&nbsp;\r\n</form>\r\n\r\n<table class=trb><form action=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
						pc.write("f=admin_user2&game=");
						pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
						pc.write("&uid=");
						pc.write(Caster.toString(pc.urlScope().get(keys[4])));
						pc.write(" method=post>\r\n<tr class=table_row0><td align=center class=smallfont>Action</td></tr>\r\n<tr><td><img src=i/sp_.gif height=5 width=1><br>\r\n\r\n");
						// Link row, written only when url f is admin_user2.
						if (Operator.compare(pc.urlScope().get(KeyConstants._F), "admin_user2") == 0) {
							pc.write("<font color=gray class=smallfont>\r\n&nbsp;<a href=\"i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2_d&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("\">Details</a>.<a href=\"i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2_da&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("&nic=");
							// names that look like SQL are replaced by the account id
							if (Operator.ct(pc.us().get(keys[55]), "update")
									|| Operator.ct(pc.us().get(keys[55]), "delete")
									|| Operator.ct(pc.us().get(keys[55]), "insert")
									|| Operator.ct(pc.us().get(keys[55]), "drop")
									|| Operator.ct(pc.us().get(keys[55]), "create")
									|| Operator.ct(pc.us().get(keys[55]), "update")
									|| Operator.ct(pc.us().get(keys[55]), "alter")
									|| Operator.ct(pc.us().get(keys[55]), "fetch")
									|| Operator.ct(pc.us().get(keys[55]), "grant")
									|| Operator.ct(pc.us().get(keys[55]), "[")
									|| Operator.ct(pc.us().get(keys[55]), "]")
									|| Operator.ct(pc.us().get(keys[55]), "'")
									|| Operator.ct(pc.us().get(keys[55]), "\"")) {
								pc.write("uc-");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							} else {
								pc.write(Caster.toString(pc.us().get(keys[55])));
							}
							pc.write("\">Arts</a> &nbsp; | &nbsp; <a href=\"i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2_log");
							// The log page name gets a 2 suffix when the game's first two letters
							// compare equal to UC.
							if (Operator.compare(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), 2.0), "UC") == 0) {
								pc.write("2");
							}
							pc.write("&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("&nic=");
							// The nic is added to the Events link only when the CGI QUERY_STRING
							// matches none of these words and characters. The Stats and Donation
							// Points links repeat the same test.
							if (!(Operator.ct(pc.cgiScope().get(keys[87]), "update")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "delete")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "insert")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "drop")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "create")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "update")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "alter")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "fetch")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "grant")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "[")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "]")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "'")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "\""))) {
								pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.us().get(keys[55]))));
							}
							pc.write("&se=");
							pc.write(Caster.toString(pc.us().get(keys[79])));
							pc.write("\">Events</a> ");
							// Games whose first two letters are uc also get a Mil link carrying
							// uid.
							if (Operator.compare(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), 2.0), "uc") == 0) {
								pc.write(". <a href=https://ucc.admin.example/i.cfm?f=sc_event&userid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write("&va=999999999999 target=_blank>Mil</a>");
							}
							pc.write(" ");
							// Stats link from level 5; the Cookie/IP link below from level 3,
							// built from GETUSER NIC and PLAYERSERV.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) {
								pc.write(" &nbsp; | &nbsp;<a href=\"i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
								pc.write("f=admin_user2_stat&game=");
								pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
								pc.write("&uid=");
								pc.write(Caster.toString(pc.urlScope().get(keys[4])));
								pc.write("&nic=");
								if (!(Operator.ct(pc.cgiScope().get(keys[87]), "update")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "delete")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "insert")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "drop")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "create")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "update")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "alter")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "fetch")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "grant")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "[")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "]")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "'")
										|| Operator.ct(pc.cgiScope().get(keys[87]), "\""))) {
									pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.us().get(keys[55]))));
								}
								pc.write("\">Stats</a>");
							}
							pc.write(" ");
							if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
								pc.write(" &nbsp; | &nbsp;<a href=i.cfm?");
								pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
								pc.write("f=admin_cheat_multi&game=");
								pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
								pc.write("&nic=");
								pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[55])));
								pc.write("&server=");
								pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[79])));
								pc.write(">Cookie/IP</a>");
							}
							pc.write("\r\n");
						}
						pc.write("\r\n\r\n");
						// Payment history, coupon list and donation point links for level 9, using
						// the account ID from the row.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
							pc.write("<br><img src=i/sp_.gif height=3 width=1><br>&nbsp;<a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_ecoupon&co=ccl&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&userid=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write(">Payment History</a> &nbsp; |&nbsp;<a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_ecoupon_user&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&userid=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write(">List Ecoupon</a> &nbsp;| &nbsp; <a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2_dp&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("&nic=");
							if (!(Operator.ct(pc.cgiScope().get(keys[87]), "update")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "delete")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "insert")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "drop")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "create")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "update")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "alter")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "fetch")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "grant")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "[")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "]")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "'")
									|| Operator.ct(pc.cgiScope().get(keys[87]), "\""))) {
								pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.us().get(keys[55]))));
							}
							pc.write(">Donation Points</a>");
						}
						pc.write("\r\n<br><img src=i/sp_.gif height=5 width=1><br></td></tr>\r\n");
						// Moderation form. Each radio value is the AC number the handler at the
						// top of the page acts on, and reason plus reason2 feed REASON and
						// REASON2.
						if (Operator.compare(pc.sessionScope().get(keys[0]), 1.0) >= 0) {
							pc.write("\r\n<tr class=table_row0><td align=center class=smallfont>Action (reason required)</td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"0\" class=pic> Comments - <font class=smallfont color=gray>Just add comments</td></tr>\r\n\r\n");
							// Silence is offered under the same condition the handler's silence
							// test uses, without AC: on admin_cheat_multi at level 5, or anywhere
							// at level 9.
							if ((Operator.compare(pc.urlScope().get(KeyConstants._F), "admin_cheat_multi") == 0 && Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) || Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0) {
								pc.write("\r\n<tr><td><input type=radio name=ac value=\"2\" class=pic> Silence - <font class=smallfont color=gray>Can't post in chat for 24 hours</td></tr></a>\r\n");
							}
							pc.write("\r\n\r\n");
							// From level 3: kick 17, suspend 3, unsuspend 4 and blacklist 1.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
								pc.write("\r\n<tr><td><img src=i/sp_.gif height=5></td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"17\" class=pic> Kick - <font class=smallfont color=gray>forces player to log off in 1-60 seconds</td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"3\" class=pic> Suspend Account</td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"4\" class=pic> Unsuspend Account</td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"1\" class=pic> Blacklist - <font class=smallfont color=gray>disallow future signup for this email</td></tr>\r\n");
							}
							pc.write("\r\n\r\n");
							// Disable turn, AC 11, for GC or UC at level 4. The day select offers
							// -1 and then 1 to 7, with 1 preselected.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0 && (Operator.compare(pc.sessionScope().get(keys[3]), "GC") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "UC") == 0)) {
								pc.write("\r\n<tr id=\"n_20");
								pc.write(Caster.toString(pc.us().get(keys[78])));
								pc.write("\" onmouseover=\"u_signupddm(this, event, '<u>Disable turn</u><br><img src=i/w/sp_.gif height=5><br>Turn take 0.5-48 hours for turns to fill, so choose according to server<br>please use this only when the person is not logged in<br><img src=i/w/sp_.gif height=5><br>Setting the days to -1 will refresh the thing, this means the player turns will be reset to 0 and his turn generation will start immediately, useful if you have made a mistake or to bring someone out of VM. This will put the player to 1500 Pr until the next time he/she logs in. Does not effect DP',300);\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(keys[78])));
								pc.write("');delayhidemenu();\"><td><input type=radio name=ac value=\"11\" class=pic> Disable turn - <font class=smallfont color=gray>Disables turn generation for <select name=ty11 class=pic><option value=-1>-1</option>");
								double from = 1.0;
								double to = 7.0;
								double step = 1.0;
								boolean ascending = step > 0.0;
								if (step != 0.0) {
									VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
									index.set(from);
									double current = from;
									while (ascending ? !(current > to) : current >= to) {
										pc.write("<option value=");
										pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
										pc.write(" ");
										if (Operator.compare(pc.us().get(KeyConstants._I), 1.0) == 0) {
											pc.write("selected");
										}
										pc.write(">");
										pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
										pc.write("</option>");
										index.set(current += step);
									}
								}
								pc.write("</select> days<br></td></tr>");
							}
							pc.write("\r\n\r\n<tr><td><img src=i/sp_.gif height=5></td></tr>\r\n");
							// Freeze, AC 5, is offered from level 2 for GC or UC; the handler acts
							// on AC 5 from level 3.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 2.0) >= 0 && (Operator.compare(pc.sessionScope().get(keys[3]), "GC") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "UC") == 0)) {
								pc.write("\r\n\r\n<tr id=\"n_20");
								pc.write(Caster.toString(pc.us().get(keys[78])));
								pc.write("\" onmouseover=\"u_signupddm(this, event, '<u>Freeze Account</u><br><img src=i/w/sp_.gif height=5><br>The system does this by putting the player to 1500 Pr (newbie protection) so no one can attack this player. Pr will be refreshed whenever this player logs in again, so this freeze is temporary until he/she logs in again.<br><img src=i/w/sp_.gif height=5><br>Warning : You cant freeze someone who is online, because if the player performs any task, he/she Pr will refresh from 1500 bringing him out of protection. If the player is online contact the player via PM, ask him to not to do anything and get a verification of that before you freeze that account.',300);\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(keys[78])));
								pc.write("');delayhidemenu();\"><td><input type=radio name=ac value=\"5\" class=pic> Freeze Account - <font class=smallfont color=gray>1500 PR (DP until login)</td></tr>");
							}
							pc.write("\r\n\r\n");
							// Refresh, AC 20, for gc or uc at level 3. The delete-ship variant
							// with value 2 appears only from level 5, the same level the handler
							// needs for it.
							if ((Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) && Operator.compare(pc.sessionScope().get(keys[0]), 3.0) >= 0) {
								pc.write("\r\n\r\n<tr onmouseover=\"u_signupddm(this, event, '<u>Refresh Ship/Tech</u><br><img src=i/w/sp_.gif height=5><br>Removes duplicate tech/projects & ability to build ships. Select `& Del Ship` to remove all ships that this player`s race is unable to build. If this option is used on a viral, the viral will have to reverse-engineer all ships again and will lose all non-viral & non-neutral ships.',300);\"><td><input type=radio name=ac value=\"20\" class=pic> Refresh <select name=ty20 class=pic><option value=1>Ship/Tech</option>");
								if (Operator.compare(pc.sessionScope().get(keys[0]), 5.0) >= 0) {
									pc.write("<option value=2>Ship/Tech & Del Ship</option>");
								}
								pc.write("</select></td></tr>\r\n");
							}
							pc.write("\r\n\r\n\r\n");
							if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
								pc.write("\r\n<tr><td><input type=radio name=ac value=\"10\" class=pic> Extended Vac - <font class=smallfont color=gray>Vac mode, will not be removed by inactivity</td></tr>");
							}
							pc.write("\r\n\r\n");
							if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
								pc.write("\r\n<tr><td><input type=radio name=ac value=\"6\" class=pic> Restart Account - <font class=smallfont color=gray>Only use this when user is not online</td></tr>");
							}
							pc.write("\r\n");
							// GC and UC-prefixed games at level 4 get research (gc and uc only)
							// and project options.
							if (Operator.compare(pc.sessionScope().get(keys[3]), "GC") == 0 || Operator.compare(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), 2.0), "UC") == 0) {
								pc.write("\r\n");
								if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
									pc.write("\r\n<tr><td><img src=i/sp_.gif height=5></td></tr>\r\n\r\n");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
										pc.write("\r\n<tr><td><input type=radio name=ac value=\"7\" class=pic> Give Research - Research ID : <input type=text size=5 name=ty7 class=pic></td></tr>\r\n");
									}
									pc.write("\r\n\r\n<tr><td><input type=radio name=ac value=\"19\" class=pic> Give Project - Project ID : <input type=text size=5 name=ty19 class=pic></td></tr>");
								}
								pc.write("\r\n\r\n\r\n\r\n");
								// Colony and planet grants appear only on the admin_user2 page at
								// level 4.
								if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0 && Operator.compare(pc.urlScope().get(KeyConstants._F), "admin_user2") == 0) {
									pc.write("\r\n");
									// GC lists every planet type, and its AC 8 row takes a land
									// amount.
									if (Operator.compare(pc.sessionScope().get(keys[3]), "GC") == 0) {
										pc.write("\r\n\r\n");
										pc.outputStart();
										try {
											Query query1 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:492");
											try {
												query1.hasBody(true);
												query1.setDatasource(pc.us().get(keys[18]));
												query1.setName("pt");
												int doStartTag = query1.doStartTag();
												if (doStartTag != Tag.SKIP_BODY) {
													pc.initBody(query1, doStartTag);
													try {
														do {
															pc.write("select id,name from planet_type order by id asc");
														} while (query1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable e) {
														query1.doCatch(e);
													} finally {
														if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														query1.doFinally();
													}
												}
												if (query1.doEndTag() == Tag.SKIP_PAGE) {
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(query1);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n<tr><td><input type=radio name=ac value=\"8\" class=pic> Give <input type=text size=3 name=ty8 value=\"1\" class=pic> <select name=tv8 class=pic>");
										lucee.runtime.type.Query pt = pc.getQuery("pt");
										int ptId = pc.getId();
										int ptCurrentrow = pt.getCurrentrow(ptId);
										if (pt.getRecordcount() > 0) {
											int ptStartRow = 1;
											NumberIterator ptIterator = NumberIterator.load(ptStartRow, pt.getRecordcount());
											pc.us().addQuery(pt);
											int ptLastRow = ptStartRow - 1;
											try {
												while (ptIterator.isValid(ptLastRow + 1) && pt.go(ptIterator.current(), ptId)) {
													ptLastRow = ptIterator.current();
													pc.write("<option value=");
													pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
													pc.write(">");
													pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
													pc.write("</option>");
												}
											} finally {
												pt.go(ptCurrentrow, ptId);
												pc.us().removeQuery();
												NumberIterator.release(ptIterator);
											}
										}
										pc.write("</select> Colony with <input type=text name=tx8 value=\"500\" size=4 class=pic> land<input type=hidden name=tw8 value=\"\"></td></tr>\r\n");
									} else {
										pc.write("\r\n\r\n");
										// Other games list only planet types with lvl 1 or s, and
										// their AC 8 row takes a planet count.
										pc.outputStart();
										try {
											Query query1 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:496");
											try {
												query1.hasBody(true);
												query1.setDatasource(pc.us().get(keys[18]));
												query1.setName("pt");
												int doStartTag = query1.doStartTag();
												if (doStartTag != Tag.SKIP_BODY) {
													pc.initBody(query1, doStartTag);
													try {
														do {
															pc.write("select id,name from planet_type where lvl in ('1','s') order by id asc");
														} while (query1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable e) {
														query1.doCatch(e);
													} finally {
														if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														query1.doFinally();
													}
												}
												if (query1.doEndTag() == Tag.SKIP_PAGE) {
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(query1);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n<tr><td><input type=radio name=ac value=\"8\" class=pic> Give <input type=text size=3 name=ty8 value=\"1\" class=pic> <select name=tx8 class=pic>");
										lucee.runtime.type.Query pt = pc.getQuery("pt");
										int ptId = pc.getId();
										int ptCurrentrow = pt.getCurrentrow(ptId);
										if (pt.getRecordcount() > 0) {
											int ptStartRow = 1;
											NumberIterator ptIterator = NumberIterator.load(ptStartRow, pt.getRecordcount());
											pc.us().addQuery(pt);
											int ptLastRow = ptStartRow - 1;
											try {
												while (ptIterator.isValid(ptLastRow + 1) && pt.go(ptIterator.current(), ptId)) {
													ptLastRow = ptIterator.current();
													pc.write("<option value=");
													pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
													pc.write(">");
													pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
													pc.write("</option>");
												}
											} finally {
												pt.go(ptCurrentrow, ptId);
												pc.us().removeQuery();
												NumberIterator.release(ptIterator);
											}
										}
										pc.write("</select> System with <input type=text size=3 name=tw8 value=\"10000\" value=\"5\" class=pic> planets<input type=hidden name=tv8 value=\"\"></td></tr>\r\n\r\n");
										// colony table suffix: the player's server
										if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
											pc.write("\r\n\t");
											// Example: TBLNAME 52 on a non-uc2 game gives TTBLNAME
											// 52. For uc2 the suffix is GETUSER.SERVER itself.
											pc.us().set(keys[88], pc.get(pc.us().getCollection(keys[22]), keys[20]));
											pc.write("\r\n");
										} else {
											pc.write("\r\n\t");
											pc.us().set(keys[88], pc.us().get(keys[19]));
											pc.write("\r\n");
										}
										pc.write("\r\n");
										pc.outputStart();
										try {
											// Lists the account's colonies from col plus TTBLNAME,
											// newest id first; uc2 also reads the colony name.
											// Example: TTBLNAME 52 reads col52.
											Query query2 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:504");
											try {
												query2.hasBody(true);
												query2.setDatasource(pc.us().get(keys[18]));
												query2.setName("c");
												int doStartTag = query2.doStartTag();
												if (doStartTag != Tag.SKIP_BODY) {
													pc.initBody(query2, doStartTag);
													try {
														do {
															pc.write("select id,");
															if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
																pc.write("name,");
															}
															pc.write("(select name from planet_type where planet_type.id=c.type) as typename,planet from col");
															pc.writePSQ(Caster.toString(pc.us().get(keys[88])));
															pc.write(" c where userid=");
															pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
															pc.write(" order by id desc");
														} while (query2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable e) {
														query2.doCatch(e);
													} finally {
														if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														query2.doFinally();
													}
												}
												if (query2.doEndTag() == Tag.SKIP_PAGE) {
													throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(query2);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n<tr id=\"n_20");
										pc.write(Caster.toString(pc.us().get(keys[78])));
										pc.write("\" onmouseover=\"u_signupddm(this, event, '<u>Give planets</u><br><img src=i/w/sp_.gif height=5><br>You can give any amount of planets to any system of players. You can also give negative (-ve) planets, if you do so, this means you will be taking away the planets from the player`s system.<br><img src=i/w/sp_.gif height=5><br>Warning : System must have minimum 100 planets, dont take away more planets than that<br>Also try not to use this when the player is online, or there may be a 5% chance that this action will not work',300);\" onmouseout=\"NLcso2('n_20");
										pc.write(Caster.toString(pc.us().get(keys[78])));
										pc.write("');delayhidemenu();\"><td><input type=radio name=ac value=\"18\" class=pic> Give existing <select name=ty18 class=pic>");
										// Each option labels a colony with its type name, then an
										// identifier, then its planet count. For uc2 the
										// identifier is the colony name, or UnNamed and the last
										// two digits of the id; for other games it is the last two
										// base-36 digits in upper case.
										lucee.runtime.type.Query colQuery = pc.getQuery("c");
										int colId = pc.getId();
										int colCurrentrow = colQuery.getCurrentrow(colId);
										if (colQuery.getRecordcount() > 0) {
											int colStartRow = 1;
											NumberIterator colIterator = NumberIterator.load(colStartRow, colQuery.getRecordcount());
											pc.us().addQuery(colQuery);
											int colLastRow = colStartRow - 1;
											try {
												while (colIterator.isValid(colLastRow + 1) && colQuery.go(colIterator.current(), colId)) {
													colLastRow = colIterator.current();
													pc.write("<option value=");
													pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
													pc.write(">");
													pc.write(Caster.toString(pc.us().get(keys[89])));
													pc.write(" ");
													if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
														if (Operator.compare(pc.us().get(KeyConstants._NAME), "") != 0) {
															pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
														} else {
															pc.write("UnNamed ");
															pc.write(Right.call(pc, Caster.toString(pc.us().get(KeyConstants._ID)), 2.0));
														}
													} else {
														// Example: id 1000 is 27 times 36 plus 28, which is
														// RS in base 36, so the label is RS. Id 46656 is
														// 1000 in base 36, so the label is 00.
														pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36.0)), 2.0));
													}
													pc.write(" : ");
													pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[90]), "_,_,_,_,_,_,_,_,_,_")));
													pc.write(" planets</option>");
												}
											} finally {
												colQuery.go(colCurrentrow, colId);
												pc.us().removeQuery();
												NumberIterator.release(colIterator);
											}
										}
										pc.write("</select> &nbsp; <input type=text size=3 name=tx18 value=\"10000\" value=\"5\" class=pic> planets</td></tr>\r\n");
									}
									// Resource grant, AC 12: resource 1 to 5 in tx12, amount in
									// ty12 and a units select in tzz12.
									pc.write("\r\n\r\n<tr><td><input type=radio name=ac value=\"12\" class=pic> Give <select name=tx12 class=pic><option value=1>Credits ($)</option><option value=2>Ore</option><option value=3>Food</option><option value=4>C.Good</option><option value=5>Raw.M</option></select> <input type=text size=5 name=ty12 class=pic> <select name=tzz12 class=pic><option value=2>million(s)</option><option value=1>normal</option></select></td></tr>\r\n");
								}
								pc.write("\r\n\r\n");
								// Artifact grant, AC 16, offered from level 4; the handler acts on
								// it from level 5. uc2 shows different names for values 1 to 6 and
								// adds 7 to 10.
								if (Operator.compare(pc.sessionScope().get(keys[0]), 4.0) >= 0) {
									pc.write("\r\n\r\n<tr><td><input type=radio name=ac value=\"16\" class=pic> Give <input type=text size=5 name=tx16 class=pic> unit(s) of <select name=ty16 class=pic><option value=></option><option value=>Minerals</option><option value=>--------------------</option><option value=1>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Silver Crystal");
									} else {
										pc.write("Terran Metal");
									}
									pc.write("</option><option value=2>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Yellow Crystal");
									} else {
										pc.write("Red Crystal");
									}
									pc.write("</option><option value=3>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Green Crystal");
									} else {
										pc.write("White Crystal");
									}
									pc.write("</option><option value=4>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Blue Crystal");
									} else {
										pc.write("Rutile");
									}
									pc.write("</option><option value=5>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Purple Crystal");
									} else {
										pc.write("Composite");
									}
									pc.write("</option><option value=6>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("Red Crystal");
									} else {
										pc.write("Strafez");
									}
									pc.write("</option>");
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("<option value=7>Ship Crystal</option>");
									}
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("<option value=8>Planet Crystal</option>");
									}
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("<option value=9>Research Crystal</option>");
									}
									if (Operator.compare(pc.sessionScope().get(keys[3]), "uc2") == 0) {
										pc.write("<option value=10>Project Crystal</option>");
									}
									pc.write("<option value=></option><option value=></option><option value=>Frequently Used</option><option value=>--------------------</option><option value=11>Small Time Capsule</option><option value=12>Big Time Capsule</option><option value=58>Regalo</option><option value=9>Planetary Core</option><option value=></option><option value=></option><option value=>Common</option><option value=>--------------------</option><option value=25>Aqua Orb</option><option value=14>Black Orb</option><option value=15>Blue Orb</option><option value=21>Brown Orb</option><option value=10>Energy Pod</option><option value=23>Golden Orb</option><option value=20>Gray Orb</option><option value=16>Green Orb</option><option value=22>Moccasin Orb</option><option value=17>Orange Orb</option><option value=26>Pink Orb</option><option value=27>Plum Orb</option><option value=19>Purple Orb</option><option value=24>Turquoise Orb</option><option value=13>White Orb</option><option value=18>Yellow Orb</option><option value=></option><option value=></option>");
									pc.write("<option value=>UnCommon</option><option value=>--------------------</option><option value=33>Amber Dinero  </option><option value=37>Amethyst Dinero</option><option value=8>Assimilated Base</option><option value=29>Bronze Dinero</option><option value=28>Cuarto Mapa</option><option value=34>Garnet Dinero</option><option value=31>Gold Dinero</option><option value=36>Opal Dinero</option><option value=7>Organic Base</option><option value=32>Platinum Dinero</option><option value=30>Silver Dinero</option><option value=35>Topaz Dinero</option><option value=39>Major Suerte</option><option value=42>Minor Alimento</option><option value=47>Minor Barrera</option><option value=43>Minor Cosecha</option><option value=41>Minor Gente</option><option value=40>Minor Requerido</option><option value=38>Minor Suerte</option><option value=44>Minor Tierra</option><option value=11>Small Time Capsule</option><option value=45>Traicione</option><option value=></option><option value=></option><option value=>Rare</option><option value=>--------------------");
									pc.write("</option><option value=12>Big Time Capsule</option><option value=48>Historia</option><option value=50>Major Afortunado</option><option value=52>Major Alimento</option><option value=57>Major Barrera</option><option value=53>Major Cosecha</option><option value=60>Major Dinero</option><option value=59>Major Producto</option><option value=54>Major Tierra</option><option value=49>Minor Afortunado</option><option value=51>Minor Estructura</option><option value=46>Minor Gordo</option><option value=55>Persiana</option><option value=58>Regalo</option><option value=></option><option value=></option><option value=>Special</option><option value=>--------------------</option><option value=62>Grand Alimenter</option><option value=69>Grand Alimento</option><option value=67>Grand Barrera</option><option value=63>Grand Cosecha</option><option value=70>Grand Dinero</option><option value=61>Grand Estructura</option><option value=64>Grand Gente</option><option value=68>Grand Producto</option><option value=66>Grand Requerido</option>");
									pc.write("<option value=65>Grand Tierra</option><option value=56>Major Gordo</option><option value=9>Planetary Core</option></select> Artifact</td></tr>\r\n<tr><td><img src=i/sp_.gif height=5></td></tr>\r\n");
								}
								pc.write("\r\n\r\n");
								// Coupon extend and swap, AC 13 and 14, only at level 9 on the
								// admin_user2 page. The swap game select starts with the session
								// game.
								if (Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0 && Operator.compare(pc.urlScope().get(KeyConstants._F), "admin_user2") == 0) {
									pc.write("\r\n<tr><td><input type=radio name=ac value=\"13\" class=pic> Extend Coupon - <input type=text size=3 name=ty13 class=pic> days</td></tr>\r\n\r\n<tr><td><input type=radio name=ac value=\"14\" class=pic> Swap Coupon - Game <select name=tx14 class=pic><option value=\"");
									pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write("\">");
									pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write("</option><option value=\"\"></option><option value=\"gc\">GC</option><option value=\"uc\">UC</option><option value=\"uc2\">UC2</option></select> - ID# <input type=text size=6 name=ty14 class=pic></td></tr>\r\n");
								}
								pc.write("\r\n");
							}
							// Every option's value is posted as REASON. The blank headings post an
							// empty REASON, which makes the handler fall back to the typed
							// reason2.
							pc.write("\r\n\r\n<tr><td align=center>&nbsp;Reason &nbsp;\r\n<select name=reason class=pic>\r\n<option value=\"\">Default / Auto Reason</option>\r\n<option value=\"Cheating\"> &nbsp;  &nbsp; Cheating (no reason)</option>\r\n<option value=\"Cheating (Fed)\"> &nbsp;  &nbsp; Cheating (Fed)</option>\r\n<option value=\"Cheating (SharePC)\"> &nbsp;  &nbsp; Cheating (SharePC)</option>\r\n<option value=\"Cheating (Hack/Exploit)\"> &nbsp;  &nbsp; Cheating (Hack/Exploit)</option>\r\n<option value=\"Multiple Accounts\"> &nbsp; &nbsp; Multiple Accounts</option>\r\n<option value=\"Spam/Flood\"> &nbsp;  &nbsp; Spam/Flood</option>\r\n<option value=\"Offensive\"> &nbsp;  &nbsp; Flame/Offensive</option>\r\n<option value=\"\"></option>\r\n<option value=\"\">Signup New Acc to:-</option>\r\n<option value=\"Signup to continue Spam/Flood\"> &nbsp;  &nbsp; continue Spam/Flood</option>\r\n<option value=\"Signup to continue Offensive & Multi\"> &nbsp;  &nbsp; continue Flame/Offensive</option>\r\n<option value=\"\"></option>\r\n");
							// Unsuspend reasons are listed from level 2.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 2.0) >= 0) {
								pc.write("\r\n<option value=\"\">Unsuspend because:-</option>\r\n<option value=\"Give another chance\"> &nbsp;  &nbsp; Give another chance</option>\r\n<option value=\"Misunderstanding\"> &nbsp;  &nbsp; Misunderstanding</option>");
							}
							pc.write("\r\n<option value=\"\"></option>\r\n</select> &nbsp; <input type=submit value=\" Confirm \">&nbsp;\r\n</td></tr>\r\n\r\n<tr><td> &nbsp; Other reason / ref &nbsp; <input type=text name=reason2 size=20 maxlength=100>\r\n</td></form></tr>");
						}
						pc.write("\r\n\r\n</table>\r\n<a href=");
						// The help file name is DS up to its first underscore. Example: a DS of
						// uc_main gives uc_ids.txt.
						pc.write(ListFirst.call(pc, Caster.toString(pc.us().get(keys[18])), "_"));
						pc.write("_ids.txt target=_blank>ID Help (Research,Project,Artifacts)</a><br><img src=i/w/sp_.gif height=5><Br>\r\n<table width=100%><tr valign=top><td width=10%></td><td width=40%>\r\n<table class=trb width=100%>\r\n\r\n\r\n<tr><Td colspan=2 align=center>Empire Info</td></tr>\r\n\r\n<tr><Td align=right>Empire started&nbsp;</td><td>&nbsp;");
						pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[91]), "hh:mm tt"));
						pc.write(" ");
						pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[91]), "dd/mm/yy"));
						pc.write("</td></tr>\r\n");
						// Planets, power rating and credits rows for gc and uc only, the games
						// whose column lists include them.
						if (Operator.compare(pc.sessionScope().get(keys[3]), "gc") == 0 || Operator.compare(pc.sessionScope().get(keys[3]), "uc") == 0) {
							pc.write("\r\n\r\n<tr><td align=right>Planets&nbsp;</td><td>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[92]), "___,___,___,___,___")));
							pc.write("</td></tr>\r\n\r\n<tr><td align=right>Power rating&nbsp;</td><td>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[93]), "___,___,___,___,___")));
							pc.write("</td></tr>\r\n\r\n<tr><td align=right>Credits&nbsp;</td><td>&nbsp;");
							pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[94]), "___,___,___,___,___")));
							pc.write("</td></tr>\r\n");
						}
						pc.write("\r\n</table>\r\n\r\n\r\n</td><td>&nbsp;</td><td width=40%>\r\n\r\n<table class=trb width=100%>\r\n\r\n<tr><Td colspan=2 align=center>Account Info</td></tr>\r\n\r\n<tr><Td align=right>Signup&nbsp;</td><td>&nbsp;");
						pc.write(TimeFormat.call(pc, pc.us().get(keys[14]), "hh:mm tt"));
						pc.write(" ");
						pc.write(DateFormat.call(pc, pc.us().get(keys[14]), "dd/mm/yy"));
						pc.write("</td></tr>\r\n\r\n<tr><Td align=right>Last access&nbsp;</td><td>&nbsp;");
						pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[95]), "hh:mm tt"));
						pc.write(" ");
						pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[95]), "dd/mm/yy"));
						pc.write("</td></tr>\r\n\r\n");
						// Introduced by, shown when INTRODUCER is a column. Under a read-only lock
						// named after that id, the nickname comes from application
						// s_getvalue_user_<id>_nic, falling back to # and the id.
						if (ParameterExists.call(pc, "GETUSER.INTRODUCER")) {
							pc.write("<tr><td align=right>Introduced by&nbsp;</td><td>&nbsp;");
							if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), keys[96]), "") != 0) {
								Lock lock1 = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:580");
								try {
									lock1.setName(Caster.toString(pc.applicationScope().get(keys[82])).concat("_getuser_").concat(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[96]))));
									lock1.setType("ReadOnly");
									lock1.setTimeout("20");
									lock1.setId("49160");
									int doStartTag = lock1.doStartTag();
									if (doStartTag != Tag.SKIP_BODY) {
										pc.initBody(lock1, doStartTag);
										try {
											do {
												if (IsDefined.call(pc, "application.s_getvalue_user_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[96]))).concat("_nic"))) {
													pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_user_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[96]))).concat("_nic")})));
												} else {
													pc.write("#");
													pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[96])));
												}
											} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable e) {
											lock1.doCatch(e);
										} finally {
											if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											lock1.doFinally();
										}
									}
									if (lock1.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(lock1);
								}
							} else {
								pc.write("-");
							}
							pc.write("</td></tr>");
						}
						pc.write("\r\n\r\n<tr><td align=right>Acc. Type&nbsp;</td><td>&nbsp;");
						// Account type: empty or 0 is free. 1, or a password starting with the
						// seven-character prefix, is a linked account; its Unlink link sends sul=1
						// back to this page, and keys[97] is set so the help box at the end
						// appears. 88 is an ecoupon.
						if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), "") == 0 || Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), 0.0) == 0) {
							pc.write("Free Account");
						} else if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), 1.0) == 0 || Operator.compare(Left.call(pc, Caster.toString(pc.us().get(keys[11])), 7.0), "Skotos-") == 0) {
							pc.write("Skotos <a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
							pc.write("f=admin_user2&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.urlScope().get(keys[4])));
							pc.write("&sul=1>| Unlink |</a>");
							pc.us().set(keys[97], ConstantsDouble._1);
						} else if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), 88.0) == 0) {
							pc.write("Ecoupon ");
							// For level 9 with REFERRAL present and non-empty, the ec query looks
							// up that coupon number on DS_GC. When a row exists, the number links
							// to its accountid and the account id is shown as Ref.
							if (Operator.compare(pc.sessionScope().get(keys[0]), 9.0) >= 0 && ParameterExists.call(pc, "GETUSER.REFERRAL")) {
								if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), keys[98]), "") != 0) {
									pc.outputStart();
									try {
										Query query1 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:582");
										try {
											query1.hasBody(true);
											query1.setDatasource(pc.us().get(keys[56]));
											query1.setName("ec");
											int doStartTag = query1.doStartTag();
											if (doStartTag != Tag.SKIP_BODY) {
												pc.initBody(query1, doStartTag);
												try {
													do {
														pc.write("select accountid from ecoupon where number=");
														pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[98])));
													} while (query1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable e) {
													query1.doCatch(e);
												} finally {
													if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
														pc.popBody();
													}
													query1.doFinally();
												}
											}
											if (query1.doEndTag() == Tag.SKIP_PAGE) {
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
										} finally {
											((PageContextImpl) pc).reuse(query1);
										}
									} finally {
										pc.outputEnd();
									}
									if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[99])), 0.0) > 0) {
										pc.write("<a href=i.cfm?");
										pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[75]))));
										pc.write("f=admin_ecoupon&co=ccl&aid=");
										pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[99]), keys[100])));
										pc.write(">");
									}
								}
								pc.write("#");
								pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[22]), keys[98])));
								pc.write("</a>");
								if (ParameterExists.call(pc, "EC.RECORDCOUNT") && Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[99])), 0.0) > 0) {
									pc.write("<br>&nbsp;<font class=smallfont color=gray>Ref: ");
									pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[99]), keys[100])));
									pc.write("</font>");
								}
							}
						}
						pc.write("</td></tr>\r\n");
						// Expiry row only for ecoupon accounts, type 88.
						if (Operator.compare(pc.get(pc.us().getCollection(keys[22]), KeyConstants._TYPE), 88.0) == 0) {
							pc.write("\r\n\r\n<tr><Td align=right>Ecoupon expires&nbsp;</td><td>&nbsp;");
							pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[101]), "hh:mm tt"));
							pc.write(" ");
							pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(keys[22]), keys[101]), "dd/mm/yy"));
							pc.write("</td></tr>\r\n");
						}
						pc.write("\r\n</table>\r\n\r\n</td><td width=10%></td></tr></table>\r\n\r\n\r\n\r\n\r\n\r\n");
					}
				} finally {
					// Restores the saved row and pops getuser, so later reads such as the admin
					// log no longer resolve names against this row.
					query.go(currentrow, queryId);
					pc.us().removeQuery();
					NumberIterator.release(iterator);
				}
			}
			pc.write("\r\n\r\n\r\n\r\n\r\n");
			// For every game but do, getmsg reads up to 50 rows with aflag 1 and userfrom uid,
			// newest rowid first, with nicknames looked up for userto and userfrom. These include
			// the rows this page's edit handler inserts.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "do") == 0) {
				pc.write("\r\n");
			} else {
				pc.write("\r\n\r\n");
				pc.outputStart();
				try {
					Query query1 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2.cfm:635");
					try {
						query1.hasBody(true);
						query1.setDatasource(pc.us().get(keys[18]));
						query1.setName("getmsg");
						int doStartTag = query1.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query1, doStartTag);
							try {
								do {
									pc.write("\r\nselect datetime, name, name2, userfrom, admin, userto, (select nic from `user` where id=userto) as nicto, (select nic from `user` where id=userfrom) as nicfrom from user_pm_abuse where aflag=1 and userfrom=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
									pc.write(" order by rowid desc limit 0,50\r\n");
								} while (query1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query1.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query1.doFinally();
							}
						}
						if (query1.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query1);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[102])), 0.0) > 0) {
					pc.write("<br><b>Admin Log</b>\r\n<table class=trb>\r\n<tr class=table_row0 align=center><td>Date Time</td><td>Against</td><td>From</td><td>Complain</td><td>Admin</td><td>Admin Notes</td></tr>\r\n");
					// Same row loop as above, now over getmsg. Columns such as DATETIME, NICFROM
					// and NAME2 are read by name from the current row.
					lucee.runtime.type.Query msgQuery = pc.getQuery("getmsg");
					int msgId = pc.getId();
					int msgCurrentrow = msgQuery.getCurrentrow(msgId);
					if (msgQuery.getRecordcount() > 0) {
						int msgStartRow = 1;
						NumberIterator msgIterator = NumberIterator.load(msgStartRow, msgQuery.getRecordcount());
						pc.us().addQuery(msgQuery);
						int msgLastRow = msgStartRow - 1;
						try {
							while (msgIterator.isValid(msgLastRow + 1) && msgQuery.go(msgIterator.current(), msgId)) {
								msgLastRow = msgIterator.current();
								pc.write("\r\n\r\n<tr><td nowrap>&nbsp;<font color=gray>");
								pc.write(TimeFormat.call(pc, pc.us().get(keys[103]), "hh:mm tt"));
								pc.write("</font> ");
								pc.write(DateFormat.call(pc, pc.us().get(keys[103]), "dd/mm/yy"));
								pc.write("&nbsp;</td><Td>&nbsp;");
								// An empty NICFROM gets an Admin label instead.
								if (Operator.compare(pc.us().get(keys[104]), "") == 0) {
									pc.write("<font class=table_row0>Admin</font>");
								}
								pc.write(Caster.toString(pc.us().get(keys[104])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(keys[105])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(keys[106])));
								pc.write("&nbsp;</td>\r\n\r\n");
								// notes starting with these prefixes carry a reference that is turned into a link
								pc.us().set(keys[107], Caster.toRef(Len.call(pc, "Chat warning ref:")));
								pc.write("\r\n");
								pc.us().set(keys[108], Caster.toRef(Len.call(pc, "Silenced ref:")));
								pc.write("\r\n");
								pc.us().set(keys[109], Caster.toRef(Len.call(pc, "Suspend-Multiple Accounts>ref:")));
								pc.write("\r\n<td>&nbsp;");
								// A note that starts with one of the three prefixes is split into
								// the prefix and a reference link. Example: Silenced ref:4521
								// matches the 13-character prefix, and Mid from position 14 gives
								// 4521, so it links to admin_chat with id 4521.
								if (Operator.compare(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[107]))), "Chat warning ref:") == 0) {
									pc.write(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[107]))));
									pc.write(" <a href=i.cfm?f=admin_chat&id=");
									pc.write(Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[107]), ConstantsDouble._1)), 999.0));
									pc.write(" target=_blank>");
									pc.write(Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[107]), ConstantsDouble._1)), 999.0));
									pc.write("\r\n");
								} else if (Operator.compare(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[108]))), "Silenced ref:") == 0) {
									pc.write(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[108]))));
									pc.write(" <a href=i.cfm?f=admin_chat&id=");
									pc.write(Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[108]), ConstantsDouble._1)), 999.0));
									pc.write(" target=_blank>");
									pc.write(Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[108]), ConstantsDouble._1)), 999.0));
									pc.write("\r\n");
								} else if (Operator.compare(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[109]))), "Suspend-Multiple Accounts>ref:") == 0) {
									pc.write("\r\n");
									pc.write(Left.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(pc.us().get(keys[109]))));
									pc.write(" <a href=i.cfm?f=admin_user&game=");
									pc.write(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write("&uid=");
									pc.write(URLEncodedFormat.call(pc, Trim.call(pc, Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[109]), ConstantsDouble._1)), 999.0))));
									pc.write(" target=_blank>");
									pc.write(Mid.call(pc, Caster.toString(pc.us().get(keys[110])), Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[109]), ConstantsDouble._1)), 999.0));
									pc.write("\r\n\r\n");
								} else {
									pc.write(Caster.toString(pc.us().get(keys[110])));
								}
								pc.write("</a>&nbsp;</td></tr>\r\n");
							}
						} finally {
							msgQuery.go(msgCurrentrow, msgId);
							pc.us().removeQuery();
							NumberIterator.release(msgIterator);
						}
					}
					// Second pass over getmsg for the copy box: one line per row, holding the
					// date, the time and the note.
					pc.write("\r\n</table>\r\n<br>\r\nEasy Copy\r\n<form name=x><textarea cols=50 rows=4 class=pic>");
					lucee.runtime.type.Query copyQuery = pc.getQuery("getmsg");
					int copyId = pc.getId();
					int copyCurrentrow = copyQuery.getCurrentrow(copyId);
					if (copyQuery.getRecordcount() > 0) {
						int copyStartRow = 1;
						NumberIterator copyIterator = NumberIterator.load(copyStartRow, copyQuery.getRecordcount());
						pc.us().addQuery(copyQuery);
						int copyLastRow = copyStartRow - 1;
						try {
							while (copyIterator.isValid(copyLastRow + 1) && copyQuery.go(copyIterator.current(), copyId)) {
								copyLastRow = copyIterator.current();
								pc.write(DateFormat.call(pc, pc.us().get(keys[103]), "yyyy-mm-dd"));
								pc.write(" ");
								pc.write(TimeFormat.call(pc, pc.us().get(keys[103]), "hh:mm tt"));
								pc.write("   ");
								pc.write(Caster.toString(pc.us().get(keys[110])));
								pc.write("\r\n");
							}
						} finally {
							copyQuery.go(copyCurrentrow, copyId);
							pc.us().removeQuery();
							NumberIterator.release(copyIterator);
						}
					}
					pc.write("</textarea></form>\r\n");
				} else {
					pc.write("<b>No offenses or comments found</b>\r\n");
				}
				pc.write("\r\n\r\n");
			}
			pc.write("\r\n\r\n");
			// keys[97] is set only in the Acc. Type row of the account loop, so the unlink help
			// box appears only after a linked account was shown.
			if (ParameterExists.call(pc, "SKOTOSFLAG")) {
				pc.write("\r\n<br>\r\n<table class=trb>\r\n<tr><td><b>UnLink Skotos</b><br>1. Must get name and email from person who want to unlink first (if its written skotos signup)<br>2. Check to ensure the person is not logged in, or ask the person to log off<br>3. Click on Skotos - Unlink<br>4. If it says failed to email password to player, then click on email password to player</td></tr>\r\n</table>\r\n");
			}
			pc.write("\r\n\r\n\r\n");
		} finally {
			// Closes the output opened just before the header links, whichever branch or abort
			// ended the body.
			pc.outputEnd();
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * Returns null for every udf and functionIndex, so no call routed through here yields a result.
	 */
	public final Object udfCall(final PageContext pc, final UDF udf, final int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * Does nothing for any threadIndex.
	 */
	public final void threadCall(final PageContext pc, final int threadIndex) throws Throwable {
	}

	/**
	 * Hands back the caller's defaultValue unchanged for every functionIndex and argumentIndex, so callers get only
	 * the fallback they passed in.
	 */
	public final Object udfDefaultValue(final PageContext pc, final int functionIndex, final int argumentIndex, final Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Each key's position in the array is its index, for example ADMINFLAG at 0 and CHECKNO at 1.
	 * Inserting, removing or reordering entries shifts every later index. Names keep the case
	 * written here, so "reason" and "REASON" are separate entries.
	 */
	private final void initKeys() {
		// Holds 111 keys, indices 0 to 110, and call reads up to keys[110], NAME2. Adding a key at
		// the end leaves every existing index unchanged.
		this.keys = new Collection.Key[] { KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("GAME"), KeyImpl.intern("UID"), KeyImpl.intern("UR_NAME"), KeyImpl.intern("UR_PSW"), KeyImpl.intern("UR_EMAIL"), KeyImpl.intern("UR_CONFIRMFLAG"), KeyImpl.intern("U_NAME"), KeyImpl.intern("U_EMAIL"), KeyImpl.intern("U_PASSWORD"), KeyImpl.intern("U_CONFIRMFLAG"), KeyImpl.intern("U_ACTIVEFLAG"), KeyImpl.intern("U_SIGNUP"), KeyImpl.intern("GADMINFLAG"), KeyImpl.intern("GTFLAG"), KeyImpl.intern("U_GTID"), KeyImpl.intern("DS"), KeyImpl.intern("TBLNAME"), KeyImpl.intern("SERVER"), KeyImpl.intern("GTID"), KeyImpl.intern("GETUSER"), KeyImpl.intern("PASSWORD"), KeyImpl.intern("reason"), KeyImpl.intern("msg"), KeyImpl.intern("REASON2"), KeyImpl.intern("REASON"), KeyImpl.intern("AC"), KeyImpl.intern("TY7"), KeyImpl.intern("action2"), KeyImpl.intern("TY8"), KeyImpl.intern("action3"), KeyImpl.intern("TX8"), KeyImpl.intern("action4"), KeyImpl.intern("TW8"), KeyImpl.intern("action5"), KeyImpl.intern("TV8"), KeyImpl.intern("TY11"), KeyImpl.intern("TY12"), KeyImpl.intern("TX12"), KeyImpl.intern("TY13"), KeyImpl.intern("TY14"), KeyImpl.intern("TX14"), KeyImpl.intern("TY16"), KeyImpl.intern("TX16"), KeyImpl.intern("TY18"), KeyImpl.intern("TX18"), KeyImpl.intern("TY19"), KeyImpl.intern("TY20"), KeyImpl.intern("DEL"), KeyImpl.intern("FORMFLAG"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("DOQUERYGT"), KeyImpl.intern("NIC"), KeyImpl.intern("DS_GC"), KeyImpl.intern("GETNAME"), KeyImpl.intern("UR_RACE"), KeyImpl.intern("RACE"), KeyImpl.intern("EMAIL"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("CHECK"), KeyImpl.intern("USERNAME"), KeyImpl.intern("MENULVL"), KeyImpl.intern("CLICK"), KeyImpl.intern("M_MISSION"), KeyImpl.intern("M_ACT"), KeyImpl.intern("M_MISSION2"), KeyImpl.intern("M_ACT2"), KeyImpl.intern("GETQUERY1"), KeyImpl.intern("GT"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("P_SIGNUP"), KeyImpl.intern("SIGNUP"), KeyImpl.intern("RANURL"), KeyImpl.intern("TICK"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("RC"), KeyImpl.intern("PLAYERSERV"), KeyImpl.intern("EMPIRELVL"), KeyImpl.intern("USERONLINE"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("DONATEPOINT"), KeyImpl.intern("FEDNAME"), KeyImpl.intern("CC"), KeyImpl.intern("FEDID"), KeyImpl.intern("QUERY_STRING"), KeyImpl.intern("TTBLNAME"), KeyImpl.intern("TYPENAME"), KeyImpl.intern("PLANET"), KeyImpl.intern("STARTEMPIRE"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("POWER"), KeyImpl.intern("CREDIT"), KeyImpl.intern("LASTACCESS"), KeyImpl.intern("INTRODUCER"), KeyImpl.intern("SKOTOSFLAG"), KeyImpl.intern("REFERRAL"), KeyImpl.intern("EC"), KeyImpl.intern("ACCOUNTID"), KeyImpl.intern("EXPIRE"), KeyImpl.intern("GETMSG"), KeyImpl.intern("DATETIME"), KeyImpl.intern("NICFROM"), KeyImpl.intern("NICTO"), KeyImpl.intern("ADMIN"), KeyImpl.intern("CHATWARNINGLEN"), KeyImpl.intern("CHATWARNINGLEN2"), KeyImpl.intern("MULTILEN"), KeyImpl.intern("NAME2") };
	}
}
