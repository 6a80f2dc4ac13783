/*
 * Renders an admin screen for chat abuse complaints and, when asked, resolves one of them. The
 * single entry point, call, first blocks requests that lack IHASRUNFLAG or an admin session. Next,
 * if url.ID2 and url.AC are present, it records the chosen action: it sends private messages,
 * writes an abuse log and, for a silence, POSTs to every cluster node. It then lists complaints,
 * or one complaint when url.ID is given, with a search form, a copy-and-paste text and a detail
 * view offering action links. Steps share state through the variables scope (lookup tables read
 * back with Evaluate, the TDS datasource name, RC) and through query results named c, c2, u, t, s
 * and getmsg, so the order of the steps matters.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFirst;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.FindNoCase;
import lucee.runtime.functions.string.LCase;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.HttpParam;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * One page whose whole response comes from call. The constructor registers no user-defined
 * functions and call starts no threads, so the UDF and thread entry points below only return null,
 * do nothing or hand back the given default.
 */
public final class f_admin_chat_cfm$cf extends PageImpl {
    /**
     * Assigned an empty array in the constructor; getImportDefintions does not read it and builds
     * its own empty array instead.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned names for every scope variable and query column that call touches, filled once by
     * initKeys. call addresses them only by position, so the order in initKeys is the contract:
     * keys[22] must stay ID2, keys[39] AC, keys[26] TDS, and so on, or reads and writes silently
     * move to another variable.
     */
    private Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so that keys is filled before call can run. The UDF table is left empty,
     * which matches udfCall returning null.
     */
    public f_admin_chat_cfm$cf(PageSource source) {
        initKeys();
        imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * Returns a fixed literal. The source-length, modification-time, compile-time and hash getters
     * below do the same; none of them looks at the PageSource given to the constructor.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Hands out a new empty array on each call, so callers never share or modify the imports
     * field.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584325490835L;
    }

    public final long getSourceLength() {
        return 16775L;
    }

    public final long getCompileTime() {
        return 1586636166587L;
    }

    public final int getHash() {
        return 679178249;
    }

    /**
     * Produces the whole response in a fixed order: access gates, the include and the lookup
     * tables, the header, the optional resolve step, the list query and its table, the optional
     * detail view and finally the help link. The resolve step runs before the list query, so a
     * complaint resolved in this request already shows its new state in the list.
     */
    public final Object call(PageContext context) throws Throwable {
        // Page may only be reached through the admin front controller
        if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
            context.outputStart();
            try {
                context.write("Direct access violation");
            } finally {
                context.outputEnd();
            }
            // The cfabort tag is borrowed from the page context's tag pool and handed back in
            // finally. When its end tag reports SKIP_PAGE, a page-scoped Abort is thrown, which
            // ends the response at this point. Every other tag in this method uses the same
            // borrow, run and reuse sequence.
            Abort abort = (Abort) ((PageContextImpl) context)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) context).reuse(abort);
            }
        }
        // A second gate, checked only after the flag test has passed. A session ADMINFLAG below 1
        // (for example 0) or a session GAME containing "beta" ends the page with no message,
        // unlike the missing-flag case above.
        if (Operator.compare(context.sessionScope().get(keys[0]), 1.0) < 0
                || Operator.ct(context.sessionScope().get(keys[1]), "beta")) {
            Abort abort = (Abort) ((PageContextImpl) context)
                    .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) context).reuse(abort);
            }
        }
        context.write("\r\n\r\n");
        // CHECKNO lists the id-like url and form fields, and CHECKCHAR lists the nick fields. The
        // include below runs in this page's variables scope, so both lists must be assigned before
        // doInclude for it to see them.
        context.us().set(keys[2], "url.id,url.id2,url.ac,form.id,form.chan");
        context.write("\r\n");
        context.us().set(keys[3], "url.nic,form.nic");
        context.write("\r\n");
        context.doInclude("s_check.cfm", false);
        context.write("\r\n\r\n");
        if (1 != 0) {
            // Lookup tables that later steps read back by name through Evaluate. READFLAGNAMEn
            // turns a readflag into a label: 0 Pending, 1 Nothing, 2 Warning, 3 Silenced, 255
            // Duplicate. DSNO_n turns a numeric game code into a channel prefix: 1 gc, 2 uc, 3
            // uc2, 4 do.
            context.us().set(keys[4], "Pending");
            context.us().set(keys[5], "Nothing");
            context.us().set(keys[6], "Warning");
            context.us().set(keys[7], "Silenced");
            context.us().set(keys[8], "Duplicate");
            context.us().set(keys[9], "gc");
            context.us().set(keys[10], "uc");
            context.us().set(keys[11], "uc2");
            context.us().set(keys[12], "do");
            // DSCH_ maps each channel prefix back to its number (GC to 1, UC2 to 3), and DSNAME_
            // maps the numbers 1 to 4 to the display names written below. The four tables must
            // stay in step with each other.
            context.us().set(keys[13], ConstantsDouble._1);
            context.us().set(keys[14], ConstantsDouble._2);
            context.us().set(keys[15], ConstantsDouble._3);
            context.us().set(keys[16], ConstantsDouble._4);
            context.us().set(keys[17], "GC");
            context.us().set(keys[18], "UC");
            context.us().set(keys[19], "3800AD");
            context.us().set(keys[20], "DO");
        }
        context.write("\r\n\r\n\r\n\r\n");
        context.outputStart();
        try {
            // The list link back to this page puts url.RANURL right after "?" and right before
            // "f=". RANURL therefore has to be empty or end in a parameter separator for the query
            // string to stay well formed; the silence request below relies on the same rule.
            context.write("<b>CHAT COMPLAINS</b> - <a href=i.cfm?");
            context.write(Caster.toString(context.urlScope().get(keys[21])));
            context.write("f=admin_chat>List</a><br><br>");
        } finally {
            context.outputEnd();
        }
        context.write("\r\n\r\n\r\n\r\n");
        // Resolve a complaint: url.id2 is the complaint, url.ac the chosen action
        if (ParameterExists.call(context, "url.ID2") && ParameterExists.call(context, "url.AC")) {
            context.write("\r\n");
            // IsNumeric compared with "NO" matches when ID2 is not a number. That, or any space in
            // the value, resets url.ID2 to 0, so "12a" and "12 " both become 0 and every later use
            // of ID2 (lookup, references, update, delete) sees 0 rather than the raw text.
            if (Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[22])), "NO") == 0
                    || Operator.ct(context.urlScope().get(keys[22]), " ")) {
                context.urlScope().set(keys[22], ConstantsDouble._0);
            }
            context.write("\r\n\t");
            context.outputStart();
            try {
                // Every cfquery here follows the same lifecycle. The tag is borrowed, then given
                // its datasource and result name. doStartTag decides whether the body runs, and
                // the body writes the SQL text into the tag's buffer. doAfterBody could repeat the
                // body, errors go to doCatch, and the buffer is popped unless it was included
                // directly. doEndTag runs the statement, and finally returns the tag. This one
                // stores in c the chat_abuse row whose id is ID2, read through the DS_GC
                // datasource.
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:27");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[23]));
                    query.setName("c");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select * from chat_abuse where id=");
                                context.writePSQ(Caster.toString(context.urlScope().get(keys[22])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // The suspect's nick is copied from the complaint row into url.NIC. The suspect lookup
            // further down matches users on that url value, not on the raw c.name.
            context.urlScope()
                    .set(keys[24], context.get(context.us().getCollection(KeyConstants._C), KeyConstants._NAME));
            context.write("\r\n\t");
            // Strip a trailing "(...)" suffix from the nick
            if (Operator.ct(context.urlScope().get(keys[24]), "(")) {
                // Keeps only the text before the first "(". For "Nova(GC)", FindNoCase gives 5,
                // Evaluate turns the string "5-1" into 4, and Left keeps "Nova". A nick without
                // "(" skips this and stays as it is.
                context.urlScope()
                        .set(keys[24],
                        Left.call(context, Caster.toString(context.urlScope().get(keys[24])),
                        Caster.toDoubleValue(Evaluate.call(context,
                        new Object[]{Caster.toString(Caster.toRef(FindNoCase.call(context, "(",
                        Caster.toString(context.urlScope().get(keys[24])), 1.0))).concat("-1")}))));
            }
            context.write("\r\n\r\n\t");
            // A numeric game is turned into the DSNO_n variable of that number, so game 2 reads
            // DSNO_2 and yields "uc". A non-numeric game is used as it is. Only codes 1 to 4 have
            // a DSNO variable set above. C_GAME then names the suspect's game for the c2 filter
            // and for every later choice of the suspect's datasource.
            if (IsNumeric.call(context, context.get(context.us().getCollection(KeyConstants._C), keys[1]))) {
                context.write("\r\n\t\t");
                context.us()
                        .set(keys[25],
                        Evaluate.call(context,
                        new Object[]{"dsno_"
                        .concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[1])))}));
                context.write("\r\n\t");
            } else {
                context.write("\r\n\t\t");
                context.us().set(keys[25], context.get(context.us().getCollection(KeyConstants._C), keys[1]));
                context.write("\r\n\t");
            }
            context.write("\r\n\r\n\t");
            context.outputStart();
            try {
                // c2 collects up to 20 of the newest complaints against the same name and game
                // that were already acted on (readflag above 0) and filed after DateAdd moved now
                // back one day, so within roughly the last 24 hours.
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:37");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[23]));
                    query.setName("c2");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,name,post,complain,datetime,game from chat_abuse where name='");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        KeyConstants._NAME)));
                                context.write("' and game='");
                                context.writePSQ(Caster.toString(context.us().get(keys[25])));
                                context.write("' and readflag>0 and datetime>");
                                context.writePSQ(Caster.toString(DateAdd.call(context, "d", -1.0, Now.call(context))));
                                context.write(" order by id desc LIMIT 20");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // The complainer's datasource comes from c.usergame. ListFirst keeps the text before
            // the first underscore, and Evaluate reads the variable "ds_" plus that text; "gc_7"
            // gives "gc" and reads DS_GC. TDS is overwritten many times below, so each query that
            // uses it recomputes it just before.
            context.us()
                    .set(keys[26],
                    ListFirst.call(context,
                    Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[27])), "_"));
            context.us()
                    .set(keys[26],
                    Evaluate.call(context, new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
            context.write("\r\n\t");
            context.outputStart();
            try {
                // u is the account that filed the complaint, looked up by c.userid in the
                // complainer's game database. A non-empty u.id is required further down before any
                // reply or offender message is sent.
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:39");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[26]));
                    query.setName("u");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,nic from `user` where id=");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        keys[28])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // A nick containing a single quote is blanked before it goes into the quoted nic
            // comparison below. The suspect lookup then searches for an empty nick, so t normally
            // comes back with no rows and the resolve block is skipped.
            if (Operator.ct(context.urlScope().get(keys[24]), "'")) {
                context.urlScope().set(keys[24], "");
            }
            context.write("\r\n\t");
            // Switches TDS from the complainer's game to C_GAME, the suspect's game. "uc2" has no
            // underscore, so ListFirst returns it whole and Evaluate reads DS_UC2.
            context.us().set(keys[26], ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
            context.us()
                    .set(keys[26],
                    Evaluate.call(context, new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
            context.write("\r\n\t");
            context.outputStart();
            try {
                // t holds the suspect account, matched by the cleaned nick and the complaint's
                // server column. Its record count gates the resolve block and the detail view, and
                // its id is the target of the abuse log, the silence request and the offender
                // message.
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:42");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[26]));
                    query.setName("t");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,nic,server from `user` where nic='");
                                context.writePSQ(Caster.toString(context.urlScope().get(keys[24])));
                                context.write("' and server=");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        keys[29])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\r\n\t");
            // TEMPPOST puts the reported post in red markup. It becomes the opening line of both
            // the warning text and the silence text built below.
            context.us()
                    .set(keys[30],
                    "This is regarding your chat post : <font color=red>"
                    .concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[31])))
                    .concat("</font>"));
            context.write("\r\n\t");
            // Only unresolved complaints with a known suspect are handled
            if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C), keys[32]), 0.0) == 0) {
                context.write("\r\n\t\t");
                // No rows in t means no user with that nick exists on the complaint's server. Then
                // nothing is logged, no message is sent and the complaint stays pending, because
                // the readflag update at the end of this block is skipped too.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(KeyConstants._T)), 0.0) != 0) {
                    context.write("\r\n\r\n\r\n\t\t\t");
                    // TEMPDETAIL quotes the complainer's own text under an underlined heading and
                    // is appended to their reply. The four temps after it are reset to empty, so
                    // each action fills only what it needs, and the empty checks after the choice
                    // decide which messages go out.
                    context.us()
                            .set(keys[33],
                            "\r\n\r\n<u>Your complain</u>\r\n<i>"
                            .concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[34])))
                            .concat("</i>"));
                    context.write("\r\n\t\t\t");
                    context.us().set(keys[35], "");
                    context.write("\r\n\t\t\t");
                    context.us().set(keys[36], "");
                    context.write("\r\n\t\t\t");
                    context.us().set(keys[37], "");
                    context.write("\r\n\t\t\t");
                    context.us().set(keys[38], "");
                    context.write("\r\n\r\n\t\t\t");
                    // Action 1 sets only the complainer's reply. TEMPACTION2 stays empty, so the
                    // suspect gets no message and no abuse log row is written, yet the complaint
                    // is still closed with readflag 1 below.
                    if (Operator.compare(context.urlScope().get(keys[39]), 1.0) == 0) {
                        context.write("\r\n\t\t\t\t");
                        context.us().set(keys[37], "Not enough prove or chat not offensive");
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            context.write("<b>System auto replied for you ! (Chat not offensive)</b><br><br>");
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                    } else if (Operator.compare(context.urlScope().get(keys[39]), 2.0) == 0) {
                        context.write("\r\n\t\t\t\t");
                        // Action 2 fills both the complainer's reply and the warning for the
                        // suspect. The warning's reference is today's date as yyyymmdd, a hyphen
                        // and ID2, so complaint 57 gives a reference ending in "-57"; the log row
                        // below records the same ID2 after "Chat warning ref:".
                        context.us().set(keys[37], "Your complain has been received. Offender has been warned");
                        context.write("\r\n\t\t\t\t");
                        context.us()
                                .set(keys[38],
                                "Chat Warning !\r\n".concat(Caster.toString(context.us().get(keys[30])))
                                .concat("\r\n\r\nWe have received complain from other players regarding this post of yours. This is a warning to please follow our chat guidelines:\r\n1. Do not touch sensitive issues (ex: religion, racial, political)\r\n2. Do not offend other players\r\n3. No cursing, swearing and yelling\r\n4. No posting up rubbish (flood)\r\n5. No ads/selling/marketing/promotion of anything not related to stargame.\r\n6. Repetitively post same message\r\n7. Only type in English on the public chat, if you wish to type in another language do so via PM.\r\n8. Do not go into topics inappropriate for public chat. Inappropriate topics will be deemed so on the discretion of Stargame staff members.\r\n\r\n<a href=http://gc.portal.example/i.cfm?popup=help&type=rule>More info on our chat guidelines</a>\r\n\r\n<u>Warning</u>\r\nIf you continue not to follow our chat guidelines you will be silenced. This behavior warning will be recorded in your game account.\r\n\r\nDo bear in mind that game admins are just doing their job and are just responding to complains lodge by other players against you. If you have been sent warnings, silenced or deactivated this is because someone lodge a complain against you.\r\n\r\nIf you think you have wrongfully received this warning, contact us at Help Center > Abuse > Chat Warning/Silence with Ref ")
                                .concat(DateFormat.call(context, Now.call(context), "yyyymmdd")).concat("-")
                                .concat(Caster.toString(context.urlScope().get(keys[22])))
                                .concat(". To speed up your queries, please provide as much detail as possible.\r\nIf you are found to have been silenced incorrectly, we will purge this behavior record from your game account.\r\n"));
                        context.write("\r\n\r\n\t\t\t\t");
                        // The warning log goes to the suspect's game database. TDS is rebuilt here
                        // from C_GAME, so the insert does not depend on what earlier steps left in
                        // TDS.
                        context.us()
                                .set(keys[26],
                                ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
                        context.us()
                                .set(keys[26],
                                Evaluate.call(context,
                                new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            // Inserts an abuse log row with aflag 1, the current time, the
                            // suspect's id as userfrom and the acting admin's session USERNAME cut
                            // to 20 characters; a 25-character name keeps its first 20. No result
                            // name is set because nothing reads rows back from an insert. The
                            // detail view later finds these rows through getmsg by aflag 1 and
                            // userfrom.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/prilenex/f_admin_chat.cfm:88");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[26]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("insert into user_pm_abuse (name2,aflag,datetime,userfrom,admin) values ('Chat warning ref:");
                                            context.writePSQ(Caster.toString(context.urlScope().get(keys[22])));
                                            context.write("',1,");
                                            context.writePSQ(Caster.toString(Now.call(context)));
                                            context.write(",");
                                            context.writePSQ(Caster.toString(context.get(context.us()
                                                    .getCollection(KeyConstants._T), KeyConstants._ID)));
                                            context.write(",'");
                                            context.writePSQ(Left.call(context,
                                                    Caster.toString(context.sessionScope().get(keys[40])), 20.0));
                                            context.write("')");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            context.write("<b>System auto replied for you ! (Send Warning)</b><br><br>");
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                    } else if (Operator.compare(context.urlScope().get(keys[39]), 3.0) == 0) {
                        context.write("\r\n\t\t\t\t");
                        // Action 3 works like action 2 but builds the silence text, first tells
                        // each cluster node to silence the suspect, and then logs the step under
                        // "Silenced ref:".
                        context.us().set(keys[37], "Your complain has been received. Offender has been punished.");
                        context.write("\r\n\t\t\t\t");
                        context.us()
                                .set(keys[38],
                                "Silenced!\r\n".concat(Caster.toString(context.us().get(keys[30])))
                                .concat("\r\n\r\nWe have received complain from other players regarding this post of yours. You have receive a chat warning but continued anyway therefore our admin is forced to silence you on the chat. Please follow our chat guidelines:\r\n1. Do not touch sensitive issues (ex: religion, racial, political)\r\n2. Do not offend other players\r\n3. No cursing, swearing and yelling\r\n4. No posting up rubbish (flood)\r\n5. No ads/selling/marketing/promotion of anything not related to stargame.\r\n6. Repetitively post same message\r\n7. Only type in English on the public chat, if you wish to type in another language do so via PM.\r\n8. Do not go into topics inappropriate for public chat. Inappropriate topics will be deemed so on the discretion of Stargame staff members.\r\n\r\n<a href=http://stargame.example/gc/i.cfm?popup=help&type=rule>More info on our chat guidelines</a>\r\n\r\n\r\n<u>Silenced</u>\r\nYou will not be able to post anything on the chat or PM for the next 12-24 hours. For now, there is no current feature to unsilence accounts. This behavior issue will be recorded in your game account.\r\n\r\nDo bear in mind that game admins are just doing their job and are just responding to complains lodge by other players against you. If you have been sent warnings, silenced or deactivated this is because someone lodge a complain against you.\r\n\r\nIf you think you have been wrongfully silence, contact us at Help Center > Abuse > Silence with Ref ")
                                .concat(DateFormat.call(context, Now.call(context), "yyyymmdd")).concat("-")
                                .concat(Caster.toString(context.urlScope().get(keys[22])))
                                .concat(". To speed up your queries, please provide as much detail as possible.\r\nIf you are found to have been silenced incorrectly, we will purge this behavior record from your game account.\r\n"));
                        context.write("\r\n\r\n\t\t\t\t");
                        // Rebuilds TDS from C_GAME so that the cluster list below is read from the
                        // suspect's game database.
                        context.us()
                                .set(keys[26],
                                ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
                        context.us()
                                .set(keys[26],
                                Evaluate.call(context,
                                new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            // s lists the url of each cluster row whose cap is set and whose url
                            // is neither null nor empty; the loop below sends one HTTP request per
                            // row. With zero rows no node is contacted, but the silence is still
                            // logged and the messages still go out.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/prilenex/f_admin_chat.cfm:118");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[26]));
                                query.setName("s");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("\r\n\t\t\t\tselect url from cluster where cap is not null and url<>'' and url is not null\r\n\t\t\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t\t");
                        // Notify every cluster node to silence the user
                        lucee.runtime.type.Query query = context.getQuery("s");
                        int id = context.getId();
                        int currentrow = query.getCurrentrow(id);
                        // The loop saves the current row of s and pushes s onto the variables
                        // scope, so unscoped column names resolve to the current row. It steps
                        // rows 1 to recordcount through a pooled NumberIterator. In finally it
                        // restores the saved row, pops the query and releases the iterator, which
                        // keeps the scope stack and the pool balanced even when a request raises
                        // an error.
                        if (query.getRecordcount() > 0) {
                            int startRow = 1;
                            NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                            context.us().addQuery(query);
                            int row = startRow - 1;
                            try {
                                while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                                    row = iterator.current();
                                    context.write("\r\n\t\t\t\t\t");
                                    Http http = (Http) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Http", "cfhttp", 0,
                                            "/var/www/html/ucc/prilenex/f_admin_chat.cfm:122");
                                    try {
                                        http.hasBody(true);
                                        http.setUrl("http://".concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._S), KeyConstants._URL)))
                                                .concat("o_silence.cfm?")
                                                .concat(Caster.toString(context.urlScope().get(keys[21])))
                                                .concat("userid=")
                                                .concat(Caster.toString(context.get(context.us()
                                                .getCollection(KeyConstants._T), KeyConstants._ID)))
                                                .concat("&securitybypassflag=1"));
                                        http.setMethod("POST");
                                        http.setResolveurl(true);
                                        int doStartTag = http.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(http, doStartTag);
                                            try {
                                                do {
                                                    context.write("\r\n\t\t\t\t\t\t");
                                                    // The cfhttpparam tag runs inside the cfhttp body so
                                                    // that it attaches to this request. It sends RANURL
                                                    // a second time, as the form field codecheck in the
                                                    // POST body.
                                                    HttpParam param = (HttpParam) ((PageContextImpl) context)
                                                            .use("lucee.runtime.tag.HttpParam", "cfhttpparam", 0,
                                                            "/var/www/html/ucc/prilenex/f_admin_chat.cfm:123");
                                                    try {
                                                        param.setType("Formfield");
                                                        param.setName("codecheck");
                                                        param.setValue(context.urlScope().get(keys[21]));
                                                        param.doStartTag();
                                                        if (param.doEndTag() == Tag.SKIP_PAGE) {
                                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                                        }
                                                    } finally {
                                                        ((PageContextImpl) context).reuse(param);
                                                    }
                                                    context.write("\r\n\t\t\t\t\t");
                                                } while (http.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                            }
                                        }
                                        // The request is sent in doEndTag, once the body has
                                        // attached its parameter. As with queries, a SKIP_PAGE
                                        // result would end the whole page, and the finally of the
                                        // row loop then restores s.
                                        if (http.doEndTag() == Tag.SKIP_PAGE) {
                                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(http);
                                    }
                                    context.write("\r\n\t\t\t\t");
                                }
                            } finally {
                                query.go(currentrow, id);
                                context.us().removeQuery();
                                NumberIterator.release(iterator);
                            }
                        }
                        context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                        // Before the silence log the suspect's datasource is chosen again, since
                        // this step does not rely on the value TDS last held.
                        context.us()
                                .set(keys[26],
                                ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
                        context.us()
                                .set(keys[26],
                                Evaluate.call(context,
                                new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            // Writes the same kind of log row as a warning, but with the text
                            // "Silenced ref:" followed by ID2, the suspect's id and the admin name
                            // cut to 20 characters. It runs only after the loop over s has
                            // finished.
                            Query logQuery = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/prilenex/f_admin_chat.cfm:133");
                            try {
                                logQuery.hasBody(true);
                                logQuery.setDatasource(context.us().get(keys[26]));
                                int doStartTag = logQuery.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(logQuery, doStartTag);
                                    try {
                                        do {
                                            context.write("insert into user_pm_abuse (name2,aflag,datetime,userfrom,admin) values ('Silenced ref:");
                                            context.writePSQ(Caster.toString(context.urlScope().get(keys[22])));
                                            context.write("',1,");
                                            context.writePSQ(Caster.toString(Now.call(context)));
                                            context.write(",");
                                            context.writePSQ(Caster.toString(context.get(context.us()
                                                    .getCollection(KeyConstants._T), KeyConstants._ID)));
                                            context.write(",'");
                                            context.writePSQ(Left.call(context,
                                                    Caster.toString(context.sessionScope().get(keys[40])), 20.0));
                                            context.write("')");
                                        } while (logQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        logQuery.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        logQuery.doFinally();
                                    }
                                }
                                if (logQuery.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(logQuery);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            context.write("<b>System auto replied for you ! (Silenced)</b><br><br>");
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t");
                    } else {
                        context.write("\r\n\t\t\t\t");
                        // Any ac other than 1, 2 or 3, such as 0 or 4, ends the page here. No
                        // message is sent and no update runs, so the complaint stays pending with
                        // readflag 0.
                        Abort abort = (Abort) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Abort", "cfabort", 0,
                                "/var/www/html/ucc/prilenex/f_admin_chat.cfm:136");
                        try {
                            abort.doStartTag();
                            if (abort.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(abort);
                        }
                        context.write("\r\n\t\t\t");
                    }
                    context.write("\r\n\r\n\t\t\t");
                    // Reply to the complainer and, if needed, message the offender
                    if (Operator.compare(context.us().get(keys[37]), "") != 0
                            && Operator.compare(context.get(context.us().getCollection(KeyConstants._U),
                            KeyConstants._ID), "") != 0) {
                        context.write("\r\n\t\t\t\t");
                        if (Operator.ct(context.us().get(keys[36]), "\r\n")) {
                            context.us()
                                    .set(keys[36],
                                    Replace.call(context, Caster.toString(context.us().get(keys[36])), "\r\n", "<br>",
                                    "ALL"));
                        }
                        context.write("\r\n\t\t\t\t");
                        // The reply is written to the complainer's game database, so TDS switches
                        // back to the c.usergame prefix. The offender message further down
                        // switches it to C_GAME again.
                        context.us()
                                .set(keys[26],
                                ListFirst.call(context,
                                Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[27])),
                                "_"));
                        context.us()
                                .set(keys[26],
                                Evaluate.call(context,
                                new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();
                        try {
                            // The reply comes from user 0 with the title R:Chat Complain. Its
                            // detail is TEMPACTION immediately followed by TEMPDETAIL, so the
                            // complainer sees the outcome and then a quote of their own complaint.
                            // CreateODBCDateTime turns now into a timestamp literal for the SQL
                            // text.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/prilenex/f_admin_chat.cfm:144");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[26]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("insert into user_pm (userfrom, userto, datetime, name, detail) values (0,");
                                            context.writePSQ(Caster.toString(context.get(context.us()
                                                    .getCollection(KeyConstants._U), KeyConstants._ID)));
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                    Now.call(context))));
                                            context.write(", 'R:Chat Complain', '");
                                            context.writePSQ(Caster.toString(context.us().get(keys[37])));
                                            context.writePSQ(Caster.toString(context.us().get(keys[33])));
                                            context.write("')");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t\t\t");
                        // Only the warning and silence actions set TEMPACTION2, so action 1 sends
                        // no message to the suspect.
                        if (Operator.compare(context.us().get(keys[38]), "") != 0) {
                            context.write("\r\n\t\t\t\t\t");
                            context.us()
                                    .set(keys[26],
                                    ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
                            context.us()
                                    .set(keys[26],
                                    Evaluate.call(context,
                                    new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                            context.write("\r\n\t\t\t\t\t");
                            context.outputStart();
                            try {
                                // Sends the full warning or silence text to t's id in the
                                // suspect's game database, from user 0 and with the same title as
                                // the reply.
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/prilenex/f_admin_chat.cfm:147");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[26]));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("insert into user_pm (userfrom, userto, datetime, name, detail) values (0, ");
                                                context.writePSQ(Caster.toString(context.get(context.us()
                                                        .getCollection(KeyConstants._T), KeyConstants._ID)));
                                                context.write(", ");
                                                context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                        Now.call(context))));
                                                context.write(", 'R:Chat Complain', '");
                                                context.writePSQ(Caster.toString(context.us().get(keys[38])));
                                                context.write("')");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable e) {
                                            query.doCatch(e);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t\t");
                        }
                        context.write("\r\n\t\t\t");
                    }
                    context.write("\r\n\t\t\t");
                    context.outputStart();
                    try {
                        // Both statements go to DS_GC as one query text, separated by a semicolon.
                        // The update stores ac as the new readflag first, for example 2 after a
                        // warning. Only then does the delete remove other still-pending complaints
                        // (readflag 0) by the same name on the same server about the same post;
                        // the resolved row is already non-zero, so it is not deleted along with
                        // its duplicates.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/prilenex/f_admin_chat.cfm:150");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(keys[23]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        context.write("update chat_abuse set readflag=");
                                        context.writePSQ(Caster.toString(context.urlScope().get(keys[39])));
                                        context.write(" where id=");
                                        context.writePSQ(Caster.toString(context.urlScope().get(keys[22])));
                                        context.write(";\r\n\t\t\tdelete from chat_abuse where name='");
                                        context.writePSQ(Caster.toString(context.get(context.us()
                                                .getCollection(KeyConstants._C), KeyConstants._NAME)));
                                        context.write("' and server=");
                                        context.writePSQ(Caster.toString(context.get(context.us()
                                                .getCollection(KeyConstants._C), keys[29])));
                                        context.write(" and readflag=0 and post=(select post from chat_abuse where id=");
                                        context.writePSQ(Caster.toString(context.urlScope().get(keys[22])));
                                        context.write(")");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable e) {
                                    query.doCatch(e);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\t\t");
                }
                context.write("\r\n\t");
            }
            context.write("\r\n");
        }
        context.write("\r\n\r\n\r\n");
        // Uses the same rule as for ID2. When url.ID exists and is not numeric or contains a
        // space, it becomes 0, so the single-row query below selects id 0.
        if (ParameterExists.call(context, "url.ID")
                && (Operator.compare(IsNumeric.call(context, context.urlScope().get(KeyConstants._ID)), "NO") == 0
                || Operator.ct(context.urlScope().get(KeyConstants._ID), " "))) {
            context.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
        }
        context.outputStart();
        try {
            // The result name c is reused, so this query replaces the complaint row read in the
            // resolve step, and everything after it reads this result. With url.ID the body
            // selects that one row; otherwise it lists complaints whose readflag is not 255.
            Query query = (Query) ((PageContextImpl) context)
                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:157");
            try {
                query.hasBody(true);
                query.setDatasource(context.us().get(keys[23]));
                query.setName("c");
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                    context.initBody(query, doStartTag);
                    try {
                        do {
                            context.write("\r\n\r\n");
                            if (ParameterExists.call(context, "url.ID")) {
                                context.write("select * from chat_abuse where id=");
                                context.writePSQ(Caster.toString(context.urlScope().get(KeyConstants._ID)));
                                context.write("\r\n");
                            } else {
                                context.write("\r\n\tselect id,name,game,post,readflag from chat_abuse where readflag<>255\r\n\t");
                                if (ParameterExists.call(context, "form.ID")) {
                                    context.write("\r\n\t\t");
                                    if (1 != 0) {
                                        // A submitted search trims its id, chan and nic fields in
                                        // the form scope before testing them, so " 12 " is tested,
                                        // and written into the SQL, as "12".
                                        context.formScope()
                                                .set(KeyConstants._ID,
                                                Trim.call(context,
                                                Caster.toString(context.formScope().get(KeyConstants._ID))));
                                        context.formScope()
                                                .set(keys[41],
                                                Trim.call(context, Caster.toString(context.formScope().get(keys[41]))));
                                        context.formScope()
                                                .set(keys[24],
                                                Trim.call(context, Caster.toString(context.formScope().get(keys[24]))));
                                    }
                                    context.write("\r\n\t\t");
                                    // Only one filter applies, chosen in the order id, chan, nic
                                    // by whichever is non-empty first. A non-numeric id still
                                    // takes the slot but adds no clause, so id "abc" with chan "2"
                                    // returns the unfiltered list; the chan clause likewise needs
                                    // a number.
                                    if (Operator.compare(context.formScope().get(KeyConstants._ID), "") != 0) {
                                        if (IsNumeric.call(context, context.formScope().get(KeyConstants._ID))) {
                                            context.write("and id=");
                                            context.writePSQ(Caster.toString(context.formScope().get(KeyConstants._ID)));
                                        }
                                        context.write("\r\n\t\t");
                                    } else if (Operator.compare(context.formScope().get(keys[41]), "") != 0) {
                                        if (IsNumeric.call(context, context.formScope().get(keys[41]))) {
                                            context.write("and chan=");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[41])));
                                        }
                                        context.write("\r\n\t\t");
                                    } else if (Operator.compare(context.formScope().get(keys[24]), "") != 0) {
                                        // A nick filter needs more than 3 characters: "Nova" (4)
                                        // adds name='Nova', while "Nov" (3) adds no clause.
                                        if (Operator.compare((Object) Len.call(context,
                                                context.formScope().get(keys[24])), 3.0) > 0) {
                                            context.write("and name='");
                                            context.writePSQ(Caster.toString(context.formScope().get(keys[24])));
                                            context.write("'");
                                        }
                                        context.write("\r\n\t\t");
                                    }
                                    context.write("\r\n\t");
                                } else {
                                    // Without a submitted search, the list shows only pending
                                    // complaints, those with readflag 0.
                                    context.write("\r\n\t\tand readflag=0\r\n\t");
                                }
                                // Rows are sorted by name and then id, and "limit 0,50" keeps the
                                // first 50 of them.
                                context.write("\r\n\torder by name asc, id asc limit 0,50\r\n");
                            }
                            context.write("\r\n");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                        query.doCatch(e);
                    } finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                            context.popBody();
                        }
                        query.doFinally();
                    }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) context).reuse(query);
            }
        } finally {
            context.outputEnd();
        }
        context.write("\r\n\r\n");
        // The search form appears only on the list view. It posts back to this page, so the next
        // request finds form.ID and builds the filtered list.
        if (Operator.compare(ParameterExists.call(context, "url.ID"), "NO") == 0) {
            context.write("\r\n\t");
            context.outputStart();
            try {
                context.write("\r\n<br>\r\n<table cellspacing=0 cellpadding=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<form action=i.cfm?");
                context.write(Caster.toString(context.urlScope().get(keys[21])));
                context.write("f=");
                context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                context.write(" method=post>\r\n<tr class=table_row1><td>&nbsp;Ref&nbsp;</td><td><input type=text size=10 name=id></td></tr>\r\n<tr class=table_row1 valign=top><td>&nbsp;Channel&nbsp;</td><td><input type=text size=10 name=chan> <font color=gray class=smallfont>Ex: GC, UC, EA</td></tr>\r\n<tr class=table_row1 valign=top><td>&nbsp;Player&nbsp;</td><td><input type=text size=10 name=nic> <font color=gray class=smallfont>Ex: Nova</td></tr>\r\n<tr class=table_row1><td></td><td><input type=submit value=\" Search \"></td></tr>\r\n</form>\r\n</table></td></tr></table>\r\n\t");
            } finally {
                context.outputEnd();
            }
            context.write("\r\n");
        }
        context.write("\r\n\r\n\r\n\r\n");
        context.outputStart();
        try {
            context.write("\r\n<br>\r\n");
            // EASYCOPYANDPASTETEXT collects the plain-text lines for the textarea. RC numbers
            // every highlighted row for the n_20 ids passed to NLcso and NLcso2; it starts at 0
            // here and keeps counting through the detail tables, so ids stay distinct across the
            // whole page.
            context.us().set(keys[42], "");
            context.write("\r\n");
            context.us().set(keys[43], ConstantsDouble._0);
            context.write("\r\n<table cellspacing=0 cellpadding=0 width=95% class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
            // An empty result still draws one row: RC becomes 1, so that row's id is n_201.
            if (Operator.compare(VariableUtilImpl.recordcount(context,
                    context.us().getCollection(KeyConstants._C)), 0.0) == 0) {
                context.write("\r\n");
                context.us().set(keys[43], Operator.plusRef(context.us().get(keys[43]), ConstantsDouble._1));
                context.write("\r\n<tr class=table_row1 id=\"n_20");
                context.write(Caster.toString(context.us().get(keys[43])));
                context.write("\" onmouseover=\"NLcso('n_20");
                context.write(Caster.toString(context.us().get(keys[43])));
                context.write("');\" onmouseout=\"NLcso2('n_20");
                context.write(Caster.toString(context.us().get(keys[43])));
                context.write("');\"><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
            } else {
                context.write("\r\n");
                // The same save, push, iterate and restore loop as for s. Unscoped id, name, game,
                // post and readflag resolve to the current row of c. RC rises by one per row, so
                // the third row gets id n_203.
                lucee.runtime.type.Query query = context.getQuery("c");
                int id = context.getId();
                int currentrow = query.getCurrentrow(id);
                if (query.getRecordcount() > 0) {
                    int startRow = 1;
                    NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                    context.us().addQuery(query);
                    int row = startRow - 1;
                    try {
                        while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                            row = iterator.current();
                            context.write("\r\n");
                            context.us().set(keys[43], Operator.plusRef(context.us().get(keys[43]), ConstantsDouble._1));
                            context.write("\r\n<tr class=table_row1 id=\"n_20");
                            context.write(Caster.toString(context.us().get(keys[43])));
                            context.write("\" onmouseover=\"NLcso('n_20");
                            context.write(Caster.toString(context.us().get(keys[43])));
                            context.write("');\" onmouseout=\"NLcso2('n_20");
                            context.write(Caster.toString(context.us().get(keys[43])));
                            context.write("');\"><td width=1%><a href=i.cfm?f=");
                            context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                            context.write("&id=");
                            context.write(Caster.toString(context.us().get(KeyConstants._ID)));
                            context.write("><img src=i/letter_r.gif></td><Td width=14% align=center valign=top class=smallfont nowrap>");
                            context.write(Caster.toString(context.us().get(KeyConstants._NAME)));
                            context.write(" <font color=gray>");
                            context.write(Caster.toString(context.us().get(keys[1])));
                            context.write("</td><td align=center>&nbsp;");
                            // The label comes from Evaluate on "ReadFlagName" plus the row's
                            // readflag, cut to two letters and lower-cased; readflag 3 reads
                            // READFLAGNAME3, "Silenced", and shows "si". Only the five values set
                            // near the top have a label variable to read.
                            context.write(LCase.call(context,
                                    Left.call(context,
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"ReadFlagName".concat(Caster.toString(context.us().get(keys[32])))})),
                                    2.0)));
                            context.write("&nbsp;</td><td valign=top class=smallfont><font color=silver>&nbsp;");
                            context.write(Caster.toString(context.us().get(keys[31])));
                            context.write("</td></tr>\r\n\r\n");
                            // Each row appends one line: the name, the full label between <| and
                            // |>, two spaces, the post with its CRLFs removed, then a CRLF. Nova
                            // with readflag 0 and post "hi" adds "Nova <|Pending|>  hi".
                            context.us()
                                    .set(keys[42],
                                    Caster.toString(context.us().get(keys[42]))
                                    .concat(Caster.toString(context.us().get(KeyConstants._NAME)))
                                    .concat(" <|"
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"ReadFlagName".concat(Caster.toString(context.us().get(keys[32])))})))
                                    .concat("|>  "))
                                    .concat(Replace.call(context, Caster.toString(context.us().get(keys[31])), "\r\n",
                                    "", "ALL")).concat("\r\n"));
                            context.write("\r\n\r\n");
                        }
                    } finally {
                        query.go(currentrow, id);
                        context.us().removeQuery();
                        NumberIterator.release(iterator);
                    }
                }
                context.write("\r\n");
            }
            // The collected text is written into the textarea unchanged, after the table has
            // closed.
            context.write("\r\n</table></td></tr></table>\r\n<br>\r\nEasy copy & paste<Br>\r\n<textarea rows=3 cols=30 class=pic>");
            context.write(Caster.toString(context.us().get(keys[42])));
            context.write("</textarea>\r\n");
        } finally {
            context.outputEnd();
        }
        context.write("\r\n\r\n");
        // Detail view of a single complaint
        if (ParameterExists.call(context, "url.ID")) {
            context.write("\r\n\t");
            // In the detail view c now holds the url.ID row. The nick and C_GAME are therefore
            // rebuilt with the same rules as in the resolve step: cut at "(" and map numeric games
            // through DSNO_n.
            context.urlScope()
                    .set(keys[24], context.get(context.us().getCollection(KeyConstants._C), KeyConstants._NAME));
            context.write("\r\n\t");
            if (Operator.ct(context.urlScope().get(keys[24]), "(")) {
                context.urlScope()
                        .set(keys[24],
                        Left.call(context, Caster.toString(context.urlScope().get(keys[24])),
                        Caster.toDoubleValue(Evaluate.call(context,
                        new Object[]{Caster.toString(Caster.toRef(FindNoCase.call(context, "(",
                        Caster.toString(context.urlScope().get(keys[24])), 1.0))).concat("-1")}))));
            }
            context.write("\r\n\r\n\t");
            if (IsNumeric.call(context, context.get(context.us().getCollection(KeyConstants._C), keys[1]))) {
                context.write("\r\n\t\t");
                context.us()
                        .set(keys[25],
                        Evaluate.call(context,
                        new Object[]{"dsno_"
                        .concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[1])))}));
                context.write("\r\n\t");
            } else {
                context.write("\r\n\t\t");
                context.us().set(keys[25], context.get(context.us().getCollection(KeyConstants._C), keys[1]));
                context.write("\r\n\t");
            }
            context.write("\r\n\r\n\t");
            context.outputStart();
            try {
                // The same one-day window as in the resolve step, but it also selects readflag so
                // that the table below can show the action taken on each earlier complaint.
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:226");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[23]));
                    query.setName("c2");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,name,post,complain,datetime,game,readflag from chat_abuse where name='");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        KeyConstants._NAME)));
                                context.write("' and game='");
                                context.writePSQ(Caster.toString(context.us().get(keys[25])));
                                context.write("' and readflag>0 and datetime>");
                                context.writePSQ(Caster.toString(DateAdd.call(context, "d", -1.0, Now.call(context))));
                                context.write(" order by id desc LIMIT 20");
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // The complainer is looked up in their own game database, found through c.usergame;
            // their nick labels the complainer link.
            context.us()
                    .set(keys[26],
                    ListFirst.call(context,
                    Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[27])), "_"));
            context.us()
                    .set(keys[26],
                    Evaluate.call(context, new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
            context.write("\r\n\t");
            context.outputStart();
            try {
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:228");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[26]));
                    query.setName("u");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,nic from `user` where id=");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        keys[28])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // TDS switches to the suspect's game, and t is looked up by the cleaned nick and
            // server exactly as in the resolve step, so the detail view and any action it offers
            // agree on who the suspect is.
            context.us().set(keys[26], ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
            context.us()
                    .set(keys[26],
                    Evaluate.call(context, new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
            context.write("\r\n\t");
            context.outputStart();
            try {
                Query query = (Query) ((PageContextImpl) context)
                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat.cfm:230");
                try {
                    query.hasBody(true);
                    query.setDatasource(context.us().get(keys[26]));
                    query.setName("t");
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                        context.initBody(query, doStartTag);
                        try {
                            do {
                                context.write("select id,nic,server from `user` where nic='");
                                context.writePSQ(Caster.toString(context.urlScope().get(keys[24])));
                                context.write("' and server=");
                                context.writePSQ(Caster.toString(context.get(context.us().getCollection(KeyConstants._C),
                                        keys[29])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                            query.doCatch(e);
                        } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                context.popBody();
                            }
                            query.doFinally();
                        }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) context).reuse(query);
                }
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
            // When no user has that nick on that server any more, the page reports it and sets
            // readflag 1, the Nothing label, so the complaint leaves the pending list. No action
            // links are offered in this case.
            if (Operator.compare(VariableUtilImpl.recordcount(context,
                    context.us().getCollection(KeyConstants._T)), 0.0) == 0) {
                context.write("\r\n\t\t");
                context.outputStart();
                try {
                    context.write("<br><br><br><br>Player has changed his/her name !<br>This complain cant resolved.");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\t\t");
                context.outputStart();
                try {
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                            "/var/www/html/ucc/prilenex/f_admin_chat.cfm:233");
                    try {
                        query.hasBody(true);
                        query.setDatasource(context.us().get(keys[23]));
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    context.write("update chat_abuse set readflag=1 where id=");
                                    context.writePSQ(Caster.toString(context.urlScope().get(KeyConstants._ID)));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\t");
            } else {
                context.write("\r\n\t");
                context.us().set(keys[26], ListFirst.call(context, Caster.toString(context.us().get(keys[25])), "_"));
                context.us()
                        .set(keys[26],
                        Evaluate.call(context, new Object[]{"ds_".concat(Caster.toString(context.us().get(keys[26])))}));
                context.write("\r\n\t");
                context.outputStart();
                try {
                    // Reads up to 50 of the newest abuse log rows whose userfrom is the suspect
                    // and whose aflag is 1, which are the rows the warning and silence actions
                    // insert. Subqueries add the nicks for userto and userfrom.
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                            "/var/www/html/ucc/prilenex/f_admin_chat.cfm:236");
                    try {
                        query.hasBody(true);
                        query.setDatasource(context.us().get(keys[26]));
                        query.setName("getmsg");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    context.write("select datetime, name, name2, userfrom, admin, userto, (select nic from `user` where id=userto) as nicto, (select nic from `user` where id=userfrom) as nicfrom from user_pm_abuse where aflag=1 and userfrom=");
                                    context.writePSQ(Caster.toString(context.get(context.us()
                                            .getCollection(KeyConstants._T), KeyConstants._ID)));
                                    context.write(" order by rowid desc LIMIT 50");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                                query.doCatch(e);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\r\n");
                // The table of earlier complaints appears only when c2 has rows. Each row's letter
                // icon opens that complaint's own detail view in a new window.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(keys[44])), 0.0) > 0) {
                    context.write("\r\n\t");
                    context.outputStart();
                    try {
                        context.write("\r\n<br>\r\n<b>Complains in the past 24 hours</b>\r\n<table cellspacing=0 cellpadding=0 width=95% class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center><td></td><td>Date & Time</td><td></td><td>Chat Posting</td><td>Complain</td><td>&nbsp;Action&nbsp;<br>&nbsp;Taken&nbsp;</td></tr>\r\n");
                        lucee.runtime.type.Query query = context.getQuery("c2");
                        int id = context.getId();
                        int currentrow = query.getCurrentrow(id);
                        if (query.getRecordcount() > 0) {
                            int startRow = 1;
                            NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                            context.us().addQuery(query);
                            int row = startRow - 1;
                            try {
                                while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                                    row = iterator.current();
                                    context.write("\r\n<tr class=table_row1><td width=1%><a href=i.cfm?f=");
                                    context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                                    context.write("&id=");
                                    context.write(Caster.toString(context.us().get(KeyConstants._ID)));
                                    context.write(" target=_blank><img src=i/letter_r.gif></td><td class=smallfont nowrap width=1%><font color=gray>");
                                    // DATETIME is shown twice, the date as yyyy-mm-dd and the time
                                    // as hh:mm with AM or PM.
                                    context.write(DateFormat.call(context, context.us().get(keys[45]), "yyyy-mm-dd"));
                                    context.write("</font> ");
                                    context.write(TimeFormat.call(context, context.us().get(keys[45]), "hh:mm tt"));
                                    context.write("</td><Td width=14% align=center valign=top class=smallfont nowrap>");
                                    context.write(Caster.toString(context.us().get(KeyConstants._NAME)));
                                    context.write(" <font color=gray>");
                                    context.write(Caster.toString(context.us().get(keys[1])));
                                    context.write("</td><td valign=top class=smallfont><font color=silver>&nbsp;");
                                    context.write(Caster.toString(context.us().get(keys[31])));
                                    context.write("</td><td><font color=silver>&nbsp;");
                                    context.write(Caster.toString(context.us().get(keys[34])));
                                    context.write("</td><td class=smallfont width=1% nowrap>");
                                    // Readflags 1, 2 and 3 get a label. Any other value, including
                                    // 255, shows N/A in this table.
                                    if (Operator.compare(context.us().get(keys[32]), 1.0) == 0) {
                                        context.write("&nbsp;Nothing&nbsp;");
                                    } else if (Operator.compare(context.us().get(keys[32]), 2.0) == 0) {
                                        context.write("&nbsp;Warning Sent&nbsp;");
                                    } else if (Operator.compare(context.us().get(keys[32]), 3.0) == 0) {
                                        context.write("&nbsp;Silenced&nbsp;");
                                    } else {
                                        context.write("&nbsp;N/A&nbsp;");
                                    }
                                    context.write("</td></tr>\r\n");
                                }
                            } finally {
                                query.go(currentrow, id);
                                context.us().removeQuery();
                                NumberIterator.release(iterator);
                            }
                        }
                        context.write("\r\n</table></td></tr></table>\r\n\t");
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n");
                }
                context.write("\r\n\t");
                context.outputStart();
                try {
                    // Complainer and suspect each link to admin_user2 with their game and user id:
                    // c.usergame and c.userid for the complainer, C_GAME and t.id for the suspect.
                    // RC carries on from the list table.
                    context.write("\r\n<br>\r\n<table cellspacing=0 cellpadding=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><td align=right>&nbsp;Complainer&nbsp;</td><td>&nbsp;<a href=i.cfm?f=admin_user2&game=");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[27])));
                    context.write("&uid=");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[28])));
                    context.write(">");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._U), keys[24])));
                    context.write("</a> <font class=smallfont color=gray>");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[27])));
                    context.write("</font></td></tr>\r\n");
                    context.us().set(keys[43], Operator.plusRef(context.us().get(keys[43]), ConstantsDouble._1));
                    context.write("\r\n<tr class=table_row1 id=\"n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("\" onmouseover=\"NLcso('n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("');\" onmouseout=\"NLcso2('n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("');\"><td align=right>&nbsp;Complain&nbsp;</td><td>&nbsp;");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._C), keys[34])));
                    context.write("</td></tr>\r\n</table></td></tr></table>\r\n<br>\r\n<table cellspacing=0 cellpadding=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><td align=right>&nbsp;Suspect&nbsp;</td><td>&nbsp;<a href=i.cfm?f=admin_user2&game=");
                    context.write(Caster.toString(context.us().get(keys[25])));
                    context.write("&uid=");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._T),
                            KeyConstants._ID)));
                    context.write(">");
                    context.write(Caster.toString(context.get(context.us().getCollection(KeyConstants._T), keys[24])));
                    context.write("</a> <font class=smallfont color=gray>");
                    context.write(Caster.toString(context.us().get(keys[25])));
                    context.write("</font></td></tr>\r\n");
                    context.us().set(keys[43], Operator.plusRef(context.us().get(keys[43]), ConstantsDouble._1));
                    context.write("\r\n<tr class=table_row1 valign=top id=\"n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("\" onmouseover=\"NLcso('n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("');\" onmouseout=\"NLcso2('n_20");
                    context.write(Caster.toString(context.us().get(keys[43])));
                    context.write("');\"><td align=right>&nbsp;Action");
                    // A readflag above 0 means the complaint was already handled, so the heading
                    // reads "Action Taken" and the cell shows the label instead of links.
                    if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C), keys[32]),
                            0.0) > 0) {
                        context.write(" Taken");
                    }
                    context.write("&nbsp;</td><td class=smallfont>\r\n");
                    // Labels exist only for 1, 2, 3 and 255. Any other positive value leaves the
                    // cell empty.
                    if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C), keys[32]),
                            0.0) > 0) {
                        context.write("<fon color=yellow>\r\n\t");
                        if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C),
                                keys[32]), 1.0) == 0) {
                            context.write("&nbsp;Nothing&nbsp;\r\n\t");
                        } else if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C),
                                keys[32]), 2.0) == 0) {
                            context.write("&nbsp;Warning Sent&nbsp;\r\n\t");
                        } else if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C),
                                keys[32]), 3.0) == 0) {
                            context.write("&nbsp;Silenced&nbsp;\r\n\t");
                        } else if (Operator.compare(context.get(context.us().getCollection(KeyConstants._C),
                                keys[32]), 255.0) == 0) {
                            context.write("&nbsp;Duplicate&nbsp;\r\n\t");
                        }
                        context.write("\r\n");
                    } else {
                        // A pending complaint gets links back to this page with id2 set to url.ID
                        // and ac set to 1 or 2. Following one runs the resolve step at the top of
                        // the next request, which also lists the complaints again.
                        context.write("\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
                        context.write(Caster.toString(context.urlScope().get(keys[21])));
                        context.write("f=");
                        context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                        context.write("&id2=");
                        context.write(Caster.toString(context.urlScope().get(KeyConstants._ID)));
                        context.write("&ac=1>No abuse found</a>&nbsp;<br>\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
                        context.write(Caster.toString(context.urlScope().get(keys[21])));
                        context.write("f=");
                        context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                        context.write("&id2=");
                        context.write(Caster.toString(context.urlScope().get(KeyConstants._ID)));
                        context.write("&ac=2>Send Warning</a>&nbsp;<br>\r\n");
                        // Silencing is offered only after an earlier complaint in the last day
                        if (Operator.compare(VariableUtilImpl.recordcount(context,
                                context.us().getCollection(keys[44])), 1.0) >= 0) {
                            context.write("\r\n<img src=i/w/sp_.gif height=5><br>&nbsp; <a href=i.cfm?");
                            context.write(Caster.toString(context.urlScope().get(keys[21])));
                            context.write("f=");
                            context.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(context.urlScope().get(KeyConstants._F))));
                            context.write("&id2=");
                            context.write(Caster.toString(context.urlScope().get(KeyConstants._ID)));
                            context.write("&ac=3>Silence</a><br>\r\n");
                        }
                        context.write("\r\n");
                    }
                    context.write("\r\n</td></tr>\r\n\r\n</table></td></tr></table><br>\r\n\t");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\r\n");
                // The admin log table appears only when getmsg has rows; otherwise a single line
                // says nothing was found.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(keys[46])), 0.0) > 0) {
                    context.write("\r\n");
                    context.outputStart();
                    try {
                        context.write("\r\n<br><b>Admin Log</b>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center ><td>Date Time</td><td>Against</td><td>From</td><td>Complain</td><td>Admin</td><td>Admin Notes</td></tr>\r\n");
                        lucee.runtime.type.Query query = context.getQuery("getmsg");
                        int id = context.getId();
                        int currentrow = query.getCurrentrow(id);
                        if (query.getRecordcount() > 0) {
                            int startRow = 1;
                            NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                            context.us().addQuery(query);
                            int row = startRow - 1;
                            try {
                                while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                                    row = iterator.current();
                                    context.write("\r\n");
                                    context.us()
                                            .set(keys[43],
                                            Operator.plusRef(context.us().get(keys[43]), ConstantsDouble._1));
                                    context.write("\r\n<tr class=table_row1 id=\"n_20");
                                    context.write(Caster.toString(context.us().get(keys[43])));
                                    context.write("\" onmouseover=\"NLcso('n_20");
                                    context.write(Caster.toString(context.us().get(keys[43])));
                                    context.write("');\" onmouseout=\"NLcso2('n_20");
                                    context.write(Caster.toString(context.us().get(keys[43])));
                                    context.write("');\"><td nowrap>&nbsp;<font color=gray>");
                                    context.write(TimeFormat.call(context, context.us().get(keys[45]), "hh:mm tt"));
                                    context.write("</font> ");
                                    context.write(DateFormat.call(context, context.us().get(keys[45]), "dd/mm/yy"));
                                    context.write("&nbsp;</td><Td>&nbsp;");
                                    // An empty NICFROM shows an "Admin" marker in front of the
                                    // empty value.
                                    if (Operator.compare(context.us().get(keys[47]), "") == 0) {
                                        context.write("<font class=table_row0>Admin</font>");
                                    }
                                    // Column mapping: Against shows NICFROM, From shows NICTO,
                                    // Complain shows name, Admin shows admin, and Admin Notes
                                    // shows NAME2.
                                    context.write(Caster.toString(context.us().get(keys[47])));
                                    context.write("&nbsp;</td><td>&nbsp;");
                                    context.write(Caster.toString(context.us().get(keys[48])));
                                    context.write("&nbsp;</td><td>&nbsp;");
                                    context.write(Caster.toString(context.us().get(KeyConstants._NAME)));
                                    context.write("&nbsp;</td><td>&nbsp;");
                                    context.write(Caster.toString(context.us().get(keys[49])));
                                    context.write("&nbsp;</td><td>&nbsp;");
                                    context.write(Caster.toString(context.us().get(keys[50])));
                                    context.write("&nbsp;</td></tr>\r\n");
                                }
                            } finally {
                                query.go(currentrow, id);
                                context.us().removeQuery();
                                NumberIterator.release(iterator);
                            }
                        }
                        context.write("\r\n</table></td></tr></table>\r\n");
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n");
                } else {
                    context.outputStart();
                    try {
                        context.write("<b>No offenses or comments found</b>");
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n");
                }
                context.write("\r\n");
            }
            context.write("\r\n\r\n");
        }
        context.write("\r\n\r\n\r\n");
        context.outputStart();
        try {
            // The help link closes the page and is written on every path that reaches this point,
            // with or without url.ID.
            context.write("\r\n<br><br><br>\r\n<a href=help/admin_chat.htm>How to moderate the silence</a>\r\n");
        } finally {
            context.outputEnd();
        }
        context.write("\r\n");
        return null;
    }

    /**
     * The page declares no user-defined functions, so there is nothing to dispatch and null is
     * returned for any index.
     */
    public final Object udfCall(PageContext context, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext context, int threadIndex) throws Throwable {}

    /**
     * No function has parameters here, so the caller's default is returned unchanged.
     */
    public final Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Builds keys in the exact order that call indexes. KeyImpl.intern returns a shared key for
     * each name, so these keys match the same variables that other pages and the include use.
     */
    private final void initKeys() {
        keys = new Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("GAME"), KeyImpl.intern("CHECKNO"),
                KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("READFLAGNAME0"), KeyImpl.intern("READFLAGNAME1"),
                KeyImpl.intern("READFLAGNAME2"), KeyImpl.intern("READFLAGNAME3"), KeyImpl.intern("READFLAGNAME255"),
                KeyImpl.intern("DSNO_1"), KeyImpl.intern("DSNO_2"), KeyImpl.intern("DSNO_3"), KeyImpl.intern("DSNO_4"),
                KeyImpl.intern("DSCH_GC"), KeyImpl.intern("DSCH_UC"), KeyImpl.intern("DSCH_UC2"),
                KeyImpl.intern("DSCH_DO"), KeyImpl.intern("DSNAME_1"), KeyImpl.intern("DSNAME_2"),
                KeyImpl.intern("DSNAME_3"), KeyImpl.intern("DSNAME_4"), KeyImpl.intern("RANURL"), KeyImpl.intern("ID2"),
                KeyImpl.intern("DS_GC"), KeyImpl.intern("NIC"), KeyImpl.intern("C_GAME"), KeyImpl.intern("TDS"),
                KeyImpl.intern("USERGAME"), KeyImpl.intern("USERID"), KeyImpl.intern("SERVER"),
                KeyImpl.intern("TEMPPOST"), KeyImpl.intern("POST"), KeyImpl.intern("READFLAG"),
                KeyImpl.intern("TEMPDETAIL"), KeyImpl.intern("COMPLAIN"), KeyImpl.intern("TEMPDETAIL2"),
                KeyImpl.intern("TEMPEMAIL"), KeyImpl.intern("TEMPACTION"), KeyImpl.intern("TEMPACTION2"),
                KeyImpl.intern("AC"), KeyImpl.intern("USERNAME"), KeyImpl.intern("CHAN"),
                KeyImpl.intern("EASYCOPYANDPASTETEXT"), KeyImpl.intern("RC"), KeyImpl.intern("C2"),
                KeyImpl.intern("DATETIME"), KeyImpl.intern("GETMSG"), KeyImpl.intern("NICFROM"),
                KeyImpl.intern("NICTO"), KeyImpl.intern("ADMIN"), KeyImpl.intern("NAME2")};
    }
}
