/*
 * Renders the page where a signed-in player views and changes the turn-speed setting of their
 * current game server, and saves a new choice. A single call() runs the whole request from top to
 * bottom. It stops early unless IHASRUNFLAG is defined, reads the time of the last change from
 * user_serverspeed, works out the player's current turns and fill time from session values, and
 * prints a summary. Unless DISPLAYONLYONEFLAG ends up defined, it also handles the ci (confirm)
 * and ci2 (save) URL steps, which update the database and the session turn rates, and lists the
 * three speed options. The variables, session, URL and application scopes carry all shared state,
 * and keys[] holds the interned names that call() reads and writes by position.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call() writes the whole response; it defines no functions or threads, so the
 * function and thread hooks below do nothing.
 */
public final class f_turn_cfm$cf extends PageImpl {
	/**
	 * Always empty; it is set once in the constructor.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names built by initKeys(); call() indexes this array by position, so it
	 * must be filled before call() runs.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys() runs first so keys is ready before anything else uses the page; the function list
	 * is empty to match udfCall, which serves no functions.
	 */
	public f_turn_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];

		udfs = new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Returns a new empty array on each call instead of the imports field; both are empty, so
	 * callers see the same contents.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1586887718279L;
	}

	public final long getSourceLength() {
		return 13847L;
	}

	public final long getCompileTime() {
		return 1586887719732L;
	}

	public final int getHash() {
		return -326167563;
	}

	/**
	 * Writes the response in page order. Each bare pci.write of line breaks and tabs reproduces
	 * the spacing around the page's tags, so removing one changes only whitespace. Returns null
	 * because all output goes through pci; a cfabort or a query end tag signalling SKIP_PAGE ends
	 * the request with an Abort exception.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		final PageContext pci = pageContext;
		Abort abort;
		Query query;
		Array arr;
		int startResult;
		VariableReference listVar;
		int size;
		// ParameterExists yields false when IHASRUNFLAG is not defined, and false compares equal
		// to "NO", so requests that did not set the flag beforehand are turned away here.
		if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0) {
			pci.outputStart();
			try {
				pci.write("Direct access violation");
			}
			finally {
				pci.outputEnd();
			}
			// The tag instance is borrowed from the page context and must be handed back with
			// reuse in the finally, even when the abort throws.
			abort = (Abort)((PageContextImpl)pci).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_turn.cfm:1");
			try {
				abort.doStartTag();
				// A cfabort end tag returns SKIP_PAGE, so this throws and nothing is written after
				// the violation message.
				if (abort.doEndTag()  == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl)pci).reuse(abort);
			}
		}
		pci.write("\r\n\t");
		pci.outputStart();
		try {
			// Query s fetches the single newest user_serverspeed row for the session USERID; its
			// datetime column is when the speed was last changed.
			query = (Query)((PageContextImpl)pci).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_turn.cfm:2");
			try {
				query.hasBody(true);
				// The datasource comes from the variables-scope DS, which must already be set when
				// this page runs.
				query.setDatasource(pci.us().get(keys[0]));
				query.setName("s");
				int startTag = query.doStartTag();
				if (startTag != Tag.SKIP_BODY) {
					pci.initBody(query, startTag);
					try {
						do {
							pci.write("select datetime from user_serverspeed where userid=");
							// writePSQ writes the session USERID into the query text through the
							// page context's value path rather than as literal page text.
							pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[1])));
							pci.write(" order by id desc LIMIT 0,1");
						} while (query.doAfterBody()  == IterationTag.EVAL_BODY_AGAIN);
					}
					catch (Throwable t) {
						// Any error in the body goes to the tag's doCatch, and the finally block
						// pops the body buffer and calls doFinally so that later writes reach the
						// page again.
						query.doCatch(t);
					}
					finally {
						// A body buffer was pushed only when the tag did not ask for
						// EVAL_BODY_INCLUDE, so only then is it popped.
						if (startTag != Tag.EVAL_BODY_INCLUDE) {
							pci.popBody();
						}
						query.doFinally();
					}
				}
				// A query end tag returning SKIP_PAGE stops the page the same way as the abort
				// above.
				if (query.doEndTag()  == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl)pci).reuse(query);
			}
		}
		finally {
			pci.outputEnd();
		}
		pci.write("\r\n\t");
		// No earlier change is on record when s has zero rows; in that case S_TICK is set far
		// enough back that the 48-hour lock further down is already over.
		if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pci.us().getCollection(KeyConstants._S)), 0.0) == 0) {
			pci.write("\r\n\t\t");
			// Now minus 7 days is 168 hours ago, well past the 48 hours that the lock checks.
			pci.us().set(keys[2], DateAdd.call(pageContext, "d", -7.0, Now.call(pageContext)));
			pci.write("\r\n\t");
		}
		else {
			pci.write("\r\n\t\t");
			// s has at most one row, so this reads the datetime of the newest change.
			pci.us().set(keys[2], pci.get(pci.us().getCollection(KeyConstants._S), keys[3]));
			pci.write("\r\n\t");
		}
		pci.write("\r\n\r\n");
		if (1 !=0 ) {
			// ERRORMSG starts empty; later steps test its length to decide whether a confirm or
			// success message may replace it.
			pci.us().set(keys[4], "");
			// url.TURN82736 is written at the end of the else branch. If this code runs again in
			// the same request, or the URL carries the value, the stored count is used instead of
			// a fresh calculation.
			if (ParameterExists.call(pageContext, "url.TURN82736")) {
				pci.us().set(keys[5], pci.urlScope().get(keys[6]));
			}
			else {
				// TEMPTICK keeps a copy of session TICK. The next statement divides the seconds
				// since TICK by session GETTURNMIN, the seconds per turn, and Fix drops the
				// fraction: TICK 650 seconds ago with GETTURNMIN 120 gives 5.41, which becomes 5.
				pci.us().set(keys[7], pci.sessionScope().get(keys[8]));
				// turns accrued since the last tick, clamped to [0, max]
				pci.us().set(keys[5], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pageContext, "s", Caster.toDate(pci.sessionScope().get(keys[8]), pci.getTimeZone()), Now.call(pageContext))), pci.sessionScope().get(keys[9]))))));
				// A TICK in the future gives a negative count. For example, -250 seconds over 120
				// gives -2.08, which Fix makes -2 and this step lifts to 0.
				if (Operator.compare(pci.us().get(keys[5]), 0.0) < 0) {
					pci.us().set(keys[5], ConstantsDouble._0);
				}
				// Example: 5 accrued turns with GETTURNMAX 4 leaves TURN at 4.
				if (Operator.compare(pci.us().get(keys[5]), pci.sessionScope().get(keys[10])) > 0) {
					pci.us().set(keys[5], pci.sessionScope().get(keys[10]));
				}
				// Stores the result in url.TURN82736 so that the branch above takes it on any
				// later pass in this request.
				pci.urlScope().set(keys[6], pci.us().get(keys[5]));
			}
			// This repeated clamp also bounds the value taken from url.TURN82736, which the branch
			// above passed through unchecked.
			if (Operator.compare(pci.us().get(keys[5]), 0.0) < 0) {
				pci.us().set(keys[5], ConstantsDouble._0);
			}
			if (Operator.compare(pci.us().get(keys[5]), pci.sessionScope().get(keys[10])) > 0) {
				pci.us().set(keys[5], pci.sessionScope().get(keys[10]));
			}
			if (Operator.compare(pci.us().get(keys[5]), -1.0) < 0) {
				pci.us().set(keys[5], ConstantsDouble.__1);
			}
			// FILLRATE is the number of minutes needed to fill from zero to the maximum: seconds
			// per turn times maximum turns, divided by 60. GETTURNMIN 120 and GETTURNMAX 300 give
			// 600 minutes.
			pci.us().set(keys[11], Operator.divRef(Operator.multiplyRef(pci.sessionScope().get(keys[9]), pci.sessionScope().get(keys[10])), ConstantsDouble._60));
			// Above 1440 minutes the fill time is shown in days. The mask _____._ rounds to one
			// decimal, and if that decimal is 0 the whole-number mask is used instead, so 2880
			// minutes shows as 2 day(s) and 2160 shows as 1.5 day(s).
			if (Operator.compare(pci.us().get(keys[11]), 1440.0) > 0) {
				if (Operator.compare(Right.call(pageContext, NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____._"), 1.0), 0.0) == 0) {
					pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____").concat(" <font class=fsg>day(s)"));
				}
				else {
					pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____._").concat(" <font class=fsg>day(s)"));
				}
			}
			else if (Operator.compare(pci.us().get(keys[11]), 60.0) > 0) {
				// Above 60 and up to 1440 minutes, the value is divided by 60 and printed to two
				// decimals, so 600 gives 10.00. The label is the application.langc866_ variable
				// with the XW suffix.
				pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), ConstantsDouble._60), "_____.__").concat(" <font class=fsg>").concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc866_".concat(Caster.toString(pci.us().get(keys[13])))}))));
			}
			else {
				// At 60 minutes or less the value stays in minutes, printed to two decimals with
				// the application.langc867_ label.
				pci.us().set(keys[12], NumberFormat.call(pageContext, pci.us().get(keys[11]), "_____.__").concat(" <font class=fsg>").concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc867_".concat(Caster.toString(pci.us().get(keys[13])))}))));
			}
		}
		pci.write("\r\n");
		pci.outputStart();
		try {
			// Evaluate resolves a variable name built at run time, here application.langc868_
			// followed by the variables-scope XW value, so XW must be a suffix for which that
			// application variable exists.
			pci.write("<font class=ft>");
			pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
				"application.langc868_".concat(Caster.toString(pci.us().get(keys[13])))})));
			pci.write("</font><br><br>");
		}
		finally {
			pci.outputEnd();
		}
		pci.write("\r\n\r\n");
		// The summary below is shown only for a session MENULVL under 12. That same branch defines
		// DISPLAYONLYONEFLAG, which hides the change section further down.
		if (Operator.compare(pci.sessionScope().get(keys[14]), 12.0) < 0) {
			pci.write("\r\n\t");
			// The full-turns notice appears only when the accrued turns equal the maximum exactly.
			// IDIR is the path prefix placed before every spacer and arrow image name.
			if (Operator.compare(pci.us().get(keys[5]), pci.sessionScope().get(keys[10])) == 0) {
				pci.write("\r\n\t\t");
				pci.outputStart();
				try {
					pci.write("<table width=250 style='border : solid 1px gray;' bgcolor=#710000><tr><td\r\nalign=center><table border=0><tr><td><font class=cw><img src=");
					pci.write(Caster.toString(pci.us().get(keys[15])));
					pci.write("sp_.gif height=15><br>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc5_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("<!--You have maximum turns--> <font color=silver class=fs><font class=cg>( </font>");
					pci.write(Caster.toString(pci.us().get(keys[5])));
					pci.write("<font class=cg> / </font>");
					pci.write(Caster.toString(pci.sessionScope().get(keys[10])));
					pci.write("<font class=cg> )</font></font><br><img src=");
					pci.write(Caster.toString(pci.us().get(keys[15])));
					pci.write("sp_.gif height=3><br><font class=fs color=silver>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc6_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("<!--Please use your turns to do something--></font><br><img src=");
					pci.write(Caster.toString(pci.us().get(keys[15])));
					pci.write("sp_.gif height=15></td></tr></table></td></tr></table><br><br>");
				}
				finally {
					pci.outputEnd();
				}
				pci.write("\r\n\t");
			}
			pci.write("\r\n\t");
			// Defining DISPLAYONLYONEFLAG makes the ParameterExists check below true, so a player
			// under menu level 12 sees only this summary and not the options or the confirm links.
			pci.us().set(keys[16], ConstantsDouble._1);
			pci.write("\r\n\t");
			pci.outputStart();
			try {
				pci.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td colspan=2 align=center>");
				// The title and description come from application variables named after the
				// session SERVER value; SERVER 2, for example, reads application.v_en_server2 and
				// application.server2_desc.
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.v_en_server".concat(Caster.toString(pci.sessionScope().get(keys[17])))})));
				pci.write("</td></tr>\r\n<tr class=tb1><td colspan=2 align=center><font class=fsg>&nbsp;");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat("_desc")})));
				pci.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right width=1% nowarp>&nbsp;");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc869_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("&nbsp;</td><td>&nbsp;<font class=fsg>");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc870_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write(" = </font>");
				// A session GETTURNMIN above 60 seconds is shown divided by 60 to two decimals, so
				// 150 gives 2.50. Otherwise the raw seconds are printed with a different label.
				if (Operator.compare(pci.sessionScope().get(keys[9]), 60.0) > 0) {
					pci.write(NumberFormat.call(pageContext, Operator.divRef(pci.sessionScope().get(keys[9]), ConstantsDouble._60), "_____.__"));
					pci.write(" <font class=fsg>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc867_".concat(Caster.toString(pci.us().get(keys[13])))})));
				}
				else {
					pci.write(Caster.toString(pci.sessionScope().get(keys[9])));
					pci.write(" <font class=fsg>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc871_".concat(Caster.toString(pci.us().get(keys[13])))})));
				}
				pci.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc872_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("&nbsp;</td><td>&nbsp;");
				pci.write(Caster.toString(pci.sessionScope().get(keys[10])));
				pci.write(" <font class=fsg>");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc873_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langc874_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("&nbsp;</td><td>&nbsp;");
				// FILLMSG here is the text computed above from the player's current rates.
				pci.write(Caster.toString(pci.us().get(keys[12])));
				pci.write("&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n\t");
			}
			finally {
				pci.outputEnd();
			}
			pci.write("\r\n");
		}
		pci.write("\r\n\r\n");
		// Runs only when DISPLAYONLYONEFLAG is undefined. After the branch above, that means
		// MENULVL was 12 or more and no earlier code defined the flag.
		if (Operator.compare(ParameterExists.call(pageContext, "DISPLAYONLYONEFLAG"), "NO") == 0) {
			pci.write("\r\n\r\n\r\n");
			// While fewer than 48 hours have passed since S_TICK, ERRORMSG holds the lock text.
			// That text also serves as the signal that blocks non-empty ci and ci2 choices below.
			if (Operator.compare(DateDiff.call(pageContext, "h", Caster.toDate(pci.us().get(keys[2]), pci.getTimeZone()), Now.call(pageContext)), 48.0) < 0) {
				pci.write("\r\n\t");
				pci.us().set(keys[4], "You can change max-turn settings only once every 48 hours(Exception back to Normal/Default)");
				pci.write("\r\n\t");
				// Evaluate computes the remaining hours from the expression text, so a change made
				// 30 hours ago appends "18 Hours until you may swap again". unaryPreConcat appends
				// to ERRORMSG in the variables scope.
				if (ParameterExists.call(pageContext, "S_TICK") && Operator.compare(Len.call(pageContext, pci.us().get(keys[2])), 0.0) > 0) {
					Operator.unaryPreConcat(pci, keys[4], "<br><br><span style='font-weight: bold; font-size: 1.2em;'>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"48 - ".concat(Caster.toString(Caster.toRef(DateDiff.call(pageContext, "h", Caster.toDate(pci.us().get(keys[2]), pci.getTimeZone()), Now.call(pageContext)))))}))).concat(" Hours until you may swap again!</span>"));
				}
				pci.write("\r\n");
			}
			pci.write("\r\n");
			// Step one of a change: ci picks an option and a confirm link to ci2 is built. The ci
			// and ci2 checks run in that order, so a URL carrying both only shows the confirm
			// step.
			if (ParameterExists.call(pageContext, "url.CI")) {
				pci.write("\r\n\t");
				// Only an empty value, 1 or 2 is accepted; any other ci value leaves the page
				// unchanged.
				if (Operator.compare(pci.urlScope().get(keys[18]), "") == 0 || Operator.compare(pci.urlScope().get(keys[18]), 1.0) == 0 || Operator.compare(pci.urlScope().get(keys[18]), 2.0) == 0) {
					pci.write("\r\n\t\t");
					// An empty ci, meaning the default speed, passes even during the 48-hour lock.
					// A ci of 1 or 2 passes only while ERRORMSG is still empty.
					if ((Operator.compare(Len.call(pageContext, pci.urlScope().get(keys[18])), 0.0) > 0 && Operator.compare(Len.call(pageContext, pci.us().get(keys[4])), 0.0) == 0) || Operator.compare(Len.call(pageContext, pci.urlScope().get(keys[18])), 0.0) == 0) {
						pci.write("\r\n\t\t\t");
						// The confirm link repeats the FRF target and the RANURL and f values,
						// each passed through escapeAttr, and sets ci2 to the chosen option. The
						// option name comes from application.server plus SERVER plus ci plus
						// _ssname.
						pci.us().set(keys[4], "Please confirm you wish to change maximum turn setting to <u>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
							"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.urlScope().get(keys[18]))).concat("_ssname")}))).concat("</u><br><a href=\"").concat(Caster.toString(pci.us().get(keys[19]))).concat("?").concat(escapeAttr(pageContext, pci.urlScope().get(keys[20]))).concat("f=").concat(escapeAttr(pageContext, pci.urlScope().get(KeyConstants._F))).concat("&ci2=").concat(escapeAttr(pageContext, pci.urlScope().get(keys[18]))).concat("\"><img src=").concat(Caster.toString(pci.us().get(keys[15]))).concat("b_ar.gif> Yes</a>"));
						pci.write("\r\n\t\t");
					}
					pci.write("\r\n\t");
				}
				pci.write("\r\n");
			}
			else if (ParameterExists.call(pageContext, "url.CI2")) {
				pci.write("\r\n\t");
				// Step two, saving: the same value and lock checks as for ci apply, so a ci2 link
				// cannot skip the 48-hour rule for options 1 or 2.
				if (Operator.compare(pci.urlScope().get(keys[21]), "") == 0 || Operator.compare(pci.urlScope().get(keys[21]), 1.0) == 0 || Operator.compare(pci.urlScope().get(keys[21]), 2.0) == 0) {
					pci.write("\r\n\t\t");
					if ((Operator.compare(Len.call(pageContext, pci.urlScope().get(keys[21])), 0.0) > 0 && Operator.compare(Len.call(pageContext, pci.us().get(keys[4])), 0.0) == 0) || Operator.compare(Len.call(pageContext, pci.urlScope().get(keys[21])), 0.0) == 0) {
						pci.write("\r\n\t\t\t");
						// The success text replaces ERRORMSG, so the message box below prints it
						// instead of the lock text.
						pci.us().set(keys[4], "You have changed maximum turn settings...<br><a href=fr.cfm target=_top>Click here</a> to continue");
						pci.write("\r\n\t\t\t");
						pci.outputStart();
						try {
							// One query sends two statements. It sets the user's serverspeed and
							// records the change time in user_serverspeed, the table the s query
							// reads at the top of the page.
							query = (Query)((PageContextImpl)pci).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_turn.cfm:72");
							try {
								query.hasBody(true);
								query.setDatasource(pci.us().get(keys[0]));
								startResult = query.doStartTag();
								if (startResult != Tag.SKIP_BODY) {
									pci.initBody(query, startResult);
									try {
										do {
											pci.write("update `user` set serverspeed=");
											// An empty ci2 stores SQL null for the default setting
											// instead of an empty string.
											if (Operator.compare(Len.call(pageContext, pci.urlScope().get(keys[21])), 0.0) == 0) {
												pci.write("null");
											}
											else {
												pci.writePSQ(Caster.toString(pci.urlScope().get(keys[21])));
											}
											pci.write(" where\r\n id=");
											pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[1])));
											// The new row's datetime is what makes the next visit
											// within 48 hours show the lock.
											pci.write("; insert into user_serverspeed (userid,datetime) values (");
											pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[1])));
											pci.write(",");
											pci.writePSQ(Caster.toString(Now.call(pageContext)));
											pci.write(")");
										} while (query.doAfterBody()  == IterationTag.EVAL_BODY_AGAIN);
									}
									catch (Throwable t) {
										query.doCatch(t);
									}
									finally {
										if (startResult != Tag.EVAL_BODY_INCLUDE) {
											pci.popBody();
										}
										query.doFinally();
									}
								}
								if (query.doEndTag()  == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							}
							finally {
								((PageContextImpl)pci).reuse(query);
							}
						}
						finally {
							pci.outputEnd();
						}
						pci.write("\r\n \t\t\t");
						// S_TICK moves to now, so further down in this same response the "Change
						// to this" link is hidden for every option except the default.
						pci.us().set(keys[2], Now.call(pageContext));
						pci.write("\r\n\t\t\t");
						if (1 !=0 ) {
							// Session SERVERSPEED takes the new choice. GETTURNMIN and GETTURNMAX
							// are then rebuilt from application.server plus SERVER plus
							// SERVERSPEED plus _turnmin or _turnmax.
							pci.sessionScope().set(keys[22], pci.urlScope().get(keys[21]));
							// turn rates depend on server type, signup age and premium status
							if (Operator.compare(Evaluate.call(pageContext, new Object[] {
								"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat("_type")}), "rt") == 0) {
								// For rt servers with a session P_SIGNUP, the seconds per turn is
								// scaled by signup age. A smaller factor means fewer seconds per
								// turn, so newer accounts gain turns faster.
								if (ParameterExists.call(pageContext, "session.P_SIGNUP")) {
									// A P_SIGNUP later than now minus 24 hours means the account
									// is less than a day old. The checks go 24, 48 and then 72
									// hours, so the first match wins.
									if (Operator.compare(pci.sessionScope().get(keys[23]), (java.util.Date) DateAdd.call(pageContext, "h", -24.0, Now.call(pageContext))) > 0) {
										// PREMIUMFLAG 1 gives factor 0.6 here, and the maximum is
										// multiplied by the application PAID_TURNMAX and truncated
										// by Fix. With turnmin 100, turnmax 300 and PAID_TURNMAX
										// 1.5, the results are 60 and 450.
										if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), ConstantsDouble._0_6));
											pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
										}
										else {
											// Without premium the factor is 0.7 and the base
											// maximum is kept, so a turnmin of 100 becomes 70.
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), ConstantsDouble._0_7));
											pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
										}
									}
									else if (Operator.compare(pci.sessionScope().get(keys[23]), (java.util.Date) DateAdd.call(pageContext, "h", -48.0, Now.call(pageContext))) > 0) {
										// Accounts between 24 and 48 hours old: factor 0.7 for
										// premium, 0.8 otherwise.
										if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), ConstantsDouble._0_7));
											pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
										}
										else {
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), ConstantsDouble._0_8));
											pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
										}
									}
									else if (Operator.compare(pci.sessionScope().get(keys[23]), (java.util.Date) DateAdd.call(pageContext, "h", -72.0, Now.call(pageContext))) > 0) {
										// Accounts between 48 and 72 hours old: factor 0.77 for
										// premium, 0.9 otherwise.
										if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), Caster.toDouble(0.770)));
											pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
										}
										else {
											pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), ConstantsDouble._0_9));
											pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
												"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
										}
									}
									else if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
										// Premium accounts older than 72 hours get the 0.85
										// factor, the same one every premium branch uses when no
										// signup-age bonus applies.
										pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
											"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), Caster.toDouble(0.850)));
										pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
											"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
									}
									else {
										// Non-premium accounts older than 72 hours take the base
										// rates unchanged.
										pci.sessionScope().set(keys[9], Evaluate.call(pageContext, new Object[] {
											"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}));
										pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
											"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
									}
								}
								else if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
									// An rt server but no P_SIGNUP in the session: premium gets
									// 0.85 and the paid maximum, everyone else the base rates.
									pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
										"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), Caster.toDouble(0.850)));
									pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
										"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
								}
								else {
									pci.sessionScope().set(keys[9], Evaluate.call(pageContext, new Object[] {
										"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}));
									pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
										"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
								}
							}
							else if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
								// Server types other than rt get no signup-age scaling; only the
								// premium factor 0.85 and the paid maximum apply.
								pci.sessionScope().set(keys[9], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
									"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}), Caster.toDouble(0.850)));
								pci.sessionScope().set(keys[10], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
									"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
							}
							else {
								pci.sessionScope().set(keys[9], Evaluate.call(pageContext, new Object[] {
									"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmin")}));
								pci.sessionScope().set(keys[10], Evaluate.call(pageContext, new Object[] {
									"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.sessionScope().get(keys[22]))).concat("_turnmax")}));
							}
						}
						pci.write("\r\n\t\t");
					}
					pci.write("\r\n\t");
				}
				pci.write("\r\n");
			}
			pci.write("\r\n\r\n");
			// The box prints whichever ERRORMSG text survived, whether lock, confirm or success;
			// nothing is shown when it is empty.
			if (Operator.compare(Len.call(pageContext, pci.us().get(keys[4])), 0.0) > 0) {
				pci.outputStart();
				try {
					pci.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
					pci.write(Caster.toString(pci.us().get(keys[4])));
					pci.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				}
				finally {
					pci.outputEnd();
				}
			}
			pci.write("\r\n\r\n");
			pci.outputStart();
			try {
				pci.write("<table><tr><td align=center>");
			}
			finally {
				pci.outputEnd();
			}
			pci.write("\r\n\r\n");
			// listToArrayRemoveEmpty drops only empty items, so the list yields three options: a
			// single space, 1 and 2. The space stands for the default setting.
			arr = ListUtil.listToArrayRemoveEmpty(" ,1,2", ",");
			size = arr.size();
			// L is set through a variable reference, so each pass stores it in the page's
			// variables, where the next lines read it.
			listVar = VariableInterpreter.getVariableReference(pageContext, "l");
			for (int index = 1; index <= size; ++index) {
				listVar.set(pageContext, arr.getE(index));
				// A space becomes I = "", so the option-specific application names have no number
				// in them; with SERVER 2, for example, the name is application.server2_turnmin.
				if (Operator.compare(pci.us().get(KeyConstants._L), " ") == 0) {
					pci.us().set(KeyConstants._I, "");
				}
				else {
					pci.us().set(KeyConstants._I, pci.us().get(KeyConstants._L));
				}
				pci.write("\r\n\r\n");
				if (1 !=0 ) {
					// Preview rates for this option: premium gets 0.85 and the paid maximum,
					// others the base values. Unlike the save step, no server-type or signup-age
					// factor is applied here.
					if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
						pci.us().set(keys[26], Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
							"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_turnmin")}), Caster.toDouble(0.85)));
						pci.us().set(keys[27], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pageContext, new Object[] {
							"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_turnmax")}), pci.applicationScope().get(keys[25]))))));
					}
					else {
						pci.us().set(keys[26], Evaluate.call(pageContext, new Object[] {
							"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_turnmin")}));
						pci.us().set(keys[27], Evaluate.call(pageContext, new Object[] {
							"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_turnmax")}));
					}
					// FILLRATE and FILLMSG are recomputed from this option's values with the same
					// rules as above, overwriting the values used in the summary.
					pci.us().set(keys[11], Operator.divRef(Operator.multiplyRef(pci.us().get(keys[26]), pci.us().get(keys[27])), ConstantsDouble._60));
					if (Operator.compare(pci.us().get(keys[11]), 1440.0) > 0) {
						if (Operator.compare(Right.call(pageContext, NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____._"), 1.0), 0.0) == 0) {
							pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____").concat(" <font class=fsg>day(s)"));
						}
						else {
							pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), Caster.toDouble(1440.0)), "_____._").concat(" <font class=fsg>day(s)"));
						}
					}
					else if (Operator.compare(pci.us().get(keys[11]), 60.0) > 0) {
						pci.us().set(keys[12], NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[11]), ConstantsDouble._60), "_____.__").concat(" <font class=fsg>").concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
							"application.langc866_".concat(Caster.toString(pci.us().get(keys[13])))}))));
					}
					else {
						pci.us().set(keys[12], NumberFormat.call(pageContext, pci.us().get(keys[11]), "_____.__").concat(" <font class=fsg>").concat(Caster.toString(Evaluate.call(pageContext, new Object[] {
							"application.langc867_".concat(Caster.toString(pci.us().get(keys[13])))}))));
					}
				}
				pci.write("\r\n\r\n");
				// The option that matches session SERVERSPEED is wrapped in a yellow-bordered
				// table, which is closed after the card; an empty SERVERSPEED matches the default
				// option.
				if (Operator.compare(pci.sessionScope().get(keys[22]), pci.us().get(KeyConstants._I)) == 0) {
					pci.outputStart();
					try {
						pci.write("<font class=fs><font class=cy>Selected</font></font><table style=\"border : solid 5px yellow;\"><tr><Td>");
					}
					finally {
						pci.outputEnd();
					}
				}
				pci.write("\r\n\r\n");
				pci.outputStart();
				try {
					pci.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=100% id=n_300");
					pci.write(Caster.toString(pci.us().get(KeyConstants._I)));
					pci.write(" onmouseover=\"NLcso('n_300");
					pci.write(Caster.toString(pci.us().get(KeyConstants._I)));
					pci.write("');ddm(this, event, '");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_ssdesc")})));
					pci.write("',100);\" onmouseout=\"NLcso2('n_300");
					pci.write(Caster.toString(pci.us().get(KeyConstants._I)));
					pci.write("');delayhidemenu();\" onclick=\"document.location='");
					pci.write(Caster.toString(pci.us().get(keys[19])));
					pci.write("?");
					// In the onclick script the URL values sit inside a JavaScript string inside
					// an HTML attribute, so escapeScriptAttr is used here; plain href attributes
					// use escapeAttr.
					pci.write(escapeScriptAttr(pageContext, pci.urlScope().get(keys[20])));
					pci.write("f=");
					pci.write(escapeScriptAttr(pageContext, pci.urlScope().get(KeyConstants._F)));
					pci.write("&ss=");
					pci.write(Caster.toString(pci.us().get(KeyConstants._I)));
					pci.write("';\"><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td colspan=2 align=center><font class=fsg><font class=co>&nbsp;");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.server".concat(Caster.toString(pci.sessionScope().get(keys[17]))).concat(Caster.toString(pci.us().get(KeyConstants._I))).concat("_ssname")})));
					pci.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right width=1% nowarp>&nbsp;");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc869_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("&nbsp;</td><td>&nbsp;<font class=fsg>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc870_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write(" = </font>");
					if (Operator.compare(pci.us().get(keys[26]), 60.0) > 0) {
						pci.write(NumberFormat.call(pageContext, Operator.divRef(pci.us().get(keys[26]), ConstantsDouble._60), "_____.__"));
						pci.write(" <font class=fsg>");
						pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
							"application.langc867_".concat(Caster.toString(pci.us().get(keys[13])))})));
					}
					else {
						pci.write(Caster.toString(pci.us().get(keys[26])));
						pci.write(" <font class=fsg>");
						pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
							"application.langc871_".concat(Caster.toString(pci.us().get(keys[13])))})));
					}
					pci.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc872_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("&nbsp;</td><td>&nbsp;");
					pci.write(Caster.toString(pci.us().get(keys[27])));
					pci.write(" <font class=fsg>");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc873_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
					pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
						"application.langc874_".concat(Caster.toString(pci.us().get(keys[13])))})));
					pci.write("&nbsp;</td><td>&nbsp;");
					pci.write(Caster.toString(pci.us().get(keys[12])));
					pci.write("&nbsp;</td></tr>\r\n");
					// switching back to the default setting is always allowed
					if (Operator.compare(pci.sessionScope().get(keys[22]), pci.us().get(KeyConstants._I)) != 0 && (Operator.compare(DateDiff.call(pageContext, "h", Caster.toDate(pci.us().get(keys[2]), pci.getTimeZone()), Now.call(pageContext)), 48.0) >= 0 || Operator.compare(Len.call(pageContext, pci.us().get(KeyConstants._I)), 0.0) == 0)) {
						// The link to the ci step appears only for an option other than the
						// current one, and only when the lock is over or the option is the
						// default.
						pci.write("\r\n<tr class=tb1><td align=center colspan=2><a href=\"");
						pci.write(Caster.toString(pci.us().get(keys[19])));
						pci.write("?");
						pci.write(escapeAttr(pageContext, pci.urlScope().get(keys[20])));
						pci.write("f=");
						pci.write(escapeAttr(pageContext, pci.urlScope().get(KeyConstants._F)));
						pci.write("&ci=");
						pci.write(Caster.toString(pci.us().get(KeyConstants._I)));
						pci.write("\"><img src=");
						pci.write(Caster.toString(pci.us().get(keys[15])));
						pci.write("b_ar.gif> Change to this <img src=");
						pci.write(Caster.toString(pci.us().get(keys[15])));
						pci.write("b_al.gif></a></td></tr>\r\n");
					}
					pci.write("\r\n\r\n</table></td></tr></table>\r\n");
				}
				finally {
					pci.outputEnd();
				}
				pci.write("\r\n\r\n");
				// Closes the highlight table opened before the card. Both places use the same
				// comparison, so the opening and closing tags stay balanced.
				if (Operator.compare(pci.sessionScope().get(keys[22]), pci.us().get(KeyConstants._I)) == 0) {
					pci.outputStart();
					try {
						pci.write("</td></tr></table>");
					}
					finally {
						pci.outputEnd();
					}
				}
				pci.write("\r\n\r\n");
				pci.outputStart();
				try {
					pci.write("<img src=");
					pci.write(Caster.toString(pci.us().get(keys[15])));
					pci.write("sp_.gif height=5><br><br>");
				}
				finally {
					pci.outputEnd();
				}
				pci.write("\r\n");
			}
			pci.write("\r\n\r\n");
		}
		pci.write("\r\n\r\n");
		pci.outputStart();
		try {
			// The footer is written for every request that got past the access check, whether or
			// not the options were listed.
			pci.write("\r\n</td></tr></table>\r\n<br><br>\r\n<table class=tranbox cellpadding=5><tr class=tranbox2><td class=fs>\r\n");
			pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
				"application.langc870_".concat(Caster.toString(pci.us().get(keys[13])))})));
			pci.write(" = ");
			pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
				"application.langc876_".concat(Caster.toString(pci.us().get(keys[13])))})));
			pci.write("<br>\r\n<a href=/wiki/?/v/What_is_this_game target=_blank>");
			pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
				"application.langd356_".concat(Caster.toString(pci.us().get(keys[13])))})));
			pci.write("</a>\r\n<br><img src=");
			pci.write(Caster.toString(pci.us().get(keys[15])));
			pci.write("sp_.gif height=5><br>\r\n");
			// Server 2 gets the application.langd357_ text; any other SERVER value gets the
			// langd358_ text.
			if (Operator.compare(pci.sessionScope().get(keys[17]), 2.0) == 0) {
				pci.write("\r\n");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langd357_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("\r\n");
			}
			else {
				pci.write("\r\n");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langd358_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("\r\n");
			}
			pci.write("\r\n");
			// Premium players get a link to the f=com_user page. FRB1 is written into the anchor
			// tag as it stands, so it must already hold ready-made attribute text.
			if (Operator.compare(pci.sessionScope().get(keys[24]), 1.0) == 0) {
				pci.write("\r\n<br><img src=");
				pci.write(Caster.toString(pci.us().get(keys[15])));
				pci.write("sp_.gif height=5><br>\r\n<a href=\"");
				pci.write(Caster.toString(pci.us().get(keys[19])));
				pci.write("?");
				pci.write(escapeAttr(pageContext, pci.urlScope().get(keys[20])));
				pci.write("f=com_user\" ");
				pci.write(Caster.toString(pci.us().get(keys[28])));
				pci.write(">");
				pci.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
					"application.langd359_".concat(Caster.toString(pci.us().get(keys[13])))})));
				pci.write("</a><br>\r\n");
			}
			pci.write("\r\n</td></tr></table>\r\n");
		}
		finally {
			pci.outputEnd();
		}
		pci.write("\r\n");
		return null;
	}

	/**
	 * No functions are defined on this page, so there is nothing to call and null is returned.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * No threads are defined on this page, so nothing runs.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	/**
	 * Returns the default passed in, unchanged.
	 */
	@Override
	public final Object udfDefaultValue(PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Converts the value to text with Caster and HTML-encodes it, so URL values cannot end a
	 * double-quoted href early.
	 */
	private static String escapeAttr(PageContext pageContext, Object value) throws PageException {
		return HTMLEditFormat.call(pageContext, Caster.toString(value));
	}

	/**
	 * JavaScript string escaping is applied first and HTML encoding last, because the browser
	 * decodes the attribute before the script reads the string; the reverse order would leave the
	 * attribute encoding in the script text.
	 */
	private static String escapeScriptAttr(PageContext pageContext, Object value) throws PageException {
		return HTMLEditFormat.call(pageContext, JSStringFormat.call(pageContext, Caster.toString(value)));
	}

	/**
	 * Must run before call(); the constructor calls it first.
	 */
	private final void initKeys() {
		// Positions are fixed: call() uses keys[0] for DS, keys[5] for TURN, keys[10] for
		// GETTURNMAX, keys[22] for SERVERSPEED and so on. Adding or removing a name shifts every
		// later index.
		keys = new Collection.Key[] {
				KeyImpl.intern("DS"), 
				KeyImpl.intern("USERID"), 
				KeyImpl.intern("S_TICK"), 
				KeyImpl.intern("DATETIME"), 
				KeyImpl.intern("ERRORMSG"), 
				KeyImpl.intern("TURN"), 
				KeyImpl.intern("TURN82736"), 
				KeyImpl.intern("TEMPTICK"), 
				KeyImpl.intern("TICK"), 
				KeyImpl.intern("GETTURNMIN"), 
				KeyImpl.intern("GETTURNMAX"), 
				KeyImpl.intern("FILLRATE"), 
				KeyImpl.intern("FILLMSG"), 
				KeyImpl.intern("XW"), 
				KeyImpl.intern("MENULVL"), 
				KeyImpl.intern("IDIR"), 
				KeyImpl.intern("DISPLAYONLYONEFLAG"), 
				KeyImpl.intern("SERVER"), 
				KeyImpl.intern("CI"), 
				KeyImpl.intern("FRF"), 
				KeyImpl.intern("RANURL"), 
				KeyImpl.intern("CI2"), 
				KeyImpl.intern("SERVERSPEED"), 
				KeyImpl.intern("P_SIGNUP"), 
				KeyImpl.intern("PREMIUMFLAG"), 
				KeyImpl.intern("PAID_TURNMAX"), 
				KeyImpl.intern("TEMPTURNMIN"), 
				KeyImpl.intern("TEMPMAXTURN"), 
				KeyImpl.intern("FRB1")
		};
	}
}
