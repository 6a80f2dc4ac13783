/*
 * Checks a returning player's stored client-scope credentials against the database. When they
 * match, or when a HIDEREDIRECTFLAG variable is present, it rebuilds the whole session from the
 * player's user row. The single call method runs top to bottom: it defaults url.P to "timeout",
 * checks that the cluster-specific client values exist, loads query u and compares its ping,
 * cftoken, password2 and id with those values. It then clears and refills the session scope,
 * derives turn limits, empire level and time-zone offset, and, if enabled, logs usage to a second
 * datasource. Without HIDEREDIRECTFLAG it switches url.P to "logina" on success and always ends by
 * including i_p.cfm. The keys array built in the constructor is read by position everywhere, so
 * its order is a shared contract.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object for one CFML template. The runtime calls call(pc) for each request. The other
 * overrides return fixed metadata or do nothing, because this page defines no functions or
 * threads.
 */
public final class s_i_login_cfm$cf extends PageImpl {
   /**
    * Always empty because the page declares no imports; getImportDefintions returns its own new
    * empty array and never hands out this field.
    */
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Interned scope keys, filled by initKeys before anything else in the constructor. Every lookup
    * in call indexes into this array by position, so inserting, removing or reordering an entry
    * silently retargets every later index.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Builds the keys first so they exist before any call. Registers an empty UDF property array,
    * which is why udfCall and udfDefaultValue never receive a real function index. Then binds the
    * page to its source.
    */
   public s_i_login_cfm$cf(PageSource source) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * getVersion, getSourceLastModified, getSourceLength, getCompileTime and getHash each return a
    * fixed number describing the source and its build; nothing in this class reads them.
    */
   @Override
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Returns a fresh empty array on every call instead of the imports field, so callers cannot
    * share or change one instance.
    */
   @Override
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   @Override
   public final long getSourceLastModified() {
      return 1586849007129L;
   }

   @Override
   public final long getSourceLength() {
      return 14660L;
   }

   @Override
   public final long getCompileTime() {
      return 1586849162714L;
   }

   @Override
   public final int getHash() {
      return -2020100105;
   }

   /**
    * Performs the whole login in one pass and returns null, because the page produces output
    * rather than a value. The many whitespace writes are template text between steps. Every branch
    * tests HIDEREDIRECTFLAG with ParameterExists, so its presence in any scope makes this a forced
    * login. A forced login skips the credential comparison, leaves url.P untouched and skips the
    * final include.
    */
   @Override
   public final Object call(PageContext pc) throws Throwable {
      // The concrete context is needed for tag pooling. pci.use hands out a pooled Query, CFTag or
      // Module instance and pci.reuse must give it back, which is why each use sits in its own
      // try/finally.
      PageContextImpl pci = (PageContextImpl)pc;
      // ParameterExists returns a boolean, and comparing it with "NO" gives 0 exactly when it is
      // false, so this runs only when HIDEREDIRECTFLAG is absent. url.P starts as "timeout" and
      // keeps that value unless every check below passes and overwrites it with "logina".
      if (Operator.compare(ParameterExists.call(pc, "HIDEREDIRECTFLAG"), "NO") == 0) {
         pc.write("\r\n\t");
         pc.urlScope().set(KeyConstants._P, "timeout");
         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // Java precedence binds the four && tests before the ||. Either client.RLLASTCOOKIE,
      // client.rlpassword2_<cluster>, client.rluserid_<cluster> and client.SCREEN all exist, or
      // HIDEREDIRECTFLAG alone admits the request. The suffix is application.EA_CLUSTER as a
      // string: cluster 3 reads client.rluserid_3. This lets each cluster keep its own credentials
      // inside one client scope.
      if (ParameterExists.call(pc, "client.RLLASTCOOKIE")
            && IsDefined.call(pc, "client.rlpassword2_" + Caster.toString(pc.applicationScope().get(this.keys[0])))
            && IsDefined.call(pc, "client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0])))
            && ParameterExists.call(pc, "client.SCREEN")
            || ParameterExists.call(pc, "HIDEREDIRECTFLAG")) {
         pc.write("\r\n");
         // reset a stored user id that is not a valid non-negative number
         if (Operator.compare(IsNumeric.call(pc, Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})), "NO") == 0
               || Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})))), 0.0) <= 0
               || Operator.compare(Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))}), 0.0) < 0) {
            pc.write("\r\n\t");
            // setVariable resolves the built string as a variable path. The write therefore lands
            // in the client scope under the same cluster-specific name that the Evaluate calls
            // read.
            pc.setVariable("client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0])), ConstantsDouble._0);
            pc.write("\r\n");
         }

         pc.write("\r\n");
         // All six comparisons must pass. The user id and password2 must each be non-empty and not
         // 0, and client.RLLASTCOOKIE must also be non-empty and not 0. An id reset to 0 above
         // fails here. HIDEREDIRECTFLAG bypasses the whole chain, letting a forced login reach the
         // user query without stored values.
         if (Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})), 0.0) > 0
               && Operator.compare(Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))}), 0.0) != 0
               && Operator.compare(Len.call(pc, Evaluate.call(pc, new Object[]{"client.rlpassword2_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})), 0.0) > 0
               && Operator.compare(Evaluate.call(pc, new Object[]{"client.rlpassword2_" + Caster.toString(pc.applicationScope().get(this.keys[0]))}), 0.0) != 0
               && Operator.compare(Len.call(pc, pc.clientScope().get(this.keys[1])), 0.0) > 0
               && Operator.compare(pc.clientScope().get(this.keys[1]), 0.0) != 0
               || ParameterExists.call(pc, "HIDEREDIRECTFLAG")) {
            pc.write("\r\n\t");
            // outputStart is paired with the outputEnd in the outer finally. The output state is
            // restored even when the query tag throws or aborts.
            pc.outputStart();

            try {
               // Every query in this page follows this tag life cycle. Take a pooled Query and set
               // its attributes, then call doStartTag. initBody redirects the written text into
               // the tag, and that text becomes the SQL. The body loops while doAfterBody asks for
               // another pass, and doCatch handles body errors. The finally pops the body and
               // calls doFinally. doEndTag executes the statement, and reuse returns the instance
               // to the pool.
               Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:10");

               try {
                  __cfquery.hasBody(true);
                  // The datasource name is the DS variable looked up through the undefined-scope
                  // chain. Whichever scope in that chain defines DS first supplies it, and every
                  // logging datasource below is derived from the same value.
                  __cfquery.setDatasource(pc.us().get(this.keys[2]));
                  // The result is stored as u. Every later player field is read with pc.get on the
                  // u collection, which yields the value from the query's current row, here its
                  // first.
                  __cfquery.setName("u");
                  int __cfquery_docount = __cfquery.doStartTag();
                  if (__cfquery_docount != Tag.SKIP_BODY) {
                     pc.initBody(__cfquery, __cfquery_docount);

                     try {
                        do {
                           // The user table is LEFT JOINed to user_good and user_online on id. A
                           // player with no row in either table still returns one row, with empty
                           // ping, password2, cluster, cftoken and g1 to g6. The ping check then
                           // rejects that player unless HIDEREDIRECTFLAG is set.
                           pc.write(
                                 "select user_online.lastaccess as ping, user_online.password2, user_online.cluster, user_online.cftoken, u.id, u.password, u.serverspeed, u.planetcount, u.colonycount, u.nic, u.annex, u.annexhelp, u.adminflag, u.planetlost, u.email, u.race, u.credit, u.food, u.good, u.rawmaterial, u.ore, u.tick, u.activeflag, u.confirmflag, u.musicflag, u.fedid, u.r_research, u.r_researched, u.r_ship, u.lastcookie, u.lastip, u.LastAttackID, u.LastAttackDateTime, u.p_signup, u.p_type, u.p_expire, u.p_referral, u.p_referralnic, u.p_timezone, u.p_region, u.p_country, u.r_1, u.r_2, u.r_3, u.r_4, u.r_5, u.empirelvl, u.menulvl, u.server, u.pop2, g.g1, g.g2, g.g3, g.g4, g.g5, g.g6, u.m_mission, u.m_act, u.m_mission2, u.m_act2, u.m_finishflag, u.m_scrollflag, u.resid, u.resstart, u.resreq, u.reslevel, u.r_project\r\n\tfrom `user` u\r\n\t\tLEFT JOIN user_good g on u.id=g.id\r\n\t\tLEFT JOIN user_online on u.id=user_online.id where u.id="
                           );
                           if (ParameterExists.call(pc, "SESSIONUSERID")) {
                              pc.writePSQ(Caster.toString(Caster.toDoubleValue(pc.us().get(this.keys[3]))));
                           } else {
                              // Evaluate resolves client.rluserid_<cluster> by name: the same
                              // value that was validated above and possibly reset to 0.
                              pc.writePSQ(Caster.toString(Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))}))));
                           }
                        } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        __cfquery.doCatch(t);
                     } finally {
                        // popBody is needed only when initBody pushed a new body writer, which is
                        // every result except EVAL_BODY_INCLUDE. Popping in the other case would
                        // unwind a writer this tag never pushed.
                        if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        __cfquery.doFinally();
                     }
                  }

                  // SKIP_PAGE from doEndTag means the tag asked to stop the page. It becomes a
                  // page-scope Abort, which leaves call after the finally blocks have returned the
                  // tag and ended output.
                  if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  pci.reuse(__cfquery);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\r\n\t");
            // u.PING is user_online.lastaccess. An empty value means the player had no online row,
            // and only HIDEREDIRECTFLAG lets such a player continue.
            if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), this.keys[4])), 0.0) != 0
                  || ParameterExists.call(pc, "HIDEREDIRECTFLAG")) {
               pc.write("\r\n\t");
               // a fresh login, or a recent ping whose stored token, password and id all match
               if (ParameterExists.call(pc, "HIDEREDIRECTFLAG")
                     || Operator.compare(
                           DateDiff.call(pc, "n", Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[4]), pc.getTimeZone()), Now.call(pc)),
                           12.0
                           )
                           <= 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._CFTOKEN), pc.clientScope().get(this.keys[1])) == 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[5]), Evaluate.call(pc, new Object[]{"client.rlpassword2_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})) == 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID), Evaluate.call(pc, new Object[]{"client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[0]))})) == 0) {
                  pc.write("\r\n\t\t");
                  // The session is wiped before anything is written, so nothing from an earlier
                  // login survives. Every session value used later must be written again in this
                  // block.
                  StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                  pc.write("\r\n\t\t");
                  // PREMIUMFLAG and REFERRAL both start at 0. PREMIUMFLAG becomes 1 below only for
                  // an unexpired paid account. That flag then adds one to the empire level and
                  // selects the turn-limit multipliers.
                  pc.sessionScope().set(this.keys[6], ConstantsDouble._0);
                  pc.write("\r\n\t\t");
                  pc.sessionScope().set(this.keys[7], ConstantsDouble._0);
                  pc.write("\r\n\t\t");
                  // Both tests must hold to treat the account as paid; a zero or empty P_TYPE
                  // skips the expiry handling and leaves PREMIUMFLAG at 0.
                  if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[8]), 0.0) > 0
                        && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[8]), "") != 0) {
                     pc.write("\r\n\t\t\t");
                     // An empty P_EXPIRE means no end date and counts as active; otherwise the
                     // account is active while Now is before the expiry. If Now equals the expiry
                     // exactly, neither branch runs: the flag stays 0 and P_TYPE is not cleared.
                     if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[9]), "") == 0
                           || Operator.compare((java.util.Date) Now.call(pc), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[9])) < 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.sessionScope().set(this.keys[6], ConstantsDouble._1);
                        pc.write("\r\n\t\t\t");
                     } else if (Operator.compare((java.util.Date) Now.call(pc), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[9])) > 0) {
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();

                        try {
                           Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:24");

                           try {
                              __cfquery.hasBody(true);
                              __cfquery.setDatasource(pc.us().get(this.keys[2]));
                              int __cfquery_docount = __cfquery.doStartTag();
                              if (__cfquery_docount != Tag.SKIP_BODY) {
                                 pc.initBody(__cfquery, __cfquery_docount);

                                 try {
                                    do {
                                       // This query has no name, so no result is kept. The id is
                                       // written with toString only, unlike the u query, which
                                       // forces the id to a number first.
                                       pc.write("update `user` set p_type=null where id=");
                                       pc.writePSQ(
                                             Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID))
                                       );
                                    } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                 } catch (Throwable t) {
                                    __cfquery.doCatch(t);
                                 } finally {
                                    if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                                       pc.popBody();
                                    }

                                    __cfquery.doFinally();
                                 }
                              }

                              if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                                 throw Abort.newInstance(Abort.SCOPE_PAGE);
                              }
                           } finally {
                              pci.reuse(__cfquery);
                           }
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\t\t");
                  // The condition is constant, so the block always runs. It copies the u row into
                  // the session and derives the values that depend on it.
                  if (1 != 0) {
                     // ACTIVEFLAG is written first; its u column later decides whether the turn
                     // tags run and how POWER and EMPIRELVL are set.
                     pc.sessionScope().set(this.keys[10], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[10]));
                     // The check reads FireFoxFlag and the writes use FIREFOXFLAG; scope keys
                     // match without regard to case, so after the first visit the user-agent test
                     // is skipped and the stored value kept.
                     if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_CLIENT, this.keys[11]), "NO") == 0) {
                        // If HTTP_USER_AGENT contains either substring, "n" is stored; any other
                        // agent stores an empty string. Both count as defined on the next visit.
                        if (Operator.ct(pc.cgiScope().get(this.keys[12]), "Firefox") || Operator.ct(pc.cgiScope().get(this.keys[12]), "Gecko")) {
                           pc.clientScope().set(this.keys[13], "n");
                        } else {
                           pc.clientScope().set(this.keys[13], "");
                        }
                     }

                     // FEDALLY and FEDWAR default to empty strings. They are overwritten from
                     // query f only when the player has a federation id.
                     pc.sessionScope().set(this.keys[14], "");
                     pc.sessionScope().set(this.keys[15], "");
                     // From here most session entries are copies of the same-named u column. The
                     // exceptions are USERNAME from NIC, D_LASTCOOKIE2 from LASTCOOKIE, FED from
                     // FEDID, and the entries derived or defaulted in place.
                     pc.sessionScope().set(this.keys[16], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[16]));
                     pc.sessionScope().set(this.keys[17], pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID));
                     pc.sessionScope().set(this.keys[18], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[18]));
                     pc.sessionScope().set(this.keys[19], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[19]));
                     pc.sessionScope().set(this.keys[20], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[20]));
                     pc.sessionScope().set(this.keys[21], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[21]));
                     pc.sessionScope().set(this.keys[22], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[22]));
                     pc.sessionScope().set(this.keys[23], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[23]));
                     pc.sessionScope().set(this.keys[24], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[24]));
                     pc.sessionScope().set(this.keys[25], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25]));
                     // USERNAME is taken from the NIC column; there is no username column in the u
                     // select list.
                     pc.sessionScope().set(this.keys[26], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[27]));
                     // LOGINFLAG is set to 1 unconditionally, after the credential checks have
                     // already passed.
                     pc.sessionScope().set(this.keys[28], ConstantsDouble._1);
                     pc.sessionScope().set(this.keys[29], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[29]));
                     pc.sessionScope().set(this.keys[30], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[30]));
                     pc.sessionScope().set(this.keys[31], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[31]));
                     pc.sessionScope().set(this.keys[32], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[32]));
                     // LASTACCESS records the time of this login, not the ping read from
                     // user_online.
                     pc.sessionScope().set(this.keys[33], Now.call(pc));
                     pc.sessionScope().set(this.keys[34], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[34]));
                     pc.sessionScope().set(this.keys[35], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[36]));
                     // LANGUAGE is defaulted to 1 in the client scope only when missing. The
                     // session copy always mirrors the client value, so a stored choice survives
                     // the session reset.
                     if (Operator.compare(ParameterExists.call(pc, "client.LANGUAGE"), "NO") == 0) {
                        pc.clientScope().set(this.keys[37], ConstantsDouble._1);
                     }

                     pc.sessionScope().set(this.keys[37], pc.clientScope().get(this.keys[37]));
                     // LASTATTACKID and LASTATTACKDATETIME are copied as a pair only when an
                     // attack id exists. Otherwise neither key exists in the freshly cleared
                     // session.
                     if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[38]), "") != 0) {
                        pc.sessionScope().set(this.keys[38], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[38]));
                        pc.sessionScope().set(this.keys[39], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[39]));
                     }

                     // EMPIRELVL starts from the stored column, plus 1 for premium: stored 5 gives
                     // 6. When ACTIVEFLAG is 1 it is recomputed from population further down.
                     pc.sessionScope().set(this.keys[40], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[40]));
                     if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                        pc.sessionScope().set(this.keys[40], Operator.plusRef(pc.sessionScope().get(this.keys[40]), ConstantsDouble._1));
                     }

                     pc.sessionScope().set(this.keys[41], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[41]));
                     // CLUSTERUSER is backdated 230 seconds, while PASSWORDCHECK and
                     // PASSWORD2CHECK take the current time; this page only stores these
                     // timestamps.
                     pc.sessionScope().set(this.keys[42], DateAdd.call(pc, "s", -230.0, Now.call(pc)));
                     pc.sessionScope().set(this.keys[43], Now.call(pc));
                     pc.sessionScope().set(this.keys[44], Now.call(pc));
                     // The session keeps the same password2 that was just matched against the
                     // client value.
                     pc.sessionScope().set(this.keys[5], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[5]));
                     if (IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[45])) {
                        StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_add");
                     }

                     if (IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[46])) {
                        StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_ban");
                     }

                     pc.sessionScope().set(this.keys[47], "");
                     // FED takes the FEDID column. The federation query below tests the u column
                     // directly, not this session entry.
                     pc.sessionScope().set(this.keys[48], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[49]));
                     // REGION and COUNTRY are written to the client scope, not the session, from
                     // P_REGION and P_COUNTRY, so they persist across sessions.
                     pc.clientScope().set(this.keys[50], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[51]));
                     pc.clientScope().set(this.keys[52], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[53]));
                     // An empty P_TIMEZONE falls back to 800, i.e. 08:00 in the hhmm form the
                     // offset arithmetic below needs.
                     if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[54]), "") == 0) {
                        pc.clientScope().set(this.keys[55], Caster.toDouble(800.0));
                     } else {
                        pc.clientScope().set(this.keys[55], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[54]));
                     }

                     // minutes between the server time zone and the player's (both in hhmm form)
                     pc.sessionScope()
                        .set(
                           this.keys[55],
                           Operator.minusRef(
                              Operator.plusRef(
                                 Operator.multiplyRef(
                                    Operator.minusRef(
                                       Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[56]), "0000"), 2.0),
                                       Left.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[55]), "0000"), 2.0)
                                    ),
                                    ConstantsDouble._60
                                 ),
                                 Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[56]), "0000"), 2.0)
                              ),
                              Right.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[55]), "0000"), 2.0)
                           )
                        );
                     // The arithmetic above yields server minus player; when the zones differ the
                     // sign is flipped, so the stored value is player minus server in minutes.
                     // Example: server 800 and player 530 format to 0800 and 0530, giving (8-5)*60
                     // + 0 - 30 = 150, stored as -150. Equal zones skip the flip and store 0.
                     if (Operator.compare(pc.clientScope().get(this.keys[55]), pc.applicationScope().get(this.keys[56])) != 0) {
                        pc.sessionScope().set(this.keys[55], Operator.multiplyRef(pc.sessionScope().get(this.keys[55]), ConstantsDouble.__1));
                     }

                     pc.sessionScope().set(this.keys[57], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[57]));
                     pc.sessionScope().set(this.keys[58], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[58]));
                     pc.clientScope().set(this.keys[59], pc.clientScope().get(this.keys[59]));
                     // IDIR is defaulted only when no IDIR variable exists yet. A DOWNLOADFLAG of
                     // 1 picks the application S_GC__IMAGEFAST value; any other value picks
                     // S_GC__IMAGESLOW.
                     if (Operator.compare(ParameterExists.call(pc, "IDIR"), "NO") == 0) {
                        if (Operator.compare(pc.clientScope().get(this.keys[59]), 1.0) == 0) {
                           pc.us().set(this.keys[60], pc.applicationScope().get(this.keys[61]));
                        } else {
                           pc.us().set(this.keys[60], pc.applicationScope().get(this.keys[62]));
                        }
                     }

                     // An existing client MUSICFLAG is overwritten with the database value only
                     // when the two differ. A missing one is set to 0 rather than copied, and it
                     // picks up the stored value on the next login.
                     if (ParameterExists.call(pc, "client.MUSICFLAG")) {
                        if (Operator.compare(pc.clientScope().get(this.keys[63]), pc.get(pc.us().getCollection(KeyConstants._U), this.keys[63])) != 0) {
                           pc.clientScope().set(this.keys[63], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[63]));
                        }
                     } else {
                        pc.clientScope().set(this.keys[63], ConstantsDouble._0);
                     }

                     // ADVDISPLAY is a client default only: it is created as 0 when missing, and
                     // an existing value is left as it is.
                     if (Operator.compare(ParameterExists.call(pc, "client.ADVDISPLAY"), "NO") == 0) {
                        pc.clientScope().set(this.keys[64], ConstantsDouble._0);
                     }

                     // PM_MSG is reset and then tagged from two application id lists. The admin
                     // list wins over the guide list, because the guide test is in the else
                     // branch.
                     pc.sessionScope().set(this.keys[65], "");
                     // Wrapping both the list and the id in commas makes the containment test
                     // match whole entries. List "5,112" becomes ",5,112,", which contains ",112,"
                     // but not ",12,".
                     if (Operator.ct(
                        "," + Caster.toString(pc.applicationScope().get(this.keys[66])) + ",",
                        "," + Caster.toString(pc.sessionScope().get(this.keys[17])) + ","
                     )) {
                        pc.sessionScope().set(this.keys[65], "(A)");
                     } else if (Operator.ct(
                        "," + Caster.toString(pc.applicationScope().get(this.keys[67])) + ",",
                        "," + Caster.toString(pc.sessionScope().get(this.keys[17])) + ","
                     )) {
                        pc.sessionScope().set(this.keys[65], "(G)");
                     }

                     pc.sessionScope().set(this.keys[68], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[68]));
                     pc.sessionScope().set(this.keys[69], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[69]));
                     pc.sessionScope().set(this.keys[70], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[70]));
                     pc.sessionScope().set(this.keys[71], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[71]));
                     pc.sessionScope().set(this.keys[72], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[72]));
                     pc.sessionScope().set(this.keys[73], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[73]));
                     pc.sessionScope().set(this.keys[74], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[74]));
                     pc.sessionScope().set(this.keys[75], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[75]));
                     pc.sessionScope().set(this.keys[76], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[76]));
                     // A missing TICK falls back to three days before now, so the session always
                     // holds a date here and XTICK below copies that date.
                     if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[77]), "") == 0) {
                        pc.sessionScope().set(this.keys[77], DateAdd.call(pc, "d", -3.0, Now.call(pc)));
                     } else {
                        pc.sessionScope().set(this.keys[77], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[77]));
                     }

                     pc.sessionScope().set(this.keys[78], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[78]));
                     pc.sessionScope().set(this.keys[79], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[79]));
                     pc.sessionScope().set(this.keys[80], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[80]));
                     pc.sessionScope().set(this.keys[81], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[81]));
                     pc.sessionScope().set(this.keys[82], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[82]));
                     pc.sessionScope().set(this.keys[83], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[83]));
                     pc.sessionScope().set(this.keys[84], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[84]));
                     pc.sessionScope().set(this.keys[85], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[85]));
                     pc.sessionScope().set(this.keys[86], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[86]));
                     pc.sessionScope().set(this.keys[87], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[87]));
                     pc.sessionScope().set(this.keys[88], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[88]));
                     pc.sessionScope().set(this.keys[89], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[89]));
                     pc.sessionScope().set(this.keys[90], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[90]));
                     pc.sessionScope().set(this.keys[91], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[91]));
                     pc.sessionScope().set(this.keys[92], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[92]));
                     pc.sessionScope().set(this.keys[93], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[93]));
                     pc.sessionScope().set(this.keys[94], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[94]));
                     // BGPIC is built from the client OCHAT value: OCHAT 2 gives "f0_12.jpg".
                     pc.sessionScope().set(this.keys[95], "f0_1" + Caster.toString(pc.clientScope().get(this.keys[96])) + ".jpg");
                     // XCREDIT, XFOOD and XTICK snapshot the values just written. They hold the
                     // login-time CREDIT, FOOD and TICK, including the TICK fallback.
                     pc.sessionScope().set(this.keys[97], pc.sessionScope().get(this.keys[18]));
                     pc.sessionScope().set(this.keys[98], pc.sessionScope().get(this.keys[19]));
                     pc.sessionScope().set(this.keys[99], pc.sessionScope().get(this.keys[77]));
                     // BGMUSIC is set to 1 and BGMUSICL is backdated one hour only when
                     // DOWNLOADFLAG is 1 and the template path contains f.cfm. Otherwise neither
                     // key exists after the clear.
                     if (Operator.compare(pc.clientScope().get(this.keys[59]), 1.0) == 0 && Operator.ct(pc.cgiScope().get(this.keys[100]), "f.cfm")) {
                        pc.sessionScope().set(this.keys[101], ConstantsDouble._1);
                        pc.sessionScope().set(this.keys[102], DateAdd.call(pc, "h", -1.0, Now.call(pc)));
                     }

                     pc.sessionScope().set(this.keys[103], "class=res");
                     pc.sessionScope().set(this.keys[104], "");
                     // PR1 holds HTML text whose single-quoted fragment around
                     // Math.round(Math.random() * 1000000) is stored verbatim, not evaluated here.
                     // SCREEN 0 links to i.cfm; any other value links to f.cfm with target b1.
                     if (Operator.compare(pc.clientScope().get(this.keys[105]), 0.0) == 0) {
                        pc.sessionScope()
                           .set(
                              this.keys[106],
                              " class=res><a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event>"
                           );
                     } else {
                        pc.sessionScope()
                           .set(
                              this.keys[106],
                              " class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1>"
                           );
                     }

                     // turn limits depend on server type, signup age and premium status
                     if (Operator.compare(
                           Evaluate.call(
                              pc,
                              new Object[]{
                                 "application.server"
                                    + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                    + "_type"
                              }
                           ),
                           "rt"
                           )
                           == 0) {
                        // Only servers whose application.server<SERVER>_type equals "rt" use the
                        // signup-age tiers. Other server types, and rt sessions without P_SIGNUP,
                        // get the base limits with only the premium adjustment.
                        if (ParameterExists.call(pc, "session.P_SIGNUP")) {
                           // A P_SIGNUP later than 24 hours ago marks an account under a day old.
                           // Tiers for turnmin, premium first: under 24h 0.6 or 0.7; 24 to 48h 0.7
                           // or 0.8; 48 to 72h 0.77 or 0.9; older 0.85 or unscaled.
                           if (Operator.compare(
                                 pc.sessionScope().get(this.keys[16]), (java.util.Date) DateAdd.call(pc, "h", -24.0, Now.call(pc))
                                 )
                                 > 0) {
                              if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                                 // Limits come from application variables named by concatenation.
                                 // SERVER 2 and SERVERSPEED 3 read application.server23_turnmin.
                                 // With turnmin 10 this tier gives GETTURNMIN 6.0; the result is
                                 // not rounded.
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          ConstantsDouble._0_6
                                       )
                                    );
                                 // Premium GETTURNMAX is turnmax times application PAID_TURNMAX,
                                 // truncated toward zero by Fix. Turnmax 100 with PAID_TURNMAX
                                 // 1.25 gives 125. Turnmax 33 with 1.5 gives 49.5, truncated to
                                 // 49.
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Caster.toRef(
                                          Fix.call(
                                             pc,
                                             Caster.toDoubleValue(
                                                Operator.multiplyRef(
                                                   Evaluate.call(
                                                      pc,
                                                      new Object[]{
                                                         "application.server"
                                                            + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                            + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                            + "_turnmax"
                                                      }
                                                   ),
                                                   pc.applicationScope().get(this.keys[109])
                                                )
                                             )
                                          )
                                       )
                                    );
                              } else {
                                 // Non-premium players keep the plain turnmax, and only turnmin is
                                 // scaled: in this tier turnmin 10 gives 7.
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          ConstantsDouble._0_7
                                       )
                                    );
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Evaluate.call(
                                          pc,
                                          new Object[]{
                                             "application.server"
                                                + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                + "_turnmax"
                                          }
                                       )
                                    );
                              }
                           } else if (Operator.compare(
                                 pc.sessionScope().get(this.keys[16]), (java.util.Date) DateAdd.call(pc, "h", -48.0, Now.call(pc))
                                 )
                                 > 0) {
                              // Second tier: signup between 24 and 48 hours ago, reached only
                              // because the 24-hour test above failed.
                              if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          ConstantsDouble._0_7
                                       )
                                    );
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Caster.toRef(
                                          Fix.call(
                                             pc,
                                             Caster.toDoubleValue(
                                                Operator.multiplyRef(
                                                   Evaluate.call(
                                                      pc,
                                                      new Object[]{
                                                         "application.server"
                                                            + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                            + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                            + "_turnmax"
                                                      }
                                                   ),
                                                   pc.applicationScope().get(this.keys[109])
                                                )
                                             )
                                          )
                                       )
                                    );
                              } else {
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          ConstantsDouble._0_8
                                       )
                                    );
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Evaluate.call(
                                          pc,
                                          new Object[]{
                                             "application.server"
                                                + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                + "_turnmax"
                                          }
                                       )
                                    );
                              }
                           } else if (Operator.compare(
                                 pc.sessionScope().get(this.keys[16]), (java.util.Date) DateAdd.call(pc, "h", -72.0, Now.call(pc))
                                 )
                                 > 0) {
                              // Third tier: signup 48 to 72 hours ago. The premium factor is 0.77,
                              // so turnmin 10 gives 7.7.
                              if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          Caster.toDouble(0.77)
                                       )
                                    );
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Caster.toRef(
                                          Fix.call(
                                             pc,
                                             Caster.toDoubleValue(
                                                Operator.multiplyRef(
                                                   Evaluate.call(
                                                      pc,
                                                      new Object[]{
                                                         "application.server"
                                                            + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                            + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                            + "_turnmax"
                                                      }
                                                   ),
                                                   pc.applicationScope().get(this.keys[109])
                                                )
                                             )
                                          )
                                       )
                                    );
                              } else {
                                 // Non-premium in the third tier: turnmin 10 gives 9, with turnmax
                                 // unchanged.
                                 pc.sessionScope()
                                    .set(
                                       this.keys[107],
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmin"
                                             }
                                          ),
                                          ConstantsDouble._0_9
                                       )
                                    );
                                 pc.sessionScope()
                                    .set(
                                       this.keys[108],
                                       Evaluate.call(
                                          pc,
                                          new Object[]{
                                             "application.server"
                                                + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                + "_turnmax"
                                          }
                                       )
                                    );
                              }
                           } else if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                              // Signup older than 72 hours: premium gets 0.85 of turnmin plus the
                              // PAID_TURNMAX boost, the same rule as the no-P_SIGNUP and non-rt
                              // premium branches.
                              pc.sessionScope()
                                 .set(
                                    this.keys[107],
                                    Operator.multiplyRef(
                                       Evaluate.call(
                                          pc,
                                          new Object[]{
                                             "application.server"
                                                + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                + "_turnmin"
                                          }
                                       ),
                                       Caster.toDouble(0.85)
                                    )
                                 );
                              pc.sessionScope()
                                 .set(
                                    this.keys[108],
                                    Caster.toRef(
                                       Fix.call(
                                          pc,
                                          Caster.toDoubleValue(
                                             Operator.multiplyRef(
                                                Evaluate.call(
                                                   pc,
                                                   new Object[]{
                                                      "application.server"
                                                         + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                         + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                         + "_turnmax"
                                                   }
                                                ),
                                                pc.applicationScope().get(this.keys[109])
                                             )
                                          )
                                       )
                                    )
                                 );
                           } else {
                              // Non-premium and older than 72 hours: both limits are the raw
                              // application values, as in every other non-premium fallback.
                              pc.sessionScope()
                                 .set(
                                    this.keys[107],
                                    Evaluate.call(
                                       pc,
                                       new Object[]{
                                          "application.server"
                                             + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                             + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                             + "_turnmin"
                                       }
                                    )
                                 );
                              pc.sessionScope()
                                 .set(
                                    this.keys[108],
                                    Evaluate.call(
                                       pc,
                                       new Object[]{
                                          "application.server"
                                             + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                             + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                             + "_turnmax"
                                       }
                                    )
                                 );
                           }
                        } else if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                           // Reached on an rt server only when session.P_SIGNUP is not present.
                           // Premium uses the same 0.85 and PAID_TURNMAX rules as an old account.
                           pc.sessionScope()
                              .set(
                                 this.keys[107],
                                 Operator.multiplyRef(
                                    Evaluate.call(
                                       pc,
                                       new Object[]{
                                          "application.server"
                                             + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                             + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                             + "_turnmin"
                                       }
                                    ),
                                    Caster.toDouble(0.85)
                                 )
                              );
                           pc.sessionScope()
                              .set(
                                 this.keys[108],
                                 Caster.toRef(
                                    Fix.call(
                                       pc,
                                       Caster.toDoubleValue(
                                          Operator.multiplyRef(
                                             Evaluate.call(
                                                pc,
                                                new Object[]{
                                                   "application.server"
                                                      + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                      + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                      + "_turnmax"
                                                }
                                             ),
                                             pc.applicationScope().get(this.keys[109])
                                          )
                                       )
                                    )
                                 )
                              );
                        } else {
                           pc.sessionScope()
                              .set(
                                 this.keys[107],
                                 Evaluate.call(
                                    pc,
                                    new Object[]{
                                       "application.server"
                                          + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                          + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                          + "_turnmin"
                                    }
                                 )
                              );
                           pc.sessionScope()
                              .set(
                                 this.keys[108],
                                 Evaluate.call(
                                    pc,
                                    new Object[]{
                                       "application.server"
                                          + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                          + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                          + "_turnmax"
                                    }
                                 )
                              );
                        }
                     } else if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                        // Any server type other than rt, premium: turnmin 20 and turnmax 100 with
                        // PAID_TURNMAX 1.25 give 17.0 and 125.
                        pc.sessionScope()
                           .set(
                              this.keys[107],
                              Operator.multiplyRef(
                                 Evaluate.call(
                                    pc,
                                    new Object[]{
                                       "application.server"
                                          + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                          + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                          + "_turnmin"
                                    }
                                 ),
                                 Caster.toDouble(0.85)
                              )
                           );
                        pc.sessionScope()
                           .set(
                              this.keys[108],
                              Caster.toRef(
                                 Fix.call(
                                    pc,
                                    Caster.toDoubleValue(
                                       Operator.multiplyRef(
                                          Evaluate.call(
                                             pc,
                                             new Object[]{
                                                "application.server"
                                                   + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                                   + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                                   + "_turnmax"
                                             }
                                          ),
                                          pc.applicationScope().get(this.keys[109])
                                       )
                                    )
                                 )
                              )
                           );
                     } else {
                        // Non-premium on a non-rt server: both limits are taken unscaled.
                        pc.sessionScope()
                           .set(
                              this.keys[107],
                              Evaluate.call(
                                 pc,
                                 new Object[]{
                                    "application.server"
                                       + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                       + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                       + "_turnmin"
                                 }
                              )
                           );
                        pc.sessionScope()
                           .set(
                              this.keys[108],
                              Evaluate.call(
                                 pc,
                                 new Object[]{
                                    "application.server"
                                       + Caster.toString(pc.sessionScope().get(this.keys[30]))
                                       + Caster.toString(pc.sessionScope().get(this.keys[31]))
                                       + "_turnmax"
                                 }
                              )
                           );
                     }
                  }

                  pc.write("\r\n\t\t");
                  // A non-empty FEDID runs query f against the fed table. The id is written
                  // through toString as stored. The result is named f, so its columns are read
                  // below through the F collection.
                  if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[49]), "") != 0) {
                     pc.write("\r\n\t\t\t");
                     pc.outputStart();

                     try {
                        Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:271");

                        try {
                           __cfquery.hasBody(true);
                           __cfquery.setDatasource(pc.us().get(this.keys[2]));
                           __cfquery.setName("f");
                           int __cfquery_docount = __cfquery.doStartTag();
                           if (__cfquery_docount != Tag.SKIP_BODY) {
                              pc.initBody(__cfquery, __cfquery_docount);

                              try {
                                 do {
                                    pc.write("select war, ally from fed where id=");
                                    pc.writePSQ(
                                       Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[49]))
                                    );
                                 } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 __cfquery.doCatch(t);
                              } finally {
                                 if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 __cfquery.doFinally();
                              }
                           }

                           if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           pci.reuse(__cfquery);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                     // FEDALLY takes f.ALLY and FEDWAR takes f.WAR from the current row of f,
                     // replacing the empty defaults set earlier.
                     pc.sessionScope().set(this.keys[14], pc.get(pc.us().getCollection(KeyConstants._F), this.keys[110]));
                     pc.write("\r\n\t\t\t");
                     pc.sessionScope().set(this.keys[15], pc.get(pc.us().getCollection(KeyConstants._F), this.keys[111]));
                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\t\t");
                  // Only players whose u.ACTIVEFLAG is 1 run the custom tags, the module and the
                  // population-based level. All other players get POWER 0.
                  if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[10]), 1.0) == 0) {
                     pc.write("\r\n\t\t\t");
                     // Each cf_ include is a pooled CFTag whose appendix names the custom tag to
                     // run. This one receives the session USERID as its userid attribute; the two
                     // later tags get no attributes.
                     CFTag __includeTag = (CFTag)pci.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_login.cfm:277");

                     try {
                        __includeTag.setAppendix("s_getvalue_shipupkeep");
                        __includeTag.hasBody(false);
                        __includeTag.setDynamicAttribute(null, this.keys[112], pc.sessionScope().get(this.keys[17]));
                        __includeTag.doStartTag();
                        if (__includeTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        pci.reuse(__includeTag);
                     }

                     pc.write("\r\n\t\t\t");
                     __includeTag = (CFTag)pci.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_login.cfm:278");

                     try {
                        __includeTag.setAppendix("s_get_staff");
                        __includeTag.hasBody(false);
                        __includeTag.doStartTag();
                        if (__includeTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        pci.reuse(__includeTag);
                     }

                     pc.write("\r\n\t\t\t");
                     // cfmodule with a template attribute runs s_endturn_uc_col.cfm. Like the tags
                     // it has no body, so only doStartTag and doEndTag are called.
                     Module __includeModule = (Module)pci.use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_login.cfm:279");

                     try {
                        __includeModule.hasBody(false);
                        __includeModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                        __includeModule.doStartTag();
                        if (__includeModule.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        pci.reuse(__includeModule);
                     }

                     pc.write("\r\n\t\t\t");
                     // The order is fixed: ship upkeep, staff, the end-turn module, then the power
                     // tag. All four finish before the population sum below.
                     __includeTag = (CFTag)pci.use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_login.cfm:280");

                     try {
                        __includeTag.setAppendix("s_cal_power");
                        __includeTag.hasBody(false);
                        __includeTag.doStartTag();
                        if (__includeTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        pci.reuse(__includeTag);
                     }

                     pc.write("\r\n\t\t\t\t");
                     // The condition is constant. TEMPPOP is u.POP2 plus TOTALPOP read from the
                     // URL scope, so TOTALPOP must be there when this runs. TEMPPOP is then mapped
                     // to a level.
                     if (1 != 0) {
                        pc.us()
                           .set(
                              this.keys[113],
                              Operator.plusRef(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[114]), pc.urlScope().get(this.keys[115]))
                           );
                        // empire level from total population
                        if (Operator.compare(pc.us().get(this.keys[113]), 1.0E10) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._16);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 5.0E9) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._15);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 1.0E9) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._14);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 5.0E8) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._13);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 1.0E8) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._12);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 5.0E7) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._11);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 1.0E7) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._10);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 5000000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._9);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 1000000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._8);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 500000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._7);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 100000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._6);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 50000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._5);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 10000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._4);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 5000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._3);
                        } else if (Operator.compare(pc.us().get(this.keys[113]), 1000.0) >= 0) {
                           pc.us().set(this.keys[116], ConstantsDouble._2);
                        } else {
                           pc.us().set(this.keys[116], ConstantsDouble._1);
                        }

                        // EMPIRELVL is replaced with the computed level, again plus 1 for premium,
                        // overriding the stored-column value set earlier.
                        pc.sessionScope().set(this.keys[40], pc.us().get(this.keys[116]));
                        if (Operator.compare(pc.sessionScope().get(this.keys[6]), 1.0) == 0) {
                           pc.sessionScope().set(this.keys[40], Operator.plusRef(pc.sessionScope().get(this.keys[40]), ConstantsDouble._1));
                        }
                     }

                     pc.write("\r\n\t\t");
                  } else {
                     pc.write("\r\n\t\t\t");
                     // Inactive players get POWER 0. On the active branch this page never sets
                     // POWER itself, so the copy below needs POWER to be in the session by then.
                     pc.sessionScope().set(this.keys[117], ConstantsDouble._0);
                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\t\t");
                  // XPOWER snapshots POWER at login, as XCREDIT and XFOOD do for their values.
                  pc.sessionScope().set(this.keys[118], pc.sessionScope().get(this.keys[117]));
                  pc.write("\r\n\r\n\t\t\r\n\t\t");
                  // Usage logging runs only when application SERVERLOG equals 1. Its queries sit
                  // in a try whose catch swallows most error types, so a logging failure does not
                  // stop the login.
                  if (Operator.compare(pc.applicationScope().get(this.keys[119]), 1.0) == 0) {
                     pc.write("\r\n\t\t");
                     // The current cfcatch value is saved here and restored in the finally, so the
                     // error handling below leaves the page's earlier catch state as it was.
                     PageException e = pc.getCatch();

                     try {
                        pc.write("\r\n\t\t");
                        pc.outputStart();

                        try {
                           Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:312");

                           try {
                              __cfquery.hasBody(true);
                              // Logging uses a separate datasource whose name is DS with "_log"
                              // appended; DS "game" would give "game_log".
                              __cfquery.setDatasource(Caster.toString(pc.us().get(this.keys[2])) + "_log");
                              __cfquery.setName("checkusage");
                              int __cfquery_docount = __cfquery.doStartTag();
                              if (__cfquery_docount != Tag.SKIP_BODY) {
                                 pc.initBody(__cfquery, __cfquery_docount);

                                 try {
                                    do {
                                       // checkusage finds the newest stat_usage row for this user
                                       // whose usefrom falls in the last six minutes. The max(id)
                                       // subquery means at most one row comes back.
                                       pc.write(
                                             "select id, usefrom from stat_usage where id in (select max(id) as id from stat_usage where usefrom>="
                                       );
                                       pc.writePSQ(
                                             Caster.toString(DateAdd.call(pc, "n", -6.0, Now.call(pc)))
                                       );
                                       pc.write(" and userid=");
                                       pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[17])));
                                       pc.write(")");
                                    } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                 } catch (Throwable t) {
                                    __cfquery.doCatch(t);
                                 } finally {
                                    if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                                       pc.popBody();
                                    }

                                    __cfquery.doFinally();
                                 }
                              }

                              if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                                 throw Abort.newInstance(Abort.SCOPE_PAGE);
                              }
                           } finally {
                              pci.reuse(__cfquery);
                           }
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t");
                        // No recent row means a new visit: insert a row, then read it back by its
                        // max id. If a row from the last six minutes exists, it is reused instead,
                        // and USAGEID points at it.
                        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[120])), 0.0) == 0) {
                           pc.write("\r\n\t\t\t");
                           pc.outputStart();

                           try {
                              Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:314");

                              try {
                                 __cfquery.hasBody(true);
                                 __cfquery.setDatasource(Caster.toString(pc.us().get(this.keys[2])) + "_log");
                                 int __cfquery_docount = __cfquery.doStartTag();
                                 if (__cfquery_docount != Tag.SKIP_BODY) {
                                    pc.initBody(__cfquery, __cfquery_docount);

                                    try {
                                       do {
                                          // The new row gets userid, usefrom and useto both set to
                                          // now, a duration of 0 and the session SERVER. The two
                                          // timestamps come from separate Now calls.
                                          pc.write(
                                                "insert into stat_usage (userid, usefrom, useto, duration, server) values\r\n("
                                          );
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[17])));
                                          pc.write(", ");
                                          pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                          pc.write(", ");
                                          pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                          pc.write(", 0, ");
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[30])));
                                          pc.write(")");
                                       } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                       __cfquery.doCatch(t);
                                    } finally {
                                       if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                                          pc.popBody();
                                       }

                                       __cfquery.doFinally();
                                    }
                                 }

                                 if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                 }
                              } finally {
                                 pci.reuse(__cfquery);
                              }
                           } finally {
                              pc.outputEnd();
                           }

                           pc.write("\r\n\t\t\t");
                           pc.outputStart();

                           try {
                              Query __cfquery = (Query)pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_login.cfm:316");

                              try {
                                 __cfquery.hasBody(true);
                                 __cfquery.setDatasource(Caster.toString(pc.us().get(this.keys[2])) + "_log");
                                 __cfquery.setName("getusage");
                                 int __cfquery_docount = __cfquery.doStartTag();
                                 if (__cfquery_docount != Tag.SKIP_BODY) {
                                    pc.initBody(__cfquery, __cfquery_docount);

                                    try {
                                       do {
                                          // getusage reads the newest row for the user, the one
                                          // just inserted unless another insert followed. This is
                                          // how the generated id is learned.
                                          pc.write(
                                                "select id, usefrom from stat_usage where id in (select max(id) as id from stat_usage where userid="
                                          );
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[17])));
                                          pc.write(")");
                                       } while (__cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    } catch (Throwable t) {
                                       __cfquery.doCatch(t);
                                    } finally {
                                       if (__cfquery_docount != Tag.EVAL_BODY_INCLUDE) {
                                          pc.popBody();
                                       }

                                       __cfquery.doFinally();
                                    }
                                 }

                                 if (__cfquery.doEndTag() == Tag.SKIP_PAGE) {
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                 }
                              } finally {
                                 pci.reuse(__cfquery);
                              }
                           } finally {
                              pc.outputEnd();
                           }

                           pc.write("\r\n\t\t\t");
                           if (1 != 0) {
                              // USAGEID and USAGEDATETIMESTART come from getusage, and
                              // USAGEDATETIME is the current time.
                              pc.sessionScope()
                                 .set(
                                    this.keys[121],
                                    pc.get(pc.us().getCollection(this.keys[122]), KeyConstants._ID)
                                 );
                              pc.sessionScope().set(this.keys[123], Now.call(pc));
                              pc.sessionScope().set(this.keys[124], pc.get(pc.us().getCollection(this.keys[122]), this.keys[125]));
                              // TEMPNOW is the current time truncated to the hour: at 14:37 the
                              // string is the date plus " 14:00". It is parsed in the page time
                              // zone and turned into an ODBC timestamp. In these masks mm is the
                              // month in DateFormat and HH the 24-hour hour in TimeFormat.
                              pc.us()
                                 .set(
                                    this.keys[126],
                                    CreateODBCDateTime.call(
                                       pc,
                                       Caster.toDate(
                                          DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd")
                                             + " "
                                             + TimeFormat.call(pc, Now.call(pc), "HH")
                                             + ":00",
                                          pc.getTimeZone()
                                       )
                                    )
                                 );
                           }

                           pc.write("\r\n\t\t");
                        } else {
                           pc.write("\r\n\t\t\t");
                           if (1 != 0) {
                              // The recent row is reused: its id and usefrom go into the session.
                              // USAGEDATETIME is set five minutes back, unlike the current time
                              // used for a new row.
                              pc.sessionScope()
                                 .set(this.keys[121], pc.get(pc.us().getCollection(this.keys[120]), KeyConstants._ID));
                              pc.sessionScope().set(this.keys[123], DateAdd.call(pc, "n", -5.0, Now.call(pc)));
                              pc.sessionScope().set(this.keys[124], pc.get(pc.us().getCollection(this.keys[120]), this.keys[125]));
                           }

                           pc.write("\r\n\t\t");
                        }

                        pc.write("\r\n\t\t");
                     } catch (Throwable thrown) {
                        // Aborts raised by the query tags are rethrown unchanged, so a page stop
                        // still ends the request.
                        if (Abort.isAbort(thrown)) {
                           throw thrown;
                        }

                        PageException pe = Caster.toPageException(thrown);
                        // Application, Database, Template, Object, missingInclude, Lock and
                        // Custom_type errors are recorded as caught and swallowed, and the login
                        // continues.
                        if (pe.typeEqual("Application")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("Database")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("Template")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("Object")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("missingInclude")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("Lock")) {
                           pc.setCatch(pe, true, true);
                        } else if (pe.typeEqual("Custom_type")) {
                           pc.setCatch(pe, true, true);
                        } else {
                           // Security is swallowed like the listed types. Any type outside all
                           // eight is recorded as not caught and rethrown, which ends the page.
                           if (!pe.typeEqual("Security")) {
                              pc.setCatch(pe, false, true);
                              throw pe;
                           }

                           pc.setCatch(pe, true, true);
                        }
                     } finally {
                        // Restores the cfcatch value saved before the try, whether the block
                        // succeeded, swallowed an error or rethrew one.
                        pc.setCatch(e);
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\t\t");
                  // A successful validation without HIDEREDIRECTFLAG switches url.P from "timeout"
                  // to "logina". Every failed check above leaves it at "timeout".
                  if (Operator.compare(ParameterExists.call(pc, "HIDEREDIRECTFLAG"), "NO") == 0) {
                     pc.write("\r\n\t\t\t");
                     pc.urlScope().set(KeyConstants._P, "logina");
                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\t");
               }

               pc.write("\r\n\t");
            }

            pc.write("\r\n");
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      if (Operator.compare(ParameterExists.call(pc, "HIDEREDIRECTFLAG"), "NO") == 0) {
         pc.write("\r\n\t");
         // Without HIDEREDIRECTFLAG the page always ends by including i_p.cfm, whether or not the
         // login succeeded; at that point url.P holds "timeout" or "logina".
         pc.doInclude("i_p.cfm", false);
         pc.write("\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page registers no functions, so there is nothing to dispatch and the result is null.
    */
   @Override
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are defined in this page, so there is nothing to run.
    */
   @Override
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * With no functions there are no argument defaults to compute, so the supplied default is
    * returned unchanged.
    */
   @Override
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Keys are interned once per page instance. FireFoxFlag and FIREFOXFLAG, and userid and USERID,
    * differ only by case, yet each has its own slot because call references each position
    * separately.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{
         KeyImpl.intern("EA_CLUSTER"),
         KeyImpl.intern("RLLASTCOOKIE"),
         KeyImpl.intern("DS"),
         KeyImpl.intern("SESSIONUSERID"),
         KeyImpl.intern("PING"),
         KeyImpl.intern("PASSWORD2"),
         KeyImpl.intern("PREMIUMFLAG"),
         KeyImpl.intern("REFERRAL"),
         KeyImpl.intern("P_TYPE"),
         KeyImpl.intern("P_EXPIRE"),
         KeyImpl.intern("ACTIVEFLAG"),
         KeyImpl.intern("FireFoxFlag"),
         KeyImpl.intern("HTTP_USER_AGENT"),
         KeyImpl.intern("FIREFOXFLAG"),
         KeyImpl.intern("FEDALLY"),
         KeyImpl.intern("FEDWAR"),
         KeyImpl.intern("P_SIGNUP"),
         KeyImpl.intern("USERID"),
         KeyImpl.intern("CREDIT"),
         KeyImpl.intern("FOOD"),
         KeyImpl.intern("GOOD"),
         KeyImpl.intern("RAWMATERIAL"),
         KeyImpl.intern("ORE"),
         KeyImpl.intern("COLONYCOUNT"),
         KeyImpl.intern("PLANETCOUNT"),
         KeyImpl.intern("ADMINFLAG"),
         KeyImpl.intern("USERNAME"),
         KeyImpl.intern("NIC"),
         KeyImpl.intern("LOGINFLAG"),
         KeyImpl.intern("EMAIL"),
         KeyImpl.intern("SERVER"),
         KeyImpl.intern("SERVERSPEED"),
         KeyImpl.intern("RACE"),
         KeyImpl.intern("LASTACCESS"),
         KeyImpl.intern("CONFIRMFLAG"),
         KeyImpl.intern("D_LASTCOOKIE2"),
         KeyImpl.intern("LASTCOOKIE"),
         KeyImpl.intern("LANGUAGE"),
         KeyImpl.intern("LASTATTACKID"),
         KeyImpl.intern("LASTATTACKDATETIME"),
         KeyImpl.intern("EMPIRELVL"),
         KeyImpl.intern("MENULVL"),
         KeyImpl.intern("CLUSTERUSER"),
         KeyImpl.intern("PASSWORDCHECK"),
         KeyImpl.intern("PASSWORD2CHECK"),
         KeyImpl.intern("pm_add"),
         KeyImpl.intern("pm_ban"),
         KeyImpl.intern("BUTTONCHECK"),
         KeyImpl.intern("FED"),
         KeyImpl.intern("FEDID"),
         KeyImpl.intern("REGION"),
         KeyImpl.intern("P_REGION"),
         KeyImpl.intern("COUNTRY"),
         KeyImpl.intern("P_COUNTRY"),
         KeyImpl.intern("P_TIMEZONE"),
         KeyImpl.intern("TIMEZONE"),
         KeyImpl.intern("SERVER_TIMEZONE"),
         KeyImpl.intern("ANNEX"),
         KeyImpl.intern("ANNEXHELP"),
         KeyImpl.intern("DOWNLOADFLAG"),
         KeyImpl.intern("IDIR"),
         KeyImpl.intern("S_GC__IMAGEFAST"),
         KeyImpl.intern("S_GC__IMAGESLOW"),
         KeyImpl.intern("MUSICFLAG"),
         KeyImpl.intern("ADVDISPLAY"),
         KeyImpl.intern("PM_MSG"),
         KeyImpl.intern("S_LIST_ADMIN"),
         KeyImpl.intern("S_LIST_GUIDE"),
         KeyImpl.intern("R_RESEARCH"),
         KeyImpl.intern("R_RESEARCHED"),
         KeyImpl.intern("R_SHIP"),
         KeyImpl.intern("R_1"),
         KeyImpl.intern("R_2"),
         KeyImpl.intern("R_3"),
         KeyImpl.intern("R_4"),
         KeyImpl.intern("R_5"),
         KeyImpl.intern("PLANETLOST"),
         KeyImpl.intern("TICK"),
         KeyImpl.intern("G1"),
         KeyImpl.intern("G2"),
         KeyImpl.intern("G3"),
         KeyImpl.intern("G4"),
         KeyImpl.intern("G5"),
         KeyImpl.intern("G6"),
         KeyImpl.intern("M_MISSION"),
         KeyImpl.intern("M_MISSION2"),
         KeyImpl.intern("M_ACT"),
         KeyImpl.intern("M_ACT2"),
         KeyImpl.intern("M_FINISHFLAG"),
         KeyImpl.intern("M_SCROLLFLAG"),
         KeyImpl.intern("RESID"),
         KeyImpl.intern("RESSTART"),
         KeyImpl.intern("RESREQ"),
         KeyImpl.intern("RESLEVEL"),
         KeyImpl.intern("R_PROJECT"),
         KeyImpl.intern("BGPIC"),
         KeyImpl.intern("OCHAT"),
         KeyImpl.intern("XCREDIT"),
         KeyImpl.intern("XFOOD"),
         KeyImpl.intern("XTICK"),
         KeyImpl.intern("CF_TEMPLATE_PATH"),
         KeyImpl.intern("BGMUSIC"),
         KeyImpl.intern("BGMUSICL"),
         KeyImpl.intern("PM1"),
         KeyImpl.intern("PM2"),
         KeyImpl.intern("SCREEN"),
         KeyImpl.intern("PR1"),
         KeyImpl.intern("GETTURNMIN"),
         KeyImpl.intern("GETTURNMAX"),
         KeyImpl.intern("PAID_TURNMAX"),
         KeyImpl.intern("ALLY"),
         KeyImpl.intern("WAR"),
         KeyImpl.intern("userid"),
         KeyImpl.intern("TEMPPOP"),
         KeyImpl.intern("POP2"),
         KeyImpl.intern("TOTALPOP"),
         KeyImpl.intern("TEMPLVL"),
         KeyImpl.intern("POWER"),
         KeyImpl.intern("XPOWER"),
         KeyImpl.intern("SERVERLOG"),
         KeyImpl.intern("CHECKUSAGE"),
         KeyImpl.intern("USAGEID"),
         KeyImpl.intern("GETUSAGE"),
         KeyImpl.intern("USAGEDATETIME"),
         KeyImpl.intern("USAGEDATETIMESTART"),
         KeyImpl.intern("USEFROM"),
         KeyImpl.intern("TEMPNOW")
      };
   }
}
