/*
 * Renders a colony exploration page in which stored turns are spent to add planets to the player's
 * count, using session, URL, form and application values. It writes its results as
 * semicolon-separated strings passed to client-side functions in inline script tags. The single
 * call method runs top to bottom in this order: it picks and validates the colony id in url.CI,
 * chooses an error code, and emits the colony menu. Only when no error code was chosen does it go
 * on to refresh cached scanner data from the database, compute explore points, spend submitted
 * turns through the s_endturn.cfm module and emit the explore form. Nearly all state lives in
 * Lucee scopes addressed through the positional key table built by initKeys, so that table must
 * exist before call runs. The last step of each render stores a token in session.BUTTONCHECK, and
 * the next turns submission must send that token back.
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Keeps no per-request values in fields: everything call reads or writes goes through the
 * PageContext scopes, and the only field call touches is the keys table.
 */
public final class f_mi_explore_cfm$cf extends PageImpl {
    /**
     * Set once in the constructor to an empty array; the page declares no import definitions.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys addressed by position. Call names each scope variable as keys[n], so
     * reordering initKeys silently retargets every access. For example keys[24] is CI, the colony
     * id kept in the URL scope, keys[29] is PLANETCOUNT in the session scope and keys[48] is
     * TEMPEP, the explore points in the variables scope.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Builds the key table first, because every scope access in call indexes it. It then records
     * that the page has no imports and no UDFs, and binds the page to its source.
     */
    public f_mi_explore_cfm$cf(PageSource source) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    /**
     * Returns a fixed value that nothing in this class reads; the engine interprets it.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Builds a fresh empty array on every call instead of returning the imports field; both are
     * empty, so callers see the same contents.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    /**
     * Constant value reported to the engine; it is not computed at runtime or read in this class.
     */
    public final long getSourceLastModified() {
        return 1587440641140L;
    }

    /**
     * Constant length recorded for the page source; fixed for the life of the class.
     */
    public final long getSourceLength() {
        return 28320L;
    }

    /**
     * Constant value reported to the engine; not derived from anything at runtime.
     */
    public final long getCompileTime() {
        return 1587444755651L;
    }

    /**
     * Constant hash value; not computed from the page's contents at runtime.
     */
    public final int getHash() {
        return 1224007760;
    }

    /**
     * Produces the whole response and always returns null, since the result is the written output.
     * On the normal path it writes the two asset scripts, resets the message variables and picks
     * an error code. It then emits planetmenu, followed either by errormessage alone or by the
     * full explore work, and finishes with endexplore. Exceptions from scope lookups, Evaluate,
     * the queries or the module propagate to the caller, and a tag returning SKIP_PAGE ends the
     * page through an Abort.
     */
    public final Object call(PageContext context) throws Throwable {
        // When client.LOCK is defined, none of the explore work runs and f_lock.cfm is included
        // instead. ParameterExists tests only that the variable is defined, not its value, so a
        // LOCK of false still locks the page.
        if (!ParameterExists.call(context, "client.LOCK")) {
            context.write("\r\n\t");
            // Each outputStart is paired with an outputEnd in a finally block, so the pair stays
            // balanced even when a write or scope lookup between them throws.
            context.outputStart();

            try {
                context.write("<script src=\"");
                // FDIR from the variables scope is a plain text prefix of both script URLs. It
                // must therefore end with a path separator for the file names to land in the right
                // folder.
                context.write(Caster.toString(context.us().get(this.keys[0])));
                context.write("j_gen_var.js?5\"></script><script src=\"");
                context.write(Caster.toString(context.us().get(this.keys[0])));
                context.write("j_mi_explore.js?\"></script>");
            } finally {
                context.outputEnd();
            }

            context.write("\r\n\t");
            // Resets JSMSG through JSMSG5 and the other working variables up to VFRB2 to empty
            // strings. Every later concatenation then contributes an empty field instead of an
            // earlier value when a path leaves one of them unset.
            context.us().set(this.keys[1], "");
            context.us().set(this.keys[2], "");
            context.us().set(this.keys[3], "");
            context.us().set(this.keys[4], "");
            context.us().set(this.keys[5], "");
            context.us().set(this.keys[6], "");
            context.us().set(this.keys[7], "");
            context.us().set(this.keys[8], "");
            context.us().set(this.keys[9], "");
            context.us().set(this.keys[10], "");
            context.us().set(this.keys[11], "");
            context.us().set(this.keys[12], "");
            context.us().set(this.keys[13], "");
            context.us().set(this.keys[14], "");
            context.us().set(this.keys[15], "");
            context.us().set(this.keys[16], "");
            context.us().set(this.keys[17], "");
            context.us().set(this.keys[18], "");
            context.us().set(this.keys[19], "");
            // Records that the negative PLANETCOUNT rule fired. Later rules overwrite ERRORMSG,
            // and this flag is needed both to restore the relogin code and to remove the session
            // userid when the error is shown.
            boolean relogin = false;
            context.write("\r\n\t");
            // The condition is the constant expression 1 != 0, so this block always runs.
            if (1 != 0) {
                // ERRORMSG starts empty, and each rule below may overwrite it; later assignments
                // win, so the last matching rule decides the code. MAXPR, two billion, is the
                // power ceiling used by both prhigh checks.
                context.us().set(this.keys[20], "");
                context.us().set(this.keys[21], Caster.toDouble(2.0E9D));
                // Comparing a ParameterExists result with "NO" is a CFML boolean comparison that
                // matches when the variable is not defined. Without IHASRUNFLAG the code is dav;
                // otherwise a session RACE above 6, such as 7, gives noexp.
                if ((Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"),
                        "NO") != 0 ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "dav");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[22]), 6.0D) <= 0 ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "noexp");
                }

                // On a server whose application SERVER_TYPE is GC, the colony id is forced to 1
                // and none of the URL validation, session fallback or ownership check below runs.
                if ((Operator.compare(context.applicationScope().get(this.keys[23]), "GC") != 0 ? 0 : 1) != 0) {
                    context.urlScope().set(this.keys[24], ConstantsDouble._1);
                } else {
                    // A CI taken from the URL must pass two tests before it is used. A value
                    // IsNumeric rejects, such as "abc", becomes 0; so does a numeric value
                    // containing a comma, dot or space, such as "12.5", while "12" is kept.
                    if (ParameterExists.call(context, "url.CI")) {
                        // a colony id must be a plain integer
                        if ((Operator.compare(
                                IsNumeric.call(context, context.urlScope().get(this.keys[24])),
                                "NO") != 0 ? 0 : 1) != 0) {
                            // A CI of 0 passes the COL_L ownership check below untouched. On a UC
                            // server it leads to noexpop unless vemail is chosen first.
                            context.urlScope().set(this.keys[24], ConstantsDouble._0);
                        } else if (((!Operator.ct(context.urlScope().get(this.keys[24]), ",")
                                && !Operator.ct(context.urlScope().get(this.keys[24]), ".") ? 0 : 1) == 0
                                && !Operator.ct(context.urlScope().get(this.keys[24]), " ") ? 0 : 1) != 0) {
                            context.urlScope().set(this.keys[24], ConstantsDouble._0);
                        }

                        // Either way session.COL_C ends up equal to url.CI: it is overwritten when
                        // it differs or created when missing, so the URL choice becomes the
                        // remembered current colony.
                        if (ParameterExists.call(context, "session.COL_C")) {
                            if ((Operator.compare(context.urlScope().get(this.keys[24]),
                                    context.sessionScope().get(this.keys[25])) == 0 ? 0 : 1) != 0) {
                                context.sessionScope().set(this.keys[25], context.urlScope().get(this.keys[24]));
                            }

                        } else {
                            context.sessionScope().set(this.keys[25], context.urlScope().get(this.keys[24]));
                        }

                    } else if ((Operator.compare(ParameterExists.call(context, "session.COL_C"),
                            "NO") != 0 ? 0 : 1) != 0) {
                        // no current colony yet: take the first one of the colony list
                        if (Operator.ct(context.sessionScope().get(this.keys[26]), ",")) {
                            // Takes the text before the first comma of COL_L. For "17,23,40", Find
                            // returns 3 and Left keeps 2 characters, giving "17", which becomes
                            // both session.COL_C and url.CI.
                            context.sessionScope().set(this.keys[25],
                                    Left.call(context, Caster.toString(context.sessionScope().get(this.keys[26])),
                                            Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Find.call(context, ",",
                                                    Caster.toString(context.sessionScope().get(this.keys[26])))),
                                                    ConstantsDouble._1))));
                            context.urlScope().set(this.keys[24], context.sessionScope().get(this.keys[25]));
                        } else {
                            // A COL_L without a comma holds at most one id, which is used whole;
                            // an empty COL_L gives an empty COL_C and CI.
                            context.sessionScope().set(this.keys[25], context.sessionScope().get(this.keys[26]));
                            context.urlScope().set(this.keys[24], context.sessionScope().get(this.keys[25]));
                        }

                    } else {
                        // No CI in the URL but a remembered colony exists, so it is copied into
                        // url.CI. All later code reads the selected colony from url.CI.
                        context.urlScope().set(this.keys[24], context.sessionScope().get(this.keys[25]));
                    }

                    // The colony must appear in the session's COL_L list. When ListFind returns 0
                    // for a nonzero CI, the remembered COL_C is dropped, so the next request
                    // without a CI falls back to the first listed colony, and the code becomes
                    // noexists.
                    if (((Operator.compare(ListFind.call(context,
                            Caster.toString(context.sessionScope().get(this.keys[26])),
                            Caster.toString(context.urlScope().get(this.keys[24]))), 0.0D) != 0 ? 0 : 1) != 0
                            && (Operator.compare(context.urlScope().get(this.keys[24]), 0.0D) == 0 ? 0 : 1) != 0 ? 1 : 0)
                            != 0) {
                        StructDelete.call(context, Caster.toStruct(context.sessionScope()), "col_c");
                        context.us().set(this.keys[20], "noexists");
                    }
                }

                // Ordered account checks, each able to replace any earlier code. If
                // application.server<SERVER>_tournament_start is defined and FED is empty, the
                // code is joinfed. Otherwise PLANETCOUNT 0 gives emdead, more than 500000 gives
                // limit500k, POWER above MAXPR gives prhigh, a negative count gives relogin, and
                // CREDIT of 0 or less gives embroke. Only the first matching branch of this chain
                // applies.
                if ((IsDefined.call(context,
                        "application.server".concat(Caster.toString(context.sessionScope().get(this.keys[27])))
                                .concat("_tournament_start"))
                        && (Operator.compare(Len.call(context, context.sessionScope().get(this.keys[28])),
                        0.0D) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    context.us().set(this.keys[20], "joinfed");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[29]), 0.0D) != 0
                        ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "emdead");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[29]), 500000.0D) <= 0
                        ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "limit500k");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[30]), context.us().get(this.keys[21])) <= 0 ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "prhigh");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[29]), 0.0D) >= 0 ? 0 : 1) != 0) {
                    // A negative planet count is also stored in the relogin flag, so the code
                    // survives the later overwrites and the session userid is removed when the
                    // message is shown.
                    context.us().set(this.keys[20], "relogin");
                    relogin = true;
                } else if ((Operator.compare(context.sessionScope().get(this.keys[31]), 0.0D) > 0
                        ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "embroke");
                }

                // On a UC server, CONFIRMFLAG 0, no running tournament and more than 500000
                // planets give vemail; otherwise a colony id of 0 gives noexpop. Neither the GC
                // vemail rule nor the colony limit below is checked on UC.
                if ((Operator.compare(context.applicationScope().get(this.keys[23]), "UC") != 0 ? 0 : 1) != 0) {
                    if ((((Operator.compare(context.sessionScope().get(this.keys[32]), 0.0D) != 0 ? 0 : 1) != 0
                            && (Operator.compare(IsDefined.call(context,
                            "application.server".concat(Caster.toString(context.sessionScope().get(this.keys[27])))
                                    .concat("_tournament_start")), "NO") != 0 ? 0 : 1) != 0 ? 1 : 0) != 0
                            && (Operator.compare(context.sessionScope().get(this.keys[29]), 500000.0D) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        context.us().set(this.keys[20], "vemail");
                    } else if ((Operator.compare(context.urlScope().get(this.keys[24]), 0.0D) != 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[20], "noexpop");
                    }

                } else if (((((Operator.compare(context.sessionScope().get(this.keys[32]), 0.0D) != 0 ? 0 : 1) != 0
                        && (Operator.compare(IsDefined.call(context,
                        "application.server".concat(Caster.toString(context.sessionScope().get(this.keys[27])))
                                .concat("_tournament_start")), "NO") != 0 ? 0 : 1) != 0 ? 1 : 0) != 0
                        && (Operator.compare(context.sessionScope().get(this.keys[29]), 20.0D) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0
                        && (Operator.compare(context.applicationScope().get(this.keys[23]), "GC") != 0
                        ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    // Reached on other server types. It needs CONFIRMFLAG 0, no tournament, more
                    // than 20 planets and SERVER_TYPE GC, so 21 planets on a GC server with
                    // CONFIRMFLAG 0 qualifies. Failing that, a COLONYCOUNT above the race limit
                    // application.s_getvalue_race_<RACE>_maxcolony gives max.
                    context.us().set(this.keys[20], "vemail");
                } else if ((Operator.compare(context.sessionScope().get(this.keys[33]),
                        Evaluate.call(context, new Object[]{"application.s_getvalue_race_"
                                .concat(Caster.toString(context.sessionScope().get(this.keys[22]))).concat("_maxcolony")})) <= 0
                        ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "max");
                }

                // Power is checked again after the server rules, so prhigh also overrides vemail,
                // noexpop, noexists and max; a POWER of 2000000001 against the two-billion ceiling
                // triggers it.
                if ((Operator.compare(context.sessionScope().get(this.keys[30]), context.us().get(this.keys[21])) <= 0
                        ? 0 : 1) != 0) {
                    context.us().set(this.keys[20], "prhigh");
                }
            }

            context.write("\r\n\t");
            // Restores relogin when a later rule replaced it, making relogin the final word
            // whenever the planet count was negative.
            if (relogin) {
                context.us().set(this.keys[20], "relogin");
            }
            // JSMSG becomes "<ERRORMSG>;<MAXCOLONY>;<COLONYCOUNT>". JSMSG and MAXCOLONY still hold
            // the empty strings set above, so with code max and 5 colonies the result is "max;;5".
            // With no error it starts with ";".
            context.us().set(this.keys[1],
                    Caster.toString(context.us().get(this.keys[1])).concat(Caster.toString(context.us().get(this.keys[20])))
                            .concat(";").concat(Caster.toString(context.us().get(this.keys[6]))).concat(";")
                            .concat(Caster.toString(context.sessionScope().get(this.keys[33]))));
            context.write("\r\n\t");
            // VFRB is 1 when FRB1 in the variables scope is empty and 2 otherwise; it becomes the
            // first field of JSMSG2.
            if ((Operator.compare(Len.call(context, context.us().get(this.keys[34])), 0.0D) != 0
                    ? 0 : 1) != 0) {
                context.write("\r\n\t\t");
                context.us().set(this.keys[18], ConstantsDouble._1);
                context.write("\r\n\t");
            } else {
                context.write("\r\n\t\t");
                context.us().set(this.keys[18], ConstantsDouble._2);
                context.write("\r\n\t");
            }

            context.write("\r\n\t");
            // Splits session COL_L on commas and drops empty entries, so "17,,23," yields two ids.
            Array arr = ListUtil.listToArrayRemoveEmpty(
                    Caster.toString(context.sessionScope().get(this.keys[26])), ",");
            int len = arr.size();
            // Each id is written through a reference to the variable id and read back in the body
            // as KeyConstants._ID from the variables scope.
            VariableReference idRef = VariableInterpreter.getVariableReference(context, "id");

            // Lucee arrays are 1-based, hence i runs from 1 to the size inclusive. An empty COL_L
            // gives no pass and leaves JSMSG3 and LPLIST empty.
            for (int i = 1; i <= len; i++) {
                idRef.set(context, arr.getE(i));
                context.write("\r\n\t\t");
                // LPLIST is set to 1 on every pass, so it ends as 1 when the list holds any id and
                // stays an empty string otherwise.
                context.us().set(this.keys[17], ConstantsDouble._1);
                context.write("\r\n\t\t");
                // TYPEID comes from the session variable col_<id>_type, named at runtime and read
                // through Evaluate.
                context.us().set(this.keys[7],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_type")}));
                context.write("\r\n\t\t");
                // The colony code is the last two characters of the id written in uppercase base
                // 36. Id 1000 is "rs" in base 36, giving "RS"; id 5 gives "5", because Right
                // returns the whole string when it is shorter.
                context.us().set(this.keys[8],
                        Right.call(context, UCase.call(context,
                                FormatBaseN.call(context, Caster.toDoubleValue(context.us().get(KeyConstants._ID)), 36.0D)), 2.0D));
                context.write("\r\n\t\t");
                // Adds a tilde before every entry except the first, so entries are separated by ~
                // and the fields inside one entry by ;.
                if ((Operator.compare(Len.call(context, context.us().get(this.keys[3])), 0.0D) <= 0
                        ? 0 : 1) != 0) {
                    context.write("\r\n\t\t\t");
                    context.us().set(this.keys[3],
                            Caster.toString(context.us().get(this.keys[3])).concat("~"));
                    context.write("\r\n\t\t");
                }

                context.write("\r\n\t\t");
                // Each entry is "<CI>;<id>;<TYPEID>;<code>", where the first field is the selected
                // colony from url.CI, repeated in every entry. With CI 17 and list "17,23", the
                // entries begin "17;17;" and "17;23;", and their codes are "H" and "N".
                context.us().set(this.keys[3],
                        Caster.toString(context.us().get(this.keys[3]))
                                .concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat(";")
                                .concat(Caster.toString(context.us().get(KeyConstants._ID))).concat(";")
                                .concat(Caster.toString(context.us().get(this.keys[7]))).concat(";")
                                .concat(Caster.toString(context.us().get(this.keys[8]))));
                context.write("\r\n\t");
            }

            context.write("\r\n\t");
            // Repeats the FRB1 test. Nothing between the two tests changes FRB1, so VFRB2 always
            // equals VFRB here; it fills the last field of JSMSG2.
            if ((Operator.compare(Len.call(context, context.us().get(this.keys[34])), 0.0D) != 0
                    ? 0 : 1) != 0) {
                context.write("\r\n\t\t");
                context.us().set(this.keys[19], ConstantsDouble._1);
                context.write("\r\n\t");
            } else {
                context.write("\r\n\t\t");
                context.us().set(this.keys[19], ConstantsDouble._2);
                context.write("\r\n\t");
            }

            context.write("\r\n\t");
            // JSMSG2 is "<VFRB>;<LPLIST>;<MENULVL>;<CI>;<VFRB2>", for example "1;1;3;17;1" for an
            // empty FRB1, a non-empty colony list, menu level 3 and colony 17.
            context.us().set(this.keys[2],
                    Caster.toString(context.us().get(this.keys[18])).concat(";")
                            .concat(Caster.toString(context.us().get(this.keys[17]))).concat(";")
                            .concat(Caster.toString(context.sessionScope().get(this.keys[35]))).concat(";")
                            .concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat(";")
                            .concat(Caster.toString(context.us().get(this.keys[19]))));
            context.write("\r\n\t\t\t");
            context.outputStart();

            try {
                // planetmenu receives JSMSG2 and the colony list JSMSG3 as two single-quoted
                // arguments. It is emitted on every unlocked request, with or without an error
                // code.
                context.write("<script>planetmenu('");
                context.write(Caster.toString(context.us().get(this.keys[2])));
                context.write("','");
                context.write(Caster.toString(context.us().get(this.keys[3])));
                context.write("');</script>");
            } finally {
                context.outputEnd();
            }

            context.write("\r\n\t\t\t\r\n\t\t\r\n\t\r\n\t");
            // A non-empty ERRORMSG stops the explore work: only errormessage with JSMSG is
            // emitted, and control goes straight to endexplore.
            if ((Operator.compare(Len.call(context, context.us().get(this.keys[20])), 0.0D) == 0 ? 0
                    : 1) != 0) {
                context.write("\r\n\t\t");
                context.outputStart();

                try {
                    context.write("<script>errormessage('");
                    context.write(Caster.toString(context.us().get(this.keys[1])));
                    context.write("');</script>");
                } finally {
                    context.outputEnd();
                }

                // The removal runs after errormessage has been written, so the response still
                // carries the relogin message.
                if (relogin) {
                    // the front controller still reads the session after this page: only the login goes
                    StructDelete.call(context, Caster.toStruct(context.sessionScope()), "userid");
                }

                context.write("\r\n\t\t\r\n\r\n\t\t\r\n\t");
            } else {
                context.write("\r\n\t\t");
                // REFRESHEXPLORECACHE starts at 1. It drops to 0 only when the cache is for the
                // same colony and the user's shipupdate value is unchanged since caching.
                context.us().set(this.keys[36], ConstantsDouble._1);
                context.write("\r\n\t\t");
                // reload the explore data only when the colony or the ship state changed
                if (ParameterExists.call(context, "session.EXPLORE_CI")) {
                    context.write("\r\n\t\t\t");
                    // The cached EXPLORE_CI must equal url.CI. A different colony, or no cache at
                    // all, skips query u and reloads.
                    if ((Operator.compare(context.sessionScope().get(this.keys[37]),
                            context.urlScope().get(this.keys[24])) != 0 ? 0 : 1) != 0) {
                        context.write("\r\n\t\t\t\t");
                        context.outputStart();

                        try {
                            // Drives the cfquery tag by hand. use obtains a tag instance, the body
                            // writes the SQL text, the doStartTag, doAfterBody and doEndTag calls
                            // run it, and reuse in the finally hands the instance back even when
                            // the query fails. The datasource is DS from the variables scope, and
                            // the result is stored as u.
                            Query query = (Query) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_explore.cfm:281");

                            try {
                                query.hasBody(true);
                                query.setDatasource(context.us().get(this.keys[38]));
                                query.setName("u");
                                int doStartTag = query.doStartTag();

                                // The body loop repeats while the tag asks for EVAL_BODY_AGAIN;
                                // errors inside the body go to doCatch, and doFinally runs in
                                // every case.
                                if (doStartTag != Tag.SKIP_BODY) {
                                    context.initBody(query, doStartTag);

                                    try {
                                        do {
                                            context.write("select shipupdate from `user` where id=");
                                            context.writePSQ(
                                                    Caster.toString(context.sessionScope().get(this.keys[39])));
                                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable e) {
                                        query.doCatch(e);
                                    } finally {
                                        // popBody undoes the body that initBody pushed, which
                                        // happens whenever the start tag did not choose
                                        // EVAL_BODY_INCLUDE.
                                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                            context.popBody();
                                        }

                                        query.doFinally();
                                    }
                                }

                                // SKIP_PAGE from doEndTag ends the page through an Abort, so
                                // nothing after this point is written.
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
                        // Compares the cached EXPLORE_SHIPUPDATE with the SHIPUPDATE value that
                        // query u returned; equality keeps the cache, and anything else leaves the
                        // refresh flag at 1.
                        if ((Operator.compare(context.sessionScope().get(this.keys[40]),
                                context.get(context.us().getCollection(KeyConstants._U), this.keys[41])) != 0 ? 0 : 1) != 0) {
                            context.write("\r\n\t\t\t\t\t");
                            context.us().set(this.keys[36], ConstantsDouble._0);
                            context.write("\r\n\t\t\t\t");
                        }

                        context.write("\r\n\t\t\t");
                    }

                    context.write("\r\n\t\t");
                }

                context.write("\r\n\t\t");
                if ((Operator.compare(context.us().get(this.keys[36]), 1.0D) != 0 ? 0 : 1) != 0) {
                    context.write("\r\n\t\t\t");
                    // Before CI enters the SQL, it is reset to 0 unless it is numeric and free of
                    // spaces; for example "7 " becomes 0.
                    if (((Operator.compare(
                            IsNumeric.call(context, context.urlScope().get(this.keys[24])),
                            "NO") != 0 ? 0 : 1) == 0
                            && !Operator.ct(context.urlScope().get(this.keys[24]), " ") ? 0 : 1) != 0) {
                        context.urlScope().set(this.keys[24], ConstantsDouble._0);
                    }

                    context.write("\r\n\t\t\t");
                    context.outputStart();

                    try {
                        // Query gs returns the user's explore and shipupdate columns plus scanner.
                        // scanner is the sum of scanner times amount over ships with a positive
                        // scanner value stationed at colony CI, or 0 when there are none.
                        Query query = (Query) ((PageContextImpl) context)
                                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_explore.cfm:289");

                        try {
                            query.hasBody(true);
                            query.setDatasource(context.us().get(this.keys[38]));
                            query.setName("gs");
                            int doStartTag = query.doStartTag();

                            if (doStartTag != Tag.SKIP_BODY) {
                                context.initBody(query, doStartTag);

                                try {
                                    do {
                                        context.write("select explore, shipupdate,IFNULL((select sum(ship_type.scanner * s.amount) from ship_user");
                                        // The ship table name is ship_user followed by the last
                                        // character of USERID and then SERVER, so USERID 12345 on
                                        // SERVER 2 reads table ship_user52.
                                        context.writePSQ(Right.call(context,
                                                Caster.toString(context.sessionScope().get(this.keys[39])),
                                                1.0D));
                                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[27])));
                                        context.write(" s, ship_type where s.type = ship_type.id and userid=");
                                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[39])));
                                        context.write(" and s.col=");
                                        context.writePSQ(Caster.toString(context.urlScope().get(this.keys[24])));
                                        context.write(" and ship_type.scanner>0),0) as scanner from `user` where id=");
                                        context.writePSQ(
                                                Caster.toString(context.sessionScope().get(this.keys[39])));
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
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) context).reuse(query);
                        }
                    } finally {
                        context.outputEnd();
                    }

                    context.write("\r\n\t\t\t");
                    if (1 != 0) {
                        // Caches the result per colony. EXPLORE_CI and EXPLORE_SHIPUPDATE are what
                        // the check above compares on the next request, and EXPLORE_POINT is reset
                        // to 0 on each reload.
                        context.sessionScope().set(this.keys[37], context.urlScope().get(this.keys[24]));
                        context.sessionScope().set(this.keys[40], context.get(
                                context.us().getCollection(this.keys[42]), this.keys[41]));
                        // EXPLORE_SCANNER is the scanner sum capped at 999999999, so 1200000000 is
                        // stored as 999999999.
                        if ((Operator.compare(context.get(context.us().getCollection(this.keys[42]), this.keys[43]),
                                999999999.0D) <= 0 ? 0 : 1) != 0) {
                            context.sessionScope().set(this.keys[44], Caster.toDouble(999999999.0D));
                        } else {
                            context.sessionScope()
                                    .set(this.keys[44], context.get(context.us().getCollection(this.keys[42]), this.keys[43]));
                        }

                        context.sessionScope().set(this.keys[45], ConstantsDouble._0);
                    }

                    context.write("\r\n\t\t");
                }

                context.write("\r\n\r\n\t\t");
                // TEMPEP scales EXPLORE_SCANNER by application.planettype_<type>_explore, with
                // type taken from session col_<CI>_type. While PLANETLOST is below application
                // DPTOKEN the full scanner counts and MAXPT is 1000, so scanner 5000 and factor
                // 120 give 5000 * 120 / 100 = 6000. Otherwise only 30 percent counts and MAXPT is
                // 800, giving 1800.
                if (1 != 0) {
                    if ((Operator.compare(context.sessionScope().get(this.keys[46]),
                            context.applicationScope().get(this.keys[47])) >= 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[48],
                                Operator.divRef(
                                        Operator.multiplyRef(context.sessionScope().get(this.keys[44]),
                                                Evaluate.call(context, new Object[]{"application.planettype_"
                                                        .concat(Caster.toString(Evaluate.call(context,
                                                                new Object[]{"session.col_"
                                                                        .concat(Caster.toString(context.urlScope().get(this.keys[24])))
                                                                        .concat("_type")})))
                                                        .concat("_explore")})), ConstantsDouble._100));
                        context.us().set(this.keys[49], Caster.toDouble(1000.0D));
                    } else {
                        context.us().set(this.keys[48],
                                Operator.divRef(
                                        Operator.multiplyRef(
                                                Operator.multiplyRef(
                                                        context.sessionScope().get(this.keys[44]),
                                                        ConstantsDouble._0_3),
                                                Evaluate.call(context, new Object[]{"application.planettype_"
                                                        .concat(Caster.toString(Evaluate.call(context,
                                                                new Object[]{"session.col_"
                                                                        .concat(Caster.toString(context.urlScope().get(this.keys[24])))
                                                                        .concat("_type")})))
                                                        .concat("_explore")})),
                                        ConstantsDouble._100));
                        context.us().set(this.keys[49], Caster.toDouble(800.0D));
                    }

                    // A race whose allowexplore value is 0 loses 20 percent of TEMPEP and 10
                    // percent of MAXPT (1000 becomes 900, 800 becomes 720). The same flag later
                    // caps each single turn's find at MAXPT.
                    if ((Operator.compare(
                            Evaluate.call(context,
                                    new Object[]{"application.s_getvalue_race_"
                                            .concat(Caster.toString(context.sessionScope().get(this.keys[22])))
                                            .concat("_allowexplore")}), 0.0D) != 0
                            ? 0 : 1) != 0) {
                        context.us().set(this.keys[48],
                                Operator.multiplyRef(context.us().get(this.keys[48]), ConstantsDouble._0_8));
                        context.us().set(this.keys[49],
                                Operator.multiplyRef(context.us().get(this.keys[49]), ConstantsDouble._0_9));
                    }

                    // PREMIUMFLAG 1 raises MAXPT by 20 percent after any race penalty, so 900
                    // becomes 1080 and 1000 becomes 1200.
                    if ((Operator.compare(context.sessionScope().get(this.keys[50]), 1.0D) != 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[49], Operator.multiplyRef(
                                context.us().get(this.keys[49]), ConstantsDouble._1_2));
                    }

                    // MINEEP is TEMPEP capped at 4000000, taken before TEMPEP's own cap. It is
                    // later tested only for 0, which selects a bonus of 1.
                    if ((Operator.compare(context.us().get(this.keys[48]), 4000000.0D) <= 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[51], Caster.toDouble(4000000.0D));
                    } else {
                        context.us().set(this.keys[51], context.us().get(this.keys[48]));
                    }

                    // TEMPEP is capped at 999999999, the same cap applied to EXPLORE_SCANNER.
                    if ((Operator.compare(context.us().get(this.keys[48]), 999999999.0D) <= 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[48], Caster.toDouble(999999999.0D));
                    }
                }

                context.write("\r\n\t\t");
                // Turns are spent only when TEMPEP is positive and the request carries both the
                // TURNS and the BUTTONCHECK form fields. Otherwise the form is shown with an empty
                // result message.
                if ((((Operator.compare(context.us().get(this.keys[48]), 0.0D) <= 0 ? 0 : 1) != 0
                        && ParameterExists.call(context, "form.TURNS") ? 1 : 0) != 0
                        && ParameterExists.call(context, "form.BUTTONCHECK") ? 1 : 0) != 0) {
                    context.write("\r\n\r\n\t\t\t");
                    // form.TURN holds the trimmed TURNS text. Its presence later selects the
                    // JSMSG5 layout that includes the posted turns.
                    context.formScope().set(this.keys[52],
                            Trim.call(context, Caster.toString(context.formScope().get(this.keys[53]))));
                    context.write("\r\n\t\t\t");
                    // a stale button token means the form was resubmitted
                    if (((Operator.compare(context.formScope().get(this.keys[54]),
                            context.sessionScope().get(this.keys[54])) == 0 ? 0 : 1) == 0
                            && (Operator.compare(Len.call(context, context.sessionScope().get(this.keys[54])),
                            0.0D) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                        context.write("\r\n\t\t\t\t");
                        context.us().set(this.keys[9], "refresh");
                        context.write("\r\n\t\t\t\t\r\n\t\t\t");
                    } else if (((Operator.compare(context.sessionScope().get(this.keys[35]), 4.0D) >= 0 ? 0 : 1) != 0
                            && (Operator.compare(context.sessionScope().get(this.keys[29]), 1500.0D) < 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        context.write("\r\n\t\t\t\t");
                        context.us().set(this.keys[9], "max1500");
                        context.write("\r\n\t\t\t\t\r\n\t\t\t");
                    } else if (((Operator
                            .compare(Len.call(context, context.formScope().get(this.keys[53])),
                                    0.0D) != 0 ? 0 : 1) == 0
                            && (Operator.compare(IsNumeric.call(context, context.formScope().get(this.keys[53])),
                            "NO") != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                        // TURNS must be non-empty, numeric, free of dots and commas, and above 0;
                        // "abc", "2.5", "1,000" and "0" each give invTurn.
                        context.write("\r\n\t\t\t\t");
                        context.us().set(this.keys[9], "invTurn");
                        context.write("\r\n\t\t\t\t\r\n\t\t\t");
                    } else if ((!Operator.ct(context.formScope().get(this.keys[53]), ".")
                            && !Operator.ct(context.formScope().get(this.keys[53]), ",") ? 0 : 1) != 0) {
                        context.write("\r\n\t\t\t\t");
                        context.us().set(this.keys[9], "invTurn");
                        context.write("\r\n\t\t\t\t\r\n\t\t\t");
                    } else if ((Operator.compare(context.formScope().get(this.keys[53]), 0.0D) > 0
                            ? 0 : 1) != 0) {
                        context.write("\r\n\t\t\t\t");
                        context.us().set(this.keys[9], "invTurn");
                        context.write("\r\n\t\t\t\t\r\n\t\t\t");
                    } else {
                        context.write("\r\n\r\n\t\t\t\t");
                        if (1 != 0) {
                            {
                                // turns available = seconds since last tick / tick length, clamped to [0, max]
                                context.us().set(this.keys[56], context.sessionScope().get(this.keys[57]));
                                // Example: a TICK 600 seconds ago with GETTURNMIN 60 gives
                                // Fix(10), or 10 turns, and GETTURNMAX 8 lowers that to 8. Fix
                                // truncates, so 599 seconds give 9.
                                context.us().set(this.keys[52],
                                        Caster.toRef(Fix.call(context,
                                                Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s",
                                                        Caster.toDate(context.sessionScope().get(this.keys[57]),
                                                                context.getTimeZone()),
                                                        Now.call(context))), context.sessionScope().get(this.keys[58]))))));
                                // A TICK in the future gives a negative difference, which this
                                // clamp turns into 0 turns and later into insTurn.
                                if ((Operator.compare(context.us().get(this.keys[52]), 0.0D) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(this.keys[52], ConstantsDouble._0);
                                }

                                if ((Operator.compare(context.us().get(this.keys[52]),
                                        context.sessionScope().get(this.keys[59])) <= 0 ? 0 : 1) != 0) {
                                    context.us().set(this.keys[52], context.sessionScope().get(this.keys[59]));
                                }

                                // The available turn count is also exposed as url.TURN82736.
                                context.urlScope().set(this.keys[55], context.us().get(this.keys[52]));
                            }
                        }

                        context.write("\r\n\r\n\t\t\t\t");
                        // With no turn available the code is insTurn, and neither the module nor
                        // the bonus math below runs.
                        if ((Operator.compare(context.us().get(this.keys[52]), 0.0D) > 0 ? 0 : 1) != 0) {
                            context.write("\r\n\t\t\t\t\t");
                            context.us().set(this.keys[9], "insTurn");
                            context.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                        } else {
                            context.write("\r\n\t\t\t\t\t");
                            if (1 != 0) {
                                // PLANETFOUND starts at 0 here, so JSMSG4 reports 0 rather than an
                                // empty field for any submission that reaches this branch.
                                context.us().set(this.keys[16], ConstantsDouble._0);
                                context.us().set(this.keys[60], "");
                                context.us().set(this.keys[61], "");
                                // A request for more turns than are available quietly lowers
                                // form.TURNS to the available count, so 20 requested with 8
                                // available spends at most 8.
                                if ((Operator.compare(context.formScope().get(this.keys[53]),
                                        context.us().get(this.keys[52])) <= 0 ? 0 : 1) != 0) {
                                    context.formScope().set(this.keys[53],
                                            context.us().get(this.keys[52]));
                                }

                                // The flat per-turn bonus is Fix(TEMPEP / (D * c * c)) -
                                // PLANETCOUNT / 35000, where c = Ceiling(PLANETCOUNT / 100000) and
                                // D is 75000 for premium accounts. Example: premium, TEMPEP
                                // 3000000 and 150000 planets give c = 2 and 3000000 / 300000 = 10,
                                // and subtracting 4.29 leaves 5.71.
                                if ((Operator.compare(context.sessionScope().get(this.keys[50]), 1.0D) != 0
                                        ? 0 : 1) != 0) {
                                    context.us().set(this.keys[62],
                                            Operator.minusRef(Caster.toRef(
                                                    Fix.call(context,
                                                            Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                                                    Operator.multiplyRef(
                                                                            Operator.multiplyRef(Caster.toDouble(75000.0D),
                                                                                    Caster.toRef(
                                                                                            Ceiling.call(context,
                                                                                                    Caster.toDoubleValue(Operator.divRef(
                                                                                                            context.sessionScope().get(this.keys[29]),
                                                                                                            Caster.toDouble(100000.0D)))))),
                                                                            Caster.toRef(Ceiling.call(context,
                                                                                    Caster.toDoubleValue(Operator.divRef(context.sessionScope().get(this.keys[29]),
                                                                                            Caster.toDouble(100000.0D)))))))))),
                                                    Operator.divRef(context.sessionScope().get(this.keys[29]), Caster.toDouble(35000.0D))));
                                    // Clamps the bonus to the range 5 to 100. The value can stay
                                    // fractional, as in 5.71, and is added to each turn's find.
                                    if ((Operator.compare(context.us().get(this.keys[62]), 5.0D) >= 0
                                            ? 0 : 1) != 0) {
                                        context.us().set(this.keys[62], ConstantsDouble._5);
                                    }

                                    if ((Operator.compare(context.us().get(this.keys[62]), 100.0D) <= 0 ? 0 : 1) != 0) {
                                        context.us().set(this.keys[62], ConstantsDouble._100);
                                    }

                                } else {
                                    // Same formula with D = 150000 for non-premium accounts.
                                    // TEMPEP 6000 with 1200 planets gives Fix(0.04) = 0, minus
                                    // 0.034, which the clamp raises to 5.
                                    context.us().set(this.keys[62],
                                            Operator.minusRef(Caster.toRef(
                                                    Fix.call(context,
                                                            Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                                                    Operator.multiplyRef(
                                                                            Operator.multiplyRef(Caster.toDouble(150000.0D),
                                                                                    Caster.toRef(
                                                                                            Ceiling.call(context,
                                                                                                    Caster.toDoubleValue(Operator.divRef(
                                                                                                            context.sessionScope().get(this.keys[29]),
                                                                                                            Caster.toDouble(100000.0D)))))),
                                                                            Caster.toRef(Ceiling.call(context,
                                                                                    Caster.toDoubleValue(Operator.divRef(context.sessionScope().get(this.keys[29]),
                                                                                            Caster.toDouble(100000.0D)))))))))),
                                                    Operator.divRef(context.sessionScope().get(this.keys[29]), Caster.toDouble(35000.0D))));
                                    if ((Operator.compare(context.us().get(this.keys[62]), 5.0D) >= 0
                                            ? 0 : 1) != 0) {
                                        context.us().set(this.keys[62], ConstantsDouble._5);
                                    }

                                    if ((Operator.compare(context.us().get(this.keys[62]), 100.0D) <= 0 ? 0 : 1) != 0) {
                                        context.us().set(this.keys[62], ConstantsDouble._100);
                                    }
                                }

                                // MAXPLANET is 1500 below menu level 4. Otherwise 500000 -
                                // PLANETCOUNT is raised to 500000 whenever it falls below that, so
                                // any positive PLANETCOUNT gives a cap of 500000; 1200 planets
                                // give 498800 and then 500000.
                                if ((Operator.compare(context.sessionScope().get(this.keys[35]), 4.0D) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(this.keys[63], Caster.toDouble(1500.0D));
                                } else {
                                    context.us().set(this.keys[63], Operator.minusRef(
                                            Caster.toDouble(500000.0D), context.sessionScope().get(this.keys[29])));
                                    if ((Operator.compare(context.us().get(this.keys[63]), 500000.0D) >= 0
                                            ? 0 : 1) != 0) {
                                        context.us().set(this.keys[63], Caster.toDouble(500000.0D));
                                    }
                                }

                                context.us().set(this.keys[16], ConstantsDouble._0);
                                context.us().set(this.keys[64], ConstantsDouble._0);
                                // Turns are spent only while PLANETCOUNT does not exceed
                                // MAXPLANET; otherwise PRC and PLANETFOUND stay 0, which leads to
                                // max1500 or insScout below.
                                if ((Operator.compare(context.sessionScope().get(this.keys[29]),
                                        context.us().get(this.keys[63])) > 0
                                        ? 0 : 1) != 0) {
                                    context.us().set(KeyConstants._I, ConstantsDouble._1);

                                    // one iteration per spent turn, stopping once the planet limit is reached
                                    while ((Operator.compare(context.us().get(KeyConstants._I),
                                            context.formScope().get(this.keys[53])) > 0 ? 0
                                            : 1) != 0) {
                                        // PRC counts the turns actually spent, including the one
                                        // on which the limit is reached.
                                        context.us().set(this.keys[64],
                                                Operator.plusRef(context.us().get(this.keys[64]), ConstantsDouble._1));
                                        // Each turn finds Fix(TEMPEP / (10 * 1.12^((PLANETCOUNT +
                                        // PLANETFOUND) / 1000 - 1))) + MINEXPLOREBONUS, so the
                                        // find shrinks as the running total grows. With TEMPEP
                                        // 6000, 1000 planets and bonus 5, the first turn gives 600
                                        // + 5 = 605; the second uses 1.12^0.605, about 1.071,
                                        // giving Fix(560.2) + 5 = 565.
                                        context.us().set(this.keys[65],
                                                Operator.plusRef(Caster.toRef(
                                                                Fix.call(context,
                                                                        Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                                                                Operator.multiplyRef(ConstantsDouble._10,
                                                                                        Operator.exponentRef(Caster.toDouble(1.12D),
                                                                                                Operator.minusRef(
                                                                                                        Operator.divRef(
                                                                                                                Operator.plusRef(context.sessionScope().get(this.keys[29]), context.us().get(this.keys[16])),
                                                                                                                Caster.toDouble(1000.0D)),
                                                                                                        ConstantsDouble._1))))))),
                                                        context.us().get(this.keys[62])));
                                        // For races with allowexplore 0, a single turn never finds
                                        // more than MAXPT. Other races are limited only by the
                                        // per-request cap after the loop.
                                        if ((Operator.compare(
                                                Evaluate.call(context,
                                                        new Object[]{"application.s_getvalue_race_"
                                                                .concat(Caster.toString(context.sessionScope().get(this.keys[22])))
                                                                .concat("_allowexplore")}), 0.0D) != 0 ? 0 : 1) != 0
                                                && (Operator.compare(context.us().get(this.keys[65]),
                                                context.us().get(this.keys[49])) <= 0 ? 0 : 1) != 0) {
                                            context.us().set(this.keys[65], context.us().get(this.keys[49]));
                                        }

                                        context.us().set(this.keys[16], Operator.plusRef(
                                                context.us().get(this.keys[16]), context.us().get(this.keys[65])));
                                        // Stops spending as soon as the running total reaches
                                        // MAXPLANET; the turn that reaches it is still counted in
                                        // PRC.
                                        if ((Operator.compare(
                                                Fix.call(context,
                                                        Caster.toDoubleValue(Operator.plusRef(context.sessionScope().get(this.keys[29]),
                                                                context.us().get(this.keys[16])))),
                                                context.us().get(this.keys[63])) < 0
                                                ? 0 : 1) != 0) {
                                            break;
                                        }

                                        context.us().set(KeyConstants._I,
                                                Operator.plusRef(context.us().get(KeyConstants._I), ConstantsDouble._1));
                                    }
                                }

                                // When something was found, the total is capped at MAXPT per spent
                                // turn, so MAXPT 1000 over 2 turns allows 2000. It is then trimmed
                                // so PLANETCOUNT does not pass MAXPLANET and truncated to a whole
                                // number before it is added.
                                if ((Operator.compare(context.us().get(this.keys[16]), 0.0D) <= 0 ? 0 : 1) != 0) {
                                    context.us().set(this.keys[66],
                                            Operator.multiplyRef(context.us().get(this.keys[49]),
                                                    context.us().get(this.keys[64])));
                                    if ((Operator.compare(context.us().get(this.keys[16]),
                                            context.us().get(this.keys[66])) <= 0 ? 0 : 1) != 0) {
                                        context.us().set(this.keys[16], context.us().get(this.keys[66]));
                                    }

                                    if ((Operator
                                            .compare(Fix.call(context,
                                                    Caster.toDoubleValue(Operator.plusRef(context.sessionScope().get(this.keys[29]),
                                                            context.us().get(this.keys[16])))),
                                                    context.us().get(this.keys[63])) <= 0 ? 0 : 1) != 0) {
                                        // Example: 1450 planets, MAXPLANET 1500 and 605 found make
                                        // Fix(2055) exceed 1500, so only 1500 - 1450 = 50 are
                                        // added.
                                        context.us().set(this.keys[16], Operator.minusRef(
                                                context.us().get(this.keys[63]), context.sessionScope().get(this.keys[29])));
                                    }

                                    context.us().set(this.keys[16], Caster.toRef(Fix.call(context, Caster.toDoubleValue(
                                            context.us().get(this.keys[16])))));
                                    // session.PLANETCOUNT is updated here, and SESSION_PLANETCOUNT
                                    // keeps the new total so it can be written back after the
                                    // end-turn module runs.
                                    context.sessionScope().set(this.keys[29], Operator.plusRef(
                                            context.sessionScope().get(this.keys[29]), context.us().get(this.keys[16])));
                                    context.us().set(this.keys[67], context.sessionScope().get(this.keys[29]));
                                    // ADDPOWER is the find times application PLANETPR.
                                    context.us().set(this.keys[68],
                                            Operator.multiplyRef(context.us().get(this.keys[16]),
                                                    context.applicationScope().get(this.keys[69])));
                                    // Adds the find to the session counter col_<CI>_planet, named
                                    // at runtime. The old value is read with Evaluate and the sum
                                    // is written with setVariable.
                                    context.setVariable(
                                            "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24])))
                                                    .concat("_planet"),
                                            Operator.plusRef(
                                                    Evaluate.call(context,
                                                            new Object[]{"session.col_"
                                                                    .concat(Caster.toString(context.urlScope().get(this.keys[24])))
                                                                    .concat("_planet")}),
                                                    context.us().get(this.keys[16])));
                                    // EXTQUERY and DOQUERY are SQL text passed to s_endturn.cfm.
                                    // EXTQUERY sets planetcount to the new total and adds the find
                                    // to s_planetfind. DOQUERY updates the col table named by the
                                    // last USERID character and SERVER, for example " update col52
                                    // set planet=planet+605 where id=17".
                                    context.us().set(this.keys[60],
                                            ",planetcount="
                                                    .concat(Caster.toString(context.sessionScope().get(this.keys[29])))
                                                    .concat(", s_planetfind=s_planetfind+")
                                                    .concat(Caster.toString(context.us().get(this.keys[16]))));
                                    context.us().set(this.keys[61],
                                            " update col"
                                                    .concat(Right.call(context,
                                                            Caster.toString(context.sessionScope().get(this.keys[39])), 1.0D))
                                                    .concat(Caster.toString(context.sessionScope().get(this.keys[27])))
                                                    .concat(" set planet=planet+")
                                                    .concat(Caster.toString(context.us().get(this.keys[16]))).concat(" where id=")
                                                    .concat(Caster.toString(context.urlScope().get(this.keys[24]))));
                                    // newp reports a successful find; newp2 below replaces it when
                                    // the special project is found.
                                    context.us().set(this.keys[9], "newp");
                                    // rare chance, during daytime hours, to find the special project
                                    if (ParameterExists.call(context, "session.R_PROJECT")
                                            && (Operator.compare(
                                            ParameterExists.call(context,
                                                    "session.FINDSPECIALPROJECTFLAG1"),
                                            "NO") != 0 ? 0 : 1) != 0) {
                                        // TimeFormat with HH gives the hour as two-digit text,
                                        // which is compared numerically, so hours 10 through 19
                                        // qualify. A RandRange draw of 1 out of 1 to 100 sets
                                        // FINDSPECIALPROJECTFLAG1 and the code newp2, and that
                                        // flag prevents further draws in the same session.
                                        context.us().set(this.keys[70],
                                                TimeFormat.call(context, Now.call(context), "HH"));
                                        if (((Operator.compare(context.us().get(this.keys[70]), 10.0D) < 0 ? 0
                                                : 1) != 0
                                                && (Operator.compare(context.us().get(this.keys[70]),
                                                20.0D) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                                            context.us().set(this.keys[71], Caster.toRef(
                                                    RandRange.call(context, 1.0D, 100.0D)));
                                            if ((Operator.compare(context.us().get(this.keys[71]), 1.0D) != 0
                                                    ? 0 : 1) != 0) {
                                                context.sessionScope().set(this.keys[72], ConstantsDouble._1);
                                                context.us().set(this.keys[9], "newp2");
                                            }
                                        }
                                    }

                                } else if ((Operator.compare(context.sessionScope().get(this.keys[35]), 4.0D) >= 0
                                        ? 0 : 1) != 0) {
                                    // Nothing was found, either because the count already exceeded
                                    // MAXPLANET or because the finds were 0. Below menu level 4
                                    // the reported reason is max1500, otherwise insScout.
                                    context.us().set(this.keys[9], "max1500");
                                } else {
                                    context.us().set(this.keys[9], "insScout");
                                }

                                // CALPOWER is y exactly when planets were found; it is passed to
                                // the module as calpower.
                                if ((Operator.compare(context.us().get(this.keys[16]), 0.0D) <= 0 ? 0 : 1) != 0) {
                                    context.us().set(this.keys[73], "y");
                                } else {
                                    context.us().set(this.keys[73], "");
                                }
                            }

                            context.write("\r\n\t\t\t\t\t");
                            // PRC is still 0 when no turn was spent because the count was above
                            // MAXPLANET; it is raised to 1, so the module always receives at least
                            // one turn.
                            if ((Operator.compare(context.us().get(this.keys[64]), 0.0D) != 0 ? 0 : 1) != 0) {
                                context.us().set(this.keys[64], ConstantsDouble._1);
                            }

                            context.write("\r\n\t\t\t\t\t");
                            // Calls s_endturn.cfm as a custom tag with endturn = PRC, extquery =
                            // EXTQUERY, extraquery = DOQUERY and calpower = CALPOWER. It runs for
                            // every accepted submission that had turns available, even when
                            // nothing was found, in which case both query strings are empty.
                            Module module = (Module) ((PageContextImpl) context)
                                    .use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_explore.cfm:438");

                            try {
                                module.hasBody(false);
                                module.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
                                module.setDynamicAttribute(null, this.keys[74], context.us().get(this.keys[64]));
                                module.setDynamicAttribute(null, this.keys[75], context.us().get(this.keys[60]));
                                module.setDynamicAttribute(null, this.keys[76], context.us().get(this.keys[61]));
                                module.setDynamicAttribute(null, this.keys[77], context.us().get(this.keys[73]));
                                module.doStartTag();
                                // As with the queries, SKIP_PAGE from the module ends the page at
                                // this point.
                                if (module.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            } finally {
                                ((PageContextImpl) context).reuse(module);
                            }

                            context.write("\r\n\t\t\t\t\t");
                            // SESSION_PLANETCOUNT is set above only when planets were found. When
                            // it is defined, copying it back makes session.PLANETCOUNT hold this
                            // page's total after the module has run.
                            if (ParameterExists.call(context, "SESSION_PLANETCOUNT")) {
                                context.sessionScope().set(this.keys[29], context.us().get(this.keys[67]));
                            }

                            context.write("\r\n\t\t\t\t\t");
                            context.outputStart();

                            try {
                                context.write("<br><br>");
                            } finally {
                                context.outputEnd();
                            }

                            context.write("\r\n\t\t\t\t");
                        }

                        context.write("\r\n\t\t\t");
                    }

                    context.write("\r\n\t\t");
                }

                context.write("\r\n\t\t");
                // The condition is constant and true, so this block always runs. It recomputes
                // MINEXPLOREBONUS and MAXPLANET from the possibly updated PLANETCOUNT, then the
                // per-turn find sent to the form. A MINEEP of 0, which means TEMPEP is 0, sets the
                // bonus to 1 without the clamped formula.
                if (1 != 0) {
                    if ((Operator.compare(context.us().get(this.keys[51]), 0.0D) != 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[62], ConstantsDouble._1);
                    } else if ((Operator.compare(context.sessionScope().get(this.keys[50]), 1.0D) != 0
                            ? 0 : 1) != 0) {
                        context.us().set(this.keys[62], Operator
                                .minusRef(Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                        Operator.multiplyRef(Operator.multiplyRef(Caster.toDouble(75000.0D),
                                                Caster.toRef(Ceiling.call(context, Caster.toDoubleValue(Operator.divRef(
                                                        context.sessionScope().get(this.keys[29]), Caster.toDouble(100000.0D)))))), Caster
                                                .toRef(Ceiling.call(context,
                                                        Caster.toDoubleValue(Operator.divRef(context.sessionScope().get(this.keys[29]),
                                                                Caster.toDouble(100000.0D)))))))))),
                                        Operator.divRef(context.sessionScope().get(this.keys[29]), Caster.toDouble(35000.0D))));
                        if ((Operator.compare(context.us().get(this.keys[62]), 5.0D) >= 0 ? 0 : 1) != 0) {
                            context.us().set(this.keys[62], ConstantsDouble._5);
                        }

                        if ((Operator.compare(context.us().get(this.keys[62]), 100.0D) <= 0 ? 0 : 1) != 0) {
                            context.us().set(this.keys[62], ConstantsDouble._100);
                        }

                    } else {
                        context.us().set(this.keys[62], Operator
                                .minusRef(Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                        Operator.multiplyRef(Operator.multiplyRef(Caster.toDouble(150000.0D),
                                                Caster.toRef(Ceiling.call(context, Caster.toDoubleValue(Operator.divRef(
                                                        context.sessionScope().get(this.keys[29]), Caster.toDouble(100000.0D)))))), Caster
                                                .toRef(Ceiling.call(context,
                                                        Caster.toDoubleValue(Operator.divRef(context.sessionScope().get(this.keys[29]),
                                                                Caster.toDouble(100000.0D)))))))))),
                                        Operator.divRef(context.sessionScope().get(this.keys[29]), Caster.toDouble(35000.0D))));
                        if ((Operator.compare(context.us().get(this.keys[62]), 5.0D) >= 0 ? 0 : 1) != 0) {
                            context.us().set(this.keys[62], ConstantsDouble._5);
                        }

                        if ((Operator.compare(context.us().get(this.keys[62]), 100.0D) <= 0 ? 0 : 1) != 0) {
                            context.us().set(this.keys[62], ConstantsDouble._100);
                        }
                    }

                    // Same MAXPLANET rule as in the submit branch: 1500 below menu level 4,
                    // otherwise at least 500000.
                    if ((Operator.compare(context.sessionScope().get(this.keys[35]), 4.0D) >= 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[63], Caster.toDouble(1500.0D));
                    } else {
                        context.us().set(this.keys[63], Operator.minusRef(
                                Caster.toDouble(500000.0D), context.sessionScope().get(this.keys[29])));
                        if ((Operator.compare(context.us().get(this.keys[63]), 500000.0D) >= 0 ? 0 : 1) != 0) {
                            context.us().set(this.keys[63], Caster.toDouble(500000.0D));
                        }
                    }

                    // EXPLOREREQ is the divisor of a first turn, 10 * 1.12^(PLANETCOUNT / 1000 -
                    // 1). EXPLORERPLANET is Fix(TEMPEP / EXPLOREREQ) + MINEXPLOREBONUS, multiplied
                    // by 1.2 and truncated for premium accounts, then capped at MAXPT. With 2205
                    // planets and TEMPEP 6000, 1.12^1.205 is about 1.146, so 6000 / 11.46 gives
                    // 523, plus 5 makes 528.
                    context.us().set(this.keys[78],
                            Operator.multiplyRef(ConstantsDouble._10, Operator.exponentRef(Caster.toDouble(1.12D),
                                    Operator.minusRef(Operator.divRef(context.sessionScope().get(this.keys[29]),
                                                    Caster.toDouble(1000.0D)),
                                            ConstantsDouble._1))));
                    context.us().set(this.keys[79], Operator.plusRef(
                            Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(context.us().get(this.keys[48]),
                                    context.us().get(this.keys[78]))))),
                            context.us().get(this.keys[62])));
                    if ((Operator.compare(context.sessionScope().get(this.keys[50]), 1.0D) != 0
                            ? 0 : 1) != 0) {
                        context.us().set(this.keys[79], Caster.toRef(Fix.call(context,
                                Caster.toDoubleValue(Operator.multiplyRef(context.us().get(this.keys[79]),
                                        ConstantsDouble._1_2)))));
                    }

                    if ((Operator.compare(context.us().get(this.keys[79]),
                            context.us().get(this.keys[49])) <= 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[79], context.us().get(this.keys[49]));
                    }
                }

                context.write("\r\n\t\t");
                // JSMSG4 is "<ERRORMSGS>;<PLANETFOUND>", for example "newp;605" or "insTurn;".
                // Without a submission both parts are still empty, and the result is ";".
                context.us().set(this.keys[4],
                        Caster.toString(context.us().get(this.keys[9])).concat(";")
                                .concat(Caster.toString(context.us().get(this.keys[16]))));
                context.write("\r\n\t\t");
                context.outputStart();

                try {
                    context.write("<script>errormessage2('");
                    context.write(Caster.toString(context.us().get(this.keys[4])));
                    context.write("');</script>");
                } finally {
                    context.outputEnd();
                }

                context.write("\r\n\t\t\r\n\r\n\t\t\r\n\r\n\t");
                // The colony values sent to the form come from session variables col_<CI>_type,
                // _planet, _pop, _d_block, _pop_i and _commercial_i. _planet already includes any
                // find added above.
                context.us().set(this.keys[7],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_type")}));
                context.write("\r\n\t");
                // NCOLPLANT is the same two-character base-36 code used in the menu, here computed
                // for url.CI.
                context.us().set(this.keys[10],
                        Right.call(context,
                                UCase.call(context,
                                        FormatBaseN.call(context, Caster.toDoubleValue(context.urlScope().get(this.keys[24])), 36.0D)),
                                2.0D));
                context.write("\r\n\t");
                context.us().set(this.keys[11],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_planet")}));
                context.write("\r\n\t");
                context.us().set(this.keys[12],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_pop")}));
                context.write("\r\n\t");
                context.us().set(this.keys[13],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_d_block")}));
                context.write("\r\n\t");
                context.us().set(this.keys[14],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_pop_i")}));
                context.write("\r\n\t");
                context.us().set(this.keys[15],
                        Evaluate.call(context, new Object[]{
                                "session.col_".concat(Caster.toString(context.urlScope().get(this.keys[24]))).concat("_commercial_i")}));
                context.write("\r\n\t");
                // PFORMTURNS is 1 when a TURNS field was posted and 2 otherwise; only the first
                // JSMSG5 layout sends it.
                if (ParameterExists.call(context, "form.TURNS")) {
                    context.write("\r\n\t\t");
                    context.us().set(this.keys[80], ConstantsDouble._1);
                    context.write("\r\n\t");
                } else {
                    context.write("\r\n\t\t");
                    context.us().set(this.keys[80], ConstantsDouble._2);
                    context.write("\r\n\t");
                }

                context.write("\r\n\r\n\t");
                // ANTISCRIPTFLAG is a random integer from 1 to 9, sent as field 17 of JSMSG5.
                context.us().set(this.keys[81], Caster.toRef(RandRange.call(context, 1.0D, 9.0D)));
                context.write("\r\n\t");
                // Stores this request's url.RANURL as the token the next submission must return in
                // form.BUTTONCHECK. Because this replaces the token compared above, a form from an
                // earlier render fails that comparison once a newer page with a different RANURL
                // has been shown. The same value is field 18 of JSMSG5.
                context.sessionScope().set(this.keys[54], context.urlScope().get(this.keys[82]));
                context.write("\r\n");
                // Both layouts of JSMSG5 have 19 semicolon-separated fields in the same order.
                // When form.TURN is defined, which the submit branch guarantees, field 15 is
                // PFORMTURNS and field 16 is the posted TURNS; otherwise both are empty. Numbers
                // go through the grouping NumberFormat mask and Trim, so 1234567 appears as
                // "1,234,567". The posted TURNS and url.RANURL pass through jsSafe.
                if (ParameterExists.call(context, "form.TURN")) {
                    context.write("\r\n\t");
                    context.us().set(this.keys[5],
                            Caster.toString(context.us().get(this.keys[7])).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[10]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[11]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.sessionScope().get(this.keys[29]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[12]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[13]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[14]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[15]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[48]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.sessionScope().get(this.keys[46]))).concat(";")
                                    .concat(Caster.toString(context.applicationScope().get(this.keys[47]))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[79]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[49]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.sessionScope().get(this.keys[50]))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[80]))).concat(";")
                                    .concat(jsSafe(context.formScope().get(this.keys[53]))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[81]))).concat(";")
                                    .concat(jsSafe(context.urlScope().get(this.keys[82]))).concat(";")
                                    .concat(Caster.toString(context.urlScope().get(this.keys[24]))));
                    context.write("\r\n");
                } else {
                    context.write("\r\n\t");
                    context.us().set(this.keys[5],
                            Caster.toString(context.us().get(this.keys[7])).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[10]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[11]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.sessionScope().get(this.keys[29]), "_,_,_,_,_,_,_,_,_,_")))
                                    .concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[12]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[13]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[14]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[15]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[48]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.sessionScope().get(this.keys[46]))).concat(";")
                                    .concat(Caster.toString(context.applicationScope().get(this.keys[47]))).concat(";")
                                    .concat(Caster.toString(context.us().get(this.keys[79]))).concat(";")
                                    .concat(Trim.call(context,
                                            NumberFormat.call(context, context.us().get(this.keys[49]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                    .concat(Caster.toString(context.sessionScope().get(this.keys[50]))).concat(";").concat("")
                                    .concat(";").concat("").concat(";").concat(Caster.toString(context.us().get(this.keys[81])))
                                    .concat(";").concat(jsSafe(context.urlScope().get(this.keys[82]))).concat(";")
                                    .concat(Caster.toString(context.urlScope().get(this.keys[24]))));
                    context.write("\r\n");
                }

                context.write("\r\n\t\r\n\r\n\t");
                context.outputStart();

                try {
                    // exploreform receives JSMSG5 as one single-quoted argument.
                    context.write("<script>exploreform('");
                    context.write(Caster.toString(context.us().get(this.keys[5])));
                    context.write("');</script>");
                } finally {
                    context.outputEnd();
                }

                context.write("\r\n\t\t\r\n");
            }

            // endexplore is written after both the error path and the explore path.
            context.write("\r\n\t\t");
            context.outputStart();

            try {
                context.write("<script>endexplore();</script>");
            } finally {
                context.outputEnd();
            }

            context.write("\r\n\t\r\n");
        } else {
            context.write("\r\n\t");
            // The locked path writes only f_lock.cfm's output, surrounded by whitespace.
            context.doInclude("f_lock.cfm", false);
            context.write("\r\n");
        }

        context.write("\r\n\r\n\r\n");
        return null;
    }

    /**
     * No UDFs are declared, since the constructor sets an empty udfs array, so this dispatcher
     * returns null for any index.
     */
    public final Object udfCall(PageContext context, UDF udf, int udfIndex) throws Throwable {
        return null;
    }

    /**
     * The page has no thread bodies, so this does nothing for any index.
     */
    public final void threadCall(PageContext context, int threadIndex) throws Throwable {
    }

    /**
     * There are no function arguments with defaults of their own, so the supplied default is
     * returned unchanged.
     */
    public final Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private static String jsSafe(Object value) throws PageException {
        String s = Caster.toString(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '.' || c == ',' || c == '-' || c == '&') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Builds the key table that call indexes by position, creating each key from its name with
     * KeyImpl.intern. Entries must keep this order: index 24 must remain CI and 29 PLANETCOUNT,
     * for example. Indices 74 to 77 are the lowercase attribute names passed to the s_endturn.cfm
     * module.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[]{KeyImpl.intern("FDIR"), KeyImpl.intern("JSMSG"), KeyImpl.intern("JSMSG2"),
                KeyImpl.intern("JSMSG3"), KeyImpl.intern("JSMSG4"), KeyImpl.intern("JSMSG5"),
                KeyImpl.intern("MAXCOLONY"), KeyImpl.intern("TYPEID"), KeyImpl.intern("NPOPTYPENAME"),
                KeyImpl.intern("ERRORMSGS"), KeyImpl.intern("NCOLPLANT"), KeyImpl.intern("COLPLANT"),
                KeyImpl.intern("COLPOP"), KeyImpl.intern("COLBLOCK"), KeyImpl.intern("COLPOPI"),
                KeyImpl.intern("COLPOPC"), KeyImpl.intern("PLANETFOUND"), KeyImpl.intern("LPLIST"),
                KeyImpl.intern("VFRB"), KeyImpl.intern("VFRB2"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("MAXPR"),
                KeyImpl.intern("RACE"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("CI"), KeyImpl.intern("COL_C"),
                KeyImpl.intern("COL_L"), KeyImpl.intern("SERVER"), KeyImpl.intern("FED"), KeyImpl.intern("PLANETCOUNT"),
                KeyImpl.intern("POWER"), KeyImpl.intern("CREDIT"), KeyImpl.intern("CONFIRMFLAG"),
                KeyImpl.intern("COLONYCOUNT"), KeyImpl.intern("FRB1"), KeyImpl.intern("MENULVL"),
                KeyImpl.intern("REFRESHEXPLORECACHE"), KeyImpl.intern("EXPLORE_CI"), KeyImpl.intern("DS"),
                KeyImpl.intern("USERID"), KeyImpl.intern("EXPLORE_SHIPUPDATE"), KeyImpl.intern("SHIPUPDATE"),
                KeyImpl.intern("GS"), KeyImpl.intern("SCANNER"), KeyImpl.intern("EXPLORE_SCANNER"),
                KeyImpl.intern("EXPLORE_POINT"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPTOKEN"),
                KeyImpl.intern("TEMPEP"), KeyImpl.intern("MAXPT"), KeyImpl.intern("PREMIUMFLAG"),
                KeyImpl.intern("MINEEP"), KeyImpl.intern("TURN"), KeyImpl.intern("TURNS"),
                KeyImpl.intern("BUTTONCHECK"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"),
                KeyImpl.intern("TICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"),
                KeyImpl.intern("EXTQUERY"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("MINEXPLOREBONUS"),
                KeyImpl.intern("MAXPLANET"), KeyImpl.intern("PRC"), KeyImpl.intern("TEMP1"),
                KeyImpl.intern("MAXPLANETTURN"), KeyImpl.intern("SESSION_PLANETCOUNT"), KeyImpl.intern("ADDPOWER"),
                KeyImpl.intern("PLANETPR"), KeyImpl.intern("TEMPHOUR"), KeyImpl.intern("FSP"),
                KeyImpl.intern("FINDSPECIALPROJECTFLAG1"), KeyImpl.intern("CALPOWER"), KeyImpl.intern("endturn"),
                KeyImpl.intern("extquery"), KeyImpl.intern("extraquery"), KeyImpl.intern("calpower"),
                KeyImpl.intern("EXPLOREREQ"), KeyImpl.intern("EXPLORERPLANET"), KeyImpl.intern("PFORMTURNS"),
                KeyImpl.intern("ANTISCRIPTFLAG"), KeyImpl.intern("RANURL")};
    }
}
