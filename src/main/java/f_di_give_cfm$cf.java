/*
 * Serves a page where the session user sends credits or food to the user whose id arrives as
 * url.UID, and carries out the transfer when the form posts an amount. call first turns away a
 * missing or non-integer UID. It then sets per-request limits, loads the target row (plus the
 * sender's giveflag) from the datasource held under keys[5], derives a number from REMOTE_ADDR,
 * and runs a chain of refusal checks before clamping the amount. A permitted transfer lowers the
 * session balance and runs one batch of updates and event inserts while holding the session
 * scope's monitor. Afterwards the page recomputes rates and limits for display and writes the form
 * with a script that previews the net amount, all steps sharing state through scopes addressed by
 * the keys array.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.Val;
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
 * Translated from /var/www/html/ucc/f_di_give.cfm
 */
public final class f_di_give_cfm$cf extends PageImpl {
  /**
   * Assigned an empty array in the constructor; getImportDefintions builds and returns its own
   * empty array instead of this field.
   */
  private final ImportDefintion[]        imports;
  /**
   * Interned scope keys looked up by position, so every keys[n] in call depends on the order fixed
   * in initKeys.
   */
  private        Collection.Key[]        keys;
  private        CIPage[]                subs;
	
	/** initalize the class */
	public f_di_give_cfm$cf(PageSource ps) {
  		// initKeys has to run before call, which indexes keys directly and would fail on a null
  		// array.
  		initKeys();
  		imports=new ImportDefintion[0];
  	// The page declares no user-defined functions, so the UDF hooks near the end have nothing to
  	// dispatch to.
  	udfs=new UDFProperties[]{
        };
        setPageSource(ps);
    }
        
    /**
     * These getters return fixed numbers describing the page's source length, modification and
     * compile stamps and hash to the runtime; they contain no logic.
     */
    @Override 
    public final long getVersion(){
        return -3667992527742311643L;
    }
  
    @Override 
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    
    @Override 
    public final long getSourceLastModified(){
        return 1586709538735L;
    }
    
    @Override 
    public final long getSourceLength(){
        return 11450L;
    }
    
    @Override 
    public final long getCompileTime(){
        return 1586709563767L;
    }
    
    @Override 
    public final int getHash(){
        return -545131081;
    }

    @Override
    public final Object call(PageContext pc ) throws Throwable {
     // Each visible text is fetched by evaluating an application variable whose name is a fixed
     // prefix followed by the value under keys[0]; the same lookup recurs throughout. outputStart
     // is paired with outputEnd in finally so output state is restored even if the lookup throws.
     pc.outputStart();try{
      pc.write("<font class=ft>");
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc345_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
      pc.write("</font><br><br>");
      
      
      }finally{pc.outputEnd();}
       
      pc.write("\r\n\r\n");
      // ParameterExists returns a boolean, and comparing it with "NO" matches false, so this
      // branch covers a request without url.UID and only writes a notice box.
      if ((Operator.compare(ParameterExists.call(pc,"url.UID"),"NO")==0)){ 
      pc.write("\r\n\t");
       pc.outputStart();try{
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc214_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
        pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        
        
        }finally{pc.outputEnd();}
       
      pc.write("\r\n");
          }
     else
      if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[ 1 ])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[ 1 ]),",") || Operator.ct(pc.urlScope().get(keys[ 1 ]),".") || Operator.ct(pc.urlScope().get(keys[ 1 ])," "))){ 
      pc.write("\r\n\t");
       pc.outputStart();try{
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc304_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
        pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        
        
        }finally{pc.outputEnd();}
       
      pc.write("\r\n");
          }
     else {
      pc.write("\r\n\r\n");
      // Defaults for the request. An empty DISPLAYMSG means no refusal has been recorded yet;
      // later steps test its length rather than a separate flag. The sending rate and transport
      // allowance feed the limit formulas below.
      if( true) { 
          pc.us().set(keys[ 2 ],"");
          pc.us().set(keys[ 3 ],Caster.toDouble(20000.0));
          pc.us().set(keys[ 4 ],ConstantsDouble._12);
        }
      pc.write("\r\n\r\n\r\n");
      // Everything up to the end of this block runs only when the form posted an amount; a plain
      // page view skips straight to the display part.
      if( (ParameterExists.call(pc,"form.AMOUNT"))){ 
      pc.write("\r\n\t");
      // The id is forced to 0 if it is not numeric or holds a space before it is placed in the SQL
      // text.
      if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[ 1 ])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[ 1 ])," "))){ 
          pc.urlScope().set(keys[ 1 ],ConstantsDouble._0);
        }
      pc.write("\r\n\t");
       pc.outputStart();try{
        
        // The query tag is borrowed from the page context's pool and must be handed back through
        // reuse in finally. Its body is written between doStartTag and doAfterBody as the SQL
        // text, doCatch and doFinally run even on error, and a SKIP_PAGE result from doEndTag
        // aborts the page.
        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_give.cfm:18");
        try{
        query.hasBody(true);
        query.setDatasource(pc.us().get(keys[ 5 ]));
        query.setName("u");
        int doStartTag=query.doStartTag();
        if(doStartTag!=Tag.SKIP_BODY) { 
            pc.initBody(query,doStartTag);
            try{
            do {
// The subquery reads giveflag for the session user, while every other column describes the target
// row, so later giveflag arithmetic counts the sender's transfers, not the recipient's.
pc.write("select (select giveflag from `user` where id=");
pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 6 ])));
pc.write(") as giveflag,id,nic,fedid,annex,lastcookie, lastcookie2, lastip, server from `user` where id=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 1 ])));
            }while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }catch(Throwable t){
                query.doCatch(t);
            }finally{
                if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                query.doFinally();
            }
        }
        if(query.doEndTag()==Tag.SKIP_PAGE)
            throw Abort.newInstance(Abort.SCOPE_PAGE);
        }finally{((PageContextImpl)pc).reuse(query);}
        
        }finally{pc.outputEnd();}

       
      pc.write("\r\n\r\n\t\t");
          // RC counts octets as the loop runs so each branch knows which place value to apply.
          pc.us().set(keys[ 7 ],ConstantsDouble._0);
          // builds the numeric form of the remote IPv4 address, octet by octet
          Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(keys[ 8 ])),".");
          int size=array.size();
          VariableReference i=VariableInterpreter.getVariableReference(pc,"i");
          for(int index=1;index<=size;++index) { 
            i.set(pc,array.getE(index));
            pc.us().set(keys[ 7 ],Operator.plusRef(pc.us().get(keys[ 7 ]),ConstantsDouble._1));
            pc.write("\r\n\t\t\t");
            if (Operator.compare(pc.us().get(keys[ 7 ]),1.0)==0){ 
                pc.us().set(keys[ 9 ],Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0)),Caster.toDouble(256.0)),Caster.toDouble(256.0)));
              pc.write("\r\n\t\t\t");
              }
             else
              if (Operator.compare(pc.us().get(keys[ 7 ]),2.0)==0){ 
                  pc.us().set(keys[ 9 ],Operator.plusRef(pc.us().get(keys[ 9 ]),Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0)),Caster.toDouble(256.0))));
                pc.write("\r\n\t\t\t");
                }
             else
              if (Operator.compare(pc.us().get(keys[ 7 ]),3.0)==0){ 
                  pc.us().set(keys[ 9 ],Operator.plusRef(pc.us().get(keys[ 9 ]),Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0))));
                pc.write("\r\n\t\t\t");
                }
             else
              if (Operator.compare(pc.us().get(keys[ 7 ]),4.0)==0){ 
                  pc.us().set(keys[ 9 ],Operator.plusRef(pc.us().get(keys[ 9 ]),pc.us().get(KeyConstants._I)));
                pc.write("\r\n\t\t\t");
                }
              pc.write("\r\n\t\t");
            } // END FOR I
          pc.write("\r\n\t");
          if( true) { 
              // The rate is 0.75 when the target is annexed to the sender, the sender is annexed
              // to the target, or both share a non-empty FED value; otherwise it is 0.5. Sending
              // 1000 to an unrelated user delivers 1000 × 0.5 = 500.
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 10 ]),pc.sessionScope().get(keys[ 6 ]))==0 || Operator.compare(pc.sessionScope().get(keys[ 10 ]),pc.urlScope().get(keys[ 1 ]))==0) || (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 11 ]),pc.sessionScope().get(keys[ 12 ]))==0 && Operator.compare(pc.sessionScope().get(keys[ 12 ]),"")!=0)) { 
                  pc.us().set(keys[ 13 ],Caster.toDouble(0.75));
                }
 else {
                  pc.us().set(keys[ 13 ],ConstantsDouble._0_5);
                }
              // A PREMIUMFLAG of 1 doubles every limit computed below through TEMPVALUE.
              if (Operator.compare(pc.sessionScope().get(keys[ 14 ]),1.0)==0){ 
                  pc.us().set(keys[ 15 ],ConstantsDouble._2);
                }
 else {
                  pc.us().set(keys[ 15 ],ConstantsDouble._1);
                }
              // SENDMAX1 = planet count × sending rate × TEMPVALUE; with 3 planets and premium
              // this is 3 × 20000 × 2 = 120000.
              pc.us().set(keys[ 16 ],Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[ 17 ]),pc.us().get(keys[ 3 ])),pc.us().get(keys[ 15 ])));
              // SENDMAX2 uses a third of the rate, so the same 3 planets with premium give 3 ×
              // (20000 / 3) × 2 = 40000.
              pc.us().set(keys[ 18 ],Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[ 17 ]),Operator.divRef(pc.us().get(keys[ 3 ]),ConstantsDouble._3)),pc.us().get(keys[ 15 ])));
              // TRANSPORT is the allowance times TEMPVALUE minus the sender's giveflag; Val turns
              // an empty or non-numeric giveflag into 0. With allowance 12, premium and giveflag
              // 5: 12 × 2 − 5 = 19.
              pc.us().set(keys[ 19 ],Operator.minusRef(Operator.multiplyRef(pc.us().get(keys[ 4 ]),pc.us().get(keys[ 15 ])),Caster.toRef(Val.call(pc,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 20 ]))))));
              // The refusal checks form one else-if chain, so only the first matching condition
              // sets DISPLAYMSG and the remaining checks are skipped. Here the sender has no
              // transfers left.
              if ((Operator.compare(pc.us().get(keys[ 19 ]),0.0)<=0)){ 
                  pc.us().set(keys[ 2 ],Evaluate.call(pc,new Object[]{"application.langd112_"+Caster.toString(pc.us().get(keys[ 0 ]))}));
                }
               else
              if ((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._U)),0.0)==0 || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 21 ]),pc.sessionScope().get(keys[ 21 ]))!=0)){ 
                  pc.us().set(keys[ 2 ],Evaluate.call(pc,new Object[]{"application.langc1064_"+Caster.toString(pc.us().get(keys[ 0 ]))}));
                }
               else
              if ((IsDefined.call(pc,"application.server"+Caster.toString(pc.sessionScope().get(keys[ 21 ]))+"_tournament_start"))){ 
                  pc.us().set(keys[ 2 ],Evaluate.call(pc,new Object[]{"application.langc1066_"+Caster.toString(pc.us().get(keys[ 0 ]))}));
                }
               else
              if ((Operator.compare(pc.us().get(keys[ 22 ]),pc.get(pc.us().getCollection(KeyConstants._U),keys[ 23 ]))==0 || Operator.compare(pc.us().get(keys[ 22 ]),pc.get(pc.us().getCollection(KeyConstants._U),keys[ 24 ]))==0) || (Operator.compare(pc.sessionScope().get(keys[ 25 ]),"")!=0 && Operator.compare(pc.sessionScope().get(keys[ 25 ]),pc.get(pc.us().getCollection(KeyConstants._U),keys[ 23 ]))==0) || (Operator.compare(pc.sessionScope().get(keys[ 25 ]),"")!=0 && Operator.compare(pc.sessionScope().get(keys[ 25 ]),pc.get(pc.us().getCollection(KeyConstants._U),keys[ 24 ]))==0)){ 
                  pc.us().set(keys[ 2 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd113_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"<a href=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd114_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</a>");
                }
               else
              if ((Operator.compare(pc.us().get(keys[ 9 ]),pc.get(pc.us().getCollection(KeyConstants._U),keys[ 26 ]))==0)){ 
                  pc.us().set(keys[ 2 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd115_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+" <a \thref=javascript:ch('i.cfm?popup=help&type=rule_sharepc');>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd114_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</a>");
                }
              // Amount checks run only when no refusal was recorded. The first two branches reject
              // the same way as the UID check and also reject negatives.
              if ((Operator.compare(Len.call(pc,pc.us().get(keys[ 2 ])),0.0)==0)){ 
                  if ((Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[ 27 ])),"NO")==0 || Operator.ct(pc.formScope().get(keys[ 27 ]),",") || Operator.ct(pc.formScope().get(keys[ 27 ]),".") || Operator.ct(pc.formScope().get(keys[ 27 ])," "))){ 
                      pc.us().set(keys[ 2 ],Evaluate.call(pc,new Object[]{"application.langc346_"+Caster.toString(pc.us().get(keys[ 0 ]))}));
                    }
                   else
                  if ((Operator.compare(pc.formScope().get(keys[ 27 ]),0.0)<0)){ 
                      pc.us().set(keys[ 2 ],Evaluate.call(pc,new Object[]{"application.langc346_"+Caster.toString(pc.us().get(keys[ 0 ]))}));
                    }
                   else
                  if ((Operator.compare(pc.formScope().get(KeyConstants._TYPE),1.0)==0)){ 
                      // When the session balance is not above zero, nothing is clamped and
                      // GIVEVAR1 stays unset, which later blocks the transfer.
                      if ((Operator.compare(pc.sessionScope().get(keys[ 28 ]),0.0)>0)){ 
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),pc.sessionScope().get(keys[ 28 ]))>0)){ 
                              pc.formScope().set(keys[ 27 ],pc.sessionScope().get(keys[ 28 ]));
                            }
                             
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),pc.us().get(keys[ 16 ]))>0)){ 
                              pc.formScope().set(keys[ 27 ],pc.us().get(keys[ 16 ]));
                            }
                             
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),0.0)<0)){ 
                              pc.formScope().set(keys[ 27 ],ConstantsDouble._0);
                            }
                             
                          // GIVEVAR1 names both the session variable and the database column to
                          // change; GIVEVAR2 is the word written into the event texts.
                          pc.us().set(keys[ 29 ],"credit");
                          pc.us().set(keys[ 30 ],"credits");
                        }
                        }
                     else
                  if ((Operator.compare(pc.formScope().get(KeyConstants._TYPE),2.0)==0)){ 
                      if ((Operator.compare(pc.sessionScope().get(keys[ 31 ]),0.0)>0)){ 
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),pc.sessionScope().get(keys[ 31 ]))>0)){ 
                              pc.formScope().set(keys[ 27 ],pc.sessionScope().get(keys[ 31 ]));
                            }
                             
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),pc.us().get(keys[ 18 ]))>0)){ 
                              pc.formScope().set(keys[ 27 ],pc.us().get(keys[ 18 ]));
                            }
                             
                          if ((Operator.compare(pc.formScope().get(keys[ 27 ]),0.0)<0)){ 
                              pc.formScope().set(keys[ 27 ],ConstantsDouble._0);
                            }
                             
                          pc.us().set(keys[ 29 ],"food");
                          pc.us().set(keys[ 30 ],"food");
                        }
                        }
                       
                    }
                   
                }
                 
              pc.write("\r\n\t");
              // Within this file only the two type branches define GIVEVAR1, so this test stands
              // for "a valid type with a positive balance was chosen".
              if ((ParameterExists.call(pc,"variables.GIVEVAR1"))){ 
                pc.write("\r\n\t\t");
                // A transfer needs no refusal message and a clamped amount above zero; an amount
                // clamped down to 0 writes nothing.
                if ((Operator.compare(Len.call(pc,pc.us().get(keys[ 2 ])),0.0)==0 && Operator.compare(pc.formScope().get(keys[ 27 ]),0.0)>0)){ 
                  pc.write("\r\n\t\t\t");
                  if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[ 1 ])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[ 1 ])," "))){ 
                      pc.urlScope().set(keys[ 1 ],ConstantsDouble._0);
                    }
                  pc.write("\r\n\t\t\t");
                  // Holding the session scope's monitor keeps code that also synchronizes on it
                  // from interleaving with this read-subtract-write of the balance and the
                  // statements that record it.
                  synchronized(pc.sessionScope()){
                  // Reads the session balance named by GIVEVAR1 and stores it back reduced by the
                  // amount: session.credit 30000 minus 10000 leaves 20000.
                  pc.setVariable("session."+Caster.toString(pc.us().get(keys[ 29 ])),Operator.minusRef(Evaluate.call(pc,new Object[]{"session."+Caster.toString(pc.us().get(keys[ 29 ]))}),pc.formScope().get(keys[ 27 ])));
                  pc.write("\r\n\t\t\t");
                  // GIVEAMOUNT is what the recipient gets after the rate: 10000 × 0.75 = 7500.
                  pc.us().set(keys[ 32 ],Operator.multiplyRef(pc.formScope().get(keys[ 27 ]),pc.us().get(keys[ 13 ])));
                  pc.write("\r\n\r\n\t\t\t");
                  // Large amounts are shortened for the recipient's event text and the message:
                  // 25000000000 becomes 25 (after dividing by 1E9 and truncating) plus one text
                  // suffix, and 50000000 becomes 50 plus another. Smaller values keep full comma
                  // grouping.
                  if( (Operator.compare(pc.us().get(keys[ 32 ]),1E10)>0)){ 
                    pc.write("\r\n\t\t\t\t");
                    pc.us().set(keys[ 33 ],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 32 ]),Caster.toDouble(1E9))))),"_,_,_,_,_,_,_,_"))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2619_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
                    pc.write("\r\n\t\t\t");
                    }
                   else
                  if( (Operator.compare(pc.us().get(keys[ 32 ]),1E7)>0)){ 
                    pc.write("\r\n\t\t\t\t");
                    pc.us().set(keys[ 33 ],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 32 ]),Caster.toDouble(1E6))))),"_,_,_,_,_,_,_,_"))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2620_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
                    pc.write("\r\n\t\t\t");
                    }
                   else
                     {
                    pc.write("\r\n\t\t\t\t");
                    pc.us().set(keys[ 33 ],Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 32 ]),"_,_,_,_,_,_,_,_")));
                    pc.write("\r\n\t\t\t");
                    }
                  pc.write("\r\n\t\t\t");
                   pc.outputStart();try{
                    
                    // One query body carries four statements: a sender update, a recipient update
                    // and two event inserts. It has no name, so it leaves no result variable.
                    Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_give.cfm:95");
                    try{
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(keys[ 5 ]));
                    int doStartTag=query.doStartTag();
                    if(doStartTag!=Tag.SKIP_BODY) { 
                        pc.initBody(query,doStartTag);
                        try{
                        do {
                    // The sender's giveflag grows by one per transfer; this is the count the
                    // TRANSPORT formula subtracts on later requests.
                    pc.write("\r\n\t\t\tupdate `user` set giveflag=giveflag+1, ");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 29 ])));
                    pc.write(" = ");
                    // The sender's column is set to the already reduced session balance, not
                    // decremented in SQL. The mask has no commas, so the number stays a plain SQL
                    // literal.
                    pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session."+Caster.toString(pc.us().get(keys[ 29 ]))}),"_________________")));
                    pc.write(" where id=");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 6 ])));
                    // The recipient's matching c_ column (for example c_credit) grows by
                    // GIVEAMOUNT.
                    pc.write(";\r\n\t\t\tupdate `user` set c_");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 29 ])));
                    pc.write(" = c_");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 29 ])));
                    pc.write("+(");
                    pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 32 ]),"_________________")));
                    pc.write(") where id=");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 1 ])));
                    // The events table name is "events" plus the last digit of the sender id plus
                    // the session server: sender 1234 on server 2 writes to events42.
                    pc.write(" ;\r\n\t\t\tinsert into events");
                    pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[ 6 ])),1.0));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 21 ])));
                    pc.write(" (userid,datetime,type,name)\r\n\t\t\tvalues (");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 6 ])));
                    pc.write(",");
                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
                    pc.write(",2,'");
                    // The sender's event shows the full comma-grouped amount received, while the
                    // recipient's event below uses the shortened GIVETXT.
                    pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 32 ]),"_,_,_,_,_,_,_,_")));
                    pc.write(" ");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 30 ])));
                    pc.write(" sent to <u>");
                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 34 ])));
                    pc.write("</u>');\r\n\t\t\tinsert into events");
                    // The recipient's row goes to the table picked by the last digit of the target
                    // id, on the sender's server.
                    pc.writePSQ(Right.call(pc,Caster.toString(pc.urlScope().get(keys[ 1 ])),1.0));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 21 ])));
                    pc.write(" (userid,datetime,type,name) values (");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 1 ])));
                    pc.write(",");
                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
                    pc.write(",2,'<u>");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 35 ])));
                    pc.write("</u> sends ");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 33 ])));
                    pc.write(" ");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[ 30 ])));
                    pc.write("');");
                        }while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable t){
                            query.doCatch(t);
                        }finally{
                            if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                            query.doFinally();
                        }
                    }
                    if(query.doEndTag()==Tag.SKIP_PAGE)
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }finally{((PageContextImpl)pc).reuse(query);}
                    
                    
                    }finally{pc.outputEnd();}
                   
                  }
                  pc.write("\r\n\t\t\t");
                  // Lowers TRANSPORT by one so the form below shows the allowance after this
                  // transfer; the display step only recomputes TRANSPORT when it is not yet
                  // defined.
                  pc.us().set(keys[ 19 ],Operator.minusRef(pc.us().get(keys[ 19 ]),ConstantsDouble._1));
                  pc.write("\r\n\t\t\t");
                  // A successful transfer replaces DISPLAYMSG with a confirmation naming the
                  // shortened amount and the goods word.
                  pc.us().set(keys[ 2 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2618_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+" "+Caster.toString(pc.us().get(keys[ 33 ]))+" "+Caster.toString(pc.us().get(keys[ 30 ])));
                  pc.write("\r\n\t\t");
                  }
                 
                pc.write("\r\n\t");
                }
                 
              pc.write("\r\n");
            }
             
          pc.write("\r\n\r\n");
          // U.GIVEFLAG is missing when the post block did not run its select, so a plain view
          // loads the target row here instead.
          if( (Operator.compare(ParameterExists.call(pc,"U.GIVEFLAG"),"NO")==0)){ 
            pc.write("\r\n\t");
            if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[ 1 ])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[ 1 ])," "))){ 
                pc.urlScope().set(keys[ 1 ],ConstantsDouble._0);
              }
            pc.write("\r\n\t");
             pc.outputStart();try{
              
              
              Query query1 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_give.cfm:109");
              try{
              query1.hasBody(true);
              query1.setDatasource(pc.us().get(keys[ 5 ]));
              query1.setName("u");
              int doStartTag1=query1.doStartTag();
              if(doStartTag1!=Tag.SKIP_BODY) { 
                  pc.initBody(query1,doStartTag1);
                  try{
                  do {
pc.write("select (select giveflag from `user` where id=");
pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 6 ])));
// Unlike the select in the post block, this one omits the server column, since the server check
// only happens when posting.
pc.write(") as giveflag,id,nic,fedid,annex,lastcookie, lastcookie2, lastip from `user` where id=");
pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 1 ])));
                  }while(query1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }catch(Throwable t){
                      query1.doCatch(t);
                  }finally{
                      if(doStartTag1!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                      query1.doFinally();
                  }
              }
              if(query1.doEndTag()==Tag.SKIP_PAGE)
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
              }finally{((PageContextImpl)pc).reuse(query1);}
              
              
              }finally{pc.outputEnd();}
             
            pc.write("\r\n");
            }
             
          pc.write("\r\n\r\n");
          if( true) { 
              // The same relation tests as the rate, checked in order, choose the text shown on
              // the form. TEMPNET holds the net multiplier the preview script uses: 0.75 with a
              // 25% note, otherwise 0.5 with a 50% note.
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 10 ]),pc.sessionScope().get(keys[ 6 ]))==0)){ 
                  pc.us().set(keys[ 36 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc347_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"<br>&nbsp;<font class=fsg>25% "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc348_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</font>");
                  pc.us().set(keys[ 37 ],Caster.toDouble(0.75));
                }
               else
              if ((Operator.compare(pc.sessionScope().get(keys[ 10 ]),pc.urlScope().get(keys[ 1 ]))==0)){ 
                  pc.us().set(keys[ 36 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc349_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"<br>&nbsp;<font class=fsg>25% "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc348_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</font>");
                  pc.us().set(keys[ 37 ],Caster.toDouble(0.75));
                }
               else
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 11 ]),pc.sessionScope().get(keys[ 12 ]))==0 && Operator.compare(Len.call(pc,pc.get(pc.us().getCollection(KeyConstants._U),keys[ 11 ])),0.0)>0)){ 
                  pc.us().set(keys[ 36 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc350_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"<br>&nbsp;<font class=fsg>25% "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc348_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</font>");
                  pc.us().set(keys[ 37 ],Caster.toDouble(0.75));
                }
 else {
                  pc.us().set(keys[ 36 ],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc351_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"<br>&nbsp;<font class=fsg>50% "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc348_"+Caster.toString(pc.us().get(keys[ 0 ]))}))+"</font>");
                  pc.us().set(keys[ 37 ],ConstantsDouble._0_5);
                }
              // Limits are recomputed because a plain view never reached the post block; on a post
              // they come out the same as before.
              if (Operator.compare(pc.sessionScope().get(keys[ 14 ]),1.0)==0){ 
                  pc.us().set(keys[ 15 ],ConstantsDouble._2);
                }
 else {
                  pc.us().set(keys[ 15 ],ConstantsDouble._1);
                }
              pc.us().set(keys[ 16 ],Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[ 17 ]),pc.us().get(keys[ 3 ])),pc.us().get(keys[ 15 ])));
              pc.us().set(keys[ 18 ],Operator.multiplyRef(Operator.multiplyRef(pc.sessionScope().get(keys[ 17 ]),Operator.divRef(pc.us().get(keys[ 3 ]),ConstantsDouble._3)),pc.us().get(keys[ 15 ])));
              // On a post TRANSPORT already exists, possibly reduced by one, and is kept; only a
              // plain view computes it fresh.
              if ((Operator.compare(ParameterExists.call(pc,"TRANSPORT"),"NO")==0)){ 
                  pc.us().set(keys[ 19 ],Operator.minusRef(Operator.multiplyRef(pc.us().get(keys[ 4 ]),pc.us().get(keys[ 15 ])),Caster.toRef(Val.call(pc,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 20 ]))))));
                }
                 
            }
             
          pc.write("\r\n\r\n");
           pc.outputStart();try{
            
            pc.write("\r\n");
            // The message box appears only when a refusal or confirmation was recorded.
            if ((Operator.compare(pc.us().get(keys[ 2 ]),"")!=0)){ 
              pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
              pc.write(Caster.toString(pc.us().get(keys[ 2 ])));
              pc.write("</td></tr></table></td></tr></table><br>");
              }
             
            pc.write("\r\n");
            pc.write("<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
            pc.write(Caster.toString(pc.us().get(keys[ 38 ])));
            pc.write("?");
            // The action is the URL under keys[38], "?", the RANURL value passed through encAttr,
            // then f=di_give&uid= with the current id; RANURL is expected to end with its own
            // separator since none is added.
            pc.write(encAttr(Caster.toString(pc.urlScope().get(keys[ 39 ]))));
            pc.write("f=di_give&uid=");
            pc.write(Caster.toString(pc.urlScope().get(keys[ 1 ])));
            pc.write(" method=post name=sf>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc352_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("&nbsp;</td><td colspan=2>&nbsp;");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[ 34 ])));
            pc.write("&nbsp;</td></tr>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc353_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("&nbsp;</td><td colspan=2>&nbsp;");
            pc.write(Caster.toString(pc.us().get(keys[ 36 ])));
            pc.write("&nbsp;</td></tr>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc354_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("&nbsp;</td><td colspan=2>&nbsp;");
            pc.write(Caster.toString(pc.us().get(keys[ 19 ])));
            pc.write(" <font class=fsg>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc355_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("</font>&nbsp;</td></tr>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc356_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("&nbsp;</td><td>");
            pc.write("\r\n");
            pc.write("<input type=text name=amount class=pic size=10 maxlength=12 value=\"");
            // The amount field starts at SENDMAX1 whatever type is selected.
            pc.write(Caster.toString(pc.us().get(keys[ 16 ])));
            pc.write("\" onchange=CalNet(); onfocus=CalNet(); onkeyup=CalNet();></td><td><select name=type class=pic>");
            pc.write("\r\n");
            pc.write("<option value=\"1\">");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc357_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("</option>");
            pc.write("\r\n");
            pc.write("<option value=\"2\"");
            // Keeps food selected after a post of type 2; otherwise the browser's default first
            // option, credits, shows.
            if( (ParameterExists.call(pc,"form.TYPE")) && (Operator.compare(pc.formScope().get(KeyConstants._TYPE),2.0)==0)){ 
              pc.write(" selected");
              }
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc359_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("</option>");
            pc.write("\r\n");
            pc.write("</select>");
            pc.write("\r\n");
            pc.write("</td></tr>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right><font class=cg>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc360_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write("&nbsp;</td><td colspan=2>&nbsp;<input type=text name=net style='color:gray;border:0px;background-color:#292929;' onfocus=this.blur(); size=20></td></tr>");
            pc.write("\r\n");
            pc.write("<script>");
            pc.write("\r\n");
            // formatCurrency strips "$" and commas, treats non-numbers as 0, keeps the sign apart,
            // rounds to whole units and inserts commas: 123456 × 0.75 = 92592 displays as
            // "92,592".
            pc.write("function formatCurrency(num) {");
            pc.write("\r\n");
            pc.write("num = num.toString().replace(/\\$|\\,/g,'');");
            pc.write("\r\n");
            pc.write("if(isNaN(num))");
            pc.write("\r\n");
            pc.write("num = '0';");
            pc.write("\r\n");
            pc.write("sign = (num == (num = Math.abs(num)));");
            pc.write("\r\n");
            pc.write("num = Math.floor(num*100+0.50000000001);");
            pc.write("\r\n");
            pc.write("num = Math.floor(num/100).toString();");
            pc.write("\r\n");
            pc.write("for (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)");
            pc.write("\r\n");
            pc.write("num = num.substring(0,num.length-(4*i+3))+','+");
            pc.write("\r\n");
            pc.write("num.substring(num.length-(4*i+3));");
            pc.write("\r\n");
            pc.write("return (((sign)?'':'-') + num);");
            pc.write("\r\n");
            pc.write("}");
            pc.write("\r\n");
            pc.write("function CalNet()");
            pc.write("\r\n");
            pc.write("{");
            pc.write("\r\n");
            // CalNet multiplies the typed amount by TEMPNET, so the preview uses the same rate as
            // the server-side GIVEAMOUNT; the direct call after it fills the preview once when the
            // page loads.
            pc.write("\tdocument.sf.net.value = formatCurrency(parseInt(document.sf.amount.value)*");
            pc.write(Caster.toString(pc.us().get(keys[ 37 ])));
            pc.write(");");
            pc.write("\r\n");
            pc.write("}");
            pc.write("\r\n");
            pc.write("CalNet();");
            pc.write("\r\n");
            pc.write("</script>");
            pc.write("\r\n");
            pc.write("</table></td></tr></table>");
            pc.write("\r\n");
            pc.write("<br>");
            pc.write("\r\n");
            pc.write("<input type=submit value=\" ");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd116_"+Caster.toString(pc.us().get(keys[ 0 ]))})));
            pc.write(" \" ></form>");
            pc.write("\r\n");
            pc.write("<br><img src=");
            pc.write(Caster.toString(pc.us().get(keys[ 40 ])));
            pc.write("sp_.gif height=5><br>");
            pc.write("\r\n");
            pc.write("<font class=cw>You can send maximum of</font>");
            pc.write("\r\n");
            pc.write("<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right> &nbsp; Credits &nbsp; </td><td> &nbsp; ");
            // The limits table reuses SENDMAX1 and SENDMAX2 with comma grouping, giving credit and
            // food caps such as 120,000 and 40,000.
            pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 16 ]),"_,_,_,_,_,_,_,_,_")));
            pc.write(" &nbsp; </td></tr>");
            pc.write("\r\n");
            pc.write("<tr class=tb1><td align=right> &nbsp; Food &nbsp; </td><td> &nbsp; ");
            pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 18 ]),"_,_,_,_,_,_,_,_,_")));
            pc.write(" &nbsp; </td></tr>");
            pc.write("\r\n");
            pc.write("</table></td></tr></table>");
            pc.write("<br><br>");
            pc.write("<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Tribute target=_blank><img src=");
            pc.write(Caster.toString(pc.us().get(keys[ 40 ])));
            pc.write("b_arrowright.gif> Tribute</a></td></tr></table>");
            pc.write("<br>");
            pc.write("\r\n");
            
            
            }finally{pc.outputEnd();}
           
          pc.write("\r\n\r\n");
          }
           
        pc.write("\r\n");
        return null;
      }
    
      
      /**
       * With no functions declared there is nothing to dispatch, so this returns null.
       */
      public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
        return null;
    }
    public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
        
    }
    /**
     * Leaves ASCII letters, digits and any character above 127 as they are and writes every other
     * character as a numeric entity: "a=1&" becomes "a&#61;1&#38;". An empty string returns empty.
     */
    private static String encAttr(String s) {
        StringBuilder sb=new StringBuilder(s.length());
        for(int k=0;k<s.length();k++) {
            char c=s.charAt(k);
            if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c>127) sb.append(c);
            else sb.append("&#").append((int)c).append(';');
        }
        return sb.toString();
    }
    /**
     * Hands back the caller's default unchanged, since no function arguments are declared.
     */
    public final Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    
    /**
     * Each key's position here is its index in keys[], so inserting or removing an entry shifts
     * every later keys[n] reference in call.
     */
    private final void initKeys(){
        keys=new Collection.Key[]{
        KeyImpl.intern("XW"),
        KeyImpl.intern("UID"),
        KeyImpl.intern("DISPLAYMSG"),
        KeyImpl.intern("MAXALLOWEDSENDINGRATE"),
        KeyImpl.intern("MAXALLOWEDTRANSPORT"),
        KeyImpl.intern("DS"),
        KeyImpl.intern("USERID"),
        KeyImpl.intern("RC"),
        KeyImpl.intern("REMOTE_ADDR"),
        KeyImpl.intern("CONIP"),
        KeyImpl.intern("ANNEX"),
        KeyImpl.intern("FEDID"),
        KeyImpl.intern("FED"),
        KeyImpl.intern("TAXRATE"),
        KeyImpl.intern("PREMIUMFLAG"),
        KeyImpl.intern("TEMPVALUE"),
        KeyImpl.intern("SENDMAX1"),
        KeyImpl.intern("PLANETCOUNT"),
        KeyImpl.intern("SENDMAX2"),
        KeyImpl.intern("TRANSPORT"),
        KeyImpl.intern("GIVEFLAG"),
        KeyImpl.intern("SERVER"),
        KeyImpl.intern("CFTOKEN2"),
        KeyImpl.intern("LASTCOOKIE"),
        KeyImpl.intern("LASTCOOKIE2"),
        KeyImpl.intern("D_LASTCOOKIE2"),
        KeyImpl.intern("LASTIP"),
        KeyImpl.intern("AMOUNT"),
        KeyImpl.intern("CREDIT"),
        KeyImpl.intern("GIVEVAR1"),
        KeyImpl.intern("GIVEVAR2"),
        KeyImpl.intern("FOOD"),
        KeyImpl.intern("GIVEAMOUNT"),
        KeyImpl.intern("GIVETXT"),
        KeyImpl.intern("NIC"),
        KeyImpl.intern("USERNAME"),
        KeyImpl.intern("RELATION"),
        KeyImpl.intern("TEMPNET"),
        KeyImpl.intern("FRF"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("IDIR")
        };
    }
    
}
