/*
 * Lets a player hand 100,000 planets from one of their colonies to another player named in a form,
 * then shows either a completion screen or the gift form. call() derives PLANETLEFT from VAR1
 * under P and, only when form field NIC200 was posted, runs an ordered chain of checks in which
 * the first failure sets ERRORMSG. A request that passes every check updates session and client
 * values and sends one batch of SQL statements. The rendered screen depends on PLANETLEFT, so a
 * gift that uses up the remainder already shows the completion screen in the same response.
 */
package text.p;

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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

/**
 * One instance serves every request. Per-request data lives in the PageContext and its scopes,
 * while keys is filled once in the constructor and only read afterwards.
 */
public final class _200_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned variable names, used by position as keys[n] throughout call(). Reordering the list
     * in initKeys changes which variable each keys[n] reads or writes.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public _200_cfm$cf(PageSource ps) {
        // Must run before anything else, because call() reads keys on every request and no other
        // code fills it.
        initKeys();
        this.imports = new ImportDefintion[0];
        // No user-defined functions are declared, which matches udfCall returning null and
        // udfDefaultValue handing back its default.
        udfs = new UDFProperties[0];
        ((PageImpl) this).setPageSource(ps);
    }

    /**
     * getVersion and the source, compile and hash getters below return fixed literals rather than
     * reading anything from the page source.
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
        return 1587241058490L;
    }

    @Override
    public final long getSourceLength() {
        return 8925L;
    }

    @Override
    public final long getCompileTime() {
        return 1587241060042L;
    }

    @Override
    public final int getHash() {
        return -1335004589;
    }

    /**
     * Runs once per request: it sets up defaults, handles a posted gift, and then renders. Every
     * scope and database change happens before the final HTML that depends on it is written.
     */
    @Override
    public final Object call(PageContext caller) throws Throwable {

        // PLANETLEFT is 5,000,000 minus VAR1 under P. With VAR1 at 4,950,000 it is 50,000; with
        // VAR1 at 5,200,000 it is -200,000 until the check below clamps it.
        caller.us().set(keys[0], Operator.minusRef(Caster.toDouble(5.0E6D),
                caller.get(caller.us().getCollection(KeyConstants._P), keys[1])));

        caller.write("\r\n");
        // A negative remainder is reset to 0, so the later tests for 0 and <= 0, the form's count
        // and the activate branch in the SQL all see zero as the floor.
        boolean ifCondition = Operator.compare(caller.us().get(keys[0]), 0D) < 0;

        if (ifCondition) {
            caller.us().set(keys[0], ConstantsDouble._0);
        }

        caller.write("\r\n");
        // GIVEPLANET sets the size of every gift. The free-planet test, each scope and column
        // change and the 'k planets' label all derive from it, but the event text written to the
        // database spells out 100,000 itself.
        caller.us().set(keys[2], Caster.toDouble(100000.0D));

        caller.write("\r\n");
        // ERRORMSG starts empty. The rendering branches test its length, so a message box appears
        // only when a check fails or a gift succeeds.
        caller.us().set(keys[3], "");

        caller.write("\r\n\r\n");
        // outputEnd sits in the finally block, so every outputStart is matched even when an
        // Evaluate call throws.
        caller.outputStart();

        try {
            // Display texts are chosen by appending the XW value to a fixed application variable
            // name. Evaluate throws if that variable does not exist.
            caller.write(Caster.toString(Evaluate.call(caller,
                    new Object[] { "application.langd1216_".concat(Caster.toString(caller.us().get(keys[4]))) })));

            // The help link is fixed markup with nothing computed in it.
            caller.write(" <a href=/wiki/?/v/Overmind_Project target=_blank><img src=i/w/help.gif> ");
            caller.write(Caster.toString(Evaluate.call(caller,
                    new Object[] { "application.langd1217_".concat(Caster.toString(caller.us().get(keys[4]))) })));

            caller.write("</a><br><br>");
        }

        finally {
            caller.outputEnd();
        }

        caller.write("\r\n\r\n\r\n");
        // All gift handling runs only when the post carries NIC200. Without it, the page only
        // renders.
        ifCondition = ParameterExists.call(caller, "form.NIC200");

        if (ifCondition) {
            caller.write("\r\n\t");

            // cfparam client.p200 with an empty default
            Object p200Value = VariableInterpreter.getVariableEL(caller, "client.p200", NullSupportHelper.NULL(caller));
            // The flag tells subparam whether the value came from the default.
            boolean p200Defaulted = false;
            // The value is compared by identity with the NULL sentinel passed to getVariableEL. An
            // existing but empty client.p200 keeps its value, and only a missing one gets the
            // empty default that the later ListFind and ListAppend calls rely on.
            if (NullSupportHelper.NULL(caller) == p200Value) {
                p200Value = "";
                p200Defaulted = true;
            }
            ((PageContextImpl) caller).subparam("any", "client.p200",
                    p200Value, Double.NaN, Double.NaN, (String) null, -1, p200Defaulted);

            caller.write("\r\n\t");
            // TEMPNIC is the trimmed name cut to 20 characters, the same limit as the input's
            // maxlength. For '  Vega  ' it is 'Vega'.
            caller.us().set(keys[5],
                    Left.call(caller, Trim.call(caller, Caster.toString(caller.formScope().get(keys[6]))), 20D));

            caller.write("\r\n\t");
            caller.outputStart();

            try {
                // The Query tag is taken from the context's pool and handed back by reuse in the
                // finally block, whatever the outcome.
                Query ct = (Query) ((PageContextImpl) caller).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/200.cfm:12");

                try {
                    ct.hasBody(true);
                    ct.setDatasource(caller.us().get(keys[7]));
                    // The result is stored as u. The recordcount, ID, FEDID and PLANETCOUNT reads
                    // below all come from it.
                    ct.setName("u");

                    // Follows the JSP tag lifecycle: start, an optional repeated body, then end.
                    int action = ct.doStartTag();

                    // SKIP_BODY means no SQL text is built, and control goes straight to doEndTag.
                    if (action != Tag.SKIP_BODY) {
                        // initBody makes the following writes build the tag's SQL text instead of
                        // page output.
                        caller.initBody(ct, action);
                        try {
                            do {
                                caller.write("select id,planetcount,fedid from `user` where nic='");
                                // Variable parts go through writePSQ and fixed SQL through write.
                                // The quotes around the name are part of the fixed text.
                                caller.writePSQ(Caster.toString(caller.us().get(keys[5])));

                                caller.write("' and server=");
                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));
                            } while (ct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }

                        catch (Throwable t) {
                            // Errors thrown while the body is built are handed to the tag's
                            // doCatch, and doFinally runs in every case.
                            ct.doCatch(t);
                        }

                        finally {
                            // popBody undoes initBody only when a buffered body was pushed, that
                            // is, when the action was not EVAL_BODY_INCLUDE.
                            if (action != Tag.EVAL_BODY_INCLUDE)
                                caller.popBody();
                            ct.doFinally();
                        }
                    }

                    // A SKIP_PAGE result stops the rest of the page through an Abort with page
                    // scope.
                    if (ct.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                }

                finally {
                    ((PageContextImpl) caller).reuse(ct);
                }
            }

            finally {
                caller.outputEnd();
            }

            caller.write("\r\n\t");

            // First check: no user with that name exists on the session's server. Each later check
            // runs only if all earlier ones passed, and the first one that matches decides
            // ERRORMSG.
            ifCondition = Operator.compare(VariableUtilImpl.recordcount(caller, caller.us().getCollection(KeyConstants._U)), 0D) == 0;

            if (ifCondition) {
                caller.write("\r\n\t\t");
                caller.us().set(keys[3],
                        Evaluate.call(caller, new Object[] { "application.langd1218_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                caller.write("\r\n\t\t\r\n\t");
            } else {

                // Second check: the recipient's FEDID is non-empty and equal to FED in session.
                // Equality is tested only after the length test passes, so an empty FEDID never
                // counts as a match. For example, FEDID 7 with session FED 7 refuses the gift.
                ifCondition = Operator.compare(Len.call(caller, caller.get(caller.us().getCollection(KeyConstants._U), keys[9])), 0D) > 0;

                if (ifCondition) {

                    ifCondition = Operator.compare(caller.get(caller.us().getCollection(KeyConstants._U), keys[9]),
                            caller.sessionScope().get(keys[10])) == 0;
                }

                if (ifCondition) {
                    caller.write("\r\n\t\t");
                    caller.us().set(keys[3], Evaluate.call(caller,
                            new Object[] { "application.langd1219_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                    caller.write("\r\n\t\t\r\n\t");
                } else {

                    // Third check: recipients holding more than 200,000 planets are refused.
                    // Exactly 200,000 still passes.
                    ifCondition = Operator.compare(caller.get(caller.us().getCollection(KeyConstants._U), keys[11]), 200000D) > 0;

                    if (ifCondition) {
                        caller.write("\r\n\t\t");
                        caller.us().set(keys[3], Evaluate.call(caller,
                                new Object[] { "application.langd1220_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                        caller.write("\r\n\t\t\r\n\t");
                    } else {

                        // Fourth check: nothing is left to give once PLANETLEFT is 0, and the
                        // earlier clamp means it never goes below 0.
                        ifCondition = Operator.compare(caller.us().get(keys[0]), 0D) == 0;

                        if (ifCondition) {
                            caller.write("\r\n\t\t");
                            caller.us().set(keys[3], Evaluate.call(caller,
                                    new Object[] { "application.langd1221_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                            caller.write("\r\n\t\t\r\n\t");
                        } else {

                            // ParameterExists returns a boolean, and CFML treats false as equal to
                            // 'NO'. This branch therefore fires when no colony was selected.
                            ifCondition = Operator.compare(ParameterExists.call(caller, "form.COLID"), "NO") == 0;

                            if (ifCondition) {
                                caller.write("\r\n\t\t");
                                caller.us().set(keys[3], Evaluate.call(caller,
                                        new Object[] { "application.langd1222_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                                caller.write("\r\n\t\t\r\n\t");
                            } else {

                                // When the session holds no planet count for the chosen colony,
                                // this branch writes only whitespace and leaves ERRORMSG empty.
                                // Nothing is given and no message appears.
                                ifCondition = Operator.compare(IsDefined.call(caller, "session.col_"
                                        .concat(Caster.toString(caller.formScope().get(keys[12]))).concat("_planet")), "NO") == 0;

                                if (ifCondition) {
                                    caller.write("\r\n\t");
                                } else {

                                    // ListFind returns the 1-based position of the recipient ID in
                                    // client.p200, or 0 if absent. With client.p200 '12,57' and ID
                                    // 57 it returns 2, and the gift is refused as a repeat.
                                    ifCondition = Operator.compare(ListFind.call(caller,
                                            Caster.toString(caller.clientScope().get(keys[13])),
                                            Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)), ","), 0D) != 0;

                                    if (ifCondition) {
                                        caller.write("\r\n\t\t");
                                        // The message is built from the first text, the recipient
                                        // name, ' !<br>' and the second text, joined in that
                                        // order.
                                        caller.us().set(keys[3], Caster
                                                .toString(Evaluate.call(caller,
                                                        new Object[] {
                                                                "application.langd1223_".concat(Caster.toString(caller.us().get(keys[4])))
                                                        }))
                                                .concat(" ").concat(Caster.toString(caller.us().get(keys[5]))).concat(" !<br>")
                                                .concat(Caster.toString(Evaluate.call(caller,
                                                        new Object[] {
                                                                "application.langd1224_".concat(Caster.toString(caller.us().get(keys[4])))
                                                        }))));
                                        caller.write("\r\n\t\t\r\n\t");
                                    } else {
                                        // The five building counts are read through session names
                                        // built from the colony number. If any of them is missing,
                                        // Evaluate throws before any gift state changes.
                                        caller.write("\r\n\t\t");

                                        // free planets = planets minus all planets already assigned to buildings
                                        caller.us().set(keys[14], Operator.minusRef(
                                                Evaluate.call(caller, new Object[] { "session.col_"
                                                        .concat(Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12])))).concat("_planet") }),
                                                Operator.plusRef(
                                                        Operator.plusRef(
                                                                Operator.plusRef(
                                                                        Operator.plusRef(
                                                                                Evaluate.call(caller,
                                                                                        new Object[] { "session.col_".concat(
                                                                                                Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12]))))
                                                                                                .concat("_housing") }),
                                                                                Evaluate.call(caller,
                                                                                        new Object[] {
                                                                                                "session.col_".concat(
                                                                                                        Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12]))))
                                                                                                        .concat("_commercial")
                                                                                        })),
                                                                        Evaluate.call(caller, new Object[] { "session.col_".concat(
                                                                                Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12])))).concat("_agriculture") })),
                                                        Evaluate.call(caller,
                                                                new Object[] {
                                                                        "session.col_".concat(Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12]))))
                                                                                .concat("_industry")
                                                                })),
                                                Evaluate.call(caller,
                                                        new Object[] { "session.col_".concat(Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12]))))
                                                                .concat("_mining") }))));

                                        caller.write("\r\n\t\t");

                                        // Example: a colony with 400,000 planets and buildings of
                                        // 150,000 + 60,000 + 40,000 + 30,000 + 20,000 = 300,000
                                        // leaves FREEPLANET at 100,000. That is not below
                                        // GIVEPLANET, so the gift goes ahead; 99,999 free would be
                                        // refused.
                                        ifCondition = Operator.compare(caller.us().get(keys[14]), caller.us().get(keys[2])) < 0;

                                        if (ifCondition) {
                                            caller.write("\r\n\t\t\t");

                                            caller.us().set(keys[3], Evaluate.call(caller, new Object[] {
                                                    "application.langd1225_".concat(Caster.toString(caller.us().get(keys[4]))) }));
                                            caller.write("\r\n\t\t\t\r\n\t\t");
                                        } else {

                                            caller.write("\r\n\t\t\t");

                                            // Scope values are reduced before the SQL batch runs,
                                            // because the batch writes session PLANETCOUNT
                                            // directly into the sender's row and needs the
                                            // post-gift number.
                                            caller.sessionScope().set(keys[11],
                                                    Operator.minusRef(caller.sessionScope().get(keys[11]), caller.us().get(keys[2])));

                                            caller.write("\r\n\t\t\t");

                                            // The colony's session planet count drops by the same
                                            // amount, so the form listing and later FREEPLANET
                                            // checks agree with the database.
                                            caller.setVariable(
                                                    "session.col_".concat(Caster.toString(caller.formScope().get(keys[12])))
                                                            .concat("_planet"),
                                                    Operator.minusRef(Evaluate.call(caller, new Object[] {
                                                            "session.col_".concat(Caster.toString(caller.formScope().get(keys[12])))
                                                                    .concat("_planet") }),
                                                            caller.us().get(keys[2])));

                                            caller.write("\r\n\t\t\t");

                                            // PLANETLEFT drops by the gift amount. For example,
                                            // 50,000 left minus 100,000 gives -50,000, which is
                                            // clamped to 0 next.
                                            caller.us().set(keys[0], Operator.minusRef(caller.us().get(keys[0]), caller.us().get(keys[2])));

                                            caller.write("\r\n\t\t\t");
                                            ifCondition = Operator.compare(caller.us().get(keys[0]), 0D) < 0;

                                            if (ifCondition) {
                                                caller.us().set(keys[0], ConstantsDouble._0);
                                            }

                                            caller.write("\r\n\t\t\t");

                                            // Adding the recipient ID to client.p200 is what lets
                                            // the repeat check above refuse a second gift to the
                                            // same player. Entries are separated by commas.
                                            caller.clientScope().set(keys[13],
                                                    ListAppend.call(caller, Caster.toString(caller.clientScope().get(keys[13])),
                                                            Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)), ","));

                                            caller.write("\r\n\t\t\t");

                                            // On success, ERRORMSG carries the confirmation text
                                            // followed by the recipient name, and it is displayed
                                            // in the same box as an error.
                                            caller.us().set(keys[3],
                                                    Caster.toString(Evaluate.call(caller, new Object[] {
                                                            "application.langd1226_".concat(Caster.toString(caller.us().get(keys[4]))) }))
                                                            .concat(" ").concat(Caster.toString(caller.us().get(keys[5]))));

                                            caller.write("\r\n\t\t\t\r\n\t\t\t");
                                            caller.outputStart();

                                            try {
                                                // A second pooled Query tag, without a name, used
                                                // only to send the update batch.
                                                Query ct = (Query) ((PageContextImpl) caller).use("lucee.runtime.tag.Query", "cfquery", 0,
                                                        "/var/www/html/ucc/text/p/200.cfm:45");

                                                try {
                                                    ct.hasBody(true);
                                                    ct.setDatasource(caller.us().get(keys[7]));
                                                    int action = ct.doStartTag();

                                                    if (action != Tag.SKIP_BODY) {
                                                        caller.initBody(ct, action);
                                                        try {
                                                            do {
                                                                // Several statements separated by semicolons are
                                                                // built into one query text and sent together
                                                                // through this tag.
                                                                caller.write("\r\n\t\t\t\tupdate col");
                                                                // Table names are 'col' plus the last character of
                                                                // session USERID plus session SERVER. USERID 1234 on
                                                                // SERVER 2 yields col42.
                                                                caller.writePSQ(Right.call(caller,
                                                                        Caster.toString(caller.sessionScope().get(keys[15])), 1D));

                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));

                                                                caller.write("\r\n\t\t\t\tset planet=planet-");
                                                                caller.writePSQ(Caster.toString(caller.us().get(keys[2])));

                                                                caller.write("\r\n\t\t\t\twhere id=");
                                                                caller.writePSQ(Caster.toString(Caster.toLongValue(caller.formScope().get(keys[12]))));

                                                                // The recipient's table follows the same naming
                                                                // rule, using the recipient ID.
                                                                caller.write(";\r\n\t\t\t\tupdate col");
                                                                caller.writePSQ(Right.call(caller, Caster.toString(
                                                                        caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1D));

                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));

                                                                caller.write("\r\n\t\t\t\tset planet=planet+");
                                                                caller.writePSQ(Caster.toString(caller.us().get(keys[2])));

                                                                // The planets go to the recipient's colony with the
                                                                // lowest id in that table.
                                                                caller.write("\r\n\t\t\t\twhere id in (select min(id) from col");
                                                                caller.writePSQ(Right.call(caller, Caster.toString(
                                                                        caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1D));

                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));

                                                                caller.write(" where userid=");
                                                                caller.writePSQ(Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)));

                                                                // The sender's count is set to the already reduced
                                                                // session PLANETCOUNT, while the recipient's count
                                                                // is incremented inside the SQL.
                                                                caller.write(");\r\n\t\t\t\tupdate `user`\r\n\t\t\t\tset planetcount=");
                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[11])));

                                                                caller.write(", shipupdate=shipupdate+1\r\n\t\t\t\twhere id=");
                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                                caller.write(";\r\n\t\t\t\tupdate `user`\r\n\t\t\t\tset planetcount=planetcount+");
                                                                caller.writePSQ(Caster.toString(caller.us().get(keys[2])));

                                                                caller.write(", shipupdate=shipupdate+1\r\n\t\t\t\twhere id=");
                                                                caller.writePSQ(Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)));

                                                                // CONCAT appends ',3' to the tasklog of the
                                                                // recipient's row.
                                                                caller.write(";\r\n\t\t\t\tupdate user_online\r\n\t\t\t\tset tasklog=CONCAT(tasklog,',3'), task2='1'\r\n\t\t\t\twhere id=");
                                                                caller.writePSQ(Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)));

                                                                // The event table name follows the same rule:
                                                                // 'events' plus the last character of the ID plus
                                                                // SERVER.
                                                                caller.write(";\r\n\t\t\t\tinsert into events");
                                                                caller.writePSQ(Right.call(caller,
                                                                        Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1D));

                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));

                                                                caller.write(" (userid, datetime, name, type)\r\n\t\t\t\tvalues (");
                                                                caller.writePSQ(Caster.toString(caller.get(caller.us().getCollection(KeyConstants._U), KeyConstants._ID)));

                                                                caller.write(",");
                                                                caller.writePSQ(Caster.toString(Now.call(caller)));

                                                                caller.write(",'<u>");
                                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                                // The event text is a literal and does not change
                                                                // with GIVEPLANET.
                                                                caller.write("</u> gave you 100,000 planets',9);\r\n\t\t\t\tupdate project_user set var1=var1+");
                                                                caller.writePSQ(Caster.toString(caller.us().get(keys[2])));

                                                                caller.write(" ");
                                                                // This uses PLANETLEFT after the decrement above, so
                                                                // the gift that brings it to 0 also stamps activate
                                                                // on the row whose id is the ID under P.
                                                                ifCondition = Operator.compare(caller.us().get(keys[0]), 0D) <= 0;

                                                                if (ifCondition) {
                                                                    caller.write(",activate=");
                                                                    caller.writePSQ(Caster.toString(Now.call(caller)));
                                                                }

                                                                caller.write(" where id=");
                                                                caller.writePSQ(Caster.toString(caller.get(caller.us().getCollection(KeyConstants._P), KeyConstants._ID)));

                                                                caller.write(";\r\n\t\t\t\t");
                                                            } while (ct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        }

                                                        catch (Throwable t) {
                                                            ct.doCatch(t);
                                                        }

                                                        finally {
                                                            if (action != Tag.EVAL_BODY_INCLUDE)
                                                                caller.popBody();
                                                            ct.doFinally();
                                                        }
                                                    }

                                                    // Same page-abort handling as the first query.
                                                    if (ct.doEndTag() == Tag.SKIP_PAGE) {
                                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                    }
                                                }

                                                finally {
                                                    ((PageContextImpl) caller).reuse(ct);
                                                }
                                            }

                                            finally {
                                                caller.outputEnd();
                                            }

                                            caller.write("\r\n\t\t\t");
                                            // TEMPACTIVATE is set to now. The completion branch
                                            // below then finds it already defined, skips its
                                            // default, and counts the waiting period from this
                                            // moment.
                                            caller.us().set(keys[16], Now.call(caller));

                                            caller.write("\r\n\t\t");
                                        }

                                        caller.write("\r\n\t");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            caller.write("\r\n");
        }

        caller.write("\r\n\r\n");

        // A value of 0 or less selects the completion screen. Because PLANETLEFT was updated
        // above, a gift that finishes the project shows this screen in the same response.
        ifCondition = Operator.compare(caller.us().get(keys[0]), 0D) <= 0;

        if (ifCondition) {
            caller.write("\r\n\t");

            // Any pending error or success message is shown first, in its own box.
            ifCondition = Operator.compare(Len.call(caller, caller.us().get(keys[3])), 0D) > 0;

            if (ifCondition) {
                caller.outputStart();

                try {
                    caller.write(
                            "<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

                    caller.write(Caster.toString(caller.us().get(keys[3])));

                    caller.write("</td></tr></table></td></tr></table><br><br>");
                }

                finally {
                    caller.outputEnd();
                }
            }

            caller.write("\r\n\t");

            // '201' in session R_PROJECT means that project was already added, so only its note is
            // shown.
            ifCondition = Operator.compare(ListFind.call(caller,
                    Caster.toString(caller.sessionScope().get(keys[17])), "201", ","), 0D) > 0;

            if (ifCondition) {
                caller.write("\r\n\t\t");
                caller.outputStart();

                try {
                    // Same box markup as the message box, here holding the note for a project that
                    // was already added.
                    caller.write(
                            "<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

                    caller.write(Caster.toString(Evaluate.call(caller,
                            new Object[] { "application.langd1227_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                    caller.write("</td></tr></table></td></tr></table><br><br>");
                }

                finally {
                    caller.outputEnd();
                }

                caller.write("\r\n\t");
            } else {
                caller.write("\r\n\t\t");

                // cfparam tempactivate, defaulting to the project's activation date
                Object tempActivateValue = VariableInterpreter.getVariableEL(caller, "tempactivate", NullSupportHelper.NULL(caller));
                boolean tempActivateDefaulted = false;
                if (NullSupportHelper.NULL(caller) == tempActivateValue) {
                    // The default comes from ACTIVATE under P. A null there throws, because the
                    // parameter is then required.
                    Object defaultValue = caller.get(caller.us().getCollection(KeyConstants._P), keys[18]);
                    if (defaultValue == null) {
                        throw new ExpressionException(new StringBuilder("The required parameter [")
                                .append("tempactivate").append("] was not provided.").toString());
                    }
                    tempActivateValue = defaultValue;
                    tempActivateDefaulted = true;
                }
                ((PageContextImpl) caller).subparam("any", "tempactivate",
                        tempActivateValue, Double.NaN, Double.NaN, (String) null, -1, tempActivateDefaulted);

                caller.write("\r\n\t\t");
                // DateDiff counts hours from TEMPACTIVATE to now, and 168 hours is seven days. An
                // activation 200 hours ago passes; one 100 hours ago shows the countdown.
                ifCondition = Operator.compare(
                        DateDiff.call(caller, "h", Caster.toDate(caller.us().get(keys[16]), caller.getTimeZone()), Now.call(caller)),
                        168D) >= 0;

                if (ifCondition) {
                    caller.write("\r\n\t\t\t");

                    // url.CO marks the second step; the button below adds co=1 to its link.
                    ifCondition = ParameterExists.call(caller, "url.CO");

                    if (ifCondition) {
                        caller.write("\r\n\t\t\t\t");

                        // The same list test is repeated right before the list is changed.
                        ifCondition = Operator.compare(ListFind.call(caller,
                                Caster.toString(caller.sessionScope().get(keys[17])), "201", ","), 0D) == 0;

                        if (ifCondition) {
                            caller.write("\r\n\t\t\t\t\t");

                            // Appending before the update means the SQL writes the new list. '105'
                            // becomes '105,201', and an empty list becomes '201'.
                            caller.sessionScope().set(keys[17],
                                    ListAppend.call(caller, Caster.toString(caller.sessionScope().get(keys[17])), "201", ","));

                            caller.write("\r\n\t\t\t\t\t");
                            caller.outputStart();

                            try {
                                // Pooled Query tag whose result is stored as p2.
                                Query ct = (Query) ((PageContextImpl) caller).use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/text/p/200.cfm:80");

                                try {
                                    ct.hasBody(true);
                                    ct.setDatasource(caller.us().get(keys[7]));
                                    // The recordcount of p2 decides below whether a project_user
                                    // row has to be inserted.
                                    ct.setName("p2");

                                    int action = ct.doStartTag();

                                    if (action != Tag.SKIP_BODY) {
                                        caller.initBody(ct, action);
                                        try {
                                            do {
                                                // Looks up whether the player already has a
                                                // project_user row for project 201.
                                                caller.write("select id from project_user where userid=");
                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                caller.write(" and project=201");
                                            } while (ct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }

                                        catch (Throwable t) {
                                            ct.doCatch(t);
                                        }

                                        finally {
                                            if (action != Tag.EVAL_BODY_INCLUDE)
                                                caller.popBody();
                                            ct.doFinally();
                                        }
                                    }

                                    if (ct.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }

                                finally {
                                    ((PageContextImpl) caller).reuse(ct);
                                }
                            }

                            finally {
                                caller.outputEnd();
                            }

                            caller.write("\r\n\t\t\t\t\t");
                            caller.outputStart();

                            try {
                                Query ct = (Query) ((PageContextImpl) caller).use("lucee.runtime.tag.Query", "cfquery", 0,
                                        "/var/www/html/ucc/text/p/200.cfm:81");

                                try {
                                    ct.hasBody(true);
                                    ct.setDatasource(caller.us().get(keys[7]));
                                    // Unnamed query that sends the list update and, when p2 was
                                    // empty, the insert pair in the same statement text.
                                    int action = ct.doStartTag();

                                    if (action != Tag.SKIP_BODY) {
                                        caller.initBody(ct, action);
                                        try {
                                            do {
                                                // Stores the whole session list in the R_PROJECT
                                                // column of the player's row.
                                                caller.write("update `user` set r_project = '");
                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[17])));

                                                caller.write("' where id=");
                                                caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                caller.write("; ");
                                                // If p2 returned rows, the project row already
                                                // exists. The insert and its event are then skipped,
                                                // and only the list update runs.
                                                ifCondition = Operator.compare(VariableUtilImpl.recordcount(caller, caller.us().getCollection(keys[19])), 0D) == 0;

                                                if (ifCondition) {
                                                    caller.write(
                                                            "insert into project_user (userid, project, activate, finishflag) values (");
                                                    caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                    caller.write(", 201, ");
                                                    caller.writePSQ(Caster.toString(Now.call(caller)));

                                                    caller.write(
                                                            ", 1); insert into events");
                                                    caller.writePSQ(Right.call(caller,
                                                            Caster.toString(caller.sessionScope().get(keys[15])), 1D));

                                                    caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[8])));

                                                    caller.write(" (userid, datetime, name, type) values (");
                                                    caller.writePSQ(Caster.toString(caller.sessionScope().get(keys[15])));

                                                    caller.write(",");
                                                    caller.writePSQ(Caster.toString(Now.call(caller)));

                                                    // The event row is written with type 9, like the
                                                    // gift event above.
                                                    caller.write(",'Overmind Loktar Project appears',9)");
                                                }

                                            } while (ct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }

                                        catch (Throwable t) {
                                            ct.doCatch(t);
                                        }

                                        finally {
                                            if (action != Tag.EVAL_BODY_INCLUDE)
                                                caller.popBody();
                                            ct.doFinally();
                                        }
                                    }

                                    if (ct.doEndTag() == Tag.SKIP_PAGE) {
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }

                                finally {
                                    ((PageContextImpl) caller).reuse(ct);
                                }
                            }

                            finally {
                                caller.outputEnd();
                            }

                            caller.write("\r\n\t\t\t\t\t");
                            caller.outputStart();

                            try {
                                caller.write(
                                        "<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

                                // Confirmation text shown after the project was added.
                                caller.write(Caster.toString(Evaluate.call(caller, new Object[] {
                                        "application.langd1228_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                                caller.write("</td></tr></table></td></tr></table><br><br>");
                            }

                            finally {
                                caller.outputEnd();
                            }

                            caller.write("\r\n\t\t\t\t");
                        } else {

                            caller.write("\r\n\t\t\t\t\t");
                            caller.outputStart();

                            try {
                                caller.write(
                                        "<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

                                caller.write(Caster.toString(Evaluate.call(caller,
                                        new Object[] { "application.langd1227_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                                caller.write("</td></tr></table></td></tr></table><br><br>");
                            }

                            finally {
                                caller.outputEnd();
                            }

                            caller.write("\r\n\t\t\t\t");
                        }

                        caller.write("\r\n\t\t\t");
                    } else {

                        caller.write("\r\n\t\t\t\t");
                        caller.outputStart();

                        try {
                            // Without url.CO, a button offers the second step. Its link repeats
                            // the current url values and adds co=1.
                            caller.write("<br><div align=center><input type=button value=\" ");
                            caller.write(Caster.toString(Evaluate.call(caller,
                                    new Object[] { "application.langd1229_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                            caller.write(" \" onclick=\"document.location='");
                            caller.write(Caster.toString(caller.us().get(keys[20])));

                            caller.write("?");
                            // The RANURL url value is written immediately before 'f=' with no
                            // separator of its own. Each url value goes through urlAttr because it
                            // lands inside an HTML attribute.
                            caller.write(urlAttr(Caster.toString(caller.urlScope().get(keys[21]))));

                            caller.write("f=");
                            caller.write(urlAttr(Caster.toString(caller.urlScope().get(KeyConstants._F))));

                            caller.write("&id=");
                            caller.write(urlAttr(Caster.toString(caller.urlScope().get(KeyConstants._ID))));

                            caller.write("&co=1';\"></div>");
                        }

                        finally {
                            caller.outputEnd();
                        }

                        caller.write("\r\n\t\t\t");
                    }

                    caller.write("\r\n\t\t");
                } else {

                    caller.write("\r\n\t\t\t");
                    caller.outputStart();

                    try {
                        // The waiting period is not over, so the page shows how many hours remain.
                        caller.write("<table class=bodybox align=center width=60%><tr><td>");

                        caller.write(Caster.toString(Evaluate.call(caller,
                                new Object[] { "application.langd1230_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                        caller.write(" ");
                        // Remaining hours are 169 minus elapsed hours, truncated toward zero. 100
                        // elapsed shows 69, and 0 elapsed right after activation shows 169.
                        // Elapsed stays below 168 in this branch, so the figure never drops below
                        // 2.
                        caller.write(Caster.toString(
                                Caster.toRef(Fix.call(caller, Caster.toDoubleValue(Operator.minusRef(Caster.toDouble(169.0D),
                                        Caster.toRef(DateDiff.call(caller, "h", Caster.toDate(caller.us().get(keys[16]), caller.getTimeZone()), Now.call(caller)))))))));

                        caller.write(" ");
                        caller.write(Caster.toString(Evaluate.call(caller,
                                new Object[] { "application.langd1231_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                        caller.write("</td></tr></table>");
                    }

                    finally {
                        caller.outputEnd();
                    }

                    caller.write("\r\n\t\t");
                }

                caller.write("\r\n\t");
            }

            caller.write("\r\n");
        } else {
            // The project is still open: render the gift form, preceded by any message from the
            // post.
            caller.write("\r\n\r\n\t");
            caller.outputStart();

            try {
                caller.write("\r\n<div align=center>\r\n");

                ifCondition = Operator.compare(Len.call(caller, caller.us().get(keys[3])), 0D) > 0;

                if (ifCondition) {
                    caller.write(
                            "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");

                    caller.write(Caster.toString(caller.us().get(keys[3])));

                    caller.write("</td></tr></table></td></tr></table><br><br>");
                }

                caller.write("\r\n");

                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langd1232_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                // The form posts to the FRF value with the current url values appended, each
                // encoded through urlAttr.
                caller.write(
                        "<br><img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
                caller.write(Caster.toString(caller.us().get(keys[20])));

                caller.write("?");
                caller.write(urlAttr(Caster.toString(caller.urlScope().get(keys[21]))));

                caller.write("f=");
                caller.write(urlAttr(Caster.toString(caller.urlScope().get(KeyConstants._F))));

                caller.write("&id=");
                caller.write(urlAttr(Caster.toString(caller.urlScope().get(KeyConstants._ID))));

                caller.write(
                        " method=post>\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langc2284_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                caller.write("&nbsp;</td><td>&nbsp;");
                // The NumberFormat mask adds thousands separators, and Trim removes the padding
                // the mask leaves, so 50000 shows as 50,000.
                caller.write(Trim.call(caller,
                        NumberFormat.call(caller, caller.us().get(keys[0]), "_,_,_,_,_,_,_,_,_")));

                caller.write(
                        "&nbsp;</td></tr>\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langc2315_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                caller.write("&nbsp;<br><font class=fsg>(");
                // GIVEPLANET divided by 1000 and truncated toward zero; 100,000 shows as 100
                // before the 'k planets' label.
                caller.write(Caster.toString(
                        Caster.toRef(Fix.call(caller, Caster.toDoubleValue(Operator.divRef(caller.us().get(keys[2]), Caster.toDouble(1000.0D)))))));

                // maxlength 20 matches the Left cut applied to NIC200 when the post is handled.
                caller.write(
                        "k planets)</font></td><td>&nbsp;<input type=text name=nic200 class=pic maxlength=20 size=10>&nbsp;<br><font class=fsg>&nbsp;");
                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langc2316_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                caller.write(
                        "&nbsp;</font></td></tr>\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langc2317_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                caller.write("&nbsp;</td><td class=fs>\r\n\r\n");

                // Colony numbers come from session COL_L with empty entries dropped, so '3,,7'
                // lists 3 and 7.
                Array listtemp = ListUtil.listToArrayRemoveEmpty(
                        Caster.toString(caller.sessionScope().get(keys[22])), ",");

                // Array access is 1-based, which is why the loop runs from 1 to icount.
                int icount = listtemp.size();
                // Each iteration writes the entry into the variable id, which is read back below
                // through KeyConstants._ID.
                VariableReference vr = VariableInterpreter.getVariableReference(caller, "id");

                for (int i = 1; i <= icount; i++) {
                    vr.set(caller, listtemp.getE(i));
                    caller.write("\r\n<input type=radio name=colid value=");

                    caller.write(Caster.toString(caller.us().get(KeyConstants._ID)));

                    caller.write(" class=pic ");

                    // A radio is pre-checked only when COLID was posted and equals this colony, so
                    // the choice stays selected after a refused gift.
                    ifCondition = ParameterExists.call(caller, "form.COLID");

                    if (ifCondition) {
                        ifCondition = Operator.compare(caller.formScope().get(keys[12]), caller.us().get(KeyConstants._ID)) == 0;
                    }

                    if (ifCondition) {
                        caller.write("checked");
                    }

                    caller.write("> ");

                    // The name is built in two steps: the colony's type is read from session
                    // col_<id>_type, then the type's name is read from an application variable
                    // containing that type. Missing variables make Evaluate throw.
                    caller.write(Caster.toString(Evaluate.call(caller,
                            new Object[] { "application.en_pop_planettype_"
                                    .concat(Caster.toString(Evaluate.call(caller,
                                            new Object[] { "session.col_".concat(Caster.toString(caller.us().get(KeyConstants._ID)))
                                                    .concat("_type") })))
                                    .concat("_name") })));

                    caller.write(" ");
                    // Short code: the id in base 36, upper case, last two characters. Id 1000
                    // gives 'RS', and id 5 gives '5'.
                    caller.write(Right.call(caller, UCase.call(caller, FormatBaseN.call(caller,
                            Caster.toDoubleValue(caller.us().get(KeyConstants._ID)), 36D)), 2D));

                    caller.write(" <font class=cg>Lvl ");
                    // The level comes from the application variable for the same type.
                    caller.write(Caster.toString(Evaluate.call(caller,
                            new Object[] { "application.planettype_"
                                    .concat(Caster.toString(Evaluate.call(caller,
                                            new Object[] { "session.col_".concat(Caster.toString(caller.us().get(KeyConstants._ID)))
                                                    .concat("_type") })))
                                    .concat("_lvl") })));

                    caller.write("</font> &nbsp; ");
                    // The colony's current planet count from session, which the gift branch
                    // lowers.
                    caller.write(NumberFormat.call(caller,
                            Evaluate.call(caller, new Object[] { "session.col_".concat(Caster.toString(caller.us().get(KeyConstants._ID))).concat("_planet") }),
                            "_,_,_,_,_,_,_,_,_,_"));

                    caller.write(" <font class=cg>planet(s)</font><br><img src=i/w/sp_.gif height=2><br>\r\n");

                }

                caller.write(
                        "\r\n\r\n</font></td></tr>\r\n</td></tr></table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<input type=submit value=\" ");
                caller.write(Caster.toString(Evaluate.call(caller,
                        new Object[] { "application.langc2318_".concat(Caster.toString(caller.us().get(keys[4]))) })));

                caller.write(" \">\r\n</form>\r\n</div><br><br>\r\n\t");
            }

            finally {
                caller.outputEnd();
            }

            caller.write("\r\n\r\n");
        }

        caller.write("\r\n");
        // The page returns no value; its effects are the written output and the scope and database
        // changes.
        return null;
    }

    /**
     * This page declares no user-defined functions, so there is nothing to dispatch.
     */
    public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
        return null;
    }

    /**
     * This page declares no threads, so there is nothing to run.
     */
    public final void threadCall(PageContext caller, int threadIndex) throws Throwable {
    }

    /**
     * Returns the supplied default unchanged, since no argument defaults are declared here.
     */
    @Override
    public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Encodes a value for an HTML attribute URL. It works on UTF-8 bytes: letters, digits and the
     * listed punctuation are kept, & becomes &amp;, and every other byte is percent-encoded in
     * upper-case hex. 'a b&c' becomes 'a%20b&amp;c', 'é' becomes '%C3%A9', and '%' is kept, so
     * already-encoded input passes through unchanged.
     */
    private static String urlAttr(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            // Masking maps the signed byte to 0..255. Bytes of multibyte characters are all 128 or
            // above, so they fall through to percent-encoding instead of matching the kept set.
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-_.~!*()=;,/?:@+$%#".indexOf(c) >= 0) {
                sb.append((char) c);
            } else if (c == '&') {
                sb.append("&amp;");
            } else {
                // %02X always gives two digits, so byte 10 becomes %0A.
                sb.append('%').append(String.format("%02X", c));
            }
        }
        return sb.toString();
    }

    /**
     * Fills keys in a fixed order that call() depends on by index.
     */
    private final void initKeys() {

        // Index map: 0 PLANETLEFT, 1 VAR1, 2 GIVEPLANET, 3 ERRORMSG, 4 XW, 5 TEMPNIC, 6 NIC200, 7
        // DS, 8 SERVER, 9 FEDID, 10 FED, 11 PLANETCOUNT, 12 COLID, 13 P200, 14 FREEPLANET, 15
        // USERID, 16 TEMPACTIVATE, 17 R_PROJECT, 18 ACTIVATE, 19 P2, 20 FRF, 21 RANURL, 22 COL_L.
        this.keys = new Collection.Key[] { KeyImpl.intern("PLANETLEFT"), KeyImpl.intern("VAR1"), KeyImpl.intern("GIVEPLANET"),
                KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"), KeyImpl.intern("TEMPNIC"), KeyImpl.intern("NIC200"), KeyImpl.intern("DS"),
                KeyImpl.intern("SERVER"), KeyImpl.intern("FEDID"), KeyImpl.intern("FED"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("COLID"),
                KeyImpl.intern("P200"), KeyImpl.intern("FREEPLANET"), KeyImpl.intern("USERID"), KeyImpl.intern("TEMPACTIVATE"),
                KeyImpl.intern("R_PROJECT"), KeyImpl.intern("ACTIVATE"), KeyImpl.intern("P2"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"),
                KeyImpl.intern("COL_L") };
    }
}
