/*
 * Builds a game status frame whose output is mostly script that fills elements of the top window:
 * users online, a resource bar, a turn counter, buttons and a news box. call first requires
 * session USERID, BGPIC and POWER. It then reads shared values under named read-only locks and
 * stores working values in the local scope (pc.us()). IDIR holds the image directory and XW the
 * language suffix; both are set before the output block, and every later image src and language
 * lookup reads them. Every scope lookup goes through the keys array, so the order of the names in
 * initKeys must match each keys[n] index used. The last section runs inside the nicecache custom
 * tag and takes its news text from the server scope, or else from a cluster_cache query.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;

/**
 * Declares no user-defined functions and no imports, which is why udfCall, threadCall and
 * udfDefaultValue do no work.
 */
public final class fr_game_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor; getImportDefintions returns a new empty array
	 * rather than this field.
	 */
	private final ImportDefintion[] imports;

	/**
	 * Interned scope keys indexed by position, for example keys[5] is IDIR and keys[11] is TURN;
	 * they are filled once per instance by initKeys.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before any call can index it; udfs is set to an
	 * empty array because the page defines no functions.
	 */
	public fr_game_cfm$cf(PageSource ps) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		this.setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1584318332697L;
	}

	public final long getSourceLength() {
		return 12612L;
	}

	public final long getCompileTime() {
		return 1586449021767L;
	}

	public final int getHash() {
		return -1808086246;
	}

	/**
	 * Writes all output through pc.write and always returns null; without the three session values
	 * the page writes only a line break.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// The page only renders for a session with a user, a background picture and power set
		if (ParameterExists.call(pc, "session.USERID") && ParameterExists.call(pc, "session.BGPIC")
				&& ParameterExists.call(pc, "session.POWER")) {
			pc.write("\r\n\r\n");
			// The lock tag instance comes from the page context's tag pool via use and is handed
			// back by reuse in the finally block, so it is returned even when the body throws or
			// the page aborts.
			Lock loadVarLock = (Lock) ((PageContextImpl) pc)
					.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_game.cfm:3");
			try {
				// The lock name is the application name plus a suffix, so requests of the same
				// application share it; read-only cflocks of one name may run together but wait
				// for an exclusive lock of that name.
				loadVarLock.setName(Caster.toString(pc.applicationScope().get(keys[0])).concat("_s_loadvar"));
				loadVarLock.setType("ReadOnly");
				// Wait at most two seconds to obtain the lock; what happens on timeout is decided
				// inside the Lock tag.
				loadVarLock.setTimeout("2");
				loadVarLock.setId("55976");
				// Standard tag protocol, repeated for every tag below: SKIP_BODY skips the body;
				// otherwise initBody, then the body loops while doAfterBody asks for
				// EVAL_BODY_AGAIN; throwables go to doCatch; popBody runs only when the body was
				// buffered; and a SKIP_PAGE from doEndTag aborts the page.
				int loadVarStart = loadVarLock.doStartTag();
				if (loadVarStart != Tag.SKIP_BODY) {
					pc.initBody(loadVarLock, loadVarStart);
					try {
						do {
							pc.write("\r\n\t");
							// TEMP_SERVERSTARTFLAG is set only when both application values exist;
							// if they do not, it stays undefined and the page takes the timeout
							// redirect branch further down.
							if (ParameterExists.call(pc, "application.SERVERSTARTFLAG")
									&& ParameterExists.call(pc, "application.NICEHIT_0_TESTHIT_DATETIME")) {
								pc.us().set(keys[1], pc.applicationScope().get(keys[2]));
							}
							pc.write("\r\n");
						} while (loadVarLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						loadVarLock.doCatch(t);
					} finally {
						if (loadVarStart != Tag.EVAL_BODY_INCLUDE) {
							pc.popBody();
						}
						loadVarLock.doFinally();
					}
				}
				if (loadVarLock.doEndTag() == Tag.SKIP_PAGE) {
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(loadVarLock);
			}
			pc.write("\r\n\r\n");
			// Everything from here on needs the local copy of the start flag made under the lock
			// above.
			if (ParameterExists.call(pc, "TEMP_SERVERSTARTFLAG")) {
				pc.write("\r\n\r\n");
				// Image directory: client location, prefixed by the GTM path when it is the slow image location
				if (ParameterExists.call(pc, "client.IMAGELOC")) {
					pc.write("\r\n\t");
					// If client.IMAGELOC equals application.S_GC__IMAGESLOW, IDIR becomes GTM
					// followed by the client location; for example GTM "a/" and IMAGELOC "b/" give
					// "a/b/". Otherwise IDIR is the client location unchanged.
					if (Operator.compare(pc.clientScope().get(keys[3]),
							pc.applicationScope().get(keys[4])) == 0) {
						pc.write("\r\n\t\t");
						pc.us().set(keys[5], Caster.toString(pc.applicationScope().get(keys[6]))
								.concat(Caster.toString(pc.clientScope().get(keys[3]))));
						pc.write("\r\n\t");
					} else {
						pc.write("\r\n\t\t");
						pc.us().set(keys[5], pc.clientScope().get(keys[3]));
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				} else {
					// A client without IMAGELOC gets GTM joined to the slow image location, which
					// is the same value the matching case above produces.
					pc.write("\r\n\t");
					pc.us().set(keys[5], Caster.toString(pc.applicationScope().get(keys[6]))
							.concat(Caster.toString(pc.applicationScope().get(keys[4]))));
					pc.write("\r\n");
				}
				pc.write("\r\n\t");
				// XW is the language code from the session; every Evaluate call below appends it
				// to an application.langcNNN_ name.
				pc.us().set(keys[7], pc.sessionScope().get(keys[8]));
				pc.write("\r\n\t");
				// Both sound strings are stored in the session; this page does not write them to
				// its output.
				pc.sessionScope().set(keys[9], "document.s1.Play();");
				pc.write("\r\n\t");
				// The embed tag points at s_mouseover.wav inside the image directory IDIR, so IDIR
				// is expected to end with a path separator.
				pc.sessionScope().set(keys[10], "<embed src=".concat(Caster.toString(pc.us().get(keys[5])))
						.concat("s_mouseover.wav name=s1 autostart=False hidden=True loop=False height=0 width=0>"));
				pc.write("\r\n\r\n\r\n");
				// This condition is constant, so the block always runs.
				if (true) {
					// When url.TURN82736 is present its value is used as the turn count with no
					// calculation and no clamping.
					if (ParameterExists.call(pc, "url.TURN82736")) {
						pc.us().set(keys[11], pc.urlScope().get(keys[12]));
					} else {
						// Turns: elapsed seconds since session.TICK divided by GETTURNMIN, kept within 0..GETTURNMAX
						pc.us().set(keys[13], pc.sessionScope().get(keys[14]));
						// TURN is the whole-minute count since TICK: DateDiff in seconds, divided
						// by GETTURNMIN, then Fix. For example, TICK 600 seconds ago and
						// GETTURNMIN 60 give 600/60 = 10. A TICK 90 seconds in the future gives
						// -1.5, which Fix truncates toward zero to -1; the check below then raises
						// it to 0.
						pc.us().set(keys[11], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(
								Caster.toRef(DateDiff.call(pc, "s",
										Caster.toDate(pc.sessionScope().get(keys[14]), pc.getTimeZone()),
										Now.call(pc))),
								pc.sessionScope().get(keys[15]))))));
						if (Operator.compare(pc.us().get(keys[11]), 0.0) < 0) {
							pc.us().set(keys[11], ConstantsDouble._0);
						}
						// Caps the count at GETTURNMAX; for example 10 turns with a maximum of 8
						// gives 8.
						if (Operator.compare(pc.us().get(keys[11]), pc.sessionScope().get(keys[16])) > 0) {
							pc.us().set(keys[11], pc.sessionScope().get(keys[16]));
						}
						// Stores the result in url.TURN82736, so later reads of that URL variable
						// in this request see the clamped count.
						pc.urlScope().set(keys[12], pc.us().get(keys[11]));
					}
					// bgs=0 removes session.bgmusicl and empties element m0 in the top window. Any
					// other value sets BGMUSIC to 1 and BGMUSICL to one hour before now.
					if (ParameterExists.call(pc, "url.BGS")) {
						if (Operator.compare(pc.urlScope().get(keys[17]), 0.0) == 0) {
							if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[18])) {
								StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "bgmusicl");
								WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='';</script>");
							}
						} else {
							pc.sessionScope().set(keys[19], ConstantsDouble._1);
							pc.sessionScope().set(keys[20], DateAdd.call(pc, "h", -1.0, Now.call(pc)));
						}
					}
					// ParameterExists returns a boolean, and false compares equal to the string
					// NO, so this branch runs when PM1 or PM2 is undefined. It then supplies
					// defaults for the message-link cell attribute and its text.
					if (Operator.compare(ParameterExists.call(pc, "session.PM1"), "NO") == 0
							|| Operator.compare(ParameterExists.call(pc, "session.PM2"), "NO") == 0) {
						pc.sessionScope().set(keys[21], "class=res");
						pc.sessionScope().set(keys[22], "");
					}
					// If PR1 is undefined it gets markup that closes the power cell's opening td
					// and starts its link; it is written directly after "<td" in the resource bar.
					if (Operator.compare(ParameterExists.call(pc, "session.PR1"), "NO") == 0) {
						pc.sessionScope().set(keys[23], " class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1>");
					}
				}
				pc.write("\r\n\r\n\t");
				// outputStart and outputEnd enclose the output block; the finally block makes sure
				// outputEnd runs even when an error is thrown.
				pc.outputStart();
				try {
					// All markup from here on sits inside single-quoted JavaScript strings. Each
					// "' + Math.round(Math.random() * 1000000) + '" closes the string to add a
					// random number to a link URL, so each generated URL differs.
					pc.write("\r\n<script>\r\n\r\n\r\n\r\ntop.document.getElementById('usersonline').innerHTML='");
					Lock userOnlineLock = (Lock) ((PageContextImpl) pc)
							.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_game.cfm:66");
					try {
						// A second per-application read-only lock, with a five-second timeout,
						// that guards reading the online-user total written in its body.
						userOnlineLock.setName(Caster.toString(pc.applicationScope().get(keys[0])).concat("_useronline"));
						userOnlineLock.setType("ReadOnly");
						userOnlineLock.setTimeout("5");
						userOnlineLock.setId("98701");
						int userOnlineStart = userOnlineLock.doStartTag();
						if (userOnlineStart != Tag.SKIP_BODY) {
							pc.initBody(userOnlineLock, userOnlineStart);
							try {
								do {
									pc.write(Caster.toString(pc.applicationScope().get(keys[24])));
								} while (userOnlineLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								userOnlineLock.doCatch(t);
							} finally {
								if (userOnlineStart != Tag.EVAL_BODY_INCLUDE) {
									pc.popBody();
								}
								userOnlineLock.doFinally();
							}
						}
						if (userOnlineLock.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(userOnlineLock);
					}
					pc.write(" ");
					// The language text is found by variable name; for example a session LANGUAGE
					// of "en" reads application.langc118_en.
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[]{"application.langc118_".concat(Caster.toString(pc.sessionScope().get(keys[8])))})));
					pc.write("';\r\n\r\ntop.document.getElementById('resbar').innerHTML='<table cellspacing=0 cellpadding=0 height=19 align=center><tr><td class=res> &nbsp;&nbsp; <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=ec_income target=b1>$ ");
					// Large amounts are shown in billions or millions
					if (Operator.compare(pc.sessionScope().get(keys[25]), 9.99999999E08) > 0) {
						pc.write(NumberFormat.call(pc,
								Operator.divRef(pc.sessionScope().get(keys[25]), Caster.toDouble(1E09)),
								"_,_,_,_,_,_,_,_,_,_.__"));
						pc.write(" <font class=cy><i>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[]{"application.langc1865_".concat(Caster.toString(pc.us().get(keys[7])))})));
						pc.write("</i></font>");
					} else if (Operator.compare(pc.sessionScope().get(keys[25]), 999999.0) > 0) {
						pc.write(NumberFormat.call(pc,
								Operator.divRef(pc.sessionScope().get(keys[25]), Caster.toDouble(1E06)),
								"_,_,_,_,_,_,_,_,_,_.__"));
						pc.write(" <font class=co><i>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[]{"application.langc1866_".concat(Caster.toString(pc.us().get(keys[7])))})));
						pc.write("</i></font>");
					} else {
						pc.write(NumberFormat.call(pc, pc.sessionScope().get(keys[25]), "_,_,_,_,_,_,_,_,_,_"));
					}
					pc.write("</a> &nbsp;&nbsp; </td><td><img src=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("sp_.gif width=2></td>");
					// The FOOD cell appears only when MENULVL is 5 or more; it uses the same
					// billion and million scaling as CREDIT.
					if (Operator.compare(pc.sessionScope().get(keys[26]), 5.0) >= 0) {
						pc.write("<td class=res> &nbsp;&nbsp; ");
						if (Operator.compare(pc.sessionScope().get(keys[27]), 9.99999999E08) > 0) {
							pc.write(NumberFormat.call(pc,
									Operator.divRef(pc.sessionScope().get(keys[27]), Caster.toDouble(1E09)),
									"_,_,_,_,_,_,_,_,_,_.__"));
							pc.write(" <font class=cy><i>");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[]{"application.langc1865_".concat(Caster.toString(pc.us().get(keys[7])))})));
							pc.write("</i></font>");
						} else if (Operator.compare(pc.sessionScope().get(keys[27]), 999999.0) > 0) {
							pc.write(NumberFormat.call(pc,
									Operator.divRef(pc.sessionScope().get(keys[27]), Caster.toDouble(1E06)),
									"_,_,_,_,_,_,_,_,_,_.__"));
							pc.write(" <font class=co><i>");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[]{"application.langc1866_".concat(Caster.toString(pc.us().get(keys[7])))})));
							pc.write("</i></font>");
						} else {
							pc.write(NumberFormat.call(pc, pc.sessionScope().get(keys[27]), "_,_,_,_,_,_,_,_,_,_"));
						}
						pc.write(" ");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[]{"application.langc1867_".concat(Caster.toString(pc.us().get(keys[7])))})));
						pc.write(" &nbsp;&nbsp; </td><td><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("sp_.gif width=2></td>");
					}
					pc.write("<td");
					pc.write(Caster.toString(pc.sessionScope().get(keys[23])));
					pc.write(" &nbsp;&nbsp; ");
					// POWER uses the same scaling; its cell's attributes and link come from the
					// PR1 markup written just before.
					if (Operator.compare(pc.sessionScope().get(keys[28]), 9.99999999E08) > 0) {
						pc.write(NumberFormat.call(pc,
								Operator.divRef(pc.sessionScope().get(keys[28]), Caster.toDouble(1E09)),
								"_,_,_,_,_,_,_,_,_,_.__"));
						pc.write(" <font class=cy><i>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[]{"application.langc1865_".concat(Caster.toString(pc.us().get(keys[7])))})));
						pc.write("</i></font>");
					} else if (Operator.compare(pc.sessionScope().get(keys[28]), 999999.0) > 0) {
						pc.write(NumberFormat.call(pc,
								Operator.divRef(pc.sessionScope().get(keys[28]), Caster.toDouble(1E06)),
								"_,_,_,_,_,_,_,_,_,_.__"));
						pc.write(" <font class=co><i>");
						pc.write(Caster.toString(Evaluate.call(pc,
								new Object[]{"application.langc1866_".concat(Caster.toString(pc.us().get(keys[7])))})));
						pc.write("</i></font>");
					} else {
						pc.write(NumberFormat.call(pc, pc.sessionScope().get(keys[28]), "_,_,_,_,_,_,_,_,_,_"));
					}
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[]{"application.langc1868_".concat(Caster.toString(pc.us().get(keys[7])))})));
					pc.write(" &nbsp;&nbsp; </td><td><img src=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("sp_.gif width=2></td><td class=res><div id=resturn name=resturn></div></td><td><img src=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("sp_.gif width=2></td><td ");
					// PM1 and PM2 fill in the class attribute and the leading text of the message
					// link, followed by the session USERNAME.
					pc.write(Caster.toString(pc.sessionScope().get(keys[21])));
					pc.write(" nowrap align=right> <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=pm target=b1>");
					pc.write(Caster.toString(pc.sessionScope().get(keys[22])));
					pc.write("&nbsp;&nbsp;");
					pc.write(Caster.toString(pc.sessionScope().get(keys[29])));
					pc.write("</a> &nbsp;&nbsp; </td></tr></table> <form name=sft><input type=hidden name=turn value=");
					// TURN sits in an unquoted attribute inside a single-quoted script string, so
					// encodeAttributeValue turns every character other than a letter, digit, dot
					// or hyphen into a numeric entity.
					pc.write(encodeAttributeValue(Caster.toString(pc.us().get(keys[11]))));
					pc.write("><input type=hidden name=turn2 value=0><input type=hidden name=turn3 value=");
					// turn3 is 1 while session.TICK lies in the future; the client-side ResTurn
					// adds turns only while turn3 is 0.
					if (Operator.compare(pc.sessionScope().get(keys[14]), (Object) Now.call(pc)) > 0) {
						pc.write("1");
					} else {
						pc.write("0");
					}
					// This reads top.document.sft.turn, which exists only after the resbar
					// assignment above has inserted the sft form, so the two assignments must stay
					// in this order.
					pc.write("></form>';\r\ntop.document.getElementById('resturn').innerHTML=' &nbsp;&nbsp; <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=turn target=b1>'+top.document.sft.turn.value+' ");
					pc.write(Caster.toString(Evaluate.call(pc,
							new Object[]{"application.langc2627_".concat(Caster.toString(pc.us().get(keys[7])))})));
					pc.write("</a> &nbsp;&nbsp; ';\r\n\r\ntop.document.getElementById('eo').innerHTML='<table cellspacing=0 cellpadding=0><tr><td>");
					// An existing BGMUSICL shows the music-on image linking to bgs=0, which turns
					// music off. Otherwise, when client.DOWNLOADFLAG is 1, the music-off image
					// links to bgs=1. In all other cases no music button is shown.
					if (ParameterExists.call(pc, "session.BGMUSICL")) {
						pc.write("<a href=fr_game.cfm?r' + Math.round(Math.random() * 1000000) + '&bgs=0 target=g1><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("b_music1.gif></a>");
					} else if (ParameterExists.call(pc, "client.DOWNLOADFLAG")
							&& Operator.compare(pc.clientScope().get(keys[30]), 1.0) == 0) {
						pc.write("<a href=fr_game.cfm?r' + Math.round(Math.random() * 1000000) + '&bgs=1 target=g1><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("b_music0.gif></a><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("sp_.gif width=1>");
					}
					// client.SCREEN of 800 opens chat in a new window. Otherwise, when
					// client.OCHAT is 0, a link reloads fr.cfm with ochat=1. With neither, no chat
					// button is written.
					if (Operator.compare(pc.clientScope().get(keys[31]), 800.0) == 0) {
						pc.write("<a href=# onclick=window.open(\"i_chat.cfm?r' + Math.round(Math.random() * 1000000) + '&fc=x\");><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("b_chat.gif></a><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("sp_.gif width=1>");
					} else if (Operator.compare(pc.clientScope().get(keys[32]), 0.0) == 0) {
						pc.write("<a href=fr.cfm?r' + Math.round(Math.random() * 1000000) + '&ochat=1><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("b_chat.gif><img src=");
						pc.write(Caster.toString(pc.us().get(keys[5])));
						pc.write("sp_.gif width=1></a>");
					}
					pc.write("</td></tr></table>';\r\ntop.document.getElementById('newsbar').innerHTML='<table cellspacing=0 cellpadding=0><tr><td><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=com_cart target=b1> Store / Premium Accounts</a> <img src=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					// ResTurn adds one turn on each tick while turn2 and turn3 are both 0. Once
					// the count passes Maxturn it sets the count back to Maxturn, sets turn2 to 1
					// so it stops counting, and shows the blinking background.
					pc.write("sp_.gif width=2> <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=invite target=b1>Earn 270,000 Planets</a></td></tr></table>';\r\n\r\n\r\n\r\nfunction ResTurn(Maxturn)\r\n{\r\n\tjturn2 = parseInt(top.document.sft.turn2.value);\r\n\tjturn3 = parseInt(top.document.sft.turn3.value);\r\n\tif ( jturn3 == 0 )\r\n\t{\r\n\tif ( jturn2 == 0 )\r\n\t{\r\n\ttop.document.sft.turn.value = parseInt(top.document.sft.turn.value) + 1;\r\n\tif ( top.document.sft.turn.value > Maxturn )\r\n\t{\r\n\t\ttop.document.sft.turn.value = Maxturn;\r\n\t\ttop.document.sft.turn2.value = 1;\r\n\t\ttop.document.getElementById('resturn').innerHTML='<table cellspacing=0 cellpadding=0 height=19 background=");
					pc.write(Caster.toString(pc.us().get(keys[5])));
					pc.write("blink.gif><tr><td valign=center class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=turn target=b1><font color=#4f4f00> &nbsp;&nbsp; '+top.document.sft.turn.value+' Turn(s)</a> &nbsp;&nbsp; </td></tr></table>';\r\n\t}\r\n\telse\r\n\t{\r\n\t\ttop.document.getElementById('resturn').innerHTML=' &nbsp;&nbsp; <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=turn target=b1>'+top.document.sft.turn.value+' Turn(s)</a> &nbsp;&nbsp; ';\r\n\t}\r\n\t}\r\n\t}\r\n}\r\nsetInterval(\"ResTurn(");
					// Maxturn is GETTURNMAX, and the interval is GETTURNMIN × 1000 milliseconds
					// after Fix; for example GETTURNMIN 60 gives 60000 ms. The client therefore
					// adds one turn per GETTURNMIN seconds, the same rate the server-side division
					// uses.
					pc.write(Caster.toString(pc.sessionScope().get(keys[16])));
					pc.write(");\", ");
					pc.write(Caster.toString(Caster.toRef(Fix.call(pc,
							Caster.toDoubleValue(Operator.multiplyRef(pc.sessionScope().get(keys[15]), Caster.toDouble(1000.0)))))));
					pc.write(");\r\n</script>\r\n\r\n\t");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t");
				// Server message box, wrapped in the nicecache custom tag
				CFTag niceCacheTag = (CFTag) ((PageContextImpl) pc)
						.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/fr_game.cfm:104");
				try {
					// Calls the nicecache custom tag with var=servermsg_f and time=300; whether
					// its body runs is decided by that tag's doStartTag and doAfterBody.
					niceCacheTag.setAppendix("nicecache");
					niceCacheTag.hasBody(true);
					niceCacheTag.setDynamicAttribute(null, KeyConstants._var, "servermsg_f");
					niceCacheTag.setDynamicAttribute(null, KeyConstants._time, "300");
					int niceCacheStart = niceCacheTag.doStartTag();
					if (niceCacheStart != Tag.SKIP_BODY) {
						pc.initBody(niceCacheTag, niceCacheStart);
						try {
							do {
								// The news box is refreshed only when url.NICECACHE_DISPLAY is 1.
								if (Operator.compare(pc.urlScope().get(keys[33]), 1.0) == 0) {
									pc.write("\r\n\t\t");
									Lock serverMsgLock = (Lock) ((PageContextImpl) pc)
											.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_game.cfm:105");
									try {
										// Unlike the two locks above, this lock name has no
										// application prefix, so the name is the same in every
										// application.
										serverMsgLock.setName("servermsg");
										serverMsgLock.setType("ReadOnly");
										serverMsgLock.setTimeout("20");
										serverMsgLock.setId("91360");
										int serverMsgStart = serverMsgLock.doStartTag();
										if (serverMsgStart != Tag.SKIP_BODY) {
											pc.initBody(serverMsgLock, serverMsgStart);
											try {
												do {
													pc.write("\r\n\t\t\t");
													if (ParameterExists.call(pc, "server.SERVERMSG")) {
														pc.write("\r\n\t\t\t\t");
														// A non-empty server.SERVERMSG is copied into the
														// local SERVER_SERVERMSG and shown in a
														// yellow-bordered news box under the langc1870
														// heading.
														if (Operator.compare(pc.serverScope().get(keys[34]), "") != 0) {
															pc.write("\r\n\t\t\t\t\t");
															pc.us().set(keys[35], pc.serverScope().get(keys[34]));
															pc.write("\r\n\t\t\t\t\t");
															if (Operator.compare(Len.call(pc, pc.us().get(keys[35])), 0.0) > 0) {
																pc.write("\r\n\t\t\t\t\t\t");
																pc.outputStart();
																try {
																	pc.write("<script>top.document.getElementById('news').innerHTML='<font color=yellow \tclass=fs>");
																	pc.write(Caster.toString(Evaluate.call(pc,
																			new Object[]{"application.langc1870_".concat(Caster.toString(pc.us().get(keys[7])))})));
																	pc.write("</font><br><img src=");
																	pc.write(Caster.toString(pc.us().get(keys[5])));
																	pc.write("sp_.gif height=2><br><table align=center width=100% cellspacing=0 cellpadding=3 style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><Td align=center>");
																	pc.write(Caster.toString(pc.serverScope().get(keys[34])));
																	pc.write("</td></tr></table>';</script>\r\n");
																} finally {
																	pc.outputEnd();
																}
																pc.write("\r\n\t\t\t\t\t");
															} else {
																pc.write("\r\n\t\t\t\t\t\t");
																pc.outputStart();
																try {
																	pc.write("<script>top.document.getElementById('news').innerHTML='';</script>");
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
												} while (serverMsgLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											} catch (Throwable t) {
												serverMsgLock.doCatch(t);
											} finally {
												if (serverMsgStart != Tag.EVAL_BODY_INCLUDE) {
													pc.popBody();
												}
												serverMsgLock.doFinally();
											}
										}
										if (serverMsgLock.doEndTag() == Tag.SKIP_PAGE) {
											throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
									} finally {
										((PageContextImpl) pc).reuse(serverMsgLock);
									}
									pc.write("\r\n\t\t");
									// When no server message was copied above, the local
									// SERVER_SERVERMSG is undefined and the news comes from the
									// database instead.
									if (Operator.compare(ParameterExists.call(pc, "SERVER_SERVERMSG"), "NO") == 0) {
										pc.write("\r\n\t\t\t");
										pc.outputStart();
										try {
											Query cacheQuery = (Query) ((PageContextImpl) pc)
													.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/fr_game.cfm:119");
											try {
												cacheQuery.hasBody(true);
												// The datasource name is the local DS variable; the
												// query result is stored under the name ca, read
												// below as keys[37].
												cacheQuery.setDatasource(pc.us().get(keys[36]));
												cacheQuery.setName("ca");
												int queryStart = cacheQuery.doStartTag();
												if (queryStart != Tag.SKIP_BODY) {
													pc.initBody(cacheQuery, queryStart);
													try {
														do {
															// The SQL text is the tag body; the query fetches
															// the datetime and list1 columns of row id 6 of
															// cluster_cache.
															pc.write("select datetime,list1 from cluster_cache where id=6");
														} while (cacheQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} catch (Throwable t) {
														cacheQuery.doCatch(t);
													} finally {
														if (queryStart != Tag.EVAL_BODY_INCLUDE) {
															pc.popBody();
														}
														cacheQuery.doFinally();
													}
												}
												if (cacheQuery.doEndTag() == Tag.SKIP_PAGE) {
													throw Abort.newInstance(Abort.SCOPE_PAGE);
												}
											} finally {
												((PageContextImpl) pc).reuse(cacheQuery);
											}
										} finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t");
										// Shows the news only when DATETIME is non-empty, the
										// trimmed LIST1 is non-empty, and DATETIME is not earlier
										// than now. A past DATETIME writes nothing at all, so the
										// news element keeps whatever it already shows.
										if (Operator.compare(pc.get(pc.us().getCollection(keys[37]), keys[38]), "") != 0
												&& Operator.compare(Trim.call(pc,
														Caster.toString(pc.get(pc.us().getCollection(keys[37]), keys[39]))), "") != 0) {
											pc.write("\r\n\t\t\t\t");
											if (Operator.compare(pc.get(pc.us().getCollection(keys[37]), keys[38]),
													(Object) Now.call(pc)) >= 0) {
												pc.write("\r\n\t\t\t\t\t");
												pc.outputStart();
												try {
													pc.write("<script>top.document.getElementById('news').innerHTML='<font color=yellow \tclass=fs>");
													pc.write(Caster.toString(Evaluate.call(pc,
															new Object[]{"application.langc1870_".concat(Caster.toString(pc.us().get(keys[7])))})));
													pc.write("</font><br><img src=");
													pc.write(Caster.toString(pc.us().get(keys[5])));
													pc.write("sp_.gif height=2><br><table align=center width=100% cellspacing=0 cellpadding=3 style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><Td align=center>");
													pc.write(Trim.call(pc,
															Caster.toString(pc.get(pc.us().getCollection(keys[37]), keys[39]))));
													pc.write("</td></tr></table>';</script>");
												} finally {
													pc.outputEnd();
												}
												pc.write("\r\n\t\t\t\t");
											}
											pc.write("\r\n\t\t\t");
										} else {
											pc.write("\r\n\t\t\t\t");
											pc.outputStart();
											try {
												pc.write("<script>top.document.getElementById('news').innerHTML='';</script>");
											} finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t");
										}
										pc.write("\r\n\t\t");
									}
									pc.write("\r\n\t");
								}
							} while (niceCacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							niceCacheTag.doCatch(t);
						} finally {
							if (niceCacheStart != Tag.EVAL_BODY_INCLUDE) {
								pc.popBody();
							}
							niceCacheTag.doFinally();
						}
					}
					if (niceCacheTag.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(niceCacheTag);
				}
				pc.write("\r\n\r\n");
			} else {
				// Without the start flag the page sends the top window to i.cfm?p=timeout, both on
				// body load and again from a one-second timer.
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<body onload=\"top.document.location='i.cfm?p=timeout'\"></body><script>setTimeout('top.document.location=\"i.cfm?p=timeout\"',1000);</script>");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * The page defines no functions, so this is never given a function to run and returns null.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	// Encodes a value for an unquoted HTML attribute that sits inside a single-quoted script string
	private static String encodeAttributeValue(String value) {
		// Works on code points so that a surrogate pair becomes a single entity, such as
		// &#128512;, instead of two half entities.
		StringBuilder sb = new StringBuilder(value.length());
		int i = 0;
		while (i < value.length()) {
			int cp = value.codePointAt(i);
			// Only ASCII letters, digits, dot and hyphen pass through unchanged; "12" stays "12",
			// while "1 2" becomes "1&#32;2".
			if ((cp >= 'a' && cp <= 'z') || (cp >= 'A' && cp <= 'Z') || (cp >= '0' && cp <= '9') || cp == '.' || cp == '-') {
				sb.append((char) cp);
			} else {
				sb.append("&#").append(cp).append(';');
			}
			// Moves forward by one or two chars, matching the width of the code point just read.
			i += Character.charCount(cp);
		}
		return sb.toString();
	}

	/**
	 * Empty because the page starts no threads.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * No function arguments exist, so the supplied default is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Index order is fixed: keys[0] is APPLICATIONNAME and keys[39] is LIST1. Lucee keys compare
	 * without regard to case, so "bgmusicl" and "BGMUSICL" name the same session entry.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("APPLICATIONNAME"),
				KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
				KeyImpl.intern("SERVERSTARTFLAG"),
				KeyImpl.intern("IMAGELOC"),
				KeyImpl.intern("S_GC__IMAGESLOW"),
				KeyImpl.intern("IDIR"),
				KeyImpl.intern("GTM"),
				KeyImpl.intern("XW"),
				KeyImpl.intern("LANGUAGE"),
				KeyImpl.intern("MOUSEOVERSOUND"),
				KeyImpl.intern("MOUSEOVERSOUNDHTML"),
				KeyImpl.intern("TURN"),
				KeyImpl.intern("TURN82736"),
				KeyImpl.intern("TEMPTICK"),
				KeyImpl.intern("TICK"),
				KeyImpl.intern("GETTURNMIN"),
				KeyImpl.intern("GETTURNMAX"),
				KeyImpl.intern("BGS"),
				KeyImpl.intern("bgmusicl"),
				KeyImpl.intern("BGMUSIC"),
				KeyImpl.intern("BGMUSICL"),
				KeyImpl.intern("PM1"),
				KeyImpl.intern("PM2"),
				KeyImpl.intern("PR1"),
				KeyImpl.intern("GC_USERONLINE_TOTAL"),
				KeyImpl.intern("CREDIT"),
				KeyImpl.intern("MENULVL"),
				KeyImpl.intern("FOOD"),
				KeyImpl.intern("POWER"),
				KeyImpl.intern("USERNAME"),
				KeyImpl.intern("DOWNLOADFLAG"),
				KeyImpl.intern("SCREEN"),
				KeyImpl.intern("OCHAT"),
				KeyImpl.intern("NICECACHE_DISPLAY"),
				KeyImpl.intern("SERVERMSG"),
				KeyImpl.intern("SERVER_SERVERMSG"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("CA"),
				KeyImpl.intern("DATETIME"),
				KeyImpl.intern("LIST1")
		};
	}
}
