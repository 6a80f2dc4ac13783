/*
 * Renders the quest panel of a game page for the logged-in user and applies the state changes its
 * links ask for. The page runs only when IHASRUNFLAG is defined. It reads two shared flags under a
 * read-only lock, then shows either a notice or, in the normal case, loads mission progress from
 * the `user` row into the session, handles one url command and draws the current mission with its
 * requirement status and links. Session keys M_ACT, M_MISSION and M_FINISHFLAG and their columns
 * are written back after each change. Mission data comes from application variables whose names
 * are built from RACE, M_ACT and M_MISSION.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class that the Lucee runtime runs through call(PageContext). It defines no functions and no
 * threads, so udfCall, threadCall and udfDefaultValue have nothing to dispatch. Every scope access
 * in call goes through the keys array, so the constructor must fill it before call runs. The page
 * has no fields that change per request: all request state lives in the page context's scopes
 * (session, url, application, client and the unscoped variables), which is how the separate
 * branches of call pass values to one another.
 */
public final class f_quest_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned keys addressed by position. For example keys[5] is USERID and keys[3] is SERVER,
     * both read from the session, and keys[9] is DS, the datasource name. initKeys fixes the
     * positions, and call hard-codes the indices, so the position of a name in initKeys is its
     * only link to the code that uses it.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Builds the key table first, then empty import and function tables, and binds the page to its
     * source last. Only the first step matters to the rest of the class: call indexes keys on
     * almost every line and would fail with a NullPointerException if initKeys had not run.
     */
    public f_quest_cfm$cf(PageSource source) {
        initKeys();
        imports = new ImportDefintion[0];
        // udfs is an inherited field. An empty table matches udfCall returning null and
        // udfDefaultValue passing its default straight back, because the page declares no
        // functions that could be called.
        udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * Renders the whole page in one pass and always returns null unless something throws. Text
     * goes out through pc.write. Each outputStart/outputEnd pair wraps a part that was an output
     * block, and the finally blocks keep every start paired with an end even when an exception
     * leaves early. Each tag instance (cflock, cfquery, cfqueryparam, cfmodule, custom tag,
     * cfabort) is taken with use and always given back with reuse in a finally, so a failure
     * inside a tag never keeps the instance. A SKIP_PAGE from any doEndTag stops the page through
     * a page-scope Abort.
     */
    @Override
    public final Object call(final PageContext pc) throws Throwable {
        // ParameterExists gives a boolean that compares equal to "NO" when IHASRUNFLAG is not
        // defined. In that case the page writes a fixed message and then runs cfabort, so none of
        // the later logic runs. The rest of call is therefore reached only when some earlier code
        // in the same request defined IHASRUNFLAG before this page was run.
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                // The message is written inside an output block, so it reaches the response before
                // the abort below ends the request.
                pc.write("Direct access violation");
            }
            finally {
                pc.outputEnd();
            }
            // cfabort is started and ended like any tag. When its doEndTag returns SKIP_PAGE, a
            // page-scope Abort exception is thrown. That exception passes through the finally, so
            // the tag is still returned with reuse, and it ends the request without running the
            // code below.
            final Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_quest.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pc).reuse(abort);
            }
        }
        pc.write("\r\n");
        // GETSQUERY starts empty. Only the ship reward (REWARDID 23) sets it, to 1 when a
        // ship_user row already exists or back to empty when none does. It picks between an update
        // and an insert there.
        pc.us().set(this.keys[0], "");
        pc.write("\r\n\r\n\r\n");
        // UWOVERMINDFLAG defaults to 0 and can only be raised to 1 inside the lock below. A value
        // of 1 selects the second notice branch further down instead of the mission logic, so a
        // leftover value from earlier code in the request is overwritten here first.
        pc.us().set(this.keys[1], ConstantsDouble._0);
        pc.write("\r\n");
        // A read-only lock can be held by many requests at once and only excludes exclusive locks
        // of the same name. Because the name includes the session SERVER value, each server value
        // has its own lock. The two application variables read in the body are the ones the name
        // covers.
        final Lock lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_quest.cfm:12");
        try {
            // The lock name is APPLICATIONNAME from the application scope, then "_uw", then
            // session SERVER. With an application name "game" and SERVER 3 the name is "game_uw3".
            // Caster.toString turns a numeric SERVER into its text form before the strings are
            // joined.
            lock.setName(Caster.toString(pc.applicationScope().get(this.keys[2])).concat("_uw").concat(Caster.toString(pc.sessionScope().get(this.keys[3]))));
            lock.setType("ReadOnly");
            // The timeout is given as the string "5", in seconds, as the Lock tag's setter takes
            // it. Type, timeout and the id string are all set before doStartTag, which uses them
            // to take the lock.
            lock.setTimeout("5");
            lock.setId("90189");
            // Standard body protocol: doStartTag says whether the body runs. initBody pushes a
            // body buffer unless the result was EVAL_BODY_INCLUDE, and doAfterBody decides whether
            // the do-while runs the body again. The same pattern wraps every query in this page.
            final int doStartTag = lock.doStartTag();
            if (doStartTag != Tag.SKIP_BODY) {
                pc.initBody(lock, doStartTag);
                try {
                    do {
                        pc.write("\r\n\t");
                        // UWFLAG is read by evaluating a name built at run time: SERVER 3 gives
                        // the expression application.uwflag3. Evaluate raises an error if that
                        // variable is missing, and the catch below passes such an error to
                        // lock.doCatch.
                        pc.us().set(this.keys[4], Evaluate.call(pc, new Object[] { "application.uwflag".concat(Caster.toString(pc.sessionScope().get(this.keys[3]))) }));
                        pc.write("\r\n\t");
                        // Only when application.uw<SERVER>_userid exists are the flag and the
                        // stored user id compared. If it is missing the body does nothing more and
                        // UWOVERMINDFLAG keeps the 0 set above.
                        if (IsDefined.call(pc, "application.uw".concat(Caster.toString(pc.sessionScope().get(this.keys[3]))).concat("_userid"))) {
                            pc.write("\r\n\t\t");
                            // Both parts must hold: UWFLAG equals 1 and the stored id equals
                            // session USERID. Operator.compare works across types, so a numeric 1
                            // and a string "1" match. Example: uwflag3 = 1, uw3_userid = 42 and
                            // session USERID 42 raise the flag; USERID 43, or uwflag3 = 0, leave
                            // it at 0.
                            if ((Operator.compare(pc.us().get(this.keys[4]), 1.0) == 0 && Operator.compare(Evaluate.call(pc, new Object[] { "application.uw".concat(Caster.toString(pc.sessionScope().get(this.keys[3]))).concat("_userid") }), pc.sessionScope().get(this.keys[5])) == 0)) {
                                pc.write("\r\n\t\t\t");
                                pc.us().set(this.keys[1], ConstantsDouble._1);
                                pc.write("\r\n\t\t");
                            }
                            pc.write("\r\n\t");
                        }
                        pc.write("\r\n");
                    } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t) {
                    // Any throwable from the body is handed to the tag's doCatch, which decides
                    // whether it goes further. doFinally still runs in the finally below in every
                    // case.
                    lock.doCatch(t);
                }
                finally {
                    // popBody is needed only when initBody pushed a buffer, and it does so for
                    // every start result except EVAL_BODY_INCLUDE. This check keeps pushes and
                    // pops paired; popping without a push would remove an outer buffer and send
                    // later output to the wrong place.
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                    }
                    lock.doFinally();
                }
            }
            // doEndTag releases the lock. If it returns SKIP_PAGE, the page stops through a
            // page-scope Abort, and the finally still returns the tag with reuse.
            if (lock.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(lock);
        }
        pc.write("\r\n\r\n");
        // ERRORMSG gathers one message for the final panel. It is written only when its length is
        // above zero, so this empty start value means nothing is shown unless a command below sets
        // it.
        pc.us().set(this.keys[6], "");
        pc.write("\r\n");
        // The three cases are tried in order. A defined
        // application.server<SERVER>_tournament_start takes priority over UWOVERMINDFLAG, and only
        // when neither applies does the mission logic run. With SERVER 3 the name tested is
        // application.server3_tournament_start. Only its existence matters, not its value.
        if (IsDefined.call(pc, "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[3]))).concat("_tournament_start"))) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<font class=ft>");
                // The heading is looked up by evaluating application.langc1825_ followed by the
                // value of XW. XW must therefore produce a suffix for which that variable exists,
                // or Evaluate fails. The same heading opens each of the three branches.
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1825_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                pc.write("</font><br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                // The tournament notice uses the d869 text. The UWOVERMINDFLAG branch below uses
                // the same box layout with the d870 text instead.
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd869_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                pc.write("</td></tr></table></td></tr></table><br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            // Sets session MENULVL to 12 while the tournament notice is shown. Only the session
            // changes here, not the `user` row. The skip command in act 1 sets the same value and
            // also stores it in the row.
            pc.sessionScope().set(this.keys[8], ConstantsDouble._12);
            pc.write("\r\n");
        }
        else if (Operator.compare(pc.us().get(this.keys[1]), 1.0) == 0) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<font class=ft>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1825_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                pc.write("</font><br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd870_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                pc.write("</td></tr></table></td></tr></table><br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        else {
            pc.write("\r\n\r\n\r\n\t");
            // Mission progress is loaded from the database once per session. While
            // session.M_MISSION is undefined, the `user` row is read into query m and copied into
            // session keys. From then on the session copy is the working state, and each command
            // below writes its own changes back to the row.
            if (Operator.compare(ParameterExists.call(pc, "session.M_MISSION"), "NO") == 0) {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // Query m reads the user's row by session USERID through the datasource named
                    // by DS. The text written inside the query body is the SQL statement, not page
                    // output. The query is named m so the copy below can read its columns.
                    final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:33");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[9]));
                        query.setName("m");
                        final int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    pc.write("select m_mission,m_act,m_mission2,m_act2,m_finishflag,m_scrollflag ");
                                    // The five resource columns are added only when session resid
                                    // or session r_project is missing. The copy below tests the
                                    // same two keys again, and nothing between the two tests
                                    // changes them, so the selected columns and the copied columns
                                    // always match. Changing one condition without the other would
                                    // make the copy read a column the query did not select.
                                    if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[10]), "NO") == 0 || Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[11]), "NO") == 0) {
                                        pc.write(",resid, resstart, resreq, reslevel,r_project");
                                    }
                                    pc.write(" from `user` where id=");
                                    // Unlike the claim update further down, which binds the id
                                    // with cfqueryparam, the other statements in this page put
                                    // USERID into the SQL text through writePSQ. It is written
                                    // without quotes, so the text must form a valid number for the
                                    // WHERE clause.
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                // An error from building or running the statement goes to
                                // query.doCatch. The finally then pops the body buffer and calls
                                // doFinally before the error can leave.
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        // For cfquery the statement runs when the end tag is processed. Query m
                        // therefore exists only after doEndTag, which is why the copy into the
                        // session comes after this block.
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pc).reuse(query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t");
                if (true) {
                    // Each value is read from query m with pc.get on the query collection; outside
                    // a loop this gives the first row. M_MISSION, M_MISSION2, M_ACT, M_ACT2,
                    // M_FINISHFLAG and M_SCROLLFLAG are copied in that order. The surrounding if
                    // (true) has no effect on the flow.
                    pc.sessionScope().set(this.keys[12], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[12]));
                    pc.sessionScope().set(this.keys[13], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[13]));
                    pc.sessionScope().set(this.keys[14], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[14]));
                    pc.sessionScope().set(this.keys[15], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[15]));
                    pc.sessionScope().set(this.keys[16], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[16]));
                    pc.sessionScope().set(this.keys[17], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[17]));
                    // Copies RESID, RESSTART, RESREQ, RESLEVEL and R_PROJECT under the same
                    // condition that chose to select them. The keys tested are lower-case resid
                    // and r_project while the ones set are upper-case, but scope keys ignore case,
                    // so both name the same session entries.
                    if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[10]), "NO") == 0 || Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[11]), "NO") == 0) {
                        pc.sessionScope().set(this.keys[18], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[18]));
                        pc.sessionScope().set(this.keys[19], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[19]));
                        pc.sessionScope().set(this.keys[20], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[20]));
                        pc.sessionScope().set(this.keys[21], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[21]));
                        pc.sessionScope().set(this.keys[22], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[22]));
                    }
                }
                pc.write("\r\n\t");
            }
            else if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[10]), "NO") == 0 || Operator.compare(IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[11]), "NO") == 0) {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:51");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[9]));
                        query.setName("m");
                        final int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    // Selects only the resource columns of the same row. The query
                                    // is again named m, so the copy below reads its columns under
                                    // the same name as in the full load.
                                    pc.write("select resid, resstart, resreq, reslevel,r_project from `user` where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pc).reuse(query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t");
                if (true) {
                    // Copies the same five columns as the full load. Later code can then rely on
                    // all five session keys after either loading path, as well as on a session
                    // that already had them.
                    pc.sessionScope().set(this.keys[18], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[18]));
                    pc.sessionScope().set(this.keys[19], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[19]));
                    pc.sessionScope().set(this.keys[20], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[20]));
                    pc.sessionScope().set(this.keys[21], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[21]));
                    pc.sessionScope().set(this.keys[22], pc.get(pc.us().getCollection(KeyConstants._M), this.keys[22]));
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\t");
            // DISPLAYMISSIONFLAG defaults to 1, so the mission panel at the end is drawn. Two
            // paths clear it: skip in act 1 when FRB1 is set, and a rewarded next. In both the
            // page then shows only its own output.
            pc.us().set(this.keys[23], ConstantsDouble._1);
            pc.write("\r\n\t");
            // At most one url command is handled per request. sll is checked before com, so a
            // request carrying both only changes the scroll setting and ignores com. Either
            // command may be followed by the final panel, depending on the flags it leaves.
            if (ParameterExists.call(pc, "url.SLL")) {
                pc.write("\r\n\t\t");
                // Any sll value other than 1 turns scrolling off: sll=1 stores 1, while sll=0,
                // sll=2 or sll=x all store 0. The flag later picks a scrolling marquee over a
                // fixed box and sets the popup links' scrollbars value.
                if (Operator.compare(pc.urlScope().get(this.keys[24]), 1.0) == 0) {
                    pc.write("\r\n\t\t\t");
                    pc.sessionScope().set(this.keys[17], ConstantsDouble._1);
                    pc.write("\r\n\t\t");
                }
                else {
                    pc.write("\r\n\t\t\t");
                    pc.sessionScope().set(this.keys[17], ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:68");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[9]));
                        final int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    // Stores the new M_SCROLLFLAG in the row. A new session
                                    // reloads it from this column in the full load above, so the
                                    // choice lasts beyond the session.
                                    pc.write("update `user` set m_scrollflag=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[17])));
                                    pc.write(" where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pc).reuse(query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            else if (ParameterExists.call(pc, "url.COM")) {
                pc.write("\r\n\t\t");
                // intro only moves mission 0 to mission 1, and only in the session. Sent when the
                // mission is already above 0, it changes nothing. The row gets the new mission the
                // next time skip or a rewarded next writes m_mission.
                if (Operator.compare(pc.urlScope().get(this.keys[25]), "intro") == 0) {
                    pc.write("\r\n\t\t\t");
                    if (Operator.compare(pc.sessionScope().get(this.keys[12]), 0.0) == 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[12], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                else if (Operator.compare(pc.urlScope().get(this.keys[25]), "intro2") == 0) {
                    pc.write("\r\n\t\t\t");
                    // intro2 marks the current mission as started by setting M_FINISHFLAG to 1 in
                    // the session and m_finishflag to 1 in the row. The claim update in the next
                    // command clears this column only where it is not 0, so without this step a
                    // later claim finds nothing to clear and gives no reward.
                    pc.sessionScope().set(this.keys[16], ConstantsDouble._1);
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:76");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(this.keys[9]));
                            final int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        pc.write("update `user` set m_finishflag=1 where id=");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                catch (Throwable t) {
                                    query.doCatch(t);
                                }
                                finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        }
                        finally {
                            ((PageContextImpl)pc).reuse(query);
                        }
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");
                }
                else if (Operator.compare(pc.urlScope().get(this.keys[25]), "skip") == 0) {
                    pc.write("\r\n\t\t\t");
                    // In act 1 (M_ACT 1 or lower) skip goes straight to act 2, mission 1, clears
                    // the finish flag and sets MENULVL to 12. All four values are then written in
                    // one update. Example: M_ACT 1 and M_MISSION 5 become M_ACT 2 and M_MISSION 1.
                    // M_ACT2 and M_MISSION2 are not raised on this path.
                    if (Operator.compare(pc.sessionScope().get(this.keys[14]), 1.0) <= 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[14], ConstantsDouble._2);
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[12], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[16], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[8], ConstantsDouble._12);
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:83");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(this.keys[9]));
                                final int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Writes act, mission, finish flag and menu level
                                            // together. The row therefore matches the session
                                            // after the jump, whichever values it held before.
                                            pc.write("update `user` set m_act=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                            pc.write(", m_mission=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                            pc.write(", m_finishflag=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                            pc.write(", menulvl=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                            pc.write(" where id=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch (Throwable t) {
                                        query.doCatch(t);
                                    }
                                    finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pc).reuse(query);
                            }
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t\t");
                        // A non-empty FRB1 adds a link to fr.cfm under the message and clears
                        // DISPLAYMISSIONFLAG, so the mission panel is not drawn below it. With
                        // FRB1 empty only the plain d871 message is kept, and the panel for act 2
                        // mission 1 is drawn as well.
                        if (Operator.compare(pc.us().get(this.keys[26]), "") != 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            // The message is the d871 text, a spacer image from the IDIR
                            // directory, and an anchor to fr.cfm with b1=quest. The msg parameter
                            // is the d872 text passed through URLEncodedFormat, so spaces and
                            // ampersands in it stay inside that one parameter. The visible link
                            // text is the d873 text.
                            pc.us().set(this.keys[6], Caster.toString(Evaluate.call(pc, new Object[] { "application.langd871_".concat(Caster.toString(pc.us().get(this.keys[7]))) })).concat("<br><img src=").concat(Caster.toString(pc.us().get(this.keys[27]))).concat("sp_.gif height=5><br><a href=fr.cfm?b1=quest&msg=").concat(URLEncodedFormat.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { "application.langd872_".concat(Caster.toString(pc.us().get(this.keys[7]))) })))).concat(">").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd873_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))).concat("</a>"));
                            pc.write("\r\n\t\r\n\t\t\t\t\t");
                            pc.us().set(this.keys[23], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t\t");
                        }
                        else {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(this.keys[6], Evaluate.call(pc, new Object[] { "application.langd871_".concat(Caster.toString(pc.us().get(this.keys[7]))) }));
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    else {
                        pc.write("\r\n\t\t\t\t");
                        // MID is the mission entry for this race, act and mission: RACE 2, M_ACT 3
                        // and M_MISSION 4 evaluate application.m_2_3_4. Its value is then used
                        // inside further names, such as application.m_<MID>_optionflag, so every
                        // later lookup depends on this entry existing.
                        pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                        pc.write("\r\n\t\t\t\t");
                        if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_optionflag") }), 1.0) == 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            // When the mission is the last of its act, the next act starts at
                            // mission 0, which is the intro state. Otherwise the mission number
                            // goes up by one. Example: act 2 mission 7 with lastmission 1 becomes
                            // act 3 mission 0; without it, act 2 mission 8. The finish flag is
                            // cleared in both cases.
                            if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_lastmission") }), 1.0) == 0) {
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                pc.sessionScope().set(this.keys[14], Operator.plusRef(pc.sessionScope().get(this.keys[14]), ConstantsDouble._1));
                                pc.write("\r\n\t\t\t\t\t");
                                pc.sessionScope().set(this.keys[12], ConstantsDouble._0);
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.sessionScope().set(this.keys[16], ConstantsDouble._0);
                                pc.write("\r\n\t\t\t\t\t");
                            }
                            else {
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.sessionScope().set(this.keys[12], Operator.plusRef(pc.sessionScope().get(this.keys[12]), ConstantsDouble._1));
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.sessionScope().set(this.keys[16], ConstantsDouble._0);
                                pc.write("\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:103");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(pc.us().get(this.keys[9]));
                                    final int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        pc.initBody(query, doStartTag);
                                        try {
                                            do {
                                                // Writes act, mission and a cleared finish flag. The
                                                // two maximum columns are added only when the new
                                                // value is higher than the stored maximum, so this
                                                // update never lowers them.
                                                pc.write("update `user` set m_act=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                                pc.write(",m_mission=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                                pc.write(",m_finishflag=0 ");
                                                // The session maximum is raised inside the query
                                                // body, while the SQL text is being built, so
                                                // session and column change together. Example: M_ACT
                                                // 3 with M_ACT2 2 sets M_ACT2 to 3 and adds
                                                // ",m_act2=3"; if M_ACT2 is already 3 nothing is
                                                // added.
                                                if (Operator.compare(pc.sessionScope().get(this.keys[14]), pc.sessionScope().get(this.keys[15])) > 0) {
                                                    pc.sessionScope().set(this.keys[15], pc.sessionScope().get(this.keys[14]));
                                                    pc.write(",m_act2=");
                                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                                }
                                                pc.write(" ");
                                                // Same rule for the mission maximum. Missions are
                                                // compared as plain numbers, not per act, so after
                                                // moving to a new act at mission 0 the stored
                                                // M_MISSION2 stays as it was. Example: M_MISSION2 8
                                                // and a new mission 0 leave m_mission2 untouched.
                                                if (Operator.compare(pc.sessionScope().get(this.keys[12]), pc.sessionScope().get(this.keys[13])) > 0) {
                                                    pc.sessionScope().set(this.keys[13], pc.sessionScope().get(this.keys[12]));
                                                    pc.write(",m_mission2=");
                                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                                }
                                                pc.write(" where id=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                pc.write(" ");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            query.doCatch(t);
                                        }
                                        finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                pc.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pc).reuse(query);
                                }
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            // The d874 text confirms the skip. DISPLAYMISSIONFLAG stays 1, so the
                            // panel for the new position is drawn below the message in the same
                            // response.
                            pc.us().set(this.keys[6], Evaluate.call(pc, new Object[] { "application.langd874_".concat(Caster.toString(pc.us().get(this.keys[7]))) }));
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                else if (Operator.compare(pc.urlScope().get(this.keys[25]), "next") == 0) {
                    pc.write("\r\n\t\t");
                    // The next command needs url com2; without it the request changes nothing and
                    // only the final panel is drawn.
                    if (ParameterExists.call(pc, "url.COM2")) {
                        // com2 must be numeric, not blank after trimming, and equal to the current
                        // session M_MISSION. The panel's next link carries the mission number it
                        // was drawn for, so an old link whose number no longer matches is ignored.
                        // Example: com2=4 after the mission has moved to 5 does nothing.
                        if (IsNumeric.call(pc, pc.urlScope().get(this.keys[30])) && Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.urlScope().get(this.keys[30])))), 0.0) > 0 && Operator.compare(pc.sessionScope().get(this.keys[12]), pc.urlScope().get(this.keys[30])) == 0) {
                            pc.write("\r\n\t\t");
                            // If no entry exists for this race, act and mission, the d875 text is
                            // shown and nothing else happens: no requirement check, no claim and
                            // no reward.
                            if (Operator.compare(IsDefined.call(pc, "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12])))), "NO") == 0) {
                                pc.write("\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd875_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t");
                            }
                            else {
                                pc.write("\r\n\t\t\t\t");
                                // MID is evaluated for the mission being claimed. Every
                                // requirement and reward lookup below builds its name from it.
                                pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                                pc.write("\r\n\t\t\t\t");
                                // FINISHFLAG starts at 0 and only one of the three requirement
                                // checks below can raise it. Any other outcome, including a
                                // missing variable, leaves the mission unfinished and skips both
                                // the claim and the rewards.
                                pc.us().set(this.keys[31], ConstantsDouble._0);
                                pc.write("\r\n\t\t\t\t");
                                // There are three kinds of requirement, tried in order. A
                                // non-empty req3 means list membership. Otherwise a non-blank
                                // reqvar means a numeric target on a named variable. Otherwise the
                                // value comes from s_questreq.cfm. The panel at the end repeats
                                // this order to decide whether to offer the next link, so a change
                                // here needs the same change there.
                                if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") })), 0.0) > 0) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    // reqvar holds the name of a variable, so it is evaluated
                                    // twice: first to get the name, then to get that variable's
                                    // value. If the value is an empty string, the membership test
                                    // is skipped and FINISHFLAG stays 0.
                                    if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) })), 0.0) > 0) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        // ListFind returns the 1-based position of req3 in the
                                        // comma list, or 0. Example: a value "3,7,9" with req3 7
                                        // gives 2, which is not 0, so FINISHFLAG becomes 1; req3 8
                                        // gives 0. ListFind matches whole elements and is
                                        // case-sensitive.
                                        if (Operator.compare(ListFind.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) })), Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") })), ","), 0.0) != 0) {
                                            pc.write("\r\n\t\t\t\t\t\t");
                                            pc.us().set(this.keys[31], ConstantsDouble._1);
                                            pc.write("\r\n\t\t\t\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                else if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })), 0.0) > 0) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    // IsDefined is checked first because evaluating an undefined
                                    // name would throw. An undefined variable simply leaves
                                    // FINISHFLAG at 0 and the mission unfinished.
                                    if (IsDefined.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })))) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.us().set(this.keys[32], Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) }));
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        // The requirement is met when the value is at least req2:
                                        // 120 against req2 100 finishes, and so does 100 against
                                        // 100, but 99 does not. Operator.compare compares as
                                        // numbers when both sides convert to numbers.
                                        if (Operator.compare(pc.us().get(this.keys[32]), Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") })) >= 0) {
                                            pc.write("\r\n\t\t\t\t\t\t\t");
                                            pc.us().set(this.keys[31], ConstantsDouble._1);
                                            pc.write("\r\n\t\t\t\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                else {
                                    pc.write("\r\n\t\t\t\t\t");
                                    // With no req3 and a blank reqvar, the value comes from the
                                    // included template. The comparison then reads REQVAR, so
                                    // s_questreq.cfm must leave a value there. If it leaves none,
                                    // the lookup of REQVAR fails or no value reaches req2.
                                    pc.doInclude("s_questreq.cfm", false);
                                    pc.write("\r\n\t\t\t\t\t");
                                    if (Operator.compare(pc.us().get(this.keys[32]), Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") })) >= 0) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.us().set(this.keys[31], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                pc.write("\r\n\r\n\t\t\t");
                                // The row's finish flag is cleared in one statement before any
                                // reward. Only the request whose update changed the row keeps
                                // keys[31], so a mission is rewarded once.
                                if (Operator.compare(pc.us().get(this.keys[31]), 1.0) == 0) {
                                    pc.outputStart();
                                    try {
                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:372");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(pc.us().get(this.keys[9]));
                                            // setResult stores the statement's result in the
                                            // variable questclaim. Its RECORDCOUNT is read right
                                            // after the query block to see how many rows this
                                            // update changed.
                                            query.setResult("questclaim");
                                            final int doStartTag = query.doStartTag();
                                            if (doStartTag != Tag.SKIP_BODY) {
                                                pc.initBody(query, doStartTag);
                                                try {
                                                    do {
                                                        // Only intro2 sets the row flag to 1. Skip, a
                                                        // rewarded next and this claim all leave it 0. A
                                                        // claim can therefore succeed only if intro2 ran for
                                                        // the current mission since the last advance.
                                                        pc.write("update `user` set m_finishflag=0 where id=");
                                                        final lucee.runtime.tag.QueryParam param = (lucee.runtime.tag.QueryParam)((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/f_quest.cfm:372");
                                                        try {
                                                            // cfqueryparam binds session USERID as a parameter
                                                            // instead of writing it into the text. No cfsqltype
                                                            // is set, so the tag's default type applies to the
                                                            // bound value.
                                                            param.setValue(pc.sessionScope().get(this.keys[5]));
                                                            param.doStartTag();
                                                            if (param.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(param);
                                                        }
                                                        // The condition is added after the bound id, so the
                                                        // WHERE clause reads "id=? and m_finishflag<>0". A
                                                        // row whose flag is already 0 does not match.
                                                        pc.write(" and m_finishflag<>0");
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                }
                                                catch (Throwable t) {
                                                    query.doCatch(t);
                                                }
                                                finally {
                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                        pc.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        }
                                        finally {
                                            ((PageContextImpl)pc).reuse(query);
                                        }
                                    }
                                    finally {
                                        pc.outputEnd();
                                    }
                                    // A RECORDCOUNT below 1 means the row's flag was already 0.
                                    // Example: the same next link sent twice. The first request
                                    // changes one row and goes on to the rewards; the second
                                    // changes none, has FINISHFLAG reset to 0 here, and gets
                                    // neither rewards nor an advance.
                                    if (Operator.compare(pc.get(pc.us().getCollection(KeyImpl.intern("QUESTCLAIM")), KeyConstants._RECORDCOUNT), 1.0) < 0) {
                                        pc.us().set(this.keys[31], ConstantsDouble._0);
                                    }
                                }
                                // Rewards are granted and the mission advances only when keys[31]
                                // is still 1 after the checks and the claim above.
                                if (Operator.compare(pc.us().get(this.keys[31]), 1.0) == 0) {
                                    pc.write("\r\n\r\n\r\n\r\n\r\n\t");
                                    // cfloop index "i" from 1 to 2: two reward slots per mission
                                    final double start = 1.0;
                                    final double end = 2.0;
                                    final double step = 1.0;
                                    // With a positive step the loop runs while current is not
                                    // above end, so i takes 1, then 2, and the body runs twice,
                                    // once for each reward slot.
                                    final int ascending = (step > 0.0) ? 1 : 0;
                                    if (step != 0.0) {
                                        // i is written through a variable reference, so when the
                                        // body reads i from the unscoped lookup it sees 1 and then
                                        // 2. The real counter is the Java double current, copied
                                        // into i after each pass, so a change to i inside the body
                                        // would not change the number of passes.
                                        final VariableReference iVar = VariableInterpreter.getVariableReference(pc, "i");
                                        iVar.set(start);
                                        double current = start;
                                        while ((ascending != 0) ? !(current > end) : (current >= end)) {
                                            pc.write("\r\n\t");
                                            // Slot 1 reads reward1, reward2 and reward2b; slot 2
                                            // reads reward3, reward4 and reward4b of the same
                                            // mission. In each slot REWARDID picks the kind of
                                            // reward, REWARDAMOUNT its main value and
                                            // REWARDAMOUNT2 a second value that some kinds use.
                                            // All three are reloaded for the second slot.
                                            if (Operator.compare(pc.us().get(KeyConstants._I), 1.0) == 0) {
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[33], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward1") }));
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[34], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward2") }));
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[35], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward2b") }));
                                                pc.write("\r\n\t");
                                            }
                                            else {
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[33], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward3") }));
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[34], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward4") }));
                                                pc.write("\r\n\t\t");
                                                pc.us().set(this.keys[35], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reward4b") }));
                                                pc.write("\r\n\t");
                                            }
                                            pc.write("\r\n\r\n\t");
                                            // An empty REWARDID leaves the slot unused. An id that
                                            // no branch below matches is also passed over without
                                            // an error, and the loop goes on to the next slot.
                                            if (Operator.compare(pc.us().get(this.keys[33]), "") != 0) {
                                                pc.write("\r\n\r\n\t\r\n\t");
                                                // Id 1 sets the menu level. Both the `user` column
                                                // and session MENULVL take REWARDAMOUNT as a new
                                                // value, not an increase. When FRB1 is not empty,
                                                // MENULVLCHANGEDFLAG is set, and the finish screen
                                                // then chooses its continue link from it.
                                                if (Operator.compare(pc.us().get(this.keys[33]), 1.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:155");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Writes REWARDAMOUNT as the new menulvl for the
                                                                        // user. Session MENULVL is set to the same value
                                                                        // right after the query.
                                                                        pc.write("update `user` set menulvl=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.sessionScope().set(this.keys[8], pc.us().get(this.keys[34]));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.us().get(this.keys[26]), "") != 0) {
                                                        pc.us().set(this.keys[36], ConstantsDouble._1);
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 2.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:161");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            // Query g returns the current g12 under the alias
                                                            // amount, so the addition below reads g.amount
                                                            // whatever column was selected.
                                                            query.setName("g");
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("select g12 as amount from user_good where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    // The new total is REWARDAMOUNT plus g.amount,
                                                    // capped at 9999. Example: stored 9990 plus a reward
                                                    // of 20 gives 10010, which is cut to 9999; stored
                                                    // 100 plus 20 gives 120. REWARDAMOUNT is overwritten
                                                    // with the total, and the next slot reloads its own
                                                    // value before using it.
                                                    pc.us().set(this.keys[34], Operator.plusRef(pc.us().get(this.keys[34]), pc.get(pc.us().getCollection(KeyConstants._G), this.keys[37])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.us().get(this.keys[34]), 9999.0) > 0) {
                                                        pc.us().set(this.keys[34], Caster.toDouble(9999.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:164");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Writes the capped total back to g12 for the user,
                                                                        // using the same id as the read above.
                                                                        pc.write("update user_good set g12=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 3.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:167");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            query.setName("g");
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // g9 is again aliased as amount, so the addition
                                                                        // below is the same expression as for id 2.
                                                                        pc.write("select g9 as amount from user_good where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.us().set(this.keys[34], Operator.plusRef(pc.us().get(this.keys[34]), pc.get(pc.us().getCollection(KeyConstants._G), this.keys[37])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.us().get(this.keys[34]), 9999.0) > 0) {
                                                        pc.us().set(this.keys[34], Caster.toDouble(9999.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:170");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Stores the capped g9 total before the power tag
                                                                        // runs, so that tag sees the new value in the table.
                                                                        pc.write("update user_good set g9=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    // A CFTag with appendix s_cal_power runs the custom
                                                    // tag cf_s_cal_power with no attributes and no body,
                                                    // after g9 has been stored. Ids 21 to 23 instead
                                                    // reach s_cal_power.cfm through cfmodule.
                                                    final CFTag calPowerTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_quest.cfm:171");
                                                    try {
                                                        calPowerTag.setAppendix("s_cal_power");
                                                        calPowerTag.hasBody(false);
                                                        calPowerTag.doStartTag();
                                                        if (calPowerTag.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(calPowerTag);
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.ct(",4,5,6,7,8,", ",".concat(Caster.toString(pc.us().get(this.keys[33]))).concat(","))) {
                                                    pc.write("\r\n\t\t");
                                                    pc.us().set(this.keys[38], Operator.minusRef(pc.us().get(this.keys[33]), ConstantsDouble._3));
                                                    pc.write("\r\n\t\t");
                                                    // The session value r_<TEMPID> is read by evaluating
                                                    // its name, increased by REWARDAMOUNT and stored
                                                    // back under the same name. Example: TEMPID 2,
                                                    // session r_2 = 50 and a reward of 30 give r_2 = 80,
                                                    // and the update below sets column r_2 to 80.
                                                    pc.setVariable("session.r_".concat(Caster.toString(pc.us().get(this.keys[38]))), Operator.plusRef(Evaluate.call(pc, new Object[] { "session.r_".concat(Caster.toString(pc.us().get(this.keys[38]))) }), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    // Caps the new value at 9999 before it is stored. A
                                                    // value that was already above 9999 before the
                                                    // reward is also brought down to 9999.
                                                    if (Operator.compare(Evaluate.call(pc, new Object[] { "session.r_".concat(Caster.toString(pc.us().get(this.keys[38]))) }), 9999.0) > 0) {
                                                        pc.setVariable("session.r_".concat(Caster.toString(pc.us().get(this.keys[38]))), Caster.toDouble(9999.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:177");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // The column name is built from TEMPID, so only r_1
                                                                        // to r_5 can be written here, given the id list
                                                                        // matched above.
                                                                        pc.write("update `user` set r_");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[38])));
                                                                        pc.write("=");
                                                                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "session.r_".concat(Caster.toString(pc.us().get(this.keys[38]))) })));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 10.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.sessionScope().set(this.keys[39], Operator.plusRef(pc.sessionScope().get(this.keys[39]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[39]), pc.applicationScope().get(this.keys[40])) > 0) {
                                                        pc.sessionScope().set(this.keys[39], pc.applicationScope().get(this.keys[40]));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:189");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update `user` set credit=");
                                                                        // NumberFormat with a mask of underscores only
                                                                        // writes the number without grouping separators or a
                                                                        // decimal part, padded with spaces to the mask
                                                                        // width. Trim then removes the padding, so 12345 is
                                                                        // written as 12345.
                                                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[39]), "_________________")));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 11.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.sessionScope().set(this.keys[41], Operator.plusRef(pc.sessionScope().get(this.keys[41]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[41]), pc.applicationScope().get(this.keys[40])) > 0) {
                                                        pc.sessionScope().set(this.keys[41], pc.applicationScope().get(this.keys[40]));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:194");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update `user` set food=");
                                                                        // Same formatting as for credit: an underscore mask
                                                                        // with no decimal point, then Trim, so the column
                                                                        // gets a plain integer.
                                                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[41]), "_________________")));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 12.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 12 adds to session ORE only when ORE exists in
                                                    // the session, capped at 2000000000. The update
                                                    // below writes session ORE whether or not the
                                                    // addition ran.
                                                    if (ParameterExists.call(pc, "session.ORE")) {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.sessionScope().set(this.keys[42], Operator.plusRef(pc.sessionScope().get(this.keys[42]), pc.us().get(this.keys[34])));
                                                        pc.write("\r\n\t\t\t");
                                                        if (Operator.compare(pc.sessionScope().get(this.keys[42]), 2000000000.0) > 0) {
                                                            pc.sessionScope().set(this.keys[42], Caster.toDouble(2000000000.0));
                                                        }
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:201");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update `user` set ore=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[42])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 13.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.sessionScope().set(this.keys[43], Operator.plusRef(pc.sessionScope().get(this.keys[43]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[43]), pc.applicationScope().get(this.keys[40])) > 0) {
                                                        pc.sessionScope().set(this.keys[43], pc.applicationScope().get(this.keys[40]));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:206");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update `user` set good=");
                                                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[43]), "_________________")));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 14.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.sessionScope().set(this.keys[44], Operator.plusRef(pc.sessionScope().get(this.keys[44]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[44]), pc.applicationScope().get(this.keys[40])) > 0) {
                                                        pc.sessionScope().set(this.keys[44], pc.applicationScope().get(this.keys[40]));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:211");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update `user` set rawmaterial=");
                                                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[44]), "_________________")));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 15.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Ids 15 to 20 add REWARDAMOUNT to session G1 to G6
                                                    // and cap at 2000000000 instead of S_GC_RESOURCECAP.
                                                    // The update writes the capped session value.
                                                    // Example: G1 1999999990 plus 20 gives 2000000000.
                                                    pc.sessionScope().set(this.keys[45], Operator.plusRef(pc.sessionScope().get(this.keys[45]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[45]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[45], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:217");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g1=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[45])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 16.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 16: same as id 15, for session G2 and column g2
                                                    // of user_good.
                                                    pc.sessionScope().set(this.keys[46], Operator.plusRef(pc.sessionScope().get(this.keys[46]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[46]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[46], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:222");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g2=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[46])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 17.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 17: same pattern for session G3 and column g3.
                                                    pc.sessionScope().set(this.keys[47], Operator.plusRef(pc.sessionScope().get(this.keys[47]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[47]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[47], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:227");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g3=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[47])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 18.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 18: same pattern for session G4 and column g4.
                                                    pc.sessionScope().set(this.keys[48], Operator.plusRef(pc.sessionScope().get(this.keys[48]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[48]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[48], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:232");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g4=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[48])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 19.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 19: same pattern for session G5 and column g5.
                                                    pc.sessionScope().set(this.keys[49], Operator.plusRef(pc.sessionScope().get(this.keys[49]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[49]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[49], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:237");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g5=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[49])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 20.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 20: same pattern for session G6 and column g6.
                                                    pc.sessionScope().set(this.keys[50], Operator.plusRef(pc.sessionScope().get(this.keys[50]), pc.us().get(this.keys[34])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[50]), 2000000000.0) > 0) {
                                                        pc.sessionScope().set(this.keys[50], Caster.toDouble(2000000000.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:242");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g6=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[50])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 21.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 21 adds a colony. With 10 or more colonies in
                                                    // session COLONYCOUNT, only the d876 message is set
                                                    // and nothing is inserted. The panel at the end
                                                    // shows that message as ERRORMSG.
                                                    if (Operator.compare(pc.sessionScope().get(this.keys[51]), 10.0) >= 0) {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.us().set(this.keys[6], Evaluate.call(pc, new Object[] { "application.langd876_".concat(Caster.toString(pc.us().get(this.keys[7]))) }));
                                                        pc.write("\r\n\t\t\t\r\n\t\t");
                                                    }
                                                    else {
                                                        pc.write("\r\n\t\t\t");
                                                        // A REWARDAMOUNT2 that is blank or 0 becomes 5000.
                                                        // It goes into the new row's planet column, while
                                                        // REWARDAMOUNT goes into type.
                                                        if (Operator.compare(pc.us().get(this.keys[35]), "") == 0 || Operator.compare(pc.us().get(this.keys[35]), 0.0) == 0) {
                                                            pc.us().set(this.keys[35], Caster.toDouble(5000.0));
                                                        }
                                                        pc.write("\r\n\t\t\t");
                                                        if (Operator.compare(pc.sessionScope().get(this.keys[29]), 1.0) == 0) {
                                                            pc.write("\r\n\t\t\t\t");
                                                            // RANMINERAL becomes the new row's goodid. For RACE
                                                            // 1 it is 1 when RandRange(1,10) is above 6 (7 to
                                                            // 10, four chances in ten) and otherwise 1 to 6.
                                                            // Either way 1 comes out with probability 0.4 +
                                                            // 0.6/6 = 0.5.
                                                            if (Operator.compare(RandRange.call(pc, 1.0, 10.0), 6.0) > 0) {
                                                                pc.write("\r\n\t\t\t\t\t");
                                                                pc.us().set(this.keys[52], ConstantsDouble._1);
                                                                pc.write("\r\n\t\t\t\t");
                                                            }
                                                            else {
                                                                pc.write("\r\n\t\t\t\t\t");
                                                                pc.us().set(this.keys[52], Caster.toRef(RandRange.call(pc, 1.0, 6.0)));
                                                                pc.write("\r\n\t\t\t\t");
                                                            }
                                                            pc.write("\r\n\t\t\t");
                                                        }
                                                        else {
                                                            pc.write("\r\n\t\t\t\t");
                                                            // For every other race RANMINERAL is drawn from 2 to
                                                            // 6 inclusive, so such a colony never gets goodid 1.
                                                            pc.us().set(this.keys[52], Caster.toRef(RandRange.call(pc, 2.0, 6.0)));
                                                            pc.write("\r\n\t\t\t");
                                                        }
                                                        pc.write("\r\n\r\n\t\t\t");
                                                        // TEMPDBLOCK comes from
                                                        // application.planettype_<REWARDAMOUNT>_d_block.
                                                        // REWARDAMOUNT 4 reads
                                                        // application.planettype_4_d_block, so each planet
                                                        // type used as a reward needs that entry, or
                                                        // Evaluate fails.
                                                        pc.us().set(this.keys[53], Evaluate.call(pc, new Object[] { "application.planettype_".concat(Caster.toString(pc.us().get(this.keys[34]))).concat("_d_block") }));
                                                        pc.write("\r\n\t\t\t");
                                                        pc.outputStart();
                                                        try {
                                                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:263");
                                                            try {
                                                                query.hasBody(true);
                                                                query.setDatasource(pc.us().get(this.keys[9]));
                                                                final int doStartTag = query.doStartTag();
                                                                if (doStartTag != Tag.SKIP_BODY) {
                                                                    pc.initBody(query, doStartTag);
                                                                    try {
                                                                        do {
                                                                            // The table name is "col", then the last digit of
                                                                            // USERID, then SERVER: USERID 1234 on SERVER 3 gives
                                                                            // col43. One query body holds two statements
                                                                            // separated by a semicolon: the insert, and an
                                                                            // update of the user's power from session POWER.
                                                                            pc.write("\r\n\t\t\tinsert into col");
                                                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                            pc.write(" (userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining,goodid, d_block, d_rating)\r\n\t\t\tvalues (");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                            pc.write(", ");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[35])));
                                                                            pc.write(", ");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                            // Fixed starting values, in column order: pop 10,
                                                                            // loyalty 50, housing 1, commercial 10, and
                                                                            // industry, agriculture and mining 0. d_rating at
                                                                            // the end is 0.
                                                                            pc.write(", 10, 50,1,10 ,0,0,0,");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[52])));
                                                                            pc.write(", ");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[53])));
                                                                            pc.write(", 0);\r\n\t\t\tupdate `user`\r\n\t\t\t\tset power=");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[54])));
                                                                            pc.write("\r\n\t\t\t\twhere id=");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                            pc.write(";\r\n\t\t\t\t");
                                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                    }
                                                                    catch (Throwable t) {
                                                                        query.doCatch(t);
                                                                    }
                                                                    finally {
                                                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                            pc.popBody();
                                                                        }
                                                                        query.doFinally();
                                                                    }
                                                                }
                                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                                }
                                                            }
                                                            finally {
                                                                ((PageContextImpl)pc).reuse(query);
                                                            }
                                                        }
                                                        finally {
                                                            pc.outputEnd();
                                                        }
                                                        pc.write("\r\n\t\t\t");
                                                        // After the insert, s_endturn_uc_col.cfm runs and
                                                        // then s_cal_power.cfm, both as modules without a
                                                        // body. A SKIP_PAGE from either one stops the page.
                                                        final Module endTurnModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:270");
                                                        try {
                                                            endTurnModule.hasBody(false);
                                                            endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                                                            endTurnModule.doStartTag();
                                                            if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(endTurnModule);
                                                        }
                                                        pc.write("\r\n\t\t\t");
                                                        final Module powerModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:271");
                                                        try {
                                                            powerModule.hasBody(false);
                                                            powerModule.setDynamicAttribute(null, KeyConstants._template, "s_cal_power.cfm");
                                                            powerModule.doStartTag();
                                                            if (powerModule.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(powerModule);
                                                        }
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 22.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:276");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Id 22 raises planet by REWARDAMOUNT on one colony
                                                                        // of the user, in the same col<digit><SERVER> table
                                                                        // as the insert. The table appears again in a
                                                                        // derived table inside the IN list, and LIMIT 1 caps
                                                                        // the update at a single row.
                                                                        pc.write("\r\n\t\tupdate col");
                                                                        pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                        pc.write("\r\n\t\tset planet=planet+");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write("\r\n\t\twhere id in (select id from (select id from col");
                                                                        pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                        pc.write(") col");
                                                                        pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                        pc.write(" where userid=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                        pc.write(" order by id asc) LIMIT 1;\r\n\t\t");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    // As for id 21, the end-of-turn module and then the
                                                    // power module run after the change, without
                                                    // attributes.
                                                    final Module endTurnModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:281");
                                                    try {
                                                        endTurnModule.hasBody(false);
                                                        endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                                                        endTurnModule.doStartTag();
                                                        if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(endTurnModule);
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    final Module powerModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:282");
                                                    try {
                                                        powerModule.hasBody(false);
                                                        powerModule.setDynamicAttribute(null, KeyConstants._template, "s_cal_power.cfm");
                                                        powerModule.doStartTag();
                                                        if (powerModule.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(powerModule);
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 23.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 23 adds ships of type REWARDAMOUNT. A
                                                    // REWARDAMOUNT2 that is blank or 0 means 10 ships.
                                                    if (Operator.compare(pc.us().get(this.keys[35]), "") == 0 || Operator.compare(pc.us().get(this.keys[35]), 0.0) == 0) {
                                                        pc.us().set(this.keys[35], ConstantsDouble._10);
                                                    }
                                                    pc.write("\r\n\r\n\t\t");
                                                    if (true) {
                                                        // TEMPCI is the first element of session COL_L. If
                                                        // session.ship<TEMPCI> exists it is deleted.
                                                        // Example: COL_L "17,20" gives TEMPCI 17 and removes
                                                        // session.ship17.
                                                        pc.us().set(this.keys[55], ListGetAt.call(pc, Caster.toString(pc.sessionScope().get(this.keys[56])), 1.0, ","));
                                                        if (IsDefined.call(pc, "session.ship".concat(Caster.toString(pc.us().get(this.keys[55]))))) {
                                                            StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship".concat(Caster.toString(pc.us().get(this.keys[55]))));
                                                        }
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:292");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            query.setName("gets");
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Looks for an existing row for this user, colony
                                                                        // and ship type in the sharded ship_user table.
                                                                        // GETSQUERY then records 1 when a row exists and an
                                                                        // empty value when none does.
                                                                        pc.write("select type, amount from ship_user");
                                                                        pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                        pc.write(" where userid=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                        pc.write(" and col=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[55])));
                                                                        pc.write(" and type=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[57])), 0.0) > 0) {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.us().set(this.keys[0], ConstantsDouble._1);
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    else {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.us().set(this.keys[0], "");
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    pc.write("\r\n\r\n\t\t");
                                                    // An existing row is increased in place. When there
                                                    // is no row, a new one is inserted with the same
                                                    // count and power.
                                                    if (Operator.compare(pc.us().get(this.keys[0]), 1.0) == 0) {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.outputStart();
                                                        try {
                                                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:300");
                                                            try {
                                                                query.hasBody(true);
                                                                query.setDatasource(pc.us().get(this.keys[9]));
                                                                final int doStartTag = query.doStartTag();
                                                                if (doStartTag != Tag.SKIP_BODY) {
                                                                    pc.initBody(query, doStartTag);
                                                                    try {
                                                                        do {
                                                                            pc.write("update ship_user");
                                                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                            pc.write(" set amount=amount+");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[35])));
                                                                            pc.write(", power=power+");
                                                                            // power is computed by evaluating a built
                                                                            // expression: the ship type's power value, "*", and
                                                                            // the count. Ship power 15 and count 10 give
                                                                            // "15*10", which evaluates to 150, added to the
                                                                            // existing power.
                                                                            pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(this.keys[34]))).concat("_power") })).concat("*").concat(Caster.toString(pc.us().get(this.keys[35]))) })));
                                                                            pc.write(" where userid=");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                            pc.write(" and col=");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[55])));
                                                                            pc.write(" and type=");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                    }
                                                                    catch (Throwable t) {
                                                                        query.doCatch(t);
                                                                    }
                                                                    finally {
                                                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                            pc.popBody();
                                                                        }
                                                                        query.doFinally();
                                                                    }
                                                                }
                                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                                }
                                                            }
                                                            finally {
                                                                ((PageContextImpl)pc).reuse(query);
                                                            }
                                                        }
                                                        finally {
                                                            pc.outputEnd();
                                                        }
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    else {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.outputStart();
                                                        try {
                                                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:302");
                                                            try {
                                                                query.hasBody(true);
                                                                query.setDatasource(pc.us().get(this.keys[9]));
                                                                final int doStartTag = query.doStartTag();
                                                                if (doStartTag != Tag.SKIP_BODY) {
                                                                    pc.initBody(query, doStartTag);
                                                                    try {
                                                                        do {
                                                                            pc.write("insert into ship_user");
                                                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                            pc.write(" (userid,col,type,amount,power) values (");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                            pc.write(",");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[55])));
                                                                            pc.write(",");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                            pc.write(",");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[35])));
                                                                            pc.write(",");
                                                                            // The new row gets the same computed power as the
                                                                            // update would add. Example: power 15 and count 10
                                                                            // store power 150.
                                                                            pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(this.keys[34]))).concat("_power") })).concat("*").concat(Caster.toString(pc.us().get(this.keys[35]))) })));
                                                                            pc.write(")");
                                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                    }
                                                                    catch (Throwable t) {
                                                                        query.doCatch(t);
                                                                    }
                                                                    finally {
                                                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                            pc.popBody();
                                                                        }
                                                                        query.doFinally();
                                                                    }
                                                                }
                                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                                }
                                                            }
                                                            finally {
                                                                ((PageContextImpl)pc).reuse(query);
                                                            }
                                                        }
                                                        finally {
                                                            pc.outputEnd();
                                                        }
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    final Module endTurnModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:304");
                                                    try {
                                                        endTurnModule.hasBody(false);
                                                        endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                                                        // extrasql is passed to the end-turn module only by
                                                        // this reward. Its value is the text
                                                        // ",shipupdate=shipupdate+1".
                                                        endTurnModule.setDynamicAttribute(null, this.keys[58], ",shipupdate=shipupdate+1");
                                                        endTurnModule.doStartTag();
                                                        if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(endTurnModule);
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    final Module powerModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:305");
                                                    try {
                                                        powerModule.hasBody(false);
                                                        powerModule.setDynamicAttribute(null, KeyConstants._template, "s_cal_power.cfm");
                                                        // The power module also gets a userid attribute with
                                                        // session USERID here, which ids 21 and 22 do not
                                                        // pass.
                                                        powerModule.setDynamicAttribute(null, this.keys[59], pc.sessionScope().get(this.keys[5]));
                                                        powerModule.doStartTag();
                                                        if (powerModule.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(powerModule);
                                                    }
                                                    pc.write("\r\n\t\t\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 24.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 24 adds goods: REWARDAMOUNT names the column
                                                    // g<n> and REWARDAMOUNT2 is the quantity, 2 when
                                                    // blank or 0. Example: REWARDAMOUNT 7, REWARDAMOUNT2
                                                    // blank and a stored g7 of 40 give g7 42.
                                                    if (Operator.compare(pc.us().get(this.keys[35]), "") == 0 || Operator.compare(pc.us().get(this.keys[35]), 0.0) == 0) {
                                                        pc.us().set(this.keys[35], ConstantsDouble._2);
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:312");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            query.setName("c");
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        // Query c reads column g<REWARDAMOUNT> under the
                                                                        // alias g, so the addition below can read c.g
                                                                        // whatever the column is.
                                                                        pc.write("select g");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write(" as g from user_good where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    // TEMPTOTAL is c.g plus the quantity, capped at 9999
                                                    // like ids 2 and 3. Unlike those ids, the quantity
                                                    // here comes from REWARDAMOUNT2, because
                                                    // REWARDAMOUNT picks the column.
                                                    pc.us().set(this.keys[60], Operator.plusRef(pc.get(pc.us().getCollection(KeyConstants._C), KeyConstants._G), pc.us().get(this.keys[35])));
                                                    pc.write("\r\n\t\t");
                                                    if (Operator.compare(pc.us().get(this.keys[60]), 9999.0) > 0) {
                                                        pc.us().set(this.keys[60], Caster.toDouble(9999.0));
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    pc.outputStart();
                                                    try {
                                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:315");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(pc.us().get(this.keys[9]));
                                                            final int doStartTag = query.doStartTag();
                                                            if (doStartTag != Tag.SKIP_BODY) {
                                                                pc.initBody(query, doStartTag);
                                                                try {
                                                                    do {
                                                                        pc.write("update user_good set g");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                        pc.write("=");
                                                                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[60])));
                                                                        pc.write(" where id=");
                                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                }
                                                                catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                }
                                                                finally {
                                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                        pc.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                            }
                                                        }
                                                        finally {
                                                            ((PageContextImpl)pc).reuse(query);
                                                        }
                                                    }
                                                    finally {
                                                        pc.outputEnd();
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 25.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 25 raises loyalty by REWARDAMOUNT on each of
                                                    // the user's colonies whose loyalty is under 10000.
                                                    // The test runs before the addition, so a colony at
                                                    // 9990 with a reward of 50 ends at 10040. The catch
                                                    // state in effect is saved first so the handler can
                                                    // put it back.
                                                    final PageException previousCatch = pc.getCatch();
                                                    try {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.outputStart();
                                                        try {
                                                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:320");
                                                            try {
                                                                query.hasBody(true);
                                                                query.setDatasource(pc.us().get(this.keys[9]));
                                                                final int doStartTag = query.doStartTag();
                                                                if (doStartTag != Tag.SKIP_BODY) {
                                                                    pc.initBody(query, doStartTag);
                                                                    try {
                                                                        do {
                                                                            pc.write("update col");
                                                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[5])), 1.0));
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                                                                            pc.write(" set loyalty=loyalty+");
                                                                            pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                                                            pc.write(" where userid=");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                            pc.write(" and loyalty<10000");
                                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                    }
                                                                    catch (Throwable t) {
                                                                        query.doCatch(t);
                                                                    }
                                                                    finally {
                                                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                            pc.popBody();
                                                                        }
                                                                        query.doFinally();
                                                                    }
                                                                }
                                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                                }
                                                            }
                                                            finally {
                                                                ((PageContextImpl)pc).reuse(query);
                                                            }
                                                        }
                                                        finally {
                                                            pc.outputEnd();
                                                        }
                                                        pc.write("\r\n\t\t\t\r\n\t\t");
                                                    }
                                                    catch (Throwable thrown) {
                                                        // An Abort raised by a tag inside must still stop
                                                        // the page, so it is rethrown before any conversion.
                                                        if (lucee.runtime.exp.Abort.isAbort(thrown)) {
                                                            throw thrown;
                                                        }
                                                        // database errors are swallowed, anything else is rethrown
                                                        final PageException pageException = Caster.toPageException(thrown);
                                                        if (pageException.typeEqual("Database")) {
                                                            // setCatch records the database error as the current
                                                            // catch, and the page goes on, so the end-turn
                                                            // module below still runs after a failed loyalty
                                                            // update.
                                                            pc.setCatch(pageException, true, true);
                                                        }
                                                        else {
                                                            // Any other error is recorded and rethrown. It
                                                            // leaves the page, and the end-turn module does not
                                                            // run.
                                                            pc.setCatch(pageException, false, true);
                                                            throw pageException;
                                                        }
                                                    }
                                                    finally {
                                                        // Puts back the catch state saved before the try, so
                                                        // a swallowed error does not remain the current
                                                        // catch for code that runs later.
                                                        pc.setCatch(previousCatch);
                                                    }
                                                    pc.write("\r\n\t\t");
                                                    final Module endTurnModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_quest.cfm:323");
                                                    try {
                                                        endTurnModule.hasBody(false);
                                                        endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                                                        endTurnModule.doStartTag();
                                                        if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    }
                                                    finally {
                                                        ((PageContextImpl)pc).reuse(endTurnModule);
                                                    }
                                                    pc.write("\r\n\r\n\t\r\n\t");
                                                }
                                                else if (Operator.compare(pc.us().get(this.keys[33]), 26.0) == 0) {
                                                    pc.write("\r\n\t\t");
                                                    // Id 26 adds REWARDAMOUNT to the comma list in
                                                    // session R_PROJECT only when it is not already in
                                                    // it. Example: "2,5" with 7 becomes "2,5,7" and is
                                                    // stored; with 5 neither the list nor the row
                                                    // changes.
                                                    if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(this.keys[22])), Caster.toString(pc.us().get(this.keys[34])), ","), 0.0) == 0) {
                                                        pc.write("\r\n\t\t\t");
                                                        pc.sessionScope().set(this.keys[22], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(this.keys[22])), Caster.toString(pc.us().get(this.keys[34])), ","));
                                                        pc.write("\r\n\t\t\t");
                                                        pc.outputStart();
                                                        try {
                                                            final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:329");
                                                            try {
                                                                query.hasBody(true);
                                                                query.setDatasource(pc.us().get(this.keys[9]));
                                                                final int doStartTag = query.doStartTag();
                                                                if (doStartTag != Tag.SKIP_BODY) {
                                                                    pc.initBody(query, doStartTag);
                                                                    try {
                                                                        do {
                                                                            pc.write("update `user` set r_project = '");
                                                                            // The whole list is stored as one string between
                                                                            // single quotes in column r_project, replacing the
                                                                            // previous value.
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[22])));
                                                                            pc.write("' where id=");
                                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                    }
                                                                    catch (Throwable t) {
                                                                        query.doCatch(t);
                                                                    }
                                                                    finally {
                                                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                                            pc.popBody();
                                                                        }
                                                                        query.doFinally();
                                                                    }
                                                                }
                                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                                }
                                                            }
                                                            finally {
                                                                ((PageContextImpl)pc).reuse(query);
                                                            }
                                                        }
                                                        finally {
                                                            pc.outputEnd();
                                                        }
                                                        pc.write("\r\n\t\t");
                                                    }
                                                    pc.write("\r\n\r\n\t");
                                                }
                                                pc.write("\r\n\t");
                                            }
                                            pc.write("\r\n\t");
                                            // Steps the Java counter and copies it into i. After
                                            // the second pass current is 3, which is above end, so
                                            // the loop stops.
                                            iVar.set(current += step);
                                        }
                                    }
                                    pc.write("\r\n\r\n\t\r\n\r\n\t\t\t");
                                    // MID is evaluated again from the session act and mission,
                                    // which the rewards did not change. The finish screen
                                    // therefore describes the mission just completed, and the move
                                    // to the next mission comes after it.
                                    pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                                    pc.write("\r\n\t\t\t");
                                    // TEMPTOTAL is the heading: the c1828 text, the mission
                                    // number, " : " and the mission name from
                                    // application.en_m_<MID>_name. TEMPHEAD holds that mission's
                                    // missionfinish text for the box below.
                                    pc.us().set(this.keys[61], Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1828_".concat(Caster.toString(pc.us().get(this.keys[7]))) })).concat(" ").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))).concat(" : ").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_name") }))));
                                    pc.write("\r\n\t\t\t\r\n\t\t\t");
                                    pc.us().set(this.keys[62], Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_missionfinish") }));
                                    pc.write("\r\n\t\t\t");
                                    // DISPLAYMISSIONFLAG becomes 0 and DISPLAYMISSIONFLAGX is
                                    // defined as 1. Because DISPLAYMISSIONFLAGX now exists, the
                                    // closing panel block is skipped entirely, and only this
                                    // finish screen is shown.
                                    pc.us().set(this.keys[23], ConstantsDouble._0);
                                    pc.write("\r\n\t\t\t");
                                    pc.us().set(this.keys[63], ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t");
                                    pc.outputStart();
                                    try {
                                        pc.write("\r\n<img src=");
                                        pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                        pc.write("sp_.gif height=5><br><font class=black> &nbsp; ");
                                        pc.write(Caster.toString(pc.us().get(this.keys[61])));
                                        pc.write(" &nbsp; </font><br>\r\n<br>\r\n");
                                        // Scroll flag 1 shows the text in an upward-scrolling
                                        // marquee that stops while the mouse is over it. Otherwise
                                        // it goes in a fixed bordered box. The end, intro and
                                        // intro2 screens make the same choice.
                                        if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                                            pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=0 class=tranbox><td class=tranbox2><Td align=center>\r\n<marquee onmouseout=\"xm1.start()\" onmouseover=\"xm1.stop()\" id=xm1 scrollamount=2 direction=\"up\" height=340 width=95%>\r\n<div align=left>");
                                            pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                            pc.write("</div>\r\n</marque>\r\n</td></tr></table>\r\n");
                                        }
                                        else {
                                            pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=15 style=\"border : solid 1px yellow;\" bgcolor=#383838><Tr><Td valign=top>");
                                            pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                            pc.write("</td></tr></table>\r\n");
                                        }
                                        pc.write("\r\n<br>\r\n<table class=res background=");
                                        pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                        pc.write("blink.gif><tr><td> &nbsp; <a href=");
                                        // When a reward changed the menu level and FRF equals
                                        // "f.cfm", the continue link goes to fr.cfm with b1 set to
                                        // url F, a msg from the d872 text and target=_top.
                                        // Otherwise it goes to FRF, followed by url RANURL and f
                                        // set to url F.
                                        if (ParameterExists.call(pc, "MENULVLCHANGEDFLAG") && Operator.compare(pc.us().get(this.keys[64]), "f.cfm") == 0) {
                                            pc.write("fr.cfm?b1=");
                                            // url F goes through encodeForAttribute because the
                                            // href is not quoted. A space or '>' in it would
                                            // otherwise end the attribute and spill into the
                                            // markup.
                                            pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                            pc.write("&msg=");
                                            pc.write(URLEncodedFormat.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { "application.langd872_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))));
                                            pc.write(" target=_top ");
                                        }
                                        else {
                                            pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                            pc.write("?");
                                            // url RANURL comes right before "f=" with nothing
                                            // added between them, so its own value supplies any
                                            // separator. Both url values are encoded as character
                                            // references, which the browser decodes back into the
                                            // same URL text.
                                            pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                            pc.write("f=");
                                            pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                        }
                                        pc.write(" class=titlefont><font color=#4f4f00> ");
                                        pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1829_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                        pc.write(" </a> &nbsp; </td></tr></table>\r\n\t\t\t");
                                    }
                                    finally {
                                        pc.outputEnd();
                                    }
                                    // MISSIONDISPLAYFLAG is set to 1 after the finish screen is
                                    // written. The end, intro and intro2 screens set it in the
                                    // same way.
                                    pc.us().set(this.keys[66], ConstantsDouble._1);
                                    pc.write("\r\n\r\n\t");
                                    // The advance after a reward follows the skip rule: the last
                                    // mission of an act moves to the next act at mission 0; any
                                    // other mission goes up by one. The finish flag is cleared in
                                    // both cases.
                                    if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_lastmission") }), 1.0) == 0) {
                                        pc.write("\r\n\t\t");
                                        pc.sessionScope().set(this.keys[14], Operator.plusRef(pc.sessionScope().get(this.keys[14]), ConstantsDouble._1));
                                        pc.write("\r\n\t\t");
                                        pc.sessionScope().set(this.keys[12], ConstantsDouble._0);
                                        pc.write("\r\n\t\t");
                                        pc.sessionScope().set(this.keys[16], ConstantsDouble._0);
                                        pc.write("\r\n\t");
                                    }
                                    else {
                                        pc.write("\r\n\t\t");
                                        pc.sessionScope().set(this.keys[12], Operator.plusRef(pc.sessionScope().get(this.keys[12]), ConstantsDouble._1));
                                        pc.write("\r\n\t\t");
                                        pc.sessionScope().set(this.keys[16], ConstantsDouble._0);
                                        pc.write("\r\n\t");
                                    }
                                    pc.write("\r\n\r\n\t");
                                    pc.outputStart();
                                    try {
                                        final Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_quest.cfm:372");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(pc.us().get(this.keys[9]));
                                            final int doStartTag = query.doStartTag();
                                            if (doStartTag != Tag.SKIP_BODY) {
                                                pc.initBody(query, doStartTag);
                                                try {
                                                    do {
                                                        // The same statement as after a skip: it writes the
                                                        // new position and a 0 finish flag, and raises
                                                        // m_act2 and m_mission2 only when the new values go
                                                        // past them.
                                                        pc.write("update `user` set m_act=");
                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                                        pc.write(",m_mission=");
                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                                        pc.write(",m_finishflag=0 ");
                                                        if (Operator.compare(pc.sessionScope().get(this.keys[14]), pc.sessionScope().get(this.keys[15])) > 0) {
                                                            pc.sessionScope().set(this.keys[15], pc.sessionScope().get(this.keys[14]));
                                                            pc.write(",m_act2=");
                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                                        }
                                                        pc.write(" ");
                                                        if (Operator.compare(pc.sessionScope().get(this.keys[12]), pc.sessionScope().get(this.keys[13])) > 0) {
                                                            pc.sessionScope().set(this.keys[13], pc.sessionScope().get(this.keys[12]));
                                                            pc.write(",m_mission2=");
                                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                                        }
                                                        pc.write(" where id=");
                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                                        pc.write(" ");
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                }
                                                catch (Throwable t) {
                                                    query.doCatch(t);
                                                }
                                                finally {
                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                        pc.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        }
                                        finally {
                                            ((PageContextImpl)pc).reuse(query);
                                        }
                                    }
                                    finally {
                                        pc.outputEnd();
                                    }
                                    pc.write("\r\n\r\n\r\n\t\r\n\r\n\r\n\r\n\r\n\t\t\t");
                                }
                                pc.write("\r\n\t\t\t");
                            }
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                else if (Operator.compare(pc.urlScope().get(this.keys[25]), "end") == 0) {
                    pc.write("\r\n\r\n\t\t\t");
                    // end shows the current mission's finish text again, with no reward and no
                    // change of state. Its continue link always uses f=quest. DISPLAYMISSIONFLAGX
                    // is not set here, so the mission panel below is drawn as well.
                    pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                    pc.write("\r\n\t\t\t");
                    pc.us().set(this.keys[61], Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1828_".concat(Caster.toString(pc.us().get(this.keys[7]))) })).concat(" ").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))).concat(" : ").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_name") }))));
                    pc.write("\r\n\t\t\t");
                    pc.us().set(this.keys[62], Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_missionfinish") }));
                    pc.write("\r\n\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        pc.write("\r\n<img src=");
                        pc.write(Caster.toString(pc.us().get(this.keys[27])));
                        pc.write("sp_.gif height=5><br><font class=black> &nbsp; ");
                        pc.write(Caster.toString(pc.us().get(this.keys[61])));
                        pc.write(" &nbsp; </font><br>\r\n<br>\r\n");
                        if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                            pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=0 class=tranbox><td class=tranbox2><Td align=center>\r\n<marquee onmouseout=\"xm1.start()\" onmouseover=\"xm1.stop()\" id=xm1 scrollamount=2 direction=\"up\" height=340 width=95%>\r\n<div align=left>");
                            pc.write(Caster.toString(pc.us().get(this.keys[62])));
                            pc.write("</div>\r\n</marque>\r\n</td></tr></table>\r\n");
                        }
                        else {
                            pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=15 style=\"border : solid 1px yellow;\" bgcolor=#383838><Tr><Td valign=top>");
                            pc.write(Caster.toString(pc.us().get(this.keys[62])));
                            pc.write("</td></tr></table>\r\n");
                        }
                        pc.write("\r\n<br>\r\n<table class=res background=");
                        pc.write(Caster.toString(pc.us().get(this.keys[27])));
                        pc.write("blink.gif><tr><td> &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(this.keys[64])));
                        pc.write("?");
                        pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                        pc.write("f=quest class=titlefont><font color=#4f4f00> ");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1829_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                        pc.write(" </a> &nbsp; </td></tr></table>\r\n\t\t\t");
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.us().set(this.keys[66], ConstantsDouble._1);
                    pc.write("\r\n\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\r\n\t");
            // The closing block runs unless DISPLAYMISSIONFLAGX exists, which is the case after a
            // rewarded next. It writes the heading, then ERRORMSG when it is not empty, then the
            // mission panel while DISPLAYMISSIONFLAG is still 1.
            if (Operator.compare(ParameterExists.call(pc, "DISPLAYMISSIONFLAGX"), "NO") == 0) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    pc.write("<font class=ft>");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1825_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                    pc.write("</font><br><br>");
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\r\n\t");
                // ERRORMSG longer than zero is shown in the message box. The empty start value
                // shows nothing, so only commands that set a message produce this box.
                if (Operator.compare(Len.call(pc, pc.us().get(this.keys[6])), 0.0) > 0) {
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                        pc.write(Caster.toString(pc.us().get(this.keys[6])));
                        pc.write("</td></tr></table></td></tr></table><br><br>");
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\r\n\t");
                }
                pc.write("\r\n\r\n\t");
                if (Operator.compare(pc.us().get(this.keys[23]), 1.0) == 0) {
                    pc.write("\r\n\t\t");
                    // The checks run in order. A missing entry for this race, act and mission
                    // shows the d877 text. Act 3 or above with session PREMIUMFLAG 0 shows the
                    // d878 box. Otherwise the mission itself is shown. Example: M_ACT 3 with
                    // PREMIUMFLAG 0 shows only d878, even for a defined mission.
                    if (Operator.compare(IsDefined.call(pc, "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12])))), "NO") == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd877_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                            pc.write("</td></tr></table></td></tr></table><br><br>");
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t");
                    }
                    else if (Operator.compare(pc.sessionScope().get(this.keys[14]), 3.0) >= 0 && Operator.compare(pc.sessionScope().get(this.keys[67]), 0.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("<table width=50% style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd878_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                            pc.write("</td></tr></table></td></tr></table><br><br>");
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t");
                    }
                    else {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                        pc.write("\r\n\t\t\t");
                        // TEMPJSBAR is the popup's scrollbars value: 0 when the text scrolls by
                        // itself, 1 when it is shown in the fixed box.
                        if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                            pc.us().set(this.keys[68], ConstantsDouble._0);
                        }
                        else {
                            pc.us().set(this.keys[68], ConstantsDouble._1);
                        }
                        pc.write("\r\n\r\n\t\t\t");
                        // Mission 0 is the act intro. It uses the entry
                        // application.m_<RACE>_<ACT>_0, heads it with the c1830 text and the act
                        // number, shows the missionreq text and links with com=intro, which moves
                        // the mission to 1.
                        if (Operator.compare(pc.sessionScope().get(this.keys[12]), 0.0) == 0) {
                            pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t\t");
                            pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_0") }));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(this.keys[61], Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1830_".concat(Caster.toString(pc.us().get(this.keys[7]))) })).concat(" ").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(this.keys[62], Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_missionreq") }));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=5><br><font class=black> &nbsp; ");
                                pc.write(Caster.toString(pc.us().get(this.keys[61])));
                                pc.write(" &nbsp; </font><br>\r\n<br>\r\n");
                                if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                                    pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=0 class=tranbox><td class=tranbox2><Td align=center>\r\n<marquee onmouseout=\"xm1.start()\" onmouseover=\"xm1.stop()\" id=xm1 scrollamount=2 direction=\"up\" height=340 width=95%>\r\n<div align=left>");
                                    pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                    pc.write("</div>\r\n</marque>\r\n</td></tr></table>\r\n");
                                }
                                else {
                                    pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=15 style=\"border : solid 1px yellow;\" bgcolor=#383838><Tr><Td valign=top>");
                                    pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                    pc.write("</td></tr></table>\r\n");
                                }
                                pc.write("\r\n<br>\r\n<table class=res background=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("blink.gif><tr><td> &nbsp; <a href=");
                                pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                pc.write("?");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                pc.write("f=");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                pc.write("&com=intro class=titlefont><font color=#4f4f00> ");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1829_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write(" </a> &nbsp; </td></tr></table>\r\n\t\t\t\t");
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.us().set(this.keys[66], ConstantsDouble._1);
                            pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t");
                        }
                        else if (Operator.compare(pc.sessionScope().get(this.keys[16]), 0.0) == 0) {
                            pc.write("\r\n\r\n\r\n\r\n\t\t\t\t");
                            pc.us().set(this.keys[28], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.sessionScope().get(this.keys[29]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat("_").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))) }));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(this.keys[61], Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1830_".concat(Caster.toString(pc.us().get(this.keys[7]))) })).concat(" ").concat(Caster.toString(pc.sessionScope().get(this.keys[14]))).concat(" > ").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1828_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))).concat(" ").concat(Caster.toString(pc.sessionScope().get(this.keys[12]))));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(this.keys[62], Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_missionreq") }));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=5><br><font class=black> &nbsp; ");
                                pc.write(Caster.toString(pc.us().get(this.keys[61])));
                                pc.write(" &nbsp; </font><br>\r\n<br>\r\n");
                                if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                                    pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=0 class=tranbox><td class=tranbox2><Td align=center>\r\n<marquee onmouseout=\"xm1.start()\" onmouseover=\"xm1.stop()\" id=xm1 scrollamount=2 direction=\"up\" height=340 width=95%>\r\n<div align=left>");
                                    pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                    pc.write("</div>\r\n</marque>\r\n</td></tr></table>\r\n");
                                }
                                else {
                                    pc.write("\r\n<table height=350 width=75% cellspacing=0 cellpadding=15 style=\"border : solid 1px yellow;\" bgcolor=#383838><Tr><Td valign=top>");
                                    pc.write(Caster.toString(pc.us().get(this.keys[62])));
                                    pc.write("</td></tr></table>\r\n");
                                }
                                pc.write("\r\n<br>\r\n<table class=res background=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("blink.gif><tr><td> &nbsp; <a href=");
                                pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                pc.write("?");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                pc.write("f=");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                pc.write("&com=intro2 class=titlefont><font color=#4f4f00> ");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1829_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write(" </a> &nbsp; </td></tr></table>\r\n\r\n\t\t\t\t");
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.us().set(this.keys[66], ConstantsDouble._1);
                            pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t");
                        }
                        else {
                            pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t\t");
                            // DISPLAY collects the requirement description for the panel.
                            // FINISHFLAG values set while it is built are decided again
                            // afterwards, so this part only chooses the text.
                            pc.us().set(this.keys[69], "");
                            pc.write("\r\n\t\t\t\t");
                            // A non-empty req3 means the list-membership kind. DISPLAY gets the
                            // d879 line and then the d880 text when the requirement is met or the
                            // d881 text when it is not.
                            if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") }), "") != 0) {
                                pc.write("\r\n\t\t\t\t  ");
                                pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("\r\n<font class=fsg>&nbsp;".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd879_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))).concat("<br></font>")));
                                pc.write("\r\n\r\n</td></tr></table></td></tr></table>\r\n<img src=#idir#sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs>&nbsp; <b>#evaluate(\"application.langc1831_#xw#\")#</b> &nbsp; </td></tr></table></td></tr></table><img src=#idir#sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td><font class=fsg>&nbsp;\">\r\n\t\t\t\t\t");
                                if (Operator.compare(ListFind.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) })), Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") })), ","), 0.0) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[31], ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd880_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))));
                                    pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
                                }
                                else {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd881_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))));
                                    pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            else {
                                pc.write("\r\n\t\t\t\t\t");
                                // The numeric kind: DISPLAY gets the d882 line, the requirement
                                // text from application.mreq_<req1>_missiontext and the target
                                // req2. The mask "_,_,..." groups thousands with commas, so
                                // 1500000 shows as 1,500,000.
                                pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("\r\n<font class=fsg>&nbsp;".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd882_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))).concat("</font><br><img src=").concat(Caster.toString(pc.us().get(this.keys[27]))).concat("sp_.gif height=5><br>&nbsp;").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.mreq_".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req1") }))).concat("_missiontext") }))).concat("<font color=#f5d107> + ").concat(NumberFormat.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") }), "_,_,_,_,_,_,_,_,_")).concat("</font>")));
                                pc.write("\r\n\r\n</td></tr></table></td></tr></table>\r\n<img src=#idir#sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs>&nbsp; <b>#evaluate(\"application.langc1831_#xw#\")#</b> &nbsp; </td></tr></table></td></tr></table><img src=#idir#sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td><font class=fsg>&nbsp;#evaluate(\"application.langc1832_#xw#\")#</font><br><img src=#idir#sp_.gif height=5><br>&nbsp;\">\r\n\t\t\t\t\t");
                                // REQVAR is cleared so that a value from earlier in the request is
                                // not taken for this mission. It is then filled from reqvar or by
                                // s_questreq.cfm.
                                pc.us().set(this.keys[32], "");
                                pc.write("\r\n\t\t\t\t\t");
                                // A non-blank reqvar that names a defined variable gives the
                                // current value. It is shown after "Current" and the requirement
                                // text. Numbers are shown with thousands separators and a "+ "
                                // before positive values; any other value is shown as it is.
                                if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })), 0.0) > 0 && IsDefined.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })))) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[32], Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) }));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("<br>Current ".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.mreq_".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req1") }))).concat("_missiontext") }))).concat(" <font color=#f5d107>")));
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    if (IsNumeric.call(pc, pc.us().get(this.keys[32]))) {
                                        pc.write("\r\n\t\t\t\t\t\t\t\t");
                                        // Example: a value of 2500 adds "+ 2,500", a value of -3
                                        // adds "-3" with no plus, and a value of 0 adds "0". A
                                        // value that is not numeric skips both steps and is added
                                        // unchanged by the else branch.
                                        if (Operator.compare(pc.us().get(this.keys[32]), 0.0) > 0) {
                                            pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                            pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("+ "));
                                            pc.write("\r\n\t\t\t\t\t\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t\t\t\t\t\t");
                                        pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat(NumberFormat.call(pc, pc.us().get(this.keys[32]), "_,_,_,_,_,_,_,_,_")));
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                    }
                                    else {
                                        pc.write("\r\n\t\t\t\t\t\t\t\t");
                                        pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat(Caster.toString(pc.us().get(this.keys[32]))));
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("</font>"));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    // The same test of at least req2 that the next command uses.
                                    // Here it only affects the text, since FINISHFLAG is decided
                                    // again below.
                                    if (Operator.compare(pc.us().get(this.keys[32]), Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") })) >= 0) {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        pc.us().set(this.keys[31], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                else {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    // Otherwise s_questreq.cfm supplies REQVAR. A non-empty
                                    // numeric value is shown with its requirement text; an empty
                                    // one shows the c1833 text instead.
                                    pc.doInclude("s_questreq.cfm", false);
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    if (Operator.compare(Len.call(pc, pc.us().get(this.keys[32])), 0.0) > 0) {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        if (IsNumeric.call(pc, pc.us().get(this.keys[32]))) {
                                            pc.write("\r\n\t\t\t\t\t\t\t\t");
                                            if (Operator.compare(pc.us().get(this.keys[32]), 0.0) > 0) {
                                                pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                                pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("+ "));
                                                pc.write("\r\n\t\t\t\t\t\t\t\t");
                                            }
                                            pc.write("\r\n\t\t\t\t\t\t\t\t");
                                            pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("<font class=fsg>").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.mreq_".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req1") }))).concat("_missiontext") }))).concat("</font> ").concat(NumberFormat.call(pc, pc.us().get(this.keys[32]), "_,_,_,_,_,_,_,_,_")));
                                            pc.write("\r\n\t\t\t\t\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    }
                                    else {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        pc.us().set(this.keys[69], Caster.toString(pc.us().get(this.keys[69])).concat("<font color=#f5d107>").concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1833_".concat(Caster.toString(pc.us().get(this.keys[7]))) }))).concat("</font>"));
                                        pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\r\n\t\t\t\t");
                            // FINISHFLAG is reset and decided again by the same three checks the
                            // next command uses, so the link shown matches what next will accept.
                            // The last case reads the REQVAR left by s_questreq.cfm above. That
                            // case, no req3 and a blank reqvar, is exactly the one in which the
                            // include ran.
                            pc.us().set(this.keys[31], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t\t");
                            if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") })), 0.0) > 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) })), 0.0) > 0) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    if (Operator.compare(ListFind.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) })), Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req3") })), ","), 0.0) != 0) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.us().set(this.keys[31], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            else if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })), 0.0) > 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                if (IsDefined.call(pc, Caster.toString(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") })))) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[32], Evaluate.call(pc, new Object[] { Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_reqvar") }) }));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    if (Operator.compare(pc.us().get(this.keys[32]), Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") })) >= 0) {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        pc.us().set(this.keys[31], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            else {
                                pc.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(pc.us().get(this.keys[32]), Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_req2") })) >= 0) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(this.keys[31], ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\r\n\t\t\t\t");
                            // The music entry depends on state: musicfile while the requirement is
                            // unmet and musicfile2 once it is met. An empty entry writes nothing.
                            if (Operator.compare(pc.us().get(this.keys[31]), 0.0) == 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_musicfile") }), "") != 0) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    pc.outputStart();
                                    try {
                                        pc.write("\r\n");
                                        if (true) {
                                            pc.us().set(this.keys[70], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_musicfile") }));
                                            // The change is made only when session BGMUSICL and
                                            // BGMUSIC both exist. BGMUSICL then takes the current
                                            // time and BGMUSIC the new file. Client MUSICFLAG 2
                                            // selects OBJECT markup and any other value an embed
                                            // tag. Either is written as a script that replaces the
                                            // contents of element m0 in the top document.
                                            if (ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC")) {
                                                pc.sessionScope().set(this.keys[71], Now.call(pc));
                                                pc.sessionScope().set(this.keys[72], pc.us().get(this.keys[70]));
                                                if (Operator.compare(pc.clientScope().get(this.keys[73]), 2.0) == 0) {
                                                    // The file name is IDIR followed by
                                                    // application.bgs<BGMUSIC>, and it is written twice:
                                                    // once as the object's FileName parameter and once
                                                    // as the inner embed's SRC.
                                                    WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=".concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat("><EMBED TYPE=application/x-mplayer2 SRC=").concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat(" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>"));
                                                }
                                                else {
                                                    WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=".concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat(" autostart=True hidden=True loop=False height=0 width=0>';</script>"));
                                                }
                                            }
                                        }
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    finally {
                                        pc.outputEnd();
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            else {
                                pc.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_musicfile2") }), "") != 0) {
                                    pc.write("\r\n");
                                    if (true) {
                                        // Same logic as for musicfile, but with musicfile2.
                                        // WriteOutput writes the script here without an output
                                        // block around it.
                                        pc.us().set(this.keys[70], Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_musicfile2") }));
                                        if (ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC")) {
                                            pc.sessionScope().set(this.keys[71], Now.call(pc));
                                            pc.sessionScope().set(this.keys[72], pc.us().get(this.keys[70]));
                                            if (Operator.compare(pc.clientScope().get(this.keys[73]), 2.0) == 0) {
                                                WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=".concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat("><EMBED TYPE=application/x-mplayer2 SRC=").concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat(" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>"));
                                            }
                                            else {
                                                WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=".concat(Caster.toString(pc.us().get(this.keys[27]))).concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))) }))).concat(" autostart=True hidden=True loop=False height=0 width=0>';</script>"));
                                            }
                                        }
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\r\n\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                // The panel header shows the c1830 text with the act number and
                                // the c1828 text with the mission number. The mission name from
                                // application.en_m_<MID>_name follows.
                                pc.write("\r\n<table width=40%><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1830_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                pc.write(" : ");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1828_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=2><br>\r\n\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td><img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=5><bR>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_name") })));
                                // Each popup link opens i.cfm with one parameter: m1 for the
                                // mission, a1 for the act and, from mission 2 on, m2 for the
                                // mission. All use the window name m, so they reuse one popup,
                                // with scrollbars taken from TEMPJSBAR.
                                pc.write("<br>\r\n<br>\r\n&nbsp;<a href=# onclick=window.open('i.cfm?popup=mission&m1=");
                                pc.write(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                pc.write("','m','top=10,left=10,width=400,height=400,toolbar=0,directories=0,status=0,menubar=0,scrollbars=");
                                pc.write(Caster.toString(pc.us().get(this.keys[68])));
                                pc.write(",resizable=0');><img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("b_ar.gif> ");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1834_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write("</a><br>\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=5><bR>\r\n&nbsp;<a href=# onclick=window.open('i.cfm?popup=mission&a1=");
                                pc.write(Caster.toString(pc.sessionScope().get(this.keys[14])));
                                pc.write("','m','top=10,left=10,width=400,height=400,toolbar=0,directories=0,status=0,menubar=0,scrollbars=");
                                pc.write(Caster.toString(pc.us().get(this.keys[68])));
                                pc.write(",resizable=0');><img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("b_ar.gif> ");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1835_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write("</a><br>\r\n");
                                if (Operator.compare(pc.sessionScope().get(this.keys[12]), 1.0) > 0) {
                                    pc.write("\r\n&nbsp;<a href=# onclick=window.open('i.cfm?popup=mission&m2=");
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                    pc.write("','m','top=10,left=10,width=400,height=400,toolbar=0,directories=0,status=0,menubar=0,scrollbars=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[68])));
                                    pc.write(",resizable=0');><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("b_ar.gif> ");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1836_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write("</a><br>");
                                }
                                pc.write("\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=5><bR>\r\n</td></tr></table></td></tr></table>\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=2><bR>\r\n<div align=center><a href=");
                                pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                pc.write("?");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                pc.write("f=");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                // Two links switch scrolling with sll=1 and sll=0. The one that
                                // matches the current M_SCROLLFLAG gets a silver font colour.
                                pc.write("&sll=1 class=fs>");
                                if (Operator.compare(pc.sessionScope().get(this.keys[17]), 1.0) == 0) {
                                    pc.write("<font color=silver>");
                                }
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1837_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write("</font></a> <font class=fsg>|</font> <a href=");
                                pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                pc.write("?");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                pc.write("f=");
                                pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                pc.write("&sll=0 class=fs>");
                                if (Operator.compare(pc.sessionScope().get(this.keys[17]), 0.0) == 0) {
                                    pc.write("<font color=silver>");
                                }
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1838_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write("</font></a></div>\r\n&nbsp;\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs>&nbsp; <b>");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1839_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
                                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td>\r\n");
                                // DISPLAY, built above, fills the requirement box.
                                pc.write(Caster.toString(pc.us().get(this.keys[69])));
                                pc.write("\r\n");
                                // When the requirement is met, a next link is offered. Its com2 is
                                // the current mission number, which the next command compares with
                                // M_MISSION before doing anything.
                                if (Operator.compare(pc.us().get(this.keys[31]), 1.0) == 0) {
                                    pc.write("\r\n</td></tr></table></td></tr></table><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("sp_.gif height=5><bR>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("sp_.gif height=5><br>\r\n&nbsp;");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd883_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write("<br><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("sp_.gif height=5><bR>\r\n<table class=res background=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("blink.gif><tr><td> &nbsp; <a href=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                    pc.write("?");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                    pc.write("f=");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                    pc.write("&com=next&com2=");
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[12])));
                                    pc.write(" class=titlefont><font color=#4f4f00> ");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1840_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write(" </a> &nbsp; </td></tr></table>\r\n");
                                }
                                pc.write("\r\n</td></tr></table></td></tr></table>\r\n<br>\r\n<div align=center class=fs>\r\n");
                                // In act 1, once act 2 has been reached before (M_ACT2 above 1), a
                                // skip link is shown. skip in act 1 jumps to act 2, mission 1.
                                if (Operator.compare(pc.sessionScope().get(this.keys[14]), 1.0) == 0 && Operator.compare(pc.sessionScope().get(this.keys[15]), 1.0) > 0) {
                                    pc.write("<a href=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                    pc.write("?");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                    pc.write("f=");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                    pc.write("&com=skip>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1841_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write("</a> &nbsp; ");
                                }
                                pc.write("\r\n");
                                // For an unfinished mission whose optionflag is not empty, a
                                // second skip link is shown. Outside act 1 the skip command acts
                                // only when optionflag equals 1.
                                if (Operator.compare(pc.us().get(this.keys[31]), 0.0) == 0 && Operator.compare(Evaluate.call(pc, new Object[] { "application.m_".concat(Caster.toString(pc.us().get(this.keys[28]))).concat("_optionflag") }), "") != 0) {
                                    pc.write("<a href=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[64])));
                                    pc.write("?");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(this.keys[65]))));
                                    pc.write("f=");
                                    pc.write(encodeForAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                                    pc.write("&com=skip><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[27])));
                                    pc.write("b_ar.gif> ");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1842_".concat(Caster.toString(pc.us().get(this.keys[7]))) })));
                                    pc.write("</a>");
                                }
                                pc.write("\r\n\r\n</td></tr></table>\r\n\t\t\t\t");
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n\r\n");
        // The page returns nothing. All of its output has already gone to the response through
        // pc.write and WriteOutput.
        return null;
    }

    /**
     * This encodes a value for an unquoted HTML attribute. For example, "a b&c" becomes
     * "a&#32;b&#38;c". The value must not be null: value.length() throws NullPointerException on
     * null.
     */
    private static String encodeForAttribute(final String value) {
        // Capacity starts at the input length, which is the least the output can take. Each
        // encoded character makes the buffer grow, since one char becomes a reference of four or
        // more characters.
        final StringBuilder sb = new StringBuilder(value.length());
        // The loop walks by code point, not by char. A surrogate pair therefore becomes one
        // reference: U+1F600 is written as "&#128512;", not as two halves.
        for (int i = 0; i < value.length(); ) {
            final int cp = value.codePointAt(i);
            i += Character.charCount(cp);
            // Only ASCII letters and digits plus '-', '_' and '.' pass through. The cp < 128 test
            // keeps out letters of other scripts, so "é" (233) becomes "&#233;". An empty value
            // gives an empty string.
            if (cp < 128 && (Character.isLetterOrDigit(cp) || cp == '-' || cp == '_' || cp == '.')) {
                sb.appendCodePoint(cp);
            }
            else {
                // Everything else becomes a decimal character reference: space gives "&#32;", '&'
                // gives "&#38;", '=' gives "&#61;", '>' gives "&#62;". The values land in unquoted
                // href attributes, where a raw space or '>' would end the attribute early. The
                // browser decodes the references, so the link target keeps its original text.
                sb.append("&#").append(cp).append(';');
            }
        }
        return sb.toString();
    }

    @Override
    public final long getCompileTime() {
        return 1587557130443L;
    }

    /**
     * Returns a new empty array on each call; the page defines no imports.
     */
    @Override
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1587557021111L;
    }

    @Override
    public final long getSourceLength() {
        return 39334L;
    }

    @Override
    public final long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public final int getHash() {
        return 2009681442;
    }

    /**
     * No functions are defined, since udfs is empty, so there is nothing to dispatch to and the
     * result is null.
     */
    @Override
    public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
        return null;
    }

    /**
     * No threads are defined, so the body is empty.
     */
    @Override
    public final void threadCall(PageContext context, int index) throws Throwable {
    }

    /**
     * Returns the default it is given unchanged, since there are no function arguments with
     * default values.
     */
    @Override
    public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Fills keys in the order that call indexes them. Three names appear twice in different case:
     * resid/RESID, r_project/R_PROJECT and USERID/userid. Scope lookups ignore case, so both keys
     * of each pair name the same variable; lower-case userid and extrasql are used as module
     * attribute names. New keys must go at the end, because inserting one shifts every index used
     * in call.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{
            KeyImpl.intern("GETSQUERY"),
            KeyImpl.intern("UWOVERMINDFLAG"),
            KeyImpl.intern("APPLICATIONNAME"),
            KeyImpl.intern("SERVER"),
            KeyImpl.intern("UWFLAG"),
            KeyImpl.intern("USERID"),
            KeyImpl.intern("ERRORMSG"),
            KeyImpl.intern("XW"),
            KeyImpl.intern("MENULVL"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("resid"),
            KeyImpl.intern("r_project"),
            KeyImpl.intern("M_MISSION"),
            KeyImpl.intern("M_MISSION2"),
            KeyImpl.intern("M_ACT"),
            KeyImpl.intern("M_ACT2"),
            KeyImpl.intern("M_FINISHFLAG"),
            KeyImpl.intern("M_SCROLLFLAG"),
            KeyImpl.intern("RESID"),
            KeyImpl.intern("RESSTART"),
            KeyImpl.intern("RESREQ"),
            KeyImpl.intern("RESLEVEL"),
            KeyImpl.intern("R_PROJECT"),
            KeyImpl.intern("DISPLAYMISSIONFLAG"),
            KeyImpl.intern("SLL"),
            KeyImpl.intern("COM"),
            KeyImpl.intern("FRB1"),
            KeyImpl.intern("IDIR"),
            KeyImpl.intern("MID"),
            KeyImpl.intern("RACE"),
            KeyImpl.intern("COM2"),
            KeyImpl.intern("FINISHFLAG"),
            KeyImpl.intern("REQVAR"),
            KeyImpl.intern("REWARDID"),
            KeyImpl.intern("REWARDAMOUNT"),
            KeyImpl.intern("REWARDAMOUNT2"),
            KeyImpl.intern("MENULVLCHANGEDFLAG"),
            KeyImpl.intern("AMOUNT"),
            KeyImpl.intern("TEMPID"),
            KeyImpl.intern("CREDIT"),
            KeyImpl.intern("S_GC_RESOURCECAP"),
            KeyImpl.intern("FOOD"),
            KeyImpl.intern("ORE"),
            KeyImpl.intern("GOOD"),
            KeyImpl.intern("RAWMATERIAL"),
            KeyImpl.intern("G1"),
            KeyImpl.intern("G2"),
            KeyImpl.intern("G3"),
            KeyImpl.intern("G4"),
            KeyImpl.intern("G5"),
            KeyImpl.intern("G6"),
            KeyImpl.intern("COLONYCOUNT"),
            KeyImpl.intern("RANMINERAL"),
            KeyImpl.intern("TEMPDBLOCK"),
            KeyImpl.intern("POWER"),
            KeyImpl.intern("TEMPCI"),
            KeyImpl.intern("COL_L"),
            KeyImpl.intern("GETS"),
            KeyImpl.intern("extrasql"),
            KeyImpl.intern("userid"),
            KeyImpl.intern("TEMPTOTAL"),
            KeyImpl.intern("TEMPHEAD"),
            KeyImpl.intern("TEMPVAR"),
            KeyImpl.intern("DISPLAYMISSIONFLAGX"),
            KeyImpl.intern("FRF"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("MISSIONDISPLAYFLAG"),
            KeyImpl.intern("PREMIUMFLAG"),
            KeyImpl.intern("TEMPJSBAR"),
            KeyImpl.intern("DISPLAY"),
            KeyImpl.intern("PLAYMUSIC"),
            KeyImpl.intern("BGMUSICL"),
            KeyImpl.intern("BGMUSIC"),
            KeyImpl.intern("MUSICFLAG")
        };
    }
}
