/*
 * Renders the outer HTML frame of a request. It stops the request when it is opened directly or
 * when url.F holds path characters, applies defaults and writes the head. It keeps a banner
 * message cached in the server scope per datasource. For a logged-in session it refreshes account
 * figures, runs the page body chosen by url.F, works out the available turns and writes the side
 * panel with menu data, mission or chat info and load time. Steps pass values through unscoped
 * variables and the session, client, application and server scopes, mostly addressed by position
 * in keys; the banner cache and the online counter are read and written under named locks.
 */
import java.nio.charset.StandardCharsets;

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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.GetTickCount;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Every tag here follows one protocol: it is obtained with use(), configured, started with
 * doStartTag, its body is run under initBody while doAfterBody asks for another pass, doCatch
 * receives errors, popBody runs unless the body was included directly, then doFinally and
 * doEndTag, where SKIP_PAGE becomes a page-scope Abort; reuse in a finally returns the tag even
 * when an exception escapes.
 */
public final class i_f_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned keys read by index throughout call; their order in initKeys fixes each index, e.g.
	 * keys[0] is DS and keys[11] is YELLOWMSG, so inserting or removing an entry shifts every
	 * later index.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so keys is ready before any call; udfs is left empty because the page
	 * declares no functions.
	 */
	public i_f_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		setPageSource(ps);
	}
	/**
	 * Each of these getters returns a fixed constant that does not depend on the request.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
	public final long getSourceLastModified() {return 1588173021018L;}
	public final long getSourceLength() {return 9890L;}
	public final long getCompileTime(){return 1588173021215L;}
	public final int getHash(){return 2088349497;}

	/**
	 * Runs the page top to bottom for one request and returns null; output is written to pc as it
	 * is produced, except the body captured by cfsavecontent, which is written later inside the
	 * side-panel markup. A cfabort or a SKIP_PAGE from any tag ends it early through an Abort
	 * exception.
	 */
	public final Object call(PageContext pc) throws Throwable {
		pc.write("\r\n");
		// the page may only be included, never requested directly
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			// ParameterExists gives false when IHASRUNFLAG is absent, and false compares equal to
			// "NO", so the message and abort run only when no including page set the flag
			// beforehand.
			pc.write("\r\n    ");
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n    ");
			// The cfabort tag's doEndTag returns SKIP_PAGE, which is turned into a page-scope
			// Abort so nothing after this point is rendered; reuse in the finally still hands the
			// tag back while that exception propagates.
			Abort abort = (Abort) ((PageContextImpl) pc)
					.use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_f.cfm:4");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(abort);
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// DS holds the datasource name from application.ds; it is the datasource of the userc
		// query and the suffix of the server-scope banner variables and the banner lock name.
		pc.us().set(keys[0], pc.applicationScope().get(keys[1]));
		pc.write("\r\n");
		// reject path characters in url.F, it is used to build an include path
		if (Operator.ct(pc.urlScope().get(KeyConstants._F), "/")
				|| Operator.ct(pc.urlScope().get(KeyConstants._F), "..")
				|| Operator.ct(pc.urlScope().get(KeyConstants._F), "\\")) {
			// s_hack.cfm is included before the abort so its output becomes part of the response;
			// any "/", ".." or "\" anywhere in url.F leads here, e.g. "a/b" or "x..y".
			pc.write("\r\n    ");
			pc.doInclude("s_hack.cfm", false);
			pc.write("\r\n    ");
			Abort abort = (Abort) ((PageContextImpl) pc)
					.use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_f.cfm:9");
			try {
				abort.doStartTag();
				if (abort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(abort);
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		/* <cfparam name="client.language" default="1"> */
		Object language = VariableInterpreter.getVariableEL(pc, "client.language", NullSupportHelper.NULL(pc));
		// getVariableEL returns the NULL sentinel instead of throwing when client.language is
		// missing; then the default "1" is used and the new flag tells subparam to store it.
		boolean languageIsNew = false;
		if (NullSupportHelper.NULL(pc) == language) {
			language = "1";
			languageIsNew = true;
		}
		((PageContextImpl) pc).subparam("any", "client.language", language, Double.NaN, Double.NaN, null, -1, languageIsNew);
		pc.write("\r\n");
		/* <cfparam name="idir" default="#application.S_GC__IMAGESLOW#"> */
		Object idir = VariableInterpreter.getVariableEL(pc, "idir", NullSupportHelper.NULL(pc));
		// Same pattern as for client.language, but the default comes from
		// application.S_GC__IMAGESLOW; if that is null as well, the request fails with an
		// ExpressionException rather than storing null.
		boolean idirIsNew = false;
		if (NullSupportHelper.NULL(pc) == idir) {
			Object idirDefault = pc.applicationScope().get(keys[2]);
			if (idirDefault == null) {
				throw new ExpressionException("The required parameter [idir] was not provided.");
			}
			idir = idirDefault;
			idirIsNew = true;
		}
		((PageContextImpl) pc).subparam("any", "idir", idir, Double.NaN, Double.NaN, null, -1, idirIsNew);
		pc.write("\r\n");
		// XW copies client.LANGUAGE, which the cfparam above has made sure exists.
		pc.us().set(keys[3], pc.clientScope().get(keys[4]));
		pc.write("\r\n");
		pc.outputStart();
		try {
			pc.write("\r\n    \r\n    <head>\r\n        <title>");
			pc.write(Caster.toString(pc.applicationScope().get(keys[5])));
			pc.write("</title>\r\n        <link rel=\"stylesheet\" href=\"");
			// The stylesheet name joins IDIR, "i_style", client.DOWNLOADFLAG and
			// client.FIREFOXFLAG, so with IDIR "img/" and flags "0" and "1" the href becomes
			// "img/i_style01.css".
			pc.write(Caster.toString(pc.us().get(keys[6])));
			pc.write("i_style");
			pc.write(Caster.toString(pc.clientScope().get(keys[7])));
			pc.write(Caster.toString(pc.clientScope().get(keys[8])));
			pc.write(".css\">\r\n        <link rel=\"stylesheet\" href=\"styles/legacy.css\"/>\r\n        <link rel=\"stylesheet\" href=\"styles/style.css\"/>\r\n        <link rel=\"stylesheet\" href=\"styles/responsive.css\"/>\r\n\r\n        <script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.11.1/jquery.min.js\"></script>\r\n        ");
			// The extra script is added only when the first eight characters of the unscoped F
			// equal "com_cart", e.g. "com_cart2" matches and "com_car" does not.
			if (Operator.compare(Left.call(pc, Caster.toString(pc.us().get(KeyConstants._F)), 8.0), "com_cart") == 0) {
				pc.write("\r\n          <script src=\"https://www.paypal.com/sdk/js?client-id=");
				pc.write(Caster.toString(pc.applicationScope().get(keys[9])));
				pc.write("&disable-funding=credit\"></script>\r\n        ");
			}
			pc.write("\r\n\r\n    </head>\r\n    <body>\r\n");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		// REFRESHYELLOWMSG starts at 1 and drops to 0 only when the cached banner exists and is
		// younger than 300 seconds, so a missing or stale cache triggers the database read below.
		pc.us().set(keys[10], ConstantsDouble._1);
		pc.write("\r\n");
		// the cached banner message is only refreshed every 5 minutes
		Lock lock = (Lock) ((PageContextImpl) pc)
				.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:32");
		try {
			// Every banner lock uses the name "yellowmsg" plus DS, so this read-only lock waits
			// for the exclusive writers below and reads the message and its timestamp as a pair;
			// it waits at most 5 seconds.
			lock.setName("yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))));
			lock.setType("ReadOnly");
			lock.setTimeout("5");
			lock.setId("11827");
			int doStartTag = lock.doStartTag();
			if (doStartTag != Tag.SKIP_BODY) {
				pc.initBody(lock, doStartTag);
				try {
					do {
						pc.write("\r\n\t");
						// Evaluate reads the dynamically named server variables; with DS "gc1"
						// they are server.yellowmsggc1 and server.yellowmsg_lastrungc1.
						if (IsDefined.call(pc, "server.yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))))) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[11], Evaluate.call(pc,
									new Object[]{"server.yellowmsg".concat(Caster.toString(pc.us().get(keys[0])))}));
							pc.write("\r\n\t\t");
							pc.us().set(keys[12], Evaluate.call(pc,
									new Object[]{"server.yellowmsg_lastrun".concat(Caster.toString(pc.us().get(keys[0])))}));
							pc.write("\r\n\t\t");
							// DateDiff counts seconds from the stored timestamp to now; a value
							// stored 120 seconds ago gives 120, below 300, so the refresh is
							// skipped.
							if (Operator.compare(DateDiff.call(pc, "s",
									Caster.toDate(pc.us().get(keys[12]), pc.getTimeZone()),
									Now.call(pc)), 300.0) < 0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[10], ConstantsDouble._0);
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n");
					} while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				} catch (Throwable t) {
					lock.doCatch(t);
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
		pc.write("\r\n");
		// The block also runs when url.YELLOWMSG is present, which forces a reload whatever the
		// cache age.
		if (Operator.compare(pc.us().get(keys[10]), 1.0) == 0 || ParameterExists.call(pc, "url.YELLOWMSG")) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				Query query = (Query) ((PageContextImpl) pc)
						.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/i_f.cfm:42");
				try {
					query.hasBody(true);
					// The banner row comes from the fixed datasource "gcc" and row id 6,
					// independent of DS, while the cache it fills is kept per DS.
					query.setDatasource("gcc");
					query.setName("ca");
					int doStartTag = query.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(query, doStartTag);
						try {
							do {
								pc.write("select datetime,list1 from cluster_cache where id=6");
							} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							query.doCatch(t);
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
			// Both checks read the first row of query ca; an empty datetime, or a list1 that is
			// empty after Trim, sends control to the else branch, which caches an empty message.
			if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(keys[13]), keys[14])), 0.0) > 0
					&& Operator.compare(Len.call(pc,
					Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[13]), keys[15])))), 0.0) > 0) {
				pc.write("\r\n\t\t");
				// When datetime is now or later the trimmed list1 is cached, an earlier datetime
				// caches an empty string; either way lastrun is set to now, so the cache is not
				// re-read for the next 300 seconds.
				if (Operator.compare(pc.get(pc.us().getCollection(keys[13]), keys[14]), (java.util.Date) Now.call(pc)) >= 0) {
					pc.write("\r\n\t\t\t");
					Lock lock1 = (Lock) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:45");
					try {
						lock1.setName("yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))));
						// Exclusive with a 20 second timeout; sharing the read lock's name keeps
						// readers from seeing a message without its matching timestamp.
						lock1.setType("Exclusive");
						lock1.setTimeout("20");
						lock1.setId("65111");
						int doStartTag = lock1.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(lock1, doStartTag);
							try {
								do {
									pc.write("\r\n\t\t\t\t");
									pc.setVariable("server.yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))),
											Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[13]), keys[15]))));
									pc.write("\r\n\t\t\t\t");
									pc.setVariable("server.yellowmsg_lastrun".concat(Caster.toString(pc.us().get(keys[0]))),
											Now.call(pc));
									pc.write("\r\n\t\t\t");
								} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								lock1.doCatch(t);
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
					pc.write("\r\n\t\t");
				} else {
					pc.write("\r\n\t\t\t");
					Lock lock1 = (Lock) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:50");
					try {
						lock1.setName("yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))));
						lock1.setType("Exclusive");
						lock1.setTimeout("20");
						lock1.setId("13781");
						int doStartTag = lock1.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(lock1, doStartTag);
							try {
								do {
									pc.write("\r\n\t\t\t\t");
									pc.setVariable("server.yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))), "");
									pc.write("\r\n\t\t\t\t");
									pc.setVariable("server.yellowmsg_lastrun".concat(Caster.toString(pc.us().get(keys[0]))),
											Now.call(pc));
									pc.write("\r\n\t\t\t");
								} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								lock1.doCatch(t);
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
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.us().set(keys[11],
						Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[13]), keys[15]))));
				pc.write("\r\n\t");
			} else {
				pc.write("\r\n\t\t");
				Lock lock1 = (Lock) ((PageContextImpl) pc)
						.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:57");
				try {
					lock1.setName("yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))));
					lock1.setType("Exclusive");
					lock1.setTimeout("20");
					lock1.setId("91807");
					int doStartTag = lock1.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						pc.initBody(lock1, doStartTag);
						try {
							do {
								pc.write("\r\n\t\t\t");
								pc.setVariable("server.yellowmsg".concat(Caster.toString(pc.us().get(keys[0]))), "");
								pc.write("\r\n\t\t\t");
								pc.setVariable("server.yellowmsg_lastrun".concat(Caster.toString(pc.us().get(keys[0]))),
										Now.call(pc));
								pc.write("\r\n\t\t");
							} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							lock1.doCatch(t);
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
				pc.write("\r\n\t\t");
				// With no usable row the local banner is empty, so the banner table below is not
				// written.
				pc.us().set(keys[11], "");
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// YELLOWMSG is set on every path that reaches here, either from the server cache or by the
		// refresh block.
		if (Operator.compare(Len.call(pc, pc.us().get(keys[11])), 0.0) > 0) {
			pc.write("\r\n    ");
			pc.outputStart();
			try {
				pc.write("\r\n        <img src=");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("sp_.gif height=2><br>\r\n        <table align=center cellspacing=0 cellpadding=2 width=800 style=\"border:solid 1px yellow;color:white;\" bgcolor=#383838>\r\n            <tr>\r\n                <td align=center>\r\n                  \r\n                  Welcome! <a href=\"https://portal.example/hef.cfm?&8127&f=he_detail&hi=121879&ch=200\" target=\"_new\"> Info about the port </a>\r\n                </td>\r\n            </tr>\r\n        </table>\r\n        <img src=");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("sp_.gif height=5><br>\r\n    ");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// NEWBIEFLAG is 1 for act 1, race 1 and menu level below 12, and 2 for act 2, race 1 and
		// mission below 10; e.g. M_ACT 2, RACE 1, M_MISSION 4 gives 2, and any other race gives 0.
		if (Operator.compare(pc.sessionScope().get(keys[16]), 1.0) == 0
				&& Operator.compare(pc.sessionScope().get(keys[17]), 1.0) == 0
				&& Operator.compare(pc.sessionScope().get(keys[18]), 12.0) < 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[19], ConstantsDouble._1);
			pc.write("\r\n");
		} else if (Operator.compare(pc.sessionScope().get(keys[16]), 2.0) == 0
				&& Operator.compare(pc.sessionScope().get(keys[17]), 1.0) == 0
				&& Operator.compare(pc.sessionScope().get(keys[20]), 10.0) < 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[19], ConstantsDouble._2);
			pc.write("\r\n");
		} else {
			pc.write("\r\n\t");
			pc.us().set(keys[19], ConstantsDouble._0);
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// URL_F2 takes the first two characters of url.F; e.g. url.F "quest" gives "qu", and if
		// application.ijsf_qu is not defined the value becomes "x".
		pc.us().set(keys[21], Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)), 2.0));
		pc.write("\r\n");
		if (Operator.compare(IsDefined.call(pc,
				"application.ijsf_".concat(Caster.toString(pc.us().get(keys[21])))), "NO") == 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[21], "x");
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// a session whose logout code no longer matches the application one is cleared
		if (ParameterExists.call(pc, "session.USERID")
				&& Caster.toBooleanValue(pc.getFunction(pc.applicationScope(), keys[22],
				new Object[]{Caster.toString(pc.sessionScope().get(keys[23])).concat("_LOGOUT")}))
				&& Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), keys[22],
				new Object[]{Caster.toString(pc.sessionScope().get(keys[23])).concat("_CODE")}))
				&& Operator.compare(pc.sessionScope()
				.get(KeyImpl.init(Caster.toString(pc.sessionScope().get(keys[23])).concat("_CODE"))),
				pc.applicationScope()
				.get(KeyImpl.init(Caster.toString(pc.sessionScope().get(keys[23])).concat("_LOGOUT")))) != 0) {
			// Reached when application.<userid>_LOGOUT and session.<userid>_CODE both exist and
			// differ, e.g. userid 42 compares 42_CODE with 42_LOGOUT; keys[22] is KeyExists,
			// called as a member function of each scope. Because this runs before the
			// session.USERID test, a cleared session ends at the f_timeout.cfm include.
			pc.write("\r\n    ");
			StructDelete.call(pc, Caster.toStruct(pc.applicationScope()),
					Caster.toString(pc.sessionScope().get(keys[23])).concat("_LOGOUT"));
			pc.write("\r\n    ");
			StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
			pc.write("\r\n");
		}
		pc.write("\r\n");
		if (ParameterExists.call(pc, "session.USERID")) {
			pc.write("\r\n    ");
			if (Operator.compare(1.0, 1.0) == 0) {
				pc.write("\r\n      ");
				pc.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/i_f.cfm:97");
					try {
						query.hasBody(true);
						// The userc query uses the datasource held in DS, and the session USERID
						// is written into its SQL through writePSQ.
						query.setDatasource(pc.us().get(keys[0]));
						query.setName("userc");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try {
								do {
									pc.write("select credit,planetlost,food,tick from `user` where id=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[24])));
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								query.doCatch(t);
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
				pc.write("\r\n      ");
				// The first row of userc refreshes session planetlost, credit and food; tick is
				// copied only when the Ref key below exists.
				pc.sessionScope().set(keys[25], pc.get(pc.us().getCollection(keys[26]), keys[25]));
				pc.write("\r\n      ");
				pc.sessionScope().set(keys[27], pc.get(pc.us().getCollection(keys[26]), keys[27]));
				pc.write("\r\n      ");
				pc.sessionScope().set(keys[28], pc.get(pc.us().getCollection(keys[26]), keys[28]));
				pc.write("\r\n\r\n      ");
				// An application key "Ref" plus userid (e.g. Ref42) makes this request also copy
				// tick from userc; the key is then deleted, so the extra copy happens once.
				if (Caster.toBooleanValue(pc.getFunction(pc.applicationScope(), keys[22],
						new Object[]{"Ref".concat(Caster.toString(pc.sessionScope().get(keys[23])))}))) {
					pc.write("\r\n        ");
					pc.sessionScope().set(keys[27], pc.get(pc.us().getCollection(keys[26]), keys[27]));
					pc.write("\r\n        ");
					pc.sessionScope().set(keys[28], pc.get(pc.us().getCollection(keys[26]), keys[28]));
					pc.write("\r\n        ");
					pc.sessionScope().set(keys[29], pc.get(pc.us().getCollection(keys[26]), keys[29]));
					pc.write("\r\n        ");
					StructDelete.call(pc, Caster.toStruct(pc.applicationScope()),
							"Ref".concat(Caster.toString(pc.sessionScope().get(keys[23]))));
					pc.write("\r\n      ");
				}
				pc.write("\r\n    ");
			}
			pc.write("\r\n    ");
			SaveContent content = (SaveContent) ((PageContextImpl) pc)
					.use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/i_f.cfm:109");
			try {
				// The include's output is captured into THISTAG_GENERATEDCONTENT instead of being
				// written, so it runs now, before the turn count and panel scripts, and appears
				// further down inside the panel markup.
				content.setVariable("thistag_generatedcontent");
				int doStartTag = content.doStartTag();
				if (doStartTag != Tag.SKIP_BODY) {
					pc.initBody(content, doStartTag);
					try {
						do {
							pc.write("\r\n        ");
							// The included name is "f_" plus url.F plus ".cfm", e.g. url.F "quest"
							// includes f_quest.cfm.
							pc.doInclude("f_".concat(Caster.toString(pc.urlScope().get(KeyConstants._F))).concat(".cfm"),
									false);
							pc.write("\r\n    ");
						} while (content.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						content.doCatch(t);
					} finally {
						if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
							pc.popBody();
						}
						content.doFinally();
					}
				}
				if (content.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(content);
			}
			pc.write("\r\n    ");
			if (1 != 0) {
				// turns come from the url if given, otherwise from the time since the last tick
				if (ParameterExists.call(pc, "url.TURN82736")) {
					pc.us().set(keys[30], Caster.toRef(Caster.toDoubleValue(pc.urlScope().get(keys[31]))));
				} else {
					pc.us().set(keys[32], pc.sessionScope().get(keys[33]));
					// TURN is the whole number of GETTURNMIN-second steps since session.TICK; TICK
					// 600 seconds ago with GETTURNMIN 60 gives 10, and 650 seconds gives 10.83,
					// truncated to 10.
					pc.us().set(keys[30],
							Caster.toRef(Fix.call(pc,
							Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc, "s",
							Caster.toDate(pc.sessionScope().get(keys[33]), pc.getTimeZone()),
							Now.call(pc))),
							pc.sessionScope().get(keys[34]))))));
					// The count is clamped to 0..GETTURNMAX, so with GETTURNMAX 8 the 10 above
					// becomes 8 and a TICK in the future gives 0; the result is then stored in
					// url.TURN82736, so later code sees it as if it came from the url.
					if (Operator.compare(pc.us().get(keys[30]), 0.0) < 0) {
						pc.us().set(keys[30], ConstantsDouble._0);
					} else if (Operator.compare(pc.us().get(keys[30]), pc.sessionScope().get(keys[35])) > 0) {
						pc.us().set(keys[30], pc.sessionScope().get(keys[35]));
					}
					pc.urlScope().set(keys[31], pc.us().get(keys[30]));
				}
				// Only a url-supplied value can still be below zero here; e.g. -5 becomes -1,
				// while -1 and 0 are kept.
				if (Operator.compare(pc.us().get(keys[30]), -1.0) < 0) {
					pc.us().set(keys[30], ConstantsDouble.__1);
				}
			}
			pc.write("\r\n\r\n    ");
			pc.outputStart();
			try {
				// Sets the globals idir, fdir and loadtop before j_fr_low.js is loaded; loadtop is
				// one semicolon-separated string in a fixed order: URL_F2, NEWBIEFLAG, FRF,
				// PREMIUMFLAG, MENULVL, credit, food, power, TURN, USERNAME.
				pc.write("\r\n    <div id=\"dropmenudiv\" style=\"position:absolute; visibility:hidden;background-color:black;\"></div>\r\n        <script>\r\n            idir='");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("';\r\n            fdir='");
				pc.write(Caster.toString(pc.us().get(keys[36])));
				pc.write("';\r\n            loadtop='");
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write(";");
				pc.write(Caster.toString(pc.us().get(keys[19])));
				pc.write(";");
				pc.write(Caster.toString(pc.us().get(keys[37])));
				pc.write(";");
				pc.write(Caster.toString(pc.sessionScope().get(keys[38])));
				pc.write(";");
				pc.write(Caster.toString(pc.sessionScope().get(keys[18])));
				pc.write(";");
				// The mask has only digit placeholders and no decimal point, so the number is
				// left-padded with spaces, which Trim removes before it joins the list.
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[39]), "_____________________")));
				pc.write(";");
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[40]), "_____________________")));
				pc.write(";");
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[41]), "_____________________")));
				pc.write(";");
				pc.write(Caster.toString(pc.us().get(keys[30])));
				pc.write(";");
				pc.write(Caster.toString(pc.sessionScope().get(keys[42])));
				pc.write("';\r\n        </script>\r\n        <script src=\"");
				pc.write(Caster.toString(pc.us().get(keys[36])));
				pc.write("j_fr_low.js\"></script>\r\n    ");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			// The bar is skipped for any url.F that starts with "option".
			if (Operator.compare(Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)), 6.0), "option") != 0) {
				pc.write("\r\n        ");
				pc.outputStart();
				try {
					// lowresbar receives five semicolon-terminated fields: the first is 1 when
					// session PLANETLOST is at least application DPTOKEN, the last is 1 when TURN
					// has reached GETTURNMAX and NEWBIEFLAG is not 1, e.g. TURN 8, maximum 8, flag
					// 0 gives 1.
					pc.write("\r\n            <script>\r\n                lowresbar('");
					if (Operator.compare(pc.sessionScope().get(keys[43]), pc.applicationScope().get(keys[44])) >= 0) {
						pc.write("1");
					} else {
						pc.write("0");
					}
					pc.write(";");
					pc.write(Caster.toString(pc.sessionScope().get(keys[45])));
					pc.write(";");
					pc.write(Caster.toString(pc.sessionScope().get(keys[46])));
					pc.write(";");
					pc.write(Caster.toString(pc.sessionScope().get(keys[47])));
					pc.write(";");
					if (Operator.compare(pc.us().get(keys[30]), pc.sessionScope().get(keys[35])) >= 0
							&& Operator.compare(pc.us().get(keys[19]), 1.0) != 0) {
						pc.write("1");
					} else {
						pc.write("0");
					}
					pc.write(";');\r\n            </script>\r\n        ");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n    ");
			pc.outputStart();
			try {
				pc.write("\r\n                        ");
				// Writes the body captured by cfsavecontent, followed by markup that closes the
				// tables around it.
				pc.write(Caster.toString(pc.us().get(keys[48])));
				pc.write("\r\n                        <script src=\"i/w/i_jspop.js?123\"></script>\r\n\r\n                        <br>&nbsp;\r\n                        </td>\r\n                    </tr>\r\n                </table>\r\n            </td>\r\n        <td class=fs>\r\n    ");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\r\n\t");
			// Only one panel variant is drawn: the mission briefing for NEWBIEFLAG 1, otherwise
			// the chat box unless THISPAGEISCHATFLAG is defined; the load-time line belongs to the
			// chat variant only.
			if (Operator.compare(pc.us().get(keys[19]), 1.0) == 0) {
				pc.write("\r\n\t\t");
				if (Operator.compare(ParameterExists.call(pc, "MISSIONDISPLAYFLAG"), "NO") == 0) {
					pc.write("\r\n\t\t\t");
					// Evaluate builds the mission key from session RACE, M_ACT and M_MISSION; e.g.
					// 1, 1 and 3 read application.m_1_1_3, and that value MID then names
					// application.en_m_<MID>_missionreq for the briefing text.
					pc.us().set(keys[49], Evaluate.call(pc,
							new Object[]{"application.m_".concat(Caster.toString(pc.sessionScope().get(keys[17])))
							.concat("_").concat(Caster.toString(pc.sessionScope().get(keys[16]))).concat("_")
							.concat(Caster.toString(pc.sessionScope().get(keys[20])))}));
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[50], Evaluate.call(pc,
							new Object[]{"application.en_m_".concat(Caster.toString(pc.us().get(keys[49])))
							.concat("_missionreq")}));
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						pc.write("<a href=# onclick=window.open('i_chat.cfm?");
						// RANURL from the url passes through encodeQueryPrefix and is placed
						// directly before the parameter written next.
						pc.write(encodeQueryPrefix(Caster.toString(pc.urlScope().get(keys[51]))));
						pc.write("fc=");
						// fc gets a random integer from 1 to 9 inclusive.
						pc.write(Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 9.0))));
						pc.write("','Chat');><font class=cn>Chat</font></a><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[6])));
						pc.write("sp_.gif width=1 height=5><br><table cellspacing=0 cellpadding=6 width=170 height=150 style=\"border : solid 1px yellow;\" bgcolor=#383838 onclick=\"location.href='i.cfm?");
						pc.write(encodeQueryPrefix(Caster.toString(pc.urlScope().get(keys[51]))));
						pc.write("f=quest';\"><tr valign=top><td class=fs><A href=i.cfm?");
						pc.write(encodeQueryPrefix(Caster.toString(pc.urlScope().get(keys[51]))));
						pc.write("f=quest><font style=\"background-image:url(");
						pc.write(Caster.toString(pc.us().get(keys[6])));
						pc.write("blink.gif);color:#4f4f00;\"> &nbsp; <u>Mission Briefing</u> &nbsp; </font></a><br><img src=");
						pc.write(Caster.toString(pc.us().get(keys[6])));
						pc.write("sp_.gif height=5><br><font class=cs>");
						pc.write(Caster.toString(pc.us().get(keys[50])));
						pc.write("<br><br>Reward: More features");
						// The Continue link is left out when url.F is already "quest".
						if (Operator.compare(pc.urlScope().get(KeyConstants._F), "quest") != 0) {
							pc.write("<br><A href=i.cfm?");
							pc.write(encodeQueryPrefix(Caster.toString(pc.urlScope().get(keys[51]))));
							pc.write("f=quest><font style=\"background-image:url(");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("blink.gif);color:#4f4f00;\"> &nbsp; Continue &nbsp; </font></a>");
						}
						pc.write("</td></tr></table><font color=#747474>");
						pc.write(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"));
						pc.write(" &nbsp; ");
						pc.write(DateFormat.call(pc, Now.call(pc), "dd mmm yyyy"));
						pc.write("<br>");
						Lock lock1 = (Lock) ((PageContextImpl) pc)
								.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:163");
						try {
							// The online count is read under a read-only lock named from
							// application APPLICATIONNAME plus "_useronline", so it waits for any
							// exclusive holder of that name.
							lock1.setName(Caster.toString(pc.applicationScope().get(keys[52])).concat("_useronline"));
							lock1.setType("ReadOnly");
							lock1.setTimeout("5");
							lock1.setId("27132");
							int doStartTag = lock1.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(lock1, doStartTag);
								try {
									do {
										pc.write(Caster.toString(pc.applicationScope().get(keys[53])));
									} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									lock1.doCatch(t);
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
						pc.write(" Player(s) Online<Br>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			} else if (Operator.compare(ParameterExists.call(pc, "THISPAGEISCHATFLAG"), "NO") == 0) {
				pc.write("\r\n\t\t");
				// A client.OCHAT of 0 shows only a link carrying ochat=1 instead of loading chat
				// lines.
				if (Operator.compare(pc.clientScope().get(keys[54]), 0.0) == 0) {
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						pc.write("\r\n        &nbsp;<br><br><table cellspacing=0 cellpadding=\"2\" width=250 height=150 class=tranbox>\r\n        <tr class=tranbox2 valign=top><td class=fs align=center><a href=i.cfm?");
						pc.write(encodeQueryPrefix(Caster.toString(pc.urlScope().get(keys[51]))));
						pc.write("f=com_msgsector2&ochat=1><font class=cn>Chat is Off</font></a></td></tr>\r\n      </table><font color=#747474>");
						pc.write(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"));
						pc.write(" &nbsp; ");
						pc.write(DateFormat.call(pc, Now.call(pc), "dd mmm yyyy"));
						pc.write("<br>\r\n        ");
						Lock lock1 = (Lock) ((PageContextImpl) pc)
								.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:171");
						try {
							lock1.setName(Caster.toString(pc.applicationScope().get(keys[52])).concat("_useronline"));
							lock1.setType("ReadOnly");
							lock1.setTimeout("5");
							lock1.setId("84611");
							int doStartTag = lock1.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(lock1, doStartTag);
								try {
									do {
										pc.write(Caster.toString(pc.applicationScope().get(keys[53])));
									} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									lock1.doCatch(t);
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
						pc.write(" Player(s) Online<Br>\r\n      ");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				} else {
					pc.write("\r\n\t\t\t\r\n\t\t\t\r\n\t\t\t\t\r\n\t\t\t\t\t");
					pc.outputStart();
					try {
						Query query = (Query) ((PageContextImpl) pc)
								.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/i_f.cfm:179");
						try {
							query.hasBody(true);
							// Chat lines come from the datasource named in application DS_GCC, the
							// ten with the highest id.
							query.setDatasource(pc.applicationScope().get(keys[55]));
							query.setName("c");
							int doStartTag = query.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(query, doStartTag);
								try {
									do {
										pc.write("select name,post from chat order by id desc LIMIT 0,10");
									} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									query.doCatch(t);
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
					pc.us().set(keys[56], "");
					pc.write("\r\n\t\t\t\t\t");
					// chat lines are joined as name~post~ with '~' stripped from the posts
					lucee.runtime.type.Query chatQuery = pc.getQuery("c");
					// The current row is saved first and restored in the finally; addQuery makes
					// the unscoped NAME and POST resolve to the row being visited, and removeQuery
					// and release undo this even if the loop throws.
					int pcId = pc.getId();
					int oldRow = chatQuery.getCurrentrow(pcId);
					if (chatQuery.getRecordcount() > 0) {
						int start = 1;
						NumberIterator iterator = NumberIterator.load(start, chatQuery.getRecordcount());
						pc.us().addQuery(chatQuery);
						int row = start - 1;
						try {
							while (iterator.isValid(row + 1) && chatQuery.go(iterator.current(), pcId)) {
								row = iterator.current();
								pc.write("\r\n\t\t\t\t\t\t");
								// Rows ("ann", "a~b") and ("bob", "yo") give "ann~ab~bob~yo~";
								// only posts lose their '~', names are used as stored.
								pc.us().set(keys[56],
										Caster.toString(pc.us().get(keys[56]))
										.concat(Caster.toString(pc.us().get(KeyConstants._NAME)).concat("~")
										.concat(Replace.call(pc, Caster.toString(pc.us().get(keys[57])), "~", "", "ALL"))
										.concat("~")));
								pc.write("\r\n\t\t\t\t\t");
							}
						} finally {
							chatQuery.go(oldRow, pcId);
							pc.us().removeQuery();
							NumberIterator.release(iterator);
						}
					}
					pc.write("\r\n\t\t\t\t\t");
					pc.outputStart();
					try {
						pc.write("<script>ochat('");
						// JSStringFormat escapes the joined text so it can sit inside the
						// single-quoted JavaScript argument.
						pc.write(JSStringFormat.call(pc, Caster.toString(pc.us().get(keys[56]))));
						pc.write("');</script>");
						// An outer read-only lock (20 seconds) wraps the timestamp and an inner
						// read-only lock of the same name (5 seconds) wraps the count; the anchor
						// opened inside is closed only after both locks end.
						Lock lock1 = (Lock) ((PageContextImpl) pc)
								.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_f.cfm:184");
						try {
							lock1.setName(Caster.toString(pc.applicationScope().get(keys[52])).concat("_useronline"));
							lock1.setType("readonly");
							lock1.setTimeout("20");
							lock1.setId("50749");
							int doStartTag = lock1.doStartTag();
							if (doStartTag != Tag.SKIP_BODY) {
								pc.initBody(lock1, doStartTag);
								try {
									do {
										pc.write("<font color=#747474>");
										pc.write(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"));
										pc.write(" &nbsp; ");
										pc.write(DateFormat.call(pc, Now.call(pc), "dd mmm yyyy"));
										pc.write("<br>");
										Lock lock2 = (Lock) ((PageContextImpl) pc)
												.use("lucee.runtime.tag.Lock", "cflock", 0,
												"/var/www/html/ucc/i_f.cfm:184");
										try {
											lock2.setName(Caster.toString(pc.applicationScope().get(keys[52]))
													.concat("_useronline"));
											lock2.setType("ReadOnly");
											lock2.setTimeout("5");
											lock2.setId("70493");
											int innerStartTag = lock2.doStartTag();
											if (innerStartTag != Tag.SKIP_BODY) {
												pc.initBody(lock2, innerStartTag);
												try {
													do {
														pc.write("<a href=\"javascript:uol();\">");
														pc.write(Caster.toString(pc.applicationScope().get(keys[53])));
													} while (lock2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
												} catch (Throwable t) {
													lock2.doCatch(t);
												} finally {
													if (innerStartTag != Tag.EVAL_BODY_INCLUDE) {
														pc.popBody();
													}
													lock2.doFinally();
												}
											}
											if (lock2.doEndTag() == Tag.SKIP_PAGE) {
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
										} finally {
											((PageContextImpl) pc).reuse(lock2);
										}
										pc.write(" Player(s) Online");
									} while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									lock1.doCatch(t);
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
						pc.write("</a><br>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t\r\n\t\t\t\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// page load time in seconds
					pc.write(NumberFormat.call(pc,
							Evaluate.call(pc,
							new Object[]{"(".concat(Caster.toString(Caster.toRef(GetTickCount.call(pc))))
							.concat(" - ").concat(Caster.toString(pc.us().get(keys[58]))).concat(")/1000")}),
							"___.00"));
					if (ParameterExists.call(pc, "url.NICECACHE_CACHED")) {
						pc.write("x");
					}
					pc.write(" Load (sec)");
				} finally {
					pc.outputEnd();
				}
			}
			pc.outputStart();
			try {
				pc.write("</td></td></tr></table>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
		} else {
			pc.write("\r\n\t\t");
			// Without session.USERID the body, turn and panel sections are replaced by the output
			// of f_timeout.cfm.
			pc.doInclude("f_timeout.cfm", false);
			pc.write("\r\n\t");
		}
		pc.write("\r\n");
		pc.outputStart();
		try {
			// Closes the document on both branches.
			pc.write("<br><br></body></html>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * Percent-encodes value byte by byte in UTF-8: letters, digits and the listed marks pass
	 * through, '&' becomes "&amp;" and every other byte becomes %XX in uppercase hex. E.g. "a b&c"
	 * gives "a%20b&amp;c" and "é" gives "%C3%A9"; null gives an empty string, and "%" passes
	 * through unchanged, so already-encoded input is not encoded a second time.
	 */
	private static String encodeQueryPrefix(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
			// Masking with 0xFF maps bytes of 0x80 and above to chars 128 to 255, none of which is
			// in the allowed set, so every non-ASCII byte is encoded.
			char c = (char) (b & 0xFF);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| "-._~!$()*+,;=:@/?%".indexOf(c) >= 0) {
				sb.append(c);
			} else if (c == '&') {
				sb.append("&amp;");
			} else {
				// The & 0xF keeps only the high nibble although shifting a negative byte fills
				// with ones; e.g. byte 0xC3 yields C, then 3.
				sb.append('%')
						.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
						.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
		}
		return sb.toString();
	}

	/**
	 * The page declares no functions or threads, so this hook and the two below return null, do
	 * nothing, or hand back the given default.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * This order defines every keys index used in call. Some names appear twice in different case,
	 * e.g. keys[0] DS and keys[1] ds; call reads each index on its own, so both entries must stay
	 * where they are.
	 */
	private final void initKeys() {
		keys=new Collection.Key[]{
		KeyImpl.intern("DS"),
		KeyImpl.intern("ds"),
		KeyImpl.intern("S_GC__IMAGESLOW"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("LANGUAGE"),
		KeyImpl.intern("S_GC_SITE_TITLE2"),
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("DOWNLOADFLAG"),
		KeyImpl.intern("FIREFOXFLAG"),
		KeyImpl.intern("PAYPAL_CLIENTID"),
		KeyImpl.intern("REFRESHYELLOWMSG"),
		KeyImpl.intern("YELLOWMSG"),
		KeyImpl.intern("YELLOWMSG_LASTRUN"),
		KeyImpl.intern("CA"),
		KeyImpl.intern("DATETIME"),
		KeyImpl.intern("LIST1"),
		KeyImpl.intern("M_ACT"),
		KeyImpl.intern("RACE"),
		KeyImpl.intern("MENULVL"),
		KeyImpl.intern("NEWBIEFLAG"),
		KeyImpl.intern("M_MISSION"),
		KeyImpl.intern("URL_F2"),
		KeyImpl.intern("KeyExists"),
		KeyImpl.intern("userid"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("planetlost"),
		KeyImpl.intern("USERC"),
		KeyImpl.intern("credit"),
		KeyImpl.intern("food"),
		KeyImpl.intern("tick"),
		KeyImpl.intern("TURN"),
		KeyImpl.intern("TURN82736"),
		KeyImpl.intern("TEMPTICK"),
		KeyImpl.intern("TICK"),
		KeyImpl.intern("GETTURNMIN"),
		KeyImpl.intern("GETTURNMAX"),
		KeyImpl.intern("FDIR"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("PREMIUMFLAG"),
		KeyImpl.intern("CREDIT"),
		KeyImpl.intern("FOOD"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("USERNAME"),
		KeyImpl.intern("PLANETLOST"),
		KeyImpl.intern("DPTOKEN"),
		KeyImpl.intern("PM1"),
		KeyImpl.intern("PM2"),
		KeyImpl.intern("PR1"),
		KeyImpl.intern("THISTAG_GENERATEDCONTENT"),
		KeyImpl.intern("MID"),
		KeyImpl.intern("TEMPVAR"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("APPLICATIONNAME"),
		KeyImpl.intern("GC_USERONLINE_TOTAL"),
		KeyImpl.intern("OCHAT"),
		KeyImpl.intern("DS_GCC"),
		KeyImpl.intern("JSMSG"),
		KeyImpl.intern("POST"),
		KeyImpl.intern("I_PAGELOAD")};
	}

}
