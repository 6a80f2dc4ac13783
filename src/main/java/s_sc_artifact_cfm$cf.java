/*
 * Applies the effect of using one stored item, chosen by url.id, to a target user and reports the
 * result as page text. All work runs in call: a per-server tournament guard, target resolution
 * from form.nic or the session with shared-browser and address checks, a guard that spends one
 * unit of TEMPAMOUNT, then a chain keyed on url.id that changes rows in the user, user_good,
 * user_online and col tables. Branches pass results only through unscoped variables such as
 * TEMPID, TEMPUSEMSG, EVENTFLAG and KILLCOLCACHEFLAG, which the closing section reads to store the
 * count, log an event, print the message and refresh colonies. initKeys must fill keys before call
 * runs.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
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
 * Page whose call method holds all of the logic. The udfs array is empty and no threads exist, so
 * udfCall, threadCall and udfDefaultValue are fixed stubs. call writes no instance field and keeps
 * all per-request data in the page context scopes. The only state an instance holds is the key
 * table and the empty import list, both set in the constructor.
 */
public final class s_sc_artifact_cfm$cf extends PageImpl {
    /**
     * Empty import list fixed at construction. getImportDefintions does not return this array; it
     * returns a new empty one.
     */
    private final ImportDefintion[] imports;
    /**
     * Scope keys used by call, addressed only by position. The order in initKeys is the contract:
     * keys[0] is SERVER, keys[1] XW, keys[6] TEMPID, keys[7] USERID, keys[21] TEMPUSEMSG, keys[22]
     * EVENTFLAG. Inserting or removing an entry shifts every later index and silently makes call
     * read and write the wrong variables.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first because call dereferences keys on its first scope access and the field
     * has no other initializer. udfs, set through the inherited field, is empty because the page
     * declares no functions. setPageSource links the instance to the PageSource it is loaded for.
     */
    public s_sc_artifact_cfm$cf(PageSource source) {
        initKeys();
        imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * getVersion, getSourceLastModified, getSourceLength, getCompileTime and getHash each return a
     * constant fixed for this class. Nothing in call reads them, and changing the logic of call
     * does not change them.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a new empty array on each call instead of the imports field, so callers never
     * receive an array shared with this instance.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1586478747496L;
    }

    public final long getSourceLength() {
        return 27773L;
    }

    public final long getCompileTime() {
        return 1586480313883L;
    }

    public final int getHash() {
        return 1756801393;
    }

    /**
     * Runs the whole template and always returns null; every result is a side effect on the
     * database, the session or the response. The only loops are the address split and the geti row
     * walk. Tag objects come from a per-context pool through use and must go back through reuse
     * even on failure, which is why each tag block sits in try/finally. Any exception or Abort
     * skips the closing cfsetting at the end.
     */
    public final Object call(PageContext context) throws Throwable {
        // The first cfsetting switches cfoutputonly on. From here on, context.write calls outside
        // an outputStart/outputEnd pair produce nothing in the response, and only explicitly
        // opened output blocks reach the user. closingSetting at the end switches it back off.
        Setting setting = (Setting) ((PageContextImpl) context)
                .use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_sc_artifact.cfm:1");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("yes");
            setting.doStartTag();
            // doEndTag returning SKIP_PAGE is the tag's request to stop the page. It becomes a
            // page-scoped Abort so the rest of call is skipped, and the catch blocks below
            // recognise it with Abort.isAbort rather than treating it as an error. The same check
            // follows every tag in this method.
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl) context).reuse(setting);
        }
        // Template whitespace between tags. cfoutputonly is on and no output block is open, so it
        // does not reach the response; these writes only follow the layout of the template text.
        context.write("\r\n\r\n");
        // The guard name is built from session.SERVER: SERVER 3 tests
        // application.server3_tournament_start. While that variable exists only url.id 12 gets
        // through, and any other item just prints the langd273 notice with nothing consumed.
        // Operator.compare returns 0 for equal values, so != 0 means the id differs from 12, even
        // when url.id arrives as the string 12.
        if (IsDefined.call(context,
                "application.server".concat(Caster.toString(context.sessionScope().get(keys[0])))
                .concat("_tournament_start"))
                && Operator.compare(context.urlScope().get(KeyConstants._ID), 12.0) != 0) {
            context.write("\r\n\t");
            // outputStart opens an output block so the notice is sent despite cfoutputonly.
            // outputEnd in the finally block closes it even if Evaluate fails, which keeps the
            // output depth balanced for the rest of the request.
            context.outputStart();
            try {
                // Localized texts live in application variables whose names end with the language
                // code held in the unscoped XW variable. With XW set to en, langd273_ plus XW
                // reads application.langd273_en. Evaluate resolves the assembled name at run time,
                // and the same pattern supplies every message on this page.
                context.write(Caster.toString(Evaluate.call(context,
                        new Object[]{"application.langd273_".concat(Caster.toString(context.us().get(keys[1])))})));
                context.write("<br><br>");
            } finally {
                context.outputEnd();
            }
            context.write("\r\n");
        } else {
            context.write("\r\n\r\n\r\n");
            // Per-request state is reset before the target is resolved. OVERMINDFLAG starts at 0
            // and ERRORMSG starts empty, because a non-empty ERRORMSG later blocks the whole item
            // effect.
            context.us().set(keys[2], ConstantsDouble._0);
            context.write("\r\n");
            context.us().set(keys[3], "");
            context.write("\r\n\r\n");
            // form.nic is trimmed and written back into the form scope, so the tests below and the
            // getnic lookup all see the trimmed name. ' Bob ' is treated as 'Bob', and a field of
            // only spaces counts as empty, which selects self-use.
            context.formScope().set(keys[4], Trim.call(context, Caster.toString(context.formScope().get(keys[4]))));
            context.write("\r\n");
            // Any name containing @ is refused with langd278. No lookup runs, so getnic is never
            // created on this path; the ERRORMSG check below stops before anything reads it.
            if (Operator.ct(context.formScope().get(keys[4]), "@")) {
                context.write("\r\n\t");
                context.us()
                        .set(keys[3],
                        Evaluate.call(context,
                        new Object[]{"application.langd278_".concat(Caster.toString(context.us().get(keys[1])))}));
                context.write("\r\n");
            } else if (Operator.compare(context.formScope().get(keys[4]), "") != 0
                    && Operator.compare(context.formScope().get(keys[4]), context.sessionScope().get(keys[5])) != 0) {
                // Reached only for a non-empty name that differs from session.USERNAME, that is,
                // another player. The typed name is looked up on the current server, and the
                // client's address is reduced to one number for the shared-machine test that
                // follows.
                context.write("\r\n\t");
                context.outputStart();
                try {
                    // getnic joins the user row to the user_good row with the same id. The LEFT
                    // JOIN keeps the user even without a user_good row, in which case e47 is null.
                    // Only the first 20 characters of the typed name are matched, and the server
                    // column must equal session.SERVER.
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_sc_artifact.cfm:19");
                    try {
                        // hasBody(true) means the SQL comes from the tag body. The datasource is
                        // the unscoped DS variable, and the name getnic makes the result available
                        // as the variable that the checks below read through keys[13].
                        query.hasBody(true);
                        query.setDatasource(context.us().get(keys[9]));
                        query.setName("getnic");
                        // Body protocol shared by every query here. SKIP_BODY leaves the SQL
                        // empty. EVAL_BODY_INCLUDE writes into the current writer. Any other start
                        // value makes initBody push a buffer that collects the SQL text. The
                        // do/while emits the body again each time doAfterBody returns
                        // EVAL_BODY_AGAIN.
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            // The buffer pushed here collects the statement text; doEndTag then
                            // runs the collected SQL and stores the result under the tag's name.
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    // Literal SQL goes out through write and variable parts
                                    // through writePSQ. writePSQ doubles single quotes inside a
                                    // query body, so a name like O'Neil reaches the database as
                                    // O''Neil inside the quoted literal.
                                    context.write("\r\n\tselect u.id,u.lastcookie,u.lastcookie2,u.lastip,g.e47,u.nic\r\n\tfrom `user` u\r\n\tLEFT JOIN user_good g\r\n\tON u.id=g.id\r\n\twhere u.nic='");
                                    context.writePSQ(Left.call(context,
                                            Caster.toString(context.formScope().get(keys[4])), 20.0));
                                    context.write("'\r\n\tand u.server=");
                                    // session.SERVER is written without quotes, so the server
                                    // column is compared with it as a number. The same value is
                                    // later appended to table names.
                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                    context.write("\r\n\t");
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                // doCatch passes any failure inside the body to the tag, and
                                // doFinally always runs. popBody is called only when initBody
                                // pushed a buffer, that is, for every start value except
                                // EVAL_BODY_INCLUDE, so the writer stack stays balanced.
                                query.doCatch(t);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n\r\n\t\t");
                // RC counts the parts of REMOTE_ADDR as they are read and selects the weight for
                // each one. It must start at 0 so that the first part gets the highest weight.
                context.us().set(keys[10], ConstantsDouble._0);
                // combines the four parts of the client address into one number
                Array octets = ListUtil.listToArrayRemoveEmpty(Caster.toString(context.cgiScope().get(keys[11])), ".");
                int octetCount = octets.size();
                VariableReference loopVariable = VariableInterpreter.getVariableReference(context, "i");
                for (int index = 1; index <= octetCount; index++) {
                    loopVariable.set(context, octets.getE(index));
                    context.us().set(keys[10], Operator.plusRef(context.us().get(keys[10]), ConstantsDouble._1));
                    context.write("\r\n\t\t\t");
                    if (Operator.compare(context.us().get(keys[10]), 1.0) == 0) {
                        // The first part assigns CONIP instead of adding to it, so no earlier
                        // value of CONIP leaks into the sum. multiplyRef converts the text part to
                        // a number before multiplying.
                        context.us()
                                .set(keys[12],
                                Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(context.us()
                                .get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0)),
                                Caster.toDouble(256.0)));
                        context.write("\r\n\t\t\t");
                    } else if (Operator.compare(context.us().get(keys[10]), 2.0) == 0) {
                        // The second part adds part*65536 to the running total. plusRef keeps the
                        // total numeric even though each part arrives as text.
                        context.us()
                                .set(keys[12],
                                Operator.plusRef(context.us().get(keys[12]),
                                Operator.multiplyRef(Operator.multiplyRef(context.us().get(KeyConstants._I),
                                Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                        context.write("\r\n\t\t\t");
                    } else if (Operator.compare(context.us().get(keys[10]), 3.0) == 0) {
                        context.us()
                                .set(keys[12],
                                Operator.plusRef(context.us().get(keys[12]),
                                Operator.multiplyRef(context.us().get(KeyConstants._I), Caster.toDouble(256.0))));
                        context.write("\r\n\t\t\t");
                    } else if (Operator.compare(context.us().get(keys[10]), 4.0) == 0) {
                        context.us()
                                .set(keys[12],
                                Operator.plusRef(context.us().get(keys[12]), context.us().get(KeyConstants._I)));
                        context.write("\r\n\t\t\t");
                    }
                    context.write("\r\n\t\t");
                }
                context.write("\r\n\r\n\t");
                // Only a found user continues. With zero rows TEMPID is not assigned here, so the
                // later ParameterExists test reports langc634 unless TEMPID already exists.
                if (Operator.compare(VariableUtilImpl.recordcount(context,
                        context.us().getCollection(keys[13])), 0.0) != 0) {
                    context.write("\r\n\t\t");
                    // context.get on the query reads its current row, which is the first one here.
                    // If two users share a nic on the same server, whichever row the database
                    // returns first becomes the target.
                    context.us().set(keys[6], context.get(context.us().getCollection(keys[13]), KeyConstants._ID));
                    context.write("\r\n\t\t");
                    // TEMPNIC takes the stored nic rather than the typed text, so messages show
                    // the spelling kept in the user table.
                    context.us().set(keys[8], context.get(context.us().getCollection(keys[13]), keys[4]));
                    context.write("\r\n\t\t");
                    // The target's two stored cookie tokens are compared with the unscoped
                    // CFTOKEN2. A match on either means the target last used this same browser.
                    // ERRORMSG is then set to langd274, a link to the sharepc rule help, and
                    // langd293, which stops the item.
                    if (Operator.compare(context.get(context.us().getCollection(keys[13]), keys[14]),
                            context.us().get(keys[15])) == 0
                            || Operator.compare(context.get(context.us().getCollection(keys[13]), keys[16]),
                            context.us().get(keys[15])) == 0) {
                        context.write("\r\n\t\t\t");
                        context.us()
                                .set(keys[3],
                                Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd274_".concat(Caster.toString(context.us().get(keys[1])))}))
                                .concat(" <br><a href=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd293_".concat(Caster.toString(context.us().get(keys[1])))}))));
                        context.write("\r\n\t\t");
                    } else if (Operator.compare(context.get(context.us().getCollection(keys[13]), keys[17]),
                            context.us().get(keys[12])) == 0) {
                        context.write("\r\n\t\t\t");
                        // Otherwise the target's stored lastip is compared with CONIP. Equal
                        // values set ERRORFLAG to 1 and ERRORMSG to langd275 with the same help
                        // link. This again stops the effect, because ERRORMSG is no longer empty.
                        context.us().set(keys[18], ConstantsDouble._1);
                        context.write("\r\n\t\t\t");
                        context.us()
                                .set(keys[3],
                                Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd275_".concat(Caster.toString(context.us().get(keys[1])))}))
                                .concat("<br><a href=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd293_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat("</a>"));
                        context.write("\r\n\t\t");
                    }
                    context.write("\r\n\t");
                }
                context.write("\r\n");
            } else {
                context.write("\r\n\t");
                // Self-use path. The session user is the target and TEMPNIC is the session name,
                // so messages name the user themself.
                context.us().set(keys[6], context.sessionScope().get(keys[7]));
                context.write("\r\n\t");
                context.us().set(keys[8], context.sessionScope().get(keys[5]));
                context.write("\r\n\t");
                context.outputStart();
                try {
                    // This getnic returns only e47. That is the only column the offensive-item
                    // test reads, so getnic.e47 works whichever path created the query.
                    Query query = (Query) ((PageContextImpl) context)
                            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_sc_artifact.cfm:17");
                    try {
                        query.hasBody(true);
                        query.setDatasource(context.us().get(keys[9]));
                        query.setName("getnic");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                            context.initBody(query, doStartTag);
                            try {
                                do {
                                    context.write("select e47 from user_good where id=");
                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[7])));
                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                query.doCatch(t);
                            } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    context.popBody();
                                }
                                query.doFinally();
                            }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) context).reuse(query);
                    }
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n");
            }
            context.write("\r\n\r\n");
            // A non-empty ERRORMSG takes precedence over everything else. It is shown in a boxed
            // table, and none of the item branches or the final stock update run, so the user
            // keeps the item.
            if (Operator.compare(Len.call(context, context.us().get(keys[3])), 0.0) > 0) {
                context.write("\r\n\t");
                context.outputStart();
                try {
                    context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                    context.write(Caster.toString(context.us().get(keys[3])));
                    context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n");
            } else if (Operator.compare(ParameterExists.call(context, "TEMPID"), "NO") == 0) {
                context.write("\r\n\t");
                context.outputStart();
                try {
                    // langc634 is written straight to the response inside an output block rather
                    // than through TEMPUSEMSG, and no event is logged.
                    context.write(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc634_".concat(Caster.toString(context.us().get(keys[1])))})));
                    context.write("<br>&nbsp;<br>");
                } finally {
                    context.outputEnd();
                }
                context.write("\r\n");
            } else {
                context.write("\r\n\r\n");
                // TEMPAMOUNT is the value the final query stores into user_good column g<url.id>,
                // and it is reduced by one here. Its starting value comes from the unscoped
                // variables. At 0 it becomes -1, and the test below prints langd276, so the effect
                // needs at least 1 before the decrement.
                context.us().set(keys[19], Operator.minusRef(context.us().get(keys[19]), ConstantsDouble._1));
                context.write("\r\n\r\n");
                // -1 or below is the exhausted case. langd276 is printed directly, and both the
                // item chain and the stock write are skipped, so the stored count never goes
                // negative through this page.
                if (Operator.compare(context.us().get(keys[19]), -1.0) <= 0) {
                    context.outputStart();
                    try {
                        context.write(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langd276_".concat(Caster.toString(context.us().get(keys[1])))})));
                        context.write("<Br>&nbsp;<br>");
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n");
                } else {
                    context.write("\r\n\r\n\t");
                    // First test in a long chain on url.id, and the only one that is not an id
                    // test, so its position matters. Items whose
                    // application.s_getvalue_good_<id>_offensiveflag is 1 take this branch
                    // whenever the target is another user holding e47 above 0. url.id is cast to
                    // an integer for the name, so 12.0 reads s_getvalue_good_12_offensiveflag.
                    if (Operator.compare(Evaluate.call(context,
                            new Object[]{"application.s_getvalue_good_"
                            .concat(Caster.toString(Caster.toIntValue(context.urlScope().get(KeyConstants._ID)))).concat("_offensiveflag")}),
                            1.0) == 0
                            && Operator.compare(context.get(context.us().getCollection(keys[13]), keys[20]), 0.0) > 0
                            && Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) != 0) {
                        context.write("\r\n\t\t");
                        // Only offensive items whose _hard value is 3 or more use up one of the
                        // target's e47. Weaker ones still report and log the attack but leave e47
                        // unchanged.
                        if (Operator.compare(Evaluate.call(context,
                                new Object[]{"application.s_getvalue_good_"
                                .concat(Caster.toString(Caster.toIntValue(context.urlScope().get(KeyConstants._ID)))).concat("_hard")}),
                                3.0) >= 0) {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/s_sc_artifact.cfm:61");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[9]));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                // Lowers the target's e47 in user_good by one.
                                                // TEMPID is the target chosen above, never the
                                                // acting user on this path.
                                                context.write("update user_good set e47=e47-1 where id=");
                                                context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t\t");
                        // The message joins langc658, the item name from
                        // application.s_getvalue_good_<id>_name, langc659 and the acting user's
                        // name underlined. EVENTFLAG then makes the final query log the attack
                        // against the target.
                        context.us()
                                .set(keys[21],
                                Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc658_".concat(Caster.toString(context.us().get(keys[1])))}))
                                .concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.s_getvalue_good_"
                                .concat(Caster.toString(Caster.toIntValue(context.urlScope().get(KeyConstants._ID)))).concat("_name")})))
                                .concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc659_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" <u>").concat(Caster.toString(context.sessionScope().get(keys[5])))
                                .concat("</u>"));
                        context.write("\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 13.0) >= 0
                            && Operator.compare(context.urlScope().get(KeyConstants._ID), 27.0) <= 0) {
                        // Items 13 through 27 have no effect of their own here and only set the
                        // langd292 notice. TEMPAMOUNT is still stored below, so the unit is spent.
                        context.us()
                                .set(keys[21],
                                Evaluate.call(context,
                                new Object[]{"application.langd292_".concat(Caster.toString(context.us().get(keys[1])))}));
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 11.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 12.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 48.0) == 0) {
                        // Items 11, 12 and 48 shift the target's next tick. EVENTFLAG is set
                        // before any tick checks, so the no-tick and too-far outcomes are logged
                        // as well.
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 11.0) == 0) {
                            // TEMPTURN is the number of turns to shift, and TEMPTASKID is the code
                            // appended to tasklog. Item 11 gives 10 turns and task 10, item 12
                            // gives 100 and 11, and item 48 gives -40 and 12. A negative count
                            // moves the tick later instead of earlier.
                            context.us().set(keys[23], ConstantsDouble._10);
                            context.us().set(keys[24], ConstantsDouble._10);
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 12.0) == 0) {
                            context.us().set(keys[23], ConstantsDouble._100);
                            context.us().set(keys[24], ConstantsDouble._11);
                            context.write("\r\n\t\t");
                        } else {
                            context.us().set(keys[23], Caster.toDouble(-40.0));
                            context.us().set(keys[24], ConstantsDouble._12);
                        }
                        context.write("\r\n\t\t");
                        // During a tournament only item 12 reaches this point, and it always acts
                        // on the user themself. S_TICK is taken from session.TICK, and TEMPID is
                        // reset to session.USERID even if another name was typed.
                        if (IsDefined.call(context,
                                "application.server".concat(Caster.toString(context.sessionScope().get(keys[0])))
                                .concat("_tournament_start"))) {
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[25], context.sessionScope().get(keys[26]));
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[6], context.sessionScope().get(keys[7]));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) == 0) {
                            context.write("\r\n\t\t\t");
                            // Without a tournament, self-use also reads the session copy of the
                            // tick, so no query is needed.
                            context.us().set(keys[25], context.sessionScope().get(keys[26]));
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                // For another target, getuser reads the tick from their user row.
                                // The first row's tick becomes S_TICK below.
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/s_sc_artifact.cfm:78");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[9]));
                                    query.setName("getuser");
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("select tick from `user` where id=");
                                                context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                            context.us().set(keys[25], context.get(context.us().getCollection(keys[27]), keys[26]));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        // An empty S_TICK means there is no tick to shift. The message is the
                        // target name followed by langc657, and no row changes.
                        if (Operator.compare(context.us().get(keys[25]), "") == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc657_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else if (Operator.compare(context.us().get(keys[25]),
                                (Object) DateAdd.call(context, "h", 30.0, Now.call(context))) > 0) {
                            // A tick already more than 30 hours after the current time is refused
                            // with langd838, so negative shifts cannot be stacked past that point.
                            // The limit is DateAdd on Now: at 12:00 it is 18:00 the next day.
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langd838_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // TEMPTICK first holds the shift in seconds, session.GETTURNMIN times
                            // TEMPTURN, and the next step replaces it with S_TICK minus that many
                            // seconds. With GETTURNMIN 60, item 11 moves the tick 600 seconds
                            // earlier and item 48 moves it 2400 seconds later. For another target
                            // both steps are recomputed below with that user's turn length.
                            context.us()
                                    .set(keys[28],
                                    Operator.multiplyRef(context.sessionScope().get(keys[29]),
                                    context.us().get(keys[23])));
                            context.write("\r\n\t\t\t");
                            // DateAdd with the negated second count subtracts for positive
                            // TEMPTURN and adds for negative TEMPTURN. Caster.toDate reads S_TICK
                            // in the page's time zone.
                            context.us()
                                    .set(keys[28],
                                    DateAdd.call(context, "s",
                                    -Caster.toDoubleValue(context.us().get(keys[28])),
                                    Caster.toDate(context.us().get(keys[25]), context.getTimeZone())));
                            context.write("\r\n\r\n\t\t\t");
                            // Self-use stores the new tick in the user row and copies it into
                            // session.TICK. This keeps the session value, which the self-use path
                            // reads, in line with the database.
                            if (Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:93");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("update `user` set tick=");
                                                    // The shifted time is written through
                                                    // CreateODBCDateTime as an ODBC timestamp, converted
                                                    // in the page's time zone through
                                                    // context.getTimeZone.
                                                    context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                            Caster.toDate(context.us().get(keys[28]),
                                                            context.getTimeZone()))));
                                                    context.write(" where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t");
                                context.sessionScope().set(keys[26], context.us().get(keys[28]));
                                context.write("\r\n\t\t\t");
                            } else {
                                context.write("\r\n\t\t\t\t");
                                context.outputStart();
                                try {
                                    // For another target the turn length depends on their
                                    // serverspeed column, which is read into the query t.
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:96");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        query.setName("t");
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("select serverspeed from `user` where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t");
                                // The per-speed turn length is
                                // application.server<SERVER><serverspeed>_turnmin; SERVER 2 with
                                // serverspeed 3 reads application.server23_turnmin. Multiplied by
                                // TEMPTURN it gives the shift in seconds, which the next step
                                // applies to S_TICK.
                                context.us()
                                        .set(keys[28],
                                        Operator.multiplyRef(Evaluate.call(context,
                                        new Object[]{"application.server"
                                        .concat(Caster.toString(context.sessionScope().get(keys[0])))
                                        .concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._T),
                                        keys[30]))).concat("_turnmin")}), context.us().get(keys[23])));
                                context.write("\r\n\t\t\t\t");
                                context.us()
                                        .set(keys[28],
                                        DateAdd.call(context, "s",
                                        -Caster.toDoubleValue(context.us().get(keys[28])),
                                        Caster.toDate(context.us().get(keys[25]), context.getTimeZone())));
                                context.write("\r\n\t\t\t\t");
                                // The current cfcatch state is saved so that, whatever this try
                                // block records with setCatch, the finally block restores the
                                // state the surrounding code saw.
                                PageException previousCatch = context.getCatch();
                                try {
                                    context.write("\r\n\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        Query query = (Query) ((PageContextImpl) context)
                                                .use("lucee.runtime.tag.Query", "cfquery", 0,
                                                "/var/www/html/ucc/s_sc_artifact.cfm:100");
                                        try {
                                            query.hasBody(true);
                                            query.setDatasource(context.us().get(keys[9]));
                                            int doStartTag = query.doStartTag();
                                            if (doStartTag != Tag.SKIP_BODY) {
                                                context.initBody(query, doStartTag);
                                                try {
                                                    do {
                                                        // Two statements in one query body. The task code is
                                                        // appended to the target's tasklog after a comma, so
                                                        // tasklog 5 becomes 5,10 for item 11, and the
                                                        // target's tick is set to the shifted time.
                                                        context.write("\r\n\t\t\t\tupdate user_online set tasklog=CONCAT(tasklog,',");
                                                        // TEMPTASKID lands inside the quoted ',...' literal,
                                                        // so CONCAT always receives text, such as ,11 for
                                                        // item 12.
                                                        context.writePSQ(Caster.toString(context.us().get(keys[24])));
                                                        context.write("') where id=");
                                                        context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                        context.write(";\r\n\t\t\t\tupdate `user` set tick=");
                                                        context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                                Caster.toDate(context.us().get(keys[28]),
                                                                context.getTimeZone()))));
                                                        context.write(" where id=");
                                                        context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                        context.write("\r\n\t\t\t\t");
                                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                    query.doCatch(t);
                                                } finally {
                                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                        context.popBody();
                                                    }
                                                    query.doFinally();
                                                }
                                            }
                                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                                            }
                                        } finally {
                                            ((PageContextImpl) context).reuse(query);
                                        }
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                                } catch (Throwable caught) {
                                    // Aborts are rethrown unchanged so a page stop still
                                    // propagates. Everything else is wrapped as a PageException
                                    // before the type tests.
                                    if (Abort.isAbort(caught)) {
                                        throw caught;
                                    }
                                    PageException pe = Caster.toPageException(caught);
                                    // Errors of any type other than Database are recorded as
                                    // unhandled and rethrown. Database errors are recorded as
                                    // handled and only put langd837 into TEMPUSEMSG.
                                    if (!pe.typeEqual("Database")) {
                                        context.setCatch(pe, false, true);
                                        throw pe;
                                    }
                                    context.setCatch(pe, true, true);
                                    context.us()
                                            .set(keys[21],
                                            Evaluate.call(context,
                                            new Object[]{"application.langd837_"
                                            .concat(Caster.toString(context.us().get(keys[1])))}));
                                } finally {
                                    // Restoring previousCatch after both success and failure keeps
                                    // the error recorded here out of any later cfcatch reads.
                                    context.setCatch(previousCatch);
                                }
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\r\n\t\t\t");
                            // A negative TEMPTURN is made positive for display and worded with
                            // langc656; a positive one uses langc654. Both add the turn count and
                            // langc655, so item 48 reports 40 and item 12 reports 100.
                            if (Operator.compare(context.us().get(keys[23]), 0.0) < 0) {
                                context.us()
                                        .set(keys[23],
                                        Operator.multiplyRef(context.us().get(keys[23]), ConstantsDouble.__1));
                                context.write("\r\n\t\t\t\t");
                                context.us()
                                        .set(keys[21],
                                        Caster.toString(context.us().get(keys[8])).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc656_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                        .concat(Caster.toString(context.us().get(keys[23]))).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc655_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" !"));
                                context.write("\r\n\t\t\t\t\r\n\t\t\t");
                            } else {
                                context.write("\r\n\t\t\t\t");
                                context.us()
                                        .set(keys[21],
                                        Caster.toString(context.us().get(keys[8])).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc654_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                        .concat(Caster.toString(context.us().get(keys[23]))).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc655_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" !"));
                                context.write("\r\n\t\t\t\t\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 10.0) == 0) {
                        // Item 10 only sets the langd291 notice. The unit is still spent by the
                        // final query.
                        context.us()
                                .set(keys[21],
                                Evaluate.call(context,
                                new Object[]{"application.langd291_".concat(Caster.toString(context.us().get(keys[1])))}));
                        context.write("\r\n\t\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 29.0) >= 0
                            && Operator.compare(context.urlScope().get(KeyConstants._ID), 37.0) <= 0) {
                        context.write("\r\n\t\t");
                        // Items 29 to 32 grant credits and items 33 to 37 take them away. For the
                        // granting ids, the first factor's upper bound is id minus 25, so item 30
                        // draws 1 to 5, and with the 5 to 10 factor and 1000 it grants 5000 to
                        // 50000.
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 33.0) < 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 1.0,
                                    Caster.toDoubleValue(context.urlScope().get(KeyConstants._ID)) - 25.0)),
                                    Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(1000.0)));
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // For ids 33 to 37 the first factor's bound is id minus 31. Item 35
                            // draws 1 to 4, so with the 5 to 10 factor and -2000 it removes 10000
                            // to 80000.
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 1.0,
                                    Caster.toDoubleValue(context.urlScope().get(KeyConstants._ID)) - 31.0)),
                                    Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(-2000.0)));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:125");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getuser");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // The signed TEMPVALUE is added to c_credit, so one
                                            // statement serves both gains and losses. The row
                                            // changed is the target's, TEMPID.
                                            context.write("\r\n\t\t\tupdate `user` set c_credit=c_credit+");
                                            context.writePSQ(Caster.toString(context.us().get(keys[31])));
                                            context.write(" where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t");
                        // The sign selects the wording. NumberFormat with the underscore-and-comma
                        // mask adds thousands separators, and Trim removes the padding, so 12500
                        // prints as 12,500. Both outcomes set EVENTFLAG.
                        if (Operator.compare(context.us().get(keys[31]), 0.0) > 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc653_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(" $ !"));
                            context.write("\r\n\t\t\t\r\n\t\t\t");
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // TEMPVALUE is negated only for the message; the database change above
                            // already used the signed value.
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(context.us().get(keys[31]), ConstantsDouble.__1));
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc652_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(" $ !"));
                            context.write("\r\n\t\t\t\r\n\t\t\t");
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 60.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 70.0) == 0) {
                        context.write("\r\n\r\n\t\t");
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 60.0) == 0) {
                            // Items 60 and 70 remove a share of the base credit column from
                            // c_credit: 3% or 10%. TEMP2 is display text only; with credit 50000,
                            // item 70 subtracts 5000.
                            context.us().set(keys[32], Caster.toDouble(0.03));
                            context.us().set(keys[33], "3 %");
                        } else {
                            context.us().set(keys[32], ConstantsDouble._0_1);
                            context.us().set(keys[33], "10 %");
                        }
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:142");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getuser");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // The subtraction is computed by the database from the
                                            // credit column of the same row, so the amount is not
                                            // known on this page.
                                            context.write("\r\n\t\t\tupdate `user` set c_credit=c_credit-(credit*");
                                            context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                            context.write(") where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t\t");
                        // Both items use the langc652 loss wording followed by the percentage text
                        // and set EVENTFLAG.
                        context.us()
                                .set(keys[21],
                                Caster.toString(context.us().get(keys[8])).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc652_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[33]))).concat(" !"));
                        context.write("\r\n\t\t\t\r\n\t\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 9.0) == 0) {
                        context.write("\r\n\t\t");
                        if (Operator.compare(context.us().get(keys[2]), 1.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langd290_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else if (Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) != 0) {
                            context.write("\r\n\t\t\t");
                            // Item 9 works only on the user themself. Naming another player only
                            // sets langd289.
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langd289_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // On servers whose application SERVER_TYPE is GC, item 9 finds a
                            // colony, limited by the race's maximum. On other servers it adds
                            // planet points to existing colonies instead.
                            if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:159");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        query.setName("getusercol");
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    // getusercol reads the stored colonycount of the
                                                    // target, who is the acting user on this path.
                                                    context.write("\r\n\t\t\t\t\tselect colonycount from `user` where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write("\r\n\t\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\r\n\t\t\t\t");
                                // The limit is application.s_getvalue_race_<RACE>_maxcolony and
                                // the test is strictly greater, so a count of 10 against a limit
                                // of 10 still passes. Above the limit the refusal is printed
                                // directly; TEMPUSEMSG and EVENTFLAG stay unset, yet the final
                                // query still stores TEMPAMOUNT.
                                if (Operator.compare(context.get(context.us().getCollection(keys[35]), keys[36]),
                                        Evaluate.call(context,
                                        new Object[]{"application.s_getvalue_race_"
                                        .concat(Caster.toString(context.sessionScope().get(keys[37])))
                                        .concat("_maxcolony")})) > 0) {
                                    context.write("\r\n\t\t\t\t\t");
                                    context.outputStart();
                                    try {
                                        // The refusal joins langc662, the limit and langc663 in
                                        // bold, then in parentheses langc664, the current count
                                        // and langc665.
                                        context.write("\r\n\t\t\t\t\t&nbsp;<br>\r\n\t\t\t\t\t<b>");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc662_"
                                                .concat(Caster.toString(context.us().get(keys[1])))})));
                                        context.write(" ");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.s_getvalue_race_"
                                                .concat(Caster.toString(context.sessionScope().get(keys[37])))
                                                .concat("_maxcolony")})));
                                        context.write(" ");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc663_"
                                                .concat(Caster.toString(context.us().get(keys[1])))})));
                                        context.write("</b><br>\r\n\t\t\t\t\t(");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc664_"
                                                .concat(Caster.toString(context.us().get(keys[1])))})));
                                        context.write(" ");
                                        context.write(Caster.toString(context.get(context.us().getCollection(keys[35]),
                                                keys[36])));
                                        context.write(" ");
                                        context.write(Caster.toString(Evaluate.call(context,
                                                new Object[]{"application.langc665_"
                                                .concat(Caster.toString(context.us().get(keys[1])))})));
                                        context.write(")<Br>&nbsp;<br>\r\n\t\t\t\t\t");
                                    } finally {
                                        context.outputEnd();
                                    }
                                    context.write("\r\n\t\t\t\t");
                                } else {
                                    context.write("\r\n\t\t\t\t\t");
                                    // Within the limit the item reports langd288 and sets
                                    // EVENTFLAG before the include, so the event is logged after
                                    // the included page has run.
                                    context.us()
                                            .set(keys[21],
                                            Evaluate.call(context,
                                            new Object[]{"application.langd288_"
                                            .concat(Caster.toString(context.us().get(keys[1])))}));
                                    context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                                    context.us().set(keys[22], ConstantsDouble._1);
                                    context.write("\r\n\t\t\t\t\t");
                                    // The included page runs in this page's context and shares its
                                    // variables. It reads whatever values TEMPID and the other
                                    // unscoped variables have at this point.
                                    context.doInclude("s_explore_foundplanet.cfm", false);
                                    context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                                    // KILLCOLCACHEFLAG asks the closing section to refresh colony
                                    // data once the item has been processed.
                                    context.us().set(keys[38], ConstantsDouble._1);
                                    context.write("\r\n\t\t\t\t");
                                }
                                context.write("\r\n\t\t\t");
                            } else {
                                context.write("\r\n\t\t\t\t");
                                // TEMP1 is a random planet bonus of 200 to 2500. It is added to
                                // every colony row of the acting user, since only self-use reaches
                                // this branch.
                                context.us().set(keys[32], Caster.toRef(RandRange.call(context, 200.0, 2500.0)));
                                context.write("\r\n\t\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:179");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    // Colony tables are split by the last digit of the
                                                    // user id and the server number, so TEMPID 1234 on
                                                    // server 2 uses col42. Both parts are written
                                                    // unquoted into the table name.
                                                    context.write("\r\n\t\t\t\tupdate col");
                                                    context.writePSQ(Right.call(context,
                                                            Caster.toString(context.us().get(keys[6])), 1.0));
                                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                    context.write(" set planet=planet+");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                                    context.write(" where userid=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write("\r\n\t\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t");
                                context.us().set(keys[38], ConstantsDouble._1);
                                context.write("\r\n\t\t\t\t");
                                // The message is langc650, the bonus with a plus sign, and
                                // langc651. EVENTFLAG and KILLCOLCACHEFLAG are both set.
                                context.us()
                                        .set(keys[21],
                                        Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc650_"
                                        .concat(Caster.toString(context.us().get(keys[1])))})).concat(" +")
                                        .concat(Caster.toString(context.us().get(keys[32]))).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc651_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))));
                                context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                                context.us().set(keys[22], ConstantsDouble._1);
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.ct(",38,39,49,50,",
                            ",".concat(Caster.toString(context.urlScope().get(KeyConstants._ID))).concat(","))) {
                        // Items 38, 39, 49 and 50 are matched with a comma-delimited contains
                        // test. Wrapping both the list and the id in commas matches whole entries
                        // only, so id 3 is not taken for 38, and the text 38.0 does not match
                        // either.
                        context.write("\r\n\t\t");
                        if (Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) != 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langd287_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // Self-use sets session.FINDCOLFLAG to a number of charges: 2, 5, 20
                            // or 100. Item 58 spends one charge per use to raise its success
                            // chance. This assignment replaces any charges left over rather than
                            // adding to them.
                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 38.0) == 0) {
                                context.sessionScope().set(keys[39], ConstantsDouble._2);
                                context.write("\r\n\t\t\t");
                            } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 39.0) == 0) {
                                context.sessionScope().set(keys[39], ConstantsDouble._5);
                                context.write("\r\n\t\t\t");
                            } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 49.0) == 0) {
                                context.sessionScope().set(keys[39], ConstantsDouble._20);
                                context.write("\r\n\t\t\t");
                            } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 50.0) == 0) {
                                context.sessionScope().set(keys[39], ConstantsDouble._100);
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                            // All four items share the langc649 message. Another target gets
                            // langd287 instead, and no flag is set.
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langc649_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 51.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 61.0) == 0) {
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            // geti holds the target's newest colonies: one row for item 51 and
                            // three for item 61. GC servers order by datetime then id, and other
                            // servers by id alone.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:204");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("geti");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("\r\n\t\tselect");
                                            context.write(" id, housing, commercial, industry, agriculture, mining from col");
                                            context.writePSQ(Right.call(context,
                                                    Caster.toString(context.us().get(keys[6])), 1.0));
                                            context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                            context.write(" where userid=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write(" order by ");
                                            // ORDER BY and LIMIT are chosen while the body is
                                            // written, so the server type and the item id decide
                                            // the SQL text itself.
                                            if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                                                context.write("datetime desc, ");
                                            }
                                            context.write("id desc limit ");
                                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 61.0) == 0) {
                                                context.write("3");
                                            } else {
                                                context.write("1");
                                            }
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        // TEMPMINUS is 5000 for item 61 and 500 for item 51. Both server-type
                        // branches assign the same values.
                        if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                            context.write("\r\n\t\t\t");
                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 61.0) == 0) {
                                context.us().set(keys[40], Caster.toDouble(5000.0));
                            } else {
                                context.us().set(keys[40], Caster.toDouble(500.0));
                            }
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 61.0) == 0) {
                                context.us().set(keys[40], Caster.toDouble(5000.0));
                            } else {
                                context.us().set(keys[40], Caster.toDouble(500.0));
                            }
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        // With no colony rows, the langc635 notice is set and nothing is written.
                        // Otherwise one UPDATE per row is collected in DOQUERY61 and sent
                        // together.
                        if (Operator.compare(VariableUtilImpl.recordcount(context,
                                context.us().getCollection(keys[41])), 0.0) != 0) {
                            context.write("\r\n\r\n\t\t\t");
                            // DOQUERY61 starts empty on every use, so statements from an earlier
                            // value cannot be sent again.
                            context.us().set(keys[42], "");
                            context.write("\r\n\t\t\t");
                            // The row walk matches a cfloop over geti. geti is bound into the
                            // unscoped lookup so that ID resolves to the current row's id, and the
                            // finally block undoes every step.
                            lucee.runtime.type.Query geti = context.getQuery("geti");
                            int pageContextId = context.getId();
                            // currentrow is saved before the loop so that the finally block can
                            // put geti back at the same row for this page context.
                            int currentrow = geti.getCurrentrow(pageContextId);
                            if (geti.getRecordcount() > 0) {
                                int startRow = 1;
                                NumberIterator iterator = NumberIterator.load(startRow, geti.getRecordcount());
                                context.us().addQuery(geti);
                                int row = startRow - 1;
                                try {
                                    // go moves geti to the row the iterator names. The loop ends
                                    // when the iterator passes the record count or go returns
                                    // false.
                                    while (iterator.isValid(row + 1) && geti.go(iterator.current(), pageContextId)) {
                                        row = iterator.current();
                                        context.write("\r\n\t\t\t");
                                        if (true) {
                                            // Each building column is cut by TEMPMINUS but never
                                            // below zero: mining 1200 with TEMPMINUS 500 becomes
                                            // 700, and mining 300 becomes 0.
                                            if (Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[43]),
                                                    context.us().get(keys[40])) < 0) {
                                                context.us().set(keys[44], ConstantsDouble._0);
                                            } else {
                                                context.us()
                                                        .set(keys[44],
                                                        Operator.minusRef(context.get(context.us()
                                                        .getCollection(keys[41]), keys[43]), context.us().get(keys[40])));
                                            }
                                            if (Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[45]),
                                                    context.us().get(keys[40])) < 0) {
                                                context.us().set(keys[46], ConstantsDouble._0);
                                            } else {
                                                context.us()
                                                        .set(keys[46],
                                                        Operator.minusRef(context.get(context.us()
                                                        .getCollection(keys[41]), keys[45]), context.us().get(keys[40])));
                                            }
                                            if (Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[47]),
                                                    context.us().get(keys[40])) < 0) {
                                                context.us().set(keys[48], ConstantsDouble._0);
                                            } else {
                                                context.us()
                                                        .set(keys[48],
                                                        Operator.minusRef(context.get(context.us()
                                                        .getCollection(keys[41]), keys[47]), context.us().get(keys[40])));
                                            }
                                            if (Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[49]),
                                                    context.us().get(keys[40])) < 0) {
                                                context.us().set(keys[50], ConstantsDouble._0);
                                            } else {
                                                context.us()
                                                        .set(keys[50],
                                                        Operator.minusRef(context.get(context.us()
                                                        .getCollection(keys[41]), keys[49]), context.us().get(keys[40])));
                                            }
                                            if (Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[51]),
                                                    context.us().get(keys[40])) < 0) {
                                                context.us().set(keys[52], ConstantsDouble._0);
                                            } else {
                                                context.us()
                                                        .set(keys[52],
                                                        Operator.minusRef(context.get(context.us()
                                                        .getCollection(keys[41]), keys[51]), context.us().get(keys[40])));
                                            }
                                            // Housing gets a floor of 1 whenever it had any value,
                                            // so housing 300 with TEMPMINUS 500 ends at 1, while
                                            // housing 0 stays 0.
                                            if (Operator.compare(context.us().get(keys[52]), 1.0) < 0
                                                    && Operator.compare(context.get(context.us()
                                                    .getCollection(keys[41]), keys[51]), 0.0) > 0) {
                                                context.us().set(keys[52], ConstantsDouble._1);
                                            }
                                            // Appends one statement per row, each ending in a
                                            // semicolon. With three rows, DOQUERY61 holds three
                                            // UPDATE statements that the next query sends at once.
                                            // The id comes from the current geti row through the
                                            // bound query.
                                            context.us()
                                                    .set(keys[42],
                                                    Caster.toString(context.us().get(keys[42])).concat("update col")
                                                    .concat(Right.call(context,
                                                    Caster.toString(context.us().get(keys[6])), 1.0))
                                                    .concat(Caster.toString(context.sessionScope().get(keys[0])))
                                                    .concat(" set housing=")
                                                    .concat(Caster.toString(context.us().get(keys[52])))
                                                    .concat(", commercial=")
                                                    .concat(Caster.toString(context.us().get(keys[48])))
                                                    .concat(", industry=")
                                                    .concat(Caster.toString(context.us().get(keys[46])))
                                                    .concat(", agriculture=")
                                                    .concat(Caster.toString(context.us().get(keys[50])))
                                                    .concat(", mining=")
                                                    .concat(Caster.toString(context.us().get(keys[44])))
                                                    .concat(" where id=")
                                                    .concat(Caster.toString(context.us().get(KeyConstants._ID)))
                                                    .concat(";"));
                                        }
                                        context.write("\r\n\t\t\t");
                                    }
                                } finally {
                                    // Restoring the saved row and removing the query binding in
                                    // finally stops later unscoped reads of ID from resolving to
                                    // geti.
                                    geti.go(currentrow, pageContextId);
                                    context.us().removeQuery();
                                    NumberIterator.release(iterator);
                                }
                            }
                            context.write("\r\n\r\n\t\t\t");
                            // The message is set before the update so that a database failure can
                            // replace it with langd839.
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc648_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\r\n\t\t\t");
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t");
                                context.outputStart();
                                try {
                                    Query updateQuery = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:231");
                                    try {
                                        updateQuery.hasBody(true);
                                        updateQuery.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = updateQuery.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(updateQuery, doStartTag);
                                            try {
                                                do {
                                                    // The collected statements contain no single quotes,
                                                    // so writePSQ passes them through unchanged.
                                                    context.writePSQ(Caster.toString(context.us().get(keys[42])));
                                                    // Self-use only raises KILLCOLCACHEFLAG. Another
                                                    // target instead gets task code 3 appended to their
                                                    // tasklog in the same batch.
                                                    if (Operator.compare(context.us().get(keys[6]),
                                                            context.sessionScope().get(keys[7])) == 0) {
                                                        context.us().set(keys[38], ConstantsDouble._1);
                                                    } else {
                                                        context.write(" update user_online set tasklog=CONCAT(tasklog,',3') where id=");
                                                        context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    }
                                                } while (updateQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                updateQuery.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                updateQuery.doFinally();
                                            }
                                        }
                                        if (updateQuery.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(updateQuery);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\r\n\t\t\t");
                            } catch (Throwable caught) {
                                if (Abort.isAbort(caught)) {
                                    throw caught;
                                }
                                PageException pe = Caster.toPageException(caught);
                                if (!pe.typeEqual("Database")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                // A database error is recorded as handled, and TEMPUSEMSG becomes
                                // langd839; other error types are rethrown above.
                                context.setCatch(pe, true, true);
                                context.us()
                                        .set(keys[21],
                                        Evaluate.call(context,
                                        new Object[]{"application.langd839_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}));
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\r\n\t\t\t\r\n\t\t\t");
                            // EVENTFLAG is set after the try block, so the event is logged whether
                            // the update succeeded or failed with a database error.
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // A target without colonies gets the langc635 notice. EVENTFLAG stays
                            // unset, so no event is logged.
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langc635_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.ct(",42,52,62,43,53,63,",
                            ",".concat(Caster.toString(context.urlScope().get(KeyConstants._ID))).concat(","))) {
                        context.write("\r\n\t\t");
                        // Items 42, 52 and 62 remove food, and 43, 53 and 63 add it. The base is
                        // the product of two 5 to 10 draws, 25 to 100, times 10, 500 or 5000. Item
                        // 53 adds 12500 to 50000, and item 62 removes 125000 to 500000.
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 42.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), ConstantsDouble.__10));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 52.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(-500.0)));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 62.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(-5000.0)));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 43.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), ConstantsDouble._10));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 53.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(500.0)));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 63.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(5000.0)));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:256");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getuser");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // The signed amount is enclosed in parentheses, as in
                                            // c_food=c_food+(-2500), so one statement handles both
                                            // directions.
                                            context.write("\r\n\t\t\tupdate `user` set c_food=c_food+(");
                                            context.writePSQ(Caster.toString(context.us().get(keys[31])));
                                            context.write(") where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t");
                        // Gains use langc647; losses use langc646 with the amount made positive.
                        // Both outcomes set EVENTFLAG.
                        if (Operator.compare(context.us().get(keys[31]), 0.0) > 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc647_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(" $ !"));
                            context.write("\r\n\t\t\t\r\n\t\t\t");
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(context.us().get(keys[31]), ConstantsDouble.__1));
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc646_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(" $ !"));
                            context.write("\r\n\t\t\t\r\n\t\t\t");
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.ct(",44,54,",
                            ",".concat(Caster.toString(context.urlScope().get(KeyConstants._ID))).concat(","))) {
                        context.write("\r\n\t\t");
                        // Items 44 and 54 always remove ore: 25 to 100 times -2 or -50, so item 54
                        // takes 1250 to 5000.
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 44.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), ConstantsDouble.__2));
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 54.0) == 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[31],
                                    Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                    10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(-50.0)));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:278");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getuser");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("\r\n\t\t\tupdate `user` set c_ore=c_ore+(");
                                            context.writePSQ(Caster.toString(context.us().get(keys[31])));
                                            context.write(") where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t\t");
                        // The amount is negated after the update only so the message shows it
                        // without a minus sign.
                        context.us()
                                .set(keys[31], Operator.multiplyRef(context.us().get(keys[31]), ConstantsDouble.__1));
                        context.write("\r\n\t\t\t");
                        context.us()
                                .set(keys[21],
                                Caster.toString(context.us().get(keys[8])).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc645_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ")
                                .concat(Trim.call(context,
                                NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                .concat(" $ !"));
                        context.write("\r\n\t\t\t\r\n\t\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 40.0) == 0) {
                        context.write("\r\n\t\t");
                        // Item 40 removes 25000 to 100000 raw material, the two-draw product times
                        // -1000, and reports it with langc644.
                        context.us()
                                .set(keys[31],
                                Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(RandRange.call(context, 5.0,
                                10.0)), Caster.toRef(RandRange.call(context, 5.0, 10.0))), Caster.toDouble(-1000.0)));
                        context.write("\r\n\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:290");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getuser");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("\r\n\t\t\tupdate `user` set c_rawmaterial=c_rawmaterial+(");
                                            context.writePSQ(Caster.toString(context.us().get(keys[31])));
                                            context.write(") where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write("\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t\t");
                        context.us()
                                .set(keys[31], Operator.multiplyRef(context.us().get(keys[31]), ConstantsDouble.__1));
                        context.write("\r\n\t\t\t");
                        context.us()
                                .set(keys[21],
                                Caster.toString(context.us().get(keys[8])).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc644_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ")
                                .concat(Trim.call(context,
                                NumberFormat.call(context, context.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_")))
                                .concat(" $ !"));
                        context.write("\r\n\t\t\t\r\n\t\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 41.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 64.0) == 0) {
                        // Items 41 and 64 reduce the population of the target's newest colony.
                        // EVENTFLAG is set first, so every outcome is logged.
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:300");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getc");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // getc returns only the newest colony, with the same
                                            // ordering rule as geti but limited to one row for
                                            // both items.
                                            context.write("\r\n\t\tselect id, pop from col");
                                            context.writePSQ(Right.call(context,
                                                    Caster.toString(context.us().get(keys[6])), 1.0));
                                            context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                            context.write(" where userid=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write(" order ");
                                            if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                                                context.write("by datetime desc,id desc");
                                            } else {
                                                context.write("by id desc");
                                            }
                                            context.write(" limit 1\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t");
                        // TEMPMINUS is a random 100 to 500 for item 41 and 10000 to 30000 for item
                        // 64.
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 41.0) == 0) {
                            context.us().set(keys[40], Caster.toRef(RandRange.call(context, 100.0, 500.0)));
                            context.write("\r\n\t\t");
                        } else {
                            context.us().set(keys[40], Caster.toRef(RandRange.call(context, 10000.0, 30000.0)));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        // Only a colony with population above 1 loses anything. TEMP1 is the new
                        // population, floored at 1, and TEMP2 is the reported loss. Pop 350 with
                        // TEMPMINUS 400 gives TEMP1 1 and TEMP2 349; pop 5000 with 400 gives 4600
                        // and 400.
                        if (Operator.compare(context.get(context.us().getCollection(keys[53]), keys[54]), 1.0) > 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[32],
                                    Operator.minusRef(context.get(context.us().getCollection(keys[53]), keys[54]),
                                    context.us().get(keys[40])));
                            context.write("\r\n\t\t\t");
                            if (Operator.compare(context.us().get(keys[32]), 1.0) < 0) {
                                context.us().set(keys[32], ConstantsDouble._1);
                                if (Operator.compare(context.get(context.us().getCollection(keys[53]), keys[54]), 0.0) == 0) {
                                    context.us().set(keys[32], ConstantsDouble._0);
                                }
                            }
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[33],
                                    Operator.minusRef(context.get(context.us().getCollection(keys[53]), keys[54]),
                                    context.us().get(keys[32])));
                            context.write("\r\n\t\t\t");
                            // The message is a minus sign with TEMP2, then langc1727, the target
                            // name and langc643. It is set before the update so that a database
                            // error can replace it with langd840.
                            context.us()
                                    .set(keys[21],
                                    "-".concat(Caster.toString(context.us().get(keys[33]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1727_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc643_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\t\t\t\r\n\r\n\t\t\t");
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:316");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("\r\n\t\t\tupdate col");
                                                    context.writePSQ(Right.call(context,
                                                            Caster.toString(context.us().get(keys[6])), 1.0));
                                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                    context.write(" set pop=");
                                                    // NumberFormat with an all-underscore mask prints
                                                    // TEMP1 as plain digits without separators, and Trim
                                                    // removes the padding, so the SQL receives a bare
                                                    // number.
                                                    context.writePSQ(Trim.call(context,
                                                            NumberFormat.call(context, context.us().get(keys[32]),
                                                            "__________________________")));
                                                    context.write(" where id=");
                                                    context.writePSQ(Caster.toString(context.get(context.us()
                                                            .getCollection(keys[53]), KeyConstants._ID)));
                                                    // The same batch logs task code 3 for the target.
                                                    // Unlike items 51 and 61, this also happens for
                                                    // self-use.
                                                    context.write("; update user_online set tasklog=CONCAT(tasklog,',3') where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write(";\r\n\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\r\n\t\t\t");
                            } catch (Throwable caught) {
                                if (Abort.isAbort(caught)) {
                                    throw caught;
                                }
                                PageException pe = Caster.toPageException(caught);
                                if (!pe.typeEqual("Database")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                                context.us()
                                        .set(keys[21],
                                        Evaluate.call(context,
                                        new Object[]{"application.langd840_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}));
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc642_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        }
                        context.write("\r\n\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 45.0) == 0) {
                        // Item 45 acts on colony loyalty. It reads all of the target's colonies,
                        // newest first, but only the first row is used.
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:329");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getc");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("\r\n\t\tselect id, loyalty from col");
                                            context.writePSQ(Right.call(context,
                                                    Caster.toString(context.us().get(keys[6])), 1.0));
                                            context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                            context.write(" where userid=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write(" order by ");
                                            if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                                                context.write("datetime desc, ");
                                            }
                                            context.write(" id desc\r\n\t\t");
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\r\n\t\t");
                        // Requires at least one row and a non-zero loyalty on the first row.
                        // Otherwise the target name and langc640 are shown and nothing is written.
                        if (Operator.compare(context.get(context.us().getCollection(keys[53]), keys[55]), 0.0) != 0
                                && Operator.compare(VariableUtilImpl.recordcount(context,
                                context.us().getCollection(keys[53])), 0.0) != 0) {
                            context.write("\r\n\t\t\t");
                            // TEMP1 starts as the first row's loyalty and is raised to 0 when
                            // negative before it is written back.
                            context.us().set(keys[32], context.get(context.us().getCollection(keys[53]), keys[55]));
                            if (Operator.compare(context.us().get(keys[32]), 0.0) < 0) {
                                context.us().set(keys[32], ConstantsDouble._0);
                            }
                            context.us()
                                    .set(keys[33],
                                    Operator.minusRef(context.get(context.us().getCollection(keys[53]), keys[55]),
                                    context.us().get(keys[32])));
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    "-".concat(Caster.toString(context.us().get(keys[33]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1727_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc641_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\t\t\t\r\n\r\n\t\t\t");
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:339");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("\r\n\t\t\tupdate col");
                                                    context.writePSQ(Right.call(context,
                                                            Caster.toString(context.us().get(keys[6])), 1.0));
                                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                    // TEMP1 is written back as that colony's loyalty,
                                                    // and task code 3 is appended to the target's
                                                    // tasklog in the same batch.
                                                    context.write(" set loyalty=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                                    context.write(" where id=");
                                                    context.writePSQ(Caster.toString(context.get(context.us()
                                                            .getCollection(keys[53]), KeyConstants._ID)));
                                                    context.write(";\r\n\t\t\tupdate user_online set tasklog=CONCAT(tasklog,',3') where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write(";\r\n\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\r\n\t\t\t");
                            } catch (Throwable caught) {
                                if (Abort.isAbort(caught)) {
                                    throw caught;
                                }
                                PageException pe = Caster.toPageException(caught);
                                if (!pe.typeEqual("Database")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                                context.us()
                                        .set(keys[21],
                                        Evaluate.call(context,
                                        new Object[]{"application.langd839_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}));
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc640_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        }
                        context.write("\r\n\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 55.0) == 0) {
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:353");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            // Item 55 adds a fixed 10 to the target's e55 stock in
                                            // user_good.
                                            context.write("update user_good set e55=e55+10 where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        // The message is langc639 followed by the target name. EVENTFLAG was set
                        // before the update.
                        context.us()
                                .set(keys[21],
                                Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc639_".concat(Caster.toString(context.us().get(keys[1])))}))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))));
                        context.write("\r\n\t\t\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 46.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 56.0) == 0) {
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        // Items 46 and 56 add land on GC servers and planet points on other
                        // servers. EVENTFLAG is set first.
                        if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0) {
                            context.write("\r\n\t\t\t");
                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 46.0) == 0) {
                                context.write("\r\n\t\t\t\t");
                                // TEMPRAN is 20 to 40 land for item 46 and 60 to 100 for item 56.
                                context.us().set(keys[56], Caster.toRef(RandRange.call(context, 20.0, 40.0)));
                                context.write("\r\n\t\t\t");
                            } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 56.0) == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.us().set(keys[56], Caster.toRef(RandRange.call(context, 60.0, 100.0)));
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/s_sc_artifact.cfm:364");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[9]));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("\r\n\t\t\tupdate col");
                                                context.writePSQ(Right.call(context,
                                                        Caster.toString(context.us().get(keys[6])), 1.0));
                                                context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                context.write(" set land=land+");
                                                context.writePSQ(Caster.toString(context.us().get(keys[56])));
                                                // The colony id comes from a select wrapped in a
                                                // derived table t. The newest colony is chosen into
                                                // a separate result before the update writes to the
                                                // same table, and only that one id is updated.
                                                context.write(" where id in (select id from (select id from col");
                                                context.writePSQ(Right.call(context,
                                                        Caster.toString(context.us().get(keys[6])), 1.0));
                                                context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                context.write(" where userid=");
                                                context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                context.write(" ");
                                                // For item 46 on GC servers, colonies of class 1 are
                                                // left out of the choice; item 56 can pick any
                                                // colony.
                                                if (Operator.compare(context.applicationScope().get(keys[34]), "GC") == 0
                                                        && Operator.compare(context.urlScope().get(KeyConstants._ID), 46.0) == 0) {
                                                    context.write("and class<>1");
                                                }
                                                context.write(" order by datetime desc, id desc limit 1) t)\r\n\t\t\t");
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                            // KILLCOLCACHEFLAG is raised unconditionally because a colony row
                            // changed. No tasklog entry is written on this path.
                            context.us().set(keys[38], ConstantsDouble._1);
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[8])).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc638_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))).concat(" ")
                                    .concat(Caster.toString(context.us().get(keys[56]))).concat(" !"));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // On other server types, TEMP1 is a planet bonus of 5 to 500 for item
                            // 46 or 100 to 2000 for item 56, added to every colony of the target.
                            if (Operator.compare(context.urlScope().get(KeyConstants._ID), 46.0) == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.us().set(keys[32], Caster.toRef(RandRange.call(context, 5.0, 500.0)));
                                context.write("\r\n\t\t\t");
                            } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 56.0) == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.us().set(keys[32], Caster.toRef(RandRange.call(context, 100.0, 2000.0)));
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1728_"
                                    .concat(Caster.toString(context.us().get(keys[1])))})).concat(" +")
                                    .concat(Caster.toString(context.us().get(keys[32]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc651_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}))));
                            context.write(" \r\n\t\t\t\r\n\r\n\t\t\t");
                            PageException previousCatch = context.getCatch();
                            try {
                                context.write("\r\n\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:380");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    context.write("\r\n\t\t\tupdate col");
                                                    context.writePSQ(Right.call(context,
                                                            Caster.toString(context.us().get(keys[6])), 1.0));
                                                    context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                                    context.write(" set planet=planet+");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                                    context.write(" where userid=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write("; ");
                                                    // Self-use raises KILLCOLCACHEFLAG. Another target
                                                    // gets tasklog code 3 and task2 set to 1 in the same
                                                    // query.
                                                    if (Operator.compare(context.sessionScope().get(keys[7]),
                                                            context.us().get(keys[6])) == 0) {
                                                        context.us().set(keys[38], ConstantsDouble._1);
                                                    } else {
                                                        context.write(" update user_online set tasklog=CONCAT(tasklog,',3'),task2='1' where id=");
                                                        context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    }
                                                    context.write("\r\n\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\r\n\t\t\t");
                            } catch (Throwable caught) {
                                if (Abort.isAbort(caught)) {
                                    throw caught;
                                }
                                PageException pe = Caster.toPageException(caught);
                                if (!pe.typeEqual("Database")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                                context.us()
                                        .set(keys[21],
                                        Evaluate.call(context,
                                        new Object[]{"application.langd840_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}));
                            } finally {
                                context.setCatch(previousCatch);
                            }
                            context.write("\r\n\r\n\t\t\t");
                            context.us().set(keys[22], ConstantsDouble._1);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 47.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 57.0) == 0
                            || Operator.compare(context.urlScope().get(KeyConstants._ID), 67.0) == 0) {
                        // Items 47, 57 and 67 add to the target's e47 stock. EVENTFLAG is set
                        // before the update.
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t\t");
                        // The amount is fixed per item: 5 for item 47, 20 for item 57 and 50 for
                        // item 67.
                        if (Operator.compare(context.urlScope().get(KeyConstants._ID), 47.0) == 0) {
                            context.us().set(keys[32], ConstantsDouble._5);
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 57.0) == 0) {
                            context.us().set(keys[32], ConstantsDouble._20);
                            context.write("\r\n\t\t");
                        } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 67.0) == 0) {
                            context.us().set(keys[32], ConstantsDouble._50);
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t\t");
                        // goodFailed becomes true when the update throws one of the handled error
                        // types. The message below then reports langd840 instead of the gain.
                        boolean goodFailed = false;
                        PageException previousCatch = context.getCatch();
                        try {
                            context.write("\r\n\t\t\t");
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/s_sc_artifact.cfm:396");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[9]));
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                context.write("update user_good set e47=e47+");
                                                context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                                context.write(" where id=");
                                                context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t");
                        } catch (Throwable caught) {
                            if (Abort.isAbort(caught)) {
                                throw caught;
                            }
                            PageException pe = Caster.toPageException(caught);
                            // Application, Database, Template, Object, missingInclude, Lock and
                            // Custom_type errors are recorded as handled and swallowed. Abort is
                            // rethrown before any of these tests.
                            if (pe.typeEqual("Application")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Database")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Template")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Object")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("missingInclude")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Lock")) {
                                context.setCatch(pe, true, true);
                            } else if (pe.typeEqual("Custom_type")) {
                                context.setCatch(pe, true, true);
                            } else {
                                // Security is also swallowed. Every other type is recorded as
                                // unhandled and rethrown.
                                if (!pe.typeEqual("Security")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                }
                                context.setCatch(pe, true, true);
                            }
                            // Reached only for swallowed errors, so goodFailed marks exactly the
                            // handled failures.
                            goodFailed = true;
                        } finally {
                            context.setCatch(previousCatch);
                        }
                        context.write("\r\n\r\n\t\t");
                        // Success shows a plus sign, langc1729 and the target name; failure shows
                        // only langd840.
                        context.us()
                                .set(keys[21],
                                goodFailed ? Evaluate.call(context,
                                new Object[]{"application.langd840_".concat(Caster.toString(context.us().get(keys[1])))}) :
                                "+"
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1729_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))));
                        context.write("\r\n\t\t\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 58.0) == 0) {
                        // Item 58 searches for a random good. EVENTFLAG is set at once, though
                        // only a found good produces a gain message.
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t\t");
                        if (true) {
                            // TEMP1 is the success roll: normally 1 to 100, where 80 of the 100
                            // values succeed. While session.FINDCOLFLAG is above 0, the roll is 1
                            // to 85, so 80 of 85 values succeed, and one charge is spent.
                            context.us().set(keys[32], Caster.toRef(RandRange.call(context, 1.0, 100.0)));
                            if (ParameterExists.call(context, "session.FINDCOLFLAG")
                                    && Operator.compare(context.sessionScope().get(keys[39]), 0.0) > 0) {
                                context.us().set(keys[32], Caster.toRef(RandRange.call(context, 1.0, 85.0)));
                                context.sessionScope()
                                        .set(keys[39],
                                        Operator.minusRef(context.sessionScope().get(keys[39]), ConstantsDouble._1));
                                if (Operator.compare(context.sessionScope().get(keys[39]), 0.0) <= 0) {
                                    StructDelete.call(context, Caster.toStruct(context.sessionScope()), "findcolflag-1");
                                }
                            }
                        }
                        context.write("\r\n\t\t");
                        // A roll above 80 fails with langc636, and no good is stored.
                        if (Operator.compare(context.us().get(keys[32]), 80.0) <= 0) {
                            context.write("\r\n\t\t\t");
                            if (true) {
                                // TEMP1 is reused as a tier roll from 1 to 1000. TEMPAMOUNT2 is
                                // the quantity, drawn with nested random bounds that favour small
                                // counts: the upper bound lies between 4 and 10 with PREMIUMFLAG 1
                                // and between 2 and 10 otherwise. With PREMIUMFLAG 1, inner draws
                                // of 7 and then 6 give a quantity of 1 to 6.
                                context.us().set(keys[32], Caster.toRef(RandRange.call(context, 1.0, 1000.0)));
                                if (Operator.compare(context.sessionScope().get(keys[57]), 1.0) == 0) {
                                    context.us()
                                            .set(keys[58],
                                            Caster.toRef(RandRange.call(context, 1.0,
                                            RandRange.call(context, 4.0, RandRange.call(context, 5.0, 10.0)))));
                                } else {
                                    context.us()
                                            .set(keys[58],
                                            Caster.toRef(RandRange.call(context, 1.0,
                                            RandRange.call(context, 2.0, RandRange.call(context, 3.0, 10.0)))));
                                }
                                // A tier roll equal to a fresh draw of 1 or 2 picks good 9
                                // directly, so rolls 1 and 2 each lead there half of the time.
                                if (Operator.compare(context.us().get(keys[32]), RandRange.call(context, 1.0, 2.0)) == 0) {
                                    context.us().set(keys[59], ConstantsDouble._9);
                                } else {
                                    // Otherwise the roll picks the tier: below 5 is tier 5, up to
                                    // 200 is tier 4, up to a random 700 to 900 is tier 3, and
                                    // higher rolls are tier 2. Roll 450 is always tier 3; roll 800
                                    // is tier 3 or 2 depending on the bound drawn.
                                    if (Operator.compare(context.us().get(keys[32]), 5.0) < 0) {
                                        context.us().set(keys[60], ConstantsDouble._5);
                                    } else if (Operator.compare(context.us().get(keys[32]), 200.0) <= 0) {
                                        context.us().set(keys[60], ConstantsDouble._4);
                                    } else if (Operator.compare(context.us().get(keys[32]),
                                            RandRange.call(context, 700.0, 900.0)) <= 0) {
                                        context.us().set(keys[60], ConstantsDouble._3);
                                    } else {
                                        context.us().set(keys[60], ConstantsDouble._2);
                                        // Tier 2 also redraws the quantity as 1 to 3, replacing
                                        // the nested draw above.
                                        context.us().set(keys[58], Caster.toRef(RandRange.call(context, 1.0, 3.0)));
                                    }
                                    // Within the tier, a random index up to
                                    // application.s_getvalue_good_hard<tier>_total selects the
                                    // list entry used on the next step.
                                    context.us()
                                            .set(keys[32],
                                            Caster.toRef(RandRange.call(context, 1.0,
                                            Caster.toDoubleValue(Evaluate.call(context,
                                            new Object[]{"application.s_getvalue_good_hard"
                                            .concat(Caster.toString(context.us().get(keys[60]))).concat("_total")})))));
                                    // GOODID is the value stored at
                                    // application.s_getvalue_good_hard<tier>_<index>; tier 4 with
                                    // index 12 reads s_getvalue_good_hard4_12.
                                    context.us()
                                            .set(keys[59],
                                            Evaluate.call(context,
                                            new Object[]{"application.s_getvalue_good_hard"
                                            .concat(Caster.toString(context.us().get(keys[60]))).concat("_")
                                            .concat(Caster.toString(context.us().get(keys[32])))}));
                                    // Index 9 is replaced by good 58 regardless of tier, and good
                                    // 58 is handled separately below.
                                    if (Operator.compare(context.us().get(keys[32]), 9.0) == 0) {
                                        context.us().set(keys[59], ConstantsDouble._58);
                                    }
                                }
                            }
                            context.write("\r\n\r\n\t\t\t");
                            context.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl) context)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/s_sc_artifact.cfm:444");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(context.us().get(keys[9]));
                                    query.setName("getgood");
                                    int doStartTag = query.doStartTag();
                                    if (doStartTag != Tag.SKIP_BODY) {
                                        context.initBody(query, doStartTag);
                                        try {
                                            do {
                                                // getgood reads column g<GOODID> as total. GOODID
                                                // forms the column name, so it must name an existing
                                                // column of user_good.
                                                context.write("select g");
                                                context.writePSQ(Caster.toString(context.us().get(keys[59])));
                                                context.write(" as total from user_good where id=");
                                                context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                            }
                                            query.doFinally();
                                        }
                                    }
                                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) context).reuse(query);
                                }
                            } finally {
                                context.outputEnd();
                            }
                            context.write("\r\n\t\t\t");
                            // Good 58 is not added to stock; the user only sees langd841.
                            if (Operator.compare(context.us().get(keys[59]), 58.0) == 0) {
                                context.write("\r\n\t\t\t\t");
                                context.us()
                                        .set(keys[21],
                                        Evaluate.call(context,
                                        new Object[]{"application.langd841_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}));
                                context.write("\r\n\t\t\t\t\r\n\t\t\t");
                            } else {
                                context.write("\r\n\t\t\t\t");
                                // The new stock is the old total plus the quantity, capped at
                                // 9999: total 9995 plus 7 is stored as 9999.
                                context.us()
                                        .set(keys[61],
                                        Operator.plusRef(context.get(context.us().getCollection(keys[62]), keys[63]),
                                        context.us().get(keys[58])));
                                context.write("\r\n\t\t\t\t");
                                if (Operator.compare(context.us().get(keys[61]), 9999.0) > 0) {
                                    context.us().set(keys[61], Caster.toDouble(9999.0));
                                }
                                context.write("\r\n\t\t\t\t");
                                context.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl) context)
                                            .use("lucee.runtime.tag.Query", "cfquery", 0,
                                            "/var/www/html/ucc/s_sc_artifact.cfm:451");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(context.us().get(keys[9]));
                                        int doStartTag = query.doStartTag();
                                        if (doStartTag != Tag.SKIP_BODY) {
                                            context.initBody(query, doStartTag);
                                            try {
                                                do {
                                                    // The column name is built from GOODID in the same
                                                    // way as the read above, so the value is written
                                                    // back to the same column.
                                                    context.write("\r\n\t\t\t\tupdate user_good set g");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[59])));
                                                    context.write("=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[61])));
                                                    context.write(" where id=");
                                                    context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                                    context.write("\r\n\t\t\t\t");
                                                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            } catch (Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                                    context.popBody();
                                                }
                                                query.doFinally();
                                            }
                                        }
                                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl) context).reuse(query);
                                    }
                                } finally {
                                    context.outputEnd();
                                }
                                context.write("\r\n\t\t\t\t");
                                // The message is the quantity, x, and the good's name and value
                                // from application.s_getvalue_good_<GOODID>_name and _value,
                                // followed by langc637.
                                context.us()
                                        .set(keys[21],
                                        Caster.toString(context.us().get(keys[58])).concat("x")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.s_getvalue_good_"
                                        .concat(Caster.toString(context.us().get(keys[59]))).concat("_name")})))
                                        .concat(" (")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.s_getvalue_good_"
                                        .concat(Caster.toString(context.us().get(keys[59]))).concat("_value")})))
                                        .concat(") ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc637_"
                                        .concat(Caster.toString(context.us().get(keys[1])))}))));
                                context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                                context.us().set(keys[22], ConstantsDouble._1);
                                context.write("\r\n\t\t\t");
                            }
                            context.write("\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // A failed roll only sets langc636, though EVENTFLAG was already set
                            // for this item.
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langc636_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 69.0) == 0) {
                        // Items 69, 68, 66 and 65 remove a fixed share of the matching base column
                        // from its c_ counterpart: 15% of food, 20% of good, 30% of rawmaterial
                        // and 25% of ore. With food 1000, item 69 subtracts 150 from c_food.
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:464");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("update `user` set c_food=c_food+(-food*0.15) where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        // Percentage messages put the share first, then langc1727, the target name
                        // and the item-specific text, which is langc1730 here.
                        context.us()
                                .set(keys[21],
                                "-15% "
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1727_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1730_".concat(Caster.toString(context.us().get(keys[1])))}))));
                        context.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 68.0) == 0) {
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:470");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("update `user` set c_good=c_good-(good*0.2) where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[21],
                                "-20% "
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1727_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1731_".concat(Caster.toString(context.us().get(keys[1])))}))));
                        context.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 59.0) == 0) {
                        context.write("\r\n\t\t");
                        // Item 59 removes a random 1,000,000 to 5,000,000 from the target's
                        // c_good.
                        context.us().set(keys[32], Caster.toRef(RandRange.call(context, 1E06, 5E06)));
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:477");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                query.setName("getgood");
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("select good from `user` where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:478");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("update `user` set c_good=c_good-");
                                            context.writePSQ(Caster.toString(context.us().get(keys[32])));
                                            context.write(" where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        // The amount is printed with separators after a minus sign, followed by
                        // langc1727, the target name and the fixed CG suffix.
                        context.us()
                                .set(keys[21],
                                "-"
                                .concat(Trim.call(context,
                                NumberFormat.call(context, context.us().get(keys[32]), "_,_,_,_,_,_,_,_,_,_")))
                                .concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1727_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))).concat(" CG"));
                        context.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 66.0) == 0) {
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:485");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("update `user` set c_rawmaterial=c_rawmaterial-(rawmaterial*0.3) where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[21],
                                "-30% "
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1727_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1732_".concat(Caster.toString(context.us().get(keys[1])))}))));
                        context.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 65.0) == 0) {
                        context.write("\r\n\t\t");
                        context.outputStart();
                        try {
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                                    "/var/www/html/ucc/s_sc_artifact.cfm:491");
                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(keys[9]));
                                int doStartTag = query.doStartTag();
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);
                                    try {
                                        do {
                                            context.write("update `user` set c_ore=c_ore-(ore*0.25) where id=");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                        query.doCatch(t);
                                    } finally {
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }
                                        query.doFinally();
                                    }
                                }
                                if (query.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(query);
                            }
                        } finally {
                            context.outputEnd();
                        }
                        context.write("\r\n\t\t");
                        context.us()
                                .set(keys[21],
                                "-25% "
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1727_".concat(Caster.toString(context.us().get(keys[1])))})))
                                .concat(" ").concat(Caster.toString(context.us().get(keys[8]))).concat(" ")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1733_".concat(Caster.toString(context.us().get(keys[1])))}))));
                        context.write("\r\n\t\t\r\n\t\t\r\n\t\t");
                        context.us().set(keys[22], ConstantsDouble._1);
                        context.write("\r\n\r\n\t");
                    } else if (Operator.compare(context.urlScope().get(KeyConstants._ID), 28.0) == 0
                            && Operator.compare(context.us().get(keys[6]), context.sessionScope().get(keys[7])) == 0) {
                        context.write("\r\n\t\t");
                        // Item 28 works only for self-use and only reveals a good. One roll in
                        // five succeeds, and nothing is stored in user_good for the good found.
                        if (Operator.compare(RandRange.call(context, 1.0, 5.0), 1.0) != 0) {
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[21],
                                    Evaluate.call(context,
                                    new Object[]{"application.langc635_"
                                    .concat(Caster.toString(context.us().get(keys[1])))}));
                            context.write("\r\n\t\t\t\r\n\t\t");
                        } else {
                            context.write("\r\n\t\t\t");
                            // TEMPUSEMSG is cleared so that the concatenation below starts from
                            // empty text.
                            context.us().set(keys[21], "");
                            context.write("\r\n\t\t\t\r\n\r\n\t\t\t");
                            context.us().set(keys[32], Caster.toRef(RandRange.call(context, 1.0, 20.0)));
                            context.write("\r\n\t\t\t");
                            // A roll of 1 to 20 picks the tier: 1 gives tier 4 (5%), 2 to 3 tier 3
                            // (10%), 4 to 7 tier 2 (20%), and anything else tier 1 (65%).
                            if (Operator.compare(context.us().get(keys[32]), 1.0) == 0) {
                                context.us().set(keys[60], ConstantsDouble._4);
                            } else if (Operator.compare(context.us().get(keys[32]), 3.0) <= 0) {
                                context.us().set(keys[60], ConstantsDouble._3);
                            } else if (Operator.compare(context.us().get(keys[32]), 7.0) <= 0) {
                                context.us().set(keys[60], ConstantsDouble._2);
                            } else {
                                context.us().set(keys[60], ConstantsDouble._1);
                            }
                            context.write("\r\n\t\t\t");
                            // The good is drawn from the tier list in the same way as for item 58,
                            // but without the substitution of index 9.
                            context.us()
                                    .set(keys[32],
                                    Caster.toRef(RandRange.call(context, 1.0,
                                    Caster.toDoubleValue(Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_good_hard"
                                    .concat(Caster.toString(context.us().get(keys[60]))).concat("_total")})))));
                            context.write("\r\n\t\t\t");
                            context.us()
                                    .set(keys[59],
                                    Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_good_hard"
                                    .concat(Caster.toString(context.us().get(keys[60]))).concat("_")
                                    .concat(Caster.toString(context.us().get(keys[32])))}));
                            context.write("\r\n\t\t\t");
                            // The message lists the good's name, its value in parentheses and the
                            // good's _map text.
                            context.us()
                                    .set(keys[21],
                                    Caster.toString(context.us().get(keys[21]))
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_good_"
                                    .concat(Caster.toString(context.us().get(keys[59]))).concat("_name")})).concat(" (")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_good_"
                                    .concat(Caster.toString(context.us().get(keys[59]))).concat("_value")})))
                                    .concat(") ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_good_"
                                    .concat(Caster.toString(context.us().get(keys[59]))).concat("_map")})))));
                            context.write("\r\n\t\t");
                        }
                        context.write("\r\n\r\n\t");
                    } else {
                        context.write("\r\n\t\t");
                        // Any other url.id ends here with the langd277 notice, and the unit is
                        // still spent below.
                        context.us()
                                .set(keys[21],
                                Evaluate.call(context,
                                new Object[]{"application.langd277_".concat(Caster.toString(context.us().get(keys[1])))}));
                        context.write("\r\n\t\t\r\n\t");
                    }
                    context.write("\r\n\r\n\t");
                    context.outputStart();
                    try {
                        // Runs after every item branch. The decremented TEMPAMOUNT is stored in
                        // column g<url.id> of the acting user, not the target, so the unit is
                        // spent even for notice-only outcomes. With EVENTFLAG set, an event row of
                        // type 3 for the target is inserted into events<last digit of
                        // TEMPID><SERVER>.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_sc_artifact.cfm:517");
                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(keys[9]));
                            int doStartTag = query.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);
                                try {
                                    do {
                                        context.write("\r\n\tupdate user_good set g");
                                        // url.id is cast to an integer to build the column name,
                                        // so 12.0 and 12 both address g12.
                                        context.writePSQ(Caster.toString(Caster.toIntValue(context.urlScope().get(KeyConstants._ID))));
                                        context.write("=");
                                        context.writePSQ(Caster.toString(context.us().get(keys[19])));
                                        context.write(" where id=");
                                        // The stock row written belongs to session.USERID, the
                                        // acting user, even when TEMPID names someone else.
                                        context.writePSQ(Caster.toString(context.sessionScope().get(keys[7])));
                                        context.write(";\r\n\t");
                                        // EVENTFLAG only needs to exist; its value is never
                                        // tested.
                                        if (ParameterExists.call(context, "EVENTFLAG")) {
                                            // The events table follows the same split as the col
                                            // tables: TEMPID 1234 on server 2 writes to events42.
                                            context.write("\r\n\tinsert into events");
                                            context.writePSQ(Right.call(context,
                                                    Caster.toString(context.us().get(keys[6])), 1.0));
                                            context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
                                            context.write(" (userid, datetime, type, name)\r\n\tvalues (");
                                            context.writePSQ(Caster.toString(context.us().get(keys[6])));
                                            context.write(", ");
                                            context.writePSQ(Caster.toString(CreateODBCDateTime.call(context,
                                                    Now.call(context))));
                                            context.write(", 3, '");
                                            // The actor's name is prefixed and underlined only
                                            // when the target is someone else, so self-use events
                                            // start with the colon.
                                            if (Operator.compare(context.sessionScope().get(keys[7]),
                                                    context.us().get(keys[6])) != 0) {
                                                context.write("<u>");
                                                context.writePSQ(Caster.toString(context.sessionScope().get(keys[5])));
                                                context.write("</u>");
                                            }
                                            context.write(": ");
                                            // The trimmed TEMPUSEMSG becomes the quoted name
                                            // value. writePSQ doubles any single quote in it, so
                                            // the literal stays intact.
                                            context.writePSQ(Trim.call(context,
                                                    Caster.toString(context.us().get(keys[21]))));
                                            context.write("')\r\n\t");
                                        }
                                        context.write("\r\n\t");
                                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable t) {
                                    query.doCatch(t);
                                } finally {
                                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                        context.popBody();
                                    }
                                    query.doFinally();
                                }
                            }
                            if (query.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }
                    context.write("\r\n\r\n\t");
                    // TEMPUSEMSG is printed only when some branch defined it. The colony-limit
                    // refusal prints its own text instead.
                    if (ParameterExists.call(context, "TEMPUSEMSG")) {
                        context.outputStart();
                        try {
                            context.write(Caster.toString(context.us().get(keys[21])));
                            context.write("<Br>&nbsp;<br>");
                        } finally {
                            context.outputEnd();
                        }
                    }
                    context.write("\r\n\t");
                    // KILLCOLCACHEFLAG, raised by the colony-changing branches, runs
                    // s_endturn_uc_col.cfm through cfmodule and then the s_cal_power custom tag,
                    // in that order.
                    if (ParameterExists.call(context, "KILLCOLCACHEFLAG")) {
                        context.write("\r\n\t\t");
                        // cfmodule runs the template as a custom tag with its own variables,
                        // receiving only the template attribute set below.
                        Module module = (Module) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Module", "cfmodule", 1,
                                "/var/www/html/ucc/s_sc_artifact.cfm:527");
                        try {
                            module.hasBody(false);
                            module.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                            module.doStartTag();
                            if (module.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(module);
                        }
                        context.write("\r\n\t\t");
                        // The cf_ tag with appendix s_cal_power calls the custom tag of that name
                        // without attributes or body.
                        CFTag tag = (CFTag) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_sc_artifact.cfm:528");
                        try {
                            tag.setAppendix("s_cal_power");
                            tag.hasBody(false);
                            tag.doStartTag();
                            if (tag.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(tag);
                        }
                        context.write("\r\n\t");
                    }
                    context.write("\r\n\r\n");
                }
                context.write("\r\n");
            }
            context.write("\r\n\r\n");
        }
        context.write("\r\n\r\n");
        // Switches cfoutputonly back off on every normal exit from call, including the tournament
        // notice and the error outcomes. An Abort or exception skips it.
        Setting closingSetting = (Setting) ((PageContextImpl) context)
                .use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_sc_artifact.cfm:536");
        try {
            closingSetting.hasBody(false);
            closingSetting.setEnablecfoutputonly("no");
            closingSetting.doStartTag();
            if (closingSetting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl) context).reuse(closingSetting);
        }
        context.write("\r\n");
        return null;
    }

    /**
     * The page defines no functions, so there is nothing to dispatch and null is returned.
     */
    public final Object udfCall(PageContext context, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * No thread bodies exist on this page, so nothing runs.
     */
    public final void threadCall(PageContext context, int threadIndex) throws Throwable {}

    /**
     * With no function arguments to supply, the default passed in is returned unchanged.
     */
    public final Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Fills keys in the exact order in which call indexes it. Inserting, removing or reordering an
     * entry changes which scope variable every keys[n] in call refers to; moving TEMPID away from
     * position 6, for example, redirects every read of the target id.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{KeyImpl.intern("SERVER"), KeyImpl.intern("XW"), KeyImpl.intern("OVERMINDFLAG"),
                KeyImpl.intern("ERRORMSG"), KeyImpl.intern("NIC"), KeyImpl.intern("USERNAME"), KeyImpl.intern("TEMPID"),
                KeyImpl.intern("USERID"), KeyImpl.intern("TEMPNIC"), KeyImpl.intern("DS"), KeyImpl.intern("RC"),
                KeyImpl.intern("REMOTE_ADDR"), KeyImpl.intern("CONIP"), KeyImpl.intern("GETNIC"),
                KeyImpl.intern("LASTCOOKIE"), KeyImpl.intern("CFTOKEN2"), KeyImpl.intern("LASTCOOKIE2"),
                KeyImpl.intern("LASTIP"), KeyImpl.intern("ERRORFLAG"), KeyImpl.intern("TEMPAMOUNT"),
                KeyImpl.intern("E47"), KeyImpl.intern("TEMPUSEMSG"), KeyImpl.intern("EVENTFLAG"),
                KeyImpl.intern("TEMPTURN"), KeyImpl.intern("TEMPTASKID"), KeyImpl.intern("S_TICK"),
                KeyImpl.intern("TICK"), KeyImpl.intern("GETUSER"), KeyImpl.intern("TEMPTICK"),
                KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("SERVERSPEED"), KeyImpl.intern("TEMPVALUE"),
                KeyImpl.intern("TEMP1"), KeyImpl.intern("TEMP2"), KeyImpl.intern("SERVER_TYPE"),
                KeyImpl.intern("GETUSERCOL"), KeyImpl.intern("COLONYCOUNT"), KeyImpl.intern("RACE"),
                KeyImpl.intern("KILLCOLCACHEFLAG"), KeyImpl.intern("FINDCOLFLAG"), KeyImpl.intern("TEMPMINUS"),
                KeyImpl.intern("GETI"), KeyImpl.intern("DOQUERY61"), KeyImpl.intern("MINING"),
                KeyImpl.intern("TEMPMINING"), KeyImpl.intern("INDUSTRY"), KeyImpl.intern("TEMPINDUSTRY"),
                KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("TEMPCOMMERCIAL"), KeyImpl.intern("AGRICULTURE"),
                KeyImpl.intern("TEMPAGRICULTURE"), KeyImpl.intern("HOUSING"), KeyImpl.intern("TEMPHOUSING"),
                KeyImpl.intern("GETC"), KeyImpl.intern("POP"), KeyImpl.intern("LOYALTY"), KeyImpl.intern("TEMPRAN"),
                KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("TEMPAMOUNT2"), KeyImpl.intern("GOODID"),
                KeyImpl.intern("TEMPHARD"), KeyImpl.intern("TEMPGOOD"), KeyImpl.intern("GETGOOD"),
                KeyImpl.intern("TOTAL")};
    }
}
