/*
 * Renders and processes the inactive-account page of a game site: one form reactivates an archived
 * account from user_old, and another renames an account that came back under a temporary name. The
 * single call method drives everything from request scopes. url.CN selects the rename path, a
 * posted NIC with matching BUTTONCHECK values selects the reactivation path, and otherwise only
 * the forms are drawn. Both paths build SQL by writing text into cfquery tag bodies and read
 * results back as page variables such as u, c and checknic. DISPLAYFORM and ERRORMSG decide what
 * the tail prints, and session BUTTONCHECK and CHANGENIC link one request to the next.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateTimeFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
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
 * The runnable page: the runtime builds it with its PageSource and invokes call for each request.
 * It declares no functions and no threads, so the function and thread hooks further down have
 * nothing to do.
 */
public final class p_login_old_cfm$cf extends PageImpl {

    /**
     * Set to an empty array in the constructor; getImportDefintions does not read this field and
     * returns its own new empty array.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys that call looks up by position. initKeys fills the array in the
     * constructor, and every keys[n] reference depends on that order, so inserting an entry would
     * shift every later index and point call at the wrong variables.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so the key table is ready. udfs is the inherited function table and is
     * set empty, which matches udfCall and udfDefaultValue having nothing to dispatch. Last, the
     * page source is attached.
     */
    public p_login_old_cfm$cf(PageSource source) {
        initKeys();
        imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * Fixed metadata values the runtime reads about this page. They are constants with no logic of
     * their own.
     */
    public final long getVersion() {return -3667992527742311643L;}
    public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
    public final long getSourceLastModified() {return 1587862263544L;}
    public final long getSourceLength() {return 14974L;}
    public final long getCompileTime() {return 1587883813300L;}
    public final int getHash() {return -1422038023;}

    /**
     * Writes the whole response for one request and returns null. Control takes at most one of two
     * branches and then runs the shared tail, which draws the reactivation form while DISPLAYFORM
     * is still 1 and always prints the help text. A query tag that fails hands its error to
     * doCatch. A doEndTag that answers SKIP_PAGE throws an Abort, which skips everything after it
     * in call.
     */
    public final Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try {
            // The heading is written inside an output region, and the finally closes that region
            // even if the write throws, keeping the output nesting balanced.
            pc.write("<br><p style=\"color: white; font-size: 1.4em; text-align: center; margin: auto; font-weight: bold;\">Inactive Accounts</p><br><br>");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        // DISPLAYFORM starts at 1 and ERRORMSG at the empty string. The branches below only set
        // DISPLAYFORM to 0, replace ERRORMSG or append to it, and the tail at the end of call
        // reads both to decide what to print.
        pc.us().set(keys[0], ConstantsDouble._1);
        pc.write("\r\n");
        pc.us().set(keys[1], "");
        pc.write("\r\n");
        // rename an account that was reactivated under a temporary name
        if (ParameterExists.call(pc, "url.CN")) {
            pc.write("\r\n\t");
            // First rename guard. A missing session.CHANGENIC makes ParameterExists return false,
            // which compares equal to "no". A session with no pending rename is therefore refused
            // with "Page has expired", and the tail shows that message above the reactivation
            // form.
            if (Operator.compare(ParameterExists.call(pc, "session.CHANGENIC"), "no") == 0) {
                pc.write("\r\n\t\t");
                pc.us().set(keys[1], "Page has expired");
                pc.write("\r\n\t");
            } else if (Operator.compare(pc.urlScope().get(keys[2]), pc.sessionScope().get(keys[3])) != 0) {
                pc.write("\r\n\t\t");
                // Second rename guard: cn in the URL must equal the id held in session.CHANGENIC,
                // which only the reactivation path sets. Any other value is refused the same way
                // as a missing session entry.
                pc.us().set(keys[1], "Page has expired");
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // Query-tag lifecycle used by every query on this page. A Query tag is
                    // borrowed with use and told it has a body and a datasource, here the DS page
                    // variable. Unless doStartTag answers SKIP_BODY, initBody routes the writes
                    // that follow into the tag's body, so the SQL is exactly the text written
                    // inside the do-while, and doAfterBody may ask for the body again. Errors go
                    // to doCatch, the body is popped unless it was included directly, doFinally
                    // runs, and reuse hands the tag back in the outer finally.
                    Query query = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:11");
                    try {
                        query.hasBody(true);
                        // DS is read from the page variables and is never set on this page, so it
                        // must already hold the datasource name when call runs.
                        query.setDatasource(pc.us().get(keys[4]));
                        // The result set is stored as the page variable u and read below through
                        // getCollection(U). A later query named u replaces it in the same way.
                        query.setName("u");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    pc.write("select id,nic,server from `user` where id=");
                                    // writePSQ writes an interpolated value the way a cfquery hash
                                    // expression is written. The id comes from the session, and
                                    // both guards above have already matched it against url.cn.
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                // When doStartTag returned EVAL_BODY_INCLUDE, no body was pushed,
                                // so popping one here would unbalance the output stack.
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        // SKIP_PAGE from doEndTag asks for the rest of the page to be skipped.
                        // Throwing Abort with page scope ends call, and the enclosing finally
                        // blocks still return the tag and close the output region.
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(query);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t");
                // Zero rows means the session id no longer names a user row. The rename is then
                // refused like an expired page, and DISPLAYFORM stays 1.
                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[1], "Page has expired");
                    pc.write("\r\n\t\t");
                } else {
                    pc.write("\r\n\t\t\t");
                    // Without a posted NIC this block is skipped, ERRORMSG stays empty, and only
                    // the rename form below is shown.
                    if (ParameterExists.call(pc, "form.NIC")) {
                        pc.write("\r\n\t\t\t\t");
                        if (1 != 0) {
                            // The posted name is trimmed in place, so every later rule and the
                            // update see the trimmed value. form.SERVER is overwritten with the
                            // server from the account row, so any server value the browser posted
                            // is ignored on this path.
                            pc.formScope().set(keys[5], Trim.call(pc, Caster.toString(pc.formScope().get(keys[5]))));
                            pc.formScope().set(keys[6], pc.get(pc.us().getCollection(KeyConstants._U), keys[6]));
                        }
                        pc.write("\r\n\r\n\r\n\r\n");
                        // Server normalisation: a value that is not numeric or that contains a
                        // space becomes 0 before it is written unquoted into SQL. For example "3"
                        // stays 3, while "3 " and "x" both become 0.
                        if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[6])), "NO") == 0
                                || Operator.ct(pc.formScope().get(keys[6]), " ")) {
                            pc.formScope().set(keys[6], ConstantsDouble._0);
                        }
                        pc.write("\r\n");
                        pc.outputStart();
                        try {
                            // Looks for another user row on the same server that already uses the
                            // requested name. Any matches are kept in checknic.
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:24");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[4]));
                                query.setName("checknic");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            pc.write("select id from `user` where nic='");
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                            pc.write("' and server=");
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) pc).reuse(query);
                            }
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n");
                        // Each failed rule sets FORMFLAG to 1 and appends its own line to
                        // ERRORMSG, so several messages can build up. The update below runs only
                        // if ERRORMSG is still empty after every rule. For example "ab1" gets only
                        // the too-short line, while "12345" passes the length rule but fails the
                        // all-numbers rule.
                        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[7])), 0.0) != 0) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat("Empire Name already exists !<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n");
                        // Len measures the trimmed name and the test is strictly less than 5. A
                        // name of exactly 5 characters passes, and one of 4 characters fails.
                        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[5])), 5.0) < 0) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat("Empire Name too short !<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n");
                        // The name is trimmed again before the numeric test. A name made only of
                        // digits, such as 12345, is rejected here even though it passed the length
                        // rule.
                        if (Operator.compare(IsNumeric.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[5])))), "YES") == 0) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat("Empire name can't be all numbers !<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n\r\n");
                        // Exact-match list: the whole name is compared with each entry. A name
                        // that only contains an entry passes this test and is caught, if at all,
                        // by the contains-list below.
                        if (Operator.compare(pc.formScope().get(keys[5]), "brambly") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "quillon") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "quilly") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "tovarin") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "quillonmarsh") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "webmaster") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "sysop") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "admin") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "administrator") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "system") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "server") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "tregelen") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Kalzul") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Marauder") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Miner") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Terran") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Guardian") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Viral") == 0
                                || Operator.compare(pc.formScope().get(keys[5]), "Collective") == 0) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat("Empire Name is reserved<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n\r\n");
                        // Substring list: ct is the CFML contains test, so an entry found anywhere
                        // inside the name rejects it. This list and the exact list append the same
                        // message, so a name that fails both shows that line twice.
                        if (Operator.ct(pc.formScope().get(keys[5]), "fuck")
                                || Operator.ct(pc.formScope().get(keys[5]), "asshole")
                                || Operator.ct(pc.formScope().get(keys[5]), "mother")
                                || Operator.ct(pc.formScope().get(keys[5]), "father")
                                || Operator.ct(pc.formScope().get(keys[5]), "mother")
                                || Operator.ct(pc.formScope().get(keys[5]), "jesus")
                                || Operator.ct(pc.formScope().get(keys[5]), "prophet")
                                || Operator.ct(pc.formScope().get(keys[5]), "bin laden")
                                || Operator.ct(pc.formScope().get(keys[5]), "taliban")
                                || Operator.ct(pc.formScope().get(keys[5]), "terrorist")
                                || Operator.ct(pc.formScope().get(keys[5]), "fanatic")
                                || Operator.ct(pc.formScope().get(keys[5]), "muslim")
                                || Operator.ct(pc.formScope().get(keys[5]), "islam")
                                || Operator.ct(pc.formScope().get(keys[5]), "christian")
                                || Operator.ct(pc.formScope().get(keys[5]), "buddha")
                                || Operator.ct(pc.formScope().get(keys[5]), "devil")
                                || Operator.ct(pc.formScope().get(keys[5]), "shit")
                                || Operator.ct(pc.formScope().get(keys[5]), "hitler")
                                || Operator.ct(pc.formScope().get(keys[5]), "bitch")) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat("Empire Name is reserved<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n");
                        // Character rule: the name is rejected if it holds any listed character,
                        // including space, tab and quote marks. Trimming removed only outer
                        // whitespace, so an inner space is still caught by the first entry. The
                        // CR-LF entry matches only that two-character pair. Characters not in the
                        // list, such as letters, digits and braces, pass.
                        if (Operator.ct(pc.formScope().get(keys[5]), " ")
                                || Operator.ct(pc.formScope().get(keys[5]), "!")
                                || Operator.ct(pc.formScope().get(keys[5]), "~")
                                || Operator.ct(pc.formScope().get(keys[5]), "`")
                                || Operator.ct(pc.formScope().get(keys[5]), "@")
                                || Operator.ct(pc.formScope().get(keys[5]), "#")
                                || Operator.ct(pc.formScope().get(keys[5]), "$")
                                || Operator.ct(pc.formScope().get(keys[5]), "%")
                                || Operator.ct(pc.formScope().get(keys[5]), "^")
                                || Operator.ct(pc.formScope().get(keys[5]), "&")
                                || Operator.ct(pc.formScope().get(keys[5]), "*")
                                || Operator.ct(pc.formScope().get(keys[5]), "(")
                                || Operator.ct(pc.formScope().get(keys[5]), "\"")
                                || Operator.ct(pc.formScope().get(keys[5]), ")")
                                || Operator.ct(pc.formScope().get(keys[5]), "'")
                                || Operator.ct(pc.formScope().get(keys[5]), "-")
                                || Operator.ct(pc.formScope().get(keys[5]), "?")
                                || Operator.ct(pc.formScope().get(keys[5]), "_")
                                || Operator.ct(pc.formScope().get(keys[5]), "/")
                                || Operator.ct(pc.formScope().get(keys[5]), "+")
                                || Operator.ct(pc.formScope().get(keys[5]), "<")
                                || Operator.ct(pc.formScope().get(keys[5]), "=")
                                || Operator.ct(pc.formScope().get(keys[5]), ">")
                                || Operator.ct(pc.formScope().get(keys[5]), "[")
                                || Operator.ct(pc.formScope().get(keys[5]), ",")
                                || Operator.ct(pc.formScope().get(keys[5]), "]")
                                || Operator.ct(pc.formScope().get(keys[5]), ".")
                                || Operator.ct(pc.formScope().get(keys[5]), "\r\n")
                                || Operator.ct(pc.formScope().get(keys[5]), "\t")
                                || Operator.ct(pc.formScope().get(keys[5]), "\\")
                                || Operator.ct(pc.formScope().get(keys[5]), "|")
                                || Operator.ct(pc.formScope().get(keys[5]), ";")
                                || Operator.ct(pc.formScope().get(keys[5]), ":")
                                || Operator.ct(pc.formScope().get(keys[5]), "`")) {
                            pc.write("\r\n");
                            pc.us().set(keys[8], ConstantsDouble._1);
                            pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1]))
                                    .concat("Empire Name can't contain special characters and spaces (~!@#$%^&*).<br>Only special characters allowed is  {}<br>"));
                            pc.write("\r\n");
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\t\t\t\t");
                        // The update runs only when no rule added a message. It writes the trimmed
                        // name into the row whose id is session.CHANGENIC, the same id the first
                        // query in this branch found.
                        if (Operator.compare(pc.us().get(keys[1]), "") == 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:73");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(pc.us().get(keys[4]));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        pc.initBody(query, doStartTag);
                                        try {
                                            do {
                                                pc.write("update `user` set nic='");
                                                pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                                pc.write("' where id=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                pc.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) pc).reuse(query);
                                }
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            // When the application SERVER_TYPE is "GC", an application variable
                            // named after the user id holds the name, and it is set to the new
                            // name here. For example, id 42 sets
                            // application.s_getvalue_user_42_nic. Other server types skip this
                            // step.
                            if (Operator.compare(pc.applicationScope().get(keys[9]), "GC") == 0) {
                                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t\t");
                                pc.setVariable("application.s_getvalue_user_".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_nic"),
                                        pc.formScope().get(keys[5]));
                                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            if (1 != 0) {
                                // Deleting session.changenic ends the rename, so posting the same
                                // form again fails the first guard with "Page has expired".
                                // DISPLAYFORM becomes 0, which hides both forms, and the success
                                // message carries a login link.
                                if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[10])) {
                                    StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "changenic");
                                }
                                pc.us().set(keys[0], ConstantsDouble._0);
                                // The login link uses u.server, the server from the account row.
                                // IDIR is written in front of the spacer image file name.
                                pc.us().set(keys[1], "Account reactivated and renamed !<br>You can now login<br><img src="
                                        .concat(Caster.toString(pc.us().get(keys[11])))
                                        .concat("sp_.gif height=5><a href=i.cfm?p=login&se=")
                                        .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[6])))
                                        .concat(">Login</a>"));
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            // DISPLAYFORM is set to 0 again after that block, so it is 0 on every
                            // path that reached the update.
                            pc.us().set(keys[0], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t\t");
                        // ERRORMSG here holds either the error lines from the rules or the success
                        // message, printed in this bordered table. On both paths DISPLAYFORM ends
                        // up 0, either above or right after the rename form, so the tail does not
                        // print the same text a second time.
                        if (Operator.compare(pc.us().get(keys[1]), "") != 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                                pc.write(Caster.toString(pc.us().get(keys[1])));
                                pc.write("</td></tr></table></td></tr></table><br><br>\r\n\t\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // The rename form is drawn when no rename has happened yet, either because
                    // nothing was posted or because the posted name broke a rule. DISPLAYFORM is
                    // then cleared, so the reactivation form in the tail stays hidden.
                    if (Operator.compare(pc.us().get(keys[0]), 1.0) == 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            // The action repeats RANURL, p and cn from the current URL, each
                            // passed through htmlAttr. A post from this form therefore comes back
                            // into the rename branch with the same cn.
                            pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=120><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=\"i.cfm?");
                            pc.write(htmlAttr(pc, pc.urlScope().get(keys[12])));
                            pc.write("p=");
                            pc.write(htmlAttr(pc, pc.urlScope().get(KeyConstants._P)));
                            pc.write("&cn=");
                            pc.write(htmlAttr(pc, pc.urlScope().get(keys[2])));
                            pc.write("\" method=post>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Temporary Name&nbsp;</td><td>&nbsp;");
                            // Shows the current name from u.nic. For an account that was
                            // reactivated under a temporary name, this is its numeric id.
                            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[5])));
                            pc.write("</td></tr>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Rename to&nbsp;</td><td><input type=text size=10 maxlength=20 name=nic></td></tr>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Server&nbsp;</td><td>&nbsp;");
                            // The server's display name is read from an application variable whose
                            // name ends in the server number. Evaluate resolves that name at run
                            // time, so server 2 reads application.v_en_server2.
                            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"
                                    .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[6])))})));
                            pc.write("</td></tr>\r\n\r\n</table></td></tr></table>\r\n<br>\r\n<input type=submit value=\" Rename this account \">\r\n</form>\r\n\t\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(keys[0], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n");
        } else if (ParameterExists.call(pc, "form.NIC") && ParameterExists.call(pc, "session.BUTTONCHECK")
                && ParameterExists.call(pc, "form.BUTTONCHECK")) {
            // reactivate an inactive account from user_old
            pc.write("\r\n\t");
            // tries are counted per client address and hour, in the server scope
            Collection.Key dupKey = KeyImpl.init("LOGIN_OLD_DUP_" + Caster.toString(pc.cgiScope().get(KeyImpl.init("REMOTE_ADDR")))
                    + "_" + DateTimeFormat.call(pc, Now.call(pc), "yyyymmddHH"));
            // The counter rises on every post that reaches this branch, before any check, so token
            // mismatches and successful reactivations also count. In DateTimeFormat "mm" is the
            // month and "HH" the 24-hour hour, so the key changes every hour and a new hour starts
            // again at 1. This page adds these keys to the server scope and never removes them.
            if (pc.serverScope().containsKey(dupKey)) {
                pc.write("\r\n\t\t");
                // plusRef adds 1 to the stored count, and the sum is written back under the same
                // key.
                pc.serverScope().set(dupKey, Operator.plusRef(pc.serverScope().get(dupKey), ConstantsDouble._1));
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.serverScope().set(dupKey, ConstantsDouble._1);
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\t");
            // A token mismatch produces no output of its own: ERRORMSG stays empty, DISPLAYFORM
            // stays 1, and the tail draws the form again with a new token.
            if (Operator.compare(pc.formScope().get(keys[14]), pc.sessionScope().get(keys[14])) != 0) {
                pc.write("\r\n\t");
            } else if (Operator.compare(pc.serverScope().get(dupKey), 10.0) > 0) {
                pc.write("\r\n\t\t");
                // The tenth try in an hour still goes ahead. The eleventh sees a count of 11,
                // which is greater than 10, and is refused until the hour in the key changes.
                pc.us().set(keys[1], "Too many failed tries.<br>Please try again after 1 hour");
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // Looks up the archived account by name, sanitised server and password.
                    // Ordering by id descending means the first row, which is the one pc.get(u,
                    // ...) reads, is the newest matching archived row.
                    Query query = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:121");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(keys[4]));
                        query.setName("u");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    pc.write("select id,race from user_old where nic='");
                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                    pc.write("' and server=");
                                    // server is written unquoted, so only numeric values are passed through
                                    pc.writePSQ(Caster.toString(IsNumeric.call(pc, pc.formScope().get(keys[6]))
                                            && !Operator.ct(pc.formScope().get(keys[6]), " ")
                                            ? pc.formScope().get(keys[6]) : ConstantsDouble._0));
                                    // The password is compared as posted, inside quotes; nothing
                                    // on this page changes it first.
                                    pc.write(" and password='");
                                    pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
                                    pc.write("' order by id desc");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(query);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t");
                // No row means the name, server or password is wrong, and all three cases get the
                // same message. The counter above has already counted this try.
                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[1], "No such account was found<br>or incorrect password.");
                    pc.write("\r\n\t\t");
                } else {
                    pc.write("\r\n\t\t\t");
                    if (1 != 0) {
                        // Copies the first row's id and race, and the sanitised server, into TEMP_
                        // variables before the full-row query below replaces u. The colony, goods
                        // and research steps read these copies.
                        pc.us().set(keys[16], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                        pc.us().set(keys[17], pc.get(pc.us().getCollection(KeyConstants._U), keys[18]));
                        pc.us().set(keys[19], IsNumeric.call(pc, pc.formScope().get(keys[6]))
                                && !Operator.ct(pc.formScope().get(keys[6]), " ")
                                ? pc.formScope().get(keys[6]) : ConstantsDouble._0);
                    }
                    pc.write("\r\n\t\t\t");
                    // form.SERVER itself is normalised the same way, because the name check and
                    // the colony table names below read it directly rather than TEMP_SERVER.
                    if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[6])), "NO") == 0
                            || Operator.ct(pc.formScope().get(keys[6]), " ")) {
                        pc.formScope().set(keys[6], ConstantsDouble._0);
                    }
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        // c collects live user rows that already use this name on this server. A
                        // non-empty c means the old name is taken, and that decides which name the
                        // update writes later.
                        Query query = (Query) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:131");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[4]));
                            query.setName("c");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        pc.write("select id from `user` where nic='");
                                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
                                        pc.write("' and server=");
                                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(query);
                        }
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        // Reloads u as the full archived row with every column, keyed by the id
                        // from the first u. The body is written before doEndTag replaces u, so the
                        // id still comes from the first query.
                        Query query = (Query) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:132");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[4]));
                            query.setName("u");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        pc.write("select * from user_old where id=");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(query);
                        }
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\r\n\r\n\t\t\t");
                    // The starting colony depends on SERVER_TYPE: "GC" uses one column layout and
                    // every other type uses another. Both delete any existing row for the user
                    // before inserting, so repeating the step leaves a single fresh row.
                    if (Operator.compare(pc.applicationScope().get(keys[9]), "GC") == 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:136");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[4]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // The table name is "col" plus the last digit of the
                                            // user id plus the server number. For example, id 1234
                                            // on server 2 gives col42.
                                            pc.write("\r\n\t\t\t\tdelete from col");
                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[16])), 1.0));
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                            pc.write(" where userid=");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                            pc.write(";\r\n\t\t\t\tinsert into col");
                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[16])), 1.0));
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                            pc.write("\r\n\t\t\t\t(userid, type, goodid, land, class, datetime, pop, ore, housing, commercial, agriculture, mining)\r\n\t\t\t\tvalues\r\n\t\t\t\t(");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                            pc.write(", ");
                                            // The race sets the type column: race 4 gives 40, race
                                            // 5 gives 50, and any other race gives 8.
                                            if (Operator.compare(pc.us().get(keys[17]), 4.0) == 0) {
                                                pc.write("40");
                                            } else if (Operator.compare(pc.us().get(keys[17]), 5.0) == 0) {
                                                pc.write("50");
                                            } else {
                                                pc.write("8");
                                            }
                                            pc.write(", 1 , 500, ");
                                            // The class column is 3 for races 2 to 5 and 1 for any
                                            // other race. The remaining inserted values are
                                            // constants apart from the user id and the time.
                                            if (Operator.compare(pc.us().get(keys[17]), 2.0) == 0
                                                    || Operator.compare(pc.us().get(keys[17]), 3.0) == 0
                                                    || Operator.compare(pc.us().get(keys[17]), 4.0) == 0
                                                    || Operator.compare(pc.us().get(keys[17]), 5.0) == 0) {
                                                pc.write("3");
                                            } else {
                                                pc.write("1");
                                            }
                                            pc.write(", ");
                                            // The datetime column gets the current time as an ODBC
                                            // date-time literal.
                                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                            pc.write(", 200, 200, 20, 50, 50,1)\r\n\t\t\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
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
                        // RANMINERAL becomes the goodid of the new colony. For race 1 it is 1 when
                        // RandRange(1,10) gives 7 to 10, and otherwise a new draw from 1 to 6, so
                        // 1 comes up half the time: 4/10 plus 6/10 times 1/6. Other races draw
                        // from 2 to 6 and never get 1.
                        if (Operator.compare(pc.us().get(keys[17]), 1.0) == 0) {
                            pc.write("\r\n\t\t\t\t\t");
                            if (Operator.compare(RandRange.call(pc, 1.0, 10.0), 6.0) > 0) {
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.us().set(keys[20], ConstantsDouble._1);
                                pc.write("\r\n\t\t\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t\t\t\t");
                                pc.us().set(keys[20], Caster.toRef(RandRange.call(pc, 1.0, 6.0)));
                                pc.write("\r\n\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t\t");
                            pc.us().set(keys[20], Caster.toRef(RandRange.call(pc, 2.0, 6.0)));
                            pc.write("\r\n\t\t\t\t");
                        }
                        pc.write("\r\n\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:154");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[4]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Uses the same table naming as the other layout. The
                                            // inserted row puts the user on planet 100, with the
                                            // drawn mineral as goodid.
                                            pc.write("\r\n\t\t\t\tdelete from col");
                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[16])), 1.0));
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                            pc.write(" where userid=");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                            pc.write(";\r\n\t\t\t\tinsert into col");
                                            pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[16])), 1.0));
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
                                            pc.write("\r\n(userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining,goodid, d_block, d_rating) values (");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                            pc.write(", 100, 0, 10, 50,1,10,0,0,0,");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[20])));
                                            pc.write(", 2, 0);\r\n\t\t\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) pc).reuse(query);
                            }
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:166");
                        try {
                            query.hasBody(true);
                            // This statement runs on a separate fixed datasource and qualifies the
                            // user table with the DS value as its schema name. It replaces any row
                            // with this id by a bare row holding only the id, and the update below
                            // then fills that row by id.
                            query.setDatasource("you4");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        pc.write("\r\ndelete from ");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                                        pc.write(".`user` where id=");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        pc.write(";\r\nInsert Into ");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                                        pc.write(".`user` (id) values (");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        pc.write(");\r\n");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(query);
                        }
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_login_old.cfm:170");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[4]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pc.initBody(query, doStartTag);
                                try {
                                    do {
                                        // One batch on DS resets user_good for the id to zero
                                        // goods, copies the archived row into the user row, and
                                        // deletes the archived row. Order matters: the update
                                        // needs the row inserted just above, and the final delete
                                        // works only once a user row with that id exists.
                                        pc.write("\r\n\t\t\tdelete from user_good where id=");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                        pc.write(";\r\n\t\t\tinsert into user_good (id, g1, g2, g3, g4, g5, g6,server) values (");
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
                                        pc.write(",0,0,0,0,0,0,");
                                        // The goods row is tagged with TEMP_SERVER, the server
                                        // value sanitised before u was reloaded.
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[19])));
                                        pc.write(");\r\n\r\nupdate `user` set nic = ");
                                        // If the old name is taken, meaning c has rows, the
                                        // account gets its numeric id as its name, quoted like any
                                        // other name. Otherwise it keeps u.nic.
                                        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._C)), 0.0) != 0) {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                            pc.write("'");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[5])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, password = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[15])));
                                        pc.write("'\r\n, name = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._NAME)));
                                        pc.write("'\r\n, email = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[21])));
                                        pc.write("'\r\n, race = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[18])));
                                        pc.write("\r\n, fedid = null\r\n, activeflag = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[22])));
                                        pc.write("\r\n, confirmflag = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[23])));
                                        pc.write("\r\n, honor = 0\r\n, credit = ");
                                        // NumberFormat with a mask made only of underscores prints
                                        // the value as a whole number padded with spaces and with
                                        // no grouping commas. Trim removes the padding, so a
                                        // credit of 50000 is written as 50000 and not as 50,000.
                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[24]), "_________________")));
                                        pc.write("\r\n, ore = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[25])));
                                        pc.write("\r\n, food = ");
                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[26]), "_________________")));
                                        pc.write("\r\n, rawmaterial = ");
                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), keys[27]), "_________________")));
                                        pc.write("\r\n, good = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[28])));
                                        pc.write("\r\n, tick = ");
                                        // Copied columns follow one pattern. An empty value
                                        // becomes SQL null, date columns are read as dates in the
                                        // page's time zone and written as ODBC literals, text
                                        // columns are quoted, and numeric columns are written
                                        // bare.
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[29]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,
                                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[29]), pc.getTimeZone()))));
                                        }
                                        pc.write("\r\n, lastaccess = ");
                                        pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                        pc.write("\r\n, lastcookie = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[30])));
                                        pc.write("'\r\n, lastcookie2 = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[31])));
                                        pc.write("'\r\n, lastip = '");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[32])));
                                        pc.write("'\r\n, protection = ");
                                        // protection has no empty check, so the archived row must
                                        // hold a value that Caster.toDate can convert. Otherwise
                                        // the conversion throws inside the query body and the
                                        // error goes to doCatch.
                                        pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,
                                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[33]), pc.getTimeZone()))));
                                        // Some columns are reset rather than copied: fedid becomes
                                        // null, honor 0, power 1500, r_researched empty, and
                                        // lastaccess the current time.
                                        pc.write("\r\n, power = 1500\r\n, explore = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[34])));
                                        pc.write("\r\n, resid = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[35]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[35])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, resstart = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[36]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[36])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, resreq = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[37]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[37])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, reslevel = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[38]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[38])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, restreeturn = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[39]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[39])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, restreeid = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[40]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[40])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, r_research = '");
                                        // The research and ship lists come from application
                                        // variables named by race. For example, race 3 reads
                                        // application.restree_r3 and application.shiptype_r3,
                                        // using TEMP_RACE from the first lookup.
                                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_r"
                                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                                        pc.write("', r_researched = '', r_ship = '");
                                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{"application.shiptype_r"
                                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                                        pc.write("'\r\n, colonycount = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[41])));
                                        pc.write("\r\n, planetcount = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[42])));
                                        pc.write("\r\n, planetlost = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[43])));
                                        pc.write("\r\n, server = ");
                                        // server is copied from the archived row, while the colony
                                        // and goods tables used the form value. The two agree
                                        // because the first lookup required the row's server to
                                        // equal the sanitised form value.
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[6])));
                                        pc.write("\r\n, s_battlewin = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[44])));
                                        pc.write("\r\n, s_battlelose = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[45])));
                                        pc.write("\r\n, s_planetwin = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[46])));
                                        pc.write("\r\n, s_planetlose = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[47])));
                                        pc.write("\r\n, s_planetfind = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[48])));
                                        pc.write("\r\n, s_planetdes = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[49])));
                                        pc.write("\r\n, m_act = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[50])));
                                        pc.write("\r\n, m_act2 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[51])));
                                        pc.write("\r\n, m_mission = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[52])));
                                        pc.write("\r\n, m_mission2 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[53])));
                                        pc.write("\r\n, m_finishflag = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[54])));
                                        pc.write("\r\n, r_1 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[55])));
                                        pc.write("\r\n, r_2 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[56])));
                                        pc.write("\r\n, r_3 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[57])));
                                        pc.write("\r\n, r_4 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[58])));
                                        pc.write("\r\n, r_5 = ");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[59])));
                                        pc.write("\r\n, p_signup = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[60]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,
                                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[60]), pc.getTimeZone()))));
                                        }
                                        pc.write("\r\n, p_startempire = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[61]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,
                                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[61]), pc.getTimeZone()))));
                                        }
                                        pc.write("\r\n, p_type = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[62]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[62])));
                                        }
                                        pc.write("\r\n, p_expire = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[63]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,
                                                    Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), keys[63]), pc.getTimeZone()))));
                                        }
                                        pc.write("\r\n, p_referral = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[64]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[64])));
                                        }
                                        pc.write("\r\n, p_referralnic = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[65]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[65])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, p_lang = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[66]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.write("'");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[66])));
                                            pc.write("'");
                                        }
                                        pc.write("\r\n, p_partner = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[67]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[67])));
                                        }
                                        pc.write("\r\n, p_introducer = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[68]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[68])));
                                        }
                                        pc.write("\r\n, p_introducerflag = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[69]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[69])));
                                        }
                                        pc.write("\r\n, p_region = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[70]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[70])));
                                        }
                                        pc.write("\r\n, p_country = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[71]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[71])));
                                        }
                                        pc.write("\r\n, p_timezone = ");
                                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[72]), "") == 0) {
                                            pc.write("null");
                                        } else {
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[72])));
                                        }
                                        pc.write("\r\n");
                                        // Only "UC" servers get these extra columns: the c_
                                        // counters are reset to 0, shipupdate and empirelvl are
                                        // set to 1, r_project is emptied, and menulvl, pop and
                                        // pop2 are copied from the archived row.
                                        if (Operator.compare(pc.applicationScope().get(keys[9]), "UC") == 0) {
                                            pc.write("\r\n, c_credit = 0\r\n, c_food = 0\r\n, c_ore = 0\r\n, c_rawmaterial = 0\r\n, c_good = 0\r\n, c_g1 = 0\r\n, c_g2 = 0\r\n, c_g3 = 0\r\n, c_g4 = 0\r\n, c_g5 = 0\r\n, c_g6 = 0\r\n, shipupdate = 1\r\n, empirelvl = 1\r\n, menulvl = ");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[73])));
                                            pc.write("\r\n, r_project = ''\r\n, pop = ");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[74])));
                                            pc.write("\r\n, pop2 = ");
                                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[75])));
                                            pc.write("\r\n");
                                        }
                                        pc.write("\r\nwhere id=");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        // The subquery limits the delete to an id that now exists
                                        // in user, so the archived row is kept if the earlier
                                        // insert did not create the user row.
                                        pc.write(";\r\n\r\ndelete from user_old where id in (select id from `user` where id=");
                                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                        pc.write(")\r\n\t\t\t");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(query);
                        }
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t");
                    // The session now holds the reactivated id as CHANGENIC, which is the value
                    // the rename path checks against url.cn. This is the only place on the page
                    // that sets it.
                    pc.sessionScope().set(keys[3], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                    pc.write("\r\n\t\t\t");
                    // On "GC" servers the application-held name is set to whatever the update
                    // wrote: the id when the old name was taken, otherwise the archived name.
                    if (Operator.compare(pc.applicationScope().get(keys[9]), "GC") == 0) {
                        pc.write("\r\n\t\t\t");
                        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._C)), 0.0) != 0) {
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t\t\t");
                            pc.setVariable("application.s_getvalue_user_".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_nic"),
                                    pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t\t\t");
                            pc.setVariable("application.s_getvalue_user_".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_nic"),
                                    pc.get(pc.us().getCollection(KeyConstants._U), keys[5]));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\r\n\t\t\t");
                    // the old name is taken: the account keeps its id as a temporary name
                    if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._C)), 0.0) != 0) {
                        pc.write("\r\n\t\t\t\t");
                        // The message includes a Change Name link whose cn is the id just stored
                        // in the session, so following it enters the rename branch and passes both
                        // guards there. DISPLAYFORM stays 1 on this path, so the tail shows this
                        // message together with the reactivation form.
                        pc.us().set(keys[1], "Account reactivated !<br><img src=".concat(Caster.toString(pc.us().get(keys[11])))
                                .concat("sp_.gif height=5><br>Your old empire name was taken<br>Your temporary empire name is <u>")
                                .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)))
                                .concat("</u><br><img src=")
                                .concat(Caster.toString(pc.us().get(keys[11])))
                                .concat("sp_.gif height=5><br><a href=\"i.cfm?p=")
                                .concat(htmlAttr(pc, pc.urlScope().get(KeyConstants._P))).concat("&cn=")
                                .concat(htmlAttr(pc, pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)))
                                .concat("\">Change Name</a>"));
                        pc.write("\r\n\t\t\t");
                    } else {
                        pc.write("\r\n\t\t\t\t");
                        // The plain message is used when the old name was free, and no rename link
                        // is offered.
                        pc.us().set(keys[1], "Account reactivated !");
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        // Tail shared by both paths and by a plain visit. While DISPLAYFORM is 1, any ERRORMSG is
        // shown in a box, followed by the reactivation form.
        if (Operator.compare(pc.us().get(keys[0]), 1.0) == 0) {
            pc.write("\r\n\t");
            if (Operator.compare(pc.us().get(keys[1]), "") != 0) {
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    pc.write("\r\n\t\t\t<div class=\"outerBox\" style=\"text-align: center;\">\r\n\t\t\t\t <span style=\"font-weight: bold; font-size: 1.3em; color: white;\">\r\n\t\t\t\t ");
                    pc.write(Caster.toString(pc.us().get(keys[1])));
                    pc.write(" <br>\r\n\t\t\t </span></div>\r\n\t\t");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\t");
            pc.outputStart();
            try {
                // The form posts back to p=login_old and keeps RANURL in the query string. Its
                // fields nic, password, server and buttoncheck are the values the reactivation
                // branch reads.
                pc.write("\r\n<table class=\"DefaultLogin\" style=\"width: 120px; color: white; font-weight: bold;\">\r\n<form action=\"i.cfm?");
                pc.write(htmlAttr(pc, pc.urlScope().get(keys[12])));
                pc.write("p=login_old\" method=post>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Empire Name&nbsp;</td><td><input type=text size=10 maxlength=20 name=nic></td></tr>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Password&nbsp;</td><td><input type=password size=10 maxlength=20 name=password></td></tr>\r\n<tr class=tb1><td nowrap align=right>&nbsp;Server&nbsp;</td><td><select name=server style=\"color: darkslategrey;\">");
                // one option per server, from 0 to application.server_max
                double from = 0.0;
                // to comes from the application SERVER_MAX and is included in the loop, so
                // SERVER_MAX 3 gives the options 0, 1, 2 and 3. A negative value gives no options.
                double to = Caster.toDoubleValue(pc.applicationScope().get(keys[76]));
                double step = 1.0;
                boolean ascending = step > 0.0;
                if (step != 0.0) {
                    // The index is kept both in the local double and in the page variable i. The
                    // loop body reads i from the page variables, so i is updated after each step
                    // to stay in line with the local index.
                    VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                    indexRef.set(from);
                    double index = from;
                    while (ascending ? !(index > to) : index >= to) {
                        pc.write("<option value=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                        pc.write(">");
                        // Each option label comes from application.v_en_server plus the index, the
                        // same naming the rename form uses for its server name.
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                        pc.write("</option>");
                        index += step;
                        indexRef.set(index);
                    }
                }
                pc.write("</select></td></tr>\r\n</table>\r\n<br>\r\n<p style=\"text-align: center; margin: auto;\">\r\n<input type=button value=\" Back \" onclick=\"document.location='i.cfm?p=main';\"> &nbsp; <input type=submit value=\" Reactivate this account \"><input type=hidden name=buttoncheck value=\"");
                pc.write(htmlAttr(pc, pc.urlScope().get(keys[12])));
                pc.write("\">");
                // The hidden buttoncheck field and session.BUTTONCHECK get the same url.RANURL
                // value. Each time the form is drawn it replaces the session value, so a later
                // post is handled only when it carries the token of the most recently drawn form.
                pc.sessionScope().set(keys[14], pc.urlScope().get(keys[12]));
                pc.write("\r\n</form>\r\n</p>\r\n\t");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\t");
        pc.outputStart();
        try {
            // The closing help text is printed on every request, whichever branch ran.
            pc.write("\r\n<br><br><br>\r\n<table class=\"DefaultLogin\" style=\"width: 300px; color: white;\"><tr><td>\r\n<font class=cy>What is this ?<br></font>\r\nIf you have not login for more than 30 days our system will put your account as inactive. You can reactivate any inactive accounts expired after 1st Jan 2005.<br><br>\r\n<font class=cy>What is lost ?<br></font>\r\nYou will lose all minerals, artifacts, ships, systems and planets when you perform this. You will retain all other game data including mission, battle statistics, infrastructure research and your credits, food, ore and raw material.\r\n</td></tr></table><br><br>\r\n\r\n\t");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        // All output has already been written to the page context, so call returns null.
        return null;
    }

    /**
     * The page declares no functions and udfs is empty, so there is nothing to dispatch and null
     * is returned.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * The page declares no threads, so this hook does nothing.
     */
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

    /**
     * Converts any value to a string and HTML-encodes it with HTMLEditFormat. Quotes and angle
     * brackets in URL values then cannot close the attribute or tag they are written into; for
     * example a"b becomes a&quot;b.
     */
    private static String htmlAttr(PageContext pc, Object value) throws PageException {
        return HTMLEditFormat.call(pc, Caster.toString(value));
    }

    /**
     * No function on this page has argument defaults, so the caller's default is returned
     * unchanged.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        // Positions in this array are the indexes used by call. 0 is DISPLAYFORM, 1 ERRORMSG, 2
        // CN, 3 CHANGENIC, 4 DS, 5 NIC, 6 SERVER, 9 SERVER_TYPE, 10 the lower-case session name,
        // 11 IDIR, 12 RANURL, 14 BUTTONCHECK, 16, 17 and 19 the TEMP_ values, 20 RANMINERAL, and
        // 76 SERVER_MAX. Most of the entries from 21 to 75 name the archived columns that the
        // update copies.
        this.keys = new Collection.Key[] {
            KeyImpl.intern("DISPLAYFORM"),
            KeyImpl.intern("ERRORMSG"),
            KeyImpl.intern("CN"),
            KeyImpl.intern("CHANGENIC"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("NIC"),
            KeyImpl.intern("SERVER"),
            KeyImpl.intern("CHECKNIC"),
            KeyImpl.intern("FORMFLAG"),
            KeyImpl.intern("SERVER_TYPE"),
            KeyImpl.intern("changenic"),
            KeyImpl.intern("IDIR"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("LOGIN_OLD_DUP"),
            KeyImpl.intern("BUTTONCHECK"),
            KeyImpl.intern("PASSWORD"),
            KeyImpl.intern("TEMP_USERID"),
            KeyImpl.intern("TEMP_RACE"),
            KeyImpl.intern("RACE"),
            KeyImpl.intern("TEMP_SERVER"),
            KeyImpl.intern("RANMINERAL"),
            KeyImpl.intern("EMAIL"),
            KeyImpl.intern("ACTIVEFLAG"),
            KeyImpl.intern("CONFIRMFLAG"),
            KeyImpl.intern("CREDIT"),
            KeyImpl.intern("ORE"),
            KeyImpl.intern("FOOD"),
            KeyImpl.intern("RAWMATERIAL"),
            KeyImpl.intern("GOOD"),
            KeyImpl.intern("TICK"),
            KeyImpl.intern("LASTCOOKIE"),
            KeyImpl.intern("LASTCOOKIE2"),
            KeyImpl.intern("LASTIP"),
            KeyImpl.intern("PROTECTION"),
            KeyImpl.intern("EXPLORE"),
            KeyImpl.intern("RESID"),
            KeyImpl.intern("RESSTART"),
            KeyImpl.intern("RESREQ"),
            KeyImpl.intern("RESLEVEL"),
            KeyImpl.intern("RESTREETURN"),
            KeyImpl.intern("RESTREEID"),
            KeyImpl.intern("COLONYCOUNT"),
            KeyImpl.intern("PLANETCOUNT"),
            KeyImpl.intern("PLANETLOST"),
            KeyImpl.intern("S_BATTLEWIN"),
            KeyImpl.intern("S_BATTLELOSE"),
            KeyImpl.intern("S_PLANETWIN"),
            KeyImpl.intern("S_PLANETLOSE"),
            KeyImpl.intern("S_PLANETFIND"),
            KeyImpl.intern("S_PLANETDES"),
            KeyImpl.intern("M_ACT"),
            KeyImpl.intern("M_ACT2"),
            KeyImpl.intern("M_MISSION"),
            KeyImpl.intern("M_MISSION2"),
            KeyImpl.intern("M_FINISHFLAG"),
            KeyImpl.intern("R_1"),
            KeyImpl.intern("R_2"),
            KeyImpl.intern("R_3"),
            KeyImpl.intern("R_4"),
            KeyImpl.intern("R_5"),
            KeyImpl.intern("P_SIGNUP"),
            KeyImpl.intern("P_STARTEMPIRE"),
            KeyImpl.intern("P_TYPE"),
            KeyImpl.intern("P_EXPIRE"),
            KeyImpl.intern("P_REFERRAL"),
            KeyImpl.intern("P_REFERRALNIC"),
            KeyImpl.intern("P_LANG"),
            KeyImpl.intern("P_PARTNER"),
            KeyImpl.intern("P_INTRODUCER"),
            KeyImpl.intern("P_INTRODUCERFLAG"),
            KeyImpl.intern("P_REGION"),
            KeyImpl.intern("P_COUNTRY"),
            KeyImpl.intern("P_TIMEZONE"),
            KeyImpl.intern("MENULVL"),
            KeyImpl.intern("POP"),
            KeyImpl.intern("POP2"),
            KeyImpl.intern("SERVER_MAX")
        };
    }
}
