/*
 * Renders an admin moderation page for private-message abuse reports and applies an admin's
 * verdict to one report. The single call method first stops unless a variable IHASRUNFLAG already
 * exists and the session holds ADMINFLAG 4 or more with a GAME that does not contain beta. With
 * url.ID it shows one pending report: the reported message, the sender's account, five verdict
 * links carrying id2 and ac, and the sender's earlier handled reports. Without url.ID, a request
 * carrying id2 and ac can mark a still-pending report as handled, freeze or deactivate the sender
 * or pass them to the s_admin_action custom tag, and send replies; the list of up to 50 pending
 * reports is then drawn. A page variable RC numbers every highlighted table row, and each step
 * reads names from the keys array by fixed index.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime runs call(pc) once per request. Instance fields are written only in the constructor,
 * and every per-request value lives in the scopes of pc.
 */
public final class f_admin_pm_cfm$cf extends PageImpl {
	/**
	 * Always empty, because the constructor assigns a zero-length array and the field is final.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope and column names that call reads by position, e.g. keys[6] is USERFROM,
	 * keys[24] is ID2 and keys[32] is AC. The order set in initKeys is therefore a contract:
	 * inserting a name anywhere but at the end shifts every later index used in call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	/**
	 * initKeys must run first so the key table exists before anything reads it. The udfs array is
	 * set empty because the page defines no functions, and setPageSource ties this object to the
	 * source the runtime passed in.
	 */
	public f_admin_pm_cfm$cf(PageSource ps) {
		this.initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];
		this.setPageSource(ps);
	}
	
	/**
	 * Returns a constant. Like the other metadata getters that follow, it does no per-request
	 * work.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}
	
	/**
	 * Hands out the shared empty imports array, not a copy.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return this.imports;
	}
	
	public final long getSourceLastModified() {
		return 1584228692457L;
	}
	
	public final long getSourceLength() {
		return 15456L;
	}
	
	public final long getCompileTime() {
		return 1587925394734L;
	}
	
	public final int getHash() {
		return -1446349273;
	}
	
	/**
	 * Handles one request, writes all output to pc, and always returns null. Three stops can end
	 * it early, each through cfabort: the two access checks, and the missing-user check in the
	 * detail branch. The main split is between url.ID being present (show one report) and being
	 * absent (apply a verdict if id2 and ac are given, then list pending reports).
	 */
	public final Object call(final PageContext pc) throws Throwable {
		// ParameterExists yields a boolean, and comparing it with NO counts as equal when the
		// boolean is false. So a request where IHASRUNFLAG is undefined prints the violation text
		// and then stops.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// Tag instances are borrowed with use and handed back with reuse in finally. This
			// returns the instance even when the abort exception leaves the method.
			final Abort cfabort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0,
					"/var/www/html/ucc/prilenex/f_admin_pm.cfm:1");
			try {
				cfabort.doStartTag();
				// A SKIP_PAGE result becomes a page-scoped Abort exception. It unwinds out of
				// call, so nothing after this point is written.
				if (cfabort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(cfabort);
			}
		}
		// admin level 4 and above only, never on a beta game
		if (Operator.compare(pc.sessionScope().get(this.keys[0]), 4.0) < 0
				|| Operator.ct(pc.sessionScope().get(this.keys[1]), "beta")) {
			// Unlike the first check, this stop writes no message. Examples: ADMINFLAG 3 stops
			// here, ADMINFLAG 5 with GAME beta2 stops because the name contains beta, and
			// ADMINFLAG 4 with GAME alpha continues.
			final Abort cfabort2 = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0,
					"/var/www/html/ucc/prilenex/f_admin_pm.cfm:1");
			try {
				cfabort2.doStartTag();
				if (cfabort2.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(cfabort2);
			}
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			pc.write("<b>ADMIN - PRIVATE MESSAGE</b><Br>&nbsp;<br>&nbsp;<br>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		// row counter used for the table row ids
		pc.us().set(this.keys[2], ConstantsDouble._0);
		pc.write("\r\n");
		// With url.ID the page shows that one report in detail. The else branch further down
		// handles verdicts and draws the pending list.
		if (ParameterExists.call(pc, "url.ID")) {
			pc.write("\r\n");
			// An ID that is not numeric, or that contains a space, is replaced with 0 before it
			// reaches any SQL. For example, 12a becomes 0 while 37 stays 37.
			if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0
					|| Operator.ct(pc.urlScope().get(KeyConstants._ID), " ")) {
				pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
			}
			pc.write("\r\n");
			pc.outputStart();
			try {
				// getmsg joins the message with its report row and keeps it only while aflag is
				// null, i.e. still pending. It pulls the sender's and recipient's server and nick
				// through subselects, and limit 1 keeps at most one row.
				final Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
						"/var/www/html/ucc/prilenex/f_admin_pm.cfm:7");
				try {
					// hasBody(true) is needed because the SQL text is produced by the writes in
					// the body loop.
					query.hasBody(true);
					query.setDatasource(pc.us().get(this.keys[3]));
					query.setName("getmsg");
					final int evalBody = query.doStartTag();
					// For a query tag the body is the SQL. initBody redirects writes into a body
					// buffer for the tag, and the do-while repeats only while doAfterBody returns
					// EVAL_BODY_AGAIN.
					if (evalBody != Tag.SKIP_BODY) {
						pc.initBody(query, evalBody);
						try {
							do {
								pc.write("\r\nselect user_pm.id, user_pm.newflag, user_pm.replyflag, user_pm.datetime, user_pm.detail, user_pm.userfrom, user_pm.userto, (select server from `user` where id=user_pm.userfrom) as userfromserver, (select nic from `user` where id=user_pm.userfrom) as userfromnic, (select server from `user` where id=user_pm.userto) as usertoserver, (select nic from `user` where id=user_pm.userto) as usertonic,user_pm_abuse.name as complain from user_pm, user_pm_abuse where user_pm.id=");
								// The cleaned url ID is written into the SQL text at this point.
								// It is 0 if the check above rejected the value.
								pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
								pc.write(" and user_pm.id=user_pm_abuse.id and aflag is null limit 1\r\n");
							} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							// Any error thrown while writing the body goes to the tag's doCatch
							// instead of passing straight out of call.
							query.doCatch(t);
						} finally {
							// popBody is skipped only for EVAL_BODY_INCLUDE, the mode where
							// initBody pushed no buffer. This keeps the writer stack balanced on
							// both the success path and the error path.
							if (evalBody != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							query.doFinally();
						}
					}
					// doEndTag is where the query tag finishes its work with the collected SQL. A
					// SKIP_PAGE result is turned into a page abort, as elsewhere.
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
			// pc.get reads the current, i.e. first, row of getmsg. If any of sender nick, sender
			// id, recipient nick or recipient id is empty, the report is deleted and the page
			// stops. A getmsg with no row reads as empty in all four columns, so an id without a
			// pending report also reaches this delete.
			if (Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[5]), "") == 0
					|| Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[6]), "") == 0
					|| Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[7]), "") == 0
					|| Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[8]), "") == 0) {
				pc.write("\r\n");
				pc.outputStart();
				try {
					// This query has no name. It only deletes the report row for the url ID and
					// leaves no result variable behind.
					final Query query2 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
							"/var/www/html/ucc/prilenex/f_admin_pm.cfm:12");
					try {
						query2.hasBody(true);
						query2.setDatasource(pc.us().get(this.keys[3]));
						final int evalBody2 = query2.doStartTag();
						if (evalBody2 != Tag.SKIP_BODY) {
							pc.initBody(query2, evalBody2);
							try {
								do {
									pc.write("delete from user_pm_abuse where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
								} while (query2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								query2.doCatch(t);
							} finally {
								if (evalBody2 != Tag.EVAL_BODY_INCLUDE) {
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
				// The notice is written after the delete. The cfabort that follows ends the page,
				// so none of the detail view below is produced.
				pc.write("\r\nNo such user found !\r\n");
				final Abort cfabort3 = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0,
						"/var/www/html/ucc/prilenex/f_admin_pm.cfm:14");
				try {
					cfabort3.doStartTag();
					if (cfabort3.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(cfabort3);
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				// getuser loads the account of the message sender. That account is the one every
				// verdict link acts against.
				final Query query3 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
						"/var/www/html/ucc/prilenex/f_admin_pm.cfm:17");
				try {
					query3.hasBody(true);
					query3.setDatasource(pc.us().get(this.keys[3]));
					query3.setName("getuser");
					final int evalBody3 = query3.doStartTag();
					if (evalBody3 != Tag.SKIP_BODY) {
						pc.initBody(query3, evalBody3);
						try {
							do {
								pc.write("\r\nselect lastaccess,activeflag,name,email,p_type as type from `user` where id=");
								// The sender id comes from getmsg. The empty check above has
								// already stopped the page if that id was empty.
								pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[6])));
								pc.write("\r\n");
							} while (query3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							query3.doCatch(t);
						} finally {
							if (evalBody3 != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							query3.doFinally();
						}
					}
					if (query3.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(query3);
				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				// The layout is an outer two-cell table. The left cell holds the account details
				// and the verdict links; the right cell holds the message and the earlier
				// offenses.
				pc.write("\r\n<table width=100%><tr valign=top><td>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0><td align=center colspan=2>Acc. Detail</td></tr>\r\n");
				// RC is raised by one before every highlighted row, and the new value becomes both
				// the row id and the argument to both mouse handlers. Starting from 0, this row
				// gets id n_201 and the next n_202.
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				pc.write("\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td class=smallfont align=right>&nbsp;E.Name&nbsp;</td><td class=smallfont>&nbsp;");
				// E.Name shows the sender's nick taken from getmsg, not a column of getuser.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[5])));
				pc.write("&nbsp;</td></tr>\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				pc.write("\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td class=smallfont align=right>&nbsp;Status&nbsp;</td><td class=smallfont>");
				// An activeflag equal to 1 shows Active. Any other value, including an empty one,
				// shows Suspended, which is the state verdict 4 produces by setting activeflag to
				// 0.
				if (Operator.compare(pc.get(pc.us().getCollection(this.keys[9]), this.keys[10]), 1.0) == 0) {
					pc.write("Active");
				} else {
					pc.write("Suspended");
				}
				pc.write("</td></tr>\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				pc.write("\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td class=smallfont align=right>&nbsp;Accessed&nbsp;</td><td class=smallfont>&nbsp;");
				// lastaccess is shown twice, once as a time in hh:mm tt form and once as a date in
				// dd/mm/yy form.
				pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(this.keys[9]), this.keys[11]), "hh:mm tt"));
				pc.write("&nbsp;<br>&nbsp;");
				pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(this.keys[9]), this.keys[11]), "dd/mm/yy"));
				pc.write("&nbsp;</td></tr>\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				pc.write("\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td class=smallfont align=right>&nbsp;Acc Type&nbsp;</td><td class=smallfont>&nbsp;");
				// Account type 1 and type 88 each have their own label. Every other value,
				// including an empty one, prints Free.
				if (Operator.compare(pc.get(pc.us().getCollection(this.keys[9]), KeyConstants._TYPE), 1.0) == 0) {
					pc.write("Skotos");
				} else if (Operator.compare(pc.get(pc.us().getCollection(this.keys[9]), KeyConstants._TYPE), 88.0) == 0) {
					pc.write("Ecoupon");
				} else {
					pc.write("Free");
				}
				// The action box names the sender and their id, because each verdict below is
				// taken against pm.userfrom.
				pc.write("&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0><td align=center>&nbsp;Action(s) against ");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[5])));
				pc.write(" (#");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[6])));
				pc.write(")&nbsp;</td></tr>\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				pc.write("\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				// Each of the five links reloads this page without id, but with id2 set to the
				// current report id and ac set to 1 through 5. On the next request those two
				// parameters select the verdict branch.
				pc.write("');\"><td class=smallfont>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
				// RANURL is passed through escapeAttr, so each character that is not a letter or
				// digit becomes a numeric character reference inside the unquoted href. It is
				// written directly before f=admin_pm.
				pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
				pc.write("f=admin_pm&id2=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write("&ac=1>PM not offensive</a><br>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
				pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
				pc.write("f=admin_pm&id2=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write("&ac=2>Send Warning</a><br>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
				pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
				pc.write("f=admin_pm&id2=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write("&ac=3>3 Days Freeze</a><br>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
				pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
				pc.write("f=admin_pm&id2=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write("&ac=4>Suspend Account</a><br>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
				pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
				pc.write("f=admin_pm&id2=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write("&ac=5>Blacklist</a>\r\n<br><img src=i/w/sp_.gif height=5><br>\r\n</td></tr>\r\n</table></td></tr></table>\r\n\r\n</td><td>&nbsp;</td><td><img src=i/w/sp_.gif width=420 height=1><br>\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				// RC is raised once here for the single complaint row that follows.
				pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td>\r\n&nbsp;<font color=gray>");
				// The Complainer row is built from the recipient columns and the Sent From row
				// from the sender columns. The text after the nick is the report's reason, taken
				// from user_pm_abuse.name as complain.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[7])));
				pc.write(" complains about:-</font><br>\r\n&nbsp;");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[13])));
				pc.write("\r\n</td></tr>\r\n</table></td></tr></table>\r\n<br>\r\n<table width=80%><tr class=smallfont><td><font class=table_row0>");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[7])));
				pc.write("</font> ");
				// newflag is checked before replyflag, so a row with both flags at 1 shows the
				// read-but-not-replied text. With neither flag at 1, the message is reported as
				// unread.
				if (Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[14]), 1.0) == 0) {
					pc.write("read but haven't replied this message");
				} else if (Operator.compare(pc.get(pc.us().getCollection(this.keys[4]), this.keys[15]), 1.0) == 0) {
					pc.write("already replied to this message");
				} else {
					pc.write("haven't read this message");
				}
				pc.write("</td><td align=right>\r\n</td></tr></table>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
				// The loop walks the getmsg rows still held from the first query; with limit 1 it
				// runs at most once. The current row is saved first and restored in finally.
				final lucee.runtime.type.Query msgQuery = pc.getQuery("getmsg");
				final int pid = pc.getId();
				final int currentRow = msgQuery.getCurrentrow(pid);
				// If there are no rows the loop is skipped and the message table is closed with an
				// empty body.
				if (msgQuery.getRecordcount() > 0) {
					// NumberIterator supplies row numbers 1 to recordcount. addQuery puts the
					// query in front of the undefined scope, so plain names such as USERTONIC or
					// DETAIL resolve to columns of the current row.
					final NumberIterator ni = NumberIterator.load(1, msgQuery.getRecordcount());
					pc.us().addQuery(msgQuery);
					int rowIndex = 0;
					try {
						// go moves the cursor for this page context id. The loop ends when the
						// iterator runs out of numbers or go returns false.
						while (ni.isValid(rowIndex + 1) && msgQuery.go(ni.current(), pid)) {
							rowIndex = ni.current();
							pc.write("\r\n");
							pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
							pc.write("\r\n<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\"><td align=right width=18%>Complain`er&nbsp;</td><td>&nbsp;");
							pc.write(Caster.toString(pc.us().get(this.keys[7])));
							pc.write(" <font color=gray>(");
							// The server label comes from evaluating an application variable name
							// built from the session game and the server id. For example, GAME
							// alpha with server 3 evaluates application.alpha_server_3.
							pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application."
									.concat(Caster.toString(pc.sessionScope().get(this.keys[1]))).concat("_server_")
									.concat(Caster.toString(pc.us().get(this.keys[16]))) })));
							// Send PM and Check Cheat pass the nick and the server id, while View
							// Details passes the user id. All three point to other screens for the
							// same user.
							pc.write(")</font>\r\n&nbsp; &nbsp; &nbsp; <a href=\"javascript:cmsgu('i.cfm?popup=msguser&nic=");
							pc.write(Caster.toString(pc.us().get(this.keys[7])));
							pc.write("&se=");
							pc.write(Caster.toString(pc.us().get(this.keys[16])));
							pc.write("');\">Send PM</a> &nbsp; | &nbsp; <a href=\"i.cfm?");
							pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
							pc.write("f=admin_cheat_multi&nic=");
							pc.write(Caster.toString(pc.us().get(this.keys[7])));
							pc.write("&server=");
							pc.write(Caster.toString(pc.us().get(this.keys[16])));
							pc.write("\">Check Cheat</a> &nbsp; | &nbsp; <a href=\"i.cfm?");
							pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
							pc.write("f=admin_user2&uid=");
							pc.write(Caster.toString(pc.us().get(this.keys[8])));
							pc.write("\">View Details</a>\r\n</td></tr>\r\n");
							pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
							pc.write("\r\n<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\"><td align=right>Sent From&nbsp;</td><td>&nbsp;");
							pc.write(Caster.toString(pc.us().get(this.keys[5])));
							pc.write(" <font color=gray>(");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application."
									.concat(Caster.toString(pc.sessionScope().get(this.keys[1]))).concat("_server_")
									.concat(Caster.toString(pc.us().get(this.keys[17]))) })));
							pc.write(")</font>\r\n&nbsp; &nbsp; &nbsp; <a href=\"javascript:cmsgu('i.cfm?popup=msguser&nic=");
							pc.write(Caster.toString(pc.us().get(this.keys[5])));
							pc.write("&se=");
							pc.write(Caster.toString(pc.us().get(this.keys[17])));
							pc.write("');\">Send PM</a> &nbsp; | &nbsp; <a href=\"i.cfm?");
							pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
							pc.write("f=admin_cheat_multi&nic=");
							pc.write(Caster.toString(pc.us().get(this.keys[5])));
							pc.write("&server=");
							pc.write(Caster.toString(pc.us().get(this.keys[17])));
							pc.write("\">Check Cheat</a> &nbsp; | &nbsp; <a href=\"i.cfm?");
							pc.write(escapeAttr(Caster.toString(pc.urlScope().get(this.keys[12]))));
							pc.write("f=admin_user2&uid=");
							pc.write(Caster.toString(pc.us().get(this.keys[6])));
							pc.write("\">View Details</a>\r\n</td></tr>\r\n");
							pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
							pc.write("\r\n<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\"><td align=right>Time & Date&nbsp;</td><td>&nbsp;<font color=gray>");
							// The message time comes from the datetime column and is shown in the
							// same hh:mm tt and dd/mm/yy forms used above.
							pc.write(TimeFormat.call(pc, pc.us().get(this.keys[18]), "hh:mm tt"));
							pc.write("</font> ");
							pc.write(DateFormat.call(pc, pc.us().get(this.keys[18]), "dd/mm/yy"));
							pc.write("&nbsp;</td></tr>\r\n");
							// TEMPDETAIL is a page-variable copy of the message body in which each
							// CRLF pair becomes <br>. For example, line1 CRLF line2 becomes
							// line1<br>line2, while a bare LF is left unchanged.
							pc.us().set(this.keys[19], pc.us().get(KeyConstants._DETAIL));
							pc.write("\r\n");
							if (Operator.ct(pc.us().get(this.keys[19]), "\r\n")) {
								pc.us().set(this.keys[19],
										Replace.call(pc, Caster.toString(pc.us().get(this.keys[19])), "\r\n", "<br>", "ALL"));
							}
							pc.write("\r\n");
							pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
							pc.write("\r\n<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(this.keys[2])));
							pc.write("');\"><Td colspan=2 valign=top height=200>");
							// The converted body is written as HTML into a cell 200 pixels high.
							pc.write(Caster.toString(pc.us().get(this.keys[19])));
							pc.write("</td></tr>\r\n");
						}
					} finally {
						// Restoring the saved row and removing the query must happen even on
						// error. Otherwise later unqualified names would still resolve against
						// this query.
						msgQuery.go(currentRow, pid);
						pc.us().removeQuery();
						NumberIterator.release(ni);
					}
				}
				pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\r\n<br>\r\n\r\n");
				pc.outputStart();
				try {
					// This query is also named getmsg, so it replaces the reported-message result.
					// From here on getmsg holds the sender's earlier handled reports (aflag 1),
					// excluding the current id, up to 50 rows.
					final Query query4 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
							"/var/www/html/ucc/prilenex/f_admin_pm.cfm:83");
					try {
						query4.hasBody(true);
						query4.setDatasource(pc.us().get(this.keys[3]));
						query4.setName("getmsg");
						final int evalBody4 = query4.doStartTag();
						if (evalBody4 != Tag.SKIP_BODY) {
							pc.initBody(query4, evalBody4);
							try {
								do {
									pc.write("\r\nselect datetime, name, name2, userfrom, admin, userto, (select nic from `user` where id=userto) as nicto, (select nic from `user` where id=userfrom) as nicfrom from user_pm_abuse where userfrom=");
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(this.keys[4]), this.keys[6])));
									pc.write(" and aflag=1 and id<>");
									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
									pc.write(" limit 0,50\r\n");
								} while (query4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								query4.doCatch(t);
							} finally {
								if (evalBody4 != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query4.doFinally();
							}
						}
						if (query4.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query4);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
				// This recordcount therefore counts those earlier reports, not the message query.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[4])), 0.0) > 0) {
					pc.write("<b>Previous offenses found !</b>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center><td>Date Time</td><td>From</td><td>Against</td><td>Complain</td><td>Admin</td><td>Admin Notes</td></tr>\r\n");
					final lucee.runtime.type.Query offenseQuery = pc.getQuery("getmsg");
					final int pid2 = pc.getId();
					final int currentRow2 = offenseQuery.getCurrentrow(pid2);
					// The same save, push and restore pattern as the message loop applies to the
					// offense rows.
					if (offenseQuery.getRecordcount() > 0) {
						final NumberIterator ni2 = NumberIterator.load(1, offenseQuery.getRecordcount());
						pc.us().addQuery(offenseQuery);
						int rowIndex2 = 0;
						try {
							while (ni2.isValid(rowIndex2 + 1) && offenseQuery.go(ni2.current(), pid2)) {
								rowIndex2 = ni2.current();
								pc.write("\r\n<tr class=table_row1><td nowrap>&nbsp;<font color=gray>");
								pc.write(TimeFormat.call(pc, pc.us().get(this.keys[18]), "hh:mm tt"));
								pc.write("</font> ");
								pc.write(DateFormat.call(pc, pc.us().get(this.keys[18]), "dd/mm/yy"));
								pc.write("&nbsp;</td><Td>&nbsp;");
								// An empty nicfrom is labelled Admin. The empty value is still
								// written after the label.
								if (Operator.compare(pc.us().get(this.keys[20]), "") == 0) {
									pc.write("<font class=table_row0>Admin</font>");
								}
								pc.write(Caster.toString(pc.us().get(this.keys[20])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(this.keys[21])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;</td><td>&nbsp;");
								// The Admin column shows who handled the report. Admin Notes shows
								// name2, the label the verdict branch stores, such as Send Warning
								// or 3 Days Freeze.
								pc.write(Caster.toString(pc.us().get(this.keys[22])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(this.keys[23])));
								pc.write("&nbsp;</td></tr>\r\n");
							}
						} finally {
							offenseQuery.go(currentRow2, pid2);
							pc.us().removeQuery();
							NumberIterator.release(ni2);
						}
					}
					pc.write("\r\n</table></td></tr></table>\r\n");
				} else {
					pc.write("<b>No previous offenses found</b>\r\n");
				}
				pc.write("\r\n\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n");
			pc.outputStart();
			try {
				// The original message query runs once more under the name getmsg. When the page
				// ends, getmsg again holds the reported message row instead of the offense list.
				final Query query5 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
						"/var/www/html/ucc/prilenex/f_admin_pm.cfm:100");
				try {
					query5.hasBody(true);
					query5.setDatasource(pc.us().get(this.keys[3]));
					query5.setName("getmsg");
					final int evalBody5 = query5.doStartTag();
					if (evalBody5 != Tag.SKIP_BODY) {
						pc.initBody(query5, evalBody5);
						try {
							do {
								pc.write("\r\nselect user_pm.id, user_pm.newflag, user_pm.replyflag, user_pm.datetime, user_pm.detail, user_pm.userfrom, user_pm.userto, (select server from `user` where id=user_pm.userfrom) as userfromserver, (select nic from `user` where id=user_pm.userfrom) as userfromnic, (select server from `user` where id=user_pm.userto) as usertoserver, (select nic from `user` where id=user_pm.userto) as usertonic,user_pm_abuse.name as complain from user_pm, user_pm_abuse where user_pm.id=");
								pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
								pc.write(" and user_pm.id=user_pm_abuse.id and aflag is null limit 0,1\r\n");
							} while (query5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							query5.doCatch(t);
						} finally {
							if (evalBody5 != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							query5.doFinally();
						}
					}
					if (query5.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(query5);
				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
		} else {
			pc.write("\r\n\t");
			// The verdict branch runs only when both id2 and ac are present. Without either, the
			// request only draws the pending list below.
			if (ParameterExists.call(pc, "url.ID2") && ParameterExists.call(pc, "url.AC")) {
				pc.write("\r\n\t");
				// ID2 gets the same cleanup as ID: a value that is not numeric or contains a space
				// becomes 0.
				if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[24])), "NO") == 0
						|| Operator.ct(pc.urlScope().get(this.keys[24]), " ")) {
					pc.urlScope().set(this.keys[24], ConstantsDouble._0);
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// testdup reads the report's aflag to decide whether a verdict may still be
					// applied.
					final Query query6 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
							"/var/www/html/ucc/prilenex/f_admin_pm.cfm:107");
					try {
						query6.hasBody(true);
						query6.setDatasource(pc.us().get(this.keys[3]));
						query6.setName("testdup");
						final int evalBody6 = query6.doStartTag();
						if (evalBody6 != Tag.SKIP_BODY) {
							pc.initBody(query6, evalBody6);
							try {
								do {
									pc.write("select aflag from user_pm_abuse where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
								} while (query6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								query6.doCatch(t);
							} finally {
								if (evalBody6 != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								query6.doFinally();
							}
						}
						if (query6.doEndTag() == Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(query6);
					}
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t\t");
				// If there is no report row for id2, nothing is changed and no reply is sent.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[25])), 0.0) == 0) {
					pc.write("\r\n\t\t");
				} else if (Operator.compare(pc.get(pc.us().getCollection(this.keys[25]), this.keys[26]), "") == 0) {
					pc.write("\r\n\r\n\t\t\t\t");
					if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[24])), "NO") == 0
							|| Operator.ct(pc.urlScope().get(this.keys[24]), " ")) {
						pc.urlScope().set(this.keys[24], ConstantsDouble._0);
					}
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						// pm loads the reported message. userto is the recipient who gets the
						// reply, userfrom is the user the verdict acts on, and detail is the body
						// quoted back in the reply.
						final Query query7 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_pm.cfm:113");
						try {
							query7.hasBody(true);
							query7.setDatasource(pc.us().get(this.keys[3]));
							query7.setName("pm");
							final int evalBody7 = query7.doStartTag();
							if (evalBody7 != Tag.SKIP_BODY) {
								pc.initBody(query7, evalBody7);
								try {
									do {
										pc.write("\r\n\t\t\tselect userto, userfrom, datetime, (select email from `user` where id=user_pm.userfrom) as userfromemail, detail from user_pm where id=");
										pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
										pc.write("\r\n\t\t\t");
									} while (query7.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									query7.doCatch(t);
								} finally {
									if (evalBody7 != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									query7.doFinally();
								}
							}
							if (query7.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(query7);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t\t\t");
					// TEMPDETAIL becomes the quoted complaint appended to the reply: two blank
					// lines, an underlined heading, then the message body after an italic tag.
					pc.us().set(this.keys[19], "\r\n\r\n<u>Your complain</u>\r\n<i>"
							.concat(Caster.toString(pc.get(pc.us().getCollection(this.keys[27]), KeyConstants._DETAIL))));
					pc.write("\r\n\t\t\t");
					// The working variables are cleared so that only the chosen verdict fills
					// them. TEMPACTION is the reply to the recipient, TEMPACTION2 is a notice to
					// the sender, and TEMPEMAIL holds penalty text set by verdicts 3 and 4.
					pc.us().set(this.keys[28], "");
					pc.write("\r\n\t\t\t");
					pc.us().set(this.keys[29], "");
					pc.write("\r\n\t\t\t");
					pc.us().set(this.keys[30], "");
					pc.write("\r\n\t\t\t");
					pc.us().set(this.keys[31], "");
					pc.write("\r\n\r\n\t\t\t");
					// If no message row exists for id2, no verdict runs and no reply is sent.
					if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[27])), 0.0) != 0) {
						pc.write("\r\n\r\n\t\t\t\t");
						// ac is compared as a number. A value outside 1 to 5 matches no branch and
						// leaves TEMPACTION empty, which also skips the replies further down.
						if (Operator.compare(pc.urlScope().get(this.keys[32]), 1.0) == 0) {
							pc.write("\r\n\t\t\t\t\t");
							// Verdict 1 marks the report handled with the label PM not offensive
							// and sends only the reply. TEMPACTION2 stays empty, so the sender
							// gets no notice.
							pc.us().set(this.keys[30], "Not enough prove or PM not offensive");
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								final Query query8 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:130");
								try {
									query8.hasBody(true);
									query8.setDatasource(pc.us().get(this.keys[3]));
									final int evalBody8 = query8.doStartTag();
									if (evalBody8 != Tag.SKIP_BODY) {
										pc.initBody(query8, evalBody8);
										try {
											do {
												pc.write("update user_pm_abuse set aflag=1, name2='PM not offensive',admin='");
												pc.writePSQ(Left.call(pc,
														Caster.toString(pc.sessionScope().get(this.keys[33])), 20.0));
												pc.write("' where \tid=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
											} while (query8.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query8.doCatch(t);
										} finally {
											if (evalBody8 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query8.doFinally();
										}
									}
									if (query8.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query8);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write("<b>System auto replied for you ! (PM not offensive)</b><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if (Operator.compare(pc.urlScope().get(this.keys[32]), 2.0) == 0) {
							pc.write("\r\n\t\t\t\t\t");
							// Verdict 2 fills both TEMPACTION and TEMPACTION2, so the sender also
							// receives the warning text as a message.
							pc.us().set(this.keys[30], "Your complain has been received. Offender has been warned");
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(this.keys[31], "Offensive warning !\r\nYou have been found to be offensive or have spam/flood in the chat/forum/private message. Please be polite and considerate to ensure a nice and friendly gaming environment for every one`s enjoyment.\r\n\r\nWe generally take actions against those who continues to be offensive after being warned.\r\n\r\n\r\nOur guidelines on game play can be found at :-\r\n<a href=http://portal.example/gc/i.cfm?popup=help&type=rule>http://portal.example/gc/i.cfm?popup=help&type=rule</a>\r\n");
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								final Query query9 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:143");
								try {
									query9.hasBody(true);
									query9.setDatasource(pc.us().get(this.keys[3]));
									final int evalBody9 = query9.doStartTag();
									if (evalBody9 != Tag.SKIP_BODY) {
										pc.initBody(query9, evalBody9);
										try {
											do {
												pc.write("update user_pm_abuse set aflag=1, name2='Send Warning',admin='");
												pc.writePSQ(Left.call(pc,
														Caster.toString(pc.sessionScope().get(this.keys[33])), 20.0));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
											} while (query9.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query9.doCatch(t);
										} finally {
											if (evalBody9 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query9.doFinally();
										}
									}
									if (query9.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query9);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write("<b>System auto replied for you ! (Send Warning)</b><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if (Operator.compare(pc.urlScope().get(this.keys[32]), 3.0) == 0) {
							pc.write("\r\n\t\t\t\t\t");
							// Verdict 3 also freezes the sender. It copies the penalty text into
							// TEMPEMAIL and moves the user's tick three days ahead.
							pc.us().set(this.keys[30],
									"Your complain has been received. Action has been taken against the offender");
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(this.keys[31], "Offensive penalty !\r\nYou have been found to be offensive or have spam/flood in the chat/forum/private message. Please be polite and considerate to ensure a nice and friendly gaming environment for every one`s enjoyment.\r\n\r\nTurn generation for your account has been disabled for 3 days\r\n<i>Able to login but can't process any turns or perform any task.\r\nSimilar to vacation mode, but does not effect your DP</i>\r\n\r\nOur guidelines on game play can be found at :-\r\n<a href=http://portal.example/gc/i.cfm?popup=help&type=rule>http://portal.example/gc/i.cfm?popup=help&type=rule</a>\r\n");
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(this.keys[29], pc.us().get(this.keys[31]));
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								final Query query10 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:158");
								try {
									query10.hasBody(true);
									query10.setDatasource(pc.us().get(this.keys[3]));
									// u holds the sender's current tick, which is the time the
									// freeze is measured from.
									query10.setName("u");
									final int evalBody10 = query10.doStartTag();
									if (evalBody10 != Tag.SKIP_BODY) {
										pc.initBody(query10, evalBody10);
										try {
											do {
												pc.write("select tick from `user` where id=");
												pc.writePSQ(Caster.toString(
														pc.get(pc.us().getCollection(this.keys[27]), this.keys[6])));
											} while (query10.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query10.doCatch(t);
										} finally {
											if (evalBody10 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query10.doFinally();
										}
									}
									if (query10.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query10);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// the freeze starts now, or extends a freeze that is still running
							if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[34]),
									(Object) Now.call(pc)) < 0) {
								pc.write("\r\n\t\t\t\t\t\t");
								// If the tick is already in the past, the freeze counts from now,
								// so it ends three days from now.
								pc.us().set(this.keys[35], Now.call(pc));
								pc.write("\r\n\t\t\t\t\t");
							} else {
								pc.write("\r\n\t\t\t\t\t\t");
								// If the tick is still ahead, the freeze extends from it. For
								// example, a tick two days ahead makes the freeze end five days
								// from now.
								pc.us().set(this.keys[35], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[34]));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								final Query query11 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:164");
								try {
									query11.hasBody(true);
									query11.setDatasource(pc.us().get(this.keys[3]));
									final int evalBody11 = query11.doStartTag();
									if (evalBody11 != Tag.SKIP_BODY) {
										pc.initBody(query11, evalBody11);
										try {
											do {
												// Both updates go into one query body, separated by
												// a semicolon. The report gets aflag 1 and its
												// label, and the user's tick becomes TEMPDATE plus
												// three days.
												pc.write("\r\n\t\t\t\t\t\tupdate user_pm_abuse set aflag=1, name2='3 Days Freeze',admin='");
												pc.writePSQ(Left.call(pc,
														Caster.toString(pc.sessionScope().get(this.keys[33])), 20.0));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
												pc.write(";\r\n\t\t\t\t\t\tupdate `user` set tick=");
												// TEMPDATE is converted to a date in the page's time
												// zone before DateAdd adds 3 days.
												pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", 3.0,
														Caster.toDate(pc.us().get(this.keys[35]), pc.getTimeZone()))));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(
														pc.get(pc.us().getCollection(this.keys[27]), this.keys[6])));
												pc.write("\r\n\t\t\t\t\t");
											} while (query11.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query11.doCatch(t);
										} finally {
											if (evalBody11 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query11.doFinally();
										}
									}
									if (query11.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query11);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write("<b>System auto replied for you ! (3 Days Freeze)</b><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if (Operator.compare(pc.urlScope().get(this.keys[32]), 4.0) == 0) {
							pc.write("\r\n\t\t\t\t\t");
							// Verdict 4 sets the sender's activeflag to 0, which the detail view
							// shows as Suspended, and marks the report. TEMPACTION2 stays empty,
							// so only the recipient gets a message.
							pc.us().set(this.keys[30],
									"Your complain has been received. Action has been taken against the offender");
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(this.keys[29], "Offensive penalty !\r\nYou have been found to be offensive or have spam/flood in the chat/forum/private message. Please be polite and considerate to ensure a nice and friendly gaming environment for every one`s enjoyment.\r\n\r\nYour account has been suspended for either repetitively being offensive or you must really be offensive to someone or a number of players in the game. If you wish to continue playing, please create a new account after 1 week, or play on another server. As a warning, continual offensive abuse will force us to permanently blacklist all your accounts on all our games.\r\n\r\n\r\nOur guidelines on game play can be found at :-\r\n<a href=http://portal.example/gc/i.cfm?popup=help&type=rule>http://portal.example/gc/i.cfm?popup=help&type=rule</a>\r\n");
							pc.write("\r\n\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								final Query query12 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:181");
								try {
									query12.hasBody(true);
									query12.setDatasource(pc.us().get(this.keys[3]));
									final int evalBody12 = query12.doStartTag();
									if (evalBody12 != Tag.SKIP_BODY) {
										pc.initBody(query12, evalBody12);
										try {
											do {
												pc.write("\r\n\t\t\t\t\t\tupdate user_pm_abuse set aflag=1, name2='Suspend Account',admin='");
												pc.writePSQ(Left.call(pc,
														Caster.toString(pc.sessionScope().get(this.keys[33])), 20.0));
												pc.write("' where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[24])));
												pc.write(";\r\n\t\t\t\t\t\tupdate `user` set activeflag=0 where id=");
												pc.writePSQ(Caster.toString(
														pc.get(pc.us().getCollection(this.keys[27]), this.keys[6])));
												pc.write("\r\n\t\t\t\t\t");
											} while (query12.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query12.doCatch(t);
										} finally {
											if (evalBody12 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query12.doFinally();
										}
									}
									if (query12.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query12);
								}
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write("<b>System auto replied for you ! (Suspend Account)</b><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						} else if (Operator.compare(pc.urlScope().get(this.keys[32]), 5.0) == 0) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(this.keys[30],
									"Your complain has been received. Action has been taken against the offender");
							pc.write("\r\n\t\t\t\t\t");
							// Verdict 5 hands the ban to the s_admin_action custom tag. It passes
							// action ban, the sender's id, the report id as abuseid, and msg no.
							// This page itself issues no update to the report row for this
							// verdict.
							final CFTag cftag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1,
									"/var/www/html/ucc/prilenex/f_admin_pm.cfm:188");
							try {
								cftag.setAppendix("s_admin_action");
								cftag.hasBody(false);
								cftag.setDynamicAttribute(null, KeyConstants._action, "ban");
								cftag.setDynamicAttribute(null, KeyConstants._id,
										pc.get(pc.us().getCollection(this.keys[27]), this.keys[6]));
								cftag.setDynamicAttribute(null, this.keys[36], pc.urlScope().get(this.keys[24]));
								cftag.setDynamicAttribute(null, this.keys[37], "no");
								cftag.doStartTag();
								if (cftag.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(cftag);
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try {
								pc.write("<b>System auto replied for you ! (Blacklist)</b><br><br>");
							} finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\r\n\t\t\t\t");
						// Each of verdicts 1 to 5 sets TEMPACTION, so this block sends the
						// replies. An unknown ac leaves TEMPACTION empty and skips it.
						if (Operator.compare(pc.us().get(this.keys[30]), "") != 0) {
							pc.write("\r\n\t\t\t\t\t");
							// TEMPEMAIL has its CRLF pairs turned into <br>, the same conversion
							// the detail view applies to the message body.
							if (Operator.ct(pc.us().get(this.keys[29]), "\r\n")) {
								pc.us().set(this.keys[29],
										Replace.call(pc, Caster.toString(pc.us().get(this.keys[29])), "\r\n", "<br>", "ALL"));
							}
							pc.write("\r\n\t\t\t\t");
							pc.outputStart();
							try {
								final Query query13 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query",
										"cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_pm.cfm:196");
								try {
									query13.hasBody(true);
									query13.setDatasource(pc.us().get(this.keys[3]));
									final int evalBody13 = query13.doStartTag();
									if (evalBody13 != Tag.SKIP_BODY) {
										pc.initBody(query13, evalBody13);
										try {
											do {
												// reply to the complainer, and a notice to the offender when one is set
												pc.write("\r\n\t\t\t\t\tinsert into user_pm (userfrom, userto, datetime, name, detail) values (0, ");
												// The reply goes to pm.userto with sender id 0 and
												// the subject R:Offensive Complain.
												pc.writePSQ(Caster.toString(
														pc.get(pc.us().getCollection(this.keys[27]), this.keys[8])));
												pc.write(", ");
												// The datetime value is Now written as an ODBC
												// date-time. It is evaluated separately for each
												// insert.
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
												pc.write(", 'R:Offensive Complain', '");
												// The body is TEMPACTION followed directly by
												// TEMPDETAIL. The leading blank lines of TEMPDETAIL
												// separate the verdict text from the quoted
												// complaint.
												pc.writePSQ(Caster.toString(pc.us().get(this.keys[30])));
												pc.writePSQ(Caster.toString(pc.us().get(this.keys[19])));
												pc.write("')\r\n\t\t\t\t\t");
												// Only verdicts 2 and 3 set TEMPACTION2, so only
												// they add this second insert, addressed to
												// pm.userfrom.
												if (Operator.compare(pc.us().get(this.keys[31]), "") != 0) {
													pc.write(";\r\n\t\t\t\t\tinsert into user_pm (userfrom, userto, datetime, name, detail) values (0, ");
													pc.writePSQ(Caster.toString(
															pc.get(pc.us().getCollection(this.keys[27]), this.keys[6])));
													pc.write(", ");
													pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
													pc.write(", 'R:Offensive Complain', '");
													pc.writePSQ(Caster.toString(pc.us().get(this.keys[31])));
													pc.write("')\r\n\t\t\t\t\t");
												}
												pc.write("\r\n\t\t\t\t");
											} while (query13.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} catch (Throwable t) {
											query13.doCatch(t);
										} finally {
											if (evalBody13 != Tag.EVAL_BODY_INCLUDE) {
												pc.popBody();
											}
											query13.doFinally();
										}
									}
									if (query13.doEndTag() == Tag.SKIP_PAGE) {
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
								} finally {
									((PageContextImpl) pc).reuse(query13);
								}
							} finally {
								pc.outputEnd();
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
			pc.outputStart();
			try {
				// get lists up to 50 reports that are still pending, i.e. with aflag null. Because
				// it runs after any verdict on this request, a report just handled is already gone
				// from the list.
				final Query query14 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0,
						"/var/www/html/ucc/prilenex/f_admin_pm.cfm:207");
				try {
					query14.hasBody(true);
					query14.setDatasource(pc.us().get(this.keys[3]));
					query14.setName("get");
					final int evalBody14 = query14.doStartTag();
					if (evalBody14 != Tag.SKIP_BODY) {
						pc.initBody(query14, evalBody14);
						try {
							do {
								// The nick subselects are aliased userfrom and userto. In the
								// loop, those names therefore give nicks, not user ids.
								pc.write("\r\nselect id, datetime, (select nic from `user` where `user`.id=userfrom) as userfrom, (select nic from `user` where `user`.id=userto) as userto, name, name2,admin from user_pm_abuse where aflag is null limit 0,50\r\n");
							} while (query14.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							query14.doCatch(t);
						} finally {
							if (evalBody14 != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							query14.doFinally();
						}
					}
					if (query14.doEndTag() == Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(query14);
				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				pc.write("\r\n");
				pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
				// The header row also takes an RC value, so the ids of the data rows start one
				// higher.
				pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(this.keys[2])));
				pc.write("');\"><td></td><td>&nbsp;Datetime&nbsp;</td><Td>&nbsp;From&nbsp;</td><td>&nbsp;Against&nbsp;</td><td>&nbsp;Complain&nbsp;</td><td>Admin</td><td>Admin Notes</td></tr>\r\n");
				// With no pending reports, a single Empty row spanning all columns is written
				// instead of data rows.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0) == 0) {
					pc.write("\r\n");
					pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
					pc.write("\r\n<tr class=table_row1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(this.keys[2])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(this.keys[2])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(this.keys[2])));
					pc.write("');\"><td align=center colspan=99>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
				} else {
					pc.write("\r\n");
					// The get rows are walked with the same save, push and restore pattern used in
					// the detail view.
					final lucee.runtime.type.Query listQuery = pc.getQuery("get");
					final int pid3 = pc.getId();
					final int currentRow3 = listQuery.getCurrentrow(pid3);
					if (listQuery.getRecordcount() > 0) {
						final NumberIterator ni3 = NumberIterator.load(1, listQuery.getRecordcount());
						pc.us().addQuery(listQuery);
						int rowIndex3 = 0;
						try {
							while (ni3.isValid(rowIndex3 + 1) && listQuery.go(ni3.current(), pid3)) {
								rowIndex3 = ni3.current();
								pc.write("\r\n");
								pc.us().set(this.keys[2], Operator.plusRef(pc.us().get(this.keys[2]), ConstantsDouble._1));
								pc.write("\r\n<tr class=table_row1 id=\"n_20");
								pc.write(Caster.toString(pc.us().get(this.keys[2])));
								pc.write("\" onmouseover=\"NLcso('n_20");
								pc.write(Caster.toString(pc.us().get(this.keys[2])));
								pc.write("');\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(this.keys[2])));
								// View reloads this page with id set, which opens the detail
								// branch for that report.
								pc.write("');\"><td>&nbsp;<a href=i.cfm?f=admin_pm&id=");
								pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
								pc.write(">View</a>&nbsp;</td><td nowrap>&nbsp;<font color=gray>");
								pc.write(TimeFormat.call(pc, pc.us().get(this.keys[18]), "hh:mm tt"));
								pc.write("</font> ");
								pc.write(DateFormat.call(pc, pc.us().get(this.keys[18]), "dd/mm/yy"));
								pc.write("&nbsp;</td><Td>&nbsp;");
								// From shows the nick of the message sender and Against the nick
								// of the recipient, both read from the aliased columns of get.
								pc.write(Caster.toString(pc.us().get(this.keys[6])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(this.keys[8])));
								pc.write("&nbsp;</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
								pc.write("&nbsp;</td><td>");
								pc.write(Caster.toString(pc.us().get(this.keys[22])));
								pc.write("</td><td>&nbsp;");
								pc.write(Caster.toString(pc.us().get(this.keys[23])));
								pc.write("&nbsp;</td></tr>\r\n");
							}
						} finally {
							listQuery.go(currentRow3, pid3);
							pc.us().removeQuery();
							NumberIterator.release(ni3);
						}
					}
					pc.write("\r\n");
				}
				pc.write("\r\n</table></td></tr></table>\r\n");
				// A count of exactly 50 equals the query's limit, so more pending reports may
				// exist. The note is shown only in that case.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 50.0) == 0) {
					pc.write("*May contain more complains (50 displayed at a time)");
				}
				pc.write("\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	
	/**
	 * Returns null for every index, since the constructor registers an empty udfs array.
	 */
	public final Object udfCall(final PageContext pageContext, final UDF udf, final int udfIndex) throws Throwable {
		return null;
	}
	
	/**
	 * Does nothing, for any index.
	 */
	public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
	}
	
	/**
	 * Returns the supplied default unchanged for every function and argument index.
	 */
	public final Object udfDefaultValue(final PageContext pageContext, final int udfIndex, final int argIndex,
			final java.lang.Object defaultValue) {
		return defaultValue;
	}
	
	/**
	 * Encodes each character that Character.isLetterOrDigit rejects as a decimal character
	 * reference, and keeps letters and digits, including non-ASCII ones, as they are. For example,
	 * a=1& becomes a&#61;1&#38;. The result contains no quotes, spaces or angle brackets, and a
	 * null argument throws at s.length().
	 */
	private static String escapeAttr(String s) {
		// The initial capacity is only a lower bound, since each encoded character grows to
		// several characters.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append("&#").append((int) c).append(';');
			}
		}
		return sb.toString();
	}
	
	/**
	 * Builds this instance's key table of interned keys, in the order call indexes them. Examples
	 * of positions: 0 ADMINFLAG, 3 DS (the datasource read by every query on the page), 12 RANURL,
	 * 24 ID2, 32 AC, 36 abuseid and 37 msg.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] { KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("GAME"), KeyImpl.intern("RC"),
				KeyImpl.intern("DS"), KeyImpl.intern("GETMSG"), KeyImpl.intern("USERFROMNIC"),
				KeyImpl.intern("USERFROM"), KeyImpl.intern("USERTONIC"), KeyImpl.intern("USERTO"),
				KeyImpl.intern("GETUSER"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("LASTACCESS"),
				KeyImpl.intern("RANURL"), KeyImpl.intern("COMPLAIN"), KeyImpl.intern("NEWFLAG"),
				KeyImpl.intern("REPLYFLAG"), KeyImpl.intern("USERTOSERVER"), KeyImpl.intern("USERFROMSERVER"),
				KeyImpl.intern("DATETIME"), KeyImpl.intern("TEMPDETAIL"), KeyImpl.intern("NICFROM"),
				KeyImpl.intern("NICTO"), KeyImpl.intern("ADMIN"), KeyImpl.intern("NAME2"), KeyImpl.intern("ID2"),
				KeyImpl.intern("TESTDUP"), KeyImpl.intern("AFLAG"), KeyImpl.intern("PM"), KeyImpl.intern("TEMPDETAIL2"),
				KeyImpl.intern("TEMPEMAIL"), KeyImpl.intern("TEMPACTION"), KeyImpl.intern("TEMPACTION2"),
				KeyImpl.intern("AC"), KeyImpl.intern("USERNAME"), KeyImpl.intern("TICK"), KeyImpl.intern("TEMPDATE"),
				KeyImpl.intern("abuseid"), KeyImpl.intern("msg") };
	}
}
