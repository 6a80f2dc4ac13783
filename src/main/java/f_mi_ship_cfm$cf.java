/*
 * Renders the ship page for the session user. It reads build limits from application, session,
 * client, url and form values, picks at most one blocking message into ERRORMSG, and shows either
 * that message or the full page. The full page refreshes session ship lists from the database,
 * applies a submitted build order, and writes the browser forms and script. A build order is
 * accumulated as SQL text and handed to s_endturn.cfm. Every scope lookup uses the keys array, so
 * initKeys must run before call.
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
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.query.ValueList;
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
import lucee.runtime.tag.Module;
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
import lucee.runtime.util.VariableUtilImpl;

/**
 * The page's whole behaviour is in call. It keeps no per-request state in fields: all request data
 * lives in Lucee scopes reached through pc.
 */
public final class f_mi_ship_cfm$cf extends PageImpl {

  /**
   * Set once in the constructor to an empty array and never grown.
   */
  private final ImportDefintion[] imports;
  /**
   * Each entry is indexed by position from call, so its order must match the indices used there.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys runs first, so keys is populated before any request reaches call. The udfs field
   * comes from PageImpl and is left empty because the page declares no functions.
   */
  public f_mi_ship_cfm$cf(PageSource pageSource) {
    initKeys();
    this.imports = new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    setPageSource(pageSource);
  }

  /**
   * Returns a fixed literal; no field or argument feeds the value.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

  /**
   * Builds a new empty array on every call instead of returning the imports field. Both hold zero
   * entries, so callers see the same result either way.
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  /**
   * Fixed millisecond literal, returned unchanged; nothing in the class updates it.
   */
  public final long getSourceLastModified() {
    return 1587792122694L;
  }

  /**
   * Fixed length literal; it does not measure any source at run time.
   */
  public final long getSourceLength() {
    return 57472L;
  }

  /**
   * Fixed millisecond literal, like getSourceLastModified.
   */
  public final long getCompileTime() {
    return 1587873931083L;
  }

  /**
   * Fixed int literal with no computation behind it.
   */
  public final int getHash() {
    return -532262089;
  }

  /**
   * Handles one request from top to bottom with only two exits. The guard at the top aborts when
   * IHASRUNFLAG is missing; otherwise the page runs to the final return. Values pass between steps
   * through the unscoped variables pc.us() reads and writes, chiefly ERRORMSG, MAXPR, TURN and CI.
   * Many steps therefore depend on earlier ones: ERRORMSG decides whether anything past the first
   * message box runs. Any throwable from a tag or query leaves the method.
   */
  public final Object call(final PageContext pc) throws Throwable {
    // ParameterExists returns a boolean, and a CFML comparison treats "NO" as false. So this
    // branch runs only when IHASRUNFLAG is not defined by whatever included this page.
    if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
      pc.outputStart();
      try {
        pc.write("Direct access violation");
      } finally {
        pc.outputEnd();
      }
      // Tags come from the page context's pool and must be handed back with reuse in the finally,
      // even on exception. A SKIP_PAGE result from doEndTag is turned into a page-scope Abort,
      // which ends the rest of this page.
      final Abort cftag = (Abort) ((PageContextImpl) pc).use(
          "lucee.runtime.tag.Abort",
          "cfabort", 0, "/var/www/html/ucc/f_mi_ship.cfm:1");
      try {
        cftag.doStartTag();
        if (cftag.doEndTag() == Tag.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl) pc).reuse(cftag);
      }
    }
    pc.write("\r\n\r\n\r\n\r\n");
    // BUILDMOD is read from an application variable whose name embeds session SERVER. It later
    // scales how many units one turn builds (BAMOUNT) and the turn figures shown in the build
    // table.
    pc.us().set(keys[0], Evaluate.call(pc, new Object[] {"application.mod" + Caster.toString(pc.sessionScope().get(keys[1])) + "_51"}));
    pc.write("\r\n\r\n");
    // MAXPR is the power cap, scaled by one million. Example: an application value of 5 gives
    // MAXPR 5,000,000. Displays divide by one million again and apply Fix, so the user sees "5".
    pc.us().set(keys[2], Operator.multiplyRef(Evaluate.call(pc, new Object[] {"application.server" + Caster.toString(pc.sessionScope().get(keys[1])) + "_maxpr"}), Caster.toDouble(1E06)));
    pc.write("\r\n");
    // UWOVERMINDFEDFLAG starts at 0 and can only become 1 inside the lock below. At 1 it
    // multiplies build cost by 5 and switches the basic view to the uw user's ship types.
    pc.us().set(keys[3], ConstantsDouble._0);
    pc.write("\r\n");
    // A read-only named lock keeps the several application uw values read together, consistent
    // with any writer using the same name. The name is APPLICATIONNAME + "_uw" + SERVER, and the
    // wait is capped at 5 seconds.
    final Lock lock = (Lock) ((PageContextImpl) pc).use(
        "lucee.runtime.tag.Lock",
        "cflock", 0, "/var/www/html/ucc/f_mi_ship.cfm:27");
    try {
      lock.setName(Caster.toString(pc.applicationScope().get(keys[4])) + "_uw" + Caster.toString(pc.sessionScope().get(keys[1])));
      lock.setType("ReadOnly");
      lock.setTimeout("5");
      lock.setId("93622");
      final int startResult = lock.doStartTag();
      // Standard tag-body protocol, repeated for every cfquery below. initBody prepares the body.
      // The loop repeats while doAfterBody asks for another pass, and any throwable goes to
      // doCatch. The pushed body is popped only when the start result buffered it, then doFinally
      // runs. doEndTag is always reached afterwards.
      if (startResult != Tag.SKIP_BODY) {
        pc.initBody(lock, startResult);
        try {
          do {
            pc.write("\r\n\t");
            // UWFLAG is taken from the per-server application flag and is compared with 1 twice
            // below and again when choosing ERRORMSG.
            pc.us().set(keys[5], Evaluate.call(pc, new Object[] {"application.uwflag" + Caster.toString(pc.sessionScope().get(keys[1]))}));
            pc.write("\r\n\t");
            // UW_USERID is either the stored uw user id or "" when none exists. The "" value makes
            // the later equality tests against session USERID fail.
            if (IsDefined.call(pc, "application.uw" + Caster.toString(pc.sessionScope().get(keys[1])) + "_userid")) {
              pc.write("\r\n\t\t");
              pc.us().set(keys[6], Evaluate.call(pc, new Object[] {"application.uw" + Caster.toString(pc.sessionScope().get(keys[1])) + "_userid"}));
              pc.write("\r\n\t\t");
              // The uw user on a server with UWFLAG 1 gets ten times the power cap. Example:
              // 5,000,000 becomes 50,000,000.
              if (Operator.compare(pc.us().get(keys[5]), 1.0) == 0 && Operator.compare(pc.us().get(keys[6]), pc.sessionScope().get(keys[7])) == 0) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[2], Operator.multiplyRef(pc.us().get(keys[2]), ConstantsDouble._10));
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t\t");
              // All three conditions must hold for the fed flag to be set: UWFLAG 1, the stored uw
              // fed id matching session FED, and a UWFLAG url parameter being present.
              if (Operator.compare(pc.us().get(keys[5]), 1.0) == 0
                  && Operator.compare(Evaluate.call(pc, new Object[] {"application.uw" + Caster.toString(pc.sessionScope().get(keys[1])) + "_fedid"}), pc.sessionScope().get(keys[8])) == 0
                  && ParameterExists.call(pc, "url.UWFLAG")) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[3], ConstantsDouble._1);
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t");
            } else {
              pc.write("\r\n\t\t");
              pc.us().set(keys[6], "");
              pc.write("\r\n\t");
            }
            pc.write("\r\n");
          } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        } catch (final Throwable __cfcatch) {
          lock.doCatch(__cfcatch);
        } finally {
          if (startResult != Tag.EVAL_BODY_INCLUDE) {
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
    pc.write("\r\n\r\n");
    // A constant-true block that always runs; it only groups the script-style steps that follow.
    if (true) {
      pc.us().set(keys[9], ConstantsDouble._5);
      // Background audio is re-sent only after more seconds have passed since session BGMUSICL
      // than application.bgsl<BGMUSIC> allows. Both session values must exist. Resetting BGMUSICL
      // to now at the next line restarts that interval.
      if (ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC")
          && Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[10]), pc.getTimeZone()), Now.call(pc)),
              Evaluate.call(pc, new Object[] {"application.bgsl" + Caster.toString(pc.sessionScope().get(keys[11]))})) > 0) {
        pc.sessionScope().set(keys[10], Now.call(pc));
        pc.sessionScope().set(keys[11], pc.sessionScope().get(keys[11]));
        // Client MUSICFLAG 2 selects the object-plus-embed markup; any other value gets a plain
        // embed. Both variants replace the inner HTML of element m0 in the top document. The media
        // path is IDIR followed by the application.bgs<BGMUSIC> value.
        if (Operator.compare(pc.clientScope().get(keys[12]), 2.0) == 0) {
          WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="
              + Caster.toString(pc.us().get(keys[13]))
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.bgs" + Caster.toString(pc.sessionScope().get(keys[11]))}))
              + "><EMBED TYPE=application/x-mplayer2 SRC="
              + Caster.toString(pc.us().get(keys[13]))
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.bgs" + Caster.toString(pc.sessionScope().get(keys[11]))}))
              + " NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>");
        } else {
          WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src="
              + Caster.toString(pc.us().get(keys[13]))
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.bgs" + Caster.toString(pc.sessionScope().get(keys[11]))}))
              + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
        }
      }
      // First choice of ERRORMSG. The uw user on a UWFLAG-1 server gets langd1431, session RACE
      // above 6 gets langc1062, and everyone else gets "". Message variables are named with the XW
      // suffix appended, and that pattern holds for every lang lookup in this method.
      if (Operator.compare(pc.us().get(keys[5]), 1.0) == 0 && Operator.compare(pc.sessionScope().get(keys[7]), pc.us().get(keys[6])) == 0) {
        pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langd1431_" + Caster.toString(pc.us().get(keys[15]))}));
      } else if (Operator.compare(pc.sessionScope().get(keys[16]), 6.0) > 0) {
        pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langc1062_" + Caster.toString(pc.us().get(keys[15]))}));
      } else {
        pc.us().set(keys[14], "");
      }
      // The colony id CI is resolved here. A SERVER_TYPE of "GC" always forces url CI to 1 and
      // skips all validation. Every other server type normalises CI and keeps session COL_C in
      // step with it.
      if (Operator.compare(pc.applicationScope().get(keys[17]), "GC") == 0) {
        pc.urlScope().set(keys[18], ConstantsDouble._1);
      } else {
        if (ParameterExists.call(pc, "url.CI")) {
          // IsNumeric alone accepts values such as "3.5" or "1,000", so the extra checks reject
          // commas, dots and spaces. Example: "12" is kept, while "3.5" and "1 2" both become 0.
          if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[18])), "NO") == 0) {
            pc.urlScope().set(keys[18], ConstantsDouble._0);
          } else if (Operator.ct(pc.urlScope().get(keys[18]), ",") || Operator.ct(pc.urlScope().get(keys[18]), ".") || Operator.ct(pc.urlScope().get(keys[18]), " ")) {
            pc.urlScope().set(keys[18], ConstantsDouble._0);
          }
          // Session COL_C follows the url value. It is written when missing, and when present it
          // is written only if it differs.
          if (ParameterExists.call(pc, "session.COL_C")) {
            if (Operator.compare(pc.urlScope().get(keys[18]), pc.sessionScope().get(keys[19])) != 0) {
              pc.sessionScope().set(keys[19], pc.urlScope().get(keys[18]));
            }
          } else {
            pc.sessionScope().set(keys[19], pc.urlScope().get(keys[18]));
          }
        } else if (Operator.compare(ParameterExists.call(pc, "session.COL_C"), "NO") == 0) {
          // With no url CI and no COL_C, the first entry of session COL_L is used. Example: COL_L
          // "14,27,33" gives Find 3, so Left takes 3-1 = 2 characters, "14". A single-entry list
          // is copied whole.
          if (Operator.ct(pc.sessionScope().get(keys[20]), ",")) {
            pc.sessionScope().set(keys[19], Left.call(pc, Caster.toString(pc.sessionScope().get(keys[20])), Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Find.call(pc, ",", Caster.toString(pc.sessionScope().get(keys[20])))), ConstantsDouble._1))));
            pc.urlScope().set(keys[18], pc.sessionScope().get(keys[19]));
          } else {
            pc.sessionScope().set(keys[19], pc.sessionScope().get(keys[20]));
            pc.urlScope().set(keys[18], pc.sessionScope().get(keys[19]));
          }
        } else {
          pc.urlScope().set(keys[18], pc.sessionScope().get(keys[19]));
        }
        // A CI that is neither 0 nor found in COL_L drops session col_c, so the next request picks
        // a colony again. ERRORMSG becomes a notice with a link to f=mi_fleet, built from FRF and
        // RANURL.
        if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[20])), Caster.toString(pc.urlScope().get(keys[18]))), 0.0) == 0
            && Operator.compare(pc.urlScope().get(keys[18]), 0.0) != 0) {
          StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "col_c");
          pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langd344_" + Caster.toString(pc.us().get(keys[15]))}))
              + "<br><a href=" + Caster.toString(pc.us().get(keys[21])) + "?" + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])) + "f=mi_fleet>"
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd345_" + Caster.toString(pc.us().get(keys[15]))})));
        }
      }
      // The power check runs last and overrides any earlier ERRORMSG. When session POWER already
      // exceeds MAXPR, the message shows the cap in whole millions. Example: 50,000,000 shows
      // "50".
      if (Operator.compare(pc.sessionScope().get(keys[23]), pc.us().get(keys[2])) > 0) {
        pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langd346_" + Caster.toString(pc.us().get(keys[15]))}))
            + " " + Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[2]), Caster.toDouble(1E06))))))
            + " " + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd347_" + Caster.toString(pc.us().get(keys[15]))})));
      }
    }
    pc.write("\r\n\r\n");
    // A non-empty ERRORMSG shows only the message box; the else branch, which is the rest of the
    // page, is skipped entirely.
    if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0) {
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    } else {
      pc.write("\r\n\r\n\t");
      // A posted build rate is kept in the client scope only when it is numeric, so a bad value
      // leaves the previous rate in place.
      if (ParameterExists.call(pc, "form.BUILDSHIPTURN")) {
        pc.write("\r\n\t\t");
        if (IsNumeric.call(pc, pc.formScope().get(keys[24]))) {
          pc.clientScope().set(keys[24], pc.formScope().get(keys[24]));
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n\r\n\t");
      // url ADV switches the view mode, and the default at the next check sets ADVDISPLAY to 0
      // when the client scope has none yet.
      if (ParameterExists.call(pc, "url.ADV")) {
        pc.write("\r\n\t\t");
        pc.clientScope().set(keys[25], pc.urlScope().get(keys[26]));
        pc.write("\r\n\t");
      }
      pc.write("\r\n\t");
      if (Operator.compare(ParameterExists.call(pc, "client.ADVDISPLAY"), "NO") == 0) {
        pc.write("\r\n\t\t");
        pc.clientScope().set(keys[25], ConstantsDouble._0);
        pc.write("\r\n\t");
      }
      pc.write("\r\n\t");
      // ADVDISPLAY 1 is the advanced view, with a bulk build form. Any other value falls to the
      // basic view at the matching else, which lists ship types for one colony.
      if (Operator.compare(pc.clientScope().get(keys[25]), 1.0) == 0) {
        pc.write("\r\n\t\t");
        // COLREFRESHALLFLAG becomes 1 when session ship0 is missing or any colony in COL_L lacks
        // its session ship list. A 1 triggers one query that rebuilds every cached list.
        pc.us().set(keys[27], ConstantsDouble._0);
        pc.write("\r\n\t\t");
        if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, keys[28]), "NO") != 0) {
          pc.write("\r\n\t\t\t");
          // Empty list entries are dropped, so "14,,27" yields two colonies. The loop writes each
          // id into the variable i through a reference before the body reads it back as I.
          final Array __cfloop = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[20])), ",");
          final int __toIndex = __cfloop.size();
          final VariableReference __refI = VariableInterpreter.getVariableReference(pc, "i");
          for (int i = 1; i <= __toIndex; i++) {
            __refI.set(pc, __cfloop.getE(i));
            pc.write("\r\n\t\t\t\t");
            if (Operator.compare(IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(KeyConstants._I))), "NO") == 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[27], ConstantsDouble._1);
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\t\t\t");
          }
          pc.write("\r\n\t\t");
        } else {
          pc.write("\r\n\t\t\t");
          pc.us().set(keys[27], ConstantsDouble._1);
          pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t\t");
        // The refresh query unions colony ships with outpost ships and labels outpost rows col 0.
        // The colony table name is ship_user + the last character of USERID + SERVER. Example:
        // USERID 1234 and SERVER 3 give ship_user43 and ship_usero3.
        if (Operator.compare(pc.us().get(keys[27]), 1.0) == 0) {
          pc.write("\r\n\r\n\r\n\r\n            \r\n    \r\n\t");
          // outputStart and outputEnd are paired in finally blocks throughout, so an exception
          // from the query cannot leave the output state unbalanced.
          pc.outputStart();
          try {
            final Query cftag = (Query) ((PageContextImpl) pc).use(
                "lucee.runtime.tag.Query",
                "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:140");
            try {
              cftag.hasBody(true);
              cftag.setDatasource(pc.us().get(keys[29]));
              cftag.setName("s");
              final int startResult = cftag.doStartTag();
              if (startResult != Tag.SKIP_BODY) {
                pc.initBody(cftag, startResult);
                try {
                  do {
                    pc.write("select id, type, amount, power,col from\r\n\t    ship_user");
                    pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), 1.0));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                    pc.write(" where userid=");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                    pc.write(" union all select id, type, amount,\r\n\t    power, 0 as col from ship_usero");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                    pc.write(" where userid=");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                  } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (final Throwable __cfcatch) {
                  cftag.doCatch(__cfcatch);
                } finally {
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                    pc.popBody();
                  }
                  cftag.doFinally();
                }
              }
              if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
            } finally {
              ((PageContextImpl) pc).reuse(cftag);
            }
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\r\n\t");
          if (true) {
            // Session SHIP0 and the TEMPSTRUCT0 struct are reset before filling. CFML names ignore
            // case, so TEMPSTRUCT0 is the same variable later reached as TempStruct0, which
            // collects outpost rows.
            pc.sessionScope().set(keys[30], "");
            pc.us().set(keys[31], StructNew.call(pc));
            // ACOL_L is built from COL_L only when it does not already exist, so an existing
            // ACOL_L is used as given.
            if (Operator.compare(ParameterExists.call(pc, "ACOL_L"), "NO") == 0) {
              pc.us().set(keys[32], ListToArray.call(pc, Caster.toString(pc.sessionScope().get(keys[20]))));
            }
            pc.us().set(keys[33], ConstantsDouble._1);
            // IX walks the colony array from 1 to its length. For each colony it empties
            // session.ship<colony> and creates a fresh TempStruct<colony>, so colonies with no
            // ship rows end up with "".
            while (Operator.compare(pc.us().get(keys[33]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[32])))) <= 0) {
              pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[32]), KeyImpl.init(Caster.toString(pc.us().get(keys[33])))));
              pc.setVariable("session.ship" + Caster.toString(pc.us().get(KeyConstants._I)), "");
              pc.setVariable("TempStruct" + Caster.toString(pc.us().get(KeyConstants._I)), StructNew.call(pc));
              pc.us().set(keys[33], Operator.plusRef(pc.us().get(keys[33]), ConstantsDouble._1));
            }
            // A single row is stored directly: its id becomes the colony's list and its type,
            // amount and power get their own session variables. Two or more rows are collected per
            // colony and then sorted.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) > 0) {
              if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0) == 0) {
                pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])),
                    pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
                pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                    + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_type",
                    pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
                pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                    + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_amount",
                    pc.get(pc.us().getCollection(KeyConstants._S), keys[35]));
                pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                    + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_power",
                    pc.get(pc.us().getCollection(KeyConstants._S), keys[23]));
              } else {
                pc.us().set(KeyConstants._I, ConstantsDouble._1);
                do {
                  pc.us().set(KeyConstants._ID, pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._ID), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                  pc.us().set(keys[34], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[34]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                  pc.us().set(keys[23], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[23]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                  // A row whose colony was not in the array still gets a struct here, so the
                  // StructInsert that follows never targets an undefined variable.
                  if (Operator.compare(IsDefined.call(pc, "TempStruct" + Caster.toString(pc.us().get(keys[34]))), "NO") == 0) {
                    pc.setVariable("TempStruct" + Caster.toString(pc.us().get(keys[34])), StructNew.call(pc));
                  }
                  // Each struct maps ship id to power, and the sort below relies on that.
                  StructInsert.call(pc, Caster.toStruct(Evaluate.call(pc, new Object[] {"TempStruct" + Caster.toString(pc.us().get(keys[34]))})),
                      Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[23]));
                  pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type",
                      pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                  pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount",
                      pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[35]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                  pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power",
                      pc.us().get(keys[23]));
                  pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
                } while (Operator.compare(pc.us().get(KeyConstants._I), VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S))) <= 0);
                // StructSort with numeric desc returns the keys ordered by value, largest power
                // first. Example: {101:500, 102:900} gives "102,101". Outposts are sorted here and
                // each listed colony in the loop below.
                pc.sessionScope().set(keys[30], ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[31])), "numeric", "desc")));
                pc.us().set(keys[33], ConstantsDouble._1);
                while (Operator.compare(pc.us().get(keys[33]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[32])))) <= 0) {
                  pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[32]), KeyImpl.init(Caster.toString(pc.us().get(keys[33])))));
                  pc.setVariable("session.ship" + Caster.toString(pc.us().get(KeyConstants._I)),
                      ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(Evaluate.call(pc, new Object[] {"TempStruct" + Caster.toString(pc.us().get(KeyConstants._I))})), "numeric", "desc")));
                  pc.us().set(keys[33], Operator.plusRef(pc.us().get(keys[33]), ConstantsDouble._1));
                }
              }
            }
          }
          pc.write("\r\n\r\n\r\n\t\t");
        }
        pc.write("\r\n\t");
      } else {
        // The basic view loads only the selected colony, and only when its session list is
        // missing. An existing list is reused without a query.
        pc.write("\r\n\r\n\r\n");
        if (Operator.compare(IsDefined.call(pc, "session.ship" + Caster.toString(pc.urlScope().get(keys[18]))), "NO") == 0) {
          pc.write("\r\n\t");
          // On a "uc" server a non-numeric CI, or one containing a space, falls back to 0, the
          // outpost view. CFML string comparison ignores case, so "uc" also matches "UC".
          if (Operator.compare(pc.applicationScope().get(keys[17]), "uc") == 0) {
            pc.write("\r\n\t\t");
            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[18])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[18]), " ")) {
              pc.urlScope().set(keys[18], ConstantsDouble._0);
            }
            pc.write("\r\n\t");
          }
          pc.write("\r\n\t");
          // CI 0 reads the outpost table; any other CI reads the colony table. On a "uc" server
          // the colony table is filtered by col. Both queries are named s, overwriting any earlier
          // s.
          if (Operator.compare(pc.urlScope().get(keys[18]), 0.0) == 0) {
            pc.write("\r\n\t\t");
            pc.outputStart();
            try {
              final Query cftag = (Query) ((PageContextImpl) pc).use(
                  "lucee.runtime.tag.Query",
                  "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:203");
              try {
                cftag.hasBody(true);
                cftag.setDatasource(pc.us().get(keys[29]));
                cftag.setName("s");
                final int startResult = cftag.doStartTag();
                if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(cftag, startResult);
                  try {
                    do {
                      pc.write("select id, type, amount, power from ship_usero");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                      pc.write(" where userid=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                    } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (final Throwable __cfcatch) {
                    cftag.doCatch(__cfcatch);
                  } finally {
                    if (startResult != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    cftag.doFinally();
                  }
                }
                if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl) pc).reuse(cftag);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t");
          } else {
            pc.write("\r\n\t\t");
            pc.outputStart();
            try {
              final Query cftag = (Query) ((PageContextImpl) pc).use(
                  "lucee.runtime.tag.Query",
                  "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:205");
              try {
                cftag.hasBody(true);
                cftag.setDatasource(pc.us().get(keys[29]));
                cftag.setName("s");
                final int startResult = cftag.doStartTag();
                if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(cftag, startResult);
                  try {
                    do {
                      pc.write("select id, type, amount, power from ship_user");
                      pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), 1.0));
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                      pc.write(" where userid=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                      if (Operator.compare(pc.applicationScope().get(keys[17]), "uc") == 0) {
                        pc.write(" and col=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[18])));
                      }
                    } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (final Throwable __cfcatch) {
                    cftag.doCatch(__cfcatch);
                  } finally {
                    if (startResult != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    cftag.doFinally();
                  }
                }
                if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl) pc).reuse(cftag);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t");
          }
          pc.write("\r\n\t");
          if (true) {
            // Zero rows store "". One row stores its id and details directly. Several rows are
            // ranked by power into a descending id list through the TEMPSTRUCT struct.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) == 0) {
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])), "");
            } else if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0) == 0) {
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])),
                  pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_"
                  + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_type",
                  pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_"
                  + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_amount",
                  pc.get(pc.us().getCollection(KeyConstants._S), keys[35]));
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_"
                  + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_power",
                  pc.get(pc.us().getCollection(KeyConstants._S), keys[23]));
            } else {
              pc.us().set(keys[36], StructNew.call(pc));
              pc.us().set(KeyConstants._I, ConstantsDouble._1);
              do {
                pc.us().set(KeyConstants._ID, pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._ID), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                pc.us().set(keys[23], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[23]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[36])), Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[23]));
                pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type",
                    pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount",
                    pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[35]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power",
                    pc.us().get(keys[23]));
                pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
              } while (Operator.compare(pc.us().get(KeyConstants._I), VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S))) <= 0);
              pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])),
                  ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[36])), "numeric", "desc")));
            }
          }
          pc.write("\r\n\t\r\n");
        }
        pc.write("\r\n\r\n\r\n\t");
      }
      pc.write("\r\n\r\n\t");
      pc.outputStart();
      try {
        pc.write("\r\n");
        // The navigation bar is built only on "UC" servers. An empty FRB1 renders it inline as a
        // table; otherwise the same markup is wrapped in a script that fills navbar2 in the top
        // document, and the script then redirects.
        if (Operator.compare(pc.applicationScope().get(keys[17]), "UC") == 0) {
          pc.write("\r\n");
          if (Operator.compare(Len.call(pc, pc.us().get(keys[37])), 0.0) == 0) {
            pc.write("<table cellspacing=0 cellpadding=0><tr><td>");
          } else {
            pc.write("<script>top.document.getElementById('navbar2').innerHTML='");
          }
          pc.write("<font class=cw><font class=fs>");
          pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc789_" + Caster.toString(pc.us().get(keys[15]))})));
          pc.write(" > ");
          // One link per colony. The label is the planet-type name plus the last two characters of
          // the colony id in upper-case base 36. Example: id 1000 is 27*36+28, which is "RS" in
          // base 36. The selected colony is underlined.
          final Array __cfloop = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[20])), ",");
          final int __toIndex = __cfloop.size();
          final VariableReference __refId = VariableInterpreter.getVariableReference(pc, "id");
          for (int idIndex = 1; idIndex <= __toIndex; idIndex++) {
            __refId.set(pc, __cfloop.getE(idIndex));
            pc.write("&nbsp;<a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=mi_ship&ci=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(keys[37])));
            pc.write(">");
            if (Operator.compare(pc.urlScope().get(keys[18]), pc.us().get(KeyConstants._ID)) == 0) {
              pc.write("<u>");
            }
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.en_pop_planettype_"
                + Caster.toString(Evaluate.call(pc, new Object[] {"session.col_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type"})) + "_name"})));
            pc.write(" ");
            pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36.0)), 2.0));
            pc.write("</u></a>&nbsp;.");
          }
          // MENULVL 8 or more adds the outpost link (ci=0), labelled with the application
          // EN_OUTPOST_NAME.
          if (Operator.compare(pc.sessionScope().get(keys[38]), 8.0) >= 0) {
            pc.write("&nbsp;<a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=mi_ship&ci=0 ");
            pc.write(Caster.toString(pc.us().get(keys[37])));
            pc.write(">");
            if (Operator.compare(pc.urlScope().get(keys[18]), 0.0) == 0) {
              pc.write("<u>");
            }
            pc.write(Caster.toString(pc.applicationScope().get(keys[39])));
            pc.write("</a>");
          }
          pc.write("</font><br><a href=");
          pc.write(Caster.toString(pc.us().get(keys[21])));
          pc.write("?");
          pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
          pc.write("f=mi_fleet ");
          pc.write(Caster.toString(pc.us().get(keys[37])));
          pc.write(">");
          pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc790_" + Caster.toString(pc.us().get(keys[15]))})));
          pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
          pc.write(Caster.toString(pc.us().get(keys[21])));
          pc.write("?");
          pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
          pc.write("f=mi_ship&ci=");
          pc.write(Caster.toString(pc.urlScope().get(keys[18])));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(keys[37])));
          pc.write("><u>");
          pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc791_" + Caster.toString(pc.us().get(keys[15]))})));
          pc.write("</u></a> ");
          // The move, explore and attack links need a real colony, so they are skipped when CI is
          // 0. The attack link also needs MENULVL 8.
          if (Operator.compare(pc.urlScope().get(keys[18]), 0.0) != 0) {
            pc.write("&nbsp;.&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=mi_fleet_move&ci=");
            pc.write(Caster.toString(pc.urlScope().get(keys[18])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(keys[37])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc792_" + Caster.toString(pc.us().get(keys[15]))})));
            pc.write("</u></a> &nbsp;.&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=mi_explore&ci=");
            pc.write(Caster.toString(pc.urlScope().get(keys[18])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(keys[37])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc793_" + Caster.toString(pc.us().get(keys[15]))})));
            pc.write("</u></a> ");
            if (Operator.compare(pc.sessionScope().get(keys[38]), 8.0) >= 0) {
              pc.write("&nbsp;.&nbsp; <a href=");
              pc.write(Caster.toString(pc.us().get(keys[21])));
              pc.write("?");
              pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
              pc.write("f=mi_attack&ci=");
              pc.write(Caster.toString(pc.urlScope().get(keys[18])));
              pc.write(" ");
              pc.write(Caster.toString(pc.us().get(keys[37])));
              pc.write(">");
              pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc794_" + Caster.toString(pc.us().get(keys[15]))})));
              pc.write("</a>");
            }
          }
          // In script mode the quoted string is closed, FRJ2 is emitted as a prefix, and the
          // browser is redirected to f=mi_shiplist for the same CI.
          if (Operator.compare(Len.call(pc, pc.us().get(keys[37])), 0.0) == 0) {
            pc.write("</td></tr></table>");
          } else {
            pc.write("'; ");
            pc.write(Caster.toString(pc.us().get(keys[40])));
            pc.write("document.location='");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=mi_shiplist&ci=");
            pc.write(Caster.toString(pc.urlScope().get(keys[18])));
            pc.write("&cise=0';</script>");
          }
        }
        pc.write("\r\n<br><font class=ft>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc791_" + Caster.toString(pc.us().get(keys[15]))})));
        pc.write("</font> ");
        // Only MENULVL 12 or more sees the toggle. It links to adv=1 when ADVDISPLAY is 0 and to
        // adv=0 otherwise.
        if (Operator.compare(pc.sessionScope().get(keys[38]), 12.0) >= 0) {
          pc.write("&nbsp; ");
          if (Operator.compare(pc.clientScope().get(keys[25]), 0.0) == 0) {
            pc.write("<a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=");
            pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&adv=1><font class=fs color=#94866b>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc795_" + Caster.toString(pc.us().get(keys[15]))})));
            pc.write("</font></a>");
          } else {
            pc.write("<a href=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=");
            pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&adv=0><font class=fs color=#94866b>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc796_" + Caster.toString(pc.us().get(keys[15]))})));
            pc.write("</font></a>");
          }
        }
        pc.write("<br>\r\n\t");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\t");
      // Advanced-view actions. Every SBAF request drops session ShipBuildAttackFlag, and SBAF "99"
      // also sets client SHIPBUILDPROTECTION to 1. A posted ship selection (ssl with shipid)
      // replaces client SHIPLIST.
      if (Operator.compare(pc.clientScope().get(keys[25]), 1.0) == 0) {
        pc.write("\r\n\t\t");
        if (true) {
          if (ParameterExists.call(pc, "url.SBAF")) {
            StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag");
            if (Operator.compare(pc.urlScope().get(keys[41]), "99") == 0) {
              pc.clientScope().set(keys[42], ConstantsDouble._1);
            }
          }
          if (ParameterExists.call(pc, "url.SSL") && ParameterExists.call(pc, "form.SHIPID")) {
            pc.clientScope().set(keys[43], pc.formScope().get(keys[44]));
          }
        }
        pc.write("\r\n\r\n\t\t");
        // With a saved ship list and no ssc request, the build form is shown and, if posted,
        // processed. Otherwise the ship-type picker at the else is shown.
        if (ParameterExists.call(pc, "client.SHIPLIST") && Operator.compare(ParameterExists.call(pc, "url.SSC"), "NO") == 0) {
          pc.write("\r\n\t\t");
          // bsflag is the hidden field the build form posts, so this branch runs only on
          // submission. Without colid the colony list becomes "" and nothing is processed.
          if (ParameterExists.call(pc, "form.BSFLAG")) {
            pc.write("\r\n\t\t\t");
            if (ParameterExists.call(pc, "form.COLID")) {
              pc.write("\r\n\t\t\t\t");
              pc.clientScope().set(keys[45], pc.formScope().get(keys[46]));
              pc.write("\r\n\t\t\t");
            } else {
              pc.write("\r\n\t\t\t\t");
              pc.clientScope().set(keys[45], "");
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t\t");
            if (Operator.compare(pc.clientScope().get(keys[45]), "") != 0) {
              pc.write("\r\n\r\n\r\n\r\n");
              pc.outputStart();
              try {
                final Query cftag = (Query) ((PageContextImpl) pc).use(
                    "lucee.runtime.tag.Query",
                    "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:295");
                try {
                  cftag.hasBody(true);
                  cftag.setDatasource(pc.us().get(keys[29]));
                  final int startResult = cftag.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                    pc.initBody(cftag, startResult);
                    try {
                      do {
                        // shipupdate is incremented before any validation, so it counts every
                        // submission with at least one colony chosen, even one later refused.
                        pc.write("update `user` set shipupdate=shipupdate+1 where id=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                      } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (final Throwable __cfcatch) {
                      cftag.doCatch(__cfcatch);
                    } finally {
                      if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      cftag.doFinally();
                    }
                  }
                  if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\r\n");
              // CONTINUEFLAG starts at 1; only the recent-attack check below can clear it.
              pc.us().set(keys[47], ConstantsDouble._1);
              pc.write("\r\n");
              // UOSESSION is queried only if not already present. A non-empty tasklog in its first
              // row includes s_i_session.cfm before the build continues.
              if (Operator.compare(ParameterExists.call(pc, "UOSESSION"), "NO") == 0) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                  final Query cftag = (Query) ((PageContextImpl) pc).use(
                      "lucee.runtime.tag.Query",
                      "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:299");
                  try {
                    cftag.hasBody(true);
                    cftag.setDatasource(pc.us().get(keys[29]));
                    cftag.setName("uosession");
                    final int startResult = cftag.doStartTag();
                    if (startResult != Tag.SKIP_BODY) {
                      pc.initBody(cftag, startResult);
                      try {
                        do {
                          pc.write("select password2,tasklog,task2 from user_online where id=");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                        } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      } catch (final Throwable __cfcatch) {
                        cftag.doCatch(__cfcatch);
                      } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                          pc.popBody();
                        }
                        cftag.doFinally();
                      }
                    }
                    if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                  } finally {
                    ((PageContextImpl) pc).reuse(cftag);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t");
                if (Operator.compare(pc.get(pc.us().getCollection(keys[48]), keys[49]), "") != 0) {
                  pc.write("\r\n\t\t");
                  pc.doInclude("s_i_session.cfm", false);
                  pc.write("\r\n\t");
                }
                pc.write("\r\n");
              }
              pc.write("\r\n\r\n");
              // The attack guard applies only when client SHIPBUILDPROTECTION is absent or 0. A
              // session attack flag older than 15 minutes is deleted, and a newer one sets
              // CONTINUEFLAG to 0, which shows the warning box instead of building.
              if (Operator.compare(ParameterExists.call(pc, "client.SHIPBUILDPROTECTION"), "NO") == 0
                  || Operator.compare(pc.clientScope().get(keys[42]), 0.0) == 0) {
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "session.SHIPBUILDATTACKFLAG")) {
                  pc.write("\r\n\t\t");
                  if (Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.sessionScope().get(keys[50]), pc.getTimeZone()), Now.call(pc)), 15.0) > 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[51], Caster.toRef(StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag")));
                    pc.write("\r\n\t\t");
                  } else {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[47], ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                  }
                  pc.write("\r\n\t");
                }
                pc.write("\r\n");
              }
              pc.write("\r\n\r\n\r\n");
              if (Operator.compare(pc.us().get(keys[47]), 0.0) == 0) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                  pc.write("\r\n<table class=tranbox cellpadding=4 width=250><tr class=tranbox2><td align=center>\r\n<b><font color=red>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc797_" + Caster.toString(pc.us().get(keys[15]))})));
                  pc.write("</font></b><br><img src=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("sp_.gif height=5><br>\r\n<table><tr><td>\r\n");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langd334_" + Caster.toString(pc.us().get(keys[15]))})));
                  pc.write("<br><img src=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("sp_.gif height=5><br>\r\n");
                  // When an amount was posted, the continue link becomes a form that re-posts
                  // amount and fast with SBAF=1. The values are escaped by htmlAttr because they
                  // come back from the user.
                  if (ParameterExists.call(pc, "form.AMOUNT")) {
                    pc.write("\r\n<form action=");
                    pc.write(Caster.toString(pc.us().get(keys[21])));
                    pc.write("?");
                    pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
                    pc.write("&SBAF=1 method=post name=sbsf>\r\n<Input type=hidden name=amount value=\"");
                    pc.write(htmlAttr(Caster.toString(pc.formScope().get(keys[35]))));
                    pc.write("\">\r\n");
                    if (ParameterExists.call(pc, "form.FAST") && Operator.compare(pc.formScope().get(keys[53]), "") != 0) {
                      pc.write("<input type=hidden name=fast value=\"");
                      pc.write(htmlAttr(Caster.toString(pc.formScope().get(keys[53]))));
                      pc.write("\">");
                    }
                    pc.write("\r\n<a href=javascript:document.forms.sbsf.submit();><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("b_ar.gif> ");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc798_" + Caster.toString(pc.us().get(keys[15]))})));
                    pc.write("</a></form>\r\n");
                  } else {
                    pc.write("\r\n<a href=");
                    pc.write(Caster.toString(pc.us().get(keys[21])));
                    pc.write("?");
                    pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
                    pc.write("&SBAF=1><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("b_ar.gif> ");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc798_" + Caster.toString(pc.us().get(keys[15]))})));
                    pc.write("</a>\r\n");
                  }
                  // The second link sends SBAF=99, which, per the block near the top of this
                  // branch, sets SHIPBUILDPROTECTION 1 so later submissions skip the guard.
                  pc.write("\r\nor<br><img src=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("sp_.gif height=5><br>\r\n<a href=");
                  pc.write(Caster.toString(pc.us().get(keys[21])));
                  pc.write("?");
                  pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
                  pc.write("&SBAF=99><img src=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("b_ar.gif> ");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langd335_" + Caster.toString(pc.us().get(keys[15]))})));
                  pc.write("</a><br><img src=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("sp_.gif height=5><br>\r\n<font class=fsg>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langd336_" + Caster.toString(pc.us().get(keys[15]))})));
                  pc.write("\r\n</td></tr></table>\r\n</td></tr></table><br>\r\n\t");
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n");
              } else if (Operator.compare(pc.sessionScope().get(keys[23]), pc.us().get(keys[2])) <= 0) {
                pc.write("\r\n\t");
                if (true) {
                  if (true) {
                    pc.us().set(keys[56], pc.sessionScope().get(keys[57]));
                    // TURN is the number of whole GETTURNMIN periods since session TICK, clamped
                    // between 0 and GETTURNMAX. A smaller numeric url TURN82736 lowers it further.
                    // Example: 3600 s with GETTURNMIN 600 gives 6; GETTURNMAX 5 makes it 5; url 3
                    // makes it 3.
                    pc.us().set(keys[54], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(
                        Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[57]), pc.getTimeZone()), Now.call(pc))),
                        pc.sessionScope().get(keys[58]))))));
                    if (Operator.compare(pc.us().get(keys[54]), 0.0) < 0) {
                      pc.us().set(keys[54], ConstantsDouble._0);
                    }
                    if (Operator.compare(pc.us().get(keys[54]), pc.sessionScope().get(keys[59])) > 0) {
                      pc.us().set(keys[54], pc.sessionScope().get(keys[59]));
                    }
                    if (ParameterExists.call(pc, "url.TURN82736") && IsNumeric.call(pc, pc.urlScope().get(keys[55]))
                        && Operator.compare(pc.urlScope().get(keys[55]), pc.us().get(keys[54])) < 0) {
                      pc.us().set(keys[54], pc.urlScope().get(keys[55]));
                    }
                    // The clamped figure is written back into url TURN82736, so later reads of
                    // that value see the turn budget actually used.
                    pc.urlScope().set(keys[55], pc.us().get(keys[54]));
                  }
                  if (Operator.compare(pc.us().get(keys[54]), 0.0) <= 0) {
                    pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langc799_" + Caster.toString(pc.us().get(keys[15]))}));
                  }
                  // Per-submission accumulators. EXTQUERY collects user-table column fragments,
                  // EXTRAQUERY collects full SQL statements, and S_OUTPOST and ACCOST collect
                  // outpost points and money spent. TURN2 keeps the starting TURN so the turns
                  // used can be computed at the end.
                  pc.us().set(keys[60], "");
                  pc.us().set(keys[61], ConstantsDouble._0);
                  pc.us().set(keys[62], "");
                  pc.us().set(keys[63], pc.us().get(keys[54]));
                  pc.us().set(keys[64], ConstantsDouble._0);
                  pc.us().set(keys[65], pc.clientScope().get(keys[45]));
                  pc.us().set(keys[66], ListToArray.call(pc, Caster.toString(pc.clientScope().get(keys[45]))));
                  pc.us().set(keys[33], ConstantsDouble._1);
                  // Each chosen colony is checked: non-numeric ids, ids with a space, and non-zero
                  // ids without a session housing value are removed from client SHIPCOLLIST.
                  // Deletion finds the position again by ListFind each time. Example: "0,14,xx"
                  // loses "xx" at position 3.
                  while (Operator.compare(pc.us().get(keys[33]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[66])))) <= 0) {
                    pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[66]), KeyImpl.init(Caster.toString(pc.us().get(keys[33])))));
                    if (!IsNumeric.call(pc, pc.us().get(KeyConstants._I))
                        || Operator.ct(pc.us().get(KeyConstants._I), " ")
                        || (Operator.compare(pc.us().get(KeyConstants._I), 0.0) != 0
                            && Operator.compare(IsDefined.call(pc, "session.col_" + Caster.toString(pc.us().get(KeyConstants._I)) + "_housing"), "NO") == 0)) {
                      pc.clientScope().set(keys[45], ListDeleteAt.call(pc, Caster.toString(pc.clientScope().get(keys[45])),
                          ListFind.call(pc, Caster.toString(pc.clientScope().get(keys[45])), Caster.toString(pc.us().get(KeyConstants._I)), ","), ","));
                    }
                    pc.us().set(keys[33], Operator.plusRef(pc.us().get(keys[33]), ConstantsDouble._1));
                  }
                  // A cleaned list replaces TCOL_L and CCOL_L and sets ERRORMSG. That message then
                  // stops every build below, because each field checks ERRORMSG first.
                  if (Operator.compare(pc.us().get(keys[65]), pc.clientScope().get(keys[45])) != 0) {
                    pc.us().set(keys[65], pc.clientScope().get(keys[45]));
                    pc.us().set(keys[66], ListToArray.call(pc, Caster.toString(pc.clientScope().get(keys[45]))));
                    pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langc800_" + Caster.toString(pc.us().get(keys[15]))}));
                  }
                }
                pc.write("\r\n\t");
                // BREAKFLAG 1 stops handling of the remaining form fields; it is set as soon as
                // any error message exists.
                pc.us().set(keys[67], ConstantsDouble._0);
                pc.write("\r\n\t");
                // FIELDNAMES lists the posted field names. Only names starting "b_" are build
                // requests, and the text after "b_" is the ship type. Example: field "B_17" gives
                // UST "17", with AMOUNT taken from that field's value.
                final Array __cfloop = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[68])), ",");
                final int __toIndex = __cfloop.size();
                final VariableReference __refI = VariableInterpreter.getVariableReference(pc, "i");
                for (int i = 1; i <= __toIndex; i++) {
                  __refI.set(pc, __cfloop.getE(i));
                  pc.write("\r\n\t\t");
                  if (Operator.compare(pc.us().get(keys[67]), 0.0) == 0) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(Left.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 2.0), "b_") == 0) {
                      pc.write("\r\n\t\t\t");
                      pc.us().set(keys[69], Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 3.0, 999.0));
                      pc.write("\r\n\t\t\t");
                      pc.formScope().set(keys[35], pc.formScope().get(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I))), ""));
                      pc.write("\r\n\t\t\t");
                      if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[67], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                      } else if (Operator.compare(pc.formScope().get(keys[35]), "") != 0
                          && IsNumeric.call(pc, pc.formScope().get(keys[35]))
                          && Operator.compare(pc.formScope().get(keys[35]), 0.0) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        if (true) {
                          // Three type checks. An unknown type name gives langd338. A type outside
                          // session R_SHIP gives langc801. A premium (payaccount 1) type without
                          // PREMIUMFLAG is refused.
                          if (Operator.compare(IsDefined.call(pc, "application.en_s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_name"), "NO") == 0) {
                            pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langd338_" + Caster.toString(pc.us().get(keys[15]))}));
                          } else if (Operator.ct("," + Caster.toString(pc.sessionScope().get(keys[70])) + ",", "," + Caster.toString(pc.us().get(keys[69])) + ",")) {
                            if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_payaccount"}), 1.0) == 0
                                && Operator.compare(pc.sessionScope().get(keys[71]), 0.0) == 0) {
                              pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langc801_" + Caster.toString(pc.us().get(keys[15]))}))
                                  + " " + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_name"})));
                            }
                          } else {
                            pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langc801_" + Caster.toString(pc.us().get(keys[15]))}))
                                + " " + Caster.toString(Evaluate.call(pc, new Object[] {"application.en_s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_name"})));
                          }
                          if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) == 0) {
                            // Upkeep depends on RACE. Races 5 and 4 pay the listed upkeep for
                            // neutral (race 0) or own-race types. Other types with positive power
                            // pay power divided by a race-specific constant, and the rest pay 0.
                            // Any other race pays the listed upkeep.
                            if (Operator.compare(pc.sessionScope().get(keys[16]), 5.0) == 0) {
                              if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 0.0) == 0
                                  || Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), pc.sessionScope().get(keys[16])) == 0) {
                                pc.us().set(keys[72], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_upkeep"}));
                              } else if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}), 0.0) > 0) {
                                pc.us().set(keys[72], Operator.divRef(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}), ConstantsDouble._1_4));
                              } else {
                                pc.us().set(keys[72], ConstantsDouble._0);
                              }
                            } else if (Operator.compare(pc.sessionScope().get(keys[16]), 4.0) == 0) {
                              if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 0.0) == 0
                                  || Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), pc.sessionScope().get(keys[16])) == 0) {
                                pc.us().set(keys[72], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_upkeep"}));
                              } else if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}), 0.0) > 0) {
                                pc.us().set(keys[72], Operator.divRef(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}), ConstantsDouble._1_3));
                              } else {
                                pc.us().set(keys[72], ConstantsDouble._0);
                              }
                            } else {
                              pc.us().set(keys[72], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_upkeep"}));
                            }
                            // BAMOUNT is units built per turn (reqturn times BUILDMOD), and BCOST
                            // is the price per unit. Example: reqturn 3 and BUILDMOD 2 give
                            // BAMOUNT 6.
                            pc.us().set(keys[73], Operator.multiplyRef(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_reqturn"}), pc.us().get(keys[0])));
                            pc.us().set(keys[74], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_shipcost"}));
                            // Foreign-race types cost more for races 5 and 4, and the UW flag
                            // multiplies cost by 5. Example: shipcost 100 for a foreign type at
                            // race 4 becomes 200.
                            if (Operator.compare(pc.sessionScope().get(keys[16]), 5.0) == 0) {
                              if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 0.0) != 0
                                  && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 5.0) != 0) {
                                pc.us().set(keys[74], Operator.multiplyRef(pc.us().get(keys[74]), ConstantsDouble._1_5));
                              }
                            } else if (Operator.compare(pc.sessionScope().get(keys[16]), 4.0) == 0
                                && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 0.0) != 0
                                && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_race"}), 4.0) != 0) {
                              pc.us().set(keys[74], Operator.multiplyRef(pc.us().get(keys[74]), ConstantsDouble._2));
                            }
                            if (Operator.compare(pc.us().get(keys[3]), 1.0) == 0) {
                              pc.us().set(keys[74], Operator.multiplyRef(pc.us().get(keys[74]), ConstantsDouble._5));
                            }
                            // fast trades money for speed: ten times the units per turn at six
                            // times the cost, while vfast gives 100 times at 25 times. Example:
                            // BAMOUNT 6 and BCOST 200 with fast become 60 and 1200.
                            if (ParameterExists.call(pc, "form.FAST")) {
                              pc.us().set(keys[73], Operator.multiplyRef(pc.us().get(keys[73]), ConstantsDouble._10));
                              pc.us().set(keys[74], Operator.multiplyRef(pc.us().get(keys[74]), ConstantsDouble._6));
                            } else if (ParameterExists.call(pc, "form.VFAST")) {
                              pc.us().set(keys[73], Operator.multiplyRef(pc.us().get(keys[73]), ConstantsDouble._100));
                              pc.us().set(keys[74], Operator.multiplyRef(pc.us().get(keys[74]), ConstantsDouble._25));
                            }
                            // Per-unit goods needs are copied into SHIP_G1 to SHIP_G6 so the goods
                            // check and the deduction below can test and charge them.
                            pc.us().set(keys[75], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g1"}));
                            pc.us().set(keys[76], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g2"}));
                            pc.us().set(keys[77], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g3"}));
                            pc.us().set(keys[78], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g4"}));
                            pc.us().set(keys[79], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g5"}));
                            pc.us().set(keys[80], Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g6"}));
                          }
                        }
                        pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                        if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) == 0) {
                          pc.write("\r\n\t\t\t\t");
                          // LASTPOWER keeps session POWER from before this type is built; the
                          // end-of-turn step compares it to decide whether to write a new power
                          // value.
                          pc.us().set(keys[81], pc.sessionScope().get(keys[23]));
                          pc.write("\r\n\t\t\t\t");
                          // The same type is built once per chosen colony, in TCOL_L order. TURN
                          // and CREDIT are reduced as each colony builds, so later colonies see
                          // only what remains.
                          final Array uCiList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[65])), ",");
                          final int __toIndex3 = uCiList.size();
                          final VariableReference __refUCi = VariableInterpreter.getVariableReference(pc, "uCi");
                          for (int uCiIndex = 1; uCiIndex <= __toIndex3; uCiIndex++) {
                            __refUCi.set(pc, uCiList.getE(uCiIndex));
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                            pc.us().set(keys[82], Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 3.0, 999.0));
                            pc.write("\r\n\r\n\t\t\t\t\t");
                            pc.us().set(keys[83], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t\t\t");
                            // TEMPID becomes the id of an existing stack of this type in the
                            // colony (the last match, if several), or stays 0 for a new stack. A
                            // colony with no session list sets langc1059.
                            if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(keys[84])))) {
                              pc.write("\r\n\t\t\t\t\t\t");
                              final Array shipIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.us().get(keys[84]))})), ",");
                              final int __toIndex6 = shipIds.size();
                              final VariableReference __refId = VariableInterpreter.getVariableReference(pc, "id");
                              for (int idIndex = 1; idIndex <= __toIndex6; idIndex++) {
                                __refId.set(pc, shipIds.getE(idIndex));
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                if (Operator.compare(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.us().get(keys[84])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type"}),
                                    pc.us().get(keys[69])) == 0) {
                                  pc.us().set(keys[83], pc.us().get(KeyConstants._ID));
                                }
                                pc.write("\r\n\t\t\t\t\t\t");
                              }
                              pc.write("\r\n\t\t\t\t\t");
                            } else {
                              pc.write("\r\n\t\t\t\t\t\t");
                              pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langc1059_" + Caster.toString(pc.us().get(keys[15]))}));
                              pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\r\n\t\t\t\t\t");
                            if (true) {
                              // An outpost (UCI 0) building a capture-capable type gets flag 0.
                              // Flag 0 skips the build branch below without adding any message.
                              if (Operator.compare(pc.us().get(keys[84]), 0.0) == 0
                                  && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_capture"}), 0.0) > 0) {
                                pc.us().set(keys[85], ConstantsDouble._0);
                              } else {
                                pc.us().set(keys[85], ConstantsDouble._1);
                              }
                              // Money is checked before turns. Too little CREDIT for a single
                              // unit, or none at all, appends langc802; no turns left appends
                              // langc803.
                              if (Operator.compare(pc.sessionScope().get(keys[86]), pc.us().get(keys[74])) < 0
                                  || Operator.compare(pc.sessionScope().get(keys[86]), 0.0) <= 0) {
                                pc.us().set(keys[14], Caster.toString(pc.us().get(keys[14])) + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc802_" + Caster.toString(pc.us().get(keys[15]))})));
                              } else if (Operator.compare(pc.us().get(keys[54]), 0.0) <= 0) {
                                pc.us().set(keys[14], Caster.toString(pc.us().get(keys[14])) + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc803_" + Caster.toString(pc.us().get(keys[15]))})));
                              } else if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) == 0 && Operator.compare(pc.us().get(keys[85]), 1.0) == 0) {
                                // The amount is limited three ways: by turns, by credit, and by a
                                // cap of 30 turns' worth. Example: 100 units with BAMOUNT 6 and
                                // TURN 10 need 17 turns, so 60 units. At BCOST 200 that is 12,000,
                                // but CREDIT 5000 cuts it to 25. The final REQTURN is 5, leaving
                                // TURN 5.
                                pc.us().set(keys[87], Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[35]), pc.us().get(keys[73]))))));
                                if (Operator.compare(pc.us().get(keys[87]), pc.us().get(keys[54])) > 0) {
                                  pc.us().set(keys[87], pc.us().get(keys[54]));
                                  pc.formScope().set(keys[35], Operator.multiplyRef(pc.us().get(keys[87]), pc.us().get(keys[73])));
                                }
                                pc.us().set(keys[88], Operator.multiplyRef(pc.us().get(keys[74]), pc.formScope().get(keys[35])));
                                if (Operator.compare(pc.us().get(keys[88]), pc.sessionScope().get(keys[86])) > 0) {
                                  pc.formScope().set(keys[35], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.sessionScope().get(keys[86]), pc.us().get(keys[74]))))));
                                  pc.us().set(keys[88], Operator.multiplyRef(pc.us().get(keys[74]), pc.formScope().get(keys[35])));
                                }
                                pc.us().set(keys[89], Operator.multiplyRef(pc.us().get(keys[73]), ConstantsDouble._30));
                                if (Operator.compare(pc.formScope().get(keys[35]), pc.us().get(keys[89])) > 0) {
                                  pc.formScope().set(keys[35], pc.us().get(keys[89]));
                                  pc.us().set(keys[88], Operator.multiplyRef(pc.us().get(keys[74]), pc.formScope().get(keys[35])));
                                }
                                pc.us().set(keys[87], Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[35]), pc.us().get(keys[73]))))));
                                pc.us().set(keys[54], Operator.minusRef(pc.us().get(keys[54]), pc.us().get(keys[87])));
                                // NewShipCounter<colony> counts new stacks created in this
                                // request, so the stack limits below include stacks not yet in the
                                // session list.
                                if (Operator.compare(IsDefined.call(pc, "NewShipCounter" + Caster.toString(pc.us().get(keys[84]))), "NO") == 0) {
                                  pc.setVariable("NewShipCounter" + Caster.toString(pc.us().get(keys[84])), ConstantsDouble._0);
                                }
                                // Goods check over slots 1 to 6. This loop reuses I, but the outer
                                // field loop tracks its position in a Java index, so that is
                                // unchanged. GoodCost<i> holds per-unit need times AMOUNT and is
                                // deducted later only if no message was set.
                                pc.us().set(KeyConstants._I, ConstantsDouble._1);
                                while (Operator.compare(pc.us().get(KeyConstants._I), 6.0) <= 0) {
                                  if (Operator.compare(Evaluate.call(pc, new Object[] {"ship_g" + Caster.toString(pc.us().get(KeyConstants._I))}), 0.0) > 0) {
                                    pc.setVariable("GoodCost" + Caster.toString(pc.us().get(KeyConstants._I)),
                                        Operator.multiplyRef(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_g" + Caster.toString(pc.us().get(KeyConstants._I))}),
                                            pc.formScope().get(keys[35])));
                                    if (Operator.compare(Evaluate.call(pc, new Object[] {"session.g" + Caster.toString(pc.us().get(KeyConstants._I))}),
                                        Evaluate.call(pc, new Object[] {"GoodCost" + Caster.toString(pc.us().get(KeyConstants._I))})) < 0) {
                                      pc.us().set(keys[14], Caster.toString(pc.us().get(keys[14]))
                                          + (" " + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc804_" + Caster.toString(pc.us().get(keys[15]))}))
                                              + " " + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._I)) + "_name"}))));
                                    }
                                  }
                                  pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
                                }
                                if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) == 0) {
                                  if (Operator.compare(pc.us().get(keys[83]), 0.0) == 0) {
                                    pc.setVariable("NewShipCounter" + Caster.toString(pc.us().get(keys[84])),
                                        Operator.plusRef(Evaluate.call(pc, new Object[] {"NewShipCounter" + Caster.toString(pc.us().get(keys[84]))}), ConstantsDouble._1));
                                  }
                                  // Stack limits apply only to new stacks. An outpost may hold at
                                  // most 2 once the new one is counted, and a colony at most
                                  // ATTACKSTACK.
                                  if (Operator.compare(pc.us().get(keys[84]), 0.0) == 0
                                      && Operator.compare(pc.us().get(keys[83]), 0.0) == 0
                                      && Operator.compare(Caster.toDoubleValue(Operator.plusRef(
                                          Caster.toRef(ListLen.call(pc, Caster.toString(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.us().get(keys[84]))})))),
                                          Evaluate.call(pc, new Object[] {"NewShipCounter" + Caster.toString(pc.us().get(keys[84]))}))), 2.0) > 0) {
                                    pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langd339_" + Caster.toString(pc.us().get(keys[15]))}))
                                        + " " + Caster.toString(pc.applicationScope().get(keys[39])));
                                  } else if (Operator.compare(pc.us().get(keys[83]), 0.0) == 0
                                      && Operator.compare(Caster.toDoubleValue(Operator.plusRef(
                                          Caster.toRef(ListLen.call(pc, Caster.toString(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.us().get(keys[84]))})))),
                                          Evaluate.call(pc, new Object[] {"NewShipCounter" + Caster.toString(pc.us().get(keys[84]))}))), pc.applicationScope().get(keys[90])) > 0) {
                                    pc.us().set(keys[14], Caster.toString(Evaluate.call(pc, new Object[] {"application.langc805_" + Caster.toString(pc.us().get(keys[15]))}))
                                        + " " + Caster.toString(pc.applicationScope().get(keys[90])) + "<br>"
                                        + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd340_" + Caster.toString(pc.us().get(keys[15]))})));
                                  } else if (Operator.compare(Evaluate.call(pc, new Object[] {Caster.toString(pc.sessionScope().get(keys[23])) + "+(" + Caster.toString(pc.formScope().get(keys[35])) + "*"
                                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"})) + ")"}),
                                      pc.us().get(keys[2])) > 0) {
                                    pc.us().set(keys[14], "Pr too high (over "
                                        + Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[2]), Caster.toDouble(1E06))))))
                                        + " mil) ! Disband some ships first");
                                  } else if (Operator.compare(pc.urlScope().get(keys[18]), 0.0) == 0
                                      && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_class"}), 20.0) == 0) {
                                    pc.us().set(keys[14], "Unable to build starbases in outpost");
                                  } else if (Operator.compare(pc.urlScope().get(keys[18]), 0.0) == 0
                                      && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_capture"}), 0.0) > 0) {
                                    pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langd341_" + Caster.toString(pc.us().get(keys[15]))}));
                                  } else {
                                    // Adding to an existing stack is refused once its amount
                                    // reaches 2,000,000,000. If the stack's amount variable is
                                    // gone, TEMPID drops to 0 and the order is treated as a new
                                    // stack.
                                    if (Operator.compare(pc.us().get(keys[83]), 0.0) > 0) {
                                      if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(keys[84])) + "_" + Caster.toString(pc.us().get(keys[83])) + "_amount")) {
                                        pc.us().set(keys[91], Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.us().get(keys[84])) + "_" + Caster.toString(pc.us().get(keys[83])) + "_amount"}));
                                        if (Operator.compare(pc.us().get(keys[91]), 2E09) >= 0) {
                                          pc.us().set(keys[14], Evaluate.call(pc, new Object[] {"application.langd342_" + Caster.toString(pc.us().get(keys[15]))}));
                                        }
                                      } else {
                                        pc.us().set(keys[91], ConstantsDouble._0);
                                        pc.us().set(keys[83], ConstantsDouble._0);
                                      }
                                    }
                                    if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0) {
                                      pc.us().set(keys[67], ConstantsDouble._1);
                                    } else {
                                      // The commit point for one colony. Credit is charged, ACCOST
                                      // grows, and session POWER and SHIPUPKEEP grow by AMOUNT
                                      // times the per-unit values. The colony's cached shiplist is
                                      // dropped so it is rebuilt.
                                      pc.sessionScope().set(keys[86], Operator.minusRef(pc.sessionScope().get(keys[86]), pc.us().get(keys[88])));
                                      pc.us().set(keys[64], Operator.plusRef(pc.us().get(keys[64]), pc.us().get(keys[88])));
                                      pc.sessionScope().set(keys[23], Operator.plusRef(pc.sessionScope().get(keys[23]), Operator.multiplyRef(pc.formScope().get(keys[35]),
                                          Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}))));
                                      pc.sessionScope().set(keys[72], Operator.plusRef(pc.sessionScope().get(keys[72]), Operator.multiplyRef(pc.formScope().get(keys[35]), pc.us().get(keys[72]))));
                                      if (IsDefined.call(pc, "session.shiplist" + Caster.toString(pc.us().get(keys[84])))) {
                                        StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "shiplist" + Caster.toString(pc.us().get(keys[84])));
                                      }
                                      if (Operator.compare(pc.us().get(keys[75]), 0.0) > 0
                                          || Operator.compare(pc.us().get(keys[76]), 0.0) > 0
                                          || Operator.compare(pc.us().get(keys[77]), 0.0) > 0
                                          || Operator.compare(pc.us().get(keys[78]), 0.0) > 0
                                          || Operator.compare(pc.us().get(keys[79]), 0.0) > 0
                                          || Operator.compare(pc.us().get(keys[80]), 0.0) > 0) {
                                        // Goods are deducted only for slots this type uses, using
                                        // the GoodCost figures computed just above for the same
                                        // AMOUNT.
                                        pc.us().set(KeyConstants._I, ConstantsDouble._1);
                                        while (Operator.compare(pc.us().get(KeyConstants._I), 6.0) <= 0) {
                                          if (Operator.compare(Evaluate.call(pc, new Object[] {"ship_g" + Caster.toString(pc.us().get(KeyConstants._I))}), 0.0) > 0) {
                                            pc.us().set(keys[89], Evaluate.call(pc, new Object[] {"GoodCost" + Caster.toString(pc.us().get(KeyConstants._I))}));
                                            pc.setVariable("session.g" + Caster.toString(pc.us().get(KeyConstants._I)),
                                                Operator.minusRef(Evaluate.call(pc, new Object[] {"session.g" + Caster.toString(pc.us().get(KeyConstants._I))}), pc.us().get(keys[89])));
                                          }
                                          pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
                                        }
                                      }
                                      // Outpost builds add Fix(AMOUNT × power / 1000) to
                                      // S_OUTPOST. Example: 25 units at power 300 add 7.
                                      if (Operator.compare(pc.us().get(keys[84]), 0.0) == 0) {
                                        pc.us().set(keys[61], Operator.plusRef(pc.us().get(keys[61]), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(
                                            Operator.multiplyRef(pc.formScope().get(keys[35]), Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"})),
                                            Caster.toDouble(1000.0)))))));
                                      }
                                      // A new stack sets NEWSHIPTYPEFLAG and appends an insert.
                                      // For outposts, annex and fed fall back to the text null
                                      // when empty. Example statement: insert into ship_usero3
                                      // (...) values (1234, 17, 25, 7500, null, null);
                                      if (Operator.compare(pc.us().get(keys[83]), 0.0) == 0) {
                                        pc.us().set(keys[92], ConstantsDouble._1);
                                        if (Operator.compare(pc.us().get(keys[84]), 0.0) == 0) {
                                          if (Operator.compare(pc.sessionScope().get(keys[93]), 1.0) == 0 && Operator.compare(Len.call(pc, pc.sessionScope().get(keys[94])), 0.0) > 0) {
                                            pc.us().set(keys[95], pc.sessionScope().get(keys[94]));
                                            if (Operator.compare(Len.call(pc, pc.us().get(keys[95])), 0.0) == 0) {
                                              pc.us().set(keys[95], "null");
                                            }
                                          } else {
                                            pc.us().set(keys[95], "null");
                                          }
                                          pc.us().set(keys[96], pc.sessionScope().get(keys[8]));
                                          if (Operator.compare(Len.call(pc, pc.us().get(keys[96])), 0.0) == 0) {
                                            pc.us().set(keys[96], "null");
                                          }
                                          pc.us().set(keys[62], Caster.toString(pc.us().get(keys[62]))
                                              + (" insert into ship_usero" + Caster.toString(pc.sessionScope().get(keys[1]))
                                                  + " (userid,type,amount,power, annex, fed) values ("
                                                  + Caster.toString(pc.sessionScope().get(keys[7])) + ", "
                                                  + Caster.toString(pc.us().get(keys[69])) + ", "
                                                  + Caster.toString(pc.formScope().get(keys[35])) + ", "
                                                  + Caster.toString(Evaluate.call(pc, new Object[] {Caster.toString(pc.formScope().get(keys[35])) + "*"
                                                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}))}))
                                                  + ", " + Caster.toString(pc.us().get(keys[95]))
                                                  + ", " + Caster.toString(pc.us().get(keys[96])) + ");"));
                                        } else {
                                          pc.us().set(keys[62], Caster.toString(pc.us().get(keys[62]))
                                              + (" insert into ship_user" + Right.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), 1.0)
                                                  + Caster.toString(pc.sessionScope().get(keys[1]))
                                                  + " (userid,col,type,amount,power) values ("
                                                  + Caster.toString(pc.sessionScope().get(keys[7])) + ", "
                                                  + Caster.toString(pc.us().get(keys[84])) + ", "
                                                  + Caster.toString(pc.us().get(keys[69])) + ", "
                                                  + Caster.toString(pc.formScope().get(keys[35])) + ", "
                                                  + Caster.toString(Evaluate.call(pc, new Object[] {Caster.toString(pc.formScope().get(keys[35])) + "*"
                                                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"}))}))
                                                  + ");"));
                                        }
                                      } else {
                                        // An existing stack is updated in the session first: the
                                        // new total units and total power. The matching update is
                                        // then appended, keyed by the stack id TEMPID.
                                        pc.us().set(keys[97], Operator.plusRef(pc.us().get(keys[91]), pc.formScope().get(keys[35])));
                                        pc.us().set(keys[98], Operator.multiplyRef(pc.us().get(keys[97]),
                                            Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_power"})));
                                        pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[84])) + "_" + Caster.toString(pc.us().get(keys[83])) + "_amount", pc.us().get(keys[97]));
                                        pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[84])) + "_" + Caster.toString(pc.us().get(keys[83])) + "_power", pc.us().get(keys[98]));
                                        if (Operator.compare(pc.us().get(keys[84]), 0.0) == 0) {
                                          pc.us().set(keys[62], Caster.toString(pc.us().get(keys[62]))
                                              + (" update ship_usero" + Caster.toString(pc.sessionScope().get(keys[1]))
                                                  + " set amount=" + Caster.toString(pc.us().get(keys[97]))
                                                  + ", power=" + Caster.toString(pc.us().get(keys[98]))
                                                  + " where id=" + Caster.toString(pc.us().get(keys[83])) + ";"));
                                        } else {
                                          pc.us().set(keys[62], Caster.toString(pc.us().get(keys[62]))
                                              + (" update ship_user" + Right.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), 1.0)
                                                  + Caster.toString(pc.sessionScope().get(keys[1]))
                                                  + " set amount=" + Caster.toString(pc.us().get(keys[97]))
                                                  + ", power=" + Caster.toString(pc.us().get(keys[98]))
                                                  + " where id=" + Caster.toString(pc.us().get(keys[83])) + ";"));
                                        }
                                      }
                                      // Only the first colony build of a type below class 20 adds
                                      // the protection fragment, because it requires EXTQUERY to
                                      // still be empty. The fragment sets protection to five days
                                      // before now, and session PLANETLOST is reset to 0.
                                      if (Operator.compare(Len.call(pc, pc.us().get(keys[60])), 0.0) == 0
                                          && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_class"}), 20.0) < 0
                                          && Operator.compare(pc.us().get(keys[84]), "0") != 0) {
                                        pc.sessionScope().set(keys[99], ConstantsDouble._0);
                                        pc.us().set(keys[60], ",protection=" + Caster.toString(DateAdd.call(pc, "d", -5.0, Now.call(pc))));
                                      }
                                    }
                                  }
                                }
                              }
                            }
                            pc.write("\r\n\t\t\t\t");
                          }
                          pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                      }
                      pc.write("\r\n\t");
                    }
                    pc.write("\r\n\t");
                  }
                  pc.write("\r\n");
                }
                pc.write("\r\n\r\n\t\t\t\t");
                // The second alternative can hold only when the first does, so this block runs
                // exactly when statements were queued and money was spent.
                if ((Operator.compare(pc.us().get(keys[62]), "") != 0 && Operator.compare(pc.us().get(keys[64]), 0.0) > 0)
                    || (Operator.compare(pc.us().get(keys[62]), "") != 0 && Operator.compare(pc.us().get(keys[64]), 0.0) > 0
                        && Operator.compare(pc.urlScope().get(keys[18]), 0.0) > 0
                        && Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[69])) + "_class"}), 20.0) != 0)) {
                  pc.write("\r\n\t\t\t\t\t");
                  if (true) {
                    // Goods totals are written back from the session in one update. Power and
                    // outpost fragments are added to EXTQUERY only when they changed.
                    pc.us().set(keys[62], Caster.toString(pc.us().get(keys[62]))
                        + (" update user_good set g1=" + Caster.toString(pc.sessionScope().get(keys[100]))
                            + ", g2=" + Caster.toString(pc.sessionScope().get(keys[101]))
                            + ", g3=" + Caster.toString(pc.sessionScope().get(keys[102]))
                            + ", g4=" + Caster.toString(pc.sessionScope().get(keys[103]))
                            + ", g5=" + Caster.toString(pc.sessionScope().get(keys[104]))
                            + ", g6=" + Caster.toString(pc.sessionScope().get(keys[105]))
                            + " where id=" + Caster.toString(pc.sessionScope().get(keys[7])) + ";"));
                    if (Operator.compare(pc.us().get(keys[81]), pc.sessionScope().get(keys[23])) != 0) {
                      pc.us().set(keys[60], Caster.toString(pc.us().get(keys[60])) + (",power=" + Caster.toString(pc.sessionScope().get(keys[23]))));
                    }
                    if (Operator.compare(pc.us().get(keys[61]), 0.0) > 0) {
                      pc.us().set(keys[60], Caster.toString(pc.us().get(keys[60]))
                          + (",s_outpost=s_outpost+" + Caster.toString(pc.us().get(keys[61])) + ",s_outpost2=s_outpost2+" + Caster.toString(pc.us().get(keys[61]))));
                    }
                    // The cost summary always shows ACCOST. Any ERRORMSG collected while building
                    // is appended below it in silver rather than blocking, and ERRORMSG is then
                    // cleared.
                    if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0) {
                      WriteOutput.call(pc, "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc806_" + Caster.toString(pc.us().get(keys[15]))}))
                          + " $ "
                          + Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[64]), "_,_,_,_,_,_,_,_,_"))
                          + " "
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc807_" + Caster.toString(pc.us().get(keys[15]))}))
                          + "<br><img src=" + Caster.toString(pc.us().get(keys[13]))
                          + "sp_.gif height=5><br><u>"
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc808_" + Caster.toString(pc.us().get(keys[15]))}))
                          + "</u><br>"
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd343_" + Caster.toString(pc.us().get(keys[15]))}))
                          + "<br><img src=" + Caster.toString(pc.us().get(keys[13]))
                          + "sp_.gif height=5><br><font color=silver>"
                          + Caster.toString(pc.us().get(keys[14]))
                          + "</td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[13]))
                          + "sp_.gif height=5><br>");
                    } else {
                      WriteOutput.call(pc, "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc806_" + Caster.toString(pc.us().get(keys[15]))}))
                          + " $ "
                          + Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[64]), "_,_,_,_,_,_,_,_,_"))
                          + " "
                          + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc807_" + Caster.toString(pc.us().get(keys[15]))}))
                          + "</td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[13]))
                          + "sp_.gif height=5><br>");
                    }
                    // TURNUSED is the turns consumed this submission. Example: TURN2 10 and TURN 5
                    // give 5.
                    pc.us().set(keys[106], Operator.minusRef(pc.us().get(keys[63]), pc.us().get(keys[54])));
                    pc.us().set(keys[14], "");
                  }
                  pc.write("\r\n\t\t\t\t\t");
                  // Hands the turns used and both SQL strings to s_endturn.cfm as the endturn,
                  // extquery and extraquery attributes.
                  final Module module = (Module) ((PageContextImpl) pc).use(
                      "lucee.runtime.tag.Module",
                      "cfmodule", 1, "/var/www/html/ucc/f_mi_ship.cfm:644");
                  try {
                    module.hasBody(false);
                    module.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
                    module.setDynamicAttribute(null, keys[107], pc.us().get(keys[106]));
                    module.setDynamicAttribute(null, keys[108], pc.us().get(keys[60]));
                    module.setDynamicAttribute(null, keys[109], pc.us().get(keys[62]));
                    module.doStartTag();
                    if (module.doEndTag() == Tag.SKIP_PAGE) {
                      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                  } finally {
                    ((PageContextImpl) pc).reuse(module);
                  }
                  pc.write("\r\n\t\t\t\t\t");
                  // The s_cal_power custom tag runs only when LASTPOWER was 0 or less before this
                  // build.
                  if (Operator.compare(pc.us().get(keys[81]), 0.0) <= 0) {
                    final CFTag cftag = (CFTag) ((PageContextImpl) pc).use(
                        "lucee.runtime.tag.CFTag",
                        "cf_", 1, "/var/www/html/ucc/f_mi_ship.cfm:645");
                    try {
                      cftag.setAppendix("s_cal_power");
                      cftag.hasBody(false);
                      cftag.doStartTag();
                      if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                      }
                    } finally {
                      ((PageContextImpl) pc).reuse(cftag);
                    }
                  }
                  pc.write("\r\n\t\t\t\t\t");
                  pc.outputStart();
                  try {
                    pc.write("<img src=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("sp_.gif height=5><br>");
                  } finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n\r\n\t\t\t\t\t");
                  // After a new stack is created, the cached session lists of the chosen colonies
                  // and the outposts are reloaded and re-sorted by power, the same way as the full
                  // refresh.
                  if (ParameterExists.call(pc, "NEWSHIPTYPEFLAG")) {
                    pc.write("\r\n\r\n\r\n        \r\n\r\n\t");
                    pc.outputStart();
                    try {
                      final Query cftag = (Query) ((PageContextImpl) pc).use(
                          "lucee.runtime.tag.Query",
                          "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:655");
                      try {
                        cftag.hasBody(true);
                        cftag.setDatasource(pc.us().get(keys[29]));
                        cftag.setName("s");
                        final int startResult = cftag.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                          pc.initBody(cftag, startResult);
                          try {
                            do {
                              pc.write("select id, type, amount, power,col from\r\n\t    ship_user");
                              pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), 1.0));
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                              pc.write(" where userid=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                              pc.write(" and col in (");
                              pc.writePSQ(Caster.toString(pc.us().get(keys[65])));
                              pc.write(") union all\r\n\t    select id, type, amount, power, 0 as col from ship_usero");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                              pc.write(" where userid=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));
                            } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } catch (final Throwable __cfcatch) {
                            cftag.doCatch(__cfcatch);
                          } finally {
                            if (startResult != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                            }
                            cftag.doFinally();
                          }
                        }
                        if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                      } finally {
                        ((PageContextImpl) pc).reuse(cftag);
                      }
                    } finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                    if (true) {
                      pc.us().set(keys[33], ConstantsDouble._1);
                      while (Operator.compare(pc.us().get(keys[33]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[66])))) <= 0) {
                        pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[66]), KeyImpl.init(Caster.toString(pc.us().get(keys[33])))));
                        pc.setVariable("session.ship" + Caster.toString(pc.us().get(KeyConstants._I)), "");
                        pc.setVariable("TempStruct" + Caster.toString(pc.us().get(KeyConstants._I)), StructNew.call(pc));
                        pc.us().set(keys[33], Operator.plusRef(pc.us().get(keys[33]), ConstantsDouble._1));
                      }
                      pc.us().set(keys[31], StructNew.call(pc));
                      if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) > 0) {
                        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0) == 0) {
                          pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])),
                              pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
                          pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                              + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_type",
                              pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
                          pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                              + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_amount",
                              pc.get(pc.us().getCollection(KeyConstants._S), keys[35]));
                          pc.setVariable("session.ship" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), keys[34])) + "_"
                              + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_power",
                              pc.get(pc.us().getCollection(KeyConstants._S), keys[23]));
                        } else {
                          pc.us().set(KeyConstants._I, ConstantsDouble._1);
                          do {
                            pc.us().set(KeyConstants._ID, pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._ID), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            pc.us().set(keys[34], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[34]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            pc.us().set(keys[23], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[23]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            StructInsert.call(pc, Caster.toStruct(Evaluate.call(pc, new Object[] {"TempStruct" + Caster.toString(pc.us().get(keys[34]))})),
                                Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[23]));
                            pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type",
                                pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount",
                                pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._S), keys[35]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[34])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power",
                                pc.us().get(keys[23]));
                            pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
                          } while (Operator.compare(pc.us().get(KeyConstants._I), VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S))) <= 0);
                          pc.us().set(keys[33], ConstantsDouble._1);
                          while (Operator.compare(pc.us().get(keys[33]), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[66])))) <= 0) {
                            pc.us().set(KeyConstants._I, pc.get(pc.us().getCollection(keys[66]), KeyImpl.init(Caster.toString(pc.us().get(keys[33])))));
                            pc.setVariable("session.ship" + Caster.toString(pc.us().get(KeyConstants._I)),
                                ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(Evaluate.call(pc, new Object[] {"TempStruct" + Caster.toString(pc.us().get(KeyConstants._I))})), "numeric", "desc")));
                            pc.us().set(keys[33], Operator.plusRef(pc.us().get(keys[33]), ConstantsDouble._1));
                          }
                        }
                      }
                    }
                    pc.write("\r\n\t\r\n\r\n\r\n\t\t\t\t\t");
                  }
                  pc.write("\r\n\r\n\t\t\t\t\t");
                  // Each posted colid is written into url.ci, so after the loop url CI holds the
                  // last colid. Lists with more than one ship are re-sorted by current power,
                  // largest first.
                  final Array ciList = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.formScope().get(keys[46])), ",");
                  final int __toIndex4 = ciList.size();
                  final VariableReference __refUrlCi = VariableInterpreter.getVariableReference(pc, "url.ci");
                  for (int ciIndex = 1; ciIndex <= __toIndex4; ciIndex++) {
                    __refUrlCi.set(pc, ciList.getE(ciIndex));
                    pc.write("\r\n\t\t\t\t\t\t");
                    if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.urlScope().get(keys[18])))) {
                      pc.write("\r\n\t\t\t\t\t\t");
                      if (Operator.ct(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.urlScope().get(keys[18]))}), ",")) {
                        pc.write("\r\n\t\t\t\t\t\t\t");
                        pc.us().set(keys[36], StructNew.call(pc));
                        pc.write("\r\n\t\t\t\t\t\t\t");
                        final Array shipIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.urlScope().get(keys[18]))})), ",");
                        final int __toIndex6 = shipIds.size();
                        final VariableReference __refId = VariableInterpreter.getVariableReference(pc, "id");
                        for (int idIndex = 1; idIndex <= __toIndex6; idIndex++) {
                          __refId.set(pc, shipIds.getE(idIndex));
                          pc.write("\r\n\t\t\t\t\t\t\t\t");
                          StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[36])), Caster.toString(pc.us().get(KeyConstants._ID)),
                              Evaluate.call(pc, new Object[] {"session.ship" + Caster.toString(pc.urlScope().get(keys[18])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"}), true);
                          pc.write("\r\n\t\t\t\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t\t\t\t\t");
                        pc.setVariable("session.ship" + Caster.toString(pc.urlScope().get(keys[18])),
                            ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[36])), "numeric", "desc")));
                        pc.write("\r\n\t\t\t\t\t\t");
                      }
                      pc.write("\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t");
                  }
                  pc.write("\r\n\t\t\t\t");
                }
                pc.write("\r\n\t\t\t");
              } else {
                pc.write("\r\n\t");
                // Reached when POWER already exceeds MAXPR. The cap message is appended rather
                // than replacing the text, so earlier messages stay.
                pc.us().set(keys[14], Caster.toString(pc.us().get(keys[14]))
                    + (Caster.toString(Evaluate.call(pc, new Object[] {"application.langd346_" + Caster.toString(pc.us().get(keys[15]))}))
                        + " " + Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[2]), Caster.toDouble(1E06))))))
                        + " " + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd347_" + Caster.toString(pc.us().get(keys[15]))}))));
                pc.write("\r\n\t\r\n");
              }
              pc.write("\r\n\r\n\r\n\r\n\r\n\t\t");
            }
            pc.write("\r\n\t");
          }
          pc.write("\r\n\r\n\t");
          if (true) {
            if (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0) {
              WriteOutput.call(pc, "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"
                  + Caster.toString(pc.us().get(keys[14]))
                  + "</td></tr></table></td></tr></table><br><img src="
                  + Caster.toString(pc.us().get(keys[13]))
                  + "sp_.gif height=10><br>");
            }
            // Starts the sfs form. cpc switches a row's class between table_rowclick and tb1 as
            // its checkbox changes.
            WriteOutput.call(pc, "<script> function cpc(item,item2) { var el = document.getElementById(item2); if(item.checked) \tel.className='table_rowclick'; else el.className='tb1'; } </script> <table><tr><td> <table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <b>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc809_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</b>  </td></tr></table></td></tr></table><img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=2><br><table cellspacing=0 cellpadding=0 border=0><form action="
                + Caster.toString(pc.us().get(keys[21])) + "?"
                + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))
                + "f=mi_ship method=post name=sfs><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb> <tr class=tb0><td width=1></td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc789_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc810_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td></tr>");
            pc.us().set(keys[110], ConstantsDouble._0);
            // A leading "0," puts the outpost row first. RC numbers the rows so each gets the
            // element id n_30<RC> used by the mouse handlers.
            pc.us().set(keys[111], ListToArray.call(pc, "0," + Caster.toString(pc.sessionScope().get(keys[20]))));
            pc.us().set(KeyConstants._I, ConstantsDouble._1);
            while (Operator.compare(pc.us().get(KeyConstants._I), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[111])))) <= 0) {
              pc.us().set(keys[34], pc.get(pc.us().getCollection(keys[111]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
              pc.us().set(keys[110], Operator.plusRef(pc.us().get(keys[110]), ConstantsDouble._1));
              // A colony is pre-checked when no SHIPCOLLIST exists yet, which checks everything,
              // or when it appears in that list.
              if (Operator.compare(ParameterExists.call(pc, "client.SHIPCOLLIST"), "NO") == 0
                  || Operator.compare(ListFind.call(pc, Caster.toString(pc.clientScope().get(keys[45])), Caster.toString(pc.us().get(keys[34])), ","), 0.0) > 0) {
                WriteOutput.call(pc, "<tr class=table_rowclick id=n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + " onmouseover=NLcso('n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onmouseout=NLcso2('n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "');><td><input type=checkbox name=colid value="
                    + Caster.toString(pc.us().get(keys[34])) + " checked value="
                    + Caster.toString(pc.us().get(keys[34]))
                    + " onclick=cpc(this,'n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onchange=cpc(this,'n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); class=pic></td>");
              } else {
                WriteOutput.call(pc, "<tr class=tb1 id=n_30" + Caster.toString(pc.us().get(keys[110]))
                    + " onmouseover=NLcso('n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onmouseout=NLcso2('n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "');><td nowrap><input type=checkbox name=colid value="
                    + Caster.toString(pc.us().get(keys[34])) + " value="
                    + Caster.toString(pc.us().get(keys[34]))
                    + " onclick=cpc(this,'n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onchange=cpc(this,'n_30"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); class=pic></td>");
              }
              if (Operator.compare(pc.us().get(keys[34]), 0.0) == 0) {
                WriteOutput.call(pc, "<td nowrap>  "
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc827_" + Caster.toString(pc.us().get(keys[15]))}))
                    + "  </td><td align=center> <font class=fsg>- </td></tr>");
              } else {
                WriteOutput.call(pc, "<td nowrap>  "
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.en_pop_planettype_"
                        + Caster.toString(Evaluate.call(pc, new Object[] {"session.col_" + Caster.toString(pc.us().get(keys[34])) + "_type"})) + "_name"}))
                    + " "
                    + Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[34])), 36.0)), 2.0)
                    + " <font class=fsg>"
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc828_" + Caster.toString(pc.us().get(keys[15]))}))
                    + " "
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.planettype_"
                        + Caster.toString(Evaluate.call(pc, new Object[] {"session.col_" + Caster.toString(pc.us().get(keys[34])) + "_type"})) + "_lvl"}))
                    + "</font>  </td><td align=right nowrap>  "
                    + Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[] {"session.col_" + Caster.toString(pc.us().get(keys[34])) + "_planet"}), "_,_,_,_,_,_,_,_,_"))
                    + "  </td></tr>");
              }
              pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
            }
            // A build rate of 5 is used whenever the client has none.
            if (Operator.compare(ParameterExists.call(pc, "client.BUILDSHIPTURN"), "NO") == 0) {
              pc.clientScope().set(keys[24], ConstantsDouble._5);
            }
            WriteOutput.call(pc, "</table></td></tr></table><img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=5><br> <table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <b>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc811_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</b>  </td></tr></table></td></tr></table><img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=2><br> <table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb> <tr class=tb0 align=center><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc812_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc813_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc814_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc815_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td colspan=2>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc816_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc817_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td><td>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc818_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td></tr>");
            pc.us().set(keys[110], ConstantsDouble._0);
            pc.us().set(keys[112], "");
            pc.us().set(keys[113], "");
            pc.us().set(keys[114], "");
            pc.us().set(keys[115], "");
            // Types that are undefined, or premium without PREMIUMFLAG, are removed from client
            // SHIPLIST instead of shown, so the saved list stays valid.
            pc.us().set(keys[116], ListToArray.call(pc, Caster.toString(pc.clientScope().get(keys[43]))));
            pc.us().set(KeyConstants._I, ConstantsDouble._1);
            while (Operator.compare(pc.us().get(KeyConstants._I), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[116])))) <= 0) {
              pc.us().set(KeyConstants._ID, pc.get(pc.us().getCollection(keys[116]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
              if (Operator.compare(IsDefined.call(pc, "application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount"), "NO") == 0) {
                pc.clientScope().set(keys[43], ListDeleteAt.call(pc, Caster.toString(pc.clientScope().get(keys[43])),
                    ListFind.call(pc, Caster.toString(pc.clientScope().get(keys[43])), Caster.toString(pc.us().get(KeyConstants._ID)), ","), ","));
              } else if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount"}), 1.0) == 0
                  && Operator.compare(pc.sessionScope().get(keys[71]), 0.0) == 0) {
                pc.clientScope().set(keys[43], ListDeleteAt.call(pc, Caster.toString(pc.clientScope().get(keys[43])),
                    ListFind.call(pc, Caster.toString(pc.clientScope().get(keys[43])), Caster.toString(pc.us().get(KeyConstants._ID)), ","), ","));
              } else {
                pc.us().set(keys[110], Operator.plusRef(pc.us().get(keys[110]), ConstantsDouble._1));
                WriteOutput.call(pc, "<tr class=tb1 id=n_20" + Caster.toString(pc.us().get(keys[110]))
                    + " onmouseover=NLcso('n_20"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onmouseout=NLcso2('n_20"
                    + Caster.toString(pc.us().get(keys[110])) + "');><td nowrap>"
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.en_s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_name"}))
                    + "</td><td align=center class=fs nowrap><font class=cg>"
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_classname"}))
                    + "</td>\r\n<td align=right nowrap>"
                    + Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"}), "_,_,_,_,_,_,_,_,_,_"))
                    + "</td><td align=right nowrap>"
                    + Trim.call(pc, NumberFormat.call(pc, Operator.multiplyRef(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqturn"}),
                        pc.us().get(keys[0])), "_,_,_,_,_,_,_,_,_,_"))
                    + "</td><td><input type=text name='b_"
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + "' class=pic maxlength=10 size=4 onchange=CalShip(); onfocus=CalShip(); onkeyup=CalShip(); value='");
                // A re-shown form keeps the user's earlier input; it is escaped because it is
                // echoed into a quoted attribute.
                if (IsDefined.call(pc, "form.b_" + Caster.toString(pc.us().get(KeyConstants._ID)))) {
                  WriteOutput.call(pc, htmlAttr(Caster.toString(Evaluate.call(pc, new Object[] {"form.b_" + Caster.toString(pc.us().get(KeyConstants._ID))}))));
                }
                // The quick-fill link sets the box to reqturn × BUILDMOD × the build rate.
                // Example: 3 × 2 × 5 gives 30.
                WriteOutput.call(pc, "'></td><td width=1><a href=javascript:CalShip(); onclick=document.sfs.b_"
                    + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value='"
                    + Caster.toString(Evaluate.call(pc, new Object[] {Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqturn"}))
                        + "*" + Caster.toString(pc.us().get(keys[0])) + "*" + Caster.toString(pc.clientScope().get(keys[24]))}))
                    + "';><img src=" + Caster.toString(pc.us().get(keys[13]))
                    + "b_close2.gif></td><td><input type=text name='tt_"
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + "' class=pic size=3 value='' style='border:0px;background-color:black;' onfocus=this.blur();></td><td><input type=text name='tprd_"
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + "' class=pic size=6 value='' style='border:0px;background-color:black;' onfocus=this.blur();><input type=hidden name='tpr_"
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + "' value=''></td>\r\n</tr>");
                // JSMSG1 collects per-row script that fills the row's turn field tt_ and power
                // field tpr_ and tprd_. A non-number entry sets them to 0 and ''. JSMSG2 and
                // JSMSG3 collect the sums, and JSMSG4 the code that clears every input.
                pc.us().set(keys[112], Caster.toString(pc.us().get(keys[112]))
                    + ("\r\nif ( isNaN(parseInt(document.sfs.b_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value)) )\r\n{\tdocument.sfs.tt_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = 0; document.sfs.tpr_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = 0; document.sfs.tprd_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = ''; }\r\nelse\r\n{\tdocument.sfs.tt_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = Math.ceil(parseInt(document.sfs.b_" + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value)/"
                        + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqturn"}))
                        + "*" + Caster.toString(pc.us().get(keys[0]))
                        + ");\r\n\tdocument.sfs.tpr_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = parseInt(document.sfs.b_" + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value)*"
                        + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"}))
                        + ";\r\n\tTempJVar = parseInt(document.sfs.tpr_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value);\r\n\tdocument.sfs.tprd_" + Caster.toString(pc.us().get(KeyConstants._ID))
                        + ".value = formatCurrency(TempJVar);\r\n\r\n}"));
                pc.us().set(keys[113], Caster.toString(pc.us().get(keys[113]))
                    + ("+ parseInt(document.sfs.tt_" + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value)"));
                pc.us().set(keys[114], Caster.toString(pc.us().get(keys[114]))
                    + ("+ parseInt(document.sfs.tpr_" + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value)"));
                pc.us().set(keys[115], Caster.toString(pc.us().get(keys[115]))
                    + (" document.sfs.b_" + Caster.toString(pc.us().get(KeyConstants._ID)) + ".value = '';"));
              }
              pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
            }
            // Splices the four script fragments into CalShip and DelShip. formatCurrency rounds
            // and adds thousands commas, for example 1234567 to "1,234,567".
            WriteOutput.call(pc, "\r\n<tr class=tb1><td colspan=6>  <a href="
                + Caster.toString(pc.us().get(keys[21])) + "?"
                + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))
                + "f=mi_ship&ssc=1><font class=fs color=#94866b>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc819_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</font></a>  <input type=button value=' "
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc1050_" + Caster.toString(pc.us().get(keys[15]))}))
                + " ' class=res onclick=DelShip();></td><td><input type=text name='tt_total' class=pic size=4 value=''></td><td><input type=text name='tpr_total' class=pic size=7 value=''></td></tr>\r\n</table></td></tr></table>\r\n<script>\r\nfunction formatCurrency(num) {\r\nnum = num.toString().replace(/\\$|\\,/g,'');\r\nif(isNaN(num))\r\nnum = '0';\r\nsign = (num == (num = Math.abs(num)));\r\nnum = Math.floor(num*100+0.50000000001);\r\nnum = Math.floor(num/100).toString();\r\nfor (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)\r\nnum = num.substring(0,num.length-(4*i+3))+','+\r\nnum.substring(num.length-(4*i+3));\r\nreturn (((sign)?'':'-') + num);\r\n}\r\nfunction CalShip()\r\n{\t"
                + Caster.toString(pc.us().get(keys[112]))
                + "\r\n\tdocument.sfs.tt_total.value = 0"
                + Caster.toString(pc.us().get(keys[113]))
                + ";\r\n\tdocument.sfs.tt_total.value = formatCurrency(document.sfs.tt_total.value);\r\n\tdocument.sfs.tpr_total.value = 0"
                + Caster.toString(pc.us().get(keys[114]))
                + ";\r\n\tdocument.sfs.tpr_total.value = formatCurrency(document.sfs.tpr_total.value);\r\n}\r\nfunction DelShip()\r\n{\t"
                + Caster.toString(pc.us().get(keys[115]))
                + " CalShip();\t}\r\nCalShip();\r\n</script>\r\n</td></tr></table>\r\n<img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=5><br><input type=hidden name=bsflag><input type=submit value=' "
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc1051_" + Caster.toString(pc.us().get(keys[15]))})) + " '>");
            // The fast and vfast submit buttons appear only with session PLANETCOUNT of at least
            // 60000. Their names match the form.FAST and form.VFAST tests used when building.
            if (Operator.compare(pc.sessionScope().get(keys[117]), 60000.0) >= 0) {
              WriteOutput.call(pc, "&nbsp; <input type=submit value=' "
                  + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc1053_" + Caster.toString(pc.us().get(keys[15]))}))
                  + " ' name=fast class=res> &nbsp; <input type=submit value=' "
                  + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc1054_" + Caster.toString(pc.us().get(keys[15]))}))
                  + " ' name=vfast class=res>");
            }
            WriteOutput.call(pc, " </form><br><br> ");
          }
          pc.write("\r\n\r\n\r\n\r\n");
          pc.outputStart();
          try {
            pc.write("\r\n<br><br><form action=");
            pc.write(Caster.toString(pc.us().get(keys[21])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
            pc.write("f=");
            pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            // A separate form posts buildshipturn, which the top of this branch saves when
            // numeric.
            pc.write(" method=post><font class=fs>Build Rate <input name=buildshipturn type=text value=");
            pc.write(Caster.toString(pc.clientScope().get(keys[24])));
            pc.write(" size=4 class=pic> <input type=submit value=\" Change \" class=pic></font></form><br><br></font>\r\n");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\r\n\t");
        } else {
          pc.write("\r\n\r\n\t\t");
          if (true) {
            // Missing client lists default to "", so the picker shows every ship unchecked.
            if (Operator.compare(ParameterExists.call(pc, "client.SHIPCOLLIST"), "NO") == 0) {
              pc.clientScope().set(keys[45], "");
            }
            if (Operator.compare(ParameterExists.call(pc, "client.SHIPLIST"), "NO") == 0) {
              pc.clientScope().set(keys[43], "");
            }
            WriteOutput.call(pc, "<table class=tranbox width=300 cellpadding=2><tr class=tranbox2><td class=fs><font class=cy>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc820_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</font><br>"
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langd349_" + Caster.toString(pc.us().get(keys[15]))}))
                + "</td></tr></table><img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=5><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action="
                + Caster.toString(pc.us().get(keys[21])) + "?"
                + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))
                + "f=mi_ship&ssl=1 name=sfs method=post><tr class=tb0 align=center><Td width=1></td><td>&nbsp;Name&nbsp;</td><td>&nbsp;Class&nbsp;</td><td>&nbsp;Pr&nbsp;</td></tr><script>function cpc(item,item2) { var el = document.getElementById(item2); if(item.checked) el.className='table_rowclick'; else el.className='tb1'; }</script>");
            pc.us().set(keys[110], ConstantsDouble._0);
            pc.us().set(keys[116], ListToArray.call(pc, Caster.toString(pc.sessionScope().get(keys[70]))));
            pc.us().set(KeyConstants._I, ConstantsDouble._1);
            // Lists each type in session R_SHIP that has a payaccount value. Premium types without
            // PREMIUMFLAG are skipped, and a type already in client SHIPLIST is pre-checked.
            while (Operator.compare(pc.us().get(KeyConstants._I), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[116])))) <= 0) {
              pc.us().set(KeyConstants._ID, pc.get(pc.us().getCollection(keys[116]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
              if (IsDefined.call(pc, "application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount")) {
                if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount"}), 1.0) == 0
                    && Operator.compare(pc.sessionScope().get(keys[71]), 0.0) == 0) {
                  pc.us().set(keys[51], ConstantsDouble._1);
                } else {
                  pc.us().set(keys[110], Operator.plusRef(pc.us().get(keys[110]), ConstantsDouble._1));
                  pc.us().set(KeyConstants._TEST, ConstantsDouble._1);
                  if (Operator.compare(ListFind.call(pc, Caster.toString(pc.clientScope().get(keys[43])), Caster.toString(pc.us().get(KeyConstants._ID)), ","), 0.0) > 0) {
                    WriteOutput.call(pc, "<tr class=table_rowclick id=n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + " onmouseover=NLcso('n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); onmouseout=NLcso2('n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "');><td><input type=checkbox name=shipid value="
                        + Caster.toString(pc.us().get(KeyConstants._ID))
                        + " checked onclick=cpc(this,'n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); onchange=cpc(this,'n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); id=shipid"
                        + Caster.toString(pc.us().get(KeyConstants._ID))
                        + " class=pic>");
                  } else {
                    pc.us().set(KeyConstants._TEST, ConstantsDouble._1);
                    WriteOutput.call(pc, "<tr class=tb1 id=n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + " onmouseover=NLcso('n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); onmouseout=NLcso2('n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "');><td><input type=checkbox name=shipid value="
                        + Caster.toString(pc.us().get(KeyConstants._ID))
                        + " onclick=cpc(this,'n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); onchange=cpc(this,'n_20"
                        + Caster.toString(pc.us().get(keys[110]))
                        + "'); id=shipid"
                        + Caster.toString(pc.us().get(KeyConstants._ID))
                        + " class=pic>");
                  }
                  WriteOutput.call(pc, "</td><td nowrap>  "
                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.en_s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_name"}))
                      + "  </td><td align=center class=fs><font class=cg>  "
                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_classname"}))
                      + "  </td><td align=right>  "
                      + NumberFormat.call(pc, Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"}), "_,_,_,_,_,_,_,_,_,_")
                      + "  </td></tr>");
                }
              }
              pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
            }
            WriteOutput.call(pc, "</table></td></tr></table><img src="
                + Caster.toString(pc.us().get(keys[13]))
                + "sp_.gif height=5><br><input type=submit value=' "
                + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc1052_" + Caster.toString(pc.us().get(keys[15]))})) + " '></form><br><br>");
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      } else {
        pc.write("\r\n\t");
        // The basic view lists buildable types. With the UW flag it lists the uw user's types that
        // are also in SHIPTYPE_R0_LIST, and every link gets "&uwflag=1". Otherwise it lists
        // session R_SHIP.
        if (Operator.compare(pc.us().get(keys[3]), 1.0) == 0) {
          pc.write("\r\n\t\t");
          pc.us().set(keys[118], "&uwflag=1");
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            final Query cftag = (Query) ((PageContextImpl) pc).use(
                "lucee.runtime.tag.Query",
                "cfquery", 0, "/var/www/html/ucc/f_mi_ship.cfm:952");
            try {
              cftag.hasBody(true);
              cftag.setDatasource(pc.us().get(keys[29]));
              cftag.setName("sl");
              final int startResult = cftag.doStartTag();
              if (startResult != Tag.SKIP_BODY) {
                pc.initBody(cftag, startResult);
                try {
                  do {
                    pc.write("select type from ship_user");
                    pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[6])), 1.0));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                    pc.write(" where userid=");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
                    pc.write(" and type in (");
                    pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[119])));
                    pc.write(")");
                  } while (cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (final Throwable __cfcatch) {
                  cftag.doCatch(__cfcatch);
                } finally {
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                    pc.popBody();
                  }
                  cftag.doFinally();
                }
              }
              if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
            } finally {
              ((PageContextImpl) pc).reuse(cftag);
            }
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t\t");
          pc.us().set(keys[120], Caster.toRef(ListLen.call(pc, ValueList.call(pc,
              Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[121]), KeyConstants._TYPE), pc), ","))));
          pc.write("\r\n\t\t");
          pc.us().set(keys[116], ListToArray.call(pc, ValueList.call(pc,
              Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[121]), KeyConstants._TYPE), pc), ",")));
          pc.write("\r\n\t\t");
          if (Operator.compare(pc.us().get(keys[120]), 0.0) > 0) {
            pc.write("\r\n\t\t\t");
            // RLEN is the row after which a second column starts: half the count, truncated. Below
            // 5 it becomes 9999, so short lists stay in one column. Example: 13 types give 6, and
            // 8 give 4, which becomes 9999.
            pc.us().set(keys[122], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[120]), ConstantsDouble._2)))));
            pc.write("\r\n\t\t\t");
            if (Operator.compare(pc.us().get(keys[122]), 5.0) < 0) {
              pc.us().set(keys[122], Caster.toDouble(9999.0));
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        } else {
          pc.write("\r\n\t\t");
          pc.us().set(keys[118], "");
          pc.write("\r\n\t\t");
          pc.us().set(keys[116], ListToArray.call(pc, Caster.toString(pc.sessionScope().get(keys[70]))));
          pc.write("\r\n\t\t");
          pc.us().set(keys[120], Caster.toRef(ListLen.call(pc, Caster.toString(pc.sessionScope().get(keys[70])), ",")));
          pc.write("\r\n\t\t");
          pc.us().set(keys[122], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[120]), ConstantsDouble._2)))));
          pc.write("\r\n\t\t");
          if (Operator.compare(pc.us().get(keys[122]), 5.0) < 0) {
            pc.us().set(keys[122], Caster.toDouble(9999.0));
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n\t");
        // Each visible row links and clicks through to f=mi_ship2 with the current ci and the type
        // as st.
        if (true && Operator.compare(pc.us().get(keys[120]), 0.0) > 0) {
          WriteOutput.call(pc, "<table><tr valign=top><Td><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td>"
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc812_" + Caster.toString(pc.us().get(keys[15]))}))
              + "</td><td>"
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc813_" + Caster.toString(pc.us().get(keys[15]))}))
              + "</td><td>"
              + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc814_" + Caster.toString(pc.us().get(keys[15]))}))
              + "</td></tr>");
          pc.us().set(keys[110], ConstantsDouble._0);
          pc.us().set(KeyConstants._I, ConstantsDouble._1);
          while (Operator.compare(pc.us().get(KeyConstants._I), ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[116])))) <= 0) {
            pc.us().set(KeyConstants._ID, pc.get(pc.us().getCollection(keys[116]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
            if (IsDefined.call(pc, "application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount")) {
              if (Operator.compare(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_payaccount"}), 1.0) == 0
                  && Operator.compare(pc.sessionScope().get(keys[71]), 0.0) == 0) {
                pc.us().set(keys[51], ConstantsDouble._1);
              } else {
                pc.us().set(keys[110], Operator.plusRef(pc.us().get(keys[110]), ConstantsDouble._1));
                WriteOutput.call(pc, "<tr class=tb1 id=n_20" + Caster.toString(pc.us().get(keys[110]))
                    + " onmouseover=NLcso('n_20"
                    + Caster.toString(pc.us().get(keys[110]))
                    + "'); onmouseout=NLcso2('n_20"
                    + Caster.toString(pc.us().get(keys[110])) + "'); onclick="
                    + Caster.toString(pc.us().get(keys[40]))
                    + "document.location.href='"
                    + Caster.toString(pc.us().get(keys[21])) + "?"
                    + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))
                    + "f=mi_ship2&ci="
                    + Caster.toString(pc.urlScope().get(keys[18])) + "&st="
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + Caster.toString(pc.us().get(keys[118]))
                    + "';><td>  <a href=" + Caster.toString(pc.us().get(keys[21]))
                    + "?" + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))
                    + "f=mi_ship2&ci="
                    + Caster.toString(pc.urlScope().get(keys[18])) + "&st="
                    + Caster.toString(pc.us().get(KeyConstants._ID))
                    + Caster.toString(pc.us().get(keys[118])) + " "
                    + Caster.toString(pc.us().get(keys[123])) + ">"
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.en_s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_name"}))
                    + "</a>  </td><td align=center class=fs><font class=cg>  "
                    + Caster.toString(Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_classname"}))
                    + "  </td><td align=right>  "
                    + NumberFormat.call(pc, Evaluate.call(pc, new Object[] {"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"}), "_,_,_,_,_,_,_,_,_,_")
                    + "  </td></tr>");
                // Only counted (visible) rows advance RC, so the column break falls after exactly
                // RLEN shown rows.
                if (Operator.compare(pc.us().get(keys[110]), pc.us().get(keys[122])) == 0) {
                  WriteOutput.call(pc, "</table></td></tr></table> </td><td><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td>"
                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc812_" + Caster.toString(pc.us().get(keys[15]))})) + "</td><td>"
                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc813_" + Caster.toString(pc.us().get(keys[15]))})) + "</td><td>"
                      + Caster.toString(Evaluate.call(pc, new Object[] {"application.langc814_" + Caster.toString(pc.us().get(keys[15]))}))
                      + "</td></tr>");
                }
              }
            }
            pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
          }
          WriteOutput.call(pc, "</table></td></tr></table></td></tr></table>");
        }
        pc.write("\r\n\t\r\n");
      }
      pc.write("\r\n\r\n");
      // The help box with three manual links is written on every path that reaches the full page.
      pc.outputStart();
      try {
        pc.write("\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("sp_.gif height=5><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc824_" + Caster.toString(pc.us().get(keys[15]))})));
        pc.write("</font><br>\r\n<a href=\"http://game.example/manual/basics/nav_military4.htm#protection\" target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("b_arrowright.gif> ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc825_" + Caster.toString(pc.us().get(keys[15]))})));
        pc.write("</a> <br>\r\n<a href=\"http://game.example/manual/basics/nav_military2.htm\" target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("b_arrowright.gif> ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc791_" + Caster.toString(pc.us().get(keys[15]))})));
        pc.write("</a> <br>\r\n<a href=\"http://game.example/manual/basics/nav_military2.htm#ShipList\" target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("b_arrowright.gif> ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {"application.langc826_" + Caster.toString(pc.us().get(keys[15]))})));
        pc.write("</a> \r\n</td></tr></table>\r\n");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\r\n");
    }
    pc.write("\r\n\r\n\r\n\r\n");
    return null;
  }

  // This page declares no functions, so there is nothing to invoke.
  public final Object udfCall(PageContext context, UDF udf, int udfIndex) throws Throwable {
    // Returns null for any udf and index, because there is no function body to dispatch to.
    return null;
  }

  // This page declares no threads.
  public final void threadCall(PageContext context, int threadIndex) throws Throwable {
  }

  /**
   * Escapes the five characters that can break out of a quoted HTML attribute, leaving all others
   * unchanged. Example: a"b<c becomes a&quot;b&lt;c. A null argument throws NullPointerException
   * at s.length().
   */
  private static String htmlAttr(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray()) {
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
    // With no function parameters on this page, the default passed in is returned
    // unchanged, whatever the indexes are.
    return defaultValue;
  }

  /**
   * Running this again replaces the whole array rather than adding to it.
   */
  private final void initKeys() {
    // Each name is interned once here, so the same Key objects are reused on every request
    // rather than rebuilt. Entries are told apart only by their position. Inserting or removing
    // a name shifts every later index. Pairs that differ only by case, such as "ship0" and
    // "SHIP0" or "extquery" and "EXTQUERY", are separate slots.
    this.keys = new Collection.Key[]{
      KeyImpl.intern("BUILDMOD"), KeyImpl.intern("SERVER"), KeyImpl.intern("MAXPR"), KeyImpl.intern("UWOVERMINDFEDFLAG"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("UWFLAG"),
      KeyImpl.intern("UW_USERID"), KeyImpl.intern("USERID"), KeyImpl.intern("FED"), KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"),
      KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("IDIR"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"), KeyImpl.intern("RACE"), KeyImpl.intern("SERVER_TYPE"),
      KeyImpl.intern("CI"), KeyImpl.intern("COL_C"), KeyImpl.intern("COL_L"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("POWER"),
      KeyImpl.intern("BUILDSHIPTURN"), KeyImpl.intern("ADVDISPLAY"), KeyImpl.intern("ADV"), KeyImpl.intern("COLREFRESHALLFLAG"), KeyImpl.intern("ship0"), KeyImpl.intern("DS"),
      KeyImpl.intern("SHIP0"), KeyImpl.intern("TEMPSTRUCT0"), KeyImpl.intern("ACOL_L"), KeyImpl.intern("IX"), KeyImpl.intern("COL"), KeyImpl.intern("AMOUNT"),
      KeyImpl.intern("TEMPSTRUCT"), KeyImpl.intern("FRB1"), KeyImpl.intern("MENULVL"), KeyImpl.intern("EN_OUTPOST_NAME"), KeyImpl.intern("FRJ2"), KeyImpl.intern("SBAF"),
      KeyImpl.intern("SHIPBUILDPROTECTION"), KeyImpl.intern("SHIPLIST"), KeyImpl.intern("SHIPID"), KeyImpl.intern("SHIPCOLLIST"), KeyImpl.intern("COLID"), KeyImpl.intern("CONTINUEFLAG"),
      KeyImpl.intern("UOSESSION"), KeyImpl.intern("TASKLOG"), KeyImpl.intern("SHIPBUILDATTACKFLAG"), KeyImpl.intern("DUMMY"), KeyImpl.intern("QUERY_STRING"), KeyImpl.intern("FAST"),
      KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("TICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"),
      KeyImpl.intern("EXTQUERY"), KeyImpl.intern("S_OUTPOST"), KeyImpl.intern("EXTRAQUERY"), KeyImpl.intern("TURN2"), KeyImpl.intern("ACCOST"), KeyImpl.intern("TCOL_L"),
      KeyImpl.intern("CCOL_L"), KeyImpl.intern("BREAKFLAG"), KeyImpl.intern("FIELDNAMES"), KeyImpl.intern("UST"), KeyImpl.intern("R_SHIP"), KeyImpl.intern("PREMIUMFLAG"),
      KeyImpl.intern("SHIPUPKEEP"), KeyImpl.intern("BAMOUNT"), KeyImpl.intern("BCOST"), KeyImpl.intern("SHIP_G1"), KeyImpl.intern("SHIP_G2"), KeyImpl.intern("SHIP_G3"),
      KeyImpl.intern("SHIP_G4"), KeyImpl.intern("SHIP_G5"), KeyImpl.intern("SHIP_G6"), KeyImpl.intern("LASTPOWER"), KeyImpl.intern("TID"), KeyImpl.intern("TEMPID"), KeyImpl.intern("UCI"),
      KeyImpl.intern("OPCAPCHECKERFLAG"), KeyImpl.intern("CREDIT"), KeyImpl.intern("REQTURN"), KeyImpl.intern("TOTALCOST"), KeyImpl.intern("TEMP1"), KeyImpl.intern("ATTACKSTACK"),
      KeyImpl.intern("S_AMOUNT"), KeyImpl.intern("NEWSHIPTYPEFLAG"), KeyImpl.intern("ANNEXHELP"), KeyImpl.intern("ANNEX"), KeyImpl.intern("TANNEX"), KeyImpl.intern("TFED"),
      KeyImpl.intern("TEMPSHIPUNIT"), KeyImpl.intern("TEMPSHIPPOWER"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"),
      KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), KeyImpl.intern("TURNUSED"), KeyImpl.intern("endturn"), KeyImpl.intern("extquery"),
      KeyImpl.intern("extraquery"), KeyImpl.intern("RC"), KeyImpl.intern("CCOLL"), KeyImpl.intern("JSMSG1"), KeyImpl.intern("JSMSG2"), KeyImpl.intern("JSMSG3"),
      KeyImpl.intern("JSMSG4"), KeyImpl.intern("CSHIPLIST"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("TEMPLINK"), KeyImpl.intern("SHIPTYPE_R0_LIST"), KeyImpl.intern("CSHIPLEN"),
      KeyImpl.intern("SL"), KeyImpl.intern("RLEN"), KeyImpl.intern("FRB2")
    };
  }
}
