/*
 * Renders a chat frame as HTML for one request, stopping early with a redirect script and an abort
 * when session.USERID is absent. Otherwise it copies a server-scope chat value into a page
 * variable under a read-only named lock. When that copy exists, it seeds per-session chat state on
 * a first visit and reads the latest 20 chat rows into an EXTMSG string, styling each row by
 * author and game. EXTMSG is then written twice: once as visible markup, and once HTML-escaped
 * into a hidden form field. call addresses keys by index into the array built in initKeys, so that
 * array's order and the indexes in call must stay in step.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Page class the runtime builds from its PageSource and runs through call; it declares no
 * functions, threads or imports of its own.
 */
public final class i_chatt_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned scope keys filled by initKeys; call reads them only by position, for example
     * keys[3] is EXTMSG and keys[9] is CHAT_DETAILFLAG.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public i_chatt_cfm$cf(PageSource pageSource) {
        // Runs first so keys is filled before anything can reach call, which would otherwise index
        // a null array.
        initKeys();
        this.imports = new ImportDefintion[0];
        // An empty udfs array matches udfCall and udfDefaultValue, which hold no function bodies.
        this.udfs = new UDFProperties[0];
        setPageSource(pageSource);

    }

    /**
     * Like the other getters down to getHash, returns a fixed constant instead of reading anything
     * at run time.
     */
    public long getVersion() {
        return -3667992527742311643L;
    }

    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public long getSourceLastModified() {
        return 1584229932452L;
    }

    public long getSourceLength() {
        return 3487L;
    }

    public long getCompileTime() {
        return 1586422228247L;
    }

    public int getHash() {
        return -681261072;
    }

    /**
     * Streams the page top to bottom; abort tags that return SKIP_PAGE surface as a page-scope
     * Abort exception, so later writes are never reached.
     */
    public Object call(PageContext pageContext) throws Throwable {
        // no logged-in user: send the top frame to the timeout page and stop
        if ((Operator.compare(ParameterExists.call(pageContext, "session.USERID"), "NO") == 0)) {
            pageContext.outputStart();

            try {
                pageContext.write("<script>window.open('i.cfm?p=timeout','_top');</script>");
            } finally {
                pageContext.outputEnd();
            }

            // The abort tag comes from the page context's tag pool and is handed back in the
            // finally block, even when doEndTag leads to the thrown Abort.
            Abort abort = (Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/i_chatt.cfm:1");

            try {
                abort.doStartTag();
                // 5 = SKIP_PAGE
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(abort);
            }
        }

        pageContext.write("\r\n\r\n");
        pageContext.outputStart();
        try {
            pageContext.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n<html>\r\n<head>\r\n\t<title></title>\r\n<style>\r\nBODY, p, pre, table { color: #9b9b9b; font-family: Arial, Helvetica, sans-serif; font-size: 8pt; }\r\nbody A:link {color:#9edcfe; text-decoration : none;}\r\nbody A:visited {color:9edcfe; text-decoration : none;}\r\nbody A:hover {color:#008a8a; text-decoration : underline;}\r\nbody B {color:#a4a400; text-decoration : bold;}\r\n.pic { border : solid 1px #595959;}\r\n.smallfont {font-size: 6.5pt;}\r\n.titlefont {color: white; font-size: 13pt;}\r\n.fs {font-size: 6.5pt;}\r\n.co {color:orange;}\r\n.cy {color:yellow;}\r\n.cg {color:gray;}\r\n.g1 {color:#757500;}\r\n.g2 {color:#957e00;}\r\n.fsg {font-size: 6.5pt;color:gray;}\r\n</style>\r\n\r\n</head>\r\n\r\n");
            // Builds url.RANURL from the last four characters of a random 1 to 100000; for
            // example, a draw of 12345 gives "2345", so the value becomes "&2345&".
            pageContext.urlScope().set(this.keys[0], ("&" + Right.call(pageContext, lucee.runtime.op.Caster.toString(lucee.runtime.op.Caster.toRef(RandRange.call(pageContext, 1.0D, 100000.0D))), 4.0D) + "&"));
            pageContext.write("\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 bgcolor=#151515 marginheight=0 marginwidth=0 style=\"background: #151515;\r\nscrollbar-3dlight-color: #444444;\r\nscrollbar-arrow-color: silver;\r\nscrollbar-darkshadow-color: #444444;\r\nscrollbar-face-color: #5b5b5b;\r\nscrollbar-highlight-color: silver;\r\nscrollbar-shadow-color: black;\r\nscrollbar-track-color: #444444;\">\r\n\r\n\t\t");
            // A ReadOnly lock named OnlineChat with a 5 second timeout lets many requests read the
            // shared server value together.
            Lock lock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_chatt.cfm:44");
            try {
                lock.setName("OnlineChat");
                lock.setType("ReadOnly");
                lock.setTimeout("5");
                lock.setId("20484");
                int doStartTag = lock.doStartTag();
                // 0 = SKIP_BODY
                if ((doStartTag != Tag.SKIP_BODY)) {
                    pageContext.initBody(lock, doStartTag);
                    try {
                        do {
                            pageContext.write("\r\n\t\t\t");
                            // Only the copy into a page variable happens inside the lock;
                            // everything after the lock works on that snapshot rather than on the
                            // server scope.
                            if (ParameterExists.call(pageContext, "server.ONLINECHAT_1C")) {
                                pageContext.write("\r\n\t\t\t\t");
                                // SERVER_ONLINECHAT_LAST is set only here. If server.ONLINECHAT_1C
                                // is absent, the whole chat block below is skipped and EXTMSG
                                // stays empty when it is written out.
                                pageContext.us().set(this.keys[1], pageContext.serverScope().get(this.keys[2]));
                                pageContext.write("\r\n\t\t\t");
                            }

                            pageContext.write("\r\n\t\t");
                            // 2 = EVAL_BODY_AGAIN
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                        // Errors thrown while the body runs go to the lock tag's doCatch, and
                        // doFinally still runs afterwards.
                        lock.doCatch(e);
                    } finally {
                        // 1 = EVAL_BODY_INCLUDE
                        if ((doStartTag != Tag.EVAL_BODY_INCLUDE)) {
                            pageContext.popBody();
                        }
                        lock.doFinally();
                    }
                }

                if (lock.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(lock);
            }

            pageContext.write("\r\n\r\n\t\t");
            // Setting EXTMSG to empty up front means the writes near the end always find the
            // variable, even when the chat block is skipped.
            pageContext.us().set(this.keys[3], "");
            if (ParameterExists.call(pageContext, "SERVER_ONLINECHAT_LAST")) {
                pageContext.write("\r\n\t\t");
                pageContext.us().set(this.keys[3], "");
                pageContext.write("\r\n\t\t");
                // Session chat state is seeded only once, on the first request where session.CHAT1
                // is absent; CHATLAST starts at the current snapshot and CHATLASTRUN at the
                // current time.
                if ((Operator.compare(ParameterExists.call(pageContext, "session.CHAT1"), "NO") == 0)) {
                    pageContext.sessionScope().set(this.keys[4], "");
                    pageContext.sessionScope().set(this.keys[5], "");
                    pageContext.sessionScope().set(this.keys[6], pageContext.us().get(this.keys[1]));
                    pageContext.sessionScope().set(this.keys[7], Now.call(pageContext));
                }

                pageContext.write("\r\n\t\t\t");
                pageContext.us().set(KeyConstants._I, ConstantsDouble._0);
                pageContext.write("\r\n\r\n\t\t\t");
                pageContext.outputStart();
                try {
                    // Runs a cfquery against the datasource named in application.DS_GCC and stores
                    // the result as query c, which getQuery("c") reads back below.
                    Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/i_chatt.cfm:55");
                    try {
                        queryTag.hasBody(true);
                        queryTag.setDatasource(pageContext.applicationScope().get(this.keys[8]));
                        queryTag.setName("c");
                        int doStartTag = queryTag.doStartTag();
                        if ((doStartTag != Tag.SKIP_BODY)) {
                            pageContext.initBody(queryTag, doStartTag);
                            try {
                                do {
                                    pageContext.write("select id,name,post,game,server from chat");
                                    // The channel filter is added only when
                                    // session.CHAT_DETAILFLAG equals 0; any other value selects
                                    // rows from every channel.
                                    if ((Operator.compare(pageContext.sessionScope().get(this.keys[9]), 0.0D) == 0)) {
                                        pageContext.write(" where chan=");
                                        // The channel value goes out through writePSQ rather than
                                        // the plain write used for the literal SQL text.
                                        pageContext.writePSQ(lucee.runtime.op.Caster.toString(pageContext.applicationScope().get(this.keys[10])));
                                    }

                                    // Ordering by id descending with LIMIT 0,20 returns at most
                                    // the 20 newest rows, newest first, and that is the order in
                                    // which they are appended to EXTMSG.
                                    pageContext.write(" order by id desc LIMIT 0,20");
                                } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                queryTag.doCatch(e);
                            } finally {
                                if ((doStartTag != Tag.EVAL_BODY_INCLUDE)) {
                                    pageContext.popBody();
                                }
                                queryTag.doFinally();
                            }
                        }

                        if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(queryTag);
                    }

                } finally {
                    pageContext.outputEnd();
                }

                pageContext.write("\r\n\t\t\t");
                lucee.runtime.type.Query query = pageContext.getQuery("c");
                int id = pageContext.getId();
                // The current row is saved so the finally block can restore the query's position
                // once the loop ends.
                int currentrow = query.getCurrentrow(id);
                if ((query.getRecordcount() > 0)) {
                    int from = 1;
                    NumberIterator numberIterator = NumberIterator.load(from, query.getRecordcount());
                    // Pushing the query makes unqualified names such as NAME, POST and GAME
                    // resolve to columns of the current row.
                    pageContext.us().addQuery(query);

                    int to = from - 1;
                    try {
                        // to trails the last visited row, starting at 0, so with three records the
                        // loop visits rows 1, 2 and 3 and stops when isValid(4) fails.
                        while (numberIterator.isValid(to + 1) && query.go(numberIterator.current(), id) != false) {
                            to = numberIterator.current();
                            pageContext.write("\r\n\t\t\t\t");
                            // A row gets the co class when its name equals the session USERNAME.
                            if (Operator.compare(pageContext.us().get(KeyConstants._NAME), pageContext.sessionScope().get(this.keys[11])) == 0) {
                                pageContext.write("\r\n\t\t\t\t\t");
                                pageContext.us().set(this.keys[3], (lucee.runtime.op.Caster.toString(pageContext.us().get(this.keys[3])) + ("<font class=co>" + html(pageContext, pageContext.us().get(KeyConstants._NAME)) + " :</a> <font class=fs>" + html(pageContext, pageContext.us().get(this.keys[12])) + "</font></font><br><font style=font-size:4pt;>&nbsp;</font><br>")));
                                pageContext.write("\r\n\t\t\t\t");
                            } else {
                                pageContext.write("\r\n\t\t\t\t\t");
                                // For other authors, a CHAT_DETAILFLAG of 1 adds the row's game to
                                // the entry; with any other flag the entry shows only name and
                                // post in class g1.
                                if ((Operator.compare(pageContext.sessionScope().get(this.keys[9]), 1.0D) == 0)) {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    // When the row's GAME equals application.SERVER_TYPE the entry
                                    // gets class g1, otherwise g2; both versions show the game in
                                    // a small tinted font.
                                    if ((Operator.compare(pageContext.us().get(this.keys[13]), pageContext.applicationScope().get(this.keys[14])) == 0)) {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        pageContext.us().set(this.keys[3], (lucee.runtime.op.Caster.toString(pageContext.us().get(this.keys[3])) + ("<font class=g1>" + html(pageContext, pageContext.us().get(KeyConstants._NAME)) + " <font class=fs color=#7d6d00>" + html(pageContext, pageContext.us().get(this.keys[13])) + "</font> :</font> <font class=fs>" + html(pageContext, pageContext.us().get(this.keys[12])) + "</font><br><font style=font-size:4pt;>&nbsp;</font><br>")));
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                    } else {
                                        pageContext.write("\r\n\t\t\t\t\t\t\t");
                                        pageContext.us().set(this.keys[3], (lucee.runtime.op.Caster.toString(pageContext.us().get(this.keys[3])) + ("<font class=g2>" + html(pageContext, pageContext.us().get(KeyConstants._NAME)) + " <font class=fs color=#7d6d00>" + html(pageContext, pageContext.us().get(this.keys[13])) + "</font> :</font> <font class=fs>" + html(pageContext, pageContext.us().get(this.keys[12])) + "</font><br><font style=font-size:4pt;>&nbsp;</font><br>")));
                                        pageContext.write("\r\n\t\t\t\t\t\t");
                                    }

                                    pageContext.write("\r\n\t\t\t\t\t");
                                } else {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    // Every appended entry passes name, post and game through
                                    // html, so the only raw markup in EXTMSG is what this page
                                    // itself writes.
                                    pageContext.us().set(this.keys[3], (lucee.runtime.op.Caster.toString(pageContext.us().get(this.keys[3])) + ("<font class=g1>" + html(pageContext, pageContext.us().get(KeyConstants._NAME)) + " :</font> <font class=fs>" + html(pageContext, pageContext.us().get(this.keys[12])) + "</font><br><font style=font-size:4pt;>&nbsp;</font><br>")));
                                    pageContext.write("\r\n\t\t\t\t\t");
                                }

                                pageContext.write("\r\n\t\t\t\t");
                            }

                            pageContext.write("\r\n\t\t\t");
                        }

                    } finally {
                        // Restores the saved row, pops the query from name lookup and returns the
                        // iterator to its pool, even if building an entry throws.
                        query.go(currentrow, id);
                        pageContext.us().removeQuery();
                        NumberIterator.release(numberIterator);
                    }
                }

                pageContext.write("\r\n\t\t\t");
                // CHATLAST is set to the snapshot after rendering; if no rows are found, it is
                // still set to the same value.
                pageContext.sessionScope().set(this.keys[6], pageContext.us().get(this.keys[1]));
                pageContext.write("\r\n\t\t");
            }

            pageContext.write("\r\n\r\n<table width=100% height=100% cellpadding=6 cellspacing=0 ");
            // The mere presence of url.FC, whatever its value, centres the table.
            if (ParameterExists.call(pageContext, "url.FC")) {
                pageContext.write("align=center");
            }

            pageContext.write("><tr valign=top><td><div id=chat>");
            // EXTMSG is written unescaped because its user fields were already escaped one by one
            // while the string was built.
            pageContext.write(lucee.runtime.op.Caster.toString(pageContext.us().get(this.keys[3])));
            pageContext.write("</div></td></tr></table>\r\n\r\n<form name=sf><input type=hidden name=chat value=\"");
            // Escaping the whole string again stores the markup as plain text in the hidden chat
            // field, so its quotes cannot end the value attribute.
            pageContext.write(html(pageContext, pageContext.us().get(this.keys[3])));
            pageContext.write("\"></form>\r\n\r\n\r\n\r\n</body>\r\n</html>\r\n");
        } finally {
            pageContext.outputEnd();
        }

        pageContext.write("\r\n");
        return null;
    }

    /**
     * Converts any value to a string and HTML-escapes it with HTMLEditFormat; a value that cannot
     * be cast makes Caster throw a PageException.
     */
    private static String html(PageContext pageContext, Object value) throws PageException {
        return HTMLEditFormat.call(pageContext, Caster.toString(value));
    }

    /**
     * The page defines no functions, so this always returns null.
     */
    public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * No thread bodies exist, so this does nothing.
     */
    public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
    }

    /**
     * Hands back the caller's default unchanged, since no argument defaults are defined.
     */
    public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Each key is interned once per page instance, and the position of each key in the array is
     * the index used by call.
     */
    private final void initKeys() {
        keys = (new Collection.Key[]{ KeyImpl.intern("RANURL"), KeyImpl.intern("SERVER_ONLINECHAT_LAST"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("EXTMSG"), KeyImpl.intern("CHAT1"), KeyImpl.intern("CHAT2"), KeyImpl.intern("CHATLAST"), KeyImpl.intern("CHATLASTRUN"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("CHAT_DETAILFLAG"), KeyImpl.intern("CHAT_CHANNEL"), KeyImpl.intern("USERNAME"), KeyImpl.intern("POST"), KeyImpl.intern("GAME"), KeyImpl.intern("SERVER_TYPE") });
    }

}
