/*
 * Renders an admin referral-analysis page. It first ends the request for callers that lack the run
 * flag or the admin or publisher session rights. It then draws a search form inside a cf_nicetable
 * custom tag and, once the form is submitted, turns the posted fields into page variables that
 * drive SQL queries against a per-game log datasource. call does all the work in one pass and
 * writes HTML as it goes, while writeUrlFilter and writeLikeParam append the include and exclude
 * URL conditions to whichever query body is open. Variables such as QUERYEXTRA, ERRORFLAG,
 * SQLSEARCH1, SQLSEARCH2, TEMPDS, TBNAME and LISTFLAG are set in that order before the queries
 * that read them. The results are shown as five report counts, a per-URL summary, a per-day
 * summary or a paged list.
 */
package prilenex;

import java.io.IOException;

import javax.servlet.jsp.JspException;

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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.FindNoCase;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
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
 * The fields hold only constants set in the constructor. Every request value is read from and
 * written to the PageContext scopes, and call writes no field, so nothing carries over in the
 * instance between requests.
 */
public final class f_admin_referdetail_cfm$cf extends PageImpl {
	/**
	 * Always an empty array; getImportDefintions builds its own empty array instead of returning
	 * this one.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys filled by initKeys. call and the helpers address them only by index, so
	 * each name's meaning is fixed by its position in initKeys.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so keys is ready before call can use it. The empty udfs array fits
	 * udfCall and udfDefaultValue, which serve no functions.
	 */
	public f_admin_referdetail_cfm$cf(PageSource source) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * The version, source-length, modification, compile-time and hash getters each return a fixed
	 * constant; nothing in this class reads them.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1584228682565L;
	}

	public final long getSourceLength() {
		return 14851L;
	}

	public final long getCompileTime() {
		return 1587761120018L;
	}

	public final int getHash() {
		return -1428665001;
	}

	/**
	 * Returns null in every case. The page's whole result is the HTML written to the context, and
	 * cfabort or a SKIP_PAGE answer from any tag ends it early by throwing a page-scope Abort.
	 */
	public final Object call(PageContext context) throws Throwable {
		// the page may only be reached through the including admin page
		if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
			context.outputStart();
			try {
				context.write("Direct access violation");
			} finally {
				context.outputEnd();
			}
			// cfabort is taken from the tag pool. Its doEndTag answers SKIP_PAGE, and the
			// page-scope Abort thrown then ends the request here, while reuse in finally returns
			// the tag to the pool even on that throw.
			Abort abort = (Abort) ((PageContextImpl) context)
					.use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) context).reuse(abort);
			}
		}
		// neither a full admin nor a publisher
		if (Operator.compare(context.sessionScope().get(keys[0]), 9.0) < 0
				&& Operator.compare(Len.call(context, context.sessionScope().get(keys[1])), 0.0) == 0) {
			// Unlike the run-flag check, nothing is written here and the request simply ends. Both
			// ADMINFLAG below 9 and an empty PUBLISHERCODE must hold, so either one on its own
			// grants access.
			Abort abort = (Abort) ((PageContextImpl) context)
					.use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) context).reuse(abort);
			}
		}
		context.write("\r\n\r\n");
		// An unchecked Trunc checkbox posts nothing, so form.DB2 is defaulted to 0. The later
		// comparisons with 1 and the hidden db2 field of the paging form rely on it being defined.
		if (Operator.compare(ParameterExists.call(context, "form.DB2"), "NO") == 0) {
			context.write("\r\n\t");
			context.formScope().set(keys[2], ConstantsDouble._0);
			context.write("\r\n");
		}
		context.write("\r\n\r\n\r\n");
		context.outputStart();
		try {
			// The Refresh link and the form action both rebuild the current i.cfm address from
			// url.RANURL and url.F, each passed through urlPart of f_admin_restree_cfm$cf before
			// it is written.
			context.write("<b>ADMIN - REFERAL ANALYZE</b> - <a href=i.cfm?");
			context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(keys[3]))));
			context.write("f=");
			context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
			context.write(">Refresh</a><br><br>\r\n\r\n<form action=i.cfm?");
			context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(keys[3]))));
			context.write("f=");
			context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
			context.write(" method=post name=sf>\r\n");
			// RC counts the rendered table rows. It makes the row ids n_20 followed by RC unique
			// for the NLcso hover handlers, and it keeps counting from the data rows into the
			// Total row.
			context.us().set(keys[4], ConstantsDouble._0);
			context.write("\r\n");
			// The form rows are the body of the cf_nicetable custom tag. The body is rendered
			// again for as long as doAfterBody answers EVAL_BODY_AGAIN. When doStartTag does not
			// ask for EVAL_BODY_INCLUDE, the output goes into a buffer that initBody pushes and
			// finally pops.
			CFTag tag = (CFTag) ((PageContextImpl) context)
					.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:12");
			try {
				tag.setAppendix("nicetable");
				tag.hasBody(true);
				tag.setDynamicAttribute(null, KeyConstants._title, "no");
				int doStartTag = tag.doStartTag();
				if (doStartTag != Tag.SKIP_BODY) {
					context.initBody(tag, doStartTag);
					try {
						do {
							context.write("\r\n<tr><td align=right>&nbsp;");
							// Non-publishers type a free URL keyword. Publishers see their code as
							// fixed text and may only add a short suffix in search0, which is
							// appended to the code after submit.
							if (Operator.compare(Len.call(context, context.sessionScope().get(keys[1])), 0.0) == 0) {
								context.write("URL Keyword");
							} else {
								context.write("Publisher Code");
							}
							context.write("&nbsp;</td><td>");
							if (Operator.compare(Len.call(context, context.sessionScope().get(keys[1])), 0.0) == 0) {
								context.write("<input type=text name=search size=20 value=\"");
								if (ParameterExists.call(context, "form.SEARCH")) {
									// Posted values are HTML-escaped when they are written back
									// into the value attributes, so quotes or angle brackets in
									// them cannot break the form on redisplay.
									context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[5]))));
								}
								context.write("\">");
							} else {
								context.write("&nbsp;");
								context.write(Caster.toString(context.sessionScope().get(keys[1])));
								context.write(" & Find <input type=text name=search0 size=5 value=\"");
								if (ParameterExists.call(context, "form.SEARCH0")) {
									context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[6]))));
								}
								context.write("\" class=pic>");
							}
							context.write("</td></tr>\r\n<tr><td align=right>&nbsp;Exclude this Keyword&nbsp;</td><td><input type=text name=search2 size=20 value=\"");
							if (ParameterExists.call(context, "form.SEARCH2")) {
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[7]))));
							}
							// Option 1 has no selected marker, so the browser shows it when
							// form.NEW is absent or equals 1.
							context.write("\"></td></tr>\r\n<tr><td align=right>&nbsp;Type&nbsp;</td><td><select name=new class=pic>\r\n<option value=1>Signups Only (Unconfirm)</option>\r\n<option value=2 ");
							if (ParameterExists.call(context, "form.NEW")
									&& Operator.compare(context.formScope().get(keys[8]), 2.0) == 0) {
								context.write("selected");
							}
							context.write(">Signups Only (Confirm/CPA)</option>\r\n<option value=3 ");
							if (ParameterExists.call(context, "form.NEW")
									&& Operator.compare(context.formScope().get(keys[8]), 3.0) == 0) {
								context.write("selected");
							}
							context.write(">Play 7</option>\r\n<option value=4 ");
							if (ParameterExists.call(context, "form.NEW")
									&& Operator.compare(context.formScope().get(keys[8]), 4.0) == 0) {
								context.write("selected");
							}
							context.write(">Play 14</option>\r\n<option value=0 ");
							if (ParameterExists.call(context, "form.NEW")
									&& Operator.compare(context.formScope().get(keys[8]), 0.0) == 0) {
								context.write("selected");
							}
							context.write(">All</option>\r\n");
							// Report (value 5), and below it the Database and Trunc row, are
							// offered only to ADMINFLAG 9 and above. The same threshold is checked
							// again when the form is processed.
							if (Operator.compare(context.sessionScope().get(keys[0]), 9.0) >= 0) {
								context.write("<option value=5 ");
								if (ParameterExists.call(context, "form.NEW")
										&& Operator.compare(context.formScope().get(keys[8]), 5.0) == 0) {
									context.write("selected");
								}
								context.write(">Report</option>");
							}
							context.write("\r\n</select></td></tr>\r\n");
							if (Operator.compare(context.sessionScope().get(keys[0]), 9.0) >= 0) {
								context.write("\r\n<tr><td align=right>&nbsp;Database&nbsp;</td><td><select name=db class=pic>\r\n<option value=1>Current</option>\r\n<option value=2 ");
								if (ParameterExists.call(context, "form.DB")
										&& Operator.compare(context.formScope().get(keys[9]), 2.0) == 0) {
									context.write("selected");
								}
								context.write(">Archive (Old)</option>\r\n</select> Trunc <input type=checkbox name=db2 value=1 ");
								if (Operator.compare(context.formScope().get(keys[2]), 1.0) == 0) {
									context.write("checked");
								}
								context.write(" onmouseover='ddm(this,event,\"Truncated database structure (Yes/No), if you get an error, use this\",20);' onmouseout=ddo();></td></tr>\r\n");
							}
							context.write("\r\n<tr><td align=right>&nbsp;Report&nbsp;</td><td><select name=type class=pic><option value=\"\">Normal</option><option value=\"1\" ");
							if (ParameterExists.call(context, "form.TYPE")
									&& Operator.compare(context.formScope().get(KeyConstants._TYPE), 1.0) == 0) {
								context.write("selected");
							}
							context.write(">Group By days</option></select></td></tr>\r\n<tr><td align=right>&nbsp;From&nbsp;</td><Td><input type=text name=datefrom size=8 value=\"");
							if (ParameterExists.call(context, "form.DATEFROM")) {
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[10]))));
							} else {
								// Without a posted value, From is today minus 7 days and To is
								// today plus one day, both as yyyy-mm-dd. This gives a window of
								// eight calendar days that always includes all of today.
								context.write(DateFormat.call(context,
										DateAdd.call(context, "d", -7.0, Now.call(context)), "yyyy-mm-dd"));
							}
							context.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;To&nbsp;</td><td><input type=text name=dateto size=8 value=\"");
							if (ParameterExists.call(context, "form.DATETO")) {
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[11]))));
							} else {
								context.write(DateFormat.call(context,
										DateAdd.call(context, "d", 1.0, Now.call(context)), "yyyy-mm-dd"));
							}
							context.write("\" class=pic></td></tr>\r\n");
						} while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable e) {
						// An error thrown while the body renders is handed to the tag's doCatch.
						// doFinally runs after the body buffer has been popped.
						tag.doCatch(e);
					} finally {
						if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
							context.popBody();
						}
						tag.doFinally();
					}
				}
				// A SKIP_PAGE answer from doEndTag ends the page with the same page-scope Abort
				// that cfabort uses.
				if (tag.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) context).reuse(tag);
			}
			// Both submit buttons share the name submitflag. Their padded labels " List " and "
			// Summary " are the values later compared to choose the listing mode.
			context.write("\r\n<img src=i/sp_.gif height=5><br>\r\n<input type=submit name=submitflag value=\" List \"> &nbsp; &nbsp; <input type=submit name=submitflag value=\" Summary \"> \r\n</form>\r\n<br><br>\r\n\r\n");
			// Everything below runs only after one of the buttons is pressed. A first visit shows
			// just the form and the help box.
			if (ParameterExists.call(context, "form.SUBMITFLAG")) {
				context.write("\r\n\t");
				// QUERYEXTRA is a fixed SQL fragment chosen by Type: 1 adds userid>0, 2 also adds
				// confirmflag=1, 3 day7=1 and 4 day14=1. 0, 5 or any other value leaves it empty,
				// so Report mode starts from an unfiltered count.
				if (Operator.compare(context.formScope().get(keys[8]), 1.0) == 0) {
					context.write("\r\n\t\t");
					context.us().set(keys[12], "and userid>0");
					context.write("\r\n\t");
				} else if (Operator.compare(context.formScope().get(keys[8]), 2.0) == 0) {
					context.write("\r\n\t\t");
					context.us().set(keys[12], "and userid>0 and confirmflag=1");
					context.write("\r\n\t");
				} else if (Operator.compare(context.formScope().get(keys[8]), 3.0) == 0) {
					context.write("\r\n\t\t");
					context.us().set(keys[12], "and userid>0 and day7=1");
					context.write("\r\n\t");
				} else if (Operator.compare(context.formScope().get(keys[8]), 4.0) == 0) {
					context.write("\r\n\t\t");
					context.us().set(keys[12], "and userid>0 and day14=1");
					context.write("\r\n\t");
				} else {
					context.write("\r\n\t\t");
					context.us().set(keys[12], "");
					context.write("\r\n\t");
				}
				context.write("\r\n\t\t");
				// ERRORFLAG is raised by the keyword length checks below. Any non-zero value
				// suppresses all queries.
				context.us().set(keys[13], ConstantsDouble._0);
				context.write("\r\n\t\t");
				// publishers always search by their own code, optionally extended by search0
				if (Operator.compare(Len.call(context, context.sessionScope().get(keys[1])), 0.0) > 0) {
					context.write("\r\n\t\t\t");
					// A publisher's search is replaced by the session code, whatever was posted.
					// search0 is appended only when it is non-empty and has no single quote, so
					// code AB12 with search0 x gives AB12x.
					context.formScope().set(keys[5], context.sessionScope().get(keys[1]));
					context.write("\r\n\t\t\t");
					if (ParameterExists.call(context, "form.SEARCH0")) {
						context.write("\r\n\t\t\t\t");
						if (Operator.compare(Len.call(context, context.formScope().get(keys[6])), 0.0) > 0) {
							context.write("\r\n\t\t\t\t\t");
							if (Operator.nct(context.formScope().get(keys[6]), "'")) {
								context.write("\r\n\t\t\t\t\t\t");
								context.formScope()
										.set(keys[5],
										Caster.toString(context.formScope().get(keys[5]))
										.concat(Caster.toString(context.formScope().get(keys[6]))));
								context.write("\r\n\t\t\t\t\t");
							}
							context.write("\r\n\t\t\t\t");
						}
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t");
				// For publishers form.SEARCH exists at this point because it was just set, so
				// their code goes through the same trim and length checks.
				if (ParameterExists.call(context, "form.SEARCH")) {
					context.write("\r\n\t\t\t");
					// Both keywords are trimmed before the length checks, so surrounding spaces
					// neither count toward the five characters nor reach the SQL filter.
					context.formScope()
							.set(keys[5], Trim.call(context, Caster.toString(context.formScope().get(keys[5]))));
					context.write("\r\n\t\t\t");
					context.formScope()
							.set(keys[7], Trim.call(context, Caster.toString(context.formScope().get(keys[7]))));
					context.write("\r\n\t\t\t");
					// An empty keyword is allowed and means no filter. Only a non-empty value
					// under five characters is rejected; "abc" prints the message and sets
					// ERRORFLAG to 1.
					if (Operator.compare(Len.call(context, context.formScope().get(keys[5])), 5.0) < 0
							&& Operator.compare(context.formScope().get(keys[5]), "") != 0) {
						context.write("\r\n\t\t\t\tToo short ! URL keyword must be at least 5 characters long\r\n\t\t\t\t");
						context.us().set(keys[13], ConstantsDouble._1);
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t\t");
					if (Operator.compare(Len.call(context, context.formScope().get(keys[7])), 5.0) < 0
							&& Operator.compare(context.formScope().get(keys[7]), "") != 0) {
						context.write("\r\n\t\t\t\tToo short ! Exclude keyword must be at least 5 characters long\r\n\t\t\t\t");
						context.us().set(keys[13], ConstantsDouble._1);
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t\r\n\t\t");
				// SQLSEARCH1 stays empty unless a keyword is given, and writeUrlFilter writes
				// nothing for an empty value.
				context.us().set(keys[14], "");
				context.write("\r\n\t\t");
				// builds the include filter; quotes are stripped from the keywords
				if (Operator.compare(Len.call(context, context.formScope().get(keys[5])), 0.0) > 0) {
					context.write("\r\n\t\t\t");
					if (Operator.ct(context.formScope().get(keys[5]), "'")) {
						context.write("\r\n\t\t\t\t");
						context.formScope()
								.set(keys[5],
								Replace.call(context, Caster.toString(context.formScope().get(keys[5])), "'", "", "ALL"));
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t\t");
					context.write("\r\n\t\t\t\t");
					// The value may still hold commas. writeUrlFilter splits it into several LIKE
					// terms when the query is built, so yahoo.com,google becomes two conditions
					// joined with or.
					context.us().set(keys[14], Caster.toString(context.formScope().get(keys[5])));
					context.write("\r\n\t\t\t");
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t\r\n\t\t");
				// SQLSEARCH2 mirrors SQLSEARCH1 for the exclude keyword. Its terms are later
				// joined with and, so a row must match none of them.
				context.us().set(keys[15], "");
				context.write("\r\n\t\t");
				// builds the exclude filter the same way
				if (Operator.compare(Len.call(context, context.formScope().get(keys[7])), 0.0) > 0) {
					context.write("\r\n\t\t\t");
					if (Operator.ct(context.formScope().get(keys[7]), "'")) {
						context.write("\r\n\t\t\t\t");
						context.formScope()
								.set(keys[7],
								Replace.call(context, Caster.toString(context.formScope().get(keys[7])), "'", "", "ALL"));
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t\t");
					context.write("\r\n\t\t\t\t");
					context.us().set(keys[15], Caster.toString(context.formScope().get(keys[7])));
					context.write("\r\n\t\t\t");
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t\r\n\t\t");
				// TEMPDS is the datasource name for every query below: the session GAME value plus
				// _log, so GAME x gives x_log. An admin who chooses Archive gets x_log_old
				// instead.
				context.us().set(keys[16], Caster.toString(context.sessionScope().get(keys[17])).concat("_log"));
				context.write("\r\n\t\t");
				if (Operator.compare(context.sessionScope().get(keys[0]), 9.0) >= 0) {
					context.write("\r\n\t\t\t");
					if (Operator.compare(context.formScope().get(keys[9]), 2.0) == 0) {
						context.write("\r\n\t\t\t\t");
						context.us()
								.set(keys[16], Caster.toString(context.sessionScope().get(keys[17])).concat("_log_old"));
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t");
				// TBNAME chooses the table: a checked Trunc box selects stat_referral2, otherwise
				// stat_referral. The name is written into the SQL text, not bound as a parameter.
				if (Operator.compare(context.formScope().get(keys[2]), 1.0) == 0) {
					context.write("\r\n\t\t\t");
					context.us().set(keys[18], "stat_referral2");
					context.write("\r\n\t\t");
				} else {
					context.write("\r\n\t\t\t");
					context.us().set(keys[18], "stat_referral");
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t\t");
				// With ERRORFLAG set nothing more is written here, so only the length message
				// printed above explains the missing results.
				if (Operator.compare(context.us().get(keys[13]), 0.0) != 0) {
					context.write("\r\n\t\t");
				} else if (Operator.compare(context.formScope().get(keys[8]), 5.0) == 0
						&& Operator.compare(context.sessionScope().get(keys[0]), 9.0) >= 0) {
					// Report mode gives five counts over the same keyword filters and date range
					// that differ only in QUERYEXTRA, which is overwritten before each count after
					// the first. The results are stored as the queries all, s1, s2, p7 and p14.
					context.write("\r\n\t\t\r\n\t\t\t");
					context.outputStart();
					try {
						// Each cfquery is a pooled tag whose body is the SQL text. Plain writes
						// add literal SQL, writePSQ adds variable text, and the cfqueryparam tags
						// inside writeUrlFilter add bound values. The result is stored under the
						// name passed to setName.
						Query query = (Query) ((PageContextImpl) context)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:126");
						try {
							query.hasBody(true);
							// TEMPDS is read here as each query is set up, so it has to be
							// assigned before this branch, as it is above.
							query.setDatasource(context.us().get(keys[16]));
							query.setName("all");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, doStartTag);
								try {
									do {
										context.write("\r\n\t\t\tselect count(id) as total from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" where id in (select id from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" group by cftoken,id) ");
										writeUrlFilter(context, keys[14], "like", " or ");
										context.write("  ");
										writeUrlFilter(context, keys[15], "not like", " and ");
										context.write("  and datetime>='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
										context.write("' and datetime<='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
										// " 23:59" is appended to the To date, so rows from that
										// whole day up to that minute are counted; a To value D is
										// compared as D 23:59.
										context.write(" 23:59' ");
										context.writePSQ(Caster.toString(context.us().get(keys[12])));
										context.write("\r\n\t\t\t");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\t\t\t\r\n\t\t\t");
					// From here on QUERYEXTRA no longer reflects the Type choice. s1 counts
					// signups with userid>0, the fragment Type 1 would use.
					context.us().set(keys[12], "and userid>0");
					context.write("\r\n\t\t\t");
					context.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) context)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:131");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[16]));
							query.setName("s1");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, doStartTag);
								try {
									do {
										context.write("\r\n\t\t\tselect count(id) as total from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" where id in (select id from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" group by cftoken,id) ");
										writeUrlFilter(context, keys[14], "like", " or ");
										context.write("  ");
										writeUrlFilter(context, keys[15], "not like", " and ");
										context.write("  and datetime>='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
										context.write("' and datetime<='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
										context.write(" 23:59' ");
										context.writePSQ(Caster.toString(context.us().get(keys[12])));
										context.write("\r\n\t\t\t");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\t\t\t\r\n\t\t\t");
					// s2 adds confirmflag=1, the same filter as Type 2.
					context.us().set(keys[12], "and userid>0 and confirmflag=1");
					context.write("\r\n\t\t\t");
					context.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) context)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:136");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[16]));
							query.setName("s2");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, doStartTag);
								try {
									do {
										context.write("\r\n\t\t\tselect count(id) as total from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" where id in (select id from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" group by cftoken,id) ");
										writeUrlFilter(context, keys[14], "like", " or ");
										context.write("  ");
										writeUrlFilter(context, keys[15], "not like", " and ");
										context.write("  and datetime>='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
										context.write("' and datetime<='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
										context.write(" 23:59' ");
										context.writePSQ(Caster.toString(context.us().get(keys[12])));
										context.write("\r\n\t\t\t");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\r\n\t\t\t");
					// p7 and the following p14 use the day7 and day14 flags, matching Types 3 and
					// 4.
					context.us().set(keys[12], "and userid>0 and day7=1");
					context.write("\r\n\t\t\t");
					context.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) context)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:141");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[16]));
							query.setName("p7");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, doStartTag);
								try {
									do {
										context.write("\r\n\t\t\tselect count(id) as total from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" where id in (select id from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" group by cftoken,id) ");
										writeUrlFilter(context, keys[14], "like", " or ");
										context.write("  ");
										writeUrlFilter(context, keys[15], "not like", " and ");
										context.write("  and datetime>='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
										context.write("' and datetime<='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
										context.write(" 23:59' ");
										context.writePSQ(Caster.toString(context.us().get(keys[12])));
										context.write("\r\n\t\t\t");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\r\n\t\t\t");
					context.us().set(keys[12], "and userid>0 and day14=1");
					context.write("\r\n\t\t\t");
					context.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) context)
								.use("lucee.runtime.tag.Query", "cfquery", 0,
								"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:146");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[16]));
							query.setName("p14");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								context.initBody(query, doStartTag);
								try {
									do {
										context.write("\r\n\t\t\tselect count(id) as total from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" where id in (select id from ");
										context.writePSQ(Caster.toString(context.us().get(keys[18])));
										context.write(" group by cftoken,id) ");
										writeUrlFilter(context, keys[14], "like", " or ");
										context.write("  ");
										writeUrlFilter(context, keys[15], "not like", " and ");
										context.write("  and datetime>='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
										context.write("' and datetime<='");
										context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
										context.write(" 23:59' ");
										context.writePSQ(Caster.toString(context.us().get(keys[12])));
										context.write("\r\n\t\t\t");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable e) {
									query.doCatch(e);
								} finally {
									if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
										context.popBody();
									}
									query.doFinally();
								}
							}
							if (query.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) context).reuse(query);
						}
					} finally {
						context.outputEnd();
					}
					// The five totals are written tab-separated in the order all, s1, s2, p7, p14,
					// so they can be pasted as one row. An empty TOTAL is shown as 0.
					context.write("\r\n\t\t\t\r\n\t\t\t<textarea cols=60 rows=10 class=pic>");
					if (Operator.compare(context.get(context.us().getCollection(keys[19]), keys[20]), "") == 0) {
						context.write("0");
					} else {
						context.write(Caster.toString(context.get(context.us().getCollection(keys[19]), keys[20])));
					}
					context.write("\t");
					if (Operator.compare(context.get(context.us().getCollection(keys[21]), keys[20]), "") == 0) {
						context.write("0");
					} else {
						context.write(Caster.toString(context.get(context.us().getCollection(keys[21]), keys[20])));
					}
					context.write("\t");
					if (Operator.compare(context.get(context.us().getCollection(keys[22]), keys[20]), "") == 0) {
						context.write("0");
					} else {
						context.write(Caster.toString(context.get(context.us().getCollection(keys[22]), keys[20])));
					}
					context.write("\t");
					if (Operator.compare(context.get(context.us().getCollection(keys[23]), keys[20]), "") == 0) {
						context.write("0");
					} else {
						context.write(Caster.toString(context.get(context.us().getCollection(keys[23]), keys[20])));
					}
					context.write("\t");
					if (Operator.compare(context.get(context.us().getCollection(keys[24]), keys[20]), "") == 0) {
						context.write("0");
					} else {
						context.write(Caster.toString(context.get(context.us().getCollection(keys[24]), keys[20])));
					}
					context.write("</textarea>\r\n\t\t\t\r\n\t\t");
				} else {
					context.write("\r\n\t\t\t");
					// listflag: 0 = summary, 1 = list, 2 = summary grouped by days
					if (Operator.compare(context.us().get(keys[25]), " summary ") == 0) {
						context.write("\r\n\t\t\t\t");
						// Group By days changes only the summary; with the List button the Report
						// select is ignored.
						if (Operator.compare(context.formScope().get(KeyConstants._TYPE), 1.0) == 0) {
							context.write("\r\n\t\t\t\t\t");
							context.us().set(keys[26], ConstantsDouble._2);
							context.write("\r\n\t\t\t\t");
						} else {
							context.write("\r\n\t\t\t\t\t");
							context.us().set(keys[26], ConstantsDouble._0);
							context.write("\r\n\t\t\t\t");
						}
						context.write("\r\n\t\t\t");
					} else {
						context.write("\r\n\t\t\t\t");
						context.us().set(keys[26], ConstantsDouble._1);
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t\t");
					// Grouped summary: one row per calendar day with the latest datetime of that
					// day and its count, newest day first and capped at 50 days.
					if (Operator.compare(context.us().get(keys[26]), 2.0) == 0) {
						context.write("\r\n\t\t\t\t");
						context.outputStart();
						try {
							Query query = (Query) ((PageContextImpl) context)
									.use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:163");
							try {
								query.hasBody(true);
								query.setDatasource(context.us().get(keys[16]));
								query.setName("search");
								int doStartTag = query.doStartTag();
								if (doStartTag != Tag.SKIP_BODY) {
									context.initBody(query, doStartTag);
									try {
										do {
											context.write("\r\n\t\t\tselect max(datetime) as datetime, count(id) as sumamount from ");
											context.writePSQ(Caster.toString(context.us().get(keys[18])));
											context.write(" where id>0 ");
											writeUrlFilter(context, keys[14], "like", " or ");
											context.write("  ");
											writeUrlFilter(context, keys[15], "not like", " and ");
											context.write("   and datetime>='");
											context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
											context.write("' and datetime<='");
											context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
											context.write(" 23:59' ");
											context.writePSQ(Caster.toString(context.us().get(keys[12])));
											// max(datetime) is returned under the name datetime,
											// so the order by sorts the daily groups newest first,
											// and the display reads DATETIME and SUMAMOUNT from
											// each row.
											context.write(" group by year(datetime), month(datetime), day(datetime) order by datetime desc limit 50\r\n\t\t\t\t");
										} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable e) {
										query.doCatch(e);
									} finally {
										if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
											context.popBody();
										}
										query.doFinally();
									}
								}
								if (query.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) context).reuse(query);
							}
						} finally {
							context.outputEnd();
						}
						context.write("\t\t\t\r\n\t\t\t");
					} else {
						// The per-URL summary (listflag 0) and the paged list (listflag 1) share
						// this query named search. listflag decides which columns are selected and
						// how the SQL ends.
						context.write("\r\n\t\t\t\t");
						context.outputStart();
						try {
							Query query = (Query) ((PageContextImpl) context)
									.use("lucee.runtime.tag.Query", "cfquery", 0,
									"/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:167");
							try {
								query.hasBody(true);
								query.setDatasource(context.us().get(keys[16]));
								query.setName("search");
								int doStartTag = query.doStartTag();
								if (doStartTag != Tag.SKIP_BODY) {
									context.initBody(query, doStartTag);
									try {
										do {
											context.write("\r\n\t\t\tselect ");
											// The summary selects a count per referring URL. The
											// list selects single rows, and adds confirmflag
											// unless the variable DS equals uc2.
											if (Operator.compare(context.us().get(keys[26]), 0.0) == 0) {
												context.write("count(id) as total, urlfrom");
											} else {
												context.write("id,datetime,userid,urlfrom");
												if (Operator.compare(context.us().get(keys[27]), "uc2") != 0) {
													context.write(",confirmflag");
												}
											}
											context.write(" from ");
											context.writePSQ(Caster.toString(context.us().get(keys[18])));
											context.write(" where id>0 ");
											writeUrlFilter(context, keys[14], "like", " or ");
											context.write("  ");
											writeUrlFilter(context, keys[15], "not like", " and ");
											context.write("  and datetime>='");
											context.writePSQ(Caster.toString(context.formScope().get(keys[10])));
											context.write("' and datetime<='");
											context.writePSQ(Caster.toString(context.formScope().get(keys[11])));
											context.write(" 23:59' ");
											context.writePSQ(Caster.toString(context.us().get(keys[12])));
											context.write(" ");
											// The summary keeps the 50 referring URLs with the
											// most hits. The list pages backward by id, 50 rows at
											// a time, starting below form.NEXT when the paging
											// form posted one.
											if (Operator.compare(context.us().get(keys[26]), 0.0) == 0) {
												context.write("group by urlfrom order by total desc limit 50");
											} else {
												if (ParameterExists.call(context, "form.NEXT")) {
													context.write("and id<");
													// unquoted in the SQL, so only a number is allowed
													context.writePSQ(Caster.toString(
															Caster.toLongValue(context.formScope().get(keys[28]), 0L)));
												}
												context.write(" order by id desc limit 50");
											}
											context.write("\r\n\t\t\t\t");
										} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable e) {
										query.doCatch(e);
									} finally {
										if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
											context.popBody();
										}
										query.doFinally();
									}
								}
								if (query.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) context).reuse(query);
							}
						} finally {
							context.outputEnd();
						}
						context.write("\r\n\t\t\t\t");
						// cfparam name="confirmflag" default="0"
						Object confirmFlagValue = VariableInterpreter.getVariableEL(context, "confirmflag",
								NullSupportHelper.NULL(context));
						boolean usedDefault = false;
						if (NullSupportHelper.NULL(context) == confirmFlagValue) {
							String defaultValue = "0";
							if ("0" == null) {
								throw new ExpressionException(new StringBuilder("The required parameter [")
										.append("confirmflag").append("] was not provided.").toString());
							}
							confirmFlagValue = defaultValue;
							usedDefault = true;
						}
						((PageContextImpl) context)
								.subparam("any", "confirmflag", confirmFlagValue, Double.NaN, Double.NaN, null, -1,
										usedDefault);
						context.write("\r\n\t\t\t");
					}
					context.write("\r\n\t\t\t\r\n");
					// TEMP_TOTAL sums the count column over the rows shown, for the Total line of
					// both summaries.
					context.us().set(keys[29], ConstantsDouble._0);
					context.write("\r\n");
					// The record count is taken from the query stored as search. With no rows only
					// the Empty box is drawn, so each of the three table branches below always has
					// at least one row to loop over.
					if (Operator.compare(VariableUtilImpl.recordcount(context,
							context.us().getCollection(keys[5])), 0.0) == 0) {
						context.write("\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back width=90%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n");
					} else {
						context.write("\r\n\t");
						if (Operator.compare(context.us().get(keys[26]), 0.0) == 0) {
							context.write("\r\n\t\t<table cellspacing=0 cellpadding=0 border=0  class=table_back width=90%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t\t<tr class=table_row0><Td width=1%>&nbsp;Referrals</td><Td>&nbsp;Url From</td></tr>\r\n\t\t");
							// addQuery makes the query the innermost scope, so column names such
							// as TOTAL and URLFROM resolve through the undefined scope for the
							// current row. The finally block restores the previous current row,
							// removes the query from the scope and releases the iterator.
							lucee.runtime.type.Query query = context.getQuery("search");
							int id = context.getId();
							int currentrow = query.getCurrentrow(id);
							if (query.getRecordcount() > 0) {
								int startRow = 1;
								NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
								context.us().addQuery(query);
								int row = startRow - 1;
								try {
									while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
										row = iterator.current();
										context.write("\r\n\t\t");
										// RC is raised before the row is written, so the first
										// data row gets id n_201.
										context.us()
												.set(keys[4],
												Operator.plusRef(context.us().get(keys[4]), ConstantsDouble._1));
										context.write("\r\n\t\t<tr class=table_row1 id=\"n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("\" onmouseover=\"NLcso('n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("');\" onmouseout=\"NLcso2('n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("');\"><Td>&nbsp;");
										context.write(NumberFormat.call(context, context.us().get(keys[20]),
												"___,___,___"));
										context.write("</td><td nowrap>&nbsp;");
										if (Operator.compare(Left.call(context,
												Caster.toString(context.us().get(keys[30])), 7.0), "http://") == 0) {
											context.write("<a href=\"");
											context.write(HTMLEditFormat.call(context, Caster.toString(context.us().get(keys[30]))));
											context.write("\" target=_blank>o0:<font color=silver>");
											context.write(HTMLEditFormat.call(context, Caster.toString(context.us().get(keys[30]))));
										} else {
											// text before an embedded http:// is shown plain, the rest as a link
											context.us()
													.set(keys[31],
													Operator.minusRef(Caster.toRef(FindNoCase.call(context, "http://",
													Caster.toString(context.us().get(keys[30])))), ConstantsDouble._1));
											if (Operator.compare(context.us().get(keys[31]), -1.0) == 0) {
												context.write(HTMLEditFormat.call(context, Caster.toString(context.us().get(keys[30]))));
											} else {
												context.write(HTMLEditFormat.call(context, Left.call(context,
														Caster.toString(context.us().get(keys[30])),
														Caster.toDoubleValue(context.us().get(keys[31])))));
												context.write(" <a href=\"");
												context.write(HTMLEditFormat.call(context, Mid.call(context,
														Caster.toString(context.us().get(keys[30])),
														Caster.toDoubleValue(Operator.plusRef(context.us().get(keys[31]),
														ConstantsDouble._1)), 999.0)));
												context.write("\" target=_blank>");
												context.write(HTMLEditFormat.call(context, Mid.call(context,
														Caster.toString(context.us().get(keys[30])),
														Caster.toDoubleValue(Operator.plusRef(context.us().get(keys[31]),
														ConstantsDouble._1)), 999.0)));
											}
										}
										context.write("</a>&nbsp;</td></tr>\r\n\t\t");
										// TEMP_TOTAL adds each row's TOTAL, so the footer is the
										// sum over the up to 50 URLs shown, not over every
										// matching row.
										context.us()
												.set(keys[29],
												Operator.plusRef(context.us().get(keys[29]), context.us().get(keys[20])));
										context.write("\r\n\t\t");
									}
								} finally {
									query.go(currentrow, id);
									context.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							context.write("\r\n\t\t");
							// The Total row takes the next RC value, so its id does not collide
							// with the ids of the data rows.
							context.us().set(keys[4], Operator.plusRef(context.us().get(keys[4]), ConstantsDouble._1));
							context.write("\r\n\t\t<tr class=table_row0 id=\"n_20");
							context.write(Caster.toString(context.us().get(keys[4])));
							context.write("\" onmouseover=\"NLcso('n_20");
							context.write(Caster.toString(context.us().get(keys[4])));
							context.write("');\" onmouseout=\"NLcso2('n_20");
							context.write(Caster.toString(context.us().get(keys[4])));
							context.write("');\"><Td>&nbsp;");
							context.write(NumberFormat.call(context, context.us().get(keys[29]), "___,___,___"));
							context.write("</td><td>Total</td></tr>\r\n\t\t</table></td></tr></table>\r\n\t");
						} else if (Operator.compare(context.us().get(keys[26]), 2.0) == 0) {
							context.write("\r\n\t\t");
							// EASYCOPYANDPASTE collects one line per day: the yyyy-mm-dd date, a
							// tab, the formatted count and CRLF. It is printed in the textarea
							// after the table, so the figures can be copied as plain text.
							context.us().set(keys[32], "");
							context.write("\r\n\t\t<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t\t<tr class=table_row0 align=center><Td>&nbsp;Day / Date&nbsp;</td><td class=smallfont>&nbsp;Total&nbsp;</td></tr>\t\r\n\t\t");
							lucee.runtime.type.Query query = context.getQuery("search");
							int id = context.getId();
							int currentrow = query.getCurrentrow(id);
							if (query.getRecordcount() > 0) {
								int startRow = 1;
								NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
								context.us().addQuery(query);
								int row = startRow - 1;
								try {
									while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
										row = iterator.current();
										context.write("\r\n\t\t");
										context.us()
												.set(keys[32],
												Caster.toString(context.us().get(keys[32]))
												.concat(DateFormat.call(context, context.us().get(keys[33]),
												"yyyy-mm-dd").concat("\t")
												.concat(NumberFormat.call(context, context.us().get(keys[34]),
												"_,_,_,_,_,_")).concat("\r\n")));
										context.write("\r\n\t\t<tr class=table_row1><td> &nbsp; ");
										context.write(DateFormat.call(context, context.us().get(keys[33]), "yyyy-mm-dd"));
										context.write(" &nbsp; </td><td align=right> &nbsp; ");
										context.write(NumberFormat.call(context, context.us().get(keys[34]),
												"___,___,___"));
										context.write(" &nbsp; </td></td></tr>\r\n\t\t");
										// TEMP_TOTAL sums SUMAMOUNT across the days listed, of
										// which there are at most 50.
										context.us()
												.set(keys[29],
												Operator.plusRef(context.us().get(keys[29]), context.us().get(keys[34])));
										context.write("\r\n\t\t");
									}
								} finally {
									query.go(currentrow, id);
									context.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							context.write("\r\n\t\t<tr class=table_row0><Td align=right class=smallfont>Total &nbsp; </font></td><Td align=right class=smallfont>&nbsp;");
							context.write(NumberFormat.call(context, context.us().get(keys[29]), "_,_,_,_,_,_"));
							context.write(" &nbsp; </td></tr>\r\n\t\t</table></td></tr></table>\r\n\t\t<img src=i/w/sp_.gif height=5><br><font class=smallfont color=gray>Easy Copy & Paste</font><br><textarea class=pic rows=3 cols=40>");
							context.write(Caster.toString(context.us().get(keys[32])));
							context.write("</textarea>\r\n\t");
						} else {
							context.write("\r\n\t\t<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t\t<tr class=table_row0><Td width=1%>&nbsp;Datetime</td><td width=1% class=smallfont>&nbsp;Signup</td><Td>&nbsp;Url From</td></tr>\r\n\t\t");
							lucee.runtime.type.Query query = context.getQuery("search");
							int id = context.getId();
							int currentrow = query.getCurrentrow(id);
							if (query.getRecordcount() > 0) {
								int startRow = 1;
								NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
								context.us().addQuery(query);
								int row = startRow - 1;
								try {
									while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
										row = iterator.current();
										context.write("\r\n\t\t");
										context.us()
												.set(keys[4],
												Operator.plusRef(context.us().get(keys[4]), ConstantsDouble._1));
										context.write("\r\n\t\t<tr class=table_row1 id=\"n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("\" onmouseover=\"NLcso('n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("');\" onmouseout=\"NLcso2('n_20");
										context.write(Caster.toString(context.us().get(keys[4])));
										context.write("');\"><td class=smallfont nowrap>&nbsp;<font color=gray>");
										// Each row shows the time in grey as hours, minutes and an
										// AM/PM marker, then the date as dd/mm/yy.
										context.write(TimeFormat.call(context, context.us().get(keys[33]), "hh:mm:tt"));
										context.write("</font> \t");
										context.write(DateFormat.call(context, context.us().get(keys[33]), "dd/mm/yy"));
										context.write("&nbsp;</td><td align=center ");
										// USERID above 0 marks a signup. Its cell turns green with
										// Y, plus (c) when CONFIRMFLAG is the string 1; any other
										// row shows a grey N.
										if (Operator.compare(context.us().get(keys[35]), 0.0) > 0) {
											context.write("bgcolor=green");
										}
										context.write(">&nbsp;");
										if (Operator.compare(context.us().get(keys[35]), 0.0) > 0) {
											context.write("<b><font color=black>Y");
											if (Operator.compare(context.us().get(keys[36]), "1") == 0) {
												context.write("(c)");
											}
											context.write("</font></b>");
										} else {
											context.write("<b><font color=gray>N</font></b>");
										}
										context.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
										if (Operator.compare(Left.call(context,
												Caster.toString(context.us().get(keys[30])), 7.0), "http://") == 0) {
											context.write("<a href=\"");
											context.write(HTMLEditFormat.call(context, Caster.toString(context.us().get(keys[30]))));
											context.write("\" target=_blank>o0:<font color=silver>");
										}
										context.write(HTMLEditFormat.call(context, Caster.toString(context.us().get(keys[30]))));
										context.write("</a>&nbsp;</td></tr>\r\n\t\t");
										// LASTID is overwritten on every row. After the loop it
										// holds the id of the last row shown, which is the
										// smallest because the list is ordered by id descending,
										// and it becomes the next value posted by the paging form.
										context.us().set(keys[37], context.us().get(KeyConstants._ID));
										context.write("\r\n\t\t");
									}
								} finally {
									query.go(currentrow, id);
									context.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							// Previous relies on the browser history and not on a stored id. Next
							// submits the hidden form sfnext and is a link only when LASTID is
							// defined.
							context.write("\r\n\t\t<tr class=table_row1><td colspan=99 align=right><a href=javascript:history.go(-1);>Previous</a> | ");
							if (ParameterExists.call(context, "LASTID")) {
								context.write("<a href=javascript:document.forms.sfnext.submit();>");
							}
							context.write("Next</a>&nbsp;</td></tr>\r\n\t\t<form action=i.cfm?");
							context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(keys[3]))));
							context.write("f=");
							context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
							// The hidden fields repeat every filter of the current request, so the
							// next page runs the same query. submitflag keeps list mode, and next
							// carries LASTID into the id< condition.
							context.write(" method=post name=sfnext>\r\n\t\t");
							if (ParameterExists.call(context, "form.SEARCH")) {
								context.write("<input type=hidden name=search value=\"");
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[5]))));
								context.write("\">");
							}
							if (ParameterExists.call(context, "form.SEARCH0")) {
								context.write("<input type=hidden name=search0 value=\"");
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[6]))));
								context.write("\">");
							}
							if (ParameterExists.call(context, "form.SEARCH2")) {
								context.write("<input type=hidden name=search2 value=\"");
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[7]))));
								context.write("\">");
							}
							if (ParameterExists.call(context, "form.DB")) {
								context.write("<input type=hidden name=db value=\"");
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[9]))));
								context.write("\">");
							}
							// db2 is written without a ParameterExists check because it was
							// defaulted at the start of call.
							context.write("<input type=hidden name=db2 value=\"");
							context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[2]))));
							context.write("\">");
							context.write("\r\n\t\t<input type=hidden name=datefrom value=\"");
							context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[10]))));
							context.write("\">\r\n\t\t<input type=hidden name=dateto value=\"");
							context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[11]))));
							context.write("\">\r\n\t\t<input type=hidden name=new value=\"");
							context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[8]))));
							context.write("\">\r\n\t\t");
							if (ParameterExists.call(context, "form.NEW2")) {
								context.write("<input type=hidden name=new2 value=\"");
								context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[38]))));
								context.write("\">");
							}
							context.write("\r\n\t\t<input type=hidden name=submitflag value=\"");
							context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[25]))));
							context.write("\">\r\n\t\t<input type=hidden name=next value=\"");
							context.write(Caster.toString(context.us().get(keys[37])));
							context.write("\">\r\n\t\t</form>\r\n\t\t</table></td></tr></table>\r\n\t");
						}
						context.write("\r\n");
					}
					context.write("\r\n\t\t");
				}
				context.write("\r\n");
			}
			context.write("\r\n<br><br>\r\n<table class=bodybox width=250><tr><td class=smallfont>\r\n");
			// The keyword help and the CPU warning are shown to non-publishers only, and the
			// archive warning needs ADMINFLAG 9 or more. The rest of the help text is written for
			// every caller who passed the access checks, whether or not a button was pressed.
			if (Operator.compare(Len.call(context, context.sessionScope().get(keys[1])), 0.0) == 0) {
				context.write("\r\n<font color=yellow>Warning</font><br>\r\nIf select summary with no URL Keyword, limit your search date (from/to). If date is too wide it will use a lot of server CPU lagging the game<br>\r\n");
				if (Operator.compare(context.sessionScope().get(keys[0]), 9.0) >= 0) {
					context.write("<font color=red>Search from archive uses a ton of CPU, becareful when using this feature</font><br>");
				}
				context.write("\r\n<br>\r\n<font class=table_row0>URL Keyword</font><br>\r\nEnter keyword, for example if you want to search for referal via yahoo.com then type in yahoo.com<br>\r\n<br>\r\n");
			}
			context.write("\r\n<font class=table_row0>Type</font><br>\r\no All = Clicks, includes robots, spiders<br>\r\no Signup (unconfirm) = those who goes to the signup page\r\no Signup (confirm/CPA) = those who signups successfully\r\no Play7 = those who actually played for 7 days or more (newbie)\r\no Play14 = those who actually played for 14 days or more\r\n<br><br>\r\n<font class=table_row0>Date From-To</font><br>\r\nFollows +8:00 GMT timezone, records stays in our system for 2 months after which will be removed. To all Publishers please check your statistics before then.\r\n<br><br>\r\n<font class=table_row0>Notes</font><br>\r\n(c) = Confirm signups, used with listing\r\n</td></tr></table>\t\r\n\r\n\r\n");
		} finally {
			context.outputEnd();
		}
		// All output has already been written to the context; the page itself returns no value.
		return null;
	}

	/**
	 * This page defines no functions or threads. udfCall returns null, threadCall does nothing and
	 * udfDefaultValue hands back the default it was given.
	 */
	public final Object udfCall(PageContext context, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext context, int threadIndex) throws Throwable {}

	public final Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Appends the URL condition for one filter to the open query body, taking its terms from the
	 * page variable under key. A value without commas gives "and urlfrom <operator> ?". With
	 * commas it is split, empty items dropped, and each term joined with separator inside
	 * parentheses: yahoo,google with like and " or " gives and ( urlfrom like ? or urlfrom like ?
	 * ). It must run inside a cfquery body, because writeLikeParam binds each term there.
	 */
	private final void writeUrlFilter(PageContext context, Collection.Key key, String operator, String separator)
			throws IOException, PageException, JspException {
		String terms = Caster.toString(context.us().get(key));
		// An empty value writes nothing, so the query keeps only its other conditions.
		if (terms.length() == 0) {
			return;
		}
		if (terms.indexOf(',') == -1) {
			context.write("and urlfrom ".concat(operator).concat(" "));
			writeLikeParam(context, terms);
			return;
		}
		// A value such as "yahoo," still takes the list form and gives a single condition in
		// parentheses, because the trailing empty item is dropped.
		Array array = ListUtil.listToArrayRemoveEmpty(terms, ",");
		int size = array.size();
		for (int i = 1; i <= size; i++) {
			// The first term opens the parenthesis with and, and later terms are joined with
			// separator: or for include terms, so any may match, and and for exclude terms, so
			// none may.
			context.write((i == 1 ? " and ( urlfrom " : separator.concat("urlfrom ")).concat(operator).concat(" "));
			writeLikeParam(context, Caster.toString(array.getE(i)));
		}
		context.write(" )");
	}

	/**
	 * Binds one term as a varchar parameter of the enclosing query, wrapped in % on both sides so
	 * it matches anywhere in urlfrom; yahoo becomes %yahoo%. Any % or _ inside the term keeps its
	 * LIKE wildcard meaning.
	 */
	private final void writeLikeParam(PageContext context, String term) throws PageException, JspException {
		QueryParam param = (QueryParam) ((PageContextImpl) context)
				.use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/prilenex/f_admin_referdetail.cfm:1");
		try {
			param.setValue("%".concat(term).concat("%"));
			param.setCfsqltype("cf_sql_varchar");
			param.doStartTag();
			if (param.doEndTag() == Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) context).reuse(param);
		}
	}

	/**
	 * Order matters: keys[0] is ADMINFLAG, keys[5] SEARCH, keys[26] LISTFLAG and so on, and call
	 * and the helpers use these positions directly. Inserting a name anywhere but at the end would
	 * shift every index after it.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("PUBLISHERCODE"), KeyImpl.intern("DB2"),
				KeyImpl.intern("RANURL"), KeyImpl.intern("RC"), KeyImpl.intern("SEARCH"), KeyImpl.intern("SEARCH0"),
				KeyImpl.intern("SEARCH2"), KeyImpl.intern("NEW"), KeyImpl.intern("DB"), KeyImpl.intern("DATEFROM"),
				KeyImpl.intern("DATETO"), KeyImpl.intern("QUERYEXTRA"), KeyImpl.intern("ERRORFLAG"),
				KeyImpl.intern("SQLSEARCH1"), KeyImpl.intern("SQLSEARCH2"), KeyImpl.intern("TEMPDS"),
				KeyImpl.intern("GAME"), KeyImpl.intern("TBNAME"), KeyImpl.intern("ALL"), KeyImpl.intern("TOTAL"),
				KeyImpl.intern("S1"), KeyImpl.intern("S2"), KeyImpl.intern("P7"), KeyImpl.intern("P14"),
				KeyImpl.intern("SUBMITFLAG"), KeyImpl.intern("LISTFLAG"), KeyImpl.intern("DS"), KeyImpl.intern("NEXT"),
				KeyImpl.intern("TEMP_TOTAL"), KeyImpl.intern("URLFROM"), KeyImpl.intern("TEMPF"),
				KeyImpl.intern("EASYCOPYANDPASTE"), KeyImpl.intern("DATETIME"), KeyImpl.intern("SUMAMOUNT"),
				KeyImpl.intern("USERID"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("LASTID"),
				KeyImpl.intern("NEW2")};
	}
}
