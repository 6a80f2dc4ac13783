/*
 * Renders a donation shop page and handles its cart and checkout posts, all inside call, using the
 * request's url, form, session, application and unscoped variables. Unless a tournament flag for
 * the session's server is set, it stores posted pur quantities as shop_cart rows, then lists and
 * totals the cart, and records an account row when a payment type is chosen. Session values link
 * one request to the next: DONATECHECKOUTFLAG marks an open cart, LASTCLICKPAYPAGEFLAG the last
 * payment type, BUY_REF and BUY_PRE the last recorded purchase, and BUTTONCHECK the last form
 * token. The order form is written last, and its fields drive the next post.
 */
import java.net.URLEncoder;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class for one template. The runtime constructs it with its PageSource and calls call for
 * each request. The template defines no functions of its own, so the function, thread and
 * default-value hooks at the bottom only return neutral values.
 */
public final class f_com_user_cfm$cf extends PageImpl {
    /**
     * Import table for the page. The constructor sets it to an empty array because the template
     * imports no components.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned variable-name keys, filled once by initKeys. call reads them by fixed index: for
     * example keys[1] is USERID, keys[14] is ERRORMSG and keys[22] is SUBMITFLAG. The order of the
     * array is therefore part of the page's logic.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys must run first so that keys exists before anything else touches it. udfs is set
     * empty because the page registers no functions, which matches the no-op udfCall below.
     */
    public f_com_user_cfm$cf(PageSource pageSource) {
        initKeys();
        this.imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];
        setPageSource(pageSource);
    }

    /**
     * Fixed metadata handed to the runtime. These accessors hold no state and return the same
     * constant on every call.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Builds a new empty array on each call. Its content equals the empty imports field set in the
     * constructor.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    /**
     * Constant like the accessors around it; nothing in call reads it back.
     */
    public final long getSourceLastModified() {
        return 1584228849875L;
    }

    public final long getSourceLength() {
        return 22324L;
    }

    public final long getCompileTime() {
        return 1586648559655L;
    }

    public final int getHash() {
        return 811910089;
    }

    /**
     * Entry point for each request: it writes the whole page to the PageContext output and returns
     * null. The first checks split the output three ways: a tournament page include, a page with
     * only whitespace for one fixed user id, or the full shop flow. The shop flow runs its steps
     * in a fixed order because later steps read values that earlier ones set: labels and defaults,
     * post handling, the cart listing and purchase recording, error placement, and then the order
     * form.
     */
    public final Object call(PageContext pc) throws Throwable {
        // Builds an application variable name from session SERVER; for example, SERVER 3 gives
        // application.server3_tournament_start. While that variable exists, the page only includes
        // f_com_user_dm.cfm and skips the whole shop.
        if (IsDefined.call(pc,
                "application.server".concat(Caster.toString(pc.sessionScope().get(keys[0])))
                .concat("_tournament_start"))) {
            pc.write("\r\n\t");
            pc.doInclude("f_com_user_dm.cfm", false);
            pc.write("\r\n\r\n");
        } else if (Operator.ct(",747230,", ",".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat(","))) {
            pc.write("\r\n");
        } else {
            pc.write("\r\n\r\n\r\n");
            // The condition is constant, so this block runs on every pass through the shop branch
            // and sets the per-request defaults below.
            if (1 != 0) {
                // PAYTYPE1 to PAYTYPE11 are display labels, read later as PayType followed by the
                // posted submit flag. For example, flag 10 reads PAYTYPE10, which is PayPal, and
                // flag 5 reads PAYTYPE5, which is Bank Deposit.
                pc.us().set(keys[2], "<font class=cg>PaySystem");
                pc.us().set(keys[3], "TeleMoney");
                pc.us().set(keys[4], "Western Union");
                pc.us().set(keys[5], "Wire Transfer");
                pc.us().set(keys[6], "Bank Deposit");
                pc.us().set(keys[7], "<font class=cg>Tm Net");
                pc.us().set(keys[8], "Cash");
                pc.us().set(keys[9], "WorldPay");
                pc.us().set(keys[10], "StormPay");
                pc.us().set(keys[11], "PayPal");
                pc.us().set(keys[12], "2CheckOut");
                // RC is set to 300 here, but it is reset to 0 just before the order form rows are
                // written. There it numbers the row ids n_1, n_2 and so on.
                pc.us().set(keys[13], Caster.toDouble(300.0));
                // ERRORMSG starts empty. Every later check of its length decides whether an error
                // box is shown and whether a purchase may be recorded.
                pc.us().set(keys[14], "");
                // SHOWFORM 1 makes the order form render at the end of the page. It also routes
                // any pending error into DISPLAYMSG1 instead of a standalone box.
                pc.us().set(keys[15], ConstantsDouble._1);
                // DISPLAYMSG1 is the default text for the form's message box. It joins several
                // localized strings, each fetched with Evaluate from application.lang plus an id,
                // an underscore and the XW suffix, with links to the activate and redeem pages. A
                // pending error later replaces it.
                pc.us()
                        .set(keys[16],
                        Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd562_".concat(Caster.toString(pc.us().get(keys[17])))}))
                        .concat("<br>- <a href=javascript:ch('i.cfm?popup=help&type=premium');>  ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd564_".concat(Caster.toString(pc.us().get(keys[17])))})))
                        .concat("</a><br>- <!--- ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd565_".concat(Caster.toString(pc.us().get(keys[17])))})))
                        .concat(" ---> <br><a href=").concat(Caster.toString(pc.us().get(keys[18]))).concat("?")
                        .concat(Caster.toString(pc.urlScope().get(keys[19]))).concat("f=com_donate_activate>")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1223_".concat(Caster.toString(pc.us().get(keys[17])))})))
                        .concat("</a> ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1224_".concat(Caster.toString(pc.us().get(keys[17])))})))
                        .concat(" <br><a href=").concat(Caster.toString(pc.us().get(keys[18]))).concat("?")
                        .concat(Caster.toString(pc.urlScope().get(keys[19]))).concat("f=com_donate_redeem>")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1223_".concat(Caster.toString(pc.us().get(keys[17])))})))
                        .concat("</a> ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1225_".concat(Caster.toString(pc.us().get(keys[17])))}))));
            }
            pc.write("\r\n\r\n");
            // cfparam url.co, default "0"
            Object coValue = VariableInterpreter.getVariableEL(pc, "url.co", NullSupportHelper.NULL(pc));
            // defaulted tells the subparam call after this block whether the default was
            // substituted, so that call writes 0 back into url.co when the parameter was absent.
            // The call uses type any with no range, pattern or length limit. Later code compares
            // url.co to 0 to pick the short or the full product list.
            boolean defaulted = false;
            if (NullSupportHelper.NULL(pc) == coValue) {
                String defaultValue = "0";
                // This tests a constant non-null default, so the throw can never run. The
                // required-parameter error only applies to a cfparam that has no default.
                if ("0" == null) {
                    throw new ExpressionException(new StringBuilder("The required parameter [")
                            .append("url.co").append("] was not provided.").toString());
                }
                coValue = defaultValue;
                defaulted = true;
            }
            ((PageContextImpl) pc)
                    .subparam("any", "url.co", coValue, Double.NaN, Double.NaN, null, -1, defaulted);
            pc.write("\r\n\r\n");
            // outputStart and outputEnd enclose each output section in try/finally. This keeps the
            // runtime's output nesting balanced even when a lookup inside throws.
            pc.outputStart();
            try {
                pc.write("\r\n\t<font class=ft>");
                // Each localized text comes from evaluating application.langNNNN_ followed by XW.
                // If that variable is not defined, the evaluation raises an error and the request
                // stops at this point.
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1226_".concat(Caster.toString(pc.us().get(keys[17])))})));
                pc.write("</font> &nbsp; . &nbsp;\r\n\t<a href=");
                // Links are built as FRF, then a question mark, then RANURL, then f=. RANURL is
                // written directly in front of f=, and no separator is added here.
                pc.write(Caster.toString(pc.us().get(keys[18])));
                pc.write("?");
                pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                pc.write("f=com_donate_activate>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1227_".concat(Caster.toString(pc.us().get(keys[17])))})));
                pc.write("</a> |\r\n\t<a href=");
                pc.write(Caster.toString(pc.us().get(keys[18])));
                pc.write("?");
                pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                pc.write("f=com_donate_redeem>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1228_".concat(Caster.toString(pc.us().get(keys[17])))})));
                pc.write("</a>\r\n\t<br><img src=");
                // IDIR is written in front of every image file name on this page, so all images
                // load from that prefix.
                pc.write(Caster.toString(pc.us().get(keys[20])));
                pc.write("sp_.gif height=5><br>\r\n");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            // A cart post needs all three of these: the form SUBMITFLAG, the session BUTTONCHECK
            // stored when the form was last rendered, and the form's hidden BUTTONCHECK. Without
            // them the page only checks for url.DEL.
            if (((ParameterExists.call(pc, "form.SUBMITFLAG")
                    && ParameterExists.call(pc, "session.BUTTONCHECK") ? 1 : 0) != 0
                    && ParameterExists.call(pc, "form.BUTTONCHECK") ? 1 : 0) != 0) {
                pc.write("\r\n\t");
                // Rejects a post whose hidden token differs from the session token. When the form
                // is rendered, url.RANURL is stored in both places, so a post carrying a value
                // from an older render sets the langd566 error and adds nothing to the cart.
                if ((Operator.compare((Object) pc.sessionScope().get(keys[21]),
                        (Object) pc.formScope().get(keys[21])) == 0 ? 0 : 1) != 0) {
                    pc.write("\r\n\t\t");
                    pc.us()
                            .set(keys[14],
                            Evaluate.call(pc,
                            new Object[]{"application.langd566_".concat(Caster.toString(pc.us().get(keys[17])))}));
                    pc.write("\r\n\t\t\r\n\t");
                } else if (((Operator.compare(Len.call(pc, pc.formScope().get(keys[22])), 0.0) != 0 ? 0 : 1)
                        == 0 && !Operator.ct(pc.formScope().get(keys[22]), ",") ? 0 : 1) == 0) {
                    // Reached when the nested ternaries above reduce to this: SUBMITFLAG is
                    // non-empty and contains no comma. A value such as 10 comes here; an empty
                    // value or 10,11 goes to the else branch and sets the langd567 error instead.
                    pc.write("\r\n\t\t");
                    // SHOWCACHEFLAG is set only so that it exists. The later purchase check tests
                    // whether it is defined, and its presence lets the purchase step run even when
                    // BUY_REF and BUY_PRE are already in the session.
                    pc.us().set(keys[23], ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                    // PURLIST is cleared here, but nothing later on this page reads it.
                    pc.us().set(keys[24], "");
                    pc.write("\r\n\t\t");
                    // DOQUERY collects SQL statements, one per accepted cart line, and all of them
                    // run as one query body below. It stays empty if no line qualifies.
                    pc.us().set(keys[25], "");
                    pc.write("\r\n\t\t");
                    // collect "purNN" form fields into cart insert statements
                    Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[26])), ",");
                    int size = array.size();
                    VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                    for (int i = 1; i <= size; i++) {
                        variableReference.set(pc, array.getE(i));
                        pc.write("\r\n\t\t\t");
                        // Only fields whose names start with pur are cart quantities. Left with
                        // length 3 compares that prefix; a field named submitflag or buttoncheck
                        // fails the test and is skipped.
                        if ((Operator.compare(Left.call(pc, Caster.toString(pc.us().get(KeyConstants._I)),
                                3.0), "pur") != 0 ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t\t\t");
                            // Mid from position 4 keeps everything after pur as the product id, so
                            // pur7 gives I2 = 7 and pur15 gives I2 = 15.
                            pc.us()
                                    .set(keys[27],
                                    Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 4.0, 999.0));
                            pc.write("\r\n\t\t\t\t");
                            // KeyImpl.init turns the current field name into a key, and the value
                            // of that form field becomes I3. It is trimmed on the next step, so
                            // leading and trailing spaces are dropped before the checks.
                            pc.us()
                                    .set(keys[28],
                                    pc.formScope().get(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I)))));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28], Trim.call(pc, Caster.toString(pc.us().get(keys[28]))));
                            pc.write("\r\n\t\t\t\t");
                            // Accepts the line only when the product id is numeric with no space,
                            // and the quantity is numeric with no comma, period or space. So 3
                            // passes, while 2.5, 1,000 and 3 4 are skipped without any error
                            // message.
                            if ((((((IsNumeric.call(pc, pc.us().get(keys[27]))
                                    && Operator.nct(pc.us().get(keys[27]), " ") ? 1 : 0) != 0
                                    && Operator.nct(pc.us().get(keys[28]), ",") ? 1 : 0) != 0
                                    && Operator.nct(pc.us().get(keys[28]), ".") ? 1 : 0) != 0
                                    && (Operator.compare(IsNumeric.call(pc, pc.us().get(keys[28])), "yes")
                                    != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && Operator.nct(pc.us().get(keys[28]), " ")
                                    ? 1 : 0) != 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                // Zero or negative quantities are ignored silently. For example,
                                // -1 passes the checks above but stops here; only values above 0
                                // go on.
                                if ((Operator.compare((Object) pc.us().get(keys[28]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    // A quantity above 10 sets the langd568 error and adds nothing
                                    // for that line, but the remaining fields are still processed.
                                    // Quantities from 1 to 10 are accepted.
                                    if ((Operator.compare((Object) pc.us().get(keys[28]), 10.0) <= 0 ? 0 : 1) != 0) {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        pc.us()
                                                .set(keys[14],
                                                Evaluate.call(pc,
                                                new Object[]{"application.langd568_"
                                                .concat(Caster.toString(pc.us().get(keys[17])))}));
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    } else {
                                        pc.write("\r\n\t\t\t\t\t\t\t");
                                        // Appends one insert statement per accepted line. For user
                                        // 42 posting pur7 = 3, it adds an insert into shop_cart
                                        // with userid 42, the current time, productid 7 and amount
                                        // 3. I2 and I3 have both passed the numeric checks above
                                        // before they are joined into the text.
                                        pc.us()
                                                .set(keys[25],
                                                Caster.toString(pc.us().get(keys[25]))
                                                .concat(" insert into shop_cart (userid,datetime,productid,amount) values ("
                                                .concat(Caster.toString(pc.sessionScope().get(keys[1])))
                                                .concat(", ").concat(Caster.toString(Now.call(pc))).concat(", ")
                                                .concat(Caster.toString(pc.us().get(keys[27]))).concat(", ")
                                                .concat(Caster.toString(pc.us().get(keys[28]))).concat(");")));
                                        pc.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    // If no line was accepted, the cart is left untouched; otherwise the collected
                    // statements run.
                    if ((Operator.compare(Len.call(pc, pc.us().get(keys[25])), 0.0) != 0 ? 0 : 1) != 0) {
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        // On the first accepted post for a cart, no session DONATECHECKOUTFLAG
                        // exists yet. In that case the flag is set to the current time and a
                        // delete of the user's existing shop_cart rows is put in front, so the new
                        // cart replaces any leftover rows. Later posts, made while the flag
                        // exists, only add rows.
                        if ((Operator.compare(ParameterExists.call(pc, "session.DONATECHECKOUTFLAG"), "NO") != 0
                                ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t\t\t");
                            // The flag is what keeps the cart section below active on later
                            // requests, until an empty cart removes it again.
                            pc.sessionScope().set(keys[29], Now.call(pc));
                            pc.write("\r\n\t\t\t\t");
                            // Putting the delete first matters: the statements run in order, so
                            // the old rows are gone before the new inserts in the same body.
                            pc.us()
                                    .set(keys[25],
                                    " delete from shop_cart where userid="
                                    .concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat("; ")
                                    .concat(Caster.toString(pc.us().get(keys[25]))));
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            // Borrows a cfquery tag instance from the runtime pool and drives it
                            // as a JSP body tag. If doStartTag returns 0, the body is skipped;
                            // otherwise the body writes the SQL text, repeating while doAfterBody
                            // returns 2. popBody is skipped when doStartTag returned 1 because no
                            // buffer was pushed, and a doEndTag result of 5 aborts the page. reuse
                            // in the finally returns the instance to the pool whatever happens.
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_user.cfm:85");
                            try {
                                query.hasBody(true);
                                // Runs against the datasource named in the unscoped DS variable.
                                // The shop_cart and user queries all use DS, while the account
                                // queries use DS_GCC.
                                query.setDatasource(pc.us().get(keys[30]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != 0) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // DOQUERY is written with plain write rather than
                                            // writePSQ, which the other query bodies use for
                                            // interpolated values. The collected statements
                                            // therefore go into the query exactly as built,
                                            // several of them separated by semicolons in one call.
                                            pc.write(Caster.toString(pc.us().get(keys[25])));
                                        } while (query.doAfterBody() == 2);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        // When doStartTag returned 1 the body wrote straight to
                                        // the output and no buffer was pushed, so popping one
                                        // would remove a buffer that does not belong to this tag.
                                        if (doStartTag != 1) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == 5) {
                                    throw Abort.newInstance(0);
                                }
                            } finally {
                                ((PageContextImpl) pc).reuse(query);
                            }
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // A submit flag that is empty or holds a list ends up here; the langd567
                    // message is set and the cart is not touched.
                    pc.us()
                            .set(keys[14],
                            Evaluate.call(pc,
                            new Object[]{"application.langd567_".concat(Caster.toString(pc.us().get(keys[17])))}));
                    pc.write("\r\n\t\t\r\n\t");
                }
                pc.write("\r\n");
            } else if (ParameterExists.call(pc, "url.DEL")) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    // A request carrying url.DEL removes every shop_cart row for the user and sets
                    // the langd569 message. DONATECHECKOUTFLAG stays in the session, and the empty
                    // cart found below then removes it.
                    Query query = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_user.cfm:89");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(keys[30]));
                        int doStartTag = query.doStartTag();
                        if (doStartTag != 0) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    pc.write("delete from shop_cart where userid=");
                                    // writePSQ is the runtime's writer for values placed inside a
                                    // query body and applies its single-quote handling. The user
                                    // id comes from the session, not from the request.
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                                } while (query.doAfterBody() == 2);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != 1) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == 5) {
                            throw Abort.newInstance(0);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(query);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
                pc.us()
                        .set(keys[14],
                        Evaluate.call(pc,
                        new Object[]{"application.langd569_".concat(Caster.toString(pc.us().get(keys[17])))}));
                pc.write("\r\n\t\r\n");
            }
            pc.write("\r\n");
            // A cart counts as open while DONATECHECKOUTFLAG is in the session. This section lists
            // the cart, checks limits and may record a purchase, and it removes the flag once the
            // cart is found empty.
            if (ParameterExists.call(pc, "session.DONATECHECKOUTFLAG")) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    Query query = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_user.cfm:94");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(keys[30]));
                        // setName c stores the result as the query variable c. The page reads it
                        // next for its record count and then loops over it.
                        query.setName("c");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != 0) {
                            pc.initBody(query, doStartTag);
                            try {
                                do {
                                    pc.write("select * from shop_cart where userid=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                                } while (query.doAfterBody() == 2);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != 1) {
                                    pc.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == 5) {
                            throw Abort.newInstance(0);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(query);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
                // The record count of c picks the path: above 0 shows the cart, and 0 removes
                // DONATECHECKOUTFLAG from the session.
                if ((Operator.compare((Object) VariableUtilImpl.recordcount(pc,
                        pc.us().getCollection(KeyConstants._C)), 0.0) <= 0 ? 0 : 1) != 0) {
                    pc.write("\r\n\t\t");
                    // ACCLIST will hold each product id repeated once per unit. For example,
                    // product 7 with amount 2 and product 9 with amount 1 gives 7,7,9.
                    pc.us().set(keys[31], "");
                    pc.write("\r\n\t\t");
                    // A pending error is shown here, above the cart, and then cleared so the later
                    // error placement does not show it a second time. An error set after this
                    // point, such as too many items, still shows later.
                    if ((Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) <= 0 ? 0 : 1) != 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("<br><br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000 align=center valign=center><tr><td align=center>\r\n\t\t\t\t<table border=0><tr><td><font class=cw>");
                            pc.write(Caster.toString(pc.us().get(keys[14])));
                            pc.write("</td></tr></table></td></tr></table><br><br>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[14], "");
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        // The cart table header: one column each for name, unit price, amount and
                        // line total, with all titles localized through XW.
                        pc.write("\r\n<br>\r\n<font class=fs color=white> <font class=black> &nbsp; ");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd570_".concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write(" &nbsp; </font> </font>\r\n<table><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td class=fs>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1229_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1230_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1231_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1232_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td></tr>\r\n\t\t\t");
                        // The total starts at 1 to match the fixed $ 1.00 row written after the
                        // loop. For example, one product at price 5 with amount 2 gives 1 + 10 =
                        // 11.
                        pc.us().set(keys[32], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                        // loop over the cart rows of query "c"
                        lucee.runtime.type.Query query = pc.getQuery("c");
                        int id = pc.getId();
                        int currentrow = query.getCurrentrow(id);
                        // An empty query skips the loop entirely, leaving ACCLIST empty and the
                        // total at 1; this block is only reached with at least one row.
                        if ((query.getRecordcount() <= 0 ? 0 : 1) != 0) {
                            int start = 1;
                            NumberIterator iterator = NumberIterator.load(start, query.getRecordcount());
                            pc.us().addQuery(query);
                            int row = start - 1;
                            try {
                                // go moves c to the row the iterator points at. The loop ends when
                                // the iterator runs out of rows or go fails.
                                while (iterator.isValid(row + 1) && (query.go(iterator.current(), id) ? 0 : 1) == 0) {
                                    row = iterator.current();
                                    pc.write("\r\n\t\t\t\t");
                                    // append the product id once per unit of amount
                                    double from = 1.0;
                                    // The inner loop runs i from 1 to AMOUNT in steps of 1. An
                                    // AMOUNT of 0 runs it zero times and adds nothing to ACCLIST.
                                    // It also overwrites the page variable i.
                                    double to = Caster.toDoubleValue((Object) pc.us().get(keys[33]));
                                    double step = 1.0;
                                    // step is fixed at 1, so ascending is 1 and the loop test
                                    // reduces to index not above to. For example, AMOUNT 3 runs
                                    // with i = 1, 2 and 3 and stops at 4.
                                    int ascending = step > 0.0 ? 1 : 0;
                                    if ((step != 0.0 ? 1 : 0) != 0) {
                                        VariableReference variableReference = VariableInterpreter.getVariableReference(pc,
                                                "i");
                                        variableReference.set(from);
                                        double index = from;
                                        while ((ascending != 0 ? !(index > to) ? 1 : 0 : index >= to ? 1 : 0)
                                                != 0) {
                                            // ListAppend with a comma delimiter adds PRODUCTID to
                                            // the end of ACCLIST once per unit.
                                            pc.us()
                                                    .set(keys[31],
                                                    ListAppend.call(pc,
                                                    Caster.toString(pc.us().get(keys[31])),
                                                    Caster.toString(pc.us().get(keys[34])), ","));
                                            // Advances both the local counter and the page
                                            // variable i by the step.
                                            variableReference.set(index += step);
                                        }
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                    // TEMP1 holds this row's line total: the price from
                                    // application.s_sp plus the product id plus _price, times
                                    // AMOUNT. With price 5 and amount 2 it is 10, which is added
                                    // to CARTTOTALAMOUNT and printed.
                                    pc.us()
                                            .set(keys[35],
                                            Operator.multiplyRef(Evaluate.call(pc,
                                            new Object[]{"application.s_sp"
                                            .concat(Caster.toString(pc.us().get(keys[34]))).concat("_price")}),
                                            pc.us().get(keys[33])));
                                    pc.write("\r\n\t\t\t\t");
                                    // Adds this row's TEMP1 to the running total, so after the
                                    // loop CARTTOTALAMOUNT equals 1 plus the sum of the line
                                    // totals.
                                    pc.us()
                                            .set(keys[32],
                                            Operator.plusRef(pc.us().get(keys[32]), pc.us().get(keys[35])));
                                    pc.write("\r\n<tr class=tb1 align=right><td class=fs align=left>&nbsp;");
                                    pc.write(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.s_sp"
                                            .concat(Caster.toString(pc.us().get(keys[34]))).concat("_nameshort")})));
                                    pc.write("&nbsp;</td>\r\n\t<td class=fs>&nbsp;$ ");
                                    // The mask _,_,_,_,_.00 prints the price with two decimals,
                                    // for example 5 as 5.00.
                                    pc.write(NumberFormat.call(pc,
                                            Evaluate.call(pc,
                                            new Object[]{"application.s_sp"
                                            .concat(Caster.toString(pc.us().get(keys[34]))).concat("_price")}),
                                            "_,_,_,_,_.00"));
                                    pc.write("&nbsp;</td>\r\n\t<td class=fs>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[33])));
                                    pc.write("&nbsp;</td><td class=fs>&nbsp;$ ");
                                    pc.write(NumberFormat.call(pc, pc.us().get(keys[35]), "_,_,_,_,_.00"));
                                    pc.write("&nbsp;</td></tr>\r\n\t\t\t");
                                }
                            } finally {
                                // Restoring the row saved before the loop leaves c positioned as
                                // it was for any code that reads it afterwards.
                                query.go(currentrow, id);
                                pc.us().removeQuery();
                                NumberIterator.release(iterator);
                            }
                        }
                        // This fixed row shows a $ 1.00 line with no price or amount. It accounts
                        // for the 1 that CARTTOTALAMOUNT started at.
                        pc.write("\r\n<tr class=tb1 align=right><td class=fs align=left><font class=cg>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1233_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td>\r\n\t<td class=fs><font class=cg>&nbsp;-&nbsp;</td><td class=fs><font class=cg>&nbsp;-&nbsp;</td><td class=fs><font class=cg>&nbsp;$ 1.00&nbsp;</td></tr>\r\n<tr class=tb0 align=right><td class=fs colspan=3>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1234_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;$ ");
                        // Prints the final total, which includes the fixed 1.00.
                        pc.write(NumberFormat.call(pc, pc.us().get(keys[32]), "_,_,_,_,_.00"));
                        pc.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n\r\n<a href=");
                        pc.write(Caster.toString(pc.us().get(keys[18])));
                        pc.write("?");
                        pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                        pc.write("f=");
                        // f and co are taken from the current URL and URL-encoded as UTF-8, so the
                        // Delete Cart link returns to the same view with del=1 added. That
                        // parameter triggers the delete branch above.
                        pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)), "UTF-8"));
                        pc.write("&co=");
                        pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(keys[36])), "UTF-8"));
                        pc.write("&del=1 class=fs>Delete Cart</a> &nbsp;\r\n</td></tr></table><br><br>\r\n\r\n");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\r\n\r\n\t\t");
                    // RELOADPAYPAGEFLAG becomes 1 when the payment type changes or the cart is too
                    // large. A value of 1 lets the purchase step run again even when BUY_REF and
                    // BUY_PRE are already in the session.
                    pc.us().set(keys[37], ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                    // If no LASTCLICKPAYPAGEFLAG exists yet, a submitted payment type is simply
                    // stored and the reload flag stays 0.
                    if ((Operator.compare(ParameterExists.call(pc, "session.LASTCLICKPAYPAGEFLAG"), "NO") != 0 ? 0
                            : 1) != 0) {
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.SUBMITFLAG")) {
                            pc.write("\r\n\t\t\t\t");
                            // Stores the submitted type as the last click, so the next request can
                            // tell whether the user switched to another payment type.
                            pc.sessionScope().set(keys[38], pc.formScope().get(keys[22]));
                            pc.write("\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[37], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    } else if (ParameterExists.call(pc, "form.SUBMITFLAG")) {
                        pc.write("\r\n\t\t\t");
                        // A submitted type that differs from the stored one, for example switching
                        // from 10 to 5, is stored and sets RELOADPAYPAGEFLAG to 1. Resubmitting
                        // the same type leaves the flag at 0.
                        if ((Operator.compare((Object) pc.sessionScope().get(keys[38]),
                                (Object) pc.formScope().get(keys[22])) == 0 ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.sessionScope().set(keys[38], pc.formScope().get(keys[22]));
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[37], ConstantsDouble._1);
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    // An ACCLIST longer than 100 characters blocks checkout. For example, 51 units
                    // of a one-digit id give 51 digits plus 50 commas, which is 101 characters,
                    // and set the error instead.
                    if ((Operator.compare(Len.call(pc, pc.us().get(keys[31])), 100.0) <= 0 ? 0 : 1) != 0) {
                        pc.write("\r\n\t\t\t");
                        // The reload flag is set here too, but because this is an if and else
                        // pair, the purchase branch below is not reached in this request.
                        pc.us().set(keys[37], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[14], "Too many items in your cart, please remove some first");
                        pc.write("\r\n\t\t");
                    } else if ((((((!ParameterExists.call(pc, "SHOWCACHEFLAG")
                            && (Operator.compare(ParameterExists.call(pc, "session.BUY_REF"), "NO") != 0 ? 0 : 1)
                            == 0 ? 0 : 1) == 0 && (Operator.compare(ParameterExists.call(pc, "session.BUY_PRE"),
                            "NO") != 0 ? 0 : 1) == 0 ? 0 : 1) == 0
                            && (Operator.compare((Object) pc.us().get(keys[37]), 1.0) != 0 ? 0 : 1) == 0 ? 0 : 1)
                            != 0 && ParameterExists.call(pc, "form.SUBMITFLAG") ? 1 : 0) != 0
                            && (Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) != 0 ? 0 : 1) != 0
                            ? 1 : 0) != 0) {
                        // Reached when form SUBMITFLAG exists, ERRORMSG is empty, and not every
                        // one of these holds: SHOWCACHEFLAG undefined, session BUY_REF and BUY_PRE
                        // defined, RELOADPAYPAGEFLAG not 1. So a purchase is recorded after a
                        // fresh cart post, on the first payment choice, or after a change of
                        // payment type, while a repeat of the same choice reuses the stored one.
                        pc.write("\r\n\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/f_com_user.cfm:148");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[30]));
                                // setName p exposes the user's partner and introducer columns as
                                // the query p. The page uses them to pick the partner id for the
                                // account row.
                                query.setName("p");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != 0) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            pc.write("select p_partner, p_introducer from `user` where id=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                                        } while (query.doAfterBody() == 2);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != 1) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == 5) {
                                    throw Abort.newInstance(0);
                                }
                            } finally {
                                ((PageContextImpl) pc).reuse(query);
                            }
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        // TEMPPARTNER takes p_partner when it is non-empty, otherwise p_introducer
                        // when that is above 100, otherwise empty. For example, an empty partner
                        // with introducer 250 gives 250, while introducer 50 gives empty.
                        if ((Operator.compare((Object) pc.get(pc.us().getCollection(KeyConstants._P),
                                keys[39]), "") == 0 ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us()
                                    .set(keys[40], pc.get(pc.us().getCollection(KeyConstants._P), keys[39]));
                            pc.write("\r\n\t\t\t");
                        } else if ((Operator.compare((Object) pc.get(pc.us().getCollection(KeyConstants._P),
                                keys[41]), "") == 0 ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t\t\t");
                            // The introducer is used only when it compares above 100; a smaller
                            // non-empty value falls to the else branch and leaves TEMPPARTNER
                            // empty.
                            if ((Operator.compare((Object) pc.get(pc.us().getCollection(KeyConstants._P),
                                    keys[41]), 100.0) <= 0 ? 0 : 1) != 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.us()
                                        .set(keys[40],
                                        pc.get(pc.us().getCollection(KeyConstants._P), keys[41]));
                                pc.write("\r\n\t\t\t\t");
                            } else {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.us().set(keys[40], "");
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[40], "");
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/f_com_user.cfm:160");
                            try {
                                query.hasBody(true);
                                // This insert and the lookup after it use the application's DS_GCC
                                // datasource, not the DS datasource used for shop_cart.
                                query.setDatasource(pc.applicationScope().get(keys[42]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != 0) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Records the purchase as unpaid, with paid set to 0.
                                            // The type is the submitted payment type, purchase is
                                            // ACCLIST, amount is the numeric cart total, username
                                            // is cut to 20 characters, and usergame is the
                                            // application SERVER_TYPE.
                                            pc.write("insert into account (datetime,type,purchase,amount,name,username,userid,usergame,paid,partnerid) values (");
                                            pc.writePSQ(Caster.toString(Now.call(pc)));
                                            pc.write(",'");
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[22])));
                                            pc.write("','");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[31])));
                                            pc.write("',");
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
                                            pc.write(",'','");
                                            // Left with length 20 trims longer usernames; a name
                                            // shorter than 20 is written whole.
                                            pc.writePSQ(Left.call(pc,
                                                    Caster.toString(pc.sessionScope().get(keys[43])), 20.0));
                                            pc.write("',");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                                            pc.write(",'");
                                            pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[44])));
                                            pc.write("',0,");
                                            // Writes the SQL keyword null when TEMPPARTNER is
                                            // empty, and otherwise writes its value without
                                            // quotes, so partnerid receives either a number or
                                            // null.
                                            if ((Operator.compare((Object) pc.us().get(keys[40]), "") != 0 ? 0 : 1)
                                                    != 0) {
                                                pc.write("null");
                                            } else {
                                                pc.writePSQ(Caster.toString(pc.us().get(keys[40])));
                                            }
                                            pc.write(")");
                                        } while (query.doAfterBody() == 2);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != 1) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == 5) {
                                    throw Abort.newInstance(0);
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
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/f_com_user.cfm:161");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.applicationScope().get(keys[42]));
                                // setName a holds the id lookup result; only its id column is
                                // read, right after the query.
                                query.setName("a");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != 0) {
                                    pc.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Takes the highest account id for this user and game,
                                            // which is the row inserted just before.
                                            pc.write("select id from account where userid=");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
                                            pc.write(" and usergame='");
                                            pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[44])));
                                            pc.write("' order by id desc LIMIT 1");
                                        } while (query.doAfterBody() == 2);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != 1) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == 5) {
                                    throw Abort.newInstance(0);
                                }
                            } finally {
                                ((PageContextImpl) pc).reuse(query);
                            }
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        // Stores that id in session BUY_REF. Together with BUY_PRE, it keeps the
                        // same payment choice from being recorded again on later visits.
                        pc.sessionScope()
                                .set(keys[45],
                                pc.get(pc.us().getCollection(KeyConstants._A), KeyConstants._ID));
                        pc.write("\r\n\t\t\t");
                        // The total is reformatted only after the insert, so the account row gets
                        // the number and the included template sees two-decimal text. For example,
                        // 11 becomes 11.00 once the padding from the wide mask is trimmed.
                        pc.us()
                                .set(keys[32],
                                Trim.call(pc,
                                NumberFormat.call(pc, pc.us().get(keys[32]), "____________.00")));
                        pc.write("\r\n\t\t\t");
                        // Captures the payment block into session.buy_pre instead of writing it to
                        // the page. The block is a heading, the PayType label for the submitted
                        // type and the per-type template. Later visits print this stored block
                        // without building it again.
                        SaveContent content = (SaveContent) ((PageContextImpl) pc)
                                .use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0,
                                "/var/www/html/ucc/f_com_user.cfm:164");
                        try {
                            content.setVariable("session.buy_pre");
                            int doStartTag = content.doStartTag();
                            if (doStartTag != 0) {
                                pc.initBody(content, doStartTag);
                                try {
                                    do {
                                        pc.write("\r\n\t\t\t\t");
                                        pc.outputStart();
                                        try {
                                            pc.write("\r\n\t\t\t\t<font class=fs color=white> <font class=black> &nbsp; ");
                                            pc.write(Caster.toString(Evaluate.call(pc,
                                                    new Object[]{"application.langc1235_"
                                                    .concat(Caster.toString(pc.us().get(keys[17])))})));
                                            pc.write("\r\n\t\t\t\t");
                                            // Looks up PayType followed by SUBMITFLAG; for
                                            // example, PayType10 resolves to the PAYTYPE10 label,
                                            // PayPal, because key lookups ignore case.
                                            pc.write(Caster.toString(pc.us().get(KeyImpl.init("PayType"
                                                    .concat(Caster.toString(pc.formScope().get(keys[22])))))));
                                            pc.write(" &nbsp; </font> </font><br>\r\n\t\t\t\t\t");
                                            // Includes the template that donateTemplate builds
                                            // from the submitted type; for example, 10 includes
                                            // f_com_donate10.cfm. A value containing a slash,
                                            // backslash or colon throws before any include
                                            // happens.
                                            pc.doInclude(donateTemplate(pc.formScope().get(keys[22])), false);
                                        } finally {
                                            pc.outputEnd();
                                        }
                                        pc.write("\r\n\t\t\t");
                                    } while (content.doAfterBody() == 2);
                                } catch (Throwable e) {
                                    content.doCatch(e);
                                } finally {
                                    if (doStartTag != 1) {
                                        pc.popBody();
                                    }
                                    content.doFinally();
                                }
                            }
                            if (content.doEndTag() == 5) {
                                throw Abort.newInstance(0);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(content);
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("\r\n");
                        // Prints the stored BUY_PRE block, captured in this request or an earlier
                        // one, above the langd571 text, on each visit that finds a non-empty cart.
                        pc.write(Caster.toString(pc.sessionScope().get(keys[46])));
                        pc.write("<br><br><br><font class=fs color=white> <font class=black> &nbsp; ");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd571_".concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write(" &nbsp; </font> </font><br><br><br><br><br><br>\r\n\t\t");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // For an empty cart, removes DonateCheckOutFlag from the session so the next
                    // accepted post starts with a delete again. The result of StructDelete goes
                    // into the unscoped DUMMY, which nothing on this page reads.
                    pc.us()
                            .set(keys[47],
                            Caster.toRef(StructDelete.call(pc, Caster.toStruct(pc.sessionScope()),
                            "DonateCheckOutFlag")));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            // An error still pending at this point, such as too many items or a token mismatch, is
            // handled here. It is shown as a standalone box when SHOWFORM is 0, or placed in
            // DISPLAYMSG1 to appear inside the form's message area.
            if ((Operator.compare(Len.call(pc, pc.us().get(keys[14])), 0.0) <= 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t");
                if ((Operator.compare((Object) pc.us().get(keys[15]), 0.0) != 0 ? 0 : 1) != 0) {
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("<br><br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000 align=center valign=center><tr><td align=center><table border=0><tr><td><font class=cw>");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("</td></tr></table></td></tr></table><br><br>");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // Replaces the default help text entirely, so while an error is pending the
                    // activate and redeem links in the message box are not shown.
                    pc.us()
                            .set(keys[16],
                            "<br><br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000 align=center valign=center><tr><td align=center><table border=0><tr><td><font class=cw>"
                            .concat(Caster.toString(pc.us().get(keys[14])))
                            .concat("</td></tr></table></td></tr></table>"));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            // The order form renders only when SHOWFORM equals 1.
            if ((Operator.compare((Object) pc.us().get(keys[15]), 1.0) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\r\n");
                pc.outputStart();
                try {
                    pc.write("\r\n<table><tr><td align=right>");
                    // The langc1236 note appears only while no cart is open.
                    if ((Operator.compare(ParameterExists.call(pc, "session.DONATECHECKOUTFLAG"), "NO") != 0 ? 0
                            : 1) != 0) {
                        pc.write("<font class=fsg>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1236_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write(" &nbsp; </font>");
                    }
                    pc.write("\r\n<table width=350 height=110 class=tranbox cellpadding=4><tr class=tranbox2 valign=top><td class=fs><div id=ht1 name=ht1>");
                    // DISPLAYMSG1 fills the message box with either the default help text or the
                    // boxed error placed above.
                    pc.write(Caster.toString(pc.us().get(keys[16])));
                    pc.write("</div></td></tr></table></td></tr></table><br>\r\n\r\n");
                    // The intro box with its help link shows only when no form token was posted
                    // and no purchase reference is in the session.
                    if (((Operator.compare(ParameterExists.call(pc, "form.BUTTONCHECK"), "NO") != 0 ? 0 : 1) != 0
                            && (Operator.compare(ParameterExists.call(pc, "session.BUY_REF"), "NO") != 0 ? 0 : 1)
                            != 0 ? 1 : 0) != 0) {
                        pc.write("\r\n<table width=400 cellpadding=4 bgcolor=white><tr><td><b><font class=ft><font color=black>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1237_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("</font></font></b><br><font color=black>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd1305_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("</font><br>\r\n<a href=http://uc.portal.example/help/howto/uc_donate.htm target=_blank><img src=");
                        pc.write(Caster.toString(pc.us().get(keys[20])));
                        pc.write("b_ar.gif> <font color=blue>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1238_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("</font></a></td></tr></table><br>\r\n");
                    }
                    // The form posts back to this page with the same f and co, so a submit reaches
                    // the cart handling at the top of the shop flow.
                    pc.write("\r\n\r\n\r\n<table><tr valign=top align=center><td><form action=\"");
                    pc.write(Caster.toString(pc.us().get(keys[18])));
                    pc.write("?");
                    pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                    pc.write("f=");
                    pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)), "UTF-8"));
                    pc.write("&co=");
                    pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(keys[36])), "UTF-8"));
                    pc.write("\" method=post name=stepform>\r\n");
                    // RC restarts at 0 and is raised by one before each product row, giving row
                    // ids n_1, n_2 and so on across every product table in this form.
                    pc.us().set(keys[13], ConstantsDouble._0);
                    pc.write("\r\n\r\n<font color=silver class=fs><font class=black> &nbsp; ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1239_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write(" &nbsp; </font></font>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1240_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1241_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1231_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td></tr>\r\n");
                    // When url.co is 0, the cfparam default, a short list is shown. It holds
                    // products 4,5,6 when application.server plus SERVER plus _type equals RT,
                    // otherwise 1,2,3, then 7,8,9 and a link with co=1. Any other co value shows
                    // products 1 to 18 in three groups.
                    if ((Operator.compare((Object) pc.urlScope().get(keys[36]), 0.0) != 0 ? 0 : 1) != 0) {
                        pc.write("\r\n\t");
                        if ((Operator.compare((Object) Evaluate.call(pc,
                                new Object[]{"application.server"
                                .concat(Caster.toString(pc.sessionScope().get(keys[0]))).concat("_type")}), "RT")
                                != 0 ? 0 : 1) != 0) {
                            pc.write("\r\n\t\t");
                            // TEMP1 is reused here as the product id list; its earlier value was a
                            // cart line total.
                            pc.us().set(keys[35], "4,5,6");
                            pc.write("\r\n\t");
                        } else {
                            pc.write("\r\n\t\t");
                            pc.us().set(keys[35], "1,2,3");
                            pc.write("\r\n\t");
                        }
                        pc.write("\r\n\t");
                        Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[35])), ",");
                        int size = array.size();
                        VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                        // Each row shows the product's short name, price and detail popup, read
                        // from application.s_sp variables for that id. It also has an input named
                        // pur plus the id, which the post handler reads back as a quantity field.
                        for (int i = 1; i <= size; i++) {
                            variableReference.set(pc, array.getE(i));
                            // RC is raised before it is written, so the first row id is n_1.
                            pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=tb1  id=\"n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("\" onmouseover=\"NLcso('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');ddm(this, event, '");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                            pc.write("',-80);\" onmouseout=\"NLcso2('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');delayhidemenu();\" ><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_nameshort")})));
                            pc.write("&nbsp;</td><td align=right>&nbsp;$ ");
                            pc.write(NumberFormat.call(pc,
                                    Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}),
                                    "_,_,_.00"));
                            pc.write("&nbsp;</td><td><input type=text name=pur");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write(" size=4 class=pic></td></tr>\r\n\t");
                        }
                        pc.write("\r\n<tr class=tb1><td colspan=3></td></tr>\r\n\t");
                        // The 7,8,9 group is shown in both list modes, and its names and prices
                        // use the cg font class.
                        Array array1 = ListUtil.listToArrayRemoveEmpty("7,8,9", ",");
                        int size1 = array1.size();
                        VariableReference variableReference1 = VariableInterpreter.getVariableReference(pc, "i");
                        for (int i = 1; i <= size1; i++) {
                            variableReference1.set(pc, array1.getE(i));
                            pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=tb1  id=\"n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("\" onmouseover=\"NLcso('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');ddm(this, event, '");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                            pc.write("',-80);\" onmouseout=\"NLcso2('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');delayhidemenu();\" ><td><font class=cg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_nameshort")})));
                            pc.write("&nbsp;</td><td align=right><font class=cg>&nbsp;$ ");
                            pc.write(NumberFormat.call(pc,
                                    Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}),
                                    "_,_,_.00"));
                            pc.write("&nbsp;</td><td><input type=text name=pur");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write(" size=4 class=pic></td></tr>\r\n\t");
                        }
                        pc.write("\r\n</table></td></tr></table>\r\n<img src=");
                        pc.write(Caster.toString(pc.us().get(keys[20])));
                        pc.write("sp_.gif height=2><br><font class=black> &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[18])));
                        pc.write("?");
                        pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                        // Links to the same page with co=1, which selects the full product list on
                        // the next load.
                        pc.write("&f=");
                        pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)), "UTF-8"));
                        pc.write("&co=1>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1242_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("</a> &nbsp; </font>\r\n");
                    } else {
                        pc.write("\r\n\t");
                        // The full list shows products 1 to 6 first, then 7 to 9 and 10 to 18 with
                        // highlighted names, all feeding pur inputs that are read the same way on
                        // submit.
                        Array array = ListUtil.listToArrayRemoveEmpty("1,2,3,4,5,6", ",");
                        int size = array.size();
                        VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                        for (int i = 1; i <= size; i++) {
                            variableReference.set(pc, array.getE(i));
                            pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=tb1  id=\"n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("\" onmouseover=\"NLcso('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');ddm(this, event, '");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                            pc.write("',-60);\" onmouseout=\"NLcso2('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');delayhidemenu();\" ><td>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_nameshort")})));
                            pc.write("&nbsp;</td><td align=right>&nbsp;$ ");
                            pc.write(NumberFormat.call(pc,
                                    Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}),
                                    "_,_,_.00"));
                            pc.write("&nbsp;</td><td><input type=text name=pur");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write(" size=4 class=pic></td></tr>\r\n\t");
                        }
                        pc.write("\r\n<tr class=tb1><td colspan=3></td></tr>\r\n\t");
                        Array array1 = ListUtil.listToArrayRemoveEmpty("7,8,9", ",");
                        int size1 = array1.size();
                        VariableReference variableReference1 = VariableInterpreter.getVariableReference(pc, "i");
                        for (int i = 1; i <= size1; i++) {
                            variableReference1.set(pc, array1.getE(i));
                            pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=tb1  id=\"n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("\" onmouseover=\"NLcso('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');ddm(this, event, '");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                            pc.write("',-60);\" onmouseout=\"NLcso2('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');delayhidemenu();\"><td><font class=cg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_nameshort")})));
                            pc.write("&nbsp;</td><td align=right><font class=cg>&nbsp;$ ");
                            pc.write(NumberFormat.call(pc,
                                    Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}),
                                    "_,_,_.00"));
                            pc.write("&nbsp;</td><td><input type=text name=pur");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write(" size=4 class=pic></td></tr>\r\n\t");
                        }
                        pc.write("\r\n<tr class=tb1><td colspan=3></td></tr>\r\n\t");
                        // Products 10 to 18 appear only in the full list, so their pur fields are
                        // posted only from a form rendered with co other than 0.
                        Array array2 = ListUtil.listToArrayRemoveEmpty("10,11,12,13,14,15,16,17,18", ",");
                        int size2 = array2.size();
                        VariableReference variableReference2 = VariableInterpreter.getVariableReference(pc, "i");
                        for (int i = 1; i <= size2; i++) {
                            variableReference2.set(pc, array2.getE(i));
                            pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=tb1  id=\"n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("\" onmouseover=\"NLcso('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');ddm(this, event, '");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                            pc.write("',-60);\" onmouseout=\"NLcso2('n_");
                            pc.write(Caster.toString(pc.us().get(keys[13])));
                            pc.write("');delayhidemenu();\"><td><font class=cg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_nameshort")})));
                            pc.write("&nbsp;</td><td align=right><font class=cg>&nbsp;$ ");
                            pc.write(NumberFormat.call(pc,
                                    Evaluate.call(pc,
                                    new Object[]{"application.s_sp"
                                    .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}),
                                    "_,_,_.00"));
                            pc.write("&nbsp;</td><td><input type=text name=pur");
                            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                            pc.write(" size=4 class=pic></td></tr>\r\n\t");
                        }
                        pc.write("\r\n</table></td></tr></table>\r\n");
                    }
                    // The right-hand column repeats the table layout for the point products. It
                    // shares the RC counter, so its row ids continue after the left column.
                    pc.write("\r\n\r\n</td><td>&nbsp;</td><td>\r\n\r\n<font color=silver class=fs><font class=black> &nbsp; ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1243_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write(" &nbsp; </font></font>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1244_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1241_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td><td>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1231_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("&nbsp;</td></tr>\r\n\r\n");
                    // Products 19 to 27 show points and price, masked _,_,_ with thousands
                    // separators and no decimals. Their inputs also use the pur naming, so they
                    // join the same cart handling.
                    Array array = ListUtil.listToArrayRemoveEmpty("19,20,21", ",");
                    int size = array.size();
                    VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                    for (int i = 1; i <= size; i++) {
                        variableReference.set(pc, array.getE(i));
                        pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                        pc.write("\r\n<tr class=tb1 align=right id=\"n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("\" onmouseover=\"NLcso('n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("');ddm(this, event, '");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                        pc.write("',-25);\" onmouseout=\"NLcso2('n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("');delayhidemenu();\"><td>&nbsp;");
                        pc.write(NumberFormat.call(pc,
                                Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_point")}), "_,_,_"));
                        pc.write("&nbsp;</td><td>&nbsp;$ ");
                        pc.write(NumberFormat.call(pc,
                                Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}), "_,_,_"));
                        pc.write("&nbsp;</td><td><input type=text name=pur");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                        pc.write(" size=4 class=pic></td></tr>\r\n");
                    }
                    pc.write("\r\n\r\n<tr class=tb1><td colspan=3></td></tr>\r\n\r\n");
                    Array array1 = ListUtil.listToArrayRemoveEmpty("22,23,24,25,26,27", ",");
                    int size1 = array1.size();
                    VariableReference variableReference1 = VariableInterpreter.getVariableReference(pc, "i");
                    for (int i = 1; i <= size1; i++) {
                        variableReference1.set(pc, array1.getE(i));
                        pc.us().set(keys[13], Operator.plusRef(pc.us().get(keys[13]), ConstantsDouble._1));
                        pc.write("\r\n<tr class=tb1 align=right id=\"n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("\" onmouseover=\"NLcso('n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("');ddm(this, event, '");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                        pc.write("',-25);\" onmouseout=\"NLcso2('n_");
                        pc.write(Caster.toString(pc.us().get(keys[13])));
                        pc.write("');delayhidemenu();\"><td><font class=cg>&nbsp;");
                        pc.write(NumberFormat.call(pc,
                                Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_point")}), "_,_,_"));
                        pc.write("&nbsp;</td><td><font class=cg>&nbsp;$ ");
                        pc.write(NumberFormat.call(pc,
                                Evaluate.call(pc,
                                new Object[]{"application.s_sp"
                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_price")}), "_,_,_"));
                        pc.write("&nbsp;</td><td><input type=text name=pur");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                        pc.write(" size=4 class=pic></td></tr>\r\n");
                    }
                    pc.write("\r\n\r\n</table></td></tr></table>\r\n\r\n</td><td>&nbsp;</td><td><br>\r\n\r\n</td></tr></table>\r\n<br>\r\n");
                    // The langd1306 box appears under the same condition as the intro box above:
                    // no posted token and no purchase reference.
                    if (((Operator.compare(ParameterExists.call(pc, "form.BUTTONCHECK"), "NO") != 0 ? 0 : 1) != 0
                            && (Operator.compare(ParameterExists.call(pc, "session.BUY_REF"), "NO") != 0 ? 0 : 1)
                            != 0 ? 1 : 0) != 0) {
                        pc.write("\r\n<table width=300 cellpadding=4 bgcolor=white><tr><td><b><font class=ft><font color=black>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd1306_"
                                .concat(Caster.toString(pc.us().get(keys[17])))})));
                        pc.write("</b></td></tr></table><br>\r\n");
                    }
                    pc.write("\r\n<font color=white class=fs>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1245_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</font>\r\n<table width=270 cellspacing=1>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    // pay(typevar) puts the chosen type into the hidden submitflag and submits the
                    // form. The types 10, 11, 5, 4 and 3 match PAYTYPE10, PAYTYPE11, PAYTYPE5,
                    // PAYTYPE4 and PAYTYPE3 and the f_com_donate template suffix.
                    pc.write("sp_.gif height=5><input type=hidden name=submitflag value=\"\"></div></td></tr>\r\n\r\n\r\n<script>\r\nfunction pay(typevar) { document.stepform.submitflag.value=typevar; document.stepform.submit(); }\r\n</script>\r\n<tr height=40 onclick=pay('10');><Td class=bodybox align=center><a href=javascript:pay('10');><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_paypal.gif></td><td class=bodybox><table cellpadding=2 width=100%><tr><td><font class=fsg>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd572_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</td></tr></table>\r\n</td></tr>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3></td></tr>\r\n\r\n\r\n\r\n<tr height=40 onclick=pay('11');><Td class=bodybox align=center><a href=javascript:pay('11');><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_2co.gif></td><td class=bodybox><table cellpadding=2><tr><td><font class=fsg><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_2co_cc.gif>\r\n\r\n<br><i class=cy>Manual = 1 day+ delay</i>\r\n</td></tr></table>\r\n</td></tr>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3></td></tr>\r\n\r\n\r\n<tr align=center height=40 onclick=pay('5');><Td class=bodybox><a href=javascript:pay('5');><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_bank.gif></td><td class=bodybox><table cellpadding=2><tr><td align=center><font class=fsg><img src=http://www.portal.example/shop/i/logo_hsbc.gif> <img src=http://www.portal.example/shop/i/logo_rhb.gif><br>Malaysia<br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=5><br>\r\n<img src=http://www.portal.example/shop/i/logo_cw.gif> Australia<br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=5><br>\r\n\r\n<font class=co>Use this : + 2 free donation point</td></tr></table></font></td></tr>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3></td></tr>\r\n\r\n<tr align=center height=40 onclick=pay('4');><Td class=bodybox><a href=javascript:pay('4');><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_wire.gif></td><td class=bodybox><table cellpadding=2><tr><td align=center><font class=fsg>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd575_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</td></tr></table></td></tr>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3></td></tr>\r\n\r\n<tr align=center height=40 onclick=pay('3');><Td class=bodybox><a href=javascript:pay('3');><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("checkout_wu.gif></td><td class=bodybox><table cellpadding=2><tr><td align=center><font class=fsg>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd576_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</td></tr></table></td></tr>\r\n<Tr><td colspan=2 align=center><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3></td></tr>\r\n\r\n\r\n\r\n\r\n\r\n</table>\r\n\r\n<br><br>\r\n<table class=bodybox cellpadding=4><tr><td class=fs>\r\n<font class=cy>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1246_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</font><br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3><br>\r\n<a href=javascript:ch('i.cfm?popup=help&type=donate_refund');>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1247_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</a><br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3><br>\r\n");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd1406_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("<br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[20])));
                    pc.write("sp_.gif height=3><br>\r\n<a href=javascript:ch('i.cfm?popup=help&type=donate_fraud');>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1248_".concat(Caster.toString(pc.us().get(keys[17])))})));
                    pc.write("</a></td></tr></table>\r\n\r\n");
                    // The token is stored in the session and echoed as the hidden buttoncheck
                    // field in the same render. The next post therefore passes the token check
                    // only if it comes from this latest form.
                    pc.sessionScope().set(keys[21], pc.urlScope().get(keys[19]));
                    pc.write("<input type=hidden name=buttoncheck value=\"");
                    pc.write(Caster.toString(pc.urlScope().get(keys[19])));
                    pc.write("\"></form>\r\n");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\r\n");
            }
            pc.write("\r\n\r\n");
        }
        pc.write("\r\n");
        return null;
    }

    /**
     * Maps a payment type to a template name, for example 10 to f_com_donate10.cfm. Any slash,
     * backslash or colon raises invalid payment type, so the include target stays a name with no
     * directory part. Other characters pass into the name unchanged.
     */
    private static String donateTemplate(Object payType) throws PageException {
        String name = Caster.toString(payType);
        if (name.indexOf('/') != -1 || name.indexOf('\\') != -1 || name.indexOf(':') != -1) {
            throw new ExpressionException("invalid payment type");
        }
        // Only the prefix and the .cfm extension are added; the type text sits between them as
        // given.
        return "f_com_donate".concat(name).concat(".cfm");
    }

    /**
     * The page defines no functions, so this hook has no function to run and returns null.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int i) throws Throwable {
        return null;
    }

    /**
     * The page starts no threads, so this hook does nothing.
     */
    public final void threadCall(PageContext pageContext, int i) throws Throwable {}

    /**
     * With no functions there are no argument defaults to compute, so this returns the default it
     * was given.
     */
    public final Object udfDefaultValue(PageContext pageContext, int i, int argIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Builds the key table once per instance. Positions are fixed, for example 0 SERVER, 13 RC, 22
     * SUBMITFLAG, 30 DS and 47 DUMMY. Adding or removing an entry shifts every later index used in
     * call, so new keys belong at the end. Interning lets equal names share one key object.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{KeyImpl.intern("SERVER"), KeyImpl.intern("USERID"), KeyImpl.intern("PAYTYPE1"),
                KeyImpl.intern("PAYTYPE2"), KeyImpl.intern("PAYTYPE3"), KeyImpl.intern("PAYTYPE4"),
                KeyImpl.intern("PAYTYPE5"), KeyImpl.intern("PAYTYPE6"), KeyImpl.intern("PAYTYPE7"),
                KeyImpl.intern("PAYTYPE8"), KeyImpl.intern("PAYTYPE9"), KeyImpl.intern("PAYTYPE10"),
                KeyImpl.intern("PAYTYPE11"), KeyImpl.intern("RC"), KeyImpl.intern("ERRORMSG"),
                KeyImpl.intern("SHOWFORM"), KeyImpl.intern("DISPLAYMSG1"), KeyImpl.intern("XW"), KeyImpl.intern("FRF"),
                KeyImpl.intern("RANURL"), KeyImpl.intern("IDIR"), KeyImpl.intern("BUTTONCHECK"),
                KeyImpl.intern("SUBMITFLAG"), KeyImpl.intern("SHOWCACHEFLAG"), KeyImpl.intern("PURLIST"),
                KeyImpl.intern("DOQUERY"), KeyImpl.intern("FIELDNAMES"), KeyImpl.intern("I2"), KeyImpl.intern("I3"),
                KeyImpl.intern("DONATECHECKOUTFLAG"), KeyImpl.intern("DS"), KeyImpl.intern("ACCLIST"),
                KeyImpl.intern("CARTTOTALAMOUNT"), KeyImpl.intern("AMOUNT"), KeyImpl.intern("PRODUCTID"),
                KeyImpl.intern("TEMP1"), KeyImpl.intern("CO"), KeyImpl.intern("RELOADPAYPAGEFLAG"),
                KeyImpl.intern("LASTCLICKPAYPAGEFLAG"), KeyImpl.intern("P_PARTNER"), KeyImpl.intern("TEMPPARTNER"),
                KeyImpl.intern("P_INTRODUCER"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("USERNAME"),
                KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("BUY_REF"), KeyImpl.intern("BUY_PRE"),
                KeyImpl.intern("DUMMY")};
    }
}
