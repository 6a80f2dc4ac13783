/*
 * Renders a coupon activation page and, when a number and PIN are posted, checks them against the
 * ecoupon table and extends the signed-in user's premium expiry. call() runs top to bottom: it
 * stops unless IHASRUNFLAG is defined, validates the trimmed form values, looks up the coupon,
 * then reads the user's current p_expire and writes the new expiry back to both tables. Steps
 * share state only through the variables scope (us()). ERRORMSG is filled by any failed check and
 * gates every later step, and FINISHFLAG picks the success box over the form. Every scope lookup
 * takes its key by position from the array that initKeys() builds.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDate;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object for one PageSource. Only call() carries behaviour; the function and thread hooks do
 * nothing because the page declares neither.
 */
public final class f_com_donate_activate_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned variable names in a fixed order that call() addresses by index: keys[3] is NUMBER,
     * keys[4] is PIN and keys[6] is GETSTUFF. Reordering initKeys() silently changes which
     * variable each lookup reads.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys() runs first so keys is filled before call() can run. udfs is set to an empty
     * array, so udfCall and udfDefaultValue have no function index to serve.
     */
    public f_com_donate_activate_cfm$cf(PageSource pageSource) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(pageSource);
    }

    /**
     * These getters return fixed metadata about the source page that the runtime asks for. None of
     * the values is computed at run time, so nothing here depends on the request.
     */
    @Override
    public final long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1584228837487L;
    }

    @Override
    public final long getSourceLength() {
        return 5442L;
    }

    @Override
    public final long getCompileTime() {
        return 1587303600887L;
    }

    @Override
    public final int getHash() {
        return 1056436674;
    }

    @Override
    public final Object call(PageContext pageContext) throws Throwable {
        // ParameterExists yields a boolean, and comparing it with "NO" gives 0 when the flag is
        // absent. A request in which no earlier page defined IHASRUNFLAG therefore gets the
        // message and the page stops before any form handling.
        boolean directAccess = Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0;
        if (directAccess) {
            pageContext.outputStart();
            try {
                pageContext.write("Direct access violation");
            } finally {
                pageContext.outputEnd();
            }
            // The pooled abort tag is borrowed and then handed back in finally. A doEndTag result
            // of 5, the JSP SKIP_PAGE code, becomes an Abort exception that ends the request, and
            // each query tag below ends the same way.
            Abort abort = (Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_com_donate_activate.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == 5) {
                    throw lucee.runtime.exp.Abort.newInstance(0);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(abort);
            }
        }
        pageContext.write("\r\n\r\n");
        pageContext.outputStart();
        try {
            pageContext.write("<font class=ft>");
            // The text comes from an application variable whose name is a fixed prefix plus the
            // value of XW. For example, XW = "en" reads application.langc2670_en. Every visible
            // message on the page is looked up this way.
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2670_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
            pageContext.write("</font><br>&nbsp;<br>");
        } finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n");
        // ERRORMSG starts empty. Each failed check below fills it, and each later stage runs only
        // while its length is still 0, so the first failure stops all database writes.
        pageContext.us().set(this.keys[1], "");
        pageContext.write("\r\n\r\n\r\n");
        // The whole activation runs only on a post that carries a number field. A plain visit
        // skips straight to the form at the end.
        boolean hasNumber = ParameterExists.call(pageContext, "form.NUMBER");
        if (hasNumber) {
            pageContext.write("\r\n\t");
            // ERRORFLAG is reset to 0 and set to 1 only by the two coupon rule checks further down
            // (messages 1130 and d522).
            pageContext.us().set(this.keys[2], ConstantsDouble._0);
            pageContext.write("\r\n\t");
            // Both fields are trimmed in place in the form scope. The validation, the SQL and the
            // refilled inputs at the bottom therefore all see the trimmed text.
            pageContext.formScope().set(this.keys[3], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[3]))));
            pageContext.formScope().set(this.keys[4], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[4]))));
            pageContext.write("\r\n\t");
            // number and pin must be non-empty, numeric and free of spaces
            boolean condition = Operator.compare(pageContext.formScope().get(this.keys[3]), "") == 0;
            // IsNumeric returns a boolean, compared with "NO" just like the flag check. The
            // contains test then rejects any space left inside the trimmed value.
            int subCondition = Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[3])), "NO") == 0 ? 1 : 0;
            condition = condition || subCondition != 0 || Operator.ct(pageContext.formScope().get(this.keys[3]), " ");
            if (condition) {
                pageContext.write("\r\n\t\t");
                pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langc1129_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                pageContext.write(" \r\n\t");
            } else {
                // The PIN is checked only after the number passes, so at most one message is set.
                // Both failures use the same langc1129 text, so the reply does not say which field
                // was wrong.
                condition = Operator.compare(pageContext.formScope().get(this.keys[4]), "") == 0;
                subCondition = Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[4])), "NO") == 0 ? 1 : 0;
                condition = condition || subCondition != 0 || Operator.ct(pageContext.formScope().get(this.keys[4]), " ");
                if (condition) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langc1129_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                    pageContext.write(" \r\n\t");
                }
            }
            pageContext.write("\r\n\r\n\t");
            // A length of 0 means both fields passed, and only then is the coupon looked up.
            condition = Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[1])), 0.0) == 0;
            if (condition) {
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Runs against the application.DS_GCC datasource and stores the result under
                    // getstuff in the variables scope, which keys[6] reads below.
                    Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_activate.cfm:17");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.applicationScope().get(this.keys[5]));
                        query.setName("getstuff");
                        int startTag = query.doStartTag();
                        if (startTag != 0) {
                            pageContext.initBody(query, startTag);
                            try {
                                // The body writes the SQL text, and a doAfterBody result of 2
                                // (EVAL_BODY_AGAIN) would write it again. Errors in the body go to
                                // doCatch. popBody undoes initBody unless the start tag asked for
                                // direct inclusion (1). The three queries below repeat this shape.
                                do {
                                    pageContext.write("select pin, duration, dateuse, type from ecoupon where number=");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[3])));
                                } while (query.doAfterBody() == 2);
                            } catch (Throwable throwable) {
                                query.doCatch(throwable);
                            } finally {
                                if (startTag != 1) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == 5) {
                            throw lucee.runtime.exp.Abort.newInstance(0);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(query);
                    }
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\r\n\t\t");
                // No row for the posted number gives the same generic message as a malformed
                // input.
                condition = Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(this.keys[6])), 0.0) == 0;
                if (condition) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langc1129_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                    pageContext.write(" \r\n\t\t");
                } else {
                    // keys[4] names both the form field and the pin column, so one key reads both
                    // sides of the comparison against the first row.
                    condition = Operator.compare(pageContext.formScope().get(this.keys[4]), pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[4])) != 0;
                    if (condition) {
                        pageContext.write("\r\n\t\t\t");
                        pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langc1129_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                        pageContext.write(" \r\n\t\t");
                    } else {
                        // A coupon already stamped with dateuse is refused only when its type is
                        // below 8. For example, a used type 5 coupon gets message 1130, while a
                        // used type 9 coupon falls through and is applied again.
                        condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[7]), "") != 0;
                        subCondition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), KeyConstants._TYPE), 8.0) < 0 ? 1 : 0;
                        condition = condition && subCondition != 0;
                        if (condition) {
                            pageContext.us().set(this.keys[2], ConstantsDouble._1);
                            pageContext.write("\r\n\t\t\t");
                            pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langc1130_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                            pageContext.write("\r\n\t\t");
                        } else {
                            condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), KeyConstants._TYPE), 1.0) == 0;
                            // Type 1 coupons are refused when application.server<SERVER>_type
                            // equals "RT", with the server number taken from session.SERVER. For
                            // example, session.SERVER = 2 reads application.server2_type.
                            subCondition = Operator.compare(Evaluate.call(pageContext, new Object[]{"application.server".concat(Caster.toString(pageContext.sessionScope().get(this.keys[8]))).concat("_type")}), "RT") == 0 ? 1 : 0;
                            condition = condition && subCondition != 0;
                            if (condition) {
                                pageContext.us().set(this.keys[2], ConstantsDouble._1);
                                pageContext.write("\r\n\t\t\t");
                                pageContext.us().set(this.keys[1], Evaluate.call(pageContext, new Object[]{"application.langd522_".concat(Caster.toString(pageContext.us().get(this.keys[0])))}));
                                pageContext.write("\r\n\t\t\t\r\n\t\t");
                            }
                        }
                    }
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\r\n\t");
            // Still empty here means the query returned a row, the PIN matched and no rule fired.
            // From here on, getstuff is known to hold at least one row.
            condition = Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[1])), 0.0) == 0;
            if (condition) {
                pageContext.write("\r\n\t\t");
                // TEMPDATE is now for an unused coupon or for one whose dateuse has passed.
                // Otherwise it is the dateuse that still lies ahead.
                condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[7]), "") == 0;
                if (condition) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.us().set(this.keys[9], Now.call(pageContext));
                    pageContext.write("\r\n\t\t");
                } else {
                    condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[7]), (java.util.Date) Now.call(pageContext)) < 0;
                    if (condition) {
                        pageContext.write("\r\n\t\t\t");
                        pageContext.us().set(this.keys[9], Now.call(pageContext));
                        pageContext.write("\r\n\t\t");
                    } else {
                        pageContext.write("\r\n\t\t\t");
                        pageContext.us().set(this.keys[9], pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[7]));
                        pageContext.write("\r\n\t\t");
                    }
                }
                pageContext.write("\r\n\t\t");
                // DateAdd with "m" moves the date forward by DURATION calendar months. For
                // example, a duration of 3 moves it three months on.
                pageContext.us().set(this.keys[10], DateAdd.call(pageContext, "m", Caster.toDoubleValue(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[11])), Caster.toDate((Object) pageContext.us().get(this.keys[9]), pageContext.getTimeZone())));
                pageContext.write("\r\n\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Reads the user's stored premium expiry from the DS datasource in the
                    // variables scope, selecting the row for session.USERID. The column is aliased
                    // to expire, which keys[15] reads.
                    Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_activate.cfm:41");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(this.keys[12]));
                        query.setName("getplayer");
                        int startTag = query.doStartTag();
                        if (startTag != 0) {
                            pageContext.initBody(query, startTag);
                            try {
                                do {
                                    pageContext.write("select p_expire as expire from `user` where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[13])));
                                } while (query.doAfterBody() == 2);
                            } catch (Throwable throwable) {
                                query.doCatch(throwable);
                            } finally {
                                if (startTag != 1) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == 5) {
                            throw lucee.runtime.exp.Abort.newInstance(0);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(query);
                    }
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\r\n\t\t");
                // The base for the extension is reset to the current time. An empty, non-date or
                // past p_expire therefore ends up as now plus the duration.
                pageContext.us().set(this.keys[10], Now.call(pageContext));
                pageContext.write("\r\n\t\t");
                // extend from the current expiry if it still lies in the future
                condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[14]), this.keys[15]), "") != 0;
                // IsDate is only reached when the value is non-empty, because && short-circuits.
                // The date comparison below then never sees a non-date string.
                condition = condition && IsDate.call(pageContext, pageContext.get(pageContext.us().getCollection(this.keys[14]), this.keys[15]));
                if (condition) {
                    pageContext.write("\r\n\t\t\t");
                    condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[14]), this.keys[15]), (java.util.Date) Now.call(pageContext)) > 0;
                    if (condition) {
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.us().set(this.keys[10], pageContext.get(pageContext.us().getCollection(this.keys[14]), this.keys[15]));
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t\t");
                // Worked example with a duration of 1: a stored expiry ten days ahead becomes one
                // month after that stored date, and a stored expiry in the past becomes one month
                // from now.
                pageContext.us().set(this.keys[10], DateAdd.call(pageContext, "m", Caster.toDoubleValue(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[11])), Caster.toDate((Object) pageContext.us().get(this.keys[10]), pageContext.getTimeZone())));
                pageContext.write("\r\n\r\n\t\t");
                pageContext.outputStart();
                try {
                    Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_activate.cfm:51");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(this.keys[12]));
                        int startTag = query.doStartTag();
                        if (startTag != 0) {
                            pageContext.initBody(query, startTag);
                            try {
                                do {
                                    // Sets p_type to 88 and writes the new expiry as an ODBC
                                    // datetime literal. It also records the coupon number in
                                    // p_referral. This runs for every activation that reaches
                                    // here, including a reused coupon of type 8 or more.
                                    pageContext.write("update `user` set p_type=88, p_expire=");
                                    pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Caster.toDate((Object) pageContext.us().get(this.keys[10]), pageContext.getTimeZone()))));
                                    pageContext.write(", p_referral=");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[3])));
                                    pageContext.write(" where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[13])));
                                } while (query.doAfterBody() == 2);
                            } catch (Throwable throwable) {
                                query.doCatch(throwable);
                            } finally {
                                if (startTag != 1) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == 5) {
                            throw lucee.runtime.exp.Abort.newInstance(0);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(query);
                    }
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t");
                // The coupon row is stamped only when its dateuse was empty. A coupon applied
                // again keeps its first use time and owner.
                condition = Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[6]), this.keys[7]), "") != 0;
                if (!condition) {
                    pageContext.write("\r\n\t\t");
                    pageContext.outputStart();
                    try {
                        Query query = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_activate.cfm:53");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pageContext.applicationScope().get(this.keys[5]));
                            int startTag = query.doStartTag();
                            if (startTag != 0) {
                                pageContext.initBody(query, startTag);
                                try {
                                    do {
                                        // Marks the coupon with the use time now and an expiry
                                        // equal to the user's new expiry. It also writes the game
                                        // from application.SERVER_TYPE, placed inside quotes in
                                        // the SQL, and the owning user id.
                                        pageContext.write("update ecoupon set dateuse=");
                                        pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))));
                                        pageContext.write(", dateexpire=");
                                        pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Caster.toDate((Object) pageContext.us().get(this.keys[10]), pageContext.getTimeZone()))));
                                        pageContext.write(", game='");
                                        pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(this.keys[16])));
                                        pageContext.write("', userid=");
                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[13])));
                                        pageContext.write(" where number=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[3])));
                                    } while (query.doAfterBody() == 2);
                                } catch (Throwable throwable) {
                                    query.doCatch(throwable);
                                } finally {
                                    if (startTag != 1) {
                                        pageContext.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == 5) {
                                throw lucee.runtime.exp.Abort.newInstance(0);
                            }
                        } finally {
                            ((PageContextImpl) pageContext).reuse(query);
                        }
                    } finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\r\n\t\t");
                // session.PREMIUMFLAG is set to 1 for the rest of the session. FINISHFLAG in the
                // variables scope switches the output below to the success box.
                pageContext.sessionScope().set(this.keys[17], ConstantsDouble._1);
                pageContext.write("\r\n\t\t\t");
                pageContext.us().set(this.keys[18], ConstantsDouble._1);
                pageContext.write("\r\n\t\t");
            }
            pageContext.write("\r\n\t");
        }
        pageContext.write("\r\n\r\n");
        // FINISHFLAG is defined only after a full activation in this request. Every failure and
        // every plain visit shows the form instead.
        boolean outputCondition = ParameterExists.call(pageContext, "FINISHFLAG");
        if (outputCondition) {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("<br><br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000 align=center valign=center><tr><td align=center><table border=0><tr><td><font class=cw>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1131_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("<br><a href=\"fr.cfm?");
                // RANURL from the query string is HTML-escaped before it goes into the href, so
                // any quotes or angle brackets in it are written as entities inside the attribute.
                pageContext.write(escapeHtml(Caster.toString(pageContext.urlScope().get(this.keys[19]))));
                pageContext.write("\" target=_top>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1132_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("</a></td></tr></table></td></tr></table><br><br>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("<table cellspacing=0 cellpadding=6 class=tranbox width=280><tr class=tranbox2><td class=fs>\r\n");
                // The intro text is always shown above the form, whether or not an error follows.
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd523_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("\r\n</td></tr></table><br><br>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\t");
            // The error box appears only when a check above filled ERRORMSG. The message text is
            // written as it comes from the application variable.
            outputCondition = Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[1])), 0.0) > 0;
            if (outputCondition) {
                pageContext.outputStart();
                try {
                    pageContext.write("<table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000 align=center valign=center><tr><td align=center><table border=0><tr><td><font class=cw>");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[1])));
                    pageContext.write("</td></tr></table></td></tr></table><br><br>");
                } finally {
                    pageContext.outputEnd();
                }
            }
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                // The form posts back to the page named by FRF, followed by "?", RANURL and "f=".
                // RANURL and "f=" are joined with no separator of their own.
                pageContext.write("\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><form action=\"");
                pageContext.write(escapeHtml(Caster.toString(pageContext.us().get(this.keys[20]))));
                pageContext.write("?");
                pageContext.write(escapeHtml(Caster.toString(pageContext.urlScope().get(this.keys[19]))));
                pageContext.write("f=");
                pageContext.write(escapeHtml(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
                pageContext.write("\" method=post><td align=right>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1133_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("</td><td><input type=text size=10 maxlength=10 name=number ");
                // The number is refilled from the post first and otherwise from url.NUMBER, so a
                // link carrying the number can prefill the field.
                outputCondition = ParameterExists.call(pageContext, "form.NUMBER");
                if (outputCondition) {
                    pageContext.write("value=\"");
                    pageContext.write(escapeHtml(Caster.toString(pageContext.formScope().get(this.keys[3]))));
                    pageContext.write("\"");
                } else {
                    outputCondition = ParameterExists.call(pageContext, "url.NUMBER");
                    if (outputCondition) {
                        pageContext.write("value=\"");
                        pageContext.write(escapeHtml(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                        pageContext.write("\"");
                    }
                }
                pageContext.write("></td></tr>\r\n<tr class=tb1><td align=right>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1134_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("</td><td><input type=text size=10 maxlength=10 name=pin ");
                // The PIN field follows the same order: the posted value first, then url.PIN,
                // otherwise left blank.
                outputCondition = ParameterExists.call(pageContext, "form.PIN");
                if (outputCondition) {
                    pageContext.write("value=\"");
                    pageContext.write(escapeHtml(Caster.toString(pageContext.formScope().get(this.keys[4]))));
                    pageContext.write("\"");
                } else {
                    outputCondition = ParameterExists.call(pageContext, "url.PIN");
                    if (outputCondition) {
                        pageContext.write("value=\"");
                        pageContext.write(escapeHtml(Caster.toString(pageContext.urlScope().get(this.keys[4]))));
                        pageContext.write("\"");
                    }
                }
                pageContext.write("></td></tr>\r\n</table></td></tr></table><br><input type=button onclick=\"document.location='");
                // escapeJs runs before escapeHtml because the browser first decodes the entities
                // in the onclick attribute and then parses the JavaScript. This order leaves the
                // JS-escaped string intact for the script.
                pageContext.write(escapeHtml(escapeJs(Caster.toString(pageContext.us().get(this.keys[20])))));
                pageContext.write("?");
                pageContext.write(escapeHtml(escapeJs(Caster.toString(pageContext.urlScope().get(this.keys[19])))));
                // The back button always leads to the com_user view, whatever f was on this
                // request.
                pageContext.write("f=com_user';\" value=\" ");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd524_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write(" \" class=pic>   <input type=submit value=\"");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd525_".concat(Caster.toString(pageContext.us().get(this.keys[0])))})));
                pageContext.write("\"></form>\r\n&nbsp;<br>\r\n\t");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n");
        }
        pageContext.write("\r\n");
        // The page's result is the text written to pageContext, so the return value is null.
        return null;
    }

    @Override
    public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    @Override
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
    }

    @Override
    public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Replaces the five HTML-special characters with entities in one pass, so an ampersand
     * produced by a replacement is never escaped again. For example, a"b&c becomes a&quot;b&amp;c.
     * A null argument throws on value.length().
     */
    private static String escapeHtml(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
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
     * Backslashes are doubled first, so the backslashes added for quotes and line breaks are not
     * doubled again. For example, it's becomes it\'s. Double quotes are left alone here; at its
     * call sites escapeHtml turns them into &quot;.
     */
    private static String escapeJs(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * Names are interned once per page instance. The array position of each name is what call()
     * relies on, so a new key must be appended at the end.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("ERRORFLAG"), KeyImpl.intern("NUMBER"), KeyImpl.intern("PIN"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("GETSTUFF"), KeyImpl.intern("DATEUSE"), KeyImpl.intern("SERVER"), KeyImpl.intern("TEMPDATE"), KeyImpl.intern("TEMPEXPIRE"), KeyImpl.intern("DURATION"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("GETPLAYER"), KeyImpl.intern("EXPIRE"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("FINISHFLAG"), KeyImpl.intern("RANURL"), KeyImpl.intern("FRF")};
    }
}
