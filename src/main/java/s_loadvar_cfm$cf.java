/*
 * Reloads the application's game settings at most once per DUPTIME-second window, then writes a
 * server-refresh notice. call first reads the application's start flag under a read-only named
 * lock and works out how many seconds have passed since it. If at least DUPTIME seconds have
 * passed, it stamps the flag with the current time under an exclusive lock and loads the chat
 * channel names into the server scope if they are missing. It then fills the application scope
 * with server settings under a third exclusive lock, reads one cluster_cache row, and includes
 * s_loadsystem.cfm. Output-only mode is switched on at the start and off at the end. Every scope
 * key comes by index from the array that initKeys builds in the constructor.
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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page class whose single entry point is call. It defines no user functions and no threads.
 */
public final class s_loadvar_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports=new ImportDefintion[0];
  
  /**
   * Interned scope keys that call looks up by position. The order of initKeys is the contract, so
   * inserting or removing an entry there shifts every keys[n] use in call.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * initKeys must run first because call and every lock name depend on keys being filled. The UDF
   * table is empty because the page declares no functions.
   */
  public s_loadvar_cfm$cf(PageSource ps){
    initKeys();
    this.udfs=new UDFProperties[0];
    setPageSource(ps);
  }
  
  /**
   * These metadata getters return fixed constants with no computation.
   */
  public long getVersion(){
    return -3667992527742311643L;
  }
  public ImportDefintion[] getImportDefintions(){
    return new ImportDefintion[0];
  }
  public long getSourceLastModified(){
    return 1587740074496L;
  }
  public long getSourceLength(){
    return 12090L;
  }
  public long getCompileTime(){
    return 1587787228753L;
  }
  public int getHash(){
    return 133458393;
  }
  /**
   * Runs the whole page top to bottom and returns null. Each tag is taken from the context's pool
   * with use and handed back with reuse in a finally block, so a pooled tag is returned even when
   * its body throws.
   */
  public Object call(PageContext pc) throws Throwable{
    
    // cfsetting enablecfoutputonly="yes"
    Setting tag=(Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_loadvar.cfm:1");
    // Attributes
    try{
      // Turns output-only mode on, so from here on plain text is emitted only inside regions
      // marked with outputStart/outputEnd.
      tag.hasBody(false);
      tag.setEnablecfoutputonly("yes");
      tag.doStartTag();
      // A tag that asks to skip the rest of the page ends the request through a page-scoped Abort.
      // Every tag below follows the same rule.
      if(tag.doEndTag()==Tag.SKIP_PAGE){
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally{
      ((PageContextImpl) pc).reuse(tag);
    }
    
    
    pc.write("\r\n\r\n");
    
    // read the server start flag
    Lock tag$1=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_loadvar.cfm:3");
    // Attributes
    try{
      // The lock name is APPLICATIONNAME plus a suffix, so only requests of the same application
      // contend. The exclusive lock that later writes the flag uses the same name, which keeps
      // readers and that writer apart.
      tag$1.setName(Caster.toString(pc.applicationScope().get(keys[0]))+"_serverstartflag_dup");
      tag$1.setType("ReadOnly");
      // The timeout is two seconds, short because the body only copies a few values.
      tag$1.setTimeout("2");
      tag$1.setId("91649");
      int startResult=tag$1.doStartTag();
      if(startResult!=Tag.SKIP_BODY){
        // When doStartTag does not return SKIP_BODY, initBody sets up the body. If the result is
        // not EVAL_BODY_INCLUDE, the body writes into a pushed buffer, and the finally block below
        // must pop that buffer again.
        pc.initBody(tag$1,startResult);
        try{
          do{
            pc.write("\r\n");
            // DUPTIME is the minimum gap, in seconds, between two reloads. The comparison that
            // follows this lock block measures seconds with DateDiff "s".
            pc.us().set(keys[1],ConstantsDouble._5);
            // Copies the application datasource name into the page's variables.
            pc.us().set(keys[2],pc.applicationScope().get(keys[2]));
            // without a flag the last start counts as one day ago
            if(Operator.compare(IsDefined.call(pc,Scope.SCOPE_APPLICATION,keys[3]),"NO")==0){
              pc.us().set(keys[4],DateAdd.call(pc,"d",-1.0D,Now.call(pc)));
            }
            else{
              // Reads the stored flag by evaluating the expression string, giving the time of the
              // last reload stamp.
              pc.us().set(keys[4],Evaluate.call(pc,new Object[]{"application.serverstartflag_dup"}));
            }
            // TEMP1 is DUPTIME minus the seconds elapsed since the stamp. For example, a stamp
            // taken 2 seconds ago gives 5 - 2 = 3, and a missing stamp (set to one day ago) gives
            // 5 - 86400 = -86395.
            pc.us().set(keys[5],Operator.minusRef(pc.us().get(keys[1]),Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.us().get(keys[4]),pc.getTimeZone()),Now.call(pc)))));
            pc.write("\r\n");
          }
          while(tag$1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
        }
        catch(Throwable tc){
          // A throwable from the body goes to the lock's doCatch, and doFinally still runs
          // afterwards, so the lock is released on failure.
          tag$1.doCatch(tc);
        }
        finally{
          // The body buffer is popped only when it was pushed, which happens whenever the start
          // result was not EVAL_BODY_INCLUDE. Popping without a push would unbalance the output
          // stack.
          if(startResult!=Tag.EVAL_BODY_INCLUDE)
            pc.popBody();
          tag$1.doFinally();
        }
      }
      if(tag$1.doEndTag()==Tag.SKIP_PAGE){
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally{
      ((PageContextImpl) pc).reuse(tag$1);
    }
    
    pc.write("\r\n\r\n");
    
    
    // reload only once DUPTIME seconds have passed since the last start
    boolean res;
    {
    // res is true when fewer than DUPTIME seconds have passed. A stamp 3 seconds old gives 3 < 5,
    // so nothing is reloaded. A missing stamp gives 86400 >= 5, so the reload branch runs.
    res=Operator.compare(DateDiff.call(pc,"s",Caster.toDate(pc.us().get(keys[4]),pc.getTimeZone()),Now.call(pc)),pc.us().get(keys[1]))<0;
    }
    if(res){
      pc.write("\r\n");
    }
    else{
      pc.write("\r\n\t");
      
      // Taking the same name as the read lock above, this exclusive lock makes the write wait for
      // readers that are still copying the flag.
      Lock tag$2=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_loadvar.cfm:18");
      // Attributes
      try{
        tag$2.setName(Caster.toString(pc.applicationScope().get(keys[0]))+"_serverstartflag_dup");
        tag$2.setType("Exclusive");
        // The timeout is 30 seconds.
        tag$2.setTimeout("30");
        tag$2.setId("18923");
        int startResult=tag$2.doStartTag();
        if(startResult!=Tag.SKIP_BODY){
          pc.initBody(tag$2,startResult);
          try{
            do{
              pc.write("\r\n\t\t");
              // The stamp is written before the long reload. Requests that arrive within the next
              // DUPTIME seconds see a fresh stamp and skip the reload, instead of queueing on the
              // settings lock.
              pc.setVariable("application.serverstartflag_dup",Now.call(pc));
              pc.write("\r\n\t");
            }
            while(tag$2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable tc){
            tag$2.doCatch(tc);
          }
          finally{
            if(startResult!=Tag.EVAL_BODY_INCLUDE)
              pc.popBody();
            tag$2.doFinally();
          }
        }
        if(tag$2.doEndTag()==Tag.SKIP_PAGE){
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      }
      finally{
        ((PageContextImpl) pc).reuse(tag$2);
      }
      
      pc.write("\r\n\r\n\r\n\r\n\r\n");
      
      Lock tag$3=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_loadvar.cfm:25");
      // Attributes
      try{
        // Named ChatVar with no application prefix, so this lock is shared with any other code
        // that locks the same name. That suits data kept in the server scope.
        tag$3.setName("ChatVar");
        tag$3.setType("ReadOnly");
        tag$3.setTimeout("10");
        tag$3.setId("37455");
        int startResult=tag$3.doStartTag();
        if(startResult!=Tag.SKIP_BODY){
          pc.initBody(tag$3,startResult);
          try{
            do{
              pc.write("\r\n\t");
              
              // chat channels not set up yet: ask for them to be loaded
              boolean res$1;
              {
              // ParameterExists returns a boolean, and comparing it with "NO" is true only when
              // server.CHAT_UC_3 does not exist. CHAT_UC_3 is the last of the channel keys written
              // below, so its absence is the test.
              res$1=Operator.compare(ParameterExists.call(pc,"server.CHAT_UC_3"),"NO")==0;
              }
              if(res$1){
                pc.write("\r\n\t\t");
                // This flag is read after the read lock is released, so the exclusive ChatVar lock
                // is never requested while the read-only one is still held.
                pc.us().set(keys[6], ConstantsDouble._1);
                pc.write("\r\n\t");
              }
              
              pc.write("\r\n");
            }
            while(tag$3.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable tc){
            tag$3.doCatch(tc);
          }
          finally{
            if(startResult!=Tag.EVAL_BODY_INCLUDE)
              pc.popBody();
            tag$3.doFinally();
          }
        }
        if(tag$3.doEndTag()==Tag.SKIP_PAGE){
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      }
      finally{
        ((PageContextImpl) pc).reuse(tag$3);
      }
      
      pc.write("\r\n");
      
      // The flag is found when the check above set it in this request.
      if(ParameterExists.call(pc,"RELOADCHATVARFLAG")){
        pc.write("\r\n\t");
        
        Lock tag$4=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_loadvar.cfm:31");
        // Attributes
        try{
          // An exclusive lock on the same ChatVar name keeps the server-scope writes apart from
          // readers of the same lock name.
          tag$4.setName("ChatVar");
          tag$4.setType("Exclusive");
          tag$4.setTimeout("10");
          tag$4.setId("61173");
          int startResult=tag$4.doStartTag();
          if(startResult!=Tag.SKIP_BODY){
            pc.initBody(tag$4,startResult);
            try{
              do{
                pc.write("\r\n\t");
                
                boolean res$2;
                {
                // The condition is the constant true, so the channel names are written every time
                // this lock body runs.
                res$2=1!=0;
                }
                if(res$2){
                  // These are server-scope values, visible to every application on the server, not
                  // just the one whose request set them. Together the six GC, four UC and one EA
                  // keys form the channel set.
                  pc.serverScope().set(keys[7],"GC:Normal");
                  pc.serverScope().set(keys[8],"GC:Fast");
                  pc.serverScope().set(keys[9],"GC:Slow");
                  pc.serverScope().set(keys[10],"GC:Ultra");
                  pc.serverScope().set(keys[11],"GC:RT");
                  pc.serverScope().set(keys[12],"GC:DM");
                  pc.serverScope().set(keys[13],"UC:Daily");
                  pc.serverScope().set(keys[14],"UC:Hourly");
                  pc.serverScope().set(keys[15],"UC:RT");
                  pc.serverScope().set(keys[16],"UC:DM");
                  pc.serverScope().set(keys[17],"3700AD");
                }
                
                pc.write("\r\n\t");
              }
              while(tag$4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable tc){
              tag$4.doCatch(tc);
            }
            finally{
              if(startResult!=Tag.EVAL_BODY_INCLUDE)
                pc.popBody();
              tag$4.doFinally();
            }
          }
          if(tag$4.doEndTag()==Tag.SKIP_PAGE){
            throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
        }
        finally{
          ((PageContextImpl) pc).reuse(tag$4);
        }
        
        pc.write("\r\n");
      }
      
      pc.write("\r\n\r\n\r\n\r\n");
      
      // load the application settings
      Lock tag$5=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_loadvar.cfm:52");
      // Attributes
      try{
        // The suffix _s_loadvar gives this load a lock of its own, separate from the flag lock. At
        // most one request per application reloads the settings at a time.
        tag$5.setName(Caster.toString(pc.applicationScope().get(keys[0]))+"_s_loadvar");
        tag$5.setType("Exclusive");
        // The timeout is 3000 seconds, long enough for the query and the included page to finish
        // while the lock is held.
        tag$5.setTimeout("3000");
        tag$5.setId("41206");
        int lockStart=tag$5.doStartTag();
        if(lockStart!=Tag.SKIP_BODY){
          pc.initBody(tag$5,lockStart);
          try{
            do{
              pc.write("\r\n\r\n");
              
              boolean res$3;
              {
              // This is the constant true, so the settings block always runs inside the lock.
              res$3=1!=0;
              }
              if(res$3){
                // IDIR holds the image path prefix. The description strings below embed the same
                // i/w/ path in their img tags.
                pc.us().set(keys[18],"i/w/");
                
                boolean res$4;
                {
                res$4=IsDefined.call(pc,Scope.SCOPE_APPLICATION,keys[19]);
                }
                if(res$4){
                  // Only the plain serverstartflag key is removed here. The serverstartflag_dup
                  // stamp written earlier stays in place.
                  StructDelete.call(pc,Caster.toStruct(pc.applicationScope()),"serverstartflag");
                }
                
                // Default values for every server variant. The SERVERn, SERVERn1 and SERVERn2
                // groups each get MAXPR, DP, TYPE, TURNMIN and TURNMAX entries, in the key order
                // of initKeys. The overrides and scaling further down depend on these defaults
                // being written first.
                pc.applicationScope().set(keys[20],ConstantsDouble._10);
                pc.applicationScope().set(keys[21],"Game Server 0");
                pc.applicationScope().set(keys[22],ConstantsDouble._1);
                pc.applicationScope().set(keys[23],ConstantsDouble._2);
                pc.applicationScope().set(keys[24],"");
                pc.applicationScope().set(keys[25],ConstantsDouble._70);
                pc.applicationScope().set(keys[26],ConstantsDouble._6);
                pc.applicationScope().set(keys[27],ConstantsDouble._8);
                pc.applicationScope().set(keys[28],"/ftag/");
                pc.applicationScope().set(keys[29],"uc");
                pc.applicationScope().set(keys[30],Caster.toDouble(800.0D));
                pc.applicationScope().set(keys[31],ConstantsDouble._1);
                pc.applicationScope().set(keys[32],ConstantsDouble._2);
                pc.applicationScope().set(keys[33],ConstantsDouble._1_5);
                pc.applicationScope().set(keys[34],Caster.toDouble(10000.0D));
                pc.applicationScope().set(keys[35],ConstantsDouble._44);
                pc.applicationScope().set(keys[36],"turn");
                pc.applicationScope().set(keys[37],Caster.toDouble(170.0D));
                pc.applicationScope().set(keys[38],Caster.toDouble(800.0D));
                pc.applicationScope().set(keys[39],Caster.toDouble(200.0D));
                pc.applicationScope().set(keys[40],Caster.toDouble(1200.0D));
                pc.applicationScope().set(keys[41],Caster.toDouble(240.0D));
                pc.applicationScope().set(keys[42],Caster.toDouble(1800.0D));
                pc.applicationScope().set(keys[43],Caster.toDouble(10000.0D));
                pc.applicationScope().set(keys[44],ConstantsDouble._32);
                pc.applicationScope().set(keys[45],"turn");
                pc.applicationScope().set(keys[46],Caster.toDouble(121.0D));
                pc.applicationScope().set(keys[47],Caster.toDouble(280.0D));
                pc.applicationScope().set(keys[48],Caster.toDouble(144.0D));
                pc.applicationScope().set(keys[49],Caster.toDouble(600.0D));
                pc.applicationScope().set(keys[50],Caster.toDouble(180.0D));
                pc.applicationScope().set(keys[51],Caster.toDouble(960.0D));
                pc.applicationScope().set(keys[52],Caster.toDouble(20000.0D));
                pc.applicationScope().set(keys[53],ConstantsDouble._26);
                pc.applicationScope().set(keys[54],"rt");
                pc.applicationScope().set(keys[55],ConstantsDouble._8);
                pc.applicationScope().set(keys[56],ConstantsDouble._30);
                pc.applicationScope().set(keys[57],ConstantsDouble._24);
                pc.applicationScope().set(keys[58],Caster.toDouble(300.0D));
                pc.applicationScope().set(keys[59],ConstantsDouble._36);
                pc.applicationScope().set(keys[60],Caster.toDouble(1200.0D));
                // The descriptions come in threes per variant (DESC, SSNAME, SSDESC) and carry
                // HTML markup, so they are meant to be written out as page HTML.
                pc.applicationScope().set(keys[61],"Ideal for playing every 1-2 days");
                pc.applicationScope().set(keys[62],"Daily - Normal");
                pc.applicationScope().set(keys[63],"Default setting.<br>For playing once every 1.5 days");
                pc.applicationScope().set(keys[64],"Play once every 3 days");
                pc.applicationScope().set(keys[65],"Daily - Medium");
                pc.applicationScope().set(keys[66],"Slightly slower pace of playing & larger max turn.<br>For playing once every 3 days<br><img src=i/w/sp_.gif height=5><br>Useful if you dont have much time to play");
                pc.applicationScope().set(keys[67],"Play once every 5 days");
                pc.applicationScope().set(keys[68],"Daily - Large");
                pc.applicationScope().set(keys[69],"Slow pace of playing & largest max turn.<br>For playing once every 5 days<br><img src=i/w/sp_.gif height=5><br>Useful if you hardly have much time to play (holiday, projects, work, exams)");
                pc.applicationScope().set(keys[70],"Ideal for playing once 2-3 times a day");
                pc.applicationScope().set(keys[71],"Hourly - Normal");
                pc.applicationScope().set(keys[72],"Default setting.<br>For playing 2x a day");
                pc.applicationScope().set(keys[73],"Play once a day");
                pc.applicationScope().set(keys[74],"Hourly - Medium");
                pc.applicationScope().set(keys[75],"Slightly slower pace of playing & larger max turn.<br>For playing once every day<br><img src=i/w/sp_.gif height=5><br>Useful if you less time to play");
                pc.applicationScope().set(keys[76],"Play once every 2 days");
                pc.applicationScope().set(keys[77],"Hourly - Large");
                pc.applicationScope().set(keys[78],"Slow pace of playing & largest max turn.<br>For playing once every 2 days<br><img src=i/w/sp_.gif height=5><br>Useful if you hardly have much time to play (holiday, projects, work, exams)");
                pc.applicationScope().set(keys[79],"Spend the entire day playing");
                pc.applicationScope().set(keys[80],"RT - Normal");
                pc.applicationScope().set(keys[81],"Default setting.<br>For those who wishes to spend the entire day playing");
                pc.applicationScope().set(keys[82],"Play 5-6 times a day");
                pc.applicationScope().set(keys[83],"RT - Medium");
                pc.applicationScope().set(keys[84],"Slightly slower pace of playing & larger max turn.<br>Once every 2 hours.<br><img src=i/w/sp_.gif height=5><br>Useful for those who dont have the patience to wait for turns");
                pc.applicationScope().set(keys[85],"Play 1-2 times a day");
                pc.applicationScope().set(keys[86],"RT - Large");
                pc.applicationScope().set(keys[87],"Slow pace of playing & largest max turn.<br>For 2x a day<br><img src=i/w/sp_.gif height=5><br>Useful for those who dont have the patience to wait for turns or you wish to play Daily/Hourly style on RT");
                pc.applicationScope().set(keys[88],Caster.toDouble(10000.0D));
                // The tournament bounds are stored as plain strings and are not parsed on this
                // page.
                pc.applicationScope().set(keys[89],"2005-08-20 12:00");
                pc.applicationScope().set(keys[90],"2005-08-20 18:00");
                pc.applicationScope().set(keys[91],ConstantsDouble._2);
                pc.applicationScope().set(keys[92],Caster.toDouble(200.0D));
                pc.applicationScope().set(keys[93],Caster.toDouble(0.25D));
                pc.applicationScope().set(keys[94],"DM");
                pc.applicationScope().set(keys[95],"DeathMatch server, 4 hour match");
                
                // requests from localhost or the local network get other server 0 limits
                boolean res$5;
                {
                boolean cond=Operator.compare(pc.cgiScope().get(keys[96]),"127.0.0.1")==0;
                if(!cond){
                  cond=Operator.compare(Left.call(pc,Caster.toString(pc.cgiScope().get(keys[96])),7.0D),"192.168")==0;
                }
                res$5=cond;
                }
                if(res$5){
                  // These overrides replace the server 0 defaults set just above, so they must
                  // stay after them. TURNMIN drops to 1 and TURNMAX rises to 10000.
                  pc.applicationScope().set(keys[34],Caster.toDouble(10000.0D));
                  pc.applicationScope().set(keys[37],ConstantsDouble._1);
                  pc.applicationScope().set(keys[38],Caster.toDouble(10000.0D));
                  pc.applicationScope().set(keys[35],ConstantsDouble._24);
                  pc.applicationScope().set(keys[36],"turn");
                  pc.applicationScope().set(keys[61],"Ideal for playing every 1-2 days");
                }
                
                // between the two dates the max turns are scaled by TURNMAXMOD
                boolean res$6;
                {
                // Checks that the current time is no earlier than the window start. Only then is
                // the end bound tested, so the branch runs only inside the closed window.
                boolean cond$1=Operator.compare((java.util.Date) Now.call(pc),(java.util.Date) CreateODBCDateTime.call(pc,Caster.toDate("2010-01-01 1:00",pc.getTimeZone())))>=0;
                if(cond$1){
                  cond$1=Operator.compare((java.util.Date) Now.call(pc),(java.util.Date) CreateODBCDateTime.call(pc,Caster.toDate("2010-02-03 19:50",pc.getTimeZone())))<=0;
                }
                res$6=cond$1;
                }
                if(res$6){
                  // TURNMAXMOD scales nine TURNMAX keys, namely those of servers 0, 01, 02, 1, 11,
                  // 12, 2, 21 and 22. For example, SERVER0_TURNMAX 800 becomes 1200. Because the
                  // local override has already run, a local request's 10000 becomes 15000.
                  pc.us().set(keys[97],ConstantsDouble._1_5);
                  pc.applicationScope().set(keys[38],Operator.multiplyRef(pc.applicationScope().get(keys[38]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[40],Operator.multiplyRef(pc.applicationScope().get(keys[40]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[42],Operator.multiplyRef(pc.applicationScope().get(keys[42]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[47],Operator.multiplyRef(pc.applicationScope().get(keys[47]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[49],Operator.multiplyRef(pc.applicationScope().get(keys[49]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[51],Operator.multiplyRef(pc.applicationScope().get(keys[51]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[56],Operator.multiplyRef(pc.applicationScope().get(keys[56]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[58],Operator.multiplyRef(pc.applicationScope().get(keys[58]),pc.us().get(keys[97])));
                  pc.applicationScope().set(keys[60],Operator.multiplyRef(pc.applicationScope().get(keys[60]),pc.us().get(keys[97])));
                }
                
                // These are site-wide values used across the game, such as sector limits, titles,
                // versions, host names, refresh counts and forum sizes.
                pc.applicationScope().set(keys[98],Caster.toDouble(200.0D));
                pc.applicationScope().set(keys[99],Caster.toDouble(150000.0D));
                pc.applicationScope().set(keys[98],Caster.toDouble(200.0D));
                pc.applicationScope().set(keys[99],Caster.toDouble(150000.0D));
                pc.applicationScope().set(keys[100],"UC");
                pc.applicationScope().set(keys[101],"Unification Wars ");
                pc.applicationScope().set(keys[102],"Unification Wars");
                pc.applicationScope().set(keys[103],"1.05f");
                pc.applicationScope().set(keys[104],"client110f");
                pc.applicationScope().set(keys[105],"uc");
                pc.applicationScope().set(keys[106],"play.host.example");
                pc.applicationScope().set(keys[107],"www.host.example");
                pc.applicationScope().set(keys[108],"");
                pc.applicationScope().set(keys[109],"");
                pc.applicationScope().set(keys[110],"");
                pc.applicationScope().set(keys[111],"");
                pc.applicationScope().set(keys[112],"Server refreshes daily at 8.00 AM and 8.00 PM.");
                pc.applicationScope().set(keys[113],ConstantsDouble._8);
                pc.applicationScope().set(keys[114],Caster.toDouble(5E12D));
                pc.applicationScope().set(keys[115],ConstantsDouble._1);
                pc.applicationScope().set(keys[116],ConstantsDouble._5);
                pc.applicationScope().set(keys[117],ConstantsDouble._0_5);
                pc.applicationScope().set(keys[118],ConstantsDouble._5);
                pc.applicationScope().set(keys[119],ConstantsDouble._7);
                pc.applicationScope().set(keys[120],Caster.toDouble(500.0D));
                pc.applicationScope().set(keys[121],Caster.toDouble(400.0D));
                pc.applicationScope().set(keys[122],ConstantsDouble._30);
                pc.applicationScope().set(keys[123],ConstantsDouble._36);
                pc.applicationScope().set(keys[124],ConstantsDouble._100);
                pc.applicationScope().set(keys[125],"file://C:/gc/uc/");
                pc.applicationScope().set(keys[126],"i/w/");
                pc.applicationScope().set(keys[127],"");
              }
              
              
              pc.write("\r\n\r\n");
              
              
              // Output is switched on around the query so that the SQL text written as the tag
              // body is emitted while output-only mode is on.
              pc.outputStart();
              try{
                Query tag$6=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_loadvar.cfm:246");
                // Attributes
                try{
                  tag$6.hasBody(true);
                  // The datasource is read from application.DS_GCC, which this page does not set.
                  tag$6.setDatasource(pc.applicationScope().get(keys[128]));
                  // The result goes into the variable g, which is read right after the query.
                  tag$6.setName("g");
                  int queryStart=tag$6.doStartTag();
                  if(queryStart!=Tag.SKIP_BODY){
                    pc.initBody(tag$6,queryStart);
                    try{
                      do{
                        // The query body is the literal SQL text, which the Query tag collects as
                        // its statement.
                        pc.write("select * from cluster_cache where id=101");
                      }
                      while(tag$6.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable tc){
                      tag$6.doCatch(tc);
                    }
                    finally{
                      if(queryStart!=Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                      tag$6.doFinally();
                    }
                  }
                  if(tag$6.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                }
                finally{
                  ((PageContextImpl) pc).reuse(tag$6);
                }
              }
              finally { pc.outputEnd(); }
              
              pc.write("\r\n");
              
              
              boolean res$7;
              {
              // pc.get on the query reads column LIST1. When it equals "1", GTM is built from
              // LIST2. Otherwise GTM is cleared to an empty string.
              res$7=Operator.compare(pc.get(pc.us().getCollection(KeyConstants._G),keys[129]),"1")==0;
              }
              if(res$7){
                pc.write("\r\n\t");
                
                // Appends u/ to the LIST2 value. For example, "abc/" becomes "abc/u/".
                pc.applicationScope().set(keys[130],Caster.toString(pc.get(pc.us().getCollection(KeyConstants._G),keys[131]))+"u/");
                
                pc.write(" \r\n");
              }
              else{
                pc.write("\r\n\t");
                
                pc.applicationScope().set(keys[130],"");
                
                pc.write(" \r\n");
              }
              
              pc.write("\r\n\r\n\r\n\r\n");
              
              
              // The include runs while the exclusive settings lock is still held, so its work is
              // also serialized per application.
              pc.doInclude("s_loadsystem.cfm",false);
              pc.write("\r\n");
              
              // SUCCESSFLAG marks that the reload branch finished in this request.
              pc.us().set(keys[132],ConstantsDouble._1);
              
              pc.write("\r\n");
            }
            while(tag$5.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable tc){
            tag$5.doCatch(tc);
          }
          finally{
            if(lockStart!=Tag.EVAL_BODY_INCLUDE)
              pc.popBody();
            tag$5.doFinally();
          }
        }
        if(tag$5.doEndTag()==Tag.SKIP_PAGE){
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      }
      finally{
        ((PageContextImpl) pc).reuse(tag$5);
      }
      
      pc.write("\r\n\r\n");
    }
    
    pc.write("\r\n\r\n");
    
    // Unless HIDEREDIRECTFLAG exists, the refresh notice is written. This happens whether or not a
    // reload ran in this request.
    if(!ParameterExists.call(pc,"HIDEREDIRECTFLAG")){
      pc.write("\r\n");
      pc.outputStart();
      try{
        pc.write("\r\n<b>SERVER BEING REFRESHED");
        // The boolean from ParameterExists is compared with "1", so the exclamation mark depends
        // on SUCCESSFLAG being visible here. Only the reload branch sets it.
        if(Operator.compare(ParameterExists.call(pc,"SUCCESSFLAG"),"1")==0){
          pc.write(" !");
        }
        pc.write("</b><br>&nbsp;<br>\r\nThe server is currently being refreshed. This process usually takes a few seconds. <br>&nbsp;<br>\r\nAlthough sometimes it may take a few minutes, depending on situation..<br>&nbsp;<br>\r\nClick on F5 or Ctrl-R to refresh this page or <a href=\"i.cfm?");
        // random query string so the page is not served from a cache
        pc.write(Right.call(pc,Caster.toString(Caster.toRef(RandRange.call(pc,1.0D,100000.0D))),4.0D));
        pc.write("\">click here</a> to continue\r\n");
      }
      finally { pc.outputEnd(); }
      pc.write("\r\n");
    }
    
    pc.write("\r\n");
    
    // cfsetting enablecfoutputonly="no"
    Setting tag$7=(Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_loadvar.cfm:271");
    // Attributes
    try{
      tag$7.hasBody(false);
      // Turns output-only mode back off, paired with the setting at the top, so the mode does not
      // stay on for the rest of the request.
      tag$7.setEnablecfoutputonly("no");
      tag$7.doStartTag();
      if(tag$7.doEndTag()==Tag.SKIP_PAGE){
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally{
      ((PageContextImpl) pc).reuse(tag$7);
    }
    
    pc.write("\r\n");
    
    // The page returns no value to the runtime.
    return null;
  }

  /**
   * The UDF table is empty, so there is no function to dispatch, and null is returned.
   */
  public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable{
    return null;
  }
  /**
   * The page starts no threads, so this has nothing to run.
   */
  public void threadCall(PageContext pc,int threadIndex) throws Throwable{
    return;
  }
  /**
   * With no functions declared, any default value passed in is returned unchanged.
   */
  public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
    return defaultValue;
  }
  
  

  /**
   * Builds the interned key table once per instance. An entry's index here is the number used in
   * keys[n] throughout call, so new keys must be appended, never inserted.
   */
  private final void initKeys(){
    keys=new Collection.Key[]{

    KeyImpl.intern("APPLICATIONNAME"),
    KeyImpl.intern("DUPTIME"),
    KeyImpl.intern("DS"),
    KeyImpl.intern("serverstartflag_dup"),
    KeyImpl.intern("TEMP_SERVERSTARTFLAG_DUP"),
    KeyImpl.intern("TEMP1"),
    KeyImpl.intern("RELOADCHATVARFLAG"),
    KeyImpl.intern("CHAT_GC_0"),
    KeyImpl.intern("CHAT_GC_1"),
    KeyImpl.intern("CHAT_GC_2"),
    KeyImpl.intern("CHAT_GC_3"),
    KeyImpl.intern("CHAT_GC_4"),
    KeyImpl.intern("CHAT_GC_5"),
    KeyImpl.intern("CHAT_UC_0"),
    KeyImpl.intern("CHAT_UC_1"),
    KeyImpl.intern("CHAT_UC_2"),
    KeyImpl.intern("CHAT_UC_3"),
    KeyImpl.intern("CHAT_EA_0"),
    KeyImpl.intern("IDIR"),
    KeyImpl.intern("serverstartflag"),
    KeyImpl.intern("EA_CLUSTER"),
    KeyImpl.intern("EA_CLUSTERTEXT"),
    KeyImpl.intern("SERVERLOG"),
    KeyImpl.intern("CHAT_CHANNEL"),
    KeyImpl.intern("ADSERVER"),
    KeyImpl.intern("PLANETPR"),
    KeyImpl.intern("ATTACKSTACK"),
    KeyImpl.intern("DPTOKEN"),
    KeyImpl.intern("FEDTAGLOC"),
    KeyImpl.intern("SERVER_TYPE"),
    KeyImpl.intern("SERVER_TIMEZONE"),
    KeyImpl.intern("PARTNER_RATE"),
    KeyImpl.intern("SERVER_MAX"),
    KeyImpl.intern("PAID_TURNMAX"),
    KeyImpl.intern("SERVER0_MAXPR"),
    KeyImpl.intern("SERVER0_DP"),
    KeyImpl.intern("SERVER0_TYPE"),
    KeyImpl.intern("SERVER0_TURNMIN"),
    KeyImpl.intern("SERVER0_TURNMAX"),
    KeyImpl.intern("SERVER01_TURNMIN"),
    KeyImpl.intern("SERVER01_TURNMAX"),
    KeyImpl.intern("SERVER02_TURNMIN"),
    KeyImpl.intern("SERVER02_TURNMAX"),
    KeyImpl.intern("SERVER1_MAXPR"),
    KeyImpl.intern("SERVER1_DP"),
    KeyImpl.intern("SERVER1_TYPE"),
    KeyImpl.intern("SERVER1_TURNMIN"),
    KeyImpl.intern("SERVER1_TURNMAX"),
    KeyImpl.intern("SERVER11_TURNMIN"),
    KeyImpl.intern("SERVER11_TURNMAX"),
    KeyImpl.intern("SERVER12_TURNMIN"),
    KeyImpl.intern("SERVER12_TURNMAX"),
    KeyImpl.intern("SERVER2_MAXPR"),
    KeyImpl.intern("SERVER2_DP"),
    KeyImpl.intern("SERVER2_TYPE"),
    KeyImpl.intern("SERVER2_TURNMIN"),
    KeyImpl.intern("SERVER2_TURNMAX"),
    KeyImpl.intern("SERVER21_TURNMIN"),
    KeyImpl.intern("SERVER21_TURNMAX"),
    KeyImpl.intern("SERVER22_TURNMIN"),
    KeyImpl.intern("SERVER22_TURNMAX"),
    KeyImpl.intern("SERVER0_DESC"),
    KeyImpl.intern("SERVER0_SSNAME"),
    KeyImpl.intern("SERVER0_SSDESC"),
    KeyImpl.intern("SERVER01_DESC"),
    KeyImpl.intern("SERVER01_SSNAME"),
    KeyImpl.intern("SERVER01_SSDESC"),
    KeyImpl.intern("SERVER02_DESC"),
    KeyImpl.intern("SERVER02_SSNAME"),
    KeyImpl.intern("SERVER02_SSDESC"),
    KeyImpl.intern("SERVER1_DESC"),
    KeyImpl.intern("SERVER1_SSNAME"),
    KeyImpl.intern("SERVER1_SSDESC"),
    KeyImpl.intern("SERVER11_DESC"),
    KeyImpl.intern("SERVER11_SSNAME"),
    KeyImpl.intern("SERVER11_SSDESC"),
    KeyImpl.intern("SERVER12_DESC"),
    KeyImpl.intern("SERVER12_SSNAME"),
    KeyImpl.intern("SERVER12_SSDESC"),
    KeyImpl.intern("SERVER2_DESC"),
    KeyImpl.intern("SERVER2_SSNAME"),
    KeyImpl.intern("SERVER2_SSDESC"),
    KeyImpl.intern("SERVER21_DESC"),
    KeyImpl.intern("SERVER21_SSNAME"),
    KeyImpl.intern("SERVER21_SSDESC"),
    KeyImpl.intern("SERVER22_DESC"),
    KeyImpl.intern("SERVER22_SSNAME"),
    KeyImpl.intern("SERVER22_SSDESC"),
    KeyImpl.intern("SERVER3_MAXPR"),
    KeyImpl.intern("SERVER3_TOURNAMENT_START"),
    KeyImpl.intern("SERVER3_TOURNAMENT_END"),
    KeyImpl.intern("SERVER3_TURNMIN"),
    KeyImpl.intern("SERVER3_TURNMAX"),
    KeyImpl.intern("SERVER3_DP"),
    KeyImpl.intern("SERVER3_TYPE"),
    KeyImpl.intern("SERVER3_DESC"),
    KeyImpl.intern("REMOTE_ADDR"),
    KeyImpl.intern("TURNMAXMOD"),
    KeyImpl.intern("SECTORMAX"),
    KeyImpl.intern("S_GC_TRADEVISIT"),
    KeyImpl.intern("S_GC_SITE_TITLE_NIC"),
    KeyImpl.intern("S_GC_SITE_TITLE1"),
    KeyImpl.intern("S_GC_SITE_TITLE2"),
    KeyImpl.intern("S_GC_VER"),
    KeyImpl.intern("S_GC_CLIENTVER"),
    KeyImpl.intern("S_GC_URLNAME1"),
    KeyImpl.intern("S_GC_URLNAME2"),
    KeyImpl.intern("S_GC_URLNAME3"),
    KeyImpl.intern("S_GC_URLNAME4"),
    KeyImpl.intern("S_GC_URLNAME5"),
    KeyImpl.intern("S_GC_URLNAME6"),
    KeyImpl.intern("S_GC_URLNAME7"),
    KeyImpl.intern("S_GC_SERVER_RESTART"),
    KeyImpl.intern("S_GC_GOOD_PRICE"),
    KeyImpl.intern("S_GC_RESOURCECAP"),
    KeyImpl.intern("S_GC_CALTRADE_REFRESH"),
    KeyImpl.intern("S_GC_CALPOWER_REFRESH"),
    KeyImpl.intern("S_GC_RANK_REFRESH"),
    KeyImpl.intern("S_GC_SECTORMAP_REFRESH"),
    KeyImpl.intern("S_GC_EVENT_DEL"),
    KeyImpl.intern("MAXCHAR"),
    KeyImpl.intern("S_FORUM_TABLEWIDTH"),
    KeyImpl.intern("S_FORUM_POSTMESSAGE_TITLE"),
    KeyImpl.intern("S_FORUM_POSTMESSAGE_BODY"),
    KeyImpl.intern("EXPLOREREQ"),
    KeyImpl.intern("S_GC__IMAGEFAST"),
    KeyImpl.intern("S_GC__IMAGESLOW"),
    KeyImpl.intern("S_LIST_PARTNER"),
    KeyImpl.intern("DS_GCC"),
    KeyImpl.intern("LIST1"),
    KeyImpl.intern("GTM"),
    KeyImpl.intern("LIST2"),
    KeyImpl.intern("SUCCESSFLAG")
    };
  }
	
}
