/*
 * Renders a filtered, paged listing of threads from the table named by variables.hTbl, together
 * with its search form, all within one call(pc) per request. Values from url and form are first
 * checked and copied into session and client variables, so the chosen filters persist across
 * requests. Those session values are then turned into an SQL condition string in
 * variables.hequery. Query h fetches up to 30 rows (10 when beepflag exists) and query s may add
 * up to five rows from the htbl_s join; both are printed as table rows with relative ages. A next
 * link carries the last printed row's id or date so the following request can continue from it,
 * and an optional footer shows per-table figures cached in the application scope.
 */
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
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
 * Each instance serves one page source. The constructor fills the key table and sets empty import
 * and function tables, and call(pc) produces the response. The remaining overrides report that the
 * page has no user functions and no threads.
 */
public final class f_he_cfm$cf extends PageImpl {

    /**
     * Set to an empty array in the constructor, because the page imports nothing.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys that call() reads by fixed index. Position matters: inserting or
     * reordering entries in initKeys shifts every keys[n] lookup in the page.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so keys is ready before any render. udfs is the inherited function
     * table; it stays empty because the page declares no functions.
     */
    public f_he_cfm$cf(PageSource source) {
        initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * This getter and the metadata getters after it return constants fixed in the class; nothing
     * in this page computes them or reads them back.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a fresh empty array on every call rather than the imports field.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584228892479L;
    }

    public final long getSourceLength() {
        return 32306L;
    }

    public final long getCompileTime() {
        return 1586423624065L;
    }

    public final int getHash() {
        return -1489625017;
    }

    /**
     * Writes the whole response in order: parameter defaults, request-to-session filter handling,
     * condition building, queries h and s, the form and result rows, the next link, the roster and
     * the counter footer. Reads such as pc.urlScope().get(key) are made without a default value,
     * so a key read outside a ParameterExists guard is expected to be present. The method always
     * returns null; all output goes through pc.write.
     */
    public final Object call(PageContext pc) throws Throwable {
        //<cfparam name="variables.hTbl" default="he">
        {
            // Passing NullSupportHelper.NULL(pc) as the fallback tells a missing variable apart
            // from one that holds an empty string. The identity test on the next line depends on
            // getting that same sentinel object back.
            Object value = VariableInterpreter.getVariableEL(pc, "variables.hTbl", NullSupportHelper.NULL(pc));
            boolean isNull = false;
            if (NullSupportHelper.NULL(pc) == value) {
                String defaultValue = "he";
                if (defaultValue == null) {
                    throw new ExpressionException("The required parameter [" + "hTbl" + "] was not provided.");
                }
                // Only a missing hTbl takes the default 'he'; an existing value such as 'hef' is
                // kept. isNull tells subparam that the value came from the default, so it is
                // stored under the name.
                value = defaultValue;
                isNull = true;
            }
            ((PageContextImpl) pc).subparam("any", "variables.hTbl", value, Double.NaN, Double.NaN, null, -1, isNull);
        }
        // Whitespace writes like this one reproduce the layout text between tags. They shape the
        // HTML only and carry no logic.
        pc.write("\r\n");
        // After this branch s_userid is always defined: it holds the session userid when one
        // exists and an empty string otherwise, so a later read needs no existence check.
        if (ParameterExists.call(pc, "session.USERID")) {
            pc.write("\r\n\t");
            pc.us().set(keys[0], pc.sessionScope().get(keys[1]));
            pc.write("\r\n");
        } else {
            pc.write("\r\n\t");
            pc.us().set(keys[0], "");
            pc.write("\r\n");
        }
        pc.write("\r\n");
        //<cfparam name="session.hearchive" default="">
        {
            // session.hearchive is also a table-name suffix, appended to htbl in the FROM clause
            // of query h. An empty value selects the plain table and '_old' (set from
            // form.archive) selects, for example, he_old. Because this default runs first, every
            // later read finds a value.
            Object value = VariableInterpreter.getVariableEL(pc, "session.hearchive", NullSupportHelper.NULL(pc));
            boolean isNull = false;
            if (NullSupportHelper.NULL(pc) == value) {
                String defaultValue = "";
                if (defaultValue == null) {
                    throw new ExpressionException("The required parameter [" + "session.hearchive" + "] was not provided.");
                }
                value = defaultValue;
                isNull = true;
            }
            ((PageContextImpl) pc).subparam("any", "session.hearchive", value, Double.NaN, Double.NaN, null, -1, isNull);
        }
        pc.write("\r\n\r\n");
        // Comma-led list of hees0 values that non-admins may browse without the last-poster
        // restriction. Membership is tested further down by searching this string for ',' + hees0
        // + ','. For example, hees0 10 finds ',10,' and is exempt, while hees0 5 is not found, so
        // the restriction is added.
        pc.us().set(keys[2], ",10,11,90,92");
        pc.write("\r\n\r\n");
        // Gate for the whole listing: url.ch must exist and equal 0, 1, 22, 200 or 201, or lie
        // from 100 up to but not including 200. For example ch=150 passes the range test, while
        // ch=250 fails every test, so the page goes straight to the optional counter footer.
        // Inside this block ch always holds one of these values; the es0 handling may rewrite it
        // to 1.
        if (ParameterExists.call(pc, "url.CH")
                && (Operator.compare(pc.urlScope().get(keys[3]), "0") == 0
                || Operator.compare(pc.urlScope().get(keys[3]), "1") == 0
                || Operator.compare(pc.urlScope().get(keys[3]), "22") == 0
                || Operator.compare(pc.urlScope().get(keys[3]), "200") == 0
                || Operator.compare(pc.urlScope().get(keys[3]), "201") == 0
                || (Operator.compare(pc.urlScope().get(keys[3]), 100.0) >= 0
                && Operator.compare(pc.urlScope().get(keys[3]), 200.0) < 0))) {
            pc.write("\r\n\r\n");
            // ch 0 lists the signed-in user's own threads (see the userid condition built below)
            // and gets a heading with a new-thread link. Every other accepted ch only opens the
            // outer 790-pixel table.
            if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0) {
                pc.write("\r\n\t");
                // The notice box and the first-time include appear only when session.activeflag
                // compares equal to 0.
                if (Operator.compare(pc.sessionScope().get(keys[4]), 0.0) == 0) {
                    pc.write("\r\n\t\t");
                    //<cfparam name="errormsg" default="">
                    {
                        // errormsg is read unscoped just below; this default makes sure it exists,
                        // so Len never meets an undefined name.
                        Object value = VariableInterpreter.getVariableEL(pc, "errormsg", NullSupportHelper.NULL(pc));
                        boolean isNull = false;
                        if (NullSupportHelper.NULL(pc) == value) {
                            String defaultValue = "";
                            if (defaultValue == null) {
                                throw new ExpressionException("The required parameter [" + "errormsg" + "] was not provided.");
                            }
                            value = defaultValue;
                            isNull = true;
                        }
                        ((PageContextImpl) pc).subparam("any", "errormsg", value, Double.NaN, Double.NaN, null, -1, isNull);
                    }
                    pc.write("\r\n\t\t");
                    // A length of 0 or less means no message is pending, so the notice shows only
                    // when errormsg is empty. The errormsg values set later by the es2 checks are
                    // assigned after this point, so they cannot affect this test within the same
                    // request.
                    if (Operator.compare(Len.call(pc, pc.us().get(keys[5])), 0.0) <= 0) {
                        pc.write("\r\n\t\t\t");
                        // outputStart and outputEnd bracket each output region and must stay
                        // paired. The try/finally keeps them balanced even when an evaluation
                        // inside throws.
                        pc.outputStart();
                        try {
                            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                            // The label text is evaluated from an application variable whose name
                            // is a fixed prefix followed by the value of xw. Each such name must
                            // exist for every xw value in use, or Evaluate fails.
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd629_".concat(Caster.toString(pc.us().get(keys[6])))})));
                            pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        // ParameterExists returns a boolean, and comparing it with the string 'NO'
                        // is equal exactly when the variable is missing. So the first-time include
                        // runs when any of the three session variables is undefined.
                        if (Operator.compare(ParameterExists.call(pc, "session.HEES0"), "NO") == 0
                                || Operator.compare(ParameterExists.call(pc, "session.ADMINFLAG"), "NO") == 0
                                || Operator.compare(ParameterExists.call(pc, "session.HEARCHIVE"), "NO") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            // The included page runs within this same request and shares its
                            // scopes, so anything it sets is visible to the rest of this page.
                            pc.doInclude("s_he_firsttime.cfm", false);
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    // The heading link is built from frf, then '?', then url.ranurl, then 'f=' and
                    // htbl with '_new' appended. Nothing is added between ranurl and 'f=', so
                    // ranurl is placed directly before it.
                    pc.write("\r\n<table width=790><tr><Td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png><a href=i.cfm?p=main><b><a href=");
                    // frf and ranurl pass through encodeQueryPart, which keeps '=', '&' and '%' as
                    // they are. htbl, two lines further on, is written unencoded.
                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                    pc.write("?");
                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                    pc.write("f=");
                    pc.write(Caster.toString(pc.us().get(keys[9])));
                    pc.write("_new> ");
                    // The caption is another label whose application variable name ends in the
                    // value of xw.
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd630_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</a></b></a></td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n</td></tr></table><img src=i/w/sp_.gif height=10><br>\r\n\t");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n");
            } else {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    pc.write("<table width=790><tr><Td>");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            // search filters posted by the form are kept in the session
            if (ParameterExists.call(pc, "url.REZ")) {
                pc.write("\r\n\t");
                // url.rez takes precedence over url.simp and over all form fields. It clears only
                // the stored type filter hees0 and leaves the other session filters as they are.
                pc.sessionScope().set(keys[10], "");
                pc.write("\r\n");
            } else if (ParameterExists.call(pc, "url.SIMP")) {
                pc.write("\r\n\t");
                // url.simp switches the form mode. A value of '1', or one equal to 0, is stored as
                // given in client.hcsimple; anything else becomes 1. For example simp=0 stores 0,
                // which the form below treats as the full form, and simp=7 stores 1.
                if (Operator.compare(pc.urlScope().get(keys[11]), "1") == 0
                        || Operator.compare(pc.urlScope().get(keys[11]), 0.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.clientScope().set(keys[12], pc.urlScope().get(keys[11]));
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    pc.clientScope().set(keys[12], ConstantsDouble._1);
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            } else {
                pc.write("\r\n\t");
                // form.orb sets the sort order kept in session.heorb. A non-numeric value is
                // replaced by 1 before it is stored, so heorb is numeric once set. heorb 1 sorts
                // by id and pages with nx; any other value sorts by lastpost and pages with nxt.
                if (ParameterExists.call(pc, "form.ORB")) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[13])), "NO") == 0) {
                        pc.formScope().set(keys[13], ConstantsDouble._1);
                    }
                    pc.write("\r\n\t\t");
                    pc.sessionScope().set(keys[14], pc.formScope().get(keys[13]));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // A posted archive value of 0 selects the plain table (hearchive ''); any other
                // value selects the '_old' suffix. Only an empty hearchive adds the closeflag
                // condition further down.
                if (ParameterExists.call(pc, "form.ARCHIVE")) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(pc.formScope().get(keys[15]), 0.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[16], "");
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[16], "_old");
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // es0 is checked in order: non-numeric input changes nothing; 0 clears hees0; 998
                // stores 998; any other number is stored only if application.s_hetype<es0>_access
                // is at most session.adminflag. For example es0=5 with s_hetype5_access 2 and
                // adminflag 3 passes (2 <= 3); with adminflag 1 it fails and the previous hees0
                // stays.
                if (ParameterExists.call(pc, "form.ES0")) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[17])), "NO") == 0) {
                        pc.write("\r\n\t\t");
                    } else if (Operator.compare(pc.formScope().get(keys[17]), 0.0) == 0
                            || Operator.compare(Len.call(pc, pc.formScope().get(keys[17])), 0.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[10], "");
                        pc.write("\r\n\t\t");
                    } else if (Operator.compare(pc.formScope().get(keys[17]), 998.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[10], Caster.toDouble(998.0));
                        pc.write("\r\n\t\t");
                    } else if (Operator.compare(Evaluate.call(pc,
                            new Object[]{"application.s_hetype"
                                    .concat(Caster.toString(pc.formScope().get(keys[17]))).concat("_access")}),
                            pc.sessionScope().get(keys[18])) <= 0) {
                        pc.write("\r\n\t\t\t");
                        // Storing a permitted type also rewrites url.ch to 1. The type conditions,
                        // links and form built later in this request therefore use ch 1 instead of
                        // the value from the query string.
                        pc.sessionScope().set(keys[10], Trim.call(pc, Caster.toString(pc.formScope().get(keys[17]))));
                        pc.write("\r\n\t\t\t");
                        pc.urlScope().set(keys[3], ConstantsDouble._1);
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "form.ES1")) {
                    pc.write("\r\n\t\t");
                    // The title search is kept only when it is longer than 3 characters and
                    // contains neither quote character; otherwise hees1 is cleared. For example
                    // 'abc' clears it and 'abcd' stores 'abcd'. Len is measured before Trim, so
                    // surrounding spaces count toward the length.
                    if (Operator.compare(Len.call(pc, pc.formScope().get(keys[19])), 3.0) > 0
                            && Operator.nct(pc.formScope().get(keys[19]), "'")
                            && Operator.nct(pc.formScope().get(keys[19]), "\"")) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[20], Trim.call(pc, Caster.toString(pc.formScope().get(keys[19]))));
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[20], "");
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "form.ES2")) {
                    pc.write("\r\n\t\t");
                    // es2 may be empty, which stores the empty value and clears the filter. Fewer
                    // than 3 characters, or a quote, comma or period, or failing IsNumeric, sets
                    // errormsg to a label and keeps the previous hees2. For example '12' and '12a'
                    // are refused and '123' is stored. hees2 is later joined into hequery as text
                    // after 'and userid=', so only values passing these checks get there from this
                    // form.
                    if (Operator.compare(Len.call(pc, pc.formScope().get(keys[21])), 0.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[22], pc.formScope().get(keys[21]));
                        pc.write("\r\n\t\t");
                    } else if (Operator.compare(Len.call(pc, pc.formScope().get(keys[21])), 3.0) < 0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[5], Evaluate.call(pc,
                                new Object[]{"application.langc1343_".concat(Caster.toString(pc.us().get(keys[6])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    } else if (Operator.ct(pc.formScope().get(keys[21]), "'")
                            || Operator.ct(pc.formScope().get(keys[21]), ",")
                            || Operator.ct(pc.formScope().get(keys[21]), ".")
                            || Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[21])), "NO") == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[5], Evaluate.call(pc,
                                new Object[]{"application.langd631_".concat(Caster.toString(pc.us().get(keys[6])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[22], pc.formScope().get(keys[21]));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "form.ES3")) {
                    pc.write("\r\n\t\t");
                    // The poster-name filter needs at least 3 characters and no quote, double
                    // quote or space; anything else clears hees3. Unlike hees2 it never enters the
                    // SQL text; it is bound as a varchar parameter for usernic.
                    if (Operator.compare(Len.call(pc, pc.formScope().get(keys[23])), 3.0) < 0
                            || Operator.ct(pc.formScope().get(keys[23]), "'")
                            || Operator.ct(pc.formScope().get(keys[23]), "\"")
                            || Operator.ct(pc.formScope().get(keys[23]), " ")) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[24], "");
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[24], Trim.call(pc, Caster.toString(pc.formScope().get(keys[23]))));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "form.ES4")) {
                    pc.write("\r\n\t\t");
                    // Only the strings 0 to 3 are accepted for es4; any other value leaves hees4
                    // as it was. Each accepted value selects a last-poster condition when hequery
                    // is built below.
                    if (Operator.compare(pc.formScope().get(keys[25]), "1") == 0
                            || Operator.compare(pc.formScope().get(keys[25]), "0") == 0
                            || Operator.compare(pc.formScope().get(keys[25]), "2") == 0
                            || Operator.compare(pc.formScope().get(keys[25]), "3") == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[26], Trim.call(pc, Caster.toString(pc.formScope().get(keys[25]))));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n\r\n");
            // Both stay null unless a title or name filter is active. Non-null values become bound
            // parameters in the WHERE clause of query h, not part of hequery.
            String titleFilter = null;
            String nicFilter = null;
            // builds the WHERE clause of the thread list query
            pc.us().set(keys[27], "");
            pc.write("\r\n\r\n");
            // hequery collects conditions as one string in which every piece starts with 'and ';
            // the leading 'and' is removed once, after paging. With ch 0 and a signed-in user,
            // only the user's own id is used and none of the session filters below apply. ch 0
            // without a session userid falls through to the general filters.
            if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0
                    && ParameterExists.call(pc, "session.USERID")) {
                pc.write("\r\n\t");
                pc.us().set(keys[27],
                        "and userid=".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat(" "));
                pc.write("\r\n");
            } else {
                pc.write("\r\n\r\n\t");
                // For htbl 'he' the type condition is held in hetype. It is appended to hequery
                // only further down, and whether it is used depends on hees0.
                if (Operator.compare(pc.us().get(keys[9]), "he") == 0) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(pc.urlScope().get(keys[3]), 1.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // ch 1 limits types to the list in session.adminflaghetype, which is
                        // placed inside 'type in (...)' exactly as stored.
                        pc.us().set(keys[28],
                                "and type in (".concat(Caster.toString(pc.sessionScope().get(keys[29]))).concat(") "));
                        pc.write("\r\n\t\t");
                    } else if (IsNumeric.call(pc, pc.urlScope().get(keys[3]))) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[10], pc.urlScope().get(keys[3]));
                        pc.write("\r\n\t\t\t");
                        // A ch of 200 or more is used as the type directly, with no access check.
                        if (Operator.compare(pc.urlScope().get(keys[3]), 200.0) >= 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28],
                                    "and type=".concat(Caster.toString(pc.urlScope().get(keys[3]))).concat(" "));
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) > 0
                                && Operator.compare(Evaluate.call(pc,
                                new Object[]{"application.s_hetype"
                                        .concat(Caster.toString(pc.urlScope().get(keys[3]))).concat("_access")}),
                                pc.sessionScope().get(keys[18])) <= 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28],
                                    "and type=".concat(Caster.toString(pc.urlScope().get(keys[3]))).concat(" "));
                            pc.write("\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28],
                                    "and type in (".concat(Caster.toString(pc.sessionScope().get(keys[29]))).concat(") "));
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else {
                    // For other tables only types 100 to 105 can be selected one at a time. Any
                    // other ch, or a missing ch, widens the condition to the whole 100-199 range.
                    pc.write("\r\n\t\t");
                    if (ParameterExists.call(pc, "url.CH")) {
                        pc.write("\r\n\t\t\t");
                        if (Operator.compare(pc.urlScope().get(keys[3]), 100.0) == 0
                                || Operator.compare(pc.urlScope().get(keys[3]), 101.0) == 0
                                || Operator.compare(pc.urlScope().get(keys[3]), 102.0) == 0
                                || Operator.compare(pc.urlScope().get(keys[3]), 103.0) == 0
                                || Operator.compare(pc.urlScope().get(keys[3]), 104.0) == 0
                                || Operator.compare(pc.urlScope().get(keys[3]), 105.0) == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28],
                                    "and type=".concat(Caster.toString(pc.urlScope().get(keys[3]))).concat(" "));
                            pc.write("\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[28], "and type>=100 and type<=199 ");
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[28], "and type>=100 and type<=199 ");
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\r\n\t");
                // The title filter becomes a LIKE pattern with wildcards on both sides; for
                // example hees1 'abcd' gives '%abcd%'.
                if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[20])), 0.0) > 0) {
                    titleFilter = "%".concat(Caster.toString(pc.sessionScope().get(keys[20]))).concat("%");
                }
                pc.write("\r\n\t");
                // A stored user-id filter is appended as text, so hees2 is expected to hold only a
                // value of the kind the es2 checks let through, or an empty string.
                if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[22])), 0.0) > 0) {
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat("and userid=".concat(Caster.toString(pc.sessionScope().get(keys[22])))
                                    .concat(" ")));
                }
                pc.write("\r\n\t");
                // The name filter is matched exactly, with no wildcards added.
                if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[24])), 0.0) > 0) {
                    nicFilter = Caster.toString(pc.sessionScope().get(keys[24]));
                }
                pc.write("\r\n\t");
                // hees4 selects a last-poster condition. 1 excludes threads whose last poster is
                // the current user; 3 also excludes threads last answered by anyone flagged in
                // user_guide; 2 keeps only threads with no last poster; 0 adds nothing. Values 1
                // and 3 read session.userid.
                if (Operator.compare(pc.sessionScope().get(keys[26]), 1.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat("and (lastuserid<>".concat(Caster.toString(pc.sessionScope().get(keys[1])))
                                    .concat(" or lastuserid is null) ")));
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[26]), 3.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat("and ( (lastuserid not in (select id from user_guide where guideflag=1 or adminflag=1) and lastuserid<>"
                                    .concat(Caster.toString(pc.sessionScope().get(keys[1])))
                                    .concat(") or lastuserid is null ) ")));
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[26]), 2.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27])).concat("and lastuserid is null "));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\r\n\t");
                // Users with adminflag 0 only see threads whose publicflag is 1.
                if (Operator.compare(pc.sessionScope().get(keys[18]), 0.0) == 0) {
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27])).concat("and publicflag=1 "));
                }
                pc.write("\r\n\t");
                // hees0 decides how hetype is used. 998 keeps the computed hetype and only drops
                // type 2. Any other stored type adds 'and type=' + hees0 in place of hetype. An
                // empty hees0 appends hetype unchanged.
                if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[10])), 0.0) > 0) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(pc.sessionScope().get(keys[10]), 998.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27])).concat("and type<>2 "));
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                                .concat(Caster.toString(pc.us().get(keys[28]))));
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                                .concat("and type=".concat(Caster.toString(pc.sessionScope().get(keys[10])))
                                        .concat(" ")));
                        pc.write("\r\n\t\t\t");
                        // Non-admins (adminflag below 1) also get the last-poster restriction,
                        // unless hees0 is non-zero and listed in unblocksystem; see the example at
                        // that list.
                        if (Operator.compare(pc.sessionScope().get(keys[18]), 1.0) < 0) {
                            pc.write("\r\n\t\t\t\t");
                            if (Operator.compare(pc.sessionScope().get(keys[10]), 0.0) == 0
                                    || Operator.nct(pc.us().get(keys[2]),
                                    ",".concat(Caster.toString(pc.sessionScope().get(keys[10]))).concat(","))) {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                                        .concat("and (lastuserid>0 or lastuserid is null)"));
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // With no stored type, hetype is the only type condition, and non-admins
                    // always get the last-poster restriction.
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat(Caster.toString(pc.us().get(keys[28]))));
                    pc.write("\r\n\t\t");
                    if (Operator.compare(pc.sessionScope().get(keys[18]), 1.0) < 0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                                .concat("and (lastuserid>0 or lastuserid is null)"));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // The closeflag condition applies only when hearchive is empty. Choosing the
                // archive ('_old') also shows closed threads.
                if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[16])), 0.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27])).concat("and closeflag is null "));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            // paging: url.nx continues by id, url.nxt (yyyymmddHHMM) by last post date
            if (ParameterExists.call(pc, "url.NX")) {
                // url.nx continues an id-ordered list. A numeric value with no space adds 'and
                // id<' + nx, so the next page starts below the last id shown. It is appended after
                // every other condition.
                if (IsNumeric.call(pc, pc.urlScope().get(keys[30]))
                        && Operator.nct(pc.urlScope().get(keys[30]), " ")) {
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat("and id<".concat(Caster.toString(pc.urlScope().get(keys[30]))).concat(" ")));
                }
                pc.write("\r\n");
            } else if (ParameterExists.call(pc, "url.NXT")) {
                pc.write("\r\n\t");
                // url.nxt must be numeric and exactly 12 characters long. Characters 1-4, 5-6,
                // 7-8, 9-10 and 11-12 are rearranged into the 'pppp-qq-rr ss:tt' layout: once into
                // tempn and once inside the quoted 'and lastpost<' condition.
                if (IsNumeric.call(pc, pc.urlScope().get(keys[31]))
                        && Operator.compare(Len.call(pc, pc.urlScope().get(keys[31])), 12.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[32],
                            Left.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 4.0).concat("-")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 5.0, 2.0))
                                    .concat("-")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 7.0, 2.0))
                                    .concat(" ")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 9.0, 2.0))
                                    .concat(":")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 11.0, 2.0)));
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[27], Caster.toString(pc.us().get(keys[27]))
                            .concat("and lastpost<'"
                                    .concat(Left.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 4.0))
                                    .concat("-")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 5.0, 2.0))
                                    .concat("-")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 7.0, 2.0))
                                    .concat(" ")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 9.0, 2.0))
                                    .concat(":")
                                    .concat(Mid.call(pc, Caster.toString(pc.urlScope().get(keys[31])), 11.0, 2.0))
                                    .concat("' ")));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n\r\n\r\n\r\n\r\n");
            // drops the leading "and"
            if (Operator.compare(Len.call(pc, pc.us().get(keys[27])), 0.0) > 0) {
                // Mid from position 4 drops the first three characters; for example 'and userid=5
                // ' becomes ' userid=5 '. The 9999 count keeps at most 9999 characters. An empty
                // hequery stays empty, so query h adds no hequery part.
                pc.us().set(keys[27], Mid.call(pc, Caster.toString(pc.us().get(keys[27])), 4.0, 9999.0));
            }
            pc.write("\r\n");
            pc.outputStart();
            try {
                // Query h's tag instance is borrowed from the page context with use and handed
                // back with reuse in the finally, so it is returned even when the query or its
                // body throws.
                Query __cfquery = (Query) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he.cfm:263");
                try {
                    __cfquery.hasBody(true);
                    // The datasource is whatever variables.ds holds; queries s and t use the same
                    // value.
                    __cfquery.setDatasource(pc.us().get(keys[33]));
                    // setName('h') stores the result as variables.h. The record-count checks and
                    // the row loop read it back through KeyConstants._H and getQuery('h').
                    __cfquery.setName("h");
                    // Tag lifecycle: doStartTag decides whether the body runs. initBody redirects
                    // pc.write into the tag's body buffer, so the SQL text written in the loop
                    // becomes the statement the tag receives. doAfterBody returning
                    // EVAL_BODY_AGAIN would repeat the body.
                    int __eval = __cfquery.doStartTag();
                    if (__eval != Tag.SKIP_BODY) {
                        pc.initBody(__cfquery, __eval);
                        try {
                            do {
                                // closeflag is selected only for ch 0, the only case whose rows
                                // print the '(a)' marker from it.
                                pc.write("\r\nselect id,nshort,datetime,lastusernic,lastpost,type,publicflag,usernic");
                                if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0) {
                                    pc.write(",closeflag");
                                }
                                pc.write("\r\nfrom ");
                                // The table name is htbl followed by hearchive; for example 'he' +
                                // '_old' gives he_old. In this page hearchive is only ever set to
                                // '' or '_old'.
                                pc.writePSQ(Caster.toString(pc.us().get(keys[9])));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[16])));
                                pc.write(" ");
                                // Clauses are joined with ' and ' only between parts that exist:
                                // the title LIKE, then usernic, then hequery. For example a title
                                // filter plus hequery ' userid=5 ' gives 'where nshort like ? and
                                // userid=5 '. With no parts at all, no where clause is written.
                                boolean hasConditions = Operator.compare(Len.call(pc, pc.us().get(keys[27])), 0.0) > 0;
                                if (titleFilter != null || nicFilter != null || hasConditions) {
                                    pc.write("\r\nwhere ");
                                    if (titleFilter != null) {
                                        pc.write("nshort like ");
                                        // writeVarcharParam must be called here, inside the active
                                        // query body, because it adds a bound parameter to the
                                        // statement this query tag is collecting.
                                        writeVarcharParam(pc, titleFilter);
                                        if (nicFilter != null || hasConditions) {
                                            pc.write(" and ");
                                        }
                                    }
                                    if (nicFilter != null) {
                                        pc.write("usernic=");
                                        writeVarcharParam(pc, nicFilter);
                                        if (hasConditions) {
                                            pc.write(" and ");
                                        }
                                    }
                                    if (hasConditions) {
                                        pc.write(Caster.toString(pc.us().get(keys[27])));
                                    }
                                }
                                pc.write("\r\norder by ");
                                // heorb 1 orders by id; a missing heorb or any other value orders
                                // by lastpost. The next link uses the matching paging value: nx
                                // for id order, nxt for the date.
                                if (ParameterExists.call(pc, "session.HEORB")) {
                                    if (Operator.compare(pc.sessionScope().get(keys[14]), 1.0) == 0) {
                                        pc.write("id desc");
                                    } else {
                                        pc.write("lastpost desc");
                                    }
                                } else {
                                    pc.write("lastpost desc");
                                }
                                // Without beepflag, 30 rows are fetched. The next link only
                                // appears when h has 30 or more rows, so with beepflag (10 rows)
                                // it never shows.
                                pc.write(" LIMIT ");
                                if (ParameterExists.call(pc, "BEEPFLAG")) {
                                    pc.write("10");
                                } else {
                                    pc.write("30");
                                }
                                pc.write("\r\n");
                            } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            // Any throwable from the body goes to doCatch, which lets the tag
                            // decide whether to rethrow. doFinally then always runs.
                            __cfquery.doCatch(e);
                        } finally {
                            // popBody restores the writer that initBody replaced. With
                            // EVAL_BODY_INCLUDE no buffer was pushed, so nothing is popped.
                            if (__eval != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }
                            __cfquery.doFinally();
                        }
                    }
                    // A SKIP_PAGE result from doEndTag stops the rest of the page through an
                    // Abort, after the finally has handed the tag back.
                    if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pc).reuse(__cfquery);
                }
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            // Query s runs only when h returned rows and either url.nx is absent, or
            // session.hearchive is undefined and ch is above 1.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 0.0) > 0
                    && (Operator.compare(ParameterExists.call(pc, "url.NX"), "NO") == 0
                    || (Operator.compare(ParameterExists.call(pc, "session.HEARCHIVE"), "NO") == 0
                    && Operator.compare(pc.urlScope().get(keys[3]), 1.0) > 0))) {
                pc.write("\r\n");
                pc.outputStart();
                try {
                    Query __cfquery2 = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he.cfm:271");
                    try {
                        __cfquery2.hasBody(true);
                        __cfquery2.setDatasource(pc.us().get(keys[33]));
                        __cfquery2.setName("s");
                        int __eval2 = __cfquery2.doStartTag();
                        if (__eval2 != Tag.SKIP_BODY) {
                            pc.initBody(__cfquery2, __eval2);
                            try {
                                do {
                                    // Featured rows come from joining htbl with htbl + '_s' on id,
                                    // limited to the current ch as type. hearchive is not appended
                                    // to either table name here.
                                    pc.write("select h.id,h.nshort,h.datetime,h.lastusernic,h.lastpost,h.type,h.publicflag,h.usernic from ");
                                    pc.writePSQ(Caster.toString(pc.us().get(keys[9])));
                                    pc.write(" h, ");
                                    pc.writePSQ(Caster.toString(pc.us().get(keys[9])));
                                    pc.write("_s s where h.id=s.id and h.type=");
                                    pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.urlScope().get(keys[3]))));
                                    // At most the five highest ids are shown as featured rows.
                                    pc.write(" order by h.id desc LIMIT 5");
                                } while (__cfquery2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                __cfquery2.doCatch(e);
                            } finally {
                                if (__eval2 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                __cfquery2.doFinally();
                            }
                        }
                        if (__cfquery2.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(__cfquery2);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n\r\n");
            // Only the 'hef' table gets this extra header with a new-thread link. It opens a
            // wrapper table whose closing tags are written after the search form, under the same
            // htbl check.
            if (Operator.compare(pc.us().get(keys[9]), "hef") == 0) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    pc.write("\r\n<table width=100% cellspacing=0 cellpadding=0><tr valign=bottom align=left><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png><a href=");
                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                    pc.write("?");
                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                    pc.write("f=");
                    pc.write(Caster.toString(pc.us().get(keys[9])));
                    pc.write("_new");
                    // When url.ch exists it is passed on, URL-encoded, as 'ca'.
                    if (ParameterExists.call(pc, "url.CH")) {
                        pc.write("&ca=");
                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                    }
                    pc.write("> <b>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1344_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</b></a></td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n</td></tr></table>\r\n</td><td>&nbsp;</td><td>\r\n\t");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n\r\n\r\n");
            pc.outputStart();
            try {
                pc.write("\r\n");
                // The search form is left out whenever beepflag is defined; the result table that
                // follows is written either way.
                if (Operator.compare(ParameterExists.call(pc, "BEEPFLAG"), "NO") == 0) {
                    pc.write("\r\n<table cellspacing=0 cellpadding=0 align=center><form action=");
                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                    pc.write("?");
                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                    pc.write("f=");
                    pc.write(Caster.toString(pc.us().get(keys[9])));
                    pc.write("&ch=");
                    pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                    // The form posts back to this page with f and ch in the action, so the posted
                    // filters are handled by the form branch near the top on the next request.
                    pc.write(" method=post name=sf1>\r\n\t");
                    //<cfparam name="client.hcsimple" default="0">
                    {
                        // client.hcsimple defaults to 0, which means the full form; the simp link
                        // below switches it.
                        Object value = VariableInterpreter.getVariableEL(pc, "client.hcsimple", NullSupportHelper.NULL(pc));
                        boolean isNull = false;
                        if (NullSupportHelper.NULL(pc) == value) {
                            String defaultValue = "0";
                            if (defaultValue == null) {
                                throw new ExpressionException("The required parameter [" + "client.hcsimple" + "] was not provided.");
                            }
                            value = defaultValue;
                            isNull = true;
                        }
                        ((PageContextImpl) pc).subparam("any", "client.hcsimple", value, Double.NaN, Double.NaN, null, -1, isNull);
                    }
                    pc.write("\r\n\t");
                    // The text filters only appear in the full form (hcsimple 0), and never for ch
                    // 0, whose signed-in listing ignores them.
                    if (Operator.compare(pc.clientScope().get(keys[12]), 0.0) == 0
                            && Operator.compare(pc.urlScope().get(keys[3]), 0.0) != 0) {
                        pc.write("\r\n\t\t<tr><td align=right><font class=black>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1345_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("&nbsp;</font></td><td colspan=99><input type=text name=es1 size=20 maxlength=20 class=pic");
                        // Each field is prefilled from its session value only when that value
                        // exists.
                        if (ParameterExists.call(pc, "session.HEES1")) {
                            pc.write(" value=\"");
                            pc.write(Caster.toString(pc.sessionScope().get(keys[20])));
                            pc.write("\"");
                        }
                        // Choosing an es4 option submits the form at once. The option values 0 to
                        // 3 are exactly the values the es4 check accepts.
                        pc.write("> &nbsp; &nbsp; <select name=es4 class=pic onchange=this.form.submit();><option value=0></option><option value=1 ");
                        if (Operator.compare(pc.sessionScope().get(keys[26]), 1.0) == 0) {
                            pc.write("selected");
                        }
                        pc.write(">");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1346_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("</option>");
                        // Option 3 is only offered when session.adminflag is above 0.
                        if (Operator.compare(pc.sessionScope().get(keys[18]), 0.0) > 0) {
                            pc.write("<option value=3 ");
                            if (Operator.compare(pc.sessionScope().get(keys[26]), 3.0) == 0) {
                                pc.write("selected");
                            }
                            pc.write(">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1347_".concat(Caster.toString(pc.us().get(keys[6])))})));
                            pc.write("</option>");
                        }
                        pc.write("<option value=2 ");
                        if (Operator.compare(pc.sessionScope().get(keys[26]), 2.0) == 0) {
                            pc.write("selected");
                        }
                        pc.write(">");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1348_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("</option></select> &nbsp; <a href=");
                        pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                        pc.write("?");
                        pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                        pc.write("f=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        // Links to the htbl + '_beep' page with the current ch; the tooltip text
                        // is another label named with the xw suffix.
                        pc.write("_beep&ch=");
                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                        pc.write(" onmouseover=\"ddm(this, event, '");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd632_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("',50);\" onmouseout=\"delayhidemenu();\"><img src=i/w/he_sound0.gif></a></td></tr><tr><td colspan=99><img src=i/w/sp_.gif height=3><br></td></tr>\r\n\t\t<tr><td align=right><font class=black>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1349_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("&nbsp;</font></td><td colspan=99><input type=text name=es2 size=20 maxlength=10 class=pic");
                        if (ParameterExists.call(pc, "session.HEES2")) {
                            pc.write(" value=\"");
                            pc.write(Caster.toString(pc.sessionScope().get(keys[22])));
                            pc.write("\"");
                        }
                        pc.write("> &nbsp; &nbsp; <font class=black>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1350_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("&nbsp;</font><input type=text name=es3 size=20 maxlength=10 class=pic");
                        if (ParameterExists.call(pc, "session.HEES3")) {
                            pc.write(" value=\"");
                            pc.write(Caster.toString(pc.sessionScope().get(keys[24])));
                            pc.write("\"");
                        }
                        // The Clr button only empties es0 to es3 in the browser. Nothing changes
                        // in the session until the form is submitted.
                        pc.write("> &nbsp; <input type=button value=\" Clr \" class=pic onclick=\"document.sf1.es0.value='';document.sf1.es1.value='';document.sf1.es2.value='';document.sf1.es3.value='';\"> &nbsp; <input type=submit value=\" ");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd637_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write(" \"></td></tr><tr><td colspan=99><img src=i/w/sp_.gif height=3><br></td></tr>\r\n\t");
                    }
                    pc.write("\r\n<tr><td align=right nowrap><font class=black>&nbsp;");
                    // The toggle link offers the other mode: with hcsimple 0 it sends simp=1,
                    // otherwise simp=0, both handled by the url.simp branch near the top. Unlike
                    // the other links, this one writes '&' before 'f='.
                    if (Operator.compare(pc.clientScope().get(keys[12]), 0.0) == 0) {
                        pc.write("<a href=");
                        pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                        pc.write("?");
                        pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                        pc.write("&f=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        pc.write("&ch=");
                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                        pc.write("&simp=1>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1351_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("</a>");
                    } else {
                        pc.write("<a href=");
                        pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                        pc.write("?");
                        pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                        pc.write("&f=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        pc.write("&ch=");
                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                        pc.write("&simp=0>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1352_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("</a>");
                    }
                    pc.write("&nbsp;</font></td><td>");
                    // The type selector is left out for ch 0.
                    if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) != 0) {
                        pc.write("<select class=pic name=es0 onchange=this.form.submit();>\r\n<option value=\"0\">");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1353_".concat(Caster.toString(pc.us().get(keys[6])))})));
                        pc.write("</option>\r\n");
                        // For 'he' the selector offers 998, then every type from
                        // application.s_hetypelist plus 201, 200 and 22.
                        if (Operator.compare(pc.us().get(keys[9]), "he") == 0) {
                            pc.write("\r\n\t<option value=\"998\" ");
                            if (Operator.compare(pc.sessionScope().get(keys[10]), 998.0) == 0) {
                                pc.write("selected");
                            }
                            pc.write(">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1354_".concat(Caster.toString(pc.us().get(keys[6])))})));
                            pc.write("</option>\r\n\t<option value=\"0\"></option>\r\n\t");
                            // listToArrayRemoveEmpty drops empty items. An s_hetypelist of '1,2'
                            // yields 1, 2, 201, 200, 22, and an empty one still yields the three
                            // fixed entries.
                            Array types = ListUtil.listToArrayRemoveEmpty(
                                    Caster.toString(pc.applicationScope().get(keys[34])).concat(",201,200,22"), ",");
                            int typeCount = types.size();
                            // The loop variable i lives in the page's variables and is set through
                            // this reference on each pass; the body reads it back through
                            // KeyConstants._I. Any existing i is overwritten.
                            VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                            for (int i = 1; i <= typeCount; i++) {
                                indexRef.set(pc, types.getE(i));
                                pc.write("\r\n\t");
                                // The access variable is evaluated first for every entry. Each
                                // listed type, including 200, 201 and 22, therefore needs an
                                // application.s_hetype<i>_access value, even though types of 200
                                // or more are shown regardless of it.
                                if (Operator.compare(pc.sessionScope().get(keys[18]),
                                        Evaluate.call(pc, new Object[]{"application.s_hetype"
                                                .concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_access")})) >= 0
                                        || Operator.compare(pc.us().get(KeyConstants._I), 200.0) >= 0) {
                                    pc.write("\r\n\t<option value=\"");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                                    pc.write("\"");
                                    // Marks the option that matches the stored hees0, so the form
                                    // shows the filter in use.
                                    if (Operator.compare(pc.sessionScope().get(keys[10]), pc.us().get(KeyConstants._I)) == 0) {
                                        pc.write(" selected");
                                    }
                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.s_hetype"
                                                    .concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                                    pc.write("</option>\r\n\t");
                                }
                                pc.write("\r\n\t");
                            }
                            pc.write("\r\n");
                        } else {
                            pc.write("\r\n\t");
                            // For other tables the offered types depend on rights. An adminflag of
                            // 0 or below gets 100-103, plus 105 when variables.ds equals 'uc'; a
                            // higher adminflag gets 100-105.
                            if (Operator.compare(pc.sessionScope().get(keys[18]), 0.0) <= 0) {
                                pc.write("\r\n\t\t");
                                if (Operator.compare(pc.us().get(keys[33]), "uc") == 0) {
                                    pc.write("\r\n\t\t\t");
                                    pc.us().set(keys[35], "100,101,102,103,105");
                                    pc.write("\r\n\t\t");
                                } else {
                                    pc.write("\r\n\t\t\t");
                                    pc.us().set(keys[35], "100,101,102,103");
                                    pc.write("\r\n\t\t");
                                }
                                pc.write("\r\n\t");
                            } else {
                                pc.write("\r\n\t\t");
                                pc.us().set(keys[35], "100,101,102,103,104,105");
                                pc.write("\r\n\t");
                            }
                            pc.write("\r\n\t<option value=\"0\"></option>\r\n\t");
                            Array types = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[35])), ",");
                            int typeCount = types.size();
                            VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                            for (int i = 1; i <= typeCount; i++) {
                                indexRef.set(pc, types.getE(i));
                                pc.write("\r\n\t<option value=\"");
                                pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                                pc.write("\"");
                                // An option is selected when it matches either hees0 or the
                                // current ch.
                                if (Operator.compare(pc.sessionScope().get(keys[10]), pc.us().get(KeyConstants._I)) == 0
                                        || Operator.compare(pc.urlScope().get(keys[3]), pc.us().get(KeyConstants._I)) == 0) {
                                    pc.write(" selected");
                                }
                                pc.write(">");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.s_hetype"
                                                .concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                                pc.write("</option>\r\n\t");
                            }
                            pc.write("\r\n");
                        }
                        pc.write("\r\n</select>");
                    }
                    // Archive option 1 is selected when hearchive is '_old'. Posting 0 or 1 is
                    // handled by the form.archive branch.
                    pc.write(" &nbsp; <select name=archive class=pic onchange=this.form.submit();><option value=\"0\">");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1355_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</option><option value=\"1\" ");
                    if (Operator.compare(pc.sessionScope().get(keys[16]), "_old") == 0) {
                        pc.write("selected");
                    }
                    pc.write(">");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1356_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</option></select> &nbsp; &nbsp; &nbsp; &nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1357_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    // Sort option 2 (lastpost order) and option 1 (id order) are posted as orb.
                    // For the ordering logic, 2 is simply any value other than 1.
                    pc.write("&nbsp; <select class=pic name=orb onchange=this.form.submit();><option value=\"2\" ");
                    if (Operator.compare(pc.sessionScope().get(keys[14]), 2.0) == 0) {
                        pc.write("selected");
                    }
                    pc.write(">");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1359_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</option><option value=\"1\" ");
                    if (Operator.compare(pc.sessionScope().get(keys[14]), 1.0) == 0) {
                        pc.write("selected");
                    }
                    pc.write(">");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1358_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</option></select></td>\r\n</tr></form></table>");
                }
                // Closes the wrapper table opened by the 'hef' header above. This condition must
                // match that one, or the markup is left unbalanced.
                if (Operator.compare(pc.us().get(keys[9]), "hef") == 0) {
                    pc.write("</td></tr></table>");
                }
                // The header row has six columns, in the same order as each data row: age, poster,
                // type, title, last poster and last-post age.
                pc.write("<img src=i/w/sp_.gif height=2>\r\n\r\n<table width=100% cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td class=fs width=1%>&nbsp;");
                // A ch of 200 or more uses a different label for the first column.
                if (Operator.compare(pc.urlScope().get(keys[3]), 200.0) >= 0) {
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd633_".concat(Caster.toString(pc.us().get(keys[6])))})));
                } else {
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1360_".concat(Caster.toString(pc.us().get(keys[6])))})));
                }
                pc.write("&nbsp;</td><td class=fs width=1% nowrap>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd634_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("&nbsp;</td><td class=fs width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1361_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("&nbsp;</td><td>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1345_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("&nbsp;</td><td class=fs width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1362_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("&nbsp;</td><td class=fs width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1363_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("&nbsp;</td></tr>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t");
            // When h has no rows, a single full-width row shows a label and neither row loop runs.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 0.0) == 0) {
                pc.write("\r\n");
                pc.outputStart();
                try {
                    pc.write("<tr class=tb1><td colspan=99 align=center><img src=i/w/sp_.gif height=5><br>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1364_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("<br><img src=i/w/sp_.gif height=5></td></tr>");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                // rc numbers the printed rows for their element ids. It is increased before each
                // use, so the first row is n_301. Both loops share it, so featured rows and normal
                // rows never repeat an id.
                pc.us().set(keys[36], Caster.toDouble(300.0));
                pc.write("\r\n\t\t");
                // featured threads (query "s") come first
                if (ParameterExists.call(pc, "S.RECORDCOUNT")
                        && Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) > 0) {
                    // The featured loop needs s to be defined with at least one row; s only exists
                    // when the query above ran.
                    pc.write("\r\n\t\t");
                    // Loops over query s. The current row for this page context is saved, and
                    // addQuery lets unscoped names such as id, type and datetime resolve to the
                    // current row's columns. The finally restores the row, removes the query and
                    // releases the iterator, even when output throws.
                    lucee.runtime.type.Query query = pc.getQuery("s");
                    int pcId = pc.getId();
                    int oldRownumber = query.getCurrentrow(pcId);
                    if (query.getRecordcount() > 0) {
                        NumberIterator iterator = NumberIterator.load(1, query.getRecordcount());
                        pc.us().addQuery(query);
                        int row = 0;
                        try {
                            // Rows 1 to recordcount are visited in order. query.go moves the row
                            // pointer that the unscoped column reads follow.
                            while (iterator.isValid(row + 1) && query.go(iterator.current(), pcId)) {
                                row = iterator.current();
                                pc.write("\r\n\t\t\t");
                                if (1 != 0) {
                                    // rc grows by one for each printed row, before it is used in
                                    // the id attributes.
                                    pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                    // temp1 turns datetime into an age label; a future value shows
                                    // the date. Otherwise: 30 minutes ago gives 30 with 'co'
                                    // styling; 10 hours ago gives 10 with 'cs'; 3 days gives 3
                                    // plus a label; 5 days or more gives the yyyy-mm-dd date.
                                    if (Operator.compare(pc.us().get(keys[37]), (Object) Now.call(pc)) > 0) {
                                        pc.us().set(keys[38], DateFormat.call(pc, pc.us().get(keys[37]), "yyyy-mm-dd"));
                                    } else {
                                        pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "d",
                                                Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                        // Under 2 whole days the label switches to hours, so 30
                                        // hours ago shows 30 hours rather than 1 day.
                                        if (Operator.compare(pc.us().get(keys[38]), 2.0) < 0) {
                                            pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "h",
                                                    Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                            // An hour difference of 0 or 1 switches to minutes, so
                                            // 90 minutes ago still shows 90 minutes.
                                            if (Operator.compare(pc.us().get(keys[38]), 1.0) <= 0) {
                                                pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "n",
                                                        Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                                pc.us().set(keys[38], "<font class=co>"
                                                        .concat(Caster.toString(pc.us().get(keys[38])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2607_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            } else {
                                                pc.us().set(keys[38], "<font class=cs>"
                                                        .concat(Caster.toString(pc.us().get(keys[38])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2608_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            }
                                        } else if (Operator.compare(pc.us().get(keys[38]), 5.0) < 0) {
                                            // 2 to 4 days show the day count followed by a label,
                                            // with no font styling.
                                            pc.us().set(keys[38], Caster.toString(pc.us().get(keys[38]))
                                                    .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                            new Object[]{"application.langc2609_"
                                                                    .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                        } else {
                                            // 5 days or more fall back to the formatted date.
                                            pc.us().set(keys[38], DateFormat.call(pc, pc.us().get(keys[37]), "yyyy-mm-dd"));
                                        }
                                    }
                                    // temp2 is empty when the thread has no last-poster name or no
                                    // last-post time. Otherwise lastpost gets the same age scale
                                    // as datetime.
                                    if (Operator.compare(Len.call(pc, pc.us().get(keys[39])), 0.0) == 0
                                            || Operator.compare(Len.call(pc, pc.us().get(keys[40])), 0.0) == 0) {
                                        pc.us().set(keys[41], "");
                                    } else {
                                        pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "d",
                                                Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                        if (Operator.compare(pc.us().get(keys[41]), 2.0) < 0) {
                                            pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "h",
                                                    Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                            if (Operator.compare(pc.us().get(keys[41]), 1.0) <= 0) {
                                                pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "n",
                                                        Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                                pc.us().set(keys[41], "<font class=co>"
                                                        .concat(Caster.toString(pc.us().get(keys[41])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2607_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            } else {
                                                pc.us().set(keys[41], "<font class=cs>"
                                                        .concat(Caster.toString(pc.us().get(keys[41])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2608_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            }
                                        } else if (Operator.compare(pc.us().get(keys[41]), 5.0) < 0) {
                                            pc.us().set(keys[41], Caster.toString(pc.us().get(keys[41]))
                                                    .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                            new Object[]{"application.langc2609_"
                                                                    .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                        } else {
                                            pc.us().set(keys[41], DateFormat.call(pc, pc.us().get(keys[40]), "yyyy-mm-dd"));
                                        }
                                    }
                                    // Each printed row overwrites lastid (for id order) or
                                    // lastdate (its datetime value, for other orders). After both
                                    // loops they hold the values of the last printed row, and the
                                    // next link uses them.
                                    if (Operator.compare(pc.sessionScope().get(keys[14]), 1.0) == 0) {
                                        pc.us().set(keys[42], pc.us().get(KeyConstants._ID));
                                    } else {
                                        pc.us().set(keys[43], pc.us().get(keys[37]));
                                    }
                                }
                                pc.write("\r\n");
                                pc.outputStart();
                                try {
                                    // The whole row is clickable, and the title is a link too.
                                    // Both go to the htbl + '_detail' page with hi set to the row
                                    // id and the current ch.
                                    pc.write("<tr class=tb1 id=\"n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("\" onmouseover=\"NLcso('n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("');\" onmouseout=\"NLcso2('n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("');\" onclick=\"document.location='");
                                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                                    pc.write("?");
                                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                                    pc.write("f=");
                                    pc.write(Caster.toString(pc.us().get(keys[9])));
                                    pc.write("_detail&hi=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                    pc.write("&ch=");
                                    pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                                    // fil is passed along only when the request carried one.
                                    if (ParameterExists.call(pc, "url.FIL")) {
                                        pc.write("&fil=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[44]))));
                                    }
                                    pc.write("';\"><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[38])));
                                    pc.write("&nbsp;</td><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[45])));
                                    pc.write("&nbsp;</td><td class=fs nowrap>&nbsp;");
                                    // The type column evaluates application.s_hetype<type>_short,
                                    // so every type that appears in the results needs that
                                    // variable.
                                    pc.write(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.s_hetype"
                                                    .concat(Caster.toString(pc.us().get(KeyConstants._TYPE)))
                                                    .concat("_short")})));
                                    pc.write("&nbsp;</td><td nowrap><table class=trn cellspacing=0 cellpadding=0><tr><td><img src=i/f/g_sbox.gif></td><td> &nbsp;<a href=");
                                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                                    pc.write("?");
                                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                                    pc.write("f=");
                                    pc.write(Caster.toString(pc.us().get(keys[9])));
                                    pc.write("_detail&hi=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                    pc.write("&ch=");
                                    pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                                    if (ParameterExists.call(pc, "url.FIL")) {
                                        pc.write("&fil=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[44]))));
                                    }
                                    // When url.es1 is present, es0, es1 and es2 from the URL are
                                    // also carried into the detail link.
                                    if (ParameterExists.call(pc, "url.ES1")) {
                                        pc.write("&es0=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[17]))));
                                        pc.write("&es1=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[19]))));
                                        pc.write("&es2=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[21]))));
                                    }
                                    pc.write(">");
                                    // '(a)' marks rows with closeflag 1, and only for ch 0, the
                                    // one case where query h selects closeflag.
                                    if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0
                                            && Operator.compare(pc.us().get(keys[46]), 1.0) == 0) {
                                        pc.write("<font class=cg>(a)</font>");
                                    }
                                    // '(p)' marks rows whose publicflag is 0.
                                    if (Operator.compare(pc.us().get(keys[47]), 0.0) == 0) {
                                        pc.write("<font class=co>(p) </font>");
                                    }
                                    pc.write(Caster.toString(pc.us().get(keys[48])));
                                    pc.write("</a>&nbsp;</td></tr></table></td><td class=fs nowrap>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[39])));
                                    pc.write("&nbsp;</td><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[41])));
                                    pc.write("&nbsp;</td>");
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t");
                            }
                        } finally {
                            // Restores the row pointer saved before the loop, so any later read of
                            // s starts where it was.
                            query.go(oldRownumber, pcId);
                            pc.us().removeQuery();
                            NumberIterator.release(iterator);
                        }
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\r\n\t\t");
                // The main rows from query h, looped in the same way as s.
                lucee.runtime.type.Query query = pc.getQuery("h");
                int pcId = pc.getId();
                int oldRownumber = query.getCurrentrow(pcId);
                if (query.getRecordcount() > 0) {
                    NumberIterator iterator = NumberIterator.load(1, query.getRecordcount());
                    pc.us().addQuery(query);
                    int row = 0;
                    try {
                        while (iterator.isValid(row + 1) && query.go(iterator.current(), pcId)) {
                            row = iterator.current();
                            pc.write("\r\n\t\t\t");
                            // skips threads already listed among the featured ones
                            pc.us().set(keys[49], ConstantsDouble._0);
                            pc.write("\r\n\t\t\t");
                            // A row is skipped when its id is in the s result. ValueList joins
                            // s.id into a comma list, and ListFind returns the 1-based position,
                            // or 0 when absent. For example s ids 9 and 7 give '9,7', so row id 7
                            // (position 2) is skipped and id 8 prints.
                            if (ParameterExists.call(pc, "S.RECORDCOUNT")) {
                                pc.write("\r\n\t\t\t\t");
                                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0) > 0) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    if (Operator.compare(ListFind.call(pc,
                                            ValueList.call(pc, Caster.toQueryColumn(
                                                    pc.getCollection(pc.us().getCollection(KeyConstants._S), KeyConstants._ID), pc)),
                                            Caster.toString(pc.us().get(KeyConstants._ID))), 0.0) > 0) {
                                        pc.write("\r\n\t\t\t\t\t\t");
                                        pc.us().set(keys[49], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t\t");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                            // Skipped rows advance neither rc nor lastid/lastdate, so the element
                            // ids and the next link only reflect printed rows.
                            if (Operator.compare(pc.us().get(keys[49]), 0.0) == 0) {
                                pc.write("\r\n\t\t\t");
                                if (1 != 0) {
                                    // Age labels and paging values are computed exactly as in the
                                    // featured loop; a change to one loop needs the same change in
                                    // the other.
                                    pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                    if (Operator.compare(pc.us().get(keys[37]), (Object) Now.call(pc)) > 0) {
                                        pc.us().set(keys[38], DateFormat.call(pc, pc.us().get(keys[37]), "yyyy-mm-dd"));
                                    } else {
                                        pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "d",
                                                Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                        if (Operator.compare(pc.us().get(keys[38]), 2.0) < 0) {
                                            pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "h",
                                                    Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                            if (Operator.compare(pc.us().get(keys[38]), 1.0) <= 0) {
                                                pc.us().set(keys[38], Caster.toRef(DateDiff.call(pc, "n",
                                                        Caster.toDate(pc.us().get(keys[37]), pc.getTimeZone()), Now.call(pc))));
                                                pc.us().set(keys[38], "<font class=co>"
                                                        .concat(Caster.toString(pc.us().get(keys[38])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2607_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            } else {
                                                pc.us().set(keys[38], "<font class=cs>"
                                                        .concat(Caster.toString(pc.us().get(keys[38])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2608_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            }
                                        } else if (Operator.compare(pc.us().get(keys[38]), 5.0) < 0) {
                                            pc.us().set(keys[38], Caster.toString(pc.us().get(keys[38]))
                                                    .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                            new Object[]{"application.langc2609_"
                                                                    .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                        } else {
                                            pc.us().set(keys[38], DateFormat.call(pc, pc.us().get(keys[37]), "yyyy-mm-dd"));
                                        }
                                    }
                                    if (Operator.compare(Len.call(pc, pc.us().get(keys[39])), 0.0) == 0
                                            || Operator.compare(Len.call(pc, pc.us().get(keys[40])), 0.0) == 0) {
                                        pc.us().set(keys[41], "");
                                    } else {
                                        pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "d",
                                                Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                        if (Operator.compare(pc.us().get(keys[41]), 2.0) < 0) {
                                            pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "h",
                                                    Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                            if (Operator.compare(pc.us().get(keys[41]), 1.0) <= 0) {
                                                pc.us().set(keys[41], Caster.toRef(DateDiff.call(pc, "n",
                                                        Caster.toDate(pc.us().get(keys[40]), pc.getTimeZone()), Now.call(pc))));
                                                pc.us().set(keys[41], "<font class=co>"
                                                        .concat(Caster.toString(pc.us().get(keys[41])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2607_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            } else {
                                                pc.us().set(keys[41], "<font class=cs>"
                                                        .concat(Caster.toString(pc.us().get(keys[41])))
                                                        .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                                new Object[]{"application.langc2608_"
                                                                        .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                            }
                                        } else if (Operator.compare(pc.us().get(keys[41]), 5.0) < 0) {
                                            pc.us().set(keys[41], Caster.toString(pc.us().get(keys[41]))
                                                    .concat(" ".concat(Caster.toString(Evaluate.call(pc,
                                                            new Object[]{"application.langc2609_"
                                                                    .concat(Caster.toString(pc.us().get(keys[6])))})))));
                                        } else {
                                            pc.us().set(keys[41], DateFormat.call(pc, pc.us().get(keys[40]), "yyyy-mm-dd"));
                                        }
                                    }
                                    // Because this runs only for printed rows, a page whose h rows
                                    // are all featured keeps the values from the featured loop.
                                    if (Operator.compare(pc.sessionScope().get(keys[14]), 1.0) == 0) {
                                        pc.us().set(keys[42], pc.us().get(KeyConstants._ID));
                                    } else {
                                        pc.us().set(keys[43], pc.us().get(keys[37]));
                                    }
                                }
                                pc.write("\r\n");
                                pc.outputStart();
                                try {
                                    // Same row as in the featured loop, except the title cell has
                                    // no box-image table around the link.
                                    pc.write("<tr class=tb1 id=\"n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("\" onmouseover=\"NLcso('n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("');\" onmouseout=\"NLcso2('n_");
                                    pc.write(Caster.toString(pc.us().get(keys[36])));
                                    pc.write("');\" onclick=\"document.location='");
                                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                                    pc.write("?");
                                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                                    pc.write("f=");
                                    pc.write(Caster.toString(pc.us().get(keys[9])));
                                    pc.write("_detail&hi=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                    pc.write("&ch=");
                                    pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                                    if (ParameterExists.call(pc, "url.FIL")) {
                                        pc.write("&fil=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[44]))));
                                    }
                                    pc.write("';\"><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[38])));
                                    pc.write("&nbsp;</td><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[45])));
                                    pc.write("&nbsp;</td><td class=fs nowrap>&nbsp;");
                                    pc.write(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.s_hetype"
                                                    .concat(Caster.toString(pc.us().get(KeyConstants._TYPE)))
                                                    .concat("_short")})));
                                    pc.write("&nbsp;</td><td nowrap>&nbsp;<a href=");
                                    pc.write(encodeQueryPart(Caster.toString(pc.us().get(keys[7]))));
                                    pc.write("?");
                                    pc.write(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8]))));
                                    pc.write("f=");
                                    pc.write(Caster.toString(pc.us().get(keys[9])));
                                    pc.write("_detail&hi=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                    pc.write("&ch=");
                                    pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
                                    if (ParameterExists.call(pc, "url.FIL")) {
                                        pc.write("&fil=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[44]))));
                                    }
                                    if (ParameterExists.call(pc, "url.ES1")) {
                                        pc.write("&es0=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[17]))));
                                        pc.write("&es1=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[19]))));
                                        pc.write("&es2=");
                                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[21]))));
                                    }
                                    pc.write(">");
                                    if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0
                                            && Operator.compare(pc.us().get(keys[46]), 1.0) == 0) {
                                        pc.write("<font class=cg>(a)</font>");
                                    }
                                    if (Operator.compare(pc.us().get(keys[47]), 0.0) == 0) {
                                        pc.write("<font class=co>(p) </font>");
                                    }
                                    pc.write(Caster.toString(pc.us().get(keys[48])));
                                    pc.write("</a>&nbsp;</td><td class=fs nowrap>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[39])));
                                    pc.write("&nbsp;</td><td class=fs nowrap><font class=cg>&nbsp;");
                                    pc.write(Caster.toString(pc.us().get(keys[41])));
                                    pc.write("&nbsp;</td>");
                                } finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t");
                        }
                    } finally {
                        // Cleanup mirrors the featured loop: row restored, query removed, iterator
                        // released.
                        query.go(oldRownumber, pcId);
                        pc.us().removeQuery();
                        NumberIterator.release(iterator);
                    }
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
            pc.outputStart();
            try {
                // Closes the results table. ch 0 adds a legend cell before the right-aligned
                // paging cell.
                pc.write("</table></td></tr></table>\r\n<table width=100% cellspacing=0 cellpadding=0><tr valign=top>");
                if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0) {
                    pc.write("<td class=fs> &nbsp; <font class=black>&nbsp;");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd635_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("&nbsp;</td>");
                }
                pc.write("<td align=right>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            // a full page means there may be more: build the "next" link
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 30.0) >= 0) {
                pc.write("\r\n\t");
                // nextlink starts as frf?ranurl, then f=htbl and the URL-encoded ch, built the
                // same way as the other links.
                pc.us().set(keys[50], encodeQueryPart(Caster.toString(pc.us().get(keys[7]))).concat("?")
                        .concat(encodeQueryPart(Caster.toString(pc.urlScope().get(keys[8])))).concat("f=")
                        .concat(Caster.toString(pc.us().get(keys[9]))).concat("&ch=")
                        .concat(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3])))));
                pc.write("\r\n\t");
                // The paging value follows the sort order of query h: heorb 1 passes the last id
                // as nx, and any other order passes lastdate as nxt.
                if (Operator.compare(pc.sessionScope().get(keys[14]), 1.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[50], Caster.toString(pc.us().get(keys[50]))
                            .concat("&nx=".concat(Caster.toString(pc.us().get(keys[42])))));
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // The yyyymmdd date part and the HHMM time part are concatenated into one
                    // value. The url.nxt branch near the top accepts it only when it is numeric
                    // and 12 characters long.
                    pc.us().set(keys[50], Caster.toString(pc.us().get(keys[50]))
                            .concat("&nxt=".concat(DateFormat.call(pc, pc.us().get(keys[43]), "yyyymmdd"))
                                    .concat(TimeFormat.call(pc, pc.us().get(keys[43]), "HHMM"))));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // fil, and es0 to es2 when url.es1 is present, are carried over so the next page
                // keeps the same extra parameters.
                if (ParameterExists.call(pc, "url.FIL")) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[50], Caster.toString(pc.us().get(keys[50]))
                            .concat("&fil=".concat(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[44]))))));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                if (ParameterExists.call(pc, "url.ES1")) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[50], Caster.toString(pc.us().get(keys[50]))
                            .concat("&es0="
                                    .concat(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[17]))))
                                    .concat("&es1=")
                                    .concat(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[19]))))
                                    .concat("&es2=")
                                    .concat(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(keys[21]))))));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n");
            pc.outputStart();
            try {
                pc.write("\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0><tr><td>\r\n<font class=fsg><font class=black>&nbsp;");
                // On a continued page (nx or nxt present), the previous label links back through
                // browser history; on the first page it is only italic text. The closing tags
                // after it are written either way.
                if (ParameterExists.call(pc, "url.NX") || ParameterExists.call(pc, "url.NXT")) {
                    pc.write("<a href=javascript:history.go(-1);>");
                } else {
                    pc.write("<i>");
                }
                pc.write("<font class=fs>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1365_".concat(Caster.toString(pc.us().get(keys[6])))})));
                pc.write("</font></i></a> ");
                // The next box uses nextlink for both the click handler and the anchor. It appears
                // whenever h filled its 30-row limit, so a last page of exactly 30 rows still
                // shows it.
                if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._H)), 30.0) >= 0) {
                    pc.write("</td><td width=10></td><td><table cellspacing=0 cellpadding=0 onclick=document.location='");
                    pc.write(Caster.toString(pc.us().get(keys[50])));
                    pc.write("';><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png> &nbsp; <a href=");
                    pc.write(Caster.toString(pc.us().get(keys[50])));
                    pc.write("><b>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1401_".concat(Caster.toString(pc.us().get(keys[6])))})));
                    pc.write("</b></a> &nbsp; </td><td><img src=i/f/g_box3_r.png></td></tr></table>");
                } else {
                    // With fewer than 30 rows, 'Next' is written as plain italic text.
                    pc.write("<i><font class=fsg>&nbsp; | &nbsp; Next");
                }
                pc.write("\r\n</td><td width=10></td></tr></table>\r\n\r\n</td></tr></table>\r\n");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            // The guide and admin roster only appears for ch 0.
            if (Operator.compare(pc.urlScope().get(keys[3]), 0.0) == 0) {
                pc.write("\r\n\t");
                //<cf_nicecache time="120" var="f_he_guidelist">
                CFTag __cfTag = (CFTag) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_he.cfm:472");
                // The custom tag goes through the same start, body and end steps, and the same
                // borrowing from the page context, as the query tags.
                try {
                    // setAppendix('nicecache') picks the custom tag that cf_ refers to. time and
                    // var are passed to it as dynamic attributes.
                    __cfTag.setAppendix("nicecache");
                    __cfTag.hasBody(true);
                    __cfTag.setDynamicAttribute(null, KeyConstants._time, "120");
                    __cfTag.setDynamicAttribute(null, KeyConstants._var, "f_he_guidelist");
                    int __evalTag = __cfTag.doStartTag();
                    if (__evalTag != Tag.SKIP_BODY) {
                        pc.initBody(__cfTag, __evalTag);
                        try {
                            do {
                                // The roster body only writes output when url.nicecache_display
                                // equals 1; otherwise the tag body produces nothing.
                                if (Operator.compare(pc.urlScope().get(keys[51]), 1.0) == 0) {
                                    pc.outputStart();
                                    try {
                                        pc.write("\r\n");
                                        // When application.server_type is 'GC', each person's
                                        // online state is checked from session-tracker timestamps.
                                        // Any other value uses the gc_useronline_list string
                                        // instead.
                                        if (Operator.compare(pc.applicationScope().get(keys[52]), "GC") == 0) {
                                            pc.write("\r\n<br><br>\r\n<table class=tranbox cellpadding=4 width=790><tr class=tranbox><td class=fs>\r\nGuides : ");
                                            // rc is reused here as a 1-based position counter and
                                            // is reset to 0 before each list.
                                            pc.us().set(keys[36], ConstantsDouble._0);
                                            Array guides = ListUtil.listToArrayRemoveEmpty(
                                                    Caster.toString(pc.applicationScope().get(keys[53])), ",");
                                            int guideCount = guides.size();
                                            // The loop variable id is set in variables on each
                                            // pass and read back through KeyConstants._ID.
                                            VariableReference guideRef = VariableInterpreter.getVariableReference(pc, "id");
                                            for (int i = 1; i <= guideCount; i++) {
                                                guideRef.set(pc, guides.getE(i));
                                                pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                                // Names come from a parallel list by position. With
                                                // s_list_guide '4,9' and s_list_guidenic
                                                // 'nicA,nicB', id 9 is the second item, so rc 2
                                                // picks 'nicB'. The two lists must stay the same
                                                // length and order.
                                                pc.us().set(keys[54], ListGetAt.call(pc,
                                                        Caster.toString(pc.applicationScope().get(keys[55])),
                                                        Caster.toDoubleValue(pc.us().get(keys[36])), ","));
                                                pc.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                pc.write("');\">");
                                                // onlineflag is reset for each person, so one
                                                // person's state never carries over to the next.
                                                pc.us().set(keys[56], ConstantsDouble._0);
                                                // A read-only lock named applicationname +
                                                // '_useronline_' + id, with a 20-second timeout,
                                                // guards the read of that person's tracker value.
                                                Lock __cflock = (Lock) ((PageContextImpl) pc)
                                                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he.cfm:476");
                                                try {
                                                    __cflock.setName(Caster.toString(pc.applicationScope().get(keys[57]))
                                                            .concat("_useronline_")
                                                            .concat(Caster.toString(pc.us().get(KeyConstants._ID))));
                                                    __cflock.setType("ReadOnly");
                                                    __cflock.setTimeout("20");
                                                    __cflock.setId("84064");
                                                    int __eval3 = __cflock.doStartTag();
                                                    if (__eval3 != Tag.SKIP_BODY) {
                                                        pc.initBody(__cflock, __eval3);
                                                        try {
                                                            do {
                                                                // online means active within the last 30 minutes
                                                                if (IsDefined.call(pc, "application.SessionTracker_user_"
                                                                        .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_datetime"))
                                                                        && Operator.compare(DateDiff.call(pc, "n",
                                                                        Caster.toDate(Evaluate.call(pc,
                                                                                new Object[]{"application.SessionTracker_user_"
                                                                                        .concat(Caster.toString(pc.us().get(KeyConstants._ID)))
                                                                                        .concat("_datetime")}),
                                                                                pc.getTimeZone()),
                                                                        Now.call(pc)), 30.0) <= 0) {
                                                                    // IsDefined is checked first, so Evaluate and
                                                                    // DateDiff only run when the tracker variable
                                                                    // exists. DateDiff counts whole minutes.
                                                                    pc.us().set(keys[56], ConstantsDouble._1);
                                                                }
                                                            } while (__cflock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        } catch (Throwable e) {
                                                            __cflock.doCatch(e);
                                                        } finally {
                                                            if (__eval3 != Tag.EVAL_BODY_INCLUDE) {
                                                                pc.popBody();
                                                            }
                                                            __cflock.doFinally();
                                                        }
                                                    }
                                                    if (__cflock.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                } finally {
                                                    ((PageContextImpl) pc).reuse(__cflock);
                                                }
                                                // Offline people get a grey italic font. The closing
                                                // tags after the name are written either way.
                                                if (Operator.compare(pc.us().get(keys[56]), 0.0) == 0) {
                                                    pc.write("<font color=#515151><i>");
                                                }
                                                pc.write(Caster.toString(pc.us().get(keys[54])));
                                                pc.write("</i></font></a> ");
                                            }
                                            pc.write("\r\n<br><img src=i/w/sp_.gif height=5><br>");
                                            pc.write(Caster.toString(Evaluate.call(pc,
                                                    new Object[]{"application.langc1367_".concat(Caster.toString(pc.us().get(keys[6])))})));
                                            pc.write(" : ");
                                            // Admins are listed the same way from s_list_admin and
                                            // s_list_adminnic, with rc reset so positions start at
                                            // 1 again.
                                            pc.us().set(keys[36], ConstantsDouble._0);
                                            Array admins = ListUtil.listToArrayRemoveEmpty(
                                                    Caster.toString(pc.applicationScope().get(keys[58])), ",");
                                            int adminCount = admins.size();
                                            VariableReference adminRef = VariableInterpreter.getVariableReference(pc, "id");
                                            for (int i = 1; i <= adminCount; i++) {
                                                adminRef.set(pc, admins.getE(i));
                                                pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                                pc.us().set(keys[54], ListGetAt.call(pc,
                                                        Caster.toString(pc.applicationScope().get(keys[59])),
                                                        Caster.toDoubleValue(pc.us().get(keys[36])), ","));
                                                pc.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                pc.write("');\">");
                                                pc.us().set(keys[56], ConstantsDouble._0);
                                                Lock __cflock2 = (Lock) ((PageContextImpl) pc)
                                                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he.cfm:477");
                                                try {
                                                    __cflock2.setName(Caster.toString(pc.applicationScope().get(keys[57]))
                                                            .concat("_useronline_")
                                                            .concat(Caster.toString(pc.us().get(KeyConstants._ID))));
                                                    __cflock2.setType("ReadOnly");
                                                    __cflock2.setTimeout("20");
                                                    __cflock2.setId("699");
                                                    int __eval4 = __cflock2.doStartTag();
                                                    if (__eval4 != Tag.SKIP_BODY) {
                                                        pc.initBody(__cflock2, __eval4);
                                                        try {
                                                            do {
                                                                if (IsDefined.call(pc, "application.SessionTracker_user_"
                                                                        .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_datetime"))
                                                                        && Operator.compare(DateDiff.call(pc, "n",
                                                                        Caster.toDate(Evaluate.call(pc,
                                                                                new Object[]{"application.SessionTracker_user_"
                                                                                        .concat(Caster.toString(pc.us().get(KeyConstants._ID)))
                                                                                        .concat("_datetime")}),
                                                                                pc.getTimeZone()),
                                                                        Now.call(pc)), 30.0) <= 0) {
                                                                    pc.us().set(keys[56], ConstantsDouble._1);
                                                                }
                                                            } while (__cflock2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        } catch (Throwable e) {
                                                            __cflock2.doCatch(e);
                                                        } finally {
                                                            if (__eval4 != Tag.EVAL_BODY_INCLUDE) {
                                                                pc.popBody();
                                                            }
                                                            __cflock2.doFinally();
                                                        }
                                                    }
                                                    if (__cflock2.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                } finally {
                                                    ((PageContextImpl) pc).reuse(__cflock2);
                                                }
                                                if (Operator.compare(pc.us().get(keys[56]), 0.0) == 0) {
                                                    pc.write("<font color=#515151><i>");
                                                }
                                                pc.write(Caster.toString(pc.us().get(keys[54])));
                                                pc.write("</i></font></a> ");
                                            }
                                            pc.write("\r\n<br><img src=i/w/sp_.gif height=3><br><a href=javascript:ch('i.cfm?popup=help&type=g_guide');><img src=i/w/help.gif> ");
                                            pc.write(Caster.toString(Evaluate.call(pc,
                                                    new Object[]{"application.langd636_".concat(Caster.toString(pc.us().get(keys[6])))})));
                                            pc.write("</a>\r\n</td></tr></table>\r\n");
                                        } else {
                                            // Outside 'GC' the same two lists are printed, but
                                            // online state comes from
                                            // application.gc_useronline_list, with no lock.
                                            pc.write("\r\n<br><br>\r\n<table class=tranbox cellpadding=4 width=790><tr class=tranbox><td class=fs>\r\nGuides : ");
                                            pc.us().set(keys[36], ConstantsDouble._0);
                                            Array guides = ListUtil.listToArrayRemoveEmpty(
                                                    Caster.toString(pc.applicationScope().get(keys[53])), ",");
                                            int guideCount = guides.size();
                                            VariableReference guideRef = VariableInterpreter.getVariableReference(pc, "id");
                                            for (int i = 1; i <= guideCount; i++) {
                                                guideRef.set(pc, guides.getE(i));
                                                pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                                pc.us().set(keys[54], ListGetAt.call(pc,
                                                        Caster.toString(pc.applicationScope().get(keys[55])),
                                                        Caster.toDoubleValue(pc.us().get(keys[36])), ","));
                                                pc.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                pc.write("');\">");
                                                // A person counts as online when ',' + id + ','
                                                // occurs in gc_useronline_list. For example list
                                                // ',4,9,' contains ',9,', so 9 is online and 5 is
                                                // greyed. The list needs commas at both ends for its
                                                // first and last ids to match.
                                                if (Operator.nct(pc.applicationScope().get(keys[60]),
                                                        ",".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(","))) {
                                                    pc.write("<font color=#515151><i>");
                                                }
                                                pc.write(Caster.toString(pc.us().get(keys[54])));
                                                pc.write("</i></font></a> ");
                                            }
                                            pc.write("\r\n<br><img src=i/w/sp_.gif height=5><br>");
                                            pc.write(Caster.toString(Evaluate.call(pc,
                                                    new Object[]{"application.langc1367_".concat(Caster.toString(pc.us().get(keys[6])))})));
                                            pc.write(" : ");
                                            pc.us().set(keys[36], ConstantsDouble._0);
                                            Array admins = ListUtil.listToArrayRemoveEmpty(
                                                    Caster.toString(pc.applicationScope().get(keys[58])), ",");
                                            int adminCount = admins.size();
                                            VariableReference adminRef = VariableInterpreter.getVariableReference(pc, "id");
                                            for (int i = 1; i <= adminCount; i++) {
                                                adminRef.set(pc, admins.getE(i));
                                                pc.us().set(keys[36], Operator.plusRef(pc.us().get(keys[36]), ConstantsDouble._1));
                                                pc.us().set(keys[54], ListGetAt.call(pc,
                                                        Caster.toString(pc.applicationScope().get(keys[59])),
                                                        Caster.toDoubleValue(pc.us().get(keys[36])), ","));
                                                pc.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                pc.write("');\">");
                                                if (Operator.nct(pc.applicationScope().get(keys[60]),
                                                        ",".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(","))) {
                                                    pc.write("<font color=#515151><i>");
                                                }
                                                pc.write(Caster.toString(pc.us().get(keys[54])));
                                                pc.write("</i></font></a> ");
                                            }
                                            pc.write("\r\n<br><img src=i/w/sp_.gif height=3><br><a href=javascript:ch('i.cfm?popup=help&type=g_guide');><img src=i/w/help.gif> ");
                                            pc.write(Caster.toString(Evaluate.call(pc,
                                                    new Object[]{"application.langd638_".concat(Caster.toString(pc.us().get(keys[6])))})));
                                            pc.write("</a>\r\n</td></tr></table>\r\n");
                                        }
                                        pc.write("\r\n\t");
                                    } finally {
                                        pc.outputEnd();
                                    }
                                }
                            } while (__cfTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            __cfTag.doCatch(e);
                        } finally {
                            if (__evalTag != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }
                            __cfTag.doFinally();
                        }
                    }
                    if (__cfTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pc).reuse(__cfTag);
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            pc.outputStart();
            try {
                pc.write("</td></tr></table><br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Help_Center target=_blank><img src=i/w/b_arrowright.gif> Help Center</a></td></tr></table><br>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
        // thread and reply counters, cached in the application scope
        if (ParameterExists.call(pc, "NOURLFFLAG")) {
            pc.write("\r\n\r\n");
            // The counter footer appears only when nourlfflag is defined, whatever url.ch holds. A
            // read-only lock named server_type + '_he_bottom', with a 3-second timeout, guards
            // reading the cached figures.
            Lock __cflock3 = (Lock) ((PageContextImpl) pc)
                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he.cfm:503");
            try {
                __cflock3.setName(Caster.toString(pc.applicationScope().get(keys[52])).concat("_he_bottom"));
                __cflock3.setType("ReadOnly");
                __cflock3.setTimeout("3");
                __cflock3.setId("14505");
                int __evalTag2 = __cflock3.doStartTag();
                if (__evalTag2 != Tag.SKIP_BODY) {
                    pc.initBody(__cflock3, __evalTag2);
                    try {
                        do {
                            pc.write("\r\n\t");
                            // When the cache exists, its four values are copied into a_post,
                            // a_post2, a_reply and a_reply2. Otherwise a_post stays undefined and
                            // the query below refreshes the cache.
                            if (ParameterExists.call(pc, "application.HE_BOTTOM_POST")) {
                                pc.write("\r\n\t\t");
                                // NumberFormat with this mask groups digits with commas and pads
                                // with spaces; Trim removes the padding.
                                pc.us().set(keys[61], Trim.call(pc,
                                        NumberFormat.call(pc, pc.applicationScope().get(keys[62]), "_,_,_,_,_,_,_,_,_")));
                                pc.write("\r\n\t\t");
                                pc.us().set(keys[63], Trim.call(pc,
                                        NumberFormat.call(pc, pc.applicationScope().get(keys[64]), "_,_,_,_,_,_,_,_,_")));
                                pc.write("\r\n\t\t");
                                pc.us().set(keys[65], Trim.call(pc,
                                        NumberFormat.call(pc, pc.applicationScope().get(keys[66]), "_,_,_,_,_,_,_,_,_")));
                                pc.write("\r\n\t\t");
                                pc.us().set(keys[67], Trim.call(pc,
                                        NumberFormat.call(pc, pc.applicationScope().get(keys[68]), "_,_,_,_,_,_,_,_,_")));
                                pc.write("\r\n\t");
                            }
                            pc.write("\r\n");
                        } while (__cflock3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                        __cflock3.doCatch(e);
                    } finally {
                        if (__evalTag2 != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }
                        __cflock3.doFinally();
                    }
                }
                if (__cflock3.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(__cflock3);
            }
            pc.write("\r\n\r\n");
            // Comparing ParameterExists with 'NO' is true when a_post is undefined, which means no
            // cached value was found above.
            if (Operator.compare(ParameterExists.call(pc, "A_POST"), "NO") == 0) {
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    Query __cfquery3 = (Query) ((PageContextImpl) pc)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he.cfm:513");
                    try {
                        __cfquery3.hasBody(true);
                        __cfquery3.setDatasource(pc.us().get(keys[33]));
                        __cfquery3.setName("t");
                        int __eval5 = __cfquery3.doStartTag();
                        if (__eval5 != Tag.SKIP_BODY) {
                            pc.initBody(__cfquery3, __eval5);
                            try {
                                do {
                                    // Query t reads the highest id in he, he2, hef and hef2 as a
                                    // single row. These maxima, not row counts, are what the
                                    // footer shows as thread and reply figures.
                                    pc.write("select max(id) as post2, (select max(id) from he2) as reply2, (select max(id) from hef) as post, (select max(id) from hef2) as reply from he limit 1");
                                } while (__cfquery3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                __cfquery3.doCatch(e);
                            } finally {
                                if (__eval5 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                }
                                __cfquery3.doFinally();
                            }
                        }
                        if (__cfquery3.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(__cfquery3);
                    }
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
                // An exclusive lock with the same name as the read lock keeps readers out while
                // the cache is written.
                Lock __cflock4 = (Lock) ((PageContextImpl) pc)
                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he.cfm:514");
                try {
                    __cflock4.setName(Caster.toString(pc.applicationScope().get(keys[52])).concat("_he_bottom"));
                    __cflock4.setType("Exclusive");
                    __cflock4.setTimeout("3");
                    __cflock4.setId("25357");
                    int __evalTag3 = __cflock4.doStartTag();
                    if (__evalTag3 != Tag.SKIP_BODY) {
                        pc.initBody(__cflock4, __evalTag3);
                        try {
                            do {
                                pc.write("\r\n\t\t");
                                // Cache mapping: post (hef) goes to he_bottom_post, post2 (he) to
                                // he_bottom_post2, reply (hef2) to he_bottom_reply, and reply2
                                // (he2) to he_bottom_reply2. The read branch above relies on the
                                // same pairing.
                                pc.applicationScope().set(keys[62], pc.get(pc.us().getCollection(KeyConstants._T), keys[69]));
                                pc.write("\r\n\t\t");
                                pc.applicationScope().set(keys[64], pc.get(pc.us().getCollection(KeyConstants._T), keys[70]));
                                pc.write("\r\n\t\t");
                                pc.applicationScope().set(keys[66], pc.get(pc.us().getCollection(KeyConstants._T), keys[71]));
                                pc.write("\r\n\t\t");
                                pc.applicationScope().set(keys[68], pc.get(pc.us().getCollection(KeyConstants._T), keys[72]));
                                pc.write("\r\n\t");
                            } while (__cflock4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            __cflock4.doCatch(e);
                        } finally {
                            if (__evalTag3 != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }
                            __cflock4.doFinally();
                        }
                    }
                    if (__cflock4.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pc).reuse(__cflock4);
                }
                pc.write("\r\n\t");
                // The display values are formatted straight from t, outside the lock, in the same
                // way as in the cached branch.
                pc.us().set(keys[61], Trim.call(pc, NumberFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._T), keys[69]), "_,_,_,_,_,_,_,_,_")));
                pc.write("\r\n\t");
                pc.us().set(keys[63], Trim.call(pc, NumberFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._T), keys[70]), "_,_,_,_,_,_,_,_,_")));
                pc.write("\r\n\t");
                pc.us().set(keys[65], Trim.call(pc, NumberFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._T), keys[71]), "_,_,_,_,_,_,_,_,_")));
                pc.write("\r\n\t");
                pc.us().set(keys[67], Trim.call(pc, NumberFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._T), keys[72]), "_,_,_,_,_,_,_,_,_")));
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
            pc.outputStart();
            try {
                // The Forum figures use a_post and a_reply (from hef and hef2); the Help Center
                // figures use a_post2 and a_reply2 (from he and he2).
                pc.write("\r\n<style> .bf { font-size:9px; color:gray;} .bf A:link {color:gray;text-decoration:none;} .bf A:visited {color:gray;text-decoration:none;} .bf A:hover {color:gray;text-decoration:underline;} </style>\r\n<br><br><br><br>\r\n\r\n\r\n<table align=center><tr><Td>\r\n\r\n<table class=trb>\r\n<tr><td rowspan=2 align=right>Forum</td><td>Threads</td><td>");
                pc.write(Caster.toString(pc.us().get(keys[61])));
                pc.write("</td></tr>\r\n<tr><td>Replies</td><td>");
                pc.write(Caster.toString(pc.us().get(keys[65])));
                pc.write("</td></tr>\r\n</table>\r\n\r\n</td><td width=5></td><td>\r\n\r\n<table class=trb>\r\n<tr><td rowspan=2 align=right>Help Center</td><td>Threads</td><td>");
                pc.write(Caster.toString(pc.us().get(keys[63])));
                pc.write("</td></tr>\r\n<tr><td>Replies</td><td>");
                pc.write(Caster.toString(pc.us().get(keys[67])));
                // Fixed footer text and links; nothing in it depends on request data.
                pc.write("</td></tr>\r\n</table>\r\n\r\n</td></tr></table>\r\n\r\n<br><table class=bf width=600><tr><td>\r\n\r\n<a href=http://uc.studio.example>Unification Wars</a> (<a href=http://uc.studio.example/i.cfm?p=about>What is Unification Wars</a>) and <a href=http://uc.studio.example>Galactic Conquest</a> (<a href=http://gc.studio.example/i.cfm?p=about>What is Unification Wars</a>) is an <a href=http://www.studio.example/mmog.htm>MMOG (Massive Multiplayer Online Games)</a> or more widely known <a href=http://www.studio.example/mmorpg.htm>MMORPG (Massive Multiplayer Online RPG)</a> <a href=http://www.studio.example/strategygames.htm>strategy game</a> is developed by <a href=http://www.studio.example>Studio.example</a> created by <a href=http://www.founder.example>Jordan Sample</a>. <a href=http://www.studio.example>Studio.example</a> also runs <a href=http://3700ad.studio.example>3700AD</a>, <a href=http://aw.studio.example>Ancient Worlds</a>, <a href=http://manga.studio.example>Free Manga Online Reader</a> and <a href=http://manga.studio.example/wiki/>Wiki");
                pc.write("</a>. If you are interested in us, read up about <a href=http://www.studio.example/corp/>our company</a> or join our <a href=http://uc.studio.example/refer/>affiliate publisher CPM CPA CPC program</a>.<br>\r\nRelated Unofficial Sites: <a href=http://www.review-one.example>Unification Wars Review 1</a> . <a href=http://www.review-two.example>Unification War Review 2</a><br>\r\n\r\n</td></tr></table>\r\n");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n");
        // The page returns no value; all output has already been written.
        return null;
    }

    /**
     * udfs is empty, so there is no function index to dispatch, and null is returned for any call.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * The page defines no thread bodies, so this does nothing.
     */
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

    /**
     * Returns the supplied default unchanged for any function and argument index.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Adds one varchar parameter to the cfquery whose body is currently being written. It must
     * only be called between that query's initBody and the end of its body. The tag is borrowed
     * with use and always handed back with reuse.
     */
    private void writeVarcharParam(PageContext pc, String value) throws PageException, JspException {
        QueryParam __cfqueryparam = (QueryParam) ((PageContextImpl) pc)
                .use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/f_he.cfm:263");
        try {
            __cfqueryparam.setValue(value);
            __cfqueryparam.setCfsqltype("cf_sql_varchar");
            // doStartTag and doEndTag add the value to the surrounding query as a parameter
            // instead of writing it into the SQL text. A SKIP_PAGE end result aborts the page.
            __cfqueryparam.doStartTag();
            if (__cfqueryparam.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl) pc).reuse(__cfqueryparam);
        }
    }

    /**
     * URL-encodes the value as UTF-8, then turns '%3D', '%26' and '%25' back into '=', '&' and
     * '%'. For example 'a b=c&d' becomes 'a+b=c&d'. An already encoded '%41' stays '%41', because
     * its '%' first becomes '%25' and is then restored.
     */
    private static String encodeQueryPart(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("%3D", "=").replace("%26", "&").replace("%25", "%");
    }

    /**
     * Builds the interned key table for this instance. Every keys[n] in call() refers to the entry
     * at position n here; for example keys[3] is CH and keys[27] is HEQUERY.
     */
    private final void initKeys() {
        Collection.Key[] keys = {
                KeyImpl.intern("S_USERID"),
                KeyImpl.intern("USERID"),
                KeyImpl.intern("UNBLOCKSYSTEM"),
                KeyImpl.intern("CH"),
                KeyImpl.intern("ACTIVEFLAG"),
                KeyImpl.intern("ERRORMSG"),
                KeyImpl.intern("XW"),
                KeyImpl.intern("FRF"),
                KeyImpl.intern("RANURL"),
                KeyImpl.intern("HTBL"),
                KeyImpl.intern("HEES0"),
                KeyImpl.intern("SIMP"),
                KeyImpl.intern("HCSIMPLE"),
                KeyImpl.intern("ORB"),
                KeyImpl.intern("HEORB"),
                KeyImpl.intern("ARCHIVE"),
                KeyImpl.intern("HEARCHIVE"),
                KeyImpl.intern("ES0"),
                KeyImpl.intern("ADMINFLAG"),
                KeyImpl.intern("ES1"),
                KeyImpl.intern("HEES1"),
                KeyImpl.intern("ES2"),
                KeyImpl.intern("HEES2"),
                KeyImpl.intern("ES3"),
                KeyImpl.intern("HEES3"),
                KeyImpl.intern("ES4"),
                KeyImpl.intern("HEES4"),
                KeyImpl.intern("HEQUERY"),
                KeyImpl.intern("HETYPE"),
                KeyImpl.intern("ADMINFLAGHETYPE"),
                KeyImpl.intern("NX"),
                KeyImpl.intern("NXT"),
                KeyImpl.intern("TEMPN"),
                KeyImpl.intern("DS"),
                KeyImpl.intern("S_HETYPELIST"),
                KeyImpl.intern("FILTERLIST"),
                KeyImpl.intern("RC"),
                KeyImpl.intern("DATETIME"),
                KeyImpl.intern("TEMP1"),
                KeyImpl.intern("LASTUSERNIC"),
                KeyImpl.intern("LASTPOST"),
                KeyImpl.intern("TEMP2"),
                KeyImpl.intern("LASTID"),
                KeyImpl.intern("LASTDATE"),
                KeyImpl.intern("FIL"),
                KeyImpl.intern("USERNIC"),
                KeyImpl.intern("CLOSEFLAG"),
                KeyImpl.intern("PUBLICFLAG"),
                KeyImpl.intern("NSHORT"),
                KeyImpl.intern("DONTRUNFLAG"),
                KeyImpl.intern("NEXTLINK"),
                KeyImpl.intern("NICECACHE_DISPLAY"),
                KeyImpl.intern("SERVER_TYPE"),
                KeyImpl.intern("S_LIST_GUIDE"),
                KeyImpl.intern("NIC"),
                KeyImpl.intern("S_LIST_GUIDENIC"),
                KeyImpl.intern("ONLINEFLAG"),
                KeyImpl.intern("APPLICATIONNAME"),
                KeyImpl.intern("S_LIST_ADMIN"),
                KeyImpl.intern("S_LIST_ADMINNIC"),
                KeyImpl.intern("GC_USERONLINE_LIST"),
                KeyImpl.intern("A_POST"),
                KeyImpl.intern("HE_BOTTOM_POST"),
                KeyImpl.intern("A_POST2"),
                KeyImpl.intern("HE_BOTTOM_POST2"),
                KeyImpl.intern("A_REPLY"),
                KeyImpl.intern("HE_BOTTOM_REPLY"),
                KeyImpl.intern("A_REPLY2"),
                KeyImpl.intern("HE_BOTTOM_REPLY2"),
                KeyImpl.intern("POST"),
                KeyImpl.intern("POST2"),
                KeyImpl.intern("REPLY"),
                KeyImpl.intern("REPLY2")};
        // The field receives the table only once it is complete.
        this.keys = keys;
    }
}
