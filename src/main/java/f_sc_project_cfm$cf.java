/*
 * Renders the signed-in user's project list for the Lucee runtime, and only does so when the
 * variable IHASRUNFLAG exists. call runs top to bottom: it may restart background music, then
 * loads the user's r_project list into the session if it is absent. When PREMIUMFLAG is 1 it
 * records each unfinished project's activation time as a pa_<project> variable. It may add "200"
 * to the list and store it back, then walks the application's X_PROJECT list and writes one table
 * row, with costs, level and activation countdown, for each project on the user's list, reading or
 * creating that project's project_user row. Every step addresses variables through the keys array
 * filled by initKeys, by position in it.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Operator;
import lucee.runtime.type.util.KeyConstants;

/**
 * Each request runs call(pc); the other overrides answer the runtime's questions about the page
 * with fixed values or empty results.
 */
public final class f_sc_project_cfm$cf extends lucee.runtime.PageImpl {
    private final lucee.runtime.component.ImportDefintion[] imports;
    /**
     * Holds interned keys indexed by position; every this.keys[n] in call depends on the order set
     * in initKeys.
     */
    private lucee.runtime.type.Collection.Key[] keys;
    private lucee.runtime.CIPage[] subs;

    /**
     * initKeys runs first so that keys is filled before call can use it; the page declares no
     * imports or UDFs, so both arrays are empty.
     */
    public f_sc_project_cfm$cf(lucee.runtime.PageSource pageSource) {
        this.initKeys();
        this.imports = new lucee.runtime.component.ImportDefintion[0];
        this.udfs = new lucee.runtime.type.UDFProperties[0];
        this.setPageSource(pageSource);
    }

    /**
     * Returns a fixed value to the runtime; like the other getters below, it reads no request
     * state.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public final lucee.runtime.component.ImportDefintion[] getImportDefintions() {
        // Returns a new empty array on each call instead of the imports field, which is also
        // empty.
        return new lucee.runtime.component.ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1587440668828L;
    }

    @Override
    public final long getSourceLength() {
        return 7983L;
    }

    @Override
    public final long getCompileTime() {
        return 1587441970609L;
    }

    @Override
    public final int getHash() {
        return -2092877150;
    }

    @Override
    public final Object call(lucee.runtime.PageContext pc) throws Throwable {
        // These locals are shared by the tag blocks below; q, it and count serve only the gp row
        // loop.
        lucee.runtime.tag.Abort abort;
        lucee.runtime.tag.Query query;
        lucee.runtime.type.Query q;
        int count;
        lucee.runtime.util.NumberIterator it;
        // The page may only be run as an include of the main handler
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            }
            finally {
                pc.outputEnd();
            }
            abort = (lucee.runtime.tag.Abort)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_project.cfm:1");
            try {
                abort.doStartTag();
                // When cfabort's end tag returns SKIP_PAGE, throwing a page-scope Abort stops the
                // rest of call; the finally still returns the tag.
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((lucee.runtime.PageContextImpl)pc).reuse(abort);
            }
        }
        pc.write("\r\n\r\n");
        if (true) {
            pc.us().set(this.keys[0], lucee.runtime.op.Caster.toDouble(11));
            // Music can restart only when both BGMUSICL and BGMUSIC exist in the session;
            // otherwise this block writes nothing.
            if ((ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC") ? 1 : 0) != 0) {
                // Restarts when more seconds have passed since BGMUSICL than the value held in
                // application.bgsl<BGMUSIC>. For example, with BGMUSIC 3, a start 200 s ago and
                // application.bgsl3 of 180, 200 > 180, so the script is written.
                if (Operator.compare(lucee.runtime.functions.dateTime.DateDiff.call(pc, "s", lucee.runtime.op.Caster.toDate(pc.sessionScope().get(this.keys[1]), pc.getTimeZone()), lucee.runtime.functions.dateTime.Now.call(pc)), lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.bgsl" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[2]))})) > 0) {
                    // Resetting BGMUSICL to now makes the next check count from this restart.
                    pc.sessionScope().set(this.keys[1], lucee.runtime.functions.dateTime.Now.call(pc));
                    pc.sessionScope().set(this.keys[2], pc.sessionScope().get(this.keys[2]));
                    // A client MUSICFLAG of 2 selects the object-with-embed markup, and any other
                    // value gets the single embed tag. Both write into element m0 of the top
                    // document, with the file path formed by IDIR followed by
                    // application.bgs<BGMUSIC>.
                    if (Operator.compare(pc.clientScope().get(this.keys[3]), 2.0) == 0) {
                        lucee.runtime.functions.other.WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])) + lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.bgs" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[2]))})) + "><EMBED TYPE=application/x-mplayer2 SRC=" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])) + lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.bgs" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>");
                    } else {
                        lucee.runtime.functions.other.WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])) + lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.bgs" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
                    }
                }
            }
        }
        pc.write("\r\n\r\n");
        // When session.R_PROJECT is missing, the list is loaded once from the user row and kept in
        // the session, so later requests in the session skip this query.
        if (Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc, "session.R_PROJECT"), "NO") == 0) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                query = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_project.cfm:21");
                try {
                    // The text written between doStartTag and doAfterBody becomes the SQL, and the
                    // result is stored as query p.
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(this.keys[5]));
                    query.setName("p");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        // initBody redirects writes into the tag's body, so the SQL text goes to
                        // the query rather than to the page output.
                        pc.initBody(query, doStartTag);
                        try {
                            do {
                                pc.write("select r_project from `user` where id=");
                                // The user id comes from session USERID and is written directly
                                // after the id= text.
                                pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[6])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch (Throwable t) {
                            query.doCatch(t);
                        }
                        finally {
                            // popBody undoes initBody; with EVAL_BODY_INCLUDE no body was pushed,
                            // so popping in that case would remove the wrong one.
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    // A SKIP_PAGE result from the end tag ends the page through a page-scope
                    // Abort, as with cfabort above.
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                }
                finally {
                    ((lucee.runtime.PageContextImpl)pc).reuse(query);
                }
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            // Copies the R_PROJECT column of query p, from its current row, into the session; this
            // comma list feeds the "200" check and the project loop below.
            pc.sessionScope().set(this.keys[7], pc.get(pc.us().getCollection(KeyConstants._P), this.keys[7]));
            pc.write("\r\n");
        }
        pc.write("\r\n");
        int oldRow;
        // Only sessions whose PREMIUMFLAG equals 1 load activation times, so the pa_<project>
        // variables, and the countdown cell that reads them, exist only for those sessions.
        if (Operator.compare(pc.sessionScope().get(this.keys[8]), 1.0) == 0) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                query = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_project.cfm:25");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(this.keys[5]));
                    // Query gp lists the user's project_user rows whose finishflag is 0, with
                    // their project and activate columns.
                    query.setName("gp");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(query, doStartTag);
                        try {
                            do {
                                pc.write("select project,activate from project_user where userid=");
                                pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[6])));
                                pc.write(" and finishflag=0");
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
                    ((lucee.runtime.PageContextImpl)pc).reuse(query);
                }
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            q = pc.getQuery("gp");
            int pcId = pc.getId();
            // The current row is saved so that the finally block can put it back after the loop
            // has moved through the rows.
            oldRow = q.getCurrentrow(pcId);
            if (q.getRecordcount() > 0) {
                // Rows are visited from 1 to the record count; with no rows, the loop and its
                // scope changes are skipped entirely.
                it = lucee.runtime.util.NumberIterator.load(1, q.getRecordcount());
                // addQuery lets PROJECT and ACTIVATE resolve to the columns of the row that q.go
                // selected; removeQuery in the finally block undoes this.
                pc.us().addQuery(q);
                count = 0;
                try {
                    // Store each project's activation time as pa_<project>
                    while (it.isValid(count + 1) && q.go(it.current(), pcId)) {
                        count = it.current();
                        pc.write("\r\n\t\t");
                        pc.setVariable("pa_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[9])), pc.us().get(this.keys[10]));
                        pc.write("\r\n\t");
                    }
                }
                finally {
                    // Restoring the row, dropping the query from lookup and releasing the iterator
                    // all happen even when a row fails.
                    q.go(oldRow, pcId);
                    pc.us().removeQuery();
                    lucee.runtime.util.NumberIterator.release(it);
                }
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        pc.outputStart();
        {
            try {
                pc.write("<font class=ft>");
                // The text comes from an application variable whose name is a fixed prefix
                // followed by the value of XW; every other lang..._ lookup on this page follows
                // the same pattern.
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc611_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write("</font><br>&nbsp;<br>");
            }
            finally {
                pc.outputEnd();
            }
        }
        pc.write("\r\n\r\n");
        // The "200" handling runs only when session PLANETCOUNT is greater than application
        // UW_PLANETREQ.
        if (Operator.compare(pc.sessionScope().get(this.keys[12]), pc.applicationScope().get(this.keys[13])) > 0) {
            pc.write("\r\n\t");
            lucee.runtime.tag.Lock lock = (lucee.runtime.tag.Lock)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_sc_project.cfm:34");
            try {
                // The lock name joins APPLICATIONNAME, "_uw" and SERVER, so "g" and "2" give
                // "g_uw2". The read-only lock waits up to 5 seconds, and
                // application.uwflag<SERVER> is copied into A_UWFLAG while it is held.
                lock.setName(lucee.runtime.op.Caster.toString(pc.applicationScope().get(this.keys[14])) + "_uw" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[15])));
                lock.setType("ReadOnly");
                lock.setTimeout("5");
                lock.setId("91873");
                int doStartTag = lock.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(lock, doStartTag);
                    try {
                        do {
                            pc.write("\r\n\t\t");
                            pc.us().set(this.keys[16], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.uwflag" + lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[15]))}));
                            pc.write("\r\n\t");
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch (Throwable t) {
                        lock.doCatch(t);
                    }
                    finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }
                        lock.doFinally();
                    }
                }
                if (lock.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((lucee.runtime.PageContextImpl)pc).reuse(lock);
            }
            pc.write("\r\n\t");
            // Only an A_UWFLAG of 0 lets the "200" entry be added; any other value skips the whole
            // block.
            if (Operator.compare(pc.us().get(this.keys[16]), 0.0) == 0) {
                pc.write("\r\n\t\t");
                // ListFind returns 0 when "200" is not an element of the comma list. For example,
                // "5,12" gives 0, and the list becomes "5,12,200" below; an empty list becomes
                // "200".
                if (ListFind.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[7])), "200", ",") == 0) {
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    {
                        try {
                            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                            // The langd350_<XW> message shows only in the request that adds the
                            // entry, because later requests find "200" already present.
                            pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langd350_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                            pc.write("</td></tr></table></td></tr></table><br><br><br>");
                        }
                        finally {
                            pc.outputEnd();
                        }
                    }
                    pc.write("\r\n\t\t\t");
                    // The session list is appended first, so the update below writes the new list
                    // and the project loop later in this call already sees "200".
                    pc.sessionScope().set(this.keys[7], lucee.runtime.functions.list.ListAppend.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[7])), "200", ","));
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        query = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_project.cfm:41");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(this.keys[5]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        pc.write("update `user` set r_project='");
                                        // The whole list is written back as r_project on the user
                                        // row whose id is USERID, so the load at the top of call
                                        // returns it when the session value is absent.
                                        pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[7])));
                                        pc.write("' where id=");
                                        pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[6])));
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
                            ((lucee.runtime.PageContextImpl)pc).reuse(query);
                        }
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        pc.outputStart();
        {
            try {
                pc.write("\r\n<table width=400><tr><td>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc612_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write("</b> &nbsp; </td></tr></table></td></tr></table></td><td><font class=fsg> &nbsp; ");
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc14_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write(" ");
                // Session EMPIRELVL follows the langc14_<XW> label; each project row below
                // compares its REQLEVEL with this value.
                pc.write(lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[17])));
                pc.write("</font></td></tr></table><img src=");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])));
                pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc613_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write("</td><td>");
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc614_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write("</td><td>");
                pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langc615_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                pc.write("</td><td></td></tr>\r\n\r\n");
                // RC counts the rows written and is reset to 0 here so that the empty-list message
                // at the end can test it.
                pc.us().set(this.keys[18], lucee.runtime.op.Caster.toDouble(0));
                pc.write("\r\n");
                // The array in keys[19] holds the session r_project list split on commas;
                // membership in it decides which projects get a row.
                pc.us().set(this.keys[19], lucee.runtime.functions.list.ListToArray.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(this.keys[20]))));
                pc.write("\r\n");
                // Application X_PROJECT fixes the order of the rows; empty entries are dropped, so
                // "1,,4" yields two projects.
                lucee.runtime.type.Array projects = lucee.runtime.type.util.ListUtil.listToArrayRemoveEmpty(lucee.runtime.op.Caster.toString(pc.applicationScope().get(this.keys[21])), ",");
                int size = projects.size();
                // The id variable is resolved once and set for each element, so later reads
                // through KeyConstants._ID see the current project.
                lucee.runtime.type.ref.VariableReference idRef = lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc, "id");
                for (int i = 1; i <= size; ++i) {
                    idRef.set(pc, projects.getE(i));
                    pc.write("\r\n\t");
                    // ArrayContains returns the position found or 0, which toBooleanValue turns
                    // into true or false; projects not on the user's list produce only blank
                    // lines.
                    if (lucee.runtime.op.Caster.toBooleanValue(lucee.runtime.functions.arrays.ArrayContains.call(pc, lucee.runtime.op.Caster.toArray(pc.us().get(this.keys[19])), pc.us().get(KeyConstants._ID)))) {
                        pc.write("\r\n\t\t");
                        if (true) {
                            // Reads this project's project_user row joined with the user's credit,
                            // binding :UserID from session userid and :Project from id. The result
                            // lands in PROJQUERY, and the datasource here comes from application
                            // DS.
                            pc.us().set(this.keys[22], lucee.runtime.functions.query.QueryExecute.call(pc, "SELECT p.*, u.credit AS UserCredits\r\n\t\t\t FROM `user` u\r\n\t\t\t\t INNER JOIN project_user p\r\n\t\t\t\t ON p.userid = :UserID and p.project=:Project\r\n\t\t\t WHERE u.id = :UserID", lucee.runtime.functions.struct.LiteralStruct.call(pc, new Object[]{lucee.runtime.type.FunctionValueImpl.newInstance(this.keys[6], pc.sessionScope().get(this.keys[23])), lucee.runtime.type.FunctionValueImpl.newInstance(this.keys[9], pc.us().get(KeyConstants._ID))}), lucee.runtime.functions.struct.LiteralStruct.call(pc, new Object[]{lucee.runtime.type.FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(this.keys[5]))}), "PROJQUERY"));
                            // No row means the user has no project_user entry for this project
                            // yet, so one is created.
                            if (Operator.compare(lucee.runtime.util.VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[22])), 0.0) == 0) {
                                // The new row starts with credit, turn and finishflag at 0 and
                                // activate set ahead by the configured hours, which are joined
                                // into the SQL text. For example, application.project_5_activate
                                // of 24 gives DATE_ADD(NOW(), INTERVAL 24 HOUR).
                                lucee.runtime.functions.query.QueryExecute.call(pc, "INSERT INTO project_user\r\n\t\t\t\t\t\t\t(userid, project, credit, turn, activate, finishflag)\r\n\t\t\t\t\t\t\t\tVALUE\r\n\t\t\t\t\t\t\t(:UserID, :Project, 0, 0, DATE_ADD(NOW(), INTERVAL " + lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"})) + " HOUR), 0)", lucee.runtime.functions.struct.LiteralStruct.call(pc, new Object[]{lucee.runtime.type.FunctionValueImpl.newInstance(this.keys[6], pc.sessionScope().get(this.keys[23])), lucee.runtime.type.FunctionValueImpl.newInstance(this.keys[9], pc.us().get(KeyConstants._ID))}), lucee.runtime.functions.struct.LiteralStruct.call(pc, new Object[]{lucee.runtime.type.FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(this.keys[5]))}));
                                // PROJQUERY is not read again after the insert, so the column
                                // reads below still see the empty result of the select.
                                pc.us().set(this.keys[24], lucee.runtime.op.Caster.toDouble(0));
                                pc.us().set(this.keys[25], lucee.runtime.op.Caster.toDouble(0));
                                pc.us().set(this.keys[26], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_InstantUse"}));
                                // REQACTIVATE gets now plus the same configured hours that the
                                // inserted row uses.
                                pc.us().set(this.keys[27], lucee.runtime.functions.dateTime.DateAdd.call(pc, "h", lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"})), lucee.runtime.functions.dateTime.Now.call(pc)));
                            } else if (Operator.compare(lucee.runtime.functions.string.Len.call(pc, pc.get(pc.us().getCollection(this.keys[22]), this.keys[28])), 0.0) > 0) {
                                pc.us().set(this.keys[27], pc.get(pc.us().getCollection(this.keys[22]), this.keys[28]));
                            } else {
                                pc.us().set(this.keys[27], lucee.runtime.functions.dateTime.DateAdd.call(pc, "h", lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"})), lucee.runtime.functions.dateTime.Now.call(pc)));
                            }
                            // When finishflag is 0 or more, the row supplies session credit from
                            // USERCREDITS, PCREDS from credit, PTURNS from turn and ACTIVE from
                            // finishflag.
                            if (Operator.compare(pc.get(pc.us().getCollection(this.keys[22]), this.keys[29]), 0.0) >= 0) {
                                pc.sessionScope().set(this.keys[30], pc.get(pc.us().getCollection(this.keys[22]), this.keys[31]));
                                pc.us().set(this.keys[32], pc.get(pc.us().getCollection(this.keys[22]), this.keys[30]));
                                pc.us().set(this.keys[33], pc.get(pc.us().getCollection(this.keys[22]), this.keys[34]));
                                pc.us().set(this.keys[25], pc.get(pc.us().getCollection(this.keys[22]), this.keys[29]));
                            }
                            pc.us().set(this.keys[35], lucee.runtime.config.NullSupportHelper.empty(pc));
                            // The zero defaults apply only while PCREDS or PTURNS is undefined;
                            // once either is set for one project, its value carries into later
                            // iterations of the loop.
                            if (!ParameterExists.call(pc, "PCREDS")) {
                                pc.us().set(this.keys[32], lucee.runtime.op.Caster.toDouble(0));
                            }
                            // After these defaults, REQCREDS and REQTURNS hold the configured
                            // credit and turn less PCREDS and PTURNS. For example, a cost of 5000
                            // with PCREDS 2000 leaves 3000, and a result of 0 or less passes the
                            // countdown check.
                            if (!ParameterExists.call(pc, "PTURNS")) {
                                pc.us().set(this.keys[33], lucee.runtime.op.Caster.toDouble(0));
                            }
                            // project_#id#_credit - PCREDS
                            pc.us().set(this.keys[36], Operator.minusRef(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_credit"}), pc.us().get(this.keys[32])));
                            // project_#id#_turn - PTURNS
                            pc.us().set(this.keys[37], Operator.minusRef(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_turn"}), pc.us().get(this.keys[33])));
                        }
                        pc.write("\r\n\t\t");
                        // RC goes up once per written row and keeps each row id unique; for
                        // example, the third row gets RC 3 and id n_203.
                        pc.us().set(this.keys[18], Operator.plusRef(pc.us().get(this.keys[18]), 1.0));
                        pc.write("\r\n\t\t");
                        // REQLEVEL is read before the row is written, so that both the name cell
                        // and the level cell can use it.
                        pc.us().set(this.keys[38], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqlevel"}));
                        pc.write("\r\n\t\t<tr class=tb1 id=\"n_20");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[18])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[18])));
                        pc.write("');ddm(this, event, \'<u>");
                        // The onmouseover handler's second argument is a single-quoted string
                        // holding the project's en_project name, its _detail text and the optional
                        // cost and wait lines.
                        pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.en_project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID))})));
                        pc.write("</u><br><img src=");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])));
                        pc.write("sp_.gif height=5><br>");
                        pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.en_project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_detail"})));
                        pc.write("<br>\r\n\t\t");
                        // The cost section appears only when the configured credit or turn is
                        // above 0, and each line within it appears only for its own positive
                        // value.
                        if (Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_credit"}), 0.0) > 0 || Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_turn"}), 0.0) > 0) {
                            pc.write("<font color=silver><br><u>Construction cost</u><br>\r\n\t\t");
                            if (Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_credit"}), 0.0) > 0) {
                                pc.write("$ ");
                                // The mask groups digits with commas, and Trim strips the padding
                                // the mask leaves, so 12500 prints as "$ 12,500".
                                pc.write(lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.functions.displayFormatting.NumberFormat.call(pc, lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_credit"}), "_,_,_,_,_,_,_,_,_,_,_")));
                                pc.write("<br>");
                            }
                            pc.write("\r\n\t\t");
                            if (Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_turn"}), 0.0) > 0) {
                                pc.write(lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.functions.displayFormatting.NumberFormat.call(pc, lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_turn"}), "_,_,_,_,_,_,_,_,_,_,_")));
                                pc.write(" turn(s)<br>");
                            }
                        }
                        pc.write("\r\n\t\t");
                        // Len is tested first, so an empty _activate value is skipped before the
                        // numeric comparison.
                        if (Operator.compare(lucee.runtime.functions.string.Len.call(pc, lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"})), 0.0) > 0 && Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"}), 0.0) > 0) {
                            pc.write("\r\n\t\t\t<br>*Must wait ");
                            pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_activate"})));
                            pc.write(" hours before activation<br>");
                        }
                        pc.write("\',150);\"\r\n\t\t\tonmouseout=\"NLcso2('n_20");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[18])));
                        // Clicking the row and clicking the name link both lead to FRF, followed
                        // by the URL RANURL value, f=sc_project2 and this id; each copy is encoded
                        // for its own context.
                        pc.write("');delayhidemenu();\" onclick=\"location.href=\'");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[39])));
                        pc.write("?");
                        pc.write(encodeForJavaScriptString(lucee.runtime.op.Caster.toString(pc.urlScope().get(this.keys[40]))));
                        pc.write("f=sc_project2&id=");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write("\';\">\r\n\t\t\t<td nowrap>&nbsp;<a href=");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[39])));
                        pc.write("?");
                        // The href is unquoted, so RANURL goes through encodeForHTMLAttribute; a
                        // space or > in it becomes a character reference instead of ending the
                        // attribute or the tag.
                        pc.write(encodeForHTMLAttribute(lucee.runtime.op.Caster.toString(pc.urlScope().get(this.keys[40]))));
                        pc.write("f=sc_project2&id=");
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(">");
                        // A REQLEVEL above session EMPIRELVL opens class cg for the name, and the
                        // same test does so again for the level cell.
                        if (Operator.compare(pc.us().get(this.keys[38]), pc.sessionScope().get(this.keys[17])) > 0) {
                            pc.write("<font class=cg>");
                        }
                        pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.en_project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID))})));
                        pc.write("&nbsp;</td>\r\n\t\t\t<td class=fs nowrap width=1%>&nbsp;");
                        pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.project_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)) + "_type"})));
                        pc.write("&nbsp;</td>\r\n\t\t\t<td class=fs align=right>&nbsp;");
                        if (Operator.compare(pc.us().get(this.keys[38]), pc.sessionScope().get(this.keys[17])) > 0) {
                            pc.write("<font class=cg>");
                        }
                        pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[38])));
                        pc.write("&nbsp;</td>\r\n\t\t\t<td class=fs>&nbsp;");
                        // pa_<id> exists only when the PREMIUMFLAG branch found an unfinished
                        // project_user row for this project.
                        if (IsDefined.call(pc, "pa_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID)))) {
                            pc.write("\r\n\t\t\t");
                            // The countdown shows only when pa_<id> is non-empty and both REQCREDS
                            // and REQTURNS are 0 or less.
                            if (Operator.compare(lucee.runtime.functions.string.Len.call(pc, lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"pa_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID))})), 0.0) > 0 && Operator.compare(pc.us().get(this.keys[36]), 0.0) <= 0 && Operator.compare(pc.us().get(this.keys[37]), 0.0) <= 0) {
                                // DATETIME is the activation time less 10 seconds; nothing is
                                // written once that moment has passed.
                                pc.us().set(this.keys[41], lucee.runtime.functions.dateTime.DateAdd.call(pc, "s", -10.0, lucee.runtime.op.Caster.toDate(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"pa_" + lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID))}), pc.getTimeZone())));
                                if (Operator.compare(pc.us().get(this.keys[41]), (Object) lucee.runtime.functions.dateTime.Now.call(pc)) > 0) {
                                    // HOUR
                                    pc.us().set(this.keys[42], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pc, "h", lucee.runtime.functions.dateTime.Now.call(pc), lucee.runtime.op.Caster.toDate(pc.us().get(this.keys[41]), pc.getTimeZone()))));
                                    // DateDiff counts whole hours, so a result of 1 or less
                                    // switches to minutes. For example, a DATETIME 2 h 59 min
                                    // ahead gives 2 and prints "Can activate in 2 hour(s)", while
                                    // one 89 min ahead gives 1 and prints "89 min(s)".
                                    if (Operator.compare(pc.us().get(this.keys[42]), 1.0) <= 0) {
                                        // MINUTE
                                        pc.us().set(this.keys[42], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pc, "n", lucee.runtime.functions.dateTime.Now.call(pc), lucee.runtime.op.Caster.toDate(pc.us().get(this.keys[41]), pc.getTimeZone()))));
                                        lucee.runtime.functions.other.WriteOutput.call(pc, "Can activate in " + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[42])) + " min(s)");
                                    } else {
                                        lucee.runtime.functions.other.WriteOutput.call(pc, "Can activate in " + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[42])) + " hour(s)");
                                    }
                                }
                            }
                        }
                        pc.write("&nbsp;</td></tr>\r\n\t");
                    }
                    pc.write("\r\n");
                }
                pc.write("\r\n");
                // An RC still at 0 means no project on the list matched, so a single full-width
                // row shows the langd261_<XW> text instead.
                if (Operator.compare(pc.us().get(this.keys[18]), 0.0) == 0) {
                    pc.write("<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
                    pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{"application.langd261_" + lucee.runtime.op.Caster.toString(pc.us().get(this.keys[11]))})));
                    pc.write("<br>&nbsp;</td></tr>");
                }
                pc.write("\r\n</table></td></tr></table>\r\n\r\n\r\n</td></tr></table><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br>\r\n<a href=/wiki/?/v/Project target=_blank><img src=");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(this.keys[4])));
                pc.write("b_arrowright.gif> Project</a><br>\r\n</td></tr></table>\r\n");
            }
            finally {
                pc.outputEnd();
            }
        }
        pc.write("\r\n");
        // The page returns nothing; all of its output has already gone through pc.write and
        // WriteOutput.
        return null;
    }

    @Override
    public final Object udfCall(lucee.runtime.PageContext pc, lucee.runtime.type.UDF udf, int udfIndex) throws Throwable {
        return null;
    }

    /**
     * call starts no threads, so there is nothing for this method to run.
     */
    @Override
    public final void threadCall(lucee.runtime.PageContext pc, int threadIndex) throws Throwable {
    }

    @Override
    public final Object udfDefaultValue(lucee.runtime.PageContext pc, int udfIndex, int paramIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Keeps ASCII letters, digits and , . - _ unchanged. Every other UTF-16 unit becomes a hex
     * character reference without padding, so "a=1&" becomes "a&#x3d;1&#x26;". Letters at or above
     * 128 are escaped too. s must not be null.
     */
    private static String encodeForHTMLAttribute(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == ',' || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                // Integer.toHexString gives lowercase digits, so a space becomes "&#x20;" and a
                // quote becomes "&#x22;".
                sb.append("&#x").append(Integer.toHexString(c)).append(';');
            }
        }
        return sb.toString();
    }

    private static String encodeForJavaScriptString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The c < 128 test escapes letters at or above 128 as well, which
            // Character.isLetterOrDigit alone would keep.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                // %04x pads to four digits, and a char never exceeds 0xffff, so each escape is
                // exactly six characters; a surrogate pair becomes two escapes.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * The order here fixes each key's index in call, so inserting or removing an entry shifts
     * every later this.keys[n] reference. Entries that differ only in case, such as R_PROJECT and
     * r_project, each keep their own index.
     */
    private final void initKeys() {
        this.keys = new lucee.runtime.type.Collection.Key[]{lucee.runtime.type.KeyImpl.intern("PLAYMUSIC"), lucee.runtime.type.KeyImpl.intern("BGMUSICL"), lucee.runtime.type.KeyImpl.intern("BGMUSIC"), lucee.runtime.type.KeyImpl.intern("MUSICFLAG"), lucee.runtime.type.KeyImpl.intern("IDIR"), lucee.runtime.type.KeyImpl.intern("DS"), lucee.runtime.type.KeyImpl.intern("USERID"), lucee.runtime.type.KeyImpl.intern("R_PROJECT"), lucee.runtime.type.KeyImpl.intern("PREMIUMFLAG"), lucee.runtime.type.KeyImpl.intern("PROJECT"), lucee.runtime.type.KeyImpl.intern("ACTIVATE"), lucee.runtime.type.KeyImpl.intern("XW"), lucee.runtime.type.KeyImpl.intern("PLANETCOUNT"), lucee.runtime.type.KeyImpl.intern("UW_PLANETREQ"), lucee.runtime.type.KeyImpl.intern("APPLICATIONNAME"), lucee.runtime.type.KeyImpl.intern("SERVER"), lucee.runtime.type.KeyImpl.intern("A_UWFLAG"), lucee.runtime.type.KeyImpl.intern("EMPIRELVL"), lucee.runtime.type.KeyImpl.intern("RC"), lucee.runtime.type.KeyImpl.intern("PROJECTLISTFUCK"), lucee.runtime.type.KeyImpl.intern("r_project"), lucee.runtime.type.KeyImpl.intern("X_PROJECT"), lucee.runtime.type.KeyImpl.intern("PROJQUERY"), lucee.runtime.type.KeyImpl.intern("userid"), lucee.runtime.type.KeyImpl.intern("INSTANTUSED"), lucee.runtime.type.KeyImpl.intern("ACTIVE"), lucee.runtime.type.KeyImpl.intern("INSTANTUSE"), lucee.runtime.type.KeyImpl.intern("REQACTIVATE"), lucee.runtime.type.KeyImpl.intern("activate"), lucee.runtime.type.KeyImpl.intern("finishflag"), lucee.runtime.type.KeyImpl.intern("credit"), lucee.runtime.type.KeyImpl.intern("USERCREDITS"), lucee.runtime.type.KeyImpl.intern("PCREDS"), lucee.runtime.type.KeyImpl.intern("PTURNS"), lucee.runtime.type.KeyImpl.intern("turn"), lucee.runtime.type.KeyImpl.intern("ELSE"), lucee.runtime.type.KeyImpl.intern("REQCREDS"), lucee.runtime.type.KeyImpl.intern("REQTURNS"), lucee.runtime.type.KeyImpl.intern("REQLEVEL"), lucee.runtime.type.KeyImpl.intern("FRF"), lucee.runtime.type.KeyImpl.intern("RANURL"), lucee.runtime.type.KeyImpl.intern("DATETIME"), lucee.runtime.type.KeyImpl.intern("TEMP1")};
    }
}
