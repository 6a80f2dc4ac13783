/*
 * Renders the page where a session user creates a new fed record. It first blocks direct access,
 * then decides whether the form may be shown, validates and stores a submitted name and detail,
 * and finally writes either an error box or the form. State moves through keys interned in
 * initKeys, held in pc.us(), the session scope and the form scope. SHOWFORM starts at 0, is raised
 * to 1 only when the eligibility chain finds no error, and is reset to 0 after a successful save;
 * both the submit block and the closing form block depend on that order. A valid submission runs
 * four queries in sequence (name lookup, insert, read-back of the new row, user update), then sets
 * an application variable under a lock and updates the session. All visible text comes from
 * application variables whose names end in the value stored under XW.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Declares no user-defined functions or imports, so all the page's work happens in call, which
 * runs top to bottom once per request.
 */
public final class f_fed_new_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Indexes into this array are fixed by the order in initKeys, for example keys[7] is FED and
	 * keys[16] is USERID, so call depends on that order.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before anything can use it.
	 */
	public f_fed_new_cfm$cf(PageSource ps) {
		initKeys();
		this.imports = new ImportDefintion[0];

		// No functions are defined, which matches udfCall returning null and udfDefaultValue
		// echoing its argument.
		this.udfs = new UDFProperties[0];
		setPageSource(ps);

	}

	/**
	 * These overrides return fixed metadata constants to the runtime; nothing in this class
	 * computes them.
	 */
	@Override
	public long getVersion() { return -3667992527742311643L; }

	@Override
	public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }

	@Override
	public long getSourceLastModified() { return 1584228882595L; }

	@Override
	public long getSourceLength() { return 6076L; }

	@Override
	public long getCompileTime() { return 1586735102218L; }

	@Override
	public int getHash() { return -861252535; }

	/**
	 * Writes the whole response, mixing literal whitespace writes with logic, and returns null;
	 * output goes only through pc.write.
	 */
	@Override
	public Object call(PageContext pc) throws Throwable {

		// DIRECT ACCESS CHECK
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			// Entered when IHASRUNFLAG is not defined: ParameterExists then yields false, which
			// CFML comparison treats as equal to "NO".
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// The Abort tag is borrowed from the page context; when doEndTag reports SKIP_PAGE, a
			// page-scope Abort is thrown so nothing below runs, and the finally block still
			// returns the tag through reuse.
			Abort abort = (Abort) ((PageContextImpl) pc)
				.use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_fed_new.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Abort.SKIP_PAGE)
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(abort);
			}
		}
		pc.write("\r\n\r\n");

		// IF TOURNAMENT START
		if (IsDefined.call(pc, "application.server" + Caster.toString(pc.sessionScope().get(keys[0])) + "_tournament_start")) {
			// The variable name is built from the session SERVER value, so SERVER 3 tests
			// application.server3_tournament_start; a DMFLAG of 1 later exempts the user from the
			// POWER and PREMIUMFLAG checks.
			pc.write("\r\n\t");

			// SET DMFLAG
			pc.us().set(keys[1], ConstantsDouble._1);
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");

			// SET DMFLAG
			pc.us().set(keys[1], ConstantsDouble._0);
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");

		// Each outputStart is paired with outputEnd in a finally block, so the output state is
		// restored even if a write or an Evaluate call throws.
		pc.outputStart();
		try {
			pc.write("\r\n");

			// IF FRB1
			if (Operator.compare(pc.us().get(keys[2]), "") != 0) {
				// Runs only when FRB1 is non-empty; it replaces navbar2 in the top document with
				// links of the form FRF + "?" + encoded RANURL + "f=...", each followed by FRB1 as
				// written.
				pc.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
				pc.write(Caster.toString(pc.us().get(keys[3])));
				pc.write("?");
				// RANURL is encoded before being written, so a value such as "a=1&" is emitted as
				// "a=1&#38;" while letters, digits and "=" pass through unchanged.
				pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
				pc.write("f=fed_detail ");
				pc.write(Caster.toString(pc.us().get(keys[2])));
				pc.write(">");
				// Evaluate reads an application variable whose name ends in XW, so an XW of "en"
				// reads application.langc1309_en.
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1309_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
				pc.write(Caster.toString(pc.us().get(keys[3])));
				pc.write("?");
				pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
				pc.write("f=fed_list ");
				pc.write(Caster.toString(pc.us().get(keys[2])));
				pc.write(">");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1310_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("</u></a>");

				// IF MENULVL
				if (Operator.compare(pc.sessionScope().get(keys[6]), 10D) >= 0) {
					// The fed_new link is shown only to sessions with a MENULVL of 10 or higher.
					pc.write(" &nbsp;.&nbsp; <a href=");
					pc.write(Caster.toString(pc.us().get(keys[3])));
					pc.write("?");
					pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
					pc.write("f=fed_new ");
					pc.write(Caster.toString(pc.us().get(keys[2])));
					pc.write("><u>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1311_" + Caster.toString(pc.us().get(keys[5]))})));
					pc.write("</u></a>");

					// IF FED
					if (Operator.compare(pc.sessionScope().get(keys[7]), "") != 0) {
						// The forum and leave links appear only when session FED is non-empty,
						// meaning the user already has a fed.
						pc.write(" &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[3])));
						pc.write("?");
						pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
						pc.write("f=fed_forum ");
						pc.write(Caster.toString(pc.us().get(keys[2])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1312_" + Caster.toString(pc.us().get(keys[5]))})));
						pc.write("</u></a> &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[3])));
						pc.write("?");
						pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
						pc.write("f=fed_leave ");
						pc.write(Caster.toString(pc.us().get(keys[2])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1313_" + Caster.toString(pc.us().get(keys[5]))})));
						pc.write("</u></a>");
					}
				}
				// Closes the single-quoted JavaScript string opened at the start of the script,
				// whichever inner branches ran.
				pc.write("';</script>");
			}
			// The heading is written whether or not the navbar script was emitted.
			pc.write("\r\n\r\n<br><font class=ft>");
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1314_" + Caster.toString(pc.us().get(keys[5]))})));
			pc.write("</font><br><br>\r\n");
		}
		finally {
			pc.outputEnd();
		}
		// SHOWFORM is set to 0 on every request, before the chain below may raise it.
		pc.write("\r\n\r\n");

		// SET SHOWFORM
		pc.us().set(keys[8], ConstantsDouble._0);
		pc.write("\r\n");

		// IF ALREADY IN FED
		if (Operator.compare(pc.sessionScope().get(keys[7]), "") != 0) {
			// The checks form a first-match chain: non-empty FED gives langd604; otherwise a POWER
			// below 10000 with DMFLAG 0 gives langd612; otherwise a PREMIUMFLAG of 0 with DMFLAG 0
			// gives langc1315; any other case opens the form.
			pc.write("\r\n\t");

			// SET ERRORMSG
			pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langd604_" + Caster.toString(pc.us().get(keys[5]))}));
			pc.write("\r\n\t\r\n");
		}
		else { if (Operator.compare(pc.sessionScope().get(keys[10]), 10000D) < 0 && Operator.compare(pc.us().get(keys[1]), 0D) == 0) {
			// With DMFLAG 1, for example during a tournament, a POWER of 5000 skips this branch
			// and the next, so only the FED test can block the form.
			pc.write("\r\n\t");

			// SET ERRORMSG
			pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langd612_" + Caster.toString(pc.us().get(keys[5]))}));
			pc.write("\r\n\t\r\n");
		}
		else { if (Operator.compare(pc.sessionScope().get(keys[11]), 0D) == 0 && Operator.compare(pc.us().get(keys[1]), 0D) == 0) {
			// This message adds a link to f=com_user, built the same way as the navbar links.
			pc.write("\r\n\t");

			// SET ERRORMSG
			pc.us().set(keys[9], Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1315_" + Caster.toString(pc.us().get(keys[5]))}))
				+ "<br><a href=" + Caster.toString(pc.us().get(keys[3])) + "?"
				+ encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))) + "f=com_user>"
				+ Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1316_" + Caster.toString(pc.us().get(keys[5]))}))
				+ "</a>");
			pc.write("\r\n\t\r\n");
		}
		else {
			// This is the only place SHOWFORM becomes 1, so processing a submission and showing
			// the form both require every check above to fail.
			pc.write("\r\n\t");

			// SET SHOWFORM
			pc.us().set(keys[8], ConstantsDouble._1);
			pc.write("\r\n");
		}}}
		pc.write("\r\n\r\n\r\n");

		// IF SUBMITTED
		if (ParameterExists.call(pc, "form.NAME") && ParameterExists.call(pc, "form.DETAIL") && Operator.compare(pc.us().get(keys[8]), 1D) == 0) {
			// Submissions are processed only when both fields are present and SHOWFORM is 1; a
			// post from an ineligible user stops at the chain's error message.
			pc.write("\r\n\t");

			// SET FORM
			if(1==1) {pc.formScope().set(KeyConstants._NAME, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
			// Both fields are trimmed first, so the text check and the length test below see the
			// trimmed values.
			pc.formScope().set(KeyConstants._DETAIL, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL))));}
			pc.write("\r\n\r\n\t");

			// run the text check on NAME, result lands in NAME2
			pc.us().set(keys[12], pc.formScope().get(KeyConstants._NAME));
			// CHECKTEXT carries the value into the include and back out; the result goes to form
			// NAME2 while form NAME keeps the trimmed input, so the two can be compared.
			pc.doInclude("s_forum_checktext.cfm", false);
			pc.formScope().set(keys[13], pc.us().get(keys[12]));
			pc.write("\r\n\t");

			// run the text check on DETAIL
			pc.us().set(keys[12], pc.formScope().get(KeyConstants._DETAIL));
			// For DETAIL, the value read back from the include overwrites the field directly and
			// no comparison is made.
			pc.doInclude("s_forum_checktext.cfm", false);
			pc.formScope().set(KeyConstants._DETAIL, pc.us().get(keys[12]));
			pc.write("\r\n\r\n\t");

			// IF NAME
			if (Operator.compare(Len.call(pc, pc.formScope().get(KeyConstants._NAME)), 3D) < 0) {
				// A trimmed name shorter than three characters, such as "ab" (length 2), gives
				// langc1317 and skips the queries.
				pc.write("\r\n\t\t");

				// SET ERRORMSG
				pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langc1317_" + Caster.toString(pc.us().get(keys[5]))}));
				pc.write("\r\n\t");
			}
			else { if (Operator.compare(pc.formScope().get(KeyConstants._NAME), pc.formScope().get(keys[13])) != 0) {
				// If the include returned anything different from NAME, the name is rejected with
				// langc1318 rather than stored in its changed form.
				pc.write("\r\n\t\t");

				// SET ERRORMSG
				pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langc1318_" + Caster.toString(pc.us().get(keys[5]))}));
				pc.write("\r\n\t");
			}
			else {
				pc.write("\r\n\t\t");

				// QUERY CHECKFED
				pc.outputStart();
				try {
					// Looks for an existing fed with this exact name; setName stores the result
					// under CHECKFED, which the recordcount test below reads.
					Query checkFed = (Query) ((PageContextImpl) pc)
						.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_new.cfm:42");
					try {
						checkFed.hasBody(true);
						checkFed.setDatasource(pc.us().get(keys[14]));
						checkFed.setName("checkfed");

						// Standard body-tag protocol: the SQL text is written as the tag body and
						// re-run while doAfterBody asks for EVAL_BODY_AGAIN; errors go to doCatch,
						// and doFinally always runs.
						int eval = checkFed.doStartTag();
						if (eval != Query.SKIP_BODY) {
							pc.initBody(checkFed, eval);
							try {
								do {
									pc.write("select id from fed where name='");
									pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._NAME)));
									pc.write("'");
								} while (checkFed.doAfterBody() == Query.EVAL_BODY_AGAIN);
							}
							catch (Throwable e) {
								checkFed.doCatch(e);
							}
							finally {
								// popBody runs only when initBody pushed a body buffer, which is
								// the case whenever eval is not EVAL_BODY_INCLUDE; otherwise there
								// is nothing of this tag's to pop.
								if (eval != Query.EVAL_BODY_INCLUDE) pc.popBody();
								checkFed.doFinally();
							}
						}
						if (checkFed.doEndTag() == Query.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(checkFed);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t\t");

				// IF EXIST
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[15])), 0D) != 0) {
					// Any row with the same name gives langc1319, and nothing is inserted.
					pc.write("\r\n\t\t\t");

					// SET ERRORMSG
					pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langc1319_" + Caster.toString(pc.us().get(keys[5]))}));
					pc.write("\r\n\t\t");
				}
				else {
					pc.write("\r\n\r\n\t\t\t");

					// QUERY SAVE
					pc.outputStart();
					try {
						// Inserts the fed with the name cut to 20 characters and the detail to
						// 200, so a 25-character name stores its first 20; the leader comes from
						// session USERID and the server from session SERVER.
						Query saveFed = (Query) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_new.cfm:48");
						try {
							saveFed.hasBody(true);
							saveFed.setDatasource(pc.us().get(keys[14]));

							int eval = saveFed.doStartTag();
							if (eval != Query.SKIP_BODY) {
								pc.initBody(saveFed, eval);
								try {
									do {
										pc.write("insert into fed (name, detail, leader, server) values ('");
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)), 20D));
										pc.write("', '");
										pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL)), 200D));
										pc.write("', ");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										pc.write(", ");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
										pc.write(");");
									} while (saveFed.doAfterBody() == Query.EVAL_BODY_AGAIN);
								}
								catch (Throwable e) {
									saveFed.doCatch(e);
								}
								finally {
									if (eval != Query.EVAL_BODY_INCLUDE) pc.popBody();
									saveFed.doFinally();
								}
							}
							if (saveFed.doEndTag() == Query.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(saveFed);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");

					// QUERY GETFED
					pc.outputStart();
					try {
						// The new row's id is read back by leader and server, so this query must
						// follow the insert; the result is stored under GETFED.
						Query getFed = (Query) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_new.cfm:49");
						try {
							getFed.hasBody(true);
							getFed.setDatasource(pc.us().get(keys[14]));
							getFed.setName("getfed");

							int eval = getFed.doStartTag();
							if (eval != Query.SKIP_BODY) {
								pc.initBody(getFed, eval);
								try {
									do {
										pc.write("select id, name from fed where leader=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										pc.write(" and server=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[0])));
									} while (getFed.doAfterBody() == Query.EVAL_BODY_AGAIN);
								}
								catch (Throwable e) {
									getFed.doCatch(e);
								}
								finally {
									if (eval != Query.EVAL_BODY_INCLUDE) pc.popBody();
									getFed.doFinally();
								}
							}
							if (getFed.doEndTag() == Query.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(getFed);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");

					// QUERY JOIN FED
					pc.outputStart();
					try {
						Query joinFed = (Query) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_new.cfm:50");
						try {
							joinFed.hasBody(true);
							joinFed.setDatasource(pc.us().get(keys[14]));

							int eval = joinFed.doStartTag();
							if (eval != Query.SKIP_BODY) {
								pc.initBody(joinFed, eval);
								try {
									do {
										// Two statements in one body: the user's fed_apply rows
										// are removed, then the user row gets fedid from GETFED's
										// current row, the current time as fedjoin, and s_outpost2
										// reset to 0.
										pc.write("\r\n                delete from fed_apply where userid=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
										pc.write("; update `user` set fedid=");
										pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[17]), KeyConstants._ID)));

										// IF ISGC
										if (Operator.compare(pc.applicationScope().get(keys[18]), "GC") == 0) {
											// fedvote is cleared only when the application
											// SERVER_TYPE equals "GC".
											pc.write(", fedvote=null");
										}
										pc.write(",fedjoin=");
										pc.writePSQ(Caster.toString(Now.call(pc)));
										pc.write(", s_outpost2=0 where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
									} while (joinFed.doAfterBody() == Query.EVAL_BODY_AGAIN);
								}
								catch (Throwable e) {
									joinFed.doCatch(e);
								}
								finally {
									if (eval != Query.EVAL_BODY_INCLUDE) pc.popBody();
									joinFed.doFinally();
								}
							}
							if (joinFed.doEndTag() == Query.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(joinFed);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t\t\t");

					// LOCK
					{
						// The lock name joins APPLICATIONNAME, "_fed_" and the new id, for example
						// "game_fed_42"; it is exclusive with a 20-second timeout, so writes for
						// one fed are serialized while other feds are not blocked.
						Lock lock = (Lock) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_fed_new.cfm:53");
						try {
							lock.setName(Caster.toString(pc.applicationScope().get(keys[19])) + "_fed_"
								+ Caster.toString(pc.get(pc.us().getCollection(keys[17]), KeyConstants._ID)));
							lock.setType("Exclusive");
							lock.setTimeout("20");
							lock.setId("82254");

							int eval = lock.doStartTag();
							if (eval != Lock.SKIP_BODY) {
								pc.initBody(lock, eval);
								try {
									do {
										// Stores the 20-character name in
										// application.s_getvalue_fed_<id>, for example
										// application.s_getvalue_fed_42.
										pc.write("\r\n\t\t\t\t");

										// SET VAR
										pc.setVariable("application.s_getvalue_fed_" + Caster.toString(pc.get(pc.us().getCollection(keys[17]), KeyConstants._ID)),
											Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)), 20D));
										pc.write("\r\n\t\t\t");
									} while (lock.doAfterBody() == Lock.EVAL_BODY_AGAIN);
								}
								catch (Throwable e) {
									lock.doCatch(e);
								}
								finally {
									if (eval != Lock.EVAL_BODY_INCLUDE) pc.popBody();
									lock.doFinally();
								}
							}
							if (lock.doEndTag() == Lock.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(lock);
						}
					}
					// Session FED now holds the new id, so the navbar links and the "already in
					// fed" check treat the user as a member on later requests.
					pc.write("\r\n\t\t\t");

					// SET SESSION
					pc.sessionScope().set(keys[7], pc.get(pc.us().getCollection(keys[17]), KeyConstants._ID));
					pc.write("\r\n\t\t\t");

					pc.outputStart();
					try {
						// The success box links to f=fed_detail, built the same way as the navbar
						// links.
						pc.write("\r\n<table class=tranbox width=40% cellpadding=5><tr class=tranbox2><td>&nbsp;<br>\r\n");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd613_" + Caster.toString(pc.us().get(keys[5]))})));
						pc.write("<br>&nbsp;<br>\r\n<a href=\"");
						pc.write(Caster.toString(pc.us().get(keys[3])));
						pc.write("?");
						pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
						pc.write("f=fed_detail\">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1320_" + Caster.toString(pc.us().get(keys[5]))})));
						pc.write("</a><br>&nbsp;\r\n</td></tr></table><br><br>\r\n\t\t\t");
					}
					finally {
						pc.outputEnd();
					}
					// SHOWFORM goes back to 0 so the form is not shown again below the success
					// box.
					pc.write("\r\n\t\t\t");

					// SET SHOWFORM
					pc.us().set(keys[8], ConstantsDouble._0);
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\t");

		// IF ERROR
		if (ParameterExists.call(pc, "ERRORMSG")) {
			// Shown whenever ERRORMSG exists; in this code a request sets at most one message,
			// because the submit block runs only when the chain set none.
			pc.outputStart();
			try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get(keys[9])));
				pc.write("</td></tr></table></td></tr></table><br><br>");
			}
			finally {
				pc.outputEnd();
			}
		}
		pc.write("\r\n\r\n");

		// IF SHOWFORM
		if (Operator.compare(pc.us().get(keys[8]), 1D) == 0) {
			// On a failed validation SHOWFORM stays 1, so the form reappears with the trimmed name
			// and with the detail as returned by the include.
			pc.write("\r\n\t");

			pc.outputStart();
			try {
				pc.write("\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><form action=");
				pc.write(Caster.toString(pc.us().get(keys[3])));
				pc.write("?");
				pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(keys[4]))));
				pc.write("f=fed_new method=post><td align=right>&nbsp;");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1321_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("&nbsp;</td><td><input type=text name=name size=20 maxlength=20 ");

				// IF NAME
				if (ParameterExists.call(pc, "form.NAME")) {
					// The earlier name is refilled in encoded form, so a quote in it cannot end
					// the value attribute.
					pc.write("value=\"");
					pc.write(encodeForAttribute(Caster.toString(pc.formScope().get(KeyConstants._NAME))));
					pc.write("\"");
				}
				pc.write("></td></tr>\r\n<tr class=tb1><td align=right valign=top>&nbsp;");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1322_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("&nbsp;</td><td>\r\n<textarea name=detail cols=25 rows=4 class=pic>");

				// IF DETAIL
				if (ParameterExists.call(pc, "form.DETAIL")) {
					// The detail is encoded the same way before it is written between the textarea
					// tags.
					pc.write(encodeForAttribute(Caster.toString(pc.formScope().get(KeyConstants._DETAIL))));
				}
				pc.write("</textarea><br><font class=cg>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1323_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("</font>\r\n</td></tr>\r\n<tr class=tb1><Td colspan=2 align=center><input type=submit name=submitflag value=\" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd614_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write(" \"></td></form></tr>\r\n</table></td></tr></table>\r\n&nbsp;<Br>\r\n<table class=tranbox cellpadding=5><tr class=tranbox2><Td class=fs>\r\n");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd615_" + Caster.toString(pc.us().get(keys[5]))})));
				pc.write("\r\n</td></tr></table>\r\n\t");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * With no functions or threads defined, these callbacks return null, do nothing, or return the
	 * given default.
	 */
	public Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
		return null;}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;}

	/**
	 * Keeps only ASCII letters, digits and - _ . = as they are. Every other code point becomes a
	 * decimal character reference, so "a&b" gives "a&#38;b" and "?" gives "&#63;". Code points are
	 * used rather than chars, so U+1F600 becomes one "&#128512;" instead of two surrogate
	 * references. An empty string gives an empty string.
	 */
	private static String encodeForAttribute(String value) {
		// A null value throws here at value.length(); the callers always pass the result of
		// Caster.toString.
		StringBuilder sb = new StringBuilder(value.length());
		value.codePoints().forEach(cp -> {
			if ((cp >= 'a' && cp <= 'z') || (cp >= 'A' && cp <= 'Z') || (cp >= '0' && cp <= '9')
					|| cp == '-' || cp == '_' || cp == '.' || cp == '=') sb.appendCodePoint(cp);
			else sb.append("&#").append(cp).append(';');
		});
		return sb.toString();
	}

	/**
	 * Interned keys are shared per name; a new key must be appended at the end, because inserting
	 * one would shift every index that call uses.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] { 
			KeyImpl.intern("SERVER"), KeyImpl.intern("DMFLAG"), KeyImpl.intern("FRB1"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("XW"), KeyImpl.intern("MENULVL"), KeyImpl.intern("FED"), KeyImpl.intern("SHOWFORM"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("POWER"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("CHECKTEXT"), KeyImpl.intern("NAME2"), KeyImpl.intern("DS"), KeyImpl.intern("CHECKFED"), KeyImpl.intern("USERID"), KeyImpl.intern("GETFED"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("APPLICATIONNAME") 
		};
	}
}
