/*
 * Runs one refresh pass over shared game data, writing markers and messages to the page as it
 * goes. A read-only lock named after the application sets a start flag. An exclusive lock on the
 * same name then always runs, because its test includes 1 compared with 1. Inside it the page
 * reloads per-server constants into the application scope and may post an approaching-refresh
 * notice to the server scope. It then resets lost-planet counters on servers 0 to 2 and returns
 * expired market offers to their owners as SQL built row by row. Finally it deletes those offers
 * and caps credit and food at the resource cap.
 */
package s_;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Holds no per-request state of its own: each call reads and writes scopes through the PageContext
 * it receives. Every scope lookup uses an index into the key array that initKeys builds.
 */
public final class s_attack_refresh_cfm$cf extends PageImpl {

  /**
   * Set to an empty array by the constructor; getImportDefintions returns a new empty array rather
   * than this field.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned scope keys, indexed by position: call reads them as keys[0] to keys[39], so inserting
   * or reordering entries in initKeys shifts every lookup in call.
   */
  private lucee.runtime.type.Collection.Key[] keys;
  private CIPage[] subs;


  public s_attack_refresh_cfm$cf(PageSource ps) {
    // Must run before call is first used, since every scope read and write in call indexes into
    // keys.
    this.initKeys();
    this.imports=new ImportDefintion[]{
      
    };
    this.udfs=new UDFProperties[]{
      
    };
    // Binds the page to its source so the runtime can resolve it; the imports and UDF tables above
    // are empty, so no functions or threads are declared here.
    this.setPageSource(ps);
  }


  /**
   * Fixed metadata values handed back to the runtime; nothing in this class reads them.
   */
  public long getVersion(){
    return -3667992527742311643L;
  }

  public ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }
  public long getSourceLastModified(){
    return 1584990223624L;
  }
  public long getSourceLength(){
    return 7105L;
  }
  public long getCompileTime(){
    return 1586422201012L;
  }
  public int getHash(){
    return 842885297;
  }

  
  /**
   * Runs the whole refresh top to bottom in a single pass and returns null. Every lock and query
   * below follows the same tag protocol. doStartTag runs first, and the body loops while
   * doAfterBody asks for another pass. doCatch and doFinally always run, and the body buffer is
   * popped unless the tag included the body directly. A SKIP_PAGE from doEndTag aborts the page,
   * and reuse hands the tag back to the pool in a finally block.
   */
  public Object call(PageContext pc) throws Throwable {
    pc.write("\r\n");
    // Stores 5000 in the URL scope under REQUESTTIMEOUT before any lock is taken.
    pc.urlScope().set(this.keys[0], Caster.toDouble(5000D));
    pc.write("\r\n");
    // check the s_loadvar lock; flag the server start when the test hit exists
    {
      // Read-only lock with a 2-second timeout, so it can run alongside other readers of the same
      // name but waits for any exclusive holder.
      Lock cfLock = (Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:7");
      try{
        // The lock name is the application name plus "_s_loadvar", so the two locks in this page
        // and any others using that name serialise against each other only within the same
        // application.
        cfLock.setName(Caster.toString(pc.applicationScope().get(this.keys[1]))+"_s_loadvar");
        cfLock.setType("ReadOnly");
        cfLock.setTimeout("2");
        cfLock.setId("32693");
        int startResult = cfLock.doStartTag();

        if(startResult!=Tag.SKIP_BODY) {
          pc.initBody(cfLock,startResult);
          try{
            do {
              pc.write("\r\n\t");
              // The flag is 1 only when that application variable exists; otherwise
              // TEMP_SERVERSTARTFLAG stays unset.
              if(ParameterExists.call(pc, "application.NICEHIT_0_TESTHIT_DATETIME")) {
                pc.us().set(this.keys[2], ConstantsDouble._1);
              }
              pc.write("\r\n");
            } while (cfLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }catch(Throwable t){cfLock.doCatch(t);}finally{if(startResult!=Tag.EVAL_BODY_INCLUDE)
            pc.popBody();cfLock.doFinally();}
        }

        if(cfLock.doEndTag()==Tag.SKIP_PAGE) {
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      }finally{((PageContextImpl)pc).reuse(cfLock);}
    }
    pc.write("\r\n\r\n\r\n");

    // The right operand compares 1 with 1, which is always 0, so this block runs whether or not
    // the flag was set above.
    if(ParameterExists.call(pc, "TEMP_SERVERSTARTFLAG") || Operator.compare(1D, 1D) == 0) {
      pc.write("\r\n\r\n");
      {
        Lock cfLock = (Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:16");
        try{
          cfLock.setName(Caster.toString(pc.applicationScope().get(this.keys[1]))+"_s_loadvar");
          // Exclusive lock with a 5-second timeout on the same name as the read-only lock. It
          // keeps readers from seeing the application constants half-written and makes the whole
          // refresh run one request at a time.
          cfLock.setType("exclusive");
          cfLock.setTimeout("5");
          cfLock.setId("38846");
          int lockStart = cfLock.doStartTag();

          if(lockStart!=Tag.SKIP_BODY) {
            pc.initBody(cfLock,lockStart);
            try{
              do {
                pc.write("\r\n");
                if(true) {
                  // Per-server values: server0_dp is 44, server1_dp is 32 and server2_dp is 26.
                  // Later code reads one of them per server as the protection time in hours.
                  pc.applicationScope().set(this.keys[3], ConstantsDouble._32);
                  pc.applicationScope().set(this.keys[4], ConstantsDouble._44);
                  pc.applicationScope().set(this.keys[5], ConstantsDouble._26);
                  // DPTOKEN, 8, is the planetlost threshold used in every reset query below.
                  pc.applicationScope().set(this.keys[6], ConstantsDouble._8);
                  pc.applicationScope().set(this.keys[7], "Server refreshes daily at 8.00 AM and 8.00 PM.");
                  pc.applicationScope().set(this.keys[8], ConstantsDouble._8);
                  // S_GC_RESOURCECAP, 5.0E12, is the upper bound used when returning resources and
                  // when capping credit and food at the end.
                  pc.applicationScope().set(this.keys[9], Caster.toDouble(5.0E12));
                }
                pc.write("\r\n");

                // tournament refresh; the constant comparison keeps this branch off
                if(Operator.compare(12D, 14D) == 0) {
                  pc.write("\r\n\t");
                  // only while the tournament of the current server is running
                  if(Operator.compare(Evaluate.call(pc, new Object[]{"application.server"+Caster.toString(pc.applicationScope().get(this.keys[10]))+"_tournament_start"}), (Object)Now.call(pc)) <= 0
                      && Operator.compare(Evaluate.call(pc, new Object[]{"application.server"+Caster.toString(pc.applicationScope().get(this.keys[10]))+"_tournament_end"}), (Object)Now.call(pc)) >= 0) {
                    pc.write("\r\n\t\t");
                    // Takes the protection hours from the application variable of the server named
                    // by SERVER_MAX, not from a loop index.
                    pc.us().set(this.keys[11], Evaluate.call(pc, new Object[]{"application.server"+Caster.toString(pc.applicationScope().get(this.keys[10]))+"_dp"}));
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                      Query dummy = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:31");
                      try{
                        dummy.hasBody(true);
                        dummy.setDatasource(pc.us().get(this.keys[12]));
                        dummy.setName("dummy");
                        int queryStart = dummy.doStartTag();

                        if(queryStart!=Tag.SKIP_BODY) {
                          pc.initBody(dummy,queryStart);
                          try{
                            do {
                              // The tasklog update comes before the planetlost reset in the same
                              // body, because both select users by planetlost>=DPTOKEN; run the
                              // other way round, the tasklog update would find no rows.
                              pc.write("\r\n\t\tupdate user_online set tasklog=tasklog+',8' where id in (select id from `user` where planetlost>=");
                              pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[6])));
                              pc.write(" and (protection <= ");
                              // The cutoff is PROTECTION_HOUR*60 minutes before now. For example,
                              // 32 evaluates to 1920 minutes, which is 32 hours back.
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "n", -Caster.toDoubleValue(Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(this.keys[11]))+"*60"})),Now.call(pc))));
                              pc.write(" or protection is null) and server=");
                              pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[10])));
                              pc.write(");\r\n\t\tupdate `user` set planetlost=0 where (race>7 and planetlost>0) or (planetlost>=");
                              pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[6])));
                              pc.write(" and (protection <= ");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "n", -Caster.toDoubleValue(Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(this.keys[11]))+"*60"})),Now.call(pc))));
                              pc.write(" or protection is null) and server=");
                              pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[10])));
                              pc.write(");\r\n\r\n\t\t");
                            } while (dummy.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }catch(Throwable t){dummy.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                            pc.popBody();dummy.doFinally();}
                        }

                        if(dummy.doEndTag()==Tag.SKIP_PAGE) {
                          throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                      }finally{((PageContextImpl)pc).reuse(dummy);}
                    }
                    finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                      pc.write("Attack refresh !<br>");
                    }
                    finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                  } else {
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                      pc.write("Doh !<br>");
                    }
                    finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t");
                  }
                  pc.write("\r\n");
                } else {
                  pc.write("\r\n\r\n\r\n");
                  // announce the coming refresh between 19:55 and 20:00
                  {
                    // Exclusive lock on the fixed name "servermsg" with a 20-second timeout, so it
                    // is shared across applications, unlike the _s_loadvar lock.
                    Lock msgLock = (Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:43");
                    try{
                      msgLock.setName("servermsg");
                      msgLock.setType("Exclusive");
                      msgLock.setTimeout("20");
                      msgLock.setId("6843");
                      int msgLockStart = msgLock.doStartTag();

                      if(msgLockStart!=Tag.SKIP_BODY) {
                        pc.initBody(msgLock,msgLockStart);
                        try{
                          do {
                            pc.write("\r\n");
                            // TEMPTIME holds the current time formatted with the "HHMM" mask, for
                            // example "1958" at 19:58, so it can be compared as a number below.
                            pc.us().set(this.keys[13], TimeFormat.call(pc, Now.call(pc),"HHMM"));
                            pc.write("\r\n\r\n");
                            // Both bounds are strict: 1955 and 2000 themselves fail. Only 1956 to
                            // 1959, that is 19:56 to 19:59, post the message.
                            if(Operator.compare(pc.us().get(this.keys[13]), 1955D) > 0 && Operator.compare(pc.us().get(this.keys[13]), 2000D) < 0) {
                              pc.write("\r\n\t");
                              // Writes to the server scope, which outlives this request and this
                              // application; nothing in this page clears SERVERMSG afterwards.
                              pc.serverScope().set(this.keys[14], "Server refresh approaching. Server refreshes daily at 8.00 PM (server time). &nbsp; &nbsp; &nbsp; <a href=# onclick=window.open('http://gc.game.example/gc/i.cfm?popup=help&type=serverrefresh','serverrefresh','width=340,height=270,toolbar=0,directories=0,status=0,menubar=0,scrollbars=1,resizable=1');><font color=#9f8000><img src=http://gc.game.example/i/help.gif> What is this <img src=http://gc.game.example/i/help.gif></font></a>");
                              pc.write("\r\n");
                            }
                            pc.write("\r\n");
                          } while (msgLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable t){msgLock.doCatch(t);}finally{if(msgLockStart!=Tag.EVAL_BODY_INCLUDE)
                          pc.popBody();msgLock.doFinally();}
                      }

                      if(msgLock.doEndTag()==Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                      }
                    }finally{((PageContextImpl)pc).reuse(msgLock);}
                  }
                  pc.write("\r\n\r\n");

                  // refresh every server: session_server runs from 0 to 2
                  {
                    // Counts from 0 to 2 in steps of 1. The loop test stops only when index
                    // exceeds 2, so servers 0, 1 and 2 are each processed once.
                    double startValue=0D;
                    double endValue=2D;
                    double step=1D;
                    boolean goUp=step>0D;
                    if(step!=0D) {
                      // Writes the index through a variable reference so the queries can read it
                      // back as SESSION_SERVER (keys[15]) from the same scope.
                      VariableReference indexRef = VariableInterpreter.getVariableReference(pc,"session_server");
                      indexRef.set(startValue);
                      double index=startValue;

                      while(goUp ? !(index>endValue) : index>=endValue) {
                        pc.write("\r\n\t");
                        // Picks this server's protection hours dynamically. For session_server 1,
                        // "application.server1_dp" evaluates to 32.
                        pc.us().set(this.keys[11], Evaluate.call(pc, new Object[]{"application.server"+Caster.toString(pc.us().get(this.keys[15]))+"_dp"}));
                        pc.write("\r\n\t");
                        // force the remaining users of this server to update their tasklog
                        pc.outputStart();
                        try {
                          // Appends ",8" to user_online.tasklog for users on this server whose
                          // planetlost is at least DPTOKEN and whose protection is older than the
                          // cutoff or null. It must run before the reset query below, which clears
                          // the planetlost value this query selects on.
                          Query query_ = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:53");
                          try{
                            query_.hasBody(true);
                            query_.setDatasource(pc.us().get(this.keys[12]));
                            int queryStart = query_.doStartTag();

                            if(queryStart!=Tag.SKIP_BODY) {
                              pc.initBody(query_,queryStart);
                              try{
                                do {
                                  pc.write("\r\n\t\tupdate user_online set tasklog = CONCAT(tasklog,',8') where id in (select id from `user` where planetlost>=");
                                  pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[6])));
                                  pc.write(" and (protection <= ");
                                  // Same cutoff as the tournament branch, here wrapped as an ODBC
                                  // date-time literal. For server 0, "44*60" gives 2640, so
                                  // protection must end at least 44 hours before now.
                                  pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, DateAdd.call(pc, "n", -Caster.toDoubleValue(Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(this.keys[11]))+"*60"})),Now.call(pc)))));
                                  pc.write(" or protection is null) and server=");
                                  pc.writePSQ(Caster.toString(pc.us().get(this.keys[15])));
                                  pc.write(");\r\n\t");
                                } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }catch(Throwable t){query_.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                                pc.popBody();query_.doFinally();}
                            }

                            if(query_.doEndTag()==Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                          }finally{((PageContextImpl)pc).reuse(query_);}
                        }
                        finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\r\n\t");
                        pc.outputStart();
                        try {
                          // Resets planetlost to 0 for exactly the users the previous query
                          // tagged, using the same threshold, cutoff and server.
                          Query query_ = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:57");
                          try{
                            query_.hasBody(true);
                            query_.setDatasource(pc.us().get(this.keys[12]));
                            int queryStart = query_.doStartTag();

                            if(queryStart!=Tag.SKIP_BODY) {
                              pc.initBody(query_,queryStart);
                              try{
                                do {
                                  pc.write("\r\n\t\tupdate `user` set planetlost=0\r\n\t\twhere planetlost>=");
                                  pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[6])));
                                  pc.write(" and\r\n\t\t(protection <= ");
                                  pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, DateAdd.call(pc, "n", -Caster.toDoubleValue(Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(this.keys[11]))+"*60"})),Now.call(pc)))));
                                  pc.write(" or\r\n\t\t protection is null) and\r\n\t\tserver=");
                                  pc.writePSQ(Caster.toString(pc.us().get(this.keys[15])));
                                  pc.write(";\r\n\t");
                                } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }catch(Throwable t){query_.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                                pc.popBody();query_.doFinally();}
                            }

                            if(query_.doEndTag()==Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                          }finally{((PageContextImpl)pc).reuse(query_);}
                        }
                        finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\r\n");
                        // Advances the local index and the scope variable together, so the next
                        // pass reads the new SESSION_SERVER value.
                        indexRef.set(index+=step);
                      }
                    }
                  }
                  pc.write("\r\n");
                  pc.outputStart();
                  try {
                    // Printed once after all three servers, not once per server.
                    pc.write("Attack refresh !<br>");
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n\r\n\r\n\r\n");

                  // market trade: names and column names of the goods
                  if(true) {
                    // TEMPDATE captures one instant, so every expiry in the select below is
                    // compared against the same moment.
                    pc.us().set(this.keys[16], Now.call(pc));
                    // Goods 21 to 24 get a display name and a column suffix; the resource branch
                    // reads GOODVAR and the event text reads GOODNAME. Goods 1 to 6 get only
                    // display names.
                    pc.us().set(this.keys[17], "Food");
                    pc.us().set(this.keys[18], "food");
                    pc.us().set(this.keys[19], "Ore");
                    pc.us().set(this.keys[20], "ore");
                    pc.us().set(this.keys[21], "Raw Material");
                    pc.us().set(this.keys[22], "rawmaterial");
                    pc.us().set(this.keys[23], "Consumer Goods");
                    pc.us().set(this.keys[24], "good");
                    pc.us().set(this.keys[25], "Terran Metal");
                    pc.us().set(this.keys[26], "Red Crystal");
                    pc.us().set(this.keys[27], "White Crystal");
                    pc.us().set(this.keys[28], "Rutile");
                    pc.us().set(this.keys[29], "Composite");
                    pc.us().set(this.keys[30], "Strafez Organism");
                  }
                  pc.write("\r\n\r\n");
                  // expired market offers, at most 50 per run
                  pc.outputStart();
                  try {
                    // LIMIT 0,50 starts at the first row, so a run handles at most 50 offers and
                    // any remainder waits for a later run. The column alias Serv feeds the events
                    // table name below.
                    Query query_ = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:84");
                    try{
                      query_.hasBody(true);
                      query_.setDatasource(pc.us().get(this.keys[12]));
                      query_.setName("getexpiredstuff");
                      int queryStart = query_.doStartTag();

                      if(queryStart!=Tag.SKIP_BODY) {
                        pc.initBody(query_,queryStart);
                        try{
                          do {
                            pc.write("\r\n\tselect id,amount,userid,goodid,server as Serv from trade_good_user where expire<");
                            pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Caster.toDate(pc.us().get(this.keys[16]), pc.getTimeZone()))));
                            pc.write(" limit 0,50\r\n");
                          } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable t){query_.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                          pc.popBody();query_.doFinally();}
                      }

                      if(query_.doEndTag()==Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                      }
                    }finally{((PageContextImpl)pc).reuse(query_);}
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n\r\n");

                  // The rest of the market work, including the delete, happens only when the
                  // select returned at least one row.
                  if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[31])), 0D) > 0) {
                    pc.write("\r\n\t");
                    // DOQUERY gathers every per-row statement as one SQL string; starting it empty
                    // keeps text from an earlier run out of this one.
                    pc.us().set(this.keys[32], "");
                    pc.write("\r\n\t");
                    // collect the statements that return the goods to their owners
                    lucee.runtime.type.Query expiredStuff=pc.getQuery("getexpiredstuff");
                    int pcId=pc.getId();
                    int currentrow=expiredStuff.getCurrentrow(pcId);
                    if(expiredStuff.getRecordcount()>0) {
                      int _loopIndex=1;
                      NumberIterator loopIndexes = NumberIterator.load(_loopIndex, expiredStuff.getRecordcount());
                      // Exposes the current row's columns (id, amount, userid, goodid, Serv) as
                      // unscoped variables, which is how GOODID, USERID, AMOUNT and SERV are read
                      // inside the loop.
                      pc.us().addQuery(expiredStuff);
                      int currrow=_loopIndex-1;
                      try{
                        while(loopIndexes.isValid(currrow+1) && expiredStuff.go(loopIndexes.current(),pcId)) {
                          currrow=loopIndexes.current();
                          pc.write("\r\n\t\t");
                          // Rows whose goodname variable is not defined add nothing to DOQUERY.
                          // This page defines goodname1 to 6 and 21 to 24, so goods 7 to 20 are
                          // processed only if their names are set elsewhere.
                          if(IsDefined.call(pc, "goodname"+Caster.toString(pc.us().get(this.keys[33])))) {
                            pc.write("\r\n\t\t\t");
                            // Splits by good id: 7 to 20 go to user_good columns, 1 to 6 to c_g
                            // columns on the user table, and above 20 to resource columns.
                            if(Operator.compare(pc.us().get(this.keys[33]), 20D) <= 0) {
                              pc.write("\r\n\t\t\t\t");
                              if(Operator.compare(pc.us().get(this.keys[33]), 6D) > 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                // numeric goods in user_good, capped at 9999
                                pc.outputStart();
                                try {
                                  // Reads the owner's current value of column g<goodid> as g. For
                                  // goodid 9 and userid 17 the query is "select g9 as g from
                                  // user_good where id=17".
                                  Query ug = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:94");
                                  try{
                                    ug.hasBody(true);
                                    ug.setDatasource(pc.us().get(this.keys[12]));
                                    ug.setName("ug");
                                    int queryStart = ug.doStartTag();

                                    if(queryStart!=Tag.SKIP_BODY) {
                                      pc.initBody(ug,queryStart);
                                      try{
                                        do {
                                          pc.write("select g");
                                          pc.writePSQ(Caster.toString(pc.us().get(this.keys[33])));
                                          pc.write(" as g from user_good where id=");
                                          pc.writePSQ(Caster.toString(pc.us().get(this.keys[34])));
                                        } while (ug.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                      }catch(Throwable t){ug.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                                        pc.popBody();ug.doFinally();}
                                    }

                                    if(ug.doEndTag()==Tag.SKIP_PAGE) {
                                      throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                  }finally{((PageContextImpl)pc).reuse(ug);}
                                }
                                finally {
                                  pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t\t");
                                // TEMPG is the stored value plus the returned amount. For example,
                                // 9990 plus 20 gives 10010, which the next test lowers to 9999.
                                pc.us().set(this.keys[35], Operator.plusRef(pc.get(pc.us().getCollection(this.keys[36]), KeyConstants._G),pc.us().get(this.keys[37])));
                                pc.write("\r\n\t\t\t\t\t");
                                if(Operator.compare(pc.us().get(this.keys[35]), 9999D) > 0) {
                                  pc.us().set(this.keys[35], Caster.toDouble(9999D));
                                }
                                pc.write("\r\n\t\t\t\t\t");
                                // The new value is written as an absolute number, not an
                                // increment, so a change to that column between the read above and
                                // the final query would be overwritten.
                                pc.us().set(this.keys[32], Caster.toString(pc.us().get(this.keys[32]))+" update user_good set g"+Caster.toString(pc.us().get(this.keys[33]))+"="+Caster.toString(pc.us().get(this.keys[35]))+" where id="+Caster.toString(pc.us().get(this.keys[34]))+";");
                                pc.write("\r\n\t\t\t\t");
                              } else {
                                pc.write("\r\n\t\t\t\t\t");
                                // standard cGoods
                                pc.us().set(this.keys[32], Caster.toString(pc.us().get(this.keys[32]))+" update `user` set c_g"+Caster.toString(pc.us().get(this.keys[33]))+"=c_g"+Caster.toString(pc.us().get(this.keys[33]))+"+"+Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[37]),"_________________"))+" where id="+Caster.toString(pc.us().get(this.keys[34]))+";");
                                pc.write("\r\n\t\t\t\t");
                              }
                              pc.write("\r\n\t\t\t");
                            } else {
                              pc.write("\r\n\t\t\t\t");
                              // resources, limited to the resource cap
                              if(Operator.compare(pc.us().get(this.keys[37]), pc.applicationScope().get(this.keys[9])) > 0) {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.us().set(this.keys[38], pc.applicationScope().get(this.keys[9]));
                                pc.write("\r\n\t\t\t\t");
                              } else {
                                pc.write("\r\n\t\t\t\t\t");
                                pc.us().set(this.keys[38], pc.us().get(this.keys[37]));
                                pc.write("\r\n\t\t\t\t");
                              }
                              pc.write("\r\n\t\t\t\t");
                              // Uses the good's column suffix, for example c_food for good 21. The
                              // inner LEAST caps the current value, and the outer LEAST caps the
                              // sum. With a cap of 5.0E12, a current value of 4.9E12 plus 2.0E11
                              // gives 5.1E12, stored as 5.0E12.
                              pc.us().set(this.keys[32], Caster.toString(pc.us().get(this.keys[32]))+"\r\n\t\t\t\t\tUPDATE `user`\r\n\t\t\t\t\tSET c_"+Caster.toString(Evaluate.call(pc, new Object[]{"goodvar"+Caster.toString(pc.us().get(this.keys[33]))}))+" =\r\n\t\t\t\t\t\t\t\tLEAST(LEAST(c_"+Caster.toString(Evaluate.call(pc, new Object[]{"goodvar"+Caster.toString(pc.us().get(this.keys[33]))}))+", "+Caster.toString(pc.applicationScope().get(this.keys[9]))+")\r\n\t\t\t\t\t\t\t  \t\t\t\t\t  + "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[38]),"_________________"))+",\r\n\t\t\t\t\t\t\t  \t\t\t\t\t\t"+Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________"))+")\r\n\t\t\t\t\tWHERE id="+Caster.toString(pc.us().get(this.keys[34]))+";\r\n\t\t\t\t\t");
                              pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                            // Recomputes AMOUNT2 for every branch, including goods 1 to 20,
                            // because the event text below always shows the amount limited to the
                            // cap.
                            if(Operator.compare(pc.us().get(this.keys[37]), pc.applicationScope().get(this.keys[9])) > 0) {
                              pc.write("\r\n\t\t\t\t");
                              pc.us().set(this.keys[38], pc.applicationScope().get(this.keys[9]));
                              pc.write("\r\n\t\t\t");
                            } else {
                              pc.write("\r\n\t\t\t\t");
                              pc.us().set(this.keys[38], pc.us().get(this.keys[37]));
                              pc.write("\r\n\t\t\t");
                            }
                            pc.write("\r\n\t\t\t");
                            // goods returned event
                            pc.us().set(this.keys[32], Caster.toString(pc.us().get(this.keys[32]))+" insert into events"+Right.call(pc, Caster.toString(pc.us().get(this.keys[34])),1D)+Caster.toString(pc.us().get(this.keys[39]))+" (userid, datetime, name, type) values ("+Caster.toString(pc.us().get(this.keys[34]))+",\r\n\t\t\t\t "+Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc)))+", CONCAT(LEAST("+Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[38]),"_________________"))+",\r\n\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t "+Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________"))+"), 'unsold "+Caster.toString(Evaluate.call(pc, new Object[]{"goodname"+Caster.toString(pc.us().get(this.keys[33]))}))+" returned'),1);");
                            pc.write("\r\n\t\t");
                          }
                          pc.write("\r\n\t");
                        }
                      }finally{expiredStuff.go(currentrow,pcId);pc.us().removeQuery();NumberIterator.release(loopIndexes);}
                    }
                    pc.write("\r\n\t");
                    // run the collected statements, remove the expired offers and cap credits and food
                    pc.outputStart();
                    try {
                      // Runs everything in one query body: the collected statements, then the
                      // delete, then the credit and food caps. An error partway through stops the
                      // statements that follow it.
                      Query query_ = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_attack_refresh.cfm:126");
                      try{
                        query_.hasBody(true);
                        query_.setDatasource(pc.us().get(this.keys[12]));
                        int queryStart = query_.doStartTag();

                        if(queryStart!=Tag.SKIP_BODY) {
                          pc.initBody(query_,queryStart);
                          try{
                            do {
                              pc.write("\r\n\t");
                              // Written with plain write rather than writePSQ, so the single
                              // quotes inside the collected statements, such as the event text,
                              // reach the database unescaped.
                              pc.write(Caster.toString(pc.us().get(this.keys[32])));
                              pc.write("\r\n\r\n\tdelete from trade_good_user where id in (");
                              // Deletes by the ids of this run's selected rows. Any offer whose
                              // amount is zero or below is also deleted, whether or not it was
                              // selected.
                              pc.write(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(this.keys[31]),KeyConstants._ID), pc)));
                              // Capping credit at the resource cap also zeroes c_credit for those
                              // users. The next statement caps c_credit alone. The same pair
                              // follows for food.
                              pc.write(") or amount<=0;\r\n\r\n\tupdate `user` set credit=");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(",c_credit=0 where credit>");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(";\r\n\r\n\tupdate `user` set c_credit=");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(" where c_credit>");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(";\r\n\r\n\tupdate `user` set food=");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(",c_food=0 where food>");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(";\r\n\r\n\tupdate `user` set c_food=");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(" where c_food>");
                              pc.writePSQ(Trim.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[9]),"_________________")));
                              pc.write(";\r\n\t");
                            } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }catch(Throwable t){query_.doCatch(t);}finally{if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                            pc.popBody();query_.doFinally();}
                        }

                        if(query_.doEndTag()==Tag.SKIP_PAGE) {
                          throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                      }finally{((PageContextImpl)pc).reuse(query_);}
                    }
                    finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n");
                  }
                  pc.write("\r\n\r\n");
                  pc.outputStart();
                  try {
                    pc.write("[");
                    // Reports how many expired offers were selected, from 0 to 50. The count is
                    // shown even when nothing was processed.
                    pc.write(Caster.toString(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[31]))));
                    pc.write("] Market update done !<br>");
                  }
                  finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n\r\n");
                }
                pc.write("\r\n\r\n");
              } while (cfLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }catch(Throwable t){cfLock.doCatch(t);}finally{if(lockStart!=Tag.EVAL_BODY_INCLUDE)
              pc.popBody();cfLock.doFinally();}
          }

          if(cfLock.doEndTag()==Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
        }finally{((PageContextImpl)pc).reuse(cfLock);}
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");

    // The page produces no return value; its work is the output it writes and its database and
    // scope changes.
    return null;
  }
  /**
   * No functions or threads are declared, so these entry points return null or the given default
   * and do nothing.
   */
  public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
    return null;
  }
  public void threadCall(PageContext pc,int threadIndex) throws Throwable {
    
  }
  public Object udfDefaultValue(PageContext pc, int functionIndex,int argumentIndex, Object defaultValue) {
    return defaultValue;
  }
  /**
   * The order here defines every index used in call; for example, keys[9] must remain
   * S_GC_RESOURCECAP for the caps to work.
   */
  private final void initKeys() {
    this.keys = new lucee.runtime.type.Collection.Key[]{
      KeyImpl.intern("REQUESTTIMEOUT"),
      KeyImpl.intern("APPLICATIONNAME"),
      KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
      KeyImpl.intern("SERVER1_DP"),
      KeyImpl.intern("SERVER0_DP"),
      KeyImpl.intern("SERVER2_DP"),
      KeyImpl.intern("DPTOKEN"),
      KeyImpl.intern("S_GC_SERVER_RESTART"),
      KeyImpl.intern("S_GC_GOOD_PRICE"),
      KeyImpl.intern("S_GC_RESOURCECAP"),
      KeyImpl.intern("SERVER_MAX"),
      KeyImpl.intern("PROTECTION_HOUR"),
      KeyImpl.intern("DS"),
      KeyImpl.intern("TEMPTIME"),
      KeyImpl.intern("SERVERMSG"),
      KeyImpl.intern("SESSION_SERVER"),
      KeyImpl.intern("TEMPDATE"),
      KeyImpl.intern("GOODNAME21"),
      KeyImpl.intern("GOODVAR21"),
      KeyImpl.intern("GOODNAME22"),
      KeyImpl.intern("GOODVAR22"),
      KeyImpl.intern("GOODNAME23"),
      KeyImpl.intern("GOODVAR23"),
      KeyImpl.intern("GOODNAME24"),
      KeyImpl.intern("GOODVAR24"),
      KeyImpl.intern("GOODNAME1"),
      KeyImpl.intern("GOODNAME2"),
      KeyImpl.intern("GOODNAME3"),
      KeyImpl.intern("GOODNAME4"),
      KeyImpl.intern("GOODNAME5"),
      KeyImpl.intern("GOODNAME6"),
      KeyImpl.intern("GETEXPIREDSTUFF"),
      KeyImpl.intern("DOQUERY"),
      KeyImpl.intern("GOODID"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("TEMPG"),
      KeyImpl.intern("UG"),
      KeyImpl.intern("AMOUNT"),
      KeyImpl.intern("AMOUNT2"),
      KeyImpl.intern("SERV")
    };
  }

}
