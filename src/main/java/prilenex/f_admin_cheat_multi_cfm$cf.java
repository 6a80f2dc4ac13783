/*
 * Runs an administrator page for examining player accounts suspected of running several accounts
 * or cheating, and for applying moderation actions to them. Each request first passes a
 * direct-access flag check and an ADMINFLAG level gate. It then takes one of three paths, chosen
 * by which fields were posted. SUSPENDID applies the chosen AC action to each selected account
 * through the s_admin_action custom tag. CHECKMULTI lists the ticked CHECKID accounts side by side
 * with an action form that posts back as SUSPENDID; otherwise a search form and matching login
 * records are shown, with checkboxes that post back as CHECKMULTI. State moves through the URL,
 * form, session and unscoped variables, and initKeys must fill the positional keys array before
 * call indexes it.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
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
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call method does all of the request work; the remaining overrides return fixed
 * metadata or nothing, because the page declares no user-defined functions and no threads.
 */
public final class f_admin_cheat_multi_cfm$cf extends PageImpl {
  
  private final ImportDefintion[] imports=new ImportDefintion[0];
  /**
   * Interned scope keys looked up by position, such as keys[0] for ADMINFLAG, keys[1] for GAME and
   * keys[6] for UID. Every index used in call depends on the order fixed in initKeys.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * Interns the keys before anything else, so call can index them on its first use. The UDF table
   * is set to an empty array because the page defines no functions.
   */
  public f_admin_cheat_multi_cfm$cf(PageSource ps) {
    // Must run before setPageSource or any call, since the keys field is null until initKeys
    // assigns it.
    initKeys();
    this.udfs = new UDFProperties[0];
    setPageSource(ps);
  }
  
  /**
   * Returns a fixed version stamp; nothing in this class reads it.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }
  
  /**
   * Builds a fresh empty array on every call, so callers never receive a shared instance.
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }
  
  /**
   * Returns the page source's modification time as a fixed millisecond constant rather than
   * reading it from disk.
   */
  public final long getSourceLastModified(){
    return 1586421617846L;
  }
  
  /**
   * Returns the source length in bytes as a constant, matched with the timestamp above.
   */
  public final long getSourceLength(){
    return 36367L;
  }
  /**
   * Returns the compile time as a fixed millisecond constant.
   */
  public final long getCompileTime(){
    return 1586592668849L;
  }
  /**
   * Returns a constant hash value that nothing in this class reads.
   */
  public final int getHash(){return 1750463900;}
  
  /**
   * Runs the whole page for one request and returns null. Output goes to the context's buffer, and
   * any tag that ends the page surfaces as a thrown Abort that leaves this method.
   */
  public final Object call(PageContext pc) throws Throwable {
    // ParameterExists returns a boolean, and false compares equal to "NO". So the notice and the
    // abort run only when IHASRUNFLAG is not defined in any scope that lookup searches; a request
    // reaching this page without that flag stops here.
    if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO")==0) {
      pc.outputStart();
      try{
        pc.write("Direct access violation");
      }
      finally {
        pc.outputEnd();
      }
      // Tags are borrowed from the context pool with use and handed back with reuse in a finally,
      // so the pooled instance returns even when the abort throws. A SKIP_PAGE result from
      // doEndTag becomes a page-scoped Abort exception. The same use, start, end and reuse shape
      // recurs for every tag below.
      Abort abort=(Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:1");
      try {
        abort.doStartTag();
        if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      } finally {
        ((PageContextImpl) pc).reuse(abort);
      }
    }
    // A session ADMINFLAG below 3 aborts with no message. Every later level check works above this
    // floor: for example, a level-3 admin passes here but still fails the checks that ask for 4 or
    // more.
    if(Operator.compare(pc.sessionScope().get(keys[0]), 3.0)<0) {
      Abort abort=(Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:1");
      try {
        abort.doStartTag();
        if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      } finally {
        ((PageContextImpl) pc).reuse(abort);
      }
    }
    // Literal whitespace from the page template is written between steps; it does not change the
    // markup that follows.
    pc.write("\r\n");
    // url.game defaults to the session game
    Object gameVal=VariableInterpreter.getVariableEL(pc,"url.game",NullSupportHelper.NULL(pc));
    // usedDefault records whether url.game came from the session, so subparam can be told that the
    // value was defaulted rather than supplied.
    boolean usedDefault=false;
    // NullSupportHelper.NULL is the marker getVariableEL returns when url.game is absent, so this
    // identity test detects a missing parameter.
    if(NullSupportHelper.NULL(pc)==gameVal) {
      Object value;
      // When neither url.game nor session GAME exists, the request fails with an
      // ExpressionException naming url.game, before any page markup is written.
      if((value=pc.sessionScope().get(keys[1]))==null) throw new ExpressionException("The required parameter ["+"url.game"+"] was not provided.");
      gameVal=value;
      usedDefault=true;
    }
    ((PageContextImpl) pc).subparam("any","url.game",gameVal,Double.NaN,Double.NaN,null,-1,usedDefault);
    pc.write("\r\n\r\n");
    // CHECKNO and CHECKCHAR are stored as comma lists of field names before s_check.cfm is
    // included, so they are already set when that page runs. No later line in this class reads
    // either variable.
    pc.us().set(keys[2], "url.uid,url.sul,form.adminflag,form.menulvl,form.click,form.m_mission,form.m_act,form.m_mission2,form.m_act2,form.confirmflag");
    pc.write("\r\n");
    pc.us().set(keys[3], "url.TblName,form.nic,form.name,form.email,form.password,form.reason,form.reason2,form.suspendid");
    pc.write("\r\n");
    // The include runs s_check.cfm inside this request's context, so its effects on shared scopes,
    // or an abort, take hold before the branches below.
    pc.doInclude("s_check.cfm",false);
    pc.write("\r\n\r\n");
    // outputStart and outputEnd bracket each block of literal output, and the finally keeps the
    // pair balanced even if a write throws.
    pc.outputStart();
    try{
      pc.write("<b>CHEAT DETECT - CHECKING</b><br><Br>");
    }
    finally {
      pc.outputEnd();
    }
    pc.write("\r\n\r\n\r\n");
    // Three exclusive paths follow, chosen by which posted field exists: SUSPENDID applies
    // actions, CHECKMULTI shows the comparison sheet, and anything else shows the search page.
    // SUSPENDID is tested first, so a post carrying both fields takes the action path.
    if(ParameterExists.call(pc, "form.SUSPENDID")) {
      pc.write("\r\n\t");
      // SUSPENDID carries the ticked checkbox values from the comparison sheet, comma-joined when
      // several are ticked. An empty value skips straight to the nothing-selected notice.
      if(!(Operator.compare(pc.formScope().get(keys[4]),"")==0)) {
        pc.write("\r\n\r\n");
        // The reference is appended once, before the per-account loop, so every account acted on
        // gets the same reason, listing all selected ids. Example: REASON "Multiple Accounts" with
        // SUSPENDID "12,15" becomes "Multiple Accounts>ref: 12,15".
        if(Operator.compare(pc.formScope().get(keys[5]),"Multiple Accounts")==0) {
          pc.write("\r\n\t");
          pc.formScope().set(keys[5], Caster.toString(pc.formScope().get(keys[5])).concat(">ref: ".concat(Caster.toString(pc.formScope().get(keys[4])))));
          pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        // Empty list items are dropped, so "12,,15" acts on two accounts, not three. The loop
        // writes each item through a reference to the unscoped variable id.
        Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.formScope().get(keys[4])),",");
        int len=array.size();
        VariableReference ref=VariableInterpreter.getVariableReference(pc,"id");
        for(int count=1;count<=len;count++) {
          // The reference is set before any other step in the pass, so the read of ID just below
          // sees the current item.
          ref.set(pc, array.getE(count));
          pc.write("\r\n\r\n");
          // Each account id is copied into url.UID because every action tag and the free-turn
          // query read their target from url.UID rather than from id.
          pc.urlScope().set(keys[6],pc.us().get(KeyConstants._ID));
          pc.write("\r\n\r\n");
          // AC is the radio value chosen on the comparison sheet. Without it the pass falls to the
          // free-turn check, which fires only with url.TURN and a level of at least 5.
          if(ParameterExists.call(pc, "form.AC")) {
            pc.write("\r\n\r\n\t");
            // Both reason fields are trimmed inside the loop. From the second account on, the trim
            // works on values that are already trimmed and changes nothing.
            pc.formScope().set(keys[7], Trim.call(pc,Caster.toString(pc.formScope().get(keys[7]))));
            pc.write("\r\n\t");
            pc.formScope().set(keys[5], Trim.call(pc,Caster.toString(pc.formScope().get(keys[5]))));
            pc.write("\r\n\t");
            // The free-text reason stands in only when no listed reason was chosen. Example:
            // REASON "" and REASON2 "shared PC" leaves REASON as "shared PC" for this and every
            // later account.
            if(Operator.compare(pc.formScope().get(keys[5]),"")==0) {
              pc.formScope().set(keys[5], pc.formScope().get(keys[7]));
            }
            pc.write("\r\n\t");
            // No action runs without a reason. When both fields are blank after trimming, the
            // account is skipped silently and the loop moves on.
            if(!(Operator.compare(pc.formScope().get(keys[5]),"")==0)) {
              pc.write("\r\n\t\t");
              // Silence is tested on its own, ahead of the else-if chain, and needs url.f equal to
              // admin_cheat_multi plus level 5. AC 2 matches none of the chain's codes, so it
              // never triggers a second action as well.
              if(Operator.compare(pc.urlScope().get(KeyConstants._F),"admin_cheat_multi")==0) {
                pc.write("\r\n\t\t\t");
                // Both conditions must hold; a level-4 admin choosing AC 2 gets no action and no
                // message.
                if((Operator.compare(pc.formScope().get(keys[8]),2.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0)) {
                  // Each action calls the bodiless custom tag s_admin_action with the action name,
                  // the reason, the target id from url.UID and msg "yes". Branches differ only in
                  // the action name, any extra action2 to action5 values and the level they
                  // require.
                  CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:30");
                  try {
                    cftag.setAppendix("s_admin_action");
                    cftag.hasBody(false);
                    cftag.setDynamicAttribute(null,KeyConstants._action,"silence");
                    cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                    cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                    cftag.setDynamicAttribute(null,keys[10],"yes");
                    cftag.doStartTag();
                    if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  } finally {
                    ((PageContextImpl) pc).reuse(cftag);
                  }
                  pc.write("\r\n\t\t\t");
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\r\n\t\t");
              // The chain maps AC codes to actions, each with a minimum ADMINFLAG: 1 ban, 3
              // suspend, 4 unsuspend, 5 freeze, 17 and 18 at level 3; 6, 7, 8, 9, 109, 10, 11, 12
              // and 19 at level 4; 15 and 16 at level 5; 13 and 14 at level 9; 0 at any level. A
              // code whose level is not met falls through, and nothing is done or shown.
              if((Operator.compare(pc.formScope().get(keys[8]),1.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:34");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ban");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),3.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                // AC 3 suspends the account, at level 3 or above; it passes no action2 value.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:35");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"suspend");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),4.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                // AC 4 reverses a suspension, at the same level-3 threshold as suspend, with the
                // same attributes.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:36");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"unsuspend");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),5.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                // AC 5 freezes the account at level 3 or above and sends only the shared
                // attributes.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:37");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"freeze");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if(Operator.compare(pc.formScope().get(keys[8]),6.0)==0 && Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) {
                // AC 6 restarts the account and needs level 4; the condition is written without
                // inner parentheses, but && binds the same way.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:38");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"restart");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),7.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) && !(Operator.compare(pc.formScope().get(keys[11]),"")==0)) {
                // Give research also needs a non-empty TY7. With an empty research id, none of the
                // remaining branches matches AC 7, so nothing happens for that account.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:39");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"giveresearch");
                  // TY7, the research id typed on the sheet, travels as action2.
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[11]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),8.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // Code 8 forwards four fields in fixed slots: TY8 as action2, TX8 as action3, TW8
                // as action4 and TV8 as action5. The sheet fills them per game. For GC the slots
                // carry count, land, an empty value and the planet type; otherwise they carry
                // count, planet type, planet count and an empty value.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:40");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ty8");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[13]));
                  cftag.setDynamicAttribute(null,keys[14],pc.formScope().get(keys[15]));
                  cftag.setDynamicAttribute(null,keys[16],pc.formScope().get(keys[17]));
                  cftag.setDynamicAttribute(null,keys[18],pc.formScope().get(keys[19]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),9.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 9 passes TY9, the planet-core amount field, as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:41");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"giveg9");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[20]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),109.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 109 is not in sequence with the others, but it matches the radio value 109 on
                // the sheet and passes TY109 as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:42");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"giveg12");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[21]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if(Operator.compare(pc.formScope().get(keys[8]),0.0)==0) {
                // Code 0, comments only, has no level condition. Any admin who passed the level-3
                // gate can record a comment against each selected account.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:43");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"others");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),10.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 10 sets extended vacation at level 4 with no extra value.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:44");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"vac");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),11.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 11 passes TY11, the day count chosen from the 1 to 7 select, as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:45");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"turnoff");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[22]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),12.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 12 passes TY12, the credit amount in millions as labelled on the sheet, as
                // action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:46");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"credit");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[23]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),13.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),9.0)>=0)) {
                // AC 13 needs level 9 and passes TY13, the number of days, as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:47");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac13");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[24]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),14.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),9.0)>=0)) {
                // AC 14 needs level 9 and passes two values: TY14, the id number, as action2 and
                // TX14, the chosen game, as action3.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:48");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac14");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[25]));
                  cftag.setDynamicAttribute(null,keys[14],pc.formScope().get(keys[26]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),15.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0)) {
                // AC 15 needs level 5 and passes TY15, the reduction percentage, as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:49");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac15");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[27]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),16.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0)) {
                // AC 16 needs level 5 and passes TY16 as action2 and TX16 as action3, the artifact
                // id and amount fields.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:50");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac16");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[28]));
                  cftag.setDynamicAttribute(null,keys[14],pc.formScope().get(keys[29]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),17.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                // AC 17, the kick, needs level 3 and sends only the shared attributes.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:51");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac17");
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),18.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0)) {
                // AC 18 passes TY18, the chosen existing colony id, as action2 and TX18, the
                // planet count, as action3.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:52");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac18");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[30]));
                  cftag.setDynamicAttribute(null,keys[14],pc.formScope().get(keys[31]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              else if((Operator.compare(pc.formScope().get(keys[8]),19.0)==0) && (Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0)) {
                // AC 19 needs level 4 and passes TY19, the project id, as action2.
                CFTag cftag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:53");
                try {
                  cftag.setAppendix("s_admin_action");
                  cftag.hasBody(false);
                  cftag.setDynamicAttribute(null,KeyConstants._action,"ac19");
                  cftag.setDynamicAttribute(null,keys[12],pc.formScope().get(keys[32]));
                  cftag.setDynamicAttribute(null,keys[9],pc.formScope().get(keys[5]));
                  cftag.setDynamicAttribute(null,KeyConstants._id,pc.urlScope().get(keys[6]));
                  cftag.setDynamicAttribute(null,keys[10],"yes");
                  cftag.doStartTag();
                  if(cftag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                } finally {
                  ((PageContextImpl) pc).reuse(cftag);
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t");
            }
            pc.write("\r\n");
          }
          else if(ParameterExists.call(pc, "url.TURN") && Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0) {
            pc.write("\r\n \t");
            pc.outputStart();
            try{
              // The query takes its datasource from the application variable DS_UC, and its body
              // text is the SQL. The body runs in a do-while until doAfterBody stops asking for
              // another pass, and doCatch receives any failure. The pushed body is popped only
              // when the tag did not include it directly. This shape repeats for every query
              // below.
              Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:57");
              try {
                query.hasBody(true);
                query.setDatasource(pc.applicationScope().get(keys[33]));
                int startResult=query.doStartTag();
                if(startResult!=Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);
                  try {
                    do {
                      // The body holds two statements: the g12 count for url.UID is raised by one,
                      // and an event row is written for the same user with the current time
                      // formatted by CreateODBCDateTime.
                      pc.write("\r\n\t\tupdate user_good set g12=g12+1 where id=");
                      // toIdList reduces url.UID to comma-joined whole numbers before they reach
                      // the SQL text. Example: " 42 " becomes "42".
                      pc.writePSQ(toIdList(pc.urlScope().get(keys[6])));
                      pc.write(";\r\n\t\tinsert into event (userid, datetime, name) values (");
                      pc.writePSQ(toIdList(pc.urlScope().get(keys[6])));
                      pc.write(", ");
                      pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
                      pc.write(", 'System: You have gained one unit of <b>Big Time Capsule</b>')\r\n\t");
                    }
                    while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t) {
                    query.doCatch(t);
                  }
                  finally {
                    if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              } finally {
                ((PageContextImpl) pc).reuse(query);
              }
            }
            finally {
              pc.outputEnd();
            }
            // The confirmation is printed once per account in the loop, so three selected ids
            // print it three times.
            pc.write("\r\n\t<b>100x Free turns have been given to user !</b><br>&nbsp;<br>\r\n");
          }
          pc.write("\r\n\r\n\r\n\r\n");
        }
        pc.write("\r\n\r\n\r\n\r\n");
      }
      else {
        // This notice appears when SUSPENDID was posted but empty, for example when the sheet was
        // submitted with no box ticked but the field still present.
        pc.write("Nothing selected ! Click on your back button and try again.\r\n");
      }
      pc.write("\r\n\r\n");
    }
    else if(ParameterExists.call(pc, "form.CHECKMULTI")) {
      pc.write("\r\n");
      // ParameterExists returns false when CHECKID was never posted, and false compares equal to
      // "no", so an unticked list reaches this notice. An empty posted value is caught by the next
      // test.
      if(Operator.compare(ParameterExists.call(pc, "form.CHECKID"), "no")==0) {
        pc.write("Nothing selected ! Click on your back button and try again.\r\n");
      }
      else if(Operator.compare(pc.formScope().get(keys[34]),"")==0) {
        pc.write("Nothing selected ! Click on your back button and try again.\r\n");
      }
      else {
        pc.write("\r\n");
        pc.outputStart();
        try{
          // Query get loads the ticked accounts. fedid is selected only for UC and GC sessions,
          // and later code reads columns by name, so this column list and the readers below must
          // change together.
          Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:203");
          try {
            query.hasBody(true);
            query.setDatasource(pc.applicationScope().get(keys[33]));
            query.setName("get");
            int startResult=query.doStartTag();
            if(startResult!=Tag.SKIP_BODY) {
              pc.initBody(query, startResult);
              try {
                do {
                  pc.write("\r\nselect id,nic,name,email,server");
                  // The same session GAME test guards the FEDID display further down, which
                  // depends on this extra column being present.
                  if((Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0)||(Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0)) {
                    pc.write(",fedid");
                  }
                  pc.write(",lastaccess,activeflag,p_type as type,lastcookie,lastcookie2,lastip from `user` where id in (");
                  // The ticked ids pass through toIdList. Example: "5, 8,9" becomes "5,8,9" inside
                  // the in-list.
                  pc.writePSQ(toIdList(pc.formScope().get(keys[34])));
                  pc.write(")\r\n");
                }
                while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable t) {
                query.doCatch(t);
              }
              finally {
                if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          } finally {
            ((PageContextImpl) pc).reuse(query);
          }
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
        pc.outputStart();
        try{
          pc.write("\r\n");
          // RC numbers the table rows so that each tr gets the id n_20 followed by the count, and
          // the hover handlers receive the same id. Because RC is raised before each row, the
          // first account row is n_201.
          pc.us().set(keys[35], ConstantsDouble._0);
          pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><form action=i.cfm?");
          // url.RANURL passes through urlPart of the sibling page class, and the result is written
          // ahead of the query string of every link and form action. This page never builds that
          // prefix itself.
          pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
          pc.write("f=admin_cheat_multi&game=uc method=post><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center><td colspan=2></td><td>&nbsp;Empire&nbsp;<br>&nbsp;Name&nbsp;</td><td>&nbsp;Name&nbsp;</td><td>&nbsp;Email&nbsp;</td><td>&nbsp;Server&nbsp;</td><td>&nbsp;Status&nbsp;</td><td>&nbsp;Acc&nbsp;<br>&nbsp;Type&nbsp;</td><Td >&nbsp;Last&nbsp;<br>&nbsp;Access&nbsp;</td><td></td><td class=smallfont>&nbsp;Last IP&nbsp;</td><td class=smallfont>&nbsp;Last Cookie(s)&nbsp;</td></tr>\r\n");
          // EASYCOPYTEXT starts with a header line, gains one line per account at the end of each
          // loop pass, and then fills the copy textarea after the table.
          pc.us().set(keys[37], "Empire (Server)   .   Real-Name   .   Email\r\n");
          pc.write("\r\n");
          // Query loop: the current row for this context id is saved, rows 1 to recordcount are
          // visited with go, and addQuery pushes the query so unscoped reads such as ID, NIC and
          // SERVER resolve to the current row. The finally restores the saved row, pops the query
          // and releases the iterator, even if a row throws.
          lucee.runtime.type.Query accountQuery=pc.getQuery("get");
          int accountPid=pc.getId();
          int accountCurrentRow=accountQuery.getCurrentrow(accountPid);
          // With no matching rows the loop is skipped entirely, but the header row, the copy box
          // and the action form are still written.
          if(accountQuery.getRecordcount()>0) {
            NumberIterator accountRows=NumberIterator.load(1, accountQuery.getRecordcount());
            pc.us().addQuery(accountQuery);
            int accountRow=0;
            try{
              while(accountRows.isValid(accountRow+1) && accountQuery.go(accountRows.current(), accountPid)){
                accountRow=accountRows.current();
                pc.write("\r\n");
                if((Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0)||(Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0)) {
                  pc.write("\r\n");
                  pc.outputStart();
                  try{
                    // Query attack runs once per account, for UC and GC sessions only, and is
                    // replaced on every pass. It collects up to 20 of the newest attack records
                    // where another ticked account attacked this one.
                    Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:214");
                    try {
                      query.hasBody(true);
                      query.setDatasource(pc.applicationScope().get(keys[33]));
                      query.setName("attack");
                      int startResult=query.doStartTag();
                      if(startResult!=Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);
                        try {
                          do {
                            pc.write("\r\nselect datetime,(select nic from `user` where id=e.source) as source from event_attack");
                            // The table name is event_attack, with the account's SERVER appended
                            // only when url.GAME starts with UC. For example, server 3 reads
                            // event_attack3, while other games read the bare table.
                            if(Operator.compare(Left.call(pc,Caster.toString(pc.urlScope().get(keys[1])),2.0),"UC")==0) {
                              pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._SERVER)));
                            }
                            pc.write(" e where (source in (");
                            // The current account is removed from the CHECKID list, so only the
                            // other selected accounts count as sources. Example: CHECKID "5,8,9"
                            // with ID 8 gives ListFind 2, ListDeleteAt removes position 2, and the
                            // list becomes "5,9".
                            String otherIds=toIdList(ListDeleteAt.call(pc,Caster.toString(pc.formScope().get(keys[34])),ListFind.call(pc,Caster.toString(pc.formScope().get(keys[34])),Caster.toString(pc.us().get(KeyConstants._ID)),","),","));
                            // When only one account is selected the remaining list is empty. NULL
                            // is then written so the in-list stays valid SQL and matches no
                            // source.
                            pc.writePSQ(otherIds.length()>0?otherIds:"NULL");
                            pc.write(") and target=");
                            pc.writePSQ(toIdList(pc.us().get(KeyConstants._ID)));
                            // Records are ordered by id descending and cut at 20, so the block
                            // shows only the most recent inter-attacks.
                            pc.write(") order by id desc limit 0,20\r\n");
                          }
                          while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable t) {
                          query.doCatch(t);
                        }
                        finally {
                          if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                          query.doFinally();
                        }
                      }
                      if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                      ((PageContextImpl) pc).reuse(query);
                    }
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n");
                }
                pc.write("\r\n");
                // RC is raised once per account before its row is written, so the three hover
                // attributes in that row share the same number.
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 valign=top id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                // Checkbox values are account ids. Submitting this form posts them as SUSPENDID,
                // which sends the next request down the action path.
                pc.write("');\"><Td class=smallfont><input type=checkbox name=suspendid value=\"");
                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                pc.write("\" class=pic></td><Td class=smallfont align=center><a href=\"i.cfm?");
                pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                pc.write("&f=admin_cheat_multi&game=uc&nic=");
                pc.write(Caster.toString(pc.us().get(keys[38])));
                pc.write("&server=");
                pc.write(Caster.toString(pc.us().get(KeyConstants._SERVER)));
                pc.write("\" target=_blank><img src=i/mag.gif></td><Td class=smallfont nowrap>&nbsp;<a href=\"i.cfm?");
                pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                pc.write("f=admin_user2&game=uc&uid=");
                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                pc.write("\">");
                pc.write(Caster.toString(pc.us().get(keys[38])));
                pc.write("</a>&nbsp;</td><Td class=smallfont nowrap>&nbsp;");
                pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                pc.write("&nbsp;</td><Td class=smallfont nowrap>&nbsp;");
                pc.write(Caster.toString(pc.us().get(keys[39])));
                pc.write("&nbsp;</td><Td class=smallfont>&nbsp;");
                // The server label comes from evaluating application.<GAME>_server_<SERVER>.
                // Example: GAME UC and SERVER 2 read application.UC_server_2. Evaluate raises an
                // error if that application variable does not exist.
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat("_server_").concat(Caster.toString(pc.us().get(KeyConstants._SERVER)))})));
                pc.write("</td><Td class=smallfont nowrap>&nbsp;");
                // activeflag 1 shows Active; any other value, including empty, shows Suspended in
                // red.
                if(Operator.compare(pc.us().get(keys[40]),1.0)==0) {
                  pc.write("Active");
                }
                else {
                  pc.write("<font color=red>Suspended</font>");
                }
                pc.write("&nbsp;</td><Td class=smallfont>&nbsp;");
                // The aliased type column maps an empty value to Free, 1 and 88 to two named
                // account kinds, and anything else to Others. The empty test comes first.
                if(Operator.compare(pc.us().get(KeyConstants._TYPE),"")==0) {
                  pc.write("Free");
                }
                else if(Operator.compare(pc.us().get(KeyConstants._TYPE),1.0)==0) {
                  pc.write("Skotos");
                }
                else if(Operator.compare(pc.us().get(KeyConstants._TYPE),88.0)==0) {
                  pc.write("Ecoupon");
                }
                else {
                  pc.write("Others");
                }
                pc.write("&nbsp;</td><Td class=smallfont align=center nowrap>&nbsp;<font color=gray>");
                // lastaccess is written twice, as a time in gray and then as a dd/mm/yy date below
                // it.
                pc.write(TimeFormat.call(pc,pc.us().get(keys[41]),"hh:mm tt"));
                pc.write("</font>&nbsp;<br>&nbsp;");
                pc.write(DateFormat.call(pc,pc.us().get(keys[41]),"dd/mm/yy"));
                pc.write("&nbsp;</td><Td class=smallfont nowrap>");
                // FEDID resolves through the pushed get row only when the fedid column was
                // selected, and an empty fedid skips the lock as well.
                if(ParameterExists.call(pc, "FEDID") && !(Operator.compare(pc.us().get(keys[42]),"")==0)) {
                  // The lock is named from application APPLICATIONNAME, "_fed_" and the fedid. For
                  // example, fedid 17 gives a name ending in _fed_17, so reads for different
                  // federations do not share a lock. ReadOnly lets several readers hold it at
                  // once; the timeout is 20 seconds.
                  Lock cflock=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:219");
                  try {
                    cflock.setName(Caster.toString(pc.applicationScope().get(keys[43])).concat("_fed_").concat(Caster.toString(pc.us().get(keys[42]))));
                    cflock.setType("ReadOnly");
                    cflock.setTimeout("20");
                    cflock.setId("5632");
                    int startResult=cflock.doStartTag();
                    if(startResult!=Tag.SKIP_BODY) {
                      pc.initBody(cflock, startResult);
                      try {
                        do {
                          // The federation line appears only when
                          // application.s_getvalue_fed_<fedid> is defined. IsDefined guards the
                          // Evaluate that reads it.
                          if(IsDefined.call(pc, "application.s_getvalue_fed_".concat(Caster.toString(pc.us().get(keys[42]))))) {
                            pc.write("&nbsp;Fed: ");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_fed_".concat(Caster.toString(pc.us().get(keys[42])))})));
                            pc.write("<br>");
                          }
                        }
                        while(cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                      }
                      catch(Throwable t) {
                        cflock.doCatch(t);
                      }
                      finally {
                        if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        cflock.doFinally();
                      }
                    }
                    if(cflock.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  } finally {
                    ((PageContextImpl) pc).reuse(cflock);
                  }
                }
                // The Check Logs link passes both the uid and the nic of the current row to the
                // admin_user2_log view.
                pc.write("&nbsp;<a href=i.cfm?");
                pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                pc.write("f=admin_user2_log&game=uc&uid=");
                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                pc.write("&nic=");
                pc.write(Caster.toString(pc.us().get(keys[38])));
                pc.write(">Check Logs</a>&nbsp;\r\n");
                // ATTACK.RECORDCOUNT exists only after an attack query has run, which here happens
                // for UC and GC sessions. Because the query is rerun per account, this reads the
                // current account's result.
                if(ParameterExists.call(pc, "ATTACK.RECORDCOUNT")) {
                  pc.write("\r\n");
                  if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[44])),0.0)==0) {
                    pc.write("\r\n<br>&nbsp;<font color=gray>No inter-attacks found</font>&nbsp;\r\n");
                  }
                  else {
                    pc.write("\r\n<br>&nbsp;<b><font color=red>Inter-attacks found!</font></b>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=2 border=0 width=100%>\r\n");
                    // The nested loop pushes attack on top of get, so DATETIME and SOURCE resolve
                    // to attack columns while it runs. Its removeQuery pops only attack, leaving
                    // get visible for the rest of the account row.
                    lucee.runtime.type.Query attackQuery=pc.getQuery("attack");
                    int attackPid=pc.getId();
                    int attackCurrentRow=attackQuery.getCurrentrow(attackPid);
                    if(attackQuery.getRecordcount()>0) {
                      NumberIterator attackRows=NumberIterator.load(1, attackQuery.getRecordcount());
                      pc.us().addQuery(attackQuery);
                      int attackRow=0;
                      try{
                        while(attackRows.isValid(attackRow+1) && attackQuery.go(attackRows.current(), attackPid)){
                          attackRow=attackRows.current();
                          pc.write("\r\n<tr class=table_row1><td nowrap class=smallfont align=center>&nbsp;");
                          pc.write(TimeFormat.call(pc,pc.us().get(keys[45]),"hh:mm tt"));
                          pc.write("&nbsp;<br>&nbsp;");
                          pc.write(DateFormat.call(pc,pc.us().get(keys[45]),"dd/mm/yy"));
                          pc.write("&nbsp;</td><td nowrap class=smallfont>&nbsp;attacked from ");
                          // SOURCE is the nic returned by the subselect in the attack query, not
                          // an id.
                          pc.write(Caster.toString(pc.us().get(keys[46])));
                          pc.write("&nbsp;</td></tr>\r\n");
                        }
                      }
                      finally {
                        attackQuery.go(attackCurrentRow, attackPid);
                        pc.us().removeQuery();
                        NumberIterator.release(attackRows);
                      }
                    }
                    pc.write("\r\n</table></td></tr></table>\r\n");
                  }
                  pc.write("\r\n");
                }
                pc.write("\r\n\r\n");
                // LASTIP is handled three ways: empty becomes "-", a value containing a dot is
                // shown as stored, and anything else is treated as a packed number and split into
                // four octets.
                if(Operator.compare(Len.call(pc,pc.us().get(keys[47])),0.0)==0) {
                  pc.write("\r\n\t");
                  pc.us().set(keys[48], "-");
                  pc.write("\r\n");
                }
                else if(Operator.ct(pc.us().get(keys[47]), ".")) {
                  pc.write("\r\n\t");
                  pc.us().set(keys[48], pc.us().get(keys[47]));
                  pc.write("\r\n");
                }
                else {
                  // numeric IP to dotted notation
                  pc.write("\r\n\t");
                  // First octet: the value is divided by 16777216, and 256 times the whole part of
                  // that quotient over 256 is subtracted. Example: 16909060/16777216 is about
                  // 1.0079; Fix of 1.0079/256 is 0, so Fix of 1.0079 gives 1.
                  pc.us().set(keys[49], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(16777216.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(16777216.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  // Second octet, the same way with 65536. For 16909060 the quotient is about
                  // 258.0156; Fix of 258.0156/256 is 1, so 256 is subtracted and Fix of 2.0156
                  // gives 2.
                  pc.us().set(keys[50], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(65536.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(65536.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  // Third octet with 256. For 16909060 the quotient is about 66051.0156; Fix of
                  // that over 256 is 258, or 66048, so the remainder 3.0156 fixes to 3.
                  pc.us().set(keys[51], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(256.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(256.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  // Fourth octet is the value minus 256 times the whole part of value/256. For
                  // 16909060 that is 16909060 minus 16909056, giving 4.
                  pc.us().set(keys[52], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      pc.us().get(keys[47]),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(pc.us().get(keys[47]), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  pc.us().set(keys[48], ((Caster.toString(pc.us().get(keys[49]))+"."+Caster.toString(pc.us().get(keys[50])))+"."+Caster.toString(pc.us().get(keys[51])))+"."+Caster.toString(pc.us().get(keys[52])));
                  pc.write("\r\n");
                }
                pc.write("\r\n\r\n</td><td class=smallfont nowarp>&nbsp;");
                pc.write(Caster.toString(pc.us().get(keys[48])));
                pc.write("&nbsp;</td><td class=smallfont nowarp>&nbsp;");
                // LASTCOOKIE and LASTCOOKIE2 are stacked in one cell, the second in gray.
                pc.write(Caster.toString(pc.us().get(keys[53])));
                pc.write("&nbsp;<br><font color=gray>&nbsp;");
                pc.write(Caster.toString(pc.us().get(keys[54])));
                pc.write("&nbsp;</td></tr>\r\n");
                // TEMP1 is the one-letter status tag for the copy text: [A] when activeflag is 1,
                // otherwise [D].
                if(Operator.compare(pc.us().get(keys[40]),1.0)==0) {
                  pc.us().set(keys[55], "[A]");
                }
                else {
                  pc.us().set(keys[55], "[D]");
                }
                pc.write("\r\n");
                // Each account adds one copy-text line: the status tag, nic, the server label in
                // parentheses, real name and email, separated by spaced dots and ending with a
                // line break.
                pc.us().set(keys[37], Caster.toString(pc.us().get(keys[37])).concat(Caster.toString(pc.us().get(keys[55])).concat(" ").concat(Caster.toString(pc.us().get(keys[38]))).concat(" (").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat("_server_").concat(Caster.toString(pc.us().get(KeyConstants._SERVER)))}))).concat(")  .   ").concat(Caster.toString(pc.us().get(KeyConstants._NAME))).concat("   .   ").concat(Caster.toString(pc.us().get(keys[39]))).concat("\r\n")));
                pc.write("\r\n");
              }
            }
            finally {
              accountQuery.go(accountCurrentRow, accountPid);
              pc.us().removeQuery();
              NumberIterator.release(accountRows);
            }
          }
          pc.write("\r\n\r\n<tr class=table_row1><td align=right colspan=4>Easy Text Copy&nbsp;<br><font color=gray class=smallfont>For Easy copy and paste&nbsp;</font></td><td colspan=99><textarea rows=2 cols=50 class=pic>");
          // EASYCOPYTEXT is written into the textarea after every account has been appended,
          // followed by the legend for the [A] and [D] tags.
          pc.write(Caster.toString(pc.us().get(keys[37])));
          pc.write("\r\n\r\n[A] = Active, [D] = DeActivated (temporary)</textarea></td></tr>\r\n</table></td></tr></table>\r\n\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 border=0  class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\r\n");
          // The action form is written only for ADMINFLAG 1 or more. Every option below adds its
          // own higher threshold and sometimes a game or url.f condition.
          if(Operator.compare(pc.sessionScope().get(keys[0]),1.0)>=0) {
            pc.write("\r\n<tr class=table_row0><td align=center class=smallfont>Action (reason required)</td></tr>\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n<tr class=table_row1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            // Radio values are the AC codes that the action path reads, so renumbering an option
            // here requires the same change in the else-if chain above.
            pc.write("');\"><td><input type=radio name=ac value=\"0\" class=pic> Comments - <font class=smallfont color=gray>Just add comments</td></tr>\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n");
            // The Silence option is shown under the same url.f and level-5 conditions that the
            // action path checks before silencing.
            if((Operator.compare(pc.urlScope().get(KeyConstants._F),"admin_cheat_multi")==0) && (Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0)) {
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"2\" class=pic> Silence - <font class=smallfont color=gray>Can't post in chat for 24 hours</td></tr></a>\r\n");
            }
            pc.write("\r\n\r\n");
            // Level 3 adds kick (17), suspend (3), unsuspend (4) and blacklist (1), each on its
            // own numbered row.
            if(Operator.compare(pc.sessionScope().get(keys[0]),3.0)>=0) {
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><img src=i/sp_.gif height=5></td></tr>\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"17\" class=pic> Kick - <font class=smallfont color=gray>forces player to log off in 1-60 seconds</td></tr>\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"3\" class=pic> Suspend Account</td></tr>\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"4\" class=pic> Unsuspend Account</td></tr>\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"1\" class=pic> Blacklist - <font class=smallfont color=gray>disallow future signup for this email</td></tr>\r\n");
            }
            pc.write("\r\n");
            // Disable turn (11) needs level 4 and a GC or UC session; its ty11 select becomes TY11
            // in the action.
            if((Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) && ((Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0) || (Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0))) {
              pc.write("\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"11\" class=pic> Disable turn - <font class=smallfont color=gray>Disables turn generation for <select name=ty11 class=pic>");
              // The for-loop runs i from 1 to 7 inclusive with step 1, writing i through a
              // reference so the body can read unscoped I. That gives seven day options.
              double from=1,to=7,step=1;
              int direction=step>0?1:-1;
              if(step!=0) {
                VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
                indexRef.set(from);
                double index=from;
                // The direction test lets the same loop shape count down for a negative step; with
                // step 1 it stops once the index passes 7.
                while(direction>0?!(index>to):index>=to) {
                  pc.write("<option value=");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                  pc.write(">");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                  pc.write("</option>");
                  indexRef.set(index+=step);
                }
              }
              pc.write("</select> days<br>*Turn take 0.5-48 hours for turns to fill, so choose according to server<br>please use this when the person is not logged in</td></tr>");
            }
            pc.write("\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n<tr class=table_row1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("');\"><td><img src=i/sp_.gif height=5></td></tr>\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n");
            // Freeze (5) is offered at level 2 or above, but only for GC and UC sessions.
            if((Operator.compare(pc.sessionScope().get(keys[0]),2.0)>=0) && ((Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0) || (Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0))) {
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"5\" class=pic> Freeze Account - <font class=smallfont color=gray>1500 PR (DP until login)</td></tr>");
            }
            pc.write("\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n");
            // Extended vacation (10) is offered at level 4; RC is still raised at 998 and 1010
            // whether or not the row is written.
            if(Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) {
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"10\" class=pic> Extended Vac - <font class=smallfont color=gray>Vac mode, will not be removed by inactivity</td></tr>");
            }
            pc.write("\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n");
            // Restart (6) is offered at level 4.
            if(Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) {
              pc.write("\r\n<tr class=table_row1 id=\"n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("\" onmouseover=\"NLcso('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\" onmouseout=\"NLcso2('n_20");
              pc.write(Caster.toString(pc.us().get(keys[35])));
              pc.write("');\"><td><input type=radio name=ac value=\"6\" class=pic> Restart Account - <font class=smallfont color=gray>Only use this when user is not online</td></tr>");
            }
            pc.write("\r\n");
            // Everything up to the matching close applies only to GC and UC sessions, with further
            // level and url.f checks inside.
            if((Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0) || (Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0)) {
              pc.write("\r\n");
              // At level 4, give research (7) and give project (19) are offered with free-text id
              // fields named ty7 and ty19.
              if(Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) {
                pc.write("\r\n<tr class=table_row1><td><img src=i/sp_.gif height=5></td></tr>\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"7\" class=pic> Give Research - Research ID : <input type=text size=5 name=ty7 class=pic></td></tr>\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"19\" class=pic> Give Project - Project ID : <input type=text size=5 name=ty19 class=pic></td></tr>");
              }
              pc.write("\r\n");
              // The colony, credit and planet options appear only when url.f is admin_user2, in
              // addition to level 4.
              if((Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) && (Operator.compare(pc.urlScope().get(KeyConstants._F),"admin_user2")==0)) {
                pc.write("\r\n");
                // GC and the other game build option 8 differently: GC selects the planet type in
                // tv8 and asks for land in tx8, leaving tw8 hidden and empty.
                if(Operator.compare(pc.sessionScope().get(keys[1]),"GC")==0) {
                  pc.write("\r\n");
                  pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                  pc.write("\r\n");
                  pc.outputStart();
                  try{
                    Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:310");
                    try {
                      query.hasBody(true);
                      query.setDatasource(pc.applicationScope().get(keys[33]));
                      query.setName("pt");
                      int startResult=query.doStartTag();
                      if(startResult!=Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);
                        try {
                          do {
                            // Query pt lists every planet type by id, for the GC select.
                            pc.write("select id,name from planet_type order by id asc");
                          }
                          while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable t) {
                          query.doCatch(t);
                        }
                        finally {
                          if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                          query.doFinally();
                        }
                      }
                      if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                      ((PageContextImpl) pc).reuse(query);
                    }
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n<tr class=table_row1 id=\"n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("\" onmouseover=\"NLcso('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\" onmouseout=\"NLcso2('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  // The ty8 count defaults to 1 and the tx8 land to 500; the pt loop fills the tv8
                  // type select with id values and names.
                  pc.write("');\"><td><input type=radio name=ac value=\"8\" class=pic> Give <input type=text size=3 name=ty8 value=\"1\" class=pic> <select name=tv8 class=pic>");
                  lucee.runtime.type.Query ptQuery=pc.getQuery("pt");
                  int ptPid=pc.getId();
                  int ptCurrentRow=ptQuery.getCurrentrow(ptPid);
                  if(ptQuery.getRecordcount()>0) {
                    NumberIterator ptRows=NumberIterator.load(1, ptQuery.getRecordcount());
                    pc.us().addQuery(ptQuery);
                    int ptRow=0;
                    try{
                      while(ptRows.isValid(ptRow+1) && ptQuery.go(ptRows.current(), ptPid)){
                        ptRow=ptRows.current();
                        pc.write("<option value=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(">");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                        pc.write("</option>");
                      }
                    }
                    finally {
                      ptQuery.go(ptCurrentRow, ptPid);
                      pc.us().removeQuery();
                      NumberIterator.release(ptRows);
                    }
                  }
                  pc.write("</select> Colony with <input type=text name=tx8 value=\"500\" size=4 class=pic> land<input type=hidden name=tw8 value=\"\"></td></tr>\r\n");
                }
                else {
                  pc.write("\r\n");
                  pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                  pc.write("\r\n");
                  pc.outputStart();
                  try{
                    Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:314");
                    try {
                      query.hasBody(true);
                      query.setDatasource(pc.applicationScope().get(keys[33]));
                      query.setName("pt");
                      int startResult=query.doStartTag();
                      if(startResult!=Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);
                        try {
                          do {
                            // For the other game, pt keeps only planet types whose lvl is '1' or
                            // 's'.
                            pc.write("select id,name from planet_type where lvl in ('1','s') order by id asc");
                          }
                          while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable t) {
                          query.doCatch(t);
                        }
                        finally {
                          if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                          query.doFinally();
                        }
                      }
                      if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                      ((PageContextImpl) pc).reuse(query);
                    }
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n<tr class=table_row1 id=\"n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("\" onmouseover=\"NLcso('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\" onmouseout=\"NLcso2('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  // Here tx8 is the type select and tw8 the planet count, defaulting to 10000; tv8
                  // is hidden and empty. The action therefore receives the type as action3 and the
                  // count as action4.
                  pc.write("');\"><td><input type=radio name=ac value=\"8\" class=pic> Give <input type=text size=3 name=ty8 value=\"1\" class=pic> <select name=tx8 class=pic>");
                  lucee.runtime.type.Query ptQuery=pc.getQuery("pt");
                  int ptPid=pc.getId();
                  int ptCurrentRow=ptQuery.getCurrentrow(ptPid);
                  if(ptQuery.getRecordcount()>0) {
                    NumberIterator ptRows=NumberIterator.load(1, ptQuery.getRecordcount());
                    pc.us().addQuery(ptQuery);
                    int ptRow=0;
                    try{
                      while(ptRows.isValid(ptRow+1) && ptQuery.go(ptRows.current(), ptPid)){
                        ptRow=ptRows.current();
                        pc.write("<option value=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(">");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                        pc.write("</option>");
                      }
                    }
                    finally {
                      ptQuery.go(ptCurrentRow, ptPid);
                      pc.us().removeQuery();
                      NumberIterator.release(ptRows);
                    }
                  }
                  pc.write("</select> System with <input type=text size=3 name=tw8 value=\"10000\" value=\"5\" class=pic> planets<input type=hidden name=tv8 value=\"\"></td></tr>\r\n");
                  pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                  pc.write("\r\n");
                  pc.outputStart();
                  try{
                    Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:317");
                    try {
                      query.hasBody(true);
                      query.setDatasource(pc.applicationScope().get(keys[33]));
                      query.setName("c");
                      int startResult=query.doStartTag();
                      if(startResult!=Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);
                        try {
                          do {
                            // Query c lists url.UID's colonies, newest first, with the type name
                            // from a subselect. Each becomes an option in the give-existing
                            // select.
                            pc.write("select id,(select name from planet_type where planet_type.id=col.type) as typename,planet from col where userid=");
                            pc.writePSQ(toIdList(pc.urlScope().get(keys[6])));
                            pc.write(" order by id desc");
                          }
                          while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable t) {
                          query.doCatch(t);
                        }
                        finally {
                          if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                          query.doFinally();
                        }
                      }
                      if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                      ((PageContextImpl) pc).reuse(query);
                    }
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n<tr class=table_row1 id=\"n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("\" onmouseover=\"NLcso('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\" onmouseout=\"NLcso2('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  // Option 18 sends the chosen colony id as ty18 and the planet count as tx18.
                  pc.write("');\"><td><input type=radio name=ac value=\"18\" class=pic> Give existing <select name=ty18 class=pic>");
                  lucee.runtime.type.Query colQuery=pc.getQuery("c");
                  int colPid=pc.getId();
                  int colCurrentRow=colQuery.getCurrentrow(colPid);
                  if(colQuery.getRecordcount()>0) {
                    NumberIterator colRows=NumberIterator.load(1, colQuery.getRecordcount());
                    pc.us().addQuery(colQuery);
                    int colRow=0;
                    try{
                      while(colRows.isValid(colRow+1) && colQuery.go(colRows.current(), colPid)){
                        colRow=colRows.current();
                        pc.write("<option value=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(">");
                        pc.write(Caster.toString(pc.us().get(keys[56])));
                        pc.write(" System & ");
                        // The underscore mask formats the planet count with thousands separators
                        // and pads unused places with spaces, which Trim then removes.
                        pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[57]),"_,_,_,_,_,_,_,_,_,_")));
                        pc.write(" planets</option>");
                      }
                    }
                    finally {
                      colQuery.go(colCurrentRow, colPid);
                      pc.us().removeQuery();
                      NumberIterator.release(colRows);
                    }
                  }
                  pc.write("</select> &nbsp; <input type=text size=3 name=tx18 value=\"10000\" value=\"5\" class=pic> planets<br><font class=smallfont color=gray>System must have minimum 100 planets, dont take away more planets than that</td></tr>\r\n\r\n");
                }
                pc.write("\r\n");
                // Reducing planets on all systems (15) is offered only for UC sessions at level 5.
                if((Operator.compare(pc.sessionScope().get(keys[1]),"UC")==0) && (Operator.compare(pc.sessionScope().get(keys[0]),5.0)>=0)) {
                  pc.write("\r\n");
                  pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                  pc.write("\r\n<tr class=table_row1 id=\"n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("\" onmouseover=\"NLcso('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\" onmouseout=\"NLcso2('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\"><td><input type=radio name=ac value=\"15\" class=pic> Reduce Planets on all system <input type=text size=5 name=ty15 class=pic>%</td></tr>\r\n");
                }
                pc.write("\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                // Give credits (12) sits inside the admin_user2 block, so it shows only under that
                // url.f value.
                pc.write("');\"><td><input type=radio name=ac value=\"12\" class=pic> Give Credits $ <input type=text size=5 name=ty12 class=pic> million</td></tr>\r\n");
              }
              pc.write("\r\n\r\n");
              // Planet cores (9), BTC (109) and artifacts (16) are offered at level 4 in GC and UC
              // sessions, whatever url.f is.
              if(Operator.compare(pc.sessionScope().get(keys[0]),4.0)>=0) {
                pc.write("\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"9\" class=pic> Give Planet Cores - <input type=text size=5 name=ty9 class=pic></td></tr>\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"109\" class=pic> Give BTC - <input type=text size=5 name=ty109 class=pic></td></tr>\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"16\" class=pic> Give Artifact - ID:<input type=text size=5 name=ty16 class=pic> Amount:<input type=text size=5 name=tx16 class=pic></td></tr>\r\n<tr class=table_row1><td><img src=i/sp_.gif height=5></td></tr>\r\n");
              }
              pc.write("\r\n");
              pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
              pc.write("\r\n");
              // Extend coupon (13) and swap coupon (14) need level 9 and url.f admin_user2.
              if((Operator.compare(pc.sessionScope().get(keys[0]),9.0)>=0) && (Operator.compare(pc.urlScope().get(KeyConstants._F),"admin_user2")==0)) {
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\"><td><input type=radio name=ac value=\"13\" class=pic> Extend Coupon - <input type=text size=3 name=ty13 class=pic> days</td></tr>\r\n");
                pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                pc.write("\r\n<tr class=table_row1 id=\"n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("\" onmouseover=\"NLcso('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                pc.write("');\" onmouseout=\"NLcso2('n_20");
                pc.write(Caster.toString(pc.us().get(keys[35])));
                // The tx14 select lists the session game first, then a blank option, gc and uc.
                pc.write("');\"><td><input type=radio name=ac value=\"14\" class=pic> Swap Coupon - Game <select name=tx14 class=pic><option value=\"");
                pc.write(Caster.toString(pc.sessionScope().get(keys[1])));
                pc.write("\">");
                pc.write(Caster.toString(pc.sessionScope().get(keys[1])));
                pc.write("</option><option value=\"\"></option><option value=\"gc\">GC</option><option value=\"uc\">UC</option></select> - ID# <input type=text size=6 name=ty14 class=pic></td></tr>\r\n");
              }
              pc.write("\r\n");
            }
            pc.write("\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n<tr class=table_row1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            // The reason select's values become REASON. The value "Multiple Accounts" is the one
            // that triggers the id reference appended on the action path.
            pc.write("');\"><td align=center>&nbsp;Reason &nbsp;\r\n<select name=reason class=pic>\r\n<option value=\"\">Default / Auto Reason</option>\r\n<option value=\"Cheating\"> &nbsp;  &nbsp; Cheating (no reason)</option>\r\n<option value=\"Cheating (Fed)\"> &nbsp;  &nbsp; Cheating (Fed)</option>\r\n<option value=\"Cheating (SharePC)\"> &nbsp;  &nbsp; Cheating (SharePC)</option>\r\n<option value=\"Cheating (Hack/Exploit)\"> &nbsp;  &nbsp; Cheating (Hack/Exploit)</option>\r\n<option value=\"Multiple Accounts\"> &nbsp; &nbsp; Multiple Accounts</option>\r\n<option value=\"Spam/Flood\"> &nbsp;  &nbsp; Spam/Flood</option>\r\n<option value=\"Offensive\"> &nbsp;  &nbsp; Flame/Offensive</option>\r\n<option value=\"\"></option>\r\n<option value=\"\">Signup New Acc to:-</option>\r\n<option value=\"Signup to continue Spam/Flood\"> &nbsp;  &nbsp; continue Spam/Flood</option>\r\n<option value=\"Signup to continue Offensive & Multi\"> &nbsp;  &nbsp; continue Flame/Offensive</option>\r\n<option value=\"\"></option>\r\n");
            // Unsuspend reasons are added for level 2 or above; their header options carry empty
            // values, so choosing one still falls back to reason2.
            if(Operator.compare(pc.sessionScope().get(keys[0]),2.0)>=0) {
              pc.write("\r\n<option value=\"\">Unsuspend because:-</option>\r\n<option value=\"Give another chance\"> &nbsp;  &nbsp; Give another chance</option>\r\n<option value=\"Misunderstanding\"> &nbsp;  &nbsp; Misunderstanding</option>");
            }
            pc.write("\r\n<option value=\"\"></option>\r\n</select> &nbsp; <input type=submit value=\" Confirm \">&nbsp;\r\n</td></tr>\r\n");
            pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
            pc.write("\r\n<tr class=table_row1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(keys[35])));
            // reason2 is limited to 100 characters and replaces an empty REASON on the action
            // path.
            pc.write("');\"><td> &nbsp; Other reason / ref &nbsp; <input type=text name=reason2 size=20 maxlength=100>\r\n</td></form></tr>");
          }
          // The Go Back button steps browser history back one page instead of rebuilding the
          // search.
          pc.write("\r\n\r\n</table></td></tr></table>\r\n\r\n<br><input type=button value=\" Go Back \" onclick=\"history.go(-1);\"><Br><br><br>\r\n</form>\r\n");
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
      }
      pc.write("\r\n");
    }
    else {
      pc.write("\r\n\r\n");
      // APPLICATION_SERVER_MAX is the highest server number offered: 5 for gc sessions and 3
      // otherwise. The select below runs from 0 to that value inclusive, giving six or four
      // servers.
      if(Operator.compare(pc.sessionScope().get(keys[1]),"gc")==0) {
        pc.write("\r\n\t");
        pc.us().set(keys[58], ConstantsDouble._5);
        pc.write("\r\n");
      }
      else {
        pc.write("\r\n\t");
        pc.us().set(keys[58], ConstantsDouble._3);
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n\r\n");
      // The condition is constant, so the filter normalisation below runs on every search request.
      if(1==1) {
        // Each missing URL filter is defined as an empty string, so later code can compare it with
        // "" without testing existence first.
        if(Operator.compare(ParameterExists.call(pc, "url.UID"), "NO")==0) {
          pc.urlScope().set(keys[6], "");
        }
        if(Operator.compare(ParameterExists.call(pc, "url.NIC"), "NO")==0) {
          pc.urlScope().set(keys[38], "");
        }
        if(Operator.compare(ParameterExists.call(pc, "url.COOKIE"), "NO")==0) {
          pc.urlScope().set(keys[59], "");
        }
        if(Operator.compare(ParameterExists.call(pc, "url.IP"), "NO")==0) {
          pc.urlScope().set(keys[60], "");
        }
        if(Operator.compare(ParameterExists.call(pc, "url.SERVER"), "NO")==0) {
          pc.urlScope().set(keys[61], "");
        }
        // A non-blank posted form value, trimmed, replaces the URL value of the same name. Posted
        // searches therefore take precedence over link parameters; NX is copied the same way for
        // paging.
        if(ParameterExists.call(pc, "form.NIC") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[38]))))),0.0)>0)){
          pc.urlScope().set(keys[38], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[38])))));
        }
        if(ParameterExists.call(pc, "form.COOKIE") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[59]))))),0.0)>0)){
          pc.urlScope().set(keys[59], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[59])))));
        }
        if(ParameterExists.call(pc, "form.SERVER") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[61]))))),0.0)>0)){
          pc.urlScope().set(keys[61], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[61])))));
        }
        if(ParameterExists.call(pc, "form.NX") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[62]))))),0.0)>0)){
          pc.urlScope().set(keys[62], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[62])))));
        }
        if(ParameterExists.call(pc, "form.IP") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[60]))))),0.0)>0)){
          pc.urlScope().set(keys[60], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[60])))));
        }
        if(ParameterExists.call(pc, "form.UID") && ( Operator.compare(Len.call(pc,Trim.call(pc,(Caster.toString(pc.formScope().get(keys[6]))))),0.0)>0)){
          pc.urlScope().set(keys[6], Trim.call(pc,(Caster.toString(pc.formScope().get(keys[6])))));
        }
        // The URL values are copied back into form fields so the search inputs below, which read
        // form.UID and form.NIC, show the filters in effect.
        if(ParameterExists.call(pc, "url.UID")){
          pc.formScope().set(keys[6], pc.urlScope().get(keys[6]));
        }
        if(ParameterExists.call(pc, "url.NIC")){
          pc.formScope().set(keys[38], pc.urlScope().get(keys[38]));
        }
        if(ParameterExists.call(pc, "url.COOKIE")){
          pc.formScope().set(keys[59], pc.urlScope().get(keys[59]));
        }
        if(ParameterExists.call(pc, "url.IP")){
          pc.formScope().set(keys[60], pc.urlScope().get(keys[60]));
        }
        if(ParameterExists.call(pc, "url.SERVER")){
          pc.formScope().set(keys[61], pc.urlScope().get(keys[61]));
        }
        // All five filters are trimmed once more after the copying, before validation.
        pc.urlScope().set(keys[6], Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[6])))));
        pc.urlScope().set(keys[38], Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[38])))));
        pc.urlScope().set(keys[59], Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[59])))));
        pc.urlScope().set(keys[60], Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[60])))));
        pc.urlScope().set(keys[61], Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[61])))));
        // clear search values that contain quotes/spaces or are not numeric
        if( Operator.compare(Len.call(pc,pc.urlScope().get(keys[6])),0.0)>0) {
          // UID loses all spaces, then is cleared if it contains a quote or is not numeric once
          // commas are removed. Example: "12, 15" becomes "12,15", which reads as 1215 and is
          // kept; "12a" is cleared.
          pc.urlScope().set(keys[6], Replace.call(pc,(Caster.toString(pc.urlScope().get(keys[6])))," ","","ALL"));
          if(!(!Operator.ct(pc.urlScope().get(keys[6]), "'") && Operator.compare(IsNumeric.call(pc,Replace.call(pc,(Caster.toString(pc.urlScope().get(keys[6]))),",","","ALL")),"NO")!=0)) {
            pc.urlScope().set(keys[6], "");
          }
        }
        // NIC is cleared when it contains a single quote or a space, since it is placed inside
        // quotes in the name lookup.
        if(( Operator.compare(Len.call(pc,pc.urlScope().get(keys[38])),0.0)>0) && (Operator.ct(pc.urlScope().get(keys[38]), "'") || Operator.ct(pc.urlScope().get(keys[38]), " "))) {
          pc.urlScope().set(keys[38], "");
        }
        if(( Operator.compare(Len.call(pc,pc.urlScope().get(keys[60])),0.0)>0) && !(!Operator.ct(pc.urlScope().get(keys[60]), "'") && Operator.compare(IsNumeric.call(pc,Replace.call(pc,(Caster.toString(pc.urlScope().get(keys[60]))),".","","ALL")),"NO")!=0)) {
          pc.urlScope().set(keys[60], "");
        }
        // SERVER is cleared when it contains a space or is not numeric.
        if(( Operator.compare(Len.call(pc,pc.urlScope().get(keys[61])),0.0)>0) && !(!Operator.ct(pc.urlScope().get(keys[61]), " ") && Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[61])),"NO")!=0)) {
          pc.urlScope().set(keys[61], "");
        }
        // COOKIE follows the same rule as SERVER, so only numeric cookie values survive.
        if(( Operator.compare(Len.call(pc,pc.urlScope().get(keys[59])),0.0)>0) && !(!Operator.ct(pc.urlScope().get(keys[59]), " ") && Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[59])),"NO")!=0)) {
          pc.urlScope().set(keys[59], "");
        }
      }
      pc.write("\r\n\r\n");
      pc.outputStart();
      try{
        pc.write("\r\n<table class=trb>\r\n\r\n<form action=i.cfm?");
        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
        pc.write("f=admin_cheat_multi&game=uc name=sf method=post>\r\n\r\n<tr class=tb1 align=center><form action=i.cfm?");
        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
        pc.write("f=admin_cheat_multi&game=uc name=sf method=post><td align=right>&nbsp;Empire ID&nbsp;</td><Td><input type=text name=uid size=10 value=\"");
        // Echoed form values go through escapeHtml so that quotes or angle brackets cannot end the
        // value attribute.
        if(ParameterExists.call(pc, "form.UID")) {
          pc.write(escapeHtml(Caster.toString(pc.formScope().get(keys[6]))));
        }
        pc.write("\"></td></tr>\r\n<tr class=tb1 align=center><td align=right>&nbsp;Empire Name&nbsp;</td><Td><input type=text name=nic size=10 value=\"");
        if(ParameterExists.call(pc, "form.NIC")) {
          pc.write(escapeHtml(Caster.toString(pc.formScope().get(keys[38]))));
        }
        pc.write("\"></td></tr>\r\n<tr class=tb1><td align=right>Server&nbsp;</td><Td>&nbsp;<select name=server>\r\n<option value=\"\">All Server</option>\r\n");
        // The server select runs from 0 to APPLICATION_SERVER_MAX inclusive, using the same
        // reference-driven loop shape as the day select.
        double from=0;
        double to=Caster.toDoubleValue(pc.us().get(keys[58]));
        double step=1;
        int direction=step>0?1:-1;
        if(step!=0) {
          VariableReference indexRef=VariableInterpreter.getVariableReference(pc,"i");
          indexRef.set(from);
          double index=from;
          while(direction>0?!(index>to):index>=to) {
            pc.write("\r\n<option value=\"");
            pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
            pc.write("\" ");
            // The option whose number equals form.SERVER is marked selected, so a posted search
            // redisplays its server.
            if(ParameterExists.call(pc, "form.SERVER") && (Operator.compare(pc.formScope().get(keys[61]),pc.us().get(KeyConstants._I))==0)) {
              pc.write("selected");
            }
            pc.write(">");
            // Each label is read from application.<GAME>_server_<i>, the same lookup used in the
            // account table.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat("_server_").concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
            pc.write("</option>");
            indexRef.set(index+=step);
          }
        }
        pc.write("\r\n</select></td></tr>\r\n<tr class=tb1><td align=right>Cookie&nbsp;</td><td><input type=text name=cookie size=10");
        // After the defaults above, url.COOKIE is always defined here, so the value attribute is
        // always written, empty when no cookie filter was given.
        if(ParameterExists.call(pc, "url.COOKIE")) {
          pc.write(" value=\"");
          pc.write(Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[59])))));
          pc.write("\"");
        }
        pc.write(" class=pic></td></tr>\r\n<tr class=tb1><td align=right>IP&nbsp;</td><td><input type=text name=ip size=10");
        if(ParameterExists.call(pc, "url.IP")) {
          pc.write(" value=\"");
          pc.write(Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[60])))));
          pc.write("\"");
        }
        pc.write(" class=pic></td></tr>\r\n<tr class=tb1 align=center><Td colspan=2><input type=submit value=\"  Scan login logs  \"></td></tr>\r\n</table>\r\n");
      }
      finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
      // The defaults block defined url.NIC, url.IP and url.COOKIE, so this test holds on every
      // pass through this branch, and the login list is shown even for an empty search.
      if(ParameterExists.call(pc, "url.NIC") || ParameterExists.call(pc, "url.IP") || ParameterExists.call(pc, "url.COOKIE")) {
        pc.write("\r\n");
        // url.server gets an empty default and is registered through subparam, mirroring the
        // url.game handling at the top.
        Object serverVal=VariableInterpreter.getVariableEL(pc,"url.server",NullSupportHelper.NULL(pc));
        boolean serverDefaulted=false;
        if(NullSupportHelper.NULL(pc)==serverVal) {
          serverVal="";
          serverDefaulted=true;
        }
        ((PageContextImpl) pc).subparam("any","url.server",serverVal,Double.NaN,Double.NaN,null,-1,serverDefaulted);
        pc.write("\r\n\r\n");
        // Query u resolves a non-empty nic to account ids. NIC was cleared earlier if it held a
        // quote or a space.
        if( Operator.compare(pc.urlScope().get(keys[38]),"")!=0) {
          pc.write("\r\n\t");
          pc.outputStart();
          try{
            Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:442");
            try {
              query.hasBody(true);
              query.setDatasource(pc.applicationScope().get(keys[33]));
              query.setName("u");
              int startResult=query.doStartTag();
              if(startResult!=Tag.SKIP_BODY) {
                pc.initBody(query, startResult);
                try {
                  do {
                    pc.write("select id from `user` where nic='");
                    pc.writePSQ(Trim.call(pc,(Caster.toString(pc.urlScope().get(keys[38])))));
                    pc.write("'");
                  }
                  while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t) {
                  query.doCatch(t);
                }
                finally {
                  if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                  query.doFinally();
                }
              }
              if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            } finally {
              ((PageContextImpl) pc).reuse(query);
            }
          }
          finally {
            pc.outputEnd();
          }
          pc.write("\r\n");
        }
        pc.write("\r\n");
        pc.outputStart();
        try{
          Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:444");
          try {
            query.hasBody(true);
            // The login records come from a separate datasource named by DS_UC with "_log"
            // appended.
            query.setDatasource(Caster.toString(pc.applicationScope().get(keys[33])).concat("_log"));
            query.setName("s");
            int startResult=query.doStartTag();
            if(startResult!=Tag.SKIP_BODY) {
              pc.initBody(query, startResult);
              try {
                do {
                  // The fixed id>0 gives every optional filter below a clause to follow, so each
                  // can begin with "and".
                  pc.write("\r\nselect id,userid,server as playerserv,cftoken,datetime,ip from stat_login where id>0\r\n");
                  // url.UID has passed the numeric check by now, so it is written as an in-list of
                  // ids as given.
                  if( Operator.compare(pc.urlScope().get(keys[6]),"")!=0) {
                    pc.write("and userid in (");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[6])));
                    pc.write(")");
                  }
                  pc.write("\r\n");
                  // This reads query u from the name lookup above. It must stay ahead of the later
                  // query also named u, which replaces it after this query runs.
                  if(( Operator.compare(pc.urlScope().get(keys[38]),"")!=0) && ( Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._U)),0.0)>0)) {
                    pc.write("and userid in (");
                    pc.write(ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._U), KeyConstants._ID),pc),","));
                    pc.write(")");
                  }
                  pc.write("\r\n");
                  // The server filter compares the server column with the validated numeric
                  // url.SERVER.
                  if( Operator.compare(pc.urlScope().get(keys[61]),"")!=0) {
                    pc.write("and server=");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[61])));
                  }
                  pc.write("\r\n");
                  if( Operator.compare(pc.urlScope().get(keys[59]),"")!=0) {
                    pc.write("and cftoken='");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[59])));
                    pc.write("'");
                  }
                  pc.write("\r\n");
                  if( Operator.compare(pc.urlScope().get(keys[60]),"")!=0) {
                    // dotted IP to numeric
                    pc.write("\r\n\t");
                    // ROWCOUNT counts the dotted parts, and TEMPIP accumulates the packed value,
                    // starting from zero.
                    pc.us().set(keys[63], ConstantsDouble._0);
                    pc.us().set(keys[48], ConstantsDouble._0);
                    pc.write("\r\n\t");
                    Array array2=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.urlScope().get(keys[60])),".");
                    int len1=array2.size();
                    VariableReference ref1=VariableInterpreter.getVariableReference(pc,"i");
                    for(int count1=1;count1<=len1;count1++) {
                      ref1.set(pc, array2.getE(count1));
                      pc.us().set(keys[63], Operator.plusRef(pc.us().get(keys[63]), ConstantsDouble._1));
                      pc.write("\r\n\t\t");
                      if(Operator.compare(pc.us().get(keys[63]),1.0)==0) {
                        pc.us().set(keys[48], Operator.plusRef(pc.us().get(keys[48]), Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                        pc.write("\r\n\t\t");
                      }
                      else if(Operator.compare(pc.us().get(keys[63]),2.0)==0) {
                        // With fewer than four parts the lower positions add nothing. For example,
                        // "1.2" gives 16777216 plus 131072, or 16908288.
                        pc.us().set(keys[48], Operator.plusRef(pc.us().get(keys[48]), Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0))));
                        pc.write("\r\n\t\t");
                      }
                      else if(Operator.compare(pc.us().get(keys[63]),3.0)==0) {
                        pc.us().set(keys[48], Operator.plusRef(pc.us().get(keys[48]), Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0))));
                        pc.write("\r\n\t\t");
                      }
                      else if(Operator.compare(pc.us().get(keys[63]),4.0)==0) {
                        pc.us().set(keys[48], Operator.plusRef(pc.us().get(keys[48]), pc.us().get(KeyConstants._I)));
                        pc.write("\r\n\t\t");
                      }
                      pc.write("\r\n\t");
                    }
                    pc.write("\r\n\t");
                    // NUMERICIP holds the packed total written into the ip filter.
                    pc.us().set(keys[64], pc.us().get(keys[48]));
                    pc.write("\r\nand ip=");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[64])));
                  }
                  pc.write("\r\n");
                  // NX pages backwards: only rows with an id below the last id of the previous
                  // page are returned. It is parsed as a long, so a non-numeric NX raises an
                  // error.
                  if(ParameterExists.call(pc, "form.NX") && (Operator.compare(pc.formScope().get(keys[62]),"")!=0)) {
                    pc.write("and id<");
                    pc.writePSQ(Caster.toString(Caster.toLongValue(Caster.toString(pc.formScope().get(keys[62])).trim())));
                  }
                  // The newest 30 matching logins come first; paging continues through NX and
                  // LASTID.
                  pc.write("\r\norder by id desc\r\nlimit 0,30\r\n");
                }
                while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable t) {
                query.doCatch(t);
              }
              finally {
                if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          } finally {
            ((PageContextImpl) pc).reuse(query);
          }
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\r\n\r\n\r\n");
        pc.outputStart();
        try{
          pc.write("\r\n&nbsp;<br>&nbsp;<br>\r\n<table></form><form name=sfcm action=i.cfm?");
          pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
          pc.write("f=admin_cheat_multi&game=uc method=post><tr><td><input type=submit value=\" Check Multi \" class=pic name=checkmulti> (select the <input type=checkbox class=pic> , to check for possible multiple account)\r\n<table width=100% class=trb>\r\n<tr class=tb0 align=center><td></td><td></td><td></td><Td>Username</td><td>Server</td><td>Login</td><td>Cookie No</td><Td>IP</td></tr>\r\n");
          pc.us().set(keys[65], ConstantsDouble._0);
          pc.write("\r\n");
          // With no login rows, a single Empty row replaces the list.
          if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0.0)==0) {
            pc.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
          }
          else {
            pc.write("\r\n");
            // USERIDLIST collects each distinct userid in first-seen order. Example: userids 7, 9,
            // 7 give "7,9".
            pc.us().set(keys[66], "");
            pc.write("\r\n");
            lucee.runtime.type.Query loginQuery=pc.getQuery("s");
            int loginPid=pc.getId();
            int loginCurrentRow=loginQuery.getCurrentrow(loginPid);
            if(loginQuery.getRecordcount()>0) {
              NumberIterator loginRows=NumberIterator.load(1, loginQuery.getRecordcount());
              pc.us().addQuery(loginQuery);
              int loginRow=0;
              try{
                while(loginRows.isValid(loginRow+1) && loginQuery.go(loginRows.current(), loginPid)){
                  loginRow=loginRows.current();
                  pc.write("\r\n\t");
                  if(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get(keys[66])),Caster.toString(pc.us().get(keys[67])),","),0.0)==0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[66], ListAppend.call(pc,(Caster.toString(pc.us().get(keys[66]))),Caster.toString(pc.us().get(keys[67])),","));
                    pc.write("\r\n\t");
                  }
                  pc.write("\r\n");
                }
              }
              finally {
                loginQuery.go(loginCurrentRow, loginPid);
                pc.us().removeQuery();
                NumberIterator.release(loginRows);
              }
            }
            pc.write("\r\n");
            pc.outputStart();
            try{
              // Query u is rerun for the collected ids, replacing the name-lookup result. From
              // here on, u holds the users that appear in the login rows.
              Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_cheat_multi.cfm:484");
              try {
                query.hasBody(true);
                query.setDatasource(pc.applicationScope().get(keys[33]));
                query.setName("u");
                int startResult=query.doStartTag();
                if(startResult!=Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);
                  try {
                    do {
                      pc.write("select id,nic,activeflag from `user` where id in (");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[66])));
                      pc.write(")");
                    }
                    while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t) {
                    query.doCatch(t);
                  }
                  finally {
                    if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              } finally {
                ((PageContextImpl) pc).reuse(query);
              }
            }
            finally {
              pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            lucee.runtime.type.Query userQuery=pc.getQuery("u");
            int userPid=pc.getId();
            int userCurrentRow=userQuery.getCurrentrow(userPid);
            if(userQuery.getRecordcount()>0) {
              NumberIterator userRows=NumberIterator.load(1, userQuery.getRecordcount());
              pc.us().addQuery(userQuery);
              int userRow=0;
              try{
                while(userRows.isValid(userRow+1) && userQuery.go(userRows.current(), userPid)){
                  userRow=userRows.current();
                  pc.write("\r\n");
                  // Each user's nic and activeflag are stored in dynamically named variables such
                  // as nic_7 and activeflag_7, which the next loop reads by the row's userid.
                  pc.setVariable("nic_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),pc.us().get(keys[38]));
                  pc.write("\r\n");
                  pc.setVariable("activeflag_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),pc.us().get(keys[40]));
                  pc.write("\r\n");
                }
              }
              finally {
                userQuery.go(userCurrentRow, userPid);
                pc.us().removeQuery();
                NumberIterator.release(userRows);
              }
            }
            pc.write("\r\n");
            // RC is reset so that the login rows number from n_201 again.
            pc.us().set(keys[35], ConstantsDouble._0);
            pc.write("\r\n");
            lucee.runtime.type.Query loginQuery2=pc.getQuery("s");
            int loginPid2=pc.getId();
            int loginCurrentRow2=loginQuery2.getCurrentrow(loginPid2);
            if(loginQuery2.getRecordcount()>0) {
              NumberIterator loginRows2=NumberIterator.load(1, loginQuery2.getRecordcount());
              pc.us().addQuery(loginQuery2);
              int loginRow2=0;
              try{
                while(loginRows2.isValid(loginRow2+1) && loginQuery2.go(loginRows2.current(), loginPid2)){
                  loginRow2=loginRows2.current();
                  pc.us().set(keys[35], Operator.plusRef(pc.us().get(keys[35]), ConstantsDouble._1));
                  // numeric IP to dotted notation
                  pc.write("\r\n\t");
                  pc.us().set(keys[49], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(16777216.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(16777216.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  pc.us().set(keys[50], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(65536.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(65536.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  pc.us().set(keys[51], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(256.0)),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(256.0)), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  pc.us().set(keys[52], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(
                      pc.us().get(keys[60]),
                      Operator.multiplyRef(Caster.toDouble(256.0), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(
                          Operator.divRef(pc.us().get(keys[60]), Caster.toDouble(256.0)))))))))));
                  pc.write("\r\n\t");
                  pc.us().set(keys[48], ((Caster.toString(pc.us().get(keys[49]))+"."+Caster.toString(pc.us().get(keys[50])))+"."+Caster.toString(pc.us().get(keys[51])))+"."+Caster.toString(pc.us().get(keys[52])));
                  pc.write("\r\n\r\n<tr class=tb1 id=\"n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("\" onmouseover=\"NLcso('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\" onmouseout=\"NLcso2('n_20");
                  pc.write(Caster.toString(pc.us().get(keys[35])));
                  pc.write("');\"><td><input type=checkbox name=checkid value=\"");
                  pc.write(Caster.toString(pc.us().get(keys[67])));
                  pc.write("\" class=pic></td><td>&nbsp;<a href=\"i.cfm?");
                  pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                  pc.write("f=admin_user2&game=uc&uid=");
                  pc.write(Caster.toString(pc.us().get(keys[67])));
                  pc.write("\"><img src=i/letter_v.gif></a>&nbsp;</td>");
                  // A userid missing from the user query gets nic "?", so the Evaluate calls below
                  // always find a variable.
                  if(!ParameterExists.call(pc, "nic_".concat(Caster.toString(pc.us().get(keys[67]))))) {
                    pc.setVariable("nic_".concat(Caster.toString(pc.us().get(keys[67]))),"?");
                  }
                  pc.write("\r\n<td>&nbsp;");
                  // The status shows gray "a" unless activeflag_<userid> exists and differs from
                  // 1, in which case it shows red "s". A user missing from the lookup therefore
                  // shows as "a".
                  if(!(ParameterExists.call(pc, "activeflag_".concat(Caster.toString(pc.us().get(keys[67])))) && Operator.compare(Evaluate.call(pc,new Object[]{"activeflag_".concat(Caster.toString(pc.us().get(keys[67])))}),1.0)!=0)) {
                    pc.write("<font color=gray>a");
                  }
                  else {
                    pc.write("<font color=red>s");
                  }
                  pc.write("&nbsp;</td>\r\n<td>&nbsp;<a href=\"i.cfm?");
                  pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                  pc.write("f=admin_cheat_multi&game=uc&nic=");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"nic_".concat(Caster.toString(pc.us().get(keys[67])))})));
                  pc.write("\">");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"nic_".concat(Caster.toString(pc.us().get(keys[67])))})));
                  pc.write("</a>&nbsp;</td>\r\n<td align=center><a href=\"i.cfm?");
                  pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                  pc.write("f=admin_cheat_multi&game=uc&nic=");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"nic_".concat(Caster.toString(pc.us().get(keys[67])))})));
                  pc.write("&server=");
                  pc.write(Caster.toString(pc.us().get(keys[68])));
                  pc.write("\"><font color=gray>&nbsp;");
                  // The server label uses this row's playerserv column, while the cookie and IP
                  // links keep the current url.SERVER filter.
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.".concat(Caster.toString(pc.sessionScope().get(keys[1]))).concat("_server_").concat(Caster.toString(pc.us().get(keys[68])))})));
                  pc.write("&nbsp;</td>\r\n<Td align=right class=smallfont>&nbsp;");
                  pc.write(DateFormat.call(pc,pc.us().get(keys[45]),"yyyy-mm-dd"));
                  pc.write("<font color=gray> ");
                  pc.write(TimeFormat.call(pc,pc.us().get(keys[45]),"hh:mm tt"));
                  pc.write("&nbsp;</td>\r\n<Td class=smallfont>&nbsp;<a href=i.cfm?");
                  pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                  pc.write("f=admin_cheat_multi&game=uc&cookie=");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._CFTOKEN)));
                  pc.write("&server=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[61])));
                  pc.write(">");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._CFTOKEN)));
                  pc.write("</a>&nbsp;</td>\r\n<td class=smallfont>&nbsp;<a href=i.cfm?");
                  pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
                  pc.write("f=admin_cheat_multi&game=uc&ip=");
                  pc.write(Caster.toString(pc.us().get(keys[48])));
                  pc.write("&server=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[61])));
                  pc.write(">");
                  pc.write(Caster.toString(pc.us().get(keys[48])));
                  // The dotted IP is also placed in two external lookup links that open in new
                  // windows.
                  pc.write("</a>&nbsp; - <a href=\"http://www.whois.sc/");
                  pc.write(Caster.toString(pc.us().get(keys[48])));
                  pc.write("\" target=_blank>Tr1</a>.<a href=\"http://www.ip-adress.com/whois/");
                  pc.write(Caster.toString(pc.us().get(keys[48])));
                  pc.write("\" target=_blank>Tr2</a></td>\r\n</tr>\r\n");
                  // LASTID takes each row's id. Since rows are in descending order, it ends as the
                  // smallest id on the page. Example: ids 500 down to 471 leave LASTID 471, and
                  // the next page asks for id<471.
                  pc.us().set(keys[69], pc.us().get(KeyConstants._ID));
                  pc.write("\r\n");
                }
              }
              finally {
                loginQuery2.go(loginCurrentRow2, loginPid2);
                pc.us().removeQuery();
                NumberIterator.release(loginRows2);
              }
            }
            pc.write("\r\n");
          }
          pc.write("\r\n</table></form>");
          // LASTID is defined by the loop above when it wrote at least one row. Only then is the
          // paging form opened, with url.f passed through urlPart.
          if(ParameterExists.call(pc, "LASTID")) {
            pc.write("<form action=i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[36]))));
            pc.write("f=");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            if(ParameterExists.call(pc, "url.GAME")) {
              pc.write("&game=uc");
            }
            pc.write(" method=post name=sfnx>");
          }
          pc.write("\r\n<div align=right class=fs>");
          // Previous is a link back through browser history when url.NX is set; NX was copied from
          // the form, so it is set on paged requests.
          if(ParameterExists.call(pc, "url.NX")) {
            pc.write("<A href=javascript:history.go(-1);>");
          }
          else {
            pc.write("<i>");
          }
          pc.write("Previous</i></a> . ");
          if(ParameterExists.call(pc, "LASTID")) {
            // The hidden nx carries LASTID, which the next request turns into the id<LASTID
            // clause.
            pc.write("\r\n<input type=hidden name=nx value=\"");
            pc.write(Caster.toString(pc.us().get(keys[69])));
            pc.write("\">\r\n");
            if(ParameterExists.call(pc, "url.UID") && ( Operator.compare(pc.urlScope().get(keys[6]),"")!=0)) {
              pc.write("<input type=hidden name=uid value=\"");
              pc.write(Caster.toString(pc.urlScope().get(keys[6])));
              pc.write("\">");
            }
            pc.write("\r\n");
            // ValueList reads query u as it stands after the user lookup, so this hidden uid lists
            // the ids of the users in the shown login rows.
            if(ParameterExists.call(pc, "url.NIC") && (( Operator.compare(pc.urlScope().get(keys[38]),"")!=0) && ( Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._U)),0.0)>0))) {
              pc.write("<input type=hidden name=uid value=\"");
              pc.write(ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._U), KeyConstants._ID),pc),","));
              pc.write("\">");
            }
            pc.write("\r\n");
            // The server, cookie and IP filters are carried forward as hidden fields only when
            // non-empty, so the next page keeps the same search.
            if(ParameterExists.call(pc, "url.SERVER") && ( Operator.compare(pc.urlScope().get(keys[61]),"")!=0)) {
              pc.write("<input type=hidden name=server value=\"");
              pc.write(Caster.toString(pc.urlScope().get(keys[61])));
              pc.write("\">");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc, "url.COOKIE") && ( Operator.compare(pc.urlScope().get(keys[59]),"")!=0)) {
              pc.write("<input type=hidden name=cookie value=\"");
              pc.write(Caster.toString(pc.urlScope().get(keys[59])));
              pc.write("\">");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc, "url.IP") && ( Operator.compare(pc.urlScope().get(keys[60]),"")!=0)) {
              pc.write("<input type=hidden name=ip value=\"");
              pc.write(Caster.toString(pc.urlScope().get(keys[60])));
              pc.write("\">");
            }
            pc.write("\r\n<a href=javascript:document.forms.sfnx.submit();>");
          }
          else {
            pc.write("<i>");
          }
          pc.write("Next</i></a> &nbsp;</div>\r\n</td></tr></form></table>\r\n<font class=smallfont color=gray>*Tr = trace the IP</font>\r\n");
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
      }
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");
    pc.outputStart();
    try{
      // The help box is written after whichever branch ran, so it appears on every path that
      // reaches this point.
      pc.write("\r\n</form>\r\n&nbsp;<br>\r\n<table width=65% class=bodybox cellpadding=2><tr><td class=smallfont>\r\n<font class=table_row0>Suspend : Multiple accounts</font><br>\r\nOnly suspend accounts with the same name & email<br>\r\n<br>\r\n<font class=table_row0>Find flooder/spammer</font><br>\r\n(Repeatatively being vulgar and offensive in the chat/forum)<br>\r\n1. Find for person<br>\r\n2. Click on cookie (if all else fails IP)<br>\r\n3. List of all accounts related to that will be shown<br>\r\n4. Then click `check multi`<br>\r\n5. Check name & email<br>\r\n6. Suspend those suspected to be the flooder/spammer<br>\r\n<br>\r\n<font class=table_row0>Catch cheat</font><br>\r\nSystem disallow attacks if its the same IP or cookie.<br>\r\nCatching cheating is now done by the system.\r\n</td></tr></table>\r\n&nbsp;<br>\r\n");
    }
    finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
    return null;
  }
  
  /**
   * The page declares no functions, so any function call dispatched here returns null.
   */
  public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {
    return null;
  }
  /**
   * The page declares no threads, so thread dispatch does nothing.
   */
  public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
  /**
   * Turns a comma list into comma-joined whole numbers. Empty items are dropped and each item is
   * trimmed and read as a long. Example: "3, 7,,12" gives "3,7,12". An empty input gives an empty
   * string, and an item Caster cannot read as a number raises an error.
   */
  private static String toIdList(Object value) throws PageException {
    Array items=ListUtil.listToArrayRemoveEmpty(Caster.toString(value),",");
    StringBuilder sb=new StringBuilder();
    for(int i=1;i<=items.size();i++) {
      // A comma is added only between numbers, so the result never starts or ends with one.
      if(sb.length()>0) sb.append(',');
      sb.append(Caster.toLongValue(Caster.toString(items.getE(i)).trim()));
    }
    return sb.toString();
  }
  /**
   * Ampersands are replaced first, so the entities added for quotes and angle brackets are not
   * escaped a second time. Example: a<"b becomes a&lt;&quot;b.
   */
  private static String escapeHtml(String s) {
    return s.replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;").replace(">","&gt;").replace("'","&#39;");
  }
  /**
   * No function has arguments with defaults, so the supplied default is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex, Object defaultValue) {return defaultValue;}
  /**
   * Keys are interned in a fixed order that call indexes by position. Inserting or removing an
   * entry shifts every later index and breaks those lookups; new keys belong at the end.
   */
  private final void initKeys() {
    keys=new Collection.Key[] {
    KeyImpl.intern("ADMINFLAG"),
    KeyImpl.intern("GAME"),
    KeyImpl.intern("CHECKNO"),
    KeyImpl.intern("CHECKCHAR"),
    KeyImpl.intern("SUSPENDID"),
    KeyImpl.intern("REASON"),
    KeyImpl.intern("UID"),
    KeyImpl.intern("REASON2"),
    KeyImpl.intern("AC"),
    KeyImpl.intern("reason"),
    KeyImpl.intern("msg"),
    KeyImpl.intern("TY7"),
    KeyImpl.intern("action2"),
    KeyImpl.intern("TY8"),
    KeyImpl.intern("action3"),
    KeyImpl.intern("TX8"),
    KeyImpl.intern("action4"),
    KeyImpl.intern("TW8"),
    KeyImpl.intern("action5"),
    KeyImpl.intern("TV8"),
    KeyImpl.intern("TY9"),
    KeyImpl.intern("TY109"),
    KeyImpl.intern("TY11"),
    KeyImpl.intern("TY12"),
    KeyImpl.intern("TY13"),
    KeyImpl.intern("TY14"),
    KeyImpl.intern("TX14"),
    KeyImpl.intern("TY15"),
    KeyImpl.intern("TY16"),
    KeyImpl.intern("TX16"),
    KeyImpl.intern("TY18"),
    KeyImpl.intern("TX18"),
    KeyImpl.intern("TY19"),
    KeyImpl.intern("DS_UC"),
    KeyImpl.intern("CHECKID"),
    KeyImpl.intern("RC"),
    KeyImpl.intern("RANURL"),
    KeyImpl.intern("EASYCOPYTEXT"),
    KeyImpl.intern("NIC"),
    KeyImpl.intern("EMAIL"),
    KeyImpl.intern("ACTIVEFLAG"),
    KeyImpl.intern("LASTACCESS"),
    KeyImpl.intern("FEDID"),
    KeyImpl.intern("APPLICATIONNAME"),
    KeyImpl.intern("ATTACK"),
    KeyImpl.intern("DATETIME"),
    KeyImpl.intern("SOURCE"),
    KeyImpl.intern("LASTIP"),
    KeyImpl.intern("TEMPIP"),
    KeyImpl.intern("TEMPIP1"),
    KeyImpl.intern("TEMPIP2"),
    KeyImpl.intern("TEMPIP3"),
    KeyImpl.intern("TEMPIP4"),
    KeyImpl.intern("LASTCOOKIE"),
    KeyImpl.intern("LASTCOOKIE2"),
    KeyImpl.intern("TEMP1"),
    KeyImpl.intern("TYPENAME"),
    KeyImpl.intern("PLANET"),
    KeyImpl.intern("APPLICATION_SERVER_MAX"),
    KeyImpl.intern("COOKIE"),
    KeyImpl.intern("IP"),
    KeyImpl.intern("SERVER"),
    KeyImpl.intern("NX"),
    KeyImpl.intern("ROWCOUNT"),
    KeyImpl.intern("NUMERICIP"),
    KeyImpl.intern("TOTAL_DURATION"),
    KeyImpl.intern("USERIDLIST"),
    KeyImpl.intern("USERID"),
    KeyImpl.intern("PLAYERSERV"),
    KeyImpl.intern("LASTID")};
  }
}
