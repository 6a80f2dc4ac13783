/*
 * Serves a shop page on which a logged-in player redeems credits for projects and artifacts,
 * transfers credits to another player, or grants premium days, all from the single call method the
 * Lucee runtime runs for each request. A session flag gates the whole page, and a blacklisted
 * session gets only a notice. Otherwise call loads the player's five newest user_donate rows into
 * query u, whose newest row carries the running balances (amount2 and donate) that every branch
 * reads. It then handles at most one action chosen from URL or form parameters, re-runs u after
 * each write, and renders the balance, item lists, history and the two forms. State passes between
 * these steps through the variables, session and application scopes, addressed by positions in the
 * keys array that initKeys fills in the constructor.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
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
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Extends PageImpl so the runtime can run call() for each request. The page declares no functions
 * and no threads, so udfs stays empty and the function and thread hooks below do nothing useful.
 */
public final class f_com_donate_redeem_cfm$cf extends PageImpl {
  /**
   * Set once in the constructor to an empty array and handed back unchanged by
   * getImportDefintions.
   */
  private final ImportDefintion[] imports;
  /**
   * Every lookup in call() picks a key by its position here, so entries in initKeys must keep
   * their order; a new key belongs at the end, or each later index would point at the wrong name.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys runs first so that keys is filled before the runtime can call call(); the empty udfs
   * array matches udfCall, which has no function bodies to dispatch to.
   */
  public f_com_donate_redeem_cfm$cf(final PageSource ps){
    initKeys();
    imports=new ImportDefintion[0];
    udfs=new UDFProperties[0];
    setPageSource(ps);
  }

  /**
   * These metadata accessors return constants fixed in the class; nothing in call() reads them.
   */
  public long getVersion() {
    return -3667992527742311643L;
  }
  public ImportDefintion[] getImportDefintions() {
    return imports;
  }
  public long getSourceLastModified() {
    return 1587151171535L;
  }
  public long getSourceLength() {
    return 22984L;
  }
  public long getCompileTime() {
    return 1587151302500L;
  }
  public int getHash() {
    return 887682781;
  }

  /**
   * Runs top to bottom once per request: it picks the blacklist notice or the full page, writes
   * straight to the response through pc.write, and always returns null.
   */
  public Object call(final PageContext pc) throws Throwable {
    // The page is withheld only when session has a Payment-Blacklist key, checked through the
    // KeyExists member function, and its value compares equal to 1. For example, an absent key
    // shows the page, a value of 1 shows the notice, and a value of 2 still shows the page.
    if (!(Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), keys[0], new Object[]{"Payment-Blacklist"}))
        && Operator.compare(pc.sessionScope().get(keys[1]), 1.0) == 0)) {
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        // Start CFQUERY
        Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:6");
        try {
          __cfquery.hasBody(true);
          // The datasource comes from the unscoped DS value. Every query on this page uses the
          // same lookup, so all reads and writes go to one database.
          __cfquery.setDatasource(pc.us().get(keys[2]));
          __cfquery.setName("u");
          int startTag = __cfquery.doStartTag();
          if (startTag != 0) {
            pc.initBody(__cfquery, startTag);
            try {
              do {
                pc.write("\r\n\t\tselect ud.datetime,ud.name,ud.amount1,ud.amount2,ud.donate,u.RT_Paids,u.TB_Paids\r\n\t\tfrom user_donate ud\r\n\t\t\tLEFT JOIN `user` u\r\n\t\t\tON u.id=ud.belongto\r\n\t\twhere belongto=");
                // The session USERID selects whose ledger is read; the ledger, the inserts and the
                // balance checks below all key on this value.
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                pc.write(" order by ud.id desc LIMIT 5\r\n\t");
              } while (__cfquery.doAfterBody() == 2);
            } catch (Throwable __cfcatch) {
              __cfquery.doCatch(__cfcatch);
            } finally {
              if (startTag != 1) pc.popBody();
              __cfquery.doFinally();
            }
          }
          // doEndTag returning 5 signals a page abort, which is turned into an Abort exception;
          // the finally blocks still hand the tag back with reuse and close the output section.
          if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
        } finally {
          ((PageContextImpl) pc).reuse(__cfquery);
        }
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\t");
      // A player with no ledger rows gets a zero row inserted and u run again, so the reads of
      // u.RT_PAIDS, u.AMOUNT2 and u.DONATE below find a row instead of an empty query.
      if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          // Start CFQUERY
          Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:15");
          try {
            __cfquery.hasBody(true);
            __cfquery.setDatasource(pc.us().get(keys[2]));
            int startTag = __cfquery.doStartTag();
            if (startTag != 0) {
              pc.initBody(__cfquery, startTag);
              try {
                do {
                  // The starting row has an empty name and zeros for amount1, amount2 and donate,
                  // which makes the player's first balance 0.
                  pc.write("\r\n\t\t\tinsert into user_donate (belongto,datetime,name,amount1,amount2,donate)\r\n\t\t\tvalues (");
                  pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                  pc.write(",");
                  pc.writePSQ(Caster.toString(Now.call(pc)));
                  pc.write(",'',0,0,0)\r\n\t\t");
                } while (__cfquery.doAfterBody() == 2);
              } catch (Throwable __cfcatch) {
                __cfquery.doCatch(__cfcatch);
              } finally {
                if (startTag != 1) pc.popBody();
                __cfquery.doFinally();
              }
            }
            if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
          } finally {
            ((PageContextImpl) pc).reuse(__cfquery);
          }
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          // Start CFQUERY
          Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:19");
          try {
            __cfquery.hasBody(true);
            __cfquery.setDatasource(pc.us().get(keys[2]));
            __cfquery.setName("u");
            int startTag = __cfquery.doStartTag();
            if (startTag != 0) {
              pc.initBody(__cfquery, startTag);
              try {
                do {
                  pc.write("\r\n\t\t\tselect ud.datetime,ud.name,ud.amount1,ud.amount2,ud.donate,u.RT_Paids,u.TB_Paids\r\n\t\t\tfrom user_donate ud\r\n\t\t\t\tLEFT JOIN `user` u\r\n\t\t\t\tON u.id=ud.belongto\r\n\t\t\twhere belongto=");
                  pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                  pc.write(" order by ud.id desc LIMIT 5\r\n\t\t");
                } while (__cfquery.doAfterBody() == 2);
              } catch (Throwable __cfcatch) {
                __cfquery.doCatch(__cfcatch);
              } finally {
                if (startTag != 1) pc.popBody();
                __cfquery.doFinally();
              }
            }
            if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
          } finally {
            ((PageContextImpl) pc).reuse(__cfquery);
          }
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n\r\n\t");
      // Outside a loop, u.RT_PAIDS reads the current row, which is the newest. Both premium-day
      // counts are copied here once, before any action runs, and later re-runs of u select no such
      // columns, so these copies are what the premium branch and the side panel use.
      pc.us().set(keys[4], pc.get(pc.us().getCollection(KeyConstants._U), keys[4]));
      pc.write("\r\n\t");
      pc.us().set(keys[5], pc.get(pc.us().getCollection(KeyConstants._U), keys[5]));
      pc.write("\r\n\r\n\t");
      // The count can still be 0 only if the insert above produced no row that the select returns;
      // both balances then fall back to 0 so the comparisons below still work.
      if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
        pc.write("\r\n\t\t");
        pc.us().set(keys[6], ConstantsDouble._0);
        pc.write("\r\n\t\t");
        pc.us().set(keys[7], ConstantsDouble._0);
        pc.write("\r\n\t");
      } else {
        pc.write("\r\n\t\t");
        // DP takes amount2 and DONATE takes donate from the newest row. The history table labels
        // the donate column Transferable, and the transfer branch requires both values to cover
        // the amount sent.
        pc.us().set(keys[6], pc.get(pc.us().getCollection(KeyConstants._U), keys[8]));
        pc.write("\r\n\t\t");
        pc.us().set(keys[7], pc.get(pc.us().getCollection(KeyConstants._U), keys[7]));
        pc.write("\r\n\t");
      }
      pc.write("\r\n\t");
      // ERRORMSG starts empty. Each branch below reports failure or success by filling it, and
      // several later checks go on only while its length is still 0.
      pc.us().set(keys[9], "");
      pc.write("\r\n\r\n\t");
      // The session id is wrapped in commas before the substring test so that only a whole match
      // counts. For example, id 74723 gives ",74723," which is not inside ",747230,", so the
      // actions stay open to it, while 747230 matches and skips all of them.
      if (Operator.ct(",747230,", "," + Caster.toString(pc.sessionScope().get(keys[3])) + ",")) {
        pc.write("\r\n\t");
      } else if (ParameterExists.call(pc, "url.CA")) {
        pc.write("\r\n\t\t");
        // The id is joined into names handed to IsDefined and Evaluate, so it is first limited to
        // letters, digits and underscores. For example, CA=12 checks application.s_sd12_cost. An
        // empty CA passes the character check and then depends on application.s_sd_cost existing.
        if (isVariableNamePart(Caster.toString(pc.urlScope().get(keys[10])))
            && IsDefined.call(pc, "application.s_sd" + Caster.toString(pc.urlScope().get(keys[10])) + "_cost")) {
          pc.write("\r\n\t\t\t");
          // Text pieces come from application.langc1153_ and later language keys suffixed by the
          // unscoped XW value. The cost is formatted with two decimals and thousands separators.
          // The FRF, RANURL and F parts of the link go through escapeAttr, while the item id goes
          // in as it is because the check above limited its characters.
          pc.us().set(keys[9], Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1153_" + Caster.toString(pc.us().get(keys[11]))}))
              + " <u>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[10]))}))
              + "</u><br>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1154_" + Caster.toString(pc.us().get(keys[11]))}))
              + " " + NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[10])) + "_cost"}), "_,_,_,_,_,_,_.00")
              + " " + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1155_" + Caster.toString(pc.us().get(keys[11]))}))
              + "<br><img src=" + Caster.toString(pc.us().get(keys[12]))
              + "sp_.gif height=5><br><a href=" + escapeAttr(Caster.toString(pc.us().get(keys[13])))
              + "?" + escapeAttr(Caster.toString(pc.urlScope().get(keys[14]))) + "f="
              + escapeAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))) + "&cb="
              + Caster.toString(pc.urlScope().get(keys[10])) + "><img src="
              + Caster.toString(pc.us().get(keys[12])) + "b_ar.gif> "
              + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1156_" + Caster.toString(pc.us().get(keys[11]))}))
              + "</a>");
          pc.write("\r\n\t\r\n\t\t");
        }
        pc.write("\r\n\t");
      } else if (ParameterExists.call(pc, "url.CB")) {
        pc.write("\r\n\t\t");
        if (isVariableNamePart(Caster.toString(pc.urlScope().get(keys[15])))
            && IsDefined.call(pc, "application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_cost")) {
          pc.write("\r\n\t\t\t");
          // A DP below the item's cost stops here. For example, DP 2.50 against a cost of 3 sets
          // the insufficient-credits message and changes nothing.
          if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_cost"})) < 0) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "Insufficient Credits. Help support us by buying things in the shop to get more Credits");
            pc.write("\r\n\t\t\t");
          } else if (Operator.compare(pc.sessionScope().get(keys[16]), 0.0) == 0) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langd540_" + Caster.toString(pc.us().get(keys[11]))}));
            pc.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else {
            pc.write("\r\n\t\t\t\t");
            // DOQUERY collects the update statements that run in a single query at the end. If the
            // item gives neither an artifact nor a project, it stays empty, the final block is
            // skipped, and nothing is charged and no message is shown.
            pc.us().set(keys[17], "");
            pc.write("\r\n\t\t\t\t");
            // The three settings are read through Evaluate from application names built with the
            // item id. An empty giveartifact or giveproject turns off that part of the reward.
            pc.us().set(keys[18], Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_giveproject"}));
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[19], Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_giveartifact"}));
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[20], Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_giveartifact2"}));
            pc.write("\r\n\t\t\t\t");
            // The artifact part runs only when the item names an artifact column; its value
            // becomes part of the column name g<n> that the next query selects.
            if (Operator.compare(Len.call(pc, pc.us().get(keys[19])), 0.0) > 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:59");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  __cfquery.setName("ug");
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("select g");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[19])));
                        pc.write(" as art from user_good where id=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t\t");
              // NEW_ART is the current amount plus the quantity the item gives. For example, 9990
              // + 9 = 9999 is allowed, while 9995 + 10 = 10005 is refused by the check below.
              pc.us().set(keys[21], Operator.plusRef(pc.get(pc.us().getCollection(keys[22]), keys[23]), pc.us().get(keys[20])));
              pc.write("\r\n\r\n\t\t\t\t\t");
              if (Operator.compare(pc.us().get(keys[21]), 9999.0) > 0) {
                pc.write("\r\n\t\t\t\t\t\t");
                // The artifact's display name for the message comes from
                // application.s_getvalue_good_<n>_name. Setting ERRORMSG here also blocks the
                // project part and the final charge, because both check that ERRORMSG is still
                // empty.
                pc.us().set(keys[9], "Insufficient space to give you " + Caster.toString(pc.us().get(keys[20])) + " units of "
                    + Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_good_" + Caster.toString(pc.us().get(keys[19])) + "_name"}))
                    + " artifact. Use some of this artifact first, remember you can only have a maximum of 9999 units of artifact");
                pc.write("\r\n\t\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t\t");
                // Each queued statement starts with a space and ends with "; ", so several can be
                // joined in DOQUERY and run one after another in the final query. The new amount
                // is written as an absolute value, not as an increment.
                pc.us().set(keys[17], Caster.toString(pc.us().get(keys[17])) + " update user_good set g" + Caster.toString(pc.us().get(keys[19]))
                    + " = " + Caster.toString(pc.us().get(keys[21])) + " where id=" + Caster.toString(pc.sessionScope().get(keys[3])) + "; ");
                pc.write("\r\n\t\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\t\t\t\t");
            // The project part runs only when the item names a project and no error has been set
            // so far, so an artifact overflow also stops the project grant.
            if (Operator.compare(Len.call(pc, pc.us().get(keys[18])), 0.0) > 0 && Operator.compare(Len.call(pc, pc.us().get(keys[9])), 0.0) == 0) {
              pc.write("\r\n\t\t\t\t\t");
              // ParameterExists returns false, which equals "NO" in this comparison, so the
              // owned-project list is loaded into the session from the r_project column only when
              // the session does not hold it yet.
              if (Operator.compare(ParameterExists.call(pc, "session.R_PROJECT"), "NO") == 0) {
                pc.write("\r\n\t\t\t\t\t\t");
                pc.outputStart();
                try {
                  // Start CFQUERY
                  Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:70");
                  try {
                    __cfquery.hasBody(true);
                    __cfquery.setDatasource(pc.us().get(keys[2]));
                    __cfquery.setName("p");
                    int startTag = __cfquery.doStartTag();
                    if (startTag != 0) {
                      pc.initBody(__cfquery, startTag);
                      try {
                        do {
                          pc.write("select r_project from `user` where id=");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        } while (__cfquery.doAfterBody() == 2);
                      } catch (Throwable __cfcatch) {
                        __cfquery.doCatch(__cfcatch);
                      } finally {
                        if (startTag != 1) pc.popBody();
                        __cfquery.doFinally();
                      }
                    }
                    if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                  } finally {
                    ((PageContextImpl) pc).reuse(__cfquery);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\t\t\t\t");
                pc.sessionScope().set(keys[24], pc.get(pc.us().getCollection(KeyConstants._P), keys[24]));
                pc.write("\r\n\t\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t\t");
              // ListFind returns the 1-based position of the project in the comma list, or 0. For
              // example, a session list "4,9" with project 9 gives 2, so the langd542 text is
              // shown and nothing is queued.
              if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[24])), Caster.toString(pc.us().get(keys[18])), ","), 0.0) > 0
                  && Operator.compare(Len.call(pc, pc.us().get(keys[9])), 0.0) == 0) {
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[9], Evaluate.call(pc, new Object[]{"application.langd542_" + Caster.toString(pc.us().get(keys[11]))}));
                pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t\t");
                // The session list is extended before the queued update runs. The statement then
                // writes the whole extended list back into r_project, so the stored value and the
                // session value match once the query runs.
                pc.sessionScope().set(keys[24], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[24])), Caster.toString(pc.us().get(keys[18])), ","));
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[17], Caster.toString(pc.us().get(keys[17])) + " update `user` set r_project = '" + Caster.toString(pc.sessionScope().get(keys[24]))
                    + "' where id=" + Caster.toString(pc.sessionScope().get(keys[3])) + "; ");
                pc.write("\r\n\t\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\t\t\t\t");
            // The charge runs only when no check has set a message and at least one grant was
            // queued. This is the single place where a redemption reaches the database.
            if (Operator.compare(Len.call(pc, pc.us().get(keys[9])), 0.0) == 0 && Operator.compare(Len.call(pc, pc.us().get(keys[17])), 0.0) > 0) {
              pc.write("\r\n\t\t\t\t\t");
              // TEMP1 is the balance after the charge, and TEMP2 the transferable part, floored at
              // 0 below. For example, DP 10, DONATE 2 and cost 3 give TEMP1 7, and TEMP2 -1, which
              // becomes 0.
              pc.us().set(keys[25], Operator.minusRef(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_cost"})));
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[26], Operator.minusRef(pc.get(pc.us().getCollection(KeyConstants._U), keys[7]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_cost"})));
              pc.write("\r\n\t\t\t\t\t");
              if (Operator.compare(pc.us().get(keys[26]), 0.0) < 0) {
                pc.us().set(keys[26], ConstantsDouble._0);
              }
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[9], "You have redeemed your Credits for<br><u>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15]))})) + "</u>");
              pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:87");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("\r\n\t\t\t\t\t\t");
                        pc.write(Caster.toString(pc.us().get(keys[17])));
                        pc.write("\r\n\t\t\t\t\t\tinsert into user_donate (belongto,datetime,name,amount1,amount2,donate)\r\n\t\t\t\t\t\tvalues (");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(Now.call(pc)));
                        // The ledger name is "Redeem : " followed by the item's nameshort setting,
                        // which the history table later shows in its name column.
                        pc.write(",'Redeem : ");
                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_nameshort"})));
                        pc.write("',-");
                        pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.urlScope().get(keys[15])) + "_cost"})));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[26])));
                        pc.write(")\r\n\t\t\t\t\t");
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:92");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  __cfquery.setName("u");
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("\r\n\t\t\t\t\tselect datetime,name,amount1,amount2,donate from user_donate where belongto=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(" order by id desc LIMIT 5");
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t\t");
              // DP is refreshed from amount2 of the newest row, which after a successful charge
              // equals TEMP1.
              pc.us().set(keys[6], pc.get(pc.us().getCollection(KeyConstants._U), keys[8]));
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\t\t\t");
          }
          pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t");
      } else if (ParameterExists.call(pc, "form.TRANSFERID") && Operator.compare(Len.call(pc, pc.formScope().get(keys[28])), 0.0) > 0) {
        pc.write(" >\r\n\t\t");
        pc.formScope().set(keys[27], Trim.call(pc, Caster.toString(pc.formScope().get(keys[27]))));
        pc.write("\r\n\t\t");
        pc.formScope().set(keys[28], Trim.call(pc, Caster.toString(pc.formScope().get(keys[28]))));
        pc.write("\r\n\t\t");
        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[27])), 0.0) > 0 && Operator.compare(Len.call(pc, pc.formScope().get(keys[28])), 0.0) > 0) {
          pc.write("\r\n\t\t\t");
          // A leading "#" is removed because the hint tells players to copy ids as shown, such as
          // "#1234", which becomes "1234".
          pc.formScope().set(keys[28], Replace.call(pc, Caster.toString(pc.formScope().get(keys[28])), "#", "", "ALL"));
          pc.write("\r\n\t\t\t");
          // The checks run in order, and the first that fails sets the only message. The amount
          // must be numeric and contain no space. For example, "5 0" and "abc" are both rejected
          // here.
          if (Operator.ct(pc.formScope().get(keys[27]), " ") || Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[27])), "NO") == 0) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "Invalid Universal Credits entered");
            pc.write("\r\n\t\t\t");
          } else if (Operator.compare(pc.formScope().get(keys[28]), pc.sessionScope().get(keys[3])) == 0) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "You cant transfer to yourself");
            pc.write("\r\n\t\t\t");
          } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[28])), "NO") == 0 || Operator.ct(pc.formScope().get(keys[28]), ",")
              || Operator.ct(pc.formScope().get(keys[28]), " ") || Operator.ct(pc.formScope().get(keys[28]), ".")) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "This must be a number, to find the empire id click on Science > Intel, then Intel your friend. It is the number #1234 in gray next to the empire name");
            pc.write("\r\n\t\t\t");
          } else if (Operator.compare(pc.formScope().get(keys[27]), 2.0) < 0) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "Minimum transfer is 2.00 Universal Credits");
            pc.write("\r\n\t\t\t");
          } else {
            pc.write("\r\n\t\t\t\t");
            // The amount is normalised to two decimals after any commas are removed, and Trim
            // strips the padding that the underscore mask adds. For example, "10.5" becomes
            // "10.50", and this string is used in every statement and message below.
            pc.formScope().set(keys[27], Trim.call(pc, NumberFormat.call(pc, Replace.call(pc, Caster.toString(pc.formScope().get(keys[27])), ",", "", "ALL"), "____________________.00")));
            pc.write("\r\n\t\t\t\t");
            pc.outputStart();
            try {
              // Start CFQUERY
              Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:113");
              try {
                __cfquery.hasBody(true);
                __cfquery.setDatasource(pc.us().get(keys[2]));
                __cfquery.setName("xu");
                int startTag = __cfquery.doStartTag();
                if (startTag != 0) {
                  pc.initBody(__cfquery, startTag);
                  try {
                    do {
                      pc.write("select id,nic from `user` where id=");
                      pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                    } while (__cfquery.doAfterBody() == 2);
                  } catch (Throwable __cfcatch) {
                    __cfquery.doCatch(__cfcatch);
                  } finally {
                    if (startTag != 1) pc.popBody();
                    __cfquery.doFinally();
                  }
                }
                if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
              } finally {
                ((PageContextImpl) pc).reuse(__cfquery);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t\t");
            // A player with no ledger rows has no balance to send from, so this reports
            // insufficient credits rather than an empty history.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) == 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[9], "You dont have sufficient Universal Credits to transfer");
              pc.write("\r\n\t\t\t\t");
            } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[7]), pc.formScope().get(keys[27])) < 0
                || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[8]), pc.formScope().get(keys[27])) < 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[9], "You dont have sufficient Universal Credits to transfer");
              pc.write("\r\n\t\t\t\t");
            } else if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[29])), 0.0) == 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[9], "No such empire exists");
              pc.write("\r\n\t\t\t\t");
            } else {
              pc.write("\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:121");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  __cfquery.setName("xud2");
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("select * from user_donate where belongto=");
                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                        pc.write(" order by id desc LIMIT 1");
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t\t");
              // Subtracting 0 turns the formatted amount string into a number for the sums below.
              pc.us().set(keys[30], Operator.minusRef(pc.formScope().get(keys[27]), ConstantsDouble._0));
              pc.write("\r\n\t\t\t\t\t");
              // A recipient without history starts with the transferred amount and a transferable
              // value of 0. Otherwise the amount is added to their balance while their
              // transferable value is copied unchanged. For example, balance 5 and transferable 3
              // plus 10 give 15 and 3, so received credits do not become transferable.
              if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[31])), 0.0) == 0) {
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[32], pc.us().get(keys[30]));
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[33], ConstantsDouble._0);
                pc.write("\r\n\t\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[32], Operator.plusRef(pc.us().get(keys[30]), pc.get(pc.us().getCollection(keys[31]), keys[8])));
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[33], pc.get(pc.us().getCollection(keys[31]), keys[7]));
                pc.write("\r\n\t\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t\t");
              // The sender's new balance and transferable value both drop by the amount. For
              // example, amount2 50 and donate 20 minus 10 give 40 and 10. The floor at 0 below
              // keeps the transferable value from going negative.
              pc.us().set(keys[34], Operator.minusRef(pc.get(pc.us().getCollection(KeyConstants._U), keys[8]), pc.formScope().get(keys[27])));
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[35], Operator.minusRef(pc.get(pc.us().getCollection(KeyConstants._U), keys[7]), pc.formScope().get(keys[27])));
              pc.write("\r\n\t\t\t\t\t");
              if (Operator.compare(pc.us().get(keys[35]), 0.0) < 0) {
                pc.us().set(keys[35], ConstantsDouble._0);
              }
              pc.write("\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:133");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("\r\n\t\t\t\t\tinsert into user_donate (belongto,name,datetime,amount1,amount2,donate)\r\n\t\t\t\t\tvalues (");
                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                        pc.write(",'From ");
                        // Both ledger names are built from the application SERVER_TYPE value and
                        // the other party's id, for example "From <type>-<sender id>" on the
                        // recipient's row.
                        pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[36])));
                        pc.write("-");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write("',");
                        pc.writePSQ(Caster.toString(Now.call(pc)));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[30])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[32])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[33])));
                        pc.write(");\r\n\t\t\t\t\tinsert into user_donate (belongto,name,datetime,amount1,amount2,donate)\r\n\t\t\t\t\tvalues (");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(",'To ");
                        pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[36])));
                        pc.write("-");
                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                        pc.write("',");
                        pc.writePSQ(Caster.toString(Now.call(pc)));
                        pc.write(",-");
                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[27])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[34])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[35])));
                        pc.write(");\r\n\t\t\t\t\tinsert into user_pm (datetime,userfrom,userto,name,detail)\r\n\t\t\t\t\tvalues (");
                        pc.writePSQ(Caster.toString(Now.call(pc)));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.formScope().get(keys[28])));
                        pc.write(",'Points transfer','<u>Donation Points Transfer</u><br><br>");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[37])));
                        pc.write(" (#");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(") has transfered ");
                        // The amount in the message is reformatted with thousands separators and
                        // trimmed, so the recipient sees a grouped figure rather than the plain
                        // normalised string.
                        pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[30]), "_,_,_,_,_,_,_.00")));
                        pc.write(" units of donation points t oyour account<br><br>To use donation points click on Donate/subscribe > Redeem Donation Points')");
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t\t");
              // The success text joins the langc1162_ prefix, the normalised amount and the
              // recipient's nic from xu.
              pc.us().set(keys[9], Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1162_" + Caster.toString(pc.us().get(keys[11]))}))
                  + " " + Caster.toString(pc.formScope().get(keys[27])) + " Universal Credits to "
                  + Caster.toString(pc.get(pc.us().getCollection(keys[29]), keys[38])));
              pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
              pc.outputStart();
              try {
                // Start CFQUERY
                Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:142");
                try {
                  __cfquery.hasBody(true);
                  __cfquery.setDatasource(pc.us().get(keys[2]));
                  __cfquery.setName("u");
                  int startTag = __cfquery.doStartTag();
                  if (startTag != 0) {
                    pc.initBody(__cfquery, startTag);
                    try {
                      do {
                        pc.write("select datetime,name,amount1,amount2,donate from user_donate where belongto=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                        pc.write(" order by id desc LIMIT 5");
                      } while (__cfquery.doAfterBody() == 2);
                    } catch (Throwable __cfcatch) {
                      __cfquery.doCatch(__cfcatch);
                    } finally {
                      if (startTag != 1) pc.popBody();
                      __cfquery.doFinally();
                    }
                  }
                  if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                } finally {
                  ((PageContextImpl) pc).reuse(__cfquery);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\r\n\t\t\t");
          }
          pc.write("\r\n\t\t");
        }
        pc.write("\r\n\r\n\r\n\t");
      } else if (ParameterExists.call(pc, "form.GIVEPAIDTYPE") && Operator.compare(pc.sessionScope().get(keys[39]), 2.0) <= 0) {
        pc.write("\r\n\t\t");
        // The recipient id is trimmed, and an empty value ends the branch without a message.
        pc.formScope().set(keys[40], Trim.call(pc, Caster.toString(pc.formScope().get(keys[40]))));
        pc.write("\r\n\t\t");
        if (Operator.compare(Len.call(pc, pc.formScope().get(keys[40])), 0.0) > 0) {
          pc.write("\r\n\t\t\t");
          // The same "#" removal and format rules as in the transfer branch apply to the recipient
          // id.
          pc.formScope().set(keys[40], Replace.call(pc, Caster.toString(pc.formScope().get(keys[40])), "#", "", "ALL"));
          pc.write("\r\n\t\t\t");
          if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[40])), "NO") == 0 || Operator.ct(pc.formScope().get(keys[40]), ",")
              || Operator.ct(pc.formScope().get(keys[40]), " ") || Operator.ct(pc.formScope().get(keys[40]), ".")) {
            pc.write("\r\n\t\t\t\t");
            pc.us().set(keys[9], "This must be a number, to find the empire id click on Science > Intel, then Intel your friend. It is the number #1234 in gray next to the empire name");
            pc.write("\r\n\t\t\t");
          } else {
            pc.write("\r\n\t\t\t\t");
            pc.outputStart();
            try {
              // Start CFQUERY
              Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:156");
              try {
                __cfquery.hasBody(true);
                __cfquery.setDatasource(pc.us().get(keys[2]));
                __cfquery.setName("xu");
                int startTag = __cfquery.doStartTag();
                if (startTag != 0) {
                  pc.initBody(__cfquery, startTag);
                  try {
                    do {
                      pc.write("select id,nic,server,p_type,p_expire from `user` where id=");
                      pc.writePSQ(Caster.toString(pc.formScope().get(keys[40])));
                    } while (__cfquery.doAfterBody() == 2);
                  } catch (Throwable __cfcatch) {
                    __cfquery.doCatch(__cfcatch);
                  } finally {
                    if (startTag != 1) pc.popBody();
                    __cfquery.doFinally();
                  }
                }
                if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
              } finally {
                ((PageContextImpl) pc).reuse(__cfquery);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[29])), 0.0) == 0) {
              pc.write("\r\n\t\t\t\t\t");
              pc.us().set(keys[9], "No such empire exists");
              pc.write("\r\n\t\t\t\t");
            } else {
              pc.write("\r\n\t\t\t\t\t");
              if (1 != 0) {
                // days granted per selectable premium option
                pc.set(pc.touch(pc.us(), keys[41]), KeyConstants._0, ConstantsDouble._7);
                pc.set(pc.touch(pc.us(), keys[41]), KeyConstants._1, ConstantsDouble._30);
                pc.set(pc.touch(pc.us(), keys[41]), KeyConstants._2, ConstantsDouble._90);
                pc.set(pc.touch(pc.us(), keys[41]), KeyConstants._3, Caster.toDouble(180.0));
                pc.set(pc.touch(pc.us(), keys[41]), KeyConstants._4, Caster.toDouble(365.0));
                // DPCOST takes the day count for a known option and 0 otherwise, and a 0 later
                // produces the too-few-days message.
                if (Caster.toBooleanValue(pc.getFunction(pc.us().getCollection(keys[41]), keys[0], new Object[]{pc.formScope().get(keys[43])}))) {
                  pc.us().set(keys[44], pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43])))));
                } else {
                  pc.us().set(keys[44], ConstantsDouble._0);
                }
                pc.us().set(keys[42], ConstantsDouble._0);
                // A recipient whose SERVER is 2 draws from RT_PAIDS; any other value sets keys[42]
                // to 1 and draws from TB_PAIDS. When the requested days exceed the store, DPCOST
                // becomes 0, so nothing is granted.
                if (Operator.compare(pc.get(pc.us().getCollection(keys[29]), keys[39]), 2.0) == 0) {
                  if (Operator.compare(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43])))), pc.us().get(keys[4])) > 0) {
                    pc.us().set(keys[44], ConstantsDouble._0);
                  } else {
                    // unaryPrMi subtracts in place, so the RT_PAIDS shown in the side panel
                    // already reflects the grant. For example, 40 stored days minus a 30-day
                    // option leave 10, while 20 stored days with the same option set DPCOST to 0.
                    Operator.unaryPrMi(pc, keys[4], Caster.toDoubleValue(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                  }
                } else {
                  pc.us().set(keys[42], ConstantsDouble._1);
                  if (Operator.compare(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43])))), pc.us().get(keys[5])) > 0) {
                    pc.us().set(keys[44], ConstantsDouble._0);
                  } else {
                    Operator.unaryPrMi(pc, keys[5], Caster.toDoubleValue(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                  }
                }
                pc.us().set(keys[45], ConstantsDouble._1_5);
                pc.us().set(keys[46], Caster.toDouble(4.95));
                pc.us().set(keys[47], ConstantsDouble._1);
                pc.us().set(keys[48], ConstantsDouble._3_5);
                pc.us().set(keys[49], ConstantsDouble._1);
                pc.us().set(keys[50], ConstantsDouble._3_5);
              }
              pc.write("\r\n\t\t\t\t\t");
              if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[8]), pc.us().get(keys[44])) < 0 && Operator.compare(1.0, 2.0) == 0) {
                pc.write("\r\n\t\t\t\t\t\t\t");
                pc.us().set(keys[9], "You dont have sufficient Universal Credits to do this, you need " + Caster.toString(pc.us().get(keys[44])) + " Universal Credits");
                pc.write("\r\n\t\t\t\t\t");
              } else if (Operator.compare(pc.us().get(keys[44]), 0.0) == 0) {
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[9], "You have have too few Premium Days");
                pc.write("\r\n\t\t\t\t\t");
              } else if (Operator.compare(pc.us().get(keys[44]), -1.0) == 0) {
                pc.write("\r\n\t\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t\t");
                // A recipient with a premium type and an expiry still in the future gets the days
                // added to that expiry; otherwise they count from now. For example, an expiry 10
                // days ahead plus 30 days ends 40 days from now.
                if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(keys[29]), keys[51])), 0.0) > 0) {
                  pc.write("\r\n\t\t\t\t\t\t\t");
                  if (Operator.compare(pc.get(pc.us().getCollection(keys[29]), keys[52]), (java.util.Date) Now.call(pc)) > 0) {
                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                    pc.us().set(keys[53], DateAdd.call(pc, "d",
                        Caster.toDoubleValue(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))),
                        Caster.toDate(pc.get(pc.us().getCollection(keys[29]), keys[52]), pc.getTimeZone())));
                    pc.write("\r\n\t\t\t\t\t\t\t");
                  } else {
                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                    pc.us().set(keys[53], DateAdd.call(pc, "d",
                        Caster.toDoubleValue(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))),
                        Now.call(pc)));
                    pc.write("\r\n\t\t\t\t\t\t\t");
                  }
                  pc.write("\r\n\t\t\t\t\t\t");
                } else {
                  pc.write("\r\n\t\t\t\t\t\t\t");
                  pc.us().set(keys[53], DateAdd.call(pc, "d",
                      Caster.toDoubleValue(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))),
                      Now.call(pc)));
                  pc.write("\r\n\t\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[30], Caster.toDouble(-Caster.toDoubleValue(pc.us().get(keys[44]))));
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[32], Operator.plusRef(pc.us().get(keys[30]), pc.get(pc.us().getCollection(KeyConstants._U), keys[8])));
                pc.write("\r\n\t\t\t\t\t\t");
                pc.us().set(keys[33], Operator.minusRef(pc.get(pc.us().getCollection(KeyConstants._U), keys[7]), pc.us().get(keys[44])));
                pc.write("\r\n\t\t\t\t\t\t");
                if (Operator.compare(pc.us().get(keys[33]), 0.0) < 0) {
                  pc.us().set(keys[33], ConstantsDouble._0);
                }
                pc.write("\r\n\t\t\t\t\t\t");
                pc.outputStart();
                try {
                  // Start CFQUERY
                  Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:219");
                  try {
                    __cfquery.hasBody(true);
                    __cfquery.setDatasource(pc.us().get(keys[2]));
                    int startTag = __cfquery.doStartTag();
                    if (startTag != 0) {
                      pc.initBody(__cfquery, startTag);
                      try {
                        do {
                          // The ledger row records the grant with amount1 0 and the sender's
                          // current amount2 and donate, so the credit balances shown afterwards
                          // stay the same.
                          pc.write("\r\n\t\t\t\t\t\tinsert into user_donate\r\n\t\t\t\t\t\t\t(belongto,name,datetime,amount1,amount2,donate)\r\n\t\t\t\t\t\t\t\tvalues\r\n\t\t\t\t\t\t\t(");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                          pc.write(",'");
                          pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                          pc.write(" days to ");
                          pc.writePSQ(Caster.toString(pc.applicationScope().get(keys[36])));
                          pc.write("-");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[40])));
                          pc.write("',");
                          pc.writePSQ(Caster.toString(Now.call(pc)));
                          pc.write(",0,");
                          pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[8])));
                          pc.write(",");
                          pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[7])));
                          // The recipient's premium type is set to 88 and the expiry to TEMPEXPIRE
                          // from above.
                          pc.write(");\r\n\r\n\t\t\t\t\t\tupdate `user`\r\n\t\t\t\t\t\tset p_type=88,p_expire=");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[53])));
                          pc.write("\r\n\t\t\t\t\t\twhere id=");
                          pc.writePSQ(Caster.toString(pc.formScope().get(keys[40])));
                          pc.write(";\r\n\r\n\r\n\t\t\t\t\t\tUPDATE `user`\r\n\t\t\t\t\t\tSET ");
                          // The keys[42] value chosen above decides which column is lowered on the
                          // sender's row. That row is found by the session key at keys[54], which
                          // differs from keys[3] only in case.
                          if (Operator.compare(pc.us().get(keys[42]), 0.0) == 0) {
                            pc.write("RT_Paids = RT_Paids - ");
                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                          } else {
                            pc.write("TB_Paids = TB_Paids - ");
                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                          }
                          pc.write("\r\n\t\t\t\t\t\tWHERE id = ");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[54])));
                          pc.write(";\r\n\r\n\t\t\t\t\t\tinsert into user_pm (datetime,userfrom,userto,name,detail)\r\n\t\t\t\t\t\tvalues\r\n\t\t\t\t\t\t(");
                          pc.writePSQ(Caster.toString(Now.call(pc)));
                          pc.write(",");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                          pc.write(",");
                          pc.writePSQ(Caster.toString(pc.formScope().get(keys[40])));
                          pc.write(",'Premium Account','<u>Premium Account</u><br><br>");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[37])));
                          pc.write(" (#");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                          pc.write(") has given you ");
                          pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43]))))));
                          pc.write(" days `Premium Upgrade`');\r\n\t\t\t\t\t\t");
                        } while (__cfquery.doAfterBody() == 2);
                      } catch (Throwable __cfcatch) {
                        __cfquery.doCatch(__cfcatch);
                      } finally {
                        if (startTag != 1) pc.popBody();
                        __cfquery.doFinally();
                      }
                    }
                    if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                  } finally {
                    ((PageContextImpl) pc).reuse(__cfquery);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\t\t\t\t");
                // The success text names the day count and the recipient's nic from xu, and it is
                // shown in the message box at the top of the page.
                pc.us().set(keys[9], Caster.toString(pc.get(pc.us().getCollection(keys[41]), KeyImpl.init(Caster.toString(pc.formScope().get(keys[43])))))
                    + " days `Premium Account` given to " + Caster.toString(pc.get(pc.us().getCollection(keys[29]), keys[38])) + " ");
                pc.write("\r\n\t\t\t\t\t\t");
                pc.outputStart();
                try {
                  // Start CFQUERY
                  Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:239");
                  try {
                    __cfquery.hasBody(true);
                    __cfquery.setDatasource(pc.us().get(keys[2]));
                    __cfquery.setName("u");
                    int startTag = __cfquery.doStartTag();
                    if (startTag != 0) {
                      pc.initBody(__cfquery, startTag);
                      try {
                        do {
                          pc.write("select datetime,name,amount1,amount2,donate from user_donate where belongto=");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                          pc.write(" order by id desc LIMIT 5");
                        } while (__cfquery.doAfterBody() == 2);
                      } catch (Throwable __cfcatch) {
                        __cfquery.doCatch(__cfcatch);
                      } finally {
                        if (startTag != 1) pc.popBody();
                        __cfquery.doFinally();
                      }
                    }
                    if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
                  } finally {
                    ((PageContextImpl) pc).reuse(__cfquery);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t");
            }
            pc.write("\r\n\t\t\t");
          }
          pc.write("\r\n\t\t");
        }
        pc.write("\r\n\r\n\t");
      }
      pc.write("\r\n\r\n\t");
      // The project list must be in the session before the list of redeemable projects is built. A
      // first visit with no action has not loaded it yet, so it is read here from r_project.
      if (Operator.compare(ParameterExists.call(pc, "session.R_PROJECT"), "NO") == 0) {
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          // Start CFQUERY
          Query __cfquery = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_com_donate_redeem.cfm:248");
          try {
            __cfquery.hasBody(true);
            __cfquery.setDatasource(pc.us().get(keys[2]));
            __cfquery.setName("p");
            int startTag = __cfquery.doStartTag();
            if (startTag != 0) {
              pc.initBody(__cfquery, startTag);
              try {
                do {
                  pc.write("select r_project from `user` where id=");
                  pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
                } while (__cfquery.doAfterBody() == 2);
              } catch (Throwable __cfcatch) {
                __cfquery.doCatch(__cfcatch);
              } finally {
                if (startTag != 1) pc.popBody();
                __cfquery.doFinally();
              }
            }
            if (__cfquery.doEndTag() == 5) throw Abort.newInstance(0);
          } finally {
            ((PageContextImpl) pc).reuse(__cfquery);
          }
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        pc.sessionScope().set(keys[24], pc.get(pc.us().getCollection(KeyConstants._P), keys[24]));
        pc.write("\r\n\t");
      }
      pc.write("\r\n\t");
      // REDEEMPROJECTLIST starts empty and, after the loop, holds the ids of project items the
      // player does not own yet; the first table renders only these.
      pc.us().set(keys[55], "");
      pc.write("\r\n\t");
      {
        // Empty entries are dropped, so "3,,5" gives two passes. Each pass stores the entry in the
        // variable id, which the unscoped _ID lookups below read back.
        Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[56])), ",");
        int size = list.size();
        VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
        for (int i = 1; i <= size; i++) {
          idRef.set(pc, list.getE(i));
          pc.write("\r\n\t\t");
          // Items without a giveproject setting are skipped, and an item whose project is already
          // in the session list is left out. For example, with "4,9" owned, an item giving project
          // 9 is not listed.
          if (IsDefined.call(pc, "application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_giveproject")) {
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[57], Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_giveproject"}));
            pc.write("\r\n\t\t\t");
            if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[24])), Caster.toString(pc.us().get(keys[57])), ","), 0.0) == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[55], ListAppend.call(pc, Caster.toString(pc.us().get(keys[55])), Caster.toString(pc.us().get(KeyConstants._ID)), ","));
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
      }
      pc.write("\r\n\t");
      // I2 numbers the rows of both item tables. It is raised before each row, so the first row
      // gets id n_301, and sharing one counter keeps ids unique across the two tables.
      pc.us().set(keys[58], Caster.toDouble(300.0));
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("<font class=ft>Shop > Redeem Points</font> - <font class=fs><a href=");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("?f=com_cart>Back to Shop</a></font><br><br>\r\n\t");
        // The message box appears only when some branch above set ERRORMSG, which covers both
        // errors and success texts.
        if (Operator.compare(Len.call(pc, pc.us().get(keys[9])), 0.0) > 0) {
          pc.write("<table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font color=white>");
          pc.write(Caster.toString(pc.us().get(keys[9])));
          pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        }
        pc.write("\r\n\t<table>\r\n\t<tr><td colspan=3><font class=black>\r\n\t<font color=yellow class=fs> &nbsp; ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1166_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("\r\n\t<font color=");
        // The balance is shown in red below 2, the minimum transfer amount, and in orange
        // otherwise.
        if (Operator.compare(pc.us().get(keys[6]), 2.0) < 0) {
          pc.write("red");
        } else {
          pc.write("orange");
        }
        pc.write(">");
        pc.write(NumberFormat.call(pc, pc.us().get(keys[6]), "_,_,_,_,_,_.00"));
        pc.write(" ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1167_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</font>.\r\n\t");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1168_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" &nbsp;</td></tr>\r\n\t<tr valign=top><td>\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t<tr class=tb0><td>  ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1169_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("  </td><td>  ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1170_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("  </td></tr>\r\n\r\n\t");
        {
          // Each unowned project becomes a row whose hover text, link and cost all come from
          // application settings named after the id.
          Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[55])), ",");
          int size = list.size();
          VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
          for (int i = 1; i <= size; i++) {
            idRef.set(pc, list.getE(i));
            pc.us().set(keys[58], Operator.plusRef(pc.us().get(keys[58]), ConstantsDouble._1));
            pc.write("\r\n\r\n\t<tr class=tb1 id=\"n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("\" onmouseover=\"NLcso('n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("'); ddm(this, event, '");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_detail"})));
            pc.write(" <br><img src=");
            pc.write(Caster.toString(pc.us().get(keys[12])));
            pc.write("sp_.gif height=5><br><font color=silver> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2657_" + Caster.toString(pc.us().get(keys[11]))})));
            pc.write(" ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"}), "_,_,_,_,_,_,_.00")));
            pc.write(" ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2658_" + Caster.toString(pc.us().get(keys[11]))})));
            pc.write("</font>',150);\"\r\n\r\n\tonmouseout=\"NLcso2('n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("'); delayhidemenu();\"\r\n\tonclick=\"document.location='");
            // The onclick URL sits inside a JavaScript string inside an HTML attribute, so its
            // request-derived parts use escapeJsAttr, while the href below uses escapeAttr. The ca
            // value links back to the url.CA confirmation.
            pc.write(escapeJsAttr(Caster.toString(pc.us().get(keys[13]))));
            pc.write("?");
            pc.write(escapeJsAttr(Caster.toString(pc.urlScope().get(keys[14]))));
            pc.write("f=");
            pc.write(escapeJsAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&ca=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("'\">\r\n\t\r\n\t<td class=fs> <a href=\"");
            pc.write(escapeAttr(Caster.toString(pc.us().get(keys[13]))));
            pc.write("?");
            pc.write(escapeAttr(Caster.toString(pc.urlScope().get(keys[14]))));
            pc.write("f=");
            pc.write(escapeAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&ca=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("\">");
            // Items costing more than the current DP are wrapped in the cg font class in both
            // cells, so unaffordable rows still link to the confirmation step but look dimmed.
            if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"})) < 0) {
              pc.write("<font class=cg>");
            }
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID))})));
            pc.write("</a></td>\r\n\t\t<td align=right class=fs>");
            if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"})) < 0) {
              pc.write("<font class=cg>");
            }
            pc.write("  ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"}), "_,_,_,_,_,_,_.00")));
            pc.write("  </td></tr>\r\n\t");
          }
        }
        pc.write("\r\n\t</table></td></tr></table>\r\n\t</td><td></td><td>\r\n\t<table width=180 height=230 cellspacing=1 cellpadding=4 class=tranbox><tr class=tranbox2><td valign=top><font class=fs><u>What are Universal Credits ?</u><br><br>Players who buy spend money in the store will receive Universal Credits that they can redeem, mainly for game projects & artifacts.<br><br>Items given do not make you GOD-Mode but fixes mistakes, allows players to easily explore, test and try new styles of playing.<br><br></font>\r\n\t<img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        pc.write("sp_.gif height=5><br>\r\n\t<table cellspacing=0 cellpadding=0><tr><td onmouseover=\"style.cursor='hand';\" onclick=document.location='");
        pc.write(Caster.toString(pc.us().get(keys[13])));
        pc.write("?");
        pc.write(escapeJsAttr(Caster.toString(pc.urlScope().get(keys[14]))));
        pc.write("f=com_cart'; class=cs><img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        pc.write("b_ar.gif>Shop for Credits now</td></tr></table>\r\n\t</td></tr></table>\r\n\r\n\t<table width=180 height=60 style=\"margin-top: 3%;\" cellspacing=1 cellpadding=4 class=tranbox><tr class=tranbox2><td valign=top>\r\n\t<span style=\"font-weight: bold; color: white;\"><u>Current Premium Stores</u></span></td></tr>\r\n\t<tr><td>RT Premium Days: ");
        pc.write(Caster.toString(pc.us().get(keys[4])));
        pc.write("</span><br><br>\r\n\tTB Premium Days: ");
        pc.write(Caster.toString(pc.us().get(keys[5])));
        pc.write("</span><br><br>\r\n\t<span style=\"color: white; font-weight: bold;\">To apply premium days, use the premium account input at the bottom of this page.</span></td></td>\r\n\t</td></tr></table>\r\n\r\n\t</td></tr>\r\n\t<tr valign=top><td>\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t<tr class=tb0><td>  ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1173_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("  </td><td>  ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1174_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("  </td><td>  ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1170_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("  </td></tr>\r\n\t");
        {
          // Artifact items are listed from application.S_SD_ARTIFACT without any ownership filter,
          // and their middle column shows the giveartifact2 quantity that a redemption adds.
          Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[59])), ",");
          int size = list.size();
          VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
          for (int i = 1; i <= size; i++) {
            idRef.set(pc, list.getE(i));
            pc.us().set(keys[58], Operator.plusRef(pc.us().get(keys[58]), ConstantsDouble._1));
            pc.write("\r\n\t<tr class=tb1 id=\"n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("\" onmouseover=\"NLcso('n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("');ddm(this, event, '");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_detail"})));
            pc.write("<br><img src=");
            pc.write(Caster.toString(pc.us().get(keys[12])));
            pc.write("sp_.gif height=5><br><font color=silver>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2658_" + Caster.toString(pc.us().get(keys[11]))})));
            pc.write(" ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"}), "_,_,_,_,_,_,_.00")));
            pc.write(" points',150);\" onmouseout=\"NLcso2('n_");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            pc.write("');delayhidemenu();\" onclick=\"document.location='");
            pc.write(escapeJsAttr(Caster.toString(pc.us().get(keys[13]))));
            pc.write("?");
            pc.write(escapeJsAttr(Caster.toString(pc.urlScope().get(keys[14]))));
            pc.write("f=");
            pc.write(escapeJsAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&ca=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("';\"><td class=fs>  <a href=");
            pc.write(escapeAttr(Caster.toString(pc.us().get(keys[13]))));
            pc.write("?");
            pc.write(escapeAttr(Caster.toString(pc.urlScope().get(keys[14]))));
            pc.write("f=");
            pc.write(escapeAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&ca=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write(">");
            if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"})) < 0) {
              pc.write("<font class=cg>");
            }
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID))})));
            pc.write("  </td><td align=right class=fs>");
            if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"})) < 0) {
              pc.write("<font class=cg>");
            }
            pc.write("  ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_giveartifact2"})));
            pc.write("  </td><td align=right class=fs>");
            if (Operator.compare(pc.us().get(keys[6]), Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"})) < 0) {
              pc.write("<font class=cg>");
            }
            pc.write("  ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"application.s_sd" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_cost"}), "_,_,_,_,_,_,_.00")));
            pc.write("  </td></tr>\r\n\t");
          }
        }
        pc.write("\r\n\t</table></td></tr></table>\r\n\t</td><td>&nbsp;</td><td>\r\n\r\n\t</td></tr></table>\r\n\r\n\t<img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        pc.write("sp_.gif height=10><br>\r\n\t<table><tr><td>\r\n\t<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs>\r\n\t");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1175_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" <font class=cg><i>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1176_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</i></font>\r\n\t</td></tr></table></td></tr></table>\r\n\t<img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        pc.write("sp_.gif height=2><br>\r\n\t<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\t<tr class=ts0 align=center><td width=1%>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1177_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</td>\r\n\t\t<td width=200>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1178_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</td>\r\n\t\t<td width=50>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1179_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</td>\r\n\t\t<td width=50>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1180_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</td>\r\n\t\t<td>Transferable</td></tr>\r\n\t");
        // The history table shows the rows of u as last run. After an action, that is the re-run
        // result, so new entries appear on the same response.
        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) > 0) {
          pc.write("\r\n\t\t");
          lucee.runtime.type.Query qu = pc.getQuery("u");
          int queryId = pc.getId();
          // The current row of u is saved and restored in the finally block, so code after the
          // loop sees the same row as before. addQuery lets the unscoped column names inside the
          // loop resolve to the row being rendered.
          int currentRow = qu.getCurrentrow(queryId);
          if (qu.getRecordcount() > 0) {
            NumberIterator iterator = NumberIterator.load(1, qu.getRecordcount());
            pc.us().addQuery(qu);
            int row = 0;
            try {
              while (iterator.isValid(row + 1) && qu.go(iterator.current(), queryId)) {
                row = iterator.current();
                pc.write("\r\n\t<tr class=ts1 align=right><td nowrap>");
                pc.write(DateFormat.call(pc, pc.us().get(keys[60]), "yyyy-mm-dd"));
                pc.write("</td>\r\n\t\t<td align=left nowrap>");
                pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                pc.write("</td><td>");
                // TEMP1 holds the displayed magnitude. Positive amounts get a green "+". Anything
                // else, including 0, gets a red "-" and is multiplied by -1, so -3 shows as
                // "-3.00" and 0 shows as "-0.00".
                pc.us().set(keys[25], pc.us().get(keys[61]));
                if (Operator.compare(pc.us().get(keys[61]), 0.0) > 0) {
                  pc.write("<font color=#00d200>+");
                } else {
                  pc.write("<font color=#ff6262>-");
                  pc.us().set(keys[25], Operator.multiplyRef(pc.us().get(keys[25]), ConstantsDouble.__1));
                }
                pc.write("\r\n\t\t");
                pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_.00")));
                pc.write("</td><td>");
                pc.write(NumberFormat.call(pc, pc.us().get(keys[8]), "_,_,_,_,_,_.00"));
                pc.write("</td>\r\n\t\t<td>");
                // A transferable value of 0 or less is dimmed with the cg class.
                if (Operator.compare(pc.us().get(keys[7]), 0.0) <= 0) {
                  pc.write("<font class=cg>");
                }
                pc.write(NumberFormat.call(pc, pc.us().get(keys[7]), "_,_,_,_,_,_.00"));
                pc.write("</td></tr>\r\n\t\t");
              }
            } finally {
              qu.go(currentRow, queryId);
              pc.us().removeQuery();
              NumberIterator.release(iterator);
            }
          }
          pc.write("\r\n\t");
        } else {
          pc.write("\r\n\t<tr class=tb1><td colspan=99 align=center><br>");
          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1181_" + Caster.toString(pc.us().get(keys[11]))})));
          pc.write("<br></td></tr>\r\n\t");
        }
        pc.write("\r\n\t</table></td></tr></table>\r\n\r\n\t&nbsp;<Br>\r\n\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=0 cellpadding=0 border=0><tr><td>\r\n\t\t<table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs> &nbsp; ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1182_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" &nbsp;\r\n\t\t</td></tr></table>\r\n\t</td></tr></table> </td><td class=fs>&nbsp; &nbsp; <a href=javascript:ch('i.cfm?popup=help&type=donate_transfer');>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1183_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</a></td></tr></table>\r\n\t<img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        // Both forms post back to the same page with the current RANURL and f values. Their field
        // names transferdp, transferid, givepaidtype and givepaidid are the form keys the branches
        // above read.
        pc.write("sp_.gif height=2><br>\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb><form action=");
        pc.write(escapeAttr(Caster.toString(pc.us().get(keys[13]))));
        pc.write("?");
        pc.write(escapeAttr(Caster.toString(pc.urlScope().get(keys[14]))));
        pc.write("f=");
        pc.write(escapeAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write(" method=post>\r\n\t<tr class=tb1><td> &nbsp; ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1182_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" &nbsp;\r\n\t<input type=text class=pic size=4 name=transferdp maxlength=10> &nbsp; Universal Credits to &nbsp; <input type=text name=transferid class=pic maxlength=10 size=4> &nbsp; &nbsp; <input type=submit value=\" ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd547_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" \" class=pic> &nbsp; </td></tr></form>\r\n\t</table></td></tr></table>\r\n\r\n\t&nbsp;<Br>\r\n\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=0 cellpadding=0 border=0><tr><td>\r\n\t\t<table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td class=fs> &nbsp; Premium Account &nbsp;\r\n\t\t</td></tr></table>\r\n\t</td></tr></table> </td><td class=fs>&nbsp; &nbsp; <a href=javascript:ch('i.cfm?popup=help&type=donate_givepaid');>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1183_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write("</a></td></tr></table>\r\n\t<img src=");
        pc.write(Caster.toString(pc.us().get(keys[12])));
        pc.write("sp_.gif height=2><br>\r\n\t<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb><form action=");
        pc.write(escapeAttr(Caster.toString(pc.us().get(keys[13]))));
        pc.write("?");
        pc.write(escapeAttr(Caster.toString(pc.urlScope().get(keys[14]))));
        pc.write("f=");
        pc.write(escapeAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write(" method=post>\r\n\t<tr class=tb1><td> &nbsp; ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2664_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" &nbsp;\r\n\t");
        // Each option appears only when one of the two stores holds more days than it grants. For
        // example, RT 45 and TB 10 offer 7 and 30 days. With both at 6 or below, no select is
        // written, so a submit carries no givepaidtype and the premium branch is not entered.
        if (Operator.compare(pc.us().get(keys[4]), 6.0) > 0 || Operator.compare(pc.us().get(keys[5]), 6.0) > 0) {
          pc.write("\r\n\t\t<select name=givepaidtype class=pic>\r\n\t\t\t\t<option value=\"0\">7 Days</option>\r\n\t\t\t\t");
          if (Operator.compare(pc.us().get(keys[4]), 29.0) > 0 || Operator.compare(pc.us().get(keys[5]), 29.0) > 0) {
            pc.write("\r\n\t\t\t\t\t<option value=\"1\">30 Days</option>\r\n\t\t\t\t\t");
          }
          pc.write("\r\n\t\t\t\t");
          if (Operator.compare(pc.us().get(keys[4]), 89.0) > 0 || Operator.compare(pc.us().get(keys[5]), 89.0) > 0) {
            pc.write("\r\n\t\t\t\t\t<option value=\"2\">90 Days</option>\r\n\t\t\t\t");
          }
          pc.write("\r\n\t\t\t\t");
          if (Operator.compare(pc.us().get(keys[4]), 179.0) > 0 || Operator.compare(pc.us().get(keys[5]), 179.0) > 0) {
            pc.write("\r\n\t\t\t\t\t<option value=\"3\">180 Days</option>\r\n\t\t\t\t");
          }
          pc.write("\r\n\t\t\t\t");
          if (Operator.compare(pc.us().get(keys[4]), 364.0) > 0 || Operator.compare(pc.us().get(keys[5]), 364.0) > 0) {
            pc.write("\r\n\t\t\t\t\t<option value=\"4\">1 Year</option>\r\n\t\t\t\t");
          }
          pc.write("\r\n\t\t\t</select>\r\n\t");
        } else {
          pc.write("\r\n\r\n\t");
        }
        pc.write("\r\n\t\t&nbsp; Premium Account to &nbsp; <input type=text name=givepaidid class=pic maxlength=10 size=4> &nbsp; &nbsp; <input type=submit value=\" ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd547_" + Caster.toString(pc.us().get(keys[11]))})));
        pc.write(" \" class=pic> &nbsp; </td></tr></form>\r\n\t</table></td></tr></table>\r\n\r\n\t</td></tr></table>\r\n\t");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    } else {
      pc.write("\r\n  ");
      pc.outputStart();
      try {
        pc.write("\r\n      Due to previous payment issues your account has been blacklisted from purchasing things in our store. Please contact admin@support.example if you wish to discuss this.\r\n  ");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");
    return null;
  }
  /**
   * The page declares no functions, so there is nothing to dispatch and null is returned.
   */
  public Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
      return null;
  }
  /**
   * Returns true when every character is a letter, a digit or an underscore, and true for an empty
   * string. Character.isLetterOrDigit also accepts non-ASCII letters, so "é1" passes while "1;x"
   * fails.
   */
  private static boolean isVariableNamePart(String value) {
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_') return false;
    }
    return true;
  }
  /**
   * Keeps letters, digits and the listed URL punctuation, and writes every other UTF-16 unit as a
   * decimal character reference. For example, "a&b c" becomes "a&#38;b&#32;c".
   */
  private static String escapeAttr(String value) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isLetterOrDigit(c) || "-_.:/?=%,~".indexOf(c) >= 0) sb.append(c);
      else sb.append("&#").append((int) c).append(';');
    }
    return sb.toString();
  }
  private static String escapeJsAttr(String value) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isLetterOrDigit(c) || "-_.:/?=%,~".indexOf(c) >= 0) sb.append(c);
      else sb.append(String.format("\\u%04x", (int) c));
    }
    return escapeAttr(sb.toString());
  }
  /**
   * No threads are declared on this page, so the thread hook has nothing to run.
   */
  public void threadCall(PageContext pc,int threadIndex) throws Throwable {

  }
  /**
   * With no function arguments declared, the supplied default is returned as it is.
   */
  public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
  }
  /**
   * The index of each entry is the number call() uses to reach it, for example USERID at 3 and
   * ERRORMSG at 9. The entries are created in this order and must stay in it.
   */
  private void initKeys() {
    keys=new Collection.Key[]{
      KeyImpl.intern("KeyExists"),
      KeyImpl.intern("Payment-Blacklist"),
      KeyImpl.intern("DS"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("RT_PAIDS"),
      KeyImpl.intern("TB_PAIDS"),
      KeyImpl.intern("DP"),
      KeyImpl.intern("DONATE"),
      KeyImpl.intern("AMOUNT2"),
      KeyImpl.intern("ERRORMSG"),
      KeyImpl.intern("CA"),
      KeyImpl.intern("XW"),
      KeyImpl.intern("IDIR"),
      KeyImpl.intern("FRF"),
      KeyImpl.intern("RANURL"),
      KeyImpl.intern("CB"),
      KeyImpl.intern("ACTIVEFLAG"),
      KeyImpl.intern("DOQUERY"),
      KeyImpl.intern("GIVEPROJECT"),
      KeyImpl.intern("GIVEARTIFACT"),
      KeyImpl.intern("GIVEARTIFACT2"),
      KeyImpl.intern("NEW_ART"),
      KeyImpl.intern("UG"),
      KeyImpl.intern("ART"),
      KeyImpl.intern("R_PROJECT"),
      KeyImpl.intern("TEMP1"),
      KeyImpl.intern("TEMP2"),
      KeyImpl.intern("TRANSFERDP"),
      KeyImpl.intern("TRANSFERID"),
      KeyImpl.intern("XU"),
      KeyImpl.intern("TEMPAMOUNT1"),
      KeyImpl.intern("XUD2"),
      KeyImpl.intern("TEMPAMOUNT2"),
      KeyImpl.intern("TEMPDONATE"),
      KeyImpl.intern("TEMPAMOUNT3"),
      KeyImpl.intern("TEMPDONATE3"),
      KeyImpl.intern("SERVER_TYPE"),
      KeyImpl.intern("USERNAME"),
      KeyImpl.intern("NIC"),
      KeyImpl.intern("SERVER"),
      KeyImpl.intern("GIVEPAIDID"),
      KeyImpl.intern("PAIDS"),
      KeyImpl.intern("TB"),
      KeyImpl.intern("GIVEPAIDTYPE"),
      KeyImpl.intern("DPCOST"),
      KeyImpl.intern("DPCOST2_7"),
      KeyImpl.intern("DPCOST2_30"),
      KeyImpl.intern("DPCOST1_7"),
      KeyImpl.intern("DPCOST1_30"),
      KeyImpl.intern("DPCOST0_7"),
      KeyImpl.intern("DPCOST0_30"),
      KeyImpl.intern("P_TYPE"),
      KeyImpl.intern("P_EXPIRE"),
      KeyImpl.intern("TEMPEXPIRE"),
      KeyImpl.intern("userid"),
      KeyImpl.intern("REDEEMPROJECTLIST"),
      KeyImpl.intern("S_SD_PROJECT"),
      KeyImpl.intern("I2"),
      KeyImpl.intern("RC"),
      KeyImpl.intern("S_SD_ARTIFACT"),
      KeyImpl.intern("DATETIME"),
      KeyImpl.intern("AMOUNT1")};
  }
}
