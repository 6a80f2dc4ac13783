import java.util.TimeZone;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.DeleteClientVariable;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.LCase;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.REFind;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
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
 * Runs as a page of the engine: call receives the PageContext of one request, and every value that
 * changes while it runs lives in the scopes reached through that context. The instance fields hold
 * only the interned key table and the empty import list built in the constructor, and neither is
 * changed by call.
 */
public final class p_signup_cfm$cf extends PageImpl {

    /**
     * Assigned once, to an empty array, in the constructor; the page declares no component
     * imports.
     */
    private final ImportDefintion[] imports;

    /**
     * Interned keys that call reads by fixed index, for example keys[3] for FORMFLAG, keys[4] for
     * ERRORMSG and keys[7] for NIC. An index used in call is only right while the name at that
     * position in initKeys stays where it is, so call and initKeys must be changed together.
     */
    private Collection.Key[] keys;

    private CIPage[] subs;

    /**
     * Fills the key table before anything else, then sets the empty import and function lists and
     * finally records the page source. Because keys is complete before the constructor returns,
     * call can index it without any null check.
     */
    public p_signup_cfm$cf(PageSource source) {
        initKeys();
        imports = new ImportDefintion[0];
        // udfs is inherited and left empty because the page defines no functions; udfCall and
        // udfDefaultValue below have no per-function cases to match it.
        udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * Returns a constant. The other fixed getters below work the same way: none reads a field or
     * the request, so their answers are the same on every call for this class.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Builds a new empty array on each call instead of handing out the imports field, so a caller
     * that writes into the result cannot alter this page.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1585430617681L;
    }

    public final long getSourceLength() {
        return 56899L;
    }

    public final long getCompileTime() {
        return 1586422967196L;
    }

    public final int getHash() {
        return -2135535661;
    }

    /**
     * Runs the page for one request and returns null on every path that completes; what it
     * produces is the text passed to context.write and the scope values it sets. Any tag whose
     * doEndTag answers SKIP_PAGE ends the run by throwing a page-scoped Abort, so the sections
     * after that tag are skipped. Working values go into the variables scope through context.us()
     * with keys from the keys array, which is how later sections learn what earlier ones decided.
     */
    public final Object call(PageContext context) throws Throwable {
        // ParameterExists yields a boolean and CFML treats false as equal to the string NO, so
        // this branch runs when no scope searched for an unscoped name holds IHASRUNFLAG. The rest
        // of the page therefore only runs after a caller has set that flag; without it only the
        // notice below is written before the abort.
        if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
            context.outputStart();
            try {
                // Wrapped in outputStart and outputEnd with try and finally, the pattern used for
                // every output block in this method, so the output state is restored even when a
                // write throws.
                context.write("Direct access violation");
            } finally {
                context.outputEnd();
            }
            // Borrows a pooled cfabort tag from the page context; the last argument only labels
            // where the tag sits in the template. The finally block below hands it back through
            // reuse on every path, including the path where the Abort exception is thrown.
            Abort abort = (Abort) ((PageContextImpl) context)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/p_signup.cfm:1");
            try {
                abort.doStartTag();
                // A SKIP_PAGE answer is turned into a page-scoped Abort exception, which unwinds
                // call past every later write, so neither the title nor the form reaches the
                // response.
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) context).reuse(abort);
            }
        }
        context.write("\r\n\r\n");
        if (true) {
            // Runs on every request that passed the guard and puts 2 into url.SE. The later form
            // therefore finds url.SE set: its action gets &se=2, and the server list preselects
            // the option whose value is 2 whenever form.SERVER was not posted.
            context.urlScope().set(keys[0], ConstantsDouble._2);
            // SERVER_PARTNER starts empty and only receives a number when the host name test below
            // matches. The account insert adds the p_partner column and its value only for a
            // non-empty SERVER_PARTNER, so an empty string here means the row has no partner
            // column.
            context.us().set(keys[1], "");
            // Hosts whose name starts with UC keep the empty code. For any other host, a name
            // starting with MP3 gives 12 and one starting with spy gives 11; CFML string
            // comparison ignores case, so a host beginning with mp3 or SPY matches as well, and
            // every other host leaves the code empty.
            if (Operator.compare(Left.call(context, Caster.toString(context.cgiScope().get(keys[2])), 2.0), "UC") != 0) {
                if (Operator.compare(Left.call(context, Caster.toString(context.cgiScope().get(keys[2])), 3.0), "MP3")
                        == 0) {
                    // The code is stored as a number; it is later written without quotes as the
                    // p_partner value of the account row.
                    context.us().set(keys[1], ConstantsDouble._12);
                } else if (Operator.compare(Left.call(context, Caster.toString(context.cgiScope().get(keys[2])), 3.0),
                        "spy") == 0) {
                    context.us().set(keys[1], ConstantsDouble._11);
                }
            }
        }
        context.write("\r\n\r\n");
        context.outputStart();
        try {
            context.write("\r\n\t<br><div class=\"ptitle\">New User Sign-Up and Registration</div>&nbsp;<br>\r\n");
        } finally {
            context.outputEnd();
        }
        context.write("\r\n\r\n");
        // FORMFLAG decides whether the form is drawn at the end, where 1 means draw it. It starts
        // at 1 so a plain visit without a posted nickname shows the form; only the validation
        // branch below drops it to 0, and each failed check raises it again.
        context.us().set(keys[3], ConstantsDouble._1);
        context.write("\r\n");
        // ERRORMSG collects HTML messages, each ending in a line break. Its length after
        // validation picks between the error box and the account creation, and the form section
        // reads it again to choose what to print above the form.
        context.us().set(keys[4], "");
        context.write("\r\n\r\n");
        // A posted nickname is what starts processing. On a first visit form.NIC is absent,
        // FORMFLAG stays 1 and ERRORMSG stays empty, so only the form with its introductory text
        // is shown further down.
        if (ParameterExists.call(context, "form.NIC")) {
            context.write("\r\n\t");
            // session.SIGNUPCHECK is written only when the form is drawn, just before the closing
            // form tag. A post from a session that never received the form, for example one that
            // has expired, takes this branch: no field is checked, a message is queued and the
            // form is drawn again, which also stores a fresh check value for the next post.
            if (Operator.compare(ParameterExists.call(context, "session.SIGNUPCHECK"), "NO") == 0) {
                context.write("\r\n\t\t");
                context.us().set(keys[3], ConstantsDouble._1);
                // Builds the message from three localized strings. Each one is read with Evaluate
                // on a name formed from a fixed prefix and the value of XW, so with XW equal to en
                // the first one is application.langd64_en. IDIR is put in front of image names
                // such as sp_.gif. Nothing is printed here; the form section prints ERRORMSG later
                // because FORMFLAG is 1.
                context.us()
                        .set(keys[4],
                        Caster.toString(context.us().get(keys[4]))
                        .concat(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd64_".concat(Caster.toString(context.us().get(keys[5])))}))
                        .concat("<br><a href=javascript:ch('i.cfm?popup=browser_ie');>")
                        .concat(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd65_".concat(Caster.toString(context.us().get(keys[5])))})))
                        .concat("</a><br><img src=").concat(Caster.toString(context.us().get(keys[6])))
                        .concat("sp_.gif height=5><br>")
                        .concat(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd66_".concat(Caster.toString(context.us().get(keys[5])))})))));
                context.write("\r\n\t\r\n\t");
            } else {
                context.write("\r\n\r\n");
                // Assumes success; every check below that fails sets FORMFLAG back to 1. Some
                // checks run only while FORMFLAG is still 0, so their messages appear only when
                // nothing before them failed, which keeps the list of messages short.
                context.us().set(keys[3], ConstantsDouble._0);
                context.write("\r\n\r\n");
                // Each cfparam block follows the same shape: getVariableEL returns the NULL
                // sentinel when the variable is missing, a default is then chosen and the
                // defaulted flag tells subparam to write it into the form scope. After these five
                // blocks the checks below can read form.name, email, server, password and
                // password2 without testing whether they exist.
                Object nameParam = VariableInterpreter.getVariableEL(context, "form.name",
                        NullSupportHelper.NULL(context));
                boolean nameDefaulted = false;
                // Compared by identity against the same sentinel that was passed to getVariableEL,
                // so only a missing variable counts as absent; a posted empty string is kept as it
                // is and checked like any other value.
                if (NullSupportHelper.NULL(context) == nameParam) {
                    nameParam = "";
                    nameDefaulted = true;
                }
                ((PageContextImpl) context)
                        .subparam("any", "form.name", nameParam, Double.NaN, Double.NaN, null, -1, nameDefaulted);
                context.write("\r\n");
                Object emailParam = VariableInterpreter.getVariableEL(context, "form.email",
                        NullSupportHelper.NULL(context));
                boolean emailDefaulted = false;
                if (NullSupportHelper.NULL(context) == emailParam) {
                    emailParam = "";
                    emailDefaulted = true;
                }
                ((PageContextImpl) context)
                        .subparam("any", "form.email", emailParam, Double.NaN, Double.NaN, null, -1, emailDefaulted);
                context.write("\r\n");
                Object serverParam = VariableInterpreter.getVariableEL(context, "form.server",
                        NullSupportHelper.NULL(context));
                boolean serverDefaulted = false;
                if (NullSupportHelper.NULL(context) == serverParam) {
                    // form.server defaults to the string 2 rather than to an empty value, so a
                    // post without a server field is treated as a choice of server 2 by the
                    // duplicate check, the insert and the mail.
                    serverParam = "2";
                    serverDefaulted = true;
                }
                ((PageContextImpl) context)
                        .subparam("any", "form.server", serverParam, Double.NaN, Double.NaN, null, -1, serverDefaulted);
                context.write("\r\n");
                Object passwordParam = VariableInterpreter.getVariableEL(context, "form.password",
                        NullSupportHelper.NULL(context));
                boolean passwordDefaulted = false;
                if (NullSupportHelper.NULL(context) == passwordParam) {
                    // The password defaults to an empty string, so the short-password test below
                    // reports a post without a password field instead of failing on a missing
                    // variable.
                    passwordParam = "";
                    passwordDefaulted = true;
                }
                ((PageContextImpl) context)
                        .subparam("any", "form.password", passwordParam, Double.NaN, Double.NaN, null, -1,
                        passwordDefaulted);
                context.write("\r\n");
                Object password2Param = VariableInterpreter.getVariableEL(context, "form.password2",
                        NullSupportHelper.NULL(context));
                boolean password2Defaulted = false;
                if (NullSupportHelper.NULL(context) == password2Param) {
                    password2Param = "";
                    password2Defaulted = true;
                }
                ((PageContextImpl) context)
                        .subparam("any", "form.password2", password2Param, Double.NaN, Double.NaN, null, -1,
                        password2Defaulted);
                context.write("\r\n");
                // Line breaks are removed before trimming and truncation: first every CR LF pair,
                // then any lone CR left over by the next step. The contains test skips the Replace
                // call when there is nothing to remove.
                if (Operator.ct(context.formScope().get(keys[7]), "\r\n")) {
                    context.formScope()
                            .set(keys[7],
                            Replace.call(context, Caster.toString(context.formScope().get(keys[7])), "\r\n", "", "ALL"));
                }
                context.write("\r\n");
                if (Operator.ct(context.formScope().get(keys[7]), Chr.call(context, 13.0))) {
                    context.formScope()
                            .set(keys[7],
                            Replace.call(context, Caster.toString(context.formScope().get(keys[7])),
                            Chr.call(context, 13.0), "", "ALL"));
                }
                context.write("\r\n\r\n");
                // Trimming comes before truncation so leading blanks do not use up the 20
                // characters: a nickname of two blanks followed by abcdef becomes abcdef, and a
                // 25-character nickname keeps its first 20. Every later check, the suggestions and
                // the insert see this shortened value, not the posted one.
                context.formScope().set(keys[7], Left.call(context, Trim.call(context, Caster.toString(context.formScope().get(keys[7]))), 20.0));
                context.write("\r\n");
                // The address is only trimmed here; the 50-character limit is applied where the
                // address is written to the database and used as the mail recipient.
                context.formScope().set(keys[8], Trim.call(context, Caster.toString(context.formScope().get(keys[8]))));
                context.write("\r\n");
                // The server number must be numeric and free of spaces; anything else becomes 0,
                // so abc or 1 2 both become 0 while 3 is kept. The value is written into several
                // queries without surrounding quotes and into option comparisons in the form.
                if (Operator.compare(IsNumeric.call(context, context.formScope().get(keys[9])), "NO") == 0
                        || Operator.ct(context.formScope().get(keys[9]), " ")) {
                    context.formScope().set(keys[9], ConstantsDouble._0);
                }
                context.write("\r\n\r\n");
                context.outputStart();
                try {
                    // Duplicate check on the variables DS datasource. The tag is borrowed with use
                    // and returned with reuse in finally, and its SQL is produced by writing into
                    // a body buffer: doStartTag, then initBody, the body writes, doAfterBody,
                    // doFinally, and finally doEndTag, which acts on the collected text. Every
                    // query in this page goes through these steps in this order.
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:45");
                    try {
                        // Tells the tag that body content follows, so the SQL text written inside
                        // the loop below is taken as its statement.
                        query.hasBody(true);
                        // The datasource name comes from the variables value DS. The account,
                        // duplicate and suggestion queries use it, while the ban and geo lookups
                        // use application.DS_GCC and the log writes use DS followed by _log.
                        query.setDatasource(context.us().get(keys[10]));
                        // Stores the result as variables c. The same name is reused later by the
                        // country lookup and by every suggestion query, each replacing the
                        // previous result, so any read of c sees whichever query wrote it last.
                        query.setName("c");
                        // A SKIP_BODY answer leaves the body out entirely; any other answer means
                        // the body below is evaluated.
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            // Pushes a body buffer unless the answer was EVAL_BODY_INCLUDE, so the
                            // writes inside the loop land in the SQL text instead of in the
                            // response.
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    // Fixed SQL parts are written with write and the values with
                                    // writePSQ, so the engine handles the values as interpolated
                                    // query data. The nickname sits inside quotes and the server
                                    // number outside them, which is why the server was forced to a
                                    // number above.
                                    context.write("select id from `user` where nic='");
                                    context.writePSQ(Caster.toString(context.formScope().get(keys[7])));
                                    context.write("' and server=");
                                    context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                // Any throwable raised while the body is written is handed to the
                                // tag's doCatch.
                                query.doCatch(e);
                            } finally {
                                // popBody runs only when initBody pushed a buffer, keeping the
                                // body stack of the page balanced; doFinally then lets the tag
                                // finish its own cleanup.
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        // doEndTag runs the statement; a SKIP_PAGE answer ends the page through an
                        // Abort.
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\r\n");
                // Any row means the nickname is already taken on the chosen server. recordcount
                // reads c from the variables scope, the result the query above has just stored.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(KeyConstants._C)), 0.0) != 0) {
                    context.write("\r\n\t");
                    // An empty SUGGESTNIC is enough to make the suggestion section appear in the
                    // form; without suggested text that section skips its first part and relies on
                    // the email, name and DUPLICATEFLAG suggestions.
                    context.us().set(keys[11], "");
                    context.write("\r\n\t");
                    // DUPLICATEFLAG makes the form section offer the posted nickname with one
                    // digit appended, listing only the variants that are still free on the chosen
                    // server.
                    context.us().set(keys[12], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    // ERROR_NIC only needs to exist; the form section tests its presence to paint
                    // the nickname label red.
                    context.us().set(keys[13], ConstantsDouble._1);
                    context.write("\r\n\t");
                    // Each message is appended, so several failures show together in one box, one
                    // line per message, in the order the checks run.
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc53_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // Length is measured after the trim and the 20-character cut above; abcd has 4
                // characters and fails, abcde passes.
                if (Operator.compare(Len.call(context, context.formScope().get(keys[7])), 5.0) < 0) {
                    context.write("\r\n\t");
                    context.us().set(keys[11], "");
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[13], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc54_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // A nickname made only of digits, such as 12345, is refused. Unlike the other
                // nickname checks this one does not set ERROR_NIC, so the label is not highlighted
                // for it.
                if (Operator.compare(IsNumeric.call(context,
                        Trim.call(context, Caster.toString(context.formScope().get(keys[7])))), "YES") == 0) {
                    context.write("\r\n\t");
                    context.us().set(keys[11], "");
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc55_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // COUNTRY is only cleaned when it was posted and is non-empty: a non-numeric value
                // or one containing a space becomes 0, while an empty value is left empty. The
                // insert later forces any remaining non-numeric value to 0 as well, but only when
                // form.REGION was posted.
                if (ParameterExists.call(context, "form.COUNTRY")) {
                    context.write("\r\n\t");
                    if (Operator.compare(Len.call(context, context.formScope().get(keys[14])), 0.0) > 0) {
                        context.write("\r\n\t\t");
                        if (Operator.compare(IsNumeric.call(context, context.formScope().get(keys[14])), "NO") == 0
                                || Operator.ct(context.formScope().get(keys[14]), " ")) {
                            context.write("\r\n\t\t\t");
                            context.formScope().set(keys[14], ConstantsDouble._0);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n");
                // TIMEZONE gets the same test, but a bad value becomes an empty string rather than
                // 0; the insert step turns that empty string into 0 when form.REGION is present.
                if (ParameterExists.call(context, "form.TIMEZONE")) {
                    context.write("\r\n\t");
                    if (Operator.compare(Len.call(context, context.formScope().get(keys[15])), 0.0) > 0) {
                        context.write("\r\n\t\t");
                        if (Operator.compare(IsNumeric.call(context, context.formScope().get(keys[15])), "NO") == 0
                                || Operator.ct(context.formScope().get(keys[15]), " ")) {
                            context.write("\r\n\t\t\t");
                            context.formScope().set(keys[15], "");
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n\r\n\r\n");
                // reserved nicknames
                if (Operator.compare(context.formScope().get(keys[7]), "jdoe") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "john") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "johnny") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "jane") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "johndoe") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "webmaster") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "sysop") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "admin") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "administrator") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "system") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "server") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "tregelen") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Kalzul") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Marauder") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Miner") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Terran") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Guardian") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Viral") == 0
                        || Operator.compare(context.formScope().get(keys[7]), "Collective") == 0) {
                    // Reached when the whole nickname equals one of the listed names. CFML ignores
                    // case in this comparison, so ADMIN matches admin, while admin1 does not
                    // because the entire value has to match; the blocklist below tests substrings
                    // instead. The message key langc56 is shared with that blocklist.
                    context.write("\r\n\t");
                    context.us().set(keys[11], "");
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[13], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc56_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n\r\n");
                // Unlike the reserved names above, these are substring tests with CONTAINS, which
                // also ignores case, so a listed word anywhere inside the nickname refuses it,
                // whatever letters surround it.
                if (Operator.ct(context.formScope().get(keys[7]), "fuck")
                        || Operator.ct(context.formScope().get(keys[7]), "asshole")
                        || Operator.ct(context.formScope().get(keys[7]), "mother")
                        || Operator.ct(context.formScope().get(keys[7]), "father")
                        || Operator.ct(context.formScope().get(keys[7]), "mother")
                        || Operator.ct(context.formScope().get(keys[7]), "jesus")
                        || Operator.ct(context.formScope().get(keys[7]), "prophet")
                        || Operator.ct(context.formScope().get(keys[7]), "bin laden")
                        || Operator.ct(context.formScope().get(keys[7]), "taliban")
                        || Operator.ct(context.formScope().get(keys[7]), "terrorist")
                        || Operator.ct(context.formScope().get(keys[7]), "fanatic")
                        || Operator.ct(context.formScope().get(keys[7]), "muslim")
                        || Operator.ct(context.formScope().get(keys[7]), "islam")
                        || Operator.ct(context.formScope().get(keys[7]), "christian")
                        || Operator.ct(context.formScope().get(keys[7]), "buddha")
                        || Operator.ct(context.formScope().get(keys[7]), "devil")
                        || Operator.ct(context.formScope().get(keys[7]), "shit")
                        || Operator.ct(context.formScope().get(keys[7]), "hitler")
                        || Operator.ct(context.formScope().get(keys[7]), "bitch")) {
                    // Raises the same flags as a reserved name and appends the same langc56
                    // message, so both kinds of refusal read the same to the user and both
                    // highlight the nickname label.
                    context.write("\r\n\t");
                    context.us().set(keys[11], "");
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[13], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc56_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n\r\n\r\n");
                // Any listed character anywhere in the nickname refuses it, including space,
                // hyphen, underscore, dot, quotes, brackets and punctuation. Letters, digits and
                // characters not in the list, such as the braces { and }, pass this test.
                if (Operator.ct(context.formScope().get(keys[7]), " ")
                        || Operator.ct(context.formScope().get(keys[7]), "!")
                        || Operator.ct(context.formScope().get(keys[7]), "~")
                        || Operator.ct(context.formScope().get(keys[7]), "`")
                        || Operator.ct(context.formScope().get(keys[7]), "@")
                        || Operator.ct(context.formScope().get(keys[7]), "#")
                        || Operator.ct(context.formScope().get(keys[7]), "$")
                        || Operator.ct(context.formScope().get(keys[7]), "%")
                        || Operator.ct(context.formScope().get(keys[7]), "^")
                        || Operator.ct(context.formScope().get(keys[7]), "&")
                        || Operator.ct(context.formScope().get(keys[7]), "*")
                        || Operator.ct(context.formScope().get(keys[7]), "(")
                        || Operator.ct(context.formScope().get(keys[7]), "\"")
                        || Operator.ct(context.formScope().get(keys[7]), ")")
                        || Operator.ct(context.formScope().get(keys[7]), "'")
                        || Operator.ct(context.formScope().get(keys[7]), "-")
                        || Operator.ct(context.formScope().get(keys[7]), "?")
                        || Operator.ct(context.formScope().get(keys[7]), "_")
                        || Operator.ct(context.formScope().get(keys[7]), "/")
                        || Operator.ct(context.formScope().get(keys[7]), "+")
                        || Operator.ct(context.formScope().get(keys[7]), "<")
                        || Operator.ct(context.formScope().get(keys[7]), "=")
                        || Operator.ct(context.formScope().get(keys[7]), ">")
                        || Operator.ct(context.formScope().get(keys[7]), "[")
                        || Operator.ct(context.formScope().get(keys[7]), ",")
                        || Operator.ct(context.formScope().get(keys[7]), "]")
                        || Operator.ct(context.formScope().get(keys[7]), ".")
                        || Operator.ct(context.formScope().get(keys[7]), "\r\n")
                        || Operator.ct(context.formScope().get(keys[7]), "\t")
                        || Operator.ct(context.formScope().get(keys[7]), "\\")
                        || Operator.ct(context.formScope().get(keys[7]), "|")
                        || Operator.ct(context.formScope().get(keys[7]), ";")
                        || Operator.ct(context.formScope().get(keys[7]), ":")) {
                    context.write("\r\n\t");
                    // A suggestion is built only when no message has been collected yet. Every
                    // earlier branch that adds a message also sets SUGGESTNIC to an empty string,
                    // so in that case the suggestion section works with an empty value.
                    if (Operator.compare(Len.call(context, context.us().get(keys[4])), 0.0) == 0) {
                        context.write("\r\n\t\t");
                        // suggested nickname: the entered one with special characters removed
                        if (true) {
                            // Starts from the cleaned nickname; each step below removes one
                            // character or swaps it for a brace, and SUGGESTNIC holds the result
                            // after the last step.
                            context.us().set(keys[11], context.formScope().get(keys[7]));
                            // Each character is tested first and replaced only when present; the
                            // ALL scope removes every occurrence, so a!!b becomes ab in one step.
                            if (Operator.ct(context.us().get(keys[11]), "!")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "!", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "~")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "~", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "#")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "#", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "`")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "`", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "@")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "@", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "$")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "$", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "%")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "%", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "&")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "&", "", "ALL"));
                            }
                            // Round and square brackets are not dropped but turned into braces,
                            // which the special-character test lets through: a(b)_c.d becomes
                            // a{b}cd, with the underscore and dot removed by their own steps.
                            if (Operator.ct(context.us().get(keys[11]), "(")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "(", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ")")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ")", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "-")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "-", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "?")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "?", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "'")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "'", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "_")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "_", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "/")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "/", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "+")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "+", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "<")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "<", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "=")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "=", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ">")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ">", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "[")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "[", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "]")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "]", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ".")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ".", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ",")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ",", "", "ALL"));
                            }
                            // Spaces go too, so a nickname typed as two words, such as ab cd, is
                            // suggested as abcd.
                            if (Operator.ct(context.us().get(keys[11]), " ")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), " ", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "\\")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "\\", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), "|")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), "|", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ";")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ";", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[11]), ":")) {
                                context.us().set(keys[11],
                                        Replace.call(context, Caster.toString(context.us().get(keys[11])), ":", "", "ALL"));
                            }
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\t");
                    // The flags are raised whether or not a suggestion was built, so the label is
                    // highlighted in both cases.
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[13], ConstantsDouble._1);
                    context.write("\r\n\t");
                    // langc57 is appended after any suggestion work, so the message follows the
                    // messages of the earlier nickname checks in the box.
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc57_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // The name is checked as posted, before it is cut to 20 characters on the success
                // path; a name of 4 characters, such as Ab C, fails.
                if (Operator.compare(Len.call(context, context.formScope().get(KeyConstants._NAME)), 5.0) < 0) {
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    // ERROR_NAME highlights the name label and also turns off the name-based
                    // nickname suggestions, which run only while ERROR_NAME is undefined.
                    context.us().set(keys[16], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc58_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // The address must contain both an @ and a dot, anywhere and in any order; ab@cd
                // fails because it has no dot.
                if (!(Operator.ct(context.formScope().get(keys[8]), "@")
                        && Operator.ct(context.formScope().get(keys[8]), "."))) {
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[17], ConstantsDouble._1);
                    context.write("\r\n\t");
                    // ERROR_EMAIL highlights the email label and, because the email-based
                    // suggestion runs only while ERROR_EMAIL is undefined, suppresses suggestions
                    // taken from this address.
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc59_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n\r\n");
                // An address containing the fixed substring tested here is refused with its own
                // message, langc42, and the email label is highlighted.
                if (Operator.ct(context.formScope().get(keys[8]), "battleon")) {
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[17], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc42_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // Tested only while FORMFLAG is still 0, so an address shorter than 5 characters
                // is reported only when every check before it passed; a@b. passes the @ and dot
                // test and, having 4 characters, is caught here.
                if (Operator.compare(Len.call(context, context.formScope().get(keys[8])), 5.0) < 0
                        && Operator.compare(context.us().get(keys[3]), 0.0) == 0) {
                    context.write("\r\n\t");
                    context.us().set(keys[3], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us().set(keys[17], ConstantsDouble._1);
                    context.write("\r\n\t");
                    context.us()
                            .set(keys[4],
                            Caster.toString(context.us().get(keys[4]))
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc60_".concat(Caster.toString(context.us().get(keys[5])))}))
                            .concat("<br>")));
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // form.password was given a default by the cfparam block above, so this test
                // passes whenever the validation branch runs.
                if (ParameterExists.call(context, "form.PASSWORD")) {
                    context.write("\r\n\t");
                    // A password under 3 characters is reported only when nothing else failed so
                    // far. When it fires, the else-if below is skipped, so the terms checkbox is
                    // not examined in the same pass; the next post reports it if it is still
                    // unticked.
                    if (Operator.compare(Len.call(context, context.formScope().get(keys[18])), 3.0) < 0
                            && Operator.compare(context.us().get(keys[3]), 0.0) == 0) {
                        context.write("\r\n\t\t");
                        context.us().set(keys[3], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.us().set(keys[19], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[4],
                                Caster.toString(context.us().get(keys[4]))
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc61_".concat(Caster.toString(context.us().get(keys[5])))}))
                                .concat("<br>")));
                        context.write("\r\n\t");
                    } else if (Operator.compare(ParameterExists.call(context, "form.GUIDE"), "NO") == 0
                            || Operator.compare(context.formScope().get(keys[20]), 1.0) != 0) {
                        context.write("\r\n\t\t");
                        // Reached when the password test above did not fire and the terms checkbox
                        // is absent or not equal to 1. The form's checkbox sends 1 when ticked and
                        // nothing when not, so an unticked box lands here.
                        context.us().set(keys[3], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        // ERROR_GUIDE makes the form draw the terms box unticked and its link in
                        // red on the next rendering.
                        context.us().set(keys[21], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[4],
                                Caster.toString(context.us().get(keys[4]))
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc62_".concat(Caster.toString(context.us().get(keys[5])))}))
                                .concat("<br>")));
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\t");
                    // Compared only when the repeat field exists, which the cfparam block above
                    // also provides.
                    if (ParameterExists.call(context, "form.PASSWORD2")) {
                        context.write("\r\n\t\t");
                        // A mismatch sets ERROR_PASSWORD, the same flag the short-password test
                        // uses, so both password labels turn red in either case.
                        if (Operator.compare(context.formScope().get(keys[18]),
                                context.formScope().get(keys[22])) != 0) {
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[3], ConstantsDouble._1);
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[19], ConstantsDouble._1);
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[4],
                                    Caster.toString(context.us().get(keys[4]))
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc63_"
                                    .concat(Caster.toString(context.us().get(keys[5])))})).concat("<br>")));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n\r\n\r\n\r\n");
                // The email ban lookup runs whenever form.PASSWORD exists, even after other checks
                // have failed, so a banned address adds its message next to the others.
                if (ParameterExists.call(context, "form.PASSWORD")) {
                    context.write("\r\n\t");
                    context.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:203");
                        try {
                            query.hasBody(true);
                            // Uses the application datasource DS_GCC instead of the variables DS
                            // used by the account queries.
                            query.setDatasource(context.applicationScope().get(keys[23]));
                            // Stored as Getban; the address ban lookup further down stores its
                            // result under the same name and replaces this one.
                            query.setName("Getban");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        // The trimmed address is compared as a quoted string, with
                                        // no length cut applied here.
                                        context.write("select id from email_ban where email='");
                                        context.writePSQ(Caster.toString(context.formScope().get(keys[8])));
                                        context.write("'");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\t");
                    // GETBAN in keys reaches the variable written as Getban because scope keys
                    // ignore case.
                    if (Operator.compare(VariableUtilImpl.recordcount(context,
                            context.us().getCollection(keys[24])), 0.0) != 0) {
                        context.write("\r\n\t\t");
                        context.us().set(keys[3], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        // A banned address also sets ERROR_EMAIL, so the email label is
                        // highlighted and no suggestion is taken from the address.
                        context.us().set(keys[17], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[4],
                                Caster.toString(context.us().get(keys[4]))
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc64_".concat(Caster.toString(context.us().get(keys[5])))}))
                                .concat("<br>")));
                        context.write("\r\n\t");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // The address ban lookup runs only when FORMFLAG is still 0, that is after every
                // other check passed, so a post that already failed never queries it.
                if (Operator.compare(context.us().get(keys[3]), 0.0) == 0) {
                    context.write("\r\n\t");
                    context.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:212");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.applicationScope().get(keys[23]));
                            query.setName("Getban");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        // Matches cgi REMOTE_ADDR exactly as a string against the
                                        // stored entries.
                                        context.write("select id from log_ipban where ip='");
                                        context.writePSQ(Caster.toString(context.cgiScope().get(keys[25])));
                                        context.write("'");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\t");
                    // A hit raises FORMFLAG and adds the langd5 message, but sets no ERROR_ flag,
                    // so no field label is highlighted for it.
                    if (Operator.compare(VariableUtilImpl.recordcount(context,
                            context.us().getCollection(keys[24])), 0.0) != 0) {
                        context.write("\r\n\t\t");
                        context.us().set(keys[3], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[4],
                                Caster.toString(context.us().get(keys[4]))
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd5_".concat(Caster.toString(context.us().get(keys[5])))}))
                                .concat("<br>")));
                        context.write("\r\n\t\t\r\n\t");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n\r\n");
                // Any message at this point means the signup is refused: the box is printed here
                // and ERRORMSG is then replaced by a single space. An empty ERRORMSG leads to the
                // success path in the else branch.
                if (Operator.compare(Len.call(context, context.us().get(keys[4])), 0.0) > 0) {
                    context.write("\r\n\t");
                    context.outputStart();
                    try {
                        // ERRORMSG is written without encoding; every append above is built from
                        // application strings, IDIR and fixed markup, with none of the posted
                        // values in it.
                        context.write("<table width=250 style=\"border : solid 1px #fff86f; text-align: center; margin: auto;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                        context.write(Caster.toString(context.us().get(keys[4])));
                        context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\t");
                    // The single space makes ERRORMSG non-empty but blank. The form section prints
                    // its intro only for an empty ERRORMSG and the message box only for a
                    // non-blank one, so with a space it prints neither and the messages shown here
                    // are not repeated.
                    context.us().set(keys[4], " ");
                    context.write("\r\n");
                } else {
                    context.write("\r\n\t");
                    // client.TRADEREF names an existing user for this signup. It must be numeric
                    // and non-blank before it is used; otherwise the annex and trade reference
                    // steps are skipped.
                    if (ParameterExists.call(context, "client.TRADEREF")) {
                        context.write("\r\n\t\t");
                        if (IsNumeric.call(context, context.clientScope().get(keys[26]))
                                && Operator.compare(Len.call(context,
                                Trim.call(context, Caster.toString(context.clientScope().get(keys[26])))), 0.0) > 0) {
                            context.write("\r\n\t\t\t");
                            // Copying into the variables scope is what lets the unscoped
                            // CLIENT_TRADEREF test in the insert find a value; a non-numeric
                            // client value is never copied.
                            context.us().set(keys[27], context.clientScope().get(keys[26]));
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                // Looks up the server of the user named by the trade reference, by
                                // id, on the variables DS.
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/p_signup.cfm:227");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[10]));
                                    query.setName("getserver");
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                // The id is written without quotes, as a number,
                                                // which the numeric test above assures.
                                                context.write("select server from `user` where id=");
                                                context.writePSQ(Caster.toString(context.clientScope().get(keys[26])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                            // Only a found user is considered, and only when that user's server
                            // equals the server chosen in this form.
                            if (Operator.compare(VariableUtilImpl.recordcount(context,
                                    context.us().getCollection(keys[28])), 0.0) > 0) {
                                context.write("\r\n\t\t\t\t");
                                if (Operator.compare(context.get(context.us().getCollection(keys[28]),
                                        keys[9]), context.formScope().get(keys[9])) == 0) {
                                    // CLIENT_ANNEX then holds that user's id; its existence adds
                                    // the annex column to the insert with this id as its value. A
                                    // trade reference of 42 on server 3 with a signup for server 3
                                    // sets CLIENT_ANNEX to 42; a signup for server 2 leaves it
                                    // undefined.
                                    context.us().set(keys[29], context.clientScope().get(keys[26]));
                                }
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\t");
                    // An optional bonus code, trimmed before it is examined.
                    if (ParameterExists.call(context, "form.BONUS")) {
                        context.write("\r\n\t\t");
                        context.formScope()
                                .set(keys[30], Trim.call(context, Caster.toString(context.formScope().get(keys[30]))));
                        context.write("\r\n\t\t");
                        // A non-numeric code is matched against fixed words, ignoring case:
                        // special, space, sky, free, predator, start and cashbonus each set
                        // BONUSFLAG to 1 and store a fixed number in client.AF, so sky stores 13
                        // and cashbonus 107. Any other word clears form.BONUS.
                        if (Operator.compare(IsNumeric.call(context, context.formScope().get(keys[30])), "NO") == 0) {
                            context.write("\r\n\t\t\t");
                            if (true) {
                                if (Operator.compare(context.formScope().get(keys[30]), "special") == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._11);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "space") == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._12);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "sky") == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._13);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "free") == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._14);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "predator")
                                        == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._15);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "start") == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], ConstantsDouble._16);
                                } else if (Operator.compare(context.formScope().get(keys[30]), "cashbonus")
                                        == 0) {
                                    context.us().set(keys[31], ConstantsDouble._1);
                                    context.clientScope().set(keys[32], Caster.toDouble(107.0));
                                } else {
                                    // An unknown word leaves client.AF as it was and empties the
                                    // posted code.
                                    context.formScope().set(keys[30], "");
                                }
                            }
                            context.write("\r\n\t\t");
                        } else if (IsNumeric.call(context, context.formScope().get(keys[30]))
                                && Operator.compare(context.formScope().get(keys[30]), 0.0) > 0
                                && Operator.compare(context.formScope().get(keys[30]), 2E09) < 0) {
                            context.write("\r\n\t\t\t");
                            // A numeric code strictly between 0 and 2E09 is stored in client.AF as
                            // it is, with BONUSFLAG 0.1; 500 is stored as 500, while 0, a negative
                            // value or 2000000000 and above leave client.AF untouched.
                            context.clientScope().set(keys[32], context.formScope().get(keys[30]));
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[31], ConstantsDouble._0_1);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\t");
                    // Post-signup output is written only for a non-referral signup reached with
                    // url.P equal to signup; otherwise the page goes straight to the name cleanup
                    // and the inserts.
                    if (Operator.compare(ParameterExists.call(context, "REFERRALSIGNUP"), "NO") == 0
                            && Operator.compare(context.urlScope().get(KeyConstants._P), "signup") == 0) {
                        context.write("\r\n\t\t");
                        // With client.ADGAOFLAG a panel of mail instructions is shown; without it
                        // an automatic login form is written instead.
                        if (ParameterExists.call(context, "client.ADGAOFLAG")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n\t\t\t\t<table class=tranbox width=350 cellpadding=4><tr class=tranbox2><td>");
                                context.write(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langd34_"
                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                context.write("<br><img src=");
                                context.write(Caster.toString(context.us().get(keys[6])));
                                context.write("sp_.gif height=10><br>\r\n");
                                if (ParameterExists.call(context, "form.EMAIL")) {
                                    context.write("\r\n\t");
                                    // Addresses containing the fixed substring tested here get a
                                    // longer list of localized steps and one link; all others get
                                    // the two help links of the else branch.
                                    if (Operator.ct(context.formScope().get(keys[8]), "@hotmail")) {
                                        context.write("\r\n<font class=fs><font class=cn>\r\n");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langd55_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=5><br>\r\n");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langd67_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=5><br>\r\n");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langd68_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=5><br>\r\n");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langd69_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=5><br>\r\n");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc45_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write(" <a href=hef.cfm?");
                                        // f_fed_forum_cfm$cf.urlPart receives url.RANURL and its
                                        // result is placed just before the query parameters of the
                                        // link.
                                        context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33])));
                                        context.write("f=he_new&ca=3 target=_blank>");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc46_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("</a>\r\n\t");
                                    } else {
                                        // Other addresses get a localized heading and two links,
                                        // one opening a help popup and one opening a help page in
                                        // a new window.
                                        context.write("\r\n<u>");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc48_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<!--Problems ?---></u><br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=4><br>\r\n<a href=javascript:ch('i.cfm?popup=help&type=email');><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("b_ar.gif> ");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc47_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<!--Common Problems---></a><br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?");
                                        context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33])));
                                        context.write("f=he_new&ca=3 target=_blank><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("b_ar.gif> ");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc46_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("<!--Validate Email manually---></a>\r\n\t");
                                    }
                                    context.write("\r\n");
                                } else {
                                    // Without form.EMAIL the same two links are written, under a
                                    // fixed English heading instead of the localized one.
                                    context.write("\r\n<u>Problems ?</u><br><img src=");
                                    context.write(Caster.toString(context.us().get(keys[6])));
                                    context.write("sp_.gif height=4><br>\r\n<a href=javascript:ch('i.cfm?popup=help&type=email');><img src=");
                                    context.write(Caster.toString(context.us().get(keys[6])));
                                    context.write("b_ar.gif> ");
                                    context.write(Caster.toString(Evaluate.call(context,
                                            new Object[]{"application.langc47_"
                                            .concat(Caster.toString(context.us().get(keys[5])))})));
                                    context.write("<!--Common Problems---></a><br><img src=");
                                    context.write(Caster.toString(context.us().get(keys[6])));
                                    context.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?");
                                    context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33])));
                                    context.write("f=he_new&ca=3 target=_blank><img src=");
                                    context.write(Caster.toString(context.us().get(keys[6])));
                                    context.write("b_ar.gif> ");
                                    context.write(Caster.toString(Evaluate.call(context,
                                            new Object[]{"application.langc46_"
                                            .concat(Caster.toString(context.us().get(keys[5])))})));
                                    context.write("<!--Validate Email manually---></a>\r\n");
                                }
                                context.write("</td></tr></table>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                // Builds a form that posts the new nickname, password and server
                                // to the login step with quicklogin set to 1; the image link below
                                // submits it through document.stepform.submit().
                                context.write("\r\n\t\t<form action=\"i.cfm?");
                                context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33])));
                                context.write("p=login\" method=post name=stepform>\r\n\t\t<input type=hidden name=\"nic\" value=\"");
                                // Nickname and password go through HTMLEditFormat so characters
                                // such as a double quote cannot end the value attribute early.
                                context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[7]))));
                                context.write("\"><input type=hidden name=\"password\" value=\"");
                                context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[18]))));
                                context.write("\">\r\n\t\t<input type=hidden name=\"server\" value=\"");
                                // The server is written as it is because it was already reduced to
                                // a number or 0 during validation.
                                context.write(Caster.toString(context.formScope().get(keys[9])));
                                context.write("\"><input type=hidden name=\"quicklogin\" value=\"1\">\r\n\t\t<br><br><br>\r\n\t\t<table class=\"DefaultLogin\" border=0 class=bodybox style=\"text-align: center; margin: auto;\">\r\n\t\t<Tr><td bgcolor=white><font color=black>\r\n\t\t  ");
                                context.write(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langd24_"
                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                context.write("\r\n\t\t  \r\n\t\t</td></tr>\r\n\t\t</table>\r\n\t\t<br><br>\r\n\t\t<p style=\"text-align: center; margin: auto;\">\r\n\t\t<a href=javascript:document.stepform.submit();><img src=");
                                context.write(Caster.toString(context.us().get(keys[6])));
                                context.write("bgpic_login2.gif></a><br>\r\n\t\t</form>\r\n\t\t</p>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        // At most one tracking block is written: the client variables are tested
                        // in a fixed order and the first one found decides. These blocks are fixed
                        // markup that differ only in their placeholder identifiers and labels.
                        if (ParameterExists.call(context, "client.ADWORDS")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for Signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_1;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nif (1) {\r\n  var google_conversion_value = 1;\r\n}\r\nvar google_conversion_label = \"Signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_1/?value=1&label=Signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADWORDS2")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for Signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_2;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nif (1) {\r\n  var google_conversion_value = 1;\r\n}\r\nvar google_conversion_label = \"Signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_1/?value=1&label=Signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADWORDSS")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for Signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_1;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nif (1) {\r\n  var google_conversion_value = 1;\r\n}\r\nvar google_conversion_label = \"Signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_1/?value=1&label=Signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADWORDSI")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for Signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_2;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nif (1) {\r\n  var google_conversion_value = 1;\r\n}\r\nvar google_conversion_label = \"Signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_1/?value=1&label=Signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADWORDSC")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_3;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nif (1) {\r\n  var google_conversion_value = 1;\r\n}\r\nvar google_conversion_label = \"signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_3/?value=1&label=signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADWORDSA")) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                context.write("\r\n<!-- Google Code for Signup Conversion Page -->\r\n<script language=\"JavaScript\" type=\"text/javascript\">\r\n<!--\r\nvar google_conversion_id = YOUR_CONVERSION_ID_4;\r\nvar google_conversion_language = \"en_US\";\r\nvar google_conversion_format = \"1\";\r\nvar google_conversion_color = \"666666\";\r\nvar google_conversion_label = \"signup\";\r\n//-->\r\n</script>\r\n<script language=\"JavaScript\" src=\"http://www.googleadservices.com/pagead/conversion.js\">\r\n</script>\r\n<noscript>\r\n<img height=1 width=1 border=0 src=\"http://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID_4/?label=signup&script=0\">\r\n</noscript>\r\n\t\t\t");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.ADSHIZMOO")) {
                            context.write("\r\n\t\t\t");
                            // Saves the current catch state; the finally block puts it back, so
                            // whatever cfcatch held before this block is visible again after it.
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t\t");
                                // Writes the pixel only when fewer than 3 whole hours separate the
                                // stored client.ADSHIZMOO time from now: a time 2 hours ago gives
                                // 2 and writes it, 5 hours ago gives 5 and does not. The stored
                                // value is converted to a date in the page time zone; a value that
                                // cannot be converted throws, and the catch below records it.
                                if (Operator.compare(DateDiff.call(context, "h",
                                        Caster.toDate(context.clientScope().get(keys[34]),
                                        (TimeZone) context.getTimeZone()), Now.call(context)), 3.0) < 0) {
                                    context.write("\r\n\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        context.write("<img width=0 height=0 src=http://server.cpmstar.com/action.aspx?advertiserid=YOUR_ADVERTISER_ID&gif=1>");
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t\r\n\t\t\t");
                            } catch (Throwable t) {
                                // An Abort is rethrown so an abort inside the block still ends the
                                // page; every other throwable is recorded with setCatch and the
                                // page continues.
                                if (lucee.runtime.exp.Abort.isAbort(t)) {
                                    throw t;
                                }
                                context.setCatch(Caster.toPageException(t), true, true);
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\t\t\t");
                            // Deleted whether or not the pixel was written and whether or not the
                            // block threw, so the next signup by the same client no longer takes
                            // this branch.
                            DeleteClientVariable.call(context, "adshizmoo");
                            context.write("\r\n\r\n\t\t");
                        } else if (ParameterExists.call(context, "client.AD4GAME")) {
                            context.write("\r\n\t\t\t");
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t\t");
                                // Same three-hour window and error handling as the previous
                                // branch, using client.AD4GAME as the start time.
                                if (Operator.compare(DateDiff.call(context, "h",
                                        Caster.toDate(context.clientScope().get(keys[35]),
                                        (TimeZone) context.getTimeZone()), Now.call(context)), 3.0) < 0) {
                                    context.write("\r\n\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        context.write("\r\n<script type='text/javascript'><!--//<![CDATA[--->\r\n\tvar hash = '");
                                        // client.CFTOKEN2 is written into the script as a quoted
                                        // string.
                                        context.write(Caster.toString(context.clientScope().get(keys[36])));
                                        context.write("';\r\n    var OA_p=location.protocol=='https:'?'https:':'http:';\r\n    var OA_r=Math.floor(Math.random()*999999);\r\n    document.write (\"<\" + \"script language='JavaScript' \");\r\n    document.write (\"type='text/javascript' src='\"+OA_p);\r\n    document.write (\"//ads.ad4game.com/www/delivery/tjs.php\");\r\n    document.write (\"?trackerid=YOUR_TRACKER_ID&amp;r=\"+OA_r+\"'><\" + \"\\/script>\");\r\n//]]>--></script><noscript><div id='m3_tracker_YOUR_TRACKER_ID' style='position: absolute; left: 0px; top: 0px; visibility: hidden;'><img src='http://ads.ad4game.com/www/delivery/ti.php?trackerid=YOUR_TRACKER_ID&amp;hash=YOUR_TRACKER_HASH' width='0' height='0' alt='' /></div></noscript>\r\n\t\t\t\t\t");
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t\r\n\t\t\t");
                            } catch (Throwable t) {
                                if (lucee.runtime.exp.Abort.isAbort(t)) {
                                    throw t;
                                }
                                context.setCatch(Caster.toPageException(t), true, true);
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\t\t\t");
                            // Removed after the attempt, as in the previous branch.
                            DeleteClientVariable.call(context, "ad4game");
                            context.write("\r\n\r\n\t\t");
                        } else if (ParameterExists.call(context, "session.ADBRITE")) {
                            // session.ADBRITE ends the chain but writes only whitespace.
                            context.write("\r\n\r\n\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\r\n\r\n\r\n");
                    // The name is cut to 20 characters and stripped of apostrophes before it is
                    // stored and used in the mail; the insert writes it without a further length
                    // cut.
                    context.formScope()
                            .set(KeyConstants._NAME,
                            Left.call(context, Caster.toString(context.formScope().get(KeyConstants._NAME)), 20.0));
                    context.write("\r\n");
                    if (Operator.ct(context.formScope().get(KeyConstants._NAME), "'")) {
                        context.formScope()
                                .set(KeyConstants._NAME,
                                Replace.call(context, Caster.toString(context.formScope().get(KeyConstants._NAME)), "'",
                                "", "ALL"));
                    }
                    context.write("\r\n");
                    context.outputStart();
                    try {
                        // Inserts the account row on the variables DS. No name is set, so no
                        // result variable is created; the new id is read back by the query that
                        // follows.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:476");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(keys[10]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        // Column names and values are written under matching
                                        // conditions in the same order. Adding or moving a column
                                        // means adding its value under the same condition at the
                                        // same place in the value list, or the two lists stop
                                        // lining up.
                                        context.write("\r\ninsert into `user` (nic, password, name, email, server, race");
                                        // CLIENT_ANNEX exists only when the trade reference
                                        // matched the chosen server.
                                        if (ParameterExists.call(context, "CLIENT_ANNEX")) {
                                            context.write(", annex");
                                        }
                                        // Tests application.server<N>_tournament_start for the
                                        // chosen server; for server 3 that is
                                        // application.server3_tournament_start. When it exists,
                                        // tick and confirmflag are added here and filled further
                                        // down.
                                        if (IsDefined.call(context,
                                                "application.server"
                                                .concat(Caster.toString(context.formScope().get(keys[9])))
                                                .concat("_tournament_start"))) {
                                            context.write(",tick,confirmflag");
                                        }
                                        // p_signup and p_startempire are added on every path, and
                                        // both receive the current time below.
                                        context.write(", p_signup, p_startempire");
                                        // The three place columns are added together when
                                        // form.REGION was posted.
                                        if (ParameterExists.call(context, "form.REGION")) {
                                            context.write(", p_region, p_country, p_timezone");
                                        }
                                        // Referral signups add three columns; otherwise
                                        // BLUEHYPPOFLAG adds only p_referralnic. The else-if keeps
                                        // the two from both applying, and the value list repeats
                                        // the same choice.
                                        if (ParameterExists.call(context, "REFERRALSIGNUP")) {
                                            context.write(", p_type, p_referral, p_referralnic");
                                        } else if (ParameterExists.call(context, "BLUEHYPPOFLAG")) {
                                            context.write(",p_referralnic");
                                        }
                                        context.write(" ");
                                        // The introducer column is added when any of the three
                                        // sources exists. The value part checks them in a
                                        // different order, client.AF first, then CLIENT_TRADEREF,
                                        // then client.PARTNER, and writes only the first one
                                        // found.
                                        if (ParameterExists.call(context, "CLIENT_TRADEREF")
                                                || ParameterExists.call(context, "client.AF")
                                                || ParameterExists.call(context, "client.PARTNER")) {
                                            context.write(",p_introducer");
                                        }
                                        // Added only for a non-empty SERVER_PARTNER, set from the
                                        // host name at the start of the request.
                                        if (Operator.compare(context.us().get(keys[1]), "") != 0) {
                                            context.write(",p_partner");
                                        }
                                        // planetcount and colonycount close the column list; the
                                        // value list starts right after.
                                        context.write(", planetcount, colonycount) values ('");
                                        // Nickname and password are cut to 20 characters and the
                                        // email to 50, the same limits as the maxlength values of
                                        // the form fields.
                                        context.writePSQ(Left.call(context,
                                                Caster.toString(context.formScope().get(keys[7])), 20.0));
                                        context.write("', '");
                                        context.writePSQ(Left.call(context,
                                                Caster.toString(context.formScope().get(keys[18])), 20.0));
                                        context.write("', '");
                                        // The name was cut and cleaned on the success path just
                                        // before this query.
                                        context.writePSQ(Caster.toString(context.formScope().get(KeyConstants._NAME)));
                                        context.write("', '");
                                        context.writePSQ(Left.call(context,
                                                Caster.toString(context.formScope().get(keys[8])), 50.0));
                                        context.write("', ");
                                        // The server number is written unquoted and is followed by
                                        // a race of 1 for every new account.
                                        context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                        context.write(", 1");
                                        // The annex value is the id stored in CLIENT_ANNEX.
                                        if (ParameterExists.call(context, "CLIENT_ANNEX")) {
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(context.us().get(keys[29])));
                                        }
                                        // The tournament start is read with Evaluate from the same
                                        // application name tested above, written quoted, and
                                        // followed by confirmflag 1.
                                        if (IsDefined.call(context,
                                                "application.server"
                                                .concat(Caster.toString(context.formScope().get(keys[9])))
                                                .concat("_tournament_start"))) {
                                            context.write(",'");
                                            context.writePSQ(Caster.toString(Evaluate.call(context,
                                                    new Object[]{"application.server"
                                                    .concat(Caster.toString(context.formScope().get(keys[9])))
                                                    .concat("_tournament_start")})));
                                            context.write("',1");
                                        }
                                        context.write(", ");
                                        // Two separate Now calls fill p_signup and p_startempire,
                                        // each formatted by CreateODBCDateTime.
                                        context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                Now.call(context))));
                                        context.write(",  ");
                                        context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                Now.call(context))));
                                        context.write(" ");
                                        // Cleaning happens while the SQL is being written: REGION,
                                        // COUNTRY and TIMEZONE that are not numeric or contain a
                                        // space become 0. The region list's empty option posts the
                                        // word null, so that choice is stored as 0; a TIMEZONE
                                        // emptied earlier also becomes 0.
                                        if (ParameterExists.call(context, "form.REGION")) {
                                            if (Operator.compare(IsNumeric.call(context,
                                                    context.formScope().get(keys[37])), "NO") == 0
                                                    || Operator.ct(context.formScope().get(keys[37]), " ")) {
                                                context.formScope().set(keys[37], ConstantsDouble._0);
                                            }
                                            if (Operator.compare(IsNumeric.call(context,
                                                    context.formScope().get(keys[14])), "NO") == 0
                                                    || Operator.ct(context.formScope().get(keys[14]), " ")) {
                                                context.formScope().set(keys[14], ConstantsDouble._0);
                                            }
                                            if (Operator.compare(IsNumeric.call(context,
                                                    context.formScope().get(keys[15])), "NO") == 0
                                                    || Operator.ct(context.formScope().get(keys[15]), " ")) {
                                                context.formScope().set(keys[15], ConstantsDouble._0);
                                            }
                                            // The three place values are written unquoted, in the
                                            // order of their columns.
                                            context.write(",");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[37])));
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[14])));
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[15])));
                                        }
                                        // p_type and p_referral get fixed 1s and p_referralnic
                                        // comes from form.SKOTOS_NIC; the other branch takes
                                        // session.BLUEHYPPONAME instead.
                                        if (ParameterExists.call(context, "REFERRALSIGNUP")) {
                                            context.write(",1,1,'");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[38])));
                                            context.write("'");
                                        } else if (ParameterExists.call(context, "BLUEHYPPOFLAG")) {
                                            context.write(",'");
                                            context.writePSQ(Caster.toString(context.sessionScope().get(keys[39])));
                                            context.write("'");
                                        }
                                        context.write("  ");
                                        // One introducer value is written: client.AF first, else
                                        // client.TRADEREF when CLIENT_TRADEREF exists, else
                                        // client.PARTNER.
                                        if (ParameterExists.call(context, "client.AF")) {
                                            context.write(",");
                                            // An empty source is written as 0, so the column still
                                            // receives a number.
                                            if (Operator.compare(context.clientScope().get(keys[32]), "") == 0) {
                                                context.write("0");
                                            } else {
                                                context.writePSQ(Caster.toString(context.clientScope().get(keys[32])));
                                            }
                                        } else if (ParameterExists.call(context, "CLIENT_TRADEREF")) {
                                            context.write(",");
                                            if (Operator.compare(context.clientScope().get(keys[26]), "") == 0) {
                                                context.write("0");
                                            } else {
                                                context.writePSQ(Caster.toString(context.clientScope().get(keys[26])));
                                            }
                                        } else if (ParameterExists.call(context, "client.PARTNER")) {
                                            context.write(",");
                                            if (Operator.compare(context.clientScope().get(keys[40]), "") == 0) {
                                                context.write("0");
                                            } else {
                                                context.writePSQ(Caster.toString(context.clientScope().get(keys[40])));
                                            }
                                        }
                                        context.write(" ");
                                        // The partner code from the host name test, written only
                                        // when its column was added.
                                        if (Operator.compare(context.us().get(keys[1]), "") != 0) {
                                            context.write(",");
                                            context.writePSQ(Caster.toString(context.us().get(keys[1])));
                                        }
                                        context.write(" ,");
                                        // planetcount is 1 when application.SERVER_TYPE equals GC
                                        // and 50 for any other type; the colonycount written after
                                        // it is 1 in both cases.
                                        if (Operator.compare(context.applicationScope().get(keys[41]), "GC")
                                                == 0) {
                                            context.write("1");
                                        } else {
                                            context.write("50");
                                        }
                                        context.write(",1)\r\n");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\r\n");
                    context.outputStart();
                    try {
                        // Reads the id of the row just inserted by looking it up again by nickname
                        // and server on the same datasource.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:480");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(keys[10]));
                            // Stored as getuserid; its id feeds TEMP_USERID, the validation and
                            // statistics rows, the mail link, the log rows and the names of the
                            // application locks.
                            query.setName("getuserid");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        context.write("select id from `user` where nic='");
                                        context.writePSQ(Caster.toString(context.formScope().get(keys[7])));
                                        context.write("' and server=");
                                        context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\r\n");
                    if (true) {
                        // These values are set just before the include; an included template
                        // shares this page's variables scope and can read them.
                        context.us().set(keys[42], ConstantsDouble._1);
                        context.us().set(keys[43], context.get(context.us().getCollection(keys[44]), KeyConstants._ID));
                        context.us().set(keys[45], context.formScope().get(keys[9]));
                        context.us().set(keys[46], ConstantsDouble._1);
                    }
                    context.write("\r\n");
                    // Runs the named template inline at this point, after the account row exists
                    // and its id is known.
                    context.doInclude("s_cal_newempire.cfm", false);
                    context.write("\r\n\r\n");
                    // Defaults for region, country and timezone when they were not posted: the
                    // word null for the first two and 800 for the timezone.
                    Object regionParam = VariableInterpreter.getVariableEL(context, "form.region",
                            NullSupportHelper.NULL(context));
                    boolean regionDefaulted = false;
                    if (NullSupportHelper.NULL(context) == regionParam) {
                        regionParam = "null";
                        regionDefaulted = true;
                    }
                    ((PageContextImpl) context)
                            .subparam("any", "form.region", regionParam, Double.NaN, Double.NaN, null, -1,
                            regionDefaulted);
                    context.write("\r\n");
                    Object countryParam = VariableInterpreter.getVariableEL(context, "form.country",
                            NullSupportHelper.NULL(context));
                    boolean countryDefaulted = false;
                    if (NullSupportHelper.NULL(context) == countryParam) {
                        countryParam = "null";
                        countryDefaulted = true;
                    }
                    ((PageContextImpl) context)
                            .subparam("any", "form.country", countryParam, Double.NaN, Double.NaN, null, -1,
                            countryDefaulted);
                    context.write("\r\n");
                    Object timezoneParam = VariableInterpreter.getVariableEL(context, "form.timezone",
                            NullSupportHelper.NULL(context));
                    boolean timezoneDefaulted = false;
                    if (NullSupportHelper.NULL(context) == timezoneParam) {
                        timezoneParam = "800";
                        timezoneDefaulted = true;
                    }
                    ((PageContextImpl) context)
                            .subparam("any", "form.timezone", timezoneParam, Double.NaN, Double.NaN, null, -1,
                            timezoneDefaulted);
                    context.write("\r\n\r\n");
                    // The validation code, the statistics row and the mail are produced only for a
                    // non-referral signup on a server without a tournament start.
                    if (Operator.compare(ParameterExists.call(context, "REFERRALSIGNUP"), "NO") == 0
                            && Operator.compare(IsDefined.call(context,
                            "application.server".concat(Caster.toString(context.formScope().get(keys[9])))
                            .concat("_tournament_start")), "NO") == 0) {
                        context.write("\r\n\r\n\t");
                        // ROWCOUNT counts the list parts and TEMPIP collects the sum; both start
                        // at 0 each time this block runs.
                        context.us().set(keys[47], ConstantsDouble._0);
                        context.us().set(keys[48], ConstantsDouble._0);
                        context.write("\r\n\t");
                        // dotted IPv4 address of the client to a single number
                        Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(context.cgiScope().get(keys[25])),
                                ".");
                        // Each part is weighted by its position: parts a, b, c, d add up to
                        // a*16777216 + b*65536 + c*256 + d, so parts 1, 2, 3, 4 give 16909060.
                        // Empty parts are dropped by listToArrayRemoveEmpty before counting.
                        int size = array.size();
                        // The loop variable i is held through a VariableReference in the variables
                        // scope, and the body reads it back as i; ROWCOUNT supplies the position
                        // because the loop hands over values, not indexes.
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        for (int i = 1; i <= size; i++) {
                            variableReference.set(context, array.getE(i));
                            context.us().set(keys[47], Operator.plusRef(context.us().get(keys[47]), ConstantsDouble._1));
                            context.write("\r\n\t\t");
                            // Parts after the fourth match none of the four positions and add
                            // nothing to the sum.
                            if (Operator.compare(context.us().get(keys[47]), 1.0) == 0) {
                                context.us()
                                        .set(keys[48],
                                        Operator.plusRef(context.us().get(keys[48]),
                                        Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(context.us()
                                        .get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0)),
                                        Caster.toDouble(256.0))));
                                context.write("\r\n\t\t");
                            } else if (Operator.compare(context.us().get(keys[47]), 2.0) == 0) {
                                context.us()
                                        .set(keys[48],
                                        Operator.plusRef(context.us().get(keys[48]),
                                        Operator.multiplyRef(Operator.multiplyRef(context.us().get(KeyConstants._I),
                                        Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                                context.write("\r\n\t\t");
                            } else if (Operator.compare(context.us().get(keys[47]), 3.0) == 0) {
                                context.us()
                                        .set(keys[48],
                                        Operator.plusRef(context.us().get(keys[48]),
                                        Operator.multiplyRef(context.us().get(KeyConstants._I), Caster.toDouble(256.0))));
                                context.write("\r\n\t\t");
                            } else if (Operator.compare(context.us().get(keys[47]), 4.0) == 0) {
                                context.us()
                                        .set(keys[48],
                                        Operator.plusRef(context.us().get(keys[48]), context.us().get(KeyConstants._I)));
                                context.write("\r\n\t\t");
                            }
                            context.write("\r\n\t");
                        }
                        context.write("\r\n\t");
                        // NUMERICIP is the value the country lookup below compares with its
                        // ranges.
                        context.us().set(keys[49], context.us().get(keys[48]));
                        context.write("\r\n\t");
                        context.outputStart();
                        try {
                            // Country lookup on application.DS_GCC. Its result replaces the
                            // duplicate-check result in c, and the statistics insert below tests
                            // c.recordcount to decide whether a country is written.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:505");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.applicationScope().get(keys[23]));
                                query.setName("c");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Finds the range that contains the number; LIMIT 0,1
                                            // keeps at most one row.
                                            context.write("select country from geo_ipcountry_raw where ipfrom<=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[49])));
                                            context.write(" and ipto>=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[49])));
                                            context.write(" LIMIT 0,1;");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n");
                        // A random code from 1 to 99999999 drawn with the SHA1PRNG algorithm and
                        // formatted to eight digits with leading zeros, so 4321 becomes 00004321.
                        context.us()
                                .set(keys[50],
                                NumberFormat.call(context,
                                Caster.toRef(RandRange.call(context, 1.0, 9.9999999E07, "SHA1PRNG")), "00000000"));
                        context.write("\r\n");
                        context.outputStart();
                        try {
                            // Writes two INSERT statements into one body, separated by a
                            // semicolon, on the variables DS; no result is kept.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:507");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[10]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // user_validate stores the new id, the address cut to
                                            // 50 characters, FORM_CODE and the current time; the
                                            // same code goes into the mail link.
                                            context.write("\r\ninsert into user_validate (userid, email, code, datetime) values (");
                                            context.writePSQ(Caster.toString(context.get(context.us()
                                                    .getCollection(keys[44]), KeyConstants._ID)));
                                            context.write(", '");
                                            context.writePSQ(Left.call(context,
                                                    Caster.toString(context.formScope().get(keys[8])), 50.0));
                                            context.write("', ");
                                            context.writePSQ(Caster.toString(context.us().get(keys[50])));
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(Now.call(context)));
                                            // stat_user receives id, nickname, address, server,
                                            // confirmflag 0, race 1 and the signup time; country
                                            // and uflag are added only when their conditions hold.
                                            context.write(");\r\ninsert into stat_user (id,nic,email,server,confirmflag,race,p_signup");
                                            // country is added when the lookup above found a row;
                                            // the same test is repeated in the value list so both
                                            // lists stay in step.
                                            if (Operator.compare(VariableUtilImpl.recordcount(context,
                                                    context.us().getCollection(KeyConstants._C)), 0.0) > 0) {
                                                context.write(",country");
                                            }
                                            // uflag is added when client.STAT_REFERRAL exists,
                                            // with the fixed value 1 below.
                                            if (ParameterExists.call(context, "client.STAT_REFERRAL")) {
                                                context.write(",uflag");
                                            }
                                            context.write(") values (");
                                            context.writePSQ(Caster.toString(context.get(context.us()
                                                    .getCollection(keys[44]), KeyConstants._ID)));
                                            context.write(", '");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[7])));
                                            context.write("', '");
                                            context.writePSQ(Left.call(context,
                                                    Caster.toString(context.formScope().get(keys[8])), 50.0));
                                            context.write("',");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                            context.write(",0,1,");
                                            context.writePSQ(Caster.toString(Now.call(context)));
                                            // Reads COUNTRY from the first row of c, written
                                            // quoted.
                                            if (Operator.compare(VariableUtilImpl.recordcount(context,
                                                    context.us().getCollection(KeyConstants._C)), 0.0) > 0) {
                                                context.write(",'");
                                                context.writePSQ(Caster.toString(context.get(context.us()
                                                        .getCollection(KeyConstants._C), keys[14])));
                                                context.write("'");
                                            }
                                            if (ParameterExists.call(context, "client.STAT_REFERRAL")) {
                                                context.write(",1");
                                            }
                                            context.write(");\r\n");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n");
                        // Addresses containing the fixed substring tested here get a plain-text
                        // mail and take EMAILSERVER and EMAILFROM from the first pair of
                        // application values; every other address gets an HTML mail and the second
                        // pair.
                        if (Operator.ct(context.formScope().get(keys[8]), "hotmail")) {
                            context.write("\r\n\t");
                            context.us().set(keys[51], context.applicationScope().get(keys[52]));
                            context.write("\r\n\t");
                            context.us().set(keys[53], context.applicationScope().get(keys[54]));
                            context.write("\r\n\t");
                            context.outputStart();
                            try {
                                // The mail tag collects its body the same way the queries do. Its
                                // try block has only a finally, no catch, so an exception from the
                                // mail tag leaves call after the account and validation rows are
                                // already stored.
                                Mail mail = (Mail) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Mail", "cfmail", 0,
                                        "/var/www/html/ucc/p_signup.cfm:515");
                                try {
                                    mail.setFrom("no-reply@gamesite.example");
                                    // The recipient is the posted address cut to 50 characters,
                                    // the same value stored in user_validate.
                                    mail.setTo(Left.call(context, Caster.toString(context.formScope().get(keys[8])),
                                            50.0));
                                    mail.setSubject("Game Account");
                                    mail.setServer("smtp.zoho.eu");
                                    mail.setUsername("no-reply@gamesite.example");
                                    mail.setPassword("SMTP_PASSWORD");
                                    mail.setUsessl(true);
                                    mail.setPort(465.0);
                                    int doStartTag = mail.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(mail, doStartTag);
                                        try {
                                            do {
                                                context.write("\r\n\r\n");
                                                // Greeting: a localized word followed by the name
                                                // cut to 20 characters.
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc66_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(" ");
                                                context.write(Left.call(context,
                                                        Caster.toString(context.formScope().get(KeyConstants._NAME)),
                                                        20.0));
                                                context.write(",\r\n\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc67_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write("\r\n\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc19_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                // The nickname is cut to 20 characters, as in the
                                                // account row.
                                                context.write(Left.call(context,
                                                        Caster.toString(context.formScope().get(keys[7])), 20.0));
                                                context.write("\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc2666_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                // The server label is read from
                                                // application.v_en_server<N> for the chosen server,
                                                // for example application.v_en_server3.
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.v_en_server"
                                                        .concat(Caster.toString(context.formScope().get(keys[9])))})));
                                                context.write("\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc35_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                // The password is replaced by a fixed mask, so the
                                                // mail does not carry the posted password.
                                                context.write("********");
                                                context.write("\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc68_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                // FORM_CODE appears twice, once as text here and
                                                // once in the link.
                                                context.write(Caster.toString(context.us().get(keys[50])));
                                                context.write("\r\nIP Address : ");
                                                context.write(Caster.toString(context.cgiScope().get(keys[25])));
                                                context.write("\r\n\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc69_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(" http://");
                                                // The link's host begins with the value of DS and
                                                // carries the new id and FORM_CODE as query
                                                // parameters, matching the row just written to
                                                // user_validate.
                                                context.write(Caster.toString(context.us().get(keys[10])));
                                                context.write(".gamesite.example/validateemail.cfm?id=");
                                                context.write(Caster.toString(context.get(context.us()
                                                        .getCollection(keys[44]), KeyConstants._ID)));
                                                context.write("&code=");
                                                context.write(Caster.toString(context.us().get(keys[50])));
                                                context.write("\r\n\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langd6_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write("\r\n\t");
                                            } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Balances the body stack like the query blocks do;
                                            // the mail tag gets no doCatch call.
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                        }
                                    }
                                    if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(mail);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n");
                        } else {
                            context.write("\r\n\t");
                            // The second pair of application values: EMAILSERVER from
                            // application.EMAILSERVER and EMAILFROM from
                            // application.EMAILSERVERFROM.
                            context.us().set(keys[51], context.applicationScope().get(keys[51]));
                            context.write("\r\n\t");
                            context.us().set(keys[53], context.applicationScope().get(keys[55]));
                            context.write("\r\n\t");
                            context.outputStart();
                            try {
                                Mail mail = (Mail) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Mail", "cfmail", 0,
                                        "/var/www/html/ucc/p_signup.cfm:534");
                                try {
                                    mail.setFrom("no-reply@gamesite.example");
                                    // HTML type, so the body below uses br tags for line breaks
                                    // and an anchor for the link.
                                    mail.setType("html");
                                    mail.setTo(Left.call(context, Caster.toString(context.formScope().get(keys[8])),
                                            50.0));
                                    mail.setSubject("Game Account");
                                    mail.setServer("smtp.zoho.eu");
                                    mail.setUsername("no-reply@gamesite.example");
                                    mail.setPassword("SMTP_PASSWORD");
                                    mail.setUsessl(true);
                                    mail.setPort(465.0);
                                    int doStartTag = mail.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(mail, doStartTag);
                                        try {
                                            do {
                                                context.write("\r\n\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc66_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(" ");
                                                context.write(Left.call(context,
                                                        Caster.toString(context.formScope().get(KeyConstants._NAME)),
                                                        20.0));
                                                context.write(",<br>\r\n<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc67_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write("<br>\r\n<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc19_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                context.write(Left.call(context,
                                                        Caster.toString(context.formScope().get(keys[7])), 20.0));
                                                context.write("<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc2666_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.v_en_server"
                                                        .concat(Caster.toString(context.formScope().get(keys[9])))})));
                                                context.write("<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc35_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                context.write("********");
                                                context.write("<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc68_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write(": ");
                                                context.write(Caster.toString(context.us().get(keys[50])));
                                                context.write("<br>\r\nIP Address : ");
                                                context.write(Caster.toString(context.cgiScope().get(keys[25])));
                                                context.write("<br>\r\n<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc69_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                // Same link as in the plain-text mail, wrapped in an
                                                // anchor with the fixed text Click Here.
                                                context.write(" <a href=http://");
                                                context.write(Caster.toString(context.us().get(keys[10])));
                                                context.write(".gamesite.example/validateemail.cfm?id=");
                                                context.write(Caster.toString(context.get(context.us()
                                                        .getCollection(keys[44]), KeyConstants._ID)));
                                                context.write("&code=");
                                                context.write(Caster.toString(context.us().get(keys[50])));
                                                context.write("><u>Click Here</u></a><br>\r\n<br>\r\n");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langd6_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write("\r\n\t");
                                            } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                        }
                                    }
                                    if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(mail);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n");
                        }
                        context.write("\r\n\r\n\r\n\r\n\r\n");
                    }
                    context.write("\r\n\r\n");
                    // Links a referral statistic to the new account when client.STAT_REFERRAL
                    // exists and application.SERVERLOG is 1; the statement goes to the datasource
                    // named by DS followed by _log.
                    if (ParameterExists.call(context, "client.STAT_REFERRAL")
                            && Operator.compare(context.applicationScope().get(keys[56]), 1.0) == 0) {
                        // The try and catch around the query act like cftry with cfcatch types
                        // Database and Lock; the catch state from before is restored afterwards.
                        PageException previousCatch = context.getCatch();
                        try {
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/p_signup.cfm:581");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(Caster.toString(context.us().get(keys[10])).concat("_log"));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("update stat_referral set userid=");
                                                context.writePSQ(Caster.toString(context.get(context.us()
                                                        .getCollection(keys[44]), KeyConstants._ID)));
                                                context.write(" where id=");
                                                // client.STAT_REFERRAL is written unquoted as the id
                                                // of the row to update.
                                                context.writePSQ(Caster.toString(context.clientScope().get(keys[57])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                        } catch (Throwable t) {
                            // An Abort passes straight through.
                            if (lucee.runtime.exp.Abort.isAbort(t)) {
                                throw t;
                            }
                            // A Database error is recorded and swallowed, so a failing log write
                            // does not stop the signup; a Lock error is handled the same way; any
                            // other type is recorded as unhandled and rethrown.
                            PageException pe = Caster.toPageException(t);
                            if (pe.typeEqual("Database")) {
                                context.setCatch(pe, true, true);
                            } else {
                                if (!pe.typeEqual("Lock")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                            }
                        } finally {
                            context.setCatch(previousCatch);
                        }
                    }
                    context.write("\r\n\r\n\r\n");
                    // Records the browser of the new account whenever application.SERVERLOG is 1,
                    // with the same error handling as the block above.
                    if (Operator.compare(context.applicationScope().get(keys[56]), 1.0) == 0) {
                        PageException previousCatch = context.getCatch();
                        try {
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/p_signup.cfm:584");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(Caster.toString(context.us().get(keys[10])).concat("_log"));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("insert into stat_agent (userid,datetime,agent) values (");
                                                context.writePSQ(Caster.toString(context.get(context.us()
                                                        .getCollection(keys[44]), KeyConstants._ID)));
                                                context.write(",");
                                                context.writePSQ(Caster.toString(Now.call(context)));
                                                context.write(",'");
                                                // The user agent is trimmed and cut to 150
                                                // characters.
                                                context.writePSQ(Left.call(context,
                                                        Trim.call(context,
                                                        Caster.toString(context.cgiScope().get(keys[58]))), 150.0));
                                                context.write("')");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                        } catch (Throwable t) {
                            if (lucee.runtime.exp.Abort.isAbort(t)) {
                                throw t;
                            }
                            PageException pe = Caster.toPageException(t);
                            if (pe.typeEqual("Database")) {
                                context.setCatch(pe, true, true);
                            } else {
                                if (!pe.typeEqual("Lock")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                            }
                        } finally {
                            context.setCatch(previousCatch);
                        }
                    }
                    context.write("\r\n\r\n");
                    // Exclusive named lock around one application write. The name is
                    // APPLICATIONNAME, then _getuser_, then the new id, for example app_getuser_42
                    // for application name app and id 42, so requests for different users never
                    // wait on each other; waiting is limited to 20 seconds.
                    Lock nicLock = (Lock) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_signup.cfm:586");
                    try {
                        nicLock.setName(Caster.toString(context.applicationScope().get(keys[59])).concat("_getuser_")
                                .concat(Caster.toString(context.get(context.us().getCollection(keys[44]),
                                KeyConstants._ID))));
                        nicLock.setType("Exclusive");
                        nicLock.setTimeout("20");
                        nicLock.setId("90383");
                        int doStartTag = nicLock.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(nicLock, doStartTag);
                            try {
                                do {
                                    context.write("\r\n");
                                    // Stores the nickname in application.s_getvalue_user_<id>_nic.
                                    context.setVariable("application.s_getvalue_user_"
                                            .concat(Caster.toString(context.get(context.us().getCollection(keys[44]),
                                            KeyConstants._ID))).concat("_nic"), context.formScope().get(keys[7]));
                                    context.write("\r\n");
                                } while (nicLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                nicLock.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                nicLock.doFinally();
                            }
                        }
                        if (nicLock.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(nicLock);
                    }
                    context.write("\r\n\r\n");
                    // Same pattern with a name built from APPLICATIONNAME, _spam and the id.
                    Lock spamLock = (Lock) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_signup.cfm:590");
                    try {
                        spamLock.setName(Caster.toString(context.applicationScope().get(keys[59])).concat("_spam")
                                .concat(Caster.toString(context.get(context.us().getCollection(keys[44]),
                                KeyConstants._ID))));
                        spamLock.setType("Exclusive");
                        spamLock.setTimeout("20");
                        spamLock.setId("11282");
                        int doStartTag = spamLock.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(spamLock, doStartTag);
                            try {
                                do {
                                    context.write("\r\n");
                                    // Sets application.spam_new_<id> to 0 while the lock is held.
                                    context.setVariable("application.spam_new_"
                                            .concat(Caster.toString(context.get(context.us().getCollection(keys[44]),
                                            KeyConstants._ID))), ConstantsDouble._0);
                                    context.write("\r\n");
                                } while (spamLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                spamLock.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                spamLock.doFinally();
                            }
                        }
                        if (spamLock.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(spamLock);
                    }
                    context.write("\r\n\r\n");
                }
                context.write("\r\n\r\n");
            }
            context.write("\r\n");
        }
        context.write("\r\n\r\n");
        // The form is drawn when FORMFLAG is 1 and this is not a referral signup; after a
        // successful signup FORMFLAG is 0 and nothing below runs.
        if (Operator.compare(context.us().get(keys[3]), 1.0) == 0
                && Operator.compare(ParameterExists.call(context, "REFERRALSIGNUP"), "NO") == 0) {
            context.write("\r\n\r\n");
            // client.BCOUNTRY holds the country found for the visitor's address. Client variables
            // persist across requests, so the lookup below runs only while it is undefined;
            // afterwards the stored empty string or country code is reused.
            if (Operator.compare(ParameterExists.call(context, "client.BCOUNTRY"), "NO") == 0) {
                context.write("\r\n");
                // Same weighting as on the success path, but the sum in TEMPIP is queried directly
                // without a copy into NUMERICIP.
                context.us().set(keys[47], ConstantsDouble._0);
                context.us().set(keys[48], ConstantsDouble._0);
                context.write("\r\n");
                // dotted IPv4 address of the client to a single number
                Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(context.cgiScope().get(keys[25])), ".");
                int size = array.size();
                VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                for (int i = 1; i <= size; i++) {
                    variableReference.set(context, array.getE(i));
                    context.us().set(keys[47], Operator.plusRef(context.us().get(keys[47]), ConstantsDouble._1));
                    context.write("\r\n");
                    if (Operator.compare(context.us().get(keys[47]), 1.0) == 0) {
                        context.us()
                                .set(keys[48],
                                Operator.plusRef(context.us().get(keys[48]),
                                Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(context.us()
                                .get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0)),
                                Caster.toDouble(256.0))));
                        context.write("\r\n");
                    } else if (Operator.compare(context.us().get(keys[47]), 2.0) == 0) {
                        context.us()
                                .set(keys[48],
                                Operator.plusRef(context.us().get(keys[48]),
                                Operator.multiplyRef(Operator.multiplyRef(context.us().get(KeyConstants._I),
                                Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                        context.write("\r\n");
                    } else if (Operator.compare(context.us().get(keys[47]), 3.0) == 0) {
                        context.us()
                                .set(keys[48],
                                Operator.plusRef(context.us().get(keys[48]),
                                Operator.multiplyRef(context.us().get(KeyConstants._I), Caster.toDouble(256.0))));
                        context.write("\r\n");
                    } else if (Operator.compare(context.us().get(keys[47]), 4.0) == 0) {
                        context.us()
                                .set(keys[48],
                                Operator.plusRef(context.us().get(keys[48]), context.us().get(KeyConstants._I)));
                        context.write("\r\n");
                    }
                    context.write("\r\n");
                }
                context.write("\r\n");
                context.outputStart();
                try {
                    // Looks up geo_ipcountry on application.DS_GCC without a row limit; only the
                    // first row is read.
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:610");
                    try {
                        query.hasBody(true);
                        query.setDatasource(context.applicationScope().get(keys[23]));
                        // Stored as ip and read below through the key IP.
                        query.setName("ip");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    context.write("select country from geo_ipcountry where ipfrom<=");
                                    context.writePSQ(Caster.toString(context.us().get(keys[48])));
                                    context.write(" and ipto>=");
                                    context.writePSQ(Caster.toString(context.us().get(keys[48])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n");
                // No row stores an empty string, which the region and country lists below treat as
                // no known country.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(keys[60])), 0.0) == 0) {
                    context.write("\r\n");
                    context.clientScope().set(keys[61], "");
                    context.write("\r\n");
                } else {
                    context.write("\r\n");
                    // COUNTRY of the first row becomes client.BCOUNTRY.
                    context.clientScope().set(keys[61], context.get(context.us().getCollection(keys[60]), keys[14]));
                    context.write("\r\n");
                }
                context.write("\r\n");
            }
            context.write("\r\n\r\n\r\n");
            context.outputStart();
            try {
                context.write("\r\n");
                // Three cases for ERRORMSG: empty prints the intro langd70, as on a first visit;
                // non-blank prints the messages, as after a missing SIGNUPCHECK; a single space,
                // set after the error box above, prints neither.
                if (Operator.compare(Len.call(context, context.us().get(keys[4])), 0.0) == 0) {
                    context.write("\r\n\r\n<table class=\"DefaultLogin\" style=\"color: white; border: 0;\"><tr><td> &nbsp; &nbsp; ");
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langd70_".concat(Caster.toString(context.us().get(keys[5])))})));
                    context.write("\r\n &nbsp; &nbsp; </td></tr></table>\r\n");
                } else if (Operator.compare(Len.call(context,
                        Trim.call(context, Caster.toString(context.us().get(keys[4])))), 0.0) > 0) {
                    context.write("\r\n<table class=\"DefaultLogin\" style=\"margin: auto; text-align: center;\"><tr><td>");
                    context.write(Caster.toString(context.us().get(keys[4])));
                    context.write("</td></tr></table>\r\n");
                }
                context.write("\r\n");
                // An MSIE user agent sets session.BROWSERWARNING once per session; nothing is
                // written here for it.
                if (Operator.ct(context.cgiScope().get(keys[58]), "MSIE")
                        && Operator.compare(ParameterExists.call(context, "session.BROWSERWARNING"), "NO") == 0) {
                    context.write("\r\n\t");
                    context.sessionScope().set(keys[62], ConstantsDouble._1);
                    context.write("\r\n");
                }
                context.write("\r\n<img src=");
                context.write(Caster.toString(context.us().get(keys[6])));
                // Each row's tooltip text comes from a localized string passed to the ddm handler
                // in the markup.
                context.write("sp_.gif height=5><br>\r\n\r\n\r\n<table class=\"DefaultLogin\" style=\"width: 25%;\"><tr><td>\r\n\r\n<Tr class=tb1 onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd816_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',235);\" onmouseout=\"delayhidemenu();\"><form action=i.cfm?");
                // The form posts to i.cfm with the urlPart output followed by p=signup in its
                // query string.
                context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33])));
                context.write("p=signup");
                // url.SE was set to 2 at the start, so &se=2 is appended here.
                if (ParameterExists.call(context, "url.SE")) {
                    context.write("&se=");
                    context.write(Caster.toString(context.urlScope().get(keys[0])));
                }
                context.write(" method=post name=stepform><td align=right width=1% nowrap>&nbsp;");
                // Each ERROR_ flag opens a red-background font tag in front of its label, marking
                // the field that failed.
                if (ParameterExists.call(context, "ERROR_NIC")) {
                    context.write("<font style=\"background:red;color:white;\">");
                }
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc19_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</font><font class=ft><font color=#99ffff>*</font></font>&nbsp;<br></td><td>&nbsp;<input type=text name=nic maxlength=20 size=20  ");
                if (ParameterExists.call(context, "form.NIC")) {
                    context.write("value=\"");
                    // Refilled values are HTML-encoded so quotes in a posted value cannot end the
                    // value attribute.
                    context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[7]))));
                    context.write("\"");
                }
                context.write("></td></tr>\r\n\r\n<tr class=tb1 onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd834_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',235);\" onmouseout=\"delayhidemenu();\"><td align=right>");
                if (ParameterExists.call(context, "ERROR_NAME")) {
                    context.write("<font style=\"background:red;color:white;\">");
                }
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc20_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</font><font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<input type=text name=name maxlength=20 size=20  ");
                if (ParameterExists.call(context, "form.NAME")) {
                    context.write("value=\"");
                    context.write(HTMLEditFormat.call(context,
                            Caster.toString(context.formScope().get(KeyConstants._NAME))));
                    context.write("\"");
                }
                context.write("></td></tr>\r\n\r\n<tr class=tb1 ");
                // The email row gets a tooltip only when url.SE is set and its server has no
                // tournament start.
                if (ParameterExists.call(context, "url.SE") && Operator.compare(IsDefined.call(context,
                        "application.server".concat(Caster.toString(context.urlScope().get(keys[0])))
                        .concat("_tournament_start")), "NO") == 0) {
                    context.write("onmouseover=\"ddm(this, event, '");
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langd835_".concat(Caster.toString(context.us().get(keys[5])))})));
                    context.write("',235);\"  onmouseout=\"delayhidemenu();\"");
                }
                context.write("><td align=right>");
                if (ParameterExists.call(context, "ERROR_EMAIL")) {
                    context.write("<font style=\"background:red;color:white;\">");
                }
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc33_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</font><font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<input type=text name=email maxlength=50 size=20  ");
                if (ParameterExists.call(context, "form.EMAIL")) {
                    context.write("value=\"");
                    context.write(HTMLEditFormat.call(context, Caster.toString(context.formScope().get(keys[8]))));
                    context.write("\"");
                }
                context.write("><br><font color=yellow class=fs>&nbsp;");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc50_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</font></td></tr>\r\n\r\n\r\n\r\n<Tr class=tb1><td align=right>");
                // ERROR_PASSWORD highlights both password labels, since a short password and a
                // mismatch both set it.
                if (ParameterExists.call(context, "ERROR_PASSWORD")) {
                    context.write("<font style=\"background:red;color:white;\">");
                }
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc35_".concat(Caster.toString(context.us().get(keys[5])))})));
                // The password fields are not refilled, so they are empty after every redraw.
                context.write("</font><font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<input type=password name=password size=10 maxlength=20></td></tr>\r\n<Tr class=tb1><td align=right nowrap class=fs>&nbsp;");
                if (ParameterExists.call(context, "ERROR_PASSWORD")) {
                    context.write("<font style=\"background:red;color:white;\">");
                }
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc36_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</font><font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<input type=password name=password2 size=10 maxlength=20></td></tr>\r\n\r\n<Tr class=tb1 onmouseover=\"ddm(this, event, 'Tell us where you are from<br>This is optional, you can leave it blank',235);\" onmouseout=\"delayhidemenu();\"><Td align=right class=fs>");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc37_".concat(Caster.toString(context.us().get(keys[5])))})));
                // The empty option posts the word null; the insert later turns it into 0.
                context.write("&nbsp;</td><td class=fs>&nbsp;<select name=region class=pic>\r\n\r\n<option value=null></option>\r\n");
                // TEMPREGION starts as a placeholder that matches no region number, so no option
                // is selected unless the country chain below replaces it.
                context.us().set(keys[63], "xxxxxxxx");
                context.write("\r\n");
                // A known, non-empty client.BCOUNTRY allows preselection. Two lookups lead from
                // the country to the region: application.country_<BCOUNTRY>_code gives a number,
                // and application.country_<number>_region gives the region; each is tested with
                // IsDefined first, so a missing entry keeps the placeholder.
                if (ParameterExists.call(context, "client.BCOUNTRY")
                        && Operator.compare(context.clientScope().get(keys[61]), "") != 0) {
                    context.write("\r\n\t");
                    if (IsDefined.call(context,
                            "application.country_".concat(Caster.toString(context.clientScope().get(keys[61])))
                            .concat("_code"))) {
                        context.write("\r\n\t\t");
                        if (IsDefined.call(context,
                                "application.country_"
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.country_"
                                .concat(Caster.toString(context.clientScope().get(keys[61]))).concat("_code")})))
                                .concat("_region"))) {
                            context.write("\r\n\t\t\t");
                            // With client.BCOUNTRY ab, application.country_ab_code 7 and
                            // application.country_7_region 3, TEMPREGION becomes 3 and region 3 is
                            // selected.
                            context.us()
                                    .set(keys[63],
                                    Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.clientScope().get(keys[61]))).concat("_code")})))
                                    .concat("_region")}));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n");
                    // Counts i from 1 to application.REGION_MAX inclusive; a maximum below 1
                    // writes no options besides the empty one. The step is fixed at 1, so the
                    // stepUp and zero-step tests take the counting-up path.
                    double from = 1.0;
                    double to = Caster.toDoubleValue(context.applicationScope().get(keys[64]));
                    double step = 1.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        // i lives in the variables scope through the reference, while index is a
                        // local copy that is advanced and written back at the end of each pass;
                        // the body reads i from the scope.
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            context.write("\r\n<option value=");
                            context.write(Caster.toString(context.us().get(KeyConstants._I)));
                            context.write(" ");
                            // selected is added when TEMPREGION equals i.
                            if (Operator.compare(context.us().get(keys[63]),
                                    context.us().get(KeyConstants._I)) == 0) {
                                context.write("selected");
                            }
                            context.write(">");
                            // Option labels are read from application.region_<i>.
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.region_"
                                    .concat(Caster.toString(context.us().get(KeyConstants._I)))})));
                            context.write("</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                } else {
                    context.write("\r\n");
                    // Same list without any preselection when the country is unknown.
                    double from = 1.0;
                    double to = Caster.toDoubleValue(context.applicationScope().get(keys[64]));
                    double step = 1.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            context.write("\r\n<option value=");
                            context.write(Caster.toString(context.us().get(KeyConstants._I)));
                            context.write(">");
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.region_"
                                    .concat(Caster.toString(context.us().get(KeyConstants._I)))})));
                            context.write("</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                }
                context.write("\r\n</select>\r\n</td></tr>\r\n\r\n<Tr class=tb1 onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd844_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',235);\" onmouseout=\"delayhidemenu();\"><Td align=right nowrap class=fs>");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc38_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("&nbsp;</td><td nowrap class=fs>&nbsp;<select name=country class=pic>\r\n\r\n<option value=null></option>\r\n");
                // Country options follow the same preselect rule, counting i from 1 to
                // application.COUNTRY_MAX.
                if (ParameterExists.call(context, "client.BCOUNTRY")
                        && Operator.compare(context.clientScope().get(keys[61]), "") != 0) {
                    context.write("\r\n");
                    double from = 1.0;
                    double to = Caster.toDoubleValue(context.applicationScope().get(keys[65]));
                    double step = 1.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            // TEMPI takes application.country_<i>_id, which becomes the option
                            // value and the key for the code, name and time lookups of this
                            // option.
                            context.us()
                                    .set(keys[66],
                                    Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.us().get(KeyConstants._I))).concat("_id")}));
                            context.write("\r\n<option value=");
                            context.write(Caster.toString(context.us().get(keys[66])));
                            // A country whose country_<TEMPI>_countrycode equals client.BCOUNTRY
                            // is selected.
                            if (Operator.compare(context.clientScope().get(keys[61]),
                                    Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.us().get(keys[66]))).concat("_countrycode")})) == 0) {
                                // The selected country's country_<TEMPI>_countrytime is stored in
                                // TEMPTIMEZONE, which decides which time zone list is drawn below;
                                // it stays undefined when no country matched.
                                context.us()
                                        .set(keys[67],
                                        Evaluate.call(context,
                                        new Object[]{"application.country_"
                                        .concat(Caster.toString(context.us().get(keys[66]))).concat("_countrytime")}));
                                context.write(" selected");
                            }
                            context.write(">");
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.us().get(keys[66]))).concat("_name")})));
                            context.write("</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                } else {
                    context.write("\r\n");
                    double from = 1.0;
                    double to = Caster.toDoubleValue(context.applicationScope().get(keys[65]));
                    double step = 1.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            context.us()
                                    .set(keys[66],
                                    Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.us().get(KeyConstants._I))).concat("_id")}));
                            context.write("\r\n<option value=");
                            context.write(Caster.toString(context.us().get(keys[66])));
                            context.write(">");
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.country_"
                                    .concat(Caster.toString(context.us().get(keys[66]))).concat("_name")})));
                            context.write("</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                }
                context.write("\r\n</select>\r\n</td></tr>\r\n\r\n<Tr class=tb1 onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd846_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',235);\"  onmouseout=\"delayhidemenu();\"><Td align=right class=fs>");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc39_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("<font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td class=fs>&nbsp;<select name=timezone class=pic>\r\n\r\n");
                // Without a non-empty TEMPTIMEZONE the half-hour list with local clock times is
                // drawn and 800 selected; with one, the 50-step list is drawn and the matching
                // value selected.
                if (!(ParameterExists.call(context, "TEMPTIMEZONE")
                        && Operator.compare(context.us().get(keys[67]), "") != 0)) {
                    context.write("\r\n");
                    // The leading comma leaves an empty first element, which
                    // listToArrayRemoveEmpty drops. Entries such as -030 and 030 are read as -30
                    // and 30 when compared and formatted.
                    Array array = ListUtil.listToArrayRemoveEmpty(",-2330,-2300,-2230,-2200,-2130,-2100,-2030,-2000,-1930,-1900,-1830,-1800,-1730,-1700,-1630,-1600,-1530,-1500,-1430,-1400,-1330,-1300,-1230,-1200,-1130,-1100,-1030,-1000,-930,-900,-830,-800,-730,-700,-630,-600,-530,-500,-430,-400,-330,-300,-230,-200,-130,-100,-030,000,030,100,130,200,230,300,330,400,430,500,530,600,630,700,730,800,830,900,930,1000,1030,1100,1130,1200,1230,1300,1330,1400,1430,1500,1530,1600,1630,1700,1730,1800,1830,1900,1930,2000,2030,2100,2130,2200,2230,2300,2330",
                            ",");
                    int size = array.size();
                    VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                    for (int i = 1; i <= size; i++) {
                        variableReference.set(context, array.getE(i));
                        context.write("\r\n");
                        // minutes between the server's time zone and the listed one
                        if (true) {
                            // I2 is the absolute value of i, so -530 and 530 both give 530.
                            if (Operator.compare(context.us().get(KeyConstants._I), 0.0) < 0) {
                                context.us()
                                        .set(keys[68],
                                        Operator.multiplyRef(context.us().get(KeyConstants._I), ConstantsDouble.__1));
                            } else {
                                context.us().set(keys[68], context.us().get(KeyConstants._I));
                            }
                            // Both values are formatted to four digits and split into hours and
                            // minutes: S_TIMEZONE = (first two digits of SERVER_TIMEZONE minus
                            // those of I2) * 60 + last two of SERVER_TIMEZONE minus last two of
                            // I2. With SERVER_TIMEZONE 800 and I2 530, 0800 and 0530 give (8 - 5)
                            // * 60 + 0 - 30 = 150.
                            context.us()
                                    .set(keys[69],
                                    Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Left.call(context,
                                    NumberFormat.call(context, context.applicationScope().get(keys[70]), "0000"), 2.0),
                                    Left.call(context, NumberFormat.call(context, context.us().get(keys[68]), "0000"),
                                    2.0)), ConstantsDouble._60),
                                    Right.call(context,
                                    NumberFormat.call(context, context.applicationScope().get(keys[70]), "0000"), 2.0)),
                                    Right.call(context, NumberFormat.call(context, context.us().get(keys[68]), "0000"),
                                    2.0)));
                            // TEMPI takes the absolute value again for the label.
                            if (Operator.compare(context.us().get(KeyConstants._I), 0.0) < 0) {
                                context.us()
                                        .set(keys[66],
                                        Operator.multiplyRef(context.us().get(KeyConstants._I), ConstantsDouble.__1));
                            } else {
                                context.us().set(keys[66], context.us().get(KeyConstants._I));
                            }
                            // Four digits, so 30 becomes 0030 and prints as 00:30.
                            context.us().set(keys[66], NumberFormat.call(context, context.us().get(keys[66]), "0000"));
                        }
                        context.write("\r\n<option value=");
                        context.write(Caster.toString(context.us().get(KeyConstants._I)));
                        context.write(" ");
                        // 800 is the option selected in this list.
                        if (Operator.compare(context.us().get(KeyConstants._I), 800.0) == 0) {
                            context.write("selected");
                        }
                        context.write(">");
                        // The clock time shown is now plus S_TIMEZONE minutes, formatted with
                        // hours, minutes and AM or PM; with 150 a current time of 10:00 AM is
                        // shown as 12:30 PM.
                        context.write(TimeFormat.call(context,
                                DateAdd.call(context, "n", Caster.toDoubleValue(context.us().get(keys[69])),
                                Now.call(context)), "hh:mm tt"));
                        context.write("  .....  ( ");
                        // The sign comes from i itself, because TEMPI has lost it: -530 is shown
                        // as - 05:30 GMT.
                        if (Operator.compare(context.us().get(KeyConstants._I), 0.0) < 0) {
                            context.write("-");
                        } else {
                            context.write("+");
                        }
                        context.write(" ");
                        context.write(Left.call(context, Caster.toString(context.us().get(keys[66])), 2.0));
                        context.write(":");
                        context.write(Right.call(context, Caster.toString(context.us().get(keys[66])), 2.0));
                        context.write(" GMT )</option>\r\n");
                    }
                    context.write("\r\n");
                } else {
                    context.write("\r\n");
                    // Runs from -2350 to 2350 in steps of 50, giving -2350, -2300, -2250 and so
                    // on; 150 becomes 0150 and is shown as + 01:50 GMT.
                    double from = -2350.0;
                    double to = 2350.0;
                    double step = 50.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            context.write("\r\n");
                            if (Operator.compare(context.us().get(KeyConstants._I), 0.0) < 0) {
                                context.us()
                                        .set(keys[66],
                                        Operator.multiplyRef(context.us().get(KeyConstants._I), ConstantsDouble.__1));
                            } else {
                                context.us().set(keys[66], context.us().get(KeyConstants._I));
                            }
                            context.write("\r\n");
                            context.us().set(keys[66], NumberFormat.call(context, context.us().get(keys[66]), "0000"));
                            context.write("\r\n<option value=");
                            context.write(Caster.toString(context.us().get(KeyConstants._I)));
                            context.write(" ");
                            // Selected when i equals TEMPTIMEZONE from the matched country.
                            if (Operator.compare(context.us().get(KeyConstants._I),
                                    context.us().get(keys[67])) == 0) {
                                context.write("selected");
                            }
                            context.write(">");
                            if (Operator.compare(context.us().get(KeyConstants._I), 0.0) < 0) {
                                context.write("-");
                            } else {
                                context.write("+");
                            }
                            context.write(" ");
                            context.write(Left.call(context, Caster.toString(context.us().get(keys[66])), 2.0));
                            context.write(":");
                            context.write(Right.call(context, Caster.toString(context.us().get(keys[66])), 2.0));
                            context.write(" GMT</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                }
                context.write("\r\n</select>\r\n</td></tr>\r\n\r\n\r\n\r\n<tr class=tb1 onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd847_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',235);\" onmouseout=\"delayhidemenu();\">\r\n<Td align=right>");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc40_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</td><td>&nbsp;<select name=server>\r\n");
                // When application.EA_CLUSTER is 14 only one server is offered, whose number comes
                // from application.SERVER_MAX; otherwise every server from 0 to SERVER_MAX is
                // listed.
                if (Operator.compare(context.applicationScope().get(keys[71]), 14.0) == 0) {
                    context.write("\r\n<option value=\"");
                    context.write(Caster.toString(context.applicationScope().get(keys[72])));
                    context.write("\">");
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.v_en_server"
                            .concat(Caster.toString(context.applicationScope().get(keys[72])))})));
                    context.write("</option>\r\n");
                } else {
                    context.write("\r\n");
                    // Starts at 0, so SERVER_MAX 3 gives four options, 0 to 3, each labelled from
                    // application.v_en_server<i>.
                    double from = 0.0;
                    double to = Caster.toDoubleValue(context.applicationScope().get(keys[72]));
                    double step = 1.0;
                    boolean stepUp = step > 0.0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        variableReference.set(from);
                        double index = from;
                        while (stepUp ? !(index > to) : index >= to) {
                            context.write("\r\n<option value=\"");
                            context.write(Caster.toString(context.us().get(KeyConstants._I)));
                            context.write("\" ");
                            // A posted form.SERVER decides the selection; only without it does
                            // url.SE, set to 2 at the start, select its option.
                            if (ParameterExists.call(context, "form.SERVER")) {
                                if (Operator.compare(context.formScope().get(keys[9]),
                                        context.us().get(KeyConstants._I)) == 0) {
                                    context.write("selected");
                                }
                            } else if (ParameterExists.call(context, "url.SE")
                                    && Operator.compare(context.urlScope().get(keys[0]),
                                    context.us().get(KeyConstants._I)) == 0) {
                                context.write("selected");
                            }
                            context.write(">");
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.v_en_server"
                                    .concat(Caster.toString(context.us().get(KeyConstants._I)))})));
                            context.write("</option>\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    context.write("\r\n");
                }
                context.write("\r\n</select>\r\n</td></tr>\r\n<tr class=tb1><td></td><td class=fs><input type=checkbox ");
                // The terms box is ticked unless ERROR_GUIDE exists, so a user who left it
                // unticked sees it unticked and its link in red.
                if (Operator.compare(ParameterExists.call(context, "ERROR_GUIDE"), "NO") == 0) {
                    context.write("checked");
                }
                context.write(" name=guide and value=1 class=pic> <a href=javascript:ch('i.cfm?popup=help&type=rule'); ");
                if (ParameterExists.call(context, "ERROR_GUIDE")) {
                    context.write("style=\"background:red;color:white;\"");
                }
                context.write("  onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd848_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',110);\" onmouseout=\"delayhidemenu();\">");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc51_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("</a></td></tr>\r\n<Tr class=tb1><Td>&nbsp;</td><Td>&nbsp;<input type=submit value=\" Register \" style=\"padding: 1% 5%;\" class=titlefont onmouseover=\"ddm(this, event, '");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd849_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("',100);\" onmouseout=\"delayhidemenu();\"></td>");
                // A new random number from 1 to 999999 drawn with SHA1PRNG on every redraw.
                context.us().set(keys[73], Caster.toRef(RandRange.call(context, 1.0, 999999.0, "SHA1PRNG")));
                // Saved in session.SIGNUPCHECK; the next post takes the validation path only when
                // this session key exists.
                context.sessionScope().set(keys[74], context.us().get(keys[73]));
                // The same number travels back in the hidden signupcheck field.
                context.write("<input type=hidden name=signupcheck value=\"");
                context.write(Caster.toString(context.us().get(keys[73])));
                context.write("\"></form></tr>\r\n</table>\r\n\r\n</td>");
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\r\n\r\n");
            // SUGGESTNIC is defined only when one of the nickname checks failed in this request,
            // since it lives in the variables scope. The block opens a second table cell beside
            // the form and closes it after all suggestion parts.
            if (ParameterExists.call(context, "SUGGESTNIC")) {
                context.write("\r\n\t");
                context.outputStart();
                try {
                    context.write("<td>&nbsp;</td><td><table class=DefaultLogin style=\"width: 250px; margin: auto; text-align: center;\"><tr class=tranbox2 onmouseover=\"ddm(this, event, '");
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langd849_".concat(Caster.toString(context.us().get(keys[5])))})));
                    context.write("',-105);\" onmouseout=\"delayhidemenu();\"><td><font color=orange class=fs><u>");
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1719_".concat(Caster.toString(context.us().get(keys[5])))})));
                    context.write("</u></font><br><img src=");
                    context.write(Caster.toString(context.us().get(keys[6])));
                    context.write("sp_.gif height=5><br>");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\t");
                // A non-empty SUGGESTNIC comes only from the special-character branch; it is tried
                // as it is first.
                if (Operator.compare(Len.call(context, context.us().get(keys[11])), 0.0) > 0) {
                    context.write("\r\n\t\t");
                    // TRYNIC is the working nickname of every suggestion step below, and each step
                    // overwrites it.
                    context.us().set(keys[75], context.us().get(keys[11]));
                    context.write("\r\n\t\t");
                    context.outputStart();
                    try {
                        // Checks whether TRYNIC exists on the posted server; the result replaces
                        // c.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:738");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(keys[10]));
                            query.setName("c");
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        context.write("select id from `user` where nic='");
                                        context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                        context.write("' and server=");
                                        context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\t\t");
                    // No row means TRYNIC is free and a clickable suggestion is written.
                    if (Operator.compare(VariableUtilImpl.recordcount(context,
                            context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                        context.write("\r\n\t\t\t");
                        context.outputStart();
                        try {
                            // The link's onclick fills the nickname field of stepform with TRYNIC.
                            context.write("<a href=# onclick=document.stepform.nic.value='");
                            context.write(Caster.toString(context.us().get(keys[75])));
                            context.write("';>");
                            context.write(Caster.toString(context.us().get(keys[75])));
                            context.write("</a> <font class=fsg>");
                            context.write(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1726_"
                                    .concat(Caster.toString(context.us().get(keys[5])))})));
                            context.write("</font><br><img src=");
                            context.write(Caster.toString(context.us().get(keys[6])));
                            context.write("sp_.gif height=2><br>");
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                    } else {
                        context.write("\r\n\t\t\t");
                        context.outputStart();
                        try {
                            // Otherwise the word taken follows the name, and digit variants are
                            // tried while there is room for one more character.
                            context.write("<font class=fsg>");
                            context.write(Caster.toString(context.us().get(keys[75])));
                            context.write(" taken</font><br><img src=");
                            context.write(Caster.toString(context.us().get(keys[6])));
                            context.write("sp_.gif height=2><br>");
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                        // 19 characters or fewer, so appending one digit stays within the
                        // 20-character limit.
                        if (Operator.compare(Len.call(context, context.us().get(keys[75])), 19.0) <= 0) {
                            context.write("\r\n\t\t\t\t");
                            context.us().set(keys[76], ConstantsDouble._0);
                            context.write("\r\n\t\t\t\t");
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/p_signup.cfm:745");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[10]));
                                    query.setName("c");
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                // Each digit in the list adds a subselect aliased
                                                // n<digit> that looks for TRYNIC followed by that
                                                // digit on the posted server; FROM cluster LIMIT 1
                                                // only supplies a single row to carry these columns.
                                                // For TRYNIC abc the columns are n4, n6, n7, n8 and
                                                // n9 for abc4, abc6, abc7, abc8 and abc9.
                                                context.write("select id ");
                                                Array array = ListUtil.listToArrayRemoveEmpty("4,6,7,8,9", ',');
                                                int size = array.size();
                                                VariableReference variableReference = VariableInterpreter.getVariableReference(context,
                                                        "i");
                                                for (int i = 1; i <= size; i++) {
                                                    variableReference.set(context, array.getE(i));
                                                    context.write(",(select id from `user` \twhere nic='");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                                    // TRYNIC and the digit are written back to back
                                                    // inside one pair of quotes, so they form a single
                                                    // string value.
                                                    context.writePSQ(Caster.toString(context.us().get(KeyConstants._I)));
                                                    context.write("' and server=");
                                                    context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                                    context.write(" limit 1) as n");
                                                    context.writePSQ(Caster.toString(context.us().get(KeyConstants._I)));
                                                }
                                                context.write(" from cluster LIMIT 1");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t\t");
                            // Walks the same digits over the returned row.
                            Array array = ListUtil.listToArrayRemoveEmpty("4,6,7,8,9", ',');
                            int size = array.size();
                            VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                            for (int i = 1; i <= size; i++) {
                                variableReference.set(context, array.getE(i));
                                context.write("\r\n\t\t\t\t\t");
                                // c.n<digit> is read with Evaluate; an empty value means no user
                                // holds that variant, and it is offered.
                                if (Operator.compare(Len.call(context,
                                        Evaluate.call(context,
                                        new Object[]{"c.n".concat(Caster.toString(context.us().get(KeyConstants._I)))})),
                                        0.0) == 0) {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        // The variant is written as TRYNIC followed by the digit,
                                        // both in the onclick value and as the link text.
                                        context.write("<a href=# onclick=document.stepform.nic.value='");
                                        context.write(Caster.toString(context.us().get(keys[75])));
                                        context.write(Caster.toString(context.us().get(KeyConstants._I)));
                                        context.write("';>");
                                        context.write(Caster.toString(context.us().get(keys[75])));
                                        context.write(Caster.toString(context.us().get(KeyConstants._I)));
                                        context.write("</a> <font \t\tclass=fs color=gray>");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc1726_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("</font><br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=2><br>");
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                        }
                        context.write("\r\n\t\t");
                    }
                    context.write("\r\n\t");
                }
                context.write("\r\n\r\n\r\n\r\n\t");
                // Email-based suggestion, only when the address passed its checks.
                if (Operator.compare(ParameterExists.call(context, "ERROR_EMAIL"), "NO") == 0) {
                    context.write("\r\n\t\t");
                    if (Operator.compare((Object) REFind.call(context, "@",
                            Caster.toString(context.formScope().get(keys[8]))), 1.0) > 0) {
                        context.write("\r\n\t\t\t");
                        // Takes the characters before the @: Mid from 1 with length 5 - 1 = 4
                        // gives ab.c.
                        context.us()
                                .set(keys[75],
                                Mid.call(context, Caster.toString(context.formScope().get(keys[8])), 1.0,
                                Caster.toDoubleValue(Operator.minusRef(REFind.call(context, "@",
                                Caster.toString(context.formScope().get(keys[8]))), ConstantsDouble._1))));
                        context.write("\r\n");
                        // The same character stripping as for the nickname suggestion, so ab.c
                        // becomes abc.
                        if (true) {
                            if (Operator.ct(context.us().get(keys[75]), "!")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "!", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "~")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "~", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "#")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "#", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "`")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "`", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "@")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "@", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "$")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "$", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "%")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "%", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "&")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "&", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "(")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "(", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ")")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ")", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "-")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "-", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "?")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "?", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "'")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "'", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "_")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "_", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "/")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "/", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "+")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "+", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "<")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "<", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "=")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "=", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ">")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ">", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "[")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "[", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "]")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "]", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ".")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ".", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ",")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ",", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), " ")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), " ", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "\\")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "\\", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "|")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "|", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ";")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ";", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ":")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ":", "", "ALL"));
                            }
                        }
                        context.write("\r\n\t\t\t");
                        context.outputStart();
                        try {
                            // Checks the cleaned local part on the posted server.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:790");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[10]));
                                query.setName("c");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("select id from `user` where nic='");
                                            context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                            context.write("' and server=");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                        // Offered only when free; a taken local part is skipped without any note.
                        if (Operator.compare(VariableUtilImpl.recordcount(context,
                                context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                            context.write("\r\n\t\t\t\t");
                            context.outputStart();
                            try {
                                context.write("<a href=# onclick=document.stepform.nic.value='");
                                context.write(Caster.toString(context.us().get(keys[75])));
                                context.write("';>");
                                context.write(Caster.toString(context.us().get(keys[75])));
                                context.write("</a> <font class=fsg>");
                                context.write(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc1726_"
                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                context.write("</font><br><img src=");
                                context.write(Caster.toString(context.us().get(keys[6])));
                                context.write("sp_.gif height=2><br>");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                        }
                        context.write("\r\n\t\t");
                    }
                    context.write("\r\n\t");
                }
                context.write("\r\n\r\n\t");
                // Name-based suggestions, only when the name passed its length check.
                if (Operator.compare(ParameterExists.call(context, "ERROR_NAME"), "NO") == 0) {
                    context.write("\r\n\t\t");
                    // Needs a space after the first character: for ab cd ef the first space is at
                    // position 3.
                    if (Operator.compare((Object) REFind.call(context, " ",
                            Caster.toString(context.formScope().get(KeyConstants._NAME))), 1.0) > 0) {
                        context.write("\r\n\t\t\t");
                        // The first word, Mid from 1 with length 3 - 1 = 2, giving ab.
                        context.us()
                                .set(keys[75],
                                Mid.call(context, Caster.toString(context.formScope().get(KeyConstants._NAME)), 1.0,
                                Caster.toDoubleValue(Operator.minusRef(REFind.call(context, " ",
                                Caster.toString(context.formScope().get(KeyConstants._NAME))), ConstantsDouble._1))));
                        context.write("\r\n\t\t\t");
                        if (true) {
                            if (Operator.ct(context.us().get(keys[75]), "!")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "!", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "~")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "~", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "#")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "#", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "`")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "`", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "@")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "@", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "$")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "$", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "%")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "%", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "&")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "&", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "(")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "(", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ")")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ")", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "-")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "-", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "?")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "?", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "'")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "'", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "_")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "_", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "/")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "/", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "+")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "+", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "<")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "<", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "=")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "=", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ">")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ">", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "[")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "[", "{", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "]")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "]", "}", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ".")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ".", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ",")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ",", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), " ")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), " ", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "\\")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "\\", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), "|")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), "|", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ";")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ";", "", "ALL"));
                            }
                            if (Operator.ct(context.us().get(keys[75]), ":")) {
                                context.us().set(keys[75],
                                        Replace.call(context, Caster.toString(context.us().get(keys[75])), ":", "", "ALL"));
                            }
                        }
                        context.write("\r\n\t\t\t");
                        context.outputStart();
                        try {
                            // Checks the cleaned first word on the posted server.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:830");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[10]));
                                query.setName("c");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("select id from `user` where nic='");
                                            context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                            context.write("' and server=");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                        if (Operator.compare(VariableUtilImpl.recordcount(context,
                                context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                            context.write("\r\n\t\t\t\t");
                            context.outputStart();
                            try {
                                context.write("<a href=# onclick=document.stepform.nic.value='");
                                context.write(Caster.toString(context.us().get(keys[75])));
                                context.write("';>");
                                context.write(Caster.toString(context.us().get(keys[75])));
                                context.write("</a> <font class=fsg>");
                                context.write(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc1726_"
                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                context.write("</font><br><img src=");
                                context.write(Caster.toString(context.us().get(keys[6])));
                                context.write("sp_.gif height=2><br>");
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                        }
                        context.write("\r\n\t\t\t");
                        // The cleaned first word is kept in NICLEN1 for the combinations below.
                        context.us().set(keys[77], context.us().get(keys[75]));
                        context.write("\r\n\r\n\t\t\t");
                        // TEMPNAME becomes everything after the first space; for ab cd ef that is
                        // cd ef.
                        context.us()
                                .set(keys[78],
                                Mid.call(context, Caster.toString(context.formScope().get(KeyConstants._NAME)),
                                Caster.toDoubleValue(Operator.plusRef(REFind.call(context, " ",
                                Caster.toString(context.formScope().get(KeyConstants._NAME))), ConstantsDouble._1)),
                                9999.0));
                        context.write("\r\n\t\t\t");
                        if (Operator.compare(Len.call(context, context.us().get(keys[78])), 0.0) > 0) {
                            context.write("\r\n\t\t\t\t");
                            // NICLEN2 and NICLEN3 start empty, so a missing word leaves an empty
                            // part in the combinations.
                            context.us().set(keys[79], "");
                            context.write("\r\n\t\t\t\t");
                            context.us().set(keys[80], "");
                            context.write("\r\n\t\t\t\t");
                            // LENEND is the position of the next space in TEMPNAME, or 9999 when
                            // there is none or it comes first.
                            if (Operator.compare((Object) REFind.call(context, " ",
                                    Caster.toString(context.us().get(keys[78]))), 1.0) > 0) {
                                context.write("\r\n\t\t\t\t\t");
                                context.us()
                                        .set(keys[81],
                                        REFind.call(context, " ", Caster.toString(context.us().get(keys[78]))));
                                context.write("\r\n\t\t\t\t");
                            } else {
                                context.write("\r\n\t\t\t\t\t");
                                context.us().set(keys[81], Caster.toDouble(9999.0));
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t\t");
                            // A LENEND above 1 means the next word is not empty: for cd ef it is
                            // 3, giving cd; for a last word such as ef it is 9999, and Mid takes
                            // up to 9998 characters, which is the whole word.
                            if (Operator.compare(context.us().get(keys[81]), 1.0) > 0) {
                                context.write("\r\n\t\t\t\t\t");
                                context.us()
                                        .set(keys[75],
                                        Mid.call(context, Caster.toString(context.us().get(keys[78])), 1.0,
                                        Caster.toDoubleValue(Operator.minusRef(context.us().get(keys[81]),
                                        ConstantsDouble._1))));
                                context.write("\r\n\t\t\t\t\t");
                                if (true) {
                                    if (Operator.ct(context.us().get(keys[75]), "!")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "!", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "~")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "~", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "#")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "#", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "`")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "`", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "@")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "@", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "$")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "$", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "%")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "%", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "&")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "&", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "(")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "(", "{", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ")")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ")", "}", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "-")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "-", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "?")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "?", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "'")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "'", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "_")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "_", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "/")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "/", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "+")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "+", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "<")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "<", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "=")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "=", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ">")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ">", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "[")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "[", "{", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "]")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "]", "}", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ".")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ".", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ",")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ",", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), " ")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), " ", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "\\")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "\\", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), "|")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), "|", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ";")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ";", "", "ALL"));
                                    }
                                    if (Operator.ct(context.us().get(keys[75]), ":")) {
                                        context.us().set(keys[75],
                                                Replace.call(context, Caster.toString(context.us().get(keys[75])), ":", "", "ALL"));
                                    }
                                }
                                context.write("\r\n\t\t\t\t\t");
                                context.outputStart();
                                try {
                                    // Checks the cleaned second word on the posted server.
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/p_signup.cfm:877");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[10]));
                                        query.setName("c");
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("select id from `user` where nic='");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                                    context.write("' and \tserver=");
                                                    context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable e) {
                                                query.doCatch(e);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(VariableUtilImpl.recordcount(context,
                                        context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        context.write("<a href=# onclick=document.stepform.nic.value='");
                                        context.write(Caster.toString(context.us().get(keys[75])));
                                        context.write("';>");
                                        context.write(Caster.toString(context.us().get(keys[75])));
                                        context.write("</a> <font class=fsg>");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc1726_"
                                                .concat(Caster.toString(context.us().get(keys[5])))})));
                                        context.write("</font><br><img src=");
                                        context.write(Caster.toString(context.us().get(keys[6])));
                                        context.write("sp_.gif height=2><br>");
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t\t");
                                // The cleaned second word becomes NICLEN2.
                                context.us().set(keys[79], context.us().get(keys[75]));
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t\t");
                            // Moves past the next space. When there is none REFind gives 0, and
                            // Mid from position 1 keeps TEMPNAME unchanged, so for a two-word name
                            // TEMPNAME still holds the second word.
                            context.us()
                                    .set(keys[78],
                                    Mid.call(context, Caster.toString(context.us().get(keys[78])),
                                    Caster.toDoubleValue(Operator.plusRef(REFind.call(context, " ",
                                    Caster.toString(context.us().get(keys[78]))), ConstantsDouble._1)), 9999.0));
                            context.write("\r\n\t\t\t\t");
                            // The comparison with NICLEN2 catches that unchanged case: for ab cd,
                            // TEMPNAME stays cd, equal to NICLEN2, and no third word is tried. For
                            // ab cd ef, TEMPNAME is ef and goes on to become NICLEN3.
                            if (Operator.compare(Len.call(context, context.us().get(keys[78])), 0.0) > 0
                                    && Operator.compare(context.us().get(keys[78]),
                                    context.us().get(keys[79])) != 0) {
                                context.write("\r\n\t\t\t\t\t");
                                if (Operator.compare((Object) REFind.call(context, " ",
                                        Caster.toString(context.us().get(keys[78]))), 1.0) > 0) {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.us()
                                            .set(keys[81],
                                            REFind.call(context, " ", Caster.toString(context.us().get(keys[78]))));
                                    context.write("\r\n\t\t\t\t\t");
                                } else {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.us().set(keys[81], Caster.toDouble(9999.0));
                                    context.write("\r\n\t\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(context.us().get(keys[81]), 1.0) > 0) {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.us()
                                            .set(keys[75],
                                            Mid.call(context, Caster.toString(context.us().get(keys[78])), 1.0,
                                            Caster.toDoubleValue(Operator.minusRef(context.us().get(keys[81]),
                                            ConstantsDouble._1))));
                                    context.write("\r\n\t\t\t\t\t\t");
                                    if (true) {
                                        if (Operator.ct(context.us().get(keys[75]), "!")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "!", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "~")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "~", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "#")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "#", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "`")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "`", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "@")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "@", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "$")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "$", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "%")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "%", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "&")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "&", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "(")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "(", "{", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ")")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ")", "}", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "-")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "-", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "?")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "?", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "'")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "'", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "_")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "_", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "/")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "/", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "+")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "+", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "<")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "<", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "=")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "=", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ">")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ">", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "[")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "[", "{", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "]")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "]", "}", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ".")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ".", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ",")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ",", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), " ")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), " ", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "\\")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "\\", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), "|")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), "|", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ";")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ";", "", "ALL"));
                                        }
                                        if (Operator.ct(context.us().get(keys[75]), ":")) {
                                            context.us().set(keys[75],
                                                    Replace.call(context, Caster.toString(context.us().get(keys[75])), ":", "", "ALL"));
                                        }
                                    }
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        // Checks the cleaned third word on the posted server.
                                        Query query = (Query) ((PageContextImpl) context)
                                                .use("lucee.runtime.tag.Query", "cfquery", 0,
                                                "/var/www/html/ucc/p_signup.cfm:922");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(context.us().get(keys[10]));
                                            query.setName("c");
                                            int doStartTag = query.doStartTag();
                                            if (doStartTag != Tag.SKIP_BODY) {
                                                context.initBody(query, doStartTag);
                                                try {
                                                    do {
                                                        context.write("select id from `user` where nic='");
                                                        context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                                        context.write("' and \tserver=");
                                                        context.writePSQ(Caster.toString(context.formScope()
                                                                .get(keys[9])));
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable e) {
                                                    query.doCatch(e);
                                                } finally {
                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                        context.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) context).reuse(query);
                                        }
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t\t\t");
                                    if (Operator.compare(VariableUtilImpl.recordcount(context,
                                            context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                                        context.write("\r\n\t\t\t\t\t\t\t");
                                        context.outputStart();
                                        try {
                                            context.write("<a href=# onclick=document.stepform.nic.value='");
                                            context.write(Caster.toString(context.us().get(keys[75])));
                                            context.write("';>");
                                            context.write(Caster.toString(context.us().get(keys[75])));
                                            context.write("</a> <font class=fsg>");
                                            context.write(Caster.toString(Evaluate.call(context,
                                                    new Object[]{"application.langc1726_"
                                                    .concat(Caster.toString(context.us().get(keys[5])))})));
                                            context.write("</font><br><img src=");
                                            context.write(Caster.toString(context.us().get(keys[6])));
                                            context.write("sp_.gif height=2><br>");
                                        } finally {
                                            context.outputEnd();
                                        }
                                        context.write("\r\n\t\t\t\t\t\t");
                                    }
                                    context.write("\r\n\t\t\t\t\t\t");
                                    // The cleaned third word becomes NICLEN3.
                                    context.us().set(keys[80], context.us().get(keys[75]));
                                    context.write("\r\n\t\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t\t");
                            // Combinations need at least the first two words.
                            if (Operator.compare(Len.call(context, context.us().get(keys[77])), 0.0) > 0
                                    && Operator.compare(Len.call(context, context.us().get(keys[79])), 0.0) > 0) {
                                context.write("\r\n\t\t\t\t\t");
                                // combinations of the name parts as nickname suggestions
                                if (true) {
                                    // Each part is written with a capital first letter and the
                                    // rest in lower case, then joined. TVN1 is first plus second:
                                    // ab and cd give AbCd.
                                    context.us()
                                            .set(keys[82],
                                            UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[77])), 1.0))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[77])), 2.0, 9999.0)))
                                            .concat(UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[79])), 1.0)))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[79])), 2.0, 9999.0))));
                                    // TVN2 swaps the order: CdAb.
                                    context.us()
                                            .set(keys[83],
                                            UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[79])), 1.0))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[79])), 2.0, 9999.0)))
                                            .concat(UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[77])), 1.0)))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[77])), 2.0, 9999.0))));
                                    // TVN3 is third plus first, EfAb for ab cd ef; with no third
                                    // word the empty part adds nothing and it is just Ab.
                                    context.us()
                                            .set(keys[84],
                                            UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[80])), 1.0))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[80])), 2.0, 9999.0)))
                                            .concat(UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[77])), 1.0)))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[77])), 2.0, 9999.0))));
                                    // TVN4 is first plus third: AbEf, or Ab alone without a third
                                    // word.
                                    context.us()
                                            .set(keys[85],
                                            UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[77])), 1.0))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[77])), 2.0, 9999.0)))
                                            .concat(UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[80])), 1.0)))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[80])), 2.0, 9999.0))));
                                    // TVN5 is second plus third: CdEf, or Cd alone.
                                    context.us()
                                            .set(keys[86],
                                            UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[79])), 1.0))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[79])), 2.0, 9999.0)))
                                            .concat(UCase.call(context,
                                            Left.call(context, Caster.toString(context.us().get(keys[80])), 1.0)))
                                            .concat(LCase.call(context,
                                            Mid.call(context, Caster.toString(context.us().get(keys[80])), 2.0, 9999.0))));
                                }
                                context.write("\r\n\t\t\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/p_signup.cfm:937");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[10]));
                                        query.setName("c");
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    // One query covers all five combinations; a
                                                    // subselect aliased n<i> is added only for a
                                                    // non-empty tvn<i>.
                                                    context.write("select id ");
                                                    double from = 1.0;
                                                    double to = 5.0;
                                                    double step = 1.0;
                                                    boolean stepUp = step > 0.0;
                                                    if (step != 0.0) {
                                                        VariableReference variableReference = VariableInterpreter.getVariableReference(context,
                                                                "i");
                                                        variableReference.set(from);
                                                        double index = from;
                                                        while (stepUp ? !(index > to) : index >= to) {
                                                            // tvn<i> is read with Evaluate from the variables
                                                            // scope, where the TVN values were stored.
                                                            if (Operator.compare(Len.call(context,
                                                                    Evaluate.call(context,
                                                                    new Object[]{"tvn"
                                                                    .concat(Caster.toString(context.us()
                                                                    .get(KeyConstants._I)))})), 0.0) > 0) {
                                                                context.write(",(select id from `user` where nic='");
                                                                context.writePSQ(Caster.toString(Evaluate.call(context,
                                                                        new Object[]{"tvn"
                                                                        .concat(Caster.toString(context.us()
                                                                        .get(KeyConstants._I)))})));
                                                                context.write("' and server=");
                                                                context.writePSQ(Caster.toString(context.formScope()
                                                                        .get(keys[9])));
                                                                context.write(" LIMIT 1) as n");
                                                                context.writePSQ(Caster.toString(context.us()
                                                                        .get(KeyConstants._I)));
                                                            }
                                                            variableReference.set(index += step);
                                                        }
                                                    }
                                                    context.write(" from cluster LIMIT 1");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable e) {
                                                query.doCatch(e);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t\t");
                                // Offers each combination whose column came back empty.
                                double from = 1.0;
                                double to = 5.0;
                                double step = 1.0;
                                boolean stepUp = step > 0.0;
                                if (step != 0.0) {
                                    VariableReference variableReference = VariableInterpreter.getVariableReference(context,
                                            "i");
                                    variableReference.set(from);
                                    double index = from;
                                    while (stepUp ? !(index > to) : index >= to) {
                                        context.write("\r\n\t\t\t\t\t\t");
                                        if (Operator.compare(Len.call(context,
                                                Evaluate.call(context,
                                                new Object[]{"c.n"
                                                .concat(Caster.toString(context.us().get(KeyConstants._I)))})), 0.0)
                                                == 0) {
                                            context.write("\r\n\t\t\t\t\t\t\t");
                                            context.outputStart();
                                            try {
                                                context.write("<a href=# onclick=document.stepform.nic.value='");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"tvn"
                                                        .concat(Caster.toString(context.us().get(KeyConstants._I)))})));
                                                context.write("';>");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"tvn"
                                                        .concat(Caster.toString(context.us().get(KeyConstants._I)))})));
                                                context.write("</a> <font class=fsg>");
                                                context.write(Caster.toString(Evaluate.call(context,
                                                        new Object[]{"application.langc1726_"
                                                        .concat(Caster.toString(context.us().get(keys[5])))})));
                                                context.write("</font><br><img src=");
                                                context.write(Caster.toString(context.us().get(keys[6])));
                                                context.write("sp_.gif height=2><br>");
                                            } finally {
                                                context.outputEnd();
                                            }
                                            context.write("\r\n\t\t\t\t\t\t");
                                        }
                                        context.write("\r\n\t\t\t\t\t");
                                        variableReference.set(index += step);
                                    }
                                }
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                        }
                        context.write("\r\n\t\t");
                    }
                    context.write("\r\n\t");
                }
                context.write("\r\n\t");
                context.outputStart();
                try {
                    context.write("<br>");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\t");
                // DUPLICATEFLAG comes from the duplicate check: the posted nickname itself gets
                // digit variants, tested and offered the same way as above.
                if (ParameterExists.call(context, "DUPLICATEFLAG")) {
                    context.write("\r\n\t\t");
                    context.us().set(keys[75], context.formScope().get(keys[7]));
                    context.write("\r\n\t\t");
                    // Same 19-character limit, so a digit still fits.
                    if (Operator.compare(Len.call(context, context.us().get(keys[75])), 19.0) <= 0) {
                        context.write("\r\n\t\t\t");
                        context.us().set(keys[76], ConstantsDouble._0);
                        context.write("\r\n\t\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_signup.cfm:952");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[10]));
                                query.setName("c");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("select id ");
                                            Array array = ListUtil.listToArrayRemoveEmpty("4,6,7,8,9", ',');
                                            int size = array.size();
                                            VariableReference variableReference = VariableInterpreter.getVariableReference(context,
                                                    "i");
                                            for (int i = 1; i <= size; i++) {
                                                variableReference.set(context, array.getE(i));
                                                context.write(",(select id from `user` \twhere nic='");
                                                context.writePSQ(Caster.toString(context.us().get(keys[75])));
                                                context.writePSQ(Caster.toString(context.us().get(KeyConstants._I)));
                                                context.write("' and server=");
                                                context.writePSQ(Caster.toString(context.formScope().get(keys[9])));
                                                context.write(" LIMIT 1) as n");
                                                context.writePSQ(Caster.toString(context.us().get(KeyConstants._I)));
                                            }
                                            context.write(" from cluster LIMIT 1");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                        Array array = ListUtil.listToArrayRemoveEmpty("4,6,7,8,9", ',');
                        int size = array.size();
                        VariableReference variableReference = VariableInterpreter.getVariableReference(context, "i");
                        for (int i = 1; i <= size; i++) {
                            variableReference.set(context, array.getE(i));
                            context.write("\r\n\t\t\t\t");
                            if (Operator.compare(Len.call(context,
                                    Evaluate.call(context,
                                    new Object[]{"c.n".concat(Caster.toString(context.us().get(KeyConstants._I)))})),
                                    0.0) == 0) {
                                context.write("\r\n\t\t\t\t\t");
                                context.outputStart();
                                try {
                                    context.write("<a href=# onclick=document.stepform.nic.value='");
                                    context.write(Caster.toString(context.us().get(keys[75])));
                                    context.write(Caster.toString(context.us().get(KeyConstants._I)));
                                    context.write("';>");
                                    context.write(Caster.toString(context.us().get(keys[75])));
                                    context.write(Caster.toString(context.us().get(KeyConstants._I)));
                                    context.write("</a> <font \t\tclass=fs color=gray>");
                                    context.write(Caster.toString(Evaluate.call(context,
                                            new Object[]{"application.langc1726_"
                                            .concat(Caster.toString(context.us().get(keys[5])))})));
                                    context.write("</font><br><img src=");
                                    context.write(Caster.toString(context.us().get(keys[6])));
                                    context.write("sp_.gif height=2><br>");
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                        }
                        context.write("\r\n\t\t");
                    }
                    context.write("\r\n\t");
                }
                context.write("\r\n\r\n\t");
                context.outputStart();
                try {
                    // Closes the table cell opened at the start of the suggestion block.
                    context.write("</td></tr></table>");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n");
            }
            context.write("\r\n\r\n");
            context.outputStart();
            try {
                // Footer note for the star that marks required fields, written whenever the form
                // is drawn.
                context.write("\r\n<p style=\"margin: auto; text-align: center;\">\r\n<font class=black>&nbsp;<font class=ft><font color=#99ffff>*</font></font> ");
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langc52_".concat(Caster.toString(context.us().get(keys[5])))})));
                context.write("&nbsp;</font>\r\n</p>\r\n");
            } finally {
                context.outputEnd();
            }
            context.write("\r\n");
        }
        context.write("\r\n");
        return null;
    }

    /**
     * Returns null for every function and argument, so no user-defined function on this page
     * yields a value through this entry point.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex)
            throws Throwable {
        return null;
    }

    /**
     * Does nothing for any thread index.
     */
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    /**
     * Hands back the caller's default unchanged for every function and argument index, so no
     * default is computed here.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex,
            Object defaultValue) {
        return defaultValue;
    }

    /**
     * Each call builds a new array and replaces the previous one. The keys are held in a plain
     * array, so each name is reached by its position: adding names at the end keeps existing
     * positions, while inserting or reordering moves every later one.
     */
    private final void initKeys() {
        // Positions read most in call: 3 FORMFLAG, 4 ERRORMSG, 5 XW (joined to every application
        // language name), 6 IDIR, 7 NIC, 8 EMAIL, 9 SERVER, 10 DS, 11 SUGGESTNIC, 23 DS_GCC, 44
        // GETUSERID, 61 BCOUNTRY, 75 TRYNIC.
        this.keys = new Collection.Key[] { KeyImpl.intern("SE"),
                KeyImpl.intern("SERVER_PARTNER"),
                KeyImpl.intern("SERVER_NAME"), KeyImpl.intern("FORMFLAG"),
                KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"),
                KeyImpl.intern("IDIR"), KeyImpl.intern("NIC"),
                KeyImpl.intern("EMAIL"), KeyImpl.intern("SERVER"),
                KeyImpl.intern("DS"), KeyImpl.intern("SUGGESTNIC"),
                KeyImpl.intern("DUPLICATEFLAG"), KeyImpl.intern("ERROR_NIC"),
                KeyImpl.intern("COUNTRY"), KeyImpl.intern("TIMEZONE"),
                KeyImpl.intern("ERROR_NAME"), KeyImpl.intern("ERROR_EMAIL"),
                KeyImpl.intern("PASSWORD"), KeyImpl.intern("ERROR_PASSWORD"),
                KeyImpl.intern("GUIDE"), KeyImpl.intern("ERROR_GUIDE"),
                KeyImpl.intern("PASSWORD2"), KeyImpl.intern("DS_GCC"),
                KeyImpl.intern("GETBAN"), KeyImpl.intern("REMOTE_ADDR"),
                KeyImpl.intern("TRADEREF"), KeyImpl.intern("CLIENT_TRADEREF"),
                KeyImpl.intern("GETSERVER"), KeyImpl.intern("CLIENT_ANNEX"),
                KeyImpl.intern("BONUS"), KeyImpl.intern("BONUSFLAG"),
                KeyImpl.intern("AF"), KeyImpl.intern("RANURL"),
                KeyImpl.intern("ADSHIZMOO"), KeyImpl.intern("AD4GAME"),
                KeyImpl.intern("CFTOKEN2"), KeyImpl.intern("REGION"),
                KeyImpl.intern("SKOTOS_NIC"),
                KeyImpl.intern("BLUEHYPPONAME"), KeyImpl.intern("PARTNER"),
                KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("TEMP_RACE"),
                KeyImpl.intern("TEMP_USERID"), KeyImpl.intern("GETUSERID"),
                KeyImpl.intern("TEMP_SERVER"),
                KeyImpl.intern("TEMP_SINGUPFLAG"),
                KeyImpl.intern("ROWCOUNT"), KeyImpl.intern("TEMPIP"),
                KeyImpl.intern("NUMERICIP"), KeyImpl.intern("FORM_CODE"),
                KeyImpl.intern("EMAILSERVER"),
                KeyImpl.intern("EMAILSERVER_HOTMAIL"),
                KeyImpl.intern("EMAILFROM"),
                KeyImpl.intern("EMAILSERVERFROM_HOTMAIL"),
                KeyImpl.intern("EMAILSERVERFROM"),
                KeyImpl.intern("SERVERLOG"),
                KeyImpl.intern("STAT_REFERRAL"),
                KeyImpl.intern("HTTP_USER_AGENT"),
                KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("IP"),
                KeyImpl.intern("BCOUNTRY"),
                KeyImpl.intern("BROWSERWARNING"),
                KeyImpl.intern("TEMPREGION"), KeyImpl.intern("REGION_MAX"),
                KeyImpl.intern("COUNTRY_MAX"), KeyImpl.intern("TEMPI"),
                KeyImpl.intern("TEMPTIMEZONE"), KeyImpl.intern("I2"),
                KeyImpl.intern("S_TIMEZONE"),
                KeyImpl.intern("SERVER_TIMEZONE"),
                KeyImpl.intern("EA_CLUSTER"),
                KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("TEMP1"),
                KeyImpl.intern("SIGNUPCHECK"), KeyImpl.intern("TRYNIC"),
                KeyImpl.intern("RC"), KeyImpl.intern("NICLEN1"),
                KeyImpl.intern("TEMPNAME"), KeyImpl.intern("NICLEN2"),
                KeyImpl.intern("NICLEN3"), KeyImpl.intern("LENEND"),
                KeyImpl.intern("TVN1"), KeyImpl.intern("TVN2"),
                KeyImpl.intern("TVN3"), KeyImpl.intern("TVN4"),
                KeyImpl.intern("TVN5") };
    }
}
