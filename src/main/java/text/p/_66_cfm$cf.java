/*
 * Renders a page that lets the current session add points to one of five session counters, r_1 to
 * r_5, chosen through url.inf, and writes the result to the user table. call first writes a
 * heading and sets GIVEAMOUNT and SHOWFORM in variables scope. When url.inf is a number from 1 to
 * 5, it loads the user's reslevel, caps the amount by 9999 minus the counter and 9999 minus the
 * level, picks a REQTURN value from a level table, updates session scope and saves everything in
 * one query. That branch clears SHOWFORM, so the choice table at the end appears only when no
 * valid choice was handled in the request. The keys array built by initKeys holds the variable
 * names that are not in KeyConstants, and call reads it by index.
 */
package text.p;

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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Decision;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Request data lives in the PageContext scopes passed to call, not in fields of this class.
 */
public final class _66_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports;
  private CIPage[] subs;
  /**
   * Interned variable-name keys, filled once by initKeys, which call indexes directly: keys[3] is
   * INF and keys[10] is REQTURN, for example.
   */
  private Collection.Key[] keys;
  
  /**
   * initKeys runs first so that keys is filled before call can be invoked; the page defines no
   * functions, so udfs is an empty array.
   */
  public _66_cfm$cf(PageSource ps)  {
    initKeys();
    // imports is set to an empty array; the page has no import definitions.
    this.imports=new ImportDefintion[0];
    udfs= new UDFProperties[]{
    };
    this.setPageSource(ps);
  }
  /**
   * The getters from here to getHash return constants that the runtime reads about the page; none
   * of them depends on request or instance state.
   */
  public final long getVersion(){return -3667992527742311643L;}
  public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
  public final long getSourceLastModified(){return 1586681572022L;}
  public final long getSourceLength(){return 5958L;}
  public final long getCompileTime(){return 1586681625038L;}
  public final int getHash(){return -115925540;}
  
  /**
   * Runs once per request and always returns null; its results are the text written to pc and the
   * changes it makes to variables, session scope and the database. Order matters: GIVEAMOUNT and
   * SHOWFORM must be set before the inf branch reads or clears them, and the final SHOWFORM check
   * must come after that branch.
   */
  public final Object call(PageContext pc)throws Throwable{
    // outputStart and outputEnd bracket each block whose expressions are written, and the finally
    // makes sure outputEnd runs even when a lookup throws.
    pc.outputStart();
    try{
      // The heading and intro text are written on every request, before any url.inf handling.
      pc.write("<div align=center><b>");
      // project title is looked up directly by key, the id is never evaluated as an expression
      pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
      pc.write("</b></div><br>");
      // Evaluate builds a variable name from variables.XW and reads it; for example, with XW set
      // to en the text comes from application.langd1213_en.
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langd1213_"+Caster.toString(pc.us().get(keys[0]))})));
      pc.write("<br><br>");
    }
    finally{
      pc.outputEnd();
    }
    pc.write("\r\n\r\n");
    // GIVEAMOUNT starts at this constant on every request and the inf branch may lower it. When
    // the choice table is shown it still holds this value, because that table renders only when
    // the branch did not run to its end.
    pc.us().set(keys[1],ConstantsDouble._5);
    pc.write("\r\n\r\n");
    // SHOWFORM starts as ConstantsDouble._1, and the table at the end renders only while SHOWFORM
    // compares equal to 1. The inf branch overwrites it.
    pc.us().set(keys[2],ConstantsDouble._1);
    pc.write("\r\n");
    // if
    if(ParameterExists.call(pc,"url.INF")){
      pc.write("\r\n\t");
      // if
      if((Decision.isNumber(pc.urlScope().get(keys[3])) && Operator.compare(pc.urlScope().get(keys[3]),1.0D)>=0 && Operator.compare(pc.urlScope().get(keys[3]),5.0D )<=0)){
        pc.write("\r\n\t\t");
        pc.outputStart();
        // cfquery
        try{
          // Drives the query tag by hand: use takes a pooled Query handler, and reuse in the
          // finally hands it back. doStartTag and initBody route the writes inside the do loop to
          // a body buffer, so the SQL text becomes the query body. doEndTag runs the query and
          // stores the result as u.
          Query _query_=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/66.cfm:8");
          try{
            _query_.hasBody(true);
            _query_.setDatasource(pc.us().get(keys[4]));
            _query_.setName("u");
            int doStartTag=_query_.doStartTag();
            // With SKIP_BODY no SQL text is collected, so only doEndTag runs.
            if(doStartTag!=Tag.SKIP_BODY){
              pc.initBody(_query_,doStartTag);
              try{
                do{
                // Reads reslevel for the user whose id is session.USERID; the result is read on
                // the next steps as u.RESLEVEL.
                pc.write("select reslevel from `user` where id=");
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                } while(_query_.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable t){
                // doCatch receives any error raised while the body is built or repeated.
                _query_.doCatch(t);
              }
              finally{
                // popBody is needed only when doStartTag asked for a buffered body; with
                // EVAL_BODY_INCLUDE no buffer was pushed.
                if(doStartTag!=Tag.EVAL_BODY_INCLUDE) {
                  pc.popBody();
                }
                _query_.doFinally();
              }
            }
            // A SKIP_PAGE result ends the request here through Abort, skipping everything after
            // this query.
            if(_query_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally{
            ((PageContextImpl)pc).reuse(_query_);
          }
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t");
        // if
        if(1==1){
          // LVL is the user's reslevel from the query just run; it feeds both the level cap and
          // the REQTURN table.
          pc.us().set(keys[6],pc.get(pc.us().getCollection(KeyConstants._U),keys[7]));
          // if
          if(Operator.compare(pc.us().get(keys[1]),Evaluate.call(pc,new Object[]{ "9999-"+Caster.toString(Evaluate.call(pc,new Object[]{ "session.r_"+Caster.toString(pc.urlScope().get(keys[3]))}))}))>0){
            pc.us().set(keys[8],Operator.minusRef(Caster.toDouble(9999D ),Evaluate.call(pc,new Object[]{ "session.r_"+Caster.toString(pc.urlScope().get(keys[3]))})));
          }
          // else
          else{
            // There is enough room, so GIVEAMOUNT1 keeps the full amount.
            pc.us().set(keys[8],pc.us().get(keys[1]));
          }
          // if
          if(Operator.compare(pc.us().get(keys[6]),Evaluate.call(pc,new Object[]{ "9999-"+Caster.toString(pc.us().get(keys[1]))}))>0){
            pc.us().set(keys[9],Operator.minusRef(Caster.toDouble(9999D ),pc.us().get(keys[6])));
          }
          // else
          else{
            pc.us().set(keys[9],pc.us().get(keys[1]));
          }
          // if
          if(Operator.compare(pc.us().get(keys[8]),pc.us().get(keys[1]))<0){
            pc.us().set(keys[1],pc.us().get(keys[8]));
          }
          // if
          if(Operator.compare(pc.us().get(keys[9]),pc.us().get(keys[1]))<0){
            pc.us().set(keys[1],pc.us().get(keys[9]));
          }
          // Adds the capped amount to session.r_N, with the variable name built from url.inf. In
          // the example, 9997 + 2 gives 9999, so a counter that starts at or below 9999 never ends
          // above it.
          pc.setVariable("session.r_"+Caster.toString(pc.urlScope().get(keys[3])),Operator.plusRef(Evaluate.call(pc,new Object[]{ "session.r_"+Caster.toString(pc.urlScope().get(keys[3]))}),pc.us().get(keys[1])));
          // if
          if(Operator.compare(pc.us().get(keys[6]),101.0D)>=0){
            pc.us().set(keys[10],Caster.toDouble(2500D ));
          }
          // else
          else{
            // if
            if(Operator.compare(pc.us().get(keys[6]),33.0D)>=0){
              // For example, LVL 50 lands here, since it is below 101 but at least 33.
              pc.us().set(keys[10],Caster.toDouble(750D ));
            }
            // else
            else{
              // if
              if(Operator.compare(pc.us().get(keys[6]),32.0D)>=0){
                // From here down each whole level has its own value: 32 gives 655, 31 gives 537,
                // and so on down to 22, which gives 105.
                pc.us().set(keys[10],Caster.toDouble(655D ));
              }
              // else
              else{
                // if
                if(Operator.compare(pc.us().get(keys[6]),31.0D)>=0){
                  pc.us().set(keys[10],Caster.toDouble(537D ));
                }
                // else
                else{
                  // if
                  if(Operator.compare(pc.us().get(keys[6]),30.0D)>=0){
                    pc.us().set(keys[10],Caster.toDouble(448D ));
                  }
                  // else
                  else{
                    // if
                    if(Operator.compare(pc.us().get(keys[6]),29.0D)>=0){
                      pc.us().set(keys[10],Caster.toDouble(374D ));
                    }
                    // else
                    else{
                      // if
                      if(Operator.compare(pc.us().get(keys[6]),28.0D)>=0){
                        pc.us().set(keys[10],Caster.toDouble(312D ));
                      }
                      // else
                      else{
                        // if
                        if(Operator.compare(pc.us().get(keys[6]),27.0D)>=0){
                          pc.us().set(keys[10],Caster.toDouble(260D ));
                        }
                        // else
                        else{
                          // if
                          if(Operator.compare(pc.us().get(keys[6]),26.0D)>=0){
                            pc.us().set(keys[10],Caster.toDouble(217D ));
                          }
                          // else
                          else{
                            // if
                            if(Operator.compare(pc.us().get(keys[6]),25.0D)>=0){
                              pc.us().set(keys[10],Caster.toDouble(181D ));
                            }
                            // else
                            else{
                              // if
                              if(Operator.compare(pc.us().get(keys[6]),24.0D)>=0){
                                pc.us().set(keys[10],Caster.toDouble(151D ));
                              }
                              // else
                              else{
                                // if
                                if(Operator.compare(pc.us().get(keys[6]),23.0D)>=0){
                                  pc.us().set(keys[10],Caster.toDouble(126D ));
                                }
                                // else
                                else{
                                  // if
                                  if(Operator.compare(pc.us().get(keys[6]),22.0D)>=0){
                                    pc.us().set(keys[10],Caster.toDouble(105D ));
                                  }
                                  // else
                                  else{
                                    // if
                                    if(Operator.compare(pc.us().get(keys[6]),21.0D)>=0){
                                      // Levels 21 down to 0 take values from ConstantsDouble
                                      // instead of literals. Each test still means LVL is at least
                                      // that level and below the one above it.
                                      pc.us().set(keys[10],ConstantsDouble._88);
                                    }
                                    // else
                                    else{
                                      // if
                                      if(Operator.compare(pc.us().get(keys[6]),20.0D)>=0){
                                        pc.us().set(keys[10],ConstantsDouble._74);
                                      }
                                      // else
                                      else{
                                        // if
                                        if(Operator.compare(pc.us().get(keys[6]),19.0D)>=0){
                                          pc.us().set(keys[10],ConstantsDouble._62);
                                        }
                                        // else
                                        else{
                                          // if
                                          if(Operator.compare(pc.us().get(keys[6]),18.0D)>=0){
                                            pc.us().set(keys[10],ConstantsDouble._52);
                                          }
                                          // else
                                          else{
                                            // if
                                            if(Operator.compare(pc.us().get(keys[6]),17.0D)>=0){
                                              pc.us().set(keys[10],ConstantsDouble._44);
                                            }
                                            // else
                                            else{
                                              // if
                                              if(Operator.compare(pc.us().get(keys[6]),16.0D)>=0){
                                                pc.us().set(keys[10],ConstantsDouble._37);
                                              }
                                              // else
                                              else{
                                                // if
                                                if(Operator.compare(pc.us().get(keys[6]),15.0D)>=0){
                                                  pc.us().set(keys[10],ConstantsDouble._31);
                                                }
                                                // else
                                                else{
                                                  // if
                                                  if(Operator.compare(pc.us().get(keys[6]),14.0D)>=0){
                                                    pc.us().set(keys[10],ConstantsDouble._26);
                                                  }
                                                  // else
                                                  else{
                                                    // if
                                                    if(Operator.compare(pc.us().get(keys[6]),13.0D)>=0){
                                                      pc.us().set(keys[10],ConstantsDouble._22);
                                                    }
                                                    // else
                                                    else{
                                                      // if
                                                      if(Operator.compare(pc.us().get(keys[6]),12.0D)>=0){
                                                        pc.us().set(keys[10],ConstantsDouble._19);
                                                      }
                                                      // else
                                                      else{
                                                        // if
                                                        if(Operator.compare(pc.us().get(keys[6]),11.0D)>=0){
                                                          pc.us().set(keys[10],ConstantsDouble._16);
                                                        }
                                                        // else
                                                        else{
                                                          // if
                                                          if(Operator.compare(pc.us().get(keys[6]),10.0D)>=0){
                                                            pc.us().set(keys[10],ConstantsDouble._14);
                                                          }
                                                          // else
                                                          else{
                                                            // if
                                                            if(Operator.compare(pc.us().get(keys[6]),9.0D)>=0){
                                                              pc.us().set(keys[10],ConstantsDouble._12);
                                                            }
                                                            // else
                                                            else{
                                                              // if
                                                              if(Operator.compare(pc.us().get(keys[6]),8.0D)>=0){
                                                                pc.us().set(keys[10],ConstantsDouble._10);
                                                              }
                                                              // else
                                                              else{
                                                                // if
                                                                if(Operator.compare(pc.us().get(keys[6]),7.0D)>=0){
                                                                  pc.us().set(keys[10],ConstantsDouble._9);
                                                                }
                                                                // else
                                                                else{
                                                                  // if
                                                                  if(Operator.compare(pc.us().get(keys[6]),6.0D)>=0){
                                                                    pc.us().set(keys[10],ConstantsDouble._8);
                                                                  }
                                                                  // else
                                                                  else{
                                                                    // if
                                                                    if(Operator.compare(pc.us().get(keys[6]),5.0D)>=0){
                                                                      pc.us().set(keys[10],ConstantsDouble._7);
                                                                    }
                                                                    // else
                                                                    else{
                                                                      // if
                                                                      if(Operator.compare(pc.us().get(keys[6]),4.0D)>=0){
                                                                        pc.us().set(keys[10],ConstantsDouble._6);
                                                                      }
                                                                      // else
                                                                      else{
                                                                        // if
                                                                        if(Operator.compare(pc.us().get(keys[6]),3.0D)>=0){
                                                                          pc.us().set(keys[10],ConstantsDouble._5);
                                                                        }
                                                                        // else
                                                                        else{
                                                                          // if
                                                                          if(Operator.compare(pc.us().get(keys[6]),2.0D)>=0){
                                                                            pc.us().set(keys[10],ConstantsDouble._4);
                                                                          }
                                                                          // else
                                                                          else{
                                                                            // if
                                                                            if(Operator.compare(pc.us().get(keys[6]),1.0D)>=0){
                                                                              pc.us().set(keys[10],ConstantsDouble._3);
                                                                            }
                                                                            // else
                                                                            else{
                                                                              // if
                                                                              if(Operator.compare(pc.us().get(keys[6]),0.0D)>=0){
                                                                                // This is the last test; it also catches any
                                                                                // fraction between 0 and 1, while a negative LVL
                                                                                // falls through untouched.
                                                                                pc.us().set(keys[10],ConstantsDouble._2);
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          // RESSTART and RESREQ in session scope both get the REQTURN just chosen, the same value
          // the update query writes to resstart and resreq.
          pc.sessionScope().set(keys[11],pc.us().get(keys[10]));
          pc.sessionScope().set(keys[12],pc.us().get(keys[10]));
          // Removes url.id from the comma list in session.R_PROJECT: ListFind gives its 1-based
          // position and ListDeleteAt drops that element. For example, the list 3,7,9 with id 7
          // gives position 2 and leaves 3,9.
          pc.sessionScope().set(keys[13],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[13])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[13])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));
        }
        pc.write("\r\n\r\n\t\t");
        pc.outputStart();
        // cfquery
        try{
          // Uses the same tag steps as the first query, but with no name, so nothing is stored
          // from it. Its body holds two statements, a delete and an update, sent together.
          Query _query_=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/66.cfm:72");
          try{
            _query_.hasBody(true);
            _query_.setDatasource(pc.us().get(keys[4]));
            int doStartTag=_query_.doStartTag();
            if(doStartTag!=Tag.SKIP_BODY){
              pc.initBody(_query_,doStartTag);
              try{
                do{
                pc.write("delete from project_user where id=");
                // p.ID is read from a p collection in variables scope, which must exist before
                // this point.
                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
                // The column name is built from url.inf, so inf=2 updates r_2 with the new
                // session.r_2 total.
                pc.write(";\r\n\t\tupdate `user` set r_");
                pc.writePSQ(Caster.toString(pc.urlScope().get(keys[3])));
                pc.write("=");
                pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{ "session.r_"+Caster.toString(pc.urlScope().get(keys[3]))})));
                // reslevel=reslevel leaves that column as it was. resreq and resstart both get
                // REQTURN and r_project gets the trimmed list, matching the session values set
                // just above.
                pc.write(", reslevel=reslevel, resreq=");
                pc.writePSQ(Caster.toString(pc.us().get(keys[10])));
                pc.write(", resstart=");
                pc.writePSQ(Caster.toString(pc.us().get(keys[10])));
                pc.write(", r_project='");
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
                pc.write("' where id=");
                // The update is limited to the row whose id is session.USERID, the same user the
                // first query read.
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                pc.write(" ");
                } while(_query_.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable t){
                _query_.doCatch(t);
              }
              finally{
                if(doStartTag!=Tag.EVAL_BODY_INCLUDE) {
                  pc.popBody();
                }
                _query_.doFinally();
              }
            }
            if(_query_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally{
            ((PageContextImpl)pc).reuse(_query_);
          }
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        // Clearing SHOWFORM is what keeps the choice table from rendering after an update; if
        // anything above throws, this line is never reached.
        pc.us().set(keys[2],ConstantsDouble._0);
        pc.write("\r\n\t\t");
        pc.outputStart();
        try{
          pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          // Writes the message from application.langd1214_ plus XW inside a small boxed table.
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langd1214_"+Caster.toString(pc.us().get(keys[0]))})));
          pc.write("</td></tr></table></td></tr></table><br><br>");
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");
    // if
    if(Operator.compare(pc.us().get(keys[2]),1.0D )==0){
      pc.write("\r\n\t");
      pc.outputStart();
      // cfquery
      try{
        // The same select as in the inf branch, again stored as u, so the table can show the
        // current level.
        Query _query_=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/66.cfm:80");
        try{
          _query_.hasBody(true);
          _query_.setDatasource(pc.us().get(keys[4]));
          _query_.setName("u");
          int doStartTag=_query_.doStartTag();
          if(doStartTag!=Tag.SKIP_BODY){
            pc.initBody(_query_,doStartTag);
            try{
              do{
              pc.write("select reslevel from `user` where id=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
              } while(_query_.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable t){
              _query_.doCatch(t);
            }
            finally{
              if(doStartTag!=Tag.EVAL_BODY_INCLUDE) {
                pc.popBody();
              }
              _query_.doFinally();
            }
          }
          if(_query_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally{
          ((PageContextImpl)pc).reuse(_query_);
        }
      }
      finally{
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\t");
      // LVL is read again here because this block runs only when the inf branch did not reach its
      // end.
      pc.us().set(keys[6],pc.get(pc.us().getCollection(KeyConstants._U),keys[7]));
      pc.write("\r\n\r\n\t");
      pc.outputStart();
      try{
        pc.write("\r\n");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langd1215_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(" : <font class=co>");
        pc.write(Caster.toString(pc.us().get(keys[6])));
        // The '+' and GIVEAMOUNT that follow show the amount a choice would add; on this path it
        // still holds the value set at the top of call.
        pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n+");
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write(" ");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2307_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(":<br><img src=i/w/sp_.gif height=5><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td align=right>&nbsp;");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2308_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2309_"+Caster.toString(pc.us().get(keys[0]))})));
        // Each of the five rows repeats one pattern. The whole row and the link inside it go to
        // FRF with RANURL, f and id from the url scope and a fixed inf from 1 to 5, and the second
        // cell shows session.R_1 to R_5. These inf values are exactly those the range check
        // accepts. CFML scope keys ignore case, so session.R_2 here is the counter the update adds
        // to as session.r_2.
        pc.write("&nbsp;</td></tr>\r\n<tr class=tb1 id=\"n_101\" onmouseover=\"NLcso(\'n_101\');\" onmouseout=\"NLcso2(\'n_101\');\" onclick=\"document.location=\'");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        // RANURL is written between '?' and 'f=' with nothing in between, so any separator must be
        // part of its value.
        pc.write("?");
        // urlAttr escapes the url-scope values before they go into the attribute, while FRF from
        // variables scope is written as it is.
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=1\';\"><td align=right>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=1>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2310_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(pc.sessionScope().get(keys[16])));
        // Row 2 is the same link with inf=2, showing session.R_2.
        pc.write("&nbsp;</td></tr>\r\n<tr class=tb1 id=\"n_102\" onmouseover=\"NLcso(\'n_102\');\" onmouseout=\"NLcso2(\'n_102\');\" onclick=\"document.location=\'");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=2\';\"><td align=right>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=2>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2311_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(pc.sessionScope().get(keys[17])));
        // Row 3 is the same link with inf=3, showing session.R_3.
        pc.write("&nbsp;</td></tr>\r\n<tr class=tb1 id=\"n_103\" onmouseover=\"NLcso(\'n_103\');\" onmouseout=\"NLcso2(\'n_103\');\" onclick=\"document.location=\'");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=3\';\"><td align=right>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=3>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2312_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(pc.sessionScope().get(keys[18])));
        // Row 4 is the same link with inf=4, showing session.R_4.
        pc.write("&nbsp;</td></tr>\r\n<tr class=tb1 id=\"n_104\" onmouseover=\"NLcso(\'n_104\');\" onmouseout=\"NLcso2(\'n_104\');\" onclick=\"document.location=\'");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=4\';\"><td align=right>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=4>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2313_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(pc.sessionScope().get(keys[19])));
        // Row 5 is the same link with inf=5, showing session.R_5, and closes the table after it.
        pc.write("&nbsp;</td></tr>\r\n<tr class=tb1 id=\"n_105\" onmouseover=\"NLcso(\'n_105\');\" onmouseout=\"NLcso2(\'n_105\');\" onclick=\"document.location=\'");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=5\';\"><td align=right>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[14])));
        pc.write("?");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(keys[15]))));
        pc.write("f=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
        pc.write("&id=");
        pc.write(urlAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
        pc.write("&inf=5>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{ "application.langc2314_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write("</a>&nbsp;</td><td>&nbsp;");
        pc.write(Caster.toString(pc.sessionScope().get(keys[20])));
        pc.write("&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n<br>&nbsp;\r\n\t");
      }
      finally{
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");
    // call has no value to give back; the page's effect lies in what it wrote and set.
    return null;
  }
  /**
   * Returns null for any function index, since udfs is empty.
   */
  public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
    return null;
  }
  /**
   * Does nothing for any thread index.
   */
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
  /**
   * Returns defaultValue unchanged for any function and argument index.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex,Object defaultValue) {
    return defaultValue;
  }
  /**
   * Escapes a value for a quoted HTML attribute holding a URL. & becomes &amp;, and spaces,
   * control characters up to 0x20, DEL, both quote marks, <, >, backtick and backslash become %
   * followed by two upper-case hex digits. For example, a b&c'd becomes a%20b&amp;c%27d. Other
   * characters, including those above 0x7f, pass through as they are.
   */
  private static String urlAttr(String s){
    // The builder starts at the input length, since escaping only makes the text longer; a null s
    // throws NullPointerException here.
    StringBuilder sb=new StringBuilder(s.length());
    for(int i=0;i<s.length();i++){
      char c=s.charAt(i);
      // & is written as an entity rather than %26, so the browser reads it back as & and query
      // parameters stay separate.
      if(c=='&') sb.append("&amp;");
      else if(c<=' ' || c==0x7f || c=='"' || c=='\'' || c=='<' || c=='>' || c=='`' || c=='\\') sb.append('%').append(String.format("%02X",(int)c));
      else sb.append(c);
    }
    return sb.toString();
  }
  /**
   * The order is fixed because call reads keys by position: index 0 must stay XW, 3 INF, 10
   * REQTURN and 16 to 20 R_1 to R_5. A new name must be appended at the end and used by its new
   * index.
   */
  private final void initKeys(){
    keys=new Collection.Key[]{
      KeyImpl.intern("XW")
      ,KeyImpl.intern("GIVEAMOUNT")
      ,KeyImpl.intern("SHOWFORM")
      ,KeyImpl.intern("INF")
      ,KeyImpl.intern("DS")
      ,KeyImpl.intern("USERID")
      ,KeyImpl.intern("LVL")
      ,KeyImpl.intern("RESLEVEL")
      ,KeyImpl.intern("GIVEAMOUNT1")
      ,KeyImpl.intern("GIVEAMOUNT2")
      ,KeyImpl.intern("REQTURN")
      ,KeyImpl.intern("RESSTART")
      ,KeyImpl.intern("RESREQ")
      ,KeyImpl.intern("R_PROJECT")
      ,KeyImpl.intern("FRF")
      ,KeyImpl.intern("RANURL")
      ,KeyImpl.intern("R_1")
      ,KeyImpl.intern("R_2")
      ,KeyImpl.intern("R_3")
      ,KeyImpl.intern("R_4")
      ,KeyImpl.intern("R_5")
    };
  }
}
