/*
 * Renders the game's login page: call checks the request, runs a login attempt when a server was
 * posted, and then writes either a welcome panel or the login form. All request state lives in
 * Lucee scopes (form, url, cgi, client, session, server, application and the page's unscoped
 * variables). These are reached through the keys table that initKeys fills in the constructor, so
 * every keys[n] lookup depends on that table's order. A login attempt is a chain of checks, and
 * each check may fill ERRORMSG; only an empty ERRORMSG lets the session be rebuilt from the user
 * row and the online row be written, together with the user updates gathered in DOQUERY. The
 * LOGINSUCCESSFULFLAG variable then chooses between the welcome panel with its news lists and the
 * form. localRedirect screens any url.REDIR target before it is used.
 */
import java.util.Iterator;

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
import lucee.runtime.functions.arrays.ArrayClear;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Compare;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Location;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.Reference;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.ForEachUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Keeps no per-request state of its own: call reads and writes everything through the PageContext
 * it receives. The only instance data are the key table and the empty import and UDF arrays, all
 * set up once in the constructor.
 */
public final class p_login_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Filled once by initKeys and only read afterwards. Every scope variable is reached by its
     * index, for example keys[11] for ERRORMSG, keys[5] for SERVER and keys[22] for IDIR, so an
     * index and its string must stay together.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so the table is ready before the page source is attached. udfs is an
     * empty array because the page defines no functions, which matches udfCall returning null for
     * every index.
     */
    public p_login_cfm$cf(PageSource source) {
        this.initKeys();
        imports = new ImportDefintion[]{
        };
        this.udfs = new UDFProperties[]{
        };
        this.setPageSource(source);
    }

    /**
     * Fixed value held in the class. It does not depend on the PageSource passed to the
     * constructor.
     */
    public final long getVersion() { return -3667992527742311643L; }

    /**
     * Builds a new empty array on every call instead of returning the imports field. Both are
     * empty, so callers see the same contents either way.
     */
    public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[]{};}

    /**
     * Fixed millisecond value returned unchanged on every call. It is not read from the file
     * system.
     */
    public final long getSourceLastModified() {
        return(long)1587487528022L;
    }

    /**
     * Fixed length value, independent of the current source file.
     */
    public final long getSourceLength() {
        return(long)44526L;
    }

    /**
     * Fixed millisecond value, returned the same way as getSourceLastModified.
     */
    public final long getCompileTime() {
        return(long)1587487535921L;
    }

    /**
     * Fixed hash constant, returned unchanged on every call.
     */
    public final int getHash() {
        return 884564051;
    }

    /**
     * Runs once per request, writes the whole page and always returns null. Early exits happen
     * only by throwing a Lucee Abort, which cfabort, cflocation or any tag whose end returns
     * SKIP_PAGE produce. The branches run in this order: refuse direct access, optional first-time
     * include or redirect, session auto-login, then either a session recheck or a login attempt,
     * and finally the welcome panel or the form.
     */
    public final java.lang.Object call(PageContext pc) throws Throwable {

        // refuse direct access to this page
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            // outputStart and outputEnd bracket output that must reach the response. The finally
            // block keeps them balanced even when the write throws.
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            } finally {
                pc.outputEnd();
            }
            // The tag instance is borrowed from the page context with use, and reuse in the
            // finally block always returns it. When doEndTag returns SKIP_PAGE, it is turned into
            // a page-scope Abort exception, which is how processing stops after the message.
            Abort abort = (Abort) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/p_login.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }
        // Literal whitespace between template tags is written as is. These writes carry no logic
        // and appear between most statements below.
        pc.write("\r\n\r\n\r\n\r\n");
        // With no client.DOWNLOADFLAG, the first-time template is included and the page then
        // carries on rendering. The redirect branch is only considered when the flag exists.
        if (Operator.compare(ParameterExists.call(pc, "client.DOWNLOADFLAG"), "NO") == 0) {
            pc.write("\r\n\t");
            // The second argument is runOnce, and it is false here, so the template is included on
            // every request that reaches this point.
            pc.doInclude("s_i_firsttime.cfm", false);
            pc.write("\r\n");
        } else if (ParameterExists.call(pc, "session.USERID") && ParameterExists.call(pc, "url.REDIR")
                && localRedirect(Caster.toString(pc.urlScope().get(keys[0]))) != null) {
            pc.write("\r\n\t");
            Location location = (Location) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/p_login.cfm:29");
            try {
                // The URL handed to cflocation is the percent-encoded result of localRedirect, not
                // the raw url.REDIR.
                location.setUrl(localRedirect(Caster.toString(pc.urlScope().get(keys[0]))));
                location.doStartTag();
                // cflocation ends its tag with SKIP_PAGE, so nothing after this point is rendered
                // for the redirected request.
                if (location.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(location);
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");

        // log in with the credentials stored in the session
        if (ParameterExists.call(pc, "session.logmein")) {
            pc.write("\r\n\t");
            // form.NIC is taken from the nic entry of session.GTForm, so the login below searches
            // for that name.
            pc.formScope().set(keys[1], pc.get(pc.sessionScope().get(keys[2]), keys[3]));
            pc.write("\r\n\t");
            // form.PASSWORD is taken from GTForm as well. The later password check compares it
            // exactly against the stored value.
            pc.formScope().set(keys[4], pc.get(pc.sessionScope().get(keys[2]), KeyConstants._password));
            pc.write("\r\n\t");
            pc.formScope().set(keys[5], ConstantsDouble._2);
            pc.write("\r\n\t");
            // Clearing the whole session here also drops USERID, PREMIUMFLAG and the other values
            // from any earlier login.
            StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");

        // The constant condition always holds, so this block always runs. It sets ERRORFLAG,
        // SERVER_PARTNER and ERRORMSG, which every later branch reads.
        if (true) {
            pc.us().set(keys[6], ConstantsDouble._0);
            pc.us().set(keys[7], "");
            // detect link source
            if (Operator.compare(Left.call(pc, Caster.toString(pc.cgiScope().get(keys[8])), 2.0), "UC") != 0) {
                if (Operator.compare(Left.call(pc, Caster.toString(pc.cgiScope().get(keys[8])), 3.0), "MP3") == 0) {
                    pc.us().set(keys[7], ConstantsDouble._12);
                } else if (Operator.compare(Left.call(pc, Caster.toString(pc.cgiScope().get(keys[8])), 3.0), "spy") == 0) {
                    pc.us().set(keys[7], ConstantsDouble._11);
                }
            }
            // client.LANGUAGE gets 1 when it is absent, so the copy into XW on the next step never
            // reads an undefined variable.
            if (Operator.compare(ParameterExists.call(pc, "client.LANGUAGE"), "NO") == 0) {
                pc.clientScope().set(keys[9], ConstantsDouble._1);
            }
            // read language version
            pc.us().set(keys[10], pc.clientScope().get(keys[9]));
            // An empty ERRORMSG is the success signal for the login attempt below. Every check
            // that rejects the attempt fills it, and the form shows it in a box when it is not
            // empty.
            pc.us().set(keys[11], "");
        }
        pc.write("\r\n");
        pc.outputStart();
        try {
            // Opens the centering div that the last write of call closes. Both writes happen on
            // every path that is not aborted.
            pc.write("<div align=center>");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");

        // Taken when a session already exists and no successful login was recorded in this
        // request. The session is kept only if user_online still holds a row for session.USERID.
        if (ParameterExists.call(pc, "session.USERID") && !ParameterExists.call(pc, "LOGINSUCCESSFULFLAG")) {
            pc.write("\r\n\t");
            // logged in: check that the user is still in the online table
            pc.outputStart();
            try {
                // Every query on this page follows this protocol. doStartTag starts the tag, and
                // initBody redirects writes into the tag body so the SQL text is captured.
                // doAfterBody ends the loop, doCatch handles errors, and popBody restores the
                // writer unless the body was included directly. doFinally and reuse then release
                // the tag. The result is stored under the setName value, here u.
                Query query = (Query) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:58");
                try {
                    query.hasBody(true);
                    // The datasource is the unscoped DS variable. It is not assigned in this
                    // method, so it must already be set when the page runs.
                    query.setDatasource(pc.us().get(keys[12]));
                    query.setName("u");
                    int eval = query.doStartTag();
                    if (eval != Tag.SKIP_BODY) {
                        pc.initBody(query, eval);
                        try {
                            do {
                                pc.write("select id from user_online where id=");
                                // session.USERID is written with writePSQ, the page context writer
                                // used for values placed inside a query body.
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
            // Checks the row count of the query u. Zero rows means the online row is gone, so the
            // session is wiped and ERRORMSG explains why, which also makes the login form appear
            // below. A found row sets LOGINSUCCESSFULFLAG, and the welcome panel follows instead.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
                // not online
                pc.write("\r\n\t\t");
                StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                pc.write("\r\n\t\t");
                pc.us().set(keys[11], Evaluate.call(pc,
                        new Object[]{"application.langd450_" + Caster.toString(pc.us().get(keys[10]))}));
                pc.write("\r\n\t\t\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.us().set(keys[14], ConstantsDouble._1);
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        } else if (ParameterExists.call(pc, "form.SERVER")) {
            pc.write("\r\n\r\n\t");
            // A non-numeric server, such as an empty field, is replaced by 2 before it is stored
            // in client.SERVER and written into SQL.
            if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[5])), "NO") == 0) {
                pc.formScope().set(keys[5], ConstantsDouble._2);
            }
            pc.write("\r\n\t");
            // store server selection
            pc.clientScope().set(keys[5], pc.formScope().get(keys[5]));
            pc.write("\r\n\t");
            // Works like cfparam for form.nic with a default of a single comma. When the field is
            // absent, the comma is stored. A NIC containing a comma is the first thing the check
            // chain rejects, so a post without nic ends with the langd9 message.
            Object nicParam = VariableInterpreter.getVariableEL(pc, "form.nic", NullSupportHelper.NULL(pc));
            boolean nicIsNew = false;
            if (NullSupportHelper.NULL(pc) == nicParam) {
                String defaultValue = ",";
                if (defaultValue == null) {
                    throw new ExpressionException("The required parameter [" + "form.nic" + "] was not provided.");
                }
                nicParam = defaultValue;
                nicIsNew = true;
            }
            ((PageContextImpl) pc).subparam("any", "form.nic", nicParam, Double.NaN, Double.NaN, null, -1, nicIsNew);
            pc.write("\r\n\t");
            // Blanks are trimmed before any check, so a name made only of spaces becomes empty and
            // fails the length test that guards the user query.
            pc.formScope().set(keys[1], Trim.call(pc, Caster.toString(pc.formScope().get(keys[1]))));
            pc.write("\r\n\r\n\t\r\n\t");

            // turn the dotted client IP into a number
            pc.us().set(keys[15], ConstantsDouble._0);
            pc.us().set(keys[16], ConstantsDouble._0);
            pc.write("\r\n\t");
            // Splits REMOTE_ADDR on dots and drops empty entries. Each part must convert to a
            // number for the multiplications below.
            Array ipParts = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(keys[17])), ".");
            int size = ipParts.size();
            // The reference binds the loop variable i in the unscoped variables. The branches read
            // the same value back through KeyConstants._I.
            VariableReference ipRef = VariableInterpreter.getVariableReference(pc, "i");
            for (int index = 1; index <= size; index++) {
                ipRef.set(pc, ipParts.getE(index));
                // ROWCOUNT is incremented before the comparisons, so the first part meets the test
                // for 1 and gets the largest multiplier.
                pc.us().set(keys[15], Operator.plusRef(pc.us().get(keys[15]), ConstantsDouble._1));
                pc.write("\r\n\t\t");
                if (Operator.compare(pc.us().get(keys[15]), 1.0) == 0) {
                    pc.us().set(keys[16], Operator.plusRef(pc.us().get(keys[16]),
                            Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),
                                    Caster.toDouble(256.0)), Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(keys[15]), 2.0) == 0) {
                    pc.us().set(keys[16], Operator.plusRef(pc.us().get(keys[16]),
                            Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),
                                    Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(keys[15]), 3.0) == 0) {
                    pc.us().set(keys[16], Operator.plusRef(pc.us().get(keys[16]),
                            Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0))));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(keys[15]), 4.0) == 0) {
                    pc.us().set(keys[16], Operator.plusRef(pc.us().get(keys[16]), pc.us().get(KeyConstants._I)));
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\t");
            // NUMERICIP names the flood lock and the server-scope counter, and it is the value
            // written to the lastip column and the login log.
            pc.us().set(keys[18], pc.us().get(keys[16]));
            pc.write("\r\n\r\n\t");

            // read the failed login counter of this IP
            Lock lock = (Lock) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_login.cfm:85");
            try {
                lock.setName("flood_cookie_" + Caster.toString(pc.us().get(keys[18])));
                lock.setType("ReadOnly");
                lock.setTimeout("20");
                lock.setId("70958");
                int eval = lock.doStartTag();
                if (eval != Tag.SKIP_BODY) {
                    pc.initBody(lock, eval);
                    try {
                        do {
                            pc.write("\r\n\t\t");
                            // The counter lives in server scope under a name for each address,
                            // such as server.flood_cookie_167838211. When it is absent,
                            // TEMPCOOKIEFLOOD is set to 0.
                            if (IsDefined.call(pc, "server.flood_cookie_" + Caster.toString(pc.us().get(keys[18])))) {
                                pc.write("\r\n\t\t\t");
                                pc.us().set(keys[19], Evaluate.call(pc,
                                        new Object[]{"server.flood_cookie_" + Caster.toString(pc.us().get(keys[18]))}));
                                pc.write("\r\n\t\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t");
                                pc.us().set(keys[19], ConstantsDouble._0);
                                pc.write("\r\n\t\t");
                            }
                            pc.write("\r\n\t");
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        // An error inside the lock body is passed to the tag's doCatch. doFinally
                        // still runs before doEndTag, so the lock is released.
                        lock.doCatch(t);
                    } finally {
                        if (eval != Tag.EVAL_BODY_INCLUDE) {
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
            pc.write("\r\n\r\n\t\r\n\t");

            // check if this is first time login
            if (ParameterExists.call(pc, "FIRSTTIMEFLAG")) {
                pc.write("\r\n\t\t");
                pc.us().set(keys[20], ConstantsDouble._1);
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.us().set(keys[20], ConstantsDouble._0);
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\t");

            // The checks run in order, and the first one that matches decides the outcome; only
            // the last branch queries the user. The order is: a NIC containing a comma, a
            // non-numeric CFTOKEN, more than 10 recorded failures, TEMP_SERVERSTARTFLAG equal to
            // 0, the first-time flag, and finally the real login.
            if (Operator.ct(pc.formScope().get(keys[1]), ",") && !ParameterExists.call(pc, "LOGINSUCCESSFULFLAG")) {
                pc.write("\r\n\t\t");
                pc.us().set(keys[11], Evaluate.call(pc,
                        new Object[]{"application.langd9_" + Caster.toString(pc.us().get(keys[10]))}));
                pc.write("\r\n\r\n\t");
            } else if (Operator.compare(IsNumeric.call(pc, pc.us().get(KeyConstants._CFTOKEN)), "NO") == 0) {
                pc.write("\r\n\t\t");
                pc.us().set(KeyConstants._CFTOKEN, Caster.toRef(RandRange.call(pc, 1.0, 9.99999999E08)));
                pc.write("\r\n\t\t");
                // RANURL goes through HTMLEditFormat before it enters the href. IDIR is the image
                // path prefix placed in front of sp_.gif.
                pc.us().set(keys[11], "\r\n<font class=ft><u>Browser Problem Detected</u></font><br><br>\r\n<a href=\"i.cfm?"
                        .concat(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[21]))))
                        .concat("p=login\">Click here</a> to try again<br>\r\n<br><br>\r\n<font class=ft><u>If problem persist</u></font><br>\r\n<a href=http://uc.game.example/help/howto/enablecookie.htm target=_blank><u>Click here</u></a> to learn how to fix your Internet Explorer<br><img src=")
                        .concat(Caster.toString(pc.us().get(keys[22])))
                        .concat("sp_.gif height=5><br>\r\nOr <a href=http://www.mozilla.org target=_blank><u>Download Firefox Internet Browser here</u></a>\r\n"));
                pc.write("\r\n\t");
            } else if (Operator.compare(pc.us().get(keys[19]), 10.0) > 0) {
                // too many failed logins from this IP
                pc.write("\r\n\t\t");
                // The message ends with the raw REMOTE_ADDR, not the NUMERICIP form.
                pc.us().set(keys[11], Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd10_" + Caster.toString(pc.us().get(keys[10]))}))
                        .concat("<br>IP: ".concat(Caster.toString(pc.cgiScope().get(keys[17])))));
                pc.write("\r\n\r\n\t");
            } else if (Operator.compare(pc.us().get(keys[23]), 0.0) == 0) {
                pc.write("\r\n\t\t");
                pc.us().set(keys[11], Evaluate.call(pc,
                        new Object[]{"application.langd451_" + Caster.toString(pc.us().get(keys[10]))}));
                pc.write("\r\n\r\n\t");
            } else if (ParameterExists.call(pc, "form.NIC") && Operator.compare(pc.us().get(keys[20]), 1.0) == 0) {
                pc.write("\r\n\t\t");
                pc.us().set(keys[11], Evaluate.call(pc,
                        new Object[]{"application.langd11_" + Caster.toString(pc.us().get(keys[10]))}));
                pc.write("\r\n\r\n\r\n\t");
            } else if (ParameterExists.call(pc, "form.NIC")
                    && Operator.compare(ParameterExists.call(pc, "url.F"), "NO") == 0
                    && Operator.compare(pc.us().get(keys[20]), 0.0) == 0
                    && Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[1])))), 0.0) > 0
                    && Operator.compare(Len.call(pc, pc.us().get(keys[11])), 0.0) == 0
                    && !ParameterExists.call(pc, "LOGINSUCCESSFULFLAG")) {
                pc.write("\r\n\r\n\t\t");

                // nic and server are filled, look up the user
                pc.outputStart();
                try {
                    Query query = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:140");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(keys[12]));
                        query.setName("u");
                        int eval = query.doStartTag();
                        if (eval != Tag.SKIP_BODY) {
                            pc.initBody(query, eval);
                            try {
                                do {
                                    pc.write("\r\n\t\t\tSELECT o.lastaccess as ping, o.cluster, o.cftoken, u.id, u.password, u.serverspeed, u.planetcount, u.s_planetcount, u.colonycount, u.nic, u.annex, u.annexhelp, u.adminflag, u.lastaccess, u.planetlost, u.email, u.race, u.credit, u.food, u.good, u.rawmaterial, u.ore, u.tick, u.activeflag, u.confirmflag, u.musicflag, u.fedid, u.r_research, u.r_researched, u.r_ship, u.lastcookie, u.lastip, u.LastAttackID, u.LastAttackDateTime, u.p_signup, u.p_type, u.p_expire, u.p_referral, u.p_referralnic, u.p_timezone, u.p_region, u.p_country, u.r_1, u.r_2, u.r_3, u.r_4, u.r_5, u.empirelvl, u.menulvl, u.pop2,  g.g1, g.g2, g.g3, g.g4, g.g5, g.g6, u.m_mission, u.m_act, u.m_mission2, u.m_act2, u.m_finishflag, u.m_scrollflag, u.resid, u.resstart, u.resreq, u.reslevel, u.r_project, u.gtid, u.`Payment-Blacklist` AS PList from `user` u RIGHT OUTER JOIN user_good g on u.id=g.id LEFT OUTER JOIN user_online o on u.id=o.id where u.nic='");
                                    // NIC is written between single quotes in the SQL text.
                                    // SERVER, which was forced to be numeric above, is written
                                    // without quotes.
                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[1])));
                                    pc.write("' and u.server=");
                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                    pc.write("\r\n\t\t");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                query.doCatch(t);
                            } finally {
                                if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                pc.write("\r\n\r\n\t\t");

                // check to see if user exists
                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
                    pc.write("\r\n\t\t\t");
                    // No row for this name and server: the langd12 text is used.
                    pc.us().set(keys[11], Evaluate.call(pc,
                            new Object[]{"application.langd12_" + Caster.toString(pc.us().get(keys[10]))}));
                    pc.write("\r\n\r\n\t\t");
                } else if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[24])), 0.0) > 0
                        && !Operator.ct(pc.formScope().get(keys[1]), "@")) {
                    pc.write("\r\n\t\t\t");
                    pc.write("\r\n\t\t\t\t");
                    pc.us().set(keys[11], "This account is linked to a GT login, please use your email and GT login password to login.");
                    pc.write("\r\n\t\t\t");
                    pc.write("\r\n\t\t");
                } else if (Compare.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[4])), Caster.toString(pc.formScope().get(keys[4]))) != 0) {
                    pc.write("\r\n\t\t\t");
                    // The wrong-password text is set before the counter is raised. The message
                    // appears whether or not the lock below succeeds.
                    pc.us().set(keys[11], Evaluate.call(pc,
                            new Object[]{"application.langd46_" + Caster.toString(pc.us().get(keys[10]))}));
                    pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");

                    // invalid password, count the failed logins of this IP
                    Lock failLock = (Lock) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_login.cfm:168");
                    try {
                        failLock.setName("flood_cookie_" + Caster.toString(pc.us().get(keys[18])));
                        failLock.setType("Exclusive");
                        failLock.setTimeout("20");
                        failLock.setId("41916");
                        int eval = failLock.doStartTag();
                        if (eval != Tag.SKIP_BODY) {
                            pc.initBody(failLock, eval);
                            try {
                                do {
                                    pc.write("\r\n\t\t\t\t");
                                    // Works like cfparam with the string 0 as default, which
                                    // creates the counter on the first failure. The next statement
                                    // reads it through Evaluate and stores the value plus 1, so a
                                    // new address goes from 0 to 1.
                                    Object floodParam = VariableInterpreter.getVariableEL(pc,
                                            "server.flood_cookie_" + Caster.toString(pc.us().get(keys[18])),
                                            NullSupportHelper.NULL(pc));
                                    boolean floodIsNew = false;
                                    if (NullSupportHelper.NULL(pc) == floodParam) {
                                        String defaultValue = "0";
                                        if (defaultValue == null) {
                                            throw new ExpressionException("The required parameter ["
                                                    + "server.flood_cookie_" + Caster.toString(pc.us().get(keys[18]))
                                                    + "] was not provided.");
                                        }
                                        floodParam = defaultValue;
                                        floodIsNew = true;
                                    }
                                    ((PageContextImpl) pc).subparam("any",
                                            "server.flood_cookie_" + Caster.toString(pc.us().get(keys[18])),
                                            floodParam, Double.NaN, Double.NaN, null, -1, floodIsNew);
                                    pc.write("\r\n\t\t\t\t");
                                    // setVariable writes back to the same server-scope name that
                                    // was read, built again from NUMERICIP.
                                    pc.setVariable("server.flood_cookie_" + Caster.toString(pc.us().get(keys[18])),
                                            Operator.plusRef(Evaluate.call(pc,
                                                    new Object[]{"server.flood_cookie_" + Caster.toString(pc.us().get(keys[18]))}),
                                                    ConstantsDouble._1));
                                    pc.write("\r\n\t\t\t");
                                } while (failLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                failLock.doCatch(t);
                            } finally {
                                if (eval != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                failLock.doFinally();
                            }
                        }
                        if (failLock.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(failLock);
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t\t");
                // CFTOKEN2 is replaced unless it exists, is numeric and has at least 3 characters:
                // 42 is replaced and 123 is kept. It then identifies this browser in user_online,
                // in the cookie columns and in the login log.
                if (!ParameterExists.call(pc, "CFTOKEN2")
                        || Operator.compare(IsNumeric.call(pc, pc.us().get(keys[25])), "NO") == 0
                        || Operator.compare(Len.call(pc, pc.us().get(keys[25])), 3.0) < 0) {
                    pc.write("\r\n\t    ");
                    // RandRange gives a whole number from 1 to 999999999, so the new value always
                    // passes the numeric test on the next request.
                    pc.us().set(keys[25], Caster.toRef(RandRange.call(pc, 1.0, 9.99999999E08)));
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\r\n\t\t");

                // A row whose cftoken equals CFTOKEN2 and whose cluster equals
                // application.EA_CLUSTER belongs to this browser on this cluster. If the session
                // already holds the same USERID, the user is told so and marked successful.
                // Otherwise the old row is deleted so the insert below can replace it.
                if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._CFTOKEN), pc.us().get(keys[25])) == 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[26]), pc.applicationScope().get(keys[27])) == 0) {
                    pc.write("\r\n\t\t\t");
                    if (ParameterExists.call(pc, "session.USERID")
                            && Operator.compare(pc.sessionScope().get(keys[13]),
                            pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)) == 0) {
                        pc.write("\r\n\t\t\t\t");
                        // The langc84 text makes ERRORMSG non-empty, so the success block is
                        // skipped. LOGINSUCCESSFULFLAG still makes the welcome panel appear.
                        pc.us().set(keys[11], Evaluate.call(pc,
                                new Object[]{"application.langc84_" + Caster.toString(pc.us().get(keys[10]))}));
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[14], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:182");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[12]));
                                int eval = query.doStartTag();
                                if (eval != Tag.SKIP_BODY) {
                                    pc.initBody(query, eval);
                                    try {
                                        do {
                                            // Removes this user's row from user_online. The insert
                                            // at the end of the success path writes the new one.
                                            pc.write("delete from user_online where id=");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._CFTOKEN), "") != 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[26]), "") != 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[28], Operator.minusRef(ConstantsDouble._3,
                            Caster.toRef(DateDiff.call(pc, "n",
                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[29]), pc.getTimeZone()),
                                    Now.call(pc)))));
                    pc.write("\r\n\t\t\t");
                    // Only a negative TEMP1 removes the other online row. Zero or more keeps it
                    // and blocks the login.
                    if (Operator.compare(pc.us().get(keys[28]), 0.0) < 0) {
                        // remove idle user only (3 idle minutes or more)
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:187");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[12]));
                                int eval = query.doStartTag();
                                if (eval != Tag.SKIP_BODY) {
                                    pc.initBody(query, eval);
                                    try {
                                        do {
                                            // Deletes by user id, so the row that belongs to the
                                            // other browser is removed.
                                            pc.write("delete from user_online where id=");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                        pc.write("\r\n\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t");
                        // The langd17 text reports that the account is still active elsewhere and
                        // stops the success block.
                        pc.us().set(keys[11], Evaluate.call(pc,
                                new Object[]{"application.langd17_" + Caster.toString(pc.us().get(keys[10]))}));
                        pc.write("\r\n\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t\t");

                // login successful
                if (Operator.compare(Len.call(pc, pc.us().get(keys[11])), 0.0) == 0) {
                    pc.write("\r\n\t\t\t");
                    StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                    pc.write("\r\n\t\t\t");
                    // PREMIUMFLAG starts at 0 and becomes 1 only through the expiry test below.
                    // The turn limits, the empire level and the honor formula all depend on it.
                    pc.sessionScope().set(keys[30], ConstantsDouble._0);
                    pc.write("\r\n\t\t\t");
                    // Premium needs a P_TYPE above 0. An empty P_EXPIRE, or one still in the
                    // future, sets PREMIUMFLAG to 1. A P_EXPIRE in the past clears p_type in the
                    // database and leaves the flag at 0. A P_EXPIRE exactly equal to now matches
                    // neither branch.
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[31]), 0.0) > 0
                            && Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[31])), 0.0) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[32]), "") == 0
                                || Operator.compare((Object) Now.call(pc), pc.get(pc.us().getCollection(KeyConstants._U), keys[32])) < 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.sessionScope().set(keys[30], ConstantsDouble._1);
                            pc.write("\r\n\t\t\t\t");
                        } else if (Operator.compare((Object) Now.call(pc), pc.get(pc.us().getCollection(KeyConstants._U), keys[32])) > 0) {
                            // expired
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:204");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(pc.us().get(keys[12]));
                                    int eval = query.doStartTag();
                                    if (eval != Tag.SKIP_BODY) {
                                        pc.initBody(query, eval);
                                        try {
                                            do {
                                                // Clears p_type for this user only, so on the next
                                                // login the P_TYPE test fails at once.
                                                pc.write("update `user` set p_type=null where id=");
                                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");

                    if (true) {
                        // copy the user record into client and session
                        pc.sessionScope().set(keys[33], ConstantsDouble._0);
                        pc.clientScope().set(keys[34], pc.get(pc.us().getCollection(KeyConstants._U), keys[35]));
                        pc.clientScope().set(keys[36], pc.get(pc.us().getCollection(KeyConstants._U), keys[37]));
                        // An empty P_TIMEZONE is stored in client.TIMEZONE as 800.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[38]), "") == 0) {
                            pc.clientScope().set(keys[39], Caster.toDouble(800.0));
                        } else {
                            pc.clientScope().set(keys[39], pc.get(pc.us().getCollection(KeyConstants._U), keys[38]));
                        }
                        // time zone offset in minutes
                        pc.sessionScope().set(keys[39],
                                Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(
                                        Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[40]), "0000"), 2.0),
                                        Left.call(pc, NumberFormat.call(pc, pc.clientScope().get(keys[39]), "0000"), 2.0)),
                                        ConstantsDouble._60),
                                        Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[40]), "0000"), 2.0)),
                                        Right.call(pc, NumberFormat.call(pc, pc.clientScope().get(keys[39]), "0000"), 2.0)));
                        // The flip only changes anything when the two zones differ, because equal
                        // zones already give 0.
                        if (Operator.compare(pc.clientScope().get(keys[39]), pc.applicationScope().get(keys[40])) != 0) {
                            pc.sessionScope().set(keys[39], Operator.multiplyRef(pc.sessionScope().get(keys[39]), ConstantsDouble.__1));
                        }
                        // FireFoxFlag is set only when it is not yet defined in client scope. It
                        // becomes n for a user agent containing Firefox or Gecko, and empty for
                        // any other.
                        if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_CLIENT, keys[41]), "NO") == 0) {
                            if (Operator.ct(pc.cgiScope().get(keys[42]), "Firefox") || Operator.ct(pc.cgiScope().get(keys[42]), "Gecko")) {
                                pc.clientScope().set(keys[43], "n");
                            } else {
                                pc.clientScope().set(keys[43], "");
                            }
                        }
                        // Writes client.DOWNLOADFLAG back with its own value, read right before.
                        pc.clientScope().set(keys[44], pc.clientScope().get(keys[44]));
                        // IDIR, the image path prefix used by every img tag on the page, is set
                        // only when it does not already exist. It comes from S_GC__IMAGEFAST when
                        // client.DOWNLOADFLAG is 1 and from S_GC__IMAGESLOW otherwise.
                        if (Operator.compare(ParameterExists.call(pc, "IDIR"), "NO") == 0) {
                            if (Operator.compare(pc.clientScope().get(keys[44]), 1.0) == 0) {
                                pc.us().set(keys[22], pc.applicationScope().get(keys[45]));
                            } else {
                                pc.us().set(keys[22], pc.applicationScope().get(keys[46]));
                            }
                        }
                        // If the client already has MUSICFLAG, it is brought in line with the user
                        // row. Otherwise it becomes 0, whatever the row holds.
                        if (ParameterExists.call(pc, "client.MUSICFLAG")) {
                            if (Operator.compare(pc.clientScope().get(keys[47]), pc.get(pc.us().getCollection(KeyConstants._U), keys[47])) != 0) {
                                pc.clientScope().set(keys[47], pc.get(pc.us().getCollection(KeyConstants._U), keys[47]));
                            }
                        } else {
                            pc.clientScope().set(keys[47], ConstantsDouble._0);
                        }
                        // ADVDISPLAY gets 0 only when it is absent, so an earlier choice is kept.
                        if (Operator.compare(ParameterExists.call(pc, "client.ADVDISPLAY"), "NO") == 0) {
                            pc.clientScope().set(keys[48], ConstantsDouble._0);
                        }
                        // session.Payment-Blacklist takes the PList alias from the user query.
                        pc.sessionScope().set(keys[49], pc.get(pc.us().getCollection(KeyConstants._U), keys[50]));
                        // session.LASTACCESS is this login's time. The row's LASTACCESS, read
                        // later for the honor and population updates, still holds the previous
                        // visit.
                        pc.sessionScope().set(keys[51], Now.call(pc));
                        pc.sessionScope().set(keys[52], pc.get(pc.us().getCollection(KeyConstants._U), keys[52]));
                        // D_LASTCOOKIE2 keeps the cookie stored before this login. The update
                        // below may replace the column with CFTOKEN2.
                        pc.sessionScope().set(keys[53], pc.get(pc.us().getCollection(KeyConstants._U), keys[54]));
                        pc.sessionScope().set(keys[55], pc.get(pc.us().getCollection(KeyConstants._U), keys[55]));
                        pc.sessionScope().set(keys[9], pc.clientScope().get(keys[9]));
                        // CLUSTERUSER is stamped 230 seconds in the past.
                        pc.sessionScope().set(keys[56], DateAdd.call(pc, "s", -230.0, Now.call(pc)));
                        pc.sessionScope().set(keys[57], Now.call(pc));
                        pc.sessionScope().set(keys[58], Now.call(pc));
                        // PASSWORD2 is the last six characters of a random number from 1 to
                        // 999999999, or fewer when the number is shorter. It is stored in the
                        // session, in client.rlpassword2_ plus EA_CLUSTER, and in the new
                        // user_online row.
                        pc.sessionScope().set(keys[59],
                                Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 9.99999999E08))), 6.0));
                        // The client variable name carries the cluster number, so with EA_CLUSTER
                        // 3 it is client.rlpassword2_3. Each cluster keeps its own value.
                        pc.setVariable("client.rlpassword2_" + Caster.toString(pc.applicationScope().get(keys[27])),
                                pc.sessionScope().get(keys[59]));
                        pc.clientScope().set(keys[60], pc.get(pc.us().getCollection(KeyConstants._U), keys[54]));
                        // A non-empty P_REFERRAL replaces the 0 set for REFERRAL at the start of
                        // this block.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[61]), "") != 0) {
                            pc.sessionScope().set(keys[33], pc.get(pc.us().getCollection(KeyConstants._U), keys[61]));
                        }
                        // OCHAT gets 1 when it is absent. BGPIC below is built from it.
                        if (Operator.compare(ParameterExists.call(pc, "client.OCHAT"), "NO") == 0) {
                            pc.clientScope().set(keys[62], ConstantsDouble._1);
                        }
                        if (Operator.compare(ParameterExists.call(pc, "client.LANGUAGE"), "NO") == 0) {
                            pc.clientScope().set(keys[9], ConstantsDouble._1);
                        }
                        pc.sessionScope().set(keys[63], "");
                        // LASTCOOKIESET is stamped only the first time, so later logins keep the
                        // original time.
                        if (Operator.compare(ParameterExists.call(pc, "client.LASTCOOKIESET"), "NO") == 0) {
                            pc.clientScope().set(keys[64], Now.call(pc));
                        }
                        pc.sessionScope().set(keys[65], pc.get(pc.us().getCollection(KeyConstants._U), keys[65]));
                        // session.USERID is what the session recheck and the queries on later
                        // requests use to find this user.
                        pc.sessionScope().set(keys[13], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                        // The client copy of the user id is named per cluster, in the same way as
                        // rlpassword2_.
                        pc.setVariable("client.rluserid_" + Caster.toString(pc.applicationScope().get(keys[27])),
                                pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                        pc.sessionScope().set(keys[66], pc.get(pc.us().getCollection(KeyConstants._U), keys[66]));
                        pc.sessionScope().set(keys[67], pc.get(pc.us().getCollection(KeyConstants._U), keys[67]));
                        pc.sessionScope().set(keys[68], pc.get(pc.us().getCollection(KeyConstants._U), keys[68]));
                        pc.sessionScope().set(keys[69], pc.get(pc.us().getCollection(KeyConstants._U), keys[69]));
                        pc.sessionScope().set(keys[70], pc.get(pc.us().getCollection(KeyConstants._U), keys[70]));
                        pc.sessionScope().set(keys[71], pc.get(pc.us().getCollection(KeyConstants._U), keys[71]));
                        pc.sessionScope().set(keys[72], pc.get(pc.us().getCollection(KeyConstants._U), keys[72]));
                        pc.sessionScope().set(keys[73], pc.get(pc.us().getCollection(KeyConstants._U), keys[73]));
                        // USERNAME takes the row's NIC spelling, not the posted one, and this is
                        // what the user_online insert stores.
                        pc.sessionScope().set(keys[74], pc.get(pc.us().getCollection(KeyConstants._U), keys[1]));
                        // LOGINFLAG is set to 1 for every successful login.
                        pc.sessionScope().set(keys[75], ConstantsDouble._1);
                        pc.sessionScope().set(keys[76], pc.get(pc.us().getCollection(KeyConstants._U), keys[76]));
                        // session.SERVER comes from the form, which was already forced to be
                        // numeric.
                        pc.sessionScope().set(keys[5], pc.formScope().get(keys[5]));
                        pc.sessionScope().set(keys[77], pc.get(pc.us().getCollection(KeyConstants._U), keys[77]));
                        pc.sessionScope().set(keys[78], pc.get(pc.us().getCollection(KeyConstants._U), keys[78]));
                        // The session FED value is copied from the row's FEDID column.
                        pc.sessionScope().set(keys[79], pc.get(pc.us().getCollection(KeyConstants._U), keys[80]));
                        // FEDALLY and FEDWAR start empty. The fed query fills them only when FEDID
                        // is not empty.
                        pc.sessionScope().set(keys[81], "");
                        pc.sessionScope().set(keys[82], "");
                        pc.sessionScope().set(keys[83], pc.get(pc.us().getCollection(KeyConstants._U), keys[83]));
                        pc.sessionScope().set(keys[84], pc.get(pc.us().getCollection(KeyConstants._U), keys[84]));
                        pc.sessionScope().set(keys[85], pc.get(pc.us().getCollection(KeyConstants._U), keys[85]));
                        pc.sessionScope().set(keys[86], pc.get(pc.us().getCollection(KeyConstants._U), keys[86]));
                        pc.sessionScope().set(keys[87], pc.get(pc.us().getCollection(KeyConstants._U), keys[87]));
                        pc.sessionScope().set(keys[88], pc.get(pc.us().getCollection(KeyConstants._U), keys[88]));
                        pc.sessionScope().set(keys[89], pc.get(pc.us().getCollection(KeyConstants._U), keys[89]));
                        pc.sessionScope().set(keys[90], pc.get(pc.us().getCollection(KeyConstants._U), keys[90]));
                        pc.sessionScope().set(keys[91], pc.get(pc.us().getCollection(KeyConstants._U), keys[91]));
                        pc.sessionScope().set(keys[92], pc.get(pc.us().getCollection(KeyConstants._U), keys[92]));
                        pc.sessionScope().set(keys[93], pc.get(pc.us().getCollection(KeyConstants._U), keys[93]));
                        pc.sessionScope().set(keys[94], pc.get(pc.us().getCollection(KeyConstants._U), keys[94]));
                        pc.sessionScope().set(keys[95], pc.get(pc.us().getCollection(KeyConstants._U), keys[95]));
                        pc.sessionScope().set(keys[96], pc.get(pc.us().getCollection(KeyConstants._U), keys[96]));
                        pc.sessionScope().set(keys[97], pc.get(pc.us().getCollection(KeyConstants._U), keys[97]));
                        pc.sessionScope().set(keys[98], pc.get(pc.us().getCollection(KeyConstants._U), keys[98]));
                        pc.sessionScope().set(keys[99], pc.get(pc.us().getCollection(KeyConstants._U), keys[99]));
                        pc.sessionScope().set(keys[100], pc.get(pc.us().getCollection(KeyConstants._U), keys[100]));
                        pc.sessionScope().set(keys[101], pc.get(pc.us().getCollection(KeyConstants._U), keys[101]));
                        pc.sessionScope().set(keys[102], pc.get(pc.us().getCollection(KeyConstants._U), keys[102]));
                        pc.sessionScope().set(keys[103], pc.get(pc.us().getCollection(KeyConstants._U), keys[103]));
                        pc.sessionScope().set(keys[104], pc.get(pc.us().getCollection(KeyConstants._U), keys[104]));
                        pc.sessionScope().set(keys[105], pc.get(pc.us().getCollection(KeyConstants._U), keys[105]));
                        pc.sessionScope().set(keys[106], pc.get(pc.us().getCollection(KeyConstants._U), keys[106]));

                        // rebuild the project list: 67, 68 and 69 first, then the user's others
                        pc.us().set(keys[107], LiteralStruct.call(pc, new Object[0]));
                        ArrayClear.call(pc, Caster.toArray(pc.us().get(keys[107])));
                        pc.us().set(keys[108], "67,68,69,");
                        // The iterator goes over ListToArray of the row's R_PROJECT split on
                        // commas. ForEachUtil.reset in the finally block releases it even when the
                        // loop throws.
                        Iterator projectIterator = ForEachUtil.forEach(ListToArray.call(pc,
                                Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[109])), ","));
                        try {
                            Reference itemRef = pc.getReference(pc.us(), KeyConstants._ITEM);
                            while (projectIterator.hasNext()) {
                                itemRef.set(pc, projectIterator.next());
                                // Entries 67, 68 and 69 are skipped because the PJEF prefix
                                // already holds them.
                                if (Operator.compare(pc.us().get(KeyConstants._ITEM), 67.0) != 0
                                        && Operator.compare(pc.us().get(KeyConstants._ITEM), 68.0) != 0
                                        && Operator.compare(pc.us().get(KeyConstants._ITEM), 69.0) != 0) {
                                    // pc.touch returns the PROJECTS struct, creating it if needed.
                                    // The item is stored under its own string as the key, so a
                                    // repeated id simply overwrites its entry.
                                    pc.set(pc.touch(pc.us(), keys[107]),
                                            KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._ITEM))),
                                            pc.us().get(KeyConstants._ITEM));
                                }
                            }
                        } finally {
                            ForEachUtil.reset(projectIterator);
                        }
                        // Goes over the keys of PROJECTS, bound to CURRENTINDEX. Each key is
                        // appended to PJEF followed by a comma.
                        Iterator keyIterator = ForEachUtil.forEach(pc.us().get(keys[107]));
                        try {
                            Reference keyRef = pc.getReference(pc.us(), keys[110]);
                            while (keyIterator.hasNext()) {
                                keyRef.set(pc, keyIterator.next());
                                Operator.unaryPreConcat(pc, keys[108], Caster.toString(pc.us().get(keys[110])).concat(","));
                            }
                        } finally {
                            ForEachUtil.reset(keyIterator);
                        }
                        // R_PROJECTS drops the trailing comma by keeping Len minus 1 characters,
                        // so 67,68,69,12, becomes 67,68,69,12.
                        pc.us().set(keys[111], Left.call(pc, Caster.toString(pc.us().get(keys[108])),
                                Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Len.call(pc, pc.us().get(keys[108]))),
                                        ConstantsDouble._1))));
                        // Parameterised update. The :UserID and :r_project markers are bound by
                        // name from the struct with keys USERID and R_PROJECT. The datasource
                        // comes from application.DS, not from the DS variable that the cfquery
                        // tags use.
                        QueryExecute.call(pc,
                                "UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\tSET r_project = :r_project\r\n\t\t\t\t\t\t\t\t\t\tWHERE id = :UserID",
                                LiteralStruct.call(pc, new Object[]{
                                        FunctionValueImpl.newInstance(keys[13], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)),
                                        FunctionValueImpl.newInstance(keys[109], pc.us().get(keys[111]))}),
                                LiteralStruct.call(pc, new Object[]{
                                        FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[12]))}));
                        pc.sessionScope().set(keys[112], pc.get(pc.us().getCollection(KeyConstants._U), keys[112]));
                        pc.sessionScope().set(keys[113], pc.get(pc.us().getCollection(KeyConstants._U), keys[113]));
                        pc.sessionScope().set(keys[114], pc.get(pc.us().getCollection(KeyConstants._U), keys[114]));
                        pc.sessionScope().set(keys[115], pc.get(pc.us().getCollection(KeyConstants._U), keys[115]));
                        // session.R_PROJECT keeps the value read from the row, not the rebuilt
                        // R_PROJECTS list.
                        pc.sessionScope().set(keys[109], pc.get(pc.us().getCollection(KeyConstants._U), keys[109]));
                        // An empty TICK in the row is replaced by a time 3 days in the past. XTICK
                        // copies the session value below.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[116]), "") == 0) {
                            pc.sessionScope().set(keys[116], DateAdd.call(pc, "d", -3.0, Now.call(pc)));
                        } else {
                            pc.sessionScope().set(keys[116], pc.get(pc.us().getCollection(KeyConstants._U), keys[116]));
                        }
                        // LASTATTACKDATETIME is copied only together with a non-empty
                        // LASTATTACKID.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[117]), "") != 0) {
                            pc.sessionScope().set(keys[117], pc.get(pc.us().getCollection(KeyConstants._U), keys[117]));
                            pc.sessionScope().set(keys[118], pc.get(pc.us().getCollection(KeyConstants._U), keys[118]));
                        }
                        // XCREDIT, XFOOD and XTICK are copies of the session values just set.
                        pc.sessionScope().set(keys[119], pc.sessionScope().get(keys[66]));
                        pc.sessionScope().set(keys[120], pc.sessionScope().get(keys[67]));
                        pc.sessionScope().set(keys[121], pc.sessionScope().get(keys[116]));
                        // BGPIC is f0_1 followed by client.OCHAT and .jpg, so OCHAT 1 gives
                        // f0_11.jpg.
                        pc.sessionScope().set(keys[122], "f0_1" + Caster.toString(pc.clientScope().get(keys[62])) + ".jpg");
                        // BGMUSIC gets 0 only when absent. The session was cleared above, so this
                        // always sets it.
                        if (Operator.compare(ParameterExists.call(pc, "session.BGMUSIC"), "NO") == 0) {
                            pc.sessionScope().set(keys[123], ConstantsDouble._0);
                        }
                        // pm_add and pm_ban are deleted only when defined, so StructDelete never
                        // looks for an absent key.
                        if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[124])) {
                            StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_add");
                        }
                        if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[125])) {
                            StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_ban");
                        }
                        pc.sessionScope().set(keys[126], "");
                        // Both the list and the id are wrapped in commas so that only whole
                        // entries match: list 3,15 and id 5 compare ,3,15, against ,5, and do not
                        // match. Admin is tested first and wins when an id appears in both lists.
                        if (Operator.ct("," + Caster.toString(pc.applicationScope().get(keys[127])) + ",",
                                "," + Caster.toString(pc.sessionScope().get(keys[13])) + ",")) {
                            pc.sessionScope().set(keys[126], "(A)");
                        } else if (Operator.ct("," + Caster.toString(pc.applicationScope().get(keys[128])) + ",",
                                "," + Caster.toString(pc.sessionScope().get(keys[13])) + ",")) {
                            pc.sessionScope().set(keys[126], "(G)");
                        }
                        // PM1 and PM2 are the default styles. The unread-message check replaces
                        // them when a new message exists.
                        pc.sessionScope().set(keys[129], "class=res");
                        pc.sessionScope().set(keys[130], "");
                        // PR1 holds a fragment of HTML and script that other pages place inside a
                        // tag.
                        pc.sessionScope().set(keys[131], " class=res><a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event>");

                        // turns min and max, scaled by time since signup on real-time servers
                        if (Operator.compare(Evaluate.call(pc, new Object[]{"application.server"
                                + Caster.toString(pc.sessionScope().get(keys[5])) + "_type"}), "rt") == 0) {
                            if (ParameterExists.call(pc, "session.P_SIGNUP")) {
                                // Less than 24 hours since signup: premium players get 0.6 of
                                // turnmin and others 0.7. Example: with turnmin 100, a premium
                                // player gets 60; with turnmax 300 and PAID_TURNMAX 1.5,
                                // GETTURNMAX is 450.
                                if (Operator.compare(pc.sessionScope().get(keys[65]), (Object) DateAdd.call(pc, "h", -24.0, Now.call(pc))) > 0) {
                                    if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), ConstantsDouble._0_6));
                                        pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                                Evaluate.call(pc, new Object[]{"application.server"
                                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                                pc.applicationScope().get(keys[134]))))));
                                    } else {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), ConstantsDouble._0_7));
                                        pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                                    }
                                } else if (Operator.compare(pc.sessionScope().get(keys[65]), (Object) DateAdd.call(pc, "h", -48.0, Now.call(pc))) > 0) {
                                    if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), ConstantsDouble._0_7));
                                        pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                                Evaluate.call(pc, new Object[]{"application.server"
                                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                                pc.applicationScope().get(keys[134]))))));
                                    } else {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), ConstantsDouble._0_8));
                                        pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                                    }
                                } else if (Operator.compare(pc.sessionScope().get(keys[65]), (Object) DateAdd.call(pc, "h", -72.0, Now.call(pc))) > 0) {
                                    if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), Caster.toDouble(0.77)));
                                        pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                                Evaluate.call(pc, new Object[]{"application.server"
                                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                                pc.applicationScope().get(keys[134]))))));
                                    } else {
                                        pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), ConstantsDouble._0_9));
                                        pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                                    }
                                } else if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                    pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                            + Caster.toString(pc.sessionScope().get(keys[5]))
                                            + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), Caster.toDouble(0.85)));
                                    pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                            Evaluate.call(pc, new Object[]{"application.server"
                                                    + Caster.toString(pc.sessionScope().get(keys[5]))
                                                    + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                            pc.applicationScope().get(keys[134]))))));
                                } else {
                                    pc.sessionScope().set(keys[132], Evaluate.call(pc, new Object[]{"application.server"
                                            + Caster.toString(pc.sessionScope().get(keys[5]))
                                            + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}));
                                    pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                            + Caster.toString(pc.sessionScope().get(keys[5]))
                                            + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                                }
                            } else if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), Caster.toDouble(0.85)));
                                pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                        Evaluate.call(pc, new Object[]{"application.server"
                                                + Caster.toString(pc.sessionScope().get(keys[5]))
                                                + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                        pc.applicationScope().get(keys[134]))))));
                            } else {
                                pc.sessionScope().set(keys[132], Evaluate.call(pc, new Object[]{"application.server"
                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}));
                                pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                        + Caster.toString(pc.sessionScope().get(keys[5]))
                                        + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                            }
                        } else if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                            pc.sessionScope().set(keys[132], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server"
                                    + Caster.toString(pc.sessionScope().get(keys[5]))
                                    + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}), Caster.toDouble(0.85)));
                            pc.sessionScope().set(keys[133], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                    Evaluate.call(pc, new Object[]{"application.server"
                                            + Caster.toString(pc.sessionScope().get(keys[5]))
                                            + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}),
                                    pc.applicationScope().get(keys[134]))))));
                        } else {
                            pc.sessionScope().set(keys[132], Evaluate.call(pc, new Object[]{"application.server"
                                    + Caster.toString(pc.sessionScope().get(keys[5]))
                                    + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmin"}));
                            pc.sessionScope().set(keys[133], Evaluate.call(pc, new Object[]{"application.server"
                                    + Caster.toString(pc.sessionScope().get(keys[5]))
                                    + Caster.toString(pc.sessionScope().get(keys[77])) + "_turnmax"}));
                        }
                    }
                    pc.write("\r\n\t\t\t");

                    // query alliance status
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[80]), "") != 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:457");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[12]));
                                query.setName("f");
                                int eval = query.doStartTag();
                                if (eval != Tag.SKIP_BODY) {
                                    pc.initBody(query, eval);
                                    try {
                                        do {
                                            pc.write("select war, ally from fed where id=");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[80])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                        pc.write("\r\n\t\t\t\t");
                        // Reads the first row of f. An id that matches no fed row leaves the value
                        // empty.
                        pc.sessionScope().set(keys[81], pc.get(pc.us().getCollection(KeyConstants._F), keys[135]));
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(keys[82], pc.get(pc.us().getCollection(KeyConstants._F), keys[136]));
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // DOQUERY collects extra SQL that is appended as plain text after the online
                    // insert. It starts empty here.
                    pc.us().set(keys[137], "");
                    pc.write("\r\n\t\t\t");
                    // Active users (ACTIVEFLAG 1) run the ship upkeep tag, the staff module, the
                    // end-turn module and the power tag, in that order, and then get an empire
                    // level. Inactive users get POWER 0 instead.
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[55]), 1.0) == 0) {
                        pc.write("\r\n\t\t\t\t");
                        // A cf_ custom tag named by its appendix, so this runs
                        // s_getvalue_shipupkeep with a userid attribute taken from session.USERID.
                        CFTag shipUpkeepTag = (CFTag) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/p_login.cfm:463");
                        try {
                            shipUpkeepTag.setAppendix("s_getvalue_shipupkeep");
                            shipUpkeepTag.hasBody(false);
                            shipUpkeepTag.setDynamicAttribute(null, keys[138], pc.sessionScope().get(keys[13]));
                            shipUpkeepTag.doStartTag();
                            if (shipUpkeepTag.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(shipUpkeepTag);
                        }
                        pc.write("\r\n\t\t\t\t");
                        // cfmodule runs s_get_staff.cfm with no attributes. It reads whatever
                        // state the session already holds.
                        Module staffModule = (Module) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/p_login.cfm:464");
                        try {
                            staffModule.hasBody(false);
                            staffModule.setDynamicAttribute(null, KeyConstants._template, "s_get_staff.cfm");
                            staffModule.doStartTag();
                            if (staffModule.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(staffModule);
                        }
                        pc.write("\r\n\t\t\t\t");
                        Module endTurnModule = (Module) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/p_login.cfm:465");
                        try {
                            endTurnModule.hasBody(false);
                            endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                            endTurnModule.doStartTag();
                            if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(endTurnModule);
                        }
                        pc.write("\r\n\t\t\t\t");
                        CFTag powerTag = (CFTag) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/p_login.cfm:466");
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
                        pc.write("\r\n\r\n\t\t\t\t");
                        // U_POP2 starts at the row's POP2. It is recomputed below only when the
                        // last access is old enough.
                        pc.us().set(keys[139], pc.get(pc.us().getCollection(KeyConstants._U), keys[140]));
                        pc.write("\r\n\t\t\t\t");
                        // The population of annexed players is recomputed only when LASTACCESS is
                        // not empty and is more than 30 minutes old. It is the sum over active
                        // users annexed to this id with more than 10000 planets and an access
                        // within the last 4 days. A sum over no rows is empty and becomes 0.
                        if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[51])), 0.0) > 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            if (Operator.compare(DateDiff.call(pc, "n",
                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[51]), pc.getTimeZone()),
                                    Now.call(pc)), 30.0) > 0) {
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:471");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get(keys[12]));
                                        query.setName("u2");
                                        int eval = query.doStartTag();
                                        if (eval != Tag.SKIP_BODY) {
                                            pc.initBody(query, eval);
                                            try {
                                                do {
                                                    pc.write("select sum(pop) as pop from `user` where annex=");
                                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                                    pc.write(" and activeflag=1 and planetcount>10000 and lastaccess>");
                                                    pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", -4.0, Now.call(pc))));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                                pc.write("\r\n\t\t\t\t\t\t");
                                if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(keys[141]), keys[142])), 0.0) == 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(keys[139], ConstantsDouble._0);
                                    pc.write("\r\n\t\t\t\t\t\t");
                                } else {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(keys[139], pc.get(pc.us().getCollection(keys[141]), keys[142]));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\r\n\t\t\t\t");

                        // empire level from total population
                        if (true) {
                            // POP1 adds url.TOTALPOP to session.PLANETCOUNT, and TEMPPOP adds
                            // U_POP2 to that.
                            pc.us().set(keys[143], Operator.plusRef(pc.urlScope().get(keys[144]), pc.sessionScope().get(keys[72])));
                            pc.us().set(keys[145], Operator.plusRef(pc.us().get(keys[139]), pc.us().get(keys[143])));
                            // Thresholds from 1000 up to 1E10 map TEMPPOP to levels 1 to 16, and
                            // each test picks the highest bound reached. Example: 75000 is at
                            // least 50000 but below 100000, so TEMPLVL is 5.
                            if (Operator.compare(pc.us().get(keys[145]), 1E10) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._16);
                            } else if (Operator.compare(pc.us().get(keys[145]), 5E09) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._15);
                            } else if (Operator.compare(pc.us().get(keys[145]), 1E09) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._14);
                            } else if (Operator.compare(pc.us().get(keys[145]), 5E08) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._13);
                            } else if (Operator.compare(pc.us().get(keys[145]), 1E08) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._12);
                            } else if (Operator.compare(pc.us().get(keys[145]), 5E07) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._11);
                            } else if (Operator.compare(pc.us().get(keys[145]), 1E07) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._10);
                            } else if (Operator.compare(pc.us().get(keys[145]), 5E06) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._9);
                            } else if (Operator.compare(pc.us().get(keys[145]), 1E06) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._8);
                            } else if (Operator.compare(pc.us().get(keys[145]), 500000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._7);
                            } else if (Operator.compare(pc.us().get(keys[145]), 100000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._6);
                            } else if (Operator.compare(pc.us().get(keys[145]), 50000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._5);
                            } else if (Operator.compare(pc.us().get(keys[145]), 10000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._4);
                            } else if (Operator.compare(pc.us().get(keys[145]), 5000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._3);
                            } else if (Operator.compare(pc.us().get(keys[145]), 1000.0) >= 0) {
                                pc.us().set(keys[146], ConstantsDouble._2);
                            } else {
                                pc.us().set(keys[146], ConstantsDouble._1);
                            }
                            // EMPIRELVL is TEMPLVL plus 1 for premium, so the 75000 example gives
                            // 6 for a premium player.
                            pc.sessionScope().set(keys[147], pc.us().get(keys[146]));
                            if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                                pc.sessionScope().set(keys[147], Operator.plusRef(pc.sessionScope().get(keys[147]), ConstantsDouble._1));
                            }
                        }
                        pc.write("\r\n\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t");
                        // Inactive users get POWER 0. That keeps them out of the ship cleanup,
                        // which needs a value above 2000.
                        pc.sessionScope().set(keys[148], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // XPOWER copies session.POWER as it stands after the active or inactive
                    // branch.
                    pc.sessionScope().set(keys[149], pc.sessionScope().get(keys[148]));
                    pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");

                    // usage statistics
                    if (Operator.compare(pc.applicationScope().get(keys[150]), 1.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // The current cfcatch is saved and restored in the finally block, so the
                        // errors swallowed below do not replace the outer catch state.
                        PageException previousCatch = pc.getCatch();
                        try {
                            pc.write("\r\n\t\t\t");
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:512");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(Caster.toString(pc.us().get(keys[12])) + "_log");
                                    query.setName("checkusage");
                                    int eval = query.doStartTag();
                                    if (eval != Tag.SKIP_BODY) {
                                        pc.initBody(query, eval);
                                        try {
                                            do {
                                                // checkusage finds the newest stat_usage row for
                                                // this user that started within the last 6 minutes.
                                                pc.write("select id, usefrom from stat_usage where id in (select max(id) as id from stat_usage where usefrom>=");
                                                pc.writePSQ(Caster.toString(DateAdd.call(pc, "n", -6.0, Now.call(pc))));
                                                pc.write(" and userid=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                                                pc.write(")");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                            pc.write("\r\n\t\t\t");
                            // With no recent row, a new one is inserted with usefrom and useto
                            // both set to now. It is then read back as the user's highest id to
                            // obtain USAGEID.
                            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[151])), 0.0) == 0) {
                                pc.write("\r\n\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:515");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(Caster.toString(pc.us().get(keys[12])) + "_log");
                                        int eval = query.doStartTag();
                                        if (eval != Tag.SKIP_BODY) {
                                            pc.initBody(query, eval);
                                            try {
                                                do {
                                                    pc.write("insert into stat_usage (userid, usefrom, useto, duration, server) values\r\n(");
                                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                                                    pc.write(", ");
                                                    // usefrom and useto are both set to the current
                                                    // time, and duration is 0, for a fresh usage row.
                                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                    pc.write(", ");
                                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                    pc.write(", 0, ");
                                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                                    pc.write(")");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                                pc.write("\r\n\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) pc)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:517");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(Caster.toString(pc.us().get(keys[12])) + "_log");
                                        query.setName("getusage");
                                        int eval = query.doStartTag();
                                        if (eval != Tag.SKIP_BODY) {
                                            pc.initBody(query, eval);
                                            try {
                                                do {
                                                    // The lookup is by highest id for the user, which is
                                                    // the row just inserted unless another insert for
                                                    // the same user came in between.
                                                    pc.write("select id, usefrom from stat_usage where id in (select max(id) as id from stat_usage where userid=");
                                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                                                    pc.write(")");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                                pc.write("\r\n\t\t\t\t");
                                // USAGEID and USAGEDATETIMESTART come from getusage, and
                                // USAGEDATETIME is now.
                                pc.sessionScope().set(keys[152], pc.get(pc.us().getCollection(keys[153]), KeyConstants._ID));
                                pc.write("\r\n\t\t\t\t");
                                pc.sessionScope().set(keys[154], Now.call(pc));
                                pc.write("\r\n\t\t\t\t");
                                pc.sessionScope().set(keys[155], pc.get(pc.us().getCollection(keys[153]), keys[156]));
                                pc.write("\r\n\t\t\t\t");
                                // TEMPNOW is now truncated to the hour: the date as yyyy-mm-dd
                                // plus the HH hour and :00, turned into an ODBC datetime. A time
                                // of 14:37 becomes 14:00 of the same day.
                                pc.us().set(keys[157], CreateODBCDateTime.call(pc,
                                        Caster.toDate(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd")
                                                .concat(" ").concat(TimeFormat.call(pc, Now.call(pc), "HH"))
                                                .concat(":00"), pc.getTimeZone())));
                                pc.write("\r\n\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t\t");
                                // A recent row is reused. USAGEDATETIME is set 5 minutes in the
                                // past, and the start comes from that row.
                                pc.sessionScope().set(keys[152], pc.get(pc.us().getCollection(keys[151]), KeyConstants._ID));
                                pc.write("\r\n\t\t\t\t");
                                pc.sessionScope().set(keys[154], DateAdd.call(pc, "n", -5.0, Now.call(pc)));
                                pc.write("\r\n\t\t\t\t");
                                pc.sessionScope().set(keys[155], pc.get(pc.us().getCollection(keys[151]), keys[156]));
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                        } catch (Throwable t) {
                            // Abort signals from cflocation or cfabort are rethrown untouched. The
                            // listed types (Application, Database, Template, Object,
                            // missingInclude, Lock, Custom_type and Security) are recorded as
                            // caught and swallowed, so a failing log database does not stop the
                            // login. Any other type is rethrown.
                            if (lucee.runtime.exp.Abort.isAbort(t)) {
                                throw t;
                            }
                            PageException pe = Caster.toPageException(t);
                            if (pe.typeEqual("Application")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Database")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Template")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Object")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("missingInclude")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Lock")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Custom_type")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Security")) {
                                pc.setCatch(pe, true, true);
                            } else {
                                pc.setCatch(pe, false, true);
                                throw pe;
                            }
                        } finally {
                            // Restores the cfcatch value saved before the try block, whether or
                            // not an error was swallowed.
                            pc.setCatch(previousCatch);
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\r\n\r\n\t\t\t");

                    // build the extra statements run with the online insert
                    if (Operator.compare(pc.sessionScope().get(keys[148]), 2000.0) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                .concat(" delete from ship_user"
                                        .concat(Right.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1.0))
                                        .concat(Caster.toString(pc.formScope().get(keys[5])))
                                        .concat(" where userid=")
                                        .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)))
                                        .concat(" and col not in (select id from col")
                                        .concat(Right.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1.0))
                                        .concat(Caster.toString(pc.formScope().get(keys[5])))
                                        .concat(" where userid=")
                                        .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)))
                                        .concat(");")));
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\r\n\t\t\t\r\n\r\n\t\t\t");
                    // Starts the user update. The conditions below add more assignments, each with
                    // a leading comma, and the where clause closes it.
                    pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                            .concat(" update `user` set lastaccess="
                                    .concat(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))))));
                    pc.write("\r\n\r\n\t\t\t");
                    // The honor, population and planet-count updates need the previous LASTACCESS
                    // from the row. An empty value skips all three.
                    if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[51])), 0.0) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        // Honor is added only for more than 10000 planets and a last access more
                        // than 30 minutes ago.
                        if (Operator.compare(pc.sessionScope().get(keys[72]), 10000.0) > 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            if (Operator.compare(DateDiff.call(pc, "n",
                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[51]), pc.getTimeZone()),
                                    Now.call(pc)), 30.0) > 0) {
                                pc.write("\r\n\t\t\t\t\t\t");
                                // HONOR is Fix(PLANETCOUNT / 20 * minutes / 60), times 1.5 for
                                // premium. Example: 20000 planets and 90 minutes give 1000 * 1.5 =
                                // 1500, or 2250 for a premium player.
                                if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) >= 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(keys[158], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                            Operator.multiplyRef(Operator.divRef(pc.sessionScope().get(keys[72]), ConstantsDouble._20),
                                                    Operator.divRef(Caster.toRef(DateDiff.call(pc, "n",
                                                            Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[51]), pc.getTimeZone()),
                                                            Now.call(pc))), ConstantsDouble._60)),
                                            ConstantsDouble._1_5)))));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                } else {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(keys[158], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(
                                            Operator.divRef(pc.sessionScope().get(keys[72]), ConstantsDouble._20),
                                            Operator.divRef(Caster.toRef(DateDiff.call(pc, "n",
                                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[51]), pc.getTimeZone()),
                                                    Now.call(pc))), ConstantsDouble._60))))));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t\t\t");
                                // The increment is written as honor=honor+N, so the database adds
                                // to the stored value rather than replacing it.
                                pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                        .concat(",honor=honor+".concat(Caster.toString(pc.us().get(keys[158])))));
                                pc.write("\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t\t");
                        // U_POP2 exists only after the active-user branch, so inactive users never
                        // get the population columns. They are written when the last access is
                        // more than 2 hours old. The NumberFormat mask pads with spaces that Trim
                        // removes, and it prints no grouping commas.
                        if (ParameterExists.call(pc, "U_POP2") && Operator.compare(DateDiff.call(pc, "h",
                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[51]), pc.getTimeZone()),
                                Now.call(pc)), 2.0) > 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                    .concat(",pop="
                                            .concat(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[143]), "_____________________")))
                                            .concat(",pop2=")
                                            .concat(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[139]), "_____________________")))
                                            .concat(",empirelvl=").concat(Caster.toString(pc.us().get(keys[146])))));
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t\t");
                        // s_planetcount and its timestamp are updated only when the session count
                        // is above the stored value.
                        if (Operator.compare(pc.sessionScope().get(keys[72]), pc.get(pc.us().getCollection(KeyConstants._U), keys[159])) > 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                    .concat(",s_planetcount="
                                            .concat(Caster.toString(pc.sessionScope().get(keys[72])))
                                            .concat(",s_planetcountd=").concat(Caster.toString(Now.call(pc)))));
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\r\n\t\t\t");
                    // When the stored cookie differs from CFTOKEN2, lastcookie is set to CFTOKEN2,
                    // and any older non-empty value is moved into lastcookie2.
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[54]), pc.us().get(keys[25])) != 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                .concat(",lastcookie=".concat(Caster.toString(pc.us().get(keys[25])))));
                        pc.write("\r\n\t\t\t\t");
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[54]), "") != 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                    .concat(",lastcookie2=".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[54])))));
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // lastip is written when it is empty or differs from NUMERICIP.
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[160]), "") == 0
                            || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[160]), pc.us().get(keys[18])) != 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                                .concat(",lastip=".concat(Caster.toString(pc.us().get(keys[18])))));
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // finish query
                    pc.us().set(keys[137], Caster.toString(pc.us().get(keys[137]))
                            .concat(" where id="
                                    .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)))
                                    .concat(";")));
                    pc.write("\r\n\r\n\t\t\t");

                    // login log
                    if (Operator.compare(pc.applicationScope().get(keys[150]), 1.0) == 0) {
                        PageException previousCatch = pc.getCatch();
                        try {
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:579");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(Caster.toString(pc.us().get(keys[12])) + "_log");
                                    int eval = query.doStartTag();
                                    if (eval != Tag.SKIP_BODY) {
                                        pc.initBody(query, eval);
                                        try {
                                            do {
                                                // Each successful login records the user id,
                                                // CFTOKEN2, NUMERICIP, the current time and the
                                                // posted server.
                                                pc.write("insert into stat_login (userid, cftoken, ip, datetime, server) values (");
                                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                                pc.write(", ");
                                                pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
                                                pc.write(", ");
                                                pc.writePSQ(Caster.toString(pc.us().get(keys[18])));
                                                pc.write(", ");
                                                pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                pc.write(", ");
                                                pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                                pc.write(")");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                        } catch (Throwable t) {
                            if (lucee.runtime.exp.Abort.isAbort(t)) {
                                throw t;
                            }
                            PageException pe = Caster.toPageException(t);
                            if (pe.typeEqual("Database")) {
                                pc.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Lock")) {
                                pc.setCatch(pe, true, true);
                            } else {
                                pc.setCatch(pe, false, true);
                                throw pe;
                            }
                        } finally {
                            pc.setCatch(previousCatch);
                        }
                    }
                    pc.write("\r\n\t\t\t");

                    // register the user as online and run the collected updates
                    pc.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:580");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[12]));
                            int eval = query.doStartTag();
                            if (eval != Tag.SKIP_BODY) {
                                pc.initBody(query, eval);
                                try {
                                    do {
                                        pc.write("\r\n\t\t\tdelete from user_online where cluster=");
                                        pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[27])));
                                        pc.write(" and cftoken=");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
                                        pc.write(";\r\n\t\t\tinsert into user_online (id,cluster,cftoken,lastaccess,password2,nic,server)\r\n\t\t\t\tvalues (");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        pc.write(",");
                                        pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[27])));
                                        pc.write(",");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
                                        pc.write(",");
                                        pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                        pc.write(",");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[59])));
                                        pc.write(",'");
                                        // USERNAME is the only inserted value placed between
                                        // single quotes. The others are numbers or datetime
                                        // values.
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[74])));
                                        pc.write("',");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                        pc.write("); ");
                                        pc.write(Caster.toString(pc.us().get(keys[137])));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable t) {
                                    query.doCatch(t);
                                } finally {
                                    if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                    pc.write("\r\n\r\n\t\t\t");
                    // A quick login, a TICK equal to the fixed timestamp in this condition, or
                    // MENULVL 1 sends the browser straight to the summary page by script with a
                    // zero delay.
                    if (ParameterExists.call(pc, "form.QUICKLOGIN")
                            || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[116]), "2000-01-01 00:00:00") == 0
                            || Operator.compare(pc.sessionScope().get(keys[83]), 1.0) == 0) {
                        pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<script>document.write('<br><br><br><br><br><a href=");
                            // When cgi.HTTPS is YES, the link gets an absolute prefix built from
                            // application.ea_cluster plus EA_CLUSTER plus _url. Otherwise it stays
                            // relative.
                            if (ParameterExists.call(pc, "cgi.HTTPS") && Operator.compare(pc.cgiScope().get(keys[161]), "YES") == 0) {
                                pc.write(" http://");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                                        + Caster.toString(pc.applicationScope().get(keys[27])) + "_url"})));
                                pc.write("/");
                            }
                            pc.write("i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=di_summary><img src=");
                            pc.write(Caster.toString(pc.us().get(keys[22])));
                            pc.write("bgpic_login2.gif></a><br><br><br><br>');\r\nsetTimeout('document.location=\"");
                            if (ParameterExists.call(pc, "cgi.HTTPS") && Operator.compare(pc.cgiScope().get(keys[161]), "YES") == 0) {
                                pc.write(" http://");
                                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                                        + Caster.toString(pc.applicationScope().get(keys[27])) + "_url"})));
                                pc.write("/");
                            }
                            pc.write("i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=di_summary\"',00000);</script>\r\n\t\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t\t");
                        // Marks the login as successful, so the welcome panel is written under the
                        // script as well.
                        pc.us().set(keys[14], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t");
                        // Scripted redirect to the target screened by localRedirect.
                        // LOGINSUCCESSFULFLAG is not set here, so the login form below is also
                        // written before the script moves the browser.
                        if (ParameterExists.call(pc, "url.REDIR")
                                && localRedirect(Caster.toString(pc.urlScope().get(keys[0]))) != null) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("<SCRIPT LANGUAGE=\"JavaScript\">setTimeout('document.location=\"");
                                pc.write(localRedirect(Caster.toString(pc.urlScope().get(keys[0]))));
                                pc.write("\"',00000);</SCRIPT>");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                        } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[55]), 0.0) == 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("<br><br><table width=350 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd18_" + Caster.toString(pc.us().get(keys[10]))})));
                                pc.write("</td></tr></table></td></tr></table>&nbsp;<br><br>");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(keys[14], ConstantsDouble._1);
                            pc.write("\r\n\t\t\t\t");
                        } else {
                            // Active users go on to the unread-message check. client.pm_date gets
                            // its literal default date when absent.
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                            // new PM?
                            Object pmDateParam = VariableInterpreter.getVariableEL(pc, "client.pm_date", NullSupportHelper.NULL(pc));
                            boolean pmDateIsNew = false;
                            if (NullSupportHelper.NULL(pc) == pmDateParam) {
                                String defaultValue = "2001-01-01";
                                if (defaultValue == null) {
                                    throw new ExpressionException("The required parameter [" + "client.pm_date" + "] was not provided.");
                                }
                                pmDateParam = defaultValue;
                                pmDateIsNew = true;
                            }
                            ((PageContextImpl) pc).subparam("any", "client.pm_date", pmDateParam, Double.NaN, Double.NaN, null, -1, pmDateIsNew);
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:608");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(pc.us().get(keys[12]));
                                    query.setName("getpm");
                                    int eval = query.doStartTag();
                                    if (eval != Tag.SKIP_BODY) {
                                        pc.initBody(query, eval);
                                        try {
                                            do {
                                                // Fetches at most one unread message for the user,
                                                // the newest by datetime.
                                                pc.write("select newflag from user_pm where userto=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                                                pc.write(" and newflag=1 order by datetime desc LIMIT 0,1");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
                            if (true) {
                                pc.us().set(keys[162], ConstantsDouble._1);
                                // getpm is empty when there is no unread message, so NEWFLAG is
                                // not 1 and PM1 and PM2 keep their defaults. With an unread
                                // message, PM_DATE is stamped and PM1 gains the blink background.
                                if (Operator.compare(pc.get(pc.us().getCollection(keys[163]), keys[164]), 1.0) == 0) {
                                    pc.clientScope().set(keys[165], Now.call(pc));
                                    pc.sessionScope().set(keys[129], "class=res background="
                                            + Caster.toString(pc.us().get(keys[22])) + "blink.gif");
                                    pc.sessionScope().set(keys[130], "<font color=#4f4f00>");
                                }
                            }
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                            pc.us().set(keys[14], ConstantsDouble._1);
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n\r\n\r\n");

        // Welcome panel, shown whenever LOGINSUCCESSFULFLAG exists, whether it was set by the
        // recheck, by the message for a session already present, or by the success path.
        if (ParameterExists.call(pc, "LOGINSUCCESSFULFLAG")) {
            pc.write("\r\n\t\t\t");
            // CONFIRMFLAG is set to 1 before the panel messages below are chosen.
            pc.sessionScope().set(keys[52], ConstantsDouble._1);
            pc.write("\r\n\r\n\r\n\t\t\r\n\r\n\r\n\r\n\r\n\t\t");
            // DISPLAYRIGHTCOL starts as a single spacer image. The message box is drawn only when
            // something has been appended.
            pc.us().set(keys[166], "<img src=" + Caster.toString(pc.us().get(keys[22])) + "sp_.gif height=5>");
            pc.write("\r\n\r\n\t\t");
            if (Operator.compare(pc.sessionScope().get(keys[30]), 1.0) == 0) {
                pc.write("\r\n\t\t\t");
                // U.P_EXPIRE exists only when the full user query ran in this request. The session
                // recheck selects only id, so a recheck shows no expiry line.
                if (ParameterExists.call(pc, "U.P_EXPIRE")) {
                    pc.write("\r\n\t\t\t\t");
                    // TEMP1 is 999+ when there is no expiry date. Otherwise it is the whole days
                    // from now to P_EXPIRE, so an expiry 10 days ahead shows 10.
                    if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[32])), 0.0) == 0) {
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(keys[28], "999+");
                        pc.write("\r\n\t\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(keys[28], Caster.toRef(DateDiff.call(pc, "d", Now.call(pc),
                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[32]), pc.getTimeZone()))));
                        pc.write("\r\n\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[166], Caster.toString(pc.us().get(keys[166]))
                            .concat("<br>&nbsp;"
                                    .concat(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.langc86_" + Caster.toString(pc.us().get(keys[10]))})))
                                    .concat(" ").concat(Caster.toString(pc.us().get(keys[28]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.langc87_" + Caster.toString(pc.us().get(keys[10]))})))
                                    .concat("<br><img src=").concat(Caster.toString(pc.us().get(keys[22])))
                                    .concat("sp_.gif height=5>")));
                    pc.write(" \r\n\t\t\t");
                }
                pc.write("\r\n\t\t");
            } else if (Operator.compare(pc.sessionScope().get(keys[52]), 0.0) == 0) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[166], Caster.toString(pc.us().get(keys[166])).concat("<br>")
                        .concat(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd21_" + Caster.toString(pc.us().get(keys[10]))}))));
                pc.write("\r\n\t\t");
            }
            pc.write("\r\n\r\n\t\t");
            // Non-premium players see the tournament notice when application.server plus SERVER
            // plus _tournament_start is defined.
            if (Operator.compare(pc.sessionScope().get(keys[30]), 0.0) == 0) {
                pc.write("\r\n\t\t\t");
                if (IsDefined.call(pc, "application.server" + Caster.toString(pc.sessionScope().get(keys[5])) + "_tournament_start")) {
                    pc.write("\r\n\t\t\t\t");
                    pc.us().set(keys[166], Caster.toString(pc.us().get(keys[166])).concat("<br>")
                            .concat(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd19_" + Caster.toString(pc.us().get(keys[10]))}))));
                    pc.write("\r\n\r\n\t\t\t");
                }
                pc.write("\r\n\t\t");
            } else if (Operator.compare(pc.sessionScope().get(keys[73]), 0.0) > 0) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[166], Caster.toString(pc.us().get(keys[166]))
                        .concat("<br>&nbsp;"
                                .concat(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1945_" + Caster.toString(pc.us().get(keys[10]))})))
                                .concat(" ").concat(Caster.toString(pc.sessionScope().get(keys[73]))).concat(" ")
                                .concat(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd956_" + Caster.toString(pc.us().get(keys[10]))})))
                                .concat("<br><img src=").concat(Caster.toString(pc.us().get(keys[22])))
                                .concat("sp_.gif height=5>")));
                pc.write("\r\n\r\n\t\t");
            }
            pc.write("\r\n\t\t\r\n\r\n\r\n\r\n\t\t\r\n\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("\r\n\r\n\t\t\t\t<div class=\"row\">\r\n\t\t\t\t\t<dif class=\"col-lg-12\">\r\n\r\n\t\t\t\t\t\t");
                // Compares DISPLAYRIGHTCOL with the starting spacer markup. Any appended line
                // makes them differ and shows the box.
                if (Operator.compare(pc.us().get(keys[166]),
                        "<img src=" + Caster.toString(pc.us().get(keys[22])) + "sp_.gif height=5>") != 0) {
                    pc.write("\r\n\t\t\t\t\t\t\t");
                    pc.outputStart();
                    try {
                        pc.write("<table style=\"width: 350px; margin-top: 3%;\" class=\"DefaultLogin\" ><tr><td>");
                        pc.write(Caster.toString(pc.us().get(keys[166])));
                        pc.write("</td></tr></table><br><br>");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                }
                pc.write("\r\n\r\n\t\t\t\t\t</div>\r\n\r\n\t\t\t\t</div>\r\n\r\n\t");
                pc.outputStart();
                try {
                    // The script adds the screen width as res2 to the link, and the noscript
                    // version leaves res2 out.
                    pc.write("\r\n<table width=350><tr><td align=center>\r\n<script language=\"JavaScript\">\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;\r\ndocument.write('<a href=");
                    if (ParameterExists.call(pc, "cgi.HTTPS") && Operator.compare(pc.cgiScope().get(keys[161]), "YES") == 0) {
                        pc.write(" http://");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                                + Caster.toString(pc.applicationScope().get(keys[27])) + "_url"})));
                        pc.write("/");
                    }
                    pc.write("i.cfm?p=login2&res2='+EXw+'&r'+Math.round(Math.random() * 1000000)+'>');\r\n</script>\r\n<noscript>\r\n<a href=\"");
                    if (ParameterExists.call(pc, "cgi.HTTPS") && Operator.compare(pc.cgiScope().get(keys[161]), "YES") == 0) {
                        pc.write(" http://");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                                + Caster.toString(pc.applicationScope().get(keys[27])) + "_url"})));
                        pc.write("/");
                    }
                    pc.write("i.cfm?p=login2\">\r\n</noscript>\r\n<input type=\"submit\" class=\"loginButton\" value=\" Enter the Game \" onclick=\"javascript:location.href = '");
                    if (ParameterExists.call(pc, "cgi.HTTPS") && Operator.compare(pc.cgiScope().get(keys[161]), "YES") == 0) {
                        pc.write(" http://");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                                + Caster.toString(pc.applicationScope().get(keys[27])) + "_url"})));
                        pc.write("/");
                    }
                    pc.write("i.cfm?p=login2';\">\r\n\r\n\r\n\r\n<br><br><a href=i.cfm?p=logout><span style=\"color: white;\">");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1938_" + Caster.toString(pc.us().get(keys[10]))})));
                    pc.write("</span></a>\r\n\r\n\r\n</td></tr></table><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[22])));
                    pc.write("sp_.gif height=5>\r\n\t");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\r\n\r\n\r\n\t\t\t\t<table style=\"margin-top: 1.5%;\"><tr valign=top><td align=center>\r\n\t\t\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");

            // announcements
            pc.outputStart();
            // Announcements: the newest 8 public entries of type 201, stored as h.
            try {
                Query query = (Query) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:745");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(keys[12]));
                    query.setName("h");
                    int eval = query.doStartTag();
                    if (eval != Tag.SKIP_BODY) {
                        pc.initBody(query, eval);
                        try {
                            do {
                                pc.write("select id,nshort,nlong,datetime from he where type=201 and publicflag=1 order by datetime desc LIMIT 0,8");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("\r\n\t\t\t <table class=\"DefaultLogin2\" style=\"width: 420px; color: white;\"><tr><td>\r\n\t\t\t\t <div align=center><font color=orange class=fs style=\"font-size: 1.5em;\">Announcements</font></div><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=10><br>\r\n\t\t\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");
            // With no rows, the langc1940 text is written instead of the list.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 0.0) == 0) {
                pc.write("\r\n\t\t\t\t");
                pc.outputStart();
                try {
                    pc.write("\r\n\t\t\t\t\t&nbsp;<br><div align=center class=cg> ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1940_" + Caster.toString(pc.us().get(keys[10]))})));
                    pc.write("</div><br>&nbsp;\r\n\t\t\t ");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t\t");
            } else {
                pc.write("\r\n\t\t\t");
                // Query loop: the current row is saved, and addQuery places h in the lookup chain
                // so that DATETIME, NLONG, NSHORT and ID resolve to the current row. The finally
                // block restores the row, removes the query and releases the iterator.
                lucee.runtime.type.Query news = pc.getQuery("h");
                int id = pc.getId();
                int currentrow = news.getCurrentrow(id);
                if (news.getRecordcount() > 0) {
                    int startrow = 1;
                    NumberIterator rows = NumberIterator.load(startrow, news.getRecordcount());
                    pc.us().addQuery(news);
                    int row = startrow - 1;
                    try {
                        // go moves h to each row number in turn. The loop stops when go fails or
                        // the iterator runs past the record count.
                        while (rows.isValid(row + 1) && news.go(rows.current(), id)) {
                            row = rows.current();
                            pc.write("\r\n\t\t\t\t");
                            if (true) {
                                // age of the entry
                                pc.us().set(keys[28], Caster.toRef(DateDiff.call(pc, "d",
                                        Caster.toDate(pc.us().get(keys[167]), pc.getTimeZone()), Now.call(pc))));
                                if (Operator.compare(pc.us().get(keys[28]), 2.0) <= 0) {
                                    pc.us().set(keys[28], Caster.toRef(DateDiff.call(pc, "h",
                                            Caster.toDate(pc.us().get(keys[167]), pc.getTimeZone()), Now.call(pc))));
                                    if (Operator.compare(pc.us().get(keys[28]), 0.0) < 0) {
                                        pc.us().set(keys[28], DateFormat.call(pc, pc.us().get(keys[167]), "yyyy-mm-dd"));
                                    } else {
                                        pc.us().set(keys[28], "<font class=cy>".concat(Caster.toString(pc.us().get(keys[28])))
                                                .concat(" "
                                                        .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1942_"
                                                                + Caster.toString(pc.us().get(keys[10]))})))
                                                        .concat("</font> <img src=")
                                                        .concat(Caster.toString(pc.us().get(keys[22])))
                                                        .concat("letter_new.gif>")));
                                    }
                                } else if (Operator.compare(pc.us().get(keys[28]), 3.0) > 0) {
                                    pc.us().set(keys[28], DateFormat.call(pc, pc.us().get(keys[167]), "yyyy-mm-dd"));
                                } else {
                                    pc.us().set(keys[28], Caster.toString(pc.us().get(keys[28]))
                                            .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1943_"
                                                    + Caster.toString(pc.us().get(keys[10]))}))));
                                }
                                // text up to the first line break, or the first 200 characters
                                pc.us().set(keys[168], Caster.toRef(Find.call(pc, "<br>",
                                        Caster.toString(pc.us().get(keys[169])), 1.0)));
                                if (Operator.compare(pc.us().get(keys[168]), 0.0) > 0) {
                                    pc.us().set(keys[168], Left.call(pc, Caster.toString(pc.us().get(keys[169])),
                                            Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[168]), ConstantsDouble._1))));
                                } else {
                                    pc.us().set(keys[168], Left.call(pc, Caster.toString(pc.us().get(keys[169])), 200.0));
                                }
                            }
                            pc.write("\r\n\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n\t\t\t\t<script>\r\n\t\t\t\tdocument.write('<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=he_detail&hi=");
                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                pc.write("&ch=1 target=_blank><font color=silver><font style=\"font-weight : bold; color:#cab7c2;\"font-weight : bold; color:\">");
                                // Single quotes in NSHORT become double quotes because the text
                                // sits inside a single-quoted document.write string.
                                pc.write(Replace.call(pc, Caster.toString(pc.us().get(keys[170])), "'", "\"", "ALL"));
                                pc.write("</font> <font color=#525252 class=fs>");
                                pc.write(Caster.toString(pc.us().get(keys[28])));
                                pc.write("</font><br>");
                                pc.write(Caster.toString(pc.us().get(keys[168])));
                                pc.write("</font></a><br><img src=");
                                pc.write(Caster.toString(pc.us().get(keys[22])));
                                pc.write("sp_.gif height=8><br>');\r\n\t\t\t\t</script>\r\n\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        }
                    } finally {
                        news.go(currentrow, id);
                        pc.us().removeQuery();
                        NumberIterator.release(rows);
                    }
                }
                pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("\r\n\t\t\t</td></tr></table>\r\n\t\t\t<font class=fsg><i> ");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1941_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</i></font>\r\n\t\t</td><td width=5></td><td align=center>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");

            // game changes / updates
            pc.outputStart();
            // Game updates: the newest 8 public entries of type 200. They reuse the name h, which
            // is free again because the announcement loop has finished.
            try {
                Query query = (Query) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login.cfm:799");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(keys[12]));
                    query.setName("h");
                    int eval = query.doStartTag();
                    if (eval != Tag.SKIP_BODY) {
                        pc.initBody(query, eval);
                        try {
                            do {
                                pc.write("select id,nshort,nlong,datetime,lastusernic,lastpost,type,publicflag from he where type=200 and publicflag=1 order by datetime desc LIMIT 0,8");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if (eval != Tag.EVAL_BODY_INCLUDE) {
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
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("\r\n\r\n\t\t\t<table class=\"DefaultLogin2\" style=\"width: 420px;\"><tr><td>\r\n\t\t\t\t<div align=center><font color=orange class=fs style=\"font-size: 1.5em;\">Game Changes / Updates</font></div><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=10><br>\r\n\r\n\t\t\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");
            // An empty update list shows the same langc1940 text as the announcements.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 0.0) == 0) {
                pc.write("\r\n\t\t\t\t");
                pc.outputStart();
                try {
                    pc.write("&nbsp;<br><div align=center class=cg> ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1940_" + Caster.toString(pc.us().get(keys[10]))})));
                    pc.write("</div><br>&nbsp;");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t\t");
            } else {
                pc.write("\r\n\t\t\t");
                // The same query-loop setup and cleanup as the announcement list, now over the
                // update rows.
                lucee.runtime.type.Query updates = pc.getQuery("h");
                int id = pc.getId();
                int currentrow = updates.getCurrentrow(id);
                if (updates.getRecordcount() > 0) {
                    int startrow = 1;
                    NumberIterator rows = NumberIterator.load(startrow, updates.getRecordcount());
                    pc.us().addQuery(updates);
                    int row = startrow - 1;
                    try {
                        while (rows.isValid(row + 1) && updates.go(rows.current(), id)) {
                            row = rows.current();
                            pc.write("\r\n\t\t\t\t");
                            if (true) {
                                // age of the entry
                                pc.us().set(keys[28], Caster.toRef(DateDiff.call(pc, "d",
                                        Caster.toDate(pc.us().get(keys[167]), pc.getTimeZone()), Now.call(pc))));
                                if (Operator.compare(pc.us().get(keys[28]), 2.0) <= 0) {
                                    pc.us().set(keys[28], Caster.toRef(DateDiff.call(pc, "h",
                                            Caster.toDate(pc.us().get(keys[167]), pc.getTimeZone()), Now.call(pc))));
                                    if (Operator.compare(pc.us().get(keys[28]), 0.0) < 0) {
                                        pc.us().set(keys[28], DateFormat.call(pc, pc.us().get(keys[167]), "yyyy-mm-dd"));
                                    } else {
                                        pc.us().set(keys[28], "<font class=cy>".concat(Caster.toString(pc.us().get(keys[28])))
                                                .concat(" "
                                                        .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1942_"
                                                                + Caster.toString(pc.us().get(keys[10]))})))
                                                        .concat("</font> <img src=")
                                                        .concat(Caster.toString(pc.us().get(keys[22])))
                                                        .concat("letter_new.gif>")));
                                    }
                                } else if (Operator.compare(pc.us().get(keys[28]), 3.0) > 0) {
                                    pc.us().set(keys[28], DateFormat.call(pc, pc.us().get(keys[167]), "yyyy-mm-dd"));
                                } else {
                                    pc.us().set(keys[28], Caster.toString(pc.us().get(keys[28]))
                                            .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1943_"
                                                    + Caster.toString(pc.us().get(keys[10]))}))));
                                }
                                // text up to the first line break, or the first 200 characters
                                pc.us().set(keys[168], Caster.toRef(Find.call(pc, "<br>",
                                        Caster.toString(pc.us().get(keys[169])), 1.0)));
                                if (Operator.compare(pc.us().get(keys[168]), 0.0) > 0) {
                                    pc.us().set(keys[168], Left.call(pc, Caster.toString(pc.us().get(keys[169])),
                                            Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[168]), ConstantsDouble._1))));
                                } else {
                                    pc.us().set(keys[168], Left.call(pc, Caster.toString(pc.us().get(keys[169])), 200.0));
                                }
                            }
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("<script>document.write('<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=he_detail&hi=");
                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                pc.write("&ch=1 target=_blank><font color=silver><u>");
                                // The quotes in NSHORT are replaced for the same single-quoted
                                // script string as above.
                                pc.write(Replace.call(pc, Caster.toString(pc.us().get(keys[170])), "'", "\"", "ALL"));
                                pc.write("</u> <font color=#525252>");
                                pc.write(Caster.toString(pc.us().get(keys[28])));
                                pc.write("</font><br>");
                                pc.write(Caster.toString(pc.us().get(keys[168])));
                                pc.write("</font></a><br><img src=");
                                pc.write(Caster.toString(pc.us().get(keys[22])));
                                pc.write("sp_.gif height=5><br>');</script>");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        }
                    } finally {
                        updates.go(currentrow, id);
                        pc.us().removeQuery();
                        NumberIterator.release(rows);
                    }
                }
                pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("</td></tr></table><font class=fsg><i>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1941_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</i></font>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
                pc.write("</td><td width=4></td><td>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\r\n\r\n");
            pc.outputStart();
            try {
                pc.write("</td></tr></table>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\r\n\r\n");
        } else {
            // login form
            pc.write("\r\n\t");
            // Login form. A read-only lock on APPLICATIONNAME plus _clustercache1 with a 5-second
            // wait guards the read of the shared cache value.
            Lock cacheLock = (Lock) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_login.cfm:854");
            try {
                cacheLock.setName(Caster.toString(pc.applicationScope().get(keys[171])) + "_clustercache1");
                cacheLock.setType("ReadOnly");
                cacheLock.setTimeout("5");
                cacheLock.setId("37384");
                int eval = cacheLock.doStartTag();
                if (eval != Tag.SKIP_BODY) {
                    pc.initBody(cacheLock, eval);
                    try {
                        do {
                            // TEMPCACHE is set only when application.CLUSTERCACHE1A exists and is
                            // not empty. The box under the form checks that TEMPCACHE exists.
                            if (ParameterExists.call(pc, "application.CLUSTERCACHE1A")
                                    && Operator.compare(pc.applicationScope().get(keys[172]), "") != 0) {
                                pc.us().set(keys[173], pc.applicationScope().get(keys[172]));
                            }
                        } while (cacheLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        cacheLock.doCatch(t);
                    } finally {
                        if (eval != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }
                        cacheLock.doFinally();
                    }
                }
                if (cacheLock.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(cacheLock);
            }
            pc.write("\r\n\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n<table cellspacing=0 cellpadding=0 align=center class=pic>\r\n\r\n<tr valign=top align=center><td><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif width=15></td><td width=500>\r\n\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            // Any ERRORMSG from the checks above is shown in a box above the form.
            if (Operator.compare(Len.call(pc, pc.us().get(keys[11])), 0.0) > 0) {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    pc.write("<img src=");
                    pc.write(Caster.toString(pc.us().get(keys[22])));
                    pc.write("sp_.gif height=50 width=1><br><table width=350 style=\"border : solid 1px #fff86f;\" bgcolor=#710000 cellpadding=10><tr><td align=center><table border=0><tr><td><font class=cw>");
                    pc.write(Caster.toString(pc.us().get(keys[11])));
                    pc.write("</td></tr></table></td></tr></table><br><br>");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n</td><td><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif width=15></td><td>\r\n\r\n\r\n\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=15><br>\r\n<table cellpadding=10 class=tranbox><tr class=tranbox2><td rowspan=99><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif width=15></td></tr><tr><td align=center>\r\n\r\n<font class=co>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster"
                        + Caster.toString(pc.applicationScope().get(keys[27])) + "_detail"})));
                pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=170 align=right><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr><td align=center>\r\n\r\n<table cellspacing=1 cellpadding=1>\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                // The script version posts to the login page with the screen width and a random
                // value in the query string.
                pc.write("sp_.gif height=2><br>\r\n<tr>\r\n<script language=\"JavaScript\">\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;\r\ndocument.write('<form action=\"i.cfm?p=login&res2='+EXw+'&r'+Math.round(Math.random() * 1000000)+'\" method=post name=stepform>');\r\n</script>\r\n<noscript><form action=\"i.cfm?");
                // The noscript version builds its action from RANURL passed through
                // HTMLEditFormat.
                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[21]))));
                pc.write("p=login_nojs\" method=post name=stepform></noscript>\r\n<Td align=right nowrap><font class=cw>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc76_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("&nbsp;</td><td>&nbsp;<input type=text name=nic size=12 ");
                // The posted NIC is written back into the field through HTMLEditFormat, so a
                // failed attempt keeps the name.
                if (ParameterExists.call(pc, "form.NIC")) {
                    pc.write("value=\"");
                    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[1]))));
                    pc.write("\"");
                }
                pc.write(" style=\"border : solid 1px silver;\"></td></tr>\r\n<tr><td colspan=2><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=2></td></tr>\r\n<tr><Td align=right><font class=cw>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc77_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("&nbsp;</td><td>&nbsp;<input type=password name=password size=12 style=\"border : solid 1px silver;\"></td></tr>\r\n<tr><td colspan=2><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=2></td></tr>\r\n<tr><Td align=right valign=top><font class=cw>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc78_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("&nbsp;</td><td>&nbsp;<select name=server style=\"border : solid 1px silver;\">\r\n");
                // Cluster 14 offers a single option, the server numbered SERVER_MAX.
                if (Operator.compare(pc.applicationScope().get(keys[27]), 14.0) == 0) {
                    pc.write("\r\n<option value=\"");
                    pc.write(Caster.toString(pc.applicationScope().get(keys[174])));
                    pc.write("\">");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"
                            + Caster.toString(pc.applicationScope().get(keys[174]))})));
                    pc.write("</option>\r\n");
                } else {
                    pc.write("\r\n");
                    // A numeric url.SE overrides form.SERVER, and because form.SERVER then exists,
                    // that server is the one preselected.
                    if (ParameterExists.call(pc, "url.SE") && IsNumeric.call(pc, pc.urlScope().get(keys[175]))) {
                        pc.formScope().set(keys[5], pc.urlScope().get(keys[175]));
                    }
                    pc.write("\r\n");
                    // one option per server, from 0 to the highest server number
                    double from = 0.0;
                    double to = Caster.toDoubleValue(pc.applicationScope().get(keys[174]));
                    double step = 1.0;
                    boolean ascending = step > 0.0;
                    if (step != 0.0) {
                        VariableReference serverRef = VariableInterpreter.getVariableReference(pc, "i");
                        serverRef.set(from);
                        double index = from;
                        while (ascending ? !(index > to) : index >= to) {
                            pc.write("\r\n<option value=\"");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write("\" ");
                            // The posted server wins, then client.SERVER. Only when neither exists
                            // does the type rule below apply.
                            if (ParameterExists.call(pc, "form.SERVER")) {
                                if (Operator.compare(pc.formScope().get(keys[5]), pc.us().get(KeyConstants._I)) == 0) {
                                    pc.write("selected");
                                }
                            } else if (ParameterExists.call(pc, "client.SERVER")) {
                                if (Operator.compare(pc.clientScope().get(keys[5]), pc.us().get(KeyConstants._I)) == 0) {
                                    pc.write("selected");
                                }
                            } else if (Operator.compare(Evaluate.call(pc, new Object[]{"application.server"
                                    + Caster.toString(pc.us().get(KeyConstants._I)) + "_type"}), "rt") == 0) {
                                pc.write("selected");
                            }
                            pc.write(">");
                            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"
                                    + Caster.toString(pc.us().get(KeyConstants._I))})));
                            pc.write("</option>\r\n");
                            // Advances the Java counter and the page variable i together, so the
                            // option value and the loop test stay in step.
                            serverRef.set(index += step);
                        }
                    }
                    pc.write("\r\n");
                }
                pc.write("\r\n</select><br><font class=fs> &nbsp; <a href=javascript:ch('i.cfm?popup=help&type=server');>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc79_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</a>\r\n</td></tr>\r\n<tr><td colspan=2><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=2></td></tr>\r\n<tr><td></td><td>&nbsp;<input type=submit value=\"  ");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc83_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write(" \"  style=\"border : solid 1px silver; color:yellow;\"></td></tr>\r\n</table>\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=25><br>\r\n<font color=silver>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1937_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</font><br>\r\n<table><tr><td>\r\n<a href=\"i.cfm?p=login_password\" class=fs><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("b_arrowright.gif>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc74_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</a><br>\r\n<a href=\"i.cfm?p=login_old\" class=fs><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("b_arrowright.gif>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc75_" + Caster.toString(pc.us().get(keys[10]))})));
                pc.write("</a>\r\n</td></tr></table>\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif height=5>\r\n</td></tr>\r\n</table></td></tr></table>\r\n</form>\r\n</td></tr></table>\r\n<br>\r\n");
                // The TEMPCACHE box appears only for hosts with an empty SERVER_PARTNER, and only
                // when TEMPCACHE was set under the lock.
                if (Operator.compare(pc.us().get(keys[7]), "") == 0 && ParameterExists.call(pc, "TEMPCACHE")) {
                    pc.write("<font class=fs color=orange>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1937_" + Caster.toString(pc.us().get(keys[10]))})));
                    pc.write("</font><table width=120 class=tranbox cellpadding=10><tr class=tranbox2><td valign=top>");
                    pc.write(Caster.toString(pc.us().get(keys[173])));
                    pc.write("</td></tr></table>");
                }
                pc.write("\r\n\r\n</td><td><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif width=15></td></tr><tr><td rowspan=99><img src=");
                pc.write(Caster.toString(pc.us().get(keys[22])));
                pc.write("sp_.gif width=15></td></tr></table>\r\n\r\n\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        pc.outputStart();
        try {
            // Closes the centering div opened near the start of call.
            pc.write("\r\n</div></body>\r\n");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        // The page returns null. All output has already gone to the response writer.
        return null;
    }

    // percent-encodes quotes, brackets, backslashes and control characters; null unless the target is a relative URL
    private static String localRedirect(String url) {
        // A missing url.REDIR value reaches here as null and gives null, so callers skip the
        // redirect.
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Each character at or below space, DEL, both quote marks, backslash and both angle
            // brackets becomes % plus two uppercase hex digits, so a space becomes %20 and <
            // becomes %3C. Characters above DEL pass unchanged.
            if (c <= 0x20 || c == 0x7f || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>') {
                sb.append('%').append(String.format("%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        String encoded = sb.toString();
        // A leading double slash would name another host, so that value gives null.
        if (encoded.startsWith("//")) {
            return null;
        }
        int end = encoded.length();
        for (char stop : new char[]{'/', '?', '#'}) {
            int pos = encoded.indexOf(stop);
            if (pos >= 0 && pos < end) {
                end = pos;
            }
        }
        if (encoded.substring(0, end).indexOf(':') >= 0) {
            return null;
        }
        // The encoded string is returned, so callers always use the encoded form, never the raw
        // parameter.
        return encoded;
    }


    /**
     * Ignores the context, the UDF and the index, and returns null for every call. A function
     * dispatched to this page therefore yields null rather than raising an error.
     */
    public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
        return null;
    }

    /**
     * Does nothing for any index, so a thread started against this page ends at once without side
     * effects.
     */
    public final void threadCall(PageContext context, int index) throws Throwable {}

    /**
     * Hands back the caller's fallback unchanged for every index and argumentIndex, so any parameter
     * default comes from defaultValue. A null fallback returns null.
     */
    public final Object udfDefaultValue(PageContext context, int index, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    // Table of collection keys that the page uses.
    private final void initKeys() {
        // Each entry is reached by its position, so order is part of the contract. There are 176
        // entries, indexes 0 to 175: "REDIR" is keys[0] and "SE" is keys[175]. Spellings that
        // differ only in case, such as "NIC" at 1 and "nic" at 3, take separate slots. Removing
        // one of them as a duplicate would shift every later index, and "nic" would move from 3 to
        // 2.
        keys = new Collection.Key[] { KeyImpl.intern("REDIR"),
        KeyImpl.intern("NIC"),
        KeyImpl.intern("GTForm"),
        KeyImpl.intern("nic"),
        KeyImpl.intern("PASSWORD"),
        KeyImpl.intern("SERVER"),
        KeyImpl.intern("ERRORFLAG"),
        KeyImpl.intern("SERVER_PARTNER"),
        KeyImpl.intern("SERVER_NAME"),
        KeyImpl.intern("LANGUAGE"),
        KeyImpl.intern("XW"),
        KeyImpl.intern("ERRORMSG"),
        KeyImpl.intern("DS"),
        KeyImpl.intern("USERID"),
        KeyImpl.intern("LOGINSUCCESSFULFLAG"),
        KeyImpl.intern("ROWCOUNT"),
        KeyImpl.intern("TEMPIP"),
        KeyImpl.intern("REMOTE_ADDR"),
        KeyImpl.intern("NUMERICIP"),
        KeyImpl.intern("TEMPCOOKIEFLOOD"),
        KeyImpl.intern("FIRSTTIMEFLAGABUSE"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("IDIR"),
        KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
        KeyImpl.intern("GTID"),
        KeyImpl.intern("CFTOKEN2"),
        KeyImpl.intern("CLUSTER"),
        KeyImpl.intern("EA_CLUSTER"),
        KeyImpl.intern("TEMP1"),
        KeyImpl.intern("PING"),
        KeyImpl.intern("PREMIUMFLAG"),
        KeyImpl.intern("P_TYPE"),
        KeyImpl.intern("P_EXPIRE"),
        KeyImpl.intern("REFERRAL"),
        KeyImpl.intern("REGION"),
        KeyImpl.intern("P_REGION"),
        KeyImpl.intern("COUNTRY"),
        KeyImpl.intern("P_COUNTRY"),
        KeyImpl.intern("P_TIMEZONE"),
        KeyImpl.intern("TIMEZONE"),
        KeyImpl.intern("SERVER_TIMEZONE"),
        KeyImpl.intern("FireFoxFlag"),
        KeyImpl.intern("HTTP_USER_AGENT"),
        KeyImpl.intern("FIREFOXFLAG"),
        KeyImpl.intern("DOWNLOADFLAG"),
        KeyImpl.intern("S_GC__IMAGEFAST"),
        KeyImpl.intern("S_GC__IMAGESLOW"),
        KeyImpl.intern("MUSICFLAG"),
        KeyImpl.intern("ADVDISPLAY"),
        KeyImpl.intern("Payment-Blacklist"),
        KeyImpl.intern("PLIST"),
        KeyImpl.intern("LASTACCESS"),
        KeyImpl.intern("CONFIRMFLAG"),
        KeyImpl.intern("D_LASTCOOKIE2"),
        KeyImpl.intern("LASTCOOKIE"),
        KeyImpl.intern("ACTIVEFLAG"),
        KeyImpl.intern("CLUSTERUSER"),
        KeyImpl.intern("PASSWORDCHECK"),
        KeyImpl.intern("PASSWORD2CHECK"),
        KeyImpl.intern("PASSWORD2"),
        KeyImpl.intern("RLLASTCOOKIE"),
        KeyImpl.intern("P_REFERRAL"),
        KeyImpl.intern("OCHAT"),
        KeyImpl.intern("BUTTONCHECK"),
        KeyImpl.intern("LASTCOOKIESET"),
        KeyImpl.intern("P_SIGNUP"),
        KeyImpl.intern("CREDIT"),
        KeyImpl.intern("FOOD"),
        KeyImpl.intern("GOOD"),
        KeyImpl.intern("RAWMATERIAL"),
        KeyImpl.intern("ORE"),
        KeyImpl.intern("COLONYCOUNT"),
        KeyImpl.intern("PLANETCOUNT"),
        KeyImpl.intern("ADMINFLAG"),
        KeyImpl.intern("USERNAME"),
        KeyImpl.intern("LOGINFLAG"),
        KeyImpl.intern("EMAIL"),
        KeyImpl.intern("SERVERSPEED"),
        KeyImpl.intern("RACE"),
        KeyImpl.intern("FED"),
        KeyImpl.intern("FEDID"),
        KeyImpl.intern("FEDALLY"),
        KeyImpl.intern("FEDWAR"),
        KeyImpl.intern("MENULVL"),
        KeyImpl.intern("ANNEX"),
        KeyImpl.intern("ANNEXHELP"),
        KeyImpl.intern("R_RESEARCH"),
        KeyImpl.intern("R_RESEARCHED"),
        KeyImpl.intern("R_SHIP"),
        KeyImpl.intern("R_1"),
        KeyImpl.intern("R_2"),
        KeyImpl.intern("R_3"),
        KeyImpl.intern("R_4"),
        KeyImpl.intern("R_5"),
        KeyImpl.intern("PLANETLOST"),
        KeyImpl.intern("G1"),
        KeyImpl.intern("G2"),
        KeyImpl.intern("G3"),
        KeyImpl.intern("G4"),
        KeyImpl.intern("G5"),
        KeyImpl.intern("G6"),
        KeyImpl.intern("M_MISSION"),
        KeyImpl.intern("M_MISSION2"),
        KeyImpl.intern("M_ACT"),
        KeyImpl.intern("M_ACT2"),
        KeyImpl.intern("M_FINISHFLAG"),
        KeyImpl.intern("M_SCROLLFLAG"),
        KeyImpl.intern("PROJECTS"),
        KeyImpl.intern("PJEF"),
        KeyImpl.intern("R_PROJECT"),
        KeyImpl.intern("CURRENTINDEX"),
        KeyImpl.intern("R_PROJECTS"),
        KeyImpl.intern("RESID"),
        KeyImpl.intern("RESSTART"),
        KeyImpl.intern("RESREQ"),
        KeyImpl.intern("RESLEVEL"),
        KeyImpl.intern("TICK"),
        KeyImpl.intern("LASTATTACKID"),
        KeyImpl.intern("LASTATTACKDATETIME"),
        KeyImpl.intern("XCREDIT"),
        KeyImpl.intern("XFOOD"),
        KeyImpl.intern("XTICK"),
        KeyImpl.intern("BGPIC"),
        KeyImpl.intern("BGMUSIC"),
        KeyImpl.intern("pm_add"),
        KeyImpl.intern("pm_ban"),
        KeyImpl.intern("PM_MSG"),
        KeyImpl.intern("S_LIST_ADMIN"),
        KeyImpl.intern("S_LIST_GUIDE"),
        KeyImpl.intern("PM1"),
        KeyImpl.intern("PM2"),
        KeyImpl.intern("PR1"),
        KeyImpl.intern("GETTURNMIN"),
        KeyImpl.intern("GETTURNMAX"),
        KeyImpl.intern("PAID_TURNMAX"),
        KeyImpl.intern("ALLY"),
        KeyImpl.intern("WAR"),
        KeyImpl.intern("DOQUERY"),
        KeyImpl.intern("userid"),
        KeyImpl.intern("U_POP2"),
        KeyImpl.intern("POP2"),
        KeyImpl.intern("U2"),
        KeyImpl.intern("POP"),
        KeyImpl.intern("POP1"),
        KeyImpl.intern("TOTALPOP"),
        KeyImpl.intern("TEMPPOP"),
        KeyImpl.intern("TEMPLVL"),
        KeyImpl.intern("EMPIRELVL"),
        KeyImpl.intern("POWER"),
        KeyImpl.intern("XPOWER"),
        KeyImpl.intern("SERVERLOG"),
        KeyImpl.intern("CHECKUSAGE"),
        KeyImpl.intern("USAGEID"),
        KeyImpl.intern("GETUSAGE"),
        KeyImpl.intern("USAGEDATETIME"),
        KeyImpl.intern("USAGEDATETIMESTART"),
        KeyImpl.intern("USEFROM"),
        KeyImpl.intern("TEMPNOW"),
        KeyImpl.intern("HONOR"),
        KeyImpl.intern("S_PLANETCOUNT"),
        KeyImpl.intern("LASTIP"),
        KeyImpl.intern("HTTPS"),
        KeyImpl.intern("NOMSGFLAG"),
        KeyImpl.intern("GETPM"),
        KeyImpl.intern("NEWFLAG"),
        KeyImpl.intern("PM_DATE"),
        KeyImpl.intern("DISPLAYRIGHTCOL"),
        KeyImpl.intern("DATETIME"),
        KeyImpl.intern("TEMP2"),
        KeyImpl.intern("NLONG"),
        KeyImpl.intern("NSHORT"),
        KeyImpl.intern("APPLICATIONNAME"),
        KeyImpl.intern("CLUSTERCACHE1A"),
        KeyImpl.intern("TEMPCACHE"),
        KeyImpl.intern("SERVER_MAX"),
        KeyImpl.intern("SE") };
    }
}
