/*
 * Works out the current player's ship upkeep and stores it in session.SHIPUPKEEP. call first turns
 * on output-only mode. It then picks one of three SQL bodies by session.RACE (5, 4, or anything
 * else) and runs it through a pooled cfquery tag against the datasource named by caller.DS. It
 * copies the UPKEEP value of the resulting getshipuser query into the session and then turns
 * output-only mode off again. Each tag taken with use is handed back with reuse in a finally
 * block, and a SKIP_PAGE result from a tag's end aborts the rest of the page.
 */
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class s_getvalue_shipupkeep_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports = new ImportDefintion[0];
  /**
   * Interned keys filled by initKeys and read by position in call: 0 RACE, 1 DS, 2 USERID, 3
   * SERVER, 4 SHIPUPKEEP, 5 GETSHIPUSER, 6 UPKEEP. Reordering initKeys changes which variable each
   * lookup reads.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public s_getvalue_shipupkeep_cfm$cf(PageSource pageSource) {
    // Keys are interned first so they exist before call runs; the page declares no functions, so
    // udfs is an empty array.
    initKeys();
    this.udfs = new UDFProperties[] { };
    setPageSource(pageSource);
  }

  public long getVersion() { return -3667992527742311643L; }
  public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0];}
  public long getSourceLastModified() { return 1584230420004L; }
  public long getSourceLength() { return 1965L; }
  public long getCompileTime() { return 1586422126810L; }
  public int getHash() { return 69347064; }

  public Object call(PageContext pc) throws Throwable {
    // Enables cfoutputonly for the request, so whitespace written outside outputStart/outputEnd
    // regions is suppressed until the matching cfsetting near the end of call turns it off.
    Setting settingTag = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_getvalue_shipupkeep.cfm:1");
    try {
      settingTag.hasBody(false);
      settingTag.setEnablecfoutputonly("yes");
      settingTag.doStartTag();
      // A SKIP_PAGE from the end tag stops the page by throwing a page-scoped Abort; the finally
      // still returns the tag to the pool.
      if(settingTag.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
    }
    finally {
      ((PageContextImpl)pc).reuse(settingTag);
    }
    pc.write("\r\n\r\n");
    // Operator.compare returns 0 on equality after conversion, so RACE 5 takes this branch, RACE 4
    // takes the next one, and any other value takes the last one.
    if(Operator.compare(pc.sessionScope().get(keys[0]),5D)==0){
      pc.write("\r\n\t");
      pc.outputStart();
try{
      Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_getvalue_shipupkeep.cfm:4");
      try {
        queryTag.hasBody(true);
        // The datasource name is read from DS in the caller scope, so this page relies on a caller
        // that defines DS.
        queryTag.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[1]));
        queryTag.setName("getshipuser");
        int startTag = queryTag.doStartTag();
        if(startTag!=BodyTag.SKIP_BODY){
          // initBody redirects writes into a buffer owned by the query tag, so the SQL text
          // written in the loop becomes the statement instead of response output.
          pc.initBody(queryTag,startTag);
          try {
            do {
              // Race 5 SQL: the user's power column, plus power/1.4 summed over own ships whose
              // type is not of race 0 or 5, plus amount*upkeep summed over own ships of race 0 or
              // 5 and over all of the user's rows in ship_usero.
              pc.write("\r\n\tselect power, IFNULL((select sum(power/1.4) from ship_user");
              // The ship table name is ship_user, then the last character of USERID, then SERVER;
              // for USERID 1234 and SERVER b this gives ship_user4b.
              pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),1D));
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" s where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              // The ship_usero table is suffixed only with SERVER, not with the user-ID digit.
              pc.write(" and type not in (select id from ship_type where race in (0,5) ) ),0)+IFNULL((select IFNULL(sum(s.amount * ship_type.upkeep), 0)+IFNULL((select sum(o.amount * so.upkeep) from ship_usero");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" o, ship_type so where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and o.type=so.id),0) from ship_user");
              pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),1D));
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" s, ship_type where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and s.type=ship_type.id and ship_type.race in (0,5) ),0) as upkeep from `user` where id=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              // LIMIT 0,1 keeps at most one row from the user table.
              pc.write(" LIMIT 0,1\r\n\t");
              
            } while (queryTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            // Errors raised while building the body go to the query tag's doCatch, and doFinally
            // runs whatever happens.
            queryTag.doCatch(t);
          }
          finally {
            // popBody is needed only when a buffer was pushed, which is every start result except
            // EVAL_BODY_INCLUDE; skipping it would leave later writes going into the stale buffer.
            if(startTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            queryTag.doFinally();
          }
        }
        // The query runs at the end tag and is stored under the name getshipuser, which the
        // session assignment below reads.
        if(queryTag.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally {
        ((PageContextImpl)pc).reuse(queryTag);
      }
}finally {
// Closes the output region even when the query throws, keeping outputStart and outputEnd paired.
pc.outputEnd();
}
      pc.write("\r\n");
    
    }
      
      
      else if(Operator.compare(pc.sessionScope().get(keys[0]),4D)==0){
      pc.write("\r\n\t");
      pc.outputStart();
try{
      Query queryTag2 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_getvalue_shipupkeep.cfm:8");
      try {
        queryTag2.hasBody(true);
        queryTag2.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[1]));
        queryTag2.setName("getshipuser");
        int startTag2 = queryTag2.doStartTag();
        if(startTag2!=BodyTag.SKIP_BODY){
          pc.initBody(queryTag2,startTag2);
          try {
            do {
              // Same shape as the race 5 SQL, but power is divided by 1.3 and race 4 replaces race
              // 5 in both race lists.
              pc.write("\r\n\tselect power, IFNULL((select sum(power/1.3) from ship_user");
              pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),1D));
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and type not in (select id from ship_type where race in (0,4) ) ),0)+IFNULL((select IFNULL(sum(s.amount * ship_type.upkeep), 0)+IFNULL((select sum(o.amount * so.upkeep) from ship_usero");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" o, ship_type so where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and o.type=so.id),0) from ship_user");
              pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),1D));
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" s, ship_type where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and s.type=ship_type.id and ship_type.race in (0,4) ),0) as upkeep from `user` where id=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" LIMIT 0,1\r\n\t");
              
            } while (queryTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            queryTag2.doCatch(t);
          }
          finally {
            if(startTag2!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            queryTag2.doFinally();
          }
        }
        if(queryTag2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally {
        ((PageContextImpl)pc).reuse(queryTag2);
      }
}finally {
pc.outputEnd();
}
      pc.write("\r\n");
    
    }
      
      
      
      else{
      pc.write("\r\n\t");
      pc.outputStart();
try{
      Query queryTag3 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_getvalue_shipupkeep.cfm:12");
      try {
        queryTag3.hasBody(true);
        queryTag3.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER), keys[1]));
        queryTag3.setName("getshipuser");
        int startTag3 = queryTag3.doStartTag();
        if(startTag3!=BodyTag.SKIP_BODY){
          pc.initBody(queryTag3,startTag3);
          try {
            do {
              // Without a race bonus, upkeep is amount*upkeep summed over every own ship joined to
              // ship_type, plus the same sum over the user's ship_usero rows. There is no power
              // column, and the aggregate without GROUP BY yields one row.
              pc.write("\r\n\tselect IFNULL(sum(s.amount * ship_type.upkeep), 0)+IFNULL((select sum(o.amount * so.upkeep) from ship_usero");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" o, ship_type so where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and o.type=so.id),0)  as upkeep from ship_user");
              pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),1D));
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
              pc.write(" s, ship_type where userid=");
              pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
              pc.write(" and s.type=ship_type.id\r\n\t");
              
            } while (queryTag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            queryTag3.doCatch(t);
          }
          finally {
            if(startTag3!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            queryTag3.doFinally();
          }
        }
        if(queryTag3.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally {
        ((PageContextImpl)pc).reuse(queryTag3);
      }
}finally {
pc.outputEnd();
}
      pc.write("\r\n");
    
    }
      
      
      pc.write("\r\n");
    // Every branch names its query getshipuser, so this reads its UPKEEP value whichever branch
    // ran and stores it as session.SHIPUPKEEP.
    pc.sessionScope().set(keys[4], pc.get(pc.us().getCollection(keys[5]), keys[6]));
    pc.write("\r\n\r\n");
    // Turns cfoutputonly off again, undoing the first cfsetting so later output from the request
    // is not suppressed.
    Setting settingTag2 = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_getvalue_shipupkeep.cfm:18");
    try {
      settingTag2.hasBody(false);
      settingTag2.setEnablecfoutputonly("no");
      settingTag2.doStartTag();
      if(settingTag2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
    }
    finally {
      ((PageContextImpl)pc).reuse(settingTag2);
    }
    pc.write("\r\n");
    return null;
  }
  /**
   * The page has no functions or threads, so these entry points do nothing and return null or the
   * given default.
   */
  public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {return null;}
  public void threadCall(PageContext pc, int threadIndex) throws Throwable {}
  public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
  /**
   * Order must match the indexes used in call.
   */
  private final void initKeys(){
    this.keys = new Collection.Key[]{
      KeyImpl.intern("RACE"),
      KeyImpl.intern("DS"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("SERVER"),
      KeyImpl.intern("SHIPUPKEEP"),
      KeyImpl.intern("GETSHIPUSER"),
      KeyImpl.intern("UPKEEP")};
  }
}
