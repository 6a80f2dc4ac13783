/*
 * Renders a fleet page and applies posted changes to it, working through the PageContext scopes
 * (session, client, URL, form, application and unscoped variables). call() stops at once unless
 * IHASRUNFLAG is defined. It then settles the column id in url.CI and session COL_C, and either
 * prints ERRORMSG or goes on. When the per-column ship lists in session.ship<col> and
 * session.ship<col>_<id>_type/_amount/_power are missing, it builds them from the ship_user and
 * ship_usero tables. It then prints the navigation, applies posted dis_<id> amounts and draws the
 * form for one column or for all of them. Every keys[n] index depends on the order in initKeys.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Translated from file /var/www/html/ucc/f_mi_fleet.cfm
 */
public final class f_mi_fleet_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys that call reads by position, filled once by initKeys; keys[7] is CI,
	 * keys[9] is COL_L, keys[18] is USERID and so on, so the indexes and the array order must
	 * change together.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before the runtime can invoke call; the page
	 * declares no imports and no UDFs, so both arrays are empty.
	 */
	public f_mi_fleet_cfm$cf(PageSource source) {
		initKeys();
		this.imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * Constant metadata getters; nothing in call reads these values.
	 */
	public final long getVersion() { return -3667992527742311643L; }

	public final ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }

	public final long getSourceLastModified() { return 1587061438955L; }

	public final long getSourceLength() { return 32399L; }

	public final long getCompileTime() { return 1587061468220L; }

	public final int getHash() { return -866255076; }

	/**
	 * Writes the whole page into pc in a single pass and returns null; each query, lock and custom
	 * tag is borrowed from the PageContext tag pool and returned in a finally block, so an
	 * exception anywhere still releases it.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// ParameterExists gives false when IHASRUNFLAG is undefined, and false compares equal to
		// "NO", so a request that reaches this page without the flag gets only the violation text.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// The cfabort tag is taken from the pool; when its doEndTag returns SKIP_PAGE, a
			// page-scoped Abort is thrown, which ends the request with no more output, and the
			// finally block still hands the tag back.
			Abort oAbort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_mi_fleet.cfm:1");
			try {
				oAbort.doStartTag();
				if (oAbort.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(oAbort);
			}
		}
		pc.write("\r\n");
		if (1 != 0) {
			// PLAYMUSIC is set to 9 in the variables scope before any other work.
			pc.us().set(keys[0], ConstantsDouble._9);
			// Music is re-sent only once the seconds since session BGMUSICL exceed
			// application.bgsl<BGMUSIC>; for example, BGMUSICL set 100 seconds ago against a bgsl
			// value of 90 passes (100 > 90), while 80 seconds does not.
			if ((ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC"))
					&& Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[1]), pc.getTimeZone()), Now.call(pc)),
							Evaluate.call(pc, new Object[]{"application.bgsl".concat(Caster.toString(pc.sessionScope().get(keys[2])))})) > 0) {
				// Resetting BGMUSICL to now restarts the interval, so the next request sends
				// nothing until the configured number of seconds has passed again.
				pc.sessionScope().set(keys[1], Now.call(pc));
				pc.sessionScope().set(keys[2], pc.sessionScope().get(keys[2]));
				// A client MUSICFLAG of 2 picks the OBJECT/EMBED player markup; any other value
				// falls through to a plain embed tag; both put it into element m0 of the top
				// document, and the file is IDIR followed by application.bgs<BGMUSIC>.
				if (Operator.compare(pc.clientScope().get(keys[3]), 2.0) == 0) {
					WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="
							.concat(Caster.toString(pc.us().get(keys[4])))
							.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs".concat(Caster.toString(pc.sessionScope().get(keys[2])))})))
							.concat("><EMBED TYPE=application/x-mplayer2 SRC=")
							.concat(Caster.toString(pc.us().get(keys[4])))
							.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs".concat(Caster.toString(pc.sessionScope().get(keys[2])))})))
							.concat(" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>"));
				}
				else {
					WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src="
							.concat(Caster.toString(pc.us().get(keys[4])))
							.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs".concat(Caster.toString(pc.sessionScope().get(keys[2])))})))
							.concat(" autostart=True hidden=True loop=False height=0 width=0>';</script>"));
				}
			}
			// ERRORMSG begins empty; later its length alone decides whether the error box is shown
			// instead of the rest of the page.
			pc.us().set(keys[5], "");
			// With application SERVER_TYPE "GC", url.CI is forced to 1 and all the column
			// validation and membership checks below are skipped.
			if (Operator.compare(pc.applicationScope().get(keys[6]), "GC") == 0) {
				pc.urlScope().set(keys[7], ConstantsDouble._1);
			}
			else {
				// A CI given on the URL is cleaned before it is stored, and any invalid value
				// becomes 0.
				if (ParameterExists.call(pc, "url.CI")) {
					if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[7])), "NO") == 0) {
						pc.urlScope().set(keys[7], ConstantsDouble._0);
					}
					else if (Operator.ct(pc.urlScope().get(keys[7]), ",") || Operator.ct(pc.urlScope().get(keys[7]), ".")
							|| Operator.ct(pc.urlScope().get(keys[7]), " ")) {
						pc.urlScope().set(keys[7], ConstantsDouble._0);
					}
					// Session COL_C tracks the last CI taken from the URL; it is rewritten only
					// when the value differs, or created when it is absent.
					if (ParameterExists.call(pc, "session.COL_C")) {
						if (Operator.compare(pc.urlScope().get(keys[7]), pc.sessionScope().get(keys[8])) != 0) {
							pc.sessionScope().set(keys[8], pc.urlScope().get(keys[7]));
						}
					}
					else {
						pc.sessionScope().set(keys[8], pc.urlScope().get(keys[7]));
					}
				}
				else if (Operator.compare(ParameterExists.call(pc, "session.COL_C"), "NO") == 0) {
					if (Operator.ct(pc.sessionScope().get(keys[9]), ",")) {
						pc.sessionScope().set(keys[8], Left.call(pc, Caster.toString(pc.sessionScope().get(keys[9])),
								Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Find.call(pc, ",", Caster.toString(pc.sessionScope().get(keys[9])))), ConstantsDouble._1))));
						pc.urlScope().set(keys[7], pc.sessionScope().get(keys[8]));
					}
					else {
						// A COL_L with no comma holds one entry, which is taken whole.
						pc.sessionScope().set(keys[8], pc.sessionScope().get(keys[9]));
						pc.urlScope().set(keys[7], pc.sessionScope().get(keys[8]));
					}
				}
				else {
					// With no URL value, url.CI is filled from COL_C, so all later code can read
					// url.CI alone.
					pc.urlScope().set(keys[7], pc.sessionScope().get(keys[8]));
				}
				// A nonzero CI must appear in COL_L; with COL_L "17,23" and CI 40, ListFind
				// returns 0, so COL_C is dropped and an error message is built; CI 0 is exempt
				// from this check.
				if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[9])), Caster.toString(pc.urlScope().get(keys[7]))), 0.0) == 0
						&& Operator.compare(pc.urlScope().get(keys[7]), 0.0) != 0) {
					// Removing col_c makes the next request without a CI take the first COL_L
					// entry again rather than reuse the rejected value.
					StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "col_c");
					// The message is the language string langd244_<XW> followed by a link built
					// from FRF and RANURL back to f=mi_fleet, labelled with langd319_<XW>.
					pc.us().set(keys[5], Caster.toString(Evaluate.call(pc, new Object[]{"application.langd244_".concat(Caster.toString(pc.us().get(keys[10])))}))
							.concat("<br><a href=").concat(Caster.toString(pc.us().get(keys[11]))).concat("?")
							.concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12]))).concat("f=mi_fleet>")
							.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd319_".concat(Caster.toString(pc.us().get(keys[10])))}))));
				}
			}
		}
		pc.write("\r\n\r\n");
		// A non-empty ERRORMSG is printed in a box, and this branch skips everything else,
		// including all form processing.
		if (Operator.compare(Len.call(pc, pc.us().get(keys[5])), 0.0) != 0) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			// url.ADV is copied into client ADVDISPLAY, so the choice persists across later
			// requests without the parameter.
			if (1 != 0 && ParameterExists.call(pc, "url.ADV")) {
				pc.clientScope().set(keys[13], pc.urlScope().get(keys[14]));
			}
			pc.write("\r\n");
			// This acts as a cfparam: client.AdvDisplay is read, and only when it is undefined is
			// it set to "0" and flagged as a default, so later comparisons with 1 and 0 always
			// find a value.
			Object advDisplay = VariableInterpreter.getVariableEL(pc, "client.AdvDisplay", NullSupportHelper.NULL(pc));
			boolean isDefault = false;
			if (NullSupportHelper.NULL(pc) == advDisplay) {
				String defaultValue = "0";
				if (defaultValue == null) {
					throw new ExpressionException("The required parameter [" + "client.AdvDisplay" + "] was not provided.");
				}
				advDisplay = defaultValue;
				isDefault = true;
			}
			((PageContextImpl) pc).subparam("any", "client.AdvDisplay", advDisplay, Double.NaN, Double.NaN, null, -1, isDefault);
			pc.write("\r\n");
			// A client ADVDISPLAY equal to 1 selects the view that covers every column in COL_L at
			// once; any other value works on url.CI alone.
			if (Operator.compare(pc.clientScope().get(keys[13]), 1.0) == 0) {
				pc.write("\r\n\t");
				// COLREFRESHALLFLAG becomes 1 when any cached ship list is missing, which triggers
				// a full reload from the database below.
				pc.us().set(keys[15], ConstantsDouble._0);
				pc.write("\r\n\t");
				// Without session ship0 the cache is treated as missing; otherwise each column in
				// COL_L is checked, and the loop breaks at the first one without
				// session.ship<col>.
				if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, keys[16]), "NO") != 0) {
					pc.write("\r\n\t\t");
					// listToArrayRemoveEmpty drops empty items, so "17,,23" gives two entries, and
					// the loop variable i is written through a reference into the variables scope
					// before each IsDefined test.
					Array colList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[9])), ",");
					int colCount = colList.size();
					VariableReference iRef = VariableInterpreter.getVariableReference(pc, "i");
					for (int index = 1; index <= colCount; index++) {
						iRef.set(pc, colList.getE(index));
						pc.write("\r\n\t\t\t");
						if (Operator.compare(IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(KeyConstants._I)))), "NO") == 0) {
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[15], ConstantsDouble._1);
							break;
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t");
				}
				else {
					pc.write("\r\n\t\t");
					pc.us().set(keys[15], ConstantsDouble._1);
					pc.write("\r\n\t");
				}
				pc.write("\r\n\t");
				if (Operator.compare(pc.us().get(keys[15]), 1.0) == 0) {
					pc.write("\r\n\r\n\r\n    \r\n    ");
					pc.outputStart();
					try {
						// The cfquery body is written as SQL text into a pushed body buffer;
						// doAfterBody repeats it only when the tag asks for it, errors go to
						// doCatch, the buffer is popped unless the body was included directly, and
						// the result is stored as query s.
						Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:80");
						try {
							sQuery.hasBody(true);
							sQuery.setDatasource(pc.us().get(keys[17]));
							sQuery.setName("s");
							int startResult = sQuery.doStartTag();
							if (startResult != Tag.SKIP_BODY) {
								pc.initBody(sQuery, startResult);
								try {
									do {
										// Both tables share the userid filter; the first table
										// name ends in the last digit of session USERID followed
										// by SERVER, so USERID 4827 and SERVER 3 give ship_user73,
										// and ship_usero rows get col 0 in the union.
										pc.write("select id, type, amount, power,col from ship_user");
										pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[18])), 1.0));
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
										pc.write(" where userid=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
										pc.write(" union all select id, type, amount, power, 0 as col from ship_usero");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
										pc.write(" where userid=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
										pc.write("\r\n    ");
									} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									sQuery.doCatch(t);
								} finally {
									// popBody pairs with initBody; EVAL_BODY_INCLUDE writes
									// straight to the page with no buffer pushed, so no pop is
									// made for it.
									if (startResult != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									sQuery.doFinally();
								}
							}
							// SKIP_PAGE from doEndTag stops the page by throwing a page-scoped
							// Abort, after the finally block has returned the tag to the pool.
							if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(sQuery);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t");
					if (1 != 0) {
						// SHIP0 is cleared, and TEMPSTRUCT0 starts as an empty struct that
						// collects the rows whose col is 0.
						pc.sessionScope().set(keys[20], "");
						pc.us().set(keys[21], StructNew.call(pc));
						// ACOL_L is built from session COL_L only when it does not already exist,
						// so a value defined before this page is used as it stands.
						if (Operator.compare(ParameterExists.call(pc, "ACOL_L"), "NO") == 0) {
							pc.us().set(keys[22], ListToArray.call(pc, Caster.toString(pc.sessionScope().get(keys[9]))));
						}
						pc.us().set(keys[23], ConstantsDouble._1);
						// IX walks ACOL_L from index 1; for each column i, session.ship<i> is
						// emptied and a fresh TempStruct<i> is created, so every known column has
						// a struct ready before the rows are sorted into them.
						while (Operator.compare(pc.us().get(keys[23]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[22])))) <= 0) {
							pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[22]), KeyImpl.init(Caster.toString(pc.us().get(keys[23])))));
							pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(KeyConstants._I))), "");
							pc.setVariable("TempStruct".concat(Caster.toString(pc.us().get(KeyConstants._I))), StructNew.call(pc));
							pc.us().set(keys[23], Operator.plusRef(pc.us().get(keys[23]), ConstantsDouble._1));
						}
						// An empty result leaves every session.ship<col> as the empty string set
						// just above.
						if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) > 0) {
							// A single row needs no sorting: session.ship<col> is set to its id,
							// and its type, amount and power go into
							// session.ship<col>_<id>_type/_amount/_power.
							if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0) == 0) {
								pc.setVariable("session.ship".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[24]))),
										pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
								pc.setVariable("session.ship".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[24]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_type"),
										pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
								pc.setVariable("session.ship".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[24]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_amount"),
										pc.get(pc.us().getCollection(KeyConstants._S), keys[25]));
								pc.setVariable("session.ship".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[24]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_power"),
										pc.get(pc.us().getCollection(KeyConstants._S), keys[26]));
							}
							else {
								pc.us().set(KeyConstants._I, ConstantsDouble._1);
								do {
									pc.us().set(KeyConstants._ID, pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._ID),
											KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
									pc.us().set(keys[24], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[24]),
											KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
									pc.us().set(keys[26], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[26]),
											KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
									// A row is filed only when TempStruct<col> exists, that is,
									// when its col is in ACOL_L or is 0; the struct maps id to
									// power.
									if (IsDefined.call(pc, "TempStruct".concat(Caster.toString(pc.us().get(keys[24]))))) {
										StructInsert.call(pc, Caster.toStruct(Evaluate.call(pc, new Object[]{"TempStruct".concat(Caster.toString(pc.us().get(keys[24])))})),
												Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[26]));
										pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[24]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type"),
												pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE),
														KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
										pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[24]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_amount"),
												pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[25]),
														KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
										pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[24]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power"), pc.us().get(keys[26]));
										pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
									}
									else {
										pc.us().set(KeyConstants._I, Operator.plusRef(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), ConstantsDouble._1));
									}
								} while (Operator.compare(pc.us().get(KeyConstants._I), VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S))) <= 0);
								// StructSort with numeric desc orders the ids by power, high to
								// low; for TEMPSTRUCT0 {11:300, 12:900} it returns ["12","11"],
								// and ArrayToList stores "12,11" in session SHIP0.
								pc.sessionScope().set(keys[20], ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[21])), "numeric", "desc")));
								pc.us().set(keys[23], ConstantsDouble._1);
								// Each column in ACOL_L then gets session.ship<col> as its own ids
								// sorted by power, high to low; an empty TempStruct gives an empty
								// list.
								while (Operator.compare(pc.us().get(keys[23]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[22])))) <= 0) {
									pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[22]), KeyImpl.init(Caster.toString(pc.us().get(keys[23])))));
									pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(KeyConstants._I))),
											ArrayToList.call(pc, StructSort.call(pc,
													Caster.toStruct(Evaluate.call(pc, new Object[]{"TempStruct".concat(Caster.toString(pc.us().get(KeyConstants._I)))})),
													"numeric", "desc")));
									pc.us().set(keys[23], Operator.plusRef(pc.us().get(keys[23]), ConstantsDouble._1));
								}
							}
						}
					}
					pc.write("\r\n\t\r\n\r\n\r\n\t");
				}
				pc.write("\r\n");
			}
			else {
				// In the single-column view, only url.CI is loaded, and only when session.ship<CI>
				// is still undefined.
				pc.write("\r\n\r\n\r\n\r\n");
				if (Operator.compare(IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))), "NO") == 0) {
					pc.write("\r\n\t");
					// On SERVER_TYPE "uc", CI is checked again, and a non-numeric value or one
					// with a space becomes 0 before it goes into the SQL.
					if (Operator.compare(pc.applicationScope().get(keys[6]), "uc") == 0) {
						pc.write("\r\n\t\t");
						if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[7])), "NO") == 0
								|| Operator.ct(pc.urlScope().get(keys[7]), " ")) {
							pc.urlScope().set(keys[7], ConstantsDouble._0);
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					// CI 0 reads the ship_usero<SERVER> table, while any other CI reads the
					// per-user table named from the last digit of USERID and SERVER.
					if (Operator.compare(pc.urlScope().get(keys[7]), 0.0) == 0) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:178");
							try {
								sQuery.hasBody(true);
								sQuery.setDatasource(pc.us().get(keys[17]));
								sQuery.setName("s");
								int startResult = sQuery.doStartTag();
								if (startResult != Tag.SKIP_BODY) {
									pc.initBody(sQuery, startResult);
									try {
										do {
											pc.write("select id, type, amount, power from ship_usero");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
											pc.write(" where userid=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
										} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable t) {
										sQuery.doCatch(t);
									} finally {
										if (startResult != Tag.EVAL_BODY_INCLUDE) {
											pc.popBody();
										}
										sQuery.doFinally();
									}
								}
								if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(sQuery);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:180");
							try {
								sQuery.hasBody(true);
								sQuery.setDatasource(pc.us().get(keys[17]));
								sQuery.setName("s");
								int startResult = sQuery.doStartTag();
								if (startResult != Tag.SKIP_BODY) {
									pc.initBody(sQuery, startResult);
									try {
										do {
											pc.write("select id, type, amount, power from ship_user");
											pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[18])), 1.0));
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
											pc.write(" where userid=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
											// The col filter is added only on SERVER_TYPE "uc"; on
											// other servers, every row of the user's table is
											// loaded into this one column's list.
											if (Operator.compare(pc.applicationScope().get(keys[6]), "uc") == 0) {
												pc.write(" and col=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[7])));
											}
										} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable t) {
										sQuery.doCatch(t);
									} finally {
										if (startResult != Tag.EVAL_BODY_INCLUDE) {
											pc.popBody();
										}
										sQuery.doFinally();
									}
								}
								if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(sQuery);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					// No rows stores an empty list, which later shows as the empty-fleet message
					// rather than reloading on every request.
					if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) == 0) {
						pc.write("\r\n\t\t");
						pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))), "");
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						// One row is stored directly, as its id and its three per-ship session
						// values.
						if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0) == 0) {
							pc.write("\r\n\t\t\t");
							if (1 != 0) {
								pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))),
										pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
								pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_type"),
										pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
								pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_amount"),
										pc.get(pc.us().getCollection(KeyConstants._S), keys[25]));
								pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
										.concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))).concat("_power"),
										pc.get(pc.us().getCollection(KeyConstants._S), keys[26]));
							}
							pc.write("\r\n\t\t");
						}
						else {
							pc.write("\r\n\t\t\t");
							// TEMPSTRUCT collects id to power for this column, so that the ids can
							// be sorted by power after the loop.
							pc.us().set(keys[27], StructNew.call(pc));
							pc.write("\r\n\t\t\t");
							// The query loop saves the current row of s, moves the row pointer
							// from 1 to recordcount, and in the finally block restores the old
							// row, pops the query from the scope stack and releases the iterator.
							lucee.runtime.type.Query result = pc.getQuery("s");
							int pid = pc.getId();
							int oldRow = result.getCurrentrow(pid);
							if (result.getRecordcount() > 0) {
								int startRow = 1;
								NumberIterator iterator = NumberIterator.load(startRow, result.getRecordcount());
								// addQuery puts s on the undefined-scope stack, so the unscoped
								// ID, TYPE, AMOUNT and POWER below resolve to columns of the
								// current row.
								pc.us().addQuery(result);
								int row = startRow - 1;
								try {
									while (iterator.isValid(row + 1) && result.go(iterator.current(), pid)) {
										row = iterator.current();
										pc.write("\r\n\t\t\t\t");
										if (1 != 0) {
											StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[27])),
													Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[26]));
											pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type"), pc.us().get(KeyConstants._TYPE));
											pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_amount"), pc.us().get(keys[25]));
											pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power"), pc.us().get(keys[26]));
										}
										pc.write("\r\n\t\t\t");
									}
								} finally {
									result.go(oldRow, pid);
									pc.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							pc.write("\r\n\t\t\t");
							// session.ship<CI> becomes the ids ordered by power, high to low; for
							// example {5:10, 8:40} gives "8,5".
							pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))),
									ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[27])), "numeric", "desc")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n\r\n\r\n");
			}
			pc.write("\r\n\r\n");
			// This navigation block is printed in every case except the error case, after any
			// cache reload and before any posted form is processed.
			pc.outputStart();
			try {
				pc.write("\r\n");
				// The column links are printed only on SERVER_TYPE "UC".
				if (Operator.compare(pc.applicationScope().get(keys[6]), "UC") == 0) {
					pc.write("\r\n");
					// An empty FRB1 wraps the links in a table; otherwise they are written into
					// element navbar2 of the top document through a script, and the closing markup
					// further down follows the same test.
					if (Operator.compare(Len.call(pc, pc.us().get(keys[28])), 0.0) == 0) {
						pc.write("<table cellspacing=0 cellpadding=0><tr><td>");
					}
					else {
						pc.write("<script>top.document.getElementById('navbar2').innerHTML='");
					}
					pc.write("<font class=cw><font class=fs>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc678_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write(" >&nbsp; ");
					// Each COL_L entry becomes a link that keeps the current f value and sets ci
					// to that entry.
					Array colList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[9])), ",");
					int colCount = colList.size();
					VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
					for (int index = 1; index <= colCount; index++) {
						idRef.set(pc, colList.getE(index));
						pc.write("<a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=");
						pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&ci=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						pc.write(" ");
						// FRB1 follows the ci value after a space, so it becomes extra attribute
						// text inside the anchor tag.
						pc.write(Caster.toString(pc.us().get(keys[28])));
						pc.write(">");
						// The link for the current url.CI is opened with an underline tag.
						if (Operator.compare(pc.urlScope().get(keys[7]), pc.us().get(KeyConstants._ID)) == 0) {
							pc.write("<u>");
						}
						// The label is the planet type name at
						// application.en_pop_planettype_<t>_name, where t is read from
						// session.col_<id>_type.
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_pop_planettype_"
								.concat(Caster.toString(Evaluate.call(pc, new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type")})))
								.concat("_name")})));
						pc.write(" ");
						// The suffix is the last two characters of the id in base 36, upper-cased;
						// id 1000 is 27·36+28, which gives "rs" and so "RS".
						pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36.0)), 2.0));
						pc.write("</u></a>&nbsp;.&nbsp;");
					}
					// A session MENULVL of at least 8 adds a ci=0 link labelled with application
					// EN_OUTPOST_NAME.
					if (Operator.compare(pc.sessionScope().get(keys[29]), 8.0) >= 0) {
						pc.write("<a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=");
						pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&ci=0 ");
						pc.write(Caster.toString(pc.us().get(keys[28])));
						pc.write(">");
						if (Operator.compare(pc.urlScope().get(keys[7]), 0.0) == 0) {
							pc.write("<u>");
						}
						pc.write(Caster.toString(pc.applicationScope().get(keys[30])));
						pc.write("</u></a>");
					}
					pc.write("</font><br><a href=");
					pc.write(Caster.toString(pc.us().get(keys[11])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
					pc.write("f=mi_fleet&ci=");
					pc.write(Caster.toString(pc.urlScope().get(keys[7])));
					pc.write(" ");
					pc.write(Caster.toString(pc.us().get(keys[28])));
					pc.write("><u>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc667_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("</u></a> <font class=fs>&nbsp;>&nbsp;</font> <a href=");
					pc.write(Caster.toString(pc.us().get(keys[11])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
					pc.write("f=mi_ship&ci=");
					pc.write(Caster.toString(pc.urlScope().get(keys[7])));
					pc.write(" ");
					pc.write(Caster.toString(pc.us().get(keys[28])));
					pc.write(">");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc668_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("</u></a> ");
					// The mi_fleet_move and mi_explore links appear only for a nonzero CI, and
					// mi_attack also needs MENULVL of at least 8.
					if (Operator.compare(pc.urlScope().get(keys[7]), 0.0) != 0) {
						pc.write("&nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=mi_fleet_move&ci=");
						pc.write(Caster.toString(pc.urlScope().get(keys[7])));
						pc.write(" ");
						pc.write(Caster.toString(pc.us().get(keys[28])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc669_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</u></a> &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=mi_explore&ci=");
						pc.write(Caster.toString(pc.urlScope().get(keys[7])));
						pc.write(" ");
						pc.write(Caster.toString(pc.us().get(keys[28])));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc670_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</u></a> ");
						if (Operator.compare(pc.sessionScope().get(keys[29]), 8.0) >= 0) {
							pc.write("&nbsp;.&nbsp; <a href=");
							pc.write(Caster.toString(pc.us().get(keys[11])));
							pc.write("?");
							pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
							pc.write("f=mi_attack&ci=");
							pc.write(Caster.toString(pc.urlScope().get(keys[7])));
							pc.write(" ");
							pc.write(Caster.toString(pc.us().get(keys[28])));
							pc.write(">");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc671_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</a>");
						}
					}
					if (Operator.compare(Len.call(pc, pc.us().get(keys[28])), 0.0) == 0) {
						pc.write("</td></tr></table>");
					}
					else {
						pc.write("';</script>");
					}
				}
				pc.write("\r\n<br><font class=ft>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc672_".concat(Caster.toString(pc.us().get(keys[10])))})));
				pc.write("</font> ");
				// MENULVL 12 or more shows a link that switches the view: adv=1 when client
				// ADVDISPLAY is 0, adv=0 when it is anything else; the value is applied through
				// url.ADV on the next request.
				if (Operator.compare(pc.sessionScope().get(keys[29]), 12.0) >= 0) {
					pc.write(" ");
					if (Operator.compare(pc.clientScope().get(keys[13]), 0.0) == 0) {
						pc.write("<a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=");
						pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&adv=1><font class=fs color=#94866b>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc673_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</font></a>");
					}
					else {
						pc.write("<a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=");
						pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&adv=0><font class=fs color=#94866b>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langc674_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</font></a>");
					}
				}
				pc.write("<br>\r\n<br>\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			// A read-only named lock with a 5 second timeout guards the read of application values
			// shared per SERVER.
			Lock oLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_mi_fleet.cfm:219");
			try {
				// The lock name joins APPLICATIONNAME, "_uw" and session SERVER, so users on the
				// same server share it.
				oLock.setName(Caster.toString(pc.applicationScope().get(keys[31])).concat("_uw").concat(Caster.toString(pc.sessionScope().get(keys[19]))));
				oLock.setType("ReadOnly");
				oLock.setTimeout("5");
				oLock.setId("9119");
				int startResult = oLock.doStartTag();
				if (startResult != Tag.SKIP_BODY) {
					pc.initBody(oLock, startResult);
					try {
						do {
							pc.write("\r\n\t");
							// UWFLAG copies application.uwflag<SERVER>, and UW_USERID takes
							// application.uw<SERVER>_userid or an empty string when that is
							// undefined.
							pc.us().set(keys[32], Evaluate.call(pc, new Object[]{"application.uwflag".concat(Caster.toString(pc.sessionScope().get(keys[19])))}));
							pc.write("\r\n\t");
							if (IsDefined.call(pc, "application.uw".concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat("_userid"))) {
								pc.write("\r\n\t\t");
								pc.us().set(keys[33], Evaluate.call(pc, new Object[]{"application.uw".concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat("_userid")}));
								pc.write("\r\n\t");
							}
							else {
								pc.write("\r\n\t\t");
								pc.us().set(keys[33], "");
								pc.write("\r\n\t");
							}
							pc.write("\r\n");
						} while (oLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						oLock.doCatch(t);
					} finally {
						if (startResult != Tag.EVAL_BODY_INCLUDE) {
							pc.popBody();
						}
						oLock.doFinally();
					}
				}
				if (oLock.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(oLock);
			}
			pc.write("\r\n");
			if ((Operator.compare(pc.us().get(keys[32]), 1.0) == 0 && Operator.compare(pc.sessionScope().get(keys[18]), pc.us().get(keys[33])) == 0)
					&& Operator.compare(1.0, 2.0) == 0) {
				pc.write("\r\n\t");
				pc.us().set(keys[34], ConstantsDouble._1);
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>\r\n\t");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd1433_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// CONTINUEFLAG starts at 1, and the ship table below is drawn only while it is 1.
			pc.us().set(keys[35], ConstantsDouble._1);
			pc.write("\r\n");
			// Posted changes are handled only when form SUBMITFLAG is present and UWDISABLEFLAG is
			// not defined.
			if (ParameterExists.call(pc, "form.SUBMITFLAG") && Operator.compare(ParameterExists.call(pc, "UWDISABLEFLAG"), "NO") == 0) {
				pc.write("\r\n\t");
				// SUBMITFLAG 2 comes from the all-columns form; when it arrives with session
				// PREMIUMFLAG 0, nothing is processed and the notice branch runs instead.
				if (!(Operator.compare(pc.formScope().get(keys[36]), 2.0) == 0 && Operator.compare(pc.sessionScope().get(keys[37]), 0.0) == 0)) {
					pc.write("\r\n\r\n\t");
					pc.outputStart();
					try {
						Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:250");
						try {
							sQuery.hasBody(true);
							sQuery.setDatasource(pc.us().get(keys[17]));
							int queryStart = sQuery.doStartTag();
							if (queryStart != Tag.SKIP_BODY) {
								pc.initBody(sQuery, queryStart);
								try {
									do {
										// Every accepted submission first increments shipupdate on
										// the user row for session USERID.
										pc.write("update `user` set shipupdate=shipupdate+1 where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
									} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									sQuery.doCatch(t);
								} finally {
									if (queryStart != Tag.EVAL_BODY_INCLUDE) {
										pc.popBody();
									}
									sQuery.doFinally();
								}
							}
							if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pc).reuse(sQuery);
						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t");
					pc.us().set(keys[35], ConstantsDouble._1);
					pc.write("\r\n\t");
					// When UOSESSION is not already defined, the user_online row is loaded, and a
					// non-empty TASKLOG pulls in s_i_session.cfm before the fleet changes are
					// made.
					if (Operator.compare(ParameterExists.call(pc, "UOSESSION"), "NO") == 0) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:254");
							try {
								sQuery.hasBody(true);
								sQuery.setDatasource(pc.us().get(keys[17]));
								sQuery.setName("uosession");
								int queryStart = sQuery.doStartTag();
								if (queryStart != Tag.SKIP_BODY) {
									pc.initBody(sQuery, queryStart);
									try {
										do {
											pc.write("select password2,tasklog,task2 from user_online where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
										} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable t) {
										sQuery.doCatch(t);
									} finally {
										if (queryStart != Tag.EVAL_BODY_INCLUDE) {
											pc.popBody();
										}
										sQuery.doFinally();
									}
								}
								if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(sQuery);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t");
						if (Operator.compare(pc.get(pc.us().getCollection(keys[38]), keys[39]), "") != 0) {
							pc.write("\r\n\t\t\t");
							pc.doInclude("s_i_session.cfm", false);
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					if (1 != 0) {
						// ShipBuildAttackFlag is removed either way; when it is 15 minutes old or
						// less (DateDiff "n" counts minutes), CONTINUEFLAG drops to 0 so the
						// warning below is printed.
						if (ParameterExists.call(pc, "session.SHIPBUILDATTACKFLAG")) {
							if (Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.sessionScope().get(keys[40]), pc.getTimeZone()), Now.call(pc)), 15.0) > 0) {
								StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag");
							}
							else {
								pc.us().set(keys[35], ConstantsDouble._0);
								StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag");
							}
						}
						// The warning langd298_<XW> is printed, and CONTINUEFLAG goes back to 1,
						// so the processing and the table still run.
						if (Operator.compare(pc.us().get(keys[35]), 0.0) == 0) {
							WriteOutput.call(pc, "<table class=tranbox cellpadding=4><tr class=tranbox2><td align=center><b><font color=red>"
									.concat(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd298_".concat(Caster.toString(pc.us().get(keys[10])))})))
									.concat("</td></tr></table><br>"));
							pc.us().set(keys[35], ConstantsDouble._1);
						}
						// These hold the per-submission totals: REDUCEPOWER and REDUCECOST as
						// sums, DOQUERY as the SQL text, COLREFRESH as the columns touched and
						// S_OUTPOST as the column-0 count.
						pc.us().set(keys[41], ConstantsDouble._0);
						pc.us().set(keys[42], ConstantsDouble._0);
						pc.us().set(keys[43], "");
						pc.us().set(keys[44], "");
						pc.us().set(keys[45], ConstantsDouble._0);
					}
					pc.write("\r\n\t");
					// FIELDNAMES is resolved through the undefined scope and lists the posted
					// field names separated by commas; each one is visited in turn as i.
					Array fieldList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[46])), ",");
					int fieldCount = fieldList.size();
					VariableReference iRef = VariableInterpreter.getVariableReference(pc, "i");
					for (int index = 1; index <= fieldCount; index++) {
						iRef.set(pc, fieldList.getE(index));
						pc.write("\r\n\t\t");
						// Only fields whose first four characters are "dis_" carry an amount; the
						// col_<id> hidden fields and the buttons are skipped here.
						if (1 != 0 && Operator.compare(Left.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 4.0), "dis_") == 0) {
							// read the posted field by its name without evaluating the name as an expression
							pc.us().set(keys[47], VariableInterpreter.getVariable(pc, Caster.toString(pc.us().get(KeyConstants._I))));
							// The amount must be non-empty, numeric and above 0; "0", "-3" and
							// "abc" are all ignored.
							if ((Operator.compare(pc.us().get(keys[47]), "") != 0 && IsNumeric.call(pc, pc.us().get(keys[47])))
									&& Operator.compare(pc.us().get(keys[47]), 0.0) > 0) {
								// TID is the text after "dis_": from the fifth character, up to
								// 100 characters, so "dis_4512" gives "4512".
								pc.us().set(keys[48], Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 5.0, 100.0));
								// The hidden col_<TID> field from the all-columns form names the
								// column; the single-column form has no such field, so url.CI is
								// used.
								if (IsDefined.call(pc, "form.col_".concat(Caster.toString(pc.us().get(keys[48]))))) {
									pc.us().set(keys[49], VariableInterpreter.getVariable(pc, "form.col_".concat(Caster.toString(pc.us().get(keys[48])))));
								}
								else {
									pc.us().set(keys[49], pc.urlScope().get(keys[7]));
								}
								// A ship not cached as session.ship<TCOL>_<TID>_type is ignored,
								// so posted ids for unknown ships change nothing.
								if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
										.concat(Caster.toString(pc.us().get(keys[48]))).concat("_type"))) {
									pc.us().set(keys[50], VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
											.concat(Caster.toString(pc.us().get(keys[48]))).concat("_type")));
									pc.us().set(keys[51], VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
											.concat(Caster.toString(pc.us().get(keys[48]))).concat("_amount")));
									// TEMPPR is the per-unit power for the ship type, read from
									// application.s_getvalue_ship_<type>_power.
									pc.us().set(keys[52], Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
											.concat(Caster.toString(pc.us().get(keys[50]))).concat("_power")}));
									// The column is added to COLREFRESH so that its list can be
									// resorted after all the fields are handled; repeated entries
									// just sort the same list again.
									pc.us().set(keys[44], ListAppend.call(pc, Caster.toString(pc.us().get(keys[44])), Caster.toString(pc.us().get(keys[49])), ","));
									// A cached amount or power of 0 or less drops the ship: its
									// three session values are deleted, its id comes out of the
									// list, and a delete is queued, with no change to the totals.
									if (Operator.compare(pc.us().get(keys[51]), 0.0) <= 0
											|| Operator.compare(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
													.concat(Caster.toString(pc.us().get(keys[48]))).concat("_power")), 0.0) <= 0) {
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
												.concat(Caster.toString(pc.us().get(keys[48]))).concat("_type"));
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
												.concat(Caster.toString(pc.us().get(keys[48]))).concat("_amount"));
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
												.concat(Caster.toString(pc.us().get(keys[48]))).concat("_power"));
										// ListDeleteAt is given the position that ListFind returns
										// for TID in session.ship<TCOL>.
										if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))) {
											pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[49]))),
													ListDeleteAt.call(pc,
															Caster.toString(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))),
															ListFind.call(pc,
																	Caster.toString(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))),
																	Caster.toString(pc.us().get(keys[48])), ","), ","));
										}
										// Column 0 rows live in ship_usero<SERVER>; the other
										// columns live in the per-user table named from USERID's
										// last digit and SERVER.
										if (Operator.compare(pc.us().get(keys[49]), 0.0) == 0) {
											pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" delete from ship_usero"
													.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" where id=")
													.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
										}
										else {
											pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" delete from ship_user"
													.concat(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[18])), 1.0))
													.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" where id=")
													.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
										}
									}
									else {
										// The request is capped at the cached amount, so posting
										// 50 against an amount of 40 removes 40.
										if (Operator.compare(pc.us().get(keys[47]), pc.us().get(keys[51])) > 0) {
											pc.us().set(keys[47], pc.us().get(keys[51]));
										}
										// For column 0, S_OUTPOST rises by
										// ceiling(TEMPI·TEMPPR/1000); 150 units at power 20 add 3,
										// and 10 units at power 30 add 1 because 0.3 rounds up.
										if (Operator.compare(pc.us().get(keys[49]), 0.0) == 0) {
											pc.us().set(keys[45], Operator.plusRef(pc.us().get(keys[45]),
													Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(
															Operator.multiplyRef(pc.us().get(keys[47]), pc.us().get(keys[52])), Caster.toDouble(1000.0)))))));
										}
										// Removing the whole amount deletes the ship from the
										// session and queues a delete.
										if (Operator.compare(pc.us().get(keys[47]), pc.us().get(keys[51])) == 0) {
											StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49])))
													.concat("_").concat(Caster.toString(pc.us().get(keys[48]))).concat("_type"));
											StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49])))
													.concat("_").concat(Caster.toString(pc.us().get(keys[48]))).concat("_amount"));
											StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(keys[49])))
													.concat("_").concat(Caster.toString(pc.us().get(keys[48]))).concat("_power"));
											// The list edit is guarded by ListFind being above 0,
											// so an id that is already absent leaves the list
											// unchanged.
											if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))
													&& Operator.compare(ListFind.call(pc,
															Caster.toString(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))),
															Caster.toString(pc.us().get(keys[48])), ","), 0.0) > 0) {
												pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[49]))),
														ListDeleteAt.call(pc,
																Caster.toString(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))),
																ListFind.call(pc,
																		Caster.toString(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))),
																		Caster.toString(pc.us().get(keys[48])), ","), ","));
											}
											if (Operator.compare(pc.us().get(keys[49]), 0.0) == 0) {
												pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" delete from ship_usero"
														.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" where id=")
														.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
											}
											else {
												pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" delete from ship_user"
														.concat(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[18])), 1.0))
														.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" where id=")
														.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
											}
										}
										else {
											// A partial removal lowers TEMPAMOUNT: 40 minus 15
											// leaves 25.
											pc.us().set(keys[51], Operator.minusRef(pc.us().get(keys[51]), pc.us().get(keys[47])));
											// The remainder is capped at 2E09 before the power is
											// derived from it.
											if (Operator.compare(pc.us().get(keys[51]), 2E09) > 0) {
												pc.us().set(keys[51], Caster.toDouble(2E09));
											}
											// The power is recomputed from the amount left: 25
											// units at TEMPPR 20 give a stored power of 500.
											pc.us().set(keys[53], Operator.multiplyRef(pc.us().get(keys[51]), pc.us().get(keys[52])));
											pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
													.concat(Caster.toString(pc.us().get(keys[48]))).concat("_power"), pc.us().get(keys[53]));
											// The session amount is lowered by TEMPI from its own
											// current value, and the power stored just before
											// comes from TEMPAMOUNT.
											pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
													.concat(Caster.toString(pc.us().get(keys[48]))).concat("_amount"),
													Operator.minusRef(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
															.concat(Caster.toString(pc.us().get(keys[48]))).concat("_amount")), pc.us().get(keys[47])));
											// An update with the new amount and power is queued
											// for the same table that a delete would use.
											if (Operator.compare(pc.us().get(keys[49]), 0.0) == 0) {
												pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" update ship_usero"
														.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" set amount=")
														.concat(Caster.toString(pc.us().get(keys[51]))).concat(", power=")
														.concat(Caster.toString(pc.us().get(keys[53]))).concat(" where id=")
														.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
											}
											else {
												pc.us().set(keys[43], Caster.toString(pc.us().get(keys[43])).concat(" update ship_user"
														.concat(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[18])), 1.0))
														.concat(Caster.toString(pc.sessionScope().get(keys[19]))).concat(" set amount=")
														.concat(Caster.toString(pc.us().get(keys[51]))).concat(", power=")
														.concat(Caster.toString(pc.us().get(keys[53]))).concat(" where id=")
														.concat(Caster.toString(pc.us().get(keys[48]))).concat(";")));
											}
										}
										// REDUCEPOWER adds TEMPI·TEMPPR for both full and partial
										// removals, and feeds the deduction from session POWER
										// further down.
										pc.us().set(keys[41], Operator.plusRef(pc.us().get(keys[41]), Operator.multiplyRef(pc.us().get(keys[47]), pc.us().get(keys[52]))));
										// RACE 5 and RACE 4 pay the listed upkeep only for ship
										// types of race 0 or of their own race; other types cost
										// their power divided by ConstantsDouble._1_4 or _1_3 per
										// unit, and every other race always pays the upkeep.
										if (Operator.compare(pc.sessionScope().get(keys[54]), 5.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[42], Operator.plusRef(pc.us().get(keys[42]), Operator.multiplyRef(pc.us().get(keys[47]),
														Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_upkeep")}))));
											}
											else {
												pc.us().set(keys[42], Operator.plusRef(pc.us().get(keys[42]), Operator.multiplyRef(pc.us().get(keys[47]),
														Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_power")}),
																ConstantsDouble._1_4))));
											}
										}
										else if (Operator.compare(pc.sessionScope().get(keys[54]), 4.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[42], Operator.plusRef(pc.us().get(keys[42]), Operator.multiplyRef(pc.us().get(keys[47]),
														Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_upkeep")}))));
											}
											else {
												pc.us().set(keys[42], Operator.plusRef(pc.us().get(keys[42]), Operator.multiplyRef(pc.us().get(keys[47]),
														Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_power")}),
																ConstantsDouble._1_3))));
											}
										}
										else {
											// For example, removing 10 units whose upkeep is 3
											// adds 30 to REDUCECOST.
											pc.us().set(keys[42], Operator.plusRef(pc.us().get(keys[42]), Operator.multiplyRef(pc.us().get(keys[47]),
													Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[50]))).concat("_upkeep")}))));
										}
									}
								}
							}
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					// The totals are applied only when REDUCEPOWER is above 0.
					if (Operator.compare(pc.us().get(keys[41]), 0.0) > 0) {
						pc.write("\r\n\t\t");
						if (1 != 0) {
							// A session SHIPUPKEEP that goes below 0 sets NEGATIVEUPKEEPFLAG,
							// which triggers the custom tags below.
							pc.sessionScope().set(keys[55], Operator.minusRef(pc.sessionScope().get(keys[55]), pc.us().get(keys[42])));
							if (Operator.compare(pc.sessionScope().get(keys[55]), 0.0) < 0) {
								pc.us().set(keys[56], ConstantsDouble._1);
							}
							// Session POWER is lowered by REDUCEPOWER and floored at 0, and that
							// floored value is what gets written to the user row.
							pc.sessionScope().set(keys[26], Operator.minusRef(pc.sessionScope().get(keys[26]), pc.us().get(keys[41])));
							if (Operator.compare(pc.sessionScope().get(keys[26]), 0.0) < 0) {
								pc.sessionScope().set(keys[26], ConstantsDouble._0);
							}
						}
						pc.write("\r\n\t\t");
						// cf_s_getvalue_shipupkeep runs with a userid attribute set to session
						// USERID, then cf_s_cal_power runs with no attributes; neither has a body.
						if (ParameterExists.call(pc, "NEGATIVEUPKEEPFLAG")) {
							pc.write("\r\n\t\t\t");
							CFTag upkeepTag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_fleet.cfm:372");
							try {
								upkeepTag.setAppendix("s_getvalue_shipupkeep");
								upkeepTag.hasBody(false);
								upkeepTag.setDynamicAttribute(null, keys[57], pc.sessionScope().get(keys[18]));
								upkeepTag.doStartTag();
								if (upkeepTag.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(upkeepTag);
							}
							pc.write("\r\n\t\t\t");
							CFTag powerTag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_fleet.cfm:373");
							try {
								powerTag.setAppendix("s_cal_power");
								powerTag.hasBody(false);
								powerTag.doStartTag();
								if (powerTag.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(powerTag);
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// With a non-empty FRB1, the cached shiplist entries are dropped:
						// shiplist0 and shiplist<col> for every column in the all-columns view, or
						// only shiplist<CI> otherwise.
						if (Operator.compare(pc.us().get(keys[28]), "") != 0) {
							pc.write("\r\n\t\t\t");
							if (Operator.compare(pc.clientScope().get(keys[13]), 1.0) == 0) {
								pc.write("\r\n\t\t\t\t");
								if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[58])) {
									pc.write("\r\n\t\t\t\t\t");
									StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "shiplist0");
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
								Array colList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[9])), ",");
								int colCount = colList.size();
								VariableReference colRef = VariableInterpreter.getVariableReference(pc, "i");
								for (int colIndex = 1; colIndex <= colCount; colIndex++) {
									colRef.set(pc, colList.getE(colIndex));
									pc.write("\r\n\t\t\t\t\t");
									if (IsDefined.call(pc, "session.shiplist".concat(Caster.toString(pc.us().get(KeyConstants._I))))) {
										pc.write("\r\n\t\t\t\t\t\t");
										StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "shiplist".concat(Caster.toString(pc.us().get(KeyConstants._I))));
										pc.write("\r\n\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t");
							}
							else {
								pc.write("\r\n\t\t\t\t");
								if (IsDefined.call(pc, "session.shiplist".concat(Caster.toString(pc.urlScope().get(keys[7]))))) {
									pc.write("\r\n\t\t\t\t\t");
									StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "shiplist".concat(Caster.toString(pc.urlScope().get(keys[7]))));
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query sQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_fleet.cfm:391");
							try {
								sQuery.hasBody(true);
								sQuery.setDatasource(pc.us().get(keys[17]));
								int queryStart = sQuery.doStartTag();
								if (queryStart != Tag.SKIP_BODY) {
									pc.initBody(sQuery, queryStart);
									try {
										do {
											// The queued delete and update statements in DOQUERY
											// are written ahead of the user update, so they are
											// all sent as one query body.
											if (ParameterExists.call(pc, "DOQUERY")) {
												pc.writePSQ(Caster.toString(pc.us().get(keys[43])));
												pc.write(" ");
											}
											pc.write("update `user` set power = ");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[26])));
											// S_OUTPOST is taken from both s_outpost and
											// s_outpost2 only when it is positive.
											if (Operator.compare(pc.us().get(keys[45]), 0.0) > 0) {
												pc.write(",s_outpost=s_outpost-");
												pc.writePSQ(Caster.toString(pc.us().get(keys[45])));
												pc.write(",s_outpost2=s_outpost2-");
												pc.writePSQ(Caster.toString(pc.us().get(keys[45])));
											}
											pc.write(" where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
										} while (sQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									} catch (Throwable t) {
										sQuery.doCatch(t);
									} finally {
										if (queryStart != Tag.EVAL_BODY_INCLUDE) {
											pc.popBody();
										}
										sQuery.doFinally();
									}
								}
								if (sQuery.doEndTag() == Tag.SKIP_PAGE) {
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pc).reuse(sQuery);
							}
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					// Each column in COLREFRESH that still has a list with more than one id is
					// resorted by the current power, high to low.
					if (Operator.compare(Len.call(pc, pc.us().get(keys[44])), 0.0) > 0) {
						pc.write("\r\n\t\t");
						Array refreshList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[44])), ",");
						int refreshCount = refreshList.size();
						VariableReference tColRef = VariableInterpreter.getVariableReference(pc, "tCol");
						for (int refreshIndex = 1; refreshIndex <= refreshCount; refreshIndex++) {
							tColRef.set(pc, refreshList.getE(refreshIndex));
							pc.write("\r\n\t\t\t");
							if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))))) {
								pc.write("\r\n\r\n\r\n\t\t\t\t");
								// A list with no comma holds at most one id, so it is left as it
								// is.
								if (Operator.ct(VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49])))), ",")) {
									pc.write("\r\n\t\t\t\t\t");
									pc.us().set(keys[27], StructNew.call(pc));
									pc.write("\r\n\t\t\t\t\t");
									Array shipList = ListUtil.listToArrayRemoveEmpty(Caster.toString(VariableInterpreter.getVariable(pc,
											"session.ship".concat(Caster.toString(pc.us().get(keys[49]))))), ",");
									int shipCount = shipList.size();
									VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
									for (int shipIndex = 1; shipIndex <= shipCount; shipIndex++) {
										idRef.set(pc, shipList.getE(shipIndex));
										pc.write("\r\n\t\t\t\t\t\t");
										// StructInsert is called with overwrite true, so an id
										// that appears twice in the list does not raise an error.
										StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[27])), Caster.toString(pc.us().get(KeyConstants._ID)),
												VariableInterpreter.getVariable(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[49]))).concat("_")
														.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power")), true);
										pc.write("\r\n\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t");
									pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[49]))),
											ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[27])), "numeric", "desc")));
									pc.write("\r\n\t\t\t\t");
								}
								pc.write("\r\n\r\n\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\r\n");
				}
				else {
					// A notice with links to com_user and to the premium help is shown, and client
					// ADVDISPLAY is reset to 0, so the next request uses the single-column view.
					pc.write("\r\n\t\t");
					pc.outputStart();
					try {
						pc.write("\r\n<table width=400 class=tranbox><tr class=tranbox2><td><font class=fs>\r\n");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd294_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("\r\n<br></font>\r\n<a href=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=com_user><img src=");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("b_arrowright.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd295_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</a>\r\n<bR>\r\n<a href=javascript:ch('i.cfm?popup=help&type=premium');><img src=");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("help.gif> ");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd296_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</a>\r\n<br><br><font class=fs><font class=cy>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"Application.langd297_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("\r\n\r\n</td></tr></table><img src=");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("sp_.gif height=5><br>\r\n\t\t");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
					pc.clientScope().set(keys[13], ConstantsDouble._0);
					pc.write("\r\n\t");
				}
			}
			pc.write("\r\n\r\n");
			// The table is drawn only when CONTINUEFLAG is 1.
			if (Operator.compare(pc.us().get(keys[35]), 1.0) == 0) {
				pc.write("\r\n\r\n");
				// The all-columns view draws one form, jsdi, covering every column; each ship gets
				// a dis_<id> text field and a hidden col_<id> naming its column.
				if (Operator.compare(pc.clientScope().get(keys[13]), 1.0) == 0) {
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						pc.write("\r\n<table width=440><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <b>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc677_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</b>  </td></tr></table></td></tr></table><img src=");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><form action=");
						pc.write(Caster.toString(pc.us().get(keys[11])));
						pc.write("?");
						pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
						pc.write("f=mi_fleet&ci=");
						pc.write(Caster.toString(pc.urlScope().get(keys[7])));
						pc.write(" method=post name=jsdi><Td width=1% align=center>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc678_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td><Td width=1%>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc679_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td><td align=center width=15%>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc680_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td><td align=center width=1% colspan=2>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc681_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td><td align=center>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc682_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td><td align=center>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc683_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write("</td></tr>\r\n\t");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					// TEMPJAR and TEMPJAR2 collect JavaScript that fills or clears every dis_
					// field; they become the dall() and call() functions.
					pc.us().set(keys[59], "");
					pc.us().set(keys[60], "");
					pc.write("\r\n\t");
					// The leading "0," puts column 0 first, ahead of the COL_L entries.
					Array colList = ListUtil.listToArrayRemoveEmpty("0,".concat(Caster.toString(pc.sessionScope().get(keys[9]))), ",");
					int colCount = colList.size();
					VariableReference colIdRef = VariableInterpreter.getVariableReference(pc, "colid");
					for (int colIndex = 1; colIndex <= colCount; colIndex++) {
						colIdRef.set(pc, colList.getE(colIndex));
						pc.write("\r\n\t\t");
						// Column 0 is labelled "Outpost"; the other columns use their planet name.
						if (Operator.compare(pc.us().get(keys[61]), 0.0) == 0) {
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[62], "Outpost");
							pc.write("\r\n\t\t");
						}
						else {
							pc.write("\r\n\t\t\t");
							// Other columns show their planet name and base-36 suffix, then
							// session.col_<id>_planet divided by 1000, truncated by Fix and
							// formatted, with "k" added; 1234567 gives 1234 before formatting.
							pc.us().set(keys[62], Caster.toString(Evaluate.call(pc, new Object[]{"application.en_pop_planettype_"
									.concat(Caster.toString(Evaluate.call(pc, new Object[]{"session.col_".concat(Caster.toString(pc.us().get(keys[61]))).concat("_type")})))
									.concat("_name")}))
									.concat(" ")
									.concat(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[61])), 36.0)), 2.0))
									.concat("<br>")
									.concat(Trim.call(pc, NumberFormat.call(pc, Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(
											Evaluate.call(pc, new Object[]{"session.col_".concat(Caster.toString(pc.us().get(keys[61]))).concat("_planet")}),
											Caster.toDouble(1000.0))))), "_,_,_,_,_,_,_,_,_")))
									.concat("k"));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// Columns with an undefined or empty session.ship<colid> add no rows.
						if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[61]))))) {
							pc.write("\r\n\t\t");
							if (Operator.compare(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61])))}), "") != 0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[63], ConstantsDouble._0);
								pc.write("\r\n\t\t\t");
								Array shipList = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,
										new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61])))})), ",");
								int shipCount = shipList.size();
								VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
								// The array is built before the loop, so ids removed from the
								// session list during it are still visited.
								for (int shipIndex = 1; shipIndex <= shipCount; shipIndex++) {
									idRef.set(pc, shipList.getE(shipIndex));
									pc.write("\r\n\t\t\t");
									if (1 != 0) {
										if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(keys[61]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type"))) {
											// RC counts the ships drawn for this column, and only
											// the first one opens the label cell.
											pc.us().set(keys[63], Operator.plusRef(pc.us().get(keys[63]), ConstantsDouble._1));
											pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type")}));
											pc.us().set(keys[25], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_amount")}));
											pc.us().set(keys[26], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61]))).concat("_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power")}));
											// UPKEEP uses the same race rule as REDUCECOST, times
											// the ship's cached AMOUNT.
											if (Operator.compare(pc.sessionScope().get(keys[54]), 5.0) == 0) {
												if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
														|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
																pc.sessionScope().get(keys[54])) == 0) {
													pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
												}
												else {
													pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_4), pc.us().get(keys[25])));
												}
											}
											else if (Operator.compare(pc.sessionScope().get(keys[54]), 4.0) == 0) {
												if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
														|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
																pc.sessionScope().get(keys[54])) == 0) {
													pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
												}
												else {
													pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_3), pc.us().get(keys[25])));
												}
											}
											else {
												pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
											}
											// For each ship, dall() gains a statement that sets
											// dis_<id> to the full amount, and call() gains one
											// that empties it.
											pc.us().set(keys[59], Caster.toString(pc.us().get(keys[59])).concat("document.jsdi.dis_"
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='")
													.concat(Caster.toString(pc.us().get(keys[25]))).concat("';")));
											pc.us().set(keys[60], Caster.toString(pc.us().get(keys[60])).concat("document.jsdi.dis_"
													.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='';")));
											// The label cell spans ListLen of session.ship<colid>
											// rows, a count taken before any stale ids are
											// removed.
											if (Operator.compare(pc.us().get(keys[63]), 1.0) == 0) {
												WriteOutput.call(pc, "<Tr class=tb1><td class=fs nowrap width=1% rowspan="
														.concat(Caster.toString(Caster.toRef(ListLen.call(pc, Caster.toString(Evaluate.call(pc,
																new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61])))})), ","))))
														.concat(" valign=top align=center><font class=cg>")
														.concat(Caster.toString(pc.us().get(keys[62])))
														.concat("</td>"));
											}
											else {
												WriteOutput.call(pc, "<Tr class=tb1>");
											}
											// The b_close2 image link fills dis_<id> with the full
											// amount for that single ship.
											WriteOutput.call(pc, "<td nowrap>"
													.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_name")})))
													.concat("  <font class=fsg>")
													.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
															.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_classname")})))
													.concat("</font></td><td align=right nowrap class=fs>")
													.concat(NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_,_,_,_,_"))
													.concat("</td><td align=center width=1%><input type=hidden name='col_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
													.concat("' value='")
													.concat(Caster.toString(pc.us().get(keys[61])))
													.concat("'><input type=text name='dis_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
													.concat("' size=5 style='font-size:9px;border:0px;'></td><td width=1><a href=javascript:void(0); onclick=document.jsdi.dis_")
													.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
													.concat(".value='")
													.concat(Caster.toString(pc.us().get(keys[25])))
													.concat("';><img src=")
													.concat(Caster.toString(pc.us().get(keys[4])))
													.concat("b_close2.gif></td><td align=right class=fs nowrap>")
													.concat(NumberFormat.call(pc, pc.us().get(keys[64]), "_,_,_,_,_,_,_,_,_,_"))
													.concat("</td><Td align=right class=fs nowrap>")
													.concat(NumberFormat.call(pc, pc.us().get(keys[26]), "_,_,_,_,_,_,_,_,_,_"))
													.concat("</td></tr>"));
										}
										else {
											// An id with no cached _type is removed from
											// session.ship<colid>, so the list and the per-ship
											// values stay in step.
											pc.setVariable("session.ship".concat(Caster.toString(pc.us().get(keys[61]))),
													ListDeleteAt.call(pc,
															Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61])))})),
															ListFind.call(pc,
																	Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.us().get(keys[61])))})),
																	Caster.toString(pc.us().get(KeyConstants._ID)), ","), ","));
										}
									}
									pc.write("\r\n\t\t\t");
								}
								pc.write("\r\n\t\t\t");
								pc.outputStart();
								try {
									pc.write("<tr class=tb0><td colspan=99><img src=");
									pc.write(Caster.toString(pc.us().get(keys[4])));
									pc.write("sp_.gif height=5></td></tr>");
								} finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					// An empty TEMPJAR means no ship row was drawn, so the langc684_<XW> message
					// replaces the buttons.
					if (Operator.compare(Len.call(pc, pc.us().get(keys[59])), 0.0) == 0) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc684_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("<br>&nbsp;</td></tr>");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<script>function dall() { ");
							pc.write(Caster.toString(pc.us().get(keys[59])));
							pc.write(" } function call() { ");
							pc.write(Caster.toString(pc.us().get(keys[60])));
							pc.write(" }</script><tr class=tb1><td colspan=3 align=right></td><td colspan=4 nowrap>");
							// The submit and fill/clear buttons appear only when UWDISABLEFLAG is
							// undefined, and submitflag 2 marks this form as the all-columns one
							// for the premium check.
							if (Operator.compare(ParameterExists.call(pc, "UWDISABLEFLAG"), "NO") == 0) {
								pc.write("<input type=hidden name=submitflag value=2><input type=submit value=\"  ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd299_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write("  \" >   <input type=button value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd300_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write(" \" onclick=\"dall();\" class=res>  <input type=button value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd301_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write(" \" onclick=\"call();\" class=res>");
							}
							pc.write("</td></form></tr>");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						pc.write("</table></td></tr></table></td></tr></table>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n");
				}
				else {
					// In the single-column view, the header names url.CI: langc686_<XW> for 0, or
					// the planet name and base-36 suffix.
					pc.write("\r\n\r\n\t");
					pc.outputStart();
					try {
						pc.write("\r\n<table width=440><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <b>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc685_".concat(Caster.toString(pc.us().get(keys[10])))})));
						pc.write(" ");
						if (Operator.compare(pc.urlScope().get(keys[7]), 0.0) == 0) {
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc686_".concat(Caster.toString(pc.us().get(keys[10])))})));
						}
						else {
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_pop_planettype_"
									.concat(Caster.toString(Evaluate.call(pc, new Object[]{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_type")})))
									.concat("_name")})));
							pc.write(" ");
							pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.urlScope().get(keys[7])), 36.0)), 2.0));
						}
						pc.write("</b>  </td></tr></table></td></tr></table><img src=");
						pc.write(Caster.toString(pc.us().get(keys[4])));
						pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=90%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					// An undefined or empty session.ship<CI> prints the langc684_<XW> message
					// instead of a form.
					if (Operator.compare(IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))), "NO") == 0) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<Tr class=tb1><td colspan=9 align=center><br>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc684_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("<br><br></td></tr>");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})), 0.0) == 0) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<Tr class=tb1><td colspan=9 align=center><br>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc684_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("<br><br></td></tr>");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("\r\n<tr class=tb0><form action=");
							pc.write(Caster.toString(pc.us().get(keys[11])));
							pc.write("?");
							pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])));
							pc.write("f=mi_fleet&ci=");
							pc.write(Caster.toString(pc.urlScope().get(keys[7])));
							pc.write(" method=post name=jsdi><Td width=1%>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc687_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</td><td align=center width=15%>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc680_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</td><td align=center width=1% class=fs>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc681_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</td><td align=center>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc682_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</td><td align=center>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc683_".concat(Caster.toString(pc.us().get(keys[10])))})));
							pc.write("</td></tr>\r\n\t\t");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t");
						pc.us().set(keys[59], "");
						pc.us().set(keys[60], "");
						pc.write("\r\n\t\t");
						// The RACE 5 rows add a link to mi_ship_r carrying si=<type> and ui=<id>;
						// for other races the rows are the same apart from that link.
						if (Operator.compare(pc.sessionScope().get(keys[54]), 5.0) == 0) {
							pc.write("\r\n\t\t\t");
							Array shipList = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,
									new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})), ",");
							int shipCount = shipList.size();
							VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
							for (int shipIndex = 1; shipIndex <= shipCount; shipIndex++) {
								idRef.set(pc, shipList.getE(shipIndex));
								pc.write("\r\n\t\t\t");
								if (1 != 0) {
									if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
											.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type"))) {
										pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type")}));
										pc.us().set(keys[25], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_amount")}));
										pc.us().set(keys[26], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power")}));
										// The upkeep follows the same race rule as the processing
										// code, so the value shown matches what removal would
										// charge.
										if (Operator.compare(pc.sessionScope().get(keys[54]), 5.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
											}
											else {
												pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_4), pc.us().get(keys[25])));
											}
										}
										else if (Operator.compare(pc.sessionScope().get(keys[54]), 4.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
											}
											else {
												pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_3), pc.us().get(keys[25])));
											}
										}
										else {
											pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
													.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
										}
										pc.us().set(keys[59], Caster.toString(pc.us().get(keys[59])).concat("document.jsdi.dis_"
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='")
												.concat(Caster.toString(pc.us().get(keys[25]))).concat("';")));
										pc.us().set(keys[60], Caster.toString(pc.us().get(keys[60])).concat("document.jsdi.dis_"
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='';")));
										WriteOutput.call(pc, "<Tr class=tb1><td nowrap><a href="
												.concat(Caster.toString(pc.us().get(keys[11]))).concat("?")
												.concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[12])))
												.concat("f=mi_ship_r&ci=")
												.concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("&si=")
												.concat(Caster.toString(pc.us().get(KeyConstants._TYPE)))
												.concat("&ui=")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(">")
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_name")})))
												.concat(" <img src=")
												.concat(Caster.toString(pc.us().get(keys[4])))
												.concat("letter_r.gif>  <font class=fsg>")
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_classname")})))
												.concat("</font></td><td align=right nowrap class=fs>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td><td align=center><input type=text name='dis_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
												.concat("' class=pic size=3></td><td align=right class=fs nowrap>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[64]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td><Td align=right class=fs>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[26]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td></tr>"));
									}
									else {
										// A stale id is pruned from session.ship<CI> in the same
										// way as in the all-columns view.
										pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))),
												ListDeleteAt.call(pc,
														Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})),
														ListFind.call(pc,
																Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})),
																Caster.toString(pc.us().get(KeyConstants._ID)), ","), ","));
									}
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						else {
							// Other races get the same rows without the mi_ship_r link.
							pc.write("\r\n\t\t\t");
							Array shipList = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,
									new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})), ",");
							int shipCount = shipList.size();
							VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
							for (int shipIndex = 1; shipIndex <= shipCount; shipIndex++) {
								idRef.set(pc, shipList.getE(shipIndex));
								pc.write("\r\n\t\t\t");
								if (1 != 0) {
									if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
											.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type"))) {
										pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type")}));
										pc.us().set(keys[25], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_amount")}));
										pc.us().set(keys[26], Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))).concat("_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_power")}));
										if (Operator.compare(pc.sessionScope().get(keys[54]), 5.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
											}
											else {
												pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_4), pc.us().get(keys[25])));
											}
										}
										else if (Operator.compare(pc.sessionScope().get(keys[54]), 4.0) == 0) {
											if (Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}), 0.0) == 0
													|| Operator.compare(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_race")}),
															pc.sessionScope().get(keys[54])) == 0) {
												pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
											}
											else {
												pc.us().set(keys[64], Operator.multiplyRef(Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_power")}), ConstantsDouble._1_3), pc.us().get(keys[25])));
											}
										}
										else {
											pc.us().set(keys[64], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
													.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_upkeep")}), pc.us().get(keys[25])));
										}
										pc.us().set(keys[59], Caster.toString(pc.us().get(keys[59])).concat("document.jsdi.dis_"
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='")
												.concat(Caster.toString(pc.us().get(keys[25]))).concat("';")));
										pc.us().set(keys[60], Caster.toString(pc.us().get(keys[60])).concat("document.jsdi.dis_"
												.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".value='';")));
										WriteOutput.call(pc, "<tr class=tb1><td nowrap>"
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_name")})))
												.concat("  <font class=fsg>")
												.concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE))).concat("_classname")})))
												.concat("</font></td><td align=right nowrap class=fs nowrap>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td><td align=center nowrap><input type=text name='dis_")
												.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
												.concat("' class=pic size=3></td><td align=right class=fs nowrap>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[64]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td><Td align=right class=fs nowrap>")
												.concat(NumberFormat.call(pc, pc.us().get(keys[26]), "_,_,_,_,_,_,_,_,_,_"))
												.concat("</td></tr>"));
									}
									else {
										pc.setVariable("session.ship".concat(Caster.toString(pc.urlScope().get(keys[7]))),
												ListDeleteAt.call(pc,
														Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})),
														ListFind.call(pc,
																Caster.toString(Evaluate.call(pc, new Object[]{"session.ship".concat(Caster.toString(pc.urlScope().get(keys[7])))})),
																Caster.toString(pc.us().get(KeyConstants._ID)), ","), ","));
									}
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<script>function dall() { ");
							pc.write(Caster.toString(pc.us().get(keys[59])));
							pc.write(" } function call() { ");
							pc.write(Caster.toString(pc.us().get(keys[60])));
							pc.write(" }</script>\r\n<tr class=tb1><td colspan=2 align=right></td><td colspan=3>");
							if (Operator.compare(ParameterExists.call(pc, "UWDISABLEFLAG"), "NO") == 0) {
								// submitflag 1 marks the single-column form, which skips the
								// premium check when it is processed.
								pc.write("<input type=hidden name=submitflag value=1><input type=submit value=\"  ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd299_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write("  \" >   <input type=button value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd300_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write(" \" onclick=\"dall();\" class=res>  <input type=button value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd301_".concat(Caster.toString(pc.us().get(keys[10])))})));
								pc.write(" \" onclick=\"call();\" class=res>");
							}
							pc.write("</td></form></tr>");
						} finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						pc.write("</table></td></tr></table></td></tr></table>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\t");
				// A help box, built from langc675_<XW> and langc676_<XW>, ends both table views.
				pc.outputStart();
				try {
					pc.write("\r\n<br><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc675_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("</font><br>\r\n<a href=/wiki/?/v/Manage_Fleet target=_blank><img src=");
					pc.write(Caster.toString(pc.us().get(keys[4])));
					pc.write("b_arrowright.gif> ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc676_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("</a>\r\n</td></tr></table>\r\n\t");
				} finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n");
		// The page returns no value; all of its output has already been written into pc.
		return null;
	}

	/**
	 * udfs is empty, so no index ever maps to a function and this returns null.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int index) throws Throwable {
	}

	/**
	 * Hands back the caller's default unchanged, because the page declares no UDF arguments.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Positions matter: call reads keys[0] through keys[64] by index, and "ship0"/"SHIP0" as well
	 * as "userid"/"USERID" are separate entries at different positions.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] {
			KeyImpl.intern("PLAYMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("SERVER_TYPE"),
			KeyImpl.intern("CI"),
			KeyImpl.intern("COL_C"),
			KeyImpl.intern("COL_L"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("ADVDISPLAY"),
			KeyImpl.intern("ADV"),
			KeyImpl.intern("COLREFRESHALLFLAG"),
			KeyImpl.intern("ship0"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("SHIP0"),
			KeyImpl.intern("TEMPSTRUCT0"),
			KeyImpl.intern("ACOL_L"),
			KeyImpl.intern("IX"),
			KeyImpl.intern("COL"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("TEMPSTRUCT"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("EN_OUTPOST_NAME"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("UWFLAG"),
			KeyImpl.intern("UW_USERID"),
			KeyImpl.intern("UWDISABLEFLAG"),
			KeyImpl.intern("CONTINUEFLAG"),
			KeyImpl.intern("SUBMITFLAG"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("UOSESSION"),
			KeyImpl.intern("TASKLOG"),
			KeyImpl.intern("SHIPBUILDATTACKFLAG"),
			KeyImpl.intern("REDUCEPOWER"),
			KeyImpl.intern("REDUCECOST"),
			KeyImpl.intern("DOQUERY"),
			KeyImpl.intern("COLREFRESH"),
			KeyImpl.intern("S_OUTPOST"),
			KeyImpl.intern("FIELDNAMES"),
			KeyImpl.intern("TEMPI"),
			KeyImpl.intern("TID"),
			KeyImpl.intern("TCOL"),
			KeyImpl.intern("TEMPTYPE"),
			KeyImpl.intern("TEMPAMOUNT"),
			KeyImpl.intern("TEMPPR"),
			KeyImpl.intern("TEMPPOWER"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("SHIPUPKEEP"),
			KeyImpl.intern("NEGATIVEUPKEEPFLAG"),
			KeyImpl.intern("userid"),
			KeyImpl.intern("shiplist0"),
			KeyImpl.intern("TEMPJAR"),
			KeyImpl.intern("TEMPJAR2"),
			KeyImpl.intern("COLID"),
			KeyImpl.intern("TEMPCOLNAME"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("UPKEEP")
		};
	}
}
