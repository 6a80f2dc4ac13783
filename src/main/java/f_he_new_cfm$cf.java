/*
 * Shows a form for posting a new entry into a database table and stores what is submitted, as a
 * Lucee page whose call method handles one request. Without session.USERID, or with a session
 * ACTIVEFLAG of 0, only a notice appears. Otherwise url.CA chooses between a clickable category
 * list and a form for that category. A submission carrying FORUM1 and FORUM2 is validated and then
 * checked against the previous post, held in session HELASTPOST and HELASTPOSTDATETIME: a repeat
 * of the previous body is refused, and for sessions whose ADMINFLAG is 0 so is a post within 30
 * seconds. An accepted post is cleaned, with bracketTags turning [[tag]] markers into HTML,
 * inserted through a cfquery tag and followed by an include of f_<table>.cfm. Visible text comes
 * from application variables that Evaluate finds with the XW value appended, links are built from
 * FRF and RANURL after encodeQueryPart, and every scope key is taken by index from the array
 * initKeys fills in the constructor.
 */
import java.nio.charset.StandardCharsets;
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * The page's work is all in call. The UDF and thread hooks at the end have nothing to serve,
 * because udfs is set to an empty array and no functions or threads are declared.
 */
public final class f_he_new_cfm$cf extends PageImpl {
    /**
     * Set to an empty array by the constructor. getImportDefintions does not read it and builds
     * its own empty array instead.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys addressed by position: keys[0] is H_TITLE, keys[1] is XW, and so on.
     * call reads every scope through these indexes, so the array must be filled by initKeys before
     * call runs.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Builds the page object. The order matters only for keys: it must exist before anything
     * touches keys[n]. The page has no imports and no UDFs, and the given PageSource is stored
     * last.
     */
    public f_he_new_cfm$cf(PageSource ps) {
        // initKeys comes first because call and every key-based lookup index into keys; with a
        // null array the first keys[n] access would fail.
        initKeys();
        imports = new ImportDefintion[0];
        // udfs is an inherited field. An empty array means there is no UDF index for udfCall or
        // udfDefaultValue to handle.
        udfs = new UDFProperties[0];
        this.setPageSource(ps);
    }

    /**
     * These getters return fixed constants. Nothing in this class computes, compares or updates
     * them, so changing a constant only changes what a caller of that getter receives.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a new empty array on every call, so callers never share an instance with each other
     * or with the imports field.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584228906547L;
    }

    public final long getSourceLength() {
        return 85049L;
    }

    public final long getCompileTime() {
        return 1586519086074L;
    }

    public final int getHash() {
        return 991206625;
    }

    /**
     * Handles one request from top to bottom, writing HTML through pc.write as it goes. The three
     * top-level branches are exclusive: no session.USERID, an ACTIVEFLAG of 0, or the full list,
     * form and post flow. Inside the full flow the order matters. Parameters get defaults, link
     * values are encoded, a submitted post is validated and stored, a message box is shown, and
     * only then is either the follow-up page included or the form drawn. Always returns null,
     * because the written output is the only result.
     */
    public final Object call(PageContext pc) throws Throwable {
        // H_TITLE comes from an application variable whose name is a fixed prefix plus the XW
        // value; for example, an XW of 2 evaluates application.langd677_2. Every text lookup on
        // the page follows the same prefix-plus-XW pattern, so a missing application variable for
        // some XW value makes that Evaluate call throw.
        pc.us().set(keys[0],
                Evaluate.call(pc, new Object[]{"application.langd677_".concat(Caster.toString(pc.us().get(keys[1])))}));
        pc.write("\r\n\r\n");
        // ParameterExists returns a boolean, and comparing it with "NO" gives 0 when the boolean
        // is false. So this branch runs only when session.USERID is not defined; it writes a
        // notice and nothing else, with no form, list or query.
        if (Operator.compare(ParameterExists.call(pc, "session.USERID"), "NO") == 0) {
            pc.write("\r\n");
            // outputStart and outputEnd bracket each output block on the page. The finally keeps
            // the pair balanced even when one of the text lookups inside throws part way through
            // the block.
            pc.outputStart();
            try {
                pc.write("\r\n\t\t<table width=250 class=trane><tr class=tranbox2><td align=center>\r\n\t\t<table border=0><tr><td class=cw>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd678_".concat(Caster.toString(pc.us().get(keys[1])))})));
                // The notice places a link to the main view between the second and third text
                // lookups; the three lookups are separate strings so each can be worded per XW
                // value.
                pc.write("<br>\r\n\t\t\t<a href=i.cfm?p=main>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1424_".concat(Caster.toString(pc.us().get(keys[1])))})));
                pc.write("</a> ");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1425_".concat(Caster.toString(pc.us().get(keys[1])))})));
                pc.write("</td></tr></table>\r\n\t\t</td></tr></table>&nbsp;<br>\r\n");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        } else if (Operator.compare(pc.sessionScope().get(keys[2]), 0.0) == 0) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center>\r\n\t\t<table border=0><tr><td class=cw>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd679_".concat(Caster.toString(pc.us().get(keys[1])))})));
                pc.write("\r\n\t\t\t\r\n\t\t</td></tr></table></td></tr></table>&nbsp;<br>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        } else {
            pc.write("\r\n\r\n");
            // MAXCHAR starts at 2000 on every request. It feeds the textarea counters in the form
            // and, multiplied by 1.5, the server-side cut of a plain post body (2000 × 1.5 = 3000
            // characters). Some category blocks of the form overwrite it, but they run after any
            // post has been processed, so the cut always uses 2000.
            pc.us().set(keys[3], Caster.toDouble(2000.0));
            pc.write("\r\n");
            // Gives session.adminflag the default "0" when missing, the same cfparam pattern used
            // for hTbl below. NullSupportHelper.NULL(pc) is a sentinel returned when the variable
            // is absent and is compared by identity; the boolean passed to subparam records
            // whether the default was substituted. Later ADMINFLAG comparisons read the session
            // scope and rely on this value existing.
            Object adminFlag = VariableInterpreter.getVariableEL(pc, "session.adminflag", NullSupportHelper.NULL(pc));
            boolean adminFlagDefaulted = false;
            // The default applies only when the lookup returned the sentinel, that is when the
            // variable did not exist. An existing empty string is kept as it is.
            if (NullSupportHelper.NULL(pc) == adminFlag) {
                adminFlag = "0";
                adminFlagDefaulted = true;
            }
            ((PageContextImpl) pc)
                    .subparam("any", "session.adminflag", adminFlag, Double.NaN, Double.NaN, null, -1, adminFlagDefaulted);
            pc.write("\r\n");
            // hTbl names the database table and defaults to "he". The value "he" also adds the
            // emailflag column to the insert, shows the public and email choices in the form
            // footer, and sets CH to 0 before the follow-up include. Any other table name gets a
            // hidden publicflag of 1 instead.
            Object tableName = VariableInterpreter.getVariableEL(pc, "variables.hTbl", NullSupportHelper.NULL(pc));
            boolean tableNameDefaulted = false;
            if (NullSupportHelper.NULL(pc) == tableName) {
                tableName = "he";
                tableNameDefaulted = true;
            }
            ((PageContextImpl) pc)
                    .subparam("any", "variables.hTbl", tableName, Double.NaN, Double.NaN, null, -1, tableNameDefaulted);
            // FRF is replaced by its encoded form before any output uses it; it later starts every
            // link and the form action. A missing FRF is read as the empty string through the
            // default, so encodeQueryPart always gets a string.
            pc.us().set(keys[37], encodeQueryPart(Caster.toString(pc.us().get(keys[37], ""))));
            // url.RANURL gets the same encoding and is then passed to f_fed_forum_cfm$cf.urlPart
            // wherever a link is built. The encoding keeps &, =, % and + as they are, so an
            // already-encoded query string survives, while a double quote, a space or an angle
            // bracket becomes %22, %20, %3C or %3E.
            pc.urlScope().set(keys[38], encodeQueryPart(Caster.toString(pc.urlScope().get(keys[38], ""))));
            pc.write("\r\n\r\n");
            // Without url.CA the visitor gets the category chooser. With it, the page handles a
            // possible post and then shows either the follow-up include or the form for that
            // category.
            if (!ParameterExists.call(pc, "url.CA")) {
                // No category chosen yet: list the available categories
                pc.write("\r\n\r\n\t");
                // TEMPLIST, the comma list of category ids to offer, takes the first case that
                // matches, in this order: table "hef" uses the application list as is; an
                // ACTIVEFLAG of 0 gets a fixed list; an ADMINFLAG of 9 or more appends 22,200,201;
                // 5 or more appends 22,200; anyone else gets the plain application list. The
                // application list is named application.s_<HTBL>typelist, for example
                // application.s_hetypelist for table "he".
                if (Operator.compare(pc.us().get(keys[30]), "hef") == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[47],
                            Evaluate.call(pc, new Object[]{"application.s_".concat(Caster.toString(pc.us().get(keys[30])))
                                    .concat("typelist")}));
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[2]), 0.0) == 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[47], "91,92,10");
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[25]), 9.0) >= 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[47],
                            Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_".concat(Caster.toString(pc.us().get(keys[30])))
                                            .concat("typelist")})).concat(",22,200,201"));
                    pc.write("\r\n\t");
                } else if (Operator.compare(pc.sessionScope().get(keys[25]), 5.0) >= 0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[47],
                            Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.s_".concat(Caster.toString(pc.us().get(keys[30])))
                                            .concat("typelist")})).concat(",22,200"));
                    pc.write("\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[47],
                            Evaluate.call(pc, new Object[]{"application.s_".concat(Caster.toString(pc.us().get(keys[30])))
                                    .concat("typelist")}));
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    // The category list and the detail box sit side by side in an outer table; the
                    // loop below appends one row per id to the inner list table.
                    pc.write("\r\n<table><tr valign=top><td>\r\n<font class=cw>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1492_".concat(Caster.toString(pc.us().get(keys[1])))})));
                    pc.write("</font><br><img src=i/w/sp_.gif height=3>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=4 border=0 width=100% class=trb>\r\n");
                    // RC numbers the rows. It starts at 300 and is increased before each row is
                    // written, so the first row gets the element id n_301 and the second n_302.
                    // The mouse handlers refer to rows by these ids.
                    pc.us().set(keys[48], Caster.toDouble(300.0));
                    pc.write("\r\n");
                    // listToArrayRemoveEmpty drops empty items, so "2,,3," yields two ids and no
                    // blank row. An empty TEMPLIST gives zero passes and leaves only the empty
                    // table frame.
                    Array ids = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[47])), ",");
                    int count = ids.size();
                    // The loop variable is bound through a VariableReference to the name id. Each
                    // pass sets it, and the row code reads it back through us() as
                    // KeyConstants._ID, so both must name the same variable.
                    VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
                    for (int i = 1; i <= count; i++) {
                        idRef.set(pc, ids.getE(i));
                        pc.us().set(keys[48], Operator.plusRef(pc.us().get(keys[48]), ConstantsDouble._1));
                        pc.write("\r\n");
                        // TEMP1 holds the category's detail text from
                        // application.s_hetype<id>_detail. The s_hetype prefix is used whatever
                        // HTBL holds. The text is later placed inside a single-quoted JavaScript
                        // string in onmouseover, which writes it into the ht1 box.
                        pc.us().set(keys[49],
                                Evaluate.call(pc, new Object[]{"application.s_hetype"
                                        .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_detail")}));
                        pc.write("\r\n");
                        pc.us().set(keys[49],
                                Replace.call(pc, Caster.toString(pc.us().get(keys[49])), "<u>",
                                        "<u style=color:white;", "ALL"));
                        // Each row carries a hover handler that passes n_<RC> to NLcso and fills
                        // ht1, a mouse-out handler that passes the same id to NLcso2, and a click
                        // handler plus a plain link that open the same address.
                        pc.write("\r\n<tr height=25 class=tb1 id=\"n_");
                        pc.write(Caster.toString(pc.us().get(keys[48])));
                        pc.write("\" onmouseover=\"NLcso('n_");
                        pc.write(Caster.toString(pc.us().get(keys[48])));
                        pc.write("');document.getElementById('ht1').innerHTML='");
                        pc.write(Caster.toString(pc.us().get(keys[49])));
                        pc.write("';\" onmouseout=\"NLcso2('n_");
                        pc.write(Caster.toString(pc.us().get(keys[48])));
                        pc.write("');\" onclick=\"document.location='");
                        pc.write(Caster.toString(pc.us().get(keys[37])));
                        pc.write("?");
                        // Every address on the page has the same three parts: FRF, then "?", then
                        // whatever urlPart returns for the encoded RANURL, then the f= parameter.
                        // Nothing is inserted between urlPart's output and f=.
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                        pc.write("f=");
                        pc.write(Caster.toString(pc.us().get(keys[30])));
                        pc.write("_new&ca=");
                        // ca carries the row's id, so following a row reopens this page with
                        // url.CA set, and the CA-present branch then shows the form for that
                        // category.
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write("';\"><td><a href=");
                        pc.write(Caster.toString(pc.us().get(keys[37])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                        pc.write("f=");
                        pc.write(Caster.toString(pc.us().get(keys[30])));
                        pc.write("_new&ca=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(">");
                        // The visible row label is application.s_hetype<id>, again with the
                        // s_hetype prefix regardless of HTBL.
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.s_hetype".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})));
                        pc.write("</td></tr>\r\n");
                    }
                    // Closes the list and adds the empty ht1 box beside it. ht1 stays empty until
                    // a row's onmouseover writes that row's detail text into it.
                    pc.write("\r\n</table></td></tr></table>\r\n</td><td>&nbsp;</td><td><br><img src=i/w/sp_.gif height=3>\r\n<table width=320 height=250 cellspacing=5 cellpadding=5 class=tranbox><tr class=tranbox><td valign=top style=\"color:silver;\"><div id=ht1 name=ht1></div>\r\n</td></tr></table>\r\n</td></tr></table>\r\n\t");
                } finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\r\n");
            } else {
                pc.write("\r\n\r\n\t");
                // CA must be a plain whole number. IsNumeric decides whether it is numeric, and
                // the extra checks reject any dot, comma or space. So 12 passes, while 2.5, abc
                // and "1 2" all fail.
                if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[4])), "NO") == 0
                        || Operator.ct(pc.urlScope().get(keys[4]), ".")
                        || Operator.ct(pc.urlScope().get(keys[4]), ",")
                        || Operator.ct(pc.urlScope().get(keys[4]), " ")) {
                    pc.write("\r\n\t\t");
                    // The error text is three lookups, with a link placed between the second and
                    // third. Storing it in ERRORMSG keeps the insert below from running even when
                    // a post was submitted.
                    pc.us().set(keys[5],
                            Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1570_".concat(Caster.toString(pc.us().get(keys[1])))}))
                                    .concat("<br><a href=hef.cfm>")
                                    .concat(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.langc1568_".concat(Caster.toString(pc.us().get(keys[1])))})))
                                    .concat("</a> ")
                                    .concat(Caster.toString(Evaluate.call(pc,
                                            new Object[]{"application.langc1569_".concat(Caster.toString(pc.us().get(keys[1])))}))));
                    pc.write("\r\n\t\t");
                    // After an invalid CA the page carries on with CA set to 1. The category
                    // label, the form action and the CA block choice below therefore all work from
                    // a numeric value, and 1 falls through to the generic form block.
                    pc.urlScope().set(keys[4], ConstantsDouble._1);
                    pc.write("\r\n\t\t\r\n\t");
                } else {
                    pc.write("\r\n\t\t");
                    // An empty ERRORMSG means no problem has been found so far. Every gate below,
                    // including the one that allows the insert, tests its length against 0, and
                    // later errors simply overwrite it.
                    pc.us().set(keys[5], "");
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\r\n\t");
                // A post is processed only when both FORUM1 and FORUM2 were submitted. Every form
                // block below posts both names, often as hidden empty fields, so the multi-field
                // forms still qualify. The CA 10 step with no type chosen posts neither, so
                // submitting from it does nothing here.
                if (ParameterExists.call(pc, "form.FORUM1") && ParameterExists.call(pc, "form.FORUM2")) {
                    pc.write("\r\n\t\t");
                    // FORUMC is posted, as a hidden empty field, only by the multi-field blocks.
                    // Those build the subject and body from lettered fields instead of taking
                    // FORUM1 and FORUM2 as typed.
                    if (ParameterExists.call(pc, "form.FORUMC")) {
                        // Compose subject and message from the category specific fields
                        pc.write("\r\n\t\t\t");
                        // Each present FORUM1A to FORUM1G is appended as trim(subject) + space +
                        // trim(field). Example with FORUM1 "", FORUM1A "Pending - " and FORUM1B
                        // "abc": after A the subject is " Pending -", and after B it is "Pending -
                        // abc". The leading space left by the empty FORUM1 is removed by the next
                        // step's trim or by the final trim.
                        if (ParameterExists.call(pc, "form.FORUM1A")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[7])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1B")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[8])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1C")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[9])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1D")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[10])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1E")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[11])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1F")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[12])))));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM1G")) {
                            pc.formScope().set(keys[6],
                                    Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))).concat(" ")
                                            .concat(Trim.call(pc, Caster.toString(pc.formScope().get(keys[13])))));
                        }
                        pc.write("\r\n\t\t\t");
                        // Each present FORUM2A to FORUM2F is appended untrimmed, followed by the
                        // [[br]] marker that later becomes <br>. The hidden A, C and E fields
                        // carry headings and the visible B, D and F fields carry answers. With A
                        // "[[u]]Receipt Info[[/u]]" and B "text", the body becomes "[[u]]Receipt
                        // Info[[/u]][[br]]text[[br]]".
                        if (ParameterExists.call(pc, "form.FORUM2A")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[15]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM2B")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[16]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM2C")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[17]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM2D")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[18]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM2E")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[19]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        if (ParameterExists.call(pc, "form.FORUM2F")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[20]))).concat("[[br]]"));
                        }
                        pc.write("\r\n\t\t\t");
                        // FORUM2G is the only lettered body field appended without a trailing
                        // [[br]].
                        if (ParameterExists.call(pc, "form.FORUM2G")) {
                            pc.formScope().set(keys[14],
                                    Caster.toString(pc.formScope().get(keys[14]))
                                            .concat(Caster.toString(pc.formScope().get(keys[21]))));
                        }
                        pc.write("\r\n\t\t\t");
                        // Both results are trimmed once more after all the appends, which removes
                        // the leading space the subject steps can leave.
                        pc.formScope().set(keys[6], Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))));
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[14], Trim.call(pc, Caster.toString(pc.formScope().get(keys[14]))));
                        pc.write("\r\n\t\t\t");
                        // In the multi-field path the only validation is a non-empty body after
                        // trimming; langd680 holds that error. There is no minimum subject or body
                        // length here.
                        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[14])), 0.0) == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langd680_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        // Plain forms trim subject and body first, then check them in a fixed
                        // order and report only the first failure: empty subject, empty body,
                        // subject under 5 characters, body under 5 characters.
                        pc.formScope().set(keys[6], Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))));
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[14], Trim.call(pc, Caster.toString(pc.formScope().get(keys[14]))));
                        pc.write("\r\n\t\t\t");
                        // Example of the ordering: a subject "Hi" with an empty body reports the
                        // empty body (langd681), not the short subject, because the empty-body
                        // test comes before the length tests.
                        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[6])), 0.0) == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langc1426_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        } else if (Operator.compare(Len.call(pc, pc.formScope().get(keys[14])), 0.0) == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langd681_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        } else if (Operator.compare(Len.call(pc, pc.formScope().get(keys[6])), 5.0) < 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langc1427_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        } else if (Operator.compare(Len.call(pc, pc.formScope().get(keys[14])), 5.0) < 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langd682_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    // On the first post of a session, HELASTPOST starts empty and
                    // HELASTPOSTDATETIME one day in the past. The elapsed-time check below then
                    // sees about 86400 seconds and does not hold back a first post.
                    if (Operator.compare(ParameterExists.call(pc, "session.HELASTPOST"), "NO") == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[22], "");
                        pc.write("\r\n\t\t\t");
                        pc.sessionScope().set(keys[23], DateAdd.call(pc, "d", -1.0, Now.call(pc)));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    // LASTPOSTSEC is the number of whole seconds from the stored post time to now.
                    // The session value is first converted to a date using the page's time zone.
                    pc.us().set(keys[24],
                            Caster.toRef(DateDiff.call(pc, "s",
                                    Caster.toDate(pc.sessionScope().get(keys[23]), pc.getTimeZone()), Now.call(pc))));
                    pc.write("\r\n\t\t");
                    // This test runs even when an earlier check already set ERRORMSG, and it
                    // replaces that message. Clearing FORUM1 and FORUM2 means the form is drawn
                    // empty instead of offering the same text again.
                    if (Operator.compare(pc.formScope().get(keys[14]), pc.sessionScope().get(keys[22])) == 0) {
                        // Same message as the last post
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[5],
                                Evaluate.call(pc, new Object[]{"application.langd683_".concat(Caster.toString(pc.us().get(keys[1])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t\t");
                        pc.formScope().set(keys[6], "");
                        pc.formScope().set(keys[14], "");
                        pc.write("\r\n\t\t");
                    } else if (Operator.compare(pc.us().get(keys[24]), 30.0) < 0
                            && Operator.compare(pc.sessionScope().get(keys[25]), 0.0) == 0) {
                        // Posting again within 30 seconds
                        pc.write("\r\n\t\t\t");
                        // The wait message shows the remaining seconds, computed by evaluating the
                        // text "30-" plus LASTPOSTSEC. A post 12 seconds after the previous one
                        // evaluates "30-12" and shows 18.
                        pc.us().set(keys[5],
                                Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd684_".concat(Caster.toString(pc.us().get(keys[1])))}))
                                        .concat(" ")
                                        .concat(Caster.toString(Evaluate.call(pc,
                                                new Object[]{"30-".concat(Caster.toString(pc.us().get(keys[24])))}))).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(pc,
                                                new Object[]{"application.langd685_".concat(Caster.toString(pc.us().get(keys[1])))}))));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    pc.write("\r\n\t\t");
                    // Everything from here to the end of this block runs only when no check above
                    // produced a message: cleanup, the session update, the insert and the success
                    // message.
                    if (Operator.compare(Len.call(pc, pc.us().get(keys[5])), 0.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // HTMLFLAG in the page variables decides how the body is cleaned. At 0,
                        // angle brackets are escaped and only simple [[tags]] are converted; at 1,
                        // they are kept and every [[ and ]] is converted. It becomes 1 only when
                        // the session ADMINFLAG is at least 1 and the posted form field HTMLFLAG,
                        // a different scope under the same key, equals 1.
                        pc.us().set(keys[26], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t");
                        if (Operator.compare(pc.sessionScope().get(keys[25]), 1.0) >= 0) {
                            pc.write("\r\n\t\t\t\t");
                            if (ParameterExists.call(pc, "form.HTMLFLAG")) {
                                pc.write("\r\n\t\t\t\t\t");
                                if (Operator.compare(pc.formScope().get(keys[26]), 1.0) == 0) {
                                    pc.write("\r\n\t\t\t\t\t\t");
                                    pc.us().set(keys[26], ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                        // CHAT in the form scope serves as a scratch slot. It takes the subject
                        // here and the body later, and each result is copied back to FORUM1 or
                        // FORUM2. A posted field named CHAT would be overwritten.
                        pc.formScope().set(keys[27], pc.formScope().get(keys[6]));
                        pc.write("\r\n\r\n");
                        // Clean up the subject
                        if (true) {
                            // The subject is cut to 30 characters before it is trimmed, in line
                            // with the 30-character cut in the insert. A 40-character subject
                            // keeps its first 30 characters and then loses any spaces at either
                            // end.
                            pc.formScope().set(keys[27],
                                    Trim.call(pc, Left.call(pc, Caster.toString(pc.formScope().get(keys[27])), 30.0)));
                            // CR/LF pairs are removed first. The next step then deletes any
                            // carriage return that was not part of a pair.
                            if (Operator.ct(pc.formScope().get(keys[27]), "\r\n")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "\r\n", "", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), Chr.call(pc, 13.0))) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), Chr.call(pc, 13.0), "", "ALL"));
                            }
                            // Angle brackets become entities, so no HTML tag survives in the
                            // subject.
                            if (Operator.ct(pc.formScope().get(keys[27]), "<")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "<", "&lt;", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), ">")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), ">", "&gt;", "ALL"));
                            }
                            // Double and single quotes both become a backtick in the subject. The
                            // stored subject therefore contains no single quote when it is written
                            // between the quotes of the insert statement.
                            if (Operator.ct(pc.formScope().get(keys[27]), "\"")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "\"", "`", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "'")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "'", "`", "ALL"));
                            }
                            // Word filter: each pair tests whether a listed word occurs and then
                            // replaces every occurrence, case-insensitively, with a substitute, in
                            // the order written. Order matters: a longer entry that contains a
                            // shorter one is replaced first, so it is gone when the shorter entry
                            // is tested. The body uses the same list in the same order, so any
                            // change belongs in both places.
                            if (Operator.ct(pc.formScope().get(keys[27]), "nigger")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "nigger", "doh", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "orgasm")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "orgasm", "oh gawd", "ALL"));
                            }
                            // Some entries contain spaces, so only a word with a space before it
                            // matches, and the space is replaced together with the word.
                            // Multi-word entries are matched with their inner space too.
                            if (Operator.ct(pc.formScope().get(keys[27]), " crap")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), " crap", " crab", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "dick")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "dick", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "pussy")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "pussy", "cat", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "fuck")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "fuck", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "cunt")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cunt", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "whore")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "whore", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "vagina")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "vagina", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "anal")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "anal", "behind", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "PORN")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "PORN", "x-rated", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "tits")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "tits", "top", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), " cum ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cum ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), " cums ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cums ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "Sperm")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "Sperm", "whale", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "asshole")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "asshole", "dongkey", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "titties")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "titties", "top", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "penis")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "penis", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "blow job")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "blow job", "hair dryer", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "stupid")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "stupid", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "idiot")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "idiot", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "retarded")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "retarded", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "cock")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cock", "chicken", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "lesbian")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "lesbian", "homo", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "gay")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "gay", "homo", "ALL"));
                            }
                            // The short word is handled only when it opens the text or stands
                            // between spaces. Padding with a space lets a subject that consists of
                            // the bare word match the first test. Once triggered, ReplaceNoCase
                            // changes every occurrence in the text.
                            if (Operator.compare(Left.call(pc, Caster.toString(pc.formScope().get(keys[27])).concat(" "), 4.0), "ass ") == 0
                                    || Operator.ct(pc.formScope().get(keys[27]), " ass ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "ass", "behind", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "shit")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "shit", "dung", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "damn")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "damn", "dang", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "bitch")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "bitch", "dong", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "noob")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "noob", "newbie", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "shut up")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "shut up", "shhh...", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "jerking off")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "jerking off", "go away", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "jerk off")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "jerk off", "go away", "ALL"));
                            }
                        }
                        pc.write("\r\n\t\t\t");
                        // The cleaned subject goes back into FORUM1, and CHAT is loaded with the
                        // body for the second pass.
                        pc.formScope().set(keys[6], pc.formScope().get(keys[27]));
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[27], pc.formScope().get(keys[14]));
                        pc.write("\r\n\r\n");
                        // Clean up the message body
                        if (true) {
                            // Body length cap: multi-field posts (FORUMC present) are cut at 9999
                            // characters, and plain posts at MAXCHAR × 1.5, which is 3000 because
                            // MAXCHAR still has its starting value here. The cut comes before
                            // escaping, so entities added later can make the stored body longer
                            // than the cap.
                            if (ParameterExists.call(pc, "form.FORUMC")) {
                                pc.formScope().set(keys[27],
                                        Trim.call(pc, Left.call(pc, Caster.toString(pc.formScope().get(keys[27])), 9999.0)));
                            } else {
                                pc.formScope().set(keys[27],
                                        Trim.call(pc, Left.call(pc, Caster.toString(pc.formScope().get(keys[27])),
                                                Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[3]), ConstantsDouble._1_5)))));
                            }
                            // Without HTML permission, angle brackets are escaped. With it they
                            // stay, so a permitted session's raw tags are stored as typed.
                            if (Operator.compare(pc.us().get(keys[26]), 0.0) == 0) {
                                if (Operator.ct(pc.formScope().get(keys[27]), "<")) {
                                    pc.formScope().set(keys[27],
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "<", "&lt;", "ALL"));
                                }
                                if (Operator.ct(pc.formScope().get(keys[27]), ">")) {
                                    pc.formScope().set(keys[27],
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), ">", "&gt;", "ALL"));
                                }
                            }
                            // Double quotes become &quot; in the body, unlike the backtick used in
                            // the subject. Single quotes become a backtick in both, so the body
                            // also holds no single quote when it is written between quotes in the
                            // insert.
                            if (Operator.ct(pc.formScope().get(keys[27]), "\"")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "\"", "&quot;", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "'")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "'", "`", "ALL"));
                            }
                            // Same word list as in the subject, applied in the same order; keep
                            // the two lists in step.
                            if (Operator.ct(pc.formScope().get(keys[27]), "nigger")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "nigger", "doh", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "orgasm")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "orgasm", "oh gawd", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), " crap")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), " crap", " crab", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "dick")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "dick", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "pussy")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "pussy", "cat", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "fuck")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "fuck", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "cunt")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cunt", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "whore")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "whore", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "vagina")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "vagina", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "anal")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "anal", "behind", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "PORN")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "PORN", "x-rated", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "tits")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "tits", "top", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), " cum ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cum ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), " cums ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cums ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "Sperm")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "Sperm", "whale", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "asshole")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "asshole", "dongkey", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "titties")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "titties", "top", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "penis")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "penis", "x", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "blow job")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "blow job", "hair dryer", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "stupid")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "stupid", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "idiot")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "idiot", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "retarded")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "retarded", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "cock")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "cock", "chicken", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "lesbian")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "lesbian", "homo", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "gay")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "gay", "homo", "ALL"));
                            }
                            // Same guard as in the subject: the short word must open the body or
                            // stand between spaces before every occurrence is replaced.
                            if (Operator.compare(Left.call(pc, Caster.toString(pc.formScope().get(keys[27])).concat(" "), 4.0), "ass ") == 0
                                    || Operator.ct(pc.formScope().get(keys[27]), " ass ")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "ass", "behind", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "shit")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "shit", "dung", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "damn")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "damn", "dang", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "bitch")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "bitch", "dong", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "noob")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "noob", "newbie", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "shut up")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "shut up", "shhh...", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "jerking off")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "jerking off", "go away", "ALL"));
                            }
                            if (Operator.ct(pc.formScope().get(keys[27]), "jerk off")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "jerk off", "go away", "ALL"));
                            }
                            // Line breaks become <br> only after the escaping step, so these tags
                            // are not turned into &lt;br&gt;. The textarea refill in the form
                            // reverses this by turning <br> back into CR/LF.
                            if (Operator.ct(pc.formScope().get(keys[27]), "\r\n")) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), "\r\n", "<br>", "ALL"));
                            }
                            // Any carriage return not part of a pair is dropped, so no stray CR
                            // reaches the stored text.
                            if (Operator.ct(pc.formScope().get(keys[27]), Chr.call(pc, 13.0))) {
                                pc.formScope().set(keys[27],
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), Chr.call(pc, 13.0), "", "ALL"));
                            }
                            // [[tag]] markup becomes <tag>; without HTML only simple formatting tags are converted
                            if (Operator.compare(pc.us().get(keys[26]), 0.0) == 0) {
                                pc.formScope().set(keys[27], bracketTags(Caster.toString(pc.formScope().get(keys[27]))));
                            } else if (Operator.ct(pc.formScope().get(keys[27]), "[[")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "[[", "<", "ALL"));
                            }
                            // The closing-bracket pass runs only when HTMLFLAG is not 0, because
                            // in the other case bracketTags has already replaced the ]] of every
                            // tag it converted.
                            if (Operator.compare(pc.us().get(keys[26]), 0.0) != 0 && Operator.ct(pc.formScope().get(keys[27]), "]]")) {
                                pc.formScope().set(keys[27],
                                        ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(keys[27])), "]]", ">", "ALL"));
                            }
                        }
                        pc.write("\r\n\t\t\t");
                        // The fully cleaned body is what gets stored in the table, remembered in
                        // the session and used by later code in this request.
                        pc.formScope().set(keys[14], pc.formScope().get(keys[27]));
                        pc.write("\r\n\t\t\t");
                        // HELASTPOST now holds the cleaned body. The next post's duplicate test
                        // compares its posted FORUM2 against this value.
                        pc.sessionScope().set(keys[22], pc.formScope().get(keys[14]));
                        pc.write("\r\n\t\t\t");
                        // The time of this post; the next request measures LASTPOSTSEC from it for
                        // the 30-second wait.
                        pc.sessionScope().set(keys[23], Now.call(pc));
                        pc.write("\r\n\t\t\t");
                        // A missing or empty EMAILFLAG becomes the text "null", which the numeric
                        // check below turns into 0. So the posted values "" and "0" both end up as
                        // 0, and "1" stays 1.
                        if (ParameterExists.call(pc, "form.EMAILFLAG")) {
                            pc.write("\r\n\t\t\t\t");
                            if (Operator.compare(pc.formScope().get(keys[28]), "") == 0) {
                                pc.formScope().set(keys[28], "null");
                            }
                            pc.write("\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.formScope().set(keys[28], "null");
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                        // CA is checked again before it is written to the type column; a
                        // non-numeric value, or one containing a space, becomes 0. The earlier
                        // check already turned invalid values into 1, so valid input passes here
                        // unchanged.
                        if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[4])), "NO") == 0
                                || Operator.ct(pc.urlScope().get(keys[4]), " ")) {
                            pc.urlScope().set(keys[4], ConstantsDouble._0);
                        }
                        pc.write("\r\n\t\t\t");
                        // Second half of the EMAILFLAG rule: "null", any other non-number and any
                        // value containing a space become 0.
                        if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[28])), "NO") == 0
                                || Operator.ct(pc.formScope().get(keys[28]), " ")) {
                            pc.formScope().set(keys[28], ConstantsDouble._0);
                        }
                        pc.write("\r\n\t\t\t");
                        // Runs the insert through the cfquery tag's life cycle. use() obtains a
                        // Query tag instance, doStartTag decides whether the body runs, the body
                        // writes the SQL text, doAfterBody may repeat it, doEndTag can end the
                        // page, and reuse hands the instance back in a finally, so it is returned
                        // even when the query fails.
                        pc.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_new.cfm:208");
                            try {
                                query.hasBody(true);
                                // DS is read from the page variables and has no default in this
                                // page, so it must be defined whenever a post is stored.
                                query.setDatasource(pc.us().get(keys[29]));
                                int startResult = query.doStartTag();
                                if (startResult != Tag.SKIP_BODY) {
                                    // initBody prepares the tag's body output according to
                                    // startResult; whatever the loop below writes becomes the
                                    // statement text.
                                    pc.initBody(query, startResult);
                                    try {
                                        // The body is written at least once and again only while
                                        // doAfterBody returns EVAL_BODY_AGAIN.
                                        do {
                                            pc.write("\r\n\t\t\tinsert into ");
                                            // The table name is HTBL (default "he"), written into
                                            // the statement text itself rather than as a value.
                                            pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
                                            // Column list. emailflag is included only for table
                                            // "he", and the value list adds its value under the
                                            // same condition, so the two tests must stay identical
                                            // or the column and value counts stop matching.
                                            pc.write(" (nshort, nlong, usernic, userid, datetime, lastpost, type, publicflag, paidflag ");
                                            if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                                                pc.write(",emailflag");
                                            }
                                            pc.write(")\r\n\t\t\tvalues ('");
                                            // nshort gets at most 30 characters of the cleaned
                                            // subject; entities such as &lt; count towards those
                                            // 30.
                                            pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(keys[6])), 30.0));
                                            pc.write("','");
                                            // nlong gets the whole cleaned body, which was capped
                                            // before escaping.
                                            pc.writePSQ(Caster.toString(pc.formScope().get(keys[14])));
                                            pc.write("','");
                                            // usernic is the session USERNAME cut to 20
                                            // characters. userid follows without quotes, as a bare
                                            // value taken from session USERID.
                                            pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[31])), 20.0));
                                            pc.write("',");
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[32])));
                                            pc.write(",");
                                            // datetime and lastpost both receive the current time
                                            // as its string form, written without surrounding
                                            // quotes.
                                            pc.writePSQ(Caster.toString(Now.call(pc)));
                                            pc.write(",");
                                            pc.writePSQ(Caster.toString(Now.call(pc)));
                                            pc.write(",");
                                            // type is the posted category, already checked to be
                                            // numeric.
                                            pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
                                            pc.write(",\r\n\t\t\t");
                                            // publicflag is 0 whenever the category's application
                                            // flag s_hetype<CA>_publicflag is 0. Otherwise it is
                                            // the posted PUBLICFLAG when that is numeric, and
                                            // otherwise 1. Example: with the flag at 1 and the
                                            // footer radio set to 0, the row stores 0.
                                            if (Operator.compare(Evaluate.call(pc,
                                                    new Object[]{"application.s_hetype"
                                                            .concat(Caster.toString(pc.urlScope().get(keys[4])))
                                                            .concat("_publicflag")}), 0.0) == 0) {
                                                pc.write("0");
                                            } else if (IsNumeric.call(pc, pc.formScope().get(keys[33]))) {
                                                pc.writePSQ(Caster.toString(pc.formScope().get(keys[33])));
                                            } else {
                                                pc.write("1");
                                            }
                                            pc.write(",");
                                            // paidflag copies the session's PREMIUMFLAG.
                                            pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[34])));
                                            if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                                                pc.write(",");
                                                // For table "he", the normalised EMAILFLAG (a
                                                // number, or 0) fills the extra column.
                                                pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                                            }
                                            pc.write(")\r\n\t\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        // Anything thrown while the body runs is handed to the
                                        // tag's doCatch, which decides how the failure continues.
                                        query.doCatch(t);
                                    } finally {
                                        // The body output set up by initBody is popped again
                                        // unless the tag included its body directly, which keeps
                                        // the output stack balanced. doFinally then runs whether
                                        // or not the body threw.
                                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                            pc.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                // A SKIP_PAGE result from doEndTag ends the rest of the page
                                // through an Abort with page scope.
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
                        // The success text goes into ERRORMSG, so the message box below shows it
                        // just as it shows an error. The text differs for table "he".
                        if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langd686_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        } else {
                            pc.write("\r\n\t\t\t\t");
                            pc.us().set(keys[5],
                                    Evaluate.call(pc, new Object[]{"application.langd687_"
                                            .concat(Caster.toString(pc.us().get(keys[1])))}));
                            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                        }
                        pc.write("\r\n\t\t\t");
                        // MESSAGEPOSTEDFLAG is created only after a successful insert. Its
                        // existence, not its value, switches the page from the form to the include
                        // below.
                        pc.us().set(keys[35], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                        // Subject and body are emptied once stored. The form is not drawn in this
                        // case, so only code that runs later in the request, such as the included
                        // page, sees the cleared values.
                        pc.formScope().set(keys[6], "");
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[14], "");
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // Shows ERRORMSG whenever it is non-empty. Validation errors, the wait message,
                // the duplicate notice and the success text all pass through this same box,
                // written as stored.
                if (Operator.compare(Len.call(pc, pc.us().get(keys[5])), 0.0) != 0) {
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        pc.write("\r\n\t\t\t<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                        pc.write(Caster.toString(pc.us().get(keys[5])));
                        pc.write("</td></tr></table></td></tr></table>&nbsp;<br>\r\n\t\t");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");
                // ParameterExists checks the unscoped name, which finds the page variable set
                // after the insert.
                if (ParameterExists.call(pc, "MESSAGEPOSTEDFLAG")) {
                    pc.write("\r\n\t\t");
                    if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                        pc.write("\r\n\t\t\t");
                        // For table "he", url.CH is set to 0; for any other table it takes the
                        // posted category. Then f_<HTBL>.cfm is included, for example f_he.cfm for
                        // the default table.
                        pc.urlScope().set(keys[36], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t");
                        pc.doInclude("f_".concat(Caster.toString(pc.us().get(keys[30]))).concat(".cfm"), false);
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.urlScope().set(keys[36], pc.urlScope().get(keys[4]));
                        pc.write("\r\n\t\t\t");
                        pc.doInclude("f_".concat(Caster.toString(pc.us().get(keys[30]))).concat(".cfm"), false);
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else {
                    // No post was completed, so the form is drawn. It has a shared header, one
                    // block chosen by CA, and a shared footer with the options and the submit
                    // button.
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        // textCounter keeps a textarea within maxlimit characters on each key
                        // press and writes the remaining count into its counter field. At a limit
                        // of 2000 with 1990 characters typed it shows 10; at 2005 characters it
                        // truncates the text to 2000. The server applies its own cap later, so
                        // this limit only shapes typing.
                        pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n</script>\r\n<table cellspacing=0 cellpadding=0 border=0 class=tranbox><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=cs><form action=\"");
                        pc.write(Caster.toString(pc.us().get(keys[37])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                        pc.write("f=");
                        pc.write(Caster.toString(pc.us().get(keys[30])));
                        pc.write("_new&ca=");
                        pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                        // The form posts back to this page with the same f and ca values, so the
                        // next request takes the processing path. The form name stepform is what
                        // every counter handler refers to.
                        pc.write("\" name=stepform method=post>\r\n<tr><td align=right>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1428_".concat(Caster.toString(pc.us().get(keys[1])))})));
                        pc.write("&nbsp;</td><td>&nbsp;");
                        // The header row shows the category label application.s_hetype<CA>, and a
                        // link without ca that leads back to the category list.
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.s_hetype".concat(Caster.toString(pc.urlScope().get(keys[4])))})));
                        pc.write(" &nbsp; &nbsp; <font class=cg>(<a href=");
                        pc.write(Caster.toString(pc.us().get(keys[37])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                        pc.write("f=");
                        pc.write(Caster.toString(pc.us().get(keys[30])));
                        pc.write("_new>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1429_".concat(Caster.toString(pc.us().get(keys[1])))})));
                        pc.write("</a>)</font></td></tr>\r\n\t\t");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\r\n\r\n\r\n\t\t");
                    // One block per CA value follows, tested in this order; the first equal value
                    // wins, and any other CA falls to the generic block at the end. Plain blocks
                    // post forum1 and forum2 as typed. Multi-field blocks add a hidden forumc and
                    // lettered fields that the processing step joins.
                    if (Operator.compare(pc.urlScope().get(keys[4]), 2.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1430_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd688_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // maxlength 30 matches the 30-character cut applied to the subject on
                            // the server.
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                // After a failed post the typed subject is written back,
                                // HTML-escaped so that it stays inside the value attribute.
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1431_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd689_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // The counter limit is the current MAXCHAR, 2000 in this block. It is
                            // written into both key handlers and into the starting value of
                            // remLen2.
                            pc.write("<br><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                // Refills the body after a failed post: <br> is turned back into
                                // CR/LF, then the text is trimmed and HTML-escaped as textarea
                                // content.
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // remLen2 starts at the full limit, so it shows the correct remaining
                            // count before the first key press.
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 10.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // Picking a type reloads the page by GET with forum1b in the URL. Copying
                        // url.FORUM1B into the form scope lets the same form-scope checks below
                        // mark the radio and choose the fields, whether the request came by link
                        // or by post.
                        if (ParameterExists.call(pc, "url.FORUM1B")) {
                            pc.formScope().set(keys[8], pc.urlScope().get(keys[8]));
                        }
                        pc.write("\r\n\t\t\t");
                        // form.forum1b defaults to "", so the comparisons and the length test
                        // below always have a value to read. An empty value means no type has been
                        // chosen yet.
                        Object requestType = VariableInterpreter.getVariableEL(pc, "form.forum1b", NullSupportHelper.NULL(pc));
                        boolean requestTypeDefaulted = false;
                        if (NullSupportHelper.NULL(pc) == requestType) {
                            requestType = "";
                            requestTypeDefaulted = true;
                        }
                        ((PageContextImpl) pc)
                                .subparam("any", "form.forum1b", requestType, Double.NaN, Double.NaN, null, -1, requestTypeDefaulted);
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            // fhe1 writes a fixed text into the ht1 area; each radio calls it on
                            // change just before navigating away.
                            pc.write("\r\n<script>\r\nfunction fhe1(element){ document.getElementById('ht1').innerHTML='<font class=ft> &nbsp; <font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1436_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font></font><br><br>'; }\r\n</script>\r\n\r\n<tr valign=top><Td align=right>&nbsp;<img src=i/w/b_ar.gif> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1467_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // Six radios follow the same pattern. On change, each reloads this
                            // form with forum1b set to its value, and the one equal to
                            // form.FORUM1B is written as checked.
                            pc.write(" <img src=i/w/b_al.gif>&nbsp;</td><td><div id=ht1 name=ht1></div>\r\n<input type=radio name=forum1b value=\"Question\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Question';\" ");
                            // Since form.FORUM1B is "" when nothing was chosen, no radio is marked
                            // on the first visit.
                            if (Operator.compare(pc.formScope().get(keys[8]), "Question") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1437_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1b value=\"Offer\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Offer';\" ");
                            if (Operator.compare(pc.formScope().get(keys[8]), "Offer") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd690_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1b value=\"Missing\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Missing';\" ");
                            if (Operator.compare(pc.formScope().get(keys[8]), "Missing") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd691_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1b value=\"Transfer\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Transfer';\" ");
                            if (Operator.compare(pc.formScope().get(keys[8]), "Transfer") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1438_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1b value=\"Refund\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Refund';\" ");
                            if (Operator.compare(pc.formScope().get(keys[8]), "Refund") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1439_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1b value=\"Misc\" onchange=\"fhe1();document.location='");
                            pc.write(Caster.toString(pc.us().get(keys[37])));
                            pc.write("?");
                            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38])));
                            pc.write("f=");
                            pc.write(Caster.toString(pc.us().get(keys[30])));
                            pc.write("_new&ca=");
                            pc.write(Caster.toString(pc.urlScope().get(keys[4])));
                            pc.write("&forum1b=Misc';\" ");
                            if (Operator.compare(pc.formScope().get(keys[8]), "Misc") == 0) {
                                pc.write("checked");
                            }
                            pc.write("> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1440_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        // With no type chosen, only a hint row appears. No forum1 or forum2 field
                        // is drawn, so submitting in this state posts neither and nothing is
                        // processed.
                        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[8])), 0.0) == 0) {
                            pc.write("\r\n");
                            pc.outputStart();
                            try {
                                pc.write("<tr><td height=300></td><td valign=top><img src=i/w/sp_.gif height=5><br> &nbsp; ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd692_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp; </td></tr>");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.formScope().get(keys[8]), "Question") == 0
                                || Operator.compare(pc.formScope().get(keys[8]), "Misc") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1441_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr><input type=hidden name=forum1 value=\"Question\">\r\n\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.formScope().get(keys[8]), "Offer") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            // Offer, Missing and Refund share one layout, with MAXCHAR lowered to
                            // 1000 for their counters. Since forumc is posted, the subject becomes
                            // the chosen type plus the reference: forum1b "Offer" and forum1c "R1"
                            // give "Offer R1". The body is heading A, answer B, heading C and
                            // answer D, each followed by [[br]].
                            pc.us().set(keys[3], Caster.toDouble(1000.0));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<tr valign=top><Td align=right>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1443_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                // maxlength 14 limits only the reference typed here; the server
                                // still cuts the whole subject to 30 characters.
                                pc.write("&nbsp;</td><td><input type=text name=forum1c size=15 maxlength=14 value=\"");
                                if (ParameterExists.call(pc, "form.FORUM1C")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[9])))));
                                }
                                pc.write("\" class=pic><font class=fsg> &nbsp; ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1444_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(": 20050101-12345<br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd693_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</td></tr>\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd694_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</td><td><font class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd695_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                // This textarea reports to remLen1 and the next one to remLen2,
                                // each with its own counter field; both use the 1000 limit set
                                // above.
                                pc.write("<br><textarea name=forum2b cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2B")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1442_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1445_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd696_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2d cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2D")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                // Hidden fields: the empty forum1 and forum2 satisfy the presence
                                // test for processing, the empty forumc selects the multi-field
                                // path, and forum2a and forum2c supply the headings placed before
                                // each answer.
                                pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\"><input type=hidden name=forum2a value=\"[[u]]Receipt Info[[/u]]\"><input type=hidden name=forum2c value=\"[[br]][[u]]Donation For...[[/u]]\">\r\n\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.formScope().get(keys[8]), "Missing") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            // Missing repeats the Offer layout with different labels and a
                            // different second heading in forum2c.
                            pc.us().set(keys[3], Caster.toDouble(1000.0));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<tr valign=top><Td align=right>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1443_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</td><td><input type=text name=forum1c size=15 maxlength=14 value=\"");
                                if (ParameterExists.call(pc, "form.FORUM1C")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[9])))));
                                }
                                pc.write("\" class=pic><font class=fsg> &nbsp; ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1444_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(": 20050101-12345<br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd693_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</td></tr>\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd694_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</td><td><font class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd695_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2b cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2B")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1446_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1445_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd699_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2d cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2D")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\"><input type=hidden name=forum2a value=\"[[u]]Receipt Info[[/u]]\"><input type=hidden name=forum2c value=\"[[br]][[u]]Additional Info[[/u]]\">\r\n\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.formScope().get(keys[8]), "Transfer") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            // Transfer has no reference field, so its subject is just the chosen
                            // type, "Transfer". The multi-field path does not check subject
                            // length.
                            pc.us().set(keys[3], Caster.toDouble(1000.0));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1447_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td><font class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd700_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2b cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2B")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1446_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1445_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd699_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2d cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2D")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\"><input type=hidden name=forum2a value=\"[[u]]Receipt Info[[/u]]\"><input type=hidden name=forum2c value=\"[[br]][[u]]Additional Info[[/u]]\">\r\n\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } else if (Operator.compare(pc.formScope().get(keys[8]), "Refund") == 0) {
                            pc.write("\r\n\t\t\t\t");
                            // Refund repeats the reference-field layout with its own labels for
                            // the two answers.
                            pc.us().set(keys[3], Caster.toDouble(1000.0));
                            pc.write("\r\n\t\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n<tr valign=top><Td align=right>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1443_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</td><td><input type=text name=forum1c size=15 maxlength=14 value=\"");
                                if (ParameterExists.call(pc, "form.FORUM1C")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[9])))));
                                }
                                pc.write("\" class=pic><font class=fsg> &nbsp; ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1444_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(": 20050101-12345<br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd693_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</td></tr>\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd701_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td><font class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd702_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2b cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2B")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n\r\n<tr class=tb0><td colspan=2 height=10></tr>\r\n<tr><td align=right valign=top>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1448_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd703_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<br><textarea name=forum2d cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(")\" class=pic>");
                                if (ParameterExists.call(pc, "form.FORUM2D")) {
                                    pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                            Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                                }
                                pc.write("</textarea><br>&nbsp;");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[3])));
                                pc.write(" ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\"><input type=hidden name=forum2a value=\"[[u]]Receipt Info[[/u]]\"><input type=hidden name=forum2c value=\"[[br]][[u]]Additional Info[[/u]]\">\r\n\t\t\t\t");
                            } finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 11.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1449_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd704_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1450_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd705_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 12.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd1254_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1451_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1452_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n3. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd706_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" (<a href=http://game.portal.example/i.cfm?popup=browser_ie target=_blank>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1493_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</a>)<br><img src=i/w/sp_.gif height=3><br>\r\n4. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd707_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><font class=cg>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd708_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n5. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd709_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1430_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd710_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // Here forum1b is a free-text subject of up to 15 characters, not the
                            // radio choice it is in CA 10.
                            pc.write("<br><input type=text name=forum1b size=60 maxlength=15 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[8])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1453_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd711_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // forum2a is filled while the form is drawn, with values from the CGI
                            // scope (keys 39 to 46: user agent, accept headers, remote address,
                            // host and user). They are laid out with [[br]], [[u]] and [[font
                            // color=orange]] markers that bracketTags turns into tags when the
                            // post is cleaned.
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum1a value=\"Pending - \">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Player Settings[[/u]][[/font]][[br]][[br]]Browser & OS: ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[39])));
                            pc.write("[[br]][[br]]Browser Setting: ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[40])));
                            pc.write(" / ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[41])));
                            pc.write(" / ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[42])));
                            pc.write(" / ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[43])));
                            pc.write("[[br]][[br]]IP Address : ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[44])));
                            pc.write(" / ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[45])));
                            pc.write(" / ");
                            pc.write(Caster.toString(pc.cgiScope().get(keys[46])));
                            pc.write("\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 20.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // CA 20 uses a 1000 limit, a subject in forum1 and two answers, forum2b
                        // and forum2d, each preceded in the body by a hidden heading (forum2a,
                        // forum2c). No forum1a to forum1g field is posted, so the subject is
                        // forum1 as typed.
                        pc.us().set(keys[3], Caster.toDouble(1000.0));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd712_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd713_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd714_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n3. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd715_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n4. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd716_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n5. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd717_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" <a href=javascript:ch('i.cfm?popup=help&type=rule');>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1494_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</a>.\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1454_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd718_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1455_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd719_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd1255_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Reason why you want to volunteer[[/u]][[/font]]\">\r\n<input type=hidden name=forum2c value=\"[[br]][[br]][[font color=orange]][[u]]Tell us your skill / experience[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 21.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // CA 21 uses the same two-answer layout as CA 20, with a 500 limit and its
                        // own headings.
                        pc.us().set(keys[3], Caster.toDouble(500.0));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1456_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd720_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. <a href=http://www.portal.example/corp/interview.cfm>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1424_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</a> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd721_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1457_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd722_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1455_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;<font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd723_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;<font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd724_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><textarea name=forum2d cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Why you want to join us & what you can offer[[/u]][[/font]]\">\r\n<input type=hidden name=forum2c value=\"[[br]][[br]][[font color=orange]][[u]]Copy & paste your CV / Resume here[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 22.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // CA 22 adds a third answer, forum2f, with its own remLen3 counter, and a
                        // third heading in the hidden forum2e. The body then reads A, B, C, D, E,
                        // F, each followed by [[br]].
                        pc.us().set(keys[3], Caster.toDouble(1000.0));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1458_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd725_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd726_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd727_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd728_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" <br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd729_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd730_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;<font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1459_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(":</font> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd731_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;<font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1460_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(":</font> T");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd732_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><textarea name=forum2f cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2f,document.stepform.remLen3,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2f,document.stepform.remLen3,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2F")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[20])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen3\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Bounty / Reward[[/u]][[/font]]\">\r\n<input type=hidden name=forum2c value=\"[[br]][[br]][[font color=orange]][[u]]Quest / Mission[[/u]][[/font]]\">\r\n\r\n<input type=hidden name=forum2e value=\"[[br]][[br]][[font color=orange]][[u]]Terms & Condition[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 90.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // CA 90 uses the two-answer layout with a 1000 limit and its own
                        // instructions and headings.
                        pc.us().set(keys[3], Caster.toDouble(1000.0));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1461_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd733_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd734_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n3. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd735_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1462_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd736_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1448_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd737_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd738_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Why I think this person is cheating[[/u]][[/font]]\">\r\n<input type=hidden name=forum2c value=\"[[br]][[br]][[font color=orange]][[u]]Relation[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 91.0) == 0) {
                        // CA 91's instruction text and its single select option depend on the
                        // session ACTIVEFLAG: 0 offers ReActivate, any other value Silence. The
                        // option posts as forum1a and the id field as forum1b, so the subject is,
                        // for example, "Silence 123". forum2 is the only body field, so the body
                        // is the typed text without a heading.
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1463_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1464_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(": ");
                            if (Operator.compare(pc.sessionScope().get(keys[2]), 0.0) == 0) {
                                pc.write("<font color=red>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1465_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font>");
                            } else {
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1466_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            }
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd739_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd740_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n3. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd741_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n4. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd742_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1467_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs><select name=forum1a class=pic>");
                            if (Operator.compare(pc.sessionScope().get(keys[2]), 0.0) == 0) {
                                pc.write("<option value=\"ReActivate\">");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1468_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</option>");
                            } else {
                                pc.write("<option value=\"Silence\">");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1469_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</option>");
                            }
                            pc.write("</select></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1470_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs><input type=text name=forum1b size=15 maxlength=15 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[8])))));
                            }
                            pc.write("\" class=pic> <font class=cg> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1471_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : 20010101-12345)</font></td></tr>\r\n\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1472_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd743_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forumc value=\"\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 92.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        // CA 92 uses the two-answer layout with a 1000 limit and a typed subject
                        // in forum1.
                        pc.us().set(keys[3], Caster.toDouble(1000.0));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1461_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd744_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd745_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n3. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd734_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n4. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd746_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n5. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd747_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n6. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd748_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1473_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd698_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1474_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd697_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n<br><br>\r\n&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd749_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\">\r\n<input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2a value=\"[[br]][[br]][[font color=orange]][[u]]Complain & Prove[[/u]][[/font]]\">\r\n<input type=hidden name=forum2c value=\"[[br]][[br]][[font color=orange]][[u]]Relation[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 200.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1463_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd750_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd751_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1475_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs><select name=forum1a class=pic><option value=\"\">--- ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1476_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ---</option><option value=\"Change - \">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1429_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" - </option><option value=\"Bugfix - \">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1477_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" - </option><option value=\"Improve - \">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1478_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" - </option><option value=\"Balance - \">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1479_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" - </option></select><input type=text name=forum1b size=20 maxlength=15 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[8])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n");
                            pc.us().set(keys[3], ConstantsDouble._50);
                            pc.write("\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1457_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd752_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>");
                            // Raised to 9999 after the summary counter has been written; the
                            // detail textarea and its counter use this value.
                            pc.us().set(keys[3], Caster.toDouble(9999.0));
                            pc.write("\r\n<br><br>\r\n&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd753_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=15 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // There is no forum2a here, so the body starts with the summary from
                            // forum2b, then the forum2c heading, then the detail from forum2d.
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum1 value=\"\"><input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2c value=\"[[font color=gray]][[i]]*Summary[[/i]][[/font]][[br]][[br]][[font color=orange]][[u]]Detail[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 201.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><td colspan=2><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=co>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1463_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=3><br>\r\n1. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd750_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n2. ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd751_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("\r\n</td></tr></table></td></tr>\r\n\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1475_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td class=fs><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n");
                            pc.us().set(keys[3], Caster.toDouble(200.0));
                            pc.write("\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1457_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1432_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</font></td><td class=fs>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd754_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2b cols=70 rows=4 onKeyDown=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2b,document.stepform.remLen1,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2B")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[16])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen1\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>");
                            pc.us().set(keys[3], Caster.toDouble(9999.0));
                            pc.write("\r\n<br><br>\r\n&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd753_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><textarea name=forum2d cols=70 rows=15 onKeyDown=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2d,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2D")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[18])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n<input type=hidden name=forum2 value=\"\"><input type=hidden name=forumc value=\"\">\r\n<input type=hidden name=forum2c value=\"[[font color=gray]][[i]]*Summary[[/i]][[/font]][[br]][[br]][[font color=orange]][[u]]Detail[[/u]][[/font]]\">\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else if (Operator.compare(pc.urlScope().get(keys[4]), 3.0) == 0) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><Td valign=top align=right>&nbsp;<br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1480_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            // Each radio's onclick rewrites the prompt in the bcns area above the
                            // body textarea; the choice itself is only sent on submit.
                            pc.write("&nbsp;</td><td>\r\n\r\n<input type=radio name=forum1 value=\"Cant receive validation email\" ");
                            if (Operator.compare(ParameterExists.call(pc, "form.FORUM1"), "NO") == 0) {
                                pc.write("checked");
                            } else if (Operator.compare(pc.formScope().get(keys[6]), "Cant receive validation email") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" onclick=\"document.getElementById('bcns').innerHTML='&nbsp;Please post your email here';\"> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd755_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1 value=\"Bug or Problem\" ");
                            if (ParameterExists.call(pc, "form.FORUM1")
                                    && Operator.compare(pc.formScope().get(keys[6]), "Bug or Problem") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" onclick=\"document.getElementById('bcns').innerHTML='&nbsp;Describe the bug / server problem here';\"> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd756_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1 value=\"How do I...\" ");
                            if (ParameterExists.call(pc, "form.FORUM1")
                                    && Operator.compare(pc.formScope().get(keys[6]), "How do I...") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" onclick=\"document.getElementById('bcns').innerHTML='&nbsp;Your question';\">");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd757_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br>\r\n<input type=radio name=forum1 value=\"Others...\" ");
                            if (ParameterExists.call(pc, "form.FORUM1")
                                    && Operator.compare(pc.formScope().get(keys[6]), "Others...") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" onclick=\"document.getElementById('bcns').innerHTML='&nbsp;Your question';\"> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1481_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("...\r\n\r\n</td></tr>\r\n<tr><Td>&nbsp;</td><td>\r\n\r\n<div id=bcns>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1482_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</div>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("\r\n<tr><Td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1483_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("&nbsp;</td><td><input type=text name=forum1 size=60 maxlength=30 value=\"");
                            if (ParameterExists.call(pc, "form.FORUM1")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[6])))));
                            }
                            pc.write("\" class=pic></td></tr>\r\n<tr><Td align=right valign=top>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd758_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</td><td><textarea name=forum2 cols=70 rows=10 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(")\" class=pic>");
                            if (ParameterExists.call(pc, "form.FORUM2")) {
                                pc.write(HTMLEditFormat.call(pc, Trim.call(pc,
                                        Replace.call(pc, Caster.toString(pc.formScope().get(keys[14])), "<br>", "\r\n", "ALL"))));
                            }
                            pc.write("</textarea><br>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1433_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(": <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1434_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            pc.write(Caster.toString(pc.us().get(keys[3])));
                            pc.write(" ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1435_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</i></font>\r\n</td></tr>\r\n\t\t\t");
                        } finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
                    // Footer shared by every CA block; it closes the form with the options and the
                    // submit button.
                    pc.outputStart();
                    try {
                        pc.write("\r\n");
                        // For table "he", the public choice depends on
                        // application.s_hetype<CA>_publicflag. At 1 the visitor picks 1 (checked
                        // by default) or 0; at any other value only a note is shown and no
                        // publicflag field is posted.
                        if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                            pc.write("\r\n\t");
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_publicflag")}),
                                    1.0) == 0) {
                                pc.write("\r\n<tr><td>&nbsp;</td><td><input type=radio checked style=\"border : 0px;\" name=publicflag value=1> ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1484_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<font class=fsg> - ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1485_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font><br><img src=i/w/sp_.gif height=2><br>\r\n<input type=radio style=\"border : 0px;\" name=publicflag value=0> ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1486_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("<font class=fsg> - ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd759_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font></td></tr>\r\n\t");
                            } else {
                                pc.write("\r\n<tr><td>&nbsp;</td><td>&nbsp;<font class=fsg>");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langd760_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font></td></tr>\r\n\t");
                            }
                            pc.write("\r\n");
                        } else {
                            // Other tables always post publicflag 1, which the insert uses unless
                            // the category's application flag is 0.
                            pc.write("\r\n\t<input type=hidden name=publicflag value=1>\r\n");
                        }
                        pc.write("\r\n");
                        // The HTML choice appears only for sessions with an ADMINFLAG of at least
                        // 1, the same test the processing step applies before accepting a posted
                        // HTMLFLAG of 1. Plain text (0) is checked by default.
                        if (Operator.compare(pc.sessionScope().get(keys[25]), 1.0) >= 0) {
                            pc.write("\r\n<tr><td colspan=2 align=center><img src=i/w/l_gray2.gif height=1 width=400></td></tr>\r\n<tr><td align=right>&nbsp;");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc2635_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("?&nbsp;</td><td><input type=radio checked style=\"border : 0px;\" name=htmlflag value=0> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1487_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" <font class=fsg> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1488_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font><br><img src=i/w/sp_.gif height=2><br>\r\n<input type=radio style=\"border : 0px;\" name=htmlflag value=1> HTML<font class=fsg> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd761_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("</font></td></tr>\r\n");
                        }
                        pc.write("\r\n");
                        // Email options for table "he": three radios posting "", 0 or 1, with the
                        // default chosen by comparing application.s_hetype<CA>_emailflag with each
                        // value. Processing maps "" to "null" and then to 0, so the first two
                        // choices both store 0.
                        if (Operator.compare(pc.us().get(keys[30]), "he") == 0) {
                            pc.write("\r\n<tr><td colspan=2 align=center><img src=i/w/l_gray2.gif height=1 width=400></td></tr>\r\n<tr><td></td><td><img src=i/w/sp_.gif height=2><br> &nbsp; ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd762_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write("<br><img src=i/w/sp_.gif height=2><br><input type=radio ");
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" style=\"border : 0px;\" name=emailflag value=\"\"> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1489_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            pc.write(" ");
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "") == 0) {
                                pc.write("<font class=fsg> ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1488_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font>");
                            }
                            pc.write("<br><img src=i/w/sp_.gif height=2><br>\r\n<input type=radio ");
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "0") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" style=\"border : 0px;\" name=emailflag value=0> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1490_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "0") == 0) {
                                pc.write("<font class=fsg> ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1488_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font>");
                            }
                            pc.write("<br><img src=i/w/sp_.gif height=2><br>\r\n<input type=radio ");
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "1") == 0) {
                                pc.write("checked");
                            }
                            pc.write(" style=\"border : 0px;\" name=emailflag value=1> ");
                            pc.write(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1491_".concat(Caster.toString(pc.us().get(keys[1])))})));
                            if (Operator.compare(Evaluate.call(pc,
                                    new Object[]{"application.s_hetype"
                                            .concat(Caster.toString(pc.urlScope().get(keys[4]))).concat("_emailflag")}),
                                    "1") == 0) {
                                pc.write("<font class=fsg> ");
                                pc.write(Caster.toString(Evaluate.call(pc,
                                        new Object[]{"application.langc1488_".concat(Caster.toString(pc.us().get(keys[1])))})));
                                pc.write("</font>");
                            }
                            pc.write("<br><img src=i/w/sp_.gif height=2><br>\r\n</td></tr>\r\n");
                        }
                        // Closes both tables and adds the submit button, whose label is a text
                        // lookup, then closes the form.
                        pc.write("\r\n</table></td></tr></table><img src=i/w/sp_.gif height=10><br><input type=submit value=\"");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd763_".concat(Caster.toString(pc.us().get(keys[1])))})));
                        pc.write("\"></form>\r\n\t\t");
                    } finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
        }
        pc.write("\r\n");
        // Always null; the page's output has already been written.
        return null;
    }

    /**
     * The page declares no functions, so there is never a UDF body to run, and null is returned.
     */
    @Override
    public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
        return null;
    }

    /**
     * No threads are declared in this page, so this hook has nothing to run.
     */
    @Override
    public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
    /**
     * Returns the supplied default unchanged, as no function here declares defaults of its own.
     */
    @Override
    public final Object udfDefaultValue(PageContext pc,int funcIndex,int argIndex,Object defaultValue){
        return defaultValue;
    }

    /**
     * Percent-encodes a string byte by byte over its UTF-8 form. Letters, digits and & = + % - _ .
     * ~ are copied as they are; every other byte becomes % plus two upper-case hex digits. Because
     * & = % and + survive, an already-encoded query string such as a=1&b=%20 comes back unchanged,
     * a space becomes %20, and é (bytes C3 A9) becomes %C3%A9. value must not be null.
     */
    private static String encodeQueryPart(String value) {
        StringBuilder sb = new StringBuilder();
        // Working on bytes rather than chars means a non-ASCII character is split into its UTF-8
        // bytes, and each byte is encoded on its own.
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            // The mask turns Java's signed byte into 0 to 255. Bytes from 0x80 upward map to chars
            // 128 to 255, which match no allowed range and are always encoded.
            char c = (char) (b & 0xFF);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || "&=+%-_.~".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                // %02X pads to two digits, so a tab (9) becomes %09 rather than %9.
                sb.append('%').append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    /**
     * Converts the markers [[b]], [[i]], [[u]], [[br]] and [[font]], their closing forms, and
     * [[font color=…]] into HTML tags, leaving any other [[…]] text untouched.
     */
    private static String bracketTags(String text) {
        // The pattern is case-insensitive and copies the captured inside between < and >. [[B]]
        // becomes <B>, [[/u]] becomes </u>, and [[font color=#ff0000]] becomes <font
        // color=#ff0000>. [[script]], [[/font color=red]] and [[font color=red size=7]] do not
        // match and stay as typed. The colour allows only letters, digits and one optional leading
        // #.
        return text.replaceAll("(?i)\\[\\[(/?(?:b|i|u|br|font)|font color=#?[a-z0-9]+)\\]\\]", "<$1>");
    }

    /**
     * Fills keys once per instance. The index groups, as call uses them: 0 to 5 page text and
     * request values; 6 to 21 the form fields FORUM1 to FORUM2G; 22 to 24 the post-timing values;
     * 25 to 38 flags, table, session identity and link parts; 39 to 46 CGI headers and addresses
     * for the CA 12 form; 47 to 49 the category-list variables.
     */
    private final void initKeys() {
        // Each key's position is its index in keys, so inserting or reordering entries shifts
        // every later index; append new keys at the end.
        this.keys=new Collection.Key[]
                {
                        KeyImpl.intern("H_TITLE")
                        ,KeyImpl.intern("XW")
                        ,KeyImpl.intern("ACTIVEFLAG")
                        ,KeyImpl.intern("MAXCHAR")
                        ,KeyImpl.intern("CA")
                        ,KeyImpl.intern("ERRORMSG")
                        ,KeyImpl.intern("FORUM1")
                        ,KeyImpl.intern("FORUM1A")
                        ,KeyImpl.intern("FORUM1B")
                        ,KeyImpl.intern("FORUM1C")
                        ,KeyImpl.intern("FORUM1D")
                        ,KeyImpl.intern("FORUM1E")
                        ,KeyImpl.intern("FORUM1F")
                        ,KeyImpl.intern("FORUM1G")
                        ,KeyImpl.intern("FORUM2")
                        ,KeyImpl.intern("FORUM2A")
                        ,KeyImpl.intern("FORUM2B")
                        ,KeyImpl.intern("FORUM2C")
                        ,KeyImpl.intern("FORUM2D")
                        ,KeyImpl.intern("FORUM2E")
                        ,KeyImpl.intern("FORUM2F")
                        ,KeyImpl.intern("FORUM2G")
                        ,KeyImpl.intern("HELASTPOST")
                        ,KeyImpl.intern("HELASTPOSTDATETIME")
                        ,KeyImpl.intern("LASTPOSTSEC")
                        ,KeyImpl.intern("ADMINFLAG")
                        ,KeyImpl.intern("HTMLFLAG")
                        ,KeyImpl.intern("CHAT")
                        ,KeyImpl.intern("EMAILFLAG")
                        ,KeyImpl.intern("DS")
                        ,KeyImpl.intern("HTBL")
                        ,KeyImpl.intern("USERNAME")
                        ,KeyImpl.intern("USERID")
                        ,KeyImpl.intern("PUBLICFLAG")
                        ,KeyImpl.intern("PREMIUMFLAG")
                        ,KeyImpl.intern("MESSAGEPOSTEDFLAG")
                        ,KeyImpl.intern("CH")
                        ,KeyImpl.intern("FRF")
                        ,KeyImpl.intern("RANURL")
                        ,KeyImpl.intern("HTTP_USER_AGENT")
                        ,KeyImpl.intern("HTTP_ACCEPT")
                        ,KeyImpl.intern("HTTP_ACCEPT_CHARSET")
                        ,KeyImpl.intern("HTTP_ACCEPT_ENCODING")
                        ,KeyImpl.intern("HTTP_ACCEPT_LANGUAGE")
                        ,KeyImpl.intern("REMOTE_ADDR")
                        ,KeyImpl.intern("REMOTE_HOST")
                        ,KeyImpl.intern("REMOTE_USER")
                        ,KeyImpl.intern("TEMPLIST")
                        ,KeyImpl.intern("RC")
                        ,KeyImpl.intern("TEMP1")
                };
    }
}
