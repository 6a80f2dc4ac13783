/*
 * Serves as the request entry page of a CFML application. It sets a few per-request variables,
 * then routes the request to one of several included templates according to which URL, session and
 * client variables exist. If TEMP_SERVERSTARTFLAG is missing, it only includes s_loadvar.cfm.
 * Otherwise the routing runs inside a read-only named lock, where query strings containing listed
 * words or characters are answered with a fixed message and usually reported by mail. On one route
 * the page also keeps a per-server hourly hit counter in application scope, flushes it to a log
 * datasource about every 120 seconds, and writes per-session usage rows before including i_f.cfm.
 * Output-only mode is switched on at the start and off again at the end.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.GetTickCount;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.dt.DateTime;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page implementation whose only working entry point is call(pc). The UDF and thread hooks below
 * have nothing to dispatch, because the constructor leaves udfs empty and no thread bodies exist.
 */
public final class i_cfm$cf extends PageImpl {

    /**
     * Assigned once in the constructor to an empty array. getImportDefintions does not return this
     * field; it builds its own new empty array on each call, so callers see the same empty content
     * either way.
     */
    private final ImportDefintion[] imports;
    /**
     * Filled by initKeys. call() addresses these keys only by position (keys[0] to keys[48]), so
     * the order of the array is part of the page's behaviour, not just a lookup table.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    // constructor
    public i_cfm$cf(PageSource source) {
        // initKeys has to run before any call(), which indexes keys directly. An instance built
        // without it would have keys still null and would fail with a NullPointerException at the
        // first scope access, keys[0] for I_PAGELOAD.
        initKeys();
        imports = new ImportDefintion[0];
        // udfs is inherited from PageImpl. The empty array agrees with udfCall, udfDefaultValue
        // and threadCall, which have no functions, arguments or threads to serve.
        udfs = new UDFProperties[0];
        // Records the PageSource this instance belongs to. The metadata getters below return fixed
        // constants rather than reading anything from that source.
        setPageSource(source);
    }

    // version
    public final long getVersion() {
        // Constant value fixed in the class. Every instance and every request returns the same
        // number, and nothing in call() reads it.
        return -3667992527742311643L;
    }

    // import definitions
    public final ImportDefintion[] getImportDefintions() {
        // Returns a freshly allocated empty array on every call instead of the imports field.
        // Since both are empty, the difference is only in object identity, not in content.
        return new ImportDefintion[0];
    }

    // source last modified
    public final long getSourceLastModified() {
        // Epoch timestamp in milliseconds, held as a constant. It is not refreshed if the
        // underlying file changes later.
        return 1586850075190L;
    }

    // source length
    public final long getSourceLength() {
        // Constant size figure for the source; like the other metadata getters it is fixed and
        // never recomputed.
        return 15652L;
    }

    // compile time
    public final long getCompileTime() {
        // Constant millisecond timestamp. It is 43372 ms greater than the value from
        // getSourceLastModified (1586850118562 minus 1586850075190).
        return 1586850118562L;
    }

    // source hash code
    public final int getHash() {
        // Constant hash value, returned unchanged on every call.
        return -1836858438;
    }

    // call method
    public final Object call(PageContext pc) throws Throwable {
        // initialize page context
        final PageContextImpl pci = (PageContextImpl) pc;

        // execute tag
        Setting setting = (Setting) pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/i.cfm:1");
        // Each tag follows the same lifecycle: obtain the instance with pci.use, set attributes,
        // call doStartTag and doEndTag, and hand the instance back with pci.reuse in a finally
        // block. That way the instance is returned even when doEndTag throws.
        try {
            setting.hasBody(false);
            // Turns on cfoutput-only mode for the rest of the request. The outputStart and
            // outputEnd pairs further down mark the regions that count as output under that mode,
            // and the closing cfsetting near the end of call() turns the mode off again.
            setting.setEnablecfoutputonly("yes");
            setting.doStartTag();
            // A SKIP_PAGE result from doEndTag is turned into a page-scoped Abort, which ends the
            // page. Every tag below repeats this check after its doEndTag.
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            pci.reuse(setting);
        }
        // Writes that carry only line breaks and tabs reproduce the template's whitespace. They
        // hold no data, and removing them changes only the whitespace of the response.
        pci.write("\r\n\r\n");
        // I_PAGELOAD stores the tick count in milliseconds taken at the start of the request.
        // Nothing later in this page reads it back.
        pci.us().set(keys[0], Caster.toRef(GetTickCount.call(pci)));
        pci.write("\r\n");
        // IHASRUNFLAG is set to 1 before any include runs, so templates included later in the same
        // request share it through the page's variables. This page never reads it.
        pci.us().set(keys[1], ConstantsDouble._1);
        pci.write("\r\n");
        // DS is copied from the application scope into page variables. Every cfquery below builds
        // its datasource name from it by appending "_log"; for example, a DS of "x" queries the
        // datasource "x_log".
        pci.us().set(keys[2], pci.applicationScope().get(keys[2]));
        pci.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\t");
        // TEMP_SERVERSTARTFLAG is created only when both application values exist. The second
        // check names the counter for server 0, so if that counter is missing the request goes to
        // s_loadvar.cfm even when SERVERSTARTFLAG is set.
        if (ParameterExists.call(pci, "application.SERVERSTARTFLAG")
                && ParameterExists.call(pci, "application.NICEHIT_0_TESTHIT_DATETIME")) {
            pci.us().set(keys[3], pci.applicationScope().get(keys[4]));
        }
        pci.write("\r\n\r\n\r\n");
        // ParameterExists returns a boolean, and Operator.compare treats the string "NO" as false.
        // The comparison is therefore 0 exactly when TEMP_SERVERSTARTFLAG does not exist. The same
        // comparison against "NO" marks every other "is missing" test in this page.
        if (Operator.compare(ParameterExists.call(pci, "TEMP_SERVERSTARTFLAG"), "NO") == 0) {
            // When the flag is missing, only s_loadvar.cfm runs. The read-only lock and all of the
            // routing below are skipped for this request.
            pci.doInclude("s_loadvar.cfm", false);
            pci.write("\r\n");
        } else {
            pci.write("\r\n\r\n");
            // execute tag
            Lock lock = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i.cfm:26");
            try {
                // The lock name is APPLICATIONNAME followed by "_s_loadvar". Read-only holders of
                // the same name may run together, and the timeout of 5 seconds bounds how long
                // this request waits for an exclusive holder of that name.
                lock.setName(Caster.toString(pci.applicationScope().get(keys[5])).concat("_s_loadvar"));
                lock.setType("readonly");
                lock.setTimeout("5");
                lock.setId("95877");
                // Under JSP tag rules, SKIP_BODY means the lock body does not run and control goes
                // straight to doEndTag. In that case none of the routing below takes place for
                // this request.
                int evalTag = lock.doStartTag();
                if (evalTag != Tag.SKIP_BODY) {
                    // initBody pushes a new body writer when doStartTag asks for a buffered body.
                    // The finally below pops that writer only when the result was not
                    // EVAL_BODY_INCLUDE, because EVAL_BODY_INCLUDE writes straight through and
                    // pushes nothing. The Mail and Query tags below use the same pairing.
                    pci.initBody(lock, evalTag);
                    try {
                        do {
                            pci.write("\r\n\r\n\r\n");
                            // url.RANURL is rebuilt on every request that reaches this point,
                            // replacing any RANURL sent in the URL. A random number from 1 to
                            // 9999999 is written in base 36, cut to its last four characters and
                            // wrapped in ampersands. For 46656 the base-36 form is "1000", so
                            // RANURL becomes "&1000&".
                            pci.urlScope().set(keys[6], "&"
                                    .concat(Right.call(pci,
                                            FormatBaseN.call(pci, RandRange.call(pci, 1.0, 9999999.0), 36.0), 4.0))
                                    .concat("&"));
                            pci.write("\r\n");
                            // IDIR picks a location prefix. A client IMAGELOC equal to the
                            // application default S_GC__IMAGESLOW is prefixed with GTM just like
                            // the default. Any other IMAGELOC is used on its own, without GTM in
                            // front.
                            if (ParameterExists.call(pci, "client.IMAGELOC")) {
                                pci.write("\r\n\t");
                                if (Operator.compare(pci.clientScope().get(keys[7]),
                                        pci.applicationScope().get(keys[8])) == 0) {
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[9], Caster.toString(pci.applicationScope().get(keys[10]))
                                            .concat(Caster.toString(pci.clientScope().get(keys[7]))));
                                    pci.write("\r\n\t");
                                } else {
                                    pci.write("\r\n\t\t");
                                    // Here the stored client value becomes IDIR exactly as stored,
                                    // without the GTM prefix.
                                    pci.us().set(keys[9], pci.clientScope().get(keys[7]));
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n");
                            } else {
                                pci.write("\r\n\t");
                                // With no client IMAGELOC, IDIR is GTM followed by
                                // S_GC__IMAGESLOW, the same value FDIR receives below.
                                pci.us().set(keys[9], Caster.toString(pci.applicationScope().get(keys[10]))
                                        .concat(Caster.toString(pci.applicationScope().get(keys[8]))));
                                pci.write("\r\n");
                            }
                            pci.write("\r\n");
                            // FDIR ignores the client setting and always uses the application
                            // default. IDIR and FDIR therefore differ only when a client IMAGELOC
                            // other than the default is stored.
                            pci.us().set(keys[11], Caster.toString(pci.applicationScope().get(keys[10]))
                                    .concat(Caster.toString(pci.applicationScope().get(keys[8]))));
                            pci.write("\r\n\r\n");
                            // Len on the raw CGI query string guards the quote test below. With an
                            // empty query string nothing is checked and url.P keeps whatever value
                            // it had.
                            if (Operator.compare(Len.call(pci, pci.cgiScope().get(keys[12])), 0.0) > 0) {
                                pci.write("\r\n\t");
                                // quotes in the query string fall back to the main page
                                if (Operator.ct(pci.cgiScope().get(keys[12]), "'")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "%22")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "\"")) {
                                    pci.write("\r\n\t\t");
                                    // url.P is overwritten in place. Every later route that reads
                                    // url.P, such as the i_p.cfm includes, sees "main", while the
                                    // url.F routes do not read url.P and are unaffected. The test
                                    // runs before the route is chosen, so it applies to all four
                                    // routes.
                                    pci.urlScope().set(KeyConstants._P, "main");
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n");
                            }
                            pci.write("\r\n\r\n");
                            // Exactly one of four routes runs, tested in this order: a POPUP
                            // request; a url.F request with session.USERID and client.FIREFOXFLAG;
                            // a url.F request without session.USERID; and everything else. A url.F
                            // request that has USERID but no FIREFOXFLAG therefore falls through
                            // to the last route.
                            if (ParameterExists.call(pci, "url.POPUP")) {
                                pci.write("\r\n\t");
                                // CGI_QUERY_STRING is the URL-decoded copy of the raw query
                                // string. The test below checks words, brackets and quotes in the
                                // raw form, and brackets, quotes and "%" in the decoded form. So a
                                // raw "%2527" decodes to "%27" and is caught by the "%" test.
                                // Contains matching ignores case and works on substrings, so
                                // "Update" or "lastupdate" anywhere in the query string also
                                // matches.
                                pci.us().set(keys[13],
                                        URLDecode.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                pci.write("\r\n\t");
                                // query strings that look like SQL injection attempts
                                if (Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "delete")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "insert")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "CHAR(4000)")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "create")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "alter")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "fetch")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "grant")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "[")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "]")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "'")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "\"")
                                        || Operator.ct(pci.us().get(keys[13]), "[")
                                        || Operator.ct(pci.us().get(keys[13]), "]")
                                        || Operator.ct(pci.us().get(keys[13]), "'")
                                        || Operator.ct(pci.us().get(keys[13]), "\"")
                                        || Operator.ct(pci.us().get(keys[13]), "%")) {
                                    // The message must sit inside an output region because
                                    // cfoutput-only mode is on. On this route a match ends the
                                    // routing: neither i_p.cfm nor i_popup.cfm is included
                                    // afterwards.
                                    pci.write("\r\n\t\t");
                                    pci.outputStart();
                                    try {
                                        pci.write("Direct access error, <a href=i.cfm?f=quest>click here</a> to continue");
                                    } finally {
                                        pci.outputEnd();
                                    }
                                    pci.write("\r\n\t\t");
                                    // A report is mailed for every match except query strings
                                    // containing "CHAR(4000)". Those get the message but no mail.
                                    if (Operator.nct(pci.cgiScope().get(keys[12]), "CHAR(4000)")) {
                                        pci.write("\r\n\t\t");
                                        pci.outputStart();
                                        try {
                                            // execute tag
                                            Mail mail = (Mail) pci.use("lucee.runtime.tag.Mail", "cfmail", 0,
                                                    "/var/www/html/ucc/i.cfm:52");
                                            // Sender, recipient and subject are fixed. Because the
                                            // mail type is HTML, every request value written into
                                            // the body below is passed through HTMLEditFormat
                                            // first.
                                            try {
                                                mail.setFrom("server@mailhost.example");
                                                mail.setTo("webmaster@mailhost.example");
                                                mail.setSubject("Hack URL Insert");
                                                mail.setType("HTML");
                                                // The mail body is collected the same way as a query
                                                // body. initBody buffers what the loop writes, and
                                                // the Mail tag takes that buffered text as its
                                                // content.
                                                int innerEval = mail.doStartTag();
                                                if (innerEval != Tag.SKIP_BODY) {
                                                    pci.initBody(mail, innerEval);
                                                    try {
                                                        do {
                                                            pci.write("\r\n\t\t");
                                                            pci.write(Caster.toString(Now.call(pci)));
                                                            pci.write("<br>\r\n\t\tIP: ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[14]))));
                                                            pci.write("<br>\r\n\t\t(Admin) ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[15]))));
                                                            pci.write(" . http://");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[16]))));
                                                            if (Operator.compare(pci.cgiScope().get(keys[12]), "") != 0) {
                                                                pci.write("?");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                                            }
                                                            pci.write("<br>\r\n\t\t");
                                                            // The referrer line is written only when
                                                            // cgi.HTTP_REFERER exists and is non-blank after
                                                            // trimming. A referrer of three spaces trims to
                                                            // length 0 and is left out.
                                                            if (ParameterExists.call(pci, "cgi.HTTP_REFERER")
                                                                    && Operator.compare(Len.call(pci, Trim.call(pci,
                                                                            Caster.toString(pci.cgiScope().get(keys[17])))),
                                                                            0.0) > 0) {
                                                                pci.write("from: ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[17]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\t");
                                                            // The name and id lines appear only when those
                                                            // session values exist. A report for a request
                                                            // without a session therefore shows only network
                                                            // details and the user agent.
                                                            if (ParameterExists.call(pci, "session.USERNAME")) {
                                                                pci.write("Empire Name = ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[18]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\t");
                                                            if (ParameterExists.call(pci, "session.USERID")) {
                                                                pci.write("Empire ID = ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[19]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\tHTTP_USER_AGENT: ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[20]))));
                                                            pci.write("\r\n\t\t");
                                                        } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // The body writer is popped only under the same
                                                        // condition that made initBody push one. Popping
                                                        // after EVAL_BODY_INCLUDE would remove a writer this
                                                        // tag never added.
                                                        if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                            pci.popBody();
                                                        }
                                                    }
                                                }
                                                // doEndTag runs after the body loop has finished, so
                                                // the Mail tag sees the whole buffered body at that
                                                // point. A SKIP_PAGE result ends the page as with
                                                // the other tags.
                                                if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                }
                                            } finally {
                                                pci.reuse(mail);
                                            }
                                        } finally {
                                            pci.outputEnd();
                                        }
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t");
                                } else {
                                    pci.write("\r\n\t\t");
                                    // A POPUP value containing a colon, slash or space is shown as
                                    // the main page through i_p.cfm instead of i_popup.cfm. For
                                    // example, POPUP=a/b sets url.P to main and renders i_p.cfm.
                                    if (Operator.ct(pci.urlScope().get(keys[21]), ":")
                                            || Operator.ct(pci.urlScope().get(keys[21]), "/")
                                            || Operator.ct(pci.urlScope().get(keys[21]), " ")) {
                                        pci.write("\r\n\t\t\t");
                                        pci.urlScope().set(KeyConstants._P, "main");
                                        pci.write("\r\n\t\t\t");
                                        pci.doInclude("i_p.cfm", false);
                                        pci.write("\r\n\t\t");
                                    } else {
                                        pci.write("\r\n\t\t\t");
                                        // Only POPUP values free of colons, slashes and spaces
                                        // reach i_popup.cfm.
                                        pci.doInclude("i_popup.cfm", false);
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n");
                            } else if (ParameterExists.call(pci, "url.F")
                                    && ParameterExists.call(pci, "session.USERID")
                                    && ParameterExists.call(pci, "client.FIREFOXFLAG")) {
                                pci.write("\r\n\t");
                                // The same decoded copy and test are used as in the popup route.
                                // Here a match does not end the route: after the message and mail,
                                // url.F is replaced and the request continues into the login or
                                // session handling below.
                                pci.us().set(keys[13],
                                        URLDecode.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                pci.write("\r\n\t");
                                // query strings that look like SQL injection attempts
                                if (Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "delete")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "insert")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "CHAR(4000)")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "create")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "alter")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "fetch")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "grant")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "[")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "]")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "'")
                                        || Operator.ct(pci.cgiScope().get(keys[12]), "\"")
                                        || Operator.ct(pci.us().get(keys[13]), "[")
                                        || Operator.ct(pci.us().get(keys[13]), "]")
                                        || Operator.ct(pci.us().get(keys[13]), "'")
                                        || Operator.ct(pci.us().get(keys[13]), "\"")
                                        || Operator.ct(pci.us().get(keys[13]), "%")) {
                                    // The message is written, but this route goes on. Output from
                                    // the templates included later in the route, such as i_f.cfm,
                                    // follows the message in the response.
                                    pci.write("\r\n\t\t");
                                    pci.outputStart();
                                    try {
                                        pci.write("Direct access error, <a href=i.cfm?f=quest>click here</a> to continue");
                                    } finally {
                                        pci.outputEnd();
                                    }
                                    pci.write("\r\n\t\t");
                                    // As in the popup route, "CHAR(4000)" suppresses the mail,
                                    // while all other matches send one.
                                    if (Operator.nct(pci.cgiScope().get(keys[12]), "CHAR(4000)")) {
                                        pci.write("\r\n\t\t");
                                        pci.outputStart();
                                        try {
                                            // execute tag
                                            Mail mail = (Mail) pci.use("lucee.runtime.tag.Mail", "cfmail", 0,
                                                    "/var/www/html/ucc/i.cfm:75");
                                            try {
                                                // These are the same fixed mail settings and body
                                                // layout as the popup route. Changing the report
                                                // format means editing every copy in this page.
                                                mail.setFrom("server@mailhost.example");
                                                mail.setTo("webmaster@mailhost.example");
                                                mail.setSubject("Hack URL Insert");
                                                mail.setType("HTML");
                                                int innerEval = mail.doStartTag();
                                                if (innerEval != Tag.SKIP_BODY) {
                                                    pci.initBody(mail, innerEval);
                                                    try {
                                                        do {
                                                            pci.write("\r\n\t\t");
                                                            pci.write(Caster.toString(Now.call(pci)));
                                                            pci.write("<br>\r\n\t\tIP: ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[14]))));
                                                            pci.write("<br>\r\n\t\t(Admin) ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[15]))));
                                                            pci.write(" . http://");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[16]))));
                                                            if (Operator.compare(pci.cgiScope().get(keys[12]), "") != 0) {
                                                                pci.write("?");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                                            }
                                                            pci.write("<br>\r\n\t\t");
                                                            if (ParameterExists.call(pci, "cgi.HTTP_REFERER")
                                                                    && Operator.compare(Len.call(pci, Trim.call(pci,
                                                                            Caster.toString(pci.cgiScope().get(keys[17])))),
                                                                            0.0) > 0) {
                                                                pci.write("from: ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[17]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\t");
                                                            if (ParameterExists.call(pci, "session.USERNAME")) {
                                                                pci.write("Empire Name = ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[18]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\t");
                                                            if (ParameterExists.call(pci, "session.USERID")) {
                                                                pci.write("Empire ID = ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[19]))));
                                                                pci.write("<br>");
                                                            }
                                                            pci.write("\r\n\t\tHTTP_USER_AGENT: ");
                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[20]))));
                                                            pci.write("\r\n\t\t");
                                                        } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                            pci.popBody();
                                                        }
                                                    }
                                                }
                                                if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                }
                                            } finally {
                                                pci.reuse(mail);
                                            }
                                        } finally {
                                            pci.outputEnd();
                                        }
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t\t");
                                    // After a match, whatever url.F requested is replaced with
                                    // di_summary. The templates included later in this route then
                                    // see that fixed page name instead.
                                    pci.urlScope().set(KeyConstants._F, "di_summary");
                                    pci.write("\r\n\t");
                                } else if (Operator.ct(pci.urlScope().get(KeyConstants._F), "##")) {
                                    // Doubled hash signs in url.F are collapsed: "a##b" becomes
                                    // "a#b". The "ALL" scope makes Replace scan the whole string,
                                    // so "####" becomes "##". This only runs when the filter did
                                    // not match.
                                    pci.write("\r\n\t\t");
                                    pci.urlScope().set(KeyConstants._F, Replace.call(pci,
                                            Caster.toString(pci.urlScope().get(KeyConstants._F)), "##", "#", "ALL"));
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n\r\n\t\r\n\t");
                                if (Operator.compare(ParameterExists.call(pci, "session.USERID"), "NO") == 0
                                        || Operator.compare(ParameterExists.call(pci, "client.DOWNLOADFLAG"), "NO") == 0) {
                                    pci.write("\r\n\t\t");
                                    // DateDiff counts whole minutes from
                                    // application.SERVERSTARTLAST to now. Up to 10 minutes,
                                    // s_i_login.cfm runs; after that, url.P is set to timeout and
                                    // i_p.cfm runs. A gap of 10 minutes 59 seconds counts as 10
                                    // and still gets the login include, because the test is <= 10.
                                    if (Operator.compare(DateDiff.call(pci, "n",
                                            Caster.toDate(pci.applicationScope().get(keys[22]), pci.getTimeZone()),
                                            Now.call(pci)), 10.0) <= 0) {
                                        pci.write("\r\n\t\t\t");
                                        // This include ends the route's work for this request. The
                                        // counter, usage and i_f.cfm steps in the other branch do
                                        // not run.
                                        pci.doInclude("s_i_login.cfm", false);
                                        pci.write("\r\n\t\t");
                                    } else {
                                        pci.write("\r\n\t\t\t");
                                        // url.P is set before the include so that i_p.cfm sees
                                        // "timeout" instead of any P sent with the request.
                                        pci.urlScope().set(KeyConstants._P, "timeout");
                                        pci.doInclude("i_p.cfm", false);
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t");
                                } else {
                                    pci.write("\r\n\t\t\r\n\t\t");
                                    // FRF is set to "i.cfm" and the four FR* values to empty
                                    // strings before the counter and session work. Nothing later
                                    // in this page reads them back.
                                    pci.us().set(keys[23], "i.cfm");
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[24], "");
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[25], "");
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[26], "");
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[27], "");
                                    pci.write("\r\n\r\n\t\t\r\n\t\t");
                                    // hourly hit counter, kept in application scope and flushed to the log database
                                    if (Operator.compare(pci.applicationScope().get(keys[28]), 1.0) == 0) {
                                        // The current cfcatch value is saved here and restored in
                                        // the finally block. A caught error therefore stays
                                        // visible only inside this block and does not leak to the
                                        // code after it.
                                        PageException previousCatch = pci.getCatch();
                                        try {
                                            // ATB_SERVER selects which counter set is used:
                                            // session.SERVER when it exists, otherwise 0. Every
                                            // application variable name below embeds it; for
                                            // example, a SERVER of 3 uses
                                            // application.nicehit_3_testhit_hit.
                                            if (ParameterExists.call(pci, "session.SERVER")) {
                                                pci.us().set(keys[29], pci.sessionScope().get(keys[30]));
                                            } else {
                                                pci.us().set(keys[29], ConstantsDouble._0);
                                            }
                                            // DATETIME is the current hour bucket as text: the
                                            // date in yyyy-mm-dd form, a space, the hour in
                                            // 24-hour form, and ":00". At 14:37 it ends in
                                            // "14:00", so every request within one clock hour
                                            // shares the same DATETIME.
                                            pci.us().set(keys[31], DateFormat.call(pci, Now.call(pci), "yyyy-mm-dd")
                                                    .concat(" ")
                                                    .concat(TimeFormat.call(pci, Now.call(pci), "HH"))
                                                    .concat(":00"));
                                            // RUNQUERY1 starts at 1 and drops to 0 only when the
                                            // stored counter already belongs to this hour. A value
                                            // of 1 leads to the database lookup below; 0 leads to
                                            // the periodic flush test.
                                            pci.us().set(keys[32], ConstantsDouble._1);
                                            // execute tag
                                            Lock lock1 = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0,
                                                    "/var/www/html/ucc/i.cfm:106");
                                            try {
                                                // All three counter locks in this block share one
                                                // name: APPLICATIONNAME, then "_nicehit_", then
                                                // ATB_SERVER. Requests for the same server take
                                                // turns on that server's counter variables, while
                                                // counters for different servers use different lock
                                                // names.
                                                lock1.setName(Caster.toString(pci.applicationScope().get(keys[5]))
                                                        .concat("_nicehit_")
                                                        .concat(Caster.toString(pci.us().get(keys[29]))));
                                                lock1.setType("Exclusive");
                                                lock1.setTimeout("20");
                                                lock1.setId("84936");
                                                // Only this lock body changes RUNQUERY1, so if the
                                                // body is skipped RUNQUERY1 stays at 1 and the
                                                // database lookup runs.
                                                int innerEval = lock1.doStartTag();
                                                if (innerEval != Tag.SKIP_BODY) {
                                                    pci.initBody(lock1, innerEval);
                                                    try {
                                                        do {
                                                            // Evaluate resolves a variable name built at run
                                                            // time, because the name embeds ATB_SERVER. When the
                                                            // stored datetime equals this hour's DATETIME, the
                                                            // hit is counted in memory. Otherwise nothing is
                                                            // counted here; a request on the lookup path adds to
                                                            // the in-memory counter only by way of a newly
                                                            // inserted row, which starts with amount 1.
                                                            if (Operator.compare(Evaluate.call(pci, new Object[] {
                                                                    "application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_datetime") }),
                                                                    pci.us().get(keys[31])) == 0) {
                                                                pci.us().set(keys[32], ConstantsDouble._0);
                                                                // Adds one to the in-memory count for this server.
                                                                // Because this runs under the exclusive lock,
                                                                // requests for the same server take turns here and
                                                                // each adds exactly one.
                                                                pci.setVariable("application.nicehit_"
                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                        .concat("_testhit_hit"),
                                                                        Operator.plusRef(Evaluate.call(pci, new Object[] {
                                                                                "application.nicehit_"
                                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                        .concat("_testhit_hit") }),
                                                                                ConstantsDouble._1));
                                                                // TEMPHITID, TEMPHIT, TEMPDATETIME and LASTRUN copy
                                                                // the counter's id, count, datetime and last flush
                                                                // time. The copies are taken after the increment and
                                                                // under the same lock. The flush code below reads
                                                                // only these copies, outside the lock.
                                                                pci.us().set(keys[33], Evaluate.call(pci, new Object[] {
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_id") }));
                                                                pci.us().set(keys[34], Evaluate.call(pci, new Object[] {
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_hit") }));
                                                                pci.us().set(keys[35], Evaluate.call(pci, new Object[] {
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_datetime") }));
                                                                pci.us().set(keys[36], Evaluate.call(pci, new Object[] {
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_lastrun") }));
                                                                // When the window has passed, lastrun is moved on here under
                                                                // the lock, so only this request flushes the snapshot.
                                                                if (Operator.compare(DateDiff.call(pci, "s",
                                                                        Caster.toDate(pci.us().get(keys[36]), pci.getTimeZone()),
                                                                        Now.call(pci)), 120.0) > 0) {
                                                                    // For example, with lastrun 130 seconds ago the
                                                                    // difference is 130 > 120, so the application
                                                                    // lastrun becomes now. The local LASTRUN copy keeps
                                                                    // the older time, which is what makes the flush test
                                                                    // after this lock true for this request.
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_lastrun"),
                                                                            Now.call(pci));
                                                                }
                                                            }
                                                        } while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable t) {
                                                        // An error thrown inside the lock body is handed to
                                                        // the Lock tag's doCatch. doFinally runs after the
                                                        // body writer has been popped.
                                                        lock1.doCatch(t);
                                                    } finally {
                                                        if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                            pci.popBody();
                                                        }
                                                        lock1.doFinally();
                                                    }
                                                }
                                                if (lock1.doEndTag() == Tag.SKIP_PAGE) {
                                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                }
                                            } finally {
                                                pci.reuse(lock1);
                                            }
                                            // RUNQUERY1 of 1 means no in-memory counter for this
                                            // hour was found. The row for DATETIME and ATB_SERVER
                                            // is then looked up in the hit table of the log
                                            // datasource.
                                            if (Operator.compare(pci.us().get(keys[32]), 1.0) == 0) {
                                                pci.outputStart();
                                                try {
                                                    // execute tag
                                                    Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                            "/var/www/html/ucc/i.cfm:106");
                                                    try {
                                                        query.hasBody(true);
                                                        // The datasource is DS with "_log" appended. With
                                                        // hasBody(true), the SQL is whatever the buffered
                                                        // body loop writes.
                                                        query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                        query.setName("testhit");
                                                        int innerEval = query.doStartTag();
                                                        if (innerEval != Tag.SKIP_BODY) {
                                                            pci.initBody(query, innerEval);
                                                            try {
                                                                do {
                                                                    // The hour bucket string is passed through
                                                                    // CreateODBCDateTime and written with writePSQ, so
                                                                    // the string in DATETIME enters the SQL as a
                                                                    // date-time value. "limit 1" keeps at most one row,
                                                                    // so testhit.recordcount is 0 or 1.
                                                                    pci.write("select id, datetime from hit where datetime=");
                                                                    pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                            Caster.toDate(pci.us().get(keys[31]), pci.getTimeZone()))));
                                                                    pci.write(" and server=");
                                                                    pci.writePSQ(Caster.toString(pci.us().get(keys[29])));
                                                                    pci.write(" limit 1");
                                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                            } catch (Throwable t) {
                                                                query.doCatch(t);
                                                            } finally {
                                                                if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                    pci.popBody();
                                                                }
                                                                query.doFinally();
                                                            }
                                                        }
                                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                        }
                                                    } finally {
                                                        pci.reuse(query);
                                                    }
                                                } finally {
                                                    pci.outputEnd();
                                                }
                                                // No row exists yet for this hour and server. One is
                                                // inserted with amount 1, which counts this request,
                                                // and testhit is queried again so the id of the new
                                                // row becomes available.
                                                if (Operator.compare(VariableUtilImpl.recordcount(pci,
                                                        pci.us().getCollection(keys[37])), 0.0) == 0) {
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:106");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        pci.write("insert into hit (datetime, amount, server) values (");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                                Caster.toDate(pci.us().get(keys[31]), pci.getTimeZone()))));
                                                                        // The literal 1 in the values list is the amount,
                                                                        // standing for this single request.
                                                                        pci.write(", 1, ");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[29])));
                                                                        pci.write(")");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                    // The reselect reuses the name testhit, so its
                                                    // result replaces the empty first one. The lock
                                                    // block below reads DATETIME and ID from this second
                                                    // result.
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:106");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            query.setName("testhit");
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        pci.write("select id, datetime from hit where datetime=");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                                Caster.toDate(pci.us().get(keys[31]), pci.getTimeZone()))));
                                                                        pci.write(" and server=");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[29])));
                                                                        pci.write(" limit 1");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                }
                                                // execute tag
                                                Lock lock2 = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0,
                                                        "/var/www/html/ucc/i.cfm:106");
                                                try {
                                                    // This second exclusive lock of the same name is
                                                    // taken only after the queries have finished, so no
                                                    // database call runs while it is held. It binds the
                                                    // row found or inserted above to the application
                                                    // counter.
                                                    lock2.setName(Caster.toString(pci.applicationScope().get(keys[5]))
                                                            .concat("_nicehit_")
                                                            .concat(Caster.toString(pci.us().get(keys[29]))));
                                                    lock2.setType("Exclusive");
                                                    lock2.setTimeout("20");
                                                    lock2.setId("85706");
                                                    int innerEval = lock2.doStartTag();
                                                    if (innerEval != Tag.SKIP_BODY) {
                                                        pci.initBody(lock2, innerEval);
                                                        try {
                                                            do {
                                                                // cfparam with default Now()
                                                                Object lastRun = VariableInterpreter.getVariableEL(pci,
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_lastrun"),
                                                                        NullSupportHelper.NULL(pci));
                                                                // The two cfparam steps create lastrun (default now)
                                                                // and the hit counter (default "0") only when they
                                                                // are missing. Existing values, including a running
                                                                // count, are left unchanged.
                                                                boolean lastRunIsNew = false;
                                                                if (NullSupportHelper.NULL(pci) == lastRun) {
                                                                    DateTime time;
                                                                    if ((time = Now.call(pci)) == null) {
                                                                        throw new ExpressionException(new StringBuilder("The required parameter [")
                                                                                .append("application.nicehit_"
                                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                        .concat("_testhit_lastrun"))
                                                                                .append("] was not provided.")
                                                                                .toString());
                                                                    }
                                                                    lastRun = time;
                                                                    lastRunIsNew = true;
                                                                }
                                                                // The final argument records whether the default was
                                                                // used, so the parameter is written only when it was
                                                                // missing.
                                                                pci.subparam("any", "application.nicehit_"
                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                        .concat("_testhit_lastrun"),
                                                                        lastRun, Double.NaN, Double.NaN, null, -1, lastRunIsNew);
                                                                // cfparam with default "0"
                                                                Object hit = VariableInterpreter.getVariableEL(pci,
                                                                        "application.nicehit_"
                                                                                .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                .concat("_testhit_hit"),
                                                                        NullSupportHelper.NULL(pci));
                                                                boolean hitIsNew = false;
                                                                if (NullSupportHelper.NULL(pci) == hit) {
                                                                    String defaultHit = "0";
                                                                    if ("0" == null) {
                                                                        throw new ExpressionException(new StringBuilder("The required parameter [")
                                                                                .append("application.nicehit_"
                                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                        .concat("_testhit_hit"))
                                                                                .append("] was not provided.")
                                                                                .toString());
                                                                    }
                                                                    hit = defaultHit;
                                                                    hitIsNew = true;
                                                                }
                                                                pci.subparam("any", "application.nicehit_"
                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                        .concat("_testhit_hit"),
                                                                        hit, Double.NaN, Double.NaN, null, -1, hitIsNew);
                                                                pci.us().set(keys[36], "2000-01-01");
                                                                // When testhit has a row, the application datetime
                                                                // and id come from its first row, and TEMPDATETIME
                                                                // gets the same datetime. If even the reselect found
                                                                // nothing, the datetime is set to this hour's
                                                                // DATETIME and the id is left empty. Once the stored
                                                                // datetime compares equal to DATETIME, later
                                                                // requests in this hour count in memory instead of
                                                                // querying.
                                                                if (Operator.compare(VariableUtilImpl.recordcount(pci,
                                                                        pci.us().getCollection(keys[37])), 0.0) != 0) {
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_datetime"),
                                                                            pci.get(pci.us().getCollection(keys[37]), keys[31]));
                                                                    pci.us().set(keys[35],
                                                                            pci.get(pci.us().getCollection(keys[37]), keys[31]));
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_id"),
                                                                            pci.get(pci.us().getCollection(keys[37]), KeyConstants._ID));
                                                                } else {
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_datetime"),
                                                                            pci.us().get(keys[31]));
                                                                    // With no row, TEMPDATETIME and the stored id become
                                                                    // empty strings, so no id is available for an
                                                                    // update.
                                                                    pci.us().set(keys[35], "");
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_id"), "");
                                                                }
                                                            } while (lock2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        } catch (Throwable t) {
                                                            lock2.doCatch(t);
                                                        } finally {
                                                            if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                pci.popBody();
                                                            }
                                                            lock2.doFinally();
                                                        }
                                                    }
                                                    if (lock2.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                } finally {
                                                    pci.reuse(lock2);
                                                }
                                            } else if (Operator.compare(DateDiff.call(pci, "s",
                                                    Caster.toDate(pci.us().get(keys[36]), pci.getTimeZone()),
                                                    Now.call(pci)), 120.0) > 0) {
                                                // This branch is reached only when this request
                                                // counted in memory (RUNQUERY1 is 0) and LASTRUN,
                                                // copied before lastrun was moved on, is more than
                                                // 120 seconds old. If the snapshot belongs to this
                                                // hour and TEMPHIT is non-empty, the snapshot count
                                                // is added to the existing row.
                                                if (Operator.compare(pci.us().get(keys[35]), pci.us().get(keys[31])) == 0
                                                        && Operator.compare(Len.call(pci, pci.us().get(keys[34])), 0.0) > 0) {
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:106");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        // Worked example: a row holding 40 and a TEMPHIT of
                                                                        // 57 leave the row at 97. TEMPHITID selects which
                                                                        // row is updated.
                                                                        pci.write("update hit set amount = amount + ");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[34])));
                                                                        pci.write(" where id = ");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[33])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                } else {
                                                    // Otherwise a new row is created with the snapshot
                                                    // count as its amount and ATB_SERVER as its server.
                                                    // Its id is then read into getnewhit for the lock
                                                    // below.
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:106");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        pci.write("insert into hit (datetime, amount, server) values (");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                                Caster.toDate(pci.us().get(keys[31]), pci.getTimeZone()))));
                                                                        pci.write(", ");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[34])));
                                                                        pci.write(", ");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[29])));
                                                                        pci.write(")");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:106");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            // getnewhit exists only after this query has run,
                                                            // which the lock below relies on to tell the insert
                                                            // path from the update path.
                                                            query.setName("getnewhit");
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        pci.write("select id from hit where datetime=");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                                Caster.toDate(pci.us().get(keys[31]), pci.getTimeZone()))));
                                                                        pci.write(" and server=");
                                                                        pci.writePSQ(Caster.toString(pci.us().get(keys[29])));
                                                                        pci.write(" limit 1");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                }
                                                // execute tag
                                                Lock lock2 = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0,
                                                        "/var/www/html/ucc/i.cfm:106");
                                                try {
                                                    lock2.setName(Caster.toString(pci.applicationScope().get(keys[5]))
                                                            .concat("_nicehit_")
                                                            .concat(Caster.toString(pci.us().get(keys[29]))));
                                                    lock2.setType("Exclusive");
                                                    lock2.setTimeout("30");
                                                    lock2.setId("68859");
                                                    // This third lock runs after either the update or
                                                    // the insert, so the reset happens only once the
                                                    // snapshot has been written.
                                                    int innerEval = lock2.doStartTag();
                                                    if (innerEval != Tag.SKIP_BODY) {
                                                        pci.initBody(lock2, innerEval);
                                                        try {
                                                            do {
                                                                // GETNEWHIT.ID exists only when the insert path ran
                                                                // in this request. After an update, the stored id is
                                                                // left as it was.
                                                                if (ParameterExists.call(pci, "GETNEWHIT.ID")) {
                                                                    pci.setVariable("application.nicehit_"
                                                                            .concat(Caster.toString(pci.us().get(keys[29])))
                                                                            .concat("_testhit_id"),
                                                                            pci.get(pci.us().getCollection(keys[38]), KeyConstants._ID));
                                                                }
                                                                // This is the reset after a flush. lastrun restarts
                                                                // the 120-second window, and the flushed snapshot is
                                                                // subtracted from the counter, so hits counted since
                                                                // the snapshot are kept. This lock waits up to 30 seconds,
                                                                // longer than the 20 used by the other locks of the
                                                                // same name.
                                                                pci.setVariable("application.nicehit_"
                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                        .concat("_testhit_lastrun"),
                                                                        Now.call(pci));
                                                                // Worked example: a snapshot TEMPHIT of 57 is
                                                                // written out, and meanwhile three more hits are
                                                                // counted, so the counter reads 60. After the
                                                                // subtraction it holds 3, and the next flush adds
                                                                // those 3.
                                                                pci.setVariable("application.nicehit_"
                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                        .concat("_testhit_hit"),
                                                                        Caster.toRef(Caster.toDoubleValue(Evaluate.call(pci, new Object[] {
                                                                                "application.nicehit_"
                                                                                        .concat(Caster.toString(pci.us().get(keys[29])))
                                                                                        .concat("_testhit_hit") }))
                                                                                - Caster.toDoubleValue(pci.us().get(keys[34]))));
                                                            } while (lock2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        } catch (Throwable t) {
                                                            lock2.doCatch(t);
                                                        } finally {
                                                            if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                pci.popBody();
                                                            }
                                                            lock2.doFinally();
                                                        }
                                                    }
                                                    if (lock2.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                } finally {
                                                    pci.reuse(lock2);
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // An Abort, such as the one thrown for SKIP_PAGE
                                            // above, passes through untouched so that a page stop
                                            // is not treated as an error.
                                            if (Abort.isAbort(t)) {
                                                throw t;
                                            }
                                            // Errors of type Application, Database, Template,
                                            // Object, missingInclude, Lock, Custom_type or
                                            // Security are recorded as cfcatch and absorbed, and
                                            // the page continues without a finished counter
                                            // update. An error of any other type is recorded and
                                            // rethrown.
                                            PageException pe = Caster.toPageException(t);
                                            if (pe.typeEqual("Application")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("Database")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("Template")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("Object")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("missingInclude")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("Lock")) {
                                                pci.setCatch(pe, true, true);
                                            } else if (pe.typeEqual("Custom_type")) {
                                                pci.setCatch(pe, true, true);
                                            } else {
                                                if (!pe.typeEqual("Security")) {
                                                    pci.setCatch(pe, false, true);
                                                    throw pe;
                                                }
                                                pci.setCatch(pe, true, true);
                                            }
                                        } finally {
                                            // Restores the cfcatch value that was current before
                                            // the block, whether the block finished, absorbed an
                                            // error or rethrew one.
                                            pci.setCatch(previousCatch);
                                        }
                                    }
                                    pci.write("\r\n\r\n\t\t\r\n\t\t");
                                    // More than 60 seconds since session.PASSWORDCHECK runs the
                                    // usage logging and s_i_session.cfm. Otherwise the shorter
                                    // test on PASSWORD2CHECK below may run the cluster check. A
                                    // value 61 seconds old takes this branch; one exactly 60
                                    // seconds old does not, because the test is strictly greater.
                                    if (Operator.compare(DateDiff.call(pci, "s",
                                            Caster.toDate(pci.sessionScope().get(keys[39]), pci.getTimeZone()),
                                            Now.call(pci)), 60.0) > 0) {
                                        pci.write("\r\n\t\t\t");
                                        // usage statistics
                                        if (ParameterExists.call(pci, "session.USAGEDATETIME")
                                                && Operator.compare(pci.applicationScope().get(keys[28]), 1.0) == 0) {
                                            // Usage logging needs session.USAGEDATETIME to exist
                                            // and SERVERLOG to equal 1. The try handler below
                                            // absorbs Database and Lock errors and rethrows every
                                            // other type.
                                            PageException previousCatch = pci.getCatch();
                                            try {
                                                // More than 5 whole minutes since the last recorded
                                                // activity starts a new stat_usage row; otherwise
                                                // the current row is extended. For example, 6
                                                // minutes gives DateDiff 6 > 5 and a new row, while
                                                // 5 minutes 50 seconds counts as 5 and leads to an
                                                // update.
                                                if (Operator.compare(DateDiff.call(pci, "n",
                                                        Caster.toDate(pci.sessionScope().get(keys[40]), pci.getTimeZone()),
                                                        Now.call(pci)), 5.0) > 0) {
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:110");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        // A new row starts with usefrom and useto both set
                                                                        // to now, a duration of 1, and the session's SERVER
                                                                        // value.
                                                                        pci.write("insert into stat_usage (userid, usefrom, useto, duration, server) values (");
                                                                        pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[19])));
                                                                        pci.write(", ");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci, Now.call(pci))));
                                                                        pci.write(", ");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci, Now.call(pci))));
                                                                        pci.write(", 1, ");
                                                                        pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[30])));
                                                                        pci.write(")");
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:110");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            query.setName("getusage");
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        // The id of the new row is taken as the highest
                                                                        // stat_usage id for this user. USAGEID then
                                                                        // identifies the row for later updates, and
                                                                        // USAGEDATETIMESTART marks when the row began.
                                                                        pci.write("select max(id) as id from stat_usage where userid=");
                                                                        pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[19])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                    pci.sessionScope().set(keys[41],
                                                            pci.get(pci.us().getCollection(keys[42]), KeyConstants._ID));
                                                    pci.sessionScope().set(keys[43], Now.call(pci));
                                                } else {
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                                                "/var/www/html/ucc/i.cfm:110");
                                                        try {
                                                            query.hasBody(true);
                                                            query.setDatasource(Caster.toString(pci.us().get(keys[2])).concat("_log"));
                                                            int innerEval = query.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(query, innerEval);
                                                                try {
                                                                    do {
                                                                        // Each update moves useto to one minute after now.
                                                                        pci.write("update stat_usage set useto=");
                                                                        pci.writePSQ(Caster.toString(CreateODBCDateTime.call(pci,
                                                                                DateAdd.call(pci, "n", 1.0, Now.call(pci)))));
                                                                        // duration is rewritten only when USAGEDATETIMESTART
                                                                        // lies at least one whole minute before
                                                                        // USAGEDATETIME. USAGEDATETIME still holds the
                                                                        // previous request's time here, because it is
                                                                        // updated only after this query. For a start at
                                                                        // 10:00 and previous activity at 10:07, the SQL gets
                                                                        // ",duration=7+1", and the database stores 8.
                                                                        if (Operator.compare(DateDiff.call(pci, "n",
                                                                                Caster.toDate(pci.sessionScope().get(keys[43]), pci.getTimeZone()),
                                                                                Caster.toDate(pci.sessionScope().get(keys[40]), pci.getTimeZone())),
                                                                                0.0) > 0) {
                                                                            pci.write(",duration=");
                                                                            pci.writePSQ(Caster.toString(Caster.toRef(DateDiff.call(pci, "n",
                                                                                    Caster.toDate(pci.sessionScope().get(keys[43]), pci.getTimeZone()),
                                                                                    Caster.toDate(pci.sessionScope().get(keys[40]), pci.getTimeZone())))));
                                                                            pci.write("+1");
                                                                        }
                                                                        pci.write(" where id=");
                                                                        pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[41])));
                                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } catch (Throwable t) {
                                                                    query.doCatch(t);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                    query.doFinally();
                                                                }
                                                            }
                                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(query);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                }
                                                // Stamped after the insert or update, so the next
                                                // request measures from this one. If an error occurs
                                                // earlier in the try, this line is skipped and the
                                                // handler runs instead.
                                                pci.sessionScope().set(keys[40], Now.call(pci));
                                            } catch (Throwable t) {
                                                if (Abort.isAbort(t)) {
                                                    throw t;
                                                }
                                                PageException pe = Caster.toPageException(t);
                                                // Only Database and Lock errors are absorbed here. A
                                                // template or expression error raised during usage
                                                // logging is recorded and rethrown.
                                                if (pe.typeEqual("Database")) {
                                                    pci.setCatch(pe, true, true);
                                                } else {
                                                    if (!pe.typeEqual("Lock")) {
                                                        pci.setCatch(pe, false, true);
                                                        throw pe;
                                                    }
                                                    pci.setCatch(pe, true, true);
                                                }
                                            } finally {
                                                pci.setCatch(previousCatch);
                                            }
                                        }
                                        pci.write("\r\n\t\t\t");
                                        // RUNISESSIONFLAG is set before s_i_session.cfm runs, on
                                        // every request in this branch, whether or not usage was
                                        // logged.
                                        pci.us().set(keys[44], ConstantsDouble._1);
                                        pci.write("\r\n\t\t\t");
                                        pci.doInclude("s_i_session.cfm", false);
                                        pci.write("\r\n\t\t");
                                    } else if (Operator.compare(DateDiff.call(pci, "s",
                                            Caster.toDate(pci.sessionScope().get(keys[45]), pci.getTimeZone()),
                                            Now.call(pci)), 5.0) > 0) {
                                        // The second check applies after 5 seconds since
                                        // PASSWORD2CHECK and looks for an application entry named
                                        // after the user id. For USERID 42 that is
                                        // application.cluster_42, read under the lock named
                                        // APPLICATIONNAME followed by "_cluster_42".
                                        pci.write("\r\n\t\t\t");
                                        // execute tag
                                        Lock lock1 = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0,
                                                "/var/www/html/ucc/i.cfm:114");
                                        try {
                                            lock1.setName(Caster.toString(pci.applicationScope().get(keys[5]))
                                                    .concat("_cluster_")
                                                    .concat(Caster.toString(pci.sessionScope().get(keys[19]))));
                                            lock1.setType("ReadOnly");
                                            lock1.setTimeout("5");
                                            lock1.setId("70880");
                                            int innerEval = lock1.doStartTag();
                                            if (innerEval != Tag.SKIP_BODY) {
                                                pci.initBody(lock1, innerEval);
                                                try {
                                                    do {
                                                        pci.write("\r\n\t\t\t\t");
                                                        // IsDefined takes the variable name as a string
                                                        // built at run time. The read-only lock lets other
                                                        // readers of the same user's entry proceed at the
                                                        // same time.
                                                        if (IsDefined.call(pci, "application.cluster_"
                                                                .concat(Caster.toString(pci.sessionScope().get(keys[19]))))) {
                                                            pci.write("\r\n\t\t\t\t\t");
                                                            pci.us().set(keys[44], ConstantsDouble._1);
                                                            pci.write("\r\n\t\t\t\t");
                                                        }
                                                        pci.write("\r\n\t\t\t");
                                                    } while (lock1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                    lock1.doCatch(t);
                                                } finally {
                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                        pci.popBody();
                                                    }
                                                    lock1.doFinally();
                                                }
                                            }
                                            if (lock1.doEndTag() == Tag.SKIP_PAGE) {
                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            pci.reuse(lock1);
                                        }
                                        pci.write("\r\n\t\t\t");
                                        // ParameterExists("RUNISESSIONFLAG") is true once the
                                        // lookup above has set it. The entry is then removed under
                                        // an exclusive lock of the same name before
                                        // s_i_session.cfm runs, so a later request in this branch
                                        // finds it gone unless it has been created again.
                                        if (ParameterExists.call(pci, "RUNISESSIONFLAG")) {
                                            pci.write("\r\n\t\t\t\t");
                                            // execute tag
                                            Lock lock2 = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0,
                                                    "/var/www/html/ucc/i.cfm:120");
                                            try {
                                                lock2.setName(Caster.toString(pci.applicationScope().get(keys[5]))
                                                        .concat("_cluster_")
                                                        .concat(Caster.toString(pci.sessionScope().get(keys[19]))));
                                                lock2.setType("Exclusive");
                                                lock2.setTimeout("5");
                                                lock2.setId("94675");
                                                int innerEval = lock2.doStartTag();
                                                if (innerEval != Tag.SKIP_BODY) {
                                                    pci.initBody(lock2, innerEval);
                                                    try {
                                                        do {
                                                            pci.write("\r\n\t\t\t\t\t");
                                                            // The key deleted is "cluster_" followed by USERID,
                                                            // matching the name tested by IsDefined above.
                                                            StructDelete.call(pci, Caster.toStruct(pci.applicationScope()),
                                                                    "cluster_".concat(Caster.toString(pci.sessionScope().get(keys[19]))));
                                                            pci.write("\r\n\t\t\t\t");
                                                        } while (lock2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable t) {
                                                        lock2.doCatch(t);
                                                    } finally {
                                                        if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                            pci.popBody();
                                                        }
                                                        lock2.doFinally();
                                                    }
                                                }
                                                if (lock2.doEndTag() == Tag.SKIP_PAGE) {
                                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                }
                                            } finally {
                                                pci.reuse(lock2);
                                            }
                                            pci.write("\r\n\t\t\t\t");
                                            pci.doInclude("s_i_session.cfm", false);
                                            pci.write("\r\n\t\t\t");
                                        }
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t\t");
                                    // A COLONYCOUNT of 0 replaces url.F with special_dead and
                                    // takes precedence over the ACTIVEFLAG test. When neither
                                    // value is 0, url.F is left as requested.
                                    if (Operator.compare(pci.sessionScope().get(keys[46]), 0.0) == 0) {
                                        pci.write("\r\n\t\t\t");
                                        pci.urlScope().set(KeyConstants._F, "special_dead");
                                        pci.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                                    } else if (Operator.compare(pci.sessionScope().get(keys[47]), 0.0) == 0) {
                                        pci.write(" \r\n\t\t\t");
                                        // TEMPF keeps the first two characters of url.F for a
                                        // prefix test. Any page starting with "op" stays allowed,
                                        // while pm, di_summary and sc_event must match in full.
                                        // String comparison ignores case, so "OPT" gives "OP" and
                                        // is allowed, while "pmx" matches nothing and becomes
                                        // di_deactivated.
                                        pci.us().set(keys[48],
                                                Left.call(pci, Caster.toString(pci.urlScope().get(KeyConstants._F)), 2.0));
                                        pci.write("\r\n\t\t\t");
                                        // only these pages stay reachable for deactivated accounts
                                        if (Operator.compare(pci.us().get(keys[48]), "op") == 0
                                                || Operator.compare(pci.urlScope().get(KeyConstants._F), "pm") == 0
                                                || Operator.compare(pci.urlScope().get(KeyConstants._F), "di_summary") == 0
                                                || Operator.compare(pci.urlScope().get(KeyConstants._F), "sc_event") == 0) {
                                            pci.write("\r\n\t\t\t");
                                        } else {
                                            pci.write("\r\n\t\t\t\t");
                                            pci.urlScope().set(KeyConstants._F, "di_deactivated");
                                            pci.write("\r\n\t\t\t");
                                        }
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\r\n\t\t");
                                    // i_f.cfm runs on every request of this route that passes the
                                    // DOWNLOADFLAG test, using url.F as possibly rewritten above.
                                    pci.doInclude("i_f.cfm", false);
                                    pci.write("\r\n\r\n\r\n\t");
                                }
                                pci.write("\r\n");
                            } else if (ParameterExists.call(pci, "url.F")
                                    && Operator.compare(ParameterExists.call(pci, "session.USERID"), "NO") == 0) {
                                pci.write("\r\n\t");
                                // A url.F request without a session user gets the same 10-minute
                                // window after application.SERVERSTARTLAST: s_i_login.cfm inside
                                // the window, the timeout page through i_p.cfm after it.
                                if (Operator.compare(DateDiff.call(pci, "n",
                                        Caster.toDate(pci.applicationScope().get(keys[22]), pci.getTimeZone()),
                                        Now.call(pci)), 10.0) <= 0) {
                                    pci.write("\r\n\t\t");
                                    pci.doInclude("s_i_login.cfm", false);
                                    pci.write("\r\n\t");
                                } else {
                                    pci.write("\r\n\t\t");
                                    pci.urlScope().set(KeyConstants._P, "timeout");
                                    pci.doInclude("i_p.cfm", false);
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n");
                            } else {
                                pci.write("\r\n\t");
                                // Either url.TFT or url.IN selects this path. The filter runs
                                // first, and s_i_trade.cfm is included only when nothing matched.
                                if (ParameterExists.call(pci, "url.TFT") || ParameterExists.call(pci, "url.IN")) {
                                    pci.write("\r\n\t\t");
                                    pci.us().set(keys[13],
                                            URLDecode.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                    pci.write("\r\n\t\t");
                                    // query strings that look like SQL injection attempts
                                    if (Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "delete")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "insert")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "CHAR(4000)")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "create")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "alter")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "fetch")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "grant")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "[")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "]")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "'")
                                            || Operator.ct(pci.cgiScope().get(keys[12]), "\"")
                                            || Operator.ct(pci.us().get(keys[13]), "[")
                                            || Operator.ct(pci.us().get(keys[13]), "]")
                                            || Operator.ct(pci.us().get(keys[13]), "'")
                                            || Operator.ct(pci.us().get(keys[13]), "\"")
                                            || Operator.ct(pci.us().get(keys[13]), "%")) {
                                        // On a match here, the message and the mail are the only
                                        // result. Unlike the url.F route, nothing is included
                                        // afterwards.
                                        pci.write("\r\n\t\t");
                                        pci.outputStart();
                                        try {
                                            pci.write("Direct access error, <a href=i.cfm?f=quest>click here</a> to continue");
                                        } finally {
                                            pci.outputEnd();
                                        }
                                        pci.write("\r\n\t\t");
                                        // The same "CHAR(4000)" exception applies here: those
                                        // query strings get the message without a mail.
                                        if (Operator.nct(pci.cgiScope().get(keys[12]), "CHAR(4000)")) {
                                            pci.write("\r\n\t\t");
                                            pci.outputStart();
                                            try {
                                                // execute tag
                                                Mail mail = (Mail) pci.use("lucee.runtime.tag.Mail", "cfmail", 0,
                                                        "/var/www/html/ucc/i.cfm:159");
                                                try {
                                                    // These are the same fixed mail settings and body
                                                    // layout as in the earlier routes.
                                                    mail.setFrom("server@mailhost.example");
                                                    mail.setTo("webmaster@mailhost.example");
                                                    mail.setSubject("Hack URL Insert");
                                                    mail.setType("HTML");
                                                    int innerEval = mail.doStartTag();
                                                    if (innerEval != Tag.SKIP_BODY) {
                                                        pci.initBody(mail, innerEval);
                                                        try {
                                                            do {
                                                                pci.write("\r\n\t\t");
                                                                pci.write(Caster.toString(Now.call(pci)));
                                                                pci.write("<br>\r\n\t\tIP: ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[14]))));
                                                                pci.write("<br>\r\n\t\t(Admin) ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[15]))));
                                                                pci.write(" . http://");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[16]))));
                                                                if (Operator.compare(pci.cgiScope().get(keys[12]), "") != 0) {
                                                                    pci.write("?");
                                                                    pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                                                }
                                                                pci.write("<br>\r\n\t\t");
                                                                if (ParameterExists.call(pci, "cgi.HTTP_REFERER")
                                                                        && Operator.compare(Len.call(pci, Trim.call(pci,
                                                                                Caster.toString(pci.cgiScope().get(keys[17])))),
                                                                                0.0) > 0) {
                                                                    pci.write("from: ");
                                                                    pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[17]))));
                                                                    pci.write("<br>");
                                                                }
                                                                pci.write("\r\n\t\t");
                                                                if (ParameterExists.call(pci, "session.USERNAME")) {
                                                                    pci.write("Empire Name = ");
                                                                    pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[18]))));
                                                                    pci.write("<br>");
                                                                }
                                                                pci.write("\r\n\t\t");
                                                                if (ParameterExists.call(pci, "session.USERID")) {
                                                                    pci.write("Empire ID = ");
                                                                    pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[19]))));
                                                                    pci.write("<br>");
                                                                }
                                                                pci.write("\r\n\t\tHTTP_USER_AGENT: ");
                                                                pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[20]))));
                                                                pci.write("\r\n\t\t");
                                                            } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        } finally {
                                                            if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                pci.popBody();
                                                            }
                                                        }
                                                    }
                                                    if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                } finally {
                                                    pci.reuse(mail);
                                                }
                                            } finally {
                                                pci.outputEnd();
                                            }
                                            pci.write("\r\n\t\t");
                                        }
                                        pci.write("\r\n\t\t");
                                    } else {
                                        pci.write("\r\n\t\t\t");
                                        pci.doInclude("s_i_trade.cfm", false);
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t");
                                } else {
                                    pci.write("\r\n\t\t");
                                    // With no url.P at all, the main page is shown through
                                    // i_p.cfm. url.P is set first so that i_p.cfm sees "main".
                                    if (Operator.compare(ParameterExists.call(pci, "url.P"), "NO") == 0) {
                                        pci.write("\r\n\t\t\t");
                                        pci.urlScope().set(KeyConstants._P, "main");
                                        pci.doInclude("i_p.cfm", false);
                                        pci.write("\r\n\t\t");
                                    } else if (Operator.compare(pci.urlScope().get(KeyConstants._P), "aboutgc") == 0
                                            || Operator.compare(pci.urlScope().get(KeyConstants._P), "aboutuc") == 0
                                            || Operator.compare(pci.urlScope().get(KeyConstants._P), "review") == 0
                                            || Operator.compare(pci.urlScope().get(KeyConstants._P), "login") == 0) {
                                        // These four names are included directly as "p_" plus P
                                        // plus ".cfm"; for example, P=aboutuc includes
                                        // p_aboutuc.cfm. The test ignores case, so P=Login is
                                        // accepted and the include name keeps the case given,
                                        // p_Login.cfm.
                                        pci.write("\r\n\t\t\t");
                                        if (Operator.ct(pci.urlScope().get(KeyConstants._P), ":")
                                                || Operator.ct(pci.urlScope().get(KeyConstants._P), "/")
                                                || Operator.ct(pci.urlScope().get(KeyConstants._P), " ")) {
                                            pci.urlScope().set(KeyConstants._P, "aboutgc");
                                        }
                                        pci.write("\r\n\t\t\t");
                                        // A missing client DOWNLOADFLAG adds s_i_firsttime.cfm
                                        // before the page include.
                                        if (Operator.compare(ParameterExists.call(pci, "client.DOWNLOADFLAG"), "NO") == 0) {
                                            pci.doInclude("s_i_firsttime.cfm", false);
                                        }
                                        pci.write("\r\n\t\t\t");
                                        pci.doInclude("p_"
                                                .concat(Caster.toString(pci.urlScope().get(KeyConstants._P)))
                                                .concat(".cfm"), false);
                                        pci.write("\r\n\t\t");
                                    } else {
                                        pci.write("\r\n\t\t\t");
                                        // For any P other than login and main, a filter match sets
                                        // P to about, and a P containing a colon, slash or space
                                        // becomes main; for example, P=x/y is shown as main.
                                        // i_p.cfm then renders whatever P holds after these steps.
                                        if (Operator.compare(pci.urlScope().get(KeyConstants._P), "login") != 0
                                                && Operator.compare(pci.urlScope().get(KeyConstants._P), "main") != 0) {
                                            pci.write("\r\n\t\t\t\t\t");
                                            pci.us().set(keys[13],
                                                    URLDecode.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                            pci.write("\r\n\t");
                                            // query strings that look like SQL injection attempts
                                            if (Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "delete")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "insert")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "CHAR(4000)")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "create")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "update")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "alter")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "fetch")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "grant")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "[")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "]")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "'")
                                                    || Operator.ct(pci.cgiScope().get(keys[12]), "\"")
                                                    || Operator.ct(pci.us().get(keys[13]), "[")
                                                    || Operator.ct(pci.us().get(keys[13]), "]")
                                                    || Operator.ct(pci.us().get(keys[13]), "'")
                                                    || Operator.ct(pci.us().get(keys[13]), "\"")
                                                    || Operator.ct(pci.us().get(keys[13]), "%")) {
                                                // The message and mail work as in the other routes,
                                                // but here the request goes on: P becomes about and
                                                // i_p.cfm runs after the message.
                                                pci.write("\r\n\t\t");
                                                pci.outputStart();
                                                try {
                                                    pci.write("Direct access error, <a href=i.cfm?f=quest>click here</a> to continue");
                                                } finally {
                                                    pci.outputEnd();
                                                }
                                                pci.write("\r\n\t\t");
                                                if (Operator.nct(pci.cgiScope().get(keys[12]), "CHAR(4000)")) {
                                                    pci.write("\r\n\t\t");
                                                    pci.outputStart();
                                                    try {
                                                        // execute tag
                                                        Mail mail = (Mail) pci.use("lucee.runtime.tag.Mail", "cfmail", 0,
                                                                "/var/www/html/ucc/i.cfm:185");
                                                        try {
                                                            mail.setFrom("server@mailhost.example");
                                                            mail.setTo("webmaster@mailhost.example");
                                                            mail.setSubject("Hack URL Insert");
                                                            mail.setType("HTML");
                                                            int innerEval = mail.doStartTag();
                                                            if (innerEval != Tag.SKIP_BODY) {
                                                                pci.initBody(mail, innerEval);
                                                                try {
                                                                    do {
                                                                        pci.write("\r\n\t\t");
                                                                        pci.write(Caster.toString(Now.call(pci)));
                                                                        pci.write("<br>\r\n\t\tIP: ");
                                                                        pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[14]))));
                                                                        pci.write("<br>\r\n\t\t(Admin) ");
                                                                        pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[15]))));
                                                                        pci.write(" . http://");
                                                                        pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[16]))));
                                                                        if (Operator.compare(pci.cgiScope().get(keys[12]), "") != 0) {
                                                                            pci.write("?");
                                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[12]))));
                                                                        }
                                                                        pci.write("<br>\r\n\t\t");
                                                                        if (ParameterExists.call(pci, "cgi.HTTP_REFERER")
                                                                                && Operator.compare(Len.call(pci, Trim.call(pci,
                                                                                        Caster.toString(pci.cgiScope().get(keys[17])))),
                                                                                        0.0) > 0) {
                                                                            pci.write("from: ");
                                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[17]))));
                                                                            pci.write("<br>");
                                                                        }
                                                                        pci.write("\r\n\t\t");
                                                                        if (ParameterExists.call(pci, "session.USERNAME")) {
                                                                            pci.write("Empire Name = ");
                                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[18]))));
                                                                            pci.write("<br>");
                                                                        }
                                                                        pci.write("\r\n\t\t");
                                                                        if (ParameterExists.call(pci, "session.USERID")) {
                                                                            pci.write("Empire ID = ");
                                                                            pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.sessionScope().get(keys[19]))));
                                                                            pci.write("<br>");
                                                                        }
                                                                        pci.write("\r\n\t\tHTTP_USER_AGENT: ");
                                                                        pci.write(HTMLEditFormat.call(pci, Caster.toString(pci.cgiScope().get(keys[20]))));
                                                                        pci.write("\r\n\t\t");
                                                                    } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                                } finally {
                                                                    if (innerEval != Tag.EVAL_BODY_INCLUDE) {
                                                                        pci.popBody();
                                                                    }
                                                                }
                                                            }
                                                            if (mail.doEndTag() == Tag.SKIP_PAGE) {
                                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                            }
                                                        } finally {
                                                            pci.reuse(mail);
                                                        }
                                                    } finally {
                                                        pci.outputEnd();
                                                    }
                                                    pci.write("\r\n\t\t");
                                                }
                                                pci.write("\r\n\t\t\t\t\t");
                                                // Any P that matched the filter is replaced, so
                                                // i_p.cfm never receives the matched value.
                                                pci.urlScope().set(KeyConstants._P, "about");
                                                pci.write("\r\n\t\t\t\t");
                                            } else if (Operator.ct(pci.urlScope().get(KeyConstants._P), ":")
                                                    || Operator.ct(pci.urlScope().get(KeyConstants._P), "/")
                                                    || Operator.ct(pci.urlScope().get(KeyConstants._P), " ")) {
                                                pci.write("\r\n\t\t\t\t\t");
                                                pci.urlScope().set(KeyConstants._P, "main");
                                                pci.write("\r\n\t\t\t\t");
                                            }
                                            pci.write("\r\n\t\t\t");
                                        }
                                        pci.write("\r\n\t\t\t");
                                        // Every request on this path ends in i_p.cfm, whether P
                                        // was rewritten or left as requested.
                                        pci.doInclude("i_p.cfm", false);
                                        pci.write("\r\n\t\t");
                                    }
                                    pci.write("\r\n\t");
                                }
                                pci.write("\r\n");
                            }
                            pci.write("\r\n");
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        // Errors from anywhere in the routed body, including the included
                        // templates, reach the outer lock's doCatch. doFinally runs after the body
                        // writer has been popped.
                        lock.doCatch(t);
                    } finally {
                        if (evalTag != Tag.EVAL_BODY_INCLUDE) {
                            pci.popBody();
                        }
                        lock.doFinally();
                    }
                }
                if (lock.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                // The routing lock instance is handed back whether the body completed, threw or
                // aborted.
                pci.reuse(lock);
            }
            pci.write("\r\n");
        }
        pci.write("\r\n\r\n\r\n");
        // execute tag
        Setting settingEnd = (Setting) pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/i.cfm:210");
        try {
            settingEnd.hasBody(false);
            // The closing cfsetting turns cfoutput-only mode off. It runs after either the
            // s_loadvar.cfm include or the locked routing, provided neither threw or aborted
            // first.
            settingEnd.setEnablecfoutputonly("no");
            settingEnd.doStartTag();
            if (settingEnd.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            pci.reuse(settingEnd);
        }
        pci.write("\r\n");
        // The page returns null; its result is the text written to the page context.
        return null;
    }

    // udf call
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        // No UDFs exist, since udfs is empty, so there is no function index to dispatch and null
        // is returned.
        return null;
    }

    /**
     * The page has no thread bodies, so there is nothing to run for any index.
     */
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    /**
     * With no function arguments defined, the caller's default is returned unchanged.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    // interned variable keys used by this page
    private final void initKeys() {
        // Order matters here: call() refers to keys by index, so keys[12] must stay QUERY_STRING,
        // keys[19] must stay USERID, and so on. A new key has to be appended at the end, or every
        // index used in call() has to be renumbered to match.
        keys = new Collection.Key[] {
                KeyImpl.intern("I_PAGELOAD"),
                KeyImpl.intern("IHASRUNFLAG"),
                KeyImpl.intern("DS"),
                KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
                KeyImpl.intern("SERVERSTARTFLAG"),
                KeyImpl.intern("APPLICATIONNAME"),
                KeyImpl.intern("RANURL"),
                KeyImpl.intern("IMAGELOC"),
                KeyImpl.intern("S_GC__IMAGESLOW"),
                KeyImpl.intern("IDIR"),
                KeyImpl.intern("GTM"),
                KeyImpl.intern("FDIR"),
                KeyImpl.intern("QUERY_STRING"),
                KeyImpl.intern("CGI_QUERY_STRING"),
                KeyImpl.intern("REMOTE_ADDR"),
                KeyImpl.intern("CF_TEMPLATE_PATH"),
                KeyImpl.intern("SERVER_NAME"),
                KeyImpl.intern("HTTP_REFERER"),
                KeyImpl.intern("USERNAME"),
                KeyImpl.intern("USERID"),
                KeyImpl.intern("HTTP_USER_AGENT"),
                KeyImpl.intern("POPUP"),
                KeyImpl.intern("SERVERSTARTLAST"),
                KeyImpl.intern("FRF"),
                KeyImpl.intern("FRJ1"),
                KeyImpl.intern("FRJ2"),
                KeyImpl.intern("FRB1"),
                KeyImpl.intern("FRB2"),
                KeyImpl.intern("SERVERLOG"),
                KeyImpl.intern("ATB_SERVER"),
                KeyImpl.intern("SERVER"),
                KeyImpl.intern("DATETIME"),
                KeyImpl.intern("RUNQUERY1"),
                KeyImpl.intern("TEMPHITID"),
                KeyImpl.intern("TEMPHIT"),
                KeyImpl.intern("TEMPDATETIME"),
                KeyImpl.intern("LASTRUN"),
                KeyImpl.intern("TESTHIT"),
                KeyImpl.intern("GETNEWHIT"),
                KeyImpl.intern("PASSWORDCHECK"),
                KeyImpl.intern("USAGEDATETIME"),
                KeyImpl.intern("USAGEID"),
                KeyImpl.intern("GETUSAGE"),
                KeyImpl.intern("USAGEDATETIMESTART"),
                KeyImpl.intern("RUNISESSIONFLAG"),
                KeyImpl.intern("PASSWORD2CHECK"),
                KeyImpl.intern("COLONYCOUNT"),
                KeyImpl.intern("ACTIVEFLAG"),
                KeyImpl.intern("TEMPF")
        };
    }
}
