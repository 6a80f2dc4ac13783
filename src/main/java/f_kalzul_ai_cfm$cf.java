/*
 * Renders a cached report of the top NPC killers for three game servers, wrapped in the
 * cf_nicecache custom tag. The cache variable name depends on whether frf equals "f.cfm". Inside
 * the tag body, output is produced only when url.nicecache_display equals 1. For each server 2, 1
 * and 0 in turn, a grouped query (k) finds the attack sources, a second query (ul) loads their
 * user rows, and per-user variables pass nickname, power and planet count to the table loop. A
 * footer with two help links follows the three server sections.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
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
import lucee.runtime.util.VariableUtilImpl;

/**
 * The page runs only through call(); it defines no UDFs or threads, so the UDF and thread hooks
 * below are inert.
 */
public final class f_kalzul_ai_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned lookup keys, indexed by position: 0 FRF, 1 TEMPF, 2 NICECACHE_DISPLAY, 3 DS, 4
     * TEMPSERVER, 5 IDIR, 6 SOURCE, 7 NIC, 8 POWER, 9 PLANETCOUNT, 10 XW, 11 TOTAL. Reordering
     * this array breaks every keys[n] reference in call().
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public f_kalzul_ai_cfm$cf(final PageSource source) {
        // Keys must exist before anything else touches this.keys, so initialisation runs first.
        initKeys();
        this.imports = new ImportDefintion[0];
        // An empty UDF table matches udfCall and udfDefaultValue, which serve no functions.
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * This getter and the ones after it return fixed metadata about the page source; none is
     * computed at call time.
     */
    @Override
    public final long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public final ImportDefintion[] getImportDefintions() {
        // A fresh empty array is returned each time, equal in content to the empty imports field.
        return new ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1587788479923L;
    }

    @Override
    public final long getSourceLength() {
        return 2660L;
    }

    @Override
    public final long getCompileTime() {
        return 1587788481759L;
    }

    @Override
    public final int getHash() {
        return -1961395885;
    }

    @Override
    public final Object call(final PageContext pageContext) throws Throwable {
        // Operator.compare returns 0 on equality, so tempf becomes 1 for the "f.cfm" entry page
        // and 2 otherwise; the value feeds the cache variable name below.
        if (Operator.compare(pageContext.us().get(this.keys[0]), "f.cfm") == 0) {
            pageContext.us().set(this.keys[1], ConstantsDouble._1);
            pageContext.write("\r\n");
        }
        else {
            pageContext.us().set(this.keys[1], ConstantsDouble._2);
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n\r\n");
        // Obtains a pooled CFTag instance; the finally block hands it back through reuse() even if
        // the body throws.
        final CFTag cfTag = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_kalzul_ai.cfm:6");
        try {
            // The appendix turns the generic "cf_" tag into cf_nicecache.
            cfTag.setAppendix("nicecache");
            cfTag.hasBody(true);
            cfTag.setDynamicAttribute(null, KeyConstants._time, "900");
            // The cache name is "f_kalzulai" plus tempf's string form, so the two branches above
            // keep two separate cached copies.
            cfTag.setDynamicAttribute(null, KeyConstants._var, "f_kalzulai" + Caster.toString(pageContext.us().get(this.keys[1])));
            final int evalTag = cfTag.doStartTag();
            // The body runs only when the custom tag does not return SKIP_BODY; a cached copy can
            // therefore replace the whole report.
            if (evalTag != Tag.SKIP_BODY) {
                pageContext.initBody(cfTag, evalTag);
                try {
                    do {
                        // Everything in the body is gated on url.nicecache_display comparing equal
                        // to 1; for any other value the body writes nothing.
                        if (Operator.compare(pageContext.urlScope().get(this.keys[2]), 1.0) == 0) {
                            pageContext.write("\r\n\r\n");
                            // Splitting "2,1,0" yields a three-element array, so the server
                            // sections always appear in the order 2, 1, 0.
                            final Array listToArrayRemoveEmpty = ListUtil.listToArrayRemoveEmpty("2,1,0", ",");
                            final int len = listToArrayRemoveEmpty.size();
                            // The reference resolves the variable "tempserver" once, and each loop
                            // pass assigns it through set().
                            final VariableReference tempServerRef = VariableInterpreter.getVariableReference(pageContext, "tempserver");
                            for (int i = 1; i <= len; ++i) {
                                // The array is 1-based, so getE(i) for i = 1..3 gives "2", "1",
                                // "0".
                                tempServerRef.set(pageContext, listToArrayRemoveEmpty.getE(i));
                                pageContext.write("\r\n\t");
                                // outputStart/outputEnd bracket an output region, and the finally
                                // keeps them paired when the query fails.
                                pageContext.outputStart();
                                try {
                                    final Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_kalzul_ai.cfm:9");
                                    try {
                                        query.hasBody(true);
                                        // The datasource comes from the page variable ds, and the
                                        // result is stored under the name "k" for the later reads.
                                        query.setDatasource(pageContext.us().get(this.keys[3]));
                                        query.setName("k");
                                        final int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            pageContext.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    // The table name is built by appending tempserver,
                                                    // so for server 2 the query reads event_attack2.
                                                    pageContext.write("select source, count(id) as total from event_attack");
                                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[4])));
                                                    pageContext.write(" where target in (select id from userai where server=");
                                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[4])));
                                                    // Counts wins (winflag=1) per source against AI
                                                    // targets on the same server, inside a fixed
                                                    // datetime window, keeping the 50 largest totals in
                                                    // descending order.
                                                    pageContext.write(") and winflag=1 and datetime>='2008-05-03 09:00' and datetime<='2008-05-10 17:00' group by source order by total desc limit 0,50;");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch (Throwable t) {
                                                // Any throwable from building the SQL is passed to
                                                // the tag's doCatch, which decides whether it
                                                // propagates.
                                                query.doCatch(t);
                                            }
                                            finally {
                                                // popBody is needed only when initBody pushed a body
                                                // buffer, which happens for any start result other
                                                // than EVAL_BODY_INCLUDE.
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    pageContext.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        // SKIP_PAGE from doEndTag stops the rest of the page by
                                        // throwing a page-scope Abort.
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
                                pageContext.write("\r\n\r\n\t");
                                // The user lookup runs only if k has rows. This guard also keeps
                                // the IN list below from being empty.
                                if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._K)), 0.0) > 0) {
                                    pageContext.write("\r\n\t\t");
                                    pageContext.outputStart();
                                    try {
                                        pageContext.write("<font class=cy>Top NPC Killers > ");
                                        // The heading name is read from a server-scope variable
                                        // chosen by tempserver, e.g. server.chat_uc_2 for server
                                        // 2.
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "server.chat_uc_" + Caster.toString(pageContext.us().get(this.keys[4])) })));
                                        pageContext.write("</font><br><img src=");
                                        // idir is used as a URL prefix for the spacer image.
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[5])));
                                        pageContext.write("sp_.gif height=5><br>");
                                    }
                                    finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n\t\t");
                                    pageContext.outputStart();
                                    try {
                                        final Query query2 = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_kalzul_ai.cfm:13");
                                        try {
                                            query2.hasBody(true);
                                            query2.setDatasource(pageContext.us().get(this.keys[3]));
                                            // This second query is stored as "ul" and fetched back
                                            // by that name right after it runs.
                                            query2.setName("ul");
                                            final int doStartTag2 = query2.doStartTag();
                                            if (doStartTag2 != Tag.SKIP_BODY) {
                                                pageContext.initBody(query2, doStartTag2);
                                                try {
                                                    do {
                                                        pageContext.write("select id,nic,power,planetcount from `user` where id in (");
                                                        // ValueList joins k's source column with commas, so
                                                        // sources 17 and 42 produce "id in (17,42)".
                                                        pageContext.write(ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._K), this.keys[6]), pageContext)));
                                                        pageContext.write(")");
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
                                    pageContext.write("\r\n\t\t");
                                    // getQuery retrieves the result just named "ul" so its rows
                                    // can be walked.
                                    final lucee.runtime.type.Query query3 = pageContext.getQuery("ul");
                                    final int id = pageContext.getId();
                                    // The current row is saved so the finally block can restore it
                                    // after the loop moves the cursor.
                                    final int currentrow = query3.getCurrentrow(id);
                                    if (query3.getRecordcount() > 0) {
                                        final int from = 1;
                                        // The iterator covers rows 1 to recordcount. The outer
                                        // check has already skipped empty results.
                                        final NumberIterator iterator = NumberIterator.load(from, query3.getRecordcount());
                                        // Adding the query to the undefined scope makes bare names
                                        // such as id, nic and power resolve to the current row's
                                        // columns.
                                        pageContext.us().addQuery(query3);
                                        int lastRow = from - 1;
                                        try {
                                            // store each user's nic/power/planetcount as user<id>... variables
                                            while (iterator.isValid(lastRow + 1) && query3.go(iterator.current(), id)) {
                                                // lastRow records the row just visited, so isValid
                                                // tests the next index on the following pass.
                                                lastRow = iterator.current();
                                                pageContext.write("\r\n\t\t\t");
                                                // The variable name embeds the row's id, so user 17
                                                // yields user17nic; power and planetcount follow the
                                                // same pattern.
                                                pageContext.setVariable("user" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "nic", pageContext.us().get(this.keys[7]));
                                                pageContext.write("\r\n\t\t\t");
                                                pageContext.setVariable("user" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "power", pageContext.us().get(this.keys[8]));
                                                pageContext.write("\r\n\t\t\t");
                                                pageContext.setVariable("user" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "planetcount", pageContext.us().get(this.keys[9]));
                                                pageContext.write("\r\n\t\t");
                                            }
                                        }
                                        finally {
                                            query3.go(currentrow, id);
                                            // removeQuery undoes addQuery so column names stop
                                            // shadowing variables once the loop ends, even after
                                            // an exception.
                                            pageContext.us().removeQuery();
                                            NumberIterator.release(iterator);
                                        }
                                    }
                                    pageContext.write("\r\n\t\t");
                                    pageContext.outputStart();
                                    try {
                                        pageContext.write("\r\n<table cellspacing=0 cellpadding=0 class=t>\r\n<tr class=tb0 align=center><td>#</td><td>");
                                        // Each column label is read from an application-scope
                                        // variable whose name ends with the value of xw.
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1544_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                        pageContext.write("</td><td colspan=2>");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1545_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                        pageContext.write("</td><td>");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1546_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                        pageContext.write("</td><td>");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1547_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                        pageContext.write("</td></tr>\r\n\t\t\t");
                                        // The table walks k, not ul, so rows keep k's descending
                                        // total order.
                                        final lucee.runtime.type.Query query4 = pageContext.getQuery("k");
                                        final int id2 = pageContext.getId();
                                        final int currentrow2 = query4.getCurrentrow(id2);
                                        if (query4.getRecordcount() > 0) {
                                            final int from2 = 1;
                                            final NumberIterator iterator2 = NumberIterator.load(from2, query4.getRecordcount());
                                            // With k pushed into scope, source, total and
                                            // currentrow below refer to k's current row.
                                            pageContext.us().addQuery(query4);
                                            int lastRow2 = from2 - 1;
                                            try {
                                                while (iterator2.isValid(lastRow2 + 1) && query4.go(iterator2.current(), id2)) {
                                                    lastRow2 = iterator2.current();
                                                    pageContext.write("\r\n\t\t\t\t");
                                                    // A k row is printed only if a matching user row set
                                                    // user<source>nic; sources without a user row are
                                                    // skipped.
                                                    if (IsDefined.call(pageContext, "user" + Caster.toString(pageContext.us().get(this.keys[6])) + "nic")) {
                                                        pageContext.write("\r\n<tr><td align=center width=1 nowrap>");
                                                        // The row number is k's currentrow, not a count of
                                                        // printed rows. If source 42 in row 2 has no user
                                                        // row and row 3 does, the table shows 1 and 3.
                                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._CURRENTROW)));
                                                        pageContext.write("</td><td width=1 nowrap align=right>");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[11])));
                                                        pageContext.write("</td><td width=1 nowrap><a href=");
                                                        // Both links point back to the page named by frf,
                                                        // passing the source id as eid or uid.
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[0])));
                                                        pageContext.write("?f=mi_intel&eid=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[6])));
                                                        pageContext.write("><img src=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[5])));
                                                        pageContext.write("letter_v.gif></a></td><td><a href=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[0])));
                                                        pageContext.write("?f=mi_attack2&uid=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[6])));
                                                        pageContext.write(">");
                                                        // The nickname is read back by name through Evaluate
                                                        // and HTML-escaped before it is written.
                                                        pageContext.write(escapeHtml(Caster.toString(Evaluate.call(pageContext, new Object[] { "user" + Caster.toString(pageContext.us().get(this.keys[6])) + "nic" }))));
                                                        pageContext.write("</td><td align=right>");
                                                        // The mask of underscores and commas groups digits
                                                        // with separators and pads with spaces; Trim strips
                                                        // that padding before output.
                                                        pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "user" + Caster.toString(pageContext.us().get(this.keys[6])) + "power" }), "_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                                        pageContext.write("</td><td align=right>");
                                                        pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "user" + Caster.toString(pageContext.us().get(this.keys[6])) + "planetcount" }), "_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                                        pageContext.write("</td>\r\n\t\t\t\t");
                                                    }
                                                    pageContext.write("\r\n\t\t\t");
                                                }
                                            }
                                            finally {
                                                // The saved row of k is restored and k is removed
                                                // from scope whether the loop ends normally or
                                                // throws.
                                                query4.go(currentrow2, id2);
                                                pageContext.us().removeQuery();
                                                NumberIterator.release(iterator2);
                                            }
                                        }
                                        // A table is written for each server whose k result has
                                        // rows, followed by spacing before the next server.
                                        pageContext.write("\r\n</table>\r\n<br><br><br>\r\n\t\t");
                                    }
                                    finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n\t");
                                }
                                pageContext.write("\r\n");
                            }
                            pageContext.write("\r\n\r\n\r\n");
                            // The footer is written once, after all three server sections, and
                            // only inside the nicecache_display branch.
                            pageContext.outputStart();
                            try {
                                pageContext.write("\r\n<font class=black>&nbsp;<font class=fsg>");
                                // The footer title and both link labels are chosen by xw, just
                                // like the table headers.
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd779_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                pageContext.write("</font>&nbsp;</font>\r\n<table cellpadding=2 class=tranbox><tr class=tranbox2><td>\r\n<a href=hef.cfm?f=he_detail&hi=88974&ch=0 target=_blank><img src=http://img.site.example/i/w/b_ar.gif> ");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1548_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                pageContext.write("</a><br><img src=");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[5])));
                                pageContext.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?f=he_detail&hi=88974&ch=0 target=_blank><img src=http://img.site.example/i/w/b_ar.gif> ");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1549_" + Caster.toString(pageContext.us().get(this.keys[10])) })));
                                pageContext.write("</a>\r\n</td></tr></table>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                        }
                    } while (cfTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t3) {
                    // A throwable from anywhere in the body, including the nested queries, reaches
                    // the custom tag's doCatch.
                    cfTag.doCatch(t3);
                }
                finally {
                    // Same rule as for the queries: only a buffered body start pushed a body that
                    // now has to be popped.
                    if (evalTag != Tag.EVAL_BODY_INCLUDE) {
                        pageContext.popBody();
                    }
                    cfTag.doFinally();
                }
            }
            // A SKIP_PAGE result ends the page, so the trailing newline below is not written.
            if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pageContext).reuse(cfTag);
        }
        pageContext.write("\r\n");
        // The page produces only output and returns no value.
        return null;
    }

    @Override
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int udfIndex) throws Throwable {
        // No UDFs are defined, so any index gives null.
        return null;
    }

    @Override
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }

    @Override
    public final Object udfDefaultValue(final PageContext pageContext, final int udfIndex, final int argIndex, final Object defaultValue) {
        // With no UDFs, the caller's default is handed back unchanged.
        return defaultValue;
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. "a<b" becomes "a&lt;b". Other
     * characters pass through unchanged, and an empty string returns empty.
     */
    private static String escapeHtml(final String s) {
        // The builder starts at the input length; escapes that add characters just make it grow.
        final StringBuilder sb = new StringBuilder(s.length());
        for (final char c : s.toCharArray()) {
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

    private final void initKeys() {
        // Names are interned upper-case keys, so scope lookups through them are case-insensitive.
        this.keys = new Collection.Key[] { KeyImpl.intern("FRF"), KeyImpl.intern("TEMPF"), KeyImpl.intern("NICECACHE_DISPLAY"), KeyImpl.intern("DS"), KeyImpl.intern("TEMPSERVER"), KeyImpl.intern("IDIR"), KeyImpl.intern("SOURCE"), KeyImpl.intern("NIC"), KeyImpl.intern("POWER"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("XW"), KeyImpl.intern("TOTAL") };
    }
}
