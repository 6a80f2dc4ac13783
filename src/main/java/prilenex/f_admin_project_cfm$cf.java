/*
 * Renders an admin page for project records, guarded first by a run-flag check and then by a
 * session ADMINFLAG of at least 6. With a url ID it loads that project row into the query named
 * get; if a form NAME was posted, it trims each submitted field, compares it with the stored row
 * and builds an HTML change note in TEMPLOG. When anything changed, it writes one UPDATE plus one
 * project_log INSERT, then reloads the row. It then draws the edit form from get and afterwards
 * reuses the name get for that project's log rows, so the form must be drawn before the log query
 * runs. Without an ID it lists up to 250 projects, sorted by a column taken from the url or
 * remembered in the client scope and checked against a letters, digits and underscore pattern.
 * Values from the url, session and database are written through escapeHtml or escapeJs, except the
 * formatted log dates and the log NOTES column, which holds markup built at save time.
 */
package prilenex;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The class holds the interned keys and the page body. call does all the request work in one pass,
 * and the remaining overrides return fixed values, the supplied default, or nothing.
 */
public final class f_admin_project_cfm$cf extends PageImpl {

    /**
     * Set to an empty array in the constructor. getImportDefintions does not return this field but
     * builds a new empty array on each call.
     */
    private final ImportDefintion[] imports;
    /**
     * Filled once by initKeys from the constructor and read by position in call, so the order of
     * names in initKeys must match the indexes used there. For example, keys[5] is TEMPLOG,
     * keys[10] is REQPROJECT and keys[19] is SORT.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    public f_admin_project_cfm$cf(final PageSource pageSource) {
        // initKeys runs before anything else so that keys is populated before call can index into
        // it.
        initKeys();
        imports = new ImportDefintion[0];
        // No functions are declared on this page, so udfs is empty, and udfCall and
        // udfDefaultValue have nothing to look up.
        udfs = new UDFProperties[0];
        this.setPageSource(pageSource);
    }
    
    /**
     * Returns a fixed constant. Like the other getters down to getHash, it computes nothing at
     * runtime and takes no input, so these values only change if the literals are edited.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }
    
    public final ImportDefintion[] getImportDefintions() {
        // A new zero-length array on every call. It has the same contents as the imports field,
        // but it is a separate object.
        return new ImportDefintion[0];
    }
    
    public final long getSourceLastModified() {
        return 1584228689993L;
    }
    
    public final long getSourceLength() {
        return 9043L;
    }
    
    public final long getCompileTime() {
        return 1587913008168L;
    }
    
    public final int getHash() {
        return 1271656746;
    }
    
    /**
     * Runs the whole page for one request, writing output to pageContext as it goes, and returns
     * null from its only return statement. An abort is raised as a page-scope Abort exception,
     * which leaves the method before any later section runs.
     */
    public final Object call(final PageContext pageContext) throws Throwable {
        // ParameterExists yields a boolean, and comparing it with "NO" gives 0 when IHASRUNFLAG is
        // absent, so the ternary produces 1 and the block runs. In short, when no IHASRUNFLAG
        // variable is visible to this request, the notice is printed and the page stops.
        if ((Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") != 0 ? 0 : 1) != 0) {
            // outputStart and outputEnd are paired through try/finally here and in every later
            // output block, so the block is closed even if a write throws.
            pageContext.outputStart();
            try {
                pageContext.write("Direct access violation");
            }
            finally {
                pageContext.outputEnd();
            }
            // The abort tag is borrowed from the context with use and handed back with reuse in
            // the finally block. The pooled instance is therefore returned even when the Abort
            // exception below is thrown.
            final Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:1");
            try {
                abort.doStartTag();
                // A SKIP_PAGE result from doEndTag is turned into a page-scope Abort exception. It
                // is this exception, not the tag call itself, that stops the rest of call.
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pageContext).reuse(abort);
            }
        }
        // Compares the session ADMINFLAG with 6. A value of 6 or more gives 0 and falls through;
        // anything lower gives 1 and aborts. Unlike the run-flag check, nothing is written before
        // stopping.
        if ((Operator.compare(pageContext.sessionScope().get(this.keys[0]), 6.0) >= 0 ? 0 : 1) != 0) {
            final Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pageContext).reuse(abort);
            }
        }
        pageContext.write("\r\n\r\n\r\n");
        pageContext.outputStart();
        try {
            // The link is built as i.cfm? plus RANURL plus f=admin_project, so RANURL has to carry
            // its own trailing separator when it is not empty. For example, RANURL "r=5&" is
            // written as r=5&amp;f=admin_project, which the browser reads back as
            // r=5&f=admin_project.
            pageContext.write("<b>ADMIN - PROJECT - </b><a href=\"i.cfm?");
            pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
            pageContext.write("f=admin_project\">List</a> / <a href=\"i.cfm?");
            pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
            pageContext.write("f=admin_content\">Back</a>");
            // The Refresh link is shown only in the detail view. It takes GAME from the session
            // scope, not from the url, and repeats the current url id.
            if (ParameterExists.call(pageContext, "url.ID")) {
                pageContext.write(" / <a href=\"i.cfm?f=admin_project&game=");
                pageContext.write(escapeHtml(pageContext.sessionScope().get(this.keys[2])));
                pageContext.write("&id=");
                pageContext.write(escapeHtml(pageContext.urlScope().get(KeyConstants._ID)));
                pageContext.write("\">Refresh</a>");
            }
            pageContext.write("<Br>&nbsp;<br>&nbsp;<br>");
        }
        finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n\r\n");
        // RC is reset to 0 on each request and serves as the running counter for the table-row ids
        // in whichever listing this request draws.
        pageContext.us().set(this.keys[3], ConstantsDouble._0);
        pageContext.write("\r\n\r\n");
        // A url ID selects the detail view: optional save, edit form and change log. Without one,
        // the else branch draws the sortable list.
        if (ParameterExists.call(pageContext, "url.ID")) {
            pageContext.write("\r\n");
            // The inner ternary is 0 only when IsNumeric is true, so the whole condition is 0 only
            // for a numeric id that contains no space. Anything else resets url ID to 0. For
            // example, "12" stays 12, while "12 " and "abc" both become 0.
            if (((Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO") != 0 ? 0 : 1) == 0 && !Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ") ? 0 : 1) != 0) {
                pageContext.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
            }
            pageContext.write("\r\n");
            pageContext.outputStart();
            try {
                // Loads the selected project into get. The form and the change comparison below
                // read its first row.
                final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:12");
                try {
                    query.hasBody(true);
                    // Every query on this page takes its datasource name from DS, and DS is read
                    // again each time a query is set up.
                    query.setDatasource(pageContext.us().get(this.keys[4]));
                    // Naming the result get makes its row readable below as the get collection.
                    // Later queries that use the same name replace it.
                    query.setName("get");
                    // This is the standard body-tag cycle. The SQL written inside the do/while
                    // loop becomes the tag body, doAfterBody decides whether to repeat it, doCatch
                    // receives anything thrown while writing it, and doFinally runs in every case.
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(query, doStartTag);
                        try {
                            do {
                                pageContext.write("select * from project where id=");
                                // The id has already passed the numeric, no-space check above or
                                // been set to 0 before it goes into the unquoted where id=. Every
                                // value placed into SQL on this page goes through writePSQ rather
                                // than write.
                                pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                pageContext.write(" limit 0,250");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch (Throwable t) {
                            query.doCatch(t);
                        }
                        finally {
                            // popBody has to mirror the initBody call above, which pushes a body
                            // only when the start tag did not return EVAL_BODY_INCLUDE.
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    // doEndTag finishes the query tag. Its SKIP_PAGE result is handled like the
                    // abort above.
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                }
                finally {
                    ((PageContextImpl)pageContext).reuse(query);
                }
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
            // A posted NAME field marks a save request. A plain link with only the id skips this
            // block and goes straight to the form.
            if (ParameterExists.call(pageContext, "form.NAME")) {
                pageContext.write("\r\n\r\n");
                // TEMPLOG collects the change note. It starts empty so that the Len tests below
                // can tell whether any field differed from the stored row.
                pageContext.us().set(this.keys[5], "");
                pageContext.write("\r\n\t");
                // Each editable field is trimmed in place before comparing, so leading or trailing
                // spaces alone do not count as a change, and the trimmed text is what is saved.
                pageContext.formScope().set(KeyConstants._NAME, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(KeyConstants._TYPE, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._TYPE))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[6], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[6]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(KeyConstants._DETAIL, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._DETAIL))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[7], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[7]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[8], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[8]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[9], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[9]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[10], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[10]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[11], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[11]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[12], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[12]))));
                pageContext.write("\r\n\t");
                pageContext.formScope().set(this.keys[13], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[13]))));
                pageContext.write("\r\n\r\n\t");
                // Textarea line breaks become <br> for storage; the form turns <br> back into CRLF
                // when it redisplays the text. For example, "a\r\nb" becomes "a<br>b".
                pageContext.formScope().set(KeyConstants._DETAIL, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._DETAIL)), "\r\n", "<br>", "ALL"));
                pageContext.write("\r\n\t");
                // Any carriage return left after the pair replacement is removed, so "a\rb"
                // becomes "ab". Bare line feeds are left unchanged.
                pageContext.formScope().set(KeyConstants._DETAIL, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._DETAIL)), Chr.call(pageContext, 13.0), "", "ALL"));
                pageContext.write("\r\n\r\n\r\n\t");
                // Name is compared with String.equals against the trimmed stored value, so case
                // matters: "Mine" against "mine" is noted as a change. The ternary gives 1, and
                // the block runs, only when the two strings differ.
                if ((Caster.toString(pageContext.formScope().get(KeyConstants._NAME)).equals(Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._NAME)))) ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    // Each entry begins with <br>, and both the old and the new value are
                    // HTML-escaped here, because the finished note is later shown in the change
                    // log without further escaping.
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed name from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._NAME)))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(KeyConstants._NAME))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                // Type uses the same exact String.equals test as name.
                if ((Caster.toString(pageContext.formScope().get(KeyConstants._TYPE)).equals(Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._TYPE)))) ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed type from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._TYPE)))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(KeyConstants._TYPE))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                // From here on, fields are compared with Operator.compare, where a result of 0
                // means equal, instead of String.equals. The entry is built in the same way as for
                // name and type.
                if ((Operator.compare(pageContext.formScope().get(this.keys[6]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[6])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Req.Level from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[6])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[6]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                // A description change is noted with a fixed phrase only, without the old or new
                // text.
                if ((Operator.compare(pageContext.formScope().get(KeyConstants._DETAIL), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._DETAIL)))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Description"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                // The credit, turn, research, project, activate, order and explore entries below
                // each follow the same pattern, differing only in key and label.
                if ((Operator.compare(pageContext.formScope().get(this.keys[7]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Req.Credit from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[7]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[8]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[8])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Req.Turn from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[8])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[8]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[9]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[9])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Req.ResearchID from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[9])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[9]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[10]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[10])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Req.ProjectID from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[10])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[10]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[11]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[11])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Activate from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[11])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[11]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[12]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[12])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Order By from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[12])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[12]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[13]), Trim.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[13])))) == 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t\t");
                    pageContext.us().set(this.keys[5], Caster.toString(pageContext.us().get(this.keys[5])).concat("<br>had changed Explore Flag from <u>".concat(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[13])))).concat("</u> to <u>").concat(escapeHtml(pageContext.formScope().get(this.keys[13]))).concat("</u>"));
                    pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n\r\n\t");
                // Blank REQPROJECT, ACTIVATE and ORDERBY are replaced with the string NULL only
                // after the change note is built, so the note still shows the blank value.
                if ((Operator.compare(pageContext.formScope().get(this.keys[10]), "") != 0 ? 0 : 1) != 0) {
                    pageContext.formScope().set(this.keys[10], "NULL");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[11]), "") != 0 ? 0 : 1) != 0) {
                    pageContext.formScope().set(this.keys[11], "NULL");
                }
                pageContext.write("\r\n\t");
                if ((Operator.compare(pageContext.formScope().get(this.keys[12]), "") != 0 ? 0 : 1) != 0) {
                    pageContext.formScope().set(this.keys[12], "NULL");
                }
                pageContext.write("\r\n\t");
                // strip the leading "<br>" from the change log
                if ((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[5])), 0.0) <= 0 ? 0 : 1) != 0) {
                    pageContext.us().set(this.keys[5], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[5])), 5.0, 99999.0));
                }
                pageContext.write("\r\n\r\n\t");
                // The UPDATE and the log INSERT run only when the note is non-empty. An unchanged
                // form still reaches the Saved! message further down.
                if ((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[5])), 0.0) <= 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n\r\n\t");
                    pageContext.outputStart();
                    try {
                        // This query is not given a name, so it leaves get untouched. Its body
                        // carries two statements separated by a semicolon.
                        final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:74");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pageContext.us().get(this.keys[4]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                pageContext.initBody(query, doStartTag);
                                try {
                                    do {
                                        pageContext.write("\r\n\t");
                                        // The id check is repeated inside the body, just before
                                        // the id is written into both statements.
                                        if (((Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO") != 0 ? 0 : 1) == 0 && !Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ") ? 0 : 1) != 0) {
                                            pageContext.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t");
                                        // Apostrophes in the name become backticks, and in the
                                        // type become spaces. For example, O'Neil is saved as
                                        // O`Neil, while the change note built earlier still shows
                                        // O'Neil.
                                        if (Operator.ct(pageContext.formScope().get(KeyConstants._NAME), "'")) {
                                            pageContext.formScope().set(KeyConstants._NAME, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME)), "'", "`", "ALL"));
                                        }
                                        pageContext.write("\r\n\t");
                                        if (Operator.ct(pageContext.formScope().get(KeyConstants._TYPE), "'")) {
                                            pageContext.formScope().set(KeyConstants._TYPE, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._TYPE)), "'", " ", "ALL"));
                                        }
                                        pageContext.write("\r\n\t");
                                        // Each numeric column falls back to 0 when its form value
                                        // is not numeric. For example, a blank credit field is
                                        // saved as 0.
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[6])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[6], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t");
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[7])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[7], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t");
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[8])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[8], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t\t");
                                        // ACTIVATE and ORDERBY were set to the string NULL when
                                        // blank. IsNumeric rejects that string, so they reach the
                                        // UPDATE as 0.
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[11])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[11], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t");
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[12])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[12], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t");
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[9])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[9], ConstantsDouble._0);
                                        }
                                        pageContext.write("\r\n\t\t");
                                        // REQPROJECT follows the same path: a blank value, already
                                        // turned into NULL above, is replaced with 0 here.
                                        if ((Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[10])), "NO") != 0 ? 0 : 1) != 0) {
                                            pageContext.formScope().set(this.keys[10], ConstantsDouble._0);
                                        }
                                        // name, type, reqlevel, detail, reqres and exploreflag are
                                        // written inside single quotes; credit, turn, activate,
                                        // orderby and reqproject are written without quotes.
                                        pageContext.write("\r\n\r\n\tupdate project set  name='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._NAME)));
                                        pageContext.write("',type='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._TYPE)));
                                        pageContext.write("',reqlevel='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[6])));
                                        pageContext.write("',detail='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(KeyConstants._DETAIL)));
                                        pageContext.write("',\r\n\tcredit=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[7])));
                                        pageContext.write(",turn=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[8])));
                                        pageContext.write(",activate=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[11])));
                                        pageContext.write(",orderby=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[12])));
                                        pageContext.write(",reqres='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[9])));
                                        pageContext.write("',reqproject=");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[10])));
                                        pageContext.write(",exploreflag='");
                                        pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[13])));
                                        pageContext.write("' where id=");
                                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                        // The log row is linked to the project through belongto,
                                        // which is the column the change-log query below filters
                                        // on.
                                        pageContext.write(";\r\n\tinsert into project_log (belongto, datetime, admin, notes) values (");
                                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                        pageContext.write(",");
                                        // The timestamp is the current server time from Now,
                                        // converted to a string. The change log later splits it
                                        // into a date and a time.
                                        pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
                                        pageContext.write(",'");
                                        // Left keeps at most the first 20 characters of the
                                        // session USERNAME, so a 25-character name is stored cut
                                        // to 20.
                                        pageContext.writePSQ(Left.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[14])), 20.0));
                                        pageContext.write("','");
                                        // notes receives TEMPLOG after its leading <br> has been
                                        // removed.
                                        pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[5])));
                                        pageContext.write("');\r\n\t");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                catch (Throwable t) {
                                    query.doCatch(t);
                                }
                                finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pageContext.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        }
                        finally {
                            ((PageContextImpl)pageContext).reuse(query);
                        }
                    }
                    finally {
                        pageContext.outputEnd();
                    }
                }
                pageContext.write("\r\n");
                pageContext.outputStart();
                try {
                    // Printed for every posted form, whether or not any field changed.
                    pageContext.write("<b>Saved!<br><br></b>");
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n");
                pageContext.outputStart();
                try {
                    // Reloads the row under the same name get so that the form below shows the
                    // values just saved, not those read before the update.
                    final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:91");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(this.keys[4]));
                        query.setName("get");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(query, doStartTag);
                            try {
                                do {
                                    pageContext.write("select * from project where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                    pageContext.write(" limit 0,250");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pageContext).reuse(query);
                    }
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n");
            }
            pageContext.write("\r\n\r\n");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n");
                // The form rows form the body of the nicetable custom tag, with its title
                // attribute set to no. The form element opens inside that body and is closed after
                // the tag.
                final CFTag tag = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_project.cfm:95");
                try {
                    tag.setAppendix("nicetable");
                    tag.hasBody(true);
                    tag.setDynamicAttribute(null, KeyConstants._title, "no");
                    int doStartTag = tag.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(tag, doStartTag);
                        try {
                            do {
                                // The form posts back to this page with the current id, so on the
                                // next request the save block above handles it.
                                pageContext.write("\r\n<tr><form action=\"i.cfm?");
                                pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
                                pageContext.write("f=admin_project&id=");
                                pageContext.write(escapeHtml(pageContext.urlScope().get(KeyConstants._ID)));
                                pageContext.write("\" method=post>\r\n<tr><td align=right>&nbsp;Name&nbsp;</td><td><input type=text name=name maxlength=30 size=20 value=\"");
                                // Each input is prefilled from the get row and escaped, because
                                // the value sits inside a double-quoted attribute.
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._NAME)));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Type&nbsp;</td><td><input type=text name=type maxlength=20 size=20 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._TYPE)));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Empire Level&nbsp;</td><td><input type=text name=\"reqlevel\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[6])));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right valign=top>&nbsp;<br>&nbsp;Description&nbsp;</td><td><textarea name=detail cols=50 rows=10 class=pic>");
                                // Reverses the save-time conversion: stored <br> becomes CRLF
                                // before escaping, so "a<br>b" appears in the textarea as two
                                // lines.
                                pageContext.write(escapeHtml(Replace.call(pageContext, Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._DETAIL)), "<br>", "\r\n", "ALL")));
                                pageContext.write("</textarea></td></tr>\r\n<tr><td align=right>&nbsp;Credit (Build)&nbsp;</td><td><input type=text name=\"credit\" size=20 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7])));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Turn (Build)&nbsp;</td><td><input type=text name=\"turn\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[8])));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;ResearchID Required&nbsp;</td><td><input type=text name=\"reqres\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[9])));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;ProjectID Required&nbsp;</td><td><input type=text name=\"reqproject\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[10])));
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Activate&nbsp;</td><td><input type=text name=\"activate\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[11])));
                                pageContext.write("\" class=pic> <font color=gray class=smallfont>hours before player can use this project</font></td></tr>\r\n<tr><td align=right>&nbsp;Order By&nbsp;</td><td><input type=text name=\"orderby\" size=4 value=\"");
                                pageContext.write(escapeHtml(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[12])));
                                // Yes is listed first and shows by default; No is marked selected
                                // only when the stored flag compares equal to 0.
                                pageContext.write("\" class=pic></td></tr>\r\n<tr><td align=right>&nbsp;Can be found&nbsp;</td><td><select name=exploreflag class=pic><option value=1>Yes</option><option value=0 ");
                                if ((Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[13]), 0.0) != 0 ? 0 : 1) != 0) {
                                    pageContext.write("selected");
                                }
                                pageContext.write(">No</option></select></td></tr>\r\n");
                            } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch (Throwable t) {
                            tag.doCatch(t);
                        }
                        finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            tag.doFinally();
                        }
                    }
                    if (tag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                }
                finally {
                    ((PageContextImpl)pageContext).reuse(tag);
                }
                pageContext.write("\r\n<br>\r\n<input type=submit value=\" Save \">&nbsp;&nbsp;<input type=button value=\" Back \" onclick=\"document.location='i.cfm?");
                // RANURL sits inside a single-quoted JavaScript string that is itself inside a
                // double-quoted onclick attribute, so it goes through escapeJs rather than
                // escapeHtml.
                pageContext.write(escapeJs(pageContext.urlScope().get(this.keys[1])));
                pageContext.write("f=admin_project';\"></form><br>\r\n<br><br>\r\n");
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n");
            pageContext.outputStart();
            try {
                pageContext.write("\r\n");
                // The id check is repeated before the log query writes the id into SQL.
                if (((Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO") != 0 ? 0 : 1) == 0 && !Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ") ? 0 : 1) != 0) {
                    pageContext.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
                }
                pageContext.write("\r\n");
                pageContext.outputStart();
                try {
                    // Reuses the name get for the log rows. This query must stay after the form,
                    // which reads the project row from get.
                    final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:117");
                    try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(this.keys[4]));
                        query.setName("get");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(query, doStartTag);
                            try {
                                do {
                                    pageContext.write("select datetime, admin, notes from project_log where belongto=");
                                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                    // Newest entries come first because of ordering by log id
                                    // descending, with at most 250 rows.
                                    pageContext.write(" order by id desc limit 0,250");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable t) {
                                query.doCatch(t);
                            }
                            finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pageContext).reuse(query);
                    }
                }
                finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n");
                // The Change Log heading and table are drawn only when at least one log row
                // exists; with 0 rows, nothing is written for this section.
                if ((Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._GET)), 0.0) <= 0 ? 0 : 1) != 0) {
                    pageContext.write("\r\n<br><br><b>Change Log</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr align=center class=table_row0>\r\n<td>&nbsp;Server datetime&nbsp;</td><td>&nbsp;Details&nbsp;</td></tr>\r\n");
                    // The loop saves the current row, adds the query so its columns resolve by
                    // name, and in finally restores the row, removes the query and releases the
                    // iterator, even if a write fails.
                    final lucee.runtime.type.Query result = pageContext.getQuery("get");
                    final int contextId = pageContext.getId();
                    final int currentRow = result.getCurrentrow(contextId);
                    if ((result.getRecordcount() <= 0 ? 0 : 1) != 0) {
                        final int min = 1;
                        // The iterator covers rows 1 through the record count, so 3 rows visit 1,
                        // 2 and 3.
                        final NumberIterator iterator = NumberIterator.load(min, result.getRecordcount());
                        pageContext.us().addQuery(result);
                        int row;
                        try {
                            for (row = min - 1; iterator.isValid(row + 1) && result.go(iterator.current(), contextId); row = iterator.current()) {
                                pageContext.write("\r\n");
                                // RC rises by one per row, so the first row's id is n_20 followed
                                // by 1, which gives n_201, then n_202, and so on.
                                pageContext.us().set(this.keys[3], Operator.plusRef(pageContext.us().get(this.keys[3]), ConstantsDouble._1));
                                pageContext.write("\r\n<tr class=table_row1 valign=top id=\"n_20");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                                pageContext.write("\" onmouseover=\"NLcso('n_20");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                                pageContext.write("');\" onmouseout=\"NLcso2('n_20");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                                pageContext.write("');\"><td class=smallfont nowrap width=99%><font color=gray>&nbsp;");
                                // DATETIME appears as a year-month-day date on one line and a
                                // 12-hour time with its marker on the next.
                                pageContext.write(DateFormat.call(pageContext, pageContext.us().get(this.keys[15]), "yyyy-mm-dd"));
                                pageContext.write("&nbsp;<br>&nbsp;");
                                pageContext.write(TimeFormat.call(pageContext, pageContext.us().get(this.keys[15]), "hh:mm tt"));
                                pageContext.write("&nbsp;</font></td><td class=smallfont nowrap width=99%><font color=gray>&nbsp;");
                                // The ADMIN column is escaped because it holds the stored user
                                // name.
                                pageContext.write(escapeHtml(pageContext.us().get(this.keys[16])));
                                pageContext.write(" &nbsp;");
                                // NOTES is written unescaped so that the <br> and <u> markup built
                                // at save time renders. The old and new values inside that markup
                                // were escaped when the note was built.
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[17])));
                                pageContext.write("</font></td></tr>\r\n");
                            }
                        }
                        finally {
                            result.go(currentRow, contextId);
                            pageContext.us().removeQuery();
                            NumberIterator.release(iterator);
                        }
                    }
                    pageContext.write("\r\n</table></td></tr></table>\r\n");
                }
                pageContext.write("\r\n");
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n");
        }
        else {
            pageContext.write("\r\n\r\n\t");
            // A url sort is stored in the client scope. Without one, a stored choice is copied
            // back into url SORT so the query below sees it. For example, visiting once with
            // sort=name makes later plain visits sort by name too.
            if (ParameterExists.call(pageContext, "url.SORT")) {
                pageContext.write("\r\n\t\t");
                pageContext.clientScope().set(this.keys[18], pageContext.urlScope().get(this.keys[19]));
                pageContext.write("\r\n\t");
            }
            else if (ParameterExists.call(pageContext, "client.ADMIN_PROJECT_SORT")) {
                pageContext.write("\r\n\t\t");
                pageContext.urlScope().set(this.keys[19], pageContext.clientScope().get(this.keys[18]));
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n\r\n\t");
            pageContext.outputStart();
            try {
                // Lists projects into get, capped at 250 rows, ordered by the chosen column or by
                // id.
                final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_project.cfm:139");
                try {
                    query.hasBody(true);
                    query.setDatasource(pageContext.us().get(this.keys[4]));
                    query.setName("get");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        pageContext.initBody(query, doStartTag);
                        try {
                            do {
                                pageContext.write("select * from project order by ");
                                if (ParameterExists.call(pageContext, "url.SORT")) {
                                    // only a bare column name may go into ORDER BY
                                    final String sort = Caster.toString(pageContext.urlScope().get(this.keys[19]));
                                    // For example, name or type_2 passes, while "name desc" fails
                                    // on the space and the list falls back to id.
                                    if (sort.matches("[A-Za-z0-9_]+")) {
                                        pageContext.writePSQ(sort);
                                    }
                                    else {
                                        pageContext.write("id");
                                    }
                                }
                                else {
                                    pageContext.write("id");
                                }
                                pageContext.write(" limit 0,250");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch (Throwable t) {
                            query.doCatch(t);
                        }
                        finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pageContext.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                }
                finally {
                    ((PageContextImpl)pageContext).reuse(query);
                }
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n\t");
            pageContext.outputStart();
            try {
                // Each sort link keeps the RANURL prefix and sets sort, which the block above then
                // stores in the client scope.
                pageContext.write("\r\nSort by <a href=\"i.cfm?");
                pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
                pageContext.write("f=admin_project&sort=id\">ID</a> . <a href=\"i.cfm?");
                pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
                pageContext.write("f=admin_project&sort=name\">Name</a> . <a href=\"i.cfm?");
                pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
                pageContext.write("f=admin_project&sort=type\">Type</a><br><img src=i/w/sp_.gif height=3><br>\r\n<table cellspacing=1 cellpadding=1 border=0 class=table_back width=250>\r\n<tr align=center class=table_row0><td>&nbsp;Name&nbsp;</td><td>&nbsp;Type&nbsp;</td><td>&nbsp;Level&nbsp;</td></tr>\r\n");
                final lucee.runtime.type.Query result = pageContext.getQuery("get");
                final int contextId = pageContext.getId();
                final int currentRow = result.getCurrentrow(contextId);
                if ((result.getRecordcount() <= 0 ? 0 : 1) != 0) {
                    final int min = 1;
                    final NumberIterator iterator = NumberIterator.load(min, result.getRecordcount());
                    pageContext.us().addQuery(result);
                    int row;
                    try {
                        // Same iteration pattern as the change log, with RC again numbering the
                        // rows n_201, n_202 and so on.
                        for (row = min - 1; iterator.isValid(row + 1) && result.go(iterator.current(), contextId); row = iterator.current()) {
                            pageContext.write("\r\n");
                            pageContext.us().set(this.keys[3], Operator.plusRef(pageContext.us().get(this.keys[3]), ConstantsDouble._1));
                            pageContext.write("\r\n<tr class=table_row1 id=\"n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                            pageContext.write("\" onmouseover=\"NLcso('n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                            pageContext.write("');\" onmouseout=\"NLcso2('n_20");
                            pageContext.write(Caster.toString(pageContext.us().get(this.keys[3])));
                            // Each name links to the detail view for its id, using the same RANURL
                            // prefix as the header links.
                            pageContext.write("');\"><td align=left nowrap>&nbsp;<a href=\"i.cfm?");
                            pageContext.write(escapeHtml(pageContext.urlScope().get(this.keys[1])));
                            pageContext.write("f=admin_project&id=");
                            // Within the loop, ID, NAME, TYPE and REQLEVEL resolve to the current
                            // row's columns because the query was added above, and each value is
                            // escaped.
                            pageContext.write(escapeHtml(pageContext.us().get(KeyConstants._ID)));
                            pageContext.write("\">");
                            pageContext.write(escapeHtml(pageContext.us().get(KeyConstants._NAME)));
                            pageContext.write("</a>&nbsp;</td><td align=left>&nbsp;");
                            pageContext.write(escapeHtml(pageContext.us().get(KeyConstants._TYPE)));
                            pageContext.write("&nbsp;</td><td align=center>&nbsp;");
                            pageContext.write(escapeHtml(pageContext.us().get(this.keys[6])));
                            pageContext.write("&nbsp;</td></tr>\r\n");
                        }
                    }
                    finally {
                        result.go(currentRow, contextId);
                        pageContext.us().removeQuery();
                        NumberIterator.release(iterator);
                    }
                }
                pageContext.write("\r\n</table>\r\n\t");
            }
            finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        return null;
    }
    
    /**
     * No functions are declared, since udfs is empty, so there is nothing to dispatch and null is
     * returned.
     */
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }
    
    /**
     * The page declares no thread bodies, so this does nothing.
     */
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }
    
    /**
     * Hands back the supplied default unchanged.
     */
    public final Object udfDefaultValue(final PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }
    
    /**
     * This replaces the five HTML-significant characters so a value can sit in element text or in
     * a single- or double-quoted attribute. For example, a<b becomes a&lt;b. The result is never
     * shorter than the input.
     */
    private static String escapeHtml(final Object value) throws PageException {
        // The value is converted with Caster.toString before the scan, and any failure there
        // propagates as a PageException to the page.
        final String s = Caster.toString(value);
        // The input length is only the starting capacity; the builder grows as entity references
        // are appended.
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // &#39; is the numeric reference for the apostrophe, so O'Neil becomes O&#39;Neil.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    private static String escapeJs(final Object value) throws PageException {
        final String s = Caster.toString(value);
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            }
            else {
                sb.append(String.format("\\u%04x", (int)c));
            }
        }
        return sb.toString();
    }
    
    /**
     * Interns the 20 key names once per instance. call reads them by position, for example keys[0]
     * ADMINFLAG, keys[4] DS and keys[14] USERNAME, so inserting a name shifts every later index.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("RANURL"), KeyImpl.intern("GAME"), KeyImpl.intern("RC"), KeyImpl.intern("DS"), KeyImpl.intern("TEMPLOG"), KeyImpl.intern("REQLEVEL"), KeyImpl.intern("CREDIT"), KeyImpl.intern("TURN"), KeyImpl.intern("REQRES"), KeyImpl.intern("REQPROJECT"), KeyImpl.intern("ACTIVATE"), KeyImpl.intern("ORDERBY"), KeyImpl.intern("EXPLOREFLAG"), KeyImpl.intern("USERNAME"), KeyImpl.intern("DATETIME"), KeyImpl.intern("ADMIN"), KeyImpl.intern("NOTES"), KeyImpl.intern("ADMIN_PROJECT_SORT"), KeyImpl.intern("SORT") };
    }
}
