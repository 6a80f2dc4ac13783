/*
 * Serves the private-message page of a Lucee web application. It blocks direct access, picks the
 * sender's display mode, checks mute, email-confirmation and activation state, and then either
 * stores a posted message or renders the compose form. The single entry point, call, runs top to
 * bottom and shares state through the variables scope (ERRORFLAG, CHECKTEXT, GETUSER, U_NIC and
 * the size limits) and through the form, url, session, client, application and server scopes. A
 * posted message is trimmed, passed through an included text-check page, matched to a recipient by
 * name and server or by id, inserted together with a user_online update, and announced to the
 * recipient's cluster. ERRORFLAG decides how the page ends: 1 brings back the chat view or the
 * form, and 0 leaves the outcome to the send branch.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.InputBaseN;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.FindNoCase;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.Lock;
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
 * Runs as a page object: the runtime builds it with its PageSource and invokes call once per
 * request. It declares no functions or threads, so the callbacks for those return nothing or pass
 * the default through.
 */
public final class pop_msguser_cfm$cf extends PageImpl {

    private CIPage[] subs;

    /**
     * These getters return fixed metadata that the runtime reads to describe the page source;
     * nothing in this class uses them.
     */
    public final long getSourceLastModified() { return 1584230298787L; }

    public final long getVersion() { return -3667992527742311643L; }

    public final long getSourceLength() { return 9039L; }

    public final long getCompileTime() { return 1586432996767L; }

    public final int getHash() { return -1805910896; }

    /**
     * Holds the interned scope keys that initKeys fills in the constructor; call reads them only
     * by array index.
     */
    private Collection.Key[] keys;

    /**
     * getImportDefintions returns its own new empty array rather than this field; neither holds
     * any import.
     */
    private final ImportDefintion[] imports = new ImportDefintion[0];

    /**
     * Keys are interned first so that call can index them, and the empty UDFProperties array
     * matches udfCall and udfDefaultValue, which have no functions to dispatch.
     */
    public pop_msguser_cfm$cf(PageSource ps) {
        initKeys();
        udfs = new UDFProperties[0];
        setPageSource(ps);
    }

    public final ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }

    /**
     * Renders the page for one request and always returns null; all output goes through pc. The
     * only early exit is the abort for direct access, and every other branch falls through to the
     * closing newline.
     */
    public final Object call(PageContext pc) throws Throwable {
        // ParameterExists yields a boolean that compares equal to "NO" when it is false. So a
        // request that reaches this page without IHASRUNFLAG defined in any scope gets the
        // violation text, and the page stops.
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            } finally {
                pc.outputEnd();
            }
            // The cfabort end tag asks to skip the page, and the SCOPE_PAGE abort thrown here
            // unwinds call, so nothing after this block runs for that request. The tag object is
            // borrowed from the context and given back in finally.
            Abort abort = (Abort) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/pop_msguser.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }

        // The size limits are set only when MAXNIC is not already defined. A caller that defines
        // MAXNIC itself must therefore also supply MAXCHAR, MAXCOLS and MAXROWS, which the form
        // reads further down.
        if (Operator.compare(ParameterExists.call(pc, "MAXNIC"), "NO") == 0) {
            pc.write("\r\n");
            if (1 != 0) {
                // A missing session.ADMINFLAG becomes 0, so the comparison below always has a
                // number to compare.
                if (Operator.compare(ParameterExists.call(pc, "session.ADMINFLAG"), "NO") == 0)
                    pc.sessionScope().set(keys[0], ConstantsDouble._0);

                // An ADMINFLAG above 0 raises the message limit MAXCHAR from 2000 to 9000
                // characters. The limit feeds both textCounter handlers and the initial
                // characters-left value.
                if (Operator.compare(pc.sessionScope().get(keys[0]), 0.0D) > 0)
                    pc.us().set(keys[1], Caster.toDouble(9000.0D));
                else
                    pc.us().set(keys[1], Caster.toDouble(2000.0D));
                // MAXNIC is the width of the recipient name input. MAXCOLS, copied from
                // application.S_FORUM_POSTMESSAGE_BODY, gives the textarea columns, and MAXROWS,
                // set two lines down, gives its rows.
                pc.us().set(keys[2], ConstantsDouble._15);
                pc.us().set(keys[3], pc.applicationScope().get(keys[4]));
                pc.us().set(keys[5], ConstantsDouble._8);
            }
        }

        pc.write("\r\n\r\n");
        // A posted PMCHATSELECT wins over url.ty. Either one is stored in the client scope only
        // when it equals 1 or 2, so any other value leaves the stored preference unchanged; for
        // example ty=3 is ignored.
        if (ParameterExists.call(pc, "form.PMCHATSELECT")) {
            pc.write("\r\n\t");
            if (Operator.compare(pc.formScope().get(keys[6]), 1.0D) == 0 || Operator.compare(pc.formScope().get(keys[6]), 2.0D) == 0) {
                pc.write("\r\n\t\t");
                pc.clientScope().set(keys[6], pc.formScope().get(keys[6]));
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        } else if (ParameterExists.call(pc, "url.TY")) {
            pc.write("\r\n\t");
            if (Operator.compare(pc.urlScope().get(keys[7]), 1.0D) == 0 || Operator.compare(pc.urlScope().get(keys[7]), 2.0D) == 0) {
                pc.write("\r\n\t\t");
                // The url value goes under the same client key, PMCHATSELECT, as the form value,
                // so both routes set one shared preference that lasts beyond this request.
                pc.clientScope().set(keys[6], pc.urlScope().get(keys[7]));
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }

        pc.write("\r\n\r\n");
        // cfparam client.PmChatSelect with default "1"
        Object chatSelect = VariableInterpreter.getVariableEL(pc, "client.PmChatSelect", NullSupportHelper.NULL(pc));
        boolean usedDefault = false;
        if (NullSupportHelper.NULL(pc) == chatSelect) {
            String defaultValue = "1";
            if ("1" == null) {
                throw new ExpressionException(new StringBuilder("The required parameter [")
                        .append("client.PmChatSelect").append("] was not provided.").toString());
            }
            chatSelect = defaultValue;
            usedDefault = true;
        }
        ((PageContextImpl) pc).subparam("any", "client.PmChatSelect", chatSelect, Double.NaN, Double.NaN, null, -1, usedDefault);
        pc.write("\r\n\r\n");
        // A missing session.USERID shows the login-expired page only for popup requests. Without
        // url.popup, such a request goes on to the checks below.
        if (Operator.compare(ParameterExists.call(pc, "session.USERID"), "NO") == 0 && ParameterExists.call(pc, "url.POPUP")) {
            pc.write("\r\n\t");
            pc.doInclude("text/loginexpired.cfm", false);
            pc.write("\r\n\r\n");
        } else {
            pc.write("\r\n\r\n\t");
            // Preference 2 hands the request to the chat view; a posted message goes first through
            // the checks and the sending below, which then hand on to the chat view. A value of 1
            // or the default shows the message form.
            if (Operator.compare(pc.clientScope().get(keys[6]), 2.0D) == 0 && !ParameterExists.call(pc, "form.FORUM2")) {
                pc.write("\r\n\t\t");
                // Chat mode without a posted message hands the whole request to pop_msgchat.cfm.
                // None of the mute, confirmation or activation checks below run first.
                pc.doInclude("pop_msgchat.cfm", false);
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\r\n\t");
                // The mute check runs under a read-only named lock with a 20-second timeout.
                Lock lock = (Lock) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/pop_msguser.cfm:30");
                try {
                    // The lock name is application.SERVER_TYPE + "_mute" + session.USERID, the
                    // same string tested as a server-scope variable inside the body. For example,
                    // SERVER_TYPE "x" and USERID 7 lock "x_mute7" and test server.x_mute7.
                    lock.setName(Caster.toString(pc.applicationScope().get(keys[8])).concat("_mute").concat(Caster.toString(pc.sessionScope().get(keys[9]))));
                    lock.setType("ReadOnly");
                    lock.setTimeout("20");
                    lock.setId("79149");
                    // The body runs only if the lock is acquired. doCatch and doFinally let the
                    // tag handle errors and release the lock, and popBody restores the output
                    // stream when the body was buffered.
                    int state = lock.doStartTag();

                    if (state != Tag.SKIP_BODY) {
                        pc.initBody(lock, state);

                        try {
                            do {
                                pc.write("\r\n\t\t");
                                // MUTEFLAG is set to 1 only when that server variable exists. Its
                                // value is never read, so its existence alone mutes the sender.
                                if (IsDefined.call(pc, "server.".concat(Caster.toString(pc.applicationScope().get(keys[8]))).concat("_mute").concat(Caster.toString(pc.sessionScope().get(keys[9])))))
                                    pc.us().set(keys[10], ConstantsDouble._1);
                                pc.write("\r\n\t");
                            } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            lock.doCatch(e);
                        } finally {
                            if (state != Tag.EVAL_BODY_INCLUDE)
                                pc.popBody();
                            lock.doFinally();
                        }
                    }
                    if (lock.doEndTag() == Tag.SKIP_PAGE)
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                    ((PageContextImpl) pc).reuse(lock);
                }
                pc.write("\r\n\t");
                // ParameterExists searches every reachable scope, so a MUTEFLAG defined before
                // this page also routes the request to the ban page.
                if (ParameterExists.call(pc, "MUTEFLAG")) {
                    pc.write("\r\n\t\t");
                    pc.doInclude("text/ban_mute.cfm", false);
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[11]), 0.0D) == 0
                        && Operator.compare(IsDefined.call(pc, "application.server".concat(Caster.toString(pc.sessionScope().get(keys[12]))).concat("_tournament_start")), "NO") == 0) {
                    // This branch is reached when session.CONFIRMFLAG is 0 and no tournament-start
                    // flag exists for the user's server; for session.SERVER 2 that flag is
                    // application.server2_tournament_start. While that flag is defined,
                    // unconfirmed users pass on to the next check.
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("<div align=center><br><b>You need to validate your email<br>before being able to use this</b><br><br><a href=javascript:; onclick=window.close();>Close</a></div>");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[13]), 0.0D) == 0) {
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("<div align=center><br><b>Your account has been de-activated, reactivate your account before being able to use this</b><br><br><a href=javascript:; onclick=window.close();>Close</a></div>");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\r\n\t");
                    // Only a posted FORUM2 field counts as a send attempt. Without it, ERRORFLAG
                    // is set to 1 so that the form or the chat view is shown.
                    if (ParameterExists.call(pc, "form.FORUM2")) {
                        // ERRORFLAG starts at 0, and every failed check below sets it to 1. The
                        // block after this branch reads it to decide whether to show the form
                        // again.
                        pc.us().set(keys[14], ConstantsDouble._0);
                        pc.write("\r\n\t\t");
                        if (1 != 0) {
                            // form.NIC is trimmed only when it is present, while FORUM2 is always
                            // trimmed.
                            if (ParameterExists.call(pc, "form.NIC"))
                                pc.formScope().set(keys[15], Trim.call(pc, Caster.toString(pc.formScope().get(keys[15]))));
                            pc.formScope().set(keys[16], Trim.call(pc, Caster.toString(pc.formScope().get(keys[16]))));
                            // CHECKTEXT is the hand-off to s_forum_checktext.cfm: the included
                            // page sees the trimmed message there. Whatever CHECKTEXT holds when
                            // the include returns replaces form.FORUM2, so the insert stores the
                            // checked text.
                            pc.us().set(keys[17], pc.formScope().get(keys[16]));
                        }
                        pc.write("\r\n\t\t");
                        pc.doInclude("s_forum_checktext.cfm", false);
                        pc.formScope().set(keys[16], pc.us().get(keys[17]));
                        pc.write("\r\n\r\n\t\t");
                        // The emptiness test runs after the text check, so a message that the
                        // check leaves blank also counts as nothing to send. ERRORFLAG 1 then
                        // brings the form back.
                        if (Operator.compare(Trim.call(pc, Caster.toString(pc.formScope().get(keys[16]))), "") == 0) {
                            pc.write("\r\n\t\t\t");
                            pc.us().set(keys[14], ConstantsDouble._1);
                            pc.outputStart();
                            try {
                                pc.write("<b>Nothing to send !</b><br>");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t");
                        } else {
                            pc.write("\r\n\r\n\t\t\t");
                            // A form.SERVER that is not numeric or contains a space becomes 0
                            // before it is written into the lookup query; for example "fast" and
                            // "2 " both become 0.
                            if (ParameterExists.call(pc, "form.SERVER")
                                    && (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[12])), "NO") == 0 || Operator.ct(pc.formScope().get(keys[12]), " ")))
                                pc.formScope().set(keys[12], ConstantsDouble._0);
                            pc.write("\r\n\r\n\t\t\t");
                            // Without url.uid, the recipient is looked up by name and server, and
                            // url.UID is then filled from the result's id column. The rest of the
                            // send path works only with url.UID.
                            if (Operator.compare(ParameterExists.call(pc, "url.UID"), "NO") == 0) {
                                pc.write("\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msguser.cfm:55");
                                    try {
                                        query.hasBody(true);
                                        // DS supplies the datasource name. The result is stored as
                                        // getuser in the variables scope and read back below
                                        // through the GETUSER key.
                                        query.setDatasource(pc.us().get(keys[18]));
                                        query.setName("getuser");
                                        int state = query.doStartTag();

                                        if (state != Tag.SKIP_BODY) {
                                            pc.initBody(query, state);

                                            try {
                                                do {
                                                    // The body text becomes the SQL statement, and
                                                    // writePSQ places the form's name and server values
                                                    // between its literal parts.
                                                    pc.write("select (select cluster from user_online where user_online.id=`user`.id) as cluster,id,pm_ban from `user` where nic='");
                                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
                                                    pc.write("' and server=");
                                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[12])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable e) {
                                                query.doCatch(e);
                                            } finally {
                                                if (state != Tag.EVAL_BODY_INCLUDE)
                                                    pc.popBody();
                                                query.doFinally();
                                            }
                                        }

                                        if (query.doEndTag() == Tag.SKIP_PAGE)
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    } finally {
                                        ((PageContextImpl) pc).reuse(query);
                                    }
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t");
                                // url.UID takes the id of getuser's current row. When the name
                                // matched nothing, the record-count test below still rejects the
                                // send.
                                pc.urlScope().set(keys[19], pc.get(pc.us().getCollection(keys[20]), KeyConstants._ID));
                                pc.write("\r\n\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t\t");
                                // A url.UID that is not numeric or contains a space is blanked
                                // here, and the blank value fails the check that follows the
                                // lookup.
                                if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[19])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[19]), " "))
                                    pc.urlScope().set(keys[19], "");
                                pc.write("\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msguser.cfm:59");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get(keys[18]));
                                        query.setName("getuser");
                                        int state = query.doStartTag();

                                        if (state != Tag.SKIP_BODY) {
                                            pc.initBody(query, state);

                                            try {
                                                do {
                                                    // This lookup selects no id column, so the recipient
                                                    // id stays the one already in url.UID.
                                                    pc.write("select (select cluster from user_online where user_online.id=`user`.id) as cluster, pm_ban from `user` where id=");
                                                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable e) {
                                                query.doCatch(e);
                                            } finally {
                                                if (state != Tag.EVAL_BODY_INCLUDE)
                                                    pc.popBody();
                                                query.doFinally();
                                            }
                                        }

                                        if (query.doEndTag() == Tag.SKIP_PAGE)
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    } finally {
                                        ((PageContextImpl) pc).reuse(query);
                                    }
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\r\n\t\t\t");
                            // Any of four conditions rejects the recipient: a blank url.UID, a
                            // non-numeric one, one containing a space, or a getuser query with no
                            // rows. Each of them sets ERRORFLAG to 1.
                            if (Operator.compare(pc.urlScope().get(keys[19]), "") == 0
                                    || Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[19])), "NO") == 0
                                    || Operator.ct(pc.urlScope().get(keys[19]), " ")
                                    || Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[20])), 0.0D) == 0) {
                                pc.write("\r\n\t\t\t\t");
                                pc.us().set(keys[14], ConstantsDouble._1);
                                pc.outputStart();
                                try {
                                    pc.write("<b>No such player found !</b><br>");
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t");
                            } else {
                                pc.write("\r\n\r\n\t\t\t\t");
                                // recipient has blocked the sender
                                if (Operator.ct(",".concat(Caster.toString(pc.get(pc.us().getCollection(keys[20]), keys[21]))).concat(","), ",".concat(Caster.toString(pc.sessionScope().get(keys[9]))).concat(","))) {
                                    // Wrapping both sides in commas makes this a whole-entry
                                    // match. PM_BAN "12,345" becomes ",12,345,", which holds
                                    // ",345," but not ",34,", so user 34 is not blocked. A blocked
                                    // sender gets no output and ERRORFLAG stays 0, so the closing
                                    // block shows neither the form nor the chat view.
                                    pc.write("\r\n\t\t\t\t");
                                } else {
                                    pc.write("\r\n\t\t\t\t\t");
                                    pc.outputStart();
                                    try {
                                        Query query = (Query) ((PageContextImpl) pc)
                                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msguser.cfm:68");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(pc.us().get(keys[18]));
                                            // This query has no name, so its result is not kept.
                                            // Its body carries two statements, the insert and the
                                            // user_online update.
                                            int state = query.doStartTag();

                                            if (state != Tag.SKIP_BODY) {
                                                pc.initBody(query, state);

                                                try {
                                                    do {
                                                        // The row stores the sender session.USERID, the
                                                        // recipient url.UID, the current time as an ODBC
                                                        // date-time, the first 20 characters of the message
                                                        // as its name, and the full text as detail. A
                                                        // 30-character message, for example, gets a
                                                        // 20-character name.
                                                        pc.write("insert into user_pm (userfrom, userto, datetime, name, detail) values (");
                                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
                                                        pc.write(", ");
                                                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
                                                        pc.write(", ");
                                                        pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                        pc.write(", '");
                                                        pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(keys[16])), 20.0D));
                                                        pc.write("', '");
                                                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
                                                        // The recipient's user_online row gets ",6" appended
                                                        // to tasklog. task2 is set to the current date and
                                                        // time, formatted with the masks "yyyy-mm-dd" and
                                                        // "HH:MM" and joined by a space.
                                                        pc.write("'); update user_online set tasklog=CONCAT(tasklog,',6'), task2='");
                                                        pc.writePSQ(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd"));
                                                        pc.write(" ");
                                                        pc.writePSQ(TimeFormat.call(pc, Now.call(pc), "HH:MM"));
                                                        pc.write("' where id=");
                                                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable e) {
                                                    query.doCatch(e);
                                                } finally {
                                                    if (state != Tag.EVAL_BODY_INCLUDE)
                                                        pc.popBody();
                                                    query.doFinally();
                                                }
                                            }

                                            if (query.doEndTag() == Tag.SKIP_PAGE)
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                        } finally {
                                            ((PageContextImpl) pc).reuse(query);
                                        }
                                    } finally {
                                        pc.outputEnd();
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                    // notify the recipient's cluster about the new message
                                    if (Operator.compare(pc.get(pc.us().getCollection(keys[20]), keys[22]), "") != 0) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        // An empty cluster skips notification entirely. A cluster
                                        // other than application.EA_CLUSTER is told over HTTP, and
                                        // the local cluster is flagged directly in the application
                                        // scope under the exclusive lock below.
                                        if (Operator.compare(pc.get(pc.us().getCollection(keys[20]), keys[22]), pc.applicationScope().get(keys[23])) != 0) {
                                            pc.write("\r\n\t\t\t\t\t\t\t");
                                            Http http = (Http) ((PageContextImpl) pc)
                                                    .use("lucee.runtime.tag.Http", "cfhttp", 0, "/var/www/html/ucc/pop_msguser.cfm:71");

                                            try {
                                                http.hasBody(true);
                                                // The target host comes from evaluating
                                                // application.ea_cluster<CLUSTER>_url; for example,
                                                // CLUSTER 3 reads application.ea_cluster3_url. The
                                                // query string is the text urlPart returns for
                                                // url.RANURL, followed by "uid=" and the recipient
                                                // id.
                                                http.setUrl("http://".concat(Caster.toString(Evaluate.call(pc, new Object[] { "application.ea_cluster".concat(Caster.toString(pc.get(pc.us().getCollection(keys[20]), keys[22]))).concat("_url") }))).concat("o_cluster.cfm?").concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[24]))).concat("uid=").concat(Caster.toString(pc.urlScope().get(keys[19]))));
                                                http.setMethod("get");
                                                http.setResolveurl(true);
                                                // The tag has no body content. The empty loop only
                                                // drives doAfterBody until it stops asking for
                                                // another pass.
                                                int state = http.doStartTag();

                                                if (state != Tag.SKIP_BODY) {
                                                    pc.initBody(http, state);

                                                    try {
                                                        while (http.doAfterBody() == IterationTag.EVAL_BODY_AGAIN) {}
                                                    } finally {
                                                        if (state != Tag.EVAL_BODY_INCLUDE)
                                                            pc.popBody();
                                                    }
                                                }

                                                if (http.doEndTag() == Tag.SKIP_PAGE)
                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            } finally {
                                                ((PageContextImpl) pc).reuse(http);
                                            }
                                            pc.write("\r\n\t\t\t\t\t\t");
                                        } else {
                                            pc.write("\r\n\t\t\t\t\t\t\t");
                                            Lock clusterLock = (Lock) ((PageContextImpl) pc)
                                                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/pop_msguser.cfm:73");

                                            try {
                                                // The exclusive lock is named after the recipient,
                                                // with a 5-second timeout. For id 42 the name is the
                                                // application name + "_cluster_42", and the body
                                                // sets application.cluster_42 to 1.
                                                clusterLock.setName(Caster.toString(pc.applicationScope().get(keys[25])).concat("_cluster_").concat(Caster.toString(pc.urlScope().get(keys[19]))));
                                                clusterLock.setType("Exclusive");
                                                clusterLock.setTimeout("5");
                                                clusterLock.setId("26937");
                                                int state = clusterLock.doStartTag();

                                                if (state != Tag.SKIP_BODY) {
                                                    pc.initBody(clusterLock, state);

                                                    try {
                                                        do {
                                                            pc.write("\r\n\t\t\t\t\t\t\t\t");
                                                            pc.setVariable("application.cluster_".concat(Caster.toString(pc.urlScope().get(keys[19]))), ConstantsDouble._1);
                                                            pc.write("\r\n\t\t\t\t\t\t\t");
                                                        } while (clusterLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable e) {
                                                        clusterLock.doCatch(e);
                                                    } finally {
                                                        if (state != Tag.EVAL_BODY_INCLUDE)
                                                            pc.popBody();
                                                        clusterLock.doFinally();
                                                    }
                                                }
                                                if (clusterLock.doEndTag() == Tag.SKIP_PAGE)
                                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            } finally {
                                                ((PageContextImpl) pc).reuse(clusterLock);
                                            }
                                            pc.write("\r\n\t\t\t\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                    // In chat mode the chat view shows the message sent. In a
                                    // popup, the success page redirects to i.cfm?popup=close
                                    // after 1000 ms. Otherwise ERRORMSG is set and f_pm.cfm is
                                    // included to show it.
                                    if (Operator.compare(pc.clientScope().get(keys[6]), 2.0D) == 0) {
                                        pc.doInclude("pop_msgchat.cfm", false);
                                    } else if (ParameterExists.call(pc, "url.POPUP")) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.outputStart();
                                        try {
                                            pc.write("<Br>&nbsp;<Br>&nbsp;<Br><b>Message sent !</b><Br>This window will automatically close...<br>&nbsp;<Br><a href=\"javascript:;\" onclick=\"window.close();\">Close Window</a><SCRIPT LANGUAGE=\"JavaScript\">setTimeout('location.href=\"i.cfm?popup=close\"',1000);</SCRIPT>");
                                        } finally {
                                            pc.outputEnd();
                                        }
                                        pc.write("\r\n\t\t\t\t\t");
                                    } else {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.us().set(keys[26], "Message Sent !");
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.doInclude("f_pm.cfm", false);
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t");
                        }
                        pc.write("\r\n\t");
                    } else {
                        pc.write("\r\n\t\t");
                        pc.us().set(keys[14], ConstantsDouble._1);
                        pc.write("\r\n\t");
                    }
                    pc.write("\r\n\r\n\t");
                    // In chat mode a message that was not sent brings back the chat view.
                    if (Operator.compare(pc.us().get(keys[14]), 1.0D) == 0 && Operator.compare(pc.clientScope().get(keys[6]), 2.0D) == 0) {
                        pc.doInclude("pop_msgchat.cfm", false);
                    } else if (Operator.compare(pc.us().get(keys[14]), 1.0D) == 0) {
                        // A failed send outside chat mode, or a visit without a posted message,
                        // renders the compose form here. Nothing is rendered when ERRORFLAG is 0.
                        pc.write("\r\n\t\t");
                        // With url.uid present, the recipient's name and server are fetched for
                        // display. An unusable url.UID is blanked instead, and no lookup is made.
                        if (ParameterExists.call(pc, "url.UID")) {
                            pc.write("\r\n\t\t\t");
                            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[19])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[19]), " ")) {
                                pc.write("\r\n\t\t\t\t");
                                pc.urlScope().set(keys[19], "");
                                pc.write("\r\n\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t\t");
                                if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[19])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[19]), " "))
                                    pc.urlScope().set(keys[19], "");
                                pc.write("\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msguser.cfm:97");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get(keys[18]));
                                        // The result is kept as cuid. U_NIC and U_SERVER are set
                                        // only when it has rows, and their presence later switches
                                        // the form from a name input to a fixed recipient line.
                                        query.setName("cuid");
                                        int state = query.doStartTag();

                                        if (state != Tag.SKIP_BODY) {
                                            pc.initBody(query, state);

                                            try {
                                                do {
                                                    pc.write("select nic,server from `user` where id=");
                                                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[19])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable e) {
                                                query.doCatch(e);
                                            } finally {
                                                if (state != Tag.EVAL_BODY_INCLUDE)
                                                    pc.popBody();
                                                query.doFinally();
                                            }
                                        }

                                        if (query.doEndTag() == Tag.SKIP_PAGE)
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    } finally {
                                        ((PageContextImpl) pc).reuse(query);
                                    }
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t");
                                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[27])), 0.0D) != 0) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    pc.us().set(keys[28], pc.get(pc.us().getCollection(keys[27]), keys[15]));
                                    pc.write("\r\n\t\t\t\t\t");
                                    pc.us().set(keys[29], pc.get(pc.us().getCollection(keys[27]), keys[12]));
                                    pc.write("\r\n\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t");
                        }
                        pc.write("\r\n\r\n\t\t");
                        pc.outputStart();
                        try {
                            // textCounter cuts the field to maxlimit characters, or otherwise
                            // shows the remaining count; with maxlimit 2000 and 1990 characters
                            // typed, remLen2 shows 10.
                            pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n</script>\r\n");
                            // ENIC is checked unscoped here but read from url below. Any of the
                            // three means a recipient name is at hand, so focus goes to the
                            // message field rather than the name field.
                            if (ParameterExists.call(pc, "url.NIC") || ParameterExists.call(pc, "ENIC") || ParameterExists.call(pc, "form.NIC")) {
                                pc.write("\r\n\t");
                                if (ParameterExists.call(pc, "url.NIC")) {
                                    pc.write("\r\n\t\t");
                                    // strip everything from "(" onwards
                                    if (Operator.ct(pc.urlScope().get(keys[15]), "(")) {
                                        // The cut length comes from evaluating the string
                                        // "<position>-1". For "Bob (admin)" the "(" is at position
                                        // 5, so Left keeps 4 characters, "Bob ", trailing space
                                        // included.
                                        pc.write("\r\n\t\t\t");
                                        pc.urlScope().set(keys[15], Left.call(pc, Caster.toString(pc.urlScope().get(keys[15])), Caster.toDoubleValue(Evaluate.call(pc, new Object[] { Caster.toString(Caster.toRef(FindNoCase.call(pc, "(", Caster.toString(pc.urlScope().get(keys[15])), 1.0D))).concat("-1") }))));
                                        pc.write("\r\n\t\t");
                                    }
                                    pc.write("\r\n\t");
                                } else if (ParameterExists.call(pc, "url.ENIC")) {
                                    pc.write("\r\n\t\t");
                                    // url.enic is a "_"-separated list of hex character codes
                                    if (Operator.ct(pc.urlScope().get(keys[30]), "_")) {
                                        // Decoding runs only when url.enic contains "_", so a
                                        // single code such as "41" stays as it is. "41_42" becomes
                                        // "AB", and empty items from doubled or trailing "_" are
                                        // dropped.
                                        pc.write("\r\n\t\t\t");
                                        pc.us().set(KeyConstants._OUTPUT, "");
                                        pc.write("\r\n\t\t\t");
                                        // EOF holds the length of url.enic and only guards the
                                        // loop. Given the "_" test above, it is always at least 1.
                                        pc.us().set(keys[31], Caster.toRef(Len.call(pc, pc.urlScope().get(keys[30]))));
                                        pc.write("\r\n\t\t\t");
                                        if (Operator.compare(pc.us().get(keys[31]), 0.0D) > 0) {
                                            pc.write("\r\n\t\t\t\t");
                                            Array codes = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.urlScope().get(keys[30])), "_");
                                            int size = codes.size();
                                            VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");

                                            for (int pos = 1; pos <= size; pos++) {
                                                indexRef.set(pc, codes.getE(pos));
                                                pc.write("\r\n\t\t\t\t\t");
                                                pc.us().set(KeyConstants._OUTPUT, Caster.toString(pc.us().get(KeyConstants._OUTPUT)).concat(Chr.call(pc, InputBaseN.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 16.0D))));
                                                pc.write("\r\n\t\t\t\t");
                                            }
                                            pc.write("\r\n\t\t\t");
                                        }
                                        pc.write("\r\n\t\t\t");
                                        // The decoded name replaces url.NIC, so later reads of
                                        // url.NIC see it, including the name input's value.
                                        pc.urlScope().set(keys[15], pc.us().get(KeyConstants._OUTPUT));
                                        pc.write("\r\n\t\t");
                                    }
                                    pc.write("\r\n\t");
                                }
                                pc.write("\r\n<body onload=\"document.stepform.forum2.focus();\"></body>\r\n");
                            } else {
                                pc.write("\r\n<body onload=\"document.stepform.nic.focus();\"></body>\r\n");
                            }
                            // The form action depends on how the page was reached. A popup posts
                            // to i.cfm with RANURL and popup, and a url.f request posts to the
                            // page named by FRF with RANURL and f. With neither, only the optional
                            // box, id and uid parameters are written.
                            pc.write("\r\n<table width=100% height=100%><tr><TD valign=center>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0><form action=\"");
                            if (ParameterExists.call(pc, "url.POPUP")) {
                                pc.write("i.cfm?");
                                // The url values pass through escapeHtml, so a quote or angle
                                // bracket in them is written as an entity inside the action
                                // attribute.
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[24]))));
                                pc.write("&popup=");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[32]))));
                            } else if (ParameterExists.call(pc, "url.F")) {
                                pc.write(Caster.toString(pc.us().get(keys[33])));
                                pc.write("?");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[24]))));
                                pc.write("&f=");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                            }
                            if (ParameterExists.call(pc, "url.BOX")) {
                                pc.write("&box=");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[34]))));
                            }
                            if (ParameterExists.call(pc, "url.ID")) {
                                pc.write("&id=");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
                            }
                            // uid is carried only when the recipient was resolved (U_NIC is
                            // defined), so a blanked or unknown uid is not posted back.
                            if (ParameterExists.call(pc, "url.UID") && ParameterExists.call(pc, "U_NIC")) {
                                pc.write("&uid=");
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[19]))));
                            }
                            pc.write("\" method=post name=stepform><Td align=center colspan=4>\r\n\r\n\r\n\r\n<b>Private Message</b>\r\n\r\n\r\n</td></tr>\r\n");
                            // A resolved recipient is shown as fixed text with its server label,
                            // application.v_en_server<U_SERVER>. Otherwise the sender types a name
                            // and picks a server.
                            if (ParameterExists.call(pc, "U_NIC")) {
                                pc.write("\r\n<tr class=table_row1><td align=right>Send to&nbsp;</td><td colspan=3>&nbsp;");
                                pc.write(Caster.toString(pc.us().get(keys[28])));
                                pc.write(" <font class=fsg>");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.v_en_server".concat(Caster.toString(pc.us().get(keys[29]))) })));
                                pc.write("</font>&nbsp;</td>\r\n</tr>\r\n");
                            } else {
                                // The name input is MAXNIC characters wide. Its value comes from
                                // url.NIC first and form.NIC second, so after a failed post the
                                // typed name reappears.
                                pc.write("\r\n<tr class=table_row1><td align=right>Send to&nbsp;</td><td><input type=text size=");
                                pc.write(Caster.toString(pc.us().get(keys[2])));
                                pc.write(" name=nic value=\"");
                                if (ParameterExists.call(pc, "url.NIC")) {
                                    pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[15]))));
                                } else if (ParameterExists.call(pc, "form.NIC")) {
                                    pc.write(escapeHtml(Caster.toString(pc.formScope().get(keys[15]))));
                                }
                                pc.write("\"></td>\r\n<td align=right>&nbsp;Speed&nbsp;</td><td>\r\n");
                                // A posted server is copied to url.SE, so the select below
                                // reselects it after a failed send.
                                if (ParameterExists.call(pc, "form.SERVER")) {
                                    pc.urlScope().set(keys[35], pc.formScope().get(keys[12]));
                                }
                                pc.write("\r\n\r\n");
                                // url.se given as a server name: map it to its index
                                if (ParameterExists.call(pc, "url.SE") && Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[35])), "NO") == 0) {
                                    pc.write("\r\n");
                                    // The loop walks indexes 0 through SERVER_MAX inclusive and,
                                    // on a label match, replaces url.SE with the index. With
                                    // SERVER_MAX 2 and v_en_server1 "Fast", url.se=Fast becomes 1.
                                    // Each pass writes i into the variables scope.
                                    double from = 0.0D;
                                    double to = Caster.toDoubleValue(pc.applicationScope().get(keys[36]));
                                    double step = 1.0D;
                                    boolean ascending = step > 0.0D;

                                    if (step != 0.0D) {
                                        VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                                        indexRef.set(from);
                                        double index = from;
                                        while (ascending ? !(index > to) : index >= to) {
                                            pc.write("\r\n");
                                            if (Operator.compare(pc.urlScope().get(keys[35]), Evaluate.call(pc, new Object[] { "application.v_en_server".concat(Caster.toString(pc.us().get(KeyConstants._I))) })) == 0) {
                                                pc.urlScope().set(keys[35], pc.us().get(KeyConstants._I));
                                            }
                                            pc.write("\r\n");
                                            indexRef.set(index += step);
                                        }
                                    }
                                    pc.write("\r\n");
                                }
                                pc.write("\r\n\r\n<select name=server>\r\n");
                                // Options run from 0 to SERVER_MAX inclusive. SERVER_MAX 3 yields
                                // four options with values 0 to 3 and labels from
                                // application.v_en_server0 to v_en_server3, and a negative
                                // SERVER_MAX yields none.
                                double from = 0.0D;
                                double to = Caster.toDoubleValue(pc.applicationScope().get(keys[36]));
                                double step = 1.0D;
                                boolean ascending = step > 0.0D;

                                if (step != 0.0D) {
                                    VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                                    indexRef.set(from);
                                    double index = from;
                                    while (ascending ? !(index > to) : index >= to) {
                                        pc.write("\r\n<option value=\"");
                                        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                                        pc.write("\" ");
                                        // An option is selected only when url.SE exists and equals
                                        // its index. A label in url.SE that matched no server
                                        // selects nothing, so the browser shows the first option.
                                        if (ParameterExists.call(pc, "url.SE") && Operator.compare(pc.urlScope().get(keys[35]), pc.us().get(KeyConstants._I)) == 0)
                                            pc.write("selected");
                                        pc.write(">");
                                        pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.v_en_server".concat(Caster.toString(pc.us().get(KeyConstants._I))) })));
                                        pc.write("</option>\r\n");
                                        indexRef.set(index += step);
                                    }
                                }
                                pc.write("\r\n</select></td></tr>\r\n");
                            }
                            // The textarea uses MAXCOLS and MAXROWS, and both key handlers pass
                            // MAXCHAR to textCounter as the limit.
                            pc.write("\r\n<tr class=table_row1><Td align=right valign=top>&nbsp;Message&nbsp;</td><td colspan=3><textarea name=forum2 cols=");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" rows=");
                            pc.write(Caster.toString(pc.us().get(keys[5])));
                            pc.write(" onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[1])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[1])));
                            pc.write(")\">");
                            // url.FORUM2 prefills the message, yet the characters-left box still
                            // starts at the full MAXCHAR until a key is pressed.
                            if (ParameterExists.call(pc, "url.FORUM2")) {
                                pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[16]))));
                            }
                            pc.write("</textarea><br><input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[1])));
                            pc.write("\" class=pic> <font color=gray>characters left</font></td></tr>\r\n<tr class=table_row1><td colspan=4 align=center>");
                            // A popup gets a Close link, and every other request gets a Back link
                            // that goes one step back in browser history.
                            if (ParameterExists.call(pc, "url.POPUP")) {
                                pc.write("<a href=javascript:window.close(); class=fs>Close</a>");
                            } else {
                                pc.write("<a href=javascript:history.go(-1); class=fs>Back</a>");
                            }
                            pc.write(" &nbsp; &nbsp; <input type=submit value=\"    Send PM    \" ></td></form></tr>\r\n</table></td></tr></table>\r\n<img src=");
                            // IDIR is the prefix of the spacer image path; for example, IDIR
                            // "img/" gives img/sp_.gif.
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("sp_.gif height=5 width=1><br>\r\n<div align=center><font class=smallfont><a href=javascript:ch('i.cfm?popup=help&type=rule');>Guidelines</a></font></div>\r\n</td></tr></table>\r\n\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t");
                    }
                    pc.write("\r\n");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
        }
        pc.write("\r\n");
        return null;
    }

	/**
	 * Escapes the five characters significant in HTML text and quoted attributes; for example,
	 * a"b<c becomes a&quot;b&lt;c. All other characters pass through unchanged. A null argument
	 * throws NullPointerException at str.length().
	 */
	private static String escapeHtml(String str) {
		// The builder starts at the input's length and grows when an entity replaces a character;
		// the 3-character input "a&b" yields the 7-character result "a&amp;b".
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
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

	/**
	 * The page declares no functions (udfs is empty), so there is nothing to dispatch and null is
	 * returned.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
		return null;
	}

	/**
	 * No threads are declared on this page, so this call does nothing.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

	/**
	 * With no functions there are no argument defaults to compute, so the caller's default is
	 * returned as given.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * The order of entries is fixed because call reads keys by index. Inserting or removing an
	 * entry shifts every later index and makes call read a different variable. Scope lookups by
	 * key ignore case, so "PMCHATSELECT" matches client.PmChatSelect.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] { KeyImpl.intern("ADMINFLAG"), // 0
				KeyImpl.intern("MAXCHAR"), // 1
				KeyImpl.intern("MAXNIC"), // 2
				KeyImpl.intern("MAXCOLS"), // 3
				KeyImpl.intern("S_FORUM_POSTMESSAGE_BODY"), // 4
				KeyImpl.intern("MAXROWS"), // 5
				KeyImpl.intern("PMCHATSELECT"), // 6
				KeyImpl.intern("TY"), // 7
				KeyImpl.intern("SERVER_TYPE"), // 8
				KeyImpl.intern("USERID"), // 9
				KeyImpl.intern("MUTEFLAG"), // 10
				KeyImpl.intern("CONFIRMFLAG"), // 11
				KeyImpl.intern("SERVER"), // 12
				KeyImpl.intern("ACTIVEFLAG"), // 13
				KeyImpl.intern("ERRORFLAG"), // 14
				KeyImpl.intern("NIC"), // 15
				KeyImpl.intern("FORUM2"), // 16
				KeyImpl.intern("CHECKTEXT"), // 17
				KeyImpl.intern("DS"), // 18
				KeyImpl.intern("UID"), // 19
				KeyImpl.intern("GETUSER"), // 20
				KeyImpl.intern("PM_BAN"), // 21
				KeyImpl.intern("CLUSTER"), // 22
				KeyImpl.intern("EA_CLUSTER"), // 23
				KeyImpl.intern("RANURL"), // 24
				KeyImpl.intern("APPLICATIONNAME"), // 25
				KeyImpl.intern("ERRORMSG"), // 26
				KeyImpl.intern("CUID"), // 27
				KeyImpl.intern("U_NIC"), // 28
				KeyImpl.intern("U_SERVER"), // 29
				KeyImpl.intern("ENIC"), // 30
				KeyImpl.intern("EOF"), // 31
				KeyImpl.intern("POPUP"), // 32
				KeyImpl.intern("FRF"), // 33
				KeyImpl.intern("BOX"), // 34
				KeyImpl.intern("SE"), // 35
				KeyImpl.intern("SERVER_MAX"), // 36
				KeyImpl.intern("IDIR") }; // 37
	}

}
