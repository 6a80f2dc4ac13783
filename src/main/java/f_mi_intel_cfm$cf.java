/*
 * Renders a player-information page for a web game. It first aborts unless the including request
 * has set IHASRUNFLAG, then writes two script includes and clears a set of working variables. If
 * url.EID is given, it validates the id, loads that user row and applies side effects. These are
 * zeroing an empire that has no planets left, along with its ship rows, and recording an annex
 * invitation when url.VAN is present. It then packs flags and figures into semicolon-separated
 * strings that inline calls pass to browser functions, and may draw a planet-history bar chart.
 * Without url.EID it runs a nickname search from form.NIC and passes the matches to intel(). All
 * working state lives in the variables lookup returned by pc.us(), addressed through the keys
 * array that initKeys fills.
 */
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.conversion.SerializeJSON;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * One request-handling page. Its whole behaviour is in call(); the UDF and thread hooks are empty
 * because the page registers none.
 */
public final class f_mi_intel_cfm$cf extends PageImpl{
  /**
   * Stays an empty array; the constructor assigns it once and nothing else in the class writes it.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned lookup keys indexed by position throughout call(). The array must be filled before
   * call() runs, which the constructor guarantees by calling initKeys first.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  /**
   * initKeys runs before anything else so that keys is never null when call() indexes it. The UDF
   * list is set to an empty array, which matches udfCall and udfDefaultValue having nothing to
   * dispatch.
   */
  public f_mi_intel_cfm$cf(PageSource ps)  {
    initKeys();
    this.imports=new ImportDefintion[0];
    this.udfs=new UDFProperties[0];
    setPageSource(ps);
  }
  /**
   * This getter and the next four return fixed literals that describe the page source. Nothing in
   * the class recomputes them, and their values carry no meaning that call() depends on.
   */
  public final long getVersion(){return -3667992527742311643L;}
  /**
   * Returns a fresh empty array on each call instead of the imports field. Both are empty, so
   * callers see the same contents either way.
   */
  public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
  public final long getSourceLastModified(){return 1587440651528L;}
  public final long getSourceLength(){return 32309L;}
  public final long getCompileTime(){return 1587441694867L;}
  public final int getHash(){return 1135080930;}
  /**
   * Runs top to bottom, writing HTML and script text straight to the response. Each cfoutput
   * region is bracketed by outputStart/outputEnd in try/finally, so the output state is restored
   * even when a write or query throws. Returns null once the whole page has been written.
   */
  public final Object call(PageContext pc) throws Throwable{
    // the page may only be reached through its including page
    if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO" )==0) {
      pc.outputStart();
      try{
        pc.write("Direct access violation");
      } 
      finally {
        pc.outputEnd();
      }
      /*Tag*/
      Abort _tag0=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_mi_intel.cfm:1");
      try{
        _tag0.doStartTag();
        if(_tag0.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      } finally {
        ((PageContextImpl)pc).reuse(_tag0);
      }
    }
    /*Write*/
    pc.outputStart();
    try{
      pc.write("<script src=\"");
      // FDIR is read through the unscoped lookup, so it resolves from whichever scope defines it.
      // It prefixes both script URLs. These includes are emitted before any of the inline script
      // calls written later in the page.
      pc.write(Caster.toString(pc.us().get(keys[0])));
      pc.write("j_gen_var.js?5\"></script><script src=\"");
      pc.write(Caster.toString(pc.us().get(keys[0])));
      pc.write("j_mi_intel.js?12\"></script>");
    } finally {
      pc.outputEnd();
    }
    // JSMSG through JSMSG6 are reset to empty strings. Each of them is later built by appending
    // onto its current value, so this reset makes every build start empty rather than carrying
    // text from an earlier value in the same request.
    pc.write("\r\n");
    /*Set*/
    pc.us().set(keys[1],
          "");
    /*Set*/
    pc.us().set(keys[2],
          "");
    /*Set*/
    pc.us().set(keys[3],
          "");
    /*Set*/
    pc.us().set(keys[4],
          "");
    /*Set*/
    pc.us().set(keys[5],
          "");
    /*Set*/
    pc.us().set(keys[6],
          "");
    // GETEMPRC through USERSONLINE are reset to "". The flag variables are only ever set to 1 (or
    // 2) when their condition holds, so a false condition leaves an empty field in the packed
    // output string instead of a stale value.
    pc.write("\r\n");
    /*Set*/
    pc.us().set(keys[7],
          "");
    /*Set*/
    pc.us().set(keys[8],
          "");
    /*Set*/
    pc.us().set(keys[9],
          "");
    /*Set*/
    pc.us().set(keys[10],
          "");
    /*Set*/
    pc.us().set(keys[11],
          "");
    /*Set*/
    pc.us().set(keys[12],
          "");
    /*Set*/
    pc.us().set(keys[13],
          "");
    /*Set*/
    pc.us().set(keys[14],
          "");
    /*Set*/
    pc.us().set(keys[15],
          "");
    /*Set*/
    pc.us().set(keys[16],
          "");
    /*Set*/
    pc.us().set(keys[17],
          "");
    /*Set*/
    pc.us().set(keys[18],
          "");
    /*Set*/
    pc.us().set(keys[19],
          "");
    /*Set*/
    pc.us().set(keys[20],
          "");
    /*Set*/
    pc.us().set(keys[21],
          "");
    /*Set*/
    pc.us().set(keys[22],
          "");
    /*Set*/
    pc.us().set(keys[23],
          "");
    /*Set*/
    pc.us().set(keys[24],
          "");
    /*Set*/
    pc.us().set(keys[25],
          "");
    /*Set*/
    pc.us().set(keys[26],
          "");
    /*Set*/
    pc.us().set(keys[27],
          "");
    /*Set*/
    pc.us().set(keys[28],
          "");
    /*Set*/
    pc.us().set(keys[29],
          "");
    // PROTECTION_HOUR comes from a dynamically named application variable. For example, a session
    // SERVER of 3 evaluates application.server3_dp. The value is later multiplied by 60 to give a
    // minute count for the protection window.
    pc.write("\r\n");
    /*Set*/
    pc.us().set(keys[30],
          Evaluate.call(
          pc,
          new Object[] {
            "application.server"
                .concat(Caster.toString(pc.sessionScope().get(keys[31])))
                .concat("_dp")
          }));
    // ERRORMSG is cleared here and overwritten only in the url.VAN branch. Elsewhere it is written
    // into the summary string as an empty field.
    pc.write("\r\n");
    /*Set*/
    pc.us().set(keys[32],
          "");
    pc.write("\r\n\r\n");
    {
      /*If*/
      boolean _do=(Operator.compare(pc.urlScope().get(KeyConstants._F),"mi_intel")==0);
      // When url.F is exactly mi_intel, the page title script is emitted before either the
      // single-user view or the search view.
      if(_do){
        pc.write("\r\n");
        /*Write*/
        pc.outputStart();
        try{
          pc.write("<script>inteltitle();</script>");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t\r\n\t\r\n");
      }
    }
    pc.write("\r\n\r\n");
    {
      /*If*/
      boolean _do=(ParameterExists.call(pc, "url.EID"));
      // Splits the page in two: the single-user view when url.EID exists, and the nickname search
      // in the else branch further down.
      if(_do){
        pc.write("\r\n\t");
        {
          /*If*/
          boolean _do2=(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[33])),"NO")==0
              || Operator.ct(pc.urlScope().get(keys[33]),",")
              || Operator.ct(pc.urlScope().get(keys[33]),".")
              || Operator.ct(pc.urlScope().get(keys[33])," "));
          // EID is rejected when IsNumeric reports NO or when it contains a comma, a dot or a
          // space. For example, 12.5 and 1,000 both go to pgnofound, while 42 passes to the
          // lookup. Nothing else on the user path runs for a rejected id.
          if(_do2){
            pc.write("\r\n\t\t");
            /*Write*/
            pc.outputStart();
            try{
              pc.write("<script>pgnofound();</script>");
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
          }
          else{
            pc.write("\r\n\r\n\t\t\r\n\t\t");
            /*Write*/
            pc.outputStart();
            try{
              /*Tag*/
              Query _tag1=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:43");
              try{
                _tag1.hasBody(true);
                /*Attribute*/
                _tag1.setDatasource(pc.us().get(keys[34]));
                /*Attribute*/
                _tag1.setName("getemp");
                // Unless doStartTag answers SKIP_BODY, the body is evaluated into a buffer that
                // becomes the SQL text. The do/while repeats the body only while doAfterBody asks
                // for EVAL_BODY_AGAIN, and doCatch receives any exception thrown while writing it.
                int _doInit = _tag1.doStartTag();
                if(_doInit!=BodyTag.SKIP_BODY){
                  pc.initBody(_tag1,_doInit);
                  try{
                    do{
                      // Loads the target row with two scalar subqueries. annexcount counts users
                      // whose annex column equals EID. annexnic is the nickname of the user this
                      // row's annex column points to, found by joining the user table to itself
                      // under the aliases a and b. EID is written into the text twice.
                      pc.write("\r\n\t\tselect id, nic, race, fedtag,fedid, colonycount, planetcount, empirelvl, power, planetlost, protection, s_battlewin, s_battlelose, s_planetwin, s_planetlose, s_planetfind, s_planetdes, s_outpost, s_planetcount, server , annex, annexhelp, (select count(id) from `user` where annex=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[33])));
                      pc.write(") as annexcount, (select nic from `user` b where b.id=a.annex) as annexnic, p_signup, p_startempire\r\n\t\tfrom `user` a where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[33])));
                      pc.write("\r\n\t\t");
                    }while(_tag1.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable __te){
                    _tag1.doCatch(__te);
                  }
                  finally{
                    // The buffer pushed by initBody is popped only when the body was buffered
                    // (anything but EVAL_BODY_INCLUDE), keeping the body stack balanced. doFinally
                    // runs whatever happened.
                    if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                    _tag1.doFinally();
                  }
                }
                // A SKIP_PAGE answer from the end tag stops the page by throwing a page-scoped
                // Abort. The enclosing finally blocks still return the tag and close the output
                // region.
                if(_tag1.doEndTag()==Tag.SKIP_PAGE){
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl)pc).reuse(_tag1);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\r\n\t");
            {
              /*If*/
              boolean _do3=(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[35])),0)==0);
              // An empty result emits playernotfound. All remaining per-user work sits in the else
              // branch, so nothing below reads GETEMP's first row when there is none.
              if(_do3){
                pc.write("\r\n\t\t");
                /*Write*/
                pc.outputStart();
                try{
                  pc.write("<script>playernotfound();</script>");
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
              }
              else{
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[36]),0)==0
                      && Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[37]),0)>0);
                  // Matches a user who has no planets but still has power. For example,
                  // planetcount 0 with power 350 runs the check below, while planetcount 0 with
                  // power 0 skips it.
                  if(_do4){
                    pc.write("\r\n\t\t\t");
                    /*Script Tag*/
                    CFTag _tag2=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/f_mi_intel.cfm:65");
                    try{
                      _tag2.setAppendix("s_cal_power");
                      _tag2.hasBody(false);
                      _tag2.setDynamicAttribute(null,keys[38],
                          pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID));
                      _tag2.doStartTag();
                      if(_tag2.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    } finally {
                      ((PageContextImpl)pc).reuse(_tag2);
                    }
                    pc.write("\r\n\t\t\t");
                    {
                      /*If*/
                      boolean _do5=(Operator.compare(pc.get(pc.us().getCollection(keys[39]), keys[36]),0)==0);
                      // Reads GETCALPOWER.PLANETCOUNT, which is looked up only after the custom
                      // tag call above. Only a value of zero marks the empire dead and triggers
                      // the cleanup query.
                      if(_do5){
                        pc.write("\r\n\t\t\t\t");
                        /*Set*/
                        pc.us().set(keys[7],
                              "deadempfound");
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();
                        try{
                          /*Tag*/
                          Query _tag3=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:68");
                          try{
                            _tag3.hasBody(true);
                            /*Attribute*/
                            _tag3.setDatasource(pc.us().get(keys[34]));
                            int _doInit = _tag3.doStartTag();
                            if(_doInit!=BodyTag.SKIP_BODY){
                              pc.initBody(_tag3,_doInit);
                              try{
                                do{
                                  // Sets the user's power to 0, then deletes that user's rows from
                                  // two tables whose names are built from the row's own values.
                                  // With id 1234 and server 2, the targets are ship_usero2 and
                                  // ship_user42.
                                  pc.write("update `user` set power=0 where id=");
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)));
                                  pc.write("; delete from ship_usero");
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31])));
                                  pc.write(" where userid=");
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)));
                                  pc.write(";\r\n\t\t\t\tdelete from ship_user");
                                  // Right(id, 1) takes the last character of the id, and the
                                  // server value follows it to complete the table name, so the
                                  // delete goes to the table chosen for that id and server.
                                  pc.writePSQ(Right.call(pc,
                                      Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)),
                                      1));
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31])));
                                  pc.write(" where userid=");
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)));
                                }while(_tag3.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable __te){
                                _tag3.doCatch(__te);
                              }
                              finally{
                                if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                                _tag3.doFinally();
                              }
                            }
                            if(_tag3.doEndTag()==Tag.SKIP_PAGE){
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                          } finally {
                            ((PageContextImpl)pc).reuse(_tag3);
                          }
                        } finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t");
                      }
                    }
                    pc.write("\r\n\t\t");
                  }
                }
                pc.write("\r\n\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(ParameterExists.call(pc, "url.VAN"));
                  // The url.VAN branch handles an annex invitation from the session user to the
                  // viewed user. It first clears ERRORMSG so exactly one outcome code is set by
                  // the chain below.
                  if(_do4){
                    pc.write("\r\n\t\t\t");
                    /*Set*/
                    pc.us().set(keys[32],
                          "");
                    pc.write("\r\n\t\t\t");
                    /*Set*/
                    pc.us().set(keys[40],
                          Operator.multiplyRef(pc.get(pc.us().getCollection(keys[35]), keys[36]),10D));
                    // REQHONOR is the honor required, equal to the target's planet count times 10.
                    // For example, 25 planets require 250 honor.
                    pc.write("\r\n\t\t\t");
                    /*Write*/
                    pc.outputStart();
                    try{
                      /*Tag*/
                      Query _tag4=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:76");
                      try{
                        _tag4.hasBody(true);
                        /*Attribute*/
                        _tag4.setDatasource(pc.us().get(keys[34]));
                        /*Attribute*/
                        _tag4.setName("u");
                        int _doInit = _tag4.doStartTag();
                        if(_doInit!=BodyTag.SKIP_BODY){
                          pc.initBody(_tag4,_doInit);
                          try{
                            do{
                              // LIMIT 0,1 keeps the subquery to a single value, so duplicate
                              // invitation rows cannot make the select fail.
                              pc.write("select honor,(select id from log_annex where userfrom=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[41])));
                              pc.write(" and userto=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(keys[33])));
                              pc.write(" LIMIT 0,1) as log from `user` where id=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[41])));
                            }while(_tag4.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                          }
                          catch(Throwable __te){
                            _tag4.doCatch(__te);
                          }
                          finally{
                            if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                            _tag4.doFinally();
                          }
                        }
                        if(_tag4.doEndTag()==Tag.SKIP_PAGE){
                          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                      } finally {
                        ((PageContextImpl)pc).reuse(_tag4);
                      }
                    } finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t");
                    {
                      /*If*/
                      boolean _do5=(Operator.compare(pc.urlScope().get(keys[33]),pc.sessionScope().get(keys[41]))==0);
                      // Outcomes are checked in this order and the first match wins: a self-invite
                      // gives noVassal, a different server gives differSpeed, too little honor
                      // gives inHonor, an existing log row gives ivRemind, and otherwise the
                      // invitation is inserted and sendIv is set. A self-invite is therefore
                      // reported as noVassal even when honor is also short.
                      if(_do5){
                        pc.write("\r\n\t\t\t\t");
                        /*Set*/
                        pc.us().set(keys[32],
                              "noVassal");
                        pc.write("\r\n\t\t\r\n\t\t\t");
                      }
                      else{
                        /*If*/
                        boolean _do6=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[31]),pc.sessionScope().get(keys[31]))!=0);
                        // Compares the target row's SERVER column with the session's SERVER. Any
                        // mismatch stops the invitation before the honor check runs.
                        if(_do6){
                          pc.write("\r\n\t\t\t\t");
                          /*Set*/
                          pc.us().set(keys[32],
                                "differSpeed");
                          pc.write("\r\n\t\t\t\r\n\t\t\t");
                        }
                        else{
                          /*If*/
                          boolean _do7=(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), keys[42]),pc.us().get(keys[40]))<0);
                          // Strict less-than: with REQHONOR 250, an honor of 200 yields inHonor,
                          // while an honor of exactly 250 passes on to the duplicate check.
                          if(_do7){
                            pc.write("\r\n\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[32],
                                  "inHonor");
                            pc.write("\r\n\t\t\r\n\t\t\t");
                          }
                          else{
                            /*If*/
                            boolean _do8=(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._LOG),"")!=0);
                            // A non-empty u.LOG means an invitation row from this user to the
                            // target already exists. A missing row comes back as an empty value,
                            // which lets the flow reach the insert.
                            if(_do8){
                              pc.write("\r\n\t\t\t\t");
                              /*Set*/
                              pc.us().set(keys[32],
                                    "ivRemind");
                              pc.write("\r\n\t\t\r\n\t\t\t");
                            }
                            else{
                              pc.write("\r\n\t\t\t\t");
                              /*Write*/
                              pc.outputStart();
                              try{
                                /*Tag*/
                                Query _tag5=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:90");
                                try{
                                  _tag5.hasBody(true);
                                  /*Attribute*/
                                  _tag5.setDatasource(pc.us().get(keys[34]));
                                  int _doInit = _tag5.doStartTag();
                                  if(_doInit!=BodyTag.SKIP_BODY){
                                    pc.initBody(_tag5,_doInit);
                                    try{
                                      do{
                                        pc.write("insert into log_annex (userfrom, userto, datetime) values (");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[41])));
                                        pc.write(", ");
                                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[33])));
                                        pc.write(", ");
                                        // Now() is written into the SQL text as its string form
                                        // for the datetime column.
                                        pc.writePSQ(Caster.toString(Now.call(pc)));
                                        pc.write(")");
                                      }while(_tag5.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    catch(Throwable __te){
                                      _tag5.doCatch(__te);
                                    }
                                    finally{
                                      if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                                      _tag5.doFinally();
                                    }
                                  }
                                  if(_tag5.doEndTag()==Tag.SKIP_PAGE){
                                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                  }
                                } finally {
                                  ((PageContextImpl)pc).reuse(_tag5);
                                }
                              } finally {
                                pc.outputEnd();
                              }
                              pc.write("\r\n\t\t\t\t");
                              /*Set*/
                              pc.us().set(keys[32],
                                    "sendIv");
                              pc.write("\r\n\t\t\r\n\t\t\t");
                            }
                          }
                        }
                      }
                    }
                    pc.write("\r\n\t\t");
                  }
                }
                // TEMPMEDAL is set to 1 when more than 100 days have passed since p_signup and
                // s_battlewin exceeds 1000. Both conditions must hold.
                pc.write("\r\n\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(
                        DateDiff.call(pc, "d",
                            Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[43]), pc.getTimeZone()),
                            Now.call(pc)),
                        100)>0
                      && Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[44]),1000)>0);
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[8],
                          ConstantsDouble._1);
                  }
                }
                // TEMPMEDAL2 is set to 1 when more than 60 whole days have passed since
                // p_startempire. DateDiff with "d" counts days.
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(
                        DateDiff.call(pc, "d",
                            Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[45]), pc.getTimeZone()),
                            Now.call(pc)),
                        60)>0);
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[9],
                          ConstantsDouble._1);
                  }
                }
                // TEMPMEDAL3 is set to 1 when power is above 100,000,000. A power of exactly
                // 100,000,000 does not qualify.
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[37]),100000000)>0);
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[10],
                          ConstantsDouble._1);
                  }
                }
                // TEMPMEDAL4 is set to 1 when s_outpost exceeds 100,000.
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[46]),100000)>0);
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[11],
                          ConstantsDouble._1);
                  }
                }
                // TEMPMEDAL5 is set to 1 when the annexcount subquery result exceeds 20.
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[47]),20)>0);
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[12],
                          ConstantsDouble._1);
                  }
                }
                // When application.userwin_<EID> exists, that value and
                // application.userwinlvl_<EID> are copied, and TEMPMEDAL6 is set to 1. Only the
                // userwin_ name is tested before both names are evaluated.
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(IsDefined.call(pc,
                    "application.userwin_".concat(Caster.toString(pc.urlScope().get(keys[33])))));
                  if(_do4){
                    pc.write("\r\n\t\t");
                    /*Set*/
                    pc.us().set(keys[14],
                          Evaluate.call(
                          pc,
                          new Object[] {
                            "application.userwin_".concat(Caster.toString(pc.urlScope().get(keys[33])))
                          }));
                    /*Set*/
                    pc.us().set(keys[16],
                          Evaluate.call(
                          pc,
                          new Object[] {
                            "application.userwinlvl_".concat(Caster.toString(pc.urlScope().get(keys[33])))
                          }));
                    /*Set*/
                    pc.us().set(keys[13],
                          ConstantsDouble._1);
                  }
                }
                // Same lookup, but keyed by the id column of the loaded row rather than the raw
                // url value. It fills USERWINP, USERWINGETID and USERWINGETLVL, the fields placed
                // later in the summary string.
                pc.write("\r\n\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(IsDefined.call(pc,
                    "application.userwin_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)))));
                  if(_do4){
                    /*Set*/
                    pc.us().set(keys[17],
                          ConstantsDouble._1);
                    /*Set*/
                    pc.us().set(keys[23],
                          Evaluate.call(
                          pc,
                          new Object[] {
                            "application.userwin_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)))
                          }));
                    /*Set*/
                    pc.us().set(keys[24],
                          Evaluate.call(
                          pc,
                          new Object[] {
                            "application.userwinlvl_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)))
                          }));
                  }
                }
                pc.write("\r\n\t\t");
                /*Tag*/
                Lock _tag6=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_mi_intel.cfm:105");
                try{
                  _tag6.setName(Caster.toString(pc.applicationScope().get(keys[48])).concat("_useronline"));
                  _tag6.setType("ReadOnly");
                  _tag6.setTimeout("20");
                  _tag6.setId("49300");
                  int _doInit = _tag6.doStartTag();
                  if(_doInit!=BodyTag.SKIP_BODY){
                    pc.initBody(_tag6,_doInit);
                    try{
                      do{
                        pc.write("\r\n\t\t\t");
                        {
                          /*If*/
                          boolean _do4=(Operator.ct(
                              pc.applicationScope().get(keys[49]),
                              ",".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID))).concat(",")));
                          // The id is wrapped in commas before the contains test so it matches
                          // only a whole list entry. For example, ",12," is not found in
                          // ",123,45," but is found in ",7,12,".
                          if(_do4){
                            pc.write("\r\n\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[18],
                                  ConstantsDouble._1);
                            pc.write("\r\n\t\t\t");
                          }
                        }
                        pc.write("\r\n\t\t");
                      }while(_tag6.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable __te){
                      _tag6.doCatch(__te);
                    }
                    finally{
                      if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                      _tag6.doFinally();
                    }
                  }
                  if(_tag6.doEndTag()==Tag.SKIP_PAGE){
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                } finally {
                  ((PageContextImpl)pc).reuse(_tag6);
                }
                pc.write("\r\n\t\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[50]),pc.applicationScope().get(keys[51]))<0);
                  // When planetlost is below application DPTOKEN, the user is treated as under
                  // protection: TEMP1 takes the protection column and two time bounds are derived
                  // from PROTECTION_HOUR.
                  if(_do4){
                    pc.write("\r\n\t\t\t\t");
                    /*Set*/
                    pc.us().set(keys[52],
                          pc.get(pc.us().getCollection(keys[35]), keys[53]));
                    // TEMP2 is the current time moved back PROTECTION_HOUR×60 minutes. The string
                    // "<hours>*60" is evaluated so that, for example, 48 hours becomes -2880
                    // minutes.
                    pc.write("\r\n\t\t\t\t");
                    /*Set*/
                    pc.us().set(keys[54],
                          DateAdd.call(pc, "n",
                              -Caster.toDoubleValue(Evaluate.call(pc, new Object[] {
                                Caster.toString(pc.us().get(keys[30])).concat("*60")
                              })),
                              Now.call(pc)));
                    // TEMP3 is the protection timestamp moved forward by the same
                    // PROTECTION_HOUR×60 minutes. It later feeds the displayed end time and date
                    // after the session TIMEZONE offset is added.
                    pc.write("\r\n\t\t\t\t");
                    /*Set*/
                    pc.us().set(keys[55],
                          DateAdd.call(pc, "n",
                              Caster.toDoubleValue(Evaluate.call(pc, new Object[] {
                                Caster.toString(pc.us().get(keys[30])).concat("*60")
                              })),
                              Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[53]), pc.getTimeZone())));
                    pc.write("\r\n\t\t\t");
                  }
                  else{
                    /*If*/
                    boolean _do5=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[37]),5000.0D)>=0);
                    // These branches test power of at least 5000 and MENULVL of at least 12, but
                    // they emit only whitespace and set no variable.
                    if(!_do5){
                      pc.write("\r\n\t\t\t");
                    }
                    else{
                      /*If*/
                      boolean _do6=(Operator.compare(pc.sessionScope().get(keys[56]),12)>=0);
                      if(_do6){
                        pc.write("\r\n\t\t\t");
                      }
                    }
                  }
                }
                pc.write("\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[57]),"")!=0);
                  // Only users with a non-empty fedid get the federation lookup. The lock name
                  // includes the fedid, so each federation's value is guarded separately.
                  if(_do4){
                    pc.write("\r\n\t\t\t");
                    /*Tag*/
                    Lock _tag5=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_mi_intel.cfm:118");
                    try{
                      _tag5.setName(Caster.toString(pc.applicationScope().get(keys[48]))
                          .concat("_fed_")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[57]))));
                      _tag5.setType("ReadOnly");
                      _tag5.setTimeout("20");
                      _tag5.setId("7030");
                      int _doInit = _tag5.doStartTag();
                      if(_doInit!=BodyTag.SKIP_BODY){
                        pc.initBody(_tag5,_doInit);
                        try{
                          do{
                            pc.write("\r\n\t\t\t\t");
                            {
                              /*If*/
                              boolean _do5=(IsDefined.call(pc,
                                "application.s_getvalue_fed_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[57])))));
                              // When application.s_getvalue_fed_<fedid> exists, GETFEDVAR becomes
                              // 1 and its value is copied into GETFEDVARS. Otherwise both stay
                              // empty.
                              if(_do5){
                                pc.write("\r\n\t\t\t\t\t");
                                /*Set*/
                                pc.us().set(keys[19],
                                      ConstantsDouble._1);
                                pc.write("\r\n\t\t\t\t\t");
                                /*Set*/
                                pc.us().set(keys[25],
                                      Evaluate.call(
                                      pc,
                                      new Object[] {
                                        "application.s_getvalue_fed_".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[57])))
                                      }));
                                pc.write("\r\n\t\t\t\t");
                              }
                            }
                            pc.write("\r\n\t\t\t");
                          }while(_tag5.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable __te){
                          _tag5.doCatch(__te);
                        }
                        finally{
                          if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                          _tag5.doFinally();
                        }
                      }
                      if(_tag5.doEndTag()==Tag.SKIP_PAGE){
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                      }
                    } finally {
                      ((PageContextImpl)pc).reuse(_tag5);
                    }
                    pc.write("\r\n\t\t");
                  }
                }
                pc.write("\r\n    ");
                {
                  /*If*/
                  boolean _do4=(ParameterExists.call(pc, "TEMP1"));
                  // On this page TEMP1 is assigned only in the protection branch above, so this
                  // test selects the version of the summary that carries the protection times.
                  if(_do4){
                    // Builds 41 semicolon-separated fields appended to the empty JSMSG. Field 27
                    // is the protection timestamp as date and time, 28 and 29 are the hours and
                    // minutes from TEMP2 to TEMP1, 32 is the whole part of DPTOKEN minus
                    // planetlost, and 33 and 34 are the end time ("hh:mm tt") and day-month after
                    // the TIMEZONE minutes are added.
                    pc.write("\r\n    ");
                    /*Set*/
                    pc.us().set(keys[1],
                          Caster.toString(pc.us().get(keys[1]))
                          .concat(Caster.toString(pc.us().get(keys[7]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[32]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[58]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[8]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[9]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[10]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[11]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[12]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[13]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[14]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[16]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[15]))).concat(";")
                          .concat(Caster.toString(pc.urlScope().get(keys[33]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[41]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[57]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[59]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[60]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[17]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[23]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[24]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[61]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[50]))).concat(";")
                          .concat(Caster.toString(pc.applicationScope().get(keys[51]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[18]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[31]))).concat(";")
                          .concat(DateFormat.call(pc, pc.us().get(keys[52]), "yyyy-mm-dd")).concat(" ")
                          .concat(TimeFormat.call(pc, pc.us().get(keys[52]), "HH:mm:ss")).concat(";")
                          .concat(Caster.toString(Caster.toRef(DateDiff.call(pc, "h",
                              Caster.toDate(pc.us().get(keys[54]), pc.getTimeZone()),
                              Caster.toDate(pc.us().get(keys[52]), pc.getTimeZone()))))).concat(";")
                          .concat(Caster.toString(Caster.toRef(DateDiff.call(pc, "n",
                              Caster.toDate(pc.us().get(keys[54]), pc.getTimeZone()),
                              Caster.toDate(pc.us().get(keys[52]), pc.getTimeZone()))))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[37]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[56]))).concat(";")
                          .concat(Caster.toString(Caster.toRef(Fix.call(pc,
                              Caster.toDoubleValue(Operator.minusRef(pc.applicationScope().get(keys[51]),
                                  pc.get(pc.us().getCollection(keys[35]), keys[50]))))))).concat(";")
                          .concat(TimeFormat.call(pc,
                              DateAdd.call(pc, "n",
                                  Caster.toDoubleValue(pc.sessionScope().get(keys[62])),
                                  Caster.toDate(pc.us().get(keys[55]), pc.getTimeZone())),
                              "hh:mm tt")).concat(";")
                          .concat(DateFormat.call(pc,
                              DateAdd.call(pc, "n",
                                  Caster.toDoubleValue(pc.sessionScope().get(keys[62])),
                                  Caster.toDate(pc.us().get(keys[55]), pc.getTimeZone())),
                              "dd mmm")).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[19]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[25]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[63]))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[36]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[64]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[65]))).concat(";")
                          .concat(Caster.toString(pc.applicationScope().get(keys[66]))));
                    pc.write("\r\n\r\n\r\n    ");
                  }
                  else{
                    // The same record without protection data. Fields 27–29, 33 and 34 are empty
                    // strings, so every later field keeps its position and the browser side can
                    // read both versions by the same index.
                    pc.write("\r\n    ");
                    /*Set*/
                    pc.us().set(keys[1],
                          Caster.toString(pc.us().get(keys[1]))
                          .concat(Caster.toString(pc.us().get(keys[7]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[32]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[58]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[8]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[9]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[10]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[11]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[12]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[13]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[14]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[16]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[15]))).concat(";")
                          .concat(Caster.toString(pc.urlScope().get(keys[33]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[41]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[57]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[59]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[60]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[17]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[23]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[24]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[61]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[50]))).concat(";")
                          .concat(Caster.toString(pc.applicationScope().get(keys[51]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[18]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[31]))).concat(";")
                          .concat("").concat(";")
                          .concat("").concat(";")
                          .concat("").concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[37]))).concat(";")
                          .concat(Caster.toString(pc.sessionScope().get(keys[56]))).concat(";")
                          .concat(Caster.toString(Caster.toRef(Fix.call(pc,
                              Caster.toDoubleValue(Operator.minusRef(pc.applicationScope().get(keys[51]),
                                  pc.get(pc.us().getCollection(keys[35]), keys[50]))))))).concat(";")
                          .concat("").concat(";")
                          .concat("").concat(";")
                          .concat(Caster.toString(pc.us().get(keys[19]))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[25]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[63]))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[36]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[64]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[65]))).concat(";")
                          .concat(Caster.toString(pc.applicationScope().get(keys[66]))));
                    pc.write("\r\n    \t\t");
                  }
                }
                pc.write("\r\n\r\n\t");
                /*Write*/
                pc.outputStart();
                try{
                  // The packed summary goes inside a single-quoted script string argument to
                  // intelsum. The browser side receives it as one string and splits it on the
                  // semicolons.
                  pc.write("<script>intelsum('");
                  pc.write(Caster.toString(pc.us().get(keys[1])));
                  pc.write("');</script>");
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\r\n\t\t\r\n\t\t\r\n\t\t");
                {
                  /*If*/
                  boolean _do4=(Operator.compare(pc.sessionScope().get(keys[56]),12)>=0);
                  // A session MENULVL of 12 or more unlocks the planet-history chart and the
                  // extended record passed to emprecord. Lower levels stop after intelsum.
                  if(_do4){
                    pc.write("\r\n\t\t\t");
                    {
                      /*If*/
                      boolean _do5=(Operator.compare(IsDefined.call(pc,
                              "application.server".concat(Caster.toString(pc.sessionScope().get(keys[31]))).concat("_tournament_start")),
                            "NO")==0
                          && Operator.compare(
                            DateDiff.call(pc, "d",
                                Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[43]), pc.getTimeZone()),
                                Now.call(pc)),
                            2)>0
                          && Operator.compare(IsDefined.call(pc,
                              "application.server".concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31]))).concat("_tournament_start")),
                            "NO")==0);
                      // The chart is drawn only when neither the session's server nor the target's
                      // server has a _tournament_start application variable and the target signed
                      // up more than 2 days ago.
                      if(_do5){
                        pc.write("\r\n\t\t\t\t");
                        /*Write*/
                        pc.outputStart();
                        try{
                          /*Tag*/
                          Query _tag5=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:471");
                          try{
                            _tag5.hasBody(true);
                            /*Attribute*/
                            _tag5.setDatasource(pc.us().get(keys[34]));
                            /*Attribute*/
                            _tag5.setName("c2");
                            int _doInit = _tag5.doStartTag();
                            if(_doInit!=BodyTag.SKIP_BODY){
                              pc.initBody(_tag5,_doInit);
                              try{
                                do{
                                  // Grouping by datetime, ordering newest first and limiting to 16
                                  // keeps at most the 16 most recent distinct timestamps.
                                  pc.write("select datetime,planet from user_chart");
                                  pc.writePSQ(Right.call(pc,
                                      Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)),
                                      1));
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[31])));
                                  pc.write(" where userid=");
                                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[35]), KeyConstants._ID)));
                                  pc.write(" group by datetime order by datetime desc, id asc LIMIT 0,16");
                                }while(_tag5.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable __te){
                                _tag5.doCatch(__te);
                              }
                              finally{
                                if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                                _tag5.doFinally();
                              }
                            }
                            if(_tag5.doEndTag()==Tag.SKIP_PAGE){
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                          } finally {
                            ((PageContextImpl)pc).reuse(_tag5);
                          }
                        } finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\r\n        ");
                        /*Write*/
                        pc.outputStart();
                        try{
                          /*Tag*/
                          Query _tag7=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:473");
                          try{
                            _tag7.hasBody(true);
                            /*Attribute*/
                            _tag7.setName("c");
                            /*Attribute*/
                            _tag7.setDbtype("query");
                            int _doInit = _tag7.doStartTag();
                            if(_doInit!=BodyTag.SKIP_BODY){
                              pc.initBody(_tag7,_doInit);
                              try{
                                do{
                                  pc.write("\r\n          SELECT * FROM c2 ORDER BY datetime ASC\r\n        ");
                                }while(_tag7.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable __te){
                                _tag7.doCatch(__te);
                              }
                              finally{
                                if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                                _tag7.doFinally();
                              }
                            }
                            if(_tag7.doEndTag()==Tag.SKIP_PAGE){
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                          } finally {
                            ((PageContextImpl)pc).reuse(_tag7);
                          }
                        } finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\t\t\t\t");
                        {
                          /*If*/
                          boolean _do6=(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._C)),1)>0);
                          // At least two rows are needed, because the chart draws connecting
                          // segments between consecutive points.
                          if(_do6){
                            pc.write("\r\n\t\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[67],
                                  ConstantsDouble._0);
                            pc.write("\r\n\t\t\t\t\t");
                            /*Loop*/
                            // highest planet count of the chart rows
                            lucee.runtime.type.Query _loopqq1 = pc.getQuery("c");
                            // The loop records the query's current row so it can be restored
                            // afterwards. addQuery puts the query in front of the unscoped lookup,
                            // which makes an unscoped PLANET read the current row's column.
                            int _loopid1 = pc.getId();
                            int _loopcc1 = _loopqq1.getCurrentrow(_loopid1);
                            if(_loopqq1.getRecordcount()>0) {
                              int _loopi1=1;
                              lucee.runtime.util.NumberIterator _loopit1=
                                NumberIterator.load(_loopi1,_loopqq1.getRecordcount());
                              pc.us().addQuery(_loopqq1);
                              int _lastmovedto1=_loopi1-1;
                              try{
                                while(_loopit1.isValid(_lastmovedto1+1)) {
                                  // go() moves to the iterator's row for this request id. A false
                                  // return ends the loop early.
                                  if(_loopqq1.go(_lastmovedto1=_loopit1.current(), _loopid1)) {
                                    {
                                      /*If*/
                                      boolean _do7=(Operator.compare(pc.us().get(keys[68]),pc.us().get(keys[67]))>0);
                                      if(_do7){
                                        /*Set*/
                                        pc.us().set(keys[67],
                                              pc.us().get(keys[68]));
                                      }
                                    }
                                  }
                                  else break;
                                }
                              }
                              finally {
                                // In finally, the row pointer is restored, the query is removed
                                // from the lookup and the iterator is released. An exception
                                // inside the loop therefore cannot leave PLANET resolving to the
                                // query.
                                _loopqq1.go(_loopcc1, _loopid1);
                                pc.us().removeQuery();
                                lucee.runtime.util.NumberIterator.release(_loopit1);
                              }
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            {
                              /*If*/
                              boolean _do7=(true);
                              if(_do7){
                                // scale of the chart, chosen from the highest planet count
                                /*If*/
                                boolean _do8=(Operator.compare(pc.us().get(keys[67]),10000000)>0);
                                // Worked examples of the scale chosen from the highest planet
                                // count: 12,000,000 gives 30,000,000; 300,000 gives 500,000;
                                // 50,000 gives 100,000; 5,000 gives 10,000.
                                if(_do8){
                                  /*Set*/
                                  pc.us().set(keys[69],
                                        Caster.toDouble(30000000D));
                                }
                                else{
                                  /*If*/
                                  boolean _do9=(Operator.compare(pc.us().get(keys[67]),1100000)>0);
                                  // Between 1,100,000 and 10,000,000: values below 2,100,000 use
                                  // 2,000,000 (1,500,000 → 2,000,000), and higher values use
                                  // 10,000,000 (3,000,000 → 10,000,000).
                                  if(_do9){
                                    /*If*/
                                    boolean _do10=(Operator.compare(pc.us().get(keys[67]),2100000)>=0);
                                    if(!_do10){
                                      /*Set*/
                                      pc.us().set(keys[69],
                                            Caster.toDouble(2000000D));
                                    }
                                    else{
                                      /*Set*/
                                      pc.us().set(keys[69],
                                            Caster.toDouble(10000000D));
                                    }
                                  }
                                  else{
                                    /*If*/
                                    boolean _do11=(Operator.compare(pc.us().get(keys[67]),110000)>0);
                                    // Between 110,000 and 1,100,000 the scale steps up through
                                    // four bands: 200,000 → 250,000; 400,000 → 500,000; 600,000 →
                                    // 750,000; 900,000 → 1,000,000.
                                    if(_do11){
                                      /*If*/
                                      boolean _do12=(Operator.compare(pc.us().get(keys[67]),260000)>=0);
                                      if(!_do12){
                                        /*Set*/
                                        pc.us().set(keys[69],
                                              Caster.toDouble(250000D));
                                      }
                                      else{
                                        /*If*/
                                        boolean _do13=(Operator.compare(pc.us().get(keys[67]),510000)>=0);
                                        if(!_do13){
                                          /*Set*/
                                          pc.us().set(keys[69],
                                                Caster.toDouble(500000D));
                                        }
                                        else{
                                          /*If*/
                                          boolean _do14=(Operator.compare(pc.us().get(keys[67]),760000)>=0);
                                          if(!_do14){
                                            /*Set*/
                                            pc.us().set(keys[69],
                                                  Caster.toDouble(750000D));
                                          }
                                          else{
                                            /*Set*/
                                            pc.us().set(keys[69],
                                                  Caster.toDouble(1000000D));
                                          }
                                        }
                                      }
                                    }
                                    else{
                                      /*If*/
                                      boolean _do15=(Operator.compare(pc.us().get(keys[67]),11000)>0);
                                      // Above 11,000 and up to 110,000 the scale is 100,000. At
                                      // 11,000 or below it is 10,000.
                                      if(_do15){
                                        /*If*/
                                        boolean _do16=(Operator.compare(pc.us().get(keys[67]),500000)>0);
                                        if(_do16){
                                          /*Set*/
                                          pc.us().set(keys[69],
                                                Caster.toDouble(500000D));
                                        }
                                        else{
                                          /*Set*/
                                          pc.us().set(keys[69],
                                                Caster.toDouble(100000D));
                                        }
                                      }
                                      else{
                                        /*Set*/
                                        pc.us().set(keys[69],
                                              Caster.toDouble(10000D));
                                      }
                                    }
                                  }
                                }
                                /*Set*/
                                pc.us().set(keys[70],
                                      Operator.minusRef(
                                        Caster.toRef(Ceiling.call(pc,
                                          Caster.toDoubleValue(Operator.multiplyRef(
                                            Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._C), keys[68]),pc.us().get(keys[69])),
                                            100D)))),
                                        10D));
                                // Just before this, CHEIGHTP was seeded from the first row:
                                // ceil(planet ÷ scale × 100) − 10, so 40,000 on a 100,000 scale
                                // gives 30. The table background image name ends in the scale
                                // number, and a 40-pixel spacer cell opens the row.
                                WriteOutput.call(pc,
                                    "<table cellspacing=0 cellpadding=0><tr><td align=right class=fs><table cellspacing=0 cellpadding=0 background="
                                    .concat(Caster.toString(pc.us().get(keys[71])))
                                    .concat("b_c")
                                    .concat(Caster.toString(pc.us().get(keys[69])))
                                    .concat(".gif width=230><tr valign=bottom height=101><td><img src=")
                                    .concat(Caster.toString(pc.us().get(keys[71])))
                                    .concat("sp_.gif width=40></td>"));
                              }
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            /*Loop*/
                            lucee.runtime.type.Query _loopqq2 = pc.getQuery("c");
                            int _loopid2 = pc.getId();
                            int _loopcc2 = _loopqq2.getCurrentrow(_loopid2);
                            if(_loopqq2.getRecordcount()>0) {
                              int _loopi2=1;
                              lucee.runtime.util.NumberIterator _loopit2=
                                NumberIterator.load(_loopi2,_loopqq2.getRecordcount());
                              pc.us().addQuery(_loopqq2);
                              int _lastmovedto2=_loopi2-1;
                              try{
                                while(_loopit2.isValid(_lastmovedto2+1)) {
                                  if(_loopqq2.go(_lastmovedto2=_loopit2.current(), _loopid2)) {
                                    pc.write("\r\n\t\t\t\t\t");
                                    {
                                      /*If*/
                                      boolean _do7=(Operator.compare(pc.us().get(KeyConstants._CURRENTROW),1)>0
                                          && Operator.compare(pc.us().get(KeyConstants._CURRENTROW),15)<=0);
                                      // Rows 2 to 15 draw a horizontal tick at the previous height
                                      // plus a vertical connector to the current height. Row 16,
                                      // when present, draws nothing here and only updates
                                      // CHEIGHTP.
                                      if(_do7){
                                        /*Set*/
                                        pc.us().set(keys[72],
                                              Operator.minusRef(
                                                Caster.toRef(Ceiling.call(pc,
                                                  Caster.toDoubleValue(Operator.multiplyRef(
                                                    Operator.divRef(pc.us().get(keys[68]),pc.us().get(keys[69])),
                                                    100D)))),
                                                10D));
                                        /*If*/
                                        boolean _do8=(Operator.compare(pc.us().get(keys[72]),0)<0);
                                        // Negative heights, which occur when a row's count is
                                        // under a tenth of the scale, are raised to 0 so no image
                                        // gets a negative height.
                                        if(_do8){
                                          /*Set*/
                                          pc.us().set(keys[72],
                                                ConstantsDouble._0);
                                        }
                                        {
                                          /*If*/
                                          boolean _do9=(Operator.compare(pc.us().get(keys[70]),pc.us().get(keys[72]))>=0);
                                          // The connector spans the gap between the two heights
                                          // plus 2 pixels and sits on the lower one. For example,
                                          // a previous height of 30 and a current height of 35
                                          // give a connector 7 high on a 30-pixel spacer.
                                          if(_do9){
                                            /*Set*/
                                            pc.us().set(keys[73],
                                                  Operator.plusRef(
                                                    Operator.minusRef(pc.us().get(keys[70]),pc.us().get(keys[72])),
                                                    2D));
                                            /*Set*/
                                            pc.us().set(keys[74],
                                                  pc.us().get(keys[72]));
                                          }
                                          else{
                                            /*Set*/
                                            pc.us().set(keys[73],
                                                  Operator.plusRef(
                                                    Operator.minusRef(pc.us().get(keys[72]),pc.us().get(keys[70])),
                                                    2D));
                                            /*Set*/
                                            pc.us().set(keys[74],
                                                  pc.us().get(keys[70]));
                                          }
                                        }
                                        // Two cells are written per point: a 10-pixel-wide tick
                                        // lifted by a spacer of the previous height, then a
                                        // 2-pixel-wide connector lifted by the lower height.
                                        WriteOutput.call(pc,
                                            "<td><img src="
                                            .concat(Caster.toString(pc.us().get(keys[71])))
                                            .concat("nicehit.gif width=10 height=2><br><img src=")
                                            .concat(Caster.toString(pc.us().get(keys[71])))
                                            .concat("sp_.gif width=2 height=")
                                            .concat(Caster.toString(pc.us().get(keys[70])))
                                            .concat("></td><td><img src=")
                                            .concat(Caster.toString(pc.us().get(keys[71])))
                                            .concat("nicehit.gif width=2 height=")
                                            .concat(Caster.toString(pc.us().get(keys[73])))
                                            .concat("><br><img src=")
                                            .concat(Caster.toString(pc.us().get(keys[71])))
                                            .concat("sp_.gif width=2 height=")
                                            .concat(Caster.toString(pc.us().get(keys[74])))
                                            .concat("></td>"));
                                      }
                                      else{
                                        /*If*/
                                        boolean _do10=(Operator.compare(pc.us().get(KeyConstants._CURRENTROW),1)==0);
                                        // The first row has no predecessor, so it writes only a
                                        // 2-pixel mark at its own clamped height. That height also
                                        // replaces the unclamped seed value in CHEIGHTP.
                                        if(_do10){
                                          /*Set*/
                                          pc.us().set(keys[72],
                                                Operator.minusRef(
                                                  Caster.toRef(Ceiling.call(pc,
                                                    Caster.toDoubleValue(Operator.multiplyRef(
                                                      Operator.divRef(pc.us().get(keys[68]),pc.us().get(keys[69])),
                                                      100D)))),
                                                  10D));
                                          /*If*/
                                          boolean _do11=(Operator.compare(pc.us().get(keys[72]),0)<0);
                                          if(_do11){
                                            /*Set*/
                                            pc.us().set(keys[72],
                                                  ConstantsDouble._0);
                                          }
                                          /*Set*/
                                          pc.us().set(keys[74],
                                                pc.us().get(keys[72]));
                                          /*Set*/
                                          pc.us().set(keys[73],
                                                ConstantsDouble._2);
                                          WriteOutput.call(pc,
                                              "<td><img src="
                                              .concat(Caster.toString(pc.us().get(keys[71])))
                                              .concat("nicehit.gif width=2 height=")
                                              .concat(Caster.toString(pc.us().get(keys[73])))
                                              .concat("><br><img src=")
                                              .concat(Caster.toString(pc.us().get(keys[71])))
                                              .concat("sp_.gif width=2 height=")
                                              .concat(Caster.toString(pc.us().get(keys[74])))
                                              .concat("></td>"));
                                        }
                                      }
                                    }
                                    /*Set*/
                                    pc.us().set(keys[70],
                                          pc.us().get(keys[72]));
                                    // CHEIGHTP takes this row's height on every row, including row
                                    // 16. It ends holding the newest point's height even though
                                    // that row drew no cells.
                                    pc.write("\r\n\t\t\t\t\t");
                                  }
                                  else break;
                                }
                              }
                              finally {
                                _loopqq2.go(_loopcc2, _loopid2);
                                pc.us().removeQuery();
                                lucee.runtime.util.NumberIterator.release(_loopit2);
                              }
                            }
                            // JSMSG3 receives the final carried height, which is passed to
                            // maxplanetcal to draw the closing tick.
                            pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[3],
                                  Caster.toString(pc.us().get(keys[3]))
                                  .concat(Caster.toString(pc.us().get(keys[70]))));
                            pc.write("\r\n\t\t\t\t\t\t\t\r\n\r\n\t\t\t\t\t");
                            /*Write*/
                            pc.outputStart();
                            try{
                              // The inline maxplanetcal turns the argument into an array by
                              // replacing every semicolon with quote-comma-quote and evaluating
                              // the result. It uses element 0 as the height, writes the last tick
                              // and closes the chart tables with a caption.
                              pc.write("\r\n\t\t\t\t\t\t<script>\r\n\t\t\t\t\t\t\tmaxplanetcal('");
                              pc.write(Caster.toString(pc.us().get(keys[3])));
                              pc.write("');\r\n\t\t\t\t\t\t\tfunction maxplanetcal(calpart)\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tiout2='';\r\n\t\t\t\t\t\t\t\tcalpart=\"['\"+calpart.replace(/;/g, \"','\")+\"']\";\r\n\t\t\t\t\t\t\t\tcalpart=eval(calpart);\r\n\r\n\t\t\t\t\t\t\t\tcHeightP=calpart[0]\r\n\r\n\t\t\t\t\t\t\t\tiout2='<td><img src='+idir+'nicehit.gif width=10 height=2><br><img src='+idir+'sp_.gif width=2 height='+cHeightP+'></td><Td width=100%></td></tr><tr><td colspan=99><img src='+idir+'sp_.gif height=11></td></tr></table><img src='+idir+'sp_.gif height=1><br><font class=cn>");
                              // The caption text is taken from application.langc322_ followed by
                              // the value of XW, which is resolved through the unscoped lookup and
                              // is not assigned on this page.
                              pc.write(Caster.toString(
                                  Evaluate.call(
                                    pc,
                                    new Object[] {
                                      "application.langc322_".concat(Caster.toString(pc.us().get(keys[75])))
                                    })));
                              pc.write("</font>  </td></tr></table>';\r\n\r\n\t\t\t\t\t\t\t\tdocument.write(iout2);\r\n\r\n\t\t\t\t\t\t\t}\r\n\r\n\t\t\t\t\t\t</script>\r\n\t\t\t\t\t");
                            } finally {
                              pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t");
                          }
                        }
                        pc.write("\r\n\t\t\t");
                      }
                    }
                    pc.write("\r\n\r\n\t\t\t");
                    {
                      /*If*/
                      boolean _do5=(Operator.compare(pc.applicationScope().get(keys[66]),"GC")==0);
                      // The label for the planet count depends on application SERVER_TYPE:
                      // Colonies when it equals GC, Planets otherwise. It fills one field of the
                      // extended record.
                      if(_do5){
                        pc.write("\r\n\t\t\t\t");
                        /*Set*/
                        pc.us().set(keys[76],
                              "Colonies");
                        pc.write("\r\n\t\t\t");
                      }
                      else{
                        pc.write("\r\n\t\t\t\t");
                        /*Set*/
                        pc.us().set(keys[76],
                              "Planets");
                        pc.write("\r\n\t\t\t");
                      }
                    }
                    pc.write("\r\n\t\t\t");
                    {
                      /*If*/
                      boolean _do5=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[46]),1000000)>0);
                      // Large outpost counts are reduced to whole millions or whole thousands. For
                      // example, 2,500,000 sets GETEMPS_OUTPOSTBIL to 2, and 45,600 sets
                      // GETEMPS_OUTPOSTMIL to 45. Whichever one is not set stays empty.
                      if(_do5){
                        pc.write("\r\n\t\t\t\t");
                        /*Set*/
                        pc.us().set(keys[26],
                              Caster.toRef(Fix.call(pc,
                                Caster.toDoubleValue(Operator.divRef(
                                  pc.get(pc.us().getCollection(keys[35]), keys[46]),
                                  Caster.toDouble(1000000D))))));
                        pc.write("\r\n\t\t\t");
                      }
                      else{
                        /*If*/
                        boolean _do6=(Operator.compare(pc.get(pc.us().getCollection(keys[35]), keys[46]),1000)>0);
                        if(_do6){
                          pc.write("\r\n\t\t\t\t");
                          /*Set*/
                          pc.us().set(keys[27],
                                Caster.toRef(Fix.call(pc,
                                  Caster.toDoubleValue(Operator.divRef(
                                    pc.get(pc.us().getCollection(keys[35]), keys[46]),
                                    Caster.toDouble(1000D))))));
                          pc.write("\r\n\t\t\t");
                        }
                      }
                    }
                    // Builds 17 semicolon-separated fields for emprecord: signup and start dates
                    // as JSON, the days since each, battle and planet statistics, the label, the
                    // raw and shortened outpost counts, annexcount, and planet wins and losses.
                    // Number fields are formatted with the mask and then trimmed.
                    pc.write("\r\n\r\n\t\t\t");
                    /*Set*/
                    pc.us().set(keys[4],
                          Caster.toString(pc.us().get(keys[4]))
                          .concat(SerializeJSON.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[43]))).concat(";")
                          .concat(Caster.toString(Caster.toRef(DateDiff.call(pc, "d",
                              Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[43]), pc.getTimeZone()),
                              Now.call(pc))))).concat(";")
                          .concat(SerializeJSON.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[45]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[77]))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[44]))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[78]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Caster.toString(pc.us().get(keys[76]))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[79]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[80]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Caster.toString(pc.get(pc.us().getCollection(keys[35]), keys[46]))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.us().get(keys[26]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.us().get(keys[27]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Caster.toString(Caster.toRef(DateDiff.call(pc, "d",
                              Caster.toDate(pc.get(pc.us().getCollection(keys[35]), keys[45]), pc.getTimeZone()),
                              Now.call(pc))))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[81]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[47]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[82]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                          .concat(Trim.call(pc,
                              NumberFormat.call(pc, pc.get(pc.us().getCollection(keys[35]), keys[83]), "_,_,_,_,_,_,_,_,_,_"))));
                    pc.write("\r\n\r\n      ");
                    /*Write*/
                    pc.outputStart();
                    try{
                      // Like intelsum, emprecord receives the packed record inside a single-quoted
                      // script string.
                      pc.write("<script>emprecord('");
                      pc.write(Caster.toString(pc.us().get(keys[4])));
                      pc.write("');</script>");
                    } finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\r\n\r\n\t\t\r\n\r\n\t\t\t\r\n\t\t");
                  }
                }
                pc.write("\r\n\t");
              }
            }
            pc.write("\r\n");
          }
        }
        pc.write("\r\n\t");
        /*Write*/
        pc.outputStart();
        try{
          // This closing table markup is written whenever url.EID exists, whether the id was
          // rejected, not found or fully shown.
          pc.write("</td></tr></table>");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\r\n");
      }
      else{
        // The search view. ERRORMSG2 holds a validation code and FORMNIC records that a search was
        // submitted; both start empty.
        pc.write("\r\n");
        /*Set*/
        pc.us().set(keys[84],
              "");
        /*Set*/
        pc.us().set(keys[85],
              "");
        pc.write("\r\n");
        pc.write("\r\n\r\n");
        {
          /*If*/
          boolean _do1=(ParameterExists.call(pc, "form.NIC"));
          // form.NIC marks a submitted search. FORMNIC becomes 1, so the summary tells the browser
          // a search was attempted even if it fails validation.
          if(_do1){
            pc.write("\r\n\t");
            /*Set*/
            pc.us().set(keys[85],
                  ConstantsDouble._1);
            // The field is trimmed in the form scope itself, so the length check, the character
            // checks and both query parameters all see the trimmed value.
            pc.write("\r\n\t");
            /*Set*/
            pc.formScope().set(keys[61],
                  Trim.call(pc, Caster.toString(pc.formScope().get(keys[61]))));
            pc.write("\r\n\t");
            {
              /*If*/
              boolean _do2=(Operator.compare(Len.call(pc, pc.formScope().get(keys[61])),3)<0);
              // Fewer than 3 characters gives name2short. For example, "ab" is rejected while
              // "abc" goes on to the character checks.
              if(_do2){
                pc.write("\r\n\t\t");
                /*Set*/
                pc.us().set(keys[84],
                      "name2short");
                pc.write("\r\n\t\t\r\n\t");
              }
              else{
                /*If*/
                boolean _do3=(Operator.ct(pc.formScope().get(keys[61])," ")
                    || Operator.ct(pc.formScope().get(keys[61]),"%20")
                    || Operator.ct(pc.formScope().get(keys[61]),"'")
                    || Operator.ct(pc.formScope().get(keys[61]),";")
                    || Operator.ct(pc.formScope().get(keys[61]),"--")
                    || Operator.ct(pc.formScope().get(keys[61]),"\"")
                    || Operator.ct(URLDecode.call(pc, Caster.toString(pc.formScope().get(keys[61]))),"%")
                    || Operator.ct(pc.formScope().get(keys[61]),"%25"));
                // Any space, %20, single quote, semicolon, double dash, double quote, literal %25,
                // or a % that appears after URL-decoding gives Invalidname.
                if(_do3){
                  pc.write("\r\n\t\t");
                  /*Set*/
                  pc.us().set(keys[84],
                        "Invalidname");
                  pc.write("\r\n\t\t\r\n\t");
                }
              }
            }
            pc.write("\r\n\r\n\t");
            {
              /*If*/
              boolean _do2=(Operator.compare(Len.call(pc, pc.us().get(keys[84])),0)<=0);
              // The search runs only when no error code was set. After a validation error
              // GETEMPRECORDCOUNT stays empty and no rows are listed.
              if(!_do2){
                pc.write("\r\n\r\n\t");
              }
              else{
                pc.write("\r\n\r\n\t\t");
                /*Write*/
                pc.outputStart();
                try{
                  /*Tag*/
                  Query _tag1=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_intel.cfm:700");
                  try{
                    _tag1.hasBody(true);
                    /*Attribute*/
                    _tag1.setDatasource(pc.us().get(keys[34]));
                    /*Attribute*/
                    _tag1.setName("getemp");
                    int _doInit = _tag1.doStartTag();
                    if(_doInit!=BodyTag.SKIP_BODY){
                      pc.initBody(_tag1,_doInit);
                      try{
                        do{
                          // Matches nicknames that contain the term or equal it exactly, on the
                          // session's server only, keeps the 20 most powerful, and orders them by
                          // power descending.
                          pc.write("select id, nic, fedtag,fedid, race, planetcount, power, planetlost from `user` where (nic like ");
                          /*Tag*/
                          QueryParam _tag2=(QueryParam) ((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/f_mi_intel.cfm:700");
                          try{
                            // Both values are bound as varchar parameters. The first is wrapped in
                            // % on each side so LIKE matches the term anywhere in the nickname.
                            _tag2.setValue("%".concat(Caster.toString(pc.formScope().get(keys[61]))).concat("%"));
                            _tag2.setCfsqltype("cf_sql_varchar");
                            _tag2.doStartTag();
                            if(_tag2.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                          } finally {
                            ((PageContextImpl)pc).reuse(_tag2);
                          }
                          pc.write(" or nic=");
                          /*Tag*/
                          QueryParam _tag3=(QueryParam) ((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/f_mi_intel.cfm:700");
                          try{
                            _tag3.setValue(Caster.toString(pc.formScope().get(keys[61])));
                            _tag3.setCfsqltype("cf_sql_varchar");
                            _tag3.doStartTag();
                            if(_tag3.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                          } finally {
                            ((PageContextImpl)pc).reuse(_tag3);
                          }
                          pc.write(") and server=");
                          // The session SERVER value is written into the SQL text itself rather
                          // than bound as a parameter.
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[31])));
                          pc.write(" order by power desc LIMIT 0,20");
                        }while(_tag1.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                      }
                      catch(Throwable __te){
                        _tag1.doCatch(__te);
                      }
                      finally{
                        if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                        _tag1.doFinally();
                      }
                    }
                    if(_tag1.doEndTag()==Tag.SKIP_PAGE){
                      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                  } finally {
                    ((PageContextImpl)pc).reuse(_tag1);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\r\n\t\t");
                {
                  /*If*/
                  boolean _do3=(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[35])),0)==0);
                  // GETEMPRECORDCOUNT is 1 for no matches and 2 for one or more. It is a status
                  // code, not a row count.
                  if(_do3){
                    pc.write("\r\n\t\t\t");
                    /*Set*/
                    pc.us().set(keys[28],
                          ConstantsDouble._1);
                    pc.write("\r\n\t\t");
                  }
                  else{
                    pc.write("\r\n\t\t\t");
                    /*Set*/
                    pc.us().set(keys[28],
                          ConstantsDouble._2);
                    pc.write("\r\n\t\t\t");
                    /*Loop*/
                    lucee.runtime.type.Query _loopqq1 = pc.getQuery("getemp");
                    int _loopid1 = pc.getId();
                    int _loopcc1 = _loopqq1.getCurrentrow(_loopid1);
                    if(_loopqq1.getRecordcount()>0) {
                      int _loopi1=1;
                      lucee.runtime.util.NumberIterator _loopit1=
                        NumberIterator.load(_loopi1,_loopqq1.getRecordcount());
                      pc.us().addQuery(_loopqq1);
                      int _lastmovedto1=_loopi1-1;
                      try{
                        while(_loopit1.isValid(_lastmovedto1+1)) {
                          if(_loopqq1.go(_lastmovedto1=_loopit1.current(), _loopid1)) {
                            /*Set*/
                            pc.us().set(keys[86],
                                  pc.us().get(KeyConstants._CURRENTROW));
                            // Every case-insensitive occurrence of the term in the nickname is
                            // wrapped in <u> using the typed text. For example, a search for "ar"
                            // turns "STAR" into "ST<u>ar</u>", changing the displayed case.
                            pc.write("\r\n\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[87],
                                  ReplaceNoCase.call(pc,
                                    Caster.toString(pc.us().get(keys[61])),
                                    pc.formScope().get(keys[61]),
                                    "<u>".concat(Caster.toString(pc.formScope().get(keys[61]))).concat("</u>"),
                                    "ALL"));
                            pc.write("\r\n\t\t\t\t");
                            /*Tag*/
                            Lock _tag4=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_mi_intel.cfm:708");
                            try{
                              _tag4.setName(Caster.toString(pc.applicationScope().get(keys[48])).concat("_useronline"));
                              _tag4.setType("ReadOnly");
                              _tag4.setTimeout("20");
                              _tag4.setId("89373");
                              int _doInit = _tag4.doStartTag();
                              if(_doInit!=BodyTag.SKIP_BODY){
                                pc.initBody(_tag4,_doInit);
                                try{
                                  do{
                                    {
                                      /*If*/
                                      boolean _do4=(Operator.ct(
                                          pc.applicationScope().get(keys[49]),
                                          ",".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(",")));
                                      // USERSONLINE is always set to 1 (online) or 2 (offline)
                                      // here, so every search record carries a non-empty online
                                      // field.
                                      if(_do4){
                                        /*Set*/
                                        pc.us().set(keys[29],
                                              ConstantsDouble._1);
                                      }
                                      else{
                                        /*Set*/
                                        pc.us().set(keys[29],
                                              ConstantsDouble._2);
                                      }
                                    }
                                  }while(_tag4.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                }
                                catch(Throwable __te){
                                  _tag4.doCatch(__te);
                                }
                                finally{
                                  if(_doInit!=BodyTag.EVAL_BODY_INCLUDE)pc.popBody();
                                  _tag4.doFinally();
                                }
                              }
                              if(_tag4.doEndTag()==Tag.SKIP_PAGE){
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                              }
                            } finally {
                              ((PageContextImpl)pc).reuse(_tag4);
                            }
                            pc.write("\r\n\t\t\t\t");
                            {
                              /*If*/
                              boolean _do5=(Operator.compare(Len.call(pc, pc.us().get(keys[6])),0)>0);
                              // A "~" is added before every record after the first, so JSMSG6 is
                              // made of records separated by "~" whose fields are separated by
                              // ";".
                              if(_do5){
                                pc.write("\r\n\t\t\t\t\t");
                                /*Set*/
                                pc.us().set(keys[6],
                                      Caster.toString(pc.us().get(keys[6])).concat("~"));
                                pc.write("\r\n\t\t\t\t");
                              }
                            }
                            // Each record has 11 fields: id, highlighted nickname, planetlost,
                            // application DPTOKEN, online code, fedtag, application FEDTAGLOC,
                            // fedid, formatted planet count, formatted power and race.
                            pc.write("\r\n\t\t\t\t");
                            /*Set*/
                            pc.us().set(keys[6],
                                  Caster.toString(pc.us().get(keys[6]))
                                  .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[87]))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[50]))).concat(";")
                                  .concat(Caster.toString(pc.applicationScope().get(keys[51]))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[29]))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[88]))).concat(";")
                                  .concat(Caster.toString(pc.applicationScope().get(keys[89]))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[57]))).concat(";")
                                  .concat(Trim.call(pc,
                                      NumberFormat.call(pc, pc.us().get(keys[36]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                  .concat(Trim.call(pc,
                                      NumberFormat.call(pc, pc.us().get(keys[37]), "_,_,_,_,_,_,_,_,_,_"))).concat(";")
                                  .concat(Caster.toString(pc.us().get(keys[60]))));
                            pc.write("\r\n\t\t\t");
                          }
                          else break;
                        }
                      }
                      finally {
                        _loopqq1.go(_loopcc1, _loopid1);
                        pc.us().removeQuery();
                        lucee.runtime.util.NumberIterator.release(_loopit1);
                      }
                    }
                    pc.write("\r\n\t\t");
                  }
                }
                pc.write("\r\n\r\n\t");
              }
            }
            // JSMSG5 packs three fields: the submitted flag, the result code and the error code.
            // For example, "1;2;" means a search ran and found matches, and "1;;name2short" means
            // it was rejected.
            pc.write("\r\n\r\n\t");
            /*Set*/
            pc.us().set(keys[5],
                  Caster.toString(pc.us().get(keys[5]))
                  .concat(Caster.toString(pc.us().get(keys[85]))).concat(";")
                  .concat(Caster.toString(pc.us().get(keys[28]))).concat(";")
                  .concat(Caster.toString(pc.us().get(keys[84]))));
            pc.write("\r\n");
          }
        }
        pc.write("\r\n");
        /*Write*/
        pc.outputStart();
        try{
          // intel receives both strings. With no form.NIC, JSMSG5 and JSMSG6 stay empty and the
          // call passes two empty arguments.
          pc.write("<script>intel('");
          pc.write(Caster.toString(pc.us().get(keys[5])));
          pc.write("','");
          pc.write(Caster.toString(pc.us().get(keys[6])));
          pc.write("');</script>");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n");
      }
    }
    pc.write("\r\n");
    // The page produces its output only through writes to the page context; the return value
    // carries nothing.
    return null;
  }
  /**
   * Returns null for every index, consistent with the empty UDF list set in the constructor.
   */
  public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable{
    return null;
  }
  /**
   * Empty because the page starts no threads.
   */
  public final void threadCall(PageContext pc,int threadIndex) throws Throwable{ 
  }
  /**
   * Returns the caller's default unchanged for any index, since there are no UDF arguments to
   * supply defaults for.
   */
  public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex,Object defaultValue) {
    return defaultValue;
  }
  /**
   * The order of this array is the contract with call(), which addresses keys only by index.
   * Inserting or removing an entry shifts every later index and makes call() read and write the
   * wrong variables.
   */
  private final void initKeys(){
    keys=new Collection.Key[]{
      KeyImpl.intern("FDIR"),
      KeyImpl.intern("JSMSG"),
      KeyImpl.intern("JSMSG2"),
      KeyImpl.intern("JSMSG3"),
      KeyImpl.intern("JSMSG4"),
      KeyImpl.intern("JSMSG5"),
      KeyImpl.intern("JSMSG6"),
      KeyImpl.intern("GETEMPRC"),
      KeyImpl.intern("TEMPMEDAL"),
      KeyImpl.intern("TEMPMEDAL2"),
      KeyImpl.intern("TEMPMEDAL3"),
      KeyImpl.intern("TEMPMEDAL4"),
      KeyImpl.intern("TEMPMEDAL5"),
      KeyImpl.intern("TEMPMEDAL6"),
      KeyImpl.intern("USERWIN1"),
      KeyImpl.intern("VFRB1"),
      KeyImpl.intern("USERWINLVL"),
      KeyImpl.intern("USERWINP"),
      KeyImpl.intern("USERONLINE"),
      KeyImpl.intern("GETFEDVAR"),
      KeyImpl.intern("LOOP"),
      KeyImpl.intern("DATECAL"),
      KeyImpl.intern("PLOST"),
      KeyImpl.intern("USERWINGETID"),
      KeyImpl.intern("USERWINGETLVL"),
      KeyImpl.intern("GETFEDVARS"),
      KeyImpl.intern("GETEMPS_OUTPOSTBIL"),
      KeyImpl.intern("GETEMPS_OUTPOSTMIL"),
      KeyImpl.intern("GETEMPRECORDCOUNT"),
      KeyImpl.intern("USERSONLINE"),
      KeyImpl.intern("PROTECTION_HOUR"),
      KeyImpl.intern("SERVER"),
      KeyImpl.intern("ERRORMSG"),
      KeyImpl.intern("EID"),
      KeyImpl.intern("DS"),
      KeyImpl.intern("GETEMP"),
      KeyImpl.intern("PLANETCOUNT"),
      KeyImpl.intern("POWER"),
      KeyImpl.intern("userid"),
      KeyImpl.intern("GETCALPOWER"),
      KeyImpl.intern("REQHONOR"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("HONOR"),
      KeyImpl.intern("P_SIGNUP"),
      KeyImpl.intern("S_BATTLEWIN"),
      KeyImpl.intern("P_STARTEMPIRE"),
      KeyImpl.intern("S_OUTPOST"),
      KeyImpl.intern("ANNEXCOUNT"),
      KeyImpl.intern("APPLICATIONNAME"),
      KeyImpl.intern("GC_USERONLINE_LIST"),
      KeyImpl.intern("PLANETLOST"),
      KeyImpl.intern("DPTOKEN"),
      KeyImpl.intern("TEMP1"),
      KeyImpl.intern("PROTECTION"),
      KeyImpl.intern("TEMP2"),
      KeyImpl.intern("TEMP3"),
      KeyImpl.intern("MENULVL"),
      KeyImpl.intern("FEDID"),
      KeyImpl.intern("EMPIRELVL"),
      KeyImpl.intern("FED"),
      KeyImpl.intern("RACE"),
      KeyImpl.intern("NIC"),
      KeyImpl.intern("TIMEZONE"),
      KeyImpl.intern("ANNEXNIC"),
      KeyImpl.intern("ANNEX"),
      KeyImpl.intern("COLONYCOUNT"),
      KeyImpl.intern("SERVER_TYPE"),
      KeyImpl.intern("MAXPLANET"),
      KeyImpl.intern("PLANET"),
      KeyImpl.intern("MAXPLANETC"),
      KeyImpl.intern("CHEIGHTP"),
      KeyImpl.intern("IDIR"),
      KeyImpl.intern("VAR1"),
      KeyImpl.intern("CHEIGHTE"),
      KeyImpl.intern("CHEIGHT"),
      KeyImpl.intern("XW"),
      KeyImpl.intern("TEMPPD"),
      KeyImpl.intern("ANNEXHELP"),
      KeyImpl.intern("S_BATTLELOSE"),
      KeyImpl.intern("S_PLANETFIND"),
      KeyImpl.intern("S_PLANETDES"),
      KeyImpl.intern("S_PLANETCOUNT"),
      KeyImpl.intern("S_PLANETWIN"),
      KeyImpl.intern("S_PLANETLOSE"),
      KeyImpl.intern("ERRORMSG2"),
      KeyImpl.intern("FORMNIC"),
      KeyImpl.intern("RC"),
      KeyImpl.intern("TEMPNIC"),
      KeyImpl.intern("FEDTAG"),
      KeyImpl.intern("FEDTAGLOC")
    };
  }
}
