/*
 * Renders the player's power ranking page inside the Lucee runtime. call first stops when
 * IHASRUNFLAG is undefined, then sets the filter and page size, runs a counting query, a listing
 * query and a counter-attack query, and turns each listed row into one ra1(...) JavaScript call.
 * The variables scope carries state from step to step (EXTQUERY, SHOWROW, RC, DISPLAYRANK1,
 * TARGETLIST, DISPLAYMSG), so the order matters. The filter must exist before both ranking
 * queries, and RC must be computed before the listing query uses it as its LIMIT offset. Two
 * private encoders escape text placed into links and into single-quoted JavaScript strings.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDate;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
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
 * f_rank2.cfm: the ranking around the player's own power (the target list that the attack pages
 * link as f=rank2). It lists SHOWROW empires of the player's server in power order, starting half
 * a page above the player, with paging (url.nx, the row offset), a filter (url.ty: 1 = federations
 * at war with the player's, 2 = empires not under defeat protection), each row's defeat-protection
 * time left and a counter mark for empires whose attack on the player may be answered. The offset
 * is kept in session.rank2last, so f=rank&af=1 (the menu's rank link) opens this list again.
 */
public final class f_rank2_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned variable names, filled by initKeys in the constructor; call reads them only by
     * array index, so reordering the array changes which variable each index means.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return (ImportDefintion[])new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584825915021L;
    }

    public final long getSourceLength() {
        return 0L;
    }

    public final long getCompileTime() {
        return 1586422466018L;
    }

    public final int getHash() {
        return 0;
    }

    /**
     * initKeys runs first because every scope lookup in call depends on the keys array.
     */
    public f_rank2_cfm$cf(PageSource ps) {
        initKeys();
        this.imports = (ImportDefintion[])new ImportDefintion[0];
        this.udfs = (UDFProperties[])new UDFProperties[0];
        setPageSource(ps);
    }

    public final Object call(PageContext pc) throws Throwable {
        // ParameterExists yields a boolean, so comparing it with "NO" is true only when
        // IHASRUNFLAG is not defined; the page then writes a message and aborts, and none of the
        // ranking code runs.
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            } finally {
                pc.outputEnd();
            }
            Abort cfAbort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_rank2.cfm:1");
            try {
                cfAbort.doStartTag();
                // An abort tag that asks to skip the page is turned into a page-scope Abort
                // exception, which ends this request's page output.
                if (cfAbort.doEndTag() == Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            } finally {
                ((PageContextImpl)pc).reuse(cfAbort);
            }
        }
        pc.outputStart();
        try {
            pc.write("<font class=ft>");
            // The heading text comes from the application variable named langc742_ followed by the
            // value of XW, which is evaluated as an expression at run time.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc742_" + Caster.toString(pc.us().get(this.keys[0])) })));
            pc.write("</font><br><script src=\"");
            pc.write(Caster.toString(pc.us().get(this.keys[1])));
            pc.write("i_ra");
            // The script file name is i_ra0.js when FRB1 is empty and i_ra1.js otherwise.
            if (Operator.compare(Len.call(pc, pc.us().get(this.keys[2])), 0.0D) == 0) {
                pc.write("0");
            } else {
                pc.write("1");
            }
            pc.write(".js\"></script>");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        // <cfparam name="url.ty" default="0">; SHOWROW is 40 for premium players, else 20
        if (Operator.compare(ParameterExists.call(pc, "url.TY"), "NO") == 0 || Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[6])), "NO") == 0)
            pc.urlScope().set(this.keys[6], ConstantsDouble._0);
        // SHOWROW is both the page size and the LIMIT row count, so changing it also moves the
        // half-page centring and the next-link test.
        if (Operator.compare(pc.sessionScope().get(this.keys[7]), 1.0D) == 0) {
            pc.us().set(this.keys[10], Caster.toDouble(40.0D));
        } else {
            pc.us().set(this.keys[10], ConstantsDouble._20);
        }
        // EXTQUERY is reset to empty first, so ty=0, any other value, and ty=1 without a non-empty
        // session.fedwar all list every empire.
        pc.us().set(this.keys[9], "");
        if (Operator.compare(pc.urlScope().get(this.keys[6]), 1.0D) == 0 && ParameterExists.call(pc, "session.FEDWAR") && Operator.compare(pc.sessionScope().get(this.keys[11]), "") != 0) {
            // session.fedwar is inserted as written between the parentheses, so it must already be
            // a comma-separated id list such as "4,9".
            pc.us().set(this.keys[9], " and fedid in (" + Caster.toString(pc.sessionScope().get(this.keys[11])) + ")");
        } else if (Operator.compare(pc.urlScope().get(this.keys[6]), 2.0D) == 0) {
            // ty=2 keeps only rows whose planetlost is below application.dptoken; the
            // defeat-protection test in the row loop uses the opposite comparison.
            pc.us().set(this.keys[9], " and planetlost<" + Caster.toString(pc.applicationScope().get(this.keys[12])));
        }
        // the queries' SQL is written as page output, which needs cfoutput (the frame runs with
        // enablecfoutputonly)
        pc.outputStart();
        try {
        // getrank1: how many empires of the list stand above the player's own power
        Query cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_rank2.cfm:20");
        try {
            cfQuery.hasBody(true);
            // Every query on this page uses the datasource held in the DS variable.
            cfQuery.setDatasource(pc.us().get(this.keys[17]));
            cfQuery.setName("getrank1");
            int cfQueryEvalBody;
            if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                pc.initBody(cfQuery, cfQueryEvalBody);
                try {
                    do {
                        // The count uses the same server, nic and EXTQUERY conditions as the
                        // listing query, so it equals the player's 0-based position in the
                        // filtered list.
                        pc.write("select count(id) as rc from `user` where server=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[13])));
                        pc.write(" and power>");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
                        pc.write(" AND nic not like '@%'");
                        pc.write(Caster.toString(pc.us().get(this.keys[9])));
                    } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                    cfQuery.doCatch(t);
                } finally {
                    if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                    cfQuery.doFinally();
                }
            }
            if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        } finally {
            ((PageContextImpl)pc).reuse(cfQuery);
        }
        // The first row shown: half a page above the player, url.nx when paging, or the last
        // offset when the rank menu link (af) reopens the list.
        pc.us().set(this.keys[23], Operator.minusRef(pc.get(pc.us().getCollection(this.keys[21]), this.keys[23]), Caster.toDouble(Fix.call(pc, Caster.toDoubleValue(pc.us().get(this.keys[10])) / 2.0D))));
        // A numeric url.nx overrides the centring and is truncated by Fix, so nx=25.9 starts at
        // 25.
        if (ParameterExists.call(pc, "url.NX") && IsNumeric.call(pc, pc.urlScope().get(this.keys[4]))) {
            pc.us().set(this.keys[23], Caster.toDouble(Fix.call(pc, Caster.toDoubleValue(pc.urlScope().get(this.keys[4])))));
        } else if (ParameterExists.call(pc, "url.AF") && ParameterExists.call(pc, "session.RANK2LAST")) {
            pc.us().set(this.keys[23], pc.sessionScope().get(this.keys[8]));
        }
        // Offsets below zero become 0. This covers a player near the top (for example 3 above, 3 −
        // 10 = −7) and a negative nx from the previous link.
        if (Operator.compare(pc.us().get(this.keys[23]), 0.0D) < 0)
            pc.us().set(this.keys[23], ConstantsDouble._0);
        // The offset is saved to the session before any row is listed, so an af request returns to
        // this same page.
        pc.sessionScope().set(this.keys[8], pc.us().get(this.keys[23]));
        // DISPLAYRANK1 keeps the starting offset because RC is incremented once per row below; the
        // previous link needs the start, and the next link needs the end.
        pc.us().set(this.keys[24], pc.us().get(this.keys[23]));
        cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_rank2.cfm:30");
        try {
            cfQuery.hasBody(true);
            cfQuery.setDatasource(pc.us().get(this.keys[17]));
            cfQuery.setName("getrank");
            int cfQueryEvalBody;
            if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                pc.initBody(cfQuery, cfQueryEvalBody);
                try {
                    do {
                        pc.write("select id, nic, fedtag, fedid, planetcount, race, power, planetlost, protection from `user` where server=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[13])));
                        pc.write(" AND nic not like '@%'");
                        pc.write(Caster.toString(pc.us().get(this.keys[9])));
                        // Sorting by power and then by id gives rows with equal power a fixed
                        // order, so LIMIT offsets page through the list without repeating or
                        // skipping rows.
                        pc.write(" order by power desc, id LIMIT ");
                        // LIMIT offset,count with RC 47 and SHOWROW 20 reads rows 48 to 67 of the
                        // ordered list.
                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[23])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(this.keys[10])));
                    } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                    cfQuery.doCatch(t);
                } finally {
                    if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                    cfQuery.doFinally();
                }
            }
            if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        } finally {
            ((PageContextImpl)pc).reuse(cfQuery);
        }
        // target: the empires whose attack on the player is still open to a counter-attack (the
        // same rule as s_mi_attack_check's Counter column)
        cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_rank2.cfm:34");
        try {
            cfQuery.hasBody(true);
            cfQuery.setDatasource(pc.us().get(this.keys[17]));
            cfQuery.setName("target");
            int cfQueryEvalBody;
            if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                pc.initBody(cfQuery, cfQueryEvalBody);
                try {
                    do {
                        // The server number is appended straight to the table name, so each server
                        // reads its own event_attack table.
                        pc.write("select source from event_attack");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[13])));
                        pc.write(" where target=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                        pc.write(" and attackflag=0 and id > ");
                        // Only attacks with an id above application.attack_CounterStart plus the
                        // server number are counted, along with attackflag 0 and the player as
                        // target.
                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "application.attack_CounterStart" + Caster.toString(pc.sessionScope().get(this.keys[13])) })));
                    } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                    cfQuery.doCatch(t);
                } finally {
                    if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                    cfQuery.doFinally();
                }
            }
            if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        } finally {
            ((PageContextImpl)pc).reuse(cfQuery);
        }
        } finally {
            pc.outputEnd();
        }
        // TARGETLIST becomes a comma-separated list of attacker ids, which the row loop searches
        // for each listed empire.
        pc.us().set(this.keys[45], ValueList.call(pc, "target.source"));
        // PROTECTION_HOUR holds the server's defeat-protection length in hours, read from
        // application.server followed by the server number and _dp.
        pc.us().set(this.keys[51], Evaluate.call(pc, new Object[] { "application.server" + Caster.toString(pc.sessionScope().get(this.keys[13])) + "_dp" }));
        // DISPLAYMSG collects one ra1(...) line per row and is written out after the table header.
        pc.us().set(this.keys[28], "");
        lucee.runtime.type.Query rankQuery = pc.getQuery("getrank");
        int queryId = pc.getId();
        // The current row is saved so the finally block can restore the query's position after the
        // loop.
        int startRow = rankQuery.getCurrentrow(queryId);
        if (rankQuery.getRecordcount() > 0) {
            NumberIterator rowIterator = NumberIterator.load(1, rankQuery.getRecordcount());
            // Adding the query to the variables scope lets the loop read POWER, ID, NIC and the
            // other columns as the current row's values; POWER no longer means the session value
            // while the loop runs.
            pc.us().addQuery(rankQuery);
            int oldRow = 0;
            try {
                while (rowIterator.isValid(oldRow + 1) && rankQuery.go(rowIterator.current(), queryId)) {
                    oldRow = rowIterator.current();
                    // A read-only named lock, with a timeout of 20 seconds, is held while the
                    // shared online-user list is read.
                    Lock cflock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_rank2.cfm:42");
                    try {
                        cflock.setName(Caster.toString(pc.applicationScope().get(this.keys[25])) + "_useronline");
                        cflock.setType("ReadOnly");
                        cflock.setTimeout("20");
                        int cflockEvalBody;
                        if ((cflockEvalBody = cflock.doStartTag()) != 0) {
                            pc.initBody(cflock, cflockEvalBody);
                            try {
                                do {
                                    // The row id is wrapped in commas before the contains test, so
                                    // id 12 does not match inside ",112,"; ONLINE is 1 when it is
                                    // found and 0 otherwise.
                                    if (Operator.ct(pc.applicationScope().get(this.keys[26]), "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",")) {
                                        pc.us().set(this.keys[27], ConstantsDouble._1);
                                    } else {
                                        pc.us().set(this.keys[27], ConstantsDouble._0);
                                    }
                                } while (cflock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                cflock.doCatch(t);
                            } finally {
                                if (cflockEvalBody != Tag.EVAL_BODY_INCLUDE)
                                    pc.popBody();
                                cflock.doFinally();
                            }
                        }
                        if (cflock.doEndTag() == Tag.SKIP_PAGE)
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                        ((PageContextImpl)pc).reuse(cflock);
                    }
                    // RC is incremented before it is used, so it becomes the displayed rank.
                    // Offset 47 makes the first row 48, and after the loop RC equals offset plus
                    // rows read, which the next link then uses.
                    pc.us().set(this.keys[23], Operator.plusRef(pc.us().get(this.keys[23]), ConstantsDouble._1));
                    // WINFLAG, FEDNAME and TEMP9 are cleared for every row so values from the
                    // previous row never carry over.
                    pc.us().set(this.keys[31], "");
                    pc.us().set(this.keys[29], "");
                    pc.us().set(this.keys[58], "");
                    // An empty fedid becomes the text '' so the ra1 argument list never has an
                    // empty slot between two commas, which would be invalid JavaScript.
                    if (Operator.compare(Len.call(pc, pc.us().get(this.keys[35])), 0.0D) == 0) {
                        pc.us().set(this.keys[36], "''");
                    } else {
                        pc.us().set(this.keys[36], pc.us().get(this.keys[35]));
                    }
                    if (Operator.compare(Len.call(pc, pc.us().get(this.keys[37])), 0.0D) == 0) {
                        pc.us().set(this.keys[38], "''");
                    } else {
                        pc.us().set(this.keys[38], pc.us().get(this.keys[37]));
                    }
                    // FEDNAME is filled only when the row's fedtag compares equal to 1 and the
                    // application variable for that fedid exists.
                    if (Operator.compare(pc.us().get(this.keys[37]), 1.0D) == 0 && IsDefined.call(pc, "application.s_getvalue_fed_" + Caster.toString(pc.us().get(this.keys[35])))) {
                        pc.us().set(this.keys[29], Evaluate.call(pc, new Object[] { "application.s_getvalue_fed_" + Caster.toString(pc.us().get(this.keys[35])) }));
                    }
                    // DPFLAG is 1 when planetlost is at or above application.dptoken or the row's
                    // power is below 5000, and 0 otherwise.
                    if (Operator.compare(pc.us().get(this.keys[33]), pc.applicationScope().get(this.keys[12])) >= 0 || Operator.compare(pc.us().get(this.keys[3]), 5000.0D) < 0) {
                        pc.us().set(this.keys[34], ConstantsDouble._1);
                    } else {
                        pc.us().set(this.keys[34], ConstantsDouble._0);
                    }
                    // A veteran image is added only when the application scope holds a userwin
                    // entry for this id; its file name and title come from the userwin and
                    // userwinlvl values.
                    if (IsDefined.call(pc, "application.userwin_" + Caster.toString(pc.us().get(KeyConstants._ID)))) {
                        pc.us().set(this.keys[31], "<img src=" + Caster.toString(pc.us().get(this.keys[1])) + "b_veteran_" + Caster.toString(Evaluate.call(pc, new Object[] { "application.userwin_" + Caster.toString(pc.us().get(KeyConstants._ID)) })) + ".gif title=\"" + Caster.toString(Evaluate.call(pc, new Object[] { "application.userwinlvl_" + Caster.toString(pc.us().get(KeyConstants._ID)) })) + "\">");
                    }
                    // Defeat protection left: it started at the row's protection time and lasts
                    // application.server<n>_dp hours (as f_fed_member shows it).
                    if (Operator.compare(pc.us().get(this.keys[33]), pc.applicationScope().get(this.keys[12])) >= 0 && IsDate.call(pc, pc.us().get(this.keys[52]))) {
                        // DPTIME copies the row's protection time, which has already passed the
                        // IsDate test.
                        pc.us().set(this.keys[49], pc.us().get(this.keys[52]));
                        // TEMP2 is now minus the protection length in minutes. The hours value is
                        // multiplied by 60 through Evaluate, so 24 hours gives now − 1440 minutes.
                        pc.us().set(this.keys[53], DateAdd.call(pc, "n", -Caster.toDoubleValue(Evaluate.call(pc, new Object[] { Caster.toString(pc.us().get(this.keys[51])) + "*60" })), Now.call(pc)));
                        // Hours from TEMP2 to DPTIME equal the protection time left. For example,
                        // with 24 hours of protection starting 10 hours ago, the difference from
                        // now − 24h to now − 10h is 14, which shows "DP 14" and the hours label.
                        if (Operator.compare(DateDiff.call(pc, "h", Caster.toDate(pc.us().get(this.keys[53]), pc.getTimeZone()), Caster.toDate(pc.us().get(this.keys[49]), pc.getTimeZone())), 2.0D) > 0) {
                            pc.us().set(this.keys[58], "DP " + Caster.toString(Caster.toRef(DateDiff.call(pc, "h", Caster.toDate(pc.us().get(this.keys[53]), pc.getTimeZone()), Caster.toDate(pc.us().get(this.keys[49]), pc.getTimeZone())))) + " " + Caster.toString(pc.applicationScope().get(this.keys[54])));
                        } else if (Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[53]), pc.getTimeZone()), Caster.toDate(pc.us().get(this.keys[49]), pc.getTimeZone())), 0.0D) > 0) {
                            pc.us().set(this.keys[58], "DP " + Caster.toString(Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[53]), pc.getTimeZone()), Caster.toDate(pc.us().get(this.keys[49]), pc.getTimeZone())))) + " " + Caster.toString(pc.applicationScope().get(this.keys[55])));
                        } else {
                            // When no minutes are left, the text is "DP" followed by the
                            // application.en_f_mi_intel_Expired value.
                            pc.us().set(this.keys[58], "DP " + Caster.toString(Evaluate.call(pc, new Object[] { "application.en_f_mi_intel_Expired" })));
                        }
                    }
                    // ListFind returns the matching position, or 0 when absent; any non-zero
                    // result marks this empire as open to a counter-attack.
                    if (ListFind.call(pc, Caster.toString(pc.us().get(this.keys[45])), Caster.toString(pc.us().get(KeyConstants._ID))) != 0.0D) {
                        pc.us().set(this.keys[58], Caster.toString(pc.us().get(this.keys[58])) + " Counter");
                    }
                    // The arguments are rank, id, nic, online, race name, planetcount, power, DP
                    // text, DPFLAG, fedid, fedtag, fedname and the veteran image. Only nic and
                    // fedname pass through encodeJsString; the other quoted values are inserted as
                    // they are.
                    pc.us().set(this.keys[28], Caster.toString(pc.us().get(this.keys[28])) + "ra1(" + Caster.toString(pc.us().get(this.keys[23])) + "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[40]))) + "'," + Caster.toString(pc.us().get(this.keys[27])) + ",'" + Caster.toString(Evaluate.call(pc, new Object[] { "application.en_s_getvalue_race_" + Caster.toString(pc.us().get(this.keys[41])) })) + "'," + Caster.toString(pc.us().get(this.keys[42])) + "," + Caster.toString(pc.us().get(this.keys[3])) + ",'" + Caster.toString(pc.us().get(this.keys[58])) + "'," + Caster.toString(pc.us().get(this.keys[34])) + "," + Caster.toString(pc.us().get(this.keys[36])) + "," + Caster.toString(pc.us().get(this.keys[38])) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[29]))) + "','" + Caster.toString(pc.us().get(this.keys[31])) + "');\r\n");
                }
            } finally {
                // This runs even when a row throws, restoring the saved row, taking the query back
                // out of the variables scope and releasing the iterator.
                rankQuery.go(startRow, queryId);
                pc.us().removeQuery();
                NumberIterator.release(rowIterator);
            }
        }
        pc.outputStart();
        try {
            // The header row is written through document.write, and the ra1 calls written next run
            // inside the same script element before the closing table write.
            pc.write("<script>document.write('<table cellspacing=0 cellpadding=0 border=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td></td><Td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc737_" + Caster.toString(pc.us().get(this.keys[0])) })));
            pc.write("</td><Td align=center>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc738_" + Caster.toString(pc.us().get(this.keys[0])) })));
            pc.write("</td><td align=center>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc739_" + Caster.toString(pc.us().get(this.keys[0])) })));
            pc.write("</td><td align=center>Pr</td><Td class=smallfon align=center>DP</td></tr>');\r\n");
            pc.write(Caster.toString(pc.us().get(this.keys[28])));
            pc.write(" document.write('</table></td></tr></table>');</script>\r\n");
            // An empty result still writes the header and the closing table, followed by the
            // langc741 message.
            if (rankQuery.getRecordcount() == 0) {
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc741_" + Caster.toString(pc.us().get(this.keys[0])) })));
                pc.write("<br>");
            }
            pc.write("<font class=black>");
            // The previous link appears only when the page did not start at offset 0; its nx is
            // the start minus SHOWROW and may be negative, which the next request clamps to 0.
            if (Operator.compare(pc.us().get(this.keys[24]), 0.0D) > 0) {
                pc.write("<a href=");
                pc.write(Caster.toString(pc.us().get(this.keys[15])));
                pc.write("?");
                // RANURL passes through encodeUrlPrefix, which keeps & and =, so a query-string
                // prefix such as "a=1&" stays usable before f=rank2.
                pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
                pc.write("f=rank2&ty=");
                pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                pc.write("&nx=");
                pc.write(Caster.toString(Operator.minusRef(pc.us().get(this.keys[24]), pc.us().get(this.keys[10]))));
                pc.write(">&lt;&lt;</a> &nbsp; ");
            }
            pc.write("<a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[15])));
            pc.write("?");
            pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
            pc.write("f=rank2&ty=0>All</a> . <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[15])));
            pc.write("?");
            pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
            pc.write("f=rank2&ty=1>War</a> . <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[15])));
            pc.write("?");
            pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
            pc.write("f=rank2&ty=2>No DP</a>");
            // The next link is shown only when the query filled a whole page. A short page means
            // the list ended, although a full page can still be the last one.
            if (Operator.compare(rankQuery.getRecordcount(), pc.us().get(this.keys[10])) == 0) {
                pc.write(" &nbsp; <a href=");
                pc.write(Caster.toString(pc.us().get(this.keys[15])));
                pc.write("?");
                pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
                pc.write("f=rank2&ty=");
                pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                pc.write("&nx=");
                // After the loop, RC already equals the start offset plus SHOWROW, so the next
                // page begins directly after the last row shown.
                pc.write(Caster.toString(pc.us().get(this.keys[23])));
                pc.write(">&gt;&gt;</a>");
            }
            pc.write(" &nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[15])));
            pc.write("?");
            pc.write(encodeUrlPrefix(Caster.toString(pc.urlScope().get(this.keys[16]))));
            // This link goes back to the plain f=rank page, labelled with the langc735 text.
            pc.write("f=rank>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc735_" + Caster.toString(pc.us().get(this.keys[0])) })));
            pc.write("</a></font>\r\n");
        } finally {
            pc.outputEnd();
        }
        return null;
    }

    /**
     * Returns null for every udf and index, so no function call on this page produces a value.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable{
        return null;
    }
    /**
     * The body is empty, so any thread index does nothing.
     */
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable{
    }
    public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue){
        // The caller's default is handed back unchanged for every function and argument index.
        return defaultValue;
    }

    /**
     * Percent-encodes each UTF-8 byte except ASCII letters, ASCII digits and -_.~&=%+;,/:@. A
     * space becomes %20, and é (bytes C3 A9) becomes %C3%A9. The c < 128 test is needed because a
     * byte such as C3 cast to char is the letter Ã and would otherwise pass unescaped.
     */
    private static String encodeUrlPrefix(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c < 128 && Character.isLetterOrDigit(c)) || "-_.~&=%+;,/:@".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format("%%%02X", (int) c));
            }
        }
        return sb.toString();
    }

    private static String encodeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    // Interned variable names used by the page.
    private final void initKeys() {
            keys = new Collection.Key[]{ KeyImpl.intern("XW"), KeyImpl.intern("IDIR"), KeyImpl.intern("FRB1"), KeyImpl.intern("POWER"), KeyImpl.intern("NX"), KeyImpl.intern("PX"), KeyImpl.intern("TY"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("RANK2LAST"), KeyImpl.intern("EXTQUERY"), KeyImpl.intern("SHOWROW"), KeyImpl.intern("FEDWAR"), KeyImpl.intern("DPTOKEN"), KeyImpl.intern("SERVER"), KeyImpl.intern("USERID"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("DS"), KeyImpl.intern("GETRANK"), KeyImpl.intern("ZERORECORDFLAG"), KeyImpl.intern("PREVIOUSPOWER"), KeyImpl.intern("GETRANK1"), KeyImpl.intern("RANK2LAS"), KeyImpl.intern("RC"), KeyImpl.intern("DISPLAYRANK1"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("GC_USERONLINE_LIST"), KeyImpl.intern("ONLINE"), KeyImpl.intern("DISPLAYMSG"), KeyImpl.intern("FEDNAME"), KeyImpl.intern("ATK"), KeyImpl.intern("WINFLAG"), KeyImpl.intern("ETC"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPFLAG"), KeyImpl.intern("FEDID"), KeyImpl.intern("TFEDID"), KeyImpl.intern("FEDTAG"), KeyImpl.intern("TFEDTAG"), KeyImpl.intern("TEMPPOWER"), KeyImpl.intern("NIC"), KeyImpl.intern("RACE"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("LASTPOWER"), KeyImpl.intern("DISPLAYNORMALRANK"), KeyImpl.intern("TARGETLIST"), KeyImpl.intern("TARGET"), KeyImpl.intern("DATETIME"), KeyImpl.intern("DPTIME"), KeyImpl.intern("TEMP1"), KeyImpl.intern("COUNTERDATE"), KeyImpl.intern("PROTECTION_HOUR"), KeyImpl.intern("PROTECTION"), KeyImpl.intern("TEMP2"), KeyImpl.intern("EN_F_MI_INTEL_HOURS"), KeyImpl.intern("EN_F_MI_INTEL_MINUTES"), KeyImpl.intern("TNIC"), KeyImpl.intern("COUNTERFLAG"), KeyImpl.intern("TEMP9")};

    }


}
