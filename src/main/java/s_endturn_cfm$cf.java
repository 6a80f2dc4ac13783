/*
 * Runs one end-of-turn step for a turn-based game, using caller and attributes scopes as a custom
 * tag does. It works out how many turns the player can spend from the session tick time and then
 * takes one of three paths. It refuses when too few turns are available, or it only advances the
 * tick when session.col_l is "-". Otherwise it simulates food, raw material, goods and credit for
 * the spent turns, saves them to the session and writes an update to the `user` table. SQL
 * fragments passed in as extquery and extraquery are spliced into the generated statements, and a
 * browser-console log and an HTML summary are written. Output-only mode is switched on at the
 * start and off at the end, so most bare whitespace writes in between are suppressed.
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
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsEmpty;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.PreserveSingleQuotes;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime calls call once per request. keys holds interned names that the body reads by
 * position, so the order in initKeys and every keys[n] use in call must change together.
 */
public final class s_endturn_cfm$cf extends PageImpl {

    /**
     * Set to an empty array in the constructor; getImportDefintions builds its own new empty array
     * rather than returning this field.
     */
    private final ImportDefintion[] imports;
    /**
     * Filled once by initKeys from the constructor. Indices 0 to 61 are used in call; for example
     * keys[4] is ENDTURN, keys[8] is TICK and keys[52] is S_GC_RESOURCECAP.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so keys exists before anything else touches it. The empty udfs array
     * means udfCall and udfDefaultValue never have a function to dispatch.
     */
    public s_endturn_cfm$cf(PageSource source) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * These getters return fixed constants describing the page; nothing here is computed at run
     * time.
     */
    public final long getVersion() {return -3667992527742311643L;}
    public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
    public final long getSourceLastModified() {return 1587620409381L;}
    public final long getSourceLength() {return 12415L;}
    public final long getCompileTime() {return 1587643879453L;}
    public final int getHash() {return 1111649706;}

    /**
     * Every tag handler borrowed with use is given back with reuse in a finally, so a thrown
     * PageException or Abort still releases it. Tag results equal to SKIP_PAGE are turned into a
     * page-scope Abort, which stops the rest of this method. Returns null.
     */
    public final Object call(PageContext pc) throws Throwable {
        // enablecfoutputonly "yes" means text written outside an outputStart/outputEnd pair is not
        // sent. That is why the many "\r\n" writes below produce no output while the mode is on.
        Setting outputOnlyOn = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn.cfm:1");
        try {
            outputOnlyOn.hasBody(false);
            outputOnlyOn.setEnablecfoutputonly("yes");
            outputOnlyOn.doStartTag();
            // A SKIP_PAGE result from the setting tag aborts the page before any turn logic runs.
            if (outputOnlyOn.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally {
            ((PageContextImpl) pc).reuse(outputOnlyOn);
        }
        pc.write("\r\n\r\n\r\n\r\n\r\n");
        // Debug aid: when the caller passed attributes.extquery, its text is logged to the browser
        // console inside the output block so it is sent despite output-only mode.
        if (ParameterExists.call(pc, "ATTRIBUTES.EXTQUERY")) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tconsole.log('extquery: ");
                // The ATTRIBUTES key lookup is case-insensitive, so the upper-case key matches
                // however the caller spelled the attribute name.
                pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[0])));
                pc.write("')\r\n\t\t</script>\r\n\t");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n");
        // Same console logging as for extquery, here for attributes.extraquery.
        if (ParameterExists.call(pc, "ATTRIBUTES.EXTRAQUERY")) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tconsole.log('extraquery: ");
                pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[1])));
                pc.write("')\r\n\t\t</script>\r\n\t");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        if (true) {
            // DS is copied from the caller and becomes the datasource for the tick, update, split
            // and extra queries. The calpower query reads caller.ds directly instead.
            pc.us().set(keys[2], pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[2]));
            pc.us().set(keys[3], "");
            // ENDTURN is the number of turns to spend. Fix truncates toward zero, so "2.7" becomes
            // 2 and "-3.5" becomes -3 before the floor below applies.
            if (ParameterExists.call(pc, "ATTRIBUTES.ENDTURN")) {
                pc.us().set(keys[4], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[4])))));
                // Floors the count at one. With endturn "0" or "-3" the result is 1, so a call
                // always spends at least one turn.
                if (Operator.compare(pc.us().get(keys[4]), 1.0) < 0) pc.us().set(keys[4], ConstantsDouble._1);
            }
            else {
                // Without an endturn attribute exactly one turn is spent.
                pc.us().set(keys[4], ConstantsDouble._1);
            }
            if (true) {
                // turns available = seconds since last tick / seconds per turn, clamped to [0, max]
                pc.us().set(keys[7], pc.sessionScope().get(keys[8]));
                // Example: session.tick 600 seconds ago and session.getturnmin 60 give 600/60 = 10
                // turns. At 650 seconds the quotient is 10.83, which Fix truncates to 10.
                pc.us().set(keys[5], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[8]), pc.getTimeZone()), Now.call(pc))), pc.sessionScope().get(keys[9]))))));
                // A tick in the future makes DateDiff negative, so TURN would go below zero; it is
                // floored at 0.
                if (Operator.compare(pc.us().get(keys[5]), 0.0) < 0) pc.us().set(keys[5], ConstantsDouble._0);
                // Caps the banked turns at session.getturnmax. With 500 computed and a maximum of
                // 100, TURN becomes 100.
                if (Operator.compare(pc.us().get(keys[5]), pc.sessionScope().get(keys[10])) > 0) pc.us().set(keys[5], pc.sessionScope().get(keys[10]));
                // url.TURN82736 can lower TURN but never raise it. It must be numeric and strictly
                // less than the computed count. With 10 computed and url.TURN82736=4, TURN becomes
                // 4; with url.TURN82736=50 it stays 10.
                if (ParameterExists.call(pc, "url.TURN82736") && IsNumeric.call(pc, pc.urlScope().get(keys[6])) && Operator.compare(pc.urlScope().get(keys[6]), pc.us().get(keys[5])) < 0) pc.us().set(keys[5], pc.urlScope().get(keys[6]));
                // Mirrors the clamped count into the url scope for the rest of the request. Both
                // spend paths later overwrite it with the turns left.
                pc.urlScope().set(keys[6], pc.us().get(keys[5]));
            }
        }
        pc.write("\r\n\r\n");
        // Asking for more turns than are available prints the refusal and leaves session values
        // and the database untouched, since both spend paths sit in the else branch.
        if (Operator.compare(pc.us().get(keys[4]), pc.us().get(keys[5])) > 0) {
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                pc.write("<b>Can't perform task ! No turns left !</b><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        }
        else {
            pc.write("\r\n\t");
            if (true) {
                // Defaults EXTQUERY and EXTRAQUERY to empty strings so the query text and string
                // concatenations below work when the attributes are absent.
                if (ParameterExists.call(pc, "ATTRIBUTES.EXTQUERY")) {
                    pc.us().set(keys[0], pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[0]));
                }
                else {
                    pc.us().set(keys[0], "");
                }
                if (ParameterExists.call(pc, "ATTRIBUTES.EXTRAQUERY")) {
                    pc.us().set(keys[1], pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[1]));
                }
                else {
                    pc.us().set(keys[1], "");
                }
                // working copies plus the starting values for change detection
                pc.us().set(keys[11], pc.sessionScope().get(keys[12]));
                // USERCREDIT2 holds the starting credit; NETCREDIT is computed against it after
                // all credit changes except the bonus.
                pc.us().set(keys[13], pc.us().get(keys[11]));
                pc.us().set(keys[14], pc.sessionScope().get(keys[15]));
                // USERFOOD2 is compared with the final USERFOOD when deciding whether to write the
                // food column, and NETFOOD is derived from it.
                pc.us().set(keys[16], pc.us().get(keys[14]));
                pc.us().set(keys[17], pc.sessionScope().get(keys[18]));
                // USERGOOD2 is the starting goods value for the good column's change check.
                pc.us().set(keys[19], pc.us().get(keys[17]));
                pc.us().set(keys[20], pc.sessionScope().get(keys[21]));
                // USERRAWMATERIAL2 is the starting raw material for the rawmaterial column's
                // change check.
                pc.us().set(keys[22], pc.us().get(keys[20]));
            }
            pc.write("\r\n\r\n\t");
            // When session.col_l equals "-", no economy is simulated: the tick advances and the
            // turn count drops, but food, goods and credit stay as they are.
            if (Operator.compare(pc.sessionScope().get(keys[23]), "-") == 0) {
                pc.write("\r\n\t\t");
                if (true) {
                    // TEMPTICK1 is the number of seconds needed to bank a full set of turns.
                    // Example: getturnmax 100 and getturnmin 60 give 6000 seconds.
                    pc.us().set(keys[24], Operator.multiplyRef(pc.sessionScope().get(keys[10]), pc.sessionScope().get(keys[9])));
                    // DateAdd with a negative amount moves back in time, so TEMPTICKMAX is now
                    // minus TEMPTICK1.
                    pc.us().set(keys[25], DateAdd.call(pc, "s", -Caster.toDoubleValue(pc.us().get(keys[24])), Now.call(pc)));
                    // A tick older than TEMPTICKMAX is pulled forward to it. Unused time beyond
                    // getturnmax turns is discarded before this spend is added.
                    if (Operator.compare(pc.sessionScope().get(keys[8]), pc.us().get(keys[25])) < 0) pc.sessionScope().set(keys[8], pc.us().get(keys[25]));
                    // TURNLEFT is TURN minus ENDTURN. For example, 10 available and 3 spent leave
                    // 7, which is written to url.TURN82736.
                    pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[5]), pc.us().get(keys[4]))))));
                    pc.urlScope().set(keys[6], pc.us().get(keys[26]));
                    // TEMPENDTURN is the number of seconds the spent turns cover. With 3 turns at
                    // 60 seconds each it is 180.
                    pc.us().set(keys[27], Operator.multiplyRef(pc.us().get(keys[4]), pc.sessionScope().get(keys[9])));
                    // Advancing session.tick by the spent seconds is what uses the turns up. The
                    // next request computes TURN from this later tick.
                    pc.sessionScope().set(keys[8], DateAdd.call(pc, "s", Caster.toDoubleValue(pc.us().get(keys[27])), Caster.toDate(pc.sessionScope().get(keys[8]), pc.getTimeZone())));
                }
                pc.write("\r\n\t\t");
                pc.outputStart();
                try {
                    // Writes the new tick for this user. The statement is built from the tag body,
                    // so the query tag's body loop below must run before doEndTag executes it.
                    Query tickQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_endturn.cfm:90");
                    try {
                        tickQuery.hasBody(true);
                        // The datasource comes from the DS value copied from the caller at the
                        // start.
                        tickQuery.setDatasource(pc.us().get(keys[2]));
                        int startResult = tickQuery.doStartTag();
                        // This is the standard body-tag pattern. The body text is produced,
                        // repeated while doAfterBody asks for it, and errors are passed to the
                        // tag's doCatch. When the body was buffered, popBody restores the previous
                        // writer.
                        if (startResult != Tag.SKIP_BODY) {
                            pc.initBody(tickQuery, startResult);
                            try {
                                do {
                                    pc.write("update `user` set tick = ");
                                    // CreateODBCDateTime turns the advanced session.tick into a
                                    // datetime literal that the database can read.
                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Caster.toDate(pc.sessionScope().get(keys[8]), pc.getTimeZone()))));
                                    pc.write(" ");
                                    // EXTQUERY is placed between the tick assignment and the where
                                    // clause. It therefore has to be a comma-led list of further
                                    // assignments, such as ",power=0". writePSQ writes it the way
                                    // an interpolated expression inside a query body is written,
                                    // escaping single quotes.
                                    pc.writePSQ(Caster.toString(pc.us().get(keys[0])));
                                    pc.write(" where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                    pc.write("; ");
                                    // EXTRAQUERY follows "; " as a further statement and is
                                    // written unchanged with pc.write. Whether that statement runs
                                    // depends on the datasource accepting several statements in
                                    // one call.
                                    pc.write(Caster.toString(pc.us().get(keys[1])));
                                } while (tickQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable e) {
                                tickQuery.doCatch(e);
                            }
                            finally {
                                // popBody is needed only when doStartTag asked for a buffered
                                // body; with EVAL_BODY_INCLUDE no body writer was pushed.
                                if (startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                tickQuery.doFinally();
                            }
                        }
                        // A SKIP_PAGE result from the query tag aborts the page after its handler
                        // has been returned by the finally below.
                        if (tickQuery.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((PageContextImpl) pc).reuse(tickQuery);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            else {
                pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t\t");
                if (true) {
                    // population consumes food
                    if (Operator.compare(pc.sessionScope().get(keys[29]), 0.0) > 0) {
                        if (Operator.compare(pc.sessionScope().get(keys[30]), 3.0) == 0) {
                            pc.us().set(keys[31], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(pc.sessionScope().get(keys[29]), pc.us().get(keys[4])), ConstantsDouble._80)))));
                        }
                        else {
                            pc.us().set(keys[31], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(pc.sessionScope().get(keys[29]), pc.us().get(keys[4])), ConstantsDouble._10)))));
                        }
                        // The comparison is strict, so needing exactly the food on hand also
                        // counts as starvation. With 160 food and 160 needed, food goes to 0 and
                        // the flag is set.
                        if (Operator.compare(pc.us().get(keys[31]), pc.us().get(keys[14])) < 0) {
                            pc.us().set(keys[14], Operator.minusRef(pc.us().get(keys[14]), pc.us().get(keys[31])));
                        }
                        else {
                            pc.us().set(keys[14], ConstantsDouble._0);
                            // Later code only checks whether STARVATIONFLAG exists. The value 1
                            // itself is never read.
                            pc.us().set(keys[32], ConstantsDouble._1);
                        }
                    }
                    // production only runs while debt is above the limit
                    if (Operator.compare(pc.sessionScope().get(keys[12]), -1E10) > 0 && Operator.compare(pc.sessionScope().get(keys[33]), 6.0) >= 0) {
                        // Food grows by col_food_i per turn. With col_food_i 30 and 2 turns that
                        // is 60.
                        pc.us().set(keys[14], Operator.plusRef(pc.us().get(keys[14]), Operator.multiplyRef(pc.sessionScope().get(keys[34]), pc.us().get(keys[4]))));
                        // Raw material is derived from the same col_food_i at 1.5 times the rate,
                        // truncated. With 30 and 2 turns that is fix(90) = 90; with 25 and 1 turn,
                        // fix(37.5) = 37.
                        pc.us().set(keys[20], Operator.plusRef(pc.us().get(keys[20]), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[34]), ConstantsDouble._1_5), pc.us().get(keys[4])))))));
                        if (ParameterExists.call(pc, "STARVATIONFLAG")) {
                            // While starving, income is 20% of the usual commercial plus
                            // population income. Example: col_commercial_i 100, col_pop_i 50 and 2
                            // turns give (200 + 100) × 0.2 = 60.
                            pc.us().set(keys[35], Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(pc.sessionScope().get(keys[36]), pc.us().get(keys[4])), Operator.multiplyRef(pc.sessionScope().get(keys[37]), pc.us().get(keys[4]))), ConstantsDouble._0_2));
                        }
                        // industry turns raw material into goods
                        if (Operator.compare(pc.us().get(keys[20]), 0.0) >= 0) {
                            // PRODUCEGOOD is the industry capacity for the turns spent. Raw
                            // material limits how much of that capacity becomes goods.
                            pc.us().set(keys[38], Operator.multiplyRef(pc.sessionScope().get(keys[39]), pc.us().get(keys[4])));
                            // The comparison is strict, so when capacity equals the raw stock the
                            // else branch runs. The result is the same: all raw material becomes
                            // goods.
                            if (Operator.compare(pc.us().get(keys[38]), pc.us().get(keys[20])) < 0) {
                                pc.us().set(keys[20], Operator.minusRef(pc.us().get(keys[20]), pc.us().get(keys[38])));
                                pc.us().set(keys[17], Operator.plusRef(pc.us().get(keys[17]), pc.us().get(keys[38])));
                            }
                            else {
                                // Example: raw material 50 and PRODUCEGOOD 80 give +50 goods and
                                // leave 0 raw material.
                                pc.us().set(keys[17], Operator.plusRef(pc.us().get(keys[17]), pc.us().get(keys[20])));
                                pc.us().set(keys[20], ConstantsDouble._0);
                            }
                        }
                        // goods demand is sold for credit
                        if (Operator.compare(pc.us().get(keys[17]), 0.0) >= 0) {
                            // Demand is the sum of a population term and a commercial term, each
                            // truncated. The population term is col_pop × the race's good factor ×
                            // turns / 10. The commercial term is col_commercial × the race's
                            // commercial factor × 2 × turns. Evaluate reads the factor from an
                            // application variable whose name is built from session.race; race 2,
                            // for example, reads application.s_getvalue_race_2_good.
                            pc.us().set(keys[40], Operator.plusRef(
                                Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[29]), Evaluate.call(pc, new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pc.sessionScope().get(keys[30]))).concat("_good")})), pc.us().get(keys[4])), ConstantsDouble._10)))),
                                Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[41]), Evaluate.call(pc, new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pc.sessionScope().get(keys[30]))).concat("_commercial")})), ConstantsDouble._2), pc.us().get(keys[4])))))));
                            // Goods sell at application.s_gc_good_price each. When demand is
                            // smaller than stock, demand units are sold; otherwise the whole stock
                            // is sold and goods drop to 0.
                            if (Operator.compare(pc.us().get(keys[40]), pc.us().get(keys[17])) < 0) {
                                pc.us().set(keys[17], Operator.minusRef(pc.us().get(keys[17]), pc.us().get(keys[40])));
                                pc.us().set(keys[11], Operator.plusRef(pc.us().get(keys[11]), Operator.multiplyRef(pc.us().get(keys[40]), pc.applicationScope().get(keys[42]))));
                            }
                            else {
                                pc.us().set(keys[11], Operator.plusRef(pc.us().get(keys[11]), Operator.multiplyRef(pc.us().get(keys[17]), pc.applicationScope().get(keys[42]))));
                                pc.us().set(keys[17], ConstantsDouble._0);
                            }
                        }
                    }
                    // Full income applies when there was no starvation. It also applies when there
                    // was starvation but the production block was skipped and TOTALIN was never
                    // set, so the 20% rate from above survives only if both conditions hold.
                    if (!ParameterExists.call(pc, "STARVATIONFLAG") || !ParameterExists.call(pc, "variables.TOTALIN")) pc.us().set(keys[35], Operator.plusRef(Operator.multiplyRef(pc.sessionScope().get(keys[36]), pc.us().get(keys[4])), Operator.multiplyRef(pc.sessionScope().get(keys[37]), pc.us().get(keys[4]))));
                    // TOTALOUT is the ship upkeep per turn times the turns spent.
                    pc.us().set(keys[43], Operator.multiplyRef(pc.sessionScope().get(keys[44]), pc.us().get(keys[4])));
                    // Credit changes by income minus upkeep, on top of any goods sales already
                    // added.
                    pc.us().set(keys[11], Operator.minusRef(Operator.plusRef(pc.us().get(keys[11]), pc.us().get(keys[35])), pc.us().get(keys[43])));
                    // NETFOOD is measured before the food cap and the zero floor, so the displayed
                    // change can differ from the stored one when either applies.
                    pc.us().set(keys[45], Operator.minusRef(pc.us().get(keys[14]), pc.us().get(keys[16])));
                    // interest on debt
                    if (Operator.compare(pc.us().get(keys[11]), 0.0) < 0) {
                        // Debt interest scales with the size of the debt, a rate of 0.0005 and the
                        // turns spent. The result is kept in TEMPDEBT for the summary's Debt line
                        // and then taken off credit.
                        pc.us().set(keys[46], Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[11]), ConstantsDouble.__1), Caster.toDouble(0.0005)), pc.us().get(keys[4])));
                        pc.us().set(keys[11], Operator.minusRef(pc.us().get(keys[11]), pc.us().get(keys[46])));
                    }
                    // NETCREDIT includes the interest just applied but not the bonus below. Like
                    // NETFOOD it is taken before the caps further down.
                    pc.us().set(keys[47], Operator.minusRef(pc.us().get(keys[11]), pc.us().get(keys[13])));
                    // The same limit and advance of session.tick as in the tick-only path. It caps
                    // banked time at getturnmax turns, records TURNLEFT in url.TURN82736 and moves
                    // the tick forward by ENDTURN × getturnmin seconds.
                    pc.us().set(keys[24], Operator.multiplyRef(pc.sessionScope().get(keys[10]), pc.sessionScope().get(keys[9])));
                    pc.us().set(keys[25], DateAdd.call(pc, "s", -Caster.toDoubleValue(pc.us().get(keys[24])), Now.call(pc)));
                    if (Operator.compare(pc.sessionScope().get(keys[8]), pc.us().get(keys[25])) < 0) pc.sessionScope().set(keys[8], pc.us().get(keys[25]));
                    pc.us().set(keys[26], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[5]), pc.us().get(keys[4]))))));
                    pc.urlScope().set(keys[6], pc.us().get(keys[26]));
                    pc.us().set(keys[27], Operator.multiplyRef(pc.us().get(keys[4]), pc.sessionScope().get(keys[9])));
                    pc.sessionScope().set(keys[8], DateAdd.call(pc, "s", Caster.toDoubleValue(pc.us().get(keys[27])), Caster.toDate(pc.sessionScope().get(keys[8]), pc.getTimeZone())));
                    // bonus credits
                    if ((Operator.compare(pc.sessionScope().get(keys[48]), pc.applicationScope().get(keys[49])) < 0 && Operator.compare(pc.us().get(keys[47]), 0.0) > 0) && Operator.compare(pc.sessionScope().get(keys[50]), 5000.0) > 0) {
                        // The bonus is 5% of a positive net credit gain. A gain of 20,000 adds
                        // 1,000. The planetlost, dptoken and power conditions above must all hold
                        // too.
                        pc.us().set(keys[51], Operator.multiplyRef(pc.us().get(keys[47]), Caster.toDouble(0.05)));
                        pc.us().set(keys[11], Operator.plusRef(pc.us().get(keys[11]), pc.us().get(keys[51])));
                    }
                    // resource capacity limits
                    if (Operator.compare(pc.us().get(keys[20]), pc.applicationScope().get(keys[52])) > 0) pc.us().set(keys[20], pc.applicationScope().get(keys[52]));
                    if (Operator.compare(pc.us().get(keys[14]), pc.applicationScope().get(keys[52])) > 0) pc.us().set(keys[14], pc.applicationScope().get(keys[52]));
                    if (Operator.compare(pc.us().get(keys[14]), 0.0) < 0) pc.us().set(keys[14], ConstantsDouble._0);
                    if (Operator.compare(pc.us().get(keys[17]), pc.applicationScope().get(keys[52])) > 0) pc.us().set(keys[17], pc.applicationScope().get(keys[52]));
                    if (Operator.compare(pc.us().get(keys[11]), pc.applicationScope().get(keys[52])) > 0) pc.us().set(keys[11], pc.applicationScope().get(keys[52]));
                    if (Operator.compare(pc.us().get(keys[47]), pc.applicationScope().get(keys[52])) > 0) pc.us().set(keys[47], pc.applicationScope().get(keys[52]));
                    // lower bound for credit
                    if (Operator.compare(pc.us().get(keys[11]), -9.99999999999E11) < 0) pc.us().set(keys[11], Caster.toDouble(-9.99999999999E11));
                    // The working values go back to the session. The update query and the
                    // bankruptcy warnings read these session copies rather than the working
                    // variables.
                    pc.sessionScope().set(keys[12], pc.us().get(keys[11]));
                    pc.sessionScope().set(keys[15], pc.us().get(keys[14]));
                    pc.sessionScope().set(keys[21], pc.us().get(keys[20]));
                    pc.sessionScope().set(keys[18], pc.us().get(keys[17]));
                    // GC servers: add colony goods g1..g6 to the session and queue the user_good update
                    if (Operator.compare(pc.applicationScope().get(keys[53]), "GC") == 0) {
                        pc.us().set(keys[54], "");
                        pc.us().set(KeyConstants._I, ConstantsDouble._1);
                        // i runs from 1 to 6 and selects session.col_g1 through session.col_g6.
                        // Entries that are zero or negative add nothing and are left out of the
                        // SQL.
                        while (Operator.compare(pc.us().get(KeyConstants._I), 6.0) <= 0) {
                            if (Operator.compare(Evaluate.call(pc, new Object[] {"session.col_g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}), 0.0) > 0) {
                                // The target name is built at run time, such as "session.g3", so
                                // setVariable writes through the name string; Evaluate reads both
                                // operands the same way.
                                pc.setVariable("session.g".concat(Caster.toString(pc.us().get(KeyConstants._I))), Operator.plusRef(Evaluate.call(pc, new Object[] {"session.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}), Evaluate.call(pc, new Object[] {"session.col_g".concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                                // TEMP1 collects a leading-comma assignment for each good that
                                // grew. For example, g1 growing to 5 and g3 to 2 give
                                // ",g1=5,g3=2".
                                pc.us().set(keys[54], Caster.toString(pc.us().get(keys[54])).concat(",g".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("=").concat(Caster.toString(Evaluate.call(pc, new Object[] {"session.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))})))));
                            }
                            pc.us().set(KeyConstants._I, Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
                        }
                        if (Operator.compare(pc.us().get(keys[54]), "") != 0) {
                            // Mid from position 2 drops TEMP1's leading comma, giving "g1=5,g3=2".
                            // The user_good update is placed in front of any EXTRAQUERY text, so
                            // it runs first in the extra-query step below.
                            pc.us().set(keys[1], "update user_good set ".concat(Mid.call(pc, Caster.toString(pc.us().get(keys[54])), 2.0, 999.0)).concat(" where id=".concat(Caster.toString(pc.sessionScope().get(keys[28]))).concat(";")).concat(Caster.toString(pc.us().get(keys[1]))));
                        }
                    }
                }
                pc.write("\r\n\r\n\t\t\r\n\t\t\r\n\t\t\r\n\r\n\t\t");
                // Power recalculation happens only when attributes.calpower exists and equals "y".
                if (ParameterExists.call(pc, "ATTRIBUTES.CALPOWER")) {
                    pc.write("\r\n\t\t\t");
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), keys[55]), "y") == 0) {
                        pc.write("\r\n\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            Query calPowerQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_endturn.cfm:224");
                            try {
                                calPowerQuery.hasBody(true);
                                // The datasource is read from caller.ds here. The result is stored
                                // as caller.getcalpower so the block after the query reads it back
                                // from the caller scope.
                                calPowerQuery.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[2]));
                                calPowerQuery.setName("caller.getcalpower");
                                int startResult = calPowerQuery.doStartTag();
                                if (startResult != Tag.SKIP_BODY) {
                                    pc.initBody(calPowerQuery, startResult);
                                    try {
                                        do {
                                            if (Operator.compare(pc.applicationScope().get(keys[53]), "GC") == 0) {
                                                // On GC servers, power is the sum over the user's
                                                // colonies of pop/10 plus the building columns, plus
                                                // 1000 per planet, plus the user's summed ship
                                                // power. IFNULL makes empty sums count as 0.
                                                pc.write("select IFNULL(sum(planet),0) as planetcount, IFNULL(count(id),0) as colonycount, IFNULL(IFNULL(SUM(pop / 10 + housing + commercial + mining + +agriculture + industry), 0) + IFNULL(SUM(planet * 1000), 0) + IFNULL((SELECT SUM(power) FROM ship_user");
                                                // The ship and colony table names end with the last
                                                // character of session.userid followed by
                                                // session.server. A userid of 1234 gives tables
                                                // named ship_user4 and col4, each followed by the
                                                // server value.
                                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[28])), 1.0));
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[56])));
                                                pc.write(" WHERE userid = ");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                                pc.write("), 0),0) AS power FROM col");
                                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[28])), 1.0));
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[56])));
                                                pc.write(" where userid=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                            }
                                            else {
                                                // On other servers, power is 50 per planet plus ship
                                                // power, minus 150000, and can therefore be
                                                // negative.
                                                pc.write("select IFNULL(sum(planet),0) as planetcount, IFNULL(count(id),0) as colonycount, ( IFNULL(SUM((planet)*50),0) + IFNULL((SELECT SUM(power) FROM ship_user");
                                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[28])), 1.0));
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[56])));
                                                pc.write(" WHERE userid = ");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                                pc.write("),0))-150000  AS power FROM col");
                                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[28])), 1.0));
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[56])));
                                                pc.write(" where userid=");
                                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                            }
                                        } while (calPowerQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch (Throwable e) {
                                        calPowerQuery.doCatch(e);
                                    }
                                    finally {
                                        if (startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                        calPowerQuery.doFinally();
                                    }
                                }
                                if (calPowerQuery.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                            finally {
                                ((PageContextImpl) pc).reuse(calPowerQuery);
                            }
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                        if (true) {
                            // A negative computed power is stored in the session as 0. Otherwise
                            // the query's value is copied.
                            if (Operator.compare(pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._CALLER), keys[57]), keys[50]), 0.0) < 0) {
                                pc.sessionScope().set(keys[50], ConstantsDouble._0);
                            }
                            else {
                                pc.sessionScope().set(keys[50], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._CALLER), keys[57]), keys[50]));
                            }
                            pc.sessionScope().set(keys[58], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._CALLER), keys[57]), keys[58]));
                            pc.sessionScope().set(keys[59], pc.get(pc.getCollection(pc.us().getCollection(KeyConstants._CALLER), keys[57]), keys[59]));
                            // With no rows, zero values for all three columns are appended to
                            // EXTQUERY so the main update resets them.
                            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.getCollection(pc.us().getCollection(KeyConstants._CALLER), keys[57])), 0.0) == 0) {
                                pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(",power=0, colonycount=0, planetcount=0"));
                            }
                            else {
                                // nct is the case-insensitive "does not contain" test. A column is
                                // appended only if EXTQUERY does not already mention it, so a
                                // caller-supplied ",power=…" is not overridden by the computed
                                // one.
                                if (Operator.nct(pc.us().get(keys[0]), "power")) {
                                    pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(",power=".concat(Caster.toString(pc.sessionScope().get(keys[50])))));
                                }
                                if (Operator.nct(pc.us().get(keys[0]), "colonycount")) {
                                    pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(",colonycount=".concat(Caster.toString(pc.sessionScope().get(keys[58])))));
                                }
                                if (Operator.nct(pc.us().get(keys[0]), "planetcount")) {
                                    pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(",planetcount=".concat(Caster.toString(pc.sessionScope().get(keys[59])))));
                                }
                            }
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\r\n\t\t");
                pc.outputStart();
                try {
                    // Writes the turn's results for this user. Tick and credit are always set;
                    // food, good and rawmaterial are set only when they changed.
                    Query updateQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_endturn.cfm:245");
                    try {
                        updateQuery.hasBody(true);
                        updateQuery.setDatasource(pc.us().get(keys[2]));
                        int startResult = updateQuery.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                            pc.initBody(updateQuery, startResult);
                            try {
                                do {
                                    pc.write("\r\n\t\tupdate `user` set\r\n\t\t\t\r\n\t\t\t\ttick = ");
                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Caster.toDate(pc.sessionScope().get(keys[8]), pc.getTimeZone()))));
                                    pc.write(", credit=");
                                    // The mask of 17 underscores formats credit as a whole number
                                    // without separators, padded with spaces that Trim removes.
                                    // For example, 1234.6 becomes "1235".
                                    pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[12]), "_________________")));
                                    // only write columns that changed
                                    if (Operator.compare(pc.us().get(keys[16]), pc.us().get(keys[14])) != 0) {
                                        pc.write(", food=");
                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[15]), "_________________")));
                                    }
                                    if (Operator.compare(pc.us().get(keys[19]), pc.us().get(keys[17])) != 0) {
                                        pc.write(", good=");
                                        // Goods are written with Caster.toString instead of the
                                        // underscore mask, so a fractional value keeps its
                                        // decimals.
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
                                    }
                                    if (Operator.compare(pc.us().get(keys[22]), pc.us().get(keys[20])) != 0) {
                                        pc.write(", rawmaterial=");
                                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[21]), "_________________")));
                                    }
                                    pc.write(" ");
                                    // Here EXTQUERY is written with pc.write rather than writePSQ,
                                    // so its text goes into the SQL unchanged. In the tick-only
                                    // path it goes through writePSQ.
                                    pc.write(Caster.toString(pc.us().get(keys[0])));
                                    pc.write(" where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[28])));
                                    pc.write(";\r\n\t\t");
                                } while (updateQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch (Throwable e) {
                                updateQuery.doCatch(e);
                            }
                            finally {
                                if (startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                updateQuery.doFinally();
                            }
                        }
                        if (updateQuery.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((PageContextImpl) pc).reuse(updateQuery);
                    }
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\r\n\t\t\r\n\t\t\r\n\t\t");
                // EXTRAQUERY is set to the attribute or to "" earlier in this branch, so this test
                // is true whenever this code runs. The empty case is handled by the IsEmpty check
                // below.
                if (ParameterExists.call(pc, "EXTRAQUERY")) {
                    pc.write("\r\n\t\t\t");
                    // The trimmed EXTRAQUERY text is split on ";" into SPLITQUERIES, so the GC
                    // user_good update and any caller statements can run as separate queries.
                    pc.us().set(keys[60], pc.getFunction(Trim.call(pc, Caster.toString(pc.us().get(keys[1]))), keys[61], new Object[] {";"}));
                    pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");
                    // More than one piece runs each piece as its own query. With one piece or
                    // fewer, the whole EXTRAQUERY string runs as a single query if it is not
                    // empty.
                    if (Operator.compare(ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[60]))), 1.0) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        // run each ';'-separated statement on its own
                        double from = 1.0;
                        double stop = ArrayLen.call(pc, Caster.toArray(pc.us().get(keys[60])));
                        double step = 1.0;
                        boolean up = step > 0;
                        boolean hasStep = step != 0;
                        if (hasStep) {
                            // The loop counter is the page variable i, set through a reference,
                            // and the body reads i back from the scope. The GC goods loop uses the
                            // same variable earlier, and this loop overwrites it from 1.
                            VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
                            indexRef.set(from);
                            double index = from;
                            // With step fixed at 1, up is true, so the loop runs while the index
                            // is at most the array length. A length of 3 gives passes 1, 2 and 3.
                            while (up ? !(index > stop) : index >= stop) {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    pc.write("<script type=\"text/javascript\">console.log('Query executed: ");
                                    // The array element is looked up with a key made from i's
                                    // string form, so i = 2 reads the second statement.
                                    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[60]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I))))));
                                    pc.write("')</script>");
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query splitQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_endturn.cfm:266");
                                    try {
                                        splitQuery.hasBody(true);
                                        splitQuery.setDatasource(pc.us().get(keys[2]));
                                        int startResult = splitQuery.doStartTag();
                                        if (startResult != Tag.SKIP_BODY) {
                                            pc.initBody(splitQuery, startResult);
                                            try {
                                                do {
                                                    pc.write("\r\n\t\t\t\t\t\t");
                                                    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[60]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I))))));
                                                    pc.write("\r\n\t\t\t\t\t");
                                                } while (splitQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch (Throwable e) {
                                                splitQuery.doCatch(e);
                                            }
                                            finally {
                                                if (startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                                splitQuery.doFinally();
                                            }
                                        }
                                        if (splitQuery.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                    finally {
                                        ((PageContextImpl) pc).reuse(splitQuery);
                                    }
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t");
                                // Increments both the local index and the page variable i, keeping
                                // the value the body reads in step with the loop condition.
                                indexRef.set(index += step);
                            }
                        }
                        pc.write("\r\n\r\n\t\t\t\r\n\t\t\t");
                    }
                    else if (!IsEmpty.call(pc, pc.us().get(keys[1]))) {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            pc.write("<script type=\"text/javascript\">console.log('Query executed: ");
                            // The whole statement is logged to the browser console before it runs.
                            pc.write(PreserveSingleQuotes.call(pc, Caster.toString(pc.us().get(keys[1]))));
                            pc.write("')</script>");
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try {
                            Query extraQuery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_endturn.cfm:274");
                            try {
                                extraQuery.hasBody(true);
                                extraQuery.setDatasource(pc.us().get(keys[2]));
                                int startResult = extraQuery.doStartTag();
                                if (startResult != Tag.SKIP_BODY) {
                                    pc.initBody(extraQuery, startResult);
                                    try {
                                        do {
                                            pc.write("\r\n\t\t\t\t\t");
                                            // The statement is sent unchanged as the query body.
                                            pc.write(Caster.toString(pc.us().get(keys[1])));
                                            pc.write("\r\n\t\t\t\t");
                                        } while (extraQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch (Throwable e) {
                                        extraQuery.doCatch(e);
                                    }
                                    finally {
                                        if (startResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                        extraQuery.doFinally();
                                    }
                                }
                                if (extraQuery.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                            finally {
                                ((PageContextImpl) pc).reuse(extraQuery);
                            }
                        }
                        finally {
                            pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\r\n\t\t");
                pc.outputStart();
                try {
                    // Shows the turns spent and the credit and food changes. It also shows debt,
                    // bonus, starvation and bankruptcy notes when their conditions hold.
                    pc.write("\r\n\t\t\t<table cellspacing=0 cellpadding=2 border=0 align=center class=tranbox>\r\n\t\t\t\t<tr class=tranbox2>\r\n\t\t\t\t\t<td class=fs> &nbsp; ");
                    pc.write(Caster.toString(pc.us().get(keys[4])));
                    pc.write(" turn(s) used &nbsp; &nbsp; &nbsp;Credit\r\n\t\t\t\t\t\t");
                    // Positive changes get an explicit "+". Negative values carry their own minus
                    // sign from NumberFormat.
                    if (Operator.compare(pc.us().get(keys[47]), 0.0) > 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t+\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    // The "_,_,…" mask groups thousands with commas, so a NETCREDIT of 1234567 is
                    // shown as "1,234,567".
                    pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[47]), "_,_,_,_,_,_,_,_")));
                    pc.write(" &nbsp;Food\r\n\t\t\t\t\t\t");
                    if (Operator.compare(pc.us().get(keys[45]), 0.0) > 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t+\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[45]), "_,_,_,_,_,_,_,_")));
                    pc.write(" &nbsp;\r\n\t\t\t\t\t\t");
                    // TEMPDEBT is the interest charged this turn, shown after "Debt -".
                    if (Operator.compare(pc.us().get(keys[11]), 0.0) < 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t&nbsp; <font class=cr>Debt -");
                        pc.write(NumberFormat.call(pc, pc.us().get(keys[46]), "_,_,_,_,_,_,_,_"));
                        pc.write("</font>\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    // BONUSCREDIT exists only when the bonus conditions held earlier in this
                    // request.
                    if (ParameterExists.call(pc, "BONUSCREDIT")) {
                        pc.write("\r\n\t\t\t\t\t\t\t&nbsp; <font color=#00df00>Bonus + ");
                        pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[51]), "_,_,_,_,_,_,_,_")));
                        pc.write("</font> &nbsp;\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    if (ParameterExists.call(pc, "STARVATIONFLAG")) {
                        pc.write("\r\n\t\t\t\t\t\t\t<br><font class=fsr> &nbsp; Population starves due to lack of food !</font>\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    // The thresholds are checked from the deepest first. Credit below -1E10 gets
                    // the production-stopped warning, and credit between -1E10 and -1E9 gets the
                    // milder one.
                    if (Operator.compare(pc.sessionScope().get(keys[12]), -1E10) < 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t<br><font class=fsr> &nbsp; Bankruptcy warning: Most production has stopped due to debt<br> &nbsp; Reduce your debt as soon as possible !</font>\r\n\t\t\t\t\t\t");
                    }
                    else if (Operator.compare(pc.sessionScope().get(keys[12]), -1E09) < 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t<br><font class=fsr> &nbsp; Bankruptcy warning: Dont go over 10 billion debt !</font>\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table><img src=i/w/sp_.gif height=5><br>\r\n\t\t");
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        // Output-only mode is switched off before the final newline, so normal output resumes for
        // whatever runs after this page.
        Setting outputOnlyOff = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn.cfm:313");
        try {
            outputOnlyOff.hasBody(false);
            outputOnlyOff.setEnablecfoutputonly("no");
            outputOnlyOff.doStartTag();
            if (outputOnlyOff.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally {
            ((PageContextImpl) pc).reuse(outputOnlyOff);
        }
        pc.write("\r\n");
        return null;
    }

    /**
     * The page defines no functions, so there is never an index to dispatch and null is returned.
     */
    public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
        return null;
    }

    /**
     * The page starts no threads, so there is nothing to run.
     */
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    /**
     * With no functions there are no argument defaults, so the default passed in is returned as
     * is.
     */
    public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Each position here is the index used in call, such as 0 EXTQUERY, 4 ENDTURN, 11 USERCREDIT
     * and 60 SPLITQUERIES. Inserting or removing an entry shifts every later keys[n] reference.
     * The lowercase "split" entry is the function name used on the EXTRAQUERY text.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[]{
    KeyImpl.intern("EXTQUERY"),
    KeyImpl.intern("EXTRAQUERY"),
    KeyImpl.intern("DS"),
    KeyImpl.intern("EVENTQUERY"),
    KeyImpl.intern("ENDTURN"),
    KeyImpl.intern("TURN"),
    KeyImpl.intern("TURN82736"),
    KeyImpl.intern("TEMPTICK"),
    KeyImpl.intern("TICK"),
    KeyImpl.intern("GETTURNMIN"),
    KeyImpl.intern("GETTURNMAX"),
    KeyImpl.intern("USERCREDIT"),
    KeyImpl.intern("CREDIT"),
    KeyImpl.intern("USERCREDIT2"),
    KeyImpl.intern("USERFOOD"),
    KeyImpl.intern("FOOD"),
    KeyImpl.intern("USERFOOD2"),
    KeyImpl.intern("USERGOOD"),
    KeyImpl.intern("GOOD"),
    KeyImpl.intern("USERGOOD2"),
    KeyImpl.intern("USERRAWMATERIAL"),
    KeyImpl.intern("RAWMATERIAL"),
    KeyImpl.intern("USERRAWMATERIAL2"),
    KeyImpl.intern("COL_L"),
    KeyImpl.intern("TEMPTICK1"),
    KeyImpl.intern("TEMPTICKMAX"),
    KeyImpl.intern("TURNLEFT"),
    KeyImpl.intern("TEMPENDTURN"),
    KeyImpl.intern("USERID"),
    KeyImpl.intern("COL_POP"),
    KeyImpl.intern("RACE"),
    KeyImpl.intern("TOTALPOPF"),
    KeyImpl.intern("STARVATIONFLAG"),
    KeyImpl.intern("MENULVL"),
    KeyImpl.intern("COL_FOOD_I"),
    KeyImpl.intern("TOTALIN"),
    KeyImpl.intern("COL_COMMERCIAL_I"),
    KeyImpl.intern("COL_POP_I"),
    KeyImpl.intern("PRODUCEGOOD"),
    KeyImpl.intern("COL_INDUSTRY_I"),
    KeyImpl.intern("DEMANDGOOD"),
    KeyImpl.intern("COL_COMMERCIAL"),
    KeyImpl.intern("S_GC_GOOD_PRICE"),
    KeyImpl.intern("TOTALOUT"),
    KeyImpl.intern("SHIPUPKEEP"),
    KeyImpl.intern("NETFOOD"),
    KeyImpl.intern("TEMPDEBT"),
    KeyImpl.intern("NETCREDIT"),
    KeyImpl.intern("PLANETLOST"),
    KeyImpl.intern("DPTOKEN"),
    KeyImpl.intern("POWER"),
    KeyImpl.intern("BONUSCREDIT"),
    KeyImpl.intern("S_GC_RESOURCECAP"),
    KeyImpl.intern("SERVER_TYPE"),
    KeyImpl.intern("TEMP1"),
    KeyImpl.intern("CALPOWER"),
    KeyImpl.intern("SERVER"),
    KeyImpl.intern("GETCALPOWER"),
    KeyImpl.intern("COLONYCOUNT"),
    KeyImpl.intern("PLANETCOUNT"),
    KeyImpl.intern("SPLITQUERIES"),
    KeyImpl.intern("split")};
    }
}
