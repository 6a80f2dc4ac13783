/*
 * Carries out one admin action on one player and records it. The caller's datasources and the
 * session game are copied into the page's variables scope (pc.us()), the optional attributes get
 * empty defaults, and the admin flag and a numeric id are checked before the player's `user` row
 * is loaded. A chain of branches on attributes.action then edits the database. Each branch may set
 * ABUSEMSG (the log text) and TEMPMSG (the text sent to the player). The closing block reads both:
 * a non-empty ABUSEMSG writes user_pm_abuse and echoes the player's nic, and TEMPMSG becomes a PM
 * only when msg is "yes".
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
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.functions.displayFormatting.DateTimeFormat;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDate;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.HttpParam;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.Struct;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * The custom tag cf_s_admin_action: carries out one moderation or gift action (attribute action) on the
 * player attributes.id of the admin's game, records it in user_pm_abuse (on the complaint attributes.abuseid
 * when given) and, when attributes.msg is "yes", tells the player by PM. Called by f_admin_user2,
 * f_admin_pm and f_admin_cheat_multi.
 */
public final class s_admin_action_cfm$cf extends PageImpl {

   /**
    * Returned by getImportDefintions; it is empty, so the page imports no components.
    */
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Interned key table built by initKeys and read only by position. The inline comments in call
    * name each index's entry. Inserting or removing an entry anywhere but the end shifts every
    * later index and silently points reads and writes at other variables.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys must run first, because call reads keys on every request. The UDF array is empty, so
    * this page declares no functions that udfCall could dispatch to.
    */
   public s_admin_action_cfm$cf(PageSource ps) {
      initKeys();
      this.udfs = new UDFProperties[0];
      setPageSource(ps);
   }

   /**
    * Fixed values that describe this page to the runtime. call never reads them.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return imports;
   }

   public final long getSourceLastModified() {
      return 1584817760479L;
   }

   public final long getSourceLength() {
      return 0L;
   }

   public final long getCompileTime() {
      return 1587050796926L;
   }

   public final int getHash() {
      return 0;
   }

   /**
    * Entry point run once per tag invocation. It returns null on every path, including the early
    * exits for a non-admin, a non-numeric id or an unknown player; those exits leave the database
    * untouched.
    */
   public final Object call(PageContext pc) throws Throwable {
      // <cfset DS=caller.DS><cfset DS_GC=caller.DS_GC><cfset session_game=session.game>
      Collection attributes = Caster.toCollection(pc.us().getCollection(KeyConstants._ATTRIBUTES));
      pc.us().set(keys[0/*DS*/], pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[0/*DS*/]));
      pc.us().set(keys[8/*DS_GC*/], pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[8/*DS_GC*/]));
      // SESSION_GAME decides how TBLNAME is built. It also becomes the game written to ecoupon
      // when ac14 is given no target game.
      pc.us().set(keys[1/*SESSION_GAME*/], pc.sessionScope().get(keys[2/*GAME*/]));
      // ds routes queries to the game tables (`user`, col*, ship_user*, restree, project, good).
      // dsgc routes them to the shared tables usergt, email_ban and ecoupon.
      Struct ds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[0/*DS*/]))});
      Struct dsgc = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[8/*DS_GC*/]))});
      // <cfloop list="reason,msg,action2,action3,action4,action5,abuseid" index="i"><cfparam name="attributes.#i#" default=""></cfloop>
      Collection.Key[] optional = new Collection.Key[]{keys[18/*REASON*/], keys[148/*MSG*/], keys[27/*ACTION2*/], keys[43/*ACTION3*/], keys[46/*ACTION4*/], keys[42/*ACTION5*/], keys[147/*ABUSEID*/]};
      for (int i = 0; i < optional.length; i++) {
         // Only missing keys are filled, so a value the caller passed, even an empty one, is kept.
         // Afterwards every optional attribute can be compared with "" without a null check.
         if (attributes.get(optional[i], null) == null) attributes.set(optional[i], "");
      }
      pc.us().set(keys[3/*NOVALUE*/], "");
      // An empty or unrecognised action matches no branch. ABUSEMSG then stays "", so nothing is
      // logged, no PM is sent and nothing is printed.
      String action = Caster.toString(attributes.get(KeyConstants._ACTION, ""));
      pc.us().set(keys[6/*TEMPID*/], attributes.get(KeyConstants._ID, ""));
      // <cfif session.adminflag lt 1 or not isnumeric(tempid)><cfexit></cfif>
      pc.us().set(keys[5/*TEMPNOACCESS*/], Operator.compare(pc.sessionScope().get(keys[4/*ADMINFLAG*/]), 1.0) < 0 ? "1" : "0");
      if (Operator.compare(pc.us().get(keys[5/*TEMPNOACCESS*/]), "1") == 0 || !IsNumeric.call(pc, pc.us().get(keys[6/*TEMPID*/]))) {
         return null;
      }
      Object tempid = Caster.toString(Caster.toLongValue(pc.us().get(keys[6/*TEMPID*/])));
      // The only read of the player row. Its columns feed several branches: email and gtid for
      // ban, race and the r_* lists for research, and p_* for the coupon actions.
      pc.us().set(keys[50/*GETUSER*/], QueryExecute.call(pc, "select nic, server, email, gtid, race, power, r_research, r_researched, r_ship, r_project, p_expire, p_type, p_referral from `user` where id=?", LiteralArray.call(pc, new Object[]{tempid}), ds));
      Query getuser = (Query) pc.us().get(keys[50/*GETUSER*/]);
      // An unknown id prints a notice and returns before any branch runs, so none of the actions
      // can write rows for a player who does not exist.
      if (getuser.getRecordcount() == 0) {
         pc.outputStart();
         try {
            pc.write("<b>No such player</b><br>");
         } finally {
            pc.outputEnd();
         }
         return null;
      }
      pc.us().set(keys[16/*NIC*/], getuser.getAt(keys[16/*NIC*/], 1));
      pc.us().set(keys[17/*SERVER*/], getuser.getAt(keys[17/*SERVER*/], 1));
      // A null gtid becomes "". IsNumeric is then false and the ban skips the shared-account
      // e-mail lookup.
      pc.us().set(keys[7/*GTID*/], getuser.getAt(keys[7/*GTID*/], 1, ""));
      // the player's colony and ship tables: col<last digit of id><server> (uc2: col<server>)
      if (Operator.compare(pc.us().get(keys[1/*SESSION_GAME*/]), "uc2") == 0) {
         pc.us().set(keys[25/*TBLNAME*/], Caster.toString(pc.us().get(keys[17/*SERVER*/])));
      } else {
         // Example: id 1234 on server 3 gives TBLNAME "43", so the tables are col43 and
         // ship_user43. In the uc2 game the same player would use col3.
         pc.us().set(keys[25/*TBLNAME*/], Right.call(pc, Caster.toString(tempid), 1.0).concat(Caster.toString(pc.us().get(keys[17/*SERVER*/]))));
      }
      // tbl is spliced into table names in restart, ty8, ac20, ac15 and ac18, because a bound
      // parameter can only carry a value, not a table name.
      String tbl = Caster.toString(pc.us().get(keys[25/*TBLNAME*/]));
      pc.us().set(keys[18/*REASON*/], attributes.get(keys[18/*REASON*/]));
      // ABUSEMSG and TEMPMSG start empty. A branch that rejects its input never sets them, which
      // is how a failed action skips the log and the PM.
      pc.us().set(keys[13/*ABUSEMSG*/], "");
      pc.us().set(keys[15/*TEMPMSG*/], "");
      // In this format mask mm is the month and nn the minutes. ty8 uses this TEMPDATE as the
      // datetime of new colonies; vac/turnoff and ac13 overwrite it with their own dates.
      pc.us().set(keys[48/*TEMPDATE*/], DateTimeFormat.call(pc, Now.call(pc), "yyyy-mm-dd HH:nn:ss"));

      if (Operator.compare(action, "ban") == 0) {
         // blacklist: the e-mail (of the shared account when linked) may not sign up again, and the account is closed
         pc.us().set(keys[9/*U_EMAIL*/], getuser.getAt(keys[10/*EMAIL*/], 1, ""));
         pc.us().set(keys[10/*EMAIL*/], pc.us().get(keys[9/*U_EMAIL*/]));
         if (IsNumeric.call(pc, pc.us().get(keys[7/*GTID*/]))) {
            Query g = (Query) QueryExecute.call(pc, "select email from usergt where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[7/*GTID*/])}), dsgc);
            if (g.getRecordcount() > 0) pc.us().set(keys[10/*EMAIL*/], g.getAt(keys[10/*EMAIL*/], 1));
         }
         // An empty address is never inserted, so a player with no e-mail on file is only
         // deactivated.
         if (Operator.compare(pc.us().get(keys[10/*EMAIL*/]), "") != 0) {
            pc.us().set(keys[14/*GETBAN*/], QueryExecute.call(pc, "select id from email_ban where email=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[10/*EMAIL*/])}), dsgc));
            // The insert runs only when the address is not already listed, so banning twice does
            // not duplicate the email_ban row.
            if (((Query) pc.us().get(keys[14/*GETBAN*/])).getRecordcount() == 0) {
               QueryExecute.call(pc, "insert into email_ban (email) values (?)", LiteralArray.call(pc, new Object[]{pc.us().get(keys[10/*EMAIL*/])}), dsgc);
            }
         }
         QueryExecute.call(pc, "update `user` set activeflag=0 where id=?", LiteralArray.call(pc, new Object[]{tempid}), ds);
         pc.us().set(keys[13/*ABUSEMSG*/], "Blacklisted");
         pc.us().set(keys[15/*TEMPMSG*/], "Your account has been deactivated and your e-mail may not sign up again.");
      } else if (Operator.compare(action, "silence") == 0) {
         // every game server of the player's game is told to mute the player on the chat (o_silence.cfm)
         pc.us().set(keys[19/*RANURL*/], pc.urlScope().get(keys[19/*RANURL*/], ""));
         pc.us().set(keys[21/*TDS*/], pc.us().get(keys[0/*DS*/]));
         pc.us().set(keys[22/*TTEMPID*/], tempid);
         // Only cluster rows with a cap and a non-empty url are contacted. The query runs on the
         // game datasource copied into TDS.
         Query s = (Query) QueryExecute.call(pc, "select url from cluster where cap is not null and url<>'' and url is not null", LiteralArray.call(pc, new Object[]{}), LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[21/*TDS*/]))}));
         // Servers are called one after another, with one POST per cluster row. No row means no
         // request, yet the branch still logs "Silenced".
         for (int row = 1; row <= s.getRecordcount(); row++) {
            pc.us().set(keys[20/*PLAYERSERV*/], s.getAt(KeyConstants._URL, row));
            // The cfhttp tag object is borrowed from the page context's pool. The finally block
            // returns it even when the request throws.
            Http http = (Http) ((PageContextImpl) pc).use("lucee.runtime.tag.Http", "cfhttp", 0, "/var/www/html/ucc/prilenex/s_admin_action.cfm:1");
            try {
               http.hasBody(true);
               http.setUrl("http://".concat(Caster.toString(pc.us().get(keys[20/*PLAYERSERV*/]))).concat("o_silence.cfm?").concat(Caster.toString(pc.us().get(keys[19/*RANURL*/]))).concat("userid=").concat(Caster.toString(pc.us().get(keys[22/*TTEMPID*/]))).concat("&securitybypassflag=1"));
               http.setMethod("POST");
               http.setResolveurl(true);
               // The standard tag body protocol: the body, which adds one form field, is evaluated
               // once and repeated while doAfterBody asks for it again. popBody runs only when a
               // buffered body was pushed, that is, for any start result other than
               // EVAL_BODY_INCLUDE.
               int doStartTag = http.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(http, doStartTag);
                  try {
                     do {
                        HttpParam param = (HttpParam) ((PageContextImpl) pc).use("lucee.runtime.tag.HttpParam", "cfhttpparam", 0, "/var/www/html/ucc/prilenex/s_admin_action.cfm:1");
                        try {
                           param.setType("Formfield");
                           param.setName("codecheck");
                           param.setValue(pc.us().get(keys[19/*RANURL*/]));
                           param.doStartTag();
                           // A SKIP_PAGE result from either tag aborts the rest of the page, so
                           // later servers and the logging block would not run.
                           if (param.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        } finally {
                           ((PageContextImpl) pc).reuse(param);
                        }
                     } while (http.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                  }
               }
               if (http.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            } finally {
               ((PageContextImpl) pc).reuse(http);
            }
         }
         pc.us().set(keys[13/*ABUSEMSG*/], "Silenced");
         pc.us().set(keys[15/*TEMPMSG*/], "You have been silenced: you can not post on the chat for the next 24 hours.");
      } else if (Operator.compare(action, "suspend") == 0 || Operator.compare(action, "unsuspend") == 0) {
         // Suspend and unsuspend share one statement, with the activeflag chosen from the action
         // ("0" or "1"). Unlike ban, no e-mail is blacklisted.
         QueryExecute.call(pc, "update `user` set activeflag=? where id=?", LiteralArray.call(pc, new Object[]{Operator.compare(action, "suspend") == 0 ? "0" : "1", tempid}), ds);
         pc.us().set(keys[13/*ABUSEMSG*/], Operator.compare(action, "suspend") == 0 ? "Suspended" : "Unsuspended");
         pc.us().set(keys[15/*TEMPMSG*/], Operator.compare(action, "suspend") == 0 ? "Your account has been suspended." : "Your account has been unsuspended.");
      } else if (Operator.compare(action, "freeze") == 0) {
         // 1500 PR (newbie protection) until the player's next login refreshes it
         QueryExecute.call(pc, "update `user` set power=1500 where id=?", LiteralArray.call(pc, new Object[]{tempid}), ds);
         // Freeze sets no TEMPMSG, so even with msg "yes" the player gets no PM.
         pc.us().set(keys[13/*ABUSEMSG*/], "Frozen (1500 PR)");
      } else if (Operator.compare(action, "restart") == 0) {
         // colonies and ships go; with no colony left the player restarts the empire at the next login
         pc.us().set(keys[26/*US*/], "ship_user".concat(tbl));
         QueryExecute.call(pc, "delete from col".concat(tbl).concat(" where userid=?; delete from ").concat(Caster.toString(pc.us().get(keys[26/*US*/]))).concat(" where userid=?; update `user` set colonycount=0, planetcount=0, power=0 where id=?"), LiteralArray.call(pc, new Object[]{tempid, tempid, tempid}), ds);
         pc.us().set(keys[13/*ABUSEMSG*/], "Restarted");
         pc.us().set(keys[15/*TEMPMSG*/], "Your empire has been restarted by an admin.");
      } else if (Operator.compare(action, "giveresearch") == 0 || Operator.compare(action, "ac20") == 0) {
         // The original lists are kept under the *O keys. giveresearch starts its R_SHIP from the
         // original, while ac20 replaces R_SHIP completely.
         pc.us().set(keys[138/*R_RESEARCHEDO*/], getuser.getAt(keys[33/*R_RESEARCHED*/], 1, ""));
         pc.us().set(keys[137/*R_RESEARCHO*/], getuser.getAt(keys[38/*R_RESEARCH*/], 1, ""));
         pc.us().set(keys[139/*R_SHIPO*/], getuser.getAt(keys[32/*R_SHIP*/], 1, ""));
         pc.us().set(keys[30/*R_PROJECT*/], getuser.getAt(keys[30/*R_PROJECT*/], 1, ""));
         pc.us().set(keys[140/*SESSION_RACE*/], getuser.getAt(keys[132/*RACE*/], 1));
         pc.us().set(keys[32/*R_SHIP*/], pc.us().get(keys[139/*R_SHIPO*/]));
         pc.us().set(keys[34/*REMOVEFLAGERROR*/], "");
         // researched ids, each once
         pc.us().set(keys[33/*R_RESEARCHED*/], "");
         // Rebuilds R_RESEARCHED with each id once and without empty items. Example: "3,5,3,,7"
         // becomes "3,5,7".
         Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[138/*R_RESEARCHEDO*/])), ',');
         for (int i = 1; i <= list.size(); i++) {
            if (ListFind.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(list.getE(i)), ",") == 0) {
               pc.us().set(keys[33/*R_RESEARCHED*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(list.getE(i)), ","));
            }
         }
         if (Operator.compare(action, "giveresearch") == 0) {
            // action2 is cast to a whole number, and a non-numeric action2 becomes -1 before the
            // lookup.
            pc.us().set(keys[29/*RESTREE*/], QueryExecute.call(pc, "select id, name, shipid from restree where id=?", LiteralArray.call(pc, new Object[]{Caster.toString(Caster.toLongValue(attributes.get(keys[27/*ACTION2*/]), -1L))}), ds));
            Query restree = (Query) pc.us().get(keys[29/*RESTREE*/]);
            if (restree.getRecordcount() == 0) {
               pc.us().set(keys[34/*REMOVEFLAGERROR*/], "Research ".concat(Caster.toString(attributes.get(keys[27/*ACTION2*/]))).concat(" does not exist"));
            } else if (ListFind.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(restree.getAt(KeyConstants._ID, 1)), ",") != 0) {
               pc.us().set(keys[34/*REMOVEFLAGERROR*/], "Player already has research ".concat(Caster.toString(restree.getAt(KeyConstants._NAME, 1))));
            } else {
               pc.us().set(keys[33/*R_RESEARCHED*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(restree.getAt(KeyConstants._ID, 1)), ","));
               pc.us().set(keys[103/*SHIPID*/], restree.getAt(keys[103/*SHIPID*/], 1, ""));
               // The research's ship type is added only when shipid is numeric and not already
               // listed, so giving the same unlock twice cannot duplicate it.
               if (IsNumeric.call(pc, pc.us().get(keys[103/*SHIPID*/])) && ListFind.call(pc, Caster.toString(pc.us().get(keys[32/*R_SHIP*/])), Caster.toString(pc.us().get(keys[103/*SHIPID*/])), ",") == 0) {
                  pc.us().set(keys[32/*R_SHIP*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[32/*R_SHIP*/])), Caster.toString(pc.us().get(keys[103/*SHIPID*/])), ","));
               }
               // the projects this research opens
               pc.us().set(keys[145/*PRO*/], QueryExecute.call(pc, "select id from project where reqres=?", LiteralArray.call(pc, new Object[]{restree.getAt(KeyConstants._ID, 1)}), ds));
               Query pro = (Query) pc.us().get(keys[145/*PRO*/]);
               // Each project that requires this research is appended once. Example: R_PROJECT "4"
               // plus projects 4 and 9 gives "4,9".
               for (int row = 1; row <= pro.getRecordcount(); row++) {
                  if (ListFind.call(pc, Caster.toString(pc.us().get(keys[30/*R_PROJECT*/])), Caster.toString(pro.getAt(KeyConstants._ID, row)), ",") == 0) {
                     pc.us().set(keys[30/*R_PROJECT*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[30/*R_PROJECT*/])), Caster.toString(pro.getAt(KeyConstants._ID, row)), ","));
                  }
               }
               // ABUSEMSG and TEMPMSG are set only on success, so a rejected giveresearch is
               // neither logged nor sent.
               pc.us().set(keys[13/*ABUSEMSG*/], "Research given : ".concat(Caster.toString(restree.getAt(KeyConstants._NAME, 1))));
               pc.us().set(keys[15/*TEMPMSG*/], "You have been given the research ".concat(Caster.toString(restree.getAt(KeyConstants._NAME, 1))).concat("."));
            }
         } else {
            // ac20: the ship types the race may build with what it has researched; the projects each once
            pc.us().set(keys[111/*GETSHIP*/], QueryExecute.call(pc, "select id, race, treeid from ship_type where race=0 or race=? order by id", LiteralArray.call(pc, new Object[]{pc.us().get(keys[140/*SESSION_RACE*/])}), ds));
            Query getship = (Query) pc.us().get(keys[111/*GETSHIP*/]);
            pc.us().set(keys[144/*R_SHIP2*/], "");
            // A ship type is kept when its treeid is non-numeric, 0 or already researched.
            // Example: with researched "3,12", treeid 12 is kept and treeid 15 dropped.
            for (int row = 1; row <= getship.getRecordcount(); row++) {
               pc.us().set(keys[131/*TREEID*/], getship.getAt(keys[131/*TREEID*/], row, ""));
               if (!IsNumeric.call(pc, pc.us().get(keys[131/*TREEID*/])) || Operator.compare(pc.us().get(keys[131/*TREEID*/]), 0.0) == 0 || ListFind.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(pc.us().get(keys[131/*TREEID*/])), ",") != 0) {
                  pc.us().set(keys[144/*R_SHIP2*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[144/*R_SHIP2*/])), Caster.toString(getship.getAt(KeyConstants._ID, row)), ","));
               }
            }
            pc.us().set(keys[32/*R_SHIP*/], pc.us().get(keys[144/*R_SHIP2*/]));
            pc.us().set(keys[79/*TEMP1*/], "");
            list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[30/*R_PROJECT*/])), ',');
            for (int i = 1; i <= list.size(); i++) {
               if (ListFind.call(pc, Caster.toString(pc.us().get(keys[79/*TEMP1*/])), Caster.toString(list.getE(i)), ",") == 0) {
                  pc.us().set(keys[79/*TEMP1*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[79/*TEMP1*/])), Caster.toString(list.getE(i)), ","));
               }
            }
            pc.us().set(keys[30/*R_PROJECT*/], pc.us().get(keys[79/*TEMP1*/]));
            // With action2 "2" the player's ships whose type is not in the new list are deleted.
            // The non-empty check matters: find_in_set on an empty set is 0, so every ship would
            // match the delete.
            if (Operator.compare(attributes.get(keys[27/*ACTION2*/]), "2") == 0 && Operator.compare(pc.us().get(keys[32/*R_SHIP*/]), "") != 0) {
               QueryExecute.call(pc, "delete from ship_user".concat(tbl).concat(" where userid=? and not find_in_set(type, ?)"), LiteralArray.call(pc, new Object[]{tempid, pc.us().get(keys[32/*R_SHIP*/])}), ds);
            }
            pc.us().set(keys[13/*ABUSEMSG*/], Operator.compare(attributes.get(keys[27/*ACTION2*/]), "2") == 0 ? "Refreshed Ship/Tech & Del Ship" : "Refreshed Ship/Tech");
         }
         // Both giveresearch (on success) and ac20 reach this step, which recomputes the open
         // research list and saves all four lists.
         if (Operator.compare(pc.us().get(keys[34/*REMOVEFLAGERROR*/]), "") == 0) {
            // open research: open to the race, not researched, every requirement researched
            pc.us().set(keys[29/*RESTREE*/], QueryExecute.call(pc, "select id, req1, req2, req3, r1, r2, r3, r4, r5, r6 from restree order by id", LiteralArray.call(pc, new Object[]{}), ds));
            Query restree = (Query) pc.us().get(keys[29/*RESTREE*/]);
            pc.us().set(keys[38/*R_RESEARCH*/], "");
            for (int row = 1; row <= restree.getRecordcount(); row++) {
               // ADDFLAG starts at "1" only for research not yet done; the two checks below can
               // clear it.
               pc.us().set(keys[142/*ADDFLAG*/], ListFind.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(restree.getAt(KeyConstants._ID, row)), ",") == 0 ? "1" : "0");
               // For races 1 to 6 the row's column R<race> (for example R3 for race 3) must equal
               // 1. A race outside that range skips this test.
               if (Operator.compare(pc.us().get(keys[140/*SESSION_RACE*/]), 1.0) >= 0 && Operator.compare(pc.us().get(keys[140/*SESSION_RACE*/]), 6.0) <= 0 && Operator.compare(restree.getAt(KeyImpl.init("R".concat(Caster.toString(pc.us().get(keys[140/*SESSION_RACE*/])))), row, ""), 1.0) != 0) {
                  pc.us().set(keys[142/*ADDFLAG*/], "0");
               }
               Collection.Key[] req = new Collection.Key[]{keys[39/*REQ1*/], keys[40/*REQ2*/], keys[41/*REQ3*/]};
               for (int r = 0; r < req.length; r++) {
                  Object value = restree.getAt(req[r], row, "");
                  // A requirement counts only when it is numeric and non-zero, and it must then be
                  // researched. Example: req1 0, req2 8 with "8" researched leaves ADDFLAG at "1".
                  if (IsNumeric.call(pc, value) && Operator.compare(value, 0.0) != 0 && ListFind.call(pc, Caster.toString(pc.us().get(keys[33/*R_RESEARCHED*/])), Caster.toString(value), ",") == 0) {
                     pc.us().set(keys[142/*ADDFLAG*/], "0");
                  }
               }
               if (Operator.compare(pc.us().get(keys[142/*ADDFLAG*/]), "1") == 0) {
                  pc.us().set(keys[38/*R_RESEARCH*/], ListAppend.call(pc, Caster.toString(pc.us().get(keys[38/*R_RESEARCH*/])), Caster.toString(restree.getAt(KeyConstants._ID, row)), ","));
               }
            }
            // All four lists are written in one statement, so R_RESEARCH always matches the
            // R_RESEARCHED just computed.
            QueryExecute.call(pc, "update `user` set r_research=?, r_researched=?, r_ship=?, r_project=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[38/*R_RESEARCH*/]), pc.us().get(keys[33/*R_RESEARCHED*/]), pc.us().get(keys[32/*R_SHIP*/]), pc.us().get(keys[30/*R_PROJECT*/]), tempid}), ds);
         } else {
            pc.outputStart();
            try {
               pc.write("<b>");
               pc.write(Caster.toString(pc.us().get(keys[34/*REMOVEFLAGERROR*/])));
               pc.write("</b><br>");
            } finally {
               pc.outputEnd();
            }
         }
      } else if (Operator.compare(action, "ty8") == 0) {
         // action2 colonies of planet type action5 with action3 land (GC), or of type action3 with action4 planets
         if (Operator.compare(attributes.get(keys[42/*ACTION5*/]), "") != 0) {
            // With action5 set: type is action5, planet 0 and land action3. Otherwise: type is
            // action3, planet action4 and land 0. Example: action2 3, action3 2, action4 5 adds
            // three colonies of type 2 with 5 planets each.
            pc.us().set(keys[44/*PT*/], attributes.get(keys[42/*ACTION5*/]));
            pc.us().set(keys[45/*PLANET*/], ConstantsDouble._0);
            pc.us().set(keys[79/*TEMP1*/], attributes.get(keys[43/*ACTION3*/]));
         } else {
            pc.us().set(keys[44/*PT*/], attributes.get(keys[43/*ACTION3*/]));
            pc.us().set(keys[45/*PLANET*/], attributes.get(keys[46/*ACTION4*/]));
            pc.us().set(keys[79/*TEMP1*/], ConstantsDouble._0);
         }
         // The planet type id is cast to a whole number, and a non-numeric value becomes -1 before
         // the lookup.
         Query pt = (Query) QueryExecute.call(pc, "select id, name from planet_type where id=?", LiteralArray.call(pc, new Object[]{Caster.toString(Caster.toLongValue(pc.us().get(keys[44/*PT*/]), -1L))}), ds);
         // Every count must be numeric, and the type must exist, before any row is inserted.
         if (pt.getRecordcount() == 0 || !IsNumeric.call(pc, attributes.get(keys[27/*ACTION2*/])) || !IsNumeric.call(pc, pc.us().get(keys[45/*PLANET*/])) || !IsNumeric.call(pc, pc.us().get(keys[79/*TEMP1*/]))) {
            pc.outputStart();
            try {
               pc.write("<b>Give colony: enter a number of colonies, a planet type and a number of planets</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            double n = Caster.toDoubleValue(attributes.get(keys[27/*ACTION2*/]));
            for (int i = 1; i <= n; i++) {
               QueryExecute.call(pc, "insert into col".concat(tbl).concat(" (userid, planet, type, land, pop, loyalty, housing, commercial, industry, agriculture, mining, goodid, d_block, d_rating, datetime) values (?, ?, ?, ?, 1000, 10, 50, 1, 10, 0, 0, 1, 2, 0, ?)"), LiteralArray.call(pc, new Object[]{tempid, pc.us().get(keys[45/*PLANET*/]), pt.getAt(KeyConstants._ID, 1), pc.us().get(keys[79/*TEMP1*/]), pc.us().get(keys[48/*TEMPDATE*/])}), ds);
            }
            // Example: n 3 with planet 5 adds 3 to colonycount and 15 to planetcount.
            QueryExecute.call(pc, "update `user` set colonycount=colonycount+?, planetcount=planetcount+? where id=?", LiteralArray.call(pc, new Object[]{Caster.toDouble(n), Caster.toDouble(n * Caster.toDoubleValue(pc.us().get(keys[45/*PLANET*/]))), tempid}), ds);
            pc.us().set(keys[13/*ABUSEMSG*/], "Given ".concat(Caster.toString(Caster.toDouble(n))).concat(" x ").concat(Caster.toString(pt.getAt(KeyConstants._NAME, 1))).concat(" with ").concat(Caster.toString(pc.us().get(keys[45/*PLANET*/]))).concat(" planets"));
         }
      } else if (Operator.compare(action, "others") == 0) {
         // No database change; the entry only logs "Comments" plus the reason.
         pc.us().set(keys[13/*ABUSEMSG*/], "Comments");
      } else if (Operator.compare(action, "vac") == 0 || Operator.compare(action, "turnoff") == 0) {
         // turn generation stops until tick (turnoff: action2 days, -1 restarts it now); 1500 PR until the next login
         pc.us().set(keys[47/*TY11*/], Operator.compare(action, "vac") == 0 ? "30" : attributes.get(keys[27/*ACTION2*/]));
         if (!IsNumeric.call(pc, pc.us().get(keys[47/*TY11*/])) || Operator.compare(pc.us().get(keys[47/*TY11*/]), -1.0) <= 0) {
            pc.us().set(keys[47/*TY11*/], ConstantsDouble._0);
         }
         // This TEMPDATE is the future date. For vac it is also written to lastaccess.
         pc.us().set(keys[48/*TEMPDATE*/], DateTimeFormat.call(pc, DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(keys[47/*TY11*/])), Now.call(pc)), "yyyy-mm-dd HH:nn:ss"));
         QueryExecute.call(pc, Operator.compare(action, "vac") == 0 ? "update `user` set tick=?, lastaccess=?, power=1500 where id=?" : "update `user` set tick=?, power=1500 where id=?", Operator.compare(action, "vac") == 0 ? LiteralArray.call(pc, new Object[]{pc.us().get(keys[48/*TEMPDATE*/]), pc.us().get(keys[48/*TEMPDATE*/]), tempid}) : LiteralArray.call(pc, new Object[]{pc.us().get(keys[48/*TEMPDATE*/]), tempid}), ds);
         // The turnoff message shows the raw action2, so "-1" is logged as "-1 day(s)".
         pc.us().set(keys[13/*ABUSEMSG*/], Operator.compare(action, "vac") == 0 ? "Extended Vac" : "Turns disabled for ".concat(Caster.toString(attributes.get(keys[27/*ACTION2*/]))).concat(" day(s)"));
      } else if (Operator.compare(action, "skotos") == 0) {
         // the account leaves its Skotos link and gets a password of its own
         pc.us().set(keys[49/*TEMPPASSWORD*/], Right.call(pc, Caster.toString(Caster.toLongValue(RandRange.call(pc, 100000.0, 999999.0))), 5.0));
         pc.us().set(keys[51/*UID*/], tempid);
         QueryExecute.call(pc, "update `user` set name='', p_type=null, password=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[49/*TEMPPASSWORD*/]), pc.us().get(keys[51/*UID*/])}), ds);
         pc.us().set(keys[13/*ABUSEMSG*/], "Unlinked from Skotos");
         // The new password reaches the player only through this PM, which is sent only when msg
         // is "yes".
         pc.us().set(keys[15/*TEMPMSG*/], "Your account is no longer linked to Skotos. Your new password is ".concat(Caster.toString(pc.us().get(keys[49/*TEMPPASSWORD*/]))));
      } else if (Operator.compare(action, "credit") == 0) {
         // action3: 1 credits, 2 ore, 3 food, 4 consumer goods, 5 raw material; form.tzz12 2 = millions
         pc.us().set(keys[52/*CTXTA1*/], "credit");
         pc.us().set(keys[53/*CTXTB1*/], "Credits");
         pc.us().set(keys[55/*CTXTA2*/], "ore");
         pc.us().set(keys[56/*CTXTB2*/], "Ore");
         pc.us().set(keys[58/*CTXTA3*/], "food");
         pc.us().set(keys[59/*CTXTB3*/], "Food");
         pc.us().set(keys[61/*CTXTA4*/], "good");
         pc.us().set(keys[62/*CTXTB4*/], "C.Good");
         pc.us().set(keys[64/*CTXTA5*/], "rawmaterial");
         pc.us().set(keys[65/*CTXTB5*/], "Raw.M");
         pc.us().set(keys[69/*TEMP_ACTION2*/], attributes.get(keys[43/*ACTION3*/]));
         if (!IsNumeric.call(pc, pc.us().get(keys[69/*TEMP_ACTION2*/])) || Operator.compare(pc.us().get(keys[69/*TEMP_ACTION2*/]), 1.0) < 0 || Operator.compare(pc.us().get(keys[69/*TEMP_ACTION2*/]), 5.0) > 0) {
            pc.us().set(keys[69/*TEMP_ACTION2*/], "1");
         }
         pc.us().set(keys[68/*TZZ12*/], pc.formScope().get(keys[68/*TZZ12*/], "1"));
         if (!IsNumeric.call(pc, attributes.get(keys[27/*ACTION2*/]))) {
            pc.outputStart();
            try {
               pc.write("<b>Give resource: enter an amount</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            // Example: action2 3 with form tzz12 2 gives 3000000; with tzz12 missing or 1 it gives
            // 3.
            pc.us().set(keys[67/*TEMPAMOUNT*/], Caster.toDouble(Caster.toDoubleValue(attributes.get(keys[27/*ACTION2*/])) * (Operator.compare(pc.us().get(keys[68/*TZZ12*/]), 2.0) == 0 ? 1000000.0 : 1.0)));
            // Example: action3 "4" reads key CTXTA4, so the statement becomes "update `user` set
            // good=good+? where id=?".
            String col = Caster.toString(pc.us().get(KeyImpl.init("CTXTA".concat(Caster.toString(Caster.toLongValue(pc.us().get(keys[69/*TEMP_ACTION2*/])))))));
            QueryExecute.call(pc, "update `user` set ".concat(col).concat("=").concat(col).concat("+? where id=?"), LiteralArray.call(pc, new Object[]{pc.us().get(keys[67/*TEMPAMOUNT*/]), tempid}), ds);
            pc.us().set(keys[13/*ABUSEMSG*/], "Given ".concat(Caster.toString(pc.us().get(keys[67/*TEMPAMOUNT*/]))).concat(" ").concat(Caster.toString(pc.us().get(KeyImpl.init("CTXTB".concat(Caster.toString(Caster.toLongValue(pc.us().get(keys[69/*TEMP_ACTION2*/])))))))));
         }
      } else if (Operator.compare(action, "ac13") == 0 || Operator.compare(action, "ac14") == 0) {
         pc.us().set(keys[70/*UO*/], getuser);
         // Null coupon fields become "", so IsDate and IsNumeric are false for a player without a
         // coupon.
         pc.us().set(keys[71/*P_EXPIRE*/], getuser.getAt(keys[71/*P_EXPIRE*/], 1, ""));
         pc.us().set(keys[72/*P_TYPE*/], getuser.getAt(keys[72/*P_TYPE*/], 1, ""));
         pc.us().set(keys[73/*P_REFERRAL*/], getuser.getAt(keys[73/*P_REFERRAL*/], 1, ""));
         if (Operator.compare(action, "ac13") == 0) {
            // extend the coupon by action2 days, from its expiry when that is still ahead
            if (!IsNumeric.call(pc, attributes.get(keys[27/*ACTION2*/]))) {
               pc.outputStart();
               try {
                  pc.write("<b>Extend coupon: enter a number of days</b><br>");
               } finally {
                  pc.outputEnd();
               }
            } else {
               pc.us().set(keys[48/*TEMPDATE*/], Now.call(pc));
               // The extension counts from the stored expiry only when it is a date still ahead.
               // Example: expiry in 10 days plus 30 gives 40 days from now, while an expired
               // coupon gives now plus 30.
               if (IsDate.call(pc, pc.us().get(keys[71/*P_EXPIRE*/])) && Operator.compare(pc.us().get(keys[71/*P_EXPIRE*/]), (java.util.Date) Now.call(pc)) > 0) {
                  pc.us().set(keys[48/*TEMPDATE*/], pc.us().get(keys[71/*P_EXPIRE*/]));
               }
               pc.us().set(keys[48/*TEMPDATE*/], DateTimeFormat.call(pc, DateAdd.call(pc, "d", Caster.toDoubleValue(attributes.get(keys[27/*ACTION2*/])), Caster.toDate(pc.us().get(keys[48/*TEMPDATE*/]), pc.getTimeZone())), "yyyy-mm-dd HH:nn:ss"));
               QueryExecute.call(pc, "update `user` set p_type=88, p_expire=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[48/*TEMPDATE*/]), tempid}), ds);
               // The shared ecoupon row is updated only when p_referral is numeric; the game's own
               // `user` row is updated either way.
               if (IsNumeric.call(pc, pc.us().get(keys[73/*P_REFERRAL*/]))) {
                  QueryExecute.call(pc, "update ecoupon set dateexpire=? where number=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[48/*TEMPDATE*/]), pc.us().get(keys[73/*P_REFERRAL*/])}), dsgc);
               }
               pc.us().set(keys[13/*ABUSEMSG*/], "Coupon extended by ".concat(Caster.toString(attributes.get(keys[27/*ACTION2*/]))).concat(" day(s)"));
            }
         } else {
            // move the coupon to the player action2 of game action3
            pc.us().set(keys[21/*TDS*/], Operator.compare(attributes.get(keys[43/*ACTION3*/]), "") == 0 ? pc.us().get(keys[0/*DS*/]) : pc.get(pc.us().getCollection(KeyConstants._CALLER), KeyImpl.init("DS_".concat(Caster.toString(attributes.get(keys[43/*ACTION3*/]))))));
            Struct tds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[21/*TDS*/]))});
            // The target id is cast to a whole number, and a non-numeric value becomes 0 before
            // the lookup.
            pc.us().set(keys[74/*U1*/], QueryExecute.call(pc, "select id, nic from `user` where id=?", LiteralArray.call(pc, new Object[]{Caster.toString(Caster.toLongValue(attributes.get(keys[27/*ACTION2*/]), 0L))}), tds));
            if (((Query) pc.us().get(keys[74/*U1*/])).getRecordcount() == 0 || !IsDate.call(pc, pc.us().get(keys[71/*P_EXPIRE*/]))) {
               pc.outputStart();
               try {
                  pc.write("<b>Swap coupon: the player has no coupon, or no player has the ID given</b><br>");
               } finally {
                  pc.outputEnd();
               }
            } else {
               // The target receives the coupon before the source is cleared. The expiry is
               // reformatted so that both datasources get the same text form.
               QueryExecute.call(pc, "update `user` set p_type=?, p_expire=?, p_referral=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[72/*P_TYPE*/]), DateTimeFormat.call(pc, pc.us().get(keys[71/*P_EXPIRE*/]), "yyyy-mm-dd HH:nn:ss"), pc.us().get(keys[73/*P_REFERRAL*/]), ((Query) pc.us().get(keys[74/*U1*/])).getAt(KeyConstants._ID, 1)}), tds);
               QueryExecute.call(pc, "update `user` set p_type=null, p_expire=null, p_referral=null where id=?", LiteralArray.call(pc, new Object[]{tempid}), ds);
               if (IsNumeric.call(pc, pc.us().get(keys[73/*P_REFERRAL*/]))) {
                  // ecoupon records the target player and game: action3, or the session game when
                  // action3 is empty.
                  QueryExecute.call(pc, "update ecoupon set userid=?, game=? where number=?", LiteralArray.call(pc, new Object[]{((Query) pc.us().get(keys[74/*U1*/])).getAt(KeyConstants._ID, 1), Operator.compare(attributes.get(keys[43/*ACTION3*/]), "") == 0 ? pc.us().get(keys[1/*SESSION_GAME*/]) : attributes.get(keys[43/*ACTION3*/]), pc.us().get(keys[73/*P_REFERRAL*/])}), dsgc);
               }
               pc.us().set(keys[13/*ABUSEMSG*/], "Coupon moved to ".concat(Caster.toString(((Query) pc.us().get(keys[74/*U1*/])).getAt(keys[16/*NIC*/], 1))));
            }
         }
      } else if (Operator.compare(action, "giveg9") == 0 || Operator.compare(action, "giveg12") == 0 || Operator.compare(action, "ac16") == 0) {
         // artifacts: giveg9 action2 Planet Cores, giveg12 action2 Big Time Capsules, ac16 action3 units of good action2
         pc.us().set(keys[78/*ART9*/], "9");
         pc.us().set(keys[77/*ART12*/], "12");
         // giveg9 and giveg12 use fixed good ids 9 and 12 with amount action2. ac16 takes the good
         // id from action2 and the amount from action3.
         pc.us().set(keys[76/*ART11*/], Operator.compare(action, "ac16") == 0 ? attributes.get(keys[27/*ACTION2*/]) : (Operator.compare(action, "giveg9") == 0 ? pc.us().get(keys[78/*ART9*/]) : pc.us().get(keys[77/*ART12*/])));
         pc.us().set(keys[67/*TEMPAMOUNT*/], Operator.compare(action, "ac16") == 0 ? attributes.get(keys[43/*ACTION3*/]) : attributes.get(keys[27/*ACTION2*/]));
         Query g = (Query) QueryExecute.call(pc, "select id, name from good where id=?", LiteralArray.call(pc, new Object[]{Caster.toString(Caster.toLongValue(pc.us().get(keys[76/*ART11*/]), 0L))}), ds);
         if (g.getRecordcount() == 0 || !IsNumeric.call(pc, pc.us().get(keys[67/*TEMPAMOUNT*/]))) {
            pc.outputStart();
            try {
               pc.write("<b>Give artifact: choose an artifact and enter an amount</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            pc.us().set(keys[80/*TYPENAME*/], g.getAt(KeyConstants._NAME, 1));
            // The column name is built from the id returned by the good query, not from the raw
            // input. Example: good 12 gives column g12 in user_good.
            pc.us().set(keys[79/*TEMP1*/], "g".concat(Caster.toString(g.getAt(KeyConstants._ID, 1))));
            QueryExecute.call(pc, "update user_good set ".concat(Caster.toString(pc.us().get(keys[79/*TEMP1*/]))).concat("=").concat(Caster.toString(pc.us().get(keys[79/*TEMP1*/]))).concat("+? where id=?"), LiteralArray.call(pc, new Object[]{pc.us().get(keys[67/*TEMPAMOUNT*/]), tempid}), ds);
            pc.us().set(keys[13/*ABUSEMSG*/], "Given ".concat(Caster.toString(pc.us().get(keys[67/*TEMPAMOUNT*/]))).concat(" x ").concat(Caster.toString(pc.us().get(keys[80/*TYPENAME*/]))));
            pc.us().set(keys[15/*TEMPMSG*/], "You have been given ".concat(Caster.toString(pc.us().get(keys[67/*TEMPAMOUNT*/]))).concat(" x ").concat(Caster.toString(pc.us().get(keys[80/*TYPENAME*/]))).concat("."));
         }
      } else if (Operator.compare(action, "ac15") == 0) {
         // cut every colony's planets by action2 percent
         if (!IsNumeric.call(pc, attributes.get(keys[27/*ACTION2*/])) || Operator.compare(attributes.get(keys[27/*ACTION2*/]), 0.0) <= 0 || Operator.compare(attributes.get(keys[27/*ACTION2*/]), 100.0) > 0) {
            pc.outputStart();
            try {
               pc.write("<b>Cut planets: enter a percentage from 1 to 100</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            // Each colony loses floor(planet*pct/100) planets. Example: 37 planets at 25% loses
            // floor(9.25)=9 and keeps 28.
            QueryExecute.call(pc, "update col".concat(tbl).concat(" set planet=planet-floor(planet*?/100) where userid=?; update `user` set planetcount=planetcount-floor(planetcount*?/100) where id=?"), LiteralArray.call(pc, new Object[]{attributes.get(keys[27/*ACTION2*/]), tempid, attributes.get(keys[27/*ACTION2*/]), tempid}), ds);
            pc.us().set(keys[13/*ABUSEMSG*/], "Planets cut by ".concat(Caster.toString(attributes.get(keys[27/*ACTION2*/]))).concat("%"));
         }
      } else if (Operator.compare(action, "ac17") == 0) {
         // kick: without its user_online row the player's session ends at the next request
         QueryExecute.call(pc, "delete from user_online where id=?", LiteralArray.call(pc, new Object[]{tempid}), ds);
         pc.us().set(keys[13/*ABUSEMSG*/], "Kicked");
      } else if (Operator.compare(action, "ac18") == 0) {
         // action3 planets more (or fewer) in the player's colony action2
         pc.us().set(keys[45/*PLANET*/], attributes.get(keys[43/*ACTION3*/]));
         if (!IsNumeric.call(pc, attributes.get(keys[27/*ACTION2*/])) || !IsNumeric.call(pc, pc.us().get(keys[45/*PLANET*/]))) {
            pc.outputStart();
            try {
               pc.write("<b>Give planets: choose a system and enter a number of planets</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            // The colony must belong to the player. The update repeats the userid condition for
            // the same reason.
            Query colony = (Query) QueryExecute.call(pc, "select id from col".concat(tbl).concat(" where id=? and userid=?"), LiteralArray.call(pc, new Object[]{attributes.get(keys[27/*ACTION2*/]), tempid}), ds);
            if (colony.getRecordcount() == 0) {
               pc.outputStart();
               try {
                  pc.write("<b>Give planets: the player has no colony in that system</b><br>");
               } finally {
                  pc.outputEnd();
               }
            } else {
               QueryExecute.call(pc, "update col".concat(tbl).concat(" set planet=planet+? where id=? and userid=?; update `user` set planetcount=planetcount+? where id=?"), LiteralArray.call(pc, new Object[]{pc.us().get(keys[45/*PLANET*/]), attributes.get(keys[27/*ACTION2*/]), tempid, pc.us().get(keys[45/*PLANET*/]), tempid}), ds);
               pc.us().set(keys[13/*ABUSEMSG*/], "Given ".concat(Caster.toString(pc.us().get(keys[45/*PLANET*/]))).concat(" planets to system ").concat(Caster.toString(attributes.get(keys[27/*ACTION2*/]))));
            }
         }
      } else if (Operator.compare(action, "ac19") == 0) {
         // The project id is cast to a whole number, and a non-numeric value becomes 0 before the
         // lookup.
         pc.us().set(keys[81/*TEMPPROJECT*/], QueryExecute.call(pc, "select id, name from project where id=?", LiteralArray.call(pc, new Object[]{Caster.toString(Caster.toLongValue(attributes.get(keys[27/*ACTION2*/]), 0L))}), ds));
         Query project = (Query) pc.us().get(keys[81/*TEMPPROJECT*/]);
         pc.us().set(keys[30/*R_PROJECT*/], getuser.getAt(keys[30/*R_PROJECT*/], 1, ""));
         if (project.getRecordcount() == 0 || ListFind.call(pc, Caster.toString(pc.us().get(keys[30/*R_PROJECT*/])), Caster.toString(project.getAt(KeyConstants._ID, 1)), ",") != 0) {
            pc.outputStart();
            try {
               pc.write("<b>Give project: no such project, or the player has it already</b><br>");
            } finally {
               pc.outputEnd();
            }
         } else {
            // Appends the id to the stored list. Example: "4,9" plus 11 gives "4,9,11", and an
            // empty list gives "11".
            QueryExecute.call(pc, "update `user` set r_project=? where id=?", LiteralArray.call(pc, new Object[]{ListAppend.call(pc, Caster.toString(pc.us().get(keys[30/*R_PROJECT*/])), Caster.toString(project.getAt(KeyConstants._ID, 1)), ","), tempid}), ds);
            pc.us().set(keys[13/*ABUSEMSG*/], "Project given : ".concat(Caster.toString(project.getAt(KeyConstants._NAME, 1))));
            pc.us().set(keys[15/*TEMPMSG*/], "You have been given the project ".concat(Caster.toString(project.getAt(KeyConstants._NAME, 1))).concat("."));
         }
      }

      // the record of the action: on the complaint it answers (abuseid), else a new row; the player is told by PM when msg is yes
      if (Operator.compare(pc.us().get(keys[13/*ABUSEMSG*/]), "") != 0) {
         // Example: ABUSEMSG "Kicked" with reason "spam" is logged as "Kicked : spam".
         pc.us().set(keys[146/*TEMPABUSEMSG2*/], Operator.compare(pc.us().get(keys[18/*REASON*/]), "") == 0 ? pc.us().get(keys[13/*ABUSEMSG*/]) : Caster.toString(pc.us().get(keys[13/*ABUSEMSG*/])).concat(" : ").concat(Caster.toString(pc.us().get(keys[18/*REASON*/]))));
         pc.us().set(keys[147/*ABUSEID*/], attributes.get(keys[147/*ABUSEID*/]));
         // The admin's session username is cut to 20 characters before it is stored.
         pc.us().set(keys[75/*USERNAME*/], Left.call(pc, Caster.toString(pc.sessionScope().get(keys[75/*USERNAME*/], "")), 20.0));
         // A numeric abuseid marks that complaint handled (aflag 1). Otherwise a new handled row
         // is inserted with userfrom set to the player.
         if (IsNumeric.call(pc, pc.us().get(keys[147/*ABUSEID*/]))) {
            QueryExecute.call(pc, "update user_pm_abuse set aflag=1, name2=?, admin=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[146/*TEMPABUSEMSG2*/]), pc.us().get(keys[75/*USERNAME*/]), pc.us().get(keys[147/*ABUSEID*/])}), ds);
         } else {
            QueryExecute.call(pc, "insert into user_pm_abuse (datetime, aflag, name2, admin, userfrom) values (?, 1, ?, ?, ?)", LiteralArray.call(pc, new Object[]{DateTimeFormat.call(pc, Now.call(pc), "yyyy-mm-dd HH:nn:ss"), pc.us().get(keys[146/*TEMPABUSEMSG2*/]), pc.us().get(keys[75/*USERNAME*/]), tempid}), ds);
         }
         if (Operator.compare(attributes.get(keys[148/*MSG*/]), "yes") == 0 && Operator.compare(pc.us().get(keys[15/*TEMPMSG*/]), "") != 0) {
            // The PM comes from user 0 with the title 'R:Admin'. When a reason is given it is
            // added after a CRLF.
            QueryExecute.call(pc, "insert into user_pm (userfrom, userto, datetime, name, detail) values (0, ?, ?, 'R:Admin', ?)", LiteralArray.call(pc, new Object[]{tempid, DateTimeFormat.call(pc, Now.call(pc), "yyyy-mm-dd HH:nn:ss"), Caster.toString(pc.us().get(keys[15/*TEMPMSG*/])).concat(Operator.compare(pc.us().get(keys[18/*REASON*/]), "") == 0 ? "" : "\r\nReason: ".concat(Caster.toString(pc.us().get(keys[18/*REASON*/]))))}), ds);
         }
         pc.outputStart();
         try {
            pc.write("<b>");
            // The nic and the log text are HTML-escaped before output. For example, a nic "a<b"
            // prints as "a&lt;b".
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(keys[16/*NIC*/]))));
            pc.write(" : ");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(keys[13/*ABUSEMSG*/]))));
            pc.write("</b><br>");
         } finally {
            pc.outputEnd();
         }
      }
      return null;
   }

   /**
    * The page declares no functions, so there is nothing to dispatch and the result is null.
    */
   @Override
   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   @Override
   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   /**
    * With no functions there are no argument defaults to compute, so the supplied default is
    * returned unchanged.
    */
   @Override
   public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Builds the key table read by position throughout call. New keys must go at the end, because
    * every index quoted in call depends on this order.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{
         KeyImpl.intern("DS"),
         KeyImpl.intern("SESSION_GAME"),
         KeyImpl.intern("GAME"),
         KeyImpl.intern("NOVALUE"),
         KeyImpl.intern("ADMINFLAG"),
         KeyImpl.intern("TEMPNOACCESS"),
         KeyImpl.intern("TEMPID"),
         KeyImpl.intern("GTID"),
         KeyImpl.intern("DS_GC"),
         KeyImpl.intern("U_EMAIL"),
         KeyImpl.intern("EMAIL"),
         KeyImpl.intern("U_PASSWORD"),
         KeyImpl.intern("PASSWORD"),
         KeyImpl.intern("ABUSEMSG"),
         KeyImpl.intern("GETBAN"),
         KeyImpl.intern("TEMPMSG"),
         KeyImpl.intern("NIC"),
         KeyImpl.intern("SERVER"),
         KeyImpl.intern("REASON"),
         KeyImpl.intern("RANURL"),
         KeyImpl.intern("PLAYERSERV"),
         KeyImpl.intern("TDS"),
         KeyImpl.intern("TTEMPID"),
         KeyImpl.intern("LASTACCESS"),
         KeyImpl.intern("GET_LASTACCESS"),
         KeyImpl.intern("TBLNAME"),
         KeyImpl.intern("US"),
         KeyImpl.intern("ACTION2"),
         KeyImpl.intern("REMOVEFLAG"),
         KeyImpl.intern("RESTREE"),
         KeyImpl.intern("R_PROJECT"),
         KeyImpl.intern("U2"),
         KeyImpl.intern("R_SHIP"),
         KeyImpl.intern("R_RESEARCHED"),
         KeyImpl.intern("REMOVEFLAGERROR"),
         KeyImpl.intern("FLAGREQ1"),
         KeyImpl.intern("FLAGREQ2"),
         KeyImpl.intern("FLAGREQ3"),
         KeyImpl.intern("R_RESEARCH"),
         KeyImpl.intern("REQ1"),
         KeyImpl.intern("REQ2"),
         KeyImpl.intern("REQ3"),
         KeyImpl.intern("ACTION5"),
         KeyImpl.intern("ACTION3"),
         KeyImpl.intern("PT"),
         KeyImpl.intern("PLANET"),
         KeyImpl.intern("ACTION4"),
         KeyImpl.intern("TY11"),
         KeyImpl.intern("TEMPDATE"),
         KeyImpl.intern("TEMPPASSWORD"),
         KeyImpl.intern("GETUSER"),
         KeyImpl.intern("UID"),
         KeyImpl.intern("CTXTA1"),
         KeyImpl.intern("CTXTB1"),
         KeyImpl.intern("CTXTC1"),
         KeyImpl.intern("CTXTA2"),
         KeyImpl.intern("CTXTB2"),
         KeyImpl.intern("CTXTC2"),
         KeyImpl.intern("CTXTA3"),
         KeyImpl.intern("CTXTB3"),
         KeyImpl.intern("CTXTC3"),
         KeyImpl.intern("CTXTA4"),
         KeyImpl.intern("CTXTB4"),
         KeyImpl.intern("CTXTC4"),
         KeyImpl.intern("CTXTA5"),
         KeyImpl.intern("CTXTB5"),
         KeyImpl.intern("CTXTC5"),
         KeyImpl.intern("TEMPAMOUNT"),
         KeyImpl.intern("TZZ12"),
         KeyImpl.intern("TEMP_ACTION2"),
         KeyImpl.intern("UO"),
         KeyImpl.intern("P_EXPIRE"),
         KeyImpl.intern("P_TYPE"),
         KeyImpl.intern("P_REFERRAL"),
         KeyImpl.intern("U1"),
         KeyImpl.intern("USERNAME"),
         KeyImpl.intern("ART11"),
         KeyImpl.intern("ART12"),
         KeyImpl.intern("ART9"),
         KeyImpl.intern("TEMP1"),
         KeyImpl.intern("TYPENAME"),
         KeyImpl.intern("TEMPPROJECT"),
         KeyImpl.intern("A_RESTREE_R1"),
         KeyImpl.intern("A_RESTREE_R1_LIST"),
         KeyImpl.intern("A_RESTREE_R2"),
         KeyImpl.intern("A_RESTREE_R2_LIST"),
         KeyImpl.intern("A_RESTREE_R3"),
         KeyImpl.intern("A_RESTREE_R3_LIST"),
         KeyImpl.intern("A_RESTREE_R4"),
         KeyImpl.intern("A_RESTREE_R4_LIST"),
         KeyImpl.intern("A_RESTREE_R5"),
         KeyImpl.intern("A_RESTREE_R5_LIST"),
         KeyImpl.intern("A_RESTREE_R6"),
         KeyImpl.intern("A_RESTREE_R6_LIST"),
         KeyImpl.intern("A_RESTREE_R7"),
         KeyImpl.intern("A_RESTREE_R7_LIST"),
         KeyImpl.intern("A_RESTREE_R8"),
         KeyImpl.intern("A_RESTREE_R8_LIST"),
         KeyImpl.intern("A_RESTREE_R9"),
         KeyImpl.intern("A_RESTREE_R9_LIST"),
         KeyImpl.intern("A_RESTREE_R10"),
         KeyImpl.intern("A_RESTREE_R10_LIST"),
         KeyImpl.intern("REQTURN"),
         KeyImpl.intern("SHIPID"),
         KeyImpl.intern("R1"),
         KeyImpl.intern("R2"),
         KeyImpl.intern("R3"),
         KeyImpl.intern("R4"),
         KeyImpl.intern("R5"),
         KeyImpl.intern("R6"),
         KeyImpl.intern("A_SHIPTYPE_LIST"),
         KeyImpl.intern("GETSHIP"),
         KeyImpl.intern("A_SHIPTYPE_R0_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R1"),
         KeyImpl.intern("A_SHIPTYPE_R1_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R2"),
         KeyImpl.intern("A_SHIPTYPE_R2_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R3"),
         KeyImpl.intern("A_SHIPTYPE_R3_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R4"),
         KeyImpl.intern("A_SHIPTYPE_R4_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R5"),
         KeyImpl.intern("A_SHIPTYPE_R5_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R6"),
         KeyImpl.intern("A_SHIPTYPE_R6_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R7"),
         KeyImpl.intern("A_SHIPTYPE_R7_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R8"),
         KeyImpl.intern("A_SHIPTYPE_R8_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R9"),
         KeyImpl.intern("A_SHIPTYPE_R9_LIST"),
         KeyImpl.intern("TREEID"),
         KeyImpl.intern("RACE"),
         KeyImpl.intern("TOTALROW"),
         KeyImpl.intern("VAR1"),
         KeyImpl.intern("VAR2"),
         KeyImpl.intern("VAR3"),
         KeyImpl.intern("R_RESEARCHO"),
         KeyImpl.intern("R_RESEARCHEDO"),
         KeyImpl.intern("R_SHIPO"),
         KeyImpl.intern("SESSION_RACE"),
         KeyImpl.intern("R_RESEARCH_LIST"),
         KeyImpl.intern("ADDFLAG"),
         KeyImpl.intern("TEMPRED"),
         KeyImpl.intern("R_SHIP2"),
         KeyImpl.intern("PRO"),
         KeyImpl.intern("TEMPABUSEMSG2"),
         KeyImpl.intern("ABUSEID"),
         KeyImpl.intern("MSG")
      };
   }
}
