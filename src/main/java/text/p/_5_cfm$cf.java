/*
 * Renders the staff page for one request and applies the state changes that its URL parameters ask
 * for, all inside the single call method. The url DE, MO, CO2 and MI parameters each select a
 * block that edits the session scope and the staff or user tables through cfquery tags, and most
 * of these blocks then run the s_get_staff.cfm or s_endturn_uc_col.cfm modules. A final block
 * lists the session STAFFLIST while SHOWFORM is still 1. State passes between blocks through
 * session keys named staff<id>, staff<id>_* and staffc<id>, which link staff ids and colid values,
 * and through page variables such as STAFFCOUNT, ERRORMSG and SHOWFORM that later blocks read. The
 * blocks run in file order, so a later block sees what an earlier one changed, such as the url MI
 * value set after a hire; the keys array from initKeys and three static helpers serve all of them.
 */
package text.p;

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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;

/**
 * Keeps no per-request state: each request goes through call with its own PageContext, and the
 * constructor sets keys and imports once.
 */
public final class _5_cfm$cf extends PageImpl {
    /**
     * Set to an empty array in the constructor and not refilled afterwards.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned keys in a fixed order. Every this.keys[n] in call depends on that order; for
     * example keys[17] is MO and keys[19] is CI. Inserting a key anywhere but at the end would
     * shift every later index.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    /**
     * initKeys runs first so the keys array exists before anything else is set. The inherited udfs
     * array is left empty because the page declares no functions, which is why udfCall and
     * udfDefaultValue do no work.
     */
    public _5_cfm$cf(PageSource pageSource) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(pageSource);
    }
    
    @Override
    public long getVersion() {
        return -3667992527742311643L;
    }
    
    /**
     * Builds a fresh empty array on each call, so callers never share the imports field.
     */
    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    
    @Override
    public long getSourceLastModified() {
        return 1587588903340L;
    }
    
    @Override
    public long getSourceLength() {
        return 21553L;
    }
    
    @Override
    public long getCompileTime() {
        return 1587615000033L;
    }
    
    @Override
    public int getHash() {
        return 601974619;
    }
    
    /**
     * Runs the whole page for one request and always returns null. Output goes to the PageContext
     * writer, and any PageException, or the Abort thrown when a tag ends with SKIP_PAGE, passes up
     * to the caller and stops the rest of the page.
     */
    @Override
    public Object call(final PageContext pageContext) throws Throwable {
        // Reads url.co without failing when it is missing. The NULL sentinel from
        // NullSupportHelper tells an absent value apart from one that is present but empty.
        Object coValue = VariableInterpreter.getVariableEL(pageContext, "url.co", NullSupportHelper.NULL(pageContext));
        boolean coDefaulted = false;
        // When url.co is absent the default "1" is used and coDefaulted records this, so subparam
        // can tell a defaulted value from one the request supplied.
        if (NullSupportHelper.NULL(pageContext) == coValue) {
            String defaultValue = "1";
            if ("1" == null) {
                throw new ExpressionException("The required parameter [" + "url.co" + "] was not provided.");
            }
            coValue = defaultValue;
            coDefaulted = true;
        }
        ((PageContextImpl) pageContext).subparam("any", "url.co", coValue, Double.NaN, Double.NaN, null, -1, coDefaulted);
        pageContext.write("\r\n\r\n");
        // HIRECOST is 5,000,000, written as 5E06. The hire block compares session CREDIT against
        // it, and the hire offer shows it divided by 1E06, which gives 5.
        pageContext.us().set(this.keys[0], Caster.toDouble(5E06));
        pageContext.write("\r\n");
        // HIRECAP is 8. It is the STAFFCOUNT ceiling that applies when PREMIUMFLAG is 1, both in
        // the hire checks and in the offer test at the end.
        pageContext.us().set(this.keys[1], ConstantsDouble._8);
        pageContext.write("\r\n\r\n");
        // STAFFCOUNT is the number of entries in session STAFFLIST, and it is computed only once
        // here. Any block that changes the list, such as DE, must adjust the count by hand. For
        // example, "12,15,19" gives 3, and "12,,15" gives 2 because ListLen skips empty entries.
        pageContext.us().set(this.keys[2], Caster.toRef(ListLen.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[3])))));
        pageContext.write("\r\n\r\n\t");
        // SHOWFORM starts at 1, which lets the staff list at the end render. The MO block, a
        // successful hire and the MI card each set it to 0.
        pageContext.us().set(this.keys[4], ConstantsDouble._1);
        pageContext.write("\r\n\t");
        // ERRORMSG starts empty. The hire checks may fill it, the closing list shows it in a box
        // when it is not empty, and the MO block runs s_endturn_uc_col.cfm only while it is still
        // empty.
        pageContext.us().set(this.keys[5], "");
        pageContext.write("\r\n");
        // DE names a staff id to remove. This branch and the MO branch exclude each other, while
        // the CO2 and MI blocks below are checked separately, so they can run in the same request.
        if (ParameterExists.call(pageContext, "url.DE")) {
            pageContext.write("\r\n\t");
            // IsDefined returns a boolean, and CFML treats false as equal to "NO". The test is
            // therefore true when session has no staff<DE> key, and in that case the only output
            // is an error box whose link carries f=sc_project.
            if (Operator.compare(IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6]))), "NO") == 0) {
                pageContext.write("\r\n\t\t");
                // outputStart and outputEnd are paired through try/finally, so the output state is
                // restored even if an Evaluate call inside fails. Every output block in call
                // follows this pattern.
                pageContext.outputStart();
                try {
                    pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                    // Message texts come from application variables named langcNNN_ followed by
                    // the XW value. For XW "x1", this line reads application.langc182_x1.
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc182_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("<br><a href=");
                    // The link is the FRF value, a ?, the url RANURL value and then f=. No
                    // separator is added between RANURL and f=, so RANURL supplies any that is
                    // needed.
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=sc_project>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc183_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t");
            }
            else {
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                    // Shows the name stored in session staff<DE>, followed by the langc890 text,
                    // before the records below are removed.
                    pageContext.write(Caster.toString(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])))));
                    pageContext.write(" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc890_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br><br>");
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t\t");
                if (1 != 0) {
                    // COLID and SKILL1 to SKILL4 are copied out first because the session keys
                    // they come from are deleted just below. COLID is needed again right away to
                    // build the staffc<COLID> key name.
                    pageContext.us().set(this.keys[10], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_colid"));
                    pageContext.us().set(this.keys[11], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill1"));
                    pageContext.us().set(this.keys[12], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill2"));
                    pageContext.us().set(this.keys[13], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill3"));
                    pageContext.us().set(this.keys[14], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill4"));
                    // Removes the staffc<COLID> entry so that colid no longer points at this staff
                    // id. When COLID is empty, the name tested is just session.staffc.
                    if (IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(this.keys[10])))) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[10])));
                    }
                    // Each check-and-delete pair from here on removes one staff<DE>-prefixed
                    // session key: the bare name, _colid, _lvl, _skill, _exp, _skill1 to _skill4
                    // and _skill1lvl to _skill4lvl. A key is deleted only if IsDefined finds it.
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])))) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])));
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_colid")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_colid");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_lvl")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_lvl");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_exp")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_exp");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill1")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill1");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill2")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill2");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill3")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill3");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill4")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill4");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill1lvl")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill1lvl");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill2lvl")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill2lvl");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill3lvl")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill3lvl");
                    }
                    if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill4lvl")) {
                        StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.urlScope().get(this.keys[6])) + "_skill4lvl");
                    }
                    // ListFind gives the 1-based position of DE in STAFFLIST, and ListDeleteAt
                    // removes the element at that position. For "12,15,19" and DE 15 the position
                    // is 2 and the list becomes "12,19". DE is expected to be in the list, because
                    // a miss gives position 0.
                    pageContext.sessionScope().set(this.keys[3], ListDeleteAt.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[3])), ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[3])), Caster.toString(pageContext.urlScope().get(this.keys[6]))), ","));
                    // Keeps STAFFCOUNT in step with the shortened list, so the staff list and the
                    // hire offer at the end use the new count, for example 3 becoming 2.
                    pageContext.us().set(this.keys[2], Operator.minusRef(pageContext.us().get(this.keys[2]), ConstantsDouble._1));
                }
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Every cfquery here follows the same tag protocol. use obtains a Query tag
                    // instance, and the outer finally hands it back with reuse. doStartTag decides
                    // whether the body runs, and initBody redirects writes into the tag body so
                    // that the written text becomes the SQL. doAfterBody repeats the body while it
                    // returns EVAL_BODY_AGAIN, and doCatch receives any failure from the body.
                    // popBody restores the writer unless the body was included directly, and a
                    // SKIP_PAGE from doEndTag stops the page with an Abort.
                    final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:43");
                    try {
                        query.hasBody(true);
                        // The datasource comes from the DS variable, and every query on this page
                        // uses it.
                        query.setDatasource(pageContext.us().get(this.keys[15]));
                        final int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(query, doStartTag);
                            try {
                                do {
                                    // The row is deleted only when both the id and the session
                                    // USERID match, so a DE id that belongs to another user
                                    // deletes nothing. The id goes through sqlNumber, while USERID
                                    // is written through writePSQ as text.
                                    pageContext.write("delete from staff where id=");
                                    pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[6])));
                                    pageContext.write(" and userid=");
                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                    pageContext.write(";");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                // A failure while the SQL text is being written goes to the tag,
                                // and doFinally still runs in the finally below.
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    // The writer pushed by initBody is popped only in the buffered
                                    // case; with EVAL_BODY_INCLUDE no writer was pushed.
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pageContext).reuse(query);
                    }
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        }
        else if (ParameterExists.call(pageContext, "url.MO")) {
            pageContext.write("\r\n\t");
            pageContext.us().set(this.keys[4], ConstantsDouble._0);
            pageContext.write("\r\n\t");
            // With CI present, the move is applied. Without CI, the else branch lists the ids in
            // session COL_L, and each link adds a ci value so the user can choose one.
            if (ParameterExists.call(pageContext, "url.CI")) {
                pageContext.write("\r\n\t\t");
                // This is the same "NO" test as in the DE block: an MO with no session.staff<MO>
                // key gets only the error box.
                if (Operator.compare(IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[17]))), "NO") == 0) {
                    pageContext.write("\r\n\t\t\t");
                    pageContext.outputStart();
                    try {
                        pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc182_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("<br><a href=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                        pageContext.write("?");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                        pageContext.write("f=sc_project>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc183_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
                    }
                    finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t");
                }
                else {
                    pageContext.write("\r\n\t\t\t");
                    // Refuses a CI that is neither empty nor in session COL_L, where ListFind
                    // returning 0 means not found. An empty CI passes this test, and the queries
                    // below then treat it as colid null, which unassigns the staff id.
                    if (Operator.compare(ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[18])), Caster.toString(pageContext.urlScope().get(this.keys[19]))), 0.0) == 0 && Operator.compare(pageContext.urlScope().get(this.keys[19]), "") != 0) {
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.outputStart();
                        try {
                            pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc182_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                            pageContext.write("<br><a href=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                            pageContext.write("?");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                            pageContext.write("f=sc_project>");
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc183_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                            pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
                        }
                        finally {
                            pageContext.outputEnd();
                        }
                        pageContext.write("\r\n\t\t\t");
                    }
                    else {
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.outputStart();
                        try {
                            pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                            // Confirms the move with the stored name of staff MO and the langc891
                            // text. The link that follows goes back with the current f and id.
                            pageContext.write(Caster.toString(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])))));
                            pageContext.write(" ");
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc891_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                            pageContext.write("<br><a href=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                            pageContext.write("?");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                            pageContext.write("f=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                            pageContext.write("&id=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                            pageContext.write(">");
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc892_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                            pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br><br>");
                        }
                        finally {
                            pageContext.outputEnd();
                        }
                        pageContext.write("\r\n\r\n\t\t\t\t");
                        pageContext.outputStart();
                        try {
                            // Query s loads the staff rows already at colid CI, or every row with
                            // a null colid when CI is empty.
                            final Query query2 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:56");
                            try {
                                query2.hasBody(true);
                                query2.setDatasource(pageContext.us().get(this.keys[15]));
                                // Naming the result s registers it so that
                                // pageContext.getQuery("s") and the s.ID read below can find it.
                                query2.setName("s");
                                final int doStartTag2 = query2.doStartTag();
                                if (doStartTag2 != Tag.SKIP_BODY) {
                                    pageContext.initBody(query2, doStartTag2);
                                    try {
                                        do {
                                            pageContext.write("\r\n\t\t\t\t\tSELECT * from staff where ");
                                            // When Len of CI is above 0, the condition written is
                                            // colid = <number>. An empty CI writes colid is null
                                            // instead, because in SQL an = null comparison never
                                            // matches any row.
                                            if (Operator.compare(Len.call(pageContext, pageContext.urlScope().get(this.keys[19])), 0.0) > 0) {
                                                pageContext.write("colid = ");
                                                pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[19])));
                                            }
                                            else {
                                                pageContext.write("colid is null");
                                            }
                                            pageContext.write("\r\n\t\t\t\t");
                                        } while (query2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch (Throwable t2) {
                                        query2.doCatch(t2);
                                    }
                                    finally {
                                        if (doStartTag2 != Tag.EVAL_BODY_INCLUDE) {
                                            pageContext.popBody();
                                        }
                                        query2.doFinally();
                                    }
                                }
                                if (query2.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pageContext).reuse(query2);
                            }
                        }
                        finally {
                            pageContext.outputEnd();
                        }
                        pageContext.write("\r\n\t\t\t\t");
                        // CI3 takes the ID column of query s at its current row, which is the
                        // first row right after the query runs. It is therefore the first staff id
                        // found at colid CI.
                        pageContext.us().set(this.keys[20], pageContext.get(pageContext.us().getCollection(KeyConstants._S), KeyConstants._ID));
                        pageContext.write("\r\n\t\t\t\t");
                        // CI1 prefers the colid stored for CI3 and falls back to the colid stored
                        // for MO. The skill loops below build staffc<CI1>_<skill> names from it.
                        if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.us().get(this.keys[20])) + "_colid")) {
                            pageContext.write("\r\n\t\t\t\t\t");
                            // The name contains only the CI3 value read from query s, and it is
                            // resolved through Evaluate. The fallback below reads through
                            // sessionValue because its name contains a url value.
                            pageContext.us().set(this.keys[21], Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[20])) + "_colid" }));
                            pageContext.write("\r\n\t\t\t\t");
                        }
                        else {
                            pageContext.write("\r\n\t\t\t\t\t");
                            pageContext.us().set(this.keys[21], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_colid"));
                            pageContext.write("\r\n\t\t\t\t");
                        }
                        pageContext.write("\r\n\t\t\t\t");
                        // CI2 keeps url CI, and CI2_STAFF starts at 0. CI2_STAFF becomes a staff
                        // id only when another staff id already holds CI, and the update query
                        // clears that id's colid when CI2_STAFF is above 0.
                        pageContext.us().set(this.keys[22], pageContext.urlScope().get(this.keys[19]));
                        pageContext.write("\r\n\t\t\t\t");
                        pageContext.us().set(this.keys[23], ConstantsDouble._0);
                        pageContext.write("\r\n\r\n\t\t\t\t");
                        if ((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[21])), 0.0) == 0 && Operator.compare(Len.call(pageContext, pageContext.urlScope().get(this.keys[19])), 0.0) > 0) || Operator.compare(1.0, 1.0) == 0) {
                            pageContext.write("\r\n\t\t\t\t\t");
                            pageContext.us().set(this.keys[23], ConstantsDouble._0);
                            pageContext.write("\r\n\t\t\t\t\t\t");
                            // If staffc<CI2> names a staff id other than MO, that staff id is
                            // being displaced. Its id goes into CI2_STAFF, and its session _colid
                            // is blanked so it reads as unassigned.
                            if (IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(this.keys[22])))) {
                                pageContext.write("\r\n\t\t\t\t\t\t\t");
                                if (Operator.compare(sessionValue(pageContext, "staffc" + Caster.toString(pageContext.us().get(this.keys[22]))), pageContext.urlScope().get(this.keys[17])) != 0) {
                                    pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                    pageContext.us().set(this.keys[23], sessionValue(pageContext, "staffc" + Caster.toString(pageContext.us().get(this.keys[22]))));
                                    pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                    // setVariable resolves the built
                                    // session.staff<CI2_STAFF>_colid name. For CI2_STAFF 14, it
                                    // sets session staff14_colid to an empty string.
                                    pageContext.setVariable("session.staff" + Caster.toString(pageContext.us().get(this.keys[23])) + "_colid", "");
                                    pageContext.write("\r\n\t\t\t\t\t\t\t");
                                }
                                pageContext.write("\r\n\t\t\t\t\t\t");
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // Counts i from 1 to 4 in steps of 1, the same pattern every numeric
                            // loop here uses. The VariableReference writes each count into i, and
                            // the body reads it back as KeyConstants._I.
                            double from = 1.0;
                            double to = 4.0;
                            double step = 1.0;
                            int ascending = step > 0.0 ? 1 : 0;
                            if (step != 0.0) {
                                VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                variableReference.set(from);
                                double index = from;
                                // With a positive step, the loop runs while index has not passed
                                // to, so the body sees 1, 2, 3 and 4.
                                while (ascending != 0 ? !(index > to) : index >= to) {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    // Calls the KeyExists member function on the session scope, so
                                    // the key is tested without evaluating the name. For CI3 7 and
                                    // i 2, it tests staff7_skill2.
                                    if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staff" + Caster.toString(pageContext.us().get(this.keys[20])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) }))) {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        // SKILLTEMP holds skill i of staff CI3, and any
                                        // staffc<CI1>_<SKILLTEMP> marker for that skill is
                                        // removed. For example, CI1 30 and skill 12 remove
                                        // staffc30_12.
                                        pageContext.us().set(this.keys[25], Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[20])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) }));
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])) }))) {
                                            pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                            StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])));
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        }
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    // Advances the local index and the i variable together, so the
                                    // body always sees the same count the loop test used.
                                    variableReference.set(index += step);
                                }
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // The order of these three steps matters. staffc<CI> is set to MO,
                            // then staff<MO>_colid is set to CI, and then staffc<CI> is deleted
                            // again. After the three steps, only staff<MO>_colid holds the new
                            // link in session.
                            pageContext.setVariable("session.staffc" + Caster.toString(pageContext.urlScope().get(this.keys[19])), pageContext.urlScope().get(this.keys[17]));
                            pageContext.write("\r\n\t\t\t\t\t");
                            pageContext.setVariable("session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_colid", pageContext.urlScope().get(this.keys[19]));
                            pageContext.write("\r\n\t\t\t\t\t");
                            StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.urlScope().get(this.keys[19])));
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            pageContext.outputStart();
                            try {
                                // Writes up to two statements into one cfquery body. MO's colid
                                // becomes CI, or null when CI is empty, and when CI2_STAFF is
                                // above 0 the displaced staff id's colid is also set to null. Both
                                // statements are limited to the session USERID.
                                final Query query3 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:90");
                                try {
                                    query3.hasBody(true);
                                    query3.setDatasource(pageContext.us().get(this.keys[15]));
                                    final int doStartTag3 = query3.doStartTag();
                                    if (doStartTag3 != Tag.SKIP_BODY) {
                                        pageContext.initBody(query3, doStartTag3);
                                        try {
                                            do {
                                                pageContext.write("\r\n\t\t\t\t\t\tUPDATE staff\r\n\t\t\t\t\t\tSET ");
                                                if (Operator.compare(Len.call(pageContext, pageContext.urlScope().get(this.keys[19])), 0.0) > 0) {
                                                    pageContext.write("colid = ");
                                                    pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[19])));
                                                }
                                                else {
                                                    pageContext.write("colid = null");
                                                }
                                                pageContext.write("\r\n\t\t\t\t\t\tWHERE id = ");
                                                // Both ids go through sqlNumber, so MO 7 and
                                                // CI2_STAFF 14 are written as plain numbers in the
                                                // WHERE clauses.
                                                pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[17])));
                                                pageContext.write(" AND userid = ");
                                                pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                                pageContext.write(";\r\n\t\t\t\t\t\t");
                                                if (Operator.compare(pageContext.us().get(this.keys[23]), 0.0) > 0) {
                                                    pageContext.write("\r\n\t\t\t\t\t\t\tUPDATE staff\r\n\t\t\t\t\t\t\tSET colid = null\r\n\t\t\t\t\t\t\tWHERE id = ");
                                                    pageContext.writePSQ(sqlNumber(pageContext.us().get(this.keys[23])));
                                                    pageContext.write(" AND userid=");
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                                }
                                                pageContext.write("\r\n\t\t\t\t\t");
                                            } while (query3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t3) {
                                            query3.doCatch(t3);
                                        }
                                        finally {
                                            if (doStartTag3 != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            query3.doFinally();
                                        }
                                    }
                                    if (query3.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pageContext).reuse(query3);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // cfmodule runs s_get_staff.cfm with no body. A SKIP_PAGE from its end
                            // tag aborts this page in the same way a query would.
                            final Module module = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:101");
                            try {
                                module.hasBody(false);
                                module.setDynamicAttribute(null, KeyConstants._template, "../../s_get_staff.cfm");
                                module.doStartTag();
                                if (module.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pageContext).reuse(module);
                            }
                            pageContext.write("\r\n\t\t\t\t\t");
                            // Four passes, with i from 1 to 4. TSKILL and TSKILLVL are set only
                            // when skill i of MO is above 0, yet s_endturn_uc_col.cfm runs on
                            // every pass, so on a pass with no such skill it still sees the values
                            // from an earlier pass.
                            double from2 = 1.0;
                            double to2 = 4.0;
                            double step2 = 1.0;
                            int ascending2 = step2 > 0.0 ? 1 : 0;
                            if (step2 != 0.0) {
                                VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                variableReference.set(from2);
                                double index = from2;
                                while (ascending2 != 0 ? !(index > to2) : index >= to2) {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    if (Operator.compare(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I))), 0.0) > 0) {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        // TSKILL takes skill i of MO, and TSKILLVL takes the
                                        // matching _skill<i>lvl key. For MO 7 and i 3, these are
                                        // staff7_skill3 and staff7_skill3lvl.
                                        pageContext.us().set(this.keys[26], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I))));
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        pageContext.us().set(this.keys[27], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) + "lvl"));
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    // A separate module instance is obtained and returned on each
                                    // pass, so the template runs four times per move.
                                    final Module module2 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:107");
                                    try {
                                        module2.hasBody(false);
                                        module2.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
                                        module2.doStartTag();
                                        if (module2.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    }
                                    finally {
                                        ((PageContextImpl)pageContext).reuse(module2);
                                    }
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    variableReference.set(index += step2);
                                }
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            pageContext.outputStart();
                            try {
                                // Reloads query s, now for colid CI after the update, replacing
                                // the earlier s that was used for CI3.
                                final Query query4 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:110");
                                try {
                                    query4.hasBody(true);
                                    query4.setDatasource(pageContext.us().get(this.keys[15]));
                                    query4.setName("s");
                                    final int doStartTag4 = query4.doStartTag();
                                    if (doStartTag4 != Tag.SKIP_BODY) {
                                        pageContext.initBody(query4, doStartTag4);
                                        try {
                                            do {
                                                pageContext.write("\r\n\t\t\t\t\t\tSELECT *\r\n\t\t\t\t\t\tFROM staff\r\n\t\t\t\t\t\tWHERE ");
                                                if (Operator.compare(Len.call(pageContext, pageContext.urlScope().get(this.keys[19])), 0.0) > 0) {
                                                    pageContext.write("colid = ");
                                                    pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[19])));
                                                }
                                                else {
                                                    pageContext.write("colid is null");
                                                }
                                                pageContext.write("\r\n\t\t\t\t\t");
                                            } while (query4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t4) {
                                            query4.doCatch(t4);
                                        }
                                        finally {
                                            if (doStartTag4 != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            query4.doFinally();
                                        }
                                    }
                                    if (query4.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pageContext).reuse(query4);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // Loops over the rows of s the way cfloop query does. The current row
                            // is saved, and the query is pushed so its columns can be looked up.
                            // The finally block restores the row, pops the query and releases the
                            // iterator, even when the body fails.
                            lucee.runtime.type.Query query = pageContext.getQuery("s");
                            int pcId = pageContext.getId();
                            int currentrow = query.getCurrentrow(pcId);
                            // With no rows, both the loop and its cleanup are skipped.
                            if (query.getRecordcount() > 0) {
                                int startRow = 1;
                                NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                                pageContext.us().addQuery(query);
                                int row = startRow - 1;
                                try {
                                    // go moves the query to the iterator's row for this
                                    // PageContext id, and row records the last row visited.
                                    while (iterator.isValid(row + 1) && query.go(iterator.current(), pcId)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                        // For each row, the inner loop walks session COL_L split
                                        // on commas with empty entries dropped, so "4,,9" yields 4
                                        // and then 9, setting idd each time. It reads no column of
                                        // s, so every row repeats the same session edits.
                                        Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(this.keys[18])), ",");
                                        int size = array.size();
                                        VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "idd");
                                        for (int listIndex = 1; listIndex <= size; listIndex++) {
                                            variableReference.set(pageContext, array.getE(listIndex));
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                            // When staffc<idd> exists, its value is kept in
                                            // TEMPPPP before staffc<idd> is deleted. The
                                            // staff<TEMPPPP> key is then deleted by that saved id,
                                            // which is why the read must come first.
                                            if (IsDefined.call(pageContext, "SESSION.staffc" + Caster.toString(pageContext.us().get(this.keys[28])))) {
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                                pageContext.us().set(this.keys[29], Evaluate.call(pageContext, new Object[] { "SESSION.staffc" + Caster.toString(pageContext.us().get(this.keys[28])) }));
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[28])));
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.us().get(this.keys[29])));
                                                pageContext.write("\r\n\t\t\t\t\t\t\t");
                                            }
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                            // Also deletes any staff<idd> key, using the COL_L
                                            // value itself as the suffix.
                                            if (IsDefined.call(pageContext, "SESSION.staff" + Caster.toString(pageContext.us().get(this.keys[28])))) {
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staff" + Caster.toString(pageContext.us().get(this.keys[28])));
                                                pageContext.write("\r\n\t\t\t\t\t\t\t");
                                            }
                                            pageContext.write("\r\n\t\t\t\t\t\t");
                                        }
                                        pageContext.write("\r\n\t\t\t\t\t");
                                    }
                                }
                                finally {
                                    query.go(currentrow, pcId);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // A third pass from 1 to 4 clears staffc<CI1>_<skill> for each skill
                            // that MO holds, reading MO's skills through sessionValue.
                            double from3 = 1.0;
                            double to3 = 4.0;
                            double step3 = 1.0;
                            int ascending3 = step3 > 0.0 ? 1 : 0;
                            if (step3 != 0.0) {
                                VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                variableReference.set(from3);
                                double index = from3;
                                while (ascending3 != 0 ? !(index > to3) : index >= to3) {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) }))) {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        pageContext.us().set(this.keys[25], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I))));
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])) }))) {
                                            pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                            StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])));
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        }
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                    }
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    variableReference.set(index += step3);
                                }
                            }
                            pageContext.write("\r\n\r\n\t\t\t\t\t");
                            // After the loop, s_endturn_uc_col.cfm runs once more, followed by
                            // s_get_staff.cfm.
                            final Module module3 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:138");
                            try {
                                module3.hasBody(false);
                                module3.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
                                module3.doStartTag();
                                if (module3.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pageContext).reuse(module3);
                            }
                            pageContext.write("\r\n\t\t\t\t\t");
                            final Module module4 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:139");
                            try {
                                module4.hasBody(false);
                                module4.setDynamicAttribute(null, KeyConstants._template, "../../s_get_staff.cfm");
                                module4.doStartTag();
                                if (module4.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pageContext).reuse(module4);
                            }
                            pageContext.write("\r\n\t\t\t\t");
                        }
                        else {
                            pageContext.write("\r\n\t\t\t\t\t");
                            pageContext.outputStart();
                            try {
                                pageContext.write("Run Test");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\t\t\t\t\t");
                            if (IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(this.keys[21])))) {
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[21])));
                                pageContext.write("\r\n\t\t\t\t\t");
                            }
                            pageContext.write("\r\n\t\t\t\t\t");
                            if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[22])), 0.0) > 0 && IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(this.keys[22])))) {
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                pageContext.us().set(this.keys[23], sessionValue(pageContext, "staffc" + Caster.toString(pageContext.us().get(this.keys[22]))));
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                if (Operator.compare(pageContext.us().get(this.keys[23]), pageContext.urlScope().get(this.keys[17])) == 0) {
                                    pageContext.write("\r\n\t\t\t\t\t\t\t");
                                    pageContext.us().set(this.keys[5], "Dont press F5");
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                }
                                else {
                                    pageContext.write("\r\n\t\t\t\t\t\t\t");
                                    pageContext.setVariable("session.staff" + Caster.toString(pageContext.us().get(this.keys[23])) + "_colid", "");
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                }
                                pageContext.write("\r\n\t\t\t\t\t");
                            }
                            pageContext.write("\r\n\t\t\t\t\t");
                            if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[5])), 0.0) == 0) {
                                pageContext.write("\r\n\r\n\t\t\t\t\t\t");
                                double from = 1.0;
                                double to = 4.0;
                                double step = 1.0;
                                int ascending = step > 0.0 ? 1 : 0;
                                if (step != 0.0) {
                                    VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                    variableReference.set(from);
                                    double index = from;
                                    while (ascending != 0 ? !(index > to) : index >= to) {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) }))) {
                                            pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                            pageContext.us().set(this.keys[25], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I))));
                                            pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                            if (Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(), this.keys[24], new Object[] { "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])) }))) {
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t\t");
                                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(this.keys[21])) + "_" + Caster.toString(pageContext.us().get(this.keys[25])));
                                                pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                                            }
                                            pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        }
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                        variableReference.set(index += step);
                                    }
                                }
                                pageContext.write("\r\n\r\n\t\t\t\t\t\t");
                                pageContext.setVariable("session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[17])) + "_colid", pageContext.urlScope().get(this.keys[19]));
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                pageContext.setVariable("session.staffc" + Caster.toString(pageContext.urlScope().get(this.keys[19])), pageContext.urlScope().get(this.keys[17]));
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.urlScope().get(this.keys[19])));
                                pageContext.write("\r\n\r\n\t\t\t\t\t\t");
                                pageContext.outputStart();
                                try {
                                    final Query query5 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:168");
                                    try {
                                        query5.hasBody(true);
                                        query5.setDatasource(pageContext.us().get(this.keys[15]));
                                        final int doStartTag5 = query5.doStartTag();
                                        if (doStartTag5 != Tag.SKIP_BODY) {
                                            pageContext.initBody(query5, doStartTag5);
                                            try {
                                                do {
                                                    pageContext.write("\r\n\t\t\t\t\t\t\tupdate staff set colid=");
                                                    if (Operator.compare(Len.call(pageContext, pageContext.urlScope().get(this.keys[19])), 0.0) == 0) {
                                                        pageContext.write("null");
                                                    }
                                                    else {
                                                        pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[19])));
                                                    }
                                                    pageContext.write(" where id=");
                                                    pageContext.writePSQ(sqlNumber(pageContext.urlScope().get(this.keys[17])));
                                                    pageContext.write(" and userid=");
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                                    pageContext.write(";\r\n\t\t\t\t\t\t\t");
                                                    if (Operator.compare(pageContext.us().get(this.keys[23]), 0.0) > 0) {
                                                        pageContext.write("update staff set colid=null where id=");
                                                        pageContext.writePSQ(sqlNumber(pageContext.us().get(this.keys[23])));
                                                        pageContext.write(" and userid=");
                                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                                        pageContext.write(";");
                                                    }
                                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                                } while (query5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch (Throwable t5) {
                                                query5.doCatch(t5);
                                            }
                                            finally {
                                                if (doStartTag5 != Tag.EVAL_BODY_INCLUDE) {
                                                    pageContext.popBody();
                                                }
                                                query5.doFinally();
                                            }
                                        }
                                        if (query5.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    }
                                    finally {
                                        ((PageContextImpl)pageContext).reuse(query5);
                                    }
                                }
                                finally {
                                    pageContext.outputEnd();
                                }
                                pageContext.write("\r\n\t\t\t\t\t\t");
                                final Module module5 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:172");
                                try {
                                    module5.hasBody(false);
                                    module5.setDynamicAttribute(null, KeyConstants._template, "../../s_get_staff.cfm");
                                    module5.doStartTag();
                                    if (module5.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pageContext).reuse(module5);
                                }
                                pageContext.write("\r\n\t\t\t\t\t");
                            }
                            pageContext.write("\r\n\t\t\t\t");
                        }
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t\t");
                    // Runs s_endturn_uc_col.cfm once more if ERRORMSG is still empty. The error
                    // boxes above do not set ERRORMSG, so the module runs after them too.
                    if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[5])), 0.0) == 0) {
                        pageContext.write("\r\n\t\t\t\t");
                        final Module module6 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:177");
                        try {
                            module6.hasBody(false);
                            module6.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
                            module6.doStartTag();
                            if (module6.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        }
                        finally {
                            ((PageContextImpl)pageContext).reuse(module6);
                        }
                        pageContext.write("\r\n\t\t\t");
                    }
                    pageContext.write("\r\n\t\t");
                }
                pageContext.write("\r\n\t");
            }
            else {
                pageContext.write("\r\n\t");
                // The rows below compare SELECTSYSTEMTYPE with 0 and 1. It is set to 0 here, and
                // with 0 every id is listed with a link carrying ci=<id>.
                pageContext.us().set(this.keys[30], ConstantsDouble._0);
                pageContext.write("\r\n\r\n\r\n\t");
                pageContext.outputStart();
                try {
                    // Declares SelectSystemType with the default "0", using the same absent-value
                    // check as url.co at the top.
                    Object systemTypeValue = VariableInterpreter.getVariableEL(pageContext, "SelectSystemType", NullSupportHelper.NULL(pageContext));
                    boolean systemTypeDefaulted = false;
                    if (NullSupportHelper.NULL(pageContext) == systemTypeValue) {
                        String defaultValue = "0";
                        if ("0" == null) {
                            throw new ExpressionException("The required parameter [" + "SelectSystemType" + "] was not provided.");
                        }
                        systemTypeValue = defaultValue;
                        systemTypeDefaulted = true;
                    }
                    ((PageContextImpl)pageContext).subparam("any", "SelectSystemType", systemTypeValue, Double.NaN, Double.NaN, null, -1, systemTypeDefaulted);
                    pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                    // The title comes from langc2265, and the three column headers from langc893,
                    // langc894 and langc895.
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc2265_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=80%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc893_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</td><td>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc894_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</td><td>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc895_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</td></tr>\r\n\r\n");
                    // RC numbers the rows and forms their element ids as n_20<RC>. For example, RC
                    // 3 gives n_203, which is passed to the NLcso handlers.
                    pageContext.us().set(this.keys[31], ConstantsDouble._0);
                    pageContext.write("\r\n");
                    // Iterates session COL_L with empty entries dropped. Each value is set into id
                    // through the reference, and the body reads it back as KeyConstants._ID.
                    Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(this.keys[18])), ",");
                    int size = array.size();
                    VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "id");
                    for (int listIndex = 1; listIndex <= size; listIndex++) {
                        variableReference.set(pageContext, array.getE(listIndex));
                        pageContext.write("\r\n\t");
                        // TID2 is reassigned only when staffc<id> exists, so for an id without
                        // such a key it keeps the value from an earlier id.
                        if (IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                            pageContext.write("\r\n\t\t");
                            pageContext.us().set(this.keys[32], Evaluate.call(pageContext, new Object[] { "session.staffc" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }));
                            pageContext.write("\r\n\t");
                        }
                        pageContext.write("\r\n\t");
                        // Deletes staffc<id> when the staff id it points at has a non-empty
                        // session _colid that differs from id, that is, when the two links
                        // disagree. ParameterExists first checks that TID2 has been set at all,
                        // which it has not before the first staffc match.
                        if (ParameterExists.call(pageContext, "TID2") && IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.us().get(this.keys[32])) + "_colid")
                                && Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[32])) + "_colid" })), 0.0) > 0
                                && Operator.compare(pageContext.us().get(KeyConstants._ID), Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[32])) + "_colid" })) != 0) {
                            pageContext.write("\r\n\t\t");
                            StructDelete.call(pageContext, Caster.toStruct(pageContext.sessionScope()), "staffc" + Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            pageContext.write("\r\n\t");
                        }
                        pageContext.write("\r\n");
                        // Row filter: with SELECTSYSTEMTYPE 0 every id is shown, and with 1 the id
                        // equal to url CI is left out. url CI is read with a default of "", so a
                        // missing CI does not fail the comparison.
                        if (Operator.compare(pageContext.us().get(this.keys[30]), 0.0) == 0
                                || (Operator.compare(pageContext.us().get(this.keys[30]), 1.0) == 0 && Operator.compare(pageContext.us().get(KeyConstants._ID), pageContext.urlScope().get(this.keys[19],"")) != 0)) {
                            // RC is incremented only for rows that are shown, so the element ids
                            // stay consecutive.
                            pageContext.us().set(this.keys[31], Operator.plusRef(pageContext.us().get(this.keys[31]), ConstantsDouble._1));
                            pageContext.write("\r\n<tr class=tb1 id=\"n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                            pageContext.write("\" onmouseover=\"NLcso('n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                            pageContext.write("');\" onmouseout=\"NLcso2('n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                            pageContext.write("');\" onclick=\"NLcso3('n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                            pageContext.write("'); location.href='");
                            // In the onclick URL, url values go through jsAttr because they sit in
                            // a single-quoted script string inside a double-quoted attribute. The
                            // FRF value goes through urlPart, and the href below uses urlPart
                            // throughout.
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                            pageContext.write("?");
                            pageContext.write(jsAttr(pageContext.urlScope().get(this.keys[9])));
                            pageContext.write("f=");
                            pageContext.write(jsAttr(pageContext.urlScope().get(KeyConstants._F)));
                            pageContext.write("&id=");
                            pageContext.write(jsAttr(pageContext.urlScope().get(KeyConstants._ID)));
                            pageContext.write("&mo=");
                            pageContext.write(jsAttr(pageContext.urlScope().get(this.keys[17])));
                            pageContext.write("&");
                            // In mode 0 the link sends ci=<id> to assign MO to this id. Otherwise
                            // ci carries url CI and ci2 carries this id.
                            if (Operator.compare(pageContext.us().get(this.keys[30]), 0.0) == 0) {
                                pageContext.write("ci=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            }
                            else {
                                pageContext.write("ci=");
                                pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[19],"")));
                                pageContext.write("&ci2=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            }
                            pageContext.write("';\" nowrap><td>&nbsp;<a href=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                            pageContext.write("?");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                            pageContext.write("f=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                            pageContext.write("&id=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                            pageContext.write("&mo=");
                            pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[17])));
                            pageContext.write("&");
                            if (Operator.compare(pageContext.us().get(this.keys[30]), 0.0) == 0) {
                                pageContext.write("ci=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            }
                            else {
                                pageContext.write("ci=");
                                pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[19],"")));
                                pageContext.write("&ci2=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            }
                            pageContext.write(">");
                            // Shows application.en_pop_planettype_<type>_name, where type is
                            // session col_<id>_type, and then a two-character tag. FormatBaseN
                            // writes id in base 36, UCase capitalises it and Right keeps the last
                            // two characters. For example, id 50000 gives "12kw", then "12KW",
                            // then "KW".
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.en_pop_planettype_" + Caster.toString(Evaluate.call(pageContext, new Object[] { "session.col_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_type" })) + "_name" })));
                            pageContext.write(" ");
                            pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)), 36.0)), 2.0));
                            pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
                            // Formats session col_<id>_planet with NumberFormat. The mask contains
                            // commas, so digit grouping is applied.
                            pageContext.write(NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "session.col_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_planet" }), "_,_,_,_,_,_,_,_,_,_"));
                            pageContext.write("&nbsp;</td><td>&nbsp;");
                            // With a staffc<id> entry, TID becomes that staff id, and the cell
                            // shows its name, the langc896 text and its _lvl value. Without one,
                            // the cell shows langc897.
                            if (IsDefined.call(pageContext, "session.staffc" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                pageContext.us().set(this.keys[33], Evaluate.call(pageContext, new Object[] { "session.staffc" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }));
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[33])) })));
                                pageContext.write(" <font class=fsg>&nbsp; ");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc896_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                                pageContext.write(" ");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(this.keys[33])) + "_lvl" })));
                            }
                            else {
                                pageContext.write("<font class=fsg>");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc897_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                            }
                            pageContext.write("&nbsp;</td></tr>\r\n");
                        }
                        pageContext.write("\r\n");
                    }
                    pageContext.write("\r\n");
                    // After the listed ids, one more row is added with an empty ci in its href. RC
                    // is incremented first, so this row gets the next element id.
                    pageContext.us().set(this.keys[31], Operator.plusRef(pageContext.us().get(this.keys[31]), ConstantsDouble._1));
                    pageContext.write("\r\n<tr class=tb1 id=\"n_20");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                    pageContext.write("\" onmouseover=\"NLcso('n_20");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                    pageContext.write("');\" onmouseout=\"NLcso2('n_20");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                    pageContext.write("');\" onclick=\"NLcso3('n_20");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                    pageContext.write("'); location.href='");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    pageContext.write("&mo=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[17])));
                    pageContext.write("&");
                    if (Operator.compare(pageContext.us().get(this.keys[30]), 0.0) == 0) {
                        pageContext.write("ci=");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                    }
                    else {
                        pageContext.write("ci=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[19],"")));
                        pageContext.write("&ci2=");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                    }
                    pageContext.write("';\"><td>&nbsp;<a href=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    pageContext.write("&mo=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[17])));
                    // This row's href ends with an empty ci=, and its two number cells show only a
                    // dash.
                    pageContext.write("&ci=>HQ</a>&nbsp;</td><td align=right>&nbsp;-&nbsp;</td><td align=right>&nbsp;-&nbsp;</td></tr>\r\n");
                    if (Operator.compare(pageContext.us().get(this.keys[31]), 0.0) == 0) {
                        pageContext.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc898_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("<br>&nbsp;</td></tr>\r\n");
                    }
                    pageContext.write("\r\n</table></td></tr></table>\r\n\t");
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\r\n\r\n");
            }
            pageContext.write("\r\n\t");
        }
        pageContext.write("\r\n\r\n\t");
        // CO2 requests a hire. The checks run in order: too little CREDIT, the limit of 5 for a
        // non-premium session, then the HIRECAP limit of 8. Nothing is charged or written unless
        // all three pass.
        if (ParameterExists.call(pageContext, "url.CO2")) {
            pageContext.write("\r\n\t\t");
            // CREDIT below HIRECOST, for example 4,999,999 against 5,000,000, sets ERRORMSG to the
            // langc899 text and changes nothing else.
            if (Operator.compare(pageContext.sessionScope().get(this.keys[34]), pageContext.us().get(this.keys[0])) < 0) {
                pageContext.write("\r\n\t\t\t");
                pageContext.us().set(this.keys[5], Evaluate.call(pageContext, new Object[] { "application.langc899_" + Caster.toString(pageContext.us().get(this.keys[7])) }));
                pageContext.write("\r\n\t\t\t\r\n\t\t");
            }
            else {
                pageContext.write("\r\n\t\t\t");
                // A session with PREMIUMFLAG 0 and 5 or more staff is refused. Otherwise the next
                // test caps STAFFCOUNT at HIRECAP, which is 8.
                if (Operator.compare(pageContext.us().get(this.keys[2]), 5.0) >= 0 && Operator.compare(pageContext.sessionScope().get(this.keys[35]), 0.0) == 0) {
                    pageContext.write("\r\n\t\t\t\t");
                    pageContext.us().set(this.keys[5], "You can only have 5 ministers<br>Upgrade to Paid to have 8 ministers");
                    pageContext.write("\r\n\t\t\t");
                }
                else if (Operator.compare(pageContext.us().get(this.keys[2]), pageContext.us().get(this.keys[1])) >= 0) {
                    pageContext.write("\r\n\t\t\t\t");
                    pageContext.us().set(this.keys[5], "You can only have 8 ministers");
                    pageContext.write("\r\n\t\t\t");
                }
                else {
                    pageContext.write("\r\n\t\t\t\t");
                    if (1 != 0) {
                        // CREDIT is charged in session before the queries run, and the update
                        // query then writes the reduced value to the user row.
                        pageContext.sessionScope().set(this.keys[34], Operator.minusRef(pageContext.sessionScope().get(this.keys[34]), pageContext.us().get(this.keys[0])));
                        // TEMPNAME joins two random picks with a space:
                        // application.staff_name1_<n>, with n from 1 to STAFF_NAME1_TOTAL, and
                        // staff_name2_<m>, with m from 1 to STAFF_NAME2_TOTAL.
                        pageContext.us().set(this.keys[36], Caster.toString(Evaluate.call(pageContext, new Object[] { "application.staff_name1_" + Caster.toString(Caster.toRef(RandRange.call(pageContext, 1.0, Caster.toDoubleValue(pageContext.applicationScope().get(this.keys[37]))))) })) + " " + Caster.toString(Evaluate.call(pageContext, new Object[] { "application.staff_name2_" + Caster.toString(Caster.toRef(RandRange.call(pageContext, 1.0, Caster.toDoubleValue(pageContext.applicationScope().get(this.keys[38]))))) })));
                        // SKILL1LIST and SKILL2LIST start as the application STAFF_SKILL1 and
                        // STAFF_SKILL2 lists. The picks below remove entries from these page
                        // variables, so no skill is drawn twice in one hire.
                        pageContext.us().set(this.keys[39], pageContext.applicationScope().get(this.keys[40]));
                        pageContext.us().set(this.keys[41], pageContext.applicationScope().get(this.keys[42]));
                        // GOODFLAG counts picks taken from list 1, and MAXGOODFLAG caps that count
                        // at 4 when PREMIUMFLAG is 1 and at 2 otherwise.
                        pageContext.us().set(this.keys[43], ConstantsDouble._0);
                        if (Operator.compare(pageContext.sessionScope().get(this.keys[35]), 1.0) == 0) {
                            pageContext.us().set(this.keys[44], ConstantsDouble._4);
                        }
                        else {
                            pageContext.us().set(this.keys[44], ConstantsDouble._2);
                        }
                        // SKILLCOUNT comes from TEMP1, a random number from 1 to 100. Values 1 to
                        // 10 give 1 skill, 11 to 40 give 2, 41 to 85 give 3 and 86 to 100 give 4,
                        // chances of 10, 30, 45 and 15 percent. For example, TEMP1 62 gives 3.
                        pageContext.us().set(this.keys[45], Caster.toRef(RandRange.call(pageContext, 1.0, 100.0)));
                        if (Operator.compare(pageContext.us().get(this.keys[45]), 10.0) <= 0) {
                            pageContext.us().set(this.keys[46], ConstantsDouble._1);
                        }
                        else if (Operator.compare(pageContext.us().get(this.keys[45]), 40.0) <= 0) {
                            pageContext.us().set(this.keys[46], ConstantsDouble._2);
                        }
                        else if (Operator.compare(pageContext.us().get(this.keys[45]), 85.0) <= 0) {
                            pageContext.us().set(this.keys[46], ConstantsDouble._3);
                        }
                        else {
                            pageContext.us().set(this.keys[46], ConstantsDouble._4);
                        }
                        // GOODRAND widens the premium draw after each list-1 pick. A RandRange(1,
                        // GOODRAND) result of 2 or less wins, so the chances are 2 in 3, then 2 in
                        // 6, then 2 in 9.
                        pageContext.us().set(this.keys[47], ConstantsDouble._3);
                        // i runs from 1 to SKILLCOUNT, and TGF selects list 1 or list 2 for skill
                        // i. Skill 1 always uses list 2, as does every later skill once GOODFLAG
                        // reaches MAXGOODFLAG.
                        for (pageContext.us().set(KeyConstants._I, ConstantsDouble._1); Operator.compare(pageContext.us().get(KeyConstants._I), pageContext.us().get(this.keys[46])) <= 0; pageContext.us().set(KeyConstants._I, Operator.plusRef(pageContext.us().get(KeyConstants._I), ConstantsDouble._1))) {
                            if (Operator.compare(pageContext.us().get(this.keys[43]), pageContext.us().get(this.keys[44])) < 0 && Operator.compare(pageContext.us().get(KeyConstants._I), 1.0) > 0) {
                                if (Operator.compare(pageContext.sessionScope().get(this.keys[35]), 1.0) == 0) {
                                    if (Operator.compare(RandRange.call(pageContext, 1.0, Caster.toDoubleValue(pageContext.us().get(this.keys[47]))), 2.0) <= 0) {
                                        pageContext.us().set(this.keys[48], ConstantsDouble._1);
                                        pageContext.us().set(this.keys[47], Operator.plusRef(pageContext.us().get(this.keys[47]), ConstantsDouble._3));
                                    }
                                    else {
                                        pageContext.us().set(this.keys[48], ConstantsDouble._2);
                                    }
                                }
                                else if (Operator.compare(RandRange.call(pageContext, 1.0, 5.0), 1.0) == 0) {
                                    pageContext.us().set(this.keys[48], ConstantsDouble._1);
                                }
                                else {
                                    pageContext.us().set(this.keys[48], ConstantsDouble._2);
                                }
                            }
                            else {
                                pageContext.us().set(this.keys[48], ConstantsDouble._2);
                            }
                            // Only a list-1 pick raises GOODFLAG, which is what makes the
                            // MAXGOODFLAG cap hold.
                            if (Operator.compare(pageContext.us().get(this.keys[48]), 1.0) == 0) {
                                pageContext.us().set(this.keys[43], Operator.plusRef(pageContext.us().get(this.keys[43]), ConstantsDouble._1));
                            }
                            // Draws a random position in the chosen list, reads the skill at that
                            // position, removes it from the list and stores it as skill<i>. For
                            // example, list "3,8,11" with TEMPID 2 gives skill 8 and leaves
                            // "3,11".
                            pageContext.us().set(this.keys[49], Caster.toRef(RandRange.call(pageContext, 1.0, ListLen.call(pageContext, Caster.toString(Evaluate.call(pageContext, new Object[] { "skill" + Caster.toString(pageContext.us().get(this.keys[48])) + "list" }))))));
                            pageContext.us().set(this.keys[50], ListGetAt.call(pageContext, Caster.toString(Evaluate.call(pageContext, new Object[] { "skill" + Caster.toString(pageContext.us().get(this.keys[48])) + "list" })), Caster.toDoubleValue(pageContext.us().get(this.keys[49])), ","));
                            pageContext.setVariable("skill" + Caster.toString(pageContext.us().get(this.keys[48])) + "list", ListDeleteAt.call(pageContext, Caster.toString(Evaluate.call(pageContext, new Object[] { "skill" + Caster.toString(pageContext.us().get(this.keys[48])) + "list" })), Caster.toDoubleValue(pageContext.us().get(this.keys[49])), ","));
                            pageContext.setVariable("skill" + Caster.toString(pageContext.us().get(KeyConstants._I)), pageContext.us().get(this.keys[50]));
                            // TOTALSKILL ends equal to SKILLCOUNT, and it sets how many skill
                            // columns the insert writes.
                            pageContext.us().set(this.keys[51], pageContext.us().get(KeyConstants._I));
                        }
                    }
                    pageContext.write("\r\n\t\t\t\t");
                    pageContext.outputStart();
                    try {
                        // Both statements go in one cfquery body. The user's credit is set to the
                        // charged session CREDIT, and then a staff row is inserted with one skill
                        // column per picked skill.
                        final Query query6 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:275");
                        try {
                            query6.hasBody(true);
                            query6.setDatasource(pageContext.us().get(this.keys[15]));
                            final int doStartTag6 = query6.doStartTag();
                            if (doStartTag6 != Tag.SKIP_BODY) {
                                pageContext.initBody(query6, doStartTag6);
                                try {
                                    do {
                                        pageContext.write("\r\n\t\t\t\t\tupdate `user` set credit=");
                                        // A mask of underscores only has no grouping or decimals,
                                        // so the credit is written as a plain whole number, and
                                        // Trim removes the padding the mask adds. For example,
                                        // 12345678 is written as 12345678.
                                        pageContext.writePSQ(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.sessionScope().get(this.keys[34]), "_________________")));
                                        pageContext.write(" where id=");
                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                        pageContext.write(";\r\n\t\t\t\t\tinsert into staff (userid,name");
                                        // The column list and the value list come from two loops
                                        // over the same range, 1 to TOTALSKILL. With 2 skills the
                                        // text reads insert into staff (userid,name,skill1,skill2)
                                        // values (<userid>,'<name>',<skill1>,<skill2>).
                                        double from = 1.0;
                                        double to = Caster.toDoubleValue(pageContext.us().get(this.keys[51]));
                                        double step = 1.0;
                                        int ascending = step > 0.0 ? 1 : 0;
                                        if (step != 0.0) {
                                            VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                            variableReference.set(from);
                                            double index = from;
                                            while (ascending != 0 ? !(index > to) : index >= to) {
                                                pageContext.write(",skill");
                                                pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._I)));
                                                variableReference.set(index += step);
                                            }
                                        }
                                        pageContext.write(") values (");
                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                        pageContext.write(",'");
                                        // TEMPNAME sits between literal single quotes written with
                                        // write, so only the name value itself goes through
                                        // writePSQ.
                                        pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[36])));
                                        pageContext.write("'");
                                        double from2 = 1.0;
                                        double to2 = Caster.toDoubleValue(pageContext.us().get(this.keys[51]));
                                        double step2 = 1.0;
                                        int ascending2 = step2 > 0.0 ? 1 : 0;
                                        if (step2 != 0.0) {
                                            VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                                            variableReference.set(from2);
                                            double index = from2;
                                            while (ascending2 != 0 ? !(index > to2) : index >= to2) {
                                                pageContext.write(",");
                                                // Each value is read back by name through Evaluate,
                                                // so skill<i> must have been set by the pick loop
                                                // for every i up to TOTALSKILL.
                                                pageContext.writePSQ(Caster.toString(Evaluate.call(pageContext, new Object[] { "skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) })));
                                                variableReference.set(index += step2);
                                            }
                                        }
                                        pageContext.write(");\r\n\t\t\t\t");
                                    } while (query6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                catch (Throwable t6) {
                                    query6.doCatch(t6);
                                }
                                finally {
                                    if (doStartTag6 != Tag.EVAL_BODY_INCLUDE) {
                                        pageContext.popBody();
                                    }
                                    query6.doFinally();
                                }
                            }
                            if (query6.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        }
                        finally {
                            ((PageContextImpl)pageContext).reuse(query6);
                        }
                    }
                    finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t\t\t");
                    pageContext.outputStart();
                    try {
                        // Query c lists this user's staff ids in descending order, so its first
                        // row holds the largest id, which is taken to be the row just inserted.
                        final Query query7 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/5.cfm:279");
                        try {
                            query7.hasBody(true);
                            query7.setDatasource(pageContext.us().get(this.keys[15]));
                            query7.setName("c");
                            final int doStartTag7 = query7.doStartTag();
                            if (doStartTag7 != Tag.SKIP_BODY) {
                                pageContext.initBody(query7, doStartTag7);
                                try {
                                    do {
                                        pageContext.write("select id from staff where userid=");
                                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[16])));
                                        pageContext.write(" order by id desc;");
                                    } while (query7.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                catch (Throwable t7) {
                                    query7.doCatch(t7);
                                }
                                finally {
                                    if (doStartTag7 != Tag.EVAL_BODY_INCLUDE) {
                                        pageContext.popBody();
                                    }
                                    query7.doFinally();
                                }
                            }
                            if (query7.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        }
                        finally {
                            ((PageContextImpl)pageContext).reuse(query7);
                        }
                    }
                    finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\t\t\t\t");
                    // Writes that id into url MI, so the MI block further down runs for the new
                    // staff id within this same request.
                    pageContext.urlScope().set(this.keys[52], pageContext.get(pageContext.us().getCollection(KeyConstants._C), KeyConstants._ID));
                    pageContext.write("\r\n\r\n\t\t\t\t");
                    pageContext.outputStart();
                    try {
                        pageContext.write("<br><br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
                        // Confirms the hire with the langc900 text, the generated TEMPNAME and the
                        // langc901 text.
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc900_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write(" ");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[36])));
                        pageContext.write(" ");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc901_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
                    }
                    finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\r\n\t\t\t\t");
                    // Runs s_get_staff.cfm and then s_endturn_uc_col.cfm after the insert. The MI
                    // block below shows the new staff id only if session.staff<MI> is defined once
                    // these have run.
                    final Module module7 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:284");
                    try {
                        module7.hasBody(false);
                        module7.setDynamicAttribute(null, KeyConstants._template, "../../s_get_staff.cfm");
                        module7.doStartTag();
                        if (module7.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pageContext).reuse(module7);
                    }
                    pageContext.write("\r\n\t\t\t\t");
                    final Module module8 = (Module)((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/5.cfm:285");
                    try {
                        module8.hasBody(false);
                        module8.setDynamicAttribute(null, KeyConstants._template, "../../s_endturn_uc_col.cfm");
                        module8.doStartTag();
                        if (module8.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pageContext).reuse(module8);
                    }
                    pageContext.write("\r\n\t\t\t\t");
                    // Clears SHOWFORM, so the confirmation and the MI card replace the staff list.
                    pageContext.us().set(this.keys[4], ConstantsDouble._0);
                    pageContext.write("\r\n\t\t\t");
                }
                pageContext.write("\r\n\t\t");
            }
            pageContext.write("\r\n\t");
        }
        pageContext.write("\r\n\r\n\t");
        // MI shows one staff card with three buttons: back, dismiss and move. Nothing is shown
        // when session.staff<MI> is missing, and SHOWFORM then keeps its current value.
        if (ParameterExists.call(pageContext, "url.MI")) {
            pageContext.write("\r\n\t\t");
            if (IsDefined.call(pageContext, "session.staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])))) {
                pageContext.write("\r\n\t\t\t");
                // COLID and LVL are read through sessionValue. Keys compare without regard to
                // case, so _Lvl finds the same key that the DE block deletes as _lvl.
                pageContext.us().set(this.keys[10], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])) + "_colid"));
                pageContext.write("\r\n\t\t\t");
                pageContext.us().set(this.keys[53], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])) + "_Lvl"));
                pageContext.write("\r\n\t\t\t");
                pageContext.outputStart();
                try {
                    pageContext.write("\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=10 border=0 width=100% class=trb>\r\n<tr class=tb1><td>\r\n\r\n<font class=ft>");
                    pageContext.write(Caster.toString(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])))));
                    pageContext.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\r\n");
                    // Shows the session _exp value of the staff id, followed by Xp.
                    pageContext.write(Caster.toString(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])) + "_exp")));
                    pageContext.write(" Xp<br><img src=i/w/sp_.gif height=5><br>\r\n\r\n<font class=cg>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc896_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</font> ");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[53])));
                    pageContext.write(" <font class=cg>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc903_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</font> ");
                    // The colid cell has three cases. An empty COLID shows langc904. A colid with
                    // a session col_<COLID>_type key shows the type name and the two-character
                    // base-36 tag. Any other colid shows langc905.
                    if (Operator.compare(pageContext.us().get(this.keys[10]), "") == 0) {
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc904_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    }
                    else if (IsDefined.call(pageContext, "session.col_" + Caster.toString(pageContext.us().get(this.keys[10])) + "_type")) {
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.en_pop_planettype_" + Caster.toString(Evaluate.call(pageContext, new Object[] { "session.col_" + Caster.toString(pageContext.us().get(this.keys[10])) + "_type" })) + "_name" })));
                        pageContext.write(" ");
                        pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(this.keys[10])), 36.0)), 2.0));
                    }
                    else {
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc905_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    }
                    pageContext.write("<br>\r\n<br>\r\n<u>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc906_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("</u><br><img src=i/w/sp_.gif height=5><br>\r\n");
                    double from = 1.0;
                    double to = 4.0;
                    double step = 1.0;
                    int ascending = step > 0.0 ? 1 : 0;
                    if (step != 0.0) {
                        VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                        variableReference.set(from);
                        double index = from;
                        while (ascending != 0 ? !(index > to) : index >= to) {
                            // TEMP1 is reused here to hold skill i of staff MI, and an empty value
                            // hides that slot.
                            pageContext.us().set(this.keys[45], sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I))));
                            pageContext.write("\r\n\t");
                            if (Operator.compare(pageContext.us().get(this.keys[45]), "") != 0) {
                                pageContext.write("\r\n\t\t");
                                // The skill name comes from application.staff_skill_<id>, and the
                                // detail text below from staff_skill_<id>_detail.
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.staff_skill_" + Caster.toString(pageContext.us().get(this.keys[45])) })));
                                pageContext.write(" ");
                                // Skill ids below 100 also show their _skill<i>lvl level, while
                                // ids of 100 or more show only the name and detail.
                                if (Operator.compare(pageContext.us().get(this.keys[45]), 100.0) < 0) {
                                    pageContext.write("<font class=fsg>");
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc896_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                                    pageContext.write(" ");
                                    pageContext.write(Caster.toString(sessionValue(pageContext, "staff" + Caster.toString(pageContext.urlScope().get(this.keys[52])) + "_skill" + Caster.toString(pageContext.us().get(KeyConstants._I)) + "lvl")));
                                    pageContext.write("</font>");
                                }
                                pageContext.write("<br>\r\n\t\t<font class=fsg>");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.staff_skill_" + Caster.toString(pageContext.us().get(this.keys[45])) + "_detail" })));
                                pageContext.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t");
                            }
                            pageContext.write("\r\n");
                            variableReference.set(index += step);
                        }
                    }
                    // The confirmflag script asks through confirm, using langd375, the level and
                    // langc895, and on OK goes to the same link with de=<MI>. The // line inside
                    // the script is a JavaScript comment, so the if governs the document.location
                    // line after it.
                    pageContext.write("\r\n</td></tr>\r\n</table></td></tr></table>\r\n<script>function confirmflag() {\r\n\t\tif (confirm(\"");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd375_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" ");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[53])));
                    pageContext.write(" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc895_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" !\"))\r\n\t\t//if (confirm(\"Please confirm... this is a level ");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[53])));
                    pageContext.write(" minister !\"))\r\n\t\t\tdocument.location='");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    pageContext.write("&de=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[52])));
                    pageContext.write("';\r\n\t\telse return false;\r\n\t} </Script>\r\n<div align=center><img src=i/w/sp_.gif height=10><br>\r\n<input type=button value=\" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd842_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" \" onclick=\"document.location='");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    pageContext.write("';\" class=pic> &nbsp; <input type=button value=\" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd98_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" \" onclick=\"");
                    // Only a LVL above 5 routes the dismiss button through confirmflag; LVL 5 or
                    // less goes straight to the de link.
                    if (Operator.compare(pageContext.us().get(this.keys[53]), 5.0) > 0) {
                        pageContext.write("confirmflag();");
                    }
                    else {
                        pageContext.write("document.location='");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                        pageContext.write("?");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                        pageContext.write("f=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                        pageContext.write("&id=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                        pageContext.write("&de=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[52])));
                        pageContext.write("';");
                    }
                    // The third button links with mo=<MI>, which opens the MO block to choose a
                    // new colid for this staff id.
                    pageContext.write("\"> &nbsp; <input type=button value=\" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd99_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" \" onclick=\"document.location='");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    pageContext.write("&mo=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[52])));
                    pageContext.write("';\">\r\n</div>\r\n<br>&nbsp;\r\n\t\t\t");
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t\t");
                // Clears SHOWFORM, so the card replaces the staff list.
                pageContext.us().set(this.keys[4], ConstantsDouble._0);
                pageContext.write("\r\n\t\t");
            }
            pageContext.write("\r\n\t");
        }
        pageContext.write("\r\n\r\n\t");
        // The list shows while SHOWFORM is still 1. That happens after a DE request, after a
        // refused hire, or when none of DE, MO, a successful hire or the MI card ran.
        if (Operator.compare(pageContext.us().get(this.keys[4]), 1.0) == 0) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n<b>");
                // looked up directly so the url value is never evaluated as an expression
                pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))));
                pageContext.write("</b><br><br>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd372_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                pageContext.write(" ");
                // The premium-dependent line uses langd373 when PREMIUMFLAG is 0 and langd374
                // otherwise.
                if (Operator.compare(pageContext.sessionScope().get(this.keys[35]), 0.0) == 0) {
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd373_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                }
                else {
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd374_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                }
                pageContext.write("<br><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc910_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
                // When STAFFCOUNT is 0, the langc902 row is shown instead. After a DE request, the
                // count has already been reduced.
                if (Operator.compare(pageContext.us().get(this.keys[2]), 0.0) != 0) {
                    pageContext.write("\r\n");
                    pageContext.us().set(this.keys[31], ConstantsDouble._0);
                    // Iterates STAFFLIST with empty entries dropped, and RC numbers the rows for
                    // their n_20<RC> ids.
                    Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(this.keys[3])), ",");
                    int size = array.size();
                    VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "id");
                    for (int listIndex = 1; listIndex <= size; listIndex++) {
                        variableReference.set(pageContext, array.getE(listIndex));
                        pageContext.write("\r\n");
                        if (1 != 0) {
                            pageContext.us().set(this.keys[31], Operator.plusRef(pageContext.us().get(this.keys[31]), ConstantsDouble._1));
                            // NAME, COLID and LVL are read through Evaluate with the list id in
                            // the name, so every id in STAFFLIST must have its staff<id>, _colid
                            // and _lvl session keys.
                            pageContext.us().set(KeyConstants._NAME, Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }));
                            pageContext.us().set(this.keys[10], Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_colid" }));
                            pageContext.us().set(this.keys[53], Evaluate.call(pageContext, new Object[] { "session.staff" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_lvl" }));
                        }
                        pageContext.write("\r\n<tr class=tb1  id=\"n_20");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                        pageContext.write("\" onmouseover=\"NLcso('n_20");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                        pageContext.write("');\" onmouseout=\"NLcso2('n_20");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                        pageContext.write("');\" onclick=\"NLcso3('n_20");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
                        pageContext.write("'); location.href='");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                        pageContext.write("?");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                        pageContext.write("f=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                        pageContext.write("&id=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                        // Each row links back with mi=<id>, which opens the MI card for that staff
                        // id.
                        pageContext.write("&mi=");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                        pageContext.write("';\"><td>&nbsp;<a href=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                        pageContext.write("?");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                        pageContext.write("f=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                        pageContext.write("&id=");
                        pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                        pageContext.write("&mi=");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                        pageContext.write(">");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
                        pageContext.write("</a>&nbsp;</td><td>&nbsp;<font class=cg>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc896_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("</font> ");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[53])));
                        pageContext.write("&nbsp;</td><td class=fs>&nbsp;<font class=cg>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc903_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        pageContext.write("</font> ");
                        // This uses the same three-way colid cell as the MI card: empty, typed
                        // colid, or other.
                        if (Operator.compare(pageContext.us().get(this.keys[10]), "") == 0) {
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc904_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        }
                        else if (IsDefined.call(pageContext, "session.col_" + Caster.toString(pageContext.us().get(this.keys[10])) + "_type")) {
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.en_pop_planettype_" + Caster.toString(Evaluate.call(pageContext, new Object[] { "session.col_" + Caster.toString(pageContext.us().get(this.keys[10])) + "_type" })) + "_name" })));
                            pageContext.write(" ");
                            pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(this.keys[10])), 36.0)), 2.0));
                        }
                        else {
                            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc905_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                        }
                        pageContext.write("&nbsp;</td></tr>\r\n");
                    }
                    pageContext.write("\r\n");
                }
                else {
                    pageContext.write("\r\n<tr class=tb1><td align=center> &nbsp; &nbsp; ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc902_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" &nbsp; &nbsp; </td></tr>\r\n");
                }
                pageContext.write("\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n");
                // An ERRORMSG set by a refused hire or by the MO block is shown here in a box.
                if (Operator.compare(pageContext.us().get(this.keys[5]), "") != 0) {
                    pageContext.write("\r\n<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[5])));
                    pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>\r\n");
                }
                pageContext.write("\r\n");
                // The hire offer appears while the count is below the session's limit: under 5
                // staff without premium, under HIRECAP with PREMIUMFLAG 1, or under HIRECAP when
                // url ID equals 57.
                if ((Operator.compare(pageContext.us().get(this.keys[2]), 5.0) < 0 && Operator.compare(pageContext.sessionScope().get(this.keys[35]), 0.0) == 0)
                        || (Operator.compare(pageContext.us().get(this.keys[2]), pageContext.us().get(this.keys[1])) < 0 && Operator.compare(pageContext.sessionScope().get(this.keys[35]), 1.0) == 0)
                        || (Operator.compare(pageContext.urlScope().get(KeyConstants._ID), 57.0) == 0 && Operator.compare(pageContext.us().get(this.keys[2]), pageContext.us().get(this.keys[1])) < 0)) {
                    pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td>&nbsp;");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc911_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" $");
                    // Fix truncates HIRECOST divided by 1E06. 5,000,000 / 1,000,000 = 5, so the
                    // text reads $5 followed by langc908.
                    pageContext.write(Caster.toString(Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(pageContext.us().get(this.keys[0]), Caster.toDouble(1E06)))))));
                    pageContext.write(" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc908_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write("&nbsp;</td><td>&nbsp;<a href=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(this.keys[8])));
                    pageContext.write("?");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[9])));
                    pageContext.write("f=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
                    pageContext.write("&id=");
                    pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
                    // The link sends co=1 and co2=1, which triggers the CO2 hire block on the next
                    // request.
                    pageContext.write("&co=1&co2=1><img src=i/w/b_al.gif> ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc907_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
                    pageContext.write(" <img src=i/w/b_ar.gif></a>&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n");
                }
                pageContext.write("\r\n\t\t");
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\t");
        }
        pageContext.write("\r\n\r\n\r\n\r\n");
        // The closing box is written on every request, whichever blocks ran above. Its text is
        // langc909, and its link opens an external manual page in a new window with langc895 as
        // the link text.
        pageContext.outputStart();
        try {
            pageContext.write("\r\n<br><br><table width=30% align=center class=bodybox><tr><td class=fs><font class=cy>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc909_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
            pageContext.write("</font><br>\r\n<a href=\"http://uc.game.example/manual/basics/nav_features_ministers.htm\" target=_blank><img src=i/w/b_arrowright.gif> ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc895_" + Caster.toString(pageContext.us().get(this.keys[7])) })));
            pageContext.write("</a>\r\n</td></tr></table>&nbsp;<br>\r\n");
        }
        finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n");
        return null;
    }
    
    /**
     * The page declares no functions, so there is no index to dispatch on and null is returned.
     */
    @Override
    public Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }
    
    /**
     * The page declares no threads, so there is nothing to run.
     */
    @Override
    public void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }
    
    /**
     * Returns the default it is given, unchanged.
     */
    @Override
    public Object udfDefaultValue(final PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }
    
    // Session values whose names contain url values are looked up directly, not evaluated.
    private static Object sessionValue(final PageContext pageContext, final String name) throws PageException {
        // KeyImpl.init turns the built name into a single key for one session lookup; for example,
        // staff plus url DE 7 plus _colid gives staff7_colid. Keys compare without regard to case.
        return pageContext.sessionScope().get(KeyImpl.init(name));
    }
    
    // Values written unquoted into SQL must be numbers.
    private static String sqlNumber(final Object value) throws PageException {
        return Caster.toString(Caster.toDoubleValue(value));
    }
    
    // Values placed in a quoted script string inside a double-quoted attribute.
    private static String jsAttr(final Object value) throws PageException {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again. & is replaced before the quote and angle entities so their own & stays intact.
        // For example, O'Hara&"x" becomes O\'Hara&amp;&quot;x&quot;.
        return Caster.toString(value).replace("\\", "\\\\").replace("'", "\\'").replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
    
    /**
     * Builds the keys array in the order that the indexes in call depend on, from HIRECOST at 0 to
     * LVL at 53, which gives 54 keys. KeyImpl.intern shares equal keys.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("HIRECOST"), KeyImpl.intern("HIRECAP"), KeyImpl.intern("STAFFCOUNT"), KeyImpl.intern("STAFFLIST"), KeyImpl.intern("SHOWFORM"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("DE"), KeyImpl.intern("XW"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("COLID"), KeyImpl.intern("SKILL1"), KeyImpl.intern("SKILL2"), KeyImpl.intern("SKILL3"), KeyImpl.intern("SKILL4"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("MO"), KeyImpl.intern("COL_L"), KeyImpl.intern("CI"), KeyImpl.intern("CI3"), KeyImpl.intern("CI1"), KeyImpl.intern("CI2"), KeyImpl.intern("CI2_STAFF"), KeyImpl.intern("KeyExists"), KeyImpl.intern("SKILLTEMP"), KeyImpl.intern("TSKILL"), KeyImpl.intern("TSKILLVL"), KeyImpl.intern("IDD"), KeyImpl.intern("TEMPPPP"), KeyImpl.intern("SELECTSYSTEMTYPE"), KeyImpl.intern("RC"), KeyImpl.intern("TID2"), KeyImpl.intern("TID"), KeyImpl.intern("CREDIT"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("TEMPNAME"), KeyImpl.intern("STAFF_NAME1_TOTAL"), KeyImpl.intern("STAFF_NAME2_TOTAL"), KeyImpl.intern("SKILL1LIST"), KeyImpl.intern("STAFF_SKILL1"), KeyImpl.intern("SKILL2LIST"), KeyImpl.intern("STAFF_SKILL2"), KeyImpl.intern("GOODFLAG"), KeyImpl.intern("MAXGOODFLAG"), KeyImpl.intern("TEMP1"), KeyImpl.intern("SKILLCOUNT"), KeyImpl.intern("GOODRAND"), KeyImpl.intern("TGF"), KeyImpl.intern("TEMPID"), KeyImpl.intern("TEMPSKILL"), KeyImpl.intern("TOTALSKILL"), KeyImpl.intern("MI"), KeyImpl.intern("LVL") };
    }
}
