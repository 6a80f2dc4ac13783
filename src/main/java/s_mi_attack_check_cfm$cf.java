/*
 * Checks whether the session user may target another user, and leaves either an ERRORMSG text or a
 * copy of the target's data in scopes. It first stores the user's own LASTCOOKIE2 in the session,
 * once per session. It sets DMFLAG from whether a tournament start is defined for the session's
 * server. It then loads the target into query u, together with a Counter id and the time of the
 * user's latest attack on it. The target then goes through ordered checks (server, annex,
 * cooldown, federation, planet loss, shared cookie or IP, race-based power ratios), and the first
 * match sets ERRORMSG. Only when ERRORMSG stays empty are the target's columns copied into S_A_*
 * variables or A_* session keys, chosen by url.F.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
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
import lucee.runtime.util.VariableUtilImpl;

public final class s_mi_attack_check_cfm$cf extends PageImpl {
    /**
     * Interned key names that call looks up by index: keys[0] is DS, keys[1] USERID, keys[4]
     * SERVER, keys[8] ERRORMSG, keys[16] LASTATTACKFLAG, keys[18] DATETIME, keys[20] NIC and
     * keys[25] POWER. initKeys fixes the order, so inserting a name in the middle shifts every
     * later index used in call.
     */
    private Collection.Key[] keys;

    /**
     * Holds an empty array, because the page declares no imports.
     */
    private final ImportDefintion[] imports;

    public s_mi_attack_check_cfm$cf(PageSource ps) {
        // Must run before call can be used, because every scope read and write in call indexes
        // keys. udfs is set empty because the page declares no functions.
        initKeys();
        imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];

        this.setPageSource(ps);
    }

    public long getVersion() {
        return -3667992527742311643L;
    }

    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public long getSourceLastModified() {
        return 1587056099117L;
    }

    public long getSourceLength() {
        return 10131L;
    }

    public long getCompileTime() {
        return 1587056580676L;
    }

    public int getHash() {
        return -369462330;
    }

    // cfif (/var/www/html/ucc/s_mi_attack_check.cfm:1)
    public Object call(PageContext pc) throws Throwable {
        // ParameterExists returns a boolean, and CFML compares false as equal to "NO". So this
        // block runs only while session.D_LASTCOOKIE2 is absent, which limits the lookup to once
        // per session.
        if (Operator.compare(ParameterExists.call(pc, "session.D_LASTCOOKIE2"), "NO") == 0) {
            pc.write("\r\n\t");
            // outputStart is matched by the outputEnd in the outer finally, so the pair stays
            // balanced even when the query throws.
            pc.outputStart();

            try {
                // cfquery (/var/www/html/ucc/s_mi_attack_check.cfm:2)
                Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_mi_attack_check.cfm:2");

                try {
                    // The SQL text is the tag body, so the body writes below must finish before
                    // doEndTag runs the query.
                    q.hasBody(true);
                    // The datasource name is read from variables.DS, which this page never sets.
                    q.setDatasource(pc.us().get(this.keys[0]));
                    // The result goes into variables.u. The second query below uses the same name
                    // and replaces it, so any value needed from this row must be copied out before
                    // then, as the D_LASTCOOKIE2 assignment does.
                    q.setName("u");

                    // doStartTag decides whether the body runs. SKIP_BODY leaves the SQL text
                    // unwritten and skips the initBody and popBody handling.
                    int switchAction = q.doStartTag();
                    if (switchAction != Tag.SKIP_BODY) {
                        pc.initBody(q, switchAction);

                        try {
                            do {
                                pc.write("select lastcookie2 from `user` where id=");
                                // The session user's USERID follows id= and is written through
                                // writePSQ.
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[1])));
                            } while (q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                            // Errors raised while writing the body go to the tag's doCatch, and
                            // doFinally runs afterwards in every case.
                            q.doCatch(t);
                        } finally {
                            // initBody pushes a body buffer only for actions other than
                            // EVAL_BODY_INCLUDE, so only those actions pop one.
                            if (switchAction != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                            }

                            q.doFinally();
                        }
                    }

                    // doEndTag executes the query. A SKIP_PAGE result ends the rest of the page
                    // through an Abort.
                    if (q.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl) pc).reuse(q);
                }
            } finally {
                pc.outputEnd();
            }

            pc.write("\r\n\t");
            // Copies the session user's u.LASTCOOKIE2 into session.D_LASTCOOKIE2. Its presence
            // stops the lookup above on later requests, and the cookie checks further down compare
            // it with the target's cookies.
            pc.sessionScope().set(this.keys[2], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[3]));
            pc.write("\r\n");
        }

        pc.write("\r\n");
        // The variable name is built at run time; for example, SERVER 3 tests
        // application.server3_tournament_start. DMFLAG becomes 1 when that variable exists and 0
        // otherwise, and a value of 1 later selects the 30-second cooldown.
        if (IsDefined.call(pc,
                "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[4]))).concat("_tournament_start"))) {
            pc.write("\r\n\t");
            pc.us().set(this.keys[5], ConstantsDouble._1);
            pc.write("\r\n");
        } else {
            pc.write("\r\n\t");
            pc.us().set(this.keys[5], ConstantsDouble._0);
            pc.write("\r\n");
        }

        pc.write("\r\n\r\n");

        // cfquery (/var/www/html/ucc/s_mi_attack_check.cfm:11)
        pc.outputStart();

        try {
            // This second query, again named u, loads the target row that every later check reads.
            Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_mi_attack_check.cfm:11");

            try {
                q.hasBody(true);
                // Uses the same variables.DS datasource as the first query.
                q.setDatasource(pc.us().get(this.keys[0]));
                q.setName("u");

                int switchAction = q.doStartTag();
                if (switchAction != Tag.SKIP_BODY) {
                    pc.initBody(q, switchAction);

                    try {
                        do {
                            // Counter is the id of the first event_attack row whose source is the
                            // target and whose target is the session user, with attackflag 0 and
                            // an id above the counter start. IFNULL turns "no match" into 0. Later
                            // checks treat Counter 0 and non-zero differently for cooldown and for
                            // the power factors.
                            pc.write("select u.id,u.nic,u.server,u.power,u.shipupdate,u.lastcookie,u.lastcookie2,u.lastip,u.race,u.planetcount,u.colonycount,u.planetlost,u.fedid,u.annex,u.p_lang, IFNULL((select id from event_attack");
                            // SERVER is appended to the table name, so server 3 reads
                            // event_attack3, followed by the alias a.
                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                            pc.write(" a where a.source=u.id and a.target=");
                            pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[1])));
                            pc.write(" and a.attackflag=0 and a.id > ");
                            // Evaluate resolves a built name such as
                            // application.attack_CounterStart3. Rows whose id is at or below that
                            // value are ignored by both subqueries.
                            pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.attack_CounterStart".concat(Caster.toString(pc.sessionScope().get(this.keys[4])))})));
                            pc.write(" LIMIT 0,1),0) as Counter ");
                            // The datetime column holds the viewer's latest attack on the target.
                            // It is selected when DMFLAG is 0 or 1. The cooldown code tests for it
                            // with ParameterExists("U.DATETIME"), so without the column that
                            // cooldown is skipped.
                            if (Operator.compare(pc.us().get(this.keys[5]), 0.0D) == 0
                                    || Operator.compare(pc.us().get(this.keys[5]), 1.0D) == 0) {
                                // Reads the datetime of the newest row, by highest id, in which
                                // the session user attacked the target, limited to ids above the
                                // counter start. It is NULL when no such row exists.
                                pc.write(",(select datetime from event_attack");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                pc.write(" b where b.target=u.id and b.source=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[1])));
                                pc.write(" and b.id > ");
                                pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{
                                        "application.attack_CounterStart".concat(Caster.toString(pc.sessionScope().get(this.keys[4])))})));
                                pc.write(" order by id desc LIMIT 0,1) as datetime");
                            }

                            pc.write(" from `user` u where ");
                            // An empty form.UID selects the target by nickname (form.UNIC) on the
                            // session's server. A numeric UID selects the target by id instead.
                            if (Operator.compare(pc.formScope().get(this.keys[6]), "") == 0) {
                                pc.write("u.nic='");
                                pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[7])));
                                pc.write("' and u.server=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                            } else if (IsNumeric.call(pc, pc.formScope().get(this.keys[6]))) {
                                // LIMIT 0,1 keeps at most one row for the id lookup.
                                pc.write("u.id=");
                                pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[6])));
                                pc.write(" LIMIT 0,1");
                            }
                        } while (q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        q.doCatch(t);
                    } finally {
                        if (switchAction != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }

                        q.doFinally();
                    }
                }

                if (q.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(q);
            }
        } finally {
            pc.outputEnd();
        }

        pc.write("\r\n");
        // No target row: ERRORMSG becomes the application value langc2414_ followed by the XW
        // value.
        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) == 0) {
            pc.write("\r\n\t");
            pc.us().set(this.keys[8], Evaluate.call(pc, new Object[]{"application.langc2414_".concat(Caster.toString(pc.us().get(this.keys[9])))}));
            pc.write("\r\n\t\r\n");
        } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[4]), pc.sessionScope().get(this.keys[4])) == 0) {
            pc.write("\r\n\r\n\t");
            // Reached when the target row exists and its SERVER equals session.SERVER.
            // UWOVERMINDFLAG starts at 0 and can only become 1 inside the lock below.
            pc.us().set(this.keys[10], ConstantsDouble._0);
            pc.write("\r\n\t");
            // cflock (/var/www/html/ucc/s_mi_attack_check.cfm:21)
            Lock lock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_mi_attack_check.cfm:21");

            try {
                // The lock name joins application.APPLICATIONNAME, "_uw" and the session SERVER,
                // so each server has its own lock. The ReadOnly type lets readers of the same name
                // run together while excluding exclusive holders.
                lock.setName(Caster.toString(pc.applicationScope().get(this.keys[11])).concat("_uw")
                        .concat(Caster.toString(pc.sessionScope().get(this.keys[4]))));
                lock.setType("ReadOnly");
                // The lock waits up to 5 seconds.
                lock.setTimeout("5");
                lock.setId("63511");

                int switchAction = lock.doStartTag();
                if (switchAction != Tag.SKIP_BODY) {
                    pc.initBody(lock, switchAction);

                    try {
                        do {
                            pc.write("\r\n\t\t");
                            // UWFLAG is read from application.uwflag plus SERVER inside the lock,
                            // so it and the _userid value below are read under the same lock.
                            pc.us().set(this.keys[12],
                                    Evaluate.call(pc, new Object[]{"application.uwflag".concat(Caster.toString(pc.sessionScope().get(this.keys[4])))}));
                            pc.write("\r\n\t\t");
                            // The _userid entry must exist and be non-empty before it is compared,
                            // so an unset or blank entry leaves UWOVERMINDFLAG at 0.
                            if (IsDefined.call(pc,
                                    "application.uw".concat(Caster.toString(pc.sessionScope().get(this.keys[4]))).concat("_userid"))) {
                                pc.write("\r\n\t\t\t");
                                if (Operator.compare(
                                        Len.call(pc, Evaluate.call(pc, new Object[]{"application.uw".concat(
                                                Caster.toString(pc.sessionScope().get(this.keys[4]))
                                        ).concat("_userid")})), 0.0D) > 0) {
                                    pc.write("\r\n\t\t\t\t");
                                    // Requires both UWFLAG equal to 1 and the stored _userid equal
                                    // to u.ID. The resulting flag skips the cooldown calculation,
                                    // the planet-loss and minimum-power check, and the race power
                                    // ratios further down. It also moves the cookie and IP checks
                                    // into reach.
                                    if (Operator.compare(pc.us().get(this.keys[12]), 1.0D) == 0
                                            && Operator.compare(Evaluate.call(pc, new Object[]{"application.uw".concat(
                                            Caster.toString(pc.sessionScope().get(this.keys[4]))
                                    ).concat("_userid")}), pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)) == 0) {
                                        pc.write("\r\n\t\t\t\t\t");
                                        pc.us().set(this.keys[10], ConstantsDouble._1);
                                        pc.write("\r\n\t\t\t\t");
                                    }

                                    pc.write("\r\n\t\t\t");
                                }

                                pc.write("\r\n\t\t");
                            }

                            pc.write("\r\n\t");
                        } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        lock.doCatch(t);
                    } finally {
                        if (switchAction != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }

                        lock.doFinally();
                    }
                }

                if (lock.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(lock);
            }

            pc.write("\r\n\r\n\t");
            // turn the dotted client address into a single number
            pc.us().set(this.keys[13], ConstantsDouble._0);
            Array ar = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(this.keys[14])), ".");
            // l is the item count. An address with fewer than four items simply adds fewer place
            // values to CONIP.
            int l = ar.size();
            // Each item is written into the variable i through this reference, and the arithmetic
            // below reads it back as variables.i.
            VariableReference varI = VariableInterpreter.getVariableReference(pc, "i");

            for (int i = 1; i <= l; ++i) {
                varI.set(pc, ar.getE(i));
                // RC counts items from 1 and decides which place value the current item receives.
                pc.us().set(this.keys[13],
                        Operator.plusRef(pc.us().get(this.keys[13]), ConstantsDouble._1));
                pc.write("\r\n\t\t");
                if (Operator.compare(pc.us().get(this.keys[13]), 1.0D) == 0) {
                    pc.us().set(this.keys[15],
                            Operator.multiplyRef(
                                    Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0D)),
                                            Caster.toDouble(256.0D)), Caster.toDouble(256.0D)));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(this.keys[13]), 2.0D) == 0) {
                    pc.us().set(this.keys[15], Operator.plusRef(pc.us().get(this.keys[15]),
                            Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0D)),
                                    Caster.toDouble(256.0D))));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(this.keys[13]), 3.0D) == 0) {
                    pc.us().set(this.keys[15], Operator.plusRef(pc.us().get(this.keys[15]),
                            Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0D))));
                    pc.write("\r\n\t\t");
                } else if (Operator.compare(pc.us().get(this.keys[13]), 4.0D) == 0) {
                    pc.us().set(this.keys[15], Operator.plusRef(pc.us().get(this.keys[15]),
                            pc.us().get(KeyConstants._I)));
                    pc.write("\r\n\t\t");
                }

                pc.write("\r\n\t");
            }

            pc.write("\r\n\r\n\t");
            if (Boolean.TRUE) {
                // LASTATTACKFLAG starts empty. A non-empty value later means the cooldown still
                // has time left, and it holds the remaining-time text.
                pc.us().set(this.keys[16], "");
                if (Operator.compare(pc.us().get(this.keys[10]), 1.0D) == 0) {
                    // When UWOVERMINDFLAG is set, DUMMY is set and no cooldown is computed.
                    pc.us().set(this.keys[17], ConstantsDouble._1);
                } else if (ParameterExists.call(pc, "session.LASTATTACKID") && (Operator.compare(
                        pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._COUNTER), 0.0D) <= 0
                        && (ParameterExists.call(pc, "U.DATETIME") && Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U),
                        this.keys[18])), 0.0D) > 0))) {
                    // The cooldown is computed only when session.LASTATTACKID exists, Counter is 0
                    // or below, and u.DATETIME exists and is non-empty. DMFLAG 1 uses a 30-second
                    // window measured in seconds.
                    if (Operator.compare(pc.us().get(this.keys[5]), 1.0D) == 0) {
                        if (Operator.compare(DateDiff.call(pc, "s",
                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                        pc.getTimeZone()), Now.call(pc)), 30.0D) < 0) {
                            // The remaining time is the ceiling of 30 minus the seconds since
                            // DATETIME. An attack 12 seconds ago gives "18 second(s)".
                            pc.us().set(this.keys[16],
                                    Caster.toString(Caster.toRef(Ceiling.call(pc,
                                            Caster.toDoubleValue(Operator.minusRef(ConstantsDouble._30,
                                                    Caster.toRef(DateDiff.call(pc, "s",
                                                            Caster.toDate(
                                                                    pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                                                    pc.getTimeZone()),
                                                            Now.call(pc)))))))).concat(" second(s)"));
                        }
                    } else if (Operator.compare(Evaluate.call(pc,
                            new Object[]{"application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[4]))).concat("_type")}), "RT") == 0) {
                        // On servers whose application.server<SERVER>_type is RT, an elapsed time
                        // under 2 whole minutes shows 300 minus the elapsed seconds. For example,
                        // 70 seconds ago gives 230, followed by the langc2415_ text.
                        if (Operator.compare(DateDiff.call(pc, "n",
                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                        pc.getTimeZone()), Now.call(pc)), 2.0D) < 0) {
                            pc.us().set(this.keys[16],
                                    Caster.toString(Caster.toRef(Ceiling.call(pc,
                                            Caster.toDoubleValue(Operator.minusRef(Caster.toDouble(300.0D),
                                                    Caster.toRef(DateDiff.call(pc, "s",
                                                            Caster.toDate(
                                                                    pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                                                    pc.getTimeZone()),
                                                            Now.call(pc)))))))).concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langc2415_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            }))));
                        } else if (Operator.compare(DateDiff.call(pc, "n",
                                Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                        pc.getTimeZone()), Now.call(pc)), 5.0D) < 0) {
                            // From 2 up to 5 whole minutes, the text shows 5 minus the elapsed
                            // minutes. DateDiff with n counts whole minutes, so 3 minutes 40
                            // seconds counts as 3 and shows 2.
                            pc.us().set(this.keys[16],
                                    Caster.toString(Caster.toRef(Ceiling.call(pc,
                                            Caster.toDoubleValue(Operator.minusRef(ConstantsDouble._5,
                                                    Caster.toRef(DateDiff.call(pc, "n",
                                                            Caster.toDate(
                                                                    pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                                                    pc.getTimeZone()),
                                                            Now.call(pc)))))))).concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langc2416_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            }))));
                        }
                    } else if (Operator.compare(DateDiff.call(pc, "n",
                            Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                    pc.getTimeZone()), Now.call(pc)), 2.0D) < 0) {
                        // On other servers, an elapsed time under 2 whole minutes shows 600 minus
                        // the elapsed seconds. For example, 90 seconds ago gives 510 with the
                        // langc2415_ text.
                        pc.us().set(this.keys[16],
                                Caster.toString(Caster.toRef(Ceiling.call(pc,
                                        Caster.toDoubleValue(Operator.minusRef(Caster.toDouble(600.0D),
                                                Caster.toRef(DateDiff.call(pc, "s",
                                                        Caster.toDate(
                                                                pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                                                pc.getTimeZone()),
                                                        Now.call(pc)))))))).concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                "application.langc2415_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        }))));
                    } else if (Operator.compare(DateDiff.call(pc, "n",
                            Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                    pc.getTimeZone()), Now.call(pc)), 10.0D) < 0) {
                        // From 2 up to 10 whole minutes, the text shows 10 minus the elapsed
                        // minutes with the langc2416_ text. At 10 minutes or more, LASTATTACKFLAG
                        // stays empty.
                        pc.us().set(this.keys[16],
                                Caster.toString(Caster.toRef(Ceiling.call(pc,
                                        Caster.toDoubleValue(Operator.minusRef(ConstantsDouble._10,
                                                Caster.toRef(DateDiff.call(pc, "n",
                                                        Caster.toDate(
                                                                pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]),
                                                                pc.getTimeZone()),
                                                        Now.call(pc)))))))).concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                "application.langc2416_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        }))));
                    }
                }

                // These checks form one if-else chain, so only the first match sets ERRORMSG. This
                // first check matches when the target's id equals a non-empty session.ANNEX.
                if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID), pc.sessionScope().get(this.keys[19])) == 0
                        && Operator.compare(pc.sessionScope().get(this.keys[19]), "") != 0) {
                    pc.us().set(this.keys[8], Evaluate.call(pc, new Object[]{
                            "application.langd1325_".concat(Caster.toString(pc.us().get(this.keys[9])))
                    }));
                } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[19]), pc.sessionScope().get(this.keys[1])) == 0) {
                    // Matches a target whose ANNEX equals the session user's USERID. The message
                    // starts with the target's NIC.
                    pc.us().set(this.keys[8], Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))
                            .concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langd1326_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            }))));
                } else if (Operator.compare(pc.us().get(this.keys[16]), "") != 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._COUNTER), 0.0D) == 0) {
                    // Matches when the cooldown still has time left and Counter is exactly 0. The
                    // message embeds the target's NIC and the remaining-time text from
                    // LASTATTACKFLAG, so any other Counter passes this step.
                    pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langc2417_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            }))
                            .concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20])))
                            .concat(" ! ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langc2418_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            })))
                            .concat(" ").concat(Caster.toString(pc.us().get(this.keys[16]))).concat(" ")
                            .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langd1338_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            }))));
                } else if (Operator.compare(pc.sessionScope().get(this.keys[21]), "") != 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]), pc.sessionScope().get(this.keys[21])) == 0) {
                    // Same federation: session.FED must be non-empty and equal to u.FEDID.
                    pc.us().set(this.keys[8], Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20])).concat(" ").concat(
                            Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langc2419_".concat(Caster.toString(pc.us().get(this.keys[9])))}))));
                } else if (Operator.compare(pc.us().get(this.keys[10]), 0.0D) == 0) {
                    // Reached when UWOVERMINDFLAG is 0. A target whose PLANETLOST is at least
                    // application.DPTOKEN gets langd1327_. Otherwise, a target POWER below 5000
                    // gets langd1328_.
                    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[23]),
                            pc.applicationScope().get(this.keys[24])) >= 0) {
                        pc.us().set(this.keys[8], Evaluate.call(pc, new Object[]{
                                "application.langd1327_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        }));
                    } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]), 5000.0D) < 0) {
                        pc.us().set(this.keys[8], Evaluate.call(pc, new Object[]{
                                "application.langd1328_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        }));
                    }
                } else if (Operator.compare(ParameterExists.call(pc, "TESTSERVER"), "NO") == 0) {
                    // Reached only when UWOVERMINDFLAG is 1, since 0 took the branch above, and no
                    // TESTSERVER variable exists. If variables.CFTOKEN2 or the stored
                    // session.D_LASTCOOKIE2 matches either of the target's cookies, ERRORMSG gets
                    // langd1329_ and a help link. A blank D_LASTCOOKIE2 is excluded from the
                    // comparison.
                    if (Operator.compare(pc.us().get(this.keys[26]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[27])) == 0
                            || Operator.compare(pc.us().get(this.keys[26]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[3])) == 0
                            || (Operator.compare(pc.sessionScope().get(this.keys[2]), "") != 0
                            && Operator.compare(pc.sessionScope().get(this.keys[2]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[27])) == 0)
                            || (Operator.compare(pc.sessionScope().get(this.keys[2]), "") != 0
                            && Operator.compare(pc.sessionScope().get(this.keys[2]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[3])) == 0)) {
                        pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                "application.langd1329_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        })).concat("<br><a \thref=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>")
                                .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                        "application.langc2420_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                }))).concat("</a>"));
                    } else if (Operator.compare(pc.us().get(this.keys[15]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[28])) == 0) {
                        // Otherwise, the numeric CONIP built from REMOTE_ADDR is compared with the
                        // target's LASTIP. Equality gives langd1330_ with the same help link.
                        pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                "application.langd1330_".concat(Caster.toString(pc.us().get(this.keys[9])))
                        })).concat("<br><a \thref=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>")
                                .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                        "application.langc2420_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                }))).concat("</a>"));
                    }
                }

                // The race and power checks run only while ERRORMSG is still empty after the chain
                // above.
                if (Operator.compare(Len.call(pc, pc.us().get(this.keys[8])), 0.0D) == 0) {
                    // UWOVERMINDFLAG 1 skips the race power ratios and only sets DUMMY.
                    if (Operator.compare(pc.us().get(this.keys[10]), 1.0D) == 0) {
                        pc.us().set(this.keys[17], ConstantsDouble._1);
                    } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[29]), 7.0D) < 0
                            || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[29]), 9.0D) == 0) {
                        // The ratios apply only to RACE below 7 or exactly 9. When Counter is 0,
                        // the factors are 4 and 2.5 with a 4000000000 margin; any other Counter
                        // uses 6 and 3.5 with a 5000000000 margin.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._COUNTER), 0.0D) == 0) {
                            // Evaluate runs a built expression string; for example, session POWER
                            // 1200 gives "1200*4" = 4800. A target POWER above that gets its NIC
                            // followed by langd1331_.
                            if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]),
                                    Evaluate.call(pc, new Object[]{
                                            Caster.toString(pc.sessionScope().get(this.keys[25])).concat("*4")})) > 0) {
                                pc.us().set(this.keys[8], Caster
                                        .toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))
                                        .concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                                "application.langd1331_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                        }))));
                            } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("*2.5")})
                            ) > 0) {
                                // This is the reverse ratio: session POWER above 2.5 times the
                                // target's. For example, 3000 against a target of 1000 exceeds the
                                // 2500 limit and gets langc2421_, the NIC and langc2422_.
                                pc.us().set(this.keys[8], Caster
                                        .toString(Evaluate.call(pc, new Object[]{
                                                "application.langc2421_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                        }))
                                        .concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20])))
                                        .concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                                "application.langc2422_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                        }))));
                            } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]),
                                    Fix.call(pc,
                                            Caster.toDoubleValue(Operator.plusRef(Operator.multiplyRef(Evaluate.call(pc, new Object[]{
                                                    "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[4]))).concat("_maxpr")
                                            }), Caster.toDouble(1050000.0D)), Caster.toDouble(3.0E9D))))) > 0) {
                                // A target above application.server<SERVER>_maxpr * 1050000 +
                                // 3000000000, truncated toward zero, passes with an empty ERRORMSG
                                // and skips the two margin tests. With maxpr 2, the bound is
                                // 3002100000.
                                pc.us().set(this.keys[8], "");
                            } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("+4000000000")})
                            ) > 0) {
                                // Session POWER more than 4000000000 above the target's POWER
                                // gives langd1332_ with the target's NIC.
                                pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                        "application.langd1332_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                })).concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))).concat(" ")
                                        .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                                "application.langc2422_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                        }))));
                            } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("-4000000000")})
                            ) < 0) {
                                // Session POWER more than 4000000000 below the target's POWER
                                // gives langd1333_ with the NIC and " !".
                                pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                        "application.langd1333_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                })).concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))).concat(" !"));
                            }
                        } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]),
                                Evaluate.call(pc, new Object[]{
                                        Caster.toString(pc.sessionScope().get(this.keys[25])).concat("*6")})) > 0) {
                            // For a non-zero Counter, the factor is 6; for example, session POWER
                            // 1000 sets the message for a target POWER above 6000.
                            pc.us().set(this.keys[8], Caster
                                    .toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))
                                    .concat(" ").concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                            "application.langd1334_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                    }))));
                        } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("*3.5")})
                        ) > 0) {
                            // Session POWER above 3.5 times the target's gives langd1335_; for
                            // example, a target of 1000 and a session POWER of 3600.
                            pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langd1335_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            })).concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                            "application.langc2422_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                    }))));
                        } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("+5000000000")})
                        ) > 0) {
                            // For a non-zero Counter, the margins in both directions widen to
                            // 5000000000.
                            pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langd1336_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            })).concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(pc, new Object[]{
                                            "application.langc2422_".concat(Caster.toString(pc.us().get(this.keys[9])))
                                    }))));
                        } else if (Operator.compare(pc.sessionScope().get(this.keys[25]), Evaluate.call(pc, new Object[]{
                                Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])).concat("-5000000000")})
                        ) < 0) {
                            pc.us().set(this.keys[8], Caster.toString(Evaluate.call(pc, new Object[]{
                                    "application.langd1337_".concat(Caster.toString(pc.us().get(this.keys[9])))
                            })).concat(" ").concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]))).concat(" !"));
                        }
                    }

                    // Still empty means every check passed, so the target's values are recorded.
                    if (Operator.compare(Len.call(pc, pc.us().get(this.keys[8])), 0.0D) == 0) {
                        if (Operator.compare(pc.formScope().get(this.keys[6]), "") == 0) {
                            // A target chosen by nickname writes its id into form.UID, so form.UID
                            // holds the id from here on.
                            pc.formScope().set(this.keys[6], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                        }

                        // When url.F is mi_attack3, most fields go to S_A_* variables and the
                        // session POWER to S_D_POWER. Otherwise they go to session A_* keys and
                        // D_POWER. A_SHIPUPDATE and A_COUNTERFLAG go to the session in both cases.
                        if (Operator.compare(pc.urlScope().get(KeyConstants._F), "mi_attack3") == 0) {
                            pc.us().set(this.keys[30], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                            pc.us().set(this.keys[31], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]));
                            pc.us().set(this.keys[32], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]));
                            pc.us().set(this.keys[33], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]));
                            pc.sessionScope().set(this.keys[34], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[35]));
                            pc.us().set(this.keys[36], Now.call(pc));
                            pc.us().set(this.keys[37], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[27]));
                            pc.us().set(this.keys[38], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[3]));
                            pc.us().set(this.keys[39], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[28]));
                            pc.us().set(this.keys[40], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[29]));
                            pc.us().set(this.keys[41], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[42]));
                            pc.us().set(this.keys[43], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[44]));
                            pc.us().set(this.keys[45], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[23]));
                            pc.us().set(this.keys[32], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]));
                            pc.us().set(this.keys[46], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[19]));
                            pc.us().set(this.keys[47], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[48]));
                            // A_COUNTERFLAG stores Counter: the matched event_attack id, or 0.
                            pc.sessionScope().set(this.keys[49], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._COUNTER));
                            pc.us().set(this.keys[50], pc.sessionScope().get(this.keys[25]));
                        } else {
                            // The session copies last beyond this request, unlike the S_A_*
                            // variables, which belong to the variables scope of this page run.
                            pc.sessionScope().set(this.keys[51], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                            pc.sessionScope().set(this.keys[52], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]));
                            pc.sessionScope().set(this.keys[53], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]));
                            pc.sessionScope().set(this.keys[54], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]));
                            pc.sessionScope().set(this.keys[34], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[35]));
                            pc.sessionScope().set(this.keys[55], Now.call(pc));
                            pc.sessionScope().set(this.keys[56], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[27]));
                            pc.sessionScope().set(this.keys[57], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[3]));
                            pc.sessionScope().set(this.keys[58], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[28]));
                            pc.sessionScope().set(this.keys[59], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[29]));
                            pc.sessionScope().set(this.keys[60], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[42]));
                            pc.sessionScope().set(this.keys[61], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[44]));
                            pc.sessionScope().set(this.keys[62], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[23]));
                            pc.sessionScope().set(this.keys[53], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]));
                            pc.sessionScope().set(this.keys[63], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[19]));
                            pc.sessionScope().set(this.keys[64], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[48]));
                            pc.sessionScope().set(this.keys[49], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._COUNTER));
                            pc.sessionScope().set(this.keys[65], pc.sessionScope().get(this.keys[25]));
                        }
                    }
                }
            }

            pc.write("\r\n");
        } else {
            pc.write("\r\n\t");
            // A target on a different server gets the same langc2414_ message as a missing target.
            pc.us().set(this.keys[8], Evaluate.call(pc, new Object[]{
                    "application.langc2414_".concat(Caster.toString(pc.us().get(this.keys[9])))
            }));
            pc.write("\r\n\t\r\n");
        }

        pc.write("\r\n");
        // Nothing is returned; every result is left in the variables, session or form scope.
        return null;
    }

    /**
     * The page declares no functions, since udfs is empty, so there is nothing to dispatch and
     * null is returned.
     */
    public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    /**
     * The page declares no threads, so there is nothing to run.
     */
    public void threadCall(PageContext pc, final int threadIndex) throws Throwable {
    }

    /**
     * With no functions declared, the supplied default value is returned unchanged.
     */
    public Object udfDefaultValue(PageContext pc, final int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private void initKeys() {
        // This order defines the indexes used in call, so new names must be appended at the end to
        // keep the existing indexes valid.
        this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("D_LASTCOOKIE2"),
                KeyImpl.intern("LASTCOOKIE2"), KeyImpl.intern("SERVER"), KeyImpl.intern("DMFLAG"), KeyImpl.intern("UID"), KeyImpl.intern("UNIC"), KeyImpl.intern("ERRORMSG"),
                KeyImpl.intern("XW"), KeyImpl.intern("UWOVERMINDFLAG"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("UWFLAG"), KeyImpl.intern("RC"),
                KeyImpl.intern("REMOTE_ADDR"), KeyImpl.intern("CONIP"), KeyImpl.intern("LASTATTACKFLAG"), KeyImpl.intern("DUMMY"), KeyImpl.intern("DATETIME"),
                KeyImpl.intern("ANNEX"), KeyImpl.intern("NIC"), KeyImpl.intern("FED"), KeyImpl.intern("FEDID"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPTOKEN"),
                KeyImpl.intern("POWER"), KeyImpl.intern("CFTOKEN2"), KeyImpl.intern("LASTCOOKIE"), KeyImpl.intern("LASTIP"), KeyImpl.intern("RACE"), KeyImpl.intern("S_A_ID"),
                KeyImpl.intern("S_A_NIC"), KeyImpl.intern("S_A_FEDID"), KeyImpl.intern("S_A_POWER"), KeyImpl.intern("A_SHIPUPDATE"), KeyImpl.intern("SHIPUPDATE"),
                KeyImpl.intern("S_A_LASTCHECK"), KeyImpl.intern("S_A_LASTCOOKIE"), KeyImpl.intern("S_A_LASTCOOKIE2"), KeyImpl.intern("S_A_LASTIP"), KeyImpl.intern("S_A_RACE"),
                KeyImpl.intern("S_A_PLANETCOUNT"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("S_A_COLONYCOUNT"), KeyImpl.intern("COLONYCOUNT"), KeyImpl.intern("S_A_PLANETLOST"),
                KeyImpl.intern("S_A_ANNEX"), KeyImpl.intern("S_A_LANG"), KeyImpl.intern("P_LANG"), KeyImpl.intern("A_COUNTERFLAG"), KeyImpl.intern("S_D_POWER"),
                KeyImpl.intern("A_ID"), KeyImpl.intern("A_NIC"), KeyImpl.intern("A_FEDID"), KeyImpl.intern("A_POWER"), KeyImpl.intern("A_LASTCHECK"), KeyImpl.intern("A_LASTCOOKIE"),
                KeyImpl.intern("A_LASTCOOKIE2"), KeyImpl.intern("A_LASTIP"), KeyImpl.intern("A_RACE"), KeyImpl.intern("A_PLANETCOUNT"), KeyImpl.intern("A_COLONYCOUNT"),
                KeyImpl.intern("A_PLANETLOST"), KeyImpl.intern("A_ANNEX"), KeyImpl.intern("A_LANG"), KeyImpl.intern("D_POWER")};
    }
}
