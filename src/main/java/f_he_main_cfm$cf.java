/*
 * Renders a page of forum and help-center tables followed by a list of guides and admins, all
 * inside the call method, which writes HTML straight to the page context. Each of the two blocks
 * is wrapped in a cf_nicecache custom tag call and produces output only when the URL variable
 * NICECACHE_DISPLAY equals 1. The first block takes the headline figures from application
 * variables under a named lock, or recomputes them with a query when A_POST is absent. It then
 * runs eight count queries that build dynamically named variables such as detail<id>, post<type>
 * and reply<type>, which the two table loops read back through IsDefined and Evaluate. The second
 * block walks parallel id and name lists held in application scope, marks users it judges offline
 * in grey, and every scope lookup goes through the keys array that initKeys fills before anything
 * else runs.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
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
 * Page class whose call method does all of the rendering; the udfs array is set to zero length in
 * the constructor, so the function and thread hooks further down have nothing to dispatch to.
 */
public final class f_he_main_cfm$cf extends PageImpl {
    /**
     * Set to an empty array in the constructor and never filled, and getImportDefintions builds
     * its own empty array instead of returning this field.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys read by position throughout call. Positions used: 0 NICECACHE_DISPLAY, 1
     * SERVER_TYPE, 2 to 9 pairs of formatted page variables and application-level figures (for
     * example 2 HEF_POST and 3 HE_BOTTOM_POST), 10 DS, 11 to 14 the POST, POST2, REPLY and REPLY2
     * columns of query t, 15 TOTAL, 16 SECTION, 17 IDLIST, 18 T_DETAIL, 19 RC, 20 to 22 the guide
     * list, NIC and guide name list, 23 ONLINEFLAG, 24 APPLICATIONNAME, 25 XW, 26 and 27 the admin
     * lists, 28 GC_USERONLINE_LIST.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so the keys array is in place before anything can call into the page;
     * the page source is attached last.
     */
    public f_he_main_cfm$cf(PageSource pageSource) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(pageSource);
    }

    /**
     * The metadata getters below return fixed constants rather than inspecting the page source at
     * runtime, so their values change only when the class itself is replaced.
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
        return 1584228904935L;
    }
    @Override
    public final long getSourceLength() {
        return 10216L;
    }
    @Override
    public final long getCompileTime() {
        return 1586647090645L;
    }
    @Override
    public final int getHash() {
        return -1429652536;
    }

    @Override
    public final Object call(final PageContext pageContext) throws Throwable {
        // The cast assumes the page context is a PageContextImpl, because the tag pooling methods
        // use and reuse are reached through that type; any other PageContext implementation makes
        // the cast throw before any output is written.
        final PageContextImpl pci = (PageContextImpl)pageContext;
        // Takes a CFTag instance from the page context's pool; with the prefix cf_ and the
        // appendix set next, it invokes the custom tag cf_nicecache. Every use in this method is
        // matched by a reuse in a finally block, so the instance goes back to the pool even when
        // the body throws or the page aborts.
        final CFTag cacheTag = (CFTag)pci.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_he_main.cfm:1");
        try {
            cacheTag.setAppendix("nicecache");
            cacheTag.hasBody(true);
            // Both attributes are passed as strings through setDynamicAttribute: var is f_he_main
            // and time is 99999 here, while the second block further down passes f_he_guidelist
            // and 120.
            cacheTag.setDynamicAttribute(null, KeyConstants._var, "f_he_main");
            cacheTag.setDynamicAttribute(null, KeyConstants._time, "99999");
            // The start result governs everything inside this block: SKIP_BODY skips the body
            // entirely, so none of the queries, locks or HTML below run, and the code goes
            // straight to doEndTag.
            final int cacheStart = cacheTag.doStartTag();
            if (cacheStart != Tag.SKIP_BODY) {
                // initBody prepares body handling for the start result; the matching popBody in
                // the finally block runs only when the start result was not EVAL_BODY_INCLUDE,
                // keeping the body stack balanced.
                pageContext.initBody(cacheTag, cacheStart);
                try {
                    // The body is a do-while so it runs at least once and repeats for as long as
                    // doAfterBody answers EVAL_BODY_AGAIN.
                    do {
                        // forum overview, rendered when url.nicecache_display is 1
                        if (Operator.compare(pageContext.urlScope().get(this.keys[0]), 1.0) == 0) {
                            // Operator.compare against 1.0 is numeric, so a URL value of 1 or 1.0
                            // selects this branch, while any other value leaves the tag body
                            // empty.
                            pageContext.write("\r\n\r\n");
                            // Read lock on a name shared with the exclusive lock in the A_POST
                            // branch below, so these reads of the application figures cannot
                            // overlap that branch's writes; several read-only holders may run
                            // together.
                            final Lock lockTag = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he_main.cfm:3");
                            try {
                                // The lock name is SERVER_TYPE followed by _he_bottom; for example
                                // a SERVER_TYPE of GC gives the name GC_he_bottom, so each server
                                // type has its own lock.
                                lockTag.setName(Caster.toString(pageContext.applicationScope().get(this.keys[1])) + "_he_bottom");
                                lockTag.setType("ReadOnly");
                                // The timeout is three seconds and is given as a string, as the
                                // tag setter here takes it.
                                lockTag.setTimeout("3");
                                lockTag.setId("59659");
                                final int lockStart = lockTag.doStartTag();
                                if (lockStart != Tag.SKIP_BODY) {
                                    pageContext.initBody(lockTag, lockStart);
                                    try {
                                        do {
                                            pageContext.write("\r\n\t");
                                            // Only application.HE_BOTTOM_POST is tested; the other
                                            // three application figures are read without their own
                                            // check, which relies on all four being written
                                            // together, as the exclusive lock block below does.
                                            if (ParameterExists.call(pageContext, "application.HE_BOTTOM_POST")) {
                                                pageContext.write("\r\n\t\t");
                                                // Copies the newest hef id into HEF_POST as display
                                                // text. The mask places digit slots with comma
                                                // grouping and pads with spaces, and Trim removes
                                                // that padding; for example 1234567 becomes
                                                // 1,234,567.
                                                pageContext.us().set(this.keys[2], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.applicationScope().get(this.keys[3]), "_,_,_,_,_,_,_,_,_")));
                                                pageContext.write("\r\n\t\t");
                                                // HE_BOTTOM_POST2 feeds HE_POST; in the query t
                                                // below the POST2 column comes from the he table, so
                                                // the he figure carries the 2 suffix in application
                                                // scope but not in the page variable.
                                                pageContext.us().set(this.keys[4], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.applicationScope().get(this.keys[5]), "_,_,_,_,_,_,_,_,_")));
                                                pageContext.write("\r\n\t\t");
                                                // HE_BOTTOM_REPLY, filled from the REPLY column of
                                                // query t which reads hef2, becomes HEF_REPLY.
                                                pageContext.us().set(this.keys[6], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.applicationScope().get(this.keys[7]), "_,_,_,_,_,_,_,_,_")));
                                                pageContext.write("\r\n\t\t");
                                                // HE_BOTTOM_REPLY2, filled from REPLY2 which reads
                                                // he2, becomes HE_REPLY; these four page variables
                                                // are the ones the section headers later reach
                                                // through Evaluate of FILE followed by _post or
                                                // _reply.
                                                pageContext.us().set(this.keys[8], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.applicationScope().get(this.keys[9]), "_,_,_,_,_,_,_,_,_")));
                                                pageContext.write("\r\n\t");
                                            }
                                            pageContext.write("\r\n");
                                        } while (lockTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch (Throwable t) {
                                        // Any throwable from the body is handed to the tag's
                                        // doCatch rather than propagating straight out of this
                                        // block, and doFinally runs afterwards in every case.
                                        lockTag.doCatch(t);
                                    }
                                    finally {
                                        // Mirrors initBody: a body buffer exists only when the
                                        // start result was something other than EVAL_BODY_INCLUDE,
                                        // so only then is it popped.
                                        if (lockStart != Tag.EVAL_BODY_INCLUDE) {
                                            pageContext.popBody();
                                        }
                                        lockTag.doFinally();
                                    }
                                }
                                // A SKIP_PAGE answer from doEndTag ends the page by throwing a
                                // page-scoped Abort, which still passes through the finally that
                                // returns the lock tag to the pool.
                                if (lockTag.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                pci.reuse(lockTag);
                            }
                            pageContext.write("\r\n\r\n");
                            // ParameterExists yields a boolean that is compared with the string
                            // NO; CFML treats NO as false, so this branch runs when A_POST is not
                            // defined and then recomputes all four figures from the database,
                            // overriding the values just copied under the read lock.
                            if (Operator.compare(ParameterExists.call(pageContext, "A_POST"), "NO") == 0) {
                                pageContext.write("\r\n\t");
                                // outputStart and outputEnd bracket the query tag in try/finally
                                // so the output state is restored even if the query fails.
                                pageContext.outputStart();
                                try {
                                    final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:13");
                                    try {
                                        queryTag.hasBody(true);
                                        // The datasource comes from the unscoped variable DS,
                                        // which this page reads but never assigns, so it must
                                        // exist before call runs; every query on this page uses
                                        // the same value.
                                        queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                        queryTag.setName("t");
                                        final int queryStart = queryTag.doStartTag();
                                        if (queryStart != Tag.SKIP_BODY) {
                                            pageContext.initBody(queryTag, queryStart);
                                            try {
                                                do {
                                                    // Returns a single row holding four numbers: post2
                                                    // is the largest id in he, reply2 in he2, post in
                                                    // hef and reply in hef2. The LIMIT clauses need a
                                                    // database dialect that accepts LIMIT.
                                                    pageContext.write("select max(id) as post2, (select max(id) from he2 LIMIT 1) as reply2, (select max(id) from hef LIMIT 1) as post, (select max(id) from hef2 LIMIT 1) as reply from he LIMIT 1");
                                                } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch (Throwable t) {
                                                queryTag.doCatch(t);
                                            }
                                            finally {
                                                if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                    pageContext.popBody();
                                                }
                                                queryTag.doFinally();
                                            }
                                        }
                                        if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    }
                                    finally {
                                        pci.reuse(queryTag);
                                    }
                                }
                                finally {
                                    pageContext.outputEnd();
                                }
                                pageContext.write("\r\n\t");
                                // Exclusive lock under the same SERVER_TYPE_he_bottom name as the
                                // read lock above, so readers wait while all four application
                                // figures are replaced together; the timeout is again three
                                // seconds.
                                final Lock lockTag2 = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he_main.cfm:14");
                                try {
                                    lockTag2.setName(Caster.toString(pageContext.applicationScope().get(this.keys[1])) + "_he_bottom");
                                    lockTag2.setType("Exclusive");
                                    lockTag2.setTimeout("3");
                                    lockTag2.setId("14857");
                                    final int lockStart = lockTag2.doStartTag();
                                    if (lockStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(lockTag2, lockStart);
                                        try {
                                            do {
                                                pageContext.write("\r\n\t\t");
                                                // pageContext.get reads the POST column of query t,
                                                // which is the largest hef id, and stores it as
                                                // application.HE_BOTTOM_POST, the value the read
                                                // branch above formats into HEF_POST.
                                                pageContext.applicationScope().set(this.keys[3], pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[11]));
                                                pageContext.write("\r\n\t\t");
                                                // POST2, the largest he id, goes to HE_BOTTOM_POST2;
                                                // the write order inside the lock does not matter to
                                                // readers because they share the lock name.
                                                pageContext.applicationScope().set(this.keys[5], pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[12]));
                                                pageContext.write("\r\n\t\t");
                                                // REPLY (largest hef2 id) is stored as
                                                // HE_BOTTOM_REPLY.
                                                pageContext.applicationScope().set(this.keys[7], pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[13]));
                                                pageContext.write("\r\n\t\t");
                                                // REPLY2 (largest he2 id) is stored as
                                                // HE_BOTTOM_REPLY2, completing the set whose
                                                // presence the read branch infers from
                                                // HE_BOTTOM_POST alone.
                                                pageContext.applicationScope().set(this.keys[9], pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[14]));
                                                pageContext.write("\r\n\t");
                                            } while (lockTag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            lockTag2.doCatch(t);
                                        }
                                        finally {
                                            if (lockStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            lockTag2.doFinally();
                                        }
                                    }
                                    if (lockTag2.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(lockTag2);
                                }
                                pageContext.write("\r\n\t");
                                // The page variables are rebuilt straight from query t, outside
                                // the lock, so this request shows the fresh figures without
                                // reading application scope back; the same nine-slot mask and Trim
                                // give, for example, 987654 as 987,654.
                                pageContext.us().set(this.keys[2], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[11]), "_,_,_,_,_,_,_,_,_")));
                                pageContext.write("\r\n\t");
                                pageContext.us().set(this.keys[4], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[12]), "_,_,_,_,_,_,_,_,_")));
                                pageContext.write("\r\n\t");
                                pageContext.us().set(this.keys[6], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[13]), "_,_,_,_,_,_,_,_,_")));
                                pageContext.write("\r\n\t");
                                pageContext.us().set(this.keys[8], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._T), this.keys[14]), "_,_,_,_,_,_,_,_,_")));
                                pageContext.write("\r\n");
                            }
                            pageContext.write("\r\n\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                // First query into the name h: every he_type row with publicflag 1
                                // supplies an id and a detail text, which the loop below turns
                                // into detail<id> variables for the section tables.
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:27");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                pageContext.write("\r\nselect id,detail from he_type where publicflag=1\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            // getQuery fetches h immediately after the query because each later
                            // query reuses the same name and replaces this result.
                            final lucee.runtime.type.Query query = pageContext.getQuery("h");
                            final int id = pageContext.getId();
                            // The current row is saved so the finally block can put the query back
                            // where it was after the loop moves through it.
                            final int currentrow = query.getCurrentrow(id);
                            // With zero records the iterator, addQuery and the finally block are
                            // all skipped, so no detail variables are set and later IsDefined
                            // checks simply fail.
                            if (query.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                                // addQuery pushes the query onto the unscoped lookup so the
                                // columns ID and DETAIL resolve without a prefix inside the loop;
                                // removeQuery in the finally block pops it again.
                                pageContext.us().addQuery(query);
                                int row = startRow - 1;
                                try {
                                    // The loop walks rows 1 to the record count; it stops when the
                                    // iterator runs out or go fails to move to the next row.
                                    while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n\t");
                                        // Builds a variable name from the row id; a row with id
                                        // 100 and detail text X sets detail100 to X, and a
                                        // repeated id keeps the last row's text.
                                        pageContext.setVariable("detail" + Caster.toString(pageContext.us().get(KeyConstants._ID)), pageContext.us().get(KeyConstants._DETAIL));
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    // Restoring the saved row, removing the query from lookup and
                                    // releasing the pooled iterator run even when the loop body
                                    // throws.
                                    query.go(currentrow, id);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:35");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Counts rows per type in he for the four help types
                                                // 1, 2, 200 and 22; types with no rows are absent
                                                // from the result, so no post variable is made for
                                                // them here.
                                                pageContext.write("\r\nselect type, count(id) as total from he where type in (1,2,200,22) group by type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query2 = pageContext.getQuery("h");
                            final int id2 = pageContext.getId();
                            final int currentrow2 = query2.getCurrentrow(id2);
                            if (query2.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query2.getRecordcount());
                                pageContext.us().addQuery(query2);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query2.go(iterator.current(), id2)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        // Sets post<type> to the row's TOTAL, so type 2 with 40
                                        // rows gives post2 the value 40; any earlier value is
                                        // overwritten.
                                        pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query2.go(currentrow2, id2);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:43");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Same count against he_old, whose totals are added
                                                // to the he totals in the loop below.
                                                pageContext.write("\r\nselect type, count(id) as total from he_old where type in (1,2,200,22) group by type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query3 = pageContext.getQuery("h");
                            final int id3 = pageContext.getId();
                            final int currentrow3 = query3.getCurrentrow(id3);
                            if (query3.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query3.getRecordcount());
                                pageContext.us().addQuery(query3);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query3.go(iterator.current(), id3)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        // When post<type> already exists from the he count it is
                                        // increased, otherwise it is created; for example post1 of
                                        // 40 plus an he_old total of 10 leaves post1 at 50.
                                        if (IsDefined.call(pageContext, "post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)))) {
                                            pageContext.write("\r\n\t");
                                            // Evaluate reads the current value by its built name
                                            // and plusRef adds the TOTAL column numerically before
                                            // the sum is written back under the same name.
                                            pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), Operator.plusRef(pageContext.us().get(this.keys[15]), Evaluate.call(pageContext, new Object[] { "post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)) })));
                                            pageContext.write("\r\n");
                                        }
                                        else {
                                            pageContext.write("\r\n\t");
                                            // A type present only in he_old gets its total
                                            // assigned directly, so the variable still exists for
                                            // the table rows.
                                            pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                            pageContext.write("\r\n");
                                        }
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query3.go(currentrow3, id3);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:55");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Counts hef rows for the forum types 100, 101, 102,
                                                // 103 and 105; these are disjoint from the help
                                                // types, so assigning post<type> here cannot
                                                // overwrite a help total.
                                                pageContext.write("\r\nselect type, count(id) as total from hef where type in (100,101,102,103,105) group by type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query4 = pageContext.getQuery("h");
                            final int id4 = pageContext.getId();
                            final int currentrow4 = query4.getCurrentrow(id4);
                            if (query4.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query4.getRecordcount());
                                pageContext.us().addQuery(query4);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query4.go(iterator.current(), id4)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        // Plain assignment, so the hef count always replaces any
                                        // earlier post<type> value for the same type.
                                        pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query4.go(currentrow4, id4);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:63");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                pageContext.write("\r\nselect type, count(id) as total from hef_old where type in (100,101,102,103,105) group by type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query5 = pageContext.getQuery("h");
                            final int id5 = pageContext.getId();
                            final int currentrow5 = query5.getCurrentrow(id5);
                            if (query5.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query5.getRecordcount());
                                pageContext.us().addQuery(query5);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query5.go(iterator.current(), id5)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        if (IsDefined.call(pageContext, "post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)))) {
                                            pageContext.write("\r\n\t");
                                            // hef_old totals are added to the hef totals using the
                                            // same IsDefined and Evaluate pattern as the he_old
                                            // pass, so post100 with 300 from hef and 20 from
                                            // hef_old ends at 320.
                                            pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), Operator.plusRef(pageContext.us().get(this.keys[15]), Evaluate.call(pageContext, new Object[] { "post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)) })));
                                            pageContext.write("\r\n");
                                        }
                                        else {
                                            pageContext.write("\r\n\t");
                                            pageContext.setVariable("post" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                            pageContext.write("\r\n");
                                        }
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query5.go(currentrow5, id5);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:77");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Counts reply rows: each he2 row is joined to its
                                                // he parent through belongto and counted under the
                                                // parent's type, so reply<type> is the number of
                                                // replies across all threads of that type.
                                                pageContext.write("\r\nselect he.type, count(he2.id) as total from he,he2 where he.id=he2.belongto and he.type in (1,2,200,22) group by he.type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query6 = pageContext.getQuery("h");
                            final int id6 = pageContext.getId();
                            final int currentrow6 = query6.getCurrentrow(id6);
                            if (query6.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query6.getRecordcount());
                                pageContext.us().addQuery(query6);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query6.go(iterator.current(), id6)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        // reply<type> is set from TOTAL by plain assignment; types
                                        // with no joined replies get no reply variable, which
                                        // leaves their reply cell blank later.
                                        pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query6.go(currentrow6, id6);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:85");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // The old tables are aliased to he and he2 so the
                                                // join and grouping columns read exactly like the
                                                // current-table query above.
                                                pageContext.write("\r\nselect he.type, count(he2.id) as total from he_old he,he2_old he2 where he.id=he2.belongto and he.type in (1,2,200,22) group by he.type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query7 = pageContext.getQuery("h");
                            final int id7 = pageContext.getId();
                            final int currentrow7 = query7.getCurrentrow(id7);
                            if (query7.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query7.getRecordcount());
                                pageContext.us().addQuery(query7);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query7.go(iterator.current(), id7)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        if (IsDefined.call(pageContext, "reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)))) {
                                            pageContext.write("\r\n\t");
                                            // Adds the old-table reply count to the current one
                                            // when reply<type> exists, for example 120 plus 15
                                            // giving 135, and creates the variable otherwise.
                                            pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), Operator.plusRef(pageContext.us().get(this.keys[15]), Evaluate.call(pageContext, new Object[] { "reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)) })));
                                            pageContext.write("\r\n");
                                        }
                                        else {
                                            pageContext.write("\r\n\t");
                                            pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                            pageContext.write("\r\n");
                                        }
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query7.go(currentrow7, id7);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:97");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Reply counts for the forum types, joining hef2
                                                // rows to their hef parents through belongto.
                                                pageContext.write("\r\nselect hef.type, count(hef2.id) as total from hef,hef2 where hef.id=hef2.belongto and hef.type in (100,101,102,103,105) group by hef.type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query8 = pageContext.getQuery("h");
                            final int id8 = pageContext.getId();
                            final int currentrow8 = query8.getCurrentrow(id8);
                            if (query8.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query8.getRecordcount());
                                pageContext.us().addQuery(query8);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query8.go(iterator.current(), id8)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query8.go(currentrow8, id8);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                final Query queryTag = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_main.cfm:105");
                                try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pageContext.us().get(this.keys[10]));
                                    queryTag.setName("h");
                                    final int queryStart = queryTag.doStartTag();
                                    if (queryStart != Tag.SKIP_BODY) {
                                        pageContext.initBody(queryTag, queryStart);
                                        try {
                                            do {
                                                // Old forum tables aliased to hef and hef2 so the
                                                // query matches the current forum reply query column
                                                // for column.
                                                pageContext.write("\r\nselect hef.type, count(hef2.id) as total from hef_old hef,hef2_old hef2 where hef.id=hef2.belongto and hef.type in (100,101,102,103,105) group by hef.type\r\n");
                                            } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch (Throwable t) {
                                            queryTag.doCatch(t);
                                        }
                                        finally {
                                            if (queryStart != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            queryTag.doFinally();
                                        }
                                    }
                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    pci.reuse(queryTag);
                                }
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            final lucee.runtime.type.Query query9 = pageContext.getQuery("h");
                            final int id9 = pageContext.getId();
                            final int currentrow9 = query9.getCurrentrow(id9);
                            if (query9.getRecordcount() > 0) {
                                final int startRow = 1;
                                final NumberIterator iterator = NumberIterator.load(startRow, query9.getRecordcount());
                                pageContext.us().addQuery(query9);
                                int row = startRow - 1;
                                try {
                                    while (iterator.isValid(row + 1) && query9.go(iterator.current(), id9)) {
                                        row = iterator.current();
                                        pageContext.write("\r\n");
                                        if (IsDefined.call(pageContext, "reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)))) {
                                            pageContext.write("\r\n\t");
                                            // Final accumulation pass; after it every type that
                                            // has replies in either the current or the old forum
                                            // tables has a summed reply<type>.
                                            pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), Operator.plusRef(pageContext.us().get(this.keys[15]), Evaluate.call(pageContext, new Object[] { "reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)) })));
                                            pageContext.write("\r\n");
                                        }
                                        else {
                                            pageContext.write("\r\n\t");
                                            pageContext.setVariable("reply" + Caster.toString(pageContext.us().get(KeyConstants._TYPE)), pageContext.us().get(this.keys[15]));
                                            pageContext.write("\r\n");
                                        }
                                        pageContext.write("\r\n");
                                    }
                                }
                                finally {
                                    query9.go(currentrow9, id9);
                                    pageContext.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            pageContext.write("\r\n\r\n");
                            pageContext.outputStart();
                            try {
                                // Defines the trb2 table style used by both section tables written
                                // below.
                                pageContext.write("\r\n<style>\r\n.trb2 { border-collapse: collapse; color: #cdcdcd; background-color: #292929; }\r\n.trb2 td { padding: 7px 10px 7px 10px; border: 1px solid #595959; }\r\n</style>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            // SECTION, FILE and IDLIST drive the shared table markup: the forum
                            // table uses FILE hef and the forum type ids, and the help table later
                            // sets he and the help type ids before writing identical markup.
                            pageContext.us().set(this.keys[16], "Forum");
                            pageContext.write("\r\n");
                            pageContext.us().set(KeyConstants._FILE, "hef");
                            pageContext.write("\r\n");
                            pageContext.us().set(this.keys[17], "100,101,102,103,105");
                            pageContext.write("\r\n");
                            pageContext.outputStart();
                            try {
                                // Header row linking to hef.cfm with f set to FILE and ch fixed at
                                // 1; the section name and two figures follow in their own cells.
                                pageContext.write("\r\n<table width=790 cellspacing=0 cellpadding=0>\r\n<tr height=36><td><img src=i/f/g_box1_l.png></td><td background=i/f/g_box1_c.png width=100%><table width=100%><tr style=\"color:white;\"><td width=1><img src=i/f/tcat_left.gif></td><td style=\"font-size:25px;\">&nbsp;<a href=hef.cfm?f=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._FILE)));
                                pageContext.write("&ch=1>");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[16])));
                                pageContext.write("</a></td></td><td width=80 align=center class=fs>");
                                // Evaluate resolves FILE followed by _post, here hef_post, which
                                // reads the HEF_POST variable set earlier, so that variable must
                                // have been set by the read-lock branch or the A_POST branch
                                // before this point.
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "_post" })));
                                pageContext.write("</td><td width=70 align=center class=fs>");
                                // Likewise hef_reply resolves to HEF_REPLY.
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "_reply" })));
                                pageContext.write("</td></tr></table></td><td><img src=i/f/g_box1_r.png></td></tr>\r\n</table>\r\n<table width=770 class=trb2>\r\n<tr class=fs><td> &nbsp; <b>Forum</b></td><td align=center><b>Thread</b></td><td align=center><b>Replies</b></td></tr>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n");
                            // Splits IDLIST on commas and drops empty entries, so a list such as
                            // 100,,101 yields two ids.
                            final Array forumArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.us().get(this.keys[17])), ',');
                            final int forumCount = forumArray.size();
                            // Each iteration assigns the unscoped variable id; because query h was
                            // removed from the lookup in the earlier finally blocks, later reads
                            // of ID see this loop value rather than a query column.
                            final VariableReference forumReference = VariableInterpreter.getVariableReference(pageContext, "id");
                            for (int index = 1; index <= forumCount; ++index) {
                                forumReference.set(pageContext, forumArray.getE(index));
                                pageContext.write("\r\n");
                                // A forum id with no public he_type row has no detail<id>
                                // variable, and this guard skips it, so that id produces no table
                                // row at all.
                                if (IsDefined.call(pageContext, "detail" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                    pageContext.write("\r\n");
                                    // T_DETAIL starts as the stored detail text and is rewritten
                                    // in three steps before output.
                                    pageContext.us().set(this.keys[18], Evaluate.call(pageContext, new Object[] { "detail" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }));
                                    pageContext.write("\r\n");
                                    // Removes every <br> so the text carries no line breaks of its
                                    // own before the new markup is inserted.
                                    pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "<br>", "", "ALL"));
                                    pageContext.write("\r\n");
                                    // Each <u> becomes an arrow image link and an opening bold,
                                    // underlined link to hef.cfm with f and ch set from FILE and
                                    // id; for FILE hef and id 101 both links point to
                                    // hef.cfm?f=hef&ch=101.
                                    pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "<u>", "<a href=hef.cfm?f=" + Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "&ch=" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "><img src=i/f/b_ar.gif></a> <b><u><a href=hef.cfm?f=" + Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "&ch=" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + ">", "ALL"));
                                    pageContext.write("\r\n");
                                    // Each </u> closes the link, underline and bold opened by the
                                    // previous step and adds a line break, a spacer image and
                                    // another break, so text after the underlined part appears
                                    // below it.
                                    pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "</u>", "</a></u></b><br><img src=i/f/sp_.gif height=5><br>", "ALL"));
                                    pageContext.write("\r\n");
                                    pageContext.outputStart();
                                    try {
                                        // The whole row is clickable and goes to the same hef.cfm
                                        // address as the links inside the detail text.
                                        pageContext.write("\r\n<tr onclick=document.location='hef.cfm?f=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._FILE)));
                                        pageContext.write("&ch=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                        pageContext.write("';><td>");
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[18])));
                                        pageContext.write("</td><td align=center width=60 class=fs>");
                                        if (IsDefined.call(pageContext, "post" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                            // Thread count from post<id>; this mask has eight
                                            // digit slots against nine used for the header
                                            // figures, and a missing count leaves the cell empty.
                                            pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "post" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }), "_,_,_,_,_,_,_,_")));
                                        }
                                        pageContext.write("</td><td align=center width=60 class=fs>");
                                        // Reply count from reply<id>, formatted the same way and
                                        // likewise left empty when the variable is absent.
                                        if (IsDefined.call(pageContext, "reply" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                            pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "reply" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }), "_,_,_,_,_,_,_,_")));
                                        }
                                        pageContext.write("</td></tr>\r\n");
                                    }
                                    finally {
                                        pageContext.outputEnd();
                                    }
                                    pageContext.write("\r\n");
                                }
                                pageContext.write("\r\n");
                            }
                            pageContext.write("\r\n");
                            pageContext.outputStart();
                            try {
                                pageContext.write("\r\n</table>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                            // Switches the shared variables to the help center values; the header
                            // below then reads he_post and he_reply, which resolve to HE_POST and
                            // HE_REPLY.
                            pageContext.us().set(this.keys[16], "Help Center");
                            pageContext.write("\r\n");
                            pageContext.us().set(KeyConstants._FILE, "he");
                            pageContext.write("\r\n");
                            pageContext.us().set(this.keys[17], "1,2,200,22");
                            pageContext.write("\r\n");
                            pageContext.outputStart();
                            try {
                                pageContext.write("\r\n<table width=790 cellspacing=0 cellpadding=0>\r\n<tr height=36><td><img src=i/f/g_box1_l.png></td><td background=i/f/g_box1_c.png width=100%><table width=100%><tr style=\"color:white;\"><td width=1><img src=i/f/tcat_left.gif></td><td style=\"font-size:25px;\">&nbsp;<a href=hef.cfm?f=");
                                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._FILE)));
                                pageContext.write("&ch=1>");
                                pageContext.write(Caster.toString(pageContext.us().get(this.keys[16])));
                                pageContext.write("</a></td></td><td width=80 align=center class=fs>");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "_post" })));
                                pageContext.write("</td><td width=70 align=center class=fs>");
                                pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "_reply" })));
                                pageContext.write("</td></tr></table></td><td><img src=i/f/g_box1_r.png></td></tr>\r\n</table>\r\n<table width=770 class=trb2>\r\n<tr class=fs><td> &nbsp; <b>Forum</b></td><td align=center><b>Thread</b></td><td align=center><b>Replies</b></td></tr>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n");
                            // Rebuilds the id array from the new IDLIST, giving 1, 2, 200 and 22.
                            final Array helpArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.us().get(this.keys[17])), ',');
                            final int helpCount = helpArray.size();
                            // A new reference to id, so this loop reassigns the same unscoped
                            // variable the forum loop used.
                            final VariableReference helpReference = VariableInterpreter.getVariableReference(pageContext, "id");
                            for (int index = 1; index <= helpCount; ++index) {
                                helpReference.set(pageContext, helpArray.getE(index));
                                pageContext.write("\r\n");
                                // Unlike the forum loop there is no IsDefined check here, so every
                                // help id needs a detail<id> variable from a public he_type row;
                                // otherwise Evaluate raises an error and the tag's doCatch
                                // receives it.
                                pageContext.us().set(this.keys[18], Evaluate.call(pageContext, new Object[] { "detail" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }));
                                pageContext.write("\r\n");
                                pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "<br>", "", "ALL"));
                                pageContext.write("\r\n");
                                pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "<u>", "<a href=hef.cfm?f=" + Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "&ch=" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "><img src=i/f/b_ar.gif></a> <b><u><a href=hef.cfm?f=" + Caster.toString(pageContext.us().get(KeyConstants._FILE)) + "&ch=" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + ">", "ALL"));
                                pageContext.write("\r\n");
                                pageContext.us().set(this.keys[18], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])), "</u>", "</a></u></b><br><img src=i/f/sp_.gif height=5><br>", "ALL"));
                                pageContext.write("\r\n");
                                pageContext.outputStart();
                                try {
                                    pageContext.write("\r\n<tr onclick=document.location='hef.cfm?f=");
                                    pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._FILE)));
                                    pageContext.write("&ch=");
                                    pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                    pageContext.write("';><td>");
                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[18])));
                                    pageContext.write("</td><td align=center width=60 class=fs>");
                                    if (IsDefined.call(pageContext, "post" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                        // The thread and reply cells follow the same rule as the
                                        // forum table: shown only when post<id> or reply<id>
                                        // exists.
                                        pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "post" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }), "_,_,_,_,_,_,_,_")));
                                    }
                                    pageContext.write("</td><td align=center width=60 class=fs>");
                                    if (IsDefined.call(pageContext, "reply" + Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
                                        pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[] { "reply" + Caster.toString(pageContext.us().get(KeyConstants._ID)) }), "_,_,_,_,_,_,_,_")));
                                    }
                                    pageContext.write("</td></tr>\r\n");
                                }
                                finally {
                                    pageContext.outputEnd();
                                }
                                pageContext.write("\r\n");
                            }
                            pageContext.write("\r\n");
                            pageContext.outputStart();
                            try {
                                pageContext.write("\r\n</table>\r\n");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\r\n");
                        }
                    } while (cacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t) {
                    cacheTag.doCatch(t);
                }
                finally {
                    if (cacheStart != Tag.EVAL_BODY_INCLUDE) {
                        pageContext.popBody();
                    }
                    cacheTag.doFinally();
                }
            }
            if (cacheTag.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            pci.reuse(cacheTag);
        }
        pageContext.write("\r\n\r\n\r\n\t");
        // Second cf_nicecache call, taken from the pool and returned in its own finally, so its
        // body runs whatever the first block did unless that block aborted the page.
        final CFTag guideCacheTag = (CFTag)pci.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_he_main.cfm:175");
        try {
            guideCacheTag.setAppendix("nicecache");
            guideCacheTag.hasBody(true);
            // time is 120 and var is f_he_guidelist, set in the reverse order from the first call;
            // both remain strings.
            guideCacheTag.setDynamicAttribute(null, KeyConstants._time, "120");
            guideCacheTag.setDynamicAttribute(null, KeyConstants._var, "f_he_guidelist");
            final int guideCacheStart = guideCacheTag.doStartTag();
            if (guideCacheStart != Tag.SKIP_BODY) {
                pageContext.initBody(guideCacheTag, guideCacheStart);
                try {
                    do {
                        // guide and admin lists, offline users greyed out
                        if (Operator.compare(pageContext.urlScope().get(this.keys[0]), 1.0) == 0) {
                            // A single outputStart covers the whole branch, including the inner
                            // lock tags, and the finally at the end closes it.
                            pageContext.outputStart();
                            try {
                                pageContext.write("\r\n");
                                // A SERVER_TYPE of GC makes the online check use per-user locks
                                // and session timestamps; any other value uses membership in
                                // application.GC_USERONLINE_LIST instead.
                                if (Operator.compare(pageContext.applicationScope().get(this.keys[1]), "GC") == 0) {
                                    pageContext.write("\r\n<br><br>\r\n<table class=tranbox cellpadding=4 width=790><tr class=tranbox><td class=fs>\r\nGuides : ");
                                    // RC restarts at 0 before each list and serves as the
                                    // one-based position into the matching name list.
                                    pageContext.us().set(this.keys[19], ConstantsDouble._0);
                                    // application.S_LIST_GUIDE holds the guide ids; empty entries
                                    // are dropped by the split.
                                    final Array guideArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(this.keys[20])), ",");
                                    final int guideCount = guideArray.size();
                                    final VariableReference guideReference = VariableInterpreter.getVariableReference(pageContext, "id");
                                    for (int index = 1; index <= guideCount; ++index) {
                                        guideReference.set(pageContext, guideArray.getE(index));
                                        // RC is increased before ListGetAt so the first guide
                                        // reads position 1.
                                        pageContext.us().set(this.keys[19], Operator.plusRef(pageContext.us().get(this.keys[19]), ConstantsDouble._1));
                                        // NIC takes the RC-th entry of
                                        // application.S_LIST_GUIDENIC, which must line up with
                                        // S_LIST_GUIDE; with ids 5,9 and names nameA,nameB, id 9
                                        // is shown as nameB.
                                        pageContext.us().set(this.keys[21], ListGetAt.call(pageContext, Caster.toString(pageContext.applicationScope().get(this.keys[22])), Caster.toDoubleValue(pageContext.us().get(this.keys[19])), ","));
                                        // Each name becomes a link that calls cmsgu with a msguser
                                        // popup address carrying the user id.
                                        pageContext.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                        pageContext.write("');\">");
                                        // ONLINEFLAG is reset for each user, so a previous user's
                                        // online state cannot carry over.
                                        pageContext.us().set(this.keys[23], ConstantsDouble._0);
                                        // A read-only lock per user, named APPLICATIONNAME
                                        // followed by _useronline_ and the id, with a 20-second
                                        // timeout, guards the read of that user's session
                                        // timestamp.
                                        final Lock lockTag = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he_main.cfm:179");
                                        try {
                                            lockTag.setName(Caster.toString(pageContext.applicationScope().get(this.keys[24])) + "_useronline_" + Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                            lockTag.setType("ReadOnly");
                                            lockTag.setTimeout("20");
                                            lockTag.setId("67700");
                                            final int lockStart = lockTag.doStartTag();
                                            if (lockStart != Tag.SKIP_BODY) {
                                                pageContext.initBody(lockTag, lockStart);
                                                try {
                                                    do {
                                                        // online when the last activity is at most 30 minutes old
                                                        if (IsDefined.call(pageContext, "application.SessionTracker_user_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_datetime") && Operator.compare(DateDiff.call(pageContext, "n", Caster.toDate(Evaluate.call(pageContext, new Object[] { "application.SessionTracker_user_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_datetime" }), pageContext.getTimeZone()), Now.call(pageContext)), 30.0) <= 0) {
                                                            pageContext.us().set(this.keys[23], ConstantsDouble._1);
                                                        }
                                                    } while (lockTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                }
                                                catch (Throwable t) {
                                                    lockTag.doCatch(t);
                                                }
                                                finally {
                                                    if (lockStart != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    lockTag.doFinally();
                                                }
                                            }
                                            if (lockTag.doEndTag() == Tag.SKIP_PAGE) {
                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                            }
                                        }
                                        finally {
                                            pci.reuse(lockTag);
                                        }
                                        // Users whose flag stayed at 0 get a grey italic font
                                        // opened before their name.
                                        if (Operator.compare(pageContext.us().get(this.keys[23]), 0.0) == 0) {
                                            pageContext.write("<font color=#515151><i>");
                                        }
                                        // The name is written with no escaping, exactly as it
                                        // appears in the name list.
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[21])));
                                        pageContext.write("</i></font></a> ");
                                    }
                                    pageContext.write("\r\n<br><img src=i/w/sp_.gif height=5><br>");
                                    // The label before the admin list comes from an application
                                    // variable whose name is langc1367_ followed by the value of
                                    // XW.
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1367_" + Caster.toString(pageContext.us().get(this.keys[25])) })));
                                    pageContext.write(" : ");
                                    // RC restarts at 0 so the admin names are read from position 1
                                    // of their own list.
                                    pageContext.us().set(this.keys[19], ConstantsDouble._0);
                                    final Array adminArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(this.keys[26])), ",");
                                    final int adminCount = adminArray.size();
                                    final VariableReference adminReference = VariableInterpreter.getVariableReference(pageContext, "id");
                                    for (int index = 1; index <= adminCount; ++index) {
                                        adminReference.set(pageContext, adminArray.getE(index));
                                        pageContext.us().set(this.keys[19], Operator.plusRef(pageContext.us().get(this.keys[19]), ConstantsDouble._1));
                                        // NIC is the RC-th entry of application.S_LIST_ADMINNIC,
                                        // which must line up with S_LIST_ADMIN the same way the
                                        // guide lists do.
                                        pageContext.us().set(this.keys[21], ListGetAt.call(pageContext, Caster.toString(pageContext.applicationScope().get(this.keys[27])), Caster.toDoubleValue(pageContext.us().get(this.keys[19])), ","));
                                        pageContext.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                        pageContext.write("');\">");
                                        pageContext.us().set(this.keys[23], ConstantsDouble._0);
                                        final Lock lockTag = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he_main.cfm:180");
                                        try {
                                            lockTag.setName(Caster.toString(pageContext.applicationScope().get(this.keys[24])) + "_useronline_" + Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                            lockTag.setType("ReadOnly");
                                            lockTag.setTimeout("20");
                                            lockTag.setId("21033");
                                            final int lockStart = lockTag.doStartTag();
                                            if (lockStart != Tag.SKIP_BODY) {
                                                pageContext.initBody(lockTag, lockStart);
                                                try {
                                                    do {
                                                        // Same 30-minute test as for guides, applied under
                                                        // this admin's own lock name.
                                                        if (IsDefined.call(pageContext, "application.SessionTracker_user_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_datetime") && Operator.compare(DateDiff.call(pageContext, "n", Caster.toDate(Evaluate.call(pageContext, new Object[] { "application.SessionTracker_user_" + Caster.toString(pageContext.us().get(KeyConstants._ID)) + "_datetime" }), pageContext.getTimeZone()), Now.call(pageContext)), 30.0) <= 0) {
                                                            pageContext.us().set(this.keys[23], ConstantsDouble._1);
                                                        }
                                                    } while (lockTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                }
                                                catch (Throwable t) {
                                                    lockTag.doCatch(t);
                                                }
                                                finally {
                                                    if (lockStart != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    lockTag.doFinally();
                                                }
                                            }
                                            if (lockTag.doEndTag() == Tag.SKIP_PAGE) {
                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                            }
                                        }
                                        finally {
                                            pci.reuse(lockTag);
                                        }
                                        if (Operator.compare(pageContext.us().get(this.keys[23]), 0.0) == 0) {
                                            pageContext.write("<font color=#515151><i>");
                                        }
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[21])));
                                        pageContext.write("</i></font></a> ");
                                    }
                                    // Ends the box with a help link; its text is the application
                                    // variable langd636_ followed by the value of XW.
                                    pageContext.write("\r\n<br><img src=i/w/sp_.gif height=3><br><a href=javascript:ch('i.cfm?popup=help&type=g_guide');><img src=i/w/help.gif> ");
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd636_" + Caster.toString(pageContext.us().get(this.keys[25])) })));
                                    pageContext.write("</a>\r\n</td></tr></table>\r\n");
                                }
                                else {
                                    // Non-GC servers write the same box but decide online state
                                    // without locks or timestamps.
                                    pageContext.write("\r\n<br><br>\r\n<table class=tranbox cellpadding=4 width=790><tr class=tranbox><td class=fs>\r\nGuides : ");
                                    pageContext.us().set(this.keys[19], ConstantsDouble._0);
                                    final Array guideArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(this.keys[20])), ",");
                                    final int guideCount = guideArray.size();
                                    final VariableReference guideReference = VariableInterpreter.getVariableReference(pageContext, "id");
                                    for (int index = 1; index <= guideCount; ++index) {
                                        guideReference.set(pageContext, guideArray.getE(index));
                                        pageContext.us().set(this.keys[19], Operator.plusRef(pageContext.us().get(this.keys[19]), ConstantsDouble._1));
                                        pageContext.us().set(this.keys[21], ListGetAt.call(pageContext, Caster.toString(pageContext.applicationScope().get(this.keys[22])), Caster.toDoubleValue(pageContext.us().get(this.keys[19])), ","));
                                        pageContext.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                        pageContext.write("');\">");
                                        // Operator.nct is true when the list lacks the id wrapped
                                        // in commas; with GC_USERONLINE_LIST set to ,5,9, the id 9
                                        // matches and stays normal, while 19 does not match ,9,
                                        // and is greyed. The list therefore needs commas at both
                                        // ends for its first and last ids to match.
                                        if (Operator.nct(pageContext.applicationScope().get(this.keys[28]), "," + Caster.toString(pageContext.us().get(KeyConstants._ID)) + ",")) {
                                            pageContext.write("<font color=#515151><i>");
                                        }
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[21])));
                                        pageContext.write("</i></font></a> ");
                                    }
                                    pageContext.write("\r\n<br><img src=i/w/sp_.gif height=5><br>");
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langc1367_" + Caster.toString(pageContext.us().get(this.keys[25])) })));
                                    pageContext.write(" : ");
                                    pageContext.us().set(this.keys[19], ConstantsDouble._0);
                                    final Array adminArray = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(this.keys[26])), ",");
                                    final int adminCount = adminArray.size();
                                    final VariableReference adminReference = VariableInterpreter.getVariableReference(pageContext, "id");
                                    for (int index = 1; index <= adminCount; ++index) {
                                        adminReference.set(pageContext, adminArray.getE(index));
                                        pageContext.us().set(this.keys[19], Operator.plusRef(pageContext.us().get(this.keys[19]), ConstantsDouble._1));
                                        pageContext.us().set(this.keys[21], ListGetAt.call(pageContext, Caster.toString(pageContext.applicationScope().get(this.keys[27])), Caster.toDoubleValue(pageContext.us().get(this.keys[19])), ","));
                                        pageContext.write("<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                                        pageContext.write("');\">");
                                        // Same comma-wrapped membership test applied to each admin
                                        // id.
                                        if (Operator.nct(pageContext.applicationScope().get(this.keys[28]), "," + Caster.toString(pageContext.us().get(KeyConstants._ID)) + ",")) {
                                            pageContext.write("<font color=#515151><i>");
                                        }
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[21])));
                                        pageContext.write("</i></font></a> ");
                                    }
                                    pageContext.write("\r\n<br><img src=i/w/sp_.gif height=3><br><a href=javascript:ch('i.cfm?popup=help&type=g_guide');><img src=i/w/help.gif> ");
                                    // This branch reads langd638_ followed by XW for the help link
                                    // text, a different application variable from the langd636_
                                    // one used in the GC branch.
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { "application.langd638_" + Caster.toString(pageContext.us().get(this.keys[25])) })));
                                    pageContext.write("</a>\r\n</td></tr></table>\r\n");
                                }
                                pageContext.write("\r\n\t");
                            }
                            finally {
                                pageContext.outputEnd();
                            }
                        }
                    } while (guideCacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t) {
                    guideCacheTag.doCatch(t);
                }
                finally {
                    if (guideCacheStart != Tag.EVAL_BODY_INCLUDE) {
                        pageContext.popBody();
                    }
                    guideCacheTag.doFinally();
                }
            }
            if (guideCacheTag.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            pci.reuse(guideCacheTag);
        }
        pageContext.write("\r\n");
        // Everything is written directly to the page context, so call returns no value.
        return null;
    }

    /**
     * The udfs array is empty, so no function index can refer to anything here and null is
     * returned.
     */
    @Override
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }
    
    /**
     * No threads are declared on this page, so there is nothing to run.
     */
    @Override
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }
    
    /**
     * Hands back the supplied default unchanged for any function and argument index.
     */
    @Override
    public final Object udfDefaultValue(final PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }
    
    /**
     * KeyImpl.intern returns shared key instances for these names. The position of each key is
     * what call relies on when it reads keys by index, so inserting or removing an entry anywhere
     * but the end shifts every later index and changes which scope variable each lookup touches.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("NICECACHE_DISPLAY"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("HEF_POST"), KeyImpl.intern("HE_BOTTOM_POST"), KeyImpl.intern("HE_POST"), KeyImpl.intern("HE_BOTTOM_POST2"), KeyImpl.intern("HEF_REPLY"), KeyImpl.intern("HE_BOTTOM_REPLY"), KeyImpl.intern("HE_REPLY"), KeyImpl.intern("HE_BOTTOM_REPLY2"), KeyImpl.intern("DS"), KeyImpl.intern("POST"), KeyImpl.intern("POST2"), KeyImpl.intern("REPLY"), KeyImpl.intern("REPLY2"), KeyImpl.intern("TOTAL"), KeyImpl.intern("SECTION"), KeyImpl.intern("IDLIST"), KeyImpl.intern("T_DETAIL"), KeyImpl.intern("RC"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("NIC"), KeyImpl.intern("S_LIST_GUIDENIC"), KeyImpl.intern("ONLINEFLAG"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("XW"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_ADMINNIC"), KeyImpl.intern("GC_USERONLINE_LIST") };
    }
}
