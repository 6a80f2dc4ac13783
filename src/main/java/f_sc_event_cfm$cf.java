/*
 * Renders a game events page inside a frame. It stops unless IHASRUNFLAG exists, may emit a
 * background music script, and clears cached session attack details after a "blink" notice. It
 * then shows an under-attack banner, a cached box about the server's UW holder, or a cached list
 * of recent server events. Next it decides whose events to list, runs the event_attack and events
 * queries, and lays their rows out in one or two columns with paging links. Steps share state only
 * through unscoped page variables and the session, client and application scopes, so each flag
 * must be set before the query or layout that reads it.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Runtime page whose call method writes the whole response. call writes no field of this class:
 * every per-request value lives in the scopes of the PageContext it receives, and the tags it
 * borrows from that context are returned to its pool when each one finishes.
 */
public final class f_sc_event_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned variable keys that call reads by position as keys[n]. The order built in initKeys
     * fixes which name each index means. For example, keys[53] is EVENTSHOWAFLAG, keys[54] is
     * EVENTSHOWSFLAG and keys[86] is S_USERID.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public f_sc_event_cfm$cf(PageSource source) {
        // Keys are built first because call indexes this array on every request, and no other step
        // in the constructor depends on them.
        initKeys();
        imports = new ImportDefintion[0];
        // The UDF table is empty, and the UDF hooks at the end of the class return fixed values to
        // match.
        udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    public final long getVersion(){return -3667992527742311643L;}
    public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}

    /**
     * Fixed values describing the page source, returned unchanged on every call.
     */
    public final long getSourceLastModified(){return 1587061212541L;}
    public final long getSourceLength(){return 35414L;}
    public final long getCompileTime(){return 1587061246219L;}
    public final int getHash(){return -74707584;}

    /**
     * Writes the whole page into pageContext and returns null. A cfabort, or any tag whose
     * doEndTag asks to skip the page, becomes a page-scope Abort exception that leaves this method
     * at once, so output written after that point never appears. Every other exception thrown by
     * the runtime functions also propagates out of here.
     */
    public final Object call(PageContext pageContext) throws Throwable {
        // the page may only run when included by the main frame
        if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0) {
            pageContext.outputStart();
            try {
                pageContext.write("Direct access violation");
            } finally {
                pageContext.outputEnd();
            }
            // Borrows a pooled cfabort tag. When doEndTag returns SKIP_PAGE, the page-scope Abort
            // exception ends the request right after the message, so none of the event output
            // below is written. The finally block returns the tag to the pool even while that
            // exception is leaving.
            Abort abort = (Abort) ((PageContextImpl) pageContext)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_event.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(abort);
            }
        }
        // Literal whitespace and line breaks are written as is throughout the page. They shape the
        // response text but carry no logic, so removing them changes only the bytes sent.
        pageContext.write("\r\n\r\n");
        // Always entered. It groups the link, music and blink handling that runs on every request
        // that got past the guard.
        if (true) {
            // Builds GLOBALEVENT, an HTML link later shown above the UW box and beside the
            // recent-events heading. IDIR serves as the image path prefix everywhere on this page,
            // FRF as the target address and RANURL as a query-string prefix. RANURL passes through
            // encodeAttr, and f=kalzul_giveproject is appended directly after it with no separator
            // added here, so RANURL supplies any needed ampersand.
            pageContext.us().set(keys[0],
                    "<img src=".concat(Caster.toString(pageContext.us().get(keys[1]))).concat("letter_ex.gif> <a href=")
                    .concat(Caster.toString(pageContext.us().get(keys[2]))).concat("?")
                    .concat(encodeAttr(pageContext.urlScope().get(keys[3])))
                    .concat("f=kalzul_giveproject class=fs>Collect New Projects</a>"));
            pageContext.us().set(keys[4], ConstantsDouble._1);
            // Music script is written only when both session values exist and more seconds have
            // passed since BGMUSICL than the application value named bgsl plus BGMUSIC. Example:
            // BGMUSIC 3 reads application.bgsl3. If that entry is 180 and BGMUSICL was 200 seconds
            // ago, then 200 > 180 and the script is written. Evaluate throws when that entry is
            // missing, so each BGMUSIC value needs a matching bgsl entry.
            if (ParameterExists.call(pageContext, "session.BGMUSICL") && ParameterExists.call(pageContext, "session.BGMUSIC")
                    && Operator.compare(DateDiff.call(pageContext, "s",
                    Caster.toDate(pageContext.sessionScope().get(keys[5]), pageContext.getTimeZone()),
                    Now.call(pageContext)),
                    Evaluate.call(pageContext,
                    new Object[]{"application.bgsl".concat(Caster.toString(pageContext.sessionScope().get(keys[6])))})) > 0) {
                // Resetting BGMUSICL to the current time restarts the wait. The script is
                // therefore written at most once per elapsed interval, even if this page is
                // reloaded many times within it.
                pageContext.sessionScope().set(keys[5], Now.call(pageContext));
                pageContext.sessionScope().set(keys[6], pageContext.sessionScope().get(keys[6]));
                // A client MUSICFLAG equal to 2 selects the object markup, and any other value
                // takes the plain embed branch. Both branches replace the innerHTML of element m0
                // in the top window rather than writing into this frame, so the sound element
                // lives in the outer page.
                if (Operator.compare(pageContext.clientScope().get(keys[7]), 2.0) == 0) {
                    // The sound path is IDIR followed by the application value named bgs plus
                    // BGMUSIC, for example application.bgs3 for BGMUSIC 3. The same path is
                    // written twice: once as the object's FileName parameter and once as the src
                    // of the embed tag nested inside it.
                    WriteOutput.call(pageContext,
                            "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="
                            .concat(Caster.toString(pageContext.us().get(keys[1])))
                            .concat(Caster.toString(Evaluate.call(pageContext,
                            new Object[]{"application.bgs".concat(Caster.toString(pageContext.sessionScope().get(keys[6])))})))
                            .concat("><EMBED TYPE=application/x-mplayer2 SRC=")
                            .concat(Caster.toString(pageContext.us().get(keys[1])))
                            .concat(Caster.toString(Evaluate.call(pageContext,
                            new Object[]{"application.bgs".concat(Caster.toString(pageContext.sessionScope().get(keys[6])))})))
                            .concat(" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>"));
                } else {
                    // This branch writes only an embed element with autostart on, hidden, no loop
                    // and zero size, using the same IDIR-plus-bgs path as the branch above.
                    WriteOutput.call(pageContext,
                            "<script>top.document.getElementById('m0').innerHTML='<embed src="
                            .concat(Caster.toString(pageContext.us().get(keys[1])))
                            .concat(Caster.toString(Evaluate.call(pageContext,
                            new Object[]{"application.bgs".concat(Caster.toString(pageContext.sessionScope().get(keys[6])))})))
                            .concat(" autostart=True hidden=True loop=False height=0 width=0>';</script>"));
                }
            }
            // Operator.ct is a case-insensitive contains test, so any PR1 holding "blink" in any
            // case matches. The block sets two flags for later steps, replaces PR1 with link
            // markup pointing back at sc_event, and clears the cached attack details. The new PR1
            // text contains "blink" only if FRF, RANURL or FRB1 do, so the notice is normally
            // handled once.
            if (ParameterExists.call(pageContext, "session.PR1")
                    && Operator.ct(pageContext.sessionScope().get(keys[8]), "blink")) {
                // REFRESHRESBARFLAG and UNDERATTACKMESSAGEFLAG both become 1. The second is tested
                // by name further down, where its existence replaces the UW box and recent-event
                // list with the under-attack banner.
                pageContext.us().set(keys[9], ConstantsDouble._1);
                pageContext.us().set(keys[10], ConstantsDouble._1);
                // PR1 is replaced with an attribute-and-link fragment. It starts with class=res>,
                // then an href built from FRF, the encoded RANURL and f=sc_event, then a space,
                // FRB1 and the closing >. FRB1 therefore lands inside the anchor tag as extra
                // attributes.
                pageContext.sessionScope().set(keys[8],
                        " class=res><a href=".concat(Caster.toString(pageContext.us().get(keys[2]))).concat("?")
                        .concat(encodeAttr(pageContext.urlScope().get(keys[3]))).concat("f=sc_event ")
                        .concat(Caster.toString(pageContext.us().get(keys[11]))).concat(">"));
                // Each of the following blocks removes one cached attack detail from the session.
                // Each is guarded by IsDefined on the same name, so a detail that was never stored
                // is skipped. The blocks are independent, and their order has no effect. Adding a
                // detail means adding a key to initKeys and a guard-and-delete pair that uses the
                // same name in both places.
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[12])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_id");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[13])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_nic");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[14])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_power");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[15])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_shipupdate");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[16])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_lastcheck");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[17])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_lastcookie");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[18])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_lastcookie2");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[19])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_lastip");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[20])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_race");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[21])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_planetcount");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[22])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_colonycount");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[23])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_planetlost");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[24])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_fedid");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[25])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_annex");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[26])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_CounterFlag");
                }
                // Keys prefixed d_ are cleared by the same rule as the a_ keys before them. The
                // key index in the IsDefined guard and the string passed to StructDelete must name
                // the same entry, for example keys[27] and d_ci here.
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[27])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "d_ci");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[28])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "d_power");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[29])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "d_shippower");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[30])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_tick");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[31])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_ci");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[32])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_userid");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[33])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_type");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[34])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_planet");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[35])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_def");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[36])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_pop");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[37])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_housing");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[38])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_commercial");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[39])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_agriculture");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[40])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_industry");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[41])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_mining");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[42])) {
                    // The a_s_ entries, a name, a level, four skills and four skill levels, are
                    // cleared last. They are keys[42] to keys[51], the end of the session block in
                    // the key table.
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_name");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[43])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_lvl");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[44])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill1");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[45])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill2");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[46])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill3");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[47])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill4");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[48])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill1lvl");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[49])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill2lvl");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[50])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill3lvl");
                }
                if (IsDefined.call(pageContext, Scope.SCOPE_SESSION, keys[51])) {
                    StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "a_s_skill4lvl");
                }
            }
            // The heading text comes from application.langc599_ followed by XW. Every label on
            // this page is looked up the same way, so an XW value of 2 reads
            // application.langc599_2. A missing entry makes Evaluate throw and ends the page, so
            // each text key needs an entry for every XW value in use.
            WriteOutput.call(pageContext,
                    "<font class=ft>"
                    .concat(Caster.toString(Evaluate.call(pageContext,
                    new Object[]{"application.langc599_".concat(Caster.toString(pageContext.us().get(keys[52])))})))
                    .concat("</font><br><img src=").concat(Caster.toString(pageContext.us().get(keys[1])))
                    .concat("sp_.gif height=5><br>"));
        }
        pageContext.write("\r\n\r\n");
        // EVENTSHOWAFLAG, EVENTSHOWSFLAG and SHOWUWEVENTFLAG all start at 0. Later branches then
        // only need to switch them on, and a path that sets nothing leaves them off.
        pageContext.us().set(keys[53], ConstantsDouble._0);
        pageContext.write("\r\n");
        pageContext.us().set(keys[54], ConstantsDouble._0);
        pageContext.write("\r\n");
        pageContext.us().set(keys[55], ConstantsDouble._0);
        pageContext.write("\r\n");
        // When the blink handling ran, or UNDERATTACKMESSAGEFLAG exists in any scope
        // ParameterExists searches, the banner replaces both the UW box and the recent-event list.
        // Otherwise the UW data is read under a lock and exactly one of those two is shown.
        if (ParameterExists.call(pageContext, "UNDERATTACKMESSAGEFLAG")) {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n\t\t<table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center>\r\n\t\t<table border=0><tr><td align=center><font class=cw>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc600_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</td></tr></table></td></tr></table><br>\r\n\t");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            // ReadOnly lock named from APPLICATIONNAME, the text _uw and the session SERVER. For
            // APPLICATIONNAME app and SERVER 2 the name is app_uw2. Readers on the same server
            // share this lock and wait only for an exclusive holder of the same name. The timeout
            // is 5 seconds.
            Lock lock = (Lock) ((PageContextImpl) pageContext)
                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_sc_event.cfm:91");
            try {
                lock.setName(Caster.toString(pageContext.applicationScope().get(keys[56])).concat("_uw")
                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))));
                lock.setType("ReadOnly");
                lock.setTimeout("5");
                lock.setId("15890");
                // Tag lifecycle used for every lock, query and custom tag on this page. doStartTag
                // decides whether the body runs, and initBody buffers the body unless the result
                // is EVAL_BODY_INCLUDE. The do-while repeats while doAfterBody asks for another
                // pass, and doCatch receives any error. popBody undoes the buffer and doFinally
                // always runs. A SKIP_PAGE from doEndTag becomes a page Abort, and reuse returns
                // the tag to the pool. Keep this order for any new tag.
                int doStartTag = lock.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                    pageContext.initBody(lock, doStartTag);
                    try {
                        do {
                            pageContext.write("\r\n\t\t");
                            // UWFLAG takes application.uwflag plus SERVER, for example
                            // application.uwflag2. Unlike the four values read after it, this read
                            // has no IsDefined guard. That entry must exist for each server, or
                            // Evaluate throws and the error goes to the lock's doCatch.
                            pageContext.us().set(keys[58],
                                    Evaluate.call(pageContext,
                                    new Object[]{"application.uwflag"
                                    .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))}));
                            pageContext.write("\r\n\t\t");
                            // The four UW values are copied only when the _maxid entry for this
                            // server exists. When it is absent, UW_MAXID, UW_USERID, UW_FEDID and
                            // UW_DATETIME stay unset, which is why later code checks UW_MAXID and
                            // UW_FEDID with ParameterExists before using them.
                            if (IsDefined.call(pageContext,
                                    "application.uw".concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                                    .concat("_maxid"))) {
                                pageContext.write("\r\n\t\t\t");
                                // All four values are read within one lock acquisition, so code
                                // that takes this lock name exclusively cannot change them between
                                // the reads. The box later shows holder, fed and time from the
                                // same snapshot.
                                pageContext.us().set(keys[59],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.uw"
                                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))).concat("_maxid")}));
                                pageContext.write("\r\n\t\t\t");
                                pageContext.us().set(keys[60],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.uw"
                                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))).concat("_userid")}));
                                pageContext.write("\r\n\t\t\t");
                                pageContext.us().set(keys[61],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.uw"
                                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))).concat("_fedid")}));
                                pageContext.write("\r\n\t\t\t");
                                pageContext.us().set(keys[62],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.uw"
                                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                                        .concat("_datetime")}));
                                pageContext.write("\r\n\t\t");
                            }
                            pageContext.write("\r\n\t");
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        lock.doCatch(t);
                    } finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                            pageContext.popBody();
                        }
                        lock.doFinally();
                    }
                }
                if (lock.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(lock);
            }
            pageContext.write("\r\n\t");
            // The box shows only when UWFLAG is 1, UW_MAXID was copied, the session USERID is
            // below UW_MAXID, and no url.USERID is given. Example: USERID 40 with UW_MAXID 55 and
            // no userid parameter sets SHOWUWEVENTFLAG. USERID 60, or any userid in the URL,
            // leaves it at 0, and the recent-event list is shown instead.
            if (Operator.compare(pageContext.us().get(keys[58]), 1.0) == 0) {
                pageContext.write("\r\n\t\t");
                if (ParameterExists.call(pageContext, "UW_MAXID")) {
                    pageContext.write("\r\n\t\t\t");
                    if (Operator.compare(pageContext.sessionScope().get(keys[63]), pageContext.us().get(keys[59])) < 0
                            && Operator.compare(ParameterExists.call(pageContext, "url.USERID"), "NO") == 0) {
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.us().set(keys[55], ConstantsDouble._1);
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\r\n\t");
            // The two values computed here become part of the cache name, so viewers who differ in
            // either get separate cached HTML. UW_FEDIDX is 1 when the holder's UW_FEDID equals
            // the viewer's session FED, and 0 otherwise. JSCLIENT is 0 when FRB1 is empty and 1
            // otherwise.
            if (Operator.compare(pageContext.us().get(keys[55]), 1.0) == 0) {
                pageContext.write("\r\n\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t\t");
                if (Operator.compare(pageContext.us().get(keys[61]), pageContext.sessionScope().get(keys[64])) == 0) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[65], ConstantsDouble._1);
                    pageContext.write("\r\n\t\t");
                } else {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[65], ConstantsDouble._0);
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t\t");
                if (Operator.compare(pageContext.us().get(keys[11]), "") == 0) {
                    pageContext.us().set(keys[66], ConstantsDouble._0);
                } else {
                    pageContext.us().set(keys[66], ConstantsDouble._1);
                }
                pageContext.write("\r\n\t");
                // Passes time 300 and a var name to the cf_nicecache custom tag, whose body holds
                // the UW box. The name joins i_eventuw_, JSCLIENT, SERVER and UW_FEDIDX with no
                // separator. For example, JSCLIENT 1, SERVER 4 and UW_FEDIDX 0 give i_eventuw_140.
                // The first and last parts are always one digit, so different servers cannot
                // produce the same name.
                CFTag tag = (CFTag) ((PageContextImpl) pageContext)
                        .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_sc_event.cfm:119");
                try {
                    tag.setAppendix("nicecache");
                    tag.hasBody(true);
                    tag.setDynamicAttribute(null, KeyConstants._time, "300");
                    tag.setDynamicAttribute(null, KeyConstants._var,
                            "i_eventuw_".concat(Caster.toString(pageContext.us().get(keys[66])))
                            .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                            .concat(Caster.toString(pageContext.us().get(keys[65]))));
                    int doStartTag = tag.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(tag, doStartTag);
                        try {
                            do {
                                // The body writes output only when url.NICECACHE_DISPLAY equals 1.
                                // This page reads that value but never sets it, so whether the box
                                // HTML is produced on a given pass depends on whatever sets it
                                // during the custom tag's run.
                                if (Operator.compare(pageContext.urlScope().get(keys[67]), 1.0) == 0) {
                                    pageContext.write("\r\n\t\t");
                                    pageContext.outputStart();
                                    try {
                                        // Query u fetches nic, fedid, race, planetcount and power
                                        // of the UW holder, selected by UW_USERID. The box below
                                        // reads these values through the U collection, so the
                                        // query must complete before any of that markup is
                                        // written.
                                        Query query = (Query) ((PageContextImpl) pageContext)
                                                .use("lucee.runtime.tag.Query", "cfquery", 0,
                                                "/var/www/html/ucc/f_sc_event.cfm:120");
                                        try {
                                            query.hasBody(true);
                                            // DS names the datasource for every query on this
                                            // page. It is read from the page variables on each
                                            // use, so it must be set before this page runs.
                                            query.setDatasource(pageContext.us().get(keys[68]));
                                            query.setName("u");
                                            int doStartTag1 = query.doStartTag();
                                            if (doStartTag1 != Tag.SKIP_BODY) {
                                                pageContext.initBody(query, doStartTag1);
                                                try {
                                                    do {
                                                        pageContext.write("select nic,fedid,race,planetcount,power from `user` where id=");
                                                        // writePSQ puts interpolated values into the SQL
                                                        // with their single quotes handled by the runtime.
                                                        // The value follows id= with no quotes around it, so
                                                        // the column is compared as a bare number.
                                                        pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[60])));
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                    query.doCatch(t);
                                                } finally {
                                                    if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) pageContext).reuse(query);
                                        }
                                    } finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n");
                                    pageContext.outputStart();
                                    try {
                                        pageContext.write("\r\n<table width=500><tr><td>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc15_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write(" </b> &nbsp; </td></tr></table></td></tr></table></td><td></td></tr></table><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("sp_.gif height=2><br>\r\n");
                                        // GLOBALEVENT was built at the top of the page. Here it
                                        // sits right-aligned above the box whenever its length is
                                        // above 0.
                                        if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[0])), 0.0) > 0) {
                                            pageContext.write("<div align=right>");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
                                            pageContext.write("</div>");
                                        }
                                        pageContext.write("\r\n<table width=100% class=tranbox cellpadding=2 background=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("uw_blink.gif><tr class=tranbox2><td align=center><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("sp_.gif height=5><br>\r\n<font color=silver>\r\n&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langd393_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("<br><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("sp_.gif height=5><br>\r\n\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><Td align=right>&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc16_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("&nbsp;</td><td>&nbsp;<a href=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                                        pageContext.write("?");
                                        pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                                        // Intel link for the holder: f=mi_intel with eid set to
                                        // UW_USERID. FRB2 follows after a space, so it lands
                                        // inside the anchor tag as extra attributes, the same way
                                        // FRB1 does elsewhere.
                                        pageContext.write("f=mi_intel&eid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[60])));
                                        pageContext.write(" ");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[69])));
                                        pageContext.write("><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        // The holder's name opens a message popup for UW_USERID
                                        // through the page's cmsgu script. The visible text is the
                                        // nic from query u, read through the U collection.
                                        pageContext.write("letter_v.gif></a> <a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[60])));
                                        pageContext.write("');\">");
                                        pageContext.write(Caster.toString(pageContext.get(pageContext.us()
                                                .getCollection(KeyConstants._U), keys[70])));
                                        pageContext.write(" <font color=#9f9f9f class=fs>");
                                        // The race label reads application.en_s_getvalue_race_
                                        // plus u.RACE, so race 3 reads en_s_getvalue_race_3. Every
                                        // race value stored for a user needs such an entry, or
                                        // Evaluate throws.
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.en_s_getvalue_race_"
                                                .concat(Caster.toString(pageContext.get(pageContext.us()
                                                .getCollection(KeyConstants._U), keys[71])))})));
                                        pageContext.write("</font> ");
                                        // ReadOnly lock on APPLICATIONNAME plus _useronline, with
                                        // a 20 second timeout. It guards only the read of
                                        // GC_USERONLINE_LIST from the application scope.
                                        Lock lock1 = (Lock) ((PageContextImpl) pageContext)
                                                .use("lucee.runtime.tag.Lock", "cflock", 0,
                                                "/var/www/html/ucc/f_sc_event.cfm:131");
                                        try {
                                            lock1.setName(Caster.toString(pageContext.applicationScope().get(keys[56]))
                                                    .concat("_useronline"));
                                            lock1.setType("ReadOnly");
                                            lock1.setTimeout("20");
                                            lock1.setId("22235");
                                            int doStartTag1 = lock1.doStartTag();
                                            if (doStartTag1 != Tag.SKIP_BODY) {
                                                pageContext.initBody(lock1, doStartTag1);
                                                try {
                                                    do {
                                                        // The online list is searched for the id wrapped in
                                                        // commas. Id 12 matches ",12," but is not found
                                                        // inside ",112," or ",123,". This works only if the
                                                        // list begins and ends with a comma; otherwise its
                                                        // first and last ids are never found.
                                                        if (Operator.ct(pageContext.applicationScope().get(keys[72]),
                                                                ",".concat(Caster.toString(pageContext.us().get(keys[60])))
                                                                .concat(","))) {
                                                            pageContext.write("<img src=");
                                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                                            pageContext.write("letter_a.gif>");
                                                        }
                                                    } while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                    lock1.doCatch(t);
                                                } finally {
                                                    if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    lock1.doFinally();
                                                }
                                            }
                                            if (lock1.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) pageContext).reuse(lock1);
                                        }
                                        pageContext.write("</a> &nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc17_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("&nbsp;</td><td>&nbsp;");
                                        // The federation link and tag are written only when
                                        // application.s_getvalue_fed_ plus u.FEDID exists. FEDID
                                        // 9, for example, checks s_getvalue_fed_9. Users whose fed
                                        // has no such entry get an empty cell.
                                        if (IsDefined.call(pageContext,
                                                "application.s_getvalue_fed_"
                                                .concat(Caster.toString(pageContext.get(pageContext.us()
                                                .getCollection(KeyConstants._U), keys[73]))))) {
                                            pageContext.write("<a href=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                                            pageContext.write("?");
                                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                                            pageContext.write("f=fed_detail&id=");
                                            pageContext.write(Caster.toString(pageContext.get(pageContext.us()
                                                    .getCollection(KeyConstants._U), keys[73])));
                                            pageContext.write(">");
                                            pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"application.s_getvalue_fed_"
                                                    .concat(Caster.toString(pageContext.get(pageContext.us()
                                                    .getCollection(KeyConstants._U), keys[73])))})));
                                            pageContext.write("</a> <img src=");
                                            // The tag image path is the application FEDTAGLOC,
                                            // then the FEDID, then .gif. FEDTAGLOC therefore has
                                            // to end with whatever separator the path needs.
                                            pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[74])));
                                            pageContext.write(Caster.toString(pageContext.get(pageContext.us()
                                                    .getCollection(KeyConstants._U), keys[73])));
                                            pageContext.write(".gif width=20 height=8 class=fedtag");
                                            if (IsDefined.call(pageContext,
                                                    "application.s_getvalue_fed_"
                                                    .concat(Caster.toString(pageContext.get(pageContext.us()
                                                    .getCollection(KeyConstants._U), keys[73]))))) {
                                                pageContext.write(" title=\"");
                                                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                        new Object[]{"application.s_getvalue_fed_"
                                                        .concat(Caster.toString(pageContext.get(pageContext.us()
                                                        .getCollection(KeyConstants._U), keys[73])))})));
                                                pageContext.write("\"");
                                            }
                                            pageContext.write(">");
                                        }
                                        pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc21_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("&nbsp;</td><td>&nbsp;");
                                        // The age of the UW event is shown in minutes below 120
                                        // and in whole hours from DateDiff "h" otherwise. For
                                        // example, 95 minutes since UW_DATETIME prints 95 with the
                                        // minutes label, and 150 minutes prints 2 with the hours
                                        // label, because DateDiff counts only whole units.
                                        // UW_DATETIME must convert to a date, or Caster.toDate
                                        // throws.
                                        if (Operator.compare(DateDiff.call(pageContext, "n",
                                                Caster.toDate(pageContext.us().get(keys[62]), pageContext.getTimeZone()),
                                                Now.call(pageContext)), 120.0) < 0) {
                                            pageContext.write(Caster.toString(Caster.toRef(DateDiff.call(pageContext, "n",
                                                    Caster.toDate(pageContext.us().get(keys[62]), pageContext.getTimeZone()),
                                                    Now.call(pageContext)))));
                                            pageContext.write(" <font class=fsg>");
                                            pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"application.langc22_"
                                                    .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        } else {
                                            pageContext.write(Caster.toString(Caster.toRef(DateDiff.call(pageContext, "h",
                                                    Caster.toDate(pageContext.us().get(keys[62]), pageContext.getTimeZone()),
                                                    Now.call(pageContext)))));
                                            pageContext.write(" <font class=fsg>");
                                            pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"application.langc23_"
                                                    .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        }
                                        pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc24_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("&nbsp;</td><td>&nbsp;");
                                        // A NumberFormat mask of underscores and commas gives a
                                        // space-padded number with thousands separators, and Trim
                                        // removes the padding. For example, 1234567 becomes
                                        // 1,234,567. The planet count mask has ten digit places
                                        // and the power mask has nine.
                                        pageContext.write(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[75]),
                                                "_,_,_,_,_,_,_,_,_,_")));
                                        pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc25_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("&nbsp;</td><td>&nbsp;");
                                        pageContext.write(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[76]),
                                                "_,_,_,_,_,_,_,_,_")));
                                        pageContext.write("&nbsp;</td></tr>\r\n</td></tr>\r\n<tr class=tb1><td colspan=2 align=center>");
                                        // Viewers whose FED equals UW_FEDID get the attack-log and
                                        // reinforce links. Everyone else gets an attack link whose
                                        // uid is UW_USERID. The log link passes userid=0 and
                                        // vA=999999999999. The checks further down accept userid 0
                                        // only for matching fed members, and that va value stores
                                        // SCEVENT 1.
                                        if (Operator.compare(pageContext.us().get(keys[61]),
                                                pageContext.sessionScope().get(keys[64])) == 0) {
                                            pageContext.write("<img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_al.gif>\r\n\t<a href=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                                            pageContext.write("?");
                                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                                            pageContext.write("f=");
                                            pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                                            pageContext.write("&vA=999999999999&userid=0>UW Attack Logs</a><img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_al.gif><br>\r\n\t<a href=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                                            pageContext.write("?");
                                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                                            pageContext.write("&f=mi_ship&adv=0&uwflag=1><img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_ar.gif> Reinforce <img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_al.gif></a>");
                                        } else {
                                            pageContext.write("<a href=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                                            pageContext.write("?");
                                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                                            pageContext.write("&f=mi_attack2&uid=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[60])));
                                            pageContext.write("><img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_ar.gif> Attack <img src=");
                                            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                            pageContext.write("b_al.gif></a>");
                                        }
                                        pageContext.write("</td></tr>\r\n</table></td></tr></table><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        // The two help links open popups through the page's ch
                                        // script. Their labels come from fixed text and langc26.
                                        pageContext.write("sp_.gif height=3><br><table><tr><td>\r\n<a href=javascript:ch('i.cfm?popup=help&type=p_overmindb'); class=fs><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("letter_ex.gif> Bounty: Kill the Overlord</a><br><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("sp_.gif height=3><br><a href=javascript:ch('i.cfm?popup=help&type=p_overmindp'); class=fs><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("help.gif> ");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc26_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                        pageContext.write("</a></td></tr></table><img src=");
                                        pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                        pageContext.write("sp_.gif height=5>\r\n</td></tr></table>\r\n</td></tr></table>\r\n");
                                    } finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n");
                                    pageContext.outputStart();
                                    try {
                                        // Query e holds the five newest eventp rows for the
                                        // session SERVER, newest first by id. It feeds the short
                                        // list shown under the box.
                                        Query query = (Query) ((PageContextImpl) pageContext)
                                                .use("lucee.runtime.tag.Query", "cfquery", 0,
                                                "/var/www/html/ucc/f_sc_event.cfm:145");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(pageContext.us().get(keys[68]));
                                            query.setName("e");
                                            int doStartTag1 = query.doStartTag();
                                            if (doStartTag1 != Tag.SKIP_BODY) {
                                                pageContext.initBody(query, doStartTag1);
                                                try {
                                                    do {
                                                        pageContext.write("select datetime,name from eventp where server=");
                                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope()
                                                                .get(keys[57])));
                                                        pageContext.write(" order by id desc LIMIT 0,5");
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                    query.doCatch(t);
                                                } finally {
                                                    if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) pageContext).reuse(query);
                                        }
                                    } finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n");
                                    // The list is drawn only when the name in e's first row
                                    // contains the holder's nic, compared case-insensitively.
                                    // Otherwise the whole table, including its opening and closing
                                    // markup, is skipped.
                                    if (Operator.ct(pageContext.get(pageContext.us().getCollection(KeyConstants._E),
                                            KeyConstants._NAME),
                                            pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[70]))) {
                                        pageContext.write("\r\n\t");
                                        pageContext.outputStart();
                                        try {
                                            pageContext.write("<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>");
                                        } finally {
                                            pageContext.outputEnd();
                                        }
                                        pageContext.write("\r\n\t");
                                        // Query loop used throughout. Rows are visited from 1 to
                                        // recordcount, and the query is pushed onto the undefined
                                        // scope so bare names such as NAME and DATETIME read the
                                        // current row. The finally block restores the previous
                                        // row, pops the query and returns the iterator, even when
                                        // the loop breaks early or throws.
                                        lucee.runtime.type.Query query = pageContext.getQuery("e");
                                        int id = pageContext.getId();
                                        int currentrow = query.getCurrentrow(id);
                                        if (query.getRecordcount() > 0) {
                                            int i = 1;
                                            NumberIterator iterator = NumberIterator.load(i, query.getRecordcount());
                                            pageContext.us().addQuery(query);
                                            int i1 = i - 1;
                                            try {
                                                while (iterator.isValid(i1 + 1) && query.go(iterator.current(), id)) {
                                                    i1 = iterator.current();
                                                    pageContext.write("\r\n\t\t");
                                                    // The loop stops at the first row whose name no
                                                    // longer contains the holder's nic. With rows A, B
                                                    // and C where only A and B mention it, A and B are
                                                    // listed and C ends the loop, even if a later row
                                                    // mentions it again.
                                                    if (!Operator.ct(pageContext.get(pageContext.us()
                                                            .getCollection(KeyConstants._E), KeyConstants._NAME),
                                                            pageContext.get(pageContext.us().getCollection(KeyConstants._U),
                                                            keys[70]))) {
                                                        pageContext.write("\r\n\t\t\t");
                                                        break;
                                                    }
                                                    pageContext.write("\r\n\t\t\t");
                                                    // THOUR is the whole hours since the row's DATETIME,
                                                    // raised to at least 1 so that a fresh event reads 1
                                                    // hours ago rather than 0.
                                                    pageContext.us().set(keys[77],
                                                            Caster.toRef(DateDiff.call(pageContext, "h",
                                                            Caster.toDate(pageContext.us().get(keys[78]),
                                                            pageContext.getTimeZone()), Now.call(pageContext))));
                                                    pageContext.write("\r\n\t\t\t");
                                                    if (Operator.compare(pageContext.us().get(keys[77]), 1.0) < 0) {
                                                        pageContext.us().set(keys[77], ConstantsDouble._1);
                                                    }
                                                    pageContext.write("\r\n\t\t\t");
                                                    // Above 48 hours the age switches to whole days. For
                                                    // example, 50 hours prints 2 days ago, while exactly
                                                    // 48 still prints 48 hours ago, because the test is
                                                    // strictly greater.
                                                    if (Operator.compare(pageContext.us().get(keys[77]), 48.0) > 0) {
                                                        pageContext.write("\r\n\t\t\t\t");
                                                        pageContext.us().set(keys[79],
                                                                Caster.toRef(DateDiff.call(pageContext, "d",
                                                                Caster.toDate(pageContext.us().get(keys[78]),
                                                                pageContext.getTimeZone()), Now.call(pageContext))));
                                                        pageContext.write("\r\n\t\t\t\t");
                                                        pageContext.outputStart();
                                                        try {
                                                            pageContext.write("<tr class=ts1><td>");
                                                            pageContext.write(Caster.toString(pageContext.us().get(keys[79])));
                                                            pageContext.write(" days ago</td><td>");
                                                            pageContext.write(Caster.toString(pageContext.us()
                                                                    .get(KeyConstants._NAME)));
                                                            pageContext.write("</td></tr>");
                                                        } finally {
                                                            pageContext.outputEnd();
                                                        }
                                                        pageContext.write("\r\n\t\t\t");
                                                    } else {
                                                        pageContext.write("\r\n\t\t\t\t");
                                                        pageContext.outputStart();
                                                        try {
                                                            pageContext.write("<tr class=ts1><td class=fsg>");
                                                            pageContext.write(Caster.toString(pageContext.us().get(keys[77])));
                                                            pageContext.write(" hours ago</td><td>");
                                                            pageContext.write(Caster.toString(pageContext.us()
                                                                    .get(KeyConstants._NAME)));
                                                            pageContext.write("</td></tr>");
                                                        } finally {
                                                            pageContext.outputEnd();
                                                        }
                                                        pageContext.write("\r\n\t\t\t");
                                                    }
                                                    pageContext.write("\r\n\t\t");
                                                    pageContext.write("\r\n\t");
                                                }
                                            } finally {
                                                query.go(currentrow, id);
                                                pageContext.us().removeQuery();
                                                NumberIterator.release(iterator);
                                            }
                                        }
                                        pageContext.write("\r\n\t");
                                        pageContext.outputStart();
                                        try {
                                            pageContext.write("</table></td></tr></table>");
                                        } finally {
                                            pageContext.outputEnd();
                                        }
                                        pageContext.write("\r\n");
                                    }
                                    pageContext.write("\r\n\r\n\t\t");
                                    // Exclusive lock with the same name the reader below uses. It
                                    // stores the current time in application.eventuw plus SERVER
                                    // plus lastupdate, for example eventuw2lastupdate. It sits
                                    // inside the cf_nicecache body, so it runs only when that body
                                    // runs with NICECACHE_DISPLAY at 1, and it records when the
                                    // box HTML was last produced.
                                    Lock lock1 = (Lock) ((PageContextImpl) pageContext)
                                            .use("lucee.runtime.tag.Lock", "cflock", 0,
                                            "/var/www/html/ucc/f_sc_event.cfm:165");
                                    try {
                                        lock1.setName(Caster.toString(pageContext.applicationScope().get(keys[56]))
                                                .concat("_eventuw")
                                                .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))));
                                        lock1.setType("Exclusive");
                                        lock1.setTimeout("5");
                                        lock1.setId("40941");
                                        int doStartTag1 = lock1.doStartTag();
                                        if (doStartTag1 != Tag.SKIP_BODY) {
                                            pageContext.initBody(lock1, doStartTag1);
                                            try {
                                                do {
                                                    pageContext.write("\r\n\t\t\t");
                                                    pageContext.setVariable("application.eventuw"
                                                            .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                                                            .concat("lastupdate"), Now.call(pageContext));
                                                    pageContext.write("\r\n\t\t");
                                                } while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                lock1.doCatch(t);
                                            } finally {
                                                if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                    pageContext.popBody();
                                                }
                                                lock1.doFinally();
                                            }
                                        }
                                        if (lock1.doEndTag() == Tag.SKIP_PAGE) {
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) pageContext).reuse(lock1);
                                    }
                                    pageContext.write("\r\n\t\t");
                                }
                            } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            tag.doCatch(t);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            tag.doFinally();
                        }
                    }
                    if (tag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pageContext).reuse(tag);
                }
                pageContext.write("\r\n\t\t");
                // ReadOnly lock on the same name copies the last-update time into TMINUTE when it
                // exists. If the time was never written, TMINUTE stays unset and the age line
                // below is skipped.
                Lock lock1 = (Lock) ((PageContextImpl) pageContext)
                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_sc_event.cfm:169");
                try {
                    lock1.setName(Caster.toString(pageContext.applicationScope().get(keys[56])).concat("_eventuw")
                            .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))));
                    lock1.setType("ReadOnly");
                    lock1.setTimeout("5");
                    lock1.setId("57619");
                    int doStartTag = lock1.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(lock1, doStartTag);
                        try {
                            do {
                                pageContext.write("\r\n\t\t\t");
                                if (IsDefined.call(pageContext,
                                        "application.eventuw"
                                        .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                                        .concat("lastupdate"))) {
                                    pageContext.write("\r\n\t\t\t\t");
                                    pageContext.us().set(keys[80],
                                            Evaluate.call(pageContext,
                                            new Object[]{"application.eventuw"
                                            .concat(Caster.toString(pageContext.sessionScope().get(keys[57])))
                                            .concat("lastupdate")}));
                                    pageContext.write("\r\n\t\t\t");
                                }
                                pageContext.write("\r\n\t\t");
                            } while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            lock1.doCatch(t);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            lock1.doFinally();
                        }
                    }
                    if (lock1.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pageContext).reuse(lock1);
                }
                pageContext.write("\r\n\t\t");
                // Age in minutes since the last update, floored at 0 so a stored time later than
                // now prints 0 instead of a negative number. For example, an update 7 minutes ago
                // prints Updated 7 minutes ago.
                if (ParameterExists.call(pageContext, "TMINUTE")) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[80],
                            Caster.toRef(DateDiff.call(pageContext, "n",
                            Caster.toDate(pageContext.us().get(keys[80]), pageContext.getTimeZone()),
                            Now.call(pageContext))));
                    pageContext.write("\r\n\t\t\t");
                    if (Operator.compare(pageContext.us().get(keys[80]), 0.0) < 0) {
                        pageContext.us().set(keys[80], ConstantsDouble._0);
                    }
                    pageContext.write("\r\n\t\t\t");
                    pageContext.outputStart();
                    try {
                        pageContext.write("<font class=fsg><i>Updated ");
                        pageContext.write(Caster.toString(pageContext.us().get(keys[80])));
                        pageContext.write(" minutes ago</i></font>");
                    } finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // A tall spacer image closes the UW area, whatever the cache did, so the
                    // columns below start at the same offset.
                    pageContext.write("<br><img src=");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                    pageContext.write("sp_.gif height=20><br>");
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                // Always entered. Without url.VS and url.VA, both columns and EVENTSHOWALLFLAG are
                // switched on. form.TYPE is then filled from url.TYPE, or set to an empty string
                // when neither scope has it, so later checks of form.TYPE always find a value.
                if (true) {
                    if (Operator.compare(ParameterExists.call(pageContext, "url.VS"), "NO") == 0
                            && Operator.compare(ParameterExists.call(pageContext, "url.VA"), "NO") == 0) {
                        pageContext.us().set(keys[53], ConstantsDouble._1);
                        pageContext.us().set(keys[54], ConstantsDouble._1);
                        pageContext.us().set(keys[81], ConstantsDouble._1);
                        if (ParameterExists.call(pageContext, "url.TYPE")) {
                            pageContext.formScope().set(KeyConstants._TYPE, pageContext.urlScope().get(KeyConstants._TYPE));
                        } else if (Operator.compare(ParameterExists.call(pageContext, "form.TYPE"), "NO") == 0) {
                            pageContext.formScope().set(KeyConstants._TYPE, "");
                        }
                    } else {
                        // With a paging parameter, the event column turns on for url.VS or an
                        // existing form.TYPE, the attack column turns on for url.VA, and
                        // EVENTSHOWALLFLAG is 0. The client SCEVENT block below assigns both
                        // column flags again before any layout reads them.
                        if (ParameterExists.call(pageContext, "form.TYPE") || ParameterExists.call(pageContext, "url.VS")) {
                            pageContext.us().set(keys[54], ConstantsDouble._1);
                            if (ParameterExists.call(pageContext, "url.TYPE")) {
                                pageContext.formScope().set(KeyConstants._TYPE, pageContext.urlScope().get(KeyConstants._TYPE));
                            } else if (Operator.compare(ParameterExists.call(pageContext, "form.TYPE"), "NO") == 0) {
                                pageContext.formScope().set(KeyConstants._TYPE, "");
                            }
                        }
                        if (ParameterExists.call(pageContext, "url.VA")) {
                            pageContext.us().set(keys[53], ConstantsDouble._1);
                        }
                        pageContext.us().set(keys[81], ConstantsDouble._0);
                    }
                }
                pageContext.write("\r\n\r\n\r\n\t\t\r\n\t\t\r\n");
                // The recent-event list appears only on the first view, with neither VS nor VA in
                // the URL. Paged requests skip it entirely.
                if (Operator.compare(ParameterExists.call(pageContext, "url.VS"), "NO") == 0
                        && Operator.compare(ParameterExists.call(pageContext, "url.VA"), "NO") == 0) {
                    pageContext.write("\r\n");
                    if (Operator.compare(pageContext.us().get(keys[11]), "") == 0) {
                        pageContext.us().set(keys[66], ConstantsDouble._0);
                    } else {
                        pageContext.us().set(keys[66], ConstantsDouble._1);
                    }
                    pageContext.write("\r\n");
                    // Passes time 3600 and a var name to cf_nicecache. The name joins i_sc_event,
                    // JSCLIENT, SERVER, the timezone offset plus 2400 and XW. Evaluate computes
                    // TIMEZONE+2400 as arithmetic, so 60 gives 2460 and -300 gives 2100. With
                    // JSCLIENT 0, SERVER 3 and XW 1 the name is i_sc_event03_2460_1. The shift is
                    // part of the name because the cached row times are shifted by it.
                    CFTag tag = (CFTag) ((PageContextImpl) pageContext)
                            .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_sc_event.cfm:215");
                    try {
                        tag.setAppendix("nicecache");
                        tag.hasBody(true);
                        tag.setDynamicAttribute(null, KeyConstants._time, "3600");
                        tag.setDynamicAttribute(null, KeyConstants._var,
                                "i_sc_event".concat(Caster.toString(pageContext.us().get(keys[66])))
                                .concat(Caster.toString(pageContext.sessionScope().get(keys[57]))).concat("_")
                                .concat(Caster.toString(Evaluate.call(pageContext,
                                new Object[]{Caster.toString(pageContext.sessionScope().get(keys[82])).concat("+2400")})))
                                .concat("_").concat(Caster.toString(pageContext.us().get(keys[52]))));
                        int doStartTag = tag.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(tag, doStartTag);
                            try {
                                do {
                                    if (Operator.compare(pageContext.urlScope().get(keys[67]), 1.0) == 0) {
                                        pageContext.write("\r\n");
                                        pageContext.outputStart();
                                        try {
                                            // Query get selects all columns of the ten newest
                                            // eventp rows for SERVER. Only the name and datetime
                                            // columns are read below.
                                            Query query = (Query) ((PageContextImpl) pageContext)
                                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                                    "/var/www/html/ucc/f_sc_event.cfm:216");
                                            try {
                                                query.hasBody(true);
                                                query.setDatasource(pageContext.us().get(keys[68]));
                                                query.setName("get");
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                    pageContext.initBody(query, doStartTag1);
                                                    try {
                                                        do {
                                                            pageContext.write("select * from eventp where server=");
                                                            pageContext.writePSQ(Caster.toString(pageContext.sessionScope()
                                                                    .get(keys[57])));
                                                            pageContext.write(" order by id desc LIMIT 0,10");
                                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable t) {
                                                        query.doCatch(t);
                                                    } finally {
                                                        if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                            pageContext.popBody();
                                                        }
                                                        query.doFinally();
                                                    }
                                                }
                                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                }
                                            } finally {
                                                ((PageContextImpl) pageContext).reuse(query);
                                            }
                                        } finally {
                                            pageContext.outputEnd();
                                        }
                                        pageContext.write("\r\n");
                                        // The box is drawn only when query get returned rows. With
                                        // none, nothing from this block is written, including the
                                        // heading and GLOBALEVENT.
                                        if (Operator.compare(VariableUtilImpl.recordcount(pageContext,
                                                pageContext.us().getCollection(KeyConstants._GET)), 0.0) > 0) {
                                            pageContext.write("\r\n\r\n");
                                            pageContext.outputStart();
                                            try {
                                                pageContext.write("\r\n<table width=600><tr><td>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                                                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                        new Object[]{"application.langc601_"
                                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                                pageContext.write("</b> <a href=javascript:ch('i.cfm?popup=help&type=eventlog');><img src=");
                                                pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                                pageContext.write("help.gif></a> &nbsp; </td></tr></table></td></tr></table></td><td align=right>");
                                                pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
                                                pageContext.write("</a>\r\n\r\n</td></tr></table><img src=");
                                                pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                                pageContext.write("sp_.gif height=2><br>\r\n\r\n<table cellpadding=5 width=100% class=tranbox><tr class=tranbox2><td class=fs>\r\n");
                                                lucee.runtime.type.Query query = pageContext.getQuery("get");
                                                int id = pageContext.getId();
                                                int currentrow = query.getCurrentrow(id);
                                                if (query.getRecordcount() > 0) {
                                                    int i = 1;
                                                    NumberIterator iterator = NumberIterator.load(i,
                                                            query.getRecordcount());
                                                    pageContext.us().addQuery(query);
                                                    int i1 = i - 1;
                                                    try {
                                                        while (iterator.isValid(i1 + 1) && query.go(iterator.current(), id)) {
                                                            i1 = iterator.current();
                                                            pageContext.write("\r\n");
                                                            // Names containing <u> have each <u> replaced by a
                                                            // font tag of class tb0 and each </u> by </font>.
                                                            // For example, <u>Ann</u> joined becomes <font
                                                            // class=tb0>Ann</font> joined. Other names are
                                                            // copied into TEMPNAME unchanged.
                                                            if (Operator.ct(pageContext.us().get(KeyConstants._NAME), "<u>")) {
                                                                pageContext.write("\r\n\t");
                                                                pageContext.us().set(keys[83],
                                                                        Replace.call(pageContext,
                                                                        Caster.toString(pageContext.us()
                                                                        .get(KeyConstants._NAME)), "<u>",
                                                                        "<font class=tb0>", "ALL"));
                                                                pageContext.write("\r\n\t");
                                                                pageContext.us().set(keys[83],
                                                                        Replace.call(pageContext,
                                                                        Caster.toString(pageContext.us().get(keys[83])),
                                                                        "</u>", "</font>", "ALL"));
                                                                pageContext.write("\r\n");
                                                            } else {
                                                                pageContext.write("\r\n\t");
                                                                pageContext.us().set(keys[83],
                                                                        pageContext.us().get(KeyConstants._NAME));
                                                                pageContext.write("\r\n");
                                                            }
                                                            pageContext.write("\r\n");
                                                            // A spacer goes before every row except the first,
                                                            // because CURRENTROW starts at 1.
                                                            if (Operator.compare(pageContext.us()
                                                                    .get(KeyConstants._CURRENTROW), 1.0) > 0) {
                                                                pageContext.write("<br><img src=");
                                                                pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                                                pageContext.write("sp_.gif height=5><br>");
                                                            }
                                                            pageContext.write("&nbsp;<font color=#95849d><font class=fsg>");
                                                            // An empty DATETIME prints xx. Otherwise the time is
                                                            // shifted by the session TIMEZONE in minutes before
                                                            // formatting, so 10:00 with TIMEZONE 120 shows 12:00
                                                            // PM followed by day and month.
                                                            if (Operator.compare(pageContext.us().get(keys[78]), "") == 0) {
                                                                pageContext.write("xx");
                                                            } else {
                                                                pageContext.write(TimeFormat.call(pageContext,
                                                                        DateAdd.call(pageContext, "n",
                                                                        Caster.toDoubleValue(pageContext.sessionScope()
                                                                        .get(keys[82])),
                                                                        Caster.toDate(pageContext.us().get(keys[78]),
                                                                        pageContext.getTimeZone())), "hh:mm tt"));
                                                                pageContext.write("</font> ");
                                                                pageContext.write(DateFormat.call(pageContext,
                                                                        DateAdd.call(pageContext, "n",
                                                                        Caster.toDoubleValue(pageContext.sessionScope()
                                                                        .get(keys[82])),
                                                                        Caster.toDate(pageContext.us().get(keys[78]),
                                                                        pageContext.getTimeZone())), "dd/mm"));
                                                            }
                                                            pageContext.write("</font>&nbsp; ");
                                                            pageContext.write(Caster.toString(pageContext.us().get(keys[83])));
                                                            pageContext.write("\r\n");
                                                        }
                                                    } finally {
                                                        query.go(currentrow, id);
                                                        pageContext.us().removeQuery();
                                                        NumberIterator.release(iterator);
                                                    }
                                                }
                                                pageContext.write("\r\n</td></tr></table>\r\n</td></tr></table><font class=fsg>");
                                                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                                        new Object[]{"application.langc610_"
                                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                                pageContext.write(" ");
                                                // The footer shows the current time shifted by the
                                                // same TIMEZONE minutes, so it lines up with the row
                                                // times above.
                                                pageContext.write(TimeFormat.call(pageContext,
                                                        DateAdd.call(pageContext, "n",
                                                        Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                                        Now.call(pageContext)), "h:mm tt"));
                                                pageContext.write(" ");
                                                pageContext.write(DateFormat.call(pageContext,
                                                        DateAdd.call(pageContext, "n",
                                                        Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                                        Now.call(pageContext)), "dd/mm"));
                                                pageContext.write("</font><br><img src=");
                                                pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                                pageContext.write("sp_.gif height=5><br>\r\n");
                                            } finally {
                                                pageContext.outputEnd();
                                            }
                                            pageContext.write("\r\n");
                                        }
                                        pageContext.write("\r\n");
                                    }
                                } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                tag.doCatch(t);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                tag.doFinally();
                            }
                        }
                        if (tag.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(tag);
                    }
                    pageContext.write("\r\n");
                }
                pageContext.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        // S_SERVER picks the event tables. It defaults to the viewer's session SERVER and is
        // replaced only when the userid check below passes and query s finds the requested user.
        pageContext.us().set(keys[84], pageContext.sessionScope().get(keys[57]));
        pageContext.write("\r\n");
        if (ParameterExists.call(pageContext, "url.USERID")) {
            // Without url.USERID the viewer's own session USERID is listed. With it, S_USERID
            // becomes the requested id only when the rule noted below passes, and becomes 0
            // otherwise, so the queries then match source or target 0.
            pageContext.write("\r\n\t");
            // admins may view any numeric user id; federation members of the UW holder may view id 0
            if ((IsNumeric.call(pageContext, pageContext.urlScope().get(keys[63]))
                    && Operator.compare(pageContext.sessionScope().get(keys[85]), 1.0) >= 0)
                    || (ParameterExists.call(pageContext, "UW_FEDID")
                    && Operator.compare(pageContext.us().get(keys[61]), pageContext.sessionScope().get(keys[64])) == 0
                    && Operator.compare(pageContext.urlScope().get(keys[63]), 0.0) == 0)) {
                pageContext.write("\r\n\t\t");
                // S_USERID takes the raw url value. The numeric test applies only on the admin
                // path, while the other path admits only 0.
                pageContext.us().set(keys[86], pageContext.urlScope().get(keys[63]));
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Query s finds the requested user's server. When it returns a row, S_SERVER
                    // switches to that server, so a userid of 77 on server 5 reads event_attack5
                    // and the matching events table.
                    Query query = (Query) ((PageContextImpl) pageContext)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_event.cfm:254");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(keys[68]));
                        query.setName("s");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(query, doStartTag);
                            try {
                                do {
                                    pageContext.write("select server from `user` where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[63])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                query.doCatch(t);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(query);
                    }
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t");
                if (Operator.compare(VariableUtilImpl.recordcount(pageContext,
                        pageContext.us().getCollection(KeyConstants._S)), 0.0) > 0) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[84], pageContext.get(pageContext.us().getCollection(KeyConstants._S), keys[57]));
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[86], ConstantsDouble._0);
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[86], pageContext.sessionScope().get(keys[63]));
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        // The under-attack state asks for the attack column only. The client SCEVENT block below
        // assigns both column flags again in every branch, so its result is what the layout
        // actually uses.
        if (ParameterExists.call(pageContext, "UNDERATTACKMESSAGEFLAG")) {
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[53], ConstantsDouble._1);
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[54], ConstantsDouble._0);
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        // Only the exact value 999999999999, the one written into this page's view links, is
        // remembered: VA stores 1 and VS stores 2 in client SCEVENT, which persists across
        // requests. Other VA or VS values, used for paging by id, leave the stored choice as it
        // was.
        if (ParameterExists.call(pageContext, "url.VA")) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.urlScope().get(keys[87]), 9.99999999999E11) == 0) {
                pageContext.write("\r\n\t\t");
                pageContext.clientScope().set(keys[88], ConstantsDouble._1);
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        } else if (ParameterExists.call(pageContext, "url.VS")) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.urlScope().get(keys[89]), 9.99999999999E11) == 0) {
                pageContext.write("\r\n\t\t");
                pageContext.clientScope().set(keys[88], ConstantsDouble._2);
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        // The stored choice decides the columns. SCEVENT 1 shows only attacks and sets
        // EVENTSHOWAE. Any other stored value shows only events and sets EVENTSHOWSE. With nothing
        // stored, both columns show and EVENTSHOWSE is set. Both names are later tested with
        // ParameterExists to add the link that switches to the other view.
        if (ParameterExists.call(pageContext, "client.SCEVENT")) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.clientScope().get(keys[88]), 1.0) == 0) {
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[53], ConstantsDouble._1);
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[54], ConstantsDouble._0);
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[90], ConstantsDouble._1);
                pageContext.write("\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[53], ConstantsDouble._0);
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[54], ConstantsDouble._1);
                pageContext.write("\r\n\t\t");
                pageContext.us().set(keys[91], ConstantsDouble._1);
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[53], ConstantsDouble._1);
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[54], ConstantsDouble._1);
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[91], ConstantsDouble._1);
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n\r\n");
        // Attack column. Sessions whose PREMIUMFLAG is 1 get 20 rows per page and others get 12.
        // VAQUERY collects extra SQL conditions and starts empty, so the query tail is valid when
        // no filter applies.
        if (Operator.compare(pageContext.us().get(keys[53]), 1.0) == 0) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.sessionScope().get(keys[92]), 1.0) == 0) {
                pageContext.us().set(keys[93], ConstantsDouble._20);
            } else {
                pageContext.us().set(keys[93], ConstantsDouble._12);
            }
            pageContext.write("\r\n\t");
            pageContext.us().set(keys[94], "");
            pageContext.write("\r\n\t");
            // A posted VADATE takes precedence over url.VA paging. Its viewer rule matches the
            // USERID check, except that an admin flag alone is enough here, without the numeric
            // userid test.
            if (ParameterExists.call(pageContext, "form.VADATE")) {
                pageContext.write("\r\n\t\t");
                if (Operator.compare(pageContext.sessionScope().get(keys[85]), 1.0) >= 0
                        || (ParameterExists.call(pageContext, "UW_FEDID")
                        && Operator.compare(pageContext.us().get(keys[61]), pageContext.sessionScope().get(keys[64])) == 0
                        && Operator.compare(pageContext.urlScope().get(keys[63]), 0.0) == 0)) {
                    pageContext.write("\r\n\t\t\t");
                    // TEMP1 is VADATE with colons, dashes and spaces removed in three passes. For
                    // example, 1234-56-78 90:12 becomes 123456789012, which is then tested as a
                    // number.
                    pageContext.us().set(keys[95],
                            Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[96])), ":", "", "ALL"));
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[95],
                            Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[95])), "-", "", "ALL"));
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(keys[95],
                            Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[95])), " ", "", "ALL"));
                    pageContext.write("\r\n\t\t\t");
                    // the date goes into the SQL text, so only digits with date separators are accepted
                    if (Operator.nct(pageContext.formScope().get(keys[96]), "'")
                            && IsNumeric.call(pageContext, pageContext.us().get(keys[95]))
                            && Operator.nct(pageContext.us().get(keys[95]), ".")
                            && Operator.nct(pageContext.us().get(keys[95]), "'")
                            && Operator.nct(pageContext.us().get(keys[95]), "\"")) {
                        pageContext.write("\r\n\t\t\t\t");
                        // The condition is appended as a quoted literal built from the raw posted
                        // VADATE, not TEMP1, so the separators stay in the SQL text. Example: and
                        // datetime<='yyyy-mm-dd hh:mm' with the posted digits in place.
                        pageContext.us().set(keys[94],
                                Caster.toString(pageContext.us().get(keys[94]))
                                .concat(" and datetime<='".concat(Caster.toString(pageContext.formScope().get(keys[96])))
                                .concat("'")));
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                if (ParameterExists.call(pageContext, "url.VA")) {
                    pageContext.write("\r\n\t\t\t");
                    // url.VA pages by id only when IsNumeric accepts it and it has no comma, dot
                    // or space. In that case EVENTSHOWAE is set and VAQUERY gains and id< plus the
                    // value, so va=5000 lists attack ids below 5000. An invalid value leaves
                    // VAQUERY empty, and the newest rows are listed.
                    if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(keys[87])), "NO") == 0
                            || Operator.ct(pageContext.urlScope().get(keys[87]), ",")
                            || Operator.ct(pageContext.urlScope().get(keys[87]), ".")
                            || Operator.ct(pageContext.urlScope().get(keys[87]), " ")) {
                        pageContext.write("\r\n\t\t\t");
                    } else {
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.us().set(keys[90], ConstantsDouble._1);
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.us().set(keys[94],
                                Caster.toString(pageContext.us().get(keys[94]))
                                .concat(" and id<".concat(Caster.toString(pageContext.urlScope().get(keys[87])))));
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\r\n\t");
            pageContext.outputStart();
            try {
                // The table name is event_attack followed by S_SERVER, for example event_attack2.
                // The query lists rows where S_USERID is the source or the target, filtered by
                // VAQUERY, newest id first, with at most EVENTAMAXROW rows.
                Query query = (Query) ((PageContextImpl) pageContext)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_event.cfm:316");
                try {
                    query.hasBody(true);
                    query.setDatasource(pageContext.us().get(keys[68]));
                    query.setName("eventa");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(query, doStartTag);
                        try {
                            do {
                                pageContext.write("select * from event_attack");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[84])));
                                pageContext.write(" where (source=");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[86])));
                                pageContext.write(" or target=");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[86])));
                                pageContext.write(") ");
                                // VAQUERY goes through plain write rather than writePSQ, so its
                                // quoted date literal reaches the SQL exactly as built above.
                                pageContext.write(Caster.toString(pageContext.us().get(keys[94])));
                                pageContext.write("\r\n\t\torder by id desc LIMIT 0,");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[93])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pageContext).reuse(query);
                }
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\t");
            // No attack rows turns the attack column off. That also changes the layout width
            // chosen below and skips the whole attack block.
            if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[97])),
                    0.0) == 0) {
                pageContext.us().set(keys[53], ConstantsDouble._0);
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        // Event column. It gets 30 rows per page when PREMIUMFLAG is 1 and 20 otherwise.
        if (Operator.compare(pageContext.us().get(keys[54]), 1.0) == 0) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.sessionScope().get(keys[92]), 1.0) == 0) {
                pageContext.us().set(keys[98], ConstantsDouble._30);
            } else {
                pageContext.us().set(keys[98], ConstantsDouble._20);
            }
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                Query query = (Query) ((PageContextImpl) pageContext)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_event.cfm:323");
                try {
                    query.hasBody(true);
                    query.setDatasource(pageContext.us().get(keys[68]));
                    query.setName("events");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(query, doStartTag);
                        try {
                            do {
                                pageContext.write("select id,type,datetime,name from events");
                                // The table name is events, then the last character of S_USERID,
                                // then S_SERVER. For example, S_USERID 1234 on S_SERVER 2 reads
                                // events42.
                                pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.us().get(keys[86])), 1.0));
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[84])));
                                pageContext.write(" where userid=");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[86])));
                                pageContext.write(" ");
                                // url.VS pages by id under the same validity rule as VA. Setting
                                // EVENTSHOWSE here, inside the query body, is what later adds the
                                // link to the attacks view.
                                if (ParameterExists.call(pageContext, "url.VS")
                                        && !(Operator.compare(IsNumeric.call(pageContext,
                                        pageContext.urlScope().get(keys[89])), "NO") == 0
                                        || Operator.ct(pageContext.urlScope().get(keys[89]), ",")
                                        || Operator.ct(pageContext.urlScope().get(keys[89]), ".")
                                        || Operator.ct(pageContext.urlScope().get(keys[89]), " "))) {
                                    pageContext.us().set(keys[91], ConstantsDouble._1);
                                    pageContext.write("and id<");
                                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[89])));
                                }
                                pageContext.write(" ");
                                // The type filter applies only to a non-empty numeric form.TYPE
                                // with no comma, dot or space. The empty string set earlier when
                                // no type was given skips the filter, so all types are listed.
                                if (ParameterExists.call(pageContext, "form.TYPE")
                                        && Operator.compare(Len.call(pageContext,
                                        pageContext.formScope().get(KeyConstants._TYPE)), 0.0) > 0
                                        && !(Operator.compare(IsNumeric.call(pageContext,
                                        pageContext.formScope().get(KeyConstants._TYPE)), "NO") == 0
                                        || Operator.ct(pageContext.formScope().get(KeyConstants._TYPE), ",")
                                        || Operator.ct(pageContext.formScope().get(KeyConstants._TYPE), ".")
                                        || Operator.ct(pageContext.formScope().get(KeyConstants._TYPE), " "))) {
                                    pageContext.write("and type=");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._TYPE)));
                                }
                                pageContext.write(" order by id desc LIMIT 0,");
                                pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[98])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pageContext).reuse(query);
                }
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\t");
            // No event rows turns the event column off, which hides its filter form and paging
            // links.
            if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[99])),
                    0.0) == 0) {
                pageContext.us().set(keys[54], ConstantsDouble._0);
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        // The outer table width depends on which columns remain: 650 for both, 350 for attacks
        // only, and 450 for events only or for neither.
        if (Operator.compare(pageContext.us().get(keys[53]), 1.0) == 0
                && Operator.compare(pageContext.us().get(keys[54]), 1.0) == 0) {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("<table width=650 cellpadding=0 cellspacing=0><tr valign=top align=right><td width=40%>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.us().get(keys[53]), 1.0) == 0) {
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    pageContext.write("<table width=350 cellpadding=0 cellspacing=0><tr valign=top align=right><td width=40%>");
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    pageContext.write("<table width=450 cellpadding=0 cellspacing=0><tr valign=top align=right><td width=40%>");
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        if (Operator.compare(pageContext.us().get(keys[53]), 1.0) == 0) {
            pageContext.write("\r\n\t");
            if (ParameterExists.call(pageContext, "url.USERID")) {
                pageContext.write("\r\n\t\t");
                // The date search form appears only in the attack column, only with url.USERID,
                // and only for viewers who pass the VADATE rule. Its action keeps userid and va,
                // so a search stays on the same user and page.
                if (Operator.compare(pageContext.sessionScope().get(keys[85]), 1.0) >= 0
                        || (ParameterExists.call(pageContext, "UW_FEDID")
                        && Operator.compare(pageContext.us().get(keys[61]), pageContext.sessionScope().get(keys[64])) == 0
                        && Operator.compare(pageContext.urlScope().get(keys[63]), 0.0) == 0)) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.outputStart();
                    try {
                        pageContext.write("\r\n<table align=center><form action=");
                        pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                        pageContext.write("?");
                        pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                        pageContext.write("f=");
                        pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                        if (ParameterExists.call(pageContext, "url.USERID")) {
                            pageContext.write("&userid=");
                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[63])));
                        }
                        if (ParameterExists.call(pageContext, "url.VA")) {
                            pageContext.write("&va=");
                            pageContext.write(encodeAttr(pageContext.urlScope().get(keys[87])));
                        }
                        pageContext.write(" method=post><tr><td>Date & Time</td><td><input type=text name=vadate value=\"");
                        // The date box is prefilled with today's date when no VA is given or VA is
                        // the 999999999999 view value. During id paging it is left empty.
                        if (Operator.compare(ParameterExists.call(pageContext, "url.VA"), "NO") == 0) {
                            pageContext.write(DateFormat.call(pageContext, Now.call(pageContext), "yyyy-mm-dd"));
                        } else if (Operator.compare(pageContext.urlScope().get(keys[87]), 9.99999999999E11) == 0) {
                            pageContext.write(DateFormat.call(pageContext, Now.call(pageContext), "yyyy-mm-dd"));
                        }
                        pageContext.write("\" class=pic size=16></td><td><input type=submit value=\" Search \" class=pic></td></tr><Tr><td></td><td><font class=fsg>(yyyy-mm-dd hh:mm)</td></tr></form></table><br>\r\n\t \t\t");
                    } finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n\t\t<table width=100% class=tranbox cellpadding=3><tr class=tranbox2>\r\n\t\t\t<td class=fs align=center><div align=center><a href=");
                pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                pageContext.write("?");
                pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                pageContext.write("f=");
                pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                // The heading link passes va=999999999999, which stores SCEVENT 1 and switches to
                // the attacks-only view.
                pageContext.write("&va=999999999999>\r\n\t\t\t\t<font class=co>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc2637_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</a>\r\n\t\t\t\t");
                // The link to the events view appears only when EVENTSHOWAE exists, which is set
                // by SCEVENT 1 or by valid id paging.
                if (ParameterExists.call(pageContext, "EVENTSHOWAE")) {
                    pageContext.write("\r\n\t\t\t\t\t<font class=fsg> .\r\n\t\t\t\t\t\t<a href=");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                    pageContext.write("?");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                    pageContext.write("f=");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&vs=999999999999><font class=fsg>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext,
                            new Object[]{"application.langc2638_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                    pageContext.write("</a>\r\n\t\t\t\t");
                }
                pageContext.write("\r\n\t\t\t\t\t</div><br>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n\t");
            // USERIDLIST starts empty for each request and gathers the distinct ids that the next
            // query resolves to names in one round trip.
            pageContext.us().set(keys[100], "");
            pageContext.write("\r\n\t");
            // collect the ids of every user involved in the listed attacks
            lucee.runtime.type.Query query = pageContext.getQuery("eventa");
            int id = pageContext.getId();
            int currentrow = query.getCurrentrow(id);
            if (query.getRecordcount() > 0) {
                int i = 1;
                NumberIterator iterator = NumberIterator.load(i, query.getRecordcount());
                pageContext.us().addQuery(query);
                int i1 = i - 1;
                try {
                    while (iterator.isValid(i1 + 1) && query.go(iterator.current(), id)) {
                        i1 = iterator.current();
                        pageContext.write("\r\n\t\t");
                        // R2 is considered only if R1 is non-empty, R3 only if R2 is, and R4 only
                        // if R3 is, so a gap ends the scan for that row. ListFind keeps duplicates
                        // out. Rows with R1 5 and R2 7, then R1 7 and R2 9, give 5,7,9.
                        if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[101])), 0.0) > 0) {
                            pageContext.write("\r\n\t\t\t");
                            if (Operator.compare(ListFind.call(pageContext, Caster.toString(pageContext.us().get(keys[100])),
                                    Caster.toString(pageContext.us().get(keys[101])), ","), 0.0) == 0) {
                                pageContext.write("\r\n\t\t\t\t");
                                pageContext.us().set(keys[100],
                                        ListAppend.call(pageContext, Caster.toString(pageContext.us().get(keys[100])),
                                        Caster.toString(pageContext.us().get(keys[101])), ","));
                                pageContext.write("\r\n\t\t\t");
                            }
                            pageContext.write("\r\n\t\t\t");
                            if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[102])), 0.0) > 0) {
                                pageContext.write("\r\n\t\t\t\t");
                                if (Operator.compare(ListFind.call(pageContext,
                                        Caster.toString(pageContext.us().get(keys[100])),
                                        Caster.toString(pageContext.us().get(keys[102])), ","), 0.0) == 0) {
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    pageContext.us().set(keys[100],
                                            ListAppend.call(pageContext, Caster.toString(pageContext.us().get(keys[100])),
                                            Caster.toString(pageContext.us().get(keys[102])), ","));
                                    pageContext.write("\r\n\t\t\t\t");
                                }
                                pageContext.write("\r\n\t\t\t\t");
                                if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[103])), 0.0) > 0) {
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    if (Operator.compare(ListFind.call(pageContext,
                                            Caster.toString(pageContext.us().get(keys[100])),
                                            Caster.toString(pageContext.us().get(keys[103])), ","), 0.0) == 0) {
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                        pageContext.us().set(keys[100],
                                                ListAppend.call(pageContext, Caster.toString(pageContext.us().get(keys[100])),
                                                Caster.toString(pageContext.us().get(keys[103])), ","));
                                        pageContext.write("\r\n\t\t\t\t\t");
                                    }
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[104])), 0.0) > 0) {
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                        if (Operator.compare(ListFind.call(pageContext,
                                                Caster.toString(pageContext.us().get(keys[100])),
                                                Caster.toString(pageContext.us().get(keys[104])), ","), 0.0) == 0) {
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                            pageContext.us().set(keys[100],
                                                    ListAppend.call(pageContext,
                                                    Caster.toString(pageContext.us().get(keys[100])),
                                                    Caster.toString(pageContext.us().get(keys[104])), ","));
                                            pageContext.write("\r\n\t\t\t\t\t\t");
                                        }
                                        pageContext.write("\r\n\t\t\t\t\t");
                                    }
                                    pageContext.write("\r\n\t\t\t\t");
                                }
                                pageContext.write("\r\n\t\t\t");
                            }
                            pageContext.write("\r\n\t\t");
                        }
                        pageContext.write("\r\n\t");
                    }
                } finally {
                    query.go(currentrow, id);
                    pageContext.us().removeQuery();
                    NumberIterator.release(iterator);
                }
            }
            pageContext.write("\r\n\t");
            if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[100])), 0.0) > 0) {
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Query eu fetches id and nic for all listed ids at once. The list is written
                    // inside the parentheses, for example id in (5,7,9), and is queried only when
                    // non-empty, because an empty in () would not be valid SQL.
                    Query query1 = (Query) ((PageContextImpl) pageContext)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_event.cfm:380");
                    try {
                        query1.hasBody(true);
                        query1.setDatasource(pageContext.us().get(keys[68]));
                        query1.setName("eu");
                        int doStartTag = query1.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(query1, doStartTag);
                            try {
                                do {
                                    pageContext.write("select id,nic from `user` where id in (");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[100])));
                                    pageContext.write(")");
                                } while (query1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                query1.doCatch(t);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                query1.doFinally();
                            }
                        }
                        if (query1.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(query1);
                    }
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t");
                lucee.runtime.type.Query query1 = pageContext.getQuery("eu");
                int id1 = pageContext.getId();
                int currentrow1 = query1.getCurrentrow(id1);
                if (query1.getRecordcount() > 0) {
                    int i = 1;
                    NumberIterator iterator = NumberIterator.load(i, query1.getRecordcount());
                    pageContext.us().addQuery(query1);
                    int i1 = i - 1;
                    try {
                        while (iterator.isValid(i1 + 1) && query1.go(iterator.current(), id1)) {
                            i1 = iterator.current();
                            pageContext.write("\r\n\t\t\t");
                            // Each user's nic is stored in a page variable named nic_ plus the id,
                            // for example nic_7, so the next loop can find names by building that
                            // variable name.
                            pageContext.setVariable("nic_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))),
                                    pageContext.us().get(keys[70]));
                            pageContext.write("\r\n\t\t");
                        }
                    } finally {
                        query1.go(currentrow1, id1);
                        pageContext.us().removeQuery();
                        NumberIterator.release(iterator);
                    }
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\t");
            // A second pass over eventa writes one report per attack, newest first, using the
            // names gathered above.
            lucee.runtime.type.Query query1 = pageContext.getQuery("eventa");
            int id1 = pageContext.getId();
            int currentrow1 = query1.getCurrentrow(id1);
            if (query1.getRecordcount() > 0) {
                int i = 1;
                NumberIterator iterator = NumberIterator.load(i, query1.getRecordcount());
                pageContext.us().addQuery(query1);
                int i1 = i - 1;
                try {
                    while (iterator.isValid(i1 + 1) && query1.go(iterator.current(), id1)) {
                        i1 = iterator.current();
                        pageContext.write("\r\n\t\r\n\t");
                        if (true) {
                            // NIC1 to NIC4 get the names for R1 to R4. A name is left empty when
                            // the id is not above 0 or when no nic_ entry exists for it because
                            // query eu did not return that user.
                            if (Operator.compare(pageContext.us().get(keys[101]), 0.0) > 0) {
                                if (IsDefined.call(pageContext, "nic_".concat(Caster.toString(pageContext.us().get(keys[101]))))) {
                                    pageContext.us().set(keys[105],
                                            Evaluate.call(pageContext,
                                            new Object[]{"nic_".concat(Caster.toString(pageContext.us().get(keys[101])))}));
                                } else {
                                    pageContext.us().set(keys[105], "");
                                }
                            } else {
                                pageContext.us().set(keys[105], "");
                            }
                            if (Operator.compare(pageContext.us().get(keys[102]), 0.0) > 0) {
                                if (IsDefined.call(pageContext, "nic_".concat(Caster.toString(pageContext.us().get(keys[102]))))) {
                                    pageContext.us().set(keys[106],
                                            Evaluate.call(pageContext,
                                            new Object[]{"nic_".concat(Caster.toString(pageContext.us().get(keys[102])))}));
                                } else {
                                    pageContext.us().set(keys[106], "");
                                }
                            } else {
                                pageContext.us().set(keys[106], "");
                            }
                            if (Operator.compare(pageContext.us().get(keys[103]), 0.0) > 0) {
                                if (IsDefined.call(pageContext, "nic_".concat(Caster.toString(pageContext.us().get(keys[103]))))) {
                                    pageContext.us().set(keys[107],
                                            Evaluate.call(pageContext,
                                            new Object[]{"nic_".concat(Caster.toString(pageContext.us().get(keys[103])))}));
                                } else {
                                    pageContext.us().set(keys[107], "");
                                }
                            } else {
                                pageContext.us().set(keys[107], "");
                            }
                            if (Operator.compare(pageContext.us().get(keys[104]), 0.0) > 0) {
                                if (IsDefined.call(pageContext, "nic_".concat(Caster.toString(pageContext.us().get(keys[104]))))) {
                                    pageContext.us().set(keys[108],
                                            Evaluate.call(pageContext,
                                            new Object[]{"nic_".concat(Caster.toString(pageContext.us().get(keys[104])))}));
                                } else {
                                    pageContext.us().set(keys[108], "");
                                }
                            } else {
                                pageContext.us().set(keys[108], "");
                            }
                            // RMSG collects the lines written after the defender table and is
                            // reset for every attack row, so lines from one report never carry
                            // into the next.
                            pageContext.us().set(keys[109], "");
                            // A gray separator line goes before every report except the first.
                            if (Operator.compare(pageContext.us().get(KeyConstants._CURRENTROW), 1.0) > 0) {
                                WriteOutput.call(pageContext,
                                        "<img src=".concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("l_gray1.gif><br><br>"));
                            }
                            if (Operator.compare(pageContext.us().get(keys[110]), 1.0) == 0) {
                                if (Operator.compare(pageContext.us().get(keys[111]), pageContext.us().get(keys[86])) == 0) {
                                    pageContext.us().set(keys[112],
                                            Evaluate.call(pageContext,
                                            new Object[]{"application.langc30_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}));
                                } else {
                                    pageContext.us().set(keys[112],
                                            Evaluate.call(pageContext,
                                            new Object[]{"application.langc30_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}));
                                }
                            } else if (Operator.compare(pageContext.us().get(keys[111]), pageContext.us().get(keys[86])) == 0) {
                                pageContext.us().set(keys[112],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.langc31_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}));
                            } else {
                                pageContext.us().set(keys[112],
                                        Evaluate.call(pageContext,
                                        new Object[]{"application.langc31_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}));
                            }
                            // The header line holds the event time shifted by TIMEZONE minutes,
                            // the day and month, WINMSG, and the attack type label from
                            // application.at_type plus ATTACKTYPE, for example at_type6.
                            WriteOutput.call(pageContext,
                                    "<font color=silver>"
                                    .concat(TimeFormat.call(pageContext,
                                    DateAdd.call(pageContext, "n",
                                    Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                    Caster.toDate(pageContext.us().get(keys[78]), pageContext.getTimeZone())),
                                    "h:mm tt")).concat(" <font class=cg>")
                                    .concat(DateFormat.call(pageContext,
                                    DateAdd.call(pageContext, "n",
                                    Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                    Caster.toDate(pageContext.us().get(keys[78]), pageContext.getTimeZone())),
                                    "d mmm")).concat("</font> : ").concat(Caster.toString(pageContext.us().get(keys[112])))
                                    .concat(" ")
                                    .concat(Caster.toString(Evaluate.call(pageContext,
                                    new Object[]{"application.at_type"
                                    .concat(Caster.toString(pageContext.us().get(keys[113])))}))).concat(" "));
                            // A non-empty A1TYPE means fleet rows were stored, and an attacker
                            // ship table follows. Otherwise a short planet line is written, with
                            // an extra red message and note when the viewer is not SOURCE.
                            if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[114])), 0.0) != 0) {
                                WriteOutput.call(pageContext,
                                        "<br><img src=".concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br><table><tr><td align=center class=fs><b>")
                                        .concat(Caster.toString(pageContext.us().get(keys[115])))
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc49_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                        .concat("</b> <font class=fsg>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.en_pop_planettype_"
                                        .concat(Caster.toString(pageContext.us().get(keys[116]))).concat("_name")})))
                                        .concat(".").concat(Caster.toString(pageContext.us().get(keys[117])))
                                        .concat("</font><br><img src=")
                                        .concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0 align=center><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc73_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc80_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc81_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td></tr>"));
                                // attacker fleet rows a1..a6, ending at the first empty type
                                pageContext.us().set(KeyConstants._I, ConstantsDouble._1);
                                while (Operator.compare(pageContext.us().get(KeyConstants._I), 6.0) <= 0
                                        && Operator.compare(Len.call(pageContext,
                                        Evaluate.call(pageContext,
                                        new Object[]{"a".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                        .concat("type")})), 0.0) != 0) {
                                    pageContext.us().set(KeyConstants._TYPE,
                                            Evaluate.call(pageContext,
                                            new Object[]{"a".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                            .concat("type")}));
                                    // Ship names come from application.en_s_getvalue_ship_ plus
                                    // the type plus _name, and classes from s_getvalue_ship_ plus
                                    // the type plus _classname. Both entries must exist for every
                                    // stored type, or Evaluate throws.
                                    WriteOutput.call(pageContext,
                                            "<tr class=ts1 align=right><td align=left nowrap>"
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.en_s_getvalue_ship_"
                                            .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                            .concat("_name")}))).concat(" <font class=cg>")
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.s_getvalue_ship_"
                                            .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                            .concat("_classname")}))).concat("</td><td nowrap>")
                                            .concat(Trim.call(pageContext,
                                            NumberFormat.call(pageContext,
                                            Evaluate.call(pageContext,
                                            new Object[]{"a".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                            .concat("shiplost")}), "_,_,_,_,_,_,_,_,_"))).concat("</td><td nowrap>")
                                            .concat(Trim.call(pageContext,
                                            NumberFormat.call(pageContext,
                                            Evaluate.call(pageContext,
                                            new Object[]{"a".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                            .concat("shipleft")}), "_,_,_,_,_,_,_,_,_"))).concat("</td></tr>"));
                                    // Without this increment the loop never ends, because the same
                                    // row would pass the test each time.
                                    pageContext.us().set(KeyConstants._I,
                                            Operator.plusRef(pageContext.us().get(KeyConstants._I), ConstantsDouble._1));
                                }
                                WriteOutput.call(pageContext,
                                        "</table></td></tr></table><img src="
                                        .concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br>"));
                            } else if (Operator.compare(pageContext.us().get(keys[111]), pageContext.us().get(keys[86])) == 0) {
                                // When the viewer is SOURCE, the planet line is followed by the
                                // langc43 text between ++ marks.
                                WriteOutput.call(pageContext,
                                        "<br><img src=".concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br><font class=fsg><font class=fs><b>")
                                        .concat(Caster.toString(pageContext.us().get(keys[115])))
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc49_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</b> ")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.en_pop_planettype_"
                                        .concat(Caster.toString(pageContext.us().get(keys[116]))).concat("_name")})))
                                        .concat(".").concat(Caster.toString(pageContext.us().get(keys[117])))
                                        .concat("</font><br>++ ")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc43_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                        .concat(" ++</font><br>"));
                            } else {
                                WriteOutput.call(pageContext,
                                        "<br><img src=".concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br><font color=#d50000>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc70_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                        .concat("</font><br><font class=fsg><font class=fs><b>")
                                        .concat(Caster.toString(pageContext.us().get(keys[115])))
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc49_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</b> ")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.en_pop_planettype_"
                                        .concat(Caster.toString(pageContext.us().get(keys[116]))).concat("_name")})))
                                        .concat(".").concat(Caster.toString(pageContext.us().get(keys[117])))
                                        .concat("</font></font><br><font class=fsg>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc71_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                        .concat("</font><br><img src=")
                                        .concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br>"));
                            }
                            // The defender table uses the same A1TYPE test, so both fleet tables
                            // appear together or neither does.
                            if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[114])), 0.0) != 0) {
                                WriteOutput.call(pageContext,
                                        "<b>".concat(Caster.toString(pageContext.us().get(keys[118])))
                                        .concat("`s</b> <font class=fsg>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.en_pop_planettype_"
                                        .concat(Caster.toString(pageContext.us().get(keys[119]))).concat("_name")})))
                                        .concat(".").concat(Caster.toString(pageContext.us().get(keys[120])))
                                        .concat("</font><br><img src=")
                                        .concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0 align=center><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc73_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc80_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td><td>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc81_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("</td></tr>"));
                                // RCF counts the rows with a d<I>r value above 0, restarting at 0
                                // for each attack. It pairs the nth such row with the name
                                // variable nic<n>.
                                pageContext.us().set(keys[121], ConstantsDouble._0);
                                // defender fleet rows d1..d10, ending at the first empty type
                                pageContext.us().set(KeyConstants._I, ConstantsDouble._1);
                                // Defender rows d1 to d10 follow the same name-building rule as
                                // the attacker rows, with up to ten instead of six.
                                while (Operator.compare(pageContext.us().get(KeyConstants._I), 10.0) <= 0
                                        && Operator.compare(Len.call(pageContext,
                                        Evaluate.call(pageContext,
                                        new Object[]{"d".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                        .concat("type")})), 0.0) != 0) {
                                    pageContext.us().set(KeyConstants._TYPE,
                                            Evaluate.call(pageContext,
                                            new Object[]{"d".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                            .concat("type")}));
                                    // A row whose d<I>r value is above 0 is written in italics and
                                    // raises RCF. If nic<RCF> exists, for example nic2 for the
                                    // second counted row, a line with the ship name, langc88 and
                                    // that name is added to RMSG. From the second line on, a <br>
                                    // separator comes first.
                                    if (Operator.compare(Evaluate.call(pageContext,
                                            new Object[]{"d".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                            .concat("r")}), 0.0) > 0) {
                                        pageContext.us().set(keys[121],
                                                Operator.plusRef(pageContext.us().get(keys[121]), ConstantsDouble._1));
                                        if (IsDefined.call(pageContext,
                                                "nic".concat(Caster.toString(pageContext.us().get(keys[121]))))) {
                                            if (Operator.compare(pageContext.us().get(keys[121]), 1.0) > 0) {
                                                pageContext.us().set(keys[109],
                                                        Caster.toString(pageContext.us().get(keys[109])).concat("<br>"));
                                            }
                                            pageContext.us().set(keys[109],
                                                    Caster.toString(pageContext.us().get(keys[109]))
                                                    .concat(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"application.en_s_getvalue_ship_"
                                                    .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                                    .concat("_name")})).concat(" ")
                                                    .concat(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"application.langc88_"
                                                    .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat(" ")
                                                    .concat(Caster.toString(Evaluate.call(pageContext,
                                                    new Object[]{"nic"
                                                    .concat(Caster.toString(pageContext.us().get(keys[121])))})))));
                                        }
                                        WriteOutput.call(pageContext,
                                                "<tr class=ts1 align=right><td align=left nowrap><i>"
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.en_s_getvalue_ship_"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                                .concat("_name")}))).concat("</i> <font class=cg>")
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.s_getvalue_ship_"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                                .concat("_classname")}))).concat("</td><td nowrap>")
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                Evaluate.call(pageContext,
                                                new Object[]{"d"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                                .concat("shiplost")}), "_,_,_,_,_,_,_,_,_"))).concat("</td><td nowrap>")
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                Evaluate.call(pageContext,
                                                new Object[]{"d"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                                .concat("shipleft")}), "_,_,_,_,_,_,_,_,_"))).concat("</td></tr>"));
                                    } else {
                                        WriteOutput.call(pageContext,
                                                "<tr class=ts1 align=right><td align=left nowrap>"
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.en_s_getvalue_ship_"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                                .concat("_name")}))).concat(" <font class=cg>")
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.s_getvalue_ship_"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))
                                                .concat("_classname")}))).concat("</td><td nowrap>")
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                Evaluate.call(pageContext,
                                                new Object[]{"d"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                                .concat("shiplost")}), "_,_,_,_,_,_,_,_,_"))).concat("</td><td nowrap>")
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext,
                                                Evaluate.call(pageContext,
                                                new Object[]{"d"
                                                .concat(Caster.toString(pageContext.us().get(KeyConstants._I)))
                                                .concat("shipleft")}), "_,_,_,_,_,_,_,_,_"))).concat("</td></tr>"));
                                    }
                                    pageContext.us().set(KeyConstants._I,
                                            Operator.plusRef(pageContext.us().get(KeyConstants._I), ConstantsDouble._1));
                                }
                                // RMSG lines go right after the defender table, each on its own
                                // line.
                                WriteOutput.call(pageContext,
                                        "</table></td></tr></table>"
                                        .concat(Caster.toString(pageContext.us().get(keys[109]))));
                                WriteOutput.call(pageContext, "</td></tr></table>");
                            } else {
                                WriteOutput.call(pageContext,
                                        "<font class=fs><b>".concat(Caster.toString(pageContext.us().get(keys[118])))
                                        .concat("</b>`s <font class=fsg>")
                                        .concat(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.en_pop_planettype_"
                                        .concat(Caster.toString(pageContext.us().get(keys[119]))).concat("_name")})))
                                        .concat(".").concat(Caster.toString(pageContext.us().get(keys[120])))
                                        .concat("<br>++ No defending fleet ++</font></font><br><img src=")
                                        .concat(Caster.toString(pageContext.us().get(keys[1])))
                                        .concat("sp_.gif height=5><br>"));
                            }
                            // A WINPLANET above 0 adds a result line with the number formatted.
                            // ATTACKTYPE 6 uses langc89 or langc91 wording and other types use
                            // langc92 or langc80. Each is green when the viewer is SOURCE and red
                            // otherwise.
                            if (Operator.compare(pageContext.us().get(keys[122]), 0.0) > 0) {
                                if (Operator.compare(pageContext.us().get(keys[113]), 6.0) == 0) {
                                    if (Operator.compare(pageContext.us().get(keys[111]), pageContext.us().get(keys[86])) == 0) {
                                        WriteOutput.call(pageContext,
                                                "<font color=green>"
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc89_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat(" ")
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext, pageContext.us().get(keys[122]),
                                                "_,_,_,_,_,_,_,_,_,_"))).concat("</font> ")
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc90_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                                .concat("<br><br>"));
                                    } else {
                                        WriteOutput.call(pageContext,
                                                "<font color=#d50000>"
                                                .concat(Trim.call(pageContext,
                                                NumberFormat.call(pageContext, pageContext.us().get(keys[122]),
                                                "_,_,_,_,_,_,_,_,_,_"))).concat("</font> ")
                                                .concat(Caster.toString(Evaluate.call(pageContext,
                                                new Object[]{"application.langc91_"
                                                .concat(Caster.toString(pageContext.us().get(keys[52])))})))
                                                .concat("<br><br>"));
                                    }
                                } else if (Operator.compare(pageContext.us().get(keys[111]), pageContext.us().get(keys[86])) == 0) {
                                    WriteOutput.call(pageContext,
                                            "<font color=green>"
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.langc92_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat(" ")
                                            .concat(Trim.call(pageContext,
                                            NumberFormat.call(pageContext, pageContext.us().get(keys[122]),
                                            "_,_,_,_,_,_,_,_,_,_"))).concat("</font> ")
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.langc90_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("<br><br>"));
                                } else {
                                    WriteOutput.call(pageContext,
                                            "<font color=#d50000>"
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.langc80_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat(" ")
                                            .concat(Trim.call(pageContext,
                                            NumberFormat.call(pageContext, pageContext.us().get(keys[122]),
                                            "_,_,_,_,_,_,_,_,_,_"))).concat("</font> ")
                                            .concat(Caster.toString(Evaluate.call(pageContext,
                                            new Object[]{"application.langc90_"
                                            .concat(Caster.toString(pageContext.us().get(keys[52])))}))).concat("<br><br>"));
                                }
                            } else {
                                WriteOutput.call(pageContext, "<br><br>");
                            }
                            // LASTEVENTID ends as the id of the last row listed, the oldest on
                            // this page, because rows are ordered by id descending. The older-page
                            // link passes it as va. With ids 90 down to 79, LASTEVENTID is 79, and
                            // va=79 lists ids below 79.
                            pageContext.us().set(keys[123], pageContext.us().get(KeyConstants._ID));
                        }
                        pageContext.write("\r\n\t");
                    }
                } finally {
                    query1.go(currentrow1, id1);
                    pageContext.us().removeQuery();
                    NumberIterator.release(iterator);
                }
            }
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("</td></tr></table><font class=black> &nbsp; <font class=fs>");
                // The back link is a history step only when paging with VA. On the first page the
                // label is written in italics as plain text.
                if (ParameterExists.call(pageContext, "url.VA")) {
                    pageContext.write("<a href=\"javascript:history.go(-1);\" class=fs>");
                } else {
                    pageContext.write("<i>");
                }
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc608_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</i></a> | ");
                // The older-page link appears only when the page is full, meaning eventa's record
                // count is at least EVENTAMAXROW, for example 12 of 12 rows. A page with fewer
                // rows is treated as the last one, so the label stays plain text.
                if (ParameterExists.call(pageContext, "LASTEVENTID")
                        && Operator.compare(VariableUtilImpl.recordcount(pageContext,
                        pageContext.us().getCollection(keys[97])), pageContext.us().get(keys[93])) >= 0) {
                    pageContext.write("<a href=\"");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                    pageContext.write("?");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                    pageContext.write("f=");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                    if (ParameterExists.call(pageContext, "url.USERID")) {
                        pageContext.write("&userid=");
                        pageContext.write(encodeAttr(pageContext.urlScope().get(keys[63])));
                    }
                    pageContext.write("&va=");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[123])));
                    pageContext.write("\" class=fs>");
                } else {
                    pageContext.write("<i>");
                }
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc609_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</i></a></font> &nbsp; ");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        // The spacer cell and the 65% cell open the second column only in the two-column layout.
        if (Operator.compare(pageContext.us().get(keys[53]), 1.0) == 0
                && Operator.compare(pageContext.us().get(keys[54]), 1.0) == 0) {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("</td><td>&nbsp;</td><td width=65%>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        // The event column is drawn when EVENTSHOWSFLAG is above 0. Its head holds the view links
        // and a type filter form.
        if (Operator.compare(pageContext.us().get(keys[54]), 0.0) > 0) {
            pageContext.write("\r\n");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n<table class=tranbox cellpadding=3 width=100%><tr class=tranbox2><td class=fs><table width=100% cellspacing=0 cellpadding=0><tr><td width=100></td><td align=center class=fs>");
                // The link back to the attacks view appears when EVENTSHOWSE exists, which the
                // SCEVENT block sets whenever attacks alone are not the stored choice.
                if (ParameterExists.call(pageContext, "EVENTSHOWSE")) {
                    pageContext.write(" <a href=");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                    pageContext.write("?");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                    pageContext.write("f=");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&vA=999999999999><font class=fsg>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext,
                            new Object[]{"application.langc2637_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                    pageContext.write("</a> <font class=fsg> . ");
                }
                pageContext.write("<a href=");
                pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                pageContext.write("?");
                pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                pageContext.write("f=");
                pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                pageContext.write("&vs=999999999999><font class=co>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc2638_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</td><form action=\"");
                pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                pageContext.write("?");
                pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                pageContext.write("f=");
                pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                // url.CM is carried through the filter form's action when present, so filtering
                // keeps it.
                if (ParameterExists.call(pageContext, "url.CM")) {
                    pageContext.write("&cm=");
                    pageContext.write(encodeAttr(pageContext.urlScope().get(keys[124])));
                }
                pageContext.write("\" name=stepform method=post><td nowrap width=1% class=fs>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc626_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                // Changing the select submits stepform at once through onchange. The chosen value
                // returns as form.TYPE and filters the events query above. Options 1 to 9 are
                // marked selected when form.TYPE equals their value, and the empty option lists
                // all types.
                pageContext.write(" <select name=type onchange=document.stepform.submit(); class=ps>\r\n<option value=\"\">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc627_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=1 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 1.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc606_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=2 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 2.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc28_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=3 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 3.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc605_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=4 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 4.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc29_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=5 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 5.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc93_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=6 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 6.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc95_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=7 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 7.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc17_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=8 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 8.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc267_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n<option value=9 ");
                if (ParameterExists.call(pageContext, "form.TYPE")
                        && Operator.compare(pageContext.formScope().get(KeyConstants._TYPE), 9.0) == 0) {
                    pageContext.write("selected");
                }
                pageContext.write(">");
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc273_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</option>\r\n\t</select></td></form></tr></table><br>\r\n");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
            // Events loop. TEMPNAME is the row name with <u> and </u> turned into the tb0 font
            // tags, as in the recent list. A separator image goes before every row but the first,
            // and times use the TIMEZONE shift.
            lucee.runtime.type.Query query = pageContext.getQuery("events");
            int id = pageContext.getId();
            int currentrow = query.getCurrentrow(id);
            if (query.getRecordcount() > 0) {
                int i = 1;
                NumberIterator iterator = NumberIterator.load(i, query.getRecordcount());
                pageContext.us().addQuery(query);
                int i1 = i - 1;
                try {
                    while (iterator.isValid(i1 + 1) && query.go(iterator.current(), id)) {
                        i1 = iterator.current();
                        pageContext.write("\r\n\t");
                        pageContext.us().set(keys[83], pageContext.us().get(KeyConstants._NAME));
                        pageContext.write("\r\n\t");
                        if (Operator.ct(pageContext.us().get(keys[83]), "<u>")) {
                            pageContext.write("\r\n\t\t");
                            pageContext.us().set(keys[83],
                                    Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[83])), "<u>",
                                    "<font class=tb0>", "ALL"));
                            pageContext.write("\r\n\t\t");
                            pageContext.us().set(keys[83],
                                    Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[83])), "</u>",
                                    "</font>", "ALL"));
                            pageContext.write("\r\n\t");
                        }
                        pageContext.write("\r\n\t");
                        if (Operator.compare(pageContext.us().get(KeyConstants._CURRENTROW), 1.0) > 0) {
                            pageContext.outputStart();
                            try {
                                pageContext.write("<img src=");
                                pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
                                pageContext.write("l_gray2.gif><br><br>");
                            } finally {
                                pageContext.outputEnd();
                            }
                        }
                        pageContext.write("\r\n\t");
                        pageContext.outputStart();
                        try {
                            pageContext.write("<font color=silver>");
                            pageContext.write(TimeFormat.call(pageContext,
                                    DateAdd.call(pageContext, "n",
                                    Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                    Caster.toDate(pageContext.us().get(keys[78]), pageContext.getTimeZone())),
                                    "h:mm tt"));
                            pageContext.write(" <font class=cg>");
                            pageContext.write(DateFormat.call(pageContext,
                                    DateAdd.call(pageContext, "n",
                                    Caster.toDoubleValue(pageContext.sessionScope().get(keys[82])),
                                    Caster.toDate(pageContext.us().get(keys[78]), pageContext.getTimeZone())),
                                    "d mmm"));
                            pageContext.write("</font> ");
                            // Type 3 rows get the langc605 label before the name, the same text as
                            // option 3 of the filter.
                            if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), 3.0) == 0) {
                                pageContext.write("<font class=fsg><i>");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                                        new Object[]{"application.langc605_"
                                        .concat(Caster.toString(pageContext.us().get(keys[52])))})));
                                pageContext.write("</i> . </font> ");
                            }
                            pageContext.write(Caster.toString(pageContext.us().get(keys[83])));
                            pageContext.write("<br><br>");
                        } finally {
                            pageContext.outputEnd();
                        }
                        pageContext.write("\r\n\t");
                        // LASTEVENTID tracks the oldest listed event id for the next-page link,
                        // the same way it does in the attack column.
                        pageContext.us().set(keys[123], pageContext.us().get(KeyConstants._ID));
                    }
                } finally {
                    query.go(currentrow, id);
                    pageContext.us().removeQuery();
                    NumberIterator.release(iterator);
                }
            }
            pageContext.write("\r\n");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n</td></tr></table><font class=black> &nbsp; <font class=fs>");
                if (ParameterExists.call(pageContext, "url.VS")) {
                    pageContext.write("<a href=\"javascript:history.go(-1);\" class=fs>");
                } else {
                    pageContext.write("<i>");
                }
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc608_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</i></a> | ");
                // EVENTS.RECORDCOUNT exists only if the events query ran. A full page, with at
                // least EVENTSMAXROW rows, then gets a next-page link whose vs is LASTEVENTID,
                // plus the current type, so paging keeps the filter.
                if (ParameterExists.call(pageContext, "EVENTS.RECORDCOUNT")) {
                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext,
                            pageContext.us().getCollection(keys[99])), pageContext.us().get(keys[98])) >= 0) {
                        pageContext.write("<a href=\"");
                        pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
                        pageContext.write("?");
                        pageContext.write(encodeAttr(pageContext.urlScope().get(keys[3])));
                        pageContext.write("f=");
                        pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
                        pageContext.write("&vs=");
                        pageContext.write(Caster.toString(pageContext.us().get(keys[123])));
                        pageContext.write("&type=");
                        if (ParameterExists.call(pageContext, "form.TYPE")) {
                            pageContext.write(encodeAttr(pageContext.formScope().get(KeyConstants._TYPE)));
                        }
                        pageContext.write("\" class=fs>");
                    } else {
                        pageContext.write("<i>");
                    }
                } else {
                    pageContext.write("<i>");
                }
                pageContext.write(Caster.toString(Evaluate.call(pageContext,
                        new Object[]{"application.langc609_".concat(Caster.toString(pageContext.us().get(keys[52])))})));
                pageContext.write("</i></a></font> &nbsp;\r\n");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        pageContext.outputStart();
        try {
            // Closes the outer layout table and adds a fixed help box. This is written whatever
            // columns were shown.
            pageContext.write("</td></tr></table><br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Events target=_blank><img src=");
            pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
            pageContext.write("b_arrowright.gif> Events</a></td></tr></table><br>");
        } finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n\r\n\r\n\r\n\r\n");
        // Returns null, because all output has already been written to the page context.
        return null;
    }

    /**
     * The page defines no functions or threads, so these hooks return null, do nothing, or hand
     * back the given default.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {return null;}
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
    public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {return defaultValue;}

    /**
     * Turns every ASCII character other than letters, digits, hyphen, underscore and dot into a
     * decimal reference such as &#38; for an ampersand. Characters from 128 up pass through
     * unchanged. For example, a=1&b becomes a&#61;1&#38;b. Browsers decode these references inside
     * attribute values, so a link target keeps its meaning, while spaces, quotes and > cannot end
     * the attribute or tag.
     */
    private static String encodeAttr(Object value) throws PageException {
        String str = Caster.toString(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < 128 && !Character.isLetterOrDigit(c) && c != '-' && c != '_' && c != '.') {
                sb.append("&#").append((int) c).append(';');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Positions in this array are the numbers call uses as keys[n]. Appending at the end leaves
     * existing indices intact, but inserting or removing an entry shifts every later index, and
     * call then reads and writes the wrong variables.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{
                KeyImpl.intern("GLOBALEVENT"), KeyImpl.intern("IDIR"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"),
                KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"), KeyImpl.intern("MUSICFLAG"),
                KeyImpl.intern("PR1"), KeyImpl.intern("REFRESHRESBARFLAG"), KeyImpl.intern("UNDERATTACKMESSAGEFLAG"), KeyImpl.intern("FRB1"),
                KeyImpl.intern("a_id"), KeyImpl.intern("a_nic"),
                KeyImpl.intern("a_power"), KeyImpl.intern("a_shipupdate"), KeyImpl.intern("a_lastcheck"), KeyImpl.intern("a_lastcookie"),
                KeyImpl.intern("a_lastcookie2"), KeyImpl.intern("a_lastip"), KeyImpl.intern("a_race"), KeyImpl.intern("a_planetcount"),
                KeyImpl.intern("a_colonycount"), KeyImpl.intern("a_planetlost"), KeyImpl.intern("a_fedid"), KeyImpl.intern("a_annex"),
                KeyImpl.intern("a_CounterFlag"), KeyImpl.intern("d_ci"), KeyImpl.intern("d_power"), KeyImpl.intern("d_shippower"),
                KeyImpl.intern("a_tick"), KeyImpl.intern("a_ci"), KeyImpl.intern("a_userid"), KeyImpl.intern("a_type"), KeyImpl.intern("a_planet"),
                KeyImpl.intern("a_def"), KeyImpl.intern("a_pop"), KeyImpl.intern("a_housing"), KeyImpl.intern("a_commercial"),
                KeyImpl.intern("a_agriculture"), KeyImpl.intern("a_industry"), KeyImpl.intern("a_mining"), KeyImpl.intern("a_s_name"),
                KeyImpl.intern("a_s_lvl"), KeyImpl.intern("a_s_skill1"), KeyImpl.intern("a_s_skill2"), KeyImpl.intern("a_s_skill3"),
                KeyImpl.intern("a_s_skill4"), KeyImpl.intern("a_s_skill1lvl"), KeyImpl.intern("a_s_skill2lvl"), KeyImpl.intern("a_s_skill3lvl"),
                KeyImpl.intern("a_s_skill4lvl"), KeyImpl.intern("XW"), KeyImpl.intern("EVENTSHOWAFLAG"), KeyImpl.intern("EVENTSHOWSFLAG"), KeyImpl.intern("SHOWUWEVENTFLAG"),
                KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("SERVER"), KeyImpl.intern("UWFLAG"), KeyImpl.intern("UW_MAXID"),
                KeyImpl.intern("UW_USERID"), KeyImpl.intern("UW_FEDID"), KeyImpl.intern("UW_DATETIME"), KeyImpl.intern("USERID"), KeyImpl.intern("FED"), KeyImpl.intern("UW_FEDIDX"),
                KeyImpl.intern("JSCLIENT"), KeyImpl.intern("NICECACHE_DISPLAY"), KeyImpl.intern("DS"), KeyImpl.intern("FRB2"), KeyImpl.intern("NIC"), KeyImpl.intern("RACE"),
                KeyImpl.intern("GC_USERONLINE_LIST"), KeyImpl.intern("FEDID"), KeyImpl.intern("FEDTAGLOC"),
                KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("POWER"), KeyImpl.intern("THOUR"), KeyImpl.intern("DATETIME"), KeyImpl.intern("TDAY"), KeyImpl.intern("TMINUTE"),
                KeyImpl.intern("EVENTSHOWALLFLAG"), KeyImpl.intern("TIMEZONE"), KeyImpl.intern("TEMPNAME"),
                KeyImpl.intern("S_SERVER"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("S_USERID"), KeyImpl.intern("VA"), KeyImpl.intern("SCEVENT"), KeyImpl.intern("VS"), KeyImpl.intern("EVENTSHOWAE"), KeyImpl.intern("EVENTSHOWSE"),
                KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("EVENTAMAXROW"), KeyImpl.intern("VAQUERY"), KeyImpl.intern("TEMP1"), KeyImpl.intern("VADATE"), KeyImpl.intern("EVENTA"),
                KeyImpl.intern("EVENTSMAXROW"), KeyImpl.intern("EVENTS"),
                KeyImpl.intern("USERIDLIST"), KeyImpl.intern("R1"), KeyImpl.intern("R2"), KeyImpl.intern("R3"), KeyImpl.intern("R4"), KeyImpl.intern("NIC1"), KeyImpl.intern("NIC2"), KeyImpl.intern("NIC3"),
                KeyImpl.intern("NIC4"), KeyImpl.intern("RMSG"), KeyImpl.intern("WINFLAG"), KeyImpl.intern("SOURCE"), KeyImpl.intern("WINMSG"), KeyImpl.intern("ATTACKTYPE"), KeyImpl.intern("A1TYPE"), KeyImpl.intern("SOURCENIC"), KeyImpl.intern("DCTYPE"),
                KeyImpl.intern("DCNAME"), KeyImpl.intern("TARGETNIC"), KeyImpl.intern("ACTYPE"), KeyImpl.intern("ACNAME"), KeyImpl.intern("RCF"), KeyImpl.intern("WINPLANET"), KeyImpl.intern("LASTEVENTID"), KeyImpl.intern("CM")
        };
    }
}
