/*
 * Renders a chat listing page. Unless IHASRUNFLAG exists it writes "Direct access violation" and
 * aborts. Otherwise it saves a posted refresh interval in the client scope, writes a script that
 * reloads the page after that many seconds, then writes navigation links and a refresh-interval
 * form. It lists up to 20 rows from the chat table, highest id first: with url.NP present it pages
 * backward by id and renders directly, and without it the listing runs inside the cf_nicecache
 * custom tag. All work happens in call, which relies on the keys array that initKeys fills in the
 * constructor; urlPart encodes url.RANURL wherever it goes into a link.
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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Asc;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object for the runtime; each request invokes call, and the remaining overrides only report
 * fixed metadata or empty function and thread handling.
 */
public final class f_com_msgsector_cfm$cf extends PageImpl {

    /**
     * Set to an empty array in the constructor; getImportDefintions builds its own empty array
     * instead of returning this field.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned variable-name keys at fixed indexes 0 to 21, filled once by initKeys; every
     * this.keys[n] in call depends on that order, so inserting or moving a key means renumbering
     * each use of it.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so keys is ready before the runtime can call the page; the page declares
     * no functions, so udfs is an empty array.
     */
    public f_com_msgsector_cfm$cf(PageSource source) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * Literal values returned unchanged on every call, describing the page to the runtime; nothing
     * in this page computes or reads them.
     */
    @Override
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a fresh empty array on each call rather than the imports field, so callers never
     * share an array with this object.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1585496400391L;
    }

    @Override
    public final long getSourceLength() {
        return 8925L;
    }

    @Override
    public final long getCompileTime() {
        return 1586478157577L;
    }

    @Override
    public final int getHash() {
        return -1996574741;
    }

    /**
     * Writes the whole page in one pass. Output is plain writes and tag calls, and any cfabort or
     * SKIP_PAGE is turned into an Abort exception that leaves this method early.
     */
    @Override
    public final Object call(PageContext pageContext) throws Throwable {
        // Operator.compare with "NO" returns 0 when ParameterExists gave false, so this guard
        // fires exactly when IHASRUNFLAG is not defined; the message is written and cfabort then
        // stops the page.
        if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") != 0 ? false : true) {
            // outputStart and outputEnd bracket each output block; outputEnd sits in finally so
            // every start is matched by an end even when a write throws.
            pageContext.outputStart();
            try {
                pageContext.write("Direct access violation");
            } finally {
                pageContext.outputEnd();
            }
            // Tag instances are taken from the page context pool by use and must be handed back by
            // reuse in finally, including the path where doEndTag asks to skip the page.
            final Abort tag = (Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_com_msgsector.cfm:1");
            try {
                tag.doStartTag();
                // SKIP_PAGE from doEndTag becomes a page-scoped Abort exception, so nothing after
                // this point runs for the request.
                if (tag.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(tag);
            }
        }
        pageContext.write("\r\n\r\n");
        // A posted refresh value, sent by the select form below, is copied into
        // client.CHATREFRESH, so the chosen interval persists across later requests from the same
        // client.
        if (ParameterExists.call(pageContext, "form.REFRESH")) {
            pageContext.clientScope().set(this.keys[0], pageContext.formScope().get(this.keys[1]));
        }
        pageContext.write("\r\n");
        // The NULL sentinel comes back when client.chatrefresh is undefined; it is compared by
        // identity, and in that case the string "30" is substituted and the flag handed to
        // subparam is set to true.
        Object value = VariableInterpreter.getVariableEL(pageContext, "client.chatrefresh", NullSupportHelper.NULL(pageContext));
        boolean wasDefined = false;
        if (NullSupportHelper.NULL(pageContext) == value) {
            value = "30";
            if ("30" == null) {
                throw new ExpressionException(new StringBuilder().append("The required parameter [").append("client.chatrefresh").append("] was not provided.").toString());
            }
            wasDefined = true;
        }
        ((PageContextImpl) pageContext).subparam("any", "client.chatrefresh", value, Double.NaN, Double.NaN, null, -1, wasDefined);
        pageContext.write("\r\n");
        pageContext.outputStart();
        try {
            // The reload target is FRF, then "?", then encoded url.RANURL, then "f=com_msgsector";
            // url.RANURL is written directly before "f=", so any separator between them has to
            // come from that value itself.
            pageContext.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nsetTimeout('location.href=\"");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
            pageContext.write("?");
            pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
            pageContext.write("f=com_msgsector\"',");
            // The delay is the refresh value followed by the literal "000", which turns seconds
            // into milliseconds: 60 becomes 60000. A non-numeric value falls back to "30", giving
            // 30000.
            final Object chatRefresh = pageContext.clientScope().get(this.keys[0]);
            pageContext.write(Caster.toString(IsNumeric.call(pageContext, chatRefresh) ? chatRefresh : "30"));
            pageContext.write("000);\r\n</SCRIPT>\r\n");
        } finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n\r\n");
        // FRFLAG becomes 0 when FRB1 compares equal to the empty string and 1 otherwise; the
        // branch without NP appends FRFLAG to the cache variable name, so these two cases get
        // separate names.
        if (Operator.compare(pageContext.us().get(this.keys[4]), "") != 0 ? false : true) {
            pageContext.write("\r\n\t");
            pageContext.us().set(this.keys[5], ConstantsDouble._0);
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\t");
            pageContext.us().set(this.keys[5], ConstantsDouble._1);
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n\r\n");
        pageContext.us().set(this.keys[6], ConstantsDouble._1);
        pageContext.write("\r\n\r\n");
        pageContext.outputStart();
        try {
            // Replaces the content of element navbar2 in the top window with a row of labels and
            // links. Each label is read by Evaluate of "application.langcNNNN_" plus XW, so XW
            // acts as a suffix: XW "2" reads application.langc1197_2.
            pageContext.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><font class=fs>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1197_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write(" &nbsp;>&nbsp; <a href=# onclick=window.open(\"i_chat.cfm?fc=");
            // RandRange gives an integer from 1 to 9 inclusive, written as the fc parameter of the
            // i_chat.cfm link.
            pageContext.write(Caster.toString(Caster.toRef(RandRange.call(pageContext, 1.0, 9.0))));
            pageContext.write("\");>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1198_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</a> &nbsp;.&nbsp; <a href=javascript:ch(\"i.cfm?popup=help&type=rule\");>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1199_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</a> &nbsp;.&nbsp; <a href=");
            // The com_msgsector2 link reuses the FRF plus "?" plus encoded RANURL prefix that
            // every self-link on the page shares.
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
            pageContext.write("?");
            pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
            pageContext.write("f=com_msgsector2 ");
            // FRB1 is written inside the anchor tag after the href value, so whatever text it
            // holds becomes part of that tag's attributes.
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[4])));
            pageContext.write(">");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1200_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</a>';</script>\r\n<font class=ft>");
            // The langc1197 label is written a second time, as the heading below the script.
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1197_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</font><br><br>\r\n");
        } finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n\r\n\r\n");
        pageContext.outputStart();
        try {
            // The refresh form posts back to this page with f=com_msgsector; changing the select
            // submits at once, and the posted refresh value is caught by the form.REFRESH check
            // near the top of call.
            pageContext.write("\r\n<table width=99% cellspacing=0 cellpadding=0><Tr>\r\n<td><table cellspacing=0 cellpadding=0><tr valign=bottom><form action=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
            pageContext.write("?");
            pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
            pageContext.write("f=com_msgsector method=post name=refreshform><td><select name=refresh onchange=\"document.refreshform.submit();\" class=pic><option value=15 >");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1201_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</option><option value=30 ");
            // An option gets "selected" when client.CHATREFRESH compares equal to its number;
            // Operator.compare compares a numeric string with a number by value, so the stored
            // default "30" matches 30.0.
            if (Operator.compare(pageContext.clientScope().get(this.keys[0]), 30.0) != 0 ? false : true) {
                pageContext.write("selected");
            }
            pageContext.write(">");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1202_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</option><option value=60 ");
            if (Operator.compare(pageContext.clientScope().get(this.keys[0]), 60.0) != 0 ? false : true) {
                pageContext.write("selected");
            }
            pageContext.write(">");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1203_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</option><option value=120 ");
            if (Operator.compare(pageContext.clientScope().get(this.keys[0]), 120.0) != 0 ? false : true) {
                pageContext.write("selected");
            }
            pageContext.write(">");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1204_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            // With 9999 chosen, the reload script gets 9999 followed by "000", a delay of 9999000
            // ms.
            pageContext.write("</option><option value=9999 ");
            if (Operator.compare(pageContext.clientScope().get(this.keys[0]), 9999.0) != 0 ? false : true) {
                pageContext.write("selected");
            }
            pageContext.write(">");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1205_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
            pageContext.write("</option></select></td></form></tr></table><img src=");
            // IDIR is written as the image path prefix, and "sp_.gif" is appended with no
            // separator added.
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[8])));
            pageContext.write("sp_.gif height=5 width=1></td>\r\n");
        } finally {
            pageContext.outputEnd();
        }
        pageContext.write("\r\n");
        // url.NP present selects the paged listing, rendered directly. Absent, the latest 20 rows
        // are rendered inside the cf_nicecache custom tag in the else branch.
        if (ParameterExists.call(pageContext, "url.NP")) {
            pageContext.write("\r\n\t");
            // NP is rejected when IsNumeric fails or when it contains a comma, a space or a dot;
            // then only whitespace is written and no listing appears, so np=abc or np=1.5 shows
            // nothing below the form.
            if ((Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[9])), "NO") != 0 ? false : true) || Operator.ct(pageContext.urlScope().get(this.keys[9]), ",") || Operator.ct(pageContext.urlScope().get(this.keys[9]), " ") || Operator.ct(pageContext.urlScope().get(this.keys[9]), ".")) {
                pageContext.write("\r\n\t");
            } else {
                pageContext.write("\r\n\t\t");
                // NP is reduced by 20 before use. Next links carry the id of the page's 20th row
                // plus 20, so this gives that id back: a first page with ids 200 to 181 links
                // np=201, which becomes 181 and selects ids 180 to 161.
                pageContext.urlScope().set(this.keys[9], Operator.minusRef(pageContext.urlScope().get(this.keys[9]), ConstantsDouble._20));
                pageContext.write("\r\n\t\t");
                pageContext.outputStart();
                try {
                    // Header cells with an och() link and a link back to the first page,
                    // f=com_msgsector without NP, both labelled through the XW-suffixed lookups.
                    pageContext.write("\r\n<td align=right valign=bottom>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><Tr class=tb1><Td nowrap> &nbsp;<a href=\"javascript:och();\">");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1195_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a>&nbsp; </td>\r\n<Td> &nbsp;<a href=\"");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                    pageContext.write("?");
                    pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                    pageContext.write("f=com_msgsector\">");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1196_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a>&nbsp; </td></tr>\r\n</table></td></tr></table><img src=");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[8])));
                    pageContext.write("sp_.gif height=2></td></tr><tr><td colspan=3>\r\n\r\n");
                    // After the subtraction NP is tested again; a value that is not numeric, or
                    // that contains a space, is reset to 0 before it reaches the SQL text.
                    if ((Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[9])), "NO") != 0 ? false : true) || Operator.ct(pageContext.urlScope().get(this.keys[9]), " ")) {
                        pageContext.urlScope().set(this.keys[9], ConstantsDouble._0);
                    }
                    pageContext.write("\r\n");
                    pageContext.outputStart();
                    try {
                        // A cfquery named c on the datasource held in application.DS_GCC. The body
                        // only writes SQL text; the tag collects it, runs it when the tag ends,
                        // and leaves the result as variable c.
                        final Query tag2 = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_msgsector.cfm:40");
                        try {
                            tag2.hasBody(true);
                            tag2.setDatasource(pageContext.applicationScope().get(this.keys[10]));
                            tag2.setName("c");
                            final int doStartTag = tag2.doStartTag();
                            // Body-tag cycle: initBody sends writes into the tag's body unless the
                            // start result is EVAL_BODY_INCLUDE, which is why popBody runs only in
                            // the other case. doCatch receives any body error and doFinally always
                            // runs.
                            if (doStartTag != Tag.SKIP_BODY) {
                                pageContext.initBody(tag2, doStartTag);
                                try {
                                    do {
                                        pageContext.write("select id,name,post,game,server as EServ from chat where id<");
                                        // The reduced NP fills the "id<" bound; ordering by id
                                        // descending with limit 0,20 returns up to the 20 highest
                                        // ids below that bound.
                                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(this.keys[9])));
                                        pageContext.write(" order by id desc limit 0,20");
                                    } while (tag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable t) {
                                    tag2.doCatch(t);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        pageContext.popBody();
                                    }
                                    tag2.doFinally();
                                }
                            }
                            // A query tag asking to skip the page ends the request the same way as
                            // cfabort above.
                            if (tag2.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pageContext).reuse(tag2);
                        }
                    } finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n\r\n<div align=right class=fs>");
                    // url.NP had to exist to enter this branch, so this test writes the
                    // history.go(-1) back link and not the grey text.
                    if (ParameterExists.call(pageContext, "url.NP")) {
                        pageContext.write("<a href=javascript:history.go(-1);>");
                    } else {
                        pageContext.write("<font class=cg><i>");
                    }
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1206_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a></i></font> | ");
                    // A next link is written only when exactly 20 rows came back, a full page. Its
                    // np is the id in row 20 plus 20, so id 181 gives np=201, which the
                    // subtraction above turns back into 181 on the next request. Fewer rows write
                    // grey italic text instead.
                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._C)), 20.0) != 0 ? false : true) {
                        pageContext.write("<a href=");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                        pageContext.write("?");
                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                        pageContext.write("f=");
                        // url.F is encoded by urlPart like RANURL; letters, digits and &, = pass
                        // through unchanged.
                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
                        pageContext.write("&np=");
                        // getAt reads row 20 directly, which exists because this link is only
                        // built when recordcount is 20; toLongValue makes the addition
                        // whole-number arithmetic, so the link shows 201, not 201.0.
                        pageContext.write(Caster.toString(Caster.toLongValue(pageContext.getQuery("c").getAt(KeyConstants._ID, 20)) + 20L));
                        pageContext.write(">");
                    } else {
                        pageContext.write("<font class=cg><i>");
                    }
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1207_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a></i></font> &nbsp; </div>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
                    // Zero rows writes the langc1208 message as a single table row and skips all
                    // per-row work.
                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._C)), 0.0) != 0 ? false : true) {
                        pageContext.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<bR>");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1208_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                        pageContext.write("<br>&nbsp;</td></tr>\r\n");
                    } else {
                        pageContext.write("\r\n");
                        // c.ID, read outside any row loop, is stored under ONLINECHAT_1C in the
                        // server scope, which every request on the server shares, not just this
                        // user's.
                        pageContext.serverScope().set(this.keys[11], pageContext.get(pageContext.us().getCollection(KeyConstants._C), KeyConstants._ID));
                        pageContext.write("\r\n");
                        // GSERV maps 0 to 5 and USERV maps 0 to 3 to fixed labels; touch creates
                        // each collection when missing, and the entries are written again on every
                        // request that has rows.
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._0, "Normal");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._1, "Fast");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._2, "Slow");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._3, "Ultra");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._4, "RT");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._5, "DM");
                        pageContext.write("\r\n\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._0, "Daily");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._1, "Hourly");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._2, "RT");
                        pageContext.write("\r\n");
                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._3, "DM");
                        pageContext.write("\r\n\r\n");
                        // Loop setup saves the current row of c and pushes c onto the variable
                        // scope, so unscoped names such as GAME, ESERV, NAME and POST read columns
                        // of the current row; the finally block undoes all of this.
                        final lucee.runtime.type.Query query = pageContext.getQuery("c");
                        final int id = pageContext.getId();
                        final int currentrow = query.getCurrentrow(id);
                        // Guard for an empty result; the iterator then covers rows 1 to
                        // recordcount.
                        if (query.getRecordcount() > 0) {
                            final int from = 1;
                            final NumberIterator load = NumberIterator.load(from, query.getRecordcount());
                            pageContext.us().addQuery(query);
                            int current = from - 1;
                            try {
                                // Rows are visited in order from 1; a failed query.go ends the
                                // loop early, and current records the last row reached.
                                while (load.isValid(current + 1)) {
                                    if (!query.go(load.current(), id)) {
                                        break;
                                    }
                                    current = load.current();
                                    pageContext.write("\r\n\t");
                                    // POSTEDFROM is built from GAME: 1 or "gc" gives "GC:" plus
                                    // GSERV[ESERV], 2 or "uc" gives "UC:" plus USERV[ESERV],
                                    // anything else "N/A". GAME 1 with ESERV 2 gives "GC:Slow".
                                    if ((Operator.compare(pageContext.us().get(this.keys[14]), 1.0) != 0 ? false : true) || (Operator.compare(pageContext.us().get(this.keys[14]), "gc") != 0 ? false : true)) {
                                        pageContext.write("\r\n\t\t");
                                        // ESERV is turned into a key by string, so a stored 2
                                        // looks up the entry written under KeyConstants._2.
                                        pageContext.us().set(this.keys[15], new StringBuilder().append("GC:").append(Caster.toString(pageContext.get(pageContext.us().getCollection(this.keys[12]), KeyImpl.init(Caster.toString(pageContext.us().get(this.keys[16])))))).toString());
                                        pageContext.write("\r\n\t");
                                    } else if ((Operator.compare(pageContext.us().get(this.keys[14]), 2.0) != 0 ? false : true) || (Operator.compare(pageContext.us().get(this.keys[14]), "uc") != 0 ? false : true)) {
                                        pageContext.write("\r\n\t\t");
                                        pageContext.us().set(this.keys[15], new StringBuilder().append("UC:").append(Caster.toString(pageContext.get(pageContext.us().getCollection(this.keys[13]), KeyImpl.init(Caster.toString(pageContext.us().get(this.keys[16])))))).toString());
                                        pageContext.write("\r\n\t");
                                    } else {
                                        pageContext.write("\r\n\t\t");
                                        pageContext.us().set(this.keys[15], "N/A");
                                        pageContext.write("\r\n\t");
                                    }
                                    pageContext.write("\r\n");
                                    // OUTPUT is cleared for each row and EOF holds Len(NAME); the
                                    // encoding loop runs only when EOF is above 0, so an empty
                                    // NAME leaves OUTPUT empty.
                                    pageContext.us().set(KeyConstants._OUTPUT, "");
                                    pageContext.write("\r\n");
                                    pageContext.us().set(this.keys[17], Caster.toRef(Len.call(pageContext, pageContext.us().get(KeyConstants._NAME))));
                                    pageContext.write("\r\n");
                                    if (Operator.compare(pageContext.us().get(this.keys[17]), 0.0) <= 0 ? false : true) {
                                        pageContext.write("\r\n\t");
                                        final double from2 = 1.0;
                                        final double to = Caster.toDoubleValue(pageContext.us().get(this.keys[17]));
                                        final double step = 1.0;
                                        final boolean fwd = step > 0.0;
                                        if (step != 0.0) {
                                            final VariableReference iRef = VariableInterpreter.getVariableReference(pageContext, "i");
                                            iRef.set(from2);
                                            double current2 = from2;
                                            while (fwd ? (!(current2 > to)) : (current2 >= to)) {
                                                pageContext.write("\r\n\t\t");
                                                // Each pass takes one character of NAME and Asc
                                                // turns it into its code; TEMPI holds the character,
                                                // then the code, then its hex text.
                                                pageContext.us().set(this.keys[18], Mid.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._NAME)), Caster.toDoubleValue(pageContext.us().get(KeyConstants._I)), 1.0));
                                                pageContext.write("\r\n\t\t");
                                                pageContext.us().set(this.keys[18], Caster.toRef(Asc.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])))));
                                                pageContext.write("\r\n\t\t");
                                                // Code 13, a carriage return, is left out of OUTPUT;
                                                // every other code, including 10, is encoded.
                                                if (Operator.compare(pageContext.us().get(this.keys[18]), 13.0) == 0 ? false : true) {
                                                    pageContext.write("\r\n\t\t\t");
                                                    // FormatBaseN with radix 16 turns the code into hex
                                                    // text, e.g. 255 becomes ff.
                                                    pageContext.us().set(this.keys[18], FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(this.keys[18])), 16.0));
                                                    pageContext.write("\r\n\t\t\t");
                                                    if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[18])), 1.0) != 0 ? false : true) {
                                                        pageContext.us().set(this.keys[18], pageContext.us().get(this.keys[18]));
                                                    }
                                                    pageContext.write("\r\n\t\t\t");
                                                    // "_" and the hex text are appended for each kept
                                                    // character: "Ab" gives 65 and 98, hex 41 and 62, so
                                                    // OUTPUT becomes "_41_62".
                                                    pageContext.us().set(KeyConstants._OUTPUT, new StringBuilder().append(Caster.toString(pageContext.us().get(KeyConstants._OUTPUT))).append("_").append(Caster.toString(pageContext.us().get(this.keys[18]))).toString());
                                                    pageContext.write("\r\n\t\t");
                                                }
                                                pageContext.write("\r\n\t");
                                                iRef.set(current2 += step);
                                            }
                                        }
                                        pageContext.write("\r\n\t");
                                        // Mid from position 2 drops the leading underscore, so
                                        // "_41_62" becomes "41_62"; the length 9999 limits how
                                        // much is kept.
                                        pageContext.us().set(KeyConstants._OUTPUT, Mid.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._OUTPUT)), 2.0, 9999.0));
                                        pageContext.write("\r\n");
                                    }
                                    pageContext.write("\r\n<tr class=tb1><Td width=14% align=center class=fs nowrap>");
                                    // When GAME equals application.SERVER_TYPE the name links to a
                                    // popup carrying OUTPUT as enic and ESERV as se; otherwise the
                                    // name is written as plain text in class tb0.
                                    if (Operator.compare(pageContext.us().get(this.keys[14]), pageContext.applicationScope().get(this.keys[19])) != 0 ? false : true) {
                                        pageContext.write("<a href=javascript:cmsgu('i.cfm?popup=msguser&enic=");
                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._OUTPUT)));
                                        pageContext.write("&se=");
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[16])));
                                        pageContext.write("');><font color=#b1b6c7>");
                                    } else {
                                        pageContext.write("<font class=tb0>");
                                    }
                                    // NAME and POSTEDFROM pass through HTMLEditFormat in this
                                    // branch before they are written.
                                    pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._NAME))));
                                    pageContext.write("</font></a><br>&nbsp;<font class=cg>");
                                    pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.us().get(this.keys[15]))));
                                    pageContext.write("</td><td class=fs><font color=silver>&nbsp;");
                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[20])));
                                    pageContext.write("</td></tr>\r\n");
                                }
                            } finally {
                                // Restoring the saved row, removing the query from the scope and
                                // releasing the pooled iterator run even when a row throws, so
                                // later reads of c see the row it had before the loop.
                                query.go(currentrow, id);
                                pageContext.us().removeQuery();
                                NumberIterator.release(load);
                            }
                        }
                        pageContext.write("\r\n");
                    }
                    // The bottom pager uses the same rules as the top one: the back link depends
                    // on url.NP and the next link on a full 20-row page.
                    pageContext.write("\r\n</table></td></tr></table>\r\n<div align=right class=fs>");
                    if (ParameterExists.call(pageContext, "url.NP")) {
                        pageContext.write("<a href=javascript:history.go(-1);>");
                    } else {
                        pageContext.write("<font class=cg><i>");
                    }
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1206_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a></i></font> | ");
                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._C)), 20.0) != 0 ? false : true) {
                        pageContext.write("<a href=");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                        pageContext.write("?");
                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                        pageContext.write("f=");
                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
                        pageContext.write("&np=");
                        // Same next-page value as the top pager, the id in row 20 plus 20.
                        pageContext.write(Caster.toString(Caster.toLongValue(pageContext.getQuery("c").getAt(KeyConstants._ID, 20)) + 20L));
                        pageContext.write(">");
                    } else {
                        pageContext.write("<font class=cg><i>");
                    }
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1207_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a></i></font> &nbsp; </div>\r\n</td></tr></table>\r\n\r\n<img src=");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[8])));
                    // Footer box with a help popup link and a com_msgsector2 link, both labelled
                    // from XW-suffixed lookups.
                    pageContext.write("sp_.gif height=5 width=1><br>\r\n<table class=tranbox><tr class=tranbox2><td class=fs>&nbsp;<a href=javascript:ch('i.cfm?popup=help&type=rule');>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1209_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a>&nbsp;<br><img src=");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[8])));
                    pageContext.write("sp_.gif height=2><br>&nbsp;<a href=\"");
                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                    pageContext.write("?");
                    pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                    pageContext.write("f=com_msgsector2\">");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1210_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                    pageContext.write("</a>&nbsp;</td></tr></table>\r\n\t\t");
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\t");
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\r\n\t");
            // Custom tag cf_nicecache wraps the listing when NP is absent; its body goes through
            // the same start, body, catch and end cycle as cfquery, and the tag returns to the
            // pool in finally.
            final CFTag tag3 = (CFTag) ((PageContextImpl) pageContext).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_com_msgsector.cfm:95");
            try {
                tag3.setAppendix("nicecache");
                tag3.hasBody(true);
                // Attribute time is "15" and var is "i_f_com_msgsector_chat" followed by FRFLAG,
                // so the two FRB1 cases from above get distinct var values.
                tag3.setDynamicAttribute(null, KeyConstants._time, "15");
                tag3.setDynamicAttribute(null, KeyConstants._var, new StringBuilder().append("i_f_com_msgsector_chat").append(Caster.toString(pageContext.us().get(this.keys[5]))).toString());
                final int doStartTag2 = tag3.doStartTag();
                if (doStartTag2 != Tag.SKIP_BODY) {
                    pageContext.initBody(tag3, doStartTag2);
                    try {
                        do {
                            // The body writes anything only when url.NICECACHE_DISPLAY compares
                            // equal to 1; otherwise a body pass produces no output.
                            if (Operator.compare(pageContext.urlScope().get(this.keys[21]), 1.0) != 0 ? false : true) {
                                pageContext.outputStart();
                                try {
                                    pageContext.write("\r\n<td align=right valign=bottom>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><Tr class=tb1><Td nowrap>&nbsp;<a href=\"javascript:och();\">");
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1211_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                                    pageContext.write("</a>&nbsp;</td>\r\n<Td>&nbsp;<a href=\"");
                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                                    pageContext.write("?");
                                    pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                                    pageContext.write("f=com_msgsector\">");
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1196_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                                    pageContext.write("</a>&nbsp;</td></tr>\r\n</table></td></tr></table><img src=");
                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[8])));
                                    pageContext.write("sp_.gif height=2></td></tr><tr><td colspan=3>\r\n\r\n");
                                    pageContext.outputStart();
                                    try {
                                        // Same query as the paged branch but with no id bound: the
                                        // 20 highest ids in chat.
                                        final Query tag4 = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_msgsector.cfm:101");
                                        try {
                                            tag4.hasBody(true);
                                            tag4.setDatasource(pageContext.applicationScope().get(this.keys[10]));
                                            tag4.setName("c");
                                            final int doStartTag3 = tag4.doStartTag();
                                            if (doStartTag3 != Tag.SKIP_BODY) {
                                                pageContext.initBody(tag4, doStartTag3);
                                                try {
                                                    do {
                                                        // The SQL text here contains no request values.
                                                        pageContext.write("select id,name,post,game,server as EServ from chat order by id desc LIMIT 0,20");
                                                    } while (tag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t2) {
                                                    tag4.doCatch(t2);
                                                } finally {
                                                    if (doStartTag3 != Tag.EVAL_BODY_INCLUDE) {
                                                        pageContext.popBody();
                                                    }
                                                    tag4.doFinally();
                                                }
                                            }
                                            if (tag4.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) pageContext).reuse(tag4);
                                        }
                                    } finally {
                                        pageContext.outputEnd();
                                    }
                                    // From here the rendering follows the paged branch: the
                                    // empty-result message, ONLINECHAT_1C in the server scope, the
                                    // GSERV and USERV lookups, then per-row POSTEDFROM and hex
                                    // OUTPUT.
                                    pageContext.write("\r\n\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
                                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._C)), 0.0) != 0 ? false : true) {
                                        pageContext.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<bR>");
                                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1208_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                                        pageContext.write("<br>&nbsp;</td></tr>\r\n");
                                    } else {
                                        pageContext.write("\r\n");
                                        pageContext.serverScope().set(this.keys[11], pageContext.get(pageContext.us().getCollection(KeyConstants._C), KeyConstants._ID));
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._0, "Normal");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._1, "Fast");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._2, "Slow");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._3, "Ultra");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._4, "RT");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[12]), KeyConstants._5, "DM");
                                        pageContext.write("\r\n\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._0, "Daily");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._1, "Hourly");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._2, "RT");
                                        pageContext.write("\r\n");
                                        pageContext.set(pageContext.touch(pageContext.us(), this.keys[13]), KeyConstants._3, "DM");
                                        pageContext.write("\r\n\r\n");
                                        // Same query-loop setup as in the paged branch: the
                                        // current row is saved, c is pushed onto the scope, and
                                        // the finally block restores both.
                                        final lucee.runtime.type.Query query2 = pageContext.getQuery("c");
                                        final int id2 = pageContext.getId();
                                        final int currentrow2 = query2.getCurrentrow(id2);
                                        if (query2.getRecordcount() > 0) {
                                            final int from3 = 1;
                                            final NumberIterator load2 = NumberIterator.load(from3, query2.getRecordcount());
                                            pageContext.us().addQuery(query2);
                                            int current3 = from3 - 1;
                                            try {
                                                while (load2.isValid(current3 + 1)) {
                                                    if (!query2.go(load2.current(), id2)) {
                                                        break;
                                                    }
                                                    current3 = load2.current();
                                                    pageContext.write("\r\n\t");
                                                    // Same GAME test as above; "gc" and "uc" match as
                                                    // well as 1 and 2, so both stored forms are
                                                    // accepted.
                                                    if ((Operator.compare(pageContext.us().get(this.keys[14]), 1.0) != 0 ? false : true) || (Operator.compare(pageContext.us().get(this.keys[14]), "gc") != 0 ? false : true)) {
                                                        pageContext.write("\r\n\t\t");
                                                        pageContext.us().set(this.keys[15], new StringBuilder().append("GC:").append(Caster.toString(pageContext.get(pageContext.us().getCollection(this.keys[12]), KeyImpl.init(Caster.toString(pageContext.us().get(this.keys[16])))))).toString());
                                                        pageContext.write("\r\n\t");
                                                    } else if ((Operator.compare(pageContext.us().get(this.keys[14]), 2.0) != 0 ? false : true) || (Operator.compare(pageContext.us().get(this.keys[14]), "uc") != 0 ? false : true)) {
                                                        pageContext.write("\r\n\t\t");
                                                        pageContext.us().set(this.keys[15], new StringBuilder().append("UC:").append(Caster.toString(pageContext.get(pageContext.us().getCollection(this.keys[13]), KeyImpl.init(Caster.toString(pageContext.us().get(this.keys[16])))))).toString());
                                                        pageContext.write("\r\n\t");
                                                    } else {
                                                        pageContext.write("\r\n\t\t");
                                                        pageContext.us().set(this.keys[15], "N/A");
                                                        pageContext.write("\r\n\t");
                                                    }
                                                    pageContext.write("\r\n");
                                                    pageContext.us().set(KeyConstants._OUTPUT, "");
                                                    pageContext.write("\r\n");
                                                    pageContext.us().set(this.keys[17], Caster.toRef(Len.call(pageContext, pageContext.us().get(KeyConstants._NAME))));
                                                    pageContext.write("\r\n");
                                                    if (Operator.compare(pageContext.us().get(this.keys[17]), 0.0) <= 0 ? false : true) {
                                                        pageContext.write("\r\n\t");
                                                        final double from4 = 1.0;
                                                        final double to2 = Caster.toDoubleValue(pageContext.us().get(this.keys[17]));
                                                        final double step2 = 1.0;
                                                        final boolean fwd2 = step2 > 0.0;
                                                        if (step2 != 0.0) {
                                                            final VariableReference iRef = VariableInterpreter.getVariableReference(pageContext, "i");
                                                            iRef.set(from4);
                                                            double current4 = from4;
                                                            // Same per-character hex encoding of NAME into
                                                            // OUTPUT, skipping code 13 and then dropping the
                                                            // leading underscore.
                                                            while (fwd2 ? (!(current4 > to2)) : (current4 >= to2)) {
                                                                pageContext.write("\r\n\t\t");
                                                                pageContext.us().set(this.keys[18], Mid.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._NAME)), Caster.toDoubleValue(pageContext.us().get(KeyConstants._I)), 1.0));
                                                                pageContext.write("\r\n\t\t");
                                                                pageContext.us().set(this.keys[18], Caster.toRef(Asc.call(pageContext, Caster.toString(pageContext.us().get(this.keys[18])))));
                                                                pageContext.write("\r\n\t\t");
                                                                if (Operator.compare(pageContext.us().get(this.keys[18]), 13.0) == 0 ? false : true) {
                                                                    pageContext.write("\r\n\t\t\t");
                                                                    pageContext.us().set(this.keys[18], FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(this.keys[18])), 16.0));
                                                                    pageContext.write("\r\n\t\t\t");
                                                                    if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[18])), 1.0) != 0 ? false : true) {
                                                                        pageContext.us().set(this.keys[18], pageContext.us().get(this.keys[18]));
                                                                    }
                                                                    pageContext.write("\r\n\t\t\t");
                                                                    pageContext.us().set(KeyConstants._OUTPUT, new StringBuilder().append(Caster.toString(pageContext.us().get(KeyConstants._OUTPUT))).append("_").append(Caster.toString(pageContext.us().get(this.keys[18]))).toString());
                                                                    pageContext.write("\r\n\t\t");
                                                                }
                                                                pageContext.write("\r\n\t");
                                                                iRef.set(current4 += step2);
                                                            }
                                                        }
                                                        pageContext.write("\r\n\t");
                                                        pageContext.us().set(KeyConstants._OUTPUT, Mid.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._OUTPUT)), 2.0, 9999.0));
                                                        pageContext.write("\r\n");
                                                    }
                                                    pageContext.write("\r\n<tr class=tb1><Td width=14% align=center class=fs nowrap>&nbsp;\r\n\t");
                                                    // The popup link is written only when GAME equals
                                                    // application.SERVER_TYPE, with OUTPUT as enic and
                                                    // ESERV as se.
                                                    if (Operator.compare(pageContext.us().get(this.keys[14]), pageContext.applicationScope().get(this.keys[19])) != 0 ? false : true) {
                                                        pageContext.write("<a href=javascript:cmsgu('i.cfm?popup=msguser&enic=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._OUTPUT)));
                                                        pageContext.write("&se=");
                                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[16])));
                                                        pageContext.write("');>\r\n\t\t<font color=#b1b6c7>\r\n\t\t\t");
                                                    } else {
                                                        pageContext.write("\r\n\t\t\t<font class=tb0>");
                                                    }
                                                    pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
                                                    pageContext.write("</font></a><br>&nbsp;\r\n\t\t\t<font class=cg>");
                                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[15])));
                                                    pageContext.write("&nbsp;</td><td class=fs><font color=silver>&nbsp;");
                                                    pageContext.write(Caster.toString(pageContext.us().get(this.keys[20])));
                                                    pageContext.write("</td></tr>\r\n");
                                                }
                                            } finally {
                                                // The saved row, the scope entry and the pooled
                                                // iterator are restored or released here whether or
                                                // not the loop finished normally.
                                                query2.go(currentrow2, id2);
                                                pageContext.us().removeQuery();
                                                NumberIterator.release(load2);
                                            }
                                        }
                                        pageContext.write("\r\n");
                                    }
                                    pageContext.write("\r\n</table></td></tr></table>\r\n<div align=right class=fs>");
                                    // Same pager rules: the back link appears only when url.NP
                                    // exists, and the next link only for a full page, using the id
                                    // in row 20 plus 20.
                                    if (ParameterExists.call(pageContext, "url.NP")) {
                                        pageContext.write("<a href=javascript:history.go(-1);>");
                                    } else {
                                        pageContext.write("<font class=cg><i>");
                                    }
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1206_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                                    pageContext.write("</a></i></font> | ");
                                    if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._C)), 20.0) != 0 ? false : true) {
                                        pageContext.write("<a href=");
                                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[2])));
                                        pageContext.write("?");
                                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
                                        pageContext.write("f=");
                                        pageContext.write(urlPart(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
                                        pageContext.write("&np=");
                                        pageContext.write(Caster.toString(Caster.toLongValue(pageContext.getQuery("c").getAt(KeyConstants._ID, 20)) + 20L));
                                        pageContext.write(">");
                                    } else {
                                        pageContext.write("<font class=cg><i>");
                                    }
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] { new StringBuilder().append("application.langc1207_").append(Caster.toString(pageContext.us().get(this.keys[7]))).toString() })));
                                    pageContext.write("</a></i></font> &nbsp; </div>\r\n</td></tr></table><br><Br>\r\n\t");
                                } finally {
                                    pageContext.outputEnd();
                                }
                            }
                        } while (tag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t3) {
                        // Any error thrown while the custom tag body runs, including from the
                        // nested cfquery, goes to the custom tag's doCatch; popBody and doFinally
                        // still run afterward.
                        tag3.doCatch(t3);
                    } finally {
                        if (doStartTag2 != Tag.EVAL_BODY_INCLUDE) {
                            pageContext.popBody();
                        }
                        tag3.doFinally();
                    }
                }
                // A SKIP_PAGE from the custom tag's end ends the page like the other tags.
                if (tag3.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(tag3);
            }
            pageContext.write("\r\n\r\n");
        }
        pageContext.write("\r\n");
        // All page output goes through pageContext.write, so call returns null.
        return null;
    }

    /**
     * udfs is empty, so no function index can map to a body here and null is returned for any
     * index.
     */
    @Override
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }

    /**
     * call starts no threads, so there is nothing to run for any thread index.
     */
    @Override
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }

    /**
     * Returns the supplied default unchanged for every function and argument index.
     */
    @Override
    public final Object udfDefaultValue(final PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }

    /**
     * Percent-encodes a string byte by byte in UTF-8; an empty string gives an empty result.
     */
    private static String urlPart(final String s) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : s.getBytes(StandardCharsets.UTF_8)) {
            // Masking turns Java's signed byte into 0 to 255, so bytes above 127 are encoded as
            // two hex digits instead of as negative numbers.
            final int c = b & 0xFF;
            // Letters, digits and -_.~&=%+ pass through unchanged; keeping &, = and % lets a
            // prebuilt query string with escapes that are already in place go through as it is.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~&=%+".indexOf(c) >= 0) {
                sb.append((char) c);
            } else {
                // Every other byte becomes % plus two lowercase hex digits: a space gives %20, and
                // "é", UTF-8 bytes C3 A9, gives %c3%a9.
                sb.append('%').append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 15, 16));
            }
        }
        return sb.toString();
    }

    /**
     * Builds all 22 keys with KeyImpl.intern; call uses them only by index, so each slot's name
     * has to match what its users expect.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[22];
        this.keys[0] = KeyImpl.intern("CHATREFRESH");
        this.keys[1] = KeyImpl.intern("REFRESH");
        this.keys[2] = KeyImpl.intern("FRF");
        this.keys[3] = KeyImpl.intern("RANURL");
        this.keys[4] = KeyImpl.intern("FRB1");
        this.keys[5] = KeyImpl.intern("FRFLAG");
        this.keys[6] = KeyImpl.intern("THISPAGEISCHATFLAG");
        this.keys[7] = KeyImpl.intern("XW");
        this.keys[8] = KeyImpl.intern("IDIR");
        this.keys[9] = KeyImpl.intern("NP");
        this.keys[10] = KeyImpl.intern("DS_GCC");
        this.keys[11] = KeyImpl.intern("ONLINECHAT_1C");
        this.keys[12] = KeyImpl.intern("GSERV");
        this.keys[13] = KeyImpl.intern("USERV");
        this.keys[14] = KeyImpl.intern("GAME");
        this.keys[15] = KeyImpl.intern("POSTEDFROM");
        this.keys[16] = KeyImpl.intern("ESERV");
        this.keys[17] = KeyImpl.intern("EOF");
        this.keys[18] = KeyImpl.intern("TEMPI");
        this.keys[19] = KeyImpl.intern("SERVER_TYPE");
        this.keys[20] = KeyImpl.intern("POST");
        this.keys[21] = KeyImpl.intern("NICECACHE_DISPLAY");
    }
}
